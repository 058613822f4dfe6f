/*
 * Checks the gauge's fill by drawing it into a bitmap and reading pixels on either side of where
 * the fill should end.
 */
package fr.pcsoft.wdjava.ui.champs.jauge;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import fr.pcsoft.wdjava.ui.couleur.ColorUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JaugeTest
{
	private static Bitmap dessiner(WDJauge j, int w, int h)
	{
		// Measure and layout give the view its w by h bounds before drawing; pixels left undrawn
		// stay 0.
		j.fillView.measure(w, h);
		j.fillView.layout(0, 0, w, h);
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		j.fillView.draw(new Canvas(b));
		return b;
	}

	/** The fill covers the share of the value between the bounds, kept within them, from the left or from the bottom. */
	@Test
	public void fillFollowsValueWithinBounds()
	{
		WDJauge j = new WDJauge();
		j.creerVue(RuntimeEnvironment.getApplication());
		j.setStyleJauge(0, 0x0000FF, 0x0000FF, ColorUtils.TRANSPARENT, false);
		int barre = ColorUtils.toAndroid(0x0000FF);
		// 150 sits a quarter of the way from 100 to 300, so 50 of the 200 pixels fill: x=45 is
		// inside the fill and x=55 is outside it.
		j.setParamJauge(100, 300, 150, false, false);
		Bitmap b = dessiner(j, 200, 20);
		assertEquals(barre, b.getPixel(45, 10));
		assertEquals(0, b.getPixel(55, 10));
		// Values beyond the bounds are held to them: 900 fills up to the last pixel, and 20 leaves
		// the first one empty.
		j.setProgressValue(900);
		assertEquals(barre, dessiner(j, 200, 20).getPixel(199, 10));
		j.setProgressValue(20);
		assertEquals(0, dessiner(j, 200, 20).getPixel(0, 10));
		// Bounds 0 and 10 with value 5 fill the lower 50 of 100 pixels, so y=55 is filled and y=45
		// is not.
		j.setParamJauge(0, 10, 5, true, false);
		b = dessiner(j, 20, 100);
		assertEquals(barre, b.getPixel(10, 55));
		assertEquals(0, b.getPixel(10, 45));
	}
}
