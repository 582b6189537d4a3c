/*
 * Builds a landscape letter-size PDF statement for one vehicle from query rows, saves it under the
 * user's Documents folder and opens it in the desktop's default viewer. Creating the object runs
 * the whole job through pdfx. The first row supplies the heading, "PLANILLA" rows are listed with
 * retained and delivered amounts, and every other row goes under an expenses section with income
 * and outgoing amounts. Rows must arrive with all PLANILLA rows first, because the planillas total
 * is printed as soon as the first other row appears. The company name and NIT come from the shared
 * Global.RecUser.
 */
package prints;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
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

import org.apache.pdfbox.pdmodel.PDDocument;

public class PrintPDFExtractoVehiculo {

    private void pdfx(ArrayList<Tuple> inv) throws IOException {
        // Taken once per run, so every line showing the date carries the same generation time.
        SimpleDateFormat formatear = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        Date fecha = new Date();
        String fechaHoy = formatear.format(fecha);
        // true until the header of the expenses section has been written
        Boolean pl = true;

        // The Documents folder is created when missing. The file name is fixed, so each run
        // overwrites the previous statement.
        String homeDir = System.getProperty("user.home") + File.separator + "Documents" + File.separator;
        new File(homeDir).mkdirs();
        String nPdf = homeDir + "EXTRACTO_" + "VEHICULO" + ".pdf";

        Font titleFont = FontFactory.getFont(FontFactory.HELVETICA, 8.0f, Font.NORMAL, new CMYKColor(255, 0, 0, 0));
        Font boldFont = FontFactory.getFont(FontFactory.COURIER, 12.0f, Font.BOLD, new CMYKColor(0, 255, 0, 0));
        Font smalBold = FontFactory.getFont(FontFactory.COURIER, 14.0f, Font.BOLD, new CMYKColor(0, 0, 255, 0));
        Font blackFont14 = FontFactory.getFont(FontFactory.COURIER, 14.0f, Font.BOLD, BaseColor.BLACK);
        Font blackFont7 = FontFactory.getFont(FontFactory.COURIER, 7.0f, Font.NORMAL, BaseColor.BLACK);
        Font blackFont10 = FontFactory.getFont(FontFactory.COURIER, 10.0f, Font.NORMAL, BaseColor.BLACK);
        Font blackFontBold10 = FontFactory.getFont(FontFactory.COURIER, 10.0f, Font.BOLD, BaseColor.BLACK);
        // Landscape letter with 36-point side margins and 40-point top and bottom margins, wide
        // enough for the fixed-width Courier columns.
        Document document = new Document(PageSize.LETTER.rotate(), 36, 36, 40, 40);

        // Any failure inside this block, including a bad amount or a missing desktop, ends up as
        // the IOException rethrown at the end.
        try (FileOutputStream salida = new FileOutputStream(nPdf)) {

            PdfWriter writer = PdfWriter.getInstance(document, salida);

            document.open();
            // Counts processed rows and is used both as the printed row number and as the
            // first-row test.
            Integer i = 0;
            Double tot_retenido = 0d;
            Double tot_entregado = 0d;
            Double tot_ingresos = 0d;
            Double tot_egresos = 0d;

            for (Tuple c : inv) {
                // Plate, internal number and period are read from the first row only, so all rows
                // are expected to share them.
                if (i == 0) {
                    document.add(new Paragraph("EXTRACTO VEHICULO", blackFont14));
                    document.add(new Paragraph(Global.RecUser.getRAZON_SOCIAL(), blackFont14));

                    document.add(new Paragraph("Nit     : " + Global.RecUser.getNIT_CIA(), blackFont14));
                    document.add(new Paragraph("Fecha   : " + fechaHoy, blackFont14));
                    document.add(new Paragraph("Placa   : " + c.get("PLACA"), blackFont14));
                    document.add(new Paragraph("Movil   : " + c.get("NO_INTERNO"), blackFont14));
                    document.add(new Paragraph("Periodo : " + c.get("DESDE") + " A " + c.get("HASTA"), blackFont14));

                    document.add(new Paragraph(" ", blackFont14));
                    // A format such as "%-25.25s" pads and truncates to exactly 25 characters,
                    // which keeps the Courier columns aligned; a 30-character document number
                    // keeps its first 25.
                    document.add(new Paragraph(String.format("%-30.30s", "PLANILLAS"), blackFont14));
                    document.add(new Paragraph(String.format("%-4.4s", "#") + " "
                            + String.format("%-25.25s", "DOCUMENTO") + " "
                            + String.format("%-10.10s", "FECHA") + " "
                            + String.format("%-20.20s", "ORIGEN") + " "
                            + String.format("%-20.20s", "DESTINO") + " "
                            + String.format("%14.14s", "RETENIDO") + " "
                            + String.format("%14.14s", "ENTREGADO")
                            , blackFontBold10));
                }
                // Incremented before the row is printed, so the first row is numbered 0001.
                i++;

                // Rows whose TIPO is not exactly "PLANILLA" fall into the expenses section.
                if (c.get("TIPO").equals("PLANILLA")) {
                    // Amounts are parsed from their string form, so a null or non-numeric value
                    // aborts the whole print.
                    Double vr_retenido = Double.parseDouble(c.get("RETENIDO").toString());
                    Double vr_entregado = Double.parseDouble(c.get("ENTREGADO").toString());
                    tot_retenido += vr_retenido;
                    tot_entregado += vr_entregado;
                    // Column widths here must match the PLANILLAS header above; "%04d" pads the running
                    // row number, so 7 prints as 0007.
                    document.add(new Paragraph(String.format("%04d", i) + " "
                            + String.format("%-25.25s", c.get("DOC").toString()) + " "
                            + c.get("FECHA").toString() + " "
                            + String.format("%-20.20s", c.get("ORIGEN")) + " "
                            + String.format("%-20.20s", c.get("DESTINO")) + " "
                            + Global.FormatNumberDec("###,###,###.00", vr_retenido) + " "
                            + Global.FormatNumberDec("###,###,###.00", vr_entregado)
                            , blackFont10));

                } else {
                    // The first non-planilla row closes the planillas section before its own
                    // header is written.
                    if (pl) {
                        pl = false;
                        // The 83-character label width equals 4+1+25+1+10+1+20+1+20, the width of
                        // the planillas columns before RETENIDO, so the totals sit under the
                        // RETENIDO and ENTREGADO columns.
                        document.add(new Paragraph(String.format("%83.83s", "TOTAL PLANILLAS") + " "
                                + Global.FormatNumberDec("###,###,###.00", tot_retenido) + " "
                                + Global.FormatNumberDec("###,###,###.00", tot_entregado)
                                , blackFontBold10));
                        
                        document.add(new Paragraph(String.format("%-30.30s", " "), blackFont14));
                        document.add(new Paragraph(String.format("%-30.30s", "GASTOS Y OTROS"), blackFont14));
                        document.add(new Paragraph(String.format("%-4.4s", "#") + " "
                                + String.format("%-25.25s", "DOCUMENTO") + " "
                                + String.format("%-10.10s", "FECHA") + " "
                                + String.format("%-40.40s", "DETALLE") + " "
                                + String.format("%14.14s", "INGRESOS") + " "
                                + String.format("%14.14s", "EGRESOS")
                                , blackFontBold10));
                    }

                    // Same parsing rule as the planilla amounts; the sums feed the final expenses
                    // total.
                    Double vr_ingreso = Double.parseDouble(c.get("INGRESOS").toString());
                    Double vr_egreso = Double.parseDouble(c.get("EGRESOS").toString());
                    tot_ingresos += vr_ingreso;
                    tot_egresos += vr_egreso;
                    document.add(new Paragraph(String.format("%04d", i) + " "
                            + String.format("%-25.25s", c.get("DOC").toString()) + " "
                            + c.get("FECHA").toString() + " "
                            + String.format("%-40.40s", c.get("DETALLE")) + " "
                            + Global.FormatNumberDec("###,###,###.00", vr_ingreso) + " "
                            + Global.FormatNumberDec("###,###,###.00", vr_egreso)
                            , blackFont10));

                }
            }
            // With no expense rows the loop never printed the planillas totals, so they are printed here.
            if (pl && i > 0) {
                // The i > 0 check means an empty row list prints neither the heading nor a
                // planillas total.
                document.add(new Paragraph(String.format("%83.83s", "TOTAL PLANILLAS") + " "
                        + Global.FormatNumberDec("###,###,###.00", tot_retenido) + " "
                        + Global.FormatNumberDec("###,###,###.00", tot_entregado)
                        , blackFontBold10));
            }
            // Printed on every run, so a statement without expense rows still shows this line with
            // zero sums.
            document.add(new Paragraph(String.format("%83.83s", "TOTAL GASTOS Y OTROS") + " "
                    + Global.FormatNumberDec("###,###,###.00", tot_ingresos) + " "
                    + Global.FormatNumberDec("###,###,###.00", tot_egresos)
                    , blackFontBold10));

            // The document must be closed so the PDF is complete on disk before it is opened.
            document.close();
            writer.close();

            File file = new File(nPdf);
            // Opens the file in the system's default PDF viewer.
            Desktop.getDesktop().open(file);
            // Reloads the file with PDFBox and closes it again. A file PDFBox cannot parse makes
            // the call fail.
            PDDocument documentX = PDDocument.load(new File(nPdf));
            documentX.close();
        } catch (Exception e) {
            e.printStackTrace();
            // The original exception is kept as the cause.
            throw new IOException(e);
        }
    }

    /**
     * Constructing the object writes and opens the PDF. There is no separate print method to call.
     */
    public PrintPDFExtractoVehiculo(ArrayList<Tuple> guia) throws UnsupportedEncodingException, IOException {
        pdfx(guia);
    }

}
