/*
 * Handles project-and-department budget vouchers: checks at approval, save and delete, hooks at
 * submit, and read queries over budget lines and actual amounts. On approval, validate may reset
 * the lines of an adjustment voucher and then push each account's twelve monthly amounts to the
 * detail budget store through the budgetSaveCommon bean. For adjustment vouchers (version above
 * 10), writeSubmit and unWriteSubmit set and clear an adjustment state in that same store. Query
 * methods mix parameterised HQL with SQL built from string pieces. Several of them share a map
 * keyed by account oid plus a field suffix, which getProLastActual and getProThisActual fill with
 * actual amounts.
 */
package org.evlaren.budgetmanagement.projectbudgetset.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;
import com.fennorex.ris.core.vo.IProjectVO;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.evlaren.budgetmanagement.common.util.DeptNodeCommon;
import org.evlaren.budgetmanagement.common.util.IBudgetSaveCommon;
import org.evlaren.budgetmanagement.companybudgetset.domain.DeptBudgetSetDomain;
import org.evlaren.budgetmanagement.groupbudget.vo.GroupBudgetCollectVO;
import org.evlaren.budgetmanagement.projectbudgetset.vo.ProBudgetSetLineVO;
import org.evlaren.budgetmanagement.projectbudgetset.vo.ProBudgetSetVO;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.groupmanagement.subject.vo.GroupAccountLineVO;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.domain.MActivityDomain;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.web.main.MntMain;
import org.evlaren.workflow.domain.IWfBizDomain;

/**
 * Overrides four hooks of the platform voucher domain: beforeSave, beforeRemove, writeSubmit and
 * unWriteSubmit. Each one runs its own checks or updates first and then calls the super method, so
 * a BfpException thrown by a check stops the base step from running.
 */
public class ProBudgetSetDomain extends PHdVoucherDomain implements IProBudgetSetDomain {
    
  /**
   * 日志输出控制
   */
  private Logger logger = Logger.getLogger(MntMain.class);
  
  /**
   * 要进行修改的方法
   */
  private final String MODIFYMETHODS = "ThisBudget,OneMonthBud,TwoMonthBud,ThreeMonthBud,FourMonthBud,FiveMonthBud," +
          "SixMonthBud,SevenMonthBud,EightMonthBud,NineMonthBud,TenMonthBud,ElevenMonthBud,DecMonthBud";
  
  /**
   * Holds thirteen suffixes for actual amounts: the previous-year total, then months one to
   * twelve. findProViewAccount appends each suffix to an account oid to read the map built by
   * getProLastActual and getProThisActual, which write exactly these suffixes. A suffix renamed on
   * only one side makes that value read as zero.
   */
  private final String ACTUALFIELDS = "lastActual,oneMonthActual,twoMonthActual,threeMonthActual,fourMonthActual," +
          "fiveMonthActual,sixMonthActual,sevenMonthActual,eightMonthActual,nineMonthActual,tenMonthActual," +
          "elevenMonthActual,decMonthActual";
  
  /**
   * 调整超预算的方法
   */
  private final String ADJOVERMETHODS = "OneMonthAdjOver,TwoMonthAdjOver," +
    "ThreeMonthAdjOver,FourMonthAdjOver,FiveMonthAdjOver,SixMonthAdjOver," +
    "SevenMonthAdjOver,EightMonthAdjOver,NineMonthAdjOver,TenMonthAdjOver," +
    "ElevenMonthAdjOver,DecMonthAdjOver";
    
    /**
     * Calls checkStatus before any cast. It then resets line status for adjustment vouchers, and
     * when the condition below holds it sets status 3 both in storage and on the object before
     * pushing line amounts to the detail store. A voucher that is not a ProBudgetSetVO fails at
     * the cast with ClassCastException.
     */
    public IVoucherVO validate(IVoucherVO voucherVO) throws BfpException {
        long startTime = System.currentTimeMillis();
        if (voucherVO == null) {
            throw new IllegalArgumentException(
                    "the voucher value objcet must not be null!");
        }
        checkStatus(voucherVO);
        if (voucherVO == null) {
            throw new IllegalArgumentException("the basicData value objcet must not be null!");
        }
        ProBudgetSetVO vo = (ProBudgetSetVO)voucherVO;
        //版本号大于10时，重置明细行状态
        if(vo.getVersionNum() > 10){
            // Runs for every adjustment voucher, before the save condition is tested and whatever
            // its outcome. Line status therefore changes even when saveBudData is skipped.
            cancelProBudgetSetLine(vo);
        }
        // findBudSetInfo returns a list for the company, and only its element at index 7, read as
        // an Integer, is used here. The list must hold at least eight entries, or get(7) throws.
        DeptBudgetSetDomain deptBudSet = (DeptBudgetSetDomain)getDomain("deptBudgetSet");
        //判断当前公司的预算体系
        List budSet = deptBudSet.findBudSetInfo(vo.getCompany());
        //当是部门预算体系，预算单是原始编制单，且当前单据没有生效单据不完全分解至明细科目明细预算
        //当是预算调整单的话，不需要更新至明细
        if(((vo.getVersionNum() == 10 && ((Integer)budSet.get(7)).intValue() == 0) || 
           (vo.getVersionNum() > 10) || (isInProcess("proBudgetSet") || vo.isVaLidate())) && !(voucherVO.getStatus() == 1)){
          // The block runs when status is not 1 and at least one of these holds: the voucher is an
          // original (version 10) and budget-set entry 7 is 0; the voucher is an adjustment
          // (version above 10); the proBudgetSet workflow is in process; or isVaLidate is set.
          // Because of short-circuit evaluation, isInProcess queries the workflow only when
          // neither version test matched. Example: version 12 with status 2 enters the block at
          // once. Version 10 with entry 7 equal to 1, no workflow and isVaLidate false is skipped.
          updateStatus(voucherVO, (short) 3);
          // The in-memory status is set as well, so the returned voucher and the log message show
          // status 3 without a reload.
          voucherVO.setStatus((short) 3);
          // Runs last, so the detail store is written only for vouchers that reached status 3 in
          // this call.
          saveBudData(voucherVO);
        }
        // The message, which includes voucherVO.toString(), is built only when info logging is on.
        if (logger.isInfoEnabled()) {
            long endTime = System.currentTimeMillis();
            logger.info(new StringBuilder("Param(")
                    .append("VoucherVO").append("=")
                    .append(voucherVO.toString()).append(") ")
                    .append("started at ").append(startTime).append(" ")
                    .append("ended at ").append(endTime).append(" ")
                    .append("total process ").append(endTime - startTime)
                    .append("ms.").toString());
        }
        // Returns the same object it received, with its status possibly changed to 3.
        return voucherVO;
    }
    
    /**
     * 版本号大于10时，将明细行状态先置为7再置为3
     * @param vo
     * @throws BfpException
     */
    private void cancelProBudgetSetLine(ProBudgetSetVO vo) throws BfpException{
      // Each line is matched by account and parent rather than by its own oid, so every stored
      // line row that shares both values is updated. For each line the status is set to 7 and then
      // to 3, in that order. The two short arrays differ only in their second entry ({1,2} and
      // then {1,1}), and updatePropertiesByProperties decides their meaning.
      Collection<ProBudgetSetLineVO> setLines = vo.getProBudgetSetLine();
      for(ProBudgetSetLineVO line : setLines){
        getBfpDao().updatePropertiesByProperties(new ProBudgetSetLineVO()
            .getMClassValueObjectCode(), new String[] { "status" },
            new String[] { "acctOid","parent" }, new Object[] { (short) 7 },
            new Object[] { line.getAcctOid(),line.getParent() }, 
            new short[] { 1, 2 });
        getBfpDao().updatePropertiesByProperties(new ProBudgetSetLineVO()
            .getMClassValueObjectCode(), new String[] { "status" },
            new String[] { "acctOid","parent" }, new Object[] { (short) 3 },
            new Object[] { line.getAcctOid(),line.getParent() }, 
            new short[] { 1, 1 });
      }
    }
    
    public void validateByGroupCtrlC() throws BfpException {
    }
    
