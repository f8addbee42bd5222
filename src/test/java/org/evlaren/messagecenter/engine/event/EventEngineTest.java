/*
 * Drives the global event engine along three routes and checks what each listener receives. Each
 * test registers an anonymous handler, records its arguments in a final local list or counter, and
 * removes the listener, so the shared engine stops calling it in later tests. The polling test
 * calls the scheduled job directly twice. The interval test waits on a counter until a deadline.
 * The grid test loads data through JqGridUtils with a stub main whose activity code names the
 * listener's target.
 */
package org.evlaren.messagecenter.engine.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import net.sf.json.JSONObject;

import org.evlaren.metadata.core.MActivity;
import org.evlaren.start.StartSupport;
import org.evlaren.system.scheduling.controller.ScheduleJobController;
import org.evlaren.web.main.component.OrgPromptMain;
import org.evlaren.web.utils.JqGridUtils;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The event engine: the hourly scheduled job fires onPolling with its time window,
 * an interval runs its event on a pool thread until it is removed, and a grid's data load fires
 * the activity's onJqGridLoad (JqGridDataAspect).
 */
public class EventEngineTest {

	/**
	 * Starting the system first makes the scheduleJobController and jqGridUtils beans available to
	 * the tests.
	 */
	@BeforeClass
	public static void start() throws Throwable {
		StartSupport.start();
	}

	@Test
	public void scheduledJobFiresPollingWithItsWindow() throws Exception {
		final List<long[]> windows = new ArrayList<long[]>();
		Event event = EventEngine.global().addEventListener(EventEngine.SYSTEM, new PollingHandler() {
			public Object on(Event event, long prevTime, long now) {
				windows.add(new long[] { prevTime, now });
				return null;
			}
		});
		try {
			long before = System.currentTimeMillis();
			((ScheduleJobController) StartSupport.bean("scheduleJobController")).process();
			((ScheduleJobController) StartSupport.bean("scheduleJobController")).process();
			assertEquals(2, windows.size());
			// The first window must end no earlier than the time read just before the call, and
			// must start strictly before its end.
			assertTrue(windows.get(0)[1] >= before && windows.get(0)[0] < windows.get(0)[1]);
			// the second window starts where the first ended
			assertEquals(windows.get(0)[1], windows.get(1)[0]);
		} finally {
			EventEngine.global().removeEventListener(event);
		}
	}

	@Test
	public void intervalRunsUntilRemoved() throws Exception {
		final AtomicInteger runs = new AtomicInteger();
		Event event = EventEngine.global().addEventListener("test", Event.onInterval, new Handler() {
			public Object on(Event event, Object... args) {
				runs.incrementAndGet();
				return null;
			}
		});
		// Runs the event every 200 ms, and the loop below waits up to 10 s for two runs.
		EventEngine.global().interval(event, 200, null);
		long end = System.currentTimeMillis() + 10000;
		while (runs.get() < 2 && System.currentTimeMillis() < end) {
			Thread.sleep(100);
		}
		EventEngine.global().removeEventListener(event);
		assertTrue("runs " + runs.get(), runs.get() >= 2);
		int stopped = runs.get();
		// A run already in flight may still finish after removal, so 2.5 s later (more than ten
		// 200 ms periods) the count may have grown by one at most.
		Thread.sleep(2500);
		assertTrue(runs.get() <= stopped + 1);
		// Once the only listener is removed, triggering this target and event returns an empty
		// result collection.
		assertEquals(0, EventEngine.global().trigger("test", Event.onInterval, null).size());
	}

	@Test
	public void gridDataLoadFiresTheActivitysEvent() throws Exception {
		final List<Object> loaded = new ArrayList<Object>();
		Event event = EventEngine.global().addEventListener("A_GridTest", new JqGridLoadHandler() {
			public Object on(Event event, JSONObject params, Collection dataList) {
				loaded.add(event.getTarget());
				loaded.add(dataList);
				return null;
			}
		});
		final MActivity activity = new MActivity();
		activity.setCode("A_GridTest");
		// Only the activity is overridden, and its code A_GridTest matches the listener's target,
		// so the load event reaches this handler.
		OrgPromptMain main = new OrgPromptMain() {
			public MActivity getMActivity() {
				return activity;
			}
		};
		try {
			JqGridUtils util = (JqGridUtils) StartSupport.bean("jqGridUtils");
			util.setMain(main);
			List<Object> rows = new ArrayList<Object>();
			try {
				util.getJqGridData(JSONObject.fromObject("{colModel:[],edit:false}"), rows, null, null, null);
			} catch (NullPointerException noScreenRequest) {
				// the grid's body reads the screen request's parameters; the event fires before it
			}
			assertEquals("A_GridTest", loaded.get(0));
			// Checks identity, so the handler must receive the very list that was passed to the
			// grid.
			assertTrue(loaded.get(1) == rows);
		} finally {
			EventEngine.global().removeEventListener(event);
		}
	}
}
