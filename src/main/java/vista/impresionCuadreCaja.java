/*
 * Prints a cash-balance receipt on an ESC/POS printer from a list of INF_CUADRE_CAJA rows, with
 * all work done in the constructor. It first checks the printer for the user's command and returns
 * without printing if that check fails. Otherwise it opens the printer stream and writes a header
 * from the first row. It then makes three passes over the list, one per payment form E, C and S,
 * each printing the matching remittance rows and a total.
 */
package vista;

import com.github.anastaciocintra.escpos.EscPos;
import com.github.anastaciocintra.escpos.EscPosConst;
import com.github.anastaciocintra.escpos.Style;
import com.github.anastaciocintra.output.PrinterOutputStream;

import controlador.Fill;
import controlador.Global;
import controlador.verficarImpresora;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;

import modelo.INF_CUADRE_CAJA;

public class impresionCuadreCaja {
	
	
	
	/**
	 * An empty list still opens and closes the printer but writes nothing, not even a paper cut.
	 */
	public impresionCuadreCaja(ArrayList<INF_CUADRE_CAJA> InfCuadre) throws UnsupportedEncodingException, IOException {
		
		// The pattern puts four literal leading spaces before a thousands-grouped whole number, so
		// 35000.0 prints as "    35,000"; the grouping symbol follows the default locale.
		DecimalFormat decimalFormatter = new DecimalFormat("    ###,###,###");
		
		verficarImpresora prn = new verficarImpresora();
		if(!prn.imprimir( Global.RecUser.getCMD() )) {
			
			return;
		}
		// Reached only after the check above succeeded for the same command.
		PrinterOutputStream printerOutputStream = prn.printeroutputstream(Global.RecUser.getCMD());
	    EscPos escpos = new EscPos(printerOutputStream);		
	    try {

	    Integer i = 0;

	    
			// Los datos de cabecera se toman del primer registro
			if ( !InfCuadre.isEmpty() ) {
				INF_CUADRE_CAJA c = InfCuadre.get(0);
				
				// Writes an index and the company code to standard output; i is not used again.
				System.out.println( i++ +": "+c.getCD_CIA());

				
				// Double-width, normal-height, centered text, used only for the company name and
				// NIT lines.
				Style title1 = new Style().setFontSize(Style.FontSize._2, Style.FontSize._1).setJustification(EscPosConst.Justification.Center);

				
				String  Obs = "";
				Fill   fill = new Fill();
				// A balance with no closing date is still printed, but with a warning block saying
				// it is not valid as support.
				if(c.getFECHA_CIERRE() == null) {
					Obs = "CAJA ABIERTA, POR LO TANTO NO ES VALIDA COMO SOPORTE";
				}

				String sp = "========== CUADRE DE CAJA ============";
				escpos.feed(4);

                escpos.writeLF(fill.fill("*", 33));
                escpos.writeLF( sp );

				escpos.writeLF(title1, c.getNOMBRE_EMPRESA() );
				escpos.writeLF(title1, c.getNIT_EMPRESA() );
					
				escpos.writeLF(fill.fill("*", 33));

				escpos.writeLF(  "Fecha         :"+c.getFECHA_APERTURA() );
				escpos.writeLF(  "Usuario       :"+c.getCD_USUARIO() );
				escpos.writeLF(  "Nombre        :"+c.getNOMBRE_USUARIO() );
				escpos.writeLF(  "Apertura      :"+c.getNO_APERTURA() );

				String tmp;
				tmp = "Sucursal      :";
				tmp = tmp + c.getCD_SUCURSAL() +" "+ c.getDESC_SUCURSAL();
				escpos.writeLF( tmp );

				escpos.writeLF(fill.fill("-", 33));
				// Obs is non-empty only when FECHA_CIERRE is null.
				if(Obs.length() >0  ) {
				    escpos.writeLF(fill.fill("*", 33));
					escpos.writeLF( Obs );      
				    escpos.writeLF(fill.fill("*", 33));
				}

				// NOP accumulates CANTIDAD and TOT_REM accumulates INGRESOS for the current
				// section; both are reset before each of the three passes.
				Double TOT_REM = 0.0, NOP = 0.0;
				NOP = 0.0;
				TOT_REM = 0.0;

				 
				 for( INF_CUADRE_CAJA  tcPL :  InfCuadre  ) {
                     // A row counts only if its TIPO is REMESAS or REMESAS_CARGA, its INGRESOS is
                     // positive, its payment form matches the section, and its NIT_EMPRESA equals
                     // the user's NIT_CIA; rows of other companies are skipped without output.
                     if ((tcPL.getTIPO().equals("REMESAS") == true || tcPL.getTIPO().equals("REMESAS_CARGA") == true ) 
                    		 && tcPL.getINGRESOS() > 0 && tcPL.getFORMA_PAGO().equals("E") == true ) {
                    	                 	
                    	 if (tcPL.getNIT_EMPRESA().equals( Global.RecUser.getNIT_CIA() )) {
                    		    // The section header prints while NOP is still zero, which
                    		    // normally means the first matching row; a matching row with
                    		    // CANTIDAD 0 leaves NOP at zero, so the header prints again before
                    		    // the next row.
                    		    if( NOP == 0 ) {
    		                   	    escpos.writeLF( "          REMESAS DE CONTADO" );
    		                   	    escpos.writeLF( "Placa      Ref            Valor" );
    		                   	    escpos.writeLF(fill.fill("-", 33));                    	                       	                   		 
                    	        }
	                 	    	// A missing plate is replaced by three spaces so the line still
	                 	    	// starts with a placeholder column.
	                 	    	if (tcPL.getPLACA() == null) {
	                 		      tmp = "   ";
	                 	    	}else {
	                 	    		tmp = tcPL.getPLACA();
	                 	    	}
	                 	        // Cash rows end with TIPO_DET, while the credit and
	                 	        // cash-on-delivery rows below end with FORMA_PAGO.
	                 	        escpos.writeLF(tmp+" " + tcPL.getREF() + " " + decimalFormatter.format( tcPL.getINGRESOS() ) +" "+ tcPL.getTIPO_DET()  );
	                 	        NOP     += tcPL.getCANTIDAD();
	                 	        TOT_REM += tcPL.getINGRESOS();
                    	 } 
                    	                         		                 	
                     }                                          
                 }
				 // Example: two matching rows with CANTIDAD 1 and 2 and INGRESOS 10000 and 25000
				 // give NOP 3.0 and TOT_REM 35000.0, printed as "Total Remesas  3.0      35,000"
				 // because NOP is a Double. The block is skipped when NOP stays 0.
				 if(NOP > 0) {
				    escpos.writeLF(fill.fill("-", 33));		                  	    
             	    escpos.writeLF("Total Remesas  "+NOP +"  "+decimalFormatter.format( TOT_REM ) );
             	    escpos.writeLF(fill.fill("-", 33));		                  	    				 	 
				 }
                NOP = 0.0;
                TOT_REM = 0.0;
                for( INF_CUADRE_CAJA  tcPL :  InfCuadre  ) {
                    if ( (tcPL.getTIPO().equals("REMESAS") == true || tcPL.getTIPO().equals("REMESAS_CARGA") == true )  
                    		&& tcPL.getINGRESOS() > 0  && tcPL.getFORMA_PAGO().equals("C") == true) {
                    	
                    	
                    	

                    	 if (tcPL.getNIT_EMPRESA().equals( Global.RecUser.getNIT_CIA() )) {
                    		 if(  NOP == 0 ) {
		                   	    escpos.writeLF( "           REMESAS A CREDITO" );
		                   	    escpos.writeLF( "Placa      Ref            Valor" );
		                   	    escpos.writeLF(fill.fill("-", 33));                    	                       	                   		 
                    	     }
	                 	     if (tcPL.getPLACA() == null) {
	                 		    tmp = "   ";
	                 	     }else {
	                 	    	 tmp = tcPL.getPLACA();
	                 	     }
	                 	     escpos.writeLF(tmp + " " + tcPL.getREF() + " " + decimalFormatter.format( tcPL.getINGRESOS() ) + " "+ tcPL.getFORMA_PAGO()  );
	                 	     NOP     += tcPL.getCANTIDAD();
	                 	     TOT_REM += tcPL.getINGRESOS();
                    	 } 
                    	 
                    	 
                     }	                                      
                 }
                if(NOP >0) {
               	    escpos.writeLF(fill.fill("-", 33));		                  	    
               	    escpos.writeLF("Total Remesas  "+NOP +"  "+decimalFormatter.format( TOT_REM ) );
             	    escpos.writeLF(fill.fill("-", 33));		                  	    				
                } 
                
                NOP = 0.0;
                TOT_REM = 0.0;
                for( INF_CUADRE_CAJA  tcPL :  InfCuadre  ) {
                    if ( (tcPL.getTIPO().equals("REMESAS") == true || tcPL.getTIPO().equals("REMESAS_CARGA") == true )  
                    		&& tcPL.getINGRESOS() > 0  && tcPL.getFORMA_PAGO().equals("S") == true ) {
                    	
                     	 if (tcPL.getNIT_EMPRESA().equals( Global.RecUser.getNIT_CIA() )) {
                     	     if(  NOP == 0 ) {
		                   	    escpos.writeLF( "       REMESAS CONTRAENTREGA" );
		                   	    escpos.writeLF( "Placa      Ref            Valor" );
		                   	    escpos.writeLF(fill.fill("-", 33));                    	                       	                   		 
                    	     }
	                 	     if (tcPL.getPLACA() == null) {
	                 		    tmp = "   ";
	                 	     }else {
	                 	    	 tmp = tcPL.getPLACA();
	                 	     }
	                 	     escpos.writeLF(tmp + " " + tcPL.getREF() + " " + decimalFormatter.format( tcPL.getINGRESOS() ) + " "+ tcPL.getFORMA_PAGO() );
	                 	     NOP     += tcPL.getCANTIDAD(); 
	                 	     TOT_REM += tcPL.getINGRESOS(); 
	                      }        	                          		                  	 		                 	 
                    }
                }
                if(NOP >0) {
                	
              	    escpos.writeLF(fill.fill("-", 33));
              	    // Same total as the other sections, but labelled as the cash-on-delivery
              	    // total.
              	    escpos.writeLF("T. CONTRAENTRE "+NOP +"  "+decimalFormatter.format( TOT_REM ) );
            	    escpos.writeLF(fill.fill("-", 33));		                  	    	
               }                   
                

                escpos.feed(2);
				
                // The print time comes from the local clock at printing, not from the data rows.
                LocalDateTime now = LocalDateTime.now();  
                DateTimeFormatter format = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss"); 
                escpos.writeLF("Hora Impresion: "+now.format(format));
				escpos.feed(2);
				escpos.writeLF("Despachador -------------------");
				escpos.feed(2);
				escpos.writeLF( sp );
				escpos.feed(8);
				escpos.cut(EscPos.CutMode.FULL);

                

			}						
		
		
	    } finally {
		// Closes the EscPos and then the printer stream, also when writing threw.
		escpos.close();
	    printerOutputStream.close();		
	    }
			
	}  
	

}
