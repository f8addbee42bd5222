/*
 * Purchase programme node line value object that adds nothing to its base class.
 */
package org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo;

@SuppressWarnings("serial")
public class PurchaseProgrammeNodeLineVO extends BasePurchaseProgrammeNodeLineVO
{

}
