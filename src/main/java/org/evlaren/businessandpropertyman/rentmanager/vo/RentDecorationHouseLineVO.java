/*
 * Holds one house row of a decoration record (building, house ID, amount, deal-date text and
 * remark) plus a back-reference to its CustomerDecorationVO parent, from which the parent's status
 * label and oid are read on demand.
 */
package org.evlaren.businessandpropertyman.rentmanager.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

public class RentDecorationHouseLineVO extends HdVoucherDetailVO {
	public static final String BUILDING = "building";

	private String building;

	public static final String HOUSEID = "houseID";

	private String houseID;

	public static final String MONEY = "money";

	private BigDecimal money;

	public static final String DEALDATE = "dealDate";

	private String dealDate;

	public static final String REMARK = "remark";

	private String remark;

	/**
	 * Must be set before getParentStatus or getParentOid is called, because both dereference it
	 * without a null check.
	 */
	private CustomerDecorationVO parent;

	private String parentStatus;

	private String parentOid;

	public RentDecorationHouseLineVO() {
	}

	public String getBuilding() {
		return building;
	}

	public void setBuilding(String building) {
		this.building = building;
	}

	public String getHouseID() {
		return houseID;
	}

	public void setHouseID(String houseID) {
		this.houseID = houseID;
	}

	public BigDecimal getMoney() {
		return money;
	}

	public void setMoney(BigDecimal money) {
		this.money = money;
	}

	public String getDealDate() {
		return dealDate;
	}

	public void setDealDate(String dealDate) {
		this.dealDate = dealDate;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public CustomerDecorationVO getParent() {
		return parent;
	}

	public void setParent(CustomerDecorationVO parent) {
		this.parent = parent;
	}
	/**
	 * Maps the parent's status code to a label: 1 gives 保存 (save), 2 gives 提交 (submit) and 3 gives
	 * 有效 (valid); any other code, such as 4, returns null.
	 */
	public String getParentStatus(){
		if(parent.getStatus()==1){
			return "保存";
		}else if(parent.getStatus()==2){
			return "提交";
		}else if(parent.getStatus()==3){
			return "有效";
		}
		return null;
	}
	public String getParentOid(){
		return parent.getOid();
	}

}
