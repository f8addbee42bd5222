/*
 * Holds the finance software version settings: a software type, an interface mode, a transmission
 * method and a built-in flag. Each field is paired with a public constant that spells its property
 * name, and the class adds nothing beyond plain getters and setters on GeneralBasicDataVO.
 */
package org.evlaren.salemangement.financeinterface.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * @classpackage:org.evlaren.salemangement.financeinterface.vo
 * @describe: 财务软件版本设置.
 */
public class FinanceSoftwareVersionManagementVO extends GeneralBasicDataVO {
	public static final String SOFTWARETYPE = "softwareType";
	/**
	 * Stays -1 until setSoftwareType is called, so an unset value differs from a real code of 0.
	 * interfaceMode and transmissionMethod start the same way, while builtIn starts as false.
	 */
	private short softwareType = -1;
	
	public static final String INTERFACEMODE ="interfaceMode";
	private short interfaceMode = -1;

	public static final String TRANSMISSIONMETHOD ="transmissionMethod";
	private short transmissionMethod= -1;

	public static final String BUILTIN ="builtIn";
	private boolean builtIn;


	public short getSoftwareType() {
		return softwareType;
	}

	public void setSoftwareType(short softwareType) {
		this.softwareType = softwareType;
	}

	public short getInterfaceMode() {
		return interfaceMode;
	}

	public void setInterfaceMode(short interfaceMode) {
		this.interfaceMode = interfaceMode;
	}

	public short getTransmissionMethod() {
		return transmissionMethod;
	}

	public void setTransmissionMethod(short transmissionMethod) {
		this.transmissionMethod = transmissionMethod;
	}

	public boolean isBuiltIn() {
		return builtIn;
	}

	public void setBuiltIn(boolean builtIn) {
		this.builtIn = builtIn;
	}
	
}
