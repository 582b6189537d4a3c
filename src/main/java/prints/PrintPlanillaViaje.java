/*
 * Prints a trip sheet for one manifest on an ESC/POS receipt printer, with one slip per copy, from
 * a list of query rows that each describe one shipment. The constructor does all the work: it
 * checks the printer, opens its stream, and for each copy walks the rows once. On the first row it
 * writes the header, on every row it writes one shipment line and adds to the totals, and on the
 * last row it writes the footer and cuts the paper. The inner class resumenpl holds the
 * per-destination-branch unit and weight totals that are gathered during that walk and printed in
 * the footer.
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

import javax.persistence.Tuple;

public class PrintPlanillaViaje 
{  
    /**
     * Number of copies to print; a negative argument is replaced by the first row's NO_COPIAS.
     */
    private  Integer Copias;
    public PrintPlanillaViaje(ArrayList<Tuple> guia,Integer Copias) throws UnsupportedEncodingException, IOException 
    {
        // If imprimir returns false for the user's printer command, the constructor returns
        // without printing and without throwing.
        verficarImpresora prn = new verficarImpresora();
        if(!prn.imprimir(Global.RecUser.getCMD())) return;
        try (PrinterOutputStream printerOutputStream = prn.printeroutputstream(Global.RecUser.getCMD())) {
        
        this.Copias = Copias;
        // The timestamp is taken once, before the copy loop, so every copy shows the same "Hora".
        SimpleDateFormat formatear = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        Date fecha = new Date();
        String fechaHoy = formatear.format(fecha); 
        Style title1 = new Style().setFontSize(Style.FontSize._2, Style.FontSize._1).setJustification(EscPosConst.Justification.Center);
        Style normal = new Style().setFontSize(Style.FontSize._2, Style.FontSize._1).setJustification(EscPosConst.Justification.Left_Default);
        
        EscPos escpos = new EscPos(printerOutputStream);
        // A negative count reads NO_COPIAS from the first row, so an empty list throws
        // IndexOutOfBoundsException here; a count of 0 prints nothing.
        if (this.Copias<0) this.Copias = Integer.parseInt(guia.get(0).get("NO_COPIAS").toString());
        
        for (int w = 1; w <= this.Copias; w++)
        {   
        String raya =  "------------------------------------------";
        String sp = "**************************************";
                
        // All totals and the branch summary are declared inside the copy loop, so each copy starts
        // from zero and prints the same figures.
        Double Peso = 0.0; Double Total = 0.0;
        Double vr_propietario = 0.0 ; 
        Double vr_empresa = 0.0;
        Double vr_retenido = 0.0;
        Double vr_entregado = 0.0;
        Double  vr_contado = 0.0; Double  vr_credito = 0.0; Double vr_contraentrega = 0.0;
        Integer nro_contado = 0 ; Integer nro_credito = 0; Integer nro_contraentrega = 0;
        ArrayList<resumenpl> rs = new ArrayList();
        
        Integer Arts = 0;
        // Counts rows from 1; row 1 triggers the header and row guia.size() triggers the footer,
        // so a single row gets both.
        Integer i = 1;
        for (Tuple c:guia)
           {      
            // Writes the row number and manifest number to standard output for every row of every
            // copy.
            System.out.println(i+": "+c.get("NO_MANIFIESTO"));
            if (rs.size()>0)
            {
                Integer k = -1;
               // Finds the summary entry for this row's destination branch; a match needs the raw
               // tuple value to be equal to the stored String, and a new entry is added when none
               // matches.
               for (int j=0;j<rs.size();j++) {if (rs.get(j).getCD_SUCURSAL().equals(c.get("CD_SUCURSAL_DEST_RM"))) k = j; }
                if (k<0) 
                     rs.add(new resumenpl(c.get("CD_SUCURSAL_DEST_RM").toString(), c.get("DESC_SUCURSAL_DEST_RM").toString(), Integer.parseInt(c.get("CANT_ARTICULOS").toString()), Double.parseDouble(c.get("CANT_MEDIDA").toString())));
                else
                {
                    // Adds this row's weight and article count to the existing branch entry; e.g.
                    // an entry with 10.0 kg and 2 units plus a row with 5.5 and 1 becomes 15.5 and
                    // 3.
                    Double kl = Double.parseDouble(c.get("CANT_MEDIDA").toString()) + rs.get(k).getKILOS();
                    Integer un = Integer.parseInt(c.get("CANT_ARTICULOS").toString()) + rs.get(k).getUNIDADES();
                    rs.get(k).setKILOS(kl); rs.get(k).setUNIDADES(un);
                }
            } else rs.add(new resumenpl(c.get("CD_SUCURSAL_DEST_RM").toString(), c.get("DESC_SUCURSAL_DEST_RM").toString(), Integer.parseInt(c.get("CANT_ARTICULOS").toString()), Double.parseDouble(c.get("CANT_MEDIDA").toString())));
            
            if (i==1)
            {   vr_contado = Double.parseDouble(c.get("CONTADOS").toString());
                vr_credito = Double.parseDouble(c.get("CREDITOS").toString());
                vr_contraentrega = Double.parseDouble(c.get("CONTRA_ENTREGAS").toString());
                
                String TituloPl = "PLANILLA VIAJE";
                // Title defaults to PLANILLA VIAJE unless TIPO_DOC is URBANO or DOMICILIO; a null
                // TIPO_DOC throws NullPointerException.
                if (c.get("TIPO_DOC").equals("URBANO")) TituloPl = "PLANILLA URBANA"; else if (c.get("TIPO_DOC").equals("DOMICILIO")) TituloPl = "PLANILLA DOMICILIO";
                
                escpos.writeLF(sp); 
                escpos.writeLF(title1, TituloPl);
                escpos.writeLF(title1, "#:"+c.get("NO_MANIFIESTO").toString());
                escpos.writeLF(title1, c.get("RAZON_SOCIAL").toString());
                escpos.writeLF(title1, c.get("NITCIA").toString());
                escpos.feed(1);                
                escpos.writeLF("Fecha    : "+c.get("FECHA").toString());
                escpos.writeLF("Origen   : "+c.get("CIUDAD_ORIGEN").toString());
                escpos.writeLF("Suc.Origen: "+c.get("CD_SUCURSAL_ORIG").toString()+" "+c.get("SUCURSAL_ORIG").toString()); 
                escpos.writeLF("Destino  : "+c.get("CIUDAD_DESTINO").toString());
                escpos.writeLF("Suc.Dest: "+c.get("CD_SUCURSAL_DEST").toString()+" "+c.get("SUCURSAL_DEST").toString());
                escpos.writeLF("Placa    : "+c.get("PLACA").toString()+"  #:"+c.get("NO_INTERNO").toString()); 
                // The driver's id is parsed as a double before formatting, so a non-numeric value
                // throws NumberFormatException.
                escpos.writeLF("CC.Conductor: "+Global.FormatNumberDec("###########",Double.parseDouble(c.get("NIT_CONDUCTOR").toString())));
                escpos.writeLF(c.get("NOMBRE_CONDUCTOR").toString()); 
                escpos.feed(1);
                escpos.writeLF(raya);
                escpos.writeLF("Número         Destino    Arts.      Valor Fp"); 
                escpos.writeLF(raya);
            }
            Peso = Peso + Double.parseDouble(c.get("CANT_MEDIDA").toString());
            Arts = Arts + Integer.parseInt(c.get("CANT_ARTICULOS").toString());
            // The shipment value is freight plus insurance; the same sum is printed in the row's
            // value column.
            Total = Total + Double.parseDouble(c.get("FLETE").toString())+ Double.parseDouble(c.get("SEGURO").toString());
            String FP = "N";
            // Each row's DOMICILIO is subtracted from its payment total; e.g. CONTADOS 50000 with
            // two cash rows of DOMICILIO 2000 and 3000 prints CONTADO 0002 and 45,000.
            if (c.get("FORMA_PAGO").toString().equals("CONTRA_ENTREGA")) 
            {   vr_contraentrega = vr_contraentrega - Double.parseDouble(c.get("DOMICILIO").toString()); 
                nro_contraentrega++;
                FP = "C";
            }
            else
             if (c.get("FORMA_PAGO").toString().equals("CONTADO")) 
             {   vr_contado = vr_contado - Double.parseDouble(c.get("DOMICILIO").toString());
                 nro_contado ++;
                 FP = "E";
             }            
             else { vr_credito = vr_credito - Double.parseDouble(c.get("DOMICILIO").toString());
                    nro_credito ++;
                    FP="R";
                  } 
            // The destination is cut to 10 characters so the shipment line keeps its column
            // layout.
            String A_DOMICILIO = "N"; String DESTINO = c.get("DESTINO_REMESA").toString(); if (DESTINO.length()>10) DESTINO = DESTINO.substring(0, 10);
            // Only the exact value "T" marks home delivery (D); every other value prints N.
            if (c.get("A_DOMICILIO").toString().equals("T")) A_DOMICILIO = "D"; 
            // Shipment line: remittance padded to 15 characters, destination padded to 10,
            // articles zero-padded to 2 digits (3 becomes "03", 120 stays "120"), value, payment
            // letter, delivery letter.
            escpos.writeLF(String.format("%-15s",c.get("NO_REMESA").toString())+" "+String.format("%-10s",DESTINO)+String.format("%02d",Integer.parseInt(c.get("CANT_ARTICULOS").toString()))+" "+Global.FormatNumberDec("#,###,###", Double.parseDouble(c.get("FLETE").toString())+ Double.parseDouble(c.get("SEGURO").toString()))+" "+FP+" "+A_DOMICILIO);
            vr_retenido = vr_retenido + Double.parseDouble(c.get("VR_RETENIDO").toString());
            vr_entregado = vr_entregado + Double.parseDouble(c.get("VR_ENTREGADO").toString());
            vr_propietario = vr_propietario + Double.parseDouble(c.get("VR_PROPIETARIO").toString());
            vr_empresa = vr_empresa + Double.parseDouble(c.get("VR_EMPRESA").toString());
            if (i==guia.size())
            {
             escpos.writeLF(raya);
             // "Total " is padded to 29 characters, then the summed articles and the summed
             // freight plus insurance.
             escpos.writeLF(String.format("%-29s","Total ")+String.format("%02d",Arts)+" "+Global.FormatNumberDec("##,###,###", Total));
             escpos.writeLF(raya);
             // Counts are zero-padded to four digits, e.g. 7 becomes "0007".
             escpos.writeLF(String.format("%-27s","CONTADO")+ String.format("%04d",nro_contado)+" "+Global.FormatNumberDec("##,###,###", vr_contado)); 
             escpos.writeLF(String.format("%-27s","CREDITO")+String.format("%04d",nro_credito)+" "+Global.FormatNumberDec("##,###,###", vr_credito));
             escpos.writeLF(String.format("%-27s","CONTRAENTREGA")+ String.format("%04d",nro_contraentrega)+" "+Global.FormatNumberDec("##,###,###", vr_contraentrega));
             escpos.writeLF(String.format("%-32s","RETENIDO")+Global.FormatNumberDec("##,###,###", vr_retenido));
             escpos.writeLF(String.format("%-32s","ENTREGADO")+Global.FormatNumberDec("##,###,###", vr_entregado));
             
             escpos.writeLF(String.format("%-32s","EMPRESA")+Global.FormatNumberDec("##,###,###", vr_empresa));
             
             escpos.writeLF(String.format("%-32s","PROPIETARIO")+Global.FormatNumberDec("##,###,###", vr_propietario));
             escpos.writeLF(raya);
             // The count is the number of rows (each row adds to exactly one of the three
             // counters), and the value is company plus owner amounts.
             escpos.writeLF(String.format("%-27s","TOTAL")+String.format("%04d",nro_contado+nro_credito+nro_contraentrega)+" "+Global.FormatNumberDec("##,###,###", vr_empresa+vr_propietario)); 
             escpos.feed(1); 
             escpos.writeLF(raya);             
             escpos.writeLF("Suc.    Destino        Arts.         Kilos   ");
             escpos.writeLF(raya);
             // The summary totals add up the branch entries, which hold the same weights and
             // articles as Peso and Arts.
             Double tkl=0.0;Integer tart=0;
             for (int j=0;j<rs.size();j++)
             {
              escpos.writeLF(String.format("%-5s",rs.get(j).getCD_SUCURSAL())+" "+String.format("%-18s",rs.get(j).getDESC_SUCURSAL())+String.format("%7d",rs.get(j).getUNIDADES())+" "+Global.FormatNumberDec("##,###,###", rs.get(j).getKILOS()));
              tkl+=rs.get(j).getKILOS();tart+=rs.get(j).getUNIDADES();
             }
             escpos.writeLF(raya);
             escpos.writeLF(String.format("%-24s","TOTALES")+String.format("%7d",tart)+" "+Global.FormatNumberDec("##,###,###", tkl)); 
             escpos.writeLF(raya);
             escpos.feed(1);
             // NO_APERTURA is converted to Double before concatenation, so an opening number 12
             // prints as "12.0".
             escpos.writeLF("Usuario: "+c.get("CD_USUARIO").toString()+" Apertura; "+Double.parseDouble(c.get("NO_APERTURA").toString()));
             escpos.feed(4);
             escpos.writeLF(raya);
             escpos.writeLF("Agente (Firma y Cedula)");
             escpos.feed(4);
             escpos.writeLF(raya);
             escpos.writeLF("Transportador (Firma y Cedula)");
             escpos.feed(4); 
             escpos.writeLF(raya);
             escpos.writeLF("Recibe (Firma y Cedula)");
             escpos.feed(2); 
             escpos.writeLF("Hora: "+fechaHoy);
             escpos.feed(2);            
             // The QR code, size 8 and centred, encodes the manifest number.
             QRCode qrcode = new QRCode();
             qrcode.setSize(8);
             qrcode.setJustification(EscPosConst.Justification.Center);
             escpos.write(qrcode, c.get("NO_MANIFIESTO").toString());
             escpos.feed(3);
             // A full cut after each footer separates the copies into individual slips.
             escpos.cut(EscPos.CutMode.FULL);
            }
            i++;
            
 
        }
       }
             // The stream is closed only after all copies have been written; an exception thrown
             // while printing still closes it on leaving the try.
             escpos.close();
             printerOutputStream.close();
        }
    } 
       /**
        * Inner class holding one destination branch's code, name, unit count and weight, created
        * from the first row for that branch and then updated in place by the constructor.
        */
       class resumenpl
        {
            String CD_SUCURSAL;
            String DESC_SUCURSAL;
            Integer UNIDADES;
            Double KILOS;
            public resumenpl(String CD_SUCURSAL, String DESC_SUCURSAL, Integer UNIDADES, Double KILOS) 
            {
                this.CD_SUCURSAL = CD_SUCURSAL;
                this.DESC_SUCURSAL = DESC_SUCURSAL;
                this.UNIDADES = UNIDADES;
                this.KILOS = KILOS;
            }

            public String getCD_SUCURSAL() {
                return CD_SUCURSAL;
            }

            public void setCD_SUCURSAL(String CD_SUCURSAL) {
                this.CD_SUCURSAL = CD_SUCURSAL;
            }

            public String getDESC_SUCURSAL() {
                return DESC_SUCURSAL;
            }

            public void setDESC_SUCURSAL(String DESC_SUCURSAL) {
                this.DESC_SUCURSAL = DESC_SUCURSAL;
            }

            public Integer getUNIDADES() {
                return UNIDADES;
            }

            public void setUNIDADES(Integer UNIDADES) {
                this.UNIDADES = UNIDADES;
            }

            public Double getKILOS() {
                return KILOS;
            }

            public void setKILOS(Double KILOS) {
                this.KILOS = KILOS;
            }
            
        }
    }
