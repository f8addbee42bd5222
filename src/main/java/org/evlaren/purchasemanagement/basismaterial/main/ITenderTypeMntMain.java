package org.evlaren.purchasemanagement.basismaterial.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

/**
 * 招标类型
 * 
 *
 */
public interface ITenderTypeMntMain extends IGeneralBasicDataMain {}
