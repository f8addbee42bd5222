/*
 * Holds one distributor's record: short name, contact, mobile and fixed phone, password, province,
 * city and district references, licence number and scan, an operation string, and login-name
 * parts. Extending HdVoucherVO, it keeps its detail rows in the inherited line store rather than
 * in a field of its own. Every field comes with a public string constant that spells out the same
 * property name. Apart from the line accessors, each getter and setter reads or writes its field
 * directly, with no checks or conversions.
 */
package org.evlaren.salemangement.channelmanagement.vo;

import java.util.Collection;

import org.evlaren.core.template.vo.HdVoucherVO;
import org.evlaren.crm.crm_basedata.vo.CustomerCityVO;
import org.evlaren.crm.crm_basedata.vo.CustomerDistrictVO;
import org.evlaren.crm.crm_basedata.vo.CustomerProvinceVO;

/**
 * 分销商信息
 */
public class SaleChannelCompanyVO extends HdVoucherVO {
	
	/**
	 * 简称
	 */
	public static final String NAME = "name";
	private String name;
	
	/**
	 * 联系人
	 */
	public static final String LEADER = "leader";
	private String leader;
	
	/**
	 * 手机号
	 */
	public static final String MOBILE = "mobile";
	private String mobile;
	
	/**
	 * 固定电话
	 */
	public static final String PHONE = "phone";
	private String phone;
	
	/**
	 * 密码
	 */
	public static final String PASSWORD = "password";
	private String password;
	
	/**
	 * 省
	 */
	public static final String PROVINCE = "province";
	/**
	 * Province, city and area are separate references, and nothing here makes them agree with each
	 * other or requires any of them; each stays null until its setter is called.
	 */
	private CustomerProvinceVO province;

	/**
	 * 市
	 */
	public static final String CITY = "city";
	private CustomerCityVO city;
	
	/**
	 * 区域
	 */
	public static final String AREA = "area";
	private CustomerDistrictVO area;
	
	/**
	 * 营业执照号
	 */
	public static final String CREDITNO = "creditNo";
	private String creditNo;
	
	/**
	 * 营业执照扫描件
	 */
	public static final String CREDITPIC = "creditPic";
	private String creditPic;

	
	public String getName() {
		return name;
	}


	public void setName(String name) {
		this.name = name;
	}


	public String getLeader() {
		return leader;
	}


	public void setLeader(String leader) {
		this.leader = leader;
	}


	public String getMobile() {
		return mobile;
	}


	public void setMobile(String mobile) {
		this.mobile = mobile;
	}


	public String getPhone() {
		return phone;
	}


	public void setPhone(String phone) {
		this.phone = phone;
	}


	public String getPassword() {
		return password;
	}


	public void setPassword(String password) {
		this.password = password;
	}


	public CustomerProvinceVO getProvince() {
		return province;
	}


	public void setProvince(CustomerProvinceVO province) {
		this.province = province;
	}


	public CustomerCityVO getCity() {
		return city;
	}


	public void setCity(CustomerCityVO city) {
		this.city = city;
	}


	public CustomerDistrictVO getArea() {
		return area;
	}


	public void setArea(CustomerDistrictVO area) {
		this.area = area;
	}


	public String getCreditNo() {
		return creditNo;
	}


	public void setCreditNo(String creditNo) {
		this.creditNo = creditNo;
	}


	public String getCreditPic() {
		return creditPic;
	}


	public void setCreditPic(String creditPic) {
		this.creditPic = creditPic;
	}

	/**
	 * Rows are read from the parent's line store by the literal key "saleChannelCompanyLine",
	 * which must stay identical to the key in the setter below, or rows stored by one will not be
	 * found by the other.
	 */
	public Collection getSaleChannelCompanyLine() {
		return super.getLine("saleChannelCompanyLine");
	}

	public void setSaleChannelCompanyLine(Collection saleChannelCompanyLine) {
		setLine("saleChannelCompanyLine", saleChannelCompanyLine);
	}
	
	public static final String OPERATION = "operation";
	private String operation;

	public String getOperation() {
		return operation;
	}

	public void setOperation(String operation) {
		this.operation = operation;
	}
	
	//插入时是否需要重置，是，判断手机号不同
	public static final String MOBILERELU = "mobileRelu";
	/**
	 * Starts as true, so every new instance takes the reset-on-insert path unless
	 * setMobileRelu(false) is called first.
	 */
	private boolean mobileRelu = true;
	
	/**
	 * 登录名前缀
	 */
	public static final String FRONTNUM = "frontNum";
	/**
	 * Like afterNum below, this is a primitive int and reads 0 until set, so an unset value cannot
	 * be told apart from a real zero.
	 */
	private int frontNum;
	
	/**
	 * 登录名末尾序
	 */
	public static final String AFTERNUM = "afterNum";
	private int afterNum;

	public boolean isMobileRelu() {
		return mobileRelu;
	}

	public void setMobileRelu(boolean mobileRelu) {
		this.mobileRelu = mobileRelu;
	}

	public int getFrontNum() {
		return frontNum;
	}

	public void setFrontNum(int frontNum) {
		this.frontNum = frontNum;
	}

	public int getAfterNum() {
		return afterNum;
	}

	public void setAfterNum(int afterNum) {
		this.afterNum = afterNum;
	}
	
}
