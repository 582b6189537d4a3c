/*
 * Maps one row of a persistence table to a plain object whose String TIPO_ID is the primary key.
 * @Table and @Column carry no names, so the table and column names default to the entity and field
 * names, and all three fields can be set.
 */
package modelo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table
public class TIPOID {

	@Id
	@Column
	private String TIPO_ID;
	
	@Column
	private String NOMBRE_TIPO_ID;
	
	@Column
	private String TIPO_ID_DIAN;

	public String getTIPO_ID() {
		return TIPO_ID;
	}

	public void setTIPO_ID(String tIPO_ID) {
		TIPO_ID = tIPO_ID;
	}

	public String getNOMBRE_TIPO_ID() {
		return NOMBRE_TIPO_ID;
	}

	public void setNOMBRE_TIPO_ID(String nOMBRE_TIPO_ID) {
		NOMBRE_TIPO_ID = nOMBRE_TIPO_ID;
	}

	public String getTIPO_ID_DIAN() {
		return TIPO_ID_DIAN;
	}

	public void setTIPO_ID_DIAN(String tIPO_ID_DIAN) {
		TIPO_ID_DIAN = tIPO_ID_DIAN;
	}

	@Override
	public String toString() {
		return "TIPOID [TIPO_ID=" + TIPO_ID + ", NOMBRE_TIPO_ID=" + NOMBRE_TIPO_ID + ", TIPO_ID_DIAN=" + TIPO_ID_DIAN
				+ "]";
	}
	
}
