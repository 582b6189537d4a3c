package ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;

/**
 * Text field of the given width in columns in which the user types at most that many characters.
 * Text set by the program (the planilla totals come left-padded to their mask) is not cut.
 */
public class JTextFieldME extends JTextField {

	private static final long serialVersionUID = 1L;

	public JTextFieldME(final int maximo) {
		super(maximo);
		addKeyListener(new KeyAdapter() {
			@Override
			public void keyTyped(KeyEvent e) {
				// At the limit a keystroke is dropped unless text is selected, because the typed
				// character then replaces the selection. Paste and setText do not pass through
				// this listener.
				if (getText().length() >= maximo && getSelectedText() == null) {
					e.consume();
				}
			}
		});
	}
}
