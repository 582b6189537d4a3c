package modelo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;

/**
 * Read-only result entity keyed by CD_ESTADO and CD_USUARIO, with no setters, so callers can only
 * read it.
 */
@Entity
@IdClass(VALIDAR_USUARIO_ESTADO.class)
public class VALIDAR_USUARIO {

	/**
	 * A row is identified by its state code and user together, so the same state code given for
	 * another user keeps that user's own message.
	 */
	@Id
	@Column
	private Integer CD_ESTADO;

	@Id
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
