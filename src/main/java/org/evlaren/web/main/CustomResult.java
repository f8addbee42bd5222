/*
 * Abstract base joining MQueryResult with ICustomResult; subclasses supply the select part for
 * each project view.
 */
package org.evlaren.web.main;

import org.evlaren.metadata.query.core.MQueryResult;

public abstract class CustomResult extends MQueryResult implements ICustomResult{

}
