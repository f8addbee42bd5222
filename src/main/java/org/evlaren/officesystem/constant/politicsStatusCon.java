/*
 * Political-status codes 1 to 4 as short constants, with getName returning the Chinese label for a
 * code.
 */
package org.evlaren.officesystem.constant;

/**
 * Title: 政治面貌
 */
public class politicsStatusCon {

	/**
	 * 党员 1
	 */
	public static final short partyMemember=1; 
	
	/**
	 * 群众 2
	 */
	public static final short generalPublic=2; 
	
	/**
	 * 民主党派 3
	 */
	public static final short democraticParty=3; 
	
	
	/**
	 * 团员 4
	 */
	public static final short leagueMember=4; 
	
	
	/**
	 * 获取政治面貌中文名称
	 * @param type
	 * @return
	 */
	public  String getName(short type) {
		// getName is an instance method, so callers need an instance of this class; unmatched
		// codes, such as 5, return this empty string.
		String name="";
		switch(type) {
		case politicsStatusCon.partyMemember:
			name="党员";
			break;
		case politicsStatusCon.generalPublic:
			name="群众";
			break;
		case politicsStatusCon.democraticParty:
			name="民主党派";
			break;
		case politicsStatusCon.leagueMember:
			name="团员";
			break;
		default:
			break;
		}
		return name;
	}
}
