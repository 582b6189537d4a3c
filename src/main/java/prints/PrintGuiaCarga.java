/*
 * Prints a cargo guide ticket on an ESC/POS receipt printer, reading each field from a JPA Tuple
 * by alias. The constructor checks the printer, opens its stream and writes the requested number
 * of copies of a row. A copy has an optional copy banner and a company header with optional
 * address, phone and resolution lines. Guide data, sender and receiver blocks, costs, two
 * signature lines, a retention notice and a QR code of the guide number follow. Each copy ends in
 * a full cut.
 */
package prints;

import com.github.anastaciocintra.escpos.EscPos;
import com.github.anastaciocintra.escpos.EscPosConst;
import com.github.anastaciocintra.escpos.Style;
import com.github.anastaciocintra.escpos.barcode.QRCode;
import com.github.anastaciocintra.output.PrinterOutputStream;

import controlador.Global;
import controlador.verficarImpresora;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import javax.persistence.Tuple;

/**
 * Constructing an instance performs the print; the object keeps only the copy count.
 */
public class PrintGuiaCarga {


    private Integer Copias;

    /**
     * When isCopia is true, a copy banner tops each ticket. Fields concatenated straight into
     * strings print null when missing, while those read with toString or parsed must be present.
     */
    public PrintGuiaCarga(ArrayList<Tuple> guia, Integer copias,Boolean isCopia) throws UnsupportedEncodingException, IOException {
        verficarImpresora prn = new verficarImpresora();
        // A failed printer check returns before the stream is opened, so nothing is printed.
        if (!prn.imprimir(Global.RecUser.getCMD())) {
            return;
        }

        // The stream is closed when the constructor leaves, also on an empty list or a failure.
        try (PrinterOutputStream printerOutputStream = prn.printeroutputstream(Global.RecUser.getCMD())) {
        this.Copias=copias;
        
        // The print time is taken once, so all copies show the same day/month/year 24-hour
        // timestamp.
        SimpleDateFormat formatear = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        Date fecha = new Date();
        String fechaHoy = formatear.format(fecha) ;      
        
        Integer i=0;
        Iterator<Tuple> ite = guia.iterator();
        // Only the first record is printed; the printer stream is closed after it.
        while(ite.hasNext()){
            Tuple c = ite.next();
            
              // Console trace of an index and the guide number; a null GUIA_NO prints as null
              // here, though the QR code below calls toString on it.
              System.out.println(i++ +": "+c.get("GUIA_NO"));
              
            Style title1 = new Style()
                    .setFontSize(Style.FontSize._2, Style.FontSize._1)
                    .setJustification(EscPosConst.Justification.Center);
            Style title2 = new Style()
                    .setFontSize(Style.FontSize._2, Style.FontSize._1)
                    .setJustification(EscPosConst.Justification.Left_Default);

            EscPos escpos = new EscPos(printerOutputStream);

            for(int w=1;w<=Copias;w++){
                               
                String sp="**************************************";
                
                escpos.writeLF(sp);
                                
                // Marks reprints; isCopia must be non-null because it is unboxed for the test.
                if (isCopia)
                    escpos.writeLF(title1,"*** COPIA DE REMESA **** ");
                
                escpos.writeLF(title1,c.get("NOMBRE_DOCUMENTO").toString());                
                escpos.writeLF(title1,c.get("NOMBRE_EMPRESA").toString());
                escpos.writeLF(title1,c.get("NIT_EMPRESA").toString());
                escpos.writeLF(c.get("CD_SUCURSAL")+" "+ c.get("DESC_SUCURSAL").toString());                
                // The address, phone and tax resolution lines are each printed only when their
                // value is present.
                if (c.get("DIR_EMPRESA")!=null)
                    escpos.writeLF("Dir:"+ c.get("DIR_EMPRESA"));
                if (c.get("TEL_EMPRESA")!=null)                
                    escpos.writeLF("Tels:"+ c.get("TEL_EMPRESA"));
                if (c.get("RESOLUCION")!=null)
                    escpos.writeLF("Resolucion DIAN:"+ c.get("RESOLUCION"));
                
                // DESC_LEGAL must be non-null because toString is called on it.
                escpos.writeLF(c.get("DESC_LEGAL").toString());  
                
                escpos.writeLF(title1,"GUIA#:" +c.get("GUIA_NO"));
                escpos.writeLF(title2,"F.Pago:" + c.get("FORMA_PAGO"));
                escpos.writeLF(title2,c.get("DESC_ENTREGA").toString());
                escpos.writeLF(sp);                
                                
                escpos.writeLF("Fecha         :"+ c.get("FECHA")+ " "+ c.get("HORA"));
                escpos.writeLF("Contenido     :"+ c.get("CONTENIDO"));
                // Weight always carries a KG suffix, so 12.5 prints as Peso followed by 12.5 KG.
                escpos.writeLF("Peso          :"+ c.get("CANT_MEDIDA")+" KG");
                escpos.writeLF("Can.Articulos :"+ c.get("CANTIDAD_ARTS"));
                escpos.writeLF("Tipo Servicio :"+ c.get("TIPO_SERVICIO"));
                if ( c.get("REMISION_NO")!= null)
                         escpos.writeLF("Remisión #    :"+ c.get("REMISION_NO"));

                escpos.feed(1);
                escpos.writeLF("=====DATOS DEL REMITENTE =====");                
                escpos.writeLF("Origen     :"+c.get("CD_ORIGEN")+" "+ c.get("ORIGEN")); 
                 
                escpos.writeLF("Identidad  :"+c.get("ID_REMITENTE"));
                escpos.writeLF("Nombre     :"+c.get("NOMBRE_REMITENTE"));
                escpos.writeLF("Direccion  :"+c.get("DIR_REMITENTE"));
                escpos.writeLF("Telefonos  :"+c.get("TEL_REMITENTE"));
                escpos.writeLF("Email      :"+c.get("EMAIL_REMITENTE"));                
                

                escpos.writeLF(sp);
                escpos.writeLF("===DATOS DEL DESTINATARIO ===");                
                escpos.writeLF("Destino    :");                 
                // Destination and destination branch use the wide left-aligned style, unlike the
                // other receiver lines.
                escpos.writeLF(title2,c.get("CD_DESTINO")+" "+c.get("DESTINO"));                 
                escpos.writeLF(title2,"Suc  :"+c.get("CD_SUCURSAL_DEST")+"-"+c.get("DESC_SUCURSAL_DEST"));
                escpos.writeLF("Identidad  :"+c.get("ID_DESTINATARIO"));
                escpos.writeLF("Nombre     :"+c.get("NOMBRE_DESTINATARIO"));
                escpos.writeLF("Direccion  :"+c.get("DIR_DESTINATARIO"));
                escpos.writeLF("Telefonos  :"+c.get("TEL_DESTINATARIO"));
                escpos.writeLF("Email      :"+c.get("EMAIL_DESTINATARIO"));                
                // The null check comes first so equals is never called on a missing value; only
                // the code D prints the bill-to-recipient notice.
                if (c.get("FACTURAR_A")!=null )
                    if (c.get("FACTURAR_A").equals("D"))
                        escpos.writeLF("***SE FACTURA AL DESTINATARIO***");
                           
                escpos.writeLF(sp);
                escpos.feed(1);

                Double vr_declarado =Double.parseDouble(c.get("VALOR_DECLARADO").toString());
                Double vr_seguro = Double.parseDouble(c.get("VALOR_SEGURO").toString());
                Double vr_reexp= Double.parseDouble(c.get("VALOR_REEXPEDICION").toString());
                Double vr_domicilio= Double.parseDouble(c.get("VALOR_DOMICILIO").toString());
                // The transport figure bundles freight, home delivery and re-forwarding: 10000 +
                // 2000 + 500 gives 12500. The latter two have no lines of their own on this
                // ticket.
                Double vr_flete= Double.parseDouble(c.get("VALOR_BRUTO").toString()) + vr_domicilio+ vr_reexp;                                
                Double vr_total= Double.parseDouble(c.get("VALOR_NETO").toString());            

                escpos.writeLF("=====COSTOS DE LA GUIA =====");

                // Amounts are passed to Global.FormatNumberDec with the pattern ###,###,###.00.
                escpos.writeLF("Vr. Declarado :"+Global.FormatNumberDec("###,###,###.00", vr_declarado));
                escpos.writeLF("Seguro        :"+Global.FormatNumberDec("###,###,###.00", vr_seguro));
                escpos.writeLF("Transporte    :"+Global.FormatNumberDec("###,###,###.00", vr_flete));
                escpos.writeLF("Total         :" + Global.FormatNumberDec("###,###,###.00", vr_total));

                escpos.feed(1);
                // The insurance description is optional and skipped when absent.
                if (c.get("DESC_SEGURO")!=null)
                escpos.writeLF(c.get("DESC_SEGURO").toString());         
                // NO_APERTURA must be non-null, while a missing CD_USUARIO prints as null.
                escpos.writeLF("Usuario: "+c.get("CD_USUARIO")+" Apertura; "+ c.get("NO_APERTURA").toString());               
                escpos.feed(3);
                escpos.writeLF("--------------------------------------");
                escpos.writeLF("Remitente (Firma y Cedula)");         
                escpos.feed(3);
                escpos.writeLF("--------------------------------------");
                escpos.writeLF("Destinatario (Firma y Cedula)");         
                escpos.feed(2);

                escpos.writeLF("Hora: " + fechaHoy);         
                escpos.writeLF("DESPUES DE 30 DIAS NO RESPONDEMOS POR MERCANCIA NO RETIRADA");         
                escpos.feed(2);
            
                // Encodes the guide number as a centred QR code at module size 7; GUIA_NO must be
                // non-null here.
                QRCode qrcode = new QRCode();
                qrcode.setSize(7);
                qrcode.setJustification(EscPosConst.Justification.Center);
                escpos.write(qrcode, c.get("GUIA_NO").toString());

                // Feeds seven lines after the QR code, before the full cut that separates copies.
                escpos.feed(7);
                escpos.cut(EscPos.CutMode.FULL);
                
            }
            escpos.close();
            printerOutputStream.close();
            break;
         }
        }

    }

   
    
}
