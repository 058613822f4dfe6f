/*
 * Holds fixed spacings, converted once from density-independent pixels to device pixels when the
 * class loads, from the system display metrics.
 */
package fr.pcsoft.wdjava.ui.utils;

import android.content.res.Resources;
import android.util.TypedValue;

public final class Spacing
{
	public static final int defaultPadding = toPixels(8, TypedValue.COMPLEX_UNIT_DIP);
	public static final int defaultSpacing = toPixels(8, TypedValue.COMPLEX_UNIT_DIP);
	public static final int smallSpacing = toPixels(4, TypedValue.COMPLEX_UNIT_DIP);
	public static final int arrowOverlap = toPixels(2, TypedValue.COMPLEX_UNIT_DIP);

	/** Converts a size in the given unit (TypedValue.COMPLEX_UNIT_*) to pixels. */
	public static int toPixels(float value, int unit)
	{
		// At density 2.625, 4 dp is 10.5, which rounds to 11 px.
		return Math.round(TypedValue.applyDimension(unit, value, Resources.getSystem().getDisplayMetrics()));
	}
}
