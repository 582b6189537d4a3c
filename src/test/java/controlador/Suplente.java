/*
 * Reserves a free port by binding port 0 and releasing it, then starts the stub with the JVM
 * running the tests, sending its output to target/<programa>.log. The constructor returns once a
 * connection succeeds and throws otherwise, and close destroys the process, so it is meant for
 * try-with-resources.
 */
package controlador;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Starts a stand-in of stubs/ (java stubs/X.java port args...) on a free local port for a test,
 * waits until it listens, and stops it.
 */
public class Suplente implements AutoCloseable {
	public final int puerto;
	private final Process proceso;

	public Suplente(String programa, String... args) throws Exception {
		try (ServerSocket s = new ServerSocket(0)) {
			puerto = s.getLocalPort();
		}
		List<String> cmd = new ArrayList<>(Arrays.asList(System.getProperty("java.home") + "/bin/java", "stubs/" + programa + ".java", Integer.toString(puerto)));
		cmd.addAll(Arrays.asList(args));
		proceso = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(new File("target/" + programa + ".log")).start();
		// Up to 300 tries 100 ms apart, about 30 seconds, ending early if the process has died.
		for (int i = 0; i < 300; i++) {
			try (Socket s = new Socket("localhost", puerto)) {
				return;
			} catch (IOException e) {
				if (!proceso.isAlive()) break;
				Thread.sleep(100);
			}
		}
		// The process is stopped before throwing so a half-started stub is not left running.
		close();
		throw new IllegalStateException(programa + " no arranco, ver target/" + programa + ".log");
	}

	public String url(String ruta) {
		return "http://localhost:" + puerto + ruta;
	}

	@Override
	public void close() {
		proceso.destroy();
	}
}
