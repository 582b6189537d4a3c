/*
 * Shows a modal dialog that takes a branch and an optional date, runs the INF_INVENTARIO_REMESAS
 * database function with them through the shared Global.emt, and prints the rows as an inventory
 * PDF. The constructor lays out the fields and fills the branch from the logged-in user. Ok
 * formats the date, calls the static InventarioSucursal query, then hands the list to
 * PrintPDFInventario. Cancel just closes the dialog.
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

import prints.PrintPDFInventario;

public class ViewInventarioSucursal extends JDialog implements ActionListener {

	
	private static final long serialVersionUID = 1L;
	private JPanel contenedor;
	private JLabel lbFecha, lbSucursal;
	private JTextField txSucursal;
	private JButton btOk, btCancel;
	private JDateChooser dateChooser;
	
	
	/**
	 * Creates no widgets, so only the two-argument constructor yields a working dialog.
	 */
	public ViewInventarioSucursal() {}

	public ViewInventarioSucursal(JFrame formulario, boolean bol) {
		
		super(formulario, bol);
		this.setBounds(0, 0, 370, 200);
		this.setTitle("Inventario por Sucursal");
		this.setLocationRelativeTo(null);
		
		contenedor = new JPanel();
		// Absolute positioning: every component's place comes from its own setBounds.
		contenedor.setLayout(null);
		this.add(contenedor);
		
		lbSucursal = new JLabel("Sucursal");
		lbSucursal.setBounds(20, 5, 60, 20);
		contenedor.add(lbSucursal);
		txSucursal = new JTextField();
		txSucursal.setBounds(90, 5, 200, 20);
		contenedor.add(txSucursal);
		
		lbFecha = new JLabel("Fecha");
		lbFecha.setBounds(20, 30, 60, 20);
		contenedor.add(lbFecha);
		// The user types into a dd/MM/yyyy mask, with '_' marking unfilled positions.
		dateChooser = new JDateChooser("dd/MM/yyyy", "##/##/####", '_');
		dateChooser.setBounds(90, 30, 220, 20);
		contenedor.add(dateChooser);
	
		ImageIcon icon = new ImageIcon(this.getClass().getResource(Global.path_icons + "Ok.png"));
		btOk = new JButton("Ok", icon);
		btOk.setBounds(45, 60, 120, 43);
		btOk.addActionListener(this);
		contenedor.add(btOk);

		icon = new ImageIcon(this.getClass().getResource(Global.path_icons + "Cancel.png"));
		btCancel = new JButton("Cancelar", icon);
		btCancel.setBounds(186, 60, 120, 43);
		btCancel.addActionListener(this);
		contenedor.add(btCancel);
		
		// Pre-filled from the logged-in user's branch, and the user can overwrite it before
		// pressing Ok.
		txSucursal.setText(Global.RecUser.getCD_SUCURSAL());
	}
	
	/**
	 * Binds branch and date as the first and second placeholders, and a null date goes through
	 * unchanged. The shared context is cleared after the read so its cache does not keep growing
	 * across reports.
	 */
	@SuppressWarnings("unchecked")
	public static ArrayList<Tuple> InventarioSucursal(String Suc, String fecha) {
		
		String sql = "SELECT p.* FROM INF_INVENTARIO_REMESAS(?, ?) p";
		Query query = Global.emt.createNativeQuery(sql, Tuple.class);
		query.setParameter(1, Suc);
		query.setParameter(2, fecha);
		ArrayList<Tuple> listRet = (ArrayList<Tuple>) query.getResultList();
		Global.emt.clear();
		
		return listRet;
	}

	@Override
	public void actionPerformed(ActionEvent e) {

		if (e.getSource() == btOk) {
			
			String sFecha = null;
			Date fecha = null;
			
			// Without a chosen date sFecha remains null; otherwise it is formatted year-first as
			// yyyy-MM-dd.
			if (dateChooser.getDate() != null) {
				fecha = dateChooser.getDate();
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				sFecha = sdf.format(fecha);
			}
			
			ArrayList<Tuple> inv = InventarioSucursal(txSucursal.getText(), sFecha);
			// An UnsupportedEncodingException matches the first catch, is only printed, and the
			// dialog then closes as on success.
			try {
				new PrintPDFInventario(inv);
			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
			} catch (IOException e1) {
				e1.printStackTrace();
				JOptionPane.showMessageDialog(this, "No se pudo generar el inventario " + e1.getMessage());
				return;
			}
			
			// Closes once the PDF is made; on a failure it stays open after the message.
			this.dispose();
			
		}

		// Closes the dialog without querying.
		if (e.getSource() == btCancel) {

			this.dispose();

		}

	}
	
}
