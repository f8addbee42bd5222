/*
 * Short codes 1 to 3 for query activity types: general query, report query or custom query.
 */
package org.evlaren.metadata.core.constant;

public class MQueryActivityTypeCon {
	/**常规查询T(WEB作业)**/
	public static final short GENERALQUERY=1;
	/**报表查询P(报表输出)**/
	public static final short REPORTQUERY=2;
	/**定制查询（冗余处理业务活动）**/
	public static final short CUSTOMQUERY=3;
}
