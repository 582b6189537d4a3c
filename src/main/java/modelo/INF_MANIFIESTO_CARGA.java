/*
 * Maps each row of the INF_MANIFIESTO_CARGA table to one flat JPA entity made of text, date,
 * Double and Integer columns, keyed by NO_REMESA. The persistence provider writes the private
 * fields directly, because the @Id annotation sits on a field. It creates the object through the
 * implicit no-argument constructor, since no other constructor is declared. Application code can
 * only read the values back through the getters, because the class declares no setters. toString
 * joins the loaded values into one text for logging or debugging.
 */
package modelo;

import java.sql.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * With no name given, the entity name and its default table name are both the simple class name,
 * so renaming the class changes which table the provider reads.
 */
@Entity
public class INF_MANIFIESTO_CARGA {
	@Column
	private String NO_MANIFIESTO;
	@Column
	private String TIPO_DOC;
	@Column
	private Date FECHA;
	@Column
	private String PLACA;
	@Column
	private String NO_INTERNO;
	@Column
	private String PLACA_REMOLQUE;
	/**
	 * Numeric columns use boxed Double, so a SQL NULL can be held as null, which a primitive
	 * double could not hold. A caller that unboxes, as in double t = getTOTAL_FLETE(), throws
	 * NullPointerException when the column was NULL.
	 */
	@Column
	private Double TOTAL_FLETE;
	@Column
	private Double ANTICIPO;
	@Column
	private Double ICA;
	@Column
	private Double RETENCION;
	@Column
	private Double DESC_FONDOS;
	@Column
	private Double NETO;
	/**
	 * Identifier-like values such as this one and the NIT fields are Double, so they print in
	 * decimal form. For example, 12345 shows as 12345.0, and values of ten million or more switch
	 * to exponent form, such as 9.0123456E8.
	 */
	@Column
	private Double NO_RADICADO;
	@Column
	private String CD_USUARIO;
	@Column
	private Double NO_APERTURA;
	@Column
	private String DESCRIPCION_MARCA;
	@Column
	private Double ID_PROPIETARIO;
	@Column
	private Double PESO_VACIO;
	@Column
	private String CD_CONFIGURACION;
	@Column
	private String NOMBRE_PROPIETARIO;
	@Column
	private String DIRECCION_PROPIETARIO;
	@Column
	private String TELEFONO_PROPIETARIO;
	@Column
	private Double NIT_CONDUCTOR;
	@Column
	private String NOMBRE_CONDUCTOR;
	@Column
	private String DIRECCION_CONDUCTOR;
	@Column
	private String TELEFONO_CONDUCTOR;
	@Column
	private String CIUDAD_LIC;
	@Column
	private String LICENCIA_CONDUCCION;
	@Column
	private String CIUDAD;
	@Column
	private String CIUDAD_ORIGEN;
	@Column
	private String CIUDAD_DESTINO;
	/**
	 * NO_REMESA, not NO_MANIFIESTO, is the primary key, and a persistence context keeps at most
	 * one instance per key. Rows that share a NO_MANIFIESTO but differ in NO_REMESA therefore load
	 * as separate objects. Two rows with the same NO_REMESA would resolve to a single instance.
	 */
	@Id
	@Column
	private String NO_REMESA;
	@Column
	private Double CANT_MEDIDA;
	/**
	 * Counts use boxed Integer, so they too come back null for NULL columns instead of zero.
	 */
	@Column
	private Integer CANT_ARTICULOS;
	@Column
	private String CD_PRODUCTO;
	@Column
	private Double NIT_REMITENTE;
	@Column
	private String NOMBRE_REMITENTE;
	@Column
	private String DIRECCION_REMITENTE;
	@Column
	private String ORIGEN_REMESA;
	@Column
	private Double NIT_DESTINATARIO;
	@Column
	private String NOMBRE_DESTINATARIO;
	@Column
	private String DIRECCION_DESTINATARIO;
	@Column
	private String FORMA_PAGO;
	@Column
	private String DESTINO_REMESA;
	@Column
	private String DESCRIPCION_MEDIDA;
	@Column
	private String DESC_PRODUCTO;
	@Column
	private String POLIZA_CARGA_NO;
	@Column
	private Date POLIZA_CARGA_VENCE;
	@Column
	private String CIA_POLIZA_CARGA;
	@Column
	private Double CONTRA_ENTREGAS;
	@Column
	private String RAZON_SOCIAL;
	@Column
	private String NITCIA;
	@Column
	private String ASEGURADORA;
	@Column
	private Date FECHA_VENCIMIENTO;
	@Column
	private String POLIZA_SEGURO_NO;
	@Column
	private String BARCODE;
	@Column
	private Double SEGURO;
	@Column
	private Double DOMICILIO;
	@Column
	private Double TOTAL_F;
	@Column
	private Double FLETE;
	@Column
	private Double CONTADOS;
	@Column
	private Double CREDITOS;
	@Column
	private Double RETENIDO;
	@Column
	private Double ENTREGADO;
	@Column
	private Double VR_EMPRESA;
	@Column
	private Double VR_PROPIETARIO;
	@Column
	private Double VR_RETENIDO;
	@Column
	private Double VR_ENTREGADO;
	@Column
	private String OBS;
	@Column
	private String CD_SUCURSAL_ORIG;
	@Column
	private String SUCURSAL_ORIG;
	@Column
	private String CD_SUCURSAL_DEST;
	@Column
	private String CD_SUCURSAL_DEST_RM;
	@Column
	private String DESC_SUCURSAL_DEST_RM;
	@Column
	private String SUCURSAL_DEST;
	@Column
	private Integer NO_COPIAS;
	@Column
	private Integer CD_ESTADO;
	@Column
	private String ESTADO;
	
	
	//gets
	public String getNO_MANIFIESTO() {
		return NO_MANIFIESTO;
	}
	/**
	 * Each getter returns the field exactly as loaded, with no conversion or default. For Date
	 * fields the caller receives the same mutable java.sql.Date object the entity holds, so
	 * calling setTime on it alters this instance.
	 */
	public String getTIPO_DOC() {
		return TIPO_DOC;
	}
	public Date getFECHA() {
		return FECHA;
	}
	public String getPLACA() {
		return PLACA;
	}
	public String getNO_INTERNO() {
		return NO_INTERNO;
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
	public Double getICA() {
		return ICA;
	}
	public Double getRETENCION() {
		return RETENCION;
	}
	public Double getDESC_FONDOS() {
		return DESC_FONDOS;
	}
	public Double getNETO() {
		return NETO;
	}
	public Double getNO_RADICADO() {
		return NO_RADICADO;
	}
	public String getCD_USUARIO() {
		return CD_USUARIO;
	}
	public Double getNO_APERTURA() {
		return NO_APERTURA;
	}
	public String getDESCRIPCION_MARCA() {
		return DESCRIPCION_MARCA;
	}
	public Double getID_PROPIETARIO() {
		return ID_PROPIETARIO;
	}
	public Double getPESO_VACIO() {
		return PESO_VACIO;
	}
	public String getCD_CONFIGURACION() {
		return CD_CONFIGURACION;
	}
	public String getNOMBRE_PROPIETARIO() {
		return NOMBRE_PROPIETARIO;
	}
	public String getDIRECCION_PROPIETARIO() {
		return DIRECCION_PROPIETARIO;
	}
	public String getTELEFONO_PROPIETARIO() {
		return TELEFONO_PROPIETARIO;
	}
	public Double getNIT_CONDUCTOR() {
		return NIT_CONDUCTOR;
	}
	public String getNOMBRE_CONDUCTOR() {
		return NOMBRE_CONDUCTOR;
	}
	public String getDIRECCION_CONDUCTOR() {
		return DIRECCION_CONDUCTOR;
	}
	public String getTELEFONO_CONDUCTOR() {
		return TELEFONO_CONDUCTOR;
	}
	public String getCIUDAD_LIC() {
		return CIUDAD_LIC;
	}
	public String getLICENCIA_CONDUCCION() {
		return LICENCIA_CONDUCCION;
	}
	public String getCIUDAD() {
		return CIUDAD;
	}
	public String getCIUDAD_ORIGEN() {
		return CIUDAD_ORIGEN;
	}
	public String getCIUDAD_DESTINO() {
		return CIUDAD_DESTINO;
	}
	/**
	 * Returns the primary key, which stays null on an instance made with the implicit constructor
	 * and never loaded by the provider.
	 */
	public String getNO_REMESA() {
		return NO_REMESA;
	}
	public Double getCANT_MEDIDA() {
		return CANT_MEDIDA;
	}
	public Integer getCANT_ARTICULOS() {
		return CANT_ARTICULOS;
	}
	public String getCD_PRODUCTO() {
		return CD_PRODUCTO;
	}
	public Double getNIT_REMITENTE() {
		return NIT_REMITENTE;
	}
	public String getNOMBRE_REMITENTE() {
		return NOMBRE_REMITENTE;
	}
	public String getDIRECCION_REMITENTE() {
		return DIRECCION_REMITENTE;
	}
	public String getORIGEN_REMESA() {
		return ORIGEN_REMESA;
	}
	public Double getNIT_DESTINATARIO() {
		return NIT_DESTINATARIO;
	}
	public String getNOMBRE_DESTINATARIO() {
		return NOMBRE_DESTINATARIO;
	}
	public String getDIRECCION_DESTINATARIO() {
		return DIRECCION_DESTINATARIO;
	}
	public String getFORMA_PAGO() {
		return FORMA_PAGO;
	}
	public String getDESTINO_REMESA() {
		return DESTINO_REMESA;
	}
	public String getDESCRIPCION_MEDIDA() {
		return DESCRIPCION_MEDIDA;
	}
	public String getDESC_PRODUCTO() {
		return DESC_PRODUCTO;
	}
	public String getPOLIZA_CARGA_NO() {
		return POLIZA_CARGA_NO;
	}
	public Date getPOLIZA_CARGA_VENCE() {
		return POLIZA_CARGA_VENCE;
	}
	public String getCIA_POLIZA_CARGA() {
		return CIA_POLIZA_CARGA;
	}
	public Double getCONTRA_ENTREGAS() {
		return CONTRA_ENTREGAS;
	}
	public String getRAZON_SOCIAL() {
		return RAZON_SOCIAL;
	}
	public String getNITCIA() {
		return NITCIA;
	}
	public String getASEGURADORA() {
		return ASEGURADORA;
	}
	public Date getFECHA_VENCIMIENTO() {
		return FECHA_VENCIMIENTO;
	}
	public String getPOLIZA_SEGURO_NO() {
		return POLIZA_SEGURO_NO;
	}
	public String getBARCODE() {
		return BARCODE;
	}
	public Double getSEGURO() {
		return SEGURO;
	}
	public Double getTOTAL_F() {
		return TOTAL_F;
	}
	public Double getFLETE() {
		return FLETE;
	}
	public Double getCONTADOS() {
		return CONTADOS;
	}
	public Double getCREDITOS() {
		return CREDITOS;
	}
	public String getOBS() {
		return OBS;
	}
	/**
	 * Branch codes and their descriptions are separate columns, each loaded on its own, and this
	 * class never checks that a code and its text agree.
	 */
	public String getCD_SUCURSAL_ORIG() {
		return CD_SUCURSAL_ORIG;
	}
	public String getSUCURSAL_ORIG() {
		return SUCURSAL_ORIG;
	}
	public String getCD_SUCURSAL_DEST() {
		return CD_SUCURSAL_DEST;
	}
	public String getSUCURSAL_DEST() {
		return SUCURSAL_DEST;
	}
	/**
	 * CD_ESTADO and ESTADO are likewise read independently, so a caller should decide which of the
	 * two it treats as authoritative.
	 */
	public Integer getCD_ESTADO() {
		return CD_ESTADO;
	}
	public String getESTADO() {
		return ESTADO;
	}
	public Double getRETENIDO() {
		return RETENIDO;
	}
	public Double getENTREGADO() {
		return ENTREGADO;
	}
	public Double getVR_EMPRESA() {
		return VR_EMPRESA;
	}
	public Double getVR_PROPIETARIO() {
		return VR_PROPIETARIO;
	}
	public Double getVR_RETENIDO() {
		return VR_RETENIDO;
	}
	public Double getVR_ENTREGADO() {
		return VR_ENTREGADO;
	}
	public Double getDOMICILIO() {
		return DOMICILIO;
	}
	/**
	 * Returned boxed, so a caller using it as a copy count must handle null before unboxing.
	 */
	public Integer getNO_COPIAS() {
		return NO_COPIAS;
	}
	public String getCD_SUCURSAL_DEST_RM() {
		return CD_SUCURSAL_DEST_RM;
	}
	public String getDESC_SUCURSAL_DEST_RM() {
		return DESC_SUCURSAL_DEST_RM;
	}
	
	
	
	/**
	 * Builds the text in one concatenation expression, so null fields appear as the word null.
	 * Doubles use Double.toString, so a value of 25000000 prints as 2.5E7. Values print in the
	 * expression's order, which differs in places from the declaration order. The output includes
	 * the fields named for names, addresses, phone numbers and licences, so any log that records
	 * it holds that data.
	 */
	@Override
	public String toString() {
		return "INF_MANIFIESTO_CARGA [NO_MANIFIESTO=" + NO_MANIFIESTO + ", TIPO_DOC=" + TIPO_DOC + ", FECHA=" + FECHA
				+ ", PLACA=" + PLACA + ", PLACA_REMOLQUE=" + PLACA_REMOLQUE + ", TOTAL_FLETE=" + TOTAL_FLETE
				+ ", ANTICIPO=" + ANTICIPO + ", ICA=" + ICA + ", RETENCION=" + RETENCION + ", DESC_FONDOS="
				+ DESC_FONDOS + ", NETO=" + NETO + ", NO_RADICADO=" + NO_RADICADO + ", CD_USUARIO=" + CD_USUARIO
				+ ", NO_APERTURA=" + NO_APERTURA + ", DESCRIPCION_MARCA=" + DESCRIPCION_MARCA + ", ID_PROPIETARIO="
				+ ID_PROPIETARIO + ", PESO_VACIO=" + PESO_VACIO + ", CD_CONFIGURACION=" + CD_CONFIGURACION
				+ ", NOMBRE_PROPIETARIO=" + NOMBRE_PROPIETARIO + ", DIRECCION_PROPIETARIO=" + DIRECCION_PROPIETARIO
				+ ", TELEFONO_PROPIETARIO=" + TELEFONO_PROPIETARIO + ", NIT_CONDUCTOR=" + NIT_CONDUCTOR
				+ ", NOMBRE_CONDUCTOR=" + NOMBRE_CONDUCTOR + ", DIRECCION_CONDUCTOR=" + DIRECCION_CONDUCTOR
				+ ", TELEFONO_CONDUCTOR=" + TELEFONO_CONDUCTOR + ", CIUDAD_LIC=" + CIUDAD_LIC
				+ ", LICENCIA_CONDUCCION=" + LICENCIA_CONDUCCION + ", CIUDAD=" + CIUDAD + ", CIUDAD_ORIGEN="
				+ CIUDAD_ORIGEN + ", CIUDAD_DESTINO=" + CIUDAD_DESTINO + ", NO_REMESA=" + NO_REMESA
				+ ", CANT_MEDIDA=" + CANT_MEDIDA + ", CANT_ARTICULOS=" + CANT_ARTICULOS + ", CD_PRODUCTO="
				+ CD_PRODUCTO + ", NIT_REMITENTE=" + NIT_REMITENTE + ", NOMBRE_REMITENTE=" + NOMBRE_REMITENTE
				+ ", DIRECCION_REMITENTE=" + DIRECCION_REMITENTE + ", ORIGEN_REMESA=" + ORIGEN_REMESA
				+ ", NIT_DESTINATARIO=" + NIT_DESTINATARIO + ", NOMBRE_DESTINATARIO=" + NOMBRE_DESTINATARIO
				+ ", DIRECCION_DESTINATARIO=" + DIRECCION_DESTINATARIO + ", FORMA_PAGO=" + FORMA_PAGO
				+ ", DESTINO_REMESA=" + DESTINO_REMESA + ", DESCRIPCION_MEDIDA=" + DESCRIPCION_MEDIDA
				+ ", DESC_PRODUCTO=" + DESC_PRODUCTO + ", POLIZA_CARGA_NO=" + POLIZA_CARGA_NO
				+ ", POLIZA_CARGA_VENCE=" + POLIZA_CARGA_VENCE + ", CIA_POLIZA_CARGA=" + CIA_POLIZA_CARGA
				+ ", CONTRA_ENTREGAS=" + CONTRA_ENTREGAS + ", RAZON_SOCIAL=" + RAZON_SOCIAL + ", NITCIA=" + NITCIA
				+ ", ASEGURADORA=" + ASEGURADORA + ", FECHA_VENCIMIENTO=" + FECHA_VENCIMIENTO + ", POLIZA_SEGURO_NO="
				+ POLIZA_SEGURO_NO + ", BARCODE=" + BARCODE + ", SEGURO=" + SEGURO + ", DOMICILIO=" + DOMICILIO
				+ ", TOTAL_F=" + TOTAL_F + ", FLETE=" + FLETE + ", CONTADOS=" + CONTADOS + ", CREDITOS=" + CREDITOS
				+ ", RETENIDO=" + RETENIDO + ", ENTREGADO=" + ENTREGADO + ", VR_EMPRESA=" + VR_EMPRESA
				+ ", VR_PROPIETARIO=" + VR_PROPIETARIO + ", VR_RETENIDO=" + VR_RETENIDO + ", VR_ENTREGADO="
				+ VR_ENTREGADO + ", OBS=" + OBS + ", CD_SUCURSAL_ORIG=" + CD_SUCURSAL_ORIG + ", SUCURSAL_ORIG="
				+ SUCURSAL_ORIG + ", CD_SUCURSAL_DEST=" + CD_SUCURSAL_DEST + ", CD_SUCURSAL_DEST_RM="
				+ CD_SUCURSAL_DEST_RM + ", DESC_SUCURSAL_DEST_RM=" + DESC_SUCURSAL_DEST_RM + ", SUCURSAL_DEST="
				+ SUCURSAL_DEST + ", NO_COPIAS=" + NO_COPIAS + ", CD_ESTADO=" + CD_ESTADO + ", ESTADO=" + ESTADO + "]";
	}
	
	
}
