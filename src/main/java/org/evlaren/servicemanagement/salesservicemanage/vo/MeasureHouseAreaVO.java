/*
 * Records a house area measurement voucher with attachments: who measured and when, the room, the
 * linked subscription or sale contract, measured areas, the area error, a price difference, a sale
 * fund item and two detail line collections. Most room and contract getters do not return a stored
 * field. Instead they read through to room, subscribev or salecontract on each call and return
 * null when that source is absent. For contract areas a subscription takes precedence over a sale
 * contract, and for customer and price figures a set subscription forces null. Measured areas,
 * areaError and differencePrice are plain stored values, with no calculation here.
 */
package org.evlaren.servicemanagement.salesservicemanage.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.crm.sale.vo.SaleContractVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.projectmanagement.crm.vo.BuildingVO;
import org.evlaren.projectmanagement.crm.vo.RoomModelVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.crm.vo.SaleFundItemVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/** 
* <p>标题：面积预测绘管理vo</p>
*/
    
@SuppressWarnings({ "unchecked", "serial" })
public class MeasureHouseAreaVO extends PVoucherWithAttachmentVO {

	public static final String MEASUREDATE = "measureDate";
	private Date measureDate;
	
	public Date getMeasureDate() {
		return measureDate;
	}

	public void setMeasureDate(Date measureDate) {
		this.measureDate = measureDate;
	}

	public static final String MEASUREMAN = "measureMan";
	private StaffVO measureMan;
	
	public StaffVO getMeasureMan() {
		return measureMan;
	}

	public void setMeasureMan(StaffVO measureMan) {
		this.measureMan = measureMan;
	}

	public static final String MEASUREDEPARTMENT = "measuredepartment";
	private DepartmentVO measuredepartment;
	
	public DepartmentVO getMeasuredepartment() {
		return measuredepartment;
	}

	public void setMeasuredepartment(DepartmentVO measuredepartment) {
		this.measuredepartment = measuredepartment;
	}

	public static final String ROOM = "room";
	private RoomVO room;
	
	public RoomVO getRoom() {
		return room;
	}

	public void setRoom(RoomVO room) {
		this.room = room;
	}

	public static final String BUILDAREA = "buildArea";
	private BigDecimal buildArea;
	
	// Read from room on each call, so the result comes solely from room: the room's build area, or
	// null when no room is set.
	public BigDecimal getBuildArea() {
		if(room!=null){
			return room.getBuildArea();
		}
		return null;
	}

	public void setBuildArea(BigDecimal buildArea) {
		this.buildArea = buildArea;
	}

	public static final String INNERAREA = "innerArea";
	private BigDecimal innerArea;
	
	// Inner area, apportion area, room model and building below follow the same pattern as
	// getBuildArea. Each comes from room and is null when no room is set.
	public BigDecimal getInnerArea() {
		if(room!=null){
			return room.getInnerArea();
		}
		return null;
	}

	public void setInnerArea(BigDecimal innerArea) {
		this.innerArea = innerArea;
	}

	public static final String APPORTIONAREA = "apportionArea";
	private BigDecimal apportionArea;
	
	public BigDecimal getApportionArea() {
		if(room!=null){
			return room.getApportionArea();
		}
		return null;
	}

	public void setApportionArea(BigDecimal apportionArea) {
		this.apportionArea = apportionArea;
	}

	public static final String ROOMMODEL = "roomModel";
	private RoomModelVO roomModel;
	
	public RoomModelVO getRoomModel() {
		if(room!=null){
			return room.getRoomModel();
		}
		return null;
	}

	public void setRoomModel(RoomModelVO roomModel) {
		this.roomModel = roomModel;
	}

	public static final String BUILDING = "building";
	private BuildingVO building;
	
	public BuildingVO getBuilding() {
		if(room!=null){
			return room.getBuilding();
		}
		return null;
	}

	public void setBuilding(BuildingVO building) {
		this.building = building;
	}

	public static final String SUBSCRIBEV = "subscribev";
	private SubscribeVVO subscribev;
	
	
	public SubscribeVVO getSubscribev() {
		return subscribev;
	}

	public void setSubscribev(SubscribeVVO subscribev) {
		this.subscribev = subscribev;
	}

	public static final String CONTRACTBUILDAREA = "contractbuildArea";
	private BigDecimal contractbuildArea;
	
