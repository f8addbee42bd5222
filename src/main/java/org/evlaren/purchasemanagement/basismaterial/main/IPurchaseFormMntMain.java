package org.evlaren.purchasemanagement.basismaterial.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

/**
 * 购买方式主界面类接口
 * 
 *
 */
public interface IPurchaseFormMntMain extends IGeneralBasicDataMain {}
