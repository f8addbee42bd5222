/*
 * Domain contract for meeting types, using the general basic-data operations unchanged.
 */
package org.evlaren.officesystem.meetingmanagement.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

public interface IMeetingTypeDomain extends IGeneralBasicDataDomain {

}
