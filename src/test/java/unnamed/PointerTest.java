/*
 * Checks pointer input on the canvas: a tap at x 0 in reports keeps the focused index. On the main
 * menu, each drag sets scrollY to the distance from the press point.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PointerTest extends AppHarness {
	@Test
	public void aTapBesideTheItemsKeepsTheFocusAndADragScrollsByItsDistance() throws Exception {
		signIn();
		press('4');
		ReportsMenu reports = waitFor(ReportsMenu.class);
		focus(1);
		canvas().pointerPressed(0, 100);
		canvas().pointerReleased(0, 100); // the list's left margin: no item there
		assertEquals(1, reports.getSelectedIndex());
		press(RIGHT);
		MainMenuScreen menu = waitFor(MainMenuScreen.class);
		focus(0);
		canvas().pointerPressed(60, 100);
		canvas().pointerDragged(60, 90);
		assertEquals(10, field(menu, "scrollY"));
		canvas().pointerDragged(60, 80);
		assertEquals(20, field(menu, "scrollY"));
		// Dragging back to 95 gives 100 - 95 = 5, so the scroll follows the total distance from
		// the press rather than adding up each move.
		canvas().pointerDragged(60, 95);
		assertEquals(5, field(menu, "scrollY"));
	}
}
