/*
 * Declares an empty class with no fields or methods.
 */
package prints;

public class PrintGuiasEntregadas {
}
