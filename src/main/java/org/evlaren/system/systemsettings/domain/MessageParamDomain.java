/*
 * Header domain that takes all its behaviour from GeneralHdDomain.
 */
package org.evlaren.system.systemsettings.domain;

import org.evlaren.core.template.domain.GeneralHdDomain;

public class MessageParamDomain extends GeneralHdDomain implements IMessageParamDomain {
}
