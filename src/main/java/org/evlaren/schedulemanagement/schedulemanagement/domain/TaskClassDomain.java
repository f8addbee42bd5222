/*
 * Looks up task classes through a named query scheme. Only classes with status 3 are returned, and
 * when a task type is given the results are also limited to that type.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import java.util.List;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;
import org.evlaren.metadata.query.domain.MQuerySchemeDomain;

/**
 * 任务类别的领域处理
 * */
public class TaskClassDomain extends GeneralBasicDataDomain
	 implements ITaskClassDomain {
	
	public static final String FINDTASKCLASSBYTYPE = "findTaskClassByType";
	
	/**
	 * 根据任务类型查询对应的任务类别
	 * */
	public List findTaskClassByType(short taskType) throws BfpException { 
		//query&&querySchemeCode：TaskClassQuery ; querySchemeType：011808311351240301
		String customWhere = " and TaskClassVO.status=3 ";
		// A type of -1 or 0 means no type filter, so every class with status 3 is returned.
		if(taskType != -1 && taskType != 0) {
			customWhere += " and  TaskClassVO.taskType=" + taskType ;
		}
		MQuerySchemeDomain mQuerySchemeDomain = (MQuerySchemeDomain) BeanFactoryUtil._singleton().getBean("mQuerySchemeDomain");
		List list = mQuerySchemeDomain.findByQueryScheme(getLoginNo(), "TaskClassQuery", "011808311351240301",customWhere);
		return list;
	}
}
