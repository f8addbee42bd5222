package org.evlaren.salemangement.refundmanage.vo;

import com.fennorex.ris.core.vo.IProjectVO;

import org.evlaren.core.template.vo.IHdVoucherVO;
import org.evlaren.salemangement.financemanagement.vo.IFinanceCollectVoucherVO;

/**
 * <p>Description: 退款申请</p>
 *
 */

public interface IRefundApplyVoucherVO extends IHdVoucherVO{
	/**
	 * 获取所属项目
	 * @return 项目
	 */
	public IProjectVO getProject();
	/**
	 * 返回退款类型
	 * @return 退款类型
	 */
	public short getRefundType();
	/**
	 * 返回源头收款单
	 * @return 收款单
	 */
	public IFinanceCollectVoucherVO getVoucherObject();
	/**
	 * 返回流程实例
	 * @return 流程实例id
	 */
	public String getActivityOid();
}
