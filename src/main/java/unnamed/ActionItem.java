/*
 * A selectable list row that shows another screen's title and, when triggered, shows that screen.
 * Triggering comes from key code -5 or any pointer event. computePreferredSize and paintContent
 * lay out alike: a 3-pixel left margin, a width reserved from the title font's height, and the
 * label re-filled from the target's current title on every call. Activation toggles the label's
 * highlight, and a current row gets a blue fill with white text instead of black.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class ActionItem
extends UiComponent
{
	private final BaseScreen    owner;
	private final BaseScreen  action;
	private final WrappedTextItem label=   new WrappedTextItem();
	private boolean           highlighted= false;

	public ActionItem(BaseScreen choice)
	{
		super();

		if(choice == null)
			throw new IllegalArgumentException("choice cannot be null");

		owner =    null;
		// The target screen is required, so open and layoutLabel never need a null check.
		action= choice;
	}

	public final void open()
	{
		action.show();
	}

	protected final void onActivate()
	{
		label.setHighlighted(true);

		super.onActivate();
	}

	protected final void onDeactivate()
	{
		label.setHighlighted(false);

		super.onDeactivate();
	}

	protected final void paintContent(Graphics g, PaintContext t, int w, int h, boolean current)
	{
		if(current)
		{
			final int hilightBase= 0x006ca6cd;
			g.setColor(hilightBase);
			g.fillRect(0, 0, w, h);
		}
		final int[] boxSize= getBoxSize(t);
		// Reserves half the box height plus 6 pixels beside the label; with a box of 15 that is 7
		// + 6 = 13 pixels.
		final int indicatorSpace= boxSize[0] + 6;
		final int labelWidth= w - 3 - indicatorSpace;

		final int[] labelSize= layoutLabel(t, labelWidth, h);
		final int labelHeight= labelSize[1];
		// Centres the label vertically; a 40-pixel row with an 18-pixel label starts it at 11.
		final int labelTop=    (h - labelHeight) / 2;
		label.setColor(current ? 0xffffff : 0x000000);
		label.paintAt(g, t, getScreen(), 3, labelTop, labelWidth, labelHeight, current);
	}

	public final int[] computePreferredSize(PaintContext t, int maxWidth, int totalHeight)
	{
		final int[] boxSize= getBoxSize(t);
		final int indicatorSpace= boxSize[0] + 6;
		final int labelWidth= maxWidth - 3 - indicatorSpace;
		final int[] labelSize= layoutLabel(t, labelWidth, totalHeight);
		final int labelHeight= labelSize[1];
		final int indicatorHeight= boxSize[1];
		int lineHeight= labelHeight > indicatorHeight ? labelHeight : indicatorHeight;
		// The row is as tall as the higher of label and box, plus 6 pixels; an 18-pixel label
		// beside a 15-pixel box gives 24.
		lineHeight+= 6;
		return new int[]{maxWidth, lineHeight};
	}

	private int[] layoutLabel(PaintContext t, int labelAreaWidth, int labelAreaHeight)
	{
		final String text= action.getTitle();
		// A null title is shown as an empty label rather than passed on as null.
		label.setText(text != null ? text : "");
		final int[] labelSize= label.getPreferredSize(t, labelAreaWidth, labelAreaHeight);
		return labelSize;
	}

	private static int[] getBoxSize(PaintContext t)
	{
		final Font valueFont= t.getTitleFont();
		// Takes four fifths of the title font height and forces it odd. A 20-pixel font gives 80 /
		// 5 = 16, lowered to 15, returning {7, 15}.
		int size= valueFont.getHeight() << 2;
		size/= 5;
		if(size % 2 == 0)
			size-= 1;
		return new int[]{size / 2, size};
	}

	public final boolean isInteractive()
	{
		return true;
	}

	public final void onKey(int keyCode)
	{
		final int AS_PRESSED= -5;
		// Only key code -5 opens the target, but every key is still passed to the superclass.
		if(keyCode == AS_PRESSED)
			this.open();
		super.onKey(keyCode);
	}

	public final void onPointer(int x, int y)
	{
		// Any pointer event opens the target, whatever its coordinates.
		this.open();
		super.onPointer(x, y);
	}
}
