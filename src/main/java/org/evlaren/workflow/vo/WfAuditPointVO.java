/*
 * Extends TreeBasicDataVO with an audit point's result layout string and two switches, one for
 * check items and one for performance scores; each key constant holds its property's name.
 */
package org.evlaren.workflow.vo;

import org.evlaren.core.template.vo.TreeBasicDataVO;

public class WfAuditPointVO  extends TreeBasicDataVO {
	//审批结果（可以为空）页面格式
	public static final String RESULTMODEL="resultModel";//审批结果
	private String resultModel;
	
	//是否使用审核项
	public static final String USECHECK="useCheck";
	/**
	 * Both flags are primitive booleans, so they start false until set.
	 */
	private boolean useCheck;
	
	//是否使用绩效分数
	public static final String USEPARTI="useParti";
	private boolean useParti;
	

	public String getResultModel() {
		return resultModel;
	}

	public void setResultModel(String resultModel) {
		this.resultModel = resultModel;
	}

	public boolean isUseCheck() {
		return useCheck;
	}

	public void setUseCheck(boolean useCheck) {
		this.useCheck = useCheck;
	}

	public boolean isUseParti() {
		return useParti;
	}

	public void setUseParti(boolean useParti) {
		this.useParti = useParti;
	}
}
