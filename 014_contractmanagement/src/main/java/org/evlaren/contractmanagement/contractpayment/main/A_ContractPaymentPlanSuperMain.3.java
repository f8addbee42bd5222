package org.evlaren.contractmanagement.contractpayment.main;
import com.fennorex.ris.util.HBigDecimalUtil;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.contractmanagement.contractcharge.vo.ContractChargeVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVSubjectLineVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.main.ContractBaseMain;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.office.utils.ChangeRMB;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;

public class A_ContractPaymentPlanSuperMain extends ContractBaseMain implements IA_ContractPaymentPlanSuperMain {

    @Override
    public void setQeruySchemeParam() throws BfpException {
        this.setUiEvent(true);
        String component = this.getParameter("component");

        ContractPaymentPlanVVO paymentPlanVVO = (ContractPaymentPlanVVO) this.getValueObject();
        //合同id参照
        if (component != null && component.equals("contract")) {
            Map viewSchemeParam = (Map) this.getBfpMainContext().getContext(getLoginNo() + this.getParameter("activitycode")).get("viewschemeparamcontract");
            if (viewSchemeParam == null) {
                viewSchemeParam = new HashMap();
            }
            viewSchemeParam.put("project", paymentPlanVVO.getProject());
            this.getBfpActivityContext().put("viewschemeparamcontract", viewSchemeParam);
            //统计已用金额时排除当前单据自身
            String where_oid = "";
            if (paymentPlanVVO.getOid() != null && !"".equals(paymentPlanVVO.getOid())) {
                where_oid = " and foid <> '" + escapeQuotes(paymentPlanVVO.getOid()) + "'";
            }

            String sql = "select fOid from tcontract tcontract " +
                    "where (select isNull(sum(FPAYMENTPLANOAMOUNT),0) from TCONTRACTPAYMENTPLANV TCONTRACTPAYMENTPLANV where fcontract = tcontract.foid "
                    + where_oid + "and fstatus in(2,3)" + ")<  " +
                    "(tcontract.FORIGINALEFFECTIVEAMOUNT + " +
                    "(select isNull(sum(FORIGINALAMOUNT),0) " +
                    "from TCONTRACTALTERATIONV TCONTRACTALTERATIONV " +
                    "where fcontract = tcontract.foid and fstatus in(2,3)" +
                    "))";
            List<List> oids = findListBySQL(sql);
            StringBuffer sb = new StringBuffer("");
            for (List<String> oid : oids) {
                sb.append("'").append(oid.get(0)).append("',");
            }
            String str_oid = sb.toString();
            if (oids.size() > 0) {
                str_oid = sb.substring(0, sb.length() - 1);
            }
            if ("".equals(str_oid)) {
                str_oid = "''";
            }
            boolean allowExceed = (boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.allowExceed, paymentPlanVVO.getCompany(), paymentPlanVVO.getProject());
            String allowExceedStr = "";//付款金额大于合同有效金额时允许提交单据
            if (!allowExceed) {//不允许超额时只显示金额未用完的合同
                allowExceedStr = " and ContractVO.oid in(" + str_oid + ")";
            }
            String where_ = " and ContractVO.company.oid = '" + escapeQuotes(paymentPlanVVO.getCompany().getOid()) + "'"
                    + (paymentPlanVVO.getProject() == null ? " and ContractVO.project is null" : " and ContractVO.project.oid = '" + escapeQuotes(paymentPlanVVO.getProject().getOid()) + "'")
                    + allowExceedStr
                    + " and ContractVO.oid not in(select ContractStopApplyVO.contract from ContractStopApplyVO ContractStopApplyVO where ContractStopApplyVO.status not in (1,7) )";
            this.getBfpActivityContext().put("promptParamCustomWhere", where_);

            //资金名称
        } else if (component != null && component.equals("fundName")) {
            String moneySql = " and MoneyNameVO.inExpenseType = '-2' and MoneyNameVO.inExpenseProperty not in('85','100','101')" ;
            ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO) this.getValueObject();
            if (vo.getProject() != null) {
                String filterMoneyNameByProject = SystemParametersUtil.getInstance().getValue("filterMoneyNameByProject") == null ? "" : SystemParametersUtil.getInstance().getValue("filterMoneyNameByProject");
                if (filterMoneyNameByProject.equals("1")) {
                    ProjectVO project = (ProjectVO) vo.getProject();
                    String projectName = project.getName() == null ? null : project.getName().replace("'", "''");
                    moneySql = moneySql + " and MoneyNameVO.remark like '%" + projectName + "%' ";
                }
            }
            this.getBfpActivityContext().put("promptParamCustomWhere",
                    moneySql);
            //查询合同进度结算，已审核，不在付款计划中已审批和已变更的进度结算
        } else if (component != null && component.equals("progressSettlement")) {
            if (paymentPlanVVO.getContract() == null) {
                throw new BfpException("请选择合同！");
            }
            this.getBfpActivityContext().put("promptParamCustomWhere",
                    " and ContractProgressSettlementVO.contract = '" + escapeQuotes(paymentPlanVVO.getContract().getOid()) + "'" +
                            " and ContractProgressSettlementVO.oid not in(select progressSettlement from ContractPaymentPlanVVO where status in(2,3))" +
                            " and ContractProgressSettlementVO.status = 3");
        } else if (component != null && component.equals("contractPaymentItem")) {
            if (paymentPlanVVO.getContract() == null) {
                throw new BfpException("请选择合同！");
            }
            this.getBfpActivityContext().put("promptParamCustomWhere",
                    " and ContractPaymentItemsVO.oid not in(select vo.contractPaymentItem from ContractPaymentPlanVVO vo where vo.status in(2,3) and vo.contractPaymentItem.paymentPeriod=1) "
                    + " and ContractPaymentItemsVO.parent.oid='" + escapeQuotes(paymentPlanVVO.getContract().getOid()) + "'");
        } else if (component != null && component.equals("budgetItem")) {//预算科目
            if (paymentPlanVVO.getContract() == null) {
                throw new BfpException("请选择合同！");
            }
            //自定义SQL
            String sql = "select fprojectSubject from tsubjectLine where fparent='" + escapeQuotes(paymentPlanVVO.getContract().getOid()) + "'";
            String strOids = "";
            List paramList = new ArrayList();
            ServiceParam param = new ServiceParam(sql, String.class);
            paramList.add(param);
            List proOids = (List) this.InvokeCtrlService("findBySql", paramList);
            if (proOids != null && proOids.size() != 0) {
                for (int i = 0; i < proOids.size(); i++) {
                    List oid = (List) proOids.get(i);
                    if (oid == null || oid.size() == 0) {
                        continue;
                    }
                    String strOid = (String) oid.get(0);
                    strOids = strOids + "'" + strOid + "',";
                }
            }

            if (strOids.length() > 0)
                strOids = strOids.substring(0, strOids.length() - 1);

            //预算科目（项目成本科目）
            this.getBfpActivityContext().put("promptParamCustomWhere",
                    " and ProjectAccountLineVO.oid in (" + strOids + ")");
        } else if (component.equals("projectSubject")) {
            //项目科目不加额外条件
        } else if (component.equals("companySubject")) {
            ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO) this.getValueObject();
            if (vo.getContractPaymentPlanVSubjectLine() == null) {
                throw new BfpException("请先填写员工报销行信息!");
            }
            String oids = "";
            Collection<ContractPaymentPlanVSubjectLineVO> lines = vo.getContractPaymentPlanVSubjectLine();
            for (ContractPaymentPlanVSubjectLineVO li : lines) {
                if (li.getCompanySubject() != null) {
                    oids += escapeQuotes(li.getCompanySubject().getOid()) + ",";
                }
            }
            if (!"".equals(oids)) {
                oids = oids.substring(0, oids.length() - 1).replaceAll(",", "','");
                this.getBfpActivityContext().put("promptParamCustomWhere",
                        " and CmpAndProAccountLineVO.oid in ('" + oids + "') ");
            }

        } else if (component.equals("billVoucherManager")) {//发票参照按合同过滤
            ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO) this.getValueObject();
            String where = "";
            if (vo.getContract() != null) {
                where = " and BillVoucherManagerVO.contract.oid='" + escapeQuotes(vo.getContract().getOid()) + "'";
            }
            String oids = this.getParameter("oids");
            if (StringUtils.isNotEmpty(oids)) {
                this.getBfpActivityContext().put("promptParamCustomWhere",
                        " and BillVoucherManagerVO.status=3"
                                + " and BillVoucherManagerVO.oid not in " + StringUtils.commaStrToSqlInValue(oids)
                                + where);
            }

        } else if (component.equals("contractCharge")) {
            ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO) this.getValueObject();
            if (vo.getContract() != null) {
                String where = "and ContractChargeVO.contract.oid='" + escapeQuotes(vo.getContract().getOid()) + "'";
                //当前界面的费用
                Set set = vo.getContractCharge();
                String oids = "";
                if (CollectionUtils.isNotEmpty(set)) {
                    Iterator it = set.iterator();
                    while (it.hasNext()) {
                        ContractChargeVO conCharge = (ContractChargeVO) it.next();
                        oids += conCharge.getOid() + ",";
                    }
                }
                //查询除当前oid外已存在单据的费用关系oid
                String sql = " select conChar.fcontractChargeOid oid from TContractPayByConCharge conChar "
                        + " left join tContractPaymentPlanV conP on conChar.fcontractPayOid=conP.fOid "
                        + " where conP.fStatus in (2,3) and conP.fcontract='"
                        + escapeQuotes(vo.getContract().getOid()) + "' and conP.foid<>'" + escapeQuotes(vo.getOid()) + "' ";
                List list = this.findBySQLMap(sql);
                if (CollectionUtils.isNotEmpty(list)) {
                    for (int i = 0; i < list.size(); i++) {
                        Map map = (Map) list.get(i);
                        String oid = (String) map.get("oid");
                        oids += oid + ",";
                    }
                }
                if (StringUtils.isNotEmpty(oids)) {
                    oids = " and ContractChargeVO.oid not in " + StringUtils.commaStrToSqlInValue(oids);
                }
                this.getBfpActivityContext().put("promptParamCustomWhere",
                        where + " and ContractChargeVO.chargeDeal="
                                + 1
                                + " and ContractChargeVO.status=3 "
                                + oids);
            }
        } else {
            super.setQeruySchemeParam();
        }
        addInitData("returnValue", "true");

    }

    public void intoContractCharge() throws BfpException {
        this.setUiEvent(true);
        String oids = this.getParameter("oid");
        if (StringUtils.isNotEmpty(oids)) {
            ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO) this.getValueObject();
            String hql = " from ContractChargeVO where oid in " + StringUtils.commaStrToSqlInValue(oids);
            List<ContractChargeVO> list = this.findByHQL(hql);

            if (CollectionUtils.isEmpty(vo.getContractCharge())) {
                vo.setContractCharge(new LinkedHashSet());
            }
            if (CollectionUtils.isNotEmpty(list)) {
                List lines = new ArrayList(vo.getContractCharge());
                for (int i = 0; i < list.size(); i++) {
                    ContractChargeVO nC = list.get(i);
                    // 不存在时新增
                    if (CollectionUtils.fetchFirst(lines, "'" + nC.getOid() + "'.equals(oid)") == null) {
                        vo.getContractCharge().add(nC);
                    }
                }
            }
            Set set = vo.getContractCharge();
            BigDecimal amount = BigDecimal.ZERO;
            if (CollectionUtils.isNotEmpty(set)) {
                Iterator it = set.iterator();
                while (it.hasNext()) {
                    ContractChargeVO conCharge = (ContractChargeVO) it.next();
                    amount = amount.add(conCharge.getChargeMoney());
                }
                this.addInitData("returnValue", amount);
            }
        }


    }

    //将选中的发票从未关联发票列表中移除
    public void importValueByVillVoucherManager() {
        this.setUiEvent(true);
        String oids = this.getParameter("oids");
        ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO) this.getValueObject();
        String noin = vo.getNoInVoucher();
        if (StringUtils.isNotEmpty(oids) && StringUtils.isNotEmpty(noin)) {
            List list = Jacksons.toList(noin);
            for (Iterator it = list.iterator(); it.hasNext();) {
                String oid = (String) it.next();
                if (oids.indexOf(oid) != -1) {//已选中的发票不再算作未关联
                    it.remove();
                }
            }
            if (CollectionUtils.isNotEmpty(list)) {
                vo.setNoInVoucher(Jacksons.toJson(list));
            } else {
                vo.setNoInVoucher(null);
            }
        }
        this.addInitData("returnValue", true);

    }

    public void removeValueByVillVoucherManager() {
        this.setUiEvent(true);
        String oid = this.getParameter("oids");
        if (StringUtils.isEmpty(oid)) {
            return;
        }
        List list = new ArrayList();
        ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO) this.getValueObject();
        String noin = vo.getNoInVoucher();
        if (StringUtils.isNotEmpty(noin)) {
            list = Jacksons.toList(noin);
            //去重
            if (!list.contains(oid)) {
                list.add(oid);
            }
        } else {
            list.add(oid);
        }
        if (CollectionUtils.isNotEmpty(list)) {
            vo.setNoInVoucher(Jacksons.toJson(list));
        }
        this.addInitData("returnValue", true);
    }

    @Override
    public List find(MQueryScheme queryScheme) throws BfpException {
        queryScheme.setValue("promptParamCustomWhere", " and ContractPaymentPlanVVO.status in (1,2,3)");
        List result = super.find(queryScheme);
        return result;
    }

    @Override
    public void initial() throws BfpException {
        super.initial();
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void modify() throws BfpException {
        super.modify();
        ContractPaymentPlanVVO paymentPlanVVO = (ContractPaymentPlanVVO) this.getValueObject();
        Collection<ContractPaymentPlanVSubjectLineVO> subjectLines = paymentPlanVVO.getContractPaymentPlanVSubjectLine();

        try {
            this.getBfpActivityContext().put("old_paymentPlanVVO", paymentPlanVVO.clone());
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        if (subjectLines != null && !subjectLines.isEmpty()) {
            for (ContractPaymentPlanVSubjectLineVO line : subjectLines) {
                BigDecimal sumApplyAmount = this.getSubjectLineSumApplyAmount(
                        paymentPlanVVO.getContract(),
                        line.getCompanySubject(),
                        line.getProjectSubject());
                if (paymentPlanVVO.getOprStatus() == 2 && paymentPlanVVO.getStatus() == 2) {
                    line.setSumApplyAmount(sumApplyAmount.subtract(line.getApplyAmount() == null ? BigDecimal.ZERO : line.getApplyAmount()));
                } else {
                    line.setSumApplyAmount(sumApplyAmount);
                }
            }
        }
        this.addInitData("oprValueObject", paymentPlanVVO);
        paymentPlanVVO.getProject();
    }

    /**
     * 计算合同可申请付款金额
     *
     * @throws BfpException
     */
    @SuppressWarnings("unchecked")
    public void initApplyMoney() throws BfpException {
        this.setUiEvent(true);
        BigDecimal applyMoney = BigDecimal.ZERO;
        ContractPaymentPlanVVO planVO = (ContractPaymentPlanVVO) this.getValueObject();
        if (planVO.getContract() != null) {
            ContractVO contract = planVO.getContract();
            if (this.checkIsMarginPayment(planVO)) {
                applyMoney = this.getContractAmount(contract,
                        (short) 7);
            } else {
                BigDecimal applySumAmount = this.getContractAmount(contract,
                        (short) 8);
                ContractPaymentPlanVVO oldVO = (ContractPaymentPlanVVO) this
                        .getBfpActivityContext().get("old_paymentPlanVVO");
                if (oldVO != null) {
                    applySumAmount = this
                            .subtractApplySumAmountByOperation(planVO, oldVO,
                                    applySumAmount);
                }
                applyMoney = this.getContractAmount(contract,
                        (short) 3).subtract(
                        applySumAmount).subtract(
                        this.getContractAmount(contract,
                                (short) 4));
            }
        }
        this.addInitData("returnValue", applyMoney.toString());
    }


    /**
     * 合同币种是否为本位币，无合同或币种时视为本位币
     *
     * @return
     * @throws BfpException
     */
    public boolean isNaturalCurreny() throws BfpException {
        this.getValueObject();
        ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO) this
                .getValueObject();
        if (vo == null || vo.getContract() == null
                || vo.getContract().getCurrency() == null) {
            return true;
        } else {
            return vo.getContract().getCurrency().isNatural();
        }
    }

    /**
     * 换算本位币金额并返回金额及其大写
     *
     * @throws BfpException
     */
    public void changeAmount() throws BfpException {
        this.setUiEvent(true);
        ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO) this
                .getValueObject();
        if (vo == null) {
            return;
        }
        StringBuffer result = new StringBuffer();
        this.calculateNaturalAmount();
        result.append(vo.getPaymentPlanNAmount().toString());
        result.append("^");
        String tmp = null;

        try {
            tmp = ChangeRMB.doChangeRMB(vo.getPaymentPlanNAmount().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        result.append(tmp == null ? "" : tmp);
        this.addInitData("returnValue", result.toString());
    }


    /**
     * 自然币,原币换算
     *
     * @return void
     * @throws BfpException
     */
    private void calculateNaturalAmount() throws BfpException {
        ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO) this
                .getValueObject();
        if (vo != null) {
            if (vo.getContract() != null
                    && vo.getContract().getCurrency() != null
                    && !vo.getContract().getCurrency().isNatural()) {
                // 按字段配置的小数位数取值
                vo.setPaymentPlanNAmount(HBigDecimalUtil
                        .getMPropertyScaleBigDecimal(vo
                                .getPaymentPlanOAmount().multiply(
                                        vo.getContract().getExchangeRate()), vo, "paymentPlanNAmount"));

            } else {
                vo.setPaymentPlanNAmount(vo.getPaymentPlanOAmount());
            }
        }
    }

    /**
     * 获取合同段落信息
     *
     * @return
     * @throws BfpException
     */
    public String getContractInfo() throws BfpException {
        this.getValueObject();
        ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO) this
                .getValueObject();
        ContractVO contract = (ContractVO) vo.getContract();
        if (vo == null || contract == null) {
            return "";
        }
        // 开关为1时启用生产值
        String enableProductionValue = SystemParametersUtil.getInstance().getValue("enableProductionValue");
        if ("1".equals(enableProductionValue)) {
            return this.getContractInfoByTime(vo);
        } else {
            return this.getContractInfo(vo);
        }
    }

    private static String escapeQuotes(Object value) {
        return value == null ? null : value.toString().replace("'", "''");
    }

}
