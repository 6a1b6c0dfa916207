/*
 * Background task that requests a daily report. Its filters come from a DailyReportForm: date,
 * agent text, terminal choice, sort choice and count choice. It uses the same sequence as the
 * other tasks: HttpPoster stored on the form, XML post, traffic counters, parse, then a check of
 * resultCode. The report's children go unconverted to DailyReportScreen. An empty report or any
 * failure yields an AlertScreen. onWorkDone returns to the form's nested screen.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

import tj.pardokht.app.LocalizedStrings;

final class DailyReportTask extends WorkerScreen {

    DailyReportTask(DailyReportForm loadingForm, String title, String message) {
        super(title , message );
        this.owner = loadingForm;
    }

    /**
     * The labels passed in are discarded; the screen always gets two null soft keys.
     */
    public final void setSoftKeys(String leftLabel, String middleLabel) {
        super.setSoftKeys(null, null);
    }

    /**
     * Left empty, so dismissing the progress screen does nothing.
     */
    protected final void onDismiss() {

    }

    public final void onWorkDone() {
        DailyReportForm.getNestedScreen(owner).show();
    }

    protected final BaseScreen buildNextScreen() {
        
        ScrollableList resultForm = null;
        
        try {
            DailyReportForm.setPendingTask(owner, new HttpPoster());
            // A false return means no server access, reported through the catch as a localized
            // error alert.
            if (!DailyReportForm.getPendingTask(owner).send("http://server.example/monitor.php")) throw new IOException(LocalizedStrings.MessageNoServerAccess[AppSettings.languageIndex]);

            // The "all" option leaves terminalID empty. Otherwise the id is the text between the
            // first "[" and the first "]": "Kiosk [1042]" gives "1042". If either bracket is
            // missing, terminalID stays empty.
            String terminalID = "", localized = LocalizedStrings.OptionAllThird[AppSettings.languageIndex];
            if (!DailyReportForm.getTypeChoice(owner).getSelectedValue().equals(localized)) {
                String account = DailyReportForm.getTypeChoice(owner).getSelectedValue();
                int pos1 = account.indexOf("["), pos2 = account.indexOf("]");
                if ((pos1 != -1) && (pos2 != -1)) terminalID = account.substring(pos1 + 1, pos2);
            }

            // The options element sends zero-based choice indexes, not labels: typepay carries the
            // sort choice's index and the element text carries the count choice's index.
            String postBody = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" +
                                "<request>" +
                                "<version>2.1</version>" +
                                "<requestNum>ASOM_DAYLY_REPORT</requestNum>" +
                                "<terminalNum>" + Credentials.terminalNumber + "</terminalNum>" +
                                "<login>" + Credentials.login + "</login>" +
                                "<password>" + Credentials.passwordHash + "</password>" +
                                "<clientType>ASOMONITOR</clientType>" +
                                "<inDate>" + DailyReportForm.getDateField(owner).getText() + "</inDate>" +
                                "<agent>" + DailyReportForm.getSearchField(owner).getText() + "</agent>" +
                                "<terminal_id>" + terminalID + "</terminal_id>" +
                                "<options typepay='" + DailyReportForm.getSortChoice(owner).getSelectedIndex() + "'>" + DailyReportForm.getCountChoiceOf(owner).getSelectedIndex() + "</options>" +
                                "</request>";

            // Kilobytes by character count: a 512-character body adds 0.5.
            AppSettings.kbSent += ((float)postBody.length() / 1024f);
            DailyReportForm.getPendingTask(owner).writeString(postBody);
            if (!DailyReportForm.getPendingTask(owner).flush()) throw new IOException(LocalizedStrings.MessageSendError[AppSettings.languageIndex]);
                String response = DailyReportForm.getPendingTask(owner).readAll();

            System.out.println(response);
                DailyReportForm.getPendingTask(owner).close();
                AppSettings.kbReceived += ((float)response.length() / 1024f);
                AppSettings.save();

                XmlNode root = new XmlNode();

                try
                {
                    // Parser errors surface only as the localized unknown-format message.
                    root.parse(response);
                }
                catch (Exception ex)
                {
                    throw new Exception(LocalizedStrings.MessageUnknownFormat[AppSettings.languageIndex]);
                }

                XmlNode node = root.findByPath("response/resultCode");
                // A missing resultCode, or any value other than "0", is treated as an
                // authorization failure.
                boolean success = (node == null) ? false : node.getText().equals("0");

                if (!success) throw new Exception(LocalizedStrings.MessageAuthError[AppSettings.languageIndex]);

                node = root.findByPath("response/isShortMessage");
                // Non-numeric text throws here and ends in the error alert below.
                if (node != null) AppSettings.shortMessage = Integer.parseInt(node.getText());

                // The flag is true when TotalReport exists. If it is absent, extReport is used and
                // the flag becomes false. If neither exists, the reply counts as an unknown
                // format.
                boolean extendedReport = true;
                node = root.findByPath("response/TotalReport");
                if (node == null) {
                    extendedReport = false;
                    node = root.findByPath("response/extReport");
                    if (node == null) throw new Exception(LocalizedStrings.MessageUnknownFormat[AppSettings.languageIndex]);
                }
                Vector listData = node.getChildren();
                // The children are passed as XmlNode objects, and DailyReportScreen gets the flag
                // that says which report element they came from.
                if (listData.size() > 0) {
                    resultForm = new DailyReportScreen(
                        this.getTitle(),
                        extendedReport,
                        listData,
                        DailyReportForm.getNestedScreen(owner)
                    );
                }
                else {
                    // No rows: an information alert that returns to the nested screen.
                    resultForm = new AlertScreen(LocalizedStrings.TitleInformation[AppSettings.languageIndex], LocalizedStrings.MessageNotFoundThird[AppSettings.languageIndex], DailyReportForm.getNestedScreen(owner));
                }
            }
        catch (Exception exc) {
            // Closes the HttpPoster that was stored on the form at the start of the try.
            DailyReportForm.getPendingTask(owner).close();

            resultForm = new AlertScreen(
                    LocalizedStrings.TitleError[AppSettings.languageIndex],
                    exc.getMessage(),
                    DailyReportForm.getNestedScreen(owner)
                    );
        }
        
        // Every path assigns a screen before reaching this return.
        return resultForm;
    }

    private final DailyReportForm owner;
}
