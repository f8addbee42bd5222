/*
 * Marker interface adding no members to IBfpDomain; AttendPersonsDomain implements it.
 */
package org.evlaren.designmanager.drawingman.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IAttendPersonsDomain extends IBfpDomain {
}
