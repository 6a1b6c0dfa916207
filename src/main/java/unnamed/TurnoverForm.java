/*
 * Collects the parameters of a turnover report: a date range, an agent number, a terminal, a
 * breakdown mode and a payment type. The terminal choices are read from the local terminal record
 * store while the form is built. Selecting with both dates filled starts a TurnoverTask, which
 * reads every input back through the static accessors at the end of the class and keeps its
 * HttpPoster in this form. Dismissing resets all inputs to their starting values and returns to
 * the parent screen.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Vector;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

import tj.pardokht.app.Labels;
import tj.pardokht.app.LocalizedStrings;

public final class TurnoverForm extends ScrollableList {
    private final BaseScreen parent;
    private TurnoverForm formRef;

    public TurnoverForm(String title, BaseScreen parent) {
        this.setTitle(title);
        this.setSoftKeys(Labels.labelBack, Labels.labelSelect);
        this.parent = parent;

        // Date
        this.dateFrom = new DateItem(System.currentTimeMillis());
        this.dateFrom.setEditorText(LocalizedStrings.LabelDateFrom[AppSettings.languageIndex]);
        this.dateFrom.setMaxSize(10);
        this.addItem(this.dateFrom);

        this.dateTo = new DateItem(System.currentTimeMillis());
        this.dateTo.setEditorText(LocalizedStrings.LabelDateTo[AppSettings.languageIndex]);
        this.dateTo.setMaxSize(10);
        this.addItem(this.dateTo);
        // Both dates start at the construction time, and the From text is kept so that onDismiss
        // can restore both fields to it.
        this.defaultDate = this.dateFrom.getText();

        // Agent
        this.terminalId = new TextFieldItem();
        this.terminalId.setEditorText(LocalizedStrings.LabelAgentIdFourth[AppSettings.languageIndex]);
        this.terminalId.setPhoneMode();
        this.terminalId.setMaxSize(10);
        this.addItem(this.terminalId);

        // Terminal
        this.terminalChoice = new RadioChoiceItem();
        this.terminalChoice.setLabel(LocalizedStrings.LabelTerminalFourth[AppSettings.languageIndex]);
        // This fixed first choice is added before the terminals, so terminal entries start at
        // index 1.
        this.terminalChoice.appendChoice(LocalizedStrings.ButtonSelectFourth[AppSettings.languageIndex]);
        // The terminals Vector is already empty and usable here, because field initializers run
        // before the constructor body even though the fields are declared below it.
        this.loadTerminals();

        for (int i = 0; i < this.terminals.size(); ++i) {
            String terminal = (String)this.terminals.elementAt(i);
            // Each entry has the form "[address] - name", and TurnoverTask later takes the text
            // between the brackets as the terminal id.
            this.terminalChoice.appendChoice(terminal);
        }

        this.addItem(this.terminalChoice);

        // Report options
        this.periodChoice = new RadioChoiceItem();
        this.periodChoice.setLabel(LocalizedStrings.LabelReportAlt[AppSettings.languageIndex]);
        this.periodChoice.appendChoice(LocalizedStrings.TitleBreakdownByService[AppSettings.languageIndex]);
        this.periodChoice.appendChoice(LocalizedStrings.TitleBreakdownByDate[AppSettings.languageIndex]);
        // The breakdown and payment type choices both start at their first option, and onDismiss
        // returns them to it.
        this.periodChoice.setSelectedIndex(0);
        this.addItem(this.periodChoice);

        // Payment type
        this.typeChoice = new RadioChoiceItem();
        this.typeChoice.setLabel(LocalizedStrings.LabelPaysAlt[AppSettings.languageIndex]);
        this.typeChoice.appendChoice(LocalizedStrings.OptionAllSixth[AppSettings.languageIndex]);
        this.typeChoice.appendChoice(LocalizedStrings.StatusHeldFourth[AppSettings.languageIndex]);
        this.typeChoice.appendChoice(LocalizedStrings.StatusCanceledFifth[AppSettings.languageIndex]);
        this.typeChoice.appendChoice(LocalizedStrings.StatusWrongThird[AppSettings.languageIndex]);
        this.typeChoice.setSelectedIndex(0);
        this.addItem(this.typeChoice);
    }

    private DateItem dateFrom;
    private DateItem dateTo;
    private TextFieldItem terminalId;
    private RadioChoiceItem terminalChoice;
    private RadioChoiceItem periodChoice;
    private RadioChoiceItem typeChoice;
    private Vector terminals = new Vector();
    private HttpPoster http;
    private String defaultDate;

    protected final void onDismiss() {
        // Every input goes back to its construction state, so reopening the form shows fresh
        // inputs.
        this.dateFrom.setText(this.defaultDate);
        this.dateTo.setText(this.defaultDate);
        this.terminalId.setText("");
        this.terminalChoice.setSelectedIndex(0);
        this.periodChoice.setSelectedIndex(0);
        this.typeChoice.setSelectedIndex(0);
        this.parent.show();
    }

    protected final void onSelect() {
        // Only the two dates are required. An empty agent field or an unselected terminal is sent
        // as an empty value.
        if (!this.dateFrom.getText().equals("") && !this.dateTo.getText().equals("")) {
            // TurnoverTask finds its way back through getFormRef, so this reference must be set
            // before the task is shown.
            this.formRef = this;
            new TurnoverTask(
                this,
                this.getTitle(),
                LocalizedStrings.MessageReportInProgressFifth[AppSettings.languageIndex]
            ).show();
        } else {
            // The alert returns to this form, keeping what was already entered.
            new AlertScreen(
                LocalizedStrings.TitleInformation[AppSettings.languageIndex],
                LocalizedStrings.MessageFillAllFields[AppSettings.languageIndex],
                this
            ).show();
        }
    }

    private void loadTerminals() {
        DataInputStream dis = null;

        // Any failure ends loading silently and keeps the entries gathered so far, leaving at
        // least the fixed first choice.
        try {
            RecordStore store = null;
            try {
                store = RecordStore.openRecordStore("tj.pardokht.app.terminals", true);
                RecordNumberComparator rnc = new RecordNumberComparator(this);
                RecordEnumeration enumerator = null;
                // With subagent terminals shown, every record is listed. Otherwise
                // TurnoverRecordFilter keeps only the records whose first string equals
                // InfoStore.agentId.
                if (AppSettings.showSubagentTerminals) {
                    enumerator = store.enumerateRecords(null, rnc, false);
                } else {
                    TurnoverRecordFilter rf = new TurnoverRecordFilter(
                        this,
                        InfoStore.agentId
                    );
                    enumerator = store.enumerateRecords(rf, rnc, false);
                }
                // The list is emptied first, so a repeated load does not stack duplicate entries.
                terminals.setSize(0);
                while (enumerator.hasNextElement()) {
                    int index = enumerator.nextRecordId();
                    dis = new DataInputStream(
                        new ByteArrayInputStream(store.getRecord(index))
                    );
                    // The first string and the int status are skipped, and the third and fourth
                    // fields build the entry. For example, a record holding 12 and Shop there
                    // gives "[12] - Shop".
                    dis.readUTF();
                    dis.readInt();
                    String akAddress = dis.readUTF();
                    String name = dis.readUTF();

                    String terminal = "[" + akAddress + "] - " + name;
                    terminals.addElement(terminal);
                }
                enumerator.destroy();
                store.closeRecordStore();
            } catch (RecordStoreException rse) {
            }
            dis.close();
        } catch (Exception e) {
        }
    }

    /**
     * These static accessors give TurnoverTask access to the form's private fields. setHttp stores
     * the poster and returns the same object.
     */
    static TurnoverForm getFormRef(TurnoverForm report) {
        return report.formRef;
    }

    static HttpPoster setHttp(TurnoverForm report, HttpPoster http) {
        report.http = http;
        return http;
    }

    static HttpPoster getHttp(TurnoverForm report) {
        return report.http;
    }

    static RadioChoiceItem getTerminalChoice(TurnoverForm report) {
        return report.terminalChoice;
    }

    static DateItem getDateFrom(TurnoverForm report) {
        return report.dateFrom;
    }

    static DateItem getDateTo(TurnoverForm report) {
        return report.dateTo;
    }

    static RadioChoiceItem getTypeChoice(TurnoverForm report) {
        return report.typeChoice;
    }

    static RadioChoiceItem getPeriodChoice(TurnoverForm report) {
        return report.periodChoice;
    }

    static TextFieldItem getTerminalId(TurnoverForm report) {
        return report.terminalId;
    }
}
