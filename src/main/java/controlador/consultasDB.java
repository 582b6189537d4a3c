/*
 * Loads reference data, user session parameters and report rows from the database through the
 * shared entity managers in Global, and keeps most results in fields that the getters return. Most
 * consulta_* methods run a JPQL or native query, store the list in a field and clear Global.emt.
 * Every field starts as null, so each getter is only meaningful after its matching consulta_*
 * call. parametros_usuario fills Global.RecUser, which Print_Guia, Dias_Atras and buscarGuia2023
 * read, so it has to run before them. buscarGuia2023 calls Dias_Atras for a look-back window and
 * searches undelivered shipments, while the print methods fetch report rows and hand them to
 * printer classes.
 */
package controlador;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Query;
import javax.persistence.Tuple;
import javax.swing.JOptionPane;

import modelo.BUSCAR_TARIFA_GUIA;
import modelo.EMPRESA;
import modelo.FORMA_PAGO;
import modelo.INF_CUADRE_CAJA;
import modelo.INF_ENTREGA_REMESAS;
import modelo.MUNICIP;
import modelo.NATUCARGA;
import modelo.OFICINA;
import modelo.PARAMETROS_USUARIO;
import modelo.PRODUCTOS;
import modelo.SUCS;
import modelo.TARIFAS;
import modelo.TARIFASDET;
import modelo.TERCERO;
import modelo.TIPOID;
import modelo.TIPO_ENCOMIENDA;
import modelo.UNDEMPAQUE;
import modelo.UNDMEDIDA;
import modelo.VALIDAR_USUARIO;

import prints.PrintGuiaCarga;
import prints.PrintPDFGuiaCarga;
import prints.PrintPlanillaViaje;

public class consultasDB {
	/**
	 * Result holders for the consulta_* loaders; each stays null until its loader runs and is
	 * replaced wholesale on every later call.
	 */
	private ArrayList<TIPO_ENCOMIENDA> clases;
	private ArrayList<FORMA_PAGO> fPago;
	private ArrayList<TIPOID> tIds;
	private ArrayList<NATUCARGA> nCarga;
	private ArrayList<PRODUCTOS> nProductos;
	private ArrayList<TERCERO> nTercero;	
	/**
	 * Single municipality set by consulta_Municipio.
	 */
	private MUNICIP municipio;	
	/**
	 * Rows of the last shipment report fetched by Print_Guia, exposed through getnInfCarga.
	 */
	private ArrayList<Tuple> nInfCarga;	
	private ArrayList<EMPRESA> cias;	
	private PARAMETROS_USUARIO parametrosUser;
	private BUSCAR_TARIFA_GUIA btarifa;	
	private ArrayList<UNDMEDIDA> nMedida;	
	private ArrayList<UNDEMPAQUE> nEmpaque;	
	private ArrayList<MUNICIP> allmunicipo;	 //lista de todos los municipios - ciudades
	private BUSCAR_TARIFA_GUIA tarifaGui;
	/**
	 * Cash-balance rows from consulta_CuadreCajaTotal, already ordered by company, payment method,
	 * type and reference.
	 */
	private ArrayList<INF_CUADRE_CAJA> infCuadreCaja;
	/**
	 * Trip manifest rows from the last Print_Planilla_Viaje call; they are kept even when the
	 * state check stops the print.
	 */
	private ArrayList<Tuple> infPlViaje;
	/**
	 * Tariff headers from consulta_tarifas; their detail rows go to detTarifas and are loaded
	 * separately.
	 */
	private ArrayList<TARIFAS> Tarifas;
	private ArrayList<TARIFASDET> detTarifas;
	
	
	public ArrayList<TARIFAS> getTarifas(){
		return Tarifas;
	}
	
	public ArrayList<TARIFASDET> getDetTarifas(){
		return detTarifas;
	}
	
	public ArrayList<TIPOID> getTiposId(){
		return tIds;
	}
	
