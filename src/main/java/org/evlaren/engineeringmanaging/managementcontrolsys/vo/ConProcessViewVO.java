/*
 * Carries one row of a control process view. It holds the control process header, its
 * classification and its engineering node as whole objects, plus charge type, process type,
 * performance, a completion date and two check strings. Each field has a public constant equal to
 * its property name, for code that reads or writes properties by name, as BfpBeanUtils does
 * elsewhere.
 */
package org.evlaren.engineeringmanaging.managementcontrolsys.vo;

import com.fennorex.ris.core.vo.PGeneralVoucherVO;

import java.sql.Date;

import org.evlaren.engineeringmanaging.basedata.vo.ControlClassifyVO;

/**
 * <b>概 述:</b> ConProcessViewVO
 */
public class ConProcessViewVO extends PGeneralVoucherVO {

	/**
	 * 实体属性controlProcess
	 */
	public final static String CONTROLPROCESS = "controlProcess";
	/**
	 * Holds the whole header object, so callers reach its fields through it rather than through
	 * copies here.
	 */
	private ControlProcessVO controlProcess;

	/**
	 * 实体属性ControlClassify
	 */
	public final static String CONTROLCLASSIFY = "controlClassify";
	private ControlClassifyVO controlClassify;

	public ControlClassifyVO getControlClassify() {
		return controlClassify;
	}

	public void setControlClassify(ControlClassifyVO controlClassify) {
		this.controlClassify = controlClassify;
	}

	/**
	 * 实体属性ChargeType
	 */
	public final static String CHARGETYPE = "chargeType";
	/**
	 * Short codes start at -1 instead of Java's default 0, so a new object reports -1 until a
	 * setter runs; processType and performance follow the same rule.
	 */
	private short chargeType = -1;

	public short getChargeType() {
		return chargeType;
	}

	public void setChargeType(short chargeType) {
		this.chargeType = chargeType;
	}

	/**
	 * 实体属性ProcessType
	 */
	public final static String PROCESSTYPE = "processType";
	private short processType = -1;

	public short getProcessType() {
		return processType;
	}

	public void setProcessType(short processType) {
		this.processType = processType;
	}

	/**
	 * 实体属性engineeringDecompose
	 */
	public final static String ENGINEERING = "engineering";
	/**
	 * Both the constant and the field spell this property "engineering", so by-name access must
	 * use that spelling.
	 */
	private EngineeringDecomposeVO engineering;

	public ControlProcessVO getControlProcess() {
		return controlProcess;
	}

	public void setControlProcess(ControlProcessVO controlProcess) {
		this.controlProcess = controlProcess;
	}

	public EngineeringDecomposeVO getEngineering() {
		return engineering;
	}

	public void setEngineering(EngineeringDecomposeVO engineering) {
		this.engineering = engineering;
	}

	/**
	 * 实体属性performance
	 */
	public final static String PERFORMANCE = "performance";
	private short performance = -1;

	public short getPerformance() {
		return this.performance;
	}

	public void setPerformance(short performance) {
		this.performance = performance;
	}

	/**
	 * 实体属性completaDate
	 */
	public final static String COMPLETADATE = "completaDate";
	/**
	 * This is java.sql.Date, as imported, so callers must pass that type and not java.util.Date.
	 */
	private Date completaDate;

	public Date getCompletaDate() {
		return this.completaDate;
	}

	public void setCompletaDate(Date date) {
		this.completaDate = date;
	}

	/**
	 * 实体属性checkActivity
	 */
	public final static String CHECKACTIVITY = "checkActivity";
	private String checkActivity;

	public String getCheckActivity() {
		return this.checkActivity;
	}

	public void setCheckActivity(String checkActivity) {
		this.checkActivity = checkActivity;
	}

	/**
	 * 实体属性checkOid
	 */
	public final static String CHECKOID = "checkOid";
	private String checkOid;

	public String getCheckOid() {
		return this.checkOid;
	}

	public void setCheckOid(String checkOid) {
		this.checkOid = checkOid;
	}

}
