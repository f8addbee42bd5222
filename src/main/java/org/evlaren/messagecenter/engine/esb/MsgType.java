/*
 * Maps each ESB message name to two element keys. The request key names the data block in a
 * Request, and the response key names it in a Response. Lookups by name or by ordinal turn a
 * parsed header back into a constant.
 */
package org.evlaren.messagecenter.engine.esb;

import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;

/**
 * ESB 消息类型，
 * BPHC/BPMC， 业务类型。
 * OA/OTHER（HR）， 请求/返回类型
 * ORG/PERSON/CALLBACK... ，消息类型
 * sheet简称+_+field的简称+_+整体简称为字段ColName值
 */
public enum MsgType {
	BPHC_OA_GETORGINFOBYTIME("OA", "ORG"),//从HR获取增量组织部门机构信息
	BPHC_OA_GETUSERINFOBYTIME("OA", "PERSON"),//从HR获取增量人员信息
	doCreateWorkflow("OA", "CREATE"),//流程创建
	wfcallback("OA", "CALLBACK");
	
	private String requestKey;
	private String responseKey;
	private MsgType(String requestKey, String responseKey) {
		this.requestKey = requestKey;
		this.responseKey = responseKey;
	}
	
	public String requestKey() {
		return requestKey;
	}
	
	public String responseKey() {
		return responseKey;
	}
	
	/**
	 * Trimmed input that is numeric selects by ordinal, so "2" gives doCreateWorkflow. Otherwise
	 * the name must match exactly, case included, and an unknown name gives null.
	 */
	public static MsgType get(String name) {
		if(name == null) return null;
		
		name = name.trim();
		if(StringUtils.isNumber(name)) {
			return MsgType.get(NumberUtils.getInt(name));
		} else {
			for(MsgType c : MsgType.values()) {
				if(c.name().equals(name)) {
					return c;
				}
			}
		}
		
		return null;
	}
	
	public static MsgType get(int ordinal) {
		for(MsgType c : MsgType.values()) {
			if(c.ordinal() == ordinal) {
				return c;
			}
		}
		return null;
	}
	
	/**
	 * Falls back to the input itself, so an unknown "XYZ" yields "XYZ" as its key.
	 */
	public static String requestKey(String name) {
		MsgType nm = MsgType.get(name);
		return nm==null?name:nm.requestKey();
	}
	
	public static String responseKey(String name) {
		MsgType nm = MsgType.get(name);
		return nm==null?name:nm.responseKey();
	}
	
	@Override
	public String toString() {
		// Gives, for example, 0:BPHC_OA_GETORGINFOBYTIME(OA,ORG).
		return new StringBuilder().append(ordinal()).append(":").append(name()).append("("). append(requestKey()). append(","). append(responseKey()).append(")").toString();
	}
}
