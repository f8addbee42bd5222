package org.evlaren.officesystem.businesssyn.main;

/**
* 工作事项
* 注： 工作事项
*/
public interface IWorkItemContactMain  extends IWorkItemMain{
}
