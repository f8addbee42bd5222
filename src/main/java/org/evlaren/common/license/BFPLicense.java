package org.evlaren.common.license;

import java.util.Date;
import java.util.HashSet;

/**
 * Holds the fields read from the license properties. The String constants are the property keys,
 * and the sets hold ";"-separated values.
 */
public class BFPLicense {
	
	
	/*
	 * 公司名称
	 */
	public static final String ENTERPRISE = "ENTERPRISE";

	/*
	 * 公司联系电话
	 */
	public static final String TEL = "TEL";

	/*
	 * 公司传真
	 */
	public static final String FAX = "FAX";

	/*
	 * 联系人
	 */
	public static final String CONTACTMAN = "CONTACTMAN";

	/*
	 * 开始时间
	 */
	public static final String STARTTIME = "STARTTIME";

	/*
	 * 结束时间
	 */
	public static final String ENDTIME = "ENDTIME";

	/**
	 * 特权
	 */
	public static final String PERMISSION = "PERMISSION";

	/*
	 * 记录允许使用该系统的CPU序列号
	 */
	public static final String CPU = "CPU";

	/*
	 * 记录允许使用该系统硬盘号
	 */
	public static final String HARDDISK = "HARDDISK";

	/*
	 * 本软件是用于哪一个网卡
	 */
	public static final String MAC = "MAC";

	/*
	 * 设置指示License类型，永久授权，还是试用版，还是标准版
	 */
	public static final String LICENSETYPE = "LICENSETYPE";
	
	/*
	 * 公司名称
	 */
	private String enterprise = null;

	/*
	 * 公司联系电话
	 */
	private String tel = null;

	/*
	 * 公司传真
	 */
	private String fax = null;

	/*
	 * 联系人
	 */
	private String contactman = null;
	
	/*
	 * License 类型
	 */
	private short licenseType;

	/*
	 * 开始时间
	 */
	private Date startTime = null;

	/*
	 * 结束时间
	 */
	private Date endTime = null;

	/**
	 * CPU
	 */
	private HashSet hsCPU = null;

	/**
	 * MAC
	 */
	private HashSet hsMAC = null;

	/**
	 * HardDisk
	 */
	private HashSet hsHardDisk = null;
	
	/**
	 * PERMISSION
	 */
	private HashSet hsPermission = null;

	/**
	 * @return the contactman
	 */
	public String getContactman() {
		return contactman;
	}

	/**
	 * @param contactman
	 *            the contactman to set
	 */
	public void setContactman(String contactman) {
		this.contactman = contactman;
	}

	/**
	 * @return the endTime
	 */
	public Date getEndTime() {
		return endTime;
	}

	/**
	 * @param endTime
	 *            the endTime to set
	 */
	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	/**
	 * @return the enterprise
	 */
	public String getEnterprise() {
		return enterprise;
	}

	/**
	 * @param enterprise
	 *            the enterprise to set
	 */
	public void setEnterprise(String enterprise) {
		this.enterprise = enterprise;
	}

	/**
	 * @return the fax
	 */
	public String getFax() {
		return fax;
	}

	/**
	 * @param fax
	 *            the fax to set
	 */
	public void setFax(String fax) {
		this.fax = fax;
	}

	/**
	 * @return the hsCPU
	 */
	public HashSet getHsCPU() {
		return hsCPU;
	}

	/**
	 * @param hsCPU
	 *            the hsCPU to set
	 */
	public void setHsCPU(HashSet hsCPU) {
		this.hsCPU = hsCPU;
	}

	/**
	 * @return the hsHardDisk
	 */
	public HashSet getHsHardDisk() {
		return hsHardDisk;
	}

	/**
	 * @param hsHardDisk
	 *            the hsHardDisk to set
	 */
	public void setHsHardDisk(HashSet hsHardDisk) {
		this.hsHardDisk = hsHardDisk;
	}

	/**
	 * @return the hsMAC
	 */
	public HashSet getHsMAC() {
		return hsMAC;
	}

	/**
	 * @param hsMAC
	 *            the hsMAC to set
	 */
	public void setHsMAC(HashSet hsMAC) {
		this.hsMAC = hsMAC;
	}

	/**
	 * @return the hsPermission
	 */
	public HashSet getHsPermission() {
		return hsPermission;
	}

	/**
	 * @param hsPermission
	 *            the hsPermission to set
	 */
	public void setHsPermission(HashSet hsPermission) {
		this.hsPermission = hsPermission;
	}

	/**
	 * @return the startTime
	 */
	public Date getStartTime() {
		return startTime;
	}

	/**
	 * @param startTime
	 *            the startTime to set
	 */
	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	/**
	 * @return the tel
	 */
	public String getTel() {
		return tel;
	}

	/**
	 * @param tel
	 *            the tel to set
	 */
	public void setTel(String tel) {
		this.tel = tel;
	}

	/**
	 * @return the licenseType
	 */
	public short getLicenseType() {
		return licenseType;
	}

	/**
	 * @param licenseType the licenseType to set
	 */
	public void setLicenseType(short licenseType) {
		this.licenseType = licenseType;
	}

	
}
