/*
 * Domain logic for contract payment vouchers: it sums and lists vouchers with status 3 per
 * contract or project, and it hooks into the voucher lifecycle. beforeSave prepares each payment
 * line, deletes the stored lines by parent when oprStatus is 2, and then runs checkAmount. That
 * check requires the line total plus each deposit's remaining balance to equal the voucher's
 * paymentOAmount. cancel, unCancel, validate, unValidate and afterRemove each call callBackData,
 * which asks the payment plan domain to recompute the plans referenced by the lines. The reporting
 * methods run HQL over ContractPaymentVVO for the current month, the current year, the whole
 * project, month by month and per department.
 */
package org.evlaren.contractmanagement.contractpayment.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.contractmanagement.contractpayment.vo.ContractDepositVVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentLineVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentVVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

public class ContractPaymentVDomain extends PVoucherWithAttachmentDomain
		implements IContractPaymentVDomain {

	/** 拨款金额汇总与扣保证金总金额不相等的情况*/
	public static final String CHECKAMOUNTEXCEPTIONCODE="B-CRT-#CRT#-000001";
	public ContractPaymentVDomain() {
		super();
	}

	@Override
	public BigDecimal[] calculatePaidupAmtByContract(ContractVO contractVO)
			throws BfpException {
		StringBuffer hql = new StringBuffer();
		hql
				.append(
						"select sum(vo.paymentOAmount),sum(vo.paymentNAmount) from ContractPaymentVVO vo where vo.contract=? and vo.status=?");
		List hqlResult = this.getBfpDao().findByHQL(
				hql.toString(),
				new Object[] { contractVO,
						new Short((short) 3) });
		if (hqlResult != null && hqlResult.size() > 0) {
			BigDecimal[] result = new BigDecimal[2];
			// Row 0 is the Object[] of the two sums; both the row and each column are checked for
			// null before the cast.
			result[0] = (hqlResult.get(0) == null) ? new BigDecimal(0)
					: (((Object[]) hqlResult.get(0))[0] == null) ? new BigDecimal(0)
							: (BigDecimal) ((Object[]) hqlResult.get(0))[0];
			result[1] = (hqlResult.get(0) == null) ? new BigDecimal(0)
					: (((Object[]) hqlResult.get(0))[1] == null) ? new BigDecimal(0)
							: (BigDecimal) ((Object[]) hqlResult.get(0))[1];
			return result;
		} else {
			return null;
		}
	}

	@Override
	public List findByContract(ContractVO contractVO) throws BfpException {
		return this.getBfpDao().findByProperties(
				new ContractPaymentVVO().getMClassValueObjectCode(),
				new String[] { "contract", "status" },
				new Object[] { contractVO,
						new Short((short) 3) }, null,
				new String[] { "voucherDate" }, new short[] { 1 });
	}

	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		ContractPaymentVVO vo = (ContractPaymentVVO) voucherVO;
		vo = processDetailVO(vo);
		if (vo.getOprStatus() == 2) {
			deleteDetail(vo);
		}
		checkAmount(vo);
		super.beforeSave(vo);
	}

	/**
	 * Runs each payment line through constructValueObject and then setSystemProperty. The line
	 * list itself is not replaced, and the same voucher reference is returned in both branches.
	 */
	private ContractPaymentVVO processDetailVO(ContractPaymentVVO vo)
			throws BfpException {
		if (vo != null && vo.getContractPaymentLine() != null) {
			Iterator it = vo.getContractPaymentLine().iterator();
			while (it.hasNext()) {
				ContractPaymentLineVO lineVO = (ContractPaymentLineVO) it
						.next();
				lineVO = (ContractPaymentLineVO) constructValueObject(lineVO);
				setSystemProperty(lineVO);
			}
			return vo;
		} else {
			return vo;
		}
	}

	/**
	 * Deletes every ContractPaymentLineVO whose parent property is this voucher, using one
	 * property-based DAO delete.
	 */
	private void deleteDetail(ContractPaymentVVO vo) throws BfpException {
		this.getBfpDao().deleteByProperties(
				new ContractPaymentLineVO().getMClassValueObjectCode(),
				new String[] { "parent" }, new Object[] { vo }, null);
	}

	/**
	 * 拨款金额汇总与扣保证金总金额不相等的情况
	 * 
	 * @param vo
	 * @throws BfpException
	 */
	protected void checkAmount(ContractPaymentVVO vo) throws BfpException {
		if (vo == null) {
			return;
		}
		// Deposits are loaded for the voucher's contract with no status filter.
		List<ContractDepositVVO> depositList = this.getBfpDao().findByHQL(
				"from ContractDepositVVO where contract=?", new Object[] { vo.getContract() });
		// The check needs at least one line or one deposit; with neither, the voucher is rejected
		// at once.
		if ((vo.getContractPaymentLine() != null && !vo
				.getContractPaymentLine().isEmpty())
				|| (depositList != null && depositList.size() > 0)) {
			BigDecimal paidupAmt = new BigDecimal("0.00");
			if (vo.getContractPaymentLine() != null
					&& !vo.getContractPaymentLine().isEmpty()) {
				Iterator it = vo.getContractPaymentLine().iterator();
				while (it.hasNext()) {
					ContractPaymentLineVO lineVO = (ContractPaymentLineVO) it
							.next();
					paidupAmt = paidupAmt.add(lineVO.getPaymentOAmount());
				}
			}
			if (depositList != null) {
				// Each deposit adds applyAmount minus penaltyAmount minus paidupOAmount to the
				// running total.
				for (ContractDepositVVO cdvo : depositList) {
					BigDecimal effectAmount = new BigDecimal("0.00");
					// A null apply amount, penalty or paidup amount counts as zero. A null line
					// amount is not guarded.
					effectAmount = effectAmount.add((cdvo.getApplyAmount() == null ? BigDecimal.ZERO : cdvo.getApplyAmount()));
					effectAmount = effectAmount.subtract((cdvo.getPenaltyAmount() == null ? new BigDecimal("0.00") : cdvo.getPenaltyAmount()));
					paidupAmt = paidupAmt.add(effectAmount
							.subtract((cdvo.getPaidupOAmount() == null ? BigDecimal.ZERO : cdvo.getPaidupOAmount())));
				}
			}
			// Example: lines of 600 and 400 plus one deposit with apply 300, penalty 50 and paidup
			// 100 give 1000 + (300 - 50 - 100) = 1150, so paymentOAmount must be 1150. compareTo
			// ignores scale, so 1150.00 also matches.
			if (paidupAmt.compareTo(vo.getPaymentOAmount()) != 0) {
				throw getBfpException(CHECKAMOUNTEXCEPTIONCODE);
			}
		} else {
			// This branch runs when the voucher has no lines and its contract has no deposits.
			throw getBfpException(CHECKAMOUNTEXCEPTIONCODE);
		}
	}

	@Override
	public IVoucherVO cancel(IVoucherVO voucherVO) throws BfpException {
		ContractPaymentVVO vo=(ContractPaymentVVO)voucherVO;
		callBackData(vo);
		return super.cancel(voucherVO);
	}

	@Override
	public IVoucherVO unCancel(IVoucherVO voucherVO) throws BfpException {
		ContractPaymentVVO vo=(ContractPaymentVVO)voucherVO;
		callBackData(vo);
		return super.unCancel(voucherVO);
	}
	
	@Override
	public IVoucherVO validate(IVoucherVO voucherVO) throws BfpException{		
		 
		// The voucher returned by super.validate is the one handed to callBackData and returned to
		// the caller.
		ContractPaymentVVO vo=(ContractPaymentVVO)super.validate(voucherVO);
//		 对审核通过的单据生效
		callBackData(vo);
		return vo;
	}
	
	@Override
	public IVoucherVO unValidate(IVoucherVO voucherVO) throws BfpException{		
		 
		// As in validate, the recompute uses the voucher returned by the base unValidate.
		ContractPaymentVVO vo=(ContractPaymentVVO)super.unValidate(voucherVO);
//		 对审核通过的单据生效
		callBackData(vo);
		return vo;
	}
	
	/**
	 * For each line linked to a payment plan, this calls calculatePaidupAmount on the plan domain.
	 * Lines without a plan are skipped, and a plan shared by several lines is recomputed once per
	 * line.
	 */
	protected void callBackData(ContractPaymentVVO vo) throws BfpException{
		if (vo != null && vo.getContractPaymentLine() != null
				&& !vo.getContractPaymentLine().isEmpty()) {
			Iterator it = vo.getContractPaymentLine().iterator();
			while (it.hasNext()) {
				ContractPaymentLineVO lineVO = (ContractPaymentLineVO) it
						.next();

				if (lineVO.getPaymentPlanV() == null) {
					continue;
				}
//				 为拨款计划表的已拨款金额重新赋值
				getContractPaymentPlanVDomain().calculatePaidupAmount(
						lineVO.getPaymentPlanV());
			}
		}
	}

	/**
	 * Looks up the plan domain through getDomain, keyed by ContractPaymentPlanVVO's class code; a
	 * fresh lookup is made on every call.
	 */
	private IContractPaymentPlanVDomain getContractPaymentPlanVDomain()
			throws BfpException {
		return (IContractPaymentPlanVDomain) this
				.getDomain(new ContractPaymentPlanVVO().getMClassCode());
	}

	@Override
	public List<ContractPaymentLineVO> findByContractPlan(
			ContractPaymentPlanVVO planVO) throws BfpException {
		// Returns the lines that reference the plan, in createTime order; there is no status
		// filter on their parent vouchers.
		return (List<ContractPaymentLineVO>) this.getBfpDao().findByProperties(
				new ContractPaymentLineVO().getMClassValueObjectCode(),
				new String[] { "paymentPlanV" }, new Object[] { planVO }, null,
				new String[] { "createTime" },
				new short[] { 1 });
	}

	@Override
	protected void afterRemove(IVoucherVO tVoucher) throws BfpException {
		ContractPaymentVVO vo=(ContractPaymentVVO)tVoucher;
		// The base removal hook runs first; the plans referenced by the removed voucher's lines
		// are recomputed afterwards.
		super.afterRemove(vo);
		callBackData(vo);
	}

	@Override
	public Map getCurMonthPaymentInfo(ProjectVO projectVO) throws BfpException {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.DATE, 1);
		// Sets the start to the first of the current month at 00:00 in the default time zone.
		c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), 1, 0, 0);
		java.sql.Date beginDate = new java.sql.Date(c.getTimeInMillis());
		// Adding one month gives the exclusive upper bound, and December rolls over into January
		// of the next year.
		c.add(Calendar.MONTH, 1);
		java.sql.Date endDate = new java.sql.Date(c.getTimeInMillis());
		List result = getPaymentInfo(projectVO, beginDate, endDate,
				(short) 3);
		if (result == null) {
			return null;
		}
		// The aggregate yields one row with the count at index 0 and the sum at index 1. The sum
		// is null when no voucher matches, so it is replaced by zero.
		int qty = ((Number) ((Object[]) result.get(0))[0]).intValue();

		BigDecimal amt = (BigDecimal) ((Object[]) result.get(0))[1];
		amt = amt == null ? new BigDecimal(0) : amt;

		Map hs = new HashMap();
		hs.put("CURMONTHPAYMENTINFO_NEWQTY", qty);
		hs.put("CURMONTHPAYMENTINFO_TOTALAMOUNT", amt);
		return hs;
	}

	@Override
	public Map getCurProjectPaymentInfo(ProjectVO projectVO)
			throws BfpException {

		// Passing null for both dates makes getPaymentInfo drop the date filter, so this counts
		// every status-3 voucher of the project.
		List result = getPaymentInfo(projectVO, null, null,
				(short) 3);
		if (result == null) {
			return null;
		}
		int qty = ((Number) ((Object[]) result.get(0))[0]).intValue();

		BigDecimal amt = (BigDecimal) ((Object[]) result.get(0))[1];
		amt = amt == null ? new BigDecimal(0) : amt;

		Map hs = new HashMap();
		hs.put("CURPROJECTPAYMENTINFO_NEWQTY", qty);
		hs.put("CURPROJECTPAYMENTINFO_TOTALAMOUNT", amt);
		return hs;
	}

	@Override
	public Map getCurYearPaymentInfo(ProjectVO projectVO) throws BfpException {

		Calendar c = Calendar.getInstance();
		c.set(Calendar.DATE, 1);
		// Month 0 is January, so the window runs from the start of the current year to the start
		// of the next one, excluding that end.
		c.set(c.get(Calendar.YEAR), 0, 1, 0, 0);
		java.sql.Date beginDate = new java.sql.Date(c.getTimeInMillis());
		c.add(Calendar.YEAR, 1);
		java.sql.Date endDate = new java.sql.Date(c.getTimeInMillis());
		List result = getPaymentInfo(projectVO, beginDate, endDate,
				(short) 3);
		if (result == null) {
			return null;
		}
		int qty = ((Number) ((Object[]) result.get(0))[0]).intValue();

		BigDecimal amt = (BigDecimal) ((Object[]) result.get(0))[1];
		amt = amt == null ? new BigDecimal(0) : amt;

		Map hs = new HashMap();
		hs.put("CURYEARPAYMENTINFO_NEWQTY", qty);
		hs.put("CURYEARPAYMENTINFO_TOTALAMOUNT", amt);
		return hs;
	}

	public List getPaymentInfo(ProjectVO projectVO, java.sql.Date beginDate,
			java.sql.Date endDate, short status) throws BfpException {
		StringBuffer hql = new StringBuffer();
		hql
				.append(
						"select count(vo.oid),sum(vo.paymentNAmount) from ContractPaymentVVO vo where vo.project=? and vo.status=?");
		// Parameters are collected in the same order as the ? placeholders they fill.
		List values = new ArrayList();
		values.add(projectVO);
		values.add(new Short(status));
		if (beginDate != null && endDate != null) {
			hql.append(" and vo.voucherDate>=? and vo.voucherDate<?");
			values.add(beginDate);
			values.add(endDate);
		}
		return getBfpDao().findByHQL(hql.toString(), values.toArray());
	}

	@Override
	public List<BigDecimal> getPaymentAmountByMonth(ProjectVO projectVO)
			throws BfpException {
		StringBuffer hql = new StringBuffer();
		hql
				.append(
						"select sum(vo.paymentNAmount),month(vo.voucherDate) from ContractPaymentVVO vo where vo.project=? and vo.status=? and vo.voucherDate>=? and vo.voucherDate<=?")
				.append(" group by month(vo.voucherDate)");

		Calendar c = Calendar.getInstance();
		// Calendar.MONTH is zero-based, so adding 1 gives the number of months elapsed this year,
		// including the current one.
		int len = c.get(Calendar.MONTH) + 1;
		c.set(Calendar.DATE, 1);
		c.set(c.get(Calendar.YEAR), 0, 1, 0, 0);
		java.sql.Date beginDate = new java.sql.Date(c.getTimeInMillis());
		c.add(Calendar.YEAR, 1);
		java.sql.Date endDate = new java.sql.Date(c.getTimeInMillis());

		List hqlResult = getBfpDao()
				.findByHQL(
						hql.toString(),
						new Object[] { projectVO,
								new Short((short) 3),
								beginDate, endDate });
		List<BigDecimal> result = new ArrayList<BigDecimal>();
		for (int i = 0; i < len; i++) {
			// The index is i + 1 because HQL month() returns 1 to 12.
			BigDecimal amount = getAmountFromQuery(hqlResult, i + 1);
			result.add(amount);
		}
		return result;
	}

	/**
	 * Scans for the row whose month column, read as an Integer, equals index, and returns zero
	 * when no row matches. A matched row's sum is returned as it is, so it is null only if every
	 * amount in that month is null.
	 */
	private BigDecimal getAmountFromQuery(List hqlResult, int index)
			throws BfpException {
		BigDecimal result = new BigDecimal(0);
		if (hqlResult == null || hqlResult.size() <= 0) {
			return result;
		}
		for (int i = 0; i < hqlResult.size(); i++) {
			Object[] values = (Object[]) hqlResult.get(i);
			if (((Integer) values[1]).intValue() == index) {
				return (BigDecimal) values[0];
			}
		}
		return result;
	}

	@Override
	@SuppressWarnings("unchecked")
	public Map getPaymentDeptAmount(ProjectVO projectVO) throws BfpException {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.DATE, 1);
		c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), 1, 0, 0);
		java.sql.Date beginDate = new java.sql.Date(c.getTimeInMillis());
		c.add(Calendar.MONTH, 1);
		java.sql.Date endDate = new java.sql.Date(c.getTimeInMillis());

		StringBuffer hql = new StringBuffer();
		hql
				.append(
						"select sum(vo.paymentNAmount),vo.contract.department.name from ContractPaymentVVO vo where vo.project=? and vo.status=?")
				.append(" and vo.voucherDate>=? and vo.voucherDate<?").append(
						" group by vo.contract.department.name");
		List result = getBfpDao().findByHQL(hql.toString(),
				new Object[] { projectVO,
						new Short((short) 3),
						beginDate, endDate });
		if (result == null || result.size() <= 0) {
			return null;
		}
		Map hs = new HashMap();
		for (int i = 0; i < result.size(); i++) {
			Object[] data = (Object[]) result.get(i);
			// The query groups by department name, so each name appears as a key only once.
			hs.put((String) data[1], (BigDecimal) data[0]);
		}
		return hs;
	}

	/**
	 * Updates the value object directly through the DAO; none of this class's save hooks or checks
	 * are called here.
	 */
	public void updateContractPayment(IBfpValueObject valueObject)
			throws BfpException {
		getBfpDao().update(valueObject);
	}
}
