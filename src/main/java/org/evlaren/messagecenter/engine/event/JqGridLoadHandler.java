/*
 * Adapts the generic Handler call for grid loading. Exactly two arguments, a JSONObject of request
 * parameters and a Collection of loaded rows, are passed to the abstract on; anything else,
 * including nulls, returns null.
 */
package org.evlaren.messagecenter.engine.event;

import java.util.Collection;

import net.sf.json.JSONObject;

/**
 * <p>Title: 费控-业务设计器-JqGridLoadHandler</p>
 *
 */
public abstract class JqGridLoadHandler implements Handler {
	
	/**
	 * args 参数：<br>
	 * 1.加载时的request参数json<br>
	 * 2.已加载的结果集Collection<br>
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public Object on(Event event, Object... args) {
		if(args==null || args.length!=2 || args[0] instanceof JSONObject==false
				|| args[1] instanceof Collection==false ){
			return null;
		}else{
			JSONObject params = (JSONObject)args[0];
			Collection dataList = (Collection)args[1];
			return on(event,params,dataList);
		}
		
	}

	/**
	 * The subclass's return value becomes the result of the event.
	 */
	public abstract Object on(Event event, JSONObject params, Collection dataList);
	
}
