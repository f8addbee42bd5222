/*
 * Marker interface that adds no members to IGeneralDataDomain.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.template.domain.IGeneralDataDomain;

public interface IComYearPlanEditBookDomain extends IGeneralDataDomain{
}
