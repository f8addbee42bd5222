/*
 * Concrete review-group row that adds nothing to the base line.
 */
package org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo;

public class PurchaseProgrammeGroupLineVO extends BasePurchaseProgrammeGroupLineVO {
}
