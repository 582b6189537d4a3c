package modelo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * Row type that insertsDB maps from the procedure's results. Rows that repeat a CODIGO_ESTADO can
 * come back as the same instance.
 */
@Entity
public class GRABAR_REMESA_CARGA_2023 {
	
	@Id
	@Column
	private Integer CODIGO_ESTADO;
	
	@Column	
	private String ESTADO;
	
	@Column	
	private String NEW_REMESA;
	
	@Column	
	private String DOC_CTB;

	/**
	 * insertsDB compares this value with 0, and a null status would throw there on unboxing.
	 */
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
		return "GRABAR_REMESA_CARGA_2023 [CODIGO_ESTADO=" + CODIGO_ESTADO + ", ESTADO=" + ESTADO + ", NEW_REMESA="
				+ NEW_REMESA + ", DOC_CTB=" + DOC_CTB + "]";
	}

	
}
