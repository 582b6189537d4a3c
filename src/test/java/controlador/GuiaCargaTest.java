/*
 * Saves guides through insertsDB.insertar_Wcremesa and reads the result back with native SQL,
 * comparing the CONSECS counter before and after each save. Guides are built by guia() and saved
 * by grabar, and ConsultasTest and GuiasTest use both helpers. The tests also check the tariff
 * lookup and the full municipality list.
 */
package controlador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.awt.HeadlessException;
import java.sql.Timestamp;
import java.util.Random;

import org.junit.Test;

import modelo.WCREMESAS;

/**
 * Guias de Carga and Modificar Guias: the tariff lookup and the saves through insertsDB. The saves
 * end in a message box, which throws HeadlessException here, after the work is done.
 */
public class GuiaCargaTest extends BaseDBTest {

	static {
		// Makes the closing message box throw HeadlessException, which grabar swallows.
		System.setProperty("java.awt.headless", "true");
	}

	@Test
	public void tarifaPorPesoYDestino() {
		consultasDB db = new consultasDB();
		// 12000 up to 10 kg, then 900 a kg, rounded up to 100: 12000 + 2.5 x 900 = 14250 -> 14300.
		assertEquals(14300.0, ((Number) db.buscar_tarifax("CARGA", "01", "05001", "12.5").get("TARIFA")).doubleValue(), 0.001);
		// "0" marks a destination with no reshipping municipality.
		assertEquals("0", db.buscar_tarifax("CARGA", "01", "05001", "12.5").get("CD_MUN_REEXPEDICION"));
		// A destination with no tariff yields a tariff of 0 rather than an error.
		assertEquals(0.0, ((Number) db.buscar_tarifax("CARGA", "01", "08001999", "3").get("TARIFA")).doubleValue(), 0.001);
	}

	@Test
	public void todosLosMunicipios() {
		Global.emt.getTransaction().begin();
		// Sixty extra rows are inserted under department '99' and compared against COUNT(*), so
		// every row must come back.
		for (int i = 0; i < 60; i++) {
			Global.emt.createNativeQuery("INSERT INTO MUNICIP (CD_MUNICIPIO, CD_DEPTO, NOMBRE_MUNICIPIO) VALUES (?, '99', 'PRUEBA')")
					.setParameter(1, "T" + i).executeUpdate();
		}
		Global.emt.getTransaction().commit();
		try {
			consultasDB db = new consultasDB();
			db.consulta_allMunicipio();
			assertEquals(((Number) Global.emt.createNativeQuery("SELECT COUNT(*) FROM MUNICIP").getSingleResult()).intValue(), db.getAllmunicipo().size());
		} finally {
			Global.emt.getTransaction().begin();
			Global.emt.createNativeQuery("DELETE FROM MUNICIP WHERE CD_DEPTO = '99'").executeUpdate();
			Global.emt.getTransaction().commit();
		}
	}

	@Test
	public void grabarGuiaNueva() {
		int consec = consecutivo();
		WCREMESAS w = guia();
		grabar(w, 0);
		// The new number is the next counter value, with prefix BOG and seven zero-padded digits:
		// 41 gives "BOG0000042".
		String numero = String.format("BOG%07d", consec + 1);
		Object[] c = (Object[]) Global.emt.createNativeQuery("SELECT C.NETO, C.CD_ESTADO, C.CD_UBICACION, C.NO_MANIFIESTO, "
				+ "(SELECT COUNT(*) FROM HISTORIA_ESTADOS H WHERE H.NO_REMESA = C.NO_REMESA AND H.CD_ESTADO = '01') "
				+ "FROM CREMESAS C WHERE C.NO_REMESA = ?").setParameter(1, numero).getSingleResult();
		// NETO = 12000 + 500 + 2000 - 100
		assertEquals(14400.0, ((Number) c[0]).doubleValue(), 0.001);
		assertEquals("01", c[1]);
		assertEquals("01", c[2]);
		assertEquals("0", c[3]);
		// Exactly one history row with state '01' records the registration.
		assertEquals(1, ((Number) c[4]).intValue());
		// The work row stored under the random number is gone once the guide is saved.
		assertNull(Global.emt.find(WCREMESAS.class, w.getNO_REMESA()));
	}

	@Test
	public void guiaSinDestinoNiFleteNoSeGraba() {
		int consec = consecutivo();
		WCREMESAS w = guia();
		w.setCD_SUCURSAL_DEST("");
		w.setBRUTO(0.0);
		grabar(w, 0);
		// A guide with no destination branch and a bruto of 0 takes no number, and its work row
		// stays.
		assertEquals(consec, consecutivo());
		assertNotNull(Global.emt.find(WCREMESAS.class, w.getNO_REMESA()));
		Global.emt.clear();
	}

