package vista;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.HeadlessException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.persistence.Query;
import javax.persistence.Tuple;

import org.junit.Test;

import controlador.BaseDBTest;
import controlador.Global;
import controlador.consultasDB;
import controlador.insertsDB;
import modelo.INF_CUADRE_CAJA;
import modelo.WCREMESAS;

/**
 * The Consultas menu's reports on guides made here: a user of its own (so no other test's guides
 * mix in) issues three guides at branch 01 (and one more it annuls) and collects a contraentrega
 * guide that came from branch 02.
 */
public class ConsultasTest extends BaseDBTest {

	static {
		System.setProperty("java.awt.headless", "true");
	}

	private static int sec = (int) (System.currentTimeMillis() % 100000) * 10;
	private static final String HOY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

	private static Object ejecutar(String sql, Object... p) {
		Global.emt.getTransaction().begin();
		Query q = Global.emt.createNativeQuery(sql);
		for (int i = 0; i < p.length; i++)
			q.setParameter(i + 1, p[i]);
		Object r = sql.startsWith("SELECT") ? q.getSingleResult() : q.executeUpdate();
		Global.emt.getTransaction().commit();
		Global.emt.clear();
		return r;
	}

	/** A user of its own and its apertura at the branch; returns {user, apertura}. */
	private static String[] apertura(String suc) {
		String usr = "F" + (++sec);
		Object[] r = (Object[]) ejecutar("SELECT p.NO_APERTURA, p.CD_ESTADO FROM ABRIR_APERTURA_JAVA(?,?,?,?,?,?,?,?) p",
				usr, suc, 1, "2026", "01", null, "TEST", null);
		return new String[] { usr, String.valueOf(((Double) r[0]).intValue()) };
	}

	/** Saves through GRABAR_REMESA_CARGA_2023 a guide of the apertura from branch suc (Bogota or Medellin) to the other. */
	private static String guia(String[] ap, String suc, String forma, double bruto) {
		boolean bog = "01".equals(suc);
		WCREMESAS w = new WCREMESAS();
		w.setNO_REMESA(Integer.toString(new Random().nextInt(Integer.MAX_VALUE)));
		w.setFECHA(new java.sql.Date(System.currentTimeMillis()));
		w.setCD_SUCURSAL(suc);
		w.setCD_UBICACION(suc);
		w.setCD_SUCURSAL_DEST(bog ? "02" : "01");
		w.setCD_ORIGEN(bog ? "11001" : "05001");
		w.setORIGEN(bog ? "BOGOTA D.C." : "MEDELLIN");
		w.setCD_DESTINO(bog ? "05001" : "11001");
		w.setDESTINO(bog ? "MEDELLIN" : "BOGOTA D.C.");
		w.setNIT_PROPIETARIO(80123456.0);
		w.setNIT_REMITENTE(80123456.0);
		w.setNIT_DESTINATARIO(43987654.0);
		w.setNOMBRE_DESTINATARIO("LUISA FERNANDA MEJIA");
		w.setBRUTO(bruto);
		w.setSEGURO(100.0);
		w.setTIPO_SERVICIO("CARGA");
		w.setTIPO_REMESA("REMESA");
		w.setFORMA_PAGO(forma);
		w.setCD_USUARIO(ap[0]);
		w.setNO_APERTURA(Double.valueOf(ap[1]));
		w.setOPERACION("N");
		try {
			new insertsDB().insertar_Wcremesa(w, 0, "CC", "CC", "CC");
		} catch (HeadlessException e) {
			// its closing message
		}
		return (String) ejecutar("SELECT MAX(NO_REMESA) FROM CREMESAS WHERE CD_USUARIO = ?", ap[0]);
	}

	private static void entregar(String guia, String[] ap) {
		ejecutar("UPDATE CREMESAS SET FECHA_ENTREGA = CURRENT_TIMESTAMP, CD_USUARIO_ENTREGA = ?, NO_APERTURA_ENTREGA = ?,"
				+ " CD_ESTADO = '40' WHERE NO_REMESA = ?", ap[0], ap[1], guia);
	}

