/*
 * Property-type value object that takes part in ISimpleTreeVO trees through struId, the string
 * giving a record's position, and the leaf flag. houseType starts at -1 until it is set. Unlike
 * the other fields, selectType and selectOid have no property-name constant.
 */
package org.evlaren.businessandpropertyman.basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;
import org.evlaren.core.vo.ISimpleTreeVO;

public class PropertyTypeVO extends GeneralBasicDataVO
    implements ISimpleTreeVO {

  //ΩºÊ±‡¬Î
  public static final String STRUID = "struId";
  private String struId;

  /**
   * struId
   *
   * @return String
   */
  public String getStruId() {
    return struId;
  }

  /**
   * struId
   *
   * @param struId String
   */
  public void setStruId(String struId) {
    this.struId = struId;
  }


  //ªß–ÕÃÿ’˜
  public static final String HOUSETYPE = "houseType";
  private short houseType = -1;

  /**
   * houseType
   *
   * @return short
   */
  public short getHouseType() {
    return houseType;
  }

  /**
   * houseType
   *
   * @param houseType short
   */
  public void setHouseType(short houseType) {
    this.houseType = houseType;
  }

  //“∂∏Úµ„
  public static final String LEAF = "leaf";
  /**
   * New instances count as leaves until setLeaf(false) is called.
   */
  private boolean leaf = true;

  public boolean isLeaf() {
    return leaf;
  }

  public void setLeaf(boolean leaf) {
    this.leaf = leaf;
  }

  /**
   * Plain holders with no default; they stay null unless a caller sets them.
   */
  private String selectType;

  public String getSelectType() {
    return selectType;
  }

  public void setSelectType(String selectType) {
    this.selectType = selectType;
  }

  private String selectOid;

  public String getSelectOid() {
    return selectOid;
  }

  public void setSelectOid(String selectOid) {
    this.selectOid = selectOid;
  }

}
