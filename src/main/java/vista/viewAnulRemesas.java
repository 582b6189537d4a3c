/*
 * Dialog that loads the branch's guides once through buscarGuia2023 and keeps them in listaTabla,
 * whose order matches the model rows. Every rebuild creates a new model and sorter from the list
 * and reapplies the current search text. A double-click asks for confirmation, calls
 * anular_Remesa, and if the annulment is accepted drops that guide from the list and rebuilds the
 * table.
 */
package vista;

import controlador.Global;
import controlador.consultasDB;
import controlador.insertsDB;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.regex.Pattern;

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
import javax.swing.border.EmptyBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableRowSorter;

import modelo.INF_ENTREGA_REMESAS;

import utilidades.GestionEncabezadoTabla;
import utilidades.ModeloTabla;

/**
 * Dialog that lists the guides of the user's branch that can still be annulled (the list of
 * Modificar Guias), filters them as the user types, and annuls the guide double-clicked after a
 * confirmation.
 */
public class viewAnulRemesas extends JDialog implements DocumentListener {

	private static final long serialVersionUID = 1L;
	private JTextField txtBuscar;
	private JTable tabla;
	/**
	 * Index f in this list is model row f, because construirTabla builds the rows in list order;
	 * removals must keep both aligned.
	 */
	private ArrayList<INF_ENTREGA_REMESAS> listaTabla;
	ModeloTabla modelo;
	TableRowSorter<DefaultTableModel> sorter;

	public viewAnulRemesas(JFrame parent, boolean modal, Integer menu) {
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

		JLabel lbltabla = new JLabel("Anular Guia");
		lbltabla.setBounds(20, 40, 900, 30);
		lbltabla.setFont(new java.awt.Font("Rockwell", java.awt.Font.BOLD, 20));
		contentPane.add(lbltabla);

		JScrollPane scrollPaneTabla = new JScrollPane();
		scrollPaneTabla.setBounds(0, 80, 980, 380);
		contentPane.add(scrollPaneTabla);
		tabla = new JTable();
		tabla.setBackground(Color.WHITE);
		tabla.setRowHeight(25);
		tabla.getTableHeader().setReorderingAllowed(false);
		// Set once here, because the header component survives the model replacements done by
		// construirTabla.
		tabla.getTableHeader().setDefaultRenderer(new GestionEncabezadoTabla());
		scrollPaneTabla.setViewportView(tabla);

		listaTabla = new consultasDB().buscarGuia2023("CARGA", "", Global.RecUser.getCD_SUCURSAL(), "ALL", "ALL", "");
		construirTabla();

		tabla.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				// rowAtPoint returns -1 for a click below the last row, which the check below
				// ignores.
				int fila = tabla.rowAtPoint(e.getPoint());
				if (e.getClickCount() == 2 && fila >= 0) {
					// The view row is converted because sorting and filtering reorder the view,
					// while listaTabla follows the model.
					int f = tabla.convertRowIndexToModel(fila);
					String guia_no = listaTabla.get(f).getGUIA_NO();
					// With a null parent, the confirmation is centred on the screen instead of
					// over this dialog.
					if (JOptionPane.showConfirmDialog(null, "Anula la guia #: " + guia_no + "?", "Aviso", JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
						return;
					}
					Tuple c = new insertsDB().anular_Remesa(guia_no);
					// A null result leaves the list and the table unchanged, with no message
					// shown.
					if (c == null) {
						return;
					}
					// A negative code means the procedure refused the annulment; the row stays.
					if (Integer.parseInt(c.get("CODIGO_ESTADO").toString()) < 0) {
						JOptionPane.showMessageDialog(null, c.get("ESTADO"));
						return;
					}
					// Removing by model index drops exactly the guide that was annulled.
					listaTabla.remove(f);
					// The table is rebuilt from the shortened list rather than by deleting a
					// single row from the model.
					construirTabla();
				}
			}
		});
		setLocationRelativeTo(null);
	}

	private void construirTabla() {
		String[] titulos = { "Guia", "Fecha", "Id Destinatario", "Nombre Destinatario", "Dirección", "F.Pago", "Tipo", "Total", "Destino" };
		// No grouping and no decimals, so the recipient id is shown as a plain whole number, e.g.
		// 1234567.0 becomes 1234567.
		DecimalFormat df = new DecimalFormat("###############");
		// Grouping every three digits and up to two decimals, with the separators of the default
		// locale; e.g. 1234567.5 becomes 1,234,567.5 in a locale that groups with commas.
		DecimalFormat dfd = new DecimalFormat("###,###,###,###.##");
		Object[][] informacion = new Object[listaTabla.size()][titulos.length];
		for (int x = 0; x < informacion.length; x++) {
			INF_ENTREGA_REMESAS c = listaTabla.get(x);
			informacion[x][0] = c.getGUIA_NO();
			informacion[x][1] = c.getFECHA() + "";
			informacion[x][2] = df.format(c.getID_DESTINATARIO());
			informacion[x][3] = c.getNOMBRE_DESTINATARIO() + "";
			informacion[x][4] = c.getDIR_DESTINATARIO() + "";
			informacion[x][5] = c.getFORMA_PAGO() + "";
			informacion[x][6] = c.getTIPO() + "";
			informacion[x][7] = dfd.format(c.getTOTAL());
			informacion[x][8] = c.getDESTINO() + "";
		}
		// The edit flags array is empty.
		modelo = new ModeloTabla(informacion, titulos, new Boolean[] {});
		tabla.setModel(modelo);
		tabla.getColumnModel().getColumn(0).setPreferredWidth(110);
		tabla.getColumnModel().getColumn(1).setPreferredWidth(90);
		tabla.getColumnModel().getColumn(2).setPreferredWidth(90);
		tabla.getColumnModel().getColumn(3).setPreferredWidth(220);
		tabla.getColumnModel().getColumn(4).setPreferredWidth(200);
		// A new sorter is needed because each sorter is bound to one model. The old filter went
		// away with the old sorter, so the current search text is applied again.
		sorter = new TableRowSorter<DefaultTableModel>(modelo);
		tabla.setRowSorter(sorter);
		sorter.setRowFilter(RowFilter.regexFilter(Pattern.quote(txtBuscar.getText())));
	}

	public void insertUpdate(DocumentEvent e) {
		// Every change to the search text replaces the filter. Pattern.quote keeps the text
		// literal, and any column can match, e.g. part of a guide number or a recipient's name.
		sorter.setRowFilter(RowFilter.regexFilter(Pattern.quote(txtBuscar.getText())));
	}

	public void removeUpdate(DocumentEvent e) {
		sorter.setRowFilter(RowFilter.regexFilter(Pattern.quote(txtBuscar.getText())));
	}

	public void changedUpdate(DocumentEvent e) {
		sorter.setRowFilter(RowFilter.regexFilter(Pattern.quote(txtBuscar.getText())));
	}
}
