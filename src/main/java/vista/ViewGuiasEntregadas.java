/*
 * Shows a modal dialog where the user picks a branch, an optional date and a payment form, and
 * prints a PDF of the delivered-guides report for them. The constructor lays out the widgets,
 * fills the branch from the logged-in user and loads the payment forms into the combo. Pressing Ok
 * formats the date, then calls the static GuiasEntregadas query through the shared Global.emt. The
 * resulting rows go to PrintPDFGuiasEntregadas.
 */
package vista;

import com.toedter.calendar.JDateChooser;

import controlador.Global;
import controlador.consultasDB;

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
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import modelo.FORMA_PAGO;

import prints.PrintPDFGuiasEntregadas;

public class ViewGuiasEntregadas extends JDialog implements ActionListener {

	private static final long serialVersionUID = 1L;
	private JPanel contenedor;
	private JLabel lbFecha, lbSucursal, lbFpago;
	private JTextField txSucursal;
	private JButton btOk, btCancel;
	private JDateChooser dateChooser;
	private JComboBox jPago;
	private consultasDB clPag_Clas;
	private ArrayList<FORMA_PAGO> fPago;
	
	
	
	/**
	 * Builds no components, so every field stays null; only the two-argument constructor gives a
	 * usable dialog.
	 */
	public ViewGuiasEntregadas() {
	}

	public ViewGuiasEntregadas(JFrame formulario, boolean bol) {

		super(formulario, bol);
		this.setBounds(0, 0, 370, 200);
		this.setTitle("Guias Entregadas");
		// Centering uses the current size, so it has to come after setBounds.
		this.setLocationRelativeTo(null);

		contenedor = new JPanel();
		// With no layout manager, each component's setBounds alone fixes its position.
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
		dateChooser = new JDateChooser("dd/MM/yyyy", "##/##/####", '_');
		dateChooser.setBounds(90, 30, 220, 20);
		contenedor.add(dateChooser);

		lbFpago = new JLabel("F.Pago", JLabel.LEFT);
		lbFpago.setBounds(20, 55, 60, 20);
		contenedor.add(lbFpago);
		jPago = new JComboBox<String>();
		jPago.setBounds(90, 55, 135, 20);
		// Combo events also reach actionPerformed, but they match neither button there, so
		// choosing an item does nothing by itself.
		jPago.addActionListener(this);
		contenedor.add(jPago);

		ImageIcon icon = new ImageIcon(this.getClass().getResource(Global.path_icons + "Ok.png"));
		btOk = new JButton("Ok", icon);
		btOk.setBounds(45, 115, 120, 43);
		btOk.addActionListener(this);
		contenedor.add(btOk);

		icon = new ImageIcon(this.getClass().getResource(Global.path_icons + "Cancel.png"));
		btCancel = new JButton("Cancelar", icon);
		btCancel.setBounds(186, 115, 120, 43);
		btCancel.addActionListener(this);
		contenedor.add(btCancel);
		
		// The branch starts as the logged-in user's branch but stays editable, and the typed text
		// is what gets queried.
		txSucursal.setText(Global.RecUser.getCD_SUCURSAL());
		clPag_Clas = new consultasDB();
		clPag_Clas.consulta_Fpago();
		fPago = clPag_Clas.getfPago();
		// The combo is emptied first so it holds exactly the loaded payment forms.
		jPago.removeAllItems();
		for (FORMA_PAGO x : fPago) {
			jPago.addItem(x.getFORMA_PAGO());
			// When an "NA" form exists it becomes the selection; otherwise the combo keeps its
			// first added item selected.
			if (x.getFORMA_PAGO().equals("NA"))
				jPago.setSelectedItem("NA");


		}
		
		
		
	}

	@SuppressWarnings("unchecked")
	public static ArrayList<Tuple> GuiasEntregadas(String Suc, String fecha, String forma_pago) {

		String sql = "SELECT p.* FROM INF_GUIAS_ENTREGADAS(?, ?, ?) p";
		Query query = Global.emt.createNativeQuery(sql, Tuple.class);
		query.setParameter(1, Suc);
		query.setParameter(2, fecha);
		query.setParameter(3, forma_pago);
		ArrayList<Tuple> listRet = (ArrayList<Tuple>) query.getResultList();
		Global.emt.clear();

		return listRet;
	}

	@Override
	public void actionPerformed(ActionEvent e) {

		if (e.getSource() == btOk) {

			String sFecha = null;
			Date fecha = null;

			// With no date picked, sFecha stays null for both the query and the printer; otherwise
			// it is written year-month-day, as yyyy-MM-dd.
			if (dateChooser.getDate() != null) {
				fecha = dateChooser.getDate();
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				sFecha = sdf.format(fecha);
			}

			 String forma_pago = jPago.getSelectedItem().toString();
			ArrayList<Tuple> inv = GuiasEntregadas(txSucursal.getText(), sFecha, forma_pago);
			// UnsupportedEncodingException is a subclass of IOException and is caught first, so it
			// is only printed and the dialog still closes.
			try {
				new PrintPDFGuiasEntregadas(inv, sFecha);
			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
			} catch (IOException e1) {
				e1.printStackTrace();
				JOptionPane.showMessageDialog(this, "No se pudo generar el informe " + e1.getMessage());
				return;
			}

			// The dialog closes once the PDF is made; on a failure it stays open after the message.
			this.dispose();

		}

		// Cancel closes the dialog without running the query.
		if (e.getSource() == btCancel) {

			this.dispose();

		}

	}

}
