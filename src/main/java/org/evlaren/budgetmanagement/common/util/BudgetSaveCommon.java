/*
 * Keeps the monthly rows of TBUDGETCOMMON in step with budgets and posted vouchers. Each row is
 * keyed by company, account, year and month, and by a project, a duty department, or neither.
 * updateBudState and updateBudData save budget amounts and states, building one row per month. The
 * writeAuditing, writeAudited, writeActualing and writeActual methods add or subtract voucher line
 * amounts in a pair of in-budget and out-of-budget columns. They pick a path by whether a
 * reference document is given and whether the voucher has a project. Without a project, a
 * company-level row comes first, then the department or its parent nodes, then a department set up
 * for the year, and otherwise a new row is inserted.
 */
package org.evlaren.budgetmanagement.common.util;

import com.fennorex.ris.core.vo.IProjectVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.budgetmanagement.common.vo.IAccountLineVO;
import org.evlaren.budgetmanagement.common.vo.IBudgetCommonVO;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.domain.BfpDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.groupmanagement.subject.vo.CmpAndProAccountLineVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;

/**
 * Holds no fields, so every method works only from its arguments and from rows read through
 * getBfpDao().
 */
public class BudgetSaveCommon extends BfpDomain implements IBudgetSaveCommon
{
    /**
     * 更新预算状态
     * @param company 公司ID
     * @param project 项目ID
     * @param dept 部门ID
     * @param acctIds 科目ID串
     * @param state 状态
     * @param year 预算年
     * @param parentBudPeriod 凭证期间
     * @throws BfpException MethodName：updateBudState
     */
    public void updateBudState(String company, String project, String dept,
        String acctIds, int state, int year, int parentBudPeriod)
        throws BfpException
    {
        // Sets the state only for months in the current budget window. For example, option 3 with
        // parent period 2 yields "4,5,6,7,8,9,10,11,12".
        String months=getMonthByBudPeriod(getBudPeriod(project), parentBudPeriod);
        // The state is bound first, so the parameter arrays below must list state, company and
        // year before the project or department values, matching placeholder order.
        StringBuffer sql=new StringBuffer(
            "update TBUDGETCOMMON set FState=?");
        // acctIds is appended verbatim into the IN list, so the caller must pass text that is
        // already a valid SQL value list.
        sql.append("  where fCompanyOid=? and fAcctOid in(").append(acctIds)
            .append(") and fyear=? and  FMonth in(")
            .append(months)
            .append(") ");
        // A project key matches on project and department together, and binds five parameters.
        if (project != null && !project.equals(""))
        {
            sql.append(" and fproject=? and fDutyDept=? ");
            this.getBfpDao().executeBySQL(sql.toString(),
                new Object[] { state, company, year, project,dept });
        }
        else
        {
            // Without a project, the row is either department level or company level.
            sql.append(" and fproject is null ");
            if(dept!=null && !"".equals(dept)) {
                sql.append(" and fDutyDept=? ");
                this.getBfpDao().executeBySQL(sql.toString(),
                    new Object[] { state, company, year, dept });
            }
            else {
                // Company-level rows are those whose department is null or an empty string, and
                // the same test is used throughout this class.
                sql.append(" and (fDutyDept is null or fdutydept='') ");
                this.getBfpDao().executeBySQL(sql.toString(),
                    new Object[] { state, company, year});
            }
        }
    }
    
    /**
     * 获取预算期间对应的月份串
     * @param budPeriod 预算选项
     * @param parentBudPeriod 凭证期间
     * @return 月份串,如1,2,3
     */
    private String getMonthByBudPeriod(int budPeriod, int parentBudPeriod) {
        // Maps the budget option and parent period to the months still open in the year. The
        // months are returned as a comma-separated list ready for an SQL IN clause.
        StringBuffer months=new StringBuffer();
        
        // Option 1 always covers the whole year, whatever the parent period.
        if (budPeriod==1) {
            months.append("1,2,3,4,5,6,7,8,9,10,11,12");
        }
        else if (budPeriod==2) {
            // Option 2 splits the year into halves: parent period 1 gives months 1 to 12, and any
            // other value gives months 7 to 12.
            if (parentBudPeriod==1)
                months.append("1,2,3,4,5,6,7,8,9,10,11,12");
            else
                months.append("7,8,9,10,11,12");
        }
        else if (budPeriod==3) {
            // Option 3 works in quarters: parent periods 1, 2 and 3 start the list at months 1, 4
            // and 7, and any other value gives 10,11,12.
            if (parentBudPeriod==1)
                months.append("1,2,3,4,5,6,7,8,9,10,11,12");
            else if (parentBudPeriod==2)
                months.append("4,5,6,7,8,9,10,11,12");
            else if (parentBudPeriod==3)
                months.append("7,8,9,10,11,12");
            else
                months.append("10,11,12");
        }
        else if (budPeriod==4) {
            // Option 4 lists each month from parentBudPeriod up to 12. For example, parent 10
            // appends "10,11,12," before the trailing comma is cut.
            for(int i=parentBudPeriod;i<=12;i++)
                months.append(i).append(",");
            // The length check matters when parentBudPeriod is above 12, because the loop then
            // appends nothing.
            if (months.length()>0 && months.substring(months.length()-1).equals(","))
                months.deleteCharAt(months.length()-1);
        }
        // Any other option, including the 0 that getBudPeriod returns when no settings exist,
        // yields an empty string.
        return months.toString();
    }
        
