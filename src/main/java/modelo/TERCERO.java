/*
 * Maps the TERCERO table to a JPA entity of 32 columns keyed by a Long NIT. Most columns are
 * strings; DV and PLAZO are Integer, and NO_REGS and XSEGURO are Double. The provider fills the
 * fields directly through field access, the accessors serve application code, and toString lists
 * every field in declaration order.
 */
package modelo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@SuppressWarnings("serial")
@Entity
@Table
public class TERCERO {
	/**
	 * NIT is a Long here while SEDETERC keeps NIT as a String, so matching the two needs a
	 * conversion. Leading zeros are lost on the way through Long: parsing "0123" gives 123, which
	 * String.valueOf turns back into "123".
	 */
	@Id
	@Column
	private Long NIT;
	/**
	 * DV is not part of the key, so a lookup uses NIT alone, and two rows that differ only in DV
	 * cannot both be loaded as separate entities.
	 */
	@Column
	private Integer DV;
	@Column
	private String TIPO_ID;
	@Column
	private String REGIMEN;
	@Column
	private String TIPO_PERSONA;
	/**
	 * RAZON_SOCIAL and the four name-part columns further down are separate fields, and this class
	 * never builds one from the others, so callers choose which to show.
	 */
	@Column
	private String RAZON_SOCIAL;
	@Column
	private String DIRECCION;
	@Column
	private String CIUDAD;
	@Column
	private String TELEFONOS;
	@Column
	private String EMAIL;
	@Column
	private String CD_MUNICIPIO;
	/**
	 * The columns from NO_CTA_BANCO to CUENTA_HABIENTE are plain strings, so an account number
	 * keeps exactly the characters stored in the database, leading zeros included.
	 */
	@Column
	private String NO_CTA_BANCO;
	@Column
	private String DESC_CTA_BANCO;
	@Column
	private String CD_BANCO;
	@Column
	private String TIPO_CTA;
	@Column
	private String CUENTA_HABIENTE;
	@Column
	private String SECTOR;
	/**
	 * NO_REGS is a Double, so a whole value prints with a decimal part: a stored 3 appears as 3.0
	 * in toString.
	 */
	@Column
	private Double NO_REGS;
	@Column
	private String CD_CIUU;
	@Column
	private String AUT_IVA;
	@Column
	private String AUT_RENTA;
	@Column
	private String RESP_IVA;
	@Column
	private String BLOQUEADO;
	@Column
	private String PRIMER_APELLIDO;
	@Column
	private String SEGUNDO_APELLIDO;
	@Column
	private String PRIMER_NOMBRE;
	@Column
	private String SEGUNDO_NOMBRE;
	@Column
	private String CD_DEPTO;
	@Column
	private String CD_PAIS;
	/**
	 * PLAZO is an Integer and loads as null when its column is NULL, and unboxing it into an int
	 * then throws NullPointerException.
	 */
	@Column
	private Integer PLAZO;
	@Column
	private String TIPO_CLIENTE;
	@Column
	private Double XSEGURO;
	
	/**
	 * JPA calls this no-argument constructor to create each instance before filling its fields by
	 * reflection.
	 */
	public TERCERO() {
	}
	
	public Long getNIT() {
		return NIT;
	}
	
	public void setNIT(Long nIT) {
		NIT = nIT;
	}
	
	public Integer getDV() {
		return DV;
	}
	
	public void setDV(Integer dV) {
		DV = dV;
	}
	
	public String getTIPO_ID() {
		return TIPO_ID;
	}
	
	public void setTIPO_ID(String tIPO_ID) {
		TIPO_ID = tIPO_ID;
	}
	
	public String getREGIMEN() {
		return REGIMEN;
	}
	
	public void setREGIMEN(String rEGIMEN) {
		REGIMEN = rEGIMEN;
	}
	
	public String getTIPO_PERSONA() {
		return TIPO_PERSONA;
	}
	
	public void setTIPO_PERSONA(String tIPO_PERSONA) {
		TIPO_PERSONA = tIPO_PERSONA;
	}
	
