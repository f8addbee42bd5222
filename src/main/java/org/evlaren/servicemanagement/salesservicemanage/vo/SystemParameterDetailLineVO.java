/*
 * A detail line of a house mortgage loan record, with a back-reference to its HouseMortgageLoanVO
 * header. It holds a filing item, a processing date, a handler and a remark. Every member is a
 * plain stored property with no derived values. Each public String constant gives the property
 * name of the field beneath it.
 */
package org.evlaren.servicemanagement.salesservicemanage.vo;

import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

public class SystemParameterDetailLineVO extends HdVoucherDetailVO{
	public SystemParameterDetailLineVO() {
		super();
	}
	
	public static final String LOANREGISTER = "loanRegister";
	//备案事项
	private String loanRegister;
	public static final String PROCESSDATE = "processDate";
	//办理日期
	private Date processDate;
	public static final String HANDLER = "handler";
	//经办人
	private String handler;
	public static final String REMARK = "remark";
	//备注
	private String remark;
	/**
	 * 主表实例对象
	 */
	private HouseMortgageLoanVO parent;
	
	public String getLoanRegister() {
		return loanRegister;
	}
	public void setLoanRegister(String loanRegister) {
		this.loanRegister = loanRegister;
	}
	public Date getProcessDate() {
		return processDate;
	}
	public void setProcessDate(Date processDate) {
		this.processDate = processDate;
	}
	public String getHandler() {
		return handler;
	}
	public void setHandler(String handler) {
		this.handler = handler;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	/**
	 * Header record this line belongs to. It is null until setParent is called.
	 */
	public HouseMortgageLoanVO getParent() {
		return parent;
	}
	public void setParent(HouseMortgageLoanVO parent) {
		this.parent = parent;
	}

}
