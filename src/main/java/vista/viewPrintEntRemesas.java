/*
 * Queries CREMESAS for guides addressed to the user's branch that have a delivery date, newest
 * delivery first, and shows them in a table filtered by the typed text. buscarGuia returns the raw
 * tuples, obtenerMatrizDatos turns them into a row matrix in the order of titulos, and the
 * constructor wraps that in ModeloTabla with a TableRowSorter. A double-click on a real row passes
 * its guide number to viewEntregaRemesas.Print_Guia_Entrega; the dialog stays open so more
 * receipts can be printed.
 */
package vista;

import controlador.Global;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.regex.Pattern;

import javax.persistence.Query;
import javax.persistence.Tuple;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.RowFilter;
import javax.swing.border.EmptyBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableRowSorter;

import utilidades.GestionEncabezadoTabla;
import utilidades.ModeloTabla;

/**
 * Dialog that lists the guides delivered at the user's branch, filters them as the user types, and
 * reprints the delivery receipt of the guide double-clicked in the table.
 */
public class viewPrintEntRemesas extends JDialog implements DocumentListener {

	private static final long serialVersionUID = 1L;
	private JTextField txtBuscar;
	private JTable tabla;
	ModeloTabla modelo;
	TableRowSorter<DefaultTableModel> sorter;

	public viewPrintEntRemesas(JFrame parent, boolean modal) {
		super(parent, modal);
		setSize(1000, 500);
		JPanel contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		contentPane.setLayout(null);

		txtBuscar = new JTextField();
		txtBuscar.getDocument().addDocumentListener(this);
		txtBuscar.setBounds(20, 10, 200, 30);
		contentPane.add(txtBuscar);

		JLabel lbltabla = new JLabel("Imprimir Guia Entregada");
		lbltabla.setBounds(20, 40, 900, 30);
		lbltabla.setFont(new Font("Rockwell", Font.BOLD, 20));
		contentPane.add(lbltabla);

		JScrollPane scrollPaneTabla = new JScrollPane();
		scrollPaneTabla.setBounds(0, 80, 980, 380);
		contentPane.add(scrollPaneTabla);
		tabla = new JTable();
		tabla.setBackground(Color.WHITE);
		tabla.setRowHeight(25);
		tabla.getTableHeader().setReorderingAllowed(false);
		tabla.getTableHeader().setDefaultRenderer(new GestionEncabezadoTabla());
		scrollPaneTabla.setViewportView(tabla);

		String[] titulos = { "Guia", "Fecha", "Id Destinatario", "Nombre Destinatario", "F.Pago", "Fecha Entrega", "Usuario" };
		// Rows are loaded once for the logged-in user's branch; typing only filters them.
		modelo = new ModeloTabla(obtenerMatrizDatos(buscarGuia(Global.RecUser.getCD_SUCURSAL())), titulos, new Boolean[] {});
		tabla.setModel(modelo);
		tabla.getColumnModel().getColumn(0).setPreferredWidth(110);
		tabla.getColumnModel().getColumn(3).setPreferredWidth(250);
		tabla.getColumnModel().getColumn(5).setPreferredWidth(180);
		// The document callbacks set their row filter on this sorter.
		sorter = new TableRowSorter<DefaultTableModel>(modelo);
		tabla.setRowSorter(sorter);

		tabla.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				int fila = tabla.rowAtPoint(e.getPoint());
				// rowAtPoint returns -1 for a click below the last row, so such clicks are
				// ignored.
				if (e.getClickCount() == 2 && fila >= 0) {
					// Converted to the model row since the filter and sort change view positions.
					String guia_no = (String) modelo.getValueAt(tabla.convertRowIndexToModel(fila), 0);
					try {
						new viewEntregaRemesas().Print_Guia_Entrega(guia_no);
					} catch (IOException e1) {
						// A failed print is only written to the error stream; the dialog remains
						// open.
						e1.printStackTrace();
					}
				}
			}
		});
		setLocationRelativeTo(null);
	}

	/**
	 * Only rows with a FECHA_ENTREGA are listed; the column aliases are the names
	 * obtenerMatrizDatos reads from each tuple.
	 */
	ArrayList<Tuple> buscarGuia(String suc) {
		String sql = "SELECT A.NO_REMESA AS GUIA_NO, A.FECHA, A.NIT_DESTINATARIO AS ID_DESTINATARIO, A.NOMBRE_DESTINATARIO, "
				+ "A.FORMA_PAGO, A.FECHA_ENTREGA, A.CD_USUARIO_ENTREGA FROM CREMESAS A "
				+ "WHERE (A.CD_SUCURSAL_DEST = ?) AND (A.FECHA_ENTREGA IS NOT NULL) ORDER BY A.FECHA_ENTREGA DESC";
		Query query = Global.emt.createNativeQuery(sql, Tuple.class);
		query.setParameter(1, suc);
		ArrayList<Tuple> c = (ArrayList<Tuple>) query.getResultList();
		// Clears the shared entity manager after the read.
		Global.emt.clear();
		return c;
	}

	private Object[][] obtenerMatrizDatos(ArrayList<Tuple> lista) {
		DecimalFormat df = new DecimalFormat("###############");
		// Seven columns, one per title and in the same order.
		Object[][] informacion = new Object[lista.size()][7];
		for (int x = 0; x < informacion.length; x++) {
			Tuple c = lista.get(x);
			// Concatenation makes every cell a String, null becoming "null", so the String cast in
			// mouseClicked holds for column 0.
			informacion[x][0] = c.get("GUIA_NO") + "";
			informacion[x][1] = c.get("FECHA") + "";
			// format needs a Number here; the id prints without grouping or decimals, e.g.
			// 1098765432.0 gives 1098765432.
			informacion[x][2] = df.format(c.get("ID_DESTINATARIO"));
			informacion[x][3] = c.get("NOMBRE_DESTINATARIO") + "";
			informacion[x][4] = c.get("FORMA_PAGO") + "";
			informacion[x][5] = c.get("FECHA_ENTREGA") + "";
			informacion[x][6] = c.get("CD_USUARIO_ENTREGA") + "";
		}
		return informacion;
	}

	public void insertUpdate(DocumentEvent e) {
		// Quoted literal text matched anywhere in any column; clearing the field shows all rows
		// again.
		sorter.setRowFilter(RowFilter.regexFilter(Pattern.quote(txtBuscar.getText())));
	}

	public void removeUpdate(DocumentEvent e) {
		sorter.setRowFilter(RowFilter.regexFilter(Pattern.quote(txtBuscar.getText())));
	}

	public void changedUpdate(DocumentEvent e) {
		sorter.setRowFilter(RowFilter.regexFilter(Pattern.quote(txtBuscar.getText())));
	}
}
