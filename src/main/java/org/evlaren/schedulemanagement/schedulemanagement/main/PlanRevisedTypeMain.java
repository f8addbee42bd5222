package org.evlaren.schedulemanagement.schedulemanagement.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 进度计划修订类别Main层
 */
public class PlanRevisedTypeMain extends GeneralBasicDataMain implements IPlanRevisedTypeMain {
 
}
