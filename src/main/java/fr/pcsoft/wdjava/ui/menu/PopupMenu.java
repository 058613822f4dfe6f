package fr.pcsoft.wdjava.ui.menu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fr.pcsoft.wdjava.core.ressources.ResourceLoader;
import fr.pcsoft.wdjava.ui.utils.Spacing;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PopupMenu implements View.OnClickListener
{
	private static final String listBackgroundResource = decodeChars(splitChars(""));

	public static final String[] encodedStrings = {
		decodeChars(splitChars("")),
		decodeChars(splitChars("")),
		decodeChars(splitChars("")),
	};

	private static final String upArrowResource = decodeChars(splitChars(""));

	private static final String downArrowResource = decodeChars(splitChars(""));

	public RelativeLayout rootLayout;

	public LinearLayout itemsLayout;

	public ImageView upArrow;

	public ImageView downArrow;

	public PopupWindow popupWindow;

	private Orientation orientation = Orientation.HORIZONTAL;

	private List<MenuItem> items;

	public ItemClickListener listener = null;

	/**
	 * Constructeur.
	 *
	 * @param context
	 *            le contexte
	 * @param orientation
	 *            l'orientation du menu
	 */
	public PopupMenu(final Context context,final Orientation orientation){
		this.orientation=orientation;

		// on cree le layout principal
		rootLayout = new RelativeLayout(context);

		// on cree le conteneur des items du menu
		itemsLayout = new LinearLayout(context);
		final Drawable da=ResourceLoader.getDrawable(listBackgroundResource);
		itemsLayout.setBackgroundDrawable(da);

		// on definit ses LayoutParams
		final RelativeLayout.LayoutParams itemsLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);

		// on ajoute le spacing au conteneur des items du menu
		itemsLayoutParams.topMargin=Spacing.toPixels(12.0f,TypedValue.COMPLEX_UNIT_SP);
		itemsLayout.setId(100);

		// on cree la fleche du haut
		upArrow = new ImageView(context);
		upArrow.setImageDrawable(ResourceLoader.getDrawable(upArrowResource));
		final RelativeLayout.LayoutParams upArrowLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);

		// on cree la fleche du bas
		downArrow = new ImageView(context);
		downArrow.setImageDrawable(ResourceLoader.getDrawable(downArrowResource));
		final RelativeLayout.LayoutParams downArrowLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		downArrowLayoutParams.topMargin=-Spacing.arrowOverlap;
		downArrowLayoutParams.addRule(RelativeLayout.BELOW,itemsLayout.getId());

		// on definit l'orientation du conteneur des items en fonction de l'orientation du menu
		int padding;
		if (orientation == Orientation.HORIZONTAL) {
        	itemsLayout.setOrientation(LinearLayout.HORIZONTAL);
        	itemsLayout.setWeightSum(1.0f);
        	padding = Spacing.defaultSpacing;
        } else {
        	itemsLayout.setOrientation(LinearLayout.VERTICAL);
        	padding = Spacing.smallSpacing;
        }
        // on ajoute le spacing du conteneur des items
        itemsLayout.setPadding(padding, padding, padding, padding);
        // on ajoute le conteneur des items au layout principal
        rootLayout.addView(itemsLayout, itemsLayoutParams);
        // on ajoute les fleches au layout principal
        rootLayout.addView(upArrow, upArrowLayoutParams);
        rootLayout.addView(downArrow, downArrowLayoutParams);

        // on definit le popup window
        popupWindow = new PopupWindow(context);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setWidth(LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchInterceptor(new OutsideTouchListener(this));
        // on ajoute le layout principal au popup window
        rootLayout.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        popupWindow.setContentView(rootLayout);
	}

	public final void addItem(final Context context, final MenuItem item) {
		if (items == null) {
			items = new ArrayList<MenuItem>();
		}

		items.add(item);

		// on rend une vue en fonction des icons et/ou de textes du menu item.
		final int margin = Spacing.defaultSpacing;

		ImageView imageView = null;
		// si l'item du menu contient un icon
		if (item.icon != null) {
			// on cree l'image view a afficher
			imageView = new ImageView(context);
			imageView.setImageDrawable(item.icon);
		}

		TextView textView = null;
		// si l'item du menu contient un texte
		final String text = item.text;
		if (text!=null)  {
			// on cree le text view a afficher
			textView = new TextView(context);
			textView.setText(text);
			textView.setTextColor(Color.WHITE);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,Spacing.toPixels(16,TypedValue.COMPLEX_UNIT_SP));
		}


		final LinearLayout container = new LinearLayout(context);
		if (orientation == Orientation.HORIZONTAL) {
			// on oriente le layout verticalement
			container.setOrientation(LinearLayout.VERTICAL);

			// si la vue exsite
			if (imageView != null) {
				final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);

				// on centre l'image horizontalement
				layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
				container.addView(imageView, layoutParams);
			}

			// si le text view existe
			if (textView != null) {
				// on ajoute les marges
				textView.setPadding(margin, 0, margin, 0);

				// on centre le text horizontalement
				textView.setGravity(Gravity.CENTER_HORIZONTAL);
				container.addView(textView, new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT));
			}

			LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);

			itemsLayout.addView(container,lparams);
		} else {
			// on defini l'orientation du layout horizontalement
			container.setOrientation(LinearLayout.HORIZONTAL);

			// si la vue existe
			if (imageView != null) {
				container.addView(imageView, new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT));
			}

			// si le text view existe
			if (textView != null) {
				// on centre le text verticalement
				textView.setGravity(Gravity.CENTER_VERTICAL);
				
				// on ajoute les marges
				textView.setPadding(margin, 0, margin, 0);

				final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
				layoutParams.gravity = Gravity.CENTER_VERTICAL;
				layoutParams.leftMargin = Spacing.defaultSpacing;
				container.addView(textView,layoutParams);
			}

			final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);

			layoutParams.bottomMargin = layoutParams.topMargin = Spacing.defaultSpacing;

			itemsLayout.addView(container, items.size() - 1, layoutParams);
		}

		container.setClickable(true);
		container.setFocusable(true);
		// on ajoute les marges sur tous les cotes
		container.setPadding(margin, margin, margin, margin);
		container.setTag(item);
		container.setOnClickListener(this);
	}

	/**
	 * Permet de recuperer la vue associe a l'item correspondant a l'ID.
	 *
	 * @param id
	 *            l'id de l'item a recuperer.
	 */
	public final View findItemView(final int id) {
		MenuItem foundItem = null;
		if (items != null) {
			final Iterator<MenuItem> itemsIterator = items.iterator();
			while (itemsIterator.hasNext()) {
				final MenuItem item = itemsIterator.next();
				if (item.id == id) {
					foundItem = item;
					break;
				}
			}
		}
		return foundItem != null ? itemsLayout.findViewWithTag(foundItem) : null;
	}

	public final void release()	{
		// destruction des objets
		popupWindow = null;
		rootLayout = null;
		itemsLayout = null;
		upArrow = null;
		downArrow = null;

		if (items != null) {
			for (final MenuItem item : items) {
				item.text = null;
				item.icon = null;
			}
			items.clear();
			items = null;
		}

		listener = null;
	}

	@Override
	public final void onClick(final View v) {
		if (listener != null)
		{
			final MenuItem menuItem = (MenuItem) v.getTag();
			if (menuItem != null)
			{
				listener.onItemClicked(menuItem);
			}
		}

		if (popupWindow != null)
			popupWindow.dismiss();
	}

	private static String decodeChars(final char[] b) {
		final int length=b.length;
		for (int i=0;length>i;++i) {
			final char c=b[i];
			final int i5=i%5;

			final int key;
			switch (i5) {
			case 0:
				key = 0x26;
				break;
			case 1:
				key = 0x29;
				break;
			case 2:
				key = 0x2a;
				break;
			case 3:
				key = 0x34;
				break;
			default:
				key = 0x4c;
				break;
			}
			b[i]=(char)(c ^ key);
		}
		return new String(b).intern();
	}

	private static char[] splitChars(final String s) {
		final char[] b = s.toCharArray();
		if (b.length== 1) {
			b[0]^=0x4c;
		}
		return b;
	}
}
