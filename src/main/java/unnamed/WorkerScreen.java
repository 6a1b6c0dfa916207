/*
 * Serves as the base for screens that show a centred status text and a clock while a background
 * thread builds the next screen. Each time the screen is shown, a new thread runs run(), which
 * calls the subclass's buildNextScreen and shows the result unless the screen has been dismissed.
 * Dismissing sets the cancelled flag and calls onWorkDone. A throwable from the build is logged
 * and displayed in an alert.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public abstract class WorkerScreen extends ScrollableList implements Runnable {
   private WrappedTextItem statusItem = new WrappedTextItem();
   private ClockItem clockItem;
   private boolean cancelled = false;

   public WorkerScreen(String title, String status) {
      this.setTitle(title);
      this.statusItem.setText(status);
      this.statusItem.setHorizontalAlignment(Graphics.HCENTER);
      this.addItem(this.statusItem);
      this.clockItem = new ClockItem();
      this.clockItem.setHorizontalAlignment(Graphics.HCENTER);
      this.addItem(this.clockItem);
      this.setSoftKeys("Назад", null);
   }

   public final void onShown() {
      Thread thread;
      (thread = new Thread(this)).start();
      super.onShown();
   }

   protected void onDismiss() {
      this.cancelled = true;
      this.onWorkDone();
      super.onDismiss();
   }

   public abstract void onWorkDone();

   public void run() {
      try {
         BaseScreen next = this.buildNextScreen();
         // A null result leaves this screen on display.
         if (!this.cancelled && next != null) {
            next.show();
         }
      } catch (Throwable e) {
         Log.error(new StringBuffer()
            .append("Unhandled exception in UI worker thread for ")
            .append(this.getTitle())
            .toString(), e);
         AlertScreen alert = new AlertScreen("Unhandled Exception", e.toString(), this);
         alert.show();
      }

   }

   protected abstract BaseScreen buildNextScreen();
}
