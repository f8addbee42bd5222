package org.evlaren.web.main.component;

import org.evlaren.core.exception.BfpException;
import org.evlaren.web.main.IBfpMain;

/**
 * <b>IOrganizePromptMain</b> 组织引导的接口
 * 
 */
public interface IOrganizePromptMain extends IBfpMain {
	
	/** 组织单元动态树表格列表元数据编码 */
	public static final String ORGUNITTABLELIST = "OrgUnitTableList";
	
	/** 查询用户的信息 */
	void findStaffInfo() throws BfpException;
	
	/** 查询子组织单元 */
	void findNextLayer() throws BfpException;
}
