/*
 * Saves a guide at branch 01, then switches the session to branch 02 with ingresar to find it
 * among pending deliveries and deliver it. Those steps go through procedures on Global.emt, each
 * followed by clear() so later reads are fresh. entregar takes the user, apertura, branch and
 * office from Global.RecUser, so the session must be logged in at the destination first. The tests
 * check delivery, the state history and annulment, including refusals after delivery or a second
 * annulment.
 */
package controlador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Query;
import javax.persistence.Tuple;

import org.junit.Test;

import modelo.ENTREGA_REMESAS;
import modelo.INF_ENTREGA_REMESAS;
import modelo.WCREMESAS;

/**
 * Entregar Guia (the statements vista.viewEntregaRemesas runs), Trazabilidad Guia (the history
 * query of vista.ViewEstadosGuia) and Anular Guia (insertsDB.anular_Remesa). Guides are saved
 * at branch 01 for branch 02, as Guias de Carga saves them.
 */
public class GuiasTest extends BaseDBTest {

	static {
		System.setProperty("java.awt.headless", "true");
	}

	private String guiaNueva(String aDomicilio) {
		// An earlier step may have left the session at branch 02, and the counter and number below
		// are for branch 01.
		ingresar("ADMIN", "01", 1);
		int consec = GuiaCargaTest.consecutivo();
		WCREMESAS w = GuiaCargaTest.guia();
		w.setA_DOMICILIO(aDomicilio);
		GuiaCargaTest.grabar(w, 0);
		// The save must take exactly one number, so the guide's number is the old counter plus
		// one.
		assertEquals(consec + 1, GuiaCargaTest.consecutivo());
		return String.format("BOG%07d", consec + 1);
	}

	private List<Tuple> pendientes(String suc, String guia) {
		Query query = Global.emt.createNativeQuery("SELECT p.* FROM INF_ENTREGA_REMESAS_2024(?, ?) p;", Tuple.class);
		query.setParameter(1, suc);
		// The guide number is matched with LIKE and wrapped in "%".
		query.setParameter(2, "%" + guia + "%");
		List<Tuple> c = query.getResultList();
		Global.emt.clear();
		return c;
	}

	private ENTREGA_REMESAS entregar(Tuple c) {
		Global.emt.getTransaction().begin();
		Query query = Global.emt.createNativeQuery("SELECT p.* FROM ENTREGA_REMESAS(?, ?, ?, ?, ?, ?) p;", ENTREGA_REMESAS.class);
		query.setParameter(1, c.get("GUIA_NO"));
		query.setParameter(2, c.get("TIPO"));
		query.setParameter(3, Global.RecUser.getCD_USUARIO());
		query.setParameter(4, Global.RecUser.getNO_APERTURA());
		query.setParameter(5, Global.RecUser.getCD_SUCURSAL());
		query.setParameter(6, Global.RecUser.getCD_OFICINA());
		ENTREGA_REMESAS cr = (ENTREGA_REMESAS) query.getSingleResult();
		Global.emt.getTransaction().commit();
		Global.emt.clear();
		return cr;
	}

	private Tuple unaFila(String sql, String guia) {
		Tuple t = (Tuple) Global.emt.createNativeQuery(sql, Tuple.class).setParameter(1, guia).getSingleResult();
		Global.emt.clear();
		return t;
	}

	@Test
	public void entregarGuiaEnSuDestino() {
		String guia = guiaNueva("F");
		// A guide bound for 02 is not pending delivery at its origin branch.
		assertTrue(pendientes("01", guia).isEmpty());
		ingresar("ADMIN", "02", 1);
		List<Tuple> lista = pendientes("02", guia);
		assertEquals(1, lista.size());

		ENTREGA_REMESAS cr = entregar(lista.get(0));
		assertEquals(Integer.valueOf(0), cr.getCODIGO_ESTADO());
		Tuple g = unaFila("SELECT A.CD_ESTADO, A.FECHA_ENTREGA, A.CD_USUARIO_ENTREGA FROM CREMESAS A WHERE A.NO_REMESA = ?", guia);
		// With A_DOMICILIO "F" the delivered state is "40". historiaDeEstados, with "T", gets
		// "41".
		assertEquals("40", g.get("CD_ESTADO"));
		assertNotNull(g.get("FECHA_ENTREGA"));
		assertEquals("ADMIN", g.get("CD_USUARIO_ENTREGA"));
		// the receipt PrintEntGuiaCarga prints
		Tuple r = unaFila("SELECT p.* FROM INF_REMESA_CARGA_2023(?) p;", guia);
		assertEquals("MEDELLIN GUAYABAL", r.get("DESC_SUCURSAL"));
		assertEquals("43987654", r.get("ID_DESTINATARIO").toString());
		assertNotNull(r.get("FECHA_ENTREGA"));
		assertTrue(pendientes("02", guia).isEmpty());

		// Delivering the same row a second time is refused with a negative code and a message
		// naming the guide.
		ENTREGA_REMESAS otra = entregar(lista.get(0));
		assertTrue(otra.getCODIGO_ESTADO() < 0);
		assertTrue(otra.getESTADO(), otra.getESTADO().startsWith("La guia " + guia + " ya fue entregada"));
	}

