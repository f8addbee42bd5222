/*
 * Adapts the generic Handler call for service invocation. Exactly three arguments, two Strings and
 * a List, are passed to the abstract on; anything else returns null. Unlike the other adapters, a
 * BfpException thrown by the subclass reaches the caller.
 */
package org.evlaren.messagecenter.engine.event;

import java.util.List;

import org.evlaren.core.exception.BfpException;

/**
 * <p>Title: 费控-业务设计器-ServiceInvokerHandler</p>
 *
 */
public abstract class ServiceInvokerHandler implements Handler {
	
	/**
	 * args 参数：<br>
	 * 1. 调用的activityCode<br>
	 * 2. 调用的controllerCode<br>
	 * 3. 调用的参数列表List<br>
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public Object on(Event event, Object... args) throws BfpException{
		// A null argument fails its instanceof check, so it is treated like a wrong type.
		if(args==null || args.length!=3 || args[0] instanceof String==false
				|| args[1] instanceof String==false || args[2] instanceof List==false){
			return null;
		}else{
			String activityCode = (String)args[0];
			String controllerCode = (String)args[1];
			List paramList = (List)args[2];
			return on(event,activityCode,controllerCode,paramList);
		}
		
	}

	public abstract Object on(Event event, String activityCode, String controllerCode, List paramList) throws BfpException;
	
}
