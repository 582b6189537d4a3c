/*
 * JPA entity whose fields map one-to-one onto the columns of a table named after the class, with
 * each column name defaulting to its field name because neither @Table nor @Column gives a name.
 * The persistence provider fills and reads the fields directly. The public getters and setters are
 * plain pass-throughs for application code, and toString renders the whole row as text. No field
 * depends on another, so the methods may be called in any order.
 */
package modelo;

import java.sql.Date;
import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * With no explicit constructor, Java supplies the public no-argument constructor that JPA needs in
 * order to instantiate rows it loads.
 */
@Entity
@Table
public class WMANIFIESTO {

	@Id
	@Column
	private String NO_MANIFIESTO;
	/**
	 * java.sql.Date carries only a calendar date, whereas FECHA_REGISTRO below uses Timestamp to
	 * keep time of day as well.
	 */
	@Column
	private Date FECHA;
	@Column
	private String CD_ORIGEN;
	@Column
	private String CD_DESTINO;
	@Column
	private String PLACA;
	/**
	 * Numeric columns use the Double wrapper rather than double, so a NULL column value arrives as
	 * null. Callers that unbox, for example in arithmetic, must check for null first or get a
	 * NullPointerException.
	 */
	@Column
	private Double NIT_CONDUCTOR;
	@Column
	private String PLACA_REMOLQUE;
	@Column
	private Double TOTAL_FLETE;
	@Column
	private Double ANTICIPO;
	@Column
	private Double RETENCION;
	@Column
	private Double ICA;
	@Column
	private String DOC_CTB;
	@Column
	private String CD_USUARIO;
	@Column
	private Double NO_APERTURA;
	/**
	 * Timestamp keeps fractional seconds down to nanoseconds, which a plain java.util.Date cannot
	 * represent.
	 */
	@Column
	private Timestamp FECHA_REGISTRO;
	@Column
	private String CD_SUCURSAL;
	@Column
	private String CD_CENTRO;
	@Column
	private String DOC_ANTICIPO;
	@Column
	private String NO_RUTA;
	@Column
	private Double XFLETE;
	@Column
	private Double OTROS_DCTOS;
	@Column
	private String OBS;
	@Column
	private Double NO_RADICADO;
	@Column
	private Double ABONOS;
	@Column
	private Double NO_CUMPLIDO;
	@Column
	private String TIPO_DOC;
	@Column
	private String OPERACION;
	@Column
	private Double DESC_FONDOS;
	@Column
	private String CD_SUCURSAL_DEST;

	/**
	 * Getters hand back the stored references themselves, so mutating a returned Date or Timestamp
	 * changes this entity's state as well.
	 */
	public String getNO_MANIFIESTO() {
		return NO_MANIFIESTO;
	}

	public Date getFECHA() {
		return FECHA;
	}

	public String getCD_ORIGEN() {
		return CD_ORIGEN;
	}

	public String getCD_DESTINO() {
		return CD_DESTINO;
	}

	public String getPLACA() {
		return PLACA;
	}

	public Double getNIT_CONDUCTOR() {
		return NIT_CONDUCTOR;
	}

	public String getPLACA_REMOLQUE() {
		return PLACA_REMOLQUE;
	}

	public Double getTOTAL_FLETE() {
		return TOTAL_FLETE;
	}

	public Double getANTICIPO() {
		return ANTICIPO;
	}

	public Double getRETENCION() {
		return RETENCION;
	}

	public Double getICA() {
		return ICA;
	}

	public String getDOC_CTB() {
		return DOC_CTB;
	}

	public String getCD_USUARIO() {
		return CD_USUARIO;
	}

	public Double getNO_APERTURA() {
		return NO_APERTURA;
	}

	public Timestamp getFECHA_REGISTRO() {
		return FECHA_REGISTRO;
	}

	public String getCD_SUCURSAL() {
		return CD_SUCURSAL;
	}

	public String getCD_CENTRO() {
		return CD_CENTRO;
	}

	public String getDOC_ANTICIPO() {
		return DOC_ANTICIPO;
	}

	public String getNO_RUTA() {
		return NO_RUTA;
	}

	public Double getXFLETE() {
		return XFLETE;
	}

	public Double getOTROS_DCTOS() {
		return OTROS_DCTOS;
	}

	public String getOBS() {
		return OBS;
	}

	public Double getNO_RADICADO() {
		return NO_RADICADO;
	}

	public Double getABONOS() {
		return ABONOS;
	}

	public Double getNO_CUMPLIDO() {
		return NO_CUMPLIDO;
	}

	public String getTIPO_DOC() {
		return TIPO_DOC;
	}

	public String getOPERACION() {
		return OPERACION;
	}

	public Double getDESC_FONDOS() {
		return DESC_FONDOS;
	}

	public String getCD_SUCURSAL_DEST() {
		return CD_SUCURSAL_DEST;
	}

	/**
	 * Setters assign without checks, so null or any other value is accepted for every field,
	 * including the primary key.
	 */
	public void setNO_MANIFIESTO(String nO_MANIFIESTO) {
		NO_MANIFIESTO = nO_MANIFIESTO;
	}

	public void setFECHA(Date fECHA) {
		FECHA = fECHA;
	}

