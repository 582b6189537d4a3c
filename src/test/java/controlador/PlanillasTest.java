/*
 * Each test drives the planilla screens' stored procedures on the shared Global.emt and then reads
 * CREMESAS and the report functions to check the result. A planilla is built in a fixed order:
 * borrador merges the draft header and its detail rows, validar runs the distribution and then the
 * validation in one transaction, and transferir hands the NODOC that validation returns to
 * TRANSFERIR_MANIFIESTO_CARGA_23 to get the definitive number. Most helpers clear the persistence
 * context after they run, so the next read comes from the database and not from cached entities.
 */
package controlador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import javax.persistence.Query;
import javax.persistence.Tuple;

import org.junit.Test;

import modelo.CAMBIAR_ESTADO_GUIAS_PLANILLA;
import modelo.INF_ENTREGA_GUIAS_A_SUCURSALZ;
import modelo.INF_ENTREGA_REMESAS;
import modelo.TRANSFERIR_MANIFIESTO_CARGA;
import modelo.VALIDAR_MANIFIESTO_CARGA;
import modelo.WDETMANIFIESTO;
import modelo.WMANIFIESTO;

/**
 * Planillas: Grabar of viewPlanillaCarga (draft, distribution, validation, transfer), its modify
 * mode, the reception at the destination branch and the planilla print query. The steps are the
 * screens' own queries, run here below their message boxes. Guides go from branch 01 to 02.
 */
public class PlanillasTest extends BaseDBTest {

	static {
		// Set in a static initializer so it is in place before any test runs, letting code that
		// touches AWT run on a machine with no display.
		System.setProperty("java.awt.headless", "true");
	}

	/**
	 * Passed to INF_ENTREGA_GUIAS_A_SUCURSALZ as one text parameter, so the single quotes and
	 * commas are part of the value itself.
	 */
	static final String TRASLADOS = "'TRASLADO_AGENCIA','TRASLADO_CENTRAL','REGISTRO_MANIFIESTO'";

	@Test
	public void validarYTransferir() {
		// Both new guides must be offered for loading before the planilla is built; afterwards
		// neither is offered.
		List<String> guias = Arrays.asList(nuevaGuia(), nuevaGuia());
		assertTrue(cargables().containsAll(guias));

		String no = transferir(borrador(null, guias));
		// Transfer replaces the draft's random number with a definitive one that starts with this
		// prefix.
		assertTrue(no.startsWith("PLBOG"));
		for (String g : guias) {
			assertEquals(Arrays.asList("20", no), guia(g));
		}
		// Each of the two guides writes its own state-20 history row under the definitive number.
		assertEquals(2, contar("SELECT COUNT(*) FROM HISTORIA_ESTADOS WHERE NO_MANIFIESTO = ? AND CD_ESTADO = '20'", no));
		// No detail rows are left under the definitive number.
		assertEquals(0, contar("SELECT COUNT(*) FROM WDETMANIFIESTO WHERE NO_MANIFIESTO = ?", no));
		assertFalse(cargables().contains(guias.get(0)));
		assertFalse(cargables().contains(guias.get(1)));
	}

	@Test
	public void planillaSinGuiasSeRechaza() {
		// A draft with no detail rows fails validation, and the code -2 comes back in the first
		// row.
		ArrayList<VALIDAR_MANIFIESTO_CARGA> xx = validar(borrador(null, new ArrayList<String>()));
		assertEquals(Integer.valueOf(-2), xx.get(0).getCODIGO_ESTADO());
		assertEquals("La planilla no tiene guias cargadas", xx.get(0).getESTADO());
	}

	@Test
	public void modificarQuitandoUnaGuia() {
		String g1 = nuevaGuia(), g2 = nuevaGuia();
		String no = transferir(borrador(null, Arrays.asList(g1, g2)));

		// Opening it in viewPlanillaCarga: the check, then 'C' reopens it.
		assertEquals(0, ((Number) tupla("SELECT p.* FROM VALIDAR_MODIFICACION_PL_CARGA(?) p", no).get("CODIGO_ESTADO")).intValue());
		ejecutar(no, "", "C");
		assertEquals(Arrays.asList("01", "0"), guia(g1));

		// Grabar under the same number with g2 only.
		assertEquals(no, transferir(borrador(no, Arrays.asList(g2))));
		assertEquals(Arrays.asList("20", no), guia(g2));
		// The dropped guide stays free and is offered for loading again.
		assertEquals(Arrays.asList("01", "0"), guia(g1));
		assertTrue(cargables().contains(g1));
	}

