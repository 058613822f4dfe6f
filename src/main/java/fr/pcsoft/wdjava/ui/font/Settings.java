package fr.pcsoft.wdjava.ui.font;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

/** A font: face, size (points; negative in the generated code) and attributes (1 bold, 2 italic, 4 underline, 8 strikeout). */
public abstract class Settings
{
	/** Layout units (1/160 inch) per point. */
	public static final float POINT_EN_UNITES = 160f / 72f;

	public abstract boolean isPartial();
	public abstract String getFace();
	public abstract float getSize();
	public abstract int getAttributes();

	public final Typeface getTypeface()
	{
		int attr = getAttributes();
		int style = ((attr & 1) != 0 ? Typeface.BOLD : 0) | ((attr & 2) != 0 ? Typeface.ITALIC : 0);
		String face = getFace();
		return Typeface.create(face == null || face.isEmpty() ? null : face, style);
	}

	/** Applies the font to a text view; scale converts layout units to pixels. */
	public final void appliquer(TextView tv, float scale)
	{
		tv.setTypeface(getTypeface());
		float size = Math.abs(getSize());
		if (size > 0)
		{
			tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size * POINT_EN_UNITES * scale);
		}
		int flags = tv.getPaintFlags() & ~(Paint.UNDERLINE_TEXT_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
		if ((getAttributes() & 4) != 0)
		{
			flags |= Paint.UNDERLINE_TEXT_FLAG;
		}
		if ((getAttributes() & 8) != 0)
		{
			flags |= Paint.STRIKE_THRU_TEXT_FLAG;
		}
		tv.setPaintFlags(flags);
	}
}
