/*
 * Maps one row of the WCREMESAS table to a JPA entity keyed by the String NO_REMESA, with every
 * other field mapped to a column of the same name. Because @Id sits on a field, the provider reads
 * and writes the fields directly, so the getters and setters serve application code and are not on
 * the load or flush path. Callers fill an instance field by field through the setters, or in one
 * pass through insertWCREMESAS, and then hand it to an EntityManager. No method here checks,
 * converts or derives a value.
 */
package modelo;

import java.sql.Date;
import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table
public class WCREMESAS {

	/**
	 * Primary key with no generator, so the caller must set a value before the entity is
	 * persisted. Merging an instance whose key already exists loads and updates that row rather
	 * than inserting a new one.
	 */
	@Id
	@Column
	private String NO_REMESA;
	@Column
	private Date FECHA;
	@Column
	private String CD_SUCURSAL;
	@Column
	private String CD_ORIGEN;
	@Column
	private String CD_DESTINO;
	/**
	 * Held as a Double, so the stored number keeps only its numeric value: leading zeros are lost
	 * (0123 comes back as 123.0), and whole numbers are exact only up to 2^53,
	 * 9,007,199,254,740,992. The same holds for NIT_REMITENTE, NIT_DESTINATARIO, NO_APERTURA,
	 * NO_RADICADO and NO_APERTURA_ENTREGA.
	 */
	@Column
	private Double NIT_PROPIETARIO;
	@Column
	private String NOMBRE_PROPIETARIO;
	@Column
	private String DIRECCION_PROPIETARIO;
	@Column
	private String TELEFONOS_PROPIETARIO;
	@Column
	private Double NIT_REMITENTE;
	@Column
	private String NOMBRE_REMITENTE;
	@Column
	private String DIRECCION_REMITENTE;
	@Column
	private String TELEFONOS_REMITENTE;
	@Column
	private Double NIT_DESTINATARIO;
	@Column
	private String NOMBRE_DESTINATARIO;
	@Column
	private String DIRECCION_DESTINATARIO;
	@Column
	private String TELEFONOS_DESTINATARIO;
	@Column
	private String CD_PRODUCTO;
	@Column
	private String COD_UNDMEDIDA;
	@Column
	private String COD_UNDEMPAQUE;
	@Column
	private String COD_NATUCARGA;
	/**
	 * Quantities are wrapper Doubles, so a column with no value reads back as null rather than
	 * 0.0. Code that unboxes one into a double, for example in arithmetic, throws
	 * NullPointerException in that case.
	 */
	@Column
	private Double CANTIDAD_ARTS;
	@Column
	private String REMISION_NO;
	@Column
	private Double CANT_MEDIDA;
	/**
	 * These Double values, like BRUTO through RETENCION and DESCUENTO, REEXPEDICION, DOMICILIO,
	 * SEGURO and COMISION below, are binary floating point, so decimal figures are approximate:
	 * 0.1 + 0.2 evaluates to 0.30000000000000004. Comparing two of these getters with == compares
	 * Double references, not values; equals or doubleValue compares the numbers.
	 */
	@Column
	private Double VALOR_DECLARADO;
	@Column
	private Double BRUTO;
	@Column
	private Double IVA;
	@Column
	private Double RETENCION;
	@Column
	private String FORMA_PAGO;
	@Column
	private String NO_MANIFIESTO;
	@Column
	private String DOC_CTB;
	@Column
	private String CD_USUARIO;
	@Column
	private Double NO_APERTURA;
	@Column
	private String CD_CENTRO;
	@Column
	private String NO_FACTURA;
	@Column
	private String SEDE_REMITENTE;
	@Column
	private String SEDE_DESTINATARIO;
	/**
	 * Timestamp keeps a date and a time down to nanoseconds, so FECHA_APERTURA, HORA_ESTADO and
	 * FECHA_ENTREGA carry a time of day while FECHA does not. How much of that precision survives
	 * depends on the SQL type of each column.
	 */
	@Column
	private Timestamp FECHA_APERTURA;
	@Column
	private String OBS;
	@Column
	private String ORIGEN;
	@Column
	private String DESTINO;
	@Column
	private Double DESCUENTO;
	@Column
	private String TIPO_SERVICIO;
	@Column
	private String MEDIO_TRANSPORTE;
	@Column
	private String NO_CARGA;
	@Column
	private String CD_ESTADO;
	@Column
	private Timestamp HORA_ESTADO;
	@Column
	private Double REEXPEDICION;
	@Column
	private Double DOMICILIO;
	@Column
	private Double SEGURO;
	@Column
	private String CD_UBICACION;
	@Column
	private String OPERACION;
	@Column
	private String TIPO_REMESA;
	@Column
	private Double COMISION;
	@Column
	private Double NO_RADICADO;
	@Column
	private String NO_PREFACTURA;
	/**
	 * The only Integer field. Like the Double ones it may be null, and assigning getCD_OFICINA()
	 * to an int throws NullPointerException when it is.
	 */
	@Column
	private Integer CD_OFICINA;
	@Column
	private String CD_USUARIO_ENTREGA;
	@Column
	private Double NO_APERTURA_ENTREGA;
	@Column
	private Timestamp FECHA_ENTREGA;
	@Column
	private String DOC_REF;
	@Column
	private String CD_SUCURSAL_DEST;
	@Column
	private String EMAIL_PROPIETARIO;
	@Column
	private String EMAIL_REMITENTE;
	@Column
	private String EMAIL_DESTINATARIO;
	@Column
	private String CD_POSTAL_PROPIETARIO;
	@Column
	private String CD_POSTAL_REMITENTE;
	@Column
	private String CD_POSTAL_DESTINATARIO;
	@Column
	private String STICKERS;
	@Column
	private String FACTURAR_A;
	@Column
	private String A_DOMICILIO;
	@Column
	private String CD_MUN_REEXPEDICION;
	
	
	/**
	 * Each getter returns the field itself and each setter stores its argument itself, with no
	 * copy, check or conversion. Since the entity uses field access, the provider does not call
	 * these methods, so logic placed in them would not run when rows are loaded or flushed.
	 */
	public String getNO_REMESA() {
		return NO_REMESA;
	}
	public void setNO_REMESA(String nO_REMESA) {
		NO_REMESA = nO_REMESA;
	}
	public Date getFECHA() {
		return FECHA;
	}
	/**
	 * Date is mutable and is stored by reference, so if the caller later changes the Date object
	 * it passed in, this entity's FECHA changes with it.
	 */
	public void setFECHA(Date fECHA) {
		FECHA = fECHA;
	}
	public String getCD_SUCURSAL() {
		return CD_SUCURSAL;
	}
	public void setCD_SUCURSAL(String cD_SUCURSAL) {
		CD_SUCURSAL = cD_SUCURSAL;
	}
	public String getCD_ORIGEN() {
		return CD_ORIGEN;
	}
	public void setCD_ORIGEN(String cD_ORIGEN) {
		CD_ORIGEN = cD_ORIGEN;
	}
	public String getCD_DESTINO() {
		return CD_DESTINO;
	}
	public void setCD_DESTINO(String cD_DESTINO) {
		CD_DESTINO = cD_DESTINO;
	}
	public Double getNIT_PROPIETARIO() {
		return NIT_PROPIETARIO;
	}
	public void setNIT_PROPIETARIO(Double nIT_PROPIETARIO) {
		NIT_PROPIETARIO = nIT_PROPIETARIO;
	}
	public String getNOMBRE_PROPIETARIO() {
		return NOMBRE_PROPIETARIO;
	}
	public void setNOMBRE_PROPIETARIO(String nOMBRE_PROPIETARIO) {
		NOMBRE_PROPIETARIO = nOMBRE_PROPIETARIO;
	}
	public String getDIRECCION_PROPIETARIO() {
		return DIRECCION_PROPIETARIO;
	}
	public void setDIRECCION_PROPIETARIO(String dIRECCION_PROPIETARIO) {
		DIRECCION_PROPIETARIO = dIRECCION_PROPIETARIO;
	}
	public String getTELEFONOS_PROPIETARIO() {
		return TELEFONOS_PROPIETARIO;
	}
	public void setTELEFONOS_PROPIETARIO(String tELEFONOS_PROPIETARIO) {
		TELEFONOS_PROPIETARIO = tELEFONOS_PROPIETARIO;
	}
	public Double getNIT_REMITENTE() {
		return NIT_REMITENTE;
	}
	public void setNIT_REMITENTE(Double nIT_REMITENTE) {
		NIT_REMITENTE = nIT_REMITENTE;
	}
	public String getNOMBRE_REMITENTE() {
		return NOMBRE_REMITENTE;
	}
	public void setNOMBRE_REMITENTE(String nOMBRE_REMITENTE) {
		NOMBRE_REMITENTE = nOMBRE_REMITENTE;
	}
	public String getDIRECCION_REMITENTE() {
		return DIRECCION_REMITENTE;
	}
	public void setDIRECCION_REMITENTE(String dIRECCION_REMITENTE) {
		DIRECCION_REMITENTE = dIRECCION_REMITENTE;
	}
	public String getTELEFONOS_REMITENTE() {
		return TELEFONOS_REMITENTE;
	}
	public void setTELEFONOS_REMITENTE(String tELEFONOS_REMITENTE) {
		TELEFONOS_REMITENTE = tELEFONOS_REMITENTE;
	}
	public Double getNIT_DESTINATARIO() {
		return NIT_DESTINATARIO;
	}
	public void setNIT_DESTINATARIO(Double nIT_DESTINATARIO) {
		NIT_DESTINATARIO = nIT_DESTINATARIO;
	}
	public String getNOMBRE_DESTINATARIO() {
		return NOMBRE_DESTINATARIO;
	}
	public void setNOMBRE_DESTINATARIO(String nOMBRE_DESTINATARIO) {
		NOMBRE_DESTINATARIO = nOMBRE_DESTINATARIO;
	}
	public String getDIRECCION_DESTINATARIO() {
		return DIRECCION_DESTINATARIO;
	}
	public void setDIRECCION_DESTINATARIO(String dIRECCION_DESTINATARIO) {
		DIRECCION_DESTINATARIO = dIRECCION_DESTINATARIO;
	}
	public String getTELEFONOS_DESTINATARIO() {
		return TELEFONOS_DESTINATARIO;
	}
	public void setTELEFONOS_DESTINATARIO(String tELEFONOS_DESTINATARIO) {
		TELEFONOS_DESTINATARIO = tELEFONOS_DESTINATARIO;
	}
	public String getCD_PRODUCTO() {
		return CD_PRODUCTO;
	}
	public void setCD_PRODUCTO(String cD_PRODUCTO) {
		CD_PRODUCTO = cD_PRODUCTO;
	}
	public String getCOD_UNDMEDIDA() {
		return COD_UNDMEDIDA;
	}
	public void setCOD_UNDMEDIDA(String cOD_UNDMEDIDA) {
		COD_UNDMEDIDA = cOD_UNDMEDIDA;
	}
	public String getCOD_UNDEMPAQUE() {
		return COD_UNDEMPAQUE;
	}
	public void setCOD_UNDEMPAQUE(String cOD_UNDEMPAQUE) {
		COD_UNDEMPAQUE = cOD_UNDEMPAQUE;
	}
	public String getCOD_NATUCARGA() {
		return COD_NATUCARGA;
	}
	public void setCOD_NATUCARGA(String cOD_NATUCARGA) {
		COD_NATUCARGA = cOD_NATUCARGA;
	}
	public Double getCANTIDAD_ARTS() {
		return CANTIDAD_ARTS;
	}
	public void setCANTIDAD_ARTS(Double cANTIDAD_ARTS) {
		CANTIDAD_ARTS = cANTIDAD_ARTS;
	}
	public String getREMISION_NO() {
		return REMISION_NO;
	}
	public void setREMISION_NO(String rEMISION_NO) {
		REMISION_NO = rEMISION_NO;
	}
	public Double getCANT_MEDIDA() {
		return CANT_MEDIDA;
	}
	public void setCANT_MEDIDA(Double cANT_MEDIDA) {
		CANT_MEDIDA = cANT_MEDIDA;
	}
	public Double getVALOR_DECLARADO() {
		return VALOR_DECLARADO;
	}
	public void setVALOR_DECLARADO(Double vALOR_DECLARADO) {
		VALOR_DECLARADO = vALOR_DECLARADO;
	}
	public Double getBRUTO() {
		return BRUTO;
	}
	public void setBRUTO(Double bRUTO) {
		BRUTO = bRUTO;
	}
	public Double getIVA() {
		return IVA;
	}
	public void setIVA(Double iVA) {
		IVA = iVA;
	}
	public Double getRETENCION() {
		return RETENCION;
	}
	public void setRETENCION(Double rETENCION) {
		RETENCION = rETENCION;
	}
	public String getFORMA_PAGO() {
		return FORMA_PAGO;
	}
	public void setFORMA_PAGO(String fORMA_PAGO) {
		FORMA_PAGO = fORMA_PAGO;
	}
	public String getNO_MANIFIESTO() {
		return NO_MANIFIESTO;
	}
	public void setNO_MANIFIESTO(String nO_MANIFIESTO) {
		NO_MANIFIESTO = nO_MANIFIESTO;
	}
	public String getDOC_CTB() {
		return DOC_CTB;
	}
	public void setDOC_CTB(String dOC_CTB) {
		DOC_CTB = dOC_CTB;
	}
	public String getCD_USUARIO() {
		return CD_USUARIO;
	}
	public void setCD_USUARIO(String cD_USUARIO) {
		CD_USUARIO = cD_USUARIO;
	}
	public Double getNO_APERTURA() {
		return NO_APERTURA;
	}
	public void setNO_APERTURA(Double nO_APERTURA) {
		NO_APERTURA = nO_APERTURA;
	}
	public String getCD_CENTRO() {
		return CD_CENTRO;
	}
	public void setCD_CENTRO(String cD_CENTRO) {
		CD_CENTRO = cD_CENTRO;
	}
	public String getNO_FACTURA() {
		return NO_FACTURA;
	}
	public void setNO_FACTURA(String nO_FACTURA) {
		NO_FACTURA = nO_FACTURA;
	}
	public String getSEDE_REMITENTE() {
		return SEDE_REMITENTE;
	}
	public void setSEDE_REMITENTE(String sEDE_REMITENTE) {
		SEDE_REMITENTE = sEDE_REMITENTE;
	}
	public String getSEDE_DESTINATARIO() {
		return SEDE_DESTINATARIO;
	}
	public void setSEDE_DESTINATARIO(String sEDE_DESTINATARIO) {
		SEDE_DESTINATARIO = sEDE_DESTINATARIO;
	}
	/**
	 * Returns the stored Timestamp object itself, so calling setTime or setNanos on the result
	 * alters this entity's value in place.
	 */
	public Timestamp getFECHA_APERTURA() {
		return FECHA_APERTURA;
	}
	public void setFECHA_APERTURA(Timestamp fECHA_APERTURA) {
		FECHA_APERTURA = fECHA_APERTURA;
	}
	public String getOBS() {
		return OBS;
	}
	public void setOBS(String oBS) {
		OBS = oBS;
	}
	public String getORIGEN() {
		return ORIGEN;
	}
	public void setORIGEN(String oRIGEN) {
		ORIGEN = oRIGEN;
	}
	public String getDESTINO() {
		return DESTINO;
	}
	public void setDESTINO(String dESTINO) {
		DESTINO = dESTINO;
	}
	public Double getDESCUENTO() {
		return DESCUENTO;
	}
	public void setDESCUENTO(Double dESCUENTO) {
		DESCUENTO = dESCUENTO;
	}
	public String getTIPO_SERVICIO() {
		return TIPO_SERVICIO;
	}
	public void setTIPO_SERVICIO(String tIPO_SERVICIO) {
		TIPO_SERVICIO = tIPO_SERVICIO;
	}
	public String getMEDIO_TRANSPORTE() {
		return MEDIO_TRANSPORTE;
	}
	public void setMEDIO_TRANSPORTE(String mEDIO_TRANSPORTE) {
		MEDIO_TRANSPORTE = mEDIO_TRANSPORTE;
	}
	public String getNO_CARGA() {
		return NO_CARGA;
	}
	public void setNO_CARGA(String nO_CARGA) {
		NO_CARGA = nO_CARGA;
	}
	public String getCD_ESTADO() {
		return CD_ESTADO;
	}
	/**
	 * Setting CD_ESTADO does not touch HORA_ESTADO. The two are independent fields, so a caller
	 * that changes one and wants the other to match must set both.
	 */
	public void setCD_ESTADO(String cD_ESTADO) {
		CD_ESTADO = cD_ESTADO;
	}
	public Timestamp getHORA_ESTADO() {
		return HORA_ESTADO;
	}
	public void setHORA_ESTADO(Timestamp hORA_ESTADO) {
		HORA_ESTADO = hORA_ESTADO;
	}
	public Double getREEXPEDICION() {
		return REEXPEDICION;
	}
	public void setREEXPEDICION(Double rEEXPEDICION) {
		REEXPEDICION = rEEXPEDICION;
	}
	public Double getDOMICILIO() {
		return DOMICILIO;
	}
	public void setDOMICILIO(Double dOMICILIO) {
		DOMICILIO = dOMICILIO;
	}
	public Double getSEGURO() {
		return SEGURO;
	}
	public void setSEGURO(Double sEGURO) {
		SEGURO = sEGURO;
	}
	public String getCD_UBICACION() {
		return CD_UBICACION;
	}
	public void setCD_UBICACION(String cD_UBICACION) {
		CD_UBICACION = cD_UBICACION;
	}
	public String getOPERACION() {
		return OPERACION;
	}
	public void setOPERACION(String oPERACION) {
		OPERACION = oPERACION;
	}

