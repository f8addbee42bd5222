/*
 * Marker interface for member activities that adds nothing to the voucher-with-attachment domain
 * contract.
 */
package org.evlaren.membermanager.memberactivitymanager.domain;

import org.evlaren.core.template.domain.IVoucherWithAttachmentDomain;

public interface IMemberActivityDomain extends IVoucherWithAttachmentDomain
{

}
