/*
 * Holds one detail row of an entry application voucher as plain fields with getters and setters,
 * plus a back reference to the owning ApplyEntryEmployVO. Each public string constant spells the
 * exact name of the field declared right after it, so code that names a property by string only
 * stays in step if the field and its constant are renamed together.
 */
package org.evlaren.hrsystem.recruitmanage.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * entity_type: HdVoucherDetailVO
 */
public class ApplyEntryEmployLineVO extends HdVoucherDetailVO {
  
  public ApplyEntryEmployLineVO(){
    super();
  }

  public final static String WORKUNIT="workUnit";//工作单位
  private String workUnit;
  public final static String LINKMANNER="linkManner";//联系方式
  private String linkManner;
  public final static String POSTPOSITION="postPosition";//岗位职务
  private String postPosition;
  public final static String NAME="name";//姓名
  private String name;
  public final static String AGE="age";//年龄
  /**
   * Has no sentinel value, so an age that was never set reads as 0.
   */
  private int age;
  public final static String RELATIONSELF="relationSelf";//与自己关系
  /**
   * Starts at -1 rather than Java's default 0, so a fresh row reports -1 until setRelationSelf
   * runs.
   */
  private short relationSelf=-1;
  public final static String REMARK="remark";//备注
  private String remark;

  /**
   * Back reference to the owning voucher; setParent only stores it and does not add this row to
   * that voucher's line collection.
   */
  private  ApplyEntryEmployVO parent;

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

  public ApplyEntryEmployVO getParent() {
    return parent;
  }

  public void setParent(ApplyEntryEmployVO parent) {
    this.parent = parent;
  }
}
