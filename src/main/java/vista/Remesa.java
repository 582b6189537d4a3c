/*
 * Builds and drives one Swing window for keying in a shipment record, from header data and the
 * owner, sender and recipient parties through measures and charges to saving it. The constructor
 * lays out seven absolutely positioned panels and fills the class, payment, identity-type and
 * cargo-nature lists from one shared consultasDB. It then calls InitGuia to load defaults. The
 * frame is its own listener: document events recalculate insurance, fare and total; key events
 * filter digits and look up parties on Enter or Tab; focus events mirror party data and check
 * codes; clicks open pickers or save. Saving copies every field into a WCREMESAS, hands it to
 * insertsDB and, on success, calls InitGuia again for the next record, with shared state kept in
 * clPag_Clas, the lookup lists, ID_ANT, Global.emt and Global.RecUser.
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
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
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
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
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
import modelo.TIPOID;
import modelo.TIPO_ENCOMIENDA;
import modelo.WCREMESAS;

import ui.JTextFieldME;

/**
 * Implements all five listener interfaces itself, so each callback serves many components. It
 * tells them apart by comparing e.getSource() with the fields or, for document events, by the
 * document's "name" property.
 */
public class Remesa extends javax.swing.JFrame   implements 	MouseListener, DocumentListener, KeyListener, FocusListener, ActionListener  {

	private static final long serialVersionUID = 1L;
	private JPanel datosRemesa;
	private JPanel pnPropietario;
	private JPanel pnRemitente;
	private JPanel pnMedidas;
	private JPanel pnValores;
	private JPanel pnDatosUsuario;
	private JPanel pnBotones;
	
	private JLabel lbRemesa;
	private JLabel lbFecha;
	private JLabel lbClase;
	private JLabel lbFpago;
	private JLabel lbTipo;
	private JLabel lbTransporte;
	private JLabel lbCodprod;
	private JLabel lbNaturacarga;
	private JLabel lbSucursal;
	private JLabel lbCentro;
	private JLabel lbOficina;
	private JLabel lbSucdest;
	private JLabel lbOpera;
	private JLabel lbPropietario;
	private JLabel lbNombre;
	private JLabel lbDir;
	private JLabel lbTels;
	private JLabel lbEmail;
	private JLabel lbObs;
	private JLabel lbcdPostalProp;
	
	private JLabel lbRemitente;
	private JLabel lbrNombre;
	private JLabel lbrSede;
	private JLabel lbrDir;
	private JLabel lbrTels;
	private JLabel lbrEmail;
	private JLabel lbrOrigen;
	private JLabel lbcdPostalRem;
	
	private JLabel lbDestinatario;
	private JLabel lbdNombre;
	private JLabel lbdSede;
	private JLabel lbdDir;
	private JLabel lbdTels;
	private JLabel lbdEmail;
	private JLabel lbdOrigen;
	private JLabel lbcdPostalDest;

	private JLabel lbArticulos;
	private JLabel lbRemision;
	private JLabel lbPesoVol;
	private JLabel lbCdMedida;
	private JLabel lbUnEmpaque;
	
	private JLabel lbvDeclarado;
	private JLabel lbvFlete;
	private JLabel lbSeguro;
	private JLabel lbReexpe;
	private JLabel lbDomicilio;
	private JLabel lbIva;
	private JLabel lbRetencion;
	private JLabel lbDescuento;
	private JLabel lbTotRem;
	private JLabel lbComision;
	private JLabel lbMunReexp;
	
	private JLabel lbCargaNum;
	private JLabel lbManifiestoNum;
	private JLabel lbFacturaNum;

	private JLabel lbUsuario;
	private JLabel lbApertura;
	private JLabel lbFechaAp;
	private JLabel lbEstado;
	private JLabel lbHora;
	private JLabel lbSucUbicacion;
	
	private JTextField txRemesa;
	private JTextField txFecha;
	private JTextField txClase;
	private JTextField txFpago;
	private JTextField txTipo;
	private JTextField txTransporte;
	private JTextField txCodprod;
	private JTextField txCodprod2;
	private JTextField txNombreSucDest;
	private JTextField txNaturacarga;
	private JTextField txNaturacarga2;
	private JTextField txSucursal;
	private JTextField txCentro;
	private JTextField txOficina;
	private JTextField txSucdest;
	private JTextField txOpera;

	private JTextFieldME txPropietario;
	private JTextFieldME txNombre;
	private JTextFieldME txDir;
	private JTextFieldME txTels;
	private JTextFieldME txEmail;
	private JTextFieldME txObs;
	private JTextFieldME txcdPostalProp;

	private JTextFieldME txRemitente;
	private JTextFieldME txrNombre;
	private JTextFieldME txrSede;
	private JTextFieldME txrDir;
	private JTextFieldME txrTels;
	private JTextFieldME txrEmail;
	private JTextFieldME txrOrigen;
	private JTextFieldME txrDesOrigen;
	private JTextFieldME txcdPostalRem;

	private JTextFieldME txDestinatario;
	private JTextFieldME txdNombre;
	private JTextFieldME txdSede;
	private JTextFieldME txdDir;
	private JTextFieldME txdTels;
	private JTextFieldME txdEmail;
	private JTextFieldME txdOrigen;
	private JTextFieldME txdDesOrigen;
	private JTextFieldME txcdPostalDest;

	private JTextFieldME txMunReexp;
	private JTextFieldME txNombreReexp;
	private JTextFieldME txArticulos;
	private JTextFieldME txRemision;
	private JTextFieldME txPesoVol;
	private JTextFieldME txCdMedida;
	private JTextFieldME txDesMedida;
	private JTextFieldME txUnEmpaque;
	private JTextFieldME txDesEmpaque;

	private JTextFieldME txvDeclarado;
	private JTextFieldME txvFlete;
	private JTextFieldME txSeguro;
	private JTextFieldME txReexpe;
	private JTextFieldME txDomicilio;
	private JTextFieldME txIva;
	private JTextFieldME txRetencion;
	private JTextFieldME txDescuento;
	private JTextFieldME txTotRem;
	private JTextFieldME txComision;

	private JTextFieldME txXSeguro;
	
	private JTextField txCargaNum;
	private JTextField txManifiestoNum;
	private JTextField txFacturaNum;
	private JTextField txUsuario;
	private JTextField txApertura;
	private JTextField txFechaAp;
	private JTextField txEstado;
	private JTextField txDescEst;
	private JTextField txHora;
	private JTextField txSucUbicacion;
	
	private JButton btGrabar;
	private JButton btCargar;
	private JButton btRecogida;
	private JButton btCorregir;
	private JButton btDian;
	private JButton btPrint;
	private JComboBox jTipo;
	private JComboBox jTransporte;
	private JComboBox jClase;
	private JComboBox jPago;
	private JComboBox jTIdProp;
	private JComboBox jTIdRem;
	private JComboBox jTIdDest;
	
	/**
	 * Server date from Global.FechaBD, read once at construction and shown in txFecha; the save
	 * handler declares a local of the same name and does not read this field.
	 */
	private java.util.Date fecha;
	/**
	 * Holds rdFactRemitente and rdFactDestinatario so at most one is selected; actionPerformed
	 * decides which one is chosen and whether the user may change it.
	 */
	ButtonGroup grFacturarA;
	JRadioButton rdFactRemitente;
	JRadioButton rdFactDestinatario;
	/**
	 * Sits outside the invoicing group; totalizar selects and locks it whenever the home-delivery
	 * charge is above zero.
	 */
	JRadioButton rdDomicilio;
	/**
	 * When this is selected at save time, the owner's id is kept in ID_ANT, so the next InitGuia
	 * preloads that owner instead of third party 0.
	 */
	JRadioButton rdMantPropietario;
	/**
	 * Pattern dd/MM/yyyy; the save handler parses txFecha with the same pattern, so both must
	 * change together.
	 */
	private SimpleDateFormat formatear;

	private ArrayList <PRODUCTOS> nProductos;
	/**
	 * One consultasDB instance serves every lookup in the class. Each query method is followed at
	 * once by its getter, so a result is read before another query on this instance runs.
	 */
	private consultasDB clPag_Clas;
	/**
	 * Rows loaded into jClase; only their TIPO_ENCOMIENDA text is shown and saved.
	 */
	private ArrayList <TIPO_ENCOMIENDA>tipoReme;
	/**
	 * Identity types, loaded before any identity combo is built. All three combos are filled from
	 * this list in the same order, so an index means the same type in each, which actionPerformed
	 * relies on when it copies indexes.
	 */
	private ArrayList <TIPOID> tIds;
	private ArrayList <FORMA_PAGO>fPago;
	private ArrayList <NATUCARGA>nCarga;
	/**
	 * Latest third-party lookup result; InitGuia and each Enter/Tab lookup in keyPressed overwrite
	 * it and read only element 0.
	 */
	private ArrayList <TERCERO>nTercero;
	/**
	 * Result of the lookup for third party 0, the default recipient that InitGuia fills in.
	 */
	private ArrayList <TERCERO>nTerceroDest;
	/**
	 * Owner id that InitGuia looks up for owner and sender. It is 0 by default, is reset to 0
	 * after each successful save, and is set to the owner's number only when rdMantPropietario is
	 * selected.
	 */
	private long ID_ANT=0;
	
