/*
 * Pairs a namespace URI with a local name for use as a lookup key. Equality and hashing ignore
 * letter case, and the prefix takes no part in either.
 */
package fr.pcsoft.wdjava.xml;

public final class QualifiedName {
    public final String namespaceUri;
    public final String localName;
    private final String prefix;

    public QualifiedName(String localName) {
        this("", localName, "");
    }

    public QualifiedName(String namespaceUri, String localName) {
        this(namespaceUri, localName, "");
    }

    private QualifiedName(String namespaceUri, String localName, String prefix) {
        // A null namespace or local name becomes an empty string, so equals and hashCode never
        // dereference null.
        this.namespaceUri = namespaceUri == null ? "" : namespaceUri;
        this.localName = localName == null ? "" : localName;
        this.prefix = prefix;
    }

    @Override
    public final boolean equals(Object object) {
        boolean result = false;
        if (object instanceof QualifiedName) {
            QualifiedName other = (QualifiedName) object;
            // Both parts must match ignoring case. For example, ("urn:A", "Item") equals ("URN:a",
            // "item").
            if (this.namespaceUri.equalsIgnoreCase(other.namespaceUri) && this.localName.equalsIgnoreCase(other.localName)) {
                result = true;
            }
        }

        return result;
    }

    @Override
    public final int hashCode() {
        // Both parts are lowercased before hashing, so names that differ only in ASCII case get
        // the same hash, as equals requires.
        return this.namespaceUri.toLowerCase().hashCode() ^ this.localName.toLowerCase().hashCode();
    }
}
