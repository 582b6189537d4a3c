/*
 * Shows the guias of one planilla in a table dialog, where rows can be ticked for selection and
 * for printing, searched by text, and printed. The constructor builds the components first and
 * then fills the table, because construirTabla installs the model and row sorter on the table and
 * scroll pane that iniciarComponentes creates. Rows come from the native function
 * INF_DESCARGAR_REMESAS, and modelo, sorter and tabla are shared by every handler. The five
 * buttons and double clicks all arrive through mouseClicked, which works only on the rows
 * currently visible under the text filter. A double click gathers the rows ticked in Sel into
 * listGuias and closes the dialog, so a caller reads getListGuias after the modal dialog returns.
 */
package vista;

import controlador.Global;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.regex.Pattern;

import javax.persistence.Query;
import javax.persistence.Tuple;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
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

import modelo.INF_ENTREGA_REMESAS;

import prints.PrintGuiaCarga;

import utilidades.Celda_CheckBox;
import utilidades.GestionCeldas;
import utilidades.GestionEncabezadoTabla;
import utilidades.ModeloTabla;

/**
 * Acts as its own mouse and document listener, so the buttons, the table and the search box all
 * report to the handlers below.
 */
public class viewGuiasPlanillaAgencia extends JDialog implements MouseListener, DocumentListener {

	private static final long serialVersionUID = 1L;
        private JTextField txtBuscar;
	private JPanel contentPane;
	private JScrollPane scrollPaneTabla;
	private JTable tabla;
	/**
	 * Raw rows from INF_DESCARGAR_REMESAS in query order; obtenerMatrizDatos turns each one into
	 * the table row with the same index.
	 */
	private ArrayList<Tuple> listaTabla;
        /**
         * Null until the first double click; after it, holds one INF_ENTREGA_REMESAS per ticked
         * visible row, with only GUIA_NO set.
         */
        private ArrayList<INF_ENTREGA_REMESAS>listGuias;
	ModeloTabla modelo;
        private int filasTabla;
	private int columnasTabla;
        private JButton btSel;
        private JButton btUnSel;
        private JButton btSelPrn;
        private JButton btUnSelPrn;
        private JButton btPrint;
	
        /**
         * Replaces the auto-created sorter; the three document handlers filter through it, so it
         * must exist before the user types, which the constructor ensures.
         */
        TableRowSorter<DefaultTableModel> sorter;
        
        public viewGuiasPlanillaAgencia() {

	}

	/**
	 * Create the dialog.
	 */
	public viewGuiasPlanillaAgencia(JDialog parent, boolean modal,String no_planilla,String suc) {
		super(parent, modal);
		setSize(1300, 500);
		// iniciarComponentes must run first: construirTabla sets the model on tabla and the view
		// on scrollPaneTabla, and both are null before this call.
		iniciarComponentes(no_planilla);
                setLocationRelativeTo(null);
                setBackground(Color.red);
                // The second query argument is taken from CD_SUCURSAL of Global.RecUser.
                construirTabla(Global.RecUser.getCD_SUCURSAL(), no_planilla);

	}

