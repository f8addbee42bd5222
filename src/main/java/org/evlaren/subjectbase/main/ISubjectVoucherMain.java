package org.evlaren.subjectbase.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.costmanagement.dynamicscost.domain.IShareObject;
import org.evlaren.web.main.IVoucherMain;

/**
 * 抽象的科目单据界面接口
 */
public interface ISubjectVoucherMain extends IVoucherMain {
	/**
	 * 启用预测后,比较科目金额和分配公式金额大小,若分配公式金额大,则警告<br>
	 * 该警告信息无需重新设置到errors注册中
	 * 
	 * @param shareObj
	 *            :分配对像
	 * @return String 警告信息
	 * @throws BfpException
	 */
	public abstract String checkWarnInfo(IShareObject shareObj) throws BfpException;

	/**
	 * 科目是否显示出来
	 * 
	 * @return
	 * @throws BfpException
	 */
	public abstract boolean subjectVisible() throws BfpException;

}
