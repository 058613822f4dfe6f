package fr.pcsoft.wdjava.file;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stream of an XML document that finds its encoding (byte order mark, or the XML declaration) before it is read.
 */
public class EncodingAwareStream extends BufferedInputStream
{
	/** An encoding found in the document. */
	public static final class Encoding
	{
		public final String name;

		Encoding(String name)
		{
			this.name = name;
		}
	}

	/** Found by detectEncoding; null when the document does not tell it. */
	public Encoding encoding;

	public EncodingAwareStream(InputStream in)
	{
		super(in);
	}

	public void detectEncoding() throws IOException
	{
		mark(512);
		byte[] debut = new byte[512];
		int n = Math.max(0, read(debut, 0, debut.length));
		reset();
		if (n >= 3 && (debut[0] & 0xFF) == 0xEF && (debut[1] & 0xFF) == 0xBB && (debut[2] & 0xFF) == 0xBF)
		{
			encoding = new Encoding("UTF-8");
			skip(3);
		}
		else if (n >= 2 && (debut[0] & 0xFF) == 0xFE && (debut[1] & 0xFF) == 0xFF)
		{
			encoding = new Encoding("UTF-16BE");
		}
		else if (n >= 2 && (debut[0] & 0xFF) == 0xFF && (debut[1] & 0xFF) == 0xFE)
		{
			encoding = new Encoding("UTF-16LE");
		}
		else
		{
			Matcher m = Pattern.compile("<\\?xml[^>]*encoding\\s*=\\s*[\"']([^\"']+)[\"']").matcher(new String(debut, 0, n, StandardCharsets.ISO_8859_1));
			encoding = m.find() ? new Encoding(m.group(1)) : null;
		}
	}
}
