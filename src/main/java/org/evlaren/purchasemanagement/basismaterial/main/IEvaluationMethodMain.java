package org.evlaren.purchasemanagement.basismaterial.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

/**
 * 评价方法主界面类接口
 * 
 *
 */
public interface IEvaluationMethodMain extends IGeneralBasicDataMain {}