	// Prefers the subscription. With both subscribev and salecontract set, this returns
	// subscribev.getBuildArea(). It falls back to the contract only when there is no subscription,
	// and returns null when neither is set.
	public BigDecimal getContractbuildArea() {
		if(subscribev!=null){
			return subscribev.getBuildArea();
		}
		if(salecontract!=null){
			return salecontract.getBuildArea();
		}
		return null;
	}

	public void setContractbuildArea(BigDecimal contractbuildArea) {
		this.contractbuildArea = contractbuildArea;
	}

	public static final String SALECONTRACT = "salecontract";
	private SaleContractVO salecontract;
	
	public SaleContractVO getSalecontract() {
		return salecontract;
	}

	public void setSalecontract(SaleContractVO salecontract) {
		this.salecontract = salecontract;
	}

	public static final String CONTRACTINNERAREA = "contractinnerArea";
	private BigDecimal contractinnerArea;
	
	// Uses the same order as getContractbuildArea: the subscription first, then the sale contract,
	// otherwise null.
	public BigDecimal getContractinnerArea() {
		if(subscribev!=null){
			return subscribev.getInnerArea();
		}
		if(salecontract!=null){
			return salecontract.getInnerArea();
		}
		return null;
	}

	public void setContractinnerArea(BigDecimal contractinnerArea) {
		this.contractinnerArea = contractinnerArea;
	}

	public static final String CUSTOMER = "customer";
	private CustomerVO customer;
	
	public CustomerVO getCustomer() {
		// A set subscription yields null here even when a sale contract is also set, because the
		// customer comes only from the contract. For example, with subscribev and salecontract
		// both set the result is null, and with salecontract alone it is that contract's customer.
		if(subscribev!=null){
			return null;
		}
		if(salecontract!=null){
			return salecontract.getCustomer();
		}
		return null;
	}

	public void setCustomer(CustomerVO customer) {
		this.customer = customer;
	}

	public static final String CUSTOMERTEL = "customerTel";
	private String customerTel;
	
	public String getCustomerTel() {
		// Unlike getCustomer, this ignores subscribev. With both links set it still returns the
		// contract customer's office phone. It returns null when the contract or its customer is
		// missing.
		if(salecontract!=null){
			if(salecontract.getCustomer()!=null){
				return salecontract.getCustomer().getOfficeTel();
			}
		}
		return null;
	}

	public void setCustomerTel(String customerTel) {
		this.customerTel = customerTel;
	}

	public static final String CONTRACTBUILDPRICE = "contractBuildPrice";
	private BigDecimal contractBuildPrice=BigDecimal.ZERO;
	
	public BigDecimal getContractBuildPrice() {
		// Follows the same rule as getCustomer: a set subscription forces null; otherwise the
		// result is the contract's build price, or null with no contract.
		if(subscribev!=null){
			return null;
		}
		if(salecontract!=null){
			return salecontract.getContractBuildPrice();
		}
		return null;
	}

	public void setContractBuildPrice(BigDecimal contractBuildPrice) {
		this.contractBuildPrice = contractBuildPrice;
	}

	public static final String CONTRACTINNERPRICE = "contractInnerPrice";
	private BigDecimal contractInnerPrice=BigDecimal.ZERO;
	
	@SuppressWarnings("deprecation")
	public BigDecimal getContractInnerPrice() {
		if(subscribev!=null){
			return null;
		}
		if(salecontract!=null){
			return salecontract.getContractInnerPrice();
		}
		return null;
	}

	public void setContractInnerPrice(BigDecimal contractInnerPrice) {
		this.contractInnerPrice = contractInnerPrice;
	}

	public static final String MEASUREBUILDAREA = "measureBuildArea";
	private BigDecimal measureBuildArea;
	
	// Measured areas, areaError and differencePrice are entered values. Nothing here computes the
	// error or the price difference from the contract and measured areas.
	public BigDecimal getMeasureBuildArea() {
		return measureBuildArea;
	}

	public void setMeasureBuildArea(BigDecimal measureBuildArea) {
		this.measureBuildArea = measureBuildArea;
	}

	public static final String CONTRACTTOTALPRICES = "contractTotalPrices";
	private BigDecimal contractTotalPrices;
	
	public BigDecimal getContractTotalPrices() {
		// Returns the contract amount under the same rule: null when a subscription is set,
		// otherwise the value from salecontract, otherwise null.
		if(subscribev!=null){
			return null;
		}
		if(salecontract!=null){
			return salecontract.getContractAmount();
		}
		return null;
	}

