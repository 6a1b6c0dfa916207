/*
 * Builds a read-only scrolling page of small gray text lines. The first lines come from a details
 * array, then one line per XmlNode parameter, then the total lines. The back soft key, and
 * dismissing the page, return to the screen given as listener.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Vector;

import tj.pardokht.app.Labels;
import tj.pardokht.app.LocalizedStrings;

public final class TransactionDetailsScreen extends ScrollableList {
	private final BaseScreen listener;
	
	private StringItem labelItem;
		
	private WrappedTextItem valueItem;
	
	/**
	 * details must hold at least nine entries: 0 encashment, 1 terminal, 2 id, 3 date, 4 and 5 the
	 * from and to bounds, 6 note count, 7 sum, 8 server date.
	 */
	public TransactionDetailsScreen(String title, String[] details, Vector params, BaseScreen listener) {
		// Устанавливаем заголовок.
		setTitle(title);

		// Устанавливаем метки программных весавиш.
		setSoftKeys(Labels.labelBack, null);

		this.listener = listener;
		
		// labelItem and valueItem are reused for each new line; the list keeps every added item,
		// and the fields only point to the last one.
		labelItem = new StringItem();
		labelItem.setFont(Fonts.plainSmall);
		labelItem.setColor(0x555555);
		labelItem.setText(LocalizedStrings.LabelEncashment[AppSettings.languageIndex] + " " + details[0]);
		addItem(labelItem);

		labelItem = new StringItem();
		labelItem.setFont(Fonts.plainSmall);
		labelItem.setColor(0x555555);
		labelItem.setText(LocalizedStrings.SeparatorLine[AppSettings.languageIndex]);
		addItem(labelItem);
		
		labelItem = new StringItem();
		labelItem.setFont(Fonts.plainSmall);
		labelItem.setColor(0x555555);
		labelItem.setText(LocalizedStrings.LabelTerminalColon[AppSettings.languageIndex] + " " + details[1]);
		addItem(labelItem);	
		
		// Longer values use WrappedTextItem, presumably so they can span several lines, while the
		// short labels stay as StringItem.
		valueItem = new WrappedTextItem();
		valueItem.setFont(Fonts.plainSmall);
		valueItem.setColor(0x555555);
		valueItem.setText(LocalizedStrings.LabelEncashmentId[AppSettings.languageIndex] + " " + details[2]);
		addItem(valueItem);

		valueItem = new WrappedTextItem();
		valueItem.setFont(Fonts.plainSmall);
		valueItem.setColor(0x555555);
		valueItem.setText(LocalizedStrings.LabelDate[AppSettings.languageIndex] + " " + details[3]);
		addItem(valueItem);		
		
		valueItem = new WrappedTextItem();
		valueItem.setFont(Fonts.plainSmall);
		valueItem.setColor(0x555555);
		valueItem.setText(LocalizedStrings.LabelServerDate[AppSettings.languageIndex] + " " + details[8]);
		addItem(valueItem);
		
		valueItem = new WrappedTextItem();
		valueItem.setFont(Fonts.plainSmall);
		valueItem.setColor(0x555555);
		// No space is inserted between details[4] and the "to" label, so any separation must come
		// from that label text.
		valueItem.setText(LocalizedStrings.LabelTrnFrom[AppSettings.languageIndex] + " " + details[4] + LocalizedStrings.LabelTrnTo[AppSettings.languageIndex] + " " + details[5]);
		addItem(valueItem);	
		
		labelItem = new StringItem();
		labelItem.setFont(Fonts.plainSmall);
		labelItem.setColor(0x555555);
		labelItem.setText(LocalizedStrings.SeparatorLine[AppSettings.languageIndex]);
		addItem(labelItem);
		
		labelItem = new StringItem();
		labelItem.setFont(Fonts.plainSmall);
		labelItem.setColor(0x555555);
		labelItem.setText(LocalizedStrings.TitleNoteStatistics[AppSettings.languageIndex]);
		addItem(labelItem);
		
		XmlNode node;
		
		String face;
		
		String value;
		
		Hashtable attrs;
		
		// Each parameter adds one line built from its face attribute and its text; if the
		// attribute is missing, the null is concatenated as the word "null".
		for(int i = 0; i < params.size(); i++) {
			node = (XmlNode)params.elementAt(i);
			
			attrs = node.toHashtable();
			
			face = (String)attrs.get("face");
			
			value = node.getText();
			
			labelItem = new StringItem();
			labelItem.setFont(Fonts.plainSmall);
			labelItem.setColor(0x555555);
			labelItem.setText(face + LocalizedStrings.LabelSmnColon[AppSettings.languageIndex] + " " + value);
			addItem(labelItem);			
		}
		
		labelItem = new StringItem();
		labelItem.setFont(Fonts.plainSmall);
		labelItem.setColor(0x555555);
		labelItem.setText(LocalizedStrings.SeparatorLine[AppSettings.languageIndex]);
		addItem(labelItem);
		
		labelItem = new StringItem();
		labelItem.setFont(Fonts.plainSmall);
		labelItem.setColor(0x555555);
		labelItem.setText(LocalizedStrings.LabelTotalAlt[AppSettings.languageIndex]);
		addItem(labelItem);
		
		labelItem = new StringItem();
		labelItem.setFont(Fonts.plainSmall);
		labelItem.setColor(0x555555);
		labelItem.setText(LocalizedStrings.LabelNote[AppSettings.languageIndex] + " " + details[6]);
		addItem(labelItem);

		labelItem = new StringItem();
		labelItem.setFont(Fonts.plainSmall);
		labelItem.setColor(0x555555);
		labelItem.setText(LocalizedStrings.LabelSumAlt[AppSettings.languageIndex] + " " +details[7]);
		addItem(labelItem);
	}
		
	/**
	 * Returns to the screen that opened this page, which must not be null.
	 */
	protected final void onDismiss() {		
	    listener.show();
	}
}
