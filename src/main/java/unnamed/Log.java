/*
 * Static logger that filters messages against a shared level, prints them to standard error, and
 * keeps the latest 25 in a ring buffer set up by the static initialiser.
 */
package unnamed;

public final class Log {

	private static LogEntry buffer[];
	private static int head;
	private static int tail;
	private static LogLevel level = LogLevel.INFO;

	public static void debug(String message) {

		if(level.level <= LogLevel.DEBUG.level)
			log(message, LogLevel.DEBUG, null);
	}

	public static void warn(String message, Throwable throwable) {

		if(level.level <= LogLevel.WARN.level)
			log(message, LogLevel.WARN, throwable);
	}

	public static void error(String message, Throwable throwable) {

		if(level.level <= LogLevel.ERROR.level)
			log(message, LogLevel.ERROR, throwable);
	}

	public static boolean isDebugEnabled() {

		return level.level <= LogLevel.DEBUG.level;
	}

	private static synchronized void log(String message, LogLevel level, Throwable throwable) {

		if(message == null)
			message = "";
		// The buffer stores the message plus the throwable's description on a new line, while the
		// console shows only the message and then the stack trace.
		String text = message;
		if(throwable != null)
			text = (new StringBuffer()).append(text).append("\n").append(throwable.toString()).toString();
		System.err.print("[");
		System.err.print(level);
		System.err.print("] ");
		System.err.println(message);
		if(throwable != null)
			throwable.printStackTrace();
		// ring buffer of the last 25 entries; the oldest one is overwritten when full
		tail = (tail + 1) % 25;
		// Trace: after 25 entries head is 0 and tail 24; the 26th moves tail to 0, equal to head,
		// so entry 0 is reused and head advances to 1.
		if(tail == head) {
			buffer[tail].setEntry(level, text);
			head = (head + 1) % 25;
		}
		else {
			buffer[tail] = new LogEntry(level, text);
			if(head < 0)
				head = 0;
		}
	}

	private static synchronized void initBuffer() {

		// -1 marks an empty buffer; the first log moves tail to 0 and, since head is negative,
		// sets head to 0.
		head = -1;
		tail = -1;
		buffer = new LogEntry[25];
	}

	static {
		initBuffer();
	}
}
