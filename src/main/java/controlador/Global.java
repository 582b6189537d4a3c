/*
 * Holds static state shared across the application: configuration loaded once from
 * transportes.properties, the database credentials and Firebird JDBC URLs built from it, the
 * shared EntityManager handles, menu id constants and UI styling values. Next to these are static
 * helpers for padding and number formatting, a reachability check, date queries run through emt,
 * date parsing and running an external command. Static fields initialize in textual order the
 * first time the class is used.
 */
package controlador;

import java.awt.Color;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.sql.Date;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Properties;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Query;
import javax.persistence.Tuple;
import javax.swing.BorderFactory;
import javax.swing.border.MatteBorder;

import modelo.PARAMETROS_USUARIO;

public class Global 
{
    public static PARAMETROS_USUARIO RecUser;
    public static String Version="Java 1.91 14.03.2024";
    public static String SERIAL_HD=null;
    public static EntityManagerFactory emfi=null;
    public static EntityManager emi = null;
    public static EntityManagerFactory emft=null;
    public static EntityManager emt = null;
    public static String ENTITY_INITOPEN="INITOPEN";
    public static String ENTITY_TRANSPORTES="TRANSPORTES";
    public static String path_icons="/images/";
    public static String fontdefault="h1.font";
    public static Integer fontSize=12;
    public static final int[] GREY = { 0xfffafafa, 0xfff5f5f5, 0xffeeeeee, 0xffe0e0e0, 0xffbdbdbd, 0xff9e9e9e, 0xff757575, 0xff616161, 0xff424242, 0xff212121 };
    public static MatteBorder defaultBorder  = BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(204,204,204));
    public static Color defaultColor= new Color(248,249,253); 
    // Hosts, database paths, user and password come from the settings file transportes.properties
    public static Properties config = cargarConfig();
    /**
     * These fields read config, so they must stay below its declaration, because static
     * initializers run in textual order.
     */
    public static String user=config.getProperty("db.user");
    public static String password=config.getProperty("db.password");
    // Value of the USER_SESSION context variable ZIPPER set before the session procedures
    public static String CONTEXTO=config.getProperty("db.contexto");
    public static String IP1=config.getProperty("db.host1");
    public static String IP2=config.getProperty("db.host2");
    public static String IP3=config.getProperty("db.host3");
    public static String jdbcurl_trs="jdbc:firebirdsql://IPDEST:3050/" + config.getProperty("db.transportes");
    public static String jdbcurl_init="jdbc:firebirdsql://IPDEST:3050/" + config.getProperty("db.initopen");
    //CONSTANTES MENU
    public static Integer mnuCorregirGuia=1125;
    public static Integer mnuCorregirGuiaParc=1126;
    public static Integer mnuVtasExcellOpt=1129;
    public static Integer mnuAnularGuia=1130;
    public static Integer mnuModifPlanilla=1131;
    
    static Properties cargarConfig() {
       Properties p = new Properties();
       // The file is loaded from the classpath root. A missing resource gives a null stream, which
       // load rejects with NullPointerException; an IOException is rethrown as
       // IllegalStateException. Because this runs in a static initializer, such a failure surfaces
       // as ExceptionInInitializerError.
       try (InputStream in = Global.class.getResourceAsStream("/transportes.properties")) {
          p.load(in);
       } catch (IOException e) {
          throw new IllegalStateException("No se pudo leer transportes.properties", e);
       }
       for (String k : p.stringPropertyNames()) {
          // A JVM system property with the same key overrides the file value, so -Ddb.host1
          // replaces db.host1; keys that are not in the file are ignored.
          p.setProperty(k, System.getProperty(k, p.getProperty(k)));
       }
       return p;
    }

    public static String leftPad(String originalString, int length, char padCharacter) 
    {
       StringBuilder sb = new StringBuilder();
       // Pads only up to the target length and never truncates: ("42", 5, ' ') gives "   42", and
       // a string that is already 5 or more characters long comes back unchanged.
       while (sb.length() + originalString.length() < length) {
          sb.append(padCharacter);
       }
       sb.append(originalString);
       return sb.toString();
    }
   public static String FormatNumberDec(String mask,Double number){
      Integer len=mask.length();
     DecimalFormatSymbols simbols = new DecimalFormatSymbols();
     // Only the decimal separator is fixed to '.'; the other symbols follow the default locale.
     // The output is left-padded to the mask's length: mask "###0.00" with 3.5 formats as "3.50"
     // and is padded to "   3.50".
     simbols.setDecimalSeparator('.');
     DecimalFormat decim = new DecimalFormat(mask,simbols);
     String vr=decim.format(number);
     return leftPad(vr,len,' ');
   }
    
    public static Boolean IP(String ip)
    {
      boolean reachable  =false;
      try{
        InetAddress address = InetAddress.getByName(ip);
        // Waits up to 10000 ms; an unresolvable host or any other exception is printed and gives
        // false.
        reachable = address.isReachable(10000);      
      }catch(Exception e){
        System.out.println("IP: " + ip+" "+e.getMessage());
      }
      System.out.println("IP: " + ip + " " + reachable);
      return reachable;
    }
    
    public static Date FechaBD()
    {
        Date d=null;
        String sql = "SELECT CURRENT_DATE AS FECHA FROM RDB$DATABASE";
        // emt must be open with no active transaction, otherwise begin throws
        // IllegalStateException; clear() then detaches everything the shared EntityManager holds.
        emt.getTransaction().begin();
        Query queryDate = emt.createNativeQuery(sql,Tuple.class);
        ArrayList<Tuple> listRet = (ArrayList<Tuple>) queryDate.getResultList();
        emt.getTransaction().commit();
        emt.clear();
        for (Tuple c: listRet) 
        {
            // The last row wins, and RDB$DATABASE has one row, so this is the server's current
            // date; if no rows come back, the result stays null.
            d=(Date) c.get("FECHA");
        }
        return d;  
    }
    
    public static Date FechaBDMenos(Integer dias)
    {
        Date d=null;
        // The day count is joined into the SQL text, so dias 3 gives CURRENT_DATE-3, the server
        // date three days earlier.
        String sql = "SELECT CURRENT_DATE-"+dias+" AS FECHA FROM RDB$DATABASE";
        emt.getTransaction().begin();
        Query queryDate = emt.createNativeQuery(sql,Tuple.class);
        ArrayList<Tuple> listRet = (ArrayList<Tuple>) queryDate.getResultList();
        emt.getTransaction().commit();
        emt.clear();
        for (Tuple c: listRet) 
        {
            d=(Date) c.get("FECHA");
        }
        return d;  
    }
    
    public static Date StringToDate (String format, String fecha) throws ParseException
    {
        SimpleDateFormat formatear = new SimpleDateFormat(format);
        // SimpleDateFormat is lenient by default; unparseable text throws ParseException.
        return new Date(formatear.parse(fecha).getTime());
    }
   
   public static String getBufferReader(String getCode) throws IOException, Exception
    {   StringBuilder output = new StringBuilder();
        // Runtime.exec(String) splits the command on whitespace, and only standard output is read,
        // until the process closes it.
        Process processRun = Runtime.getRuntime().exec(getCode);
        BufferedReader processBuf=new BufferedReader(new InputStreamReader(processRun.getInputStream()));
        String line;
        while ((line = processBuf.readLine()) != null) 
        {
          output.append(line + "\n");
        }        
        // Drops the text before the first newline, then trims and removes hyphens, so output
        // "Header\nAB-12\n" gives "AB12". Output with no newline makes substring(-1) throw
        // StringIndexOutOfBoundsException.
        return output.toString().substring(output.indexOf("\n"),output.length()).trim().replace("-","");
   }

   
}