    /**
     * 获取月预算选项
     * @param project 项目ID
     * @return 月预算选项
     * @throws BfpException MethodName：getBudPeriod
     */
    private int getBudPeriod(String project) throws BfpException
    {
        // Reads the project-level or company-level month option from the first row of TBUDGETSET,
        // chosen by whether a project id is given.
        List<List> list=new ArrayList<List>();
        
        String sql="";
        int budPeriod=0;
        if (project!=null && !project.equals("")) {
            sql="select fbudPeriodP from TBUDGETSET";
        }
        else {
            sql="select fbudPeriodC from TBUDGETSET";
        }
        list=this.getBfpDao().findBySQL(sql);
        // An empty settings table leaves the result at 0. Otherwise the first column is cast to
        // Integer, so the DAO must return that type.
        if (list!=null&& list.size() > 0) {
            budPeriod=(Integer)list.get(0).get(0);
        }
        return budPeriod;
    }
    
    /**
     * 更新预算数据
     * @param company 公司ID
     * @param project 项目ID
     * @param dept 部门ID
     * @param acctId 科目ID
     * @param year 预算年
     * @param dataMap 预算数据
     * @param thisBudget 预算总数
     * @param shareTypeID 成本归属类型
     * @throws BfpException MethodName：updateBudData
     */
    public void updateBudData(String company, String project, String dept, String acctId,
        int year,  Map<Integer, BigDecimal> dataMap, BigDecimal thisBudget, String shareTypeID)
        throws BfpException
    {
      // New monthly rows start with state, actual, audited and auditing set to 0, and the budget
      // total and month amount come from the caller.
      String inSql="insert into TBUDGETCOMMON(fCompanyOid,fProject,fDutyDept,fAcctOid," +
      		"FYEAR,FMonth,FThisBudget,FBudget,FState,FActual,FAudited,FAuditing,fshareTypeID)" +
      		" values(?,?,?,?,?,?,?,?,?,?,?,?,?)";
      // Existing rows get their state reset to 0 through the first bound value, and both totals
      // are overwritten.
      String upSql="update TBUDGETCOMMON set FState=?,FThisBudget=?,FBudget=?" +
      		" where fCompanyOid=? and fAcctOid=? and fyear=? and  FMonth=?";
      
      // The WHERE tail is chosen once here, before the loop, using the same three-way key as
      // updateBudState.
      if (project!=null && !project.equals(""))
        upSql+=" and fproject=?";
      else {
        if(dept!=null && !"".equals(dept)) 
            upSql+=" and fproject is null and fDutyDept=?";
        else {
            // An empty department is turned into null, so inserted company-level rows store null
            // rather than an empty string.
            dept=null;
            upSql+=" and fproject is null and (fDutyDept is null or fDutyDept='')";
        }
      }
  
      // Collects the months already saved for this exact key. The method returns null rather than
      // an empty list when there are none.
      List monthList=getMonthData(company, project, dept, acctId, year);
      
      if (monthList!=null && monthList.size()>0) { 
        // Each month from 1 to 12 is updated if it exists and inserted otherwise, so afterwards
        // every month has a row. A month missing from dataMap writes null into FBudget.
        for(int i=1;i<=12;i++) {
          // contains relies on equals against a boxed Integer, so the DAO must return fmonth
          // values that are Integers.
          if (monthList.contains(i)) {
            if (project!=null && !project.equals(""))
                this.getBfpDao().executeBySQL(upSql,
                new Object[] { 0, thisBudget, dataMap.get(i), company, acctId, year,i, project });
            else {
                if(dept!=null && !"".equals(dept)) 
                    this.getBfpDao().executeBySQL(upSql,
                    new Object[] { 0, thisBudget, dataMap.get(i), company, acctId, year, i, dept });
                else 
                    this.getBfpDao().executeBySQL(upSql,
                    new Object[] { 0, thisBudget, dataMap.get(i), company, acctId, year,i });
            }
          }
          else {
              // Values follow the insert column order: the key, the month, both budget amounts,
              // four zero counters, then the share type.
              Object [] param={company,project,dept,acctId,year,i,thisBudget,dataMap.get(i),0,0,0,0,shareTypeID};
              this.getBfpDao().executeBySQL(inSql,param);
          }
        }
      }
      else {
          // When no month exists yet, all twelve rows are inserted in one pass.
          for(int i=1;i<=12;i++) {
              Object [] param={company,project,dept,acctId,year,i,thisBudget,dataMap.get(i),0,0,0,0,shareTypeID};
              this.getBfpDao().executeBySQL(inSql,param);
          } 
      }   
    }


    /**
     * Uses the same key filter as updateBudData's update, written as literal SQL with each id
     * escaped by sqlLiteral.
     */
    private List getMonthData(String company, String project, String dept, String acctId,
        int year) throws BfpException
    {
      List<List> list=new ArrayList<List>();
      
      // Only the first column of each row, the month, is kept.
      StringBuffer sql = new StringBuffer(
          "select fmonth from TBUDGETCOMMON where fCompanyOid='");
      sql.append(sqlLiteral(company)).append("' and fAcctOid='")
          .append(sqlLiteral(acctId))
          .append("' and fyear=")
          .append(year);
      if (project!=null && !project.equals(""))
        sql.append(" and fproject='")
            .append(sqlLiteral(project))
            .append("'");
      else {
        sql.append(" and fproject is null ");
        if(dept!=null && !"".equals(dept)) 
            sql.append(" and fDutyDept='")
        .append(sqlLiteral(dept))
        .append("' ");
        else 
            sql.append(" and (fDutyDept is null or fDutyDept='') ");
      }
      list = this.getBfpDao().findBySQL(sql.toString());
      if (list!=null && list.size()>0) {
        List monthList=new ArrayList();
        Iterator<List> itList=list.iterator();
        while(itList.hasNext()) {
            List monthl=itList.next();
            monthList.add(monthl.get(0));
        }
        return monthList;
      }
      else
        return null;  
    }

