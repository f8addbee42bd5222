package org.evlaren.subjectbase.domain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.IHdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.costmanagement.dynamicscost.domain.IShareObject;

/**
 * 抽象的科目单据层D接口
 */
public interface ISubjectHdVoucherDomain extends IHdVoucherDomain{
	
	/**
	 * 检查表头上的值刷新表体上的值（取预测值）
	 * @param shareObj
	 * @throws BfpException
	 */
	public void checkCost(IShareObject shareObj) throws BfpException;
	
	/**
	 * 启用预测后,比较科目金额和分配公式金额大小,若分配公式金额大,则警告 该警告信息无需重新设置到errors注册中
	 * @param shareObj
	 * @return
	 * @throws BfpException
	 */
	public abstract String checkWarnInfo(IShareObject shareObj) throws BfpException;
	
	/**
	 * Reports whether the subject field is shown for the given share object; the main-layer
	 * counterpart takes no argument.
	 */
	public abstract boolean subjectVisible(IShareObject shareObj) throws BfpException;
	
	/**
	 * 回写借字发生额
	 * 
	 * @param bfpValueObject
	 *            数据主对象
	 * @param balDir
	 *            余额方向
	 * @param isCounteract
	 *            是否冲回 true: 写案件的金额数据不许可为负 false:借字发生额法
	 * @throws BfpException
	 */
	public void writeAmount(IBfpValueObject bfpValueObject, short balDir, Boolean isCounteract) throws BfpException;
	
	/**
	 * Reports whether locking applies for the given share object.
	 */
	public abstract boolean lockEnable(IShareObject shareObj) throws BfpException;
	
	/**
	 *写入产品发生额
	 * 
	 * @param bfpValueObject
	 *            数据主对象
	 * @param balDir
	 *            余额方向
	 * @param isCounteract
	 *            是否冲回 true: 写案件的金额数据不许可为负 false:借字发生额法
	 * @throws BfpException
	 */
	public void writeProductAmount(IBfpValueObject bfpValueObject, short balDir, Boolean isCounteract) throws BfpException;

}
