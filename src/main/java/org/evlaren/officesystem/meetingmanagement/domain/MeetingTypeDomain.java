/*
 * Meeting type domain that adds nothing to the general basic-data domain.
 */
package org.evlaren.officesystem.meetingmanagement.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

public class MeetingTypeDomain extends GeneralBasicDataDomain  implements IMeetingTypeDomain{

}
