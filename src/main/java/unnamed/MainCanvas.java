/*
 * Full-screen canvas that hands key, pointer and paint events to a BaseScreen controller and draws
 * an optional title bar above and a soft-key bar below the controller's area. Platform flags
 * detected once in the static block decide how key codes are mapped, whether full screen and
 * native titles are used, and whether soft keys become Commands. Each key press turns the soft-key
 * codes into -21 (left) and -22 (right) and starts a repeating timer; release and hideNotify
 * cancel it. Pointer y values are shifted by the title height so the controller gets coordinates
 * relative to its content.
 */
package unnamed;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

final class MainCanvas extends Canvas implements CommandListener {

	private static boolean isBlackberry;
	private static boolean isIntent;
	private static boolean isAndroid;
	private final BaseScreen controller;
	private Timer repaintTimer;
	private boolean leftPressed;
	private boolean rightPressed;
	private Command leftCommand;
	private Command rightCommand;

	static {
		// A missing platform property becomes an empty string, so the Intent check simply fails.
		String platform = System.getProperty("microedition.platform");
		platform = platform == null ? "" : platform.toLowerCase();
		try { 
			// The flag is set only if the class loads; any Throwable, including linkage errors,
			// leaves it false.
			Class.forName("net.rim.device.api.ui.UiApplication");
			isBlackberry = true;
		}
		catch(Throwable e) { 
			isBlackberry = false;
		}
		
		if(platform.indexOf("intent") >= 0)
			isIntent = true;
		else
			isIntent = false;
		try {
			Class.forName("android.content.Context");
			isAndroid = true;
		}
		catch(Throwable e) {
			isAndroid = false;
		}
	}

	public MainCanvas(BaseScreen owner) {
		repaintTimer = null;
		controller = owner;
		setFullScreenMode(true);
		setCommandListener(this);
	}

	/**
	 * Synchronized like the block in keyPressed, so a timer is never cancelled and replaced at the
	 * same moment.
	 */
	private synchronized void cancelTimer() {
		if(repaintTimer != null) {
			repaintTimer.cancel();
			repaintTimer = null;
		}
	}

	protected final void keyPressed(int keyCode) {

		keyCode = mapKey(keyCode);
		// Any timer left from an earlier press is cancelled first, so a held key never leaves
		// older timers running.
		cancelTimer();
		controller.onKeyPressed(keyCode);
		// The pressed flag is set and the bar repainted synchronously, so the pressed look shows
		// before onSelect runs.
		if(keyCode == -21) {
			if(controller.isFullScreen()) {
				leftPressed = true;
				repaintSoftKeys(true);
			}
			controller.onSelect();
		}
		else
		if(keyCode == -22) {
			if(controller.isFullScreen()) {
				rightPressed = true;
				repaintSoftKeys(true);
			}
			controller.onDismiss();
		}
		// Every key, soft keys included, schedules a ScheduledCallTask that first runs after 200
		// ms and then every 200 ms until cancelled.
		synchronized(this) {
			repaintTimer = new Timer();
			repaintTimer.schedule(new ScheduledCallTask(this, keyCode), 200L, 200L);
		}
	}

	protected final void keyReleased(int keyCode) {

		cancelTimer();
		keyCode = mapKey(keyCode);
		controller.onKeyReleased(keyCode);
		// Pressed flags are only cleared in full screen, the only mode where keyPressed sets them.
		if(controller.isFullScreen()) {
			if(keyCode == -21) {
				leftPressed = false;
				repaintSoftKeys(false);
			}
			else
			if(keyCode == -22) {
				rightPressed = false;
				repaintSoftKeys(false);
			}
		}
	}

	/**
	 * Intent key 13 becomes -5; on BlackBerry codes above 6 pass unchanged; otherwise -6 and -21
	 * become -21 and -7 and -22 become -22, e.g. -7 maps to -22.
	 */
	private static int mapKey(int keyCode) {

		if(isIntent && keyCode == 13)
			return -5;
		if(isBlackberry && keyCode > 6)
			return keyCode;
		if(keyCode == -6 || keyCode == -21)
			return -21;
		return keyCode == -7 || keyCode == -22 ? -22 : keyCode;
	}

