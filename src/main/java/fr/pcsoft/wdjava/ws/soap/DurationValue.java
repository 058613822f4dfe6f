/*
 * Holds a duration as separate year, month, day, hour, minute, second and millisecond fields plus
 * a sign, and converts between that form and the runtime duration type. loadFrom and toWDObjet
 * both count a year as 360 days and a month as 30, so splitting a day total and summing it back
 * agree. parse reads the textual form, fills the fields on success, and zeroes them after logging
 * on failure. toString writes every field back out, taking its error texts and one piece of the
 * output from the shared message table.
 */
package fr.pcsoft.wdjava.ws.soap;

import fr.pcsoft.wdjava.core.Conversions;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.debug.Logger;
import fr.pcsoft.wdjava.core.types.WDDuree;

public class DurationValue extends BaseValue
{
	/**
	 * Message table that parse and toString index directly; every index used there must stay
	 * within these 22 entries.
	 */
	private static final String[] messages = new String[] {
			decode(toMaskedChars("")), decode(toMaskedChars("")),
			decode(toMaskedChars("")), decode(toMaskedChars("")),
			decode(toMaskedChars("")), decode(toMaskedChars("")),
			decode(toMaskedChars("")), decode(toMaskedChars("")),
			decode(toMaskedChars("")), decode(toMaskedChars("")),
			decode(toMaskedChars("")), decode(toMaskedChars("")),
			decode(toMaskedChars("")), decode(toMaskedChars("")),
			decode(toMaskedChars("")), decode(toMaskedChars("")),
			decode(toMaskedChars("")), decode(toMaskedChars("")),
			decode(toMaskedChars("")), decode(toMaskedChars("")),
			decode(toMaskedChars("")), decode(toMaskedChars("")) };

	private int years = 0;

	private int months = 0;

	private int days = 0;

	private int hours = 0;

	private int minutes = 0;

	private int seconds = 0;

	/**
	 * Milliseconds of the seconds part; parse scales any number of fraction digits to this unit.
	 */
	private int fraction = 0;

	/**
	 * Sign of the whole duration, applied to all parts together rather than stored in each field.
	 */
	private boolean negative = false;

	@Override
	public final Object getValue()
	{
		// Returns this object rather than a boxed value, matching getValueClass, which reports
		// this class.
		return this;
	}

	@Override
	public final void loadFrom(WDObjet wdobjet)
	{
		super.loadFrom(wdobjet);
		WDDuree wdduree = Conversions.toDuree(wdobjet);
		// A year counts as 360 days and a month as 30 days
		this.years = wdduree.getTotalDays() / 360;
		// Example: 423 total days gives years 1, months (423 - 360) / 30 = 2, days 423 - 360 - 60
		// = 3.
		this.months = (wdduree.getTotalDays() - years * 360) / 30;
		this.days = (wdduree.getTotalDays() - years * 360 - months * 30);
		this.hours = wdduree.getHours();
		this.minutes = wdduree.getMinutes();
		this.seconds = wdduree.getSeconds();
		// fraction holds milliseconds, which toString pads to three digits.
		this.fraction = wdduree.getMilliseconds();
		this.negative = wdduree.isNegative();
	}

