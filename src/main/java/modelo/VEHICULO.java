/*
 * Maps one row of a wide table, keyed by the String PLACA, into an object that callers can only
 * read. It has getters but no setters, and because @Id sits on a field, the provider fills the
 * private fields directly. The columns mix strings, nullable Integer and Double numbers and
 * java.sql.Date values, and toString joins all of them into one line.
 */
package modelo;

import java.sql.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table
public class VEHICULO {

	@Id
	@Column
	private String PLACA;
	
	@Column
	private String CIUDAD;
	
	@Column
	private String CLASE_VEHICULO;
	
	/**
	 * Numeric columns use wrapper types such as Integer and Double instead of primitives, so a
	 * database NULL arrives as null instead of failing to map. Callers must check for null before
	 * unboxing: for example, int m = getMODELO() throws NullPointerException when the column is
	 * empty.
	 */
	@Column
	private Integer MODELO;
	
	@Column
	private String NO_MOTOR;
	
	@Column
	private String NO_SERIE;
	
	@Column
	private Integer CAPACIDAD_PASAJEROS;
	
	@Column
	private Integer CAPACIDAD_PASAJEROS_TO;
	
	@Column
	private Integer CAPACIDAD_TONELADAS;
	
	@Column
	private String CLASE_COMBUSTIBLE;
	
	@Column
	private String NO_TARJETA_OPERACION;
	
	@Column
	private String TIPO_SERVICIO;
	
	/**
	 * Date columns use java.sql.Date, the JDBC type for SQL DATE, so they carry a calendar day;
	 * the same holds for every other Date field below.
	 */
	@Column
	private Date FECHA_AFILIACION;
	
	@Column
	private Date FECHA_RETIRO;
	
	@Column
	private String NO_LICENCIA_TRANSITO;
	
	@Column
	private Date VENCE_LICENCIA_TRANSITO;
	
	@Column
	private String ESTADO;
	
	/**
	 * This column is mapped as a Double, so a value such as 900123456 comes back as 9.00123456E8
	 * when printed through toString or String.valueOf; format it before showing it as a plain
	 * number.
	 */
	@Column
	private Double NO_ID_PROPIETARIO;
	
	@Column
	private String NO_INTERNO;
	
	@Column
	private Double NIT_CONDUCTOR;
	
	@Column
	private Integer CILINDRAJE_CMS;
	
	@Column
	private Double VALOR_PLANILLA;
	
	@Column
	private String CD_EMPRESA;
	
	@Column
	private Integer TIPO_TARIFA;
	
	@Column
	private String NO_PLAN;
	
	@Column
	private String FONDO_V;
	
	@Column
	private String FONDO_S;
	
	@Column
	private Date FECHA_MODIF;
	
	@Column
	private Date VENCE_TO;
	
	@Column
	private Date FECHA_APROBACION;
	
	@Column 
	private String CLASE_SERVICIO;
	
	@Column
	private String APL_PRODUCIDO;
	
	@Column
	private String IMEI;
	
	@Column
	private String OBS;
	
	@Column
	private Integer CD_CARROCERIA;
	
	/**
	 * CD_MARCA, NO_EJES, PESO_VACIO, CD_CONFIGURACION and ID_TENEDOR are also Double objects, so
	 * compare them with equals or by their double values. Using == on two Double objects compares
	 * references, and two equal amounts can test unequal.
	 */
	@Column
	private Double CD_MARCA;
	
	@Column
	private Integer CD_LINEA;
	
	@Column
	private Integer CD_COLOR;
	
	@Column
	private Double NO_EJES;
	
	@Column
	private Double PESO_VACIO;
	
	@Column
	private Double CD_CONFIGURACION;
	
	@Column
	private String CD_CENTRO;
	
	@Column
	private String DOBLE_CONDUCTOR;
	
	@Column
	private Double ID_TENEDOR;
	
	@Column
	private Date FECHA_MATRICULA;

	/**
	 * The class declares no constructor, so JPA instantiates it through the implicit public
	 * no-argument one; callers then read the fields through these getters.
	 */
	public String getPLACA() {
		return PLACA;
	}

	public String getCIUDAD() {
		return CIUDAD;
	}

	public String getCLASE_VEHICULO() {
		return CLASE_VEHICULO;
	}

	public Integer getMODELO() {
		return MODELO;
	}

	public String getNO_MOTOR() {
		return NO_MOTOR;
	}

	public String getNO_SERIE() {
		return NO_SERIE;
	}

	public Integer getCAPACIDAD_PASAJEROS() {
		return CAPACIDAD_PASAJEROS;
	}

	public Integer getCAPACIDAD_PASAJEROS_TO() {
		return CAPACIDAD_PASAJEROS_TO;
	}

	public Integer getCAPACIDAD_TONELADAS() {
		return CAPACIDAD_TONELADAS;
	}

	public String getCLASE_COMBUSTIBLE() {
		return CLASE_COMBUSTIBLE;
	}

	public String getNO_TARJETA_OPERACION() {
		return NO_TARJETA_OPERACION;
	}

	public String getTIPO_SERVICIO() {
		return TIPO_SERVICIO;
	}

	public Date getFECHA_AFILIACION() {
		return FECHA_AFILIACION;
	}

	public Date getFECHA_RETIRO() {
		return FECHA_RETIRO;
	}

	public String getNO_LICENCIA_TRANSITO() {
		return NO_LICENCIA_TRANSITO;
	}

	public Date getVENCE_LICENCIA_TRANSITO() {
		return VENCE_LICENCIA_TRANSITO;
	}

