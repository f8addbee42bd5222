/*
 * Applies a member change voucher to the membership it names, and takes it back again. beforeSave
 * refuses a second exit and a card number already held by another membership. writeValidate writes
 * the change into TMembership, and for number changes also into TCustomer and TSUBSCRIBEV, before
 * the base voucher step runs. unWriteValidate mirrors each branch to restore the prior values.
 * Both methods choose their SQL from the voucher's old status (1, 2 or 3) and change type (1 to
 * 4); any other pair writes nothing but still reaches the base step.
 */
package org.evlaren.membermanager.membershipmanager.domain;

import java.util.List;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.membermanager.membershipmanager.vo.MemberChangeVO;

public class MemberChangeDomain extends HdVoucherDomain implements IMemberChangeDomain {
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		super.beforeSave(voucherVO);
		MemberChangeVO mvo = (MemberChangeVO) voucherVO;
		// The only pair refused outright is change type 3 on a membership whose status is already
		// 3. Every other pair, whatever its type, goes on to the card number check whenever a new
		// number is filled in.
		if (((mvo.getChangeType() != 3) || (mvo.getMembership().getMemberStatus() != 3))) {
			if (StringUtils.isNotEmpty(mvo.getNewId())) {
				// The foid <> ? clause leaves the membership itself out, so re-entering its
				// current number passes. Any other row holding the number aborts the save.
				List lists = getBfpDao().findBySQL(
						"select foid oid from TMembership where foid <>? and fmenberNo=?",
						new Object[] { String.valueOf(mvo.getMembership().getOid()),
								mvo.getNewId() });
				if (lists.size() > 0) {
					throw new BizException(new StringBuilder("会员卡号").append(
							mvo.getNewId()).append("已被使用,请核实!").toString());
				}
			}
		} else {
			throw new BfpException("已退卡的会员不可再进行退卡!");
		}
	}

	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		MemberChangeVO mvo = (MemberChangeVO) valueObject;
		if (mvo != null) {
			String oid = mvo.getMembership().getOid();
			// The member table is updated before super.writeValidate runs, so a failure in the
			// base step comes after these statements have already been issued.
			if (mvo.getOldStatus() == 1) {
				if (mvo.getChangeType() == 1) {
					String newId = mvo.getNewId();
					if (StringUtils.isNotEmpty(newId)) {
						// One parameter pair serves all three updates: the membership row is
						// matched by its own oid, while customer and subscription rows are matched
						// by the member oid they reference.
						Object[] values = new Object[] { newId,
								mvo.getMembership().getOid() };
						getBfpDao().executeBySQL(
								"update TMembership set fmenberNo=? where foid=?",
								values);
						getBfpDao().executeBySQL(
								"update TCustomer set fmenberNo=? where fmenberOid=?",
								values);
						getBfpDao().executeBySQL(
								"update TSUBSCRIBEV set fmenberNo=? where fmenberOid=?",
								values);
					}
				} else if (mvo.getChangeType() == 4) {
					// A level change with no new level writes nothing, so the old level stays.
					if (mvo.getNewLevel() != null) {
						String sql = new StringBuilder(
								"update tMembership set fmenberLevel='").append(
								mvo.getNewLevel().getOid()).append("' where foid='")
								.append(oid).append("'").toString();
						getBfpDao().executeBySQL(sql, new Object[0]);
					}
				} else if (mvo.getChangeType() == 2) {
					String sql = new StringBuilder(
							"update tMembership  set fmemberStatus='2' where foid='")
							.append(oid).append("'").toString();
					getBfpDao().executeBySQL(sql, new Object[0]);
				} else if (mvo.getChangeType() == 3) {
					// Type 3 from status 1 sets fstatus 8 and member status 3, stamps the
					// database's current date as the exit date, and stores the exit reason oid.
					// With no reason the column gets an empty string, not null.
					String sql = new StringBuilder(
							"update tMembership  set fstatus=8,fmemberStatus=3,fexitDate=getDate(),fexitReason='")
							.append(mvo.getExitReason() == null ? "" : mvo
									.getExitReason().getOid())
							.append("' where foid='").append(oid).append("'")
							.toString();
					getBfpDao().executeBySQL(sql, new Object[0]);
				}
			} else if (mvo.getOldStatus() == 2) {
				// From status 2, type 2 sets member status back to 1, which is the reverse of the
				// status 1 branch. Type 3 records an exit just as it does from status 1.
				if (mvo.getChangeType() == 2) {
					String sql = new StringBuilder(
							"update tMembership  set fmemberStatus='1' where foid='")
							.append(oid).append("'").toString();
					getBfpDao().executeBySQL(sql, new Object[0]);
				} else if (mvo.getChangeType() == 3) {
					String sql = new StringBuilder(
							"update tMembership  set fstatus=8,fmemberStatus='3' ,fexitDate=getDate(),fexitReason='")
							.append(mvo.getExitReason() == null ? "" : mvo
									.getExitReason().getOid())
							.append("' where foid='").append(oid).append("'")
							.toString();
					getBfpDao().executeBySQL(sql, new Object[0]);
				}
			} else if (mvo.getOldStatus() == 3) {
				// Old status 3 with type 3 runs the reverse of an exit: fstatus 3 and member
				// status 1, with the exit date and reason cleared.
				if (mvo.getChangeType() == 3) {
					String sql = new StringBuilder(
							"update tMembership  set fstatus=3,fmemberStatus='1',fexitDate=null,fexitReason=null where foid='")
							.append(oid).append("'").toString();
					getBfpDao().executeBySQL(sql, new Object[0]);
				}
			}
		}

		super.writeValidate(valueObject);
	}

	public void unWriteValidate(IBfpValueObject valueObject)
			throws BfpException {
		MemberChangeVO mvo = (MemberChangeVO) valueObject;
		if (mvo != null) {
			String oid = mvo.getMembership().getOid();
			if (mvo.getOldStatus() == 1) {
				if (mvo.getChangeType() == 1) {
					String oldId = mvo.getOldId();
					// Without a recorded old number, the membership, customer and subscription
					// numbers are left as they are.
					if ((oldId != null) && StringUtils.isNotEmpty(oldId)) {
						Object[] values = new Object[] { oldId,
								mvo.getMembership().getOid() };
						getBfpDao().executeBySQL(
								"update TMembership set fmenberNo=? where foid=?",
								values);
						getBfpDao().executeBySQL(
								"update TCustomer set fmenberNo=? where fmenberOid=?",
								values);
						getBfpDao().executeBySQL(
								"update TSUBSCRIBEV set fmenberNo=? where fmenberOid=?",
								values);
					}
				} else if (mvo.getChangeType() == 4) {
					// A missing old level restores the column to null, unlike writeValidate, which
					// skips the update when no new level is given.
					if (mvo.getOldLevel() != null) {
						String sql = new StringBuilder(
								"update tMembership set fmenberLevel='").append(
								mvo.getOldLevel().getOid())
								.append("' where foid='").append(oid).append("'")
								.toString();
						getBfpDao().executeBySQL(sql, new Object[0]);
					} else {
						getBfpDao().executeBySQL(
								"update tMembership set fmenberLevel=null where foid=?",
								new Object[] { oid });
					}
				} else if (mvo.getChangeType() == 2) {
					String sql = new StringBuilder(
							"update tMembership  set fmemberStatus='1' where foid='")
							.append(oid).append("'").toString();
					getBfpDao().executeBySQL(sql, new Object[0]);
				} else if (mvo.getChangeType() == 3) {
					String sql = new StringBuilder(
							"update tMembership  set fstatus=3,fmemberStatus='1',fexitDate=null,fexitReason=null where foid='")
							.append(oid).append("'").toString();
					getBfpDao().executeBySQL(sql, new Object[0]);
				}
			} else if (mvo.getOldStatus() == 2) {
				if (mvo.getChangeType() == 2) {
					String sql = new StringBuilder(
							"update tMembership  set fmemberStatus='2' where foid='")
							.append(oid).append("'").toString();
					getBfpDao().executeBySQL(sql, new Object[0]);
				} else if (mvo.getChangeType() == 3) {
					// Undoing an exit from status 2 returns member status 2 rather than 1, so the
					// member goes back to the status it had before the exit.
					String sql = new StringBuilder(
							"update tMembership  set fstatus=3,fmemberStatus='2',fexitDate=null,fexitReason=null where foid='")
							.append(oid).append("'").toString();
					getBfpDao().executeBySQL(sql, new Object[0]);
				}
			} else if (mvo.getOldStatus() == 3) {
				if (mvo.getChangeType() == 3) {
					// Undoing a change that had reversed an exit writes the exit again. The exit
					// date is the database date at the time of the undo, not the original exit
					// date.
					String sql = new StringBuilder(
							"update tMembership  set fstatus=8,fmemberStatus='3',fexitDate=getDate(),fexitReason='")
							.append(mvo.getExitReason() == null ? "" : mvo
									.getExitReason().getOid())
							.append("' where foid='").append(oid).append("'")
							.toString();
					getBfpDao().executeBySQL(sql, new Object[0]);
				}
			}
		}
		super.unWriteValidate(valueObject);
	}
}
