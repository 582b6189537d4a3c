/*
 * Exercises the login queries: company, branches of ADMIN, offices of branch 01, password
 * validation, and parametros_usuario. That last call fills Global.RecUser with the branch
 * description and the print command, which differs by branch (TERMICA at 01, PDF at 02).
 */
package controlador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import javax.persistence.Tuple;

import org.junit.Test;

import modelo.VALIDAR_USUARIO;

public class LoginTest extends BaseDBTest {

	@Test
	public void loginConClaveBuenaYMala() {
		consultasDB db = new consultasDB();
		assertEquals("01", db.consulta_empresas().get(0).getCD_CIA());
		ArrayList<Tuple> sucs = db.sucursales_user("ADMIN");
		// ADMIN is assigned to two branches.
		assertEquals(2, sucs.size());
		assertEquals(1, db.consulta_Oficinas("01").size());

		ArrayList<VALIDAR_USUARIO> ok = db.consulta_validarUsuario("ADMIN", "admin123", "01", null);
		assertEquals(Integer.valueOf(0), ok.get(0).getCD_ESTADO());
		ArrayList<VALIDAR_USUARIO> mala = db.consulta_validarUsuario("ADMIN", "otra", "01", null);
		// A wrong password gives a negative state and a message naming the user.
		assertTrue(mala.get(0).getCD_ESTADO() < 0);
		assertEquals("Clave incorrecta para el usuario ADMIN", mala.get(0).getESTADO());

		db.parametros_usuario("ADMIN", "01", 1, "TIQUETE", "01", null);
		assertEquals("BOGOTA CENTRO", Global.RecUser.getDESC_SUCURSAL());
		assertEquals("TERMICA", Global.RecUser.getCMD());
	}

	@Test
	public void otraSucursalTraeSusDatos() {
		consultasDB db = new consultasDB();
		db.parametros_usuario("ADMIN", "01", 1, "TIQUETE", "01", null);
		// A second call for another branch replaces the branch data loaded by the first.
		db.parametros_usuario("ADMIN", "02", 1, "TIQUETE", "01", null);
		assertEquals("MEDELLIN GUAYABAL", Global.RecUser.getDESC_SUCURSAL());
		assertEquals("PDF", Global.RecUser.getCMD());
	}

	@Test
	public void claveMalaNombraASuUsuario() {
		consultasDB db = new consultasDB();
		assertEquals("Clave incorrecta para el usuario CAJERO", db.consulta_validarUsuario("CAJERO", "otra", "01", null).get(0).getESTADO());
		assertEquals("Clave incorrecta para el usuario ADMIN", db.consulta_validarUsuario("ADMIN", "otra", "01", null).get(0).getESTADO());
	}
}
