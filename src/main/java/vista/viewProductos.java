/*
 * Lets the user pick a product from a dialog. It loads the products whose description matches a
 * pattern into a two-column table and filters that table as the user types. On a double-click it
 * stores the row's code and description and closes. Loading runs buscarPRODUCTOS2, then
 * obtenerMatrizDatos, then the table build, which installs a ModeloTabla and a TableRowSorter that
 * the document listener methods filter. A caller reads the choice through getCodigo and
 * getDescripcion after the dialog closes; both stay null if no row was double-clicked.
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

import modelo.PRODUCTOS;

import utilidades.GestionCeldas;
import utilidades.GestionEncabezadoTabla;
import utilidades.ModeloTabla;

/**
 * Listens to its own table and search field, so the selection and the sorter live in instance
 * fields shared with the callbacks.
 */
public class viewProductos extends JDialog implements MouseListener, DocumentListener {
	
	private static final long serialVersionUID = 1L;
    private JTextField txtBuscar;
    /**
     * Set only by mouseClicked and read through the getters.
     */
    private String codigo, descripcion;
    private JPanel contentPane;
    private JScrollPane scrollPaneTabla;
    
    private JTable tabla;
    private ArrayList<PRODUCTOS> listaTabla;
    ModeloTabla modelo;
    
    private int filasTabla;
    private int columnasTabla;
    
    TableRowSorter<DefaultTableModel> sorter;

    public viewProductos() {
    	
    }

    public viewProductos(JFrame parent, boolean modal) {
        
    	super(parent, modal);
    	setSize(480, 500);
    	iniciarComponentes();
    	setLocationRelativeTo(null);
    	// Passing "%" makes the query pattern "%%%", which matches every non-null description, so
    	// the dialog opens with all products.
    	construirTabla("%");
        
    }
    
