/*
 * Marker interface that adds nothing to IVoucherWithAttachmentDomain; PerformEvaluateDomain
 * implements it.
 */
package org.evlaren.purchasemanagement.pck_bd_provider.domain;

import org.evlaren.core.template.domain.IVoucherWithAttachmentDomain;

public interface IPerformEvaluateDomain extends IVoucherWithAttachmentDomain {

}
