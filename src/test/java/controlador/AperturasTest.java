/*
 * Runs the apertura procedures in order against the transportes database: open, log in, validate,
 * a refused second open, close, then a refused close of apertura 0. A second test reads USRMENU
 * rights from the init database, comparing ADMIN with CAJERO.
 */
package controlador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Query;

import org.junit.Test;

/**
 * Abrir and Cerrar as vista.Aperturas runs them, and the checks Transportes runs before the menus.
 */
public class AperturasTest extends BaseDBTest {

	/**
	 * Binds the values 1-based in the order given and runs the query inside its own transaction.
	 * The persistence context is cleared afterwards so the next read, such as the RecUser load in
	 * ingresar, sees the committed rows.
	 */
	private List<Object[]> ejecutar(String sql, Object... valores) {
		Global.emt.getTransaction().begin();
		Query query = Global.emt.createNativeQuery(sql);
		for (int i = 0; i < valores.length; i++) {
			query.setParameter(i + 1, valores[i]);
		}
		List<Object[]> list = query.getResultList();
		Global.emt.getTransaction().commit();
		Global.emt.clear();
		return list;
	}

	private Object[] abrir() {
		// Opens an apertura for CAJERO at branch 02, office 1. The procedure returns a row in both
		// cases: column 0 holds the apertura number and column 2 the status code.
		return ejecutar("SELECT p.* FROM ABRIR_APERTURA_JAVA(?,?,?,?,?,?,?,?) p;", "CAJERO", "02", 1, "2026", "01", "2026-12-12", Global.Version, null).get(0);
	}

	/**
	 * An empty result means the apertura is valid. After closing, a row comes back with a negative
	 * code in column 0.
	 */
	private List<Object[]> validar(Integer no) {
		return ejecutar("SELECT  p.* FROM VALIDAR_APERTURA(?,?,?) p", "CAJERO", "02", no);
	}

	@Test
	public void abrirValidarYCerrar() {
		Object[] abierta = abrir();
		assertEquals(0, Integer.parseInt(abierta[2].toString()));
		// The number can arrive in decimal form, so it is parsed as a double and truncated: "57.0"
		// gives 57.
		int no = (int) Double.parseDouble(abierta[0].toString());
		ingresar("CAJERO", "02", 1);
		assertEquals(Integer.valueOf(no), Global.RecUser.getNO_APERTURA());
		assertTrue(validar(no).isEmpty());

		Object[] otra = abrir();
		// While the first apertura is still open, a second open for the same user and branch
		// returns a negative status.
		assertTrue(Integer.parseInt(otra[2].toString()) < 0);

		Object[] cierre = ejecutar("SELECT  p.* FROM CERRAR_APERTURA(?,?,?) p", "CAJERO", "02", String.valueOf(no)).get(0);
		assertEquals(0, Integer.parseInt(cierre[0].toString()));
		assertTrue(Integer.parseInt(validar(no).get(0)[0].toString()) < 0);
		ingresar("CAJERO", "02", 1);
		// After the close, logging in again finds no open apertura and loads 0.
		assertEquals(Integer.valueOf(0), Global.RecUser.getNO_APERTURA());
		Object[] otroCierre = ejecutar("SELECT  p.* FROM CERRAR_APERTURA(?,?,?) p", "CAJERO", "02", "0").get(0);
		assertTrue(Integer.parseInt(otroCierre[0].toString()) < 0);
	}

	@Test
	public void derechosPorMenu() {
		String sql = "SELECT FIRST 1 A.ACCESO, A.MENUITEM\r\n" +
				 "FROM USRMENU A\r\n" +
				 "WHERE ((A.USUARIO = ?) AND (A.MENUITEM = ?))\r\n";
		// ADMIN must hold "SI" on each listed menu. CAJERO must have either no row or a value
		// other than "SI".
		for (Integer menu : new Integer[] { Global.mnuCorregirGuia, Global.mnuCorregirGuiaParc, Global.mnuVtasExcellOpt, Global.mnuAnularGuia, Global.mnuModifPlanilla }) {
			Query query = Global.emi.createNativeQuery(sql);
			query.setParameter(1, "ADMIN");
			query.setParameter(2, menu);
			assertEquals("SI", ((Object[]) query.getResultList().get(0))[0]);
			// The same query is reused by rebinding only the user parameter.
			query.setParameter(1, "CAJERO");
			ArrayList<Object[]> cajero = (ArrayList<Object[]>) query.getResultList();
			assertTrue(cajero.isEmpty() || !cajero.get(0)[0].equals("SI"));
		}
		Global.emi.clear();
	}
}
