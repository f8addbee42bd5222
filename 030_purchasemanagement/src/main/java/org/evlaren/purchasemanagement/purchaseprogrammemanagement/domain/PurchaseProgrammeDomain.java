package org.evlaren.purchasemanagement.purchaseprogrammemanagement.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

/**
 * 招标采购方案 (PurchaseProgrammeVO) Domain; PurchaseProgrammeEditDomain, the domain of its edits,
 * extends it and writes approved edits onto the programme through saveInMatter.
 */
public class PurchaseProgrammeDomain extends PVoucherWithAttachmentDomain {

}
