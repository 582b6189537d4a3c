/*
 * Builds a request URL from the configured service address, the URL-encoded address and an
 * optional key, reads the whole JSON answer, and turns each result into a Coords. A small
 * recursive reader parses the text into maps, lists, strings, doubles, booleans and nulls, and
 * request() walks that tree with casts. The address comes from the field set by setAddress.
 */
package geocode;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import controlador.Global;

/**
 * Geocodes an address with the geocoding service named in the settings (geocode.url, in the form
 * of the Google Geocoding API: ?address=...&key=..., JSON answer; geocode.key may be empty).
 */
public class Geocodingg {
	private String address;

	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * One Coords per result, in the service's order. No result, an error answer or a service that
	 * cannot be reached all throw AddressNotFoundException with the reason.
	 */
	public Coords[] request() throws AddressNotFoundException {
		Map<?, ?> respuesta;
		try {
			// If geocode.url is absent, the text starts with null and the URL constructor throws
			// MalformedURLException, which the catch below turns into AddressNotFoundException.
			String url = Global.config.getProperty("geocode.url") + "?address=" + URLEncoder.encode(address, StandardCharsets.UTF_8);
			String key = Global.config.getProperty("geocode.key", "");
			// The key is appended only when it is set. URLEncoder encodes spaces as plus signs,
			// e.g. the address Calle 10 is sent as address=Calle+10.
			if (!key.isEmpty()) url += "&key=" + URLEncoder.encode(key, StandardCharsets.UTF_8);
			HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
			con.setConnectTimeout(10000);
			con.setReadTimeout(10000);
			// For an HTTP error status, getInputStream throws IOException, so a rejected request
			// also ends in AddressNotFoundException. The body is decoded as UTF-8.
			try (InputStream in = con.getInputStream()) {
				respuesta = (Map<?, ?>) new Json(new String(in.readAllBytes(), StandardCharsets.UTF_8)).valor();
			}
		} catch (IOException | RuntimeException e) {
			throw new AddressNotFoundException(address + ": " + e);
		}
		// Any status other than OK, including a missing one, is an error, and the status text
		// becomes the message, e.g. ZERO_RESULTS.
		if (!"OK".equals(respuesta.get("status"))) throw new AddressNotFoundException(address + ": " + respuesta.get("status"));
		List<Coords> coords = new ArrayList<>();
		for (Object r : (List<?>) respuesta.get("results")) {
			Map<?, ?> res = (Map<?, ?>) r;
			String postal = null;
			for (Object c : (List<?>) res.get("address_components")) {
				// When several components carry postal_code, the last one wins; when none does,
				// postal stays null.
				if (((List<?>) ((Map<?, ?>) c).get("types")).contains("postal_code")) postal = (String) ((Map<?, ?>) c).get("long_name");
			}
			Map<?, ?> loc = (Map<?, ?>) ((Map<?, ?>) res.get("geometry")).get("location");
			// The reader gives numbers as Double, and narrowing them to float keeps only about
			// seven significant digits of each coordinate.
			coords.add(new Coords(postal, (String) res.get("formatted_address"), ((Number) loc.get("lat")).floatValue(), ((Number) loc.get("lng")).floatValue()));
		}
		return coords.toArray(new Coords[0]);
	}

	/** Minimal JSON reader: objects become Map, arrays List, numbers Double. */
	private static class Json {
		/**
		 * The text being parsed; i is the cursor into it, and each reader method moves i past what
		 * it has consumed.
		 */
		private final String s;
		private int i;

		Json(String s) {
			this.s = s;
		}

		/**
		 * Reads one value starting at i, after any whitespace, and recurses for nested objects and
		 * arrays.
		 */
		Object valor() {
			espacios();
			char c = s.charAt(i);
			if (c == '{' || c == '[') {
				// Both containers are created, but only the one that matches the opening bracket
				// is filled and returned.
				Map<String, Object> m = new LinkedHashMap<>();
				List<Object> l = new ArrayList<>();
				i++;
				espacios();
				// An empty {} or [] is consumed here, because the loop below always tries to read
				// at least one member.
				if (s.charAt(i) == (c == '{' ? '}' : ']')) {
					i++;
				} else {
					// Each pass reads one member. The loop test then consumes the next character:
					// a comma continues the loop, and the closing bracket ends it with the cursor
					// already past it.
					do {
						espacios();
						if (c == '{') {
							String k = cadena();
							espacios();
							i++; // ':'
							m.put(k, valor());
						} else {
							l.add(valor());
						}
						espacios();
					} while (s.charAt(i++) == ',');
				}
				return c == '{' ? m : l;
			}
			if (c == '"') return cadena();
			int ini = i;
			while (i < s.length() && ",]} \t\r\n".indexOf(s.charAt(i)) < 0) i++;
			String t = s.substring(ini, i);
			// Any other bare token is treated as a number and parsed with Double.valueOf, so
			// integers also come back as Double (e.g. 3 gives 3.0). A malformed token throws
			// NumberFormatException.
			return t.equals("true") ? Boolean.TRUE : t.equals("false") ? Boolean.FALSE : t.equals("null") ? null : Double.valueOf(t);
		}

		private void espacios() {
			while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
		}

		/**
		 * Starts on the opening quote, copies characters up to the closing quote that is not
		 * escaped, and leaves i just after it.
		 */
		private String cadena() {
			StringBuilder b = new StringBuilder();
			i++;
			for (char c; (c = s.charAt(i++)) != '"';) {
				if (c == '\\') {
					c = s.charAt(i++);
					if (c == 'u') {
						c = (char) Integer.parseInt(s.substring(i, i + 4), 16);
						i += 4;
					} else if ("bfnrt".indexOf(c) >= 0) {
						// The escapes b, f, n, r and t map to their control characters. Any other
						// escaped character, such as a quote, a backslash or a slash, is kept as
						// it is.
						c = "\b\f\n\r\t".charAt("bfnrt".indexOf(c));
					}
				}
				b.append(c);
			}
			return b.toString();
		}
	}
}
