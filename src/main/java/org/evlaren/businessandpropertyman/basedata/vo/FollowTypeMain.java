/*
 * Follow-type handler that adds nothing to GeneralBasicDataMain and implements the same
 * IVisitTypeMain interface as VisitTypeMain.
 */
package org.evlaren.businessandpropertyman.basedata.vo;

import org.evlaren.businessandpropertyman.basedata.main.IVisitTypeMain;
import org.evlaren.web.template.main.GeneralBasicDataMain;

public class FollowTypeMain extends GeneralBasicDataMain
    implements IVisitTypeMain {
}
