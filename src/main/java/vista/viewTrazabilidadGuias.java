/*
 * Searches CREMESAS by guide number on every edit of the search field, joining ESTADOS for the
 * state description, and rebuilds the table model from the results. Unlike the other lists here it
 * installs no row sorter, so view rows and model rows stay in the same order. A double-click
 * closes this dialog and opens ViewEstadosGuia modally on the same parent for the guide in column
 * 0.
 */
package vista;

import controlador.Global;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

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
import javax.swing.border.EmptyBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import utilidades.GestionEncabezadoTabla;
import utilidades.ModeloTabla;

/**
 * Dialog that searches guides of any state by number as the user types and opens the state
 * history (ViewEstadosGuia) of the guide double-clicked in the table.
 */
public class viewTrazabilidadGuias extends JDialog implements DocumentListener {

	private static final long serialVersionUID = 1L;
	private JTextField txtBuscar;
	private JTable tabla;
	ModeloTabla modelo;
	/**
	 * Kept as a field because construirTabla rebuilds the model on every search.
	 */
	String[] titulos = { "Guia", "Fecha", "Suc.Orig", "Suc.Dest", "Remitente", "Destinatario", "Estado" };

	public viewTrazabilidadGuias(JFrame parent, boolean modal) {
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

		JLabel lbltabla = new JLabel("Trazabilidad Guia");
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
		// Empty text makes the pattern "%%", so the first load lists every guide that has a
		// number.
		construirTabla("");

		tabla.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				int fila = tabla.rowAtPoint(e.getPoint());
				if (e.getClickCount() == 2 && fila >= 0) {
					// Model index used directly; with no sorter it equals the view row.
					String guia_no = (String) modelo.getValueAt(fila, 0);
					// The list closes first: a frame shown under a visible modal dialog is blocked.
					dispose();
					try {
						// parent is the constructor's argument, so the history dialog gets the
						// same owner this list had.
						new ViewEstadosGuia(parent, true, guia_no).setVisible(true);
					} catch (Exception ex) {
						// Shown if ViewEstadosGuia fails to build or show; this list is already
						// closed by then.
						JOptionPane.showMessageDialog(null, "No se pudo mostrar la guia " + guia_no + " " + ex.getMessage());
					}
				}
			}
		});
		setLocationRelativeTo(null);
	}

	/**
	 * Substring match on NO_REMESA, e.g. typing 123 also finds 0012345; the LEFT JOIN keeps guides
	 * whose state code has no ESTADOS row, and their state shows as "null". Results are newest
	 * FECHA first, then highest number.
	 */
	ArrayList<Tuple> buscarGuia(String guia) {
		String sql = "SELECT A.NO_REMESA AS GUIA_NO, A.FECHA, A.CD_SUCURSAL, A.CD_SUCURSAL_DEST, A.NOMBRE_REMITENTE, "
				+ "A.NOMBRE_DESTINATARIO, E.DESC_ESTADO FROM CREMESAS A LEFT JOIN ESTADOS E ON (E.CD_ESTADO = A.CD_ESTADO) "
				+ "WHERE (A.NO_REMESA LIKE ?) ORDER BY A.FECHA DESC, A.NO_REMESA DESC";
		Query query = Global.emt.createNativeQuery(sql, Tuple.class);
		query.setParameter(1, "%" + guia + "%");
		ArrayList<Tuple> c = (ArrayList<Tuple>) query.getResultList();
		// Clears the shared entity manager after each search.
		Global.emt.clear();
		return c;
	}

	private void construirTabla(String guia) {
		ArrayList<Tuple> lista = buscarGuia(guia);
		Object[][] informacion = new Object[lista.size()][titulos.length];
		for (int x = 0; x < informacion.length; x++) {
			Tuple c = lista.get(x);
			informacion[x][0] = c.get("GUIA_NO") + "";
			informacion[x][1] = c.get("FECHA") + "";
			informacion[x][2] = c.get("CD_SUCURSAL") + "";
			informacion[x][3] = c.get("CD_SUCURSAL_DEST") + "";
			informacion[x][4] = c.get("NOMBRE_REMITENTE") + "";
			informacion[x][5] = c.get("NOMBRE_DESTINATARIO") + "";
			informacion[x][6] = c.get("DESC_ESTADO") + "";
		}
		// setModel recreates the table's columns from the new model, so the column widths are set
		// again below.
		modelo = new ModeloTabla(informacion, titulos, new Boolean[] {});
		tabla.setModel(modelo);
		tabla.getColumnModel().getColumn(0).setPreferredWidth(110);
		tabla.getColumnModel().getColumn(1).setPreferredWidth(90);
		tabla.getColumnModel().getColumn(4).setPreferredWidth(220);
		tabla.getColumnModel().getColumn(5).setPreferredWidth(220);
		tabla.getColumnModel().getColumn(6).setPreferredWidth(180);
	}

	public void insertUpdate(DocumentEvent e) {
		// Each keystroke runs a new database query and replaces the whole table.
		construirTabla(txtBuscar.getText());
	}

	public void removeUpdate(DocumentEvent e) {
		construirTabla(txtBuscar.getText());
	}

	public void changedUpdate(DocumentEvent e) {
		construirTabla(txtBuscar.getText());
	}
}
