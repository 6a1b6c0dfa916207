package unnamed;

import tj.pardokht.app.LocalizedStrings;
import tj.pardokht.app.Labels;

public final class ComposeScreen extends ScrollableList {
	private final BaseScreen parent;
	private ComposeScreen pendingScreen;
	private HttpPoster connection;
	private DateItem inputField;

	public ComposeScreen(String title, BaseScreen parent) {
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
		if(this.inputField.getText().equals("")) {
			(new AlertScreen(LocalizedStrings.TitleInformation[AppSettings.languageIndex], LocalizedStrings.MessageFillAllFields[AppSettings.languageIndex], this)).show();
		} else {
			this.pendingScreen = this;
			(new CashHistoryTask(this, this.getTitle(), LocalizedStrings.MessageReportInProgress[AppSettings.languageIndex])).show();
		}
	}

	static ComposeScreen getPendingScreen(ComposeScreen screen) {
		return screen.pendingScreen;
	}

	static HttpPoster setConnection(ComposeScreen screen, HttpPoster connection) {
		return screen.connection = connection;
	}

	static HttpPoster getConnection(ComposeScreen screen) {
		return screen.connection;
	}

	static DateItem getInputField(ComposeScreen screen) {
		return screen.inputField;
	}
}
