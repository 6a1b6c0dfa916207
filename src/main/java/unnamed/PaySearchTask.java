/*
 * Background task that searches payments by account text. It uses a PaySearchForm's terminal and
 * status choices as filters. It stores its HttpPoster on the form, posts XML, updates the traffic
 * counters and parses the reply. Each result becomes a nine-cell row in a PaymentListScreen; an
 * empty result or any failure gives an AlertScreen. When the reply carries isShortMessage and the
 * parent screen is the main menu, the menu is refreshed before the result screen is built.
 */
package unnamed;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import tj.pardokht.app.LocalizedStrings;

final class PaySearchTask extends WorkerScreen {

    PaySearchTask(PaySearchForm loadingForm, String title, String message) {
        super(title , message );
        this.owner = loadingForm;
    }

    /**
     * The labels passed in are discarded, so the screen always has two null soft keys.
     */
    public final void setSoftKeys(String leftLabel, String middleLabel) {
        super.setSoftKeys(null, null);
    }

    /**
     * Left empty, so dismissing does nothing.
     */
    protected final void onDismiss() {

    }

    public final void onWorkDone() {
        // Returns to the form's parent screen; the screen from buildNextScreen is handled
        // separately.
        PaySearchForm.getParentScreen(owner).show();
    }

    protected final BaseScreen buildNextScreen() {
        
        ScrollableList resultScreen = null;


        try {
            PaySearchForm.setHttp(owner, new HttpPoster());
            // A false return is reported as the localized no-server-access error.
            if (!PaySearchForm.getHttp(owner).send("http://server.example/monitor.php")) throw new IOException(LocalizedStrings.MessageNoServerAccess[AppSettings.languageIndex]);

            // Status index 1 sends "1" and index 2 sends "2"; index 0 and any other index send
            // "0".
            String accountType = "0";
            if (PaySearchForm.getStatusChoice(owner).getSelectedIndex() == 1) accountType = "1";
            else if (PaySearchForm.getStatusChoice(owner).getSelectedIndex() == 2) accountType = "2";

            String selectedAgent = "";
            // Unless "all" is chosen, the terminal id is the text between the first "[" and the
            // first "]". For example, "Shop [77]" gives "77"; without both brackets the id stays
            // empty.
            if (!PaySearchForm.getTerminalChoice(owner).getSelectedValue().equals(LocalizedStrings.OptionAllFourth[AppSettings.languageIndex]))
            {
                String account = PaySearchForm.getTerminalChoice(owner).getSelectedValue();
                int pos1 = account.indexOf("["), pos2 = account.indexOf("]");
                if ((pos1 != -1) && (pos2 != -1)) selectedAgent = account.substring(pos1 + 1, pos2);
            }

            // term_id may be empty, meaning no terminal filter was chosen; the account text is
            // sent exactly as typed.
            String postBody = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" +
                                "<request>" +
                                "<version>2.1</version>" +
                                "<requestNum>ASOM_SEARCH_PAY</requestNum>" +
                                "<terminalNum>" + Credentials.terminalNumber + "</terminalNum>" +
                                "<login>" + Credentials.login + "</login>" +
                                "<password>" + Credentials.passwordHash + "</password>" +
                                "<clientType>ASOMONITOR</clientType>" +
                                "<term_id>" + selectedAgent + "</term_id>" +
                                "<account>" + PaySearchForm.getSearchField(owner).getText() + "</account>" +
                                "<status>" + accountType + "</status>" +
                                "</request>";

            // Characters, not bytes, divided by 1024: a 3072-character body adds 3.0 to kbSent.
            AppSettings.kbSent += ((float)postBody.length() / 1024f);
            PaySearchForm.getHttp(owner).writeString(postBody);
            if (!PaySearchForm.getHttp(owner).flush()) throw new IOException(LocalizedStrings.MessageSendError[AppSettings.languageIndex]);
                String response = PaySearchForm.getHttp(owner).readAll();

            System.out.println(response);
                PaySearchForm.getHttp(owner).close();
                AppSettings.kbReceived += ((float)response.length() / 1024f);
                AppSettings.save();

                XmlNode root = new XmlNode();                
           
                try
                {
                    // Any parse failure becomes the localized unknown-format message.
                    root.parse(response);
                }
                catch (Exception ex)
                {
                    throw new Exception(LocalizedStrings.MessageUnknownFormat[AppSettings.languageIndex]);
                }
                
                XmlNode node = root.findByPath("response/resultCode");
                // A missing resultCode, or any value other than exactly "0", leads to the
                // authorization error.
                boolean success = (node == null) ? false : node.getText().equals("0");

                if (!success) throw new Exception(LocalizedStrings.MessageAuthError[AppSettings.languageIndex]);

                node = root.findByPath("response/isShortMessage");
                if (node != null) 
                {
                    // A parse failure here throws before the refresh, so the menu is not
                    // refreshed.
                    AppSettings.shortMessage = Integer.parseInt(node.getText());

                    // Only a MainMenuScreen parent is refreshed so that it shows the new value;
                    // other parents are left as they are.
                    if (PaySearchForm.getParentScreen(owner) instanceof MainMenuScreen) {
                        MainMenuScreen screen = (MainMenuScreen)PaySearchForm.getParentScreen(owner);
                        screen.refresh();
                    }
                }

                node = root.findByPath("response/search");
                // Without a search element the reply counts as an unknown format.
                if (node == null) throw new Exception(LocalizedStrings.MessageUnknownFormat[AppSettings.languageIndex]);
                Vector listData = node.getChildren();

                if (listData.size() > 0) {
                    // Each row has nine cells, in the order term_id, prv, account, payfrom, payto,
                    // trn, resultCode, timepay, txn_id. A key missing from an item leaves null in
                    // that cell.
                    String[][] dbdata = new String[listData.size()][9];
                    for (int index = 0; index < listData.size(); index++) {
                        XmlNode item = (XmlNode)listData.elementAt(index);
                        Hashtable entries = item.toHashtable();
                        dbdata[index][0] = ((String)entries.get("term_id"));
                        dbdata[index][1] = ((String)entries.get("prv"));
                        dbdata[index][2] = ((String)entries.get("account"));
                        dbdata[index][3] = ((String)entries.get("payfrom"));
                        dbdata[index][4] = ((String)entries.get("payto"));
                        dbdata[index][5] = ((String)entries.get("trn"));
                        dbdata[index][6] = ((String)entries.get("resultCode"));
                        dbdata[index][7] = ((String)entries.get("timepay"));
                        dbdata[index][8] = ((String)entries.get("txn_id"));
                    }

                    resultScreen = new PaymentListScreen(this.getTitle(), dbdata , PaySearchForm.getParentScreen(owner));
                }
                else {
                    // No matches: an information alert that returns to the parent screen.
                    resultScreen = new AlertScreen(LocalizedStrings.TitleInformation[AppSettings.languageIndex], LocalizedStrings.MessageNotFoundFifth[AppSettings.languageIndex], PaySearchForm.getParentScreen(owner));
                }
            }
        catch (Exception exception) {
            // Closes the HttpPoster that was stored on the form at the start of the try.
            PaySearchForm.getHttp(owner).close();

            resultScreen = new AlertScreen(
                    LocalizedStrings.TitleError[AppSettings.languageIndex],
                    exception.getMessage(),
                    PaySearchForm.getParentScreen(owner));
        }

        // Every path assigns a screen before this return.
        return resultScreen;
    }

    private final PaySearchForm owner;
}
