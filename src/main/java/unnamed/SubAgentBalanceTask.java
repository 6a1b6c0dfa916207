/*
 * Fetches sub-agent balances from the server and turns the reply into the next screen.
 * buildNextScreen posts an XML request carrying the terminal number, login and password hash. It
 * adds the request and reply sizes to the traffic counters, parses the reply, requires resultCode
 * 0, applies isShortMessage and builds one row per child of response/agents. Any exception ends in
 * an error alert whose back target is parent. onWorkDone refreshes and shows parent, which it
 * requires to be a ReportsMenu.
 */
package unnamed;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import tj.pardokht.app.LocalizedStrings;

public final class SubAgentBalanceTask extends WorkerScreen {
    private final BaseScreen parent;
    private HttpPoster http;

    public SubAgentBalanceTask(BaseScreen parent) {
        super(LocalizedStrings.LabelSubagentBalanceAlt[AppSettings.languageIndex], LocalizedStrings.MessageBalanceInProgressAlt[AppSettings.languageIndex]);
        this.parent = parent;
        // With both soft keys cleared and onDismiss empty, no key leaves this screen.
        setSoftKeys(null, null);
    }

    protected final void onDismiss() {}

    public final void onWorkDone() {
        // The cast throws ClassCastException unless the parent given to the constructor is a
        // ReportsMenu. refresh rebuilds that menu's entries before it is shown.
        ReportsMenu f = (ReportsMenu) this.parent;
        f.refresh();
        f.show();
    }

    protected final BaseScreen buildNextScreen() {
        BaseScreen screen;

        try {
            this.http = new HttpPoster();
            // A failed send becomes an IOException carrying the no-server message. The catch block
            // turns that message into the alert text.
            if (!this.http.send("http://gateway.example/monitor.php")) {
                throw new IOException(LocalizedStrings.MessageNoServerAccess[AppSettings.languageIndex]);
            } else {
                String req = new StringBuffer().append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>").append("<request>").append("<version>").append("2.1").append("</version>").append("<requestNum>").append("ASOM_AGENT_BALANCE")
                	      .append("</requestNum>").append("<terminalNum>").append(Credentials.terminalNumber).append("</terminalNum>").append("<login>").append(Credentials.login).append("</login>").append("<password>")
			      .append(Credentials.passwordHash).append("</password>").append("<clientType>").append("ASOMONITOR").append("</clientType>").append("</request>").toString();
                // Counts characters, not bytes, in kilobytes. For example, a 2048-character
                // request adds 2.0 to kbSent.
                AppSettings.kbSent += req.length()/1024.0F;
                this.http.writeString(req);
                // A failed flush is reported with the send-error message before any reply is read.
                if (!this.http.flush()) {
                    throw new IOException(LocalizedStrings.MessageSendError[AppSettings.languageIndex]);
                } else {
                    String res = this.http.readAll();
                    System.out.println(res);
                    // The connection is closed before parsing. Every later step works only on the
                    // string res.
                    this.http.close();
                    
                    // update counters
                    AppSettings.kbReceived += res.length()/1024.0F;
                    // The counters are saved at this point, so they persist even if the reply then
                    // fails to parse or validate.
                    AppSettings.save();

                    // parse
                    XmlNode root = new XmlNode();
                    try {
                        // Any parse exception is replaced by the unknown-format message, so the
                        // alert never shows the parser's own text.
                        root.parse(res);
                    } catch (Exception eInvalidFormat) {
                        throw new Exception(LocalizedStrings.MessageUnknownFormat[AppSettings.languageIndex]);
                    }

                    // verify response
                    boolean resultCode = false;
                    XmlNode node = root.findByPath("response/resultCode");
                    if (node != null) {
                        // Only the exact text "0" counts as success. Any other value, even "00" or
                        // " 0", is reported as an authentication error.
                        resultCode = node.getText().equals("0") ? true : false;
                    } else {
                        throw new Exception(LocalizedStrings.MessageUnknownFormat[AppSettings.languageIndex]);
                    }
                    
                    if (!resultCode) {
                        throw new Exception(LocalizedStrings.MessageAuthError[AppSettings.languageIndex]);
                    }
                    
                    // check isShortMessage
                    node = root.findByPath("response/isShortMessage");
                    if (node != null) {
                        // A non-numeric value throws NumberFormatException. The catch block below
                        // turns it into an error alert.
                        AppSettings.shortMessage = Integer.parseInt(node.getText());
                        if (this.parent instanceof MainMenuScreen) {
                            ((MainMenuScreen) this.parent).refresh();
                        }
                    }
                    
                    // find <agents> node
                    node = root.findByPath("response/agents");
                    if (node == null) {
                        throw new Exception(LocalizedStrings.MessageUnknownFormat[AppSettings.languageIndex]);
                    } else {
                        Vector list = node.getChildren();
                        if (list.size() > 0) {
                            // Each row holds id, name, balance and overdraft at indexes 0 to 3.
                            // SubAgentBalanceScreen reads them in that layout.
                            String[][] items = new String[list.size()][4];
                            for (int i = 0; i < list.size(); i++) {
                                XmlNode agent = (XmlNode) list.elementAt(i);
                                Hashtable attributes = agent.toHashtable();
                                String id = (String) attributes.get("id");
                                // The name is the element's text, while id, balance and overdraft
                                // come from its attributes.
                                String name = agent.getText();
                                String balance = (String) attributes.get("balance");
                                String overdraft = (String) attributes.get("overdraft");
                                items[i][0] = id;
                                items[i][1] = name;
                                items[i][2] = balance;
                                items[i][3] = overdraft;
                            }
                            // The list gets parent, not this task, as its back target, so leaving
                            // the list skips the progress screen.
                            screen = new SubAgentListScreen(getTitle(), items, this.parent);
                        } else {
                            // An empty agents element is not an error: it gives an information
                            // alert that returns to parent.
                            screen = new AlertScreen(
                                LocalizedStrings.TitleInformation[AppSettings.languageIndex],
                                LocalizedStrings.LabelNoAgent[AppSettings.languageIndex],
                                this.parent
                            );
                        }
                    }
                }
            }
        } catch (Exception e) {
            this.http.close();
            e.printStackTrace();
            // The exception message becomes the alert text. For the throws above, that is the
            // localized message chosen at each check.
            screen = new AlertScreen(LocalizedStrings.TitleError[AppSettings.languageIndex], e.getMessage(), this.parent);
        }
        
        return screen;
    }
}
