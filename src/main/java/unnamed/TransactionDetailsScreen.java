package unnamed;

import java.util.Hashtable;
import java.util.Vector;

import tj.pardokht.app.Labels;
import tj.pardokht.app.LocalizedStrings;

public final class TransactionDetailsScreen extends Page {
	private final Navigator listener;
	
	private Label labelItem;
		
	private TextItem valueItem;
	
	public TransactionDetailsScreen(String title, String[] details, Vector params, Navigator listener) {
		// Устанавливаем заголовок.
		setTitle(title);

		// Устанавливаем метки программных весавиш.
		setSoftKeys(Labels.backLabel, null);

		this.listener = listener;
		
		labelItem = new Label();
		labelItem.setFont(Fonts.plainSmall);
		labelItem.setColor(0x555555);
		labelItem.setText(LocalizedStrings.LabelEncashment[AppState.languageIndex] + " " + details[0]);
		addItem(labelItem);

		labelItem = new Label();
		labelItem.setFont(Fonts.plainSmall);
		labelItem.setColor(0x555555);
		labelItem.setText(LocalizedStrings.SeparatorLine[AppState.languageIndex]);
		addItem(labelItem);
		
		labelItem = new Label();
		labelItem.setFont(Fonts.plainSmall);
		labelItem.setColor(0x555555);
		labelItem.setText(LocalizedStrings.LabelTerminalColon[AppState.languageIndex] + " " + details[1]);
		addItem(labelItem);	
		
		valueItem = new TextItem();
		valueItem.setFont(Fonts.plainSmall);
		valueItem.setColor(0x555555);
		valueItem.setText(LocalizedStrings.LabelEncashmentId[AppState.languageIndex] + " " + details[2]);
		addItem(valueItem);

		valueItem = new TextItem();
		valueItem.setFont(Fonts.plainSmall);
		valueItem.setColor(0x555555);
		valueItem.setText(LocalizedStrings.LabelDate[AppState.languageIndex] + " " + details[3]);
		addItem(valueItem);		
		
		valueItem = new TextItem();
		valueItem.setFont(Fonts.plainSmall);
		valueItem.setColor(0x555555);
		valueItem.setText(LocalizedStrings.LabelServerDate[AppState.languageIndex] + " " + details[8]);
		addItem(valueItem);
		
		valueItem = new TextItem();
		valueItem.setFont(Fonts.plainSmall);
		valueItem.setColor(0x555555);
		valueItem.setText(LocalizedStrings.LabelTrnFrom[AppState.languageIndex] + " " + details[4] + LocalizedStrings.LabelTrnTo[AppState.languageIndex] + " " + details[5]);
		addItem(valueItem);	
		
		labelItem = new Label();
		labelItem.setFont(Fonts.plainSmall);
		labelItem.setColor(0x555555);
		labelItem.setText(LocalizedStrings.SeparatorLine[AppState.languageIndex]);
		addItem(labelItem);
		
		labelItem = new Label();
		labelItem.setFont(Fonts.plainSmall);
		labelItem.setColor(0x555555);
		labelItem.setText(LocalizedStrings.TitleNoteStatistics[AppState.languageIndex]);
		addItem(labelItem);
		
		XmlNode node;
		
		String face;
		
		String value;
		
		Hashtable attrs;
		
		for(int i = 0; i < params.size(); i++) {
			node = (XmlNode)params.elementAt(i);
			
			attrs = node.toHashtable();
			
			face = (String)attrs.get("face");
			
			value = node.getText();
			
			labelItem = new Label();
			labelItem.setFont(Fonts.plainSmall);
			labelItem.setColor(0x555555);
			labelItem.setText(face + LocalizedStrings.LabelSmnColon[AppState.languageIndex] + " " + value);
			addItem(labelItem);			
		}
		
		labelItem = new Label();
		labelItem.setFont(Fonts.plainSmall);
		labelItem.setColor(0x555555);
		labelItem.setText(LocalizedStrings.SeparatorLine[AppState.languageIndex]);
		addItem(labelItem);
		
		labelItem = new Label();
		labelItem.setFont(Fonts.plainSmall);
		labelItem.setColor(0x555555);
		labelItem.setText(LocalizedStrings.LabelTotalAlt[AppState.languageIndex]);
		addItem(labelItem);
		
		labelItem = new Label();
		labelItem.setFont(Fonts.plainSmall);
		labelItem.setColor(0x555555);
		labelItem.setText(LocalizedStrings.LabelNote[AppState.languageIndex] + " " + details[6]);
		addItem(labelItem);

		labelItem = new Label();
		labelItem.setFont(Fonts.plainSmall);
		labelItem.setColor(0x555555);
		labelItem.setText(LocalizedStrings.LabelSumAlt[AppState.languageIndex] + " " +details[7]);
		addItem(labelItem);
	}
		
	protected final void onDismiss() {		
	    listener.show();
	}
}
