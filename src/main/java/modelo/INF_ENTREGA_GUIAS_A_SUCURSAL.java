/*
 * Maps rows of the INF_ENTREGA_GUIAS_A_SUCURSAL table, one per NO_PLANILLA, to objects whose
 * fields match the column names. The provider alone sets the fields, through field access; the
 * getters expose them, and toString lists every field.
 */
package modelo;

import java.sql.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table
public class INF_ENTREGA_GUIAS_A_SUCURSAL {

		/**
		 * NO_PLANILLA is a String key matched exactly, so "007" and "7" name different rows.
		 */
		@Id @Column
	    private String NO_PLANILLA;
		@Column
	    private Date FECHA;
		@Column
	    private String CD_ORIGEN;
		@Column
	    private String ORIGEN;
		@Column
	    private String CD_DESTINO;
		@Column
	    private String DESTINO;
		@Column
	    private String PLACA;
		@Column
	    private String CD_SUCURSAL;
		@Column
	    private String SUCURSAL_ORIGEN;
		@Column
	    private String CD_SUCURSAL_DEST;
		@Column
	    private String SUCURSAL_DESTINO;
		/**
		 * CANTIDAD is an Integer here, where INF_CUADRE_CAJA uses a Double; a NULL column arrives
		 * as null.
		 */
		@Column
	    private Integer CANTIDAD;
		
		/**
		 * Each getter returns its field unchanged, so a returned FECHA is the entity's own mutable
		 * java.sql.Date.
		 */
		public String getNO_PLANILLA() {
			return NO_PLANILLA;
		}
		public Date getFECHA() {
			return FECHA;
		}
		public String getCD_ORIGEN() {
			return CD_ORIGEN;
		}
		public String getORIGEN() {
			return ORIGEN;
		}
		public String getCD_DESTINO() {
			return CD_DESTINO;
		}
		public String getDESTINO() {
			return DESTINO;
		}
		public String getPLACA() {
			return PLACA;
		}
		public String getCD_SUCURSAL() {
			return CD_SUCURSAL;
		}
		public String getSUCURSAL_ORIGEN() {
			return SUCURSAL_ORIGEN;
		}
		public String getCD_SUCURSAL_DEST() {
			return CD_SUCURSAL_DEST;
		}
		public String getSUCURSAL_DESTINO() {
			return SUCURSAL_DESTINO;
		}
		
		public Integer getCANTIDAD() {
			return CANTIDAD;
		}
		
		/**
		 * Plain concatenation of all twelve fields, with null printed as null.
		 */
		@Override
		public String toString() {
			return "INF_ENTREGA_GUIAS_A_SUCURSAL [NO_PLANILLA=" + NO_PLANILLA + ", FECHA=" + FECHA + ", CD_ORIGEN="
					+ CD_ORIGEN + ", ORIGEN=" + ORIGEN + ", CD_DESTINO=" + CD_DESTINO + ", DESTINO=" + DESTINO
					+ ", PLACA=" + PLACA + ", CD_SUCURSAL=" + CD_SUCURSAL + ", SUCURSAL_ORIGEN=" + SUCURSAL_ORIGEN
					+ ", CD_SUCURSAL_DEST=" + CD_SUCURSAL_DEST + ", SUCURSAL_DESTINO=" + SUCURSAL_DESTINO
					+ ", CANTIDAD=" + CANTIDAD + "]";
		}
		
		
		
		
		
}
