package vista;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class viewUndempaque extends JDialog {

	private static final long serialVersionUID = 1L;

	public viewUndempaque(JFrame parent, boolean modal) {
		super(parent, modal);
	}
	public String getCodigo() { return null; }
	public String getDescripcion() { return null; }
}
