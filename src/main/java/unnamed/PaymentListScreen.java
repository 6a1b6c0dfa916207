package unnamed;

import tj.pardokht.app.Labels;

/**
 * Displays a list of data rows. When one of the rows is selected, the
 * application opens the detail screen for it.
 */
public final class PaymentListScreen extends ScrollableList {
    private final BaseScreen parent;
    private DataListItem entry;

    /**
     * Creates the list with one item per data row.
     * 
     * @param title
     *            The title of the screen
     * @param bindings
     *            The data rows to show
     * @param parent
     *            The parent screen
     */
    public PaymentListScreen(final String title, final String[][] bindings, final BaseScreen parent) {
        super();
        setTitle(title);
        setSoftKeys(Labels.labelBack, Labels.labelInfoShort);
        this.parent = parent;

        // One DataListItem per row, in array order. An empty array gives an empty list.
        for (int i = 0; i < bindings.length; ++i) {
            entry = new DataListItem(this, bindings[i]);
            addItem(entry);
        }
    }

    protected void onSelect() {
        // Every item in this list is a DataListItem, so the cast holds for any selection.
        DataListItem item = (DataListItem) getItem(getSelectedIndex());
        String[] data = item.data;
        // PaymentDetailsScreen reads indexes 0 to 8, so each row must hold at least nine fields.
        new PaymentDetailsScreen(getTitle(), data, this).show();
    }

    protected void onDismiss() {
        parent.show();
    }
}
