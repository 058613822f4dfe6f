/*
 * Saved view state carrying the current menu item on top of the parent state. writeToParcel writes
 * the parent state and then the int, and the Parcel constructor reads them back in that same
 * order. CREATOR rebuilds the state from a Parcel.
 */
package fr.pcsoft.wdjava.ui.champs.slidingmenu.support;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class MenuSavedState extends View.BaseSavedState
{
	public static final Parcelable.Creator<MenuSavedState>	CREATOR	= new MenuSavedStateCreator();

	final int currentItem;

	public MenuSavedState(Parcelable superState, int currentItem)
	{
		super(superState);
		this.currentItem = currentItem;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		super.writeToParcel(dest, flags);
		dest.writeInt(currentItem);
	}

	private MenuSavedState(Parcel in)
	{
		super(in);
		currentItem = in.readInt();
	}

	MenuSavedState(Parcel in, byte unused)
	{
		this(in);
	}

}
