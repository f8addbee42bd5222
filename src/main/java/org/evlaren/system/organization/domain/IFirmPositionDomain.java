/*
 * Firm position contract that takes every operation from IOrgUnitDomain.
 */
package org.evlaren.system.organization.domain;

public interface IFirmPositionDomain extends IOrgUnitDomain{

}
