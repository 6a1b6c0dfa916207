/*
 * A boxed text field that shows its text, masked or formatted according to flags, under an
 * optional wrapped caption kept in editor. Selecting it opens an InputBox. flags holds TextField
 * constraint bits: the mode setters replace the constraint part or toggle PASSWORD. Both texts,
 * maxSize and flags are handed to the InputBox. paintContent and computePreferredSize both stack
 * the caption above the box.
 */
package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextField;

public class TextFieldItem extends UiComponent {
	protected int flags = 0;
	/**
	 * Defaults to 128; setMaxSize accepts only positive values.
	 */
	private int maxSize = 128;
	protected WrappedTextItem editor;
	protected String text;

	public TextFieldItem() {
	}

	public final String getEditorText() {
		return this.editor == null?null:this.editor.getText();
	}

	/**
	 * Null drops the caption item; otherwise one WrappedTextItem is created on first use and
	 * reused. reset() follows in both cases.
	 */
	public final void setEditorText(String text) {
		if(text == null) {
			this.editor = null;
		} else {
			if(this.editor == null) {
				this.editor = new WrappedTextItem();
			}

			this.editor.setText(text);
		}

		this.reset();
	}

	/**
	 * Never returns null. Unset text reads as "", while paintContent checks the raw field and then
	 * draws no text.
	 */
	public final String getText() {
		if (this.text == null) {
			return "";
		}

		return this.text;
	}

	public final void setText(String text) {
		this.text = text;
		this.reset();
	}

	public final void setPlainMode() {
		this.setInputFlags(TextField.ANY);
	}

	public final void setPhoneMode() {
		this.setInputFlags(TextField.NUMERIC);
	}

	// Replaces the input mode bits while keeping the password flag
	private void setInputFlags(int inputFlags) {
		// For example, PASSWORD|ANY becomes PASSWORD|NUMERIC after setPhoneMode.
		this.flags &= ~TextField.CONSTRAINT_MASK;
		this.flags |= inputFlags;
		this.reset();
	}

	public final void setPasswordMode(boolean on) {
		if(on) {
			this.flags |= TextField.PASSWORD;
		} else {
			this.flags &= ~TextField.PASSWORD;
		}

		this.reset();
	}

	/**
	 * A limit below the current length truncates at once, e.g. "abcdef" with 4 becomes "abcd" and
	 * is repainted. Zero or negative throws, with the value as the message.
	 */
	public final void setMaxSize(int maxSize) {
		if(maxSize <= 0) {
			throw new IllegalArgumentException(String.valueOf(maxSize));
		} else {
			int size = 0;
			if(this.text != null) {
				size = this.text.length();
			}

			if(maxSize < size) {
				this.text = this.text.substring(0, maxSize);
				this.repaint();
			}

			this.maxSize = maxSize;
		}
	}

	protected void paintContent(Graphics g, PaintContext t, int wi, int hi, boolean active) {
		int y = 0;
		if(this.editor != null) {
			this.editor.setHorizontalAlignment(this.getHorizontalAlignment());
			this.editor.paintAt(g, t, this.getScreen(), 0, 0, wi, hi, active);
			y = this.editor.getContentHeight();
			hi -= y;
		}

		// The value drawBorder returns is used as the inset, and 2 pixels are added before the
		// text is clipped to the inner box.
		int border = this.drawBorder(g, t, y, wi, hi, active);
		if(this.text != null) {
			border += 2;
			int x = border;
			int textY = y + border;
			g.clipRect(border, textY, wi - border * 2, hi - border * 2);
			g.setColor(0);
			String content = this.text;
			boolean password;
			// Password mode replaces every character with '*', so the digit formatting below never
			// applies to it.
			if((password = (this.flags & TextField.PASSWORD) != 0)) {
				int numChars = this.text.length();
				StringBuffer buffer = new StringBuffer(numChars);

				for(int i = 0; i < numChars; ++i) {
					buffer.append('*');
				}

				content = buffer.toString();
			} else {
				boolean number;
				// Ten-digit numbers are shown as (XXX) XXX-XXXX
				if((number = (this.flags & 3) != 0) && content.length() == 10) {
					// Example: "0123456789" is drawn as "(012) 345-6789"; other lengths are drawn
					// unchanged.
					StringBuffer buffer = new StringBuffer(15);
					buffer.append("(");
					buffer.append(content.substring(0, 3));
					buffer.append(") ");
					buffer.append(content.substring(3, 6));
					buffer.append("-");
					buffer.append(content.substring(6, 10));
					content = buffer.toString();
				}
			}

			g.drawString(content, x, textY, Graphics.TOP | Graphics.LEFT);
		}
	}

	public int[] computePreferredSize(PaintContext t, int wi, int hi) {
		int titleFontHeight;
		// Height is the title font height plus 8, plus the caption's preferred height when there
		// is one; the width is always the given wi.
		int rows = (titleFontHeight = t.getTitleFont().getHeight()) + 8;
		if(this.editor != null) {
			rows += this.editor.computePreferredSize(t, wi, hi)[1];
		}

		return new int[]{wi, rows};
	}

	protected void onActivate() {
		if(this.editor != null) {
			this.editor.setActive(true);
		}

		super.onActivate();
	}

	protected void onDeactivate() {
		if(this.editor != null) {
			this.editor.setActive(false);
		}

		super.onDeactivate();
	}

	public boolean isInteractive() {
		return true;
	}

	/**
	 * Only positive key codes and -5 open the editor; other negative codes do nothing.
	 */
	public void onKey(int key) {
		if(key > 0 || key == -5) {
			this.openEditor();
		}

	}

	public void onPointer(int x, int y) {
		this.openEditor();
	}

	/**
	 * Builds the InputBox from the current screen, both texts, maxSize and flags, and sets it as
	 * the display's current screen.
	 */
	protected void openEditor() {
		BaseScreen current = AppBootstrap.getCurrentScreen();
		String value = this.getEditorText();
		String message = this.getText();
		int maxChars = this.maxSize;
		int flags = this.flags;
		InputBox editorScreen = new InputBox(this, current, this, value, message, maxChars, flags);
		Display display = AppBootstrap.getDisplay();
		display.setCurrent(editorScreen);
	}
}
