package fr.pcsoft.wdjava.ui.config;

/** Drawing font of a draw style: face and size in points. */
public final class Settings2
{
	public final String face;
	public final float size;

	public Settings2(String face, float size)
	{
		this.face = face;
		this.size = size;
	}
}
