/*
 * One planned payment line of an occupancy notice. It holds its own values instead of deriving
 * them: plan date, money name, subject, amount, paid amount, unpaid amount, remark and status.
 * Nothing here computes unPaymentAmount from amount and payedAmount, so whoever fills the line
 * must keep the three consistent. Three read-only methods at the end expose the money name's
 * income/expense type and a type label plus oid for the subject.
 */
package org.evlaren.servicemanagement.salesservicemanage.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;

public class RoomjoinNoticeLineVO extends HdVoucherDetailVO{
    public RoomjoinNoticeLineVO() {
        super();
    }

    public static final String PLANDATE = "planDate";
    //计划收款日期
    private Date planDate;
    public static final String MONEYNAME = "moneyName";
    //款项名称
    private MoneyNameVO moneyName;
    public static final String SUBJECT = "subject";
    //入账科目
    private ProjectAccountLineVO subject;
    public static final String AMOUNT = "amount";
    //款项金额
    private BigDecimal amount;
    public static final String PAYEDAMOUNT = "payedAmount";
    //已交款金额
    private BigDecimal payedAmount;
    public static final String REMARK = "remark";
    //款项说明
    private String remark;
    public static final String UNPAYMENTAMOUNT = "unPaymentAmount";
    //尚未交款
    private BigDecimal unPaymentAmount;
    public static final String LINESTATUS = "lineStatus";
    //款项状态
    private short lineStatus = -1;
    /**
     * 主表实例对象
     */
    private RoomjoinNoticeVO parent;

    public Date getPlanDate(){
        return this.planDate;
    }
    public void setPlanDate(Date planDate){
        this.planDate=planDate;
    }
    public MoneyNameVO getMoneyName() {
        return moneyName;
    }
    public void setMoneyName(MoneyNameVO moneyName) {
        this.moneyName = moneyName;
    }
    public ProjectAccountLineVO getSubject(){
        return this.subject;
    }
    public void setSubject(ProjectAccountLineVO subject){
        this.subject=subject;
    }
    public BigDecimal getAmount(){
        return this.amount;
    }
    public void setAmount(BigDecimal amount){
        this.amount=amount;
    }
    public BigDecimal getPayedAmount(){
        return this.payedAmount;
    }
    public void setPayedAmount(BigDecimal payedAmount){
        this.payedAmount=payedAmount;
    }
    public String getRemark(){
        return this.remark;
    }
    public void setRemark(String remark){
        this.remark=remark;
    }
    /**
     * Returned exactly as last set; it is not recalculated when amount or payedAmount change.
     */
    public BigDecimal getUnPaymentAmount() {
        return unPaymentAmount;
    }
    public void setUnPaymentAmount(BigDecimal unPaymentAmount) {
        this.unPaymentAmount = unPaymentAmount;
    }
    public short getLineStatus() {
        return lineStatus;
    }
    public void setLineStatus(short lineStatus) {
        this.lineStatus = lineStatus;
    }
    public RoomjoinNoticeVO getParent() {
        return parent;
    }
    public void setParent(RoomjoinNoticeVO parent) {
        this.parent = parent;
    }
    /**
     * Returns the money name's in/expense type, or 0 when no money name is set.
     */
    public short getInExpenseTyep() {
        if(this.moneyName!=null){
            return this.moneyName.getInExpenseType();
        }
        return 0;
    }
    /**
     * Constant type label paired with getSubjectEntityOId. It is returned even when subject is
     * null.
     */
    public String getSubjectEntityMetaValue() {
        return "ProjectAccountLineVO";
    }
    /**
     * Oid of the linked subject, or null when none is set. Together with the label above, it
     * identifies the subject entity.
     */
    public String getSubjectEntityOId() {
        if(this.subject!=null)return this.subject.getOid();
        return null;
    }

}
