/*
 * Dialog listing the planillas of the logged-in user's branch, read once when it is built and
 * sorted newest first by the query. Typing in the search field sets a literal text filter on the
 * sorter. A double-click converts the clicked view row to its model row and passes column 0, the
 * planilla number, to planillaElegida, which subclasses override to change the action. The base
 * action prints the planilla and keeps the dialog open.
 */
package vista;

import controlador.Global;
import controlador.consultasDB;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;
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

/**
 * Lists the planillas of the user's branch, newest first, with a text filter. A double-click
 * reprints the planilla (INF_MANIFIESTO_CARGA_2023, its own number of copies) and the dialog
 * stays open. ViewModifPlanillas and viewPrintGuiasPlanilla reuse the list with another action.
 */
public class ViewPrintPlanillas extends JDialog implements MouseListener, DocumentListener {

	private static final long serialVersionUID = 1L;
	/**
	 * Kept for subclasses: ViewModifPlanillas opens the planilla frame on it.
	 */
	protected JFrame parent;
	private JTextField txtBuscar;
	private JScrollPane scrollPaneTabla;
	private JTable tabla;
	ModeloTabla modelo;
	/**
	 * The sorter that filtrar changes; it is created in construirTabla and bound to modelo.
	 */
	TableRowSorter<DefaultTableModel> sorter;

	public ViewPrintPlanillas(JFrame parent, boolean modal) {
		this(parent, modal, "Imprimir Planilla");
	}

	protected ViewPrintPlanillas(JFrame parent, boolean modal, String titulo) {
		super(parent, modal);
		this.parent = parent;
		setSize(1000, 500);
		// The components must exist before construirTabla runs, because it fills tabla and
		// scrollPaneTabla.
		iniciarComponentes(titulo);
		setLocationRelativeTo(null);
		// The list is loaded only here, so it does not change while the dialog stays open.
		construirTabla(buscarPlanillas(Global.RecUser.getCD_SUCURSAL()));
	}

	private void iniciarComponentes(String titulo) {
		JPanel contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		contentPane.setLayout(new BoxLayout(contentPane, BoxLayout.Y_AXIS));

		txtBuscar = new JTextField();
		txtBuscar.getDocument().addDocumentListener(this);
		// This name is what filtrar checks to tell the search field's events apart.
		txtBuscar.getDocument().putProperty("name", "txtBuscar");
		contentPane.add(txtBuscar);

		JLabel lbltabla = new JLabel(titulo);
		lbltabla.setFont(new Font("Rockwell", Font.BOLD, 20));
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

	private ArrayList<Tuple> buscarPlanillas(String suc) {
		// Both joins are LEFT, so a planilla whose destination branch or municipality is missing
		// still appears, with null in those columns. The aliases must match the names in campos.
		String sql = "SELECT A.NO_MANIFIESTO, A.FECHA, A.TIPO_DOC, A.PLACA, A.CD_SUCURSAL_DEST, S.DESC_SUCURSAL, "
				+ "M.NOMBRE_MUNICIPIO AS DESTINO, A.CD_USUARIO FROM MANIFIESTO A "
				+ "LEFT JOIN SUCS S ON (S.CD_SUCURSAL = A.CD_SUCURSAL_DEST) "
				+ "LEFT JOIN MUNICIP M ON (M.CD_MUNICIPIO = A.CD_DESTINO) "
				+ "WHERE (A.CD_SUCURSAL = ?) ORDER BY A.FECHA DESC, A.NO_MANIFIESTO DESC";
		Query query = Global.emt.createNativeQuery(sql, Tuple.class);
		query.setParameter(1, suc);
		ArrayList<Tuple> c = (ArrayList<Tuple>) query.getResultList();
		// Global.emt is a static shared EntityManager, so clear() detaches everything it was
		// managing, not only this query's results.
		Global.emt.clear();
		return c;
	}

	private void construirTabla(ArrayList<Tuple> lista) {
		String[] titulos = { "Planilla", "Fecha", "Tipo", "Placa", "Suc.Dest", "Sucursal Destino", "Destino", "Usuario" };
		String[] campos = { "NO_MANIFIESTO", "FECHA", "TIPO_DOC", "PLACA", "CD_SUCURSAL_DEST", "DESC_SUCURSAL", "DESTINO", "CD_USUARIO" };
		// One row per tuple and one column per title; titulos and campos must keep the same length
		// and order.
		Object[][] data = new Object[lista.size()][titulos.length];
		for (int x = 0; x < data.length; x++) {
			for (int i = 0; i < campos.length; i++) {
				// Adding "" turns each value into a String, so a null column becomes the text
				// null. The double-click handler relies on column 0 being a String.
				data[x][i] = lista.get(x).get(campos[i]) + "";
			}
		}

		Boolean[] edit = { false, false, false, false, false, false, false, false };
		modelo = new ModeloTabla(data, titulos, edit);
		tabla.setModel(modelo);
		for (int i = 0; i < titulos.length; i++) {
			tabla.getColumnModel().getColumn(i).setCellRenderer(new GestionCeldas("texto"));
		}
		tabla.getTableHeader().setReorderingAllowed(false);
		tabla.setRowHeight(25);
		tabla.setGridColor(new Color(0, 0, 0));

		JTableHeader jtableHeader = tabla.getTableHeader();
		jtableHeader.setDefaultRenderer(new GestionEncabezadoTabla());
		tabla.setTableHeader(jtableHeader);
		scrollPaneTabla.setViewportView(tabla);

		// The automatic sorter is replaced at once by this one, which is kept in a field so
		// filtrar can set its filter. Clicking a title still sorts the rows.
		tabla.setAutoCreateRowSorter(true);
		sorter = new TableRowSorter<DefaultTableModel>(modelo);
		tabla.setRowSorter(sorter);
	}

	/** What a double-click on a planilla does. */
	protected void planillaElegida(String no_planilla) {
		try {
			// An IOException from printing is only logged, so the dialog stays open whether
			// printing succeeds or fails.
			new consultasDB().Print_Planilla_Viaje(no_planilla, -1);
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		if (e.getClickCount() == 2) {
			// rowAtPoint gives a view row, which differs from the model row once the table is
			// sorted or filtered, so it is converted before column 0 is read.
			int fila = tabla.convertRowIndexToModel(tabla.rowAtPoint(e.getPoint()));
			planillaElegida((String) modelo.getValueAt(fila, 0));
		}
	}

	@Override
	public void mousePressed(MouseEvent e) {
	}

	@Override
	public void mouseReleased(MouseEvent e) {
	}

	@Override
	public void mouseEntered(MouseEvent e) {
	}

	@Override
	public void mouseExited(MouseEvent e) {
	}

	@Override
	public void insertUpdate(DocumentEvent e) {
		filtrar(e.getDocument());
	}

	@Override
	public void removeUpdate(DocumentEvent e) {
		filtrar(e.getDocument());
	}

	@Override
	public void changedUpdate(DocumentEvent e) {
		filtrar(e.getDocument());
	}

	private void filtrar(Document w) {
		// Only the search field's document carries this name property, which is set in
		// iniciarComponentes.
		if (w.getProperty("name").toString().equals("txtBuscar")) {
			// Pattern.quote makes the typed text match literally, so a dot or bracket is not
			// treated as regex, and empty text matches every row. Any column can match, e.g. a
			// plate number.
			sorter.setRowFilter(RowFilter.regexFilter(Pattern.quote(txtBuscar.getText())));
		}
	}
}
