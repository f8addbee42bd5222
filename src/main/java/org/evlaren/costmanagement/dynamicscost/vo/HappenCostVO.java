/*
 * Records one incurred-cost entry: subject name and code, summary text, voucher date, amount,
 * unallocated subject and product amounts, share status, an incurred flag, the source voucher, the
 * project, plus entityMetaValue and entityOid. It extends GeneralDataVO and implements
 * IShareSource, so allocation code can read and write costAmount, subjectUnshare and
 * productUnshare through that interface without knowing this class. All accessors store and return
 * values as given, with no checks.
 */
package org.evlaren.costmanagement.dynamicscost.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.core.template.vo.GeneralDataVO;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

/**
 * <p>Title: HappenCostVO</p>
 * <p>Description: 已发生成本记录</p>
 */
public class HappenCostVO extends GeneralDataVO implements IShareSource{

    //分摊状态
    public static final String SHARESTATUS = "shareStatus";
    /**
     * Starts at -1 rather than 0, the value the other VOs here document as marking a short type as
     * unset.
     */
    private short shareStatus = -1;

    //科目名称
    public static final String MCLASSNAME = "mclassName";
    private String mclassName;

    //科目代码
    public static final String MCLASSCODE = "mclassCode";
    private String mclassCode;

    //摘要  明细摘录
    public static final String MACTIVITY = "mactivity";
    private String mactivity;

    //单据日期
    public static final String VOUCHERDATE = "voucherDate";
    /**
     * Uses java.sql.Date rather than the Timestamp used in the detail rows, so callers mixing the
     * two must convert.
     */
    private Date voucherDate;

    //金额
    public static final String COSTAMOUNT = "costAmount";
    private BigDecimal costAmount;

    //未分摊科目金额
    public static final String SUBJECTUNSHARE = "subjectUnshare";
    /**
     * Both unshare amounts start null and are independent fields; nothing here keeps them at or
     * below costAmount or updates them when costAmount changes.
     */
    private BigDecimal subjectUnshare;

    //未分摊产品金额
    public static final String PRODUCTUNSHARE = "productUnshare";
    private BigDecimal productUnshare;

    //是否已发生
    public static final String HAPPEN = "happen";
    private boolean happen;

    public short getShareStatus() {
        return shareStatus;
    }

    public void setShareStatus(short shareStatus) {
        this.shareStatus = shareStatus;
    }

    public String getMclassName() {
        return mclassName;
    }

    public void setMclassName(String mclassName) {
        this.mclassName = mclassName;
    }

    public String getMclassCode() {
        return mclassCode;
    }

    public void setMclassCode(String mclassCode) {
        this.mclassCode = mclassCode;
    }

    public String getMactivity() {
        return mactivity;
    }

    public void setMactivity(String mactivity) {
        this.mactivity = mactivity;
    }

    @Override
    public BigDecimal getCostAmount() {
        return costAmount;
    }

    @Override
    public void setCostAmount(BigDecimal costAmount) {
        this.costAmount = costAmount;
    }

    @Override
    public BigDecimal getSubjectUnshare() {
        return subjectUnshare;
    }

    @Override
    public void setSubjectUnshare(BigDecimal subjectUnshare) {
        this.subjectUnshare = subjectUnshare;
    }

    public Date getVoucherDate() {
        return voucherDate;
    }

    public void setVoucherDate(Date voucherDate) {
        this.voucherDate = voucherDate;
    }

    @Override
    public BigDecimal getProductUnshare() {
        return productUnshare;
    }

    @Override
    public void setProductUnshare(BigDecimal productUnshare) {
        this.productUnshare = productUnshare;
    }

    /**
     * subject, entityMetaValue and entityOid have no name constants, unlike most fields, so no
     * constant names them for property access.
     */
    private String subject;

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    //来源单据对象
    public static String HAPPENCOST = "happenCost";
    /**
     * Typed as IVoucherVO, so any voucher kind can be stored as the source; the getter returns it
     * only as that interface type.
     */
    private IVoucherVO happenCost;

    public IVoucherVO getHappenCost() {
        return happenCost;
    }

    public void setHappenCost(IVoucherVO happenCost) {
        this.happenCost = happenCost;
    }

    private String entityMetaValue;
    private String entityOid;

    public String getEntityMetaValue() {
        return entityMetaValue;
    }

    public void setEntityMetaValue(String entityMetaValue) {
        this.entityMetaValue = entityMetaValue;
    }

    public String getEntityOid() {
        return entityOid;
    }

    public void setEntityOid(String entityOid) {
        this.entityOid = entityOid;
    }

    public static final String PROJECT = "project";
    private ProjectVO project;

    public ProjectVO getProject() {
        return project;
    }

    public void setProject(ProjectVO project) {
        this.project = project;
    }

    /**
     * Primitive boolean, false until setHappen(true); shareStatus and the amounts are separate
     * fields and do not change it.
     */
    public boolean isHappen() {
        return happen;
    }

    public void setHappen(boolean happen) {
        this.happen = happen;
    }
}
