/*
 * Holds a log category and message and renders them as "[category] message" in toString; setEntry,
 * which the constructor calls, is where both fields are assigned.
 */
package unnamed;

public final class LogEntry {
	private LogLevel category;
	private String message;

	protected LogEntry(LogLevel category, String message) {
		this.setEntry(category, message);
	}

	protected final void setEntry(LogLevel category, String message) {
		this.category = category;
		this.message = message;
		long currentTime = System.currentTimeMillis();
	}

	public final String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("[").append(this.category).append("] ").append(this.message);
		return sb.toString();
	}
}
