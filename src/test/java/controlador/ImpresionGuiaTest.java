package controlador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.HeadlessException;
import java.io.File;
import java.io.IOException;

import javax.persistence.Tuple;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Test;

/**
 * Print_Guia (the print after Grabar) at office 01/1, whose CMD is the printer queue TERMICA: for a
 * guide saved by GRABAR_REMESA_CARGA_2023 its query returns every column the guide prints read, and
 * the ESC/POS print runs through them.
 */
public class ImpresionGuiaTest extends BaseDBTest {

	static {
		// Headless, so the print's dialogs throw instead of showing.
		System.setProperty("java.awt.headless", "true");
	}

	@Test
	public void printGuiaLeeLasColumnasImpresas() throws Exception {
		int consec = GuiaCargaTest.consecutivo();
		GuiaCargaTest.grabar(GuiaCargaTest.guia(), 0);
		String guia = String.format("BOG%07d", consec + 1);

		consultasDB db = new consultasDB();
		// At office 01/1 this both queries the guide and prints to TERMICA.
		db.Print_Guia(guia);

		Tuple c = db.getnInfCarga().get(0);
		assertEquals(guia, c.get("GUIA_NO"));
		// Unknown columns throw; these may be null (the prints check them or print "null").
		for (String col : new String[] { "DIR_EMPRESA", "TEL_EMPRESA", "RESOLUCION", "CD_SUCURSAL", "FORMA_PAGO", "FECHA",
				"HORA", "DESC_PRODUCTO", "COD_UNDMEDIDA", "CONTENIDO", "CANT_MEDIDA", "CANTIDAD_ARTS", "TIPO_SERVICIO",
				"REMISION_NO", "CD_ORIGEN", "ORIGEN", "DIR_REMITENTE", "TEL_REMITENTE", "EMAIL_REMITENTE", "CD_DESTINO",
				"DESTINO", "CD_SUCURSAL_DEST", "DESC_SUCURSAL_DEST", "DIR_DESTINATARIO", "TEL_DESTINATARIO",
				"EMAIL_DESTINATARIO", "FACTURAR_A", "DESC_SEGURO", "CD_USUARIO" }) {
			// Tuple.get throws on an unknown alias, so this only checks that the columns exist.
			c.get(col);
		}
		// These are read with toString or parsed.
		for (String col : new String[] { "NOMBRE_DOCUMENTO", "NOMBRE_EMPRESA", "NIT_EMPRESA", "DESC_SUCURSAL", "DESC_LEGAL",
				"DESC_ENTREGA", "NOMBRE_REMITENTE", "NOMBRE_DESTINATARIO", "VALOR_DECLARADO", "VALOR_SEGURO",
				"VALOR_REEXPEDICION", "VALOR_DOMICILIO", "VALOR_BRUTO", "NO_APERTURA" }) {
			assertNotNull(col, c.get(col));
		}
		assertEquals("ENTREGA A DOMICILIO", c.get("DESC_ENTREGA"));
		assertEquals("80123456", c.get("ID_REMITENTE").toString());
		assertEquals("43987654", c.get("ID_DESTINATARIO").toString());
		// 12000 + 500 + 2000 - 100 = 14400.
		assertEquals(14400.0, Double.parseDouble(c.get("VALOR_NETO").toString()), 0.001);
		assertEquals(2, Integer.parseInt(c.get("NO_COPIAS").toString()));
	}

	@Test
	public void printGuiaPdfImprimeLasCopias() throws Exception {
		int consec = GuiaCargaTest.consecutivo();
		GuiaCargaTest.grabar(GuiaCargaTest.guia(), 0);
		String guia = String.format("BOG%07d", consec + 1);
		ingresar("ADMIN", "02", 1); // office 02/1 writes the guide as PDF
		try {
			new consultasDB().Print_Guia(guia);
		} catch (IOException e) {
			// headless: the PDF is written, then the dialog that names it cannot show
			assertTrue(e.getCause() instanceof HeadlessException);
		} finally {
			// Back to 01, so later tests start as BaseDBTest leaves them.
			ingresar("ADMIN", "01", 1);
		}
		try (PDDocument pdf = PDDocument.load(new File(System.getProperty("user.home") + "/Documents/GUIA_" + guia + ".pdf"))) {
			// NO_COPIAS is 2, each marked as a copy
			assertEquals(2, new PDFTextStripper().getText(pdf).split("COPIA DE REMESA", -1).length - 1);
		}
	}
}
