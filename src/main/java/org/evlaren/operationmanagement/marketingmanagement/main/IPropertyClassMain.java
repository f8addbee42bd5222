package org.evlaren.operationmanagement.marketingmanagement.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

/**
 * 物业类型Main接口
 * 
 */
public interface IPropertyClassMain extends IGeneralBasicDataMain {

}
