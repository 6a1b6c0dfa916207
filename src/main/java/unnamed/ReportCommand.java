package unnamed;

final class ReportCommand extends DefaultAlertScreen {
	private final AgentMenuScreen screen;
	
	ReportCommand(AgentMenuScreen agentmenuscreen, String s, String s1, BaseScreen basescreen) {
		super(s, s1, basescreen);
		screen = agentmenuscreen;
	}
	
	public final void onSelect() {
		(new TerminalListTask(AgentMenuScreen.getCurrentMenu(screen))).show();
	}
}
