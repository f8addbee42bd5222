/*
 * A marker contract for the expression variable page that adds nothing to the general basic-data
 * page.
 */
package org.evlaren.system.expression.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

public interface IExpressionVariableMain extends IGeneralBasicDataMain {
}
