/*
 * Domain that takes all its behaviour from BfpDomain.
 */
package org.evlaren.system.systemsettings.domain;

import org.evlaren.core.domain.BfpDomain;

public class MessageParamLineDomain extends BfpDomain implements IMessageParamLineDomain {
}
