/*
 * Business logic for the project value register voucher. Before a save it rejects the record if
 * another voucher with status 3 already exists for the same company, project, year and month. It
 * also fills in derived values, either for a list of records or for one record. The list form only
 * adds up values already on each record. The single-record form reads sold and unsold value from
 * the room sale book and room detailed book tables for the same project and period, then computes
 * the total. When asked, it also fills each line's areas, values and average prices per property
 * type. String values placed in SQL literals pass through escapeSql; int year and month are
 * concatenated directly.
 */
package org.evlaren.operationmanagement.marketingmanagement.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.operationmanagement.marketingmanagement.vo.ProjectValueRegisterLineVO;
import org.evlaren.operationmanagement.marketingmanagement.vo.ProjectValueRegisterVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

/** 
 * 
 * 
 * 项目货值登记 
 * 
 */

public class ProjectValueRegisterDomain extends PHdVoucherDomain implements 
    IProjectValueRegisterDomain {

  @Override
  protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
    // A voucher of any other type fails here with ClassCastException.
    ProjectValueRegisterVO vo = (ProjectValueRegisterVO) voucherVO; 
    //校验同一公司、项目、年月是否已存在生效的货值登记
    String sql = "select  edit.foid  from tProjectValueRegister edit ";
    ProjectVO project = (ProjectVO) vo.getProject();
    // Checked before the query is built, because the project's oid is needed in the WHERE clause.
    if (project == null)
      throw new BfpException("项目不能为空,请核实!");
    // "1=1" lets every condition start with "and". Excluding this voucher's own oid stops a
    // re-save from matching itself. The company must be set, or getOid fails.
    String where = " where 1=1 and edit.foid<>'" + escapeSql(vo.getOid()) + "'" +
        " and edit.fcompanyOid='" + escapeSql(vo.getCompany().getOid()) + "'" + 
        " and edit.fproject='" + escapeSql(project.getOid()) + "' " +
        " and edit.fyear='" + vo.getYear() + "'" +
        " and edit.fmonth=" + vo.getMonth();
    // Only status 3 rows count, so a voucher in another status for the same period does not block
    // the save.
    List list = this.getBfpDao().findBySQL(sql + where + " and edit.fstatus = 3 ");
    if (list != null && !list.isEmpty()) {
      throw new BfpException(project.getName()+ "项目"+vo.getYear() + "年" + vo.getMonth()+ "月存在相同的货值登记，请核实！" );
    }
    // Runs last, so the base save steps are reached only when no duplicate was found.
    super.beforeSave(voucherVO);
  }

  /**
   * These overrides only delegate to PHdVoucherDomain and add no behaviour of their own.
   */
  @Override
  public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException
  {    
    return super.save(valueObject);
  }

  @Override
  public void writeSubmit(IBfpValueObject valueObject) throws BfpException
  {    
    super.writeSubmit(valueObject);
  }

  @Override
  public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException
  {    
    super.unWriteSubmit(valueObject);
  }

  @Override
  public void writeValidate(IBfpValueObject valueObject) throws BfpException
  {    
    super.writeValidate(valueObject);
  }

  @Override
  public void unWriteValidate(IBfpValueObject valueObject) throws BfpException
  {    
    super.unWriteValidate(valueObject);
  }
    /**
     * Holds the name of the list method below as a string.
     */
    public static String SETDATALISTSALEVALUEINFO = "setDataListSaleValueInfo";
    /**
     * No database access: each record's total is soldValue + noSaleValue + buildingValue +
     * storageValue, with null read as zero. For example, 100 + 50 + 30 + 20 = 200. The same list
     * is changed in place and returned; a null or empty list is returned as is.
     */
    public List setDataListSaleValueInfo(List datalist) throws BfpException{
      if (datalist == null || datalist.isEmpty())
        return datalist;
      Iterator it = datalist.iterator();
      while (it.hasNext()) {
        // Every element must be a ProjectValueRegisterVO, or the cast throws.
        ProjectValueRegisterVO vo = (ProjectValueRegisterVO) it.next();
        
        BigDecimal projectTotalValue = BigDecimal.ZERO;   //项目总货值
        
        //取已销售货值
        BigDecimal soldValue = vo.getSoldValue() == null ? BigDecimal.ZERO 
            : vo.getSoldValue();
        //取未销售货值
        BigDecimal noSaleValue = vo.getNoSaleValue() == null ? BigDecimal.ZERO 
            : vo.getNoSaleValue();
        //取在建货值
        BigDecimal buildingValue = vo.getBuildingValue() == null ? BigDecimal.ZERO 
            : vo.getBuildingValue();
        //取当月销售货值
        BigDecimal storageValue = vo.getStorageValue() == null ? BigDecimal.ZERO 
            : vo.getStorageValue();

        //计算项目总货值
        projectTotalValue = soldValue.add(noSaleValue).add(buildingValue).add(storageValue);
        
        vo.setProjectTotalValue(projectTotalValue);        
      }
      return datalist;
    }
    
    /**
     * 根据条件自动带出：已销售货值（元）、未销售货值（元）
     * @param vo－ 界面VO
     * @param isline－是否为需要界定的分录引用，TRUE－是，FALSE－否
     * @return 填充后的界面VO
     * @throws BfpException
     */
    public ProjectValueRegisterVO setDataListSaleValueInfo(ProjectValueRegisterVO vo,boolean isline) throws BfpException {
      // Returns null for null input. A record without a project is returned unchanged and is not
      // zeroed.
      if (vo == null)
        return vo;
      //初始化已销售货值和未销售货值
      BigDecimal soldValue = BigDecimal.ZERO;
      BigDecimal noSaleValue = BigDecimal.ZERO;
      
      if (vo == null || vo.getProject() == null)
        return vo;
      // The oid is escaped once and reused in every query below.
      String poid = escapeSql(vo.getProject().getOid());
      int year = vo.getYear();
      int month = vo.getMonth();
      
      //已销售货值－根据条件取楼盘销售台帐表头当月销售累计含税额
      String sql = " select t.fsumDealTotalAmount from tRoomSaleBook t where t.fstatus = 3 and t.fproject ='"
        + poid + "' " +
            " and t.fyear = "+ year +" and t.fmonth = " + month;
      // Only the first row's first column is read. With no row, or a null value, sold value stays
      // zero.
      List l = getBfpDao().findBySQL(sql);
      if (l != null && !l.isEmpty()) {
        List last = (List) l.get(0);
        // Going through toString lets any numeric type returned by the DAO become a BigDecimal.
        soldValue = last.get(0) == null ? BigDecimal.ZERO : new BigDecimal(last.get(0).toString());
      }
      
      //未销售货值－根据条件取货值清单登记当月未销售货值
      sql = " select t.fUnSellValue  from tRoomDetailedBook t  where t.fstatus = 3 and t.fproject ='"
        + poid + "' " +
            " and t.fyear = "+ year +" and t.fmonth = " + month;
      l = getBfpDao().findBySQL(sql);
      if (l != null && !l.isEmpty()) {
        List last = (List) l.get(0);
        noSaleValue = last.get(0) == null ? BigDecimal.ZERO : new BigDecimal(last.get(0).toString());
      }
      //赋值已销货、未销售货值
      vo.setSoldValue(soldValue);
      vo.setNoSaleValue(noSaleValue);
      //获取在建货值
      BigDecimal buildingValue = vo.getBuildingValue() == null ? BigDecimal.ZERO : vo.getBuildingValue();
      //获取当月销售货值
      BigDecimal storageValue = vo.getStorageValue() == null ? BigDecimal.ZERO : vo.getStorageValue();
      //项目总货值=已销＋未销售＋在建货值＋当月销售货值
      BigDecimal projectTotalValue = soldValue.add(noSaleValue).add(buildingValue).add(storageValue);
      //赋值项目总货值
      vo.setProjectTotalValue(projectTotalValue);
      // The header total is already set at this point; without isline the method stops before
      // touching the lines.
      if (!isline)
        return vo;
      //只有分录才会运行到此处
      Collection<ProjectValueRegisterLineVO> coll = vo.getProjectValueRegisterLine();
      // Every line must carry a property type, because its oid is read without a null check.
      Iterator it = coll.iterator();
      while (it.hasNext()) {
        ProjectValueRegisterLineVO line = (ProjectValueRegisterLineVO) it.next();
        // Restricts the query to this one property type; the subqueries link to it through
        // pt.foid.
        String propertytypeOid = escapeSql(line.getPropertyType().getOid());
        
        // ISNULL makes each of the four sums 0 when no rows match. Both sale book subqueries order
        // by fgesterDate, so they pick the same top 1 sale book.
        sql = "select ISNULL((select sum(l.fbuildArea)  from tRoomSaleBookLine l LEFT JOIN TRoomSaleBook parent on parent.foid=l.fparent  where l.fpropertyType="+
        "pt.foid and parent.foid =(select top 1 (p.foid)  from TRoomSaleBook p where p.fstatus=3 and p.fproject='"+poid+"'  "+
              " and p.fyear="+year+" and p.fmonth="+month+" order by p.fgesterDate desc )"+
              "  ),0) soldArea,"+
              "ISNULL((select sum(l.fcontractAmount) "+
              "\tfrom tRoomSaleBookLine l LEFT JOIN TRoomSaleBook parent on parent.foid=l.fparent "+
              " where l.fpropertyType=pt.foid and parent.foid =(select top 1 (p.foid) from TRoomSaleBook p where p.fstatus=3 and p.fproject='"+poid+"'  "+
              " and p.fyear="+year+" and p.fmonth="+month+" order by p.fgesterDate desc )"+
              "),0) soldValue,"+
              "ISNULL((select sum(farea)  "+
              " from TRoomDetailedBookLine l LEFT JOIN TRoomDetailedBook parent on parent.foid=l.fparent "+
              " where l.fpropertyType=pt.foid and parent.foid =(select top 1 (p.foid)  from TRoomDetailedBook p where p.fstatus=3 and p.fproject='"+poid+"'  "+
              " and p.fyear="+year+" and p.fmonth="+month+" order by p.fgesterDate desc )"+
              " ),0) noSaleArea,"+
              "ISNULL((select sum(fAmount) "+
              " from TRoomDetailedBookLine l LEFT JOIN TRoomDetailedBook parent on parent.foid=l.fparent "+
              " where l.fpropertyType=pt.foid and  parent.foid =(select top 1 (p.foid)  from TRoomDetailedBook p where p.fstatus=3 and p.fproject='"+poid+"'  "+
              " and p.fyear="+year+" and p.fmonth="+month+" order by p.fgesterDate desc ) "+
              "),0) noSaleValue"+
              " from TPROPERTYTYPE pt where pt.fleaf>0 and pt.fstatus=3 and pt.foid ='"+propertytypeOid+"' ";
        
        // Returns no row when the property type is not a leaf (fleaf>0) or not status 3; the line
        // is then left unchanged.
        List list = getBfpDao().findBySQL(sql);
        
        if (list != null && !list.isEmpty()) {
          List item = (List) list.get(0);
          // ISNULL in the query ensures all four values are non-null, so the compareTo calls below
          // are reached without null values.
          line.setSoldArea((BigDecimal) item.get(0));//已销售面积(m2)
          line.setSoldValue((BigDecimal) item.get(1));//已销售货值(元)
          // Worked example: value 1000000 over area 75 gives 13333.33, rounded half up to two
          // decimals. A zero area keeps the average at zero instead of dividing.
          BigDecimal soldAvg = BigDecimal.ZERO ;
          if (line.getSoldArea().compareTo(BigDecimal.ZERO) != 0)
            soldAvg = line.getSoldValue().divide(line.getSoldArea(), 2, BigDecimal.ROUND_HALF_UP);
          line.setSoldAvg(soldAvg);//已售均价(元/m2)
          
          line.setNoSaleArea((BigDecimal) item.get(2));//未销售面积(m2)
          line.setNoSaleValue((BigDecimal) item.get(3));//未销售货值(元)
          //未售均价
          BigDecimal noSaleAvg = BigDecimal.ZERO ;
          // Same guard as the sold average: a zero unsold area leaves the average at zero.
          if (line.getNoSaleArea().compareTo(BigDecimal.ZERO) != 0)
            noSaleAvg = line.getNoSaleValue().divide(line.getNoSaleArea(), 2, BigDecimal.ROUND_HALF_UP);
          line.setNoSaleAvg(noSaleAvg);//未售均价(元/m2)
        }
      }
      return vo;
    }

    /**
     * 转义SQL字符串常量中的单引号
     */
    private static String escapeSql(String value) {
      // Doubles each single quote, so a'b becomes a''b inside a quoted SQL literal. Null stays
      // null and would be concatenated as the text null.
      return value == null ? null : value.replace("'", "''");
    }
    
}
