/*
 * Provides DOM helpers. parseDocument opens a file as a resource or a URL, detects its encoding
 * and parses it with the builder it is given. getBuilder supplies a shared, namespace-aware
 * builder held in a soft reference. resolveQName turns a prefixed attribute value into a
 * QualifiedName by searching ancestor namespace declarations, and the other helpers read
 * attributes and find child or sibling nodes by type.
 */
package fr.pcsoft.wdjava.xml;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.ResourceLoader;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.file.EncodingAwareStream;
import fr.pcsoft.wdjava.file.FileUrlResolver;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public final class XmlHelper {
    private static final String reservedString = decrypt(toChars(""));
    /**
     * Strings built at class load. parseDocument uses indexes 1 and 3, createBuilder uses 4, and
     * resolveQName uses 5 and 6.
     */
    private static final String[] names = {decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars("")), decrypt(toChars(""))};
    /**
     * The soft reference lets the garbage collector drop the builder when memory is low, after
     * which getBuilder creates a new one.
     */
    private static SoftReference<DocumentBuilder> builderCache = null;

    public static Document parseDocument(DocumentBuilder builder, String fileName) throws XmlException {
        // The resource lookup comes first. The name is resolved to a URL and opened only when that
        // lookup returns no stream.
        InputStream stream = ResourceLoader.openResource(fileName);
        if (stream == null) {
            try {
                URL url = FileUrlResolver.getUrl(fileName);
                if (url == null) {
                    throw new XmlException(names[3]);
                }

                stream = url.openStream();
            } catch (IOException e) {
                throw new XmlException(e.getMessage());
            }
        }

        Document doc;
        try {
            // stream is replaced by the wrapper, so the finally block closes the wrapper.
            // detectEncoding must run before the InputSource is built, so that the detected
            // encoding name can be passed to the parser.
            stream = new EncodingAwareStream(stream);
            EncodingAwareStream x = (EncodingAwareStream) stream;
            x.detectEncoding();
            InputSource is = new InputSource(x);
            // The system id gives the parser a base for resolving relative references.
            is.setSystemId(fileName);
            if (x.encoding != null) {
                is.setEncoding(x.encoding.name);
            }

            doc = builder.parse(is);
        } catch (IOException ioe) {
            throw new XmlException(ioe.getMessage());
        } catch (SAXException sax) {
            // A SAX error becomes an XmlException whose message is the localized text for
            // names[1], with the parser's own message as the information. An I/O error keeps only
            // its message.
            throw new XmlException(Messages.getString(names[1]), sax.getMessage());
        } finally {
            // A failure while closing is ignored, so it never replaces a parsed document or an
            // exception already being thrown.
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }

        }

        return doc;
    }

    /**
     * Given an attribute that holds a QName such as tns:Order, returns the namespace bound to tns
     * paired with Order. It returns null when the attribute is absent or no namespace is found. An
     * unprefixed value uses defaultNamespace when that is not null, and otherwise looks for a
     * default namespace declaration.
     */
    public static final QualifiedName resolveQName(Element ownerElement, String qnameAttribute, String defaultNamespace, String attributeNamespace) {
        QualifiedName result = null;
        String qnameText = getAttributeValue(qnameAttribute, attributeNamespace, ownerElement);
        if (qnameText != null) {
            String localName;
            String prefix;
            int colonIndex = qnameText.indexOf(':');
            if (colonIndex != -1) {
                prefix = qnameText.substring(0, colonIndex);
            } else {
                prefix = null;
            }

            // With no colon, colonIndex is -1 and the whole text becomes the local name. For a:b,
            // the prefix is a and the local name is b.
            localName = qnameText.substring(colonIndex + 1);
            String namespace;
            if (prefix != null || defaultNamespace == null) {
                Node currentNode;
                // The search starts at the element itself, at the owner element of an attribute,
                // or otherwise at the parent node.
                switch (ownerElement.getNodeType()) {
                    case Node.ELEMENT_NODE:
                        currentNode = ownerElement;
                        break;
                    case Node.ATTRIBUTE_NODE:
                        currentNode = ((Attr) ownerElement).getOwnerElement();
                        break;
                    default:
                        currentNode = ownerElement.getParentNode();
                }

                namespace = null;

                // Walks up the ancestors, so the nearest declaration wins. The walk stops at the
                // first declaration found or at a non-element node such as the Document. A prefix
                // is looked up as an attribute named by the prefix in namespace names[6], and an
                // unprefixed value as attribute names[5] with no namespace.
                while (currentNode != null && currentNode.getNodeType() == Node.ELEMENT_NODE) {
                    if (prefix == null) {
                        namespace = getAttributeValue(names[5], null, (Element) currentNode);
                    } else {
                        namespace = getAttributeValue(prefix, names[6], (Element) currentNode);
                    }

                    if (namespace != null) {
                        break;
                    }

                    currentNode = currentNode.getParentNode();
                }

                // From here on, prefix holds the resolved namespace URI, not the prefix.
                prefix = namespace;
            } else {
                prefix = defaultNamespace;
            }

            // No QualifiedName is built when no namespace was resolved.
            if (prefix != null) {
                result = new QualifiedName(prefix, localName);
            }
        }

        return result;
    }

    public static final String getAttributeValue(String attributeName, String namespace, Element ownerElement) {
        Attr attr;
        // A null namespace means a lookup by exact attribute name, and otherwise the match is on
        // namespace plus local name. The method returns null when the attribute is absent.
        if (namespace != null) {
            attr = ownerElement.getAttributeNodeNS(namespace, attributeName);
        } else {
            attr = ownerElement.getAttributeNode(attributeName);
        }

        String value = null;
        if (attr != null) {
            value = attr.getValue();
        }

        return value;
    }

    /**
     * Returns the first direct child that is an instance of nodeType, or null if there is none.
     * For example, Element.class skips text and comment nodes, and grandchildren are never
     * searched.
     */
    public static final <T extends Node> T findChild(Node parent, Class<T> nodeType) {
        Node child = parent.getFirstChild();
        T result = null;

        while (child != null) {
            if (nodeType.isInstance(child)) {
                result = (T) child;
                break;
            }

            child = child.getNextSibling();
        }

        return result;
    }

    public static final DocumentBuilder getBuilder() {
        // The cached builder is reused while the soft reference still holds it. If createBuilder
        // returns null, that null is cached and returned, and the next call tries to create a
        // builder again.
        DocumentBuilder builder = builderCache != null ? builderCache.get() : null;
        if (builder == null) {
            builder = createBuilder();
            builderCache = new SoftReference<>(builder);
        }

        return builder;
    }

    /**
     * Works like findChild but starts after node, so node itself is never returned.
     */
    public static final <T extends Node> T findNextSibling(Node node, Class<T> nodeType) {
        Node next = node.getNextSibling();
        T result = null;

        while (next != null) {
            if (nodeType.isInstance(next)) {
                result = (T) next;
                break;
            }

            next = next.getNextSibling();
        }

        return result;
    }

    private static final DocumentBuilder createBuilder() {
        DocumentBuilder builder = null;

        try {
            DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
            // Entity references stay unexpanded, comments are kept, and DTD validation is off.
            // Namespace awareness lets qNameOf read getNamespaceURI and getLocalName, and lets
            // resolveQName use getAttributeNodeNS.
            builderFactory.setExpandEntityReferences(false);
            builderFactory.setIgnoringComments(false);
            builderFactory.setNamespaceAware(true);
            builderFactory.setValidating(false);
            builder = builderFactory.newDocumentBuilder();
            // Every external entity resolves to empty content instead of being loaded.
            builder.setEntityResolver(new EmptyEntityResolver());
        } catch (ParserConfigurationException e) {
            // A configuration failure is reported through WDErreurManager with the localized text
            // for names[4], and null is returned instead of an exception.
            WDErreurManager.report(e.getMessage(), new String[]{Messages.getString(names[4])});
        }

        return builder;
    }

    public static final QualifiedName qNameOf(Node node) {
        // A null namespace or local name, as a node from a parser without namespace awareness
        // gives, becomes an empty string inside QualifiedName.
        return new QualifiedName(node.getNamespaceURI(), node.getLocalName());
    }

    /**
     * XORs each char in place with a key chosen by its position modulo 5, then interns the result.
     */
    private static String decrypt(char[] chars) {
        int length = chars.length;
        for (int position = 0; length > position; position++) {
            char c = chars[position];
            int key;
            switch (position % 5) {
                case 0:
                    key = 44;
                    break;
                case 1:
                    key = 103;
                    break;
                case 2:
                    key = 24;
                    break;
                case 3:
                    key = 99;
                    break;
                default:
                    key = 23;
            }

            chars[position] = (char) (key ^ c);
        }

        return new String(chars).intern();
    }

    /**
     * A one-char array gets an extra XOR before decrypt processes it.
     */
    private static char[] toChars(String str) {
        char[] d = str.toCharArray();
        if (d.length == 1) {
            d[0] ^= 23;
        }
        return d;
    }
}
