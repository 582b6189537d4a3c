/*
 * Maps each row of the INF_REMESA_CARGA table, keyed by GUIA_NO, to a read-only Java object whose
 * private fields share the column names. The @Id sits on a field, so JPA uses field access: the
 * provider builds instances through the implicit no-argument constructor and writes the fields
 * directly. No setters are needed for that, and application code can only read values through the
 * getters. toString turns the loaded values into a single bracketed line for logs and debugging.
 */
package modelo;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * With no name given, the entity name is the class name and the default table name comes from it,
 * so renaming the class changes both, including the name JPQL queries must use.
 */
@Entity
public class INF_REMESA_CARGA {
 /**
  * GUIA_NO is the only primary key, so EntityManager.find looks rows up by this string. Within one
  * persistence context each key maps to at most one managed instance, so the value must be unique
  * in the table.
  */
 @Id
 @Column
    private String GUIA_NO;
 @Column
    private Date FECHA;
 @Column
    private String CONTENIDO;
 /**
  * CD_PRODUCTO and DESC_PRODUCTO are independent columns, and this class never derives one from
  * the other, so each holds exactly what the row stores.
  */
 @Column
    private String CD_PRODUCTO;
 @Column
    private String DESC_PRODUCTO;
 @Column
    private String CD_ORIGEN;
 @Column
    private String ORIGEN;
 @Column
    private String ID_REMITENTE;
 @Column
    private String NOMBRE_REMITENTE;
 @Column
    private String DIR_REMITENTE;
 @Column
    private String TEL_REMITENTE;
 @Column
    private String EMAIL_REMITENTE;
 @Column
    private String CD_POSTAL_REMITENTE;
 @Column
    private String CD_DESTINO;
 @Column
    private String DESTINO;
 @Column
    private String ID_DESTINATARIO;
 @Column
    private String NOMBRE_DESTINATARIO;
 @Column
    private String DIR_DESTINATARIO;
 @Column
    private String TEL_DESTINATARIO;
 @Column
    private String EMAIL_DESTINATARIO;
 @Column
    private String CD_POSTAL_DESTINATARIO;
 /**
  * The VALOR_ fields use boxed Double, so a NULL column loads as null. Unboxing, as in double v =
  * getVALOR_DECLARADO(), then throws NullPointerException, so callers must test for null first.
  */
 @Column
    private Double VALOR_DECLARADO;
 @Column
    private Double VALOR_SEGURO;
 @Column
    private Double VALOR_DOMICILIO;
 @Column
    private Double VALOR_REEXPEDICION;
 @Column
    private Double VALOR_BRUTO;
 @Column
    private Double VALOR_NETO;
 @Column
    private String TIPO_SERVICIO;
 @Column
    private String FORMA_PAGO;
 @Column
    private String TIPO_REMESA;
 /**
  * CANTIDAD_ARTS and CANT_MEDIDA are Double, so they can hold fractional values such as 2.5. Like
  * the other Double fields they are subject to binary rounding: for example, 0.1 + 0.2 evaluates
  * to 0.30000000000000004.
  */
 @Column
    private Double CANTIDAD_ARTS;
 @Column
    private Double CANT_MEDIDA;
 @Column
    private String COD_UNDMEDIDA;
 @Column
    private String STICKERS;
 @Column
    private String CD_USUARIO_RECIBE;
 @Column
    private Double NO_APERTURA_RECIBE;
 @Column
    private String PLACA;
 /**
  * CD_SUCURSAL is a plain string here, not an association. Linking a row to OFICINA, whose key
  * includes a column with the same name, takes an explicit query or join.
  */
 @Column
    private String CD_SUCURSAL;
 @Column
    private String DESC_SUCURSAL;
 @Column
    private String CD_SUCURSAL_DEST;
 @Column
    private String DESC_SUCURSAL_DEST;
 @Column
    private String CD_REEXPEDICION;
 @Column
    private String DEST_REEXPEDICION;
 @Column
    private String REMISION_NO;
 @Column
    private String NOMBRE_EMPRESA;
 @Column
    private String NIT_EMPRESA;
 @Column
    private String DIR_EMPRESA;
 @Column
    private String TEL_EMPRESA;
 @Column
    private String RESOLUCION;
 @Column
    private String DESC_ENTREGA;
 @Column
    private String DESC_LEGAL;
 @Column
    private String DESC_SEGURO;
 @Column
    private String DESC_CONDICIONES;
 @Column
    private String FACTURAR_A;
 @Column
    private String NOMBRE_DOCUMENTO;
 /**
  * NO_COPIAS is a boxed Integer and is null when the column is NULL; CD_ESTADO below behaves the
  * same way, and the class does not relate it to ESTADO.
  */
 @Column
    private Integer NO_COPIAS;
 @Column
    private String REPORTE;
 @Column
    private String CD_USUARIO;
 @Column
    private Double NO_APERTURA;
 @Column
    private Integer CD_ESTADO;
 @Column
    private String ESTADO;
	/**
	 * @return the gUIA_NO
	 */
	public String getGUIA_NO() {
		// Every accessor here only returns its field. With no setters, values change only when the
		// provider loads a row or when an update statement runs against the table.
		return GUIA_NO;
	}
	/**
	 * @return the fECHA
	 */
	public Date getFECHA() {
		// Returns the stored Date reference, not a copy, so calling setTime on the result changes
		// this entity's in-memory state. Copying with new Date(getFECHA().getTime()) avoids that,
		// but throws NullPointerException when FECHA is null.
		return FECHA;
	}
	/**
	 * @return the cONTENIDO
	 */
	public String getCONTENIDO() {
		return CONTENIDO;
	}
	/**
	 * @return the cD_PRODUCTO
	 */
	public String getCD_PRODUCTO() {
		return CD_PRODUCTO;
	}
	/**
	 * @return the dESC_PRODUCTO
	 */
	public String getDESC_PRODUCTO() {
		return DESC_PRODUCTO;
	}
	/**
	 * @return the cD_ORIGEN
	 */
	public String getCD_ORIGEN() {
		return CD_ORIGEN;
	}
	/**
	 * @return the oRIGEN
	 */
	public String getORIGEN() {
		return ORIGEN;
	}
	/**
	 * @return the iD_REMITENTE
	 */
	public String getID_REMITENTE() {
		return ID_REMITENTE;
	}
	/**
	 * @return the nOMBRE_REMITENTE
	 */
	public String getNOMBRE_REMITENTE() {
		return NOMBRE_REMITENTE;
	}
	/**
	 * @return the dIR_REMITENTE
	 */
	public String getDIR_REMITENTE() {
		return DIR_REMITENTE;
	}
	/**
	 * @return the tEL_REMITENTE
	 */
	public String getTEL_REMITENTE() {
		return TEL_REMITENTE;
	}
	/**
	 * @return the eMAIL_REMITENTE
	 */
	public String getEMAIL_REMITENTE() {
		return EMAIL_REMITENTE;
	}
	/**
	 * @return the cD_POSTAL_REMITENTE
	 */
	public String getCD_POSTAL_REMITENTE() {
		return CD_POSTAL_REMITENTE;
	}
	/**
	 * @return the cD_DESTINO
	 */
	public String getCD_DESTINO() {
		return CD_DESTINO;
	}
	/**
	 * @return the dESTINO
	 */
	public String getDESTINO() {
		return DESTINO;
	}
	/**
	 * @return the iD_DESTINATARIO
	 */
	public String getID_DESTINATARIO() {
		return ID_DESTINATARIO;
	}
	/**
	 * @return the nOMBRE_DESTINATARIO
	 */
	public String getNOMBRE_DESTINATARIO() {
		return NOMBRE_DESTINATARIO;
	}
	/**
	 * @return the dIR_DESTINATARIO
	 */
	public String getDIR_DESTINATARIO() {
		return DIR_DESTINATARIO;
	}
	/**
	 * @return the tEL_DESTINATARIO
	 */
	public String getTEL_DESTINATARIO() {
		return TEL_DESTINATARIO;
	}
	/**
	 * @return the eMAIL_DESTINATARIO
	 */
	public String getEMAIL_DESTINATARIO() {
		return EMAIL_DESTINATARIO;
	}
	/**
	 * @return the cD_POSTAL_DESTINATARIO
	 */
	public String getCD_POSTAL_DESTINATARIO() {
		return CD_POSTAL_DESTINATARIO;
	}
	/**
	 * @return the vALOR_DECLARADO
	 */
	public Double getVALOR_DECLARADO() {
		return VALOR_DECLARADO;
	}
	/**
	 * @return the vALOR_SEGURO
	 */
	public Double getVALOR_SEGURO() {
		return VALOR_SEGURO;
	}
	/**
	 * @return the vALOR_DOMICILIO
	 */
	public Double getVALOR_DOMICILIO() {
		return VALOR_DOMICILIO;
	}
	/**
	 * @return the vALOR_REEXPEDICION
	 */
	public Double getVALOR_REEXPEDICION() {
		return VALOR_REEXPEDICION;
	}
	/**
	 * @return the vALOR_BRUTO
	 */
	public Double getVALOR_BRUTO() {
		return VALOR_BRUTO;
	}
	/**
	 * @return the vALOR_NETO
	 */
	public Double getVALOR_NETO() {
		return VALOR_NETO;
	}
	/**
	 * @return the tIPO_SERVICIO
	 */
	public String getTIPO_SERVICIO() {
		return TIPO_SERVICIO;
	}
	/**
	 * @return the fORMA_PAGO
	 */
	public String getFORMA_PAGO() {
		return FORMA_PAGO;
	}
	/**
	 * @return the tIPO_REMESA
	 */
	public String getTIPO_REMESA() {
		return TIPO_REMESA;
	}
	/**
	 * @return the cANTIDAD_ARTS
	 */
	public Double getCANTIDAD_ARTS() {
		return CANTIDAD_ARTS;
	}
	/**
	 * @return the cANT_MEDIDA
	 */
	public Double getCANT_MEDIDA() {
		return CANT_MEDIDA;
	}
	/**
	 * @return the cOD_UNDMEDIDA
	 */
	public String getCOD_UNDMEDIDA() {
		return COD_UNDMEDIDA;
	}
	/**
	 * @return the sTICKERS
	 */
	public String getSTICKERS() {
		return STICKERS;
	}
	/**
	 * @return the cD_USUARIO_RECIBE
	 */
	public String getCD_USUARIO_RECIBE() {
		return CD_USUARIO_RECIBE;
	}
	/**
	 * @return the nO_APERTURA_RECIBE
	 */
	public Double getNO_APERTURA_RECIBE() {
		return NO_APERTURA_RECIBE;
	}
	/**
	 * @return the pLACA
	 */
	public String getPLACA() {
		return PLACA;
	}
	/**
	 * @return the cD_SUCURSAL
	 */
	public String getCD_SUCURSAL() {
		return CD_SUCURSAL;
	}
	/**
	 * @return the dESC_SUCURSAL
	 */
	public String getDESC_SUCURSAL() {
		return DESC_SUCURSAL;
	}
	/**
	 * @return the cD_SUCURSAL_DEST
	 */
	public String getCD_SUCURSAL_DEST() {
		return CD_SUCURSAL_DEST;
	}
	/**
	 * @return the dESC_SUCURSAL_DEST
	 */
	public String getDESC_SUCURSAL_DEST() {
		return DESC_SUCURSAL_DEST;
	}
	/**
	 * @return the cD_REEXPEDICION
	 */
	public String getCD_REEXPEDICION() {
		return CD_REEXPEDICION;
	}
	/**
	 * @return the dEST_REEXPEDICION
	 */
	public String getDEST_REEXPEDICION() {
		return DEST_REEXPEDICION;
	}
	/**
	 * @return the rEMISION_NO
	 */
	public String getREMISION_NO() {
		return REMISION_NO;
	}
	/**
	 * @return the nOMBRE_EMPRESA
	 */
	public String getNOMBRE_EMPRESA() {
		return NOMBRE_EMPRESA;
	}
	/**
	 * @return the nIT_EMPRESA
	 */
	public String getNIT_EMPRESA() {
		return NIT_EMPRESA;
	}
	/**
	 * @return the dIR_EMPRESA
	 */
	public String getDIR_EMPRESA() {
		return DIR_EMPRESA;
	}
	/**
	 * @return the tEL_EMPRESA
	 */
	public String getTEL_EMPRESA() {
		return TEL_EMPRESA;
	}
	/**
	 * @return the rESOLUCION
	 */
	public String getRESOLUCION() {
		return RESOLUCION;
	}
	/**
	 * @return the dESC_ENTREGA
	 */
	public String getDESC_ENTREGA() {
		return DESC_ENTREGA;
	}
	/**
	 * @return the dESC_LEGAL
	 */
	public String getDESC_LEGAL() {
		return DESC_LEGAL;
	}
	/**
	 * @return the dESC_SEGURO
	 */
	public String getDESC_SEGURO() {
		return DESC_SEGURO;
	}
	/**
	 * @return the fACTURAR_A
	 */
	public String getFACTURAR_A() {
		return FACTURAR_A;
	}
	/**
	 * @return the dESC_CONDICIONES
	 */
	public String getDESC_CONDICIONES() {
		return DESC_CONDICIONES;
	}
	/**
	 * @return the nOMBRE_DOCUMENTO
	 */
	public String getNOMBRE_DOCUMENTO() {
		return NOMBRE_DOCUMENTO;
	}
	/**
	 * @return the nO_COPIAS
	 */
	public Integer getNO_COPIAS() {
		return NO_COPIAS;
	}
	/**
	 * @return the rEPORTE
	 */
	public String getREPORTE() {
		return REPORTE;
	}
	/**
	 * @return the cD_USUARIO
	 */
	public String getCD_USUARIO() {
		return CD_USUARIO;
	}
	/**
	 * @return the nO_APERTURA
	 */
	public Double getNO_APERTURA() {
		return NO_APERTURA;
	}
	/**
	 * @return the cD_ESTADO
	 */
	public Integer getCD_ESTADO() {
		return CD_ESTADO;
	}
	/**
	 * @return the eSTADO
	 */
	public String getESTADO() {
		return ESTADO;
	}
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// One StringBuilder collects every append, so no intermediate String is built for each
		// label and value pair.
		StringBuilder builder = new StringBuilder();
		builder.append("INF_REMESA_CARGA [GUIA_NO=");
		// StringBuilder.append writes the text null for a null field, so toString does not throw
		// on a row whose columns are partly NULL.
		builder.append(GUIA_NO);
		builder.append(", FECHA=");
		// A Date prints through Date.toString, which formats in the JVM default time zone, so the
		// same row can print differently on servers with different zone settings.
		builder.append(FECHA);
		builder.append(", CONTENIDO=");
		builder.append(CONTENIDO);
		builder.append(", CD_PRODUCTO=");
		builder.append(CD_PRODUCTO);
		builder.append(", DESC_PRODUCTO=");
		builder.append(DESC_PRODUCTO);
		builder.append(", CD_ORIGEN=");
		builder.append(CD_ORIGEN);
		builder.append(", ORIGEN=");
		builder.append(ORIGEN);
		builder.append(", ID_REMITENTE=");
		builder.append(ID_REMITENTE);
		builder.append(", NOMBRE_REMITENTE=");
		builder.append(NOMBRE_REMITENTE);
		builder.append(", DIR_REMITENTE=");
		builder.append(DIR_REMITENTE);
		builder.append(", TEL_REMITENTE=");
		builder.append(TEL_REMITENTE);
		builder.append(", EMAIL_REMITENTE=");
		builder.append(EMAIL_REMITENTE);
		builder.append(", CD_POSTAL_REMITENTE=");
		builder.append(CD_POSTAL_REMITENTE);
		builder.append(", CD_DESTINO=");
		builder.append(CD_DESTINO);
		builder.append(", DESTINO=");
		builder.append(DESTINO);
		builder.append(", ID_DESTINATARIO=");
		builder.append(ID_DESTINATARIO);
		builder.append(", NOMBRE_DESTINATARIO=");
		builder.append(NOMBRE_DESTINATARIO);
		builder.append(", DIR_DESTINATARIO=");
		builder.append(DIR_DESTINATARIO);
		builder.append(", TEL_DESTINATARIO=");
		builder.append(TEL_DESTINATARIO);
		builder.append(", EMAIL_DESTINATARIO=");
		builder.append(EMAIL_DESTINATARIO);
		builder.append(", CD_POSTAL_DESTINATARIO=");
		builder.append(CD_POSTAL_DESTINATARIO);
		builder.append(", VALOR_DECLARADO=");
		// A Double prints through Double.toString: 1500.0 prints as 1500.0, but 12500000.0 prints
		// as 1.25E7, because values of ten million or more switch to scientific notation.
		builder.append(VALOR_DECLARADO);
		builder.append(", VALOR_SEGURO=");
		builder.append(VALOR_SEGURO);
		builder.append(", VALOR_DOMICILIO=");
		builder.append(VALOR_DOMICILIO);
		builder.append(", VALOR_REEXPEDICION=");
		builder.append(VALOR_REEXPEDICION);
		builder.append(", VALOR_BRUTO=");
		builder.append(VALOR_BRUTO);
		builder.append(", VALOR_NETO=");
		builder.append(VALOR_NETO);
		builder.append(", TIPO_SERVICIO=");
		builder.append(TIPO_SERVICIO);
		builder.append(", FORMA_PAGO=");
		builder.append(FORMA_PAGO);
		builder.append(", TIPO_REMESA=");
		builder.append(TIPO_REMESA);
		builder.append(", CANTIDAD_ARTS=");
		builder.append(CANTIDAD_ARTS);
		builder.append(", CANT_MEDIDA=");
		builder.append(CANT_MEDIDA);
		builder.append(", COD_UNDMEDIDA=");
		builder.append(COD_UNDMEDIDA);
		builder.append(", STICKERS=");
		builder.append(STICKERS);
		builder.append(", CD_USUARIO_RECIBE=");
		builder.append(CD_USUARIO_RECIBE);
		builder.append(", NO_APERTURA_RECIBE=");
		builder.append(NO_APERTURA_RECIBE);
		builder.append(", PLACA=");
		builder.append(PLACA);
		builder.append(", CD_SUCURSAL=");
		builder.append(CD_SUCURSAL);
		builder.append(", DESC_SUCURSAL=");
		builder.append(DESC_SUCURSAL);
		builder.append(", CD_SUCURSAL_DEST=");
		builder.append(CD_SUCURSAL_DEST);
		builder.append(", DESC_SUCURSAL_DEST=");
		builder.append(DESC_SUCURSAL_DEST);
		builder.append(", CD_REEXPEDICION=");
		builder.append(CD_REEXPEDICION);
		builder.append(", DEST_REEXPEDICION=");
		builder.append(DEST_REEXPEDICION);
		builder.append(", REMISION_NO=");
		builder.append(REMISION_NO);
		builder.append(", NOMBRE_EMPRESA=");
		builder.append(NOMBRE_EMPRESA);
		builder.append(", NIT_EMPRESA=");
		builder.append(NIT_EMPRESA);
		builder.append(", RESOLUCION=");
		builder.append(RESOLUCION);
		builder.append(", DESC_ENTREGA=");
		builder.append(DESC_ENTREGA);
		builder.append(", DESC_LEGAL=");
		builder.append(DESC_LEGAL);
		builder.append(", DESC_SEGURO=");
		builder.append(DESC_SEGURO);
		builder.append(", DESC_CONDICIONES=");
		builder.append(DESC_CONDICIONES);
		builder.append(", FACTURAR_A=");
		builder.append(FACTURAR_A);
		builder.append(", NOMBRE_DOCUMENTO=");
		builder.append(NOMBRE_DOCUMENTO);
		builder.append(", NO_COPIAS=");
		builder.append(NO_COPIAS);
		builder.append(", REPORTE=");
		builder.append(REPORTE);
		builder.append(", CD_USUARIO=");
		builder.append(CD_USUARIO);
		builder.append(", NO_APERTURA=");
		builder.append(NO_APERTURA);
		builder.append(", CD_ESTADO=");
		builder.append(CD_ESTADO);
		builder.append(", ESTADO=");
		builder.append(ESTADO);
		// The closing bracket ends the text, giving for example INF_REMESA_CARGA [GUIA_NO=123,
		// FECHA=null, ...] for a row with key 123 and no date.
		builder.append("]");
		// Nothing is cached, so each call builds a new string that reflects the field values at
		// the time of the call.
		return builder.toString();
	}
 
}
