/*
 * Holds one subscription agreement for a room sale. Its scalar fields cover areas, unit prices,
 * amounts, tax, net-sign, close and member details, and named line collections are stored through
 * the parent's getLine/setLine under string keys. Several getters compute their result instead of
 * returning their field. The display area and prices pick inner or build values by the room's
 * price type. The contract and agreement totals combine the sale, fitment, attached and side
 * amounts according to fitmentBindContract, and the loan totals are re-summed from the payment
 * lines. The finance collect and refund interface getters are mapped onto these values, and
 * salesDesc and saleGroupDesc only change when autoWriteSaleInfo runs over the sales lines.
 */
package org.evlaren.crm.sale.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.constant.StatusCon;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.QRCodeUtils;
import org.evlaren.crm.crm_basedata.vo.BatchNumberVO;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.crm.customer.vo.RowNumberVO;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.hrsystem.timemanage.main.DateUtil;
import org.evlaren.projectmanagement.crm.vo.PaymentModeVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.crm.vo.SaleGroupVO;
import org.evlaren.salemangement.constant.CollectTypeCon;
import org.evlaren.salemangement.constant.SaleVoucherCloseTypeCon;
import org.evlaren.salemangement.constant.SaleVoucherTypeCon;
import org.evlaren.salemangement.financemanagement.vo.IFinanceCollectVoucherVO;
import org.evlaren.salemangement.refundmanage.vo.IRefundApplyVoucherVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 认购协议档案
 * 
 */
public class SubscribeVVO extends PHDVoucherVO implements IFinanceCollectVoucherVO, IRefundApplyVoucherVO {
	/**
	 * A fixed serialVersionUID keeps serialized instances readable across builds of this class.
	 * Changing it makes streams written with the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 1810703119635590904L;
	/** 根据房源查询认购协议的服务名 */
    public static final String service_findByRoom = "findSubscribeVByRoom";
    /** 根据房源查询已退订认购协议的服务名 */
    public static final String service_findCancelVByRoom = "findCancelSubscribeVByRoom";
    /** 根据房源查询该房源下所有认购协议的服务名 */
    public static final String findAllSubscribeByRoom = "getSubscribesOnRoom";

    // 认购协议类型
    public static final String SALEVOUCHERTYPE = "saleVoucherType";
    /**
     * The default of -1 matches neither 2 nor 3. Until a type is set, getSignDate returns null and
     * getSubDate falls back to the voucher date.
     */
    private short saleVoucherType = -1;

    public short getSaleVoucherType() {
        return this.saleVoucherType;
    }

    /**
     * 返回销售协议类型的名称 
     */
    public String getSaleVoucherTypeName() {
        // getCollectType passes this same name to CollectTypeCon, so changing the names in
        // SaleVoucherTypeCon also changes the collect type.
        return SaleVoucherTypeCon.getName(this.getSaleVoucherType());
    }

    public void setSaleVoucherType(short saleVoucherType) {
        this.saleVoucherType = saleVoucherType;
    }

    // 面积状态
    public static final String AREASTATUS = "areaStatus";
    /**
     * The default of -1 is returned as-is. No computation in this class reads areaStatus.
     */
    private short areaStatus = -1;

    public short getAreaStatus() {
        return this.areaStatus;
    }

    public void setAreaStatus(short areaStatus) {
        this.areaStatus = areaStatus;
    }

    // 车位建筑单价
    public static final String SIDEBUILDPRICE = "sideBuildPrice";
    /**
     * This getter returns the raw field, so a null passed to the setter comes back as null rather
     * than zero.
     */
    private BigDecimal sideBuildPrice = BigDecimal.ZERO;

    public BigDecimal getSideBuildPrice() {
        return sideBuildPrice;
    }

    public void setSideBuildPrice(BigDecimal sideBuildPrice) {
        this.sideBuildPrice = sideBuildPrice;
    }

    // 房源货币金额
    public static final String AMOUNT = "roomAmount";
    /**
     * The key constant for this field is AMOUNT, while its value is "roomAmount". Code that looks
     * fields up by constant must use AMOUNT. The getter does not turn null into zero.
     */
    private BigDecimal roomAmount = BigDecimal.ZERO;

    public BigDecimal getRoomAmount() {
        return roomAmount;
    }

    public void setRoomAmount(BigDecimal roomAmount) {
        this.roomAmount = roomAmount;
    }
 
    // 车位货币金额
    public static final String ROOMSIDEAMOUNT = "roomSideAmount";
    /**
     * roomSideAmount is a plain holder. It is not part of getContractAmount or getAgreementAmount,
     * which use sideAgreementAmount for the side part.
     */
    private BigDecimal roomSideAmount = BigDecimal.ZERO;

    public BigDecimal getRoomSideAmount() {
		return roomSideAmount;
	}

	public void setRoomSideAmount(BigDecimal roomSideAmount) {
		this.roomSideAmount = roomSideAmount;
	}

	// 退款金额
    public static final String BACKAMOUNT = "backAmount";
    /**
     * backAmount is only stored and returned. No total in this class subtracts it.
     */
    private BigDecimal backAmount = BigDecimal.ZERO;
    
	public BigDecimal getBackAmount() {
		return backAmount;
	}

	public void setBackAmount(BigDecimal backAmount) {
		this.backAmount = backAmount;
	}

	// 显示的销售面积 //按套内计价时取套内面积，否则取建筑面积
    public static final String DISSALEAREA = "disSaleArea";
    /**
     * The field only holds what setDisSaleArea stores. getDisSaleArea never reads it and always
     * recomputes from the room and the area fields.
     */
    private BigDecimal disSaleArea = BigDecimal.ZERO;

    /**
     * A room price type of 2 selects the inner values. Any other type uses the build values. With
     * no room, the result is zero and the stored field is ignored.
     */
    public BigDecimal getDisSaleArea() {
        if (getRoom() != null) {
            // For example, innerArea 80 and buildArea 100 give 80 when the price type is 2 and 100
            // for any other type. getRoom is called twice, so the room must not change between the
            // calls.
            if (this.getRoom().getPriceType() == 2) {
                return this.getInnerArea();
            } else {
                return this.getBuildArea();
            }
        } else {
            return BigDecimal.ZERO;
        }
    }

    /**
     * Storing a value here does not change what getDisSaleArea returns.
     */
    public void setDisSaleArea(BigDecimal disSaleArea) {
        this.disSaleArea = disSaleArea;
    }

    
    // 销售机会描述
    public static final String SALEOPPORUNITYDESC = "saleOpporunityDesc";
    /**
     * The empty-string default means getPayer and getCustomerName return "" rather than null until
     * a description is set.
     */
    private String saleOpporunityDesc = "";
    
    public String getSaleOpporunityDesc() {
		return saleOpporunityDesc;
	}

	public void setSaleOpporunityDesc(String saleOpporunityDesc) {
		this.saleOpporunityDesc = saleOpporunityDesc;
	}

	// 显示的单价 //按套内计价时取套内单价，否则取建筑单价
    public static final String DISSALEPRICE = "disSalePrice";
    /**
     * Like disSaleArea, this field is written by its setter but never read by getDisSalePrice.
     */
    private BigDecimal disSalePrice = BigDecimal.ZERO;

    /**
     * Same price-type rule as getDisSaleArea, applied to the base unit prices.
     */
    public BigDecimal getDisSalePrice() {
        if (getRoom() != null) {
            // For example, innerPrice 12000 and buildPrice 9000 give 12000 for price type 2 and
            // 9000 otherwise. The base prices are used here, not the sale prices.
            if (this.getRoom().getPriceType() == 2) {
                return this.getInnerPrice();
            } else {
                return this.getBuildPrice();
            }
        } else {
            return BigDecimal.ZERO;
        }
    }

    public void setDisSalePrice(BigDecimal disSalePrice) {
        this.disSalePrice = disSalePrice;
    }

    // 显示的销售单价 //按套内计价时取销售套内单价，否则取销售建筑单价
    public static final String DISROOMPRICE = "disRoomPrice";
    /**
     * The stored disRoomPrice is never read. getDisRoomPrice always derives its value from
     * saleInnerPrice or saleBuildPrice.
     */
    private BigDecimal disRoomPrice = BigDecimal.ZERO;

