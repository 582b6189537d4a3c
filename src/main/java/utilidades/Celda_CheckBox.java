/*
 * Cell editor built on a JCheckBox, so the edited value is the box's Boolean state. The box is
 * centred to line up with the centred check box that GestionCeldas draws for the same columns.
 */
package utilidades;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.SwingConstants;

/**
 * Check-box editor of the Boolean columns.
 */
public class Celda_CheckBox extends DefaultCellEditor {

	private static final long serialVersionUID = 1L;

	public Celda_CheckBox() {
		super(new JCheckBox());
		((JCheckBox) getComponent()).setHorizontalAlignment(SwingConstants.CENTER);
	}
}
