/*
 * A modal dialog that lists transport manifests for the logged-in user's branch, lets the user
 * filter them by typing, and processes the guides of a manifest chosen by double-click. The
 * two-argument construirTabla fetches rows through buscarPlanillas, turns them into a string
 * matrix, and installs a new model, renderers, widths and TableRowSorter in the JTable. The
 * document listener methods put a literal text filter on that sorter. A double-click maps the
 * clicked row back to listaTabla, opens a child dialog that returns the chosen guides, and changes
 * each guide's state in its own transaction on the shared Global.emt before rebuilding the table.
 */
package vista;

import controlador.Global;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.regex.Pattern;

import javax.persistence.PersistenceException;
import javax.persistence.Query;
import javax.swing.BoxLayout;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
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

import modelo.CAMBIAR_ESTADO_GUIAS_PLANILLA;
import modelo.INF_ENTREGA_GUIAS_A_SUCURSALZ;
import modelo.INF_ENTREGA_REMESAS;

import utilidades.GestionCeldas;
import utilidades.GestionEncabezadoTabla;
import utilidades.ModeloTabla;

public class viewGetGuiasAgencia extends JDialog implements MouseListener, DocumentListener {

    private static final long serialVersionUID = 1L;
    /**
     * Its document carries the "name" property that the document listener methods check before
     * filtering.
     */
    private JTextField txtBuscar;
    /**
     * Manifest number of the last double-clicked row; it is passed to the child dialog and to
     * every state-change call, and stays null until a double-click.
     */
    private String no_planilla;
    private INF_ENTREGA_GUIAS_A_SUCURSALZ recPlanilla;

    private JPanel contentPane;
    private JScrollPane scrollPaneTabla;
    private JTable tabla;
    /**
     * Rows from the latest query, in the same order as the model rows, so a model row index is
     * also an index into this list.
     */
    private ArrayList<INF_ENTREGA_GUIAS_A_SUCURSALZ> listaTabla;
    ModeloTabla modelo;
    private int filasTabla;
    private int columnasTabla;

    /**
     * A new sorter is made on each table rebuild, and the filter methods always act on the current
     * one.
     */
    TableRowSorter<DefaultTableModel> sorter;

    /**
     * Builds no components and loads no data, so every field stays null.
     */
    public viewGetGuiasAgencia() {

    }

    public viewGetGuiasAgencia(JFrame parent, boolean modal) {
        super(parent, modal);
        this.setSize(1100, 500);
        // Components must exist first, because construirTabla fills the table and scroll pane
        // created here.
        this.iniciarComponentes();
        this.setLocationRelativeTo(null);
        // Passes "%" as the search value, which buscarPlanillas wraps into "%%%".
        this.construirTabla(Global.RecUser.getCD_SUCURSAL(), "%");
    }

    private void iniciarComponentes() {
        contentPane = new JPanel();
        contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
        setContentPane(contentPane);
        // The vertical BoxLayout stacks the search field, the title and the table in the order
        // they are added.
        contentPane.setLayout(new BoxLayout(contentPane, BoxLayout.Y_AXIS));

        txtBuscar = new JTextField();
        txtBuscar.getDocument().addDocumentListener(this);
        // The listener methods read this property and call toString on it, so without it
        // getProperty returns null and typing would throw.
        txtBuscar.getDocument().putProperty("name", "txtBuscar");
        txtBuscar.setSize(100, 30);
        contentPane.add(txtBuscar);

        JLabel lbltabla = new JLabel("Planillas de Transporte a Descargar");
        lbltabla.setFont(new Font("Rockwell", Font.BOLD, 20));
        contentPane.add(lbltabla);
        
        scrollPaneTabla = new JScrollPane();
        contentPane.add(scrollPaneTabla);
        
        tabla = new JTable();
        tabla.setBackground(Color.WHITE);
        tabla.setBorder(new BevelBorder(BevelBorder.RAISED, null, null, null, null));
        tabla.addMouseListener(this);
        tabla.setOpaque(false);
        // With auto-resize off, the preferred widths set later are kept, and the scroll pane
        // scrolls sideways when the columns are wider than the dialog.
        tabla.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        scrollPaneTabla.setViewportView(tabla);

    }

