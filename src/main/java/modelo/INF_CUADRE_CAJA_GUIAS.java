/*
 * Maps rows of the INF_CUADRE_CAJA_GUIAS table to objects that application code can only read.
 * Every field is a column of the same name, and the class has getters but no setters, so values
 * reach an instance only through the provider's field access when a row is loaded. Unlike
 * INF_CUADRE_CAJA, NR has a getter and appears in toString.
 */
package modelo;

import java.sql.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table
public class INF_CUADRE_CAJA_GUIAS {
	/**
	 * NR is the key and has no generator, so it is taken from the row as stored.
	 */
	@Id @Column
	private Integer NR;
	@Column
	private String NO_GUIA;
	@Column
	private Date FECHA;
	@Column 
	private String FORMA_PAGO;
	/**
	 * FLETE, SEGURO, DOMICILIO, REEXPEDICION and TOTAL are independent nullable columns, and
	 * nothing here checks TOTAL against the others. For example, FLETE 100.0 with SEGURO null
	 * throws NullPointerException on unboxing in FLETE + SEGURO.
	 */
	@Column
	private Double FLETE;
	@Column
	private Double SEGURO;
	@Column
	private Double DOMICILIO;
	@Column
	private Double REEXPEDICION;
	@Column
	private Double TOTAL;
	@Column
	private String DETALLE;
	@Column
	private String TIPO_SERVICIO;
	@Column
	private String DESTINO;
	@Column
	private String NIT_TERCERO;
	@Column
	private String RAZON_SOCIAL;
	@Column
	private String CD_USUARIO;
	@Column
	private String NOMBRE_USUARIO;
	@Column
	private Double NO_APERTURA;
	@Column
	private Date FECHA_APERTURA;
	@Column
	private Date FECHA_CIERRE;
	@Column
	private String CD_SUCURSAL;
	@Column
	private String DESC_SUCURSAL;
	@Column
	private Integer CD_OFICINA;
	@Column
	private String CD_CIA;
	@Column
	private String NIT_EMPRESA;
	@Column
	private String NOMBRE_EMPRESA;
	/**
	 * Getters hand back the stored references; a returned java.sql.Date is mutable, so calling
	 * setTime on it alters the entity's own field.
	 */
	public Integer getNR() {
		return NR;
	}
	public String getNO_GUIA() {
		return NO_GUIA;
	}
	public Date getFECHA() {
		return FECHA;
	}
	public String getFORMA_PAGO() {
		return FORMA_PAGO;
	}
	public Double getFLETE() {
		return FLETE;
	}
	public Double getSEGURO() {
		return SEGURO;
	}
	public Double getDOMICILIO() {
		return DOMICILIO;
	}
	public Double getREEXPEDICION() {
		return REEXPEDICION;
	}
	public Double getTOTAL() {
		return TOTAL;
	}
	public String getDETALLE() {
		return DETALLE;
	}
	public String getTIPO_SERVICIO() {
		return TIPO_SERVICIO;
	}
	public String getDESTINO() {
		return DESTINO;
	}
	public String getNIT_TERCERO() {
		return NIT_TERCERO;
	}
	public String getRAZON_SOCIAL() {
		return RAZON_SOCIAL;
	}
	public String getCD_USUARIO() {
		return CD_USUARIO;
	}
	public String getNOMBRE_USUARIO() {
		return NOMBRE_USUARIO;
	}
	public Double getNO_APERTURA() {
		return NO_APERTURA;
	}
	public Date getFECHA_APERTURA() {
		return FECHA_APERTURA;
	}
	public Date getFECHA_CIERRE() {
		return FECHA_CIERRE;
	}
	public String getCD_SUCURSAL() {
		return CD_SUCURSAL;
	}
	public String getDESC_SUCURSAL() {
		return DESC_SUCURSAL;
	}
	public Integer getCD_OFICINA() {
		return CD_OFICINA;
	}
	public String getCD_CIA() {
		return CD_CIA;
	}
	public String getNIT_EMPRESA() {
		return NIT_EMPRESA;
	}
	public String getNOMBRE_EMPRESA() {
		return NOMBRE_EMPRESA;
	}
	/**
	 * NR comes first in the text, and a null field prints as null.
	 */
	@Override
	public String toString() {
		return "INF_CUADRE_CAJA_GUIAS [NR=" + NR + ", NO_GUIA=" + NO_GUIA + ", FECHA=" + FECHA + ", FORMA_PAGO="
				+ FORMA_PAGO + ", FLETE=" + FLETE + ", SEGURO=" + SEGURO + ", DOMICILIO=" + DOMICILIO
				+ ", REEXPEDICION=" + REEXPEDICION + ", TOTAL=" + TOTAL + ", DETALLE=" + DETALLE + ", TIPO_SERVICIO="
				+ TIPO_SERVICIO + ", DESTINO=" + DESTINO + ", NIT_TERCERO=" + NIT_TERCERO + ", RAZON_SOCIAL="
				+ RAZON_SOCIAL + ", CD_USUARIO=" + CD_USUARIO + ", NOMBRE_USUARIO=" + NOMBRE_USUARIO
				+ ", NO_APERTURA=" + NO_APERTURA + ", FECHA_APERTURA=" + FECHA_APERTURA + ", FECHA_CIERRE="
				+ FECHA_CIERRE + ", CD_SUCURSAL=" + CD_SUCURSAL + ", DESC_SUCURSAL=" + DESC_SUCURSAL
				+ ", CD_OFICINA=" + CD_OFICINA + ", CD_CIA=" + CD_CIA + ", NIT_EMPRESA=" + NIT_EMPRESA
				+ ", NOMBRE_EMPRESA=" + NOMBRE_EMPRESA + "]";
	}
	 
}
