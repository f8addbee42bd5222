/*
 * Manages final-account vouchers for contracts. Before a save it prepares the alteration, payment
 * and settle detail lines, may clear stored detail rows, and enforces three rules: one status-3
 * voucher per contract, a non-zero final amount, and a confirmed adjustment. Validate and unCancel
 * re-check that uniqueness and ask the contract-alteration domain to generate an alteration from
 * the voucher. Cancel, unValidate and removal ask it to delete that alteration. Further methods
 * count and total a project's status-3 vouchers for the current month, the current year or all
 * time, all through one HQL query.
 */
package org.evlaren.contractmanagement.contractsettlement.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.contractmanagement.contractalteration.domain.IContractAlterationVDomain;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVVO;
import org.evlaren.contractmanagement.contractregister.domain.IContractDomain;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractFinalAccountsVVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractFinalAlterLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractFinalPaymentLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractFinalSettleLineVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

public class ContractFinalAccountsVDomain extends PVoucherWithAttachmentDomain
		implements IContractFinalAccountsVDomain {
	/**
	 * Exception codes matching the strings that checkContractDup, checkFinalAmount and
	 * checkConfirmAdjust pass as literals to getBfpException.
	 */
	public final static String CHECKCONTRACTDUPEXCEPTIONCODE = "B-CRT-#CRT#-000002";
	public final static String CHECKAMOUTEXCEPTIONCODE = "B-CRT-#CRT#-000003";
	public final static String CHECKCONFIRMADJUSTEXCEPTIONCODE = "B-CRT-#CRT#-000004";

	public ContractFinalAccountsVDomain() {
		super();
	}

	/**
	 * Returns the first status-3 voucher for the contract, sorted on voucherDate with sort flag 1,
	 * or null when the DAO returns null or an empty list.
	 */
	public ContractFinalAccountsVVO findValidVByContract(ContractVO contractVO)
			throws BfpException {
		List result = getBfpDao().findByProperties(
				new ContractFinalAccountsVVO().getMClassValueObjectCode(),
				new String[] { "contract", "status" },
				new Object[] { contractVO, new Short((short) 3) }, null,
				new String[] { "voucherDate" }, new short[] { 1 });
		return ((result != null) && (result.size() > 0)) ? (ContractFinalAccountsVVO) result
				.get(0) : null;
	}

	public List<ContractFinalAccountsVVO> findAllByContract(ContractVO contractVO)
			throws BfpException {
		// Same sort as findValidVByContract but with no status filter, so it returns vouchers of
		// every status for the contract.
		return getBfpDao().findByProperties(
				new ContractFinalAccountsVVO().getMClassValueObjectCode(),
				new String[] { "contract" }, new Object[] { contractVO }, null,
				new String[] { "voucherDate" }, new short[] { 1 });
	}

	/**
	 * The order matters: detail lines are prepared first, stored detail rows may be deleted, and
	 * the three checks run before super.beforeSave, so any failed check stops the save before the
	 * parent runs.
	 */
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		ContractFinalAccountsVVO vo = (ContractFinalAccountsVVO) voucherVO;
		vo = processDetailVO(vo);
		// When oprStatus is 2, every stored alter, payment and settle row whose parent is this
		// voucher is deleted before saving.
		if (vo.getOprStatus() == 2) {
			deleteDetail(vo);
		}
		checkContractDup(vo);
		checkFinalAmount(vo);
		checkConfirmAdjust(vo);
		super.beforeSave(vo);
	}

	/**
	 * Runs the three line preparers in turn on the same voucher; each one skips its collection
	 * when it is null.
	 */
	private ContractFinalAccountsVVO processDetailVO(ContractFinalAccountsVVO vo) throws BfpException {
		vo = processAlterDetailVO(vo);
		vo = processPaymentDetailVO(vo);
		vo = processSettleDetail(vo);
		return vo;
	}

	/**
	 * Passes each alteration line through constructValueObject and setSystemProperty; a null
	 * voucher or null line list is returned unchanged.
	 */
	private ContractFinalAccountsVVO processAlterDetailVO(ContractFinalAccountsVVO vo) throws BfpException {
		if ((vo != null) && (vo.getContractFinalAlterLine() != null)) {
			Iterator it = vo.getContractFinalAlterLine().iterator();
			while (it.hasNext()) {
				ContractFinalAlterLineVO lineVO = (ContractFinalAlterLineVO) it.next();
				lineVO = (ContractFinalAlterLineVO) constructValueObject(lineVO);
				setSystemProperty(lineVO);
			}
			return vo;
		}
		return vo;
	}

	private ContractFinalAccountsVVO processPaymentDetailVO(ContractFinalAccountsVVO vo) throws BfpException {
		if ((vo != null) && (vo.getContractFinalPaymentLine() != null)) {
			Iterator it = vo.getContractFinalPaymentLine().iterator();
			while (it.hasNext()) {
				ContractFinalPaymentLineVO lineVO = (ContractFinalPaymentLineVO) it.next();
				lineVO = (ContractFinalPaymentLineVO) constructValueObject(lineVO);
				setSystemProperty(lineVO);
			}
			return vo;
		}
		return vo;
	}

	private ContractFinalAccountsVVO processSettleDetail(ContractFinalAccountsVVO vo) throws BfpException {
		if ((vo != null) && (vo.getContractFinalSettleLine() != null)) {
			Iterator it = vo.getContractFinalSettleLine().iterator();
			while (it.hasNext()) {
				ContractFinalSettleLineVO lineVO = (ContractFinalSettleLineVO) it.next();
				lineVO = (ContractFinalSettleLineVO) constructValueObject(lineVO);
				setSystemProperty(lineVO);
			}
			return vo;
		}
		return vo;
	}

	/**
	 * Deletes by the "parent" property in three separate DAO calls, one per line type: alteration,
	 * payment and settle.
	 */
	private void deleteDetail(ContractFinalAccountsVVO vo) throws BfpException {
		getBfpDao().deleteByProperties(
				new ContractFinalAlterLineVO().getMClassValueObjectCode(),
				new String[] { "parent" }, new Object[] { vo }, null);

		getBfpDao().deleteByProperties(
				new ContractFinalPaymentLineVO().getMClassValueObjectCode(),
				new String[] { "parent" }, new Object[] { vo }, null);

		getBfpDao().deleteByProperties(
				new ContractFinalSettleLineVO().getMClassValueObjectCode(),
				new String[] { "parent" }, new Object[] { vo }, null);
	}

	/**
	 * The contract hook and the alteration delete both run before super.cancel, so a failure in
	 * either stops the cancel.
	 */
	public IVoucherVO cancel(IVoucherVO voucherVO)
			throws BfpException {
		ContractFinalAccountsVVO vo = (ContractFinalAccountsVVO) voucherVO;
		updateContractFinalStatusToUnFinal(vo);

		deleteContractAlterVByFinalAccounts(vo);

		return super.cancel(voucherVO);
	}

	/**
	 * The duplicate check comes first, so a second status-3 voucher for the same contract throws
	 * B-CRT-#CRT#-000002 before any alteration is generated or super.unCancel runs.
	 */
	public IVoucherVO unCancel(IVoucherVO voucherVO)
			throws BfpException {
		ContractFinalAccountsVVO vo = (ContractFinalAccountsVVO) voucherVO;
		checkContractDup(vo);
		updateContractFinalStatusToFinal(vo);

		generateContractAlterVByFinalAccounts(vo);

		return super.unCancel(voucherVO);
	}

	/**
	 * Unlike unCancel, super.validate runs first, and its result is then checked for duplicates
	 * and passed on to generate the alteration.
	 */
	public IVoucherVO validate(IVoucherVO voucherVO)
			throws BfpException {
		ContractFinalAccountsVVO vo = (ContractFinalAccountsVVO) super.validate(voucherVO);
		checkContractDup(vo);
		updateContractFinalStatusToFinal(vo);

		generateContractAlterVByFinalAccounts(vo);

		return vo;
	}

	/**
	 * super.unValidate runs first, then the alteration generated from this voucher is deleted.
	 */
	public IVoucherVO unValidate(IVoucherVO voucherVO)
			throws BfpException {
		ContractFinalAccountsVVO vo = (ContractFinalAccountsVVO) super.unValidate(voucherVO);
		updateContractFinalStatusToUnFinal(vo);

		deleteContractAlterVByFinalAccounts(vo);
		return vo;
	}

	/**
	 * Runs after the parent removal, then delegates to super.afterRemove last.
	 */
	protected void afterRemove(IVoucherVO tVoucher)
			throws BfpException {
		ContractFinalAccountsVVO vo = (ContractFinalAccountsVVO) tVoucher;

		updateContractFinalStatusToUnFinal(vo);

		deleteContractAlterVByFinalAccounts(vo);
		super.afterRemove(vo);
	}

	protected void updateContractFinalStatusToUnFinal(ContractFinalAccountsVVO vo)
			throws BfpException {
		if ((vo == null) || (vo.getContract() == null)) {
			return;
		}

	}

	protected void updateContractFinalStatusToFinal(ContractFinalAccountsVVO vo)
			throws BfpException {
		if ((vo == null) || (vo.getContract() == null)) {
			return;
		}

	}

	/**
	 * Delegates entirely to the contract-alteration domain, which finds that domain's matching
	 * records from this voucher.
	 */
	protected void deleteContractAlterVByFinalAccounts(ContractFinalAccountsVVO vo)
			throws BfpException {
		getContractAlterationVDomain().deleteContractAlterVByFinalAccounts(vo);
	}

	protected ContractAlterationVVO generateContractAlterVByFinalAccounts(ContractFinalAccountsVVO vo)
			throws BfpException {
		return getContractAlterationVDomain().generateContractAlterVByFinalAccounts(vo);
	}

	private IContractDomain getContractDomain() throws BfpException {
		return (IContractDomain) getDomain(new ContractVO().getMClassCode());
	}

	/**
	 * The domain is looked up by the class code of a fresh ContractAlterationVVO on each call.
	 */
	private IContractAlterationVDomain getContractAlterationVDomain() throws BfpException {
		return (IContractAlterationVDomain) getDomain(new ContractAlterationVVO()
				.getMClassCode());
	}

	/**
	 * A voucher without a contract is not checked; otherwise any other matching voucher raises
	 * B-CRT-#CRT#-000002.
	 */
	protected void checkContractDup(ContractFinalAccountsVVO vo) throws BfpException {
		if ((vo == null) || (vo.getContract() == null)) {
			return;
		}
		ContractFinalAccountsVVO oldVO = findValidVByContractExceptSelf(vo);
		if (oldVO != null) {
			throw getBfpException("B-CRT-#CRT#-000002");
		}
	}

	private ContractFinalAccountsVVO findValidVByContractExceptSelf(ContractFinalAccountsVVO vo) throws BfpException {
		if ((vo == null) || (vo.getContract() == null)) {
			return null;
		}
		// Matches contract and status 3 with operator code 1, and compares oid with operator code
		// 2.
		List result = getBfpDao().findByProperties(
				new ContractFinalAccountsVVO().getMClassValueObjectCode(),
				new String[] { "contract", "status", "oid" }, new Object[] {
						vo.getContract(), new Short((short) 3), vo.getOid() },
				new short[] { 1, 1, 2 }, new String[] { "voucherDate" },
				new short[] { 1 });
		return ((result != null) && (result.size() > 0)) ? (ContractFinalAccountsVVO) result
				.get(0) : null;
	}

	/**
	 * compareTo ignores scale, so 0.00 fails just like 0. For example, a final amount of 0.00
	 * throws B-CRT-#CRT#-000003, while 1500.00 passes.
	 */
	protected void checkFinalAmount(ContractFinalAccountsVVO vo)
			throws BfpException {
		if (vo == null) {
			return;
		}
		if ((vo.getFinalOAmount() == null)
				|| (vo.getFinalOAmount().compareTo(new BigDecimal(0)) == 0))
			throw getBfpException("B-CRT-#CRT#-000003");
	}

	/**
	 * Passes when the adjustment is null or zero, or when it is confirmed. For example, an
	 * adjustment of 500 with confirmAdjust false throws B-CRT-#CRT#-000004; the same amount with
	 * confirmAdjust true passes.
	 */
	protected void checkConfirmAdjust(ContractFinalAccountsVVO vo) throws BfpException {
		if (vo == null) {
			return;
		}

		if (((vo.getAdjustOAmount() == null) || (vo.getAdjustOAmount().compareTo(new BigDecimal(0)) == 0))
				|| (vo.isConfirmAdjust()))
			return;
		throw getBfpException("B-CRT-#CRT#-000004");
	}

	public Map getCurMonthFinalInfo(ProjectVO projectVO) throws BfpException {
		Calendar c = Calendar.getInstance();
		// Midnight on the 1st; the range
		// is [1st of this month, 1st of next month).
		c.set(Calendar.DAY_OF_MONTH, 1);
		c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), 1, 0, 0);
		java.sql.Date beginDate = new java.sql.Date(c.getTimeInMillis());
		// Adding one month rolls December over into January of the next year.
		c.add(Calendar.MONTH, 1);
		java.sql.Date endDate = new java.sql.Date(c.getTimeInMillis());

		// Status 3 is the same status that the duplicate check treats as occupying a contract.
		List result = getFinalInfo(projectVO, beginDate, endDate, (short) 3);
		if (result == null) {
			return null;
		}
		// The HQL yields one row, an Object[] of {count, sum}. The sum is null when no voucher
		// matches, so it is replaced with 0.
		int qty = ((Number) ((Object[]) result.get(0))[0]).intValue();
		BigDecimal amt = (BigDecimal) ((Object[]) result.get(0))[1];
		amt = amt == null ? new BigDecimal(0) : amt;
		Map hs = new HashMap();
		hs.put("CURMONTHFINALINFO_NEWQTY", new Integer(qty));
		hs.put("CURMONTHFINALINFO_TOTALAMOUNT", amt);
		return hs;
	}

	public Map getCurProjectFinalInfo(ProjectVO projectVO)
			throws BfpException {
		// Null dates make getFinalInfo skip the date filter, so this totals every status-3 voucher
		// of the project.
		List result = getFinalInfo(projectVO, null, null, (short) 3);
		if (result == null) {
			return null;
		}
		int qty = ((Number) ((Object[]) result.get(0))[0]).intValue();
		BigDecimal amt = (BigDecimal) ((Object[]) result.get(0))[1];
		amt = amt == null ? new BigDecimal(0) : amt;
		Map hs = new HashMap();
		hs.put("CURPROJECTFINALINFO_NEWQTY", new Integer(qty));
		hs.put("CURPROJECTFINALINFO_TOTALAMOUNT", amt);
		return hs;
	}

	public Map getCurYearFinalInfo(ProjectVO projectVO)
			throws BfpException {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.DAY_OF_MONTH, 1);
		// Month 0 is January, so the range is from the first of January this year up to, but not
		// including, the first of January next year.
		c.set(c.get(Calendar.YEAR), 0, 1, 0, 0);
		java.sql.Date beginDate = new java.sql.Date(c.getTimeInMillis());
		c.add(Calendar.YEAR, 1);
		java.sql.Date endDate = new java.sql.Date(c.getTimeInMillis());

		List result = getFinalInfo(projectVO, beginDate, endDate, (short) 3);
		if (result == null) {
			return null;
		}
		int qty = ((Number) ((Object[]) result.get(0))[0]).intValue();
		BigDecimal amt = (BigDecimal) ((Object[]) result.get(0))[1];
		amt = amt == null ? new BigDecimal(0) : amt;
		Map hs = new HashMap();
		hs.put("CURYEARFINALINFO_NEWQTY", new Integer(qty));
		hs.put("CURYEARFINALINFO_TOTALAMOUNT", amt);
		return hs;
	}

	/**
	 * Counts vouchers and sums finalNAmount for one project and status. Parameters bind in the
	 * order project, status, begin date, end date.
	 */
	public List getFinalInfo(ProjectVO projectVO, java.sql.Date beginDate,
			java.sql.Date endDate, short status) throws BfpException {
		StringBuffer hql = new StringBuffer();
		hql.append("select count(vo.oid),sum(vo.finalNAmount) from ContractFinalAccountsVVO vo where vo.project=? and vo.status=?");
		List values = new ArrayList();
		values.add(projectVO);
		values.add(new Short(status));
		// The date filter is added only when both bounds are given. The range includes the begin
		// date and excludes the end date.
		if ((beginDate != null) && (endDate != null)) {
			hql.append(" and vo.voucherDate>=? and vo.voucherDate<?");
			values.add(beginDate);
			values.add(endDate);
		}
		return getBfpDao().findByHQL(hql.toString(), values.toArray());
	}
}
