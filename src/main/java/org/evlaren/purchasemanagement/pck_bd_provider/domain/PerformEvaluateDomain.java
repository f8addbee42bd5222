/*
 * Ties IPerformEvaluateDomain to the voucher base class that handles attachments, adding no
 * members of its own.
 */
package org.evlaren.purchasemanagement.pck_bd_provider.domain;

import org.evlaren.core.template.domain.VoucherWithAttachmentDomain;

public class PerformEvaluateDomain extends VoucherWithAttachmentDomain implements IPerformEvaluateDomain {




}
