/*
 * Concrete contract-plan row that adds nothing to the base line.
 */
package org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo;

public class PurchaseProgrammeContractPlanLineVO extends BasePurchaseProgrammeContractPlanLineVO{
}
