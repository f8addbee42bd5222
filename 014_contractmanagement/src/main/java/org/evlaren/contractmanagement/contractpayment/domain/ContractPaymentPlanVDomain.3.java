package org.evlaren.contractmanagement.contractpayment.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.budgetmanagement.common.util.IBudgetSaveCommon;
import org.evlaren.calculationmanagement.budgetedit.domain.BudgetSubjectBookDomain;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.contractmanagement.basedata.main.CostSettingsUtil;
import org.evlaren.contractmanagement.contractpayment.vo.BudgetPlanMCLineVO;
import org.evlaren.contractmanagement.contractpayment.vo.BudgetPlanMCSubjectLineVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVSubjectLineVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVVO;
import org.evlaren.contractmanagement.contractpayment.vo.MonthBudgetPlanlineVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.financemanagement.ag_financemanagement.main.BudgetSettingsUtil;
import org.evlaren.financemanagement.dg_financemanagement.domain.ServiceComeGoBookDomain;
import org.evlaren.groupmanagement.subject.vo.CmpAndProAccountLineVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.subjectbase.domain.SubjectHdVoucherDomain;

/**
 * 合同付款计划Domain
 * 
 */
public class ContractPaymentPlanVDomain extends PVoucherWithAttachmentDomain implements IContractPaymentPlanVDomain {

