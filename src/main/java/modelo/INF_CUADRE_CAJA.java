/*
 * Maps one row of the INF_CUADRE_CAJA table to an object; @Table gives no name, so the entity's
 * class name is used, and each @Column without a name binds the field to the column of the same
 * name. The @Id sits on a field, so the persistence provider reads and writes the fields directly,
 * and the getters and setters serve only application code. Each value is a wrapper (Integer,
 * Double) or a java.sql date or time type, so a NULL column arrives as null. The class has only
 * the implicit no-argument constructor, which JPA uses before filling the fields.
 */
package modelo;

import java.sql.Date;
import java.sql.Time;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The class does not override equals or hashCode, so two instances compare equal only when they
 * are the same object, as happens when one persistence context loads the same NR twice.
 */
@Entity
@Table
public class INF_CUADRE_CAJA {
	
	/**
	 * NR is the key and has no generator, so its value comes from the row itself; no method here
	 * reads or sets it, so only the provider fills it.
	 */
	@Id @Column
	private Integer NR;
	@Column
	private String TIPO;
	@Column
	private Date FECHA;
	/**
	 * HORA is a java.sql.Time and FECHA a java.sql.Date, whose toString methods print only
	 * hh:mm:ss and yyyy-mm-dd respectively.
	 */
	@Column
	private Time HORA;
	@Column
	private String NO_INTERNO;
	@Column
	private String PLACA;
	@Column 
	private String FORMA_PAGO;
	@Column 
	private Double CANTIDAD;
	@Column
	private Double TOTAL;
	/**
	 * INGRESOS, EGRESOS and TOTAL are separate nullable columns; nothing in this class sums or
	 * checks them against each other. For example, INGRESOS 100.0 with EGRESOS null throws
	 * NullPointerException on unboxing in INGRESOS - EGRESOS.
	 */
	@Column
	private Double INGRESOS;
	@Column
	private Double EGRESOS;
	@Column
	private String REF;
	@Column
	private String DETALLE;
	@Column
	private String NIT_TERCERO;
	@Column
	private String RAZON_SOCIAL;
	@Column
	private String CD_USUARIO;
	@Column
	private String NOMBRE_USUARIO;
	/**
	 * NO_APERTURA is a Double even though it holds a whole number, so comparing two values needs
	 * equals() rather than ==.
	 */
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
	/**
	 * CD_OFICINA is an Integer, while CD_SUCURSAL and CD_CIA are Strings.
	 */
	@Column
	private Integer CD_OFICINA;
	@Column
	private String CD_CIA;
	@Column
	private String NIT_EMPRESA;
	@Column
	private String NOMBRE_EMPRESA;
	@Column
	private String TIPO_DET;
	@Column
	private String MEDIO_PAGO;
	@Column
	private Double LIBRO_VIAJE;
	/**
	 * SA_CAJA, DB_CAJA, CR_CAJA and NS_CAJA are read and written only as they stand; no method
	 * here derives one from another.
	 */
	@Column
	private Double SA_CAJA;
	@Column
	private Double DB_CAJA;
	@Column
	private Double CR_CAJA;
	@Column
	private Double NS_CAJA;
	
	
	/**
	 * Each accessor pair returns or replaces the field reference as is, with no check or copy. A
	 * java.sql.Date or Time passed to a setter therefore stays shared with the caller, and
	 * changing it later changes this entity's field.
	 */
	public String getTIPO() {
		return TIPO;
	}
	public void setTIPO(String tIPO) {
		TIPO = tIPO;
	}
	public Date getFECHA() {
		return FECHA;
	}
	public void setFECHA(Date fECHA) {
		FECHA = fECHA;
	}
	public Time getHORA() {
		return HORA;
	}
	public void setHORA(Time hORA) {
		HORA = hORA;
	}
	public String getNO_INTERNO() {
		return NO_INTERNO;
	}
	public void setNO_INTERNO(String nO_INTERNO) {
		NO_INTERNO = nO_INTERNO;
	}
	public String getPLACA() {
		return PLACA;
	}
	public void setPLACA(String pLACA) {
		PLACA = pLACA;
	}
	public String getFORMA_PAGO() {
		return FORMA_PAGO;
	}
	public void setFORMA_PAGO(String fORMA_PAGO) {
		FORMA_PAGO = fORMA_PAGO;
	}
	public Double getCANTIDAD() {
		return CANTIDAD;
	}
	public void setCANTIDAD(Double cANTIDAD) {
		CANTIDAD = cANTIDAD;
	}
	public Double getTOTAL() {
		return TOTAL;
	}
	public void setTOTAL(Double tOTAL) {
		TOTAL = tOTAL;
	}
	public Double getINGRESOS() {
		return INGRESOS;
	}
	public void setINGRESOS(Double iNGRESOS) {
		INGRESOS = iNGRESOS;
	}
	public Double getEGRESOS() {
		return EGRESOS;
	}
	public void setEGRESOS(Double eGRESOS) {
		EGRESOS = eGRESOS;
	}
	public String getREF() {
		return REF;
	}
	public void setREF(String rEF) {
		REF = rEF;
	}
	public String getDETALLE() {
		return DETALLE;
	}
	public void setDETALLE(String dETALLE) {
		DETALLE = dETALLE;
	}
	public String getNIT_TERCERO() {
		return NIT_TERCERO;
	}
	public void setNIT_TERCERO(String nIT_TERCERO) {
		NIT_TERCERO = nIT_TERCERO;
	}
	public String getRAZON_SOCIAL() {
		return RAZON_SOCIAL;
	}
	public void setRAZON_SOCIAL(String rAZON_SOCIAL) {
		RAZON_SOCIAL = rAZON_SOCIAL;
	}
	public String getCD_USUARIO() {
		return CD_USUARIO;
	}
	public void setCD_USUARIO(String cD_USUARIO) {
		CD_USUARIO = cD_USUARIO;
	}
	public String getNOMBRE_USUARIO() {
		return NOMBRE_USUARIO;
	}
	public void setNOMBRE_USUARIO(String nOMBRE_USUARIO) {
		NOMBRE_USUARIO = nOMBRE_USUARIO;
	}
	public Double getNO_APERTURA() {
		return NO_APERTURA;
	}
	public void setNO_APERTURA(Double nO_APERTURA) {
		NO_APERTURA = nO_APERTURA;
	}
	public Date getFECHA_APERTURA() {
		return FECHA_APERTURA;
	}
	public void setFECHA_APERTURA(Date fECHA_APERTURA) {
		FECHA_APERTURA = fECHA_APERTURA;
	}
	public Date getFECHA_CIERRE() {
		return FECHA_CIERRE;
	}
	public void setFECHA_CIERRE(Date fECHA_CIERRE) {
		FECHA_CIERRE = fECHA_CIERRE;
	}
	public String getCD_SUCURSAL() {
		return CD_SUCURSAL;
	}
	public void setCD_SUCURSAL(String cD_SUCURSAL) {
		CD_SUCURSAL = cD_SUCURSAL;
	}
	public String getDESC_SUCURSAL() {
		return DESC_SUCURSAL;
	}
	public void setDESC_SUCURSAL(String dESC_SUCURSAL) {
		DESC_SUCURSAL = dESC_SUCURSAL;
	}
	public Integer getCD_OFICINA() {
		return CD_OFICINA;
	}
	public void setCD_OFICINA(Integer cD_OFICINA) {
		CD_OFICINA = cD_OFICINA;
	}
	public String getCD_CIA() {
		return CD_CIA;
	}
	public void setCD_CIA(String cD_CIA) {
		CD_CIA = cD_CIA;
	}
	public String getNIT_EMPRESA() {
		return NIT_EMPRESA;
	}
	public void setNIT_EMPRESA(String nIT_EMPRESA) {
		NIT_EMPRESA = nIT_EMPRESA;
	}
	public String getNOMBRE_EMPRESA() {
		return NOMBRE_EMPRESA;
	}
	public void setNOMBRE_EMPRESA(String nOMBRE_EMPRESA) {
		NOMBRE_EMPRESA = nOMBRE_EMPRESA;
	}
	
