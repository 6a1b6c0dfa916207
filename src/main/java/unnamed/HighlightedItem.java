/*
 * A text line used as a choice entry. When focused, it fills its whole area with a highlight
 * color, and it sets a contrasting drawing color before the StringItem painting runs.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class HighlightedItem extends StringItem {

    public HighlightedItem(RadioChoiceItem owner, String text) {
        super(text);
        setFont(Fonts.plainSmall);
        setColor(0);
    }

    public final boolean isInteractive() {
        return true;
    }

    protected final void paintContent(Graphics graph, PaintContext theme, int width, int height, boolean focused) {
        if (focused) {
            graph.setColor(7120589);
            graph.fillRect(0, 0, width, height);
        }

        graph.setColor(focused ? 16711422 : 0);
        super.paintContent(graph, theme, width, height, focused);
    }
}