	public String getTIPO_REMESA() {
		return TIPO_REMESA;
	}
	public void setTIPO_REMESA(String tIPO_REMESA) {
		TIPO_REMESA = tIPO_REMESA;
	}
	public Double getCOMISION() {
		return COMISION;
	}
	public void setCOMISION(Double cOMISION) {
		COMISION = cOMISION;
	}
	public Double getNO_RADICADO() {
		return NO_RADICADO;
	}
	public void setNO_RADICADO(Double nO_RADICADO) {
		NO_RADICADO = nO_RADICADO;
	}
	public String getNO_PREFACTURA() {
		return NO_PREFACTURA;
	}
	public void setNO_PREFACTURA(String nO_PREFACTURA) {
		NO_PREFACTURA = nO_PREFACTURA;
	}
	public Integer getCD_OFICINA() {
		return CD_OFICINA;
	}
	public void setCD_OFICINA(Integer cD_OFICINA) {
		CD_OFICINA = cD_OFICINA;
	}
	public String getCD_USUARIO_ENTREGA() {
		return CD_USUARIO_ENTREGA;
	}
	/**
	 * CD_USUARIO_ENTREGA, NO_APERTURA_ENTREGA and FECHA_ENTREGA are separate fields with separate
	 * setters. Setting one leaves the others as they were, including null on a fresh instance.
	 */
	public void setCD_USUARIO_ENTREGA(String cD_USUARIO_ENTREGA) {
		CD_USUARIO_ENTREGA = cD_USUARIO_ENTREGA;
	}
	public Double getNO_APERTURA_ENTREGA() {
		return NO_APERTURA_ENTREGA;
	}
	public void setNO_APERTURA_ENTREGA(Double nO_APERTURA_ENTREGA) {
		NO_APERTURA_ENTREGA = nO_APERTURA_ENTREGA;
	}
	public Timestamp getFECHA_ENTREGA() {
		return FECHA_ENTREGA;
	}
	public void setFECHA_ENTREGA(Timestamp fECHA_ENTREGA) {
		FECHA_ENTREGA = fECHA_ENTREGA;
	}
	public String getDOC_REF() {
		return DOC_REF;
	}
	public void setDOC_REF(String dOC_REF) {
		DOC_REF = dOC_REF;
	}
	public String getCD_SUCURSAL_DEST() {
		return CD_SUCURSAL_DEST;
	}
	public void setCD_SUCURSAL_DEST(String cD_SUCURSAL_DEST) {
		CD_SUCURSAL_DEST = cD_SUCURSAL_DEST;
	}
	public String getEMAIL_PROPIETARIO() {
		return EMAIL_PROPIETARIO;
	}
	public void setEMAIL_PROPIETARIO(String eMAIL_PROPIETARIO) {
		EMAIL_PROPIETARIO = eMAIL_PROPIETARIO;
	}
	public String getEMAIL_REMITENTE() {
		return EMAIL_REMITENTE;
	}
	public void setEMAIL_REMITENTE(String eMAIL_REMITENTE) {
		EMAIL_REMITENTE = eMAIL_REMITENTE;
	}
	public String getEMAIL_DESTINATARIO() {
		return EMAIL_DESTINATARIO;
	}
	public void setEMAIL_DESTINATARIO(String eMAIL_DESTINATARIO) {
		EMAIL_DESTINATARIO = eMAIL_DESTINATARIO;
	}
	public String getCD_POSTAL_PROPIETARIO() {
		return CD_POSTAL_PROPIETARIO;
	}
	public void setCD_POSTAL_PROPIETARIO(String cD_POSTAL_PROPIETARIO) {
		CD_POSTAL_PROPIETARIO = cD_POSTAL_PROPIETARIO;
	}
	public String getCD_POSTAL_REMITENTE() {
		return CD_POSTAL_REMITENTE;
	}
	public void setCD_POSTAL_REMITENTE(String cD_POSTAL_REMITENTE) {
		CD_POSTAL_REMITENTE = cD_POSTAL_REMITENTE;
	}
	public String getCD_POSTAL_DESTINATARIO() {
		return CD_POSTAL_DESTINATARIO;
	}
	public void setCD_POSTAL_DESTINATARIO(String cD_POSTAL_DESTINATARIO) {
		CD_POSTAL_DESTINATARIO = cD_POSTAL_DESTINATARIO;
	}
	public String getSTICKERS() {
		return STICKERS;
	}
	public void setSTICKERS(String sTICKERS) {
		STICKERS = sTICKERS;
	}
	public String getFACTURAR_A() {
		return FACTURAR_A;
	}
	public void setFACTURAR_A(String fACTURAR_A) {
		FACTURAR_A = fACTURAR_A;
	}
	public String getA_DOMICILIO() {
		return A_DOMICILIO;
	}
	/**
	 * Distinct from DOMICILIO, which is a Double. This one is a String column, and the two are set
	 * and read independently of each other.
	 */
	public void setA_DOMICILIO(String a_DOMICILIO) {
		A_DOMICILIO = a_DOMICILIO;
	}
	public String getCD_MUN_REEXPEDICION() {
		return CD_MUN_REEXPEDICION;
	}
	public void setCD_MUN_REEXPEDICION(String cD_MUN_REEXPEDICION) {
		CD_MUN_REEXPEDICION = cD_MUN_REEXPEDICION;
	}
	/**
	 * Copies every argument but NETO into the field of the same name and does nothing else. The
	 * table keeps no net amount (GRABAR_REMESA_CARGA_2023 computes it from the other amounts), so
	 * the NETO argument is not kept. Nothing is
	 * written to the database here; the entity still has to be persisted or merged by whoever
	 * calls this. Each argument must appear in the same position as its field, because many
	 * neighbouring parameters share a type. Swapping two String or two Double arguments compiles
	 * cleanly and silently stores values in the wrong columns. Arguments are assigned exactly as
	 * given. A null becomes a null field, and no value is trimmed, range-checked or defaulted.
	 */
	public void insertWCREMESAS( String NO_REMESA, Date FECHA, String CD_SUCURSAL, String CD_ORIGEN, String CD_DESTINO,
			Double NIT_PROPIETARIO, String NOMBRE_PROPIETARIO, String DIRECCION_PROPIETARIO,
			String TELEFONOS_PROPIETARIO, Double NIT_REMITENTE, String NOMBRE_REMITENTE, String DIRECCION_REMITENTE,
			String TELEFONOS_REMITENTE, Double NIT_DESTINATARIO, String NOMBRE_DESTINATARIO,
			String DIRECCION_DESTINATARIO, String TELEFONOS_DESTINATARIO, String CD_PRODUCTO, String COD_UNDMEDIDA,
			String COD_UNDEMPAQUE, String COD_NATUCARGA, Double CANTIDAD_ARTS, String REMISION_NO, Double CANT_MEDIDA,
			Double VALOR_DECLARADO, Double BRUTO, Double IVA, Double RETENCION, String FORMA_PAGO, String NO_MANIFIESTO,
			String DOC_CTB, String CD_USUARIO, Double NO_APERTURA, String CD_CENTRO, String NO_FACTURA,
			String SEDE_REMITENTE, String SEDE_DESTINATARIO, Timestamp FECHA_APERTURA, String OBS, String ORIGEN,
			String DESTINO, Double DESCUENTO, String TIPO_SERVICIO, String MEDIO_TRANSPORTE, String NO_CARGA,
			String CD_ESTADO, Timestamp HORA_ESTADO, Double REEXPEDICION, Double DOMICILIO, Double SEGURO,
			String CD_UBICACION, String OPERACION, Double NETO, String TIPO_REMESA, Double COMISION, 
			Double NO_RADICADO, String NO_PREFACTURA, Integer CD_OFICINA, String CD_USUARIO_ENTREGA, Double NO_APERTURA_ENTREGA,
			Timestamp FECHA_ENTREGA, String DOC_REF, String CD_SUCURSAL_DEST, String EMAIL_PROPIETARIO, String EMAIL_REMITENTE,
			String EMAIL_DESTINATARIO, String CD_POSTAL_PROPIETARIO, String CD_POSTAL_REMITENTE, String CD_POSTAL_DESTINATARIO,
			String STICKERS, String FACTURAR_A, String A_DOMICILIO, String CD_MUN_REEXPEDICION) {
		// Assignments follow the parameter order field by field, and every mapped field is
		// overwritten, so calling this on an instance filled earlier through the setters discards
		// all the earlier values. On an entity the EntityManager already manages, NO_REMESA must
		// be passed unchanged, because JPA does not allow the identifier of a managed entity to
		// change.
		this.NO_REMESA = NO_REMESA;
		this.FECHA = FECHA;
		this.CD_SUCURSAL = CD_SUCURSAL;
		this.CD_ORIGEN = CD_ORIGEN;
		this.CD_DESTINO = CD_DESTINO;
		this.NIT_PROPIETARIO = NIT_PROPIETARIO;
		this.NOMBRE_PROPIETARIO = NOMBRE_PROPIETARIO;
		this.DIRECCION_PROPIETARIO = DIRECCION_PROPIETARIO;
		this.TELEFONOS_PROPIETARIO = TELEFONOS_PROPIETARIO;
		this.NIT_REMITENTE = NIT_REMITENTE;
		this.NOMBRE_REMITENTE = NOMBRE_REMITENTE;
		this.DIRECCION_REMITENTE = DIRECCION_REMITENTE;
		this.TELEFONOS_REMITENTE = TELEFONOS_REMITENTE;
		this.NIT_DESTINATARIO = NIT_DESTINATARIO;
		this.NOMBRE_DESTINATARIO = NOMBRE_DESTINATARIO;
		this.DIRECCION_DESTINATARIO = DIRECCION_DESTINATARIO;
		this.TELEFONOS_DESTINATARIO = TELEFONOS_DESTINATARIO;
		this.CD_PRODUCTO = CD_PRODUCTO;
		this.COD_UNDMEDIDA = COD_UNDMEDIDA;
		this.COD_UNDEMPAQUE = COD_UNDEMPAQUE;
		this.COD_NATUCARGA = COD_NATUCARGA;
		this.CANTIDAD_ARTS = CANTIDAD_ARTS;
		this.REMISION_NO = REMISION_NO;
		this.CANT_MEDIDA = CANT_MEDIDA;
		this.VALOR_DECLARADO = VALOR_DECLARADO;
		this.BRUTO = BRUTO;
		this.IVA = IVA;
		this.RETENCION = RETENCION;
		this.FORMA_PAGO = FORMA_PAGO;
		this.NO_MANIFIESTO = NO_MANIFIESTO;
		this.DOC_CTB = DOC_CTB;
		this.CD_USUARIO = CD_USUARIO;
		this.NO_APERTURA = NO_APERTURA;
		this.CD_CENTRO = CD_CENTRO;
		this.NO_FACTURA = NO_FACTURA;
		this.SEDE_REMITENTE = SEDE_REMITENTE;
		this.SEDE_DESTINATARIO = SEDE_DESTINATARIO;
		this.FECHA_APERTURA = FECHA_APERTURA;
		this.OBS = OBS;
		this.ORIGEN = ORIGEN;
		this.DESTINO = DESTINO;
		this.DESCUENTO = DESCUENTO;
		this.TIPO_SERVICIO = TIPO_SERVICIO;
		this.MEDIO_TRANSPORTE = MEDIO_TRANSPORTE;
		this.NO_CARGA = NO_CARGA;
		this.CD_ESTADO = CD_ESTADO;
		this.HORA_ESTADO = HORA_ESTADO;
		this.REEXPEDICION = REEXPEDICION;
		this.DOMICILIO = DOMICILIO;
		this.SEGURO = SEGURO;
		this.CD_UBICACION = CD_UBICACION;
		this.OPERACION = OPERACION;
		// The NETO argument sits between OPERACION and TIPO_REMESA in the signature, so the
		// assignments skip it here and resume with the parameter that follows it.
		this.TIPO_REMESA = TIPO_REMESA;
		this.COMISION = COMISION;
		this.NO_RADICADO = NO_RADICADO;
		this.NO_PREFACTURA = NO_PREFACTURA;
		this.CD_OFICINA = CD_OFICINA;
		this.CD_USUARIO_ENTREGA = CD_USUARIO_ENTREGA;
		this.NO_APERTURA_ENTREGA = NO_APERTURA_ENTREGA;
		this.FECHA_ENTREGA = FECHA_ENTREGA;
		this.DOC_REF = DOC_REF;
		this.CD_SUCURSAL_DEST = CD_SUCURSAL_DEST;
		this.EMAIL_PROPIETARIO = EMAIL_PROPIETARIO;
		this.EMAIL_REMITENTE = EMAIL_REMITENTE;
		this.EMAIL_DESTINATARIO = EMAIL_DESTINATARIO;
		this.CD_POSTAL_PROPIETARIO = CD_POSTAL_PROPIETARIO;
		this.CD_POSTAL_REMITENTE = CD_POSTAL_REMITENTE;
		this.CD_POSTAL_DESTINATARIO = CD_POSTAL_DESTINATARIO;
		this.STICKERS = STICKERS;
		this.FACTURAR_A = FACTURAR_A;
		this.A_DOMICILIO = A_DOMICILIO;
		// Last of the assignments, which run one per field in the order the fields are declared. A
		// mapped field is filled by this method only if it has both a parameter and an assignment
		// here; otherwise it keeps whatever value it held before the call.
		this.CD_MUN_REEXPEDICION = CD_MUN_REEXPEDICION;
		
	}	
	
	
	
}
