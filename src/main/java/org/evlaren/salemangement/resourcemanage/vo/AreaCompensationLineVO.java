/*
 * Holds one detail line of an area compensation voucher. It links the line to a sale voucher, a
 * room and a sale opportunity, and carries money, price, area and discount figures as two parallel
 * sets, unsuffixed and suffixed 2. Area differences and estimated and actual difference amounts
 * follow those sets. The line points back to its header, an AreaCompensationVO, through parent. No
 * method computes anything from the figures: callers fill and read them, and getPriceTypeName is
 * the only getter that derives a value.
 */
package org.evlaren.salemangement.resourcemanage.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.projectmanagement.constant.priceTypeCon;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

/**
 * 项目面积调整
 */
public class AreaCompensationLineVO extends HdVoucherDetailVO {
  /**
   * Each public constant holds the exact name of the property declared under it. When renaming a
   * field, keep its string equal to the field and accessor names, since the constant is the only
   * string form of that name here.
   */
  public static final String AREAADJUSTLINEOID = "areaAdjustLineOid";
  /**
   * The key of this line is a String with no default, unlike the figures below, so it is null
   * until setAreaAdjustLineOid is called.
   */
  private String areaAdjustLineOid;
  public static final String SALEVOUCHER = "saleVoucher";
  /**
   * The sale voucher, room and sale opportunity are object references with no defaults, so each is
   * null until set.
   */
  private SubscribeVVO saleVoucher;
  public static final String ROOM = "room";
  private RoomVO room;
  public static final String SALEOPPORUNITY = "saleOpporunity";
  private SaleOpporunityVO saleOpporunity;
  public static final String PRICETYPE = "priceType";
  /**
   * Starts at -1 rather than the short default of 0, so a line whose price type was never set
   * carries -1 into getPriceTypeName.
   */
  private short priceType = -1;
  public static final String ATTACH = "attach";
  /**
   * This is a plain boolean, so it is false until setAttach(true) and can never be null.
   */
  private boolean attach;