    /**
     * 数据落地至明细预算表
     * @param valueObject
     * @throws BfpException
     */
    private void saveBudData(IBfpValueObject valueObject) throws BfpException{
        // Pushes the amounts of every line to the detail budget store. Company, project, year and
        // department come from the header; the department is an empty string when there is no duty
        // department. Account, share type and amounts come from each line. Nothing is written when
        // the voucher has no lines.
        ProBudgetSetVO parent = (ProBudgetSetVO)valueObject;
        String company = parent.getCompany().getOid();
        String project = parent.getProject().getOid();
        int year = parent.getBudgetYear();
        String dept = "";
        if(parent.getDutyDept() != null ){
           dept = parent.getDutyDept().getOid();
        }
        Collection<ProBudgetSetLineVO> lineVOs = parent.getProBudgetSetLine();
        ProBudgetSetLineVO line;
        if(lineVOs != null && lineVOs.size() > 0){
          for(Iterator it = lineVOs.iterator();it.hasNext();){
            line = (ProBudgetSetLineVO)it.next();
            String acctId = line.getAcctOid().getOid();//得到账户的oid
            GroupAccountLineVO groupVo = line.getAcctOid().getShareTypeID();
            // An account with no share type is passed as an empty string, not null.
            String shareTypeID = groupVo == null ? "" :groupVo.getOid();
            BigDecimal thisBudget = line.getThisBudget();
            //每一条账户的明细预算
            Map<Integer,BigDecimal> dataMap = new HashMap<Integer,BigDecimal>();
            // Index 0 of MODIFYMETHODS is ThisBudget, which is passed separately, so the loop
            // starts at 1 and the map key equals the month. Example: i=1 calls getOneMonthBud and
            // stores key 1; i=12 calls getDecMonthBud and stores key 12. A null getter result is
            // stored as zero. Any reflection failure is printed, and that month is left out of the
            // map.
            String[] method = MODIFYMETHODS.split(",");
            for(int i = 1; i < method.length; i++){
              StringBuilder methodName = new StringBuilder();
              methodName.append("get");
              methodName.append(method[i]);
              try {
                Method methodInvoke =line.getClass().getMethod(methodName.toString(),null);
                Object value = methodInvoke.invoke(line);
                dataMap.put(i, value == null ? new BigDecimal(0):new BigDecimal(value.toString()));
              } catch (Exception e) {
                e.printStackTrace();
              }
            }
            // The bean is fetched once per line, and updateBudData is called once per line with
            // that line's twelve-month map and its thisBudget.
            IBudgetSaveCommon budSave = (IBudgetSaveCommon)BeanFactoryUtil._singleton().getBean("budgetSaveCommon");
            budSave.updateBudData(company, project, dept, acctId, year, dataMap, thisBudget, shareTypeID);
          }
        }
      }

  /**
   * 项目部门预算是否已经制定。
   * 
   * @param proSetVo
   *            当前编制的预算
   * @throws BfpException
   */
  public boolean checkExistProBud(ProBudgetSetVO proSetVo) throws BfpException {
    // true:存在；false:不存在。
    // 当前部门预算存在提交和生效，不可再编制该期间部门预算
    String hql = "from ProBudgetSetVO where company=? and project=? and dutyDept=? and budgetYear=? and budgetPeriod=?" +
                 " and status in(2,3)";
    // Returns true when a submitted or effective voucher already exists for the same company,
    // project, duty department, year and period. Otherwise it throws if a submitted voucher exists
    // for an earlier period of the same project and department. It then throws if any leaf account
    // on the voucher already has a submitted or effective line in this year and period. When every
    // check passes it returns false.
    CompanyVO cmp = proSetVo.getCompany();
    IProjectVO pro = proSetVo.getProject();
    DepartmentVO dutyDeptVo = proSetVo.getDutyDept();
    int budgetYear = proSetVo.getBudgetYear();
    int budgetPeriod = proSetVo.getBudgetPeriod();
    Object[] param = new Object[] { cmp, pro, dutyDeptVo, budgetYear, budgetPeriod };
    // Any matching row, whatever its version, returns true before the later checks run.
    List list = getBfpDao().findByHQL(hql, param);
    if (list != null && list.size() > 0) {
      // 当前部门预算不可再编制
      return true;
    } else {
      //前期存在提交未生效的项目部门预算时，不能编制后期的项目部门预算
      String proSql = "select foid from tprobudgetset where fproject='" + pro.getOid() + 
                       "' and fstatus=2 " +//状态为提交
                       " and ((fbudgetyear=" + budgetYear + " and fbudgetperiod<" + budgetPeriod + ") or (fbudgetyear<" + budgetYear + ")) " + 
                       "and fdutydept='" + dutyDeptVo.getOid() + "' " ;
      // An earlier period means a lower period in the same year, or any period of an earlier year.
      // Example: for year Y and period 3, submitted vouchers in Y with periods 1 or 2 match, and
      // so do all vouchers of earlier years. Only status 2 counts here, so effective earlier
      // vouchers do not block.
      List proList = getBfpDao().findBySQL(proSql);
      if(proList != null && proList.size() > 0){
        throw new BfpException("小于" + budgetYear + "年第" + budgetPeriod + "期的该项目部门预算未生效，" +
        		"不能编制后期的项目部门预算，请核实。");
      }
      Collection<ProBudgetSetLineVO> lines = proSetVo.getProBudgetSetLine();
      if (lines != null && lines.size() > 0) {
          //按账户判断当期是否存在提交或生效的预算
          String sql = "select line.foid from tprobudgetsetline line  left join tprobudgetset parent on parent.foid=line.fparent  " +
          "where parent.fbudgetyear=" + budgetYear + " and fbudgetperiod=" + budgetPeriod + " and parent.fstatus in(2,3) "; 
          for (ProBudgetSetLineVO line : lines) {
              //只判断明细账户
              if(line.getAcctOid().isLeaf()){
                // Matches on year, period, parent status 2 or 3 and account oid only. One query
                // runs for each leaf line, and non-leaf lines are skipped.
                String lineSql = sql + " and line.facctoid='" + line.getAcctOid().getOid() + "' ";
                List lineList = getBfpDao().findBySQL(lineSql);
                if(lineList != null && lineList.size() > 0){
                    throw new BfpException(line.getAcctOid().getCode() + line.getAcctOid().getName() + 
                            "科目在该年度期数存在提交或生效的预算，不可再编制预算，请核实。");
                }
              }
          }
        return false;
      }else{//该部门没有账户
        return false;
      }
    }
  }

  /**
   * 
   * 项目部门预算是否位首次制定，如果不是用户可以选择是否手工制定。
   * 
   * @param proSetVo
   *            当前编制的预算
   * @throws BfpException
   */
  public boolean checkProBudIsFirstSet(ProBudgetSetVO proSetVo)
      throws BfpException {
    // true:首次制定；false:非首次制定，需要用户选择是否手工制定。
    String hql = "from ProBudgetSetVO where company=? and project=? and dutyDept=? and budgetYear=? " +
                 "and status in(2,3) ";
    CompanyVO cmp = proSetVo.getCompany();
    IProjectVO pro = proSetVo.getProject();
    DepartmentVO dutyDeptVo = proSetVo.getDutyDept();
    int budgetYear = proSetVo.getBudgetYear();
    // When the voucher already has an oid, the query excludes it, so a saved voucher does not
    // count itself. A null or empty oid is treated as a new voucher, and every match counts.
    String oid = proSetVo.getOid();
    Object[] param = null;
    if(oid != null && !"".equals(oid)){
      hql += " and oid<>?";
      param = new Object[] { cmp, pro, dutyDeptVo, budgetYear, oid };
    }else{
      param = new Object[] { cmp, pro, dutyDeptVo, budgetYear};
    }
    
    // Period is not part of this query, so another submitted or effective voucher in any period of
    // the same year makes the result false.
    List list = getBfpDao().findByHQL(hql, param);
    if (list != null && list.size() > 0) {
      // 非首次制定，需要用户选择是否手工制定
      return false;
    } else {
      // 首次制定
      return true;
    }
  }

  /**
   * 根据项目查找最后一次预算设置明细的预算模板。
   * 
   * @param project
   *            预算设置项目
   * @return 最后一个账户设置明细预算模板
   * @throws BfpException
   */
  public IBfpValueObject findLatestAccountByProject(String project) throws BfpException {
    // Considers only rows with newVer true and sorts them by versionNum, highest first, so the
    // first row is the one returned. Returns null when the project has none.
    String hql = "from ProjectAccountVO gavo where gavo.newVer=? and gavo.project.oid=? order by gavo.versionNum desc";
    List list = getBfpDao().findByHQL(hql, new Object[] { true, project });
    if (list != null && list.size() > 0) {
      return (IBfpValueObject) list.get(0);
    } else {
      return null;
    }
  }

