/*
 * JPA entity whose rows carry a document type, prefix, number, net amount and a CODIGO_ESTADO with
 * its ESTADO text. With no @Table it maps to a table named after the class, and its
 * package-private fields can be read by other classes in modelo without the getters.
 */
package modelo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;

@Entity
@IdClass(ENTREGA_REMESAS_DOCUMENTO.class)
public class ENTREGA_REMESAS {

	/**
	 * A row is identified by its document type and number together.
	 */
	@Id
	@Column
	String TIPO_DOCUMENTO;
	
	@Column
	String PREFIJO;
	
	@Id
	@Column
	Double NUMERO_DOCUMENTO;
	
	@Column
	Double NETO;
	
	@Column
	Integer CODIGO_ESTADO;
	
	@Column
	String ESTADO;

	public String getTIPO_DOCUMENTO() {
		return TIPO_DOCUMENTO;
	}

	public String getPREFIJO() {
		return PREFIJO;
	}

	public Double getNUMERO_DOCUMENTO() {
		return NUMERO_DOCUMENTO;
	}

	public Double getNETO() {
		return NETO;
	}

	public Integer getCODIGO_ESTADO() {
		return CODIGO_ESTADO;
	}

	public String getESTADO() {
		return ESTADO;
	}

	@Override
	public String toString() {
		return "ENTREGA_REMESAS [TIPO_DOCUMENTO=" + TIPO_DOCUMENTO + ", PREFIJO=" + PREFIJO + ", NUMERO_DOCUMENTO="
				+ NUMERO_DOCUMENTO + ", NETO=" + NETO + ", CODIGO_ESTADO=" + CODIGO_ESTADO + ", ESTADO=" + ESTADO
				+ "]";
	}
	
}
