/*
 * Lets a user open one CREMESAS row by its number in a Swing form, edit it and save it back
 * through insertsDB. The constructor lays out seven absolutely positioned panels, fills the class,
 * payment and cargo-nature lists from consultasDB, then calls InitGuia, which writes defaults and
 * then overwrites them with the stored row. While the form is open, document listeners recompute
 * the insurance and the total, key and focus listeners look up parties and copy shared data
 * between propietario, remitente and destinatario, and double-clicks open picker dialogs. A click
 * on Grabar copies every field into a WCREMESAS and saves it.
 */
package vista;

import co.com.evberia.www.consultas.GYF_Tiquetesv4;
import co.com.evberia.www.consultas.GYF_Tiquetesv4BindingStub;
import co.com.evberia.www.consultas.GYF_Tiquetesv4Locator;
import co.com.evberia.www.consultas.GYF_Tiquetesv4PortType;

import controlador.Global;
import controlador.consultasDB;
import controlador.insertsDB;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;
import java.sql.Timestamp;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Random;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.persistence.NoResultException;
import javax.persistence.Query;
import javax.persistence.Tuple;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

import modelo.FORMA_PAGO;
import modelo.MUNICIP;
import modelo.NATUCARGA;
import modelo.PRODUCTOS;
import modelo.SUCS;
import modelo.TERCERO;
import modelo.TIPO_ENCOMIENDA;
import modelo.WCREMESAS;

import ui.JTextFieldME;

/**
 * The frame is its own listener for every event type it registers. Each handler therefore first
 * works out which component fired, by comparing e.getSource() with a field or by reading the
 * document's "name" property. A new field added to a listener only takes part if the matching
 * handler gets a branch for it.
 */
public class ChangeRemesa  extends JFrame implements MouseListener,DocumentListener,KeyListener,FocusListener,ActionListener  {
	private static final long serialVersionUID = 1L;
	
	/**
	 * The panels use null layouts and are stacked by fixed y offsets inside the 1140 by 800 frame:
	 * datosRemesa at 60, pnPropietario at 140, pnRemitente at 245, pnMedidas at 390, pnValores at
	 * 410, pnDatosUsuario at 610 and pnBotones at 650. Making any panel taller means moving every
	 * panel below it by hand.
	 */
	private JPanel datosRemesa, pnPropietario, pnRemitente, pnMedidas,pnValores,pnDatosUsuario, pnBotones;
	
	private JLabel lbRemesa, lbFecha, lbClase, lbFpago, lbTipo, lbTransporte, lbCodprod, lbNaturacarga,lbSucursal,lbCentro, lbOficina
				,lbSucdest,lbOpera,lbPropietario,lbNombre, lbDir, lbTels, lbEmail, lbObs, lbRemitente, lbrNombre, lbrSede,
				lbrDir, lbrTels,lbrEmail, lbrOrigen, lbDestinatario,lbdNombre, lbdSede, lbdDir, lbdTels, lbdEmail, lbdOrigen,lbcdPostal,
				lbArticulos, lbRemision, lbPesoVol, lbCdMedida, lbUnEmpaque, lbvDeclarado, lbvFlete, lbSeguro, lbReexpe, lbDomicilio, 
				lbIva, lbRetencion, lbDescuento, lbTotRem, lbComision,
				lbCargaNum, lbManifiestoNum, lbFacturaNum, lbUsuario, lbApertura, lbFechaAp, lbEstado, lbHora, lbSucUbicacion;
	
	/**
	 * Header fields. Several of them are disabled or non-editable and are filled only from
	 * Global.RecUser or from the stored row. Their text is still read on save, and txOficina goes
	 * through Integer.parseInt there.
	 */
	private JTextField txRemesa, txFecha, txClase, txFpago, txTipo, txTransporte, txCodprod, txCodprod2, txNombreSucDest, txNaturacarga, txNaturacarga2, txSucursal,txCentro, txOficina
				,txSucdest, txOpera;
	
	/**
	 * The amount fields in this group (txvDeclarado through txComision, plus txXSeguro) are read
	 * with Double.parseDouble in totalizar, changeValue and the save, so they must hold plain
	 * numbers without grouping separators. The one exception is txTotRem, which is never parsed.
	 */
	private JTextFieldME txPropietario, txNombre, txDir, txTels, txEmail, txObs, txRemitente, 
			txrNombre, txrSede, txrDir, txrTels,txrEmail, txrOrigen,txrDesOrigen, txDestinatario, 
			txdNombre, txdSede, txdDir, txdTels, txdEmail, txdOrigen,txdDesOrigen,txcdPostal,
				txArticulos, txRemision, txPesoVol, txCdMedida,txDesMedida, txUnEmpaque,txDesEmpaque,txvDeclarado, txvFlete
				, txSeguro, txReexpe, txDomicilio, txIva, txRetencion, txDescuento, txTotRem, txComision,txXSeguro;
	/**
	 * Footer and reference fields. txApertura is parsed as a double on save, which is why InitGuia
	 * writes "0" into it when the user has no opening date.
	 */
	private JTextField txCargaNum, txManifiestoNum, txFacturaNum, txUsuario, txApertura, txFechaAp, txEstado,txDescEst, txHora, txSucUbicacion;
	
	/**
	 * Only btGrabar and btPrint have branches in mouseClicked. Both are matched by comparing the
	 * event source with the button.
	 */
	private JButton btGrabar, btCargar, btRecogida, btCorregir, btDian,btPrint;
	
	/**
	 * jClase and jPago are filled from the database in the constructor, while jTipo and
	 * jTransporte have fixed item lists. Every combo here is non-editable, so setSelectedItem with
	 * a value that is not in its list leaves the current selection unchanged.
	 */
	private JComboBox jTipo,jTransporte,jClase,jPago ;
	private Date fecha;
	
	/**
	 * The group keeps the two billing radios mutually exclusive. actionPerformed and InitGuia
	 * decide which one is selected and whether the user may change it, and the save maps the
	 * selection to "R" or "D".
	 */
	ButtonGroup grFacturarA;
	JRadioButton rdFactRemitente,rdFactDestinatario,rdDomicilio,rdMantPropietario;
	
	/**
	 * The dd/MM/yyyy pattern used to show today's date in txFecha. The save parses txFecha with a
	 * formatter built on the same pattern, so the text must stay in this form.
	 */
	private SimpleDateFormat formatear ;
	private ArrayList<PRODUCTOS> nProductos;
	/**
	 * Shared query helper. Each lookup calls a consulta_ method and then reads the result through
	 * the matching getter, so the two calls must stay paired and in that order.
	 */
	private consultasDB clPag_Clas;
	private ArrayList<TIPO_ENCOMIENDA> tipoReme;
	private ArrayList<FORMA_PAGO> fPago;
	private ArrayList<NATUCARGA> nCarga;
	/**
	 * Replaced on every party lookup in InitGuia and keyPressed, so it only ever holds the result
	 * of the most recent consulta_Tercero.
	 */
	private ArrayList<TERCERO> nTercero;
	private ArrayList<TERCERO> nTerceroDest;
	
	/**
	 * The identifier passed to the first consulta_Tercero in InitGuia. The first row of that
	 * lookup seeds the propietario and remitente fields until the stored row replaces them.
	 */
	private long ID_ANT=0;
	/**
	 * The number used to query CREMESAS in InitGuia. It is kept apart from txRemesa, which the
	 * save may renumber for a REMISION.
	 */
	private String guia_no=null;
	/**
	 * The menu entry that opened the form. Only when it equals Global.mnuCorregirGuia are the
	 * declared value, flete, domicilio and seguro fields enabled and the peso/volumen tariff
	 * lookup active.
	 */
	private Integer MnuItem=null;
	
