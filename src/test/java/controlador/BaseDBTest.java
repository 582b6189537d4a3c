package controlador;

import org.junit.BeforeClass;

/**
 * Opens both databases as Transportes.main does (the settings' first host) and logs ADMIN in at
 * branch 01, office 1, as the Login dialog does.
 */
public abstract class BaseDBTest {

	@BeforeClass
	public static void abrirBases() {
		// Global's entity managers are static and shared by every test class in the JVM, so only
		// the first class opens them.
		if (Global.emt == null) {
			Global.jdbcurl_init = Global.jdbcurl_init.replace("IPDEST", Global.IP1);
			Global.jdbcurl_trs = Global.jdbcurl_trs.replace("IPDEST", Global.IP1);
			Global.emfi = Transportes.newEntityManagerFactory(Global.ENTITY_INITOPEN, Global.jdbcurl_init, Global.user, Global.password);
			Global.emi = Global.emfi.createEntityManager();
			Global.emft = Transportes.newEntityManagerFactory(Global.ENTITY_TRANSPORTES, Global.jdbcurl_trs, Global.user, Global.password);
			Global.emt = Global.emft.createEntityManager();
		}
		// Each class starts as ADMIN at 01/1, because tests switch user and branch through
		// Global.RecUser.
		ingresar("ADMIN", "01", 1);
	}

	protected static void ingresar(String usuario, String sucursal, Integer oficina) {
		new consultasDB().parametros_usuario(usuario, sucursal, oficina, "TIQUETE", "01", null);
	}
}
