/*
 * Records one forwarding of a workflow mail: the WfBizMailVO that was forwarded, a flow index, the
 * set of recipients, the source voucher oid and the advice given.
 */
package org.evlaren.workflow.vo;

import java.util.Set;

import org.evlaren.core.template.vo.GeneralDataVO;

public class WfBizMailTransmitRecVO extends GeneralDataVO {
	
	//邮件
	public static String BIZMAIL = "bizMail";
	private WfBizMailVO bizMail;

	//流程序号
	public static String INDEX = "index";
	/**
	 * Stored as text rather than as a number, unlike the int index of IWfParticipator.
	 */
	private String index;
	
	//接收人
	public static String TOPARTICIPATORS = "toParticipators";
	/**
	 * A raw Set, so element types are not checked at compile time; WfBizMailTransmitRecPartVO has
	 * a parent field of this record's type.
	 */
	private Set toParticipators;
	
	//源单据
	private String srcVoucherOid;
	
	//处理意见
	private String advice;
	
	public WfBizMailVO getBizMail() {
		return bizMail;
	}

	public void setBizMail(WfBizMailVO bizMail) {
		this.bizMail = bizMail;
	}

	public String getIndex() {
		return index;
	}

	public void setIndex(String index) {
		this.index = index;
	}

	public Set getToParticipators() {
		return toParticipators;
	}

	public void setToParticipators(Set toParticipators) {
		this.toParticipators = toParticipators;
	}

	public String getSrcVoucherOid() {
		return srcVoucherOid;
	}

	public void setSrcVoucherOid(String srcVoucherOid) {
		this.srcVoucherOid = srcVoucherOid;
	}

	public String getAdvice() {
		return advice;
	}

	public void setAdvice(String advice) {
		this.advice = advice;
	}
	
}
