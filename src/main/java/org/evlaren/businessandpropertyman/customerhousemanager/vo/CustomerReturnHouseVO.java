/*
 * Holds one customer move-out voucher, tied through customerLiving to the move-in voucher it
 * closes. Room, customer and contract details are mostly read through that link rather than stored
 * here: the contract getters repeat the sale-contract versus rent-signing dispatch of
 * CustomerLivingVO, and the validity dates come only from a rent signing. Fee rows sit in the
 * customerReturnHouseLine collection and attachments in returnHAttachLine, both in the inherited
 * line store. Three BigDecimal totals for cash collected, refunded and net start at zero and are
 * set from outside; nothing here derives one total from another.
 */
package org.evlaren.businessandpropertyman.customerhousemanager.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.businessandpropertyman.basedata.vo.ReturnTypeVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.RentSignningVO;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.crm.sale.vo.SaleContractVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.system.organization.vo.DepartmentVO;

public class CustomerReturnHouseVO extends PVoucherWithAttachmentVO{
	public CustomerReturnHouseVO(){}
	//单据行明细的属性名称
	public Collection getReturnHAttachLine(){
		// Shares its key with getAttachmentProperty, so these accessors read and write the
		// attachment list.
		return super.getLine("returnHAttachLine");
	}
	
	public void setReturnHAttachLine(Collection v){
		 setLine(
	      "returnHAttachLine",
	      v);
	}  
    
	public static final String  TYPE = "type";
	/**
	 * -1 marks a type not yet chosen.
	 */
	private short type = -1;
	public short getType() { return type; }
	public void setType(short type) { this.type = type; } 
	
	
	public static final String RETURNDATE = "returnDate";
	private Date returnDate;
	public Date getReturnDate() { return returnDate; }
	public void setReturnDate(Date returnDate) { this.returnDate = returnDate; } 
	
	
    public static final String RETURNTYPE = "returnType";
    private ReturnTypeVO returnType;
    
	public ReturnTypeVO getReturnType() { return returnType; }
	public void setReturnType(ReturnTypeVO returnType) { this.returnType = returnType; } 
	
	public static final String CUSTOMEDEALP = "customeDealP";
	private String customeDealP;
	public String getCustomeDealP() { return customeDealP; }
	public void setCustomeDealP(String customeDealP) { this.customeDealP = customeDealP; } 
	
	
	public static final String CONNECTION = "connection";
   	private String connection;
	public String getConnection() { return connection; }
	public void setConnection(String connection) { this.connection = connection; } 
	
   	
	public static final String BUSINESSDEPT = "businessDept";
	private DepartmentVO businessDept;
	public DepartmentVO getBusinessDept(){
		return this.businessDept;
	}
	public void setBusinessDept(DepartmentVO businessDept){
		this.businessDept = businessDept;
	}
		
	
	public static final String COUNTDATE = "countDate";
	private Date countDate;
	public Date getCountDate() { return countDate; }
	public void setCountDate(Date countDate) { this.countDate = countDate; } 
	
	
	public static final String DEALDATE = "dealDate";
	private Date dealDate;
	public Date getDealDate() { return dealDate; }
	public void setDealDate(Date dealDate) { this.dealDate = dealDate; } 
	
	
	public static final String RETURNREMARK = "returnRemark";
	private String returnRemark;
	public String getReturnRemark() { return returnRemark; }
	public void setReturnRemark(String returnRemark) { this.returnRemark = returnRemark; } 
	
	//客户入住的属性
	public static final String CUSTOMERLIVING = "customerLiving";
	private CustomerLivingVO customerLiving;
	public CustomerLivingVO getCustomerLiving(){
		return this.customerLiving;
	}	
	public void setCustomerLiving(CustomerLivingVO customerLiving){
		this.customerLiving = customerLiving;
	}
	/**
	 * Static getter for the property-name constant; it reads no instance state.
	 */
	public static String getCUSTOMERLIVING() {
		return CUSTOMERLIVING;
	}

	
	//客户出房明细行属性
	public Collection getCustomerReturnHouseLine(){
		// Fee rows are stored under their own key, separate from the attachment line, and each
		// row's getRecMoney gives its net cash.
		return super.getLine("customerReturnHouseLine");
	}
		
	public void setCustomerReturnHouseLine(Collection v){
		 setLine(
	      "customerReturnHouseLine",
	      v);
	}
	public String getAttachmentProperty() {
		return "returnHAttachLine";
	}
   	//财务需要的属性
	public static final String GETMONEYTOTAL = "getMoneyTotal";
   	/**
   	 * Zero rather than null until set, so callers can add to it directly.
   	 */
   	private BigDecimal getMoneyTotal = BigDecimal.ZERO;//收银
  	public BigDecimal getGetMoneyTotal() { return getMoneyTotal; }
	public void setGetMoneyTotal(BigDecimal getMoneyTotal) { this.getMoneyTotal = getMoneyTotal; } 
	
