/*
 * Header of a notice register voucher with attachments. It stores project, sale contract, handling
 * progress, handler, dates and notice details in fields. Two collections, attachments and handling
 * cards, are kept through the inherited getLine and setLine under string keys. Room, customer and
 * customer telephone are read through the linked sale contract rather than from their own fields,
 * so their getters return null while no contract is set. getAttachmentProperty reports the key of
 * the attachment collection.
 */
package org.evlaren.crm.sale.vo;

import java.sql.Date;
import java.util.Collection;

import org.evlaren.core.template.vo.VoucherWithAttachmentVO;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.servicemanagement.basedata.vo.ScheduleMaintainVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
*描 述：通知登记单VO
*/
public class NoticeRegisterVO  extends VoucherWithAttachmentVO{
	
	/**
	 * 参数描述：项目VO
	 */
	public static final String PROJECT = "project";
	private ProjectVO project;
	
	/**
	 * 参数描述：认购合同VO
	 */
	public static final String SALECONTRACT = "salecontract";
	/**
	 * This reference is the source for getRoom, getCustomer and getCustomertel; while it is null,
	 * all three return null.
	 */
	private SaleContractVO salecontract;
	
	/**
	 * 参数描述：房产VO
	 */
	public static final String ROOM = "room";
	/**
	 * setRoom stores its value here, but getRoom reads the contract's room, not this field.
	 */
	private RoomVO room;
	
	/**
	 * 参数描述：客户VO
	 */
	public static final String CUSTOMER = "customer";
	private SaleOpporunityVO customer;
	
	/**
	 * 参数描述：联系电话
	 */
	public static final String CUSTOMERTEL = "customertel";
	private String customertel;
	
	/**
	 * 参数描述：通知单号
	 */
	public static final String NOTICENUMBER = "noticeNumber";
	private String  noticeNumber;
	
	/**
	 * 参数描述：处理进度
	 */
	public static final String HANDLEPROGESS = "handleProgess";
	private ScheduleMaintainVO handleProgess;
	
	/**
	 * 参数描述：完成日期
	 */
	public static final String FINISHDATE = "finishDate";
	private Date finishDate;
	
	/**
	 * 参数描述：经办人VO
	 */
	public static final String TRANSACTOR = "transactor";
	private StaffVO transactor;
	
	/**
	 * 参数描述：处理日期
	 */
	public static final String HANDLDATE = "handlDate";
	private Date handlDate;
	
	/**
	 * 参数描述：处理说明
	 */
	public static final String HANDLEEXPLAIN = "handleExplain";
	private String handleExplain;
	
	/**
	 * 参数描述：销售通知单人
	 */
	public static final String  SALESNOTICEMAN = "salesNoticeMan";
	private String salesNoticeMan;	
	
	/**
	 * 参数描述：销售通知单部门
	 */
	public static final String  SALESNOTICEGROUP = "salesNoticeGroup";
	private String salesNoticeGroup;

	/**
	 * 方法描述：获取通知登记单附件表体
	 */
	public Collection getNoticeRegisterLineAttach() {
		// This key must match the value returned by getAttachmentProperty and the key in the
		// setter; renaming only one of them would separate the attachment collection from the
		// property that reports it.
		return super.getLine("noticeRegisterLineAttach");
	}

	/**
	 * 方法描述：设置通知登记单附件表体
	 */
	public void setNoticeRegisterLineAttach(
			Collection noticeRegisterLineAttach) {
		setLine("noticeRegisterLineAttach", noticeRegisterLineAttach);
		
	}
	
	/**
	 * 方法描述：获取通知登记单处理卡片
	 */
	public Collection getNoticeRegisterLine() {
		// Handling cards use their own key, separate from the attachments key; it must match the
		// setter below.
		return super.getLine("noticeRegisterLine");
	}

	/**
	 * 方法描述：设置通知登记单处理卡片
	 */
	public void setNoticeRegisterLine(Collection noticeRegisterLine) {
		setLine("noticeRegisterLine", noticeRegisterLine);
	}	

	/**
	 * 方法描述：获取项目
	 */
	public ProjectVO getProject() {
		return project;
	}

	/**
	 * 方法描述：设置项目
	 */
	public void setProject(ProjectVO project) {
		this.project = project;
	}

	/**
	 * 方法描述：获取认购合同
	 */
	public SaleContractVO getSalecontract() {
		return salecontract;
	}

