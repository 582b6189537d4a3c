/*
 * Read-only entity with eight columns keyed by the Integer CODIGO_ESTADO. With no setters and
 * field access, only the provider fills it, and callers read it through the getters or toString.
 */
package modelo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class VALIDAR_MANIFIESTO_CARGA {

	/**
	 * Within one persistence context, rows that share a CODIGO_ESTADO resolve to the same
	 * instance, so each row needs its own key for all of them to be seen.
	 */
	@Id
	@Column
	private Integer CODIGO_ESTADO;

	@Column
	private String ESTADO;

	@Column
	private String CD_ESTADO;

	@Column
	private String XCD_SUCURSAL;

	@Column
	private String CLASE_SUCURSAL;

	@Column
	private String CLASE_UBICACION;

	@Column
	private String NODOC;

	@Column
	private String ERROR;

	public Integer getCODIGO_ESTADO() {
		return CODIGO_ESTADO;
	}

	public String getESTADO() {
		return ESTADO;
	}

	public String getCD_ESTADO() {
		return CD_ESTADO;
	}

	public String getXCD_SUCURSAL() {
		return XCD_SUCURSAL;
	}

	public String getCLASE_SUCURSAL() {
		return CLASE_SUCURSAL;
	}

	public String getCLASE_UBICACION() {
		return CLASE_UBICACION;
	}

	public String getNODOC() {
		return NODOC;
	}

	public String getERROR() {
		return ERROR;
	}

	@Override
	public String toString() {
		return "VALIDAR_MANIFIESTO_CARGA [CODIGO_ESTADO=" + CODIGO_ESTADO + ", ESTADO=" + ESTADO + ", CD_ESTADO="
				+ CD_ESTADO + ", XCD_SUCURSAL=" + XCD_SUCURSAL + ", CLASE_SUCURSAL=" + CLASE_SUCURSAL
				+ ", CLASE_UBICACION=" + CLASE_UBICACION + ", NODOC=" + NODOC + ", ERROR=" + ERROR + "]";
	}

}
