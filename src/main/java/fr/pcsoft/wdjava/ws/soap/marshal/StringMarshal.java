/*
 * Handles DurationValue content as plain text for ksoap2. Writing outputs toString, and reading
 * returns the raw element text as a String rather than as a DurationValue. register binds a single
 * xsd type name to DurationValue.
 */
package fr.pcsoft.wdjava.ws.soap.marshal;

import fr.pcsoft.wdjava.ws.soap.DurationValue;

import java.io.IOException;

import org.ksoap2.serialization.Marshal;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public final class StringMarshal implements Marshal {
    /**
     * The type name is built once at class load and interned.
     */
    private static final String typeName = toChars("").intern();

    /**
     * Unlike the other marshals, this helper does both steps itself. It applies the one-char
     * pre-XOR and then XORs each char with a key chosen by its index modulo 5, returning the
     * String directly.
     */
    private static String toChars(String str) {
        char[] d = str.toCharArray();
        if (d.length == 1) {
            d[0] ^= 119;
        }
        for (int i = 0, len = d.length; len > i; i++) {
            char c = d[i];
            int xor;
            switch (i % 5) {
                case 0:
                    xor = 26;
                    break;
                case 1:
                    xor = 111;
                    break;
                case 2:
                    xor = 53;
                    break;
                case 3:
                    xor = 41;
                    break;
                default:
                    xor = 119;
            }
            d[i] = (char) (c ^ xor);
        }

        return new String(d).intern();
    }

    @Override
    public final void writeInstance(XmlSerializer writer, Object data) throws IOException {
        // Any object is accepted, since only its toString is written.
        writer.text(data.toString());
    }

    @Override
    public final Object readInstance(XmlPullParser reader, String namespace) throws IOException, XmlPullParserException {
        // nextText consumes the element's text and leaves the parser on the end tag.
        return reader.nextText();
    }


    @Override
    public final void register(SoapSerializationEnvelope serializer) {
        serializer.addMapping(serializer.xsd, typeName, DurationValue.class, this);
    }
}
