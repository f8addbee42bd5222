/*
 * Codes 1 to 3 for where a processing node takes its voucher from: the default, multiple source
 * vouchers, or an expression.
 */
package org.evlaren.workflow.constant;

import java.io.Serializable;

/**
 * 工作流处理节点->凭证来源
 */
public class WfSrcTypeCon implements Serializable{

    public final static short DEFAULT = 1;	         //默认 .
    public final static short SRCVOUCHER = 2;                 //源凭证多源.
	public final static short EXPRESS =3;     //表达式
}
