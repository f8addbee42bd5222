/*
 * Declares the operations a staff application header-detail controller adds to IHdVoucherMain. It
 * holds no state and fixes no call order between them.
 */
package org.evlaren.financemanagement.ag_financemanagement.main;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.financemanagement.dg_financemanagement.vo.StaffApplyVO;
import org.evlaren.web.template.main.IHdVoucherMain;

/**
 * Controller contract for staff application header-detail vouchers.
 */
public interface IStaffApplyMain  extends IHdVoucherMain {

	/**
	 * The only method here that is passed the voucher itself; the other void methods take no
	 * arguments.
	 */
	public void setLineCostAmount(StaffApplyVO vo) throws BfpException;

	public void changeStaffApplyLine() throws BfpException;

	public void checkMonthBudgetPlanlineDate() throws BfpException;

	public void changeTaxs() throws BfpException;

	public List getStaffBorrowListTitles(String property) throws BfpException;
}
