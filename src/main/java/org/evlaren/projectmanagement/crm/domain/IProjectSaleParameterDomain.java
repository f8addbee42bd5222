/*
 * Project sale parameter domain contract, extending IPHdBasicDataDomain with one lookup that
 * returns the sale parameter record for a given project and may throw BfpException.
 */
package org.evlaren.projectmanagement.crm.domain;

import com.fennorex.ris.core.domain.IPHdBasicDataDomain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

public interface IProjectSaleParameterDomain extends IPHdBasicDataDomain {
	/**
	 * 根据项目获得销售配置参数
	 * @param project
	 * @return
	 * @throws BfpException
	 */
	public ProjectSaleParameterVO findParameterWithProject(ProjectVO project)throws BfpException;
}
