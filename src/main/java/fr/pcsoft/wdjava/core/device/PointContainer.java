package fr.pcsoft.wdjava.core.device;

/**
 * Owner of the points (Point) it creates.
 */
interface PointContainer
{
}
