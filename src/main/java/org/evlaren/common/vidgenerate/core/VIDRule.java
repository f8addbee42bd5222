/*
 * Carries the widths of the year, month, day and sequence parts of a generated ID.
 */
package org.evlaren.common.vidgenerate.core;

import org.evlaren.metadata.core.MValueObject;

public class VIDRule extends MValueObject {

  private String name;

  public String getName() {
    return name;
  }
  public void setName(String name) {
    this.name = name;
  }

  /**
   * Each width starts at -1; DefaultVIDGenerator emits day and month only at width 2, year only at
   * widths 1 to 4, and a sequence for any width but 0.
   */
  private short dayWidth = -1;
  public short getDayWidth() {
    return dayWidth;
  }
  public void setDayWidth(short day) {
    this.dayWidth = day;
  }

  private short monthWidth = -1;
  public short getMonthWidth() {
    return monthWidth;
  }
  public void setMonthWidth(short month) {
    this.monthWidth = month;
  }

  private short seqNumWidth = -1;
  public short getSeqNumWidth() {
    return seqNumWidth;
  }
  public void setSeqNumWidth(short seqNum) {
    this.seqNumWidth = seqNum;
  }

  private short yearWidth = -1;
  public short getYearWidth() {
    return yearWidth;
  }
  public void setYearWidth(short year) {
    this.yearWidth = year;
  }
}
