package geocode;

public class Geocodingg {
	public void setAddress(String address) {
	}
	public Coords[] request() throws AddressNotFoundException {
		return null;
	}
}
