/*
 * Login dialog that collects user, password, company, branch and office, validates them against
 * the database and loads the user's parameters. Companies are loaded once when the dialog is
 * built. Pressing Enter or Tab in the user field loads that user's branches, and choosing a branch
 * loads its offices. Every combo item is text of the form code-description, and the code is
 * recovered by splitting on the hyphen. The caller reads getLoginOk after the modal dialog closes
 * to learn whether the full sequence succeeded.
 */
package vista;

import controlador.Global;
import controlador.consultasDB;

import java.awt.AWTKeyStroke;
import java.awt.Font;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Tuple;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

import modelo.EMPRESA;
import modelo.OFICINA;
import modelo.VALIDAR_USUARIO;

public class Login extends JDialog implements MouseListener,ItemListener,ActionListener,KeyListener {
	private static final long serialVersionUID = 1L;
	/**
	 * Becomes true only at the end of a successful Acceder sequence, right before the dialog is
	 * disposed.
	 */
	private Boolean LoginOk=false;
	private JPanel panel;
	private JFrame frame;
	private JTextField CD_USUARIO;
	private JPasswordField CLAVE;
	private JComboBox cbNOMBRE_EMPRESA;
	private JComboBox cbSUCURSAL;
	private JComboBox cbOFICINA;
	/**
	 * These hold the selected codes; CD_SUCURSAL is also written by the branch listeners before
	 * Acceder overwrites it.
	 */
	String CD_USER=null;
	String PASSWORD=null;
	String CD_CIA=null;
	String CD_SUCURSAL=null;
	Integer CD_OFICINA=null;
	
	consultasDB cls = new consultasDB();
    ArrayList<EMPRESA> cias=null;
    ArrayList<OFICINA> ofs=null;
    ArrayList<Tuple> sucs_user=null;
	
	JButton btLogin;
		
	public Login() {
		// Se puede informar padre a la clase Login de tipo Jframe y que no es Modal o Modal.

	}
	public Login(JFrame frame, Boolean modal) {
		super(frame,modal);
		
		setBounds(0,0,450,250);
		setLocationRelativeTo(null);

		panel = new JPanel();
		panel.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(panel);
		
		{
		     // The same global traversal keys as in the opening dialog are set, so Enter and Down
		     // move focus forward and Up moves it back in every window.
		     Set<AWTKeyStroke> ftkDown = new HashSet<>(
		         KeyboardFocusManager.getCurrentKeyboardFocusManager()
		         .getDefaultFocusTraversalKeys( KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS ) );
		           ftkDown.add( KeyStroke.getKeyStroke( "ENTER" ) );
		           ftkDown.add( KeyStroke.getKeyStroke( "DOWN" ) );
		           KeyboardFocusManager.getCurrentKeyboardFocusManager().setDefaultFocusTraversalKeys( 
		               KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, ftkDown );
		     Set<AWTKeyStroke> ftkUp = new HashSet<>(
		         KeyboardFocusManager.getCurrentKeyboardFocusManager()
		         .getDefaultFocusTraversalKeys( KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS ) );
		         ftkUp.add( KeyStroke.getKeyStroke( "UP" ) );
		         KeyboardFocusManager.getCurrentKeyboardFocusManager().setDefaultFocusTraversalKeys( 
		             KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS , ftkUp );
			}
		
		panel.setLayout(null);
		  
		JLabel lblUsuario = new JLabel("Usuario");
		lblUsuario.setHorizontalAlignment(SwingConstants.RIGHT);
		lblUsuario.setVerticalAlignment(SwingConstants.BOTTOM);
		lblUsuario.setBounds(56, 38, 66, 14);
		getContentPane().add(lblUsuario);
		
		JLabel lblClave = new JLabel("Contraseña");
		lblClave.setHorizontalAlignment(SwingConstants.RIGHT);
		lblClave.setBounds(56, 63, 66, 14);
		panel.add(lblClave);
		
		JLabel lblEmpresa = new JLabel("Empresa");
		lblEmpresa.setHorizontalAlignment(SwingConstants.RIGHT);
		lblEmpresa.setBounds(56, 88, 66, 14);
		panel.add(lblEmpresa);
		
		JLabel lblCdSucursal = new JLabel("Sucursal");
		lblCdSucursal.setHorizontalAlignment(SwingConstants.RIGHT);
		lblCdSucursal.setBounds(56, 113, 66, 14);
		panel.add(lblCdSucursal);
		
		JLabel lblOficina = new JLabel("Oficina");
		lblOficina.setHorizontalAlignment(SwingConstants.RIGHT);
		lblOficina.setBounds(56, 138, 66, 14);
		panel.add(lblOficina);
		
		cbSUCURSAL = new JComboBox();
		cbSUCURSAL.setBounds(132, 110, 249, 20);
		// Only the branch combo listens for item events, which is how a branch choice refills the
		// office list.
		cbSUCURSAL.addItemListener(this);
		panel.add(cbSUCURSAL);
		
		cbOFICINA = new JComboBox();
		cbOFICINA.setBounds(132, 138, 249, 20);
		panel.add(cbOFICINA);
		
		cbNOMBRE_EMPRESA = new JComboBox();
		cbNOMBRE_EMPRESA.setBounds(132, 85, 249, 20);
		panel.add(cbNOMBRE_EMPRESA);
		
		CLAVE = new JPasswordField();
		CLAVE.setBounds(132, 60, 86, 20);
		panel.add(CLAVE);
		
		CD_USUARIO = new JTextField();
		CD_USUARIO.setBounds(132, 35, 86, 20);
		CD_USUARIO.addKeyListener(this);
		// Clearing the forward traversal keys on this field lets Tab reach keyPressed instead of
		// moving focus, so keyPressed can load branches and then move focus itself.
		CD_USUARIO.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, Collections.emptySet());
		CD_USUARIO.addActionListener(this);
		panel.add(CD_USUARIO);
		
