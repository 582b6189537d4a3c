package vista;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class ViewModifPlanillas extends JDialog {

	private static final long serialVersionUID = 1L;

	public ViewModifPlanillas(JFrame parent, boolean modal) {
		super(parent, modal);
	}
}
