/*
 * Dialog that opens or closes an apertura for the user already logged in, after checking that
 * user's password again. The Abrir and Cerrar buttons both route into mouseClicked, which picks
 * the action by event source. Each action runs a stored procedure through the shared Global.emt
 * inside its own transaction. It then reads the status and message columns of the result rows and,
 * on success, updates the opening number held in Global.RecUser. The dialog closes after any
 * completed call, whether it succeeded or not, and stays open only when the password check or the
 * transaction fails.
 */
package vista;

import controlador.Global;

import java.awt.AWTKeyStroke;
import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Query;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.border.EmptyBorder;

import controlador.consultasDB;
import modelo.VALIDAR_USUARIO;

public class Aperturas extends JDialog implements MouseListener,ItemListener {
	private static final long serialVersionUID = 1L;
	private final JPanel panel = new JPanel();
	private JTextField txtCodUsuario;
	private JTextField txtClave;
	private JTextField txtFecha;
	private JButton btAbrir,btCerrar;
	private Date fecha;
	private SimpleDateFormat formatear;

	public Aperturas() {
		
	}
	public Aperturas(JFrame frame, Boolean modal) {
		super(frame,modal);
		setBounds(100, 100, 250, 200);
		getContentPane().setLayout(new BorderLayout());
		panel.setBorder(new EmptyBorder(5, 5, 5, 5));
		getContentPane().add(panel, BorderLayout.CENTER);
		panel.setLayout(null);
		{
		     // The existing default traversal keys are copied and extended, so Tab still works
		     // while Enter and Down also move focus forward and Up moves it back; the change is
		     // made on the current KeyboardFocusManager, so it reaches every window of the
		     // application, not only this dialog.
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
		
		JLabel lblCodUsuario = new JLabel("Usuario");
		lblCodUsuario.setBounds(10, 11, 46, 14);
		panel.add(lblCodUsuario);
		
		txtCodUsuario = new JTextField();
		txtCodUsuario.setBounds(72, 8, 120, 20);
		// The user code is filled from Global.RecUser and cannot take focus, so keyboard input
		// starts at the password field.
		txtCodUsuario.setFocusable(false);
		panel.add(txtCodUsuario);
		txtCodUsuario.setColumns(10);
		
		JLabel lblClave = new JLabel("Clave");
		lblClave.setBounds(10, 32, 46, 14);
		panel.add(lblClave);
		
		txtClave = new JPasswordField();
		txtClave.setBounds(72, 32, 120, 20);
		panel.add(txtClave);
		
		JLabel lblFecha = new JLabel("Fecha");
		lblFecha.setBounds(10, 54, 46, 14);
		panel.add(lblFecha);
		
		txtFecha = new JTextField();
		txtFecha.setBounds(72, 54, 120, 20);
		panel.add(txtFecha);
//********** Abrir *****************************************		
	       
        ImageIcon icon = new ImageIcon( getClass().getResource(Global.path_icons + "Open.png") );
				
		btAbrir = new JButton("Abrir",icon);
		btAbrir.setFont(new Font(Global.fontdefault, Font.BOLD, 12));
		btAbrir.setBounds(70, 78, 120, 30);
		btAbrir.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The button action is turned into a synthetic click whose source is the button,
				// so mouseClicked can tell Abrir and Cerrar apart by getSource.
				mouseClicked(new MouseEvent(btAbrir, MouseEvent.MOUSE_CLICKED, e.getWhen(), 0, 0, 0, 1, false));
			}
		});
		panel.add(btAbrir);
		
