/*
 * Checks that a configured printer name matches an installed print service, and opens an output
 * stream to a printer found by name through the escpos-coffee PrinterOutputStream class. imprimir
 * shows a dialog for a null name or no match, printeroutputstream for an IOException.
 */
package controlador;

import com.github.anastaciocintra.output.PrinterOutputStream;

import java.io.IOException;

import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.swing.JOptionPane;

public class verficarImpresora {
	
	public verficarImpresora() {
		
	}
    

    public boolean imprimir(String prm_PrinterName) {
    	
        Boolean Ok = false;
        
           if (prm_PrinterName == null) {
        	   JOptionPane.showMessageDialog(null, "No tiene impresora configurada para imprimir");
        	   return Ok;
           }
    	
	       // Null flavor and attributes list every installed service; the loop keeps going after a
	       // match, so every name is still logged to standard output.
	       PrintService[] printServices = PrintServiceLookup.lookupPrintServices(null, null);
	       System.out.println("Number of print services: " + printServices.length);
	
	        for (PrintService printer : printServices)
	        {
	            System.out.println("Printer: " + printer.getName());
	            // The test is case-insensitive and by substring, so a configured "caja" matches a
	            // service named "Ticket-CAJA-1".
	            if (printer.getName().toUpperCase().contains(prm_PrinterName.toUpperCase())) {
	            	Ok = true;
	            }
	        }
	        
	        if (Ok == false) {
	        	   JOptionPane.showMessageDialog(null, "La impresora configurada para imprimir no existe " + prm_PrinterName);
	        	   return false;
	        }
	        
	        return Ok;
    }
    
    
    public PrinterOutputStream printeroutputstream(String prm_PrinterName) {
    	
        PrintService printService = null;
        PrinterOutputStream printerOutputStream = null;
    	
        // On IOException the method returns null after the dialog, so callers must check for null;
        // a returned stream is left open for the caller to close.
        try {
            printService = PrinterOutputStream.getPrintServiceByName(prm_PrinterName);
            printerOutputStream = new PrinterOutputStream(printService);
           
        } catch (IOException e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "Problema con la impresora " + prm_PrinterName + "\n" + e.getMessage());
        }
	        
	        return printerOutputStream;
    }
}
