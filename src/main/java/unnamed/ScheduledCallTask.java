/*
 * Timer task that replays a stored key code on the canvas's controller when it fires, but only if
 * that controller is still the current screen.
 */
package unnamed;

import java.util.TimerTask;

final class ScheduledCallTask extends TimerTask {
    private final MainCanvas c;
    private int key;

    public ScheduledCallTask(MainCanvas c, int key) {
        this.c = c;
        this.key = key;
    }

    public final void run() {
        boolean isCurrent = (AppBootstrap.getCurrentScreen() == MainCanvas.getController(this.c));
        if (isCurrent) {
            try {
                MainCanvas.getController(this.c).onKeyPressed(this.key);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }
}
