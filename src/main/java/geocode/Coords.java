package geocode;

/** One geocoding result: postal code (null when the service gives none), address and position. */
public class Coords {
	private String postalcode;
	private String address;
	/**
	 * Kept as Float, so positions hold about seven significant digits of the service's values.
	 */
	private Float latitude;
	private Float longitude;

	public Coords(String postalcode, String address, Float latitude, Float longitude) {
		this.postalcode = postalcode;
		this.address = address;
		this.latitude = latitude;
		this.longitude = longitude;
	}
	public String getPostalcode() { return postalcode; }
	public String getAddress() { return address; }
	public Float getLatitude() { return latitude; }
	public Float getLongitude() { return longitude; }
}
