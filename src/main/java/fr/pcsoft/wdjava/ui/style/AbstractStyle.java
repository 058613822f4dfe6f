package fr.pcsoft.wdjava.ui.style;

import fr.pcsoft.wdjava.core.BitUtils;
import fr.pcsoft.wdjava.core.debug.Logger;
import fr.pcsoft.wdjava.ui.couleur.Couleur;
import fr.pcsoft.wdjava.ui.font.FullSettings;
import fr.pcsoft.wdjava.ui.font.PartialSettings;
import fr.pcsoft.wdjava.ui.font.Settings;
import fr.pcsoft.wdjava.ui.font.SettingsFactory;

public abstract class AbstractStyle 
	implements StyleAccessor
{
	private final static String[] messages;
	

	static
	{
		char[] adecoded;
		adecoded = prepareKey( "" );
		String k1;
		k1 = decrypt( adecoded );
		adecoded = prepareKey( "" );
		String k2;
		k2 = decrypt( adecoded );
		messages = new String[]{ k1, k2 };
	}
	
	
	@Override
	public Object getPropertyInherited(int type, boolean inherit)
	{
		Object result = getProperty(type);
		if (result == null && inherit)
		{
			StyleAccessor parent = getParentStyle();
			result = parent != null ? parent.getPropertyInherited(type, inherit)
					: (type == 4 ? FullSettings
							.getDefault()
							: null);
		}
		else if (inherit && type == 4
				&& ((Settings) result).isPartial())
		{
			PartialSettings initial = (PartialSettings) result;
			if (initial.mask != 63)
			{
				String face = initial.face;
				float size = initial.size;
				int mask = initial.mask;
				StyleAccessor parent = getParentStyle();
				Settings descriptor;
				int parentMask;
				PartialSettings current;
				// Complète les attributs manquants à partir des styles parents
				while (true)
				{
					if (parent != null)
					{
						descriptor = (Settings) parent
								.getPropertyInherited(
										4,
										false);
					}
					else
					{
						descriptor = FullSettings.getDefault();
					}
					if (descriptor != null)
					{
						if (descriptor.isPartial())
						{
							current = (PartialSettings) descriptor;
							parentMask = current.mask;
							if (!BitUtils.isSet(mask, 1)
									&& (current).hasFace())
							{
								face = current.face;
								mask++;
							}
							if (!BitUtils.isSet(mask, 32)
									&& (current).hasSize())
							{
								size = current.size;
								mask += 32;
							}
							if (!BitUtils.isSet(mask, 2)
									&& BitUtils.isSet(parentMask, 2))
							{
								mask += 2;
							}
							if (!BitUtils.isSet(mask, 4)
									&& (current).hasItalic())
							{
								mask += 4;
							}
							if (!BitUtils.isSet(mask, 8)
									&& current.hasUnderline())
							{
								mask += 8;
							}
							if (!BitUtils.isSet(mask, 16)
									&& (current).hasStrikeout())
							{
								mask += 16;
							}
							if (mask == 63)
							{
								result = SettingsFactory.create(face,
										size, initial.getAttributes());
								break;
							}
							parent = parent.getParentStyle();
							continue;
						}
						result = mask == 0 ? (FullSettings) descriptor
								: SettingsFactory.create(
										!BitUtils.isSet(mask, 1) ? descriptor.getFace() : face,
										!BitUtils.isSet(mask, 32) ? descriptor.getSize() : size,
										initial.getAttributes());
						break;
					}
					parent = parent.getParentStyle();
					continue;
				}
			}
			else
			{
				result = SettingsFactory.create(initial.face,
						initial.size, initial.getAttributes());
			}
		}
		else if (inherit && result == UNSET)
		{
			StyleAccessor parent = getParentStyle();
			result = (parent != null ? parent.getPropertyInherited(type, true)
					: Couleur.defaut());
		}
		return result;
	}	
	
	
	  private static String decrypt(char[] data)
	  {
	    int l = data.length;
	    for (int i = 0; l > i; i++)
	    {
	      char akey;
	      char c = data[i];
	      switch (i % 5)
	      {
	      case 0:
	        akey = '\u0045';
	        break;
	      case 1:
	        akey = '\u0063';
	        break;
	      case 2:
	        akey = '\u0046';
	        break;
	      case 3:
	        akey = '\u0007';
	        break;
	      default:
	        akey = '\u0055';
	      }
	      data[i] = (char) (c ^ akey);
	    }
	    return new String(data).intern();
	  }

	  private static char[] prepareKey( String s )
	  {
	    char[] k = s.toCharArray();
	    if( k.length == 1 )
	    {
	      k[ 0 ] = (char) (k[ 0 ] ^ '\u0055');
	    }
	    return k;
	  }

	
	
	@Override
	public Object getProperty(int type)
	{
		Logger.log( messages[ 1 ] + type + messages[ 0 ] );
		return null;
	}

	@Override
	public final Object getPropertyOrDefault(int type, Object defaultValue)
	{
		Object r = getProperty( type );
		return r != null ? r : defaultValue;
	}

	@Override
	public StyleAccessor getParentStyle()
	{
		return null;
	}

	@Override
	public void setProperty(int type, Object value)
	{
		Logger.log( messages[ 1 ] + type + messages[ 0 ] );
	}

}
