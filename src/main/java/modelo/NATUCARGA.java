/*
 * Maps the NATUCARGA table's two string columns to an object that code can both construct and
 * edit, keyed by COD_NATUCARGA.
 */
package modelo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * This entity is mutable through its setters. Changing COD_NATUCARGA
 * changes the primary key of the instance.
 */
@Entity
@Table
public class NATUCARGA {
	@Column
	@Id
	private String COD_NATUCARGA;

	@Column
	private String DESCRIPCION_NATUCARGA;

	public String getCOD_NATUCARGA() {
		return COD_NATUCARGA;
	}

	public void setCOD_NATUCARGA(String cOD_NATUCARGA) {
		COD_NATUCARGA = cOD_NATUCARGA;
	}

	public String getDESCRIPCION_NATUCARGA() {
		return DESCRIPCION_NATUCARGA;
	}

	public void setDESCRIPCION_NATUCARGA(String dESCRIPCION_NATUCARGA) {
		DESCRIPCION_NATUCARGA = dESCRIPCION_NATUCARGA;
	}

	/**
	 * JPA needs a no-argument constructor, and declaring the two-argument constructor removes the
	 * implicit one, so this line must stay for the provider to load rows.
	 */
	public NATUCARGA() {}

	public NATUCARGA(String cOD_NATUCARGA, String dESCRIPCION_NATUCARGA) {
		COD_NATUCARGA = cOD_NATUCARGA;
		DESCRIPCION_NATUCARGA = dESCRIPCION_NATUCARGA;
	}
	
	
	
}
