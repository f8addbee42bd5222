/*
 * Declares a basic-data record type that adds no fields to those GeneralBasicDataVO provides.
 */
package org.evlaren.purchasemanagement.basismaterial.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

public class BuyerCategoryVO extends GeneralBasicDataVO {
}
