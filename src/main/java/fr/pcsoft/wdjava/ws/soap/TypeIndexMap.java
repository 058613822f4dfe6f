/*
 * Fills a table once at class load that maps each XsdType ordinal to a case number from 1 to 12.
 * The array is sized from XsdType.values(), so every constant has a slot, and constants that are
 * not listed keep the default 0.
 */
package fr.pcsoft.wdjava.ws.soap;

import fr.pcsoft.wdjava.ws.description.types.XsdType;

// Case numbers of the XsdType constants, used when switching over an XsdType.
final class TypeIndexMap {
    /**
     * Indexed by XsdType.ordinal(). For example, typeIndex[XsdType.STRING.ordinal()] is 12, and an
     * unlisted constant reads 0, which matches none of the numbered cases.
     */
    static final int[] typeIndex = new int[XsdType.values().length];

    static {
        // Each assignment has its own try block. If a constant is missing from XsdType at run
        // time, the NoSuchFieldError skips only that entry and the others are still filled.
        try {
            typeIndex[XsdType.INTEGER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            typeIndex[XsdType.DOUBLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            typeIndex[XsdType.DECIMAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            typeIndex[XsdType.DATE_TIME.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            typeIndex[XsdType.DATE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            typeIndex[XsdType.TIME.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            typeIndex[XsdType.LONG.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            typeIndex[XsdType.BOOLEAN.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            typeIndex[XsdType.BASE_64.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            typeIndex[XsdType.BASE_64_2.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            typeIndex[XsdType.DURATION.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            typeIndex[XsdType.STRING.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
    }
}
