/*
 * Draws a two-line list entry in white bold text: a label with kindIndex on the first line, and
 * the amount on the second, followed by a slash and the second amount when that is positive. The
 * background is darker when the entry is active. The constructor rounds both amounts and fixes the
 * height, and computePreferredSize reports that height at full viewport width.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import tj.pardokht.app.LocalizedStrings;

public final class BalanceItem extends UiComponent {
	/**
	 * Шрифт пункта.
	 */
	private Font font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);
	
	private double amount;
	
	private double secondAmount;
	
	private int kindIndex;
	
	/**
	 * Высота пункта в пикселях.
	 */
	private int itemHeight;
	
	public BalanceItem(int kindIndex, double amount, double secondAmount) {
		this.kindIndex = kindIndex;
		// Rounds half up by scaling and truncating, for example 12.345 becomes 1234.5 + 0.5 =
		// 1235, then 12.35; negatives truncate toward zero, so -1.237 gives -1.23.
		this.amount = roundTo2(amount, 2);
		this.secondAmount = roundTo2(secondAmount, 2);
		// Two text lines plus 6 px: 2 px above, 2 px between and 2 px below, so a 12 px font gives
		// 30 px.
		itemHeight = (font.getHeight() << 1) + 6;
	}
	
	public final boolean isInteractive() {
		return true;
	}
	
	// Округляет до двух знаков после запятой; параметр dec не используется.
	private static double roundTo2(double value, int dec) {
		return (int) (value * 100.0 + 0.5) / 100.0;
	}
	
	protected final void paintContent(Graphics g, PaintContext cxt, int width, int height, boolean active) {
		// Фон.
		g.setColor(active ? 0x00688B : 0x6CA6CD);
		g.fillRect(0, 0, width, height);

		// Шрифт.
		g.setFont(font);
		g.setColor(0xFEFEFE);

		int col = 2;

		//Надпись
		int row = 2;
		
		g.drawString(LocalizedStrings.LabelCount[AppSettings.languageIndex] + " " + kindIndex, col, row, Graphics.TOP | Graphics.LEFT);
			
		row += font.getHeight() + 2;
		
		String amount = this.amount + "";
		
		// Zero or negative second amounts are omitted; values print as Java doubles, so 5 shows as
		// "5.0".
		if(secondAmount > 0) 
			amount += "/" + secondAmount;
		
		g.drawString(LocalizedStrings.LabelSumColon[AppSettings.languageIndex] + " " + amount, col, row, Graphics.TOP | Graphics.LEFT);
	}

	public final int[] computePreferredSize(PaintContext cxt, int viewportWidth,
			int viewportHeight) {
		return new int[] { viewportWidth, itemHeight };
	}
}
