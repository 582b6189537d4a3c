/*
 * Key holder whose equality and hash use both fields, with null equal to null, so two instances
 * with the same document type and number match in hash-based collections.
 */
package modelo;

import java.io.Serializable;
import java.util.Objects;

/**
 * Composite key of ENTREGA_REMESAS: the document type and number.
 */
public class ENTREGA_REMESAS_DOCUMENTO implements Serializable {

	private static final long serialVersionUID = 1L;
	private String TIPO_DOCUMENTO;
	/**
	 * Compared with Double.equals, so 0.0 and -0.0 count as different numbers, while NaN equals
	 * itself.
	 */
	private Double NUMERO_DOCUMENTO;

	public ENTREGA_REMESAS_DOCUMENTO() {
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof ENTREGA_REMESAS_DOCUMENTO)) return false;
		ENTREGA_REMESAS_DOCUMENTO k = (ENTREGA_REMESAS_DOCUMENTO) o;
		return Objects.equals(TIPO_DOCUMENTO, k.TIPO_DOCUMENTO) && Objects.equals(NUMERO_DOCUMENTO, k.NUMERO_DOCUMENTO);
	}

	@Override
	public int hashCode() {
		return Objects.hash(TIPO_DOCUMENTO, NUMERO_DOCUMENTO);
	}
}
