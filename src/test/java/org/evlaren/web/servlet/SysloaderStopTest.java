package org.evlaren.web.servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.messagecenter.engine.event.Event;
import org.evlaren.messagecenter.engine.event.EventEngine;
import org.evlaren.messagecenter.engine.event.Handler;
import org.evlaren.start.StartSupport;
import org.evlaren.start.WebSupport;
import org.junit.Test;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * The stop: when the container stops the web application, Sysloader fires onSysStop to
 * its listeners, then clears the listeners its start registered (the session-end handler among them).
 * Run in a JVM of its own (pom.xml, execution sysloader-stop): the stop ends what other tests share.
 */
public class SysloaderStopTest {

	@Test
	public void stopFiresOnSysStopAndClearsTheStartsListeners() throws Throwable {
		StartSupport.start();
		assertTrue(StartSupport.startLog().contains("system started"));
		assertTrue(EventEngine.global().hasEvent(EventEngine.SYSTEM, "onSessionDestroyed"));
		final List<String> stops = new ArrayList<String>();
		EventEngine.global().addEventListener(EventEngine.SYSTEM, "onSysStop", new Handler() {
			public Object on(Event event, Object... args) {
				stops.add(event.getType() + ":" + EventEngine.global().hasEvent(EventEngine.SYSTEM, "onSessionDestroyed"));
				return null;
			}
		});
		WebSupport.stopContainer();
		assertEquals("[onSysStop:true]", stops.toString());
		assertFalse(EventEngine.global().hasEvent(EventEngine.SYSTEM, "onSessionDestroyed"));
		// the Spring context is closed with the web application
		assertFalse(((ConfigurableApplicationContext) BeanFactoryUtil._singleton().getBeanFactory()).isActive());
	}
}
