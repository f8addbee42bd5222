/*
 * Meeting summary domain that takes all its behaviour from the voucher-with-attachment base
 * domain.
 */
package org.evlaren.officesystem.meetingmanagement.domain;

import org.evlaren.core.template.domain.VoucherWithAttachmentDomain;

public class MeetingSummaryDomain extends VoucherWithAttachmentDomain implements IMeetingSummaryDomain {

}
