/*
 * Handles cancellation vouchers: it counts them per project and date range, finds one by its
 * source voucher, and sets or clears the refund flag and date. It also ties validation,
 * unvalidation and removal to room status and to related domains. Other domains are fetched on
 * demand through getDomain, keyed by a value object's class code. Validation sets the room to
 * status 2 and drops the workflow mails for the source voucher. Unvalidation and removal refuse
 * unless the room is still at status 2 and no refund has been recorded.
 */
package org.evlaren.crm.sale.domain;

import com.fennorex.ris.core.domain.PGeneralVoucherDomain;
import com.fennorex.ris.util.HDateTime;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.crm.sale.vo.ContractCancelVVO;
import org.evlaren.crm.sale.vo.SaleContractVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.projectmanagement.crm.domain.IRoomDomain;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.workflow.domain.IWfBizDomain;
import org.evlaren.workflow.vo.WfBizMailVO;

public class ContractCancelVDomain extends PGeneralVoucherDomain
		implements IContractCancelVDomain {

	/**
	 * Error code raised through getBfpException when the room's status is no longer 2 during
	 * unValidate or removal.
	 */
	private static final String EXCEPTION_CHECKREMOVEUNSELL = "B-PRJ-#SAL#-000004";

	/**
	 * Error code raised when the voucher's refund flag is set during unValidate or removal; it is
	 * checked only after the room status test passes.
	 */
	private static final String EXCEPTION_CHECKREMOVERETURN = "B-PRJ-#SAL#-000005";

	public ContractCancelVDomain() {
		super();
	}

	public Object[] getContractCancelVInfo(ProjectVO projectVO,
			Date startVoucherDate, Date endVoucherDate) throws BfpException {
		try {
			// A null bound is widened to a fixed far date so the query always has both bounds; a
			// parse failure is printed and rethrown as BfpException carrying only its message.
			startVoucherDate = (startVoucherDate == null) ? HDateTime
					.parseDate("1980-01-01", "yyyy-MM-dd") : startVoucherDate;
			endVoucherDate = (endVoucherDate == null) ? HDateTime.parseDate(
					"2050-12-31", "yyyy-MM-dd") : endVoucherDate;
		} catch (Exception ex) {
			ex.printStackTrace();
			throw new BfpException(ex.getMessage());
		}
		List temp = null;
		StringBuffer hql = new StringBuffer(
				"select count(*) from ContractCancelVVO vo where vo.project=? and vo.status=?");
		// Equal bounds use an exact date match. For example, getContractCancelVInfo(project, d)
		// passes d twice and lands here, while distinct dates use an inclusive range. In both
		// branches only vouchers with status 3 are counted.
		if (startVoucherDate.equals(endVoucherDate)) {
			hql.append(" and vo.voucherDate=?");
			temp = this.getBfpDao().findByHQL(
					hql.toString(),
					new Object[] { projectVO, new Short((short) 3),
							startVoucherDate });
		} else {
			hql
					.append(" and vo.voucherDate>=? and vo.voucherDate<=?");
			temp = this.getBfpDao().findByHQL(
					hql.toString(),
					new Object[] { projectVO, new Short((short) 3),
							startVoucherDate, endVoucherDate });
		}
		Object[] result = new Object[1];
		// The count arrives as the first row and is read through Number, then returned in a
		// one-element array; a null or empty list yields 0.
		if (temp != null && temp.size() > 0) {
			result[0] = new Integer(((Number) temp.get(0)).intValue());
		} else {
			result[0] = new Integer(0);
		}
		return result;
	}

	public Object[] getContractCancelVInfo(ProjectVO projectVO, Date voucherDate)
			throws BfpException {
		// Delegates with the same date as both bounds, so the exact-date branch runs.
		return getContractCancelVInfo(projectVO, voucherDate, voucherDate);
	}

	public Object[] getContractCancelVInfo(ProjectVO projectVO)
			throws BfpException {
		// Passes the current moment as the voucher date to the single-date overload.
		return getContractCancelVInfo(projectVO, new Date(System
				.currentTimeMillis()));
	}

	public ContractCancelVVO findBySourceVoucherID(ProjectVO projectVO,
			String sourceVoucherID, short contractType) throws BfpException {
		// Matches on project, source voucher ID and contract type together; it returns the first
		// row found, or null when nothing matches.
		List result = this.getBfpDao().findByProperties(
				new ContractCancelVVO().getMClassValueObjectCode(),
				new String[] { "project", "sourceVoucherID", "contractType" },
				new Object[] { projectVO, sourceVoucherID,
						new Short(contractType) }, null, null, null);
		return (result != null && result.size() > 0) ? (ContractCancelVVO) result
				.get(0)
				: null;
	}

	public void updateWithdrawGathering(BigDecimal actualWithdrawAmount,
			String oid) throws BfpException {
		// Sets refundment to true and refundmentDate to the current time on the row whose primary
		// key is oid.
		this.getBfpDao()
				.updatePropertiesByPrimaryKey(
						new ContractCancelVVO().getMClassValueObjectCode(),
						new String[] { "refundment", "refundmentDate" },
						new Object[] { new Boolean(true), new Date(System.currentTimeMillis()) },
						oid);
	}

	public void callBackWithdrawGathering(String oid) throws BfpException {
		// Reverses updateWithdrawGathering by setting refundment back to false and clearing
		// refundmentDate to null, so unValidate and removal no longer fail on the refund check.
		this.getBfpDao().updatePropertiesByPrimaryKey(
				new ContractCancelVVO().getMClassValueObjectCode(),
				new String[] { "refundment", "refundmentDate" },
				new Object[] { new Boolean(false), null }, oid);
	}

	public IVoucherVO validate(IVoucherVO voucherVO) throws BfpException {
		ContractCancelVVO vo = (ContractCancelVVO) super.validate(voucherVO);
		// super.validate runs first; the room update and the mail cleanup happen only when both a
		// room and a source voucher OID are set.
		if (vo.getRoom() != null && vo.getSourceVoucherOID() != null) {
			this.getRoomDomain().updateRoomStatus(vo.getRoom(),
					(short) 2);
			vo.getRoom().getRoomStatus();
			getWfBizDomain().removeMailsBySrcOid(vo.getSourceVoucherOID());
		}
		return vo;
	}

	public IVoucherVO unValidate(IVoucherVO voucherVO) throws BfpException {
		ContractCancelVVO vo = (ContractCancelVVO) super
				.unValidate(voucherVO);
		// Without a room or a source voucher OID, the inherited unvalidation result is returned
		// unchanged and no checks run.
		if (vo.getSourceVoucherOID() != null && vo.getRoom() != null) {
			if (vo.getRoom().getRoomStatus() != 2) {
				throw super.getBfpException(EXCEPTION_CHECKREMOVEUNSELL);
			} else if (vo.isRefundment()) {
				throw super.getBfpException(EXCEPTION_CHECKREMOVERETURN);
			} else {
				// Contract type 1 puts the room at status 6, and type 2 sets the sale contract
				// named by the source voucher OID to status 3; any other type changes nothing.
				if (vo.getContractType() == 1) {
					// 根据定金退房
					this.getRoomDomain().updateRoomStatus(
							vo.getRoom(),
							(short) 6);
				} else if (vo.getContractType() == 2) {
					this.getSaleContractDomain().updateContractStatus((short) 3,vo.getSourceVoucherOID());
				}
				return vo;
			}
		} else {
			return vo;
		}
	}

	/**
	 * Removal of a validated voucher (status 3) follows the same room-status and refund checks as
	 * unValidate, but only needs a room.
	 */
	protected void beforeRemove(IBfpValueObject valueObject) throws BfpException {
		ContractCancelVVO vo = (ContractCancelVVO) valueObject;
		if (vo.getRoom() != null && vo.getStatus() == 3) {
			if (vo.getRoom().getRoomStatus() != 2) {
				throw super.getBfpException(EXCEPTION_CHECKREMOVEUNSELL);
			} else if (vo.isRefundment()) {
				throw super.getBfpException(EXCEPTION_CHECKREMOVERETURN);
			}
		}
	}

	/**
	 * Looks up the room domain by the class code read from a fresh RoomVO; the other domain
	 * getters below follow the same pattern.
	 */
	private IRoomDomain getRoomDomain() throws BfpException {
		String roomMClassCode = new RoomVO().getMClassCode();
		return (IRoomDomain) this.getDomain(roomMClassCode);
	}

	private ISubscribeVDomain getSubscribeVDomain() throws BfpException {
		return (ISubscribeVDomain) this.getDomain(new SubscribeVVO()
				.getMClassCode());
	}

	private ISaleContractDomain getSaleContractDomain() throws BfpException {
		return (ISaleContractDomain) this.getDomain(new SaleContractVO()
				.getMClassCode());
	}
	
	private IWfBizDomain getWfBizDomain() throws BfpException {
		return (IWfBizDomain) this.getDomain(new WfBizMailVO()
				.getMClassCode());
	}
}
