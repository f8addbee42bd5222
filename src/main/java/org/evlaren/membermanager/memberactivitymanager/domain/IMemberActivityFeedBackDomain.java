/*
 * Marker interface for activity feedback that adds nothing to the voucher-with-attachment domain
 * contract.
 */
package org.evlaren.membermanager.memberactivitymanager.domain;

import org.evlaren.core.template.domain.IVoucherWithAttachmentDomain;

public interface IMemberActivityFeedBackDomain extends IVoucherWithAttachmentDomain
{

}
