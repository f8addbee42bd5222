package org.evlaren.salemangement.constant;

/**
 * @Description:中介类型
 */
public class AgentTypeCon {
	/**
	 * D:独家
	 */
	public static final short angentD = 1;

	/**
	 * K:收口
	 */
	public static final short agentK = 2;
}
