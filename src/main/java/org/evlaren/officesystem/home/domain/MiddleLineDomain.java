/*
 * Implements IMiddleLineDomain entirely through BfpDomain and adds no behaviour of its own.
 */
package org.evlaren.officesystem.home.domain;

import org.evlaren.core.domain.BfpDomain;

public class MiddleLineDomain extends BfpDomain  implements IMiddleLineDomain  {

}
