package org.evlaren.purchasemanagement.basismaterial.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

/**
 * 评分结果界面
 * 
 *
 */
public interface IExegeticMarkedResultMain extends IGeneralBasicDataMain {}
