/*
 * Holds one line of an asset disposal voucher. It records which asset is disposed of, copies of
 * its price, code and net worth, the disposal discount and income, and who held, kept, accepted
 * and used it, with its department and storage place before disposal. Each property has a public
 * string constant equal to its property name, so other code can refer to it by name. The class
 * only stores values: nothing here derives one field from another or keeps the copies in step with
 * the referenced asset. The parent field links the line back to its voucher header.
 */
package org.evlaren.officesystem.assetsmanagement.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

public class AssetsDisposalLineVO extends HdVoucherDetailVO {

    /**
     * Each constant's text matches its getter and setter name exactly. Renaming a property without
     * changing its constant breaks any lookup by that name.
     */
    public static final String ASSETS = "assets";
    /**
     * The disposed asset itself. The price, code and holder fields below are separate values, so
     * changing this reference does not update them.
     */
    private AssetsVO assets;
    public static final String ASSETSPRICE = "assetsPrice";//资产价格
    /**
     * Kept apart from assets.getAssetsPrice(). The line can hold a value that differs from the
     * asset's current price.
     */
    private BigDecimal assetsPrice;
    public static final String ASSETSCODE = "assetsCode";//资产编码
    private String assetsCode;
    public static final String NETWORTH = "netWorth";//资产净值
    private BigDecimal netWorth;
    public static final String DISCOUNT = "discount";//折扣
    /**
     * Stored as given. No code here ties it to assetsPrice, netWorth or dealPrice.
     */
    private BigDecimal discount;
    public static final String DEALPRICE = "dealPrice";//处置收入
    /**
     * Set on its own. It is not computed from the discount or the price.
     */
    private BigDecimal dealPrice;
    public static final String OLDUSEPEOPLE = "oldUsePeople";//原使用人
    /**
     * The holder fields below record people and places before disposal. They are separate from the
     * current custodian and user on AssetsVO.
     */
    private StaffVO oldUsePeople;
    public static final String OLDKEEPPEOPLE = "oldKeepPeople";//原保管人
    private StaffVO oldKeepPeople;
    public static final String OLDACCEPTANCE = "oldAcceptance";//原验收人
    private StaffVO oldAcceptance;
    public static final String OLDUSEDEPT = "oldUseDept";//原使用部门
    private DepartmentVO oldUseDept;
    public static final String OLDSTORAGELOCATION = "oldStorageLocation";//原存放地点
    private String oldStorageLocation;

    public AssetsVO getAssets() {
        return assets;
    }

    public void setAssets(AssetsVO assets) {
        this.assets = assets;
    }

    public BigDecimal getAssetsPrice() {
        return assetsPrice;
    }

    public void setAssetsPrice(BigDecimal assetsPrice) {
        this.assetsPrice = assetsPrice;
    }

    public String getAssetsCode() {
        return assetsCode;
    }

    public void setAssetsCode(String assetsCode) {
        this.assetsCode = assetsCode;
    }

    public BigDecimal getNetWorth() {
        return netWorth;
    }

    public void setNetWorth(BigDecimal netWorth) {
        this.netWorth = netWorth;
    }

    public BigDecimal getDiscount() {
        return discount;
    }

    public void setDiscount(BigDecimal discount) {
        this.discount = discount;
    }

    public BigDecimal getDealPrice() {
        return dealPrice;
    }

    public void setDealPrice(BigDecimal dealPrice) {
        this.dealPrice = dealPrice;
    }

    public StaffVO getOldUsePeople() {
        return oldUsePeople;
    }

    public void setOldUsePeople(StaffVO oldUsePeople) {
        this.oldUsePeople = oldUsePeople;
    }

    public StaffVO getOldKeepPeople() {
        return oldKeepPeople;
    }

    public void setOldKeepPeople(StaffVO oldKeepPeople) {
        this.oldKeepPeople = oldKeepPeople;
    }

    public StaffVO getOldAcceptance() {
        return oldAcceptance;
    }

    public void setOldAcceptance(StaffVO oldAcceptance) {
        this.oldAcceptance = oldAcceptance;
    }

    public DepartmentVO getOldUseDept() {
        return oldUseDept;
    }

    public void setOldUseDept(DepartmentVO oldUseDept) {
        this.oldUseDept = oldUseDept;
    }

    public String getOldStorageLocation() {
        return oldStorageLocation;
    }

    public void setOldStorageLocation(String oldStorageLocation) {
        this.oldStorageLocation = oldStorageLocation;
    }

    /**
     * Points back to the disposal header that owns this line. Unlike the other properties it has
     * no name constant, and only the caller sets it.
     */
    private AssetsDisposalVO parent;



    public AssetsDisposalVO getParent() {
        return parent;
    }

    public void setParent(AssetsDisposalVO parent) {
        this.parent = parent;
    }


}
