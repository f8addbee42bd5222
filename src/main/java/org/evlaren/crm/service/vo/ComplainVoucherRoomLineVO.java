/*
 * Detail line tying a complaint voucher to one room and one customer, with a free-text remark.
 * Both references are held as given and may be null.
 */
package org.evlaren.crm.service.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

public class ComplainVoucherRoomLineVO extends HdVoucherDetailVO {

	public static final String ROOM = "room";
	private RoomVO room;
	public static final String CUSTOMER = "customer";
	private CustomerVO customer;
	public static final String REMARK = "remark";
	private String remark;

	/**
	 * Back link to the owning complaint voucher. It has no name constant and stays null until
	 * setParent is called.
	 */
	private ComplainVoucherVO parent;

	public RoomVO getRoom() {
		return room;
	}

	public void setRoom(RoomVO room) {
		this.room = room;
	}

	public CustomerVO getCustomer() {
		return customer;
	}

	public void setCustomer(CustomerVO customer) {
		this.customer = customer;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public ComplainVoucherVO getParent() {
		return parent;
	}

	public void setParent(ComplainVoucherVO parent) {
		this.parent = parent;
	}

}
