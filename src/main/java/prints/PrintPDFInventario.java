/*
 * Writes the branch inventory listing as a landscape Letter PDF in the user's Documents folder and
 * opens it in the default desktop viewer. The constructor calls pdfx, so creating the object does
 * all the work. Each tuple becomes one fixed-width row, numbered from 0001 across the whole list,
 * with no totals. The header comes from Global.RecUser and the first tuple. The output file name
 * depends only on the branch code, so each run overwrites the last.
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

public class PrintPDFInventario {
    
  
    private void pdfx(ArrayList<Tuple> inv, boolean isCopia) throws IOException {
        final SimpleDateFormat formatear = new SimpleDateFormat ("dd/MM/yyyy HH:mm:ss");
        Date fecha = new Date ();
        String fechaHoy = formatear.format(fecha);
        String nPdf = System.getProperty("user.home") + File.separator + "Documents" + File.separator;
        new File(nPdf).mkdirs();
        /*nombre del archivo Pdf*/
        nPdf += "LISTADO_INVENTARIO_" + Global.RecUser.getCD_SUCURSAL() + ".pdf";
        
        
        Font redFont = FontFactory.getFont("Helvetica", 8, Font.NORMAL, new CMYKColor(255, 0, 0, 0));
        Font blueFont = FontFactory.getFont("Courier",12, Font.BOLD, new CMYKColor(0, 255, 0, 0));
        Font blueFont18 = FontFactory.getFont("Courier",14, Font.BOLD, new CMYKColor(0, 0, 255, 0));
        Font blackFont18 = FontFactory.getFont("Courier",14, Font.BOLD, BaseColor.BLACK);
        Font blackFont = FontFactory.getFont("Courier", 7, Font.NORMAL, BaseColor.BLACK);
        
        Document document = new Document();
        document.setPageSize(PageSize.LETTER.rotate());
        // The stream closes when this block ends, after the document and writer are closed.
        try (FileOutputStream salida = new FileOutputStream(nPdf)) {
            PdfWriter writer = PdfWriter.getInstance(document, salida);
            document.open();  
            // an empty list still gives a (blank) page, iText refuses a document with none
            writer.setPageEmpty(false);
            Integer i = 0;
            for (Tuple c : inv) {
                
                // i only grows, so the header goes out once, before the first row; an empty list
                // gets no header.
                if(i==0){
                 document.add(new Paragraph("INFORME DE INVENTARIOS POR AGENCIA", blackFont18));
                 document.add(new Paragraph(Global.RecUser.getRAZON_SOCIAL(), blackFont18));
                 document.add(new Paragraph("Nit     : " + Global.RecUser.getNIT_CIA(), blackFont18));
                 // The date shown is the print time.
                 document.add(new Paragraph("Fecha   : " + fechaHoy, blackFont18));
                 document.add(new Paragraph("Sucursal: " + c.get("CD_SUCURSAL") + "-" + c.get("DESC_SUCURSAL"), blackFont18));
                 document.add(new Paragraph(" ", blackFont18));
                }
                 i++;
                
                // Amount of this row only; no running sum is kept. A null or non-numeric TOTAL
                // throws into the catch below.
                Double vr_total = Double.parseDouble(c.get("TOTAL").toString());
                
                // Same column layout as the delivered-waybills report, so both print the same row
                // shape from tuples with the same column names.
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
                    Global.FormatNumberDec("###,###,###.00", vr_total)
                   , blackFont));
            }  
            
            // Closing flushes the file before it is opened in the viewer.
            document.close();
            writer.close();
            File file = new File(nPdf); 
            Desktop.getDesktop().open(file); 
            // Loads the finished file with PDFBox and closes it; a parse failure throws into the
            // catch.
            PDDocument documentX = PDDocument.load(new File(nPdf));
            documentX.close();
            
           }catch(Exception e){
               e.printStackTrace();
               // Every failure, including the viewer launch, leaves as an IOException wrapping the
               // cause.
               throw new IOException(e);
        }
    }
 
    
    
    
   /**
    * Generates and opens the report immediately.
    */
   public PrintPDFInventario(ArrayList<Tuple> guia) throws UnsupportedEncodingException, IOException {
        pdfx(guia, true);
    }
    
  
}
