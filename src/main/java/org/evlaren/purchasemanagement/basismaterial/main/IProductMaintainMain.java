package org.evlaren.purchasemanagement.basismaterial.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

/**
 * 物料维护主界面
 *
 */
public interface IProductMaintainMain extends IGeneralBasicDataMain  {

}