	/**
	 * The order here matters: components and listeners are created first, then the lists are
	 * loaded, and InitGuia runs last. InitGuia's setText calls fire the document and action
	 * listeners, which read other fields such as txXSeguro, txSeguro and the billing radios, so
	 * those fields must already exist.
	 */
	public ChangeRemesa(String Guia,Integer mnuItem) {
		formatear = new SimpleDateFormat("dd/MM/yyyy");
		fecha = new Date();
		String fechaHoy = formatear.format(fecha);
		clPag_Clas = new consultasDB();
		guia_no=Guia;
		MnuItem=mnuItem;
		
		// With no layout manager, every component needs an explicit setBounds, otherwise it keeps
		// a zero size and never shows.
		setLayout(null);
		setTitle("Modificación Remesas Milenium");//nombre del frame
		setBounds(0,0,1140,800);//tamaño frame
		setLocationRelativeTo(null);//centra el form en pantalla
		setResizable(false);//evitar maximizar
		/** Datos tipo Remesa **/
		getContentPane().setBackground(Global.defaultColor);
		datosRemesa = new JPanel();
		datosRemesa.setLayout(null); 
		datosRemesa.setBounds(0,60,1140,80);	//x,y,w,h
		datosRemesa.setBackground(Global.defaultColor);
		add(datosRemesa);
		
		lbRemesa = new JLabel("Número Remesa",JLabel.LEFT );
		lbRemesa.setBounds(20,5,100,15);
		lbRemesa.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		datosRemesa.add(lbRemesa);
		
		txRemesa = new JTextField();
		txRemesa.setHorizontalAlignment(JTextField.CENTER);
		txRemesa.setBounds(125,0,130,20);
		txRemesa.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		txRemesa.setBorder(Global.defaultBorder);
		datosRemesa.add(txRemesa);
		
		lbFecha = new JLabel("Fecha",JLabel.LEFT);
		lbFecha.setBounds(260,5,40,15);
		lbFecha.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		datosRemesa.add(lbFecha);
		
		
		txFecha = new JTextField(fechaHoy);
		txFecha.setHorizontalAlignment(JTextField.CENTER);
		txFecha.setBounds(300,0,80,20);
		txFecha.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		txFecha.setBorder(Global.defaultBorder);
		datosRemesa.add(txFecha);
		
		lbClase = new JLabel("Clase",JLabel.LEFT);
		lbClase.setBounds(400,5,40,15);
		datosRemesa.add(lbClase);
		
		jClase = new JComboBox();
		jClase.setBounds(440,0,95,20);
		datosRemesa.add(jClase);
		
		lbFpago = new JLabel("F.Pago",JLabel.LEFT);
		lbFpago.setBounds(550,5,45,15);
		datosRemesa.add(lbFpago);
		
		jPago = new JComboBox();
		jPago.setBounds(600,0,135,20);
		// The listener is attached before the payment list is loaded. As a result, the first
		// addItem (which auto-selects into an empty combo) and each later setSelectedItem, both
		// here and in InitGuia, already run actionPerformed and reset the billing radios.
		jPago.addActionListener(this);
		datosRemesa.add(jPago);	
		
		lbTipo = new JLabel("Tipo",JLabel.LEFT);
		lbTipo.setBounds(760,5,30,15);
		datosRemesa.add(lbTipo);
		
		/* combo para envio*/
		String tipo[] = {"CARGA","EXPRESS","URBANO"};
	     jTipo = new JComboBox(tipo);
		jTipo.setBounds(790,0,135,20);
		datosRemesa.add(jTipo);		
		
		lbTransporte = new JLabel("Transporte",JLabel.LEFT);
		lbTransporte.setBounds(930,5,70,15);
		datosRemesa.add(lbTransporte);
		
		// combo para transporte
		String transporte[] = {"TERRESTRE","AEREO","MARITIMO","FLUVIAL","OTRO"};
	     jTransporte = new JComboBox(transporte);
	     jTransporte.setSelectedIndex(0);
		jTransporte.setBounds(1000,0,120,20);
		datosRemesa.add(jTransporte);		
		
		lbNaturacarga = new JLabel("Naturaleza Carga",JLabel.LEFT);
		lbNaturacarga .setBounds(40,30,100,15);
		lbNaturacarga .setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		datosRemesa.add(lbNaturacarga );
		
		txNaturacarga = new JTextField();
		txNaturacarga.setBounds(150,25,55,20);
		txNaturacarga.setFont(new Font(Global.fontdefault,Font.PLAIN,12));
		txNaturacarga.setBorder(Global.defaultBorder);
		// A double-click opens the viewNatucarga picker, which fills both the code and the
		// description field.
		txNaturacarga.addMouseListener(this);
		datosRemesa.add(txNaturacarga);
		
		txNaturacarga2 = new JTextField();
		txNaturacarga2.setBounds(210,25,140,20);
		txNaturacarga2.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		txNaturacarga2.setBorder(Global.defaultBorder);
		// Non-editable but kept white so it looks like an input. Its text changes only through
		// code: the constructor's default or the picker.
		txNaturacarga2.setEditable(false);
		txNaturacarga2.setBackground(Color.WHITE);
		txNaturacarga2.addMouseListener(this);
		datosRemesa.add(txNaturacarga2);
		
		lbSucursal = new JLabel("Sucursal",JLabel.LEFT);
		lbSucursal.setBounds(360,30,55,15);
		lbSucursal.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		datosRemesa.add(lbSucursal);

		txSucursal = new JTextField();
		txSucursal.setBounds(415,25,30,20);
		txSucursal.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		txSucursal.setBorder(Global.defaultBorder);
		// Disabled, so only code fills it: first from Global.RecUser, then from the stored row.
		// The save still writes its text as CD_SUCURSAL.
		txSucursal.setEnabled(false);
		datosRemesa.add(txSucursal);
		
		lbCentro = new JLabel("Centro",JLabel.LEFT);
		lbCentro.setBounds(450,30,50,15);
		lbCentro.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		datosRemesa.add(lbCentro);
		
		txCentro = new JTextField();
		txCentro.setBounds(500,25,70,20);
		txCentro.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		txCentro.setBorder(Global.defaultBorder);
		txCentro.setEnabled(false);
		datosRemesa.add(txCentro);
		
		lbOficina = new JLabel("Oficina",JLabel.LEFT);
		lbOficina.setBounds(580,30,50,15);
		lbOficina.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		datosRemesa.add(lbOficina);
		
		txOficina= new JTextField();
		txOficina.setBounds(635,25,30,20);
		txOficina.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		txOficina.setBorder(Global.defaultBorder);
		txOficina.setEnabled(false);
		datosRemesa.add(txOficina);
		
		lbSucdest= new JLabel("Suc.Dest:",JLabel.LEFT);
		lbSucdest.setBounds(675,30,60,15);
		lbSucdest.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		datosRemesa.add(lbSucdest);
		
		txSucdest= new JTextField();
		txSucdest.setBounds(745,25,30,20);
		txSucdest.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		txSucdest.setBorder(Global.defaultBorder);
		// A double-click opens the viewSucs picker. Leaving the field runs a direct lookup in
		// focusLost. Either path also sets the destination municipality from the sucursal.
		txSucdest.addMouseListener(this);
		txSucdest.addFocusListener(this);
		datosRemesa.add(txSucdest);
		
		txNombreSucDest= new JTextField();
		txNombreSucDest.setBounds(780,25,160,20);
		txNombreSucDest.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		txNombreSucDest.setBorder(Global.defaultBorder);
		txNombreSucDest.setEditable(false);
		txNombreSucDest.setBackground(Color.WHITE);
		datosRemesa.add(txNombreSucDest);		
		
		lbOpera = new JLabel("Operación:",JLabel.LEFT);
		lbOpera.setBounds(950,30,90,15);
		lbOpera.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		datosRemesa.add(lbOpera);
		
		txOpera= new JTextField();
		txOpera.setBounds(1040,25,30,20);
		txOpera.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		txOpera.setBorder(Global.defaultBorder);
		txOpera.setEnabled(false);
		datosRemesa.add(txOpera);
		
		lbCodprod = new JLabel("Código Producto",JLabel.LEFT);
		lbCodprod .setBounds(40,55,100,15);
		lbCodprod .setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		datosRemesa.add(lbCodprod );
		
		txCodprod = new JTextField();
		txCodprod.setBounds(150,50,55,20);
		txCodprod.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		txCodprod.setBorder(Global.defaultBorder);
		txCodprod.addMouseListener(this);
		// changeValue has no branch for this document's name, so the document events from this
		// field pass through without changing other fields.
		txCodprod.getDocument().addDocumentListener(this);
		// Every field that registers this frame as a DocumentListener needs this property.
		// changeValue calls toString on it, so a missing name turns into an exception that the
		// insert/remove handlers only print.
		txCodprod.getDocument().putProperty("name","txCodprod");
		// Through keyTyped, only digits and backspace can be typed here. keyPressed, however, has
		// no branch for this field.
		txCodprod.addKeyListener(this);
		datosRemesa.add(txCodprod);
		
		txCodprod2 = new JTextField();
		txCodprod2.setBounds(210,50,500,20);
		txCodprod2.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		txCodprod2.setBorder(Global.defaultBorder);
		txCodprod2.setEditable(false);
		txCodprod2.setBackground(Color.WHITE);
		datosRemesa.add(txCodprod2);
		
		// Only the two billing radios join this group. rdDomicilio and rdMantPropietario stay
		// independent toggles.
		grFacturarA = new ButtonGroup();
		rdFactRemitente= new JRadioButton();
		rdFactRemitente.setText("Facturar al Remitente");
		rdFactRemitente.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		rdFactRemitente.setBorder(Global.defaultBorder);
		rdFactRemitente.setBackground(Global.defaultColor);
		rdFactRemitente.setBounds(730,50,150,20);
		
		rdFactDestinatario= new JRadioButton();
		rdFactDestinatario.setText("Facturar al Destinatario");
		rdFactDestinatario.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		rdFactDestinatario.setBounds(890,50,150,20);
		rdFactDestinatario.setBorder(Global.defaultBorder);
		rdFactDestinatario.setBackground(Global.defaultColor);
		
		grFacturarA.add(rdFactRemitente) ;
		grFacturarA.add(rdFactDestinatario) ;
		
		datosRemesa.add(rdFactRemitente);
		datosRemesa.add(rdFactDestinatario);

		//******* Panel Propietario **********
		
		pnPropietario = new JPanel();
		pnPropietario.setLayout(null); 
		pnPropietario.setBounds(0,140,1140,100);	//x,y,w,h
		pnPropietario.setBackground(Global.defaultColor);
		add(pnPropietario);
		
		lbPropietario = new JLabel("Identificación Propietario",JLabel.LEFT );
		lbPropietario.setBounds(1,5,150,15);
		lbPropietario.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		pnPropietario.add(lbPropietario);
		
		// Enter or Tab here looks up the party (keyPressed) and a double-click opens viewTerceros.
		// In both cases the result also overwrites the remitente fields.
		txPropietario = new JTextFieldME(15);
		txPropietario.setBounds(150,0,90,20);
		txPropietario.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		txPropietario.setBorder(Global.defaultBorder);
		txPropietario.setFocusable(true);
		txPropietario.addMouseListener(this);
		txPropietario.addKeyListener(this);
		txPropietario.addFocusListener(this);
		// Emptying both traversal key sets stops Tab from moving focus. Tab then reaches
		// keyPressed as VK_TAB and triggers the same lookup as Enter, and keyPressed moves focus
		// itself with transferFocus once a party is found. The same setup is repeated for
		// txRemitente and txDestinatario.
		txPropietario.setFocusTraversalKeys(java.awt.KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, Collections.EMPTY_SET);
		txPropietario.setFocusTraversalKeys(java.awt.KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, Collections.EMPTY_SET);
		txPropietario.getDocument().addDocumentListener(this);
		txPropietario.getDocument().putProperty("name","txPropietario");
		pnPropietario.add(txPropietario);
		
		// A standalone toggle outside grFacturarA. Nothing in this class reads it.
		rdMantPropietario = new JRadioButton();
		rdMantPropietario.setText("Mantener Propietario Sig/Guia?");
		rdMantPropietario.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		rdMantPropietario.setBorder(Global.defaultBorder);
		rdMantPropietario.setBackground(Global.defaultColor);
		rdMantPropietario.setBounds(250,0,300,20);
		pnPropietario.add(rdMantPropietario);
		
		lbNombre = new JLabel("Nombre",JLabel.RIGHT );
		lbNombre.setBounds(5,25,140,15);
		lbNombre.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		pnPropietario.add(lbNombre);
		
		// Leaving this field copies its text to the remitente and/or destinatario name whenever
		// their identification text equals txPropietario's. The address, phone and email fields
		// below follow the same rule in focusLost.
		txNombre = new JTextFieldME(70);
		txNombre.setBounds(150,20,460,20);
		txNombre.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		txNombre.setBorder(Global.defaultBorder);
		txNombre.addFocusListener(this);;
		txNombre.addKeyListener(this);;
		pnPropietario.add(txNombre);
		
		lbDir = new JLabel("Dirección",JLabel.RIGHT );
		lbDir.setBounds(5,45,140,15);
		lbDir.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		pnPropietario.add(lbDir);
		
		txDir = new JTextFieldME(70);
		txDir.setBounds(150,40,460,20);
		txDir.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		txDir.setBorder(Global.defaultBorder);
		txDir.addFocusListener(this);;
		txDir.addKeyListener(this);;
		pnPropietario.add(txDir);
		
		lbTels = new JLabel("Teléfono",JLabel.RIGHT );
		lbTels.setBounds(5,65,140,15);
		lbTels.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		pnPropietario.add(lbTels);
		
		txTels = new JTextFieldME(50);
		txTels.setBounds(150,60,460,20);
		txTels.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		txTels.setBorder(Global.defaultBorder);
		txTels.addFocusListener(this);;
		txTels.addKeyListener(this);;
		pnPropietario.add(txTels);
		
		lbEmail = new JLabel("Email",JLabel.RIGHT );
		lbEmail.setBounds(5,85,140,15);
		lbEmail.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		pnPropietario.add(lbEmail);
		
		txEmail = new JTextFieldME(50);
		txEmail.setBounds(150,80,460,20);
		txEmail.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		txEmail.setBorder(Global.defaultBorder);
		txEmail.addFocusListener(this);;
		txEmail.addKeyListener(this);;
		pnPropietario.add(txEmail);

		lbObs = new JLabel("Observaciones",JLabel.LEFT );
		lbObs.setBounds(690,5,100,15);
		lbObs.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		pnPropietario.add(lbObs);
		
		txObs = new JTextFieldME(200);
		txObs.setBounds(690,20,360,60);
		txObs.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		txObs.setBorder(Global.defaultBorder);
		txObs.addKeyListener(this);
		pnPropietario.add(txObs);
		
		//******* Panel Remitente **********
		
		pnRemitente = new JPanel();
		pnRemitente.setLayout(null); 
		pnRemitente.setBounds(0,245,1140,143);	//x,y,w,h
		pnRemitente.setBackground(Global.defaultColor);
		add(pnRemitente);
		
		lbRemitente = new JLabel("Identificación Remitente",JLabel.LEFT );
		lbRemitente.setBounds(5,5,150,15);
		lbRemitente.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		pnRemitente.add(lbRemitente);
		
		// Behaves like txPropietario, except that a found party only fills the remitente fields.
		txRemitente = new JTextFieldME(15);
		txRemitente.setBounds(150,0,90,20);
		txRemitente.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		txRemitente.setBorder(Global.defaultBorder);
		txRemitente.addMouseListener(this);
		txRemitente.addKeyListener(this);
		txRemitente.setFocusTraversalKeys(java.awt.KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, Collections.EMPTY_SET);
		txRemitente.setFocusTraversalKeys(java.awt.KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, Collections.EMPTY_SET);
		txRemitente.getDocument().addDocumentListener(this);
		txRemitente.getDocument().putProperty("name","txRemitente");
		pnRemitente.add(txRemitente);
		
		lbrSede = new JLabel("Sede",JLabel.RIGHT );
		lbrSede.setBounds(250,5,40,15);
		lbrSede.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		pnRemitente.add(lbrSede);
		
		txrSede = new JTextFieldME(2);
		txrSede.setBounds(295,0,30,20);
		txrSede.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		txrSede.setBorder(Global.defaultBorder);
		pnRemitente.add(txrSede);
		
		lbDestinatario= new JLabel("Identificación Destinatario",JLabel.LEFT );
		lbDestinatario.setBounds(545,5,150,15);
		lbDestinatario.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		pnRemitente.add(lbDestinatario);
		
		txDestinatario = new JTextFieldME(15);
		txDestinatario.setBounds(705,0,110,20);
		txDestinatario.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		txDestinatario.setBorder(Global.defaultBorder);
		txDestinatario.addMouseListener(this);
		txDestinatario.addKeyListener(this);;
		txDestinatario.setFocusTraversalKeys(java.awt.KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, Collections.EMPTY_SET);
		txDestinatario.setFocusTraversalKeys(java.awt.KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, Collections.EMPTY_SET);
		txDestinatario.getDocument().addDocumentListener(this);
		txDestinatario.getDocument().putProperty("name","txDestinatario");
		pnRemitente.add(txDestinatario);
		
		lbdSede= new JLabel("Sede",JLabel.RIGHT );
		lbdSede.setBounds(830,5,40,15);
		lbdSede.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		pnRemitente.add(lbdSede);
		
		txdSede = new JTextFieldME(2);
		txdSede.setBounds(880,0,30,20);
		txdSede.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		txdSede.setBorder(Global.defaultBorder);
		pnRemitente.add(txdSede);
				
		lbrNombre = new JLabel("Nombre",JLabel.RIGHT);
		lbrNombre.setBounds(5,25,140,15);
		lbrNombre.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		pnRemitente.add(lbrNombre);
		
		txrNombre = new JTextFieldME(70);
		txrNombre.setBounds(150,20,380,20);
		txrNombre.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		txrNombre.setBorder(Global.defaultBorder);
		txrNombre.addFocusListener(this);;
		txrNombre.addKeyListener(this);;
		pnRemitente.add(txrNombre);

		lbdNombre = new JLabel("Nombre",JLabel.RIGHT);
		lbdNombre.setBounds(550,25,140,15);
		lbdNombre.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		pnRemitente.add(lbdNombre);
		
		txdNombre = new JTextFieldME(70);
		txdNombre.setBounds(705,20,380,20);
		txdNombre.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		txdNombre.setBorder(Global.defaultBorder);
		txdNombre.addFocusListener(this);;
		txdNombre.addKeyListener(this);;
		pnRemitente.add(txdNombre);
				
		lbrDir = new JLabel("Dirección",JLabel.RIGHT);
		lbrDir.setBounds(5,45,140,15);
		lbrDir.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		pnRemitente.add(lbrDir);
		
		txrDir = new JTextFieldME(70);
		txrDir.setBounds(150,40,380,20);
		txrDir.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		txrDir.setBorder(Global.defaultBorder);
		txrDir.addFocusListener(this);;
		txrDir.addKeyListener(this);;
		pnRemitente.add(txrDir);
		
		lbdDir = new JLabel("Dirección",JLabel.RIGHT);
		lbdDir.setBounds(550,45,140,15);
		setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		pnRemitente.add(lbdDir);
		
		txdDir = new JTextFieldME(70);
		txdDir.setBounds(705,40,380,20);
		txdDir.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		txdDir.setBorder(Global.defaultBorder);
		txdDir.addFocusListener(this);
		txdDir.addKeyListener(this);;
		pnRemitente.add(txdDir);
				
		lbrTels = new JLabel("Teléfono",JLabel.RIGHT);
		lbrTels.setBounds(5,65,140,15);
		lbrTels.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		pnRemitente.add(lbrTels);
		
		txrTels = new JTextFieldME(50);
		txrTels.setBounds(150,60,380,20);
		txrTels.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		txrTels.setBorder(Global.defaultBorder);
		txrTels.addFocusListener(this);
		txrTels.addKeyListener(this);;
		pnRemitente.add(txrTels);
		
		lbdTels = new JLabel("Teléfono",JLabel.RIGHT);
		lbdTels.setBounds(550,65,140,15);
		lbdTels.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		pnRemitente.add(lbdTels);
		
		txdTels = new JTextFieldME(50);
		txdTels.setBounds(705,60,380,20);
		txdTels.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		txdTels.setBorder(Global.defaultBorder);
		txdTels.addFocusListener(this);
		txdTels.addKeyListener(this);;
		pnRemitente.add(txdTels);
				
		lbrOrigen = new JLabel("Origen",JLabel.RIGHT);
		lbrOrigen.setBounds(5,85,140,15);
		lbrOrigen.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		pnRemitente.add(lbrOrigen);
		
		txrOrigen = new JTextFieldME(8);
		txrOrigen.setBounds(150,80,80,20);
		txrOrigen.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		txrOrigen.setBorder(Global.defaultBorder);
		pnRemitente.add(txrOrigen);
		
		txrDesOrigen = new JTextFieldME(50);
		txrDesOrigen.setBounds(230,80,300,20);
		txrDesOrigen.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		txrDesOrigen.setBorder(Global.defaultBorder);
		txrDesOrigen.setEditable(false);
		txrDesOrigen.setBackground(Color.WHITE);
		pnRemitente.add(txrDesOrigen);
		
		lbdOrigen = new JLabel("Origen",JLabel.RIGHT);
		lbdOrigen.setBounds(550,85,140,15);
		setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		pnRemitente.add(lbdOrigen);
		
		// Typing a municipality code and leaving the field fills txdDesOrigen through
		// consulta_Municipio. A double-click opens viewMunicipio instead.
		txdOrigen = new JTextFieldME(8);
		txdOrigen.setBounds(705,80,80,20);
		txdOrigen.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		txdOrigen.setBorder(Global.defaultBorder);
		txdOrigen.addMouseListener(this);
		txdOrigen.addFocusListener(this);
		pnRemitente.add(txdOrigen);
		
		txdDesOrigen = new JTextFieldME(50);
		txdDesOrigen.setBounds(785,80,300,20);
		txdDesOrigen.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		txdDesOrigen.setBorder(Global.defaultBorder);
		txdDesOrigen.setEditable(false);
		txdDesOrigen.setBackground(Color.WHITE);
		// The description field is read-only, but a double-click on it opens the same municipality
		// picker as txdOrigen.
		txdDesOrigen.addMouseListener(this);
		pnRemitente.add(txdDesOrigen);
		
		lbrEmail = new JLabel("Email",JLabel.RIGHT);
		lbrEmail.setBounds(5,105,140,15);
		lbrEmail.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		pnRemitente.add(lbrEmail);
		
		txrEmail = new JTextFieldME(50);
		txrEmail.setBounds(150,100,380,20);
		txrEmail.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		txrEmail.setBorder(Global.defaultBorder);
		txrEmail.addFocusListener(this);
		txrEmail.addKeyListener(this);;
		pnRemitente.add(txrEmail);
		
		lbdEmail = new JLabel("Email",JLabel.RIGHT);
		lbdEmail.setBounds(550,105,140,15);
		lbdEmail.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		pnRemitente.add(lbdEmail);
		
		txdEmail = new JTextFieldME(50);
		txdEmail.setBounds(705,100,380,20);
		txdEmail.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		txdEmail.setBorder(Global.defaultBorder);
		txdEmail.addFocusListener(this);
		txdEmail.addKeyListener(this);;
		pnRemitente.add(txdEmail);
				
		lbcdPostal = new JLabel("Código Postal",JLabel.RIGHT);
		lbcdPostal.setBounds(550,125,140,15);
		lbcdPostal.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		pnRemitente.add(lbcdPostal);
		
		txcdPostal = new JTextFieldME(10);
		txcdPostal.setBounds(705,120,380,20);
		txcdPostal.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		txcdPostal.setBorder(Global.defaultBorder);
		pnRemitente.add(txcdPostal);
		
		//******* Panel Medidas **********
		
		pnMedidas = new JPanel();
		pnMedidas.setLayout(null); 
		pnMedidas.setBounds(0,390,1140,20);	//x,y,w,h
		pnMedidas.setBackground(Global.defaultColor);
		add(pnMedidas);
		
		lbArticulos = new JLabel("# Artículos",JLabel.LEFT);
		lbArticulos.setBounds(20,0,70,20);
		lbArticulos.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		pnMedidas.add(lbArticulos);
		
		txArticulos = new JTextFieldME(3);
		txArticulos.setBounds(95,0,45,20);
		txArticulos.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		txArticulos.setBorder(Global.defaultBorder);
		txArticulos.addKeyListener(this);;
		pnMedidas.add(txArticulos);
		
		lbRemision= new JLabel("Remisión #",JLabel.LEFT);
		lbRemision.setBounds(160,0,70,20);
		lbRemision.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		pnMedidas.add(lbRemision);
		
		txRemision = new JTextFieldME(15);
		txRemision.setBounds(230,0,110,20);
		txRemision.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		txRemision.setBorder(Global.defaultBorder);
		pnMedidas.add(txRemision);
		
		lbPesoVol= new JLabel("Peso/Vol",JLabel.LEFT);
		lbPesoVol.setBounds(350,0,65,20);
		lbPesoVol.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		pnMedidas.add(lbPesoVol);
		
		// In correction mode, every change here queries buscar_tarifax and writes the tariff into
		// txvFlete, which in turn retotals the form.
		txPesoVol= new JTextFieldME(5);
		txPesoVol.setBounds(410,0,65,20);
		txPesoVol.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		txPesoVol.setBorder(Global.defaultBorder);
		txPesoVol.getDocument().addDocumentListener(this);
		txPesoVol.getDocument().putProperty("name","txPesoVol");
		txPesoVol.addKeyListener(this);
		pnMedidas.add(txPesoVol);
		
		lbCdMedida= new JLabel("Cod. Medida",JLabel.LEFT);
		lbCdMedida.setBounds(510,0,80,20);
		lbCdMedida.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		pnMedidas.add(lbCdMedida);
		
		// Accepts digits only. A double-click opens viewUndmedida, which fills the code and the
		// read-only description beside it.
		txCdMedida= new JTextFieldME(2);
		txCdMedida.setBounds(590,0,20,20);
		txCdMedida.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		txCdMedida.setBorder(Global.defaultBorder);
		txCdMedida.addMouseListener(this);
		txCdMedida.addKeyListener(this);
		pnMedidas.add(txCdMedida);
		
		txDesMedida= new JTextFieldME(30);
		txDesMedida.setBounds(620,0,145,20);
		txDesMedida.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		txDesMedida.setBorder(Global.defaultBorder);
		txDesMedida.setEditable(false);
		txDesMedida.setBackground(Color.WHITE);
		pnMedidas.add(txDesMedida);		
		
		lbUnEmpaque= new JLabel("Unidad Empaque",JLabel.LEFT);
		lbUnEmpaque.setBounds(790,0,110,20);
		lbUnEmpaque.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		pnMedidas.add(lbUnEmpaque);
		
		txUnEmpaque= new JTextFieldME(2);
		txUnEmpaque.setBounds(910,0,20,20);
		txUnEmpaque.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		txUnEmpaque.setBorder(Global.defaultBorder);
		txUnEmpaque.addMouseListener(this);
		txUnEmpaque.addKeyListener(this);
		pnMedidas.add(txUnEmpaque);
		
		txDesEmpaque= new JTextFieldME(30);
		txDesEmpaque.setBounds(940,0,145,20);
		txDesEmpaque.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		txDesEmpaque.setBorder(Global.defaultBorder);
		txDesEmpaque.setEditable(false);
		txDesEmpaque.setBackground(Color.WHITE);
		pnMedidas.add(txDesEmpaque);		

		//******* Panel Valores **********
		
		pnValores = new JPanel();
		pnValores.setLayout(null); 
		pnValores.setBounds(0,410,1140,200);	//x,y,w,h
		pnValores.setBackground(Global.defaultColor);
		add(pnValores);
				
		lbvDeclarado = new JLabel("Valor Declarado:",JLabel.RIGHT);
		lbvDeclarado.setBounds(30,5,115,15);
		setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		pnValores.add(lbvDeclarado);
		
		// Every change recomputes txSeguro as a percentage of this value, using txXSeguro, and
		// then retotals.
		txvDeclarado = new JTextFieldME(12);
		txvDeclarado.setBounds(150,0,140,20);
		txvDeclarado.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		txvDeclarado.setBorder(Global.defaultBorder);
		txvDeclarado.getDocument().addDocumentListener(this);
		txvDeclarado.getDocument().putProperty("name","txvDeclarado");
		txvDeclarado.addKeyListener(this);
		pnValores.add(txvDeclarado);
		
		// Holds the insurance percentage read by changeValue. It is disabled, so it changes only
		// through code: the user's default, the stored propietario's XSEGURO, or the picker
		// result.
		txXSeguro = new JTextFieldME(12);
		txXSeguro.setBounds(310,0,40,20);
		txXSeguro.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		txXSeguro.setBorder(Global.defaultBorder);
		txXSeguro.setEnabled(false);
		pnValores.add(txXSeguro);
		
		lbvFlete = new JLabel("Valor del Flete:",JLabel.RIGHT);
		lbvFlete.setBounds(30,25,115,15);
		lbvFlete.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		pnValores.add(lbvFlete);
		
		// Entered by hand, or set from the tariff in correction mode. Any change here retotals.
		txvFlete = new JTextFieldME(12);
		txvFlete.setBounds(150,20,140,20);
		txvFlete.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		txvFlete.setBorder(Global.defaultBorder);
		txvFlete.getDocument().addDocumentListener(this);
		txvFlete.getDocument().putProperty("name","txvFlete");
		txvFlete.addKeyListener(this);;
		pnValores.add(txvFlete);
		
		lbSeguro = new JLabel("Seguro:",JLabel.RIGHT);
		lbSeguro.setBounds(30,45,115,15);
		lbSeguro.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		pnValores.add(lbSeguro);
		
		txSeguro = new JTextFieldME(12);
		txSeguro.setBounds(150,40,140,20);
		txSeguro.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		txSeguro.setBorder(Global.defaultBorder);
		txSeguro.getDocument().addDocumentListener(this);
		txSeguro.getDocument().putProperty("name","txSeguro");
		txSeguro.addKeyListener(this);;
		pnValores.add(txSeguro);
		
		lbReexpe = new JLabel("Reexpedición:",JLabel.RIGHT);
		lbReexpe.setBounds(30,65,115,15);
		lbReexpe.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		pnValores.add(lbReexpe);
		
		txReexpe = new JTextFieldME(12);
		txReexpe.setBounds(150,60,140,20);
		txReexpe.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		txReexpe.setBorder(Global.defaultBorder);
		txReexpe.getDocument().addDocumentListener(this);
		txReexpe.getDocument().putProperty("name","txReexpe");
		txReexpe.addKeyListener(this);;
		pnValores.add(txReexpe);

		lbDomicilio = new JLabel("Domicilio:",JLabel.RIGHT);
		lbDomicilio.setBounds(30,85,115,15);
		lbDomicilio.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		pnValores.add(lbDomicilio);
		
		// totalizar checks this amount: above zero forces rdDomicilio on and locks it, and zero or
		// less unlocks it and clears it.
		txDomicilio = new JTextFieldME(12);
		txDomicilio.setBounds(150,80,140,20);
		txDomicilio.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		txDomicilio.setBorder(Global.defaultBorder);
		txDomicilio.getDocument().addDocumentListener(this);
		txDomicilio.getDocument().putProperty("name","txDomicilio");
		txDomicilio.addKeyListener(this);;
		pnValores.add(txDomicilio);
		
		// Saved as A_DOMICILIO "T" when selected and "F" otherwise. Its enabled state follows
		// txDomicilio through totalizar.
		rdDomicilio= new JRadioButton();
		rdDomicilio.setText("Tiene Domicilio?");
		rdDomicilio.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		rdDomicilio.setBorder(Global.defaultBorder);
		rdDomicilio.setBackground(Global.defaultColor);
		rdDomicilio.setBounds(300,80,150,20);
		pnValores.add(rdDomicilio);
		
		lbIva = new JLabel("IVA:",JLabel.RIGHT);
		lbIva.setBounds(30,105,115,15);
		lbIva.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		pnValores.add(lbIva);
		
		// Not editable by the user. The value comes from the stored row, but the document listener
		// still retotals whenever code sets it.
		txIva = new JTextFieldME(12);
		txIva.setBounds(150,100,140,20);
		txIva.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		txIva.setBorder(Global.defaultBorder);
		txIva.getDocument().addDocumentListener(this);
		txIva.getDocument().putProperty("name","txIva");
		txIva.setEditable(false);
		txIva.addKeyListener(this);;
		pnValores.add(txIva);
		
		lbRetencion = new JLabel("Retención:",JLabel.RIGHT);
		lbRetencion.setBounds(30,125,115,15);
		lbRetencion.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		pnValores.add(lbRetencion);
		
		txRetencion = new JTextFieldME(12);
		txRetencion.setBounds(150,120,140,20);
		txRetencion.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		txRetencion.setBorder(Global.defaultBorder);
		txRetencion.getDocument().addDocumentListener(this);
		txRetencion.getDocument().putProperty("name","txRetencion");
		txRetencion.setEditable(false);
		pnValores.add(txRetencion);

		lbDescuento = new JLabel("Descuento:",JLabel.RIGHT);
		lbDescuento.setBounds(30,145,115,15);
		lbDescuento.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		pnValores.add(lbDescuento);
		
		txDescuento = new JTextFieldME(12);
		txDescuento.setBounds(150,140,140,20);
		txDescuento.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		txDescuento.setBorder(Global.defaultBorder);
		txDescuento.getDocument().addDocumentListener(this);
		txDescuento.getDocument().putProperty("name","txDescuento");
		txDescuento.addKeyListener(this);;
		pnValores.add(txDescuento);

		lbTotRem = new JLabel("Total Remesa:",JLabel.RIGHT);
		lbTotRem.setBounds(30,165,115,15);
		lbTotRem.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		pnValores.add(lbTotRem);
		
		// Output only: totalizar writes a locale-formatted number with grouping here. The field is
		// neither parsed nor saved.
		txTotRem = new JTextFieldME(12);
		txTotRem.setBounds(150,160,140,20);
		txTotRem.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		txTotRem.setBorder(Global.defaultBorder);
		txTotRem.setEditable(false);
		pnValores.add(txTotRem);
		
		lbComision = new JLabel("Comisión:",JLabel.RIGHT);
		lbComision.setBounds(30,185,115,15);
		lbComision.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		pnValores.add(lbComision);
		
		// Disabled by InitGuia, yet parsed and saved as COMISION, so it must keep a numeric text.
		txComision = new JTextFieldME(12);
		txComision.setBounds(150,180,140,20);
		txComision.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		txComision.setBorder(Global.defaultBorder);
		pnValores.add(txComision);

		lbCargaNum = new JLabel("Número Carga",JLabel.RIGHT);
		lbCargaNum.setBounds(600,20,115,15);
		lbCargaNum.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		pnValores.add(lbCargaNum);
		
		// These three reference numbers are saved as plain text with no numeric check.
		txCargaNum = new JTextField();
		txCargaNum.setBounds(720,15,140,20);
		txCargaNum.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		txCargaNum.setBorder(Global.defaultBorder);
		pnValores.add(txCargaNum);
		
		lbManifiestoNum = new JLabel("Número Manifiesto",JLabel.RIGHT);
		lbManifiestoNum.setBounds(600,40,115,15);
		lbManifiestoNum.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		pnValores.add(lbManifiestoNum);
		
		txManifiestoNum = new JTextField();
		txManifiestoNum.setBounds(720,35,140,20);
		txManifiestoNum.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		txManifiestoNum.setBorder(Global.defaultBorder);
		pnValores.add(txManifiestoNum);
		
		lbFacturaNum = new JLabel("Factura #:",JLabel.RIGHT);
		lbFacturaNum.setBounds(600,60,115,15);
		lbFacturaNum.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		pnValores.add(lbFacturaNum);
		
		txFacturaNum = new JTextField();
		txFacturaNum.setBounds(720,55,140,20);
		txFacturaNum.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		txFacturaNum.setBorder(Global.defaultBorder);
		pnValores.add(txFacturaNum);
		
		//******* Panel Usuario **********
		
		pnDatosUsuario = new JPanel();
		pnDatosUsuario.setLayout(null); 
		pnDatosUsuario.setBounds(0,610,1140,40);	//x,y,w,h
		pnDatosUsuario.setBackground(Global.defaultColor);
		add(pnDatosUsuario);
				
		lbUsuario = new JLabel("Usuario:",JLabel.LEFT);
		lbUsuario.setBounds(40,0,60,20);
		setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		pnDatosUsuario.add(lbUsuario);
		
		// Filled from Global.RecUser and then from the stored row. The save writes its text back
		// as CD_USUARIO.
		txUsuario = new JTextField();
		txUsuario.setBounds(100,0,110,20);
		txUsuario.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		txUsuario.setBorder(Global.defaultBorder);
		txUsuario.setEnabled(false);
		pnDatosUsuario.add(txUsuario);
		
		lbApertura = new JLabel("Número Aperura:",JLabel.LEFT);
		lbApertura.setBounds(220,0,110,20);
		lbApertura.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		pnDatosUsuario.add(lbApertura);
		
		txApertura = new JTextField();
		txApertura.setBounds(330,0,90,20);
		txApertura.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		txApertura.setBorder(Global.defaultBorder);
		txApertura.setEnabled(false);
		pnDatosUsuario.add(txApertura);
		
		lbFechaAp = new JLabel("Fecha Aperura:",JLabel.LEFT);
		lbFechaAp.setBounds(440,0,110,20);
		lbFechaAp.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		pnDatosUsuario.add(lbFechaAp);
		
		txFechaAp = new JTextField();
		txFechaAp.setBounds(540,0,310,20);
		txFechaAp.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		txFechaAp.setBorder(Global.defaultBorder);
		txFechaAp.setEnabled(false);
		pnDatosUsuario.add(txFechaAp);
		
		lbEstado = new JLabel("Estado",JLabel.LEFT);
		lbEstado.setBounds(25,25,50,15);
		setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		pnDatosUsuario.add(lbEstado);

		txEstado = new JTextField();
		txEstado.setBounds(70,20,30,20);
		txEstado.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		txEstado.setBorder(Global.defaultBorder);
		txEstado.setEnabled(false);
		pnDatosUsuario.add(txEstado);				
		
		txDescEst = new JTextField();
		txDescEst.setBounds(110,20,305,20);
		txDescEst.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		txDescEst.setBorder(Global.defaultBorder);
		txDescEst.setEnabled(false);
		pnDatosUsuario.add(txDescEst);		
		
		lbHora = new JLabel("Hora",JLabel.LEFT);
		lbHora.setBounds(430,25,40,15);
		lbHora.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		pnDatosUsuario.add(lbHora);
		
		txHora = new JTextField();
		txHora.setBounds(470,20,350,20);
		txHora.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		txHora.setBorder(Global.defaultBorder);
		txHora.setEnabled(false);
		pnDatosUsuario.add(txHora);
		
		lbSucUbicacion= new JLabel("Sucursal Ubicación",JLabel.LEFT);
		lbSucUbicacion.setBounds(830,25,120,15);
		lbSucUbicacion.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		pnDatosUsuario.add(lbSucUbicacion);

		txSucUbicacion = new JTextField();
		txSucUbicacion.setBounds(950,20,40,20);
		txSucUbicacion.setFont(new Font(Global.fontdefault,Font.PLAIN,Global.fontSize));
		txSucUbicacion.setBorder(Global.defaultBorder);
		txSucUbicacion.setEnabled(false);
		pnDatosUsuario.add(txSucUbicacion);		
		
		//******* Panel Botones **********
		
		pnBotones = new JPanel();
		pnBotones.setLayout(null); 
		pnBotones.setBounds(0,650,1140,70);	//x,y,w,h
		pnBotones.setBackground(Global.defaultColor);
		add(pnBotones);
		
		// Grabar is handled in mouseClicked (a click event), not through an ActionListener, so it
		// responds to mouse clicks only.
		btGrabar = new JButton("Grabar");
		btGrabar.setBounds(330,13,80,45);
		pnBotones.add(btGrabar);
		btGrabar.addMouseListener(this);

		btCargar = new JButton("Cargar");
		btCargar.setBounds(410,13,80,45);
		pnBotones.add(btCargar);
		btCargar.addMouseListener(this);
		
		btRecogida = new JButton("Recogida con Remesa");
		btRecogida.setBounds(490,13,80,45);
		pnBotones.add(btRecogida);
		
		btCorregir = new JButton("Corregir");
		btCorregir.setBounds(570,13,80,45);
		pnBotones.add(btCorregir);

		btDian = new JButton("DIAN FE");
		btDian.setBounds(730,13,80,45);
		pnBotones.add(btDian);

		// Imprimir is handled in mouseClicked by calling consultasDB.Print_Guia.
		btPrint = new JButton("Imprimir");
		btPrint.setBounds(830,13,80,45);
		btPrint.addMouseListener(this);
		pnBotones.add(btPrint);
		
		//Cargo clases de remesa
		clPag_Clas.consulta_clases();
		tipoReme = clPag_Clas.getClases(); 		
		jClase.removeAllItems();
		for(TIPO_ENCOMIENDA x	: tipoReme) {
			jClase.addItem(x.getTIPO_ENCOMIENDA());
			if(x.getTIPO_ENCOMIENDA().equals("REMESA")) {
				jClase.setSelectedItem("REMESA");
			}
		}
		//Cargo formas de pago
		clPag_Clas.consulta_Fpago();
		fPago = clPag_Clas.getfPago();
		jPago.removeAllItems();
		for(FORMA_PAGO x : fPago) {
			jPago.addItem(x.getFORMA_PAGO());
			if(x.getFORMA_PAGO().equals("NA")) {
				jPago.setSelectedItem("NA");
			}
		}
		//Cargo Naturaleza Carga
		clPag_Clas.consulta_nCarga();
		nCarga = clPag_Clas.getnCarga();
		txNaturacarga.setText(nCarga.get(0).getCOD_NATUCARGA());
		txNaturacarga2.setText(nCarga.get(0).getDESCRIPCION_NATUCARGA());
		
		addWindowListener(new WindowListener() {

			@Override
			public void windowOpened(WindowEvent e) {}
			@Override
			public void windowIconified(WindowEvent e){}
			@Override
			public void windowDeiconified(WindowEvent e) {}
			@Override
			public void windowDeactivated(WindowEvent e) {}
			@Override
			public void windowClosing(WindowEvent e) {}
			@Override
			public void windowClosed(WindowEvent e) {
				// Global.emt and Global.emft are shared through Global. After this frame is
				// disposed, any other code using them finds them closed. This event fires on
				// dispose, not on setVisible(false).
				Global.emt.close();
				Global.emft.close();
			}

			@Override
			public void windowActivated(WindowEvent e) {}
			
		});
		
		// Runs last so that every component, list and listener is in place before its setText
		// calls start firing events.
		InitGuia(Guia);
		
	}
	
