/*
 * Holds one detail row belonging to an ApplyForEmployVO as plain fields with getters and setters,
 * each matched by a public constant spelling the field name, plus a back reference to that owner.
 * It carries the same seven properties under the same constant values as ApplyEntryEmployLineVO,
 * though the two classes share no type beyond HdVoucherDetailVO.
 */
package org.evlaren.hrsystem.recruitmanage.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * entity_type: HdVoucherDetailVO
 */
public class ApplyForEmployLineVO extends HdVoucherDetailVO {
  
  public ApplyForEmployLineVO(){
    super();
  }

  public final static String NAME="name";//姓名
  private String name;
  public final static String AGE="age";//年龄
  private int age;
  public final static String RELATIONSELF="relationSelf";//与员工关系
  /**
   * Starts at -1, not 0, so an unset relation code reads -1.
   */
  private short relationSelf=-1;
  public final static String WORKUNIT="workUnit";//工作单位
  private String workUnit;
  public final static String LINKMANNER="linkManner";//联系方式
  private String linkManner;
  public final static String REMARK="remark";//备注
  private String remark;
  public final static String POSTPOSITION="postPosition";//岗位职务
  private String postPosition;

  /**
   * Only stored by setParent; that call does not add this row to the owner's lines.
   */
  private ApplyForEmployVO parent;

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public int getAge() {
    return age;
  }

  public void setAge(int age) {
    this.age = age;
  }

  public short getRelationSelf() {
    return relationSelf;
  }

  public void setRelationSelf(short relationSelf) {
    this.relationSelf = relationSelf;
  }

  public String getWorkUnit() {
    return workUnit;
  }

  public void setWorkUnit(String workUnit) {
    this.workUnit = workUnit;
  }

  public String getLinkManner() {
    return linkManner;
  }

  public void setLinkManner(String linkManner) {
    this.linkManner = linkManner;
  }

  public String getRemark() {
    return remark;
  }

  public void setRemark(String remark) {
    this.remark = remark;
  }

  public String getPostPosition() {
    return postPosition;
  }

  public void setPostPosition(String postPosition) {
    this.postPosition = postPosition;
  }

  public ApplyForEmployVO getParent() {
    return parent;
  }

  public void setParent(ApplyForEmployVO parent) {
    this.parent = parent;
  }
}