    /**
     * 将凭证科目写入预算控制表
     * @param valueObject 凭证对象
     * @param referVal 对应数据
     * @param isAdd 保存=true
     * @throws BfpException MethodName：writeAuditing
     */
    public void writeAuditing(IBfpValueObject valueObject,
        IBfpValueObject referVal, boolean isAdd) throws BfpException
    {
      // Routes to the reference-aware path only when a reference document is supplied.
      if (referVal == null)
        this.writeAuditingNoRefer(valueObject, isAdd);
      else
        this.writeAuditingRefer(valueObject, referVal, isAdd);
    }

    /**
     * 将凭证科目写入预算控制表
     * @param valueObject 凭证对象
     * @param referVal 对应数据
     * @param isAdd boolean
     * @throws BfpException MethodName：writeAudited
     */
    public void writeAudited(IBfpValueObject valueObject,
        IBfpValueObject referVal, boolean isAdd) throws BfpException
    {
      // Moves the amount out of the pending audit columns before posting it to the audited
      // columns. With isAdd true, FAuditing drops by the line amount and FAudited then rises by
      // it. The reversal always takes the no-reference path.
      this.writeAuditing(valueObject, null, !isAdd);
      
      if (referVal == null)
        this.writeAuditedNoRefer(valueObject, isAdd);
      else
        this.writeAuditedRefer(valueObject, referVal, isAdd);
    }

    /**
     * The pending-actual counterpart of writeAuditing, routed the same way on referVal.
     */
    public void writeActualing(IBfpValueObject valueObject,
        IBfpValueObject referVal, boolean isAdd) throws BfpException
    {
      if (referVal == null)
        this.writeActualingNoRefer(valueObject, isAdd);
      else
        this.writeActualingRefer(valueObject, referVal, isAdd);
    }
    
    /**
     * 将凭证科目写入预算控制表
     * @param valueObject 凭证对象
     * @param isAdd 是否新增
     * @throws BfpException MethodName：writeActual
     */
    public void writeActual(IBfpValueObject valueObject,
        boolean isAdd) throws BfpException
    {
      // Reverses the pending-actual amount first, then posts to FActual. There is no reference
      // variant for the final actual step.
      this.writeActualing(valueObject, null, !isAdd);
      this.writeActualNoRefer(valueObject, isAdd);
    }

    /**
     * 将凭证科目写入预算控制表
     * @param valueObject 凭证对象
     * @param isAdd boolean
     * @throws BfpException MethodName：writeAuditingNoRefer
     */
    private void writeAuditingNoRefer(IBfpValueObject valueObject, boolean isAdd)
        throws BfpException
    {
      // The value object must be an IBudgetCommonVO, or the cast throws. Its project decides
      // between the department-keyed and project-keyed writers, using the FAuditing and
      // FoutAuditing columns.
      IBudgetCommonVO vo=(IBudgetCommonVO)valueObject;

      IProjectVO project=vo.getProjectVO();
      if (project == null)
        this.writeAmountNoPro(vo, "FAuditing","FoutAuditing", isAdd);
      else
        this.writeAmountByPro(vo, "FAuditing","FoutAuditing", isAdd);
    }

    /**
     * 将凭证科目写入预算控制表
     * @param valueObject 凭证对象
     * @param isAdd boolean
     * @throws BfpException MethodName：writeAuditedNoRefer
     */
    private void writeAuditedNoRefer(IBfpValueObject valueObject, boolean isAdd)
        throws BfpException
    {
      // Same dispatch as writeAuditingNoRefer, but targets the FAudited and FoutAudited columns.
      IBudgetCommonVO vo=(IBudgetCommonVO)valueObject;

      IProjectVO project=vo.getProjectVO();
      if (project == null)
        this.writeAmountNoPro(vo, "FAudited","FoutAudited", isAdd);
      else
        this.writeAmountByPro(vo, "FAudited","FoutAudited", isAdd);
    }

    /**
     * 将凭证科目写入预算控制表
     * @param valueObject 凭证对象
     * @param isAdd boolean
     * @throws BfpException MethodName：writeActualingNoRefer
     */
    private void writeActualingNoRefer(IBfpValueObject valueObject,
        boolean isAdd) throws BfpException
    {
      // Same dispatch, targeting the FActualing and FoutActualing columns.
      IBudgetCommonVO vo=(IBudgetCommonVO)valueObject;

      IProjectVO project=vo.getProjectVO();
      if (project == null)
        this.writeAmountNoPro(vo, "FActualing","FoutActualing", isAdd);
      else
        this.writeAmountByPro(vo, "FActualing","FoutActualing", isAdd);
    }

    /**
     * 将凭证科目写入预算控制表
     * @param valueObject 凭证对象
     * @param isAdd boolean
     * @throws BfpException MethodName：writeActualNoRefer
     */
    private void writeActualNoRefer(IBfpValueObject valueObject, boolean isAdd)
        throws BfpException
    {
      // Same dispatch, targeting the FActual and FoutActual columns.
      IBudgetCommonVO vo = (IBudgetCommonVO) valueObject;

      IProjectVO project = vo.getProjectVO();
      if (project == null)
        this.writeAmountNoPro(vo, "FActual","FoutActual", isAdd);
      else
        this.writeAmountByPro(vo, "FActual","FoutActual", isAdd);
    }

