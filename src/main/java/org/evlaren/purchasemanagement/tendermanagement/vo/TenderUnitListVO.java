/*
 * Holds one row of the bidder list as a detail line on HdVoucherDetailVO. A row records the
 * bidding supplier, its submission date, a predicted score and predicted qualification, and a
 * remark, plus the supplier's class, level, contact person and phone. A row can point back to its
 * SupplierQualificationPredictVO through parent and carries a selected flag. Only the first five
 * fields have name constants, and every accessor stores or returns its field unchanged.
 */
package org.evlaren.purchasemanagement.tendermanagement.vo;

import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.purchasemanagement.basismaterial.vo.SuppliersLevelVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderClassVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;

/**
 * 投标单位清单。
 */
@SuppressWarnings({"serial"})
public class TenderUnitListVO extends HdVoucherDetailVO
{

    // 投标供应商
    public static final String TENDERUNIT = "tenderUnit";
    private ProviderDirectoryVO tenderUnit;
    // 投标日期
    public static final String SUBMITTIME = "submitTime";
    private Date submitTime;
    // 预测分数
    public static final String FRACTION = "fraction";
    // Explicitly starts at 0, the same as an int's default, so an unscored row reads 0 and cannot
    // be told apart from a real score of 0.
    private int fraction = 0;
    // 预测资格
    public static final String PREDICTRESULT = "predictResult";
    // Starts at -1 instead of a short's default 0. A new row returns -1 from getPredictResult
    // until setPredictResult is called.
    private short predictResult = -1;
    // 备注
    public static final String REMARK = "remark";
    private String remark;

    // Back-reference to the owning prediction document. setParent only stores it: it does not add
    // this row to the parent's lines, so the caller has to set both sides.
    private SupplierQualificationPredictVO parent;
    // Starts false and has no name constant; nothing in this class changes it except setSelected.
    private boolean selected;

    // 分类
    private ProviderClassVO providerClass;

    //等级
    private SuppliersLevelVO suppliersLevel;

    //联系人
    private String linkMan;

    //电话
    private String phone;

    /**
     * 获取投标供应商
     * 
     * @return
     */
    public ProviderDirectoryVO getTenderUnit()
    {
        return tenderUnit;
    }

    /**
     * 设置投标供应商
     * 
     * @param tenderUnit
     */
    public void setTenderUnit(ProviderDirectoryVO tenderUnit)
    {
        this.tenderUnit = tenderUnit;
    }

    /**
     * 获取投标日期
     * 
     * @return
     */
    public Date getSubmitTime()
    {
        return submitTime;
    }

    /**
     * 设置投标日期
     * 
     * @param submitTime
     */
    public void setSubmitTime(Date submitTime)
    {
        this.submitTime = submitTime;
    }

    /**
     * 获取预测分数
     * 
     * @return
     */
    public int getFraction()
    {
        return fraction;
    }

    /**
     * 设置预测分数
     * 
     * @param fraction
     */
    public void setFraction(int fraction)
    {
        this.fraction = fraction;
    }

    /**
     * 获取预测资格
     * 
     * @return
     */
    public short getPredictResult()
    {
        return predictResult;
    }

    /**
     * 设置预测资格
     * 
     * @param predictResult
     */
    public void setPredictResult(short predictResult)
    {
        this.predictResult = predictResult;
    }

    public SupplierQualificationPredictVO getParent()
    {
        return parent;
    }

    // Stores the reference as given; passing null detaches the row only on this side.
    public void setParent(SupplierQualificationPredictVO parent)
    {
        this.parent = parent;
    }

    /**
     * 获取备注
     * 
     * @return
     */
    public String getRemark()
    {
        return remark;
    }

    /**
     * 设置备注
     * 
     * @param remark
     */
    public void setRemark(String remark)
    {
        this.remark = remark;
    }

    public boolean isSelected()
    {
        return selected;
    }

    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }

    // providerClass, suppliersLevel, linkMan and phone are held apart from tenderUnit. Nothing
    // here copies them from that ProviderDirectoryVO or checks them against it.
    public ProviderClassVO getProviderClass() {
        return providerClass;
    }

    public void setProviderClass(ProviderClassVO providerClass) {
        this.providerClass = providerClass;
    }

    public SuppliersLevelVO getSuppliersLevel() {
        return suppliersLevel;
    }

    public void setSuppliersLevel(SuppliersLevelVO suppliersLevel) {
        this.suppliersLevel = suppliersLevel;
    }

    public String getLinkMan() {
        return linkMan;
    }

    public void setLinkMan(String linkMan) {
        this.linkMan = linkMan;
    }

    public String getPhone() {
        return phone;
    }

    // Kept as free text, with no format check.
    public void setPhone(String phone) {
        this.phone = phone;
    }
}
