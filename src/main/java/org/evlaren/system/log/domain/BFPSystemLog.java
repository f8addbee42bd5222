/*
 * Declares a public class that has no fields, methods or constructors.
 */
package org.evlaren.system.log.domain;

public class BFPSystemLog {

}