    /**
     * Same price-type rule, applied to the sale unit prices.
     */
    public BigDecimal getDisRoomPrice() {
        if (getRoom() != null) {
            // This is the sale-price counterpart of getDisSalePrice. For example, saleInnerPrice
            // 11500 is chosen for type 2, and saleBuildPrice is chosen for any other type.
            if (this.getRoom().getPriceType() == 2) {
                return this.getSaleInnerPrice();
            } else {
                return this.getSaleBuildPrice();
            }
        } else {
            return BigDecimal.ZERO;
        }
    }

    public void setDisRoomPrice(BigDecimal disRoomPrice) {
        this.disRoomPrice = disRoomPrice;
    }

    // 车位套内单价
    public static final String SIDEINNERPRICE = "sideInnerPrice";
    /**
     * sideInnerPrice and sideAmount are plain holders. Their getters return null as-is if null is
     * set.
     */
    private BigDecimal sideInnerPrice = BigDecimal.ZERO;

    public BigDecimal getSideInnerPrice() {
        return this.sideInnerPrice;
    }

    public void setSideInnerPrice(BigDecimal sideInnerPrice) {
        this.sideInnerPrice = sideInnerPrice;
    }

    // 车位金额
    public static final String SIDEAMOUNT = "sideAmount";
    private BigDecimal sideAmount = BigDecimal.ZERO;

    public BigDecimal getSideAmount() {
        return this.sideAmount;
    }

    public void setSideAmount(BigDecimal sideAmount) {
        this.sideAmount = sideAmount;
    }

    // 批号组 //未设置时取批号单据的批号
    public static final String ROWNUMBERGROUP = "rowNumberGroup";
    /**
     * A null group is the signal for the fallback in getRowNumberGroup.
     */
    private BatchNumberVO rowNumberGroup;

    public BatchNumberVO getRowNumberGroup() {
        // Falls back to the batch number of the linked batch document only when no group is set.
        // An explicitly set group always wins.
        if (rowNumberGroup == null && rowNumberVoucherID != null) {
            // For example, with no group set and a batch document holding batch number B,
            // getRowNumberGroup returns B. After setRowNumberGroup(C), it returns C even though
            // the batch document still holds B.
            return rowNumberVoucherID.getBatchNumber();
        } else {
            return rowNumberGroup;
        }

    }

    public void setRowNumberGroup(BatchNumberVO rowNumberGroup) {
        this.rowNumberGroup = rowNumberGroup;
    }

    // 税率
    public static final String TAXRATE = "taxRate";
    /**
     * taxRate and taxAmount are stored independently. Nothing here derives one from the other or
     * from the amounts.
     */
    private BigDecimal taxRate = BigDecimal.ZERO;