	public static final String RETURNMONEYTOTAL = "returnMoneyTotal";
	private BigDecimal returnMoneyTotal = BigDecimal.ZERO;//退款
   	public BigDecimal getReturnMoneyTotal() { return returnMoneyTotal; }
	public void setReturnMoneyTotal(BigDecimal returnMoneyTotal) { this.returnMoneyTotal = returnMoneyTotal; } 
	
	public static final String COUNTMONEY = "countMoney";
	private BigDecimal countMoney = BigDecimal.ZERO;//净额
   	public BigDecimal getCountMoney() { return countMoney; }
	public void setCountMoney(BigDecimal countMoney) { this.countMoney = countMoney; } 

	private String contractVoucherID;
  	
	public String getContractVoucherID() {
		// Derives the ID from the contract on the linked move-in voucher, returning null when
		// there is no link or the contract is neither a sale contract nor a rent signing.
		if(customerLiving != null){
			if(customerLiving.getContract() != null && customerLiving.getContract() instanceof SaleContractVO){
	    		return ((SaleContractVO)customerLiving.getContract()).getVoucherID();
	    	}else if(customerLiving.getContract() instanceof RentSignningVO){
	    		return ((RentSignningVO)customerLiving.getContract()).getVoucherID();
	    	}
		}
		return null;
	}
	
	public void setContractVoucherID(String contractVoucherID){
		this.contractVoucherID = contractVoucherID;
	}
	
	private BigDecimal contractMoney;
	  	
  	public BigDecimal getContractMoney() {
  		// Same dispatch as getContractVoucherID: getContractAmount on a sale contract,
  		// getContractMoney on a rent signing, null otherwise.
  		if(customerLiving != null){
	  		if(customerLiving.getContract() != null && customerLiving.getContract() instanceof SaleContractVO){
	    		return ((SaleContractVO)customerLiving.getContract()).getContractAmount();
	    	}else if(customerLiving.getContract() instanceof RentSignningVO){
	    		return ((RentSignningVO)customerLiving.getContract()).getContractMoney();
	    	}
  		}
		return null;
	}
	
	public void setContractMoney(BigDecimal contractMoney){
		this.contractMoney = contractMoney;
	}

	private Date contractValidDate;
  	
  	public Date getContractValidDate() {
  		// Only a rent signing carries validity dates, so a sale contract, a missing contract or a
  		// missing link all give null.
  		if(customerLiving != null && customerLiving.getContract() instanceof RentSignningVO){
    		return ((RentSignningVO)customerLiving.getContract()).getAvailableDate();
    	}
		return null;
	}
	
	public void setContractValidDate(Date contractValidDate){
		this.contractValidDate = contractValidDate;
	}

	private Date contractUnValidDate;
  	
  	public Date getContractUnValidDate() {
  		// Mirrors getContractValidDate but reads the rent signing's getInavailableDate.
  		if(customerLiving != null && customerLiving.getContract() instanceof RentSignningVO){
    		return ((RentSignningVO)customerLiving.getContract()).getInavailableDate();
    	}
		return null;
	}
	
	public void setContractUnValidDate(Date contractUnValidDate){
		this.contractUnValidDate = contractUnValidDate;
	}

	
	//房间
  	
  	public RoomVO getHouse(){
  		// Returns the linked move-in voucher's housing, or null when no move-in voucher is linked.
  		if(customerLiving != null){
    		return customerLiving.getHousingID();
    	}
		return null;
  	}
  	
	public static final String ROOM = "room";
	private RoomVO room;
  	
  	public RoomVO getRoom(){
  		// Unlike getHouse, falls back to the room set locally when no move-in voucher is linked;
  		// with a link, the linked housing is returned even if setRoom was called.
  		if(customerLiving != null){
    		return customerLiving.getHousingID();
    	}
		return this.room;
  	}
  	
  	public void setRoom(RoomVO room){
  		this.room = room;
  	}
  	
	//客户
  	public CustomerVO getCurrentAccount(){
  		// The customer of the linked move-in voucher is returned as the current account; null when
  		// no link is set.
  		if(customerLiving != null){
    		return customerLiving.getCustomer();
    	}
		return null;
  	}
  	
	public static final String RENTSIGNNING = "rentSignning";
	/**
	 * Stored independently of customerLiving's contract; the contract getters above never read it.
	 */
	private RentSignningVO rentSignning;//出租类型下退房合同签定
	public RentSignningVO getRentSignning() {
		return rentSignning;
	}
	public void setRentSignning(RentSignningVO rentSignning) {
		this.rentSignning = rentSignning;
	}
	
  	
}
