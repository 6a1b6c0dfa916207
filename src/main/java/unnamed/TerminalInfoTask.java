/*
 * Fetches extended details for a single terminal id. The reply's terminal element is turned into a
 * fixed 18-slot string array for TerminalDetailsScreen. Unlike the form-backed tasks, it keeps its
 * HttpPoster in its own field and returns to the screen given at construction. Failures print a
 * stack trace and produce an AlertScreen with the exception's message.
 */
package unnamed;

import java.io.IOException;
import java.util.Hashtable;

import tj.pardokht.app.LocalizedStrings;

public final class TerminalInfoTask extends WorkerScreen {
    private final BaseScreen owner;
    private String terminalId;
    private HttpPoster connection;

    public TerminalInfoTask(String terminal, BaseScreen prev) {
        super(LocalizedStrings.TitleGettingData[AppSettings.languageIndex],  LocalizedStrings.MessageDataInProgress[AppSettings.languageIndex]);
        this.terminalId = terminal;
        this.owner = prev;
        // The soft keys are cleared in the constructor rather than through an override, so a later
        // setSoftKeys call could still set labels.
        this.setSoftKeys(null, null);
    }

    /**
     * Left empty, so dismissing the progress screen does nothing.
     */
    protected final void onDismiss() {

    }

    public final void onWorkDone() {
        // Returns to the screen that opened this task.
        owner.show();
    }

    protected final BaseScreen buildNextScreen() {
        ScrollableList resultScreen = null;
        
        try {
            connection = new HttpPoster();
            
            // The connection field is assigned before send, so the catch block can close it after
            // any failure that comes later.
            if (!connection.send("http://server.example/monitor.php")) throw new IOException(LocalizedStrings.MessageNoServerAccess[AppSettings.languageIndex]);

            String postBody = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" +
                                "<request>" +
                                "<version>2.1</version>" +
                                "<requestNum>ASOM_EXTENDED_MONITOR</requestNum>" +
                                "<terminalNum>" + Credentials.terminalNumber + "</terminalNum>" +
                                "<login>" + Credentials.login + "</login>" +
                                "<password>" + Credentials.passwordHash + "</password>" +
                                "<clientType>ASOMONITOR</clientType>" +
                                "<term_id>" + terminalId + "</term_id>" +
                                "</request>";

            // Counted in characters over 1024: 1536 characters add 1.5.
            AppSettings.kbSent += ((float)postBody.length() / 1024f);
            connection.writeString(postBody);
            if (!connection.flush()) throw new IOException(LocalizedStrings.MessageSendError[AppSettings.languageIndex]);
                String response = connection.readAll();

            connection.close();
            AppSettings.kbReceived += ((float)response.length() / 1024f);
            AppSettings.save();

            XmlNode root = new XmlNode();
            try
            {
                root.parse(response);
                // Echoes the parsed tree back as XML on the console.
                System.out.println(root.toXml());                
            }
            catch (Exception ex)
            {
                throw new Exception(LocalizedStrings.MessageUnknownFormat[AppSettings.languageIndex]);
            }

            XmlNode node = root.findByPath("response/resultCode");
            // Here a missing resultCode is reported as an unknown format, not as an authorization
            // error.
            if (node == null) throw new Exception(LocalizedStrings.MessageUnknownFormat[AppSettings.languageIndex]);
            boolean success = (node == null) ? false : node.getText().equals("0");

            if (!success) throw new Exception(LocalizedStrings.MessageAuthError[AppSettings.languageIndex]);

            node = root.findByPath("response/isShortMessage");
            // Non-numeric text throws and ends in the error alert below.
            if (node != null) AppSettings.shortMessage = Integer.parseInt(node.getText());

            node = root.findByPath("response/terminal");
            // Slot 0 comes from the hashtable's "id" entry. Slots 1 to 17 hold the text of named
            // children in this fixed order, which the details screen reads by position. A missing
            // terminal element or child ends in the catch below.
            Hashtable entries = node.toHashtable();
            String[] dataFields = new String[18];
            dataFields[0] = (String)entries.get("id");
            dataFields[1] = node.findChild("name").getText();
            dataFields[2] = node.findChild("status").getText();
            dataFields[3] = node.findChild("last_req").getText();
            dataFields[4] = node.findChild("last_pay").getText();
            dataFields[5] = node.findChild("validator").getText();
            dataFields[6] = node.findChild("printer").getText();
            dataFields[7] = node.findChild("connection").getText();
            dataFields[8] = node.findChild("modem_signal").getText();
            dataFields[9] = node.findChild("modem_balance").getText();
            dataFields[10] = node.findChild("sim").getText();
            dataFields[11] = node.findChild("sim_number").getText();
            dataFields[12] = node.findChild("softversion").getText();
            dataFields[13] = node.findChild("cnum").getText();
            dataFields[14] = node.findChild("csum").getText();
            dataFields[15] = node.findChild("validator_name").getText();
            dataFields[16] = node.findChild("printer_name").getText();
            dataFields[17] = node.findChild("modem_name").getText();

            // The details screen is given the same owner, so leaving it returns to the caller's
            // screen.
            resultScreen = new TerminalDetailsScreen(this.getTitle(), dataFields, owner);
            
        }
        catch (Exception e) {
            connection.close();
            Exception exc = e;
            // Besides the alert, the stack trace goes to the console.
            e.printStackTrace();
            resultScreen = new AlertScreen(
                LocalizedStrings.TitleError[AppSettings.languageIndex],
                exc.getMessage(),
                owner
            );
        }

        // Either the details screen or the error alert is assigned before this return.
        return resultScreen;
    }
}
