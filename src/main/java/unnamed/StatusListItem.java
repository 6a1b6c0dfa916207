package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// Компонент, предназначенный для использования в списках, где требуется отображать
// несколько статусов, а также комментарий.
final class StatusListItem extends UiComponent {
	// Данные для отображения.
	private String title = null;
	private String current = null;
	private String total = null;
	private String subtitle = null;
	// Изображение для отображения (вернее, его "статус").
	private Image icon = null;
	// Кэшированное значение высоты компонента.
	private int height2 = 0;


	public StatusListItem(MonitoringScreen terminalListScreen2, int status, String title, String current, String total, String subtitle) {
		super();

		// Заполним поля компонента.
		this.title = title;
		this.current = current;
		this.total = total;
		this.subtitle = subtitle;

		// Инициализируем изображение
		icon = null;
		try {
			// Statuses other than 0, 1 and 2 use the status 1 image. If loading fails the icon
			// stays null and takes no room.
			switch(status)
			{
				case 0:  icon = Image.createImage("/images/status_0.png"); break;
				case 1:  icon = Image.createImage("/images/status_1.png"); break;
				case 2:  icon = Image.createImage("/images/status_2.png"); break;
				default: icon = Image.createImage("/images/status_1.png"); break;
			}

		} catch(IOException e) { }

		// Рассчитаем и запомним высоту компонента.
		if(subtitle != null) height2 += 2 * Fonts.plainSmall.getHeight();
		else {
			if(icon != null) height2 += icon.getHeight();
			height2 += 1;
		}
		// Both branches end with 2 pixels of padding. With a subtitle the height is two small-font
		// lines plus 2, so a 14-pixel font gives 30. Otherwise it is the icon height plus 3.
		height2 += 2;
	}

	// Компонент может быть сфокусирован.
	public final boolean isInteractive() { return true; }

	// Отрисовка.
	protected final synchronized void paintContent(Graphics g, PaintContext theme, int w, int h, boolean focused) {
		// Отобразим фон, если объект находится в фокусе.
		if(focused) {
			// Отобразим фон.
			g.setColor(0x6CA6CD);
			g.fillRect(0, 0, w, h);
		}

		// Выберем цвет текста.
		g.setColor( focused ? 0xFEFEFE : 0x000000 );

		int x = 2;

		if(icon != null)
		{
			x += icon.getWidth();
			// Отобразим изображение.
			g.drawImage(icon, 2 + icon.getWidth() / 2, h / 2, Graphics.HCENTER | Graphics.VCENTER);
		}

		// Отобразим тему.
		int y = 1;
		// Without a subtitle the single text line is centred vertically. With one, the title sits
		// at the top and the subtitle at the bottom.
		if(subtitle == null) y = h / 2 - Fonts.plainSmall.getHeight() / 2;
		if(title != null)
		{
			x += 2;
			g.setFont(Fonts.plainSmall);
			g.drawString(title, x, y, Graphics.LEFT | Graphics.TOP);
		}

		// Отобразим статусную информацию.
		if(current != null && total != null)
		{
			g.setFont(Fonts.plainSmall);
			// The counter is right-aligned and drawn only when both current and total are set.
			g.drawString("(" + current + "/" + total + ")", w - 2, y, Graphics.RIGHT | Graphics.TOP);
		}

		// Если есть подтитулов - выведем и его.
		if(subtitle != null)
		{
			String str = subtitle;
			// Если не вмещается, то обрезаем.
			Font font = Fonts.plainSmall;
			// Room for the " ..." suffix is reserved first, and the width is measured from x,
			// after the icon and the title gap.
			int maxWidth = w - x - font.stringWidth(" ...");
			int strWidth;
			// The kept length is a proportional estimate from average character width: maxWidth
			// 100, strWidth 160 and 40 characters keep 25 characters before " ...".
			if((strWidth = font.stringWidth(subtitle)) > maxWidth)
			{
				// Определяем, какую часть оставить (с точностью до символа).
				int countToLeave = maxWidth > 0 ? maxWidth * subtitle.length() / strWidth : 0;
				// Формируем текст.
				str = subtitle.substring(0, countToLeave) + " ...";
			}
			g.setFont(Fonts.plainSmall);
			g.drawString(str, x, h - 1, Graphics.LEFT | Graphics.BOTTOM);
		}

		// Отобразим разделитель.
		g.setColor(0xCCCCCC);
		g.drawLine(0, h, w, h);
	}

	// Предпочтительный размер - вся ширина, высота определена ранее в конструкторе.
	public final int[] computePreferredSize(PaintContext theme, int w, int h) {
		return new int[]{w, height2};
	}
    static String getTitle(StatusListItem statuslistitem) {return statuslistitem.title;}
}
