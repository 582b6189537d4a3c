package vista;

import controlador.consultasDB;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.RowFilter;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableRowSorter;

import modelo.TARIFAS;

import utilidades.GestionCeldas;
import utilidades.GestionEncabezadoTabla;
import utilidades.ModeloTabla;

/**
 * Dialog that lists tariffs in a table and narrows the rows using the filter combo boxes above it.
 */
public class viewTarifario extends JDialog{

	private static final long serialVersionUID = 1L;

	//Atributos
	private JPanel jpDatos, jpTabla;
	private JLabel lbCdTarifario, lbCdSucursal, lbCdMunicipio,lbClaseServicio;
	private JScrollPane scrollPaneTabla;
	private JComboBox cbCdTarifario,cbClaseServicio,cbCdSucursal,cdCdMunicipio;
	
	//Filtro de la tabla para ser utilizado en las opciones de los combo box y asi consultar valores a la medida (sorter)
	private TableRowSorter<DefaultTableModel> sorter;
	
	private ModeloTabla modelo;//Obj que define las caracteristicas de las tablas
	private List<Object[]> objectList;
	private ArrayList<TARIFAS> infTarifas;
	private JTable jt;
	private String[] titulos;
	private String[][] informacion;
	private String[] itemsSucs, itemsCombo, itemsClaseServicio,itemsMunp;
	
	
	public viewTarifario(JFrame parent, boolean modal) { 
		super(parent, modal);
		
		//Definiendo dimensiones de la ventana
		this.setSize(950, 440);
        
		//Colocando la ventana en el centro de la pantalla
        this.setLocationRelativeTo(null);
        
        //Inicializando objetos
        tarifas();
        iniciarComponentes();
        
        
        
        // Must run after iniciarComponentes(), because it needs jt to exist. It also creates the
        // sorter that the combo listeners use.
        construirTabla("%");        
        
        
               
	}
	
	/**
	 * Loads the tariff rows and copies four fields into parallel arrays, one entry per row at the
	 * same index, for use as combo items. Values are not de-duplicated, so a code repeated in
	 * several rows appears that many times in its combo.
	 */
	private void tarifas(){
		//Variable temporal para almacenar el tamaño del arreglo con datos almacenados
		int tmpTar=0;
		
		//Obteniendo los conceptos desde la base de datos
		consultasDB newConsul = new consultasDB();
		newConsul.consulta_tarifas();
		//Inicializando variable
        infTarifas = newConsul.getTarifas();
		
        //Establecemos el tamaño del array
  		tmpTar = infTarifas.size();
        
  		//Definiendo el tamaño de arrays
        itemsCombo = new String[tmpTar];
        itemsClaseServicio = new String[tmpTar];
        itemsSucs = new String[tmpTar];
        itemsMunp = new String[tmpTar];
	    
	    for (int i=0; i < tmpTar; i++) {
	    	TARIFAS xtarifas = infTarifas.get(i);
	    	
	    	//cargando datos
	    	itemsCombo[i] = xtarifas.getCD_TARIFARIO();
	       	itemsClaseServicio[i] = xtarifas.getCLASE_SERVICIO();
	       	itemsSucs[i] = xtarifas.getCD_SUCURSAL();
	       	itemsMunp[i] = xtarifas.getCD_MUNICIPIO();
        }
		
	}
	
	
	private void iniciarComponentes() {
	
		Container contenedor = this.getContentPane();//referencia al content pane
				
		jpDatos = new JPanel();
		jpDatos.setLayout(new FlowLayout(9));

		// Gives each combo one blank item when its array was never filled, so the JComboBox
		// constructor always receives an array.
		if(itemsClaseServicio==null){
			itemsClaseServicio=new String[]{""};
		}
		
		if(itemsCombo==null){
			itemsCombo=new String[]{""};
		}
		
		if(itemsSucs==null){
			itemsSucs=new String[]{""};
		}
		
		if(itemsMunp==null){
			itemsMunp=new String[]{""};
		}
		
		lbCdTarifario = new JLabel("Código Tarifario");
		jpDatos.add(lbCdTarifario);
		
		cbCdTarifario = new JComboBox<String>(itemsCombo);
		jpDatos.add(cbCdTarifario);
				
		lbCdSucursal = new JLabel("Sucursal");
		jpDatos.add(lbCdSucursal);
		
		cbCdSucursal = new JComboBox<String>(itemsSucs);
		jpDatos.add(cbCdSucursal);
				
		lbCdMunicipio = new JLabel("Cód Mun Origen");
		jpDatos.add(lbCdMunicipio);
		
		cdCdMunicipio = new JComboBox<String>(itemsMunp);
		jpDatos.add(cdCdMunicipio);
		
		lbClaseServicio =new JLabel("Clase Servicio");
		jpDatos.add(lbClaseServicio);
		
		
		cbClaseServicio = new JComboBox<String>(itemsClaseServicio);
		jpDatos.add(cbClaseServicio);
		
		//Creando filtros 
		cbCdTarifario.addItemListener(new ItemListener(){
		    public void itemStateChanged(ItemEvent e) {
		    	// Only the rows whose model column 0 equals the selected code are shown.
		    	sorter.setRowFilter(RowFilter.regexFilter("^" + Pattern.quote(cbCdTarifario.getSelectedItem().toString()) + "$",0));	
		    	// Clears any column sort the user applied, so the filtered rows appear in model
		    	// order.
		    	sorter.setSortKeys(null);
		    }       
		});
		
		cbCdSucursal.addItemListener(new ItemListener(){
		    public void itemStateChanged(ItemEvent e) {
		    	sorter.setRowFilter(RowFilter.regexFilter("^" + Pattern.quote(cbCdSucursal.getSelectedItem().toString()) + "$",1));
		    	sorter.setSortKeys(null);
		    }       
		});
		
		cdCdMunicipio.addItemListener(new ItemListener(){
		    public void itemStateChanged(ItemEvent e) {
		    	sorter.setRowFilter(RowFilter.regexFilter("^" + Pattern.quote(cdCdMunicipio.getSelectedItem().toString()) + "$",2));
		    	sorter.setSortKeys(null);
		    }       
		});
		
		
		cbClaseServicio.addItemListener(new ItemListener(){
		    public void itemStateChanged(ItemEvent e) {
		    	// Clears the previous filter before the new one is set.
		    	sorter.setRowFilter(null);
		    	sorter.setRowFilter(RowFilter.regexFilter("^" + Pattern.quote(cbClaseServicio.getSelectedItem().toString()) + "$",3));
		    	sorter.setSortKeys(null);
		    	
		    }
		});

		
		contenedor.add(jpDatos,BorderLayout.NORTH);
		    
        
		//Definiendo panel para tabla
		jt = new JTable();
		jt.setBackground(Color.white);
		jt.setOpaque(false);
        jpTabla = new JPanel();
        jpTabla.add(jt);
        
        scrollPaneTabla = new JScrollPane(jt);
        jpTabla.add(scrollPaneTabla);
        jpTabla.setLayout(new GridLayout(1, 1, 0, 0));
        
        	
		contenedor.add(jpTabla,BorderLayout.CENTER);
	}

	
	/**
	 * The argument is not used here. The rows always come from consulta_mixTarifas().
	 */
	private void construirTabla(String s) {
		
		//Inicializando variables
		int tmpTar=0;
		
		//Obteniendo los conceptos desde la base de datos
		consultasDB newConsul = new consultasDB();
		objectList = newConsul.consulta_mixTarifas();
		
		//Inicializando variable
		ArrayList<String> titulosList = new ArrayList<String>();//Variable temporal para almacenar los títulos de la tabla
        
		//Definiendo valor a los títulos de la tabla
        titulosList.add("Tarifario");
        titulosList.add("Sucursal");
        titulosList.add("Cd Mun Destino");
        titulosList.add("Clase Servicio");
        titulosList.add("Cod Municipo");
        titulosList.add("#");
        titulosList.add("Tarifa");
        titulosList.add("Mínima");
        titulosList.add("Máxima");
        titulosList.add("Base");
        titulosList.add("T. Base");
        titulosList.add("Destino");
        
        //Inicializando variables
    	titulos = new String[titulosList.size()];

        //Inicializando títulos de la tabla
        for(int i = 0; i < titulos.length; i++) {
        	titulos[i] = titulosList.get(i);
        }
       
     
        //Definiendo matriz de datos para la tabla
        Object[][] data = obtenerMatrizDatos(titulosList); 
        
        construirTabla(titulos, data);
	}
	
