package org.evlaren.contractmanagement.contractpayment.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentLineVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVSubjectLineVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentVVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractProgressSettlementVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.groupmanagement.subject.vo.CmpAndProAccountLineVO;
import org.evlaren.metadata.query.domain.MQuerySchemeDomain;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.user.vo.UserVO;

public class ContractPaymentPlanVDomain extends PVoucherWithAttachmentDomain implements IContractPaymentPlanVDomain {
    /**
     * 导入的数据校验
     *
     * @param contractPaymentPlanVVO
     */
    private void importDataCheck(ContractPaymentPlanVVO contractPaymentPlanVVO) throws BfpException {

        boolean enditIncomeTax = (Boolean) ContractSettingsUtil.getInstance()
                .getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.enditIncomeTax, contractPaymentPlanVVO.getCompany(), contractPaymentPlanVVO.getProject());
        String coms = StringUtils.stridsByPar(contractPaymentPlanVVO.getCompany().getStruId(), true);
        if (contractPaymentPlanVVO.getApplyman() != null) { //申请人
            String sql = "from UserVO vo where vo.staff.oid=?";
            List<UserVO> us = getBfpDao().findByHQL(sql, new Object[]{contractPaymentPlanVVO.getApplyman().getOid()});
            if (!CollectionUtils.isEmpty(us)) {
                contractPaymentPlanVVO.setCreator(us.get(0));
            }
            //设置管控人
            contractPaymentPlanVVO.setGestor(contractPaymentPlanVVO.getApplyman());

            //集团和子公司有无相同的责任人
            sql = new StringBuilder("select tname name from TSysCoreStaff vo left join TORGUNIT org on  vo.Tcompanyoid=org.FOID where vo.tname=?").append(" and org.FSTRUID in ").append(StringUtils.commaStrToSqlInValue(coms)).toString();
            List list = getBfpDao().findBySQLMap(sql, new Object[]{contractPaymentPlanVVO.getGestor().getName()});
            if (!CollectionUtils.isEmpty(list) && list.size() > 1) {
                throw new BfpException("集团和子公司存在相同的责任人(" + contractPaymentPlanVVO.getGestor().getName() + ")，请核实！");
            }
        }
        //校验明细行并汇总税额
        if (contractPaymentPlanVVO.getContractPaymentPlanVSubjectLine() != null) {
            BigDecimal input = BigDecimal.ZERO, noInput = BigDecimal.ZERO;
            for (Iterator it = contractPaymentPlanVVO.getContractPaymentPlanVSubjectLine().iterator(); it.hasNext(); ) {
                ContractPaymentPlanVSubjectLineVO lineVO = (ContractPaymentPlanVSubjectLineVO) it.next();
                if (StringUtils.isNotEmpty((String) lineVO.getAddInfo("relation_taxs"))
                        && lineVO.getTaxs() == null) {
                    throw new BfpException("系统不存在此税率【" + lineVO.getAddInfo("relation_taxs") + "】,请核实！");
                }
                if (NumberUtils.add(new BigDecimal[]{NumberUtils.round(lineVO.getInputTax(), 2), NumberUtils.round(lineVO.getNoTaxAmount(), 2)}).compareTo(lineVO.getAmount()) != 0) {
                    throw new BfpException("科目行归集金额(" + lineVO.getAmount() + ")不等于不含税金额+进项税额(" + lineVO.getNoTaxAmount() + "+" + lineVO.getInputTax() + ")" + ",请核实！");
                }
                String projectOid = lineVO.getCostproject() == null ? "" : lineVO.getCostproject().getOid();
                input = input.add(lineVO.getInputTax() == null ? BigDecimal.ZERO : lineVO.getInputTax());
                noInput = noInput.add(lineVO.getNoTaxAmount() == null ? BigDecimal.ZERO : lineVO.getNoTaxAmount());
                if (!StringUtils.isEmpty(projectOid)) {
                    String subjectName = lineVO.getProjectSubject() == null ? lineVO.getSubjectName() : lineVO.getProjectSubject().getName();
                    String hql = "select line from ProjectAccountLineVO line left join line.parent vo where vo.project.oid=? and line.name=?";
                    List<ProjectAccountLineVO> lines = getBfpDao().findByHQL(hql, new Object[]{projectOid, subjectName});
                    if (CollectionUtils.isEmpty(lines)) {
                        throw new BfpException(lineVO.getCostproject().getName() + " 不存在科目信息(" + subjectName + ")" + ",请核实！");
                    }
                    lineVO.setProjectSubject(lines.get(0));
                } else if (StringUtils.isEmpty(projectOid)
                        && StringUtils.isNotEmpty(lineVO.getSubjectName())
                        && StringUtils.isNotEmpty(lineVO.getSubjectCode())) {
                    String hql = new StringBuilder(" select line from CmpAndProAccountLineVO line ")
                            .append(" left join line.parent vo ")
                            .append(" where vo.company.oid = ?")
                            .append(" and line.code = ?")
                            .append(" and line.name = ?").toString();
                    List<CmpAndProAccountLineVO> lines = getBfpDao().findByHQL(hql,
                            new Object[]{contractPaymentPlanVVO.getCompany().getOid(), lineVO.getSubjectCode(), lineVO.getSubjectName()});
                    if (CollectionUtils.isEmpty(lines)) {
                        throw new BfpException(contractPaymentPlanVVO.getCompany().getName() + " 不存在科目信息(" + lineVO.getSubjectName() + ")" + ",请核实！");
                    }
                    lineVO.setCompanySubject(lines.get(0));
                }
                if (enditIncomeTax
                        && lineVO.getTaxs() == null) {
                    throw new BfpException("进项税率不可为空,请核实！");
                }
                if(contractPaymentPlanVVO.getRealAmount() == null || contractPaymentPlanVVO.getRealAmount().compareTo(BigDecimal.ZERO)==0) {
                    contractPaymentPlanVVO.setRealAmount(contractPaymentPlanVVO.getPaymentPlanOAmount());
                }
            }
            contractPaymentPlanVVO.setInputTax(input);
            contractPaymentPlanVVO.setNoTaxAmount(noInput);
        }
    }

    /**
     * 根据合同设置 判断付款计划是否需要校验资金落实
     *
     * @param contractPaymentPlanVVO
     * @return
     * @throws BfpException
     */
    private boolean getContractPaymentProject(ContractPaymentPlanVVO contractPaymentPlanVVO) throws BfpException {
        boolean whetherCheckFinancingV = (Boolean) ContractSettingsUtil.getInstance()
                .getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.whetherCheckFinancingV, contractPaymentPlanVVO.getCompany(), contractPaymentPlanVVO.getProject());
        if (whetherCheckFinancingV) {
            //合同设置中的甲方不走资金落实
            Set contractPaymentAPartner = (Set) ContractSettingsUtil.getInstance()
                    .getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.contractPaymentAPartner, contractPaymentPlanVVO.getCompany(), contractPaymentPlanVVO.getProject());
            //合同设置中的项目不走资金落实
            Set contractPaymentProject = (Set) ContractSettingsUtil.getInstance()
                    .getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.contractPaymentProject, contractPaymentPlanVVO.getCompany(), contractPaymentPlanVVO.getProject());
            if (contractPaymentAPartner != null && !contractPaymentAPartner.isEmpty()) {
                String contractPaymentAPartnerStr = StringUtils.CollectionKeyToString(contractPaymentAPartner, "oid");
                String cOid = contractPaymentPlanVVO.getContract() == null ? "" : contractPaymentPlanVVO.getContract().getPartA() == null ? "" : contractPaymentPlanVVO.getContract().getPartA().getOid();
                if (!StringUtils.isEmpty(contractPaymentAPartnerStr) && contractPaymentAPartnerStr.contains(cOid))
                    whetherCheckFinancingV = false;
                if (contractPaymentPlanVVO.getProject() != null && contractPaymentProject != null && !contractPaymentProject.isEmpty()) {
                    String contractPaymentProjectStr = StringUtils.CollectionKeyToString(contractPaymentProject, "oid");
                    String projectOid = contractPaymentPlanVVO.getProject().getOid();
                    if (!StringUtils.isEmpty(contractPaymentProjectStr) && contractPaymentProjectStr.contains(projectOid))
                        whetherCheckFinancingV = false;
                }
            } else if (contractPaymentProject != null && !contractPaymentProject.isEmpty()) {
                String contractPaymentProjectStr = StringUtils.CollectionKeyToString(contractPaymentProject, "oid");
                String projectOid = contractPaymentPlanVVO.getProject() == null ? "" : contractPaymentPlanVVO.getProject().getOid();
                if (!StringUtils.isEmpty(contractPaymentProjectStr) && contractPaymentProjectStr.contains(projectOid))
                    whetherCheckFinancingV = false;
            }
        }
        return whetherCheckFinancingV;
    }

    @Override
    protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
        super.beforeSave(valueObject);

    }

    @Override
    public List<ContractPaymentPlanVVO> findByContract(ContractVO contractVO) throws BfpException {
        String customWhere = new StringBuilder(" and ContractPaymentPlanVVO.contract.oid='").append(contractVO.getOid()).append("' and ContractPaymentPlanVVO.status = 3").toString();
        MQuerySchemeDomain mQuerySchemeDomain = (MQuerySchemeDomain) BeanFactoryUtil._singleton().getBean("mQuerySchemeDomain");
        return mQuerySchemeDomain.findByQueryScheme(getLoginNo(), "ValidContractPaymentPlanVQuery", "891303271753641202", customWhere);
    }

    /**
     * 根据合同进度结算行的detail得到已经生成的"付款计划"
     */
    public ContractPaymentPlanVVO getProSettlementByPaymentOid(ContractProgressSettlementVO detail, String oid) throws BfpException {
        String hql = new StringBuilder("from ContractPaymentPlanVVO ContractPaymentPlanVVO where " +
                "ContractPaymentPlanVVO.progressSettlement.oid = '")
                .append(detail.getOid()).append("' ")
                .append(" and ContractPaymentPlanVVO.status in (2,3) and ContractPaymentPlanVVO.oid!='")
                .append(oid).append("'").toString();
        List<ContractPaymentPlanVVO> rs = (List<ContractPaymentPlanVVO>) getBfpDao().findByHQL(hql, new Object[0]);
        return rs == null || rs.isEmpty() ? null : rs.get(0);

    }

    public List<ContractPaymentPlanVVO> getPaymentPlanList(ContractVO contractVO) throws BfpException {
        String customWhere = new StringBuilder(" and ContractPaymentPlanVVO.contract.oid='").append(contractVO.getOid()).append("' and ContractPaymentPlanVVO.status in (2,3)").toString();
        MQuerySchemeDomain mQuerySchemeDomain = (MQuerySchemeDomain) BeanFactoryUtil._singleton().getBean("mQuerySchemeDomain");
        return mQuerySchemeDomain.findByQueryScheme(getLoginNo(), "ValidContractPaymentPlanVQuery", "891303271753641202", customWhere);
    }

    public List<ContractPaymentPlanVVO> getPaymentPlanList(ContractVO contractVO, short status) throws BfpException {
        return getBfpDao().findByProperties((new ContractPaymentPlanVVO()).getMClassValueObjectCode(),
                new String[]{"contract", "status"},
                new Object[]{contractVO, status},
                null, new String[]{"paymentPlanDate"},
                new short[]{1});
    }

    /**
     * 科目 行汇总申请金额
     *
     * @param contractVO
     * @throws BfpException
     */
    public List getSubjectLineSumApplyAmountList(ContractVO contractVO) throws BfpException {
        String sql = "";
        if (contractVO.getProject() == null) {
            sql = new StringBuilder("SELECT v.FCOMPANYSUBJECT,v.sumApplymount FROM View_ContractPaymentPlanSubject_applymount v WHERE v.fcontract = '")
                    .append(contractVO.getOid()).append("'")
                    .append("AND v.FCOMPANYSUBJECT IS NOT NULL ").toString();
        } else {
            sql = new StringBuilder(
                    "SELECT v.FPROJECTSUBJECT,v.sumApplymount FROM View_ContractPaymentPlanSubject_applymount v WHERE v.fcontract = '")
                    .append(contractVO.getOid()).append("'")
                    .append("AND v.FPROJECTSUBJECT IS NOT NULL ")
                    .toString();
        }
        return getBfpDao().findBySQL(sql);
    }

    @Override
    public void calculatePaidupAmount(ContractPaymentPlanVVO paymentPlanVO) throws BfpException {
        if (paymentPlanVO == null)
            return;
        List<ContractPaymentLineVO> paymentLines = getContractPaymentVDomain().findByContractPlan(paymentPlanVO);
        if (paymentLines != null && paymentLines.size() > 0) {
            BigDecimal[] paidupAmt = new BigDecimal[]{new BigDecimal(0), new BigDecimal(0)}; //源币、本币
            ContractPaymentLineVO paymentLineVO;
            for (int i = 0; i < paymentLines.size(); i++) {
                paymentLineVO = (ContractPaymentLineVO) paymentLines.get(i);
                paidupAmt[0] = paidupAmt[0].add(paymentLineVO.getPaymentOAmount());
                paidupAmt[1] = paidupAmt[1].add(paymentLineVO.getPaymentNAmount());
            }
            getBfpDao().updatePropertiesByPrimaryKey((new ContractPaymentPlanVVO()).getMClassValueObjectCode(),
                    new String[]{"paidupOAmount", "paidupNAmount", "complete"},
                    new Object[]{paidupAmt[0], paidupAmt[1], (paidupAmt[0].compareTo(paymentPlanVO.getPaymentPlanOAmount()) >= 0) ? new Boolean(true) : new Boolean(false)},
                    paymentPlanVO.getOid());
        } else {
            getBfpDao().updatePropertiesByPrimaryKey((new ContractPaymentPlanVVO()).getMClassValueObjectCode(),
                    new String[]{"paidupOAmount", "paidupNAmount", "complete"},
                    new Object[]{new BigDecimal(0), new BigDecimal(0), new Boolean(false)},
                    paymentPlanVO.getOid());
        }
    }

    private IContractPaymentVDomain getContractPaymentVDomain() throws BfpException {
        return (IContractPaymentVDomain) getDomain(new ContractPaymentVVO().getMClassCode());
    }

    @Override
    public Map getCurMonthPaymentPlanInfo(ProjectVO projectVO) throws BfpException {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), 1, 0, 0);
        Date beginDate = new Date(c.getTimeInMillis());
        c.add(Calendar.MONTH, 1);
        Date endDate = new Date(c.getTimeInMillis());
        List result = getPaymentPlanInfo(projectVO, beginDate, endDate, (short) 3); //"总条数、总金额"
        if (result == null)
            return null;
        int qty = ((Number) ((Object[]) result.get(0))[0]).intValue();
        BigDecimal amt = (BigDecimal) ((Object[]) result.get(0))[1];
        amt = amt == null ? new BigDecimal(0) : amt;
        Map hs = new HashMap();
        hs.put("CURMONTHPAYMENTPLANINFO_NEWQTY", Integer.valueOf(qty));
        hs.put("CURMONTHPAYMENTPLANINFO_TOTALAMOUNT", amt);
        return hs;
    }

    @Override
    public Map getCurProjectPaymentPlanInfo(ProjectVO projectVO) throws BfpException {
        List result = getPaymentPlanInfo(projectVO, null, null, (short) 3); //"总条数、总金额"
        if (result == null) {
            return null;
        }
        int qty = ((Number) ((Object[]) result.get(0))[0]).intValue();
        BigDecimal amt = (BigDecimal) ((Object[]) result.get(0))[1];
        amt = amt == null ? new BigDecimal(0) : amt;
        Map hs = new HashMap();
        hs.put("CURPROJECTPAYMENTPLANINFO_NEWQTY", Integer.valueOf(qty));
        hs.put("CURPROJECTPAYMENTPLANINFO_TOTALAMOUNT", amt);
        return hs;
    }

    @Override
    public Map getCurYearPaymentPlanInfo(ProjectVO projectVO) throws BfpException {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(c.get(Calendar.YEAR), 0, 1, 0, 0);
        Date beginDate = new Date(c.getTimeInMillis());
        c.add(Calendar.YEAR, 1);
        Date endDate = new Date(c.getTimeInMillis());
        List result = getPaymentPlanInfo(projectVO, beginDate, endDate, (short) 3); //"总条数、总金额"
        if (result == null)
            return null;
        int qty = ((Number) ((Object[]) result.get(0))[0]).intValue();
        BigDecimal amt = (BigDecimal) ((Object[]) result.get(0))[1];
        amt = amt == null ? new BigDecimal(0) : amt;
        Map hs = new HashMap();
        hs.put("CURYEARPAYMENTPLANINFO_NEWQTY", Integer.valueOf(qty));
        hs.put("CURYEARPAYMENTPLANINFO_TOTALAMOUNT", amt);
        return hs;
    }

    public List getPaymentPlanInfo(ProjectVO projectVO, Date beginDate, Date endDate, short status) throws BfpException {
        StringBuffer hql = new StringBuffer();
        hql.append("select count(vo.oid),sum(vo.paymentPlanNAmount) from ContractPaymentPlanVVO vo ")
                .append("where vo.project=? and vo.status=?");
        List values = new ArrayList();
        values.add(projectVO);
        values.add(new Short(status));
        if (beginDate != null && endDate != null) {
            hql.append(" and vo.voucherDate>=? and vo.voucherDate<?");
            values.add(beginDate);
            values.add(endDate);
        }
        return getBfpDao().findByHQL(hql.toString(), values.toArray());
    }

    @Override
    public List<BigDecimal> getPaymentPlanAmountByMonth(ProjectVO projectVO) throws BfpException {
        StringBuffer hql = new StringBuffer();
        hql.append("select sum(vo.paymentPlanNAmount),month(vo.voucherDate) from ContractPaymentPlanVVO vo where vo.project=? and vo.status=? and vo.voucherDate>=? and vo.voucherDate<=? group by month(vo.voucherDate)");

        Calendar c = Calendar.getInstance();
        int len = c.get(Calendar.MONTH) + 1;
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(c.get(Calendar.YEAR), 0, 1, 0, 0);
        Date beginDate = new Date(c.getTimeInMillis());
        c.add(Calendar.YEAR, 1);
        Date endDate = new Date(c.getTimeInMillis());
        List hqlResult = getBfpDao().findByHQL(hql.toString(), new Object[]{projectVO, new Short((short) 3)
                , beginDate, endDate});
        List<BigDecimal> result = new ArrayList<BigDecimal>();
        for (int i = 0; i < len; i++) {
            BigDecimal amount = getAmountFromQuery(hqlResult, i + 1);
            result.add(amount);
        }
        return result;
    }

    private BigDecimal getAmountFromQuery(List hqlResult, int index)
            throws BfpException {
        BigDecimal result = new BigDecimal(0);
        if (hqlResult != null && hqlResult.size() > 0) {
            for (int i = 0; i < hqlResult.size(); i++) {
                Object[] values = (Object[]) hqlResult.get(i);
                if (((Integer) values[1]).intValue() == index)
                    return (BigDecimal) values[0];
            }
            return result;
        } else {
            return result;
        }
    }

    @Override
    public Map getPaymentPlanDeptAmount(ProjectVO projectVO) throws BfpException {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), 1, 0, 0);
        Date beginDate = new Date(c.getTimeInMillis());
        c.add(Calendar.MONTH, 1);
        Date endDate = new Date(c.getTimeInMillis());

        StringBuffer hql = new StringBuffer();
        hql.append("select sum(vo.paymentPlanNAmount),vo.contract.department.name ")
                .append("from ContractPaymentPlanVVO vo where vo.project=? and vo.status=?")
                .append(" and vo.voucherDate>=? and vo.voucherDate<?")
                .append(" group by vo.contract.department.name");

        List result = getBfpDao().findByHQL(hql.toString(),
                new Object[]{projectVO, new Short((short) 3),
                        beginDate, endDate});

        if (result != null && result.size() > 0) {
            Map hs = new HashMap(); // key=部门名称
            for (int i = 0; i < result.size(); i++) {
                Object[] data = (Object[]) result.get(i);
                hs.put((String) data[1], (BigDecimal) data[0]);
            }
            return hs;
        } else
            return null;
    }

}
