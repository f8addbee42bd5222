/*
 * Empty subclass: every behavior comes from BfpDomain, typed as IAttendPersonsDomain.
 */
package org.evlaren.designmanager.drawingman.domain;

import org.evlaren.core.domain.BfpDomain;

public class AttendPersonsDomain extends BfpDomain implements IAttendPersonsDomain {
}
