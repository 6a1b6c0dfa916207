package unnamed;

import static tj.pardokht.app.Texts.ButtonBack;
import static tj.pardokht.app.Texts.LabelProgram;
import static tj.pardokht.app.Texts.LabelSupport;
import static tj.pardokht.app.Texts.LabelSupportPhone;
import static tj.pardokht.app.Texts.LabelVersion;
import static tj.pardokht.app.Texts.ProgramName;

public final class AboutScreen
extends ScrollableList
{
	private final BaseScreen backScreen;

	public AboutScreen(String title, BaseScreen returnScreen)
	{
		super();

		setTitle(title);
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
		line.setText(ProgramName[AppSettings.languageIndex]);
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
		line.setText("2.1");
		addItem(line);
	}

	protected final void onDismiss()
	{
		this.backScreen.show();
	}
}
