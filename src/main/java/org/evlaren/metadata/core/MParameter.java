/*
 * A parameter description holding a classifier, a data type, a multiplicity code, a position order
 * and a return-value flag, all set through plain accessors.
 */
package org.evlaren.metadata.core;

public class MParameter extends MNameElement {
	private MClassifier mClassifier;

	public MClassifier getMClassifier() {
		return mClassifier;
	}

	public void setMClassifier(MClassifier classifier) {
		mClassifier = classifier;
	}

	/**
	 * The multiplicity code and the order both read -1 until a setter stores a value.
	 */
	private short mMultiPlicityTypeCon = -1;

	public short getMMultiPlicityTypeCon() {
		return mMultiPlicityTypeCon;
	}

	public void setMMultiPlicityTypeCon(short multiPlicityTypeCon) {
		mMultiPlicityTypeCon = multiPlicityTypeCon;
	}

	private MDataType mDataType;

	public MDataType getMDataType() {
		return mDataType;
	}

	public void setMDataType(MDataType dataType) {
		mDataType = dataType;
	}

	private short order = -1;

	public short getOrder() {
		return order;
	}

	public void setOrder(short order) {
		this.order = order;
	}

	/**
	 * Defaults to false, so isReturnValue is false for a newly built parameter.
	 */
	private boolean returnValue;

	public boolean isReturnValue() {
		return returnValue;
	}

	public void setReturnValue(boolean returnValue) {
		this.returnValue = returnValue;
	}

}
