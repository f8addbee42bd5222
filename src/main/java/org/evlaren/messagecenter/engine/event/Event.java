/*
 * An Event binds a target object, a type string and a Handler, and can also carry an Interval that
 * fires it again and again. Calling on() passes the event itself and the given arguments to its
 * handler and returns the handler's result. Equality uses only target, type and handler, and
 * EventEngine relies on this to merge duplicate registrations. The constants name the event types
 * used as keys in EventEngine.
 */
package org.evlaren.messagecenter.engine.event;

import org.evlaren.core.exception.BfpException;

public class Event {

	/**
	 * 系统启动时
	 */
	public final static String onSysStart = "onSysStart";

	/**
	 * 系统退出时
	 */
	public final static String onSysStop = "onSysStop";

	/**
	 * 创建session时触发
	 */
	public final static String onSessionCreated = "onSessionCreated";

	/**
	 * 销毁session时触发
	 */
	public final static String onSessionDestroyed = "onSessionDestroyed";

	/**
	 * 保存实体时对实体内容进行验证
	 */
	public final static String onVild = "onVild";
	
	/**
	 * 加载表单(jqgrid)时触发
	 */
	public final static String onJqGridLoad = "onJqGridLoad";

	/**
	 * 轮询事件
	 */
	public final static String onPolling = "onPolling";

	/**
	 * 定时事件
	 */
	public final static String onInterval = "onInterval";
	
	/**
	 * 导入数据时，创建数据关联时触发
	 */
	public final static String onImportDataRelation = "onImportDataRelation";
	
	/**
	 * 服务调用触发
	 */
	public final static String onServiceInvoker = "onServiceInvoker";
	
	private String type = null;

	private Object target = null;

	private Handler handler = null;
	
	/**
	 * Set by EventEngine.interval and stopped when the listener is removed.
	 */
	private Interval interval = null;

	/**
	 * Set to the creation time in milliseconds.
	 */
	private long startTime = 0;
	
	private Event() {
	}

	public Event(Object target, String type, Handler handler) {
		this.type = type;
		this.target = target;
		this.handler = handler;
		this.startTime = System.currentTimeMillis();
	}

	public Event(Object target, String type, Handler handler, Interval interval) {
		this.type = type;
		this.target = target;
		this.handler = handler;
		this.interval = interval;
		this.startTime = System.currentTimeMillis();
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Object getTarget() {
		return target;
	}

	public void setTarget(Object target) {
		this.target = target;
	}

	public Handler getHandler() {
		return handler;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	public Interval getInterval() {
		return interval;
	}

	public void setInterval(Interval interval) {
		this.interval = interval;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public Object on(Object... args) throws BfpException {
		// The handler must be set; on() calls it directly.
		return this.handler.on(this, args);
	}

	@Override
	public boolean equals(Object obj) {
		// Expects an Event. Each of target, type and handler matches when both are null or
		// equals() holds. Interval and start time are not compared.
		Event e = (Event) obj;
		boolean etarget = this.target == null ? e.target == null : this.target.equals(e.target);
		boolean etype = this.type == null ? e.type == null : this.type.equals(e.type);
		boolean ehandler = this.handler == null ? e.handler == null : this.handler.equals(e.handler);
		if (etarget && etype && ehandler)
			return true;
		return false;
	}
}
