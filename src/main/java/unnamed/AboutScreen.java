/*
 * Builds a read-only information screen as a scrollable list of six text items in the current
 * language. Each bold blue heading (program, support, version) is followed by its value in grey,
 * the support phone in a larger bold font. onDismiss shows the screen passed in as returnScreen.
 */
package unnamed;

import static tj.pardokht.app.LocalizedStrings.ButtonBack;
import static tj.pardokht.app.LocalizedStrings.LabelProgram;
import static tj.pardokht.app.LocalizedStrings.LabelSupport;
import static tj.pardokht.app.LocalizedStrings.LabelSupportPhone;
import static tj.pardokht.app.LocalizedStrings.LabelVersion;
import static tj.pardokht.app.LocalizedStrings.TitleMonitoringKiosk;

public final class AboutScreen
extends ScrollableList
{
	/**
	 * The screen shown again when this one is dismissed; set once from the constructor argument.
	 */
	private final BaseScreen backScreen;

	public AboutScreen(String title, BaseScreen returnScreen)
	{
		super();

		setTitle(title);
		// Only the left soft key gets a label; the right one is passed null.
		setSoftKeys(ButtonBack[AppSettings.languageIndex], null);
		backScreen= returnScreen;

		StringItem line= new StringItem();
		line.setFont(Fonts.boldSmall);
		line.setColor(0x000000ff);
		line.setText(LabelProgram[AppSettings.languageIndex]);
		addItem(line);

		line= new StringItem();
		line.setFont(Fonts.plainSmall);
		line.setColor(0x00555555);
		line.setText(TitleMonitoringKiosk[AppSettings.languageIndex]);
		addItem(line);

		line= new StringItem();
		line.setFont(Fonts.boldSmall);
		line.setColor(0x000000ff);
		line.setText(LabelSupport[AppSettings.languageIndex]);
		addItem(line);

		line= new StringItem();
		line.setFont(Fonts.boldMedium);
		line.setColor(0x00555555);
		line.setText(LabelSupportPhone[AppSettings.languageIndex]);
		addItem(line);

		line= new StringItem();
		line.setFont(Fonts.boldSmall);
		line.setColor(0x000000ff);
		line.setText(LabelVersion[AppSettings.languageIndex]);
		addItem(line);

		line= new StringItem();
		line.setFont(Fonts.plainSmall);
		line.setColor(0x00555555);
		// The version is a literal here and is sent as the same text in the version element of the
		// delete-all request, so both must change together.
		line.setText("2.1");
		addItem(line);
	}

	protected final void onDismiss()
	{
		this.backScreen.show();
	}
}
