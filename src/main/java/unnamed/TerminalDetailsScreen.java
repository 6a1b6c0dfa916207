/*
 * Shows one terminal's detail fields as a scrolling list, each value below a bold label, with a
 * centred heading before the technical block. Everything is built once in the constructor from the
 * details array, in a fixed display order that does not follow array index order. The update key
 * builds a TerminalInfoTask for details[0] with the same previous screen, so the reloaded details
 * replace this screen in the navigation chain. Back simply shows previous. Only details[0] and the
 * navigator are read after construction.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import tj.pardokht.app.Labels;
import tj.pardokht.app.LocalizedStrings;

/**
 * The screen that shows the detail fields of a terminal, each under its label.
 * Press back key to navigate back.
 */
public final class TerminalDetailsScreen extends ScrollableList {
	
        /**
         * Back target, also handed to TerminalInfoTask on update. The refreshed screen therefore
         * returns to the same place rather than to this instance.
         */
        private final BaseScreen navigator;
        
        /**
         * After the constructor finishes this refers to the modem value item. No method reads it
         * afterwards.
         */
        private StringItem itemLabel;
        /**
         * Ends up referring to the program version item. Nothing reads it after construction.
         */
        private WrappedTextItem itemText;
        
        /**
         * Only index 0 is used after construction. The array is kept by reference, not copied.
         */
        private String[] details;
        
