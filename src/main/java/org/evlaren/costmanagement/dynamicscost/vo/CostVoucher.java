/*
 * Declares two string accessors, getVoucherID and getOid, for implementing classes to supply.
 */
package org.evlaren.costmanagement.dynamicscost.vo;

public interface CostVoucher{

    String getVoucherID();

    String getOid();
}