    /**
     * 将无项目的凭证科目写入预算控制表
     * @param vo 凭证对象
     * @param inField 内部预算字段
     * @param outField 外部预算字段
     * @param isAdd 是否新增
     * @throws BfpException
     */
    private void writeAmountNoPro(IBudgetCommonVO vo, String inField,String outField,
        boolean isAdd) throws BfpException
    {
      // The validator bean is looked up on each call. A company without budgeting enabled returns
      // before any row is touched.
      IBudgetValidateCommon budValidate=(IBudgetValidateCommon)BeanFactoryUtil._singleton()
          .getBean("budgetValidateCommon");
      
      CompanyVO cmpVo = vo.getCompany();
      if(!budValidate.isEnableBud(cmpVo))
          return ;
      
      Collection<IAccountLineVO> lines = vo.getAccountLine();
      
      // A null or empty line collection writes nothing.
      if (lines != null && lines.size() > 0)
      {
        String inOperSql = "";
        String outOperSql ="";
        DepartmentVO deptVo = vo.getDept();

        Object[] param = null;
        String sql = "update TBUDGETCOMMON set ";
        String exeSql = "";
        
        // The set clauses use isNull so a null column counts as 0. The column names are
        // concatenated into the SQL, so inField and outField must be real column names.
        if (isAdd)
        {
          inOperSql = inField+"=isNull("+inField+",0)+?";
          outOperSql = outField+"=isNull("+outField+",0)+?";
        }
        else
        {
          inOperSql = inField+"=isNull("+inField+",0)-?";
          outOperSql = outField+"=isNull("+outField+",0)-?";
        }

        for (IAccountLineVO line : lines)
        {
          // Lines whose operation status is 3 are not posted.
          if(line.getOprStatus() == 3)
            continue;
          
          int year=line.getYear();
          short month=line.getMonth();
          
          // Lines dated in a period that checkPreEnablePeriod reports are skipped, per line rather
          // than per voucher.
          if (budValidate.checkPreEnablePeriod(cmpVo, year, month))
              continue;
          
          // Unbudgeted lines go to the out column, and all other lines go to the in column.
          String operSql = line.isUnbudget()?outOperSql:inOperSql;
          String field = line.isUnbudget()?outField:inField;
          
          CmpAndProAccountLineVO acctInfo = line.getCmpAccount();
          String acctId = acctInfo.getOid();
          BigDecimal acctData = line.getAcctData();
          // A missing share type is stored as an empty string.
          String shareTypeID = acctInfo.getShareTypeID()==null?"":acctInfo.getShareTypeID().getOid();
          
          // This existence probe filters only on account, year and month. The department branch
          // below narrows it further.
          String existSql="select 1 from TBUDGETCOMMON where fAcctOid='"
              + sqlLiteral(acctId) + "' and fyear=" + year + " and fmonth=" + month;
          
          //若该科目在预算控制表中已有公司级数据则进行累加
          if(isCmpBudget(acctId, year, month))
          {    
              // Company-level rows take priority. The update touches only rows with no department
              // for this account and month.
              List list = this.getBfpDao().findBySQL(existSql);
              if (list!=null && list.size()>0)
              {
                exeSql = sql + operSql 
                    + " where fAcctOid=? and FYEAR=? and FMonth=? and (fDutyDept is null or fDutyDept='')";
                param = new Object[] { acctData,
                    acctId, year, month };
                this.getBfpDao().executeBySQL(exeSql, param);
                
                continue;
              }
              
              // Updates apply the sign through the template, but inserts have no prior value, so
              // the sign goes into the amount. For example, removing 100 inserts -100.
              acctData=isAdd?acctData:BigDecimal.ZERO.subtract(acctData);
              
              // The column named by field is concatenated so the inserted row records the amount
              // in the right column.
              String inSql="insert into TBUDGETCOMMON(fCompanyOid,fAcctOid,FYEAR,FMonth,FThisBudget,FBudget,FState," +
              field+",fshareTypeID) "+"values(?,?,?,?,?,?,?,?,?)";
              Object [] inParam={cmpVo.getOid(),acctId,year,month,0,0,0,acctData,shareTypeID};
              this.getBfpDao().executeBySQL(inSql,inParam);
              continue;
          }
          
          // Below company level a department is required. Without one, the whole call fails with a
          // BfpException at this line.
          if (deptVo == null)
          {
            throw new BfpException("已启用预算,款项部门不能为空!");
          }
            
          //判断预算控制表是否有该科目与部门
          existSql+=" and fDutyDept in ('"+sqlLiteral(deptVo.getOid())+"',"+
              new DeptNodeCommon().getParentDeptNode(cmpVo, deptVo.getStruId())+")";
          
          // Matches rows for the department itself or any id in the fragment returned by
          // getParentDeptNode. The update then changes every matching row, which can include
          // several ancestor rows.
          List list = this.getBfpDao().findBySQL(existSql);
          if (list!=null && list.size()>0)
          {
            exeSql = sql + operSql+ " where fDutyDept in (?,"+
                new DeptNodeCommon().getParentDeptNode(cmpVo, deptVo.getStruId())+")"+
                " and fAcctOid=? and FYEAR=? and FMonth=?";
            param = new Object[] { acctData, deptVo.getOid(),
                acctId, year, month };
            this.getBfpDao().executeBySQL(exeSql, param);
              
            continue;
          }
          
          //判断预算控制表是否有部门节点与科目的数据
          String deptId=this.getBudgetDeptId(cmpVo, deptVo, year);
          // If neither the department nor its ancestors have a row, the department configured for
          // the year in tdeptbudgetset is used, when there is one.
          if(deptId!=null && !"".equals(deptId)) {
              exeSql = sql + operSql+ " where fDutyDept=? and fAcctOid=? and FYEAR=? and FMonth=?";
              param = new Object[] { acctData,deptId,
                  acctId, year, month };
              this.getBfpDao().executeBySQL(exeSql, param);
              
              continue;
          }
          
          // Otherwise a new department-level row is inserted with the sign built into the amount.
          acctData=isAdd?acctData:BigDecimal.ZERO.subtract(acctData);
          
          String inSql="insert into TBUDGETCOMMON(fCompanyOid,fDutyDept,fAcctOid,FYEAR,FMonth,FThisBudget,FBudget," +
              "FState,"+field+",fshareTypeID) "+"values(?,?,?,?,?,?,?,?,?,?)";
          Object [] inParam={cmpVo.getOid(),deptVo.getOid(),
              acctId,year,month,0,0,0,acctData,shareTypeID};
          this.getBfpDao().executeBySQL(inSql,inParam);
        }
      }
    }

