/*
 * Adds nothing to IHdVoucherDomain; the body of this subinterface is empty.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.template.domain.IHdVoucherDomain;

public interface IStaffMonthSummaryDomain extends IHdVoucherDomain
{

}
