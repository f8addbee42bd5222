package org.evlaren.constructionreport.navigation.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.metadata.core.MActivity;

public class PreposeWorkLineVO extends HdVoucherDetailVO {
    /**
     * @uml.property name="preposeWork"
     * @uml.associationEnd 
     */
    public static final String PREPOSEWORK = "preposeWork";
    /**
     * @uml.property name="preposeWork"
     * @uml.associationEnd 
     */
    private ProjectDevelopProcessVO preposeWork;

    /**
     * @return  the preposeWork
     * @uml.property  name="preposeWork"
     */
    public ProjectDevelopProcessVO getPreposeWork() {
        return this.preposeWork;
    }

    /**
     * @param preposeWork  the preposeWork to set
     * @uml.property  name="preposeWork"
     */
    public void setPreposeWork(ProjectDevelopProcessVO preposeWork) {
        this.preposeWork = preposeWork;
    }
    
	/**
	 * @uml.property  name="checkoutType"
	 */
	public static final String CHECKOUTTYPE = "checkoutType";

	/**
	 * @uml.property  name="checkoutType"
	 */
	private short checkoutType = -1;

	/** 
	 * @return  the checkoutType
	 * @uml.property  name="checkoutType"
	 */
	public short getCheckoutType() {
		return this.checkoutType;
	}

	/** 
	 * @param checkoutType  the checkoutType to set
	 * @uml.property  name="checkoutType"
	 */
	public void setCheckoutType(short checkoutType) {
		this.checkoutType = checkoutType;
	}
	
	/**
	 * @uml.property  name="isCheck"
	 */
	public static final String ISCHECK = "isCheck";

	/**
	 * @uml.property  name="isCheck"
	 */
	private boolean isCheck;

	/** 
	 * @return  the isCheck
	 * @uml.property  name="isCheck"
	 */
	public boolean isIsCheck() {
		return this.isCheck;
	}

	/** 
	 * @param isCheck  the isCheck to set
	 * @uml.property  name="isCheck"
	 */
	public void setIsCheck(boolean isCheck) {
		this.isCheck = isCheck;
	}
	/**
	 * 前置工作编码
	 * @uml.property  name="preposeWorkCode"
	 */
	public static final String PREPOSEWORKCODE = "preposeWorkCode";

	/**
	 * 前置工作编码
	 * @uml.property  name="preposeWorkCode"
	 */
	private String preposeWorkCode;

	/** 
	 * 前置工作编码      
	 * @return  the preposeWorkCode
	 * @uml.property  name="preposeWorkCode"
	 */
	public String getPreposeWorkCode() {
		return this.preposeWorkCode;
	}

	/** 
	 * 前置工作编码      
	 * @param preposeWorkCode  the preposeWorkCode to set
	 * @uml.property  name="preposeWorkCode"
	 */
	public void setPreposeWorkCode(String preposeWorkCode) {
		this.preposeWorkCode = preposeWorkCode;
	}

	/**
	 * @uml.property  name="bosinessActivity"
	 * @uml.associationEnd  
	 */
	public static final String BOSINESSACTIVITY = "bosinessActivity";

	/**
	 * @uml.property  name="bosinessActivity"
	 * @uml.associationEnd  
	 */
	private MActivity bosinessActivity;

	/** 
	 * @return  the bosinessActivity
	 * @uml.property  name="bosinessActivity"
	 */
	public MActivity getBosinessActivity() {
		return this.bosinessActivity;
	}

	/** 
	 * @param bosinessActivity  the bosinessActivity to set
	 * @uml.property  name="bosinessActivity"
	 */
	public void setBosinessActivity(
			MActivity bosinessActivity) {
		this.bosinessActivity = bosinessActivity;
	}
	
	/**
	 * @uml.property  name="remark"
	 */
	public static final String REMARK = "remark";

	/**
	 * @uml.property  name="remark"
	 */
	private String remark;

	/** 
	 * @return  the remark
	 * @uml.property  name="remark"
	 */
	public String getRemark() {
		return this.remark;
	}

	/** 
	 * @param remark  the remark to set
	 * @uml.property  name="remark"
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}
	
	/**
	 * @uml.property  name="parent"
	 * @uml.associationEnd  
	 */
	private ProjectDevelopProcessVO parent;

	/** 
	 * @return  the parent
	 * @uml.property  name="parent"
	 */
	public ProjectDevelopProcessVO getParent() {
		return this.parent;
	}

	/** 
	 * @param parent  the parent to set
	 * @uml.property  name="parent"
	 */
	public void setParent(ProjectDevelopProcessVO parent) {
		this.parent = parent;
	}

}