	private void iniciarComponentes(String no_planilla) {
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		// With a null layout, each component appears only where its own setBounds places it.
		contentPane.setLayout(null);
		contentPane.setBounds(120, 0, 100, 450);
                //TXT BUSQUEDA
                txtBuscar = new JTextField();
		txtBuscar.setBounds(10, 5, 300, 20);
		txtBuscar.getDocument().addDocumentListener(this);
		// The document handlers compare this name property to recognise the search box's document.
		txtBuscar.getDocument().putProperty("name", "txtBuscar");
		contentPane.add(txtBuscar);
                //BOTON SEL
                btSel=new JButton("Select/All");
                btSel.setFont(new Font(Global.fontdefault, Font.BOLD, 12));
								btSel.setBounds(330, 5, 150, 40);
                btSel.addMouseListener(this);
                contentPane.add(btSel);
                //BOTON UN SEL
                btUnSel=new JButton("UnSelect/All");
                btUnSel.setFont(new Font(Global.fontdefault, Font.BOLD, 12));
								btUnSel.setBounds(490, 5, 150, 40);
                btUnSel.addMouseListener(this);
                contentPane.add(btUnSel);
                //BOTON PRINT SEL
                btSelPrn=new JButton("Print(Select/All)");
                btSelPrn.setFont(new Font(Global.fontdefault, Font.BOLD, 12));
								btSelPrn.setBounds(640, 5, 150, 40);
                btSelPrn.addMouseListener(this);
                contentPane.add(btSelPrn);
                //BOTON PRINT UN SEL
                btUnSelPrn=new JButton("Print(UnSelect/All)");
                btUnSelPrn.setFont(new Font(Global.fontdefault, Font.BOLD, 12));
								btUnSelPrn.setBounds(800, 5, 150, 40);
                btUnSelPrn.addMouseListener(this);
                contentPane.add(btUnSelPrn);
                //BOTON PRINT
                ImageIcon icon = new ImageIcon(getClass().getResource(Global.path_icons + "Print.png"));
                btPrint=new JButton("Imprimir",icon);
                btPrint.setFont(new Font(Global.fontdefault, Font.BOLD, 12));
								btPrint.setBounds(960, 5, 130, 40);
                btPrint.addMouseListener(this);
                contentPane.add(btPrint);
                
                
                //SCROLL
		scrollPaneTabla = new JScrollPane();
                scrollPaneTabla.setBounds(0, 50, 1270, 450);
		contentPane.add(scrollPaneTabla);
                //TABLA
		tabla = new JTable();
		tabla.setBounds(0, 50, 1220, 400);
		tabla.setBorder(new BevelBorder(BevelBorder.RAISED, null, null, null, null));
		tabla.addMouseListener(this);
		tabla.setOpaque(false);
		// With auto-resize off, columns keep the preferred widths set in construirTabla, and the
		// scroll pane scrolls sideways when their total exceeds its width.
		tabla.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		scrollPaneTabla.setViewportView(tabla);

	}

	/**
	 * Runs the query, builds titles and data, then installs them; the thirteen titles fix the
	 * column order that obtenerMatrizDatos, the edit flags and every column index in this class
	 * depend on.
	 */
	private void construirTabla(String suc,String no_planilla) {
		// se obtienen los datos
		listaTabla = buscaPlanilla(suc,no_planilla);
		/**
		 * ******definir titulos de la tabla*********
		 */
		ArrayList<String> titulosList = new ArrayList<String>();
                titulosList.add("Sel");
                titulosList.add("Guia");
		titulosList.add("Fecha");
		titulosList.add("Id");
                titulosList.add("Nombre");
		titulosList.add("Dirección");
                titulosList.add("Print");
                titulosList.add("F.Pago");
                titulosList.add("Tipo");
                titulosList.add("Total");
                titulosList.add("Origen");
                titulosList.add("Destino");
                titulosList.add("Entregar");
                
						
		/**
		 * *****Se crean arrays y se setean titulos y ancho de las columnas
		 * *******
		 */
		String[] titulos = new String[titulosList.size()]; 	// se crea un array con los mismos numeros de elementos que ArrayList
		for (int i = 0; i < titulos.length; i++) {			// se convierte un arraylist en un array para colocar nombre de la columna
			titulos[i] = titulosList.get(i);
		}

		/**
		 * ************resgistrar informacion en la matriz de objetos*******
		 */
		Object[][] data = obtenerMatrizDatos(titulosList);

		/**
		 * ************se aplican los titulos y datos a la tabla*******
		 */
		construirTabla(titulos, data);
	}

