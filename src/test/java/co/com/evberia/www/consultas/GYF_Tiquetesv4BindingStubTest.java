/*
 * Sends the same transaction twice through the binding stub to a URL served by a Suplente, and
 * expects the replies "1" and then "2".
 */
package co.com.evberia.www.consultas;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.net.URL;

import org.junit.Test;

import controlador.Suplente;

public class GYF_Tiquetesv4BindingStubTest {

	/** The trama ChangeRemesa and Remesa send gets consecutive numbers for RMS/RM from the service. */
	@Test
	public void numeraRemisionesConsecutivas() throws Exception {
		File consecs = File.createTempFile("consecs", ".properties");
		// Only the temporary path is kept, and the file is deleted at once so no count exists when
		// the Suplente starts. The first reply must be "1".
		consecs.delete();
		try (Suplente ws = new Suplente("ServidorNumeracion", consecs.getPath())) {
			GYF_Tiquetesv4 servicio = new GYF_Tiquetesv4Locator();
			GYF_Tiquetesv4PortType stub = new GYF_Tiquetesv4BindingStub(new URL(ws.url("/consultas/ws_tiquetesv4.php")), servicio);
			assertEquals("1", stub.eftppos_Transaction("115,java,tax,RMS,RM,01,V"));
			assertEquals("2", stub.eftppos_Transaction("115,java,tax,RMS,RM,01,V"));
		} finally {
			consecs.delete();
		}
	}
}