	public String getRAZON_SOCIAL() {
		return RAZON_SOCIAL;
	}
	
	public void setRAZON_SOCIAL(String rAZON_SOCIAL) {
		RAZON_SOCIAL = rAZON_SOCIAL;
	}
	
	public String getDIRECCION() {
		return DIRECCION;
	}
	
	public void setDIRECCION(String dIRECCION) {
		DIRECCION = dIRECCION;
	}
	
	public String getCIUDAD() {
		return CIUDAD;
	}
	
	public void setCIUDAD(String cIUDAD) {
		CIUDAD = cIUDAD;
	}
	
	public String getTELEFONOS() {
		return TELEFONOS;
	}
	
	public void setTELEFONOS(String tELEFONOS) {
		TELEFONOS = tELEFONOS;
	}
	
	public String getEMAIL() {
		return EMAIL;
	}
	
	public void setEMAIL(String eMAIL) {
		EMAIL = eMAIL;
	}
	
	public String getCD_MUNICIPIO() {
		return CD_MUNICIPIO;
	}
	
	public void setCD_MUNICIPIO(String cD_MUNICIPIO) {
		CD_MUNICIPIO = cD_MUNICIPIO;
	}
	
	public String getNO_CTA_BANCO() {
		return NO_CTA_BANCO;
	}
	
	public void setNO_CTA_BANCO(String nO_CTA_BANCO) {
		NO_CTA_BANCO = nO_CTA_BANCO;
	}
	
	public String getDESC_CTA_BANCO() {
		return DESC_CTA_BANCO;
	}
	
	public void setDESC_CTA_BANCO(String dESC_CTA_BANCO) {
		DESC_CTA_BANCO = dESC_CTA_BANCO;
	}
	
	public String getCD_BANCO() {
		return CD_BANCO;
	}
	
	public void setCD_BANCO(String cD_BANCO) {
		CD_BANCO = cD_BANCO;
	}
	
	public String getTIPO_CTA() {
		return TIPO_CTA;
	}
	
	public void setTIPO_CTA(String tIPO_CTA) {
		TIPO_CTA = tIPO_CTA;
	}
	
	public String getCUENTA_HABIENTE() {
		return CUENTA_HABIENTE;
	}
	
	public void setCUENTA_HABIENTE(String cUENTA_HABIENTE) {
		CUENTA_HABIENTE = cUENTA_HABIENTE;
	}
	
	public String getSECTOR() {
		return SECTOR;
	}
	
	public void setSECTOR(String sECTOR) {
		SECTOR = sECTOR;
	}
	
	public Double getNO_REGS() {
		return NO_REGS;
	}
	
	public void setNO_REGS(Double nO_REGS) {
		NO_REGS = nO_REGS;
	}
	
	public String getCD_CIUU() {
		return CD_CIUU;
	}
	
	public void setCD_CIUU(String cD_CIUU) {
		CD_CIUU = cD_CIUU;
	}
	
	public String getAUT_IVA() {
		return AUT_IVA;
	}
	
	public void setAUT_IVA(String aUT_IVA) {
		AUT_IVA = aUT_IVA;
	}
	
	public String getAUT_RENTA() {
		return AUT_RENTA;
	}
	
	public void setAUT_RENTA(String aUT_RENTA) {
		AUT_RENTA = aUT_RENTA;
	}
	
	public String getRESP_IVA() {
		return RESP_IVA;
	}
	
	public void setRESP_IVA(String rESP_IVA) {
		RESP_IVA = rESP_IVA;
	}
	
	public String getBLOQUEADO() {
		return BLOQUEADO;
	}
	
	public void setBLOQUEADO(String bLOQUEADO) {
		BLOQUEADO = bLOQUEADO;
	}
	
	public String getPRIMER_APELLIDO() {
		return PRIMER_APELLIDO;
	}
	
	public void setPRIMER_APELLIDO(String pRIMER_APELLIDO) {
		PRIMER_APELLIDO = pRIMER_APELLIDO;
	}
	
	public String getSEGUNDO_APELLIDO() {
		return SEGUNDO_APELLIDO;
	}
	
