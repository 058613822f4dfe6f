/*
 * Exception for XML loading and parsing failures. It carries a message and, optionally, extra
 * information passed to WDBaseException.
 */
package fr.pcsoft.wdjava.xml;

import fr.pcsoft.wdjava.core.exception.WDBaseException;

public final class XmlException extends WDBaseException {
    public XmlException(String message) {
        super(message);
    }

    public XmlException(String message, String information) {
        super(message, information);
    }
}