	/**
	 * 方法描述：设置认购合同
	 */
	public void setSalecontract(SaleContractVO salecontract) {
		this.salecontract = salecontract;
	}

	/**
	 * 方法描述：获取认购合同的房产
	 */
	public RoomVO getRoom() {
		// Returns the contract's room, so a room passed to setRoom does not appear here; with no
		// contract the result is null.
		if(salecontract != null){
			return salecontract.getRoom();
		}
		return null;
	}

	/**
	 * 方法描述：设置房产
	 */
	public void setRoom(RoomVO room) {
		this.room = room;
	}

	/**
	 * 方法描述：获取认购合同的客户
	 */
	public SaleOpporunityVO getCustomer() {
		// Returns the contract's sale opportunity, not the customer field; a contract with
		// opportunity X gives X even after setCustomer(Y).
		if(salecontract != null){
			return salecontract.getSaleOpporunity();
		}
		return null;
	}

	/**
	 * 方法描述：设置客户
	 */
	public void setCustomer(SaleOpporunityVO customer) {
		this.customer = customer;
	}

	/**
	 * 方法描述：获取认购合同客户的办公电话
	 */
	public String getCustomertel() {
		// Both checks are needed, because a contract without a customer would otherwise throw
		// NullPointerException on getOfficeTel. The number is the office telephone of the
		// contract's customer, not of the sale opportunity that getCustomer returns.
		if (salecontract != null && salecontract.getCustomer() != null) {
			return salecontract.getCustomer().getOfficeTel();
		}
		return null;
	}

	/**
	 * 方法描述：设置联系电话
	 */
	public void setCustomertel(String customertel) {
		this.customertel = customertel;
	}

	/**
	 * 方法描述：获取通知单号
	 */
	public String getNoticeNumber() {
		return noticeNumber;
	}

	/**
	 * 方法描述：设置通知单号
	 */
	public void setNoticeNumber(String noticeNumber) {
		this.noticeNumber = noticeNumber;
	}

	/**
	 * 方法描述：获取处理进度
	 */
	public ScheduleMaintainVO getHandleProgess() {
		return handleProgess;
	}

	/**
	 * 方法描述：设置处理进度
	 */
	public void setHandleProgess(ScheduleMaintainVO handleProgess) {
		this.handleProgess = handleProgess;
	}

	/**
	 * 方法描述：获取完成日期
	 */
	public Date getFinishDate() {
		return finishDate;
	}

	/**
	 * 方法描述：设置完成日期
	 */
	public void setFinishDate(Date finishDate) {
		this.finishDate = finishDate;
	}

	/**
	 * 方法描述：获取经办人
	 */
	public StaffVO getTransactor() {
		return transactor;
	}

	/**
	 * 方法描述：设置经办人
	 */
	public void setTransactor(StaffVO transactor) {
		this.transactor = transactor;
	}

	/**
	 * 方法描述：获取处理日期
	 */
	public Date getHandlDate() {
		return handlDate;
	}

	/**
	 * 方法描述：设置处理日期
	 */
	public void setHandlDate(Date handlDate) {
		this.handlDate = handlDate;
	}

	/**
	 * 方法描述：获取处理说明
	 */
	public String getHandleExplain() {
		return handleExplain;
	}

	/**
	 * 方法描述：设置处理说明
	 */
	public void setHandleExplain(String handleExplain) {
		this.handleExplain = handleExplain;
	}
	
	/**
	 * 方法描述：获取销售通知单人
	 */
	public String getSalesNoticeMan() {
		return salesNoticeMan;
	}

	/**
	 * 方法描述：设置销售通知单人
	 */
	public void setSalesNoticeMan(String salesNoticeMan) {
		this.salesNoticeMan = salesNoticeMan;
	}
	
	/**
	 * 方法描述：获取销售通知单部门
	 */
	public String getSalesNoticeGroup() {
		return salesNoticeGroup;
	}

	/**
	 * 方法描述：设置销售通知单部门
	 */
	public void setSalesNoticeGroup(String salesNoticeGroup) {
		this.salesNoticeGroup = salesNoticeGroup;
	}

	/**
	 * 方法描述：获得附件属性
	 */
	public String getAttachmentProperty() {
		// Returns the same literal used by the attachment getter and setter, so the attachment
		// collection can be found by this name.
		return "noticeRegisterLineAttach";
	}
}
