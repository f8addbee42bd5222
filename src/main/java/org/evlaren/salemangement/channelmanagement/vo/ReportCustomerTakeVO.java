package org.evlaren.salemangement.channelmanagement.vo;

import com.alibaba.fastjson.JSONObject;
import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.sql.Timestamp;
import java.util.Collection;

import org.evlaren.common.util.QRCodeUtils;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * Pickup record for reported customers, with supplier, contact, salesperson and take time in the
 * header and one line per reported customer.
 */
public class ReportCustomerTakeVO extends PHDVoucherVO {
	public Collection getReportCustomerTakeLine() {
		// The key "reportCustomerTakeLine" must stay identical to the key used in the setter, or
		// lines set there are not found here.
		return super.getLine("reportCustomerTakeLine");
	}

	public void setReportCustomerTakeLine(Collection reportCustomerTakeLine) {
		setLine("reportCustomerTakeLine",reportCustomerTakeLine);
	}
	
	/**
	 * 供应商
	 */
	public static final String SUPPLIER = "supplier";
	private ProviderDirectoryVO supplier;

	/**
	 * 供应商联系人
	 */
	public static final String AGENT = "agent";
	private SupplierStaffVO agent;
	
	/**
	 * 报备业务员
	 */
	public static final String SALES = "sales";
	private StaffVO sales;
	
	/**
	 * 二维码
	 */
	public static final String QRCODE = "qrCode";
	/**
	 * Only written by setQrCode; getQrCode never reads it and builds the image from the record id
	 * instead.
	 */
	private String qrCode;
	
	/**
	 * 报备提货时间
	 */
	public static final String TAKETIME = "takeTime";
	private Timestamp takeTime;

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
	 * @return the qrCode
	 */
	public String getQrCode() {
		// The payload holds classCode "ReportCustomerTake" and the oid, so a scanner can tell this
		// record type apart from a ReportCustomer code that carries the same oid.
		JSONObject json = new JSONObject();
		json.put("classCode", "ReportCustomerTake");
		json.put("oid", this.getOid());
		// A new image is generated on every call, so repeated reads in one view regenerate it each
		// time.
		return QRCodeUtils.getQrCodeImage(json.toString());
	}

	/**
	 * @param qrCode the qrCode to set
	 */
	public void setQrCode(String qrCode) {
		this.qrCode = qrCode;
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
}
