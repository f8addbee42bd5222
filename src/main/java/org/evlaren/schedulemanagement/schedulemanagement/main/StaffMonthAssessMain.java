/*
 * Controls staff monthly assessment on top of the generic data controller. Before the query
 * actions run, it clears the cached custom where-condition.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.web.template.main.GeneralDataMain;

/**
 * 职工月度考核的主要控制程序
 * 
 */

public class StaffMonthAssessMain extends GeneralDataMain implements
		IStaffMonthAssessMain {
	

	public void execAction(MAction action) throws BfpException {
		/* 查询类动作(queryData,commonQuery,viewScheme)先清除缓存的查询条件customWhere */
		if("queryData".equals(action.getCode())||"commonQuery".equals(action.getCode())||"viewScheme".equals(action.getCode())){
			/* 清除 */
			this.getBfpActivityContext().remove("customWhere");
			// Clearing customWhere first stops a new query from reusing an earlier custom
			// condition.
			super.execAction(action);
		}else{
			super.execAction(action);
		}
		
	}

	/**
	 * 按查询方案查询数据
	 * @param queryScheme
	 * @return
	 * @throws BfpException
	 */
	public List find(MQueryScheme queryScheme) throws BfpException {
		// Querying by scheme is handled entirely by the parent.
		List list = super.find(queryScheme);
		return list;
	}

}
