/*
 * Reads every driver whose ESTADO is ACTIVO from CONDUCT through the shared Global.emt entity
 * manager, shows them in a read-only table, and filters the rows as the user types. The
 * constructor must build the components before construirTabla, which fills the table created
 * there. listaTabla keeps the loaded CONDUCT objects in the same order as the model rows, so a
 * double-clicked model row index picks the matching object directly; the dialog then closes and
 * the caller reads it.
 */
package vista;

import controlador.Global;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.DecimalFormat;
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

import modelo.CONDUCT;

import utilidades.GestionCeldas;
import utilidades.GestionEncabezadoTabla;
import utilidades.ModeloTabla;

/**
 * Modal picker for active drivers, shaped as viewVehiculos. After a double-click getRecCONDUCT()
 * returns the chosen driver; it stays null if the dialog closes another way.
 */
public class viewConductor extends JDialog implements MouseListener, DocumentListener {

    private static final long serialVersionUID = 1L;
    private JTextField txtBuscar;
    /**
     * Set only by a double-click; it is what the caller reads after the dialog closes.
     */
    private CONDUCT recCONDUCT;
    private JPanel contentPane;
    private JScrollPane scrollPaneTabla;
    private JTable tabla;
    /**
     * Row x of the table model is built from element x, so model row indices index this list
     * directly.
     */
    private ArrayList<CONDUCT> listaTabla;
    ModeloTabla modelo;
    TableRowSorter<DefaultTableModel> sorter;

    public viewConductor(JFrame parent, boolean modal) {
        super(parent, modal);
        setSize(700, 500);
        iniciarComponentes();
        // A null argument centers the dialog on the screen.
        setLocationRelativeTo(null);
        // Needs tabla and scrollPaneTabla, which iniciarComponentes creates.
        construirTabla();
    }

    private void iniciarComponentes() {
        contentPane = new JPanel();
        contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
        setContentPane(contentPane);
        contentPane.setLayout(new BoxLayout(contentPane, BoxLayout.Y_AXIS));

        txtBuscar = new JTextField();
        txtBuscar.setFont(new Font("Roboto Black", Font.PLAIN, 16));
        txtBuscar.setColumns(10);
        txtBuscar.getDocument().addDocumentListener(this);
        // Tags the search document; filtrar acts only on a document carrying this name.
        txtBuscar.getDocument().putProperty("name", "txtBuscar");
        contentPane.add(txtBuscar);

        JLabel lbltabla = new JLabel("Conductores");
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

    private void construirTabla() {
        String sql = "SELECT A.* FROM CONDUCT A WHERE (A.ESTADO = 'ACTIVO');";
        // The native query's rows are mapped to CONDUCT entities.
        Query query = Global.emt.createNativeQuery(sql, CONDUCT.class);
        listaTabla = (ArrayList<CONDUCT>) query.getResultList();
        // Clearing the shared persistence context detaches the loaded drivers, so the CONDUCT
        // handed out by getRecCONDUCT is a detached object.
        Global.emt.clear();

        String[] titulos = { "Id", "Nombre", "Licencia", "Vence", "Telefonos" };
        DecimalFormat df = new DecimalFormat("###############");
        Object[][] data = new Object[listaTabla.size()][titulos.length];
        for (int x = 0; x < data.length; x++) {
            // The NIT prints as a whole number without grouping, e.g. 80012345.0 gives 80012345;
            // format needs a Number here.
            data[x][0] = df.format(listaTabla.get(x).getNIT());
            // Concatenation turns each value, null included, into text, which the string-based
            // filter then searches.
            data[x][1] = "" + listaTabla.get(x).getNOMBRE();
            data[x][2] = "" + listaTabla.get(x).getLICENCIA_CONDUCCION();
            data[x][3] = "" + listaTabla.get(x).getVENCIMIENTO_LICENCIA();
            data[x][4] = "" + listaTabla.get(x).getTELEFONOS();
        }

        Boolean[] edit = { false, false, false, false, false };
        modelo = new ModeloTabla(data, titulos, edit);
        tabla.setModel(modelo);
        // Only column 0 (Id) uses the numeric renderer; the loop below gives the rest the text
        // renderer.
        tabla.getColumnModel().getColumn(0).setCellRenderer(new GestionCeldas("numerico"));
        for (int i = 1; i < titulos.length; i++) {
            tabla.getColumnModel().getColumn(i).setCellRenderer(new GestionCeldas("texto"));
        }
        tabla.getTableHeader().setReorderingAllowed(false);
        tabla.setRowHeight(25);
        tabla.setGridColor(new Color(0, 0, 0));
        tabla.getColumnModel().getColumn(1).setPreferredWidth(220);

        JTableHeader jtableHeader = tabla.getTableHeader();
        jtableHeader.setDefaultRenderer(new GestionEncabezadoTabla());
        tabla.setTableHeader(jtableHeader);
        scrollPaneTabla.setViewportView(tabla);

        // The sorter created here is replaced two lines down by the one kept in the sorter field,
        // which filtrar needs to reach.
        tabla.setAutoCreateRowSorter(true);
        sorter = new TableRowSorter<DefaultTableModel>(modelo);
        tabla.setRowSorter(sorter);
    }

    public CONDUCT getRecCONDUCT() {
        return recCONDUCT;
    }

    @Override
    public void mouseClicked(MouseEvent arg0) {
        if (arg0.getClickCount() == 2) {
            // Model index, not view index, because sorting and filtering reorder the view rows.
            int fila = tabla.convertRowIndexToModel(tabla.rowAtPoint(arg0.getPoint()));
            recCONDUCT = listaTabla.get(fila);
            // For a modal dialog this ends the caller's setVisible call, after which it reads
            // getRecCONDUCT.
            dispose();
        }
    }

    /**
     * The remaining MouseListener callbacks do nothing; only mouseClicked is used.
     */
    @Override
    public void mouseEntered(MouseEvent arg0) {
    }

    @Override
    public void mouseExited(MouseEvent arg0) {
    }

    @Override
    public void mousePressed(MouseEvent arg0) {
    }

    @Override
    public void mouseReleased(MouseEvent arg0) {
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
        if (w.getProperty("name").toString().equals("txtBuscar")) {
            // Quoted so typed characters are literal; a row stays when any column contains the
            // text, and an empty field shows all rows.
            sorter.setRowFilter(RowFilter.regexFilter(Pattern.quote(txtBuscar.getText())));
        }
    }
}
