package unnamed;

final class ResetTrafficConfirmScreen extends ConfirmScreen {
    ResetTrafficConfirmScreen(final TrafficScreen balanceScreen, final String title, final String text, final BaseScreen screen) {
        super(title, text, screen);
    }

    /**
     * Clears the stored traffic counters and saves them, then zeroes the balance screen's fields
     * and rebuilds its items before closing. backScreen must be a TrafficScreen.
     */
    public void onSelect() {
        AppSettings.kbSent = 0;
        AppSettings.kbReceived = 0;
        AppSettings.save();

        ((TrafficScreen) backScreen).credit = 0f;
        ((TrafficScreen) backScreen).balance = 0f;
        ((TrafficScreen) backScreen).refresh();
        onDismiss();
    }
}
