/*
 * Adds a department (gestorDept), two java.sql.Date fields and a set of rooms to the inherited
 * voucher fields; each property has a string constant naming it and a getter and setter that store
 * and return the reference as given.
 */
package org.evlaren.salemangement.resourcemanage.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.sql.Date;
import java.util.Set;

import org.evlaren.system.organization.vo.DepartmentVO;

/**
 * 许可销售
 */
public class AllowSaleVO extends PHDVoucherVO {
  public static final String GESTORDEPT = "gestorDept";
  private DepartmentVO gestorDept;
  public static final String TAKEDATE = "takeDate";
  private Date takeDate;
  public static final String GESTORDATE = "gestorDate";
  private Date gestorDate;
  public static final String ROOM = "room";
  /**
   * This is a raw Set, so nothing here checks its element type, and getRoom returns the stored set
   * itself rather than a copy.
   */
  private Set room;

  public DepartmentVO getGestorDept() {
    return gestorDept;
  }

  public void setGestorDept(DepartmentVO gestorDept) {
    this.gestorDept = gestorDept;
  }

  public Date getTakeDate() {
    return takeDate;
  }

  public void setTakeDate(Date takeDate) {
    this.takeDate = takeDate;
  }

  public Date getGestorDate() {
    return gestorDate;
  }

  public void setGestorDate(Date gestorDate) {
    this.gestorDate = gestorDate;
  }

  public Set getRoom() {
    return room;
  }

  public void setRoom(Set room) {
    this.room = room;
  }
}
