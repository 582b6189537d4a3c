package vista;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class ViewPrintPlanillas extends JDialog {

	private static final long serialVersionUID = 1L;

	public ViewPrintPlanillas(JFrame parent, boolean modal) {
		super(parent, modal);
	}
}
