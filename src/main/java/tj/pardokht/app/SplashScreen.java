/*
 * Splash canvas that builds the main menu, calls waitForDismiss with 3000 ms, then shows the menu.
 */
package tj.pardokht.app;

import unnamed.MainMenuScreen;
import unnamed.SplashCanvas;

final class SplashScreen extends SplashCanvas {

    SplashScreen(MonitoringMIDlet midlet, String string) {
        super(string);
    }

    public final void run() {
        MainMenuScreen mainMenu = new MainMenuScreen();
        waitForDismiss(3000L);
        mainMenu.show();
    }
}
