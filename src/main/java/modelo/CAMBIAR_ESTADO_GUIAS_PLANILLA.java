/*
 * Read-only JPA entity pairing a numeric key, CD_ESTADO, with its ESTADO text; toString prints
 * both fields.
 */
package modelo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table
public class CAMBIAR_ESTADO_GUIAS_PLANILLA {

	@Id
	@Column
	private Integer CD_ESTADO;
	
	@Column 
	private String ESTADO;

	public Integer getCD_ESTADO() {
		return CD_ESTADO;
	}

	public String getESTADO() {
		return ESTADO;
	}

	@Override
	public String toString() {
		return "CAMBIAR_ESTADO_GUIAS_PLANILLA [CD_ESTADO=" + CD_ESTADO + ", ESTADO=" + ESTADO + "]";
	}
	
	
}