  /**
   * 功能：查询项目某部门的最近一次提交或生效的预算
   * @param proOid 项目oid
   * @param deptOid 部门oid
   * @return ProBudgetSetVO 项目部门预算对象
   * @throws SysException
   */
  public ProBudgetSetVO findLatestProSetByProjectDept(String proOid, String deptOid) throws SysException{
      List<ProBudgetSetVO> voList = new ArrayList<ProBudgetSetVO>();
      ProBudgetSetVO proSetVo = null;
      // Both submitted and effective vouchers are candidates. Sorting by year, period and version,
      // all descending, puts the newest first. findProSetVOByDept runs the same query limited to
      // effective vouchers.
      String hql = "from ProBudgetSetVO vo where vo.project.oid=? and vo.dutyDept.oid =? and vo.status in(2,3)" +
      		" order by vo.budgetYear desc,vo.budgetPeriod desc,vo.versionNum desc";
      voList = getBfpDao().findByHQL(hql, new Object[] { proOid, deptOid });
      if(voList != null && !voList.isEmpty()){
          proSetVo = voList.get(0);
      }
      return proSetVo;
  }
    
    /**
     * 功能：按公司、年度、期间、状态、项目及责任部门查找项目部门预算。
     * @param vo 项目部门预算实体
     * @param status 状态 2：提交 ；3：生效
     * @return ProBudgetSetVO 项目部门预算对象
     * @throws SysException
     */
    public ProBudgetSetVO findProSetVOInfo(ProBudgetSetVO vo, short status) throws SysException{
        List<ProBudgetSetVO> voList = new ArrayList<ProBudgetSetVO>();
        // The status argument filters the query. The voucher's own status decides whether it is
        // excluded: when vo is already submitted or effective (2 or 3), its oid is excluded so it
        // cannot match itself. Each branch rebuilds the parameters so their order matches the
        // placeholders. Returns the first match, or null.
        short state = vo.getStatus();
        ProBudgetSetVO proSetVo = null;
        IProjectVO project = vo.getProject();
        Object[] param = null;
        String hql = "from ProBudgetSetVO vo where vo.company=? and vo.budgetYear=? and vo.budgetPeriod=? and vo.status=? and vo.project=? ";
        // A missing duty department is matched with "is null" rather than a bound parameter, so a
        // voucher without a department only matches others without one.
        if(vo.getDutyDept() == null){
            hql += " and vo.dutyDept is null";
            param = new Object[]{vo.getCompany(),vo.getBudgetYear(),vo.getBudgetPeriod(),status,project};
            if(state == 2 || state == 3){//该状态的话，排除自己
                hql += " and vo.oid<>?";
                param = new Object[]{vo.getCompany(),vo.getBudgetYear(),vo.getBudgetPeriod(),status,project,vo.getOid()};
            }
        }else{
            hql += " and vo.dutyDept=?";
            param = new Object[]{vo.getCompany(),vo.getBudgetYear(),vo.getBudgetPeriod(),status,project,vo.getDutyDept()};
            if(state == 2 || state == 3){
                hql += " and vo.oid<>?";
                param = new Object[]{vo.getCompany(),vo.getBudgetYear(),vo.getBudgetPeriod(),status,project,vo.getDutyDept(),vo.getOid()};
            }
        }
        voList = getBfpDao().findByHQL(hql,param);
        if(voList != null && voList.size() > 0){
            proSetVo = voList.get(0);
        }
        return proSetVo;
    }
    
    /**
     * 功能：查找项目在指定部门下生效的明细科目预算及实际数，并附加上层非明细科目。
     * @param year 预算年度
     * @param period 预算期间
     * @param deptIds 部门IDs
     * @param projectId 项目ID
     * @return List<Map> 查找结果，没有数据时为null。
     * @throws BfpException
     */
    public List<Map> findProViewAccount(int year, int period,String deptIds,String projectId) throws BfpException {
        List<Map> retList = new ArrayList<Map>();
        // parentId starts as an empty quoted literal so the IN list built from it is never empty.
        // Each distinct account parent id from the rows is appended after it, giving for example
        // '','P1','P2'. parentSet stops a parent from being appended twice.
        String parentId = "''";
        Set parentSet = new HashSet();
        // The subquery takes the highest foid for each project and department among effective
        // vouchers of this year and period. Only leaf accounts are selected. toSqlIdList quotes
        // the department ids and escapeSqlText quotes the project id.
        String sql = "select acct.foid acctOid,acct.facctcode,acct.facctname,acct.fstruId,acct.fleaf,acct.fparent acctParentOid,line.foneMonthBud,line.ftwoMonthBud,line.fthreeMonthBud,line.ffourMonthBud,line.f" +
                "fiveMonthBud,line.fsixMonthBud,line.fsevenMonthBud,line.feightMonthBud,line.fnineMonthBud,line.ftenMonthBud,line.felevenMonthBud,line.fdecMonthBud,line.fthisBudget " +
                " from tprobudgetsetline line "+
                " left join tprobudgetset parent on line.fparent=parent.foid "+
                " left join tprojectaccountline acct on acct.foid=line.facctoid "+
                " where acct.fleaf=1 and parent.fbudgetYear=" + year +" and parent.fbudgetPeriod=" + period +" and parent.fdutydept in ("+ toSqlIdList(deptIds) +
                ") and parent.fproject='" + escapeSqlText(projectId) + "' " + 
                " and parent.foid in (select max(foid) from tprobudgetset where fstatus=3 and fbudgetYear=" + year +
                " and fbudgetPeriod=" + period + " group by fproject,fdutydept) ";
        // The same project, year and period filters are applied in both the outer query and the
        // subquery.
        List<List> list = getBfpDao().findBySQL(sql);
        if(list != null && list.size() >0){
          Map<String,BigDecimal> dataMap = new HashMap<String,BigDecimal>();
          // Previous-year totals are loaded first and this year's monthly amounts go into the same
          // map. Their keys never collide because the suffixes differ.
          dataMap = getProLastActual(year - 1,projectId,dataMap);
          dataMap = getProThisActual(year,projectId,dataMap);
          for(List ret: list){
            // Row columns follow the select order: 0 to 5 are the account fields, 6 to 17 the
            // twelve monthly budgets and 18 thisBudget. Budget values are stored as the DAO
            // returns them, without conversion.
            Map retMap = new HashMap();
            String acctOid = (String)ret.get(0);
            retMap.put("acctOid", acctOid);
            retMap.put("acctCode", (String)ret.get(1));
            retMap.put("acctName", (String)ret.get(2));
            retMap.put("struId", (String)ret.get(3));
            retMap.put("isLeaf", (Integer)ret.get(4));
            retMap.put("lineParentId", (String)ret.get(5));
            retMap.put("oneMonthBud", ret.get(6));
            retMap.put("twoMonthBud", ret.get(7));
            retMap.put("threeMonthBud", ret.get(8));
            retMap.put("fourMonthBud", ret.get(9));
            retMap.put("fiveMonthBud", ret.get(10));
            retMap.put("sixMonthBud", ret.get(11));
            retMap.put("sevenMonthBud", ret.get(12));
            retMap.put("eightMonthBud", ret.get(13));
            retMap.put("nineMonthBud", ret.get(14));
            retMap.put("tenMonthBud", ret.get(15));
            retMap.put("elevenMonthBud", ret.get(16));
            retMap.put("decMonthBud", ret.get(17));
            retMap.put("thisBudget", ret.get(18));
            //设置上年及各月的实际数
            String[] actualField = ACTUALFIELDS.split(",");
            // Every account gets all thirteen actual keys, and a missing entry becomes zero.
            // Example: an account with actual rows only for month 3 gets threeMonthActual from the
            // map and zero for the other twelve.
            for(int i = 0; i < actualField.length; i++) {
              BigDecimal value = dataMap.get(acctOid + actualField[i]);
              value = value == null ? BigDecimal.ZERO : value;
              retMap.put(actualField[i], value );
            }
            retList.add(retMap);
            if(!parentSet.contains(ret.get(5))){
              parentSet.add(ret.get(5));
              parentId += ",'" + ret.get(5) + "'";
            }
          }
          //设置非明细账户科目的数据
          getParentAccouunt(retList,parentId);
        }else{
          // Returns null rather than an empty list when no effective leaf line exists, so callers
          // must test for null.
          return null;
        }
        return retList;
    }
    