	public ArrayList<INF_CUADRE_CAJA> getInfCuadreCaja() {
		return infCuadreCaja;
	}
	
	public ArrayList<Tuple> getInfPlViaje() {
		return infPlViaje;
	}
	
	public ArrayList<TIPO_ENCOMIENDA> getClases() {
		return clases;
	}
	
	public ArrayList<FORMA_PAGO> getfPago() {
		return fPago;
	}
	
	public ArrayList<NATUCARGA> getnCarga() {
		return nCarga;
	}
	
	public PARAMETROS_USUARIO getParametrosUser() {
		return parametrosUser;
	}
	
	public ArrayList<PRODUCTOS> getnProductos(){
		return nProductos;
	}
	
	public ArrayList<TERCERO> getnTercero(){
		return nTercero;
	}	
	
	public MUNICIP getMunicipio() {
		return municipio;
	}
	
	/**
	 * Returned as a List view of the same ArrayList, so callers see the rows of the latest
	 * Print_Guia call.
	 */
	public List<Tuple> getnInfCarga(){
		return nInfCarga;
	}
	
	public BUSCAR_TARIFA_GUIA getTarifaGui() {
		return tarifaGui;
	}
	
	public ArrayList<MUNICIP> getAllmunicipo() {
		return allmunicipo;
	}
	
	public ArrayList<UNDMEDIDA> getnMedida() {
		return nMedida;
	}
	
	public ArrayList<UNDEMPAQUE> getnEmpaque() {
		return nEmpaque;
	}
	
	
	/**
	 * Each cast to ArrayList depends on the persistence provider returning an ArrayList; any other
	 * List implementation would raise a ClassCastException here.
	 */
	@SuppressWarnings({ "static-access", "unchecked" })
	public void consulta_tarifas() {
		String sql = "select e from TARIFAS e";
		Query query = Global.emt.createQuery(sql);
		this.Tarifas = (ArrayList<TARIFAS>) query.getResultList();
		// Clearing the shared Global.emt detaches every entity it manages, including entities
		// loaded earlier through it by other code, so the stored list holds detached objects.
		Global.emt.clear();
	}


	@SuppressWarnings({ "static-access", "unchecked" })
	public void consulta_detTarifas() {
		String sql = "select e from TARIFASDET e";
		Query query = Global.emt.createQuery(sql);
		this.detTarifas = (ArrayList<TARIFASDET>) query.getResultList();
		Global.emt.clear();
	}
	
	
	/**
	 * Returns raw rows instead of storing them; each Object[] has twelve values in select order,
	 * from CD_TARIFARIO at index 0 to NOMBRE_MUNICIPIO at index 11.
	 */
	@SuppressWarnings({ "static-access", "unchecked" })
	public List<Object[]> consulta_mixTarifas() {
		
		// Joins each tariff header to its detail rows on CD_TARIFARIO and each detail to its
		// destination municipality, so the origin comes from TARIFAS and the destination name from
		// MUNICIP.
		String misfrom = "SELECT a.CD_TARIFARIO, a.CD_SUCURSAL, a.CD_MUNICIPIO AS CD_MUNICIPIO_ORI, a.CLASE_SERVICIO, ";
			   misfrom = misfrom + "\t\t\t\t\t\t\tb.CD_MUNICIPIO AS CD_MUNICIPIO_DES, b.SECUENCIA, b.TARIFA_UNIDAD, b.CANT_MIN, b.CANT_MAX, ";
			   misfrom = misfrom + "\t\t\t\t\t\t\tb.CANT_BASE, b.TARIFA_BASE, c.NOMBRE_MUNICIPIO ";
			   misfrom = misfrom + "\t\t\t\t\t\t\tFROM TARIFAS a, TARIFASDET b, MUNICIP c ";
			   misfrom = misfrom + "\t\t\t\t\t\t\tWHERE (a.CD_TARIFARIO = b.CD_TARIFARIO)  ";
			   misfrom = misfrom + "\t\t\t\t\t\t\tand (b.CD_MUNICIPIO = c.CD_MUNICIPIO)  ";
			   misfrom = misfrom + "\t\t\t\t\t\t\tand (a.CD_MUNICIPIO like '%') ";

		
		Query query = Global.emt.createQuery(misfrom);
		List<Object[]> objectList = query.getResultList();
		Global.emt.clear();
		return objectList;
	}

	
	
	
	
	
	@SuppressWarnings({ "static-access", "unchecked" })
	public void consulta_clases() {
		String sql = "select e from TIPO_ENCOMIENDA e";		
		Query query = Global.emt.createQuery(sql);
		this.clases = (ArrayList<TIPO_ENCOMIENDA>)  query.getResultList();
		Global.emt.clear();
	}
	
	
	@SuppressWarnings({ "static-access", "unchecked" })
	public void consulta_undMedida() {
		String sql = "select e from UNDMEDIDA e";		
		Query query = Global.emt.createQuery(sql);
		this.nMedida = (ArrayList<UNDMEDIDA>)  query.getResultList();
		Global.emt.clear();
	}
	
	
	@SuppressWarnings({ "static-access", "unchecked" })
	public void consulta_undEmpaque() {
		String sql = "select e from UNDEMPAQUE e";		
		Query query = Global.emt.createQuery(sql);
		this.nEmpaque = (ArrayList<UNDEMPAQUE>)  query.getResultList();
		Global.emt.clear();
	}
	
