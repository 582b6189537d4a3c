/*
 * Swing window that downloads one file over HTTP into the folder the program runs from. The button
 * calls descargar(), which passes the network work to a SwingWorker. The background thread calls
 * the static descargar(url, destino, avance), whose percentages reach the progress bar through the
 * worker's progress property, and done() reports the outcome on the event thread. The body is
 * written to a sibling .part file, which is moved over the target only after the whole body has
 * been read.
 */
package download;

import java.awt.Font;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.function.IntConsumer;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingWorker;

import controlador.Global;
import controlador.Transportes;

/**
 * Actualizar App: downloads the file at the update address of the settings (update.url) into the
 * folder of the program's jar, with a progress bar, and reports success or the error. Closing it
 * leaves the program running.
 */
public class FileDownloadHTTP extends JFrame {
	private static final long serialVersionUID = 1L;
	/**
	 * Read once, when the window is built, so a later change to the settings is not seen here. An
	 * empty value makes the button show a message instead of downloading.
	 */
	private String url = Global.config.getProperty("update.url", "");
	private JProgressBar barra;
	private JLabel lbEstado;
	private JButton btDescargar;

	public FileDownloadHTTP() {
		setTitle("Actualizar App");
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setSize(600, 230);
		setLocationRelativeTo(null);
		// With no layout manager, every component below gets fixed bounds inside the 600 by 230
		// window.
		JPanel panel = new JPanel(null);
		setContentPane(panel);

		JLabel lbVersion = new JLabel("Versión instalada: " + Global.Version);
		lbVersion.setFont(new Font(Global.fontdefault, Font.BOLD, 12));
		lbVersion.setBounds(10, 10, 570, 20);
		panel.add(lbVersion);
		JLabel lbDesde = new JLabel("Desde: " + url);
		lbDesde.setBounds(10, 35, 570, 20);
		panel.add(lbDesde);
		JLabel lbHacia = new JLabel();
		try {
			// The folder is resolved here only for display. If that fails, the label shows the
			// exception's message, and the download will meet the same failure in the background.
			lbHacia.setText("Hacia: " + carpetaPrograma());
		} catch (Exception e) {
			lbHacia.setText("Hacia: " + e.getMessage());
		}
		lbHacia.setBounds(10, 60, 570, 20);
		panel.add(lbHacia);
		barra = new JProgressBar(0, 100);
		barra.setStringPainted(true);
		barra.setBounds(10, 90, 570, 25);
		panel.add(barra);
		lbEstado = new JLabel(" ");
		lbEstado.setBounds(10, 120, 570, 20);
		panel.add(lbEstado);
		btDescargar = new JButton("Descargar");
		btDescargar.setFont(new Font(Global.fontdefault, Font.BOLD, 12));
		btDescargar.setBounds(240, 148, 120, 30);
		btDescargar.addActionListener(e -> descargar());
		panel.add(btDescargar);
	}

	private void descargar() {
		if (url.isEmpty()) {
			JOptionPane.showMessageDialog(this, "No hay dirección de actualización (update.url) en la configuración");
			return;
		}
		// The button stays disabled until done() runs, so a second click cannot start another
		// download into the same .part file.
		btDescargar.setEnabled(false);
		barra.setValue(0);
		lbEstado.setText("Descargando " + url);
		SwingWorker<Path, Void> tarea = new SwingWorker<Path, Void>() {
			@Override
			protected Path doInBackground() throws Exception {
				// The file name is the last segment of the URL's path, e.g. a URL whose path ends
				// in /dist/app.jar saves app.jar in the program folder. Any query string is not
				// part of getPath().
				Path destino = carpetaPrograma().resolve(Paths.get(new URL(url).getPath()).getFileName());
				descargar(url, destino, this::setProgress);
				return destino;
			}

			@Override
			protected void done() {
				btDescargar.setEnabled(true);
				try {
					Path destino = get();
					barra.setValue(100);
					lbEstado.setText("Descarga completa, reinicie la aplicación: " + destino);
					JOptionPane.showMessageDialog(FileDownloadHTTP.this, "Descarga completa, reinicie la aplicación\n" + destino);
				} catch (Exception e) {
					// get() wraps a failure of doInBackground in an ExecutionException, so the
					// cause carries the real error, such as the HTTP status text built in
					// descargar.
					Throwable causa = e.getCause() != null ? e.getCause() : e;
					lbEstado.setText("Error: " + causa);
					JOptionPane.showMessageDialog(FileDownloadHTTP.this, "No se pudo descargar la actualización\n" + causa);
				}
			}
		};
		// SwingWorker fires progress changes on the event dispatch thread, so the bar can be
		// updated directly here.
		tarea.addPropertyChangeListener(ev -> {
			if ("progress".equals(ev.getPropertyName())) barra.setValue((Integer) ev.getNewValue());
		});
		tarea.execute();
	}

	/** Folder of the running program's jar (of target/classes when run from the build). */
	static Path carpetaPrograma() throws Exception {
		// The code source of Transportes is the jar when the program is packaged, so its parent is
		// the jar's folder. When that location is a classes directory, the parent is the directory
		// above it. toURI turns escaped characters such as %20 back into spaces before the path is
		// built.
		return Paths.get(Transportes.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getParent();
	}

	/**
	 * GET of url into destino, through a temporary file beside it that then replaces destino;
	 * avance gets the percent done when the size is known. Anything but HTTP 200 is an error.
	 */
	public static long descargar(String url, Path destino, IntConsumer avance) throws IOException {
		HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
		// Ten seconds to connect and thirty per read; a stalled transfer ends with a
		// SocketTimeoutException, which is an IOException.
		con.setConnectTimeout(10000);
		con.setReadTimeout(30000);
		// Any status other than 200 becomes an IOException whose message carries the code, the
		// reason text and the URL.
		if (con.getResponseCode() != HttpURLConnection.HTTP_OK) {
			throw new IOException("HTTP " + con.getResponseCode() + " " + con.getResponseMessage() + ": " + url);
		}
		// This is -1 when the server sends no Content-Length. In that case no progress is
		// reported, and the bar stays at zero until done() sets it to 100.
		long total = con.getContentLengthLong();
		long leidos = 0;
		Path temporal = destino.resolveSibling(destino.getFileName() + ".part");
		try (InputStream in = con.getInputStream(); OutputStream out = Files.newOutputStream(temporal)) {
			byte[] b = new byte[65536];
			// read returns -1 at end of stream and never returns 0 for a non-empty buffer, so the
			// > 0 test ends the loop only at the end.
			for (int n; (n = in.read(b)) > 0;) {
				out.write(b, 0, n);
				leidos += n;
				// The multiplication is done in long before the division, so large files cannot
				// overflow. For example, 32768 of 131072 bytes gives 25.
				if (total > 0) avance.accept((int) (leidos * 100 / total));
			}
		} catch (IOException e) {
			// A failed transfer leaves no partial file behind, and any existing destino is not
			// touched.
			Files.deleteIfExists(temporal);
			throw e;
		}
		// Only a complete body reaches destino; REPLACE_EXISTING overwrites an older file with the
		// same name.
		Files.move(temporal, destino, StandardCopyOption.REPLACE_EXISTING);
		return leidos;
	}
}
