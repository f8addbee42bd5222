/*
 * A flat, serializable snapshot of an application document, reduced to a date, plain strings and
 * one amount so it can be displayed without the underlying objects.
 * CurrentVisaConfirmVO.getConfirmTarget builds a new one on each call from either a design change
 * or a site visa. Fields the source does not supply stay null or are set to empty strings. The
 * class does no validation or derivation; each getter returns exactly what was set.
 */
package org.evlaren.engineeringmanaging.engineeringsceneman.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;

public class CurrentVisaConfirmTarget implements Serializable {

	private Date appDate;

	private String visaName;

	private String visaType;

	/**
	 * Set to an empty string when built from a design change, and to the resource company's name
	 * when built from a site visa.
	 */
	private String resourseType;

	/**
	 * Also an empty string for a design change; for a site visa it holds the apply company's
	 * toString() result.
	 */
	private String appCom;

	/**
	 * Stays null when a design change has no check money; for a site visa it is copied even when
	 * null.
	 */
	private BigDecimal changMoney;

	private String appPerson;

	private String appDept;

	/**
	 * Holds the contract title and not the contract object; partB likewise holds only the party B
	 * name.
	 */
	private String contract;

	private String partB;

	private String visaContent;

	public CurrentVisaConfirmTarget() {
		super();

	}

	public Date getAppDate() {
		return appDate;
	}

	public void setAppDate(Date appDate) {
		this.appDate = appDate;
	}

	public String getVisaName() {
		return visaName;
	}

	public void setVisaName(String visaName) {
		this.visaName = visaName;
	}

	public String getVisaType() {
		return visaType;
	}

	public void setVisaType(String visaType) {
		this.visaType = visaType;
	}

	public String getResourseType() {
		return resourseType;
	}

	public void setResourseType(String resourseType) {
		this.resourseType = resourseType;
	}

	public String getAppCom() {
		return appCom;
	}

	public void setAppCom(String appCom) {
		this.appCom = appCom;
	}

	public BigDecimal getChangMoney() {
		return changMoney;
	}

	public void setChangMoney(BigDecimal changMoney) {
		this.changMoney = changMoney;
	}

	public String getAppPerson() {
		return appPerson;
	}

	public void setAppPerson(String appPerson) {
		this.appPerson = appPerson;
	}

	public String getAppDept() {
		return appDept;
	}

	public void setAppDept(String appDept) {
		this.appDept = appDept;
	}

	public String getContract() {
		return contract;
	}

	public void setContract(String contract) {
		this.contract = contract;
	}

	public String getPartB() {
		return partB;
	}

	public void setPartB(String partB) {
		this.partB = partB;
	}

	public String getVisaContent() {
		return visaContent;
	}

	public void setVisaContent(String visaContent) {
		this.visaContent = visaContent;
	}
}
