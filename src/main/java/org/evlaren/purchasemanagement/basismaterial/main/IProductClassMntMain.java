package org.evlaren.purchasemanagement.basismaterial.main;

import org.evlaren.web.template.main.ITreeBasicDataMain;

/**物料分类主界面类接口
 * 
 *
 */
public interface IProductClassMntMain extends ITreeBasicDataMain{

}
