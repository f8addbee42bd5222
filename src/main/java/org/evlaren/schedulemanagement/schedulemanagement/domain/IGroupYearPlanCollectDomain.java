/*
 * Marker interface with no members of its own, implemented by GroupYearPlanCollectDomain.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.template.domain.IGeneralVoucherDomain;

public interface IGroupYearPlanCollectDomain extends IGeneralVoucherDomain{
}
