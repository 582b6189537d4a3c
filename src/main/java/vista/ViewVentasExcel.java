/*
 * Exports sales totals for a date range to an .xlsx workbook with three sheets. The constructor
 * fills both date fields with today. A mouse click on Exportar parses the dates, runs the three
 * grouped queries in ventas, asks for a folder, writes one sheet per result list and saves the
 * file. The lists are written through writeDataLines, which takes its header from the first row's
 * column aliases. ventas runs each query in its own transaction on the shared Global.emt and
 * clears it afterwards.
 */
package vista;

import controlador.Global;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.persistence.Query;
import javax.persistence.Tuple;
import javax.persistence.TupleElement;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.DataFormat;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class ViewVentasExcel extends JDialog implements MouseListener, ItemListener {

	private static final long serialVersionUID = 1L;
	/**
	 * Created at field initialization, so it already exists when the constructor configures and
	 * adds it.
	 */
	private final JPanel panel = new JPanel();

	private JTextField txtFechaDesde;
	private JTextField txtFechaHasta;

	private JButton btProcesar;

	/**
	 * Used only by the constructor to put today's date into both fields.
	 */
	private Date fecha;
	private SimpleDateFormat formatear;

	/**
	 * Builds nothing; only the frame-and-modal constructor produces the export form.
	 */
	public ViewVentasExcel() {

	}

	public ViewVentasExcel(JFrame frame, Boolean modal) {
		super(frame, modal);
		setBounds(100, 100, 250, 200);
		getContentPane().setLayout(new BorderLayout());
		panel.setBorder(new EmptyBorder(5, 5, 5, 5));
		getContentPane().add(panel, BorderLayout.CENTER);
		// No layout manager: components sit wherever their setBounds places them.
		panel.setLayout(null);

		{
			JLabel lblFechaD = new JLabel("Desde");
			lblFechaD.setFont(new Font("Roboto Black", Font.PLAIN, 11));
			lblFechaD.setBounds(10, 32, 46, 14);
			panel.add(lblFechaD);

			txtFechaDesde = new JTextField();
			txtFechaDesde.setColumns(10);
			txtFechaDesde.setFont(new Font("Roboto Black", Font.PLAIN, 11));
			txtFechaDesde.setBounds(72, 32, 86, 20);
			panel.add(txtFechaDesde);

			JLabel lblFechaH = new JLabel("Hasta");
			lblFechaH.setFont(new Font("Roboto Black", Font.PLAIN, 11));
			lblFechaH.setBounds(10, 54, 46, 14);
			panel.add(lblFechaH);

			txtFechaHasta = new JTextField();
			txtFechaHasta.setColumns(10);
			txtFechaHasta.setFont(new Font("Roboto Black", Font.PLAIN, 11));
			txtFechaHasta.setBounds(72, 54, 86, 20);
			panel.add(txtFechaHasta);

		}

		{
			btProcesar = new JButton("Exportar");
			btProcesar.setFont(new Font("Roboto Black", Font.BOLD, 11));
			btProcesar.setBounds(70, 78, 89, 30);
			btProcesar.addActionListener(new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent e) {

				}
			});
			// The export runs from mouseClicked, registered here through this dialog's
			// MouseListener.
			btProcesar.addMouseListener(this);

			panel.add(btProcesar);
		}

		// Both fields start at today, so exporting without edits covers a single day.
		formatear = new SimpleDateFormat("dd/MM/yyyy");
		fecha = new Date();
		String fechaHoy = formatear.format(fecha);
		txtFechaDesde.setText(fechaHoy);
		txtFechaHasta.setText(fechaHoy);

	}

	@Override
	public void itemStateChanged(ItemEvent e) {
	}

	@Override
	public void mouseClicked(MouseEvent e) {

		if (e.getSource() == btProcesar) {

			Date desde = null;
			Date hasta = null;

			DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");

			// If either field fails to parse, the user is told and nothing is exported.
			try {
				// SimpleDateFormat is lenient by default, so text such as 31/02 rolls over into
				// the next month instead of failing. Trailing characters after a valid date are
				// ignored.
				desde = formatter.parse(txtFechaDesde.getText());
				hasta = formatter.parse(txtFechaHasta.getText());
			} catch (ParseException e2) {
				e2.printStackTrace();
				JOptionPane.showMessageDialog(this, "Fecha invalida, use dd/MM/yyyy " + e2.getMessage());
				return;
			}

			// The SQL date literals built in ventas are month-first, so a field reading 05/03 of
			// some year is sent as 03/05 of that year.
			formatter = new SimpleDateFormat("MM/dd/yyyy");

			String Desde = formatter.format(desde);
			String Hasta = formatter.format(hasta);

			System.out.println("gato " + Desde + " hasta " + Hasta);

			// Month and day only, for the file name: 05/03 gives "0305", and the year is not part
			// of the name.
			formatter = new SimpleDateFormat("MMdd");
			String fDesde = formatter.format(desde);
			String fHasta = formatter.format(hasta);
			
			// ventas returns its lists in the order city, date, branch, which these indexes rely
			// on.
			List<ArrayList<Tuple>> ventas = ventas(Desde, Hasta);
			ArrayList<Tuple> listCity = ventas.get(0), listDate = ventas.get(1), listSuc = ventas.get(2);

            // The queries have already run, so cancelling the folder choice discards their
            // results.
            JFileChooser fc = new JFileChooser();
            fc.setCurrentDirectory(new File("."));
            File yourFolder = null;
            // Only a folder is picked; the file name is built from the dates below.
            fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            int returnVal = fc.showSaveDialog(this);

            if (returnVal == JFileChooser.APPROVE_OPTION) {
                yourFolder = fc.getSelectedFile();
            }

            // no folder chosen: nothing to write
            if (yourFolder == null) {
                return;
            }
            
			// e.g. folder C:\out with 0301 to 0331 gives C:\out\Ventas_0301_0331.xlsx.
			String excelFilePath = yourFolder.toString() + File.separator + "Ventas_" + fDesde + "_"+fHasta+ ".xlsx";

			System.out.println("carajo " + excelFilePath);

			// Sheets are created date, branch, city, which is not the order the lists came back
			// in.
			XSSFWorkbook workbook = new XSSFWorkbook();
			
			XSSFSheet sheetDate = workbook.createSheet("POR_FECHA");
			writeDataLines(listDate, workbook, sheetDate);
			
			XSSFSheet sheetSuc = workbook.createSheet("POR_SUCURSAL");
			writeDataLines(listSuc, workbook, sheetSuc);
			
			XSSFSheet sheetCity = workbook.createSheet("POR_CIUDAD");
			writeDataLines(listCity, workbook, sheetCity);

			
			try {

				// The stream is closed only when write succeeds; a failure is shown and the dialog
				// stays open.
				FileOutputStream outputStream = new FileOutputStream(excelFilePath);
				workbook.write(outputStream);
				outputStream.close();
			} catch (FileNotFoundException e1) {
				e1.printStackTrace();
				JOptionPane.showMessageDialog(this, "No se pudo grabar el archivo " + e1.getMessage());
				return;
			} catch (IOException e1) {
				e1.printStackTrace();
				JOptionPane.showMessageDialog(this, "No se pudo grabar el archivo " + e1.getMessage());
				return;
			}

			String Msg = "Proceso Terminado Archivo grabado en " + excelFilePath;
			// A null parent centers the message on the screen rather than over the dialog.
			JOptionPane.showMessageDialog(null, Msg);
			
			// Reached only after a successful write; every failure path returned earlier with the
			// dialog open.
			dispose();

		}

	}

	/**
	 * The three sales queries between two "MM/dd/yyyy" dates: by city, by date and by branch.
	 */
	@SuppressWarnings("unchecked")
	public static List<ArrayList<Tuple>> ventas(String Desde, String Hasta) {

		// Per origin city, counts the shipments and sums freight, insurance, delivery and net. The
		// two date strings are spliced in as literals, and both ends of the range are inclusive.
		// Rows whose state is one of the two listed codes are left out, and the same filter is
		// repeated in each query.
		String sql = "SELECT A.CD_ORIGEN,\r\n" + 
				"       B.NOMBRE_MUNICIPIO, \r\n" + 
				"       COUNT(A.NO_REMESA) AS CANTIDAD,\r\n" + 
				"       SUM(A.BRUTO) AS FLETE, \r\n" + 
				"       SUM(A.SEGURO) AS SEGURO, \r\n" + 
				"       SUM(A.DOMICILIO) AS DOMICILIO, \r\n" + 
				"       SUM(A.NETO) AS NETO\r\n" + 
				" FROM CREMESAS A, MUNICIP B\r\n" + 
				" WHERE (A.CD_ORIGEN = B.CD_MUNICIPIO) AND " 
				+ "       (A.FECHA >= '" + Desde + "' AND A.FECHA <= '" + Hasta + "') AND "
				+ "       (A.CD_ESTADO NOT IN('91','70'))\r\n"
				+ " GROUP BY A.CD_ORIGEN, B.NOMBRE_MUNICIPIO\r\n";
		
		// Each query runs in its own begin and commit, then the context is cleared so the next
		// query starts empty.
		Global.emt.getTransaction().begin();
		Query queryCity = Global.emt.createNativeQuery(sql, Tuple.class);
		ArrayList<Tuple> listCity = (ArrayList<Tuple>) queryCity.getResultList();
		Global.emt.getTransaction().commit();
		Global.emt.clear();
		
		// Same totals split by origin, branch and day, giving one row per branch per date in the
		// range.
		sql = "SELECT A.CD_ORIGEN,\r\n" + 
				"       A.CD_SUCURSAL, \r\n" + 
				"       B.DESC_SUCURSAL, \r\n" +
				"       A.FECHA,  \r\n" +
				"       COUNT(A.NO_REMESA) AS CANTIDAD,\r\n" + 
				"       SUM(A.BRUTO) AS FLETE, \r\n" + 
				"       SUM(A.SEGURO) AS SEGURO, \r\n" + 
				"       SUM(A.DOMICILIO) AS DOMICILIO, \r\n" + 
				"       SUM(A.NETO) AS NETO\r\n" + 
				" FROM CREMESAS A, SUCS B\r\n" + 
				" WHERE (A.CD_SUCURSAL = B.CD_SUCURSAL) AND " 
				+ "       (A.FECHA >= '" + Desde + "' AND A.FECHA <= '" + Hasta + "') AND "
				+ "        (A.CD_ESTADO NOT IN('91','70'))\r\n"
				+ " GROUP BY \r\n"
				+ "       A.CD_ORIGEN,\r\n" + 
				"       A.CD_SUCURSAL, \r\n" + 
				"       B.DESC_SUCURSAL, \r\n" +
				"       A.FECHA\r\n";

		Global.emt.getTransaction().begin();
		Query queryDate = Global.emt.createNativeQuery(sql, Tuple.class);
		ArrayList<Tuple> listDate = (ArrayList<Tuple>) queryDate.getResultList();
		Global.emt.getTransaction().commit();
		Global.emt.clear();


		// Same totals per origin and branch over the whole range, without the date grouping.
		sql = "SELECT A.CD_ORIGEN,\r\n" + 
				"       A.CD_SUCURSAL, \r\n" + 
				"       B.DESC_SUCURSAL, \r\n" +
				"       COUNT(A.NO_REMESA) AS CANTIDAD,\r\n" + 
				"       SUM(A.BRUTO) AS FLETE, \r\n" + 
				"       SUM(A.SEGURO) AS SEGURO, \r\n" + 
				"       SUM(A.DOMICILIO) AS DOMICILIO, \r\n" + 
				"       SUM(A.NETO) AS NETO\r\n" + 
				" FROM CREMESAS A, SUCS B\r\n" + 
				" WHERE (A.CD_SUCURSAL = B.CD_SUCURSAL) AND " 
				+ "       (A.FECHA >= '" + Desde + "' AND A.FECHA <= '" + Hasta + "') AND "
				+ "       (A.CD_ESTADO NOT IN('91','70'))\r\n"
				+ " GROUP BY \r\n"
				+ "       A.CD_ORIGEN,\r\n" + 
				"       A.CD_SUCURSAL, \r\n" + 
				"       B.DESC_SUCURSAL\r\n";

		Global.emt.getTransaction().begin();
		Query querySuc = Global.emt.createNativeQuery(sql, Tuple.class);
		ArrayList<Tuple> listSuc = (ArrayList<Tuple>) querySuc.getResultList();
		Global.emt.getTransaction().commit();
		Global.emt.clear();

		// A fixed-size list whose order city, date, branch is what mouseClicked indexes by.
		return Arrays.asList(listCity, listDate, listSuc);
	}

	private void createSheet() {

	}

	/**
	 * Writes row 0 with one cell per element that has an alias and returns how many were written.
	 * Unaliased elements are skipped here just as in writeDataLines, which keeps each header above
	 * its data column.
	 */
	private Integer writeHeaderLine(XSSFWorkbook workbook, XSSFSheet sheet, Tuple els) {

		Integer cel = 0;
		Row headerRow = sheet.createRow(0);
		for (TupleElement<?> element : els.getElements()) {
			String Alias = element.getAlias();
			if (Alias != null) {
				Cell headerCell = headerRow.createCell(cel);
				headerCell.setCellValue(Alias);
				cel++;
			}
		}

		return cel;
	}

	/**
	 * Data starts at row 1, and the header comes from the first tuple only. An empty list
	 * therefore writes no header and no rows, and with zero columns no autosizing happens.
	 */
	private void writeDataLines(ArrayList<Tuple> list, XSSFWorkbook workbook, XSSFSheet sheet) {

		int rowCount = 1;
		// The three styles are made once per sheet and shared by every cell, instead of one style
		// per cell.
		DataFormat format = workbook.createDataFormat();
		CellStyle styleNumber = workbook.createCellStyle();
		styleNumber.setAlignment(CellStyle.ALIGN_RIGHT);
		styleNumber.setDataFormat(format.getFormat("###,###,###.##"));
		styleNumber.setWrapText(true);

		CellStyle styleInteger = workbook.createCellStyle();
		styleInteger.setAlignment(CellStyle.ALIGN_RIGHT);
		styleInteger.setDataFormat(format.getFormat("#########"));
		styleInteger.setWrapText(true);

		CellStyle styleDate = workbook.createCellStyle();
		styleDate.setAlignment(CellStyle.ALIGN_RIGHT);
		styleDate.setDataFormat(format.getFormat("dd/mm/yyyy"));
		styleDate.setWrapText(true);

		Integer Columnas = 0;
		Integer i = 0;
		for (Tuple fila : list) {

			if (i == 0) {

				Columnas = writeHeaderLine(workbook, sheet, fila);

			}

			Row row = sheet.createRow(rowCount++);
			int columnCount = 0;

			i++;
			for (TupleElement<?> element : fila.getElements()) {

				String Alias = element.getAlias();

				if (Alias != null) {

					Cell cell = null;
					// clase picks the style below; "Float" and the default "String" match no
					// branch, so those cells keep the default style.
					String clase = "String";
					String vr = null;

					// A null column value is written as a blank cell.
					if (fila.get(Alias) == null) {
						cell = row.createCell(columnCount, Cell.CELL_TYPE_BLANK);
					} else if (fila.get(Alias).getClass().equals(Double.class)) {
						cell = row.createCell(columnCount, Cell.CELL_TYPE_NUMERIC);
						cell.setCellValue((Double) fila.get(Alias));
						clase = "Double";

					} else if (fila.get(Alias).getClass().equals(Float.class)) {

						cell = row.createCell(columnCount, Cell.CELL_TYPE_NUMERIC);
						cell.setCellValue((Float) fila.get(Alias));
						clase = "Float";

					} else if (fila.get(Alias) instanceof Number) {
						cell = row.createCell(columnCount, Cell.CELL_TYPE_NUMERIC);
						cell.setCellValue(((Number) fila.get(Alias)).doubleValue());
						clase = "Integer";
					} else if (fila.get(Alias) instanceof Date) {
						// setCellValue(Date) stores the date as a numeric serial, and styleDate
						// shows it as day/month/year.
						cell = row.createCell(columnCount, Cell.CELL_TYPE_STRING);
						cell.setCellValue((Date) fila.get(Alias));
						clase = "Date";
					} else {
						cell = row.createCell(columnCount, Cell.CELL_TYPE_STRING);
						vr = fila.get(Alias).toString();
						cell.setCellValue(vr);
					}

					if (clase.equals("Double")) {
						cell.setCellStyle(styleNumber);
					} else if (clase.equals("Integer")) {
						cell.setCellStyle(styleInteger);
					} else if (clase.equals("Date")) {
						cell.setCellStyle(styleDate);
					}
					columnCount++;
				}
			}
			System.out.println("\n");
		}

		// autosize columns
		for (int columnIndex = 0; columnIndex < Columnas.intValue(); columnIndex++) {
			sheet.autoSizeColumn(columnIndex);
		}

	}

	/**
	 * The remaining MouseListener methods are required by the interface and do nothing.
	 */
	@Override
	public void mousePressed(MouseEvent e) {
	}

	@Override
	public void mouseReleased(MouseEvent e) {
	}

	@Override
	public void mouseEntered(MouseEvent e) {
	}

	@Override
	public void mouseExited(MouseEvent e) {
	}

}
