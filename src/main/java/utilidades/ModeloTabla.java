/*
 * Holds a data grid and column titles in the Swing default table model, and allows editing of a
 * cell only where the per-column flag array marks its column true.
 */
package utilidades;

import javax.swing.table.DefaultTableModel;

/**
 * ModeloTabla hereda todas las propiedades de DefaultTableModel.
 */
public class ModeloTabla extends DefaultTableModel {
	private static final long serialVersionUID = 1L;
	
	String[] titulos;
	Object[][] datosx;
	Boolean Editable[];

	public ModeloTabla(Object[][] datos, String[] titulos, Boolean edit[]) {
		this.titulos = titulos;
		this.datosx = datos;
		this.Editable = edit;

		this.setDataVector(datos, titulos);
	}
	public ModeloTabla() {
	}
 
	@Override
	public boolean isCellEditable(int row, int column) {
		// Columns past the end of the flag array are read-only; with three flags, column 3 returns
		// false.
		if ( Editable.length <= column) return false;
		if (Editable[column]) {
			return true;
		}
		return false;
	}

}
