/*
 * Parcelable creator that rebuilds MenuSavedState through its parcel-and-byte constructor and
 * allocates typed arrays of the requested size.
 */
package fr.pcsoft.wdjava.ui.champs.slidingmenu.support;

import android.os.Parcel;
import android.os.Parcelable;

final class MenuSavedStateCreator implements Parcelable.Creator<MenuSavedState>
{
	@Override
	public MenuSavedState createFromParcel(Parcel in)
	{
		return new MenuSavedState(in, (byte) 0);
	}

	@Override
	public MenuSavedState[] newArray(int size)
	{
		return new MenuSavedState[size];
	}
}
