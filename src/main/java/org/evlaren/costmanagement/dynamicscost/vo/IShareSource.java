/*
 * Contract for an allocation source, exposing the total cost amount and the still-unallocated
 * product and subject amounts; HappenCostVO implements it.
 */
package org.evlaren.costmanagement.dynamicscost.vo;

import java.math.BigDecimal;

import org.evlaren.core.vo.IBfpValueObject;

/**
 *  共有公共抽象接口
 */
public interface IShareSource extends IBfpValueObject{

    BigDecimal getCostAmount();
    void setCostAmount(BigDecimal costAmount);

    BigDecimal getProductUnshare();
    void setProductUnshare(BigDecimal productUnshare);

    BigDecimal getSubjectUnshare();
    void setSubjectUnshare(BigDecimal subjectUnshare);
}
