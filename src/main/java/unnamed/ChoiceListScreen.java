/*
 * Writes the picked row's index back into the given RadioChoiceItem, then shows the back screen
 * again and puts it into full-screen mode.
 */
package unnamed;

final class ChoiceListScreen extends ScrollableList {
   private BaseScreen backScreen;
   private final RadioChoiceItem choiceField;

   public ChoiceListScreen(RadioChoiceItem choiceField, String title, BaseScreen backScreen) {
      this.choiceField = choiceField;
      this.setTitle(title);
      this.backScreen = backScreen;
   }

   protected final void onDismiss() {
      this.backScreen.show();
   }

   protected final void onSelect() {
      this.choiceField.setSelectedIndex(this.getSelectedIndex());
      this.backScreen.show();
      this.backScreen.enterFullScreen();
   }

   public final void onPointerReleased(int x, int y) {
      super.onPointerReleased(x, y);
      // A release that ends a drag only scrolls; any other release selects the current row.
      if (!this.dragging) {
         this.onSelect();
      }

   }
}
