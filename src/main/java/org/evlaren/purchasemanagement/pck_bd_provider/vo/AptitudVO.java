/*
 * Holds one qualification line of a ProviderDirectoryVO: class, code, validity date and
 * qualification name entry, each with a matching name constant. The accessors are plain reads and
 * writes with no checks, and the parent link is the only field without a constant.
 */
package org.evlaren.purchasemanagement.pck_bd_provider.vo;

import java.sql.Date;

import org.evlaren.core.template.vo.GeneralHdDetailVO;
import org.evlaren.purchasemanagement.basismaterial.vo.SupplierQualificationDirectoryVO;
import org.evlaren.purchasemanagement.basismaterial.vo.SupplierQualificationVO;

public class AptitudVO extends GeneralHdDetailVO {
	public static final String APTITUDCLASS = "aptitudClass";
	private SupplierQualificationVO aptitudClass;

	public static final String APTITUDCODE = "aptitudCode";
	private String aptitudCode;

	public static final String APTITUDVALIDITY = "aptitudValidity";
	private Date aptitudValidity;

	public static final String APTITUDNAME = "aptitudName";
	private SupplierQualificationDirectoryVO aptitudName;

	/**
	 * Points back to the owning ProviderDirectoryVO; AptitudInfoVO carries the same qualification
	 * fields but points to a ProviderRecommendVO, so the two types can't stand in for each other
	 * as children.
	 */
	private ProviderDirectoryVO parent;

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

	public SupplierQualificationDirectoryVO getAptitudName() {
		return aptitudName;
	}

	public void setAptitudName(SupplierQualificationDirectoryVO aptitudName) {
		this.aptitudName = aptitudName;
	}

	public ProviderDirectoryVO getParent() {
		return parent;
	}

	public void setParent(ProviderDirectoryVO parent) {
		this.parent = parent;
	}

	public Date getAptitudValidity() {
		return aptitudValidity;
	}

	public void setAptitudValidity(Date aptitudValidity) {
		this.aptitudValidity = aptitudValidity;
	}
	
	

}
