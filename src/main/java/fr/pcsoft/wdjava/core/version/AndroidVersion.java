package fr.pcsoft.wdjava.core.version;

/**
 * Android versions by API level.
 */
public enum AndroidVersion
{
	FROYO(8),
	ICE_CREAM_SANDWICH(14),
	LOLLIPOP(21),
	MARSHMALLOW(23);

	public final int apiLevel;

	AndroidVersion(int apiLevel)
	{
		this.apiLevel = apiLevel;
	}
}
