/*
 * Basic-data cost category whose detail rows are kept in the base class's named line store under
 * the key "saleCostTypeLine".
 */
package org.evlaren.salemangement.financemanagement.vo;

import java.util.Collection;

import org.evlaren.core.template.vo.HdBasicDataVO;

/**
 * 【销售/售后-成本录入】费用类别
 */
public class SaleCostTypeVO extends HdBasicDataVO
{

    public Collection getSaleCostTypeLine()
    {
        return super.getLine("saleCostTypeLine");
    }

    public void setSaleCostTypeLine(Collection saleCostTypeLine)
    {
        super.setLine("saleCostTypeLine", saleCostTypeLine);
    }

}
