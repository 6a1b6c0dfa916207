/*
 * A confirmation screen that, on select, starts a TerminalListTask for the menu currently shown,
 * looked up through the stored main menu.
 */
package unnamed;

final class LoadTerminalsConfirmScreen extends ConfirmScreen {
	private final MainMenuScreen screen;
	
	LoadTerminalsConfirmScreen(MainMenuScreen menu, String title, String message, BaseScreen returnScreen) {
		super(title, message, returnScreen);
		screen = menu;
	}
	
	public final void onSelect() {
		(new TerminalListTask(MainMenuScreen.getCurrentMenu(screen))).show();
	}
}
