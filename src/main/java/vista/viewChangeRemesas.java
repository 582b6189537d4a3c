/*
 * Builds a read-only table of guides from one consultasDB.buscarGuia2023 call made at construction
 * for the user's branch, and narrows it in place as text is typed in txtBuscar, with no new query.
 * A double-click takes the guide number from the model row under the pointer, builds a
 * ChangeRemesa for it with the menu value kept from the constructor, closes this dialog and shows
 * the editor. The same menu value also picks the title wording.
 */
package vista;

import controlador.Global;
import controlador.consultasDB;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.regex.Pattern;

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

import utilidades.GestionCeldas;
import utilidades.GestionEncabezadoTabla;
import utilidades.ModeloTabla;

/**
 * Modificar Guias: lists the branch's modifiable guides (consultasDB.buscarGuia2023), filters them
 * as the user types, and opens the double-clicked one in ChangeRemesa with the same menu Integer
 * (ChangeRemesa compares it by reference with Global.mnuCorregirGuia).
 */
public class viewChangeRemesas extends JDialog implements DocumentListener {

	private static final long serialVersionUID = 1L;
	private JTextField txtBuscar = new JTextField();
	private JTable tabla = new JTable();
	private ModeloTabla modelo;
	private TableRowSorter<DefaultTableModel> sorter;
	/**
	 * Passed on unchanged to ChangeRemesa on a double-click, and also picks the title text.
	 */
	private Integer menu;

	public viewChangeRemesas(JFrame parent, boolean modal, Integer menu) {
		super(parent, modal);
		this.menu = menu;
		setSize(1100, 500);
		JPanel contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		contentPane.setLayout(null);
		setContentPane(contentPane);

		txtBuscar.getDocument().addDocumentListener(this);
		txtBuscar.setBounds(20, 10, 200, 30);
		contentPane.add(txtBuscar);
		// The Integer is compared with ==, so only the very object held in Global.mnuCorregirGuia
		// gives the full title; an equal Integer made elsewhere may get the partial one.
		JLabel lbltabla = new JLabel(menu == Global.mnuCorregirGuia ? "Modificar Guias" : "Modificar Guias Parcial");
		lbltabla.setBounds(20, 40, 1000, 30);
		lbltabla.setFont(new java.awt.Font("Rockwell", java.awt.Font.BOLD, 20));
		contentPane.add(lbltabla);
		JScrollPane scrollPaneTabla = new JScrollPane(tabla);
		scrollPaneTabla.setBounds(0, 80, 1080, 380);
		contentPane.add(scrollPaneTabla);

		// Loaded once here; typing later only hides rows of this list and never queries again.
		ArrayList<INF_ENTREGA_REMESAS> lista = new consultasDB().buscarGuia2023("CARGA", "", Global.RecUser.getCD_SUCURSAL(), "ALL", "ALL", "");
		String[] titulos = { "Guia", "Fecha", "Id", "Destinatario", "Dirección", "F.Pago", "Tipo", "Total", "Origen", "Destino" };
		// df prints the id as a whole number with no grouping, e.g. 900123456.0 gives 900123456;
		// dfd groups thousands and keeps up to two decimals, e.g. 1234567.5 gives 1,234,567.5 in
		// an English locale, with the default locale's separators in general.
		DecimalFormat df = new DecimalFormat("###############");
		DecimalFormat dfd = new DecimalFormat("###,###,###,###.##");
		Object[][] data = new Object[lista.size()][titulos.length];
		for (int x = 0; x < data.length; x++) {
			INF_ENTREGA_REMESAS g = lista.get(x);
			// Cell order must match titulos; column 0 must be the guide number as a String because
			// the double-click casts it back.
			data[x] = new Object[] { g.getGUIA_NO(), g.getFECHA() + "", df.format(g.getID_DESTINATARIO()), g.getNOMBRE_DESTINATARIO() + "",
					g.getDIR_DESTINATARIO() + "", g.getFORMA_PAGO() + "", g.getTIPO() + "", dfd.format(g.getTOTAL()), g.getORIGEN() + "", g.getDESTINO() + "" };
		}
		Boolean[] edit = new Boolean[titulos.length];
		java.util.Arrays.fill(edit, false);
		modelo = new ModeloTabla(data, titulos, edit);
		tabla.setModel(modelo);
		for (int c = 0; c < titulos.length; c++) {
			// Columns 2 (Id) and 7 (Total) use the numeric renderer; every other column renders as
			// text.
			tabla.getColumnModel().getColumn(c).setCellRenderer(new GestionCeldas(c == 2 || c == 7 ? "numerico" : "texto"));
		}
		tabla.getColumnModel().getColumn(3).setPreferredWidth(200);
		tabla.getColumnModel().getColumn(4).setPreferredWidth(200);
		tabla.getTableHeader().setReorderingAllowed(false);
		tabla.getTableHeader().setDefaultRenderer(new GestionEncabezadoTabla());
		tabla.setRowHeight(25);
		tabla.setGridColor(new java.awt.Color(0, 0, 0));
		// This sorter both handles header sorting and carries the text filter set by filtrar.
		sorter = new TableRowSorter<DefaultTableModel>(modelo);
		tabla.setRowSorter(sorter);
		tabla.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2) {
					// The view row is mapped to the model row because filtering and sorting move
					// rows; e.g. if only model row 5 matches the filter, view row 0 maps back to
					// 5.
					String guia = (String) modelo.getValueAt(tabla.convertRowIndexToModel(tabla.rowAtPoint(e.getPoint())), 0);
					try {
						ChangeRemesa cr = new ChangeRemesa(guia, viewChangeRemesas.this.menu);
						// A frame shown under this still-visible modal dialog would be blocked.
						dispose();
						cr.setVisible(true);
					} catch (Exception ex) {
						JOptionPane.showMessageDialog(null, "No se pudo abrir la guia " + guia + " " + ex.getMessage());
					}
				}
			}
		});
		setLocationRelativeTo(null);
	}

	/**
	 * Pattern.quote makes the typed text literal, so '.' or '(' match only themselves; regexFilter
	 * with no column indices keeps a row when any column contains the text, and empty text keeps
	 * every row.
	 */
	private void filtrar() {
		sorter.setRowFilter(RowFilter.regexFilter(Pattern.quote(txtBuscar.getText())));
	}

	/**
	 * All three document callbacks re-apply the same filter, so insertions, deletions and
	 * attribute changes all refresh the view.
	 */
	public void insertUpdate(DocumentEvent e) {
		filtrar();
	}

	public void removeUpdate(DocumentEvent e) {
		filtrar();
	}

	public void changedUpdate(DocumentEvent e) {
		filtrar();
	}
}
