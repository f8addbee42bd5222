/*
 * Domain contract for meeting summary lines, relying only on base domain operations.
 */
package org.evlaren.officesystem.meetingmanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IMeetingSummaryLineDomain extends IBfpDomain {

}
