/*
 * Participator-type codes 1 to 7 for who or what takes part at a node. WfParticipator and WfCopyTo
 * each keep one field per kind and start their type at -1.
 */
package org.evlaren.workflow.constant;

/**
 * 参与者类型常量类
 */

public class WfParticipatorTypeCon {

    /*------------------------------------
          参与者类型
     --------------------------------------*/
    public final static short MACRO = 1; 		        	//宏
    /**
     * Here ROLE is 2 and USER is 3, whereas WfMailParticipatorTypeCon uses 1 and 2 for the same
     * kinds, so the two sets must not be mixed.
     */
    public final static short ROLE = 2;                 	//角色
    public final static short USER = 3;					//用户
    public final static short SERVICE = 4;		        	//业务支持类
    public final static short EXPRESSSION = 5;		        //表达式库类型
    public final static short position = 6;     //岗位          
    public final static short firmPosition = 7; //公司岗位     
}
