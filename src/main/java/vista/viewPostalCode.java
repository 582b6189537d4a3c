/*
 * Geocodes an address given to the constructor and lists each match in a modal dialog as postal
 * code, address, latitude and longitude; a double-click on a row returns its postal code. The
 * constructor builds the widgets, then calls construirTabla, which runs GeocodingGoogle, turns the
 * DIRECCIONES list into a matrix and installs a ModeloTabla with its own TableRowSorter. The
 * search field only filters rows already fetched and sends no new request. The caller reads
 * getcodpostal after the dialog closes and gets null when nothing was double-clicked.
 */
package vista;

import geocode.AddressNotFoundException;
import geocode.Coords;
import geocode.Geocodingg;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.regex.Pattern;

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

import modelo.DIRECCIONES;

import utilidades.GestionCeldas;
import utilidades.GestionEncabezadoTabla;
import utilidades.ModeloTabla;

public class viewPostalCode extends JDialog implements MouseListener, DocumentListener {

	private static final long serialVersionUID = 1L;

	private JTextField txtBuscar;
    /**
     * Written only by mouseClicked, so it stays null until a row is double-clicked.
     */
    private String codpostal;
    private JPanel contentPane;
    private JScrollPane scrollPaneTabla;
    private JTable tabla;
    private ArrayList<DIRECCIONES> listaTabla;
    ModeloTabla modelo; // hereda de defaulttablemodel
    private int filasTabla;
    private int columnasTabla;
    TableRowSorter<DefaultTableModel> sorter;

    public viewPostalCode() {
    }

    /**
     * dir is the address text sent to the geocoder; the request runs inside the constructor before
     * the dialog is shown, so construction waits for it to finish.
     */
    public viewPostalCode(JFrame parent, boolean modal, String dir) {
        super(parent, modal);
        setSize(700,500);
        iniciarComponentes();
        setLocationRelativeTo(null);
        construirTabla(dir);
    }

    private void iniciarComponentes() {
        this.contentPane = new JPanel();
        this.contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
        setContentPane(this.contentPane);
        this.contentPane.setLayout(new BoxLayout(this.contentPane, BoxLayout.Y_AXIS));
        this.txtBuscar = new JTextField();
        this.txtBuscar.setFont(new Font("Roboto Black", Font.PLAIN, 16));
        this.txtBuscar.setBounds(0, 0, 200, 30);
        this.txtBuscar.setColumns(10);
        this.txtBuscar.getDocument().addDocumentListener(this);
        // The DocumentListener methods check this "name" property to confirm an event comes from
        // the search field's document.
        this.txtBuscar.getDocument().putProperty("name", "txtBuscar");
        this.contentPane.add(this.txtBuscar);
        JLabel lbltabla = new JLabel("Codigos postales Asociados");
        lbltabla.setFont(new Font("Rockwell", Font.BOLD, 25));
        this.contentPane.add(lbltabla);
        this.scrollPaneTabla = new JScrollPane();
        this.contentPane.add(this.scrollPaneTabla);
        this.tabla = new JTable();
        this.tabla.setBounds(0, 50, 500, 200);
        this.tabla.setBackground(Color.WHITE);
        this.tabla.setBorder(new BevelBorder(BevelBorder.RAISED, null, null, null, null));
        this.tabla.addMouseListener(this);
        this.tabla.setOpaque(false);
        // With auto-resize off, columns keep the preferred widths set in construirTabla (90 + 320
        // + 60 + 60 = 530 pixels), and the scroll pane shows a horizontal bar only when its
        // viewport is narrower than that.
        this.tabla.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        this.scrollPaneTabla.setViewportView(this.tabla);
    }

    private void construirTabla(String dir) {
		try {
			// Only AddressNotFoundException is handled here; an unchecked exception from the
			// request propagates out of the constructor.
			listaTabla = GeocodingGoogle(dir);
		} catch (AddressNotFoundException e) {
			e.printStackTrace();
			// sin resultados se muestra la tabla vacía
			listaTabla = new ArrayList<>();
		}
		ArrayList<String> titulosList = new ArrayList<>();
        titulosList.add("Codigo Postal");
        titulosList.add("Direccion");
        titulosList.add("Latitud");
        titulosList.add("Longitud");
        String[] titulos = new String[titulosList.size()];
        for (int i = 0; i < titulos.length; i++) {
            titulos[i] = titulosList.get(i);
        }
        Object[][] data = obtenerMatrizDatos(titulosList);
        construirTabla(titulos, data);
    }

    private Object[][] obtenerMatrizDatos(ArrayList<String> titulosList) {
        // Rows follow the order of the geocoder's results, and the column count comes from the
        // four titles, so each new title needs a matching assignment in the loop.
        Object[][] informacion = new Object[this.listaTabla.size()][titulosList.size()];
        for (int x = 0; x < informacion.length; x++) {
            DIRECCIONES direccion = this.listaTabla.get(x);
            // The postal code is stored as returned, while the other three columns are turned into
            // text with "" (a null becomes "null"); mouseClicked casts column 0 to String.
            informacion[x][0] = direccion.getPostalcode();
            informacion[x][1] = "" + direccion.getdir();
            informacion[x][2] = "" + direccion.getLatitud();
            informacion[x][3] = "" + direccion.getLongitud();
        }
        return informacion;
    }

