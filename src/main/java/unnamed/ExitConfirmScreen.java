/*
 * A confirmation screen whose select action asks the running MonitoringMIDlet, obtained from
 * AppBootstrap, to exit the application.
 */
package unnamed;

import tj.pardokht.app.MonitoringMIDlet;

final class ExitConfirmScreen extends ConfirmScreen {
	ExitConfirmScreen(MainMenuScreen menu, String title, String message, BaseScreen returnScreen) {
		super(title, message, returnScreen);
	}

	public final void onSelect() {
		MonitoringMIDlet midlet = (MonitoringMIDlet)AppBootstrap.getMidlet();
		midlet.exitMIDlet();
	}
}
