/*
 * Empty subclass: every behavior comes from BfpDomain, typed as IStaffdetailDomain.
 */
package org.evlaren.designmanager.drawingman.domain;

import org.evlaren.core.domain.BfpDomain;

public class StaffdetailDomain extends BfpDomain implements IStaffdetailDomain {
}
