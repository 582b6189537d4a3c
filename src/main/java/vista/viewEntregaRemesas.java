/*
 * Shows the guides waiting for delivery at the logged user's branch, lets the user narrow them by
 * typing, and delivers one on a double-click. The constructor loads rows from the
 * INF_ENTREGA_REMESAS_2024 function through the shared entity manager in Global into listaTabla.
 * obtenerMatrizDatos then turns those rows into strings in a fixed column order, which the table
 * builder's renderers and widths follow. A confirmed double-click runs the ENTREGA_REMESAS
 * function inside a transaction and then offers printing. It then removes the row from listaTabla
 * and rebuilds the table from that list without querying again.
 */
package vista;

import controlador.Global;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.regex.Pattern;

import javax.persistence.PersistenceException;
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
import javax.swing.RowFilter;
import javax.swing.border.EmptyBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableRowSorter;
import javax.swing.text.Document;

import modelo.ENTREGA_REMESAS;

import prints.PrintEntGuiaCarga;

import utilidades.GestionCeldas;
import utilidades.GestionEncabezadoTabla;
import utilidades.ModeloTabla;

/**
 * The same object is the mouse listener for the table and the document listener for the search
 * box, so all user input comes through the handler methods below.
 */
public class viewEntregaRemesas extends JDialog implements MouseListener, DocumentListener{

	private static final long serialVersionUID = 1L;
	
	private JTextField txtBuscar;
	private String guia_no;
	private JPanel contentPane;
	private JScrollPane scrollPaneTabla;
	private JTable tabla;
	/**
	 * Rows from the last query, in query order; row x of the model is built from element x, so a
	 * model row index can also be used to read the matching tuple here.
	 */
	private ArrayList<Tuple> listaTabla;
	ModeloTabla modelo;
	private int filasTabla,columnasTabla;
	/**
	 * Created anew on every table build, because each build installs a new model; the document
	 * handlers always filter through the current one.
	 */
	TableRowSorter<DefaultTableModel> sorter;
		
	/**
	 * Builds no components and leaves the sorter unset; only the two-argument constructor yields a
	 * working dialog.
	 */
	public viewEntregaRemesas() {
	}
	
	public viewEntregaRemesas(JFrame parent, boolean modal) {
		super(parent, modal);
		setSize(1350,450);
		// Components must exist before the first build, since the build sets the model on tabla
		// and reads the search box text for the filter.
		iniciarComponentes();
		setLocationRelativeTo(null);
		// A guide pattern of "%" is wrapped by buscarGuia into "%%%", so every pending guide of
		// the branch is loaded.
		construirTabla(Global.RecUser.getCD_SUCURSAL(),"%",true);
	}
	
