/*
 * Scope codes for EventEngine: GLOBAL selects the shared listener map and THREAD selects the
 * per-thread map.
 */
package org.evlaren.messagecenter.engine.event;

public class ScopeCon {

	public final static short GLOBAL = 1;

	public final static short THREAD = 2;

}