    /**
     * 将有项目的凭证科目写入预算控制表
     * @param vo 凭证对象
     * @param inField 内部预算字段
     * @param unField 外部预算字段
     * @param isAdd boolean
     * @throws BfpException MethodName：writeAmountByPro
     */
    private void writeAmountByPro(IBudgetCommonVO vo, String inField,String unField,
        boolean isAdd) throws BfpException
    {
      // Project posting skips company and department handling entirely. Rows are found only by
      // account, year and month.
      IBudgetValidateCommon budValidate=(IBudgetValidateCommon)BeanFactoryUtil._singleton()
          .getBean("budgetValidateCommon");
      
      CompanyVO cmpVo = vo.getCompany();
      if(!budValidate.isEnableBud(cmpVo))
          return ;
      
      Collection<IAccountLineVO> lines = vo.getAccountLine();
      
      if (lines != null && lines.size() > 0)
      {
        String inOperSql = "";
        String unOperSql ="";
        String exeSql = "";
        String sql = "update TBUDGETCOMMON set ";
        
        if (isAdd)
        {
          inOperSql = inField+"=isNull("+inField+",0)+?";
          unOperSql = unField+"=isNull("+unField+",0)+?";
        }
        else
        {
          inOperSql = inField+"=isNull("+inField+",0)-?";
          unOperSql = unField+"=isNull("+unField+",0)-?";
        }

        for (IAccountLineVO line : lines)
        {
          // Lines with operation status 3 and lines in periods flagged by checkPreEnablePeriod are
          // skipped, as in the no-project path.
          if(line.getOprStatus() == 3)
            continue;
          
          int year=line.getYear();
          short month=line.getMonth();
          
          if (budValidate.checkPreEnablePeriod(cmpVo, year, month))
              continue;
          
          String operSql = line.isUnbudget()?unOperSql:inOperSql;
          String field = line.isUnbudget()?unField:inField;
          
          ProjectAccountLineVO acctInfo = line.getProAccount();
          String acctId = acctInfo.getOid();
          BigDecimal acctData = line.getAcctData();
          String shareTypeID = acctInfo.getShareTypeID()==null?"":acctInfo.getShareTypeID().getOid();
          
          String existSql="select 1 from TBUDGETCOMMON where fAcctOid='"
              + sqlLiteral(acctId) + "' and fyear=" + year + " and fmonth=" + month;
          
          // The existence probe and the update use no project or company filter, so every row for
          // this account, year and month is changed.
          List list = this.getBfpDao().findBySQL(existSql);
          if (list!=null && list.size()>0)
          {
            exeSql = sql + operSql+ " where fAcctOid=? and FYEAR=? and FMonth=?";
            Object [] param = new Object[] { acctData,acctId, year, month };
            this.getBfpDao().executeBySQL(exeSql, param);
            continue;
          }
          
          // When no row exists, the sign goes into the inserted amount, and the voucher's project
          // id is stored as the row's project.
          acctData=isAdd?acctData:BigDecimal.ZERO.subtract(acctData);
          
          String  inSql="insert into TBUDGETCOMMON(fCompanyOid,fproject,fAcctOid,FYEAR,FMonth,FThisBudget,FBudget," +
              "FState,"+field+",fshareTypeID) "+"values(?,?,?,?,?,?,?,?,?,?)";
          Object [] inParam={cmpVo.getOid(),vo.getProjectVO().getOid(),
              acctId,year,month,0,0,0,acctData,shareTypeID};
          this.getBfpDao().executeBySQL(inSql,inParam);
        }
      }
    }
    
    /**
     * 检查科目是否已有公司级预算
     * @param acctId 科目ID
     * @param year 预算年
     * @param month 预算月份
     * @return 是否有公司级预算
     * @throws BfpException MethodName：isCmpBudget
     */
    private boolean isCmpBudget(String acctId, int year, short month) throws BfpException
    {
        // Reports whether any department-less row exists for the account and month. The company is
        // not part of the filter.
        StringBuffer sql=new StringBuffer("select fAcctOid from TBUDGETCOMMON where ");
        sql.append("fAcctOid='").append(sqlLiteral(acctId)).append("' and fyear=").append(year).append(" and fmonth=")
          .append(month).append(" and (fDutyDept is null or fDutyDept='')");
        List<List> list = new ArrayList<List>();
        list = this.getBfpDao().findBySQL(sql.toString());
        if (list != null && list.size() > 0)
            return true;
        else
            return false;
    }

    /**
     * 将凭证科目写入预算控制表(有来源凭证情况)
     * @param valueObject 凭证对象
     * @param referVal 源凭证对象
     * @param isAdd 是否为新增
     * @throws BfpException MethodName：writeAuditingRefer
     */
    private void writeAuditingRefer(IBfpValueObject valueObject,
        IBfpValueObject referVal, boolean isAdd) throws BfpException
    {
      // Posts to the pending audit columns and moves the same amount off the reference document's
      // audited columns.
      IBudgetCommonVO payVo=(IBudgetCommonVO)valueObject;
      IBudgetCommonVO referVo=(IBudgetCommonVO)referVal;

      IProjectVO project=payVo.getProjectVO();
      if (project == null)
        this.writeAmountNoProRefer(payVo, referVo, "FAudited","FoutAudited", "FAuditing","FoutAuditing", isAdd);
      else
        this.writeAmountByProRefer(payVo, referVo, "FAudited","FoutAudited", "FAuditing","FoutAuditing", isAdd);
    }

