/*
 * Extends the ksoap2 HTTP transport. It uses the configured timeout, caches one connection, and
 * applies hostname and SSL settings chosen by securityFlags when that connection is first made. A
 * NullPointerException thrown during a call is turned into an IOException that names the endpoint
 * path.
 */
package fr.pcsoft.wdjava.ws.soap;

import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.net.http.HttpConfig;

import java.io.IOException;
import java.util.List;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.ksoap2.transport.ServiceConnection;
import org.xmlpull.v1.XmlPullParserException;

public final class SoapTransport extends HttpTransportSE
{
  public static final String[] messages;
  public ServiceConnection connection = null;
  /**
   * Bit flags that are read only when the connection is first created, so they must be set before
   * the first call.
   */
  public int securityFlags = 0;
  
  static
  {
    messages = new String[] { decode(toMaskedChars("")), decode(toMaskedChars("")), decode(toMaskedChars("")) };
  }
  
  public SoapTransport(String url)
  {
    // The timeout is read from HttpConfig once, at construction.
    super(url, HttpConfig.getTimeout());
  }
  
  @Override
  public final List call(String soapAction, SoapEnvelope envelope, List headers)
    throws IOException, XmlPullParserException
  {
    try
    {
      return super.call(soapAction, envelope, headers);
    }
    catch (NullPointerException e)
    {
      // Reports a null dereference inside the ksoap2 call as an I/O failure whose message is
      // formatted with the endpoint path.
      throw new IOException(Messages.format(messages[2], getPath()));
    }
  }
  
  @Override
  protected final ServiceConnection getServiceConnection()
    throws IOException
  {
    // The connection is created once and then reused, so later changes to securityFlags or the
    // settings do not reach it.
    if (this.connection == null)
    {
      this.connection = super.getServiceConnection();
      if (this.securityFlags > 0)
      {
        // Bit 0x2 installs the configured hostname verifier, and any value other than exactly 2
        // installs an SSL socket factory built from the flags: 3 gets both, 2 only the verifier,
        // and 1 only the factory.
        if ((this.securityFlags & 0x2) > 0) {
          this.connection.setHostnameVerifier(HttpConfig.getHostnameVerifier());
        }
        if (this.securityFlags != 2) {
          this.connection.setSSLSocketFactory(HttpConfig.getSSLSocketFactory(this.securityFlags));
        }
      }
    }
    return this.connection;
  }
  
  /**
   * Changes each character in place by XOR with a key that cycles every five positions, then
   * interns the result.
   */
  private static String decode(char[] chars)
  {
    int length = chars.length;
    for (int i = 0; length > i; i++)
    {
      int c = chars[i];
      switch (i % 5)
      {
      default: 
        chars[i] = ((char)(c ^ 0x5B));
        break;
      case 0: 
        chars[i] = ((char)(c ^ 0x26));
        break;
      case 1: 
        chars[i] = ((char)(c ^ 0xD));
        break;
      case 2: 
        chars[i] = ((char)(c ^ 0x61));
        break;
      case 3: 
        chars[i] = ((char)(c ^ 0x40));
      }
    }
    return new String(chars).intern();
  }
  
  private static char[] toMaskedChars(String s)
  {
    char[] chars = s.toCharArray();
    if (chars.length == 1) {
      chars[0] = ((char)(chars[0] ^ 0x5B));
    }
    return chars;
  }
}
