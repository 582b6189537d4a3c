/*
 * Shows, in a dialog, the rows returned by the database function INF_PRINT_GUIAS_23 for the user's
 * branch and office, and prints the guide the user double-clicks. The constructor builds the
 * widgets first and then loads the table, because construirTabla writes into tabla and
 * scrollPaneTabla. Rows go from buscarGuia as Tuples into listaTabla. obtenerMatrizDatos turns
 * them into strings, and a ModeloTabla with a TableRowSorter wraps that matrix. The three
 * DocumentListener methods reapply a literal filter on that sorter as the search field changes. A
 * double-click maps the view row back to the model row, fetches that guide's data through
 * INF_REMESA_CARGA_24 and hands it to the PDF or the printer class.
 */
package vista;

import controlador.Global;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.regex.Pattern;

import javax.persistence.Query;
import javax.persistence.Tuple;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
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

import prints.PrintGuiaCarga;
import prints.PrintPDFGuiaCarga;

import utilidades.GestionCeldas;
import utilidades.GestionEncabezadoTabla;
import utilidades.ModeloTabla;

/**
 * Acts as its own mouse listener for the table and document listener for the search field, so the
 * state those callbacks need (tabla, modelo, sorter, txtBuscar) lives in instance fields.
 */
public class viewPrintRemesas extends JDialog implements MouseListener, DocumentListener {

	private static final long serialVersionUID = 1L;
	private JTextField txtBuscar;
	private String guia_no;
	private JPanel contentPane;
	private JScrollPane scrollPaneTabla;

	private JTable tabla;
	/**
	 * Query rows kept between loading and the matrix build; obtenerMatrizDatos reads this list, so
	 * it must be filled first.
	 */
	private ArrayList<Tuple> listaTabla;
	ModeloTabla modelo;

	private int filasTabla;
	private int columnasTabla;

	/**
	 * Kept in a field because the document listeners replace its row filter; it is recreated each
	 * time a model is installed.
	 */
	TableRowSorter<DefaultTableModel> sorter;

	/**
	 * Builds no widgets and loads nothing, so tabla, modelo and sorter stay null with this
	 * constructor.
	 */
	public viewPrintRemesas() {

	}

	public viewPrintRemesas(JFrame parent, boolean modal) {

		super(parent, modal);
		setSize(1300, 500);
		iniciarComponentes();
		setLocationRelativeTo(null);
		// Loads for the user's branch with "%" as the guide argument; this must come after
		// iniciarComponentes because construirTabla writes into tabla and scrollPaneTabla.
		construirTabla(Global.RecUser.getCD_SUCURSAL(), "%");

	}

	private void iniciarComponentes() {
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		// With no layout manager, every child is placed only by its own setBounds call.
		contentPane.setLayout(null);

		txtBuscar = new JTextField();
		txtBuscar.getDocument().addDocumentListener(this);
		// Tagging the document lets the listener methods recognise events from this field by its
		// "name" property.
		txtBuscar.getDocument().putProperty("name", "txtBuscar");
		txtBuscar.setBounds(20, 10, 200, 30);
		contentPane.add(txtBuscar);

		JLabel lbltabla = new JLabel("Imprimir Guia");
		lbltabla.setBounds(20, 40, 1350, 30);
		lbltabla.setFont(new Font("Rockwell", Font.BOLD, 20));
		contentPane.add(lbltabla);

		scrollPaneTabla = new JScrollPane();
		scrollPaneTabla.setBounds(0, 80, 1350, 450);

		contentPane.add(scrollPaneTabla);

		tabla = new JTable();
		tabla.setBackground(Color.WHITE);
		tabla.setBorder(new BevelBorder(BevelBorder.LOWERED, null, null, null, null));
		tabla.addMouseListener(this);
		tabla.setOpaque(false);
		// Automatic resizing is off so the preferred widths set in construirTabla hold; they add
		// up to 1290 pixels, and the scroll pane scrolls sideways when its view is narrower.
		tabla.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		scrollPaneTabla.setViewportView(tabla);

	}

	private void construirTabla(String suc, String guia) {
		// The titles below must stay in the same order as the indexes obtenerMatrizDatos writes,
		// since both use positions 0 to 10.
		listaTabla = buscarGuia(suc, guia);

		ArrayList<String> titulosList = new ArrayList<String>();
		titulosList.add("Guia");
		titulosList.add("Fecha");
		titulosList.add("Id");
		titulosList.add("Nombre");
		titulosList.add("Dirección");
		titulosList.add("F.Pago");
		titulosList.add("Tipo");
		titulosList.add("Total");
		titulosList.add("Origen");
		titulosList.add("Destino");
		titulosList.add("Entregar");

		String[] titulos = new String[titulosList.size()];
		for (int i = 0; i < titulos.length; i++) {
			titulos[i] = titulosList.get(i);
		}
		Object[][] data = obtenerMatrizDatos(titulosList);

		construirTabla(titulos, data);
	}

