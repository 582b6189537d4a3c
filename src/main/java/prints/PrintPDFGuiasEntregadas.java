/*
 * Turns a list of JPA tuples of delivered waybills into a landscape Letter PDF in the user's
 * Documents folder and opens it in the desktop's default viewer. The constructor runs pdfx at
 * once, so creating the object is the whole call. Rows are grouped by runs of equal FORMA_PAGO in
 * the order given. Each run is numbered from 0001 and closed by a TOTAL line, and a value that
 * reappears after another one starts a new run. Company name, NIT and the branch code in the file
 * name come from Global.RecUser, which must be set before the call.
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

/**
 * Writes the delivered-waybills report as a landscape Letter PDF under the user's Documents
 * folder, opens it in the desktop viewer, and passes any failure on to the caller as an IOException.
 */
public class PrintPDFGuiasEntregadas {
    
  
    private void pdfx(ArrayList<Tuple> inv, String fechaEnt) throws IOException {
        final SimpleDateFormat formatear = new SimpleDateFormat ("dd/MM/yyyy HH:mm:ss");
        Date fecha = new Date ();
        String fechaHoy = formatear.format(fecha);
        String forma_pago = null;
        Integer formas = 0;
        // The path is the same on every run for a branch, so a later report overwrites the earlier
        // file. mkdirs creates Documents if it is missing and its result is not checked, so a
        // failure only shows up when the stream opens.
        String nPdf = System.getProperty("user.home") + File.separator + "Documents" + File.separator;
        new File(nPdf).mkdirs();
        /*nombre del archivo Pdf*/
        nPdf += "GUIAS_ENTREGADAS_" + Global.RecUser.getCD_SUCURSAL() + ".pdf";
        
        
        Font redFont = FontFactory.getFont("Helvetica", 8, Font.NORMAL, new CMYKColor(255, 0, 0, 0));
        Font blueFont = FontFactory.getFont("Courier",12, Font.BOLD, new CMYKColor(0, 255, 0, 0));
        Font blueFont18 = FontFactory.getFont("Courier",14, Font.BOLD, new CMYKColor(0, 0, 255, 0));
        Font blackFont18 = FontFactory.getFont("Courier",14, Font.BOLD, BaseColor.BLACK);
        Font blackFont = FontFactory.getFont("Courier", 7, Font.NORMAL, BaseColor.BLACK);
        Font blackFont12 = FontFactory.getFont("Courier", 12, Font.BOLD, BaseColor.BLACK);
        
        Document document = new Document();
        document.setPageSize(PageSize.LETTER.rotate());
        try (FileOutputStream salida = new FileOutputStream(nPdf)) {
            // Subtotal of the current FORMA_PAGO run, reset together with i.
            Double vr_total = (double) 0;
            PdfWriter writer = PdfWriter.getInstance(document, salida);
            document.open();  
            // an empty list still gives a (blank) page, iText refuses a document with none
            writer.setPageEmpty(false);
            // Row number inside the current run; its being 0 also marks the very first row.
            Integer i = 0;
            for (Tuple c : inv) {
                // The header prints once: i is reset to 0 only in the run-change branch below,
                // which runs after this check, and i++ lifts it to 1 before the next row. An empty
                // list skips the loop, so no header is written.
                if(i==0){
                 document.add(new Paragraph("INFORME DE GUIAS ENTREGADAS", blackFont18));
                 document.add(new Paragraph(Global.RecUser.getRAZON_SOCIAL(), blackFont18));
                 document.add(new Paragraph("Nit     : " + Global.RecUser.getNIT_CIA(), blackFont18));
                 document.add(new Paragraph("Fecha : " + fechaEnt, blackFont18));
                 // Branch code and name come from the first tuple, not from RecUser.
                 document.add(new Paragraph("Sucursal: " + c.get("CD_SUCURSAL") + "-" + c.get("DESC_SUCURSAL"), blackFont18));
                 document.add(new Paragraph("Hora Impresion : " + fechaHoy, blackFont12));
                 document.add(new Paragraph(" ", blackFont18));
                }
                
                // The first row opens the first run without printing a total.
                if(forma_pago==null){
                  forma_pago = c.get("FORMA_PAGO").toString();
                  i = 0;
                  vr_total = (double) 0;
                  formas++;
                }else if(!forma_pago.equals(c.get("FORMA_PAGO").toString())){
                 // Courier is monospaced, so padding or cutting the label to 82 characters puts
                 // every amount in one column. Example: rows A 10, A 20, B 5 give rows 0001 and
                 // 0002 under A, then TOTAL A 30.00, then row 0001 under B.
                 document.add(new Paragraph(String.format("%-82.82s","TOTAL " + forma_pago) + " " + Global.FormatNumberDec("###,###,###.00", vr_total), blackFont12));
                 document.add(new Paragraph(" ", blackFont18));
                 forma_pago = c.get("FORMA_PAGO").toString();
                 i = 0;
                 vr_total = (double) 0;
                 formas++;
                }
                
                i++;
                
                // A null TOTAL throws NullPointerException and a non-numeric one throws
                // NumberFormatException; both end in the catch below.
                Double vr_guia = Double.parseDouble(c.get("TOTAL").toString());
                vr_total += vr_guia;
                
                // Fixed-width row: the widths after the dot truncate long names, phones and places
                // so the columns stay aligned. ID_DESTINATARIO is parsed as a number and printed
                // with no grouping or decimals.
                document.add( new Paragraph(
                    String.format("%04d",i) + " " +
                    String.format("%-15s", c.get("GUIA_NO").toString()) + " " +
                    c.get("FECHA").toString() + " " +
                    Global.FormatNumberDec("###########", Double.parseDouble(c.get("ID_DESTINATARIO").toString())) + " " + 
                    String.format("%-30.30s", c.get("NOMBRE_DESTINATARIO")) + " " + 
                    String.format("%-12.12s", c.get("TELS_DESTINATARIO")) + " " +
                    String.format("%-20.20s", c.get("FORMA_PAGO")) + " " +
                    String.format("%-20.20s", c.get("ORIGEN")) + " " +
                    String.format("%-20.20s", c.get("DESTINO")) + " " +
                    Global.FormatNumberDec("###,###,###.00", vr_guia)
                   , blackFont));
            } 
            
            // The loop only closes a run when the next one starts, so the last run's total is
            // written here; formas stays 0 for an empty list, which skips it.
            if(formas>=1){
             document.add(new Paragraph(String.format("%-80.80s", "TOTAL "+ forma_pago) + " " + Global.FormatNumberDec("###,###,###.00", vr_total), blackFont12));
             document.add(new Paragraph(" ", blackFont18));
            }
            
            // Closing the document flushes the PDF before it is handed to the viewer.
            document.close();
            writer.close();
            File file = new File(nPdf); 
            Desktop.getDesktop().open(file); 
            // Reads the written file back with PDFBox and closes it; a file it cannot parse throws
            // into the catch.
            PDDocument documentX = PDDocument.load(new File(nPdf));
            documentX.close();
            
           }catch(Exception e){
               e.printStackTrace();
               // Any exception, including one from the viewer, is printed and handed on wrapped in
               // an IOException.
               throw new IOException(e);
        }
    }
    
    
    
    
    
   /**
    * Building the object generates and opens the report immediately; any failure of pdfx comes
    * out as an IOException.
    */
   public PrintPDFGuiasEntregadas(ArrayList<Tuple> guia, String fechaEnt) throws UnsupportedEncodingException, IOException {
        pdfx(guia, fechaEnt);
    }
}
