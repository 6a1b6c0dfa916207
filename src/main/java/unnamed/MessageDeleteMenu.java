/*
 * Offers the message delete actions: delete read messages, or an alert when no read IDs are
 * cached, followed by delete all messages.
 */
package unnamed;

import tj.pardokht.app.Labels;

public final class MessageDeleteMenu extends BackForm {

    public MessageDeleteMenu(String title, BaseScreen previous) {
        super(title, previous);
        setSoftKeys(Labels.labelBack, Labels.labelSelect);

        // The read-delete task is added only when there are cached IDs to send.
        if (AppSettings.cachedItems.length > 0) {
            addEntry(new DeleteReadMessagesTask(this));
        } else {
            addEntry(new AlertScreen("\u0423\u0434\u0430\u043b\u0438\u0442\u044c \u043f\u0440\u043e\u0447\u0438\u0442\u0430\u043d\u043d\u044b\u0435",
                    "\u041d\u0435\u0442 \u0441\u043e\u043e\u0431\u0449\u0435\u043d\u0438\u0439 \u0434\u043b\u044f \u0443\u0434\u0430\u043b\u0435\u043d\u0438\u044f", this));
        }

        addEntry(new DeleteAllMessagesTask(this));
    }

    protected final void onDismiss() {
        // On back, a MessagesMenu parent is refreshed and retitled with the current unread count
        // before the form's own dismiss runs.
        if (this.previous instanceof MessagesMenu) {
            final MessagesMenu unreadScreen = (MessagesMenu) this.previous;
            unreadScreen.refresh();
            unreadScreen.setTitle("\u0421\u043e\u043e\u0431\u0449\u0435\u043d\u0438\u044f (" + AppSettings.shortMessage + ")");
        }
        super.onDismiss();
    }
}
