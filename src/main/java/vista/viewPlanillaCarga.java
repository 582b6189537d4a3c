/*
 * Runs a Swing window for building a cargo trip sheet (planilla). The user picks a vehicle, a
 * driver, a destination branch and a route through lookup dialogs, loads guías into a table, and
 * then saves. The list listaTabla holds the sheet's contents. Each action that changes it rebuilds
 * the table with construirTabla and recomputes the footer totals with TotalizarPlanilla. Saving
 * writes draft WMANIFIESTO/WDETMANIFIESTO rows through the shared Global.emt entity manager, then
 * calls database procedures in a fixed order: distribution, validation, transfer, and finally a
 * print request. Opening an existing number checks that it may be modified, loads its header and
 * lines, calls the transfer procedure in mode "C", and deletes that number's draft rows.
 */
package vista;

import controlador.Global;
import controlador.consultasDB;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.sql.Date;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Random;
import java.util.TimeZone;
import java.util.regex.Pattern;

import javax.persistence.Query;
import javax.persistence.Tuple;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.RowFilter;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableRowSorter;
import javax.swing.text.Document;

import modelo.CONDUCT;
import modelo.INF_ENTREGA_REMESAS;
import modelo.MUNICIP;
import modelo.TRANSFERIR_MANIFIESTO_CARGA;
import modelo.VALIDAR_MANIFIESTO_CARGA;
import modelo.VEHICULO;
import modelo.WDETMANIFIESTO;
import modelo.WMANIFIESTO;

import ui.JTextFieldME;

import utilidades.GestionCeldas;
import utilidades.GestionEncabezadoTabla;
import utilidades.ModeloTabla;

