/*
 * Shows a vertically scrolling list of UiComponent items that handles key paging, pointer dragging
 * and taps. Layout is computed lazily into itemOffsets and itemWidths. Adding or clearing items,
 * changing spacing, title or soft keys only sets the dirty flag, and the next paint relayouts.
 * needsScrollbar both decides whether content overflows and rebuilds the layout when it is missing
 * or dirty. It narrows the item width when a scrollbar is shown, and most scroll and hit-test code
 * relies on it to make itemOffsets non-null. scrollY is the content y shown at the view top and is
 * clamped to zero and total height minus view height.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public abstract class ScrollableList extends BaseScreen {
	private Vector items;
	/**
	 * Stays -1 until the first layout or selection; computeLayout then sets it to 0.
	 */
	private int focusIndex;
	private int margin;
	private int spacing;
	private int scrollY;
	/**
	 * Preferred width of each item, used by the tap hit test; the array is one slot longer than
	 * the item count.
	 */
	private int[] itemWidths;
	/**
	 * Top y of each item in content coordinates. The extra last slot holds the total height
	 * including trailing spacing. For example, margin 2, spacing 2 and item heights 10 and 20 give
	 * offsets 2, 14, 36.
	 */
	private int[] itemOffsets;
	private boolean dirty;
	private int pointerY;
	public boolean dragging;
	
	public ScrollableList() {
		items = new Vector();
		focusIndex = -1;
		margin = 2;
		spacing = margin;
		scrollY = 0;
		itemWidths = null;
		itemOffsets = null;
		dragging = false;
		setSoftKeys("Назад", "ОК");
	}
	
	public final void onHidden() {
		for(Enumeration enumeration2 = items.elements(); enumeration2.hasMoreElements();) {
			UiComponent uicomponent = (UiComponent)enumeration2.nextElement();
			uicomponent.setActive(false);
		}

		super.onHidden();
	}
	
	public final void addItem(UiComponent uicomponent) {
		dirty = true;
		items.addElement(uicomponent);
	}
	
	public final void clearItems() {
		items.removeAllElements();
		focusIndex = -1;
		dirty = true;
	}
	
	public final Enumeration elements() {
		return items.elements();
	}
	
	public final UiComponent getItem(int i) {
		UiComponent uicomponent = null;
		if(i >= 0 && i < items.size())
			uicomponent = (UiComponent)items.elementAt(i);
		return uicomponent;
	}

	public final int getSelectedIndex() {
		if(focusIndex < 0)
			return 0;
		else
			return focusIndex;
	}
	
	/**
	 * Scrolls so the item's top, minus spacing, sits at the view top. The result is clamped to the
	 * largest scroll. With total 100 and view 60 the maximum is 40, so an item at 50 gives 48,
	 * which is clamped to 40.
	 */
	public final void setSelectedIndex(int i) {
		if(i < 0 || i >= items.size())
			throw new IndexOutOfBoundsException(String.valueOf(i));
		focusIndex = i;
		if(itemOffsets == null)
			computeLayout(AppBootstrap.getPaintContext(), getContentWidth(), getContentHeight());
		if(i == 0)
			scrollY = 0;
		else
			scrollY = itemOffsets[i] - spacing;
		int j = itemOffsets[itemOffsets.length - 1] - getContentHeight();
		if(j <= 0)
			scrollY = 0;
		else if(scrollY > j)
			scrollY = j;
	}

	/**
	 * Matches by reference. If the item is absent, i ends at size and nothing changes.
	 */
	public final void selectItem(UiComponent uicomponent) {
		int i = 0;
		for(Enumeration enumeration = items.elements(); enumeration.hasMoreElements(); i++)
			if((UiComponent)enumeration.nextElement() == uicomponent)
				break;
				
		if(i < items.size())
			setSelectedIndex(i);
	}
	
	protected final synchronized void paint(Graphics g) {
		if(dirty) {
			relayout();
			dirty = false;
		}

		PaintContext theme = AppBootstrap.getPaintContext();
		int contentHeight = getContentHeight();
		if(needsScrollbar()) {
			int contentWidth = super.getContentWidth();
			int totalHeight = itemOffsets[itemOffsets.length - 1];
			AppBootstrap.getPaintContext().drawScrollBar(g, 0, 0, contentWidth, contentHeight, scrollY, totalHeight);
		}
		int w = getContentWidth();
		int scrollBottom = scrollY + contentHeight;
		Enumeration enumeration1 = items.elements();
		// The visibility test uses the item's height without its trailing spacing. Items fully
		// above or below the view are marked inactive; items that overlap it are marked active.
		for(int i = 0; i < itemOffsets.length - 1; i++) {
			UiComponent uicomponent = (UiComponent)enumeration1.nextElement();
			int itemTop = itemOffsets[i];
			int itemBottom = itemOffsets[i + 1] - spacing;
			if(itemTop >= scrollBottom) {
				uicomponent.setActive(false);
			} else if(itemBottom <= scrollY) {
				uicomponent.setActive(false);
			} else {
				uicomponent.setActive(true);
				int x = margin;
				int y = itemTop - scrollY;
				int h = itemBottom - itemTop;
				// An active item is painted only when isOutsideClip returns true for its
				// rectangle.
				if(isOutsideClip(g, x, y, w, h))
					uicomponent.paintAt(g, theme, this, x, y, w, h, i == focusIndex);
			}
		}
	}

	public final void clearSpacing(int i) {
		if(spacing != 0) {
			spacing = 0;
			dirty = true;
		}
	}
	
	/**
	 * Subtracts both margins and, when a scrollbar is shown, a bar three percent of the width,
	 * using integer division. A width of 240 gives 240 - 4 - 6 = 230.
	 */
	public final int getContentWidth() {
		int i = super.getContentWidth();
		int j = i - 2 * margin;
		if(needsScrollbar())
			j -= 3 * (i / 100);
		return j;
	}
	
	/**
	 * When the layout was rebuilt here and content overflows, it is rebuilt again at the narrower
	 * width. Items may grow taller then, but the first measurement already decided the result.
	 */
	private synchronized boolean needsScrollbar() {
		int contentHeight = getContentHeight();
		int w = super.getContentWidth() - 2 * margin;
		boolean flag = false;
		PaintContext theme = AppBootstrap.getPaintContext();
		if(dirty || itemOffsets == null) {
			computeLayout(theme, w, contentHeight);
			flag = true;
		}
		if(itemOffsets[itemOffsets.length - 1] > contentHeight) {
			if(flag)
				computeLayout(theme, w - 3 * (super.getContentWidth() / 100), contentHeight);
			return true;
		} else {
			return false;
		}
	}
	
	public final void invalidate() {
		dirty = true;
	}
	
	// re-measures the items, keeping the focused item at its screen position
	private synchronized void relayout() {
		int i = 0;
		int offsetInView = 0;
		if(itemOffsets != null) {
			if(focusIndex >= 0)
				i = focusIndex;
			// Distance of the focused item from the view top, restored after the rebuild. With
			// focus on item 0, scrollY simply resets to 0.
			offsetInView = itemOffsets[i] - scrollY;
		}
		itemWidths = null;
		itemOffsets = null;
		scrollY = 0;
		needsScrollbar();
		if(i != 0) {
			focusIndex = i;
			scrollY = itemOffsets[i] - offsetInView;
		}
	}
	
	/**
	 * Width i and height j go to each item's getPreferredSize; element 0 of the result is the
	 * width and element 1 is the height.
	 */
	private synchronized void computeLayout(PaintContext theme, int i, int j) {
		itemWidths = new int[items.size() + 1];
		itemOffsets = new int[itemWidths.length];
		int k = margin;
		int l = 0;

		for(Enumeration enumeration = items.elements(); enumeration.hasMoreElements(); l++) {
			itemOffsets[l] = k;

			int ai[];
			ai = ((UiComponent)enumeration.nextElement()).getPreferredSize(theme, i, j);
			itemWidths[l] = ai[0];
			k += ai[1] + spacing;
		}

		if(focusIndex < 0) {
			focusIndex = 0;
		}
		itemOffsets[itemOffsets.length - 1] = k;
	}
	
	/**
	 * A true flag pages forward and false pages back. The step is nine tenths of the view height,
	 * so a height of 200 gives a step of 180.
	 */
	private void scrollPage(boolean flag) {
		if(itemOffsets == null)
			needsScrollbar();
		if(items.size() == 0)
			return;
		
		int height = getContentHeight();
		int maxScroll = itemOffsets[itemOffsets.length - 1] - height;
		int bottom = scrollY + height;
		int step = height * 9/10;
		
		int oldFocusIndex = focusIndex;
		int newFocusIndex;
		// next focus: the first interactive item or the last one within one page step
		search: {
			if(flag) {
				int pixelLimit;
				int focusY;
				if(focusIndex < 0) {
					focusY = scrollY;
				} else {
					focusY = scrollY + getContentHeight();
				}
				// The limit lies one step beyond the view bottom once something is focused, or one
				// step beyond the view top otherwise.
				pixelLimit = focusY + step;
				int size = items.size();
				for(int next = focusIndex + 1; next < size; next++) {
					int nextBottom = itemOffsets[next + 1];
					// Stops at the item before the first one crossing the limit, but always
					// advances by at least one item.
					if(nextBottom > pixelLimit) {
						int targetIndex = next - 1;
						if(targetIndex == focusIndex)
							newFocusIndex = next;
						else
							newFocusIndex = targetIndex;
						break search;
					}
					UiComponent uicomponent1;
					uicomponent1 = getItem(next);
					if(uicomponent1.isInteractive()) {
						newFocusIndex = next;
						break search;
					}
				}

				newFocusIndex = size - 1;
			} else {
				if(focusIndex > 0) {
					int pixelLimit = scrollY - step;
					for(int previous = focusIndex - 1; previous >= 0; previous--) {
						int previousTop;
						previousTop = itemOffsets[previous];

						if(previousTop < pixelLimit) {
							int addCircleIndex = previous + 1;
							if(addCircleIndex == focusIndex)
								newFocusIndex = previous;
							else
								newFocusIndex = addCircleIndex;
							break search;
						}
						UiComponent uicomponent;
						uicomponent = getItem(previous);
						if(uicomponent.isInteractive()) {
							newFocusIndex = previous;
							break search;
						}
					}
				}

				newFocusIndex = 0;
			}
		}
		
		focusIndex = newFocusIndex;
		if(needsScrollbar()) {
			int scrollDelta1;
			if(flag) {
				// If the old focus ended below the view, the view moves a full step. Otherwise it
				// moves only when the new focus is not fully visible.
				int futureY = itemOffsets[oldFocusIndex + 1];
				if(futureY > bottom) {
					scrollDelta1 = step;
				} else {
					int currentY = itemOffsets[focusIndex];
					int itemBottom = itemOffsets[focusIndex + 1];
					if(currentY > scrollY && itemBottom < bottom) {
						scrollDelta1 = 0;
					} else {
						scrollDelta1 = itemBottom - futureY;
					}
				}
			} else {
				int itemBottom = itemOffsets[oldFocusIndex];
				if(itemBottom < scrollY) {
					scrollDelta1 = step;
				} else if(focusIndex == 0) {
					scrollDelta1 = scrollY;
				} else {
					int currentTopEdge = itemOffsets[focusIndex] - spacing;
					scrollDelta1 = scrollY - currentTopEdge;
					if(currentTopEdge >= scrollY)
						scrollDelta1 = 0;
				}
			}

			// Each page moves by at most one step, and the result is clamped to 0..maxScroll.
			if(scrollDelta1 > step)
				scrollDelta1 = step;
			int scrollDelta2 = flag ? scrollDelta1 : -scrollDelta1;
			scrollY = scrollY + scrollDelta2;
			if(scrollY < 0)
				scrollY = 0;
			else
			if(scrollY > maxScroll)
				scrollY = maxScroll;
		}
		enterFullScreen();
	}
	
	public void setSoftKeys(String s, String s1) {
		super.setSoftKeys(s, s1);
		dirty = true;
	}

	public final void setTitle(String s) {
		super.setTitle(s);
		dirty = true;
	}
	
	/**
	 * The focused item sees every key first. Key code -2 pages forward and -1 pages back.
	 */
	protected void onKeyPressed(int i) {
		UiComponent uicomponent = getItem(focusIndex);
		if(uicomponent != null)
			uicomponent.onKey(i);
		boolean flag = false;
		boolean flag1 = false;
		if(i == -2) {
			flag = getSelectedIndex() == items.size() - 1;
			scrollPage(true);
		} else
		if(i == -1) {
			flag1 = getSelectedIndex() == 0 && items.size() > 1;
			scrollPage(false);
		}
		super.onKeyPressed(i);

		// Paging forward from the last item wraps to the first, and paging back from the first
		// wraps to the last. This happens after the superclass has handled the key.
		if(items.size() > 1) {
			if(flag) {
				setSelectedIndex(0);
			} else
			if(flag1) {
				setSelectedIndex(items.size() - 1);
			}
		}
	}
	
	protected final void onKeyReleased(int i) {
		super.onKeyReleased(i);
	}
	
	protected final void onPointerPressed(int i, int j) {
		pointerY = j;
		dragging = false;
	}

	protected final void onPointerDragged(int i, int j) {
		dragging = true;
		if(needsScrollbar()) {
			// Moving the pointer down lowers scrollY, so the content follows the finger. The
			// result is clamped to the scroll range.
			scrollY -= j - pointerY;
			pointerY = j;

			if(scrollY < 0)
				scrollY = 0;
			else if(scrollY >= itemOffsets[itemOffsets.length - 1] - getContentHeight())
				scrollY = itemOffsets[itemOffsets.length - 1] - getContentHeight();
			enterFullScreen();
		}

		super.onPointerDragged(i, j);
	}

	protected void onPointerReleased(int i, int j) {
		// A release that ends a drag is not treated as a tap.
		if(dragging)
		return;
		
		boolean flag = false;
		if(needsScrollbar()) {
			int width = getWidth();
			int scrollbarWidth = 3 * (width / 100);
			// a tap on the scrollbar pages towards the tapped side of the thumb
			if(i >= width - scrollbarWidth) {
				flag = true;
				int contentHeight = getContentHeight();
				int contentTotalHeight = itemOffsets[itemOffsets.length - 1];
				int maxScroll = contentTotalHeight - contentHeight;

				// Thumb height is the view height times the visible fraction, but at least twice
				// the bar width. With view 200 and total 400 the thumb is 100. At scrollY 100 of a
				// 200 maximum the thumb top is round(0.5 * 100) = 50, so taps above y 100 page
				// back.
				int thumbHeight = (int)MathUtil.round(contentHeight * ((double) contentHeight / contentTotalHeight));
				int thumbWith = Math.max(thumbHeight, scrollbarWidth * 2);
				int thumbHeightHalf = thumbWith / 2;

				double scrollRatio = (double) scrollY / maxScroll;
				int thumbPosition = (int)MathUtil.round(scrollRatio * (contentHeight - thumbHeightHalf * 2));

				if(j < thumbHeightHalf + thumbPosition)
					scrollPage(false);
				else
					scrollPage(true);
			}
		}
		
		if(!flag) {
			int clickIndex = -1;
			int clickY = scrollY + j;
			for(int index = 0; index < itemOffsets.length - 1; index++) {
				int top = itemOffsets[index];
				int bottom = itemOffsets[index + 1] - spacing;
				int left = margin;
				int right = left + itemWidths[index];
				if(clickY >= top && clickY < bottom && i >= left && i < right)
					clickIndex = index;
				// Offsets rise with the index, so the scan stops at the first item whose bottom,
				// spacing included, lies below the tap. Taps in the spacing or right of an item's
				// width select nothing.
				if(clickY < itemOffsets[index + 1])
					break;
			}

			if(clickIndex < 0)
				return;
			focusIndex = clickIndex;

			UiComponent uicomponent = getItem(focusIndex);
			setSelectedIndex(focusIndex);
			if(uicomponent != null) {
				// The screen tap point is shifted by the item's origin before it is passed to the
				// item.
				int rx = i - uicomponent.getOriginX();
				int ry = j - uicomponent.getOriginY();
				uicomponent.onPointer(rx, ry);
			}
			
			enterFullScreen();
		}
		
		super.onPointerReleased(i, j);
	}
}
