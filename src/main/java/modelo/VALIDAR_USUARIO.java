package modelo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * Read-only result entity keyed by CD_ESTADO, with no setters, so callers can only read it.
 */
@Entity
public class VALIDAR_USUARIO {

	/**
	 * Because CD_ESTADO is the identity, two result rows with the same state code collapse into
	 * one instance even if CD_USUARIO differs.
	 */
	@Id
	@Column
	private Integer CD_ESTADO;

	@Column
	private String CD_USUARIO;

	@Column
	private String FIJO;

	@Column
	private String ESTADO;


	public String getCD_USUARIO() {
		return CD_USUARIO;
	}

	public String getFIJO() {
		return FIJO;
	}

	public Integer getCD_ESTADO() {
		return CD_ESTADO;
	}

	public String getESTADO() {
		return ESTADO;
	}

	@Override
	public String toString() {
		return "VALIDAR_USUARIO [CD_USUARIO=" + CD_USUARIO + ", FIJO=" + FIJO + ", CD_ESTADO=" + CD_ESTADO
				+ ", ESTADO=" + ESTADO + "]";
	}

}