	private ArrayList<Tuple> buscaPlanilla(String suc,String no_planilla) {
                // Positional parameters: 1 receives no_planilla and 2 receives suc, in that order.
                String sql = "SELECT p.* FROM INF_DESCARGAR_REMESAS(?, ?) p";
                Query query = Global.emt.createNativeQuery(sql, Tuple.class);
                query.setParameter(1, no_planilla);
                query.setParameter(2, suc);
                ArrayList<Tuple> c = (ArrayList<Tuple>) query.getResultList();
                // Empties the persistence context of the shared Global.emt after each read, the
                // same pattern the print query follows.
                Global.emt.clear();
                return c;
	}

	private Object[][] obtenerMatrizDatos(ArrayList<String> titulosList) {
		Object[][] informacion = new Object[listaTabla.size()][titulosList.size()];
		for (int x = 0; x < informacion.length; x++) {
                        // Formats ID_DESTINATARIO with no grouping and no decimals, rounding
                        // half-even, so 900123456.0 becomes 900123456; a null or non-numeric value
                        // makes format throw IllegalArgumentException.
                        DecimalFormat df = new DecimalFormat("###############");
                        // Groups thousands and keeps at most two decimals, dropping trailing
                        // zeros, so 1500.5 becomes 1,500.5 with English separators; the default
                        // locale picks the actual symbols.
                        DecimalFormat dfd = new DecimalFormat("###,###,###,###.##");
                        // Columns 0 (Sel) and 6 (Print) start unticked as Boolean false; the
                        // button handlers and mouseClicked cast these cells to boolean.
                        informacion[x][0] = false;
			// Appending empty text turns a null column into the text null instead of failing.
			informacion[x][1] = listaTabla.get(x).get("GUIA_NO") + "";
			informacion[x][2] = listaTabla.get(x).get("FECHA") + "";
			informacion[x][3] = df.format(listaTabla.get(x).get("ID_DESTINATARIO"));
			informacion[x][4] = listaTabla.get(x).get("NOMBRE_DESTINATARIO") + "";
			informacion[x][5] = listaTabla.get(x).get("DIR_DESTINATARIO") + "";
			informacion[x][6] = false;
                        informacion[x][7] = listaTabla.get(x).get("FORMA_PAGO") + "";
			informacion[x][8] = listaTabla.get(x).get("TIPO") + "";
                        informacion[x][9] = dfd.format(listaTabla.get(x).get("TOTAL"));
                        informacion[x][10] = listaTabla.get(x).get("ORIGEN") + "";
                        informacion[x][11] = listaTabla.get(x).get("DESTINO") + "";
                        informacion[x][12] = listaTabla.get(x).get("DESC_ENTREGA") + "";
                }
		return informacion;
	}