	// Parses a duration such as -PnYnMnDTnHnMn.nS; on error the error is logged and all parts are reset
	@Override
	public final boolean parse(Object obj)
	{
		super.parse(obj);
		// Null becomes an empty string, so the first check below rejects it.
		String s = obj != null ? obj.toString() : "";
		try
		{
			if (s.equals(""))
				throw new IllegalArgumentException(messages[15]);
			int length = s.length();
			char first = s.charAt(0);
			boolean isNegative;
			int start;
			// An optional leading '-' or '+' is skipped; only '-' marks the value negative.
			if (first == '-')
			{
				isNegative = true;
				start = 1;
			}
			else
			if (first == '+')
			{
				isNegative = false;
				start = 1;
			}
			else
			{
				isNegative = false;
				start = 0;
			}
			// The designator 'P' must follow the sign, so a bare sign or a missing 'P' is an
			// error; a lone "P" passes and yields a zero duration.
			if (start >= length || s.charAt(start) != 'P')
				throw new IllegalArgumentException(messages[18]);

			// -1 marks a part not yet seen, which lets the checks below reject repeated or
			// out-of-order designators.
			int parsedYears = -1;
			int parsedMonths = -1;
			int parsedDays = -1;
			int parsedHours = -1;
			int parsedMinutes = -1;
			int parsedSeconds = -1;
			int parsedFraction = -1;
			// Integer part of the seconds, read before a '.'
			int pendingSeconds = -1;
			// Set by the 'T' separator; it decides whether 'M' means months or minutes and which
			// designators are allowed.
			boolean inTime = false;
			// Digits gathered since the last designator; the next letter consumes them as its
			// number.
			StringBuilder digits = new StringBuilder();
			for (int pos = start + 1; pos < length; pos++)
			{
				char c = s.charAt(pos);
				if (Character.isDigit(c))
				{
					digits.append(c);
					continue;
				}
				if (c == 'T')
				{
					if (inTime)
						throw new IllegalArgumentException(messages[17]);
					inTime = true;
				}
				else
				{
					// A designator with no digits before it gets value 0; count keeps the digit
					// count needed to scale a fraction.
					int value = 0, count = digits.length();
					if (digits.length() > 0)
					{
						try
						{
							// A digit run too long for an int fails here and is reported as a
							// format error.
							value = Integer.parseInt(digits.toString());
						}
						catch (NumberFormatException e)
						{
							throw new IllegalArgumentException(
									messages[5]);
						}
						digits.setLength(0);
					}
					// After a '.', only 'S' may follow its digits, and they are scaled to
					// milliseconds: "1.5S" gives 5 * 10^2 = 500, "1.05S" gives 5 * 10^1 = 50, and
					// "1.1234S" gives 1234 * 10^-1 = 123.4, rounded to 123.
					if (pendingSeconds >= 0)
					{
						if (c != 'S')
							throw new IllegalArgumentException(
									messages[1]);
						if (!inTime)
							throw new IllegalArgumentException(
									messages[20]);
						if (parsedSeconds != -1)
							throw new IllegalArgumentException(
									messages[8]);
						parsedSeconds = pendingSeconds;
						pendingSeconds = -1;
						parsedFraction = (int) Math.round(value * Math.pow(10, 3 - count));
					}
					else
					if (c == '.')
					{
						// Keeps the integer seconds until the 'S' that closes the fraction
						// arrives.
						pendingSeconds = value;
					}
					else
					if (inTime)
					{
						// In the time part, designators must come in the order H, M, S, each at
						// most once; Y and D are rejected here.
						if ((c == 'Y') || (c == 'D'))
							throw new IllegalArgumentException(
									messages[10]);
						if (c == 'S')
						{
							if (parsedSeconds != -1)
								throw new IllegalArgumentException(
										messages[8]);
							parsedSeconds = value;
							parsedFraction = 0;
						}
						else
						if (c == 'M')
						{
							if (parsedMinutes != -1)
								throw new IllegalArgumentException(
										messages[0]);
							if (parsedSeconds != -1)
								throw new IllegalArgumentException(
										messages[2]);
							parsedMinutes = value;
						}
						else
						if (c == 'H')
						{
							if (parsedHours != -1)
								throw new IllegalArgumentException(
										messages[6]);
							if (parsedMinutes != -1)
								throw new IllegalArgumentException(
										messages[11]);
							if (parsedSeconds != -1)
								throw new IllegalArgumentException(
										messages[19]);
							parsedHours = value;
						}
					}
					else
					{
						// In the date part, designators must come in the order Y, M, D, each at
						// most once; H and S need a preceding 'T'.
						if ((c == 'H') || (c == 'S'))
							throw new IllegalArgumentException(
									messages[13]);
						if (c == 'Y')
						{
							if (parsedYears != -1)
								throw new IllegalArgumentException(
										messages[16]);
							if (parsedMonths != -1)
								throw new IllegalArgumentException(
										messages[4]);
							if (parsedDays != -1)
								throw new IllegalArgumentException(
										messages[14]);
							parsedYears = value;
						}
						else
						if (c == 'M')
						{
							if (parsedMonths != -1)
								throw new IllegalArgumentException(
										messages[3]);
							if (parsedDays != -1)
								throw new IllegalArgumentException(
										messages[9]);
							parsedMonths = value;
						}
						else
						if (c == 'D')
						{
							if (parsedDays != -1)
								throw new IllegalArgumentException(
										messages[12]);
							parsedDays = value;
						}
					}
				}
			}
			// Parts never written default to zero, so "PT5M" sets only minutes to 5.
			this.years = (parsedYears == -1 ? 0 : parsedYears);
			this.months = (parsedMonths == -1 ? 0 : parsedMonths);
			this.days = (parsedDays == -1 ? 0 : parsedDays);
			this.hours = (parsedHours == -1 ? 0 : parsedHours);
			this.minutes = (parsedMinutes == -1 ? 0 : parsedMinutes);
			this.seconds = (parsedSeconds == -1 ? 0 : parsedSeconds);
			this.fraction = (parsedFraction == -1 ? 0 : parsedFraction);
			this.negative = isNegative;
			return true;
		}
		catch (IllegalArgumentException e)
		{
			// Any parse failure is logged with its message and leaves the value as a zero,
			// positive duration.
			Logger.log(messages[7] + e.getMessage());
			this.years = 0;
			this.months = 0;
			this.days = 0;
			this.hours = 0;
			this.minutes = 0;
			this.seconds = 0;
			this.fraction = 0;
			this.negative = false;
			return false;
		}
	}

