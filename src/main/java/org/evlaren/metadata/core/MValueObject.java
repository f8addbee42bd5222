/*
 * A base value object that gives subclasses an oid-based identity plus creation time, last-update
 * time and creator fields. Equality and hashing read only the trimmed oid, and cloning is
 * delegated to the parent's clone(int).
 */
package org.evlaren.metadata.core;

import java.io.Serializable;
import java.sql.Timestamp;

import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.system.user.vo.UserVO;

public class MValueObject extends BfpValueObject implements IBfpValueObject,
		Cloneable, Serializable {
	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize into
	 * this class.
	 */
	private static final long serialVersionUID = 3456781842418905345L;

	public MValueObject() {

	}

	public MValueObject(String id) {
		this.oid = id;
	}

	/**
	 * Holds this object's monitor while the parent's clone(int) runs with 0.
	 */
	public synchronized Object clone() throws CloneNotSupportedException {
		return super.clone(0);
	}

	/**
	 * equals and hashCode are both based on the trimmed oid, so hash-based collections match
	 * equal objects.
	 */
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof MValueObject)) {
			return false;
		}
		// An object with a null oid equals only itself, which matches hashCode falling back to the
		// identity hash; trimming then makes " A1 " equal "A1".
		if (this.oid == null || obj == null
				|| ((MValueObject) obj).getOid() == null) {
			return false;
		}
		return this.oid.trim().equals(((MValueObject) obj).getOid().trim());
	}

	public int hashCode() {
		if (this.oid == null) {
			return System.identityHashCode(this);
		}
		// The hash depends on the current oid, so changing the oid of an object held as a HashSet
		// element or HashMap key leaves it unreachable by lookup.
		return this.oid.trim().hashCode();
	}

	private String oid;

	public String getOid() {
		return this.oid;
	}

	public void setOid(String strOid) {
		this.oid = strOid;
	}

	private Timestamp createTime = null;

	public Timestamp getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Timestamp createTime) {
		this.createTime = createTime;
	}

	private Timestamp lastUpdTime = null;

	public Timestamp getLastUpdTime() {
		return lastUpdTime;
	}

	public void setLastUpdTime(Timestamp lastUpdTime) {
		this.lastUpdTime = lastUpdTime;
	}

	private UserVO creator = null;

	public UserVO getCreator() {
		return creator;
	}

	public void setCreator(UserVO creator) {
		this.creator = creator;
	}

	/**
	 * Returns the class name without its package, for example MProperty for
	 * org.evlaren.metadata.core.MProperty.
	 */
	public String getMClassCode() {
		String temp = this.getClass().getName();
		int index = temp.lastIndexOf(".");
		// With no dot, lastIndexOf returns -1 and substring(0) returns the whole name. A nested
		// class keeps its Outer$Inner form.
		return temp.substring(index + 1);
	}
}
