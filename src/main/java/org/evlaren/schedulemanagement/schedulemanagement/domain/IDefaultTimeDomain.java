package org.evlaren.schedulemanagement.schedulemanagement.domain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.IGeneralDataDomain;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

/**
 * 默认工时
 */
public interface IDefaultTimeDomain extends IGeneralDataDomain{
	/**
	 * 根据项目查询默认工时
	 * @return 工时
	 */
	public List findDefaultTimeByProject(ProjectVO project) throws BfpException;
}