	/*********/
	/** Metodos **/
	/*********/
	
	public void InitGuia(String Guia) {
		// InitGuia works in two passes: it first fills every field with defaults from
		// Global.RecUser and consultasDB, then overwrites most of them with the CREMESAS row for
		// Guia. Only the billing-radio locks, the txSucdest/txNombreSucDest reset, and the enable
		// flags at the end come from outside the stored row.
		Random random = new Random();

		/** Panel - Datos Remesa **/
		
		txSucursal.setText(Global.RecUser.getCD_SUCURSAL());
		txCentro.setText(Global.RecUser.getCD_CENTRO());
		txOficina.setText(Global.RecUser.getCD_OFICINA().toString());
		txSucdest.setText(null);
		
		txOpera.setText("N");
		// A negative random draw is negated so that txRemesa starts with a non-negative number,
		// for example -1234 becomes 1234. The stored NO_REMESA replaces it further down.
		int noRem =random.nextInt();
		if(noRem<0) {
			noRem *=-1;
		}
		
		// txOpera starts as N and is switched to U once the stored row loads. Its text is saved as
		// OPERACION.
		txRemesa.setText(Integer.toString(noRem));
		txCodprod.setText("009980");
		txCodprod2.setText("PRODUCTOS VARIOS");
		/** Panel - Propietario **/
				
 		clPag_Clas.consulta_Tercero(ID_ANT);
 		nTercero = clPag_Clas.getnTercero();
 		
 		// The propietario/remitente defaults come from the lookup just above, and this one
 		// supplies the destinatario defaults. Each result is read immediately after its own
 		// consulta_Tercero, because the helper is reused.
 		clPag_Clas.consulta_Tercero(0L);
 		nTerceroDest = clPag_Clas.getnTercero();
 		// With no destinatario row, the method returns here. Loading the stored row and the enable
 		// rules at the end are then skipped, and the amount fields keep whatever the constructor
 		// left.
 		if(nTerceroDest.size()<=0) {
 			JOptionPane.showMessageDialog(null,"Tecero Cuantias menores no existe (0)");
 			return;
 		}
 		/** Cargo Datos del Propietario **/
 		
		TERCERO newtercero=nTercero.get(0);
		TERCERO newterceroDest=nTerceroDest.get(0);
		
		txPropietario.setText(newtercero.getNIT().toString());
		txNombre.setText(newtercero.getRAZON_SOCIAL());
		txDir.setText(newtercero.getDIRECCION());
		txTels.setText(newtercero.getTELEFONOS());
		txEmail.setText(newtercero.getEMAIL());
		
		// The user's own municipality supplies the default origin and destination names until the
		// stored ORIGEN and DESTINO replace them.
		MUNICIP municipio= new MUNICIP();
		clPag_Clas.consulta_Municipio(Global.RecUser.getCD_MUNICIPIO());
		municipio=clPag_Clas.getMunicipio();
		
		/*Llenado Observaciones*/
		txObs.setText(null);
		
		/** Cargo Datos del Remitente **/
		
		txRemitente.setText(newtercero.getNIT().toString());
		txrNombre.setText(newtercero.getRAZON_SOCIAL());
		txrDir.setText(newtercero.getDIRECCION());
		txrTels.setText(newtercero.getTELEFONOS());
		txrEmail.setText(newtercero.getEMAIL());
		
	
		/*Cargo origen remitente*/
		txrOrigen.setText(Global.RecUser.getCD_MUNICIPIO());
		txrDesOrigen.setText(municipio.getNOMBRE_MUNICIPIO());
		/** Cargo Datos del Destinatario **/
		
		/*Destinatario Cuatias menores siempre por defecto*/
		txDestinatario.setText(newterceroDest.getNIT().toString());
		txdNombre.setText(newterceroDest.getRAZON_SOCIAL());
		txdDir.setText(newterceroDest.getDIRECCION());
		txdTels.setText(newterceroDest.getTELEFONOS());
		txdOrigen.setText(Global.RecUser.getCD_MUNICIPIO());
		txdDesOrigen.setText(municipio.getNOMBRE_MUNICIPIO());
		txdEmail.setText(newterceroDest.getEMAIL());

		txNombreSucDest.setText(null);
		
		/** Panel Medidas **/
				
		txArticulos.setText("1");
		txRemision.setText("0");
		txPesoVol.setText("0");
		txCdMedida.setText("1");
		txDesMedida.setText("KILOGRAMOS");
		
		txUnEmpaque.setText("0");
		txDesEmpaque.setText("Paquetes");
		
		/** Panel Valores **/
		
		txvDeclarado.setText("0");
		txvDeclarado.setHorizontalAlignment(SwingConstants.RIGHT);
		txXSeguro.setText(Global.RecUser.getXSEGURO().toString());
		txXSeguro.setHorizontalAlignment(SwingConstants.RIGHT);
		// Each of these setText calls fires totalizar, which parses all seven amount fields. Until
		// the last field holds "0", that parse fails and the catch prints it; the final assignment
		// leaves a consistent total.
		txvFlete.setText("0");
		txvFlete.setHorizontalAlignment(SwingConstants.RIGHT);
		
		txSeguro.setText("0");
		txSeguro.setHorizontalAlignment(SwingConstants.RIGHT);
		 
		txReexpe.setText("0");
		txReexpe.setHorizontalAlignment(SwingConstants.RIGHT);
		txReexpe.setEnabled(false);
		
		txDomicilio.setText("0");
		txDomicilio.setHorizontalAlignment(SwingConstants.RIGHT);
		txIva.setText("0");
		txIva.setHorizontalAlignment(SwingConstants.RIGHT);
		
		txRetencion.setText("0");
		txRetencion.setHorizontalAlignment(SwingConstants.RIGHT);
		
		txDescuento.setText("0");
		txDescuento.setHorizontalAlignment(SwingConstants.RIGHT);
		txDescuento.setEnabled(false);
		
		txTotRem.setText("0");
		txTotRem.setHorizontalAlignment(SwingConstants.RIGHT);
		
		txComision.setText("0");
		txComision.setHorizontalAlignment(SwingConstants.RIGHT);
		txComision.setEnabled(false);
		
		txCargaNum.setText("0");
		
		txManifiestoNum.setText("0");

		txFacturaNum.setText("0");
		
		
		rdFactRemitente.setSelected(true);
		rdFactRemitente.setEnabled(false);
		rdFactDestinatario.setEnabled(false);
		rdDomicilio.setSelected(false);
		
		/** Pie Usuario **/
		
		txUsuario.setText(Global.RecUser.getCD_USUARIO());
		// Without an opening date, txApertura gets "0" so that it still parses as a number on
		// save. The stored NO_APERTURA overwrites it anyway.
		if(Global.RecUser.getFECHA_APERTURA()==null) {
			txApertura.setText("0");
		}else {
			txApertura.setText(Global.RecUser.getNO_APERTURA().toString());
			txFechaAp.setText(Global.RecUser.getFECHA_APERTURA().toString());
		}
		
		txSucUbicacion.setText(Global.RecUser.getCD_SUCURSAL());
		jPago.setSelectedItem("NA");
		
		//LLenado de Campos desde base de datos Remesas
			String sql = "SELECT A.* FROM CREMESAS A WHERE (A.NO_REMESA = ?)";
			// getSingleResult expects exactly one CREMESAS row for guia_no and throws if there is
			// none or more than one. clear() detaches the loaded entity from the persistence
			// context straight afterwards.
			Query query = Global.emt.createNativeQuery(sql, WCREMESAS.class);
			query.setParameter(1, guia_no);
			WCREMESAS data = (WCREMESAS) query.getSingleResult();
			Global.emt.clear();
			// The stored FECHA is shown as dd/MM/yyyy, the same pattern the save parses back.
			SimpleDateFormat formatear = new SimpleDateFormat("dd/MM/yyyy");
			String fecha= formatear.format(data.getFECHA());
			txRemesa.setEditable(false);
			txOpera.setText("U");
			txRemesa.setText(data.getNO_REMESA());
			txFecha.setText(fecha);
			txSucursal.setText(data.getCD_SUCURSAL());
			txrOrigen.setText(data.getCD_ORIGEN());
			txdOrigen.setText(data.getCD_DESTINO());
			// The numeric NIT goes through Global.FormatNumberDec with a digits-only pattern and
			// is trimmed. keyPressed and the save can then parse the ID fields as numbers.
			txPropietario.setText(Global.FormatNumberDec("############", data.getNIT_PROPIETARIO()).trim());
			txNombre.setText(data.getNOMBRE_PROPIETARIO());
			txDir.setText(data.getDIRECCION_PROPIETARIO());
			txTels.setText(data.getTELEFONOS_PROPIETARIO());
			txRemitente.setText(Global.FormatNumberDec("############", data.getNIT_REMITENTE()).trim());
			txrNombre.setText(data.getNOMBRE_REMITENTE());
			txrDir.setText(data.getDIRECCION_REMITENTE());
			txrTels.setText(data.getTELEFONOS_REMITENTE());			
			txDestinatario.setText(Global.FormatNumberDec("############", data.getNIT_DESTINATARIO()).trim());
			txdNombre.setText(data.getNOMBRE_DESTINATARIO());
			txdDir.setText(data.getDIRECCION_DESTINATARIO());
			txdTels.setText(data.getTELEFONOS_DESTINATARIO());
			txCodprod.setText(data.getCD_PRODUCTO());
			
			txCdMedida.setText(data.getCOD_UNDMEDIDA());
			txUnEmpaque.setText(data.getCOD_UNDEMPAQUE());
			txNaturacarga.setText(data.getCOD_NATUCARGA());
			// Rounds the stored article count to a whole number for display, for example 3.0
			// becomes "3" and 2.5 becomes "3".
			txArticulos.setText(String.format("%.0f",data.getCANTIDAD_ARTS()));
			txRemision.setText(data.getREMISION_NO());
			// Peso/volumen is set before the flete. In correction mode its change triggers a
			// tariff lookup into txvFlete, and the next line then restores the stored BRUTO.
			txPesoVol.setText(data.getCANT_MEDIDA().toString());
			// Setting the declared value recomputes txSeguro from txXSeguro. The stored SEGURO is
			// assigned further down so that it wins over the recomputed one.
			txvDeclarado.setText(data.getVALOR_DECLARADO().toString());
			txvFlete.setText(data.getBRUTO().toString());
			txIva.setText(data.getIVA().toString());
			txRetencion.setText(data.getRETENCION().toString());
			// Selecting the stored payment form fires actionPerformed, which resets the billing
			// radios. FACTURAR_A is therefore applied later, after this call.
			jPago.setSelectedItem(data.getFORMA_PAGO());
			txManifiestoNum.setText(data.getNO_MANIFIESTO());
			txUsuario.setText(data.getCD_USUARIO());
			txApertura.setText(data.getNO_APERTURA().toString());
			txFechaAp.setText(data.getFECHA_APERTURA().toString());
			txCentro.setText(data.getCD_CENTRO());
			txFacturaNum.setText(data.getNO_FACTURA());
			txObs.setText(data.getOBS());
			txrDesOrigen.setText(data.getORIGEN());
			txdDesOrigen.setText(data.getDESTINO());
			txDescuento.setText(data.getDESCUENTO().toString());
			// If the stored service type or transport is not one of the fixed items, the combo
			// keeps its previous selection.
			jTipo.setSelectedItem(data.getTIPO_SERVICIO());
			jTransporte.setSelectedItem(data.getMEDIO_TRANSPORTE());
			txCargaNum.setText(data.getNO_CARGA());
			txEstado.setText(data.getCD_ESTADO());
			// A null HORA_ESTADO leaves txHora empty instead of calling toString on null.
			if(data.getHORA_ESTADO()!=null)
				txHora.setText(data.getHORA_ESTADO().toString());		
			txReexpe.setText(data.getREEXPEDICION().toString());
			txDomicilio.setText(data.getDOMICILIO().toString());
			txSeguro.setText(data.getSEGURO().toString());
			jClase.setSelectedItem(data.getTIPO_REMESA());
			txComision.setText(data.getCOMISION().toString());
			txOficina.setText(data.getCD_OFICINA().toString());
			txSucUbicacion.setText(data.getCD_UBICACION());
			txSucdest.setText(data.getCD_SUCURSAL_DEST());
			// Only a stored destination sucursal triggers the SUCS lookup that fills its
			// description. getSingleResult requires the code to match one row.
			if(data.getCD_SUCURSAL_DEST()!=null) {
				sql = "SELECT A.* FROM SUCS A WHERE (A.CD_SUCURSAL = ?)";
				query = Global.emt.createNativeQuery(sql, SUCS.class);
				query.setParameter(1, data.getCD_SUCURSAL_DEST());
				SUCS suc = (SUCS) query.getSingleResult();
				Global.emt.clear();
				if(suc!=null) {
					txNombreSucDest.setText(suc.getDESC_SUCURSAL());
				}
			}
			
			txEmail.setText(data.getEMAIL_PROPIETARIO());
			txrEmail.setText(data.getEMAIL_REMITENTE());
			txdEmail.setText(data.getEMAIL_DESTINATARIO());
			txcdPostal.setText(data.getCD_POSTAL_DESTINATARIO());
			
			// Any FACTURAR_A other than "R" selects the destinatario radio, which mirrors the
			// "R"/"D" mapping used on save.
			if (data.getFACTURAR_A().equals("R")) {
				rdFactRemitente.setSelected(true);
			}else {
				rdFactDestinatario.setSelected(true);
			}
			// The stored A_DOMICILIO is applied after the amounts, so it overrides the selection
			// totalizar chose. The enabled state of rdDomicilio still follows the domicilio
			// amount.
			if (data.getA_DOMICILIO().equals("T")) {
				rdDomicilio.setSelected(true);
			}else {
				rdDomicilio.setSelected(false);
			}
		
		// Only the correction menu entry unlocks the four amount fields below. In any other mode
		// they show the stored values read-only.
		Boolean OkM=false;
		
		if (MnuItem==Global.mnuCorregirGuia) OkM=true;
		
		// txReexpe, txDescuento and txComision were disabled earlier in this method and stay
		// disabled in every mode.
		txvDeclarado.setEnabled(OkM);
		
		txvFlete.setEnabled(OkM);
		txDomicilio.setEnabled(OkM);
		txSeguro.setEnabled(OkM);
	}
	

