/*
 * Describes one copy-to recipient attached to a WfProcessor. A type code, -1 until set, selects
 * which parallel reference is meant: a user, role, macro, business service, position, firm
 * position or an expression string. The class never reads type itself, so nothing keeps the
 * unselected fields empty. An index orders several recipients. The fields and accessors mirror
 * WfParticipator one for one, but the two classes are unrelated in the type hierarchy.
 */
package org.evlaren.workflow.core;

import java.io.Serializable;

import org.evlaren.metadata.core.MBusinessService;
import org.evlaren.metadata.core.MSysMacro;
import org.evlaren.metadata.core.MValueObject;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.PositionVO;
import org.evlaren.system.permission.vo.RoleVO;
import org.evlaren.system.user.vo.UserVO;

/**
  * 抄送
  *
  */

public class WfCopyTo extends MValueObject  implements Serializable
{

  /*-------------
   所属处理者
   -------------*/
  private WfProcessor processor;
  /**
   * The owning processor is kept in a field named processor but exposed as parent. Setting it only
   * assigns the reference and does not register this recipient with the processor.
   */
  public void setParent(WfProcessor p)
  {
    this.processor = p;
  }

  public WfProcessor getParent()
  {
    return this.processor;
  }

  /*-------------------------
    类型:
    7种
   --------------------------*/
  private short type=-1;

  /**
   * The seven kinds line up with the WfParticipatorTypeCon codes 1 to 7. setType stores any short
   * without checking its range.
   */
  public void setType(short type)
  {
    this.type = type;
  }


  public short getType()
  {
    return this.type;
  }

  /*---------------------------
    表达式
  ----------------------------*/
  private String expression;

  public void setExpression(String e)
  {
    this.expression = e;
  }

  public String getExpression()
  {
    return this.expression;
  }
  /*-----------------
   用户
   ------------------*/
  private UserVO user;

  public UserVO getUser() {
    return user;
  }


  public void setUser(UserVO u)
  {
    this.user= u;
  }


  /*-----------------
  角色
  ------------------*/
  private RoleVO role;

  public RoleVO getRole() {
    return role;
  }


  public void setRole(RoleVO r)
  {
    this.role = r;
  }
  /*-----------------
  宏
  ------------------*/
  private MSysMacro macro;

  public MSysMacro getMacro() {
    return macro;
  }
  public void setMacro(MSysMacro m)
  {
    this.macro = m;
  }

  /*----------------------
   业务支持类
  -----------------------*/
  private MBusinessService businessService;

  public MBusinessService getBusinessService()
  {
    return businessService;
  }

  public void setBusinessService(MBusinessService b)
  {
    this.businessService = b;
  }


  /*----------------
  岗位
  ------------------*/
  private PositionVO position;

  public PositionVO getPosition()
  {
    return this.position;
  }

  public void setPosition(PositionVO p)
  {
    this.position = p;
  }


  /*----------------
 公司岗位
 ------------------*/
 private FirmPositionVO firmPosition;

 public FirmPositionVO getFirmPosition()
 {
   return this.firmPosition;
 }

 public void setFirmPosition(FirmPositionVO f)
 {
   this.firmPosition = f;
 }

 /*------------------
 顺序号
 --------------------*/
 private int index;

 public int getIndex()
 {
  return this.index;
 }

 /**
  * index defaults to 0 and is not checked for uniqueness, so two recipients can share a position.
  */
 public void setIndex(int i)
 {
   this.index = i;
 }

}
