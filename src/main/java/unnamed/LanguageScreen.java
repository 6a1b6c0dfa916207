/*
 * Lets the user pick the interface language: the right soft key stores the chosen index in
 * AppSettings.languageIndex, persists it with AppSettings.save and returns to the parent. Only one
 * option is appended, and the initial selection is the current languageIndex.
 */
package unnamed;

import tj.pardokht.app.Labels;
import tj.pardokht.app.LocalizedStrings;

public final class LanguageScreen extends ScrollableList {
   private BaseScreen parent;
   private RadioChoiceItem languageChoice;
   private WrappedTextItem hintItem;

   public LanguageScreen(String title, BaseScreen parent) {
      this.setTitle(title);
      this.setSoftKeys(Labels.labelBack, Labels.labelSave);
      this.parent = parent;
      this.languageChoice = new RadioChoiceItem();
      this.languageChoice.setLabel(LocalizedStrings.PromptSelectLanguage[AppSettings.languageIndex]);
      this.languageChoice.appendChoice(LocalizedStrings.LanguageRussian[AppSettings.languageIndex]);
      this.languageChoice.setSelectedIndex(AppSettings.languageIndex);
      this.addItem(this.languageChoice);
      this.hintItem = new WrappedTextItem();
      this.hintItem.setFont(Fonts.plainSmall);
      this.hintItem.setColor(5592405);
      this.hintItem.setText(LocalizedStrings.MessageRestartAfterLanguage[AppSettings.languageIndex]);
      this.addItem(this.hintItem);
   }

   protected final void onSelect() {
      // Screens already built keep the strings they looked up; only later lookups use the new
      // index.
      AppSettings.languageIndex = this.languageChoice.getSelectedIndex();
      AppSettings.save();
      this.parent.show();
   }

   protected final void onDismiss() {
      this.parent.show();
   }
}
