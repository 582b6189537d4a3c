/*
 * Maps each row of the MUNICIP table to a read-only object keyed by CD_MUNICIPIO; the provider
 * fills its three fields directly, since there are no setters.
 */
package modelo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table
public class MUNICIP {
	@Id
	@Column
	private String CD_MUNICIPIO;
	@Column
	private String CD_DEPTO;
	@Column
	private String NOMBRE_MUNICIPIO;
	public String getCD_MUNICIPIO() {
		return CD_MUNICIPIO;
	}
	public String getCD_DEPTO() {
		return CD_DEPTO;
	}
	public String getNOMBRE_MUNICIPIO() {
		return NOMBRE_MUNICIPIO;
	}
	

}