	public String getESTADO() {
		return ESTADO;
	}

	public Double getNO_ID_PROPIETARIO() {
		return NO_ID_PROPIETARIO;
	}

	public String getNO_INTERNO() {
		return NO_INTERNO;
	}

	public Double getNIT_CONDUCTOR() {
		return NIT_CONDUCTOR;
	}

	public Integer getCILINDRAJE_CMS() {
		return CILINDRAJE_CMS;
	}

	public Double getVALOR_PLANILLA() {
		return VALOR_PLANILLA;
	}

	public String getCD_EMPRESA() {
		return CD_EMPRESA;
	}

	public Integer getTIPO_TARIFA() {
		return TIPO_TARIFA;
	}

	public String getNO_PLAN() {
		return NO_PLAN;
	}

	public String getFONDO_V() {
		return FONDO_V;
	}

	public String getFONDO_S() {
		return FONDO_S;
	}

	public Date getFECHA_MODIF() {
		return FECHA_MODIF;
	}

	public Date getVENCE_TO() {
		return VENCE_TO;
	}

	public Date getFECHA_APROBACION() {
		return FECHA_APROBACION;
	}

	public String getCLASE_SERVICIO() {
		return CLASE_SERVICIO;
	}

	public String getAPL_PRODUCIDO() {
		return APL_PRODUCIDO;
	}

	public String getIMEI() {
		return IMEI;
	}

	public String getOBS() {
		return OBS;
	}

	public Integer getCD_CARROCERIA() {
		return CD_CARROCERIA;
	}

	public Double getCD_MARCA() {
		return CD_MARCA;
	}

	public Integer getCD_LINEA() {
		return CD_LINEA;
	}

	public Integer getCD_COLOR() {
		return CD_COLOR;
	}

	public Double getNO_EJES() {
		return NO_EJES;
	}

	public Double getPESO_VACIO() {
		return PESO_VACIO;
	}

	public Double getCD_CONFIGURACION() {
		return CD_CONFIGURACION;
	}

	public String getCD_CENTRO() {
		return CD_CENTRO;
	}

	public String getDOBLE_CONDUCTOR() {
		return DOBLE_CONDUCTOR;
	}

	public Double getID_TENEDOR() {
		return ID_TENEDOR;
	}

	public Date getFECHA_MATRICULA() {
		return FECHA_MATRICULA;
	}

	@Override
	public String toString() {
		// Concatenates every field in declaration order. Null fields appear as the text null, and
		// Date fields print through java.sql.Date.toString in yyyy-mm-dd form.
		return "VEHICULO [PLACA=" + PLACA + ", CIUDAD=" + CIUDAD + ", CLASE_VEHICULO=" + CLASE_VEHICULO + ", MODELO="
				+ MODELO + ", NO_MOTOR=" + NO_MOTOR + ", NO_SERIE=" + NO_SERIE + ", CAPACIDAD_PASAJEROS="
				+ CAPACIDAD_PASAJEROS + ", CAPACIDAD_PASAJEROS_TO=" + CAPACIDAD_PASAJEROS_TO + ", CAPACIDAD_TONELADAS="
				+ CAPACIDAD_TONELADAS + ", CLASE_COMBUSTIBLE=" + CLASE_COMBUSTIBLE + ", NO_TARJETA_OPERACION="
				+ NO_TARJETA_OPERACION + ", TIPO_SERVICIO=" + TIPO_SERVICIO + ", FECHA_AFILIACION=" + FECHA_AFILIACION
				+ ", FECHA_RETIRO=" + FECHA_RETIRO + ", NO_LICENCIA_TRANSITO=" + NO_LICENCIA_TRANSITO
				+ ", VENCE_LICENCIA_TRANSITO=" + VENCE_LICENCIA_TRANSITO + ", ESTADO=" + ESTADO + ", NO_ID_PROPIETARIO="
				+ NO_ID_PROPIETARIO + ", NO_INTERNO=" + NO_INTERNO + ", NIT_CONDUCTOR=" + NIT_CONDUCTOR
				+ ", CILINDRAJE_CMS=" + CILINDRAJE_CMS + ", VALOR_PLANILLA=" + VALOR_PLANILLA + ", CD_EMPRESA="
				+ CD_EMPRESA + ", TIPO_TARIFA=" + TIPO_TARIFA + ", NO_PLAN=" + NO_PLAN + ", FONDO_V=" + FONDO_V
				+ ", FONDO_S=" + FONDO_S + ", FECHA_MODIF=" + FECHA_MODIF + ", VENCE_TO=" + VENCE_TO
				+ ", FECHA_APROBACION=" + FECHA_APROBACION + ", CLASE_SERVICIO=" + CLASE_SERVICIO + ", APL_PRODUCIDO="
				+ APL_PRODUCIDO + ", IMEI=" + IMEI + ", OBS=" + OBS + ", CD_CARROCERIA=" + CD_CARROCERIA
				+ ", CD_MARCA=" + CD_MARCA + ", CD_LINEA=" + CD_LINEA + ", CD_COLOR=" + CD_COLOR + ", NO_EJES="
				+ NO_EJES + ", PESO_VACIO=" + PESO_VACIO + ", CD_CONFIGURACION=" + CD_CONFIGURACION + ", CD_CENTRO="
				+ CD_CENTRO + ", DOBLE_CONDUCTOR=" + DOBLE_CONDUCTOR + ", ID_TENEDOR=" + ID_TENEDOR
				+ ", FECHA_MATRICULA=" + FECHA_MATRICULA + "]";
	}

}