	/**************/
	/** Listener **/
	/**************/

	@Override
	public void mouseClicked(MouseEvent e) {
		// Prints through a fresh consultasDB, passing the literal "%" argument. An IOException is
		// reported in a dialog and the form stays open.
		if(e.getSource()==btPrint) {
			consultasDB xx = new  consultasDB();
			try {
				xx.Print_Guia("%");
			} catch (IOException e1) {
				e1.printStackTrace();
				JOptionPane.showMessageDialog(this, "No se pudo imprimir la guia " + e1.getMessage());
			}
		}
		
		// The save builds a new WCREMESAS from the current text of every field, without keeping
		// the loaded entity, and passes it to insertsDB.
		if(e.getSource()==btGrabar) {
			WCREMESAS wremesa = new WCREMESAS();
			String nro = txRemesa.getText();
			// Only a REMISION whose number has no "-" gets a new number, so a number already
			// issued in the RMS-RM-nnnnnnn form is kept. For example, a service reply of 42
			// produces RMS-RM-0000042 in txRemesa.
			if(jClase.getSelectedItem().toString().equals("REMISION") && !nro.contains("-")) {
				try {
					String prefijo="RM";
					String Trama = "115,java,tax,RMS," +
							prefijo+","+"01"+","+
							"V";
					// The request string is a fixed comma-separated value built from constants and
					// the RM prefix, and is sent as is.
					Integer nrot=Numero_Remision(Trama);
					// A negative result means Numero_Remision failed and already showed a message,
					// so the save stops before anything is written.
					if(nrot<0) {
						return;
					}
					nro = "RMS-"+prefijo+"-"+String.format("%07d", nrot) ;
					txRemesa.setText(nro);
				} catch (NumberFormatException | RemoteException | MalformedURLException e1) {
					e1.printStackTrace();
				}

				
			}
			wremesa.setNO_REMESA(txRemesa.getText());
			// Parses txFecha in the America/Bogota zone. If parsing fails, fecha keeps the current
			// moment from the initializer above, and the save continues with it.
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
			sdf.setTimeZone(TimeZone.getTimeZone("America/Bogota"));
			// Parseo de la cadena a Date
		    Date fecha=new Date();
			try {
				fecha = sdf.parse(txFecha.getText());
			} catch (ParseException e1) {
				System.out.println("GALLETA "+ e1.getMessage());
				e1.printStackTrace();
			}

	        
		    // The java.sql.Date keeps the parsed instant's milliseconds and goes into FECHA.
		    java.sql.Date sqlFecha = new java.sql.Date(fecha.getTime());
	        System.out.println("GALLETA "+ sqlFecha.toString());
	        // Obtener la fecha del sistema en milisegundos
		    Timestamp timestamp = new Timestamp(System.currentTimeMillis());
			// FECHA_APERTURA is written with the time of this save, not with the text shown in
			// txFechaAp.
			wremesa.setFECHA(sqlFecha);
			wremesa.setCD_SUCURSAL(txSucursal.getText());
			wremesa.setCD_ORIGEN(txrOrigen.getText());
			wremesa.setCD_DESTINO(txdOrigen.getText());
			// Each parseDouble from here on needs a plain number. The first empty or non-numeric
			// field throws out of mouseClicked, so nothing is saved. keyTyped only filters typed
			// characters, not text set by code.
			wremesa.setNIT_PROPIETARIO(Double.parseDouble(txPropietario.getText()));
			wremesa.setNOMBRE_PROPIETARIO(txNombre.getText());
			wremesa.setDIRECCION_PROPIETARIO(txDir.getText());
			wremesa.setTELEFONOS_PROPIETARIO(txTels.getText());
			wremesa.setNIT_REMITENTE(Double.parseDouble(txRemitente.getText()));
			wremesa.setNOMBRE_REMITENTE(txrNombre.getText());
			wremesa.setDIRECCION_REMITENTE(txrDir.getText());
			wremesa.setTELEFONOS_REMITENTE(txrTels.getText());
			wremesa.setNIT_DESTINATARIO(Double.parseDouble(txDestinatario.getText()));
			wremesa.setNOMBRE_DESTINATARIO(txdNombre.getText());
			wremesa.setDIRECCION_DESTINATARIO(txdDir.getText());
			wremesa.setTELEFONOS_DESTINATARIO(txdTels.getText());
			wremesa.setCD_PRODUCTO(txCodprod.getText());
			wremesa.setCOD_UNDMEDIDA(txCdMedida.getText());
			wremesa.setCOD_UNDEMPAQUE(txUnEmpaque.getText());
			wremesa.setCOD_NATUCARGA(txNaturacarga.getText());
			wremesa.setCANTIDAD_ARTS(Double.parseDouble(txArticulos.getText()));
			wremesa.setREMISION_NO(txRemision.getText());
			wremesa.setCANT_MEDIDA(Double.parseDouble(txPesoVol.getText()));
			wremesa.setVALOR_DECLARADO(Double.parseDouble(txvDeclarado.getText()));
			wremesa.setBRUTO(Double.parseDouble(txvFlete.getText()));
			wremesa.setIVA(Double.parseDouble(txIva.getText()));
			wremesa.setRETENCION(Double.parseDouble(txRetencion.getText()));
			wremesa.setFORMA_PAGO(jPago.getSelectedItem().toString());
			wremesa.setNO_MANIFIESTO(txManifiestoNum.getText());
			// Columns with no control on the form are written as fixed values ("0") or null,
			// regardless of what the loaded row held.
			wremesa.setDOC_CTB("0");
			wremesa.setCD_USUARIO(txUsuario.getText());
			wremesa.setNO_APERTURA(Double.parseDouble(txApertura.getText()));
			wremesa.setCD_CENTRO(txCentro.getText());
			wremesa.setNO_FACTURA(txFacturaNum.getText());
			wremesa.setSEDE_REMITENTE("0");
			wremesa.setSEDE_DESTINATARIO("0");			
			wremesa.setFECHA_APERTURA(timestamp);
			wremesa.setOBS(txObs.getText());
			wremesa.setORIGEN(txrDesOrigen.getText());
			wremesa.setDESTINO(txdDesOrigen.getText());
			wremesa.setDESCUENTO(Double.parseDouble(txDescuento.getText()));
			wremesa.setTIPO_SERVICIO(jTipo.getSelectedItem().toString());			
			wremesa.setMEDIO_TRANSPORTE(jTransporte.getSelectedItem().toString());
			wremesa.setNO_CARGA(txCargaNum.getText());
			wremesa.setCD_ESTADO(txEstado.getText());
			wremesa.setHORA_ESTADO(null);
			wremesa.setREEXPEDICION(Double.parseDouble(txReexpe.getText()));			
			wremesa.setDOMICILIO(Double.parseDouble(txDomicilio.getText()));
			wremesa.setSEGURO(Double.parseDouble(txSeguro.getText()));
			wremesa.setTIPO_REMESA(jClase.getSelectedItem().toString());
			wremesa.setCOMISION(Double.parseDouble(txComision.getText()));
			wremesa.setNO_RADICADO(null);
			wremesa.setNO_PREFACTURA("0");
			// The oficina field must contain an integer; a decimal or empty text makes parseInt
			// throw.
			wremesa.setCD_OFICINA(Integer.parseInt(txOficina.getText()));
			wremesa.setCD_USUARIO_ENTREGA(null);
			wremesa.setNO_APERTURA_ENTREGA(null);
			wremesa.setCD_UBICACION(txSucUbicacion.getText());
			wremesa.setFECHA_ENTREGA(null);
			wremesa.setDOC_REF("0");
			wremesa.setCD_SUCURSAL_DEST(txSucdest.getText());
			wremesa.setEMAIL_PROPIETARIO(txEmail.getText());
			wremesa.setEMAIL_REMITENTE(txrEmail.getText());
			wremesa.setEMAIL_DESTINATARIO(txdEmail.getText());
			wremesa.setCD_POSTAL_PROPIETARIO(null);
			wremesa.setCD_POSTAL_REMITENTE(null);
			wremesa.setCD_POSTAL_DESTINATARIO(txcdPostal.getText());
			wremesa.setSTICKERS(null);
			wremesa.setOPERACION(txOpera.getText());
			// The billing radio maps to "R" for remitente and "D" otherwise, the reverse of the
			// mapping in InitGuia.
			if(rdFactRemitente.isSelected())
				wremesa.setFACTURAR_A("R");
			else
				wremesa.setFACTURAR_A("D");
				
			if(rdDomicilio.isSelected())
				wremesa.setA_DOMICILIO("T");
			else
				wremesa.setA_DOMICILIO("F");
			
			insertsDB newRemsas = new insertsDB();
			// The menu item and three fixed "C" flags go to insertar_Wcremesa. Only a true result
			// hides the frame; on false the form stays open with its data for another try.
			if (newRemsas.insertar_Wcremesa(wremesa,MnuItem,"C","C","C")) {
			   	setVisible(false);
			}
									
		}
		
		// Each double-click branch opens a picker and reads its getters right after setVisible
		// returns. This relies on setVisible blocking until the dialog closes, so the picked
		// values are already available.
		if(e.getSource()==txNaturacarga && e.getClickCount()==2 ) {
			viewNatucarga nCarga = new viewNatucarga(this,true);
			nCarga.setVisible(true);
			txNaturacarga.setText(nCarga.getCodigo());
			txNaturacarga2.setText(nCarga.getDescripcion());
		}
		
		if(e.getSource()==txCodprod && e.getClickCount()==2 ) {
			viewProductos productos = new viewProductos(this,true);
			productos.setVisible(true);
			txCodprod.setText(productos.getCodigo());
			txCodprod2.setText(productos.getDescripcion());
		}

		// The propietario picker also fills the remitente fields. A negative picker Xseguro falls
		// back to the user's default percentage.
		if(e.getSource()==txPropietario && e.getClickCount()==2 ) {
			viewTerceros propietario = new viewTerceros(this,true);
			propietario.setVisible(true);
			txPropietario.setText(propietario.getCodigo());
			txNombre.setText(propietario.getDescripcion());
			txDir.setText(propietario.getDir());
			txTels.setText(propietario.getTel());
			txEmail.setText(propietario.getEmail());
			if(propietario.getXseguro()>=0) {
				txXSeguro.setText(propietario.getXseguro().toString());
			}else {
				txXSeguro.setText(Global.RecUser.getXSEGURO().toString());
			}
			txRemitente.setText(propietario.getCodigo());
			txrNombre.setText(propietario.getDescripcion());
			txrDir.setText(propietario.getDir());
			txrTels.setText(propietario.getTel());
			txrEmail.setText(propietario.getEmail());
		}
		
		// The remitente and destinatario pickers each fill only their own party's fields.
		if(e.getSource()==txRemitente && e.getClickCount()==2 ) {
			viewTerceros propietario = new viewTerceros(this,true);
			propietario.setVisible(true);
			txRemitente.setText(propietario.getCodigo());
			txrNombre.setText(propietario.getDescripcion());
			txrDir.setText(propietario.getDir());
			txrTels.setText(propietario.getTel());
			txrEmail.setText(propietario.getEmail());
		}
		
		if(e.getSource()==txDestinatario && e.getClickCount()==2 ) {
			viewTerceros propietario = new viewTerceros(this,true);
			propietario.setVisible(true);
			txDestinatario.setText(propietario.getCodigo());
			txdNombre.setText(propietario.getDescripcion());
			txdDir.setText(propietario.getDir());
			txdTels.setText(propietario.getTel());
			txdEmail.setText(propietario.getEmail());
		}
		
		if(e.getSource()==txCdMedida && e.getClickCount()==2 ) {
			viewUndmedida cdmedida = new viewUndmedida(this,true);
			cdmedida.setVisible(true);
			txCdMedida.setText(cdmedida.getCodigo());
			txDesMedida.setText(cdmedida.getDescripcion());
		}
			
		if(e.getSource()==txUnEmpaque && e.getClickCount()==2 ) {
			viewUndempaque cdempaque = new viewUndempaque(this,true);
			cdempaque.setVisible(true);
			txUnEmpaque.setText(cdempaque.getCodigo());
			txDesEmpaque.setText(cdempaque.getDescripcion());
		}
		
		// Both the municipality code and its description field open the same picker and set both
		// fields.
		if(e.getSource()==txdDesOrigen && e.getClickCount()==2 ) {
			viewMunicipio cdmunicipio = new viewMunicipio(this,true);
			cdmunicipio.setVisible(true);
			txdOrigen.setText(cdmunicipio.getCodigo());
			txdDesOrigen.setText(cdmunicipio.getDescripcion());
		}
		
		if(e.getSource()==txdOrigen && e.getClickCount()==2 ) {
			viewMunicipio cdmunicipio = new viewMunicipio(this,true);
			cdmunicipio.setVisible(true);
			txdOrigen.setText(cdmunicipio.getCodigo());
			txdDesOrigen.setText(cdmunicipio.getDescripcion());
		}
		
		if(e.getSource()==txSucdest && e.getClickCount()==2 ) {
			System.out.println("Codigo txSucdest");
			/*Busqueda Sucursal Destino */			
				viewSucs cdsucs = new viewSucs(this,true,"E");
				// Both fields are filled only when the chosen sucursal has a municipality. That
				// municipality then becomes the destination, when consulta_Municipio finds it.
				cdsucs.setVisible(true);
				if (cdsucs!=null)
				if (cdsucs.getCd_municipio()!=null) {
					txSucdest.setText(cdsucs.getCodigo());
					txNombreSucDest.setText(cdsucs.getDescripcion());
					/*Tomar Municipio por defecto */
					clPag_Clas.consulta_Municipio(cdsucs.getCd_municipio());
					MUNICIP mun= clPag_Clas.getMunicipio(); 
					if (mun!=null) {
						txdOrigen.setText(mun.getCD_MUNICIPIO());
						txdDesOrigen.setText(mun.getNOMBRE_MUNICIPIO());
					}
				}
		}
		
	}

