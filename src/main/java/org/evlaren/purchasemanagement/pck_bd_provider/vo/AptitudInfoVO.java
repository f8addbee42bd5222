/*
 * Holds one qualification line under a ProviderRecommendVO: its class, code, validity date,
 * qualification name entry and a free-text remark. It has the same qualification fields and name
 * constants as AptitudVO, which extends GeneralHdDetailVO and points to a ProviderDirectoryVO
 * instead; remark is the extra field here.
 */
package org.evlaren.purchasemanagement.pck_bd_provider.vo;

import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.purchasemanagement.basismaterial.vo.SupplierQualificationDirectoryVO;
import org.evlaren.purchasemanagement.basismaterial.vo.SupplierQualificationVO;

public class AptitudInfoVO extends HdVoucherDetailVO {
	public static final String APTITUDCLASS = "aptitudClass";
	private SupplierQualificationVO aptitudClass;

	public static final String APTITUDCODE = "aptitudCode";
	private String aptitudCode;

	public static final String APTITUDVALIDITY = "aptitudValidity";
	private Date aptitudValidity;

	/**
	 * Holds a SupplierQualificationDirectoryVO object, not a String, so reading the name goes
	 * through that object.
	 */
	public static final String APTITUDNAME = "aptitudName";
	private SupplierQualificationDirectoryVO aptitudName;

	/**
	 * Back-reference to the owning ProviderRecommendVO; unlike the qualification fields, it has no
	 * name constant.
	 */
	private ProviderRecommendVO parent;

	public static final String REMARK = "remark";
	private String remark;

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public SupplierQualificationVO getAptitudClass() {
		return aptitudClass;
	}

	public void setAptitudClass(SupplierQualificationVO aptitudClass) {
		this.aptitudClass = aptitudClass;
	}

	public String getAptitudCode() {
		return aptitudCode;
	}

	public void setAptitudCode(String aptitudCode) {
		this.aptitudCode = aptitudCode;
	}

	public ProviderRecommendVO getParent() {
		return parent;
	}

	public void setParent(ProviderRecommendVO parent) {
		this.parent = parent;
	}

	public SupplierQualificationDirectoryVO getAptitudName() {
		return aptitudName;
	}

	public void setAptitudName(SupplierQualificationDirectoryVO aptitudName) {
		this.aptitudName = aptitudName;
	}

	public Date getAptitudValidity() {
		return aptitudValidity;
	}

	public void setAptitudValidity(Date aptitudValidity) {
		this.aptitudValidity = aptitudValidity;
	}
}