        /**
         * details must have at least 18 entries: 0 terminal number, 1 shown after it, 2 status, 3
         * last response, 4 last payment, 5 bill acceptor, 6 printer, 8 signal, 9 SIM balance, 11
         * SIM number, 12 program version, 13 bill count, 14 sum, 15 validator, 16 printer alt, 17
         * modem. Indices 7 and 10 are not shown.
         */
        public TerminalDetailsScreen(String title, String[] details, BaseScreen previous) {
                super();
                
                this.setTitle(title);
                // The right soft key, labelled update, is what triggers onSelect below.
                this.setSoftKeys(Labels.labelBack, Labels.labelUpdate);
                this.navigator = previous;
                // Kept so the update key can reload this terminal by details[0].
                this.details = details;
                
                // terminal number
                this.itemText = new WrappedTextItem();
                // Centred, unlike the label and value pairs, which keep their default alignment.
                this.itemText.setHorizontalAlignment(Graphics.HCENTER);
                this.itemText.setFont(Fonts.plainSmall);
                // Header line: terminal number followed by details[1], using the same alignment
                // value as the technical heading.
                this.itemText.setText(details[0] + ' ' + details[1]);
                this.addItem(this.itemText);
                
                // last response
                this.itemLabel = new StringItem();
                this.itemLabel.setFont(Fonts.boldSmall);
                // Field labels use bold blue text, and each is added just before its value, so
                // every pair appears label first.
                this.itemLabel.setColor(0x0000FF);
                this.itemLabel.setText(LocalizedStrings.LabelLastResponse[AppSettings.languageIndex]);
                this.addItem(this.itemLabel);
                // The field is reused for each new item, and every object added stays in the list.
                this.itemLabel = new StringItem();
                this.itemLabel.setFont(Fonts.plainSmall);
                // Values use plain grey text, so they read as secondary to the blue labels above
                // them.
                this.itemLabel.setColor(0x555555);
                // Shown exactly as received, with no formatting or conversion.
                this.itemLabel.setText(details[3]);
                this.addItem(this.itemLabel);
                
                // last payment
                this.itemLabel = new StringItem();
                this.itemLabel.setFont(Fonts.boldSmall);
                this.itemLabel.setColor(0x0000FF);
                this.itemLabel.setText(LocalizedStrings.LabelLastPayment[AppSettings.languageIndex]);
                this.addItem(this.itemLabel);
                this.itemLabel = new StringItem();
                this.itemLabel.setFont(Fonts.plainSmall);
                this.itemLabel.setColor(0x555555);
                // Shown as received, like the last response value.
                this.itemLabel.setText(details[4]);
                this.addItem(this.itemLabel);
                
                // status
                this.itemLabel = new StringItem();
                this.itemLabel.setFont(Fonts.boldSmall);
                this.itemLabel.setColor(0x0000FF);
                this.itemLabel.setText(LocalizedStrings.LabelStatus[AppSettings.languageIndex]);
                this.addItem(this.itemLabel);
                // Status, bill acceptor, printer and program version use wrapped text items; the
                // other values are single-line.
                this.itemText = new WrappedTextItem();
                this.itemText.setFont(Fonts.plainSmall);
                this.itemText.setColor(0x555555);
                // Status sits at index 2 but is shown third, after last response and last payment.
                this.itemText.setText(details[2]);
                this.addItem(this.itemText);
                
                // bill acceptor
                this.itemLabel = new StringItem();
                this.itemLabel.setFont(Fonts.boldSmall);
                this.itemLabel.setColor(0x0000FF);
                this.itemLabel.setText(LocalizedStrings.LabelBillAcceptor[AppSettings.languageIndex]);
                this.addItem(this.itemLabel);
                this.itemText = new WrappedTextItem();
                this.itemText.setFont(Fonts.plainSmall);
                this.itemText.setColor(0x555555);
                // The bill acceptor text may be long, which is why it goes in a wrapped item.
                this.itemText.setText(details[5]);
                this.addItem(this.itemText);
                
                // bill count
                this.itemLabel = new StringItem();
                this.itemLabel.setFont(Fonts.boldSmall);
                this.itemLabel.setColor(0x0000FF);
                this.itemLabel.setText(LocalizedStrings.LabelBillCount[AppSettings.languageIndex]);
                this.addItem(this.itemLabel);
                this.itemLabel = new StringItem();
                this.itemLabel.setFont(Fonts.plainSmall);
                this.itemLabel.setColor(0x555555);
                // Bill count and sum come from indices 13 and 14, though they are shown right
                // after the bill acceptor.
                this.itemLabel.setText(details[13]);
                this.addItem(this.itemLabel);
                
                // sum
                this.itemLabel = new StringItem();
                this.itemLabel.setFont(Fonts.boldSmall);
                this.itemLabel.setColor(0x0000FF);
                this.itemLabel.setText(LocalizedStrings.LabelSum[AppSettings.languageIndex]);
                this.addItem(this.itemLabel);
                this.itemLabel = new StringItem();
                this.itemLabel.setFont(Fonts.plainSmall);
                this.itemLabel.setColor(0x555555);
                // The amount is followed by the short currency label.
                this.itemLabel.setText(details[14] + ' ' + LocalizedStrings.LabelSmnShort[AppSettings.languageIndex]);
                this.addItem(this.itemLabel);
                
                // printer
                this.itemLabel = new StringItem();
                this.itemLabel.setFont(Fonts.boldSmall);
                this.itemLabel.setColor(0x0000FF);
                this.itemLabel.setText(LocalizedStrings.LabelPrinter[AppSettings.languageIndex]);
                this.addItem(this.itemLabel);
                this.itemText = new WrappedTextItem();
                this.itemText.setFont(Fonts.plainSmall);
                this.itemText.setColor(0x555555);
                // Index 6 is shown here, after bill count and sum, though its index comes before
                // theirs.
                this.itemText.setText(details[6]);
                this.addItem(this.itemText);
                
                // signal strength
                this.itemLabel = new StringItem();
                this.itemLabel.setFont(Fonts.boldSmall);
                this.itemLabel.setColor(0x0000FF);
                this.itemLabel.setText(LocalizedStrings.LabelSignal[AppSettings.languageIndex]);
                this.addItem(this.itemLabel);
                this.itemLabel = new StringItem();
                this.itemLabel.setFont(Fonts.plainSmall);
                this.itemLabel.setColor(0x555555);
                // The signal value is shown as a percentage.
                this.itemLabel.setText(details[8] + " %");
                this.addItem(this.itemLabel);
                
                // SIM balance
                this.itemLabel = new StringItem();
                this.itemLabel.setFont(Fonts.boldSmall);
                this.itemLabel.setColor(0x0000FF);
                this.itemLabel.setText(LocalizedStrings.LabelSimBalance[AppSettings.languageIndex]);
                this.addItem(this.itemLabel);
                this.itemLabel = new StringItem();
                this.itemLabel.setFont(Fonts.plainSmall);
                this.itemLabel.setColor(0x555555);
                // Unlike the sum, the SIM balance gets no currency label.
                this.itemLabel.setText(details[9]);
                this.addItem(this.itemLabel);
                
                // SIM number
                this.itemLabel = new StringItem();
                this.itemLabel.setFont(Fonts.boldSmall);
                this.itemLabel.setColor(0x0000FF);
                this.itemLabel.setText(LocalizedStrings.LabelSimNumber[AppSettings.languageIndex]);
                this.addItem(this.itemLabel);
                this.itemLabel = new StringItem();
                this.itemLabel.setFont(Fonts.plainSmall);
                this.itemLabel.setColor(0x555555);
                // Index 11 is shown, while index 10 is skipped entirely.
                this.itemLabel.setText(details[11]);
                this.addItem(this.itemLabel);
                
                // tech info
                this.itemLabel = new StringItem();
                this.itemLabel.setFont(Fonts.boldSmall);
                // Black rather than the blue used for field labels, setting the technical section
                // apart.
                this.itemLabel.setColor(0x000000);
                // The heading alone is centred among these items. Every item after it belongs to
                // the technical block.
                this.itemLabel.setHorizontalAlignment(Graphics.HCENTER);
                this.itemLabel.setText(LocalizedStrings.TitleTechParameters[AppSettings.languageIndex]);
                this.addItem(this.itemLabel);
                
                // SW version
                this.itemLabel = new StringItem();
                this.itemLabel.setFont(Fonts.boldSmall);
                this.itemLabel.setColor(0x0000FF);
                this.itemLabel.setText(LocalizedStrings.LabelProgramVersion[AppSettings.languageIndex]);
                this.addItem(this.itemLabel);
                this.itemText = new WrappedTextItem();
                this.itemText.setFont(Fonts.plainSmall);
                this.itemText.setColor(0x555555);
                // Program version is the only value in the technical block that uses a wrapped
                // item.
                this.itemText.setText(details[12]);
                this.addItem(this.itemText);
                
                // validator
                this.itemLabel = new StringItem();
                this.itemLabel.setFont(Fonts.boldSmall);
                this.itemLabel.setColor(0x0000FF);
                this.itemLabel.setText(LocalizedStrings.LabelValidator[AppSettings.languageIndex]);
                this.addItem(this.itemLabel);
                this.itemLabel = new StringItem();
                this.itemLabel.setFont(Fonts.plainSmall);
                this.itemLabel.setColor(0x555555);
                // Validator, printer alt and modem read indexes 15 to 17 in that order, each as a
                // single-line value.
                this.itemLabel.setText(details[15]);
                this.addItem(this.itemLabel);
                
                // printer alt
                this.itemLabel = new StringItem();
                this.itemLabel.setFont(Fonts.boldSmall);
                this.itemLabel.setColor(0x0000FF);
                this.itemLabel.setText(LocalizedStrings.LabelPrinterAlt[AppSettings.languageIndex]);
                this.addItem(this.itemLabel);
                this.itemLabel = new StringItem();
                this.itemLabel.setFont(Fonts.plainSmall);
                this.itemLabel.setColor(0x555555);
                this.itemLabel.setText(details[16]);
                this.addItem(this.itemLabel);
                
                // modem
                this.itemLabel = new StringItem();
                this.itemLabel.setFont(Fonts.boldSmall);
                this.itemLabel.setColor(0x0000FF);
                this.itemLabel.setText(LocalizedStrings.LabelModem[AppSettings.languageIndex]);
                this.addItem(this.itemLabel);
                this.itemLabel = new StringItem();
                this.itemLabel.setFont(Fonts.plainSmall);
                this.itemLabel.setColor(0x555555);
                // Index 17 is the highest index read here. A shorter array throws
                // ArrayIndexOutOfBoundsException during construction.
                this.itemLabel.setText(details[17]);
                this.addItem(this.itemLabel);		
        }
        
        protected final void onSelect() {
                // reload the details of the same terminal
                TerminalInfoTask infoTask = new TerminalInfoTask(details[0], this.navigator);
                infoTask.show();
        }
        
        /**
         * Back returns to the screen given as previous.
         */
        protected final void onDismiss() {
                // No state is saved on the way back. Returning later needs a new screen or a
                // reload.
                this.navigator.show();
        }
}