	@SuppressWarnings("unchecked")
	public void consulta_Fpago() {
		String sql = "select e from FORMA_PAGO e";				
		Query query = Global.emt.createQuery(sql);			
		fPago = (ArrayList<FORMA_PAGO>)  query.getResultList();
	}
	
	
	@SuppressWarnings("unchecked")
	public void consulta_nCarga() {
		String sql = "select e from NATUCARGA e";				
		Query query = Global.emt.createQuery(sql);			
		nCarga = (ArrayList<NATUCARGA>)  query.getResultList();
		Global.emt.clear();
	}
	
	
	@SuppressWarnings("unchecked")
	public void consulta_TiposID() {
		String sql = "select e from TIPOID e";				
		Query query = Global.emt.createQuery(sql);			
		tIds = (ArrayList<TIPOID>)  query.getResultList();
	}
	
	@SuppressWarnings("unchecked")
	public void consulta_Productos() {
		String sql = "select e from PRODUCTOS e";				
		Query query = Global.emt.createQuery(sql);			
		nProductos = (ArrayList<PRODUCTOS>)  query.getResultList();		
		Global.emt.clear();
	}
	
	
	/**
	 * Loads third parties whose NIT equals cc into nTercero; an unknown NIT leaves an empty list,
	 * not null.
	 */
	@SuppressWarnings("unchecked")
	public void consulta_Tercero(Long cc) {
		String sql = "select e from TERCERO e where e.NIT = :nit";			
		Query query = Global.emt.createQuery(sql);
		query.setParameter("nit", cc);
		nTercero = (ArrayList<TERCERO>)  query.getResultList();
		Global.emt.clear();
	}
	
	
	/**
	 * Shares nTercero with consulta_Tercero, so getnTercero returns whichever of the two ran last.
	 */
	@SuppressWarnings("unchecked")
	public void consulta_Terceros() {
		String sql = "select e from TERCERO e";
		
		Query query = Global.emt.createQuery(sql);
		
		nTercero = (ArrayList<TERCERO>)  query.getResultList();
		
		Global.emt.clear();
	}	

	
	/**
	 * getSingleResult throws NoResultException when no municipality has that code and
	 * NonUniqueResultException when several do, leaving municipio unchanged in both cases.
	 */
	public void consulta_Municipio(String cd_municipio) {
		String sql = "select e from MUNICIP e where e.CD_MUNICIPIO = :cd_municipio";		
		Query query = Global.emt.createQuery(sql);		
		query.setParameter("cd_municipio", cd_municipio);		
		municipio = (MUNICIP) query.getSingleResult();
		Global.emt.clear();
	}
	
