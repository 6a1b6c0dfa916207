package unnamed;

final class ResetAction extends DefaultAlertScreen {
    ResetAction(final BalanceScreen balanceScreen, final String title, final String text, final BaseScreen screen) {
        super(title, text, screen);
    }

    /**
     * Clears the stored traffic counters and saves them, then zeroes the balance screen's fields
     * and rebuilds its items before closing. backScreen must be a BalanceScreen.
     */
    public void onSelect() {
        AppSettings.kbSent = 0;
        AppSettings.kbReceived = 0;
        AppSettings.save();

        ((BalanceScreen) backScreen).credit = 0f;
        ((BalanceScreen) backScreen).balance = 0f;
        ((BalanceScreen) backScreen).needsScrollbar();
        onDismiss();
    }
}
