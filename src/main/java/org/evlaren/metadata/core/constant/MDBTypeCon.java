/*
 * Short codes 1 to 5 that identify the database product, with three separate Oracle codes
 * (ORACLE9i, ORACLE817, ORACLE9i2).
 */
package org.evlaren.metadata.core.constant;

/**
 * 数据库类型常量定义类
 *
 */
public class MDBTypeCon {    
    //指定数据库的分支关联实体类型：
    public static final short ORACLE9i=1;
    public static final short ORACLE817=2;
    public static final short ORACLE9i2=3;
    public static final short MSSQLSERVER=4;
    public static final short DB2=5;
}
