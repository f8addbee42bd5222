/*
 * Marker interface adding no members to IBfpDomain; StaffdetailDomain implements it.
 */
package org.evlaren.designmanager.drawingman.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IStaffdetailDomain extends IBfpDomain {
}
