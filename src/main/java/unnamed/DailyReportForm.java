/*
 * Collects report parameters (date, agent id, terminal scope, terminal, report detail and payment
 * filter) and, when confirmed with a date present, starts a DailyReportTask with this form. The
 * terminal choice is filled from the local terminals record store when the form is built, so
 * terminals stored later appear only on a new form. The static accessors at the end expose the
 * private fields and the pending HttpPoster to code outside the instance. Dismissing puts most
 * fields back to their starting values before returning to the parent.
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

/**
 * Report request form: date, agent, terminal and filter choices.
 */
public final class DailyReportForm extends ScrollableList {
    private final BaseScreen parent;
    private DateItem dateField;
    private TextFieldItem searchField;
    private RadioChoiceItem typeChoice;
    private RadioChoiceItem statusChoice;
    private RadioChoiceItem countChoice;
    private RadioChoiceItem sortChoice;
    /**
     * Labels of stored terminals in enumeration order; label i becomes choice i+1 in typeChoice,
     * because choice 0 is the select prompt.
     */
    private Vector terminals = new Vector();
    /**
     * Set and read only through the static accessors below.
     */
    private HttpPoster pendingTask;
    /**
     * Date text as first shown; onDismiss writes it back into dateField.
     */
    private String savedDate;
    /**
     * Null until onSelect runs; from then on it refers to this form itself.
     */
    private DailyReportForm nestedScreen;

    /**
     * Instantiates the screen.
     * 
     * @param title
     *            The title of the screen
     * @param parent
     *            The parent screen
     */
    public DailyReportForm(final String title, final BaseScreen parent) {
        super();
        setTitle(title);
        setSoftKeys(Labels.labelBack, Labels.labelShow);
        this.parent = parent;

        // Initializes the item list:
        // - date
        dateField = new DateItem(System.currentTimeMillis());
        dateField.setEditorText(LocalizedStrings.LabelInDateAltTwo[AppSettings.languageIndex]);
        dateField.setMaxSize(10);
        addItem(dateField);
        // Taken right after the DateItem is created, so it records the text produced from the
        // current time.
        savedDate = dateField.getText();
        
        // - agent identifier
        searchField = new TextFieldItem();
        searchField.setEditorText(LocalizedStrings.LabelAgentIdAlt[AppSettings.languageIndex]);
        searchField.setPhoneMode();
        searchField.setMaxSize(10);
        addItem(searchField);

        // - status choice item
        statusChoice = new RadioChoiceItem();
        statusChoice.setLabel(LocalizedStrings.LabelTerminalsAlt[AppSettings.languageIndex]);
        statusChoice.appendChoice(LocalizedStrings.OptionAllAlt[AppSettings.languageIndex]);
        statusChoice.appendChoice(LocalizedStrings.OptionOwnerAlt[AppSettings.languageIndex]);
        statusChoice.appendChoice(LocalizedStrings.OptionSubagenciesAlt[AppSettings.languageIndex]);
        // onDismiss does not reset this choice, so a changed scope stays selected after dismissal.
        statusChoice.setSelectedIndex(0);
        addItem(statusChoice);

        // - type choice item
        typeChoice = new RadioChoiceItem();
        // No label; the first appended choice acts as the prompt and terminal labels follow it.
        typeChoice.setLabel(null);

        typeChoice.appendChoice(LocalizedStrings.ButtonSelectAlt[AppSettings.languageIndex]);
        // Must run before the loop below, which reads the terminals it fills.
        loadTerminals();
        
        for (int i = 0; i < terminals.size(); ++i) {
            String label = (String) terminals.elementAt(i);
            typeChoice.appendChoice(label);
        }
        
        addItem(typeChoice);

        // - count choice item
        countChoice = new RadioChoiceItem();
        countChoice.setLabel(LocalizedStrings.LabelReport[AppSettings.languageIndex]);
        countChoice.appendChoice(LocalizedStrings.OptionExtended[AppSettings.languageIndex]);
        countChoice.appendChoice(LocalizedStrings.OptionGeneralized[AppSettings.languageIndex]);
        // Starts on the second option; onDismiss restores the same index.
        countChoice.setSelectedIndex(1);
        addItem(countChoice);
        
        // - sort choice item
        sortChoice = new RadioChoiceItem();
        sortChoice.setLabel(LocalizedStrings.LabelPayments[AppSettings.languageIndex]);
        sortChoice.appendChoice(LocalizedStrings.OptionAllThird[AppSettings.languageIndex]);
        sortChoice.appendChoice(LocalizedStrings.StatusHeldAlt[AppSettings.languageIndex]);
        sortChoice.appendChoice(LocalizedStrings.StatusCanceledAlt[AppSettings.languageIndex]);
        sortChoice.appendChoice(LocalizedStrings.StatusWrongAlt[AppSettings.languageIndex]);
        sortChoice.setSelectedIndex(0);
        addItem(sortChoice);
    }

