/*
 * Handles point clean vouchers: when one is written, each of its lines spawns a points use voucher
 * that deducts the line's effective points, and when it is unwritten those use vouchers are found
 * again through their source oid and removed. The line oid stored as srcVoucherOid is the link
 * between the two, and the reverse lookup removes only the first match, so each line should own
 * one use voucher.
 */
package org.evlaren.membermanager.memberpointsmanager.domain;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.membermanager.memberpointsmanager.vo.MemberPointCleanLineVO;
import org.evlaren.membermanager.memberpointsmanager.vo.MemberPointCleanVO;
import org.evlaren.membermanager.memberpointsmanager.vo.MemberPointsUseVO;

/**
 * <p>
 * Title: 会员信息管理模块-程序域
 * </p>
 * <p>
 * Description: 这里定义了对领用会员信息的维护方法
 * </p>
 */
public class MemberPointCleanDomain
        extends HdVoucherDomain
        implements IMemberPointCleanDomain {

    /**
     * 保存前回调...
     */
    protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
        super.beforeSave(voucherVO);
    }

    /**
     * 为每条清理明细生成一张积分使用单...
     */
    public void writeValidate(IBfpValueObject valueObject) throws BfpException {
        // The base validation runs first, so a failure there stops before any use voucher is
        // saved.
        super.writeValidate(valueObject);
        MemberPointCleanVO vo = (MemberPointCleanVO) valueObject;
        Collection lines = vo.getMemberPointCleanLine();
        MemberPointsUseDomain maDomain = (MemberPointsUseDomain) getDomain("MemberPointsUse");
        for (Iterator it = lines.iterator(); it.hasNext();) {
            MemberPointCleanLineVO line = (MemberPointCleanLineVO) it.next();
            MemberPointsUseVO pa = new MemberPointsUseVO();
            pa.setOprStatus((short) 1);
            // Stamps system properties on the new voucher before the remaining fields are set, so
            // the later setters override any of the same fields it fills.
            this.setSystemProperty(pa);
            pa.setHandler(getUser().getName());
            pa.setSrcVoucherOid(line.getOid());
            pa.setMenbership(line.getMembership());
            pa.setPointsUseType(vo.getCleanType().getUseType());
            pa.setVoucherDate(vo.getVoucherDate());
            // For a line with 200 effective points the explanation reads 会员积分清理生成,本次清理200分.
            pa.setDeductExplain("会员积分清理生成,本次清理" + line.getEffectivePoints()
                    + "分");
            pa.setDeductDate(vo.getVoucherDate());
            pa.setDeductor(vo.getGestor());
            pa.setDeductPoints(line.getEffectivePoints());
            // The saveInMatter flag and status 2 are set before the save, so the use voucher
            // reaches saveInMatter already carrying them.
            pa.setAddInfo("saveInMatter", true);
            pa.setStatus((short) 2);
            maDomain.saveInMatter(pa);
        }
    }

    /**
     * 删除清理明细生成的积分使用单...
     */
    public void unWriteValidate(IBfpValueObject valueObject)
            throws BfpException {
        super.unWriteValidate(valueObject);
        MemberPointCleanVO vo = (MemberPointCleanVO) valueObject;
        Collection lines = vo.getMemberPointCleanLine();
        MemberPointsUseDomain maDomain = (MemberPointsUseDomain) getDomain("MemberPointsUse");
        for (Iterator it = lines.iterator(); it.hasNext();) {
            MemberPointCleanLineVO line = (MemberPointCleanLineVO) it.next();
            List lists = this
                    .getBfpDao()
                    .findByHQL(
                            " from MemberPointsUseVO MemberPointsUseVO where MemberPointsUseVO.srcVoucherOid='"
                                    + String.valueOf(line.getOid()).replace("'", "''") + "'");
            // A line without a matching use voucher is skipped, and when several share the source
            // oid only the first returned is removed.
            if (lists.size() > 0) {
                MemberPointsUseVO use = (MemberPointsUseVO) lists.get(0);
                maDomain.remove(use);
            }
        }
    }
}
