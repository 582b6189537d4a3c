/*
 * Prints a cash-closing report for one user's register opening on an ESC/POS receipt printer,
 * writing one full copy per requested copy count. The constructor reads the company and branch
 * headers, then for each copy calls PrintGrupo four times over the same list of waybill rows and
 * then PrintRetenidos. Those two methods add into the instance's running totals and number ranges,
 * and the constructor prints the summary from them afterwards. So both methods must run before the
 * summary lines of each copy, and the totals are reset at the start of every copy.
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.persistence.Query;
import javax.persistence.Tuple;

public class PrintCuadreCajaGuias {
    /**
     * Number of copies; the copy loop runs from 1 through this value, so zero or a negative count
     * prints nothing while the stream is still opened and closed.
     */
    private Integer Copias;
    /**
     * Running totals shared by the constructor, PrintGrupo and PrintRetenidos; the group methods
     * add to them row by row and the constructor prints them after all groups for a copy.
     */
    private Double Total_Flete = 0d;
    private Double Total_Seguro = 0d;
    private Double Total_Domicilio = 0d;
    private Double Total_Reexpedicion = 0d;
    private Double Total = 0d;
    private Double Total_Contado = 0d;
    private Double Total_Credito = 0d;
    private Double Total_Contraentrega = 0d;
    private Double Total_Cortesia = 0d;
    private Double Total_PgContraentrega = 0d;
    private Double Total_Retenidos = 0d;
    private Double Total_Consignar = 0d;
    private Double Total_Empresa = 0d;
    /**
     * Lowest and highest sequence numbers seen for regular waybills (GuiaI/GuiaF) and for other
     * shipment types (RemisionI/RemisionF); they stay null until PrintGrupo meets a matching row,
     * and the summary hides a range while its start is null.
     */
    private Double GuiaI = null;
    private Double GuiaF = null;
    private Double RemisionI = null;
    private Double RemisionF = null;

    /**
     * Does all the printing inside the constructor: guia must hold rows with the columns
     * PrintGrupo reads, and no_apertura must not be null because it is converted to text several
     * times.
     */
    public PrintCuadreCajaGuias(ArrayList<Tuple> guia, Integer copias, String cd_usuario, String cd_sucursal, Double no_apertura) throws UnsupportedEncodingException, IOException {

        verficarImpresora prn = new verficarImpresora();
        // If the printer check for the current user's command fails, the constructor returns
        // before any query or output.
        if (!prn.imprimir(Global.RecUser.getCMD())) {
            return;
        }
        // The stream stays open across all copies and is closed once, also when printing fails.
        try (PrinterOutputStream printerOutputStream = prn.printeroutputstream(Global.RecUser.getCMD())) {
        this.Copias = copias;
        // The print timestamp is taken once, before the copy loop, so every copy shows the same
        // time.
        SimpleDateFormat formatear = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        Date fecha = new Date();
        String fechaHoy = formatear.format(fecha);
        //////////////////Consulto datos de la empresa
        String sql = "SELECT FIRST 1 A.NOMBRE_EMPRESA, A.NIT_EMPRESA FROM CIA A;";
        // Each query runs in its own begin/commit pair on the shared entity manager, and clear()
        // afterwards detaches whatever the query loaded.
        Global.emt.getTransaction().begin();
        Query queryCia = Global.emt.createNativeQuery(sql, Tuple.class);
        ArrayList<Tuple> listcia = (ArrayList<Tuple>) queryCia.getResultList();
        Global.emt.getTransaction().commit();
        Global.emt.clear();
        ////datos de la empresa;
        String nitcia = "0", nombre_empresa = "NA";
        // The loop keeps the last row, and FIRST 1 limits it to one; with no company row the
        // header shows "0" and "NA".
        if (listcia.size() > 0) {
            for (Tuple c : listcia) {
                nitcia = c.get("NIT_EMPRESA").toString();
                nombre_empresa = c.get("NOMBRE_EMPRESA").toString();
            }
        }
        ////////Conuslto los datos de sucursal
        String sqlsuc = "SELECT A.CD_SUCURSAL, B.DESC_SUCURSAL, A.FECHA_APERTURA\r\n"
                + "  FROM APERT A, SUCS B\r\n"
                + "  WHERE ((A.CD_SUCURSAL = B.CD_SUCURSAL) AND "
                + "         (A.CD_USUARIO = ?) AND "
                + "         (A.NO_APERTURA = ?) AND "
                + "         (A.CD_SUCURSAL = ?))\r\n";
        Global.emt.getTransaction().begin();
        Query querysuc = Global.emt.createNativeQuery(sqlsuc, Tuple.class);
        querysuc.setParameter(1, cd_usuario);
        // The opening number is bound as the text of the Double, e.g. 7.0 is sent as "7.0".
        querysuc.setParameter(2, no_apertura.toString());
        querysuc.setParameter(3, cd_sucursal);
        ArrayList<Tuple> listsuc = (ArrayList<Tuple>) querysuc.getResultList();
        Global.emt.getTransaction().commit();
        Global.emt.clear();
        String desc_sucursal = "NA";
        String fecha_apertura = null;

        // If no opening matches user, number and branch, fecha_apertura stays null and the date
        // line prints "null".
        if (listsuc.size() > 0) {
            for (Tuple c : listsuc) {
                desc_sucursal = c.get("DESC_SUCURSAL").toString();
                fecha_apertura = c.get("FECHA_APERTURA").toString();

            }
        }
        for (int w = 1; w<= this.Copias; w++) {
            // Each copy sums its own rows again, so the totals start from zero on every copy.
            Total_Flete = Total_Seguro = Total_Domicilio = Total_Reexpedicion = Total = Total_Contado = Total_Credito = Total_Contraentrega = Total_Cortesia = Total_PgContraentrega = Total_Retenidos = Total_Consignar = Total_Empresa = 0d;
            Style title1 = new Style()
                    .setFontSize(Style.FontSize._2, Style.FontSize._1)
                    .setJustification(EscPosConst.Justification.Center);
            ////Creo las variables de la impresora////////
            EscPos escpos = new EscPos(printerOutputStream);
            String sp = "**************************************";
            escpos.writeLF(sp);
            escpos.writeLF(title1, "CUADRE DE CAJA");
            escpos.writeLF(title1, nitcia);
            escpos.writeLF(title1, nombre_empresa);
            escpos.writeLF(cd_sucursal + " " + desc_sucursal);
            escpos.writeLF(sp);
            escpos.writeLF("Fecha         :" + fecha_apertura);
            escpos.writeLF(sp);
            
            // With an empty list the four groups are skipped, but retained values and the summary
            // still print.
            if (guia.size()>0) {
                PrintGrupo(escpos, guia, "CONTADO", "R", "GUIAS DE CONTADO");
                PrintGrupo(escpos, guia, "CREDITO", "R", "GUIAS A CREDITO");
                PrintGrupo(escpos, guia, "CONTRA_ENTREGA", "R", "GUIAS CONTRAENTREGA");
                // Same payment form as the previous call but type "E": these rows add only to
                // Total_PgContraentrega and never to the freight totals or the number ranges.
                PrintGrupo(escpos, guia, "CONTRA_ENTREGA", "E", "PAGOS CONTRAENTREGA");
            }
            /////////Imprimo valores retenidos de la tabla de detalle de manifiestos
            PrintRetenidos(escpos, cd_sucursal, cd_usuario, no_apertura);
            // Only cash sales plus cash-on-delivery payments collected count toward the amount to
            // deposit; for example, 120000 cash and 30000 collected give 150000, while credit,
            // cash-on-delivery issued and retained values are left out.
            Total_Consignar = Total_Contado + Total_PgContraentrega;
            escpos.feed(1);
            escpos.writeLF("------------------------------------------");
            escpos.writeLF("Total Flete     " + Global.FormatNumberDec("##,###,###.00", Total_Flete));
            escpos.writeLF("Total Seguro    " + Global.FormatNumberDec("##,###,###.00", Total_Seguro));
            escpos.writeLF("Total Domicilio " + Global.FormatNumberDec("##,###,###.00", Total_Domicilio));
            escpos.writeLF("Total Reexp     " + Global.FormatNumberDec("##,###,###.00", Total_Reexpedicion));
            escpos.writeLF("Gran Total      " + Global.FormatNumberDec("##,###,###.00", Total));
            escpos.feed(1);
            escpos.writeLF("Total Flete/Seg " + Global.FormatNumberDec("##,###,###.00", Total_Flete + Total_Seguro));
            escpos.writeLF("------------------------------------------");
            escpos.writeLF("Total Contado   " + Global.FormatNumberDec("##,###,###.00", Total_Contado));
            escpos.writeLF("Total Credito   " + Global.FormatNumberDec("##,###,###.00", Total_Credito));
            escpos.writeLF("Total Contraent " + Global.FormatNumberDec("##,###,###.00", Total_Contraentrega));
            escpos.writeLF("Total Cortesia  " + Global.FormatNumberDec("##,###,###.00", Total_Cortesia));
            escpos.writeLF("Pagos Contraent." + Global.FormatNumberDec("##,###,###.00", Total_PgContraentrega));
            escpos.writeLF("Total Retenidos." + Global.FormatNumberDec("##,###,###.00", Total_Retenidos));
            escpos.writeLF("------------------------------------------");
            escpos.writeLF("Total Consignar." + Global.FormatNumberDec("##,###,###.00", Total_Consignar));
            escpos.writeLF("------------------------------------------");
            // GuiaF is set together with GuiaI, so checking only the start is enough.
            if (GuiaI != null) {
            escpos.writeLF(String.format("%-30s", "Guia Inicial") + Global.FormatNumberDec("#########", GuiaI));
            escpos.writeLF(String.format("%-30s", "Guia Final") + Global.FormatNumberDec("#########",GuiaF));
            }
            if (RemisionI != null) {
            escpos.writeLF(String.format("%-30s", "Rm Inicial") + Global.FormatNumberDec("#########", RemisionI));
            escpos.writeLF(String.format("%-30s", "Rm Final") + Global.FormatNumberDec("#########",RemisionF));
            }
            
            
            escpos.feed(2);
            // The opening number prints through Double.toString, e.g. "Apertura; 7.0".
            escpos.writeLF("Usuario: "+cd_usuario +" Apertura; "+no_apertura.toString());
            escpos.writeLF("Hora: "+fechaHoy);
            escpos.feed(3);
  
            escpos.feed(3);
            
            // A full cut separates each copy from the next.
            escpos.cut(EscPos.CutMode.FULL);
        }
        }
    }

    /**
     * Prints one section for the rows whose TIPO equals Tipo and FORMA_PAGO equals FormaPago, adds
     * each row's TOTAL to the matching running total, and for type "R" also widens the number
     * ranges and adds FLETE, SEGURO, DOMICILIO and REEXPEDICION to the grand totals; a section
     * with no matching row prints nothing.
     */
    void PrintGrupo(EscPos escpos, ArrayList<Tuple> guia, String FormaPago, String Tipo, String Titulo) throws IllegalArgumentException, IOException {
        Double Domicilio = 0d;
        Double TotalFp = 0d;
        Integer n = 0;
        for (Tuple c : guia) {
            // Logs every row of the list, including rows this section skips; n is the count of
            // matched rows printed so far.
            System.out.println(n+": "+c.get("NO_GUIA"));
            if (c.get("TIPO").equals(Tipo) && c.get("FORMA_PAGO").equals(FormaPago)) {
                if (Tipo.equals("R")) {
                // The digits after the last "-" are the sequence number: "A-01-1534" and
                // "BOG0001534" both yield 1534.0.
                String[] noguia = c.get("NO_GUIA").toString().split("-");
                Double no = Double.parseDouble(noguia[noguia.length - 1].replaceAll("[^0-9]", ""));
                    // A TIPO_REMESA of "REMESA" widens the waybill range and any other value the
                    // remittance range; for example, rows 1534, 1530 and 1540 leave GuiaI at 1530
                    // and GuiaF at 1540.
                    if (c.get("TIPO_REMESA").equals("REMESA")) {
                       if (GuiaI == null) {
                          GuiaI = no;    
                          GuiaF = no;    
                       } else {
                         if (GuiaI > no) {
                             GuiaI = no;
                         }
                         if (GuiaF < no) {
                             GuiaF = no;
                         }
                      }
                    }else{
                        if (RemisionI == null) {
                          RemisionI = no;    
                          RemisionF = no;    
                       } else {
                         if (RemisionI > no) {
                             RemisionI = no;
                         }
                         if (RemisionF < no) {
                             RemisionF = no;
                         }
                        }
                    }
                }
                // The section header is written just before the first matched row, which is why
                // empty sections produce no output.
                if (n == 0) {
                    escpos.feed(1);
                    escpos.writeLF("------------------------------------------");
                    escpos.writeLF(Titulo);
                    escpos.writeLF("------------------------------------------");
                    escpos.writeLF("#   N\u00famero           Destino          Valor");
                    escpos.writeLF("------------------------------------------");
                }
                n++;
                // Row layout: a three-digit counter (001, 002, ...), the number padded to 15, the
                // destination padded and cut to exactly 13 characters, and the total without
                // decimals; padding first guarantees substring(0, 13) has enough characters.
                escpos.writeLF(String.format("%03d", n) + " "
                        + String.format("%-15s", c.get("NO_GUIA").toString()) + " "
                        + String.format("%-13s", c.get("DESTINO").toString()).substring(0, 13)
                        + Global.FormatNumberDec("#,###,###", Double.parseDouble(c.get("TOTAL").toString())));

                ///Cerdito total////
                if (Tipo.equals("E")) {
                    Total_PgContraentrega = Total_PgContraentrega + Double.parseDouble(c.get("TOTAL").toString());
                } else {
                    if (FormaPago.equals("CONTADO")) {
                        Total_Contado = Total_Contado + Double.parseDouble(c.get("TOTAL").toString());
                    }
                    if (FormaPago.equals("CREDITO")) {
                        Total_Credito = Total_Credito + Double.parseDouble(c.get("TOTAL").toString());
                    }
                    if (FormaPago.equals("CONTRA_ENTREGA")) {
                        Total_Contraentrega = Total_Contraentrega + Double.parseDouble(c.get("TOTAL").toString());
                    }
                }
                // These two section subtotals include every matched row, type "E" as well, unlike
                // the grand totals below.
                Domicilio = Domicilio + Double.parseDouble(c.get("DOMICILIO").toString());
                TotalFp = TotalFp + Double.parseDouble(c.get("TOTAL").toString());
                if (Tipo.equals("R")) {
                    ///////agrego al total de los gran totales
                    Total_Flete = Total_Flete + Double.parseDouble(c.get("FLETE").toString());
                    Total_Seguro = Total_Seguro + Double.parseDouble(c.get("SEGURO").toString());
                    Total_Domicilio = Total_Domicilio + Double.parseDouble(c.get("DOMICILIO").toString());
                    Total_Reexpedicion = Total_Reexpedicion + Double.parseDouble(c.get("REEXPEDICION").toString());
                    // Total is rebuilt from the four running totals after each type "R" row, so it
                    // always equals their sum rather than the sum of TOTAL values.
                    Total = Total_Flete + Total_Seguro + Total_Domicilio + Total_Reexpedicion;
                }
            }
        }
        if (n > 0) {
            escpos.writeLF("------------------------------------------");
            // Section total minus delivery fees; for example, TOTAL 50000 with DOMICILIO 5000
            // prints 45000 on this line, 5000 below it and 50000 as the grand total.
            escpos.writeLF(String.format("%-31s", "TOTAL(FLETE+SEGURO)") + Global.FormatNumberDec("###,###,###", TotalFp - Domicilio));
            escpos.writeLF(String.format("%-31s", "Domicilio ") + Global.FormatNumberDec("###,###,###", Domicilio));
            escpos.writeLF(String.format("%-31s", "GRAN TOTAL (" + FormaPago + ")") + Global.FormatNumberDec("###,###,###", TotalFp));
            escpos.writeLF("------------------------------------------");
        }
    }

    /**
     * Queries the manifests of this user, opening and branch, excluding URBANO and DOMICILIO
     * documents, with their detail rows summed per manifest, then prints one line per manifest and
     * adds the sums to Total_Retenidos and Total_Empresa.
     */
    void PrintRetenidos(EscPos escpos, String cd_sucursal, String usuario, Double no_apertura) throws IllegalArgumentException, IOException {
        Integer n = 0;
        // The user and branch are bound as parameters while the opening number is written into the
        // SQL text through Double.toString.
        String sql = "SELECT A.NO_MANIFIESTO, A.FECHA, A.PLACA, C.NO_INTERNO,      SUM(B.VR_RETENIDO) AS TOTAL,     SUM(B.VR_EMPRESA) AS EMPRESA\r\n"
                + "  FROM MANIFIESTO A, DETMANIFIESTO B, VEHICULO C\r\n"
                + "  WHERE ((A.NO_MANIFIESTO = B.NO_MANIFIESTO) AND "
                + "         (A.PLACA = C.PLACA) AND "
                + "         (A.TIPO_DOC NOT IN('URBANO','DOMICILIO'))AND"
                + "         (A.CD_USUARIO = ?) AND "
                + "         (A.NO_APERTURA = " + no_apertura.toString() + ") AND "
                + "         (A.CD_SUCURSAL = ?))\r\n"
                + "  GROUP BY A.NO_MANIFIESTO, A.FECHA, A.PLACA, C.NO_INTERNO";
        Global.emt.getTransaction().begin();
        Query queryDate = Global.emt.createNativeQuery(sql, Tuple.class);
        queryDate.setParameter(1, usuario);
        queryDate.setParameter(2, cd_sucursal);
        ArrayList<Tuple> listRet = (ArrayList<Tuple>) queryDate.getResultList();
        Global.emt.getTransaction().commit();
        Global.emt.clear();
        // Header and closing lines are only written when at least one manifest is returned.
        for (Tuple c : listRet) {
            if (n == 0) {
                escpos.writeLF("------------------------------------------");
                escpos.writeLF("             VALORES RETENIDOS            ");
                escpos.writeLF("------------------------------------------");
                escpos.writeLF("#                   Placa Movil      Valor");
                escpos.writeLF("------------------------------------------");
            }
            n++;
            ///Cerdito total ////
            Total_Retenidos = Total_Retenidos + (Double) c.get("TOTAL");
            Total_Empresa = Total_Empresa+ (Double) c.get("EMPRESA");
            escpos.writeLF(String.format("%03d", n) + " "
                    + String.format("%-15s", c.get("NO_MANIFIESTO")) + " "
                    + String.format("%-7s", c.get("PLACA"))
                    + String.format("%-5s", c.get("NO_INTERNO")+" "+Global.FormatNumberDec("###,###,###", (Double) c.get("TOTAL"))));
                
        }
        if (n > 0) {
            escpos.writeLF("------------------------------------------");
            // Because the constructor zeroes Total_Retenidos before each copy, this subtotal
            // covers only the manifests listed on this copy.
            escpos.writeLF(String.format("%-31s", "Total Retenidos ") + " " + Global.FormatNumberDec("###,###,###", Total_Retenidos));
            escpos.writeLF("------------------------------------------");
        }
    }

}
