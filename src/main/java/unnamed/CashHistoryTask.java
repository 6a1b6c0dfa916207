/*
 * Background task that fetches cash history for the date typed into a CashHistoryForm. It opens an
 * HttpPoster and stores it on the form, posts an XML request, adds the traffic to the AppSettings
 * kilobyte counters, then parses the reply. The result is a CashHistoryScreen table, or an
 * AlertScreen when the list is empty or a step fails. onWorkDone separately returns to the form's
 * pending screen.
 */
package unnamed;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import tj.pardokht.app.LocalizedStrings;

final class CashHistoryTask extends WorkerScreen {

    CashHistoryTask(CashHistoryForm loadingForm, String title, String message) {
        super(title , message );
        this.owner = loadingForm;
    }

    /**
     * The labels passed in are discarded, so this screen always gets two null soft keys.
     */
    public final void setSoftKeys(String leftLabel, String middleLabel) {
        super.setSoftKeys(null, null);
    }

    /**
     * Left empty, so dismissing the progress screen triggers no navigation.
     */
    protected final void onDismiss() {

    }

    public final void onWorkDone() {
        CashHistoryForm.getPendingScreen(owner).show();
    }

    protected final BaseScreen buildNextScreen() {
        
        ScrollableList resultScreen = null;
        
        try {
            // The connection is kept on the form so that the catch block below can reach and close
            // it.
            CashHistoryForm.setConnection(owner, new HttpPoster());

            // When send returns false, the IOException's localized message becomes the text of the
            // error alert.
            if (!CashHistoryForm.getConnection(owner).send("http://server.example/monitor.php")) throw new IOException(LocalizedStrings.MessageNoServerAccess[AppSettings.languageIndex]);

            // The body holds the fixed version and request code, the stored terminal number, login
            // and password hash, and the date field's text exactly as typed.
            String postBody = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" +
                                "<request>" +
                                "<version>2.1</version>" +
                                "<requestNum>ASOM_HISTORY_CASH</requestNum>" +
                                "<terminalNum>" + Credentials.terminalNumber + "</terminalNum>" +
                                "<login>" + Credentials.login + "</login>" +
                                "<password>" + Credentials.passwordHash + "</password>" +
                                "<clientType>ASOMONITOR</clientType>" +
                                "<inDate>" + CashHistoryForm.getInputField(owner).getText() + "</inDate>" +
                                "</request>";

            // The counters count characters, not encoded bytes. For example, a 2048-character body
            // adds 2.0 to kbSent.
            AppSettings.kbSent += ((float)postBody.length() / 1024f);
            CashHistoryForm.getConnection(owner).writeString(postBody);
            if (!CashHistoryForm.getConnection(owner).flush()) throw new IOException(LocalizedStrings.MessageSendError[AppSettings.languageIndex]);
                String response = CashHistoryForm.getConnection(owner).readAll();

            System.out.println(response);
                CashHistoryForm.getConnection(owner).close();
                AppSettings.kbReceived += ((float)response.length() / 1024f);
                // The counters are saved only after a complete exchange; a failure earlier in the
                // try skips this call.
                AppSettings.save();

                XmlNode root = new XmlNode();
                
                try
                {
                    // Any parser error is replaced by the localized unknown-format message.
                    root.parse(response);
                }
                catch (Exception ex)
                {
                    throw new Exception(LocalizedStrings.MessageUnknownFormat[AppSettings.languageIndex]);
                }

                XmlNode node = root.findByPath("response/resultCode");
                // Only a resultCode of exactly "0" counts as success. A missing node or any other
                // code is reported as an authorization error.
                boolean success = (node == null) ? false : node.getText().equals("0");

                if (!success) throw new Exception(LocalizedStrings.MessageAuthError[AppSettings.languageIndex]);

                node = root.findByPath("response/isShortMessage");
                // Optional element. Text that is not numeric throws NumberFormatException, which
                // the outer catch turns into an error alert.
                if (node != null) AppSettings.shortMessage = Integer.parseInt(node.getText());

                node = root.findByPath("response/list");
                if (node == null) throw new Exception(LocalizedStrings.MessageUnknownFormat[AppSettings.languageIndex]);
                Vector listData = node.getChildren();

                // Each child of the list element becomes a row of five cells, read from the keys
                // sender, reciever, rashod, prihod and time. A key the item lacks leaves null in
                // that cell.
                if (listData.size() > 0) {
                    String[][] displayData = new String[listData.size()][5];
                    for (int index = 0; index < listData.size(); index++) {
                        XmlNode item = (XmlNode)listData.elementAt(index);
                        Hashtable entries = item.toHashtable();
                        displayData[index][0] = ((String)entries.get("sender"));
                        displayData[index][1] = ((String)entries.get("reciever"));
                        displayData[index][2] = ((String)entries.get("rashod"));
                        displayData[index][3] = ((String)entries.get("prihod"));
                        displayData[index][4] = ((String)entries.get("time"));
                    }

                    resultScreen = new CashHistoryScreen(
                        this.getTitle(),
                        CashHistoryForm.getInputField(owner).getText(),
                        displayData,
                        CashHistoryForm.getPendingScreen(owner)
                    );
                }
                else {
                    // An empty list yields an information alert instead of an empty table.
                    resultScreen = new AlertScreen(LocalizedStrings.TitleInformation[AppSettings.languageIndex], LocalizedStrings.MessageNotFound[AppSettings.languageIndex], CashHistoryForm.getPendingScreen(owner));
                }
        }
        catch (Exception exception) {
            // Closes the HttpPoster that was stored on the form at the start of the try.
            CashHistoryForm.getConnection(owner).close();

            // The exception's message becomes the alert text. For every explicit throw above, that
            // message is a localized string.
            resultScreen = new AlertScreen(
                    LocalizedStrings.TitleError[AppSettings.languageIndex],
                    exception.getMessage(),
                    CashHistoryForm.getPendingScreen(owner));
        }

        // Both the try path and the catch path assign a screen before this return.
        return resultScreen;
    }

    /**
     * Supplies the date field and the pending screen, and holds the connection through
     * CashHistoryForm's static accessors.
     */
    private final CashHistoryForm owner;
}
