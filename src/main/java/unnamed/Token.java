/*
 * Holds a text string with a separator char that defaults to 0.
 */
package unnamed;

public final class Token {
   public String text;
   public char separator = 0;
}