    /**
     * Reloads listaTabla before the matrix is built, so the rows shown and the list used by the
     * double-click handler always come from the same query.
     */
    private void construirTabla(String suc, String guia) {
        //Obtenemos el listado de información sobre la que se va a trabajar
        this.listaTabla = this.buscarPlanillas(suc, guia);
        ArrayList<String> titulosList = new ArrayList<>();

        titulosList.add("#Viaje");
        titulosList.add("Fecha");
        titulosList.add("Origen");
        titulosList.add("Ciudad Origen");
        titulosList.add("Destino");
        titulosList.add("Ciudad Destino");
        titulosList.add("Placa");
        titulosList.add("Movil");
        titulosList.add("Suc.");
        titulosList.add("Suc.Origen");
        titulosList.add("Sucd.");
        titulosList.add("Suc.Destino");
        titulosList.add("Cant");
        String[] titulos = new String[titulosList.size()];
        for (int i = 0; i < titulos.length; i++) {
            titulos[i] = titulosList.get(i);
        }

        // The matrix is sized from this header list, so any new title needs a matching column
        // filled in obtenerMatrizDatos.
        Object[][] data = obtenerMatrizDatos(titulosList);
        this.construirTabla(titulos, data);
    }

    /**
     * Runs a database function through a native query and maps its rows to the entity class,
     * newest FECHA first.
     */
    private ArrayList<INF_ENTREGA_GUIAS_A_SUCURSALZ> buscarPlanillas(String suc, String origdest) {
        String sql = "SELECT p.* FROM INF_ENTREGA_GUIAS_A_SUCURSALZ(?, ?, ?) p ORDER BY P.FECHA DESC;";
        Query query = Global.emt.createNativeQuery(sql, INF_ENTREGA_GUIAS_A_SUCURSALZ.class);
        query.setParameter(1, suc);
        // The search value is wrapped in % on both sides, so "%" becomes "%%%".
        query.setParameter(2, "%" + origdest + "%");
        // All three states go in as one string parameter that holds a quoted, comma-separated
        // list.
        query.setParameter(3, "'TRASLADO_AGENCIA','TRASLADO_CENTRAL','REGISTRO_MANIFIESTO'");
        ArrayList<INF_ENTREGA_GUIAS_A_SUCURSALZ> c = (ArrayList<INF_ENTREGA_GUIAS_A_SUCURSALZ>) query.getResultList();
        // Detaches everything held by the shared entity manager, so the next query reads fresh
        // rows instead of cached entities.
        Global.emt.clear();
        return c;
    }

    /**
     * Fills row x from listaTabla element x, in the same column order as the headers.
     */
    private Object[][] obtenerMatrizDatos(ArrayList<String> titulosList) {
        //Toca poner en una matriz la informacion sobre la que se va a construir la tabla 
        String[][] informacion = new String[listaTabla.size()][titulosList.size()];

        for (int x = 0; x < informacion.length; x++) {
            informacion[x][0] = listaTabla.get(x).getNO_PLANILLA();
            // Concatenating with "" turns a null date into the text "null" instead of throwing.
            informacion[x][1] = listaTabla.get(x).getFECHA() + "";
            informacion[x][2] = listaTabla.get(x).getCD_ORIGEN();
            informacion[x][3] = listaTabla.get(x).getORIGEN();
            informacion[x][4] = listaTabla.get(x).getCD_DESTINO();
            informacion[x][5] = listaTabla.get(x).getDESTINO();
            informacion[x][6] = listaTabla.get(x).getPLACA();
            informacion[x][7] = listaTabla.get(x).getNO_INTERNO();
            informacion[x][8] = listaTabla.get(x).getCD_SUCURSAL();
            informacion[x][9] = listaTabla.get(x).getSUCURSAL_ORIGEN();
            informacion[x][10] = listaTabla.get(x).getCD_SUCURSAL_DEST();
            informacion[x][11] = listaTabla.get(x).getSUCURSAL_DESTINO();
            // toString is called directly, so CANTIDAD must be non-null for every row.
            informacion[x][12] = listaTabla.get(x).getCANTIDAD().toString();
        }

        return informacion;
    }

