package fr.pcsoft.wdjava.ui.champs.slidingmenu.support;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holds the menus behind the content frame: the left one (in mode 1 the only menu, shown on the right side)
 * and, in mode 2, the right one. A menu is as wide as the screen less its touch offset.
 */
public class MenuContainer extends ViewGroup
{
	ContentFrame contentFrame;
	SlidingMenuLayout layout;
	View leftView, rightView, selectedView;
	int mode = 0;
	int touchOffset = 0, rightTouchOffset = 0, behindOffset = 0, shadowWidth = 0;
	boolean fadeEnabled = false, selectorEnabled = false;
	float fadeDegree = 0f, slideFraction = 0f;

	public MenuContainer(Context context)
	{
		super(context);
		setVisibility(View.INVISIBLE);
	}

	private int getRightOffset()
	{
		return mode == 2 ? rightTouchOffset : touchOffset;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		int w = getDefaultSize(0, widthMeasureSpec);
		int h = getDefaultSize(0, heightMeasureSpec);
		setMeasuredDimension(w, h);
		int ch = MeasureSpec.makeMeasureSpec(Math.max(0, h - getPaddingTop() - getPaddingBottom()), MeasureSpec.EXACTLY);
		if (leftView != null)
			leftView.measure(MeasureSpec.makeMeasureSpec(Math.max(0, w - touchOffset), MeasureSpec.EXACTLY), ch);
		if (rightView != null)
			rightView.measure(MeasureSpec.makeMeasureSpec(Math.max(0, w - getRightOffset()), MeasureSpec.EXACTLY), ch);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b)
	{
		int w = r - l;
		int top = getPaddingTop();
		if (leftView != null)
		{
			int x = mode == 1 ? w - leftView.getMeasuredWidth() : 0;
			leftView.layout(x, top, x + leftView.getMeasuredWidth(), top + leftView.getMeasuredHeight());
		}
		if (rightView != null)
		{
			int x = w - rightView.getMeasuredWidth();
			rightView.layout(x, top, w, top + rightView.getMeasuredHeight());
		}
	}

	/** Width of the menu shown for the item, from the container's (or the screen's) width. */
	private int getMenuWidth(View menu, int offset)
	{
		if (menu == null)
			return 0;
		int w = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
		return Math.max(0, w - offset);
	}

	/** Horizontal scroll of the content that uncovers the item's menu. */
	int getScrollFor(int item)
	{
		switch (item)
		{
		case 0:
			int w = getMenuWidth(leftView, touchOffset);
			return mode == 1 ? w : -w;
		case 2:
			return getMenuWidth(rightView, getRightOffset());
		default:
			return 0;
		}
	}

	/** Shows the item's menu (hides them all for the content). */
	void showMenu(int item)
	{
		selectedView = item == 0 ? leftView : (item == 2 ? rightView : null);
		if (mode == 2)
		{
			if (leftView != null)
				leftView.setVisibility(item == 0 ? View.VISIBLE : View.INVISIBLE);
			if (rightView != null)
				rightView.setVisibility(item == 2 ? View.VISIBLE : View.INVISIBLE);
		}
		setVisibility(selectedView != null ? View.VISIBLE : View.INVISIBLE);
	}
}
