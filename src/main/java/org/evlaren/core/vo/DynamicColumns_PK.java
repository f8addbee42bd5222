/*
 * Acts as a value-based key of three strings (owner, name and code), so two separately built
 * instances with equal parts count as the same key in maps and sets.
 */
package org.evlaren.core.vo;

/**
 * Composite key of a dynamic field value: owner (oid of the owning object), name (property) and
 * code. equals and hashCode compare all three by value.
 */
public class DynamicColumns_PK implements java.io.Serializable, Cloneable {
	private static final long serialVersionUID = 1L;

	private String owner;
	public String getOwner() {
		return this.owner;
	}
	public void setOwner(String owner) {
		this.owner = owner;
	}
	private String name;
	public String getName() {
		return this.name;
	}
	public void setName(String name) {
		this.name = name;
	}
	private String code;
	public String getCode() {
		return this.code;
	}
	public void setCode(String code) {
		this.code = code;
	}

	public boolean equals(Object other) {
		if ((this == other)) return true;
		if ((other == null)) return false;
		if (!(other instanceof DynamicColumns_PK)) return false;
		DynamicColumns_PK castOther = (DynamicColumns_PK) other;
		// same treats two nulls as equal, so a key with a null code still matches another key with
		// a null code.
		return same(this.getOwner(), castOther.getOwner()) && same(this.getName(), castOther.getName())
				&& same(this.getCode(), castOther.getCode());
	}

	private static boolean same(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

	public int hashCode() {
		// The hash uses 17 as the seed and 37 as the multiplier, and a null part adds 0. With all
		// three parts null the result is 17*37*37*37 = 861101.
		int result = 17;
		result = 37 * result + (getOwner() == null ? 0 : getOwner().hashCode());
		result = 37 * result + (getName() == null ? 0 : getName().hashCode());
		result = 37 * result + (getCode() == null ? 0 : getCode().hashCode());
		return result;
	}
}