	public String getTIPO_DET() {
		return TIPO_DET;
	}
	public void setTIPO_DET(String tIPO_DET) {
		TIPO_DET = tIPO_DET;
	}
	public String getMEDIO_PAGO() {
		return MEDIO_PAGO;
	}
	public void setMEDIO_PAGO(String mEDIO_PAGO) {
		MEDIO_PAGO = mEDIO_PAGO;
	}
	public Double getLIBRO_VIAJE() {
		return LIBRO_VIAJE;
	}
	public void setLIBRO_VIAJE(Double lIBRO_VIAJE) {
		LIBRO_VIAJE = lIBRO_VIAJE;
	}
	public Double getSA_CAJA() {
		return SA_CAJA;
	}
	public void setSA_CAJA(Double sA_CAJA) {
		SA_CAJA = sA_CAJA;
	}
	public Double getDB_CAJA() {
		return DB_CAJA;
	}
	public void setDB_CAJA(Double dB_CAJA) {
		DB_CAJA = dB_CAJA;
	}
	public Double getCR_CAJA() {
		return CR_CAJA;
	}
	public void setCR_CAJA(Double cR_CAJA) {
		CR_CAJA = cR_CAJA;
	}
	public Double getNS_CAJA() {
		return NS_CAJA;
	}
	public void setNS_CAJA(Double nS_CAJA) {
		NS_CAJA = nS_CAJA;
	}



