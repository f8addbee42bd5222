package org.evlaren.projectmanagement.crm.domain;

import com.fennorex.ris.core.domain.IPHdBasicDataDomain;
import com.fennorex.ris.core.vo.IProjectVO;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.projectmanagement.crm.vo.PaymentModeVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.crm.vo.SaleFundItemVO;

/**
 * <p>
 * Title:客户资金
 * </p>
 * <p>
 * Description:注释，客户资金
 * </p>
 */
public abstract interface ISaleFundItemDomain extends IPHdBasicDataDomain
{
	/**
	 * 取得某一房型及付款方式的明细
	 * 
	 * @param project
	 * @param room
	 * @param payMode
	 * @return
	 */

	public List findByRoomAndPaymentMode(IProjectVO project, RoomVO room, PaymentModeVO payMode) throws BfpException;

	/**
	 * 取得其他同房型金额
	 * 
	 * @param project
	 * @param room
	 * @param payMode
	 * @return
	 */
	public List findOtherCompanyFeeByRoomAndPaymentMode(IProjectVO project, RoomVO room, PaymentModeVO payMode)
			throws BfpException;

	/**
	 * 取得销售款项
	 * 
	 * @param project
	 * @return
	 */
	public List findSelfSaleFundItemByProject(IProjectVO project) throws BfpException;

	/**
	 * 取得其他公司的
	 * 
	 * @param project
	 * @return
	 */
	public List findOtherSaleFundItemByProject(IProjectVO project) throws BfpException;

	/**
	 * 取得一个项目唯一的意向金款项
	 * 
	 * @param project
	 * @return
	 */
	public SaleFundItemVO findRoomMoneyItemByProjectWithSystem(IProjectVO project) throws BfpException;
}
