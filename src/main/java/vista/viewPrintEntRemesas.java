package vista;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class viewPrintEntRemesas extends JDialog {

	private static final long serialVersionUID = 1L;

	public viewPrintEntRemesas(JFrame parent, boolean modal) {
		super(parent, modal);
	}
}
