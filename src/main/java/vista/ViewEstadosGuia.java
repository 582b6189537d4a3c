/*
 * Shows the status history of one cargo guide in a read-only window. The constructor lays out
 * absolute-positioned fields and a six-column table. InitGuia then fills the header fields from a
 * native query that joins CREMESAS twice to SUCS, and CargarEstados fills the table from
 * INF_TRAZABILIDAD_GUIAS in status-time order. The guide number is kept in guia_no so the print
 * button can query INF_REMESA_CARGA_24 for the same guide and pass the rows to PrintPDFGuiaCarga.
 * Every query goes through the shared Global.emt entity manager, which is cleared after each read.
 */
package vista;

import controlador.Global;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.persistence.Query;
import javax.persistence.Tuple;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableRowSorter;

import modelo.INF_ENTREGA_REMESAS;

import prints.PrintPDFGuiaCarga;

import ui.JTextFieldME;

import utilidades.GestionCeldas;
import utilidades.GestionEncabezadoTabla;
import utilidades.ModeloTabla;

/**
 * One object serves as its own listener for buttons, fields, the table, text documents and the
 * window. The only handlers with a body are mouseClicked (the two buttons), tableChanged (a
 * console log) and windowClosing (clears listaTot).
 */
public class ViewEstadosGuia extends JFrame  implements MouseListener, DocumentListener, TableModelListener, WindowListener  {

	private static final long serialVersionUID = 1L;
	private String guia_no;
	private JPanel contentPane;
	
