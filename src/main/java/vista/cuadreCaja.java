/*
 * Shows a modal form for a cash-register balance, prefilled from the logged-in user in
 * Global.RecUser. On Ok it runs consultasDB.consulta_CuadreCajaTotal with the five field texts and
 * hands the resulting list to impresionCuadreCaja for printing. The constructor lays out and fills
 * the fields, and actionPerformed handles Ok, Cancel and the checkbox. The checkbox's text, not
 * its selected state, is what reaches the query as the base argument, so the toggle in
 * actionPerformed has to keep text and state in step.
 */
package vista;

import controlador.Global;
import controlador.consultasDB;
import controlador.verficarImpresora;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class cuadreCaja extends JDialog implements ActionListener{

	
private static final long serialVersionUID = 1L;
private JPanel   contenedor;
private JLabel              lbUsuario, lbApertura, lbSucursal, lbFpago, lbBase;				
private JTextField          txUsuario, txApertura, txSucursal, txFpago;
private JButton             btOk,btCancel;
private JCheckBox           cbBase;

/**
 * Builds an empty dialog: no components are created and no listeners are registered, so every
 * field stays null.
 */
public cuadreCaja() {}


public cuadreCaja(JFrame formulario, boolean modal) {
	
	super(formulario, modal);
    // The size is set before centering because setLocationRelativeTo(null) centers the dialog's
    // current size on the screen.
    setBounds       (0, 0, 370, 375);
    setLocationRelativeTo(null);

    contenedor = new JPanel();
    // With a null layout each component is placed only by its own setBounds rectangle, so moving
    // or resizing one means editing its numbers by hand.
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
	
	// Prefilled with "%", which is the text sent as the payment-type argument when the user leaves
	// the field untouched.
	txFpago = new JTextField("%");
	txFpago.setBounds(195, 187, 104, 21);
	contenedor.add(txFpago);
	
	cbBase = new JCheckBox("W");
	cbBase.setBounds(22, 220, 20, 20);
	// Starts selected with text "W", matching the rule the toggle below keeps: selected gives "W",
	// cleared gives an empty string.
	cbBase.setSelected(true);
	contenedor.add(cbBase);
	cbBase.addActionListener(this);
	
	lbBase   = new JLabel("Con la base Temporal");
	lbBase.setBounds(45, 220, 150, 20);
	contenedor.add(lbBase);
	 
	//***************************************Boton Ok****************************************************************************
	btOk    = new JButton("Ok", new ImageIcon(Global.path_icons+"Open.png" ));
	btOk.setFont(new Font(Global.fontdefault, Font.BOLD, 12));
	btOk.setBounds(45, 266, 120, 43);
	btOk.addActionListener(this);
	contenedor.add(btOk);
	 
	btCancel  = new JButton("Cancelar", new ImageIcon(Global.path_icons+"Close.png" ));
	btCancel.setFont(new Font(Global.fontdefault, Font.BOLD, 12));
	btCancel.setBounds(186, 266, 120, 43);		
	btCancel.addActionListener(this);
	contenedor.add(btCancel);
	
	
	 // Global.RecUser must already be set; a null NO_APERTURA would make toString throw
	 // NullPointerException while the dialog is being built.
	 txUsuario.setText( Global.RecUser.getCD_USUARIO() );
	 txApertura.setText( Global.RecUser.getNO_APERTURA().toString() );
	 txSucursal.setText( Global.RecUser.getCD_SUCURSAL() );
	 
}


@Override
public void actionPerformed(ActionEvent e) {
	
	if ( e.getSource() == btOk) { 
		
		   consultasDB    cuadre = new consultasDB();
		   // The result is read back from this same consultasDB instance through getInfCuadreCaja
		   // below, so both calls must use one object.
		   cuadre.consulta_CuadreCajaTotal( txUsuario.getText(), txApertura.getText(), txSucursal.getText(), cbBase.getText(), txFpago.getText() );
		   
		   
		   verficarImpresora imp = new verficarImpresora();
		   // The report is printed only when the printer check for the user's command succeeds;
		   // the dialog closes unless the print fails.
		   if(imp.imprimir(Global.RecUser.getCMD())){
		   try {
			   
			  new impresionCuadreCaja( cuadre.getInfCuadreCaja() );
			  
		} catch (UnsupportedEncodingException e1) {
			// UnsupportedEncodingException is a subclass of IOException, so it must be caught
			// first; here it is only logged and the dialog still closes.
			e1.printStackTrace();
			System.out.println("Error impresion cuadre 1:  "+e1.getMessage());
		} catch (IOException e1) {
			e1.printStackTrace();
			System.out.println("Error impresion cuadre 2:  "+e1.getMessage());
			JOptionPane.showMessageDialog(this, "No se pudo imprimir el cuadre " + e1.getMessage());
			return;
		}
		   }
		    
		   
                                    
		        // Not reached after an I/O error, which is shown and leaves the dialog open.
		        dispose();
    }
    
	
		
	if ( e.getSource() == btCancel) {  
		
                      dispose();	   
	}
	
	// Unchecking blanks the text, so the query then receives an empty string as base; checking
	// again restores "W".
	if (e.getSource()== cbBase ) {
		
		if(cbBase.isSelected() ) {
			cbBase.setText("W");
		}else {
			cbBase.setText("");
		}
	}
    
    
} //FIN DEL ACTION PERFORMED


}
