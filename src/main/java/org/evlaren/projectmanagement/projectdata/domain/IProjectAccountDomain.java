package org.evlaren.projectmanagement.projectdata.domain;

import java.math.BigDecimal;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.IHdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;

/**
 * 投标管理-项目台账doamin接口
 */

public interface IProjectAccountDomain extends IHdVoucherDomain {

	/**
	 * 获取指定项目下的台账最新版本
	 * 
	 * @param projectoid
	 *            项目id
	 * @return IBfpValueObject 值对象
	 */
	public IBfpValueObject getProjectAccountLatestVer(String projectoid)
			throws BfpException;

	/**
	 * 获取选择的成本节点的最终成本
	 * 
	 * @param cmpLine
	 * @return
	 * @throws BfpException
	 */
	public BigDecimal getFinaleCost(ProjectAccountLineVO cmpLine)
			throws BfpException;

	/**
	 * 查找项目台账表中的项目名称
	 * 
	 * @return List
	 * @throws BfpException
	 *             Bfp异常
	 */
	public List findProjectAccountExitsProject() throws BfpException;

	/**
	 * 检验传进列表的子列单据有关联
	 * 
	 * @return
	 * @throws BfpException
	 */
	public boolean checkAccountRelation(List list) throws BfpException;
}