    /**
     * 查找上层非明细账户并加入结果列表。
     * @param retList
     * @param parentId
     */
    private void getParentAccouunt(List<Map> retList, String parentId) throws BfpException{
        // Appends the ancestor accounts of the leaf rows already in retList. The SQL keeps
        // accounts whose parent is in parentId and whose struId is one of the prefixes that
        // getStruids produces from the leaf struIds. Appended maps carry only the six account
        // keys, with no budget or actual amounts, and they follow all the leaf rows.
        if(retList != null && retList.size() > 0){
          StringBuffer sql = new StringBuffer("select acct.foid acctOid,acct.facctcode,acct.facctname,acct.fstruId,acct.fleaf,acct.fparent ");
          sql.append("from tprojectAccountLine acct ").append("where acct.fparent in(").
            append(parentId).append(") ").append(" and acct.fstruId in (");
          StringBuffer parentStruids = new StringBuffer();
          for(Map map : retList){
            parentStruids = getStruids(parentStruids,(String)map.get("struId"));
          }
          // Removes the trailing comma that getStruids leaves. When no leaf struId is longer than
          // four characters the list is empty, and "''" is used instead so the IN clause stays
          // valid.
          if(parentStruids.length() > 0 && parentStruids.substring(parentStruids.length() - 1).equals(",")){
              parentStruids.deleteCharAt(parentStruids.length() - 1);
              sql.append(parentStruids);
          }else{
              sql.append("''");
          }
          sql.append(")");
          // The new rows go into retList itself. Since the method returns nothing, callers see the
          // ancestors only through the list they passed in.
          List<List> list = getBfpDao().findBySQL(sql.toString());
          if(list != null && list.size() > 0){
            for(List ret : list){
              Map map = new HashMap();
              map.put("acctOid", (String)ret.get(0));
              map.put("acctCode", (String)ret.get(1));
              map.put("acctName", (String)ret.get(2));
              map.put("struId", (String)ret.get(3));
              map.put("isLeaf", (Integer)ret.get(4));
              map.put("lineParentId", (String)ret.get(5));
              retList.add(map);
            }
          }
        }
        
    }
    /**
     * 递归查找科目结构代码
     * @param parentStruid
     * @param struid
     * @return
     */
    private List<String> splitIdList(String ids){
        // Splits a comma-separated id list, trims each item and strips one pair of surrounding
        // single quotes, so "'a', b" gives [a, b]. Empty items are kept as empty strings, and null
        // is treated as empty. "".split gives one empty item, while "," gives none, in which case
        // the fallback adds one empty string. The result therefore always has at least one
        // element.
        List<String> result = new ArrayList<String>();
        String source = ids == null ? "" : ids;
        for(String item : source.split(",")){
            String id = item.trim();
            if(id.length() >= 2 && id.startsWith("'") && id.endsWith("'")){
                id = id.substring(1, id.length() - 1);
            }
            result.add(id);
        }
        if(result.isEmpty()){
            result.add("");
        }
        return result;
    }
    
    private String toHqlPlaceholders(int count){
        // Builds one "?" per id, joined by commas; a count of 3 gives "?,?,?". Callers pass the
        // size of a splitIdList result, which is never zero, so the IN clause always has a
        // placeholder.
        StringBuilder sb = new StringBuilder();
        for(int i = 0; i < count; i++){
            if(i > 0){
                sb.append(",");
            }
            sb.append("?");
        }
        return sb.toString();
    }
    
    private String escapeSqlText(String value){
        // Doubles each single quote so the value can sit between quotes in SQL text: a'b becomes
        // a''b. String.valueOf turns null into the text "null".
        return String.valueOf(value).replace("'", "''");
    }
    
    private String toSqlIdList(String ids){
        // Turns an id list into quoted SQL literals: "a,'b'" becomes 'a','b'. splitIdList strips
        // existing quotes first, so pre-quoted and bare ids give the same output, and quotes
        // inside an id are doubled.
        StringBuilder sb = new StringBuilder();
        for(String id : splitIdList(ids)){
            if(sb.length() > 0){
                sb.append(",");
            }
            sb.append("'").append(id.replace("'", "''")).append("'");
        }
        return sb.toString();
    }
    
    private StringBuffer getStruids(StringBuffer parentStruid,String struid){
        // Appends each ancestor struId by cutting four characters at a time while more than four
        // remain. Example: 000100020003 adds '00010002', then '0001', and stops because 0001 has
        // length four. The starting struId itself is never added. Every entry ends with a comma,
        // and an ancestor shared by several leaves is appended once for each of them.
        if(struid.length()- 4 > 0){
            struid = struid.substring(0, struid.length()- 4);
            parentStruid.append("'");
            parentStruid.append(struid).append("',");
            getStruids(parentStruid,struid);
        }
        return parentStruid;
    }
    
    /**
     * 查询项目所有部门的项目预算设置明细
     * @param project 项目ID
     * @param deptIDs 部门IDs：用','号隔开
     * @param budgetYear 预算年度
     * @param budgetPeriod 预算期间
     * @return List<ProBudgetSetLineVO>
     * @throws BfpException
     */
    public List<ProBudgetSetLineVO> findProBudgetSetLineByDepts(String project,String deptIDs,int budgetYear,int budgetPeriod)throws BfpException{
        List<ProBudgetSetLineVO> accountList = new ArrayList<ProBudgetSetLineVO>();
        // Parameter order must match the placeholders: project first, then one value per
        // department id, then year and period. Example: "d1,d2" gives project, d1, d2, year,
        // period against "in (?,?)".
        List<String> deptList = splitIdList(deptIDs);
        List<Object> paramList = new ArrayList<Object>();
        paramList.add(project);
        paramList.addAll(deptList);
        paramList.add(budgetYear);
        paramList.add(budgetPeriod);
        Object[] param = paramList.toArray();
        // For each department, the subquery picks the highest oid among effective vouchers of the
        // project, year and period. All lines of those vouchers are returned.
        StringBuffer hql = new StringBuffer("from ProBudgetSetLineVO line where line.parent.oid in" +
            " (select max(ProBudgetSetVO.oid) from ProBudgetSetVO ProBudgetSetVO where ProBudgetSetVO.project.oid = ?" +
            " and ProBudgetSetVO.dutyDept.oid in ("+ toHqlPlaceholders(deptList.size()) +") and ProBudgetSetVO.budgetYear = ? " +
            "and ProBudgetSetVO.budgetPeriod = ? and ProBudgetSetVO.status = 3 group by ProBudgetSetVO.dutyDept.oid)");
        accountList = getBfpDao().findByHQL(hql.toString(), param);
        return accountList;
    }
    
    /**
     * 查询所选账户生效的项目预算设置明细
     * @param accLineOids 预算账户oid
     * @return List<ProBudgetSetLineVO>
     * @throws BfpException
     */
    public List<ProBudgetSetLineVO> findValidProBudgetSetLineByOids(String accLineOids)throws BfpException {
        List<ProBudgetSetLineVO> setLines = new ArrayList<ProBudgetSetLineVO>();
        // Returns effective lines (status 3) for any listed account, across all projects and
        // periods. The filter uses the line's own status, not the parent voucher's.
        List<String> oidList = splitIdList(accLineOids);
        Object[] param = oidList.toArray();
        //查询SQL，预算状态为生效，因为需要支持多账号查找，所以为in(acctOids)。
        StringBuffer hsql = new StringBuffer("from ProBudgetSetLineVO line where line.status=3 and line.acctOid.oid in (" + toHqlPlaceholders(oidList.size()) + ")");
        setLines = getBfpDao().findByHQL(hsql.toString(), param);
        return setLines;
    }
    
    /**
     * 项目部门预算制定
     * <p>
     * 项目部门预算结点集成了集团项目部门预算汇总单：true：存在；false：不存在。
     * @param bfpValueObject
     *            申请单
     * @param activity
     *            活动
     * @return
     * @throws SysException
     */
    public boolean checkProGroupCollect(IBfpValueObject bfpValueObject, MActivity activity)
            throws SysException {
        // 查找该公司所在集团的公司
        CompanyVO cmpVo = bfpValueObject.getCompany();
        // A non-group company is replaced by the nearest group ancestor that findGroupCompanyVo
        // finds, while a group company is used directly. Returns true when that company has any
        // BudgetSetVO row with isGroupCtrlP set.
        if(!cmpVo.isGroup()){
            cmpVo = findGroupCompanyVo(cmpVo);
        }
        String hql = "from BudgetSetVO where isGroupCtrlP=? and company=?";
        List list = getBfpDao().findByHQL(hql, new Object[] { true,cmpVo });
        if(list != null && list.size() > 0){
            return true;
        }else{
            return false;
        }
    }
    
