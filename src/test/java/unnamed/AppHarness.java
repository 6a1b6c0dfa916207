package unnamed;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;

import javax.microedition.lcdui.Displayable;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Boots the MIDlet headless in MicroEmulator against the monitor.php stand-in of stubs/ and
 * drives the current screen by key codes. Each test class runs in a JVM of its own.
 */
public abstract class AppHarness {
	public static final String TERMINAL = "1001", LOGIN = "agent", PASSWORD = "12345";
	static final int LEFT = -6, RIGHT = -7, FIRE = -5, UP = -1, DOWN = -2;
	private static Process server;

	@BeforeClass
	public static void boot() throws Exception {
		server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/MonitorServer.java",
				"0", "stubs/monitor-data.xml").redirectErrorStream(true).start();
		final BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream(), "UTF-8"));
		String line;
		while ((line = out.readLine()) != null && line.indexOf("listening") < 0)
			System.out.println(line);
		assertTrue("the stand-in did not start", line != null);
		Thread echo = new Thread() {
			public void run() {
				try {
					for (String l; (l = out.readLine()) != null;) System.out.println("server: " + l);
				} catch (Exception e) {
				}
			}
		};
		echo.setDaemon(true);
		echo.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", line.substring(line.lastIndexOf(' ') + 1));
		System.setProperty("java.awt.headless", "true");
		org.microemu.app.Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system",
				"tj.pardokht.app.MonitoringMIDlet"});
		waitFor(BaseScreen.class);
	}

	@AfterClass
	public static void stopServer() {
		if (server != null) server.destroy();
	}

	static BaseScreen screen() {
		return AppBootstrap.getCurrentScreen();
	}

	/** Waits until the current screen is of the given class and shown, and returns it. */
	static <T> T waitFor(Class<T> type) throws Exception {
		for (int i = 0; i < 300; i++) {
			BaseScreen s = screen();
			if (type.isInstance(s) && AppBootstrap.getDisplay().getCurrent() instanceof MainCanvas
					&& MainCanvas.getController((MainCanvas) AppBootstrap.getDisplay().getCurrent()) == s)
				return type.cast(s);
			Thread.sleep(50);
		}
		fail("expected " + type.getName() + ", shown: " + screen());
		return null;
	}

	static MainCanvas canvas() {
		return (MainCanvas) AppBootstrap.getDisplay().getCurrent();
	}

	static void press(int... keys) throws Exception {
		for (int key : keys) {
			waitFor(BaseScreen.class);
			MainCanvas canvas = canvas();
			canvas.keyPressed(key);
			canvas.keyReleased(key);
			Thread.sleep(30);
		}
	}

	/** Moves the focus to the given item of the current list, from the top. */
	static void focus(int index) throws Exception {
		((ScrollableList) screen()).setSelectedIndex(index);
	}

	/** Fire on the focused field opens its input box; this types the text and presses its OK. */
	static void type(int index, String text) throws Exception {
		focus(index);
		press(FIRE);
		Displayable box = null;
		for (int i = 0; i < 100 && !((box = AppBootstrap.getDisplay().getCurrent()) instanceof InputBox); i++)
			Thread.sleep(50);
		assertTrue("no input box: " + box, box instanceof InputBox);
		((InputBox) box).setString(text);
		((InputBox) box).commandAction((javax.microedition.lcdui.Command) field(box, "okCommand"), box);
	}

	/** The texts of the current list's items, one string, for assertions. */
	static String texts() {
		StringBuffer b = new StringBuffer(String.valueOf(screen().getTitle()));
		for (java.util.Enumeration e = ((ScrollableList) screen()).elements(); e.hasMoreElements();)
			b.append('|').append(text(e.nextElement()));
		return b.toString();
	}

	/** An item's text: its first text field, else that of the item or screen it holds. */
	static String text(Object item) {
		if (item instanceof BaseScreen) return ((BaseScreen) item).getTitle();
		try {
			Object inner = null;
			for (Class c = item.getClass(); c != Object.class; c = c.getSuperclass())
				for (Field f : c.getDeclaredFields()) {
					if (java.lang.reflect.Modifier.isStatic(f.getModifiers())) continue;
					f.setAccessible(true);
					Object v = f.get(item);
					if (v instanceof String) return (String) v;
					if (inner == null && (v instanceof UiComponent || v instanceof BaseScreen)) inner = v;
				}
			if (inner != null) return text(inner);
		} catch (Exception e) {
		}
		return String.valueOf(item);
	}

	static boolean running() {
		return org.microemu.MIDletBridge.getCurrentMIDlet() instanceof tj.pardokht.app.MonitoringMIDlet;
	}

	/** Signs in from the registration screen with the data file's account. */
	static void signIn() throws Exception {
		waitFor(RegistrationScreen.class);
		type(0, TERMINAL);
		type(1, LOGIN);
		type(2, PASSWORD);
		press(LEFT);
		waitFor(MainMenuScreen.class);
	}

	/** A field of an object's class or of a superclass, read past its access modifier. */
	static Object field(Object o, String name) throws Exception {
		for (Class c = o.getClass();; c = c.getSuperclass())
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(o);
			} catch (NoSuchFieldException e) {
				if (c.getSuperclass() == Object.class) throw e;
			}
	}

	/** From the main menu: Service, load the terminals, and back to the main menu. */
	static void loadTerminals() throws Exception {
		focus(6);
		press(FIRE);
		waitFor(ServiceMenu.class);
		press(FIRE);
		waitFor(AlertScreen.class);
		press(RIGHT);
		waitFor(ServiceMenu.class);
		press(RIGHT);
		waitFor(MainMenuScreen.class);
	}

	/** From the main menu: Messages, then fetch; returns the message list. */
	static MessageListScreen fetchMessages() throws Exception {
		focus(5);
		press(FIRE);
		waitFor(MessagesMenu.class);
		press(FIRE);
		return waitFor(MessageListScreen.class);
	}

	/** The first record of a record store, to read what the app saved. */
	static java.io.DataInputStream record(String store) throws Exception {
		javax.microedition.rms.RecordStore rs = javax.microedition.rms.RecordStore.openRecordStore(store, false);
		return new java.io.DataInputStream(new java.io.ByteArrayInputStream(rs.getRecord(rs.enumerateRecords(null, null, false).nextRecordId())));
	}
}
