package org.evlaren.common.util;

import java.io.Serializable;

/**
 * ss 系统系结对象
 */
public class SSMatch implements Serializable {

  public SSMatch(short value, String stringValue) {
    this.value = value;
    this.stringValue = stringValue;
  }

  /**
   * 比较两个key对象是否相同
   *
   * @param object 要比较的对象
   *
   * @return 是否相同
   */
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }

    if ((object != null) && (object instanceof SSMatch)) {
      if (((SSMatch) object).getValue() == this.getValue()) {
        return true;
      }
    }

    return false;
  }

  /**
   * 返回与equals一致的散列码
   *
   * @return 散列码
   */
  public int hashCode() {
    return this.getValue();
  }

  /**
   * 获得systemid字符值
   *
   * @return 字符值
   */

  public String getStringValue() {
    return stringValue;
  }

  /**
   * 获得systemid码值
   *
   * @return 码值
   */

  public short getValue() {
    return value;
  }

  /**
   * 设置子系统名称
   *
   * @param newStringValue 码值
   */

  public void setStringValue(String newStringValue) {
    stringValue = newStringValue;
  }

  /**
   * 设置子系统码值
   *
   * @param newValue 码值
   */

  public void setValue(short newValue) {
    value = newValue;
  }

  /**
   * 返回key的字符串形式
   *
   * @return 对象字符串
   */

  public String toString() {
    return this.getStringValue();
  }

  /**
   * 码值
   */
  private short value;
  /**
   * 字符值
   */
  private String stringValue;

  private static final long serialVersionUID = -1603527003492748870L;

}
