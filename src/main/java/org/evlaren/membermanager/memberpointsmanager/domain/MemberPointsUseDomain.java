/*
 * Checks and applies point deductions for member point use vouchers. beforeSave rejects a
 * deduction larger than the membership's remaining effective points. Approving a voucher
 * (writeValidate) and unapproving it (unWriteValidate) each schedule an UpdateMemberPointRunnable
 * on ScheduledThreadPool with a 3-second delay. The runnable subtracts the points on approval or
 * adds them back on unapproval, then recomputes used points for that membership. It then
 * resynchronises every membership's totals from approved vouchers and prints any failure instead
 * of throwing it.
 */
package org.evlaren.membermanager.memberpointsmanager.domain;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.membermanager.memberpointsmanager.vo.MemberPointsUseVO;
import org.evlaren.projectmanagement.crm.domain.LockRunnable;
import org.evlaren.projectmanagement.crm.domain.ScheduledThreadPool;

public class MemberPointsUseDomain extends HdVoucherDomain implements
		IMemberPointsUseDomain {

	public MemberPointsUseDomain() {
	}

	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		super.beforeSave(voucherVO);
		MemberPointsUseVO vo = (MemberPointsUseVO) voucherVO;
		// compareTo is strictly greater, so deducting exactly the remaining points is allowed:
		// with 100 effective points, 100 passes and 101 throws.
		if (vo.getDeductPoints().compareTo(vo.getMenbership().getEffectivePoints()) > 0) {
			throw new BfpException("扣减积分不能大于剩余有效积分,请核实!");
		}
	}
	
	
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		super.writeValidate(valueObject);
		MemberPointsUseVO mvo=(MemberPointsUseVO) valueObject;
		// The balance update runs on the pool after 3 seconds, so this method returns before
		// balances change, and SQL errors inside the runnable never reach the approval.
		ScheduledThreadPool.executeDelay(new UpdateMemberPointRunnable(mvo, true),3,TimeUnit.SECONDS);			
		
	}
	
	
	/**
	 * Updates the member's point balances after a use voucher is approved or unapproved,
	 * then recalculates the totals of all memberships.
	 */
	public class UpdateMemberPointRunnable implements  LockRunnable{
		/**
		 * The voucher as it was when the update was scheduled; its deduct points and membership
		 * oid are read when the runnable runs.
		 */
		private MemberPointsUseVO vo;
		/**
		 * True subtracts the deduction (approval); false adds it back (unapproval).
		 */
		private Boolean validate;
		public UpdateMemberPointRunnable(MemberPointsUseVO vo,Boolean validate){
			this.vo=vo;
			this.validate=validate;
		}
		public void run() {
			try{
				
				if(validate){
					BigDecimal points=vo.getDeductPoints();
					// The BigDecimal is written into the SQL as text; with 150 effective points
					// and a deduction of 20, the row ends with 130.
					String sql = new StringBuilder("update tmembership set feffectivePoints=feffectivePoints-").append(points).append(" where foid='")
					.append(vo.getMenbership().getOid()).append("'").toString();
					getBfpDao().executeBySQL(sql, new Object[0]);
				}else{
					BigDecimal points=vo.getDeductPoints();
					String sql = new StringBuilder("update tmembership" ).append(" ") .append(" set feffectivePoints=feffectivePoints+").append(points).append(",fusedPoints=ftotalPoints-feffectivePoints") .append(" where foid='")
					.append(vo.getMenbership().getOid()).append("'").toString();
					getBfpDao().executeBySQL(sql, new Object[0]);
				}
				
				
				// Recomputes used points as total minus effective, using the effective value just
				// written by either branch.
				String sql = new StringBuilder("update tmembership" ).append(" ") .append(" set fusedPoints=ftotalPoints-feffectivePoints") .append(" where foid='")
				.append(vo.getMenbership().getOid()).append("'").toString();
				getBfpDao().executeBySQL(sql, new Object[0]);
				
				// A failure in the global resync is caught here, so it is printed without reaching
				// the outer handler.
				try{
					
					// Applies to every membership, not only this one: totals become the sum of
					// awards with status 3 and used points the sum of uses with status 3, and
					// ISNULL gives 0.00 when a member has none. Rows already matching are skipped.
					sql="update ms set ftotalPoints=(select ISNULL(sum(fawardPoints),0.00) from tMemberPointsAward where fstatus=3 and fmembership=ms.foid), "
						+"fusedPoints=(select ISNULL(sum(fdeductPoints),0.00) from tMemberPointsUse where fstatus=3 and fmenbership=ms.foid) "
						+"from TMembership ms "
						+" where ftotalPoints!=(select ISNULL(sum(fawardPoints),0.00) from tMemberPointsAward where fstatus=3 and fmembership=ms.foid) "
						+"or fusedPoints!=(select ISNULL(sum(fdeductPoints),0.00) from tMemberPointsUse where fstatus=3 and fmenbership=ms.foid) ";
					getBfpDao().executeBySQL(sql, null);
					
					// Effective points are rebuilt as total minus used, with null used counted as
					// 0.00: a total of 500 and used 120 gives 380.
					sql = "update TMembership set feffectivePoints=ftotalPoints-ISNULL(fusedPoints,0.00) where feffectivePoints!=ftotalPoints-ISNULL(fusedPoints,0.00) ";
					getBfpDao().executeBySQL(sql, null);
					
				}catch (Exception e) {
					e.printStackTrace();
				}
				
				
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
		public String getName() {
			return "point";
		}
		
	}


	public void unWriteValidate(IBfpValueObject valueObject)
			throws BfpException {
		super.unWriteValidate(valueObject);
		MemberPointsUseVO mvo=(MemberPointsUseVO) valueObject;
		// False makes the runnable add the deducted points back instead of subtracting them.
		ScheduledThreadPool.executeDelay(new UpdateMemberPointRunnable(mvo, false),3,TimeUnit.SECONDS);	
	}
	
	
	

}