    /**
     * 不是项目部门预算制定
     * <p>
     * 项目部门预算结点集成了集团项目部门预算汇总单：true：不存在；false：存在。
     * @param bfpValueObject
     *            申请单
     * @param activity
     *            活动
     * @return
     * @throws SysException
     */
    public boolean uncheckProGroupCollect(IBfpValueObject bfpValueObject, MActivity activity)
        throws SysException {
      // Negates checkProGroupCollect and runs the same lookups.
      return !checkProGroupCollect(bfpValueObject, activity);
    }

    /**
     * 查询上一版本该账户的预算
     * @param lineVo
     * @return
     * @throws BfpException
     */
    public List findProSetLineVoByVerion(ProBudgetSetLineVO lineVo)
            throws BfpException {
        ProBudgetSetVO parent = lineVo.getParent();
        // Looks only at the version exactly one below the parent's. If that version is missing or
        // not effective, the result is an empty list. On a match, the first row is returned as a
        // list of thirteen values: thisBudget, then months one to twelve. Null amounts are not
        // replaced here.
        int versionNum = parent.getVersionNum() - 1; // 版本是上一次的版本
        String sql = "select line.fthisBudget,line.foneMonthBud,line.ftwoMonthBud,line.fthreeMonthBud,line.ffourMonthBud,"
                + "line.ffiveMonthBud,line.fsixMonthBud,line.fsevenMonthBud,line.feightMonthBud,line.fnineMonthBud," +
                "line.ftenMonthBud,line.felevenMonthBud,line.fdecMonthBud "
                + " from tProBudgetSetLine line "
                + " left join tProBudgetSet parent on line.fparent=parent.foid "
                + " where parent.fbudgetyear=" + parent.getBudgetYear()
                + " and parent.fbudgetperiod=" + parent.getBudgetPeriod()
                + " and parent.fdutydept='"
                + parent.getDutyDept().getOid()
                + "' and parent.fversionnum="
                + versionNum
                + " and line.facctoid='"
                + lineVo.getAcctOid().getOid()
                + "' and parent.fproject='" + parent.getProject().getOid()
                + "' and parent.fstatus=3";
        // If several lines match the account, only the first row is returned.
        List<List> list = getBfpDao().findBySQL(sql);
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return new ArrayList();
    }
    
    /**
     * 判断项目对应的账户的公司的部门预算体系是否进行汇总。<br/>
     * 部门预算进行汇总成立的情况为：
     * <li>进行部门预算体系中所属项目的部门的公司的公司已经进行汇总成功；<br/>
     * 1：当前项目所对应的部门的公司是部门预算体系的根结点，看是否生效或提交；<br/>
     * 2：当前项目所对应的部门的公司的不是根节点，则找到集团结点看集团结点内其是否存在已生效或提交的预算汇总；<br/>
     * @param vo 项目部门预算
     * @return boolean [true:已汇总；false:未汇总]
     * @throws BfpException
     */
    public boolean checkProBudgetSetIsCollection(ProBudgetSetVO vo) throws BfpException{
        // 查找该公司所在集团的公司
        CompanyVO cmpVO;
        CompanyVO groupCmp = null;
        // The group company is the voucher's company when it is a group, and otherwise the parent
        // group node that DeptNodeCommon returns. Only the first matching collect voucher is
        // examined. An effective one counts as collected; a submitted one counts only when
        // isExistMail finds no workflow mail for it.
        if(vo.getCompany().isGroup()){
            groupCmp = vo.getCompany();
        } else{
            cmpVO = vo.getCompany();
            groupCmp = new DeptNodeCommon().getParentGroupNode(cmpVO);
        }
        String hql = "from GroupBudgetCollectVO where company=? and budgetYear=? and budgetPeriod=? and status in(2,3)";
        List<GroupBudgetCollectVO> list = getBfpDao().findByHQL(hql, 
                new Object[] { groupCmp,vo.getBudgetYear(),vo.getBudgetPeriod() });
        if(list != null && !list.isEmpty()){
            GroupBudgetCollectVO groupVo = list.get(0); 
            if((groupVo.getStatus() == 2 && !isExistMail("GroupBudgetCollect",groupVo.getOid()))||
                    (groupVo.getStatus() == 3)){
                return true;
            }
        }
        return false;
    }
    
    /**
     * 查找项目总的总收入、总支出、总利润。
     * @param vo
     * @param deptIds
     * @return
     * @throws BfpException
     */
    public String findProBudgetInOutSumResult(ProBudgetSetVO vo, String deptIds)throws BfpException{
      String result = "";
      // Sums thisBudget of leaf lines per fundFlow code: 1 is cashInput, 2 cashOutput and 3
      // unFundInput. Any other value, including null, becomes unFundOutput. The same max-foid
      // subquery as in findProViewAccount picks the current effective voucher for each project and
      // department.
      String sql = "select sum(line.fthisBudget),case when classify.ffundFlow=1 then 'cashInput' when classify.ffundFlow=2 " + 
                   "then 'cashOutput' when classify.ffundFlow=3 then 'unFundInput' else 'unFundOutput' end " + 
                   " from tProBudgetSetLine line  left join tProBudgetSet parent on line.fparent=parent.foid  " +
                   "left join tProjectAccountLine acct on line.facctOid=acct.foid  " + 
                   "left join tAccountClassify classify on acct.faccountClassify=classify.foid  " + 
                   "where acct.fleaf=1 " + 
                   "and parent.fproject='" + escapeSqlText(vo.getProject().getOid()) + "' " + 
                   "and parent.fbudgetyear=" + vo.getBudgetYear() + 
                   " and parent.fbudgetPeriod=" + vo.getBudgetPeriod() + 
                   " and parent.fdutyDept in (" + toSqlIdList(deptIds) + ") " + 
                   " and parent.foid in (select max(foid) from tprobudgetset where fstatus=3 and fbudgetYear=" + vo.getBudgetYear() +
                   " and fbudgetPeriod=" + vo.getBudgetPeriod() + " group by fproject,fdutydept) " +
                   " group by classify.ffundFlow";
      List<List> list = getBfpDao().findBySQL(sql);
      BigDecimal incomeSum = BigDecimal.ZERO;
      BigDecimal expendSum = BigDecimal.ZERO; 
      BigDecimal profit = BigDecimal.ZERO;
      if(list != null && list.size() > 0){
        for(List ret: list){
          // Both input kinds add to income, and both output kinds add to expenditure. Example:
          // cashInput 1000, unFundInput 234.5 and cashOutput 200 give "1,234.50^200.00^1,034.50".
          // Profit can be negative. With no rows, the result stays an empty string rather than
          // zeros.
          if("cashInput".equals(ret.get(1)) || "unFundInput".equals(ret.get(1))){
            incomeSum = incomeSum.add(new BigDecimal(ret.get(0).toString()));
          }else if("cashOutput".equals(ret.get(1)) || "unFundOutput".equals(ret.get(1))){
            expendSum = expendSum.add(new BigDecimal(ret.get(0).toString()));
          }
        }
        profit = incomeSum.subtract(expendSum);
        // The pattern groups thousands and always shows two decimals, so 1034.5 prints as 1,034.50
        // and 0 as 0.00.
        DecimalFormat df = new DecimalFormat("###,##0.00");
        String retIncomeSum = df.format(incomeSum);
        String retExpendSum = df.format(expendSum);
        String retProfit = df.format(profit);
        result = retIncomeSum + "^" + retExpendSum + "^" +retProfit;
        return result;
      }
      return result;
      
    }
    
    /**
     * 公用：判断当前工作流是否在执行当中 
     * @param code 工作流代码
     * @return 是否在工作流中
     * @throws BfpException
     */
    private boolean isInProcess(String code)throws BfpException{
        //判断是否进流程
        MActivityDomain mActivityDomain = (MActivityDomain)BeanFactoryUtil._singleton().getBean("mActivityDomain");
        // Looks up the activity by the login number and the workflow code, and returns its
        // in-process flag.
        MActivity mactivity = (MActivity)mActivityDomain.findAllByCode(getLoginNo(), code);
        return mactivity.isInProcess();
    }
    
