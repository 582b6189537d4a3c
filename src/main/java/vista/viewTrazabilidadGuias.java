package vista;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class viewTrazabilidadGuias extends JDialog {

	private static final long serialVersionUID = 1L;

	public viewTrazabilidadGuias(JFrame parent, boolean modal) {
		super(parent, modal);
	}
}
