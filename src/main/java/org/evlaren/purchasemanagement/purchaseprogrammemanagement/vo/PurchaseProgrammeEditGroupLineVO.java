package org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo;

/**
 * 流程评审组设置
 */
public class PurchaseProgrammeEditGroupLineVO extends BasePurchaseProgrammeGroupLineVO {
}
