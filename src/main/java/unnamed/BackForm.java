/*
 * A list of ActionItem entries, each wrapping a screen. Selecting an entry opens its screen.
 * Dismissing shows the previous screen when one was supplied.
 */
package unnamed;

public class BackForm extends ScrollableList {
    protected BaseScreen previous;

    public BackForm() {
        this.clearSpacing(0);
        this.setSoftKeys(null, "\u041e\u041a");
    }

    public BackForm(String title, BaseScreen prev) {
        this();
        this.previous = prev;
        this.setTitle(title);
        // The left soft key gets a label only when there is a previous screen to go back to, which
        // matches the null check in onDismiss.
        this.setSoftKeys((prev == null) ? null : "\u041d\u0430\u0437\u0430\u0434", "\u041e\u041a");
    }

    public final void addEntry(BaseScreen screen) {
        this.addItem(new ActionItem(screen));
    }

    protected void onDismiss() {
        // The previous screen is shown first; the superclass dismiss handling runs after it.
        if (this.previous != null) this.previous.show();
        super.onDismiss();
    }

    protected final void onSelect() {
        int selectedIndex = this.getSelectedIndex();
        UiComponent selectedItem = this.getItem(selectedIndex);
        if (selectedItem instanceof ActionItem) {
            ActionItem item = (ActionItem)selectedItem;
            this.setSelectedIndex(selectedIndex);
            item.open();
        }
        super.onSelect();
    }

    protected final void onKeyPressed(int key) {
        super.onKeyPressed(key);
    }
}
