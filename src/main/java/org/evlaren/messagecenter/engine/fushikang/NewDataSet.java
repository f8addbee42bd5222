/*
 * An empty map subtype that keeps the insertion order of its entries.
 */
package org.evlaren.messagecenter.engine.fushikang;

import java.util.LinkedHashMap;

@SuppressWarnings({ "serial", "rawtypes" })
public class NewDataSet extends LinkedHashMap {
}