    /**
     * 功能：查找集团公司<br>.
     * <li>根据公司结构代码找到上一级公司，如果是集团则返回；不是就递归，找不到则为null.</li>
     * @param cmp 公司
     * @return 集团公司
     * @throws SysException
     */
    private CompanyVO findGroupCompanyVo(CompanyVO cmp) throws SysException{
        CompanyVO vo = null;
        String struId = cmp.getStruId();
        String hql = "from CompanyVO where struId=?";
        // Drops the last four characters of the struId to get the parent company's code, then
        // recurses until it finds a group company. Example: struId 00010002 looks up 0001. Returns
        // null once a level has no matching company.
        List<CompanyVO> list = getBfpDao().findByHQL(hql,new Object[]{struId.substring(0, struId.length() -4)});
        if (list != null && list.size() > 0) {
            vo = list.get(0);
            if(vo.isGroup()){
                return vo;
            }else{
                vo = findGroupCompanyVo(vo);
            }
        }
        return vo;
    }
    
    /**
     * 功能：根据工作流信息判断当前工作流是否给过信息或正在申请.
     * <li>根据单据代码及单据号确认并查找此工作流是否有数据，避免重复发信息.</li>
     * @param code 单据代码
     * @param srcOid 单据号
     * @return 是否存在过程信息
     * @throws BfpException
     */
    private boolean isExistMail(String code,String srcOid) throws BfpException {
        boolean isMail = false;
        MActivityDomain activitydomain = (MActivityDomain) BeanFactoryUtil
                ._singleton().getBean("mActivityDomain");
        MActivity mactivity = (MActivity) activitydomain.findAllByCode(
                this.getLoginNo(), code);
        // When the activity is not in process the result is false. Otherwise a fresh MActivity
        // carrying only oid, name and code is passed to the wfBizMail domain, and any non-null
        // mail for the source oid counts as already sent.
        if (mactivity.isInProcess()) {
            MActivity activity = new MActivity();
            activity.setOid(mactivity.getOid());
            activity.setName(mactivity.getName());
            activity.setCode(mactivity.getCode());
            Object mail = ((IWfBizDomain) getDomain("wfBizMail"))
            .findWfBizMailBySrcOIDAndActivity(srcOid, activity);
            if (mail != null) {
                // 信件已经发出
                isMail = true;
            }
        }
        return isMail;
    }
    
  /**
   * 删除前的校验：已生效或已作废的单据不允许删除。
   */
  @Override
  protected void beforeRemove(IBfpValueObject valueObject) throws BfpException{
    // Rejects status 3 (effective) and status 7 (voided) before the base check runs. All other
    // statuses go on to super.beforeRemove.
    if(valueObject.getStatus() == 3){
      throw new BfpException("已生效单据不允许删除！");
    }
    if(valueObject.getStatus() == 7){
      throw new BfpException("已作废单据不允许删除！");
    }
    super.beforeRemove(valueObject);
  }
  
    /**
     * 查询上一生效版本的各账户预算及实际数
     * @param parent
     * @return
     * @throws BfpException
     */
    public Map<String,BigDecimal> findProSetLineVoByVerion(ProBudgetSetVO parent)
            throws BfpException {
        int versionNum = parent.getVersionNum() - 1; // 版本是上一次的版本
        // Unlike the line-level overload, this picks the highest effective version below the
        // current one rather than exactly one less. Example: at version 13, with effective
        // versions 10 and 12 stored, version 12 is used. isNull turns missing amounts into zero,
        // only leaf accounts are read, and the result also carries the project's previous-year and
        // this-year actuals.
        String sql = "select line.facctoid,isNull(line.fthisBudget,0),isNull(line.foneMonthBud,0),isNull(line.ftwoMonthBud,0),isNull(line.fthreeMonthBud,0),isNull(line.ffourMonthBud,0),"
                + "isNull(line.ffiveMonthBud,0),isNull(line.fsixMonthBud,0),isNull(line.fsevenMonthBud,0),isNull(line.feightMonthBud,0)," +
                "isNull(line.fnineMonthBud,0),isNull(line.ftenMonthBud,0),isNull(line.felevenMonthBud,0),isNull(line.fdecMonthBud,0) "
                + " from tProBudgetSetLine line "
                + " left join tProBudgetSet parent on line.fparent=parent.foid "
                + " left join tprojectaccountline acct on line.facctoid=acct.foid "
                + " where parent.fbudgetyear=" + parent.getBudgetYear()
                + " and parent.fbudgetperiod=" + parent.getBudgetPeriod()
                + " and parent.fdutydept='"
                + parent.getDutyDept().getOid()
                + "' and parent.fversionnum="
                + "(select max(fversionNum) from tprobudgetset where fbudgetyear=" 
                + parent.getBudgetYear() + " and fbudgetperiod=" + parent.getBudgetPeriod()
                +" and fdutydept='" + parent.getDutyDept().getOid() +"' and fproject='" + parent.getProject().getOid()
                +"' and fstatus=3 and "
                + " fversionnum < " + parent.getVersionNum() + ") " 
                + " and acct.fleaf=1 and parent.fproject='" + parent.getProject().getOid()
                + "' and parent.fstatus=3";
        List<List> list = getBfpDao().findBySQL(sql);
        // Budget keys use the thisAdjustBudget and MonthAdjBud suffixes, while actual keys use the
        // ACTUALFIELDS suffixes. One map therefore serves both, and every lookup is by account oid
        // plus suffix.
        Map<String,BigDecimal> dataMap = getAllBudgetDataMap(list);
        //获取实际数
        dataMap = getProLastActual(parent.getBudgetYear() - 1,parent.getProject().getOid(),dataMap);
        dataMap = getProThisActual(parent.getBudgetYear(),parent.getProject().getOid(),dataMap);
        return dataMap;
    }
    