	@Override
	public void mouseEntered(MouseEvent e) {}
	@Override
	public void mouseExited(MouseEvent e) {}
	@Override
	public void mousePressed(MouseEvent e) {}
	@Override
	public void mouseReleased(MouseEvent e) {}

	/**
	 * Empty because changedUpdate reports attribute changes, and only text changes matter for the
	 * totals.
	 */
	@Override
	public void changedUpdate(DocumentEvent arg0) {}
	/**
	 * JTextField.setText fires a removal with the field empty before the insertion. Parsing during
	 * the removal therefore fails, and these catches print the error while the following insertion
	 * recomputes with the new text.
	 */
	@Override
	public void insertUpdate(DocumentEvent arg0) {
		try {
			changeValue(arg0);	
		}catch (Exception e) {
			System.out.println("Error Change value 1::"+e.getMessage()
								+"<<"+arg0.getDocument().getProperty("name")+">>");
			
			
		}
		
	}
	
	/**
	 * Same handling as insertUpdate. Deleting the last digit leaves the field empty, so parsing
	 * fails and the previous total stays shown.
	 */
	@Override
	public void removeUpdate(DocumentEvent arg0) {
		try {
			changeValue(arg0);
		}catch(Exception e) {
			System.out.println("Error Change Value 2"+e.getMessage()
			+"<<"+arg0.getDocument().getProperty("name")+">>"
			+e.getMessage());
		}
	}
	
