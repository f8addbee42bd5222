/*
 * Produces object IDs through one shared ObjectIDClient, created on first use from the
 * ObjectIDServer with the given connection. Both methods are synchronized on the class, so all
 * calls share that client one at a time.
 */
package org.evlaren.common.util;

import java.sql.Connection;

import org.evlaren.core.exception.BfpException;

/**
 * 对象ID生成器
 */

public class ObjectIdGenerator {

	/**
	 * oIdService 只能在这个类中生成，所以它的值赋值为null
	 */
	private static ObjectIDClient oIdService = null;

	/**
	 * 生成新的对象ID，低位用尽时重新申请高位
	 * @param connection
	 * @return
	 */
	public static synchronized String generateId(Connection connection)
			throws BfpException 
	{
		if (oIdService == null) {
			ObjectIDServer.singleton().setConnection(connection);
			oIdService = ObjectIDServer.singleton().create();
		}
		// 根据sigletonService返回新的id
		StringBuffer newId = new StringBuffer(oIdService.getANewOID());
		// 取最后四位
		char[] low = new char[4];
		// Characters 14 to 17 are the low part when the ID has 18 characters: 5 for the series, 9
		// for the high part and 4 for the low part. An ID ending in ZZZZ is still returned, and a
		// fresh client with a new high part serves the next call.
		newId.getChars(14, 18, low, 0);
		// 如果最后四位已达到ZZZZ，重新申请高位
		if (new String(low).equals("ZZZZ")) {
			ObjectIDServer.singleton().setConnection(connection);
			oIdService = ObjectIDServer.singleton().create();
		}
		return newId.toString();
	}
	
	public static synchronized void getObjectIDServer(Connection connection)
			throws BfpException 
	{
		if (oIdService == null) {
			ObjectIDServer.singleton().setConnection(connection);
			oIdService = ObjectIDServer.singleton().create();
		}
	}
	
		
}
