/*
 * Loads every UNDEMPAQUE entity with a JPQL query at construction, shows code and description in a
 * two-column read-only table, and narrows it in place as the user types. A double-click copies
 * both cells of the clicked model row into codigo and descripcion, then hides and disposes the
 * dialog; a modal caller then reads them through the getters.
 */
package vista;

import controlador.Global;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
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
import javax.swing.border.EmptyBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableRowSorter;

import modelo.UNDEMPAQUE;

import utilidades.GestionCeldas;
import utilidades.GestionEncabezadoTabla;
import utilidades.ModeloTabla;

/**
 * Modal picker for a packaging unit, in the shape of viewUndmedida. After it closes the caller
 * reads getCodigo() and getDescripcion(), both null if no row was double-clicked.
 */
public class viewUndempaque extends JDialog implements DocumentListener {

    private static final long serialVersionUID = 1L;
    private JTextField txtBuscar = new JTextField();
    private JTable tabla = new JTable();
    private ModeloTabla modelo;
    private TableRowSorter<DefaultTableModel> sorter;
    /**
     * Set together with descripcion, and only by a double-click.
     */
    private String codigo;
    private String descripcion;

    public viewUndempaque(JFrame parent, boolean modal) {
        super(parent, modal);
        setSize(250, 300);
        JPanel contentPane = new JPanel();
        contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
        contentPane.setLayout(new BoxLayout(contentPane, BoxLayout.Y_AXIS));
        setContentPane(contentPane);

        txtBuscar.setFont(new Font("Roboto Black", Font.PLAIN, 16));
        txtBuscar.getDocument().addDocumentListener(this);
        contentPane.add(txtBuscar);
        JLabel lbltabla = new JLabel("Unidad de Empaque");
        lbltabla.setFont(new Font("Rockwell", Font.BOLD, 25));
        contentPane.add(lbltabla);
        contentPane.add(new JScrollPane(tabla));

        // JPQL with no ORDER BY, so the rows come in whatever order the database returns.
        Query query = Global.emt.createQuery("select e from UNDEMPAQUE e");
        ArrayList<UNDEMPAQUE> lista = (ArrayList<UNDEMPAQUE>) query.getResultList();
        // Detaches the loaded entities from the shared entity manager; only their strings are kept
        // in the table.
        Global.emt.clear();
        Object[][] data = new Object[lista.size()][2];
        for (int x = 0; x < data.length; x++) {
            // Concatenation makes both cells Strings, which the casts in mouseClicked need.
            data[x][0] = "" + lista.get(x).getCOD_UNDEMPAQUE();
            data[x][1] = "" + lista.get(x).getDESCRIPCION_EMPAQ();
        }
        modelo = new ModeloTabla(data, new String[] {"Código", "Descripción"}, new Boolean[] {false, false});
        tabla.setModel(modelo);
        tabla.getColumnModel().getColumn(0).setCellRenderer(new GestionCeldas("texto"));
        tabla.getColumnModel().getColumn(1).setCellRenderer(new GestionCeldas("texto"));
        tabla.getColumnModel().getColumn(0).setPreferredWidth(30);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(100);
        tabla.getTableHeader().setReorderingAllowed(false);
        tabla.getTableHeader().setDefaultRenderer(new GestionEncabezadoTabla());
        tabla.setRowHeight(25);
        tabla.setGridColor(new Color(0, 0, 0));
        // Sorter that holds the filter applied by filtrar.
        sorter = new TableRowSorter<DefaultTableModel>(modelo);
        tabla.setRowSorter(sorter);
        tabla.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2) {
                    // Model row, since a filter or sort changes the view order.
                    int fila = tabla.convertRowIndexToModel(tabla.rowAtPoint(e.getPoint()));
                    codigo = (String) modelo.getValueAt(fila, 0);
                    descripcion = (String) modelo.getValueAt(fila, 1);
                    // Ends the modal show, so the caller's setVisible returns and it can read
                    // codigo and descripcion.
                    setVisible(false);
                    dispose();
                }
            }
        });
        setLocationRelativeTo(null);
    }

    public String getCodigo() {
        return codigo;
    }

    public String getDescripcion() {
        return descripcion;
    }

    private void filtrar() {
        // Literal substring match in either column; empty text lists all units.
        sorter.setRowFilter(RowFilter.regexFilter(Pattern.quote(txtBuscar.getText())));
    }

    @Override
    public void insertUpdate(DocumentEvent e) {
        filtrar();
    }

    @Override
    public void removeUpdate(DocumentEvent e) {
        filtrar();
    }

    @Override
    public void changedUpdate(DocumentEvent e) {
        filtrar();
    }
}
