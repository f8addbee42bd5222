package org.evlaren.salemangement.channelmanagement.vo;

import com.alibaba.fastjson.JSONObject;
import com.fennorex.ris.core.vo.PGeneralVoucherVO;

import java.sql.Date;
import java.sql.Timestamp;

import org.evlaren.common.util.QRCodeUtils;
import org.evlaren.crm.crm_basedata.vo.CustomerCityVO;
import org.evlaren.crm.crm_basedata.vo.CustomerDistrictVO;
import org.evlaren.crm.crm_basedata.vo.CustomerProvinceVO;
import org.evlaren.crm.crm_basedata.vo.TransportVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 客户信息
 */
public class ReportCustomerVO extends PGeneralVoucherVO {
	/**
	 * 供应商
	 */
	public static final String SUPPLIER = "supplier";
	private ProviderDirectoryVO supplier;
	
	/**
	 * 联系人姓名
	 */
	public static final String NAME = "name";
	private String name;
	
	/**
	 * 手机号
	 */
	public static final String MOBILE = "mobile";
	private String mobile;
	
	/**
	 * 性别
	 */
	public static final String SEX = "sex";
	/**
	 * Defaults to 1 when not set; the meaning of each code is not defined here.
	 */
	private short sex = 1;
	
	/**
	 * 项目ID
	 */
	public static final String SID = "sid";
	private String sid;
	
	/**
	 * 供应商联系人
	 */
	public static final String AGENT = "agent";
	private SupplierStaffVO agent;
	
	/**
	 * 省
	 */
	public static final String PROVINCE = "province";
	private CustomerProvinceVO province;
	
	/**
	 * 市
	 */
	public static final String CITY = "city";
	private CustomerCityVO city;
	
	/**
	 * 客户状态
	 */
	public static final String CUSTOMERSTATUS = "customerStatus";
	/**
	 * Defaults to 1 for a new report unless set otherwise.
	 */
	private short customerStatus = 1;
	
	
	/**
	 * 区域
	 */
	public static final String AREA = "area";
	private CustomerDistrictVO area;
	
	/**
	 * 报备时间
	 */
	public static final String REPORTTIME = "reportTime";
	private Timestamp reportTime;
	/**
	 * 报备有效期
	 */
	public static final String REPORTVALIDITY = "reportValidity";
	/**
	 * Holds a point in time, while the project setting for the same concept holds a count of
	 * months; any conversion between the two happens outside this class.
	 */
	private Timestamp reportValidity;
	
	/**
	 * 提货时间
	 */
	public static final String TAKETIME = "takeTime";
	/**
	 * Duplicated on ReportCustomerTakeVO under the same key "takeTime"; nothing here keeps the two
	 * values in step.
	 */
	private Timestamp takeTime;
		
	/**
	 * 提货有效期
	 */
	public static final String TAKEVALIDITY = "takeValidity";
	private Timestamp takeValidity;
	
	/**
	 * 配送方式
	 */
	public static final String TRANSPORT = "transport";
	private TransportVO transport;

	/**
	 * 报备业务员
	 */
	public static final String SALES = "sales";
	private StaffVO sales;
	
	/**
	 * 预计提货时间
	 */
	public static final String ESTIMATEDATE = "estimateDate";
	/**
	 * Uses java.sql.Date, so only the day is kept, unlike the Timestamp fields around it.
	 */
	private Date estimateDate;
	
	/**
	 * 二维码
	 */
	public static final String QRCODE = "qrCode";
	/**
	 * Never read back; getQrCode derives its value from classCode and oid instead of returning
	 * this field.
	 */
	private String qrCode;

	/**
	 * @return the supplier
	 */
	public ProviderDirectoryVO getSupplier() {
		return supplier;
	}

