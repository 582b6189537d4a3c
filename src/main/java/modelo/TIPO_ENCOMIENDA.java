/*
 * Entity with one String column that is also its key; the second constructor builds an instance
 * from that value.
 */
package modelo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table
public class TIPO_ENCOMIENDA {
	
	@Id
	@Column
	private String TIPO_ENCOMIENDA;


	public String getTIPO_ENCOMIENDA() {
		return TIPO_ENCOMIENDA;
	}

	public void setTIPO_ENCOMIENDA(String tIPO_ENCOMIENDA) {
		TIPO_ENCOMIENDA = tIPO_ENCOMIENDA;
	}
	
	/**
	 * JPA needs this no-argument constructor, and the explicit one below would otherwise remove
	 * the implicit default.
	 */
	public TIPO_ENCOMIENDA() {}

	public TIPO_ENCOMIENDA(String tIPO_ENCOMIENDA) {
		super();
		TIPO_ENCOMIENDA = tIPO_ENCOMIENDA;
	}
	
	@Override
	public String toString() {
		return "TIPO_ENCOMIENDA [TIPO_ENCOMIENDA=" + TIPO_ENCOMIENDA + "]";
	}
	
	

	
}