	protected final void pointerPressed(int x, int y) {

		boolean handled = false;
		PaintContext paintContext;
		paintContext = AppBootstrap.getPaintContext();
		if(controller.isFullScreen()) {
			int buttonHeight = paintContext.getButtonHeight();
			// A tap in the bottom strip is split at half width: on a 240-pixel screen, x 100
			// selects and x 150 dismisses.
			if(y > super.getHeight() - buttonHeight) {
				if(x < super.getWidth() / 2)
					controller.onSelect();
				else
					controller.onDismiss();
				handled = true;
			}
		}
		boolean titleShown = controller.isTitleShown();
		// taps on the title bar are swallowed
		if(!handled)
			if(titleShown && y < paintContext.getItemHeight())
				handled = true;
		if(!handled) {
			// Example: with an item height of 20 and the title shown, a tap at y 50 reaches the
			// controller as y 30.
			int contentY = y;
			if(titleShown)
				contentY = y - paintContext.getItemHeight();
			controller.onPointerPressed(x, contentY);
		}
		// The canvas superclass is called even when the tap was consumed here.
		super.pointerPressed(x, y);
	}

	protected final void pointerDragged(int x, int y) {

		int contentY = y;
		if(controller.isTitleShown()) {
			PaintContext paintContext;
			paintContext = AppBootstrap.getPaintContext();
			contentY = y - paintContext.getItemHeight();
		}
		controller.onPointerDragged(x, contentY);
		super.pointerDragged(x, y);
	}

	protected final void pointerReleased(int x, int y) {

		int contentY = y;
		if(controller.isTitleShown()) {
			PaintContext paintContext;
			paintContext = AppBootstrap.getPaintContext();
			contentY = y - paintContext.getItemHeight();
		}
		controller.onPointerReleased(x, contentY);
		super.pointerReleased(x, y);
	}

	public final void setFullScreenMode(boolean flag) {

		// Where full screen is unsupported (Intent), every request is forced to false.
		if(!isFullScreenSupported()) {
			super.setFullScreenMode(false);
			return;
		} else {	
			super.setFullScreenMode(flag);
			return;
		}
	}

	public final void setTitle(String text) {

		// A native title is set only where full screen is unsupported; otherwise paint draws the
		// title bar itself.
		if(!isFullScreenSupported()) {
			super.setTitle(text);
			return;
		}
	}

	public final void setSoftKeyLabels(String right, String left) {
		
		// Commands stand in for soft keys only on non-standard devices or Android; on other
		// devices the bar is drawn in paint.
		if(!isStandardDevice() || isAndroid) {
			if(leftCommand != null) {
				removeCommand(leftCommand);
				leftCommand = null;
			}
			if(rightCommand != null) {
				removeCommand(rightCommand);
				rightCommand = null;
			}
			if(left != null) { 
				// Command priorities are swapped on BlackBerry.
				leftCommand = new Command(left, Command.CANCEL, isBlackberry ? 2 : 1);
				addCommand(leftCommand);
			}
			if(right != null) {
				rightCommand = new Command(right, Command.OK, isBlackberry ? 1 : 2);
				addCommand(rightCommand);
				// On Intent, a right label with no left label also adds a blank CANCEL command.
				if(isIntent && left == null) {
					leftCommand = new Command("", Command.CANCEL, 1);
					addCommand(leftCommand);
				}
	        }
		}
	}

	public final void commandAction(Command cmd, Displayable displayable) {

		// A command is replayed as a press and release of the matching soft key, so it takes the
		// same path as the physical key, including the timer.
		if(leftCommand != null && cmd == leftCommand) {
			keyPressed(-21);
			keyReleased(-21);
		}
		if(rightCommand != null && cmd == rightCommand) {
			keyPressed(-22);
			keyReleased(-22);
		}
	}

	public static boolean isStandardDevice() {

		return !isBlackberry && !isIntent;
	}

	public static boolean isFullScreenSupported() {

		return !isIntent;
	}

	protected final void hideNotify() {

		cancelTimer();
		// Clears the pressed flags so the bar is not drawn pressed when the canvas is shown again.
		leftPressed = rightPressed = false;
		super.hideNotify();
	}

	private void repaintSoftKeys(boolean service) {

		PaintContext paintContext;
		int buttonHeight;
		paintContext = AppBootstrap.getPaintContext();
		buttonHeight = paintContext.getButtonHeight();
		// Only the bottom bar strip is repainted; on press, serviceRepaints forces it to paint at
		// once.
		repaint(0, getHeight() - buttonHeight, getWidth(), buttonHeight);
		if(service)
			serviceRepaints();
	}

