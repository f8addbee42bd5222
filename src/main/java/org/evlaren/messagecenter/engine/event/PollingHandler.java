/*
 * Adapts the generic Handler call for polling: exactly two Long arguments are passed to the
 * abstract on as a previous time and a current time. Any other count, or a non-Long or null
 * argument, returns null.
 */
package org.evlaren.messagecenter.engine.event;

/**
 * <p>Title: 费控-业务设计器-PollingHandler</p>
 *
 */
public abstract class PollingHandler implements Handler {

	@Override
	public Object on(Event event, Object... args) {
		if(args==null || args.length!=2 
				|| args[0] instanceof Long==false 
				|| args[1] instanceof Long==false){
			return null;
		}else{
			// Unboxing is safe because both values passed the Long checks above.
			long prevTime = (Long)args[0];
			long now = (Long)args[1];
			return on(event,prevTime,now);
		}
	}

	public abstract Object on(Event event, long prevTime, long now);
	
}