	public void setSEGUNDO_APELLIDO(String sEGUNDO_APELLIDO) {
		SEGUNDO_APELLIDO = sEGUNDO_APELLIDO;
	}
	
	public String getPRIMER_NOMBRE() {
		return PRIMER_NOMBRE;
	}
	
	public void setPRIMER_NOMBRE(String pRIMER_NOMBRE) {
		PRIMER_NOMBRE = pRIMER_NOMBRE;
	}
	
	public String getSEGUNDO_NOMBRE() {
		return SEGUNDO_NOMBRE;
	}
	
	public void setSEGUNDO_NOMBRE(String sEGUNDO_NOMBRE) {
		SEGUNDO_NOMBRE = sEGUNDO_NOMBRE;
	}
	
	public String getCD_DEPTO() {
		return CD_DEPTO;
	}
	
	public void setCD_DEPTO(String cD_DEPTO) {
		CD_DEPTO = cD_DEPTO;
	}
	
	public String getCD_PAIS() {
		return CD_PAIS;
	}
	
	public void setCD_PAIS(String cD_PAIS) {
		CD_PAIS = cD_PAIS;
	}
	
	public Integer getPLAZO() {
		return PLAZO;
	}
	
	public void setPLAZO(Integer pLAZO) {
		PLAZO = pLAZO;
	}
	
	public String getTIPO_CLIENTE() {
		return TIPO_CLIENTE;
	}
	
	public void setTIPO_CLIENTE(String tIPO_CLIENTE) {
		TIPO_CLIENTE = tIPO_CLIENTE;
	}
	
	public Double getXSEGURO() {
		return XSEGURO;
	}

	/**
	 * Builds one line with every field, and a field that was never set prints as null. For
	 * example, NIT 123 with nothing else set gives "TERCERO [NIT=123, DV=null, TIPO_ID=null,
	 * ...]". A new column must also be appended here, or it will not appear in the output.
	 */
	@Override
	public String toString() {
		return new StringBuilder().append("TERCERO [NIT=").append(NIT).append(", DV=").append(DV).append(", TIPO_ID=")
				.append(TIPO_ID).append(", REGIMEN=").append(REGIMEN).append(", TIPO_PERSONA=").append(TIPO_PERSONA)
				.append(", RAZON_SOCIAL=").append(RAZON_SOCIAL).append(", DIRECCION=").append(DIRECCION)
				.append(", CIUDAD=").append(CIUDAD).append(", TELEFONOS=").append(TELEFONOS).append(", EMAIL=")
				.append(EMAIL).append(", CD_MUNICIPIO=").append(CD_MUNICIPIO).append(", NO_CTA_BANCO=")
				.append(NO_CTA_BANCO).append(", DESC_CTA_BANCO=").append(DESC_CTA_BANCO).append(", CD_BANCO=")
				.append(CD_BANCO).append(", TIPO_CTA=").append(TIPO_CTA).append(", CUENTA_HABIENTE=")
				.append(CUENTA_HABIENTE).append(", SECTOR=").append(SECTOR).append(", NO_REGS=").append(NO_REGS)
				.append(", CD_CIUU=").append(CD_CIUU).append(", AUT_IVA=").append(AUT_IVA).append(", AUT_RENTA=")
				.append(AUT_RENTA).append(", RESP_IVA=").append(RESP_IVA).append(", BLOQUEADO=").append(BLOQUEADO)
				.append(", PRIMER_APELLIDO=").append(PRIMER_APELLIDO).append(", SEGUNDO_APELLIDO=")
				.append(SEGUNDO_APELLIDO).append(", PRIMER_NOMBRE=").append(PRIMER_NOMBRE).append(", SEGUNDO_NOMBRE=")
				.append(SEGUNDO_NOMBRE).append(", CD_DEPTO=").append(CD_DEPTO).append(", CD_PAIS=").append(CD_PAIS)
				.append(", PLAZO=").append(PLAZO).append(", TIPO_CLIENTE=").append(TIPO_CLIENTE).append(", XSEGURO=")
				.append(XSEGURO).append("]").toString();
	}
}
