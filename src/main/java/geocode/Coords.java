package geocode;

public class Coords {
	public String getPostalcode() { return null; }
	public String getAddress() { return null; }
	public Float getLatitude() { return null; }
	public Float getLongitude() { return null; }
}
