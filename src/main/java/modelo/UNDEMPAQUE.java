/*
 * Entity mapping two String columns, with COD_UNDEMPAQUE as the primary key. Because @Id is on a
 * field, the provider reads and writes the fields directly, and the getters and setters are for
 * application code.
 */
package modelo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table
public class UNDEMPAQUE {

	@Id
	@Column
	private String COD_UNDEMPAQUE;
	
	@Column
	private String DESCRIPCION_EMPAQ;

	public String getCOD_UNDEMPAQUE() {
		return COD_UNDEMPAQUE;
	}

	public void setCOD_UNDEMPAQUE(String cOD_UNDEMPAQUE) {
		COD_UNDEMPAQUE = cOD_UNDEMPAQUE;
	}

	public String getDESCRIPCION_EMPAQ() {
		return DESCRIPCION_EMPAQ;
	}

	public void setDESCRIPCION_EMPAQ(String dESCRIPCION_EMPAQ) {
		DESCRIPCION_EMPAQ = dESCRIPCION_EMPAQ;
	}

	@Override
	public String toString() {
		return "UNDEMPAQUE [COD_UNDEMPAQUE=" + COD_UNDEMPAQUE + ", DESCRIPCION_EMPAQ=" + DESCRIPCION_EMPAQ + "]";
	}

}
