/*
 * Extends IPHdVoucherDomain with one lookup whose result is a list of raw lists, so callers must
 * know what each inner list holds.
 */
package org.evlaren.budgetmanagement.projectbudgetset.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

import java.util.List;

import org.evlaren.budgetmanagement.projectbudgetset.vo.ProjectBudTotalSetVO;
import org.evlaren.core.exception.BfpException;

public interface IProjectBudTotalSetDomain extends IPHdVoucherDomain {
	/**
	 * 根据版本号/批复文号 和文件oid集合查询本版的各个项目的各个子文件的年度行
	 * 
	 * @param projectBudTotalSetVO
	 * @throws BfpException
	 */
	public List<List> findYearLineVoByVersion(ProjectBudTotalSetVO projectBudTotalSetVO)
			throws BfpException;
}
