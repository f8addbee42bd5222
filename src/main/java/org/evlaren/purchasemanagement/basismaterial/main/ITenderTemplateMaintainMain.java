package org.evlaren.purchasemanagement.basismaterial.main;

import org.evlaren.web.template.main.IGeneralDataWithAttachmentMain;

/**公告模板主界面类接口
 * 
 *
 */
public interface ITenderTemplateMaintainMain extends
		IGeneralDataWithAttachmentMain {

}