	/**
	 * Runs the function as a native query: parameter 1 is the caller's branch, 2 the user's office
	 * from Global.RecUser and 3 the guide value. Each result row is a Tuple read later by column
	 * alias.
	 */
	private ArrayList<Tuple> buscarGuia(String suc, String guia) {
        String sql = "SELECT p.* FROM INF_PRINT_GUIAS_23(?, ?, ?) p;";
        
    	Query query = Global.emt.createNativeQuery(sql,Tuple.class);
        query.setParameter(1, suc); 
        query.setParameter(2, Global.RecUser.getCD_OFICINA()); 
        query.setParameter(3, guia);
        
        ArrayList<Tuple> c =  (ArrayList<Tuple>)query.getResultList();
        // Detaches everything the shared manager holds, so state from this lookup does not carry
        // into the next query made through Global.emt.
        Global.emt.clear();
        
        return c;
    }

	private Object[][] obtenerMatrizDatos(ArrayList<String> titulosList) {

		// One row per tuple and one column per title; with no tuples the matrix has zero rows and
		// the table shows only headers.
		Object[][] informacion = new Object[listaTabla.size()][titulosList.size()];
		for (int x = 0; x < informacion.length; x++) {
			// The first format prints whole numbers with no grouping and no decimals, rounding
			// half-even, so 1234567.5 becomes 1234568. The second groups by threes and keeps at
			// most two decimals, so 1234567.891 becomes 1,234,567.89 with the default locale's
			// symbols.
			DecimalFormat df = new DecimalFormat("###############");
			DecimalFormat dfd = new DecimalFormat("###,###,###,###.##");
			// Appending an empty string turns each value into a String, null included, which
			// becomes the text "null"; mouseClicked later casts column 0 back to String.
			informacion[x][0] = listaTabla.get(x).get("GUIA_NO") + "";
			informacion[x][1] = listaTabla.get(x).get("FECHA") + "";
			// DecimalFormat.format(Object) needs a Number, so ID_DESTINATARIO here and TOTAL below
			// must come back numeric.
			informacion[x][2] = df.format(listaTabla.get(x).get("ID_DESTINATARIO"));
			informacion[x][3] = listaTabla.get(x).get("NOMBRE_DESTINATARIO") + "";
			informacion[x][4] = listaTabla.get(x).get("DIR_DESTINATARIO") + "";
			informacion[x][5] = listaTabla.get(x).get("FORMA_PAGO") + "";
			informacion[x][6] = listaTabla.get(x).get("TIPO") + "";
			informacion[x][7] = dfd.format(listaTabla.get(x).get("TOTAL"));
			informacion[x][8] = listaTabla.get(x).get("ORIGEN") + "";
			informacion[x][9] = listaTabla.get(x).get("DESTINO") + "";
			informacion[x][10] = listaTabla.get(x).get("DESC_ENTREGA") + "";

		}
		return informacion;
	}

	private void construirTabla(String[] titulos, Object[][] data) {

		// One false flag per title, eleven in all, passed to ModeloTabla together with the data
		// and titles.
		Boolean[] edit = { false, false, false, false, false, false, false, false, false, false, false };
		modelo = new ModeloTabla(data, titulos, edit);
		tabla.setModel(modelo);

		filasTabla = tabla.getRowCount();
		columnasTabla = tabla.getColumnCount();

		// Columns 2 and 7, the two values formatted with DecimalFormat, get the numeric renderer;
		// the rest get the text one.
		tabla.getColumnModel().getColumn(0).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(1).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(2).setCellRenderer(new GestionCeldas("numerico"));
		tabla.getColumnModel().getColumn(3).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(4).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(5).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(6).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(7).setCellRenderer(new GestionCeldas("numerico"));
		tabla.getColumnModel().getColumn(8).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(9).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(10).setCellRenderer(new GestionCeldas("texto"));

		// Evitar reordenar las columnas
		tabla.getTableHeader().setReorderingAllowed(false);

		// Ajustar el alto de las celdas
		tabla.setRowHeight(25);

		// Asignar color a líneas de la tabla
		tabla.setGridColor(new java.awt.Color(0, 0, 0));

		// Ajustar el ancho de las columnas
		tabla.getColumnModel().getColumn(0).setPreferredWidth(120);
		tabla.getColumnModel().getColumn(1).setPreferredWidth(80);
		tabla.getColumnModel().getColumn(2).setPreferredWidth(100);
		tabla.getColumnModel().getColumn(3).setPreferredWidth(200);
		tabla.getColumnModel().getColumn(4).setPreferredWidth(200);
		tabla.getColumnModel().getColumn(5).setPreferredWidth(100);
		tabla.getColumnModel().getColumn(6).setPreferredWidth(70);
		tabla.getColumnModel().getColumn(7).setPreferredWidth(80);
		tabla.getColumnModel().getColumn(8).setPreferredWidth(120);
		tabla.getColumnModel().getColumn(9).setPreferredWidth(120);
		tabla.getColumnModel().getColumn(10).setPreferredWidth(100);

		// Modificar encabezado
		JTableHeader jtableHeader = tabla.getTableHeader();
		jtableHeader.setDefaultRenderer(new GestionEncabezadoTabla());
		tabla.setTableHeader(jtableHeader);

		scrollPaneTabla.setViewportView(tabla);

		// The auto-created sorter is replaced at once by an explicit one kept in sorter, which is
		// the one the filter methods update.
		tabla.setAutoCreateRowSorter(true);
		sorter = new TableRowSorter<DefaultTableModel>(modelo);
		tabla.setRowSorter(sorter);

	}

