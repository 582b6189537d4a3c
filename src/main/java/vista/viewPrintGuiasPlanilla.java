/*
 * Reuses the planilla list and selection of ViewPrintPlanillas and overrides planillaElegida to
 * print each guide on the chosen planilla in guide-number order, to PDF or to the printer
 * depending on the user's CMD setting.
 */
package vista;

import controlador.Global;

import java.io.IOException;
import java.util.ArrayList;

import javax.persistence.Query;
import javax.persistence.Tuple;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import prints.PrintGuiaCarga;
import prints.PrintPDFGuiaCarga;

/**
 * The branch's planillas (the list of ViewPrintPlanillas); a double-click asks for the number of
 * copies and prints every guide of the planilla as viewPrintRemesas prints one.
 */
public class viewPrintGuiasPlanilla extends ViewPrintPlanillas {

	private static final long serialVersionUID = 1L;

	public viewPrintGuiasPlanilla(JFrame parent, boolean modal) {
		super(parent, modal, "Imprimir Guias de la Planilla");
	}

	@Override
	protected void planillaElegida(String no_planilla) {
		// Offers 2 as the default; Cancel returns null and nothing is printed.
		String copias = JOptionPane.showInputDialog("Cuantas Copias Quiere?", 2);
		if (copias == null) {
			return;
		}
		String sql = "SELECT B.NO_REMESA FROM DETMANIFIESTO B WHERE (B.NO_MANIFIESTO = ?) ORDER BY B.NO_REMESA";
		Query query = Global.emt.createNativeQuery(sql);
		query.setParameter(1, no_planilla);
		ArrayList<Object> guias = new ArrayList<>(query.getResultList());
		Global.emt.clear();
		// Each guide is fetched and printed on its own, so an IOException on one is reported and
		// the loop goes on to the next.
		for (Object guia_no : guias) {
			sql = "SELECT p.* FROM INF_REMESA_CARGA_24(?) p;";
			query = Global.emt.createNativeQuery(sql, Tuple.class);
			query.setParameter(1, guia_no.toString());
			ArrayList<Tuple> guia = (ArrayList<Tuple>) query.getResultList();
			Global.emt.clear();
			try {
				// CMD equal to PDF selects PDF output; any other value uses PrintGuiaCarga.
				if (Global.RecUser.getCMD().equals("PDF")) {
					new PrintPDFGuiaCarga(guia, Integer.parseInt(copias), true);
				} else {
					new PrintGuiaCarga(guia, Integer.parseInt(copias), true);
				}
			} catch (IOException e) {
				e.printStackTrace();
				JOptionPane.showMessageDialog(this, "No se pudo imprimir la guia " + guia_no + " " + e.getMessage());
			}
		}
	}
}