    /**
     * 设置修改前的各期的预算数据。
     * @param list
     * @return Map<String,BigDecimal>
     */
    private Map<String,BigDecimal> getAllBudgetDataMap(List<List> list){
        Map<String,BigDecimal> dataMap = new HashMap<String,BigDecimal>();
        if(list != null && list.size() >0){
          for(List dataList : list){
            // Columns follow the select: 0 is the account oid, 1 thisBudget, and 2 to 13 months
            // one to twelve. When an account appears in several rows, the values of the last row
            // win.
            String acctOid = dataList.get(0).toString();
            dataMap.put(acctOid + "thisAdjustBudget",new BigDecimal(dataList.get(1).toString()));
            dataMap.put(acctOid + "oneMonthAdjBud",new BigDecimal(dataList.get(2).toString()));
            dataMap.put(acctOid + "twoMonthAdjBud",new BigDecimal(dataList.get(3).toString()));
            dataMap.put(acctOid + "threeMonthAdjBud",new BigDecimal(dataList.get(4).toString()));
            dataMap.put(acctOid + "fourMonthAdjBud",new BigDecimal(dataList.get(5).toString()));
            dataMap.put(acctOid + "fiveMonthAdjBud",new BigDecimal(dataList.get(6).toString()));
            dataMap.put(acctOid + "sixMonthAdjBud",new BigDecimal(dataList.get(7).toString()));
            dataMap.put(acctOid + "sevenMonthAdjBud",new BigDecimal(dataList.get(8).toString()));
            dataMap.put(acctOid + "eightMonthAdjBud",new BigDecimal(dataList.get(9).toString()));
            dataMap.put(acctOid + "nineMonthAdjBud",new BigDecimal(dataList.get(10).toString()));
            dataMap.put(acctOid + "tenMonthAdjBud",new BigDecimal(dataList.get(11).toString()));
            dataMap.put(acctOid + "elevenMonthAdjBud",new BigDecimal(dataList.get(12).toString()));
            dataMap.put(acctOid + "decMonthAdjBud",new BigDecimal(dataList.get(13).toString()));
          }
        }else{
          return dataMap;
        }
        
        return dataMap;
    }
    
    
    /**
     * 查询项目指定年度各明细账户的实际数合计，存入dataMap。
     * @param year
     * @param project
     * @param dataMap
     * @return
     * @throws BfpException
     */
    private Map<String,BigDecimal> getProLastActual(int year,String project,Map<String,BigDecimal> dataMap) throws BfpException{
        //实际数包括过账数和预提数
      String sql = "select isNull(sum(common.FActualing),0)+isNull(sum(common.FActual),0) lastActual,common.facctoid " +
                    " from TBUDGETCOMMON common " +
                    " left join tprojectaccountline acct on common.facctoid=acct.foid " +
                    " where common.FYEAR=" + year + " and common.fproject='" + escapeSqlText(project) +
                    "' and acct.fleaf=1 group by common.facctoid";
      // Sums FActualing and FActual per leaf account for the given year; callers pass the budget
      // year minus one. Each account gets one key, acctOid + "lastActual", and a null sum becomes
      // zero. The map passed in is changed in place and returned.
      List<List> list = getBfpDao().findBySQL(sql);
      if(list != null && list.size() >0){
        for(List dataList : list){
          String acctOid = dataList.get(1).toString();
          Object value = dataList.get(0);
          BigDecimal lastActual = value == null ? BigDecimal.ZERO : new BigDecimal(value.toString());
          dataMap.put(acctOid + "lastActual",lastActual);
        }
      }else{
        return dataMap;
      }
      return dataMap;
    }
  private Map<String,BigDecimal> getProThisActual(int year,String project,Map<String,BigDecimal> dataMap) throws BfpException{
    //实际数包括过账数和预提数
    String sql = "select common.FMonth,isNull(common.FActualing,0)+isNull(common.FActual,0),common.facctoid " +
                  " from TBUDGETCOMMON common " +
                  " left join tprojectaccountline acct on common.facctoid=acct.foid " +
                  " where common.FYEAR=" + year + " and common.fproject='" +
                  escapeSqlText(project) + "' and acct.fleaf=1 ";
    // Rows are not aggregated: each row sets the key for its account and month, so a later row for
    // the same account and month replaces the earlier one instead of adding to it. Months outside
    // 1 to 12 are ignored, and the month column must parse as an integer.
    List<List> list = getBfpDao().findBySQL(sql);
    if(list != null && list.size() > 0){
      String acctOid = "";
      for(List dataList : list){
        acctOid = dataList.get(2).toString();
        int month = Integer.parseInt(dataList.get(0).toString());
        if(month == 1){
          dataMap.put(acctOid + "oneMonthActual",new BigDecimal(dataList.get(1).toString()));
        }else if(month == 2){
          dataMap.put(acctOid + "twoMonthActual",new BigDecimal(dataList.get(1).toString()));
        }else if(month == 3){
          dataMap.put(acctOid + "threeMonthActual",new BigDecimal(dataList.get(1).toString()));
        }else if(month == 4){
          dataMap.put(acctOid + "fourMonthActual",new BigDecimal(dataList.get(1).toString()));
        }else if(month == 5){
          dataMap.put(acctOid + "fiveMonthActual",new BigDecimal(dataList.get(1).toString()));
        }else if(month == 6){
          dataMap.put(acctOid + "sixMonthActual",new BigDecimal(dataList.get(1).toString()));
        }else if(month == 7){
          dataMap.put(acctOid + "sevenMonthActual",new BigDecimal(dataList.get(1).toString()));
        }else if(month == 8){
          dataMap.put(acctOid + "eightMonthActual",new BigDecimal(dataList.get(1).toString()));
        }else if(month == 9){
          dataMap.put(acctOid + "nineMonthActual",new BigDecimal(dataList.get(1).toString()));
        }else if(month == 10){
          dataMap.put(acctOid + "tenMonthActual",new BigDecimal(dataList.get(1).toString()));
        }else if(month == 11){
          dataMap.put(acctOid + "elevenMonthActual",new BigDecimal(dataList.get(1).toString()));
        }else if(month == 12){
          dataMap.put(acctOid + "decMonthActual",new BigDecimal(dataList.get(1).toString()));
        }
      }
    }else{
      return dataMap;
    }
   return dataMap;
  }
    /**
     * 查询初始版本（版本号10）各账户的预算
     * @param parent
     * @return Map<String,BigDecimal> 查询预算期初值。
     * @throws BfpException
     */
    public Map<String,BigDecimal> findBeginProSetLineVo(ProBudgetSetVO parent)
            throws BfpException {
        // Reads the effective original (version 10) lines for the same year, period, department
        // and project. Only leaf accounts are read, and missing amounts become zero.
        String sql = "select line.facctoid,isNull(line.fthisBudget,0),isNull(line.foneMonthBud,0),isNull(line.ftwoMonthBud,0),isNull(line.fthreeMonthBud,0),isNull(line.ffourMonthBud,0),"
          + "isNull(line.ffiveMonthBud,0),isNull(line.fsixMonthBud,0),isNull(line.fsevenMonthBud,0),isNull(line.feightMonthBud,0)," +
          "isNull(line.fnineMonthBud,0),isNull(line.ftenMonthBud,0),isNull(line.felevenMonthBud,0),isNull(line.fdecMonthBud,0) "
          + " from tProBudgetSetLine line "
          + " left join tProBudgetSet parent on line.fparent=parent.foid "
          + " left join tprojectaccountline acct on line.facctoid=acct.foid "
          + " where parent.fbudgetyear=" + parent.getBudgetYear()
          + " and parent.fbudgetperiod=" + parent.getBudgetPeriod()
          + " and parent.fdutydept='"
          + parent.getDutyDept().getOid()
          + "' and parent.fversionnum=10 " 
          + " and acct.fleaf=1 and parent.fproject='" + parent.getProject().getOid()
          + "' and parent.fstatus=3";
        List<List> list = getBfpDao().findBySQL(sql);
        Map<String,BigDecimal> dataMap = getBeginBudDataMap(list);
        return dataMap;
    }
    
    /**
     * 设置预算修改前的各期的预算数据。
     * @param list
     * @return Map<String,BigDecimal>
     */
    private Map<String,BigDecimal> getBeginBudDataMap(List<List> list){
        Map<String,BigDecimal> dataMap = new HashMap<String,BigDecimal>();
        if(list != null && list.size() >0){
          for(List dataList : list){
            // Uses the same column order as getAllBudgetDataMap, but with the oldThisBudget and
            // MonthOldBud suffixes, so the two maps can be merged without key collisions.
            String acctOid = dataList.get(0).toString();
            dataMap.put(acctOid + "oldThisBudget",new BigDecimal(dataList.get(1).toString()));
            dataMap.put(acctOid + "oneMonthOldBud",new BigDecimal(dataList.get(2).toString()));
            dataMap.put(acctOid + "twoMonthOldBud",new BigDecimal(dataList.get(3).toString()));
            dataMap.put(acctOid + "threeMonthOldBud",new BigDecimal(dataList.get(4).toString()));
            dataMap.put(acctOid + "fourMonthOldBud",new BigDecimal(dataList.get(5).toString()));
            dataMap.put(acctOid + "fiveMonthOldBud",new BigDecimal(dataList.get(6).toString()));
            dataMap.put(acctOid + "sixMonthOldBud",new BigDecimal(dataList.get(7).toString()));
            dataMap.put(acctOid + "sevenMonthOldBud",new BigDecimal(dataList.get(8).toString()));
            dataMap.put(acctOid + "eightMonthOldBud",new BigDecimal(dataList.get(9).toString()));
            dataMap.put(acctOid + "nineMonthOldBud",new BigDecimal(dataList.get(10).toString()));
            dataMap.put(acctOid + "tenMonthOldBud",new BigDecimal(dataList.get(11).toString()));
            dataMap.put(acctOid + "elevenMonthOldBud",new BigDecimal(dataList.get(12).toString()));
            dataMap.put(acctOid + "decMonthOldBud",new BigDecimal(dataList.get(13).toString()));
          }
        }else{
          return dataMap;
        }
        
        return dataMap;
    }
    
    /**
     * 功能：查询项目某部门的最近一次生效的预算
     * @param proOid 项目oid
     * @param deptOid 部门oid
     * @return ProBudgetSetVO 项目部门预算对象
     * @throws SysException
     */
    public ProBudgetSetVO findProSetVOByDept(String proOid, String deptOid) throws SysException{
        List<ProBudgetSetVO> voList = new ArrayList<ProBudgetSetVO>();
        ProBudgetSetVO proSetVo = null;
        // Works like findLatestProSetByProjectDept but only effective vouchers qualify, so a newer
        // submitted voucher is ignored.
        String hql = "from ProBudgetSetVO vo where vo.project.oid=? and vo.dutyDept.oid =? and vo.status=3" +
        " order by vo.budgetYear desc,vo.budgetPeriod desc,vo.versionNum desc";
        voList = getBfpDao().findByHQL(hql, new Object[] { proOid, deptOid });
        if(voList != null && !voList.isEmpty()){
            proSetVo = voList.get(0);
        }
        return proSetVo;
    }

