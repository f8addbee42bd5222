/*
 * Writing an activity feedback voucher credits each joined member's award points to that
 * membership's total and effective points, then stores the activity's real completion date.
 * Unwriting subtracts the same points and blanks the date. Both paths send raw SQL through the
 * inherited DAO before calling the parent's validation. Ids are put inside quoted literals by
 * quoteLiteral.
 */
package org.evlaren.membermanager.memberactivitymanager.domain;

import java.sql.Date;
import java.util.Collection;
import java.util.Iterator;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.VoucherWithAttachmentDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.membermanager.memberactivitymanager.vo.MemberActivityFeedBackVO;
import org.evlaren.membermanager.memberactivitymanager.vo.MemberActivityJoinsVO;
import org.evlaren.membermanager.memberactivitymanager.vo.MemberActivityVO;

public class MemberActivityFeedBackDomain extends VoucherWithAttachmentDomain implements IMemberActivityFeedBackDomain
{

    /**
     * Order of steps: point updates, then the activity date, then the parent's writeValidate. A
     * null value object goes straight to the parent.
     */
    @Override
    public void writeValidate(IBfpValueObject valueObject) throws BfpException
    {

        MemberActivityFeedBackVO mvo = (MemberActivityFeedBackVO) valueObject;
        if (mvo != null)
        {

            // 账户积分
            Collection<MemberActivityJoinsVO> col = mvo.getMemberActivityJoins();
            // A null or empty join list skips all point updates, and null entries within the list
            // are skipped one by one.
            if (col != null && col.size() > 0)
            {
                Iterator it = col.iterator();
                while (it.hasNext())
                {
                    MemberActivityJoinsVO join = (MemberActivityJoinsVO) it.next();
                    if (join != null)
                    {
                        // Each join issues its own statement, so a member who appears in two joins
                        // is credited twice.
                        int award = join.getAwardPoints();
                        // The int award is appended as is, so only the id needs quoting. A join
                        // whose getMember() is null throws NullPointerException here.
                        String sql = new StringBuilder("update tmembership  set ftotalPoints= ftotalPoints+").append(award).append(" ,feffectivePoints =feffectivePoints+")
                                .append(award).append(" where foid='").append(quoteLiteral(join.getMember().getOid())).append("'").toString();

                        this.getBfpDao().executeBySQL(sql);
                    }

                }
            }

            // 完成时间更新
            MemberActivityVO macvo = mvo.getMemberActivity();
            if (macvo != null)
            {
                String oid = macvo.getOid();
                // A non-null date is quoted in java.sql.Date's yyyy-mm-dd string form.
                Date realDate = mvo.getRealActivityDate();
                // A null realDate is written as SQL NULL.
                String sql = new StringBuilder("update tMemberActivity set frealAcDate=").append(realDate == null ? "null" : "'" + realDate + "'").append(" where foid='").append(quoteLiteral(oid)).append("'").toString();
                this.getBfpDao().executeBySQL(sql);
            }
        }

        super.writeValidate(valueObject);

    }

    /**
     * Mirrors writeValidate. It reads the joins again from the value object, so the awards must be
     * unchanged since writing for the balances to return to their old values.
     */
    @Override
    public void unWriteValidate(IBfpValueObject valueObject) throws BfpException
    {

        MemberActivityFeedBackVO mvo = (MemberActivityFeedBackVO) valueObject;
        if (mvo != null)
        {

            // 账户积分
            Collection<MemberActivityJoinsVO> col = mvo.getMemberActivityJoins();
            if (col != null && col.size() > 0)
            {
                Iterator it = col.iterator();
                while (it.hasNext())
                {
                    MemberActivityJoinsVO join = (MemberActivityJoinsVO) it.next();
                    if (join != null)
                    {
                        int award = join.getAwardPoints();
                        // Example: an award of 5 takes total 105 and effective 45 back to 100 and
                        // 40. Nothing here stops a balance from going below zero.
                        String sql = new StringBuilder("update tmembership  set ftotalPoints= ftotalPoints-").append(award).append(" ,feffectivePoints =feffectivePoints-")
                                .append(award).append(" where foid='").append(quoteLiteral(join.getMember().getOid())).append("'").toString();

                        this.getBfpDao().executeBySQL(sql);
                    }

                }
            }

            // 完成时间更新
            MemberActivityVO macvo = mvo.getMemberActivity();
            if (macvo != null)
            {
                String oid = macvo.getOid();
                mvo.getRealActivityDate();
                // Clears the date with an empty string literal, not the SQL NULL that
                // writeValidate writes for a missing date.
                String sql = new StringBuilder("update tMemberActivity set frealAcDate='' where foid='").append(quoteLiteral(oid)).append("'").toString();
                this.getBfpDao().executeBySQL(sql);
            }
        }

        super.unWriteValidate(valueObject);
    }

    /**
     * Doubles each single quote, so a'b becomes a''b inside the SQL literal. A null id stays null,
     * and StringBuilder appends it as the text null.
     */
    private static String quoteLiteral(String value)
    {
        return value == null ? null : value.replace("'", "''");
    }

}
