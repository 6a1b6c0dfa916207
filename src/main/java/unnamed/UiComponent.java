/*
 * Base for widgets drawn on a BaseScreen. paintAt records the screen and rectangle it was given,
 * saves the graphics state, sets translation, clip, black colour, title font and solid stroke,
 * calls the subclass's paintContent in local coordinates, then restores the state. The recorded
 * rectangle drives later repaint() calls and getContentHeight(), and reset() clears it. Painting
 * and repainting happen only while the component is active.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public abstract class UiComponent {
    private BaseScreen screen;
    private int originX, originY;
    private int width, height;
    private int alignment = Graphics.LEFT;
    private boolean active;

    public final void paintAt(Graphics graphics, PaintContext ui, BaseScreen screen, int x, int y, int width, int height, boolean hasFocus) {
        if (this.active) {
            this.screen = screen;
            this.originX = x;
            this.originY = y;
            this.width = width;
            this.height = height;
            int prevClipX = graphics.getClipX();
            int prevClipY = graphics.getClipY();
            int prevClipWidth = graphics.getClipWidth();
            int prevClipHeight = graphics.getClipHeight();
            // Doubles the outer clip height (100 becomes 200) before the clipRect below narrows
            // it, in local coordinates, to the component's width and twice its height.
            graphics.setClip(prevClipX, prevClipY, prevClipWidth, prevClipHeight << 1);
            graphics.translate(x, y);
            graphics.clipRect(0, 0, width, height << 1);
            int prevColor = graphics.getColor();
            graphics.setColor(0x00000000);
            Font prevFont = graphics.getFont();
            graphics.setFont(ui.getTitleFont());
            int prevStroke = graphics.getStrokeStyle();
            graphics.setStrokeStyle(Graphics.SOLID);
            // The subclass draws with (0, 0) at the component's top-left corner.
            this.paintContent(graphics, ui, width, height, hasFocus);

            // The translation is undone before the clip is restored, so the saved clip values land
            // in the caller's coordinates.
            graphics.translate(-x, -y);
            graphics.setClip(prevClipX, prevClipY, prevClipWidth, prevClipHeight);
            graphics.setColor(prevColor);
            graphics.setFont(prevFont);
            graphics.setStrokeStyle(prevStroke);
        }
    }

    protected abstract void paintContent(Graphics graphics, PaintContext ui, int width, int height, boolean hasFocus);

    public final int[] getPreferredSize(PaintContext ui, int width, int height) {
        int[] size = this.computePreferredSize(ui, width, height);
        // Subclasses must return exactly {width, height}; anything else fails fast with an error
        // naming the subclass.
        if (size == null || size.length != 2) {
            throw new RuntimeException(this.getClass().getName() + ".getPreferredComponentSize must return an array of length 2");
        } else {
            return size;
        }
    }

    public abstract int[] computePreferredSize(PaintContext ui, int width, int height);

    public boolean isInteractive() {
        return false;
    }

    public final BaseScreen getScreen() {
        return this.screen;
    }

    public final int getOriginX() {
        return this.originX;
    }

    public final int getOriginY() {
        return this.originY;
    }

    public int getContentHeight() {
        return this.height;
    }

    public final int getHorizontalAlignment() {
        return this.alignment;
    }

    public final void setHorizontalAlignment(int align) {
        // Only the three horizontal anchors are accepted; any combination or vertical flag throws.
        if (align == Graphics.LEFT || align == Graphics.HCENTER || align == Graphics.RIGHT) {
            this.alignment = align;
        } else {
            throw new IllegalArgumentException("setHorizontalAlignment only takes Graphics.LEFT, HCENTER, or RIGHT");
        }
    }

    public final void setActive(boolean active) {
        // The hooks fire only on a real change, so calling setActive(true) twice runs onActivate
        // once.
        if (this.active != active) {
            this.active = active;
            if (active) {
                this.onActivate();
            } else {
                this.onDeactivate();
            }
        }
    }

    protected void onActivate() {}
    protected void onDeactivate() {}

    protected void reset() {
        if (this.screen != null && this.screen instanceof ScrollableList) {
            ScrollableList list = (ScrollableList) this.screen;
            list.invalidate();
        }

        // Zeroing the geometry makes a later repaint() before the next paint take the
        // enterFullScreen branch.
        this.originX = this.originY = this.width = this.height = 0;
    }

    public final void repaint() {
        if (this.active && this.screen != null) {
            // A zero height means no geometry has been recorded since creation or reset, so the
            // exact area is unknown.
            if (this.height != 0) {
                this.screen.repaintArea(this.originX, this.originY, this.width, this.height);
            } else {
                this.screen.enterFullScreen();
            }
        }
    }

    public void onKey(int keyCode) {}
    public void onPointer(int x, int y) {}

    /**
     * Draws a blue outer outline when focused and always a gray rectangle inset by one pixel, then
     * returns the inner padding. Because focusCorners is capped at 5 and 5 / 2 is 2, the result is
     * 2 for every height; for height 8, 8 / 4 = 2, 2 / 2 = 1, and the max raises it to 2.
     */
    protected static int drawBorder(Graphics graphics, PaintContext ui, int y, int width, int height, boolean hasFocus) {
        int focusCorners = Math.min(height/4, 5);
        if (hasFocus) {
            graphics.setColor(0x006ca6cd);
            // drawRect covers width + 1 pixels, so width - 1 fits the outline exactly within the
            // component.
            graphics.drawRect(0, y, width-1, height-1);
        }
        graphics.setColor(0x00c0c0c0);
        graphics.drawRect(1, y+1, width-2-1, height-2-1);
        return Math.max(2, focusCorners/2);
    }
}