  public static final String ROOMAMOUNT = "roomAmount";
  /**
   * Every figure from here to actSideDiffAmount starts as BigDecimal.ZERO, so a new line returns
   * zero, not null, from each getter. BigDecimal is immutable, so all lines can share that one
   * instance, and the setters replace the reference instead of changing it.
   */
  private BigDecimal roomAmount = BigDecimal.ZERO;
  public static final String BUILDPRICE = "buildPrice";
  private BigDecimal buildPrice = BigDecimal.ZERO;
  public static final String INNERPRICE = "innerPrice";
  private BigDecimal innerPrice = BigDecimal.ZERO;
  public static final String SIDEBUILDPRICE = "sideBuildPrice";
  private BigDecimal sideBuildPrice = BigDecimal.ZERO;
  public static final String CONTRACTROOMAMOUNT = "contractRoomAmount";
  private BigDecimal contractRoomAmount = BigDecimal.ZERO;
  public static final String CONTRACTBUILDPRICE = "contractBuildPrice";
  private BigDecimal contractBuildPrice = BigDecimal.ZERO;
  public static final String CONTRACTINNERPRICE = "contractInnerPrice";
  private BigDecimal contractInnerPrice = BigDecimal.ZERO;
  public static final String SIDEAMOUNT = "sideAmount";
  private BigDecimal sideAmount = BigDecimal.ZERO;
  public static final String SIDEINNERPRICE = "sideInnerPrice";
  private BigDecimal sideInnerPrice = BigDecimal.ZERO;
  public static final String CONTRACTBUILDAREA = "contractBuildArea";
  private BigDecimal contractBuildArea = BigDecimal.ZERO;
  public static final String CONTRACTINNERAREA = "contractInnerArea";
  private BigDecimal contractInnerArea = BigDecimal.ZERO;
  public static final String DISCOUNTAMOUNT = "discountAmount";
  private BigDecimal discountAmount = BigDecimal.ZERO;
  public static final String DISCOUNTRATE = "discountRate";
  private BigDecimal discountRate = BigDecimal.ZERO;
  public static final String SIDEAGREEMENTAREADIFFAMOUNT = "sideAgreementAreaDiffAmount";
  /**
   * Unlike the unsuffixed figures above it, this one has no counterpart ending in 2.
   */
  private BigDecimal sideAgreementAreaDiffAmount = BigDecimal.ZERO;
  public static final String ROOMAMOUNT2 = "roomAmount2";
  /**
   * From roomAmount2 to discountRate2, each field ending in 2 mirrors one unsuffixed figure above,
   * thirteen pairs in all; the three area-difference fields in this range are the exception. Code
   * that reads one set must use the matching getter, because nothing here links or copies values
   * between the two sets.
   */
  private BigDecimal roomAmount2 = BigDecimal.ZERO;
  public static final String BUILDPRICE2 = "buildPrice2";
  private BigDecimal buildPrice2 = BigDecimal.ZERO;
  public static final String BUILDAREADIFF = "buildAreaDiff";
  /**
   * buildAreaDiff, innerAreaDiff and areaDiffAmount sit among the fields ending in 2 but have no
   * unsuffixed twin. All three start at zero, unlike thisBuildAreaDiff and thisInnerAreaDiff
   * below.
   */
  private BigDecimal buildAreaDiff = BigDecimal.ZERO;
  public static final String INNERAREADIFF = "innerAreaDiff";
  private BigDecimal innerAreaDiff = BigDecimal.ZERO;
  public static final String AREADIFFAMOUNT = "areaDiffAmount";
  private BigDecimal areaDiffAmount = BigDecimal.ZERO;
  public static final String INNERPRICE2 = "innerPrice2";
  private BigDecimal innerPrice2 = BigDecimal.ZERO;
  public static final String CONTRACTROOMAMOUNT2 = "contractRoomAmount2";
  private BigDecimal contractRoomAmount2 = BigDecimal.ZERO;
  public static final String CONTRACTBUILDPRICE2 = "contractBuildPrice2";
  private BigDecimal contractBuildPrice2 = BigDecimal.ZERO;
  public static final String CONTRACTINNERPRICE2 = "contractInnerPrice2";
  private BigDecimal contractInnerPrice2 = BigDecimal.ZERO;
  public static final String SIDEBUILDPRICE2 = "sideBuildPrice2";
  private BigDecimal sideBuildPrice2 = BigDecimal.ZERO;
  public static final String SIDEINNERPRICE2 = "sideInnerPrice2";
  private BigDecimal sideInnerPrice2 = BigDecimal.ZERO;
  public static final String CONTRACTBUILDAREA2 = "contractBuildArea2";
  private BigDecimal contractBuildArea2 = BigDecimal.ZERO;
  public static final String CONTRACTINNERAREA2 = "contractInnerArea2";
  private BigDecimal contractInnerArea2 = BigDecimal.ZERO;
  public static final String DISCOUNTAMOUNT2 = "discountAmount2";
  private BigDecimal discountAmount2 = BigDecimal.ZERO;
  public static final String SIDEAMOUNT2 = "sideAmount2";
  private BigDecimal sideAmount2 = BigDecimal.ZERO;
  public static final String DISCOUNTRATE2 = "discountRate2";
  private BigDecimal discountRate2 = BigDecimal.ZERO;
  public static final String ESTROOMDIFFAMOUNT = "estRoomDiffAmount";
  /**
   * The estimated and actual difference amounts come in pairs, one for the room and one for the
   * side figures. Each of the four is stored independently, and none is derived from the others
   * here.
   */
  private BigDecimal estRoomDiffAmount = BigDecimal.ZERO;
  public static final String ACTROOMDIFFAMOUNT = "actRoomDiffAmount";
  private BigDecimal actRoomDiffAmount = BigDecimal.ZERO;
  public static final String ESTSIDEDIFFAMOUNT = "estSideDiffAmount";
  private BigDecimal estSideDiffAmount = BigDecimal.ZERO;
  public static final String ACTSIDEDIFFAMOUNT = "actSideDiffAmount";
  private BigDecimal actSideDiffAmount = BigDecimal.ZERO;

  public static final String REMARK = "remark";
  /**
   * Has no default and is neither trimmed nor checked, so it stays null until set.
   */
  private String remark;
  /**
   * Back reference to the header voucher. It has no name constant and no default, so it is null
   * until setParent is called, and any code walking from a line to its header must handle that.
   */
  private AreaCompensationVO parent;
  /**
   * thisBuildAreaDiff and thisInnerAreaDiff have no name constants and no zero default, unlike
   * buildAreaDiff and innerAreaDiff. Their getters therefore return null on a fresh line, and
   * arithmetic on them needs a null check first.
   */
  private BigDecimal thisBuildAreaDiff;
  private BigDecimal thisInnerAreaDiff;

  public String getAreaAdjustLineOid() {
    return areaAdjustLineOid;
  }

  public void setAreaAdjustLineOid(String areaAdjustLineOid) {
    this.areaAdjustLineOid = areaAdjustLineOid;
  }

  public SubscribeVVO getSaleVoucher() {
    return saleVoucher;
  }

  public void setSaleVoucher(SubscribeVVO saleVoucher) {
    this.saleVoucher = saleVoucher;
  }

  public RoomVO getRoom() {
    return room;
  }

  public void setRoom(RoomVO room) {
    this.room = room;
  }

  public SaleOpporunityVO getSaleOpporunity() {
    return saleOpporunity;
  }

