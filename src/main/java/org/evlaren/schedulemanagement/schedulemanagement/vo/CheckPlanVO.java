/*
 * Holds the header of a check plan: its type, target object, period, plan number, name, checker,
 * check date and score. Its lines are kept by the superclass line store under the key
 * checkPlanLine. The three short codes start at -1 until a setter assigns them. toString returns
 * the superclass rendering for the given activity.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.core.template.vo.HdVoucherVO;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.schedulemanagement.constant.CheckPeriodCon;
import org.evlaren.schedulemanagement.constant.CheckTypeCon;
import org.evlaren.system.organization.vo.StaffVO;

public class CheckPlanVO extends HdVoucherVO {
    /**
     * 计划类型
     */
    public static final String PLANTYPE="planType";
    /**
     * Starts at -1, as do checkType and checkPeriod; toString compares this field with 2.
     */
    private short planType=-1;
    /**
     * 适用对象(月度考核适用对象)
     */
    public static final String CHECKTYPE="checkType";
    private short checkType=-1;
    /**
     * 发起周期
     */
    public static final String CHECKPERIOD="checkPeriod";
    private short checkPeriod=-1;
    /**
     * 计划单号
     */
    public static final String PLANOID="planOid";
    private String planOid;
    /**
     * 考核名称
     */
    public static final String CHECKNAME="checkName";
    private String checkName;
    /**
     * 考核人
     */
    public static final String CHECKPERSON="checkPerson";
    /**
     * A single StaffVO here, while each CheckPlanLineVO keeps its own Set of check persons.
     */
    private StaffVO checkPerson;
    /**
     * 考核时间
     */
    public static final String CHECKDATE="checkDate";
    private Date checkDate;
    /**
     * 考核分
     */
    public static final String SCORE="score";
    /**
     * Header score as BigDecimal; each line carries its own checkScore, and nothing in this class
     * sums them.
     */
    private BigDecimal score;
    public Collection getCheckPlanLine() {
        // Reads through the superclass line store; the key must match the one setCheckPlanLine
        // writes, or the two calls would address different collections.
        return super.getLine("checkPlanLine");
    }
    /**
     * 设置考核计划行
     * @param checkPlanLine 考核计划行
     */
    public void setCheckPlanLine(Collection checkPlanLine) {
        setLine("checkPlanLine", checkPlanLine);
    }
    /**
     * 获取计划类型
     * @return 计划类型
     */
    public short getPlanType() {
        return planType;
    }
    /**
     * 设置计划类型
     * @param planType 计划类型
     */
    public void setPlanType(short planType) {
        this.planType = planType;
    }
    /**
     * 获取考核对象
     * @return 考核对象
     */
    public short getCheckType() {
        return checkType;
    }
    /**
     * 设置考核对象
     * @param checkType 考核对象
     */
    public void setCheckType(short checkType) {
        this.checkType = checkType;
    }
    /**
     * 获取考核周期
     * @return 考核周期
     */
    public short getCheckPeriod() {
        return checkPeriod;
    }
    /**
     * 设置考核周期
     * @param checkPeriod 考核周期
     */
    public void setCheckPeriod(short checkPeriod) {
        this.checkPeriod = checkPeriod;
    }
    /**
     * 获取计划单号
     * @return 计划单号
     */
    public String getPlanOid() {
        return planOid;
    }
    /**
     * 设置计划单号
     * @param planOid 计划单号
     */
    public void setPlanOid(String planOid) {
        this.planOid = planOid;
    }
    /**
     * 获取考核名称
     * @return 考核名称
     */
    public String getCheckName() {
        return checkName;
    }
    /**
     * 设置考核名称
     * @param checkName 考核名称
     */
    public void setCheckName(String checkName) {
        this.checkName = checkName;
    }
    /**
     * 考核人
     * @return 考核人
     */
    public StaffVO getCheckPerson() {
        return checkPerson;
    }
    /**
     * 设置考核人
     * @param checkPerson 考核人
     */
    public void setCheckPerson(StaffVO checkPerson) {
        this.checkPerson = checkPerson;
    }
    /**
     * 获取考核时间
     * @return 考核时间
     */
    public Date getCheckDate() {
        return checkDate;
    }
    /**
     * 设置考核时间
     * @param checkDate 考核时间
     */
    public void setCheckDate(Date checkDate) {
        this.checkDate = checkDate;
    }
    @Override
    public String toString(MActivity toActivity) {
        if (planType==2 && checkName != null) {
            checkName.replaceFirst(CheckPeriodCon.getRealName(checkPeriod), "月度"+CheckTypeCon.getName(checkType));
        }
        // The returned text is produced by the superclass for toActivity.
        return super.toString(toActivity);
    }
    /**
     * 获取考核分
     * @return 考核分
     */
    public BigDecimal getScore() {
        return score;
    }
    /**
     * 设置考核分
     * @param score 考核分
     */
    public void setScore(BigDecimal score) {
        this.score = score;
    }
}
