/*
 * Timer task that moves the clock's highlight one step around twelve positions, wrapping 11 back
 * to 0, then repaints the clock.
 */
package unnamed;

import java.util.TimerTask;

final class ClockTickTask extends TimerTask {

	private final ClockItem clock;

	public final void run() {
		ClockItem.setHighlight(clock, (ClockItem.getHighlight(clock) + 1) % 12);
		clock.repaint();
	}

	ClockTickTask(ClockItem clock) {
		this(clock, (byte)0);
	}

	private ClockTickTask(ClockItem clock, byte unused) {
		this.clock = clock;
	}
}