	/**
	 * Dispatches on the document's "name" property. The == comparisons match because the names are
	 * set from identical string literals, which Java interns. A name built at run time would
	 * compare unequal here even with the same characters.
	 */
	private void changeValue(DocumentEvent e) {
		Double   x;
		Document doc=e.getDocument();
		String nameJTexfiel= doc.getProperty("name").toString();
		if(nameJTexfiel=="txvDeclarado") {
			// Resetting to "0" first means that a failed parse below, for example while
			// txvDeclarado is momentarily empty, leaves the insurance at 0 rather than at a stale
			// value. Each setText on txSeguro also triggers totalizar through its own document
			// events.
			txSeguro.setText("0");
			x =new Double(0);
			Double xseg=Double.parseDouble(txXSeguro.getText());
			x=Double.parseDouble(txvDeclarado.getText());
			// The insurance is declared times percentage over 100, rounded half up. For example
			// 150000 at 2 gives 3000, stored as "3000.0", and 1234 at 1.5 gives 18.51, which
			// becomes 19.
			x= (double) Math.round((x*xseg)/100);
			String y=x.toString();
			txSeguro.setText(y);
			totalizar();
		}
		if(nameJTexfiel=="txvFlete" || nameJTexfiel=="txSeguro" || 
				nameJTexfiel=="txReexpe" || nameJTexfiel=="txDomicilio" ||
				nameJTexfiel=="txRetencion" || nameJTexfiel=="txIva" ||
				nameJTexfiel=="txRetencion" || nameJTexfiel=="txDescuento") { 
			totalizar();
		}
		// Only in correction mode does a change of peso/volumen look up the tariff, using the
		// service type, the user's sucursal and the destination municipality. The TARIFA column
		// then becomes the flete, which retotals.
		if(nameJTexfiel=="txPesoVol" && MnuItem==Global.mnuCorregirGuia ) {
			Tuple tarifaX= clPag_Clas.buscar_tarifax(jTipo.getSelectedItem().toString(),
					Global.RecUser.getCD_SUCURSAL(),
					txdOrigen.getText(),txPesoVol.getText());
			txvFlete.setText(tarifaX.get("TARIFA").toString()); 
		}
		
	}
	
