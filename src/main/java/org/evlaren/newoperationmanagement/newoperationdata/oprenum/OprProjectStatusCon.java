/*
 * Pairs each project status code, 1 to 5 plus 9, with its display label; getName maps a stored
 * code back to its label.
 */
package org.evlaren.newoperationmanagement.newoperationdata.oprenum;

/**
 * 
 * @Description: 项目现状表中的项目现状
 */

public class OprProjectStatusCon {
	/**
	 * 已拿地 theLand
	 */
	public static final String THELANDStr = "已拿地";
	public static final short theLand = 1;
	
	/**
	 * 已立项 upProject
	 */
	public static final String UPPROJECTStr = "已立项";
	public static final short upProject = 2;
	
	/**
	 * 已开工 commenced
	 */
	public static final String COMMENCEDStr = "已开工";
	public static final short commenced = 3;
	
	/**
	 * 已竣工 beenFinished
	 */
	public static final String BEENFINISHEDStr = "已竣工";
	public static final short beenFinished = 4;
	
	/**
	 * 已交付 delivered
	 */
	public static final String DELIVEREDStr = "已交付";
	public static final short delivered = 5;
	
	/**
	 * 其他 other
	 */
	public static final String OTHERStr = "其他";
	/**
	 * Reached only through the default branch of getName, which also catches unlisted codes such
	 * as 0 or 6.
	 */
	public static final short other = 9;
	
	/**
	 * Returns a label for every input: codes 1 to 5 match their own case, and anything else yields
	 * the label of code 9.
	 */
	public static String getName(short type){
		String name = "";
		switch (type) {
		case theLand:
			name = THELANDStr;
			break;
		case upProject:
			name = UPPROJECTStr;
			break;
		case commenced:
			name = COMMENCEDStr;
			break;
		case beenFinished:
			name = BEENFINISHEDStr;
			break;
		case delivered:
			name = DELIVEREDStr;
			break;
		default:
			name = OTHERStr;
			break;
		}
		return name;
	}
	
}