  public void setSaleOpporunity(SaleOpporunityVO saleOpporunity) {
    this.saleOpporunity = saleOpporunity;
  }

  /**
   * Returns -1 for a line whose price type was never set.
   */
  public short getPriceType() {
    return priceType;
  }

  public void setPriceType(short priceType) {
    this.priceType = priceType;
  }

  public boolean isAttach() {
    return attach;
  }

  public void setAttach(boolean attach) {
    this.attach = attach;
  }

  public BigDecimal getRoomAmount() {
    return roomAmount;
  }

  /**
   * Accepts null and stores it, replacing the zero default, so after setRoomAmount(null)
   * getRoomAmount returns null rather than zero. The same holds for every BigDecimal setter in
   * this class.
   */
  public void setRoomAmount(BigDecimal roomAmount) {
    this.roomAmount = roomAmount;
  }

  public BigDecimal getBuildPrice() {
    return buildPrice;
  }

  public void setBuildPrice(BigDecimal buildPrice) {
    this.buildPrice = buildPrice;
  }

  public BigDecimal getInnerPrice() {
    return innerPrice;
  }

  public void setInnerPrice(BigDecimal innerPrice) {
    this.innerPrice = innerPrice;
  }

  public BigDecimal getSideBuildPrice() {
    return sideBuildPrice;
  }

  public void setSideBuildPrice(BigDecimal sideBuildPrice) {
    this.sideBuildPrice = sideBuildPrice;
  }

  public BigDecimal getContractRoomAmount() {
    return contractRoomAmount;
  }

  public void setContractRoomAmount(BigDecimal contractRoomAmount) {
    this.contractRoomAmount = contractRoomAmount;
  }

  public BigDecimal getContractBuildPrice() {
    return contractBuildPrice;
  }

  public void setContractBuildPrice(BigDecimal contractBuildPrice) {
    this.contractBuildPrice = contractBuildPrice;
  }

  public BigDecimal getContractInnerPrice() {
    return contractInnerPrice;
  }

  public void setContractInnerPrice(BigDecimal contractInnerPrice) {
    this.contractInnerPrice = contractInnerPrice;
  }

  public BigDecimal getSideAmount() {
    return sideAmount;
  }

  public void setSideAmount(BigDecimal sideAmount) {
    this.sideAmount = sideAmount;
  }

  public BigDecimal getSideInnerPrice() {
    return sideInnerPrice;
  }

  public void setSideInnerPrice(BigDecimal sideInnerPrice) {
    this.sideInnerPrice = sideInnerPrice;
  }

  public BigDecimal getContractBuildArea() {
    return contractBuildArea;
  }

  public void setContractBuildArea(BigDecimal contractBuildArea) {
    this.contractBuildArea = contractBuildArea;
  }

  public BigDecimal getContractInnerArea() {
    return contractInnerArea;
  }

  public void setContractInnerArea(BigDecimal contractInnerArea) {
    this.contractInnerArea = contractInnerArea;
  }

  public BigDecimal getDiscountAmount() {
    return discountAmount;
  }

  public void setDiscountAmount(BigDecimal discountAmount) {
    this.discountAmount = discountAmount;
  }

  public BigDecimal getDiscountRate() {
    return discountRate;
  }

  /**
   * Stores the rate as given; no setter here ties a discount rate to its discount amount or checks
   * its range.
   */
  public void setDiscountRate(BigDecimal discountRate) {
    this.discountRate = discountRate;
  }

  public BigDecimal getSideAgreementAreaDiffAmount() {
    return sideAgreementAreaDiffAmount;
  }

  public void setSideAgreementAreaDiffAmount(BigDecimal sideAgreementAreaDiffAmount) {
    this.sideAgreementAreaDiffAmount = sideAgreementAreaDiffAmount;
  }

  public BigDecimal getRoomAmount2() {
    return roomAmount2;
  }

  public void setRoomAmount2(BigDecimal roomAmount2) {
    this.roomAmount2 = roomAmount2;
  }

  public BigDecimal getBuildPrice2() {
    return buildPrice2;
  }

  public void setBuildPrice2(BigDecimal buildPrice2) {
    this.buildPrice2 = buildPrice2;
  }

  public BigDecimal getBuildAreaDiff() {
    return buildAreaDiff;
  }

  public void setBuildAreaDiff(BigDecimal buildAreaDiff) {
    this.buildAreaDiff = buildAreaDiff;
  }

  public BigDecimal getThisBuildAreaDiff() {
    return thisBuildAreaDiff;
  }

  /**
   * Stores the value as given; nothing recomputes buildAreaDiff or areaDiffAmount from it.
   */
  public void setThisBuildAreaDiff(BigDecimal thisBuildAreaDiff) {
    this.thisBuildAreaDiff = thisBuildAreaDiff;
  }

