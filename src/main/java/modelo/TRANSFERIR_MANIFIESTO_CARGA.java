/*
 * Read-only result entity keyed by the Integer CODIGO_ESTADO. It has no setters, so the provider
 * fills its three fields directly, which field access allows because @Id sits on a field.
 */
package modelo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class TRANSFERIR_MANIFIESTO_CARGA {

	@Id
	@Column
	private Integer CODIGO_ESTADO;

	@Column
	private String ESTADO;

	@Column
	private String NEW_MANIFIESTO;

	public Integer getCODIGO_ESTADO() {
		return CODIGO_ESTADO;
	}

	public String getESTADO() {
		return ESTADO;
	}

	public String getNEW_MANIFIESTO() {
		return NEW_MANIFIESTO;
	}

	@Override
	public String toString() {
		return "TRANSFERIR_MANIFIESTO_CARGA [CODIGO_ESTADO=" + CODIGO_ESTADO + ", ESTADO=" + ESTADO
				+ ", NEW_MANIFIESTO=" + NEW_MANIFIESTO + "]";
	}

}
