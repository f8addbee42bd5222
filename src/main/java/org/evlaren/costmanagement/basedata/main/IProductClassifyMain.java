package org.evlaren.costmanagement.basedata.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

/**
 * 产品分类管理
 * 
 */
public interface IProductClassifyMain extends IGeneralBasicDataMain {

}
