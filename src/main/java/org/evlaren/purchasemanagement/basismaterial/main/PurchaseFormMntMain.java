package org.evlaren.purchasemanagement.basismaterial.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 采购方式类型主界面类
 * 
 *
 */
public class PurchaseFormMntMain extends  GeneralBasicDataMain implements IPurchaseFormMntMain {
}
