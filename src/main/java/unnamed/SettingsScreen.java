package unnamed;

import tj.pardokht.app.Labels;
import tj.pardokht.app.Texts;

public final class SettingsScreen extends ScrollableList {
   private BaseScreen parent;
   private RadioChoiceItem languageChoice;
   private TextItem hintItem;

   /**
    * The choice is preselected with the current language index.
    */
   public SettingsScreen(String title, BaseScreen parent) {
      this.setTitle(title);
      this.setSoftKeys(Labels.backLabel, Labels.saveLabel);
      this.parent = parent;
      this.languageChoice = new RadioChoiceItem();
      this.languageChoice.setLabel(Texts.languageLabel[AppSettings.languageIndex]);
      this.languageChoice.appendChoice(Texts.languageChoice[AppSettings.languageIndex]);
      this.languageChoice.setSelectedIndex(AppSettings.languageIndex);
      this.addItem(this.languageChoice);
      this.hintItem = new TextItem();
      this.hintItem.setFont(Fonts.plainSmall);
      this.hintItem.setColor(5592405);
      this.hintItem.setText(Texts.languageHint[AppSettings.languageIndex]);
      this.addItem(this.hintItem);
   }

   /**
    * The selected index becomes the language index for all Texts lookups, so choice order must
    * follow the Texts array order.
    */
   protected final void onSelect() {
      AppSettings.languageIndex = this.languageChoice.getSelectedIndex();
      AppSettings.save();
      this.parent.show();
   }

   /**
    * Back leaves without saving.
    */
   protected final void onDismiss() {
      this.parent.show();
   }
}