	private void construirTabla(String[] titulos, Object[][] data) {
		// One flag per title, true only at 0 and 6, the two check-box columns; adding a column
		// means extending this array as well.
		Boolean[] edit = new Boolean[]{true,false,false,false,false,false,true,false,false,false,false,false,false};
		modelo = new ModeloTabla(data, titulos,edit);
		tabla.setModel(modelo);
		
		filasTabla = tabla.getRowCount();
		columnasTabla = tabla.getColumnCount();
		
		//CELDA SEL
		tabla.getColumnModel().getColumn(0).setCellEditor(new Celda_CheckBox());
		tabla.getColumnModel().getColumn(0).setCellRenderer(new GestionCeldas("boton"));
		
		//CELDA GUIA
		tabla.getColumnModel().getColumn(1).setCellRenderer(new GestionCeldas("texto"));
		//CELDA FECHA
		tabla.getColumnModel().getColumn(2).setCellRenderer(new GestionCeldas("texto"));
		//CELDA ID
		tabla.getColumnModel().getColumn(3).setCellRenderer(new GestionCeldas("numerico"));
		//CELDA NOMBRE
		tabla.getColumnModel().getColumn(4).setCellRenderer(new GestionCeldas("texto"));
		//CELDA DIRECCION
		tabla.getColumnModel().getColumn(5).setCellRenderer(new GestionCeldas("texto"));
		//CELDA PRINT
		tabla.getColumnModel().getColumn(6).setCellEditor(new Celda_CheckBox());
		tabla.getColumnModel().getColumn(6).setCellRenderer(new GestionCeldas("boton"));
		//CELDA F. PAGO
		tabla.getColumnModel().getColumn(7).setCellRenderer(new GestionCeldas("texto"));
		//CELDA TIPO
		tabla.getColumnModel().getColumn(8).setCellRenderer(new GestionCeldas("texto"));
                
                //CELDA TOTAL
		tabla.getColumnModel().getColumn(9).setCellRenderer(new GestionCeldas("numerico"));
                //CELDA ORIGEN
		tabla.getColumnModel().getColumn(10).setCellRenderer(new GestionCeldas("texto"));
		//CELDA DESTINO
		tabla.getColumnModel().getColumn(11).setCellRenderer(new GestionCeldas("texto"));
                //CELDA ENTREGAR
		tabla.getColumnModel().getColumn(12).setCellRenderer(new GestionCeldas("texto"));

		// Keeping columns in place keeps view column indexes equal to the model indexes that
		// mouseClicked reads with tabla.getValueAt.
		tabla.getTableHeader().setReorderingAllowed(false);

		tabla.setRowHeight(25);

		// redimensionar el ancho de las columnas
		tabla.getColumnModel().getColumn(0).setPreferredWidth(20); //SEL
		tabla.getColumnModel().getColumn(1).setPreferredWidth(120); //GUIA
		tabla.getColumnModel().getColumn(2).setPreferredWidth(80); //FECHA
		tabla.getColumnModel().getColumn(3).setPreferredWidth(95); // ID
		tabla.getColumnModel().getColumn(4).setPreferredWidth(200);//DESTINATARIO
		tabla.getColumnModel().getColumn(5).setPreferredWidth(200); //DIRECCION
		tabla.getColumnModel().getColumn(6).setPreferredWidth(20); //PRINT
                tabla.getColumnModel().getColumn(7).setPreferredWidth(120); //F. PAGO
                tabla.getColumnModel().getColumn(8).setPreferredWidth(55); //TIPO
                tabla.getColumnModel().getColumn(9).setPreferredWidth(75); //TOTAL
                tabla.getColumnModel().getColumn(10).setPreferredWidth(100); //ORIGEN
                tabla.getColumnModel().getColumn(11).setPreferredWidth(100); //DESTINO
                tabla.getColumnModel().getColumn(12).setPreferredWidth(100); //ENTREGAR
		
                
		// Centrar Titulos
		JTableHeader jtableHeader = tabla.getTableHeader();
		jtableHeader.setDefaultRenderer(new GestionEncabezadoTabla());
		tabla.setTableHeader(jtableHeader);

		scrollPaneTabla.setViewportView(tabla);

		// setAutoCreateRowSorter installs a sorter for the new model; the next lines replace it
		// with one kept in the field so the search handlers can set its filter, and header clicks
		// still sort.
		this.tabla.setAutoCreateRowSorter(true);
		this.sorter = new TableRowSorter<DefaultTableModel>(modelo);
		this.tabla.setRowSorter(sorter);
	}

	/**
	 * Each keystroke filters on the typed text, matched literally over all columns, and empty text
	 * shows every row.
	 */
	@Override
	public void insertUpdate(DocumentEvent e) {
		Document w = e.getDocument();
		String p = w.getProperty("name").toString();
		if (p.equals("txtBuscar")) {
			String s = txtBuscar.getText();
			sorter.setRowFilter(RowFilter.regexFilter(Pattern.quote(s)));

		}
	}

