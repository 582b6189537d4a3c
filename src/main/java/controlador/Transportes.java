/*
 * Starts the desktop cargo application and routes its main-menu commands to their screens. main
 * runs on the Swing event thread. It builds the frame and menu bar through the constructor and
 * applies the FlatLaf theme. It then picks the first reachable database host, opens two JPA
 * factory and manager pairs held in Global, reads a disk serial and requires a login, exiting on
 * any failure. Every menu item uses this object as its listener, so actionPerformed compares the
 * event source with the menu fields and opens the matching dialog. Many items first require a
 * positive NO_APERTURA and a passing ValidarApertura, and some also ValidarDerecho; both checks
 * query the Global managers and show their own messages.
 */
package controlador;

import com.formdev.flatlaf.FlatIntelliJLaf;

import download.FileDownloadHTTP;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.persistence.Query;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.bouncycastle.util.test.Test;

import vista.Aperturas;
import vista.Login;
import vista.Remesa;
import vista.ViewGuiasEntregadas;
import vista.ViewInventarioSucursal;
import vista.ViewModifPlanillas;
import vista.ViewPrintPlanillas;
import vista.ViewVentasExcel;
import vista.cuadreCaja;
import vista.cuadreCajaGuias;
import vista.viewAnulRemesas;
import vista.viewChangeRemesas;
import vista.viewEntregaRemesas;
import vista.viewExtractoVehiculo;
import vista.viewGetGuiasAgencia;
import vista.viewPlanillaCarga;
import vista.viewPrintEntRemesas;
import vista.viewPrintGuiasPlanilla;
import vista.viewPrintRemesas;
import vista.viewTarifario;
import vista.viewTrazabilidadGuias;

public class Transportes implements ActionListener {

	// Handle del Jframe
	private static JFrame frame;

	// definicion de los menuItem
	private JMenuItem mnuGuias;
	/**
	 * actionPerformed tells items apart by comparing these exact objects with e.getSource(), so
	 * each field must hold the same instance that initialize adds to a menu.
	 */
	private JMenuItem mnuEntGuias;
	private JMenuItem mnuPrintGuia;
	private JMenuItem mnuPrintEntGuia;
	private JMenuItem mnuAperturas;
	private JMenuItem mnuTarifario;
	private JMenuItem mnuVtasExcell;
	private JMenuItem mnuPlanillaCarga;
	private JMenuItem mnuModifPlanillaCarga;
	private JMenuItem mnuCuadreCaja;
	private JMenuItem mnuRecGuiaAgencia;
	private JMenuItem mnuCuadreCajaGuias;
	private JMenuItem mnuModificaciones;
	private JMenuItem mnuModificacionesParc;
	private JMenuItem mnuAnularGuia;
	private JMenuItem mnuPrintPlanillas;
	private JMenuItem mnuPrintGuiasPlanilla;
	private JMenuItem mnuViewTrazabilidadGuia;
	private JMenuItem mnuInvSucursal;
	private JMenuItem mnuGuiasEnt;
	private JMenuItem mnuExtractoVh;
	private JMenuItem mnuUpdateApp;
	private JMenuItem mnuAbout;

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		// All startup steps run in order inside this one Runnable on the event dispatch thread, so
		// Swing components are created there. An exception from any step reaches the outer catch,
		// which prints it, shows its message and exits.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					// These system properties are set before the look and feel is installed below,
					// so font antialiasing and FlatLaf's window decoration and embedded menu bar
					// settings are in place when it reads them.
					System.setProperty( "awt.useSystemAAFontSettings", "lcd" );
					System.setProperty( "swing.aatext", "true" );
					System.setProperty("flatlaf.useWindowDecoration", "true");
					System.setProperty("flatlaf.menuBarEmbedded", "true");

					// The frame is built and shown before the FlatLaf look and feel and the
					// UIManager keys are set below; the frame and its menus are brought to them
					// once they are set.
					Transportes window = new Transportes();
					// frame is the static field assigned in initialize, so frame and window.frame
					// name the same JFrame.
					frame.setTitle("Sistema de Carga");
					window.frame.setVisible(true);

