/*
 * Header renderer that builds a new opaque, bold, centred label for each header cell it paints,
 * with a fixed background. The one-pixel grey border on the bottom and right edges draws a divider
 * between neighbouring titles.
 */
package utilidades;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * Renderer of the table headers: bold, centred titles.
 */
public class GestionEncabezadoTabla implements TableCellRenderer {

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		// A null header value is shown as an empty title instead of the text null.
		JLabel titulo = new JLabel(value == null ? "" : value.toString());
		titulo.setHorizontalAlignment(SwingConstants.CENTER);
		titulo.setFont(titulo.getFont().deriveFont(Font.BOLD));
		titulo.setOpaque(true);
		titulo.setBackground(new Color(236, 234, 219));
		titulo.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 1, Color.GRAY));
		return titulo;
	}
}
