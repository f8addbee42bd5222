/*
 * An enumeration type that holds a list of its literals and a link back to its package.
 */
package org.evlaren.metadata.core;

import java.util.List;

public class MEnumerationType extends MNameElement {
	
	/**
	 * The setter keeps the caller's list itself, so later changes to that list show through the
	 * getter.
	 */
	private List<MEnumerationLiteral> mEnumerationLiteralList;

	public List<MEnumerationLiteral> getMEnumerationLiteralList() {
		return mEnumerationLiteralList;
	}

	public void setMEnumerationLiteralList(
			List<MEnumerationLiteral> enumerationLiteralList) {
		mEnumerationLiteralList = enumerationLiteralList;
	}
	
	private MPackage mPackage;

	public void setMPackage(MPackage mpackage) {
		this.mPackage = mpackage;
	}

	public MPackage getMPackage() {
		return mPackage;
	}
}
