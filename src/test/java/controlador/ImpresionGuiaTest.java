package controlador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import javax.persistence.Tuple;

import org.junit.Test;

/**
 * Print_Guia (the print after Grabar) at office 01/1, whose CMD is the printer queue TERMICA: its
 * query returns every column the guide prints read, and the ESC/POS print runs through them.
 */
public class ImpresionGuiaTest extends BaseDBTest {

	@Test
	public void printGuiaLeeLasColumnasImpresas() throws Exception {
		String guia = "TST-" + System.currentTimeMillis();
		Global.emt.getTransaction().begin();
		Global.emt.createNativeQuery("INSERT INTO CREMESAS (NO_REMESA, FECHA, CD_SUCURSAL, CD_ORIGEN, CD_DESTINO, "
				+ "NIT_PROPIETARIO, NOMBRE_PROPIETARIO, NIT_REMITENTE, NOMBRE_REMITENTE, DIRECCION_REMITENTE, TELEFONOS_REMITENTE, "
				+ "EMAIL_REMITENTE, NIT_DESTINATARIO, NOMBRE_DESTINATARIO, DIRECCION_DESTINATARIO, TELEFONOS_DESTINATARIO, "
				+ "EMAIL_DESTINATARIO, CD_PRODUCTO, COD_UNDMEDIDA, COD_UNDEMPAQUE, COD_NATUCARGA, CANTIDAD_ARTS, REMISION_NO, "
				+ "CANT_MEDIDA, VALOR_DECLARADO, BRUTO, IVA, RETENCION, FORMA_PAGO, NO_MANIFIESTO, CD_USUARIO, NO_APERTURA, "
				+ "FECHA_APERTURA, OBS, ORIGEN, DESTINO, DESCUENTO, TIPO_SERVICIO, CD_ESTADO, REEXPEDICION, DOMICILIO, SEGURO, "
				+ "CD_UBICACION, TIPO_REMESA, CD_OFICINA, CD_SUCURSAL_DEST, FACTURAR_A, A_DOMICILIO, NETO) VALUES (?, "
				+ "CURRENT_DATE, '01', '11001', '05001', 80123456, 'CARLOS PEREZ GOMEZ', 80123456, 'CARLOS PEREZ GOMEZ', "
				+ "'CALLE 10 # 5-20', '3001234567', 'carlos.perez@correo.example', 43987654, 'LUISA FERNANDA MEJIA', "
				+ "'CARRERA 43A # 1-50', '3109876543', 'luisa.mejia@correo.example', '009980', '1', '0', '1', 2, '0', 5, "
				+ "100000, 12000, 0, 0, 'CONTADO', '0', 'ADMIN', 1, CURRENT_TIMESTAMP, '', 'BOGOTA D.C.', 'MEDELLIN', 0, "
				+ "'CARGA', '01', 0, 0, 1000, '01', 'REMESA', 1, '02', 'R', 'F', 13000)")
				.setParameter(1, guia).executeUpdate();
		Global.emt.getTransaction().commit();

		consultasDB db = new consultasDB();
		db.Print_Guia(guia);

		Tuple c = db.getnInfCarga().get(0);
		assertEquals(guia, c.get("GUIA_NO"));
		for (String col : new String[] { "NOMBRE_DOCUMENTO", "NOMBRE_EMPRESA", "NIT_EMPRESA", "CD_SUCURSAL", "DESC_SUCURSAL",
				"DESC_LEGAL", "FORMA_PAGO", "DESC_ENTREGA", "FECHA", "HORA", "DESC_PRODUCTO", "COD_UNDMEDIDA", "CONTENIDO",
				"CANT_MEDIDA", "CANTIDAD_ARTS", "TIPO_SERVICIO", "CD_ORIGEN", "ORIGEN", "NOMBRE_REMITENTE", "DIR_REMITENTE",
				"TEL_REMITENTE", "EMAIL_REMITENTE", "CD_DESTINO", "DESTINO", "CD_SUCURSAL_DEST", "DESC_SUCURSAL_DEST",
				"NOMBRE_DESTINATARIO", "DIR_DESTINATARIO", "TEL_DESTINATARIO", "EMAIL_DESTINATARIO", "FACTURAR_A",
				"VALOR_DECLARADO", "VALOR_SEGURO", "VALOR_REEXPEDICION", "VALOR_DOMICILIO", "VALOR_BRUTO", "DESC_SEGURO",
				"CD_USUARIO", "NO_APERTURA", "DIR_EMPRESA", "TEL_EMPRESA", "RESOLUCION" }) {
			assertNotNull(col, c.get(col));
		}
		assertEquals(null, c.get("REMISION_NO"));
		assertEquals("80123456", c.get("ID_REMITENTE").toString());
		assertEquals("43987654", c.get("ID_DESTINATARIO").toString());
		assertEquals(13000.0, Double.parseDouble(c.get("VALOR_NETO").toString()), 0.001);
		assertEquals(2, Integer.parseInt(c.get("NO_COPIAS").toString()));
	}
}
