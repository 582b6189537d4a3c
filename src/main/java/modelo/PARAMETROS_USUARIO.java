/*
 * Maps one row of the PARAMETROS_USUARIO table to a JPA entity whose identity is the four @Id
 * fields CD_CIA, CD_USUARIO, CD_SUCURSAL and CD_OFICINA, checked against the
 * PARAMETROS_USUARIO_OFICINA id class. That table name is the default JPA takes from the
 * unqualified entity name. Every other field is a plain column whose name defaults to the field
 * name, because no @Column gives one, so renaming a field changes the column it maps to. Each
 * getter and setter only reads or writes its own field, with no checks or conversions, and
 * toString joins field values into one line.
 */
package modelo;

import java.sql.Time;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;

/**
 * No constructor is declared, so the compiler supplies the public no-argument one that JPA uses to
 * build instances when rows are loaded. Adding a constructor with parameters means also writing an
 * explicit no-argument one. equals and hashCode are not overridden, so two instances are equal
 * only when they are the same object, even if all four key values match.
 */
@Entity
@IdClass(PARAMETROS_USUARIO_OFICINA.class)
public class PARAMETROS_USUARIO {

	/**
	 * A row is identified by company, user, branch and office together, so rows of other users or
	 * branches of one company each keep their own data. The annotations sit on fields, so the
	 * provider uses field access and bypasses the getters and setters below.
	 */
	@Id
	@Column
	private String CD_CIA;
	/**
	 * From here on, the non-key columns declare no nullable, length or precision settings. Any
	 * limit on their values therefore comes only from the table itself, and an oversized or
	 * missing value is only rejected when the database sees it at flush time.
	 */
	@Column
	private String RAZON_SOCIAL;
	@Column
	private String SIGLA_CIA;
	@Column
	private String NIT_CIA;
	@Column
	private String REP_LEGAL;
	@Column
	private String PREFIJO_SUCURSAL;
	@Column
	private String PERIODO;
	@Column
	private Date DESDE;
	@Column
	private Date HASTA;
	@Column
	private String NOMBRE_PERIODO;
	@Column
	private String PERIODO_INIC;
	@Column
	private String PERIODO_FIN;
	@Column
	private String INTEREMPRESAS;
	@Column
	private String CAMBIOS;
	/**
	 * Second key part. JPA requires the id class to declare a member with this exact name and the
	 * type String, so renaming or retyping it here without doing the same there breaks the
	 * mapping.
	 */
	@Id
	@Column
	private String CD_USUARIO;
	@Column
	private String NOMBRE_USUARIO;
	/**
	 * Integer rather than int, so a NULL column loads as null instead of 0. The other Integer
	 * fields and the Double XSEGURO follow the same rule.
	 */
	@Column
	private Integer DIAS_APERTURA;
	@Column
	private Integer NO_APERTURA;
	@Column
	private Date FECHA_APERTURA;
	@Column
	private String TERMINAL_SERVER;
	@Column
	private String ID_USUARIO;
	@Column
	private String PERFIL_EMAIL;
	@Column
	private String EMAIL;
	@Column
	private String FIJO;
	@Column
	private String PREFIJO_LIBRE;
	@Column
	private String PREFIJO;
	@Column
	private String PREFIJO_FR;
	@Column
	private String CD_MUNICIPIO;
	@Column
	private String RETIENE_DINERO;
	/**
	 * java.sql.Time holds only a time of day. Nothing in this class compares DESDE_HORA with
	 * HASTA_HORA or links them to DESDE and HASTA, so a start time later than the end time is
	 * accepted here.
	 */
	@Column
	private Time DESDE_HORA;
	@Column
	private Time HASTA_HORA;
	@Column
	private String PREFS_GESTION;
	@Column
	private String FILTRO_SUC;
	@Column
	private String OBS;
	@Column
	private String PUERTO;
	@Column
	private String CMD;
	/**
	 * Third key part, a String like CD_CIA and CD_USUARIO. A lookup by primary key needs an id
	 * class instance carrying all four parts, so a branch value alone cannot find a row through
	 * find.
	 */
	@Id
	@Column
	private String CD_SUCURSAL;
	@Column
	private String SUCS_GESTION;
	@Column
	private String DESC_SUCURSAL;
	@Column
	private String CLASE_SUCURSAL;
	@Column
	private String CD_CENTRO;
	@Column
	private Integer CD_PUNTO;
	/**
	 * Fourth key part and the only numeric one, so its counterpart in PARAMETROS_USUARIO_OFICINA
	 * must be Integer. JPA does not allow changing a key part of an instance it already manages,
	 * so pointing at another office calls for a separate instance.
	 */
	@Id
	@Column
	private Integer CD_OFICINA;
	/**
	 * A Double, so fractional amounts carry binary floating-point rounding. For example, 0.1 + 0.2
	 * gives 0.30000000000000004 rather than 0.3.
	 */
	@Column
	private Double XSEGURO;
	@Column
	private Integer MINUTOS_RESERVA;
	@Column
	private Integer MARGEN;
	@Column
	private String DESC_OFICINA;
	@Column
	private String CD_SERVICIO;
	@Column
	private String PREGUNTAS;
	@Column
	private String TIPO_PROGRAMA;
	@Column
	private String BDWEB;
	@Column
	private String CD_CIA_PPAL;
	@Column
	private String USUARIO_RNDC;
	@Column
	private String CLAVE_RNDC;
	@Column
	private String CD_ENTIDAD_RNDC;
	@Column
	private String WS_USO;
	@Column
	private String NITCIA;
	@Column
	private Integer DVCIA;
	@Column
	private String REQ_MIFARE;
	@Column
	private String USUARIOBD;
	@Column
	private Integer ATTACHMENT_ID;
	@Column
	private Integer SERVER_PID;
	@Column
	private Integer STATE;
	@Column
	private String ROL;
	@Column
	private String REMOTE_PROTOCOL;
	@Column
	private String REMOTE_ADDRESS;
	@Column
	private Integer REMOTE_PID;
	@Column
	private Integer STAT_ID;
	@Column
	private String REMOTE_PROCESS;
	@Column
	private String ATTACHMENT_NAME;
	@Column
	private String MODULO;
	@Column
	private String PCNAME;
	@Column
	private String PCUSER;
	@Column
	private String KEY_GOOGLE_MAPS;

