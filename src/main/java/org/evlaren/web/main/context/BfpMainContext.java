/*
 * Holds one activity context per string key in a lazily created map; removeAll clears and drops
 * the map, so a later setContext builds a new one.
 */
package org.evlaren.web.main.context;

import java.util.HashMap;
import java.util.Map;

public class BfpMainContext {

	private Map context;
	
	public IBfpActivityContext getContext(String activity){
		return context == null ? null : (IBfpActivityContext)context.get(activity);
	}
	
	public void setContext(String activity,IBfpContext activityContext){
		if( context == null ){
			context = new HashMap();
		}
		context.put(activity, activityContext);
	}
	
	public void removeContext(String activity){
		if( context != null ){
			context.remove(activity);
		}
	}
	
	public void removeAll(){
		if( context != null ){
			context.clear();
			context = null;
		}
	}
}
