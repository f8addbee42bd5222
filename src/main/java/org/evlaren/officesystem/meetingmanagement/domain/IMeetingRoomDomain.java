/*
 * Domain contract for meeting rooms, using the general basic-data operations unchanged.
 */
package org.evlaren.officesystem.meetingmanagement.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

public interface IMeetingRoomDomain extends IGeneralBasicDataDomain {

}
