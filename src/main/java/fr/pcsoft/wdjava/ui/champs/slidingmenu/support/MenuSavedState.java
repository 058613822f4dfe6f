package fr.pcsoft.wdjava.ui.champs.slidingmenu.support;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class MenuSavedState extends View.BaseSavedState
{
	public static final Parcelable.Creator<MenuSavedState>	CREATOR	= new MenuSavedStateCreator();

	final int mode;

	public MenuSavedState(Parcelable superState, int organization)
	{
		super(superState);
		mode = organization;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		super.writeToParcel(dest, flags);
		dest.writeInt(mode);
	}

	private MenuSavedState(Parcel in)
	{
		super(in);
		mode = in.readInt();
	}

	MenuSavedState(Parcel in, byte unused)
	{
		this(in);
	}

}