    /**
     * Each call replaces the model. The column model is then rebuilt from the new model, so
     * renderers and widths are lost and must be set again after every setModel.
     */
    private void construirTabla(String titulos[], Object[][] data) {
        Boolean[] edit = new Boolean[]{false, false, 
                                       false, false, 
                                       false, false, 
                                       false, false, 
                                       false,  false,
                                       false, false
                                       };

        modelo = new ModeloTabla(data, titulos, edit);
        tabla.setModel(modelo);
        filasTabla = tabla.getRowCount();
        columnasTabla = tabla.getColumnCount();

        tabla.getColumnModel().getColumn(0).setCellRenderer(new GestionCeldas("texto"));
        tabla.getColumnModel().getColumn(1).setCellRenderer(new GestionCeldas("texto"));
        tabla.getColumnModel().getColumn(2).setCellRenderer(new GestionCeldas("texto"));
        tabla.getColumnModel().getColumn(3).setCellRenderer(new GestionCeldas("texto"));
        tabla.getColumnModel().getColumn(4).setCellRenderer(new GestionCeldas("texto"));
        tabla.getColumnModel().getColumn(5).setCellRenderer(new GestionCeldas("texto"));
        tabla.getColumnModel().getColumn(6).setCellRenderer(new GestionCeldas("texto"));
        tabla.getColumnModel().getColumn(7).setCellRenderer(new GestionCeldas("texto"));
        tabla.getColumnModel().getColumn(8).setCellRenderer(new GestionCeldas("texto"));
        tabla.getColumnModel().getColumn(9).setCellRenderer(new GestionCeldas("texto"));
        tabla.getColumnModel().getColumn(10).setCellRenderer(new GestionCeldas("texto"));
        tabla.getColumnModel().getColumn(11).setCellRenderer(new GestionCeldas("texto"));
        // Only the quantity column gets the "numerico" argument; all other columns use "texto".
        tabla.getColumnModel().getColumn(12).setCellRenderer(new GestionCeldas("numerico"));
        
        // With reordering disabled, the on-screen column order always matches the header list and
        // the fixed indexes used here.
        tabla.getTableHeader().setReorderingAllowed(false);
        tabla.setRowHeight(25);
        tabla.setGridColor(new Color(0, 0, 0));
        
        tabla.getColumnModel().getColumn(0).setPreferredWidth(130);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(80);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(60);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(130);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(60);
        tabla.getColumnModel().getColumn(5).setPreferredWidth(130);
        tabla.getColumnModel().getColumn(6).setPreferredWidth(60);
        tabla.getColumnModel().getColumn(7).setPreferredWidth(60);
        tabla.getColumnModel().getColumn(8).setPreferredWidth(30);
        tabla.getColumnModel().getColumn(9).setPreferredWidth(130);
        tabla.getColumnModel().getColumn(10).setPreferredWidth(30);
        tabla.getColumnModel().getColumn(11).setPreferredWidth(130);
        tabla.getColumnModel().getColumn(12).setPreferredWidth(30);
        
        

        JTableHeader jtableHeader = tabla.getTableHeader();
        jtableHeader.setDefaultRenderer(new GestionEncabezadoTabla());
        tabla.setTableHeader(jtableHeader);
        scrollPaneTabla.setViewportView(tabla);
        // This installs a default sorter at once. setRowSorter below then replaces it with the
        // sorter held in the field, which the filter methods use.
        tabla.setAutoCreateRowSorter(true);
        sorter = new TableRowSorter<>(modelo);
        tabla.setRowSorter(sorter);
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        if (e.getClickCount() == 2) {
            int filaSort = tabla.rowAtPoint(e.getPoint());
            // The view row can differ from the model row after sorting or filtering. For example,
            // if the filter leaves only model row 5 visible, clicking view row 0 gives 5, which
            // also indexes listaTabla.
            int fila = tabla.convertRowIndexToModel(filaSort);
            this.no_planilla = (String) modelo.getValueAt(fila, 0);

            recPlanilla = listaTabla.get(fila);
            // The child dialog is modal, so setVisible blocks until it closes, and getListGuias is
            // read only afterwards.
            viewGuiasPlanillaAgencia pl = new viewGuiasPlanillaAgencia(this, true, no_planilla, Global.RecUser.getCD_SUCURSAL());

            pl.setVisible(true);
            ArrayList<INF_ENTREGA_REMESAS> listaguias = pl.getListGuias();

            int j = 0;
            String Estado = null;
            // A null list leaves the table as it is, with no database calls and no refresh.
            if (listaguias != null) {

                // Cada guia se procesa en su propia transaccion; se revierte si el procedimiento devuelve error
                for (INF_ENTREGA_REMESAS c : listaguias) {
                   
                    // Reset for each guide, so a failure rolls back only that guide's change;
                    // guides committed earlier stay committed.
                    Boolean ok = true;
                    Global.emt.getTransaction().begin();
                    String sql = "SELECT p.* FROM CAMBIAR_ESTADO_GUIAS_PLANILLA23(?, ?, ?, ?, ?) p;";
                    Query query = Global.emt.createNativeQuery(sql, CAMBIAR_ESTADO_GUIAS_PLANILLA.class);
                    query.setParameter(1, this.no_planilla);
                    query.setParameter(2, c.getGUIA_NO());
                    query.setParameter(3, Global.RecUser.getCD_USUARIO());
                    query.setParameter(4, Global.RecUser.getCD_SUCURSAL());
                    query.setParameter(5, "E");
                    
                    // Starts empty, so the result loop is skipped when the query throws.
                    ArrayList<CAMBIAR_ESTADO_GUIAS_PLANILLA> res = new ArrayList<>();
                    // A database error counts as an error row: its message is collected and the
                    // guide's change is rolled back below.
                    try {
                        res = (ArrayList<CAMBIAR_ESTADO_GUIAS_PLANILLA>) query.getResultList();
                    } catch (PersistenceException e1) {
                        e1.printStackTrace();
                        Estado = (Estado == null ? "" : Estado + "\n") + c.getGUIA_NO() + " " + e1.getMessage();
                        ok = false;
                    }
                    for (CAMBIAR_ESTADO_GUIAS_PLANILLA cres : res) {
                        // A negative CD_ESTADO marks an error row. Its ESTADO text joins Estado,
                        // one message per line.
                        if (cres.getCD_ESTADO() < 0) {
                            System.out.println(" Neg " +cres.getESTADO());
                            if(Estado == null)
                                Estado  = cres.getESTADO();
                            else
                                Estado = Estado + "\n" + cres.getESTADO();
                            ok = false;
                        }
                        else{
                            System.out.println(" Pos " +cres.getESTADO());
                        }
                    }

                    // Commits only when the query neither threw nor returned an error row.
                    if (ok) {
                        Global.emt.getTransaction().commit();
                    } else {
                        Global.emt.getTransaction().rollback();
                    }

                    // Detaches the entities after each guide, so the next call on the shared
                    // manager starts empty.
                    Global.emt.clear();
                    j++;
                }
                // All errors from the batch appear in one message after the loop, and nothing is
                // shown if every guide succeeded.
                if(Estado!=null)
                    JOptionPane.showMessageDialog(null, Estado);
                // Clearing the field fires removeUpdate on the old sorter. The rebuild that
                // follows then creates a new sorter with no filter and reloads the branch's
                // manifests.
                txtBuscar.setText("");
                this.construirTabla(Global.RecUser.getCD_SUCURSAL(), "%");
            }
        }
    }

