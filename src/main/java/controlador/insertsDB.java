/*
 * Saves a WCREMESAS row and runs database procedures on it through the shared entity manager
 * Global.emt, reporting problems and results in Swing dialogs. insertar_Wcremesa first merges the
 * row. It then calls GRABAR_REMESA_CARGA_2023 with the row's number and the session data in
 * Global.RecUser. For each result row with code 0 it deletes the working row and prints the
 * returned guide. anular_Remesa calls ANULAR_REMESA and returns its row; each step runs in its own
 * transaction and is followed by clear().
 */
package controlador;

import java.util.ArrayList;

import javax.persistence.Query;
import javax.persistence.Tuple;
import javax.swing.JOptionPane;

import modelo.GRABAR_REMESA_CARGA_2023;
import modelo.WCREMESAS;

public class insertsDB {
	
	public insertsDB() {
		
	}
	
	/*INSERCION CREMESAS*/
	public Boolean insertar_Wcremesa(WCREMESAS Prm_remesa, Integer Prm_mnuOperacion, String Prm_tipo_id_propietario, String Prm_tipo_id_remitente, String Prm_tipo_id_destinatario) {
		
		// Returns true only when some result row has CODIGO_ESTADO 0 and the delete for it
		// commits. Any failed transaction returns false at once, and an empty result list returns
		// false with no dialog at all.
		if (!Global.emt.isOpen()) {
			JOptionPane.showMessageDialog(null, "Entidad desconectada o no abierta");
			return false;
	    }
		
		Boolean Val_ok = false;
		
		try {
			Global.emt.getTransaction().begin();
			// This commit comes before the procedure call, so the row is stored when the procedure
			// runs with its NO_REMESA; the clear() that follows detaches every entity, Prm_remesa
			// included.
			Global.emt.merge(Prm_remesa);
			Global.emt.getTransaction().commit();
		}
		catch(Exception ex) {
			
			ex.printStackTrace();
			if(Global.emt.getTransaction().isActive()) {
				Global.emt.getTransaction().rollback();
			}
	        JOptionPane.showMessageDialog(null, "Transaccion Fallida " + ex.getMessage());
	        Global.emt.clear();
	        return Val_ok;
			
		}
		Global.emt.clear();
		
		ArrayList<GRABAR_REMESA_CARGA_2023> Transacion = null;
		
		try {
			Global.emt.getTransaction().begin();
			
			//create native query using EM
	           String sql = "SELECT p.* FROM GRABAR_REMESA_CARGA_2023(?, ?, ?, ?, ?, ?, ?, ?, ?, ?) p";
	           Query query = Global.emt.createNativeQuery(sql,GRABAR_REMESA_CARGA_2023.class);
	           query.setParameter(1, Prm_remesa.getNO_REMESA());
	           query.setParameter(2, "WCREMESAS");
	           query.setParameter(3, "CREMESAS");
	           query.setParameter(4, Prm_remesa.getOPERACION());
	           query.setParameter(5, Global.RecUser.getCD_SUCURSAL());
	           query.setParameter(6, Global.RecUser.getCD_USUARIO());
	           query.setParameter(7, Global.RecUser.getNO_APERTURA());
	           query.setParameter(8, Prm_tipo_id_propietario);
	           query.setParameter(9, Prm_tipo_id_remitente);
	           query.setParameter(10, Prm_tipo_id_destinatario);
	  
			Transacion = (ArrayList) query.getResultList();
	           
			// The call sits inside a transaction so that whatever the function changes is
			// committed here or rolled back in the catch below.
			Global.emt.getTransaction().commit();
		}
		catch(Exception ex) {
			
			ex.printStackTrace();
			if(Global.emt.getTransaction().isActive()) {
				Global.emt.getTransaction().rollback();
			}
	        JOptionPane.showMessageDialog(null, "Transaccion Fallida " + ex.getMessage());
	        Global.emt.clear();
	        return Val_ok;
			
		}
		Global.emt.clear();
		
		if (Transacion == null) {
			JOptionPane.showMessageDialog(null, "Transaccion Nula y Fallida ");
	        Global.emt.clear();
			return Val_ok;
		}
		
		Val_ok = false;
		
		String Val_Msj = null;
		String Val_NewRemesa = null;
		Integer Val_DocCtb = 0;
		
		// Rows are handled in order. Rows (code 3, ESTADO "ERR A") then (code 0, NEW_REMESA
		// "R100") first collect ERR A. The success row then replaces the message with "Guia
		// Procesada ", so the final dialog shows that line and R100. Rows after a success append
		// to it.
		for (GRABAR_REMESA_CARGA_2023 c : Transacion) {
			
			if (c.getCODIGO_ESTADO() == 0) {
				
				Val_ok = true;
				
				//elimina remesa Wcremesa
				try {
					Global.emt.getTransaction().begin();
					// After clear() Prm_remesa is detached, so contains is false and merge
					// supplies the managed instance that remove requires.
					Global.emt.remove(Global.emt.contains(Prm_remesa) ? Prm_remesa : Global.emt.merge(Prm_remesa));
					Global.emt.getTransaction().commit();
					
					Val_NewRemesa = c.getNEW_REMESA();
					Val_Msj = "Guia Procesada ";
					
						//imprimir guia
					   consultasDB consulta = new consultasDB();
		        	   try {
		        		   // Printing is skipped when the operation is Global.mnuCorregirGuia; a
		        		   // print error only shows a dialog and leaves the result true.
		        		   if(Prm_mnuOperacion != Global.mnuCorregirGuia)
			        		   consulta.Print_Guia(Val_NewRemesa);
		        	    } catch (Exception ee) {
		        	    	JOptionPane.showMessageDialog(null, "Problema impresion " + ee.getMessage());
		        	    }
						
				}
				catch(Exception ext) {
					// Reaching this branch returns false even though the procedure call above has
					// already committed.
					if(Global.emt.getTransaction().isActive()) {
						Global.emt.getTransaction().rollback();
					}
			        JOptionPane.showMessageDialog(null, "Transaccion Fallida eliminando temporal " + ext.getMessage());
			        Global.emt.clear();
			        return false;
					
				}
				Global.emt.clear();
				
			}
			else {
				
				if (Val_Msj != null) {
					Val_Msj = Val_Msj + "\n" + c.getESTADO();
				}
				else {
					Val_Msj = c.getESTADO();
				}
			}
		}
		
		
		if (Val_Msj != null) {
			JOptionPane.showMessageDialog(null, Val_Msj +  "\n" + Val_NewRemesa);
		}
		
		return Val_ok;
	}
	
