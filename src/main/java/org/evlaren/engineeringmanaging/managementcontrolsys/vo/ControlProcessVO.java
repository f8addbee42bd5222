/*
 * Header of a control process voucher: code, name, charge and process types, two boolean flags,
 * main content, classification and a set of preceding tasks. Its detail lines are not a field of
 * this class but live in the inherited line storage under the key controlProcessLine.
 */
package org.evlaren.engineeringmanaging.managementcontrolsys.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.util.Collection;
import java.util.Set;

import org.evlaren.engineeringmanaging.basedata.vo.ControlClassifyVO;

/**
 * <b>概 述:</b> ControlProcessVO头单VO
 */
public class ControlProcessVO extends PHDVoucherVO {

	/**
	 * 实体属性code
	 */
	public final static String CODE = "code";
	private String code;

	public String getCode() {
		return this.code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * 实体属性name
	 */
	public final static String NAME = "name";
	private String name;

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * 实体属性ChargeType
	 */
	public final static String CHARGETYPE = "chargeType";
	/**
	 * Starts at -1, as processType does, while the two boolean flags start false.
	 */
	private short chargeType = -1;

	public short getChargeType() {
		return chargeType;
	}

	public void setChargeType(short chargeType) {
		this.chargeType = chargeType;
	}

	/**
	 * 实体属性Repeatedly重复性
	 */
	public final static String REPEATEDLY = "repeatedly";
	private boolean repeatedly;

	public boolean isRepeatedly() {
		return repeatedly;
	}

	public void setRepeatedly(boolean repeatedly) {
		this.repeatedly = repeatedly;
	}

	/**
	 * 实体属性PerformedTogether共同执行
	 */
	public final static String PERFORMEDTOGETHER = "performedTogether";
	private boolean performedTogether;

	public boolean isPerformedTogether() {
		return performedTogether;
	}

	public void setPerformedTogether(boolean performedTogether) {
		this.performedTogether = performedTogether;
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
	 * 实体属性mainContent
	 */
	public final static String MAINCONTENT = "mainContent";
	private String mainContent;

	public String getMainContent() {
		return mainContent;
	}

	public void setMainContent(String mainContent) {
		this.mainContent = mainContent;
	}

	/**
	 * controlClassify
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
	 * 过程从表
	 */
	public Collection getControlProcessLine() {
		// Reads the collection filed under "controlProcessLine" in the inherited storage; the
		// setter must use the same key, or lines would be written where this getter never looks.
		return super.getLine("controlProcessLine");
	}

	/**
	 * Stores the given collection under the same key the getter reads, replacing any earlier one.
	 */
	public void setControlProcessLine(Collection reportLine) {
		setLine("controlProcessLine", reportLine);
	}

	/**
	 * 实体属性preTask紧前任务
	 */
	public final static String PRETASK = "preTask";

	/**
	 * A raw Set with no element type, so its contents are not type-checked; it is plain field
	 * storage, apart from the inherited line storage.
	 */
	private Set preTask;

	public Set getPreTask() {
		return preTask;
	}

	public void setPreTask(Set preTask) {
		this.preTask = preTask;
	}
}
