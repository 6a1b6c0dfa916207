package unnamed;

import tj.pardokht.app.Labels;
import tj.pardokht.app.LocalizedStrings;

public final class ReportForm2 extends ScrollableList {
    private final BaseScreen navigator;

    private ReportForm2 targetForm;
    private DateItem dateItem;
    private HttpPoster connection;
    private String textValue;

    public ReportForm2(String title, BaseScreen previous) {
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
        if (dateItem.getText().equals("")) {
            new AlertScreen(LocalizedStrings.TitleInformation[AppSettings.languageIndex], LocalizedStrings.MessageFillAllFields[AppSettings.languageIndex], this).show();
            return;
        }
        this.targetForm = this;
        new HistoryLoader(this, getTitle(), LocalizedStrings.MessageReportInProgressFourth[AppSettings.languageIndex]).show();
    }

    // Accessors used by the request task
    static ReportForm2 getTargetForm(ReportForm2 form) {
        return form.targetForm;
    }

    static HttpPoster setConnection(ReportForm2 form, HttpPoster connection) {
        form.connection = connection;
        return connection;
    }

    static HttpPoster getConnection(ReportForm2 form) {
        return form.connection;
    }

    static DateItem getDateItem(ReportForm2 form) {
        return form.dateItem;
    }
}
