/*
 * Value object that adds a memo text and a java.sql.Date to GeneralDataVO, each with a getter and
 * setter; MEMO and MEMODATE hold the matching property names as strings.
 */
package org.evlaren.officesystem.pakpphdtb.vo;

import java.sql.Date;

import org.evlaren.core.template.vo.GeneralDataVO;

public class PortalMemoVO extends GeneralDataVO {
    public static final String MEMO = "memo";
    private String memo;

    public static final String MEMODATE = "memoDate"; //录入日期
    private java.sql.Date memoDate;

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public java.sql.Date getMemoDate() {
        return memoDate;
    }

    public void setMemoDate(java.sql.Date memoDate) {
        this.memoDate = memoDate;
    }
}
