/*
 * Serves 300000 bytes that the test wrote through the update stub, downloads them through
 * FileDownloadHTTP.descargar into a second file, and then compares the bytes, the last progress
 * value and what is left in the directory.
 */
package download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

import controlador.Suplente;

public class FileDownloadHTTPTest {

	/** Actualizar App's download: the file the update server serves arrives byte for byte. */
	@Test
	public void descargaLaVersionServida() throws Exception {
		Path dir = Files.createTempDirectory("actualizar");
		Path servido = dir.resolve("servido.jar");
		byte[] datos = new byte[300000];
		// A fixed seed gives the same bytes on every run.
		new Random(7).nextBytes(datos);
		Files.write(servido, datos);
		Path destino = dir.resolve("transportes.jar");
		AtomicInteger avance = new AtomicInteger();
		try (Suplente http = new Suplente("ServidorActualizacion", servido.toString())) {
			// descargar returns the byte count; avance::set keeps only the last progress value,
			// which must be 100.
			assertEquals(datos.length, FileDownloadHTTP.descargar(http.url("/servido.jar"), destino, avance::set));
		}
		assertArrayEquals(datos, Files.readAllBytes(destino));
		assertEquals(100, avance.get());
		// Only the served file and the downloaded file may remain.
		assertEquals(2, dir.toFile().list().length); // no temporary file is left
		for (java.io.File f : dir.toFile().listFiles()) f.delete();
		dir.toFile().delete();
	}
}
