/*
 * Holds a data-type description that can point to an enumeration type and carries a short
 * primitive type code, which reads -1 until a setter stores a value.
 */
package org.evlaren.metadata.core;

public class MDataType extends MNameElement {

	private MEnumerationType mEnumerationType;

	public MEnumerationType getMEnumerationType() {
		return mEnumerationType;
	}

	public void setMEnumerationType(MEnumerationType enumerationType) {
		mEnumerationType = enumerationType;
	}

	private short mPrimitiveTypeCon = -1;

	public short getMPrimitiveTypeCon() {
		return mPrimitiveTypeCon;
	}

	public void setMPrimitiveTypeCon(short primitiveTypeCon) {
		mPrimitiveTypeCon = primitiveTypeCon;
	}

}
