/*
 * Builds a report request screen with three fields: a date defaulting to today, a phone-mode text
 * field capped at 10 characters, and a three-option choice set to the first option. On confirm it
 * starts an EncashHistoryTask, which reads the fields through the static accessors below and
 * stores its HttpPoster on the form through setConnection. Dismissing restores the initial date,
 * clears the text field and reselects the first option before showing the previous screen.
 */
package unnamed;

import tj.pardokht.app.Labels;
import tj.pardokht.app.LocalizedStrings;

public final class EncashForm extends ScrollableList {
    private final BaseScreen navigator;

    private EncashForm targetForm;
    private DateItem dateItem;
    private TextFieldItem textItem;
    private RadioChoiceItem choiceGroup;
    private HttpPoster connection;
    private String savedDate;

    public EncashForm(String title, BaseScreen previous) {
        this.setTitle(title);
        this.setSoftKeys(Labels.labelBack, Labels.labelShow);
        navigator = previous;

        dateItem = new DateItem(System.currentTimeMillis());
        dateItem.setEditorText(LocalizedStrings.LabelInDateAlt[AppSettings.languageIndex]);
        dateItem.setMaxSize(10);
        addItem(dateItem);
        // Captures the constructor-time date text so onDismiss can restore it.
        savedDate = dateItem.getText();
        textItem = new TextFieldItem();
        textItem.setEditorText(LocalizedStrings.LabelAgentId[AppSettings.languageIndex]);
        textItem.setPhoneMode();
        textItem.setMaxSize(10);
        addItem(textItem);
        choiceGroup = new RadioChoiceItem();
        choiceGroup.setLabel(LocalizedStrings.LabelTerminals[AppSettings.languageIndex]);
        choiceGroup.appendChoice(LocalizedStrings.OptionAll[AppSettings.languageIndex]);
        choiceGroup.appendChoice(LocalizedStrings.OptionOwner[AppSettings.languageIndex]);
        choiceGroup.appendChoice(LocalizedStrings.OptionSubagencies[AppSettings.languageIndex]);
        choiceGroup.setSelectedIndex(0);
        addItem(choiceGroup);
    }

    protected final void onDismiss() {
        dateItem.setText(savedDate);
        textItem.setText("");
        choiceGroup.setSelectedIndex(0);
        navigator.show();
    }

    protected final void onSelect() {
        // Only the date is checked; an empty text field still starts the task.
        if (dateItem.getText().equals("")) {
            new AlertScreen(LocalizedStrings.TitleInformation[AppSettings.languageIndex], LocalizedStrings.MessageFillAllFields[AppSettings.languageIndex], this).show();
            return;
        }
        // Set before the task is created so that getTargetForm returns this form.
        this.targetForm = this;
        new EncashHistoryTask(this, getTitle(), LocalizedStrings.MessageReportInProgressAlt[AppSettings.languageIndex]).show();
    }

    // Accessors used by the request task
    static EncashForm getTargetForm(EncashForm form) {
        return form.targetForm;
    }

    /**
     * Returns its argument so the caller can assign and use the connection in one expression.
     */
    static HttpPoster setConnection(EncashForm form, HttpPoster connection) {
        form.connection = connection;
        return connection;
    }

    static HttpPoster getConnection(EncashForm form) {
        return form.connection;
    }

    static RadioChoiceItem getChoiceGroup(EncashForm form) {
        return form.choiceGroup;
    }

    static DateItem getDateItem(EncashForm form) {
        return form.dateItem;
    }

    static TextFieldItem getTextItem(EncashForm form) {
        return form.textItem;
    }
}
