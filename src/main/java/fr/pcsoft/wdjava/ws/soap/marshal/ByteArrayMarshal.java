/*
 * Converts byte arrays to and from the text content of SOAP elements for ksoap2. Writing packs the
 * bytes with TextHelper and then encodes them with Conversions, and reading decodes and then
 * unpacks, in the reverse order. register maps two xsd type names to byte[], so one instance
 * serves both.
 */
package fr.pcsoft.wdjava.ws.soap.marshal;

import fr.pcsoft.wdjava.core.Conversions;
import fr.pcsoft.wdjava.core.device.TextHelper;

import java.io.IOException;

import org.ksoap2.serialization.Marshal;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public final class ByteArrayMarshal implements Marshal {
    /**
     * Two type names built at class load by decrypt over toChars, and register uses both of them.
     */
    private static final String[] names = {decrypt(toChars("")), decrypt(toChars(""))};
    /**
     * Public and not final, so the class that register maps can be changed before register runs.
     */
    public static Class byteArrayClass = byte[].class;

    /**
     * XORs each char in place with a key chosen by its index modulo 5, then interns the result.
     */
    private static String decrypt(char[] in) {
        int len = in.length;
        for (int i = 0; len > i; i++) {
            char c = in[i];
            int xor;
            switch (i % 5) {
                case 0:
                    xor = 66;
                    break;
                case 1:
                    xor = 116;
                    break;
                case 2:
                    xor = 30;
                    break;
                case 3:
                    xor = 33;
                    break;
                default:
                    xor = 98;
            }
            in[i] = (char) (c ^ xor);
        }
        return new String(in).intern();
    }

    private static char[] toChars(String str) {
        char[] d = str.toCharArray();
        if (d.length == 1) {
            d[0] ^= 98;
        }
        return d;
    }

    @Override
    public final void writeInstance(XmlSerializer writer, Object data) throws IOException {
        // data must be a byte[], otherwise the cast throws ClassCastException.
        writer.text(Conversions.encode(TextHelper.pack((byte[]) data)));
    }

    @Override
    public final Object readInstance(XmlPullParser reader, String namespace) throws IOException, XmlPullParserException {
        // nextText consumes the element's text and leaves the parser on the end tag.
        return TextHelper.unpack(Conversions.decode(reader.nextText()));
    }

    @Override
    public final void register(SoapSerializationEnvelope serializer) {
        // names[1] is registered before names[0], and both point to the same class and marshal
        // instance.
        serializer.addMapping(serializer.xsd, names[1], byteArrayClass, this);
        serializer.addMapping(serializer.xsd, names[0], byteArrayClass, this);
    }
}
