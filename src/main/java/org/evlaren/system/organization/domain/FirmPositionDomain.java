/*
 * Firm position domain that uses inherited OrgUnitDomain behaviour with nothing added.
 */
package org.evlaren.system.organization.domain;

public class FirmPositionDomain extends OrgUnitDomain implements IFirmPositionDomain {

}
