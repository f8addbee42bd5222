/*
 * Defines board and supervisory board positions as codes 1 to 6 and getName returns each
 * position's Chinese title.
 */
package org.evlaren.investmentmanagement.constant;

/**
 * 职位。常量。
 */
public class PositionCon {
	
	/**
	 * Codes 1 to 3 are board roles and 4 to 6 the matching supervisory board roles.
	 */
	public static final short  chairman= 1; //董事长
	public static final short  viceChairman= 2; //副董事长
	public static final short  director= 3; //董事
	public static final short  supervisoryBoardChairman= 4; //监事会主席
	public static final short  viceSupervisoryBoardChairman= 5; //监事会副主席
	public static final short  supervisor= 6; //监事
	
	public static String getName(short type){
		// Returned unchanged for codes outside 1 to 6.
		String name = "";
		switch(type){
			case PositionCon.chairman :
				name = "董事长";
				break;
			case PositionCon.viceChairman :
				name = "副董事长";
				break;
			case PositionCon.director :
				name = "董事";
				break;
			case PositionCon.supervisoryBoardChairman :
				name = "监事会主席";
				break;
			case PositionCon.viceSupervisoryBoardChairman :
				name = "监事会副主席";
				break;
			case PositionCon.supervisor :
				name = "监事";
				break;
		}
		return name;
	}
}