	/**
	 * The identity-type query runs first because the three identity combos are filled from it.
	 * InitGuia runs last because it writes into the fields created in between.
	 */
	@SuppressWarnings("deprecation")
	public Remesa() {
		fecha = Global.FechaBD();
		formatear = new SimpleDateFormat("dd/MM/yyyy");
		String fechaHoy = formatear.format(fecha);

		clPag_Clas = new consultasDB();
		clPag_Clas.consulta_TiposID();
		tIds = clPag_Clas.getTiposId();

		
		// With a null layout every component appears only where setBounds puts it, in pixels. The
		// frame is fixed at 1140 by 800 and cannot be resized, so new controls need explicit
		// bounds inside their panel.
		setLayout(null);
		setTitle("Remesas Milenium");
		setBounds(0,0, 1140, 800);
		setLocationRelativeTo(null);

		setResizable(false);
		getContentPane().setBackground(Global.defaultColor);

		datosRemesa = new JPanel();
		datosRemesa.setLayout(null);
		datosRemesa.setBounds(0, 10, 1140, 80);
		this.add(datosRemesa);
		
		lbRemesa = new JLabel("Número Remesa", SwingConstants.LEFT);
		lbRemesa.setBounds(20, 5, 100, 15);
		datosRemesa.add(lbRemesa);

		txRemesa = new JTextField();
		txRemesa.setHorizontalAlignment(SwingConstants.CENTER);;
		txRemesa.setBounds(125, 0, 130, 20);
		txRemesa.setEditable(false);
		datosRemesa.add(txRemesa);
		
		lbFecha = new JLabel("Fecha", SwingConstants.LEFT);
		lbFecha.setBounds(260, 5, 40, 15);
		datosRemesa.add(lbFecha);

		// Disabled so the user cannot edit it; the save handler parses this text back into the
		// record date.
		txFecha = new JTextField(fechaHoy);
		txFecha.setHorizontalAlignment(SwingConstants.CENTER);;
		txFecha.setBounds(300, 0, 80, 20);
		txFecha.setEnabled(false);
		datosRemesa.add(txFecha);

		lbClase = new JLabel("Clase", SwingConstants.LEFT);
		lbClase.setBounds(400, 5, 40, 15);
		datosRemesa.add(lbClase);
		
		jClase = new JComboBox();
		jClase.setBounds(440, 0, 95, 20);
		datosRemesa.add(jClase);

		lbFpago = new JLabel("F.Pago", SwingConstants.LEFT);
		lbFpago.setBounds(550, 5, 45, 15);
		datosRemesa.add(lbFpago);
		
		jPago = new JComboBox();
		jPago.setBounds(600, 0, 135, 20);
		// The listener is attached before the items are loaded further down, so loading and
		// selecting "NA" already run actionPerformed. The invoicing radio buttons are created
		// before that load, so the handler finds them.
		jPago.addActionListener(this);
		datosRemesa.add(jPago);
		
		lbTipo = new JLabel("Tipo", SwingConstants.LEFT);
		lbTipo.setBounds(760, 5, 30, 15);
		datosRemesa.add(lbTipo);

		// The selected text is both the service type passed to buscar_tarifax when the weight
		// changes and the TIPO_SERVICIO saved with the record.
		String tipo[]= {"CARGA", "EXPRESS" , "URBANO"};
		jTipo = new JComboBox(tipo);
		jTipo.setBounds(790, 0, 135, 20);
		datosRemesa.add(jTipo);

		lbTransporte = new JLabel("Transporte", SwingConstants.LEFT);
		lbTransporte.setBounds(930, 5, 70, 15);
		datosRemesa.add(lbTransporte);
		
		String transporte[] = {"TERRESTRE", "AEREO", "MARITIMO", "FLUVIAL", "OTRO"};
		jTransporte = new JComboBox(transporte);
		// Disabled with index 0 selected, and nothing in this class enables it, so the saved
		// MEDIO_TRANSPORTE stays the first entry.
		jTransporte.setSelectedIndex(0);
		jTransporte.setBounds(1000, 0, 120, 20);
		jTransporte.setEnabled(false);
		datosRemesa.add(jTransporte);
		
		lbNaturacarga = new JLabel("Naturaleza Carga", SwingConstants.LEFT);
		lbNaturacarga.setBounds(40, 30, 100, 15);
		datosRemesa.add(lbNaturacarga);

		txNaturacarga = new JTextField();
		txNaturacarga.setBounds(150, 25, 55, 20);
		// A double click opens viewNatucarga, and the code and description are read back from the
		// dialog after setVisible returns. The constructor seeds both fields from the first
		// nature-of-cargo row.
		txNaturacarga.addMouseListener(this);
		datosRemesa.add(txNaturacarga);

		txNaturacarga2 = new JTextField();
		txNaturacarga2.setBounds(210, 25, 140, 20);
		txNaturacarga2.setEditable(false);
		txNaturacarga2.setBackground(Color.WHITE);
		txNaturacarga2.addMouseListener(this);
		datosRemesa.add(txNaturacarga2);
		
		lbSucursal = new JLabel("Sucursal", SwingConstants.LEFT);
		lbSucursal.setBounds(360, 30, 55, 15);
		datosRemesa.add(lbSucursal);

		txSucursal = new JTextField();
		txSucursal.setBounds(415, 25, 30, 20);
		txSucursal.setFocusable(true);
		// Branch, centro and office are disabled and filled from Global.RecUser by InitGuia. The
		// office text is later parsed with Integer.parseInt on save.
		txSucursal.setEnabled(false);
		datosRemesa.add(txSucursal);

		lbCentro = new JLabel("Centro", SwingConstants.LEFT);
		lbCentro.setBounds(450, 30, 50, 15);
		datosRemesa.add(lbCentro);

		txCentro = new JTextField();
		txCentro.setBounds(500, 25, 70, 20);
		txCentro.setEnabled(false);
		datosRemesa.add(txCentro);

		lbOficina = new JLabel("Oficina", SwingConstants.LEFT);
		lbOficina.setBounds(580, 30, 50, 15);
		datosRemesa.add(lbOficina);

		txOficina = new JTextField();
		txOficina.setBounds(635, 25, 30, 20);
		txOficina.setEnabled(false);
		datosRemesa.add(txOficina);

		lbSucdest = new JLabel("Suc.Dest:", SwingConstants.LEFT);
		lbSucdest.setBounds(675, 30, 60, 15);
		datosRemesa.add(lbSucdest);

		txSucdest = new JTextField();
		txSucdest.setBounds(745, 25, 30, 20);
		txSucdest.addMouseListener(this);
		// A double click opens the branch picker, and leaving the field runs a direct SUCS lookup
		// in focusLost. Either path can replace the recipient's municipality.
		txSucdest.addFocusListener(this);
		datosRemesa.add(txSucdest);

		txNombreSucDest = new JTextField();
		txNombreSucDest.setBounds(780, 25, 160, 20);
		txNombreSucDest.setEditable(false);
		txNombreSucDest.setBackground(Color.WHITE);
		datosRemesa.add(txNombreSucDest);

		lbOpera = new JLabel("Operación:", SwingConstants.LEFT);
		lbOpera.setBounds(950, 30, 90, 15);
		datosRemesa.add(lbOpera);

		txOpera = new JTextField();
		txOpera.setBounds(1040, 25, 30, 20);
		txOpera.setEnabled(false);
		datosRemesa.add(txOpera);

		lbCodprod = new JLabel("Código Producto", SwingConstants.LEFT);
		lbCodprod.setBounds(40, 55, 100, 15);
		datosRemesa.add(lbCodprod);

		txCodprod = new JTextField();
		txCodprod.setBounds(150, 50, 55, 20);
		txCodprod.addMouseListener(this);
		txCodprod.getDocument().addDocumentListener(this);
		// The document listener sends edits to changeValue, which has no branch for this name, so
		// product edits recalculate nothing. Leaving the field instead validates the code against
		// PRODUCTOS in focusLost.
		txCodprod.getDocument().putProperty("name", "txCodprod");
		txCodprod.addKeyListener(this);
		txCodprod.addFocusListener(this);
		datosRemesa.add(txCodprod);

		txCodprod2 = new JTextField();
		txCodprod2.setBounds(210, 50, 500, 20);
		txCodprod2.setEditable(false);
		txCodprod2.setBackground(Color.WHITE);
		datosRemesa.add(txCodprod2);
		
		grFacturarA = new ButtonGroup();
		rdFactRemitente = new JRadioButton(); 
		rdFactRemitente.setText("Facturar al Remitente");
		rdFactRemitente.setBounds(730, 50, 150, 20);
		rdFactDestinatario = new JRadioButton();
		rdFactDestinatario.setText("Facturar al Destinatario");
		rdFactDestinatario.setBounds(890, 50, 150, 20);
		grFacturarA.add(rdFactRemitente);
		grFacturarA.add(rdFactDestinatario);
		datosRemesa.add(rdFactRemitente);
		datosRemesa.add(rdFactDestinatario);
		
		pnPropietario = new JPanel();
		pnPropietario.setLayout(null);
		pnPropietario.setBounds(0, 90, 1140, 120);
		this.add(pnPropietario);

		lbPropietario = new JLabel("Identificación Propietario", SwingConstants.LEFT);
		lbPropietario.setBounds(1, 5, 150, 15);
		pnPropietario.add(lbPropietario);

		txPropietario = new JTextFieldME(15);
		txPropietario.setBounds(150, 0, 90, 20);
		txPropietario.setFocusable(true);
		txPropietario.addMouseListener(this);
		txPropietario.addKeyListener(this);
		txPropietario.addFocusListener(this);
        // Removing both traversal key sets lets Tab reach keyPressed as an ordinary key, where it
        // is handled like Enter. Focus then moves only through the explicit transferFocus after a
        // successful lookup, so a failed lookup keeps focus here.
        txPropietario.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, Collections.EMPTY_SET); 
        txPropietario.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, Collections.EMPTY_SET); 
		txPropietario.getDocument().addDocumentListener(this);
		// changeValue identifies the field only through this document property, because a
		// DocumentEvent carries the document, not the text field. Each document with this listener
		// sets a name right after registering it, so the property is never absent when changeValue
		// reads it.
		txPropietario.getDocument().putProperty("name", "txPropietario");
		pnPropietario.add(txPropietario);
		
        jTIdProp = new JComboBox();
		jTIdProp.setBounds(250, 0, 90, 20);
		// The listener is registered before the items are added, so an addItem below can fire
		// actionPerformed while txRemitente and txDestinatario are still null. The null checks in
		// that handler cover this.
		jTIdProp.addActionListener(this);
		jTIdProp.removeAllItems();
		
		// Each item reads TIPO_ID, a hyphen, then NOMBRE_TIPO_ID. The save handler keeps the part
		// before the first hyphen, and the picker handlers rebuild the same string to select an
		// item.
		for(TIPOID x : tIds) {
			jTIdProp.addItem(x.getTIPO_ID() + "-" + x.getNOMBRE_TIPO_ID());
		}
		
		pnPropietario.add(jTIdProp);

		rdMantPropietario = new JRadioButton();
		rdMantPropietario.setText("Mantener Propietario Sig/Guia?");
		rdMantPropietario.setBounds(350, 0, 300, 20);
		pnPropietario.add(rdMantPropietario);
		
		lbNombre = new JLabel("Nombre", SwingConstants.TRAILING);
        lbNombre.setBounds(5, 25, 140, 15);
		pnPropietario.add(lbNombre);

		txNombre = new JTextFieldME(70);
		txNombre.setBounds(150, 20, 460, 20);
		txNombre.addFocusListener(this);
		txNombre.addKeyListener(this);
		pnPropietario.add(txNombre);

		lbDir = new JLabel("Dirección", SwingConstants.TRAILING);
		lbDir.setBounds(5, 45, 140, 15);
		pnPropietario.add(lbDir);

		txDir = new JTextFieldME(70);
		txDir.setBounds(150, 40, 460, 20);
		txDir.addFocusListener(this);
		txDir.addKeyListener(this);
		pnPropietario.add(txDir);

		lbTels = new JLabel("Teléfono", SwingConstants.TRAILING);
		lbTels.setBounds(5, 65, 140, 15);
		pnPropietario.add(lbTels);

		txTels = new JTextFieldME(50);
		txTels.setBounds(150, 60, 460, 20);
		txTels.addFocusListener(this);
		txTels.addKeyListener(this);
		pnPropietario.add(txTels);

		lbEmail = new JLabel("Email", SwingConstants.TRAILING);
		lbEmail.setBounds(5, 85, 140, 15);
		pnPropietario.add(lbEmail);

		txEmail = new JTextFieldME(50);
		txEmail.setBounds(150, 80, 460, 20);
		txEmail.addFocusListener(this);
		txEmail.addKeyListener(this);
		pnPropietario.add(txEmail);

		lbcdPostalProp = new JLabel("Código Postal", SwingConstants.TRAILING);
		lbcdPostalProp.setBounds(5, 100, 140, 15);
		pnPropietario.add(lbcdPostalProp);
		
		txcdPostalProp = new JTextFieldME(10);
		txcdPostalProp.setBounds(150, 100, 90, 20);
		txcdPostalProp.addMouseListener(this);
		txcdPostalProp.addKeyListener(this);
		txcdPostalProp.addFocusListener(this);
		pnPropietario.add(txcdPostalProp);
		
		lbObs = new JLabel("Observaciones", SwingConstants.LEFT);
		lbObs.setBounds(690, 5, 100, 15);
		pnPropietario.add(lbObs);

		txObs = new JTextFieldME(200);
		txObs.setBounds(690, 20, 360, 60);
		txObs.addKeyListener(this);
		pnPropietario.add(txObs);

		pnRemitente = new JPanel();
		pnRemitente.setLayout(null);
		pnRemitente.setBounds(0, 210, 1140, 140);
		this.add(pnRemitente);

		lbRemitente = new JLabel("Identificación Remitente", SwingConstants.LEFT);
		lbRemitente.setBounds(5, 5, 150, 15);
		pnRemitente.add(lbRemitente);

		txRemitente = new JTextFieldME(15);
		txRemitente.setBounds(150, 0, 90, 20);
		txRemitente.addMouseListener(this);
		txRemitente.addKeyListener(this);
        txRemitente.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, Collections.EMPTY_SET); 
        txRemitente.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, Collections.EMPTY_SET); 
		txRemitente.getDocument().addDocumentListener(this);
		txRemitente.getDocument().putProperty("name", "txRemitente");
		pnRemitente.add(txRemitente);

		jTIdRem = new  JComboBox();
		jTIdRem.setBounds(250, 0, 90, 20);
		jTIdRem.addActionListener(this);
		pnRemitente.add(jTIdRem);

		for(TIPOID x : tIds) {
			jTIdRem.addItem(x.getTIPO_ID() + "-" + x.getNOMBRE_TIPO_ID());
		}

		lbrSede = new JLabel("Sede", SwingConstants.TRAILING);
		lbrSede.setBounds(350, 0, 40, 15);
		pnRemitente.add(lbrSede);
		
		txrSede = new JTextFieldME(2);
		txrSede.setBounds(400, 0, 30, 20);
		pnRemitente.add(txrSede);
		
		lbDestinatario = new JLabel("Identificación Destinatario", SwingConstants.LEFT);
		lbDestinatario.setBounds(545, 5, 150, 15);
		pnRemitente.add(lbDestinatario);

		txDestinatario = new JTextFieldME(15);
		txDestinatario.setBounds(705, 0, 110, 20);
		txDestinatario.addMouseListener(this);
		txDestinatario.addKeyListener(this);
		txDestinatario.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, Collections.EMPTY_SET); 
		txDestinatario.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, Collections.EMPTY_SET); 
		txDestinatario.getDocument().addDocumentListener(this);
		txDestinatario.getDocument().putProperty("name", "txDestinatario");
		pnRemitente.add(txDestinatario);
		
		jTIdDest = new  JComboBox();
		jTIdDest.setBounds(825, 0, 90, 20);
		jTIdDest.addActionListener(this);
		// When the first item lands here, all three identity fields are still empty and therefore
		// equal as text. actionPerformed then copies this index into the owner and sender combos
		// as well.
		for(TIPOID x : tIds) {
			jTIdDest.addItem(x.getTIPO_ID() + "-" + x.getNOMBRE_TIPO_ID());
		}
		pnRemitente.add(jTIdDest);
		
		lbdSede = new JLabel("Sede", SwingConstants.TRAILING);
		lbdSede.setBounds(925, 0, 40, 15);
		pnRemitente.add(lbdSede);
		
		txdSede = new JTextFieldME(2);
		txdSede.setBounds(980, 0, 30, 20);
		pnRemitente.add(txdSede);
		
		lbrNombre = new JLabel("Nombre", SwingConstants.TRAILING);
        lbrNombre.setBounds(5, 25, 140, 15);
		pnRemitente.add(lbrNombre);

		txrNombre = new JTextFieldME(70);
		txrNombre.setBounds(150, 20, 380, 20);
		txrNombre.addFocusListener(this);
		txrNombre.addKeyListener(this);
		pnRemitente.add(txrNombre);

		lbdNombre = new JLabel("Nombre", SwingConstants.TRAILING);
        lbdNombre.setBounds(550, 25, 140, 15);
		pnRemitente.add(lbdNombre);

		txdNombre = new JTextFieldME(70);
		txdNombre.setBounds(705, 20, 380, 20);
		txdNombre.addFocusListener(this);
		txdNombre.addKeyListener(this);
		pnRemitente.add(txdNombre);
		
		lbrDir = new JLabel("Dirección", SwingConstants.TRAILING);
		lbrDir.setBounds(5, 45, 140, 15);
		pnRemitente.add(lbrDir);

		txrDir = new JTextFieldME(70);
		txrDir.setBounds(150, 40, 380, 20);
		txrDir.addFocusListener(this);
		txrDir.addKeyListener(this);
		pnRemitente.add(txrDir);

		lbdDir = new JLabel("Dirección", SwingConstants.TRAILING);
		lbdDir.setBounds(550, 45, 140, 15);
		pnRemitente.add(lbdDir);

		txdDir = new JTextFieldME(70);
		txdDir.setBounds(705, 40, 380, 20);
		txdDir.addFocusListener(this);
		txdDir.addKeyListener(this);
		pnRemitente.add(txdDir);

		lbrTels = new JLabel("Teléfono", SwingConstants.TRAILING);
		lbrTels.setBounds(5, 65, 140, 15);
		pnRemitente.add(lbrTels);

		txrTels = new JTextFieldME(50);
		txrTels.setBounds(150, 60, 380, 20);
		txrTels.addFocusListener(this);
		txrTels.addKeyListener(this);
		pnRemitente.add(txrTels);

		lbdTels = new JLabel("Teléfono", SwingConstants.TRAILING);
		lbdTels.setBounds(550, 65, 140, 15);
		pnRemitente.add(lbdTels);

		txdTels = new JTextFieldME(50);
		txdTels.setBounds(705, 60, 380, 20);
		txdTels.addFocusListener(this);
		txdTels.addKeyListener(this);
		pnRemitente.add(txdTels);

		lbrOrigen = new JLabel("Origen", SwingConstants.TRAILING);
		lbrOrigen.setBounds(5, 85, 140, 15);
		pnRemitente.add(lbrOrigen);

		// Sender origin has no listener. Only InitGuia and the party lookups set it, each time to
		// Global.RecUser's municipality, and it is saved as CD_ORIGEN.
		txrOrigen = new JTextFieldME(8);
	    txrOrigen.setBounds(150, 80, 80, 20);
		pnRemitente.add(txrOrigen);

		txrDesOrigen = new JTextFieldME(50);
		txrDesOrigen.setBounds(230, 80, 300, 20);
		txrDesOrigen.setEditable(false);
		txrDesOrigen.setBackground(Color.WHITE);
		pnRemitente.add(txrDesOrigen);

		lbdOrigen = new JLabel("Origen", SwingConstants.TRAILING);
		lbdOrigen.setBounds(550, 85, 140, 15);
		pnRemitente.add(lbdOrigen);

		txdOrigen = new JTextFieldME(8);
		txdOrigen.setBounds(705, 80, 80, 20);
		txdOrigen.addMouseListener(this);
		// A double click opens the municipality picker, and leaving the field looks the code up
		// again to refresh the name beside it. changeValue sends this code to the fare lookup as
		// the destination.
		txdOrigen.addFocusListener(this);
		pnRemitente.add(txdOrigen);

		txdDesOrigen = new JTextFieldME(50);
		txdDesOrigen.setBounds(785, 80, 300, 20);
		txdDesOrigen.setEditable(false);
		txdDesOrigen.setBackground(Color.WHITE);
		txdDesOrigen.addMouseListener(this);
		pnRemitente.add(txdDesOrigen);

		lbrEmail = new JLabel("Email", SwingConstants.TRAILING);
		lbrEmail.setBounds(5, 105, 140, 15);
		pnRemitente.add(lbrEmail);

		txrEmail = new JTextFieldME(50);
		txrEmail.setBounds(150, 100, 380, 20);
		txrEmail.addFocusListener(this);
		txrEmail.addKeyListener(this);
		pnRemitente.add(txrEmail);
		
		lbcdPostalRem = new JLabel("Código Postal", SwingConstants.TRAILING);
		lbcdPostalRem.setBounds(5, 120, 140, 15);
		pnRemitente.add(lbcdPostalRem);
		
		txcdPostalRem = new JTextFieldME(10);
		txcdPostalRem.setBounds(150, 120, 90, 20);
		txcdPostalRem.addMouseListener(this);
		txcdPostalRem.addKeyListener(this);
		txcdPostalRem.addFocusListener(this);
		pnRemitente.add(txcdPostalRem);
		
		lbdEmail = new JLabel("Email", SwingConstants.TRAILING);
		lbdEmail.setBounds(550, 105, 140, 15);
		pnRemitente.add(lbdEmail);

		txdEmail = new JTextFieldME(50);
		txdEmail.setBounds(705, 100, 380, 20);
		txdEmail.addFocusListener(this);
		txdEmail.addKeyListener(this);
		pnRemitente.add(txdEmail);

		lbcdPostalDest = new JLabel("Código Postal", SwingConstants.TRAILING);
		lbcdPostalDest.setBounds(550, 125, 140, 15);
		pnRemitente.add(lbcdPostalDest);
		
		txcdPostalDest = new JTextFieldME(10);
		txcdPostalDest.setBounds(705, 120, 90, 20);
		txcdPostalDest.addMouseListener(this);
		txcdPostalDest.addKeyListener(this);
		txcdPostalDest.addFocusListener(this);
		pnRemitente.add(txcdPostalDest);

		pnMedidas = new JPanel();
		pnMedidas.setLayout(null);
		pnMedidas.setBounds(0, 350, 1140, 20);
		this.add(pnMedidas);

		lbArticulos = new JLabel("# Artículos", SwingConstants.LEFT);
		lbArticulos.setBounds(20, 0, 70, 20);
		pnMedidas.add(lbArticulos);

		txArticulos = new JTextFieldME(3);
		txArticulos.setBounds(95, 0, 45, 20);
		txArticulos.addKeyListener(this);
		pnMedidas.add(txArticulos);

		lbRemision = new JLabel("Remisión #", SwingConstants.LEFT);
		lbRemision.setBounds(160, 0, 70, 20);
		pnMedidas.add(lbRemision);

		txRemision = new JTextFieldME(15);
		txRemision.setBounds(230, 0, 110, 20);
		pnMedidas.add(txRemision);

		lbPesoVol = new JLabel("Peso/Vol", SwingConstants.LEFT);
		lbPesoVol.setBounds(350, 0, 65, 20);
		pnMedidas.add(lbPesoVol);

		txPesoVol = new JTextFieldME(5);
		txPesoVol.setBounds(410, 0, 65, 20);
		// Each edit of the weight runs the fare lookup in changeValue, which rewrites txvFlete.
		// That write fires txvFlete's own listener, which recomputes the total.
		txPesoVol.getDocument().addDocumentListener(this);
		txPesoVol.getDocument().putProperty("name", "txPesoVol");
		txPesoVol.addKeyListener(this);
		pnMedidas.add(txPesoVol);

		lbCdMedida = new JLabel("Cod. Medida", SwingConstants.LEFT);
		lbCdMedida.setBounds(510, 0, 80, 20);
		pnMedidas.add(lbCdMedida);
		
		txCdMedida = new JTextFieldME(2);
		txCdMedida.setBounds(590, 0, 30, 20);
		txCdMedida.addMouseListener(this);
		txCdMedida.addKeyListener(this);
		txCdMedida.addFocusListener(this);
		pnMedidas.add(txCdMedida);

		txDesMedida = new JTextFieldME(30);
		txDesMedida.setBounds(620, 0, 145, 20);
		txDesMedida.setEditable(false);
		txDesMedida.setBackground(Color.WHITE);
		pnMedidas.add(txDesMedida);

		lbUnEmpaque = new JLabel("Unidad Empaque", SwingConstants.LEFT);
		lbUnEmpaque.setBounds(790, 0, 110, 20);
		pnMedidas.add(lbUnEmpaque);

		txUnEmpaque = new JTextFieldME(2);
		txUnEmpaque.setBounds(910, 0, 30, 20);
		txUnEmpaque.addMouseListener(this);
		txUnEmpaque.addKeyListener(this);
		txUnEmpaque.addFocusListener(this);
		pnMedidas.add(txUnEmpaque);

		txDesEmpaque = new JTextFieldME(30);
		txDesEmpaque.setBounds(940, 0, 145, 20);
		txDesEmpaque.setEditable(false);
		txDesEmpaque.setBackground(Color.WHITE);
		pnMedidas.add(txDesEmpaque);
		
		pnValores = new JPanel();
		pnValores.setLayout(null);
		pnValores.setBounds(0, 375, 1140, 200);
		this.add(pnValores);
		
		lbvDeclarado = new JLabel("Valor Declarado:", SwingConstants.TRAILING);
		lbvDeclarado.setBounds(30, 5, 115, 15);
		pnValores.add(lbvDeclarado);

		txvDeclarado = new JTextFieldME(12);
		txvDeclarado.setBounds(150, 0, 140, 20);
		// Edits here recompute txSeguro from this value and the rate in txXSeguro, and the write
		// to txSeguro in turn triggers totalizar.
		txvDeclarado.getDocument().addDocumentListener(this);
		txvDeclarado.getDocument().putProperty("name", "txvDeclarado");
		txvDeclarado.addKeyListener(this);
		
		pnValores.add(txvDeclarado);
		
		txXSeguro = new JTextFieldME(12);
		txXSeguro.setBounds(310, 0, 40, 20);
		// Insurance rate in percent, disabled. InitGuia takes it from Global.RecUser, and choosing
		// or looking up an owner can replace it with that owner's rate.
		txXSeguro.setEnabled(false);
		pnValores.add(txXSeguro);

		lbvFlete = new JLabel("Valor del Flete:", SwingConstants.TRAILING);
		lbvFlete.setBounds(30, 25, 115, 15);
		pnValores.add(lbvFlete);
		
		txvFlete = new JTextFieldME(12);
		txvFlete.setBounds(150, 20, 140, 20);
		txvFlete.getDocument().addDocumentListener(this);
		txvFlete.getDocument().putProperty("name", "txvFlete");
		txvFlete.addKeyListener(this);
		pnValores.add(txvFlete);

		lbSeguro = new JLabel("Seguro:", SwingConstants.TRAILING);
		lbSeguro.setBounds(30, 45, 115, 15);
		pnValores.add(lbSeguro);

		txSeguro = new JTextFieldME(12);
		txSeguro.setBounds(150, 40, 140, 20);
		txSeguro.getDocument().addDocumentListener(this);
		txSeguro.getDocument().putProperty("name", "txSeguro");
		txSeguro.addKeyListener(this);
		pnValores.add(txSeguro);
		
		lbReexpe = new JLabel("Reexpedición:", SwingConstants.TRAILING);
		lbReexpe.setBounds(30, 65, 115, 20);
		pnValores.add(lbReexpe);

		txReexpe = new JTextFieldME(12);
		txReexpe.setBounds(150, 60, 140, 20);
		txReexpe.getDocument().addDocumentListener(this);
		txReexpe.getDocument().putProperty("name", "txReexpe");
		txReexpe.addKeyListener(this);
		// Starts at 0 and is disabled. changeValue also writes 0.0 here after each fare lookup, so
		// this charge only ever shows what the code sets.
		pnValores.add(txReexpe);

		lbMunReexp = new JLabel("Dest.Int", SwingConstants.LEFT);
		lbMunReexp.setBounds(295, 60, 40, 20);
		pnValores.add(lbMunReexp);

		txMunReexp = new JTextFieldME(8);
		txMunReexp.setBounds(340, 60, 80, 20);
		// Filled by the fare lookup when it reports a re-dispatch municipality. On save the code
		// is kept only if it has at least five characters.
		txMunReexp.setEnabled(false);
		pnValores.add(txMunReexp);

		txNombreReexp = new JTextFieldME(80);
		txNombreReexp.setBounds(425, 60, 160, 20);
		txNombreReexp.setEnabled(false);
		pnValores.add(txNombreReexp);
		
		lbDomicilio = new JLabel("Domicilio:", SwingConstants.TRAILING);
		lbDomicilio.setBounds(30, 85, 115, 15);
		pnValores.add(lbDomicilio);

		txDomicilio = new JTextFieldME(12);
		txDomicilio.setBounds(150, 80, 140, 20);
		txDomicilio.getDocument().addDocumentListener(this);
		txDomicilio.getDocument().putProperty("name", "txDomicilio");
		txDomicilio.addKeyListener(this);
		
		pnValores.add(txDomicilio);
		
		rdDomicilio = new JRadioButton();
		rdDomicilio.setText("Tiene Domicilio?");
		rdDomicilio.setBounds(300, 80, 150, 20);
		pnValores.add(rdDomicilio);
		
		lbIva = new JLabel("IVA:", SwingConstants.TRAILING);
		lbIva.setBounds(30, 105, 115, 15);
		pnValores.add(lbIva);
		
		txIva = new JTextFieldME(12);
		txIva.setBounds(150, 100, 140, 20);
		txIva.getDocument().addDocumentListener(this);
		txIva.getDocument().putProperty("name", "txIva");
		// Not editable by the user; it starts at "0" and totalizar still adds it in.
		txIva.setEditable(false);
		txIva.addKeyListener(this);
		pnValores.add(txIva);
		
		lbRetencion = new JLabel("Retención:", SwingConstants.TRAILING);
		lbRetencion.setBounds(30, 125, 115, 15);
		pnValores.add(lbRetencion);

		txRetencion = new JTextFieldME(12);
		txRetencion.setBounds(150, 120, 140, 20);
		txRetencion.getDocument().addDocumentListener(this);
		txRetencion.getDocument().putProperty("name", "txRetencion");
		txRetencion.setEditable(false);
		pnValores.add(txRetencion);
		
		lbDescuento = new JLabel("Descuento:", SwingConstants.TRAILING);
		lbDescuento.setBounds(30, 145, 115, 15);
		pnValores.add(lbDescuento);

		txDescuento = new JTextFieldME(12);
		txDescuento.setBounds(150, 140, 140, 20);
		txDescuento.getDocument().addDocumentListener(this);
		txDescuento.getDocument().putProperty("name", "txDescuento");
		txDescuento.addKeyListener(this);
		pnValores.add(txDescuento);

		lbTotRem = new JLabel("Total Remesa:", SwingConstants.TRAILING);
		lbTotRem.setBounds(30, 165, 115, 15);
		pnValores.add(lbTotRem);
		
		txTotRem = new JTextFieldME(12);
		txTotRem.setBounds(150, 160, 140, 20);
		// Display only: totalizar writes a locale-formatted sum here, and the save handler never
		// reads it back.
		txTotRem.setEditable(false);
		pnValores.add(txTotRem);
		
		lbComision = new JLabel("Comisión:", SwingConstants.TRAILING);
		lbComision.setBounds(30, 185, 115, 15);
		pnValores.add(lbComision);
		
		txComision = new JTextFieldME(12);
		txComision.setBounds(150, 180, 140, 20);
		pnValores.add(txComision);
		
		lbCargaNum = new JLabel("Número Carga", SwingConstants.TRAILING);
		lbCargaNum.setBounds(600, 20, 115, 15);
		pnValores.add(lbCargaNum);

		txCargaNum = new JTextField();
		txCargaNum.setBounds(720, 15, 140, 20);
		txCargaNum.setEnabled(false);
		pnValores.add(txCargaNum);

		lbManifiestoNum = new JLabel("Número Manifiesto", SwingConstants.TRAILING);
		lbManifiestoNum.setBounds(600, 40, 115, 15);
		pnValores.add(lbManifiestoNum);
		
		txManifiestoNum = new JTextField();
		txManifiestoNum.setBounds(720, 35, 140, 20);
		txManifiestoNum.setEnabled(false);
		pnValores.add(txManifiestoNum);

		lbFacturaNum = new JLabel("Factura #:", SwingConstants.TRAILING);
		lbFacturaNum.setBounds(600, 60, 115, 15);
		pnValores.add(lbFacturaNum);
		
		txFacturaNum = new JTextField();
		txFacturaNum.setBounds(720, 55, 140, 20);
		// Unlike the carga and manifest numbers, the invoice number stays editable and is saved as
		// typed.
		pnValores.add(txFacturaNum);

		pnDatosUsuario = new JPanel();
		pnDatosUsuario.setLayout(null);
		pnDatosUsuario.setBounds(0, 610, 1140, 40);
		this.add(pnDatosUsuario);

		lbUsuario = new JLabel("Usuario:", SwingConstants.LEFT);
		lbUsuario.setBounds(40, 0, 60, 20);
		pnDatosUsuario.add(lbUsuario);

		txUsuario = new JTextField();
		txUsuario.setBounds(100, 0, 110, 20);
		txUsuario.setEnabled(false);
		pnDatosUsuario.add(txUsuario);
		
		lbApertura = new JLabel("Número Aperura:", SwingConstants.LEFT);
		lbApertura.setBounds(220, 0, 110, 20);
		pnDatosUsuario.add(lbApertura);

		txApertura = new JTextField();
		txApertura.setBounds(330, 0, 90, 20);
		txApertura.setEnabled(false);
		pnDatosUsuario.add(txApertura);

		lbFechaAp = new JLabel("Fecha Aperura:", SwingConstants.LEFT);
		lbFechaAp.setBounds(440, 0, 110, 20);
		pnDatosUsuario.add(lbFechaAp);

		txFechaAp = new JTextField();
		txFechaAp.setBounds(540, 0, 310, 20);
		txFechaAp.setEnabled(false);
		pnDatosUsuario.add(txFechaAp);

		lbEstado = new JLabel("Estado", SwingConstants.LEFT);
		lbEstado.setBounds(25, 25, 50, 15);
		pnDatosUsuario.add(lbEstado);

		txEstado = new JTextField();
		txEstado.setBounds(70, 20, 30, 20);
		txEstado.setEnabled(false);
		pnDatosUsuario.add(txEstado);

		txDescEst = new JTextField();
		txDescEst.setBounds(110, 20, 305, 20);
		txDescEst.setEnabled(false);
		pnDatosUsuario.add(txDescEst);

		lbHora = new JLabel("Hora", SwingConstants.LEFT);
		lbHora.setBounds(430, 25, 40, 15);
		pnDatosUsuario.add(lbHora);

		txHora = new JTextField();
		txHora.setBounds(470, 20, 350, 20);
		txHora.setEnabled(false);
		pnDatosUsuario.add(txHora);

		lbSucUbicacion = new JLabel("Sucursal Ubicación", SwingConstants.LEFT);
		lbSucUbicacion.setBounds(830, 25, 120, 15);
		pnDatosUsuario.add(lbSucUbicacion);

		txSucUbicacion = new JTextField();
		txSucUbicacion.setBounds(950, 20, 40, 20);
		txSucUbicacion.setEnabled(false);
		pnDatosUsuario.add(txSucUbicacion);

		pnBotones = new JPanel();
		pnBotones.setLayout(null);
		pnBotones.setBounds(0, 650, 1140, 70);
		this.add(pnBotones);

		// Each button sits 125 pixels right of the previous one, so the x positions are 200, 325,
		// 450, 575, 700 and 825. With a width of 120 that leaves a 5-pixel gap between buttons.
		Integer pos = 0;
		ImageIcon icon = new ImageIcon(getClass()
				.getResource(Global.path_icons + "Salvar.png"));
		
		btGrabar = new JButton("Grabar", icon);
		btGrabar.setHorizontalTextPosition(SwingConstants.RIGHT);
		btGrabar.setBounds(pos = 200, 5, 120, 45);
		btGrabar.setFont(new Font(Global.fontdefault, Font.BOLD, 12));
		pnBotones.add(btGrabar);
		// Saving runs from mouseClicked rather than from an ActionListener, so it reacts to mouse
		// clicks on the button.
		btGrabar.addMouseListener(this);

		icon = new ImageIcon(getClass()
				.getResource(Global.path_icons + "Cargar.png"));
		btCargar = new JButton("Cargar", icon);
		btCargar.setHorizontalTextPosition(SwingConstants.RIGHT);
		btCargar.setBounds(pos += 125, 5, 120, 45);
		btCargar.setFont(new Font(Global.fontdefault, Font.BOLD, 12));
		pnBotones.add(btCargar);
		btCargar.addMouseListener(this);

		icon = new ImageIcon(getClass()
				.getResource(Global.path_icons + "Collect.png"));
		btRecogida = new JButton("Recoger", icon);
		btRecogida.setHorizontalTextPosition(SwingConstants.RIGHT);
		btRecogida.setBounds(pos += 125, 5, 120, 45);
		btRecogida.setFont(new Font(Global.fontdefault, Font.BOLD, 12));
		pnBotones.add(btRecogida);
		
		icon = new ImageIcon(getClass().getResource(Global.path_icons + "Restore.png"));
		btCorregir = new JButton("Corregir", icon);
		btCorregir.setHorizontalTextPosition(SwingConstants.RIGHT);
		btCorregir.setBounds(pos += 125, 5, 120, 45);
		btCorregir.setFont(new Font(Global.fontdefault, Font.BOLD, 12));
		pnBotones.add(btCorregir);
		
		icon = new ImageIcon(getClass().getResource(Global.path_icons + "Sign.png"));
		btDian = new JButton("Firmar", icon);
		btDian.setHorizontalTextPosition(SwingConstants.RIGHT);
		btDian.setBounds(pos += 125, 5, 120, 45);
		btDian.setFont(new Font(Global.fontdefault, Font.BOLD, 12));
		pnBotones.add(btDian);
		
		icon = new ImageIcon(getClass().getResource(Global.path_icons + "Print.png"));
		btPrint = new JButton("Imprimir", icon);
		btPrint.setHorizontalTextPosition(SwingConstants.RIGHT);
		btPrint.setBounds(pos += 125, 5, 120, 45);
		btPrint.setFont(new Font(Global.fontdefault, Font.BOLD, 12));
		btPrint.addMouseListener(this);
		pnBotones.add(btPrint);
		
		clPag_Clas.consulta_clases();
		tipoReme = clPag_Clas.getClases();
		
		jClase.removeAllItems();
		for(TIPO_ENCOMIENDA x : tipoReme) {

			jClase.addItem(x.getTIPO_ENCOMIENDA());
			// Selects "REMESA" when the list has it. Otherwise the first class added stays
			// selected, since a combo selects its first item on insertion.
			if(x.getTIPO_ENCOMIENDA().equals("REMESA")) {
				jClase.setSelectedItem("REMESA");
			}
		}

		clPag_Clas.consulta_Fpago();
		fPago = clPag_Clas.getfPago();

		jPago.removeAllItems();
		
		for(FORMA_PAGO x : fPago) {
			
			jPago.addItem(x.getFORMA_PAGO());
			// Same pattern: "NA" is chosen when present. Each selection change here reaches
			// actionPerformed, which resets the invoicing radio buttons.
			if(x.getFORMA_PAGO().equals("NA")) {
				jPago.setSelectedItem("NA");
			}
		}

		clPag_Clas.consulta_nCarga();
		nCarga = clPag_Clas.getnCarga(); 

		// The first nature-of-cargo row is the default. An empty list makes get(0) throw, and the
		// frame is never built.
		txNaturacarga.setText(nCarga.get(0).getCOD_NATUCARGA());
		txNaturacarga2.setText(nCarga.get(0).getDESCRIPCION_NATUCARGA());		
		
		// Al cerrar la ventana se liberan los EntityManager globales
		this.addWindowListener(new java.awt.event.WindowListener() {
    		@Override
    		public void windowClosed(WindowEvent arg0) {
    			// windowClosed is delivered only after the frame is disposed, and the other six
    			// callbacks do nothing. These managers are shared fields of Global, so anything
    			// that uses them afterwards gets closed managers.
    			Global.emt.close();
    			Global.emft.close();
    		}

    		@Override
    		public void windowActivated(WindowEvent arg0) {}

    		@Override
    		public void windowClosing(WindowEvent arg0){}

    		@Override
    		public void windowDeactivated(WindowEvent arg0) {}

    		@Override
    		public void windowDeiconified(WindowEvent arg0) {}

    		@Override
    		public void windowIconified(WindowEvent arg0) {}

    		@Override
    		public void windowOpened(WindowEvent arg0) {}
    		});
		
		// Runs last because it fills the fields created above.
		InitGuia();

	}
	
	/**
	 * Resets the form for a new record, taking user, branch and opening data from Global.RecUser
	 * and a random provisional number. Owner and sender come from third party ID_ANT, the
	 * recipient from third party 0, and every amount goes back to "0". The constructor calls it
	 * once, and the save handler calls it after each successful insert.
	 */
	public void InitGuia() {
		Random random = new Random();

		txSucursal.setText(Global.RecUser.getCD_SUCURSAL());
		txCentro.setText(Global.RecUser.getCD_CENTRO());
		txOficina.setText(Global.RecUser.getCD_OFICINA().toString());
		txSucdest.setText(null);
		// "N" is shown as the operation; the save handler stores "N" itself without reading this
		// field.
		txOpera.setText("N");

        // Numero de remesa provisional aleatorio y positivo
        int noRem = random.nextInt();
        
        if(noRem < 0)  noRem *= -1;
        txRemesa.setText(Integer.toString(noRem));
		
		// The default product code and its description are fixed literals, not looked up. Another
		// typed code is checked against PRODUCTOS when the field loses focus.
		txCodprod.setText("009980");
		txCodprod2.setText("PRODUCTOS VARIOS");
        
		// Each result is copied out right after its query, because both calls go through the same
		// clPag_Clas.
		clPag_Clas.consulta_Tercero(ID_ANT);
		nTercero = clPag_Clas.getnTercero();
		
		clPag_Clas.consulta_Tercero(0L);
		nTerceroDest = clPag_Clas.getnTercero();
		
		// Only the id-0 lookup is checked. When it finds nothing, a message is shown and the
		// method stops, leaving every field below as it was.
		if(nTerceroDest.size() <=0 ) {
			JOptionPane.showMessageDialog(null,"Tecero Cuantias menores no existe (0)");
			return;
		}
		
        // With ID_ANT at 0, both lookups ask for the same id, so owner, sender and recipient all
        // start as that one party until the user changes them.
        TERCERO newtercero = nTercero.get(0);
        TERCERO newterceroDest = nTerceroDest.get(0);
		
		txPropietario.setText(newtercero.getNIT().toString());
		txNombre.setText(newtercero.getRAZON_SOCIAL());
		txDir.setText(newtercero.getDIRECCION());
		txTels.setText(newtercero.getTELEFONOS());
		txEmail.setText(newtercero.getEMAIL());

        // The user's municipality supplies both origin descriptions, so a new record begins with
        // origin and destination in the same place.
        MUNICIP municipio = new MUNICIP();
        clPag_Clas.consulta_Municipio(Global.RecUser.getCD_MUNICIPIO());
        municipio=clPag_Clas.getMunicipio();
        
		txObs.setText(null);
		txcdPostalProp.setText(null);
		txcdPostalRem.setText(null);
		txcdPostalDest.setText(null);
		
		txRemitente.setText(newtercero.getNIT().toString());
		txrNombre.setText(newtercero.getRAZON_SOCIAL());
		txrDir.setText(newtercero.getDIRECCION());
		txrTels.setText(newtercero.getTELEFONOS());
		txrEmail.setText(newtercero.getEMAIL());
		txrOrigen.setText(Global.RecUser.getCD_MUNICIPIO());
		txrDesOrigen.setText(municipio.getNOMBRE_MUNICIPIO());
		
		// Copies the owner's postal code, which was cleared just above, so the sender's code also
		// starts empty.
		txcdPostalRem.setText(txcdPostalProp.getText());

		txDestinatario.setText(newterceroDest.getNIT().toString());
		txdNombre.setText(newterceroDest.getRAZON_SOCIAL());
		txdDir.setText(newterceroDest.getDIRECCION());
		txdTels.setText(newterceroDest.getTELEFONOS());
		txdOrigen.setText(Global.RecUser.getCD_MUNICIPIO());
		txdDesOrigen.setText(municipio.getNOMBRE_MUNICIPIO());
		txdEmail.setText(newterceroDest.getEMAIL());
		
		txNombreSucDest.setText(null);
		txArticulos.setText("1");
		txRemision.setText("0");
		// Setting the weight already runs the fare lookup through the document listener. Resetting
		// txvFlete to "0" a few lines down replaces whatever fare that lookup wrote.
		txPesoVol.setText("0");
		txCdMedida.setText("1");
		txDesMedida.setText("KILOGRAMOS");
		txUnEmpaque.setText("0");
		txDesEmpaque.setText("Paquetes");
		// Amounts start at "0" rather than empty because changeValue, totalizar and the save
		// handler parse them with Double.parseDouble, which throws on empty text. Each setText
		// here also fires the document listeners. Until all these fields hold numbers, a parse
		// inside those listeners can fail, and insertUpdate or removeUpdate catch and print it.
		txvDeclarado.setText("0");
		txvDeclarado.setHorizontalAlignment(SwingConstants.RIGHT);
		// The user's default insurance rate; picking an owner whose rate is zero or more replaces
		// it.
		txXSeguro.setText(Global.RecUser.getXSEGURO().toString());
		txXSeguro.setHorizontalAlignment(SwingConstants.RIGHT);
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
		// Matches the state actionPerformed gives every payment type except CONTRA_ENTREGA:
		// invoice the sender, with both choices locked.
		rdFactRemitente.setSelected(true);
		rdFactRemitente.setEnabled(false);
		rdFactDestinatario.setEnabled(false);
		rdDomicilio.setSelected(false);
		txUsuario.setText(Global.RecUser.getCD_USUARIO());
		
		// A user without an opening date gets "0", since the save handler parses this field as a
		// number; in that case the opening date text is left as it was.
		if(Global.RecUser.getFECHA_APERTURA() == null )	txApertura.setText("0");
			else{
			txApertura.setText(Global.RecUser.getNO_APERTURA().toString());
			txFechaAp.setText(Global.RecUser.getFECHA_APERTURA().toString());
			}
		txSucUbicacion.setText(Global.RecUser.getCD_SUCURSAL());

		// Selecting "NA" again runs actionPerformed, which puts the invoicing buttons back to the
		// sender-only state.
		jPago.setSelectedItem("NA");

	}

	/**
	 * Handles both buttons and double-click pickers by comparing the event source. Picker branches
	 * require exactly two clicks, and each copies the dialog's values into the fields right after
	 * setVisible returns.
	 */
	public void mouseClicked(MouseEvent e) {
	
		if(e.getSource() == btPrint) {
			// Printing uses a fresh consultasDB, separate from clPag_Clas; an IOException only
			// prints the trace and shows a message.
			consultasDB xx = new consultasDB();
			try {
				xx.Print_Guia("%");
			} catch (IOException e1) {
				e1.printStackTrace();
				JOptionPane.showMessageDialog(this, "No se pudo imprimir la guia " + e1.getMessage());
			}			
		}
		
		if(e.getSource() == btGrabar)
		{
			// A REMISION whose number has no '-' first takes the web service's number, as in
			// ChangeRemesa; when the service fails nothing is saved.
			try {
				// For example, a service reply of 123 gives RMS-RM-0000123 through the %07d
				// padding. Once the number holds a hyphen, a second click on Grabar, for instance
				// after a failed insert, keeps it instead of asking for a new one.
				if(jClase.getSelectedItem().toString().equals("REMISION") && !txRemesa.getText().contains("-")) {
					Integer nrot = Numero_Remision("115,java,tax,RMS,RM,01,V");
					if(nrot < 0) return;
					txRemesa.setText("RMS-RM-" + String.format("%07d", nrot));
				}
			} catch (RemoteException | MalformedURLException e1) {
				// These exceptions are only printed; the save then continues with whatever number
				// txRemesa already holds.
				e1.printStackTrace();
			}
			WCREMESAS wremesa = new WCREMESAS();
			
			String codigo = txRemesa.getText();
			wremesa.setNO_REMESA(txRemesa.getText());
			
		    // Parsing in the America/Bogota zone makes the resulting midnight fall on the calendar
		    // day shown in txFecha for that zone. If parsing fails, fecha keeps the current
		    // instant.
		    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
			sdf.setTimeZone(TimeZone.getTimeZone("America/Bogota"));

	        Date fecha = new Date();
	        
	        try {
				fecha = sdf.parse(txFecha.getText());
			} catch (ParseException e1) {
				e1.printStackTrace();
			}
	        
	        java.sql.Date sqlFecha = new java.sql.Date(fecha.getTime());
	        // FECHA_APERTURA below receives this save-time timestamp, not the opening date held by
	        // Global.RecUser.
	        Timestamp timestamp = new Timestamp(System.currentTimeMillis());
	        
			wremesa.setFECHA(sqlFecha);
			wremesa.setCD_SUCURSAL(txSucursal.getText());
			wremesa.setCD_ORIGEN(txrOrigen.getText());
			wremesa.setCD_DESTINO(txdOrigen.getText());
			
			String tipo_id_propietario;
			String tipo_id_remitente;
			String tipo_id_destinatario;
	        
			// For example, an item built from id "7" and name "TIPO" reads "7-TIPO", and
			// split("-")[0] gives "7". That value is passed to insertar_Wcremesa for each party.
			String tid[] = jTIdProp.getSelectedItem().toString().split("-");
			tipo_id_propietario = tid[0];
			tid = jTIdRem.getSelectedItem().toString().split("-");
			tipo_id_remitente = tid[0];
			tid = jTIdDest.getSelectedItem().toString().split("-");
			tipo_id_destinatario = tid[0];
			
			// NIT fields are stored as double. Empty or non-numeric text makes parseDouble throw
			// here, which ends the handler before anything is inserted; the same holds for every
			// amount parsed below.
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
			wremesa.setDOC_CTB("0");
			wremesa.setCD_USUARIO(txUsuario.getText());
			// The opening number must be numeric; InitGuia writes "0" when the user has no opening
			// date.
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

			// Codes shorter than five characters are saved as null. This includes the empty text
			// left when the fare lookup reports no re-dispatch.
			String munReexp = txMunReexp.getText();
			if(munReexp.length() >=5) {
				wremesa.setCD_MUN_REEXPEDICION(txMunReexp.getText());
			}else {
				wremesa.setCD_MUN_REEXPEDICION(null);
			}
			
			wremesa.setDOMICILIO(Double.parseDouble(txDomicilio.getText()));
			wremesa.setSEGURO(Double.parseDouble(txSeguro.getText()));
			wremesa.setTIPO_REMESA(jClase.getSelectedItem().toString());
			wremesa.setCOMISION(Double.parseDouble(txComision.getText()));
			wremesa.setNO_RADICADO(null);
			wremesa.setNO_PREFACTURA("0");
			wremesa.setCD_OFICINA (Integer.parseInt(txOficina.getText()));
			wremesa.setCD_USUARIO_ENTREGA(null);
			wremesa.setNO_APERTURA_ENTREGA(null);
			wremesa.setCD_UBICACION(txSucUbicacion.getText());
			wremesa.setFECHA_ENTREGA(null);
			wremesa.setDOC_REF("0");
			wremesa.setCD_SUCURSAL_DEST(txSucdest.getText());
			
			wremesa.setEMAIL_PROPIETARIO(txEmail.getText());
			wremesa.setEMAIL_REMITENTE(txrEmail.getText());
			wremesa.setEMAIL_DESTINATARIO(txdEmail.getText());
			
			// Postal codes are saved only when longer than one character; empty or one-character
			// text becomes null. For example, "5" is stored as null and "05" as "05".
			String cdPostProp = null;
			if(txcdPostalProp.getText() != null  && txcdPostalProp.getText().length() > 1) cdPostProp =  txcdPostalProp.getText(); 

			String cdPostRem = null;
			if(txcdPostalRem.getText() != null  && txcdPostalRem.getText().length() > 1) cdPostRem =  txcdPostalRem.getText(); 

			String cdPostDest = null;
			if(txcdPostalDest.getText() != null  && txcdPostalDest.getText().length() > 1) cdPostDest =  txcdPostalDest.getText();
			
			wremesa.setCD_POSTAL_PROPIETARIO(cdPostProp);
			wremesa.setCD_POSTAL_REMITENTE(cdPostRem);
			wremesa.setCD_POSTAL_DESTINATARIO(cdPostDest);
			wremesa.setSTICKERS(null);
			wremesa.setOPERACION("N");

			// Stored as single letters: R for the sender and D for the recipient; the
			// home-delivery flag below uses T and F.
			if(rdFactRemitente.isSelected()){
				wremesa.setFACTURAR_A("R");
			}else{
				wremesa.setFACTURAR_A("D");
			}
			
			if(rdDomicilio.isSelected()) {
				wremesa.setA_DOMICILIO("T");
			}else {
				wremesa.setA_DOMICILIO("F");
			}
			
			   insertsDB newRemsas = new insertsDB();
			   
				// The three identity types travel separately from the record. On false nothing is
				// reset, so the form keeps its data for another attempt.
				if(newRemsas.insertar_Wcremesa(wremesa,0,tipo_id_propietario,tipo_id_remitente,tipo_id_destinatario)){
					// ID_ANT returns to 0 unless rdMantPropietario asks to keep the owner. In that
					// case the next InitGuia looks up that owner number for both owner and sender.
					ID_ANT = 0 ;
					if(rdMantPropietario.isSelected()){
						ID_ANT = Long.parseLong(txPropietario.getText());
						System.out.println("galleta txPropietario.getText( ) " + txPropietario.getText());
					}
					InitGuia();
				}
		}
		
		if(e.getSource() == txNaturacarga  && e.getClickCount()==2 ) {

			viewNatucarga nCarga = new viewNatucarga(this, true);
			nCarga.setVisible(true);
			txNaturacarga.setText(nCarga.getCodigo());
			txNaturacarga2.setText(nCarga.getDescripcion());
			
		}

		if(e.getSource() == txCodprod && e.getClickCount() == 2 ) {

			viewProductos productos = new viewProductos(this, true);
			productos.setVisible(true);
			txCodprod.setText(productos.getCodigo());
			txCodprod2.setText(productos.getDescripcion());
		}

		if(e.getSource() == txPropietario  && e.getClickCount()==2 ) {
			viewTerceros propietario = new viewTerceros(this, true);
			propietario.setVisible(true);
			txPropietario.setText(propietario.getCodigo());
			txNombre.setText(propietario.getDescripcion());
			txDir.setText(propietario.getDir());
			txTels.setText(propietario.getTel());
			txEmail.setText(propietario.getEmail());
			// A negative rate from the picker falls back to the user's default; zero or more is
			// used as the owner's rate. For example, -1 gives the Global.RecUser rate and 0 gives
			// 0.
			if(propietario.getXseguro() >= 0) {
				txXSeguro.setText(propietario.getXseguro().toString());
			}else {
				txXSeguro.setText(Global.RecUser.getXSEGURO().toString());
			}
			// Choosing an owner also overwrites the sender. Because txRemitente now equals
			// txPropietario, the jTIdProp selection below fires actionPerformed, which copies the
			// same index into jTIdRem.
			txRemitente.setText(propietario.getCodigo());
			txrNombre.setText(propietario.getDescripcion());
			txrDir.setText(propietario.getDir());
			txrTels.setText(propietario.getTel());
			txrEmail.setText(propietario.getEmail());
			
	    	String tipoid = propietario.getTipoid(); 
	    	String s;
	    	
			// Finds the combo item for the picked type by rebuilding its "id-name" text. If no
			// type matches, the combo keeps its previous selection.
			for(TIPOID c : tIds )
			{
			 	if(tipoid.equals(c.getTIPO_ID()))
				{
	    			s = c.getTIPO_ID() + "-" + c.getNOMBRE_TIPO_ID();
					jTIdProp.setSelectedItem(s);
					break;
				}
			}
		}

		// Unlike the owner picker, this one leaves the insurance rate and the owner fields
		// unchanged.
		if(e.getSource() == txRemitente  && e.getClickCount()==2 ) {
			viewTerceros propietario = new viewTerceros(this, true);
			propietario.setVisible(true);
			txRemitente.setText(propietario.getCodigo());
			txrNombre.setText(propietario.getDescripcion());
			txrDir.setText(propietario.getDir());
			txrTels.setText(propietario.getTel());
			txrEmail.setText(propietario.getEmail());
			
	    	String tipoid = propietario.getTipoid(); 
	    	String s;
	    	
			for(TIPOID c : tIds )
			{
			 	if(tipoid.equals(c.getTIPO_ID()))
				{
	    			s = c.getTIPO_ID() + "-" + c.getNOMBRE_TIPO_ID();
					jTIdRem.setSelectedItem(s);
					break;
				}
			}
		}
		
		// Fills only the recipient's fields; the destination municipality is not changed here.
		if(e.getSource() == txDestinatario  && e.getClickCount()==2 ) {
			viewTerceros propietario = new viewTerceros(this, true);
			propietario.setVisible(true);
			txDestinatario.setText(propietario.getCodigo());
			txdNombre.setText(propietario.getDescripcion());
			txdDir.setText(propietario.getDir());
			txdTels.setText(propietario.getTel());
			txdEmail.setText(propietario.getEmail());
			
	    	String tipoid = propietario.getTipoid(); 
	    	String s;
	    	
			for(TIPOID c : tIds )
			{
			 	if(tipoid.equals(c.getTIPO_ID()))
				{
	    			s = c.getTIPO_ID() + "-" + c.getNOMBRE_TIPO_ID();
					jTIdDest.setSelectedItem(s);
					break;
				}
			}
		}

		if(e.getSource() == txCdMedida  && e.getClickCount()==2 ) {

			viewUndmedida cdmedida = new viewUndmedida(this, true);
			cdmedida.setVisible(true);
			txCdMedida.setText(cdmedida.getCodigo());
			txDesMedida.setText(cdmedida.getDescripcion());
		}

		if(e.getSource() == txUnEmpaque  && e.getClickCount()==2 ) {
			viewUndempaque cdempaque = new viewUndempaque(this, true);
			cdempaque.setVisible(true);
			txUnEmpaque.setText(cdempaque.getCodigo());
			txDesEmpaque.setText(cdempaque.getDescripcion());
		}

		// The municipality code and its description field open the same picker, and either one
		// fills both fields.
		if(e.getSource() == txdDesOrigen  && e.getClickCount()==2 ) {
			viewMunicipio cdmunicipio = new viewMunicipio(this, true);
			cdmunicipio.setVisible(true);
			txdOrigen.setText(cdmunicipio.getCodigo());
			txdDesOrigen.setText(cdmunicipio.getDescripcion());
		}
		if(e.getSource() == txdOrigen  && e.getClickCount()==2 ) {
			viewMunicipio cdmunicipio = new viewMunicipio(this, true);
			cdmunicipio.setVisible(true);
			txdOrigen.setText(cdmunicipio.getCodigo());
			txdDesOrigen.setText(cdmunicipio.getDescripcion());
		}
		
		if(e.getSource() == txSucdest && e.getClickCount() == 2) {
			// A picked branch is applied only when it carries a municipality. The recipient's
			// municipality code and name then follow that branch when the municipality lookup
			// finds it.
			viewSucs cdsucs = new viewSucs(this, true, "E");
		    cdsucs.setVisible(true);
		    
		    if(cdsucs != null && cdsucs.getCd_municipio() != null)
		    {	
		        txSucdest.setText(cdsucs.getCodigo());
				txNombreSucDest.setText(cdsucs.getDescripcion());
				
		    	clPag_Clas.consulta_Municipio(cdsucs.getCd_municipio());
		    	System.out.println("MUNICIPIO " + cdsucs.getCd_municipio());
		    	MUNICIP mun  = clPag_Clas.getMunicipio(); 
		    	
		    	if(mun != null)
		    	{
		    		txdOrigen.setText(mun.getCD_MUNICIPIO());
		    		txdDesOrigen.setText(mun.getNOMBRE_MUNICIPIO());
		    	}
		    }
		}

		if(e.getSource() == txcdPostalProp && e.getClickCount() == 2) {
        	// The picker gets the address joined to a municipality name with ", ", so "X" and "Y"
        	// give "X, Y". For the owner, the sender's origin name is used, and the result is also
        	// copied to the sender's postal code.
        	String dir = txDir.getText() + ", " + txrDesOrigen.getText();
			viewPostalCode cdmedida = new viewPostalCode(this, true, dir );
			cdmedida.setVisible(true);
			
			txcdPostalProp.setText(cdmedida.getcodpostal());
			txcdPostalRem.setText(cdmedida.getcodpostal());
		}

		if(e.getSource() == txcdPostalDest && e.getClickCount() == 2) {
        	// The recipient's code is looked up from the recipient's address and destination name.
        	String dir = txdDir.getText() + ", " + txdDesOrigen.getText();
			viewPostalCode cdmedida = new viewPostalCode(this, true, dir);
			cdmedida.setVisible(true);
			
			txcdPostalDest.setText(cdmedida.getcodpostal());
		}

		if(e.getSource() == txcdPostalRem && e.getClickCount() == 2) {
        	String dir = txrDir.getText() + ", " + txrDesOrigen.getText();
			viewPostalCode cdmedida = new viewPostalCode(this, true, dir);
			cdmedida.setVisible(true);
			txcdPostalRem.setText(cdmedida.getcodpostal());
		}
	
	}
	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}

	public void mousePressed(MouseEvent e) {
	}

	public void mouseReleased(MouseEvent e) {
	}

	/**
	 * For plain text fields, text edits arrive through insertUpdate and removeUpdate; this method
	 * sees only attribute changes.
	 */
	public void changedUpdate(DocumentEvent arg0) {
		System.out.println("REEERRRRREEEEEREREER");
	}

	/**
	 * Editing often leaves text that cannot be parsed; for example, deleting the last digit of "5"
	 * leaves empty text. The resulting exception is caught and printed here, so the field keeps
	 * the user's text.
	 */
	@Override
	public void insertUpdate(DocumentEvent arg0) {
	      try {
	    	  changeValue(arg0);
	        } catch (Exception e) {
	      	  System.out.println("Error Change value 1::" + e.getMessage() + "<<" + arg0.getDocument().getProperty("name") + ">>" );
	        }		
	}

	/**
	 * With an AbstractDocument, which Swing text fields use by default, setText on a non-empty
	 * field arrives as a remove followed by an insert. changeValue therefore runs twice, first on
	 * empty text.
	 */
	@Override
	public void removeUpdate(DocumentEvent arg0) {
	      try {
	    	  changeValue(arg0);
	        } catch (Exception e) {
	          System.out.println("Error Change Value 2" + e.getMessage() + "<<" + arg0.getDocument().getProperty("name") + ">>"+ e.getMessage());
	        }		
	}

	/**
	 * Dispatches on the document's name property. The == tests hold because putProperty received
	 * these same literal strings, and Java interns string literals. Every write goes to another
	 * field, because Swing refuses changes to a document from inside its own notification.
	 */
	private void changeValue(DocumentEvent e) {
		Document doc = e.getDocument();
		String nameJTexfiel = doc.getProperty("name").toString();   
		
		// Insurance is round(declared × rate / 100). For example, declared 150000 with rate 0.5
		// gives 150000 × 0.5 / 100 = 750, written as "750.0". Both the reset of txSeguro to "0"
		// and the final write fire txSeguro's listener, so totalizar runs more than once per
		// keystroke.
		if( nameJTexfiel == "txvDeclarado") {
			txSeguro.setText("0");
			Double x=0.0;
			Double xseg=Double.parseDouble(txXSeguro.getText());
			x=Double.parseDouble(txvDeclarado.getText());
			x = (double) Math.round(x*xseg/100);
			String y = x.toString();
			txSeguro.setText(y);
			totalizar();
		}
		
		// These amounts only change the total. txIva and txRetencion are not editable, so they
		// react when code writes to them.
		if( nameJTexfiel == "txvFlete" ||
		    nameJTexfiel == "txSeguro" ||
		    nameJTexfiel == "txReexpe" ||
		    nameJTexfiel == "txDomicilio" ||
		    nameJTexfiel == "txRetencion" ||
		    nameJTexfiel == "txIva" ||
		    nameJTexfiel == "txRetencion" ||
		    nameJTexfiel == "txDescuento" ) {
				totalizar();
		}
		
		if( nameJTexfiel == "txPesoVol" ) {
				
			// Every weight edit first clears any earlier re-dispatch municipality and keeps
			// txReexpe disabled, so a stale destination never survives a new lookup.
			txReexpe.setEnabled(false);
			txMunReexp.setText(null);
			txNombreReexp.setText(null);

			Double flete = 0.0;
			Double reexp = 0.0	;
			String tipo = jTipo.getSelectedItem().toString();
			String cd_suc = Global.RecUser.getCD_SUCURSAL();
			String cd_destino = txdOrigen.getText();
			String cd_reexp = null;
			String mun_reexp = null;
			
			String pesovol = null; 
			
			if(txPesoVol != null) {
				pesovol = txPesoVol.getText();	
			}
			
			if(pesovol == null)	return;
			if(pesovol.equals("")) return;

			// The fare is looked up by the service type from jTipo, the user's branch, the
			// recipient's municipality code and the weight text as typed. The tuple must hold
			// TARIFA and may hold CD_MUN_REEXPEDICION and NOMBRE_MUN_REEXPEDICION. If the lookup
			// returns null, the get below throws and the listener's catch reports it.
			Tuple tarifadest= clPag_Clas.buscar_tarifax(tipo,cd_suc,cd_destino,pesovol);
			
			if(tarifadest.get("CD_MUN_REEXPEDICION") != null ) {
				cd_reexp = tarifadest.get("CD_MUN_REEXPEDICION").toString();
				// A re-dispatch code of "0" means none, so only other codes bring a municipality
				// name; a null code also leaves both fields empty.
				if(cd_reexp.equals("0")) {
					cd_reexp = null;
				}else {
					mun_reexp = tarifadest.get("NOMBRE_MUN_REEXPEDICION").toString();
				}
			}
			// For example, TARIFA 12000 sets txvFlete to "12000.0", whose listener recomputes the
			// total. reexp is still 0.0 here, so txReexpe is reset to "0.0" after each lookup.
			flete = Double.parseDouble(tarifadest.get("TARIFA").toString());

			if(cd_reexp != null ) {
				txMunReexp.setText(cd_reexp);
				txNombreReexp.setText(mun_reexp);
			}
			txvFlete.setText(flete.toString());
			txReexpe.setText(reexp.toString());
			
		}
		
	}

	/**
	 * Total = flete + seguro + reexpedición + domicilio + IVA + retención − descuento, each parsed
	 * from its field; an empty field makes the parse throw before anything is shown. For example,
	 * 12000 + 750 + 0 + 2000 + 0 + 0 − 500 = 14250.
	 */
	private void totalizar() {
		Double valorFlete = 0.0;									
		Double seguro = 0.0;
		Double reexpedicion = 0.0;
		Double domicilio = 0.0;
		Double iva = 0.0;
		Double retencion = 0.0;
		Double descuento = 0.0;
		Double totalRemesa = 0.0;

		valorFlete = Double.parseDouble(txvFlete.getText());									
		seguro = Double.parseDouble(txSeguro.getText());
		reexpedicion = Double.parseDouble(txReexpe.getText());
		domicilio = Double.parseDouble(txDomicilio.getText());
		iva = Double.parseDouble(txIva.getText());
		retencion = Double.parseDouble(txRetencion.getText());
		descuento = Double.parseDouble(txDescuento.getText());
		
		totalRemesa = valorFlete + seguro + reexpedicion + domicilio + iva + retencion - descuento;

		// Any home-delivery charge above zero forces rdDomicilio on and locks it. At zero the
		// button is cleared and the user may toggle it again.
		if( domicilio > 	 0 ) {
			rdDomicilio.setSelected(true);	
			rdDomicilio.setEnabled(false);
		} else {
			rdDomicilio.setEnabled(true);
			rdDomicilio.setSelected(false);
		}
		// Uses the default locale's grouping and at most two decimals, so 14250.0 may show as
		// "14,250" or "14.250"; the text is only for display.
		NumberFormat formatoNumero = NumberFormat.getNumberInstance();
		formatoNumero.setMaximumFractionDigits(2);
		txTotRem.setText(formatoNumero.format(totalRemesa));
	}

	@Override
	public void keyTyped(KeyEvent e) {
		// Campos numericos: solo se aceptan digitos y retroceso
		if( e.getSource() == txvDeclarado ||
			e.getSource() == txvFlete ||
			e.getSource() == txSeguro ||
			e.getSource() == txReexpe ||
			e.getSource() == txDomicilio ||
			e.getSource() == txIva ||
			e.getSource() == txDescuento ||
			e.getSource() == txArticulos ||
			e.getSource() == txPesoVol ||
			e.getSource() == txCdMedida ||
			e.getSource() == txUnEmpaque ||
			e.getSource() == txCodprod ||
			e.getSource() == txPropietario ||
			e.getSource() == txRemitente ||
			e.getSource() == txDestinatario){
			
		    // Only typed characters are filtered; text set by code or pasted in is not checked
		    // here. The dot is rejected too, so amounts and weights can be typed only as whole
		    // numbers.
		    char c = e.getKeyChar();
		    if(!((c >= '0') && (c <= '9') || (c == KeyEvent.VK_BACK_SPACE) )) {
		        e.consume();
		    }
		}
	}

	/**
	 * Enter or Tab on an id field looks the party up by number through clPag_Clas. Tab traversal
	 * is disabled on these fields, so moving on happens only through transferFocus after a match.
	 * Long.parseLong throws on empty text, so the lookup does not run then.
	 */
	@Override
	public void keyPressed(KeyEvent e) {
		if (e.getSource() == txPropietario && ((e.getKeyCode() == KeyEvent.VK_ENTER) ||  ( e.getKeyCode() == KeyEvent.VK_TAB )) ) 
		{
			clPag_Clas.consulta_Tercero(Long.parseLong(txPropietario.getText()));
			nTercero = clPag_Clas.getnTercero();
			if(nTercero.size() > 0) {
                TERCERO propietario = nTercero.get(0);
				Double xseg;
				xseg = propietario.getXSEGURO();
				txNombre.setText( propietario.getRAZON_SOCIAL());
				txDir.setText(propietario.getDIRECCION());
				txTels.setText(propietario.getTELEFONOS());
				txEmail.setText(propietario.getEMAIL());

				// A null rate leaves the current one in place; a negative rate falls back to the
				// user's default.
				if(xseg  != null ) {
					if(xseg >= 0){
						txXSeguro.setText(xseg.toString());
					}else {
						txXSeguro.setText(Global.RecUser.getXSEGURO().toString());
					}
				}
				
				// Focus moves before the sender fields are filled; the copy below still runs in
				// this same handler.
				txPropietario.transferFocus();
				
				// The owner lookup also fills the sender with the same party, but leaves the
				// recipient alone.
				txRemitente.setText(propietario.getNIT().toString());
				txrNombre.setText(propietario.getRAZON_SOCIAL());
				txrDir.setText(propietario.getDIRECCION());
				txrTels.setText(propietario.getTELEFONOS());
				txrEmail.setText(propietario.getEMAIL());
			    txrOrigen.setText(Global.RecUser.getCD_MUNICIPIO());
			} else {
				JOptionPane.showMessageDialog(null,"Propetario no existe " + txPropietario.getText());
			}
		}

		// Fills only the sender's fields and resets the sender's origin to the user's
		// municipality.
		if (e.getSource() == txRemitente && ((e.getKeyCode() == KeyEvent.VK_ENTER) ||  ( e.getKeyCode() == KeyEvent.VK_TAB )) ) {
			clPag_Clas.consulta_Tercero(Long.parseLong(txRemitente.getText()));
			nTercero = clPag_Clas.getnTercero();
			if(nTercero.size() > 0) {
				TERCERO remitente = nTercero.get(0);
				txrNombre.setText(remitente.getRAZON_SOCIAL());
				txrDir.setText(remitente.getDIRECCION());
				txrTels.setText(remitente.getTELEFONOS());
				txrEmail.setText(remitente.getEMAIL());
			    txrOrigen.setText(Global.RecUser.getCD_MUNICIPIO());
			    txRemitente.transferFocus();
			} else {
				JOptionPane.showMessageDialog(null,"Remitente no existe " + txRemitente.getText());
			}
		}

		// The recipient lookup leaves the destination municipality untouched; it changes only
		// through the branch and municipality fields.
		if (e.getSource() == txDestinatario && ((e.getKeyCode() == KeyEvent.VK_ENTER) ||  ( e.getKeyCode() == KeyEvent.VK_TAB )) ) {
			clPag_Clas.consulta_Tercero(Long.parseLong(txDestinatario.getText()));
			nTercero = clPag_Clas.getnTercero();
			if(nTercero.size() > 0) {

				TERCERO destinatario = nTercero.get(0);
				txdNombre.setText(destinatario.getRAZON_SOCIAL());
				txdDir.setText(destinatario.getDIRECCION());
				txdTels.setText(destinatario.getTELEFONOS());
				txdEmail.setText(destinatario.getEMAIL());
				
				txDestinatario.transferFocus();
			} else {
				JOptionPane.showMessageDialog(null,"Destinatario no existe " + txDestinatario.getText());
			}
		}

	}

	@Override
	public void keyReleased(KeyEvent e) {
	}

	@Override
	public void focusGained(FocusEvent e) {
	}

	/**
	 * Keeps parties in step: when two id fields hold the same text, leaving a name, address, phone
	 * or email field copies its value to the matching party. For example, with owner and sender
	 * both "900123", editing the owner's address copies it to the sender's. Ids are compared as
	 * text, so two empty ids also count as the same party.
	 */
	@Override
	public void focusLost(FocusEvent e) {
			
		if ( e.getSource() == txNombre ) {
			if (txPropietario.getText().equals(txRemitente.getText()))	txrNombre.setText(txNombre.getText());
			if (txPropietario.getText().equals(txDestinatario.getText())) txdNombre.setText(txNombre.getText());
		}

		if ( e.getSource() == txrNombre ) {
			if (txPropietario.getText().equals(txRemitente.getText()))	txNombre.setText(txrNombre.getText());
			if (txRemitente.getText().equals(txDestinatario.getText())) txdNombre.setText(txrNombre.getText());
		}

		if ( e.getSource() == txdNombre ) {
			if (txPropietario.getText().equals(txDestinatario.getText())) txNombre.setText(txdNombre.getText());
			if (txRemitente.getText().equals(txDestinatario.getText())) txrNombre.setText(txdNombre.getText());
		}

		if ( e.getSource() == txDir ) {
			if (txPropietario.getText().equals(txRemitente.getText()))	txrDir.setText(txDir.getText());
			if (txPropietario.getText().equals(txDestinatario.getText())) txdDir.setText(txDir.getText());
		}

		if ( e.getSource() == txrDir ) {
			if (txPropietario.getText().equals(txRemitente.getText())) txDir.setText(txrDir.getText());
			if (txRemitente.getText().equals(txDestinatario.getText()))	txdDir.setText(txrDir.getText());
		}
		
		if ( e.getSource() == txdDir ) {
			if (txPropietario.getText().equals(txDestinatario.getText())) txDir.setText(txdDir.getText());
			if (txRemitente.getText().equals(txDestinatario.getText()))	txrDir.setText(txdDir.getText());
		}
		
		if ( e.getSource() == txTels ) {
			if (txPropietario.getText().equals(txRemitente.getText()))	txrTels.setText(txTels.getText());
			if (txPropietario.getText().equals(txDestinatario.getText())) txdTels.setText(txTels.getText());
		}

		if ( e.getSource() == txrTels ) {
			if (txPropietario.getText().equals(txRemitente.getText()))	txTels.setText(txrTels.getText());
			if (txRemitente.getText().equals(txDestinatario.getText())) txdTels.setText(txrTels.getText());
		}

		if ( e.getSource() == txdTels ) {
			if (txPropietario.getText().equals(txDestinatario.getText())) txTels.setText(txdTels.getText());
			if (txRemitente.getText().equals(txDestinatario.getText()))	txrTels.setText(txdTels.getText());
		}

		// Email is checked only when not empty. An invalid address shows a message, asks for focus
		// back and copies nothing.
		if ( e.getSource() == txEmail &&  txEmail.getText().length() > 0 ) {
			if(validaEmail(txEmail.getText())){
				if (txPropietario.getText().equals(txRemitente.getText()))	txrEmail.setText(txEmail.getText());
				if (txPropietario.getText().equals(txDestinatario.getText())) txdEmail.setText(txEmail.getText());
			}else{
				JOptionPane.showMessageDialog(null,"Email del propietario Incorrecto");
				txEmail.requestFocus();
			}
		}

		if ( e.getSource() == txrEmail && txrEmail.getText().length() > 0 ) {
			if(validaEmail(txrEmail.getText())){
				if (txPropietario.getText().equals(txRemitente.getText()))	txEmail.setText(txrEmail.getText());
				if (txRemitente.getText().equals(txDestinatario.getText())) txdEmail.setText(txrEmail.getText());
			}else{
				JOptionPane.showMessageDialog(null,"Email del remitente Incorrecto");
				txrEmail.requestFocus();
			}
		}
		
		if ( e.getSource() == txdEmail && txdEmail.getText().length() > 0 ) {
			if(validaEmail(txdEmail.getText())){
				if (txPropietario.getText().equals(txDestinatario.getText()))	txEmail.setText(txdEmail.getText());
				if (txRemitente.getText().equals(txDestinatario.getText())) txrEmail.setText(txdEmail.getText());
			}else{
				JOptionPane.showMessageDialog(null,"Email del destinatario Incorrecto");
				txdEmail.requestFocus();
			}
		} 	
		
		// Looks the branch up directly in SUCS. A branch without a municipality is ignored, so the
		// text stays as typed and the destination does not move.
		if( e.getSource() == txSucdest) 
		{
			SUCS sucs = null;

			String sql = "SELECT A.* FROM SUCS A WHERE (A.CD_SUCURSAL = ?);";
			Query query = Global.emt.createNativeQuery(sql,SUCS.class);
			query.setParameter(1, txSucdest.getText()); 
			
			// With JPA, getSingleResult throws instead of returning null when no branch matches
			// (also an empty field); sucs then stays null. clear() detaches the entity from the
			// shared manager.
			try {
				sucs = (SUCS) query.getSingleResult();
			} catch (NoResultException e1) {
			}
			Global.emt.clear();

		    if(sucs != null && sucs.getCD_MUNICIPIO() != null)
		    {	
		        txSucdest.setText(sucs.getCD_SUCURSAL());
				txNombreSucDest.setText(sucs.getDESC_SUCURSAL());
		    	clPag_Clas.consulta_Municipio(sucs.getCD_MUNICIPIO());
		    	MUNICIP mun  = clPag_Clas.getMunicipio(); 
		    	if(mun != null)
		    	{
		    		txdOrigen.setText(mun.getCD_MUNICIPIO());
		    		txdDesOrigen.setText(mun.getNOMBRE_MUNICIPIO());
		    	}
		    }
		}

		// An unknown code leaves the previous municipality name on screen.
		if( e.getSource() == txdOrigen) 
		{
	    	clPag_Clas.consulta_Municipio(txdOrigen.getText());
	    	MUNICIP mun  = clPag_Clas.getMunicipio(); 
	    	if(mun != null) {
	    		txdDesOrigen.setText(mun.getNOMBRE_MUNICIPIO());
	    	}
		}

		if( e.getSource() == txCdMedida)
		{
			String sql = "SELECT A.* FROM UNDMEDIDA A WHERE (A.COD_UNDMEDIDA = ?)";
			
		    // The select runs inside a begin/commit pair on the shared Global.emt. JPA refuses
		    // begin while a transaction is already active, so each begin here must keep its
		    // commit. clear() then detaches whatever the query loaded.
		    Global.emt.getTransaction().begin();
			Query query = Global.emt.createNativeQuery(sql, Tuple.class);
			query.setParameter(1, txCdMedida.getText());
			ArrayList<Tuple> listRet = (ArrayList<Tuple>) query.getResultList();
			Global.emt.getTransaction().commit();
			Global.emt.clear();

			// An unknown unit shows a message and asks for focus back; the typed code stays.
			if(listRet.size() == 0 ) {
				JOptionPane.showMessageDialog(null,"Unidad de Medida Incorrecta " + txCdMedida.getText());
				txCdMedida.requestFocus();
			}
			
		}

		if( e.getSource() == txUnEmpaque)
		{
			String sql = "SELECT A.* FROM UNDEMPAQUE A WHERE (A.COD_UNDEMPAQUE = ?)";
			
		    Global.emt.getTransaction().begin();
			Query query = Global.emt.createNativeQuery(sql, Tuple.class);
			query.setParameter(1, txUnEmpaque.getText());
			ArrayList<Tuple> listRet = (ArrayList<Tuple>) query.getResultList();
			Global.emt.getTransaction().commit();
			Global.emt.clear();

			if(listRet.size() == 0 ) {
				JOptionPane.showMessageDialog(null,"Unidad de Empaque Incorrecto " + txUnEmpaque.getText());
				txUnEmpaque.requestFocus();
			}			
		}
		
		// Product codes are checked the same way against PRODUCTOS; this check does not refresh
		// the description field.
		if( e.getSource() == txCodprod)
		{
			String sql = "SELECT A.* FROM PRODUCTOS A WHERE (A.CD_PRODUCTO = ?)";
			
		    Global.emt.getTransaction().begin();
			Query query = Global.emt.createNativeQuery(sql, Tuple.class);
			query.setParameter(1, txCodprod.getText());
			ArrayList<Tuple> listRet = (ArrayList<Tuple>) query.getResultList();
			Global.emt.getTransaction().commit();
			Global.emt.clear();

			if(listRet.size() == 0 ) {
				JOptionPane.showMessageDialog(null,"Codigo producto Incorrecto " + txCodprod.getText());
				txCodprod.requestFocus();
			}			
			
		}
	}

    Boolean validaEmail(String email){  
        Pattern pattern = Pattern.compile("^([0-9a-zA-Z]+[-._+&])*[0-9a-zA-Z]+@([-0-9a-zA-Z]+[.])+[a-zA-Z]{2,6}$");  
        Matcher matcher = pattern.matcher(email);  
        return matcher.matches();  
    }  

	/**
	 * Sends the Trama text to the numbering web service through a stub built from the locator's
	 * port address and parses the reply as an integer. Every exception inside the try, including a
	 * non-numeric reply, is caught and shown, and -1 is returned. The save handler treats -1 as
	 * failure.
	 */
	Integer Numero_Remision(String Trama) throws NumberFormatException, RemoteException, MalformedURLException{
		Integer nro = -1;

		try {
			GYF_Tiquetesv4 servicio = new GYF_Tiquetesv4Locator();
			GYF_Tiquetesv4PortType ws = 			
					 new  GYF_Tiquetesv4BindingStub(		
				     		new URL(servicio.getGYF_Tiquetesv4PortAddress()),
				     		servicio);

			nro = Integer.parseInt(ws.eftppos_Transaction(Trama));
			
		  } catch (Exception ex) {
			  JOptionPane.showMessageDialog(null,"No pudo consumir webservice para numeracion " + ex.getMessage());		
		  }  
		return  nro;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == jPago  && jPago != null)
		{
				// Cash on delivery invoices the recipient by default and lets the user pick either
				// party; any other payment type forces the sender and locks both buttons.
				if(jPago.getSelectedItem().toString().equals("CONTRA_ENTREGA")) {
					rdFactDestinatario.setSelected(true);
					rdFactRemitente.setEnabled(true);
					rdFactDestinatario.setEnabled(true);
					
				}else {
					rdFactRemitente.setSelected(true);
					rdFactRemitente.setEnabled(false);
					rdFactDestinatario.setEnabled(false);
				}
		}

		if (e.getSource() == jTIdProp  && jTIdProp != null) 
		{
			// Copies the index into another combo only when that party's id text equals this
			// one's. This works because all three combos hold tIds in the same order.
			Integer idx = jTIdProp.getSelectedIndex();
			// The null checks cover events fired while the constructor is still filling combos,
			// before the later text fields exist.
			if(txPropietario!=null && txRemitente != null && txPropietario.getText().equals(txRemitente.getText())) {
				if(jTIdRem != null) jTIdRem.setSelectedIndex(idx);
			}
			if(txPropietario !=null && txDestinatario != null && txPropietario.getText().equals(txDestinatario.getText())) {
				if(jTIdDest != null) jTIdDest.setSelectedIndex(idx);
			}
		}

		if (e.getSource() == jTIdRem  && jTIdRem != null) 
		{
			Integer idx = jTIdRem.getSelectedIndex();
			if(txRemitente!=null && txPropietario != null && txRemitente.getText().equals(txPropietario.getText())) {
				if(jTIdProp != null) jTIdProp.setSelectedIndex(idx);
			}
			if(txRemitente !=null && txDestinatario != null && txRemitente.getText().equals(txDestinatario.getText())) {
				if(jTIdDest != null) jTIdDest.setSelectedIndex(idx);
			}
		}

		if (e.getSource() == jTIdDest  && jTIdDest != null) 
		{
			Integer idx = jTIdDest.getSelectedIndex();
			if(txDestinatario!=null && txPropietario != null && txDestinatario.getText().equals(txPropietario.getText())) {
				if(jTIdProp != null) jTIdProp.setSelectedIndex(idx);
			}
			if(txDestinatario !=null && txRemitente != null && txDestinatario.getText().equals(txRemitente.getText())) {
				if(jTIdRem != null) jTIdRem.setSelectedIndex(idx);
			}
		}
	}

}
