/*
 * Maps rows of the table named after the entity, INF_DOCUMENTO_REC, since no @Table is given.
 * Three fields together form the key, and @IdClass names INF_DOCUMENTO_REC_REGISTRO as the key
 * class, whose fields JPA requires to match these in name and type. The fields have package access
 * and the class has getters only, so code in package modelo can read and write the fields
 * directly, while other packages can only read them.
 */
package modelo;

import java.sql.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;

@Entity
@IdClass(INF_DOCUMENTO_REC_REGISTRO.class)
public class INF_DOCUMENTO_REC {
	/**
	 * A row is identified by its document type and number and its line's NO_REGISTRO together, so
	 * several receipts or lines of one type each keep their own row.
	 */
	@Id @Column
	String TIPO_DOCUMENTO;
	@Column
	String PREFIJO;
	/**
	 * NUMERO_DOCUMENTO and NO_REGISTRO are Double key parts, so a key value must be a Double, such
	 * as 15.0; Double.valueOf(15.0).equals(15) is false for an Integer 15.
	 */
	@Id @Column
	Double NUMERO_DOCUMENTO;
	@Column
	String NO_PREIMPRESO;
	@Column
	Date FECHA;
	@Column
	String DETALLE_GENERAL;
	@Column
	String NIT_BENEFICIARIO;
	@Column
	String NOMBRE_BENEFICIARIO;
	@Column
	Double NO_APERTURA;
	@Id @Column
	Double NO_REGISTRO;
	@Column
	String CD_ITEM;
	@Column
	String DETALLE;
	/**
	 * NIT_TERCERO is a Double here but a String in the other entities, so matching values across
	 * them needs a conversion first.
	 */
	@Column
	Double NIT_TERCERO;
	@Column
	String CD;
	@Column
	String PLACA;
	@Column
	String REF;
	/**
	 * VALOR is nullable, so summing the lines of one document must skip or check null values
	 * before unboxing.
	 */
	@Column
	Double VALOR;
	@Column
	Date FECHA_REF;
	@Column
	String USUARIO;
	@Column
	String NOMBRE_EMPRESA;
	@Column
	String NIT_EMPRESA;
	@Column
	String NOMBRE_DOCUMENTO;
	@Column
	Double ID_CONDUCTOR;
	@Column
	String NOMBRE_CONDUCTOR;
	/**
	 * NO_COPIAS is null when the column is NULL, and unboxing it into an int then throws
	 * NullPointerException.
	 */
	@Column
	Integer NO_COPIAS;
	
	
	/**
	 * Each getter returns its field unchanged, with no copy of the mutable java.sql.Date values.
	 */
	public String getTIPO_DOCUMENTO() {
		return TIPO_DOCUMENTO;
	}
	public String getPREFIJO() {
		return PREFIJO;
	}
	public Double getNUMERO_DOCUMENTO() {
		return NUMERO_DOCUMENTO;
	}
	public String getNO_PREIMPRESO() {
		return NO_PREIMPRESO;
	}
	public Date getFECHA() {
		return FECHA;
	}
	public String getDETALLE_GENERAL() {
		return DETALLE_GENERAL;
	}
	public String getNIT_BENEFICIARIO() {
		return NIT_BENEFICIARIO;
	}
	public String getNOMBRE_BENEFICIARIO() {
		return NOMBRE_BENEFICIARIO;
	}
	public Double getNO_APERTURA() {
		return NO_APERTURA;
	}
	public Double getNO_REGISTRO() {
		return NO_REGISTRO;
	}
	public String getCD_ITEM() {
		return CD_ITEM;
	}
	public String getDETALLE() {
		return DETALLE;
	}
	public Double getNIT_TERCERO() {
		return NIT_TERCERO;
	}
	public String getCD() {
		return CD;
	}
	public String getPLACA() {
		return PLACA;
	}
	public String getREF() {
		return REF;
	}
	public Double getVALOR() {
		return VALOR;
	}
	public Date getFECHA_REF() {
		return FECHA_REF;
	}
	public String getUSUARIO() {
		return USUARIO;
	}
	public String getNOMBRE_EMPRESA() {
		return NOMBRE_EMPRESA;
	}
	public String getNIT_EMPRESA() {
		return NIT_EMPRESA;
	}
	public String getNOMBRE_DOCUMENTO() {
		return NOMBRE_DOCUMENTO;
	}

	public Double getID_CONDUCTOR() {
		return ID_CONDUCTOR;
	}
	public String getNOMBRE_CONDUCTOR() {
		return NOMBRE_CONDUCTOR;
	}
	public Integer getNO_COPIAS() {
		return NO_COPIAS;
	}

	/**
	 * Every field is listed, key parts included, and a null value prints as null.
	 */
	@Override
	public String toString() {
		return "INF_DOCUMENTO_REC [TIPO_DOCUMENTO=" + TIPO_DOCUMENTO + ", PREFIJO=" + PREFIJO + ", NUMERO_DOCUMENTO="
				+ NUMERO_DOCUMENTO + ", NO_PREIMPRESO=" + NO_PREIMPRESO + ", FECHA=" + FECHA + ", DETALLE_GENERAL="
				+ DETALLE_GENERAL + ", NIT_BENEFICIARIO=" + NIT_BENEFICIARIO + ", NOMBRE_BENEFICIARIO="
				+ NOMBRE_BENEFICIARIO + ", NO_APERTURA=" + NO_APERTURA + ", NO_REGISTRO=" + NO_REGISTRO + ", CD_ITEM="
				+ CD_ITEM + ", DETALLE=" + DETALLE + ", NIT_TERCERO=" + NIT_TERCERO + ", CD=" + CD + ", PLACA=" + PLACA
				+ ", REF=" + REF + ", VALOR=" + VALOR + ", FECHA_REF=" + FECHA_REF + ", USUARIO=" + USUARIO
				+ ", NOMBRE_EMPRESA=" + NOMBRE_EMPRESA + ", NIT_EMPRESA=" + NIT_EMPRESA + ", NOMBRE_DOCUMENTO="
				+ NOMBRE_DOCUMENTO + ", ID_CONDUCTOR=" + ID_CONDUCTOR + ", NOMBRE_CONDUCTOR=" + NOMBRE_CONDUCTOR
				+ ", NO_COPIAS=" + NO_COPIAS + "]";
	}
}
