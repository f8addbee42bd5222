/*
 * Holds one version of a project's operation indicators as a voucher header: a version number and
 * name, a back week and a money-back date. Its rows are kept in the inherited line store under
 * projectOperationIndricLine. Each string constant holds the name of the field after it.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.util.Collection;

public class ProjectOperationIndricVO extends PHDVoucherVO {

    public ProjectOperationIndricVO() {
    }

    /**
     * The getter and setter must use the same key string, since the inherited store keeps rows by
     * that key.
     */
    public Collection getProjectOperationIndricLine() {
        return super.getLine("projectOperationIndricLine");
    }

    public void setProjectOperationIndricLine(Collection projectOperationIndricLine) {
        super.setLine("projectOperationIndricLine",projectOperationIndricLine);
    }

    public static final String VERSIONNO="versionNo";
    private int versionNo;

    public static final String VERSIONNAME="versionName";
    private String versionName;

    /**
     * backWeek is an int that defaults to 0 and is not derived from moneyBackDate here.
     */
    public static final String BACKWEEK="backWeek";
    private int backWeek;

    public static final String MONEYBACKDATE="moneyBackDate";
    private java.sql.Date moneyBackDate;

    public int getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(int versionNo) {
        this.versionNo = versionNo;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public int getBackWeek() {
        return backWeek;
    }

    public void setBackWeek(int backWeek) {
        this.backWeek = backWeek;
    }

    public java.sql.Date getMoneyBackDate() {
        return moneyBackDate;
    }

    public void setMoneyBackDate(java.sql.Date moneyBackDate) {
        this.moneyBackDate = moneyBackDate;
    }

}
