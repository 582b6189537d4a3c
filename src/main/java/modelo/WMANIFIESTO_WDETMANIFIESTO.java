/*
 * Key pairing a manifest number with a remittance number. equals and hashCode both use the two
 * strings, treating null as equal to null, so the key works in hash-based collections.
 */
package modelo;

import java.io.Serializable;
import java.util.Objects;

/**
 * Composite key of WDETMANIFIESTO.
 */
public class WMANIFIESTO_WDETMANIFIESTO implements Serializable {

	private static final long serialVersionUID = 1L;
	private String NO_MANIFIESTO;
	private String NO_REMESA;

	public WMANIFIESTO_WDETMANIFIESTO() {
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof WMANIFIESTO_WDETMANIFIESTO)) return false;
		WMANIFIESTO_WDETMANIFIESTO k = (WMANIFIESTO_WDETMANIFIESTO) o;
		return Objects.equals(NO_MANIFIESTO, k.NO_MANIFIESTO) && Objects.equals(NO_REMESA, k.NO_REMESA);
	}

	@Override
	public int hashCode() {
		return Objects.hash(NO_MANIFIESTO, NO_REMESA);
	}
}
