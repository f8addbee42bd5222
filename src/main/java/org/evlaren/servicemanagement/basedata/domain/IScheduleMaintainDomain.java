/*
 * Adds no members; the override logic is in ScheduleMaintainDomain.
 */
package org.evlaren.servicemanagement.basedata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

public interface IScheduleMaintainDomain extends IGeneralBasicDataDomain {

}
