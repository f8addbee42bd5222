/*
 * Marker interface that adds no members to IGeneralVoucherDomain.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.template.domain.IGeneralVoucherDomain;

public interface IGroupMonthSummaryCollectDomain extends IGeneralVoucherDomain{
}
