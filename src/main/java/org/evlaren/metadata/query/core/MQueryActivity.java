/*
 * Extends MActivity with query data: a list of query schemes, a report file name with its last
 * update time, and a query activity type code. Every field is a plain holder with a getter and a
 * setter.
 */
package org.evlaren.metadata.query.core;

import java.sql.Timestamp;
import java.util.List;

import org.evlaren.metadata.core.MActivity;

public class MQueryActivity extends MActivity {
	/**
	 * Raw List, stored as the caller passes it. It stays null until set.
	 */
	private List mQuerySchemeList;

	private String reportFile;

	private Timestamp reportLastUpdTime;

	public List getMQuerySchemeList() {
		return mQuerySchemeList;
	}

	public void setMQuerySchemeList(List mQuerySchemeList) {
		this.mQuerySchemeList = mQuerySchemeList;
	}

	public String getReportFile() {
		return reportFile;
	}

	public void setReportFile(String reportFile) {
		this.reportFile = reportFile;
	}

	public Timestamp getReportLastUpdTime() {
		return reportLastUpdTime;
	}

	public void setReportLastUpdTime(Timestamp reportLastUpdTime) {
		this.reportLastUpdTime = reportLastUpdTime;
	}

	/* query activity type */
	private short mQueryActivityTypeCon = -1;

	/**
	 * Returns -1 until a type has been set.
	 */
	public short getMQueryActivityTypeCon() {
		return this.mQueryActivityTypeCon;
	}

	public void setMQueryActivityTypeCon(short mQueryActivityTypeCon) {
		this.mQueryActivityTypeCon = mQueryActivityTypeCon;
	}

}
