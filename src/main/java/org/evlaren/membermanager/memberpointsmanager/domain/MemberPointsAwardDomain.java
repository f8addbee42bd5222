/*
 * Maintains member point totals for award vouchers: writing or unwriting a voucher schedules a
 * task that adjusts one member's totals by the award's points and then recomputes every member's
 * totals from posted vouchers. Cancelling rolls the points back and marks awards status 7 directly
 * in SQL, and a cleanup pass removes awards whose source in TSALEFINANCECOLLECTMAKE is not at
 * status 3. All point changes are made by SQL on the membership table rather than through the
 * voucher objects.
 */
package org.evlaren.membermanager.memberpointsmanager.domain;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.membermanager.memberpointsmanager.vo.MemberPointsAwardVO;
import org.evlaren.projectmanagement.crm.domain.LockRunnable;
import org.evlaren.projectmanagement.crm.domain.ScheduledThreadPool;

/**
 * <p>
 * Title: 会员信息管理模块-程序域
 * </p>
 * <p>
 * Description: 这里定义了对领用会员信息的维护方法
 * </p>
 */
public class MemberPointsAwardDomain
        extends HdVoucherDomain
        implements IMemberPointsAwardDomain {

    /**
     * 保存前回调...
     */
    protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
        super.beforeSave(voucherVO);
    }

    /**
     * 延迟3秒累加会员积分...
     */
    public void writeValidate(IBfpValueObject valueObject) throws BfpException {
        // The base write runs first, so the point task is scheduled only if it returns without
        // throwing.
        super.writeValidate(valueObject);
        MemberPointsAwardVO mvo = (MemberPointsAwardVO) valueObject;
        // The member total is updated on a pool thread after 3 seconds, outside this call, so an
        // error there is only logged and never reaches the caller.
        ScheduledThreadPool.executeDelay(new UpdateMemberPointRunnable(mvo,
                true), 3, TimeUnit.SECONDS);
    }

    /**
     * 延迟3秒扣回会员积分...
     */
    public void unWriteValidate(IBfpValueObject valueObject)
            throws BfpException {
        MemberPointsAwardVO mvo = (MemberPointsAwardVO) valueObject;
        // The cast happens before the base unwrite, so a wrong type fails before any base work is
        // done.
        super.unWriteValidate(valueObject);
        ScheduledThreadPool.executeDelay(new UpdateMemberPointRunnable(mvo,
                false), 3, TimeUnit.SECONDS);
    }

    /**
     * Non-static so it can use the enclosing domain's getBfpDao; it keeps the voucher reference
     * and reads its points and member only when it runs, three seconds later.
     */
    public class UpdateMemberPointRunnable implements LockRunnable {
        private MemberPointsAwardVO vo;
        private Boolean validate;

        public UpdateMemberPointRunnable(MemberPointsAwardVO vo,
                                         Boolean validate) {
            this.vo = vo;
            this.validate = validate;
        }

        public void run() {
            try {
                // validate is true for a write and false for an unwrite; both branches change
                // total and effective points by the same amount, e.g. 50 points turns 300 total
                // and 250 effective into 350 and 300 on a write.
                if (validate) {
                    String sql = "update tmembership  set ftotalPoints=ftotalPoints+"
                            + this.vo.getAwardPoints()
                            + ", "
                            + " feffectivePoints=feffectivePoints+"
                            + this.vo.getAwardPoints()
                            + "  where foid='"
                            + String.valueOf(this.vo.getMembership().getOid()).replace("'", "''") + "'";
                    getBfpDao().executeBySQL(sql);
                } else {
                    String sql = "update tmembership  set ftotalPoints=ftotalPoints-"
                            + this.vo.getAwardPoints()
                            + ", "
                            + " feffectivePoints=feffectivePoints-"
                            + this.vo.getAwardPoints()
                            + "  where foid='"
                            + String.valueOf(this.vo.getMembership().getOid()).replace("'", "''") + "'";
                    getBfpDao().executeBySQL(sql);
                }

                // Used points are then derived as the difference, so 350 total and 300 effective
                // give 50 used.
                String sql = "update tmembership  set fusedPoints=ftotalPoints-feffectivePoints where foid='"
                        + String.valueOf(this.vo.getMembership().getOid()).replace("'", "''") + "'";
                getBfpDao().executeBySQL(sql);

                // 按已登帐的奖励单与使用单重新校正所有会员的积分
                try {
                    // Resets total and used points for every member whose values differ from the
                    // sums of its status 3 award and use vouchers; ISNULL makes a member with none
                    // count as 0.00. For awards of 100 and 50 and a use of 30, total becomes 150
                    // and used 30.
                    sql = "update ms set ftotalPoints=(select ISNULL(sum(fawardPoints),0.00) from tMemberPointsAward where fstatus=3 and fmembership=ms.foid), "
                            + "fusedPoints=(select ISNULL(sum(fdeductPoints),0.00) from tMemberPointsUse where fstatus=3 and fmenbership=ms.foid) from TMembership ms  "
                            + "where ftotalPoints!=(select ISNULL(sum(fawardPoints),0.00) from tMemberPointsAward where fstatus=3 and fmembership=ms.foid) "
                            + "or fusedPoints!=(select ISNULL(sum(fdeductPoints),0.00) from tMemberPointsUse where fstatus=3 and fmenbership=ms.foid) ";
                    getBfpDao().executeBySQL(sql);

                    // Effective points are then recomputed for all members as total minus used,
                    // treating a null used value as zero, so the example member ends at 120.
                    sql = "update TMembership set feffectivePoints=ftotalPoints-ISNULL(fusedPoints,0.00) where feffectivePoints!=ftotalPoints-ISNULL(fusedPoints,0.00) ";
                    getBfpDao().executeBySQL(sql);
                } catch (Exception e) {
                    // A failed rebuild is logged without undoing the single-member update already
                    // executed.
                    Logger.getLogger(MemberPointsAwardDomain.class).error("Rebuild of member points failed", e);
                }
            } catch (Exception e1) {
                // Logs the award oid so a failed adjustment can be traced to its voucher.
                Logger.getLogger(MemberPointsAwardDomain.class).error("Update of member points failed for award " + this.vo.getOid(), e1);
            }
        }

        public String getName() {
            // Every instance returns the same name.
            return "point";
        }
    }

    public void cancleAward(String oids) throws BfpException {
        // A comma-separated list is handled id by id, while a single id without a comma takes the
        // else branch; for example "a,b" yields a and b, and "a," yields only a because split
        // drops trailing empty strings.
        if (oids.contains(",")) {
            String[] arrayOid = oids.split(",");
            for (String oid : arrayOid) {
                MemberPointsAwardVO mvo = (MemberPointsAwardVO) getBfpDao()
                        .findByPrimaryKey(
                                new MemberPointsAwardVO()
                                        .getMClassValueObjectCode(), oid);
                // Only awards at status 3 are cancelled; a missing id is skipped silently and any
                // other status throws, after the ids before it in the list have had their SQL
                // executed.
                if (mvo != null && mvo.getStatus() == 3) {
                    BigDecimal point = mvo.getAwardPoints();
                    // Only total and effective points are reduced here; used points are left as
                    // they are.
                    String memSql = "update tmembership  set ftotalPoints=ftotalPoints-'"
                            + point
                            + "' , feffectivePoints=feffectivePoints-'"
                            + point + "' where foid='"
                            + String.valueOf(mvo.getMembership().getOid()).replace("'", "''") + "'";
                    this.getBfpDao().executeBySQL(memSql);
                    // Only this branch also sets status 7 on the loaded object; in both branches
                    // the stored row gets status 7 and zero points through the SQL below.
                    mvo.setStatus((short) 7);
                    String sql = "update tMemberPointsAward  set fstatus='7' ,fawardPoints=0 where foid='"
                            + oid.replace("'", "''") + "'";
                    this.getBfpDao().executeBySQL(sql);
                } else if (mvo != null
                        && mvo.getStatus() != 3) {
                    throw new BfpException("该数据状态不是有效，不能进行作废操作！");
                }
            }
        } else {
            MemberPointsAwardVO mvo = (MemberPointsAwardVO) getBfpDao()
                    .findByPrimaryKey(
                            new MemberPointsAwardVO()
                                    .getMClassValueObjectCode(), oids);
            if (mvo != null && mvo.getStatus() == 3) {
                BigDecimal point = mvo.getAwardPoints();
                String memSql = "update tmembership  set ftotalPoints=ftotalPoints-'"
                        + point + "' , feffectivePoints=feffectivePoints-'"
                        + point + "' where foid='"
                        + String.valueOf(mvo.getMembership().getOid()).replace("'", "''") + "'";
                this.getBfpDao().executeBySQL(memSql);

                String sql = "update tMemberPointsAward  set fstatus='7' ,fawardPoints=0 where foid='"
                        + oids.replace("'", "''") + "'";
                this.getBfpDao().executeBySQL(sql);
            } else if (mvo != null
                    && mvo.getStatus() != 3) {
                throw new BfpException("该数据状态不是有效，不能进行作废操作！");
            }
        }
    }

    public void removeSaleFinancePoint() throws BfpException {
        // First pass: awards whose explanation contains 本次收款 and whose source record exists with a
        // status other than 3; a source with no match has a null status, fails the != test, and is
        // left to the second query.
        List lists = getBfpDao()
                .findBySQL(
                        "select mp.foid oid from tMemberPointsAward mp left join TSALEFINANCECOLLECTMAKE s on s.foid=mp.fSrcVoucherOid where mp.fSrcVoucherOid is not null and mp.fawardExplain like '%本次收款%' and s.fStatus!=3",
                        true);
        if (lists.size() > 0) {
            for (Iterator it = lists.iterator(); it.hasNext();) {
                Map item = (Map) it.next();
                // The column alias oid in the query is the map key read here.
                MemberPointsAwardVO vo = (MemberPointsAwardVO) this.findByPrimaryKey("MemberPointsAwardVO", (String)item.get("oid"));
                // An id that no longer resolves to a voucher is skipped.
                if(vo != null){
                    this.remove(vo);
                }
            }
        }
        // Second pass, run after the first removals: awards whose source oid is not among status 3
        // records, which also catches sources that no longer exist.
        lists = getBfpDao()
                .findBySQL(
                        "select mp.foid oid from tMemberPointsAward mp  where mp.fSrcVoucherOid is not null and mp.fawardExplain like '%本次收款%' and fSrcVoucherOid not in (select foid from TSALEFINANCECOLLECTMAKE where fstatus=3)",
                        true);
        if (lists.size() > 0) {
            for (Iterator it = lists.iterator(); it.hasNext();) {
                Map item = (Map) it.next();
                MemberPointsAwardVO vo = (MemberPointsAwardVO) this.findByPrimaryKey("MemberPointsAwardVO", (String)item.get("oid"));
                if(vo != null){
                    this.remove(vo);
                }
            }
        }
    }
}
