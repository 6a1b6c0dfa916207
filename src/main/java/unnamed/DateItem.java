/*
 * Shows a date as text in year-month-day form with zero-padded month and day. A key press or
 * pointer tap replaces the current screen with a Form holding a DateField. openEditor remembers
 * the current screen in picker and seeds the field from the stored text. commandAction writes the
 * chosen date back as text when select is pressed, and returns to picker in full-screen mode for
 * either command. When the inherited editor is present, it is painted at the top and its height is
 * taken off the bordered box.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.DateField;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;

public final class DateItem extends TextFieldItem implements CommandListener {

    /**
     * The commands are shared by all instances and matched by identity in commandAction.
     */
    private static Command backCommand = new Command("\u041d\u0430\u0437\u0430\u0434", Command.BACK, 1),
            selectCommand = new Command("\u0412\u044b\u0431\u0440\u0430\u0442\u044c", Command.OK, 1);

    private Calendar calendar;
    private DateField dateField;
    private BaseScreen picker;

    public DateItem() {
    }

    public DateItem(long millis) {
        Date date = new Date(millis);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        String year = String.valueOf(calendar.get(Calendar.YEAR));
        // Calendar months are zero-based, hence the +1: a month index of 2 becomes "03" after
        // padding.
        String month = String.valueOf(calendar.get(Calendar.MONTH) + 1);

        if (Integer.parseInt(month) < 10) {
            month = "0" + month;
        }

        String day = String.valueOf(calendar.get(Calendar.DATE));

        if (calendar.get(Calendar.DATE) < 10) {
            day = "0" + calendar.get(Calendar.DATE);
        }

        // Assigns the inherited text field directly rather than going through setText.
        text = year + "-" + month + "-" + day;
    }

    protected final void paintContent(Graphics g, PaintContext theme, int width, int height, boolean selected) {
        int titleHeight = 0;

        if (editor != null) {
            editor.setHorizontalAlignment(getHorizontalAlignment());
            editor.paintAt(g, theme, getScreen(), 0, 0, width, height, selected);
            titleHeight = editor.getContentHeight();
            // The box and text are drawn below the editor's content height.
            height -= titleHeight;
        }

        int padding = drawBorder(g, theme, titleHeight, width, height, selected);

        if (text != null) {
            // Two extra pixels inset the text; with a width of 100 and a border padding of 2, the
            // clip starts at x = 4 and is 92 wide.
            padding += 2;
            int clipX = padding;
            int clipY = titleHeight + padding;
            int clipWidth = width - (padding * 2);
            int clipHeight = height - (padding * 2);
            // clipRect narrows the existing clip so long text is cut at the box edge; the clip is
            // not restored afterwards.
            g.clipRect(clipX, clipY, clipWidth, clipHeight);
            g.setColor(0);
            g.drawString(text, clipX, clipY, Graphics.LEFT | Graphics.TOP);
        }
    }

    public final int[] computePreferredSize(PaintContext theme, int width, int height) {
        int textHeight = theme.getTitleFont().getHeight();
        // A fixed 8 pixels is added to one font line for the box; the editor's preferred height is
        // added below.
        int totalHeight = textHeight + 8;

        if (editor != null) {
            totalHeight += editor.computePreferredSize(theme, width, height)[1];
        }

        return new int[]{width, totalHeight};
    }

    protected final void onActivate() {
        if (editor != null) {
            editor.setActive(true);
        }
        super.onActivate();
    }

    protected final void onDeactivate() {
        if (editor != null) {
            editor.setActive(false);
        }
        super.onDeactivate();
    }

    public final boolean isInteractive() {
        return true;
    }

    public final void onKey(int keyCode) {
        // Unlike CheckBoxItem, the key is not passed on to the superclass.
        if (keyCode > 0 || keyCode == -5) {
            openEditor();
        }
    }

    public final void onPointer(int x, int y) {
        openEditor();
    }

    protected final void openEditor() {
        // Saved so commandAction can return to the screen that opened the picker.
        picker = AppBootstrap.getCurrentScreen();
        String title = getEditorText();
        String textValue = getText();
        Form form = new Form(title);

        form.setCommandListener(this);
        form.addCommand(selectCommand);
        form.addCommand(backCommand);

        calendar = Calendar.getInstance();
        Date defaultDate = new Date();
        dateField = new DateField(null, DateField.DATE);

        if (textValue != null) {
            // Only a 10-character string is parsed, by fixed positions 0-4, 5-7 and 8-10; the
            // separators are not checked, and non-numeric parts make parseInt throw. Null or other
            // lengths fall back to the current date.
            if (textValue.length() == 10) {
                String year = textValue.substring(0, 4);
                String month = textValue.substring(5, 7);
                String day = textValue.substring(8, 10);
                calendar.set(Calendar.YEAR, Integer.parseInt(year));
                calendar.set(Calendar.MONTH, Integer.parseInt(month) - 1);
                calendar.set(Calendar.DATE, Integer.parseInt(day));
                dateField.setDate(calendar.getTime());
            } else {
                dateField.setDate(defaultDate);
            }
        } else {
            dateField.setDate(defaultDate);
        }

        form.append(dateField);
        Display display = AppBootstrap.getDisplay();
        display.setCurrent(form);
    }

    public final void commandAction(Command cmd, Displayable displayable) {
        if (cmd == selectCommand) {
            // Reuses the calendar and field made by openEditor, so this method relies on
            // openEditor having run first.
            calendar.setTime(dateField.getDate());
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DATE);
            String sy = String.valueOf(year);
            String sm = String.valueOf(month);
            if (sm.length() == 1) {
                sm = "0" + sm;
            }
            String sd = String.valueOf(day);
            if (sd.length() == 1) {
                sd = "0" + sd;
            }
            setText(sy + "-" + sm + "-" + sd);
        }
        // Both select and back return to the saved screen.
        picker.show();
        picker.enterFullScreen();
    }
}
