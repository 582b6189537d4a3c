/*
 * A modal dialog for finding a third party (TERCERO) by business name or NIT and picking one with
 * a double click. Each edit to the search field runs a native query, capped at 20 rows, and
 * rebuilds the table model from the results. A double click copies the clicked row from the model
 * into fields that the getters expose, then hides and disposes the dialog. The getters return null
 * until a row has been picked, so callers read them after the modal dialog's setVisible(true)
 * returns.
 */
package vista;

import controlador.Global;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;

import javax.persistence.Query;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.JTableHeader;
import javax.swing.text.Document;

import modelo.TERCERO;

import utilidades.GestionCeldas;
import utilidades.GestionEncabezadoTabla;
import utilidades.ModeloTabla;

public class viewTerceros extends JDialog implements MouseListener, DocumentListener{
	private static final long serialVersionUID = 1L;

	private JTextField txtBuscar;
	/**
	 * Hold the values of the row picked by double click; each stays null until mouseClicked runs.
	 */
	private String codigo,descripcion,dir, tel, email,tipoid;
	private Double xseguro;
	private JPanel contentPane;
	private JScrollPane scrollPaneTabla;
	private JTable tabla;
	
	private ArrayList<TERCERO> listaTabla;
	ModeloTabla modelo;
	private int filasTabla, columnasTabla;
	
	/**
	 * Builds no components, so the search field, table and scroll pane stay null.
	 */
	public viewTerceros (){
		
	}
	
	public viewTerceros(JFrame parent, boolean modal) {
		super(parent, modal);
		this.setSize(1000, 600);
		// Must run before construirTabla, which sets its model on the table and scroll pane
		// created here.
		iniciarComponentes();
		this.setLocationRelativeTo(null);
		// "%" is wrapped as "%%%" in the query, so the first view lists up to 20 rows whose name
		// or NIT is non-null.
		construirTabla("%");
	}

	private void iniciarComponentes() {
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		this.setContentPane(contentPane);
		// With a null layout, every component is placed only by its setBounds call.
		contentPane.setLayout(null);
		
		txtBuscar = new JTextField();
		txtBuscar.setBounds(0, 0, 600, 30);
		txtBuscar.getDocument().addDocumentListener(this);
		// The listener methods compare this property to "txtBuscar" to recognise events from this
		// field's document.
		txtBuscar.getDocument().putProperty("name", "txtBuscar");
		contentPane.add(txtBuscar);
				
		JLabel lbltabla=new JLabel("Terceros");
		lbltabla.setFont(new Font("Rockwell", Font.BOLD, 25));
		lbltabla.setBounds(610, 0, 370, 30);
		contentPane.add(lbltabla);
		
		scrollPaneTabla = new JScrollPane();
		scrollPaneTabla.setBounds(0, 40, 980, 600);
		contentPane.add(scrollPaneTabla);
		
		tabla = new JTable();
		tabla.addMouseListener(this);
		tabla.setOpaque(false);
		// Turning auto-resize off keeps the preferred widths set in construirTabla and lets the
		// scroll pane scroll sideways.
		tabla.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		scrollPaneTabla.setViewportView(tabla);
	}
	


	/**
	 * Runs on every edit of the search text and replaces the table model each time rather than
	 * filtering the old one.
	 */
	private void construirTabla(String s) {
		listaTabla=buscarTERCERO2(s);
		
		ArrayList<String> titulosList = new ArrayList<String>(); // Almacena títulos de la tabla
        
		//Títulos de la tabla
        titulosList.add("Tp");
        titulosList.add("Nit");
        titulosList.add("Dv");
        titulosList.add("Razon Social");
        titulosList.add("Reg");        
        titulosList.add("Dirección");
        titulosList.add("Teléfono");
        titulosList.add("Email");
        titulosList.add("%Seg");
        
        
        String[] titulos = new String[titulosList.size()];
    
        //Inicializando títulos de la tabla
        for(int i = 0; i < titulos.length; i++) {
        	titulos[i] = titulosList.get(i);
        }
       
        //Definiendo matriz de datos para la tabla
        Object[][] data = obtenerMatrizDatos(titulosList); 
        
        construirTabla(titulos, data);
	}

