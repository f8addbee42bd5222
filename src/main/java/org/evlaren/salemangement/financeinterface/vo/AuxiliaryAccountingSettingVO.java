/*
 * Describes one auxiliary accounting dimension of a FinanceInterfaceSettingVO: a dimension code, a
 * name, a code and an operat string. Its value rows are not kept in a field of this class. They
 * are stored in the base class's line storage under the key "auxiliaryAccountingLine".
 * AuxiliaryAccountingLineVO reads hsBusinessObject from this parent to choose its display text.
 */
package org.evlaren.salemangement.financeinterface.vo;

import java.util.Collection;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;

public class AuxiliaryAccountingSettingVO extends HdBasicDataDetailVO {
	private FinanceInterfaceSettingVO parent;
	public static final String HSBUSINESSOBJECT="hsBusinessObject";
	/**
	 * The default of -1 matches none of the codes getLineInfo checks, so rows of a dimension that
	 * was never set show their stored lineInfo.
	 */
	private short hsBusinessObject=-1;//核算纬度
	
	public static final String NAME="name";
	private String name;//责任人名称（如房间xxx）
	private String code;//责任人编码

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public short getHsBusinessObject() {
		return hsBusinessObject;
	}

	public void setHsBusinessObject(short hsBusinessObject) {
		this.hsBusinessObject = hsBusinessObject;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	public static final String OPERAT="operat";
	private String operat;//关系制：或者取并

	public String getOperat() {
		return operat;
	}

	public void setOperat(String operat) {
		this.operat = operat;
	}
	
	public FinanceInterfaceSettingVO getParent() {
		return parent;
	}

	public void setParent(FinanceInterfaceSettingVO parent) {
		this.parent = parent;
	}
	
	
	public Collection getAuxiliaryAccountingLine() {
		// Reads the same key that setAuxiliaryAccountingLine writes, so the two must stay spelled
		// alike.
		return super.getLine("auxiliaryAccountingLine");
	}

	public void setAuxiliaryAccountingLine(Collection auxiliaryAccountingLine) {
		super.setLine("auxiliaryAccountingLine", auxiliaryAccountingLine);
	}

}
