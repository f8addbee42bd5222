package org.evlaren.costmanagement.dynamicscost.main;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVSubjectLineVO;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVVO;
import org.evlaren.contractmanagement.contractregister.main.A_ContractRegisterMain;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.contractregister.vo.SubjectLineVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignObject;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignProduct;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignSubject;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.systembasedata.vo.TaxsVO;
import org.evlaren.web.main.HdMain;
import org.evlaren.web.main.IBfpQueryMain;
import org.evlaren.web.main.IVirtualMain;
import org.evlaren.web.main.VirtualMainDecorator;
import org.evlaren.web.main.context.IBfpActivityContext;

/**
 * <p>
 * Title: CostAccountingMain
 * </p>
 * <p>
 * Description:
 * 成本核算虚拟业务的MAIN
 * </p>
 */
public class CostAccountingMain
    extends HdMain implements IVirtualMain,IAssignMain {

  /**
   * <p>Description:虚拟业务的通用MAIN</p>
   */
  protected VirtualMainDecorator virtualDecorator = new VirtualMainDecorator(this);

  /**
   * 根据分配基准获得相应的pslvo的面积
   * @param assignType short
   * @param pslvo ProductStructLineVO
   * @return BigDecimal
   */
  public BigDecimal getAssignTypeArea(short assignType,
                                      ProductStructLineVO pslvo){
    BigDecimal area = BigDecimal.ZERO;
    if(assignType==1){
      area = pslvo.getBuildingArea();
    }else if(assignType==2){
      area = pslvo.getOccupyArea();
    }else if(assignType==3){
      area = pslvo.getSaleableArea();
    }else if(assignType==4){
      area = pslvo.getUsableArea();
    }else if(assignType==5){
      area = pslvo.getUndergroundArea();
    }else{
      area = BigDecimal.ZERO;
    }
    return area;
  }

  /**
   * <p>Description: 模块编码</p>
   */
  private String mActivityCode="CostAccounting";

  /**
   * <p>Description:  注意：
   * IVIRTUAL的提供者需要明确虚拟对象的编码
   * </p>
   */
  private String mClassCode="IVirtural";

  public String getMActivityCode() {
    return mActivityCode;

  }

  public void setMActivityCode(String activitycode) {

    this.mActivityCode = activitycode;
  }

  public String getMClassCode() {
    return mClassCode;
  }

  public void setMClassCode(String mClassCode) {
    this.mClassCode = mClassCode;
  }

  public MClass getMClass(String mClassCode) {

    return virtualDecorator.getMClass(mClassCode);
  }

  @Override
  public MActivity getMActivity() {
    return super.getMActivity();

  }

  @Override
  public MActivity getMActivity(CompanyVO company) {

    return super.getMActivity(company);
  }

  @Override
  public IBfpActivityContext getBfpActivityContext() {
    return super.getBfpActivityContext();
  }

  public MClass getMClass() {
    return virtualDecorator.getMClass();
  }

  public IBfpQueryMain getQueryMain() {
    return virtualDecorator.getQueryMain();
  }

  /**
   * 得到合同相关信息
   */
  @Override
  public Map getContractPlanInfo() throws BfpException {
    return getAssignMain().getContractPlanInfo();
  }

  /**
   * 筛选合同规划，返回规划金额和余额
   */
  public void filterContractPlan() throws BfpException {
    this.setUiEvent(true);
    String oid = this.getParameter("contractPlanoid");
    if(this.getAssignMain() instanceof A_ContractRegisterMain){
      if("".equals(oid)){
        ContractVO vo = (ContractVO)this.getValueObject();
        vo.setContractPlan(null);
      }
      ( (A_ContractRegisterMain)this.getAssignMain()).filterContractPlan();
      ContractVO vo = (ContractVO)this.getValueObject();
      BigDecimal contractPlanAmount = vo.getContractPlan() == null ? BigDecimal.
          ZERO : vo.getContractPlan().getAmount();
      BigDecimal ContractPlanSurplus = vo.getContractPlanSurplus() == null ?
          BigDecimal.ZERO : vo.getContractPlanSurplus();
      this.addInitData("returnValue",
                       "{contractPlanAmount:" + contractPlanAmount +
                       ",contractPlanSurplus:" +
                       ContractPlanSurplus + "}");
    }
  }

  /**
   *  产品分摊
   */

  @Override
  public void productAutoShare(Object vo, String subjectOid, String productOids,
                               BigDecimal unitPrice, BigDecimal number,
                               BigDecimal assignMoney, BigDecimal incomeRates,
                               BigDecimal inputTax) throws BfpException{
    this.setUiEvent(true);
    getAssignMain().productAutoShare(vo, subjectOid, productOids, unitPrice,
                                 number,
                                 assignMoney, incomeRates, inputTax);

  }

  public void productAutoShare() throws BfpException {
    this.setUiEvent(true);
    String subjectOid = this.getParameter("subjectOid");
    String productOids = this.getParameter("productOids");
    BigDecimal incomeRates = StringUtils.isEmpty(this.getParameter("incomeRates"))?BigDecimal.ZERO:NumberUtils.getBD(this.getParameter("incomeRates"));
    BigDecimal inputTax = StringUtils.isEmpty(this.getParameter("inputTax"))?BigDecimal.ZERO:NumberUtils.getBD(this.getParameter("inputTax"));
    BigDecimal number = StringUtils.isEmpty(this.getParameter("number"))?BigDecimal.ZERO:NumberUtils.getBD(this.getParameter("number"));
    BigDecimal unitPrice = StringUtils.isEmpty(this.getParameter("unitPrice"))?BigDecimal.ZERO:NumberUtils.getBD(this.getParameter("unitPrice"));
    BigDecimal assignMoney = StringUtils.isEmpty(this.getParameter("assignMoney"))?BigDecimal.ZERO:NumberUtils.getBD(this.getParameter("assignMoney"));
    IBfpValueObject vo = getValueObject();
    getAssignMain().productAutoShare(vo, subjectOid, productOids, unitPrice, number,
                                 assignMoney, incomeRates, inputTax);

  }

  /**
   * 按行取消分摊明细，刷新不含税合计
   */
  public void setAllSubjectTax() {
    this.setUiEvent(true);
    BigDecimal sumNoTaxAmount = BigDecimal.ZERO;
    IAssignObject assignObject = (IAssignObject) this.getValueObject();
    Collection<IAssignSubject> subjects = assignObject.getAssignSubjectLines();
    if(subjects != null && subjects.size() != 0){
      Iterator<IAssignSubject> subs = subjects.iterator();
      while (subs.hasNext()) {
        IAssignSubject sub = subs.next();
        if(sub.getNoTaxAmount() != null)
          sumNoTaxAmount = sumNoTaxAmount.add(sub.getNoTaxAmount());
      }
    }
    this.addInitData("returnValue", sumNoTaxAmount);
  }

  /**
   *根据成本科目查询默认值
   */
  public void productSetSujectTax() {
    this.setUiEvent(true);
    String subOid = this.getParameter("subOid");
    // 主对象
    IAssignObject assignObject = (IAssignObject) this.getValueObject();
    if (subOid == null || "".equals(subOid)) {
      return;
    }
    // 明细
    Collection<IAssignSubject> subjects = assignObject.getAssignSubjectLines();
    if (subjects == null || subjects.size() == 0) {
      return;
    }
    Iterator<IAssignSubject> subs = subjects.iterator();
    while (subs.hasNext()) {
      IAssignSubject sub = subs.next();
      if (subOid.equals(sub.getProjectSubject().getOid())) {
        if (sub.getTaxs() != null) {
          String str = sub.getTaxs().getName() + "," + sub.getTaxs().getCode() +
              "," + sub.getTaxs().getOid() + "^" +
              sub.getTaxs().getIncomeRates();
          this.addInitData("returnValue", str);
        }
      }
    }
  }

  /**
   * 计算税额，分摊到成本产品
   */
  public void calculTaxsProduct() {
    String rates = this.getParameter("incomeRates");
    String noTaxAmounts = this.getParameter("noTaxAmount");
    String subOid = this.getParameter("subOid");
    BigDecimal incomeRates = new BigDecimal(rates);
    BigDecimal noTaxAmount = new BigDecimal(noTaxAmounts);

    // 主对象
    if (subOid == null || "".equals(subOid)) {
      return;
    }
    IAssignObject assignObject = (IAssignObject) this.getValueObject();
    // 明细
    Collection<IAssignSubject> subjects = assignObject.getAssignSubjectLines();
    if (subjects == null || subjects.size() == 0) {
      return;
    }
    Iterator<IAssignSubject> subs = subjects.iterator();
    while (subs.hasNext()) {
      IAssignSubject sub = subs.next();
      if (subOid.equals(sub.getOid() + "_projectSubject")) {
        // 明细
        Collection<IAssignProduct> products = sub.getAssignProductLines();
        int n = 1;
        BigDecimal sumNoTaxAmount = BigDecimal.ZERO;//成本科目下各产品不含税合计
        if (products != null) {
          Iterator<IAssignProduct> itp = products.iterator();
          while (itp.hasNext()) {
            IAssignProduct pro = itp.next();
            BigDecimal _noTaxAmount = BigDecimal.ZERO;
            BigDecimal _inputTax = BigDecimal.ZERO;
            if(n != products.size()){
              if (pro.getAssignMoney() != null &&
                  pro.getAssignMoney().compareTo(BigDecimal.ZERO) > 0) {
                _noTaxAmount = pro.getAssignMoney().divide(
                    incomeRates.divide(new BigDecimal("100")).add(BigDecimal.ONE), 2, BigDecimal.ROUND_HALF_UP);
                _inputTax = pro.getAssignMoney().subtract(_noTaxAmount);
                pro.setNoTaxAmount(_noTaxAmount);
                pro.setInputTax(_inputTax);
                sumNoTaxAmount = sumNoTaxAmount.add(_noTaxAmount);
              }
            }else{
              _noTaxAmount = noTaxAmount.subtract(sumNoTaxAmount);
              _inputTax = pro.getAssignMoney().subtract(_noTaxAmount);
              pro.setNoTaxAmount(_noTaxAmount);
              pro.setInputTax(_inputTax);
            }
            n++;
          }

        }

      }

    }
  }

  /**
   * 修改成本科目分摊金额，实时计算不含税金额和进项税额
   * @throws BfpException
   */
  public void changeSubjectAssignMoney() throws BfpException {
    this.setUiEvent(true);
    IAssignObject vo = (IAssignObject)this.getValueObject();
    String subjectOid = this.getParameter("subjectOid");
    BigDecimal money = this.getParameter("assignMoney") == null?BigDecimal.ZERO:new BigDecimal(this.getParameter("assignMoney"));
    Collection<IAssignSubject> coll = vo.getAssignSubjectLines();
    String result = "";
    if(coll != null){
      for (IAssignSubject s : coll) {
        if(s.getOid().equals(subjectOid)){
          //取得税率
          BigDecimal rate = s.getIncomeRates();
          //计算不含税金额
          BigDecimal noTax = money.multiply(new BigDecimal(100)).divide(new BigDecimal(100).add(rate),2,BigDecimal.ROUND_HALF_UP);
          //计算进项税额
          BigDecimal tax = money.subtract(noTax).setScale(2,BigDecimal.ROUND_HALF_UP);
          //返回
          result = noTax + "," +tax;
          //赋值
          s.setAssignMoney(money);
          s.setNoTaxAmount(noTax);
          s.setInputTax(tax);
          break;
        }
      }
    }
    this.addInitData("returnValue",result);
  }


  /**
   * 分摊金额自动带实金额的分摊，实时计算返回每个产品的不含税金额进项税额
   * @throws BfpException
   */
  public void productAutoShareNoTaxAmount() throws BfpException {
    this.setUiEvent(true);
    JSONArray jsonArray = new JSONArray();
    List comboboxList = new ArrayList();
    String subjectOid = this.getParameter("subjectOid");
    String info = this.getParameter("info");
    JSONArray  arr = JSONArray.fromObject(info);
    Map rowInfo = new HashMap();
    for(int i = 0 ; i < arr.size();i++){
      Map m = arr.getJSONObject(i);
      rowInfo.put(m.get("product"), m);
    }
    BigDecimal assignMoney = new BigDecimal(this.getParameter("assignMoney") == null?"0":this.getParameter("assignMoney"));
    IAssignObject settle = (IAssignObject)this.getValueObject();
    IAssignSubject _subject = null;
    //统一调整成本科目金额 不含税
    Collection<IAssignSubject> subjectLines = settle.getAssignSubjectLines();
    for (IAssignSubject subject : subjectLines) {
      if(subject.getOid().equals(subjectOid)){
        _subject = subject;
        break;
      }
    }
    _subject.setAssignMoney(assignMoney);
    BigDecimal incomeRates = _subject.getIncomeRates() == null? BigDecimal.ZERO:_subject.getIncomeRates();
    BigDecimal noTaxAmount =assignMoney.multiply(new BigDecimal(100)).divide(new BigDecimal(100).add(incomeRates),2,BigDecimal.ROUND_HALF_UP);
    BigDecimal inputTax = assignMoney.subtract(noTaxAmount).setScale(2,BigDecimal.ROUND_HALF_UP);
    _subject.setNoTaxAmount(noTaxAmount);
    _subject.setInputTax(inputTax);
    //grid数据组装
    Collection coll = _subject.getAssignProductLines();
    BigDecimal noTaxAmountSum = BigDecimal.ZERO;//累积不含税金额
    if(coll != null){
      int i = 0 ;
      Map map = null;
      Iterator it = coll.iterator();
      while(it.hasNext()){
        IAssignProduct l = (IAssignProduct)it.next();
        if(rowInfo.get(l.getOid())!= null){   //过滤掉未选行，
          Map m = (Map)rowInfo.get(l.getOid());
          BigDecimal money = new BigDecimal(m.get("assignMoney") == null?"0":m.get("assignMoney")+"");
          BigDecimal noTax = BigDecimal.ZERO;
          if(i  == coll.size() -1){ //最后一行取差额，防止累计误差
            noTax = noTaxAmount.subtract(noTaxAmountSum).setScale(2,BigDecimal.ROUND_HALF_UP);
          }else{
            noTax = money.multiply(new BigDecimal(100)).divide(new BigDecimal(100).add(incomeRates),2,BigDecimal.ROUND_HALF_UP);
            noTaxAmountSum = noTaxAmountSum.add(noTax);
          }
          l.setAssignMoney(money);
          l.setNoTaxAmount(noTax);
          l.setInputTax(money.subtract(noTax).setScale(2,BigDecimal.ROUND_HALF_UP));
          map = new HashMap();
          map.put("inputTax", l.getInputTax());
          map.put("noTaxAmount", noTax);
          map.put("productStruct", l.getProductStruct().getName());
          map.put("number", l.getNumber());
          map.put("unitPrice", l.getUnitPrice());
          map.put("money", money);
          comboboxList.add(map);
        }
        i = i + 1;
      }
    }
    jsonArray = JSONArray.fromObject(comboboxList);
    if(jsonArray.size() == 0){
      this.addInitData("returnValue", null);
    }
    else{
      this.addInitData("returnValue", jsonArray.toString());
    }
  }
  /**
   * 成本科目带出合同成本科目税金
   */
  public void folowTaxsCost(){
    this.setUiEvent(true);
    String subjectOid = this.getParameter("subjectOid");
    IAssignObject vo = (IAssignObject) this.getValueObject();
    if(vo != null){
      if ("ContractPaymentPlanV".equals(vo.getMClassCode())) {
        ContractPaymentPlanVVO plan = (ContractPaymentPlanVVO) vo;
        if (subjectOid == null || "".equals(subjectOid)) {
          return;
        }
        ContractVO contract = plan.getContract();
        if (contract == null) {
          return;
        }
        //根据锁定的特定成本科目值，找到合同,税率值
        String result = "";
        Collection<SubjectLineVO> subjectLines = contract.getSubjectLine();
        if (subjectLines != null && !subjectLines.isEmpty()) {
          Iterator it = subjectLines.iterator();
          while (it.hasNext()) {
            SubjectLineVO line = (SubjectLineVO) it.next();
            if (line.getProjectSubject() != null &&subjectOid.equals
                (line.getProjectSubject().getOid())) {
              if (line.getTaxs() != null) {
                TaxsVO taxs = line.getTaxs();
                String taxCode = (taxs.getName() == null ? "" : taxs.getName())+ "," +
                    (taxs.getCode() == null ? "" : taxs.getCode()) + "," +
                    (taxs.getOid() == null ? "" : taxs.getOid());
                result = taxCode + "^" + taxs.getIncomeRates();
              }
            }
          }
        }
        //查询合同成本上限
        BfpDao dao =  (BfpDao) BeanFactoryUtil._singleton().
             getBeanBfpDao("bfpDao",this.getLoginNo());
        // 请求参数拼入SQL前转义单引号
        String safeSubjectOid = subjectOid.replace("'", "''");
        String sql = "SELECT sum(famount) as sum from V_contractAlterSubject where fcontract='"
            + contract.getOid() + "' and isnull(fprojectsubject,fcompanysubject)='" +safeSubjectOid
            + "'";
        BigDecimal contractSUM = BigDecimal.ZERO;//合同总成本
        try {
          List rs = dao.findBySQLPage(sql, "sum", 1, 1);
          if (rs != null && !rs.isEmpty()) {
            Map p = (Map) rs.get(0);
            contractSUM = (BigDecimal) p.get("sum");
          }
        }
        catch (SysException e) {
          e.printStackTrace();
        }
        //总付款计划申请金额
        BigDecimal sumApplyAmount = BigDecimal.ZERO;
        sql = "SELECT sum(fapplyamount) as sum from TCONTRACTPAYMENTPLANVSUBJECTLINE mx,TCONTRACTPAYMENTPLANV sq where sq.fcontract='" + contract.getOid() +
        "' and sq.foid=mx.fparent "+
        " and sq.fstatus=3 and isnull(fprojectsubject,fcompanysubject)='"+safeSubjectOid+"'";
        try {
           List rs = dao.findBySQLPage(sql, "sum", 1, 1);
           if (rs != null && !rs.isEmpty()) {
             Map p = (Map) rs.get(0);
             sumApplyAmount = (BigDecimal) p.get("sum");
           }
        }
        catch (SysException e) {
          e.printStackTrace();
        }
        if (!StringUtils.isEmpty(result)) {
        this.addInitData("returnValue", result + "^" + NumberUtils.getBD(contractSUM)+"^"+NumberUtils.getBD(sumApplyAmount));
        }
        else {
          this.addInitData("returnValue", "^0.00" + "^" +
                           NumberUtils.getBD(contractSUM)+"^"+
                           NumberUtils.getBD(sumApplyAmount));
        }
      }
      else if ("ContractAlterationV".equals(vo.getMClassCode())) {
        ContractAlterationVVO plan = (ContractAlterationVVO) vo;
        if(subjectOid == null || "".equals(subjectOid)){
          return;
        }
        ContractVO contract = plan.getContract();
        Collection<SubjectLineVO> subjectLines = contract.getSubjectLine();
        if (subjectLines != null && !subjectLines.isEmpty()) {
          Iterator it = subjectLines.iterator();
          while (it.hasNext()) {
            SubjectLineVO line = (SubjectLineVO) it.next();
            if (line.getProjectSubject() != null && subjectOid.equals(line.getProjectSubject().getOid())) {
              if (line.getTaxs() != null) {
                TaxsVO taxs = line.getTaxs();
                String taxCode = (taxs.getName() == null ? "" : taxs.getName())+ "," +
                  (taxs.getCode() == null ? "" : taxs.getCode()) + "," +
                  (taxs.getOid() == null ? "" : taxs.getOid());
                this.addInitData("returnValue", taxCode + "^" + taxs.getIncomeRates());
              }
            }
          }
        }
      }
    }
  }

  //变更预估发现已经结算 却录了结算额
  public void checkAlterestimate(ContractAlterationVVO vo)throws BfpException{
    Collection<ContractAlterationVSubjectLineVO> subjectlines = vo.getContractAlterationVSubjectLine();
    if(subjectlines == null || subjectlines.size() <= 0)
      return;
    for(ContractAlterationVSubjectLineVO subjectline : subjectlines){
      if(subjectline.getOprStatus() == 3)
        continue;
      BigDecimal estimate = subjectline.getEstimateAlterAmount() == null ? BigDecimal.ZERO :subjectline.getEstimateAlterAmount();
      BigDecimal amount = subjectline.getAmount() == null ? BigDecimal.ZERO :subjectline.getAmount();
      if(estimate.compareTo(BigDecimal.ZERO) != 0){ //变更预估已结算
        throw new BfpException("该合同已结算，不允许进行预估变更，请核实！");
       }
    }
  }
  //合同预估发现已经结算 却录了结算额
  public void checkContractEstimate(ContractVO vo)throws BfpException{
    Collection<SubjectLineVO> subjectlines = vo.getSubjectLine();
    if(subjectlines == null || subjectlines.size() <= 0)
      return;
    for(SubjectLineVO subjectline : subjectlines){
      if(subjectline.getOprStatus() == 3)
        continue;
      BigDecimal estimate = subjectline.getEstimateAlterAmount() == null ? BigDecimal.ZERO :subjectline.getEstimateAlterAmount();
      BigDecimal amount = subjectline.getAmount() == null ? BigDecimal.ZERO :subjectline.getAmount();
      if(estimate.compareTo(BigDecimal.ZERO) != 0){ //合同预估已结算
        throw new BfpException("该合同已结算，不允许进行预估变更，请核实！");
       }

    }
  }
}
