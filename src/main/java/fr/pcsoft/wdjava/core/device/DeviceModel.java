/*
 * Fixed list of device models, with no data attached.
 */
package fr.pcsoft.wdjava.core.device;

public enum DeviceModel
{
	ARCHOS_101_IT,
	NEXUS_5,
	GALAXY_S4,
	KINDLE_FIRE,
	COOLPIX_S800C,
	GALAXY_SII
}