	/**
	 * Reads the seven amount fields and writes their sum into txTotRem. If any field is empty or
	 * not numeric, parseDouble throws, and the document handlers catch it before txTotRem changes.
	 */
	private void totalizar() {
		  Double valorFlete=new Double(0);
		  Double seguro=new Double(0);
		  Double reexpedicion=new Double(0);
		  Double domicilio=new Double(0);
		  Double iva=new Double(0);
		  Double retencion=new Double(0);
		  Double descuento=new Double(0);
		  Double totalRemesa=new Double(0);
		  valorFlete=Double.parseDouble(txvFlete.getText());
		  seguro=Double.parseDouble(txSeguro.getText());
		  reexpedicion=Double.parseDouble(txReexpe.getText());
		  domicilio=Double.parseDouble(txDomicilio.getText());
		  iva=Double.parseDouble(txIva.getText());
		  retencion=Double.parseDouble(txRetencion.getText());
		  descuento=Double.parseDouble(txDescuento.getText());
		  // retencion is added and descuento subtracted. For example flete 10000 + seguro 3000 +
		  // reexpedición 0 + domicilio 2500 + IVA 1900 + retención 0 - descuento 400 gives 17000.
		  totalRemesa=valorFlete+seguro+reexpedicion+domicilio+iva+retencion-descuento;
		  // A positive domicilio amount forces the flag on and locks it. Zero or less unlocks it
		  // and clears it, so the flag follows the amount on every retotal.
		  if (domicilio > 0 ) {
			  rdDomicilio.setSelected(true);
			  rdDomicilio.setEnabled(false);
		  }else {
			  rdDomicilio.setEnabled(true); 
			  rdDomicilio.setSelected(false);
		  }
		  // Uses the default locale with at most two decimals, so 17000 shows as 17,000 in an
		  // English locale or as 17.000 in a Spanish one. The shown total is never parsed back.
		  NumberFormat formatoNumero = NumberFormat.getNumberInstance();
		  formatoNumero.setMaximumFractionDigits(2);
		  txTotRem.setText(formatoNumero.format(totalRemesa));
	}
	
	/**
	 * Consumes any typed character other than a digit or backspace in the listed numeric fields,
	 * so decimals and signs cannot be typed. Text set by code, such as "3000.0" from changeValue,
	 * is not checked here.
	 */
	@Override
	public void keyTyped(KeyEvent e) {
		
		if(e.getSource()==txvDeclarado || e.getSource()==txvFlete||
		   e.getSource()==txSeguro ||  e.getSource()==txReexpe ||
		   e.getSource()==txDomicilio || e.getSource()==txIva ||
		   e.getSource()==txDescuento || e.getSource()==txArticulos || 
		   e.getSource()==txPesoVol || e.getSource()==txCdMedida ||
		   e.getSource()==txUnEmpaque || e.getSource()==txCodprod ||
		   e.getSource()==txPropietario || e.getSource()==txRemitente ||
		   e.getSource()==txDestinatario
		) {
			char c=e.getKeyChar();
			if(!((c>= '0' && c<='9') || c==KeyEvent.VK_BACK_SPACE)) {
				e.consume();
			}
		}
	}


