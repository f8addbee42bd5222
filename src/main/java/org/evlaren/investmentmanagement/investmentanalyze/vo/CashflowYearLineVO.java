/*
 * Represents one yearly cash-flow row whose per-cycle amounts are not fixed fields but dynamic
 * columns held by a DynamicVO delegate and keyed by cycle code. getMoney and setMoney route
 * through getDynamicValue and setDynamicValue. Jackson's any-getter and any-setter expose the same
 * entries as top-level JSON properties, so incoming JSON keys that match no declared property land
 * in the delegate. Subject, code, stage, type and parent are plain fields of this class.
 */
package org.evlaren.investmentmanagement.investmentanalyze.vo;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Map;

import org.evlaren.common.util.NumberUtils;
import org.evlaren.core.vo.DynamicVO;
import org.evlaren.core.vo.IDynamicVO;

public class CashflowYearLineVO extends CashflowLineVO implements IDynamicVO
{
    public static final String SUBJECT = "subject";//现金流科目设置：
    private PCashflowSubjectVO subject;

    @Override
    public PCashflowSubjectVO getSubject()
    {
        return subject;
    }

    @Override
    public void setSubject(PCashflowSubjectVO subject)
    {
        this.subject = subject;
    }

    public static final String CODE = "code";//编码
    private String code;

    @Override
    public String getCode()
    {
        return code;
    }

    @Override
    public void setCode(String code)
    {
        this.code = code;
    }

    public static final String STAGE = "stage";//阶段:
    private int stage;

    @Override
    public int getStage()
    {
        return stage;
    }

    @Override
    public void setStage(int stage)
    {
        this.stage = stage;
    }

    /**
     * Defaults to 1, the same value as develop; operate is 2.
     */
    private short type = 1;

    public short getType()
    {
        return type;
    }

    public void setType(short type)
    {
        this.type = type;
    }

    public static short develop = 1; //1 开发产品汇总
    public static short operate = 2; //2 经营产品汇总

    @Override
    public BigDecimal getMoney(String cycleNo)
    {
        // The delegate hands back a String, so after setMoney("c1", new BigDecimal("12.5")) a
        // later getMoney("c1") turns the stored text for "c1" back into a BigDecimal through
        // NumberUtils.getBD.
        return NumberUtils.getBD(getDynamicValue(cycleNo));
    }

    @Override
    public void setMoney(String cycleNo, BigDecimal money)
    {
        setDynamicValue(cycleNo, money);
    }

    private CashflowVO parent;

    @Override
    public CashflowVO getParent()
    {
        return parent;
    }

    @Override
    public void setParent(CashflowVO parent)
    {
        this.parent = parent;
    }

    /**
     * Created with this row as its owner when the instance is initialised; every dynamic-field
     * method below forwards to it, so it holds all the per-cycle data.
     */
    DynamicVO dynamicVO = new DynamicVO(this);

    @Override
    public void setOid(String oid)
    {
        // Both this row and its delegate get the same oid; setting it only through super would
        // leave the delegate's oid unchanged.
        super.setOid(oid);
        dynamicVO.setOid(oid);
    }

    @Override
    @JsonAnyGetter
    public Map<String, Object> dynamicFields()
    {
        return dynamicVO.dynamicFields();
    }

    @Override
    @JsonAnySetter
    public void setDynamicValue(String key, Object object)
    {
        dynamicVO.setDynamicValue(key, object);
    }

    @Override
    public String getDynamicValue(String key)
    {
        return dynamicVO.getDynamicValue(key);
    }

    @Override
    public void removeDynamicColumn(String key)
    {
        dynamicVO.removeDynamicColumn(key);
    }

    @Override
    public void removeAllDynamicColumn()
    {
        dynamicVO.removeAllDynamicColumn();
    }

    @Override
    public void setDynamicColumns(Collection collection)
    {
        dynamicVO.setDynamicColumns(collection);
    }

    @Override
    @JsonIgnore
    public Collection getDynamicColumns()
    {
        return dynamicVO.getDynamicColumns();
    }
}