    @Override
    protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
      ProBudgetSetVO vo = (ProBudgetSetVO)voucherVO;
      // Adjustment vouchers and original vouchers get different checks. Either check may throw,
      // which stops the save before super.beforeSave runs.
      if(vo.getVersionNum() > 10){//版本号大于10为预算调整单
        validateAdjustVO(vo);
      }else{
        validateOriginalVO(vo);
      }
      super.beforeSave(voucherVO);
    }
    
    /**
     * 原始编制单据的验证
     * @param vo
     * @throws BfpException
     */
    public void validateOriginalVO(ProBudgetSetVO vo) throws BfpException{
      String company = vo.getCompany().getOid();
      String project = vo.getProject().getOid();
      // A missing duty department is compared as an empty string, so only rows whose stored
      // department equals '' match.
      String dutyDept = vo.getDutyDept() == null ? "" : vo.getDutyDept().getOid();
      String sql;
      //--存在则表示有提交状态的调整单,不可编制项目年度预算
      sql = "select foid from tprobudgetset where fstatus=2 and fversionnum>10 and fcompanyoid='" +company  + "' " +
            " and fproject='" + project + "' and fdutydept='" + dutyDept + "' ";
      // Blocks any original voucher while a submitted adjustment (status 2, version above 10)
      // exists for the same company, project and department, in any year or period.
      List list = getBfpDao().findBySQL(sql);
      if(list != null && list.size() > 0){
        throw new BfpException("该项目和部门存在提交状态的项目年度预算调整单，不能编制项目年度预算，请核实。");
      }
    }
    
    /**
     * 调整单据的验证
     * @param vo
     * @throws BfpException
     */
    public void validateAdjustVO(ProBudgetSetVO vo) throws BfpException{
      String company = vo.getCompany().getOid();
      String project = vo.getProject().getOid();
      String dutyDept = vo.getDutyDept() == null ? "" : vo.getDutyDept().getOid();
      String sql;
      //存在提交状态的编制单时不能编制调整单
      sql = "select foid from tprobudgetset where fstatus=2 and fversionnum=10 and fcompanyoid='" +company  + "' " +
            " and fproject='" + project + "' and fdutydept='" + dutyDept + "' ";
      // First check: a submitted original (version 10) for the same company, project and
      // department, in any period, blocks the adjustment.
      List list = getBfpDao().findBySQL(sql);
      if(list != null && list.size() > 0){
        throw new BfpException("该项目和部门存在提交状态的项目年度预算编制单，不能编制项目年度预算调整，请核实。");
      }
      //大于当前期的预算编制单已生效的不可再编制调整单
      int budgetYear = vo.getBudgetYear();
      int budgetPeriod = vo.getBudgetPeriod();
      // Second check: an effective original in a later period blocks the adjustment. Example:
      // adjusting year Y period 4 is refused if an effective original exists for Y period 5 or for
      // any period of a later year. One for Y period 4 itself does not block.
      sql = "select foid from tprobudgetset where fstatus=3 and fversionnum=10 and fcompanyoid='" +vo.getCompany().getOid()  + "' " +
            " and ((fbudgetyear > " + budgetYear + ") or (fbudgetyear=" + budgetYear + " and fbudgetperiod>" +
             budgetPeriod + ")) " +" and fproject='" + project + "' and fdutydept='" + dutyDept + "' ";
      list = getBfpDao().findBySQL(sql);
      if(list != null && list.size() > 0){
        throw new BfpException("大于" + budgetYear + "年第" + budgetPeriod + "期的该项目和部门的项目年度预算编制单已生效，" +
        		"不能编制前期的项目年度预算调整，请核实。");
      }
    }
    
  @Override
  public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
    ProBudgetSetVO parent = (ProBudgetSetVO)valueObject;
    // Only adjustment vouchers touch the detail budget state. Originals go straight to
    // super.writeSubmit.
    if(parent.getVersionNum() > 10){//版本号大于10为预算调整单
        String company = parent.getCompany().getOid();
        String project = parent.getProject().getOid();
        int year = parent.getBudgetYear();
        int parentBudPeriod = parent.getBudgetPeriod();
        String dept = "";
        if(parent.getDutyDept() != null ){
           dept = parent.getDutyDept().getOid();
        }
        Collection<ProBudgetSetLineVO> lineVOs = parent.getProBudgetSetLine();
        ProBudgetSetLineVO line;
        if(lineVOs != null && lineVOs.size() > 0){
          // acctIds starts with an empty quoted literal so the list is never empty. An account is
          // appended once for every month with a non-zero adjustment, so it can appear several
          // times, for example '','A','A' for two months. Lines whose twelve adjustment values are
          // all null or zero are left out.
          String acctIds = "'',";
          for(Iterator it = lineVOs.iterator();it.hasNext();){
            line = (ProBudgetSetLineVO)it.next();
            
              String[] method = ADJOVERMETHODS.split(",");
              for (int i = 0; i < method.length; i++) {
                  StringBuilder methodName = new StringBuilder();
                  methodName.append("get");
                  methodName.append(method[i]);
                  try {
                      Method methodInvoke = line.getClass().getMethod(methodName.toString(),
                              null);
                      Object value = methodInvoke.invoke(line);
                      // A value counts when it is non-null and not numerically zero. compareTo
                      // ignores scale, so 0.00 counts as zero. Reflection or parsing failures are
                      // printed, and that month is skipped.
                      if(!(value == null || new BigDecimal(value.toString()).compareTo(BigDecimal.ZERO) == 0)){
                            String acctId = line.getAcctOid().getOid();
                            acctIds += "'" + acctId + "',";
                      }
                  } catch (SecurityException e) {
                      e.printStackTrace();
                  } catch (NoSuchMethodException e) {
                      e.printStackTrace();
                  }catch (Exception e) {
                    e.printStackTrace();
              }
              }
          }
          //处理单据相关的明细预算表是否进行超预算调整操作
          IBudgetSaveCommon budSave = (IBudgetSaveCommon)BeanFactoryUtil._singleton().getBean("budgetSaveCommon");
          
          
          // Cuts the trailing comma, then passes 1 as the state flag together with the voucher's
          // year and period. unWriteSubmit passes 0 instead.
          budSave.updateBudState(company,project,dept,acctIds.substring(0, acctIds.length() - 1),1,year,parentBudPeriod);
        }
      
    }
    
    super.writeSubmit(valueObject);
  }
  
  /**
   * 撤销提交时，将调整单各账户的明细预算超预算标记恢复为未调整。
   */
  @Override
  public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException {
    // Works from the object that findOriginalValueObject returns, not the one passed in, so its
    // version and lines decide what happens. Every line's account is included here, not only those
    // with non-zero adjustments, and the flag 0 is sent.
    ProBudgetSetVO oldVo = (ProBudgetSetVO)getBfpDao().findOriginalValueObject(valueObject);
    if(oldVo.getVersionNum() > 10){//版本号大于10为预算调整单
    Collection<ProBudgetSetLineVO> lineVOs = oldVo.getProBudgetSetLine();
    //修改相应的账户的明细预算表的备注超预算为未调整
    if(lineVOs != null && lineVOs.size() > 0){
      String company = oldVo.getCompany().getOid();
      String project = oldVo.getProject().getOid();
      int year = oldVo.getBudgetYear();
      int parentBudPeriod = oldVo.getBudgetPeriod();
      String dept = "";
      if(oldVo.getDutyDept() != null ){
         dept = oldVo.getDutyDept().getOid();
      }
      String acctIds = "'',";
      ProBudgetSetLineVO line;
      for(Iterator it = lineVOs.iterator();it.hasNext();){
        line = (ProBudgetSetLineVO)it.next();
        String acctId = line.getAcctOid().getOid();
        acctIds += "'" + acctId + "',";
      }
      IBudgetSaveCommon budSave = (IBudgetSaveCommon)BeanFactoryUtil._singleton().getBean("budgetSaveCommon");
      // Cuts the trailing comma as writeSubmit does; lines for accounts A and B give '','A','B'.
      // super.unWriteSubmit runs afterwards for every voucher, whatever its version.
      budSave.updateBudState(company,project,dept,acctIds.substring(0, acctIds.length() - 1),0,year,parentBudPeriod);
    }
  }
    super.unWriteSubmit(valueObject);
  }
}
