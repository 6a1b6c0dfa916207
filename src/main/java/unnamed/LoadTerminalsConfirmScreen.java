package unnamed;

final class LoadTerminalsConfirmScreen extends ConfirmScreen {
	private final MainMenuScreen screen;
	
	LoadTerminalsConfirmScreen(MainMenuScreen agentmenuscreen, String s, String s1, BaseScreen basescreen) {
		super(s, s1, basescreen);
		screen = agentmenuscreen;
	}
	
	public final void onSelect() {
		(new TerminalListTask(MainMenuScreen.getCurrentMenu(screen))).show();
	}
}
