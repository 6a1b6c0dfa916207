package unnamed;

public final class StringUtil {
   // puts a backslash before every occurrence of the given char and of the backslash
   protected static String escapeChar(String text, char escaped) {
      for(int i = 0; i < text.length(); ++i) {
         char current;
         if ((current = text.charAt(i)) == escaped || current == '\\') {
            text = new StringBuffer()
               .append(i > 0 ? text.substring(0, i) : "")
               .append("\\")
               .append(text.substring(i))
               .toString();
            // Skips the inserted backslash; the loop's increment skips the escaped char, so each
            // is escaped once. For example, a"b with '"' becomes a\"b.
            i += 1;
         }
      }

      return text;
   }

   /**
    * Strips only the space character, not tabs. An all-space string becomes "".
    */
   protected static String trim(String text) {
      while(text.length() > 0 && text.startsWith(" ")) {
         text = text.substring(1);
      }

      while(text.length() > 0 && text.endsWith(" ")) {
         text = text.substring(0, text.length() - 1);
      }

      return text;
   }

   /**
    * Accepts only ASCII letters, digits, underscore and hyphen.
    */
   protected static boolean isSafeChar(char ch) {
      return ch >= 'a' && ch <= 'z' || ch >= 'A' && ch <= 'Z' || ch >= '0' && ch <= '9' || ch == '_' || ch == '-';
   }

   /**
    * An empty string returns true.
    */
   protected static boolean isSafeString(String text) {
      for(int i = 0; i < text.length(); ++i) {
         if (!isSafeChar(text.charAt(i))) {
            return false;
         }
      }

      return true;
   }
}
