/*
 * Short codes for staff change types, with getName returning each Chinese label. The types are
 * transfer, part-time post, cancelling a part-time post, salary adjustment, promotion and
 * demotion. Unknown codes, including zero, yield an empty string.
 */
package org.evlaren.hrsystem.constant;

public class redployTypeCon {
	public static final short diaoDong = 1;                   // (1.调动)
	public static final short jianZhi = 2;                    // (2.兼职)
	public static final short cancle = 3;                     // (3.取消兼职)
	public static final short xinzitiaozheng = 4;             // (4.薪资调整)
	public static final short promotion = 5;                  //  (5.升职)
	public static final short demotion = 6;                   //  (6.降职)
	public static String getName(short type){
			String name = "";
			switch (type) {
			case diaoDong:
				name = "调动";
				break;
			case jianZhi:
				name = "兼职";
				break;
			case cancle:
				name = "取消兼职";
				break;
			case xinzitiaozheng:
				name = "薪资调整";
				break;
			case promotion:
				name = "升职";
				break;
			case demotion:
				name = "降职";
				break;
			default:
				break;
			}
			return name;
		}
}
