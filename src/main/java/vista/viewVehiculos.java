/*
 * Shows a modal picker of active vehicles and hands back the one the user double-clicks. The
 * constructor builds the search field, title and table, then construirTabla("%") runs a native
 * query for active vehicles whose plate matches the pattern, converts each entity into a
 * seven-column string row and installs a model with a row sorter. Text typed in the search box
 * filters those loaded rows through the sorter without querying again. A double-click stores the
 * plate, the internal number and the whole entity in fields and disposes the dialog, so callers
 * read getPlaca, getNo_interno and getRecVH after the modal call returns; all three stay null if
 * no row was chosen.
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

import modelo.VEHICULO;

import utilidades.GestionCeldas;
import utilidades.GestionEncabezadoTabla;
import utilidades.ModeloTabla;

/**
 * The dialog listens to its own table for double-clicks and to its own search field for text
 * changes.
 */
public class viewVehiculos extends JDialog implements MouseListener, DocumentListener {

    private static final long serialVersionUID = 1L;
    private JTextField txtBuscar;
    /**
     * Set only in mouseClicked, at the same time as no_interno and recVH.
     */
    private String placa;
    private String no_interno;
    /**
     * The entity behind the chosen row, taken from listaTabla rather than rebuilt from the table
     * cells.
     */
    private VEHICULO recVH;
    // ***********************************************************************************************************************
    //                                                      VARIABLES DE LA TABLA
    // ***********************************************************************************************************************
    private JPanel contentPane;
    private JScrollPane scrollPaneTabla;
    private JTable tabla;
    /**
     * Query results in the same order as the model rows, so mouseClicked can use a model row index
     * directly as a list index.
     */
    private ArrayList<VEHICULO> listaTabla;
    /**
     * Replaced by each call of the two-argument construirTabla; mouseClicked reads plate and
     * internal number from it by model index.
     */
    ModeloTabla modelo;
    /**
     * Row and column counts taken from the table right after a new model is installed.
     */
    private int filasTabla, columnasTabla;
    /**
     * The sorter installed on the table and the one the search callbacks filter; both must refer
     * to the same object.
     */
    TableRowSorter<DefaultTableModel> sorter;

    /**
     * Builds no components and runs no query, so every field stays null.
     */
    public viewVehiculos() {
    }

    /**
     * The larger size leaves room for seven columns; components must exist before construirTabla
     * fills the table.
     */
    public viewVehiculos(JFrame parent, boolean modal) {
        super(parent, modal);
        setSize(700, 500);
        iniciarComponentes();
        setLocationRelativeTo(null);
        // Passed straight to the LIKE parameter, "%" matches every active vehicle whose plate is
        // not null.
        construirTabla("%");
    }
    // ***********************************************************************************************************************
    //                                          CONSTRUCCION DE LA VENTANA
    // ***********************************************************************************************************************

    private void iniciarComponentes() {
        contentPane = new JPanel();
        contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
        setContentPane(contentPane);
        // Vertical box: search field, then the title label, then the scrolled table.
        contentPane.setLayout(new BoxLayout(contentPane, BoxLayout.Y_AXIS));

        txtBuscar = new JTextField();
        txtBuscar.setFont(new Font("Roboto Black", Font.PLAIN, 16));
        txtBuscar.setBounds(0, 0, 200, 30);
        txtBuscar.setColumns(10);
        txtBuscar.getDocument().addDocumentListener(this);
        // The name lets each document callback confirm the event came from this search field
        // before filtering.
        txtBuscar.getDocument().putProperty("name", "txtBuscar");
        contentPane.add(txtBuscar);

        JLabel lbltabla = new JLabel("Vehiculos");
        lbltabla.setFont(new Font("Rockwell", Font.BOLD, 25));
        contentPane.add(lbltabla);

        scrollPaneTabla = new JScrollPane();
        contentPane.add(scrollPaneTabla);

        tabla = new JTable();
        tabla.setBackground(Color.WHITE);
        tabla.setBorder(new BevelBorder(BevelBorder.LOWERED, null, null, null, null));
        // Double-clicks on rows are handled by mouseClicked below.
        tabla.addMouseListener(this);
        tabla.setOpaque(false);
        scrollPaneTabla.setViewportView(tabla);

    }
    // ***********************************************************************************************************************
    //                                                      CONSTRUCCION DE LA TABLA
    // ***********************************************************************************************************************

