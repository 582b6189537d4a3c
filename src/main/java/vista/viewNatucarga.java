/*
 * Shows a modal picker of NATUCARGA records loaded through the shared Global.emt query, lets the
 * user narrow the rows by typing, and hands back the code and description of the row that is
 * double-clicked. The constructor lays out the widgets first and fills the table afterwards,
 * because construirTabla needs tabla and scrollPaneTabla to exist and the search listener needs
 * sorter. Typing only filters rows already loaded and sends no new query. After the dialog closes,
 * the caller reads getCodigo and getDescripcion, which stay null if no row was double-clicked.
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

import modelo.NATUCARGA;

import utilidades.GestionCeldas;
import utilidades.GestionEncabezadoTabla;
import utilidades.ModeloTabla;

public class viewNatucarga extends JDialog implements MouseListener, DocumentListener {

	private static final long serialVersionUID = 1L;
	private JTextField txtBuscar;
	/**
	 * Both are written only by mouseClicked, so they stay null until a row is double-clicked.
	 */
	private String codigo, descripcion;
	private JPanel contentPane;
	private JScrollPane scrollPaneTabla;
	private JTable tabla;
	private ArrayList<NATUCARGA> listaTabla;
	ModeloTabla modelo; // hereda de defaulttablemodel
	private int filasTabla;
	private int columnasTabla;
	TableRowSorter<DefaultTableModel> sorter;

	public viewNatucarga() {
	}

	public viewNatucarga(JFrame parent, boolean modal) {
		super(parent, modal);
		this.setSize(250, 300);
		iniciarComponentes();
		this.setLocationRelativeTo(null);
		// buscarNatucarga2 wraps this "%" in % again, giving "%%%", which matches every
		// description that is not null, so the dialog opens with the full list.
		construirTabla("%");
	}

	private void iniciarComponentes() {
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		contentPane.setLayout(new BoxLayout(contentPane, BoxLayout.Y_AXIS));

		txtBuscar = new JTextField();
		txtBuscar.setFont(new Font("Roboto Black", Font.PLAIN, 16));
		txtBuscar.setColumns(10);
		// The "name" property set next is what the three DocumentListener methods check before
		// filtering.
		txtBuscar.getDocument().addDocumentListener(this);
		txtBuscar.getDocument().putProperty("name", "txtBuscar");
		txtBuscar.setSize(100, 30);
		contentPane.add(txtBuscar);
		JLabel lbltabla = new JLabel("Naturaleza Carga");
		lbltabla.setFont(new Font("Rockwell", Font.BOLD, 20));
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

	/**
	 * Loads the records matching filtro and builds a text matrix whose column count comes from the
	 * titles list, then installs it through the overload below.
	 */
	private void construirTabla(String filtro) {
		listaTabla = buscarNatucarga2(filtro);
		ArrayList<String> titulosList = new ArrayList<>();
		titulosList.add("Código");
		titulosList.add("Descripción");
		String[] titulos = new String[titulosList.size()];
		for (int i = 0; i < titulos.length; i++) {
			titulos[i] = titulosList.get(i);
		}

		Object[][] data = obtenerMatrizDatos(titulosList);

		construirTabla(titulos, data);
	}

	private ArrayList<NATUCARGA> buscarNatucarga2(String filtro) {
		// Both the stored description and the pattern are upper-cased, and the pattern gets % on
		// both sides, so the match is a case-insensitive substring: "abc" finds "XABCY".
		Query query = Global.emt
				.createQuery("select e from NATUCARGA e WHERE UPPER(e.DESCRIPCION_NATUCARGA) LIKE UPPER(:filtro)");
		query.setParameter("filtro", "%" + filtro + "%");

		ArrayList<NATUCARGA> resultado = (ArrayList<NATUCARGA>) query.getResultList();
		// Clearing the shared persistence context detaches every entity it manages, including the
		// ones just returned, so later reads through Global.emt do not reuse these instances.
		Global.emt.clear();
		return resultado;
	}

	private Object[][] obtenerMatrizDatos(ArrayList<String> titulosList) {
		Object[][] informacion = new Object[listaTabla.size()][titulosList.size()];
		for (int x = 0; x < informacion.length; x++) {
			// Concatenating with "" turns each value into a String, so a null becomes the text
			// "null"; mouseClicked relies on these cells being Strings when it casts them.
			informacion[x][0] = "" + listaTabla.get(x).getCOD_NATUCARGA();
			informacion[x][1] = "" + listaTabla.get(x).getDESCRIPCION_NATUCARGA();

		}
		return informacion;
	}

	private void construirTabla(String[] titulos, Object[][] data) {
		// Both columns are marked read-only for ModeloTabla.
		Boolean[] edit = { false, false };
		modelo = new ModeloTabla(data, titulos, edit);

		tabla.setModel(modelo);

		filasTabla = tabla.getRowCount();
		columnasTabla = tabla.getColumnCount();
		tabla.getColumnModel().getColumn(0).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(1).setCellRenderer(new GestionCeldas("texto"));
		tabla.getTableHeader().setReorderingAllowed(false); // no permite mover columnas
		tabla.setRowHeight(25);
		tabla.setGridColor(new Color(0, 0, 0));

		tabla.getColumnModel().getColumn(0).setPreferredWidth(30);
		tabla.getColumnModel().getColumn(1).setPreferredWidth(100);

		JTableHeader jtableHeader = tabla.getTableHeader();
		jtableHeader.setDefaultRenderer(new GestionEncabezadoTabla());
		tabla.setTableHeader(jtableHeader);
		scrollPaneTabla.setViewportView(tabla);

		// The auto-created sorter is replaced at once by sorter, and the DocumentListener methods
		// need that field to hold the sorter the table actually uses so their row filter takes
		// effect.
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

	@Override
	public void mouseClicked(MouseEvent evt) {
		// Sorting or filtering changes which model row sits at each view position, so the view row
		// under the pointer is converted first; for example, view row 0 after filtering may be
		// model row 5.
		if (evt.getClickCount() == 2) {
			int filaSort = tabla.rowAtPoint(evt.getPoint());
			int fila = tabla.convertRowIndexToModel(filaSort);
			codigo = (String) modelo.getValueAt(fila, 0);
			descripcion = (String) modelo.getValueAt(fila, 1);
			// Hiding the modal dialog lets the caller's show call return, after which it can read
			// the chosen values.
			setVisible(false);
			dispose();
		}
	}

	@Override
	public void mouseEntered(MouseEvent evt) {
	}

	@Override
	public void mouseExited(MouseEvent evt) {
	}

	@Override
	public void mousePressed(MouseEvent evt) {
	}

	@Override
	public void mouseReleased(MouseEvent evt) {
	}

	/**
	 * Each edit rebuilds the filter from the whole field text. Pattern.quote makes characters such
	 * as "." or "(" match literally, and regexFilter with no column indices searches every column
	 * case-sensitively for the text as a substring, so an empty field matches all rows.
	 */
	@Override
	public void insertUpdate(DocumentEvent e) {
		Document doc = e.getDocument();
		String propertyName = doc.getProperty("name").toString();
		if (propertyName.equals("txtBuscar")) {
			String texto = txtBuscar.getText();
			sorter.setRowFilter(RowFilter.regexFilter(Pattern.quote(texto)));
		}
	}

	/**
	 * Deleting characters reruns the same filter, so rows hidden by a longer search text appear
	 * again.
	 */
	@Override
	public void removeUpdate(DocumentEvent e) {
		Document doc = e.getDocument();
		String propertyName = doc.getProperty("name").toString();
		if (propertyName.equals("txtBuscar")) {
			String texto = txtBuscar.getText();
			sorter.setRowFilter(RowFilter.regexFilter(Pattern.quote(texto)));
		}

	}

	/**
	 * Attribute changes leave the text as it is, so this only reapplies the same filter.
	 */
	@Override
	public void changedUpdate(DocumentEvent e) {
		Document doc = e.getDocument();
		String propertyName = doc.getProperty("name").toString();
		if (propertyName.equals("txtBuscar")) {
			String texto = txtBuscar.getText();
			sorter.setRowFilter(RowFilter.regexFilter(Pattern.quote(texto)));
		}
	}
}
