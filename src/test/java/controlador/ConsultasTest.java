/*
 * Builds report scenarios on fresh users, each with its own apertura: three guides issued from
 * branch 01, a fourth that is annulled, and a contraentrega guide issued from 02 and delivered at
 * 01. It then checks the cash count, the guide listing and its printed copies, sales per branch,
 * branch inventory, delivered guides and the vehicle statement. Each guide's NETO is its bruto
 * plus 2400, so the expected totals below are sums of bruto + 2400. Shared state is Global.emt and
 * the static user counter; apertura must run before guia or entregar use its {user, apertura}
 * pair.
 */
package controlador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.Query;
import javax.persistence.Tuple;

import org.junit.Test;

import modelo.ENTREGA_REMESAS;
import modelo.INF_CUADRE_CAJA;
import modelo.WCREMESAS;
import prints.PrintCuadreCajaGuias;
import vista.ViewGuiasEntregadas;
import vista.ViewInventarioSucursal;
import vista.ViewVentasExcel;
import vista.cuadreCajaGuias;
import vista.viewExtractoVehiculo;

/**
 * The Consultas menu's reports, through the screens' own queries. A user of its own (so no other
 * test's guides mix in) issues three guides at branch 01 and a fourth it annuls, and collects a
 * contraentrega guide that came from branch 02.
 */
public class ConsultasTest extends BaseDBTest {

	static {
		// Set before any AWT class loads, so message boxes and dialogs throw HeadlessException
		// instead of opening windows.
		System.setProperty("java.awt.headless", "true");
	}

	/**
	 * The cast applies to the remainder before the multiplication. Clock millis ending in 12345
	 * give 123450, so the first user is "F123451", and separate runs start from different names.
	 */
	private static int sec = (int) (System.currentTimeMillis() % 100000) * 10;
	private static final String HOY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

	/** A user of its own and its apertura at the branch (Aperturas' ABRIR_APERTURA_JAVA): {user, apertura}. */
	private static String[] apertura(String suc) {
		String usr = "F" + (++sec);
		Query query = Global.emt.createNativeQuery("SELECT p.NO_APERTURA FROM ABRIR_APERTURA_JAVA(?,?,?,?,?,?,?,?) p");
		// Unlike AperturasTest.abrir, the sixth argument is null and the seventh is "TEST".
		Object[] prm = { usr, suc, 1, "2026", "01", null, "TEST", null };
		for (int i = 0; i < prm.length; i++)
			query.setParameter(i + 1, prm[i]);
		Global.emt.getTransaction().begin();
		// NO_APERTURA comes back as a Double, so 57.0 is returned as "57".
		Double no = (Double) query.getSingleResult();
		Global.emt.getTransaction().commit();
		return new String[] { usr, String.valueOf(no.intValue()) };
	}

	/** A guide of the apertura from branch suc (Bogota or Medellin) to the other, saved as Guias de Carga saves it. */
	private static String guia(String[] ap, String suc, String forma, double bruto) {
		// Origin and destination are swapped by branch: 01 sends to 02 (Bogota to Medellin) and 02
		// sends to 01.
		boolean bog = "01".equals(suc);
		WCREMESAS w = GuiaCargaTest.guia(); // seguro 500, domicilio 2000, descuento 100: NETO = bruto + 2400
		w.setCD_SUCURSAL(suc);
		w.setCD_UBICACION(suc);
		w.setCD_SUCURSAL_DEST(bog ? "02" : "01");
		w.setCD_ORIGEN(bog ? "11001" : "05001");
		w.setORIGEN(bog ? "BOGOTA D.C." : "MEDELLIN");
		w.setCD_DESTINO(bog ? "05001" : "11001");
		w.setDESTINO(bog ? "MEDELLIN" : "BOGOTA D.C.");
		w.setFORMA_PAGO(forma);
		w.setBRUTO(bruto);
		w.setCD_USUARIO(ap[0]);
		w.setNO_APERTURA(Double.valueOf(ap[1]));
		GuiaCargaTest.grabar(w, 0);
		// Each user is unique to one apertura, so the highest NO_REMESA of that user is the guide
		// just saved. Numbers share a zero-padded prefix, so "BOG0000012" sorts after
		// "BOG0000011".
		return (String) Global.emt.createNativeQuery("SELECT MAX(NO_REMESA) FROM CREMESAS WHERE CD_USUARIO = ?").setParameter(1, ap[0]).getSingleResult();
	}

