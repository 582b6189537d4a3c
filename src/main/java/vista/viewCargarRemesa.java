/*
 * Shows a modal picker of shipment guides (INF_ENTREGA_REMESAS) in a sortable, filterable table
 * and hands back the rows the user ticks. The constructor builds the widgets and loads the branch
 * lists into the origin and destination combos. It then fills the table either from the caller's
 * cached list or from consultasDB.buscarGuia2023, minus the guides in the exclusion list. Typing
 * in the search box or changing a combo reapplies the row filter through FiltrarDatos, and the two
 * buttons tick or untick the visible rows. A double-click on the table collects the ticked rows
 * into listGuias and closes the dialog, after which the caller reads getListGuias.
 */
package vista;

import controlador.Global;
import controlador.consultasDB;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.regex.Pattern;

import javax.persistence.Query;
import javax.swing.JButton;
import javax.swing.JComboBox;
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
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableRowSorter;
import javax.swing.text.Document;

import modelo.INF_ENTREGA_REMESAS;
import modelo.SUCS;

import utilidades.Celda_CheckBox;
import utilidades.GestionCeldas;
import utilidades.GestionEncabezadoTabla;
import utilidades.ModeloTabla;

@SuppressWarnings("unused")
public class viewCargarRemesa extends JDialog implements MouseListener, DocumentListener, ActionListener {

	private static final long serialVersionUID = 1L;
	
	// VARIABLES
	private INF_ENTREGA_REMESAS inf_guia;
	/**
	 * Result of the dialog, filled only by a double-click on the table; it stays null if the
	 * dialog is closed any other way.
	 */
	private ArrayList<INF_ENTREGA_REMESAS> listGuias;
	private String guia_no;
	/**
	 * Stays null until iniciarComponentes has returned, and actionPerformed relies on that to skip
	 * filtering while the combos are being filled.
	 */
	private String TipoDoc;
	private String noruta;
	
	// ELEMENTOS UI
	private JTextField txtBuscar;
	private JPanel contentPane;
	private JScrollPane scrollPaneTabla;
	private JComboBox JSucOrig;
	private JComboBox JSucDest;
	private JLabel lbSucOrig;
	private JLabel lbSucDest;
	private JButton btSel;
	private JButton btUnSel;
	
	private JTable tabla;

	/**
	 * Rows backing the table model, in model order; this can be the very list object the caller
	 * passed in as alistaTot.
	 */
	private ArrayList<INF_ENTREGA_REMESAS> listaTabla;
	/**
	 * Guides to leave out of the table, matched through indexOf and remove, so the match depends
	 * on INF_ENTREGA_REMESAS.equals.
	 */
	private ArrayList<INF_ENTREGA_REMESAS> listaDel;
	private ArrayList<SUCS> listaSucs;

	ModeloTabla modelo;
	private int filasTabla;
	private int columnasTabla;
	/**
	 * Created in construirTabla(String[], Object[][]); FiltrarDatos and mouseClicked both assume
	 * it already exists.
	 */
	TableRowSorter<DefaultTableModel> sorter;
	
	//// CONSTRUCTOR
	public viewCargarRemesa() {

	}

	public viewCargarRemesa(JFrame parent, boolean modal, String Tipo, ArrayList<INF_ENTREGA_REMESAS> alistaDel,ArrayList<INF_ENTREGA_REMESAS> alistaTot,String anoruta) {
		
		super(parent, modal);
		
		setSize(1300, 500);
		// Components must exist before construirTabla, which reads the combos' selected items; at
		// this point both are "ALL".
		iniciarComponentes();
		setLocationRelativeTo(null);
		
		// Set only after iniciarComponentes, so the action events fired while the combos were
		// filled saw TipoDoc as null and did not call FiltrarDatos before the sorter existed.
		this.TipoDoc = Tipo;
		this.listaDel = alistaDel;
		noruta=anoruta;
		// Passes the logged-in user's branch code and "%" as the guide argument; alistaTot decides
		// whether the database is queried at all.
		construirTabla(noruta,Global.RecUser.getCD_SUCURSAL(),"%",alistaTot);

	}

