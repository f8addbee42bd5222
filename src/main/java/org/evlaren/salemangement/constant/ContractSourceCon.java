package org.evlaren.salemangement.constant;

/**
 * @Description: 合同来源
 */
public class ContractSourceCon {
  /**
   * 合同录入
   */
  public static final short input = 1;

  /**
   * 认购合同转正
   */
  public static final short subscribe = 2;
  
  /**
   * 预约合同转正
   */
  public static final short booking = 3;
}
