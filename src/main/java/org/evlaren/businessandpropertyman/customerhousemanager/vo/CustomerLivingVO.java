/*
 * Holds one customer move-in voucher: dated scalar fields, each paired with a constant naming its
 * property, three named line collections kept by the inherited getLine/setLine store, and a
 * loosely typed contract reference. The contract getters check the runtime type of contract and
 * read the matching field from either a SaleContractVO or a RentSignningVO, returning null for
 * anything else. CustomerReturnHouseVO reads housing, customer and contract through this object,
 * so those values reach the move-out voucher only when they are set here.
 */
package org.evlaren.businessandpropertyman.customerhousemanager.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.businessandpropertyman.rentmanager.vo.RentSignningVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.crm.sale.vo.SaleContractVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

public class CustomerLivingVO extends PVoucherWithAttachmentVO{
	public CustomerLivingVO(){}
	//单据行明细的属性名称
	public Collection getCustomerLivingLine(){
		// The key must match the one written by setCustomerLivingLine and the one returned by
		// getAttachmentProperty; a different string would address a different stored collection.
		return super.getLine("customerLivingLine");
	}
	
	public void setCustomerLivingLine(Collection v){
		 setLine(
	      "customerLivingLine",
	      v);
	}  
    
    
	/**
	 * Each String constant holds the exact property name of the field below it, so callers can
	 * refer to properties by constant; renaming a field without its constant breaks that link.
	 */
	public static final String  LIVINGTYPE = "livingType";
	/**
	 * -1 marks a type not yet chosen; the meaning of the other codes is not defined in this class.
	 */
	private short livingType = -1;
	public short getLivingType() { return livingType; }
	public void setLivingType(short livingType) { this.livingType = livingType; } 
	
	
	public static final String  LIVINGDATE = "livingDate";
	private Date livingDate;
	public Date getLivingDate() { return livingDate; }
	public void setLivingDate(Date livingDate) { this.livingDate = livingDate; } 
    
	public static final String HOUSINGID = "housingID";
	private RoomVO housingID;
	public RoomVO getHousingID(){
		return this.housingID;
	}	
	public void setHousingID(RoomVO housingID){
		this.housingID = housingID;
	}
	
	
	public static final String CUSTOMER = "customer";
	private CustomerVO customer;
	public CustomerVO getCustomer(){
		return this.customer;
	}	
	public void setCustomer(CustomerVO customer){
		this.customer = customer;
	}

	public static final String HOUSEOWNER = "houseOwner";
   	private boolean houseOwner;
   	public boolean isHouseOwner() { return houseOwner; }
   	public void setHouseOwner(boolean houseOwner) { this.houseOwner = houseOwner; } 
	
   	
   	public static final String FAMILYNUM = "familyNum";
	private int familyNum;
	public int getFamilyNum() { return familyNum; }
	public void setFamilyNum(int familyNum) { this.familyNum = familyNum; } 
	
	
	public static final String LIVINGREMARK = "livingRemark";
	private String livingRemark;
	public String getLivingRemark() { return livingRemark; }
	public void setLivingRemark(String livingRemark) { this.livingRemark = livingRemark; } 
	
	
	public static final String DEALDATE = "dealDate";
	private Date dealDate;
	public Date getDealDate() { return dealDate; }
	public void setDealDate(Date dealDate) { this.dealDate = dealDate; } 

	//入住房屋行明细的属性
	public Collection getPropertyFeeLine(){
		// The fee lines and the instrument-value lines use their own keys in the same inherited
		// store, so they never mix with the customerLivingLine rows.
		return super.getLine("propertyFeeLine");
	}
	
	public void setPropertyFeeLine(Collection v){
		 setLine(
	      "propertyFeeLine",
	      v);
	}  
	
	public Collection getInstrumentOriginalValue(){
		return super.getLine("instrumentOriginalValue");
	}
	
