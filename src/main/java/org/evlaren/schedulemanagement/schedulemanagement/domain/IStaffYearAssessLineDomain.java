/*
 * Has no body beyond inheriting IBfpDomain, so it adds no requirements.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IStaffYearAssessLineDomain extends IBfpDomain 
{

}
