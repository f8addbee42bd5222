/*
 * A relation record that extends MValueObject directly, so its equality follows its oid. It links
 * a class and a property and adds an association kind code and a multiplicity code.
 */
package org.evlaren.metadata.core;

public class MRelation extends MValueObject {
	/**
	 * Both short codes start at -1 and keep that value until a setter runs.
	 */
	private short mAssociationKindCon = -1;

	public short getMAssociationKindCon() {
		return mAssociationKindCon;
	}

	public void setMAssociationKindCon(short mAssociationKindCon) {
		this.mAssociationKindCon = mAssociationKindCon;
	}

	private MClass mClass;

	public MClass getMClass() {
		return mClass;
	}

	public void setMClass(MClass mclass) {
		this.mClass = mclass;
	}

	private short mMultiplicityTypeCon = -1;

	public short getMMultiplicityTypeCon() {
		return mMultiplicityTypeCon;
	}

	public void setMMultiplicityTypeCon(short multiplicityTypeCon) {
		mMultiplicityTypeCon = multiplicityTypeCon;
	}

	private MProperty mProperty;

	public MProperty getMProperty() {
		return mProperty;
	}

	public void setMProperty(MProperty property) {
		mProperty = property;
	}

}
