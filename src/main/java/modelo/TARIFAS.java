/*
 * Maps the TARIFAS table to a JPA entity of five string columns keyed by CD_TARIFARIO, with a
 * getter and setter for each and a toString that lists all five. TARIFASDET has a CD_TARIFARIO
 * column of the same type as the first part of its composite key.
 */
package modelo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@SuppressWarnings("serial")
@Entity
@Table
public class TARIFAS {
	
	@Id
	@Column		
	private String CD_TARIFARIO;
	@Column
	private String CD_SUCURSAL;
	@Column
	private String CD_MUNICIPIO;
	@Column
	private String CLASE_SERVICIO;
	@Column
	private String APROXIMA;
	
	
	public TARIFAS() {
	}
	
	public String getCD_TARIFARIO() {
		return CD_TARIFARIO;
	}
	
	public void setCD_TARIFARIO(String cD_TARIFARIO) {
		CD_TARIFARIO = cD_TARIFARIO;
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
	
	public String getCLASE_SERVICIO() {
		return CLASE_SERVICIO;
	}
	
	public void setCLASE_SERVICIO(String cLASE_SERVICIO) {
		CLASE_SERVICIO = cLASE_SERVICIO;
	}
	
	public String getAPROXIMA() {
		return APROXIMA;
	}
	
	public void setAPROXIMA(String aPROXIMA) {
		APROXIMA = aPROXIMA;
	}

	@Override
	public String toString() {
		// A field that was never set prints as null. For example, CD_TARIFARIO "T1" with nothing
		// else set gives "TARIFAS [CD_TARIFARIO=T1, CD_SUCURSAL=null, CD_MUNICIPIO=null,
		// CLASE_SERVICIO=null, APROXIMA=null]".
		return new StringBuilder().append("TARIFAS [CD_TARIFARIO=").append(CD_TARIFARIO).append(", CD_SUCURSAL=")
				.append(CD_SUCURSAL).append(", CD_MUNICIPIO=").append(CD_MUNICIPIO).append(", CLASE_SERVICIO=")
				.append(CLASE_SERVICIO).append(", APROXIMA=").append(APROXIMA).append("]").toString();
	}
	
	
}
