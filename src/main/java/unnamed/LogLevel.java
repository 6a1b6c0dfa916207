/*
 * Fixed set of log levels as shared constants, each pairing a label returned by toString with a
 * number that rises with severity, from DEBUG at 1 to ERROR at 4.
 */
package unnamed;

public final class LogLevel {
    public static final LogLevel DEBUG = new LogLevel("Debug", 1);
    public static final LogLevel INFO  = new LogLevel("Info",  2);
    public static final LogLevel WARN  = new LogLevel("Warn",  3);
    public static final LogLevel ERROR = new LogLevel("Error", 4);

    static {
        new LogLevel("Off", 5);
    }

    private String label;
    /**
     * The class is final, so this is visible only to same-package code, which can compare
     * severities numerically.
     */
    protected final int level;
    
    private LogLevel(String label, int level) {
        this.label = label;
        this.level = level;
    }

    public final String toString() {
        return this.label;
    }
}
