/*
 * Creates offscreen bitmap surfaces, copies one to an image and round-trips it through PNG. It
 * then draws that image onto a surface whose bitmap a second image shares, and reads the pixels.
 */
package fr.pcsoft.wdjava.ui.dessin.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;
import android.graphics.Color;

import fr.pcsoft.wdjava.ui.DrawException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RenderTest
{
	/** Offscreen surfaces: filled at creation, copied to an image, encoded and read back, an image drawn clipped to its size. */
	@Test
	public void surfacesImagesAndEncoding() throws Exception
	{
		BitmapSurface rouge = BitmapSurface.create(10, 10, 160, Color.RED);
		Image copie = rouge.toImage(true);
		byte[] png = ((BitmapImage) copie).encode("png");
		// 0x89 followed by 'P' starts every PNG file, so these two bytes show the encoder wrote
		// PNG.
		assertEquals((byte) 0x89, png[0]);
		assertEquals('P', png[1]);
		BitmapImage relue = BitmapImage.fromBytes(png);
		assertEquals(10, relue.getWidth());
		assertEquals(Color.RED, ((Bitmap) relue.getBitmap()).getPixel(5, 5));

		BitmapSurface vide = BitmapSurface.create(10, 10, 160, Color.TRANSPARENT);
		// toImage(false) yields an image whose bitmap is the surface's own, so drawing on the
		// surface later is visible through it.
		Image partagee = vide.toImage(false);
		CanvasDrawer d = new CanvasDrawer(vide, false);
		// The image lands in the 4 by 4 area at the origin: (3,3) is red and (6,6) stays
		// transparent.
		assertTrue(d.drawImage(copie, 4, 4));
		Bitmap b = (Bitmap) partagee.getBitmap();
		assertEquals(Color.RED, b.getPixel(3, 3));
		assertEquals(Color.TRANSPARENT, b.getPixel(6, 6));
		assertTrue(!d.drawImage(null, 1, 1));
		try
		{
			new BitmapImage(null).encode("png");
			fail("empty image encoded");
		}
		catch (DrawException expected)
		{
			// expected
		}
	}
}