    public BigDecimal getTaxRate() {
        return this.taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    // 税金
    public static final String TAXAMOUNT = "taxAmount";
    private BigDecimal taxAmount = BigDecimal.ZERO;

    public BigDecimal getTaxAmount() {
        return this.taxAmount;
    }

    public void setTaxAmount(BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
    }

    // 批号单据
    public static final String ROWNUMBERVOUCHERID = "rowNumberVoucherID";
    /**
     * The batch document serves two roles. It supplies the fallback batch number for
     * getRowNumberGroup and the start date for getRowNumberToSaleVoucherDays.
     */
    private RowNumberVO rowNumberVoucherID;

    public RowNumberVO getRowNumberVoucherID() {
        return this.rowNumberVoucherID;
    }

    public void setRowNumberVoucherID(RowNumberVO rowNumberVoucherID) {
        this.rowNumberVoucherID = rowNumberVoucherID;
    }

    // 外部系统单据id
    public static final String OUTID = "outID";
    private String outID;

    public String getOutID() {
        return outID;
    }

    public void setOutID(String outID) {
        this.outID = outID;
    }

    // 历史认购金额
    public static final String HISTORYSUBSAMOUNT = "historySubsAmount";
    private BigDecimal historySubsAmount = BigDecimal.ZERO;

    public BigDecimal getHistorySubsAmount() {
        return historySubsAmount;
    }

    public void setHistorySubsAmount(BigDecimal historySubsAmount) {
        this.historySubsAmount = historySubsAmount;
    }

    /**
     * Returns 0 when the voucher date or the batch document is missing. The count runs from the
     * batch document's date to getSubDate.
     */
    public int getRowNumberToSaleVoucherDays() {
        // The guard checks this voucher's own date, which is what getSubDate returns unless the
        // type is 3 with a stored "subDate". The batch document's date is passed on unchecked.
        if (this.getVoucherDate() == null || this.getRowNumberVoucherID() == null) {
            return 0;
        }

        return DateUtil.daysRealBetween(this.getRowNumberVoucherID().getVoucherDate(), this.getSubDate());
    }

    // 车位认购协议
    public static final String SIDEAGREEMENTVOUCHERID = "sideAgreementVoucherID";
    /**
     * Only the side agreement's identifier string is held here, not the voucher object. The side
     * prices, amounts and tax below are copied values.
     */
    private String sideAgreementVoucherID;

    public String getSideAgreementVoucherID() {
        return this.sideAgreementVoucherID;
    }

    public void setSideAgreementVoucherID(String sideAgreementVoucherID) {
        this.sideAgreementVoucherID = sideAgreementVoucherID;
    }

    // 车位认购建筑单价
    public static final String SIDEAGREEMENTBUILDPRICE = "sideAgreementBuildPrice";
    /**
     * The build and inner price getters for the side agreement return raw values. The amount, tax
     * and area-difference getters that follow turn null into zero.
     */
    private BigDecimal sideAgreementBuildPrice = BigDecimal.ZERO;

    public BigDecimal getSideAgreementBuildPrice() {
        return this.sideAgreementBuildPrice;
    }

    public void setSideAgreementBuildPrice(BigDecimal sideAgreementBuildPrice) {
        this.sideAgreementBuildPrice = sideAgreementBuildPrice;
    }

    // 车位认购套内单价
    public static final String SIDEAGREEMENTINNERPRICE = "sideAgreementInnerPrice";
    private BigDecimal sideAgreementInnerPrice = BigDecimal.ZERO;

    public BigDecimal getSideAgreementInnerPrice() {
        return this.sideAgreementInnerPrice;
    }

    public void setSideAgreementInnerPrice(BigDecimal sideAgreementInnerPrice) {
        this.sideAgreementInnerPrice = sideAgreementInnerPrice;
    }

    // 车位认购总金额
    public static final String SIDEAGREEMENTAMOUNT = "sideAgreementAmount";
    private BigDecimal sideAgreementAmount = BigDecimal.ZERO;

    public BigDecimal getSideAgreementAmount() {
        // Null is turned into zero here, so the total computations above can add this value
        // without a check.
        return this.sideAgreementAmount == null ? BigDecimal.ZERO : this.sideAgreementAmount;
    }

    /**
     * A null stored here is still read as zero by getSideAgreementAmount, so getAgreementAmount
     * keeps working.
     */
    public void setSideAgreementAmount(BigDecimal sideAgreementAmount) {
        this.sideAgreementAmount = sideAgreementAmount;
    }
    
    //协议总价：合同总价+车位认购总金额，未绑定装修时另加装修总价
    public static final String AGREEMENTAMOUNT = "agreementAmount";
    private BigDecimal agreementAmount = BigDecimal.ZERO;

    /**
     * The fitment total is added in exactly one place. When fitment is bound, it is already inside
     * getContractAmount. When fitment is not bound, it is added here. For example, a sale amount
     * of 100, fitment of 20, attachments of 5 and a side agreement of 10 give 135 either way.
     */
    public BigDecimal getAgreementAmount() {
       if(this.isFitmentBindContract()){
    	   // The stored agreementAmount field is never read. The value is always computed from the
    	   // parts, so calling setAgreementAmount has no effect on this getter.
    	   return this.getContractAmount().add(this.getSideAgreementAmount());
       }else return this.getContractAmount().add(this.getSideAgreementAmount()).add(this.getFitmentTotalPrice());
    }

    /**
     * The setter only stores the field. getVoucherAmount, getMeasureAmount and getUnPayedAmount
     * all read the computed getAgreementAmount instead.
     */
    public void setAgreementAmount(BigDecimal agreementAmount) {
        this.agreementAmount = agreementAmount;
    }
    
    // 车位认购税率
    public static final String SIDEAGREEMENTTAX = "sideAgreementTax";
    private BigDecimal sideAgreementTax = BigDecimal.ZERO;

    public BigDecimal getSideAgreementTax() {
        // Null becomes zero here, as with the side amount. No total in this class adds the side
        // tax.
        return this.sideAgreementTax == null ? BigDecimal.ZERO : this.sideAgreementTax;
    }

    public void setSideAgreementTax(BigDecimal sideAgreementTax) {
        this.sideAgreementTax = sideAgreementTax;
    }

    // 车位认购税金
    public static final String SIDEAGREEMENTTAXAMOUNT = "sideAgreementTaxAmount";
    private BigDecimal sideAgreementTaxAmount = BigDecimal.ZERO;

    public BigDecimal getSideAgreementTaxAmount() {
        return this.sideAgreementTaxAmount == null ? BigDecimal.ZERO : this.sideAgreementTaxAmount;
    }

    public void setSideAgreementTaxAmount(BigDecimal sideAgreementTaxAmount) {
        this.sideAgreementTaxAmount = sideAgreementTaxAmount;
    }

    // 首间房单据标志
    public static final String FIRSTROOM = "firstRoom";
    /**
     * firstRoom is a plain flag. No method in this class branches on it.
     */
    private boolean firstRoom;

    public boolean isFirstRoom() {
        return this.firstRoom;
    }

    public void setFirstRoom(boolean firstRoom) {
        this.firstRoom = firstRoom;
    }

    // 签约二维码
    public static final String QRCODE = "qrCode";
    private String qrCode;

    /**
     * getQrCodeImg passes this raw string to QRCodeUtils to build the image, so the image changes
     * whenever setQrCode changes the string.
     */
    @Override
    public String getQrCode() {
        return this.qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    // 及时签约
    public static final String SIGNONTIME = "signOnTime";
    private boolean signOnTime;

    public boolean isSignOnTime() {
        return signOnTime;
    }

    public void setSignOnTime(boolean signOnTime) {
        this.signOnTime = signOnTime;
    }

    // 注册方案单据id
    public static final String REGISTVOUCHERID = "registVoucherID";
    private String registVoucherID;

    public String getRegistVoucherID() {
        return this.registVoucherID;
    }

    public void setRegistVoucherID(String registVoucherID) {
        this.registVoucherID = registVoucherID;
    }

    // 网签日期
    public static final String NETSIGNDATE = "netSignDate";
    /**
     * The date fields use java.sql.Date from the imports, so setters need that type rather than a
     * plain java.util.Date.
     */
    private Date netSignDate;

    public Date getNetSignDate() {
        return netSignDate;
    }

    public void setNetSignDate(Date netSignDate) {
        this.netSignDate = netSignDate;
    }

    // 应网签日期
    public static final String SHOULDHANDLEDATE = "shouldHandleDate";
    private Date shouldHandleDate;

    public Date getShouldHandleDate() {
        return shouldHandleDate;
    }

    public void setShouldHandleDate(Date shouldHandleDate) {
        this.shouldHandleDate = shouldHandleDate;
    }

    // 网签经办人
    public static final String NETSIGNHANDLER = "netSignHandler";
    private StaffVO netSignHandler;

    public StaffVO getNetSignHandler() {
        return netSignHandler;
    }

    public void setNetSignHandler(StaffVO netSignHandler) {
        this.netSignHandler = netSignHandler;
    }

    // 网签经办日期
    public static final String NETSIGNHANDLDATE = "netSignHandlDate";
    private Date netSignHandlDate;

    public Date getNetSignHandlDate() {
        return netSignHandlDate;
    }

    public void setNetSignHandlDate(Date netSignHandlDate) {
        this.netSignHandlDate = netSignHandlDate;
    }

    // 网签备注
    public static final String NETSIGNREMARK = "netSignRemark";
    private String netSignRemark;

    public String getNetSignRemark() {
        return netSignRemark;
    }

    public void setNetSignRemark(String netSignRemark) {
        this.netSignRemark = netSignRemark;
    }

    // 建筑面积差值
    public static final String BUILDAREADIFF = "buildAreaDiff";
    private BigDecimal buildAreaDiff = BigDecimal.ZERO;

    public BigDecimal getBuildAreaDiff() {
        // This getter turns null into zero, so getMeasureBuildArea can add it without a check.
        return this.buildAreaDiff == null ? BigDecimal.ZERO : this.buildAreaDiff;
    }

    public void setBuildAreaDiff(BigDecimal buildAreaDiff) {
        this.buildAreaDiff = buildAreaDiff;
    }

    // 套内面积差值
    public static final String INNERAREADIFF = "innerAreaDiff";
    private BigDecimal innerAreaDiff = BigDecimal.ZERO;
    
    /**
     * 返回套内面积差值
     */
    public BigDecimal getInnerAreaDiff() {
        return this.innerAreaDiff == null ? BigDecimal.ZERO : this.innerAreaDiff;
    }

    public void setInnerAreaDiff(BigDecimal innerAreaDiff) {
        this.innerAreaDiff = innerAreaDiff;
    }

    // 面积差额
    public static final String AREADIFFAMOUNT = "areaDiffAmount";
    /**
     * areaDiffAmount feeds getDiffAmountSum, where it is added to the side difference, and
     * getMeasureAmount, where it is added to the agreement total.
     */
    private BigDecimal areaDiffAmount = BigDecimal.ZERO;

    public BigDecimal getAreaDiffAmount() {
        return this.areaDiffAmount == null ? BigDecimal.ZERO : this.areaDiffAmount;
    }

    public void setAreaDiffAmount(BigDecimal areaDiffAmount) {
        this.areaDiffAmount = areaDiffAmount;
    }

    // 车位认购面积差额
    public static final String SIDEAGREEMENTAREADIFFAMOUNT = "sideAgreementAreaDiffAmount";
    private BigDecimal sideAgreementAreaDiffAmount = BigDecimal.ZERO;

    public BigDecimal getSideAgreementAreaDiffAmount() {
        return this.sideAgreementAreaDiffAmount == null ? BigDecimal.ZERO : this.sideAgreementAreaDiffAmount;
    }

    public void setSideAgreementAreaDiffAmount(BigDecimal sideAgreementAreaDiffAmount) {
        this.sideAgreementAreaDiffAmount = sideAgreementAreaDiffAmount;
    }

    // 差额总额
    public BigDecimal getDiffAmountSum() {
        // For example, an area difference amount of 4 and a side difference amount of 2 give 6. A
        // null in either field counts as zero through its getter.
        return this.getAreaDiffAmount().add(this.getSideAgreementAreaDiffAmount());
    }

    // 关闭单据
    public static final String CLOSEVOUCHEROID = "closeVoucherOid";
    private String closeVoucherOid;

    public String getCloseVoucherOid() {
        return this.closeVoucherOid;
    }

    public void setCloseVoucherOid(String closeVoucherOid) {
        this.closeVoucherOid = closeVoucherOid;
    }

    // 关闭单据元数据
    public static final String CLOSEVOUCHERCLASSCODE = "closeVoucherClassCode";
    private String closeVoucherClassCode;

    public String getCloseVoucherClassCode() {
        return this.closeVoucherClassCode;
    }

    public void setCloseVoucherClassCode(String closeVoucherClassCode) {
        this.closeVoucherClassCode = closeVoucherClassCode;
    }

    // 关闭方式
    public static final String CLOSETYPE = "closeType";
    /**
     * The default is 0. getStatusName reads closeType only when the status is 8.
     */
    private short closeType;

    public short getCloseType() {
        return this.closeType;
    }

    public void setCloseType(short closeType) {
        this.closeType = closeType;
    }

    // 首笔非定金收款日期
    public static final String FIRSTNOEARNESTCOLLECTDATE = "firstNoEarnestCollectDate";
    private Date firstNoEarnestCollectDate;

    public Date getFirstNoEarnestCollectDate() {
        return this.firstNoEarnestCollectDate;
    }

    public void setFirstNoEarnestCollectDate(Date firstNoEarnestCollectDate) {
        this.firstNoEarnestCollectDate = firstNoEarnestCollectDate;
    }

    // 首笔非定金收款行oid
    public static final String FIRSTNOEARNESTCOLLECTLINEOID = "firstNoEarnestCollectLineOid";
    private String firstNoEarnestCollectLineOid;

    public String getFirstNoEarnestCollectLineOid() {
        return this.firstNoEarnestCollectLineOid;
    }

    public void setFirstNoEarnestCollectLineOid(String firstNoEarnestCollectLineOid) {
        this.firstNoEarnestCollectLineOid = firstNoEarnestCollectLineOid;
    }

    // 附记
    public static final String ADDITIONALCOMMENT = "additionalComment";
    private String additionalComment;

    public String getAdditionalComment() {
        return additionalComment;
    }

    public void setAdditionalComment(String additionalComment) {
        this.additionalComment = additionalComment;
    }

    // 建筑面积
    public static final String BUILDAREA = "buildArea";
    private BigDecimal buildArea = BigDecimal.ZERO;
    /**
     * roomFloorAmount and chargeSettingOid are declared between buildArea and its getter. Unlike
     * buildArea, roomFloorAmount starts as null and its getter returns null as-is.
     */
    public static final String ROOMFLOORAMOUNT = "roomFloorAmount";
    private BigDecimal roomFloorAmount;

    public BigDecimal getRoomFloorAmount() {
        return roomFloorAmount;
    }

    public void setRoomFloorAmount(BigDecimal roomFloorAmount) {
        this.roomFloorAmount = roomFloorAmount;
    }

    public static final String CHARGESETTINGOID = "chargeSettingOid";
    private String chargeSettingOid;

    public String getChargeSettingOid() {
        return chargeSettingOid;
    }

    public void setChargeSettingOid(String chargeSettingOid) {
        this.chargeSettingOid = chargeSettingOid;
    }

    public BigDecimal getBuildArea() {
        // Because null becomes zero, getDisSaleArea and getMeasureBuildArea always get a number
        // from this getter.
        return buildArea == null ? BigDecimal.ZERO : buildArea;
    }

    public void setBuildArea(BigDecimal buildArea) {
        this.buildArea = buildArea;
    }

    // 关闭日期
    public static final String CLOSEDATE = "closeDate";
    /**
     * closeDate is a Timestamp, so it keeps a time of day, unlike the java.sql.Date fields above.
     */
    private Timestamp closeDate;

    public Timestamp getCloseDate() {
        return closeDate;
    }

    public void setCloseDate(Timestamp closeDate) {
        this.closeDate = closeDate;
    }

    // 套内面积
    public static final String INNERAREA = "innerArea";
    private BigDecimal innerArea = BigDecimal.ZERO;

    public BigDecimal getInnerArea() {
        return innerArea == null ? BigDecimal.ZERO : innerArea;
    }

    public void setInnerArea(BigDecimal innerArea) {
        this.innerArea = innerArea;
    }

    // 报价金额
    public static final String QUOTEDAMOUNT = "quotedAmount";
    private BigDecimal quotedAmount = BigDecimal.ZERO;

    public BigDecimal getQuotedAmount() {
        // A null set through the setter comes back as zero here.
        if (quotedAmount == null) {
            return BigDecimal.ZERO;
        }
        return quotedAmount;
    }

    public void setQuotedAmount(BigDecimal quotedAmount) {
        this.quotedAmount = quotedAmount;
    }

    // 折扣金额
    public static final String DISCOUNTAMOUNT = "discountAmount";
    /**
     * Unlike quotedAmount, this getter returns null if null was set, so callers must check before
     * doing arithmetic.
     */
    private BigDecimal discountAmount = BigDecimal.ZERO;

    public BigDecimal getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(BigDecimal discountAmount) {
        this.discountAmount = discountAmount;
    }

    // 建筑单价
    public static final String BUILDPRICE = "buildPrice";
    private BigDecimal buildPrice = BigDecimal.ZERO;

    public BigDecimal getBuildPrice() {
        return buildPrice == null ? BigDecimal.ZERO : buildPrice;
    }

    public void setBuildPrice(BigDecimal buildPrice) {
        this.buildPrice = buildPrice;
    }

    // 套内单价
    public static final String INNERPRICE = "innerPrice";
    private BigDecimal innerPrice = BigDecimal.ZERO;

    public BigDecimal getInnerPrice() {
        return innerPrice == null ? BigDecimal.ZERO : innerPrice;
    }

    public void setInnerPrice(BigDecimal innerPrice) {
        this.innerPrice = innerPrice;
    }

    // 应付定金
    public static final String SHOULDPAYEARNESTMONEY = "shouldPayEarnestMoney";
    private BigDecimal shouldPayEarnestMoney = BigDecimal.ZERO;

    public BigDecimal getShouldPayEarnestMoney() {
        return shouldPayEarnestMoney == null ? BigDecimal.ZERO : shouldPayEarnestMoney;
    }

    public void setShouldPayEarnestMoney(BigDecimal shouldPayEarnestMoney) {
        this.shouldPayEarnestMoney = shouldPayEarnestMoney;
    }

    // 客户付款方式
    public static final String PAYMENTMODE = "paymentMode";
    private PaymentModeVO paymentMode;

    public PaymentModeVO getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(PaymentModeVO paymentMode) {
        this.paymentMode = paymentMode;
    }

    // 销售方式折扣
    public static final String DISCOUNT = "discount";
    /**
     * The discount defaults to 100, but getDiscount turns null into zero, not 100.
     */
    private BigDecimal discount = new BigDecimal("100");

    public BigDecimal getDiscount() {
        // A discount set to null reads back as 0. A discount never set reads back as 100, because
        // that is the field's initial value.
        return discount == null ? BigDecimal.ZERO : discount;
    }
    
    public BigDecimal getInnerBuildPrice() {
		return innerBuildPrice;
	}

	public void setInnerBuildPrice(BigDecimal innerBuildPrice) {
		this.innerBuildPrice = innerBuildPrice;
	}
    
    /**
     * The key and field for innerBuildPrice come after its accessors. Java allows a method to use
     * a field declared later. The getter returns the raw value.
     */
    public static final String INNERBUILDPRICE = "innerBuildPrice";
    private BigDecimal innerBuildPrice = BigDecimal.ZERO;

    public void setDiscount(BigDecimal discount) {
        this.discount = discount;
    }

    // 销售
    public static final String SALESDESC = "salesDesc";
    private String salesDesc;

    public String getSalesDesc() {
        return salesDesc;
    }

    public void setSalesDesc(String salesDesc) {
        this.salesDesc = salesDesc;
    }

    // 销售组
    public static final String SALEGROUPDESC = "saleGroupDesc";
    private String saleGroupDesc;

    public String getSaleGroupDesc() {
        return saleGroupDesc;
    }

    public void setSaleGroupDesc(String saleGroupDesc) {
        this.saleGroupDesc = saleGroupDesc;
    }

    // 房源状态
    public static final String ROOMSTATUS = "roomStatus";
    /**
     * roomStatus starts at 0 and is only stored and returned. Nothing here derives it from the
     * room.
     */
    private short roomStatus = 0;

    public short getRoomStatus() {
        return roomStatus;
    }

    public void setRoomStatus(short roomStatus) {
        this.roomStatus = roomStatus;
    }

    // 附加金额
    public static final String ATTACHEDAMOUNT = "attachedAmount";
    /**
     * The attached amount is added in getContractAmount, left out of getContractAmountSubAttAmout
     * and subtracted again in getMeasureAmount.
     */
    private BigDecimal attachedAmount = BigDecimal.ZERO;

    public BigDecimal getAttachedAmount() {
        return attachedAmount == null ? BigDecimal.ZERO : attachedAmount;
    }

    public void setAttachedAmount(BigDecimal attachedAmount) {
        this.attachedAmount = attachedAmount;
    }

    // 销售建筑单价
    public static final String SALEBUILDPRICE = "saleBuildPrice";
    private BigDecimal saleBuildPrice = BigDecimal.ZERO;

    public BigDecimal getSaleBuildPrice() {
        return saleBuildPrice == null ? BigDecimal.ZERO : saleBuildPrice;
    }

    public void setSaleBuildPrice(BigDecimal saleBuildPrice) {
        this.saleBuildPrice = saleBuildPrice;
    }

    // 销售套内单价
    public static final String SALEINNERPRICE = "saleInnerPrice";
    private BigDecimal saleInnerPrice = BigDecimal.ZERO;

    public BigDecimal getSaleInnerPrice() {
        return saleInnerPrice == null ? BigDecimal.ZERO : saleInnerPrice;
    }

    public void setSaleInnerPrice(BigDecimal saleInnerPrice) {
        this.saleInnerPrice = saleInnerPrice;
    }

    // 销售货币金额
    public static final String SALEROOMAMOUNT = "saleRoomAmount";
    /**
     * saleRoomAmount is the base of getContractAmount. A null set here counts as zero through the
     * getter below.
     */
    private BigDecimal saleRoomAmount = BigDecimal.ZERO;

    public BigDecimal getSaleRoomAmount() {
        if (saleRoomAmount == null) {
            return BigDecimal.ZERO;
        }
        return saleRoomAmount;
    }

    public void setSaleRoomAmount(BigDecimal saleRoomAmount) {
        this.saleRoomAmount = saleRoomAmount;
    }

    // 买房人
    public static final String SUBSCRIBEVBUYERSLINE = "subscribeVBuyersLine";

    // 权利人
    public static final String PROPERTYOWNERLINE = "propertyOwnerLine";

    /**
     * The owner line is stored in the parent under PROPERTYOWNERLINE. getPropertyOwnerCount and
     * every payer and owner string getter read it.
     */
    public Collection getPropertyOwnerLine() {
        return super.getLine(PROPERTYOWNERLINE);
    }

    public void setPropertyOwnerLine(Collection propertyOwnerLine) {
        super.setLine(PROPERTYOWNERLINE, propertyOwnerLine);
    }

    // 合同总价
    public static final String CONTRACTAMOUNT = "contractAmount";
    /**
     * The field and setContractAmount are never read. getContractAmount always sums from the
     * parts.
     */
    private BigDecimal contractAmount = BigDecimal.ZERO;

    /**
     * 返回合同总价
     * 销售货币金额+装修总价（绑定装修时）+附加金额
     */
    public BigDecimal getContractAmount() {
    	// Computed on every call, so the stored contractAmount field and its setter do not affect
    	// the result.
    	BigDecimal sum = BigDecimal.ZERO;
    	// For example, sale amount 100, fitment 20 and attached 5 give 125 when fitment is bound.
    	// The same values give 105 when it is not bound.
    	sum = sum.add(this.getSaleRoomAmount());
    	if(this.isFitmentBindContract())
    		sum = sum.add(getFitmentTotalPrice());
    	sum = sum.add(this.getAttachedAmount());
        return sum;
    }
    
    /**
     * Same as getContractAmount, but without the attached amount. For example, a sale amount of
     * 100 plus fitment of 20 (when bound) gives 120.
     */
    public BigDecimal getContractAmountSubAttAmout() {
    	// Starting from zero and adding through the getters means null parts count as zero, so the
    	// sum is never null.
    	BigDecimal sum = BigDecimal.ZERO;
    	sum = sum.add(this.getSaleRoomAmount());
    	if(this.isFitmentBindContract())
    		sum = sum.add(getFitmentTotalPrice());
        return sum;
    }

    public void setContractAmount(BigDecimal contractAmount) {
        this.contractAmount = contractAmount;
    }

    // 合同附加条款
    public static final String CONTRACTADDITIONALARTICLE = "contractAdditionalArticle";
    private String contractAdditionalArticle;

    public String getContractAdditionalArticle() {
        return contractAdditionalArticle;
    }

    public void setContractAdditionalArticle(String contractAdditionalArticle) {
        this.contractAdditionalArticle = contractAdditionalArticle;
    }

    // 签约销售部门
    public static final String CONTRACTSALEDEPARTMENT = "contractSaleDepartment";
    private DepartmentVO contractSaleDepartment;

    public DepartmentVO getContractSaleDepartment() {
        return contractSaleDepartment;
    }

    public void setContractSaleDepartment(DepartmentVO contractSaleDepartment) {
        this.contractSaleDepartment = contractSaleDepartment;
    }

    // 装修单价
    public static final String FITMENTUNITPRICE = "fitmentUnitPrice";
    /**
     * fitmentUnitPrice is not used by any total here. Only fitmentTotalPrice enters the contract
     * and agreement amounts.
     */
    private BigDecimal fitmentUnitPrice = BigDecimal.ZERO;

    public BigDecimal getFitmentUnitPrice() {
        return fitmentUnitPrice == null ? BigDecimal.ZERO : fitmentUnitPrice;
    }

    public void setFitmentUnitPrice(BigDecimal fitmentUnitPrice) {
        this.fitmentUnitPrice = fitmentUnitPrice;
    }

    // 装修总价
    public static final String FITMENTTOTALPRICE = "fitmentTotalPrice";
    /**
     * getContractAmount and getAgreementAmount both read this total. isFitmentBindContract decides
     * which of the two includes it.
     */
    private BigDecimal fitmentTotalPrice = BigDecimal.ZERO;

    public BigDecimal getFitmentTotalPrice() {
        if (fitmentTotalPrice == null) {
            return BigDecimal.ZERO;
        }
        return fitmentTotalPrice;
    }

    public void setFitmentTotalPrice(BigDecimal fitmentTotalPrice) {
        this.fitmentTotalPrice = fitmentTotalPrice;
    }

    // 是否绑定装修
    public static final String FITMENTBINDCONTRACT = "fitmentBindContract";
    /**
     * Fitment is bound by default, so fitment goes into the contract total unless this is turned
     * off.
     */
    private boolean fitmentBindContract = true;

    /**
     * Flipping this flag moves the fitment total between getContractAmount and the extra term in
     * getAgreementAmount. The agreement total stays the same, but the contract total changes.
     */
    public boolean isFitmentBindContract() {
        return fitmentBindContract;
    }

    public void setFitmentBindContract(boolean fitmentBindContract) {
        this.fitmentBindContract = fitmentBindContract;
    }

    // 销售
    public static final String SUBSCRIBESALESLINE = "subscribeSalesLine";

    /**
     * autoWriteSaleInfo reads this collection to rebuild salesDesc and saleGroupDesc. Replacing it
     * has no effect on those descriptions until that method runs again.
     */
    public Collection getSubscribeSalesLine() {
        return super.getLine(SUBSCRIBESALESLINE);
    }

    public void setSubscribeSalesLine(Collection subscribeSalesLine) {
        super.setLine(SUBSCRIBESALESLINE, subscribeSalesLine);
    }

    // 附属房源
    public static final String SUBSCRIBEATTACHINGROOM = "subscribeAttachingRoom";

    public Collection getSubscribeAttachingRoom() {
        return super.getLine(SUBSCRIBEATTACHINGROOM);
    }

    public void setSubscribeAttachingRoom(Collection subscribeAttachingRoom) {
        super.setLine(SUBSCRIBEATTACHINGROOM, subscribeAttachingRoom);
    }

    public static final String DISCOUNTINFO = "discountInfo";
    private String discountInfo;

    public String getDiscountInfo() {
        // A null discountInfo is returned as "", so callers never get null from this getter.
        return discountInfo == null ? "" : discountInfo;
    }

    public void setDiscountInfo(String discountInfo) {
        this.discountInfo = discountInfo;
    }

    // 认购款项
    public static final String SUBSCRIBEVLINE = "subscribeVLine";

    /**
     * The elements must be SubscribeVLineVO. The loan getters iterate them as that type, and
     * getBankName reads "bank.name" from each one.
     */
    public Collection getSubscribeVLine() {
        return super.getLine(SUBSCRIBEVLINE);
    }

    public void setSubscribeVLine(Collection subscribeVLine) {
        super.setLine(SUBSCRIBEVLINE, subscribeVLine);
    }

    // 历史款项
    public Collection getSubscribeVhistoryLine() {
        // The historical payments line uses a literal key with no constant, so any rename must
        // change both the getter and the setter strings.
        return super.getLine("subscribeVhistoryLine");
    }

    public void setSubscribeVhistoryLine(Collection subscribeVhistoryLine) {
        super.setLine("subscribeVhistoryLine", subscribeVhistoryLine);
    }

    // 折扣
    public static final String ADDDISCOUNTLINE = "addDiscountLine";

    public Collection getAddDiscountLine() {
        return super.getLine(ADDDISCOUNTLINE);
    }

    public void setAddDiscountLine(Collection addDiscountLine) {
        super.setLine(ADDDISCOUNTLINE, addDiscountLine);
    }

    // 其他付款计划
    public static final String SUBSCRIBEVPAYPLANOTHERLINE = "subscribeVPayPlanOtherLine";

    public Collection getSubscribeVPayPlanOtherLine() {
        return super.getLine(SUBSCRIBEVPAYPLANOTHERLINE);
    }

    public void setSubscribeVPayPlanOtherLine(Collection subscribeVPayPlanOtherLine) {
        super.setLine(SUBSCRIBEVPAYPLANOTHERLINE, subscribeVPayPlanOtherLine);
    }

    // 量房面积
    public Collection getRoomSMeasureHouseAreaLine() {
        return super.getLine("roomSMeasureHouseAreaLine");
    }

    public void setRoomSMeasureHouseAreaLine(Collection roomSMeasureHouseAreaLine) {
        super.setLine("roomSMeasureHouseAreaLine", roomSMeasureHouseAreaLine);
    }

    // 房源
    public static final String ROOM = "room";
    /**
     * The room is read by the three display getters. With no room, they all return zero.
     */
    private RoomVO room;

    @Override
    public RoomVO getRoom() {
        return room;
    }

    public void setRoom(RoomVO room) {
        this.room = room;
    }

    // 销售机会
    public static final String SALEOPPORUNITY = "saleOpporunity";
    private SaleOpporunityVO saleOpporunity;

    @Override
    public SaleOpporunityVO getSaleOpporunity() {
        return saleOpporunity;
    }

    public void setSaleOpporunity(SaleOpporunityVO saleOpporunity) {
        this.saleOpporunity = saleOpporunity;
    }

    // 认购协议客户基本信息
    public Collection getSubscribeVBuyersLine() {
        // Each element must be a SubscribeVBuyersLineVO, because getBuyersInfo casts every element
        // to that type.
        return super.getLine(SUBSCRIBEVBUYERSLINE);
    }

    public void setSubscribeVBuyersLine(Collection subscribeVBuyersLine) {
        super.setLine(SUBSCRIBEVBUYERSLINE, subscribeVBuyersLine);
    }

    // 委托付款计划
    public Collection getSubscribeVPayPlanConsignLine() {
        return super.getLine("subscribeVPayPlanConsignLine");
    }

    public void setSubscribeVPayPlanConsignLine(Collection subscribeVPayPlanConsignLine) {
        super.setLine("subscribeVPayPlanConsignLine", subscribeVPayPlanConsignLine);
    }

    // 附属房源
    public Collection getSubscribeVAttachRoomLine() {
        // The key "subscribeVAttachRoomLine" is separate from SUBSCRIBEATTACHINGROOM above, so the
        // two attached-room collections are stored independently.
        return super.getLine("subscribeVAttachRoomLine");
    }

    public void setSubscribeVAttachRoomLine(Collection subscribeVAttachRoomLine) {
        super.setLine("subscribeVAttachRoomLine", subscribeVAttachRoomLine);
    }

    // 附件
    public Collection getSubscribeVFilesLine() {
        return super.getLine("subscribeVFilesLine");
    }

    public void setSubscribeVFilesLine(Collection subscribeVFilesLine) {
        super.setLine("subscribeVFilesLine", subscribeVFilesLine);
    }

    /**
     * This returns the same key that getSubscribeVFilesLine reads, so the attachment property and
     * the files line refer to one collection.
     */
    public String getAttachmentProperty() {
        return "subscribeVFilesLine";
    }

    /**
     * 返回所有买房人信息
     */
    public String getBuyersInfo() {
        // Returns null, not an empty string, when there are no buyer lines. Otherwise it joins
        // each buyer with commas and drops the last comma, so two buyers "A" and "B" give "A,B".
        if (this.getSubscribeVBuyersLine() == null || this.getSubscribeVBuyersLine().isEmpty()) {
            return null;
        }
        StringBuffer result = new StringBuffer();
        Iterator it = this.getSubscribeVBuyersLine().iterator();
        while (it.hasNext()) {
            // Every element of the buyers line must be a SubscribeVBuyersLineVO. Any other type
            // throws ClassCastException.
            SubscribeVBuyersLineVO buyersLineVO = (SubscribeVBuyersLineVO)it.next();
            // A null buyer is appended as the text "null", because StringBuffer.append writes null
            // that way.
            result.append(buyersLineVO.getBuyer()).append(",");
        }
        // This is safe from underflow only because the empty case returned above. Each loop pass
        // appends at least the comma, so the buffer is never empty here.
        return result.substring(0, result.length() - 1);

    }

    // 原认购金额
    public static final String OLDSUBSCRIBEAMOUNT = "oldSubscribeAmount";
    /**
     * The old* fields hold a previous amount, payment mode, department, room and customer. No
     * computation in this class reads them.
     */
    private BigDecimal oldSubscribeAmount = BigDecimal.ZERO;

    public BigDecimal getOldSubscribeAmount() {
        return oldSubscribeAmount;
    }

    public void setOldSubscribeAmount(BigDecimal oldSubscribeAmount) {
        this.oldSubscribeAmount = oldSubscribeAmount;
    }
    
    // 原客户付款方式
    public static final String OLDPAYMENTMODE = "oldPaymentMode";
    private PaymentModeVO oldPaymentMode;

    public PaymentModeVO getOldPaymentMode() {
        return oldPaymentMode;
    }

    public void setOldPaymentMode(PaymentModeVO oldPaymentMode) {
        this.oldPaymentMode = oldPaymentMode;
    }
    // 原销售部门
    public static final String OLDSALEDEPARTMENT = "oldSaleDepartment";
    private DepartmentVO oldSaleDepartment;

    public DepartmentVO getOldSaleDepartment() {
        return oldSaleDepartment;
    }

    public void setOldSaleDepartment(DepartmentVO oldSaleDepartment) {
        this.oldSaleDepartment = oldSaleDepartment;
    }
    // 原房源
    public static final String OLDROOM = "oldRoom";
    private RoomVO oldRoom;

    public RoomVO getOldRoom() {
        return oldRoom;
    }

    public void setOldRoom(RoomVO oldRoom) {
        this.oldRoom = oldRoom;
    }
    
    // 原客户
    public static final String OLDCUSTOMER = "oldCustomer";
    private CustomerVO oldCustomer;
    public CustomerVO getOldCustomer() {
		return oldCustomer;
	}

	public void setOldCustomer(CustomerVO oldCustomer) {
		this.oldCustomer = oldCustomer;
	}

    public static final String ACTUALJOINDATE = "actualJoinDate";
    private Date actualJoinDate;

    public Date getActualJoinDate() {
        return actualJoinDate;
    }

    public void setActualJoinDate(Date actualJoinDate) {
        this.actualJoinDate = actualJoinDate;
    }
    
    //商业贷款金额：汇总款项收支性质为2的认购款项
    public static final String BIZLOANAMOUNT = "bizLoanAmount";
    /**
     * This field is a cache. getBizLoanAmount replaces it whenever payment lines exist, so a value
     * set through the setter only survives while the line collection is null or empty.
     */
    private BigDecimal bizLoanAmount = BigDecimal.ZERO;

	/**
	 * When there are payment lines, the sum is recomputed and overwrites the field. Only lines
	 * whose money name has in/expense property 2 are counted. With no lines, the value last set or
	 * computed is returned unchanged.
	 */
	public BigDecimal getBizLoanAmount() {
    	Collection<SubscribeVLineVO> lines = this.getSubscribeVLine();
    	if(lines!=null && lines.size()>0){
    		this.bizLoanAmount = BigDecimal.ZERO;
    		// For example, lines of 300000 and 200000 with property 2 and 100000 with property 3
    		// give a business loan of 500000 here and a fund loan of 100000 in getFundLoanAmount.
    		// Lines with no money name are skipped.
    		for(SubscribeVLineVO l:lines){
    			if(l.getMoneyName()!=null && l.getMoneyName().getInExpenseProperty()==2){
    				// Adding a null line amount would throw NullPointerException, because
    				// BigDecimal.add does not accept null.
    				this.bizLoanAmount = this.bizLoanAmount.add(l.getAmount());
    			}
    		}
    	}
		return bizLoanAmount;
	}

	public void setBizLoanAmount(BigDecimal bizLoanAmount) {
		this.bizLoanAmount = bizLoanAmount;
	}
	
	//公积金贷款金额：汇总款项收支性质为3的认购款项
    public static final String FUNDLOANAMOUNT = "fundLoanAmount";
    private BigDecimal fundLoanAmount = BigDecimal.ZERO;
	
	/**
	 * Same rule as getBizLoanAmount, but counting in/expense property 3. With no lines, the stored
	 * field is returned.
	 */
	public BigDecimal getFundLoanAmount() {
    	Collection<SubscribeVLineVO> lines = this.getSubscribeVLine();
    	if(lines!=null && lines.size()>0){
    		// The running total is reset before the loop, so repeated calls do not add the same
    		// lines twice.
    		this.fundLoanAmount = BigDecimal.ZERO;
    		for(SubscribeVLineVO l:lines){
    			if(l.getMoneyName()!=null && l.getMoneyName().getInExpenseProperty()==3){
    				this.fundLoanAmount = this.fundLoanAmount.add(l.getAmount());
    			}
    		}
    	}
		return fundLoanAmount;
	}

	public void setFundLoanAmount(BigDecimal fundLoanAmount) {
		this.fundLoanAmount = fundLoanAmount;
	}
	
	// 权利人数量
    public static final String PROPERTYOWNERCOUNT = "propertyOwnerCount";
    private int propertyOwnerCount;
    /**
     * payer is a public field that getPayer never returns. getPayer reads saleOpporunityDesc
     * instead.
     */
    public String payer;
    
    public int getPropertyOwnerCount() {
        // Always derived from the current owner lines, leaving out removed lines (oprStatus 3).
        // The stored field is ignored.
        if(getPropertyOwnerLine()==null) return 0;
        Collection cs = CollectionUtils.fetch(getPropertyOwnerLine(), "oprStatus!=3");
        return cs!=null?cs.size():0;
    }

    public void setPropertyOwnerCount(int propertyOwnerCount) {
        this.propertyOwnerCount = propertyOwnerCount;
    }
    
    @Override
    public Date getVoucherSignDate(){
        // This returns the voucher date for every type, unlike getSignDate, which returns null
        // except for type 3.
        return this.getVoucherDate();
    }
    
    @Override
    public BigDecimal getVoucherAmount(){
        // The finance voucher amount is the computed agreement total, so it follows the fitment
        // binding and the side amount.
        return this.getAgreementAmount();
    }
    
    @Override
    public String getSaleName(){
        return this.getSalesDesc();
    }

    @Override
    public String getVoucherName(){
        return this.getSaleVoucherTypeName();
    }
    
    @Override
    public String getDateName(){
        // A fixed display label, the same for every voucher type.
        return "签署日期";
    }
    
    @Override
    public String getVoucherAmountName(){
        return "协议总价";
    }
    
    @Override
    public short getCollectType(){
        // The collect type is looked up by the voucher type's name, not by its code, so the two
        // constant tables must agree on names.
        return CollectTypeCon.getType(SaleVoucherTypeCon.getName(this.getSaleVoucherType()));
    }
    
    @Override
    public String getPayer(){
        // getPayer returns the sale opportunity description, not the owner names, which come from
        // getPayerName.
        return this.getSaleOpporunityDesc();
    }
    
    @Override
    public String getActivityCode(){
        return "A_SubscribeV";
    }
    
    @Override
    public String getPayerName(){
        if(getPropertyOwnerLine()!=null){
            // Lines with oprStatus 3 are excluded. The rest are sorted by index, and their names
            // are joined. Returns an empty string when there is no owner line.
            Collection cs = CollectionUtils.fetch(getPropertyOwnerLine(), "oprStatus!=3");
            // The sort works on a new ArrayList, so it does not change the order of the collection
            // stored under the line key.
            List ps = new ArrayList(cs);
            CollectionUtils.sort(ps, "index", false);
            return CollectionUtils.toString(ps, "name");
        }else return "";
    }

    @Override
    public String getPayerId(){
        // This builds the same string as getPorpertyOwnerIds from "certificate". The only
        // difference is that it returns "" instead of null when there is no owner line.
        if(getPropertyOwnerLine()!=null){
            Collection cs = CollectionUtils.fetch(getPropertyOwnerLine(), "oprStatus!=3");
            List ps = new ArrayList(cs);
            CollectionUtils.sort(ps, "index", false);
            return CollectionUtils.toString(ps, "certificate");
        }else return "";
    }
    
    @Override
    public String getQrCodeImg() {
        return QRCodeUtils.getQrCodeImage(this.getQrCode());
    }
    
    /**
     * Only voucher type 3 has a sign date. All other types return null.
     */
    public Date getSignDate() {
        // For example, a type 3 voucher dated on day D returns D, and type 2 returns null.
        if(this.getSaleVoucherType()==3){
            return this.getVoucherDate();
        }else return null;
    }
    
    /**
     * For voucher type 3, the "subDate" value stored in add-info is preferred when present. Every
     * other case, including type 2, falls back to the voucher date.
     */
    public Date getSubDate() {
        if(this.getSaleVoucherType()==2){
            return this.getVoucherDate();
        }else if(this.getSaleVoucherType()==3){
            // The add-info value is cast directly to java.sql.Date. Any other stored type throws
            // ClassCastException.
            if(this.getAddInfo("subDate")!=null) return (Date)this.getAddInfo("subDate");
        }
        // Types other than 2 and 3, including the default -1, reach this line directly, as does
        // type 3 when no "subDate" is stored.
        return this.getVoucherDate();
    }
    
    public String getPorpertyOwnerTels() {
        if(getPropertyOwnerLine()!=null){
            // Same filter and order as getPayerName, but this method returns null rather than an
            // empty string when there is no owner line.
            Collection cs = CollectionUtils.fetch(getPropertyOwnerLine(), "oprStatus!=3");
            List ps = new ArrayList(cs);
            CollectionUtils.sort(ps, "index", false);
            return CollectionUtils.toString(ps, "mobile");
        }else return null;
    }
    
    public String getPorpertyOwnerIds() {
        if(getPropertyOwnerLine()!=null){
            Collection cs = CollectionUtils.fetch(getPropertyOwnerLine(), "oprStatus!=3");
            List ps = new ArrayList(cs);
            CollectionUtils.sort(ps, "index", false);
            return CollectionUtils.toString(ps, "certificate");
        }else return null;
    }
    
    /**
     * getPayerAddress returns this value, so the payer address is built from "certificateAddress"
     * and not from "address".
     */
    public String getPorpertyOwnerCartAddress() {
        if(getPropertyOwnerLine()!=null){
            Collection cs = CollectionUtils.fetch(getPropertyOwnerLine(), "oprStatus!=3");
            List ps = new ArrayList(cs);
            CollectionUtils.sort(ps, "index", false);
            return CollectionUtils.toString(ps, "certificateAddress");
        }else return null;
    }
    
    /**
     * This joins the "address" property, which differs from getPorpertyOwnerCartAddress. No
     * interface method in this class calls it.
     */
    public String getPorpertyOwnerAddress() {
        if(getPropertyOwnerLine()!=null){
            Collection cs = CollectionUtils.fetch(getPropertyOwnerLine(), "oprStatus!=3");
            List ps = new ArrayList(cs);
            CollectionUtils.sort(ps, "index", false);
            return CollectionUtils.toString(ps, "address");
        }else return null;
    }
    
    public String getStatusName() {
        // Only status 8 has the close type name appended in parentheses.
        return StatusCon.getName(this.getStatus())+(this.getStatus()==8?"("+SaleVoucherCloseTypeCon.getName(this.getCloseType())+")":"");
    }
    
    public String getBankName() {
        if(this.getSubscribeVLine()!=null) {
            // Each payment line's bank name is reached through the nested "bank.name" path. The
            // lines are neither filtered by oprStatus nor sorted, unlike the owner getters.
            return CollectionUtils.toString(this.getSubscribeVLine(), "bank.name");
        }else return null;
    }

    // 客户名称
    @Override
    public String getCustomerName() {
        // This returns the same value as getPayer.
        return this.getSaleOpporunityDesc();
    }

    @Override
    public short getRefundType() {
        // Every instance reports refund type 5, whatever its voucher type.
        return 5;
    }

    @Override
    public IFinanceCollectVoucherVO getVoucherObject() {
        // The object serves as its own finance collect voucher for the refund interface.
        return this;
    }

    @Override
    public String getActivityOid() {
        // A fixed identifier string returned for every instance.
        return "890807071725179302";
    }

    /**
     * putCustomerResult is public and also has accessors, so it can be changed either way.
     */
    public String putCustomerResult;

    public String getPutCustomerResult() {
        return putCustomerResult;
    }

    public void setPutCustomerResult(String putCustomerResult) {
        this.putCustomerResult = putCustomerResult;
    }

    // 测量面积
    public BigDecimal getMeasureBuildArea() {
        // Adds the area difference to the contracted area. Both getters turn null into zero, so
        // this never throws.
        return this.getBuildArea().add(this.getBuildAreaDiff());
    }

    // 测量套内面积
    public BigDecimal getMeasureInnerArea() {
        // For example, an inner area of 80 and a difference of 1.5 give 81.5. Both getters turn
        // null into zero.
        return this.getInnerArea().add(this.getInnerAreaDiff());
    }

    // 测量总价
    public BigDecimal getMeasureAmount() {
        // Agreement total plus the area difference amount, minus the attached amount. For example,
        // 135 + 4 - 5 gives 134.
        return this.getAgreementAmount().add(this.getAreaDiffAmount()).subtract(this.getAttachedAmount());
    }
    
    @Override
    public String getMobile() {
        // The interface mobile is the owner mobiles built by getPorpertyOwnerTels, so it is null
        // when there is no owner line.
        return this.getPorpertyOwnerTels();
    }
    
    @Override
    public String getPayerAddress() {
        return this.getPorpertyOwnerCartAddress();
    }
    
    //风险审核
    public static final String RISKAPPROVAL = "riskApproval";
    /**
     * riskApproval starts at 1 and is only stored and returned here.
     */
    private short riskApproval = 1;
    public short getRiskApproval() {
        return this.riskApproval;
    }

    public void setRiskApproval(short riskApproval) {
        this.riskApproval = riskApproval;
    }  
    
    //会员编号
    public static final String MENBERNO = "menberNo";
    private String menberNo;

    public String getMenberNo() {
    	return menberNo;
    }
    public void setMenberNo(String menberNo) {
    	this.menberNo = menberNo;
    }   
    
    public static final String MENBEROID = "menberOid";
    private String menberOid;

    public String getMenberOid() {
    	return menberOid;
    }
    public void setMenberOid(String menberOid) {
    	this.menberOid = menberOid;
    }  
    
    //已支付金额
    private BigDecimal payedAmount = BigDecimal.ZERO;
    /**
     * payedAmount has no key constant, unlike most fields. Its getter returns the raw value, which
     * getUnPayedAmount subtracts.
     */
    public BigDecimal getPayedAmount() {
        return this.payedAmount;
    }
    public void setPayedAmount(BigDecimal payedAmount) {
        this.payedAmount = payedAmount;
    }
    
    //未支付金额
    public BigDecimal getUnPayedAmount() {
    	// Can go negative when the paid amount is more than the agreement total. A null
    	// payedAmount set through the setter would throw NullPointerException here.
    	return this.getAgreementAmount().subtract(this.getPayedAmount());
    }
    
    //根据销售明细填充销售及销售组描述
    public void autoWriteSaleInfo() {
		// With exactly one live sales line, its sale and group names are copied as they are, with
		// no rate. With several lines, each name is followed by its rate and a percent sign, and
		// groups that repeat have their rates summed. Lines with oprStatus 3 are skipped in both
		// branches.
		Collection<SubscribeSalesLineVO> set = this.getSubscribeSalesLine();
		// With no sales lines, the method returns before touching either description.
		if (set == null || set.isEmpty())
			return;
		List lists = CollectionUtils.fetch(set, "oprStatus!=3");
		// The single-line shortcut counts only live lines. Two lines where one has oprStatus 3
		// still take this branch.
		if(lists!=null && lists.size()==1){
			SubscribeSalesLineVO saleLine = (SubscribeSalesLineVO)lists.get(0);
			// A missing sale or group leaves the current description unchanged rather than
			// clearing it.
			if (saleLine.getSale() != null)
				this.setSalesDesc(saleLine.getSale().getName());
			if (saleLine.getSaleGroup() != null)
				this.setSaleGroupDesc(saleLine.getSaleGroup().getName());
		}else{
			String sale = "";
			String salesGroup = "";
			Map map = new HashMap();
			// For example, two live lines with sale A at rate 60 and sale B at 40, both in group
			// G, give salesDesc "A 60%,B 40%" and saleGroupDesc "G 100%". Rates are printed with
			// BigDecimal.toString, so 60.00 shows as "60.00".
			for (SubscribeSalesLineVO lines : set) {
				if (lines.getOprStatus() == 3)
					continue;
				StaffVO staff = lines.getSale();
				if (staff != null) {
					// String concatenation writes a null rate as "null", so such a sale is listed
					// as "name null%".
					sale = sale + staff.getName() + " " + lines.getRate() + "%,";
				}
				SaleGroupVO groups = lines.getSaleGroup();
				if (groups != null) {
					String groupName = groups.getName();
					// Rates for the same group name are added together. For example, group G at 30
					// and group G at 20 give "G 50%".
					if(map.get(groupName)==null){
						map.put(groupName, lines.getRate());
					}else{
						// The null check can never be true in this branch, because the branch is
						// only entered when the map already holds the key.
						BigDecimal ra = map.get(groupName)==null?BigDecimal.ZERO:(BigDecimal)map.get(groupName);
						ra = ra.add(lines.getRate());
						map.put(groupName, ra);
					}					
				}
			}
			// The map is a HashMap, so the order of groups in the joined text is not fixed.
			if(map!=null && !map.isEmpty()){
				Iterator it = map.keySet().iterator();
				while(it.hasNext()){
					String key = (String)it.next();
					BigDecimal value = (BigDecimal)map.get(key);
					salesGroup = salesGroup + key + " " + value + "%,";
				}
			}
			// When no live line has a sale or a group, the existing descriptions are kept rather
			// than set to empty.
			if (!"".equals(sale)) {
				// Every piece ends with a comma, so this removes the trailing one. For example, "A
				// 60%,B 40%," becomes "A 60%,B 40%".
				if(sale.endsWith(","))
					sale = sale.substring(0, sale.length() - 1);
				this.setSalesDesc(sale);
			}
			if (!"".equals(salesGroup)) {
				if(salesGroup.endsWith(","))
					salesGroup = salesGroup.substring(0, salesGroup.length() - 1);
				this.setSaleGroupDesc(salesGroup);
			}
		}
	}
    
    // 赠送房屋增值额
  	public static final String GIVEPROPERTYMONEY = "givePropertyMoney";
  	/**
  	 * givePropertyMoney is a plain holder and is not part of any total here. The getter returns
  	 * null if null was set.
  	 */
  	private BigDecimal givePropertyMoney = BigDecimal.ZERO;

  	public BigDecimal getGivePropertyMoney() {
  		return this.givePropertyMoney;
  	}
  	
  	public void setGivePropertyMoney(BigDecimal givePropertyMoney) {
  		this.givePropertyMoney = givePropertyMoney;
  	}
  	
    // 网签信息编码
  	public static final String TRADEOID = "tradeOid";
  	/**
  	 * tradeOid is only stored and returned. Nothing here links it to the net-sign date or handler
  	 * fields.
  	 */
  	private String tradeOid;

  	public String getTradeOid() {
  		return this.tradeOid;
  	}
  	
  	public void setTradeOid(String tradeOid) {
  		this.tradeOid = tradeOid;
  	}
}