	@Test
	public void recibirUnaGuiaEnLaAgencia() {
		String g1 = nuevaGuia(), g2 = nuevaGuia();
		String no = transferir(borrador(null, Arrays.asList(g1, g2)));
		// CANTIDAD counts the guides still in transit to branch 02.
		assertEquals(Integer.valueOf(2), planillaEn("02", TRASLADOS, no).getCANTIDAD());
		assertEquals(2, descargar(no).size());

		// Receiving one guide moves it to state 31 and clears its planilla number, while the other
		// guide stays at 20.
		assertEquals(Integer.valueOf(0), recibir(no, g1).getCD_ESTADO());
		assertEquals(Arrays.asList("31", "0"), guia(g1));
		assertEquals("02", Global.emt.createNativeQuery("SELECT CD_UBICACION FROM CREMESAS WHERE NO_REMESA = ?").setParameter(1, g1).getSingleResult());
		assertEquals(Arrays.asList("20", no), guia(g2));
		// After one reception the count falls from 2 to 1, and the unloading list holds only g2.
		assertEquals(Integer.valueOf(1), planillaEn("02", TRASLADOS, no).getCANTIDAD());
		assertEquals(g2, descargar(no).get(0).get("GUIA_NO"));
		// viewGetPlanillas (Cargar/PL) offers it for its received guide.
		assertEquals(Integer.valueOf(1), planillaEn("02", "'RECIBO_AGENCIA'", no).getCANTIDAD());

		// Refusals: received twice, a guide not on it, and reopening it.
		assertEquals("La guia " + g1 + " ya fue recibida", recibir(no, g1).getESTADO());
		// A guide that is not on the planilla is refused with -1.
		assertEquals(Integer.valueOf(-1), recibir(no, "NOESTA").getCD_ESTADO());
		// Once any guide has been received, the modification check returns -3 and the planilla can
		// no longer be reopened.
		assertEquals(-3, ((Number) tupla("SELECT p.* FROM VALIDAR_MODIFICACION_PL_CARGA(?) p", no).get("CODIGO_ESTADO")).intValue());
	}

	@Test
	public void laImpresionDeLaPlanillaTraeSusGuias() {
		String g1 = nuevaGuia(), g2 = nuevaGuia();
		String no = transferir(borrador(null, Arrays.asList(g1, g2)));
		Query query = Global.emt.createNativeQuery("SELECT p.* FROM INF_MANIFIESTO_CARGA_2023(?) p;", Tuple.class);
		query.setParameter(1, no);
		List<Tuple> pl = query.getResultList();
		// Cleared only after the rows are read, so the Tuples are already filled.
		Global.emt.clear();
		assertEquals(2, pl.size());
		assertEquals(0, ((Number) pl.get(0).get("CD_ESTADO")).intValue());
		// Rows come back in the order the guides were loaded, g1 then g2.
		assertEquals(Arrays.asList(g1, g2), Arrays.asList(pl.get(0).get("NO_REMESA"), pl.get(1).get("NO_REMESA")));
		assertEquals("TTV123", pl.get(0).get("PLACA"));
		// Both guides: NETO 14400 CONTADO; the branch keeps 20% (2880 each).
		assertEquals(28800.0, ((Number) pl.get(0).get("CONTADOS")).doubleValue(), 0.001);
		assertEquals(2880.0, ((Number) pl.get(1).get("VR_EMPRESA")).doubleValue(), 0.001);

		// For an unknown number the print query still returns one row, and its CD_ESTADO of -1 is
		// checked.
		assertEquals(-1, ((Number) tupla("SELECT p.* FROM INF_MANIFIESTO_CARGA_2023(?) p", "NOEXISTE").get("CD_ESTADO")).intValue());
	}

	/** A new guide from 01 to 02 saved through insertsDB, as Guias de Carga saves it. */
	static String nuevaGuia() {
		// The consecutive is read before saving, and the saved guide takes the next one; for
		// example 41 gives "BOG0000042", since %07d pads the number to seven digits.
		int consec = GuiaCargaTest.consecutivo();
		GuiaCargaTest.grabar(GuiaCargaTest.guia(), 0);
		return String.format("BOG%07d", consec + 1);
	}

