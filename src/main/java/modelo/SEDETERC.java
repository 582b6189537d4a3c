/*
 * Maps the SEDETERC table to a JPA entity of six string columns keyed by NIT alone, so inside one
 * persistence context a given NIT resolves to a single instance whatever its CD_SUCURSAL holds.
 */
package modelo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@SuppressWarnings("serial")
@Entity
@Table
public class SEDETERC {

		/**
		 * NIT is a String here but a Long in TERCERO, so comparing the two needs a conversion, for
		 * example String.valueOf on the Long.
		 */
		@Id
		@Column
		private String NIT;
		@Column
		private String CD_SUCURSAL;
		@Column
		private String CD_MUNICIPIO;
		@Column
		private String DIRECCION;
		@Column
		private String TELEFONOS;
		@Column
		private String NO_RADICADO;

		
		/**
		 * JPA uses this public no-argument constructor to create the entity before it fills the
		 * fields.
		 */
		public SEDETERC() {
		}
		
		public String getNIT() {
			return NIT;
		}

		public void setNIT(String nIT) {
			NIT = nIT;
		}

		public String getCD_SUCURSAL() {
			return CD_SUCURSAL;
		}
		
		public void setCD_SUCURSAL(String cD_SUCURSAL) {
			CD_SUCURSAL = cD_SUCURSAL;
		}
		
		public String getCD_MUNICIPIO() {
			return CD_MUNICIPIO;
		}
		
		public void setCD_MUNICIPIO(String cD_MUNICIPIO) {
			CD_MUNICIPIO = cD_MUNICIPIO;
		}
		
		public String getDIRECCION() {
			return DIRECCION;
		}
		
		public void setDIRECCION(String dIRECCION) {
			DIRECCION = dIRECCION;
		}
		
		public String getTELEFONOS() {
			return TELEFONOS;
		}
		
		public void setTELEFONOS(String tELEFONOS) {
			TELEFONOS = tELEFONOS;
		}
		
		public String getNO_RADICADO() {
			return NO_RADICADO;
		}
		
		public void setNO_RADICADO(String nO_RADICADO) {
			NO_RADICADO = nO_RADICADO;
		}
		
	
}
