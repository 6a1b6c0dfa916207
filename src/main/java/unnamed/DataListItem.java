/*
 * A focusable list row built from one record array: the constructor derives a title, a bracketed
 * progress string and a status icon picked by ResultCodeMapper from element 6, and paintContent
 * lays them out in a row one small-font line plus 4 pixels tall.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// Специальный компонент для отображения списка полученных данных
final class DataListItem extends UiComponent {
	// Данные, представляющие этот компонент
	public String[] data;
	// Картиночка
	private Image icon = null;
	private String title;
	private String progressText;
	private int height3;
	private Font font;
	
	public DataListItem(PaymentListScreen parent, String[] itemData)
	{
		data = itemData;
		// The array needs at least seven elements; elements 3 and 4 make the progress text, so "3"
		// and "10" give "(3/10)".
		title = itemData[2];
		progressText = "(" + itemData[3] + "/" + itemData[4] + ")";

		icon = null;
		try {
			// If createImage throws IOException, icon stays null and the title starts at x = 2.
			icon = Image.createImage("/images/status_" + ResultCodeMapper.toCategory(itemData[6]) + ".png");			
		} catch (IOException e) {
			e.printStackTrace();
		}
		
        font = Fonts.plainSmall;
        height3 = font.getHeight() + 4;
		
	}
	
	// Объект фокусируем
	public final boolean isInteractive() {
		return true;
	}
	
	 protected final void paintContent(Graphics g, PaintContext theme, int w, int h, boolean focused) {
	        // Фон пунктика, если активен.
	        if(focused) {
	            g.setColor(0xAAAAFF);
	            g.fillRect(0, 0, w, h);
	        }

	        // Определим левый отступ
	        int x = 2;
	        
	        // Выводим иконочку, если она есть
	        if(icon != null)
	        {
	        	g.drawImage(icon, 2, h/2, Graphics.VCENTER | Graphics.LEFT);
	        	// The title starts after the icon plus a 2-pixel gap, so a 16-pixel icon puts it
	        	// at x = 20.
	        	x += icon.getWidth() + 2;
	        }
	        
	        // Выводим заголовок
	        g.setColor(focused ? 0xFEFEFE : 0x000000);
	        g.setFont(font);
	        g.drawString(title, x, 2, Graphics.TOP | Graphics.LEFT);
	        
	        // Справа - информацию о состоянии
	        g.drawString(progressText, w - 2, 2, Graphics.TOP | Graphics.RIGHT);
	        
	 }
	 
	 public final int[] computePreferredSize(PaintContext theme, int w, int h)
	 {
		 // The width is whatever is offered; the height ignores h and the icon size.
		 return new int[]{w, height3};
	 }

}
