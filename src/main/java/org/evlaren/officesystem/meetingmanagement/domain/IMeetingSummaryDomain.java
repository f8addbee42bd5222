/*
 * Domain contract for meeting summaries as vouchers with attachments, adding nothing.
 */
package org.evlaren.officesystem.meetingmanagement.domain;

import org.evlaren.core.template.domain.IVoucherWithAttachmentDomain;

public interface IMeetingSummaryDomain extends IVoucherWithAttachmentDomain {

}