    /**
     * 将凭证科目写入预算控制表(有来源凭证情况)
     * @param valueObject 凭证对象
     * @param referVal 源凭证对象
     * @param isAdd 是否为新增
     * @throws BfpException MethodName：writeAuditedRefer
     */
    private void writeAuditedRefer(IBfpValueObject valueObject,
        IBfpValueObject referVal, boolean isAdd) throws BfpException
    {
      // Both sides use the audited columns: the voucher's audited amount rises and the reference's
      // audited amount falls, or the reverse when isAdd is false.
      IBudgetCommonVO payVo=(IBudgetCommonVO)valueObject;
      IBudgetCommonVO referVo=(IBudgetCommonVO)referVal;

      IProjectVO project=payVo.getProjectVO();
      if (project == null)
        this.writeAmountNoProRefer(payVo, referVo, "FAudited","FoutAudited", "FAudited","FoutAudited", isAdd);
      else
        this.writeAmountByProRefer(payVo, referVo, "FAudited","FoutAudited", "FAudited","FoutAudited", isAdd);
    }

    /**
     * 将凭证科目写入预算控制表(有来源凭证情况)
     * @param valueObject 凭证对象
     * @param referVal 源凭证对象
     * @param isAdd 是否为新增
     * @throws BfpException MethodName：writeActualingRefer
     */
    private void writeActualingRefer(IBfpValueObject valueObject,
        IBfpValueObject referVal, boolean isAdd) throws BfpException
    {
      // Posts to the pending actual columns and takes the amount from the reference document's
      // audited columns.
      IBudgetCommonVO payVo=(IBudgetCommonVO)valueObject;
      IBudgetCommonVO referVo=(IBudgetCommonVO)referVal;

      IProjectVO project=payVo.getProjectVO();
      if (project == null)
        this.writeAmountNoProRefer(payVo, referVo, "FAudited","FoutAudited", "FActualing","FoutActualing", isAdd);
      else
        this.writeAmountByProRefer(payVo, referVo, "FAudited","FoutAudited", "FActualing","FoutActualing", isAdd);
    }

