package unnamed;

import tj.pardokht.app.LocalizedStrings;
import tj.pardokht.app.Labels;

/**
 * Shows the outgoing and incoming data counters and lets the user clear them.
 */
public final class TrafficScreen extends ScrollableList {
    private final BaseScreen parent;
    float balance;
    float credit;

    /**
     * Creates the screen and fills in the counters.
     */
    public TrafficScreen(final String title, final BaseScreen parent) {
        super();
        setTitle(title);
        setSoftKeys(Labels.labelBack, LocalizedStrings.ButtonClear[AppSettings.languageIndex]);
        this.parent = parent;
        refresh();
    }

    /**
     * Rebuilds all four items from the saved counters. clearItems runs first so repeated calls do
     * not stack items. ResetTrafficConfirmScreen calls this after clearing.
     */
    public void refresh() {
        clearItems();
        // Rounds to two decimals: add 0.005, scale by 100, truncate, divide. For example, 12.346
        // becomes 1235.1, then 1235, then 12.35. balance holds the sent count and credit the
        // received count.
        balance = (float) ((int)((AppSettings.kbSent + 0.005)*100) / 100.0);
        credit = (float) ((int)((AppSettings.kbReceived + 0.005)*100) / 100.0);

        StringItem itemOne = new StringItem();
        itemOne.setFont(Fonts.boldSmall);
        itemOne.setColor(0xFF);
        itemOne.setText(LocalizedStrings.LabelOutgoing[AppSettings.languageIndex]);
        addItem(itemOne);
        
        StringItem itemTwo = new StringItem();
        itemTwo.setFont(Fonts.plainSmall);
        itemTwo.setColor(0x555555);
        itemTwo.setText(balance + " " + LocalizedStrings.LabelKb[AppSettings.languageIndex]);
        addItem(itemTwo);
        
        StringItem itemThree = new StringItem();
        itemThree.setFont(Fonts.boldSmall);
        itemThree.setColor(0xFF);
        itemThree.setText(LocalizedStrings.LabelIncoming[AppSettings.languageIndex]);
        addItem(itemThree);

        StringItem itemFour = new StringItem();
        itemFour.setFont(Fonts.plainSmall);
        itemFour.setColor(0x555555);
        itemFour.setText(credit + " " + LocalizedStrings.LabelKb[AppSettings.languageIndex]);
        addItem(itemFour);        
    }

    public void onShown() {
        refresh();
        super.onShown();
    }

    protected void onSelect() {
        // Only opens a confirmation. The counters are cleared in ResetTrafficConfirmScreen.onSelect.
        new ResetTrafficConfirmScreen(this, getTitle(), LocalizedStrings.MessageClearCounter[AppSettings.languageIndex], this).show();
    }

    protected void onDismiss() {
        parent.show();
    }
}
