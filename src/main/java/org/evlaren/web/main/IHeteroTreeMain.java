/*
 * Marker extension of ISimpleTreeMain, implemented by HeteroTreeMain, that adds no members.
 */
package org.evlaren.web.main;

public interface IHeteroTreeMain extends ISimpleTreeMain {
}
