/*
 * Repeats a string: fill returns text count+1 times, so fill("0", 2) gives "000".
 */
package controlador;

public class Fill {
    public String fill(String text, int count) {
        String caracter = text;//tu caracter
        for (int x = 0; x < count; x++) {
            caracter = caracter + text;
        }
        return caracter;
    }

}
