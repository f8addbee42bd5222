/*
 * Marker extension of IMntMain that adds no members.
 */
package org.evlaren.web.main;

public interface IMultiMntMain extends IMntMain{
}
