/*
 * Holds a sales lead's contact details, the staff and group it is assigned to, its status and
 * closing data, and the customer and opportunity it was turned into. The only logic is
 * spellLinkTel, which rebuilds linkTel from the mobile, office and home telephones. The telephone
 * setters do not update linkTel, so spellLinkTel must be called after any of them changes and
 * before linkTel is read or saved. A new instance starts open (threadStatus 1) with both transfer
 * flags false and no linked customer or opportunity.
 */
package org.evlaren.crm.customer.vo;

import com.fennorex.ris.core.vo.PGeneralBasicDataVO;
import java.sql.Date;
import org.evlaren.projectmanagement.crm.vo.SaleGroupVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectStaffVO;

/**
 * 销售线索
 *
 * A sales lead. It is open while threadStatus is 1; closing it sets status 2 (converted into a customer
 * and/or an opportunity) or 3 (invalid), together with the closing man, date and reason.
 */
public class SaleThreadVO extends PGeneralBasicDataVO {

	/**
	 * 客户名称
	 */
	public static final String CUSTOMERNAME = "customerName";
	private String customerName;

	/**
	 * 性别
	 */
	public static final String SEX = "sex";
	private short sex;

	/**
	 * 手机
	 */
	public static final String MOBILE = "mobile";
	private String mobile;

	/**
	 * 办公电话
	 */
	public static final String OFFICETEL = "officeTel";
	private String officeTel;

	/**
	 * 住宅电话
	 */
	public static final String HOMETEL = "homeTel";
	private String homeTel;

	/**
	 * 联系电话（冗余组合手机、办公电话、住宅电话，由 spellLinkTel 填写）
	 */
	public static final String LINKTEL = "linkTel";
	/**
	 * Derived field: setLinkTel writes it directly, but the next spellLinkTel call overwrites that
	 * value.
	 */
	private String linkTel;

	/**
	 * 地址
	 */
	public static final String ADDRESS = "address";
	private String address;

	/**
	 * 获取日期
	 */
	public static final String OBTAINDATE = "obtainDate";
	/**
	 * Typed as java.sql.Date, so callers holding a java.util.Date must convert it before calling
	 * the setter.
	 */
	private Date obtainDate;

	/**
	 * 销售代表
	 */
	public static final String SALES = "sales";
	private ProjectStaffVO sales;

	/**
	 * 业务组
	 */
	public static final String SALEGROUP = "saleGroup";
	private SaleGroupVO saleGroup;

	/**
	 * 线索状态：1 维护中，2 已转化，3 无效
	 */
	public static final String THREADSTATUS = "threadStatus";
	/**
	 * Defaults to 1, so a freshly built lead counts as open until a caller sets another value.
	 */
	private short threadStatus = 1;

	/**
	 * 关闭人
	 */
	public static final String CLOSEMAN = "closeMan";
	private String closeMan;

	/**
	 * 关闭日期
	 */
	public static final String CLOSEDATE = "closeDate";
	private Date closeDate;

	/**
	 * 关闭原因
	 */
	public static final String CLOSEREASON = "closeReason";
	private String closeReason;

	/**
	 * 已转为客户
	 */
	public static final String TRANSFERCUSTOMER = "transferCustomer";
	/**
	 * Set independently of customer; the flag and the reference are not kept in step by this
	 * class.
	 */
	private boolean transferCustomer;

	/**
	 * 已转为商机
	 */
	public static final String TRANSFEROPPORUNITY = "transferOpporunity";
	private boolean transferOpporunity;

	/**
	 * 转化后的客户
	 */
	public static final String CUSTOMER = "customer";
	private CustomerVO customer;

	/**
	 * 转化后的商机
	 */
	public static final String OPPORUNITY = "opporunity";
	private SaleOpporunityVO opporunity;

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public short getSex() {
		return sex;
	}

	public void setSex(short sex) {
		this.sex = sex;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getOfficeTel() {
		return officeTel;
	}

	public void setOfficeTel(String officeTel) {
		this.officeTel = officeTel;
	}

	public String getHomeTel() {
		return homeTel;
	}

	public void setHomeTel(String homeTel) {
		this.homeTel = homeTel;
	}

	public String getLinkTel() {
		return linkTel;
	}

	public void setLinkTel(String linkTel) {
		this.linkTel = linkTel;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public Date getObtainDate() {
		return obtainDate;
	}

	public void setObtainDate(Date obtainDate) {
		this.obtainDate = obtainDate;
	}

	public ProjectStaffVO getSales() {
		return sales;
	}

	public void setSales(ProjectStaffVO sales) {
		this.sales = sales;
	}

	public SaleGroupVO getSaleGroup() {
		return saleGroup;
	}

	public void setSaleGroup(SaleGroupVO saleGroup) {
		this.saleGroup = saleGroup;
	}

	public short getThreadStatus() {
		return threadStatus;
	}

	/**
	 * Any short is accepted; nothing here limits it to 1, 2 or 3 or sets the closing fields.
	 */
	public void setThreadStatus(short threadStatus) {
		this.threadStatus = threadStatus;
	}

	public String getCloseMan() {
		return closeMan;
	}

	public void setCloseMan(String closeMan) {
		this.closeMan = closeMan;
	}

	public Date getCloseDate() {
		return closeDate;
	}

	public void setCloseDate(Date closeDate) {
		this.closeDate = closeDate;
	}

	public String getCloseReason() {
		return closeReason;
	}

	public void setCloseReason(String closeReason) {
		this.closeReason = closeReason;
	}

	public boolean isTransferCustomer() {
		return transferCustomer;
	}

	public void setTransferCustomer(boolean transferCustomer) {
		this.transferCustomer = transferCustomer;
	}

	public boolean isTransferOpporunity() {
		return transferOpporunity;
	}

	public void setTransferOpporunity(boolean transferOpporunity) {
		this.transferOpporunity = transferOpporunity;
	}

	public CustomerVO getCustomer() {
		return customer;
	}

	public void setCustomer(CustomerVO customer) {
		this.customer = customer;
	}

	public SaleOpporunityVO getOpporunity() {
		return opporunity;
	}

	public void setOpporunity(SaleOpporunityVO opporunity) {
		this.opporunity = opporunity;
	}

	/**
	 * 冗余组合客户电话: joins mobile, office and home phone (the non-empty ones) with commas into
	 * linkTel; linkTel becomes null when all three are empty.
	 */
	public void spellLinkTel() {
		StringBuffer tel = new StringBuffer();
		// Fixed order mobile, office, home decides the order of the numbers in linkTel.
		String[] parts = new String[] { mobile, officeTel, homeTel };
		for (int i = 0; i < parts.length; i++) {
			// Skips null, blank and the literal text "null" (compared case-sensitively after
			// trimming), so "NULL" would still be kept.
			if (parts[i] != null && parts[i].trim().length() > 0 && !"null".equals(parts[i].trim())) {
				if (tel.length() > 0) {
					// The comma goes before every number except the first kept one, so skipped
					// fields leave no empty slots: mobile "138", office null, home "66" gives
					// "138,66".
					tel.append(",");
				}
				// trim removes outer whitespace, then replaceAll drops inner ordinary spaces only:
				// " 138 0000 " becomes "1380000", while a tab inside the number stays.
				tel.append(parts[i].trim().replaceAll(" ", ""));
			}
		}
		// Null rather than an empty string when no number was kept.
		this.linkTel = tel.length() > 0 ? tel.toString() : null;
	}

}
