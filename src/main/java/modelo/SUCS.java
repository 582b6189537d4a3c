/*
 * Maps each row of the SUCS table to a JPA entity of 28 columns keyed by CD_SUCURSAL, and exposes
 * getters but no setters. The provider fills the fields directly, because @Id on a field selects
 * field access, and it builds instances through the implicit public no-argument constructor. Most
 * columns are strings; DESDE_HORA and HASTA_HORA are java.sql.Time, CD_PUNTO and COLOR are
 * Integer, and XSEGURO is Double. toString joins every field into one line.
 */
package modelo;

import java.sql.Time;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity					//Permite reconocer que esta clase es una entidad que se almacena en la base de datos
@Table					//Se trata de una tabla en la base de datos
public class SUCS {
	
	@Id					//La columna CD_SUCURSAL es una llave primaria
	@Column				//Esto es una simple columna
	private String CD_SUCURSAL;
	@Column
	private String DESC_SUCURSAL;
	@Column
	private String DIRECCION;
	@Column
	private String TELEFONOS;
	@Column
	private String RESOLUCION;
	@Column
	private String PREFIJO;
	@Column
	private String CD_CENTRO;
	@Column
	private String PREFIJO_FR;
	@Column
	private String CD_MUNICIPIO;
	@Column
	private String RETIENE_DINERO;
	/**
	 * DESDE_HORA and HASTA_HORA map as SQL TIME values through java.sql.Time, and its toString
	 * prints them in hh:mm:ss form, for example 08:00:00.
	 */
	@Column
	private Time DESDE_HORA;
	@Column
	private Time HASTA_HORA;
	@Column
	private String PREFS_GESTION;
	@Column
	private String RESOLUCION_DAT;
	@Column
	private String PREFIJO_FR_DAT;
	@Column
	private String CLASE_SUCURSAL;
	@Column
	private String SUCS_GESTION;
	@Column
	private String NIT_AGENCIA;
	@Column
	private String BARCODE_QR;
	/**
	 * CD_PUNTO, COLOR and XSEGURO use wrapper types, so a database NULL loads as null, and
	 * unboxing it into an int or double throws NullPointerException.
	 */
	@Column
	private Integer CD_PUNTO;
	@Column
	private Integer COLOR;
	@Column
	private String TIPO_SUCURSAL;
	@Column
	private String DESPACHO_LIBRE;
	@Column
	private String QR_CHECKING;
	@Column
	private String RSV_CONSECUTIVO;
	@Column
	private String OBS;
	@Column
	private Double XSEGURO;
	@Column
	private String RECIBE_ENT_GUIA;
	
	
	/**
	 * Without setters, application code can read a branch's values through this class but cannot
	 * change them through it.
	 */
	public String getCD_SUCURSAL() {
		return CD_SUCURSAL;
	}
	public String getDESC_SUCURSAL() {
		return DESC_SUCURSAL;
	}
	public String getDIRECCION() {
		return DIRECCION;
	}
	public String getTELEFONOS() {
		return TELEFONOS;
	}
	public String getRESOLUCION() {
		return RESOLUCION;
	}
	public String getPREFIJO() {
		return PREFIJO;
	}
	public String getCD_CENTRO() {
		return CD_CENTRO;
	}
	public String getPREFIJO_FR() {
		return PREFIJO_FR;
	}
	public String getCD_MUNICIPIO() {
		return CD_MUNICIPIO;
	}
	public String getRETIENE_DINERO() {
		return RETIENE_DINERO;
	}
	public Time getDESDE_HORA() {
		return DESDE_HORA;
	}
	public Time getHASTA_HORA() {
		return HASTA_HORA;
	}
	public String getPREFS_GESTION() {
		return PREFS_GESTION;
	}
	public String getRESOLUCION_DAT() {
		return RESOLUCION_DAT;
	}
	public String getPREFIJO_FR_DAT() {
		return PREFIJO_FR_DAT;
	}
	public String getCLASE_SUCURSAL() {
		return CLASE_SUCURSAL;
	}
	public String getSUCS_GESTION() {
		return SUCS_GESTION;
	}
	public String getNIT_AGENCIA() {
		return NIT_AGENCIA;
	}
	public String getBARCODE_QR() {
		return BARCODE_QR;
	}
	public Integer getCD_PUNTO() {
		return CD_PUNTO;
	}
	public Integer getCOLOR() {
		return COLOR;
	}
	public String getTIPO_SUCURSAL() {
		return TIPO_SUCURSAL;
	}
	public String getDESPACHO_LIBRE() {
		return DESPACHO_LIBRE;
	}
	public String getQR_CHECKING() {
		return QR_CHECKING;
	}
	public String getRSV_CONSECUTIVO() {
		return RSV_CONSECUTIVO;
	}
	public String getOBS() {
		return OBS;
	}
	public Double getXSEGURO() {
		return XSEGURO;
	}
	public String getRECIBE_ENT_GUIA() {
		return RECIBE_ENT_GUIA;
	}
	/**
	 * Appends every field in declaration order, and StringBuilder writes a null field as the text
	 * null. For example, a row with only CD_SUCURSAL "01" set prints "SUCS [CD_SUCURSAL=01,
	 * DESC_SUCURSAL=null, ...]". A new column must also be added to this chain, or it will not
	 * appear in the output.
	 */
	@Override
	public String toString() {
		return new StringBuilder().append("SUCS [CD_SUCURSAL=").append(CD_SUCURSAL).append(", DESC_SUCURSAL=")
				.append(DESC_SUCURSAL).append(", DIRECCION=").append(DIRECCION).append(", TELEFONOS=").append(TELEFONOS)
				.append(", RESOLUCION=").append(RESOLUCION).append(", PREFIJO=").append(PREFIJO).append(", CD_CENTRO=")
				.append(CD_CENTRO).append(", PREFIJO_FR=").append(PREFIJO_FR).append(", CD_MUNICIPIO=")
				.append(CD_MUNICIPIO).append(", RETIENE_DINERO=").append(RETIENE_DINERO).append(", DESDE_HORA=")
				.append(DESDE_HORA).append(", HASTA_HORA=").append(HASTA_HORA).append(", PREFS_GESTION=")
				.append(PREFS_GESTION).append(", RESOLUCION_DAT=").append(RESOLUCION_DAT).append(", PREFIJO_FR_DAT=")
				.append(PREFIJO_FR_DAT).append(", CLASE_SUCURSAL=").append(CLASE_SUCURSAL).append(", SUCS_GESTION=")
				.append(SUCS_GESTION).append(", NIT_AGENCIA=").append(NIT_AGENCIA).append(", BARCODE_QR=")
				.append(BARCODE_QR).append(", CD_PUNTO=").append(CD_PUNTO).append(", COLOR=").append(COLOR)
				.append(", TIPO_SUCURSAL=").append(TIPO_SUCURSAL).append(", DESPACHO_LIBRE=").append(DESPACHO_LIBRE)
				.append(", QR_CHECKING=").append(QR_CHECKING).append(", RSV_CONSECUTIVO=").append(RSV_CONSECUTIVO)
				.append(", OBS=").append(OBS).append(", XSEGURO=").append(XSEGURO).append(", RECIBE_ENT_GUIA=")
				.append(RECIBE_ENT_GUIA).append("]").toString();
	}
	
	

}
