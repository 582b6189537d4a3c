/*
 * Four-part key whose equality needs company, user, branch and office all to match, with null
 * equal to null. The hash uses the same fields in the same order.
 */
package modelo;

import java.io.Serializable;
import java.util.Objects;

/**
 * Composite key of PARAMETROS_USUARIO: one row per company, user, branch and office.
 */
public class PARAMETROS_USUARIO_OFICINA implements Serializable {

	private static final long serialVersionUID = 1L;
	private String CD_CIA;
	private String CD_USUARIO;
	private String CD_SUCURSAL;
	/**
	 * An Integer, compared by value through Objects.equals, so two separately boxed 7s still
	 * match.
	 */
	private Integer CD_OFICINA;

	public PARAMETROS_USUARIO_OFICINA() {
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof PARAMETROS_USUARIO_OFICINA)) return false;
		PARAMETROS_USUARIO_OFICINA k = (PARAMETROS_USUARIO_OFICINA) o;
		return Objects.equals(CD_CIA, k.CD_CIA) && Objects.equals(CD_USUARIO, k.CD_USUARIO)
				&& Objects.equals(CD_SUCURSAL, k.CD_SUCURSAL) && Objects.equals(CD_OFICINA, k.CD_OFICINA);
	}

	@Override
	public int hashCode() {
		return Objects.hash(CD_CIA, CD_USUARIO, CD_SUCURSAL, CD_OFICINA);
	}
}
