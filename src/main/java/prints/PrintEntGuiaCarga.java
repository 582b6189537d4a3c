/*
 * Prints a delivery certificate for a cargo guide on an ESC/POS receipt printer, reading each
 * field from a JPA Tuple by alias. The constructor does all the work. It checks the printer
 * through verficarImpresora and opens its output stream. It then writes the requested number of
 * copies of a row: a header, guide dates and contents, sender and receiver blocks, right-aligned
 * costs, a signature line with the print time, and a declaration paragraph. Each copy ends in a
 * full cut.
 */
package prints;

import com.github.anastaciocintra.escpos.EscPos;
import com.github.anastaciocintra.escpos.EscPosConst;
import com.github.anastaciocintra.escpos.Style;
import com.github.anastaciocintra.output.PrinterOutputStream;

import controlador.Global;
import controlador.verficarImpresora;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import javax.persistence.Tuple;

/**
 * Constructing an instance performs the print; afterwards the object keeps only the copy count.
 */
public class PrintEntGuiaCarga

{

    /**
     * Number of copies written for the row, set from the constructor argument before the copy loop
     * reads it.
     */
    private Integer Copias;

    /**
     * Rows in listguia must carry the aliases read below. Fields read with toString or parsed as
     * numbers must be non-null. IOException from printer writes propagates to the caller.
     */
    public PrintEntGuiaCarga(ArrayList<Tuple> listguia, Integer copias,Boolean isCopia) throws UnsupportedEncodingException, IOException {
        verficarImpresora prn = new verficarImpresora();
        // If the printer check for the user's CMD value fails, the constructor returns before any
        // stream is opened, so nothing is printed.
        if (!prn.imprimir(Global.RecUser.getCMD())) {
            return;
        }

        // The stream is closed when the constructor leaves, also on an empty list or a failure.
        try (PrinterOutputStream printerOutputStream = prn.printeroutputstream(Global.RecUser.getCMD())) {
        this.Copias=copias;
        
        // The time is captured once before the loop, so every copy shows the same day/month/year
        // 24-hour timestamp.
        SimpleDateFormat formatear = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        Date fecha = new Date();
        String fechaHoy = formatear.format(fecha) ;      
        
        Integer i=0;
          // Only the first record is printed; the printer stream is closed after it.
          for(int n=0;n<listguia.size();n++){
             Tuple c = listguia.get(n);
              // Logs a running index and the guide number to standard output; GUIA_NO must be
              // non-null because toString is called on it.
              System.out.println(i++ +": "+c.get("GUIA_NO").toString());
              
            // Double width, normal height, centred; title2 below is the same size but
            // left-aligned.
            Style title1 = new Style()
                    .setFontSize(Style.FontSize._2, Style.FontSize._1)
                    .setJustification(EscPosConst.Justification.Center);
            Style title2 = new Style()
                    .setFontSize(Style.FontSize._2, Style.FontSize._1)
                    .setJustification(EscPosConst.Justification.Left_Default);

            // One EscPos writer wraps the printer stream for all copies of the row.
            EscPos escpos = new EscPos(printerOutputStream);

            // Runs Copias times starting at 1; a count of zero or less writes nothing for the row
            // but still reaches the close and break below.
            for(int w=1;w<=Copias;w++){
                               
                String sp="**************************************";
                
                escpos.writeLF(sp);
                
                                
                escpos.writeLF(title1, "CERTIFICACION ENTREGA GUIA");
                escpos.writeLF(title1, c.get("NOMBRE_EMPRESA").toString());
                escpos.writeLF(title1, c.get("NIT_EMPRESA").toString());
                escpos.writeLF(c.get("CD_SUCURSAL").toString()+" "+ c.get("DESC_SUCURSAL").toString());
                
                escpos.writeLF(title1,"GUIA#:" +c.get("GUIA_NO").toString());
                escpos.writeLF(title2,"F.Pago: " + c.get("FORMA_PAGO").toString());
                escpos.writeLF(title2,c.get("DESC_ENTREGA").toString());
                escpos.writeLF(sp);
                
                
                
                
                escpos.writeLF("Fecha Entrega :"+ c.get("FECHA_ENTREGA").toString());
                escpos.writeLF("Fecha Guia    :"+ c.get("FECHA").toString());
                escpos.writeLF("Contenido     :"+ c.get("CONTENIDO").toString());
                escpos.writeLF("Peso          :"+ c.get("CANT_MEDIDA").toString());
                escpos.writeLF("Can.Articulos :"+ c.get("CANTIDAD_ARTS").toString());
                escpos.writeLF("Tipo Servicio :"+ c.get("TIPO_SERVICIO").toString());
                // The remission line appears only when REMISION_NO is present, while the other
                // fields in this block are converted with toString and must be non-null.
                if ( c.get("REMISION_NO")!= null)
                         escpos.writeLF("Remisión #    :"+ c.get("REMISION_NO").toString());

                escpos.feed(1);
                escpos.writeLF("=====DATOS DEL REMITENTE =====");                
                escpos.writeLF("Origen     :"+c.get("CD_ORIGEN").toString()
                        +" "+ c.get("ORIGEN").toString()); 
                
                
                escpos.writeLF("Identidad  :"+c.get("ID_REMITENTE").toString());
                escpos.writeLF("Nombre     :"+c.get("NOMBRE_REMITENTE").toString());
                escpos.writeLF("Direccion  :"+c.get("DIR_REMITENTE").toString());

                escpos.writeLF("Telefonos  :"+c.get("TEL_REMITENTE").toString());

                escpos.writeLF("Email      :"+c.get("EMAIL_REMITENTE").toString());

                

                escpos.writeLF(sp);
                escpos.writeLF("===DATOS DEL DESTINATARIO ===");                
                // These values are concatenated without toString, so a missing destination code or
                // name prints as the text null instead of throwing.
                escpos.writeLF("Origen     :"+c.get("CD_DESTINO")+" "+c.get("DESTINO"));                 
                escpos.writeLF("Identidad  :"+c.get("ID_DESTINATARIO").toString());
                escpos.writeLF("Nombre     :"+c.get("NOMBRE_DESTINATARIO").toString());
                escpos.writeLF("Direccion  :"+c.get("DIR_DESTINATARIO").toString());

                escpos.writeLF("Telefonos  :"+c.get("TEL_DESTINATARIO").toString());

                escpos.writeLF("Email      :"+c.get("EMAIL_DESTINATARIO").toString());
            
                

                escpos.writeLF(sp);
                escpos.feed(1);

                // Locale.US fixes comma grouping and a dot decimal separator whatever the default
                // locale is. With the pattern below and at least two integer digits, 1234.5
                // formats as 1,234.50 and 0.5 as 00.50.
                NumberFormat nf = DecimalFormat.getInstance(Locale.US);
                DecimalFormat decimalFormatter = (DecimalFormat) nf;
                
                decimalFormatter.applyPattern("###,###,###.00");
                decimalFormatter.setDecimalSeparatorAlwaysShown(true);
                decimalFormatter.setMinimumIntegerDigits(2);
                
                // Right-aligns each amount in a 12-character field so values line up; for example
                // 1,234.50 (8 characters) gets four leading spaces, and a longer amount is not
                // truncated.
                String mask = "%12s";        
                escpos.writeLF("=====COSTOS DE LA GUIA =====");
                
                // Each amount is read as text and parsed, so the stored value must render as a
                // plain decimal such as 12500.00. A null or non-numeric value ends printing with
                // an exception.
                Double vr_declarado =Double.parseDouble(c.get("VALOR_DECLARADO").toString());
                Double vr_seguro = Double.parseDouble(c.get("VALOR_SEGURO").toString());
                Double vr_domicilio= Double.parseDouble(c.get("VALOR_DOMICILIO").toString());
                Double vr_flete= Double.parseDouble(c.get("VALOR_BRUTO").toString());
                
                Double vr_reexpedicion = Double.parseDouble(c.get("VALOR_REEXPEDICION").toString());
                Double vr_total= Double.parseDouble(c.get("VALOR_NETO").toString());
                
                                       
                escpos.writeLF("Vr. Declarado :" + String.format(mask,decimalFormatter.format(vr_declarado)));
                escpos.writeLF("Seguro        :" + String.format(mask,decimalFormatter.format(vr_seguro)));
                escpos.writeLF("Domicilio     :" + String.format(mask,decimalFormatter.format(vr_domicilio)));
                escpos.writeLF("Transporte    :" + String.format(mask,decimalFormatter.format(vr_flete)));
                // Re-forwarding is listed only when above zero, so a zero or negative value leaves
                // the line out.
                if (vr_reexpedicion>0)
                escpos.writeLF("Reexpedición  :" + String.format(mask,decimalFormatter.format(vr_reexpedicion)));
                escpos.writeLF("Total         :" + String.format(mask,decimalFormatter.format(vr_total)));
                
                
                // A missing CD_USUARIO_ENTREGA prints as null, but NO_APERTURA_ENTREGA must be
                // non-null.
                escpos.writeLF("Usuario: "+c.get("CD_USUARIO_ENTREGA")+" Apertura; "+ c.get("NO_APERTURA_ENTREGA").toString());
               
               
                // Leaves blank space for the signature above the rule.
                escpos.feed(4);
                   escpos.writeLF("--------------------------------------");
                   escpos.writeLF("Recibió a conformidad (Firma y Cedula)");
                   // Uses the time captured before the loop, not the delivery date from the row.
                   escpos.writeLF("Hora: " + fechaHoy);

                   escpos.feed(2);

                   // Embedded newlines split the declaration into printed lines, and the company
                   // name from the logged-in user record is inserted in two places.
                   escpos.writeLF("De manera voluntaria y dando certeza de todo lo aqu\ufffd\nconsignado es cierto, declaro que los recursos que\nremitir\ufffd o recibir\ufffd en la utilzaci\ufffdn del producto B y P a\ntraves de "+Global.RecUser.getRAZON_SOCIAL() + ". no provienen ni estan\n"+
                            "destinados a ninguna actividad ilicita de las contempladas\n"+
                            "en el c\ufffddigo penal Colombiano o en cualquier norma que\n"+
                            "lo adicione o lo modifique. Autorizo expresamente a\n" + 
                            Global.RecUser.getRAZON_SOCIAL()+" para efectuar los reportes a las autoridades\n"+
                            "competentes, en especial a la UIAF, relacionada con la\n"+
                            "presente operaci\ufffdn y a verificar la informaci\ufffdn en las fuentes base"
                            );

                   escpos.feed(3);
                
                
                // Each copy ends with a full cut, so copies come out as separate tickets.
                escpos.cut(EscPos.CutMode.FULL);
                
            }
            escpos.close();
            printerOutputStream.close();
            break;
         }
        }

    }

    
      
    
}
