/*
 * Sends a command to the terminal chosen on the owning form as an XML request to a monitoring
 * server, then shows an alert with the outcome. buildNextScreen reads the action and terminal
 * choices through TerminalControlForm's static accessors and posts the request with HttpPoster. It
 * adds the sent and received sizes to the AppSettings counters, saves them, and parses the
 * response. Any exception on this path closes the client and becomes an error alert whose text is
 * the exception message. Both alerts return to the owner's screen, which onWorkDone also shows.
 */
package unnamed;

import java.io.IOException;
import java.util.Hashtable;

import tj.pardokht.app.LocalizedStrings;

// worker screen that sends a command to the selected terminal
final class TerminalCommandTask extends WorkerScreen {
    private final TerminalControlForm owner;

    TerminalCommandTask(TerminalControlForm owner, String caption, String message) {
        super(caption, message);
        this.owner = owner;
    }

    public final void setSoftKeys(String left, String right) { 
        // the given labels are ignored, both soft keys stay empty
        super.setSoftKeys(null, null); 
    }

    protected final void onDismiss() {}

    public final void onWorkDone() {
        TerminalControlForm.screenOf(owner).show();
    }
    
    protected final BaseScreen buildNextScreen() {
        BaseScreen nextScreen;
        HttpPoster client = new HttpPoster();
        try {
            // A false result from send is turned into the no-server-access exception, so the catch
            // below shows it as the error alert text.
            if (!client.send("http://gateway.example/monitor.php"))
                throw new IOException(LocalizedStrings.MessageNoServerAccess[AppSettings.languageIndex]);

            // determine command code to send
            String command = null;
            // The selected action is matched against the localized labels: restart gives "0" and
            // shutdown gives "1". Any other selection leaves command null.
            if (TerminalControlForm.settingsFormOf(owner).getSelectedValue().equals(
                    LocalizedStrings.ActionRestartTerminal[AppSettings.languageIndex])) command = "0";
            else if (TerminalControlForm.settingsFormOf(owner).getSelectedValue().equals(
                     LocalizedStrings.ActionShutdownTerminal[AppSettings.languageIndex])) command = "1";
            
            // terminal id is written between square brackets in the selected entry
            String terminal = "";
            // The fifth-choice label leaves the terminal id empty. Otherwise the id is the text
            // between the first '[' and the first ']', so "Kiosk [1042]" gives "1042".
            if (!TerminalControlForm.terminalChoiceOf(owner).getSelectedValue().equals(LocalizedStrings.ButtonSelectFifth[AppSettings.languageIndex])) {
                String terminalText = TerminalControlForm.terminalChoiceOf(owner).getSelectedValue();
                int lbIndex = terminalText.indexOf("["), rbIndex = terminalText.indexOf("]");
                if (lbIndex != -1 && rbIndex != -1) terminal = terminalText.substring(lbIndex + 1, rbIndex);                
            }
            
            // construct the request
            String payload =
                "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" +
                "<request>" +
                    "<version>2.1</version>" +
                    "<requestNum>ASOM_SEND_COMMAND</requestNum>" +
                    "<terminalNum>" + Credentials.terminalNumber + "</terminalNum>" +
                    "<login>" + Credentials.login + "</login>" +
                    "<password>" + Credentials.passwordHash + "</password>" +
                    "<clientType>ASOMONITOR</clientType>" +
                    "<commands>" +
                        "<terminal id_terminal=\"" + terminal + "\" cmd=\"" + command + "\"></terminal>" +
                    "</commands>" +
                "</request>";
            
            // update number sent
            AppSettings.kbSent += payload.length() / 1024.0f;
            
            // send the request
            client.writeString(payload);
            // A false flush result becomes the send-error exception. The kbSent counter has
            // already been increased before this check.
            if (!client.flush())
                throw new IOException(LocalizedStrings.MessageSendError[AppSettings.languageIndex]);

            // read the response and update number received
            String response = client.readAll();
            System.out.println(response);
            client.close();
            // Sizes are counted as characters divided by 1024, so a 2048-character response adds
            // 2.0. The save happens before the response is checked, so failed commands are counted
            // too.
            AppSettings.kbReceived += response.length() / 1024.0f;
            AppSettings.save();
            
            // parse the response
            XmlNode root = new XmlNode();
            try {
                root.parse(response);
            } catch (Exception e) {
                // The parser's own exception is replaced so the alert shows the localized
                // unknown-format message.
                throw new Exception(LocalizedStrings.MessageUnknownFormat[AppSettings.languageIndex]);
            }
            
            // get response code
            boolean success;
            // Success needs a response/commands/terminal node whose resultCode attribute equals
            // "90". A missing node counts as failure.
            XmlNode rootNode = root.findByPath("response/commands/terminal");
            if (rootNode != null) {
                Hashtable attributes = rootNode.toHashtable();
                success = ((String)attributes.get("resultCode")).equals("90");
            }
            else success = false;

            if (!success) throw new Exception(LocalizedStrings.MessageCommandFailed[AppSettings.languageIndex]);
            nextScreen = new AlertScreen(LocalizedStrings.TitleInformation[AppSettings.languageIndex],
                    LocalizedStrings.MessageCommandAccepted[AppSettings.languageIndex], TerminalControlForm.screenOf(owner));
        } catch (Exception e) {
            // The client is closed here because the exception may come before the close on the
            // normal path.
            client.close();
            nextScreen = new AlertScreen(LocalizedStrings.TitleError[AppSettings.languageIndex], e.getMessage(),
                    TerminalControlForm.screenOf(owner));
        }
        return nextScreen;
    }
}
