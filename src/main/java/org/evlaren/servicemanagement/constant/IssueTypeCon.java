/*
 * Short codes 1 to 4 that classify an issue as a complaint, a guarantee matter, a suggestion or a
 * consultation.
 */
package org.evlaren.servicemanagement.constant;

public class IssueTypeCon {
	
	/**
	 * 投诉
	 */
	public final static short complaint = 1;
	
	/**
	 * 保修
	 */
	public final static short guarantee = 2;

    /**
     * 建议
     */
    public final static short suggest = 3;

    /**
     * 咨询
     */
    public final static short consultation = 4;

}
