/*
 * Reads and writes xsd date, time and date-time values for ksoap2. Writing outputs the value's
 * toString. Reading parses the element text by fixed character positions into a Calendar and
 * returns a java.util.Date. register binds three type names to DateTimeValue, DateValue and
 * TimeValue, and all three are served by this marshal.
 */
package fr.pcsoft.wdjava.ws.soap.marshal;

import fr.pcsoft.wdjava.ws.soap.DateTimeValue;
import fr.pcsoft.wdjava.ws.soap.DateValue;
import fr.pcsoft.wdjava.ws.soap.TimeValue;

import java.io.IOException;
import java.util.Calendar;
import java.util.TimeZone;

import org.ksoap2.serialization.Marshal;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public final class DateTimeMarshal implements Marshal {
    private static final String[] names = {decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars(""))};

    @Override
    public final void writeInstance(XmlSerializer writer, Object data) throws IOException {
        // The text is whatever the value class's toString produces. readInstance expects a date as
        // yyyy-MM-dd, optionally followed by T and a time.
        writer.text(data.toString());
    }

    @Override
    public final Object readInstance(XmlPullParser reader, String namespace) throws IOException, XmlPullParserException {
        String dateString = reader.nextText();
        // A time-only value such as 14:30:00 has its first colon at index 2. It gets 1970-01-01T
        // put in front and then takes the date-time path below.
        if (dateString.indexOf(':') == 2) {
            dateString = "1970-01-01T" + dateString;
        }
        Calendar c = Calendar.getInstance();
        // Fixed offsets assume yyyy-MM-dd: the year comes from chars 0-3, the month from 5-6 and
        // the day from 8-9. The month is stored zero-based, so month 03 sets MONTH to 2. Shorter
        // text throws StringIndexOutOfBoundsException, and non-digits throw NumberFormatException.
        c.set(Calendar.YEAR, Integer.parseInt(dateString.substring(0, 4)));
        c.set(Calendar.MONTH, Integer.parseInt(dateString.substring(5, 7)) - 1);
        c.set(Calendar.DAY_OF_MONTH, Integer.parseInt(dateString.substring(8, 10)));
        int pos;
        // With no T at index 10 the text is a bare date, so every time field is zeroed and the
        // Calendar keeps the default time zone.
        if (dateString.length() < 11 || dateString.charAt(10) != 'T') {
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
        } else {
            // secondsString starts at the hour, so hh, mm and ss sit at offsets 0-1, 3-4 and 6-7,
            // and pos 8 is the first char after the seconds.
            String secondsString = dateString.substring(11);
            c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(secondsString.substring(0, 2)));
            c.set(Calendar.MINUTE, Integer.parseInt(secondsString.substring(3, 5)));
            c.set(Calendar.SECOND, Integer.parseInt(secondsString.substring(6, 8)));
            pos = 8;
            // Fraction digits are weighted 100, 10, 1 and then 0. So .5 gives 500 ms, .123 gives
            // 123, and .1234 still gives 123 because the fourth digit is multiplied by 0. The loop
            // stops at the first non-digit and leaves pos on it.
            if (pos < secondsString.length() && secondsString.charAt(pos) == '.') {
                int millis = 0;
                int mp = 100;
                do {
                    ++pos;
                    if (pos >= secondsString.length()) {
                        break;
                    }
                    char d = secondsString.charAt(pos);
                    if (d < 48 || d > 57) {
                        break;
                    }
                    millis += (d - 48) * mp;
                    mp /= 10;
                } while (true);
                c.set(Calendar.MILLISECOND, millis);
            } else {
                c.set(Calendar.MILLISECOND, 0);
            }

            // Any text left after the seconds and fraction is a zone. A leading + or - becomes a
            // GMT offset id such as GMT+02:00, Z selects GMT, and any other character throws
            // RuntimeException. With nothing left, the default zone stays.
            if (pos < secondsString.length()) {
                if (secondsString.charAt(pos) == '+' || secondsString.charAt(pos) == '-') {
                    TimeZone tz = TimeZone.getTimeZone("GMT" + secondsString.substring(pos));
                    c.setTimeZone(tz);
                } else {
                    char designator = secondsString.charAt(pos);
                    if (designator != 'Z') {
                        throw new RuntimeException("");
                    }

                    c.setTimeZone(TimeZone.getTimeZone("GMT"));
                }
            }
        }

        // Every field from year to millisecond is set on each path, so none of the current time
        // that Calendar.getInstance started with carries into the result.
        return c.getTime();
    }

    /**
     * XORs each char in place with a key chosen by its index modulo 5, then interns the result.
     */
    private static String decrypt(char[] in) {
        int len1 = in.length;
        for (int i = 0; len1 > i; i++) {
            char c = in[i];
            int xor;
            switch (i % 5) {
                case 0:
                    xor = 51;
                    break;
                case 1:
                    xor = 103;
                    break;
                case 2:
                    xor = 114;
                    break;
                case 3:
                    xor = 110;
                    break;
                default:
                    xor = 37;
            }
            in[i] = (char) (c ^ xor);
        }
        return new String(in).intern();
    }

    private static char[] toChars(String str) {
        char[] d = str.toCharArray();
        if (d.length == 1) {
            d[0] ^= 37;
        }
        return d;
    }

    @Override
    public final void register(SoapSerializationEnvelope envelope) {
        // names[2] maps DateTimeValue, names[1] maps DateValue and names[0] maps TimeValue.
        envelope.addMapping(envelope.xsd, names[2], DateTimeValue.class, this);
        envelope.addMapping(envelope.xsd, names[1], DateValue.class, this);
        envelope.addMapping(envelope.xsd, names[0], TimeValue.class, this);
    }

}
