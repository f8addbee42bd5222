/*
 * Value object holding a next sequence number, which reads -1 until a value is set.
 */
package org.evlaren.common.vidgenerate.core;

import org.evlaren.metadata.core.MValueObject;

public class VIDSeqNum extends MValueObject {

  public VIDSeqNum() {
    super();
  }
  
  private int nextSeqNo = -1;
  public int getNextSeqNo() {
    return nextSeqNo;
  }
  public void setNextSeqNo(int nextSeqNo) {
    this.nextSeqNo = nextSeqNo;
  }
}