	/**
	 * @param supplier the supplier to set
	 */
	public void setSupplier(ProviderDirectoryVO supplier) {
		this.supplier = supplier;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the mobile
	 */
	public String getMobile() {
		return mobile;
	}

	/**
	 * @param mobile the mobile to set
	 */
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	/**
	 * @return the sex
	 */
	public short getSex() {
		return sex;
	}

	/**
	 * @param sex the sex to set
	 */
	public void setSex(short sex) {
		this.sex = sex;
	}

	/**
	 * @return the sid
	 */
	public String getSid() {
		return sid;
	}

	/**
	 * @param sid the sid to set
	 */
	public void setSid(String sid) {
		this.sid = sid;
	}

	/**
	 * @return the agent
	 */
	public SupplierStaffVO getAgent() {
		return agent;
	}

	/**
	 * @param agent the agent to set
	 */
	public void setAgent(SupplierStaffVO agent) {
		this.agent = agent;
	}

	/**
	 * @return the province
	 */
	public CustomerProvinceVO getProvince() {
		return province;
	}

	/**
	 * @param province the province to set
	 */
	public void setProvince(CustomerProvinceVO province) {
		this.province = province;
	}

	/**
	 * @return the city
	 */
	public CustomerCityVO getCity() {
		return city;
	}

	/**
	 * @param city the city to set
	 */
	public void setCity(CustomerCityVO city) {
		this.city = city;
	}

	/**
	 * @return the customerStatus
	 */
	public short getCustomerStatus() {
		return customerStatus;
	}

	/**
	 * @param customerStatus the customerStatus to set
	 */
	public void setCustomerStatus(short customerStatus) {
		this.customerStatus = customerStatus;
	}

	/**
	 * @return the area
	 */
	public CustomerDistrictVO getArea() {
		return area;
	}

	/**
	 * @param area the area to set
	 */
	public void setArea(CustomerDistrictVO area) {
		this.area = area;
	}

	/**
	 * @return the reportTime
	 */
	public Timestamp getReportTime() {
		return reportTime;
	}

	/**
	 * @param reportTime the reportTime to set
	 */
	public void setReportTime(Timestamp reportTime) {
		this.reportTime = reportTime;
	}

	/**
	 * @return the reportValidity
	 */
	public Timestamp getReportValidity() {
		return reportValidity;
	}

	/**
	 * @param reportValidity the reportValidity to set
	 */
	public void setReportValidity(Timestamp reportValidity) {
		this.reportValidity = reportValidity;
	}

	/**
	 * @return the takeTime
	 */
	public Timestamp getTakeTime() {
		return takeTime;
	}

	/**
	 * @param takeTime the takeTime to set
	 */
	public void setTakeTime(Timestamp takeTime) {
		this.takeTime = takeTime;
	}

	/**
	 * @return the takeValidity
	 */
	public Timestamp getTakeValidity() {
		return takeValidity;
	}

	/**
	 * @param takeValidity the takeValidity to set
	 */
	public void setTakeValidity(Timestamp takeValidity) {
		this.takeValidity = takeValidity;
	}

	/**
	 * @return the transport
	 */
	public TransportVO getTransport() {
		return transport;
	}

	/**
	 * @param transport the transport to set
	 */
	public void setTransport(TransportVO transport) {
		this.transport = transport;
	}

	/**
	 * @return the sales
	 */
	public StaffVO getSales() {
		return sales;
	}

	/**
	 * @param sales the sales to set
	 */
	public void setSales(StaffVO sales) {
		this.sales = sales;
	}

	/**
	 * @return the estimateDate
	 */
	public Date getEstimateDate() {
		return estimateDate;
	}

	/**
	 * @param estimateDate the estimateDate to set
	 */
	public void setEstimateDate(Date estimateDate) {
		this.estimateDate = estimateDate;
	}

	/**
	 * @return the qrCode
	 */
	public String getQrCode() {
		// The payload is classCode "ReportCustomer" plus oid; the classCode tells a scan of this
		// record apart from a ReportCustomerTake code with the same oid. If oid is still null, the
		// code carries no usable id.
		JSONObject json = new JSONObject();
		json.put("classCode", "ReportCustomer");
		json.put("oid", this.getOid());
		return QRCodeUtils.getQrCodeImage(json.toString());
	}

	/**
	 * @param qrCode the qrCode to set
	 */
	public void setQrCode(String qrCode) {
		this.qrCode = qrCode;
	}
	
	/**
	 * 获取地址
	 * @return 省、市、区以空格连接
	 */
	public String getAddress(){
		// Starts empty, so a report with no province, city or area yields "", not null.
		String address = "";
		if (province != null) {
			address += province.getName();
		}
		// The separating space is added even when province is null, so city and area alone give "
		// CityName DistrictName" with a leading space.
		if (city != null) {
			address += " " + city.getName();
		}
		if (area != null) {
			address += " " + area.getName();
		}
		return address;
	}
}