	//Método matriz de datos
	private Object[][] obtenerMatrizDatos(ArrayList<String> titulosList) {
		//Definiendo matriz de datos, numero de filas y columnas
        informacion = new String[objectList.size()][titulosList.size()];
        Iterator iterator = objectList.iterator();
        int y=0;
        
        while(iterator.hasNext()) { //Recorriendo validando que contenga datos
        	Object[] obj = (Object[]) iterator.next();
        		for(int x=0;x<obj.length;x++){ 
        			informacion[y][x] = obj[x]+"";
        		}
        	y++;
        }

        return informacion;
	}
	// Método construir tabla 
    private void construirTabla(String[] titulos, Object[][] data) {
    	
    	//Obteniendo campos de la tabla que no serán editables- False= no editables
    	Boolean[]edit={false,false,false,false,false,false,false,false,false,false,false,false};
    	
    	//Creando modelo de la tabla 
        modelo = new ModeloTabla(data, titulos, edit);
        jt.setModel(modelo);
        
        //Definiendo el filtro de la tabla
		sorter = new TableRowSorter<DefaultTableModel>(modelo); 

		jt.setRowSorter(sorter);

		//Ajustando la información numérica a la derecha, según columnas específicas		
		for (int i = 4; i<= 10; i++) 
			jt.getColumnModel().getColumn(i).setCellRenderer(new GestionCeldas("numerico"));//Información númerica
		
		//Ajustando la información texto a la izquierda, según columnas específicas		
		jt.getColumnModel().getColumn(11).setCellRenderer(new GestionCeldas("texto"));//Información alfanumerica
				       
        //Configurando columnas de la tabla 
        jt.getTableHeader().setReorderingAllowed(false);
        jt.setRowHeight(25);
        jt.setGridColor(new Color(0,0,0));
        jt.getColumnModel().getColumn(5).setPreferredWidth(30);
        
        //Encabezado tabla
    	JTableHeader jtableHeader = jt.getTableHeader();
    	jtableHeader.setDefaultRenderer(new GestionEncabezadoTabla());
    	jtableHeader.setAlignmentY(0.0f);
    	
    	jt.setTableHeader(jtableHeader);
        
        //Ocultando columnas de la tabla 
        OcultarColumna(jt,0,1,2,3);
	}
	
	
	/**
	 * Hides columns by fixing their minimum and maximum width at 0, in both the table and the
	 * header column models.
	 */
	private void OcultarColumna(JTable tlb, int... col){
        
        for (int i = 0; i < col.length; i++) {
            tlb.getColumnModel().getColumn(col[i]).setMaxWidth(0);
            tlb.getColumnModel().getColumn(col[i]).setMinWidth(0);
            tlb.getTableHeader().getColumnModel().getColumn(col[i]).setMaxWidth(0);
            tlb.getTableHeader().getColumnModel().getColumn(col[i]).setMinWidth(0);
        }
    }
	
	
}
