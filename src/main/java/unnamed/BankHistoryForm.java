/*
 * Bank history request form. The user picks a date, and BankHistoryTask runs the request and reads
 * this form's date, connection and return target through the static accessors below. textValue
 * keeps the date shown at creation, and onDismiss restores it so the form reopens with that date.
 */
package unnamed;

import tj.pardokht.app.Labels;
import tj.pardokht.app.LocalizedStrings;

public final class BankHistoryForm extends ScrollableList {
    private final BaseScreen navigator;

    private BankHistoryForm targetForm;
    private DateItem dateItem;
    private HttpPoster connection;
    private String textValue;

    public BankHistoryForm(String title, BaseScreen previous) {
        this.setTitle(title);
        this.setSoftKeys(Labels.labelBack, Labels.labelShow);
        navigator = previous;

        dateItem = new DateItem(System.currentTimeMillis());
        dateItem.setEditorText(LocalizedStrings.LabelInDateThird[AppSettings.languageIndex]);
        dateItem.setMaxSize(10);

        addItem(dateItem);
        textValue = dateItem.getText();
    }

    protected final void onDismiss() {
        dateItem.setText(textValue);
        navigator.show();
    }

    protected final void onSelect() {
        // An empty date opens an alert that returns here, and no request is made.
        if (dateItem.getText().equals("")) {
            new AlertScreen(LocalizedStrings.TitleInformation[AppSettings.languageIndex], LocalizedStrings.MessageFillAllFields[AppSettings.languageIndex], this).show();
            return;
        }
        // Set before the task starts, so the task can show this form again when done or failed.
        this.targetForm = this;
        new BankHistoryTask(this, getTitle(), LocalizedStrings.MessageReportInProgressFourth[AppSettings.languageIndex]).show();
    }

    // Accessors used by the request task
    static BankHistoryForm getTargetForm(BankHistoryForm form) {
        return form.targetForm;
    }

    /**
     * Returns its argument so the caller can store and use the poster in one expression.
     */
    static HttpPoster setConnection(BankHistoryForm form, HttpPoster connection) {
        form.connection = connection;
        return connection;
    }

    static HttpPoster getConnection(BankHistoryForm form) {
        return form.connection;
    }

    static DateItem getDateItem(BankHistoryForm form) {
        return form.dateItem;
    }
}