	private static void anular(String guia) {
		ejecutar("UPDATE CREMESAS SET CD_ESTADO = '91' WHERE NO_REMESA = ?", guia);
	}

	/** guides 0..2 contado, credito, contraentrega issued in ap; 3 annulled; 4 collected in ap. */
	private static String[] movimientos(String[] ap) {
		String[] g = { guia(ap, "01", "CONTADO", 12000), guia(ap, "01", "CREDITO", 15000),
				guia(ap, "01", "CONTRA_ENTREGA", 18000), guia(ap, "01", "CONTADO", 9000),
				guia(apertura("02"), "02", "CONTRA_ENTREGA", 20000) };
		anular(g[3]);
		entregar(g[4], ap);
		return g;
	}

	/** The rows by the values of the given columns, joined with "/". */
	private static Map<String, Tuple> porGuia(List<Tuple> l, String... cols) {
		Map<String, Tuple> m = new HashMap<>();
		for (Tuple t : l) {
			String k = "";
			for (String c : cols)
				k += (k.isEmpty() ? "" : "/") + t.get(c);
			m.put(k, t);
		}
		return m;
	}

	@Test
	public void cuadreCajaPorFormaDePago() {
		String[] ap = apertura("01");
		String[] g = movimientos(ap);
		consultasDB db = new consultasDB();
		db.consulta_CuadreCajaTotal(ap[0], ap[1], "01", "W", "%");
		ArrayList<INF_CUADRE_CAJA> c = db.getInfCuadreCaja();
		assertEquals(4, c.size());
		assertEquals("TRANSPORTES DEL VALLE SAS", c.get(0).getNOMBRE_EMPRESA());
		assertEquals(Global.RecUser.getNIT_CIA(), c.get(0).getNIT_EMPRESA());
		String formas = "";
		double total = 0;
		for (INF_CUADRE_CAJA r : c)
			if (r.getTIPO().equals("REMESAS_CARGA")) {
				formas += r.getFORMA_PAGO() + r.getREF();
				total += r.getINGRESOS();
			}
		assertEquals("C" + g[1] + "E" + g[0] + "S" + g[2], formas);
		assertEquals(12100 + 15100 + 18100, total, 0.001);

		// an apertura with no movement still gives its header row
		String[] vacia = apertura("01");
		db.consulta_CuadreCajaTotal(vacia[0], vacia[1], "01", "", "%");
		assertEquals(1, db.getInfCuadreCaja().size());
		assertEquals("APERTURA", db.getInfCuadreCaja().get(0).getTIPO());
		assertEquals("BOGOTA CENTRO", db.getInfCuadreCaja().get(0).getDESC_SUCURSAL());
	}

	@Test
	public void cuadreCajaGuiasEmitidasYCobradas() {
		String[] ap = apertura("01");
		String[] g = movimientos(ap);
		Map<String, Tuple> m = porGuia(cuadreCajaGuias.cuadreCajaGuias(ap[0], ap[1], "01", "W", "%"), "NO_GUIA", "TIPO");
		assertEquals(4, m.size());
		assertEquals("CONTADO", m.get(g[0] + "/R").get("FORMA_PAGO"));
		assertEquals(12000.0, m.get(g[0] + "/R").get("FLETE"));
		assertEquals(15100.0, m.get(g[1] + "/R").get("TOTAL"));
		assertEquals("REMESA", m.get(g[2] + "/R").get("TIPO_REMESA"));
		assertEquals(20100.0, m.get(g[4] + "/E").get("TOTAL"));
		assertEquals("BOGOTA D.C.", m.get(g[4] + "/E").get("DESTINO"));
	}