	/**
	 * Mapped like the other columns, though it is declared last and after KEY_GOOGLE_MAPS. Its
	 * getter and setter come before those of MINUTOS_RESERVA and KEY_GOOGLE_MAPS further down.
	 */
	@Column
	private String XERROR;

	/**
	 * Because the provider reads and writes the fields directly, any logic later added to an
	 * accessor would run only for application calls, not when rows are loaded or flushed.
	 */
	public String getCD_CIA() {
		return CD_CIA;
	}
	public void setCD_CIA(String cD_CIA) {
		CD_CIA = cD_CIA;
	}
	public String getRAZON_SOCIAL() {
		return RAZON_SOCIAL;
	}
	public void setRAZON_SOCIAL(String rAZON_SOCIAL) {
		RAZON_SOCIAL = rAZON_SOCIAL;
	}
	public String getSIGLA_CIA() {
		return SIGLA_CIA;
	}
	public void setSIGLA_CIA(String sIGLA_CIA) {
		SIGLA_CIA = sIGLA_CIA;
	}
	public String getNIT_CIA() {
		return NIT_CIA;
	}
	public void setNIT_CIA(String nIT_CIA) {
		NIT_CIA = nIT_CIA;
	}
	public String getREP_LEGAL() {
		return REP_LEGAL;
	}
	public void setREP_LEGAL(String rEP_LEGAL) {
		REP_LEGAL = rEP_LEGAL;
	}
	public String getPREFIJO_SUCURSAL() {
		return PREFIJO_SUCURSAL;
	}
	public void setPREFIJO_SUCURSAL(String pREFIJO_SUCURSAL) {
		PREFIJO_SUCURSAL = pREFIJO_SUCURSAL;
	}
	public String getPERIODO() {
		return PERIODO;
	}
	public void setPERIODO(String pERIODO) {
		PERIODO = pERIODO;
	}
	public Date getDESDE() {
		return DESDE;
	}
	/**
	 * Stores the caller's Date reference as is, with no copy. A later change to that Date object
	 * also changes DESDE here, and on a managed instance the change can be written back at flush.
	 * getDESDE likewise hands out the same object.
	 */
	public void setDESDE(Date dESDE) {
		DESDE = dESDE;
	}
	public Date getHASTA() {
		return HASTA;
	}
	public void setHASTA(Date hASTA) {
		HASTA = hASTA;
	}
	public String getNOMBRE_PERIODO() {
		return NOMBRE_PERIODO;
	}
	public void setNOMBRE_PERIODO(String nOMBRE_PERIODO) {
		NOMBRE_PERIODO = nOMBRE_PERIODO;
	}
	public String getPERIODO_INIC() {
		return PERIODO_INIC;
	}
	public void setPERIODO_INIC(String pERIODO_INIC) {
		PERIODO_INIC = pERIODO_INIC;
	}
	public String getPERIODO_FIN() {
		return PERIODO_FIN;
	}
	public void setPERIODO_FIN(String pERIODO_FIN) {
		PERIODO_FIN = pERIODO_FIN;
	}
	public String getINTEREMPRESAS() {
		return INTEREMPRESAS;
	}
	public void setINTEREMPRESAS(String iNTEREMPRESAS) {
		INTEREMPRESAS = iNTEREMPRESAS;
	}
	public String getCAMBIOS() {
		return CAMBIOS;
	}
	public void setCAMBIOS(String cAMBIOS) {
		CAMBIOS = cAMBIOS;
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
	/**
	 * Returns the boxed value untouched. A caller writing int d = getDIAS_APERTURA() gets a
	 * NullPointerException for a NULL column, not 0.
	 */
	public Integer getDIAS_APERTURA() {
		return DIAS_APERTURA;
	}
	public void setDIAS_APERTURA(Integer dIAS_APERTURA) {
		DIAS_APERTURA = dIAS_APERTURA;
	}
	public Integer getNO_APERTURA() {
		return NO_APERTURA;
	}
	public void setNO_APERTURA(Integer nO_APERTURA) {
		NO_APERTURA = nO_APERTURA;
	}
	public Date getFECHA_APERTURA() {
		return FECHA_APERTURA;
	}
	public void setFECHA_APERTURA(Date fECHA_APERTURA) {
		FECHA_APERTURA = fECHA_APERTURA;
	}
	public String getTERMINAL_SERVER() {
		return TERMINAL_SERVER;
	}
	public void setTERMINAL_SERVER(String tERMINAL_SERVER) {
		TERMINAL_SERVER = tERMINAL_SERVER;
	}
	public String getID_USUARIO() {
		return ID_USUARIO;
	}
	public void setID_USUARIO(String iD_USUARIO) {
		ID_USUARIO = iD_USUARIO;
	}
	public String getPERFIL_EMAIL() {
		return PERFIL_EMAIL;
	}
	public void setPERFIL_EMAIL(String pERFIL_EMAIL) {
		PERFIL_EMAIL = pERFIL_EMAIL;
	}
	public String getEMAIL() {
		return EMAIL;
	}
	public void setEMAIL(String eMAIL) {
		EMAIL = eMAIL;
	}
	public String getFIJO() {
		return FIJO;
	}
	public void setFIJO(String fIJO) {
		FIJO = fIJO;
	}
	public String getPREFIJO_LIBRE() {
		return PREFIJO_LIBRE;
	}
	public void setPREFIJO_LIBRE(String pREFIJO_LIBRE) {
		PREFIJO_LIBRE = pREFIJO_LIBRE;
	}
	public String getPREFIJO() {
		return PREFIJO;
	}
	public void setPREFIJO(String pREFIJO) {
		PREFIJO = pREFIJO;
	}
	public String getPREFIJO_FR() {
		return PREFIJO_FR;
	}
	public void setPREFIJO_FR(String pREFIJO_FR) {
		PREFIJO_FR = pREFIJO_FR;
	}
	public String getCD_MUNICIPIO() {
		return CD_MUNICIPIO;
	}
	public void setCD_MUNICIPIO(String cD_MUNICIPIO) {
		CD_MUNICIPIO = cD_MUNICIPIO;
	}
	public String getRETIENE_DINERO() {
		return RETIENE_DINERO;
	}
	public void setRETIENE_DINERO(String rETIENE_DINERO) {
		RETIENE_DINERO = rETIENE_DINERO;
	}
	public Time getDESDE_HORA() {
		return DESDE_HORA;
	}
	/**
	 * Keeps the given Time reference in the same way setDESDE keeps its Date, so later changes to
	 * that object show up in DESDE_HORA.
	 */
	public void setDESDE_HORA(Time dESDE_HORA) {
		DESDE_HORA = dESDE_HORA;
	}
	public Time getHASTA_HORA() {
		return HASTA_HORA;
	}
	public void setHASTA_HORA(Time hASTA_HORA) {
		HASTA_HORA = hASTA_HORA;
	}
	public String getPREFS_GESTION() {
		return PREFS_GESTION;
	}
	public void setPREFS_GESTION(String pREFS_GESTION) {
		PREFS_GESTION = pREFS_GESTION;
	}
	public String getFILTRO_SUC() {
		return FILTRO_SUC;
	}
	public void setFILTRO_SUC(String fILTRO_SUC) {
		FILTRO_SUC = fILTRO_SUC;
	}
	public String getOBS() {
		return OBS;
	}
	public void setOBS(String oBS) {
		OBS = oBS;
	}
	public String getPUERTO() {
		return PUERTO;
	}
	public void setPUERTO(String pUERTO) {
		PUERTO = pUERTO;
	}
	public String getCMD() {
		return CMD;
	}
	public void setCMD(String cMD) {
		CMD = cMD;
	}
	public String getCD_SUCURSAL() {
		return CD_SUCURSAL;
	}
	public void setCD_SUCURSAL(String cD_SUCURSAL) {
		CD_SUCURSAL = cD_SUCURSAL;
	}
	public String getSUCS_GESTION() {
		return SUCS_GESTION;
	}
	public void setSUCS_GESTION(String sUCS_GESTION) {
		SUCS_GESTION = sUCS_GESTION;
	}
	public String getDESC_SUCURSAL() {
		return DESC_SUCURSAL;
	}
	public void setDESC_SUCURSAL(String dESC_SUCURSAL) {
		DESC_SUCURSAL = dESC_SUCURSAL;
	}
	public String getCLASE_SUCURSAL() {
		return CLASE_SUCURSAL;
	}
	public void setCLASE_SUCURSAL(String cLASE_SUCURSAL) {
		CLASE_SUCURSAL = cLASE_SUCURSAL;
	}
	public String getCD_CENTRO() {
		return CD_CENTRO;
	}
	public void setCD_CENTRO(String cD_CENTRO) {
		CD_CENTRO = cD_CENTRO;
	}
	public Integer getCD_PUNTO() {
		return CD_PUNTO;
	}
	public void setCD_PUNTO(Integer cD_PUNTO) {
		CD_PUNTO = cD_PUNTO;
	}
	public Integer getCD_OFICINA() {
		return CD_OFICINA;
	}
	/**
	 * Changes a key part. On a new instance this decides the office the row is saved under. On a
	 * managed instance the rule noted at the field applies.
	 */
	public void setCD_OFICINA(Integer cD_OFICINA) {
		CD_OFICINA = cD_OFICINA;
	}
	public Double getXSEGURO() {
		return XSEGURO;
	}
	/**
	 * Accepts null, which is stored as a NULL column. A caller that unboxes getXSEGURO() into a
	 * double must handle that case itself.
	 */
	public void setXSEGURO(Double xSEGURO) {
		XSEGURO = xSEGURO;
	}
	public Integer getMARGEN() {
		return MARGEN;
	}
	public void setMARGEN(Integer mARGEN) {
		MARGEN = mARGEN;
	}
	public String getDESC_OFICINA() {
		return DESC_OFICINA;
	}
	public void setDESC_OFICINA(String dESC_OFICINA) {
		DESC_OFICINA = dESC_OFICINA;
	}
	public String getCD_SERVICIO() {
		return CD_SERVICIO;
	}
	public void setCD_SERVICIO(String cD_SERVICIO) {
		CD_SERVICIO = cD_SERVICIO;
	}
	public String getPREGUNTAS() {
		return PREGUNTAS;
	}
	public void setPREGUNTAS(String pREGUNTAS) {
		PREGUNTAS = pREGUNTAS;
	}
	public String getTIPO_PROGRAMA() {
		return TIPO_PROGRAMA;
	}
	public void setTIPO_PROGRAMA(String tIPO_PROGRAMA) {
		TIPO_PROGRAMA = tIPO_PROGRAMA;
	}
	public String getBDWEB() {
		return BDWEB;
	}
	public void setBDWEB(String bDWEB) {
		BDWEB = bDWEB;
	}
	public String getCD_CIA_PPAL() {
		return CD_CIA_PPAL;
	}
	public void setCD_CIA_PPAL(String cD_CIA_PPAL) {
		CD_CIA_PPAL = cD_CIA_PPAL;
	}
	public String getUSUARIO_RNDC() {
		return USUARIO_RNDC;
	}
	public void setUSUARIO_RNDC(String uSUARIO_RNDC) {
		USUARIO_RNDC = uSUARIO_RNDC;
	}
	public String getCLAVE_RNDC() {
		return CLAVE_RNDC;
	}
	public void setCLAVE_RNDC(String cLAVE_RNDC) {
		CLAVE_RNDC = cLAVE_RNDC;
	}
	public String getCD_ENTIDAD_RNDC() {
		return CD_ENTIDAD_RNDC;
	}
	public void setCD_ENTIDAD_RNDC(String cD_ENTIDAD_RNDC) {
		CD_ENTIDAD_RNDC = cD_ENTIDAD_RNDC;
	}
	public String getWS_USO() {
		return WS_USO;
	}
	public void setWS_USO(String wS_USO) {
		WS_USO = wS_USO;
	}
	public String getNITCIA() {
		return NITCIA;
	}
	public void setNITCIA(String nITCIA) {
		NITCIA = nITCIA;
	}
	public Integer getDVCIA() {
		return DVCIA;
	}
	public void setDVCIA(Integer dVCIA) {
		DVCIA = dVCIA;
	}
	public String getREQ_MIFARE() {
		return REQ_MIFARE;
	}
	public void setREQ_MIFARE(String rEQ_MIFARE) {
		REQ_MIFARE = rEQ_MIFARE;
	}
	public String getUSUARIOBD() {
		return USUARIOBD;
	}
	public void setUSUARIOBD(String uSUARIOBD) {
		USUARIOBD = uSUARIOBD;
	}
	public Integer getATTACHMENT_ID() {
		return ATTACHMENT_ID;
	}
	public void setATTACHMENT_ID(Integer aTTACHMENT_ID) {
		ATTACHMENT_ID = aTTACHMENT_ID;
	}
	public Integer getSERVER_PID() {
		return SERVER_PID;
	}
	public void setSERVER_PID(Integer sERVER_PID) {
		SERVER_PID = sERVER_PID;
	}
	public Integer getSTATE() {
		return STATE;
	}
	public void setSTATE(Integer sTATE) {
		STATE = sTATE;
	}
	public String getROL() {
		return ROL;
	}
	public void setROL(String rOL) {
		ROL = rOL;
	}
	public String getREMOTE_PROTOCOL() {
		return REMOTE_PROTOCOL;
	}
	public void setREMOTE_PROTOCOL(String rEMOTE_PROTOCOL) {
		REMOTE_PROTOCOL = rEMOTE_PROTOCOL;
	}
	public String getREMOTE_ADDRESS() {
		return REMOTE_ADDRESS;
	}
	public void setREMOTE_ADDRESS(String rEMOTE_ADDRESS) {
		REMOTE_ADDRESS = rEMOTE_ADDRESS;
	}
	public Integer getREMOTE_PID() {
		return REMOTE_PID;
	}
	public void setREMOTE_PID(Integer rEMOTE_PID) {
		REMOTE_PID = rEMOTE_PID;
	}
	public Integer getSTAT_ID() {
		return STAT_ID;
	}
	public void setSTAT_ID(Integer sTAT_ID) {
		STAT_ID = sTAT_ID;
	}
	public String getREMOTE_PROCESS() {
		return REMOTE_PROCESS;
	}
	public void setREMOTE_PROCESS(String rEMOTE_PROCESS) {
		REMOTE_PROCESS = rEMOTE_PROCESS;
	}
	public String getATTACHMENT_NAME() {
		return ATTACHMENT_NAME;
	}
	public void setATTACHMENT_NAME(String aTTACHMENT_NAME) {
		ATTACHMENT_NAME = aTTACHMENT_NAME;
	}
	public String getMODULO() {
		return MODULO;
	}
	public void setMODULO(String mODULO) {
		MODULO = mODULO;
	}
	public String getPCNAME() {
		return PCNAME;
	}
	public void setPCNAME(String pCNAME) {
		PCNAME = pCNAME;
	}
	public String getPCUSER() {
		return PCUSER;
	}
	public void setPCUSER(String pCUSER) {
		PCUSER = pCUSER;
	}
	public String getXERROR() {
		return XERROR;
	}
	public void setXERROR(String xERROR) {
		XERROR = xERROR;
	}
	/**
	 * This accessor pair sits out of declaration order, after XERROR's. MINUTOS_RESERVA is still
	 * mapped like any other column.
	 */
	public Integer getMINUTOS_RESERVA() {
		return MINUTOS_RESERVA;
	}
	public void setMINUTOS_RESERVA(Integer mINUTOS_RESERVA) {
		MINUTOS_RESERVA = mINUTOS_RESERVA;
	}
	public String getKEY_GOOGLE_MAPS() {
		return KEY_GOOGLE_MAPS;
	}
	public void setKEY_GOOGLE_MAPS(String kEY_GOOGLE_MAPS) {
		KEY_GOOGLE_MAPS = kEY_GOOGLE_MAPS;
	}
	
	/**
	 * Lists FIELD=value pairs in declaration order, and string concatenation prints "null" for
	 * empty fields. Dates and times are rendered by their own toString. MINUTOS_RESERVA and
	 * KEY_GOOGLE_MAPS do not appear in the output, so adding a field means extending this string
	 * by hand.
	 */
	@Override
	public String toString() {
		return "PARAMETROS_USUARIO [CD_CIA=" + CD_CIA + ", RAZON_SOCIAL=" + RAZON_SOCIAL + ", SIGLA_CIA=" + SIGLA_CIA
				+ ", NIT_CIA=" + NIT_CIA + ", REP_LEGAL=" + REP_LEGAL + ", PREFIJO_SUCURSAL=" + PREFIJO_SUCURSAL
				+ ", PERIODO=" + PERIODO + ", DESDE=" + DESDE + ", HASTA=" + HASTA + ", NOMBRE_PERIODO="
				+ NOMBRE_PERIODO + ", PERIODO_INIC=" + PERIODO_INIC + ", PERIODO_FIN=" + PERIODO_FIN
				+ ", INTEREMPRESAS=" + INTEREMPRESAS + ", CAMBIOS=" + CAMBIOS + ", CD_USUARIO=" + CD_USUARIO
				+ ", NOMBRE_USUARIO=" + NOMBRE_USUARIO + ", DIAS_APERTURA=" + DIAS_APERTURA + ", NO_APERTURA="
				+ NO_APERTURA + ", FECHA_APERTURA=" + FECHA_APERTURA + ", TERMINAL_SERVER=" + TERMINAL_SERVER
				+ ", ID_USUARIO=" + ID_USUARIO + ", PERFIL_EMAIL=" + PERFIL_EMAIL + ", EMAIL=" + EMAIL + ", FIJO="
				+ FIJO + ", PREFIJO_LIBRE=" + PREFIJO_LIBRE + ", PREFIJO=" + PREFIJO + ", PREFIJO_FR=" + PREFIJO_FR
				+ ", CD_MUNICIPIO=" + CD_MUNICIPIO + ", RETIENE_DINERO=" + RETIENE_DINERO + ", DESDE_HORA="
				+ DESDE_HORA + ", HASTA_HORA=" + HASTA_HORA + ", PREFS_GESTION=" + PREFS_GESTION + ", FILTRO_SUC="
				+ FILTRO_SUC + ", OBS=" + OBS + ", PUERTO=" + PUERTO + ", CMD=" + CMD + ", CD_SUCURSAL=" + CD_SUCURSAL
				+ ", SUCS_GESTION=" + SUCS_GESTION + ", DESC_SUCURSAL=" + DESC_SUCURSAL + ", CLASE_SUCURSAL="
				+ CLASE_SUCURSAL + ", CD_CENTRO=" + CD_CENTRO + ", CD_PUNTO=" + CD_PUNTO + ", CD_OFICINA="
				+ CD_OFICINA + ", XSEGURO=" + XSEGURO + ", MARGEN=" + MARGEN + ", DESC_OFICINA=" + DESC_OFICINA
				+ ", CD_SERVICIO=" + CD_SERVICIO + ", PREGUNTAS=" + PREGUNTAS + ", TIPO_PROGRAMA=" + TIPO_PROGRAMA
				+ ", BDWEB=" + BDWEB + ", CD_CIA_PPAL=" + CD_CIA_PPAL + ", USUARIO_RNDC=" + USUARIO_RNDC
				+ ", CLAVE_RNDC=" + CLAVE_RNDC + ", CD_ENTIDAD_RNDC=" + CD_ENTIDAD_RNDC + ", WS_USO=" + WS_USO
				+ ", NITCIA=" + NITCIA + ", DVCIA=" + DVCIA + ", REQ_MIFARE=" + REQ_MIFARE + ", USUARIOBD=" + USUARIOBD
				+ ", ATTACHMENT_ID=" + ATTACHMENT_ID + ", SERVER_PID=" + SERVER_PID + ", STATE=" + STATE + ", ROL="
				+ ROL + ", REMOTE_PROTOCOL=" + REMOTE_PROTOCOL + ", REMOTE_ADDRESS=" + REMOTE_ADDRESS
				+ ", REMOTE_PID=" + REMOTE_PID + ", STAT_ID=" + STAT_ID + ", REMOTE_PROCESS=" + REMOTE_PROCESS
				+ ", ATTACHMENT_NAME=" + ATTACHMENT_NAME + ", MODULO=" + MODULO + ", PCNAME=" + PCNAME + ", PCUSER="
				+ PCUSER + ", XERROR=" + XERROR + "]";
	}
	
	
}
