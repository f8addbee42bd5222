package org.evlaren.purchasemanagement.basismaterial.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

/**招标投标函签订主界面类接口
 * 
 *
 */
public interface IAptitudStickTypeMain extends IGeneralBasicDataMain{

}
