/*
 * Edits the stored PIN. The constructor fills a masked phone-mode field (at most five characters)
 * with Credentials.pinCode. The save key writes the field back, persists it with Credentials.save
 * and returns to parent. Back returns to parent without saving.
 */
package unnamed;

import tj.pardokht.app.Labels;
import tj.pardokht.app.LocalizedStrings;

public final class PinCodeForm extends ScrollableList {
	private BaseScreen parent;
	private TextFieldItem valueField;

	public PinCodeForm(String title, BaseScreen previous) {
		setTitle(title);
		setSoftKeys(Labels.labelBack, Labels.labelSave);
		parent = previous;

		valueField = new TextFieldItem();
		valueField.setEditorText(LocalizedStrings.LabelSecurityCode[AppSettings.languageIndex]);
		valueField.setPhoneMode();
		valueField.setPasswordMode(true);
		valueField.setMaxSize(5);
		addItem(valueField);

		valueField.setText(Credentials.pinCode);
	}

	protected final void onSelect() {
		Credentials.pinCode = valueField.getText();

		Credentials.save();
		parent.show();
	}

	protected final void onDismiss() {
		parent.show();
	}
}
