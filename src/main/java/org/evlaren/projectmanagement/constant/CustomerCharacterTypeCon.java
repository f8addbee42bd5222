/*
 * Three short codes, 1 to 3, for how a customer attribute is entered: typed, single choice or
 * multiple choice.
 */
package org.evlaren.projectmanagement.constant;

public class CustomerCharacterTypeCon {
    //输入
    public static final short input = (short) 1;
    //单选
    public static final short singleSelect = (short) 2;
    //多选
    public static final short multiSelect = (short) 3;
}
