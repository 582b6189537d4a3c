/*
 * Read-only JPA entity for rows of the CONDUCT table, keyed by NIT. The provider sets every field
 * directly through field access, and the class offers getters only, so application code has no
 * setter to change a loaded row. toString lists each mapped field, which helps when logging a
 * loaded record.
 */
package modelo;

import java.sql.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table
public class CONDUCT {
	/**
	 * NIT is a Double key, so a lookup such as find(CONDUCT.class, 900123.0) needs a Double
	 * argument; an Integer or Long argument does not match the id type and find rejects it.
	 */
	@Id
	@Column
	private Double NIT;
	
	@Column
	private String NOMBRE;
	
	@Column
	private String DIR;
	
	@Column
	private String CIUDAD;
	
	@Column
	private String TELEFONOS;
	
	@Column
	private String LISTA_NEGRA;
	
	@Column
	private String TIPO_CONDUCTOR;
	
	@Column
	private String LICENCIA_CONDUCCION;
	
	/**
	 * java.sql.Date maps to an SQL DATE, so this field holds a calendar day; FECHA_MODIF and
	 * FECHA_RETIRO below use the same type.
	 */
	@Column
	private Date VENCIMIENTO_LICENCIA;
	
	@Column
	private String CATEGORIA_LICENCIA;
	
	@Column
	private String RESTRICCIONES;
	
	@Column
	private String ESTADO;
	
	@Column
	private Date FECHA_MODIF;
	
	@Column
	private Date FECHA_RETIRO;
	
	/**
	 * Numeric columns use Double wrappers, so a null column stays null, and unboxing it into a
	 * double throws NullPointerException.
	 */
	@Column
	private Double SALDO_TARJETA;
	
	@Column
	private String PLACAS;
	
	@Column
	private Double ERRORES;
	
	@Column
	private String CD_EMPRESA;
	
	@Column
	private String OBS;
	
	@Column
	private Double SERIAL_TARJETA;
	
	@Column
	private Double NO_RADICADO;
	
	@Column
	private String DESC_CARGO;
	
	@Column
	private String RH;

	public Double getNIT() {
		return NIT;
	}

	public String getNOMBRE() {
		return NOMBRE;
	}

	public String getDIR() {
		return DIR;
	}

	public String getCIUDAD() {
		return CIUDAD;
	}

	public String getTELEFONOS() {
		return TELEFONOS;
	}

	public String getLISTA_NEGRA() {
		return LISTA_NEGRA;
	}

	public String getTIPO_CONDUCTOR() {
		return TIPO_CONDUCTOR;
	}

	public String getLICENCIA_CONDUCCION() {
		return LICENCIA_CONDUCCION;
	}

	public Date getVENCIMIENTO_LICENCIA() {
		return VENCIMIENTO_LICENCIA;
	}

	public String getCATEGORIA_LICENCIA() {
		return CATEGORIA_LICENCIA;
	}

	public String getRESTRICCIONES() {
		return RESTRICCIONES;
	}

	public String getESTADO() {
		return ESTADO;
	}

	public Date getFECHA_MODIF() {
		return FECHA_MODIF;
	}

	public Date getFECHA_RETIRO() {
		return FECHA_RETIRO;
	}

	public Double getSALDO_TARJETA() {
		return SALDO_TARJETA;
	}

	public String getPLACAS() {
		return PLACAS;
	}

	public Double getERRORES() {
		return ERRORES;
	}

	public String getCD_EMPRESA() {
		return CD_EMPRESA;
	}

	public String getOBS() {
		return OBS;
	}

	public Double getSERIAL_TARJETA() {
		return SERIAL_TARJETA;
	}

	public Double getNO_RADICADO() {
		return NO_RADICADO;
	}

	public String getDESC_CARGO() {
		return DESC_CARGO;
	}

	public String getRH() {
		return RH;
	}

	@Override
	public String toString() {
		// Concatenates every field in declaration order; null values print as the text null.
		return "CONDUCT [NIT=" + NIT + ", NOMBRE=" + NOMBRE + ", DIR=" + DIR + ", CIUDAD=" + CIUDAD + ", TELEFONOS="
				+ TELEFONOS + ", LISTA_NEGRA=" + LISTA_NEGRA + ", TIPO_CONDUCTOR=" + TIPO_CONDUCTOR
				+ ", LICENCIA_CONDUCCION=" + LICENCIA_CONDUCCION + ", VENCIMIENTO_LICENCIA=" + VENCIMIENTO_LICENCIA
				+ ", CATEGORIA_LICENCIA=" + CATEGORIA_LICENCIA + ", RESTRICCIONES=" + RESTRICCIONES + ", ESTADO="
				+ ESTADO + ", FECHA_MODIF=" + FECHA_MODIF + ", FECHA_RETIRO=" + FECHA_RETIRO + ", SALDO_TARJETA="
				+ SALDO_TARJETA + ", PLACAS=" + PLACAS + ", ERRORES=" + ERRORES + ", CD_EMPRESA=" + CD_EMPRESA
				+ ", OBS=" + OBS + ", SERIAL_TARJETA=" + SERIAL_TARJETA + ", NO_RADICADO=" + NO_RADICADO
				+ ", DESC_CARGO=" + DESC_CARGO + ", RH=" + RH + "]";
	}
}
