/*
 * Lets the user pick a MUNICIP from a searchable two-column table and hands its code and name back
 * through getCodigo and getDescripcion. The constructor builds the components, then loads rows
 * through construirTabla with "%", which queries with a LIKE pattern and turns the entities into
 * strings. Typing in the search box filters the loaded rows on the client through the shared
 * sorter, without querying again. A double click on a row stores that row's values and closes the
 * dialog; both getters return null if it closes any other way.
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

import modelo.MUNICIP;

import utilidades.GestionCeldas;
import utilidades.GestionEncabezadoTabla;
import utilidades.ModeloTabla;

public class viewMunicipio extends JDialog implements  MouseListener, DocumentListener {

	private static final long serialVersionUID = 1L;
	private JTextField txtBuscar;
	/**
	 * Set only by mouseClicked, so it stays null until a row is double-clicked.
	 */
	private String codigo;
        private String descripcion;
	private JPanel contentPane;
	private JScrollPane scrollPaneTabla;
	private JTable tabla;
	private ArrayList<MUNICIP> listaTabla;
	ModeloTabla modelo;
	private int filasTabla;
	private int columnasTabla;
	TableRowSorter<DefaultTableModel> sorter;
	
	public viewMunicipio() {
		
	}
	/**
	 * Create the dialog.
	 */
	public viewMunicipio(JFrame parent, boolean modal) {
		super(parent, modal);
		setSize(350, 500);
		iniciarComponentes();
		setLocationRelativeTo(null);
		// "%" becomes the LIKE pattern %%%, which matches every non-null NOMBRE_MUNICIPIO.
		construirTabla("%");
	}

	private void iniciarComponentes() {

		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		// A vertical BoxLayout stacks the search box, the label and the table from top to bottom.
		contentPane.setLayout(new BoxLayout(contentPane, BoxLayout.Y_AXIS));

		txtBuscar = new JTextField();
		txtBuscar.setFont(new Font("Roboto Black", Font.PLAIN, 16));
		txtBuscar.setBounds(0, 0, 200, 30);
		txtBuscar.setColumns(10);
		txtBuscar.getDocument().addDocumentListener(this);
		txtBuscar.getDocument().putProperty("name", "txtBuscar");
		contentPane.add(txtBuscar);

		JLabel lbltabla = new JLabel("Municipios");
		lbltabla.setFont(new Font("Rockwell", Font.BOLD, 25));
		contentPane.add(lbltabla);
		
		scrollPaneTabla = new JScrollPane();
		contentPane.add(scrollPaneTabla);
		
		tabla = new JTable();
		tabla.setBackground(Color.WHITE);
		tabla.setBorder(new BevelBorder(BevelBorder.RAISED, null, null, null, null));
		tabla.addMouseListener(this);
		tabla.setOpaque(false);
		scrollPaneTabla.setViewportView(tabla);
		
	}

	private void construirTabla(String s) {
		// se obtienen los datos
		listaTabla = buscarMUNICIP2(s);
		/******* definir titulos de la tabla *************************************/
		ArrayList<String> titulosList = new ArrayList<String>();
		titulosList.add("Código");
		titulosList.add("Descripción");
		/******* Se crean arrays y se setean titulos y ancho de las columnas *******/
		String[] titulos = new String[titulosList.size()]; //se crea un array con los mismos numeros de elementos que ArrayList
		for (int i = 0; i < titulos.length; i++) { // se convierte un arraylist en un array para colocar nombre de la columna
			titulos[i] = titulosList.get(i);
		}
		/********* resgistrar informacion en la matriz de objetos ***************/
		Object[][] data = obtenerMatrizDatos(titulosList);
		/******** se aplican los titulos y datos a la tabla ***********/
		construirTabla(titulos, data);
	}

	private ArrayList<MUNICIP> buscarMUNICIP2(String s) {
		// UPPER on both sides makes the match case-insensitive; a row with a null name never
		// satisfies LIKE.
		Query query = Global.emt.createQuery("select e from MUNICIP e WHERE UPPER(e.NOMBRE_MUNICIPIO) LIKE UPPER(:nombre)");
		// Wrapping s in % matches any substring: "san" gives %san% and finds names containing SAN
		// in any case, and a % or _ inside s also acts as a wildcard.
		query.setParameter("nombre", "%" + s + "%");
		ArrayList<MUNICIP> c = (ArrayList<MUNICIP>) query.getResultList();
		Global.emt.clear();
		return c;
	}

	private Object[][] obtenerMatrizDatos(ArrayList<String> titulosList) {
		Object[][] informacion = new Object[listaTabla.size()][titulosList.size()];
		for (int x = 0; x < informacion.length; x++) {
			// Concatenating with empty text stores both values as String, which mouseClicked
			// relies on when it casts the cells; null values become the text null.
			informacion[x][0] = listaTabla.get(x).getCD_MUNICIPIO()+"";
			informacion[x][1] = listaTabla.get(x).getNOMBRE_MUNICIPIO()+"";
		}
		return informacion;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	private void construirTabla(String[] titulos, Object[][] data) {
		Boolean[] edit = new Boolean[]{false,false};
		
		modelo = new ModeloTabla(data, titulos, edit);
		tabla.setModel(modelo);
		
		filasTabla = tabla.getRowCount();
		columnasTabla = tabla.getColumnCount();

		// CELDA DE CODIGO
		tabla.getColumnModel().getColumn(0).setCellRenderer(new GestionCeldas("texto"));
		// CELDA DE DESCRIPCION
		tabla.getColumnModel().getColumn(1).setCellRenderer(new GestionCeldas("texto"));
		 
		tabla.getTableHeader().setReorderingAllowed(false);

		tabla.setRowHeight(25);
		tabla.setGridColor(new Color(0, 0, 0));

		// Distribuir ancho de las columnas
		tabla.getColumnModel().getColumn(0).setPreferredWidth(30);
		tabla.getColumnModel().getColumn(1).setPreferredWidth(100);
		// Centrar Titulos
		JTableHeader jtableHeader = tabla.getTableHeader();
		jtableHeader.setDefaultRenderer(new GestionEncabezadoTabla());
		tabla.setTableHeader(jtableHeader);
		scrollPaneTabla.setViewportView(tabla);
		// Replaces the auto-created sorter with one held in the field, which the search handlers
		// filter through.
		this.tabla.setAutoCreateRowSorter(true);
		this.sorter = new TableRowSorter<DefaultTableModel>(modelo);
		this.tabla.setRowSorter(sorter);
	}
	
	public String getCodigo(){
		return codigo;
	}

        public String getDescripcion(){
		return descripcion;
	}
        
	/**
	 * A double click that falls on no row (rowAtPoint gives -1) is ignored.
	 */
	@Override
	public void mouseClicked(MouseEvent e) {
		if (e.getClickCount() == 2 && tabla.rowAtPoint(e.getPoint()) >= 0) {
			int filaSort = tabla.rowAtPoint(e.getPoint());
			// rowAtPoint gives a view index; mapping it to the model keeps the right municipio
			// when the table is sorted or filtered.
			int fila = tabla.convertRowIndexToModel(filaSort);
			codigo = (String) modelo.getValueAt(fila, 0);
                        descripcion = (String) modelo.getValueAt(fila, 1);
			// Hiding before disposing ends a modal setVisible(true) in the caller, which then
			// reads getCodigo and getDescripcion.
			this.setVisible(false);
			this.dispose();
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
	 * The text is matched literally over both columns, and empty text removes the filtering.
	 */
	@Override
	public void insertUpdate(DocumentEvent e) {
	    Document w = e.getDocument();
	    // The listener is registered only on txtBuscar's document, which carries this property; on
	    // a document without it, getProperty returns null and toString would throw.
	    String p = w.getProperty("name").toString();
	    if (p.equals("txtBuscar")) {
	    	String s=txtBuscar.getText();
	        this.sorter.setRowFilter(RowFilter.regexFilter(Pattern.quote(s)));
	    	
	    }
	}
	@Override
	public void removeUpdate(DocumentEvent e) {
		Document w = e.getDocument();
	    String p = w.getProperty("name").toString();
	    if (p.equals("txtBuscar")) {
	    	String s=txtBuscar.getText();
	        this.sorter.setRowFilter(RowFilter.regexFilter(Pattern.quote(s)));
	    	
	    }
	}
	@Override
	public void changedUpdate(DocumentEvent e) {
		Document w = e.getDocument();
	    String p = w.getProperty("name").toString();
	    if (p.equals("txtBuscar")) {
	    	String s=txtBuscar.getText();
	        this.sorter.setRowFilter(RowFilter.regexFilter(Pattern.quote(s)));
	    	
	    }
	}

	
}
