/*
 * Runs the turnover report request behind a busy screen started by TurnoverForm. buildNextScreen
 * reads the form's inputs through TurnoverForm's static accessors and posts an XML request through
 * an HttpPoster stored in the form. It then parses the XML reply and builds the next screen: a
 * TurnoverScreen of the report rows, an information alert when there are none, or an error alert
 * on any failure. Each of these screens, and onWorkDone, leads back to the form recorded in its
 * onSelect.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

import tj.pardokht.app.LocalizedStrings;

final class TurnoverTask extends WorkerScreen {
    private final TurnoverForm f;

    TurnoverTask(TurnoverForm f, String title, String message) {
        super(title, message);
        this.f = f;
    }
    
    /**
     * The arguments are ignored, so the busy screen shows no soft keys whoever calls this.
     */
    public final void setSoftKeys(String softKeyLeft, String softKeyRight) {
        super.setSoftKeys(null, null);
    }

    protected final void onDismiss() {}

    public final void onWorkDone() {
        TurnoverForm.getFormRef(this.f).show();
    }

    protected final BaseScreen buildNextScreen() {
        BaseScreen screen;
        try {
            // The poster is stored in the form before anything can throw, so the catch at the end
            // can close it.
            TurnoverForm.setHttp(this.f, new HttpPoster());
            if (!TurnoverForm.getHttp(this.f).send("http://gateway.example/monitor.php")) {
                throw new IOException(LocalizedStrings.MessageNoServerAccess[AppSettings.languageIndex]);
            } else {
                String sel = "";
                // When the selected choice is not this label, the text between the first [ and the
                // first ] becomes terminal_id. For "[12] - Shop" that gives 12, and without both
                // brackets terminal_id stays empty.
                if (!TurnoverForm.getTerminalChoice(this.f).getSelectedValue().equals(LocalizedStrings.LabelTerminalFourth[AppSettings.languageIndex])) {
                    String str = TurnoverForm.getTerminalChoice(this.f).getSelectedValue();
                    int x = str.indexOf("[");
                    int y = str.indexOf("]");
                    if (x != -1 && y != -1) {
                        sel = str.substring(x+1, y);
                    }
                }

                // typepay carries the payment type index from 0 to 3, and the options text carries
                // the breakdown index, 0 or 1. For example, the canceled type with the by-date
                // breakdown gives typepay='2' with the text 1.
                String req = new StringBuffer()
                .append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>")
                .append("<request>")
                .append("<version>").append("2.1").append("</version>")
                .append("<requestNum>").append("ASOM_REPORT_PERIOD").append("</requestNum>")
                .append("<terminalNum>").append(Credentials.terminalNumber).append("</terminalNum>")
                .append("<login>").append(Credentials.login).append("</login>")
                .append("<password>").append(Credentials.passwordHash).append("</password>")
                .append("<clientType>").append("ASOMONITOR").append("</clientType>")
                .append("<DateFrom>").append(TurnoverForm.getDateFrom(this.f).getText()).append("</DateFrom>")
                .append("<DateTo>").append(TurnoverForm.getDateTo(this.f).getText()).append("</DateTo>")
                .append("<options ").append("typepay='").append(TurnoverForm.getTypeChoice(this.f).getSelectedIndex()).append("'>")
                .append(TurnoverForm.getPeriodChoice(this.f).getSelectedIndex())
                .append("</options>")
                .append("<terminal_id>").append(sel).append("</terminal_id>")
                .append("<agent>").append(TurnoverForm.getTerminalId(this.f).getText()).append("</agent>")
                .append("</request>")
                .toString();

                // Characters divided by 1024 are added, so a 2048-character request counts as 2.
                AppSettings.kbSent += req.length() / 1024.0f;
                TurnoverForm.getHttp(this.f).writeString(req);
                if (!TurnoverForm.getHttp(this.f).flush()) {
                    throw new IOException(LocalizedStrings.MessageSendError[AppSettings.languageIndex]);
                } else {
                    String res = TurnoverForm.getHttp(this.f).readAll();
                    System.out.println(res);
                    TurnoverForm.getHttp(this.f).close();

                    // update counters
                    AppSettings.kbReceived += res.length() / 1024.0f;
                    // The counters are saved before parsing, so the traffic is kept even when the
                    // reply proves unreadable.
                    AppSettings.save();

                    // parse
                    XmlNode root = new XmlNode();
                    try {
                        root.parse(res);
                    } catch (Exception eInvalidFormat) {
                        throw new Exception(LocalizedStrings.MessageUnknownFormat[AppSettings.languageIndex]);
                    }

                    // verify response
                    boolean resultCode = false;
                    XmlNode node = root.findByPath("response/resultCode");
                    if (node != null) {
                        // Only the exact text 0 counts as success. A missing resultCode node also
                        // leads to the authentication error.
                        resultCode = node.getText().equals("0") ? true : false;
                    }
                    if (!resultCode) {
                        throw new Exception(LocalizedStrings.MessageAuthError[AppSettings.languageIndex]);
                    }

                    // check isShortMessage
                    node = root.findByPath("response/isShortMessage");
                    if (node != null) {
                        // A non-numeric value throws here and ends in the error alert.
                        AppSettings.shortMessage = Integer.parseInt(node.getText());
                    }

                    // find Report node
                    node = root.findByPath("response/Report");
                    if (node == null) {
                        throw new Exception(LocalizedStrings.MessageUnknownFormat[AppSettings.languageIndex]);
                    } else {
                        Vector lines = node.getChildren();
                        // Each child of Report is one row. TurnoverScreen parses count, payfrom
                        // and realpay from every row, so a row missing one of them also ends in
                        // the error alert.
                        if (lines.size() > 0) {
                            screen = new TurnoverScreen(getTitle(), lines, TurnoverForm.getFormRef(this.f));
                        } else {
                            screen = new AlertScreen(LocalizedStrings.TitleInformation[AppSettings.languageIndex], LocalizedStrings.MessageNotFoundSixth[AppSettings.languageIndex], TurnoverForm.getFormRef(this.f));
                        }
                    }
                }
            }
        } catch (Exception e) {
            // The poster is closed here, because a failure may leave it open before the error
            // alert is returned.
            TurnoverForm.getHttp(this.f).close();
            screen = new AlertScreen(LocalizedStrings.TitleError[AppSettings.languageIndex], e.getMessage(), TurnoverForm.getFormRef(this.f));
        }

        return screen;
    }
}
