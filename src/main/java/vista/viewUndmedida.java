/*
 * Shows a modal picker of units of measure and reports the one the user double-clicks. The
 * constructor builds the search field, title and table, then construirTabla("%") queries units
 * through the shared entity manager, turns the result list into a two-column string matrix and
 * installs it with a row sorter. Typing in the search field only filters the rows already loaded,
 * through that sorter; it never queries again. A double-click stores the row's code and
 * description in fields and disposes the dialog, so callers read getCodigo and getDescripcion
 * after the modal call returns; both stay null if the dialog closes without a pick.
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

import modelo.UNDMEDIDA;

import utilidades.GestionCeldas;
import utilidades.GestionEncabezadoTabla;
import utilidades.ModeloTabla;

/**
 * The dialog is its own mouse listener for the table and its own document listener for the search
 * field, so all event handling for the picker lives in this class.
 */
public class viewUndmedida  extends JDialog implements MouseListener, DocumentListener {

    private static final long serialVersionUID = 1L;
    /**
     * Its document carries the "name" property that the three document callbacks check before
     * filtering.
     */
    private JTextField txtBuscar;
    /**
     * Set only by a double-click in mouseClicked, together with descripcion; until then both are
     * null.
     */
    private String codigo;
    private String descripcion;
    // ***********************************************************************************************************************
    //                                                      VARIABLES DE LA TABLA
    // ***********************************************************************************************************************
    private JPanel contentPane;
    private JScrollPane scrollPaneTabla;

    private JTable tabla;
    /**
     * Entities from the last query, in the same order as the model rows, so a model row index is
     * also a valid index into this list.
     */
    private ArrayList<UNDMEDIDA> listaTabla;
    /**
     * Replaced on every call of the two-argument construirTabla; mouseClicked reads cells from it
     * by model index, not view index.
     */
    ModeloTabla modelo;
    /**
     * Row and column counts taken from the table right after a new model is installed.
     */
    private int filasTabla, columnasTabla;
    /**
     * The sorter actually installed on the table; the search callbacks set their filter on this
     * one, so it must be the same object passed to setRowSorter.
     */
    TableRowSorter<DefaultTableModel> sorter;

    /**
     * Builds no components and runs no query, so every field stays null.
     */
    public viewUndmedida() {
    }

    /**
     * Component setup has to run before construirTabla, because that method writes into tabla and
     * scrollPaneTabla.
     */
    public viewUndmedida(JFrame parent, boolean modal) {
        super(parent, modal);
        setSize(250, 300);
        iniciarComponentes();
        // With a null argument the dialog is centred on the screen.
        setLocationRelativeTo(null);
        // The query wraps this in two more wildcards, giving "%%%", which matches every unit whose
        // description is not null.
        construirTabla("%");
    }
    // ***********************************************************************************************************************
    //                                          CONSTRUCCION DE LA VENTANA
    // ***********************************************************************************************************************

    private void iniciarComponentes() {
        contentPane = new JPanel();
        contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
        setContentPane(contentPane);
        // Vertical box: search field on top, then the title label, then the scrolled table.
        contentPane.setLayout(new BoxLayout(contentPane, BoxLayout.Y_AXIS));

        txtBuscar = new JTextField();
        txtBuscar.setFont(new Font("Roboto Black", Font.PLAIN, 16));
        txtBuscar.setBounds(0, 0, 200, 30);
        txtBuscar.setColumns(10);
        txtBuscar.getDocument().addDocumentListener(this);
        // The name lets each document callback confirm the event came from this search field
        // before it reads txtBuscar.
        txtBuscar.getDocument().putProperty("name", "txtBuscar");
        contentPane.add(txtBuscar);

        JLabel lbltabla = new JLabel("Unidad de Medida");
        lbltabla.setFont(new Font("Rockwell", Font.BOLD, 25));
        contentPane.add(lbltabla);

        scrollPaneTabla = new JScrollPane();
        contentPane.add(scrollPaneTabla);

        tabla = new JTable();
        tabla.setBackground(Color.WHITE);
        tabla.setBorder(new BevelBorder(BevelBorder.LOWERED, null, null, null, null));
        // Row selection happens through mouseClicked below, which reacts only to double-clicks.
        tabla.addMouseListener(this);
        tabla.setOpaque(false);
        scrollPaneTabla.setViewportView(tabla);

    }
    // ***********************************************************************************************************************
    //                                                      CONSTRUCCION DE LA TABLA
    // ***********************************************************************************************************************

