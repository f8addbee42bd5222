/*
 * Adds nothing to GeneralBasicDataMain; all behaviour is inherited.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

public class PlanTemplateClassMain extends GeneralBasicDataMain implements IPlanTemplateClassMain {

}
