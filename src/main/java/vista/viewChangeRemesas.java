package vista;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class viewChangeRemesas extends JDialog {

	private static final long serialVersionUID = 1L;

	public viewChangeRemesas(JFrame parent, boolean modal, Integer menu) {
		super(parent, modal);
	}
}