	ImageIcon icon;
	private JButton btPrint;
	private JScrollPane scrollPaneTabla;
	private JTable tabla;
	private ArrayList<INF_ENTREGA_REMESAS> listaTabla;
	/**
	 * Static, so every instance of this window shares one list; nothing here adds to it, and
	 * windowClosing empties it.
	 */
	public static ArrayList<INF_ENTREGA_REMESAS> listaTot=new ArrayList<INF_ENTREGA_REMESAS>();
	ModeloTabla modelo;
	/**
	 * Both are refreshed from the JTable each time construirTabla installs a new model.
	 */
	private int filasTabla,columnasTabla;
	private JButton btSalir;
	/**
	 * A new sorter is built for every model, because a TableRowSorter is bound to the model it was
	 * created with.
	 */
	TableRowSorter<DefaultTableModel> sorter;
	private JLabel lbRemesa;
	private JLabel lblFecha;
	private JLabel lbSucorig;
	private JLabel lbSucdest;
	private JLabel lbRemitente;
	private JLabel lbDestinatario;
	private JLabel lbObs;
	private JLabel lbvFlete;
	private JLabel lbPesoVol;
	private JLabel lbArticulos;
	private JLabel lbTipoGuia;
	private JLabel lbFormaPago;
	private JLabel lbADomicilio;
	private JTextField txRemesa;
	private JTextField txtFecha;
	private JTextField txSucdest;
	private JTextField txNombreSucDest;
	private JTextField txIdRemitente;
	private JTextField txtNombreRem;
	private JTextField txSucorig;
	private JTextField txNombreSucOrig;
	private JTextField txIdDestinatario;
	private JTextField txtNombreDest;
	private JTextField txObs;
	private JTextField txvFlete;
	private JTextField txPesoVol;
	private JTextField txArticulos;
	private JTextField txTipoGuia;
	private JTextField txFormaPago;
	private JTextField txADomicilio;
	/**
	 * Creates the frame with no components and no data; only the three-argument constructor lays
	 * out and loads the view.
	 */
	public ViewEstadosGuia() {
	}
	/**
	 * Components must exist before the queries run, because InitGuia writes straight into the
	 * text fields.
	 */
	public ViewEstadosGuia(JFrame parent, boolean modal, String no_guia) {
		this.setSize(900,700);	
		this.setTitle("Estado Guia Carga");
		iniciarComponentes();
		this.setLocationRelativeTo(null);
		// Installs an initial model with the six headers before any guide data is read, so the
		// table already has its columns and renderers; CargarEstados later replaces this model.
		construirTabla(Global.RecUser.getCD_SUCURSAL(),"%");
		// guia_no must be set here because mouseClicked reads the field, not a parameter, when it
		// builds the print query.
		guia_no=no_guia;
		InitGuia(no_guia);
	}
	/**
	 * Loads one guide's header data into the read-only fields, then loads its status rows. Every
	 * selected column is read through toString(), so each one must be non-null in the result.
	 */
	private void InitGuia(String guia_no) {
		String sql ="SELECT A.*, B.DESC_SUCURSAL AS SUCURSAL_ORIGEN, C.DESC_SUCURSAL AS SUCURSAL_DESTINO "
				+ "     FROM CREMESAS A, SUCS B, SUCS C "
				+ "     WHERE (A.CD_SUCURSAL = B.CD_SUCURSAL) AND "
				+ "           (A.CD_SUCURSAL_DEST = C.CD_SUCURSAL) AND "
				+ "           (A.NO_REMESA = ?);";
		// Passing Tuple.class lets each column be read by its SQL alias, such as SUCURSAL_ORIGEN
		// and SUCURSAL_DESTINO from the two SUCS joins.
		Query query = Global.emt.createNativeQuery(sql, Tuple.class);
		query.setParameter(1, guia_no);
		ArrayList<Tuple> tcGuia = (ArrayList<Tuple>) query.getResultList();
		// Clearing the persistence context right after the read keeps nothing from this query
		// attached to the shared entity manager.
		Global.emt.clear();
		// With no matching guide the loop body never runs and the fields stay empty. With several
		// rows, each row overwrites the fields, so the last one is what is shown.
		for (Tuple guia : tcGuia) {
			// Pattern without grouping or decimals, so an id read as 900123456.0 is shown as
			// 900123456; a fractional part is rounded away.
			DecimalFormat df = new DecimalFormat("###############");
			// Groups thousands and keeps up to two decimals, for example 1234567.5 becomes
			// 1,234,567.5 and 1500 becomes 1,500, using the default locale's separators.
			DecimalFormat dfd = new DecimalFormat("###,###,###,###.##");
			txRemesa.setText(guia.get("NO_REMESA").toString());
			txTipoGuia.setText(guia.get("TIPO_REMESA").toString());
			txFormaPago.setText(guia.get("FORMA_PAGO").toString());
			txtFecha.setText(guia.get("FECHA").toString());
			txSucorig.setText(guia.get("CD_SUCURSAL").toString());
			txNombreSucOrig.setText(guia.get("SUCURSAL_ORIGEN").toString());
			// The id goes through Double so a numeric column value such as 900123456.0 loses its
			// trailing .0 when formatted with df.
			Double ID=Double.parseDouble(guia.get("NIT_REMITENTE").toString()); 
			 txIdRemitente.setText(df.format(ID));
			txtNombreRem.setText(guia.get("NOMBRE_REMITENTE").toString());
			txSucdest.setText(guia.get("CD_SUCURSAL_DEST").toString());
			txNombreSucDest.setText(guia.get("SUCURSAL_DESTINO").toString());
			ID=Double.parseDouble(guia.get("NIT_DESTINATARIO").toString()); 
			 txIdDestinatario.setText(df.format(ID));
			txtNombreDest.setText(guia.get("NOMBRE_DESTINATARIO").toString());
			txObs.setText(guia.get("OBS").toString());
			String ADomicilio=guia.get("A_DOMICILIO").toString();
			// Exact, case-sensitive match: only the value T gives DOMICILIO, and any other value,
			// including t, gives ENTREGA EN OFICINA.
			if (ADomicilio.equals("T")) {
				ADomicilio="DOMICILIO";
			}else {
				ADomicilio="ENTREGA EN OFICINA";				
			}
			txADomicilio.setText(ADomicilio);
			txArticulos.setText(guia.get("CANTIDAD_ARTS").toString());
			txPesoVol.setText(guia.get("CANT_MEDIDA").toString());
			 Double VR=Double.parseDouble(guia.get("NETO").toString()); 
			txvFlete.setText(dfd.format(VR));
		}
		// Runs whether or not the guide was found, so the status table is rebuilt in every case.
		CargarEstados(guia_no);
	}
	/**
	 * Builds every widget with absolute bounds. Each row resets x to 20, puts the label there and
	 * the field at x + 100, and moves y down 30 pixels.
	 */
	private void iniciarComponentes() {
		Integer x = 0;
		Integer y = 0;
		contentPane = new JPanel();
		setContentPane(contentPane);
		// A null layout means the bounds given below are the final positions and sizes; the window
		// does not reflow on resize.
		contentPane.setLayout(null);
		
		lbRemesa = new JLabel("Número Guia", SwingConstants.LEFT);
		// Starting at y = 5, the rows fall at 35, 65, 95 and so on, so the Flete row is at 365 and
		// the table starts at 395.
		lbRemesa.setBounds(x = 20, y = 5, 100, 15);
		lbRemesa.setFont(new Font(Global.fontdefault, Font.PLAIN, Global.fontSize));
		contentPane.add(lbRemesa);

		txRemesa = new JTextField();
		txRemesa.setBounds(x = x + 100, y, 130, 20);
		txRemesa.setFont(new Font(Global.fontdefault, Font.PLAIN, Global.fontSize));
		txRemesa.setBorder(Global.defaultBorder);
		txRemesa.setEditable(false);
		contentPane.add(txRemesa);
		
		lbTipoGuia = new JLabel("Tipo Guia", SwingConstants.LEFT);
		lbTipoGuia.setBounds(x = 20, y = y + 30, 100, 15);
		lbTipoGuia.setFont(new Font(Global.fontdefault, Font.PLAIN, Global.fontSize));
		contentPane.add(lbTipoGuia);

		txTipoGuia = new JTextField();
		txTipoGuia.setBounds(x = x + 100, y, 130, 20);
		txTipoGuia.setFont(new Font(Global.fontdefault, Font.PLAIN, Global.fontSize));
		txTipoGuia.setBorder(Global.defaultBorder);
		txTipoGuia.setEditable(false);
		contentPane.add(txTipoGuia);

		lbFormaPago = new JLabel("Forma pago", SwingConstants.LEFT);
		lbFormaPago.setBounds(x = 20, y = y + 30, 100, 15);
		lbFormaPago.setFont(new Font(Global.fontdefault, Font.PLAIN, Global.fontSize));
		contentPane.add(lbFormaPago);

		txFormaPago = new JTextField();
		txFormaPago.setBounds(x = x + 100, y, 130, 20);
		txFormaPago.setFont(new Font(Global.fontdefault, Font.PLAIN, Global.fontSize));
		txFormaPago.setBorder(Global.defaultBorder);
		txFormaPago.setEditable(false);
		contentPane.add(txFormaPago);

		
		lblFecha = new JLabel("Fecha", SwingConstants.LEFT);
		lblFecha.setBounds(x = 20, y = y + 30, 60, 20);
		lblFecha.setFont(new Font(Global.fontdefault, Font.PLAIN, Global.fontSize));
		contentPane.add(lblFecha);

		txtFecha = new JTextField();
		txtFecha.setFont(new Font(Global.fontdefault, Font.PLAIN, Global.fontSize));
		txtFecha.setBorder(Global.defaultBorder);
		txtFecha.setBounds(x = x + 100, y, 80, 20);
		txtFecha.setEditable(false);
		contentPane.add(txtFecha);

		lbRemitente = new JLabel("Remitente", SwingConstants.LEFT);
		lbRemitente.setBounds(x = 20, y = y + 30, 80, 15);
		lbRemitente.setFont(new Font(Global.fontdefault, Font.PLAIN, Global.fontSize));
		contentPane.add(lbRemitente);

		txIdRemitente = new JTextFieldME(15);
		txIdRemitente.setBounds(x = x + 100, y, 90, 20);
		txIdRemitente.setFont(new Font(Global.fontdefault, Font.PLAIN, Global.fontSize));
		txIdRemitente.setBorder(Global.defaultBorder);
		txIdRemitente.setEditable(false);
		// The handlers for these document events are empty, so editing the text has no effect
		// beyond the field itself.
		txIdRemitente.getDocument().addDocumentListener(this);
		// The name property tags the document so a listener could tell which field an event came
		// from.
		txIdRemitente.getDocument().putProperty("name", "txRemitente");
		contentPane.add(txIdRemitente);

		txtNombreRem = new JTextFieldME(15);
		txtNombreRem.setBounds(x = x + 90, y, 450, 20);
		txtNombreRem.setFont(new Font(Global.fontdefault, Font.PLAIN, Global.fontSize));
		txtNombreRem.setBorder(Global.defaultBorder);
		txtNombreRem.setEditable(false);
		txtNombreRem.getDocument().addDocumentListener(this);
		txtNombreRem.getDocument().putProperty("name", "txtNombreRem");
		contentPane.add(txtNombreRem);

		
		lbSucorig = new JLabel("Suc.Orig:", SwingConstants.LEFT);
		lbSucorig.setBounds(x = 20, y = y + 30, 60, 15);
		lbSucorig.setFont(new Font(Global.fontdefault, Font.PLAIN, Global.fontSize));
		contentPane.add(lbSucorig);

		txSucorig = new JTextField();
		txSucorig.setBounds(x = x + 100, y, 30, 20);
		txSucorig.setFont(new Font(Global.fontdefault, Font.PLAIN, Global.fontSize));
		txSucorig.setBorder(Global.defaultBorder);
		txSucorig.setEditable(false);
		// A click on this field reaches mouseClicked, which only acts on the two buttons, so it
		// just logs the table selection.
		txSucorig.addMouseListener(this);
		contentPane.add(txSucorig);

		txNombreSucOrig = new JTextField();
		txNombreSucOrig.setBounds(x = x + 35, y, 160, 20);
		txNombreSucOrig.setFont(new Font(Global.fontdefault, Font.PLAIN, Global.fontSize));
		txNombreSucOrig.setBorder(Global.defaultBorder);
		txNombreSucOrig.setEditable(false);
		txNombreSucOrig.setBackground(Color.WHITE);
		txNombreSucOrig.setEditable(false);
		contentPane.add(txNombreSucOrig);

		
		lbDestinatario = new JLabel("Destinatario", SwingConstants.LEFT);
		lbDestinatario.setBounds(x = 20, y = y + 30, 80, 15);
		lbDestinatario.setFont(new Font(Global.fontdefault, Font.PLAIN, Global.fontSize));
		contentPane.add(lbDestinatario);

		txIdDestinatario = new JTextFieldME(15);
		txIdDestinatario.setBounds(x = x + 100, y, 90, 20);
		txIdDestinatario.setFont(new Font(Global.fontdefault, Font.PLAIN, Global.fontSize));
		txIdDestinatario.setBorder(Global.defaultBorder);
		txIdDestinatario.setEditable(false);
		txIdDestinatario.getDocument().addDocumentListener(this);
		txIdDestinatario.getDocument().putProperty("name", "txRemitente");
		contentPane.add(txIdDestinatario);

		txtNombreDest = new JTextFieldME(15);
		txtNombreDest.setBounds(x = x + 90, y, 450, 20);
		txtNombreDest.setFont(new Font(Global.fontdefault, Font.PLAIN, Global.fontSize));
		txtNombreDest.setBorder(Global.defaultBorder);
		txtNombreDest.setEditable(false);
		txtNombreDest.getDocument().addDocumentListener(this);
		txtNombreDest.getDocument().putProperty("name", "txtNombreRem");
		contentPane.add(txtNombreDest);

		
		lbSucdest = new JLabel("Suc.Dest:", SwingConstants.LEFT);
		lbSucdest.setBounds(x = 20, y = y + 30, 60, 15);
		lbSucdest.setFont(new Font(Global.fontdefault, Font.PLAIN, Global.fontSize));
		contentPane.add(lbSucdest);

		txSucdest = new JTextField();
		txSucdest.setBounds(x = x + 100, y, 30, 20);
		txSucdest.setFont(new Font(Global.fontdefault, Font.PLAIN, Global.fontSize));
		txSucdest.setBorder(Global.defaultBorder);
		txSucdest.setEditable(false);
		txSucdest.addMouseListener(this);
		contentPane.add(txSucdest);

		txNombreSucDest = new JTextField();
		txNombreSucDest.setBounds(x = x + 35, y, 160, 20);
		txNombreSucDest.setFont(new Font(Global.fontdefault, Font.PLAIN, Global.fontSize));
		txNombreSucDest.setBorder(Global.defaultBorder);
		txNombreSucDest.setEditable(false);
		txNombreSucDest.setBackground(Color.WHITE);
		txNombreSucDest.setEditable(false);
		contentPane.add(txNombreSucDest);

		
		lbObs = new JLabel("Observaciones", SwingConstants.LEFT);
		lbObs.setBounds(x = 20, y = y + 30, 100, 15);
		lbObs.setFont(new Font(Global.fontdefault, Font.PLAIN, Global.fontSize));
		contentPane.add(lbObs);

		txObs = new JTextFieldME(200);
		txObs.setBounds(x = x + 100, y, 360, 20);
		txObs.setFont(new Font(Global.fontdefault, Font.PLAIN, Global.fontSize));
		txObs.setBorder(Global.defaultBorder);
		txObs.setEditable(false);
		contentPane.add(txObs);

		lbADomicilio = new JLabel("Entrega", SwingConstants.LEFT);
		lbADomicilio.setBounds(x = 20, y = y + 30, 100, 15);
		lbADomicilio.setFont(new Font(Global.fontdefault, Font.PLAIN, Global.fontSize));
		contentPane.add(lbADomicilio);

		txADomicilio = new JTextFieldME(200);
		txADomicilio.setBounds(x = x + 100, y, 360, 20);
		txADomicilio.setFont(new Font(Global.fontdefault, Font.PLAIN, Global.fontSize));
		txADomicilio.setBorder(Global.defaultBorder);
		txADomicilio.setEditable(false);
		contentPane.add(txADomicilio);

		
		lbArticulos = new JLabel("# Artículos", SwingConstants.LEFT);
		lbArticulos.setBounds(x = 20, y = y + 30, 70, 20);
		lbArticulos.setFont(new Font(Global.fontdefault, Font.PLAIN, Global.fontSize));
		contentPane.add(lbArticulos);

		txArticulos = new JTextFieldME(3);
		txArticulos.setBounds(x = x + 100, y, 45, 20);
		txArticulos.setFont(new Font(Global.fontdefault, Font.PLAIN, Global.fontSize));
		txArticulos.setBorder(Global.defaultBorder);
		txArticulos.setEditable(false);
		contentPane.add(txArticulos);

		lbPesoVol = new JLabel("Peso/Vol", SwingConstants.LEFT);
		lbPesoVol.setBounds(x = 20, y = y + 30, 65, 20);
		lbPesoVol.setFont(new Font(Global.fontdefault, Font.PLAIN, Global.fontSize));
		contentPane.add(lbPesoVol);

		txPesoVol = new JTextFieldME(5);
		txPesoVol.setBounds(x = x + 100, y, 65, 20);
		txPesoVol.setFont(new Font(Global.fontdefault, Font.PLAIN, Global.fontSize));
		txPesoVol.setBorder(Global.defaultBorder);
		txPesoVol.setEditable(false);
		txPesoVol.getDocument().addDocumentListener(this);
		txPesoVol.getDocument().putProperty("name", "txPesoVol");
		contentPane.add(txPesoVol);

	
		lbvFlete = new JLabel("Flete:", SwingConstants.LEFT);
		lbvFlete.setBounds(x = 20, y = y + 30, 115, 15);
		lbvFlete.setFont(new Font(Global.fontdefault, Font.PLAIN, Global.fontSize));
		contentPane.add(lbvFlete);

		txvFlete = new JTextFieldME(12);
		txvFlete.setBounds(x = x + 100, y, 140, 20);
		txvFlete.setFont(new Font(Global.fontdefault, Font.PLAIN, Global.fontSize));
		txvFlete.setBorder(Global.defaultBorder);
		txvFlete.setEditable(false);
		txvFlete.getDocument().addDocumentListener(this);
		txvFlete.getDocument().putProperty("name", "txvFlete");
		contentPane.add(txvFlete);

		scrollPaneTabla = new JScrollPane();
		// The table sits at y = 395 and is 200 pixels tall, ending at 595; the buttons below rely
		// on that height.
		scrollPaneTabla.setBounds(x = 20, y = y + 30, 836, 200);
		contentPane.add(scrollPaneTabla);
		tabla = new JTable();
		tabla.setBackground(Color.WHITE);
		tabla.setBorder(new BevelBorder(BevelBorder.LOWERED, null, null,
				null, null));
		tabla.addMouseListener(this);
		tabla.setOpaque(false);
		// With auto-resize off, the preferred widths set in construirTabla are kept as given, and
		// the scroll pane shows a horizontal bar when they exceed its 836-pixel width.
		tabla.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		scrollPaneTabla.setViewportView(tabla);
		
		
		
		
		// The icons are loaded from the classpath under Global.path_icons, so Print.png and
		// Close.png must exist there before the window can be built.
		icon = new ImageIcon(this.getClass().getResource(Global.path_icons+"Print.png"));
		btPrint = new JButton("Imprimir/PDF", icon);
		btPrint.setHorizontalTextPosition(SwingConstants.RIGHT); // Posiciona el Texto a la Derecha
		// 395 + 210 = 605, which puts the buttons 10 pixels below the bottom of the table.
		btPrint.setBounds(x = 20, y = y + 210, 160, 45);
		btPrint.setFont(new Font(Global.fontdefault, Font.BOLD, 12));
		btPrint.addMouseListener(this);
		contentPane.add(btPrint);

		
		icon = new ImageIcon(this.getClass().getResource(Global.path_icons+"Close.png"));
		btSalir = new JButton("Salir", icon);
		btSalir.setHorizontalTextPosition(SwingConstants.RIGHT); // Posiciona el Texto a la Derecha
		btSalir.setBounds(x = 200, y, 160, 45);
		btSalir.setFont(new Font(Global.fontdefault, Font.BOLD, 12));
		btSalir.addMouseListener(this);
		contentPane.add(btSalir);
		// Registers windowClosing, which clears the shared listaTot.
		addWindowListener(this);
		
	}
	/**
	 * Builds the six column headers and asks obtenerMatrizDatos for the rows before handing both
	 * to the array overload.
	 */
	private void construirTabla( String suc, String guia) {
		  ArrayList<String> titulosList = new ArrayList<String>();
		  titulosList.add("Suc");
		  titulosList.add("Ubicación");
		  titulosList.add("Fecha/Hora");
		  titulosList.add("Usuario");
		  titulosList.add("Cd.Est");
		  titulosList.add("Descripción Proceso");
		  String[] titulos = new String[titulosList.size()];
		  for(int i = 0; i < titulos.length; i++){
		      titulos[i] = titulosList.get(i);
		  }
          Object[][] data = obtenerMatrizDatos(titulosList);
		  construirTabla(titulos, data);
	}
	/**
	 * Returns null when listaTabla is null; otherwise it returns an array of listaTabla.size()
	 * rows by one column per title.
	 */
	private Object[][] obtenerMatrizDatos(ArrayList<String> titulosList) {
		if (listaTabla == null) {
			return null;
		}
		Object[][] informacion = new Object[listaTabla.size()][titulosList.size()];
		for (int x = 0; x < informacion.length; x++) {
		}
		return informacion;
	}