//********** Cerrar *****************************************		
	       
        icon = new ImageIcon( getClass().getResource(Global.path_icons + "Close.png") );
				
		btCerrar = new JButton("Cerrar",icon);
		btCerrar.setFont(new Font(Global.fontdefault, Font.BOLD, 12));
		btCerrar.setBounds(70, 110, 120, 30);
		btCerrar.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				mouseClicked(new MouseEvent(btCerrar, MouseEvent.MOUSE_CLICKED, e.getWhen(), 0, 0, 0, 1, false));
			}
		});
		panel.add(btCerrar);

		// The date shown comes from Global.FechaBD as dd/MM/yyyy; neither action reads this field,
		// and both take the client clock instead.
		formatear = new SimpleDateFormat("dd/MM/yyyy");
		fecha = Global.FechaBD();
		String fechaHoy = formatear.format(fecha);
		txtFecha.setText(fechaHoy);
		
		txtCodUsuario.setText(Global.RecUser.getCD_USUARIO());
		
	}

	public void itemStateChanged(ItemEvent e) {
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		if (e.getSource() == btAbrir) {
			// On a failed check claveValida has already shown its message, so the method just
			// returns and no transaction is started.
			if (!claveValida()) {
				return;
			}
			
			Query query;
			/*Variables de Context */
			query = Global.emt.createNativeQuery("select rdb$set_context('USER_SESSION', 'ZIPPER', ?) from rdb$database");
			query.setParameter(1, Global.CONTEXTO);
			query.getSingleResult();
			Global.emt.clear();
			
			// The procedure gets today's client date as yyyy-MM-dd, and the same Date object is
			// later saved as FECHA_APERTURA.
			formatear = new SimpleDateFormat("yyyy-MM-dd");
			fecha = new Date();
			String fechaHoy = formatear.format(fecha);
	        
			Global.emt.getTransaction().begin();  // Se inicia la transacción
			
	        String sql = "SELECT p.* FROM ABRIR_APERTURA_JAVA(?,?,?,?,?,?,?,?) p;";       

			// The eight positional parameters go in this order: user, branch, office, period,
			// company, date, Global.Version and Global.SERIAL_HD.
			query = Global.emt.createNativeQuery(sql);

			query.setParameter(1, txtCodUsuario.getText());
			query.setParameter(2, Global.RecUser.getCD_SUCURSAL());
			query.setParameter(3, Global.RecUser.getCD_OFICINA());
			query.setParameter(4, Global.RecUser.getPERIODO());
			query.setParameter(5, Global.RecUser.getCD_CIA());
			query.setParameter(6, fechaHoy);
			query.setParameter(7, Global.Version);
			query.setParameter(8, Global.SERIAL_HD);
			
			ArrayList<Object[]> list;
			try {
				// The commit runs only after the rows are read; any exception rolls back a still
				// active transaction, shows the error and returns with the dialog left open.
				list = (ArrayList<Object[]>)query.getResultList();
				Global.emt.getTransaction().commit();
			} catch (Exception e1) {
				e1.printStackTrace();
				if (Global.emt.getTransaction().isActive()) {
					Global.emt.getTransaction().rollback();
				}
				JOptionPane.showMessageDialog(null, "Transaccion Fallida " + e1.getMessage());
				Global.emt.clear();
				return;
			}
			Global.emt.clear();
            
			Boolean ok=true;
			String Msg=null;
			int NO_APERTURA=0;
			
	        // In each row column 2 is the status, column 0 the opening number and column 3 the
	        // message. A negative status in any row marks failure, and all messages are joined
	        // with newlines. The number is kept from the last non-negative row, parsed as a double
	        // and truncated, so "15.0" gives 15.
	        for (Object[] c : list) {
	        	if (Integer.parseInt(c[2].toString()) < 0) {
	        		ok = false;
	        	}else {
	        		NO_APERTURA = (int)(Double.parseDouble(c[0].toString()));
	        	}
	        	if ( Msg == null) {
	        		Msg = c[3].toString();
	        	}else {
	        		Msg += "\n" +  c[3].toString();
	        	}
	        }
	       
	        // On failure Global.RecUser is left unchanged and the joined messages are shown; in
	        // both outcomes the dialog is disposed.
	        if (!ok) {
	        	JOptionPane.showMessageDialog(null, Msg);
	        }else {
	        	Global.RecUser.setNO_APERTURA(NO_APERTURA);
	        	Global.RecUser.setFECHA_APERTURA(fecha);
	        }
	        dispose();
			
		}//Mouse Click btAbrir
		
		if (e.getSource() == btCerrar) {
			if (!claveValida()) {
				return;
			}
			formatear = new SimpleDateFormat("MM/dd/yyyy");
			fecha = new Date();
			String fechaHoy = formatear.format(fecha);
	        
			Global.emt.getTransaction().begin();  // Se inicia la transacción
			
	        // Three parameters are passed as strings: the user, the branch and the opening number
	        // currently stored in Global.RecUser.
	        Query query = Global.emt.createNativeQuery("SELECT  p.* FROM CERRAR_APERTURA(?,?,?) p");
	        query.setParameter(1, txtCodUsuario.getText());
	        query.setParameter(2, String.valueOf(Global.RecUser.getCD_SUCURSAL()));
	        query.setParameter(3, String.valueOf(Global.RecUser.getNO_APERTURA()));

			ArrayList<Object[]> list;
			try {
				list = (ArrayList<Object[]>)query.getResultList();
				Global.emt.getTransaction().commit();
			} catch (Exception e1) {
				e1.printStackTrace();
				if (Global.emt.getTransaction().isActive()) {
					Global.emt.getTransaction().rollback();
				}
				JOptionPane.showMessageDialog(null, "Transaccion Fallida " + e1.getMessage());
				Global.emt.clear();
				return;
			}
			Global.emt.clear();
            
			Boolean ok=true;
			String Msg=null;
	        // Here the status is in column 0 and the message in column 1; a negative status in any
	        // row marks the whole close as failed.
	        for (Object[] c : list) {
	        	if (Integer.parseInt(c[0].toString()) < 0) {
	        		ok = false;
	        	}
	        	if ( Msg == null) {
	        		Msg = c[1].toString();
	        	}else {
	        		Msg += "\n" +  c[1].toString();
	        	}

	        }
	       
	        if (!ok) {
	        	JOptionPane.showMessageDialog(null, Msg);
	        }else {
	        	// A successful close resets the stored opening number to 0.
	        	Global.RecUser.setNO_APERTURA(0);
	        }
	        dispose();
			
		}
	}//Mouse Click

	// The password typed is checked as Login checks it, before an apertura is opened or closed.
	private Boolean claveValida() {
		ArrayList<VALIDAR_USUARIO> vlUsr = new consultasDB().consulta_validarUsuario(
				txtCodUsuario.getText(), txtClave.getText(), Global.RecUser.getCD_CIA(), Global.SERIAL_HD);
		// An empty result counts as a failed check, and the first row with a negative CD_ESTADO
		// stops it with that row's ESTADO text; with states 0 and -1, the second row fails it.
		if (vlUsr.size() == 0) {
			JOptionPane.showMessageDialog(null, "Validacion del Usuario es nula");
			return false;
		}
		for (VALIDAR_USUARIO c : vlUsr) {
			if (c.getCD_ESTADO() < 0) {
				JOptionPane.showMessageDialog(null, c.getESTADO());
				return false;
			}
		}
		return true;
	}

	/**
	 * The mouse handlers are empty because clicks reach mouseClicked only through the buttons'
	 * action listeners.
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
