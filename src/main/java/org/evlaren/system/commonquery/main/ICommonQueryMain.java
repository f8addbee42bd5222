/*
 * Declares no members of its own; every method comes from ISimpleProcessMain.
 */
package org.evlaren.system.commonquery.main;

import org.evlaren.web.template.main.ISimpleProcessMain;

public interface ICommonQueryMain extends ISimpleProcessMain{
}
