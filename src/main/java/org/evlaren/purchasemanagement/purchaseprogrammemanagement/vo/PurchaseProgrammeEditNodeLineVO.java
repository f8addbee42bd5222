package org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo;

/**
 * 采购流程节点设置
 */
public class PurchaseProgrammeEditNodeLineVO extends BasePurchaseProgrammeNodeLineVO {
}
