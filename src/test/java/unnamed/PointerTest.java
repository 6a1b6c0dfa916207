package unnamed;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;

import org.junit.Test;

public class PointerTest extends AppHarness {
	static int scrollY(ScrollableList list) throws Exception {
		Field f = ScrollableList.class.getDeclaredField("scrollY");
		f.setAccessible(true);
		return f.getInt(list);
	}

	static MainCanvas canvas() {
		return (MainCanvas) AppBootstrap.getDisplay().getCurrent();
	}

	@Test
	public void aTapBesideTheItemsKeepsTheFocusAndADragScrollsByItsDistance() throws Exception {
		signIn();
		press('4');
		SubMenuScreen reports = waitFor(SubMenuScreen.class);
		focus(1);
		canvas().pointerPressed(0, 100);
		canvas().pointerReleased(0, 100); // the list's left margin: no item there
		assertEquals(1, reports.getSelectedIndex());
		press(RIGHT);
		MainMenuScreen3 menu = waitFor(MainMenuScreen3.class);
		focus(0);
		canvas().pointerPressed(60, 100);
		canvas().pointerDragged(60, 90);
		assertEquals(10, scrollY(menu));
		canvas().pointerDragged(60, 80);
		assertEquals(20, scrollY(menu));
		canvas().pointerDragged(60, 95);
		assertEquals(5, scrollY(menu));
	}
}
