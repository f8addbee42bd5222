/*
 * General basic-data record with one short code, registerType.
 */
package org.evlaren.hrsystem.basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

public class RegisterExceptionTypeVO  extends
		GeneralBasicDataVO{

	public static final String REGISTERTYPE = "registerType";
	/**
	 * Starts at -1 rather than 0, so an unset code can be told apart from code 0.
	 */
	private short registerType=-1;
	
	public short getRegisterType() {
		return registerType;
	}
	public void setRegisterType(short registerType) {
		this.registerType = registerType;
	}
	
	
}
