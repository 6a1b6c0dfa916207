/*
 * Collects a choice from ResultCodes.codeTable and a number, then starts ReholdPaymentTask with
 * this form. The choice list opens with a placeholder entry. After it comes column 1 of each table
 * row, in table order. The caller's items array is only stored here. The static accessors at the
 * end let other classes in the package read the parent, the items, the choice group and the field.
 */
package unnamed;

import tj.pardokht.app.Labels;
import tj.pardokht.app.LocalizedStrings;

// form with a choice from the result code table and a number input field
public final class RepayForm extends ScrollableList {
    private BaseScreen parent;
    private RadioChoiceItem choiceGroup;
    private TextFieldItem inputField;
    private String[] items;

    public RepayForm(String caption, String[] items, BaseScreen parent) {
        setTitle(caption);
        setSoftKeys(Labels.labelBack, LocalizedStrings.ButtonRepayAlt[AppSettings.languageIndex]);
        this.parent = parent;
        this.items = items;
        
        choiceGroup = new RadioChoiceItem();
        choiceGroup.setLabel(LocalizedStrings.LabelProviderColon[AppSettings.languageIndex]);
        choiceGroup.appendChoice(LocalizedStrings.ButtonSelectThird[AppSettings.languageIndex]);
        // The choice index is shifted by one from the table row, because index 0 is the
        // placeholder. For example, table row 2 appears as choice 3.
        for (int i = 0; i < ResultCodes.codeTable.length; i++)
            choiceGroup.appendChoice(ResultCodes.codeTable[i][1]);
        choiceGroup.setSelectedIndex(0);
        addItem(choiceGroup);
        
        inputField = new TextFieldItem();
        inputField.setEditorText(LocalizedStrings.LabelNewAccount[AppSettings.languageIndex]);
        inputField.setPhoneMode();
        inputField.setMaxSize(20);
        addItem(inputField);
    }
    
    protected final void onSelect() {
        // validate input
        if (choiceGroup.getSelectedValue().equals(LocalizedStrings.ButtonSelectThird[AppSettings.languageIndex]) || 
            inputField.getText().equals("")) {
                // Reached when the placeholder is still selected or the field is empty. The alert
                // returns to this form, so the entered values stay. The check compares the
                // displayed text with the placeholder text, not the selected index.
                AlertScreen screen = new AlertScreen(LocalizedStrings.TitleInformation[AppSettings.languageIndex],
                    LocalizedStrings.MessageFillAllFields[AppSettings.languageIndex], this);
                screen.show();
                return;
        }

        // The task receives this form rather than parent. Its title reuses this form's title.
        ReholdPaymentTask task = new ReholdPaymentTask(this, getTitle(), LocalizedStrings.MessageRepaymentInProgress[AppSettings.languageIndex]);
        task.show();
    }
    
    protected final void onDismiss() {
        parent.show();
    }

    static BaseScreen getParent(RepayForm settingsForm) {
        return settingsForm.parent;
    }

    static String[] getItems(RepayForm settingsForm) {
        return settingsForm.items;
    }

    static RadioChoiceItem getChoiceGroup(RepayForm settingsForm) {
        return settingsForm.choiceGroup;
    }

    static TextFieldItem getInputField(RepayForm settingsForm) {
        return settingsForm.inputField;
    }
}
