/*
 * Plain value holder, not a JPA entity, for a postal code, an address text and a latitude and
 * longitude pair; the constructor fills all four and each has a setter.
 */
package modelo;

public class DIRECCIONES {


	public DIRECCIONES(String postalcode, String dir, Float latitud, Float longitud) {
		this.postalcode = postalcode;
		this.dir = dir;
		// The field Latitud is capitalized, unlike the parameter, so this assignment needs no this
		// prefix.
		Latitud = latitud;
		this.longitud = longitud;
	}
	
	private String postalcode;
	private String dir;
	private Float Latitud;
	private Float longitud;
	public String getPostalcode() {
		return postalcode;
	}
	public void setPostalcode(String postalcode) {
		this.postalcode = postalcode;
	}
	public String getdir() {
		return dir;
	}
	public void setdir(String dir) {
		this.dir = dir;
	}
	public Float getLatitud() {
		return Latitud;
	}
	public void setLatitud(Float latitud) {
		Latitud = latitud;
	}
	public Float getLongitud() {
		return longitud;
	}
	public void setLongitud(Float longitud) {
		this.longitud = longitud;
	}
	
	
	
}
