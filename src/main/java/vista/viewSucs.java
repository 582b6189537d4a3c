/*
 * Lists branches whose description contains the search text and whose RECIBE_ENT_GUIA value suits
 * the mode passed to the constructor, and records the branch chosen with a double-click. The
 * constructor stores that mode in ER. construirTabla then runs the native query, turns each SUCS
 * entity into a row of code, description and municipality code, and installs the model and a row
 * sorter. Typing in the search box only changes the sorter's row filter over the loaded rows. A
 * double-click copies the clicked row's three cells into fields read through the getters, then
 * hides and disposes the dialog.
 */
package vista;

import controlador.Global;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.regex.Pattern;

import javax.persistence.Query;
import javax.swing.BoxLayout;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.RowFilter;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableRowSorter;
import javax.swing.text.Document;

import modelo.SUCS;

import utilidades.GestionCeldas;
import utilidades.GestionEncabezadoTabla;
import utilidades.ModeloTabla;

public class viewSucs extends JDialog implements MouseListener, DocumentListener {

	private static final long serialVersionUID = 1L;
	private JTextField txtBuscar;
	/**
	 * codigo, descripcion and cd_municipio stay null until a row is double-clicked.
	 */
	private String codigo;
	private String descripcion;
	private String cd_municipio;
	private JPanel contentPane;
	private JScrollPane scrollPaneTabla;
	private JTable tabla;
	private ArrayList<SUCS> listaTabla;
	ModeloTabla modelo;
	private int filasTabla;
	private int columnasTabla;
	/**
	 * Branch mode read by buscarSUCS2: either "T" or a single RECIBE_ENT_GUIA value.
	 */
	private String ER;
	TableRowSorter<DefaultTableModel> sorter;

	
	public viewSucs() {

	}
	
	/**
	 * EntRec must not be null, since buscarSUCS2 calls equals on it.
	 */
	public viewSucs( JFrame parent, boolean modal, String EntRec ) {
		super(parent,modal);
		this.setSize(480, 500);
		iniciarComponentes();
		this.setLocationRelativeTo(null);
		// ER has to be set before construirTabla, because buscarSUCS2 reads this.ER; swapping
		// these lines would pass null and fail at EntRec.equals.
		ER = EntRec;
		// With "%" the bound pattern becomes "%%%", which matches any description, so the whole
		// list for this mode is loaded once.
		construirTabla("%");
	}
	
