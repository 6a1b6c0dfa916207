/*
 * Draws a square box followed by a wrapped text label, and flips a checked flag on key or pointer
 * input. The box side is 70% of the theme title font height. paintContent centres the box
 * vertically, fills an inset square when the item is checked, and starts the label one and a half
 * box widths from the left. computePreferredSize reports the full offered width and the taller of
 * box and label, rounded up to an even number.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class CheckBoxItem extends UiComponent {
    private WrappedTextItem label = new WrappedTextItem();
    private boolean checked = false;

    public CheckBoxItem() {
    }

    public final void setText(String text) {
        label.setText(text);
        reset();
    }

    public final boolean isChecked() {
        return checked;
    }

    public final void setChecked(boolean checked) {
        this.checked = checked;
    }

    protected final void onActivate() {
        label.setActive(true);
        super.onActivate();
    }

    protected final void onDeactivate() {
        label.setActive(false);
        super.onDeactivate();
    }

    protected final void paintContent(Graphics g, PaintContext theme, int width, int height, boolean selected) {
        int size = getIconSize(theme);
        int y = (height - size) / 2;
        // drawBorder returns the border's padding, which insets the fill square so it stays inside
        // the border.
        int padding = drawBorder(g, theme, y, size, size, selected);

        if (checked) {
            g.setColor(7120589);
            int offset = padding + 1;
            // For example, a size of 14 and a padding of 2 give an offset of 3 and an 8-pixel fill
            // square.
            int iconSize = size - (offset * 2);
            g.fillRect(offset, y + offset, iconSize, iconSize);
        }

        // The label starts half a box width past the box: a box of 14 puts the text at x = 21.
        int textX = (int) (size * 1.5);
        int textW = width - textX;
        int[] labelSize = label.getPreferredSize(theme, textW, height);
        int textH = labelSize[1];
        int textY = (height - textH) / 2;

        label.paintAt(g, theme, getScreen(), textX, textY, textW, textH, selected);
    }

    private static int getIconSize(PaintContext theme) {
        int fontHeight = theme.getTitleFont().getHeight();
        // The int cast truncates, so a font height of 20 gives a box of 14.
        return (int) (fontHeight * 0.7);
    }

    public final int[] computePreferredSize(PaintContext theme, int width, int height) {
        int iconSize = getIconSize(theme);
        int textSize = label.getPreferredSize(theme, width - iconSize, height)[1];
        int maxDim = Math.max(iconSize, textSize);
        // Odd heights are bumped by one, so 15 becomes 16.
        int finalSize = maxDim + (maxDim % 2);
        return new int[]{width, finalSize};
    }

    public final boolean isInteractive() {
        return true;
    }

    public final void onKey(int keyCode) {
        // The flag is toggled before delegating, so the superclass handler already sees the new
        // state.
        if (keyCode > 0 || keyCode == -5) {
            checked = !checked;
            repaint();
        }
        super.onKey(keyCode);
    }

    public final void onPointer(int x, int y) {
        // Any pointer event toggles the box, wherever it lands.
        checked = !checked;
        repaint();
        super.onPointer(x, y);
    }
}
