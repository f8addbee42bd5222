/*
 * Process-main contract implemented by A_SystemServiceMain; adds no members of its own.
 */
package org.evlaren.system.systemservice.main;

import org.evlaren.web.template.main.ISimpleProcessMain;

public interface IA_SystemServiceMain extends ISimpleProcessMain {
}
