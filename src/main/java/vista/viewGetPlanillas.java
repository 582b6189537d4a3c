package vista;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class viewGetPlanillas extends JDialog {

	private static final long serialVersionUID = 1L;

	public viewGetPlanillas(JFrame parent, boolean modal) {
		super(parent, modal);
	}
	public String getNo_planilla() { return null; }
}
