package modelo;

import java.io.Serializable;
import java.util.Objects;

/**
 * Composite key of VALIDAR_USUARIO: the state code and the user it was given for.
 */
public class VALIDAR_USUARIO_ESTADO implements Serializable {

	private static final long serialVersionUID = 1L;
	private Integer CD_ESTADO;
	private String CD_USUARIO;

	public VALIDAR_USUARIO_ESTADO() {
	}

	/**
	 * The same state code given to two users makes two keys, and nulls equal only nulls.
	 */
	@Override
	public boolean equals(Object o) {
		if (!(o instanceof VALIDAR_USUARIO_ESTADO)) return false;
		VALIDAR_USUARIO_ESTADO k = (VALIDAR_USUARIO_ESTADO) o;
		return Objects.equals(CD_ESTADO, k.CD_ESTADO) && Objects.equals(CD_USUARIO, k.CD_USUARIO);
	}

	@Override
	public int hashCode() {
		// Hashes the same two fields that equals compares.
		return Objects.hash(CD_ESTADO, CD_USUARIO);
	}
}