	/** Entregar Guia's statement for the guide, by the apertura's user at branch 01. */
	private static void entregar(String guia, String[] ap) {
		Global.emt.getTransaction().begin();
		Query query = Global.emt.createNativeQuery("SELECT p.* FROM ENTREGA_REMESAS(?, ?, ?, ?, ?, ?) p;", ENTREGA_REMESAS.class);
		// The guide is delivered at branch 01, office 1, under ap's user and apertura, so the
		// collection counts in that apertura's cash.
		Object[] prm = { guia, "REMESA", ap[0], ap[1], "01", 1 };
		for (int i = 0; i < prm.length; i++)
			query.setParameter(i + 1, prm[i]);
		assertEquals(Integer.valueOf(0), ((ENTREGA_REMESAS) query.getSingleResult()).getCODIGO_ESTADO());
		Global.emt.getTransaction().commit();
		Global.emt.clear();
	}

	/** Guides 0..2 contado, credito, contraentrega issued in ap; 3 annulled; 4 from 02, collected in ap. */
	private static String[] movimientos(String[] ap) {
		// The fifth guide is issued under a new apertura at 02 with another user, so among ap's
		// guides it appears only as a collection.
		String[] g = { guia(ap, "01", "CONTADO", 12000), guia(ap, "01", "CREDITO", 15000),
				guia(ap, "01", "CONTRA_ENTREGA", 18000), guia(ap, "01", "CONTADO", 9000),
				guia(apertura("02"), "02", "CONTRA_ENTREGA", 20000) };
		new insertsDB().anular_Remesa(g[3]);
		entregar(g[4], ap);
		return g;
	}

	/** The rows by the values of the given columns, joined with "/". */
	private static Map<String, Tuple> por(List<Tuple> l, String... cols) {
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
		// Only REMESAS_CARGA rows add to the forms and the total. The annulled guide must be
		// absent.
		for (INF_CUADRE_CAJA r : c)
			if (r.getTIPO().equals("REMESAS_CARGA")) {
				formas += r.getFORMA_PAGO() + r.getREF();
				total += r.getINGRESOS();
			}
		// This expects the three REMESAS_CARGA rows in the order credito (C), contado (E),
		// contraentrega (S), each followed by its guide number.
		assertEquals("C" + g[1] + "E" + g[0] + "S" + g[2], formas);
		// The three live guides give 12000+2400, 15000+2400 and 18000+2400, for 52200 in all.
		assertEquals(14400 + 17400 + 20400, total, 0.001);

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
		// Issued guides are keyed with TIPO "R" and the collected guide with "E". The annulled
		// guide is left out, which leaves four keys.
		Map<String, Tuple> m = por(cuadreCajaGuias.cuadreCajaGuias(ap[0], ap[1], "01", "W", "%"), "NO_GUIA", "TIPO");
		assertEquals(4, m.size());
		assertEquals("CONTADO", m.get(g[0] + "/R").get("FORMA_PAGO"));
		// FLETE is the bruto alone. TOTAL includes the 2400 of insurance, home delivery and
		// discount.
		assertEquals(12000.0, m.get(g[0] + "/R").get("FLETE"));
		assertEquals(17400.0, m.get(g[1] + "/R").get("TOTAL"));
		assertEquals("REMESA", m.get(g[2] + "/R").get("TIPO_REMESA"));
		// The collected guide's total is 20000 + 2400.
		assertEquals(22400.0, m.get(g[4] + "/E").get("TOTAL"));
		assertEquals("BOGOTA D.C.", m.get(g[4] + "/E").get("DESTINO"));
	}

	@Test
	public void cuadreCajaGuiasDosCopias() throws Exception {
		String[] ap = apertura("01");
		movimientos(ap);
		// office 01/1 prints to TERMICA, whose stand-in writes one file per cut receipt
		new PrintCuadreCajaGuias(cuadreCajaGuias.cuadreCajaGuias(ap[0], ap[1], "01", "W", "%"), 2, ap[0], "01", Double.valueOf(ap[1]));
		// Receipts are read from the directory named by PRN_DIR, or /var/tmp/prn when it is unset.
		File dir = new File(System.getenv().getOrDefault("PRN_DIR", "/var/tmp/prn"));
		List<String> copias = new ArrayList<>();
		// Polls up to 300 times, 100 ms apart (about 30 s), until two matching receipts are found.
		// The list is rebuilt on each pass so no file is counted twice.
		for (int n = 0; n < 300 && copias.size() < 2; n++, Thread.sleep(100)) {
			copias.clear();
			for (File f : dir.listFiles()) {
				// ISO-8859-1 maps each byte to one character, so any printer bytes decode.
				String t = new String(Files.readAllBytes(f.toPath()), StandardCharsets.ISO_8859_1);
				// The space after the user name keeps "F1234" from matching a receipt for
				// "F12345".
				if (t.contains("CUADRE DE CAJA") && t.contains("Usuario: " + ap[0] + " "))
					copias.add(t);
			}
		}
		assertEquals(2, copias.size());
		// each copy has the same totals: contado 14,400 plus contraentrega collected 22,400
		assertTrue(copias.get(0).contains("Total Consignar.    36,800.00"));
		// Both copies must be identical, byte for byte after decoding.
		assertEquals(copias.get(0), copias.get(1));
	}

