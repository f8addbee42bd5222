/*
 * Handler for visit-type basic data that adds nothing to GeneralBasicDataMain and is exposed
 * through IVisitTypeMain.
 */
package org.evlaren.businessandpropertyman.basedata.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

public class VisitTypeMain extends GeneralBasicDataMain
    implements org.evlaren.businessandpropertyman.basedata.main.IVisitTypeMain {
}