					try {
					    // If FlatLaf cannot be installed, the error is only logged and startup
					    // continues with the current look and feel.
					    UIManager.setLookAndFeel(new FlatIntelliJLaf());
					} catch( Exception ex ) {
					    System.err.println( "Failed to initialize theme. Using fallback." );
					}

					// Arc values are corner roundings in pixels; 999 is far larger than a progress
					// bar's height, so its ends come out fully round.
					UIManager.put( "Button.arc", 20 );
					UIManager.put( "Component.arc", 10 );
					UIManager.put( "ProgressBar.arc", 999 );
					UIManager.put( "TextComponent.arc", 10 );

					UIManager.put( "Component.arrowType", "chevron" );

					UIManager.put( "Component.innerFocusWidth", 1 );

					UIManager.put( "Button.innerFocusWidth", 1 );

					UIManager.put( "ScrollBar.showButtons", true );

					// tabs
					UIManager.put( "TabbedPane.showTabSeparators", true );

					UIManager.put( "Component.focusWidth", 1 );

					// tooltip
					UIManager.put("ToolTip.background", new Color( 0x1E1E1E ) );
					UIManager.put("ToolTip.foreground", new Color( 0xDDDDDD ) );

					// sombra de los popups
					UIManager.put("Popup.dropShadowInsets", new Insets( -6, 4, 4, 4 ) );
					UIManager.put("Popup.dropShadowOpacity", 0.9d );
					// Dialogs opened later from actionPerformed are created after these settings
					// and pick them up without a refresh.
					SwingUtilities.updateComponentTreeUI(frame);

					// Conecciones a Base de Datos
					String IPH = null;
					// The first of Global.IP1, IP2 and IP3 for which Global.IP returns true
					// becomes the database host. For example, if IP1 fails and IP2 passes, IP3 is
					// never checked.
					if ( Global.IP(Global.IP1) ) {
						IPH = Global.IP1;
					}else {
						if ( Global.IP(Global.IP2) ) {
							IPH = Global.IP2;
						}else {
							if ( Global.IP(Global.IP3) ) {
								IPH = Global.IP3;
							}
						}
					}

					// With no candidate host the program stops here, before any
					// EntityManagerFactory is built.
					if ( IPH == null ) {
						JOptionPane.showMessageDialog(null,"No tienes servicio de Internet y/o conexion de red");
						System.exit(0);
					}

					// The IPDEST placeholder in both JDBC URL templates is replaced by the chosen
					// host. The result is written back into Global, so afterwards the URLs no
					// longer contain IPDEST.
					Global.jdbcurl_init = Global.jdbcurl_init.replace("IPDEST", IPH);
					Global.jdbcurl_trs = Global.jdbcurl_trs.replace("IPDEST", IPH);

					// Abrir la base de datos
					Global.emfi = Transportes.newEntityManagerFactory(Global.ENTITY_INITOPEN, Global.jdbcurl_init, Global.user, Global.password);
					Global.emi = Global.emfi.createEntityManager();

					Global.emft = Transportes.newEntityManagerFactory(Global.ENTITY_TRANSPORTES, Global.jdbcurl_trs, Global.user, Global.password);
					Global.emt = Global.emft.createEntityManager();

					// sacar SERIAL del disco
					try {
						// A failure here is printed and skipped, leaving Global.SERIAL_HD
						// unchanged, and startup goes on to the login.
						Global.SERIAL_HD = Global.getBufferReader("wmic DISKDRIVE get SerialNumber");
					} catch (Exception e1) {
						e1.printStackTrace();
					}

