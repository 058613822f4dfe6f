package fr.pcsoft.wdjava.core.device;

import fr.pcsoft.wdjava.core.Conversions;
import fr.pcsoft.wdjava.core.types.WDDate;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Correspond à un objet date.<br>
 * Compatible avec le type <code>GregorianCalendar</code>.
 */
public final class PackedDate 
implements Comparable
{
	private long      packed;
	private static PackedDate cachedDate = null;
	private static long cachedAt = 0;


	/**
	 * Crée une date à partir d'un calendrier.
	 */
	public PackedDate(Calendar pCal)
	{
		int nDay = pCal.get(Calendar.DAY_OF_MONTH);
		packed = nDay
				| (CalendarFields.toWDMonth(pCal.get(Calendar.MONTH)) & 0xff)<<8
				| (0xffff & pCal.get(Calendar.YEAR))<<16
				| (long)(CalendarFields.toWDDayOfWeek(pCal.get(Calendar.DAY_OF_WEEK)) & 0xff)<<32
				| (long)((byte)(int)Math.ceil(nDay/7D) & 0xff)<<40;
	}
	
	/**
	 * Crée une date à partir des valeurs année, mois et jours spécifiées.
	 */
	private PackedDate(byte pDay, byte pMonth, short pYear)
	{
		packed = pDay | (pMonth & 0xff)<<8 | (0xffff & pYear)<<16;
	}

	/**
	 * Crée une date à partir d'un objet <code>WDDate</code>.
	 */
	public PackedDate(WDDate pDate)
	{
		this((byte)pDate.day, (byte)pDate.month, (short)pDate.year);
		packed |= (long)((pDate.getDayOfWeek()%7+1)&0xff)<<32 | (long)((byte)(int)Math.ceil(pDate.day/7D)&0xff)<<40;
	}

	/**
	 * Renvoie le numéro du jour de la semaine (0 correspond à une valeur inéxistante)
	 */
	public byte getWeekDay()
	{
		return (byte)((packed>>32)&0xffL);
	}

	/**
	 * Permet de teste si la date est un samedi.
	 */
	public boolean isSaturday()
	{
		return getWeekDay()==7;
	}
	
	/**
	 * Permet de teste si la date est un vendredi.
	 */
	public boolean isFriday()
	{
		return getWeekDay()==6;
	}
	
	/**
	 * Permet de récupérer la date du jour (donc courante au moment de l'appel).
	 * @return la date du jour.
	 */
	public static PackedDate now()
	{
		long startStamp = System.currentTimeMillis();
		if(cachedDate==null || (startStamp-cachedAt)>60000) {
			GregorianCalendar cal = Conversions.newCalendar();
			cal.setTimeInMillis(startStamp);
			cachedDate = new PackedDate(cal);
			// le cache expire au plus tard a minuit
			cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH) + 1, 0, 0, 0);
			cal.set(Calendar.MILLISECOND, 0);
			cachedAt = Math.min(startStamp, cal.getTimeInMillis() - 60001);
		}
		return cachedDate;
	}

	/**
	 * Renvoie le numéro du mois.
	 */
	public byte getMonth()
	{
		return (byte)((packed>>8)&0xffL);
	}

	/**
	 * Renvoie le jour du mois.
	 */
	public byte getDay()
	{
		return (byte)(packed&0xffL);
	}

	/**
	 * Renvoie l'année.
	 */
	public short getYear()
	{
		return (short)((packed>>16)&0xffffL);
	}

	/**
	 * Affecte la date du calendrier avec cette date.<br>
	 * Seule les propriétés année, mois et jour sont redéfinies.
	 * @param pCal le calendrier à affecter.
	 */
	public final void applyTo(Calendar pCal)
	{
		pCal.set(getYear(), CalendarFields.toCalendarMonth(getMonth()), getDay());
	}

	/**
	 * Teste si cette date est postérieure à la date spécifiée.
	 */
	public boolean isAfter(PackedDate pDate)
	{
		short nYear = getYear();
		byte btMonth = getMonth();
		return (nYear>pDate.getYear())
					|| (nYear==pDate.getYear() 
							&& (btMonth>pDate.getMonth()
									|| (btMonth==pDate.getMonth() && getDay()>pDate.getDay())
								)
						);
	}

	/**
	 * Permet de teste si cette date est hors de l'intervalle défini par 2 dates.
	 * @param pD1 la première date à comparer.
	 * @param pD2 la seconde date à comparer.
	 * @return <code>true</code> si cette date est antérieure à la première date ou postérieure à la seconde.
	 */
	public boolean isAfterEither(PackedDate pD1, PackedDate pD2)
	{
		return (pD1!=null && pD1.isAfter(this)) || (pD2!=null && isAfter(pD2));
	}

	public final int compareDates(PackedDate pDate)
	{
		return isAfter(pDate)?1:equalsDate(pDate)?0:-1;
	}

	/**
	 * Permet de données une chaine de caractère significative de la date. Format : YYYYMMJJ<br>
	 */
	public String toKey()
	{
		return new StringBuffer(8).append(Conversions.formatNumber(getYear(), 4)).append(Conversions.formatNumber(getMonth(), 2)).append(Conversions.formatNumber(getDay(), 2)).toString();
	}

	public boolean isSpecialFlagged()
	{
		byte btInfo = (byte)((packed>>48)&0xFFL);
		if(btInfo==0) {
			// On va nous même calculer l'information pour une future utilisation.
			btInfo = (byte)((ActiveRegistry.hasActive()?2:1)&0xff);
			packed|=((long)(btInfo&0xff))<<48;
		}
		return btInfo==2;
	}
	public final boolean equalsDate(PackedDate pDate)
	{
		return pDate!=null && getDay()==pDate.getDay() && getMonth()==pDate.getMonth() && getYear()==pDate.getYear();
	}

	
	public final boolean equals(Object pObj)
	{
		return pObj instanceof PackedDate?equalsDate((PackedDate)pObj):super.equals(pObj);
	}	

	public final int compareTo(Object pObj)
	{
		return compareDates((PackedDate)pObj);
	}

	public final String toString()
	{
		return getDay()+"/"+getMonth()+"/"+getYear();
	}
	
	public final int hashCode()
	{
		return ((getYear()&0xffff)<<16) | ((getMonth()&0xff)<<8) | (getDay()&0xff);
	}
}
