package org.evlaren.workflow.constant;

/**
 *  凭证来源类型常量类
 */

public class WfVoucherSourceCon {

      /**
       * Only MANUAL is in use, and 2 to 5 use a different numbering from WfRelationTypeCon.
       */
      public final static short MANUAL =1;   //人工设置的
      public final static short ONETOONE=2; //一对一        待用
      public final static short ONETON=3;   //一对多        待用
      public final static short NTOONE=4;   //多对一        待用
      public final static short NTON=5;   // 多对多        待用
}
