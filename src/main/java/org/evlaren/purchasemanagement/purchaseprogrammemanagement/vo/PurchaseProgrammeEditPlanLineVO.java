package org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo;

/**
 * 规划合同额
 */
public class PurchaseProgrammeEditPlanLineVO extends BasePurchaseProgrammeContractPlanLineVO {
}