	private void iniciarComponentes() {
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5,5,5,5));
		setContentPane(contentPane);
		contentPane.setLayout(new BoxLayout(contentPane,BoxLayout.Y_AXIS));

		txtBuscar = new JTextField();
		txtBuscar.setFont(new Font("Roboto Black", Font.PLAIN, 16));
		txtBuscar.setBounds(0,0,200,30);
		txtBuscar.setColumns(10);
		txtBuscar.getDocument().addDocumentListener(this);
		txtBuscar.getDocument().putProperty("name", "txtBuscar");
		contentPane.add(txtBuscar);
		
		JLabel lbltabla = new JLabel("Sucursales");
		lbltabla.setFont(new Font("Rockwell", Font.BOLD, 25));
		contentPane.add(lbltabla);
		
		scrollPaneTabla = new JScrollPane();
		contentPane.add(scrollPaneTabla);
		
		tabla = new JTable();
		tabla.setBackground(Color.WHITE);
		tabla.setBorder(new BevelBorder(BevelBorder.LOWERED, null, null, null, null));	
		tabla.addMouseListener(this);
		tabla.setOpaque(false);
		scrollPaneTabla.setViewportView(tabla);	
		
	}
	

	private void construirTabla( String s ) {

		listaTabla = buscarSUCS2(s,this.ER);
		ArrayList<String> titulosList = new ArrayList<String>();

		titulosList.add("Código");
		titulosList.add("Descripción Sucursal");
		titulosList.add("Cod.Mun");
		
		// Titles keep the same order as the column indexes filled by obtenerMatrizDatos.
		String[] titulos = new String[titulosList.size()];
		for (int i = 0; i < titulos.length; i++) {
			titulos[i] = titulosList.get(i);
		}
		
		Object[][] data = obtenerMatrizDatos(titulosList);
		construirTabla(titulos, data);
	}
	
	// "T" accepts every kind of branch; any other value also accepts the "T" ones
	@SuppressWarnings("unchecked")
	private ArrayList<SUCS> buscarSUCS2(String s,  String EntRec) {
		String CondEntRec = null;
		if( EntRec.equals("T") ) {
			CondEntRec = "(A.RECIBE_ENT_GUIA IN ('T','R','E'))";
		}else {
			// The ?2 placeholder appears only in this branch, and the value for it is bound
			// further down under the same condition.
			CondEntRec = "(A.RECIBE_ENT_GUIA IN (?2,'T'))";
		}
		// UPPER on both sides makes the match case-insensitive; the text "nte" matches a
		// description "NORTE".
		String sql = "SELECT A.* FROM SUCS A WHERE (UPPER(A.DESC_SUCURSAL) LIKE UPPER(?1)) AND "+CondEntRec;
		Query query = Global.emt.createNativeQuery(sql, SUCS.class);
		// Wrapping in % turns the LIKE into a contains match.
		query.setParameter(1, "%"+ s +"%");
		// The "T" query has no ?2, so a value is bound only in other modes; "R" binds ?2 to "R"
		// and gives IN ('R','T').
		if( !EntRec.equals("T") ) {
			query.setParameter(2, EntRec);
		}
		ArrayList<SUCS> c = (ArrayList<SUCS>) query.getResultList();
		// Detaches everything the shared entity manager holds, so later work through Global.emt
		// starts from an empty persistence context.
		Global.emt.clear();
		return c;
	}
	
	private Object[][] obtenerMatrizDatos(ArrayList<String> titulosList) {
		Object[][] informacion = new Object[listaTabla.size()][titulosList.size()];
		for (int x = 0; x < informacion.length; x++) {
			SUCS p = listaTabla.get(x);
			// Appending "" turns each value into a String, which mouseClicked relies on when it
			// casts cells; a null getter result shows as the text "null".
			informacion[x][0] = p.getCD_SUCURSAL()+"";
			informacion[x][1] = p.getDESC_SUCURSAL()+"";
			informacion[x][2] = p.getCD_MUNICIPIO()+"";
		}
		return informacion;
		
	}

	private void construirTabla(String[] titulos, Object[][] data) {
		Boolean[] edit = { false, false, false};
		modelo = new ModeloTabla(data, titulos, edit);

		tabla.setModel(modelo);
		filasTabla = tabla.getRowCount();
		columnasTabla = tabla.getColumnCount();

		tabla.getColumnModel().getColumn(0).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(1).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(2).setCellRenderer(new GestionCeldas("texto"));

		tabla.getTableHeader().setReorderingAllowed(false);
		tabla.setRowHeight(25);
		tabla.setGridColor(new Color(0, 0, 0));

		// Only the first two columns get preferred widths; Cod.Mun keeps the default.
		tabla.getColumnModel().getColumn(0).setPreferredWidth(30);
		tabla.getColumnModel().getColumn(1).setPreferredWidth(100);

		JTableHeader jtableHeader = tabla.getTableHeader();
		jtableHeader.setDefaultRenderer(new GestionEncabezadoTabla());
		tabla.setTableHeader(jtableHeader);

		scrollPaneTabla.setViewportView(tabla);
		
		// The default sorter created here is replaced by the one kept in sorter, so header clicks
		// and the search filter act on the same sorter.
		tabla.setAutoCreateRowSorter(true);
		sorter = new TableRowSorter<DefaultTableModel>(modelo);
		tabla.setRowSorter(sorter);
	}


	public String getCodigo() {
		return codigo;
	}


	public String getDescripcion() {
		return descripcion;
	}
	
	
	public String getCd_municipio() {
		return cd_municipio;
	}

	@Override
	public void mouseClicked(MouseEvent evento) {
		if (evento.getClickCount() == 2) {
			int filaSort = tabla.rowAtPoint(evento.getPoint());
			// Converts the view index to the model index, because sorting or filtering reorders
			// the visible rows.
			int fila = tabla.convertRowIndexToModel(filaSort);
			codigo = (String)modelo.getValueAt(fila,0);
			descripcion = (String)modelo.getValueAt(fila,1);
			cd_municipio = (String)modelo.getValueAt(fila,2);
			// Hiding lets a caller blocked in setVisible(true) on a modal dialog go on and read
			// the getters.
			this.setVisible(false);
			dispose();
		}	
	}

	@Override
	public void mouseEntered(MouseEvent evento) {
		
	}

	@Override
	public void mouseExited(MouseEvent evento) {
		
	}

	@Override
	public void mousePressed(MouseEvent evento) {
		
	}

	@Override
	public void mouseReleased(MouseEvent evento) {
		
	}

	@Override
	public void insertUpdate(DocumentEvent e) {
		Document w = e.getDocument();
		String p = w.getProperty("name").toString();
		if (p.equals("txtBuscar")) {
			String s = txtBuscar.getText();
			// The text is matched literally anywhere in any column. Empty text shows all rows.
			sorter.setRowFilter(RowFilter.regexFilter(Pattern.quote(s)));
		}	
	}

	@Override
	public void removeUpdate(DocumentEvent e) {
		Document w = e.getDocument();
		String p = w.getProperty("name").toString();
		if (p.equals("txtBuscar")) {
			String s = txtBuscar.getText();
			// Deletions refilter the same way as insertions, so backspacing widens the match
			// again.
			sorter.setRowFilter(RowFilter.regexFilter(Pattern.quote(s)));
		}	
	}


	@Override
	public void changedUpdate(DocumentEvent e) {
		Document w = e.getDocument();
		String p = w.getProperty("name").toString();
		if (p.equals("txtBuscar")) {
			String s = txtBuscar.getText();
			// Attribute changes reapply the current text, keeping the filter in step with the box.
			sorter.setRowFilter(RowFilter.regexFilter(Pattern.quote(s)));
		}	
	}
	
}