  public BigDecimal getThisInnerAreaDiff() {
    return thisInnerAreaDiff;
  }

  public void setThisInnerAreaDiff(BigDecimal thisInnerAreaDiff) {
    this.thisInnerAreaDiff = thisInnerAreaDiff;
  }

  public BigDecimal getInnerAreaDiff() {
    return innerAreaDiff;
  }

  public void setInnerAreaDiff(BigDecimal innerAreaDiff) {
    this.innerAreaDiff = innerAreaDiff;
  }

  public BigDecimal getAreaDiffAmount() {
    return areaDiffAmount;
  }

  public void setAreaDiffAmount(BigDecimal areaDiffAmount) {
    this.areaDiffAmount = areaDiffAmount;
  }

  public BigDecimal getInnerPrice2() {
    return innerPrice2;
  }

  public void setInnerPrice2(BigDecimal innerPrice2) {
    this.innerPrice2 = innerPrice2;
  }

  public BigDecimal getContractRoomAmount2() {
    return contractRoomAmount2;
  }

  public void setContractRoomAmount2(BigDecimal contractRoomAmount2) {
    this.contractRoomAmount2 = contractRoomAmount2;
  }

  public BigDecimal getContractBuildPrice2() {
    return contractBuildPrice2;
  }

  public void setContractBuildPrice2(BigDecimal contractBuildPrice2) {
    this.contractBuildPrice2 = contractBuildPrice2;
  }

  public BigDecimal getContractInnerPrice2() {
    return contractInnerPrice2;
  }

  public void setContractInnerPrice2(BigDecimal contractInnerPrice2) {
    this.contractInnerPrice2 = contractInnerPrice2;
  }

  public BigDecimal getSideBuildPrice2() {
    return sideBuildPrice2;
  }

  public void setSideBuildPrice2(BigDecimal sideBuildPrice2) {
    this.sideBuildPrice2 = sideBuildPrice2;
  }

  public BigDecimal getSideInnerPrice2() {
    return sideInnerPrice2;
  }

  public void setSideInnerPrice2(BigDecimal sideInnerPrice2) {
    this.sideInnerPrice2 = sideInnerPrice2;
  }

  public BigDecimal getContractBuildArea2() {
    return contractBuildArea2;
  }

  public void setContractBuildArea2(BigDecimal contractBuildArea2) {
    this.contractBuildArea2 = contractBuildArea2;
  }

  public BigDecimal getContractInnerArea2() {
    return contractInnerArea2;
  }

  public void setContractInnerArea2(BigDecimal contractInnerArea2) {
    this.contractInnerArea2 = contractInnerArea2;
  }

  public BigDecimal getDiscountAmount2() {
    return discountAmount2;
  }

  public void setDiscountAmount2(BigDecimal discountAmount2) {
    this.discountAmount2 = discountAmount2;
  }

  public BigDecimal getSideAmount2() {
    return sideAmount2;
  }

  public void setSideAmount2(BigDecimal sideAmount2) {
    this.sideAmount2 = sideAmount2;
  }

  public BigDecimal getDiscountRate2() {
    return discountRate2;
  }

  public void setDiscountRate2(BigDecimal discountRate2) {
    this.discountRate2 = discountRate2;
  }

  public BigDecimal getEstRoomDiffAmount() {
    return estRoomDiffAmount;
  }

  public void setEstRoomDiffAmount(BigDecimal estRoomDiffAmount) {
    this.estRoomDiffAmount = estRoomDiffAmount;
  }

  public BigDecimal getActRoomDiffAmount() {
    return actRoomDiffAmount;
  }

  public void setActRoomDiffAmount(BigDecimal actRoomDiffAmount) {
    this.actRoomDiffAmount = actRoomDiffAmount;
  }

  public BigDecimal getEstSideDiffAmount() {
    return estSideDiffAmount;
  }

  public void setEstSideDiffAmount(BigDecimal estSideDiffAmount) {
    this.estSideDiffAmount = estSideDiffAmount;
  }

  public BigDecimal getActSideDiffAmount() {
    return actSideDiffAmount;
  }

  public void setActSideDiffAmount(BigDecimal actSideDiffAmount) {
    this.actSideDiffAmount = actSideDiffAmount;
  }

  public String getRemark() {
    return remark;
  }

  public void setRemark(String remark) {
    this.remark = remark;
  }

  public AreaCompensationVO getParent() {
    return parent;
  }

  public void setParent(AreaCompensationVO parent) {
    this.parent = parent;
  }

  /**
   * Looks up a display name by passing getPriceType to priceTypeCon.getNameByKey. A fresh line
   * passes -1, and what comes back for a key that priceTypeCon does not know is decided there.
   */
  public String getPriceTypeName() {
    return priceTypeCon.getNameByKey(getPriceType());
  }
}
