package org.evlaren.budgetmanagement.budgetset.domain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.IGeneralDataDomain;

/**
 * <pre style="font-family:微软雅黑;" >
 * <b>Class Name:</b> IBudgetSetDomain		
 * <b>Description</b>： 预算设置业务接口
 * <b>Remark</b>：
 * </pre>
 */
public interface IBudgetSetDomain extends IGeneralDataDomain {
	
	
	/**
	 * 功能描述：判断是否存在集团级、公司级或项目级账户
	 * @return boolean
	 * @throws BfpException 
	 */
	boolean findExitAcct() throws BfpException;
	
	
}
