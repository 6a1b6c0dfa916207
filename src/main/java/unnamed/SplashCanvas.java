/*
 * Abstract full-screen splash that draws a logo centred on a near-white background and lets a
 * caller wait until about three seconds after the last paint. Each paint records the time and
 * starts a thread on this object's run method.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public abstract class SplashCanvas extends Canvas implements Runnable {

	private Image logo = null;
	private long shownAt;	

	public SplashCanvas(String path) {
		shownAt = 0L;
		setFullScreenMode(true);
		try {

            // If loading fails, logo stays null and only the background is drawn.
            logo = Image.createImage(path);
		}
		catch(Exception e) {
		}
	}

    protected synchronized void paint(Graphics g) {
		g.setColor(0xfefefe);
		g.fillRect(0, 0, getWidth(), getHeight());
        if(logo != null)
			g.drawImage(logo, getWidth() / 2, (getHeight() - logo.getHeight()) / 2, Graphics.TOP | Graphics.HCENTER);
		shownAt = System.currentTimeMillis();
		Thread thread = new Thread(this);
		thread.start();
    }

    public final synchronized void waitForDismiss(long lastShownTime) {
		long millis = 3000L;
		// Example: painted 1000 ms ago, the wait is 2000 ms; never painted, the full 3000 ms.
		if(shownAt != 0L)
			millis += shownAt - System.currentTimeMillis();
		if(millis > 0L)
			try {
				wait(millis);
			}
			catch(Exception exception) {
			}
		// The logo is dropped once the wait ends.
		logo = null;
	}
}
