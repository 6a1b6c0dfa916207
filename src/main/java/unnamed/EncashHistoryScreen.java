/*
 * Builds a two-level summary from a Vector of terminal XmlNodes: each terminal gets a bold header
 * line, then one StatusItem per child node, then a StatItem with that terminal's count and sum,
 * and a last StatItem carries the grand total. Counts and sums are parsed from attribute strings
 * as the items are added, so a missing or non-numeric count or sum makes the constructor throw.
 * Selecting a StatusItem starts an EncashDetailsTask with that item's label and this screen, and
 * taps that are not drags follow the select-key path.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import tj.pardokht.app.Labels;
import tj.pardokht.app.LocalizedStrings;

/**
 * Report summary grouped by terminal, with a total per group and a grand
 * total. Selecting a row opens a follow-up screen for it.
 */
public final class EncashHistoryScreen extends ScrollableList {

    private BaseScreen parent;
    private static AppSettings settings = AppSettings.getInstance();
    /**
     * groupCount and groupSum are reset for each terminal and added into totalCount and totalSum
     * after its children.
     */
    private int totalCount, groupCount;
    private double totalSum, groupSum;

    public EncashHistoryScreen(final String title, final String date,
            final Vector terminals, final BaseScreen parent) {
        super();
        this.parent = parent;
        setTitle(title);
        setSoftKeys(Labels.labelBack, Labels.labelMore);
        totalCount = 0;
        totalSum = 0;
        XmlNode node = null;

        StringItem header = new StringItem();
        header.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD,
                Font.SIZE_SMALL));
        header.setText(LocalizedStrings.LabelInDateAlt[AppSettings.languageIndex] + " " + date);
        addItem(header);
        
        // With no terminals the list holds only the date header and a grand total of 0 and 0.0.
        for (int i = 0; i < terminals.size(); ++i) {
            // node is reused for the children in the inner loop, and it is set again here for each
            // terminal, so that reuse does not carry over.
            node = (XmlNode) terminals.elementAt(i);

            Hashtable attributes = node.toHashtable();
            String identifier = (String) attributes.get("id");
            String name = (String) attributes.get("name");

            WrappedTextItem groupHeader = new WrappedTextItem();
            groupHeader.setText("[" + identifier + "] - " + name);
            groupHeader.setHorizontalAlignment(Graphics.LEFT);
            groupHeader.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD,
                    Font.SIZE_SMALL));

            addItem(groupHeader);

            Vector children = node.getChildren();

            groupCount = 0;
            groupSum = 0;

            // A terminal whose children have counts "2" and "3" and sums "10" and "5.5" gets a
            // total of 5 and 15.5; a second terminal with 1 and "4" brings the grand total to 6
            // and 19.5.
            for (int j = 0; j < children.size(); ++j) {
                node = (XmlNode) children.elementAt(j);
                attributes = node.toHashtable();

                String agentId = (String) attributes.get("id");
                String terminalId = (String) attributes.get("id_terminal");
                String agentName = (String) attributes.get("name");
                String agentCount = (String) attributes.get("count");
                String agentSum = (String) attributes.get("sum");
                String orderDate = (String) attributes.get("date");
                groupCount += Integer.parseInt(agentCount);
                groupSum += Double.parseDouble(agentSum);

                // The agent name is passed only when AppSettings.showTerminalNames is set; otherwise the row
                // gets null.
                StatusItem item = new StatusItem(this, agentId, terminalId,
                        (AppSettings.showTerminalNames ? agentName : null),
                        agentCount, agentSum, orderDate);

                addItem(item);
            }

            StatItem groupTotal = new StatItem(this,
                    LocalizedStrings.LabelTotal[AppSettings.languageIndex],
                    groupCount, groupSum);
            addItem(groupTotal);
            totalCount += groupCount;
            totalSum += groupSum;
        }

        StatItem grandTotal = new StatItem(this, LocalizedStrings.LabelGrandTotal[AppSettings.languageIndex],
                totalCount, totalSum);
        addItem(grandTotal);
    }

    protected void onPointerReleased(final int x, final int y) {
        super.onPointerReleased(x, y);

        // a tap that is not a drag acts as the select key (-5)
        if (!dragging) {
            onKeyPressed(-5);
        }
    }

    protected void onKeyPressed(final int keyCode) {
        super.onKeyPressed(keyCode);

        // -5 is the select (center) key code
        if (keyCode == -5) {
            onSelect();
        }
    }

    protected void onSelect() {
        // Only an agent row (a StatusItem) opens; headers and totals are other item types.
        if (!(getItem(getSelectedIndex()) instanceof StatusItem)) return;
        StatusItem item = (StatusItem) getItem(getSelectedIndex());
        String terminalName = StatusItem.getLabel(item);

        new EncashDetailsTask(terminalName, this).show();
    }

    protected void onDismiss() {
        parent.show();
    }
}
