/*
 * Fetches the details of one encashment from the monitoring server with an ASOM_HISTORY_ENCASH_EXT
 * request keyed by encashId and builds a TransactionDetailsScreen from the reply. buildNextScreen
 * returns either that screen or an error AlertScreen, both leading back to navigator, and
 * onWorkDone then shows navigator. Request and reply sizes are added to the AppSettings traffic
 * counters, which are saved before the reply is parsed.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

import tj.pardokht.app.LocalizedStrings;

public final class EncashDetailsTask extends WorkerScreen {
    private final BaseScreen navigator;
    /**
     * Inserted as-is into the encash element of the request.
     */
    private String encashId;
    private HttpPoster connection;


    public EncashDetailsTask(String encashId, BaseScreen previous) {
        super(LocalizedStrings.TitleRetrievingData[AppSettings.languageIndex], LocalizedStrings.MessageDataInProgressAlt[AppSettings.languageIndex]);
        this.encashId = encashId;
        navigator = previous;
        setSoftKeys(null, null);
    }

    /**
     * Empty, so back does nothing while the request runs.
     */
    protected final void onDismiss() {
    }

    public final void onWorkDone() {
        navigator.show();
    }

    protected final BaseScreen buildNextScreen() {
        ScrollableList resultScreen = null;
        try {
            connection = new HttpPoster();
            if (connection.send("http://server.example/monitor.php")) {
                String encashHistoryRequest = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><request><version>2.1</version><requestNum>ASOM_HISTORY_ENCASH_EXT</requestNum><terminalNum>"
                        + Credentials.terminalNumber + "</terminalNum>" + "<login>" + Credentials.login + "</login>"
                        + "<password>" + Credentials.passwordHash + "</password>"
                        + "<clientType>ASOMONITOR</clientType>" + "<encash>" + encashId + "</encash>"
                        + "</request>";
                AppSettings.kbSent += encashHistoryRequest.length() / 1024f;
                connection.writeString(encashHistoryRequest);
                if (connection.flush()) {
                    String encashHistoryResult = connection.readAll();
                    System.out.println(encashHistoryResult);
                    connection.close();

                    AppSettings.kbReceived += encashHistoryResult.length() / 1024f;
                    AppSettings.save();

                    XmlNode tree = new XmlNode();
                    try {
                        tree.parse(encashHistoryResult);
                        System.out.println(tree.toXml());
                    } catch (Exception ex) {
                        // A parse failure is reported with the localized unknown-format message.
                        throw new Exception(LocalizedStrings.MessageUnknownFormat[AppSettings.languageIndex]);
                    }

                    XmlNode resultCode = tree.findByPath("response/resultCode");
                    if (resultCode == null) {
                        throw new Exception(LocalizedStrings.MessageUnknownFormat[AppSettings.languageIndex]);
                    }

                    // Only the resultCode text "0" continues. Anything else becomes an
                    // authorization error.
                    boolean success = resultCode != null && resultCode.getText().equals("0");
                    if (!success) {
                        throw new Exception(LocalizedStrings.MessageAuthError[AppSettings.languageIndex]);
                    } else {
                        // This element is optional. When present, it updates the unread message
                        // count, and non-numeric text throws into the error alert.
                        XmlNode isShortMessage = tree.findByPath("response/isShortMessage");
                        if (isShortMessage != null) {
                            AppSettings.shortMessage = Integer.parseInt(isShortMessage.getText());
                        }

                        // The encashment element and each named child are required. A missing one
                        // throws, and the catch turns it into an error alert.
                        XmlNode encashment = tree.findByPath("response/encashment");
                        // Slots are fixed, from cid at index 0 to date at index 8, so reordering
                        // these lines changes what each slot holds.
                        String[] infoItems = new String[9];
                        infoItems[0] = encashment.findChild("cid").getText();
                        infoItems[1] = encashment.findChild("id_terminal").getText();
                        infoItems[2] = encashment.findChild("sid").getText();
                        infoItems[3] = encashment.findChild("dateTerminal").getText();
                        infoItems[4] = encashment.findChild("trnFrom").getText();
                        infoItems[5] = encashment.findChild("trnTo").getText();
                        infoItems[6] = encashment.findChild("coll_count").getText();
                        infoItems[7] = encashment.findChild("coll_amount").getText();
                        infoItems[8] = encashment.findChild("date").getText();
                        // The children of the collection element become the detail rows.
                        Vector collectionData = encashment.findChild("collection").getChildren();
                        resultScreen = new TransactionDetailsScreen(LocalizedStrings.ButtonMoreAlt[AppSettings.languageIndex], infoItems, collectionData, navigator);
                    }
                } else {
                    throw new IOException(LocalizedStrings.MessageSendError[AppSettings.languageIndex]);
                }
            } else {
                throw new IOException(LocalizedStrings.MessageNoServerAccess[AppSettings.languageIndex]);
            }
        } catch (Exception ex) {
            // The connection is closed on every error path.
            connection.close();
            resultScreen = new AlertScreen(LocalizedStrings.TitleError[AppSettings.languageIndex], ex.getMessage(), navigator);
        }
        return resultScreen;
    }

}
