/*
 * Stand-in for the company's numbering web service GYF_Tiquetesv4 (ws_tiquetesv4.php, SOAP 1.1
 * rpc/encoded, namespace http://www.evberia.com.co/consultas), which gives REMISION guides their
 * numbers. It answers eftppos_Transaction(trama): the trama "empresa,cliente,clave,TIPO,PREFIJO,..."
 * (e.g. "115,java,tax,RMS,RM,01,V") gets the next consecutive for TIPO and PREFIJO, kept between
 * calls in a small file. A trama without both fields gets a SOAP fault.
 *
 *   java stubs/ServidorNumeracion.java <puerto> [archivo de consecutivos]
 *
 * Listens on localhost only.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Properties;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.NodeList;

public class ServidorNumeracion {
    static File archivo;

    public static void main(String[] args) throws Exception {
        int puerto = Integer.parseInt(args[0]);
        archivo = new File(args.length > 1 ? args[1] : "consecutivos.properties");
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), puerto), 0);
        server.createContext("/", ServidorNumeracion::atender);
        server.start();
        System.out.println("ServidorNumeracion en puerto " + puerto + ", consecutivos en " + archivo.getAbsolutePath());
    }

    static void atender(HttpExchange ex) throws IOException {
        int codigo = 200;
        String cuerpo;
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            NodeList nl = f.newDocumentBuilder().parse(ex.getRequestBody()).getElementsByTagNameNS("*", "eftppos_Transaction");
            if (nl.getLength() == 0) throw new IllegalArgumentException("Operacion desconocida");
            String trama = nl.item(0).getTextContent().trim();
            String[] c = trama.split(",");
            if (c.length < 5 || c[3].isBlank() || c[4].isBlank()) throw new IllegalArgumentException("Trama invalida: " + trama);
            long n = siguiente(c[3].trim() + "-" + c[4].trim());
            System.out.println(trama + " -> " + n);
            cuerpo = "<ns1:eftppos_TransactionResponse xmlns:ns1=\"http://www.evberia.com.co/consultas\">"
                    + "<return xsi:type=\"xsd:string\">" + n + "</return></ns1:eftppos_TransactionResponse>";
        } catch (Exception e) {
            codigo = 500;
            cuerpo = "<SOAP-ENV:Fault><faultcode>SOAP-ENV:Client</faultcode><faultstring>"
                    + String.valueOf(e.getMessage()).replace("&", "&amp;").replace("<", "&lt;") + "</faultstring></SOAP-ENV:Fault>";
        }
        byte[] b = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                + "<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\""
                + " xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\""
                + " SOAP-ENV:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><SOAP-ENV:Body>"
                + cuerpo + "</SOAP-ENV:Body></SOAP-ENV:Envelope>").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
        ex.sendResponseHeaders(codigo, b.length);
        ex.getResponseBody().write(b);
        ex.close();
    }

    /** Next number for the key, saved to the file before it is answered. */
    static synchronized long siguiente(String clave) throws IOException {
        Properties p = new Properties();
        if (archivo.exists()) try (InputStream in = new FileInputStream(archivo)) { p.load(in); }
        long n = Long.parseLong(p.getProperty(clave, "0")) + 1;
        p.setProperty(clave, Long.toString(n));
        try (OutputStream out = new FileOutputStream(archivo)) { p.store(out, "Consecutivos por TIPO-PREFIJO"); }
        return n;
    }
}
