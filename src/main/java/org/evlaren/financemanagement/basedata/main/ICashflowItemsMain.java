package org.evlaren.financemanagement.basedata.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.web.template.main.IGeneralBasicDataMain;

/**
 * @function: 现金流量项目管理交互接口
 * 
 */
public interface ICashflowItemsMain extends IGeneralBasicDataMain {
	
	/**
	 * @function： 现金流量节点调整
	 */
	public void nodeAdjust() throws BfpException;

}
