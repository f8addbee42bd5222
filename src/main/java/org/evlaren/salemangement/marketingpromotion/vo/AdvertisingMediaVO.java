/*
 * Holds the header of a media price assessment basic-data record: delivery mode, gestor and
 * voucher date as plain fields, with its detail lines kept by the base class under a string key.
 * Each field has a public constant holding its property name.
 */
package org.evlaren.salemangement.marketingpromotion.vo;

import java.sql.Date;
import java.util.Collection;

import org.evlaren.core.template.vo.HdBasicDataVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 
 * 媒体价格评估VO对象(HdbasedataVo)
 * 
 */
public class AdvertisingMediaVO extends HdBasicDataVO {
	
	/**
	 * 交付方式
	 */
	public static final String DELIVERYMODE = "deliveryMode";
	/**
	 * Starts at -1 until a delivery mode is set; nothing here checks its value.
	 */
	private short deliveryMode=-1;
	/**
	 * 经办人
	 */
	public static final String GESTOR = "gestor";
	private StaffVO gestor;
	
	/**
	 * 单据日期
	 */
	public static final String VOUCHERDATE = "voucherDate";
	private Date voucherDate;
	
	/**
	 * 媒体价格评估明细
	 */
	public Collection getAdvertisingMediaLine() {
		// The lines live in the base class's line store under advertisingMediaLine, so getter and
		// setter must keep using the same key.
		return super.getLine("advertisingMediaLine");
	}

	public void setAdvertisingMediaLine(Collection advertisingMediaLine) {
		setLine("advertisingMediaLine", advertisingMediaLine);
	}

	public short getDeliveryMode() {
		return deliveryMode;
	}

	public void setDeliveryMode(short deliveryMode) {
		this.deliveryMode = deliveryMode;
	}

	public StaffVO getGestor() {
		return gestor;
	}

	public void setGestor(StaffVO gestor) {
		this.gestor = gestor;
	}

	public Date getVoucherDate() {
		return voucherDate;
	}

	public void setVoucherDate(Date voucherDate) {
		this.voucherDate = voucherDate;
	}

}