	@Test
	public void modificarGuia() {
		int consec = consecutivo();
		grabar(guia(), 0);
		String numero = String.format("BOG%07d", consec + 1);
		WCREMESAS w = guia();
		w.setNO_REMESA(numero);
		w.setOPERACION("U");
		w.setNIT_DESTINATARIO(860001234.0);
		w.setNOMBRE_DESTINATARIO("COMERCIALIZADORA ANDINA SAS");
		// The new NETO is 21000 + 500 + 2000 - 100 = 23400.
		w.setBRUTO(21000.0);
		grabar(w, Global.mnuCorregirGuia);
		String sql = "SELECT C.NIT_DESTINATARIO, C.NETO, C.CD_ESTADO, (SELECT COUNT(*) FROM HISTORIA_ESTADOS H "
				+ "WHERE H.NO_REMESA = C.NO_REMESA) FROM CREMESAS C WHERE C.NO_REMESA = ?";
		Object[] c = (Object[]) Global.emt.createNativeQuery(sql).setParameter(1, numero).getSingleResult();
		assertEquals(860001234.0, ((Number) c[0]).doubleValue(), 0.001);
		assertEquals(23400.0, ((Number) c[1]).doubleValue(), 0.001);
		assertEquals("01", c[2]);
		// The modification adds a second history row, and the state stays '01'.
		assertEquals(2, ((Number) c[3]).intValue());

		// a delivered guide is not modified any more
		Global.emt.getTransaction().begin();
		Global.emt.createNativeQuery("UPDATE CREMESAS SET FECHA_ENTREGA = CURRENT_TIMESTAMP WHERE NO_REMESA = ?").setParameter(1, numero).executeUpdate();
		Global.emt.getTransaction().commit();
		w.setBRUTO(50000.0);
		grabar(w, Global.mnuCorregirGuia);
		c = (Object[]) Global.emt.createNativeQuery(sql).setParameter(1, numero).getSingleResult();
		// Once FECHA_ENTREGA is set, the save with a bruto of 50000 leaves NETO at 23400.
		assertEquals(23400.0, ((Number) c[1]).doubleValue(), 0.001);
		Global.emt.clear();
	}

	static WCREMESAS guia() {
		WCREMESAS w = new WCREMESAS();
		// A random number keeps each work row distinct until the save assigns the BOG number.
		w.setNO_REMESA(Integer.toString(new Random().nextInt(Integer.MAX_VALUE)));
		w.setFECHA(new java.sql.Date(System.currentTimeMillis()));
		w.setFECHA_APERTURA(new Timestamp(System.currentTimeMillis()));
		w.setCD_SUCURSAL("01");
		w.setCD_UBICACION("01");
		w.setCD_SUCURSAL_DEST("02");
		w.setCD_ORIGEN("11001");
		w.setCD_DESTINO("05001");
		w.setNIT_PROPIETARIO(80123456.0);
		w.setNOMBRE_PROPIETARIO("CARLOS PEREZ GOMEZ");
		w.setNIT_REMITENTE(80123456.0);
		w.setNOMBRE_REMITENTE("CARLOS PEREZ GOMEZ");
		w.setNIT_DESTINATARIO(43987654.0);
		w.setNOMBRE_DESTINATARIO("LUISA FERNANDA MEJIA");
		w.setCANT_MEDIDA(8.0);
		w.setBRUTO(12000.0);
		w.setSEGURO(500.0);
		w.setDOMICILIO(2000.0);
		w.setDESCUENTO(100.0);
		w.setTIPO_SERVICIO("CARGA");
		w.setTIPO_REMESA("REMESA");
		w.setFORMA_PAGO("CONTADO");
		w.setFACTURAR_A("R");
		w.setA_DOMICILIO("T");
		w.setCD_USUARIO("ADMIN");
		w.setNO_APERTURA(0.0);
		w.setCD_OFICINA(1);
		w.setOPERACION("N");
		return w;
	}

	/**
	 * Menu 0 saves a new guide. A menu id such as mnuCorregirGuia together with OPERACION "U"
	 * modifies an existing one.
	 */
	static void grabar(WCREMESAS w, Integer menu) {
		try {
			new insertsDB().insertar_Wcremesa(w, menu, "CC", "CC", "CC");
		} catch (HeadlessException e) {
			// the closing message ("Guia Procesada" or the refusals)
		}
	}

	static int consecutivo() {
		// COALESCE gives 0 when branch 01 has no REMESA counter row yet.
		Number n = (Number) Global.emt.createNativeQuery("SELECT COALESCE(MAX(CONSECUTIVO), 0) FROM CONSECS "
				+ "WHERE CD_SUCURSAL = '01' AND DOCUMENTO = 'REMESA'").getSingleResult();
		return n.intValue();
	}
}
