package tj.pardokht.app;

import unnamed.MainMenuScreen3;
import unnamed.SplashCanvas;

final class SplashScreen extends SplashCanvas {

    SplashScreen(MonitoringMIDlet midlet, String string) {
        super(string);
    }

    public final void run() {
        MainMenuScreen3 mainMenu = new MainMenuScreen3();
        waitForDismiss(3000L);
        mainMenu.show();
    }
}
