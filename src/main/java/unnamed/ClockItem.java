package unnamed;

import java.util.Timer;

import javax.microedition.lcdui.Graphics;

public final class ClockItem extends UiComponent {
	/**
	 * Степень масштабирования по умолчанию.
	 */
	private double scale = 0.9;

	/**
	 * Степень отступа по умолчанию.
	 */
	private double offset = 0.0;

	/**
	 * Индекс выделенного шарика.
	 */
	private int highlight;

	/**
	 * Таймер для перемещения выбранного шарика.
	 */
	private Timer timer;
	
	public ClockItem() {
	    setHorizontalAlignment(Graphics.HCENTER);
	}	

	protected final void paintContent(Graphics g, PaintContext cxt, int width, int height, boolean active) {
	
	    if (timer == null) {
	    	// Создание таймера.
            timer = new Timer();

            // Запуск таймера. Период - 166 мс, задержка - 0 мс.
            timer.schedule(new ClockTickTask(ClockItem.this), 0, 166);
        }

		// Рисуем кольцо из шаров.
		drawClock(g, 0, 0, width, height);
	}

	/**
	 * Рисует кольцо из шаров.
	 */
	private void drawClock(Graphics g, int x, int y, int width, int height) {
		// Устанавливаем диаметр шара.
		int diam = Math.min(width, height) / 6;

		// Устанавливаем радиус шара.
		int rad = diam / 2;

		// Устанавливаем радиус кольца
		double ringRad = Math.min(width, height) / 3;

		// Устанавливаем радиус отступа всего кольца.
		int ox = Math.min(width, height) / 2 - rad;

		// Устанавливаем центр кольца.
		int cx = ox;
		int cy = ox + y;

		// В зависимости от типа выравнивания.
		switch (getHorizontalAlignment()) {
			// по центру.
			case Graphics.HCENTER: {
				cx += (width - Math.min(width, height)) / 2;
				break;
			}
			// по правому краю.
			case Graphics.RIGHT: {
				cx += width - Math.min(width, height);
				break;
			}
		}

		// Рисуем шарики.		
		for (int i = 0; i <= 11; i++) {
			// Угол для данного шарика.	
			int angle = (360 + ((i + 1) - 3) * -30) % 360;

			// Устанавливаем угол для данного шарика.
			double angleRad = Math.toRadians(angle);

			// Устанавливаем смещение для данного угла.
			int dx = (int) MathUtil.round(Math.cos(angleRad) * ringRad);
			int dy = -((int) MathUtil.round(Math.sin(angleRad) * ringRad));

			// Рисуем шарик.
			int hl = ((i + 1) - highlight + 12) % 12;

			g.setColor(240 + hl * -11, 248 + hl * -6, 255 + hl * -4);
			g.fillRoundRect(cx + dx, cy + dy, diam, diam, diam, diam);
		}
	}

	public final int[] computePreferredSize(PaintContext cxt, int viewportWidth, int viewportHeight) {
		int width = (int) (viewportWidth * scale);
		int height = (int) (cxt.getTitleFont().getHeight() * 2.0);
		int dauntingHeight = height + (height % 6); 

		// Возвращаем массив с двумя элементами: шириной и высотой элемента в пикселях.
		return new int[] { width, dauntingHeight };
	}

	protected final void onActivate() {
		super.onActivate();
	}

	protected final void onDeactivate() {
		if (timer != null) {
			// Отмена таймера.
			timer.cancel();
            timer = null;
		}
		super.onDeactivate();
	}

	static int setHighlight(ClockItem owner, int highlight) {
		return owner.highlight = highlight;
	}

	static int getHighlight(ClockItem owner) {
		return owner.highlight;
	}
}
