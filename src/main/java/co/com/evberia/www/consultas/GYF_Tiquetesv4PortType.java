/*
 * Remote interface with the single operation eftppos_Transaction, taking a String and returning a
 * String.
 */
package co.com.evberia.www.consultas;

public interface GYF_Tiquetesv4PortType extends java.rmi.Remote {
    public java.lang.String eftppos_Transaction(java.lang.String trama) throws java.rmi.RemoteException;
}
