package org.evlaren.purchasemanagement.basismaterial.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 评价方法
 * 
 *
 */
public class EvaluationMethodMain extends GeneralBasicDataMain implements
		IEvaluationMethodMain {}
