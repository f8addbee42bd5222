package org.evlaren.crm.sale.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.web.template.main.IHdVoucherMain;

/** 定义销售补差主模板的方法。
 */
public  interface IRoomChangeMain extends IHdVoucherMain{

	/** 导入房间变更明细
	 * @throws BfpException
	 */
	public void roomChangeLine_import() throws BfpException;

}