    /**
     * Both getters return the values from the last double-click, or null if there was none.
     */
    public String getNo_planilla() {
        return no_planilla;
    }

    public INF_ENTREGA_GUIAS_A_SUCURSALZ getRecPlanilla() {
        return recPlanilla;
    }

    /**
     * All three document methods do the same thing: they replace the filter using the field's
     * whole current text. The filter finds a match anywhere in a cell and is case-sensitive, so
     * "ab" does not match "AB".
     */
    @Override
    public void insertUpdate(DocumentEvent e) {
        Document w = e.getDocument();

        String p = w.getProperty("name").toString();

        if (p.equals("txtBuscar")) {
            String s = txtBuscar.getText();

            // The text is matched literally against every column. Empty text matches all rows.
            sorter.setRowFilter(RowFilter.regexFilter(Pattern.quote(s)));
        }
    }

    /**
     * Fires on deletions, including the setText("") done after processing guides.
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
     * Shares the filtering logic of the other two methods, so every kind of document change leads
     * to the same filter.
     */
    @Override
    public void changedUpdate(DocumentEvent e) {
        Document w = e.getDocument();

        String p = w.getProperty("name").toString();

        if (p.equals(
                "txtBuscar")) {
            String s = txtBuscar.getText();

            sorter.setRowFilter(RowFilter.regexFilter(Pattern.quote(s)));
        }
    }

    /**
     * These four mouse methods are required by MouseListener; only mouseClicked does any work.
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
}
