package vista;

import java.text.ParseException;

import javax.swing.JFrame;

/**
 * The branch's planillas (the list of ViewPrintPlanillas); a double-click closes the list and opens
 * the planilla in viewPlanillaCarga's modify mode, which checks whether it may be changed.
 */
public class ViewModifPlanillas extends ViewPrintPlanillas {

	private static final long serialVersionUID = 1L;

	/**
	 * Only the title and the double-click action differ from ViewPrintPlanillas.
	 */
	public ViewModifPlanillas(JFrame parent, boolean modal) {
		super(parent, modal, "Modificar Planilla");
	}

	@Override
	protected void planillaElegida(String no_planilla) {
		// The list goes first: a modal dialog left open would block the planilla's frame.
		dispose();
		try {
			new viewPlanillaCarga(parent, true, no_planilla).setVisible(true);
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}
}