    /**
     * Restores the values the constructor set: saved date, empty agent id, the prompt entry, the
     * second count option and the first payment option, then returns to the parent.
     */
    protected void onDismiss() {
        dateField.setText(savedDate);
        searchField.setText("");
        typeChoice.setSelectedIndex(0);
        countChoice.setSelectedIndex(1);
        sortChoice.setSelectedIndex(0);
        parent.show();
    }

    protected void onSelect() {
        // Only the date is checked; the alert returns to this form and no task starts.
        if (dateField.getText().equals("")) {
            AlertScreen alertPanel = new AlertScreen(LocalizedStrings.TitleInformation[AppSettings.languageIndex],
                    LocalizedStrings.MessageFillAllFields[AppSettings.languageIndex],
                    this);
            alertPanel.show();

            return;
        }
        
        // Set before the task is created, so getNestedScreen returns this form from then on.
        nestedScreen = this;
        new DailyReportTask(this, getTitle(), LocalizedStrings.MessageReportInProgressThird[AppSettings.languageIndex]).show();
    }
    
    /**
     * Reads every terminal record, or only those AgentRecordFilter accepts for InfoStore.agentId,
     * in RecordIdComparator order, and appends one label per record. The store is opened with
     * create set to true, so a missing store is created empty. Exceptions are swallowed, so the
     * form still builds with whatever labels were added before a failure.
     */
    private void loadTerminals() {
        // load the stored terminals as "[id] - name" labels
        try {
            DataInputStream dis = null;

            try {
                RecordStore recordStore = RecordStore.openRecordStore("tj.pardokht.app.terminals", true);
                RecordIdComparator comp = new RecordIdComparator(this);
                RecordEnumeration iter = null;

                // With sub-agents' terminals shown every record is listed; otherwise records pass through
                // AgentRecordFilter with InfoStore.agentId.
                if (AppSettings.showSubagentTerminals) {
                    iter = recordStore.enumerateRecords(null, comp, false);
                } else {
                    AgentRecordFilter nameFilter = new AgentRecordFilter(this, InfoStore.agentId);
                    iter = recordStore.enumerateRecords(nameFilter, comp, false);
                }

                // Clears earlier contents so a repeated call does not duplicate labels.
                terminals.setSize(0);

                while (iter.hasNextElement()) {
                    int recordId = iter.nextRecordId();
                    byte[] data = recordStore.getRecord(recordId);
                    ByteArrayInputStream bais = new ByteArrayInputStream(data);
                    dis = new DataInputStream(bais);

                    // Each record holds a UTF string, an int and two more UTF strings, and these
                    // reads must keep that order to reach the last two; name "7" with display
                    // "Shop" gives the label "[7] - Shop".
                    String record1Name = dis.readUTF();
                    int record1Id = dis.readInt();
                    String name = dis.readUTF();
                    String display = dis.readUTF();
                    String tmp = "[" + name + "] - " + display;
                    terminals.addElement(tmp);
                }
                
                iter.destroy();
                recordStore.closeRecordStore();
            } catch (RecordStoreException e) {
            }

            dis.close();
        } catch (Exception e) {
        }
    }

    /**
     * These static accessors take the form as an argument and return its private fields.
     */
    static DailyReportForm getNestedScreen(final DailyReportForm mainMenuScreen) {
        return mainMenuScreen.nestedScreen;
    }

    /**
     * Stores the task and returns it, so a caller can assign and use it in one expression.
     */
    static HttpPoster setPendingTask(final DailyReportForm mainMenuScreen, HttpPoster task) {
        mainMenuScreen.pendingTask = task;
        return mainMenuScreen.pendingTask;
    }
    
    static HttpPoster getPendingTask(final DailyReportForm mainMenuScreen) {
        return mainMenuScreen.pendingTask;
    }

    static RadioChoiceItem getTypeChoice(final DailyReportForm mainMenuScreen) {
        return mainMenuScreen.typeChoice;
    }
    
    static DateItem getDateField(final DailyReportForm mainMenuScreen) {
        return mainMenuScreen.dateField;
    }
    
    static TextFieldItem getSearchField(final DailyReportForm mainMenuScreen) {
        return mainMenuScreen.searchField;
    }
    
    static RadioChoiceItem getSortChoice(final DailyReportForm mainMenuScreen) {
        return mainMenuScreen.sortChoice;
    }
    
    static RadioChoiceItem getCountChoiceOf(final DailyReportForm mainMenuScreen) {
        return mainMenuScreen.countChoice;
    }
}
