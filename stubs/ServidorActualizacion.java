/*
 * Stand-in for the update server of Acerca de > Actualizar App (download.FileDownloadHTTP): a small
 * HTTP server that serves one file of this machine, by default the program's built jar, at
 * /<its name> (GET, with Content-Length); any other path gets 404. The file is read at each request,
 * so a rebuilt jar is served as it is now.
 *
 *   java stubs/ServidorActualizacion.java <puerto> [archivo, por defecto target/transportes-1.91.jar]
 *
 * Listens on localhost only.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public class ServidorActualizacion {
    static Path archivo;

    public static void main(String[] args) throws Exception {
        int puerto = Integer.parseInt(args[0]);
        archivo = Path.of(args.length > 1 ? args[1] : "target/transportes-1.91.jar").toAbsolutePath();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), puerto), 0);
        server.createContext("/", ServidorActualizacion::atender);
        server.start();
        System.out.println("ServidorActualizacion en puerto " + puerto + ", sirve /" + archivo.getFileName() + " = " + archivo);
    }

    static void atender(HttpExchange ex) throws IOException {
        String ruta = ex.getRequestURI().getPath();
        if (!ex.getRequestMethod().equals("GET") || !ruta.equals("/" + archivo.getFileName()) || !Files.isRegularFile(archivo)) {
            System.out.println(ex.getRequestMethod() + " " + ruta + " -> 404");
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        byte[] b = Files.readAllBytes(archivo);
        System.out.println("GET " + ruta + " -> " + b.length + " bytes");
        ex.getResponseHeaders().set("Content-Type", "application/java-archive");
        ex.sendResponseHeaders(200, b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
    }
}