	/**
	 * NR is left out of the text, so two rows that differ only in their key print the same.
	 */
	@Override
	public String toString() {
		// Plain concatenation prints a null field as the word null.
		return "INF_CUADRE_CAJA [TIPO=" + TIPO + ", FECHA=" + FECHA + ", HORA=" + HORA + ", NO_INTERNO=" + NO_INTERNO
				+ ", PLACA=" + PLACA + ", FORMA_PAGO=" + FORMA_PAGO + ", CANTIDAD=" + CANTIDAD + ", TOTAL=" + TOTAL
				+ ", INGRESOS=" + INGRESOS + ", EGRESOS=" + EGRESOS + ", REF=" + REF + ", DETALLE=" + DETALLE
				+ ", NIT_TERCERO=" + NIT_TERCERO + ", RAZON_SOCIAL=" + RAZON_SOCIAL + ", CD_USUARIO=" + CD_USUARIO
				+ ", NOMBRE_USUARIO=" + NOMBRE_USUARIO + ", NO_APERTURA=" + NO_APERTURA + ", FECHA_APERTURA="
				+ FECHA_APERTURA + ", FECHA_CIERRE=" + FECHA_CIERRE + ", CD_SUCURSAL=" + CD_SUCURSAL
				+ ", DESC_SUCURSAL=" + DESC_SUCURSAL + ", CD_OFICINA=" + CD_OFICINA + ", CD_CIA=" + CD_CIA
				+ ", NIT_EMPRESA=" + NIT_EMPRESA + ", NOMBRE_EMPRESA=" + NOMBRE_EMPRESA + ", TIPO_DET=" + TIPO_DET
				+ ", MEDIO_PAGO=" + MEDIO_PAGO + ", LIBRO_VIAJE=" + LIBRO_VIAJE + ", SA_CAJA=" + SA_CAJA
				+ ", DB_CAJA=" + DB_CAJA + ", CR_CAJA=" + CR_CAJA + ", NS_CAJA=" + NS_CAJA + "]";
	}
}
