/*
 * Shows every route joined with the names of its origin and destination points in a dialog, lets
 * the user narrow the rows by typing, and records the route picked with a double-click. The
 * constructor builds the widgets. construirTabla then loads rows through a native query, turns
 * each result tuple into a row of strings, and installs the model, renderers and a row sorter.
 * Typing in the search box only swaps the sorter's row filter over the rows already loaded. A
 * double-click stores two cells of the clicked row in fields read through the getters, then hides
 * and disposes the dialog.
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
import javax.persistence.Tuple;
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

import utilidades.GestionCeldas;
import utilidades.GestionEncabezadoTabla;
import utilidades.ModeloTabla;

public class viewRutas extends JDialog implements MouseListener, DocumentListener {

	private static final long serialVersionUID = 1L;
	private JTextField txtBuscar;
	/**
	 * Set only by a double-click; ruta and descripcionRuta both stay null if the dialog closes any
	 * other way.
	 */
	private String ruta;
	private String descripcionRuta;
	private JPanel contentPane;
	private JScrollPane scrollPaneTabla;
	private JTable tabla;
	private ArrayList<Tuple> listaTabla;
	/**
	 * Rebuilt by each construirTabla call; mouseClicked reads cells from it by model index, not
	 * view index.
	 */
	ModeloTabla modelo;
	private int filasTabla;
	private int columnasTabla;
	/**
	 * The sorter the search filter acts on; it must be the one installed on the table for typing
	 * to change what is shown.
	 */
	TableRowSorter<DefaultTableModel> sorter;

	
	/**
	 * Builds no components and loads no rows, so the table, sorter and search field stay null.
	 */
	public viewRutas() {

	}
	
	public viewRutas( JFrame parent, boolean modal ) {
		super(parent,modal);
		this.setSize(700, 500);
		// Components must exist before construirTabla, which fills tabla and resets the scroll
		// pane's viewport.
		iniciarComponentes();
		this.setLocationRelativeTo(null);
		// Loads the route list once; later narrowing is done by the row filter, not by new
		// queries.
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
		// The document handlers check this property so they only react to the search box.
		txtBuscar.getDocument().putProperty("name", "txtBuscar");
		contentPane.add(txtBuscar);
		
		JLabel lbltabla = new JLabel("Rutas");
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

		listaTabla = buscarRutas(s);
		ArrayList<String> titulosList = new ArrayList<String>();

		titulosList.add("No Ruta");
		titulosList.add("Cd.Origen");
		titulosList.add("Ciudad Origen");
		titulosList.add("Cd.Destino");
		titulosList.add("Ciudad Destino");
		
		// Copies the titles in the same order as the column indexes filled by obtenerMatrizDatos,
		// so titles and cells line up.
		String[] titulos = new String[titulosList.size()];
		for (int i = 0; i < titulos.length; i++) {
			titulos[i] = titulosList.get(i);
		}
		
		Object[][] data = obtenerMatrizDatos(titulosList);
		construirTabla(titulos, data);
	}
	

	@SuppressWarnings("unchecked")
	private ArrayList<Tuple> buscarRutas(String s) {
		// PUNTOS is joined twice, once per end of the route, under the aliases CIUDAD_ORIGEN and
		// CIUDAD_DESTINO that obtenerMatrizDatos reads by name; renaming an alias here breaks that
		// lookup.
		String sql = "SELECT A.NO_RUTA, A.CD_SUCURSAL_INIC, A.CD_ORIGEN, B.DESCRIPCION_PUNTO AS CIUDAD_ORIGEN, A.CD_DESTINO, \r\n"
				+ "\t\t\t C.DESCRIPCION_PUNTO AS CIUDAD_DESTINO, A.VIA \r\n"
				+ "\t \tFROM RUTAS A, PUNTOS B, PUNTOS C\r\n"
				+ "\t \tWHERE ((A.CD_ORIGEN = B.CD_PUNTO) AND (A.CD_DESTINO = C.CD_PUNTO) AND (A.CD_SUCURSAL_INIC LIKE '%'))\r\n";
		Query query = Global.emt.createNativeQuery(sql, Tuple.class);
		ArrayList<Tuple> list = (ArrayList<Tuple>) query.getResultList();
		// Detaches everything the shared entity manager holds, so later work through Global.emt
		// starts from an empty persistence context.
		Global.emt.clear();
		return list;
	}
	
	private Object[][] obtenerMatrizDatos(ArrayList<String> titulosList) {
		// One row per tuple and one column per title; zero routes give an empty array and an empty
		// table.
		Object[][] informacion = new Object[listaTabla.size()][titulosList.size()];
		for (int x = 0; x < informacion.length; x++) {
			Tuple tupla = listaTabla.get(x);
			// Appending "" turns each value into a String, which mouseClicked relies on when it
			// casts cells; a null value becomes the text "null", which then shows and can be
			// returned.
			informacion[x][0] = tupla.get("NO_RUTA")+"";
			informacion[x][1] = tupla.get("CD_ORIGEN")+"";
			informacion[x][2] = tupla.get("CIUDAD_ORIGEN")+"";
			informacion[x][3] = tupla.get("CD_DESTINO")+"";
			informacion[x][4] = tupla.get("CIUDAD_DESTINO")+"";
		}
		return informacion;
		
	}

	private void construirTabla(String[] titulos, Object[][] data) {
		Boolean[] edit = { false, false};
		modelo = new ModeloTabla(data, titulos, edit);

		tabla.setModel(modelo);
		filasTabla = tabla.getRowCount();
		columnasTabla = tabla.getColumnCount();

		// All five columns get their own renderer instance, each built with the "texto" mode.
		tabla.getColumnModel().getColumn(0).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(1).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(2).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(3).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(4).setCellRenderer(new GestionCeldas("texto"));

		tabla.getTableHeader().setReorderingAllowed(false);
		tabla.setRowHeight(25);
		tabla.setGridColor(new Color(0, 0, 0));

		// These are preferences only: codes get 20 and city names 100, and the table may still
		// stretch them to fill the view.
		tabla.getColumnModel().getColumn(0).setPreferredWidth(20);
		tabla.getColumnModel().getColumn(1).setPreferredWidth(20);
		tabla.getColumnModel().getColumn(2).setPreferredWidth(100);
		tabla.getColumnModel().getColumn(3).setPreferredWidth(20);
		tabla.getColumnModel().getColumn(4).setPreferredWidth(100);

		JTableHeader jtableHeader = tabla.getTableHeader();
		jtableHeader.setDefaultRenderer(new GestionEncabezadoTabla());
		tabla.setTableHeader(jtableHeader);

		scrollPaneTabla.setViewportView(tabla);
		
		// This installs a default sorter, which the next two lines replace with the one kept in
		// sorter, so header clicks and the search filter act on the same sorter.
		tabla.setAutoCreateRowSorter(true);
		sorter = new TableRowSorter<DefaultTableModel>(modelo);
		tabla.setRowSorter(sorter);
	}


	public String getRuta() {
		return ruta;
	}


	public String getDescripcion() {
		return descripcionRuta;
	}
	
	
	@Override
	public void mouseClicked(MouseEvent evento) {
		if (evento.getClickCount() == 2) {
			int filaSort = tabla.rowAtPoint(evento.getPoint());
			// rowAtPoint gives a view index, which differs from the model index once rows are
			// sorted or filtered; with model rows 0 and 1 hidden by a filter, view row 0 is model
			// row 2.
			int fila = tabla.convertRowIndexToModel(filaSort);
			ruta = (String)modelo.getValueAt(fila,0);
			// Column 1 holds the origin code (Cd.Origen), so getDescripcion returns that code
			// rather than a city name.
			descripcionRuta = (String)modelo.getValueAt(fila,1);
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
			// The text is matched literally over every column, unanchored. Empty text matches
			// all rows.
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
