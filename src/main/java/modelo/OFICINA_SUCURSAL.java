/*
 * Key holder of branch code and office number; equals and hashCode both use the two fields and
 * treat null as equal to null, so the hash stays consistent with equality.
 */
package modelo;

import java.io.Serializable;
import java.util.Objects;

/**
 * Composite key of OFICINA.
 */
public class OFICINA_SUCURSAL implements Serializable {

	private static final long serialVersionUID = 1L;
	private String CD_SUCURSAL;
	private Integer CD_OFICINA;

	public OFICINA_SUCURSAL() {
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof OFICINA_SUCURSAL)) return false;
		OFICINA_SUCURSAL k = (OFICINA_SUCURSAL) o;
		return Objects.equals(CD_SUCURSAL, k.CD_SUCURSAL) && Objects.equals(CD_OFICINA, k.CD_OFICINA);
	}

	@Override
	public int hashCode() {
		return Objects.hash(CD_SUCURSAL, CD_OFICINA);
	}
}