	@SuppressWarnings("unchecked")
	public void consulta_allMunicipio() {
		String sql = "select e from MUNICIP e";		
		Query query = Global.emt.createQuery(sql);		
		allmunicipo = (ArrayList<MUNICIP>) query.getResultList();
	}
	
	
	/**
	 * Company data is read through Global.emi, not Global.emt, and the list is both stored in cias
	 * and returned.
	 */
	@SuppressWarnings({ "static-access", "unchecked" })
	public ArrayList<EMPRESA> consulta_empresas() {
		
		Query query = Global.emi.createQuery("select e from EMPRESA e");
		this.cias = (ArrayList<EMPRESA>) query.getResultList();
		Global.emi.clear();
		return cias;
	}
	
	/**
	 * Returns a new list each call, sorted by branch code, without storing it in a field.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<SUCS> consulta_sucursales() {
		ArrayList<SUCS> sucs = null; 
		String sql = "select e from SUCS e";
		sql = sql + " ORDER BY e.CD_SUCURSAL";
		Query query = Global.emt.createQuery(sql);
		sucs = (ArrayList<SUCS>) query.getResultList();
		Global.emt.clear();
		return sucs;
	}

	
	/**
	 * Calls the INF_SUCURSALES_USER selectable procedure with the user code and returns its rows
	 * as untyped Tuples read by column name.
	 */
	@SuppressWarnings({ "unchecked", "static-access" })
	public ArrayList<Tuple> sucursales_user(String cd_usuario) {
		String sql = "SELECT p.* FROM INF_SUCURSALES_USER(?) p;";
		Query query = Global.emt.createNativeQuery(sql, Tuple.class );
		query.setParameter(1, cd_usuario);
		
		ArrayList<Tuple> listsucs = (ArrayList<Tuple>) query.getResultList();
		Global.emt.clear();
		return listsucs;
	}
	
	/**
	 * The code is compared with LIKE, so a pattern such as "%" returns offices of every branch,
	 * while a plain code matches only that branch.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<OFICINA> consulta_Oficinas(String CD_SUCURSAL){
		ArrayList<OFICINA> ofs = null;
		Query query = Global.emt.createQuery("select e from OFICINA e where e.CD_SUCURSAL LIKE :cd_sucursal");
		// String.valueOf turns a null argument into the text "null", which then acts as the
		// literal search value.
		query.setParameter("cd_sucursal", String.valueOf(CD_SUCURSAL));
		ofs = (ArrayList<OFICINA>) query.getResultList();
		Global.emt.clear();
		return ofs;
	}

	/**
	 * Runs VALIDAR_USUARIO_2023 through Global.emi with user, password, company and machine id in
	 * that order and maps each row to VALIDAR_USUARIO.
	 */
	@SuppressWarnings({ "static-access", "unchecked" })
	public ArrayList<VALIDAR_USUARIO> consulta_validarUsuario(String CD_USUARIO, String CLAVE, String CD_CIA, String IDPC){
		String sql = "SELECT p.* FROM VALIDAR_USUARIO_2023(?, ?, ?, ?) p"; 
		Query ntcontext = Global.emi.createNativeQuery(sql, VALIDAR_USUARIO.class);		
		ntcontext.setParameter(1, CD_USUARIO);
		ntcontext.setParameter(2, CLAVE);
		ntcontext.setParameter(3, CD_CIA);
		ntcontext.setParameter(4, IDPC);
		return (ArrayList<VALIDAR_USUARIO>) ntcontext.getResultList();
	}

