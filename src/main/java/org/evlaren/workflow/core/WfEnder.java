/*
 * End node that adds one flag, canRollBack. The flag starts true, so a finished flow may be rolled
 * back unless it is cleared.
 */
package org.evlaren.workflow.core;

import java.io.Serializable;

/**
 * 结束节点的类
 */
public class WfEnder extends WfNode implements Serializable
{
  //能否回退( 默认是true)
  private boolean canRollBack = true;

  public void setCanRollBack(boolean canRollBack)
  {
    this.canRollBack = canRollBack;
  }

  public boolean isCanRollBack()
  {
    return this.canRollBack;
  }


}