	/**
	 * Enter or Tab in a party ID field looks up that party and fills its block. Tab only arrives
	 * here because the traversal keys of these fields were emptied in the constructor.
	 */
	@Override
	public void keyPressed(KeyEvent e) {
		if(e.getSource()==txPropietario && (e.getKeyCode()==KeyEvent.VK_ENTER || e.getKeyCode()==KeyEvent.VK_TAB)) {
	 		
			// parseLong needs the field to hold digits. keyTyped already blocks other characters,
			// but an empty field still throws here.
			clPag_Clas.consulta_Tercero(Long.parseLong(txPropietario.getText()));
	 		nTercero = clPag_Clas.getnTercero();
	 		
	 		if (nTercero.size()>0) {
	 			TERCERO propietario=nTercero.get(0);
				// A null XSEGURO leaves the percentage unchanged, while a negative one falls back
				// to the user's default.
				Double xseg=propietario.getXSEGURO();
				txNombre.setText(propietario.getRAZON_SOCIAL());
				txDir.setText(propietario.getDIRECCION());
				txTels.setText(propietario.getTELEFONOS());
				txEmail.setText(propietario.getEMAIL());
				if(xseg!=null) {
					if(xseg>=0) {
						txXSeguro.setText(xseg.toString());
					}else {
						txXSeguro.setText(Global.RecUser.getXSEGURO().toString());
					}
				}
				// Focus moves on before the remitente fields are overwritten with the found
				// propietario, including the origin reset to the user's municipality. When no
				// propietario is found, focus stays on the field for correction.
				txPropietario.transferFocus(); //Propietario
				txRemitente.setText(propietario.getNIT().toString());
				txrNombre.setText(propietario.getRAZON_SOCIAL());
				txrDir.setText(propietario.getDIRECCION());
				txrTels.setText(propietario.getTELEFONOS());
				txrEmail.setText(propietario.getEMAIL());
				txrOrigen.setText(Global.RecUser.getCD_MUNICIPIO());				
	 		}else {
	 			
				JOptionPane.showMessageDialog(null,"Propetario no existe "+txPropietario.getText());	 			
	 		}
        }
		
		// Fills only the remitente block and resets its origin to the user's municipality. An
		// unknown ID shows a message and keeps focus on the field.
		if(e.getSource()==txRemitente && (e.getKeyCode()==KeyEvent.VK_ENTER || e.getKeyCode()==KeyEvent.VK_TAB)) {
			clPag_Clas.consulta_Tercero(Long.parseLong(txRemitente.getText()));
	 		nTercero = clPag_Clas.getnTercero();
	 		if (nTercero.size()>0) {
			TERCERO remitente=nTercero.get(0);
			txrNombre.setText(remitente.getRAZON_SOCIAL());
			txrDir.setText(remitente.getDIRECCION());
			txrTels.setText(remitente.getTELEFONOS());
			txrEmail.setText(remitente.getEMAIL());
			txrOrigen.setText(Global.RecUser.getCD_MUNICIPIO());
			txRemitente.transferFocus();//Remitente
	 		}else {
	 			JOptionPane.showMessageDialog(null,"Remitente no existe "+txRemitente.getText());
	 		}
		}
		
		// Fills only the destinatario block. Its origin is left alone because it depends on the
		// destination sucursal or the chosen municipality.
		if(e.getSource()==txDestinatario && (e.getKeyCode()==KeyEvent.VK_ENTER || e.getKeyCode()==KeyEvent.VK_TAB)) {
			clPag_Clas.consulta_Tercero(Long.parseLong(txDestinatario.getText()));
	 		nTercero = clPag_Clas.getnTercero();
	 		if (nTercero.size()>0) {
			TERCERO destinatario=nTercero.get(0);
			txdNombre.setText(destinatario.getRAZON_SOCIAL());
			txdDir.setText(destinatario.getDIRECCION());
			txdTels.setText(destinatario.getTELEFONOS());
			txdEmail.setText(destinatario.getEMAIL());
			txDestinatario.transferFocus();//Destinatario
	 		}else {
	 			JOptionPane.showMessageDialog(null,"Destinatario no existe "+txDestinatario.getText());
	 		}
		}		
		
		
			
	}

	@Override
	public void keyReleased(KeyEvent e) {}
	@Override
	public void focusGained(FocusEvent e) {}

	/**
	 * Leaving a name, address, phone or email field copies its text to every other party whose
	 * identification text is equal. For example, with propietario and remitente both 900123 and
	 * destinatario 800456, editing txNombre updates txrNombre only.
	 */
	@Override
	public void focusLost(FocusEvent e) {
		if(e.getSource()==txNombre) {
			if (txPropietario.getText().equals(txRemitente.getText()))
				txrNombre.setText(txNombre.getText());
			if (txPropietario.getText().equals(txDestinatario.getText()))
				txdNombre.setText(txNombre.getText());
		}

		if(e.getSource()==txrNombre) {
			if (txPropietario.getText().equals(txRemitente.getText()))
				txNombre.setText(txrNombre.getText());
			if (txRemitente.getText().equals(txDestinatario.getText()))
				txdNombre.setText(txrNombre.getText());
		}

		if(e.getSource()==txdNombre) {
			if (txPropietario.getText().equals(txDestinatario.getText()))
				txNombre.setText(txdNombre.getText());
			if (txRemitente.getText().equals(txDestinatario.getText()))
				txrNombre.setText(txdNombre.getText());
		}

		if(e.getSource()==txDir) {
			if (txPropietario.getText().equals(txRemitente.getText()))
				txrDir.setText(txDir.getText());
			if (txPropietario.getText().equals(txDestinatario.getText()))
				txdDir.setText(txDir.getText());
		}
		
		if(e.getSource()==txrDir) {
			if (txPropietario.getText().equals(txRemitente.getText()))
				txDir.setText(txrDir.getText());
			if (txRemitente.getText().equals(txDestinatario.getText()))
				txdDir.setText(txrDir.getText());
		}
		
		if(e.getSource()==txdDir) {
			if (txPropietario.getText().equals(txDestinatario.getText()))
				txDir.setText(txdDir.getText());
			if (txRemitente.getText().equals(txDestinatario.getText()))
				txrDir.setText(txdDir.getText());
		}
		
		if(e.getSource()==txTels) {
			if (txPropietario.getText().equals(txRemitente.getText()))
				txrTels.setText(txTels.getText());
			if (txPropietario.getText().equals(txDestinatario.getText()))
				txdTels.setText(txTels.getText());
		}
		if(e.getSource()==txrTels) {
			if (txPropietario.getText().equals(txRemitente.getText()))
				txTels.setText(txrTels.getText());
			if (txRemitente.getText().equals(txDestinatario.getText()))
				txdTels.setText(txrTels.getText());
		}
		
		if(e.getSource()==txdTels) {
			if (txPropietario.getText().equals(txDestinatario.getText()))
				txTels.setText(txdTels.getText());
			if (txRemitente.getText().equals(txDestinatario.getText()))
				txrTels.setText(txdTels.getText());
		}
		
		// Emails are checked only when non-empty. A valid one is mirrored like the other fields,
		// while an invalid one shows a message and requests focus back without clearing the text.
		if(e.getSource()==txEmail && txEmail.getText().length()>0) {
			if(validaEmail(txEmail.getText())) {
				if (txPropietario.getText().equals(txRemitente.getText()))
					txrEmail.setText(txEmail.getText());
				if (txPropietario.getText().equals(txDestinatario.getText()))
					txdEmail.setText(txEmail.getText());
			}else {
				JOptionPane.showMessageDialog(null,"Email del propietario Incorrecto");
				txEmail.requestFocus();
			}
		}		

		if(e.getSource()==txrEmail && txrEmail.getText().length()>0) {
			if(validaEmail(txrEmail.getText())) {
		
				if (txPropietario.getText().equals(txRemitente.getText()))
					txEmail.setText(txrEmail.getText());
				if (txRemitente.getText().equals(txDestinatario.getText()))
					txdEmail.setText(txrEmail.getText());
			}else {
				JOptionPane.showMessageDialog(null,"Email del remitente Incorrecto");
				txrEmail.requestFocus();
			}
		}		
		
		if(e.getSource()==txdEmail && txdEmail.getText().length()>0) {
			if(validaEmail(txdEmail.getText())) {
				if (txPropietario.getText().equals(txDestinatario.getText()))
					txEmail.setText(txdEmail.getText());
				if (txRemitente.getText().equals(txDestinatario.getText()))
					txrEmail.setText(txdEmail.getText());
			}else {
				JOptionPane.showMessageDialog(null,"Email del destinatario Incorrecto");
				txdEmail.requestFocus();
			}
		}		
		
		// Looks up the typed sucursal code directly. The result is detached with clear(), and the
		// destination municipality is updated only when the sucursal has one and
		// consulta_Municipio finds it.
		if(e.getSource()==txSucdest) {
			SUCS sucs=null;
			String sql = "SELECT A.* FROM SUCS A WHERE (A.CD_SUCURSAL = ?);";
			Query query = Global.emt.createNativeQuery(sql, SUCS.class);
			query.setParameter(1, txSucdest.getText());
			// An empty field or a code with no sucursal leaves sucs null and the fields unchanged.
			try {
				sucs = (SUCS) query.getSingleResult();
			} catch (NoResultException e1) {
			}
			Global.emt.clear();
			if(!(sucs==null))
				if (sucs.getCD_MUNICIPIO()!=null) {
					txSucdest.setText(sucs.getCD_SUCURSAL());
					txNombreSucDest.setText(sucs.getDESC_SUCURSAL());
					/*Tomar Municipio por defecto */
					clPag_Clas.consulta_Municipio(sucs.getCD_MUNICIPIO());
					MUNICIP mun= clPag_Clas.getMunicipio(); 
					if (mun!=null) {
						txdOrigen.setText(mun.getCD_MUNICIPIO());
						txdDesOrigen.setText(mun.getNOMBRE_MUNICIPIO());
					}
				}

		}
		
		// Leaving the municipality code refreshes its name. An unknown code leaves the previous
		// name in place.
		if(e.getSource()==txdOrigen) {
			clPag_Clas.consulta_Municipio(txdOrigen.getText());
			MUNICIP mun= clPag_Clas.getMunicipio(); 
			if (mun!=null) {
				txdDesOrigen.setText(mun.getNOMBRE_MUNICIPIO());
			}
				
					
		}
		
		
		
	}
	//Validar Mail
	 Boolean validaEmail(String email) {
		    Pattern pattern = Pattern.compile("^([0-9a-zA-Z]+[-._+&])*[0-9a-zA-Z]+@([-0-9a-zA-Z]+[.])+[a-zA-Z]{2,6}$");
		    Matcher matcher = pattern.matcher(email);
		    return matcher.matches();
	 }
	 /**
	  * Requests a new remision number from the web service via the generated locator and stub, at
	  * the locator's configured port address. Every failure inside, including a reply that is not
	  * an integer, is caught and shown in a dialog, and the method then returns -1, which the save
	  * treats as an abort.
	  */
	 Integer Numero_Remision(String Trama) throws NumberFormatException, RemoteException, MalformedURLException {
	        Integer nro=-1;
	        try {
	            GYF_Tiquetesv4 servicio = new GYF_Tiquetesv4Locator();
	            GYF_Tiquetesv4PortType ws = new GYF_Tiquetesv4BindingStub(new URL(servicio.getGYF_Tiquetesv4PortAddress()), servicio);
				nro= Integer.parseInt( ws.eftppos_Transaction(Trama));
	        }catch (Exception e) {
	            JOptionPane.showMessageDialog(null, "No pudo consumir webservice para numeracion " +e.getMessage());
	        }
	    return nro;
	 }


	/**
	 * Reacts only to payment-form changes. CONTRA_ENTREGA selects the destinatario and lets the
	 * user switch billing, while any other form forces and locks billing to the remitente.
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		if(e.getSource()==jPago && jPago!=null) {
				String fpago = jPago.getSelectedItem().toString();
				if(fpago.equals("CONTRA_ENTREGA")) {
					rdFactDestinatario.setSelected(true);
					rdFactRemitente.setEnabled(true);
					rdFactDestinatario.setEnabled(true);
				}else {
					rdFactRemitente.setSelected(true);
					rdFactRemitente.setEnabled(false);
					rdFactDestinatario.setEnabled(false);
				}
			
			
		}
		
	}
	
	
}
