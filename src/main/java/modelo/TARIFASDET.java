/*
 * Maps the TARIFASDET table to a JPA entity identified by CD_TARIFARIO, CD_MUNICIPIO and SECUENCIA
 * together, as declared through @IdClass. Each row also holds five Double amounts, and all eight
 * fields have getters and setters.
 */
package modelo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;

@SuppressWarnings("serial")
@Entity
@Table
@IdClass(TARIFAS_TARIFASDET.class)
public class TARIFASDET {
	/**
	 * A row is identified by its tariff, municipality and sequence together, as the table's key.
	 */
	@Id
	@Column
	private String CD_TARIFARIO;
	@Id
	@Column
	private String CD_MUNICIPIO;
	/**
	 * SECUENCIA tells apart rows that share the same CD_TARIFARIO and CD_MUNICIPIO, so two rows
	 * that differ only here are separate entities.
	 */
	@Id
	@Column
	private Integer SECUENCIA;
	/**
	 * The five amounts are Double wrappers, so a NULL column loads as null and must be checked
	 * before arithmetic or unboxing.
	 */
	@Column
	private Double TARIFA_UNIDAD;
	@Column
	private Double TARIFA_BASE;
	@Column
	private Double CANT_MIN;
	@Column
	private Double CANT_MAX;
	@Column
	private Double CANT_BASE;
	
	public TARIFASDET() {
	}
	
	public String getCD_TARIFARIO() {
		return CD_TARIFARIO;
	}
	
	public void setCD_TARIFARIO(String cD_TARIFARIO) {
		CD_TARIFARIO = cD_TARIFARIO;
	}
	
	public String getCD_MUNICIPIO() {
		return CD_MUNICIPIO;
	}
	
	public void setCD_MUNICIPIO(String cD_MUNICIPIO) {
		CD_MUNICIPIO = cD_MUNICIPIO;
	}
	
	public Integer getSECUENCIA() {
		return SECUENCIA;
	}
	
	public void setSECUENCIA(Integer sECUENCIA) {
		SECUENCIA = sECUENCIA;
	}
	
	public Double getTARIFA_UNIDAD() {
		return TARIFA_UNIDAD;
	}
	
	public void setTARIFA_UNIDAD(Double tARIFA_UNIDAD) {
		TARIFA_UNIDAD = tARIFA_UNIDAD;
	}
	
	public Double getTARIFA_BASE() {
		return TARIFA_BASE;
	}
	
	public void setTARIFA_BASE(Double tARIFA_BASE) {
		TARIFA_BASE = tARIFA_BASE;
	}
	
	public Double getCANT_MIN() {
		return CANT_MIN;
	}
	
	public void setCANT_MIN(Double cANT_MIN) {
		CANT_MIN = cANT_MIN;
	}
	
	public Double getCANT_MAX() {
		return CANT_MAX;
	}
	
	public void setCANT_MAX(Double cANT_MAX) {
		CANT_MAX = cANT_MAX;
	}
	
	public Double getCANT_BASE() {
		return CANT_BASE;
	}
	
	public void setCANT_BASE(Double cANT_BASE) {
		CANT_BASE = cANT_BASE;
	}

	@Override
	public String toString() {
		return new StringBuilder().append("TARIFASDET [CD_TARIFARIO=").append(CD_TARIFARIO).append(", CD_MUNICIPIO=")
				.append(CD_MUNICIPIO).append(", SECUENCIA=").append(SECUENCIA).append(", TARIFA_UNIDAD=")
				.append(TARIFA_UNIDAD).append(", TARIFA_BASE=").append(TARIFA_BASE).append(", CANT_MIN=")
				.append(CANT_MIN).append(", CANT_MAX=").append(CANT_MAX).append(", CANT_BASE=").append(CANT_BASE)
				.append("]").toString();
	}
	
	
	
	
}
