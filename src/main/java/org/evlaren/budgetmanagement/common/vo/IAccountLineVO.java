package org.evlaren.budgetmanagement.common.vo;

import java.math.BigDecimal;

import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.groupmanagement.subject.vo.CmpAndProAccountLineVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;

/**
 * 预算核心VO - 预算科目行 - 根据z类型不同区分
 * 
 */

public interface IAccountLineVO extends IBfpValueObject {

	/**
	 * 获得预算编制公司的科目
	 * */
	public CmpAndProAccountLineVO getCmpAccount();

	/**
	 * 获得预算编制关联项目的科目
	 * */
	public ProjectAccountLineVO getProAccount();

	/**
	 * 获得 预制数/实际数
	 * */
	public BigDecimal getAcctData();

	/**
	 * 获得年份
	 * */
	public int getYear();

	/**
	 * 获得月份
	 * */
	public short getMonth();

	/**
	 * 关联参照OID
	 * 
	 * @return
	 */
	public String getReferOid();

	/**
	 * 是否未题预算 true 是 false 否
	 * 
	 * @return
	 */
	public boolean isUnbudget();

}