	@SuppressWarnings("static-access")
	public void parametros_usuario(String CD_USUARIO, String CD_SUCURSAL, Integer CD_OFICINA, String CD_SERVICIO, String CD_CIA, String PERIODO) {
		// This sets a USER_SESSION context variable on the same Global.emt connection before the
		// procedure call below, so it is already in place when PARAMETROS_USUARIO_23 runs. Its
		// value is the setting db.contexto.
		Query nativeQuery = Global.emt.createNativeQuery("select rdb$set_context('USER_SESSION', 'ZIPPER', ?) from rdb$database");
		nativeQuery.setParameter(1, Global.CONTEXTO);
		nativeQuery.getSingleResult();
        
		// The six arguments are bound by position, so their order must match the procedure's
		// parameter list.
		Query ntcontext = Global.emt.createNativeQuery("SELECT  p.* FROM PARAMETROS_USUARIO_23(?, ?, ?, ?, ?, ?) p", PARAMETROS_USUARIO.class);		
		ntcontext.setParameter(1, CD_USUARIO);
		ntcontext.setParameter(2, CD_SUCURSAL);
		ntcontext.setParameter(3, CD_OFICINA);
		ntcontext.setParameter(4, CD_SERVICIO);
		ntcontext.setParameter(5, CD_CIA);
		ntcontext.setParameter(6, PERIODO);		
		// getSingleResult throws when the procedure returns no row or more than one, and
		// Global.RecUser then keeps its previous value.
		Global.RecUser = (PARAMETROS_USUARIO) ntcontext.getSingleResult();		
	}
	
	/**
	 * All four inputs, the quantity included, are passed as strings; the procedure must return
	 * exactly one row, otherwise getSingleResult throws.
	 */
	public Tuple buscar_tarifax(String tipoServicio, String sucursal, String destino, String cantidad) {
		String sql = "SELECT  p.* FROM BUSCAR_TARIFA_GUIA_2023(?, ?, ?, ?) p";
		Query query = Global.emt.createNativeQuery(sql, Tuple.class );
		query.setParameter(1, tipoServicio);
		query.setParameter(2, sucursal);
		query.setParameter(3, destino);
		query.setParameter(4, cantidad);	
		Tuple tarifa = (Tuple) query.getSingleResult();
		Global.emt.clear();
		
		return tarifa;
	}
	
	
	@SuppressWarnings("static-access")
	public void consulta_CuadreCajaTotal(String CD_USUARIO, String NO_APERTURA, String CD_SUCURSAL, String ORIGEN, String FORMA_PAGO) {
		  

		String ssql = "SELECT p.* ";
			   ssql = ssql + "	FROM INF_CUADRE_CAJA(?, ?, ?, ?, ?) p ";
			   // Sorting by company, then payment method, type and reference lets report code
			   // group consecutive rows per company and per payment method.
			   ssql = ssql + "ORDER BY P.NIT_EMPRESA, P.MEDIO_PAGO, P.TIPO, P.REF";
		Query ntcontext = Global.emt.createNativeQuery(ssql, INF_CUADRE_CAJA.class);		
		ntcontext.setParameter(1, CD_USUARIO);
		ntcontext.setParameter(2, NO_APERTURA);
		ntcontext.setParameter(3, CD_SUCURSAL);
		ntcontext.setParameter(4, ORIGEN);
		ntcontext.setParameter(5, FORMA_PAGO);
		this.infCuadreCaja = (ArrayList<INF_CUADRE_CAJA>) ntcontext.getResultList();		
		Global.emt.clear();		
	}
	
	
	public void PRUEBA_SQLSERVER(String TIPO_DOCUMENTO, String PREFIJO) {
		String sql = "EXEC [dbo].[SigNumeroMe] @tipo_documento = '" + TIPO_DOCUMENTO + "', @prefijo = '" + PREFIJO + "'";
	}
	
