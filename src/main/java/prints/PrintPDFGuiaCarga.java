/*
 * Prints cargo guides to a PDF named after the first row's GUIA_NO in the user's Documents folder,
 * then shows a dialog with the path and opens the file in the default viewer. The constructor
 * hands the rows, copy count and copy flag to pdfx, which writes each row as a block repeated once
 * per requested copy. Each block holds the company and guide header, shipment details, and sender
 * and recipient data. The cost section, signature lines and QR code are added only when the row's
 * FACTURAR_A is not null. When the copy flag is set, each block gets a copy banner.
 */
package prints;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Image;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.BarcodeQRCode;
import com.itextpdf.text.pdf.CMYKColor;
import com.itextpdf.text.pdf.PdfWriter;

import controlador.Global;

import java.awt.Desktop;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.persistence.Tuple;
import javax.swing.JOptionPane;

import org.apache.pdfbox.pdmodel.PDDocument;

public class PrintPDFGuiaCarga {

    private Integer Copias;

    /**
     * The Copias parameter shadows the field of the same name, and the loop below reads the
     * parameter.
     */
    private void pdfx(ArrayList<Tuple> guia, boolean isCopia, Integer Copias) throws IOException {
        SimpleDateFormat formatear = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        Date fecha = new Date();
        // Printed as the "Hora" line near the end of every copy.
        String fechaHoy = formatear.format(fecha);

        // The guide goes to the Documents folder of the user's home, created when missing.
        String homeDir = System.getProperty("user.home") + File.separator + "Documents" + File.separator;
        new File(homeDir).mkdirs();
        // The file name comes from the first row only. An empty list throws here, before the try
        // block, so that exception is not wrapped. Printing the same guide again overwrites its
        // file.
        String nPdf = homeDir + "GUIA_" + guia.get(0).get("GUIA_NO") + ".pdf";

        Font titleFont = FontFactory.getFont(FontFactory.HELVETICA, 8.0f, Font.NORMAL, new CMYKColor(255, 0, 0, 0));
        Font boldFont = FontFactory.getFont(FontFactory.COURIER, 12.0f, Font.BOLD, new CMYKColor(0, 255, 0, 0));
        Font smalBold = FontFactory.getFont(FontFactory.COURIER, 14.0f, Font.BOLD, new CMYKColor(0, 0, 255, 0));
        Font blackFont = FontFactory.getFont(FontFactory.COURIER, 14.0f, Font.BOLD, BaseColor.BLACK);
        // The default constructor uses iText's default page size and margins, unlike the landscape
        // statement.
        Document document = new Document();

        try (FileOutputStream salida = new FileOutputStream(nPdf)) {
            PdfWriter writer = PdfWriter.getInstance(document, salida);

            document.open();
            // Only used for the console trace below.
            Integer i = 0;

            for (Tuple c : guia) {
                // Post-increment logs 0 for the first row.
                System.out.println(i++ + ": " + c.get("GUIA_NO"));

                // Each row is printed Copias times, one after another. A value of zero or less
                // prints nothing for the row, and a null count fails on unboxing.
                for (int w = 1; w <= Copias; w++) {
                    String sp = "**************************************";

                    document.add(new Paragraph(sp, blackFont));
                    // A null isCopia never gets here, because unboxing it at the constructor call
                    // throws first.
                    if (isCopia) {
                        document.add(new Paragraph("*** COPIA DE REMESA **** ", blackFont));
                    }
                    // Fields read with toString() must be non-null. Fields joined with + show the
                    // text "null" when missing.
                    document.add(new Paragraph(c.get("NOMBRE_DOCUMENTO").toString(), blackFont));
                    document.add(new Paragraph(c.get("NOMBRE_EMPRESA").toString(), blackFont));
                    document.add(new Paragraph(c.get("NIT_EMPRESA").toString(), blackFont));

                    document.add(new Paragraph(c.get("CD_SUCURSAL") + " " + c.get("DESC_SUCURSAL"), blackFont));
                    // Optional company data is skipped when absent.
                    if (c.get("DIR_EMPRESA") != null) {
                        document.add(new Paragraph("Dir:" + c.get("DIR_EMPRESA"), blackFont));
                    }

                    if (c.get("TEL_EMPRESA") != null) {
                        document.add(new Paragraph("Tels:" + c.get("TEL_EMPRESA"), blackFont));
                    }

                    if (c.get("RESOLUCION") != null) {
                        document.add(new Paragraph("Resolucion DIAN:" + c.get("RESOLUCION"), blackFont));
                    }
                    document.add(new Paragraph(c.get("DESC_LEGAL").toString(), blackFont));
                    document.add(new Paragraph("GUIA #: ", blackFont));
                    document.add(new Paragraph(c.get("GUIA_NO").toString(), blackFont));
                    document.add(new Paragraph("F.Pago: " + c.get("FORMA_PAGO"), blackFont));
                    document.add(new Paragraph(c.get("DESC_ENTREGA").toString(), blackFont));
                    document.add(new Paragraph(sp, blackFont));
                    document.add(new Paragraph("Fecha         :" + c.get("FECHA"), blackFont));
                    document.add(new Paragraph("Producto      :" + c.get("DESC_PRODUCTO"), blackFont));
                    document.add(new Paragraph("Contenido     :" + c.get("CONTENIDO"), blackFont));
                    // The " KG" suffix is fixed and does not depend on COD_UNDMEDIDA.
                    document.add(new Paragraph("Peso          :" + c.get("CANT_MEDIDA") + " KG", blackFont));
                    document.add(new Paragraph("Medida        :" + c.get("COD_UNDMEDIDA"), blackFont));
                    document.add(new Paragraph("Can.Articulos :" + c.get("CANTIDAD_ARTS"), blackFont));
                    document.add(new Paragraph("Tipo Servicio :" + c.get("TIPO_SERVICIO"), blackFont));
                    if (c.get("REMISION_NO") != null) {
                        document.add(new Paragraph("Remisión #    :" + c.get("REMISION_NO"), blackFont));
                    }

                    document.add(new Paragraph("", blackFont));

                    document.add(new Paragraph("=====DATOS DEL REMITENTE =====", blackFont));
                    document.add(new Paragraph("Origen     :" + c.get("CD_ORIGEN") + " " + c.get("ORIGEN"), blackFont));

                    document.add(new Paragraph("Identidad  :" + c.get("ID_REMITENTE"), blackFont));
                    document.add(new Paragraph("Nombre     :" + c.get("NOMBRE_REMITENTE"), blackFont));
                    document.add(new Paragraph("Direccion  :" + c.get("DIR_REMITENTE"), blackFont));
                    document.add(new Paragraph("Telefonos  :" + c.get("TEL_REMITENTE"), blackFont));
                    document.add(new Paragraph("Email      :" + c.get("EMAIL_REMITENTE"), blackFont));
                    document.add(new Paragraph(sp, blackFont));
                    document.add(new Paragraph("", blackFont));

                    document.add(new Paragraph("===DATOS DEL DESTINATARIO ===", blackFont));
                    document.add(new Paragraph("Destino    :", blackFont));
                    document.add(new Paragraph(c.get("CD_DESTINO") + " " + c.get("DESTINO"), blackFont));
                    document.add(new Paragraph("Suc  :" + c.get("CD_SUCURSAL_DEST") + "-" + c.get("DESC_SUCURSAL_DEST"), blackFont));
                    document.add(new Paragraph("Identidad  :" + c.get("ID_DESTINATARIO"), blackFont));
                    document.add(new Paragraph("Nombre     :" + c.get("NOMBRE_DESTINATARIO"), blackFont));
                    document.add(new Paragraph("Direccion  :" + c.get("DIR_DESTINATARIO"), blackFont));
                    document.add(new Paragraph("Telefonos  :" + c.get("TEL_DESTINATARIO"), blackFont));
                    document.add(new Paragraph("Email      :" + c.get("EMAIL_DESTINATARIO"), blackFont));
                    // Everything up to the QR code, including the costs, signatures and closing
                    // notice, is printed only when FACTURAR_A is present.
                    if (c.get("FACTURAR_A") != null) {
                        // Only the value "D" adds the bill-to-recipient banner.
                        if (c.get("FACTURAR_A").equals("D")) {
                            document.add(new Paragraph("***SE FACTURA AL DESTINATARIO***", blackFont));
                        }
                        document.add(new Paragraph(sp, blackFont));

                        document.add(new Paragraph("", blackFont));

                        Double vr_declarado = Double.parseDouble(c.get("VALOR_DECLARADO").toString());
                        Double vr_seguro = Double.parseDouble(c.get("VALOR_SEGURO").toString());
                        Double vr_reexp = Double.parseDouble(c.get("VALOR_REEXPEDICION").toString());
                        Double vr_domicilio = Double.parseDouble(c.get("VALOR_DOMICILIO").toString());
                        // Transport is the gross value plus delivery and re-dispatch charges; for
                        // example 20000 + 5000 + 3000 gives 28000. The total line shows VALOR_NETO
                        // as stored and is not computed here.
                        Double vr_flete = Double.parseDouble(c.get("VALOR_BRUTO").toString()) + vr_domicilio + vr_reexp;
                        Double vr_total = Double.parseDouble(c.get("VALOR_NETO").toString());

                        document.add(new Paragraph("=====COSTOS DE LA GUIA =====", blackFont));
                        document.add(new Paragraph("Vr. Declarado :" + Global.FormatNumberDec("###,###,###.00", vr_declarado), blackFont));
                        document.add(new Paragraph("Seguro        :" + Global.FormatNumberDec("###,###,###.00", vr_seguro), blackFont));
                        document.add(new Paragraph("Transporte    :" + Global.FormatNumberDec("###,###,###.00", vr_flete), blackFont));
                        document.add(new Paragraph("Total         :" + Global.FormatNumberDec("###,###,###.00", vr_total), blackFont));
                        if (c.get("DESC_SEGURO") != null) {
                            document.add(new Paragraph(c.get("DESC_SEGURO").toString(), blackFont));
                        }
                        // NO_APERTURA must be non-null because of toString(), while a missing
                        // CD_USUARIO prints as "null".
                        document.add(new Paragraph("Usuario: " + c.get("CD_USUARIO") + " Apertura; " + c.get("NO_APERTURA").toString(), blackFont));

                        document.add(new Paragraph("--------------------------------------", blackFont));
                        document.add(new Paragraph(c.get("NOMBRE_REMITENTE").toString(), blackFont));
                        document.add(new Paragraph("Remitente (Firma y Cedula)", blackFont));
                        document.add(new Paragraph("", blackFont));
                        document.add(new Paragraph("", blackFont));
                        document.add(new Paragraph("", blackFont));
                        document.add(new Paragraph("", blackFont));
                        document.add(new Paragraph("--------------------------------------", blackFont));
                        document.add(new Paragraph(c.get("NOMBRE_DESTINATARIO").toString(), blackFont));
                        document.add(new Paragraph("Destinatario (Firma y Cedula)", blackFont));
                        document.add(new Paragraph("", blackFont));
                        document.add(new Paragraph("", blackFont));

                        document.add(new Paragraph("Hora: " + fechaHoy, blackFont));
                        document.add(new Paragraph("DESPUES DE 30 DIAS NO RESPONDEMOS POR MERCANCIA NO RETIRADA", blackFont));

                        document.add(new Paragraph("", blackFont));
                        document.add(new Paragraph("", blackFont));

                        // QR code holding the guide number
                        BarcodeQRCode my_code = new BarcodeQRCode(c.get("GUIA_NO").toString(), 1000, 1000, null);
                        Image qr_image = my_code.getImage();
                        qr_image.scaleAbsolute(100, 100);
                        document.add(qr_image);
                    }
                }

            }

            // Closing completes the PDF before the dialog and the viewer use the file.
            document.close();
            writer.close();

            // The dialog blocks until dismissed, and only then is the viewer launched.
            JOptionPane.showMessageDialog(null, "Su guia ha sido generada en la carpeta\n" + nPdf);
            File file = new File(nPdf);
            Desktop.getDesktop().open(file);
            // Reloads the finished file with PDFBox and closes it. A file PDFBox cannot parse
            // makes the call fail.
            PDDocument documentX = PDDocument.load(new File(nPdf));
            documentX.close();
        } catch (Exception e) {
            e.printStackTrace();
            // The original exception stays attached as the cause.
            throw new IOException(e);
        }
    }

    /**
     * Prints each row copias times, marked as a copy when isCopia is true; a failure reaches the
     * caller as an IOException.
     */
    public PrintPDFGuiaCarga(ArrayList<Tuple> guia, Integer copias, Boolean isCopia) throws UnsupportedEncodingException, IOException {
        // The arguments are reordered here, because pdfx takes the copy flag before the count.
        pdfx(guia, isCopia, copias);
    }

}