	public void setContractTotalPrices(BigDecimal contractTotalPrices) {
		this.contractTotalPrices = contractTotalPrices;
	}

	public static final String MEASUREINNERAREA = "measureInnerArea";
	private BigDecimal measureInnerArea;
	
	public BigDecimal getMeasureInnerArea() {
		return measureInnerArea;
	}

	public void setMeasureInnerArea(BigDecimal measureInnerArea) {
		this.measureInnerArea = measureInnerArea;
	}

	public static final String AREAERROR = "areaError";
	private BigDecimal areaError;
	
	public BigDecimal getAreaError() {
		return areaError;
	}

	public void setAreaError(BigDecimal areaError) {
		this.areaError = areaError;
	}

	public static final String DIFFERENCEPRICE = "differencePrice";
	private BigDecimal differencePrice;
	
	public BigDecimal getDifferencePrice() {
		return differencePrice;
	}

	public void setDifferencePrice(BigDecimal differencePrice) {
		this.differencePrice = differencePrice;
	}

	// Two separate detail collections share the inherited line store, under the keys
	// "measureHouseAreaLine" and "batchMeasureLine". Each getter and setter pair must use its own
	// key.
	public Collection getMeasureHouseAreaLine() {
		return super.getLine("measureHouseAreaLine");
	}
	
	public void setMeasureHouseAreaLine(Collection measureHouseAreaLine) {
		this.setLine("measureHouseAreaLine", measureHouseAreaLine);
	}
	public Collection getBatchMeasureLine() {
		return super.getLine("batchMeasureLine");
	}
	
	public void setBatchMeasureLine(Collection batchMeasureLine) {
		this.setLine("batchMeasureLine", batchMeasureLine);
	}

	private Date subscribeDate;
	// Returns the date of the linked subscription voucher, or null when there is none. Unlike the
	// contract getters, it does not consult salecontract.
	public Date getSubscribeDate() {
		if(subscribev!=null){
			return subscribev.getVoucherDate();
		}
		return null;
	}

	public void setSubscribeDate(Date subscribeDate) {
		this.subscribeDate = subscribeDate;
	}
	
	private Date saleContractDate;
	// Returns the date of the linked sale contract voucher, read on each call regardless of
	// whether a subscription is set.
	public Date getSaleContractDate() {
		if(salecontract!=null){
			return salecontract.getVoucherDate();
		}
		return null;
	}

	public void setSaleContractDate(Date saleContractDate) {
		this.saleContractDate = saleContractDate;
	}
	
    private SaleFundItemVO saleFundItem;
    public SaleFundItemVO getSaleFundItem() {
        return saleFundItem;
    }
    public void setSaleFundItem(SaleFundItemVO saleFundItem) {
        this.saleFundItem = saleFundItem;
    }
    
    /**
     * 款项
     */
    public MoneyNameVO getMoneyName() {
        // Returns the money name of the sale fund item, or null when no fund item is set.
        if (saleFundItem != null) {
            return saleFundItem.getMoneyName();
        }
        return null;
    }
    
    /**
     * 款项收支类别
     */
    public short getInExpenseTyep(){
        // Checks both the fund item and its money name, and returns 0 when either is missing, so a
        // result of 0 may also mean there is no fund item.
        if(saleFundItem != null && saleFundItem.getMoneyName() != null){
            return saleFundItem.getMoneyName().getInExpenseType();
        }
        return 0;
    }
    
    public DepartmentVO getMeasureDept(){
    	// Derived from the department of the measuring staff member rather than from the
    	// measuredepartment field, so the two values can differ.
    	if(measureMan != null){
    		return measureMan.getDepartment();
    	}
    	return null;
    }
    
    //返回科目明细类的元数据名称
    public String getSubjectEntityMetaValue(){
        // Always returns the fixed name "ProjectAccountLineVO", regardless of this voucher's
        // state.
        return "ProjectAccountLineVO";
    }
    
    //返回款项收取的核算项目的oid
    public String getSubjectEntityOId(){
    	// Only saleFundItem is checked for null. With a fund item set, the result is the oid of
    	// its subject.
    	if(saleFundItem != null){
    		return saleFundItem.getSubject().getOid();
    	}
    	return null;
    }
}
