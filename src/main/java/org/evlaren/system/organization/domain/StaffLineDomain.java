/*
 * Staff lines get the plain BfpDomain behaviour, with nothing added or overridden.
 */
package org.evlaren.system.organization.domain;

import org.evlaren.core.domain.BfpDomain;

public class StaffLineDomain extends BfpDomain implements IStaffLineDomain {

}
