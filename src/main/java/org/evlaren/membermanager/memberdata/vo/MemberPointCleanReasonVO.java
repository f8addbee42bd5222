/*
 * Describes a reason for clearing member points and links it to a points use type.
 */
package org.evlaren.membermanager.memberdata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * <p>
 * Title: 积分清理原因
 * </p>
 */
public class MemberPointCleanReasonVO extends GeneralBasicDataVO {

    private IntegralUseTypeVO useType;

    public void setUseType(IntegralUseTypeVO useType) {
        this.useType = useType;
    }

    public IntegralUseTypeVO getUseType() {
        return this.useType;
    }
}
