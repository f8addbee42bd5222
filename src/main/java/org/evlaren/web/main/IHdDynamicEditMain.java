/*
 * Marker extension of IHdEditMain that declares no members of its own.
 */
package org.evlaren.web.main;

public interface IHdDynamicEditMain extends IHdEditMain {
}
