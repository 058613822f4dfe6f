/*
 * Side-menu layout that slides the activity content to reveal a left menu, a right menu or both. A
 * MenuContainer holding the menu views sits under a ContentFrame holding the content, and the two
 * are linked to each other in the constructor. attachTo moves the activity's root view into the
 * frame. The frame's current item selects what shows: 0 for the left slot, 1 for the content, 2
 * for the right slot. setMenu fills the slots and sets the mode, and onWindowSizeChanged sizes the
 * menus and the touch offsets.
 */
package fr.pcsoft.wdjava.ui.champs.slidingmenu.support;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import fr.pcsoft.wdjava.core.debug.Logger;
import fr.pcsoft.wdjava.tools.device.ScreenInfo;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.slidingmenu.SideMenu;
import fr.pcsoft.wdjava.ui.champs.slidingmenu.SlidingMenuContainer;

public class SlidingMenuLayout extends RelativeLayout implements SlidingMenuContainer
{
	private final static String tag;
	private final static String[] strings;

	/**
	 * Builds the tag and the messages used by the exceptions and assertions below, each passed
	 * through prepareChars and then decodeString.
	 */
	static
	{
		tag = decodeString(prepareChars(""));
		strings = new String[]
		{
		decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")),
				decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")),
				decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars(""))
		};
	}

	private boolean attached = false;

	MenuContainer slider;
	ContentFrame frame;

	/**
	 * Read by MenuStateListener when the frame's state changes.
	 */
	SidePanel leftPanel, rightPanel;
	MenuPanel centerPanel;

	SideMenu leftMenu = null;
	SideMenu rightMenu = null;

	/**
	 * A Handler made with no Looper argument is bound to the thread that constructs the layout.
	 */
	Handler handler = new Handler();

	private SlidingMenuLayout(Context context)
	{
		this(context,null);
	}

	/**
	 * Instancie un nouveau {@link SlidingMenuLayout} personalise
	 * @param context
	 * @param attrs
	 */
	public SlidingMenuLayout(Context context, AttributeSet attrs)
	{
		this(context,attrs,0);
	}

	/**
	 * Instancie un nouveau {@link SlidingMenuLayout} personalise
	 * @param context
	 * @param pAttrs
	 * @param pDefStyle
	 */
	public SlidingMenuLayout(Context context, AttributeSet pAttrs, int pDefStyle)
	{
		super(context,pAttrs,pDefStyle);
		// The slider is added before the frame, so the frame is drawn above it and covers the
		// menus until it slides away.
		LayoutParams params = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		slider = new MenuContainer(context);
		addView(slider, params);

		params = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		frame = new ContentFrame(context);
		addView(frame, params);
		
		frame.menuContainer = slider;
		slider.contentFrame = frame;
		slider.layout = this;
		// The listener and the links are set before initialize() so the frame starts with
		// everything wired.
		frame.stateListener = new MenuStateListener(this);

		frame.initialize();

		slider.behindOffset = 0;
		slider.shadowWidth = 0;
		slider.invalidate();

		slider.fadeEnabled = true;
		slider.fadeDegree = (float) 33e-2;
		slider.selectorEnabled = true;
	}
	/**
	 * Instancie un nouveau {@link SlidingMenuLayout} pour la {@link WDFenetre} specifiee
	 * @param pFenetre
	 */
	public SlidingMenuLayout(WDFenetre pFenetre)
	{
		this(pFenetre.getActivite());
		
		if( pFenetre.isAvecBarreSystemeExt() )
		{
			// With the extended system bar, the menus are pushed below the status bar.
			slider.setPadding( 0 , WDFenetre.statusBarHeight , 0, 0);
		}
	}

	/**
	 * Set the left menu panel
	 * 
	 * @param leftMenu
	 */
	private void setLeftView(View leftMenu)
	{
		// Removing the old view first keeps only one view in the left slot.
		if (slider.leftView != null)
		{
			slider.removeView(slider.leftView);
		}
		slider.leftView = leftMenu;
		slider.addView(slider.leftView);
	}

	/**
	 * Set the right menu panel
	 * 
	 * @param rightMenu
	 */
	private void setRightView(View rightMenu)
	{
		if (slider.rightView != null)
		{
			slider.removeView(slider.rightView);
		}
		slider.rightView = rightMenu;
		slider.addView(slider.rightView);
	}

	/**
	 * Set whether the drawer shows on one side or both sides
	 * 
	 * @param mode
	 *            0, 1 or 2 (both sides)
	 */
	private void setMode(int mode)
	{
		if (mode != 0 && mode != 1 && mode != 2)
		{
			throw new IllegalStateException(strings[7]);
		}
		// With a single menu, that menu sits in the left slot, so only the left view is shown.
		if (mode == 0 || mode == 1)
		{
			if (slider.leftView != null)
			{
				slider.leftView.setVisibility(View.VISIBLE);
			}
			if (slider.rightView != null)
			{
				slider.rightView.setVisibility(View.INVISIBLE);
			}
		}
		slider.mode = mode;
	}

	private void openLeftMenu()
	{
		frame.setCurrentItem(0, false, 0);
	}



	private void closeMenu()
	{
		frame.setCurrentItem(1, false, 0);
	}

	private boolean isMenuOpen()
	{
		return frame.currentItem == 0|| frame.currentItem == 2;
	}

	private void setTouchOffset(int offset)
	{
		slider.touchOffset = offset;
		slider.requestLayout();
	}

	

	/**
	 * Sets the slide fraction, between 0 and 1.
	 * 
	 * @param c
	 */
	public final void setSlideFraction(float c)
	{
		// Values outside 0..1 throw.
		if ((c < 0f || c > 1f))
		{
			throw new IllegalStateException(strings[1]);
		}
		slider.slideFraction = c;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see android.view.View#onSaveInstanceState()
	 */
	@Override
	protected Parcelable onSaveInstanceState()
	{
		final Parcelable superState = super.onSaveInstanceState();
		return new MenuSavedState(superState, frame.currentItem);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see android.view.View#onRestoreInstanceState(android.os.Parcelable)
	 */
	@Override
	protected void onRestoreInstanceState(Parcelable state)
	{
		// The cast requires state that this layout saved. The saved item is restored without
		// animation.
		final MenuSavedState ss = (MenuSavedState) state;
		super.onRestoreInstanceState(ss.getSuperState());
		frame.setCurrentItem(ss.currentItem,false,0);
	}
	
	/**
	 * Libère les differentes choses associees a ce champ
	 */
	@Override
	public final void release()
	{
		// Each menu is released, and then the links between frame, slider and layout are cleared.
		// The layout cannot be used after this.
		if (leftMenu != null)
		{
			leftMenu.release();
			leftMenu = null;
		}
		if (rightMenu != null)
		{
			rightMenu.release();
			rightMenu = null;
		}
		
		if (frame != null)
		{
			frame.release();
			frame = null;
		}
		if (slider != null)
		{
			slider.contentFrame = null;
			slider.leftView = null;
			slider.rightView = null;
			slider.selectedView = null;
			slider.layout=null;
			slider = null;
		}
		
		// Et on libere tout le reste
		leftPanel=null;
		rightPanel=null;
		centerPanel=null;
	}

	@Override
	public final void onWindowSizeChanged(WDFenetre fenetre)
	{
		// Menus are laid out against the full screen size, minus the system bar unless it is
		// transparent.
		Point lScreenSize = ScreenInfo.getInstance().getScreenSize(false);
		
		// get screen size
		int lWidth = lScreenSize.x;
		int lHeight = lScreenSize.y;

		// remove system bar height if needed
		if (!fenetre.isSystemBarTransparent())
		{
			lHeight -= fenetre.getHauteurBarreSysteme();
		}

		// refresh left menu
		if (leftMenu != null)
		{
			int width = leftMenu.onLayout(lWidth, lHeight);
			// reset touch offset
			setTouchOffset(Math.max(0, lWidth - width));
		}

		// refresh right menu
		if (rightMenu != null)
		{
			int width = rightMenu.onLayout(lWidth, lHeight);
			width = Math.max(0, lWidth - width);
			// With two menus, the right menu sets its own offset and the left menu keeps
			// touchOffset. With only a right menu, it uses touchOffset because it sits in the left
			// slot.
			if (leftMenu != null)
			{
				slider.rightTouchOffset = width;
				slider.requestLayout();
			}
			else
			// reset touch offset
			{
				setTouchOffset(width);
			}
		}
	}

	@Override
	public final void attachTo(Activity pActivity, View androidView, int backgroundColor)
	{
		if (getParent() == null)
		{
			if (getParent() != null)
			{
				throw new IllegalStateException(strings[6]);
			}

			attached = false;
			// The decor's first child is swapped for this layout, reusing its layout params, and
			// then placed in the frame as the content. The menu ends closed.
			ViewGroup decor = (ViewGroup) pActivity.getWindow().getDecorView();
			ViewGroup decorChild = (ViewGroup) decor.getChildAt(0);
			decorChild.setBackgroundColor(backgroundColor);
			decor.removeView(decorChild);
			decor.addView(this, decorChild.getLayoutParams());
			if (frame.contentView != null)
			{
				frame.removeView(frame.contentView);
			}
			frame.contentView = decorChild;
			frame.addView(frame.contentView);
			closeMenu();
		}
		// Set the android view
		View content = pActivity.findViewById(android.R.id.content);
		// The extra view is added to the content only if it has no parent yet, so repeated calls
		// do not add it twice.
		if (content != null && content instanceof ViewGroup && androidView.getParent() == null)
		{
			((ViewGroup) content).addView(androidView);
		}
	}

	@Override
	public final void setMenu(SideMenu pMenu)
	{
		switch (pMenu.getPosition())
		{
		// Any position other than 1 is treated as the left menu.
		default:
			Logger.assertTrue(leftMenu == null, strings[8]);
			leftMenu = pMenu;
			if (rightMenu != null)
			{
				// the right menu stands in the left slot: free it before the right slot takes it
				setLeftView((View) leftMenu.getUIComp());
				setRightView((View) rightMenu.getUIComp());
				setMode(2);
			}
			else
			{
				setLeftView((View) leftMenu.getUIComp());
				setMode(0);
			}
			break;

		case 1:
			Logger.assertTrue(rightMenu == null, strings[4]);
			rightMenu = pMenu;
			if (leftMenu != null)
			{
				setRightView((View) rightMenu.getUIComp());
				setMode(2);
			}
			else
			{
				// With no left menu, the right menu takes the left slot in mode 1.
				setLeftView((View) rightMenu.getUIComp());
				setMode(1);
			}
			break;
		}
	}

	@Override
	public final void onMenuChanged(SideMenu pMenu)
	{
		switch (pMenu.getPosition())
		{
		case 0:
			openLeftMenu();
			break;

		case 1:
			// Item 2 exists only in mode 2. Otherwise the right menu is in the left slot, which
			// item 0 shows.
			if (slider.mode == 2)
			{
				frame.setCurrentItem(2, false, 0);
			}
			else
				openLeftMenu();
			break;

		default:
			break;
		}
	}

	@Override
	public final void onMenuHidden(SideMenu pMenu)
	{
		closeMenu();
	}

	@Override
	public final SideMenu getMenu(int pPosition)
	{
		SideMenu menu = null;

		// Positions other than 0 and 1 return null.
		switch (pPosition)
		{
		case 0:
			menu = leftMenu;
			break;

		case 1:
			menu = rightMenu;
			break;
		}
		return menu;
	}

	@Override
	public final boolean closeIfOpen()
	{
		// The result is true only when an open menu was closed.
		boolean result = false;
		// si le menu est encore ouvert
		if (this.isMenuOpen())
		{
			closeMenu();
			result = true;
		}
		return result;
	}
	
	@Override
	protected boolean fitSystemWindows(Rect rect) {
		return super.fitSystemWindows(rect);
	}
	
	///////////////////////////////////////
	// CHIFFREMENT
	///////////////////////////////////////
	private static char[] prepareChars(String s)
	{
		// A one-character input is XORed with 'U' before decodeString.
		char[] lChars = s.toCharArray();
		if (lChars.length == 1)
		{
			lChars[0] ^= 'U';
		}
		return lChars;
	}

	private static String decodeString(char[] pChars)
	{
		int c = 0, l = pChars.length;
		int lDefautCode = 'U';
		// Each character is XORed with a key picked from a cycle of five by its index mod 5. The
		// decoded array is interned, so equal results share one String instance.
		for (; l > c; ++c)
		{
			char lCurrentChar = pChars[c];
			int lUseCode;
			switch (c % 5)
			{
			case 0:
				lUseCode = 106;
				break;

			case 1:
				lUseCode = 115;
				break;

			case 2:
				lUseCode = 7;
				break;

			case 3:
				lUseCode = 26;
				break;

			default:
				lUseCode = lDefautCode;
				break;
			}
			pChars[c] = (char) (lUseCode ^ lCurrentChar);
		}
		return new String(pChars).intern();
	}

}
