/*
 * Holds one company's member parameters, which MemberManageUtil loads by company oid and caches;
 * its detail lines are kept in the base class under a string key, and each line points back here
 * through its parent.
 */
package org.evlaren.membermanager.memberdata.vo;

import java.util.Collection;

import org.evlaren.core.template.vo.HdBasicDataVO;

/**
 * <p>
 * Title: 会员参数
 * </p>
 * <p>
 * Description: 会员参数
 * </p>
 */
public class MemberManageParamVO extends HdBasicDataVO {

    /**
     * 生成销售单上积分
     */
    public static final String ENABLESALE = "enableSale";
    /**
     * Off by default, which is also what the empty object MemberManageUtil returns for a company
     * without parameters reports.
     */
    private boolean enableSale = false;

    /**
     * 会员等级
     */
    public static final String MEMBERLEVEL = "memberLevel";
    private MemberLevelVO memberLevel;

    /**
     * 折算会员
     */
    private String toMembership = "0";

    /**
     * 折算会员卡积分比率
     */
    private String toMemberPoint = "0";

    /**
     * No default, so it is null until set.
     */
    private String giftModel;

    /**
     * 返回 折算会员.
     */
    public String getToMembership() {
        // Defaults to the string "0", not null, as does toMemberPoint.
        return this.toMembership;
    }

    /**
     * 设置 折算会员.
     */
    public void setToMembership(String toMembership) {
        this.toMembership = toMembership;
    }

    /**
     * 返回 折算会员卡积分比率.
     */
    public String getToMemberPoint() {
        return this.toMemberPoint;
    }

    /**
     * 设置 折算会员卡积分比率.
     */
    public void setToMemberPoint(String toMemberPoint) {
        this.toMemberPoint = toMemberPoint;
    }

    /**
     * 返回 折算行列表
     */
    public Collection getMemberManageParamLine() {
        // Uses the same key as the setter; both must change together or lines stored by one are
        // not found by the other.
        return super.getLine("memberManageParamLine");
    }

    /**
     * 设置 折算行列表.
     */
    public void setMemberManageParamLine(Collection memberManageParamLine) {
        setLine("memberManageParamLine", memberManageParamLine);
    }

    public boolean isEnableSale() {
        return enableSale;
    }

    public void setEnableSale(boolean enableSale) {
        this.enableSale = enableSale;
    }

    public MemberLevelVO getMemberLevel() {
        return memberLevel;
    }

    public void setMemberLevel(MemberLevelVO memberLevel) {
        this.memberLevel = memberLevel;
    }

    public String getGiftModel() {
        return giftModel;
    }

    public void setGiftModel(String giftModel) {
        this.giftModel = giftModel;
    }

    /**
     * Defaults to false, like memberLevelRule, so a company without a stored row gets both options
     * off.
     */
    private boolean editMemberNo = false;

    public boolean isEditMemberNo() {
        return editMemberNo;
    }

    public void setEditMemberNo(boolean editMemberNo) {
        this.editMemberNo = editMemberNo;
    }

    /**
     * 在制作会员时是否需要指定等级规则
     */
    private boolean memberLevelRule = false;

    public boolean isMemberLevelRule() {
        return memberLevelRule;
    }

    public void setMemberLevelRule(boolean memberLevelRule) {
        this.memberLevelRule = memberLevelRule;
    }

}
