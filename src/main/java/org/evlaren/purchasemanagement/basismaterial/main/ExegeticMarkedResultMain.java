package org.evlaren.purchasemanagement.basismaterial.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 评分结果维护页面
 * 
 *
 */
public class ExegeticMarkedResultMain extends GeneralBasicDataMain implements
		IExegeticMarkedResultMain {}