    private void construirTabla(String s) {
        // Replaces the list that obtenerMatrizDatos and mouseClicked both read, so it must be
        // loaded before the matrix is built.
        listaTabla = buscarUNDMEDIDA2(s);

        ArrayList<String> titulosList = new ArrayList<String>();
        titulosList.add("Código");
        titulosList.add("Descripción");

        // *************************************** CONVIERTE EL ARRAYLIST EN UN ARREGLO ************************************
        String[] titulos = new String[titulosList.size()];
        // Copies the titles into an array in the same order; that order fixes the column indexes
        // used everywhere else.
        for (int i = 0; i < titulos.length; i++) {
            titulos[i] = titulosList.get(i);
        }
        // ****************************************************************************************************************

        Object[][] data = obtenerMatrizDatos(titulosList);

        // Hands off to the two-argument overload, which installs the model, renderers, header and
        // sorter.
        construirTabla(titulos, data);
    }

    // ***********************************************************************************************************************
    //                                                          TABLA
    // ***********************************************************************************************************************

    private ArrayList<UNDMEDIDA> buscarUNDMEDIDA2(String s) {
    	// UPPER on both sides makes the match case-insensitive, so a search for kg finds a
    	// description stored as KG.
    	Query query = Global.emt.createQuery("select e from UNDMEDIDA e WHERE UPPER(e.DESCRIPCION_MEDIDA) LIKE UPPER(:descripcion)");
    	// The search text is wrapped in wildcards so it may match anywhere in the description; any
    	// % or _ inside s still acts as a LIKE wildcard.
    	query.setParameter("descripcion", "%" + s + "%");
    	ArrayList<UNDMEDIDA> c = (ArrayList<UNDMEDIDA>) query.getResultList();
    	
        // Clearing detaches every entity the shared entity manager holds, including the units just
        // returned.
        Global.emt.clear();
        return c;
	}

	// ***********************************************************************************************************************
    //                                                      OBTENER DATOS DE LA TABLA
    // ***********************************************************************************************************************
    private Object[][] obtenerMatrizDatos(ArrayList<String> titulosList) {
        // Row count follows the list and column count follows the titles; the loop fills only
        // columns 0 and 1, so it relies on there being exactly two titles.
        Object[][] informacion = new Object[listaTabla.size()][titulosList.size()];
        for (int x = 0; x < informacion.length; x++) {
            // Concatenating with an empty string turns each value into a String, which
            // mouseClicked later casts back; a null value becomes the text "null".
            informacion[x][0] = "" + listaTabla.get(x).getCOD_UNDMEDIDA();
            informacion[x][1] = "" + listaTabla.get(x).getDESCRIPCION_MEDIDA();
        }
        return informacion;
    }

