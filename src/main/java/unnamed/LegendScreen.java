/*
 * Builds a fixed legend of icons and their meanings under three bold headings: terminal monitoring
 * states, report entries and payment states. All twelve images are loaded before any item is
 * added, so if any image fails to load, the exception is swallowed and the list stays empty apart
 * from the title and soft keys. The parent is assigned after the try block, so the back key works
 * in either case.
 */
package unnamed;

import javax.microedition.lcdui.Image;

import tj.pardokht.app.Labels;
import tj.pardokht.app.LocalizedStrings;

/**
 * Legend screen that explains the status icons.
 */
public final class LegendScreen extends ScrollableList {
    private final BaseScreen parent;
    /**
     * Reused for every row, so only the last assigned value stays in the field.
     */
    private IconLabelItem item;
    /**
     * Reused for each of the three section headings.
     */
    private StringItem header;

    /**
     * Instantiates the status screen.
     * 
     * @param title
     *            The title of the screen
     * @param parent
     *            The parent screen
     */
    public LegendScreen(final String title, final BaseScreen parent) {
        super();
        setTitle(title);
        setSoftKeys(Labels.labelBack, null);

        try {
            // Positions in this array are used by index below: 0 to 2 for monitoring, 3 and 4 for
            // the report, 5 to 11 for payment status; reordering it changes which icon each label
            // gets.
            Image[] images = {
                Image.createImage("/images/status_0.png"),
                Image.createImage("/images/status_1.png"),
                Image.createImage("/images/status_2.png"),
                Image.createImage("/images/minus.png"),
                Image.createImage("/images/plus.png"),
                Image.createImage("/images/result/arrow.png"),
                Image.createImage("/images/result/error.png"),
                Image.createImage("/images/result/forward.png"),
                Image.createImage("/images/result/ok.png"),
                Image.createImage("/images/result/undo.png"),
                Image.createImage("/images/result/undo2.png"),
                Image.createImage("/images/result/white.png")
            };

            header = new StringItem();
            header.setFont(Fonts.boldSmall);
            // Same heading colour value as the headings on the agent details screen.
            header.setColor(0xFF);
            header.setText(LocalizedStrings.LabelMonitoringStatus[AppSettings.languageIndex]);
            addItem(header);
            
            item = new IconLabelItem(this, images[0], LocalizedStrings.StatusWorks[AppSettings.languageIndex]);
            addItem(item);
            
            item = new IconLabelItem(this, images[1], LocalizedStrings.StatusFaulty[AppSettings.languageIndex]);
            addItem(item);

            item = new IconLabelItem(this, images[2], LocalizedStrings.StatusNotWorking[AppSettings.languageIndex]);
            addItem(item);

            header = new StringItem();
            header.setFont(Fonts.boldSmall);
            header.setColor(0xFF);
            header.setText(LocalizedStrings.LabelReportStatus[AppSettings.languageIndex]);
            addItem(header);
            
            item = new IconLabelItem(this, images[3], LocalizedStrings.LabelOutgoings[AppSettings.languageIndex]);
            addItem(item);

            item = new IconLabelItem(this, images[4], LocalizedStrings.LabelIncome[AppSettings.languageIndex]);
            addItem(item);

            header = new StringItem();
            header.setFont(Fonts.boldSmall);
            header.setColor(0xFF);
            header.setText(LocalizedStrings.LabelPaymentStatus[AppSettings.languageIndex]);
            addItem(header);
            
            item = new IconLabelItem(this, images[5], LocalizedStrings.StatusCancelPlaced[AppSettings.languageIndex]);
            addItem(item);

            item = new IconLabelItem(this, images[6], LocalizedStrings.StatusNotHeld[AppSettings.languageIndex]);
            addItem(item);

            item = new IconLabelItem(this, images[7], LocalizedStrings.StatusCancelPlacedByAgent[AppSettings.languageIndex]);
            addItem(item);

            item = new IconLabelItem(this, images[8], LocalizedStrings.StatusHeld[AppSettings.languageIndex]);
            addItem(item);

            item = new IconLabelItem(this, images[9], LocalizedStrings.StatusCanceled[AppSettings.languageIndex]);
            addItem(item);

            item = new IconLabelItem(this, images[10], LocalizedStrings.StatusPartiallyCanceled[AppSettings.languageIndex]);
            addItem(item);

            item = new IconLabelItem(this, images[11], LocalizedStrings.StatusDeferred[AppSettings.languageIndex]);
            addItem(item);

            // Reuses images[1], the icon also shown for the faulty status, for the in-progress
            // entry.
            item = new IconLabelItem(this, images[1], LocalizedStrings.StatusInProgress[AppSettings.languageIndex]);
            addItem(item);
        } catch (Exception ex) {
        }

        // Outside the try, so onDismiss has a screen to show even when image loading failed.
        this.parent = parent;
    }

    protected void onDismiss() {
        parent.show();
    }
}