	//----------------------------------------- PRINTS --------------------------------------------
	public void Print_Guia(String GUIA_NO) throws UnsupportedEncodingException, IOException {		
		// Report rows for one shipment number come from INF_REMESA_CARGA_24, and the copy count is
		// read from the first row.
		String sql = "SELECT p.* FROM INF_REMESA_CARGA_24(?) p;";
				
		Query query = Global.emt.createNativeQuery(sql, Tuple.class );
		query.setParameter(1, GUIA_NO);		
		this.nInfCarga	= (ArrayList<Tuple>) query.getResultList();
		Global.emt.clear();
		
		// With no rows nothing is printed and no message is shown.
		if (nInfCarga.size() > 0) {
			Integer Copias = Integer.parseInt(nInfCarga.get(0).get("NO_COPIAS").toString());
			// Global.RecUser must already be loaded by parametros_usuario; when its command is
			// "PDF" a PDF printer class is built, otherwise the other printer class.
			if (Global.RecUser.getCMD().equals("PDF")) {
				PrintPDFGuiaCarga print = new PrintPDFGuiaCarga(nInfCarga, Copias, true);
			} else {				
				PrintGuiaCarga print = new PrintGuiaCarga(nInfCarga, Copias, true);
				
			}
		}
	}
	
	
	/**
	 * The manifest number is bound as text; String.valueOf makes a null number the text "null".
	 */
	public void Print_Planilla_Viaje(String MANIFIESTO_NO, Integer NO_COPIAS) throws UnsupportedEncodingException, IOException {			
		String sql = "SELECT p.* FROM INF_MANIFIESTO_CARGA_2023(?) p;";
		Query query = Global.emt.createNativeQuery(sql, Tuple.class );
		query.setParameter(1, String.valueOf(MANIFIESTO_NO));
		this.infPlViaje = (ArrayList<Tuple>) query.getResultList();
		Global.emt.clear();		
		if (infPlViaje.size() > 0) {
			// A negative CD_ESTADO on the first row means the manifest cannot be printed, so the
			// ESTADO text is shown in a dialog and the method returns without building a printer.
			if (Integer.parseInt(infPlViaje.get(0).get("CD_ESTADO").toString()) < 0) {
				JOptionPane.showMessageDialog(null, infPlViaje.get(0).get("ESTADO"));
				return;
			}
			PrintPlanillaViaje PPlViaje = new PrintPlanillaViaje(infPlViaje, NO_COPIAS);
		}
	}

	
	
	
	/**
	 * Reads DIAS_GUIAS for the user's branch from Global.RecUser; when the branch has several rows
	 * the last one wins, and with none the result stays 0.
	 */
	public Integer Dias_Atras() {
		Integer dias = 0;
		String sqld = "SELECT A.* FROM SUCS A WHERE (A.CD_SUCURSAL = ?);";
		Query querySucs = Global.emt.createNativeQuery(sqld, Tuple.class);
		querySucs.setParameter(1, Global.RecUser.getCD_SUCURSAL());
		ArrayList<Tuple> listcia = (ArrayList<Tuple>) querySucs.getResultList();
		Global.emt.clear();
		
		// Example: a branch row with DIAS_GUIAS "15" makes the method return 15.
		for (Tuple c : listcia) {
			dias = Integer.parseInt(c.get("DIAS_GUIAS").toString());
		}
		
		return dias;
	}
	
	
	/**
	 * Searches undelivered, non-annulled shipments for delivery, filtered by route destinations,
	 * document type, origin and destination branch, the user's location and free text, starting a
	 * set number of days back.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<INF_ENTREGA_REMESAS> buscarGuia2023(String TipoDoc, String noruta, String suc, String DescsucOrig, String DescSucDest, String search) {
		
		String sql;
		String CondDest = null;
		Query query;
	
		// A route code longer than one character limits destinations to the route's INTERMED
		// points; otherwise any destination matches.
		if (noruta.length() > 1) {
			sql = "SELECT A.CD_PUNTO AS CD_DESTINO FROM INTERMED A WHERE (A.NO_RUTA = ?)";
			query = Global.emt.createNativeQuery(sql, Tuple.class);
			query.setParameter(1, noruta);
			ArrayList<Tuple> destinos = (ArrayList<Tuple>) query.getResultList();
			Global.emt.clear();					
					
			for (Tuple zz: destinos) {
				String cd = zz.get("CD_DESTINO").toString();
				// Codes shorter than five characters get a single leading zero, so "5001" becomes
				// "05001", but "501" only becomes "0501".
				if (cd.length() < 5) {
					cd = "0" + cd;
					
				}
				if (CondDest == null) {
					CondDest = "'" + cd + "'";
				} else {
					CondDest = CondDest + "," + "'" + cd + "'";
				}
			}					
			
			// Example: points 5001 and 17001 give "(A.CD_DESTINO IN ('05001','17001'))"; a route
			// with no points leaves CondDest null and yields "IN (null)", which matches no row.
			CondDest = "(A.CD_DESTINO IN (" + CondDest + "))";
		} else {
			CondDest = "(A.CD_DESTINO LIKE '%')";
		}
		
		// The look-back window is the branch's DIAS_GUIAS, and fechaDesde is the date
		// Global.FechaBDMenos returns for that count, written as month/day/year for the literal in
		// the SQL.
		Integer dias = Dias_Atras();
		Date x = Global.FechaBDMenos(dias);
		
		SimpleDateFormat formatear = new SimpleDateFormat("MM/dd/yyyy");
		String fechaDesde = formatear.format(x);
		
		//se inicializa el tipo de busqueda
		String CondTipo = null;
		
		//se asigna la sucursal desde donde esta el usuario
		String SucUbic = suc;
		
		//se asigna el municipio donde esta el usuario segun su sucursal
		String munUbic = Global.RecUser.getCD_MUNICIPIO();
		
		//se asigna el municipio origen de la guia - debe existir si o si
		String mun = Global.RecUser.getCD_MUNICIPIO(); 
		
		// URBANO and DOMICILIO drop the origin filter by setting mun to "%" and each keeps one
		// process state; any other type keeps the user's municipality as origin and accepts four
		// states.
		if (TipoDoc.equals("URBANO")) {
			CondTipo = "'REGISTRO'";
			mun = "%";
			SucUbic = suc; //se asigna la sucursal desde donde esta el usuario
		} else if (TipoDoc.equals("DOMICILIO")) {
			CondTipo = "'ENTREGA_DOMICILIO'";
			mun = "%";
			SucUbic = suc; //se asigna la sucursal desde donde esta el usuario
		} else {
			CondTipo = "'REGISTRO','RECIBO_CENTRAL','RECIBO_AGENCIA'";
			CondTipo = "'REGISTRO','RECIBO_CENTRAL','RECIBO_AGENCIA','ENTREGA_CENTRAL'";
		}
		
		//obtengo el cd_sucursal de origen de busqueda
		String sucOrig = "%";
		// A description such as "03-CENTRO" yields the code "03", the text before the first dash;
		// "ALL" keeps the "%" wildcard for any branch.
		if (!DescsucOrig.equals("ALL")) {
			String[] sucs = DescsucOrig.split("-");
			sucOrig = sucs[0];
		}
		
		//obtengo el cd_sucursal de destino de la guia
		String sucDest = "%";
		if (!DescSucDest.equals("ALL")) {
			String[] sucs = DescSucDest.split("-");
			sucDest = sucs[0];
		}
		
		// Parameters 1 and 2 both take mun, so a shipment matches when its origin is like mun or
		// its reshipping municipality equals it; E is the branch where the shipment now is.
		sql = "SELECT A.NO_REMESA AS GUIA_NO, \r\n"
			+ "       A.FECHA, \r\n"
			+ "       A.NIT_DESTINATARIO AS ID_DESTINATARIO, \r\n"
			+ "       A.NOMBRE_DESTINATARIO, \r\n"
			+ "       A.DIRECCION_DESTINATARIO AS DIR_DESTINATARIO,\r\n"
			+ "       A.FORMA_PAGO,\r\n"
			+ "       A.TIPO_REMESA AS TIPO,\r\n"
			+ "       A.BRUTO AS FLETE,\r\n"
			+ "       A.SEGURO,\r\n"
			+ "       A.DOMICILIO,\r\n"
			+ "       A.NETO AS TOTAL,\r\n"
			+ "       A.CD_ORIGEN,\r\n"
			+ "       A.ORIGEN,\r\n"
			+ "       A.CD_DESTINO,\r\n"
			+ "       A.DESTINO,\r\n"
			+ "       A.CD_SUCURSAL,\r\n"
			+ "       A.CD_SUCURSAL_DEST,\r\n"
			+ "       A.CANT_MEDIDA AS PESO,\r\n"
			+ "       A.CANTIDAD_ARTS,\r\n"
			+ "       C.DESC_SUCURSAL AS DESC_SUCURSAL_ORIGEN,\r\n"
			+ "       D.DESC_SUCURSAL AS DESC_SUCURSAL_DESTINO\r\n"
			+ "  FROM CREMESAS A, ESTADOS B, SUCS C, SUCS D, SUCS E, ESTADOS F \r\n"
			+ "  WHERE ((A.CD_SUCURSAL = C.CD_SUCURSAL) AND "
			+ "         (A.CD_SUCURSAL_DEST = D.CD_SUCURSAL) AND "
			+ "         (A.CD_UBICACION = E.CD_SUCURSAL) AND "
			+ "         (A.CD_ESTADO = F.CD_ESTADO) AND "
			+ "         (F.PROCESO <> 'ANULADO') AND "
			+ "         (A.FECHA_ENTREGA IS NULL) AND "
			+ "         ((A.CD_ORIGEN LIKE ?) OR (A.CD_MUN_REEXPEDICION = ?)) AND "
			+ "        (A.CD_SUCURSAL LIKE ?) AND "
			+ "        (A.CD_SUCURSAL_DEST LIKE ?) AND "
			+ "        (A.CD_UBICACION LIKE ?) AND "
			+ "        (E.CD_MUNICIPIO LIKE ?) AND  "
			+ "\t\t   ((A.NO_REMESA LIKE ?) OR (A.DESTINO LIKE ?)) AND\r\n"
			+ "\t       (A.CD_ESTADO = B.CD_ESTADO) AND "
			+ "        (A.FECHA >= '" + fechaDesde + "') AND " + CondDest + "AND "
			+ "\t       (B.PROCESO IN (" + CondTipo + ")))\r\n "
			+ "  ORDER BY A.FECHA, A.NO_REMESA DESC\r\n";
		
		// Each row maps to INF_ENTREGA_REMESAS through the column aliases above, ordered by date
		// ascending and, within a date, by shipment number descending.
		query = Global.emt.createNativeQuery(sql, INF_ENTREGA_REMESAS.class);
		query.setParameter(1, mun);
		query.setParameter(2, mun);
		query.setParameter(3, sucOrig);
		query.setParameter(4, sucDest);
		query.setParameter(5, SucUbic);
		query.setParameter(6, munUbic);
		// el texto de busqueda se pasa como parametro
		query.setParameter(7, "%" + search + "%");
		query.setParameter(8, "%" + search + "%");
		// An empty search text becomes "%%", which matches every non-null shipment number or
		// destination.
		ArrayList<INF_ENTREGA_REMESAS> c = (ArrayList<INF_ENTREGA_REMESAS>) query.getResultList();
		Global.emt.clear();				
		return c;		
	}
}
