package unnamed;

import tj.pardokht.app.MonitoringMIDlet;

final class ExitCommand extends DefaultAlertScreen {
	ExitCommand(MainMenuScreen3 agentmenuscreen, String s, String s1, BaseScreen basescreen) {
		super(s, s1, basescreen);
	}

	public final void onSelect() {
		MonitoringMIDlet monitoringmidlet = (MonitoringMIDlet)AppBootstrap.getMidlet();
		monitoringmidlet.exitMIDlet();
	}
}
