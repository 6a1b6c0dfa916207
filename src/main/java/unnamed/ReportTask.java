package unnamed;

import java.io.IOException;
import java.util.Vector;

import tj.pardokht.app.LocalizedStrings;

final class ReportTask extends WorkerScreen {
    private final ReportForm f;

    ReportTask(ReportForm f, String title, String message) {
        super(title, message);
        this.f = f;
    }
    
    public final void setSoftKeys(String softKeyLeft, String softKeyRight) {
        super.setSoftKeys(null, null);
    }

    protected final void onDismiss() {}

    public final void onWorkDone() {
        ReportForm.getFormRef(this.f).show();
    }

    protected final BaseScreen buildNextScreen() {
        BaseScreen screen;
        try {
            ReportForm.setHttp(this.f, new HttpPoster());
            if (!ReportForm.getHttp(this.f).send("http://gateway.example/monitor.php")) {
                throw new IOException(LocalizedStrings.MessageNoServerAccess[AppSettings.languageIndex]);
            } else {
                String sel = "";
                if (!ReportForm.getTerminalChoice(this.f).getSelectedValue().equals(LocalizedStrings.LabelTerminalFourth[AppSettings.languageIndex])) {
                    String str = ReportForm.getTerminalChoice(this.f).getSelectedValue();
                    int x = str.indexOf("[");
                    int y = str.indexOf("]");
                    if (x != -1 && y != -1) {
                        sel = str.substring(x+1, y);
                    }
                }

                String req = new StringBuffer()
                .append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>")
                .append("<request>")
                .append("<version>").append("2.1").append("</version>")
                .append("<requestNum>").append("ASOM_REPORT_PERIOD").append("</requestNum>")
                .append("<terminalNum>").append(Credentials.terminalNumber).append("</terminalNum>")
                .append("<login>").append(Credentials.login).append("</login>")
                .append("<password>").append(Credentials.passwordHash).append("</password>")
                .append("<clientType>").append("ASOMONITOR").append("</clientType>")
                .append("<DateFrom>").append(ReportForm.getDateFrom(this.f).getText()).append("</DateFrom>")
                .append("<DateTo>").append(ReportForm.getDateTo(this.f).getText()).append("</DateTo>")
                .append("<options ").append("typepay='").append(ReportForm.getTypeChoice(this.f).getSelectedIndex()).append("'>")
                .append(ReportForm.getPeriodChoice(this.f).getSelectedIndex())
                .append("</options>")
                .append("<terminal_id>").append(sel).append("</terminal_id>")
                .append("<agent>").append(ReportForm.getTerminalId(this.f).getText()).append("</agent>")
                .append("</request>")
                .toString();

                AppSettings.kbSent += req.length() / 1024.0f;
                ReportForm.getHttp(this.f).writeString(req);
                if (!ReportForm.getHttp(this.f).flush()) {
                    throw new IOException(LocalizedStrings.MessageSendError[AppSettings.languageIndex]);
                } else {
                    String res = ReportForm.getHttp(this.f).readAll();
                    System.out.println(res);
                    ReportForm.getHttp(this.f).close();

                    // update counters
                    AppSettings.kbReceived += res.length() / 1024.0f;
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
                        resultCode = node.getText().equals("0") ? true : false;
                    }
                    if (!resultCode) {
                        throw new Exception(LocalizedStrings.MessageAuthError[AppSettings.languageIndex]);
                    }

                    // check isShortMessage
                    node = root.findByPath("response/isShortMessage");
                    if (node != null) {
                        AppSettings.shortMessage = Integer.parseInt(node.getText());
                    }

                    // find Report node
                    node = root.findByPath("response/Report");
                    if (node == null) {
                        throw new Exception(LocalizedStrings.MessageUnknownFormat[AppSettings.languageIndex]);
                    } else {
                        Vector lines = node.getChildren();
                        if (lines.size() > 0) {
                            screen = new SummaryScreen2(getTitle(), lines, ReportForm.getFormRef(this.f));
                        } else {
                            screen = new AlertScreen(LocalizedStrings.TitleInformation[AppSettings.languageIndex], LocalizedStrings.MessageNotFoundSixth[AppSettings.languageIndex], ReportForm.getFormRef(this.f));
                        }
                    }
                }
            }
        } catch (Exception e) {
            ReportForm.getHttp(this.f).close();
            screen = new AlertScreen(LocalizedStrings.TitleError[AppSettings.languageIndex], e.getMessage(), ReportForm.getFormRef(this.f));
        }

        return screen;
    }
}
