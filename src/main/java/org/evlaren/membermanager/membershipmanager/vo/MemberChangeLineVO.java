/*
 * Detail row of a member change voucher; it adds only a back-reference to its owning
 * MemberChangeVO on top of HdVoucherDetailVO.
 */
package org.evlaren.membermanager.membershipmanager.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

public class MemberChangeLineVO extends HdVoucherDetailVO
{
    private MemberChangeVO parent;

    /**
     * 返回 父对象
     * 
     * @return 父对象
     */
    public MemberChangeVO getParent()
    {
        return parent;
    }

    /**
     * 设置 父对象
     * 
     * @param parent
     *            父对象
     */
    public void setParent(MemberChangeVO parent)
    {
        this.parent = parent;
    }
}
