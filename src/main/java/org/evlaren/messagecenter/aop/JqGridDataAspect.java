/*
 * Advice that runs before getJqGridData when it gets a JSONObject and a Collection, and fires the
 * owning activity's onJqGridLoad event with those two arguments.
 */
package org.evlaren.messagecenter.aop;

import java.util.Collection;

import net.sf.json.JSONObject;

import org.aspectj.lang.JoinPoint;
import org.evlaren.core.exception.BfpException;
import org.evlaren.messagecenter.engine.event.EventEngine;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.web.utils.JqGridUtils;

/**
 * 
 * @see 数据控制器切面类
 */
public class JqGridDataAspect {

	/**
	 * 获取表格数据前，触发活动的 onJqGridLoad 事件
	 * @param jp
	 */
	public void beforeGetJqGridData(JoinPoint jp){
		Object[] args = jp.getArgs();
		
		if(args.length > 1 && args[0] instanceof JSONObject && args[1] instanceof Collection && 
				"getJqGridData".equals(jp.getSignature().getName())
			){
			
			// The target is cast to JqGridUtils, and its main activity's code names the event
			// scope.
			JqGridUtils util = (JqGridUtils) jp.getTarget();
			MActivity activity = util.getMain().getMActivity();
			try {
				EventEngine.global().trigger(activity.getCode(), "onJqGridLoad", new Object[]{args[0], args[1]});
			} catch (BfpException e) {
				// Trigger failures are printed and swallowed, so loading the grid data goes ahead.
				e.printStackTrace();
			}
		}
	}
}
