/*
 * Models one row of a room's payment plan on a sale contract as a mutable bean built on
 * HdVoucherDetailVO: the money item and charge subject, the planned date, several amounts, and a
 * link to the owning SaleContractVO. Most fields sit under a public string constant whose value is
 * exactly the field's name (MONEYNAME is "moneyName"), so renaming a field without its constant
 * breaks that match. Every method reads or writes a single field directly, with no checks, copies
 * or calculations.
 */
package org.evlaren.crm.sale.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;

/**
 * <p>
 * 类，房间付款计划实体行
 * </p>
 */
public class SaleContractPayPlanRoomLineVO extends HdVoucherDetailVO {

    /**
     * 属性，款项名称
     */
    public static final String MONEYNAME = "moneyName";

    /**
     * Stored by reference: setMoneyName keeps the very MoneyNameVO passed in, so later changes to
     * that object show through this line.
     */
    private MoneyNameVO moneyName;

    /**
     * 属性，预计时间
     */
    public static final String PLANDATE = "planDate";

    /**
     * Typed as java.sql.Date, the JDBC date class, not java.util.Date, so a caller holding a plain
     * java.util.Date must convert it before calling setPlanDate.
     */
    private Date planDate;

    /**
     * 属性，金额
     */
    public static final String AMOUNT = "amount";

    /**
     * amount, payedAmount and unPaymentAmount are separate BigDecimal fields that start as null;
     * nothing in this class derives one from another, so each must be set on its own.
     */
    private BigDecimal amount;

    /**
     * 属性,挂帐利率
     */
    public static final String RATE = "rate";

    private BigDecimal rate;

    /**
     * 属性，滞纳金
     */
    public static final String LATEFEE = "latefee";

    private BigDecimal latefee;

    /**
     * 属性，备注
     */
    public static final String REMARK = "remark";

    private String remark;

    /**
     * 属性，支付金额
     */
    public static final String PAYEDAMOUNT = "payedAmount";

    private BigDecimal payedAmount;

    /**
     * 属性，测量
     */
    public static final String MEASURE = "measure";

    /**
     * A primitive boolean, so it is false on a new line and can never be null, unlike the
     * BigDecimal fields.
     */
    private boolean measure;

    /**
     * 属性，收费科目
     */
    public static final String SUBJECT = "subject";

    private ProjectAccountLineVO subject;

    /**
     * 属性，来源单据entityOId
     */
    public static final String SRCOID = "srcOid";

    private String srcOid;

    /**
     * 属性，未支付金额
     */
    public static final String UNPAYMENTAMOUNT = "unPaymentAmount";

    private BigDecimal unPaymentAmount;

    /**
     * 屬性，收／付 in:收
     */
    public static final String INEXPENSETYEP = "inExpenseTyep";

    /**
     * A primitive short, so a new line reads 0 until setInExpenseTyep is called; which codes are
     * valid is not decided here.
     */
    private short inExpenseTyep;

    /**
     * 表格另存
     */
    private String subjectEntityMetaValue;

    /**
     * 表格另存
     */
    private String subjectEntityOId;

    /**
     * Back-reference to the owning contract; setParent only stores it and changes nothing on the
     * SaleContractVO side.
     */
    private SaleContractVO parent;

    public String getSrcOid() {
        return srcOid;
    }
    
    public void setSrcOid(String srcOid) {
        this.srcOid = srcOid;
    }
    
    /**
     * subjectEntityMetaValue and subjectEntityOId have no public name constant, unlike most
     * fields, and nothing here keeps them in step with the subject object.
     */
    public String getSubjectEntityMetaValue() {
        return subjectEntityMetaValue;
    }
    
    public void setSubjectEntityMetaValue(String subjectEntityMetaValue) {
        this.subjectEntityMetaValue = subjectEntityMetaValue;
    }
    
    public String getSubjectEntityOId() {
        return subjectEntityOId;
    }
    
    public void setSubjectEntityOId(String subjectEntityOId) {
        this.subjectEntityOId = subjectEntityOId;
    }
    
    public BigDecimal getUnPaymentAmount() {
        return unPaymentAmount;
    }
    
    public void setUnPaymentAmount(BigDecimal unPaymentAmount) {
        this.unPaymentAmount = unPaymentAmount;
    }
    
    public ProjectAccountLineVO getSubject() {
        return subject;
    }
    
    public void setSubject(ProjectAccountLineVO subject) {
        this.subject = subject;
    }
    
    public MoneyNameVO getMoneyName() {
        return moneyName;
    }
    
    public void setMoneyName(MoneyNameVO moneyName) {
        this.moneyName = moneyName;
    }
    
    public Date getPlanDate() {
        return planDate;
    }
    
    public void setPlanDate(Date planDate) {
        this.planDate = planDate;
    }
    
    public BigDecimal getAmount() {
        return amount;
    }
    
    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }
    
    public BigDecimal getLatefee() {
        return latefee;
    }
    
    public void setLatefee(BigDecimal latefee) {
        this.latefee = latefee;
    }
    
    public boolean isMeasure() {
        return measure;
    }
    
    public void setMeasure(boolean measure) {
        this.measure = measure;
    }
    
    public String getRemark() {
        return remark;
    }
    
    public void setRemark(String remark) {
        this.remark = remark;
    }
    
    public BigDecimal getPayedAmount() {
        return payedAmount;
    }
    
    public void setPayedAmount(BigDecimal payedAmount) {
        this.payedAmount = payedAmount;
    }
    
    public SaleContractVO getParent() {
        return parent;
    }
    
    public void setParent(SaleContractVO parent) {
        this.parent = parent;
    }
    
    public short getInExpenseTyep() {
        return inExpenseTyep;
    }
    
    public void setInExpenseTyep(short inExpenseTyep) {
        this.inExpenseTyep = inExpenseTyep;
    }
    
    /**
     * 属性，页面编辑状态（客户端使用）
     */
    public static final String EDITSTATUS = "editStatus";

    /**
     * Null until set; EDITSTATUS and this field are declared after the other accessors but follow
     * the same rule that the constant's value equals the field name.
     */
    private String editStatus;

    public String getEditStatus() {
        return editStatus;
    }
    
    public void setEditStatus(String editStatus) {
        this.editStatus = editStatus;
    }
    
    /**
     * 属性，价差标识
     * */
    public static final String AreaDifferenceMark = "areaDifferenceMark";

    /**
     * The constant AreaDifferenceMark breaks the all-capitals naming of the others, but its value
     * still equals this field's name; the field is false on a new line.
     */
    private boolean areaDifferenceMark;

    public boolean isAreaDifferenceMark() {
        return areaDifferenceMark;
    }
    
    public void setAreaDifferenceMark(boolean areaDifferenceMark) {
        this.areaDifferenceMark = areaDifferenceMark;
    }
    
    /**
     * Returns the stored BigDecimal itself; BigDecimal is immutable, so callers cannot change the
     * line's rate through it.
     */
    public BigDecimal getRate() {
        return rate;
    }
    
    public void setRate(BigDecimal rate) {
        this.rate = rate;
    }
    
}
