/*
 * Shows a title and one message as a scrollable list with a back soft key. onDismiss returns to
 * the given screen, or does nothing when that screen is null.
 */
package unnamed;

import static tj.pardokht.app.LocalizedStrings.ButtonBack;

public class AlertScreen
extends ScrollableList
{
	protected final BaseScreen backScreen;
	private WrappedTextItem messageItem= new WrappedTextItem();


	public AlertScreen(String title, String message, BaseScreen returnScreen)
	{
		super();

		setTitle(title);
		messageItem.setLineLimit(1);
		messageItem.setText(message);
		addItem(messageItem);
		setSoftKeys(ButtonBack[AppSettings.languageIndex], null);
		backScreen= returnScreen;
	}

	public final void onDismiss()
	{
		if(backScreen != null)
			backScreen.show();
	}
}
