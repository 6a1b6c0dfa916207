/*
 * A selectable field that shows the currently chosen string from an ordered list, optionally under
 * a label, and opens a ChoiceListScreen to pick another. The label and a TextFieldItem are child
 * components drawn inside this one. paintContent stacks the label above the value field, and
 * computePreferredSize adds their heights the same way. Choices are addressed by their append
 * position, and the selected index starts at 0, so at least one choice must exist before painting.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class RadioChoiceItem extends UiComponent {
	private Vector choices = new Vector();
	/**
	 * Only setSelectedIndex range-checks this value; getSelectedValue reads the element at this
	 * index directly.
	 */
	private int selectedIndex;
	private StringItem label;
	private TextFieldItem valueField = new TextFieldItem();

	/**
	 * Null removes the label; otherwise one StringItem is created on first use and reused with new
	 * text and color 0. reset() is called in both cases.
	 */
	public final void setLabel(String label) {
		if(label == null) {
			this.label = null;
		} else {
			if(this.label == null) {
				this.label = new StringItem();
			}

			this.label.setText(label);
			this.label.setColor(0);
		}

		this.reset();
	}

	/**
	 * Returns the new choice's index, which is size-1 after the append, e.g. 0 for the first
	 * choice; duplicate strings are allowed and get separate indices.
	 */
	public final int appendChoice(String value) {
		if(value == null) {
			throw new IllegalArgumentException("Cannot append null choice");
		} else {
			this.choices.addElement(value);
			return this.choices.size() - 1;
		}
	}

	public final int getSelectedIndex() {
		return this.selectedIndex;
	}

	public final String getSelectedValue() {
		int index = this.selectedIndex;

		String choice = (String)this.choices.elementAt(index);
		return choice;
	}

	/**
	 * Valid range is 0 to size-1, so with no choices every index is rejected.
	 */
	public final void setSelectedIndex(int elementNum) {
		if(elementNum >= 0 && elementNum < this.choices.size()) {
			this.selectedIndex = elementNum;
		} else {
			throw new IndexOutOfBoundsException("elementNum not a possible choice");
		}
	}

	/**
	 * Passes the active state to the label (if any) and the value field before the superclass
	 * handling; onDeactivate mirrors this with false.
	 */
	protected final void onActivate() {
		if(this.label != null) {
			this.label.setActive(true);
		}

		this.valueField.setActive(true);
		super.onActivate();
	}

	protected final void onDeactivate() {
		if(this.label != null) {
			this.label.setActive(false);
		}

		this.valueField.setActive(false);
		super.onDeactivate();
	}

	protected final void paintContent(Graphics g, PaintContext t, int wi, int hi, boolean active) {
		if(this.choices.size() == 0) {
			throw new IllegalStateException("RadioButton has no values");
		} else {
			int y = 0;
			// The label takes the top band, and its content height becomes the value field's y
			// offset and is taken off the remaining height.
			if(this.label != null) {
				this.label.setHorizontalAlignment(this.getHorizontalAlignment());
				this.label.paintAt(g, t, this.getScreen(), 0, 0, wi, hi, active);
				y = this.label.getContentHeight();
				hi -= y;
			}

			// The field text is refreshed from the selection on every paint, so a changed
			// selectedIndex shows at the next repaint.
			String value = this.getSelectedValue();
			this.valueField.setText(value);
			this.valueField.paintAt(g, t, this.getScreen(), 0, y, wi, hi, active);
			if(active) {
				// Draw the drop-down arrow at the right edge
				int r = hi / 2;
				// r is made odd; e.g. hi=20 gives r=10, then 9, d=4, x=wi-8 and yo=y+5, so the
				// arrow is 4 wide and 9 tall, centred in the field.
				if(r % 2 == 0) {
					--r;
				}

				int d = r / 2;
				int x = wi - 4 - d;
				int yo = y + (hi - r) / 2;
				// A rectangle is filled first, then a triangle is drawn on top of it with its base
				// on the left edge and its tip at x+d, yo+r/2+1, pointing right.
				g.setColor(16777215);
				g.fillRect(x, yo, d, r);
				g.setColor(7120589);
				g.fillTriangle(x, yo, x, yo + r, x + d, yo + r / 2 + 1);
			}

		}
	}

	/**
	 * Height is the value field's preferred height plus the label's; the width comes from the
	 * value field.
	 */
	public final int[] computePreferredSize(PaintContext t, int wi, int hi) {
		int[] size = this.valueField.getPreferredSize(t, wi, hi);
		if(this.label != null) {
			int[] labelSize = this.label.computePreferredSize(t, wi, hi);
			size[1] += labelSize[1];
		}

		return size;
	}

	public final boolean isInteractive() {
		return true;
	}

	/**
	 * Key codes -1 and -2 go to the superclass; any other key opens the choice list.
	 */
	public final void onKey(int index) {
		if(index != -1 && index != -2) {
			this.openChoiceList();
		} else {
			super.onKey(index);
		}
	}

	public final void onPointer(int x, int y) {
		this.openChoiceList();
	}

	/**
	 * Builds a new chooser on each call, titled with the label text or null, with one
	 * HighlightedItem per choice in append order so list positions match choice indices. The
	 * current selection is preselected before show().
	 */
	private void openChoiceList() {
		ChoiceListScreen chooser = new ChoiceListScreen(this, this.label == null?null:this.label.getText(), this.getScreen());
		Enumeration e = this.choices.elements();

		while(e.hasMoreElements()) {
			String choice = (String)e.nextElement();

			HighlightedItem item = new HighlightedItem(this, choice);
			chooser.addItem(item);

		}

		chooser.setSelectedIndex(this.selectedIndex);
		chooser.show();
	}
}
