/*
 * Describes one condition of a query scheme: the property it filters, its path, an operator code,
 * an expression value, a process component and the scheme behind that component, together with
 * display, read-only, label and custom settings. Numeric codes start at -1 to mark them as unset.
 * Display starts as true.
 */
package org.evlaren.metadata.query.core;

import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.MValueObject;

public class MQueryCondition extends MValueObject {

	private MProperty mProperty;

	public void setMProperty(MProperty mProperty) {
		this.mProperty = mProperty;
	}

	public MProperty getMProperty() {
		return mProperty;
	}

	/* scheme of processComponet */
	private MQueryScheme mProccompScheme;

	public void setSchemeOfProcessComponet(MQueryScheme mProccompScheme) {
		this.mProccompScheme = mProccompScheme;
	}

	public MQueryScheme getSchemeOfProcessComponet() {
		return this.mProccompScheme;
	}

	/* operator */
	private short operator = -1;

	/**
	 * The operator starts at -1 until it is set.
	 */
	public void setOperatorType(short operator) {
		this.operator = operator;
	}

	public short getOperatorType() {
		return operator;
	}

	/* has not blank */
	private boolean hasNotBlank;

	public void setHasNotBlank(boolean hasNotBlank) {
		this.hasNotBlank = hasNotBlank;
	}

	public boolean isHasNotBlank() {
		return this.hasNotBlank;
	}

	/* expression */
	private Object express;

	public void setExpression(Object express) {
		this.express = express;
	}

	public Object getExpression() {
		return this.express;
	}

	/* process component */
	private short processComponet = -1;

	/**
	 * Both setProcessComponet and setProcessComponent write the same field, so the two setter and
	 * getter pairs always agree.
	 */
	public void setProcessComponet(short processComponent) {
		setProcessComponent(processComponent);
	}

	public short getProcessComponet() {
		return getProcessComponent();
	}

	public void setProcessComponent(short processComponent) {
		this.processComponet = processComponent;
	}

	/**
	 * Both 0 and unset read back as -1. For example, setProcessComponent(0) then reads -1, and
	 * setProcessComponent(5) reads 5.
	 */
	public short getProcessComponent() {
		return this.processComponet == 0 ? -1 : this.processComponet;
	}

	/* display */
	private boolean isdisplay = true;

	public void setDisplay(boolean isdisplay) {
		this.isdisplay = isdisplay;
	}

	public boolean isDisplay() {
		return this.isdisplay;
	}

	/* property path */
	private String propertyPath;

	public void setPropertyPath(String propertyPath) {
		this.propertyPath = propertyPath;
	}

	public String getPropertyPath() {
		return this.propertyPath;
	}

	/* sequence number */
	private short seqNum = -1;

	public void setSeqNum(short seqNum) {
		this.seqNum = seqNum;
	}

	public short getSeqNum() {
		return this.seqNum;
	}

	/**
	 * Backing field for setReadOnly and isReadOnly.
	 */
	private boolean disabled;

	private String label;

	private String englishLabel;

	private boolean custom;

	public void setReadOnly(boolean readOnly) {
		this.disabled = readOnly;
	}

	public boolean isReadOnly() {
		return this.disabled;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getEnglishLabel() {
		return englishLabel;
	}

	public void setEnglishLabel(String englishLabel) {
		this.englishLabel = englishLabel;
	}

	public boolean isCustom() {
		return custom;
	}

	public void setCustom(boolean custom) {
		this.custom = custom;
	}

	/**
	 * Hands the copy to MValueObject.clone with the argument 3.
	 */
	public synchronized Object clone() throws CloneNotSupportedException {
		return super.clone(3);
	}
}
