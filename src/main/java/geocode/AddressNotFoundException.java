/*
 * Checked exception that Geocodingg.request throws, carrying the address and the reason no
 * coordinates were produced.
 */
package geocode;

public class AddressNotFoundException extends Exception {
	private static final long serialVersionUID = 1L;

	public AddressNotFoundException(String message) {
		super(message);
	}
}
