package unnamed;

import tj.pardokht.app.Labels;
import tj.pardokht.app.LocalizedStrings;

/**
 * Confirms one entry. Confirm starts MessageDoneTask. Back adds the entry to
 * AppSettings.cachedItems and refreshes the parent list.
 */
public final class HistoryAddScreen extends ScrollableList {
   private BaseScreen parent;
   private HistoryAddScreen screen;
   private WrappedTextItem textItem;
   private String entry;
   private HttpPoster http;

   public HistoryAddScreen(String entry, String title, String text, BaseScreen parent) {
      this.setTitle(title);
      this.setSoftKeys(Labels.labelBack, Labels.labelDelete);
      this.parent = parent;
      this.entry = entry;
      this.textItem = new WrappedTextItem();
      this.textItem.setText(text);
      this.addItem(this.textItem);
   }

   protected final void onSelect() {
      // Stored so the task can reach this screen through getScreen.
      this.screen = this;
      (new MessageDoneTask(this, LocalizedStrings.ButtonRemove[AppSettings.languageIndex], LocalizedStrings.MessageDeletingInProgress[AppSettings.languageIndex])).show();
   }

   /**
    * The parent must be a NewsList, or the cast throws ClassCastException.
    */
   protected final void onDismiss() {
      boolean found = false;
      int i;
      if (AppSettings.cachedItems.length > 0) {
         for(i = 0; i < AppSettings.cachedItems.length; ++i) {
            if (this.entry.equals(AppSettings.cachedItems[i])) {
               found = true;
            }
         }
      }

      // append the entry once
      if (!found) {
         String[] oldItems;
         // The array grows by copying. For example, three cached items give a new array of four
         // with the entry last.
         String[] newItems = new String[(oldItems = AppSettings.cachedItems).length + 1];
         System.arraycopy(oldItems, 0, newItems, 0, oldItems.length);
         newItems[oldItems.length] = this.entry;
         AppSettings.cachedItems = newItems;
      }

      ((NewsList)this.parent).reloadItems();
      this.parent.show();
   }

   static HistoryAddScreen getScreen(HistoryAddScreen screen) {
      return screen.screen;
   }

   static HttpPoster setHttp(HistoryAddScreen screen, HttpPoster http) {
      screen.http = http;
      return http;
   }

   static HttpPoster getHttp(HistoryAddScreen screen) {
      return screen.http;
   }

   static String getEntry(HistoryAddScreen screen) {
      return screen.entry;
   }

   static BaseScreen getParentScreen(HistoryAddScreen screen) {
      return screen.parent;
   }
}