					// Validar login
					Login login = new Login(frame, true);
					login.setVisible(true);
					// Any result other than a successful login ends the program before the user
					// can use the menus.
					if (! login.getLoginOk() ) {
						JOptionPane.showMessageDialog(null,"Login Incorrecto");
						System.exit(0);
					}

				} catch (Exception e) {
					e.printStackTrace();
					JOptionPane.showMessageDialog(null,"No se pudo iniciar el sistema " + e.getMessage());
					System.exit(0);
				}
			}
		});
	}

	/**
	 * Create the application.
	 */
	public Transportes() {
		// Building the object only creates the frame and menus; main sets the title and shows the
		// frame afterwards.
		initialize();
	}

	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize() {
		// Each call replaces the static frame, which actionPerformed passes as the owner of every
		// dialog it opens.
		frame = new JFrame();
		frame.setBounds(0, 0, 450, 300);
		frame.setLocationRelativeTo(null);
		frame.setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);
		// With a null layout nothing is sized automatically. That is why the menu bar gets
		// explicit bounds below; it is added to the content pane as an ordinary component.
		frame.getContentPane().setLayout(null);
		frame.getContentPane().setBackground(Global.defaultColor);

		// Creo la barra de menu
		JMenuBar menuBar = new JMenuBar();
		menuBar.setBounds(0,0,424,22);

		// Creo las opciones de Menu
		JMenu Entidades = new JMenu("Entidades");
		JMenu Procesos = new JMenu("Procesos");
		JMenu Guias = new JMenu("Guias");
		JMenu Planillas = new JMenu("Planillas");
		JMenu Consultas = new JMenu("Consultas");
		JMenu About = new JMenu("Acerca de");

		// Asigno los MenuItems
		// * Entidades
		mnuTarifario = new JMenuItem("Tarifario");
		mnuTarifario.addActionListener(this);

		// * Procesos
		mnuGuias = new JMenuItem("Guias de Carga");
		mnuGuias.addActionListener(this);

		mnuEntGuias = new JMenuItem("Entregar Guia");
		mnuEntGuias.addActionListener(this);

		mnuPrintGuia = new JMenuItem("Imprimir Guia");
		mnuPrintGuia.addActionListener(this);

		mnuPrintEntGuia = new JMenuItem("Imprimir Guia Entregada");
		mnuPrintEntGuia.addActionListener(this);

		mnuViewTrazabilidadGuia = new JMenuItem("Trazabilidad Guia");
		mnuViewTrazabilidadGuia.addActionListener(this);

		mnuModificaciones = new JMenuItem("Modificar Guias");
		mnuModificaciones.addActionListener(this);

		mnuModificacionesParc = new JMenuItem("Modificar Guias Parcial");
		mnuModificacionesParc.addActionListener(this);

		mnuRecGuiaAgencia = new JMenuItem("Recibir Planillas Agencia");
		mnuRecGuiaAgencia.addActionListener(this);

		mnuAnularGuia = new JMenuItem("Anular Guia");
		mnuAnularGuia.addActionListener(this);

		mnuPlanillaCarga = new JMenuItem("Planilla de Transporte");
		mnuPlanillaCarga.addActionListener(this);

		mnuModifPlanillaCarga = new JMenuItem("Modificar Planilla Carga");
		mnuModifPlanillaCarga.addActionListener(this);

		mnuAperturas = new JMenuItem("Aperturas y Cierres");
		mnuAperturas.addActionListener(this);

		mnuCuadreCaja = new JMenuItem("Cuadre de Caja");
		mnuCuadreCaja.addActionListener(this);

		mnuCuadreCajaGuias = new JMenuItem("Cuadre de Caja con Guias");
		mnuCuadreCajaGuias.addActionListener(this);

		mnuVtasExcell =  new JMenuItem("Exportar Ventas Excel");
		mnuVtasExcell.addActionListener(this);

		mnuPrintPlanillas =  new JMenuItem("Imprimir Planillas");
		mnuPrintPlanillas.addActionListener(this);


		mnuPrintGuiasPlanilla = new JMenuItem("Imprimir Guias Planilla");
		mnuPrintGuiasPlanilla.addActionListener(this);

		mnuInvSucursal = new JMenuItem("Inventario por Sucursal");
		mnuInvSucursal.addActionListener(this);

		mnuGuiasEnt = new JMenuItem("Guias Entregadas");
		mnuGuiasEnt.addActionListener(this);

		mnuExtractoVh = new JMenuItem("Extracto Vehiculo");
		mnuExtractoVh.addActionListener(this);

		mnuUpdateApp = new JMenuItem("Actualizar App");
		mnuUpdateApp.addActionListener(this);

		mnuAbout =  new JMenuItem("Versión");
		mnuAbout.addActionListener(this);

		// The order of add and addSeparator calls fixes the order and grouping users see inside
		// each menu. The order of the menus themselves is set by the menuBar.add calls below.
		Guias.add(mnuGuias);
		Guias.addSeparator();
		Guias.add(mnuPrintGuia);
		Guias.add(mnuPrintEntGuia);
		Guias.addSeparator();
		Guias.add(mnuViewTrazabilidadGuia);
		Guias.addSeparator();
		Guias.add(mnuEntGuias);
		Guias.addSeparator();
		Guias.add(mnuModificaciones);
		Guias.add(mnuAnularGuia);
		Guias.add(mnuModificacionesParc);

		Planillas.add(mnuPlanillaCarga);
		Planillas.addSeparator();
		Planillas.add(mnuModifPlanillaCarga);
		Planillas.addSeparator();
		Planillas.add(mnuRecGuiaAgencia);
		Planillas.addSeparator();
		Planillas.add(mnuPrintPlanillas);
		Planillas.add(mnuPrintGuiasPlanilla);

		Procesos.add(mnuAperturas);

		Consultas.add(mnuCuadreCaja);

		Entidades.add(mnuTarifario);

		Consultas.add(mnuCuadreCajaGuias);
		Consultas.add(mnuVtasExcell);
		Consultas.add(mnuInvSucursal);
		Consultas.add(mnuGuiasEnt);
		Consultas.add(mnuExtractoVh);

		About.add(mnuUpdateApp);
		About.add(mnuAbout);

		menuBar.add(Entidades);
		menuBar.add(Guias);
		menuBar.add(Planillas);
		menuBar.add(Consultas);
		menuBar.add(Procesos);
		menuBar.add(About);
		frame.getContentPane().add(menuBar);

		addWindowListener(new WindowListener() {
			public void windowOpened(WindowEvent e) {
			}

			public void windowIconified(WindowEvent e) {
			}

			public void windowDeiconified(WindowEvent e) {
			}

			public void windowDeactivated(WindowEvent e) {
			}

			public void windowClosing(WindowEvent e) {
			}

			// This handler closes the transport EntityManager before its factory, and leaves the
			// emi and emfi pair untouched.
			public void windowClosed(WindowEvent e) {
				Global.emt.close();
				Global.emft.close();
			}

			public void windowActivated(WindowEvent e) {
			}
		});
	}

	private void addWindowListener(WindowListener windowListener) {
	}

	@Override
	public void actionPerformed(ActionEvent e) {

		if (e.getSource() == mnuGuias) {
			// Validar Apertura
			if (Global.RecUser.getNO_APERTURA() > 0) {
				if (ValidarApertura()) {
					Remesa remesa = new Remesa();
					remesa.setVisible(true);
				}
			} else {
				JOptionPane.showMessageDialog(null,"No tienes apertura para el usuario debe abrir una Apertura");
			}
		}

		if (e.getSource() == mnuModifPlanillaCarga) {
			// Validar Apertura
			if (Global.RecUser.getNO_APERTURA() > 0) {
				if (ValidarApertura()) {
					// ValidarDerecho is reached only after the opening check passes, so a user
					// without a valid opening never sees a rights message.
					if (ValidarDerecho(Global.mnuModifPlanilla, Global.RecUser.getCD_USUARIO())) {
						ViewModifPlanillas prnPl = new ViewModifPlanillas(frame, true);
						prnPl.setVisible(true);
					}
				}
			} else {
				JOptionPane.showMessageDialog(null,"No tienes apertura para el usuario debe abrir una Apertura");
			}
		}

		if (e.getSource() == mnuAperturas) {
			// Opening and closing aperturas needs no prior opening, so this item is how a user
			// with NO_APERTURA of 0 gets unblocked.
			Aperturas aperturas = new Aperturas(frame, true);
			aperturas.setVisible(true);
		}

		if (e.getSource() == mnuEntGuias) {
			// Validar Apertura
			if (Global.RecUser.getNO_APERTURA() > 0) {
				if (ValidarApertura()) {
					viewEntregaRemesas entregas = new viewEntregaRemesas(frame, true);
					entregas.setVisible(true);
				}
			} else {
				JOptionPane.showMessageDialog(null,"No tienes apertura para el usuario debe abrir una");
			}
		}

		if (e.getSource() == mnuPrintGuia) {
			viewPrintRemesas prnGuia = new viewPrintRemesas(frame, true);
			prnGuia.setVisible(true);
		}

		if (e.getSource() == mnuPrintEntGuia) {
			viewPrintEntRemesas prnEntGuia = new viewPrintEntRemesas(frame, true);
			prnEntGuia.setVisible(true);
		}

		if (e.getSource() == mnuViewTrazabilidadGuia) {
			viewTrazabilidadGuias viewGuia = new viewTrazabilidadGuias(frame, true);
			viewGuia.setVisible(true);
		}

		if (e.getSource() == mnuPrintPlanillas) {
			ViewPrintPlanillas prnPl = new ViewPrintPlanillas(frame, true);
			prnPl.setVisible(true);
		}

		if (e.getSource() == mnuPrintGuiasPlanilla) {
			viewPrintGuiasPlanilla prnPlGuias = new viewPrintGuiasPlanilla(frame, true);
			prnPlGuias.setVisible(true);
		}

		if (e.getSource() == mnuPlanillaCarga) {
			// Validar Apertura
			if (Global.RecUser.getNO_APERTURA() > 0) {
				if (ValidarApertura()) {
					try {
						// The third constructor argument is passed as null. If the constructor
						// throws ParseException, the exception is printed and no dialog opens.
						viewPlanillaCarga planilla = new viewPlanillaCarga(frame, true, null);
						planilla.setVisible(true);
					} catch (ParseException e1) {
						e1.printStackTrace();
					}
				}
			} else {
				JOptionPane.showMessageDialog(null,"No tienes apertura para el usuario debe abrir una planilla");
			}
		}

		if (e.getSource() == mnuCuadreCaja) {
			cuadreCaja cuadre = new cuadreCaja(frame, true);
			cuadre.setVisible(true);
		}

		if (e.getSource() == mnuCuadreCajaGuias) {
			cuadreCajaGuias cuadre = new cuadreCajaGuias(frame, true);
			cuadre.setVisible(true);
		}

		if (e.getSource() == mnuRecGuiaAgencia) {
			// Validar Apertura
			if (Global.RecUser.getNO_APERTURA() > 0) {
				if (ValidarApertura()) {
					viewGetGuiasAgencia guiatrs = new viewGetGuiasAgencia(frame, true);
					guiatrs.setVisible(true);
				}
			} else {
				JOptionPane.showMessageDialog(null,"No tienes apertura para el usuario debe abrir una Apertura");
			}
		}

		if (e.getSource() == mnuModificaciones) {
			// Validar Apertura
			if (Global.RecUser.getNO_APERTURA() > 0) {
				if (ValidarApertura()) {
					if (ValidarDerecho(Global.mnuCorregirGuia, Global.RecUser.getCD_USUARIO())) {
						// The Global menu id passed to the dialog is the same one just checked by
						// ValidarDerecho. The partial-modification item below uses the same dialog
						// class with mnuCorregirGuiaParc.
						viewChangeRemesas changeGuia = new viewChangeRemesas(frame,true, Global.mnuCorregirGuia);
						changeGuia.setVisible(true);
					}
				}
			} else {
				JOptionPane.showMessageDialog(null,"No tienes apertura para el usuario debe abrir una");
			}
		}


		if (e.getSource() == mnuAnularGuia) {
			// Validar Apertura
			if (Global.RecUser.getNO_APERTURA() > 0) {
				if (ValidarApertura()) {
					if (ValidarDerecho(Global.mnuAnularGuia, Global.RecUser.getCD_USUARIO())) {
						viewAnulRemesas AnulGuia = new viewAnulRemesas(frame, true, Global.mnuAnularGuia);
						AnulGuia.setVisible(true);
					}
				}
			} else {
				JOptionPane.showMessageDialog(null,"No tienes apertura para el usuario debe abrir una");
			}
		}

		if (e.getSource() == mnuModificacionesParc) {
			// Validar Apertura
			if (Global.RecUser.getNO_APERTURA() > 0) {
				if (ValidarApertura()) {
					if (ValidarDerecho(Global.mnuCorregirGuiaParc, Global.RecUser.getCD_USUARIO())) {
						viewChangeRemesas changeGuia = new viewChangeRemesas(frame,true, Global.mnuCorregirGuiaParc);
						changeGuia.setVisible(true);
					}
				}
			} else {
				JOptionPane.showMessageDialog(null,"No tienes apertura para el usuario debe abrir una");
			}
		}

		if (e.getSource() == mnuTarifario) {
			viewTarifario targuias = new viewTarifario(frame, true);
			targuias.setVisible(true);
		}

		if (e.getSource() == mnuVtasExcell) {
			// Excel export is gated only by menu rights; no opening or ValidarApertura check is
			// made.
			if (ValidarDerecho(Global.mnuVtasExcellOpt, Global.RecUser.getCD_USUARIO())) {
				ViewVentasExcel vtasExcel = new ViewVentasExcel(frame, true);
				vtasExcel.setVisible(true);
			}
		}

		if (e.getSource() == mnuInvSucursal) {
			ViewInventarioSucursal invSuc = new ViewInventarioSucursal(frame, true);
			invSuc.setVisible(true);
		}

		if (e.getSource() == mnuGuiasEnt) {
			ViewGuiasEntregadas GuiasEntSuc = new ViewGuiasEntregadas(frame, true);
			GuiasEntSuc.setVisible(true);
		}

		if (e.getSource() == mnuExtractoVh) {
			viewExtractoVehiculo extvh = new viewExtractoVehiculo(frame, true);
			extvh.setVisible(true);
		}

		if (e.getSource() == mnuAbout) {
			// The path is the code source location of the class Test, meaning the directory or JAR
			// file it was loaded from.
			final String path = Test.class
					.getProtectionDomain().getCodeSource().getLocation().getPath();
			// The message joins version, user, opening number, branch code and description,
			// printer command and that path, one per line.
			JOptionPane.showMessageDialog(null, "Milenium Carga Versión " + Global.Version +
						  						"\n" + "Usuario " + Global.RecUser.getCD_USUARIO() +
						  						"\n" + "Apertura " + Global.RecUser.getNO_APERTURA().toString() +
						  						"\n" + "Sucursal " + Global.RecUser.getCD_SUCURSAL() + "-" + Global.RecUser.getDESC_SUCURSAL() +
						  						"\n" + "Impresora " + Global.RecUser.getCMD() +
						  						"\n" + "Programa " + path);
		}

		if (e.getSource() == mnuUpdateApp) {
			FileDownloadHTTP donwload = new FileDownloadHTTP();
			donwload.setVisible(true);
		}

	}

	/**
	 * Calls the VALIDAR_APERTURA procedure with the user, branch and opening numbers. Each
	 * returned row whose first column parses to a negative integer fails the check and adds its
	 * second column as one message line. For rows (1,"ok"), (-1,"A"), (-3,"B") it shows "A" and
	 * "B" on two lines and returns false. With no rows it returns true and shows nothing.
	 */
	boolean ValidarApertura() {

		boolean Ok = true;
		String Msg = null;
		String sql = "SELECT  p.* FROM VALIDAR_APERTURA(?,?,?) p";

		Query query = Global.emt.createNativeQuery(sql);
		query.setParameter(1, Global.RecUser.getCD_USUARIO() );
		query.setParameter(2, Global.RecUser.getCD_SUCURSAL() );
		query.setParameter(3, Global.RecUser.getNO_APERTURA() );
		ArrayList<Object[]> list = (ArrayList<Object[]>) query.getResultList();
		// clear empties the persistence context of the shared Global.emt, so entities other code
		// loaded through it become detached after this check.
		Global.emt.clear();

		Integer xx = 0;
		for ( Object[]  c : list) {
			 xx += 1;
			 // The first column is parsed from its string form, so a non-numeric value throws
			 // NumberFormatException out of the menu handler.
			 if ( Integer.parseInt(c[0].toString()) < 0 ) {
				 if ( Msg == null ) {
					 Msg = c[1].toString();
				 }else {
					 Msg += "\n" + c[1].toString();
				 }
				 Ok = false;
			 }
		}

		// All failing rows are shown together in one dialog rather than one dialog per row.
		if (Msg != null) {
			JOptionPane.showMessageDialog(null,Msg);
		}

		return Ok;

	}

	/**
	 * Looks up the user's row for the given menu id in USRMENU through Global.emi. Access is
	 * granted only when ACCESO equals the exact, case-sensitive string SI. If no row is found or
	 * it holds any other value, the method shows which user lacks rights to which menu id and
	 * returns false.
	 */
	boolean ValidarDerecho(Integer ID_MENU, String CD_USUAIRIO) {

		boolean Ok = false;
		String Msg = null;
		// FIRST 1 is Firebird syntax that limits the result to one row, so at most one ACCESO
		// value decides the outcome.
		String sql = "SELECT FIRST 1 A.ACCESO, A.MENUITEM\r\n" +
					 "FROM USRMENU A\r\n" +
					 "WHERE ((A.USUARIO = ?) AND (A.MENUITEM = ?))\r\n";

		Query query = Global.emi.createNativeQuery(sql);
		query.setParameter(1, CD_USUAIRIO);
		query.setParameter(2, ID_MENU);
		ArrayList<Object[]> list = (ArrayList<Object[]>) query.getResultList();
		Global.emi.clear();


		if ( list != null ) {
			for ( Object[]  c : list) {
				if ( c[0].equals("SI") ) {
					Ok = true;
				}
				System.out.println("Galleta sddddd" + c[0] + "  " + Ok);
			}
		}

		if (! Ok ) {
			Msg = "El usuario " + CD_USUAIRIO + " No tiene derechos para el menu " + ID_MENU.toString();
		}

		if (Msg != null) {
			JOptionPane.showMessageDialog(null,Msg);
		}

		return Ok;

	}
	/**
	 * Builds a factory for the persistence unit named by entity. The map passed to
	 * Persistence.createEntityManagerFactory supplies the URL, Firebird driver, user, password and
	 * Hibernate settings, and overrides same-named entries in the unit's own configuration.
	 */
	protected static EntityManagerFactory newEntityManagerFactory
        (String entity, String jdbcurl, String user, String password) {
		String driver = "org.firebirdsql.jdbc.FBDriver";

	   Map<String, String> properties = new HashMap<String, String>();
	   properties.put("hibernate.generate_statistics", "true");

	   // Unicode is turned off and ISO8859_1 is set under three connection keys, including
	   // Firebird's lc_ctype, so text is exchanged in that single-byte encoding.
	   properties.put("hibernate.connection.useUnicode", "false");

	   properties.put("hibernate.connection.characterEncoding", "ISO8859_1");

	   properties.put("hibernate.connection.charSet", "ISO8859_1");

       properties.put("hibernate.connection.lc_ctype", "ISO8859_1");

	   properties.put("javax.persistence.jdbc.url", jdbcurl);
	   properties.put("javax.persistence.jdbc.driver", driver);
	   properties.put("javax.persistence.jdbc.user", user);
	   properties.put("javax.persistence.jdbc.password", password);

	   // With SQL logging on, every query, including the validation lookups, is printed formatted
	   // to standard output.
	   properties.put("hibernate.show_sql", "true");
	   properties.put("hibernate.format_sql", "true");

	   properties.put("hibernate.dialect", "org.hibernate.dialect.FirebirdDialect");
	   properties.put("hibernate.connection.provider_class", "org.hibernate.engine.jdbc.connections.internal.DriverManagerConnectionProviderImpl");
	   properties.put("hibernate.c3p0.max_size", "20"); //maximum number of connection in connection pool
	   properties.put("hibernate.c3p0.min_size", "5"); //minimum number of connection in connection pool
	   // In c3p0 a timeout of 0 means idle connections are never expired by age.
	   properties.put("hibernate.c3p0.timeout", "0");

	   properties.put("hibernate.c3p0.max_statements", "100"); //no of statements stored in statement cache
	   properties.put("hibernate.c3p0.idle_test_period", "20"); //to run health check on connection when idle duration is reached
	   properties.put("hibernate.c3p0.validate", "true"); //validate connections

	   // When the pool runs short, it acquires 2 new connections at a time, up to the maximum of
	   // 20.
	   properties.put("hibernate.c3p0.acquire_increment", "2");
	   properties.put("hibernate.c3p0.testConnectionOnCheckout", "true");
	   properties.put("hibernate.c3p0.validationQuery", "SELECT 1 FROM CONSECS");

	   properties.put("hibernate.c3p0.testOnBorrow", "true");
	   properties.put("hibernate.c3p0.idleConnectionTestPeriod", "15");
	   properties.put("hibernate.c3p0.debugUnreturnedConnectionStackTraces", "true");

	   return Persistence.createEntityManagerFactory(entity, properties);
	}

}
