package ui;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Text field that holds at most the number of characters given to its constructor.
 */
public class JTextFieldME extends JTextField {

	private static final long serialVersionUID = 1L;

	public JTextFieldME(final int maximo) {
		super();
		setDocument(new PlainDocument() {
			private static final long serialVersionUID = 1L;

			@Override
			public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
				if (str == null) {
					return;
				}
				if (getLength() + str.length() > maximo) {
					str = str.substring(0, Math.max(0, maximo - getLength()));
				}
				super.insertString(offs, str, a);
			}
		});
	}
}
