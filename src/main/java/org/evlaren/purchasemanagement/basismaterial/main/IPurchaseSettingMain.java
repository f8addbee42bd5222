package org.evlaren.purchasemanagement.basismaterial.main;

import org.evlaren.web.template.main.IHdBasicDataMain;

/**采购主办置接口
 * 
 *
 */
public interface IPurchaseSettingMain  extends IHdBasicDataMain{

}
