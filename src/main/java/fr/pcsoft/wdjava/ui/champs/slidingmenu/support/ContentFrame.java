/*
 * Scrolls the window's content view sideways to uncover a menu held by the MenuContainer behind
 * it. setCurrentItem picks item 0, 1 or 2 and has the menu container show the matching menu and
 * supply the scroll offset. It then jumps or animates there with the Scroller, which computeScroll
 * steps through frame by frame.
 */
package fr.pcsoft.wdjava.ui.champs.slidingmenu.support;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Holds the window's content above the menus and slides it aside to uncover one.
 * Items: 0 left menu (or the single menu in mode 1), 1 content, 2 right menu. A tap on the content closes the menu.
 */
public class ContentFrame extends ViewGroup
{
	MenuContainer menuContainer;
	StateListener stateListener;
	View contentView;
	/**
	 * Item now shown, kept within 0..2; 1 means no menu is uncovered.
	 */
	int currentItem = 1;
	private final Scroller scroller;

	public ContentFrame(Context context)
	{
		super(context);
		scroller = new Scroller(context, new QuintOutInterpolator());
	}

	void initialize()
	{
		currentItem = 1;
		scrollTo(0, 0);
	}

	void setCurrentItem(int item, boolean smooth, int velocity)
	{
		// Out-of-range items are clamped, e.g. 5 gives 2 and -1 gives 0.
		item = Math.max(0, Math.min(2, item));
		boolean changed = item != currentItem;
		currentItem = item;
		// The menu is made visible before the slide starts, so it is uncovered as the content
		// moves.
		if (menuContainer != null)
			menuContainer.showMenu(item);
		int x = menuContainer != null ? menuContainer.getScrollFor(item) : 0;
		// Any running slide is dropped so the new target starts from the current offset.
		scroller.abortAnimation();
		if (smooth && x != getScrollX())
		{
			// Duration is 200 ms when a positive velocity is given, else 300 ms.
			scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, velocity > 0 ? 200 : 300);
			postInvalidateOnAnimation();
		}
		else
			scrollTo(x, 0);
		// Listeners hear only real changes; reselecting the same item just re-scrolls.
		if (changed && stateListener != null)
			stateListener.onStateChanged(item);
	}

	@Override
	public void computeScroll()
	{
		if (scroller.computeScrollOffset())
		{
			scrollTo(scroller.getCurrX(), 0);
			postInvalidateOnAnimation();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		int w = getDefaultSize(0, widthMeasureSpec);
		int h = getDefaultSize(0, heightMeasureSpec);
		setMeasuredDimension(w, h);
		if (contentView != null)
			contentView.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b)
	{
		if (contentView != null)
			contentView.layout(0, 0, r - l, b - t);
		// the menu's width is known now
		if (scroller.isFinished() && menuContainer != null)
			scrollTo(menuContainer.getScrollFor(currentItem), 0);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev)
	{
		if (currentItem == 1)
			return super.dispatchTouchEvent(ev);
		// Converts to content coordinates. With the left menu open at scroll -864 on a 1080-wide
		// frame, a touch at x 900 gives 36 (on the content) and one at 100 gives -764 (over the
		// menu).
		float x = ev.getX() + getScrollX();
		if (x < 0 || x > getWidth())
			return false; // over the uncovered menu: the menu container takes it
		// While a menu is shown, every event over the content is consumed without reaching it, and
		// the release closes the menu with an animation.
		if (ev.getActionMasked() == MotionEvent.ACTION_UP)
			setCurrentItem(1, true, 0);
		return true;
	}

	void release()
	{
		scroller.abortAnimation();
		removeAllViews();
		contentView = null;
		menuContainer = null;
		stateListener = null;
	}
}
