package org.evlaren.purchasemanagement.basismaterial.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

/**
 * 费用项类型主界面类接口
 * 
 */
public interface IBizItemTypeMain extends IGeneralBasicDataMain {}