    private void construirTabla(String s) {
        // Must run before obtenerMatrizDatos, which sizes and fills the matrix from this list.
        listaTabla = buscarVehiculo(s);

        ArrayList<String> titulosList = new ArrayList<String>();
        // The title order fixes the column indexes used by obtenerMatrizDatos, the renderers, the
        // widths and the seven-entry edit array, so all of them must change together.
        titulosList.add("Placa");
        titulosList.add("Movil");
        titulosList.add("Clase");
        titulosList.add("Servicio");
        titulosList.add("Cap.Ton");
        titulosList.add("Id.prop");
        titulosList.add("Modelo");

        // *************************************** CONVIERTE EL ARRAYLIST EN UN ARREGLO ************************************
        String[] titulos = new String[titulosList.size()];
        for (int i = 0; i < titulos.length; i++) {
            titulos[i] = titulosList.get(i);
        }
        // ****************************************************************************************************************

        Object[][] data = obtenerMatrizDatos(titulosList);

        // Hands off to the two-argument overload, which installs the model, renderers, header and
        // sorter.
        construirTabla(titulos, data);
    }

    private ArrayList<VEHICULO> buscarVehiculo(String s) {
    	// Only rows with ESTADO 'ACTIVO' are listed; no wildcards are added around s, so any % or
    	// _ it contains acts as a LIKE wildcard and plain text must match the whole plate.
    	String sql = "SELECT A.* FROM VEHICULO A WHERE ((A.ESTADO = 'ACTIVO') AND (A.PLACA LIKE ?));";
    	// Passing VEHICULO.class maps each row selected by A.* onto a VEHICULO entity.
    	Query query = Global.emt.createNativeQuery(sql, VEHICULO.class);
        // Binds s as the single positional parameter instead of concatenating it into the SQL
        // text.
        query.setParameter(1, s);
    	
    	ArrayList<VEHICULO> c = (ArrayList<VEHICULO>) query.getResultList();
    	
        // Clearing detaches every entity the shared entity manager holds, including the vehicles
        // just returned; recVH is later taken from this list.
        Global.emt.clear();
        return c;
	}

	// ***********************************************************************************************************************
    //                                                      OBTENER DATOS DE LA TABLA
    // ***********************************************************************************************************************
    private Object[][] obtenerMatrizDatos(ArrayList<String> titulosList) {
        String pattern = "############";
        // A pattern of only # signs writes whole digits with no grouping separators and no decimal
        // part, so an owner id of 1020304050 shows as 1020304050 rather than 1,020,304,050.
        DecimalFormat decimalFormat = new DecimalFormat(pattern);
        // One row per vehicle and one column per title; the loop writes all seven columns, so it
        // relies on exactly seven titles.
        Object[][] informacion = new Object[listaTabla.size()][titulosList.size()];
        for (int x = 0; x < informacion.length; x++) {
            // Concatenating with an empty string turns each value into a String, which
            // mouseClicked later casts back; a null value becomes the text "null".
            informacion[x][0] = "" + listaTabla.get(x).getPLACA();
            informacion[x][1] = "" + listaTabla.get(x).getNO_INTERNO();
            informacion[x][2] = "" + listaTabla.get(x).getCLASE_VEHICULO();
            informacion[x][3] = "" + listaTabla.get(x).getTIPO_SERVICIO();
            informacion[x][4] = "" + listaTabla.get(x).getCAPACIDAD_TONELADAS();
            // Only the owner id goes through the formatter; the other numeric columns use plain
            // string conversion.
            informacion[x][5] = decimalFormat.format(listaTabla.get(x).getNO_ID_PROPIETARIO());
            informacion[x][6] = "" + listaTabla.get(x).getMODELO();
        }
        return informacion;
    }

