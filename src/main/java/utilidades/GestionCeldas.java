/*
 * One renderer per column kind, named by a string. "boton" returns a shared check box set from the
 * cell value; any other kind uses the inherited label, right aligned for "numerico" and left
 * aligned for everything else.
 */
package utilidades;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Cell renderer by column kind: "texto" left aligned, "numerico" right aligned, "boton" a check
 * box for the Boolean columns.
 */
public class GestionCeldas extends DefaultTableCellRenderer {

	private static final long serialVersionUID = 1L;
	private String tipo;
	/**
	 * A single check box is reused for every cell of the column, since Swing paints one cell at a
	 * time with the returned component.
	 */
	private JCheckBox check = new JCheckBox();

	public GestionCeldas(String tipo) {
		this.tipo = tipo;
		check.setHorizontalAlignment(SwingConstants.CENTER);
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		if (tipo.equals("boton")) {
			// Only Boolean.TRUE shows a tick; null, false, or the text "true" all show an empty
			// box.
			check.setSelected(Boolean.TRUE.equals(value));
			check.setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
			return check;
		}
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		// The alignment is set on every call because the same label paints every cell; any kind
		// other than "numerico", including an unknown name, is left aligned.
		setHorizontalAlignment(tipo.equals("numerico") ? SwingConstants.RIGHT : SwingConstants.LEFT);
		return this;
	}
}
