/*
 * One enumeration literal with a short id that stays -1 until set.
 */
package org.evlaren.metadata.core;

public class MEnumerationLiteral extends MNameElement {
	
	private short id = -1;

	public short getId() {
		return id;
	}

	public void setId(short id) {
		this.id = id;
	}
	
}