	/**
	 * Fires on each typed character; the filter is rebuilt from the whole current text, not from
	 * the change alone.
	 */
	public void insertUpdate(DocumentEvent e) {
		Document w = e.getDocument();
		String p = w.getProperty("name").toString();
		String s;

		if (p.equals("txtBuscar")) {
			// Pattern.quote escapes regex characters, so typing a.b matches only that literal
			// text; regexFilter finds it anywhere in a cell, case-sensitively, and empty text
			// matches every row.
			s = txtBuscar.getText();
			// The typed text is matched literally over every column.
			sorter.setRowFilter(RowFilter.regexFilter(Pattern.quote(s)));
		}
	}

	/**
	 * Runs after deletions, so clearing the field brings back all rows.
	 */
	public void removeUpdate(DocumentEvent e) {
		Document w = e.getDocument();
		String p = w.getProperty("name").toString();
		String s;

		if (p.equals("txtBuscar")) {
			s = txtBuscar.getText();
			sorter.setRowFilter(RowFilter.regexFilter(Pattern.quote(s)));
		}
	}

	/**
	 * Same filtering as insertUpdate, applied when the document reports an attribute change.
	 */
	public void changedUpdate(DocumentEvent e) {
		Document w = e.getDocument();
		String p = w.getProperty("name").toString();
		String s;
		if (p.equals("txtBuscar")) {
			s = txtBuscar.getText();

			sorter.setRowFilter(RowFilter.regexFilter(Pattern.quote(s)));
		}
	}

	public void mouseClicked(MouseEvent e) {
		if (e.getClickCount() == 2) {
			// The clicked point gives a view row, which sorting and filtering reorder, so it is
			// converted to the model row before the guide number is read.
			int filaSort = tabla.rowAtPoint(e.getPoint());
			int fila = tabla.convertRowIndexToModel(filaSort);

			guia_no = (String) modelo.getValueAt(fila, 0);

			// Looks up the printable data for that guide; only a non-empty result is sent on to
			// printing.
			String sql = "SELECT p.* FROM INF_REMESA_CARGA_24(?) p;";
			
			Query query = Global.emt.createNativeQuery(sql,Tuple.class);
	        query.setParameter(1, guia_no); 
	        ArrayList<Tuple> guia =  (ArrayList<Tuple>)query.getResultList();
	        Global.emt.clear();

			if (guia.size() > 0) {

				try {

					// The user's CMD value picks the output: "PDF" goes to PrintPDFGuiaCarga and
					// anything else to PrintGuiaCarga; the new object is not kept, so the work
					// happens in its constructor.
					if (Global.RecUser.getCMD().equals("PDF")) {
						@SuppressWarnings("unused")
						PrintPDFGuiaCarga guia_pdf = new PrintPDFGuiaCarga(guia, 1, true);
					} else {
						@SuppressWarnings("unused")
						PrintGuiaCarga guia_pc = new PrintGuiaCarga(guia, 1, true);
					}

				} catch (UnsupportedEncodingException e1) {
					// UnsupportedEncodingException is a subclass of IOException and must be caught
					// first; it is only logged, while any other IOException also shows the user a
					// message.
					e1.printStackTrace();
				} catch (IOException e1) {
					e1.printStackTrace();
					JOptionPane.showMessageDialog(this, "No se pudo imprimir la guia " + e1.getMessage());
				}

			}
		}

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

}
