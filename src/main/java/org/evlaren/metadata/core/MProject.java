/*
 * Project-level settings: a general flag, application server and database type codes, and a simple
 * name, each kept exactly as set.
 */
package org.evlaren.metadata.core;

public class MProject extends MNameElement {

	private boolean general;

	public boolean isGeneral() {
		return general;
	}

	public void setGeneral(boolean general) {
		this.general = general;
	}



	/**
	 * Both type codes start at -1, so a project whose codes were never set returns -1 rather than
	 * 0 from these getters.
	 */
	private short mAppServerTypeCon = -1;

	public short getMAppServerTypeCon() {
		return mAppServerTypeCon;
	}

	public void setMAppServerTypeCon(short appServerTypeCon) {
		mAppServerTypeCon = appServerTypeCon;
	}

	private short mDBTypeCon = -1;

	public short getMDBTypeCon() {
		return mDBTypeCon;
	}

	public void setMDBTypeCon(short dbTypeCon) {
		mDBTypeCon = dbTypeCon;
	}








	private String simpleName;

	public String getSimpleName() {
		return simpleName;
	}

	public void setSimpleName(String simpleName) {
		this.simpleName = simpleName;
	}

}
