/*
 * Declares no members of its own; all come from IHdVoucherDomain.
 */
package org.evlaren.hrsystem.recruitmanage.domain;

import org.evlaren.core.template.domain.IHdVoucherDomain;

public interface IStaffingPlanChangeDomain extends IHdVoucherDomain {
}
