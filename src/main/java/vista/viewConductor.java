package vista;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class viewConductor extends JDialog {

	private static final long serialVersionUID = 1L;

	public viewConductor(JFrame parent, boolean modal) {
		super(parent, modal);
	}
	public modelo.CONDUCT getRecCONDUCT() { return null; }
}
