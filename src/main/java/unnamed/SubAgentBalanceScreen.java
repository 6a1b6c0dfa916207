/*
 * Shows one sub-agent row as bold blue labels, each followed by a grey value: the agent as "id -
 * name", then current balance, overdraft and available funds. item_data needs indexes 0 to 3.
 * Indexes 2 and 3 are parsed as floats, and the back key returns to basescreen.
 */
package unnamed;

import tj.pardokht.app.Labels;
import tj.pardokht.app.LocalizedStrings;

public final class SubAgentBalanceScreen extends ScrollableList {
	private final BaseScreen parent;
	/**
	 * Reassigned for every StringItem added, so it holds only the last one once the constructor
	 * ends.
	 */
	private StringItem valueItem;
	private WrappedTextItem titleItem;

	public SubAgentBalanceScreen(String item_name, String[] item_data, BaseScreen basescreen) {
		setTitle(item_name);
		setSoftKeys(Labels.labelBack, null);
		parent = basescreen;

		float current_balance = Float.parseFloat(item_data[2]);
		// The overdraft is taken as a magnitude, so "-50" and "50" both give 50.0.
		// Float.parseFloat throws on null or non-numeric text, so no screen is built for such a
		// row.
		float overdraft = Math.abs(Float.parseFloat(item_data[3]));

		valueItem = new StringItem();
		valueItem.setFont(Fonts.boldSmall);
		valueItem.setColor(0x000000FF);
		valueItem.setText(LocalizedStrings.LabelAgentAlt[AppSettings.languageIndex]);
		addItem(valueItem);
		titleItem = new WrappedTextItem();
		titleItem.setFont(Fonts.plainSmall);
		titleItem.setColor(0x00555555);
		titleItem.setText(item_data[0] + " - " + item_data[1]);
		addItem(titleItem);

		valueItem = new StringItem();
		valueItem.setFont(Fonts.boldSmall);
		valueItem.setColor(0x000000FF);
		valueItem.setText(LocalizedStrings.LabelCurrentBalance[AppSettings.languageIndex]);
		addItem(valueItem);
		valueItem = new StringItem();
		valueItem.setFont(Fonts.plainSmall);
		valueItem.setColor(0x00555555);
		valueItem.setText(Float.toString(current_balance));
		addItem(valueItem);

		valueItem = new StringItem();
		valueItem.setFont(Fonts.boldSmall);
		valueItem.setColor(0x000000FF);
		valueItem.setText(LocalizedStrings.LabelOverdraft[AppSettings.languageIndex]);
		addItem(valueItem);
		valueItem = new StringItem();
		valueItem.setFont(Fonts.plainSmall);
		valueItem.setColor(0x00555555);
		valueItem.setText(Float.toString(overdraft));
		addItem(valueItem);

		valueItem = new StringItem();
		valueItem.setFont(Fonts.boldSmall);
		valueItem.setColor(0x000000FF);
		valueItem.setText(LocalizedStrings.LabelAvailable[AppSettings.languageIndex]);
		addItem(valueItem);
		valueItem = new StringItem();
		valueItem.setFont(Fonts.plainSmall);
		valueItem.setColor(0x00555555);
		// Available is balance plus overdraft magnitude. For example, balance "120.5" with
		// overdraft "-50" shows 170.5.
		valueItem.setText(Float.toString(current_balance + overdraft));
		addItem(valueItem);
	}

	protected final void onDismiss() {
		parent.show();
	}
}