    private void iniciarComponentes() {
    	contentPane = new JPanel();
        contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
        setContentPane(contentPane);
        // BoxLayout stacks the field, the label and the scroll pane top to bottom in add order and
        // sets their positions and sizes.
        contentPane.setLayout(new BoxLayout(contentPane, BoxLayout.Y_AXIS));

        txtBuscar = new JTextField();
        txtBuscar.setFont(new Font("Roboto Black", Font.PLAIN, 16));
        txtBuscar.setBounds(0, 0, 200, 30);
        txtBuscar.setColumns(10);
        txtBuscar.getDocument().addDocumentListener(this);
        // The listener methods compare this "name" property to know an event came from this field.
        txtBuscar.getDocument().putProperty("name", "txtBuscar");
        contentPane.add(txtBuscar);
        
        JLabel lbltabla = new JLabel("Productos");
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
    
	private void construirTabla(String s) {
		listaTabla = buscarPRODUCTOS2(s);
		ArrayList<String> titulosList = new ArrayList();
		titulosList.add("Código");
		titulosList.add("Descripción");
		
		String[] titulos = new String[titulosList.size()];
		for(int i=0; i<titulos.length; i++)
			titulos[i] = titulosList.get(i);
		
		Object[][] data = obtenerMatrizDatos(titulosList);
		
		construirTabla(titulos, data);
	}
	
	private ArrayList<PRODUCTOS> buscarPRODUCTOS2(String s){
        // UPPER on both sides makes the match case-insensitive, and the value is wrapped in % so
        // it matches anywhere: "caja" becomes "%caja%" and finds "CAJA GRANDE".
        Query query = Global.emt.createQuery("select e from PRODUCTOS e WHERE UPPER(e.DESC_PRODUCTO) LIKE UPPER(:desc)");
        query.setParameter("desc", "%"+s+"%");
        ArrayList<PRODUCTOS> c =  (ArrayList<PRODUCTOS>)query.getResultList();
        // Detaches the PRODUCTOS entities just read from the shared manager, so the list holds
        // detached objects and the next query starts from an empty context.
        Global.emt.clear();
        return c;
    }
	
	private Object[][] obtenerMatrizDatos(ArrayList<String> titulosList) {
	
		Object[][] informacion = new Object[listaTabla.size()][titulosList.size()];
		
		for(int x=0; x<informacion.length; x++) {
			
			// Concatenation makes each cell a String (a null becomes "null"), which mouseClicked
			// relies on when it casts the cells back.
			informacion[x][0] = listaTabla.get(x).getCD_PRODUCTO()+"";
			informacion[x][1] = listaTabla.get(x).getDESC_PRODUCTO()+"";

		}
		return informacion;
	}
	
	private void construirTabla(String[] titulos, Object[][] data) {
		
		// One false flag per column, matching the two titles.
		Boolean[] edit = {false, false};
		modelo = new ModeloTabla(data, titulos, edit);
		tabla.setModel(modelo);
		
		filasTabla = tabla.getRowCount();
		columnasTabla = tabla.getColumnCount();
		
		tabla.getColumnModel().getColumn(0).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(1).setCellRenderer(new GestionCeldas("texto"));
		
		//Evitar reordenar las columnas
		tabla.getTableHeader().setReorderingAllowed(false);
		
		//Ajustar el alto de las celdas
		tabla.setRowHeight(25);
		
		//Asignar color a líneas de la tabla
		tabla.setGridColor(new java.awt.Color(0, 0, 0));
		
		//Ajustar el ancho de las columnas
		tabla.getColumnModel().getColumn(0).setPreferredWidth(30);
		// Auto-resize is left at the JTable default here, so these widths are starting points that
		// the table adjusts to fill the scroll pane's width.
		tabla.getColumnModel().getColumn(1).setPreferredWidth(150);
		
		//Modificar encabezado
		JTableHeader jtableHeader = tabla.getTableHeader();
		jtableHeader.setDefaultRenderer(new GestionEncabezadoTabla());
		tabla.setTableHeader(jtableHeader);
		
		scrollPaneTabla.setViewportView(tabla);
		
		tabla.setAutoCreateRowSorter(true);
		// Replaces the auto-created sorter with one kept in sorter so the listener methods can set
		// its filter.
		sorter = new TableRowSorter<DefaultTableModel>(modelo);
		tabla.setRowSorter(sorter);
		
		
    }
	
	/**
	 * Both getters return null until a row has been double-clicked, since only mouseClicked
	 * assigns the fields.
	 */
	public String getCodigo() {
        return codigo;
    }
    public String getDescripcion() {
        return descripcion;
    }
    
	public void mouseClicked(MouseEvent e) {
		if (e.getClickCount() == 2) {
			int filaSort = tabla.rowAtPoint(e.getPoint());
			// The clicked point gives a view row, which sorting and filtering reorder, so it is
			// converted to the model row before the cells are read.
			int fila = tabla.convertRowIndexToModel(filaSort);
			
			codigo = (String) modelo.getValueAt(fila,0);
			descripcion = (String) modelo.getValueAt(fila,1);
			
			// Hiding and disposing closes the dialog; codigo and descripcion stay readable on this
			// object afterwards.
			setVisible(false);
            dispose();
			
		}
		
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		
	}

	@Override
	public void mouseExited(MouseEvent e) {
		
	}

	@Override
	public void mousePressed(MouseEvent e) {
		
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		
	}

	/**
	 * The whole current text is quoted again each time, so typing a.b matches only the literal
	 * a.b, anywhere in a cell and case-sensitively, while empty text shows every row.
	 */
	@Override
	public void insertUpdate(DocumentEvent e) {
		Document w= e.getDocument();
		String p=w.getProperty("name").toString();
		String s;
		
		if(p.equals("txtBuscar")) {
			s=txtBuscar.getText();
			// The text is matched literally across both columns.
			sorter.setRowFilter(RowFilter.regexFilter(Pattern.quote(s)));
		}
		
	}

	@Override
	public void removeUpdate(DocumentEvent e) {
		Document w= e.getDocument();
		String p=w.getProperty("name").toString();
		String s;
		
		if(p.equals("txtBuscar")) {
			s=txtBuscar.getText();
			sorter.setRowFilter(RowFilter.regexFilter(Pattern.quote(s)));
		}
		
	}

	@Override
	public void changedUpdate(DocumentEvent e) {
		Document w= e.getDocument();
		String p=w.getProperty("name").toString();
		String s;
		if(p.equals("txtBuscar")){	
			s=txtBuscar.getText();

			sorter.setRowFilter(RowFilter.regexFilter(Pattern.quote(s)));
		}
		
	}
	
}