	public void setCD_ORIGEN(String cD_ORIGEN) {
		CD_ORIGEN = cD_ORIGEN;
	}

	public void setCD_DESTINO(String cD_DESTINO) {
		CD_DESTINO = cD_DESTINO;
	}

	public void setPLACA(String pLACA) {
		PLACA = pLACA;
	}

	public void setNIT_CONDUCTOR(Double nIT_CONDUCTOR) {
		NIT_CONDUCTOR = nIT_CONDUCTOR;
	}

	public void setPLACA_REMOLQUE(String pLACA_REMOLQUE) {
		PLACA_REMOLQUE = pLACA_REMOLQUE;
	}

	public void setTOTAL_FLETE(Double tOTAL_FLETE) {
		TOTAL_FLETE = tOTAL_FLETE;
	}

	public void setANTICIPO(Double aNTICIPO) {
		ANTICIPO = aNTICIPO;
	}

	public void setRETENCION(Double rETENCION) {
		RETENCION = rETENCION;
	}

	public void setICA(Double iCA) {
		ICA = iCA;
	}

	public void setDOC_CTB(String dOC_CTB) {
		DOC_CTB = dOC_CTB;
	}

	public void setCD_USUARIO(String cD_USUARIO) {
		CD_USUARIO = cD_USUARIO;
	}

	public void setNO_APERTURA(Double nO_APERTURA) {
		NO_APERTURA = nO_APERTURA;
	}

	public void setFECHA_REGISTRO(Timestamp fECHA_REGISTRO) {
		FECHA_REGISTRO = fECHA_REGISTRO;
	}

	public void setCD_SUCURSAL(String cD_SUCURSAL) {
		CD_SUCURSAL = cD_SUCURSAL;
	}

	public void setCD_CENTRO(String cD_CENTRO) {
		CD_CENTRO = cD_CENTRO;
	}

	public void setDOC_ANTICIPO(String dOC_ANTICIPO) {
		DOC_ANTICIPO = dOC_ANTICIPO;
	}

	public void setNO_RUTA(String nO_RUTA) {
		NO_RUTA = nO_RUTA;
	}

	public void setXFLETE(Double xFLETE) {
		XFLETE = xFLETE;
	}

	public void setOTROS_DCTOS(Double oTROS_DCTOS) {
		OTROS_DCTOS = oTROS_DCTOS;
	}

	public void setOBS(String oBS) {
		OBS = oBS;
	}

	public void setNO_RADICADO(Double nO_RADICADO) {
		NO_RADICADO = nO_RADICADO;
	}

	public void setABONOS(Double aBONOS) {
		ABONOS = aBONOS;
	}

	public void setNO_CUMPLIDO(Double nO_CUMPLIDO) {
		NO_CUMPLIDO = nO_CUMPLIDO;
	}

	public void setTIPO_DOC(String tIPO_DOC) {
		TIPO_DOC = tIPO_DOC;
	}

	public void setOPERACION(String oPERACION) {
		OPERACION = oPERACION;
	}

	public void setDESC_FONDOS(Double dESC_FONDOS) {
		DESC_FONDOS = dESC_FONDOS;
	}

	public void setCD_SUCURSAL_DEST(String cD_SUCURSAL_DEST) {
		CD_SUCURSAL_DEST = cD_SUCURSAL_DEST;
	}

	@Override
	public String toString() {
		// Fields appear in declaration order, and a null field prints as "null". For example, a
		// FECHA of 5 March 2021 prints as "FECHA=2021-03-05", while FECHA_REGISTRO prints in the
		// form "2021-03-05 14:30:00.0" via Timestamp.toString.
		return "WMANIFIESTO [NO_MANIFIESTO=" + NO_MANIFIESTO + ", FECHA=" + FECHA + ", CD_ORIGEN=" + CD_ORIGEN
				+ ", CD_DESTINO=" + CD_DESTINO + ", PLACA=" + PLACA + ", NIT_CONDUCTOR=" + NIT_CONDUCTOR
				+ ", PLACA_REMOLQUE=" + PLACA_REMOLQUE + ", TOTAL_FLETE=" + TOTAL_FLETE + ", ANTICIPO=" + ANTICIPO
				+ ", RETENCION=" + RETENCION + ", ICA=" + ICA + ", DOC_CTB=" + DOC_CTB + ", CD_USUARIO=" + CD_USUARIO
				+ ", NO_APERTURA=" + NO_APERTURA + ", FECHA_REGISTRO=" + FECHA_REGISTRO + ", CD_SUCURSAL="
				+ CD_SUCURSAL + ", CD_CENTRO=" + CD_CENTRO + ", DOC_ANTICIPO=" + DOC_ANTICIPO + ", NO_RUTA=" + NO_RUTA
				+ ", XFLETE=" + XFLETE + ", OTROS_DCTOS=" + OTROS_DCTOS + ", OBS=" + OBS + ", NO_RADICADO="
				+ NO_RADICADO + ", ABONOS=" + ABONOS + ", NO_CUMPLIDO=" + NO_CUMPLIDO + ", TIPO_DOC=" + TIPO_DOC
				+ ", OPERACION=" + OPERACION + ", DESC_FONDOS=" + DESC_FONDOS + ", CD_SUCURSAL_DEST="
				+ CD_SUCURSAL_DEST + "]";
	}

}
