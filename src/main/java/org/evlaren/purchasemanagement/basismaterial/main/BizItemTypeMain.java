package org.evlaren.purchasemanagement.basismaterial.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 费用项类型主界面类
 * 
 */
public class BizItemTypeMain extends GeneralBasicDataMain implements
		IBizItemTypeMain {}