		private ArrayList<TERCERO> buscarTERCERO2(String s){
			
			String sql="SELECT A.* \r\n";
			sql+="  FROM TERCERO A \r\n";
			// UPPER on both sides makes the name match case-insensitive, and casting NIT to text
			// lets a partial digit string match.
			sql+="  WHERE (UPPER(A.RAZON_SOCIAL) LIKE UPPER(?1) OR (CAST(A.NIT AS VARCHAR(15)) LIKE ?2)) \r\n";
			
			Query query = Global.emt.createNativeQuery(sql,TERCERO.class);
			// The text is bound as a parameter wrapped in percent signs, so for example "ab"
			// becomes "%ab%" and matches any name containing "AB".
			query.setParameter(1, "%"+s+"%");
			query.setParameter(2, "%"+s+"%");
			// Only the first 20 matching rows are returned, whatever the search text.
			query.setMaxResults(20);
        	ArrayList<TERCERO> resultado = (ArrayList<TERCERO>) query.getResultList();
			// Clearing the entity manager detaches the loaded entities, so later searches do not
			// reuse instances kept from this one.
			Global.emt.clear();
			return resultado;
			
		}
	
	
	
	/**
	 * Fills nine columns in header order, turning each getter's value into text; a null value
	 * becomes the text "null".
	 */
	private Object[][] obtenerMatrizDatos(ArrayList<String> titulosList) {
		//Definiendo matriz de datos
        Object[][] informacion = new Object[listaTabla.size()][titulosList.size()];

        for(int x=0;x<informacion.length;x++) {
        	informacion[x][0] = listaTabla.get(x).getTIPO_ID()+"";
        	informacion[x][1] = listaTabla.get(x).getNIT()+"";
        	informacion[x][2] = listaTabla.get(x).getDV()+"";
        	informacion[x][3] = listaTabla.get(x).getRAZON_SOCIAL()+"";
        	informacion[x][4] = listaTabla.get(x).getREGIMEN()+"";
        	informacion[x][5] = listaTabla.get(x).getDIRECCION()+"";
        	informacion[x][6] = listaTabla.get(x).getTELEFONOS()+"";
        	informacion[x][7] = listaTabla.get(x).getEMAIL()+"";
        	// Stored as text here, then turned back into a Double by mouseClicked.
        	informacion[x][8] = listaTabla.get(x).getXSEGURO()+"";
        	
		}

        return informacion;
	}

	/**
	 *  Método construir tabla
	 *
	 * @param titulos
	 * @param data
	 */
	private void construirTabla(String[] titulos, Object[][] data) {
		
		//Obteniendo campos de la tabla que no serán editables- False= no editables
        Boolean[] edit = {false,false,false,false,false,false,false,false};
        
    	//Creando modelo de la tabla 
        modelo = new ModeloTabla(data,titulos,edit);
        tabla.setModel(modelo);
        
        this.filasTabla=this.tabla.getRowCount();
        this.columnasTabla=this.tabla.getColumnCount();
        
		// Ajustando la información a la izquierda, según columnas específicas		
 		tabla.getColumnModel().getColumn(0).setCellRenderer(new GestionCeldas("texto"));//Información alfanumerica
 		tabla.getColumnModel().getColumn(1).setCellRenderer(new GestionCeldas("texto"));//Información alfanumerica
 		tabla.getColumnModel().getColumn(2).setCellRenderer(new GestionCeldas("texto"));//Información alfanumerica
 		tabla.getColumnModel().getColumn(3).setCellRenderer(new GestionCeldas("texto"));//Información alfanumerica
 		tabla.getColumnModel().getColumn(4).setCellRenderer(new GestionCeldas("texto"));//Información alfanumerica
 		
 		// Ajustando la información a la izquierda, según columnas específicas		
 		tabla.getColumnModel().getColumn(5).setCellRenderer(new GestionCeldas("texto"));//Información alfanumerica
 		tabla.getColumnModel().getColumn(6).setCellRenderer(new GestionCeldas("texto"));//Información alfanumerica
 		tabla.getColumnModel().getColumn(7).setCellRenderer(new GestionCeldas("texto"));//Información alfanumerica
 		
 		// Only the %Seg column uses the numeric renderer; all other columns use the text renderer.
 		tabla.getColumnModel().getColumn(8).setCellRenderer(new GestionCeldas("numerico"));//Información numerica

       
        //Configurando columnas de la tabla 
        tabla.getTableHeader().setReorderingAllowed(false);
        tabla.setRowHeight(25);
        tabla.setGridColor(new Color(0,0,0));
        // Columns holding short codes (Tp, Dv, Reg) get a preferred width of 3, and wider text
        // columns get more.
        tabla.getColumnModel().getColumn(0).setPreferredWidth(3);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(120);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(3);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(200);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(3);
        tabla.getColumnModel().getColumn(5).setPreferredWidth(200);
        tabla.getColumnModel().getColumn(6).setPreferredWidth(80);
        tabla.getColumnModel().getColumn(7).setPreferredWidth(250);
        tabla.getColumnModel().getColumn(8).setPreferredWidth(80);

        
        //Encabezado tabla
    	JTableHeader jtableHeader = tabla.getTableHeader();
    	jtableHeader.setDefaultRenderer(new GestionEncabezadoTabla());
    	tabla.setTableHeader(jtableHeader);
    	
    	scrollPaneTabla.setViewportView(tabla);
        
        // The automatic sorter lets header clicks reorder rows, which is why mouseClicked maps
        // view rows to model rows.
        tabla.setAutoCreateRowSorter(true);

	}
	