    // ***********************************************************************************************************************
    //                                                      CUERPO DE LA TABLA
    // ***********************************************************************************************************************
    private void construirTabla(String[] titulos, Object[][] data) {
        // One flag per column, in column order, passed to ModeloTabla with the data and titles;
        // its length matches the two titles.
        Boolean[] edit = new Boolean[]{false, false}; // SI SE QUIERE CREAR EDITABLE
        modelo = new ModeloTabla(data, titulos, edit);
        tabla.setModel(modelo);

        filasTabla = tabla.getRowCount();
        columnasTabla = tabla.getColumnCount();

        // *************************************** CONTENIDO DE CADA COLUMNA ************************************
        tabla.getColumnModel().getColumn(0).setCellRenderer(new GestionCeldas("texto"));
        // Both columns use the same "texto" renderer from GestionCeldas.
        tabla.getColumnModel().getColumn(1).setCellRenderer(new GestionCeldas("texto"));
        // ******************************************************************************************************

        tabla.getTableHeader().setReorderingAllowed(false);//BLOQUEAR LA CAPACIDAD PARA MOVER LAS COLUMNAS

        tabla.setRowHeight(25);//ALTURA DE LA FILA
        tabla.setGridColor(new Color(0, 0, 0));//COLOR DE BORDE DE LAS CELDAS

        // Preferred widths of 30 and 100 give the description column a little over three times the
        // code column's share of the width.
        tabla.getColumnModel().getColumn(0).setPreferredWidth(30);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(100);

        // *************************************** CONTENIDO DE LOS TITULOS **********************************************
        JTableHeader jtableHeader = tabla.getTableHeader();
        // Header cells are drawn by GestionEncabezadoTabla instead of the default header renderer.
        jtableHeader.setDefaultRenderer(new GestionEncabezadoTabla());
        tabla.setTableHeader(jtableHeader);
        // ******************************************************************************************************

        scrollPaneTabla.setViewportView(tabla);

        // The sorter created automatically here is replaced two lines below by the explicit one,
        // which is the sorter the search filter is applied to.
        tabla.setAutoCreateRowSorter(true);
        // Built on the model installed above; a new sorter is created on every rebuild, so it
        // never refers to an earlier model.
        sorter = new TableRowSorter<DefaultTableModel>(modelo);
        tabla.setRowSorter(sorter);
    }

    /**
     * Null until a row has been double-clicked.
     */
    public String getCodigo() {
        return codigo;
    }

    /**
     * Null until a row has been double-clicked; set together with codigo.
     */
    public String getDescripcion() {
        return descripcion;
    }

    /**
     * Single clicks are ignored. On a double-click the view row under the pointer is converted to
     * a model row, because sorting or filtering can put rows on screen in a different order; for
     * example, if the filter leaves only model row 4 visible, view row 0 maps to model row 4.
     */
    @Override
    public void mouseClicked(MouseEvent arg0) {
        if (arg0.getClickCount() == 2) {
            int filaSort = tabla.rowAtPoint(arg0.getPoint());
            int fila = tabla.convertRowIndexToModel(filaSort);
            codigo = (String) modelo.getValueAt(fila, 0);
            descripcion = (String) modelo.getValueAt(fila, 1);
            // Hiding the modal dialog lets the caller's setVisible(true) call return, after which
            // it can read the stored code and description.
            setVisible(false);
            this.dispose();
        }
    }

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

    /**
     * Runs after each inserted character; the filter is rebuilt from the whole current text, not
     * only the inserted part.
     */
    @Override
    public void insertUpdate(DocumentEvent e) {
        Document w = e.getDocument();
        String p = w.getProperty("name").toString();
        if (p.equals("txtBuscar")) {
            // Pattern.quote keeps characters such as "." or "(" literal, so typing m.l matches
            // only that exact text; an empty box produces a pattern that matches every row.
            String s = txtBuscar.getText();
            // The typed text is matched literally over all columns, ignoring case.
            sorter.setRowFilter(RowFilter.regexFilter("(?i)" + Pattern.quote(s)));
        }
    }

    /**
     * Deleting text widens the filter again; clearing the box shows every loaded row.
     */
    @Override
    public void removeUpdate(DocumentEvent e) {
        Document w = e.getDocument();
        String p = w.getProperty("name").toString();
        if (p.equals("txtBuscar")) {
            String s = txtBuscar.getText();
            sorter.setRowFilter(RowFilter.regexFilter("(?i)" + Pattern.quote(s)));
        }
    }

    /**
     * Attribute changes reapply the same filter, so all three document notifications behave alike.
     */
    @Override
    public void changedUpdate(DocumentEvent e) {
        Document w = e.getDocument();
        String p = w.getProperty("name").toString();
        if (p.equals("txtBuscar")) {
            String s = txtBuscar.getText();
            sorter.setRowFilter(RowFilter.regexFilter("(?i)" + Pattern.quote(s)));
        }
    }
}