	public void setInstrumentOriginalValue(Collection v){
		 setLine(
	      "instrumentOriginalValue",
	      v);
	}

	/**
	 * Returns the same key as the customerLivingLine accessors, so that collection doubles as the
	 * attachment list instead of a separate attachment line.
	 */
	public String getAttachmentProperty() {
		return "customerLivingLine";
	}

	/**
	 * Typed as IBfpValueObject so it can hold either a SaleContractVO or a RentSignningVO; the
	 * setter accepts any value object, and the four getters below dispatch on its runtime type.
	 */
	private IBfpValueObject contract;
	
	public IBfpValueObject getContract() {
		return contract;
	}

	public void setContract(IBfpValueObject contract) {
		this.contract = contract;
	}

	/**
	 * Example: with a RentSignningVO assigned, the sale-contract test fails and the rent branch
	 * returns that voucher's ID; with no contract or any other type the method returns null.
	 */
	public String getContractID(){
		//合同编号
		if(contract != null && contract instanceof SaleContractVO){
			return ((SaleContractVO)contract).getVoucherID();
		}else if(contract != null && contract instanceof RentSignningVO){
			return ((RentSignningVO)contract).getVoucherID();
		}else{
			return null;
		}
	}
	
	/**
	 * The two contract types supply the date differently: a sale contract's voucher date serves as
	 * the sign date, while a rent signing has its own sign date.
	 */
	public Date getSignDate(){
		//合同签订日期
		if(contract != null && contract instanceof SaleContractVO){
			return ((SaleContractVO)contract).getVoucherDate();
		}else if(contract != null && contract instanceof RentSignningVO){
			return ((RentSignningVO)contract).getSignDate();
		}else{
			return null;
		}
	}

	/**
	 * Reads getContractAmount on a sale contract and getContractMoney on a rent signing; null when
	 * neither type is set.
	 */
	public BigDecimal getContractMoney(){
		//合同金额
		if(contract != null && contract instanceof SaleContractVO){
			return ((SaleContractVO)contract).getContractAmount();
		}else if(contract != null && contract instanceof RentSignningVO){
			return ((RentSignningVO)contract).getContractMoney();
		}else{
			return null;
		}
	}

	/**
	 * The extra null test on the salesperson keeps getName from being called on null, so a
	 * contract without a salesperson falls through to the null result instead of throwing.
	 */
	public String getSalePerson(){
		//销售人员
		if(contract != null && contract instanceof SaleContractVO && ((SaleContractVO)contract).getSales() != null){
			return ((SaleContractVO)contract).getSales().getName();
		}else if(contract != null && contract instanceof RentSignningVO && ((RentSignningVO)contract).getSaleMan() != null){
			return ((RentSignningVO)contract).getSaleMan().getName();
		}else{
			return null;
		}
	}
   	
   	
	 public static final String COUNTFEEDATE = "countFeeDate";
	 private Date countFeeDate;
	 public Date getCountFeeDate() { return countFeeDate; }
	 public void setCountFeeDate(Date countFeeDate) { this.countFeeDate = countFeeDate; } 
   	
	     
	 public static final String USEMODEL = "useModel";
	 private FeeStandardModelVO useModel;
	 public FeeStandardModelVO getUseModel(){
		 return this.useModel;
	 }	
	 public void setUseModel(FeeStandardModelVO useModel){
		 this.useModel = useModel;
	 }
	 
	 /**
	  * Unlike the fields above, these two strings have no property-name constants.
	  */
	 private String entityMetaValue;
	 private String entityOId;
	 public String getEntityMetaValue(){
		 return this.entityMetaValue;
	 }
	 public void setEntityMetaValue(String entityMetaValue){
		 this.entityMetaValue = entityMetaValue;
	 }
	 public String getEntityOId(){
		 return this.entityOId;
	 }
	 public void setEntityOId(String entityOId){
		 this.entityOId = entityOId;
	 }
}
