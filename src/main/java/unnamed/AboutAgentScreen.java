/*
 * Builds a read-only page of agent details taken from InfoStore when the screen is constructed, so
 * later changes to InfoStore only show on a newly built screen. Three heading and value pairs are
 * added in order: agent, INN, then phone. The back soft key dismisses to the screen passed in.
 */
package unnamed;

import tj.pardokht.app.LocalizedStrings;

/**
 * Lists the agent's id and name, INN and phone, each under a bold heading.
 * Headings use colour 255 (0x0000FF) and values 5592405 (0x555555).
 */
public final class AboutAgentScreen extends ScrollableList {
   /**
    * Screen shown again by onDismiss; fixed for the life of this screen.
    */
   private final BaseScreen parentScreen;

   public AboutAgentScreen(String title, BaseScreen parent) {
      this.setTitle(title);
      this.setSoftKeys(LocalizedStrings.ButtonBack[AppSettings.languageIndex], null);
      this.parentScreen = parent;
      StringItem heading;
      (heading = new StringItem()).setFont(Fonts.boldSmall);
      heading.setColor(255);
      heading.setText(LocalizedStrings.LabelAgent[AppSettings.languageIndex]);
      this.addItem(heading);
      WrappedTextItem textItem;
      (textItem = new WrappedTextItem()).setFont(Fonts.plainSmall);
      textItem.setColor(5592405);
      // Shown as id, then " - ", then name, for example "12 - name".
      textItem.setText(new StringBuffer()
         .append(InfoStore.agentId)
         .append(" - ")
         .append(InfoStore.agentName)
         .toString());
      this.addItem(textItem);
      (heading = new StringItem()).setFont(Fonts.boldSmall);
      heading.setColor(255);
      heading.setText(LocalizedStrings.LabelTin[AppSettings.languageIndex]);
      this.addItem(heading);
      (heading = new StringItem()).setFont(Fonts.plainSmall);
      heading.setColor(5592405);
      // The heading variable now holds a StringItem in the plain font for the INN value, while the
      // id and phone values use WrappedTextItem.
      heading.setText(InfoStore.inn);
      this.addItem(heading);
      (heading = new StringItem()).setFont(Fonts.boldSmall);
      heading.setColor(255);
      heading.setText(LocalizedStrings.LabelPhone[AppSettings.languageIndex]);
      this.addItem(heading);
      (textItem = new WrappedTextItem()).setFont(Fonts.plainSmall);
      textItem.setColor(5592405);
      textItem.setText(InfoStore.phone);
      this.addItem(textItem);
   }

   protected final void onDismiss() {
      this.parentScreen.show();
   }
}