	@Test
	public void ventasExcelPorSucursal() {
		String hoy = new SimpleDateFormat("MM/dd/yyyy").format(new Date());
		Map<String, Tuple> antes = porGuia(ViewVentasExcel.ventas(hoy, hoy).get(2), "CD_SUCURSAL");
		movimientos(apertura("01"));
		List<ArrayList<Tuple>> v = ViewVentasExcel.ventas(hoy, hoy);
		Map<String, Tuple> despues = porGuia(v.get(2), "CD_SUCURSAL");
		for (String[] s : new String[][] { { "01", "3", "45000", "45300" }, { "02", "1", "20000", "20100" } }) {
			Tuple a = antes.get(s[0]), d = despues.get(s[0]);
			assertEquals(Long.parseLong(s[1]), ((Number) d.get("CANTIDAD")).longValue() - (a == null ? 0 : ((Number) a.get("CANTIDAD")).longValue()));
			assertEquals(Double.parseDouble(s[2]), (Double) d.get("FLETE") - (a == null ? 0 : (Double) a.get("FLETE")), 0.001);
			assertEquals(Double.parseDouble(s[3]), (Double) d.get("NETO") - (a == null ? 0 : (Double) a.get("NETO")), 0.001);
		}
		assertFalse(v.get(0).isEmpty());
		assertNotNull(v.get(1).get(0).get("FECHA"));
	}

	@Test
	public void inventarioSucursal() {
		String[] g = movimientos(apertura("01"));
		Map<String, Tuple> m = porGuia(ViewInventarioSucursal.InventarioSucursal("01", HOY), "GUIA_NO");
		assertTrue(m.containsKey(g[0]) && m.containsKey(g[1]) && m.containsKey(g[2]));
		assertFalse(m.containsKey(g[3]) || m.containsKey(g[4]));
		assertEquals("BOGOTA CENTRO", m.get(g[0]).get("DESC_SUCURSAL"));
		assertEquals(15100.0, m.get(g[1]).get("TOTAL"));
	}

	@Test
	public void guiasEntregadasPorFormaDePago() {
		String[] g = movimientos(apertura("01"));
		List<Tuple> l = ViewGuiasEntregadas.InventarioSucursal("01", HOY, "NA");
		assertTrue(porGuia(l, "GUIA_NO").containsKey(g[4]));
		assertEquals(20100.0, porGuia(l, "GUIA_NO").get(g[4]).get("TOTAL"));
		for (int i = 1; i < l.size(); i++)
			assertTrue(l.get(i - 1).get("FORMA_PAGO").toString().compareTo(l.get(i).get("FORMA_PAGO").toString()) <= 0);
		assertFalse(porGuia(ViewGuiasEntregadas.InventarioSucursal("01", HOY, "CONTADO"), "GUIA_NO").containsKey(g[4]));
	}

	@Test
	public void extractoVehiculoPlanillas() {
		String[] ap = apertura("01");
		String[] g = movimientos(ap);
		String pl = "PL-" + (++sec);
		ejecutar("INSERT INTO MANIFIESTO (NO_MANIFIESTO, FECHA, CD_ORIGEN, CD_DESTINO, PLACA, CD_USUARIO, NO_APERTURA, CD_SUCURSAL,"
				+ " TIPO_DOC, CD_SUCURSAL_DEST) VALUES (?, CURRENT_DATE, '11001', '05001', 'TTV123', ?, ?, '01', 'MANIFIESTO', '02')", pl, ap[0], ap[1]);
		for (int i = 0; i < 3; i++)
			ejecutar("INSERT INTO DETMANIFIESTO (NO_MANIFIESTO, NO_REMESA, VR_RETENIDO, VR_ENTREGADO, VR_EMPRESA) VALUES (?, ?, ?, ?, 0)",
					pl, g[i], 1000.0 * (i + 1), 500.0);
		Map<String, Tuple> m = porGuia(viewExtractoVehiculo.ExtractoVehiculo("101", HOY, HOY), "DOC");
		Tuple t = m.get("MANIFIESTO " + pl);
		assertEquals("PLANILLA", t.get("TIPO"));
		assertEquals(6000.0, t.get("RETENIDO"));
		assertEquals(1500.0, t.get("ENTREGADO"));
		assertEquals("MEDELLIN", t.get("DESTINO"));
		assertEquals("TTV123", t.get("PLACA"));
		assertFalse(porGuia(viewExtractoVehiculo.ExtractoVehiculo("102", HOY, HOY), "DOC").containsKey("MANIFIESTO " + pl));
	}
}
