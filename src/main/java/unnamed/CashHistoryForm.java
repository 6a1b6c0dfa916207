/*
 * Cash history request form. Its date field starts empty and onDismiss clears it again. Select
 * starts CashHistoryTask, which reaches this form's date, connection and return screen through the
 * static accessors.
 */
package unnamed;

import tj.pardokht.app.LocalizedStrings;
import tj.pardokht.app.Labels;

public final class CashHistoryForm extends ScrollableList {
	private final BaseScreen parent;
	private CashHistoryForm pendingScreen;
	private HttpPoster connection;
	private DateItem inputField;

	public CashHistoryForm(String title, BaseScreen parent) {
		this.setTitle(title);
		this.setSoftKeys(Labels.labelBack, Labels.labelSelect);
		this.parent = parent;
		this.inputField = new DateItem();
		this.inputField.setEditorText(LocalizedStrings.LabelInDate[AppSettings.languageIndex]);
		this.inputField.setMaxSize(10);
		this.addItem(this.inputField);
	}

	protected final void onDismiss() {
		this.inputField.setText("");
		this.parent.show();
	}

	protected final void onSelect() {
		// An empty date opens an alert that returns here, and no task starts.
		if(this.inputField.getText().equals("")) {
			(new AlertScreen(LocalizedStrings.TitleInformation[AppSettings.languageIndex], LocalizedStrings.MessageFillAllFields[AppSettings.languageIndex], this)).show();
		} else {
			// Recorded before the task starts, so getPendingScreen gives the task its return
			// screen.
			this.pendingScreen = this;
			(new CashHistoryTask(this, this.getTitle(), LocalizedStrings.MessageReportInProgress[AppSettings.languageIndex])).show();
		}
	}

	static CashHistoryForm getPendingScreen(CashHistoryForm screen) {
		return screen.pendingScreen;
	}

	/**
	 * Assigns and returns the same poster in one expression.
	 */
	static HttpPoster setConnection(CashHistoryForm screen, HttpPoster connection) {
		return screen.connection = connection;
	}

	static HttpPoster getConnection(CashHistoryForm screen) {
		return screen.connection;
	}

	static DateItem getInputField(CashHistoryForm screen) {
		return screen.inputField;
	}
}
