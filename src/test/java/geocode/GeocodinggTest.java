/*
 * Points geocode.url at the geocoding stub for the duration of the test, then checks that a known
 * address returns two entries in order and that an unknown one raises AddressNotFoundException
 * with the status in its message.
 */
package geocode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

import controlador.Global;
import controlador.Suplente;

public class GeocodinggTest {

	/** The address and municipality as viewPostalCode sends them: every entry holding those words. */
	@Test
	public void buscaCodigosPostales() throws Exception {
		// The old value is restored in the finally block so later tests see the configured service
		// again.
		String antes = Global.config.getProperty("geocode.url");
		try (Suplente geo = new Suplente("ServidorGeocodificacion", "stubs/direcciones.csv")) {
			Global.config.setProperty("geocode.url", geo.url("/maps/api/geocode/json"));
			Geocodingg g = new Geocodingg();
			g.setAddress("Calle 10 # 5-20, BOGOTA D.C.");
			Coords[] c = g.request();
			// Two entries contain every word of the address, and the first gives postal code
			// 111711.
			assertEquals(2, c.length);
			assertEquals("111711", c[0].getPostalcode());
			assertEquals("Calle 10 # 5-20, BOGOTA D.C., Colombia", c[0].getAddress());
			assertEquals(4.5971f, c[0].getLatitude(), 0.0001f);
			assertEquals(-74.0747f, c[0].getLongitude(), 0.0001f);
			assertEquals("110411", c[1].getPostalcode());
			g.setAddress("Calle 99 # 99-99, CALI");
			try {
				g.request();
				fail("una direccion que no existe no debe dar resultados");
			} catch (AddressNotFoundException e) {
				// The message is the requested address followed by the status the stub answered.
				assertEquals("Calle 99 # 99-99, CALI: ZERO_RESULTS", e.getMessage());
			}
		} finally {
			Global.config.setProperty("geocode.url", antes);
		}
	}
}