	private void iniciarComponentes() {
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5,5,5,5));
		setContentPane(contentPane);
		contentPane.setLayout(null);
		
		txtBuscar = new JTextField();
		txtBuscar.setBounds(10,5,800,20);
		txtBuscar.getDocument().addDocumentListener(this);
		// The name lets the document handlers check which document raised the event.
		txtBuscar.getDocument().putProperty("name", "txtBuscar");
		contentPane.add(txtBuscar);
		
		JLabel lbltabla = new JLabel("Entrega de Guias al Cliente");
		lbltabla.setBounds(10,30,800,20);
		lbltabla.setFont(new Font("Rockwell",java.awt.Font.BOLD,20));
		contentPane.add(lbltabla);
		
		//Añado tabla
		scrollPaneTabla = new JScrollPane();
		scrollPaneTabla.setBounds(0,55,1300,400);
		contentPane.add(scrollPaneTabla);
		tabla = new JTable();
		tabla.setBounds(0,55,1250,350);
		tabla.addMouseListener(this);
		tabla.setOpaque(false);
		// With auto-resize off, the preferred widths set later are kept and the scroll pane shows
		// a horizontal bar when the columns are wider than it.
		tabla.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		scrollPaneTabla.setViewportView(tabla);		
	}
	
	/**
	 * When bd is false, the current listaTabla is reused as it stands and suc and guia are
	 * ignored; this is how the table is rebuilt after a delivery without a new query. The titles
	 * must stay in the same order as the indexes filled in obtenerMatrizDatos.
	 */
	private void construirTabla(String suc, String guia, Boolean bd) {
		if(bd) {
			listaTabla = buscarGuia(suc,guia);
		}
		ArrayList<String> titulosList = new ArrayList<String>();
		titulosList.add("Guia");
		titulosList.add("Fecha");
		titulosList.add("Id Remitente");
		titulosList.add("Nombre Remitente");
		titulosList.add("Id Destinario");
		titulosList.add("Nombre Destinatario");
		titulosList.add("Dirección");
		titulosList.add("Telefonos");
		titulosList.add("F.Pago");
		titulosList.add("Tipo");
		titulosList.add("Total");
		titulosList.add("Entregar");
		titulosList.add("Destino");
		
		String[] titulos = new String[titulosList.size()];
		for (int i = 0; i < titulos.length; i++) {
			titulos[i] = titulosList.get(i);
		}
		Object[][] data =obtenerMatrizDatos(titulosList);
		construirTabla(titulos, data);
	}
	
	private ArrayList<Tuple>  buscarGuia(String suc, String guia) {
		// The guide text is wrapped in % on both sides, so "123" becomes "%123%" and matches any
		// guide that contains it.
		String sql ="SELECT p.* FROM INF_ENTREGA_REMESAS_2024(?, ?) p;";
		Query query = Global.emt.createNativeQuery(sql, Tuple.class);
		query.setParameter(1, suc);
		query.setParameter(2,"%" + guia + "%");
		ArrayList<Tuple> c = (ArrayList<Tuple>) query.getResultList();
		// Results are read into the list before clear detaches everything the shared entity
		// manager holds, so later queries start without cached entities.
		Global.emt.clear();
				
		return c;
	}
	
	private Object[][] obtenerMatrizDatos(ArrayList<String> titulosList){ 
		// The array is sized rows by 13 titles; with no rows the table shows only its headers.
		String [][] informacion= new String[listaTabla.size()][titulosList.size()];
		for (int x = 0; x < informacion.length; x++) {
			// Ids are printed as whole numbers with no grouping or exponent, so a driver value of
			// 1.23456789E8 becomes "123456789". Totals are grouped by thousands with up to two
			// decimals, so 1234567.5 becomes "1,234,567.5" with the default locale's symbols.
			// ID_REMITENTE, ID_DESTINATARIO and TOTAL must hold numeric text, while other null
			// columns print as "null".
			DecimalFormat df = new DecimalFormat("###############");
			DecimalFormat dfd = new DecimalFormat("###,###,###,###.##");
			informacion[x][0]=  listaTabla.get(x).get("GUIA_NO") + "";
			informacion[x][1]=  listaTabla.get(x).get("FECHA") + "";			
			informacion[x][2]=  df.format(Double.parseDouble(listaTabla.get(x).get("ID_REMITENTE").toString())) + "";
			informacion[x][3]=  listaTabla.get(x).get("NOMBRE_REMITENTE") + "";			
			informacion[x][4]=  df.format(Double.parseDouble(listaTabla.get(x).get("ID_DESTINATARIO").toString())) + "";
			informacion[x][5]=  listaTabla.get(x).get("NOMBRE_DESTINATARIO") + "";			
			informacion[x][6]=  listaTabla.get(x).get("DIR_DESTINATARIO") + "";			
			informacion[x][7]=  listaTabla.get(x).get("TEL_DESTINATARIO") + "";			
			informacion[x][8]=  listaTabla.get(x).get("FORMA_PAGO") + "";			
			informacion[x][9]=  listaTabla.get(x).get("TIPO") + "";
			informacion[x][10]=  dfd.format(Double.parseDouble(listaTabla.get(x).get("TOTAL").toString())) + "";
			informacion[x][11]=  listaTabla.get(x).get("DESC_ENTREGA") + "";
			informacion[x][12]=  listaTabla.get(x).get("DESTINO") + "";			
		}
		return informacion;
	}
	
	/**
	 * Installs a new model on each call, so renderers, header renderer, widths and sorter are
	 * applied again every time.
	 */
	private void construirTabla(String[] titulos, Object[][] data){
		Boolean[] edit= new Boolean[]{false,false,false,false,false,false,false,false,false,false,false,false};
		modelo = new ModeloTabla(data,titulos,edit);
		tabla.setModel(modelo);
		filasTabla = tabla.getRowCount();
		columnasTabla = tabla.getColumnCount();
		// Numeric rendering is used for the two ids and the total, columns 2, 4 and 10; all others
		// render as text.
		tabla.getColumnModel().getColumn(0).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(1).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(2).setCellRenderer(new GestionCeldas("numerico"));
		tabla.getColumnModel().getColumn(3).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(4).setCellRenderer(new GestionCeldas("numerico"));
		tabla.getColumnModel().getColumn(5).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(6).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(7).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(8).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(9).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(10).setCellRenderer(new GestionCeldas("numerico"));
		tabla.getColumnModel().getColumn(11).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(12).setCellRenderer(new GestionCeldas("texto"));
		tabla.getTableHeader().setReorderingAllowed(false);
		tabla.setRowHeight(25);
		tabla.setGridColor(new Color(0,0,0));
		// The widths add up to 1585 pixels against a 1300-pixel scroll pane, so the last columns
		// are reached by horizontal scrolling.
		tabla.getColumnModel().getColumn(0).setPreferredWidth(125);
		tabla.getColumnModel().getColumn(1).setPreferredWidth(80);
		tabla.getColumnModel().getColumn(2).setPreferredWidth(100);
		tabla.getColumnModel().getColumn(3).setPreferredWidth(200);
		tabla.getColumnModel().getColumn(4).setPreferredWidth(100);
		tabla.getColumnModel().getColumn(5).setPreferredWidth(200);
		tabla.getColumnModel().getColumn(6).setPreferredWidth(200);
		tabla.getColumnModel().getColumn(7).setPreferredWidth(100);
		tabla.getColumnModel().getColumn(8).setPreferredWidth(130);
		tabla.getColumnModel().getColumn(9).setPreferredWidth(70);
		tabla.getColumnModel().getColumn(10).setPreferredWidth(80);
		tabla.getColumnModel().getColumn(11).setPreferredWidth(100);
		tabla.getColumnModel().getColumn(12).setPreferredWidth(100);
				
		JTableHeader jtableHeader = tabla.getTableHeader();
		jtableHeader.setDefaultRenderer(new GestionEncabezadoTabla());
        tabla.setTableHeader(jtableHeader);
        scrollPaneTabla.setViewportView(tabla);
        
        tabla.setAutoCreateRowSorter(true);
		// The explicit sorter replaces the automatic one so the text filter can be applied to it;
		// a rebuilt table keeps the text still in the search box.
		sorter = new TableRowSorter<>(modelo);
		tabla.setRowSorter(sorter);
		sorter.setRowFilter(RowFilter.regexFilter(Pattern.quote(txtBuscar.getText())));
	}
	
	
	@Override
	public void insertUpdate(DocumentEvent e) {
		// Each change rebuilds the filter from the whole current text. RowFilter.regexFilter finds
		// the text anywhere in any column, so typing 12 keeps every row where some cell contains
		// "12". An empty box matches every row.
		Document w = e.getDocument();
		String p = w.getProperty("name").toString();
		if(p.equals("txtBuscar")) {
			String s = txtBuscar.getText();
			// The text is matched literally over all columns.
			sorter.setRowFilter(RowFilter.regexFilter(Pattern.quote(s)));
		}		
	}

	@Override
	public void removeUpdate(DocumentEvent e) {
		Document w = e.getDocument();
		String p = w.getProperty("name").toString();
		if(p.equals("txtBuscar")) {
			String s = txtBuscar.getText();
			sorter.setRowFilter(RowFilter.regexFilter(Pattern.quote(s)));
		}
	}
	
	@Override
	public void changedUpdate(DocumentEvent e) {
		Document w = e.getDocument();
		String p = w.getProperty("name").toString();
		if(p.equals("txtBuscar")) {
			String s = txtBuscar.getText();
			sorter.setRowFilter(RowFilter.regexFilter(Pattern.quote(s)));
		}
	}
	
	@Override
	public void mouseClicked(MouseEvent e) {
		// Single clicks do nothing; only a double click starts a delivery.
		if(e.getClickCount() == 2) 
		{
			int fila = tabla.rowAtPoint(e.getPoint());
            // The view row must be converted because sorting and filtering reorder rows. The model
            // index f is then valid both for modelo and for listaTabla.
            int f= tabla.convertRowIndexToModel(fila);
            this.guia_no = (String) modelo.getValueAt(f, 0);
            Tuple c = this.listaTabla.get(f);            
            System.out.println("Gato " + c.get("GUIA_NO") + " Tipo " +c.get("TIPO"));
            
		  // Anything but "Yes", such as "No" or closing the dialog, cancels the delivery before any
		  // transaction starts.
		  if(JOptionPane.showConfirmDialog(null, "Entrega la guia #: "+ c.get("GUIA_NO") + "?" , "Aviso",JOptionPane.YES_NO_OPTION)!=JOptionPane.YES_OPTION){
			  return;
		  }
		  
		  // The delivery procedure runs inside an explicit transaction so its writes are
		  // committed; if getSingleResult throws, the transaction is rolled back.
		  Global.emt.getTransaction().begin();
			// The guide and its type come from the clicked row; user, opening number, branch and
			// office come from the logged user in Global.
			String sql = "SELECT p.* FROM ENTREGA_REMESAS(?, ?, ?, ?, ?, ?) p;";
			Query query = Global.emt.createNativeQuery(sql, modelo.ENTREGA_REMESAS.class);
			query.setParameter(1, c.get("GUIA_NO"));
			query.setParameter(2, c.get("TIPO"));
			query.setParameter(3,Global.RecUser.getCD_USUARIO());
			query.setParameter(4, Global.RecUser.getNO_APERTURA());
			query.setParameter(5, Global.RecUser.getCD_SUCURSAL());
			query.setParameter(6, Global.RecUser.getCD_OFICINA());			
			
		  // The procedure is expected to return exactly one row; zero or several rows, or a
		  // database error, make getSingleResult throw and nothing is delivered.
		  ENTREGA_REMESAS cr;
		  try {
			  cr = (ENTREGA_REMESAS)query.getSingleResult();
		  } catch (PersistenceException e1) {
			  if (Global.emt.getTransaction().isActive()) { Global.emt.getTransaction().rollback(); }
			  e1.printStackTrace();
			  JOptionPane.showMessageDialog(null, "Entrega fallida " + e1.getMessage());
			  return;
		  }
		  Global.emt.getTransaction().commit();
		  // Clearing after the commit detaches the returned entity; cr keeps the values already
		  // read.
		  Global.emt.clear();
		  
		  // A negative status is reported with the procedure's own message after the commit; the
		  // row stays in the table.
		  if(cr.getCODIGO_ESTADO() < 0) {
			  JOptionPane.showMessageDialog(null, cr.getESTADO());
			  return;
		  }
		  if(c.get("FORMA_PAGO").equals("CONTRA_ENTREGA")) {
		  }
		  // A print failure only shows a message; the delivery is already committed, so the row is
		  // still removed below.
		  try {
			Print_Guia_Entrega(c.get("GUIA_NO").toString());
		} catch (IOException e1) {
			e1.printStackTrace();
			JOptionPane.showMessageDialog(this, "No se pudo imprimir la guia " + e1.getMessage());
		}
		  
          // Removing by model index keeps listaTabla aligned with the new model. The rebuild with
          // bd false then reapplies the search text still in the box.
          listaTabla.remove(f);
          construirTabla(Global.RecUser.getCD_SUCURSAL(), "%", false);
          tabla.requestFocus();
          // Focus and selection move to the first visible row so the user can continue from the
          // keyboard.
          tabla.changeSelection(0, 0, false, false);
		} 
	}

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
	
	/**
	 * Loads the print data from INF_REMESA_CARGA_2023 and clears the entity manager before asking,
	 * so the query runs even when printing is declined.
	 */
	public  void Print_Guia_Entrega(String GUIA_NO ) throws UnsupportedEncodingException, IOException {
		String sql ="SELECT p.* FROM INF_REMESA_CARGA_2023(?) p;";
		Query query = Global.emt.createNativeQuery(sql, Tuple.class);
		query.setParameter(1, GUIA_NO);

		ArrayList<Tuple> guia = (ArrayList<Tuple>) query.getResultList();
		Global.emt.clear();
		// A "No" answer or a closed dialog skips printing, but the guide has already been
		// delivered and committed.
		if(JOptionPane.showConfirmDialog(null, "Realiza la impresión guia #: "+ GUIA_NO + "?" , "Aviso",JOptionPane.YES_NO_OPTION)!=JOptionPane.YES_OPTION){
			  return;
		
		}
		Integer nocopias = 1;
		// A "Yes" answer prints two copies instead of one.
		if(JOptionPane.showConfirmDialog(null, "Imprime Copia Adicional de la guia #: "+ GUIA_NO + "?" , "Aviso",JOptionPane.YES_NO_OPTION)==JOptionPane.YES_OPTION){
			  nocopias = 2;
		}
		new PrintEntGuiaCarga(guia,nocopias,true);
	}
}