	public String getCodigo() {
		return codigo;
	}
	public String getDescripcion() {
		return descripcion;
	}
	public String getDir() {
		return dir;
	}
	public String getTel() {
		return tel;
	}
	public String getEmail() {
		return email;
	}
	public Double getXseguro() {
		return xseguro;
	}

	public String getTipoid() {
		return tipoid;
	}
	
	@Override
	public void mouseClicked(MouseEvent evento) {
		// A single click does nothing; only a double click selects a row.
		if(evento.getClickCount()==2) {
    		int filaSort = this.tabla.rowAtPoint(evento.getPoint());
        	// After sorting, view and model order differ, for example view row 0 may be model row
        	// 5, so the model index is used for reading.
        	int fila = this.tabla.convertRowIndexToModel(filaSort);

        	tipoid =(String)	modelo.getValueAt(fila, 0);
			codigo = (String)	modelo.getValueAt(fila, 1);
			descripcion = (String)modelo.getValueAt(fila, 3);
        	dir = (String)	modelo.getValueAt(fila, 5);
        	tel = (String)	modelo.getValueAt(fila, 6);
        	email = (String)modelo.getValueAt(fila, 7);
        	xseguro = Double.parseDouble(modelo.getValueAt(fila,8).toString());
        
        			
	        // Hiding the modal dialog returns control to the code that showed it, which can then
	        // call the getters.
	        this.setVisible(false);
			this.dispose();
    	}	
	}
	@Override
	public void mouseEntered(MouseEvent evento) {
		
	}
	@Override
	public void mouseExited(MouseEvent evento) {
		
	}
	@Override
	public void mousePressed(MouseEvent evento) {
		
	}
	@Override
	public void mouseReleased(MouseEvent evento) {
		
	}
	@Override
	public void insertUpdate(DocumentEvent e) {
		Document documento = e.getDocument();
		// Reads the name property set on the field's document in iniciarComponentes.
		String propiedad = documento.getProperty("name").toString();
		
		if(propiedad.equals("txtBuscar")) {
			String s = txtBuscar.getText();
			// Each inserted character, including pasted text, triggers a new query with the
			// field's full current text.
			construirTabla(s);
		}
		
	}
	@Override
	public void removeUpdate(DocumentEvent e) {
		Document documento = e.getDocument();
		String propiedad = documento.getProperty("name").toString();
		
		if(propiedad.equals("txtBuscar")) {
			String s = txtBuscar.getText();
			// Deleting text also searches again; an empty field gives "%%", which matches the same
			// rows as the first view.
			construirTabla(s);
		}
	}
	@Override
	public void changedUpdate(DocumentEvent e) {
		Document documento = e.getDocument();
		String propiedad = documento.getProperty("name").toString();
		
		if(propiedad.equals("txtBuscar")) {
			String s = txtBuscar.getText();
			// Attribute changes are handled the same way as insertions and removals.
			construirTabla(s);
		}
		
	}
		
	
			

}