	@Override
	public final Class getValueClass()
	{
		return getClass();
	}

	@Override
	public final void release()
	{
	}

	@Override
	public final WDObjet toWDObjet()
	{
		// Sums days with the same 360/30 rule as loadFrom, so P1Y2M3D gives 423 days; the sign is
		// passed as -1 or 1.
		return new WDDuree(this.years * 360 + this.months * 30
				+ this.days, this.hours, this.minutes, this.seconds,
				this.fraction, this.negative ? -1 : 1);
	}

	@Override
	public final void reset()
	{
		this.years = 0;
		this.months = 0;
		this.days = 0;
		this.hours = 0;
		this.minutes = 0;
		this.seconds = 0;
		this.fraction = 0;
		this.negative = false;
	}

	@Override
	public String toString()
	{
		StringBuilder builder = new StringBuilder();
		// Every part is written even when zero, so a reset value prints all its fields as zeros.
		builder.append(this.negative ? "-P" : "P");
		builder.append(this.years);
		builder.append('Y');
		builder.append(this.months);
		builder.append('M');
		builder.append(this.days);
		builder.append(messages[21]);
		builder.append(this.hours);
		builder.append('H');
		builder.append(this.minutes);
		builder.append('M');
		builder.append(this.seconds);
		// The fraction appears only when it is non-zero and is padded to three digits, so 5 ms
		// prints as ".005".
		if (this.fraction != 0)
		{
			builder.append('.');
			builder.append(String.format("%03d", this.fraction));
		}

		return builder.append('S').toString();
	}

	/**
	 * Changes each character in place by XOR with a key that cycles every five positions, then
	 * interns the resulting text.
	 */
	private static String decode(char[] chars)
	{
		int length = chars.length;
		for (int j = 0; length > j; j++)
		{
			char c = chars[j];
			int i;
			switch (j % 5)
			{
			default:
				i = 11;
				break;
			case 0:
				i = 12;
				break;
			case 1:
				i = 61;
				break;
			case 2:
				i = 20;
				break;
			case 3:
				i = 4;
			}
			chars[j] = (char)(i ^ c);
		}
		return new String(chars).intern();
	}

	/**
	 * A single-character input gets an extra XOR before decode.
	 */
	private static char[] toMaskedChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length == 1)
			chars[0] = (char) (chars[0] ^ 0xB);
		return chars;
	}
}
