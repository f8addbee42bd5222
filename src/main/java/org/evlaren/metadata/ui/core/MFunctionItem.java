package org.evlaren.metadata.ui.core;

import org.evlaren.metadata.core.MDataType;

/**
 * UI item of function type (TMUIItem type 2); its own settings come from TMFunctionItem, keyed by
 * the UI item oid.
 */
public class MFunctionItem extends MUIItem {

	private int length;

	public int getLength() {
		return length;
	}

	public void setLength(int length) {
		this.length = length;
	}

	private short scale;

	public short getScale() {
		return scale;
	}

	public void setScale(short scale) {
		this.scale = scale;
	}

	private String format;

	public String getFormat() {
		return format;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	private boolean nullity;

	public boolean isNullity() {
		return nullity;
	}

	public void setNullity(boolean nullity) {
		this.nullity = nullity;
	}

	private MDataType mDataType;

	public MDataType getMDataType() {
		return mDataType;
	}

	public void setMDataType(MDataType dataType) {
		mDataType = dataType;
	}
}