		//********** Boton Acceder *****************************************		
	    ImageIcon icon = new ImageIcon( getClass().getResource(Global.path_icons + "Login.png") );
				
		btLogin = new JButton("Acceder",icon);
		btLogin.setHorizontalTextPosition(SwingConstants.RIGHT);
		btLogin.setFont(new Font(Global.fontdefault, Font.BOLD, 14));
		btLogin.setHorizontalAlignment(SwingConstants.LEFT);
		btLogin.setBounds(180, 169, 130, 40);
		btLogin.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The button action becomes a synthetic click with btLogin as its source, which is
				// the only source mouseClicked acts on.
				mouseClicked(new MouseEvent(btLogin, MouseEvent.MOUSE_CLICKED, e.getWhen(), 0, 0, 0, 1, false));
			}
		});
		panel.add(btLogin);
		
		// Each company becomes a code-name item, and mouseClicked later takes the text before the
		// first hyphen as the company code.
		cias = cls.consulta_empresas();
	    for (EMPRESA c : cias) {
	    	cbNOMBRE_EMPRESA.addItem(c.getCD_CIA() + "-" + c.getNOMBRE_EMPRESA());
	    }
	} 
	
	@Override
	public void mouseClicked(MouseEvent e) {
		if (e.getSource() == btLogin) {
			// The checks run in order: user, then password, then branch and office, and only then
			// the database; each failure shows a message and keeps the dialog open.
			if (CD_USUARIO.getText().length() == 0) {
				JOptionPane.showMessageDialog(null, "Debe tener un Codigo de Usuario");
				return;
			}
			
			String psw = new String(CLAVE.getPassword());
			if ( psw.length() == 0) {
				JOptionPane.showMessageDialog(null, "No puede acceder al sistema sin clave");
				return;
			}

			String selCia = (String)cbNOMBRE_EMPRESA.getSelectedItem();
			String selSuc = (String)cbSUCURSAL.getSelectedItem();	
			String selOf = (String)cbOFICINA.getSelectedItem();	
			// The branches are loaded only by Enter or Tab in the user field, so they may be empty.
			if (selSuc == null || selOf == null) {
				JOptionPane.showMessageDialog(null, "Debe seleccionar Sucursal y Oficina (Enter en Usuario las carga)");
				return;
			}
			
			// Element 0 of each split is the code, so an item "3-Centro" yields "3"; the office
			// code must parse as an integer.
			String ArCia[] = selCia.split("-");
			String ArSuc[] = selSuc.split("-");
			String ArOf[] = selOf.split("-");
			

			CD_USER  = CD_USUARIO.getText();
			PASSWORD = CLAVE.getText();
			CD_CIA   = ArCia[0];
			CD_SUCURSAL = ArSuc[0];
			CD_OFICINA = Integer.parseInt(ArOf[0]);
			
			// An empty result or any row with a negative CD_ESTADO stops the login before any user
			// parameters are loaded.
			ArrayList<VALIDAR_USUARIO> vlUsr = cls.consulta_validarUsuario(
					            CD_USER ,
					            PASSWORD,
					            CD_CIA,
					            Global.SERIAL_HD);

			if (vlUsr.size() == 0) {
				JOptionPane.showMessageDialog(null, "Validacion del Usuario es nula");
				return;
			}
		    for (VALIDAR_USUARIO c : vlUsr) {
		    	if (c.getCD_ESTADO() < 0) {
				   JOptionPane.showMessageDialog(null, c.getESTADO());
		    	   return;
		    	}
		    }
		    // The parameters load for the chosen user, branch, office and company with the fixed
		    // value "TIQUETE"; only after this call are LoginOk and dispose reached.
		    cls.parametros_usuario(
		    		CD_USER , 
                    CD_SUCURSAL,
                    CD_OFICINA,
                    "TIQUETE",
                    CD_CIA,
                    null);
                    
                    
		    LoginOk = true;
			dispose();
		}// e.getSource()       
	}//mouseClicked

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
	


	@Override
	public void itemStateChanged(ItemEvent e) {
		// Both the deselect and the select event of one change reach here, and the null check
		// covers the empty combo left by removeAllItems.
		if (e.getSource() == cbSUCURSAL) {
			
			final String seleccionado = (String) cbSUCURSAL.getSelectedItem();
			if (seleccionado == null) return;
			final String[] result = seleccionado.split("-");
			// The branch code is the text before the first hyphen of the chosen item.
			CD_SUCURSAL = result[0];
			
		    // The office list is emptied first so it shows only the offices of the branch now
		    // selected.
		    cbOFICINA.removeAllItems();
		    ofs = cls.consulta_Oficinas(CD_SUCURSAL);

		    Integer i = 0;
		    for (OFICINA c : ofs) {
		    	System.out.println( i++ + ": " + c.getDESC_OFICINA());
		    	cbOFICINA.addItem(c.getCD_OFICINA() + "-" + c.getDESC_OFICINA());
		    }
		}
		
	}
	
	/**
	 * Returns false until mouseClicked completes every check and the parameter load.
	 */
	public Boolean getLoginOk() {
		return LoginOk;
	}
	/**
	 * Receives Enter in the user field but does nothing; branch loading happens in keyPressed.
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		
		
	}
	
	@Override
	public void keyTyped(KeyEvent e) {
		
	}
	
	@Override
	public void keyPressed(KeyEvent e) {
		if (e.getSource() == CD_USUARIO ) {
			// Only Enter or Tab in the user field trigger loading, and Tab arrives here because
			// this field has no forward traversal keys.
			if( e.getKeyCode() != KeyEvent.VK_ENTER && e.getKeyCode() != KeyEvent.VK_TAB) return;
			System.out.println("RATA 0 " + CD_USUARIO.getText());
            Integer j=0;
			if (sucs_user != null)
				sucs_user.clear();
	        // The previous branch list is cleared and replaced by a fresh query for the typed user
	        // code.
	        sucs_user = cls.sucursales_user(CD_USUARIO.getText());
	        
    	    // Adding the first branch to the emptied combo makes it the selection, which fires
    	    // itemStateChanged and fills the offices for that branch.
    	    cbSUCURSAL.removeAllItems();
    	    for (Tuple c: sucs_user) {
   	    	    cbSUCURSAL.addItem(c.get("CD_SUCURSAL").toString() + "-" + c.get("DESC_SUCURSAL").toString() );
   	    	    if (j==0)
   	    		    CD_SUCURSAL = c.get("CD_SUCURSAL").toString();
   	    	     
    	    }
    	    // Focus is moved to the password explicitly because traversal keys are disabled on
    	    // this field.
    	    CLAVE.requestFocus();
		}
	}
	
	@Override
	public void keyReleased(KeyEvent e) {
		
	}
}