    /**
     * 将无项目凭证科目写入预算控制表(有来源凭证情况,来源费用单)
     * @param payVo 凭证对象
     * @param referVo 源费用单对象
     * @param inReferField 费用单内部预算字段
     * @param outReferField 费用单外部预算字段
     * @param inField 凭证内部预算字段
     * @param outField 凭证外部预算字段
     * @param isAdd 是否新增
     * @throws BfpException
     */
    private void writeAmountNoProRefer(IBudgetCommonVO payVo,
        IBudgetCommonVO referVo, String inReferField, String outReferField,
        String inField, String outField,boolean isAdd) throws BfpException
    {
      // Only the voucher's company decides whether budgeting is enabled. The reference document's
      // company is used only for its own period check and its department nodes.
      IBudgetValidateCommon budValidate=(IBudgetValidateCommon)BeanFactoryUtil._singleton()
          .getBean("budgetValidateCommon");
      
      CompanyVO cmpVo = payVo.getCompany();
      if(!budValidate.isEnableBud(cmpVo))
          return ;
      
      Collection<IAccountLineVO> lines = payVo.getAccountLine();
      Collection<IAccountLineVO> referLines = referVo.getAccountLine();
      
      if (lines != null && lines.size() > 0)
      {
        String inOperSql = "";
        String outOperSql = "";
        String inSubSql = "";
        String outSubSql = "";

        DepartmentVO payDeptVo = payVo.getDept();
        DepartmentVO srcDeptVo = referVo.getDept();

        Object[] param = null;
        Object[] referParam = null;
        
        String sql = "update TBUDGETCOMMON set ";
        String srcSql = "";
        String referSql = "";

        // The target and reference templates carry opposite signs. With isAdd true the target
        // gains the amount and the reference loses it, and with isAdd false the reverse happens.
        if (isAdd)
        {
          inOperSql = inField+"=isNull("+inField+",0)+?";
          outOperSql = outField+"=isNull("+outField+",0)+?";
          inSubSql = inReferField+"=isNull("+inReferField+",0)-?";
          outSubSql = outReferField+"=isNull("+outReferField+",0)-?";
        }
        else
        {
          inOperSql = inField+"=isNull("+inField+",0)-?";
          outOperSql = outField+"=isNull("+outField+",0)-?";
          inSubSql = inReferField+"=isNull("+inReferField+",0)+?";
          outSubSql = outReferField+"=isNull("+outReferField+",0)+?";
        }
        
        // Each voucher line is matched to reference lines by its refer id. Lines with no matching
        // reference line are not posted at all.
        for (IAccountLineVO line : lines)
        {
          //每条凭证行只处理第一条匹配的来源行
          for (IAccountLineVO referLine : referLines)
          {
              // equals is called on getReferOid(), so every voucher line must carry a non-null
              // refer id.
              if(line.getReferOid().equals(referLine.getOid()) && line.getOprStatus() != 3) {
                  int year=line.getYear();
                  short month=line.getMonth();
                  
                  CmpAndProAccountLineVO acctInfo = line.getCmpAccount();
                  String acctId = acctInfo.getOid();
                  BigDecimal acctData = line.getAcctData();
                  String shareTypeID = acctInfo.getShareTypeID()==null?"":acctInfo.getShareTypeID().getOid();
                  
                  String existSql="select 1 from TBUDGETCOMMON where fAcctOid='"
                      + sqlLiteral(acctId) + "' and fyear=" + year + " and fmonth=" + month;
                  
                  int referYear=referLine.getYear();
                  short referMonth=referLine.getMonth();
                  
                  String operSql = line.isUnbudget()?outOperSql:inOperSql;
                  String field = line.isUnbudget()?outField:inField;
                  String subSql = referLine.isUnbudget()?outSubSql:inSubSql;
                  
                  //判断源和目标是否为公司级
                  if (isCmpBudget(acctId, year, month)) {
                      if (!budValidate.checkPreEnablePeriod(cmpVo, year, month)) {
                          List list = this.getBfpDao().findBySQL(existSql);
                          if (list!=null && list.size()>0){
                              srcSql = sql+ operSql + " where fAcctOid=? and FYEAR=? and FMonth=? and (fDutyDept is null or fDutyDept='')";
                              param = new Object[] {acctData,
                                  acctId, year, month };
                              this.getBfpDao().executeBySQL(srcSql, param);
                          }
                          else {
                              acctData=isAdd?acctData:BigDecimal.ZERO.subtract(acctData);
                              
                              String inSql="insert into TBUDGETCOMMON(fCompanyOid,fAcctOid,FYEAR,FMonth,FThisBudget," +
                                  "FBudget,FState,"+field+",fshareTypeID) "+"values(?,?,?,?,?,?,?,?,?)";
                              Object [] inParam={cmpVo.getOid(),acctId,year,month,0,0,0,acctData,shareTypeID};
                              this.getBfpDao().executeBySQL(inSql,inParam);
                          }
                      }
                      
                      // The reference side is written with the voucher line's account and amount,
                      // but with the reference line's year and month. It only updates and never
                      // inserts.
                      if (!budValidate.checkPreEnablePeriod(referVo.getCompany(), referYear, referMonth)) {
                          referSql = sql+ subSql + " where fAcctOid=? and FYEAR=? and FMonth=? and (fDutyDept is null or fDutyDept='')";
                          referParam = new Object[] {acctData,
                              acctId, referYear, referMonth };
                          this.getBfpDao().executeBySQL(referSql,referParam);
                      }
                      
                      break;
                  }
                  
                  // The department path calls payDeptVo without a null check, so the voucher must
                  // have a department here.
                  if (!budValidate.checkPreEnablePeriod(cmpVo, year, month)) {
                    //判断预算控制表是否有该科目与部门
                    existSql+=" and fDutyDept in ('"+sqlLiteral(payDeptVo.getOid())+"',"+
                        new DeptNodeCommon().getParentDeptNode(cmpVo, payDeptVo.getStruId())+")";
                      
                    List list=this.getBfpDao().findBySQL(existSql);
                    
                    if (list!=null && list.size()>0)
                    {
                      srcSql = sql + operSql+ " where fDutyDept in (?,"+
                          new DeptNodeCommon().getParentDeptNode(cmpVo, payDeptVo.getStruId())+")"+
                          " and fAcctOid=? and FYEAR=? and FMonth=?";
                      param = new Object[] { acctData, payDeptVo.getOid(),
                          acctId, year, month };
                      this.getBfpDao().executeBySQL(srcSql, param);
                    }
                    else {
                        //判断预算控制表是否有部门节点与科目的数据
                        String deptId=this.getBudgetDeptId(cmpVo, payDeptVo, year);
                        if(deptId!=null && !"".equals(deptId)) {
                            srcSql = sql + operSql+ " where fDutyDept=? and fAcctOid=? and FYEAR=? and FMonth=?";
                            param = new Object[] { acctData,deptId,
                                acctId, year, month };
                            this.getBfpDao().executeBySQL(srcSql, param);
                        }
                        else {
                            // The signed amount is kept in its own variable, so acctData stays
                            // unsigned for the reference update that follows.
                            BigDecimal insData=isAdd?acctData:BigDecimal.ZERO.subtract(acctData);
                            
                            String  inSql="insert into TBUDGETCOMMON(fCompanyOid,fDutyDept,fAcctOid,FYEAR,FMonth," +
                                "FThisBudget,FBudget,FState,"+field+",fshareTypeID) "+"values(?,?,?,?,?,?,?,?,?,?)";
                            Object [] inParam={cmpVo.getOid(),payDeptVo.getOid(),
                                acctId,year,month,0,0,0,insData,shareTypeID};
                            this.getBfpDao().executeBySQL(inSql,inParam);
                        }
                    }
                  }
                  
                  // The reference update uses the reference document's own company and department
                  // nodes. If no row matches, nothing changes on that side.
                  if (!budValidate.checkPreEnablePeriod(referVo.getCompany(), referYear, referMonth)) {
                    referSql = sql+ subSql + " where fDutyDept in (?,"+
                        new DeptNodeCommon().getParentDeptNode(referVo.getCompany(), srcDeptVo.getStruId())+")"+
                        " and fAcctOid=? and FYEAR=? and FMonth=?";
                    referParam = new Object[] { acctData, srcDeptVo.getOid(),
                        acctId, referYear, referMonth };
                    this.getBfpDao().executeBySQL(referSql,referParam);
                  }
                  
                  break;
              }
          }
        }
      }
    }

