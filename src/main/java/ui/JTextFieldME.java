package ui;

import javax.swing.JTextField;

/**
 * Text field of the given width in columns, as JTextField(int). It shows the planilla totals,
 * which come left-padded to their mask's length, so it must not cut its text.
 */
public class JTextFieldME extends JTextField {

	private static final long serialVersionUID = 1L;

	public JTextFieldME(final int columnas) {
		super(columnas);
	}
}