	/** Grabar's first step: the draft header and one detail row per guide, merged as the screen does. */
	static String borrador(String no, List<String> guias) {
		WMANIFIESTO wMan = new WMANIFIESTO();
		// With no number given, a random non-negative int names the draft; a given number makes
		// merge update that existing draft, as modify mode does.
		wMan.setNO_MANIFIESTO(no != null ? no : Integer.toString(new Random().nextInt(Integer.MAX_VALUE)));
		wMan.setFECHA(new Date(System.currentTimeMillis()));
		wMan.setCD_SUCURSAL("01");
		wMan.setCD_ORIGEN("11001");
		wMan.setCD_CENTRO("01");
		wMan.setCD_USUARIO("ADMIN");
		wMan.setNO_APERTURA(0.0);
		wMan.setPLACA("TTV123");
		wMan.setPLACA_REMOLQUE("0");
		wMan.setNO_RUTA("R01");
		wMan.setTIPO_DOC("PL_VIAJE");
		wMan.setOPERACION("G");
		wMan.setFECHA_REGISTRO(new Timestamp(System.currentTimeMillis()));
		wMan.setCD_DESTINO("05001");
		wMan.setNIT_CONDUCTOR(79555666.0);
		wMan.setCD_SUCURSAL_DEST("02");
		// The header and all its details are committed together in one transaction.
		Global.emt.getTransaction().begin();
		Global.emt.merge(wMan);
		for (String g : guias) {
			WDETMANIFIESTO d = new WDETMANIFIESTO();
			d.setNO_MANIFIESTO(wMan.getNO_MANIFIESTO());
			d.setNO_REMESA(g);
			d.setXREMESA(100.0);
			Global.emt.merge(d);
		}
		Global.emt.getTransaction().commit();
		Global.emt.clear();
		return wMan.getNO_MANIFIESTO();
	}

	static ArrayList<VALIDAR_MANIFIESTO_CARGA> validar(String borrador) {
		Global.emt.getTransaction().begin();
		// Only the distribution's side effects matter here; its result list is read and then
		// discarded.
		Query query = Global.emt.createNativeQuery("SELECT p.* FROM DISTRIBUCION_GUIAS_PLANILLA(?) p;", Tuple.class);
		query.setParameter(1, borrador);
		query.getResultList();
		query = Global.emt.createNativeQuery("SELECT p.* FROM VALIDAR_MANIFIESTO_CARGA(?, ?, ?, ?, ?, ?, ?, ?, ?) p;", VALIDAR_MANIFIESTO_CARGA.class);
		Object[] prm = { borrador, "WMANIFIESTO", "MANIFIESTO", "G", "ADMIN", "01", 0.0, "BOG", "01" };
		for (int i = 0; i < prm.length; i++) {
			// JPA positional parameters start at 1, so each array slot i is bound to i + 1.
			query.setParameter(i + 1, prm[i]);
		}
		ArrayList<VALIDAR_MANIFIESTO_CARGA> xx = (ArrayList<VALIDAR_MANIFIESTO_CARGA>) query.getResultList();
		Global.emt.getTransaction().commit();
		Global.emt.clear();
		return xx;
	}

	/** Validation then transfer ('W','G'); returns the definitive number. */
	static String transferir(String borrador) {
		ArrayList<VALIDAR_MANIFIESTO_CARGA> xx = validar(borrador);
		// The procedure's ESTADO text is the assertion message, so a failed validation shows its
		// reason.
		assertEquals(xx.get(0).getESTADO(), Integer.valueOf(0), xx.get(0).getCODIGO_ESTADO());
		// The NODOC from validation, not the draft number, is what gets transferred.
		TRANSFERIR_MANIFIESTO_CARGA t = ejecutar(xx.get(0).getNODOC(), "W", "G");
		assertEquals(Integer.valueOf(0), t.getCODIGO_ESTADO());
		return t.getNEW_MANIFIESTO();
	}