    // ***********************************************************************************************************************
    //                                                      CUERPO DE LA TABLA
    // ***********************************************************************************************************************
    private void construirTabla(String[] titulos, Object[][] data) {
        // One flag per column, in column order, passed to ModeloTabla; its seven entries match the
        // seven titles.
        Boolean[] edit = new Boolean[]{false, false, false, false, false, false, false}; // SI SE QUIERE CREAR EDITABLE
        modelo = new ModeloTabla(data, titulos, edit);
        tabla.setModel(modelo);

        filasTabla = tabla.getRowCount();
        columnasTabla = tabla.getColumnCount();

        // *************************************** CONTENIDO DE CADA COLUMNA ************************************
        tabla.getColumnModel().getColumn(0).setCellRenderer(new GestionCeldas("texto"));
        tabla.getColumnModel().getColumn(1).setCellRenderer(new GestionCeldas("texto"));
        tabla.getColumnModel().getColumn(2).setCellRenderer(new GestionCeldas("texto"));
        tabla.getColumnModel().getColumn(3).setCellRenderer(new GestionCeldas("texto"));
        // Columns 4 to 6 use the "numerico" renderer, while the first four use "texto".
        tabla.getColumnModel().getColumn(4).setCellRenderer(new GestionCeldas("numerico"));
        tabla.getColumnModel().getColumn(5).setCellRenderer(new GestionCeldas("numerico"));
        tabla.getColumnModel().getColumn(6).setCellRenderer(new GestionCeldas("numerico"));
        // ******************************************************************************************************

        tabla.getTableHeader().setReorderingAllowed(false);//BLOQUEAR LA CAPACIDAD PARA MOVER LAS COLUMNAS

        tabla.setRowHeight(25);//ALTURA DE LA FILA
        tabla.setGridColor(new Color(0, 0, 0));//COLOR DE BORDE DE LAS CELDAS

        // Column 2 gets no preferred width here and keeps the table's default.
        tabla.getColumnModel().getColumn(0).setPreferredWidth(70);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(5).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(6).setPreferredWidth(100);

        // *************************************** CONTENIDO DE LOS TITULOS **********************************************
        JTableHeader jtableHeader = tabla.getTableHeader();
        // Header cells are drawn by GestionEncabezadoTabla instead of the default header renderer.
        jtableHeader.setDefaultRenderer(new GestionEncabezadoTabla());
        tabla.setTableHeader(jtableHeader);
        // ******************************************************************************************************

        scrollPaneTabla.setViewportView(tabla);

        // The automatic sorter made here is replaced two lines below by the explicit one that the
        // search filter uses.
        tabla.setAutoCreateRowSorter(true);
        // A new sorter is built on every rebuild so it always wraps the model just installed.
        sorter = new TableRowSorter<DefaultTableModel>(modelo);
        tabla.setRowSorter(sorter);
    }

    /**
     * Null until a row has been double-clicked.
     */
    public String getPlaca() {
        return placa;
    }

    public String getNo_interno() {
        return no_interno;
    }

    /**
     * Null until a row has been double-clicked; the entity was detached by the clear in
     * buscarVehiculo.
     */
    public VEHICULO getRecVH() {
        return recVH;
    }

    /**
     * Only double-clicks act. The view row under the pointer is converted to a model row, because
     * sorting or filtering can reorder what is on screen; for example, sorting by Placa can show
     * model row 3 at view row 0.
     */
    @Override
    public void mouseClicked(MouseEvent arg0) {
        if (arg0.getClickCount() == 2) {
            int filaSort = tabla.rowAtPoint(arg0.getPoint());
            int fila = tabla.convertRowIndexToModel(filaSort);
            placa = (String) modelo.getValueAt(fila, 0);
            no_interno = (String) modelo.getValueAt(fila, 1);
            // The model index doubles as a list index because rows were added in list order and
            // only the view is sorted or filtered.
            recVH = listaTabla.get(fila);
            // Hiding the modal dialog lets the caller's setVisible(true) call return so it can
            // read the three stored values.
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
     * Runs after each inserted character and rebuilds the filter from the whole current text.
     */
    @Override
    public void insertUpdate(DocumentEvent e) {
        Document w = e.getDocument();
        String p = w.getProperty("name").toString();
        if (p.equals("txtBuscar")) {
            // Without a case flag, abc does not match a plate stored as ABC; Pattern.quote keeps
            // "-" or "." literal, and an empty box matches every row.
            String s = txtBuscar.getText();
            // Literal filter over every column and case-sensitive.
            sorter.setRowFilter(RowFilter.regexFilter(Pattern.quote(s)));
        }
    }

    /**
     * Deleting text widens the filter again; clearing the box shows every loaded vehicle.
     */
    @Override
    public void removeUpdate(DocumentEvent e) {
        Document w = e.getDocument();
        String p = w.getProperty("name").toString();
        if (p.equals("txtBuscar")) {
            String s = txtBuscar.getText();
            sorter.setRowFilter(RowFilter.regexFilter(Pattern.quote(s)));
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
            sorter.setRowFilter(RowFilter.regexFilter(Pattern.quote(s)));
        }
    }
}
