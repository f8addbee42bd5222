package org.evlaren.schedulemanagement.schedulemanagement.domain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.IGeneralDataDomain;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

/**
 * 默认日历
 */
public interface IDefaultCalendarDomain extends IGeneralDataDomain{
	/**
	 * 根据项目查询默认日历
	 * @param project 项目
	 * @return 默认日历对象集合
	 */
	public List findDefaultCalByProject(ProjectVO project) throws BfpException;
}