    /**
     * 设置合同签约单据的主体
     */
    private IBfpValueObject setVoucherSubject(IBfpValueObject valueObject) {
        // Returns the same object it was given. Each subject line is stamped in place with the
        // kind and oid of the subject it points to, and later comparisons rely on those two
        // fields.
        ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO) valueObject;
        Collection lines = vo.getLine("contractPaymentPlanVSubjectLine");
        if (lines == null || lines.isEmpty()) {
            return valueObject;

        } else {
            Iterator it = lines.iterator();
            while (it.hasNext()) {
                ContractPaymentPlanVSubjectLineVO line = (ContractPaymentPlanVSubjectLineVO) it.next();
                // A company subject takes precedence. When one is present, the project subject is
                // not looked at. Lines with neither subject are left unchanged.
                CmpAndProAccountLineVO sub1 = line.getCompanySubject();
                if (sub1 != null) {
                    line.setSubjectEntityMetaValue(CmpAndProAccountLineVO.class.getSimpleName());
                    line.setSubjectEntityOId(sub1.getOid());
                    continue;
                }
                ProjectAccountLineVO sub2 = line.getProjectSubject();
                if (sub2 != null) {
                    line.setSubjectEntityMetaValue(ProjectAccountLineVO.class.getSimpleName());
                    line.setSubjectEntityOId(sub2.getOid());
                    continue;
                }
            }

            return valueObject;
        }
    }

    /**
     * 流动资金的借款合同到账模型的加锁动作。
     */
    @Override
    public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
        ((ServiceComeGoBookDomain) getDomain("ServiceComeGoBook")).locking((IVoucherVO) valueObject);

        // The true flag marks this as the forward write. unWriteSubmit calls the same method with
        // false on the stored original.
        IBudgetSaveCommon budSave = (IBudgetSaveCommon) BeanFactoryUtil._singleton().getBean("budgetSaveCommon");
        budSave.writeAuditing(valueObject, null, true);

        ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO) valueObject;
        boolean monthFinancingRequiredSubject = (Boolean) (ContractSettingsUtil.getInstance()
                .getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.monthFinancingRequiredSubject,
                        vo.getCompany(), vo.getProject()));
        // Plan lines are processed only when this check holds and the month plan has lines.
        // Otherwise only the book and parent steps run.
        boolean whetherCheckFinancingV = this.getContractPaymentProject(vo);
        if (whetherCheckFinancingV && vo != null && vo.getMonthBudgetPlanline() != null
                && !vo.getMonthBudgetPlanline().isEmpty()) {
            Collection<MonthBudgetPlanlineVO> lines = vo.getMonthBudgetPlanline();
            for (MonthBudgetPlanlineVO line : lines) {
                if (line != null && line.getOprStatus() != 3 && line.getBudgetPlanMCLineOid() != null) {
                    // A null line amount counts as zero. It still passes through the updates, but
                    // it never links a contract in the subject table.
                    BigDecimal money = line.getMoney() == null ? BigDecimal.ZERO : line.getMoney();
                    if (monthFinancingRequiredSubject) {
                        BudgetPlanMCSubjectLineVO budgetPlanMCLine = (BudgetPlanMCSubjectLineVO) (this.getBfpDao().
                                findByPrimaryKey(new BudgetPlanMCSubjectLineVO().getMClassValueObjectCode(),
                                        line.getBudgetPlanMCLineOid()));
                        if (budgetPlanMCLine != null) {
                            BigDecimal usingMoneyI = budgetPlanMCLine.getUsingMoneyI() == null ? BigDecimal.ZERO
                                    : budgetPlanMCLine.getUsingMoneyI();
                            // At submit the line amount is added to usingMoneyI. It is also added
                            // to the large class and to the source small class above it. For
                            // example, a line of 30 on usingMoneyI 100 gives 130.
                            budgetPlanMCLine.setUsingMoneyI(money.add(usingMoneyI));
                            // 到合同的源头小类累加已用金额
                            BigDecimal usingMoney =
                                    budgetPlanMCLine.getParent().getParent() == null ? BigDecimal.ZERO : budgetPlanMCLine
                                            .getParent().getParent().getUsingMoney() == null ? BigDecimal.ZERO
                                                    : budgetPlanMCLine.getParent().getParent().getUsingMoney();
                            // 到大类累加已用金额
                            BigDecimal usingMoneyLine =
                                    budgetPlanMCLine.getParent().getUsingMoney() == null ? BigDecimal.ZERO
                                            : budgetPlanMCLine.getParent().getUsingMoney();
                            // Both totals were read before either one is written, so each receives
                            // exactly one addition of money.
                            budgetPlanMCLine.getParent().getParent().setUsingMoney(money.add(usingMoney));
                            budgetPlanMCLine.getParent().setUsingMoney(money.add(usingMoneyLine));
                            // Only large class 2 with a non-zero amount links the contract to the
                            // large class, so that a zero line does not claim the class.
                            if (budgetPlanMCLine.getType().getLargeClass() == 2
                                    && BigDecimal.ZERO.compareTo(money) != 0) {
                                budgetPlanMCLine.getParent().setContract(vo.getContract());
                            }
                        }
                    } else {
                        // In the plain table, the plan line carries the large class total itself,
                        // and its parent carries the source small class total.
                        BudgetPlanMCLineVO budgetPlanMCLine = (BudgetPlanMCLineVO) (this.getBfpDao().
                                findByPrimaryKey(new BudgetPlanMCLineVO().getMClassValueObjectCode(),
                                        line.getBudgetPlanMCLineOid()));
                        if (budgetPlanMCLine != null) {
                            BigDecimal usingMoneyI = budgetPlanMCLine.getUsingMoneyI() == null ? BigDecimal.ZERO
                                    : budgetPlanMCLine.getUsingMoneyI();
                            budgetPlanMCLine.setUsingMoneyI(money.add(usingMoneyI));
                            // 到合同的源头小类累加已用金额
                            BigDecimal usingMoney = budgetPlanMCLine.getParent() == null ? BigDecimal.ZERO
                                    : budgetPlanMCLine.getParent().getUsingMoney() == null ? BigDecimal.ZERO
                                            : budgetPlanMCLine.getParent().getUsingMoney();
                            String parent_oid = budgetPlanMCLine.getParent() == null ? "" : budgetPlanMCLine.getParent()
                                    .getOid();
                            // 到大类累加已用金额
                            BigDecimal usingMoneyLine = budgetPlanMCLine.getUsingMoney() == null ? BigDecimal.ZERO
                                    : budgetPlanMCLine.getUsingMoney();
                            budgetPlanMCLine.getParent().setUsingMoney(money.add(usingMoney));
                            budgetPlanMCLine.setUsingMoney(money.add(usingMoneyLine));
                            // The current budget item is kept in oldBudgetItem before it is
                            // replaced by the month line's item. unWriteSubmit uses that copy to
                            // put the original back.
                            if (budgetPlanMCLine.getType().getLargeClass() == 2) {
                                budgetPlanMCLine.setContract(vo.getContract());
                                // 详表的科目，需要分别替换实体为公司政策科目设置和更目政策科目设置
                                budgetPlanMCLine.setOldBudgetItem(budgetPlanMCLine.getBudgetItem());
                                budgetPlanMCLine.setBudgetItem(line.getBudgetItem());
                            }
                        }
                    }
                }
            }
        }
        // The budget subject book and the parent class run only after the plan totals above have
        // been updated.
        ContractPaymentPlanVVO vo1 = (ContractPaymentPlanVVO) valueObject;
        ((BudgetSubjectBookDomain) getDomain("BudgetSubjectBook")).writeSubmit(vo1);
        super.writeSubmit(valueObject);
    }

    @Override
    public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException {

        // The reversal works from the stored original rather than the object passed in. This way
        // the amounts subtracted are the ones that were added at submit, even if the lines were
        // edited since.
        IBfpValueObject oldVo = this.getBfpDao().findOriginalValueObject(valueObject);
        IBudgetSaveCommon budSave = (IBudgetSaveCommon) BeanFactoryUtil._singleton().getBean("budgetSaveCommon");
        // The false flag reverses the auditing write that writeSubmit made with true.
        budSave.writeAuditing(oldVo, null, false);

        ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO) oldVo;
        boolean monthFinancingRequiredSubject = (Boolean) (ContractSettingsUtil.getInstance()
                .getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.monthFinancingRequiredSubject,
                        vo.getCompany(), vo.getProject()));
        boolean whetherCheckFinancingV = this.getContractPaymentProject(vo);
        if (whetherCheckFinancingV && vo != null && vo.getMonthBudgetPlanline() != null
                && !vo.getMonthBudgetPlanline().isEmpty()) {
            Collection<MonthBudgetPlanlineVO> lines = vo.getMonthBudgetPlanline();
            for (MonthBudgetPlanlineVO line : lines) {
                // This uses the same filter as writeSubmit and writeValidate: null lines, lines
                // with status 3 and lines with no plan line oid are skipped. Keep the three
                // filters identical, or the totals added and removed will stop matching.
                if (line != null && line.getOprStatus() != 3 && line.getBudgetPlanMCLineOid() != null) {
                    BigDecimal money = line.getMoney() == null ? BigDecimal.ZERO : line.getMoney();
                    // The contract setting picks which table the plan line oid refers to. In the
                    // subject table, the parent is the large class and the grandparent is the
                    // contract's source small class. In the plain table, the line itself is the
                    // large class and its parent is the source small class.
                    if (monthFinancingRequiredSubject) {
                        BudgetPlanMCSubjectLineVO budgetPlanMCLine = (BudgetPlanMCSubjectLineVO) (this.getBfpDao().
                                findByPrimaryKey(new BudgetPlanMCSubjectLineVO().getMClassValueObjectCode(),
                                        line.getBudgetPlanMCLineOid()));
                        if (budgetPlanMCLine != null) {
                            BigDecimal usingMoneyI = budgetPlanMCLine.getUsingMoneyI() == null ? BigDecimal.ZERO
                                    : budgetPlanMCLine.getUsingMoneyI();
                            // Each reversal is clamped at zero rather than going negative. For
                            // example, usingMoneyI 50 minus money 80 is stored as 0, not -30.
                            BigDecimal money_subtract = usingMoneyI.subtract(money);
                            if (money_subtract.compareTo(BigDecimal.ZERO) < 0) {
                                money_subtract = BigDecimal.ZERO;
                            }
                            budgetPlanMCLine.setUsingMoneyI(money_subtract);
                            // 到合同的源头小类扣减已用金额
                            BigDecimal usingMoney =
                                    budgetPlanMCLine.getParent().getParent() == null ? BigDecimal.ZERO : budgetPlanMCLine
                                            .getParent().getParent().getUsingMoney() == null ? BigDecimal.ZERO
                                                    : budgetPlanMCLine.getParent().getParent().getUsingMoney();
                            BigDecimal usingMoney_subtract = usingMoney.subtract(money);
                            if (usingMoney_subtract.compareTo(BigDecimal.ZERO) < 0) {
                                usingMoney_subtract = BigDecimal.ZERO;
                            }
                            // 到大类扣减已用金额
                            BigDecimal usingMoneyLine =
                                    budgetPlanMCLine.getParent().getUsingMoney() == null ? BigDecimal.ZERO
                                            : budgetPlanMCLine.getParent().getUsingMoney();
                            BigDecimal usingMoneyLine_subtract = usingMoneyLine.subtract(money);
                            if (usingMoneyLine_subtract.compareTo(BigDecimal.ZERO) < 0) {
                                usingMoneyLine_subtract = BigDecimal.ZERO;
                            }
                            budgetPlanMCLine.getParent().getParent().setUsingMoney(usingMoney_subtract);
                            budgetPlanMCLine.getParent().setUsingMoney(usingMoneyLine_subtract);
                            // The contract link is cleared under the same condition that set it at
                            // submit: large class 2 and a non-zero amount.
                            if (budgetPlanMCLine.getType().getLargeClass() == 2
                                    && BigDecimal.ZERO.compareTo(money) != 0) {
                                budgetPlanMCLine.getParent().setContract(null);
                            }
                        }
                    } else {
                        BudgetPlanMCLineVO budgetPlanMCLine = (BudgetPlanMCLineVO) (this.getBfpDao().
                                findByPrimaryKey(new BudgetPlanMCLineVO().getMClassValueObjectCode(),
                                        line.getBudgetPlanMCLineOid()));
                        if (budgetPlanMCLine != null) {
                            BigDecimal usingMoneyI = budgetPlanMCLine.getUsingMoneyI() == null ? BigDecimal.ZERO
                                    : budgetPlanMCLine.getUsingMoneyI();
                            BigDecimal money_subtract = usingMoneyI.subtract(money);
                            if (money_subtract.compareTo(BigDecimal.ZERO) < 0) {
                                money_subtract = BigDecimal.ZERO;
                            }
                            budgetPlanMCLine.setUsingMoneyI(money_subtract);
                            // 到合同的源头小类扣减已用金额
                            BigDecimal usingMoney = budgetPlanMCLine.getParent() == null ? BigDecimal.ZERO
                                    : budgetPlanMCLine.getParent().getUsingMoney() == null ? BigDecimal.ZERO
                                            : budgetPlanMCLine.getParent().getUsingMoney();
                            BigDecimal usingMoney_subtract = usingMoney.subtract(money);
                            if (usingMoney_subtract.compareTo(BigDecimal.ZERO) < 0) {
                                usingMoney_subtract = BigDecimal.ZERO;
                            }
                            String parent_oid = budgetPlanMCLine.getParent() == null ? "" : budgetPlanMCLine.getParent()
                                    .getOid();
                            // 到大类扣减已用金额
                            BigDecimal usingMoneyLine = budgetPlanMCLine.getUsingMoney() == null ? BigDecimal.ZERO
                                    : budgetPlanMCLine.getUsingMoney();
                            BigDecimal usingMoneyLine_subtract = usingMoneyLine.subtract(money);
                            if (usingMoneyLine_subtract.compareTo(BigDecimal.ZERO) < 0) {
                                usingMoneyLine_subtract = BigDecimal.ZERO;
                            }
                            budgetPlanMCLine.getParent().setUsingMoney(usingMoney_subtract);
                            budgetPlanMCLine.setUsingMoney(usingMoneyLine_subtract);
                            if (budgetPlanMCLine.getType().getLargeClass() == 2) {
                                // In the plain table the contract is cleared for every large class
                                // 2 line, whatever the amount, which mirrors writeSubmit.
                                budgetPlanMCLine.setContract(null);
                                // 详表的科目，需要分别替换实体为公司政策科目设置和更目政策科目设置
                                if (budgetPlanMCLine.getOldBudgetItem() != null) {
                                    budgetPlanMCLine.setBudgetItem(budgetPlanMCLine.getOldBudgetItem());
                                }
                            }
                        }
                    }
                }
            }
        }
        // The budget subject book is reversed with the object as passed in, not with the stored
        // original used above.
        ContractPaymentPlanVVO vo1 = (ContractPaymentPlanVVO) valueObject;
        ((BudgetSubjectBookDomain) getDomain("BudgetSubjectBook")).unWriteSubmit(vo1);
        super.unWriteSubmit(valueObject);
    }

    @Override
    public void writeValidate(IBfpValueObject valueObject) throws BfpException {
        ContractPaymentPlanVVO paymentPlanVVO = (ContractPaymentPlanVVO) valueObject;
        // If no valid time is set, the current time is used at approval.
        if (paymentPlanVVO.getValidTime() == null) {
            paymentPlanVVO.setValidTime(new Timestamp(System.currentTimeMillis()));
        }
        // 根据合同的主键，查询合同是否为有效状态，如果不为有效状态，不允许执行审核动作
        // 主键中的单引号需转义
        String sql = "select fStatus status from TCONTRACT where foid = '"
                + String.valueOf(paymentPlanVVO.getContract().getOid()).replace("'", "''") + "'";
        // An empty result skips the check. Only a contract row whose status is not 3 blocks
        // approval.
        List list = this.getBfpDao().findBySQLMap(sql, null);
        if (list != null && !list.isEmpty()) {
            Map map = (Map) list.get(0);
            Integer status = (Integer) map.get("status");
            if (status.intValue() != 3) {
                throw new BfpException("该单据对应的合同不为有效状态，请核实！");
            }
        }
        // Both settings are read before unlocking, because the come-go book generation below needs
        // them.
        boolean yusuan = BudgetSettingsUtil.getInstance().enableBudgetSet(paymentPlanVVO.getCompany());
        boolean enableSubject = CostSettingsUtil.getInstance().enableUnitpriceCost(paymentPlanVVO.getCompany(),
                (ProjectVO) paymentPlanVVO.getProject());
        ((ServiceComeGoBookDomain) getDomain("ServiceComeGoBook")).unLocking(paymentPlanVVO);

        // 设置相关的辅助比较数据subjectEntityOId和subjectEntityMetaValue
        valueObject = setVoucherSubject(valueObject);

        // 同帐表的自动生成
        ((ServiceComeGoBookDomain) getDomain("ServiceComeGoBook")).insertComeGoAfterValidatePayMent(
                paymentPlanVVO, yusuan, enableSubject);

        IBudgetSaveCommon budSave = (IBudgetSaveCommon) BeanFactoryUtil._singleton().getBean("budgetSaveCommon");
        // The true flag records the approval in the budget. unWriteSubmit and writeSubmit use
        // writeAuditing instead.
        budSave.writeAudited(paymentPlanVVO, null, true);

        boolean whetherCheckFinancingV = this.getContractPaymentProject(paymentPlanVVO);
        boolean monthFinancingRequiredSubject = (Boolean) (ContractSettingsUtil.getInstance()
                .getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.monthFinancingRequiredSubject,
                        paymentPlanVVO.getCompany(), paymentPlanVVO.getProject()));
        if (whetherCheckFinancingV && paymentPlanVVO != null && paymentPlanVVO.getMonthBudgetPlanline() != null
                && !paymentPlanVVO.getMonthBudgetPlanline().isEmpty()) {
            Collection<MonthBudgetPlanlineVO> lines = paymentPlanVVO.getMonthBudgetPlanline();
            for (MonthBudgetPlanlineVO line : lines) {
                // This uses the same line filter as submit and the reversal, so the amount moved
                // here matches the amount reserved at submit.
                if (line != null && line.getOprStatus() != 3 && line.getBudgetPlanMCLineOid() != null) {
                    BigDecimal money = line.getMoney() == null ? BigDecimal.ZERO : line.getMoney();
                    if (monthFinancingRequiredSubject) {
                        BudgetPlanMCSubjectLineVO budgetPlanMCLine = (BudgetPlanMCSubjectLineVO) (this.getBfpDao().
                                findByPrimaryKey(new BudgetPlanMCSubjectLineVO().getMClassValueObjectCode(),
                                        line.getBudgetPlanMCLineOid()));
                        if (budgetPlanMCLine != null) {
                            BigDecimal usingMoneyV = budgetPlanMCLine.getUsingMoneyV() == null ? BigDecimal.ZERO
                                    : budgetPlanMCLine.getUsingMoneyV();
                            BigDecimal usingMoneyI = budgetPlanMCLine.getUsingMoneyI() == null ? BigDecimal.ZERO
                                    : budgetPlanMCLine.getUsingMoneyI();
                            BigDecimal money_subtract = usingMoneyI.subtract(money);
                            if (money_subtract.compareTo(BigDecimal.ZERO) < 0) {
                                money_subtract = BigDecimal.ZERO;
                            }
                            budgetPlanMCLine.setUsingMoneyV(usingMoneyV.add(money));
                            budgetPlanMCLine.setUsingMoneyI(money_subtract);
                        }
                    } else {
                        BudgetPlanMCLineVO budgetPlanMCLine = (BudgetPlanMCLineVO) (this.getBfpDao().
                                findByPrimaryKey(new BudgetPlanMCLineVO().getMClassValueObjectCode(),
                                        line.getBudgetPlanMCLineOid()));
                        if (budgetPlanMCLine != null) {
                            BigDecimal usingMoneyV = budgetPlanMCLine.getUsingMoneyV() == null ? BigDecimal.ZERO
                                    : budgetPlanMCLine.getUsingMoneyV();
                            BigDecimal usingMoneyI = budgetPlanMCLine.getUsingMoneyI() == null ? BigDecimal.ZERO
                                    : budgetPlanMCLine.getUsingMoneyI();
                            BigDecimal money_subtract = usingMoneyI.subtract(money);
                            if (money_subtract.compareTo(BigDecimal.ZERO) < 0) {
                                money_subtract = BigDecimal.ZERO;
                            }
                            budgetPlanMCLine.setUsingMoneyV(usingMoneyV.add(money));
                            budgetPlanMCLine.setUsingMoneyI(money_subtract);
                        }
                    }
                }
            }
        }

        // Only a Boolean TRUE triggers this. A string "true" does not.
        if (Boolean.TRUE.equals(valueObject.getAddInfo("saveInMatter"))) {
            productAssign(paymentPlanVVO);
        }

        // 做voucherSubject,审核的时候就分配主体，直接生成分录
        SubjectHdVoucherDomain subjectHdVoucherDomain = (SubjectHdVoucherDomain) getDomain("subjectHdVoucher");
        // Subject entries are generated at approval, after setVoucherSubject has filled the
        // subject fields.
        subjectHdVoucherDomain.writeValidate(valueObject);

        // 合同月度到账计划明细账
        ContractPaymentPlanVVO vo1 = (ContractPaymentPlanVVO) valueObject;
        ((BudgetSubjectBookDomain) getDomain("BudgetSubjectBook")).writeValidate(vo1);

        // The returned object replaces valueObject, and all later steps use it.
        valueObject = contractPaymentPlanInsertAp(valueObject);

        // The string concatenation accepts either Boolean true or the string "true". A missing
        // value becomes "null" and does not match.
        if ("true".equals("" + valueObject.getAddInfo("_fromDataTransfer"))) {
            genFinancePaynMake((ContractPaymentPlanVVO) valueObject);
        }
        // The parent approval runs last, after all the budget and book writes above.
        super.writeValidate(valueObject);
    }

}
