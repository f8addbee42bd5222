/*
 * Meeting summary line domain that adds nothing to the base domain.
 */
package org.evlaren.officesystem.meetingmanagement.domain;

import org.evlaren.core.domain.BfpDomain;

public class MeetingSummaryLineDomain extends BfpDomain implements IMeetingSummaryLineDomain{
}
