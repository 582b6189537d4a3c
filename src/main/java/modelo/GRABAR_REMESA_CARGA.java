/*
 * JPA entity, with no @Table, for rows of CODIGO_ESTADO, ESTADO, NEW_REMESA and DOC_CTB;
 * CODIGO_ESTADO is the @Id, so it alone decides row identity.
 */
package modelo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class GRABAR_REMESA_CARGA {
	
	@Id
	@Column
	private Integer CODIGO_ESTADO;
	
	@Column	
	private String ESTADO;
	
	@Column	
	private String NEW_REMESA;
	
	@Column	
	private String DOC_CTB;

	public Integer getCODIGO_ESTADO() {
		return CODIGO_ESTADO;
	}

	public String getESTADO() {
		return ESTADO;
	}

	public String getNEW_REMESA() {
		return NEW_REMESA;
	}

	public String getDOC_CTB() {
		return DOC_CTB;
	}

	@Override
	public String toString() {
		return "GRABAR_REMESA_CARGA [CODIGO_ESTADO=" + CODIGO_ESTADO + ", ESTADO=" + ESTADO + ", NEW_REMESA="
				+ NEW_REMESA + ", DOC_CTB=" + DOC_CTB + "]";
	}

	
}
