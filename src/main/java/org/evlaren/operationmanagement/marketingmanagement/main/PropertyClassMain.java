package org.evlaren.operationmanagement.marketingmanagement.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 房产形态功能模板实现 类
 * 
 * 
 */
public class PropertyClassMain extends GeneralBasicDataMain implements IPropertyClassMain {
}
