/*
 * Short codes 1 to 4 for instruction types: start of works, design change, on-site visa and other.
 */
package org.evlaren.engineeringmanaging.constant;

public class CommandTypeCon {
	public final static short startConstructions=1;//开工指令
	public final static short designChanging=2;//设计更改
	public final static short currentVisa=3;//现场签证
	public final static short other=4;//其他
}
