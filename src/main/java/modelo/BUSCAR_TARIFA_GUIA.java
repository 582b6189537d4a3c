/*
 * JPA entity mapped to a table named after the class and read only through getters; the provider
 * fills the fields directly because the @Id sits on a field.
 */
package modelo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table
public class BUSCAR_TARIFA_GUIA {

	/**
	 * CD_TARIFARIO is the identity, so within one persistence context two rows with the same value
	 * resolve to one instance.
	 */
	@Id
	@Column
	private String CD_TARIFARIO;
	
	@Column 
	private String APROXIMA;
	
	@Column
	private Double TARIFA_UNIDAD;
	
	@Column 
	private Double CANT_MIN;
	
	@Column 
	private Double CANT_MAX;
	
	@Column 
	private Double TARIFA_BASE;
	
	@Column 
	private Double CANT_BASE;
	
	/**
	 * The numeric fields are Double wrappers, so any of them can be null when the column is null.
	 */
	@Column 
	private Double TARIFA;

	public String getCD_TARIFARIO() {
		return CD_TARIFARIO;
	}

	public String getAPROXIMA() {
		return APROXIMA;
	}

	public Double getTARIFA_UNIDAD() {
		return TARIFA_UNIDAD;
	}

	public Double getCANT_MIN() {
		return CANT_MIN;
	}

	public Double getCANT_MAX() {
		return CANT_MAX;
	}

	public Double getTARIFA_BASE() {
		return TARIFA_BASE;
	}

	public Double getCANT_BASE() {
		return CANT_BASE;
	}

	public Double getTARIFA() {
		return TARIFA;
	}

}
