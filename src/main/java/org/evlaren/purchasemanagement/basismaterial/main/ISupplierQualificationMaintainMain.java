package org.evlaren.purchasemanagement.basismaterial.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

/**
 * 供应商信息主界面类接口
 * 
 *
 */
public interface ISupplierQualificationMaintainMain extends
		IGeneralBasicDataMain {

}