    private void construirTabla(String[] titulos, Object[][] data) {
        Boolean[] edit = {false, false};
        this.modelo = new ModeloTabla(data, titulos, edit);
        this.tabla.setModel(this.modelo);
        this.filasTabla = this.tabla.getRowCount();
        this.columnasTabla = this.tabla.getColumnCount();
        this.tabla.getColumnModel().getColumn(0).setCellRenderer(new GestionCeldas("texto"));
        this.tabla.getColumnModel().getColumn(1).setCellRenderer(new GestionCeldas("texto"));
        this.tabla.getColumnModel().getColumn(2).setCellRenderer(new GestionCeldas("texto"));
        this.tabla.getColumnModel().getColumn(3).setCellRenderer(new GestionCeldas("texto"));
        this.tabla.getTableHeader().setReorderingAllowed(false);
        this.tabla.setRowHeight(25);
        this.tabla.setGridColor(new Color(0, 0, 0));
        this.tabla.getColumnModel().getColumn(0).setPreferredWidth(90);
        this.tabla.getColumnModel().getColumn(1).setPreferredWidth(320);
        this.tabla.getColumnModel().getColumn(2).setPreferredWidth(60);
        this.tabla.getColumnModel().getColumn(3).setPreferredWidth(60);
        JTableHeader jtableHeader = this.tabla.getTableHeader();
        jtableHeader.setDefaultRenderer(new GestionEncabezadoTabla());
        this.tabla.setTableHeader(jtableHeader);
        this.scrollPaneTabla.setViewportView(this.tabla);
        // The auto-created sorter is replaced by this.sorter, which is the instance the
        // DocumentListener methods filter, so the table must use it for the search field to have
        // an effect.
        this.tabla.setAutoCreateRowSorter(true);
        this.sorter = new TableRowSorter<>(this.modelo);
        this.tabla.setRowSorter(this.sorter);
    }

    public String getcodpostal() {
        return this.codpostal;
    }

    /**
     * Only a double-click selects. The view row under the pointer is mapped to the model row
     * because sorting by a header or filtering reorders and hides rows, and only the postal code
     * of that row is kept.
     */
    @Override
    public void mouseClicked(MouseEvent evt) {
        if (evt.getClickCount() == 2) {
            int filaSort = this.tabla.rowAtPoint(evt.getPoint());
            int fila = this.tabla.convertRowIndexToModel(filaSort);
            this.codpostal = ((String) this.modelo.getValueAt(fila, 0));
            // Hiding the modal dialog lets the caller's show call return so it can read
            // getcodpostal.
            setVisible(false);
            dispose();
        }
    }

    @Override
    public void mouseEntered(MouseEvent evt) {
    }

    @Override
    public void mouseExited(MouseEvent evt) {
    }

    @Override
    public void mousePressed(MouseEvent evt) {
    }

    @Override
    public void mouseReleased(MouseEvent evt) {
    }

    @Override
    public void insertUpdate(DocumentEvent e) {
        Document doc = e.getDocument();
        String propertyName = doc.getProperty("name").toString();
        if (propertyName.equals("txtBuscar")) {
            String texto = this.txtBuscar.getText();
            // The text is searched literally in any column, so it also matches on address or
            // coordinates, and an empty field shows all rows again.
            this.sorter.setRowFilter(RowFilter.regexFilter(Pattern.quote(texto)));
        }
    }

    /**
     * Deleting characters reruns the same literal filter, so rows hidden by a longer search text
     * reappear.
     */
    @Override
    public void removeUpdate(DocumentEvent e) {
        Document doc = e.getDocument();
        String propertyName = doc.getProperty("name").toString();
        if (propertyName.equals("txtBuscar")) {
            String texto = this.txtBuscar.getText();
            this.sorter.setRowFilter(RowFilter.regexFilter(Pattern.quote(texto)));
        }
    }

    /**
     * Attribute changes do not alter the text, so the current filter is simply reapplied.
     */
    @Override
    public void changedUpdate(DocumentEvent e) {
        Document doc = e.getDocument();
        String propertyName = doc.getProperty("name").toString();
        if (propertyName.equals("txtBuscar")) {
            String texto = this.txtBuscar.getText();
            this.sorter.setRowFilter(RowFilter.regexFilter(Pattern.quote(texto)));
        }
    }

    /**
     * Sends dir to the geocoder and wraps each returned Coords as a DIRECCIONES with postal code,
     * address, latitude and longitude, in the order returned. When request returns null, the list
     * comes back empty, so the caller gets a list on every path that does not throw
     * AddressNotFoundException.
     */
    private ArrayList<DIRECCIONES> GeocodingGoogle(String dir) throws AddressNotFoundException {
    	Geocodingg geocoding = new Geocodingg();
		// Writes the address to standard output before each request.
		System.out.println("adentro geo " + dir);
        geocoding.setAddress(dir);
        Coords[] coords = geocoding.request();
        ArrayList<DIRECCIONES> dirs = new ArrayList<DIRECCIONES>();

        if (coords != null) {
            for (Coords coord : coords) {
                DIRECCIONES dr = new DIRECCIONES(coord.getPostalcode(),coord.getAddress(), coord.getLatitude(), coord.getLongitude());
                dirs.add(dr);
            }
            return dirs;
        }
        


		return dirs;

    }
}