	/*ANULACION CREMESAS: one row, CODIGO_ESTADO < 0 with its ESTADO when the guide is refused*/
	public Tuple anular_Remesa(String Prm_guia) {
		// Returns null when the call fails, which includes getSingleResult finding no row or
		// several. The parameters go in a different order from the insert call: Prm_guia first and
		// CD_OFICINA last.
		Tuple c = null;
		try {
			Global.emt.getTransaction().begin();
			String sql = "SELECT p.* FROM ANULAR_REMESA(?, ?, ?, ?, ?) p";
			Query query = Global.emt.createNativeQuery(sql, Tuple.class);
			query.setParameter(1, Prm_guia);
			query.setParameter(2, Global.RecUser.getCD_USUARIO());
			query.setParameter(3, Global.RecUser.getNO_APERTURA());
			query.setParameter(4, Global.RecUser.getCD_SUCURSAL());
			query.setParameter(5, Global.RecUser.getCD_OFICINA());
			c = (Tuple) query.getSingleResult();
			Global.emt.getTransaction().commit();
		}
		catch(Exception ex) {
			ex.printStackTrace();
			if(Global.emt.getTransaction().isActive()) {
				Global.emt.getTransaction().rollback();
			}
			JOptionPane.showMessageDialog(null, "Transaccion Fallida " + ex.getMessage());
		}
		// Runs after success and failure alike, so the shared context is empty for the next
		// caller.
		Global.emt.clear();
		return c;
	}
	
}
