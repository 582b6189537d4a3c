/*
 * Maps each row of the PRODUCTOS table to a JPA entity with four string columns, keyed by
 * CD_PRODUCTO alone; the annotations give no names, so the table and column names come from the
 * class and field names.
 */
package modelo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@SuppressWarnings("serial")
@Entity
@Table
public class PRODUCTOS {
		
		@Id
		@Column
		private String CD_PRODUCTO;
		@Column
		private String TIPO_PRODUCTO;
		@Column
		private String CLASE_PRODUCTO;
		@Column
		private String DESC_PRODUCTO;
		
		public PRODUCTOS() {
		}

		public String getCD_PRODUCTO() {
			return CD_PRODUCTO;
		}

		public void setCD_PRODUCTO(String cD_PRODUCTO) {
			CD_PRODUCTO = cD_PRODUCTO;
		}

		public String getTIPO_PRODUCTO() {
			return TIPO_PRODUCTO;
		}

		public void setTIPO_PRODUCTO(String tIPO_PRODUCTO) {
			TIPO_PRODUCTO = tIPO_PRODUCTO;
		}

		public String getCLASE_PRODUCTO() {
			return CLASE_PRODUCTO;
		}

		public void setCLASE_PRODUCTO(String cLASE_PRODUCTO) {
			CLASE_PRODUCTO = cLASE_PRODUCTO;
		}

		public String getDESC_PRODUCTO() {
			return DESC_PRODUCTO;
		}

		public void setDESC_PRODUCTO(String dESC_PRODUCTO) {
			DESC_PRODUCTO = dESC_PRODUCTO;
		}

	
	
	
}
