/*
 * Base for the app's screens. Each instance creates and keeps its own MainCanvas, and title and
 * soft-key changes are stored locally, pushed to that canvas and followed by a repaint. show hands
 * the screen and its canvas to AppBootstrap. Content height and repaintArea allow for the title
 * row, drawn only when a title exists and full screen is supported. Subclasses implement paint and
 * override the empty hooks they need.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public abstract class BaseScreen
{
	private final MainCanvas displayable;
	private boolean paused= false;
	private String title;
	private String rightLabel;
	private String leftLabel;

	public BaseScreen()
	{
		super();
		// Created once per screen and final, so every call on this screen goes to the same canvas.
		displayable= new MainCanvas(this);
	}

	public final void show()
	{
		AppBootstrap.showScreen(this, displayable);
	}

	public void onShown()
	{
	}

	public void onHidden()
	{
	}

	public final String getTitle()
	{
		return title;
	}

	public void setTitle(String title)
	{
		this.title= title;
		displayable.setTitle(title);
		displayable.repaint();
	}

	public final boolean isTitleShown()
	{
		final boolean okay= title != null &&
		                    MainCanvas.isFullScreenSupported();
		return okay;
	}

	public String toString()
	{
		final String text;
		// An untitled screen is described by its class name.
		if(title == null)
			text= this.getClass().getName();
		else
			text= title;
		return text;
	}

	public void setSoftKeys(String leftLabel, String rightLabel)
	{
		this.rightLabel= rightLabel;
		this.leftLabel=  leftLabel;
		displayable.setSoftKeyLabels(leftLabel, rightLabel);
		displayable.repaint();
	}

	public final String getRightLabel()
	{
		return rightLabel;
	}

	public final String getLeftLabel()
	{
		return leftLabel;
	}

	public final boolean isFullScreen()
	{
		boolean okay= MainCanvas.isStandardDevice();
		return okay;
	}

	public int getContentWidth()
	{
		int w= displayable.getWidth();
		return w;
	}

	/**
	 * Subtracts the title row when a title is shown and the button row on a standard device. A
	 * 320-pixel canvas with 30-pixel items and 40-pixel buttons leaves 250.
	 */
	public final int getContentHeight()
	{
		PaintContext t=   AppBootstrap.getPaintContext();
		int   result=displayable.getHeight();
		if(this.isTitleShown())
			result-=t.getItemHeight();
		if(this.isFullScreen())
			result-=t.getButtonHeight();
		return result;
	}

	public final int getWidth()
	{
		final int w= displayable.getWidth();
		return w;
	}

	protected void onDismiss()
	{
	}

	protected void onSelect()
	{
	}

	protected void onKeyPressed(int keyCode)
	{
	}

	protected void onKeyReleased(int keyCode)
	{
	}

	protected void onPointerPressed(int x, int y)
	{
	}

	protected void onPointerReleased(int x, int y)
	{
	}

	protected void onPointerDragged(int x, int y)
	{
	}

	public final void enterFullScreen()
	{
		displayable.setFullScreenMode(true);
		displayable.repaint();
	}

	public final void repaintArea(int x, int y, int w, int h)
	{
		if(this.isTitleShown())
		{
			final PaintContext t= AppBootstrap.getPaintContext();
			// Shifts y below the title row, so callers pass coordinates relative to the content
			// area.
			y+= t.getItemHeight();
		}
		displayable.repaint(x, y, w, h);
	}

	protected abstract void paint(Graphics g);

	/**
	 * Returns false when the rectangle lies wholly left of, above, right of or below the clip,
	 * with touching edges counting as outside, and true otherwise. With a clip of (0, 0, 100,
	 * 100), a rectangle at x = 120 gives false and one at x = 50 gives true.
	 */
	public static boolean isOutsideClip(Graphics g, int x, int y, int w, int h)
	{
		final int cx= g.getClipX();
		final int cy= g.getClipY();
		final int cw= g.getClipWidth();
		final int ch= g.getClipHeight();
		final int cw2= cw + cx;
		final int ch2= ch + cy;
		final int w2= w + x;
		final int h2= h + y;

		final boolean xInsideW= w2 >= x  && w2 <= cx;
		final boolean yInsideH= h2 >= y  && h2 <= cy;
		final boolean cw2InsideW= cw2 >= cx &&
		                          cw2 <= x;
		final boolean ch2InsideH= ch2 >= cy &&
		                          ch2 <= y;
		final boolean okay= !(xInsideW || yInsideH || cw2InsideW || ch2InsideH);
		return okay;
	}
}
