/*
 * Shows one payment row as pairs of a bold blue label and a grey value. The values are fields 0 to
 * 5, 7 and 8, followed by a status message chosen from field 6. When ResultCodeMapper puts field 6
 * in category "3", the right soft key offers repayment, and selecting opens RepayForm with the
 * whole row. Otherwise the right soft key is null and select does nothing. The row must have at
 * least nine fields, and field 6 must parse as an int.
 */
package unnamed;

import tj.pardokht.app.Labels;
import tj.pardokht.app.LocalizedStrings;

/**
 * Detailed information about one payment row.
 */
public final class PaymentDetailsScreen extends ScrollableList {
    private final BaseScreen parent;
    private String[] data;
    private StringItem label;
    private WrappedTextItem valueText;
    /**
     * Decided once in the constructor; onSelect relies on it to decide whether to open RepayForm.
     */
    private boolean showRetry = false;

    /**
     * Creates the detail screen.
     * 
     * @param title
     *            The title of this screen
     * @param data
     *            The fields of the row
     * @param parent
     *            The parent screen
     */
    public PaymentDetailsScreen(final String title, final String[] data, final BaseScreen parent) {
        super();
        setTitle(title);
        String rightSoft = null;
        // The category is compared as a string, so only an exact "3" enables repayment.
        if (ResultCodeMapper.toCategory(data[6]).equals("3")) {
            rightSoft = LocalizedStrings.ButtonRepay[AppSettings.languageIndex];
            showRetry = true;
        }
        // rightSoft stays null when repayment is not offered.
        setSoftKeys(Labels.labelBack, rightSoft);
        this.parent = parent;
        this.data = data;

        // The label field is reused for every item, so after construction it refers only to the
        // last label added.
        label = new StringItem();
        label.setFont(Fonts.boldSmall);
        // 0xFF is 0x0000FF, pure blue in RGB, used for every caption; values use grey 0x555555.
        label.setColor(0xFF);
        label.setText(LocalizedStrings.LabelTerminalNumberAlt[AppSettings.languageIndex]);
        addItem(label);

        label = new StringItem();
        label.setFont(Fonts.plainSmall);
        label.setColor(0x555555);
        label.setText(data[0]);
        addItem(label);

        label = new StringItem();
        label.setFont(Fonts.boldSmall);
        label.setColor(0xFF);
        label.setText(LocalizedStrings.LabelProvider[AppSettings.languageIndex]);
        addItem(label);

        label = new StringItem();
        label.setFont(Fonts.plainSmall);
        label.setColor(0x555555);
        // Field 1 is shown through ResultCodes.nameForCode rather than as raw text.
        label.setText(ResultCodes.nameForCode(data[1]));
        addItem(label);

        label = new StringItem();
        label.setFont(Fonts.boldSmall);
        label.setColor(0xFF);
        label.setText(LocalizedStrings.LabelNumber[AppSettings.languageIndex]);
        addItem(label);
        
        label = new StringItem();
        label.setFont(Fonts.plainSmall);
        label.setColor(0x555555);
        label.setText(data[2]);
        addItem(label);

        label = new StringItem();
        label.setFont(Fonts.boldSmall);
        label.setColor(0xFF);
        label.setText(LocalizedStrings.LabelAmountFromCustomer[AppSettings.languageIndex]);
        addItem(label);

        label = new StringItem();
        label.setFont(Fonts.plainSmall);
        label.setColor(0x555555);
        label.setText(data[3]);
        addItem(label);

        label = new StringItem();
        label.setFont(Fonts.boldSmall);
        label.setColor(0xFF);
        label.setText(LocalizedStrings.LabelBalanceSum[AppSettings.languageIndex]);
        addItem(label);

        label = new StringItem();
        label.setFont(Fonts.plainSmall);
        label.setColor(0x555555);
        label.setText(data[4]);
        addItem(label);
        
        label = new StringItem();
        label.setFont(Fonts.boldSmall);
        label.setColor(0xFF);
        label.setText(LocalizedStrings.LabelTransaction[AppSettings.languageIndex]);
        addItem(label);

        label = new StringItem();
        label.setFont(Fonts.plainSmall);
        label.setColor(0x555555);
        label.setText(data[5]);
        addItem(label);

        label = new StringItem();
        label.setFont(Fonts.boldSmall);
        label.setColor(0xFF);
        label.setText(LocalizedStrings.LabelDateAlt[AppSettings.languageIndex]);
        addItem(label);

        label = new StringItem();
        label.setFont(Fonts.plainSmall);
        label.setColor(0x555555);
        // Index 6 is skipped here because it feeds the status message below; the date comes from
        // index 7.
        label.setText(data[7]);
        addItem(label);

        label = new StringItem();
        label.setFont(Fonts.boldSmall);
        label.setColor(0xFF);
        label.setText(LocalizedStrings.LabelPayId[AppSettings.languageIndex]);
        addItem(label);

        label = new StringItem();
        label.setFont(Fonts.plainSmall);
        label.setColor(0x555555);
        label.setText(data[8]);
        addItem(label);
        
        label = new StringItem();
        label.setFont(Fonts.boldSmall);
        label.setColor(0xFF);
        label.setText(LocalizedStrings.LabelPaymentStatusAlt[AppSettings.languageIndex]);
        addItem(label);
        
        String status = null;
        // A non-numeric field 6 throws NumberFormatException out of the constructor. Several
        // codes, such as 85 and 194, share the cancel-impossible message, and any unlisted code,
        // such as 999, falls to the fatal-error message.
        switch (Integer.parseInt(data[6])) {
        case 0:
            status = LocalizedStrings.StatusHeldThird[AppSettings.languageIndex];
            break;
        case 180:
            status = LocalizedStrings.StatusOnCancel[AppSettings.languageIndex];
            break;
        case 183:
            status = LocalizedStrings.StatusCanceledFourth[AppSettings.languageIndex];
            break;
        case 181:
            status = LocalizedStrings.StatusOnCancelByAgent[AppSettings.languageIndex];
            break;
        case 184:
            status = LocalizedStrings.StatusPartialCancel[AppSettings.languageIndex];
            break;
        case 1:
            status = LocalizedStrings.MessageProviderUnavailable[AppSettings.languageIndex];
            break;
        case 5:
            status = LocalizedStrings.MessageAccountNotFound[AppSettings.languageIndex];
            break;
        case 241:
            status = LocalizedStrings.MessageAmountTooSmall[AppSettings.languageIndex];
            break;
        case 242:
            status = LocalizedStrings.MessageAmountTooLarge[AppSettings.languageIndex];
            break;
        case 85:
        case 185:
        case 186:
        case 187:
        case 188:
        case 194:
            status = LocalizedStrings.MessageCancelImpossible[AppSettings.languageIndex];
            break;
        case 90:
            status = LocalizedStrings.MessageCompletionPending[AppSettings.languageIndex];
            break;
        case 4:
            status = LocalizedStrings.MessageInvalidAccount[AppSettings.languageIndex];
            break;
        case 220:
            status = LocalizedStrings.MessageAgentBalanceError[AppSettings.languageIndex];
            break;
        case 193:
            status = LocalizedStrings.StatusReperformed[AppSettings.languageIndex];
            break;
        default:
            status = LocalizedStrings.MessageFatalError[AppSettings.languageIndex];
        }

        // The status uses a WrappedTextItem with the same font and color as the other values.
        valueText = new WrappedTextItem();
        valueText.setFont(Fonts.plainSmall);
        valueText.setColor(0x555555);
        valueText.setText(status);
        addItem(valueText);
    }

    protected void onSelect() {
        if (showRetry) {
            // The full row and this screen are handed to the repayment form.
            RepayForm commandPanel = new RepayForm(
                LocalizedStrings.TitleRepayment[AppSettings.languageIndex],
                data, this
            );
            commandPanel.show();
        }
    }

    protected void onDismiss() {
        parent.show();
    }
}
