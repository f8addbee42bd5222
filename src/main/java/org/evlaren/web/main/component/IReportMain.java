package org.evlaren.web.main.component;

import org.evlaren.core.exception.BfpException;

/**
 * 
 * <B>IReportMain</b>
 * 
 * 报表生成接口
 */
public interface IReportMain {
	
	/**
	 * 
	 * 准备查询、分页、打印信息
	 * 
	 * 
	 */
	void prepareReport() throws BfpException;
	
}
