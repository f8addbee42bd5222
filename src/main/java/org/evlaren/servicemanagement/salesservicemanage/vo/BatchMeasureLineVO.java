/*
 * Holds one detail row of a batch survey voucher whose header is a MeasureHouseAreaVO. It carries
 * the building and room, two areas with their surveyed counterparts, the area error, unit prices,
 * difference and total, and links to a subscription and a sales contract. It is a plain bean: each
 * String constant names the field declared right after it, and nothing here computes one value
 * from another.
 */
package org.evlaren.servicemanagement.salesservicemanage.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.crm.sale.vo.SaleContractVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.projectmanagement.crm.vo.BuildingVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

/**
 * 分批测绘明细VO类 该类负责tbatch_measure_line数据表记录
 */
public class BatchMeasureLineVO extends HdVoucherDetailVO {

	// --------------私有属性部分--------------
	/**
	 * 属性:楼栋
	 */
	public static final String BUILDING = "building";
	private BuildingVO building;

	/**
	 * 属性:房号
	 */
	public static final String ROOM = "room";
	/**
	 * Building and room are held as separate references; nothing here checks that the room belongs
	 * to the building.
	 */
	private RoomVO room;

	/**
	 * 属性:销售状态
	 */
	public static final String SALESTATUS = "saleStatus";
	/**
	 * Starts at -1 rather than the short default of 0, so a row whose status was never set reads
	 * as -1.
	 */
	private short saleStatus = -1;

	/**
	 * 属性:面积
	 */
	public static final String BUILDAREA = "buildArea";
	/**
	 * buildArea and innerArea are kept in separate fields from the surveyed measureBuildArea and
	 * measureInnerArea; comparing the two pairs is left to callers.
	 */
	private BigDecimal buildArea; // 数字

	/**
	 * 属性:内空面积
	 */
	public static final String INNERAREA = "innerArea";
	private BigDecimal innerArea; // 数字

	/**
	 * 属性:面积误差
	 */
	public static final String AREAERROR = "areaError";
	/**
	 * areaError and differencePrice are stored as given; no code in this class derives them from
	 * the areas or the unit prices.
	 */
	private BigDecimal areaError; // 数字

	/**
	 * 属性:合同单价
	 */
	public static final String CONTRACTBUILDPRICE = "contractBuildPrice";
	/**
	 * Two unit prices are kept, one per area basis, alongside the contract total, and none is
	 * computed from the others.
	 */
	private BigDecimal contractBuildPrice; // 数字

	/**
	 * 属性:内空合同单价
	 */
	public static final String CONTRACTINNERPRICE = "contractInnerPrice";
	private BigDecimal contractInnerPrice; // 数字

	/**
	 * 属性:差异额
	 */
	public static final String DIFFERENCEPRICE = "differencePrice";
	private BigDecimal differencePrice; // 数字

	/**
	 * 属性:合同总额
	 */
	public static final String CONTRACTTOTALPRICES = "contractTotalPrices";
	private BigDecimal contractTotalPrices; // 数字

	/**
	 * 属性:测绘面积
	 */
	public static final String MEASUREBUILDAREA = "measureBuildArea";
	private BigDecimal measureBuildArea; // 数字

	/**
	 * 属性:测绘内空面积
	 */
	public static final String MEASUREINNERAREA = "measureInnerArea";
	private BigDecimal measureInnerArea; // 数字

	/**
	 * 属性:主单引用
	 */
	private MeasureHouseAreaVO parent;

	/**
	 * 属性:认筹引用
	 */
	public static final String SUBSCRIBEV = "subscribev";
	/**
	 * Both references may stay null; nothing here requires a row to carry a subscription or a
	 * contract.
	 */
	private SubscribeVVO subscribev;

	/**
	 * 属性:销售合同
	 */
	public static final String SALECONTRACT = "saleContract";
	private SaleContractVO saleContract;

	public BuildingVO getBuilding() {
		return building;
	}

	public void setBuilding(BuildingVO building) {
		this.building = building;
	}

	public RoomVO getRoom() {
		return room;
	}

	public void setRoom(RoomVO room) {
		this.room = room;
	}

	public short getSaleStatus() {
		return saleStatus;
	}

	public void setSaleStatus(short saleStatus) {
		this.saleStatus = saleStatus;
	}

	public BigDecimal getBuildArea() {
		return buildArea;
	}

	public void setBuildArea(BigDecimal buildArea) {
		this.buildArea = buildArea;
	}

	public BigDecimal getInnerArea() {
		return innerArea;
	}

	public void setInnerArea(BigDecimal innerArea) {
		this.innerArea = innerArea;
	}

	public BigDecimal getAreaError() {
		return areaError;
	}

	public void setAreaError(BigDecimal areaError) {
		this.areaError = areaError;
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

	public BigDecimal getDifferencePrice() {
		return differencePrice;
	}

	public void setDifferencePrice(BigDecimal differencePrice) {
		this.differencePrice = differencePrice;
	}

	public BigDecimal getContractTotalPrices() {
		return contractTotalPrices;
	}

	public void setContractTotalPrices(BigDecimal contractTotalPrices) {
		this.contractTotalPrices = contractTotalPrices;
	}

	public BigDecimal getMeasureBuildArea() {
		return measureBuildArea;
	}

	public void setMeasureBuildArea(BigDecimal measureBuildArea) {
		this.measureBuildArea = measureBuildArea;
	}

	public BigDecimal getMeasureInnerArea() {
		return measureInnerArea;
	}

	public void setMeasureInnerArea(BigDecimal measureInnerArea) {
		this.measureInnerArea = measureInnerArea;
	}

	public MeasureHouseAreaVO getParent() {
		return parent;
	}

	public void setParent(MeasureHouseAreaVO parent) {
		this.parent = parent;
	}

	public SubscribeVVO getSubscribev() {
		return subscribev;
	}

	public void setSubscribev(SubscribeVVO subscribev) {
		this.subscribev = subscribev;
	}

	public SaleContractVO getSaleContract() {
		return saleContract;
	}

	public void setSaleContract(SaleContractVO saleContract) {
		this.saleContract = saleContract;
	}

}
