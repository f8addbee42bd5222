/*
 * Declares an interface that extends IBfpMain and adds no members of its own.
 */
package org.evlaren.budgetmanagement.common.main;

import org.evlaren.web.main.IBfpMain;

public interface IBudgetAccountMain extends IBfpMain{
	
}
