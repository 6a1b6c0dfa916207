/*
 * Displays one entry's text as a single wrapped item, with Back and Delete soft keys. Delete hands
 * this screen to a MessageDeleteTask. Back appends the entry to the shared AppSettings.cachedItems
 * array if it is not already there, then reloads and shows the parent. The static accessors take
 * an instance and expose its private fields to other classes in the package; the screen field
 * stays null until onSelect runs.
 */
package unnamed;

import tj.pardokht.app.Labels;
import tj.pardokht.app.LocalizedStrings;

/**
 * Confirms one entry. Confirm starts MessageDeleteTask. Back adds the entry to
 * AppSettings.cachedItems and refreshes the parent list.
 */
public final class MessageScreen extends ScrollableList {
   private BaseScreen parent;
   private MessageScreen screen;
   private WrappedTextItem textItem;
   private String entry;
   private HttpPoster http;

   /**
    * Only entry is kept for the later lookup in onDismiss; title and text are just displayed.
    */
   public MessageScreen(String entry, String title, String text, BaseScreen parent) {
      this.setTitle(title);
      this.setSoftKeys(Labels.labelBack, Labels.labelDelete);
      this.parent = parent;
      this.entry = entry;
      this.textItem = new WrappedTextItem();
      this.textItem.setText(text);
      this.addItem(this.textItem);
   }

   protected final void onSelect() {
      // This self-reference is the value getScreen returns, so getScreen yields null if the user
      // never pressed Delete.
      this.screen = this;
      (new MessageDeleteTask(this, LocalizedStrings.ButtonRemove[AppSettings.languageIndex], LocalizedStrings.MessageDeletingInProgress[AppSettings.languageIndex])).show();
   }

   /**
    * The parent must be a MessageListScreen, or the cast throws ClassCastException.
    */
   protected final void onDismiss() {
      // The scan does not stop at a match and compares with entry.equals, so entry must be
      // non-null; for cachedItems {"a","b"} and entry "b" found becomes true and the array is left
      // as is.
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
         // A zero-length array grows to length 1; with {"a","b"} and entry "c" the new array is
         // {"a","b","c"}.
         String[] newItems = new String[(oldItems = AppSettings.cachedItems).length + 1];
         System.arraycopy(oldItems, 0, newItems, 0, oldItems.length);
         newItems[oldItems.length] = this.entry;
         AppSettings.cachedItems = newItems;
      }

      ((MessageListScreen)this.parent).reloadItems();
      this.parent.show();
   }

   static MessageScreen getScreen(MessageScreen screen) {
      return screen.screen;
   }

   /**
    * Returns its argument so a caller can store and use the poster in one expression.
    */
   static HttpPoster setHttp(MessageScreen screen, HttpPoster http) {
      screen.http = http;
      return http;
   }

   static HttpPoster getHttp(MessageScreen screen) {
      return screen.http;
   }

   static String getEntry(MessageScreen screen) {
      return screen.entry;
   }

   static BaseScreen getParentScreen(MessageScreen screen) {
      return screen.parent;
   }
}
