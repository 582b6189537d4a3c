/*
 * Stand-in for the geocoding service (Google Geocoding API: GET .../geocode/json?address=...&key=...)
 * that vista.viewPostalCode uses through geocode.Geocodingg. It searches a data file of addresses
 * with postal codes and coordinates (stubs/direcciones.csv: codigo_postal;direccion;municipio;lat;lng)
 * for the entries that hold every word of the requested address, and answers them in the API's
 * JSON form (status OK with results, or ZERO_RESULTS). The key is accepted and not checked.
 *
 *   java stubs/ServidorGeocodificacion.java <puerto> [archivo de direcciones]
 *
 * Listens on localhost only.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.Normalizer;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class ServidorGeocodificacion {
    static Path archivo;

    public static void main(String[] args) throws Exception {
        int puerto = Integer.parseInt(args[0]);
        archivo = Path.of(args.length > 1 ? args[1] : "stubs/direcciones.csv");
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), puerto), 0);
        server.createContext("/", ServidorGeocodificacion::atender);
        server.start();
        System.out.println("ServidorGeocodificacion en puerto " + puerto + ", direcciones de " + archivo.toAbsolutePath());
    }

    /** Upper-case words without accents; '#', ',', '-' and the like separate words. */
    static Set<String> palabras(String s) {
        String n = Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toUpperCase();
        Set<String> p = new TreeSet<>(Arrays.asList(n.split("[^A-Z0-9]+")));
        p.remove("");
        return p;
    }

    static void atender(HttpExchange ex) throws IOException {
        String address = "";
        String q = ex.getRequestURI().getRawQuery();
        for (String par : q == null ? new String[0] : q.split("&")) {
            if (par.startsWith("address=")) address = URLDecoder.decode(par.substring(8), StandardCharsets.UTF_8);
        }
        Set<String> buscadas = palabras(address);
        StringBuilder res = new StringBuilder();
        List<String> lineas = Files.readAllLines(archivo, StandardCharsets.UTF_8);
        for (String l : lineas) {
            String[] c = l.split(";");
            // An empty address gives ZERO_RESULTS in this stub; the Google Geocoding API answers
            // INVALID_REQUEST when it is missing.
            if (l.startsWith("#") || c.length < 5 || buscadas.isEmpty()) continue;
            Set<String> tiene = palabras(c[1] + " " + c[2] + " COLOMBIA");
            if (!tiene.containsAll(buscadas)) continue;
            String dir = c[1] + ", " + c[2] + ", Colombia";
            // Every result is fixed as ROOFTOP and street_address; the real API sets these per
            // result.
            res.append(res.length() == 0 ? "" : ",")
               .append("{\"address_components\":[{\"long_name\":").append(json(c[0])).append(",\"short_name\":").append(json(c[0]))
               .append(",\"types\":[\"postal_code\"]},{\"long_name\":").append(json(c[2])).append(",\"short_name\":").append(json(c[2]))
               .append(",\"types\":[\"locality\",\"political\"]}],\"formatted_address\":").append(json(dir))
               .append(",\"geometry\":{\"location\":{\"lat\":").append(c[3]).append(",\"lng\":").append(c[4])
               .append("},\"location_type\":\"ROOFTOP\"},\"types\":[\"street_address\"]}");
        }
        String cuerpo = "{\"results\":[" + res + "],\"status\":\"" + (res.length() == 0 ? "ZERO_RESULTS" : "OK") + "\"}";
        System.out.println(address + " -> " + cuerpo);
        byte[] b = cuerpo.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(200, b.length);
        ex.getResponseBody().write(b);
        ex.close();
    }

    static String json(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
