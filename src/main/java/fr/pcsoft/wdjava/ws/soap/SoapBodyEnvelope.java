/*
 * Writes the outgoing SOAP body through a ksoap2 envelope, which also keeps the SoapRequest it was
 * built for. writeBody first looks for a Marshal registered for bodyOut and uses it if there is
 * one. Otherwise a SoapObject or KvmSerializable body goes through the base envelope's object
 * writer, and any other body type stops serialization with a RuntimeException.
 */
package fr.pcsoft.wdjava.ws.soap;

import java.io.IOException;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.Marshal;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlSerializer;

final class SoapBodyEnvelope extends SoapSerializationEnvelope {
    final SoapRequest request;

    SoapBodyEnvelope(SoapRequest request, int soapVersion) {
        super(soapVersion);
        this.request = request;
    }

    @Override
    public final void writeBody(XmlSerializer writer) throws IOException {
        // The element at index 3 of the getInfo result is cast to Marshal. A null there means no
        // marshal applies, so the body falls through to the object writers below.
        Marshal marshal = (Marshal) getInfo(null, this.bodyOut)[3];
        if (marshal == null) {
            // SoapObject is tested before KvmSerializable so that a SoapObject body reaches its
            // own writeObjectBody overload instead of the more general one.
            if (this.bodyOut instanceof SoapObject) {
                this.writeObjectBody(writer, (SoapObject) this.bodyOut);
                return;
            }

            if (this.bodyOut instanceof KvmSerializable) {
                this.writeObjectBody(writer, (KvmSerializable) this.bodyOut);
                return;
            }

            // The exception message is messagePrefix followed by the body's toString.
            throw new RuntimeException(messagePrefix + this.bodyOut);
        } else {
            marshal.writeInstance(writer, this.bodyOut);
        }
    }

    private static final String messagePrefix;

    static {
        // Builds messagePrefix once at class load. A one-char array first gets an extra XOR, then
        // each char is XORed with a key chosen by its index modulo 5, and the result is interned.
        char[] chars = "".toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0x75;
        }
        int len = chars.length;
        for (int i = 0; len > i; i++) {
            char c = chars[i];
            int xor;
            switch (i % 5) {
                case 0:
                    xor = 22;
                    break;
                case 1:
                    xor = 101;
                    break;
                case 2:
                    xor = 79;
                    break;
                case 3:
                    xor = 35;
                    break;
                default:
                    xor = 117;
            }
            chars[i] = (char) (xor ^ c);
        }
        messagePrefix = new String(chars).intern();
    }
}