	@Test
	public void historiaDeEstados() {
		String guia = guiaNueva("T");
		ingresar("ADMIN", "02", 1);
		entregar(pendientes("02", guia).get(0));

		Query query = Global.emt.createNativeQuery("SELECT p.* FROM INF_TRAZABILIDAD_GUIAS(?) p ORDER BY p.HORA_ESTADO;", Tuple.class);
		query.setParameter(1, guia);
		ArrayList<Tuple> est = (ArrayList<Tuple>) query.getResultList();
		Global.emt.clear();
		// The history holds two rows: registration at 01 and home delivery at 02.
		assertEquals(2, est.size());
		assertEquals("01 BOGOTA CENTRO ADMIN 01 REGISTRADA", fila(est.get(0)));
		assertEquals("02 MEDELLIN GUAYABAL ADMIN 41 ENTREGADA A DOMICILIO", fila(est.get(1)));
		// The times are compared as strings to confirm the ascending order.
		assertTrue(est.get(0).get("HORA_ESTADO").toString().compareTo(est.get(1).get("HORA_ESTADO").toString()) <= 0);
	}

	private String fila(Tuple c) {
		// Five columns joined by single spaces, matched whole in the assertions above.
		return c.get("CD_SUCURSAL") + " " + c.get("DESC_SUCURSAL") + " " + c.get("CD_USUARIO") + " " + c.get("CD_ESTADO") + " " + c.get("DESC_ESTADO");
	}

	// the list of Anular Guia, Modificar Guias and the planilla's guides
	private List<String> modificables() {
		List<String> l = new ArrayList<String>();
		for (INF_ENTREGA_REMESAS r : new consultasDB().buscarGuia2023("CARGA", "", "01", "ALL", "ALL", "")) {
			l.add(r.getGUIA_NO());
		}
		return l;
	}

	@Test
	public void anularGuia() {
		String guia = guiaNueva("F");
		// Before annulment the guide appears in the list of modifiable guides.
		assertTrue(modificables().contains(guia));
		Tuple c = new insertsDB().anular_Remesa(guia);
		assertEquals("Guia " + guia + " anulada", c.get("ESTADO"));
		assertEquals(0, Integer.parseInt(c.get("CODIGO_ESTADO").toString()));
		Tuple g = unaFila("SELECT A.CD_ESTADO, (SELECT COUNT(*) FROM HISTORIA_ESTADOS H WHERE H.NO_REMESA = A.NO_REMESA "
				+ "AND H.CD_ESTADO = '91') AS N FROM CREMESAS A WHERE A.NO_REMESA = ?", guia);
		assertEquals("91", g.get("CD_ESTADO"));
		// Annulment sets state "91" and adds exactly one history row with that state.
		assertEquals(1, ((Number) g.get("N")).intValue());
		assertTrue(pendientes("02", guia).isEmpty());
		assertFalse(modificables().contains(guia));
		// A second annulment of the same guide is refused.
		assertTrue(Integer.parseInt(new insertsDB().anular_Remesa(guia).get("CODIGO_ESTADO").toString()) < 0);

		String entregada = guiaNueva("F");
		ingresar("ADMIN", "02", 1);
		entregar(pendientes("02", entregada).get(0));
		Tuple no = new insertsDB().anular_Remesa(entregada);
		// A delivered guide cannot be annulled, and the message says so.
		assertTrue(Integer.parseInt(no.get("CODIGO_ESTADO").toString()) < 0);
		assertEquals("La guia " + entregada + " ya fue entregada, no se puede anular", no.get("ESTADO"));
	}
}
