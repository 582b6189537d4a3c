/*
 * Key of tariff code, municipality code and sequence number. Equality and hash both use all three
 * fields, with nulls tolerated, so two keys are equal only when every part matches.
 */
package modelo;

import java.io.Serializable;
import java.util.Objects;

/**
 * Composite key of TARIFASDET.
 */
public class TARIFAS_TARIFASDET implements Serializable {

	private static final long serialVersionUID = 1L;
	private String CD_TARIFARIO;
	private String CD_MUNICIPIO;
	private Integer SECUENCIA;

	public TARIFAS_TARIFASDET() {
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof TARIFAS_TARIFASDET)) return false;
		TARIFAS_TARIFASDET k = (TARIFAS_TARIFASDET) o;
		return Objects.equals(CD_TARIFARIO, k.CD_TARIFARIO) && Objects.equals(CD_MUNICIPIO, k.CD_MUNICIPIO)
				&& Objects.equals(SECUENCIA, k.SECUENCIA);
	}

	@Override
	public int hashCode() {
		return Objects.hash(CD_TARIFARIO, CD_MUNICIPIO, SECUENCIA);
	}
}
