/*
 * Collapses numeric result codes given as strings into four category strings, "1" to "4". The
 * empty string and any code not listed fall into "3".
 */
package unnamed;

public final class ResultCodeMapper {
    public static String toCategory(String code) {
        String defaultValue = "3";
        if (code.equals("")) {
            return defaultValue;
        }
        // Non-numeric text makes parseInt throw. For example, "90" maps to "2" and "999" maps to
        // the default "3".
        switch (Integer.parseInt(code)) {
            case 0:
            case 85:
            case 185:
            case 186:
            case 187:
            case 188:
            case 193:
            case 194:
                return "1";
            case 1:
            case 90:
                return "2";
            case 2:
            case 4:
            case 5:
            case 7:
            case 8:
            case 84:
            case 241:
            case 242:
            case 244:
            case 300:
                return "3";
            case 180:
            case 181:
            case 183:
            case 184:
                return "4";
            default:
                return defaultValue;
        }
    }
}
