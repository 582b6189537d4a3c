/*
 * Checks the tariff queries against fixed seed data: four tariffs, seventeen mixed lines with a
 * name in column 11, and six of them for branch 01 and CARGA.
 */
package controlador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import modelo.TARIFASDET;

public class TarifarioTest extends BaseDBTest {

	@Test
	public void tarifarioConNombresYFiltros() {
		consultasDB db = new consultasDB();
		db.consulta_tarifas();
		assertEquals(4, db.getTarifas().size());
		List<Object[]> lineas = db.consulta_mixTarifas();
		assertEquals(17, lineas.size());
		int bogotaCarga = 0;
		for (Object[] l : lineas) {
			assertTrue(l[11] != null);
			if (l[1].equals("01") && l[3].equals("CARGA")) {
				bogotaCarga++;
				// equals(2) compares with a boxed Integer, so column 5 must come back as an
				// Integer for the Cali row to be found.
				if (l[4].equals("76001") && l[5].equals(2)) {
					assertEquals("CALI", l[11]);
					assertEquals(1100.0, l[6]);
				}
			}
		}
		assertEquals(6, bogotaCarga);
	}

	@Test
	public void detalleTraeCadaLinea() {
		consultasDB db = new consultasDB();
		db.consulta_detTarifas();
		int cali = 0;
		for (TARIFASDET d : db.getDetTarifas()) {
			if (d.getCD_TARIFARIO().equals("T01C") && d.getCD_MUNICIPIO().equals("76001")) {
				cali++;
			}
		}
		assertEquals(2, cali);
	}
}