	@Test
	public void ventasExcelPorSucursal() {
		// ventas takes dates as MM/dd/yyyy, unlike the yyyy-MM-dd HOY used by the other reports.
		String hoy = new SimpleDateFormat("MM/dd/yyyy").format(new Date());
		// Other tests add guides on the same day, so the checks compare differences against this
		// snapshot.
		Map<String, Tuple> antes = por(ViewVentasExcel.ventas(hoy, hoy).get(2), "CD_SUCURSAL");
		movimientos(apertura("01"));
		List<ArrayList<Tuple>> v = ViewVentasExcel.ventas(hoy, hoy);
		Map<String, Tuple> despues = por(v.get(2), "CD_SUCURSAL");
		// branch 01: 3 guides (the annulled one left out), branch 02: 1
		for (double[] s : new double[][] { { 1, 3, 45000, 52200 }, { 2, 1, 20000, 22400 } }) {
			// A branch with no sales before gives a null row, counted as 0.
			Tuple a = antes.get("0" + (int) s[0]), d = despues.get("0" + (int) s[0]);
			assertEquals(s[1], ((Number) d.get("CANTIDAD")).doubleValue() - (a == null ? 0 : ((Number) a.get("CANTIDAD")).doubleValue()), 0.001);
			assertEquals(s[2], (Double) d.get("FLETE") - (a == null ? 0 : (Double) a.get("FLETE")), 0.001);
			assertEquals(s[3], (Double) d.get("NETO") - (a == null ? 0 : (Double) a.get("NETO")), 0.001);
		}
		assertFalse(v.get(0).isEmpty());
		assertNotNull(v.get(1).get(0).get("FECHA"));
	}

	@Test
	public void inventarioSucursal() {
		String[] g = movimientos(apertura("01"));
		Map<String, Tuple> m = por(ViewInventarioSucursal.InventarioSucursal("01", HOY), "GUIA_NO");
		// The three live guides from 01 are in its inventory. The annulled guide and the one
		// issued at 02 are not.
		assertTrue(m.containsKey(g[0]) && m.containsKey(g[1]) && m.containsKey(g[2]));
		assertFalse(m.containsKey(g[3]) || m.containsKey(g[4]));
		assertEquals("BOGOTA CENTRO", m.get(g[0]).get("DESC_SUCURSAL"));
		assertEquals(17400.0, m.get(g[1]).get("TOTAL"));
		// once on a planilla it has left the branch
		PlanillasTest.transferir(PlanillasTest.borrador(null, Arrays.asList(g[0])));
		// A null date is passed here, and the guide placed on a planilla is no longer listed.
		assertFalse(por(ViewInventarioSucursal.InventarioSucursal("01", null), "GUIA_NO").containsKey(g[0]));
	}

	@Test
	public void guiasEntregadasPorFormaDePago() {
		String[] g = movimientos(apertura("01"));
		List<Tuple> l = ViewGuiasEntregadas.GuiasEntregadas("01", HOY, "NA");
		assertEquals(22400.0, por(l, "GUIA_NO").get(g[4]).get("TOTAL"));
		// Rows must come ordered by FORMA_PAGO, compared as strings.
		for (int i = 1; i < l.size(); i++)
			assertTrue(l.get(i - 1).get("FORMA_PAGO").toString().compareTo(l.get(i).get("FORMA_PAGO").toString()) <= 0);
		// Filtering by CONTADO drops the contraentrega guide.
		assertFalse(por(ViewGuiasEntregadas.GuiasEntregadas("01", HOY, "CONTADO"), "GUIA_NO").containsKey(g[4]));
	}

	@Test
	public void extractoVehiculoPlanillas() {
		String[] g = movimientos(apertura("01"));
		String pl = PlanillasTest.transferir(PlanillasTest.borrador(null, Arrays.asList(g[0], g[1], g[2])));
		// Planilla rows are keyed "PL_VIAJE " plus the planilla number.
		Tuple t = por(viewExtractoVehiculo.ExtractoVehiculo("101", HOY, HOY), "DOC").get("PL_VIAJE " + pl);
		assertEquals("PLANILLA", t.get("TIPO"));
		assertEquals("TTV123", t.get("PLACA"));
		assertEquals("MEDELLIN", t.get("DESTINO"));
		// the branch keeps 20% of each guide's NETO
		assertEquals(0.2 * (14400 + 17400 + 20400), (Double) t.get("RETENIDO"), 0.001);
		// The other 80% of 52200, 41760, is delivered. The retained 20% is 10440.
		assertEquals(0.8 * (14400 + 17400 + 20400), (Double) t.get("ENTREGADO"), 0.001);
		// Vehicle "102" must not list this planilla.
		assertFalse(por(viewExtractoVehiculo.ExtractoVehiculo("102", HOY, HOY), "DOC").containsKey("PL_VIAJE " + pl));
	}
}