	private void iniciarComponentes() {

		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		// With a null layout every component sits at the absolute setBounds values below, so
		// resizing the dialog does not move or stretch them.
		contentPane.setLayout(null);

		txtBuscar = new JTextField();
		txtBuscar.setFont(new Font("Roboto Black", Font.PLAIN, 12));
		txtBuscar.setBounds(10, 5, 280, 20);
		txtBuscar.getDocument().addDocumentListener(this);
		// The "name" property tags this document so the three DocumentListener methods can
		// recognise it; they call toString on it, so any other document sent to this listener
		// needs the same property.
		txtBuscar.getDocument().putProperty("name", "txtBuscar");
		contentPane.add(txtBuscar);

		lbSucOrig = new JLabel("Origen", JLabel.LEFT);
		lbSucOrig.setBounds(330, 5, 60, 20);
		contentPane.add(lbSucOrig);

		JSucOrig = new JComboBox();
		JSucOrig.setBounds(400, 5, 150, 20);
		JSucOrig.addActionListener(this);
		contentPane.add(JSucOrig);

		lbSucDest = new JLabel("Destino", JLabel.LEFT);
		lbSucDest.setBounds(570, 5, 60, 20);
		contentPane.add(lbSucDest);

		JSucDest = new JComboBox();
		JSucDest.setBounds(650, 5, 150, 20);
		JSucDest.addActionListener(this);
		contentPane.add(JSucDest);

		btSel = new JButton("Select/All");
		btSel.setFont(new Font(Global.fontdefault, Font.BOLD, 12));
		btSel.setBounds(820, 5, 150, 20);
		// Registered as mouse listeners rather than action listeners, so clicks are handled in
		// mouseClicked, and activating the buttons from the keyboard does nothing.
		btSel.addMouseListener(this);
		contentPane.add(btSel);
		
		btUnSel = new JButton("UnSelect/All");
		btUnSel.setFont(new Font(Global.fontdefault, Font.BOLD, 12));
		btUnSel.setBounds(970, 5, 150, 20);
		btUnSel.addMouseListener(this);
		contentPane.add(btUnSel);

		scrollPaneTabla = new JScrollPane();
		scrollPaneTabla.setBounds(0, 40, 1250, 450);
		contentPane.add(scrollPaneTabla);

		// Each override reads the cells in columns 0 and 1 of the given row before delegating to
		// JTable's own behaviour; a null in either cell would make toString throw a
		// NullPointerException.
		tabla = new JTable() {
			private static final long serialVersionUID = 1L;

			@Override
			public TableCellRenderer getCellRenderer(int row, int column) {
				String isSelected = tabla.getValueAt(row, 1).toString();
				String isNombreCurso = tabla.getValueAt(row, 0).toString();
				return super.getCellRenderer(row, column);
			}

			@Override
			public TableCellEditor getCellEditor(int row, int column) {
				String isSelected = tabla.getValueAt(row, 1).toString();
				String isNombreCurso = tabla.getValueAt(row, 0).toString();
				gato++;
				return super.getCellEditor(row, column);
			}

			@Override
			public boolean isCellSelected(int row, int column) {
				String isSelected = tabla.getValueAt(row, 1).toString();
				String isNombreCurso = tabla.getValueAt(row, 0).toString();
				gato++;
				return super.isCellSelected(row, column);
			}

			@Override
			public boolean editCellAt(int row, int column) {
				String isNombreCurso = tabla.getValueAt(row, 1).toString();
				String isActPartcipante = tabla.getValueAt(row, 0).toString();
				gato++;
				return super.editCellAt(row, column);
			}

			@Override
			public void changeSelection(int rowIndex, int columnIndex, boolean toggle, boolean extend) {
				String isNombreCurso = tabla.getValueAt(rowIndex, 1).toString();
				String isActPartcipante = tabla.getValueAt(rowIndex, 0).toString();
				gato++;
				super.changeSelection(rowIndex, columnIndex, toggle, extend);
			}

			@Override
			public boolean isCellEditable(int row, int column) {
				String isNombreCurso = tabla.getValueAt(row, 1).toString();
				String isActPartcipante = tabla.getValueAt(row, 0).toString();
				gato++;
				return super.isCellEditable(row, column);
			}

			@Override
			public void setValueAt(Object aValue, int row, int column) {
				gato++;
				super.setValueAt(aValue, row, column);
			}
			

		};
		
		tabla.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				super.mouseClicked(e);
			}
			@Override
			public void mousePressed(MouseEvent e) {
				super.mousePressed(e);
			}
			@Override
			public void mouseReleased(MouseEvent e) {
				super.mouseReleased(e);
				gato++;
			}
			
		});
		tabla.setBackground(Color.WHITE);
		tabla.setBounds(0, 120, 1500, 500);
		tabla.setBorder(new BevelBorder(BevelBorder.LOWERED, null, null, null, null));
		// Second mouse listener on the table; the anonymous adapter above only delegates and
		// counts, while this one drives the double-click and the button handling.
		tabla.addMouseListener(this);
		tabla.setOpaque(false);
		tabla.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		scrollPaneTabla.setViewportView(tabla);
		
		// Loads every branch, since "%" matches any municipality; clear() then detaches the loaded
		// entities from the shared EntityManager.
		String sql = "SELECT A.* FROM SUCS A WHERE (A.CD_MUNICIPIO LIKE ?);";
		Query query = Global.emt.createNativeQuery(sql, SUCS.class);
		query.setParameter(1, "%");
		listaSucs = (ArrayList<SUCS>) query.getResultList();
		Global.emt.clear();
		// Adding the first item to an empty combo selects it and fires an ActionEvent, as does
		// setSelectedItem; TipoDoc is still null here, so actionPerformed ignores these events.
		JSucOrig.addItem("ALL");
		// The origin combo lists only branches in the user's municipality and the destination
		// combo only those elsewhere; both use "code-description", which FiltrarDatos splits on
		// "-".
		for (SUCS x : listaSucs) {
			if (x.getCD_MUNICIPIO().equals(Global.RecUser.getCD_MUNICIPIO())) {
				JSucOrig.addItem(x.getCD_SUCURSAL()+"-"+x.getDESC_SUCURSAL());
			}
		}
		JSucOrig.setSelectedItem("ALL");
		
		JSucDest.addItem("ALL");
		for (SUCS x : listaSucs) {
			if (!x.getCD_MUNICIPIO().equals(Global.RecUser.getCD_MUNICIPIO())) {
				JSucDest.addItem(x.getCD_SUCURSAL()+"-"+x.getDESC_SUCURSAL());
			}
		}
		JSucDest.setSelectedItem("ALL");

	}

	private Integer gato = 0;
	private consultasDB cls = new consultasDB();

	private void construirTabla(String noruta, String suc,String guia,ArrayList<INF_ENTREGA_REMESAS> alistaTot) {

	    Integer lsize = 0;
	    // A null alistaTot counts as empty and forces a database query.
	    if (alistaTot!=null) lsize=alistaTot.size();
	    
	    System.out.println("Gato"+" ==>> Suc "+suc);
	    // A non-empty alistaTot is reused as it is, so reopening with the same list skips the
	    // query; the removals below then also shrink the caller's list.
	    if (lsize>0) {
	        listaTabla=alistaTot;
	    } else {
	        listaTabla = cls.buscarGuia2023(TipoDoc, noruta, suc,JSucOrig.getSelectedItem().toString(),JSucDest.getSelectedItem().toString(),guia);
	        // Appending the results lets the caller pass the same list again next time and avoid a
	        // new query.
	        if (alistaTot!=null) alistaTot.addAll(listaTabla);
	    }
	
	    if (listaDel!=null) {
	        // Each entry removes at most the first equal element, and an entry with no match is
	        // skipped.
	        for (INF_ENTREGA_REMESAS c:listaDel) {
	            Integer p=listaTabla.indexOf(c);
	            if (p>=0) {
	                System.out.println("Eliminando Guia de la consulta "+c.getGUIA_NO());
	                listaTabla.remove(c);
	            }
	        }
	    }
		ArrayList<String> titulosList = new ArrayList<String>();

		titulosList.add("Sel");
		titulosList.add("Guia");
		titulosList.add("Fecha");
		titulosList.add("Identidad");
		titulosList.add("Nombre");
		titulosList.add("Dirección");
		titulosList.add("F.Pago");
		titulosList.add("Total");
		titulosList.add("Peso");
		titulosList.add("Arts");
		titulosList.add("Suc.Origen");
		titulosList.add("Suc.destino");
		titulosList.add("Destino");
		titulosList.add("Tipo");
		
		String[] titulos = new String[titulosList.size()];

		for (int i = 0; i < titulos.length; i++) {
			titulos[i] = titulosList.get(i);
		}

		// Column order in data must match titulos, and the next call sets renderers and widths by
		// index 0 to 13, so it assumes exactly these 14 columns.
		Object[][] data = obtenerMatrizDatos(titulosList);

		construirTabla(titulos, data);

	}

	/**
	 * Builds one row per element of listaTabla, with column 0 starting as Boolean false so the
	 * checkbox editor and the Boolean cast in mouseClicked both work.
	 */
	private Object[][] obtenerMatrizDatos(ArrayList<String> titulosList) {

		Object[][] informacion = new Object[listaTabla.size()][titulosList.size()];

		for (int x = 0; x < informacion.length; x++) {
			// No fraction digits and no grouping, so the identity prints as a plain whole number,
			// e.g. 80112345 stays "80112345" and any fraction is rounded away.
			DecimalFormat df=new DecimalFormat("###############");
			// Groups by thousands and keeps up to two decimals without trailing zeros, so 1234.5
			// shows as "1,234.5" and 1234.567 as "1,234.57", using the default locale's
			// separators.
			DecimalFormat dfd=new DecimalFormat("###,###,###,###.##");
			informacion[x][0] = false;
			informacion[x][1] = String.valueOf(listaTabla.get(x).getGUIA_NO());
			informacion[x][2] = String.valueOf(listaTabla.get(x).getFECHA());
			informacion[x][3] = df.format(listaTabla.get(x).getID_DESTINATARIO());
			informacion[x][4] = String.valueOf(listaTabla.get(x).getNOMBRE_DESTINATARIO());
			informacion[x][5] = String.valueOf(listaTabla.get(x).getDIR_DESTINATARIO());
			informacion[x][6] = String.valueOf(listaTabla.get(x).getFORMA_PAGO());
			informacion[x][7] = dfd.format(listaTabla.get(x).getTOTAL());
			informacion[x][8] = dfd.format(listaTabla.get(x).getPESO());
			informacion[x][9] = dfd.format(listaTabla.get(x).getCANTIDAD_ARTS());
			informacion[x][10] = listaTabla.get(x).getDESC_SUCURSAL_ORIGEN();
			informacion[x][11] = listaTabla.get(x).getDESC_SUCURSAL_DESTINO();
			informacion[x][12] = listaTabla.get(x).getDESTINO();
			informacion[x][13] = String.valueOf(listaTabla.get(x).getTIPO());

		}
		return informacion;

	}

	/**
	 * Rebuilds the row filter from the search text and both combos, and a row stays visible only
	 * if all three parts match.
	 */
	private void FiltrarDatos() {
		
		String search = txtBuscar.getText();
		String suco = "";
		// An item "code-description" yields the description in orig[1]; "ALL" has no "-", so suco
		// stays empty, and an empty pattern matches every row.
		String[] orig = JSucOrig.getSelectedItem().toString().split("-");
		if (orig.length > 1) {
			suco = orig[1];
		}
		String sucd = "";
		String[] dest = JSucDest.getSelectedItem().toString().split("-");
		if (dest.length > 1) {
			sucd = dest[1];
		}
		ArrayList<RowFilter<Object, Object>> filters = new ArrayList<>(3);

		// regexFilter uses find, so the description only has to appear somewhere in the Suc.Origen
		// (10) or Suc.destino (11) cell, ignoring case; "CENTRO" keeps a row showing "Sucursal
		// Centro".
		filters.add(RowFilter.regexFilter("(?i)" + suco, 10));
		filters.add(RowFilter.regexFilter("(?i)" + sucd, 11));
		// The search text is matched literally across all columns, and unlike the branch
		// filters it is case-sensitive.
		filters.add(RowFilter.regexFilter(Pattern.quote(search)));

		RowFilter<Object, Object> serviceFilter = RowFilter.andFilter(filters);

		sorter.setRowFilter(serviceFilter);

		modelo.fireTableDataChanged();

	}

	private void construirTabla(String[] titulos, Object[][] data) {

		Boolean[] edit = { true, false, false, false, false, false, false, false, false };

		modelo = new ModeloTabla(data, titulos, edit);
		// setModel recreates the columns from the model, so the editor, renderers and widths below
		// must be set after it on every rebuild.
		tabla.setModel(modelo);

		filasTabla = tabla.getRowCount();
		columnasTabla = tabla.getColumnCount();

		Celda_CheckBox celda = new Celda_CheckBox();
		tabla.getColumnModel().getColumn(0).setCellEditor(new Celda_CheckBox());
		tabla.getColumnModel().getColumn(0).setCellRenderer(new GestionCeldas("boton"));
		tabla.getColumnModel().getColumn(1).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(2).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(3).setCellRenderer(new GestionCeldas("numerico"));
		tabla.getColumnModel().getColumn(4).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(5).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(6).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(7).setCellRenderer(new GestionCeldas("numerico"));
		tabla.getColumnModel().getColumn(8).setCellRenderer(new GestionCeldas("numerico"));
		tabla.getColumnModel().getColumn(9).setCellRenderer(new GestionCeldas("numerico"));
		tabla.getColumnModel().getColumn(10).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(11).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(12).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(13).setCellRenderer(new GestionCeldas("texto"));
		tabla.getTableHeader().setReorderingAllowed(false);
		tabla.setRowHeight(25);
		tabla.setGridColor(new Color(0, 0, 0));

		tabla.getColumnModel().getColumn(0).setPreferredWidth(25);
		tabla.getColumnModel().getColumn(1).setPreferredWidth(125);
		tabla.getColumnModel().getColumn(2).setPreferredWidth(80);
		tabla.getColumnModel().getColumn(3).setPreferredWidth(95);
		tabla.getColumnModel().getColumn(4).setPreferredWidth(225);
		tabla.getColumnModel().getColumn(5).setPreferredWidth(225);
		tabla.getColumnModel().getColumn(6).setPreferredWidth(120);
		tabla.getColumnModel().getColumn(7).setPreferredWidth(75);
		tabla.getColumnModel().getColumn(8).setPreferredWidth(45);
		tabla.getColumnModel().getColumn(9).setPreferredWidth(30);
		tabla.getColumnModel().getColumn(10).setPreferredWidth(100);
		tabla.getColumnModel().getColumn(11).setPreferredWidth(100);
		tabla.getColumnModel().getColumn(12).setPreferredWidth(100);
		tabla.getColumnModel().getColumn(13).setPreferredWidth(70);

		JTableHeader jtableHeader = tabla.getTableHeader();
		jtableHeader.setDefaultRenderer(new GestionEncabezadoTabla());
		tabla.setTableHeader(jtableHeader);
		scrollPaneTabla.setViewportView(tabla);

		// The auto-created sorter is at once replaced by an explicit one kept in sorter, so
		// FiltrarDatos and mouseClicked can set filters on it.
		tabla.setAutoCreateRowSorter(true);
		sorter = new TableRowSorter<>(modelo);
		tabla.setRowSorter(sorter);

	}

	@Override
	public void insertUpdate(DocumentEvent e) {
		Document w = e.getDocument();
		String p = w.getProperty("name").toString();
		if (p.equals("txtBuscar")) {
			FiltrarDatos();
		}
	}

	@Override
	public void removeUpdate(DocumentEvent e) {
		Document w = e.getDocument();
		String p = w.getProperty("name").toString();
		if (p.equals("txtBuscar")) {
			FiltrarDatos();
		}
	}

	@Override
	public void changedUpdate(DocumentEvent e) {
		Document w = e.getDocument();
		String p = w.getProperty("name").toString();
		if (p.equals("txtBuscar")) {
			FiltrarDatos();
		}
	}

	/**
	 * A double-click on the table, not on the Select/UnSelect buttons, confirms the selection.
	 * The new filter keeps only the two empty branch patterns and drops the search text, so
	 * every row is visible before the checked ones are collected.
	 */
	@Override
	public void mouseClicked(MouseEvent e) {
		if (e.getClickCount() == 2 && e.getSource() == tabla) {
			String suco = "";
			String sucd = "";
			ArrayList<RowFilter<Object, Object>> filters = new ArrayList<>(3);
			filters.clear();
			filters.add(RowFilter.regexFilter("(?i)" + suco, 10));
			filters.add(RowFilter.regexFilter("(?i)" + sucd, 11));

			RowFilter<Object, Object> serviceFilter = RowFilter.andFilter(filters);

			sorter.setRowFilter(serviceFilter);
			listGuias=new ArrayList<>();
			// After the filter reset every model row is visible, and the ticked rows are read in
			// the table's current sort order.
			for (int x=0;x<tabla.getRowCount();x++) {
			    if ((Boolean) tabla.getValueAt(x, 0)) {
			        String guia=tabla.getValueAt(x, 1).toString();
			        System.out.println("Pasando "+guia);
			        // Finds the full record through a new object holding only the guide number,
			        // which works only if equals matches on that number; otherwise indexOf returns
			        // -1 and get throws.
			        INF_ENTREGA_REMESAS c=new INF_ENTREGA_REMESAS();
			        c.setGUIA_NO(guia);
			        int idx=listaTabla.indexOf(c);
			        listGuias.add(listaTabla.get(idx));
			    }
			}
			
			// Closing the modal dialog returns control to the caller, which then reads
			// getListGuias.
			dispose();
		}
		if (e.getSource()==btSel) {
			// Walks view rows and maps each to its model index, so only rows passing the current
			// filter are ticked; with 3 of 10 rows visible, only those 3 change.
			for (int x=0;x<tabla.getRowCount();x++) {
				int f = tabla.convertRowIndexToModel(x);
				modelo.setValueAt(true,f,0);
			}
		}
		if (e.getSource()==btUnSel) {
			for (int x=0;x<tabla.getRowCount();x++) {
				int f = tabla.convertRowIndexToModel(x);
				modelo.setValueAt(false,f,0);
			}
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


	public INF_ENTREGA_REMESAS getInf_guia() {
		return inf_guia;
	}

	public ArrayList<INF_ENTREGA_REMESAS> getListGuias() {
		return listGuias;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Either combo only re-filters the rows already loaded; no new database query is made.
		if (e.getSource() == JSucOrig) {
			if (TipoDoc != null)
				FiltrarDatos();
		}
		if (e.getSource() == JSucDest) {
			if (TipoDoc != null)
				FiltrarDatos();
		}
	}
	
}
