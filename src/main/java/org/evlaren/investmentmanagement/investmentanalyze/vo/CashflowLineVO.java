/*
 * Represents one cash-flow row whose per-cycle amounts live in dynamic columns instead of fixed
 * fields. A DynamicVO delegate stores them under string keys: the cycle number for the amount, and
 * "notax_" plus the cycle for the untaxed amount. Ratios go instead into the base class add-info
 * under "ratio_" plus the cycle. Jackson's any-getter and any-setter carry the dynamic values in
 * and out of JSON as top-level properties, and clone rebuilds the delegate so that copies do not
 * share columns.
 */
package org.evlaren.investmentmanagement.investmentanalyze.vo;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import org.evlaren.common.util.NumberUtils;
import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.core.vo.DynamicColumnsVO;
import org.evlaren.core.vo.DynamicVO;
import org.evlaren.core.vo.IDynamicVO;

public class CashflowLineVO extends HdVoucherDetailVO implements IDynamicVO {
    public final static String SUBJECT = "subject";
    private PCashflowSubjectVO subject;

    public final static String CODE = "code";
    private String code;

    public final static String STAGE = "stage";
    private int stage;

    private CashflowVO parent;

    public PCashflowSubjectVO getSubject() {
        return subject;
    }

    public void setSubject(PCashflowSubjectVO subject) {
        this.subject = subject;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public BigDecimal getMoney(String cycleNo) {
        // The stored column is read back as text and converted by NumberUtils.getBD. A null
        // subject skips both checks below and reaches the final return.
        BigDecimal bd=NumberUtils.getBD(this.getDynamicValue(cycleNo));

        if(getSubject()!=null&&getSubject().getMeasureSubject1()!=null&&2==getSubject().getMeasureType())
        {
            if(getSubject().getMeasureSubject1().isTax())
            {
                return bd;

            }
            else
            {

                return bd;

            }


        }

        if(getSubject()!=null&&2!=getSubject().getMeasureType())//不是有税价值 100%
        {
            switch (getSubject().getMeasureType()) {


                default:

                    return bd;

            }


        }


        return bd;
    }

    public void setMoney(String cycleNo, BigDecimal money) {
        this.setDynamicValue(cycleNo, money);

        // Measure types 2 and 4 copy the amount into the untaxed column as well. For example,
        // setMoney("3", 100) on such a subject writes both "3" and "notax_3" as 100. Other types,
        // or a null subject, leave the untaxed column as it was.
        if(getSubject()!=null&&(2==getSubject().getMeasureType()||4==getSubject().getMeasureType()))
        {

            setMoneyNoTax(cycleNo, money);

        }

    }

    public BigDecimal getMoneyNoTax(String cycleNo) {
        return NumberUtils.getBD(this.getDynamicValue("notax_" + cycleNo));
    }

    public void setMoneyNoTax(String cycleNo, BigDecimal money) {
        this.setDynamicValue("notax_" + cycleNo, money);
    }

    public BigDecimal getRatio(String cycleNo) {
        // Any value under this key that is not a BigDecimal fails this cast.
        return (BigDecimal) this.getAddInfo("ratio_" + cycleNo);
    }

    public void setRatio(String cycleNo, BigDecimal ratio) {
        this.setAddInfo("ratio_" + cycleNo, ratio);
    }

    public CashflowVO getParent() {
        return parent;
    }

    public void setParent(CashflowVO parent) {
        this.parent = parent;
    }

    /**
     * The delegate is created with this row as its owner and holds all dynamic columns; setOid
     * below keeps its oid equal to the row's.
     */
    DynamicVO dynamicVO = new DynamicVO(this);    @Override
    public void setOid(String oid) {
        super.setOid(oid);
        dynamicVO.setOid(oid);
    }

    @JsonAnyGetter
    public Map<String, Object> dynamicFields() {
        return dynamicVO.dynamicFields();
    }

    @JsonAnySetter
    public void setDynamicValue(String name, Object value) {
        dynamicVO.setDynamicValue(name, value);
    }

    public String getDynamicValue(String name) {
        return dynamicVO.getDynamicValue(name);

    }

    public void removeDynamicColumn(String name) {
        dynamicVO.removeDynamicColumn(name);
    }

    public void removeAllDynamicColumn() {
        dynamicVO.removeAllDynamicColumn();
    }


    public void setDynamicColumns(Collection dynamicColumns) {
        dynamicVO.setDynamicColumns(dynamicColumns);
    }

    @JsonIgnore
    public Collection getDynamicColumns() {
        return dynamicVO.getDynamicColumns();
    }

    @Override
    public Object clone(int deep) throws CloneNotSupportedException {

        // The source columns are read before super.clone, through this row's own delegate.
        Collection c = dynamicVO.getDynamicColumns();

        CashflowLineVO vo = (CashflowLineVO) super.clone(deep);
        if (c != null) {
            // A HashSet collects the copies, so the source's iteration order is not carried over.
            Collection c1 = new HashSet<>();
            for (Iterator it = c.iterator(); it.hasNext(); ) {
                DynamicColumnsVO col = (DynamicColumnsVO) it.next();
                DynamicColumnsVO dvo = new DynamicColumnsVO();
                // Each copy is re-owned by the clone's oid and takes the clone's class code, while
                // name, value, status and index come from the source column.
                dvo.setOwner(vo.getOid());
                dvo.setName(col.getName());
                dvo.setCode(vo.getMClassValueObjectCode());
                dvo.setValue(col.getValue());
                dvo.setOprStatus(col.getOprStatus());
                dvo.setIndex(col.getIndex());
                c1.add(dvo);
            }
            // A fresh delegate owned by the clone receives the copied columns, so edits on either
            // row stay apart.
            vo.dynamicVO = new DynamicVO(vo);
            vo.dynamicVO.setDynamicColumns(c1);

            return vo;

        } else {
            // With no columns the clone still gets a delegate of its own, so it does not share the
            // source row's.
            vo.dynamicVO = new DynamicVO(vo);
            return vo;
        }

    }

}