	/**
	 * Deleting text re-runs the same literal filter, so clearing the box brings every row back.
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
	 * Reapplies the same filter as the insert and remove handlers.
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

	@Override
	public void mouseClicked(MouseEvent e) {
            // Reads column 0 by view index, so rows hidden by the current filter are not collected
            // even when ticked.
            if (e.getClickCount() == 2) {
                    listGuias=new ArrayList<>();
                    for (int x = 0; x < tabla.getRowCount(); x++) {
                        if ((boolean) tabla.getValueAt(x, 0)) {
                            String guia = tabla.getValueAt(x, 1).toString();
                            INF_ENTREGA_REMESAS c= new INF_ENTREGA_REMESAS();
                            c.setGUIA_NO(guia);
                            listGuias.add(c);
                        }
                    }
                    // Closing ends the modal setVisible call, returning control to the caller that
                    // reads getListGuias.
                    dispose();
            } 
            
            if (e.getSource() == btSel) {
                // Loops over view rows and converts each to its model index, so only rows passing
                // the filter change; if the filter leaves 3 of 10 rows, just those 3 become true.
                for (int x = 0; x < tabla.getRowCount(); x++) {
                    int f=tabla.convertRowIndexToModel(x);
                    modelo.setValueAt(true, f, 0);
                }
            }
            if (e.getSource() == btUnSel) {
                for (int x = 0; x < tabla.getRowCount(); x++) {
                    int f=tabla.convertRowIndexToModel(x);
                    modelo.setValueAt(false, f, 0);
                }
            }
            // Same as Select/All, but on column 6, the Print boxes.
            if (e.getSource() == btSelPrn) {
                for (int x = 0; x < tabla.getRowCount(); x++) {
                    int f=tabla.convertRowIndexToModel(x);
                    modelo.setValueAt(true, f, 6);
                }
            }
            if (e.getSource() == btUnSelPrn) {
                for (int x = 0; x < tabla.getRowCount(); x++) {
                    int f=tabla.convertRowIndexToModel(x);
                    modelo.setValueAt(false, f, 6);
                }
            }
            if (e.getSource() == btPrint) {
                // Default copy count is 2. Cancel, or text that is not a number, prints nothing.
                String copias= JOptionPane.showInputDialog("Cuantas Copias Quiere?", 2);
                if (copias == null || !copias.matches("[0-9]+")) {
                    return;
                }
                // Only visible rows whose Print box is ticked are printed, one guia at a time;
                // column 1 holds GUIA_NO as text from obtenerMatrizDatos.
                for (int x = 0; x < tabla.getRowCount(); x++) {
                    int f=tabla.convertRowIndexToModel(x);
                    Boolean ok=(Boolean)modelo.getValueAt(f, 6);
                    String guia_no=(String)modelo.getValueAt(f, 1);
                    if(ok){
                        ArrayList<Tuple> guia;
                        // INF_REMESA_CARGA_24 returns the rows for one guia, which go to
                        // PrintGuiaCarga together with the copy count.
                        String sql = "SELECT p.* FROM INF_REMESA_CARGA_24(?) p;";
                        Query q = Global.emt.createNativeQuery(sql, Tuple.class);
                        q.setParameter(1, guia_no);
                        guia= (ArrayList<Tuple>) q.getResultList();
                        Global.emt.clear();
                        try {
                            // Entering 3, for example, passes 3 as the copy count for every ticked
                            // guia.
                            new PrintGuiaCarga(guia, Integer.parseInt(copias), true);
                        } catch (IOException ex) {
                            ex.printStackTrace();
                            // A failed guia is reported, and the loop goes on to the next ticked
                            // row.
                            JOptionPane.showMessageDialog(this, "No se pudo imprimir la guia " + guia_no + " " + ex.getMessage());
                        }
                        
                    }
                }
                
            }
	}

	/**
	 * Null if the dialog closed without a double click; otherwise the guias ticked in Sel and
	 * visible at that moment.
	 */
	public ArrayList<INF_ENTREGA_REMESAS> getListGuias() {
            return listGuias;
	}

        /**
         * Every row the query returned, unaffected by the text filter or the check boxes.
         */
        public ArrayList<Tuple> getListaTabla(){
            return listaTabla;
        }
        
	/**
	 * The remaining MouseListener callbacks do nothing; all handling happens in mouseClicked.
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
