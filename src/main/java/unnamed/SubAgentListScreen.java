/*
 * Lists sub-agent rows, one TruncatedTextItem per row in array order. Selecting a row opens
 * SubAgentBalanceScreen for it, with this list as its back target. Back returns to previous.
 */
package unnamed;

import tj.pardokht.app.Labels;

public final class SubAgentListScreen extends ScrollableList {
    private final BaseScreen navigator;
    private TruncatedTextItem optionItem;

    public SubAgentListScreen(String title, String[][] optionDetails, BaseScreen previous) {
        this.setTitle(title);
        this.setSoftKeys(Labels.labelBack, Labels.labelInfoShort);
        navigator = previous;

        for (int i = 0; i < optionDetails.length; ++i) {
            optionItem = new TruncatedTextItem(this, optionDetails[i]);
            addItem(optionItem);
        }
    }

    protected final void onSelect() {
        TruncatedTextItem selectedItem = (TruncatedTextItem) getItem(getSelectedIndex());
        // The row must hold the four fields that SubAgentBalanceScreen reads, with parseable
        // numbers at indexes 2 and 3.
        new SubAgentBalanceScreen(getTitle(), TruncatedTextItem.getRow(selectedItem), this).show();
    }

    protected final void onDismiss() {
        navigator.show();
    }
}
