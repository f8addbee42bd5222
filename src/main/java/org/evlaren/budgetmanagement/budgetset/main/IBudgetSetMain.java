package org.evlaren.budgetmanagement.budgetset.main;

import org.evlaren.web.template.main.IGeneralDataMain;

/**
 * <pre style="font-family:微软雅黑;" >
 * <b>Class Name:</b> IBudgetSetMain		
 * <b>Description</b>： 预算设置业务接口
 * <b>Remark</b>：
 * </pre>
 */
public interface IBudgetSetMain extends IGeneralDataMain {
	 	
	
		
}
