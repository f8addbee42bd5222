/*
 * Short codes for the decision a flow line carries. They run from 0, the default, up to 8 for
 * copy-to.
 */
package org.evlaren.workflow.constant;

/**
 *   流程信息常量类：线的决策类型
 */
public class WfDecisionTypeCon {

    /*-----------------------
    决策类型
    -----------------------*/
    public final static short DEFAULT = 0 ;		        //默认值
    /**
     * WfLine starts decisionType at -1, which matches none of these codes, so an unset line can be
     * told apart from DEFAULT 0.
     */
    public final static short YES = 1 ;                    //成功
    public final static short NO = 2 ;                 //拒绝
    public final static short WAIT = 3 ;			//等待
    public final static short OTHER = 4 ;
    public final static short PLUSSIGN = 5 ;		        //加签选择
    public final static short TRANSMIT = 6 ;		        //流转选择
    public final static short ENCYCLIC = 7 ;		        //回退选择
    public final static short COPYTO = 8 ;		        //抄送

}
