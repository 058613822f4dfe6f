/*
 * Writes a small ISO-8859-1 document to a temporary file and parses it with XmlHelper. It then
 * walks the tree with findChild and findNextSibling, checking names, text and a QName attribute.
 * Finally it deletes the file and expects a second parse to throw XmlException.
 */
package fr.pcsoft.wdjava.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

/** Loading an XML document (declared encoding, no external entity fetched) and walking it. */
@RunWith(RobolectricTestRunner.class)
public class XmlHelperTest
{
	@Test
	public void parsesDocumentInItsEncodingWithoutFetchingEntities() throws Exception
	{
		File f = File.createTempFile("doc", ".xml");
		String xml = "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n<!DOCTYPE r SYSTEM \"http://127.0.0.1:9/absent.dtd\">"
			+ "<r xmlns=\"urn:a\" xmlns:p=\"urn:p\">texte<p:c type=\"Elt\"/><d>Délestage</d></r>";
		Files.write(f.toPath(), xml.getBytes(StandardCharsets.ISO_8859_1));
		Document doc = XmlHelper.parseDocument(XmlHelper.getBuilder(), f.getPath());
		Element r = doc.getDocumentElement();
		assertEquals(new QualifiedName("URN:A", "R"), XmlHelper.qNameOf(r));
		assertEquals("texte", XmlHelper.findChild(r, Text.class).getData());
		// The text node "texte" comes first, so asking for an Element must skip it and land on
		// p:c.
		Element c = XmlHelper.findChild(r, Element.class);
		assertEquals(new QualifiedName("urn:p", "c"), XmlHelper.qNameOf(c));
		Element d = XmlHelper.findNextSibling(c, Element.class);
		// The é is stored as one ISO-8859-1 byte, so it reads back unchanged only if parsing
		// follows the declared encoding.
		assertEquals("Délestage", d.getTextContent());
		assertNull(XmlHelper.findNextSibling(d, Element.class));
		// an unprefixed QName attribute takes the namespace given by the caller
		assertEquals(new QualifiedName("urn:t", "Elt"), XmlHelper.resolveQName(c, "type", "urn:t", null));
		assertNull(XmlHelper.resolveQName(c, "absent", "urn:t", null));
		f.delete();
		try
		{
			XmlHelper.parseDocument(XmlHelper.getBuilder(), f.getPath());
			fail("missing document read");
		}
		catch (XmlException expected)
		{
			// expected
		}
	}
}
