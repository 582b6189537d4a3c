/*
 * Key holder whose equals and hashCode use all three fields, null-tolerant, so instances naming
 * the same document and line number are interchangeable as map or set keys.
 */
package modelo;

import java.io.Serializable;
import java.util.Objects;

/**
 * Composite key of INF_DOCUMENTO_REC: the document type and number and the line's NO_REGISTRO.
 */
public class INF_DOCUMENTO_REC_REGISTRO implements Serializable {

	private static final long serialVersionUID = 1L;
	private String TIPO_DOCUMENTO;
	private Double NUMERO_DOCUMENTO;
	/**
	 * A Double, so two keys match only when Double.equals holds, e.g. 5.0 equals 5.0 but 0.0 does
	 * not equal -0.0.
	 */
	private Double NO_REGISTRO;

	public INF_DOCUMENTO_REC_REGISTRO() {
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof INF_DOCUMENTO_REC_REGISTRO)) return false;
		INF_DOCUMENTO_REC_REGISTRO k = (INF_DOCUMENTO_REC_REGISTRO) o;
		return Objects.equals(TIPO_DOCUMENTO, k.TIPO_DOCUMENTO) && Objects.equals(NUMERO_DOCUMENTO, k.NUMERO_DOCUMENTO)
				&& Objects.equals(NO_REGISTRO, k.NO_REGISTRO);
	}

	@Override
	public int hashCode() {
		return Objects.hash(TIPO_DOCUMENTO, NUMERO_DOCUMENTO, NO_REGISTRO);
	}
}
