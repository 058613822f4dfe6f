/*
 * Treats two doubles as equal when they differ by less than 0.000001.
 */
package fr.pcsoft.wdjava.core.device;

public final class DoubleUtils
{
    private static double EPSILON = 0.000001d;

    public static boolean nearlyEqual(double a, double b)
    {
        return Math.abs(a - b) < EPSILON;
    }
}
