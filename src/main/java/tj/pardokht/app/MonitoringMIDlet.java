/*
 * Entry point of the application. On the first startApp it runs AppBootstrap.init and then picks
 * the opening screen from the stored credentials. A startApp that follows pauseApp skips both
 * steps. exitMIDlet calls destroyApp before notifyDestroyed.
 */
package tj.pardokht.app;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.AppBootstrap;
import unnamed.AppSettings;
import unnamed.Credentials;
import unnamed.PasswordScreen;
import unnamed.RegistrationScreen;

public class MonitoringMIDlet extends MIDlet {

    /**
     * Set by pauseApp and cleared at the end of startApp, so the startApp that follows a pause
     * resumes instead of running the bootstrap and screen choice again.
     */
    private boolean paused = false;

    public void startMIDlet() {
        
        // Empty terminal number, login and password all together mean no registration yet.
        // Otherwise a non-empty PIN sends the user to the code prompt first.
        if (Credentials.terminalNumber.equals("") &&
            Credentials.login.equals("") &&
            Credentials.password.equals(""))
        {
            RegistrationScreen screen1 = new RegistrationScreen(this);
            screen1.show();
        }
        else if (!Credentials.pinCode.equals(""))
        {
            PasswordScreen screen2 = new PasswordScreen(LocalizedStrings.PromptEnterCode[AppSettings.languageIndex], this);
            screen2.show();
        }    
        else
        {
            // Registered and without a PIN: the splash canvas takes over and later opens the main
            // menu.
            SplashScreen loading = new SplashScreen(this, "/images/logo.png");
            Display.getDisplay(this).setCurrent(loading);
        }            
    }

    public void resumeMIDlet() {
    }

    public void exitMIDlet() {

        destroyApp(true);
        notifyDestroyed();
    }

    public void startApp() {
        if (paused) {
            resumeMIDlet();
        } else {
            // Runs before startMIDlet, whose branch choice reads the Credentials fields.
            AppBootstrap.init(this);
            startMIDlet();
        }
        paused = false;
    }

    public void pauseApp() {
        paused = true;
    }

    public void destroyApp(boolean unconditional) {
    }
}
