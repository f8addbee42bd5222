package org.evlaren.budgetmanagement.common.vo;

import com.fennorex.ris.core.vo.IProjectVO;

import java.util.Collection;

import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.system.organization.vo.DepartmentVO;

/**
 * 预算公共VO 实现原因:预算供几个单据使用，所以根据单据的HEAD、LINE的区别存在不同的时候，ioc加载公共VO
 * 实现通用：公共直接使用的属性
 * */
public interface IBudgetCommonVO extends IBfpValueObject {

	/**
	 * 获得部门VO
	 * 
	 * @return
	 */
	public DepartmentVO getDept();

	/**
	 * 获得项目
	 * 
	 * @return
	 */
	public IProjectVO getProjectVO();

	/**
	 * 预算单年份
	 * 
	 * @return
	 */
	public int getYear();

	/**
	 * 期间
	 * */
	public short getMonth();

	/**
	 * 获得单据内容
	 * 
	 * @return
	 */
	public Collection<IAccountLineVO> getAccountLine();
	

}