	protected final void paint(Graphics gr) {

		try {
			PaintContext paintContext;
			BaseScreen screen;
			PaintContext titleContext;
			paintContext = AppBootstrap.getPaintContext();
			int xPos = 0;
			int yPos = 0;
			int w = getWidth();
			int h = getHeight();
			int titleHeight = 0;
			int softKeysHeight = 0;
			String title = null;
			String rightLabel = null;
			String leftLabel = null;
			int oldClipRegionX = gr.getClipX();
			int oldClipRegionY = gr.getClipY();
			int oldClipRegionW = gr.getClipWidth();
			int oldClipRegionH = gr.getClipHeight();
			screen = controller;
			title = controller.getTitle();
			if(controller.isTitleShown())
				titleHeight = paintContext.getItemHeight();
			if(controller.isFullScreen()) {
				rightLabel = controller.getRightLabel();
				leftLabel = controller.getLeftLabel();
				if(rightLabel == null)
					rightLabel = "";
				if(leftLabel == null)
					leftLabel = "";
				softKeysHeight = paintContext.getButtonHeight();
			}
			// Example: height 320, title 20 and bar 18 leave 282 pixels for the controller.
			int ch = h - titleHeight - softKeysHeight;
			// Moving the origin below the title lets the controller draw from its own 0,0.
			gr.translate(xPos, yPos + titleHeight);
			gr.clipRect(0, 0, w, ch);
			// The controller area is filled white and painted only when BaseScreen.isOutsideClip
			// returns true for it.
			if(BaseScreen.isOutsideClip(gr, 0, 0, w, ch)) {
				int x = gr.getClipX();
				int y = gr.getClipY();
				int w1 = gr.getClipWidth();
				int h1 = gr.getClipHeight();
				gr.setColor(0xffffff);
				gr.fillRect(x, y, w1, h1);
				gr.setFont(paintContext.getTitleFont());
				gr.setColor(0);
				controller.paint(gr);
			}
			// Undoes the title offset and restores the caller's clip before the bars are drawn.
			gr.translate(0, -titleHeight);
			gr.setClip(oldClipRegionX, oldClipRegionY, oldClipRegionW, oldClipRegionH);
			if(titleHeight > 0 && BaseScreen.isOutsideClip(gr, 0, 0, w, titleHeight)) {
				gr.clipRect(0, 0, w, titleHeight);
				titleContext = AppBootstrap.getPaintContext();
				titleContext.drawTitleBar(gr, title, w, titleHeight);
				gr.setClip(oldClipRegionX, oldClipRegionY, oldClipRegionW, oldClipRegionH);
			}
			if(softKeysHeight > 0) {
				int y = getHeight() - softKeysHeight;
				int x = 0;
				if(BaseScreen.isOutsideClip(gr, x, y, w, softKeysHeight)) {
	                gr.translate(x, y);
	                gr.clipRect(0, 0, w, softKeysHeight);
	                gr.setColor(0x6ca6cd);
	                gr.fillRect(0, 0, w, softKeysHeight);
	                boolean pressedLeft = leftPressed;
	                boolean pressedRight = rightPressed;
	                PaintContext softKeysContext = AppBootstrap.getPaintContext();
	                // rightLabel goes in the first label slot, drawn at the left edge with the
	                // left-pressed flag, and leftLabel in the second, drawn at the right edge.
	                softKeysContext.drawSoftKeys(gr, rightLabel, pressedLeft, leftLabel, pressedRight, w, softKeysHeight);
	                // Only y is undone because x is 0.
	                gr.translate(0, -y);
	                gr.setClip(oldClipRegionX, oldClipRegionY, oldClipRegionW, oldClipRegionH);
				}
			}
		}
		catch(Throwable t) {
			// Any failure while painting is logged as a warning and not passed on.
			Log.warn((new StringBuffer()).append("Unhandled exception in paint for ").append(controller).toString(), t);
		}
	}

	/**
	 * Static accessor that returns the canvas's controller.
	 */
	static BaseScreen getController(MainCanvas mainCanvas) {

		return mainCanvas.controller;
	}
}