    /**
     * 将有项目凭证科目写入预算控制表(有来源凭证情况,来源费用单)
     * @param payVo 凭证对象
     * @param referVo 源费用单对象
     * @param inReferField 费用单内部预算字段
     * @param outReferField 费用单外部预算字段
     * @param inField 凭证内部预算字段
     * @param outField 凭证外部预算字段
     * @param isAdd boolean
     * @throws BfpException
     */
    private void writeAmountByProRefer(IBudgetCommonVO payVo,
        IBudgetCommonVO referVo, String inReferField, String outReferField,
         String inField, String outField, boolean isAdd)
        throws BfpException
    {
      // This is the project variant of the reference posting. Rows are again found only by
      // account, year and month, with no project or department filter.
      IBudgetValidateCommon budValidate=(IBudgetValidateCommon)BeanFactoryUtil._singleton()
      .getBean("budgetValidateCommon");
      
      CompanyVO cmpVo = payVo.getCompany();
      if(!budValidate.isEnableBud(cmpVo))
          return ;
      
      Collection<IAccountLineVO> lines = payVo.getAccountLine();
      Collection<IAccountLineVO> referLines = referVo.getAccountLine();
      
      if (lines != null && lines.size() > 0)
      {
        String inOperSql = "";
        String outOperSql ="";
        String inSubSql = "";
        String outSubSql ="";

        Object[] param = null;
        Object[] referParam = null;
        String sql = "update TBUDGETCOMMON set ";
        String srcSql = "";
        String referSql = "";
        
        if (isAdd)
        {
          inOperSql = inField+"=isNull("+inField+",0)+?";
          outOperSql = outField+"=isNull("+outField+",0)+?";
          
          inSubSql = inReferField+"=isNull("+inReferField+",0)-?";
          outSubSql = outReferField+"=isNull("+outReferField+",0)-?";
        }
        else
        {
          inOperSql = inField+"=isNull("+inField+",0)-?";
          outOperSql = outField+"=isNull("+outField+",0)-?";

          inSubSql = inReferField+"=isNull("+inReferField+",0)+?";
          outSubSql = outReferField+"=isNull("+outReferField+",0)+?";
        }
        
        for (IAccountLineVO line : lines)
        {
          // There is no break here, so every reference line whose id matches the voucher line's
          // refer id is applied, not just the first.
          for (IAccountLineVO referLine : referLines)
          {
              // Year, month and account are read for each pair before the match test, so
              // getProAccount is called even for pairs that do not match.
              int year=line.getYear();
              short month=line.getMonth();
              
              ProjectAccountLineVO acctInfo = line.getProAccount();
              String acctId = acctInfo.getOid();
              BigDecimal acctData = line.getAcctData();
              
              if(line.getReferOid().equals(referLine.getOid()) && line.getOprStatus() != 3)
              {
                  String shareTypeID = acctInfo.getShareTypeID()==null?"":acctInfo.getShareTypeID().getOid();
                  
                  String existSql="select 1 from TBUDGETCOMMON where fAcctOid='"
                      + sqlLiteral(acctId) + "' and fyear=" + year + " and fmonth=" + month;
                  
                  int referYear=referLine.getYear();
                  short referMonth=referLine.getMonth();
                  
                  String operSql = line.isUnbudget()?outOperSql:inOperSql;
                  String field = line.isUnbudget()?outField:inField;
                  String subSql = referLine.isUnbudget()?outSubSql:inSubSql;
                  
                  // The reference update is built fresh for each match from that reference line's
                  // budget flag.
                  referSql = sql+ subSql + " where fAcctOid=? and FYEAR=? and FMonth=?";
                  if (!budValidate.checkPreEnablePeriod(cmpVo, year, month)) {
                      List list = this.getBfpDao().findBySQL(existSql);
                      if (list!=null && list.size()>0){
                          srcSql = sql+ operSql + " where fAcctOid=? and FYEAR=? and FMonth=?";
                          param = new Object[] {acctData,
                              acctId, year, month };
                          this.getBfpDao().executeBySQL(srcSql, param);
                      }
                      else {
                          // The inserted row stores the voucher's project id and a signed amount.
                          // acctData stays unsigned for the reference update.
                          BigDecimal insData=isAdd?acctData:BigDecimal.ZERO.subtract(acctData);
                          
                          String inSql="insert into TBUDGETCOMMON(fCompanyOid,fproject,fAcctOid,FYEAR,FMonth," +
                              "FThisBudget,FBudget,FState,"+field+",fshareTypeID) "+"values(?,?,?,?,?,?,?,?,?,?)";
                          Object [] inParam={cmpVo.getOid(),payVo.getProjectVO().getOid(),acctId,
                              year,month,0,0,0,insData,shareTypeID};
                          this.getBfpDao().executeBySQL(inSql,inParam);
                      }
                  }
                  
                  if (!budValidate.checkPreEnablePeriod(referVo.getCompany(), referYear, referMonth)) {
                      referParam = new Object[] { acctData,
                          acctId, referYear, referMonth };
                      this.getBfpDao().executeBySQL(referSql,referParam);
                  }
              }
          }
        }
      }
    }

    /**
     * 获取科目存在的部门节点
     * @param cmpVo CompanyVO
     * @param deptVo DepartmentVO
     * @param year 预算年度
     * @return 部门ID
     * @throws BfpException MethodName：getBudgetDeptId
     */
    private String getBudgetDeptId(CompanyVO cmpVo,DepartmentVO deptVo,int year) throws BfpException
    {
        // Returns the first fdutydept in tdeptbudgetset for the year that is the department
        // itself, a descendant through a struId prefix match, or an ancestor node. It returns an
        // empty string when none match. The query has no ORDER BY, so with several matches the
        // database decides which row comes first.
        String deptId="";
        String struId=deptVo.getStruId();//部门结构维护ID
        String sql="select vo.fdutydept from tdeptbudgetset vo left join torgunit dept on vo.fdutydept=dept.foid " +
        		" where (vo.fdutydept='"+sqlLiteral(deptVo.getOid())+"' or dept.fstruid like '"+sqlLiteral(struId)+"%' "+
        		" or dept.fstruid in ("+new DeptNodeCommon().getParentDeptNode(cmpVo, struId)+"))"+
                " and fbudgetyear="+year;
        List<List> list= this.getBfpDao().findBySQL(sql);
        if(list!=null && list.size()>0) {
            List deptList=list.get(0);
            deptId=(String)deptList.get(0);
        }
        
        return deptId;
    }
    
    /**
     * 转义SQL字符串常量中的单引号
     * @param value 字符串值
     * @return 转义后的字符串
     */
    private static String sqlLiteral(String value)
    {
        // Doubles each single quote so the value stays inside its quoted literal; for example,
        // O'Neil becomes O''Neil. A null value is returned unchanged.
        return value == null ? null : value.replace("'", "''");
    }
    
}
