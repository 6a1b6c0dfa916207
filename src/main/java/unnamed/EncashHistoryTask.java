/*
 * Background task that fetches encashment history from an EncashForm's date, agent text and type
 * choice. It stores its HttpPoster on the form, posts XML, updates the traffic counters and parses
 * the reply. The list children go unconverted to EncashHistoryScreen. An empty list or any failure
 * gives an AlertScreen. onWorkDone returns to the form's target screen.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

import tj.pardokht.app.LocalizedStrings;

final class EncashHistoryTask extends WorkerScreen {

    EncashHistoryTask(EncashForm loadingForm, String title, String message) {
        super(title , message );
        this.owner = loadingForm;
    }

    /**
     * The labels passed in are discarded, so no soft keys are ever shown.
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
        EncashForm.getTargetForm(owner).show();
    }

    protected final BaseScreen buildNextScreen() {
        ScrollableList resultForm = null;
        
        try {

            EncashForm.setConnection(owner, new HttpPoster());

            // A failed send throws the localized no-access message, which becomes the alert text.
            if (!EncashForm.getConnection(owner).send("http://server.example/monitor.php")) throw new IOException(LocalizedStrings.MessageNoServerAccess[AppSettings.languageIndex]);

            // The choice order differs from the server codes. Index 0 sends 1, index 1 sends 0 and
            // index 2 sends 2. Any other index keeps the default 0.
            int typeChoice = 0;
            switch (EncashForm.getChoiceGroup(owner).getSelectedIndex()) {
                case 0: {
                    typeChoice = 1;
                    break;
                }
                case 1: {
                    typeChoice = 0;
                    break;
                }
                case 2: {
                    typeChoice = 2;
                    break;
                }
            }

            // The agent text goes into the id attribute and the mapped type code into the element
            // text.
            String postBody = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" +
                                "<request>" +
                                "<version>2.1</version>" +
                                "<requestNum>ASOM_HISTORY_ENCASH</requestNum>" +
                                "<terminalNum>" + Credentials.terminalNumber + "</terminalNum>" +
                                "<login>" + Credentials.login + "</login>" +
                                "<password>" + Credentials.passwordHash + "</password>" +
                                "<clientType>ASOMONITOR</clientType>" +
                                "<inDate>" + EncashForm.getDateItem(owner).getText() + "</inDate>" +
                                "<agent id='" + EncashForm.getTextItem(owner).getText() + "'>" + typeChoice + "</agent>" +
                                "</request>";

            // Counts characters as kilobytes; 1024 characters add 1.0.
            AppSettings.kbSent += ((float)postBody.length() / 1024f);
            EncashForm.getConnection(owner).writeString(postBody);
            if (!EncashForm.getConnection(owner).flush()) throw new IOException(LocalizedStrings.MessageSendError[AppSettings.languageIndex]);
                String response = EncashForm.getConnection(owner).readAll();

            System.out.println(response);
                EncashForm.getConnection(owner).close();
                AppSettings.kbReceived += ((float)response.length() / 1024f);
                AppSettings.save();

                XmlNode root = new XmlNode();

                  try
                {
                    // Any parse error is replaced by the unknown-format message.
                    root.parse(response);
                }
                catch (Exception ex)
                {
                    throw new Exception(LocalizedStrings.MessageUnknownFormat[AppSettings.languageIndex]);
                }

                XmlNode node = root.findByPath("response/resultCode");
                // Only a resultCode of exactly "0" passes; all other cases are reported as
                // authorization errors.
                boolean success = (node == null) ? false : node.getText().equals("0");

                if (!success) throw new Exception(LocalizedStrings.MessageAuthError[AppSettings.languageIndex]);

                node = root.findByPath("response/isShortMessage");
                // Non-numeric text throws and is shown through the catch below.
                if (node != null) AppSettings.shortMessage = Integer.parseInt(node.getText());

                node = root.findByPath("response/list");
                if (node == null) throw new Exception(LocalizedStrings.MessageUnknownFormat[AppSettings.languageIndex]);
                Vector listData = node.getChildren();

                // The date text is passed along with the rows; an empty list gives an information
                // alert instead.
                if (listData.size() > 0) {
                    resultForm = new EncashHistoryScreen(
                        this.getTitle(),
                        EncashForm.getDateItem(owner).getText(),
                        listData,
                        EncashForm.getTargetForm(owner)
                    );
                }
                else {
                    resultForm = new AlertScreen(LocalizedStrings.TitleInformation[AppSettings.languageIndex], LocalizedStrings.MessageNotFoundAlt[AppSettings.languageIndex], EncashForm.getTargetForm(owner));
                }
            }
        catch (Exception exc) {
            // Closes the HttpPoster that was stored on the form at the start of the try.
            EncashForm.getConnection(owner).close();

            resultForm = new AlertScreen(
                    LocalizedStrings.TitleError[AppSettings.languageIndex],
                    exc.getMessage(),
                    EncashForm.getTargetForm(owner)
                    );
        }

        // Both the try path and the catch path assign a screen before this return.
        return resultForm;
    }

    private final EncashForm owner;
}
