package fr.pcsoft.wdjava.core.device;

/**
 * Owner of the points (Point2) it creates.
 */
interface PointContainer
{
}
