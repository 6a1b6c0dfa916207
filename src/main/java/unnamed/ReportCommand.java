package unnamed;

final class ReportCommand extends DefaultAlertScreen {
	private final MainMenuScreen3 screen;
	
	ReportCommand(MainMenuScreen3 agentmenuscreen, String s, String s1, BaseScreen basescreen) {
		super(s, s1, basescreen);
		screen = agentmenuscreen;
	}
	
	public final void onSelect() {
		(new TerminalListTask(MainMenuScreen3.getCurrentMenu(screen))).show();
	}
}
