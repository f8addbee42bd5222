package org.evlaren.officesystem.businesssyn.main;

/**
 * 联系单模块联系单维护
 */
public class WorkItemContactMain extends WorkItemMain implements
		IWorkItemContactMain {
}
