package vista;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class viewPrintGuiasPlanilla extends JDialog {

	private static final long serialVersionUID = 1L;

	public viewPrintGuiasPlanilla(JFrame parent, boolean modal) {
		super(parent, modal);
	}
}