public class viewPlanillaCarga extends JFrame implements MouseListener,
		DocumentListener, TableModelListener, WindowListener {
	private static final long serialVersionUID = 1L;
	private JTextField txtBuscar;
	private String guia_no;
	private JPanel contentPane;
	private JScrollPane scrollPaneTabla;
	private JTable tabla;
	/**
	 * Guías currently on the sheet. The table rows, the totals and the saved detail rows are all
	 * built from this list. Duplicate checks and deletions go through contains, indexOf and
	 * remove, so they depend on how INF_ENTREGA_REMESAS defines equality.
	 */
	private ArrayList<INF_ENTREGA_REMESAS> listaTabla = new ArrayList<>();
	/**
	 * Static, so every open instance of this window shares it. It is handed to viewCargarRemesa on
	 * each load. It is cleared when the window closes and on Re/Cargar, and the guías of a
	 * transferred sheet are removed from it.
	 */
	public static ArrayList<INF_ENTREGA_REMESAS> listaTot = new ArrayList<>();
	/**
	 * Replaced by a new ModeloTabla on every construirTabla call, and this form registers as the
	 * listener of each new model.
	 */
	ModeloTabla modelo;
	/**
	 * Row and column counts, captured each time the table model is replaced.
	 */
	private int filasTabla;
	private int columnasTabla;
	private JLabel lblNumero;
	private JLabel lblFecha;
	private JLabel lblSuc;
	private JLabel lblPlaca;
	private JLabel lblSucDest;
	private JLabel lbtIdCond;
	private JLabel lbtCdDest;
	private JLabel lbPesoVol;
	private JLabel lbCantArts;
	private JLabel lbTotal;
	private JLabel lbGuias;
	private JLabel lblRuta;
	private JLabel lbContado;
	private JLabel lbCredito;
	private JLabel lbContraEntrega;
	private JLabel lbDomicilio;
	private JLabel lbBruto;
	private JTextField txtNumero;
	private JTextField txtFecha;
	private JTextField txtSuc;
	private JTextField txtDescripcionSuc;
	private JTextField txtPlaca;
	private JTextField txtSucDest;
	private JTextField txtRuta;
	private JTextField txtDescripcionSucDest;
	private JTextField txtIdCond;
	private JTextField txtNombreCond;
	private JTextField txtCdDest;
	private JTextField txtNombreDest;
	private JButton btCargar;
	private JButton btGrabar;
	private JButton btDel;
	private JButton btCargaPL;
	private JButton btReCargar;
	private JComboBox jClasePL;
	private JTextFieldME txPesoVol;
	private JTextFieldME txArts;
	private JTextFieldME txTotal;
	private JTextFieldME txGuias;
	private JTextFieldME txContado;
	private JTextFieldME txCredito;
	private JTextFieldME txContraEntrega;
	private JTextFieldME txDomicilio;
	private JTextFieldME txBruto;
	/**
	 * Recreated with every new model. Rebuilding the table therefore installs a sorter with no
	 * filter, even if the search box still holds text.
	 */
	TableRowSorter<DefaultTableModel> sorter;
	/**
	 * Set to "G" when the window opens a new sheet and to "C" when it opens an existing number.
	 */
	String operacion = null;

	/**
	 * Builds no components, so every field and the table stay null in an instance made this way.
	 */
	public viewPlanillaCarga() {
	}

	/**
	 * The order matters: components must exist before construirTabla touches tabla and
	 * scrollPaneTabla, and before InitPlanilla writes into the text fields. The empty table built
	 * first also creates the sorter, so search-box events have a filter target. When a number is
	 * given, CargarPlanilla replaces this table.
	 */
	public viewPlanillaCarga(JFrame parent, boolean modal, String no_planilla)
			throws ParseException {
		setSize(1200, 700);// ancho,alto
		setTitle("Planilla de Viaje");
		iniciarComponentes();
		setLocationRelativeTo(null);
		// Inicialmente no se agrego ninguna guia
		construirTabla(Global.RecUser.getCD_SUCURSAL(), "%");

		if (no_planilla == null) {
			operacion = "G";
		} else {
			operacion = "C";
		}

		InitPlanilla(no_planilla);

	}

	/**
	 * With no number, prepares a blank new sheet: a random number, the database date, the user's
	 * branch, and cleared vehicle, driver and destination fields. With a number, it shows that
	 * number and delegates loading to CargarPlanilla.
	 */
	private void InitPlanilla(String no_planilla) throws ParseException {

		int noRem = 0;
		if (no_planilla == null) {
			SimpleDateFormat formatear = new SimpleDateFormat("dd/MM/yyyy");
			Date fecha = Global.FechaBD();
			Random random = new Random();
			// A negative result is flipped to positive, so -48213 becomes 48213. This number keys
			// the draft rows on save. The number shown after a successful transfer comes from
			// NEW_MANIFIESTO instead.
			noRem = random.nextInt();
			if (noRem < 0) {
				noRem = noRem * -1;
			}
			txtNumero.setText(Integer.toString(noRem));
			txtFecha.setText(formatear.format(fecha));
			txtPlaca.setText(null);
			txtPlaca.setText(null);
			txtSucDest.setText(null);
			txtDescripcionSucDest.setText(null);
			txtIdCond.setText(null);
			txtNombreCond.setText(null);
			txtCdDest.setText(null);
			txtNombreDest.setText(null);
			txtSuc.setText(Global.RecUser.getCD_SUCURSAL());
			txtDescripcionSuc.setText(Global.RecUser.getDESC_SUCURSAL());
		} else {
			// If CargarPlanilla rejects the number, only this field is filled and the rest of the
			// form stays as built.
			txtNumero.setText(no_planilla);
			CargarPlanilla(no_planilla);
		}
	}

	/**
	 * Uses an absolute layout (null layout manager), so each component's place comes only from its
	 * setBounds values. Moving one element means adjusting its neighbours by hand.
	 */
	private void iniciarComponentes() {
		contentPane = new JPanel();
		setContentPane(contentPane);
		contentPane.setLayout(null);
		this.txtBuscar = new JTextField();
		this.txtBuscar.setBounds(10, 5, 800, 20);
		this.txtBuscar.setColumns(10);
		// The listener calls check the document's "name" property set on the next line. An event
		// from a document without that property would fail when that property is read.
		this.txtBuscar.getDocument().addDocumentListener(this); // Agregamos el Listener
		// Con esto buscamos el origen del documento
		this.txtBuscar.getDocument().putProperty("name", "txtBuscar");
		contentPane.add(this.txtBuscar);
		this.lblNumero = new JLabel("Número", SwingConstants.LEFT);
		this.lblNumero.setBounds(20, 35, 50, 20);
		contentPane.add(this.lblNumero);

		txtNumero = new JTextField();
		txtNumero.setBounds(75, 35, 140, 20);
		// The number is generated or loaded, never typed.
		txtNumero.setEditable(false);
		contentPane.add(txtNumero);

		this.lblFecha = new JLabel("Fecha", SwingConstants.LEFT);
		this.lblFecha.setBounds(230, 35, 60, 20);
		contentPane.add(this.lblFecha);

		txtFecha = new JTextField();
		txtFecha.setBounds(285, 35, 80, 20);
		txtFecha.setFocusable(false);
		contentPane.add(txtFecha);
		this.lblSuc = new JLabel("Sucursal", SwingConstants.LEFT);
		this.lblSuc.setBounds(395, 35, 60, 20);
		contentPane.add(this.lblSuc);
		txtSuc = new JTextField();
		txtSuc.setBounds(460, 35, 40, 20);
		txtSuc.setFocusable(false);
		contentPane.add(txtSuc);

		txtDescripcionSuc = new JTextField();
		txtDescripcionSuc.setBounds(520, 35, 225, 20);
		txtDescripcionSuc.setFocusable(false);
		contentPane.add(txtDescripcionSuc);

		// Aqui termina la cabecera
		this.lblSucDest = new JLabel("Suc.Dest", SwingConstants.LEFT);
		this.lblSucDest.setBounds(20, 70, 60, 20);
		contentPane.add(this.lblSucDest);

		txtSucDest = new JTextField();
		// Clicking a lookup field opens its picker dialog. mouseClicked tells the fields apart by
		// e.getSource().
		txtSucDest.addMouseListener(this);
		txtSucDest.setBounds(90, 70, 40, 20);
		txtSucDest.setHorizontalAlignment(SwingConstants.CENTER);

		contentPane.add(txtSucDest);

		txtDescripcionSucDest = new JTextField();
		txtDescripcionSucDest.addMouseListener(this);
		txtDescripcionSucDest.setBounds(135, 70, 140, 20);
		// Description fields are filled only by the lookups and cannot take focus.
		txtDescripcionSucDest.setFocusable(false);
		contentPane.add(txtDescripcionSucDest);

		this.lbtCdDest = new JLabel("Municipio", SwingConstants.LEFT);
		this.lbtCdDest.setBounds(280, 70, 60, 20);
		contentPane.add(this.lbtCdDest);

		txtCdDest = new JTextField();
		txtCdDest.addMouseListener(this);
		txtCdDest.setBounds(345, 70, 50, 20);
		txtCdDest.setHorizontalAlignment(SwingConstants.CENTER);

		contentPane.add(txtCdDest);

		txtNombreDest = new JTextField();
		txtNombreDest.addMouseListener(this);
		txtNombreDest.setBounds(400, 70, 130, 20);
		txtNombreDest.setFocusable(false);
		contentPane.add(txtNombreDest);

		this.lblRuta = new JLabel("Ruta", SwingConstants.LEFT);
		this.lblRuta.setBounds(535, 70, 40, 20);
		contentPane.add(this.lblRuta);

		txtRuta = new JTextField();
		txtRuta.addMouseListener(this);
		txtRuta.setBounds(580, 70, 40, 20);
		contentPane.add(txtRuta);

		// "NA" is index 0 and the default. Both load paths refuse to run while it is selected. The
		// chosen text is saved as TIPO_DOC, and CargarPlanilla selects it back by text, so stored
		// values must match these strings exactly.
		String[] clasepl = { "NA", "MANIFIESTO", "PL_VIAJE", "URBANO",
				"DOMICILIO" };

		jClasePL = new JComboBox(clasepl);
		jClasePL.setSelectedIndex(0);
		jClasePL.setBounds(770, 35, 100, 20);
		contentPane.add(jClasePL);

		this.lblPlaca = new JLabel("Placa", SwingConstants.LEFT);
		this.lblPlaca.setBounds(20, 105, 30, 20);
		contentPane.add(this.lblPlaca);

		txtPlaca = new JTextField();
		txtPlaca.addMouseListener(this);
		txtPlaca.setBounds(55, 105, 80, 20);
		contentPane.add(txtPlaca);

		this.lbtIdCond = new JLabel("Conductor", SwingConstants.LEFT);
		this.lbtIdCond.setBounds(140, 105, 80, 20);
		contentPane.add(this.lbtIdCond);

		txtIdCond = new JTextField();
		txtIdCond.addMouseListener(this);
		txtIdCond.setBounds(215, 105, 140, 20);
		contentPane.add(txtIdCond);

		txtNombreCond = new JTextField();
		txtNombreCond.addMouseListener(this);
		txtNombreCond.setBounds(360, 105, 260, 20);
		txtNombreCond.setFocusable(false);
		contentPane.add(txtNombreCond);
		scrollPaneTabla = new JScrollPane();
		scrollPaneTabla.setBounds(0, 140, 1200, 400);
		contentPane.add(scrollPaneTabla);
		// The table also reports mouse clicks, so a double-click on a row reaches the loader
		// branch at the end of mouseClicked.
		tabla = new JTable();
		tabla.setBackground(Color.WHITE);
		tabla.setBounds(0, 120, 1200, 450);
		tabla.setBorder(new BevelBorder(BevelBorder.RAISED, null, null, null,
				null));
		tabla.addMouseListener(this);
		tabla.setOpaque(false);
		// With auto-resize off, the preferred widths set in construirTabla are kept and the scroll
		// pane scrolls horizontally when needed.
		tabla.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		scrollPaneTabla.setViewportView(tabla);
		Integer u = 550;

		// Icons are loaded from the classpath under Global.path_icons, so each named image must be
		// present there for the window to build.
		ImageIcon icon = new ImageIcon(getClass().getResource(
				Global.path_icons + "Cargar.png"));
		btCargar = new JButton("Cargar", icon);
		btCargar.setHorizontalTextPosition(SwingConstants.RIGHT);
		btCargar.setFont(new Font(Global.fontdefault, Font.BOLD, 13));
		// The four top buttons sit 135 pixels apart: x = 630, 765, 900 and 1035, all at y = 75.
		Integer pos = 630;
		btCargar.setBounds(pos, 75, 130, 40);
		btCargar.addMouseListener(this);
		contentPane.add(btCargar);

		icon = new ImageIcon(getClass().getResource(
				Global.path_icons + "Reload.png"));
		btReCargar = new JButton("Re/Cargar", icon);
		btReCargar.setFont(new Font(Global.fontdefault, Font.BOLD, 12));
		pos += 135;
		btReCargar.setBounds(pos, 75, 130, 40);
		btReCargar.addMouseListener(this);
		contentPane.add(btReCargar);

		icon = new ImageIcon(getClass().getResource(
				Global.path_icons + "Exchange.png"));
		btCargaPL = new JButton("Cargar/PL", icon);
		btCargaPL.setFont(new Font(Global.fontdefault, Font.BOLD, 12));
		pos += 135;
		btCargaPL.setBounds(pos, 75, 130, 40);
		btCargaPL.addMouseListener(this);
		contentPane.add(btCargaPL);

		icon = new ImageIcon(getClass().getResource(
				Global.path_icons + "Delete.png"));
		btDel = new JButton("Eliminar", icon);
		btDel.setFont(new Font(Global.fontdefault, Font.BOLD, 12));
		pos += 135;
		btDel.setBounds(pos, 75, 130, 40);
		btDel.addMouseListener(this);
		contentPane.add(btDel);

		icon = new ImageIcon(getClass().getResource(
				Global.path_icons + "Salvar.png"));
		btGrabar = new JButton("Grabar", icon);
		btGrabar.setFont(new Font(Global.fontdefault, Font.BOLD, 13));
		// Grabar shares the footer row (y = 550) with the totals.
		btGrabar.setBounds(600, u, 130, 40);
		btGrabar.addMouseListener(this);
		contentPane.add(btGrabar);

		// Totales
		Integer y = 550;
		Integer x = 400;

		this.lbPesoVol = new JLabel("Peso/Vol", SwingConstants.LEFT);
		this.lbPesoVol.setBounds(x, y, 65, 20);
		contentPane.add(this.lbPesoVol);
		txPesoVol = new JTextFieldME(5);
		txPesoVol.setBounds(x + 60, y, 110, 20);
		txPesoVol.setEditable(false);
		txPesoVol.setBackground(Color.WHITE);
		txPesoVol.setHorizontalAlignment(JTextField.RIGHT);
		contentPane.add(this.txPesoVol);
		y += 20;
		this.lbCantArts = new JLabel("Articulos", SwingConstants.LEFT);
		this.lbCantArts.setBounds(x, y, 65, 20);
		contentPane.add(this.lbCantArts);
		txArts = new JTextFieldME(5);
		txArts.setBounds(x + 60, y, 110, 20);
		txArts.setEditable(false);
		txArts.setBackground(Color.WHITE);
		txArts.setHorizontalAlignment(JTextField.RIGHT);
		contentPane.add(this.txArts);

		y += 20;
		this.lbGuias = new JLabel("Cantidad", SwingConstants.LEFT);
		this.lbGuias.setBounds(x, y, 65, 20);
		contentPane.add(this.lbGuias);
		txGuias = new JTextFieldME(5);
		txGuias.setBounds(x + 60, y, 110, 20);
		txGuias.setEditable(false);
		txGuias.setBackground(Color.WHITE);
		txGuias.setHorizontalAlignment(JTextField.RIGHT);
		contentPane.add(this.txGuias);

		y += 20;
		this.lbDomicilio = new JLabel("Domic.", SwingConstants.LEFT);
		this.lbDomicilio.setBounds(x, y, 65, 20);
		contentPane.add(this.lbDomicilio);
		txDomicilio = new JTextFieldME(5);
		txDomicilio.setBounds(x + 60, y, 110, 20);
		txDomicilio.setEditable(false);
		txDomicilio.setBackground(Color.WHITE);
		txDomicilio.setHorizontalAlignment(JTextField.RIGHT);
		contentPane.add(this.txDomicilio);

		y = 550;
		x = 150;
		this.lbContado = new JLabel("Contado", SwingConstants.LEFT);
		this.lbContado.setBounds(x, y, 65, 20);
		contentPane.add(this.lbContado);
		txContado = new JTextFieldME(5);
		txContado.setBounds(x + 80, y, 110, 20);
		txContado.setEditable(false);
		txContado.setBackground(Color.WHITE);
		txContado.setHorizontalAlignment(JTextField.RIGHT);
		contentPane.add(this.txContado);

		y += 20;
		this.lbCredito = new JLabel("Credito", SwingConstants.LEFT);
		this.lbCredito.setBounds(x, y, 65, 20);
		contentPane.add(this.lbCredito);
		txCredito = new JTextFieldME(5);
		txCredito.setBounds(x + 80, y, 110, 20);
		txCredito.setEditable(false);
		txCredito.setBackground(Color.WHITE);
		txCredito.setHorizontalAlignment(JTextField.RIGHT);
		contentPane.add(this.txCredito);
		y += 20;
		this.lbContraEntrega = new JLabel("C.Entrega", SwingConstants.LEFT);
		this.lbContraEntrega.setBounds(x, y, 65, 20);
		contentPane.add(this.lbContraEntrega);
		txContraEntrega = new JTextFieldME(5);
		txContraEntrega.setBounds(x + 80, y, 110, 20);
		txContraEntrega.setEditable(false);
		txContraEntrega.setBackground(Color.WHITE);
		txContraEntrega.setHorizontalAlignment(JTextField.RIGHT);
		contentPane.add(this.txContraEntrega);
		y += 20;
		this.lbTotal = new JLabel("Total", SwingConstants.LEFT);
		this.lbTotal.setBounds(x, y, 65, 20);
		contentPane.add(this.lbTotal);
		txTotal = new JTextFieldME(5);
		txTotal.setBounds(x + 80, y, 110, 20);
		txTotal.setEditable(false);
		txTotal.setBackground(Color.WHITE);
		txTotal.setHorizontalAlignment(JTextField.RIGHT);
		contentPane.add(this.txTotal);
		y += 20;
		this.lbBruto = new JLabel("Bruto", SwingConstants.LEFT);
		this.lbBruto.setBounds(x, y, 65, 20);
		contentPane.add(this.lbBruto);
		txBruto = new JTextFieldME(5);
		txBruto.setBounds(x + 80, y, 110, 20);
		txBruto.setEditable(false);
		txBruto.setBackground(Color.WHITE);
		txBruto.setHorizontalAlignment(JTextField.RIGHT);
		contentPane.add(this.txBruto);

		// Registered so windowClosing can clear the shared listaTot.
		addWindowListener(this);
	}

	/**
	 * Ten titles. Their order must match the column indexes used in obtenerMatrizDatos, the edit
	 * flags and the renderer setup in construirTabla(String[], Object[][]).
	 */
	private void construirTabla(String suc, String guia) {
		ArrayList<String> titulosList = new ArrayList<String>();
		titulosList.add("Del");
		titulosList.add("Guia");
		titulosList.add("Fecha");
		titulosList.add("Id");
		titulosList.add("Nombre");

		titulosList.add("F.Pago");
		titulosList.add("Total");
		titulosList.add("Peso");
		titulosList.add("Arts");
		titulosList.add("Destino");

		String[] titulos = new String[titulosList.size()];
		for (int i = 0; i < titulos.length; i++) {
			titulos[i] = titulosList.get(i);
		}

		Object[][] data = obtenerMatrizDatos(titulosList);
		construirTabla(titulos, data);
	}

	/**
	 * Produces one row per listaTabla entry. Column 0 starts as false, so every checkbox begins
	 * unticked. The cells hold formatted strings, which is why totals are computed from listaTabla
	 * and not read back from the table.
	 */
	private Object[][] obtenerMatrizDatos(ArrayList<String> titulosList) {
		if (this.listaTabla == null) {
			return null;
		}
		Object[][] informacion = new Object[this.listaTabla.size()][titulosList
				.size()];
		for (int x = 0; x < informacion.length; x++) {

			// df prints whole numbers without grouping, so 900123456.0 becomes "900123456". dfd
			// groups digits and keeps up to two decimals, so 1234567.5 becomes "1,234,567.5" in a
			// locale that groups with commas.
			DecimalFormat df = new DecimalFormat("###############");
			DecimalFormat dfd = new DecimalFormat("###,###,###,###.##");

			informacion[x][0] = false;
			informacion[x][1] = String.valueOf(this.listaTabla.get(x)
					.getGUIA_NO());

			// Concatenating with an empty string turns a null date into the text "null" instead of
			// failing.
			informacion[x][2] = "" + this.listaTabla.get(x).getFECHA();

			informacion[x][3] = df.format(this.listaTabla.get(x)
					.getID_DESTINATARIO());

			informacion[x][4] = String.valueOf(this.listaTabla.get(x)
					.getNOMBRE_DESTINATARIO());
			informacion[x][5] = String.valueOf(this.listaTabla.get(x)
					.getFORMA_PAGO());
			informacion[x][6] = dfd.format(this.listaTabla.get(x).getTOTAL());
			informacion[x][7] = dfd
					.format(this.listaTabla.get(x).getPESO());
			informacion[x][8] = dfd.format(this.listaTabla.get(x)
					.getCANTIDAD_ARTS());
			informacion[x][9] = this.listaTabla.get(x).getDESTINO();
		}
		return informacion;
	}

	/**
	 * edit holds one flag per column, and only the first (the delete checkbox) is true.
	 */
	private void construirTabla(String[] titulos, Object[][] data) {
		Boolean[] edit = { true, false, false, false, false, false, false,
				false, false, false };
		// A fresh model is built on every call, so the form registers as listener on each new
		// model.
		modelo = new ModeloTabla(data, titulos, edit);
		modelo.addTableModelListener(this);

		tabla.setModel(modelo);
		this.filasTabla = tabla.getRowCount();
		this.columnasTabla = tabla.getColumnCount();
		// Boolean editor and renderer make column 0 an actual checkbox that btDel can read as a
		// Boolean.
		TableColumn tc = tabla.getColumnModel().getColumn(0);
		tc.setCellEditor(tabla.getDefaultEditor(Boolean.class));
		tc.setCellRenderer(tabla.getDefaultRenderer(Boolean.class));
		tabla.getColumnModel().getColumn(1)
				.setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(2)
				.setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(3)
				.setCellRenderer(new GestionCeldas("numerico"));
		tabla.getColumnModel().getColumn(4)
				.setCellRenderer(new GestionCeldas("texto")); // Nombre
		tabla.getColumnModel().getColumn(5)
				.setCellRenderer(new GestionCeldas("texto")); // Forma de Pago
		tabla.getColumnModel().getColumn(6)
				.setCellRenderer(new GestionCeldas("numerico"));
		tabla.getColumnModel().getColumn(7)
				.setCellRenderer(new GestionCeldas("numerico")); // Peso
		tabla.getColumnModel().getColumn(8)
				.setCellRenderer(new GestionCeldas("numerico")); // Cant Art
		tabla.getColumnModel().getColumn(9)
				.setCellRenderer(new GestionCeldas("texto")); // Destino

		// btDel reads the checkbox and guía by view column indexes 0 and 1, which would point at
		// other data if the user could drag columns.
		tabla.getTableHeader().setReorderingAllowed(false);
		tabla.setRowHeight(25);

		tabla.setGridColor(new Color(0, 0, 0));

		tabla.getColumnModel().getColumn(0).setPreferredWidth(20);
		tabla.getColumnModel().getColumn(1).setPreferredWidth(120);
		tabla.getColumnModel().getColumn(2).setPreferredWidth(80);
		tabla.getColumnModel().getColumn(3).setPreferredWidth(100);
		tabla.getColumnModel().getColumn(4).setPreferredWidth(280);

		tabla.getColumnModel().getColumn(5).setPreferredWidth(120);
		tabla.getColumnModel().getColumn(6).setPreferredWidth(100);
		tabla.getColumnModel().getColumn(7).setPreferredWidth(40);
		tabla.getColumnModel().getColumn(8).setPreferredWidth(40);
		tabla.getColumnModel().getColumn(9).setPreferredWidth(200);
		JTableHeader jtableHeader = tabla.getTableHeader();
		jtableHeader.setDefaultRenderer(new GestionEncabezadoTabla());
		tabla.setTableHeader(jtableHeader);
		scrollPaneTabla.setViewportView(tabla);

		// The row sorter created automatically here is replaced right away by the explicit sorter,
		// which is the one the search-box handlers filter.
		tabla.setAutoCreateRowSorter(true);
		sorter = new TableRowSorter<DefaultTableModel>(modelo);
		tabla.setRowSorter(sorter);
	}

	@Override
	public void mouseEntered(MouseEvent e) {
	}

	@Override
	public void mouseExited(MouseEvent e) {
	}

	@Override
	public void mousePressed(MouseEvent e) {
	}

	@Override
	public void mouseReleased(MouseEvent e) {
	}

	/**
	 * The search text is matched literally across all columns.
	 */
	@Override
	public void insertUpdate(DocumentEvent e) {
		Document w = e.getDocument();
		// Only txtBuscar's document is registered, and the name check keeps the handler tied to
		// that field.
		String p = w.getProperty("name").toString();
		if (p.equals("txtBuscar")) {
			String s = this.txtBuscar.getText();
			// An empty search text yields a pattern that matches every row, so clearing the box
			// shows all guías again.
			sorter.setRowFilter(RowFilter.regexFilter(Pattern.quote(s)));
		}
	}

	@Override
	public void removeUpdate(DocumentEvent e) {
		// Deletions in the search box refilter the same way as insertions, so the filter always
		// follows the current text.
		Document w = e.getDocument();
		String p = w.getProperty("name").toString();
		if (p.equals("txtBuscar")) {
			String s = this.txtBuscar.getText();
			sorter.setRowFilter(RowFilter.regexFilter(Pattern.quote(s)));
		}
	}

	@Override
	public void changedUpdate(DocumentEvent e) {
		// Attribute changes on the search box also refilter with the current text.
		Document w = e.getDocument();
		String p = w.getProperty("name").toString();
		if (p.equals("txtBuscar")) {
			String s = this.txtBuscar.getText();
			sorter.setRowFilter(RowFilter.regexFilter(Pattern.quote(s)));
		}
	}

	/**
	 * One handler serves every registered component, using independent if blocks on e.getSource().
	 * The last if/else runs for every click: single clicks on Cargar or Re/Cargar open the loader,
	 * and double-clicks on any other registered component, including the table, do the same.
	 */
	@Override
	public void mouseClicked(MouseEvent e) {
		consultasDB PP;
		// The selected row and column are only printed to the console.
		int rowIndex = tabla.getSelectedRow();
		int colIndex = tabla.getSelectedColumn();
		System.out.println("calabaza " + colIndex + "row " + rowIndex);

		if (e.getSource() == this.txtPlaca) {
			// The vehicle is read right after setVisible returns, which relies on the dialog being
			// modal.
			viewVehiculos xx = new viewVehiculos(this, true);
			xx.setVisible(true);
			VEHICULO ZZ = xx.getRecVH();
			if (ZZ != null) {

				DecimalFormat df = new DecimalFormat("###############");

				txtPlaca.setText(ZZ.getPLACA());
				// Choosing a vehicle fills the driver id from the vehicle's NIT_CONDUCTOR, but
				// leaves txtNombreCond as it was.
				txtIdCond.setText(df.format(ZZ.getNIT_CONDUCTOR()));
				System.out.println("Esqueleteo " + ZZ.getPLACA());
			}
		}

		if (e.getSource() == this.txtIdCond) {
			viewConductor cc = new viewConductor(this, true);
			cc.setVisible(true);
			CONDUCT ZZ = cc.getRecCONDUCT();
			if (ZZ != null) {

				DecimalFormat df = new DecimalFormat("###############");

				txtIdCond.setText("" + df.format(ZZ.getNIT()));
				txtNombreCond.setText(ZZ.getNOMBRE());
			}
		}

		if (e.getSource() == this.txtSucDest) {
			viewSucs cdsucs;
			cdsucs = new viewSucs(this, true, "T");
			cdsucs.setVisible(true);

			if (cdsucs != null) {

				// The three destination fields change only when the picker returned a municipality
				// code. The municipality name is then looked up, and any error in that lookup is
				// swallowed, keeping the previous name.
				if (cdsucs.getCd_municipio() != null) {
					txtSucDest.setText(cdsucs.getCodigo());
					txtCdDest.setText(cdsucs.getCd_municipio());
					txtDescripcionSucDest.setText(cdsucs.getDescripcion());

					PP = new consultasDB();
					try {
						PP.consulta_Municipio(cdsucs.getCd_municipio());
						MUNICIP mn = PP.getMunicipio();
						if (mn != null) {
							txtNombreDest.setText(mn.getNOMBRE_MUNICIPIO());
						}

					} catch (Exception ex) {
					}
				}

			}
		}
		if (e.getSource() == this.txtRuta) {
			viewRutas cdRuta;
			cdRuta = new viewRutas(this, true);
			cdRuta.setVisible(true);

			if (cdRuta != null) {
				if (cdRuta.getRuta() != null) {
					// The route field is overwritten only when the picker returned a route.
					this.txtRuta.setText(cdRuta.getRuta());
				}
			}
		}
		// Saving runs four steps in order, each with its own transaction on the shared Global.emt.
		// If a step fails, the handler returns at once, so later steps never run.
		if (e.getSource() == this.btGrabar) {
			// Clearing the search box resets the row filter so every guía is visible again.
			this.txtBuscar.setText("");
			sorter.setRowFilter(RowFilter.regexFilter(""));

			String sql;
			Query query;

			// Request Procedimiento

			sql = "SELECT p.* FROM INF_RETENIDOS(?, ?, ?) p;";
			query = Global.emt.createNativeQuery(sql);
			query.setParameter(1, this.txtPlaca.getText());
			query.setParameter(2, Global.RecUser.getCD_SUCURSAL());
			query.setParameter(3, Global.RecUser.getCD_MUNICIPIO());
			// The first two columns of the single result row are parsed as numbers. A missing row
			// or a non-numeric value throws before any transaction is started.
			Object[] obj = (Object[]) query.getSingleResult();
			Global.emt.clear();
			Double xretenido = Double.parseDouble(obj[0].toString()); // xRetenido
			Double xcombus = Double.parseDouble(obj[1].toString()); // xCombustible

			WMANIFIESTO wMan = new WMANIFIESTO();
			WDETMANIFIESTO wManDet = new WDETMANIFIESTO();

			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
			// The date typed as dd/MM/yyyy is read in the America/Bogota zone. If parsing fails,
			// fecha keeps the current time.
			sdf.setTimeZone(TimeZone.getTimeZone("America/Bogota"));
			java.util.Date fecha = new java.util.Date();
			try {
				fecha = sdf.parse(this.txtFecha.getText());
			} catch (ParseException ex) {
				ex.printStackTrace();
			}

			java.sql.Date sqlFecha = new java.sql.Date(fecha.getTime());
			Timestamp timestamp = new Timestamp(System
					.currentTimeMillis());

			wMan.setFECHA(sqlFecha);
			wMan.setNO_MANIFIESTO(this.txtNumero.getText());
			wMan.setCD_SUCURSAL(Global.RecUser.getCD_SUCURSAL());
			wMan.setCD_ORIGEN(Global.RecUser
					.getCD_MUNICIPIO());
			wMan.setCD_CENTRO(Global.RecUser.getCD_CENTRO());

			// The header's money fields start at zero and its document references at null.
			wMan.setXFLETE(0.0);
			wMan.setTOTAL_FLETE(0.0);
			wMan.setANTICIPO(0.0);
			wMan.setRETENCION(0.0);
			wMan.setICA(0.0);
			wMan.setOTROS_DCTOS(0.0);
			wMan.setABONOS(0.0);
			wMan.setDESC_FONDOS(0.0);
			wMan.setDOC_CTB(null);
			// An empty route is stored as null. CargarPlanilla checks NO_RUTA for null for this
			// reason.
			wMan.setNO_RUTA(this.txtRuta.getText().isEmpty() ? null : this.txtRuta.getText());
			wMan.setDOC_ANTICIPO(null);
			wMan.setOBS(null);
			wMan.setNO_RADICADO(null);
			wMan.setNO_CUMPLIDO(null);
			wMan.setDOC_ANTICIPO(null);
			wMan.setCD_USUARIO(Global.RecUser.getCD_USUARIO());
			// Multiplying by 1.0 turns the opening number into a double for setNO_APERTURA.
			wMan.setNO_APERTURA(Global.RecUser
					.getNO_APERTURA() * 1.0);
			wMan.setPLACA(this.txtPlaca.getText());
			wMan.setPLACA_REMOLQUE("0");

			wMan.setTIPO_DOC(this.jClasePL.getSelectedItem().toString());
			wMan.setOPERACION("G");
			wMan.setFECHA_REGISTRO(timestamp);
			wMan.setCD_DESTINO(this.txtCdDest.getText());
			// An empty or non-numeric driver id makes parseDouble throw here, before the first
			// transaction begins. Nothing is saved in that case.
			wMan.setNIT_CONDUCTOR(Double.parseDouble(this.txtIdCond.getText()));
			wMan.setCD_SUCURSAL_DEST(this.txtSucDest.getText());

			// Step one: the header and one detail row per guía are merged and committed together.
			try {
				Global.emt.getTransaction().begin();

				Global.emt.merge(wMan);

				// Each detail row is keyed by the sheet number and the guía number. Its amounts
				// are all zero and XREMESA is 100.
				for (INF_ENTREGA_REMESAS c : this.listaTabla) {
					Double VrCosto = c.getFLETE() + c.getSEGURO();

					Double VrRetenido = 0.0D;
					Double VrEntregado = 0.0D;
					Double VrContado = 0.0D;
					Double VrCredito = 0.0D;
					Double VrContraEntrega = 0.0D;
					Double VrEmpresa = 0.0D;
					Double VrPropietario = 0.0D;

					Double ValorNeto = 100.0D - xretenido;

					wManDet.setNO_MANIFIESTO(this.txtNumero.getText());
					wManDet.setNO_REMESA(c.getGUIA_NO());
					wManDet.setCANT_ENTREGA(0.0D);

					wManDet.setXREMESA(100.0D);

					wManDet.setVR_CONTADO(VrContado);
					wManDet.setVR_CREDITO(VrCredito);
					wManDet.setVR_CONTRA_ENTREGA(VrContraEntrega);

					wManDet.setVR_EMPRESA(VrEmpresa);
					wManDet.setVR_PROPIETARIO(VrPropietario);

					wManDet.setVR_RETENIDO(VrRetenido);
					wManDet.setVR_ENTREGADO(VrEntregado);

					Global.emt.merge(wManDet);
				}

				Global.emt.getTransaction().commit();
			} catch (Exception e1) {
				e1.printStackTrace();
				if (Global.emt.getTransaction().isActive()) {
					Global.emt.getTransaction().rollback();
					Global.emt.clear();
				}
				JOptionPane.showMessageDialog(null, "Transaccion Fallida "
						+ e1.getMessage());
				return;
			}

			Global.emt.clear();

			// Distribucion de CXC x Remesa
			try {
				Global.emt.getTransaction().begin();

				sql = "SELECT p.* FROM DISTRIBUCION_GUIAS_PLANILLA(?) p;";

				query = Global.emt.createNativeQuery(sql, Tuple.class);
				query.setParameter(1, wMan.getNO_MANIFIESTO());

				ArrayList<Tuple> dist = (ArrayList<Tuple>) query
						.getResultList();
				for (Tuple c : dist) {
					System.out.println(" Dist: "
							+ c.get("NO_REMESA").toString());
				}
				Global.emt.getTransaction().commit();
				Global.emt.clear();

			} catch (Exception e1) {
				if (Global.emt.getTransaction().isActive()) {
					Global.emt.getTransaction().rollback();
					Global.emt.clear();
				}
				JOptionPane.showMessageDialog(null,
						"Transaccion Fallida Distribuyendo " + e1.getMessage());
				return;
			}
			Global.emt.clear();

			ArrayList<VALIDAR_MANIFIESTO_CARGA> xx;

			// Step three validates the draft. The parameters are the number, the draft table name,
			// "MANIFIESTO", operation "G", and the user's id, branch, opening, prefix and company.
			try {
				Global.emt.getTransaction().begin();

				sql = "SELECT p.* FROM VALIDAR_MANIFIESTO_CARGA(?, ?, ?, ?, ?, ?, ?, ?, ?) p;";

				query = Global.emt.createNativeQuery(sql,
						VALIDAR_MANIFIESTO_CARGA.class);

				query.setParameter(1, wMan.getNO_MANIFIESTO());
				query.setParameter(2, "WMANIFIESTO");
				query.setParameter(3, "MANIFIESTO");
				query.setParameter(4, "G");
				query.setParameter(5, wMan.getCD_USUARIO());
				query.setParameter(6, wMan.getCD_SUCURSAL());
				query.setParameter(7, wMan.getNO_APERTURA());
				query.setParameter(8, Global.RecUser.getPREFIJO());
				query.setParameter(9, Global.RecUser.getCD_CIA());

				xx = (ArrayList<VALIDAR_MANIFIESTO_CARGA>) query
						.getResultList();

				if (xx != null) {
					// The ESTADO of every row with a negative CODIGO_ESTADO is gathered, and the
					// rejection path runs after the last row.
					String Msg = null;
					for (int i = 0; i < xx.size(); i++) {

						// A negative CODIGO_ESTADO marks a rejection. Example: rows with codes 0,
						// -1, -2 yield the two ESTADO texts of the negative rows joined by a
						// newline, shown once when the last row is reached.
						if (xx.get(i).getCODIGO_ESTADO() < 0) {
							if (Msg == null) {
								Msg = xx.get(i).getESTADO();
							} else {
								Msg = Msg + "\n" + xx.get(i).getESTADO();
							}

						}

						if (Msg != null && i == xx.size() - 1) {
							// Validacion rechazada: se descarta el borrador de la planilla
							JOptionPane.showMessageDialog(null, Msg);
							// The validation transaction is rolled back first, and a new
							// transaction then removes the draft. Details are deleted before the
							// header.
							Global.emt.getTransaction().rollback();
							Global.emt.clear();

							Global.emt.getTransaction().begin();

							sql = "DELETE FROM WDETMANIFIESTO A WHERE (A.NO_MANIFIESTO = ?);";

							query = Global.emt.createNativeQuery(sql,
									WDETMANIFIESTO.class);
							query.setParameter(1, wMan.getNO_MANIFIESTO());
							query.executeUpdate();

							sql = "DELETE FROM WMANIFIESTO A WHERE (A.NO_MANIFIESTO = ?);";

							query = Global.emt.createNativeQuery(sql,
									WDETMANIFIESTO.class);
							query.setParameter(1, wMan.getNO_MANIFIESTO());
							query.executeUpdate();

							Global.emt.getTransaction().commit();

							Global.emt.clear();
							return;
						}

					}
				}

				Global.emt.getTransaction().commit();
				Global.emt.clear();

			} catch (Exception e1) {
				if (Global.emt.getTransaction().isActive()) {
					Global.emt.getTransaction().rollback();
					Global.emt.clear();
				}
				JOptionPane.showMessageDialog(null,
						"Transaccion Fallida Validando " + e1.getMessage());
				return;
			}

			Global.emt.clear();

			// Only reached without an exception. A null list here means the procedure gave no
			// answer.
			if (xx == null) {
				JOptionPane.showMessageDialog(null,
						"Transaccion Fallida Validando respuesta es nula ");
				return;
			}

			String manifiesto = null;
			String Msg = null;
			Boolean ok = false;
			// A code 0 row supplies the generated document number. Other rows add their ESTADO to
			// Msg, while a code 0 row replaces Msg. Example: rows (0, "N1") then (2, "aviso") give
			// "Manifiesto y/o Planilla validada N1\naviso" with ok true. A code 0 row with a null
			// NODOC leaves ok unchanged.
			for (VALIDAR_MANIFIESTO_CARGA c : xx) {

				if (c.getCODIGO_ESTADO() == 0) {
					Msg = "Manifiesto y/o Planilla validada " + c.getNODOC();
					manifiesto = c.getNODOC();
					if (manifiesto == null) {
						Msg = "Manifiesto no genero el numero";
						continue;
					}
					ok = true;
				} else {

					if (Msg != null) {
						Msg = Msg + "\n" + c.getESTADO();
					} else {
						Msg = c.getESTADO();
					}
				}

			}
			// Without a usable number, the collected messages are shown and no transfer is
			// attempted.
			if (!ok) {
				JOptionPane.showMessageDialog(null, Msg);
				return;
			}

			ArrayList<TRANSFERIR_MANIFIESTO_CARGA> YY;
			try {
				Global.emt.getTransaction().begin();

				// Step four transfers the validated document, passing the number from step three,
				// the flags "W" and "G", and the user's branch.
				sql = "SELECT p.* FROM TRANSFERIR_MANIFIESTO_CARGA_23(?, ?, ?, ?) p;";

				query = Global.emt.createNativeQuery(sql,
						TRANSFERIR_MANIFIESTO_CARGA.class);

				query.setParameter(1, manifiesto);
				query.setParameter(2, "W");
				query.setParameter(3, "G");
				query.setParameter(4, Global.RecUser.getCD_SUCURSAL());
				YY = (ArrayList<TRANSFERIR_MANIFIESTO_CARGA>) query
						.getResultList();
				Global.emt.getTransaction().commit();

			} catch (Exception e1) {
				if (Global.emt.getTransaction().isActive()) {
					Global.emt.getTransaction().rollback();
					Global.emt.clear();
				}
				JOptionPane.showMessageDialog(null,
						"Transaccion Fallida Transfiriendo " + e1.getMessage());
				return;
			}

			Global.emt.clear();
			if (YY == null) {
				JOptionPane
						.showMessageDialog(null,
								"Transaccion Fallida Validando respuesta Transferencia es nula ");
				return;
			}
			Msg = null;
			ok = false;
			for (TRANSFERIR_MANIFIESTO_CARGA c : YY) {

				// For a successful transfer row, the form is reset for a new sheet, the sent guías
				// are removed from listaTot, the table is emptied, and the new number is sent to
				// Print_Planilla_Viaje.
				if (c.getCODIGO_ESTADO() == 0) {
					Msg = "Manifiesto y/o Planilla Transferida "
							+ c.getNEW_MANIFIESTO();
					ok = true;

					try {
						InitPlanilla(null);
					} catch (ParseException ex) {
						ex.printStackTrace();
					}

					// Each sent guía is removed from the shared listaTot, so that list no longer
					// holds it.
					for (INF_ENTREGA_REMESAS guia : listaTabla) {
						Integer p = listaTabla.indexOf(guia);
						if (p >= 0) {
							System.out.println("Eliminando Guia de la Lista "
									+ guia.getGUIA_NO());
							listaTot.remove(guia);
						}
					}

					// Cleared only after the loop, since the loop iterates this same list.
					listaTabla.clear();
					construirTabla(Global.RecUser.getCD_SUCURSAL(), "%");
					consultasDB YZ = new consultasDB();

					try {
						YZ.Print_Planilla_Viaje(c.getNEW_MANIFIESTO(), -1);
					} catch (UnsupportedEncodingException ex1) {
						ex1.printStackTrace();
					} catch (IOException ex1) {
						ex1.printStackTrace();
					}

				} else {

					if (Msg != null) {
						Msg = Msg + "\n" + c.getESTADO();
					} else {
						Msg = c.getESTADO();
					}
				}

			}

			// Shows the combined success and status messages from the transfer rows.
			JOptionPane.showMessageDialog(null, Msg);

		}

		if (e.getSource() == this.btDel) {
			if (this.tabla.getRowCount() == 0) {
				return;
			}
			// Clearing the filter makes getRowCount cover every guía, so checked rows hidden by a
			// search are deleted too.
			this.txtNumero.setFocusable(true);
			this.txtBuscar.setText("");
			sorter.setRowFilter(RowFilter.regexFilter(""));
			System.out.println(" Eliminar " + this.tabla.getRowCount());

			// Removals go to listaTabla, not to the table model, so the row indexes read in this
			// loop stay valid until the table is rebuilt below.
			for (int x = 0; x < this.tabla.getRowCount(); x++) {
				System.out.println(" Verificando ==>> "
						+ this.tabla.getValueAt(x, 0) + " "
						+ this.tabla.getValueAt(x, 1));
				if (((Boolean) this.tabla.getValueAt(x, 0)).booleanValue()) {
					String guia = this.tabla.getValueAt(x, 1).toString();
					System.out.println(" Eliminando ==>> " + guia);
					// A probe holding only the guía number. Finding and removing the stored entry
					// relies on INF_ENTREGA_REMESAS equality treating this probe as equal to that
					// entry.
					INF_ENTREGA_REMESAS obj = new INF_ENTREGA_REMESAS();
					obj.setGUIA_NO(guia);
					Integer p = listaTabla.indexOf(obj);
					if (p >= 0) {
						System.out
								.println("Eliminando Guia Encontrada " + guia);
						listaTabla.remove(obj);
					}
				}

			}
			// The table and totals are rebuilt from the reduced list.
			construirTabla(Global.RecUser.getCD_SUCURSAL(), "%");

			this.modelo.fireTableDataChanged();

			TotalizarPlanilla();
		}

		// Copies the guías of an existing planilla into this one. The planilla class must be
		// chosen first.
		if (e.getSource() == this.btCargaPL) {
			if (listaTabla == null) {
				listaTabla = new ArrayList<>();
			}
			String CLASE_PLANILLA = jClasePL.getSelectedItem().toString();
			if (CLASE_PLANILLA.equals("NA")) {
				JOptionPane.showMessageDialog(null,
						"Debe especicifar el tipo de planilla");
				return;
			}

			viewGetPlanillas kk = new viewGetPlanillas(this, true);
			kk.setVisible(true);
			String no_planilla = kk.getNo_planilla();
			System.out.println("Perro ==>>" + no_planilla);

			// Returns at most 100 guías whose state process is RECIBO_AGENCIA, from the sheet
			// whose number matches the single parameter.
			String sql = ("SELECT FIRST 100 B.NO_REMESA AS GUIA_NO, \r\n"
					+ "\t\t\t\tB.FECHA, \r\n"
					+ "\t\t\t\tB.NIT_DESTINATARIO AS ID_DESTINATARIO, \r\n"
					+ "\t\t\t\tB.NOMBRE_DESTINATARIO, \r\n"
					+ "\t\t\t\tB.DIRECCION_DESTINATARIO AS DIR_DESTINATARIO,\r\n"
					+ "\t\t\t\tB.FORMA_PAGO,\r\n"
					+ "\t\t\t\tB.TIPO_REMESA AS TIPO,\r\n"
					+ "\t\t\t\tB.BRUTO AS FLETE,\r\n"
					+ "\t\t\t\tB.DOMICILIO,\r\n"
					+ "\t\t\t\tB.SEGURO,\r\n"
					+ "\t\t\t\tB.NETO AS TOTAL,\r\n"
					+ "\t\t\t\tB.CD_ORIGEN,\r\n"
					+ "\t\t\t\tB.ORIGEN,\r\n"
					+ "\t\t\t\tB.CD_DESTINO,\r\n"
					+ "\t\t\t\tB.DESTINO,\r\n"
					+ "\t\t\t\tB.CD_SUCURSAL,\r\n"
					+ "\t\t\t\tB.CD_SUCURSAL_DEST,\r\n"
					+ "\t\t\t\tB.CANTIDAD_ARTS,\r\n"
					+ "\t\t\t\tB.CANT_MEDIDA AS PESO,\r\n"
					+ "\t\t\t\tD.DESC_SUCURSAL AS DESC_SUCURSAL_ORIGEN,\r\n"
					+ "\t\t\t\tE.DESC_SUCURSAL AS DESC_SUCURSAL_DESTINO\r\n"
					+ "\t\t\t\tFROM DETMANIFIESTO A, CREMESAS B, ESTADOS C, SUCS D, SUCS E \r\n"
					+ "\t\t\t\tWHERE ((A.NO_REMESA = B.NO_REMESA) AND \r\n"
					+ "\t\t\t\t       (B.CD_ESTADO = C.CD_ESTADO) AND \r\n"
					+ "                    (B.CD_SUCURSAL = D.CD_SUCURSAL) AND \r\n"
					+ "                    (B.CD_SUCURSAL_DEST = E.CD_SUCURSAL) AND \r\n"
					+ "\t\t\t\t       (B.CD_SUCURSAL LIKE '%') AND \r\n"
					+ "\t\t\t\t       (B.NO_REMESA LIKE '%') AND \r\n"
					+ "\t\t\t\t       (C.PROCESO IN ('RECIBO_AGENCIA')) AND \r\n"
					+ "\t\t\t\t       (A.NO_MANIFIESTO LIKE ?))\r\n");

			Query query = Global.emt.createNativeQuery(sql,
					INF_ENTREGA_REMESAS.class);
			// If the picker returned null, String.valueOf passes the text "null" as the LIKE
			// pattern.
			query.setParameter(1, String.valueOf(no_planilla));

			ArrayList<INF_ENTREGA_REMESAS> ww = (ArrayList<INF_ENTREGA_REMESAS>) query
					.getResultList();
			Global.emt.clear();

			String Msg = null;
			if (ww != null) {
				for (INF_ENTREGA_REMESAS c : ww) {
					// Guías already on the sheet are skipped, and each skipped one is listed in
					// one message.
					if (!listaTabla.contains(c)) {
						listaTabla.add(c);
					} else {
						if (Msg == null) {
							Msg = "Guia ya Cargada " + c.getGUIA_NO();
						} else {
							Msg += "\n" + "Guia ya Cargada " + c.getGUIA_NO();
						}
					}
				}

			}

			if (Msg != null) {
				JOptionPane.showMessageDialog(null, Msg);
			}
			construirTabla(Global.RecUser.getCD_SUCURSAL(), "%");

			this.modelo.fireTableDataChanged();

			TotalizarPlanilla();

		}

		// Single clicks on Cargar or Re/Cargar go to the else branch. Double-clicks elsewhere go
		// to this branch. Both then open the same loader with the sheet class, the current list,
		// listaTot and the route.
		if ((e.getSource() != this.btCargar) && (e.getSource() != this.btReCargar)) {
			if (e.getClickCount() == 2) {
				if (listaTabla == null) {
					listaTabla = new ArrayList<>();
				}

				// The loader needs a destination municipality, so it refuses to open until one is
				// set.
				if (this.txtCdDest.getText().length() <= 0) {
					JOptionPane.showMessageDialog(null,
							"Debe registrar primero la sucursal de destino");
					return;

				}

				viewCargarRemesa kk = new viewCargarRemesa(this, true,
						jClasePL.getSelectedItem().toString(), listaTabla,
						listaTot, this.txtRuta.getText());
				kk.setVisible(true);
				ArrayList<INF_ENTREGA_REMESAS> ww = kk.getListGuias();

				String Msg = null;
				if (ww != null) {
					// Only new guías are added, and duplicates are reported together after the
					// loop.
					for (INF_ENTREGA_REMESAS c : ww) {
						if (listaTabla.contains(c) == false) {
							listaTabla.add(c);
						} else {
							if (Msg == null) {
								Msg = "Guia ya Cargada " + c.getGUIA_NO();
							} else {
								Msg += "\n" + "Guia ya Cargada " + c.getGUIA_NO();
							}
						}
					}

				}
				if (Msg != null) {
					JOptionPane.showMessageDialog(null, Msg);
				}

				construirTabla(Global.RecUser.getCD_SUCURSAL(), "%");

				this.modelo.fireTableDataChanged();

				TotalizarPlanilla();

			}
		} else {
			if (listaTabla == null) {
				listaTabla = new ArrayList<>();
			} else {
				// Re/Cargar empties the shared listaTot before opening the loader. Cargar keeps
				// it.
				if (e.getSource() == this.btReCargar) {
					listaTot.clear();
				}
			}
			// Both buttons need a sheet class other than "NA" and a destination municipality
			// before the loader opens.
			String CLASE_PLANILLA = jClasePL.getSelectedItem().toString();
			if (CLASE_PLANILLA.equals("NA")) {
				JOptionPane.showMessageDialog(null,
						"Debe especicifar el tipo de planilla");
				return;
			}

			if (this.txtCdDest.getText().length() <= 0) {
				JOptionPane.showMessageDialog(null,
						"Debe registrar primero la sucursal de destino");
				return;

			}

			viewCargarRemesa kk = new viewCargarRemesa(this, true,
					jClasePL.getSelectedItem().toString(), listaTabla,
					listaTot, this.txtRuta.getText());
			kk.setVisible(true);
			ArrayList<INF_ENTREGA_REMESAS> ww = kk.getListGuias();
			String Msg = null;
			if (ww != null) {
				for (INF_ENTREGA_REMESAS c : ww) {
					if (listaTabla.contains(c) == false) {
						listaTabla.add(c);
					} else {
						if (Msg == null) {
							Msg = "Guia ya Cargada " + c.getGUIA_NO();
						} else {
							Msg += "\n" + "Guia ya Cargada " + c.getGUIA_NO();
						}
					}
				}

			}
			if (Msg != null) {
				JOptionPane.showMessageDialog(null, Msg);
			}

			construirTabla(Global.RecUser.getCD_SUCURSAL(), "%");

			this.modelo.fireTableDataChanged();

			TotalizarPlanilla();

		}
	}

	/**
	 * Only logs which cell changed, so checkbox edits have no other effect until Eliminar is
	 * pressed.
	 */
	@Override
	public void tableChanged(TableModelEvent e) {
		int row = e.getFirstRow();
		int column = e.getColumn();
		System.out.println("Fila: " + row + " Col: " + column);
	}

	/**
	 * Sums over listaTabla, so a search filter on the table does not change the totals. Bruto is
	 * TOTAL minus DOMICILIO per guía: TOTAL 50,000 with DOMICILIO 5,000 adds 45,000.
	 */
	void TotalizarPlanilla() {
		Double Total = 0.0D;
		Double CantArts = 0.0D;
		Double Peso = 0.0D;
		Double Guias = 0.0D;
		Double Contado = 0.0D;
		Double Credito = 0.0D;
		Double ContraEntrega = 0.0D;
		Double Domicilio = 0.0D;
		Double Bruto = 0.0D;

		for (INF_ENTREGA_REMESAS c : this.listaTabla) {
			Total += c.getTOTAL();
			Domicilio += c.getDOMICILIO();
			Bruto += c.getTOTAL() - c.getDOMICILIO();

			CantArts += c.getCANTIDAD_ARTS();
			Peso += c.getPESO();

			// "CONTADO" and "CREDITO" get their own totals. Any other payment form counts as cash
			// on delivery. A null FORMA_PAGO would throw at the first equals call.
			if (c.getFORMA_PAGO().equals("CONTADO")) {
				Contado += c.getTOTAL();
			} else if (c.getFORMA_PAGO().equals("CREDITO")) {
				Credito += c.getTOTAL();
			} else {
				ContraEntrega += c.getTOTAL();
			}
			// Counts guías, so the count line shows the sheet's number of guías.
			Guias++;
		}

		this.txTotal.setText(Global.FormatNumberDec("###,###,###.00", Total));
		this.txBruto.setText(Global.FormatNumberDec("###,###,###.00", Bruto));

		this.txDomicilio.setText(Global.FormatNumberDec("###,###,###.00",
				Domicilio));
		this.txArts.setText(Global.FormatNumberDec("###", CantArts));
		this.txPesoVol.setText(Global.FormatNumberDec("###,###.00", Peso));
		this.txGuias.setText(Global.FormatNumberDec("###", Guias));
		this.txContado
				.setText(Global.FormatNumberDec("###,###,###.00", Contado));
		this.txCredito
				.setText(Global.FormatNumberDec("###,###,###.00", Credito));
		this.txContraEntrega.setText(Global.FormatNumberDec(
				"###,###,###.00", ContraEntrega));
	}

	@Override
	public void windowOpened(WindowEvent e) {
	}

	/**
	 * Clears the static list on close, so the next window starts with an empty shared list.
	 */
	@Override
	public void windowClosing(WindowEvent e) {
		listaTot.clear();
	}

	@Override
	public void windowClosed(WindowEvent e) {
	}

	@Override
	public void windowIconified(WindowEvent e) {
	}

	@Override
	public void windowDeiconified(WindowEvent e) {
	}

	@Override
	public void windowActivated(WindowEvent e) {
	}

	@Override
	public void windowDeactivated(WindowEvent e) {
	}

	/**
	 * Loads an existing sheet for editing in five stages. First a modification check. Then the
	 * header and lines are read, the table and fields are filled, the transfer procedure runs in
	 * mode "C", and finally the draft rows for that number are deleted.
	 */
	private void CargarPlanilla(String no_planilla) throws ParseException {

		String sql = "SELECT p.* FROM VALIDAR_MODIFICACION_PL_CARGA(?) p";
		Query query = Global.emt.createNativeQuery(sql, Tuple.class);

		query.setParameter(1, no_planilla);

		ArrayList<Tuple> vld = (ArrayList<Tuple>) query.getResultList();

		Global.emt.clear();

		String Msg = null;
		for (Tuple c : vld) {
			// A negative CODIGO_ESTADO blocks editing, and every rejection text is shown together
			// before returning.
			if (Integer.parseInt(c.get("CODIGO_ESTADO").toString()) < 0) {
				if (Msg == null) {
					Msg = c.get("ESTADO").toString();
				} else {
					Msg += "\n" + c.get("ESTADO").toString();
				}
			}
		}

		if (Msg != null) {
			JOptionPane.showMessageDialog(null, Msg);
			return;
		}

		// One row per guía. The header columns repeat on each row, with the driver name,
		// destination municipality and both branch descriptions taken from the joined tables.
		sql = "SELECT A.NO_MANIFIESTO,\r\n"
				+ "        A.FECHA,\r\n"
				+ "        A.CD_ORIGEN,\r\n"
				+ "        A.CD_DESTINO,\r\n"
				+ "        A.PLACA,\r\n"
				+ "        A.NIT_CONDUCTOR,\r\n"
				+ "        D.NOMBRE AS NOMBRE_CONDUCTOR,\r\n"
				+ "        A.PLACA_REMOLQUE,\r\n"
				+ "        A.CD_USUARIO,\r\n"
				+ "        A.NO_APERTURA,\r\n"
				+ "        A.CD_SUCURSAL,\r\n"
				+ "        F.DESC_SUCURSAL AS DESC_SUCURSAL_ORIGEN,\r\n"
				+ "        A.CD_CENTRO,\r\n"
				+ "        A.NO_RUTA,\r\n"
				+ "        A.TIPO_DOC,\r\n"
				+ "        A.CD_SUCURSAL_DEST,\r\n"
				+ "        G.DESC_SUCURSAL AS DESC_SUCURSAL_DESTINO,\r\n"
				+ "        B.NO_REMESA,\r\n"
				+ "        C.ORIGEN,\r\n"
				+ "        C.TIPO_REMESA,\r\n"
				+ "        C.NIT_DESTINATARIO,\r\n"
				+ "        C.NOMBRE_DESTINATARIO,\r\n"
				+ "        C.DIRECCION_DESTINATARIO,\r\n"
				+ "        C.DESTINO,\r\n"
				+ "        E.NOMBRE_MUNICIPIO AS MUNICIPIO_DESTINO,\r\n"
				+ "        C.BRUTO AS FLETE,\r\n"
				+ "        C.SEGURO,\r\n"
				+ "        C.DOMICILIO,\r\n"
				+ "        C.FORMA_PAGO,\r\n"
				+ "        C.NETO AS TOTAL,\r\n"
				+ "        C.CANT_MEDIDA AS PESO,\r\n"
				+ "        C.CANTIDAD_ARTS \r\n"
				+ "    FROM MANIFIESTO A, DETMANIFIESTO B, CREMESAS C, CONDUCT D, MUNICIP E, SUCS F, SUCS G\r\n"
				+ "    WHERE ((A.NO_MANIFIESTO = B.NO_MANIFIESTO) AND         \r\n"
				+ "           (B.NO_REMESA = C.NO_REMESA) AND     \r\n"
				+ "           (A.NIT_CONDUCTOR = D.NIT) AND    \r\n"
				+ "           (A.CD_DESTINO = E.CD_MUNICIPIO) AND \r\n"
				+ "           (A.CD_SUCURSAL = F.CD_SUCURSAL) AND \r\n"
				+ "           (A.CD_SUCURSAL_DEST = G.CD_SUCURSAL) AND \r\n"
				+ "           (A.NO_MANIFIESTO LIKE ?)          );\r\n"
				+ "";

		query = Global.emt.createNativeQuery(sql, Tuple.class);
		query.setParameter(1, no_planilla);

		ArrayList<Tuple> pl = (ArrayList<Tuple>) query.getResultList();
		Global.emt.clear();

		// The planilla may fail the join (e.g. its driver or destination is missing): it is not
		// loaded and the form stays empty, as when the check above rejects it.
		if (pl.isEmpty()) {
			JOptionPane.showMessageDialog(null, "La planilla " + no_planilla + " no se pudo cargar");
			return;
		}

		ArrayList<String> titulosList = new ArrayList<String>();
		titulosList.add("Del");
		titulosList.add("Guia");
		titulosList.add("Fecha");
		titulosList.add("Id");
		titulosList.add("Nombre");

		titulosList.add("F.Pago");
		titulosList.add("Total");
		titulosList.add("Peso");
		titulosList.add("Arts");
		titulosList.add("Destino");

		String[] titulos = new String[titulosList.size()];
		for (int i = 0; i < titulos.length; i++) {
			titulos[i] = titulosList.get(i);
		}

		DecimalFormat df = new DecimalFormat("###############");
		DecimalFormat dfd = new DecimalFormat("###,###,###,###.##");

		int x = 0;
		// Fixed at ten columns, matching the titles. Each tuple fills one table row and one
		// listaTabla entry, so rows and list stay in the same order.
		Object[][] informacion = new Object[pl.size()][10];
		for (Tuple c : pl) {
			informacion[x][0] = false;
			informacion[x][1] = String.valueOf(c.get("NO_REMESA").toString());

			informacion[x][2] = String.valueOf(c.get("FECHA").toString());

			// NIT is converted to a double and formatted through Global.FormatNumberDec.
			informacion[x][3] = Global.FormatNumberDec("############", Double
					.parseDouble(c.get("NIT_DESTINATARIO").toString()));

			informacion[x][4] = c.get("NOMBRE_DESTINATARIO").toString();
			informacion[x][5] = c.get("FORMA_PAGO").toString();
			informacion[x][6] = dfd.format((Double.parseDouble(c.get("TOTAL")
					.toString())));
			informacion[x][7] = dfd.format(Double.parseDouble(c.get("PESO")
					.toString()));
			informacion[x][8] = dfd.format(Double.parseDouble(c.get(
					"CANTIDAD_ARTS").toString()));
			informacion[x][9] = c.get("DESTINO").toString();
			x++;

			INF_ENTREGA_REMESAS obj = new INF_ENTREGA_REMESAS();
			obj.setGUIA_NO(c.get("NO_REMESA").toString());
			obj.setID_DESTINATARIO(Double.parseDouble(c.get("NIT_DESTINATARIO")
					.toString()));
			obj.setNOMBRE_DESTINATARIO(c.get("NOMBRE_DESTINATARIO").toString());
			obj.setDIR_DESTINATARIO(c.get("DIRECCION_DESTINATARIO").toString());

			obj.setFORMA_PAGO(c.get("FORMA_PAGO").toString());
			obj.setTIPO(c.get("TIPO_REMESA").toString());

			obj.setFLETE(Double.parseDouble(c.get("FLETE").toString()));
			obj.setSEGURO(Double.parseDouble(c.get("SEGURO").toString()));
			obj.setDOMICILIO(Double.parseDouble(c.get("DOMICILIO").toString()));
			obj.setTOTAL(Double.parseDouble(c.get("TOTAL").toString()));

			obj.setCD_ORIGEN(c.get("CD_ORIGEN").toString());
			obj.setORIGEN(c.get("ORIGEN").toString());
			obj.setCD_DESTINO(c.get("CD_DESTINO").toString());
			obj.setDESTINO(c.get("DESTINO").toString());
			obj.setCD_SUCURSAL_DEST(c.get("CD_SUCURSAL_DEST").toString());
			obj.setCD_SUCURSAL(c.get("CD_SUCURSAL").toString());

			obj.setPESO(Double.parseDouble(c.get("PESO").toString()));
			obj.setCANTIDAD_ARTS(Double.parseDouble(c.get("CANTIDAD_ARTS")
					.toString()));

			obj.setDESC_SUCURSAL_ORIGEN(c.get("DESC_SUCURSAL_ORIGEN")
					.toString());
			obj.setDESC_SUCURSAL_DESTINO(c.get("DESC_SUCURSAL_DESTINO")
					.toString());
			// The rebuilt entries let later adds, deletions, totals and saves work exactly as for
			// guías loaded through the dialogs.
			this.listaTabla.add(obj);

		}

		this.construirTabla(titulos, informacion);

		// The header fields come from the first row.
		this.txtFecha.setText(new SimpleDateFormat("dd/MM/yyyy").format(pl.get(0).get("FECHA")));
		txtSuc.setText(pl.get(0).get("CD_SUCURSAL").toString());
		txtDescripcionSuc.setText(pl.get(0).get("DESC_SUCURSAL_ORIGEN")
				.toString());
		this.txtPlaca.setText(pl.get(0).get("PLACA").toString());
		this.txtIdCond.setText(df.format(Double.parseDouble(pl.get(0)
				.get("NIT_CONDUCTOR").toString())));
		this.txtNombreCond
				.setText(pl.get(0).get("NOMBRE_CONDUCTOR").toString());
		// NO_RUTA can be null, as a save with an empty route stores null.
		if (pl.get(0).get("NO_RUTA") != null) {
			this.txtRuta.setText(pl.get(0).get("NO_RUTA").toString());
		}
		this.txtCdDest.setText(pl.get(0).get("CD_DESTINO").toString());
		this.txtNombreDest.setText(pl.get(0).get("MUNICIPIO_DESTINO")
				.toString());
		this.txtSucDest.setText(pl.get(0).get("CD_SUCURSAL_DEST").toString());

		this.txtDescripcionSucDest.setText(pl.get(0).get("DESC_SUCURSAL_DESTINO").toString());

		// For a non-editable combo box, text that is not among the listed classes leaves the
		// selection unchanged.
		jClasePL.setSelectedItem(pl.get(0).get("TIPO_DOC").toString());

		// Calls the transfer procedure in mode "C", with an empty second argument and the user's
		// branch.
		sql = "SELECT p.* FROM TRANSFERIR_MANIFIESTO_CARGA_23(?, ?, ?, ?) p;";

		try {
			Global.emt.getTransaction().begin();

			query = Global.emt.createNativeQuery(sql,
					TRANSFERIR_MANIFIESTO_CARGA.class);

			query.setParameter(1, no_planilla);
			query.setParameter(2, "");
			query.setParameter(3, "C");
			query.setParameter(4, Global.RecUser.getCD_SUCURSAL());
			ArrayList<TRANSFERIR_MANIFIESTO_CARGA> ff = (ArrayList<TRANSFERIR_MANIFIESTO_CARGA>) query
					.getResultList();
			Global.emt.getTransaction().commit();
		} catch (RuntimeException e1) {
			// The shared transaction is released, and the planilla is not opened for editing.
			if (Global.emt.getTransaction().isActive()) {
				Global.emt.getTransaction().rollback();
			}
			Global.emt.clear();
			JOptionPane.showMessageDialog(null, "Transaccion Fallida Reabriendo " + e1.getMessage());
			// Rethrowing ends the constructor with the exception, so the window is not returned.
			throw e1;
		}
		Global.emt.clear();

		// Runs only after a successful transfer call. Details are deleted before the header, and
		// this transaction has no handler of its own.
		Global.emt.getTransaction().begin();

		sql = "DELETE FROM WDETMANIFIESTO A WHERE (A.NO_MANIFIESTO = ?);";

		query = Global.emt.createNativeQuery(sql,
				WDETMANIFIESTO.class);
		query.setParameter(1, no_planilla);
		query.executeUpdate();

		sql = "DELETE FROM WMANIFIESTO A WHERE (A.NO_MANIFIESTO = ?);";

		query = Global.emt.createNativeQuery(sql,
				WDETMANIFIESTO.class);
		query.setParameter(1, no_planilla);
		query.executeUpdate();

		Global.emt.getTransaction().commit();

		Global.emt.clear();

	}
}
