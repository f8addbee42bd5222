/*
 * Contract for a detail row produced by automatic allocation to detailed subjects, with the target
 * ProjectAccountLineVO, the amount already allocated and the amount for this row, each with a
 * getter and setter.
 */
package org.evlaren.costmanagement.dynamicscost.vo;

import java.math.BigDecimal;

import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;

/**
 * <p>Title: ISubjectShareLineVO</p>
 * <p>Description: 自动分摊到细项科目参数抽象</p>
 */
public interface ISubjectShareLineVO extends IDetailValueObject{

    ProjectAccountLineVO getCostSubject();

    void setCostSubject(ProjectAccountLineVO costSubject);

    BigDecimal getAlreadyAmount();

    void setAlreadyAmount(BigDecimal alreadyAmount);

    BigDecimal getAmount();

    void setAmount(BigDecimal amount);
}