	/**
	 * Replaces the table's model with a new ModeloTabla and reapplies renderers, widths, the
	 * header renderer and the sorter each time, because a new model resets the table's columns.
	 */
	private void construirTabla(String[] titulos, Object[][] data) {
		// One flag per column, all false, so none of the six columns can be edited.
		Boolean[] edit ={false,false,false,false,false,false};
		modelo = new ModeloTabla(data, titulos,edit);// El modelo contiene los
														// datos que va a mostrar
														// la tabla
		// --- Aquí Aplicamos el Modelo a la tabla ---//
		modelo.addTableModelListener(this );
		// This table-model listener only logs changes in tableChanged; it does not react to them.
		tabla.setModel(modelo);
		filasTabla = tabla.getRowCount();
		columnasTabla = tabla.getColumnCount();
		// The renderer and width calls address column indices 0 to 5, so the titles passed in must
		// have at least six entries.
		tabla.getColumnModel().getColumn(0).setCellRenderer(new GestionCeldas("texto"));																			
		tabla.getColumnModel().getColumn(1).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(2).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(3).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(4).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(5).setCellRenderer(new GestionCeldas("texto"));

		tabla.getTableHeader().setReorderingAllowed(false);
		tabla.setRowHeight(25);
		tabla.setGridColor(new Color(0, 0, 0));

		tabla.getColumnModel().getColumn(0).setPreferredWidth(25);
		tabla.getColumnModel().getColumn(1).setPreferredWidth(100);
		tabla.getColumnModel().getColumn(2).setPreferredWidth(160);
		tabla.getColumnModel().getColumn(3).setPreferredWidth(80);
		tabla.getColumnModel().getColumn(4).setPreferredWidth(20);
		// The widths add up to 985 pixels, more than the 836-pixel scroll pane, so the last column
		// is reached by scrolling horizontally.
		tabla.getColumnModel().getColumn(5).setPreferredWidth(600);

		JTableHeader jtableHeader = tabla.getTableHeader();
		jtableHeader.setDefaultRenderer(new GestionEncabezadoTabla());
		tabla.setTableHeader(jtableHeader);
		scrollPaneTabla.setViewportView(tabla);
		tabla.setAutoCreateRowSorter(true);

		/** −−− FILTROS−−− */
		sorter = new TableRowSorter<DefaultTableModel>(modelo);
		// The explicit sorter replaces the one created by setAutoCreateRowSorter, so sorting uses
		// the same model that was just installed.
		tabla.setRowSorter(sorter);
		
		
	}	
	@Override
	public  void mouseEntered(MouseEvent arg0) {
		
	}
	@Override
	public  void mouseExited(MouseEvent arg0) {
		
	}
	@Override
	public  void mousePressed(MouseEvent arg0) {
		
	}
	@Override
	public  void mouseReleased(MouseEvent arg0) {
		
	}
	@Override
	public void insertUpdate(DocumentEvent e) {
		
	}
	@Override
	public  void removeUpdate(DocumentEvent e) {
		
	}
	@Override
	public void changedUpdate(DocumentEvent e) {
		
	}	
	/**
	 * Handles clicks for every component that registered this listener, but only acts when the
	 * source is btPrint or btSalir. For any other source it just logs the current table selection.
	 */
	@Override
	public void mouseClicked(MouseEvent e) {
		int rowIndex = tabla.getSelectedRow();
		int colIndex = tabla.getSelectedColumn();
		System.out.println("calabaza "+colIndex+"row "+rowIndex);
		if (e.getSource() == btPrint) {
			// Native call that takes the guide number as its only parameter, bound from the field
			// saved by the constructor.
			String sql ="SELECT p.* FROM INF_REMESA_CARGA_24(?) p;";
			Query query = Global.emt.createNativeQuery(sql, Tuple.class);
			query.setParameter(1, guia_no);
			ArrayList<Tuple> guia = (ArrayList<Tuple>) query.getResultList();
			Global.emt.clear();
			// When the query returns no rows nothing is printed and the method falls through to
			// the Salir check, which does not match, so the click has no visible effect.
			if (guia.size() > 0) {
				try {
					System.out.println("calabaza IMPRESION");
						System.out.println("calabaza IMPRESION "+guia_no);
						// Passes the whole result list on to the print class; an I/O failure is
						// shown to the user and the window stays open.
						new PrintPDFGuiaCarga(guia, 1, true);
				} catch (UnsupportedEncodingException e1) {
					// UnsupportedEncodingException extends IOException, so it has to be caught
					// first; this path only prints the stack trace and shows no dialog.
					e1.printStackTrace();
				} catch (IOException e1) {
					e1.printStackTrace();
					JOptionPane.showMessageDialog(this, "No se pudo generar la guia " + e1.getMessage());
				}
				// Stops after a print attempt so the Salir check below is not evaluated for the
				// same click.
				return;
			}
		}
		if (e.getSource() == btSalir) {
			// dispose() fires windowClosed, not windowClosing, so closing through this button
			// leaves listaTot as it is.
			this.dispose();
		}
		
	}
	@Override
	public void tableChanged(TableModelEvent e) {
		// For events that cover a whole row, getColumn() returns TableModelEvent.ALL_COLUMNS,
		// which is -1.
		int row = e.getFirstRow();
		int column = e.getColumn();
		System.out.println("Fila: " + row + " Col: " + column);
		
	}
	@Override
	public  void windowOpened(WindowEvent arg0) {
		
	}
	@Override
	public  void windowClosing(WindowEvent arg0) {
		// Fires only when the user closes the window from the title bar; dispose() from the Salir
		// button does not reach this handler.
		listaTot.clear();
		
	}
	@Override
	public  void windowClosed(WindowEvent arg0) {
		
	}
	@Override
	public  void windowIconified(WindowEvent arg0) {
		
	}
	@Override
	public  void windowDeiconified(WindowEvent arg0) {
		
	}
	@Override
	public  void windowActivated(WindowEvent arg0) {
		
	}
	@Override
	public  void windowDeactivated(WindowEvent arg0) {
		
	}
	/**
	 * Reads the guide's status history and puts it in the table. It copies six values from each
	 * result row, in the same order as the six headers.
	 */
	private void CargarEstados(String guia_no) {
		// ORDER BY HORA_ESTADO lists the status changes in time order, so the first table row is
		// the earliest status.
		String sql ="SELECT p.* FROM INF_TRAZABILIDAD_GUIAS(?) p ORDER BY p.HORA_ESTADO;";
		Query query = Global.emt.createNativeQuery(sql, Tuple.class);
		query.setParameter(1, guia_no);
		ArrayList<Tuple> est = (ArrayList<Tuple>) query.getResultList();
		Global.emt.clear();
		  ArrayList<String> titulosList = new ArrayList<String>();
		  titulosList.add("Suc");
		  titulosList.add("Ubicación");
		  titulosList.add("Fecha/Hora");
		  titulosList.add("Usuario");
		  titulosList.add("Cd.Est");
		  titulosList.add("Descripción Proceso");
		  String[] titulos = new String[titulosList.size()];
		  for(int i = 0; i < titulos.length; i++){
		      titulos[i] = titulosList.get(i);
		  }
		  int x=0;
		  Object[][] informacion=new Object[est.size()][10];
		  // x is the row index and advances once per result row, so the array has exactly one row
		  // for each tuple; an empty result gives a table with headers and no rows.
		  for (Tuple c : est) {
			  informacion[x][0]=c.get("CD_SUCURSAL").toString(); 
			  informacion[x][1]=c.get("DESC_SUCURSAL").toString(); 
			  informacion[x][2]=c.get("HORA_ESTADO").toString(); 
			  informacion[x][3]=c.get("CD_USUARIO").toString(); 
			  informacion[x][4]=c.get("CD_ESTADO").toString(); 
			  informacion[x][5]=c.get("DESC_ESTADO").toString(); 
			  x++;
			 } 
			  // Replaces the placeholder model installed by the constructor with one that holds
			  // the loaded rows.
			  construirTabla(titulos, informacion);
	}
}
