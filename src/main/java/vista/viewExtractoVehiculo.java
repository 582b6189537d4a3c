/*
 * Asks for a vehicle number and an optional date range, then produces a PDF statement from the
 * INF_EXTRACTO_TAX database function. Ok formats the chosen dates, runs the static
 * ExtractoVehiculo query through the shared entity manager in Global, and hands the rows to
 * PrintPDFExtractoVehiculo. Cancel only closes the dialog.
 */
package vista;

import com.toedter.calendar.JDateChooser;

import controlador.Global;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.persistence.Query;
import javax.persistence.Tuple;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import prints.PrintPDFExtractoVehiculo;

public class viewExtractoVehiculo extends JDialog implements ActionListener{
	private static final long serialVersionUID = 1L;
	private JPanel contenedor;
	private JLabel lbDesde,lbHasta,lbMovil,lbFpago;
	private JTextField txMovil;	
	private JButton btOk,btCancel;
	private JDateChooser desde,hasta;
		
	public viewExtractoVehiculo() {}
	
	public viewExtractoVehiculo(JFrame formulario, boolean opcion){
		super(formulario,opcion);
		setBounds(0,0,370,200);
		setTitle("Extracto Vehiculos");
		setLocationRelativeTo(null);
		contenedor =new JPanel();
		// With no layout manager, each component is placed only by the bounds set on it.
		contenedor.setLayout(null);
		add(contenedor);
		
		lbMovil =new JLabel("Movil");
		lbMovil.setBounds(20,5,60,20);				
		contenedor.add(lbMovil);
		
		txMovil =new JTextField();
		txMovil.setBounds(90,5,200,20);				
		contenedor.add(txMovil);
		
		lbDesde =new JLabel("Desde");
		lbDesde.setBounds(20,30,60,20);				
		contenedor.add(lbDesde);
		
		desde= new JDateChooser("dd/MM/yyyy","##/##/####",'_');
		desde.setBounds(90,30,220,20);
		contenedor.add(desde);
		
		lbHasta =new JLabel("Hasta");
		lbHasta.setBounds(20,55,60,20);				
		contenedor.add(lbHasta);
		
		hasta= new JDateChooser("dd/MM/yyyy","##/##/####",'_');
		hasta.setBounds(90,55,220,20);
		contenedor.add(hasta);
		
		//Boton OK
		ImageIcon icon = new ImageIcon(getClass().getResource(Global.path_icons+"Ok.png"));
		btOk = new JButton("Ok",icon);
		btOk.setBounds(45,115,120,43);
		btOk.addActionListener(this);
		contenedor.add(btOk);
		//Boton Cancelar
		icon = new ImageIcon(getClass().getResource(Global.path_icons+"Cancel.png"));
		btCancel = new JButton("Cancelar",icon);
		btCancel.setBounds(186,115,120,43);
		btCancel.addActionListener(this);
		contenedor.add(btCancel);		
	}
	
	/**
	 * Only the vehicle number and the dates come from the caller; the plate parameter is always
	 * "%" and the company is always "01". Dates are year-month-day strings or null. The rows are
	 * read before clear detaches what the shared entity manager holds.
	 */
	public static ArrayList<Tuple> ExtractoVehiculo(String movil, String desde, String hasta){
		String placa = "%";
		String cia = "01";
		String sql ="SELECT p.* FROM INF_EXTRACTO_TAX(?, ?, ?, ?, ?) p";		
		Query query = Global.emt.createNativeQuery(sql, Tuple.class);
		query.setParameter(1, placa);
		query.setParameter(2,movil );
		query.setParameter(3, desde);
		query.setParameter(4, hasta);
		query.setParameter(5, cia);
		
		ArrayList<Tuple> listRet = (ArrayList<Tuple>) query.getResultList();
		Global.emt.clear();
		
		return listRet;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {		
		if(e.getSource() == btOk){
			// An empty date chooser leaves its string null, and that null is sent as the query
			// parameter.
			String sDesde = null ;
			Date fecha = null;
			if(desde.getDate() != null) {
				fecha = desde.getDate();
				// The yyyy-MM-dd pattern gives a four-digit year, then a two-digit month and day,
				// separated by hyphens.
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				sDesde = sdf.format(fecha);
			}
			String sHasta = null ;
			if(hasta.getDate() != null) {
				fecha = hasta.getDate();
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				sHasta = sdf.format(fecha);
			}	
			ArrayList<Tuple> ext  = ExtractoVehiculo(txMovil.getText(), sDesde, sHasta);
			try {
				new PrintPDFExtractoVehiculo(ext);
			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
			} catch (IOException e1) {
				e1.printStackTrace();
				JOptionPane.showMessageDialog(this, "No se pudo generar el extracto " + e1.getMessage());
				return;
			}
			// The dialog closes once the PDF is made; on a failure it stays open after the message.
			dispose();				
		}
		// Cancel closes the dialog without running any query.
		if(e.getSource() == btCancel){
			dispose();
		}		
	}
}