	static TRANSFERIR_MANIFIESTO_CARGA ejecutar(String no, String prefijo, String operacion) {
		Global.emt.getTransaction().begin();
		Query query = Global.emt.createNativeQuery("SELECT p.* FROM TRANSFERIR_MANIFIESTO_CARGA_23(?, ?, ?, ?) p;", TRANSFERIR_MANIFIESTO_CARGA.class);
		query.setParameter(1, no);
		query.setParameter(2, prefijo);
		query.setParameter(3, operacion);
		query.setParameter(4, "01");
		// Only the first result row is used; it carries the status code and the new number.
		TRANSFERIR_MANIFIESTO_CARGA t = (TRANSFERIR_MANIFIESTO_CARGA) query.getResultList().get(0);
		Global.emt.getTransaction().commit();
		Global.emt.clear();
		return t;
	}

	/** viewGuiasPlanillaAgencia's confirmation for one guide, received at 02. */
	static CAMBIAR_ESTADO_GUIAS_PLANILLA recibir(String no, String g) {
		Global.emt.getTransaction().begin();
		Query query = Global.emt.createNativeQuery("SELECT p.* FROM CAMBIAR_ESTADO_GUIAS_PLANILLA23(?, ?, ?, ?, ?) p;", CAMBIAR_ESTADO_GUIAS_PLANILLA.class);
		// The guide is received by ADMIN at branch 02 with operation "E".
		Object[] prm = { no, g, "ADMIN", "02", "E" };
		for (int i = 0; i < prm.length; i++) {
			query.setParameter(i + 1, prm[i]);
		}
		CAMBIAR_ESTADO_GUIAS_PLANILLA r = (CAMBIAR_ESTADO_GUIAS_PLANILLA) query.getResultList().get(0);
		Global.emt.getTransaction().commit();
		Global.emt.clear();
		return r;
	}

	static INF_ENTREGA_GUIAS_A_SUCURSALZ planillaEn(String suc, String procesos, String no) {
		Query query = Global.emt.createNativeQuery("SELECT p.* FROM INF_ENTREGA_GUIAS_A_SUCURSALZ(?, ?, ?) p ORDER BY P.FECHA DESC;", INF_ENTREGA_GUIAS_A_SUCURSALZ.class);
		query.setParameter(1, suc);
		// The number is wrapped as a LIKE pattern, so numbers that contain it could match too; the
		// single-row assertion below guards against that.
		query.setParameter(2, "%" + no + "%");
		query.setParameter(3, procesos);
		List<INF_ENTREGA_GUIAS_A_SUCURSALZ> l = query.getResultList();
		Global.emt.clear();
		assertEquals(1, l.size());
		return l.get(0);
	}

	static List<Tuple> descargar(String no) {
		Query query = Global.emt.createNativeQuery("SELECT p.* FROM INF_DESCARGAR_REMESAS(?, ?) p", Tuple.class);
		query.setParameter(1, no);
		// Unloading is always listed for branch 02, the guides' destination.
		query.setParameter(2, "02");
		List<Tuple> l = query.getResultList();
		Global.emt.clear();
		return l;
	}

	/** The guides viewCargarRemesa offers for a PL_VIAJE at branch 01. */
	static List<String> cargables() {
		List<String> l = new ArrayList<>();
		// The filters passed here are the ones the loading screen uses for a PL_VIAJE at branch
		// 01.
		for (INF_ENTREGA_REMESAS r : new consultasDB().buscarGuia2023("PL_VIAJE", "", "01", "ALL", "ALL", "")) {
			l.add(r.getGUIA_NO());
		}
		return l;
	}

	static List<Object> guia(String g) {
		// Returns [CD_ESTADO, NO_MANIFIESTO] so tests can compare it with Arrays.asList;
		// getSingleResult throws when the guide does not exist.
		Object[] c = (Object[]) Global.emt.createNativeQuery("SELECT CD_ESTADO, NO_MANIFIESTO FROM CREMESAS WHERE NO_REMESA = ?").setParameter(1, g).getSingleResult();
		return Arrays.asList(c);
	}

	static Tuple tupla(String sql, String prm) {
		Query query = Global.emt.createNativeQuery(sql, Tuple.class);
		query.setParameter(1, prm);
		// Takes the first row only, for procedures that return a one-row status.
		Tuple t = (Tuple) query.getResultList().get(0);
		Global.emt.clear();
		return t;
	}

	static int contar(String sql, String prm) {
		// COUNT(*) may come back as any Number type, so it is cast to Number before being
		// converted to int.
		return ((Number) Global.emt.createNativeQuery(sql).setParameter(1, prm).getSingleResult()).intValue();
	}
}
