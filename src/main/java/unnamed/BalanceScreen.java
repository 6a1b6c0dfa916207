/*
 * Builds a read-only scrolling screen from a string array with at least four entries. Entries 0
 * and 1 are joined into the agent line, entry 2 is the balance and entry 3 the overdraft. Each
 * value is shown under a bold localized heading, followed by a derived available amount. Going
 * back shows the parent screen.
 */
package unnamed;

import tj.pardokht.app.Labels;
import tj.pardokht.app.LocalizedStrings;

public final class BalanceScreen extends ScrollableList {
    private final BaseScreen parent;

    public BalanceScreen(String title, String[] values, BaseScreen parent) {
        this.setTitle(title);
        this.setSoftKeys(Labels.labelBack, null);

        this.parent = parent;

        // values[2] and values[3] must parse as floats, or Float.parseFloat throws
        // NumberFormatException; fewer than four entries throws ArrayIndexOutOfBoundsException
        // before any item is added.
        float balance = Float.parseFloat(values[2]);
        // The overdraft's sign is dropped, so "-500" and "500" both give 500.0.
        float overdraft = Math.abs(Float.parseFloat(values[3]));

        // The label field is reused for every new StringItem and keeps only the latest one, while
        // the list keeps all the added items.
        this.label = new StringItem();
        this.label.setFont(Fonts.boldSmall);
        this.label.setColor(0xFF);
        this.label.setText(LocalizedStrings.LabelAgentAlt[AppSettings.languageIndex]);
        this.addItem(this.label);

        this.titleItem = new WrappedTextItem();
        this.titleItem.setFont(Fonts.plainSmall);
        this.titleItem.setColor(0x555555);
        this.titleItem.setText(values[0] + " - " + values[1]);
        this.addItem(this.titleItem);

        this.label = new StringItem();
        this.label.setFont(Fonts.boldSmall);
        this.label.setColor(0xFF);
        this.label.setText(LocalizedStrings.LabelCurrentBalance[AppSettings.languageIndex]);
        this.addItem(this.label);

        this.label = new StringItem();
        this.label.setFont(Fonts.plainSmall);
        this.label.setColor(0x555555);
        this.label.setText(Float.toString(balance));
        this.addItem(this.label);

        this.label = new StringItem();
        this.label.setFont(Fonts.boldSmall);
        this.label.setColor(0xFF);
        this.label.setText(LocalizedStrings.LabelOverdraft[AppSettings.languageIndex]);
        this.addItem(this.label);

        this.label = new StringItem();
        this.label.setFont(Fonts.plainSmall);
        this.label.setColor(0x555555);
        this.label.setText(Float.toString(overdraft));
        this.addItem(this.label);

        this.label = new StringItem();
        this.label.setFont(Fonts.boldSmall);
        this.label.setColor(0xFF);
        this.label.setText(LocalizedStrings.LabelAvailable[AppSettings.languageIndex]);
        this.addItem(this.label);

        // Available is the balance plus the unsigned overdraft: balance "120.5" and overdraft
        // "-50" give 170.5. Float.toString switches to exponent form for values of 10^7 or more.
        float available = balance + overdraft;
        this.label = new StringItem();
        this.label.setFont(Fonts.plainSmall);
        this.label.setColor(0x555555);
        this.label.setText(Float.toString(available));
        this.addItem(this.label);
    }

    private StringItem label;
    private WrappedTextItem titleItem;

    /**
     * Shows the parent screen that was passed to the constructor again.
     */
    protected final void onDismiss() {
        this.parent.show();
    }
}
