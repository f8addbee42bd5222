/*
 * Adds no members; every behavior comes from GeneralDataDomain and its interface.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.template.domain.GeneralDataDomain;

public class StaffMonthAssessDomain extends GeneralDataDomain implements IStaffMonthAssessDomain {
}
