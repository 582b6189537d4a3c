/*
 * Shows the same prefilled cash-balance form as cuadreCaja, but for guides. On Ok it runs the
 * database function INF_CUADRE_CAJA_GUIAS_X through a native query with the five field texts. It
 * then passes the rows, together with user, branch and opening number, to PrintCuadreCajaGuias.
 * The static query method needs Global.emt to be open and clears that persistence context after
 * each read.
 */
package vista;

import controlador.Global;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import javax.persistence.Query;
import javax.persistence.Tuple;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import prints.PrintCuadreCajaGuias;

public class cuadreCajaGuias extends JDialog implements ActionListener{

	
private static final long serialVersionUID = 1L;
private JPanel   contenedor;
private JLabel              lbUsuario, lbApertura, lbSucursal, lbFpago, lbBase;				
private JTextField          txUsuario, txApertura, txSucursal, txFpago;
private JButton             btOk,btCancel;
private JCheckBox           cbBase;

/**
 * Creates a bare dialog with no components or listeners.
 */
public cuadreCajaGuias() {}


public cuadreCajaGuias(JFrame formulario, boolean modal) {
	
	super(formulario, modal);
    setBounds       (0, 0, 370, 375);
    setLocationRelativeTo(null);

    contenedor = new JPanel();
    contenedor.setLayout(null);
    this.add(contenedor);
    
    //***************************************1ra Fila Titulos************************************************************************
	lbUsuario  = new JLabel("Código Usuario");
	lbUsuario.setBounds(22, 53, 288, 16);
	contenedor.add( lbUsuario );
	 
	txUsuario = new JTextField();
	txUsuario.setBounds(22, 75, 288, 21);
	contenedor.add( txUsuario );
	
	lbApertura = new JLabel("Número Apertura");
	lbApertura.setBounds(22, 94, 288, 16);
	contenedor.add(lbApertura);
	
	txApertura = new JTextField();
	txApertura.setBounds(22, 113, 288, 21);
	contenedor.add(txApertura);
	
	lbSucursal = new JLabel("Sucursal");
	lbSucursal.setBounds(22, 137, 288, 16);
	contenedor.add(lbSucursal);
	
	txSucursal = new JTextField();
	txSucursal.setBounds(22, 153, 288, 21);
	contenedor.add(txSucursal);
	
	
	lbFpago = new JLabel("Forma Pago Tiquetes (E/C)");
	lbFpago.setBounds(22, 190, 185, 16);
	contenedor.add(lbFpago);
	
	// "%" is the text sent as the payment-type argument if the user does not change it.
	txFpago = new JTextField("%");
	txFpago.setBounds(195, 187, 104, 21);
	contenedor.add(txFpago);
	
	cbBase = new JCheckBox("W");
	cbBase.setBounds(22, 220, 20, 20);
	cbBase.setSelected(true);
	contenedor.add(cbBase);
	cbBase.addActionListener(this);
	
	lbBase   = new JLabel("Con la base Temporal");
	lbBase.setBounds(45, 220, 150, 20);
	contenedor.add(lbBase);
	 
	//***************************************Boton Ok****************************************************************************
	btOk    = new JButton("Ok");
	btOk.setBounds(45, 266, 82, 43);
	btOk.addActionListener(this);
	contenedor.add(btOk);
	 
	btCancel  = new JButton("Cancelar");
	btCancel.setBounds(186, 266, 82, 43);		
	btCancel.addActionListener(this);
	contenedor.add(btCancel);
	
	
	 // Requires Global.RecUser to be set; a null opening number throws NullPointerException in
	 // toString.
	 txUsuario.setText( Global.RecUser.getCD_USUARIO() );
	 txApertura.setText( Global.RecUser.getNO_APERTURA().toString() );
	 txSucursal.setText( Global.RecUser.getCD_SUCURSAL() );
	 
}

  
/**
 * This is a static method, not a constructor, because it declares a return type, so it can be
 * called without a dialog. Placeholders are bound by position in the order usuario, apertura,
 * sucursal, base, fpago, which must match the function's parameter order.
 */
@SuppressWarnings("unchecked")
public static ArrayList<Tuple>  cuadreCajaGuias(String usuario, String apertura, String sucursal, String base, String fpago) {

	// Rows come back ordered by TIPO descending and then by NO_GUIA, and that order is handed
	// unchanged to PrintCuadreCajaGuias.
	String  sql = "SELECT p.* FROM INF_CUADRE_CAJA_GUIAS_X(?, ?, ?, ?, ?) p ORDER BY p.TIPO DESC, p.NO_GUIA;";

	// Passing Tuple.class makes each row a Tuple whose columns are read by position or alias.
	Query query = Global.emt.createNativeQuery( sql, Tuple.class );

	query.setParameter(1, usuario  );
	query.setParameter(2, apertura );
	query.setParameter(3, sucursal );
	query.setParameter(4, base     );
	query.setParameter(5, fpago    );
	
	ArrayList<Tuple> listRet = (ArrayList<Tuple>) query.getResultList();
	// clear detaches everything managed by the shared EntityManager, so later reads elsewhere do
	// not reuse state cached by this call.
	Global.emt.clear();

	return  listRet; 
}

  
  
@Override
public void actionPerformed(ActionEvent e) {

	if ( e.getSource() == btOk) { 
		
		   // The argument order matches the query method's placeholders: user, opening, branch,
		   // checkbox text, payment type.
		   ArrayList<Tuple> cuadre = cuadreCajaGuias(txUsuario.getText(), txApertura.getText(), txSucursal.getText(), cbBase.getText(), txFpago.getText()); 
		   		   
 		   try {
 			   
 			  // The opening number is parsed here; non-numeric text throws NumberFormatException,
 			  // which neither catch below handles, so the dialog stays open.
 			  new PrintCuadreCajaGuias( cuadre, 1, txUsuario.getText(), txSucursal.getText(), Double.parseDouble( txApertura.getText() )  );
 			  
 		} catch (UnsupportedEncodingException e1) {
 			// An encoding error is only logged and the dialog still closes; this catch must stay
 			// ahead of IOException, its superclass.
 			e1.printStackTrace();
 		} catch (IOException e1) {
 			e1.printStackTrace();
 			JOptionPane.showMessageDialog(this, "No se pudo imprimir el cuadre " + e1.getMessage());
 			return;
 		}    
		        // Not reached after an I/O error, which is shown and leaves the dialog open.
		        dispose();
    }
    
	if ( e.getSource() == btCancel) {                    		
                      dispose();	   
	}
	
	if (e.getSource()== cbBase ) {
		if(cbBase.isSelected() ) {
			cbBase.setText("W");
		}else {
			cbBase.setText("");
		}
	}
    
    
} //FIN DEL ACTION PERFORMED


}
