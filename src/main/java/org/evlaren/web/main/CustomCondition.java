/*
 * Abstract base joining MQueryCondition with ICustomCondition; subclasses supply its HTML, from
 * and where parts.
 */
package org.evlaren.web.main;

import org.evlaren.metadata.query.core.MQueryCondition;

public abstract class CustomCondition extends MQueryCondition implements ICustomCondition {

}
