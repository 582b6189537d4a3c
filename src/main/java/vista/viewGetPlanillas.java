/*
 * Fills a read-only table from the database function INF_ENTREGA_GUIAS_A_SUCURSALZ for the user's
 * branch, newest first, and filters it as the user types. The constructor lays out the search
 * field, title and empty table before construirTabla installs the model and sorter. A double-click
 * stores the planilla number from column 0 of the clicked model row and closes the dialog so the
 * caller can read it.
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

import modelo.INF_ENTREGA_GUIAS_A_SUCURSALZ;

import utilidades.GestionCeldas;
import utilidades.GestionEncabezadoTabla;
import utilidades.ModeloTabla;

/**
 * Modal picker of the planillas received at the user's branch that still hold received guides
 * (PROCESO RECIBO_AGENCIA), for Cargar/PL. getNo_planilla() is null unless a row was double-clicked.
 */
public class viewGetPlanillas extends JDialog implements MouseListener, DocumentListener {

    private static final long serialVersionUID = 1L;
    private JTextField txtBuscar;
    /**
     * Null until a double-click; the caller reads it after the dialog closes.
     */
    private String no_planilla;
    private JScrollPane scrollPaneTabla;
    private JTable tabla;
    ModeloTabla modelo;
    TableRowSorter<DefaultTableModel> sorter;

    public viewGetPlanillas(JFrame parent, boolean modal) {
        super(parent, modal);
        setSize(900, 400);
        iniciarComponentes();
        setLocationRelativeTo(null);
        // Filled for the logged-in user's branch; construirTabla needs the table made by
        // iniciarComponentes.
        construirTabla(Global.RecUser.getCD_SUCURSAL());
    }

    private void iniciarComponentes() {
        JPanel contentPane = new JPanel();
        contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
        setContentPane(contentPane);
        contentPane.setLayout(new BoxLayout(contentPane, BoxLayout.Y_AXIS));

        txtBuscar = new JTextField();
        txtBuscar.getDocument().addDocumentListener(this);
        // Name tag that filtrar checks before applying the filter.
        txtBuscar.getDocument().putProperty("name", "txtBuscar");
        contentPane.add(txtBuscar);

        JLabel lbltabla = new JLabel("Planillas con Guias Recibidas");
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

    private void construirTabla(String suc) {
        // The function is called with three positional parameters and its rows are mapped to the
        // INF_ENTREGA_GUIAS_A_SUCURSALZ entity, newest FECHA first.
        String sql = "SELECT p.* FROM INF_ENTREGA_GUIAS_A_SUCURSALZ(?, ?, ?) p ORDER BY P.FECHA DESC;";
        Query query = Global.emt.createNativeQuery(sql, INF_ENTREGA_GUIAS_A_SUCURSALZ.class);
        query.setParameter(1, suc);
        // Parameters 2 and 3 are constants; only the branch varies between calls.
        query.setParameter(2, "%%%");
        query.setParameter(3, "'RECIBO_AGENCIA'");
        ArrayList<INF_ENTREGA_GUIAS_A_SUCURSALZ> lista = (ArrayList<INF_ENTREGA_GUIAS_A_SUCURSALZ>) query.getResultList();
        // Clears the shared entity manager once the rows are read; the table keeps only the values
        // copied below.
        Global.emt.clear();

        String[] titulos = { "#Viaje", "Fecha", "Ciudad Origen", "Placa", "Suc.Origen", "Cant" };
        Object[][] data = new Object[lista.size()][titulos.length];
        for (int x = 0; x < data.length; x++) {
            // Column 0 must hold a String, since mouseClicked casts it back.
            data[x][0] = lista.get(x).getNO_PLANILLA();
            data[x][1] = lista.get(x).getFECHA() + "";
            data[x][2] = lista.get(x).getORIGEN();
            data[x][3] = lista.get(x).getPLACA();
            data[x][4] = lista.get(x).getSUCURSAL_ORIGEN();
            // The count is stored as text; only this last column gets the numeric renderer below.
            data[x][5] = lista.get(x).getCANTIDAD().toString();
        }

        Boolean[] edit = { false, false, false, false, false, false };
        modelo = new ModeloTabla(data, titulos, edit);
        tabla.setModel(modelo);
        // Stops one short so the last column, Cant, is not given the text renderer.
        for (int i = 0; i < titulos.length - 1; i++) {
            tabla.getColumnModel().getColumn(i).setCellRenderer(new GestionCeldas("texto"));
        }
        tabla.getColumnModel().getColumn(titulos.length - 1).setCellRenderer(new GestionCeldas("numerico"));
        tabla.getTableHeader().setReorderingAllowed(false);
        tabla.setRowHeight(25);
        tabla.setGridColor(new Color(0, 0, 0));

        JTableHeader jtableHeader = tabla.getTableHeader();
        jtableHeader.setDefaultRenderer(new GestionEncabezadoTabla());
        tabla.setTableHeader(jtableHeader);
        scrollPaneTabla.setViewportView(tabla);

        // Replaced right away by the sorter kept in the field, which is the one filtrar sets the
        // row filter on.
        tabla.setAutoCreateRowSorter(true);
        sorter = new TableRowSorter<DefaultTableModel>(modelo);
        tabla.setRowSorter(sorter);
    }

    public String getNo_planilla() {
        return no_planilla;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        if (e.getClickCount() == 2) {
            // Converts the view row to the model row because sorting or filtering reorders rows;
            // e.g. sorted by Fecha ascending, the top view row is the last model row.
            int fila = tabla.convertRowIndexToModel(tabla.rowAtPoint(e.getPoint()));
            no_planilla = (String) modelo.getValueAt(fila, 0);
            // For a modal dialog this returns control to the caller's setVisible, which then reads
            // getNo_planilla.
            dispose();
        }
    }

    /**
     * Empty MouseListener callbacks, present only because the interface requires them.
     */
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
        // Acts only on the document tagged txtBuscar in iniciarComponentes.
        if (w.getProperty("name").toString().equals("txtBuscar")) {
            // Literal substring match across all columns; empty text shows every row.
            sorter.setRowFilter(RowFilter.regexFilter(Pattern.quote(txtBuscar.getText())));
        }
    }
}
