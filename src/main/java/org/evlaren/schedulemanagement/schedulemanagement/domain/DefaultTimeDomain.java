/*
 * Loads the default time records of a project, matched by the project's oid through the data
 * access object. The query's list is returned as is, and any query error propagates as
 * BfpException.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralDataDomain;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

public class DefaultTimeDomain extends GeneralDataDomain implements IDefaultTimeDomain {
	/**
	 * 根据项目取默认时效
	 * 
	 * @param pvo
	 * @return
	 * @throws BfpException
	 */
	public List findDefaultTimeByProject(ProjectVO pvo) throws BfpException {
		String hql = "from DefaultTimeVO where project.oid=?";
		List list = this.getBfpDao().findByHQL(hql, new Object[] { pvo.getOid() });
		return list;
	}

}
