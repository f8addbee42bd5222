package org.evlaren.workflow.vo;

/**
 * 流程参与者，自定义的流程参与者模板，继承自WfCustomParticipatorVO
 */
public class WfCustomParticipatorTemplateVO extends WfCustomParticipatorVO {
	
}
