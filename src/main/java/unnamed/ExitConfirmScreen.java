package unnamed;

import tj.pardokht.app.MonitoringMIDlet;

final class ExitConfirmScreen extends ConfirmScreen {
	ExitConfirmScreen(MainMenuScreen agentmenuscreen, String s, String s1, BaseScreen basescreen) {
		super(s, s1, basescreen);
	}

	public final void onSelect() {
		MonitoringMIDlet monitoringmidlet = (MonitoringMIDlet)AppBootstrap.getMidlet();
		monitoringmidlet.exitMIDlet();
	}
}
