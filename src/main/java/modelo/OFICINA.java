/*
 * Maps each row of the OFICINA table to a read-only, Serializable object identified by the pair
 * CD_SUCURSAL and CD_OFICINA. The pair is declared through @IdClass, so lookups pass an
 * OFICINA_SUCURSAL holding both values, and toString renders all eight fields on one line.
 */
package modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;

@Entity
@Table
@IdClass(value= OFICINA_SUCURSAL.class)
public class OFICINA implements Serializable{
	private static final long serialVersionUID = 1L;
	@Id
	@Column
	private String CD_SUCURSAL;
	@Id
	@Column
	private Integer CD_OFICINA;
	@Column
	private String DESC_OFICINA;
	@Column
	private String OBS;
	@Column
	private String PUERTO;
	@Column
	private String CMD;
	@Column
	private String CD_CENTRO;
	@Column
	private Integer MARGEN;
	public String getCD_SUCURSAL() {
		return CD_SUCURSAL;
	}
	public Integer getCD_OFICINA() {
		return CD_OFICINA;
	}
	public String getDESC_OFICINA() {
		return DESC_OFICINA;
	}
	public String getOBS() {
		return OBS;
	}
	public String getPUERTO() {
		return PUERTO;
	}
	public String getCMD() {
		return CMD;
	}
	public String getCD_CENTRO() {
		return CD_CENTRO;
	}
	public Integer getMARGEN() {
		return MARGEN;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("OFICINA [CD_SUCURSAL=");
		builder.append(CD_SUCURSAL);
		builder.append(", CD_OFICINA=");
		builder.append(CD_OFICINA);
		builder.append(", DESC_OFICINA=");
		builder.append(DESC_OFICINA);
		builder.append(", OBS=");
		builder.append(OBS);
		builder.append(", PUERTO=");
		builder.append(PUERTO);
		builder.append(", CMD=");
		builder.append(CMD);
		builder.append(", CD_CENTRO=");
		builder.append(CD_CENTRO);
		builder.append(", MARGEN=");
		builder.append(MARGEN);
		builder.append("]");
		return builder.toString();
	}
	
	
}
