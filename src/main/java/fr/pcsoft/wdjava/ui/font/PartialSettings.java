/*
 * Holds a font where the mask tells which parts are given. Face, size and mask are public and can
 * change after construction, while the attributes stay fixed.
 */
package fr.pcsoft.wdjava.ui.font;

/** A font of which only some parts are given: mask bits 1 face, 2 bold, 4 italic, 8 underline, 16 strikeout, 32 size. */
public class PartialSettings extends Settings
{
	public String face;
	public float size;
	public int mask;
	private final int attributes;

	public PartialSettings(String face, float size, int attributes, int mask)
	{
		this.face = face;
		this.size = size;
		this.attributes = attributes;
		this.mask = mask;
	}

	/**
	 * Each has-test checks one mask bit. With mask 33 (1 + 32), face and size are given, and
	 * italic, underline and strikeout are not.
	 */
	public boolean hasFace()
	{
		return (mask & 1) != 0;
	}

	public boolean hasSize()
	{
		return (mask & 32) != 0;
	}

	public boolean hasItalic()
	{
		return (mask & 4) != 0;
	}

	public boolean hasUnderline()
	{
		return (mask & 8) != 0;
	}

	public boolean hasStrikeout()
	{
		return (mask & 16) != 0;
	}

	@Override
	public boolean isPartial()
	{
		return true;
	}

	@Override
	public String getFace()
	{
		return face;
	}

	@Override
	public float getSize()
	{
		return size;
	}

	@Override
	public int getAttributes()
	{
		return attributes;
	}
}
