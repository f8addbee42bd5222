/*
 * Header for template settings; unlike the other headers in this package it extends HdVoucherVO,
 * and that base keeps its lines under the key operationDayTemplateSettingLine.
 */
package org.evlaren.schedulemanagement.operationtrack.vo;

import java.util.Collection;

import org.evlaren.core.template.vo.HdVoucherVO;

public class OperationDayTemplateSettingVO extends HdVoucherVO{

	
	
	public OperationDayTemplateSettingVO() {
		super();
	}


	public Collection getOperationDayTemplateSettingLine( ){
		return super.getLine("operationDayTemplateSettingLine") ;
	}

	public void setOperationDayTemplateSettingLine(Collection operationDayTemplateSettingLine) {
		this.setLine("operationDayTemplateSettingLine", operationDayTemplateSettingLine);
	}

}
