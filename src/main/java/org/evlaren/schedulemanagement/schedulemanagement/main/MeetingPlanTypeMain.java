package org.evlaren.schedulemanagement.schedulemanagement.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * <p>
 * MeetingPlanType模型的主控制器
 * </p>
 * 
 */
public class MeetingPlanTypeMain extends GeneralBasicDataMain implements IMeetingPlanTypeMain {

}
