/*
 * Sends the IDs held in AppSettings.cachedItems to the monitoring server as one
 * ASOM_DONE_SHORT_MESSAGE request and turns the reply into an alert screen. buildNextScreen does
 * the network work and returns an AlertScreen that leads back to the owner. onWorkDone then
 * refreshes and shows the owner. Every failure path throws an exception whose message becomes the
 * text of an error alert. On full success the cached IDs are cleared and the unread counter
 * AppSettings.shortMessage drops by their number.
 */
package unnamed;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import tj.pardokht.app.LocalizedStrings;

public final class DeleteReadMessagesTask extends WorkerScreen {
    private final BaseScreen owner;
    /**
     * Kept as a field so the catch block in buildNextScreen can close it on any error.
     */
    private HttpPoster connection;

    public DeleteReadMessagesTask(BaseScreen owner) {
        super(LocalizedStrings.ButtonRemoveRead[AppSettings.languageIndex], LocalizedStrings.MessageDeletingReadInProgress[AppSettings.languageIndex]);
        this.owner = owner;
        // Both soft keys are cleared while the request runs.
        setSoftKeys(null, null);
    }

    /**
     * Empty, so back does nothing while this task is shown.
     */
    protected final void onDismiss() {
    }

    public final void onWorkDone() {
        // The owner passed to the constructor must be a ReportsMenu here, or the cast throws.
        ReportsMenu ownerForm = (ReportsMenu) owner;
        ownerForm.refresh();
        ownerForm.show();
    }

    protected final BaseScreen buildNextScreen() {
        AlertScreen resultScreen = null;
        try {
            connection = new HttpPoster();
            // A false result from send means the server could not be reached, which ends in the
            // no-access IOException at the bottom.
            if (connection.send("http://server.example/monitor.php")) {
                String messages = "";
                // One message element is added per cached ID, and count carries the same number.
                // For example, IDs 5 and 9 give two elements and count='2'.
                for (int i = 0; i < AppSettings.cachedItems.length; ++i) {
                    messages += ("<message nid='" + AppSettings.cachedItems[i] + "' />");
                }
                String deleteMessagesRequest = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><request><version>2.1</version><requestNum>ASOM_DONE_SHORT_MESSAGE</requestNum><terminalNum>"
                        + Credentials.terminalNumber + "</terminalNum>" + "<login>" + Credentials.login + "</login>"
                        + "<password>" + Credentials.passwordHash + "</password>"
                        + "<clientType>ASOMONITOR</clientType>" + "<shortMessage count='" + AppSettings.cachedItems.length
                        + "'>" + messages + "</shortMessage>" + "</request>";
                // The traffic counters are in kilobytes, taken as character count divided by 1024.
                // For example, a 2048-character request adds 2.0.
                AppSettings.kbSent += deleteMessagesRequest.length() / 1024f;
                connection.writeString(deleteMessagesRequest);
                if (connection.flush()) {
                    String deleteResult = connection.readAll();
                    System.out.println(deleteResult);
                    connection.close();
                    AppSettings.kbReceived += deleteResult.length() / 1024f;
                    // Counters are saved before parsing, so the traffic is recorded even when the
                    // reply turns out to be unreadable.
                    AppSettings.save();
                    XmlNode tree = new XmlNode();
                    try {
                        tree.parse(deleteResult);
                    } catch (Exception ex) {
                        // Any parse error is replaced by the localized unknown-format message, so
                        // the alert never shows parser text.
                        throw new Exception(LocalizedStrings.MessageUnknownFormat[AppSettings.languageIndex]);
                    }
                    XmlNode resultCode = tree.findByPath("response/resultCode");
                    if (resultCode == null) {
                        throw new Exception(LocalizedStrings.MessageUnknownFormat[AppSettings.languageIndex]);
                    }
                    // Only the exact text "0" counts as accepted. Any other code is reported as an
                    // authorization error.
                    boolean success = resultCode != null && resultCode.getText().equals("0");
                    if (!success) {
                        throw new Exception(LocalizedStrings.MessageAuthError[AppSettings.languageIndex]);
                    } else {
                        XmlNode messagesList = tree.findByPath("response/shortMessage");
                        if (messagesList == null) {
                            throw new Exception(LocalizedStrings.MessageUnknownFormat[AppSettings.languageIndex]);
                        }
                        Vector messageList = messagesList.getChildren();
                        success = true;
                        // Success needs every returned message to carry resultCode "0". A single
                        // other value marks the whole batch as failed and leaves the cache
                        // untouched.
                        if (messageList.size() > 0) {
                            for (int i = 0; i < messageList.size(); i++) {
                                XmlNode node = (XmlNode) messageList.elementAt(i);
                                Hashtable nodeAttributes = node.toHashtable();
                                String value = (String) nodeAttributes.get("resultCode");
                                boolean res = value.equals("0");
                                if (!res) {
                                    success = false;
                                }
                            }
                            if (success) {
                                // The counter drops by the number of IDs sent, and only after the
                                // server confirmed all of them.
                                AppSettings.shortMessage -= AppSettings.cachedItems.length;
                                AppSettings.cachedItems = new String[0];
                                resultScreen = new AlertScreen(LocalizedStrings.TitleInformation[AppSettings.languageIndex], LocalizedStrings.MessageAllReadDeleted[AppSettings.languageIndex], owner);
                            } else {
                                resultScreen = new AlertScreen(LocalizedStrings.TitleError[AppSettings.languageIndex], LocalizedStrings.MessageDeleteMessagesFailed[AppSettings.languageIndex], owner);
                            }
                        } else {
                            // A reply with no message children is treated as a failed delete.
                            resultScreen = new AlertScreen(LocalizedStrings.TitleError[AppSettings.languageIndex], LocalizedStrings.MessageDeleteMessagesFailed[AppSettings.languageIndex], owner);
                        }
                    }
                } else {
                    throw new IOException(LocalizedStrings.MessageSendError[AppSettings.languageIndex]);
                }
            } else {
                throw new IOException(LocalizedStrings.MessageNoServerAccess[AppSettings.languageIndex]);
            }
        } catch (Exception ex) {
            // Reached from every error path, including those after the connection was already
            // closed above.
            connection.close();
            resultScreen = new AlertScreen(LocalizedStrings.TitleError[AppSettings.languageIndex], ex.getMessage(), owner);
        }
        return resultScreen;
    }
}
