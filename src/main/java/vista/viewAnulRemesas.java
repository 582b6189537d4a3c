package vista;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class viewAnulRemesas extends JDialog {

	private static final long serialVersionUID = 1L;

	public viewAnulRemesas(JFrame parent, boolean modal, Integer menu) {
		super(parent, modal);
	}
}
