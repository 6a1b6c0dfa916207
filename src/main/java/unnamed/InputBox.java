/*
 * Native text entry screen that copies its text into resultSink when OK is pressed, then returns
 * to parentScreen in full-screen mode. Any other command leaves the item unchanged. When a RIM UI
 * class can be loaded, no back command is added, and OK gets priority 1 instead of 2.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

/**
 * The input box
 */
final class InputBox extends TextBox implements CommandListener {

    private final BaseScreen parentScreen;
    private final TextFieldItem resultSink;
    private final Command backCommand, okCommand;

    public InputBox(final TextFieldItem me, BaseScreen parentScreen, TextFieldItem resultSink, String title, String text, int maxSize, int constraints) {
	super(title, text, maxSize, constraints);
	this.parentScreen = parentScreen;
	this.resultSink = resultSink;
	final String backLabel = "\u041d\u0430\u0437\u0430\u0434";
	final String okLabel = "\u041e\u041a";

	// BlackBerry devices provide their own back key, so no back command is added there
	final boolean showBackCommand = !isRimDevice();
	backCommand = showBackCommand ? new Command(backLabel, Command.CANCEL, 1) : null;
	if (showBackCommand) {
	    addCommand(backCommand);
	}

	// Without a back command, OK takes the top priority of 1.
	addCommand(okCommand = showBackCommand ? new Command(okLabel, Command.OK, 2) : new Command(okLabel, Command.OK, 1));
	setCommandListener(this);
    }

    public final void commandAction(final Command cmd, Displayable displayable) {
	if (cmd == okCommand) {
	    final String text = getString();
	    resultSink.setText(text);
	}

	parentScreen.show();
	parentScreen.enterFullScreen();
    }

    /**
     *
     * @return <b>true</b> for RIM
     */
    private static boolean isRimDevice() {
	try {
	    // Probes for the class; any Throwable, including a missing-class error, means not RIM.
	    Class.forName("net.rim.device.api.ui.UiApplication");
	    return true;
	} catch (Throwable t) {
	    return false;
	}
    }

}
