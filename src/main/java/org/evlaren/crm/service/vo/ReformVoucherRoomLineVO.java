/*
 * Ties one room and one customer, plus a free-text remark, to a ReformVoucherVO header. Each field
 * has a plain getter and setter and a constant naming its property.
 */
package org.evlaren.crm.service.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

public class ReformVoucherRoomLineVO extends HdVoucherDetailVO {

    /**
     * 属性名=room
     * Description=房间
     **/
    public static final String ROOM = "room";
    /**
     * Room and customer are held as whole objects, and nothing here requires either to be set.
     */
    private RoomVO room;

    /**
     * 属性名=customer
     * Description=客户
     **/
    public static final String CUSTOMER = "customer";
    private CustomerVO customer;

    /**
     * 属性名=remark
     * Description=备注
     **/
    public static final String REMARK = "remark";
    private String remark;

    /**
     * Null until setParent is called; this class never sets it on its own.
     */
    private ReformVoucherVO parent;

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

	public ReformVoucherVO getParent() {
		return parent;
	}

	public void setParent(ReformVoucherVO parent) {
		this.parent = parent;
	}

    
}
