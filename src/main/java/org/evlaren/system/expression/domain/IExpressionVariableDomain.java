/*
 * A marker contract for the expression variable domain that adds nothing to the general basic-data
 * domain.
 */
package org.evlaren.system.expression.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

public interface IExpressionVariableDomain extends IGeneralBasicDataDomain {
}
