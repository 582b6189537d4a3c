/*
 * Maps one read-only row to a JPA entity keyed by NO_PLANILLA, holding origin, destination and
 * branch codes with their names, plus PLACA, FECHA and CANTIDAD. Since @Id sits on a field, the
 * provider reads and writes fields directly, so the getters need no matching setters, and only
 * NO_INTERNO can be changed from code.
 */
package modelo;

import java.sql.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table
public class INF_ENTREGA_GUIAS_A_SUCURSALZ {

	/**
	 * No equals or hashCode is overridden, so two instances loaded with the same NO_PLANILLA are
	 * equal only when they are the same object.
	 */
	@Id
	@Column
	private String		NO_PLANILLA;
	@Column
	private Date				FECHA;
	@Column
	private String				CD_ORIGEN;
	@Column
	private String				ORIGEN;
	@Column
	private String				CD_DESTINO;
	@Column
	private String				DESTINO;
	@Column
	private String				PLACA;
	@Column
	private String NO_INTERNO;
	@Column
	private String				CD_SUCURSAL;
	@Column
	private String				SUCURSAL_ORIGEN;
	@Column
	private String				CD_SUCURSAL_DEST;
	@Column
	private String				SUCURSAL_DESTINO;
	@Column
	private Integer				CANTIDAD;
	public String getNO_PLANILLA() {
		return NO_PLANILLA;
	}
	public Date getFECHA() {
		return FECHA;
	}
	public String getCD_ORIGEN() {
		return CD_ORIGEN;
	}
	public String getORIGEN() {
		return ORIGEN;
	}
	public String getCD_DESTINO() {
		return CD_DESTINO;
	}
	public String getDESTINO() {
		return DESTINO;
	}
	public String getPLACA() {
		return PLACA;
	}
	public String getNO_INTERNO() {
		return NO_INTERNO;
	}
	/**
	 * The only setter here; a change made on a managed instance may be written back to the row
	 * when the persistence context flushes.
	 */
	public void setNO_INTERNO(String nO_INTERNO) {
		NO_INTERNO = nO_INTERNO;
	}
	public String getCD_SUCURSAL() {
		return CD_SUCURSAL;
	}
	public String getSUCURSAL_ORIGEN() {
		return SUCURSAL_ORIGEN;
	}
	public String getCD_SUCURSAL_DEST() {
		return CD_SUCURSAL_DEST;
	}
	public String getSUCURSAL_DESTINO() {
		return SUCURSAL_DESTINO;
	}
	public Integer getCANTIDAD() {
		return CANTIDAD;
	}
	/**
	 * Lists every mapped column except NO_INTERNO.
	 */
	@Override
	public String toString() {
		return "INF_ENTREGA_GUIAS_A_SUCURSAL [NO_PLANILLA=" + NO_PLANILLA + ", FECHA=" + FECHA + ", CD_ORIGEN="
				+ CD_ORIGEN + ", ORIGEN=" + ORIGEN + ", CD_DESTINO=" + CD_DESTINO + ", DESTINO=" + DESTINO + ", PLACA="
				+ PLACA + ", CD_SUCURSAL=" + CD_SUCURSAL + ", SUCURSAL_ORIGEN=" + SUCURSAL_ORIGEN
				+ ", CD_SUCURSAL_DEST=" + CD_SUCURSAL_DEST + ", SUCURSAL_DESTINO=" + SUCURSAL_DESTINO + ", CANTIDAD="
				+ CANTIDAD + "]";
	}
	
	
	
}
