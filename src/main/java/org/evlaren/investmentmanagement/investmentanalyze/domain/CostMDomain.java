/*
 * Builds and computes the cost lines of a cost-measurement voucher for one measure scheme, on top
 * of the voucher lifecycle of HdVoucherDomain: saving can advance the scheme's state, and
 * validation first produces a cashflow. constructCostMLines creates lines per leaf subject, stage
 * and product. calculationProfitLoss resets those lines, copies sales income into them, then
 * computes them in three ordered passes. Each line is computed by analysisFormula, which evaluates
 * the subject's formula with OGNL via parseFormula and resolves subject, parameter and area
 * references through parseMeasureSubject, parseInvestPara and parsePlanTarget, recursing into
 * lines not yet computed. A shared set of in-progress keys catches circular references, and the
 * "calcuted" addInfo entry marks finished lines.
 */
package org.evlaren.investmentmanagement.investmentanalyze.domain;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ognl.Ognl;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.investmentmanagement.investmentanalyze.main.MeasureSchemeUtils;
import org.evlaren.investmentmanagement.investmentanalyze.vo.BasicLandAddedTaxParaVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.BasicParaVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.CashflowVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.CostMLineVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.CostMVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.FinancingVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.IncomeMLineVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.IncomeMVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.MeasureSchemeVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.PMeasureSubjectVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.ProductSchemeVO;

/**
 * Keeps no fields of its own. Every calculation works on the CostMVO passed in, on its line
 * collection and each line's addInfo map, and on scheme data fetched through the
 * MeasureSchemeUtils singleton, so calculation state travels in arguments and on the lines
 * themselves.
 */
public class CostMDomain extends HdVoucherDomain implements ICostMDomain {
    
    @Override
    public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
        // Saves through the parent first, so the scheme update below happens only after the
        // voucher itself has been stored. A failing parent save throws before the scheme row is
        // touched.
        CostMVO vo = (CostMVO) super.save(valueObject);
        // Only a scheme whose measureState is 1 is moved to 2, written straight to the
        // MeasureSchemeVO row by primary key. Schemes in any other state are left as they are.
        if (vo.getMeasureScheme().getMeasureState() == 1) {
            // 更新测算方案状态
            getBfpDao().updatePropertiesByPrimaryKey("MeasureSchemeVO", new String[] { "measureState" },
                    new Object[] { (short) 2 }, vo.getMeasureScheme().getOid());
        }
        return vo;
    }
    
    /**
     * Performs no check, so every value object passes this step.
     */
    public void checkStatus(IBfpValueObject valueObject) throws BfpException {
    }
    
    /**
     * 制单记账;
     * 
     * @param valueObject
     *            需要记账的值对象
     * @throws BfpException
     *             处理异常
     */
    @Override
    public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
        super.writeSubmit(valueObject);
        
    }
    
    /**
     * 审核之前必须生存现金流
     */
    @Override
    public void writeValidate(IBfpValueObject valueObject) throws BfpException {
        // Runs the parent validation before anything else. If it throws, no cashflow is generated
        // and no financing voucher is touched.
        super.writeValidate(valueObject);
        CostMVO vo = (CostMVO) valueObject;
        // The domain is looked up by the class code of a fresh CashflowVO and cast to
        // CashflowDomain, so the registry must return that concrete type.
        CashflowDomain cashflowDomain = (CashflowDomain) getDomain(new CashflowVO().getMClassCode());
        try {
			CashflowVO cashflow = null;
			// Derives the development cashflow from this cost voucher and stores it with tempSave,
			// so a cashflow exists before the voucher passes validation.
			cashflow = cashflowDomain.calculationDevelopmentCashflow(null, vo);
			cashflowDomain.tempSave(cashflow);
		} catch (Exception e) {
			e.printStackTrace();
			throw BfpException.get(e);
		}
        
        // Only a voucher whose oprStatus is 2 pushes that status onto the scheme's financing
        // voucher.
        if (vo.getOprStatus() == 2) {
        	FinancingDomain financingDomain = (FinancingDomain)getDomain(new FinancingVO().getMClassCode());
        	// The HQL is built by concatenating the scheme oid inside single quotes;
        	// calculationProfitLoss uses the same pattern for its income lookup.
        	String hql = new StringBuilder("from FinancingVO where measureScheme.oid='").append(vo.getMeasureScheme().getOid()).append("'").toString();
        	List list = getBfpDao().findByHQL(hql);
        	// When several financing vouchers match, only the first one returned gets the new
        	// status; when none match, nothing happens.
        	if(list!=null && !list.isEmpty()){
        		FinancingVO financingVO = (FinancingVO)list.get(0);
        		financingVO.setOprStatus((short) 2);
        		//临时保存
        		financingDomain.tempSave(financingVO);
        	}
        }
    }
    
    /**
     * 抹掉记账结果;
     * 
     * @param valueObject
     *            需要抹掉的值对象
     * @throws BfpException
     *             处理异常
     */
    @Override
    public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException {
        super.unWriteSubmit(valueObject);
    }
    
    @Override
    public IVoucherVO unValidate(IVoucherVO voucherVO) throws BfpException {
        return super.unValidate(voucherVO);
    }
    
    /**
     * Replaces the voucher's lines with a newly generated set and returns that set, so existing
     * lines and their entered values are not carried over. Every line starts with oprStatus 1, its
     * own fresh oid, and the current time as both create and update time.
     */
    public Collection constructCostMLines(CostMVO costM) throws BfpException {
        MeasureSchemeVO measureScheme = costM.getMeasureScheme();
        // Takes all scheme subjects and keeps only leaves whose calculationRange is not 2, so no
        // line is generated for parent subjects or for range-2 subjects.
        Collection c = MeasureSchemeUtils.getInstance().getpMeasureSubject(measureScheme);
        List<PMeasureSubjectVO> listPMsubjects = new ArrayList<PMeasureSubjectVO>();
        Iterator itPM = c.iterator();
        while (itPM.hasNext()) {
            PMeasureSubjectVO subject = (PMeasureSubjectVO) itPM.next();
            if (subject.isLeaf() && subject.getCalculationRange() != 2) {
                listPMsubjects.add(subject);
            }
        }
        
        BasicParaVO basicParavo = MeasureSchemeUtils.getInstance().getBasicPara(measureScheme);
        // A stage count of 1 is treated like an unstaged scheme: stages becomes 0 and only stage-0
        // lines are made. With 3 stages, each subject gets its stage-0 lines plus lines for stages
        // 1, 2 and 3.
        int stages = basicParavo.getStages();
        if (stages == 1) {
            stages = 0;
        }
        // The three product collections are fetched once and reused for every subject and stage
        // below.
        Collection productScheme = MeasureSchemeUtils.getInstance().getProductScheme(measureScheme);
        Collection overground = MeasureSchemeUtils.getInstance().getProductSchemeOverground(measureScheme);
        Collection underground = MeasureSchemeUtils.getInstance().getProductSchemeUnderGround(measureScheme);
        if (listPMsubjects != null && !listPMsubjects.isEmpty()) {
            // Sorting by structId fixes the order in which subjects receive index numbers. The
            // lines themselves go into a HashSet, so the index is the only ordering kept.
            CollectionUtils.sort(listPMsubjects, "structId");
        }
        // index is a single running counter across all subjects, stages and products, so the
        // generated lines are numbered 1, 2, 3 and so on in creation order.
        int index = 1;
        Collection lines = new HashSet();
        Iterator it = listPMsubjects.iterator();
        while (it.hasNext()) {
            
            PMeasureSubjectVO subject = (PMeasureSubjectVO) it.next();
            
            Collection products = null;
            // productMeasure picks the product set: 2 uses every product of the scheme, 3 the
            // overground ones and 4 the underground ones, each only when that collection is
            // non-empty. Any other case falls to the else branch and makes one line without a
            // product, including productMeasure 3 when there are no overground products.
            if (productScheme != null && !productScheme.isEmpty()
                    && subject.getProductMeasure() == 2) {
                products = productScheme;
            } else if (subject.getProductMeasure() == 3
                    && overground != null && !overground.isEmpty()) {
                products = overground;
            } else if (subject.getProductMeasure() == 4
                    && underground != null && !underground.isEmpty()) {
                products = underground;
            } else {
                
                CostMLineVO costMLine = new CostMLineVO();
                // The oid comes from ObjectIdGenerator on the login's connection; analysisFormula
                // later finds the line again by this oid.
                costMLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
                costMLine.setOprStatus((short) 1);
                costMLine.setParent(costM);
                costMLine.setIndex(index);
                costMLine.setCreateTime(new Timestamp(System.currentTimeMillis()));
                costMLine.setLastUpdTime(new Timestamp(System.currentTimeMillis()));
                costMLine.setSubject(subject);
                costMLine.setStage(0);
                
                // 费率的科目需要取默认的单据
                costMLine.setRatio(subject.getDefaultValue());
                if (subject.getCoefficientType() > 3) {
                    
                    switch (subject.getCoefficientType()) {
                    case 4:// 契税率
                        costMLine.setRatio(basicParavo.getDeedTax());
                        
                        break;
                    case 5:// 增值税率
                        costMLine.setRatio(basicParavo.getAddedTaxAdded());
                        break;
                    case 6:
                        costMLine.setRatio(basicParavo.getPropertyTax());
                        break;
                    case 7:// 所得税率
                        costMLine.setRatio(basicParavo.getIncomeTax());
                        break;
                    default:
                        break;
                    }
                }
                
                index++;
                lines.add(costMLine);
            }
            
            // Product lines get one line per product and take the subject's default value as
            // ratio; unlike the product-less line, they do not take a rate from the basic
            // parameters. Example: productMeasure 2 with three products and 2 stages gives 3
            // stage-0 lines plus 3 lines for each stage, 9 in all, advancing index by 9.
            if (products != null && !products.isEmpty()) {
                // 每个产品一条记录
                Iterator itp = products.iterator();
                while (itp.hasNext()) {
                    ProductSchemeVO product = (ProductSchemeVO) itp.next();
                    CostMLineVO pcostMLine = new CostMLineVO();
                    pcostMLine.setOid(ObjectIdGenerator
                            .generateId(ServiceContext._singleton().getConnection(getLoginNo())));
                    pcostMLine.setOprStatus((short) 1);
                    pcostMLine.setParent(costM);
                    pcostMLine.setIndex(index);
                    pcostMLine.setCreateTime(new Timestamp(System.currentTimeMillis()));
                    pcostMLine.setLastUpdTime(new Timestamp(System.currentTimeMillis()));
                    pcostMLine.setSubject(subject);
                    pcostMLine.setStage(0);
                    pcostMLine.setProduct(product);
                    // 费率的科目需要取默认的单据
                    pcostMLine.setRatio(subject.getDefaultValue());
                    index++;
                    lines.add(pcostMLine);
                    
                }
            }
            // For staged schemes, the same product choice is repeated for each stage from 1 to
            // stages, with stage set to the loop value. The stage-0 lines made above serve as the
            // total rows.
            if (stages > 0) {
                for (int i = 1; i <= stages; i++) {
                    
                    Collection products2 = null;
                    if (productScheme != null && !productScheme.isEmpty()
                            && subject.getProductMeasure() == 2) {
                        products2 = productScheme;
                    } else if (subject.getProductMeasure() == 3
                            && overground != null && !overground.isEmpty()) {
                        products2 = overground;
                    } else if (subject.getProductMeasure() == 4
                            && underground != null && !underground.isEmpty()) {
                        products2 = underground;
                    } else {
                        CostMLineVO costMLineQ = new CostMLineVO();
                        costMLineQ.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(
                                getLoginNo())));
                        costMLineQ.setOprStatus((short) 1);
                        costMLineQ.setParent(costM);
                        costMLineQ.setIndex(index);
                        costMLineQ.setCreateTime(new Timestamp(System.currentTimeMillis()));
                        costMLineQ.setLastUpdTime(new Timestamp(System.currentTimeMillis()));
                        costMLineQ.setSubject(subject);
                        costMLineQ.setStage(i);
                        costMLineQ.setRatio(subject.getDefaultValue());
                        if (subject.getCoefficientType() > 3) {
                            
                            switch (subject.getCoefficientType()) {
                            case 4:// 契税率
                                costMLineQ.setRatio(basicParavo.getDeedTax());
                                
                                break;
                            case 5:// 增值税率
                                costMLineQ.setRatio(basicParavo.getAddedTaxAdded());
                                break;
                            case 6:
                                costMLineQ.setRatio(basicParavo.getPropertyTax());
                                break;
                            case 7:// 所得税率
                                costMLineQ.setRatio(basicParavo.getIncomeTax());
                                break;
                            default:
                                break;
                            }
                        }
                        
                        index++;
                        lines.add(costMLineQ);
                    }
                    
                    if (products2 != null && !products2.isEmpty()) {
                        // 每个产品一条记录
                        Iterator itp = products2.iterator();
                        while (itp.hasNext()) {
                            ProductSchemeVO product = (ProductSchemeVO) itp.next();
                            CostMLineVO pcostMLine = new CostMLineVO();
                            pcostMLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(
                                    getLoginNo())));
                            pcostMLine.setOprStatus((short) 1);
                            pcostMLine.setParent(costM);
                            pcostMLine.setIndex(index);
                            pcostMLine.setCreateTime(new Timestamp(System.currentTimeMillis()));
                            pcostMLine.setLastUpdTime(new Timestamp(System.currentTimeMillis()));
                            pcostMLine.setSubject(subject);
                            pcostMLine.setStage(i);
                            pcostMLine.setProduct(product);
                            // 费率的科目需要取默认的单据
                            pcostMLine.setRatio(subject.getDefaultValue());
                            index++;
                            lines.add(pcostMLine);
                            
                        }
                    }
                    
                }
                
            }
            
        }
        // Stores the new set under the "costMLine" line key, replacing whatever the voucher held,
        // then hands the same collection back.
        costM.setLine("costMLine", lines);
        return lines;
    }
    
    /**
     * Recomputes the whole voucher and returns the same CostMVO. The order matters: lines are
     * built if missing, then reset, then fed with sales income, then computed in three passes. The
     * passes handle land price lines first, then coefficient-type-1 lines, then everything else,
     * so lines that later formulas read are usually computed already. The finance lists and rates
     * are passed down unchanged to every formula evaluation.
     */
    public CostMVO calculationProfitLoss(CostMVO costM, IncomeMVO income, List financeInterest, List capital,
            List shareholderLoan, BigDecimal investRate, BigDecimal amountRate, BigDecimal priceRate)
            throws BfpException {
        
        BasicParaVO basicParavo = MeasureSchemeUtils.getInstance().getBasicPara(costM.getMeasureScheme());
        // Unlike most methods here, this one does not fold a stage count of 1 to 0. The pass
        // filters below test stages == 1 and stages > 1 explicitly, so a scheme with 0 stages
        // skips the first two passes and is handled only by the last.
        int stages = basicParavo.getStages();
        
        // Without an income voucher, the first IncomeMVO of the scheme is loaded. If none exists,
        // income stays null and the sales-income step is skipped.
        if (income == null) {
            String hql = new StringBuilder("from IncomeMVO where measureScheme='")
                    .append(costM.getMeasureScheme().getOid()).append("'").toString();
            List lstIncome = getBfpDao().findByHQL(hql);
            if (lstIncome != null && lstIncome.size() > 0) {
                income = (IncomeMVO) lstIncome.get(0);
            }
        }
        // Maps each subject name to its subject for formula lookups. If two subjects share a name,
        // the one iterated last wins.
        HashMap<String, PMeasureSubjectVO> pmMap = new HashMap<String, PMeasureSubjectVO>();
        MeasureSchemeVO measureScheme = costM.getMeasureScheme();
        Collection c = MeasureSchemeUtils.getInstance().getpMeasureSubject(measureScheme);
        
        Iterator itPM = c.iterator();
        while (itPM.hasNext()) {
            PMeasureSubjectVO subject = (PMeasureSubjectVO) itPM.next();
            pmMap.put(subject.getName(), subject);
        }
        // Lines are generated only when the voucher has none, so existing lines keep their oids
        // and entered values.
        if (costM.getCostMLine() == null || costM.getCostMLine().isEmpty()) {
            constructCostMLines(costM);
        }
        Iterator it = costM.getCostMLine().iterator();
        while (it.hasNext()) {
            CostMLineVO cline = (CostMLineVO) it.next();
            
            // Lines with oprStatus 0 are promoted to 2; other statuses are left untouched.
            if (cline.getOprStatus() == 0) {
                cline.setOprStatus((short) 2);
            }
            // Only lines whose subject is computed (computing method other than 1) are reset. The
            // "calcuted" flag is removed and every side amount, input tax and number column is set
            // to zero, while method-1 lines keep their entered values. The main amount survives
            // when the voucher's oprStatus is 2.
            if (cline.getSubject().getComputingMethod() != 1) {
                
                cline.getAddInfo().remove("calcuted");
                if (costM.getOprStatus() != 2) {
                    cline.setAmount(BigDecimal.ZERO);
                }
                
                cline.setAmount1(BigDecimal.ZERO);
                cline.setAmount11(BigDecimal.ZERO);
                cline.setAmount2(BigDecimal.ZERO);
                cline.setAmount21(BigDecimal.ZERO);
                cline.setAmountNo(BigDecimal.ZERO);
                cline.setInputTax(BigDecimal.ZERO);
                cline.setInputTax1(BigDecimal.ZERO);
                cline.setInputTax2(BigDecimal.ZERO);
                cline.setNumber(BigDecimal.ZERO);
                cline.setNumber1(BigDecimal.ZERO);
                cline.setNumber2(BigDecimal.ZERO);
                
                // For coefficient-times-base subjects that take their rate from the basic
                // parameters, the ratio is refreshed here, so a parameter changed since the line
                // was created is picked up.
                if (cline.getSubject().getComputingMethod() == 2
                        && cline.getSubject().getCoefficientType() > 3) {// 系数取自项目参数
                    
                    switch (cline.getSubject().getCoefficientType()) {
                    case 4:// 契税率
                        cline.setRatio(basicParavo.getDeedTax());
                        break;
                    case 5:// 增值税率
                        cline.setRatio(basicParavo.getAddedTaxAdded());
                        break;
                    case 6:
                        cline.setRatio(basicParavo.getPropertyTax());
                        break;
                    case 7:// 所得税率
                        cline.setRatio(basicParavo.getIncomeTax());
                        break;
                    default:
                        break;
                    }
                    
                }
                // When obtainingLand is not 1 and a positive land cost is set, the stage-0 "土地价款"
                // line takes its ratio from MeasureSchemeUtils.landCost, overwriting the entered
                // ratio.
                if (basicParavo.getObtainingLand() != 1
                        && basicParavo.getLandCost() != null && basicParavo.getLandCost().compareTo(BigDecimal.ZERO) > 0
                        && cline.getSubject().getName().equals("土地价款") && cline.getStage() == 0) {
                    
                    BigDecimal landCost = MeasureSchemeUtils.getInstance().landCost(measureScheme);
                    cline.setRatio(landCost);
                    
                }
                
            }
        }
        
        // Works on a copy sorted by subject.structId. The copy holds the voucher's own line
        // objects, so every change made through it changes the voucher's lines.
        List<CostMLineVO> listCostLine = new ArrayList<CostMLineVO>(costM.getCostMLine());
        CollectionUtils.sort(listCostLine, "subject.structId");
        // Status 1 is set only when income data is available.
        if (income != null) {
            costM.setStatus((short) 1);
            // 根据已有的收入表更新销售收入
            parseSaleIncome(costM, listCostLine, income, stages);
        }
        
        // One set is shared by all passes and all nested analysisFormula calls, so a subject that
        // reaches itself through references is caught wherever the cycle starts.
        Set caled = new HashSet();
        // 先计算有土地付款科目再计算其他的
        if (listCostLine != null && !listCostLine.isEmpty()) {
            // First pass, under the same land condition as above: each "土地价款" line in scope is
            // computed directly from the land cost. In scope means stage above 0 for schemes with
            // more than one stage, or any line when stages is 1.
            if (basicParavo.getObtainingLand() != 1
                    && basicParavo.getLandCost() != null && basicParavo.getLandCost().compareTo(BigDecimal.ZERO) > 0
                    && listCostLine != null && !listCostLine.isEmpty()) {
                // 先解析土地付款科目的费用及费率
                Iterator itF = listCostLine.iterator();
                while (itF.hasNext()) {
                    CostMLineVO line = (CostMLineVO) itF.next();
                    if (line.getSubject().getName().equals("土地价款")
                            && ((stages > 1 && line.getStage() > 0) || stages == 1)) {
                        analysisFormula(costM, listCostLine, line.getOid(), pmMap, line.getProduct(), line.getRatio(),
                                financeInterest, capital, shareholderLoan, investRate, amountRate, priceRate, caled);
                        // The flag keeps the later passes off this line. The ratio is then zeroed,
                        // because the direct land path reads scheme land data rather than the
                        // ratio.
                        line.setAddInfo("calcuted", true);
                        line.setRatio(BigDecimal.ZERO);
                    }
                }
            }
            // 再计算系数类型为1的系数*基数科目
            Iterator itF = listCostLine.iterator();
            // Second pass: unflagged coefficient-times-base lines with coefficientType 1 are
            // computed, under the same stage rule, before the general formulas that may reference
            // them.
            while (itF.hasNext()) {
                CostMLineVO line = (CostMLineVO) itF.next();
                if (!line.getAddInfo().containsKey("calcuted")) {
                    
                    if (line.getSubject().getComputingMethod() == 2
                            && line.getSubject().getCoefficientType() == 1
                            && ((stages > 1 && line.getStage() > 0) || stages == 1)) {
                        analysisFormula(costM, listCostLine, line.getOid(), pmMap, line.getProduct(), line.getRatio(),
                                financeInterest, capital, shareholderLoan, investRate, amountRate, priceRate, caled);
                        line.setAddInfo("calcuted", true);
                    }
                }
            }
            // 最后计算其余公式科目
            Iterator itL = listCostLine.iterator();
            while (itL.hasNext()) {
                CostMLineVO line = (CostMLineVO) itL.next();
                // Third pass covers everything not yet flagged. A method-2 line with a zero ratio
                // first falls back to the subject's default value. Method-2 and method-3 lines are
                // computed here with no stage filter, so stage-0 rows reach analysisFormula and
                // are filtered there.
                if (line.getAddInfo("calcuted") != null) {
                    continue;
                }
                if (line.getSubject().getComputingMethod() == 2
                        && line.getRatio().compareTo(BigDecimal.ZERO) == 0) {
                    line.setRatio(line.getSubject().getDefaultValue());
                }
                if (line.getSubject().getComputingMethod() == 3
                        || line.getSubject().getComputingMethod() == 2) {
                    // A line computed earlier only as a dependency inside analysisFormula is not
                    // flagged there, so this pass computes it again from the values current at
                    // that moment.
                    analysisFormula(costM, listCostLine, line.getOid(), pmMap, line.getProduct(), line.getRatio(),
                            financeInterest, capital, shareholderLoan, investRate, amountRate, priceRate, caled);
                    line.setAddInfo("calcuted", true);
                }
            }
            return costM;
        } else {
            return costM;
        }
    }
    
    /**
     * 根据预测收入表计算当前的销售收入
     * 
     * @param costM
     * @param listCostLine
     * @param income
     * @param stages
     * @throws BfpException
     */
    public void parseSaleIncome(CostMVO costM, List<CostMLineVO> listCostLine, IncomeMVO income, int stages)
            throws BfpException {
        
        // Copies forecast sales figures from the income voucher into the lines of the "销售收入"
        // subject, then fills that subject's stage-0 total rows. Stage lines read matching income
        // lines; in staged schemes the totals are then summed from those stage lines.
        Collection incomeLines = income.getIncomeMLine();
        
        // Nothing is copied when the voucher has no lines or the income has none; the total-row
        // step below still runs.
        if (costM.getCostMLine() != null && !costM.getCostMLine().isEmpty() && incomeLines != null
                && !incomeLines.isEmpty()) {
            // 根据收入表计算相关科目数据
            Iterator itL = listCostLine.iterator();
            while (itL.hasNext()) {
                
                CostMLineVO line = (CostMLineVO) itL.next();
                if ("销售收入".equals(line.getSubject().getName())) {
                    if (stages <= 1 || line.getStage() != 0) {// 非分期或不是总计行
                        String stageCond = "";
                        // With one stage, income lines are read from stage 1; otherwise they are
                        // read from the line's own stage. Example: stage 2 with product P gives
                        // the filter " product.oid.equals('P') && stage==2". A line without a
                        // product matches income lines of every product in that stage.
                        if (stages == 1) {
                            stageCond = "  stage==1";
                        } else {
                            stageCond = "  stage==" + line.getStage();
                        }
                        String expressContent = null;
                        if (line.getProduct() != null) {
                            expressContent = new StringBuilder(" product.oid.equals('").append(
                                    line.getProduct().getOid()).append("') && ").append(stageCond).toString();
                        } else {
                            expressContent = stageCond;
                        }
                        List lst = CollectionUtils.fetch(incomeLines, expressContent);
                        BigDecimal number1 = BigDecimal.ZERO;
                        BigDecimal salesAmount = BigDecimal.ZERO;
                        BigDecimal inputTax = BigDecimal.ZERO;
                        
                        // With no matching income lines, all three sums stay zero and the line is
                        // still overwritten and flagged, so the passes in calculationProfitLoss do
                        // not recompute it.
                        if (lst != null && !lst.isEmpty()) {
                            Iterator it = lst.iterator();
                            while (it.hasNext()) {
                                IncomeMLineVO l = (IncomeMLineVO) it.next();
                                salesAmount = salesAmount.add(formatBigDecimal(l.getSalesAmount()));
                                inputTax = inputTax.add(formatBigDecimal(l.getOutputTax()));
                            }
                        }
                        // amount1 and amount hold the gross sales, inputTax1 the summed output
                        // tax, and amount11 the sales net of that tax. Example: sales 1090 with
                        // tax 90 give amount11 1000.
                        line.setAmount1(salesAmount);
                        line.setInputTax1(inputTax);
                        line.setAmount11(salesAmount.subtract(formatBigDecimal(inputTax)));
                        line.setAmount(salesAmount);
                        line.setAddInfo("calcuted", true);
                    }
                }
            }
        }
        // With more than one stage, each stage-0 "销售收入" row gets amount1 and amount summed from
        // the stage-above-0 rows of the same subject and product. A total row without a product
        // sums the stage rows of every product. Both number columns and the ratio become zero.
        if (stages > 1) {
            // 分期 给总计赋值
            if (listCostLine != null && !listCostLine.isEmpty()) {
                Iterator it = listCostLine.iterator();
                while (it.hasNext()) {
                    CostMLineVO t = (CostMLineVO) it.next();
                    if (t.getStage() == 0) {
                        if ("销售收入".equals(t.getSubject().getName())) {
                            BigDecimal saleAmount = BigDecimal.ZERO;
                            BigDecimal amount = BigDecimal.ZERO;
                            BigDecimal number = BigDecimal.ZERO;
                            String expressC = "stage>0 && '销售收入'.equals(subject.name)";
                            if (t.getProduct() != null) {
                                expressC += new StringBuilder(" && product !=null && product.oid.equals('").append(
                                        t.getProduct().getOid()).append("')").toString();
                            }
                            // This filters the sorted cost lines, not the income lines, so the
                            // totals depend on the stage rows filled in the loop above.
                            List listStates = CollectionUtils.fetch(listCostLine, expressC);
                            if (listStates != null) {
                                Iterator it2 = listStates.iterator();
                                while (it2.hasNext()) {
                                    CostMLineVO vo = (CostMLineVO) it2.next();
                                    saleAmount = saleAmount.add(formatBigDecimal(vo.getAmount1()));
                                    amount = amount.add(formatBigDecimal(vo.getAmount()));
                                }
                                t.setAmount1(saleAmount);
                                t.setAmount(amount);
                                t.setNumber(number);
                                t.setNumber1(number);
                            }
                            t.setRatio(BigDecimal.ZERO);
                            if (t.getNumber1() != null && t.getNumber1().compareTo(BigDecimal.ZERO) > 0) {
                                t.setRatio(BigDecimal.ZERO);
                            }
                            
                        }
                    }
                }
            }
        } else {
            // 不分期 给总计赋值
            List totalLines = CollectionUtils.fetch(listCostLine, "stage==0 && '销售收入'.equals(subject.name)");
            // For unstaged schemes the stage-0 rows already received the income figures in the
            // loop above; here each such total row has its ratio set to zero.
            if (totalLines != null && !totalLines.isEmpty()) {
                Iterator it = totalLines.iterator();
                while (it.hasNext()) {
                    CostMLineVO t = (CostMLineVO) it.next();
                    
                    BigDecimal saleAmount = BigDecimal.ZERO;
                    BigDecimal amount = BigDecimal.ZERO;
                    BigDecimal number = BigDecimal.ZERO;
                    String expressC = "stage==0 && '销售收入'.equals(subject.name)";
                    if (t.getProduct() != null) {
                        expressC += " && product !=null && product.oid.equals('" + t.getProduct().getOid() + "')";
                    }
                    List listStates = CollectionUtils.fetch(listCostLine, expressC);
                    if (listStates != null) {
                        Iterator it2 = listStates.iterator();
                        while (it2.hasNext()) {
                            CostMLineVO l2 = (CostMLineVO) it2.next();
                            saleAmount = saleAmount.add(formatBigDecimal(l2.getAmount1()));
                            amount = amount.add(formatBigDecimal(l2.getAmount()));
                        }
                    }
                    
                    t.setRatio(BigDecimal.ZERO);
                    if (t.getNumber1() != null && t.getNumber1().compareTo(BigDecimal.ZERO) > 0) {
                        t.setRatio(BigDecimal.ZERO);
                    }
                }
            }
        }
    }
    
    /**
     * 分析公式并计算金额数字 如果另一个科目的计算方式与当前科目相同,会因为未计算,所以需要先处理一下
     */
    public CostMVO analysisFormula(CostMVO costM, List<CostMLineVO> listCostLine, String lineOid,
            HashMap<String, PMeasureSubjectVO> pmMap, ProductSchemeVO product, BigDecimal ratio, List financeInterest,
            List capital, List shareholderLoan, BigDecimal investRate, BigDecimal amountRate, BigDecimal priceRate,
            Set caled) throws BfpException {
        // Computes one line and returns the voucher. The line is found by oid and must exist: a
        // missing oid leaves line null, and the next dereference throws NullPointerException. The
        // product argument is passed on to the area lookups, while the line's own ratio is used
        // for the amount.
        MeasureSchemeVO measureScheme = costM.getMeasureScheme();
        
        CostMLineVO line = null;
        // Searches costM.getCostMLine rather than listCostLine; when called from
        // calculationProfitLoss, both hold the same line objects.
        Iterator<CostMLineVO> it = costM.getCostMLine().iterator();
        while (it.hasNext()) {
            CostMLineVO mline = it.next();
            if (mline.getOid().equals(lineOid)) {
                line = mline;
                break;
            }
        }
        String inversPara = line.getSubject().getBaseFormula();
        String productId = line.getProduct() == null ? "" : line.getProduct().getOid();
        // The key identifies a line by oid, stage and product oid, for example "L1^2^P1", or
        // "L1^0^" when there is no product. A "^caling" suffix marks the line as being computed.
        String id = line.getOid() + '^' + line.getStage() + '^' + productId;// 同一条记录
        // Finding the mark means the line is already being computed higher up the call chain.
        // Example: if A's formula references B and B's references A, the second entry into A
        // throws BizException naming A's subject. Every return below removes the mark, so the same
        // line can be computed again later.
        if (caled.contains(id + "^caling")) {// 检测循环引用
            throw new BizException(line.getSubject().getName() + ":自动计算时被循环引用！");
        }
        caled.add(id + "^caling");
        BasicParaVO basicParavo = MeasureSchemeUtils.getInstance().getBasicPara(measureScheme);
        int stages = basicParavo.getStages();
        // A stage count of 1 is folded to 0 here, so stages > 0 below means a staged scheme.
        if (stages == 1) {// 一期不分
            stages = 0;
        }
        short addedTaxType = basicParavo.getAddedTaxType();
        
        // Subjects with a computing method below 2 hold entered values and are returned untouched.
        if (line.getSubject().getComputingMethod() < 2) {
            caled.remove(id + "^caling");
            return costM;
        }
        
        // In staged schemes, stage-0 rows are totals. A subjectType-4 total row is computed only
        // if its subject name contains "率", and total rows of any other subject type are never
        // computed here.
        if (line.getSubject().getSubjectType() == 4 && stages > 0
                && line.getStage() == 0 && !line.getSubject().getName().contains("率")) {
            // 总计
            caled.remove(id + "^caling");
            return costM;
        }
        
        if (stages > 0 && line.getStage() == 0 && line.getSubject().getSubjectType() != 4) {
            // 费用类科目不用算总计
            caled.remove(id + "^caling");
            return costM;
        }
        
        // Stays true unless this line is the directly priced "土地价款" line; below, it decides
        // whether range-3 allocation uses land area or build area.
        boolean landCostGovernmentPurchase = true;
        // Direct land pricing uses the same condition as calculationProfitLoss. On this path the
        // line's formula is not evaluated at all.
        if (basicParavo.getObtainingLand() != 1 && basicParavo.getLandCost() != null
                && basicParavo.getLandCost().compareTo(BigDecimal.ZERO) > 0 && line.getSubject().getName().equals("土地价款")) {
            // 非政府批让的 需要直接计算土地价款的数据
            landCostGovernmentPurchase = false;
            // The land cost is multiplied by 10000 before allocation, and the results go straight
            // into the line's number and amount columns.
            BigDecimal landCost = MeasureSchemeUtils.getInstance().landCost(measureScheme).multiply(new BigDecimal(10000));
            
            BigDecimal landCostSum = BigDecimal.ZERO;
            BigDecimal landCostSale = BigDecimal.ZERO;
            BigDecimal landCostOperate = BigDecimal.ZERO;
            
            // Range 3 splits the cost by the stage's share of build area, then within the stage by
            // sale area: sum = cost × stageTotal / allTotal, sale = sum × stageSale / stageTotal,
            // operate = sum − sale. Example: cost 50000 with stage area 600 of 1000 gives 30000;
            // sale area 450 of 600 gives 22500, leaving operate at 7500. Shares are rounded to 10
            // decimals, and a zero overall area leaves all three at zero.
            if (line.getSubject().getCalculationRange() == 3) { // S*（总建/签证总建）
                
                List ls = MeasureSchemeUtils.getInstance().getProductIndexBuildAreaByStage(measureScheme);
                if (ls != null && !ls.isEmpty()) {
                    
                    BigDecimal sumArea = BigDecimal.ZERO;// 签证总建面
                    BigDecimal totalArea = BigDecimal.ZERO;// - 总建面
                    BigDecimal saleBuildArea = BigDecimal.ZERO;
                    BigDecimal operateBuildArea = BigDecimal.ZERO;
                    
                    for (int i = 0; i < ls.size(); i++) {
                        Map map = (Map) ls.get(i);
                        
                        // A total row of an unstaged scheme reads stage 1 of the area data.
                        int currStage = line.getStage();
                        if (line.getStage() == 0 && stages == 0) {
                            currStage = 1;
                        }
                        sumArea = sumArea.add((BigDecimal) map.get("totalArea"));
                        
                        int stage = (Integer) map.get("stage");
                        if (stage == currStage) {
                            totalArea = totalArea.add((BigDecimal) map.get("totalArea"));
                            saleBuildArea = saleBuildArea.add((BigDecimal) map.get("saleBuildArea"));
                            operateBuildArea = totalArea.add((BigDecimal) map.get("operateBuildArea"));
                        }
                    }
                    if (sumArea.compareTo(BigDecimal.ZERO) > 0) {
                        
                        landCostSum = landCost.multiply(totalArea.divide(sumArea, 10, RoundingMode.HALF_UP));
                        if (totalArea.compareTo(BigDecimal.ZERO) > 0) {
                            landCostSale = landCostSum.multiply(saleBuildArea.divide(totalArea, 10, RoundingMode.HALF_UP));
                        }
                        
                        landCostOperate = landCostSum.subtract(landCostSale);
                    }
                }
            } else if (line.getSubject().getCalculationRange() == 1) {// R*（可销/签证可销）
                // 可售面积 取可售签证..
                List ls = MeasureSchemeUtils.getInstance().getProductIndexBuildAreaByStage(measureScheme);
                // Range 1 allocates only by the stage's share of saleable area, and only the sale
                // columns receive a value. number and amount stay zero because landCostSum is not
                // assigned on this path.
                if (ls != null && !ls.isEmpty()) {
                    BigDecimal sumArea = BigDecimal.ZERO;// 签证总建面
                    BigDecimal saleBuildArea = BigDecimal.ZERO;
                    
                    for (int i = 0; i < ls.size(); i++) {
                        Map map = (Map) ls.get(i);
                        int currStage = line.getStage();
                        if (line.getStage() == 0 && stages == 0) {
                            currStage = 1;
                        }
                        sumArea = sumArea.add((BigDecimal) map.get("saleBuildArea"));// 签证 可售面积
                        int stage = (Integer) map.get("stage");
                        if (stage == currStage) {
                            saleBuildArea = saleBuildArea.add((BigDecimal) map.get("saleBuildArea"));
                        }
                    }
                    if (sumArea.compareTo(BigDecimal.ZERO) > 0) {
                        landCostSale = landCost.multiply(saleBuildArea.divide(sumArea, 10, RoundingMode.HALF_UP));
                    }
                }
            } else if (line.getSubject().getCalculationRange() == 2) {// Q*(自持/签证自持)
                // Range 2 does the same with self-held area, but rounds the share to 2 decimals,
                // so 1 of 3 gives 0.33 rather than 0.3333333333.
                List ls = MeasureSchemeUtils.getInstance().getProductIndexBuildAreaByStage(measureScheme);
                if (ls != null && !ls.isEmpty()) {
                    
                    BigDecimal sumArea = BigDecimal.ZERO;// 签证总建面
                    BigDecimal totalArea = BigDecimal.ZERO;// - 总建面
                    BigDecimal operateBuildArea = BigDecimal.ZERO;
                    
                    for (int i = 0; i < ls.size(); i++) {
                        Map map = (Map) ls.get(i);
                        int currStage = line.getStage();
                        if (line.getStage() == 0 && stages == 0) {
                            currStage = 1;
                        }
                        sumArea = sumArea.add((BigDecimal) map.get("operateBuildArea"));
                        int stage = (Integer) map.get("stage");
                        if (stage == currStage) {
                            operateBuildArea = operateBuildArea.add((BigDecimal) map.get("operateBuildArea"));
                        }
                    }
                    if (sumArea.compareTo(BigDecimal.ZERO) > 0) {
                        
                        landCostOperate = landCost.multiply(operateBuildArea.divide(sumArea, 2, RoundingMode.HALF_UP));
                    }
                    
                }
                
            }
            // The number columns receive money values here. isTax decides whether they land in the
            // tax-inclusive columns (amount, amount1, amount2) or the net ones (amountNo,
            // amount11, amount21); setTax then derives the other family.
            line.setNumber1(landCostSale);
            line.setNumber2(landCostOperate);
            line.setNumber(landCostSum);
            if (line.getSubject().isTax()) {// 内含
                line.setAmount1(landCostSale);
                line.setAmount2(landCostOperate);
                line.setAmount(landCostSum);
            } else {// 不含税...
                line.setAmount11(landCostSale);
                line.setAmount21(landCostOperate);
                line.setAmountNo(landCostSum);
            }
            // 需要处理当前科目的可计算增值税额
            setTax(line, addedTaxType);
            caled.remove(id + "^caling");
            return costM;
        }
        // For coefficient times base, the base comes from the subject's formula and the amount is
        // base × ratio, divided by 100 unless coefficientType is 1 or 3. Example: base 20000 and
        // ratio 3 give 600 with coefficientType 2, but 60000 with coefficientType 1.
        if (line.getSubject().getComputingMethod() == 2) {// 系数*基数
            // 基数
            
            BigDecimal baseValue = parseFormula(costM, listCostLine, line, product, inversPara, investRate, amountRate,
                    priceRate, financeInterest, capital, shareholderLoan, caled, pmMap);
            // 金额
            BigDecimal amount = baseValue.multiply(line.getRatio());
            
            if (line.getSubject().getCoefficientType() != 3
                    && line.getSubject().getCoefficientType() != 1) {
                // 除以100.
                amount = amount.divide(new BigDecimal(100));
            }
            
            // Range 1 books everything on the sale side and range 2 on the self-held side; number
            // holds the base and amount the result.
            if (line.getSubject().getCalculationRange() == 1) {
                line.setNumber1(baseValue);
                line.setNumber(baseValue);
                if (line.getSubject().isTax()) {// 内含
                    line.setAmount1(amount);
                    line.setAmount(amount);
                } else {
                    line.setAmount11(amount);
                    line.setAmountNo(amount);
                }
                
            } else if (line.getSubject().getCalculationRange() == 2) {
                line.setNumber2(baseValue);
                line.setNumber(baseValue);
                if (line.getSubject().isTax()) {// 内含
                    line.setAmount2(amount);
                    line.setAmount(amount);
                } else {
                    line.setAmount21(amount);
                    line.setAmountNo(amount);
                }
            } else if (line.getSubject().getCalculationRange() == 3) {
                
                // Range 3 splits by the product's sale share of area in this stage. Example:
                // amount 30 with sale area 800 of total 1000 gives rate 0.8, amount1 24 and
                // amount2 6. With a zero total area nothing is written, so the columns keep their
                // previous values.
                Map mapc = null; // 契税及政府批让的土地价款按占地面积分摊,其余按建筑面积
                if ("契税".equals(line.getSubject().getName())
                        || ("土地价款".equals(line.getSubject().getName()) && landCostGovernmentPurchase)) {
                    mapc = MeasureSchemeUtils.getInstance().getProductIndexTotalLandArea(measureScheme, product,
                            line.getStage());
                } else {
                    mapc = MeasureSchemeUtils.getInstance().getProductIndexTotalBuildArea(measureScheme, product,
                            line.getStage());
                }
                
                BigDecimal total = (BigDecimal) mapc.get("totalArea"); // 总
                BigDecimal sale = (BigDecimal) mapc.get("saleArea");
                BigDecimal operate = (BigDecimal) mapc.get("operateArea"); // 自持
                BigDecimal saleRate = BigDecimal.ZERO; // 分配比例
                if (total.compareTo(BigDecimal.ZERO) > 0) {
                    saleRate = sale.divide(total, 10, RoundingMode.HALF_UP);
                    
                    // 需要保存面积
                    line.setNumber1(baseValue.multiply(saleRate));
                    line.setNumber2(baseValue.subtract(line.getNumber1()));
                    line.setNumber(baseValue);
                    if (line.getSubject().isTax()) {// 内含
                        line.setAmount1(amount.multiply(saleRate));
                        line.setAmount2(amount.subtract(line.getAmount1()));
                        
                        line.setAmount(amount);
                    } else {
                        line.setAmount11(amount.multiply(saleRate));
                        line.setAmount21(amount.subtract(line.getAmount11()));
                        line.setAmountNo(amount);
                    }
                    
                }
                
            }
            logger().debug(
                    new StringBuilder("\n").append(line.getSubject().getName()).append("系数*基数 系数:").append(line.getRatio())
                            .append(" 基数：").append(baseValue).append(" 计算结果:").append(amount).toString());
        } else if (line.getSubject().getComputingMethod() == 3) { // 指标分析
            line.getSubject().getName().equals("年化投资收益率%");
            // Indicator subjects book the formula result itself, with null turned into zero, and
            // apply no ratio.
            BigDecimal rs = parseFormula(costM, listCostLine, line, product, inversPara, investRate, amountRate, priceRate,
                    financeInterest, capital, shareholderLoan, caled, pmMap);
            rs = formatBigDecimal(rs);
            if (line.getSubject().getCalculationRange() == 1) {
                line.setNumber1(rs);
                line.setNumber(rs);
                if (line.getSubject().isTax()) {// 内含
                    line.setAmount1(rs);
                    line.setAmount(rs);
                } else {
                    line.setAmount11(rs);
                    line.setAmountNo(rs);
                }
                
            } else if (line.getSubject().getCalculationRange() == 2) {
                line.setNumber2(rs);
                line.setNumber(rs);
                if (line.getSubject().isTax()) {// 内含
                    line.setAmount2(rs);
                    line.setAmount(rs);
                } else {
                    line.setAmount21(rs);
                    line.setAmountNo(rs);
                }
            } else if (line.getSubject().getCalculationRange() == 3) {
                // A staged total row of subjectType 4 splits by the scheme-wide sale share over
                // all stages rather than by one stage. Example: sale areas 300 and 500 over a
                // total of 1000 give rate 0.8.
                if (line.getSubject().getSubjectType() == 4
                        && line.getStage() == 0 && stages > 1) {
                    List ls = MeasureSchemeUtils.getInstance().getProductIndexBuildAreaByStage(measureScheme);
                    if (ls != null && !ls.isEmpty()) {
                        
                        BigDecimal sumArea = BigDecimal.ZERO;// 签证总建面
                        BigDecimal totalArea = BigDecimal.ZERO;// - 总建面
                        BigDecimal saleBuildArea = BigDecimal.ZERO;
                        BigDecimal operateBuildArea = BigDecimal.ZERO;
                        BigDecimal saleRate = BigDecimal.ZERO;
                        for (int i = 0; i < ls.size(); i++) {
                            Map map = (Map) ls.get(i);
                            sumArea = sumArea.add((BigDecimal) map.get("totalArea"));
                            saleBuildArea = saleBuildArea.add((BigDecimal) map.get("saleBuildArea"));
                            operateBuildArea = totalArea.add((BigDecimal) map.get("operateBuildArea"));
                        }
                        if (sumArea.compareTo(BigDecimal.ZERO) > 0) {
                            saleRate = saleBuildArea.divide(sumArea, 10, RoundingMode.HALF_UP);
                            
                            // 需要保存面积
                            line.setNumber1(rs.multiply(saleRate));
                            line.setNumber2(rs.subtract(line.getNumber1()));
                            line.setNumber(rs);
                            
                            // amount2 copies number2, and the whole amount is number1 + number2,
                            // which sums back to rs exactly because number2 was taken as the
                            // remainder.
                            if (line.getSubject().isTax()) {// 内含
                                line.setAmount1(rs.multiply(saleRate));
                                line.setAmount2(line.getNumber2());
                                line.setAmount(line.getNumber1().add(line.getNumber2()));
                                
                            } else {// 不内含
                                line.setAmount11(rs.multiply(saleRate));
                                line.setAmount21(line.getNumber2());
                                line.setAmountNo(line.getNumber1().add(line.getNumber2()));
                            }
                            
                        }
                    }
                } else {
                    Map mapc = MeasureSchemeUtils.getInstance().getProductIndexTotalBuildArea(measureScheme, product,
                            line.getStage());
                    
                    BigDecimal total = (BigDecimal) mapc.get("totalArea"); // 总
                    BigDecimal sale = (BigDecimal) mapc.get("saleArea");
                    BigDecimal operate = (BigDecimal) mapc.get("operateArea"); // 自持
                    BigDecimal saleRate = BigDecimal.ZERO; // 分配比例
                    if (total.compareTo(BigDecimal.ZERO) > 0) {
                        saleRate = sale.divide(total, 10, RoundingMode.HALF_UP);
                        
                        // 需要保存面积
                        line.setNumber1(rs.multiply(saleRate));
                        line.setNumber2(rs.subtract(line.getNumber1()));
                        line.setNumber(rs);
                        
                        if (line.getSubject().isTax()) {// 内含
                            line.setAmount1(rs.multiply(saleRate));
                            line.setAmount2(line.getNumber2());
                            line.setAmount(line.getNumber1().add(line.getNumber2()));
                            
                        } else {// 不内含
                            line.setAmount11(rs.multiply(saleRate));
                            line.setAmount21(line.getNumber2());
                            line.setAmountNo(line.getNumber1().add(line.getNumber2()));
                        }
                        
                    }
                }
            }
            // 值没用
            line.setNumber(BigDecimal.ZERO);
            // The numbers were only intermediate values here: the amount columns were filled from
            // them above, so clearing them leaves the amounts intact.
            line.setNumber1(BigDecimal.ZERO);
            line.setNumber2(BigDecimal.ZERO);
        }
        
        // The in-progress mark is removed before setTax, which only derives columns and does not
        // recurse.
        caled.remove(id + "^caling");
        // 更新可计算进项及可计算金额
        setTax(line, addedTaxType);
        return costM;
    }
    
    /**
     * 设置可计算进项及可计算金额
     * 
     * @param line
     * @param addedTaxType
     */
    public void setTax(CostMLineVO line, short addedTaxType) {
        // Completes the line's two column families. For addedTaxType 1 and subjectType 1, input
        // tax is derived for each side from the subject's input-tax percentage; other lines keep
        // whatever input tax they already hold. Tax-inclusive lines then get net = inclusive −
        // tax, and net lines get inclusive = net + tax.
        if (addedTaxType == 1) {
            if (line.getSubject().getSubjectType() == 1) {
                // The input-tax percentage becomes a fraction, so 9 becomes 0.09; a null
                // percentage counts as zero.
                BigDecimal inputTaxRate = formatBigDecimal(line.getSubject().getInputTax()).divide(new BigDecimal(100));
                if (line.getSubject().isTax()) {// 内含
                    
                    // Inclusive amounts contain the tax, so tax = amount × r / (1 + r), rounded to
                    // 2 decimals. Example: 1090 at 9% gives 90.00.
                    line.setInputTax1(formatBigDecimal(line.getAmount1()).multiply(inputTaxRate).divide(
                            BigDecimal.ONE.add(inputTaxRate), 2, RoundingMode.HALF_UP));
                    line.setInputTax2(formatBigDecimal(line.getAmount2()).multiply(inputTaxRate).divide(
                            BigDecimal.ONE.add(inputTaxRate), 2, RoundingMode.HALF_UP));
                    line.setInputTax(formatBigDecimal(line.getInputTax1()).add(formatBigDecimal(line.getInputTax2())));
                } else {// 不内含
                    // Net amounts exclude the tax, so tax = amount × r with no rounding. Example:
                    // 1000 at 9% gives 90.00.
                    line.setInputTax1(formatBigDecimal(line.getAmount11()).multiply(inputTaxRate));
                    
                    line.setInputTax2(formatBigDecimal(line.getAmount21()).multiply(inputTaxRate));
                    line.setInputTax(formatBigDecimal(line.getInputTax1()).add(formatBigDecimal(line.getInputTax2())));
                }
                
            }
        }
        if (line.getSubject().isTax()) {// 内含
            line.setAmount11(formatBigDecimal(line.getAmount1()).subtract(formatBigDecimal(line.getInputTax1())));
            line.setAmount21(formatBigDecimal(line.getAmount2()).subtract(formatBigDecimal(line.getInputTax2())));
            line.setAmountNo(formatBigDecimal(line.getAmount11()).add(formatBigDecimal(line.getAmount21())));
        } else {// 不内含
            line.setAmount1(formatBigDecimal(line.getAmount11()).add(formatBigDecimal(line.getInputTax1())));
            line.setAmount2(formatBigDecimal(line.getAmount21()).add(formatBigDecimal(line.getInputTax2())));
            line.setAmount(formatBigDecimal(line.getAmount11()).add(formatBigDecimal(line.getAmount21())));
        }
    }
    
    public BigDecimal parseBaseValue(CostMVO costM, List<CostMLineVO> listCostLine, CostMLineVO line,
            ProductSchemeVO product, String inversPara, BigDecimal investRate, BigDecimal amountRate,
            BigDecimal priceRate, List financeInterest, List capital, List shareholderLoan, Set caled)
            throws BfpException {
        
        return BigDecimal.ZERO;
    }
    
    /**
     * Evaluates the subject's base formula for one line. A token starting with "Ⅰ." becomes the
     * variable area, one starting with "Ⅱ." becomes the English key of a parameter, and one
     * starting with "Ⅲ." becomes a subject oid. Each gets its value in the map, and the rewritten
     * text is evaluated with OGNL. Example: "Ⅱ.项目溢价 * 2" for a type-1 subject becomes "premium *
     * 2", with premium bound to the parameter value.
     */
    public BigDecimal parseFormula(CostMVO costM, List<CostMLineVO> listCostLine, CostMLineVO line,
            ProductSchemeVO product, String inversPara, BigDecimal investRate, BigDecimal amountRate,
            BigDecimal priceRate, List financeInterest, List capital, List shareholderLoan, Set caled,
            HashMap<String, PMeasureSubjectVO> pmMap) throws BfpException {
        
        MeasureSchemeVO measureScheme = costM.getMeasureScheme();
        measureScheme.getpMeasureSubject();
        
        String express = line.getSubject().getBaseFormula();
        
        Map map = new HashMap();
        // Splitting on single spaces means "Ⅲ.A+Ⅲ.B" written without spaces is read as one token
        // starting with "Ⅲ.", which is then rejected as an unknown subject.
        String[] arrExp = express.trim().split(" ");
        for (int i = 0; i < arrExp.length; i++) {
            String t = arrExp[i];
            if ("".equals(t)) {
                continue;
            }
            // The area value depends on the line's calculationRange: 1 takes the sale area, 2 the
            // self-held area, and anything else the total. amountRate scales the value inside
            // parsePlanTarget.
            if (t.startsWith("Ⅰ.")) {
                // 测算指标
                BigDecimal saleArea = BigDecimal.ZERO;
                BigDecimal operateArea = BigDecimal.ZERO;
                Map mapI = parsePlanTarget(costM, listCostLine, line, product, null, t, amountRate, line.getStage());
                if (line.getSubject().getCalculationRange() == 1) {
                    map.put("area", (BigDecimal) mapI.get("sale"));
                } else if (line.getSubject().getCalculationRange() == 2) {
                    map.put("area", (BigDecimal) mapI.get("operate"));
                } else {// 默认全部
                    map.put("area", (BigDecimal) mapI.get("total"));
                }
                // Every "Ⅰ." token is rewritten to the same variable name, area.
                express = express.replace(t, "area");
            }
            
            // 参数
            if (t.startsWith("Ⅱ.")) {
                String t1 = t.replace("Ⅱ.", "");
                // 投资拟定参数 需要根据不同主体类型获取
                Map investParaMap = getInvestpara(Integer.toString(line.getSubject().getType()).toString());
                String key = getKeyByValue(investParaMap, t1);
                if (StringUtils.isEmpty(key)) {
                    throw new BizException(t + "不是合法的标准参数 ！");
                }
                // Only whole occurrences bounded by an operator, a parenthesis, a space or either
                // end of the text are renamed, so a parameter name contained inside a longer token
                // is left alone.
                List list = StringUtils.fetchAllString(express, "(^|[\\+\\-\\*\\/\\(\\)\\s])" + t
                        + "([\\+\\-\\*\\/\\(\\)\\s]|$)");
                
                Iterator<String> it = list.iterator();
                while (it.hasNext()) {
                    String s = it.next();
                    
                    String s2 = s.replace(t, key);
                    
                    express = express.replace(s, s2);
                }
                
                // The value is computed from the full token with its prefix, which is the form
                // parseInvestPara compares against.
                BigDecimal val = parseInvestPara(costM, listCostLine, line, product, t.trim(), financeInterest,
                        capital, shareholderLoan, investRate, amountRate, priceRate, caled, pmMap);
                map.put(key, val);
                
            }
            
            // 测算科目
            if (t.startsWith("Ⅲ.")) {
                String t1 = t.replace("Ⅲ.", "");
                
                // Subjects are looked up by name in pmMap; an unknown name throws BizException.
                PMeasureSubjectVO detail = pmMap.get(t1);
                
                if (detail != null) {
                    // The prefix is dropped first, then bounded occurrences of the name are
                    // replaced by the subject oid, which becomes the OGNL variable.
                    express = express.replace(t, t1);
                    // 取科目的编码主键
                    List list = StringUtils.fetchAllString(express, "(^|[\\+\\-\\*\\/\\(\\)\\s])" + t1
                            + "([\\+\\-\\*\\/\\(\\)\\s]|$)");
                    
                    Iterator<String> it = list.iterator();
                    while (it.hasNext()) {
                        String s = it.next();
                        
                        String s2 = s.replace(t1, detail.getOid());
                        
                        express = express.replace(s, s2);
                    }
                    
                    // parseMeasureSubject may compute the referenced lines first, recursing
                    // through analysisFormula with the shared cycle set.
                    BigDecimal val = parseMeasureSubject(costM, listCostLine, line, product, t, caled, financeInterest,
                            capital, shareholderLoan, investRate, amountRate, priceRate, pmMap);
                    map.put(detail.getOid(), val);
                } else {
                    throw new BizException(t + "不是合法的测算科目 ！");
                }
            }
            
        }
        Object rs = null;
        // A percent sign is rewritten as text, so "x%" becomes "x/100" before evaluation.
        express = express.replace("%", "/100");
        try {
            // The scan rejects any name not bound in the map, so leftover text such as an unknown
            // word fails with BizException before OGNL sees it.
            if (!isArithmeticExpression(express, map)) {
                throw new BizException(new StringBuilder("计算错误！").append(express).toString());
            }
            rs = Ognl.getValue(express, map);
            logger().debug(
                    new StringBuilder("\n").append(line.getSubject().getName()).append("计算结果：").append(rs).append(
                            " 公式：").append(line.getSubject().getBaseFormula()).append(" 解析内容：").append(express)
                            .toString());
            
            // A null result is rejected as a calculation error, and so is a boolean result, such
            // as one from a comparison in the formula.
            if (rs == null) {
                
                throw new BizException(new StringBuilder("计算错误！").append(express).toString());
                
            } else if (rs instanceof Boolean) {
                throw new BizException(new StringBuilder("计算错误！").append(express).toString());
                
            }
            
            // The OGNL result is converted through its string form, so both integer and floating
            // results become BigDecimal.
            rs = new BigDecimal(rs.toString());
            
            // A positive investRate raises results of subjectType 1, and a positive priceRate
            // raises results of subjectType 3, each as a percentage. Example: 1000 with investRate
            // 5 becomes 1050.
            if (investRate != null && investRate.compareTo(BigDecimal.ZERO) > 0
                    && line.getSubject().getSubjectType() == 1) {
                rs = ((BigDecimal) rs).multiply(BigDecimal.ONE.add(investRate.divide(new BigDecimal(100))));
            }
            if (priceRate != null && priceRate.compareTo(BigDecimal.ZERO) > 0
                    && line.getSubject().getSubjectType() == 3) {
                rs = ((BigDecimal) rs).multiply(BigDecimal.ONE.add(priceRate.divide(new BigDecimal(100))));
            }
            
        } catch (Exception e) {
            // A BizException propagates. Any other exception is logged and swallowed, and the
            // method returns rs as it stood, which is null when OGNL itself failed.
            logger().error(
                    new StringBuilder("\n科目[").append(line.getSubject().getName()).append("]计算异常=").append(
                            e.getClass().getCanonicalName()).append("--").append(e.getMessage()).toString());
            if (e instanceof BizException) {
                throw (BizException) e;
            }
        }
        
        return (BigDecimal) rs;
    }
    
    /**
     * 公式中的名称只能是已解析的变量
     */
    private static boolean isArithmeticExpression(String express, Map variables) {
        // Scans the expression once. Digit runs with dots are numbers, identifier runs must be
        // keys of variables, and every other character is accepted, including operators,
        // parentheses, spaces and quotes. Example: "premium * 2" passes when premium is bound, and
        // "premium * foo" fails. A name starting with a digit is read as a number followed by a
        // separate name, and it fails unless that name is also a key.
        int i = 0;
        int len = express.length();
        while (i < len) {
            char ch = express.charAt(i);
            if (Character.isDigit(ch)) {
                i++;
                while (i < len && (Character.isDigit(express.charAt(i)) || express.charAt(i) == '.')) {
                    i++;
                }
            } else if (Character.isJavaIdentifierStart(ch)) {
                int start = i;
                i++;
                while (i < len && Character.isJavaIdentifierPart(express.charAt(i))) {
                    i++;
                }
                if (!variables.containsKey(express.substring(start, i))) {
                    return false;
                }
            } else {
                i++;
            }
        }
        return true;
    }
    
    /*
     * 汇总所引用科目及其下级科目的金额
     */
    public BigDecimal parseMeasureSubject(CostMVO costM, List<CostMLineVO> listCostLine, CostMLineVO line,
            ProductSchemeVO product, String inversPara, Set caled, List financeInterest, List capital,
            List shareholderLoan, BigDecimal investRate, BigDecimal amountRate, BigDecimal priceRate,
            HashMap<String, PMeasureSubjectVO> pmMap) throws BfpException {
        // Returns the summed amounts of the referenced subject and its summable descendants for
        // the current line's stage. A matching line's structId starts with the referenced
        // structId. Descendants flagged notSum are left out, the referenced subject itself always
        // counts, and the current line's own subject at its own stage is excluded. Unflagged
        // matches are computed first through analysisFormula.
        MeasureSchemeVO measureScheme = costM.getMeasureScheme();
        BigDecimal res = BigDecimal.ZERO;
        
        measureScheme.getpMeasureSubject();
        
        line.setAmount1(BigDecimal.ZERO);
        line.setAmount1(BigDecimal.ZERO);
        // The referenced name arrives with its "Ⅲ." prefix, which is stripped before the pmMap
        // lookup.
        inversPara = inversPara.replace("Ⅲ.", "");
        String stageCond = " && stage==" + line.getStage() + " ";
        if (line.getSubject().getSubjectType() == 4
                && line.getSubject().getName().contains("率") && line.getStage() == 0) {
            // 总计科目
            stageCond = " ";
        }
        
        PMeasureSubjectVO pvo = pmMap.get(inversPara);
        
        // The self-held part applies to any range other than 1. It sums amount2 for tax-inclusive
        // subjects and amount21 otherwise, choosing by the current line's subject.
        if (line.getSubject().getCalculationRange() != 1) {// 含自持
            
            // 算下级科目
            List lst = new ArrayList();
            
            if (listCostLine != null && !listCostLine.isEmpty()) {
                for (int i = 0; i < listCostLine.size(); i++) {
                    CostMLineVO mLine = listCostLine.get(i);
                    PMeasureSubjectVO sb = mLine.getSubject();
                    
                    // The stage must match, except for a stage-0 subjectType-4 line whose name
                    // contains "率", which sums matching lines of every stage. Example: referenced
                    // structId "01" matches lines of "01" and "0105" at the same stage.
                    if (sb != null && sb.getStructId().startsWith(pvo.getStructId())
                            && ((!sb.equals(pvo) && (!sb.isNotSum())) || sb.equals(pvo))
                            && (!mLine.getSubject().equals(line.getSubject()) || mLine.getStage() != line.getStage())
                            && ((line.getSubject().getSubjectType() == 4
                                    && line.getSubject().getName().contains("率") && line.getStage() == 0)
                                    || mLine.getStage() == line.getStage())) {
                        if (!mLine.getAddInfo().containsKey("calcuted")) {
                            // 先算子科目.
                            analysisFormula(costM, listCostLine, mLine.getOid(), pmMap, mLine.getProduct(), mLine
                                    .getRatio(), financeInterest, capital, shareholderLoan, investRate, amountRate,
                                    priceRate, caled);
                        }
                        
                        lst.add(mLine);
                    }
                }
            }
            
            if (lst != null && !lst.isEmpty()) {
                BigDecimal amount2 = BigDecimal.ZERO;
                BigDecimal amount21 = BigDecimal.ZERO;
                
                Iterator it = lst.iterator();
                
                while (it.hasNext()) {
                    CostMLineVO l = (CostMLineVO) it.next();
                    amount2 = amount2.add(formatBigDecimal(l.getAmount2()));
                    amount21 = amount21.add(formatBigDecimal(l.getAmount21()));
                }

                if (line.getSubject().isTax()) {
                    res = amount2;
                } else {
                    res = amount21;
                }
            } else {
                logger().debug(
                        line.getSubject().getName() + " 没找到对应的计算科目:" + inversPara);
            }
        }
        
        // The sale part applies to any range other than 2. It adds amount1 or amount11 to the
        // self-held result, so range 3 yields both parts together; for example, self-held 400 and
        // sale 600 give 1000.
        if (line.getSubject().getCalculationRange() != 2) {// 含可售
            
            // When the referenced subject is missing, the method only logs and leaves the
            // self-held result unchanged.
            if (pvo != null) {
                // 算下级科目
                List lst = new ArrayList();
                if (listCostLine != null && !listCostLine.isEmpty()) {
                    for (int i = 0; i < listCostLine.size(); i++) {
                        CostMLineVO mLine = listCostLine.get(i);
                        PMeasureSubjectVO sb = mLine.getSubject();
                        
                        // Here, names containing "年化投资收益率" are kept out of the every-stage rule,
                        // so such total rows sum only the stage-0 sale amounts.
                        if (sb != null && sb.getStructId().startsWith(pvo.getStructId())
                                && ((!sb.equals(pvo) && (!sb.isNotSum())) || sb.equals(pvo))
                                && (!mLine.getSubject().equals(line.getSubject()) || mLine.getStage() != line.getStage())
                                && ((line.getSubject().getSubjectType() == 4
                                        && line.getSubject().getName().contains("率") && line.getStage() == 0
                                        && !line.getSubject().getName().contains("年化投资收益率"))
                                        || mLine.getStage() == line.getStage())) {
                            if (!mLine.getAddInfo().containsKey("calcuted")) {
                                // 先算子科目.
                                analysisFormula(costM, listCostLine, mLine.getOid(), pmMap, mLine.getProduct(), mLine
                                        .getRatio(), financeInterest, capital, shareholderLoan, investRate, amountRate,
                                        priceRate, caled);
                            }
                            
                            lst.add(mLine);
                        }
                    }
                }
                
                if (lst != null && !lst.isEmpty()) {
                    BigDecimal amount1 = BigDecimal.ZERO;
                    BigDecimal amount11 = BigDecimal.ZERO;
                    
                    Iterator it = lst.iterator();
                    
                    while (it.hasNext()) {
                        CostMLineVO l = (CostMLineVO) it.next();
                        amount1 = amount1.add(formatBigDecimal(l.getAmount1()));
                        amount11 = amount11.add(formatBigDecimal(l.getAmount11()));
                        
                    }
                    if (line.getSubject().isTax()) {
                        res = formatBigDecimal(res).add(amount1);
                        
                    } else {
                        res = formatBigDecimal(res).add(amount11);
                    }
                } else {
                    
                    logger().debug("未找到对应的计算公式科目：" + inversPara);
                }
                
            } else {
                logger().debug("未找到对应的计算公式科目" + inversPara);
            }
            
        }
        return res;
    }
    
    /**
     * Returns the total, sale and self-held ("operate") areas for "Ⅰ.建筑面积" or "Ⅰ.占地面积", each
     * scaled by 1 + amount/100, where amount is the amountRate passed in by parseFormula. Any
     * other indicator name returns all three as zero.
     */
    public Map parsePlanTarget(CostMVO costM, List<CostMLineVO> listCostLine, CostMLineVO line, ProductSchemeVO product,
            BigDecimal ratio, String inversPara, BigDecimal amount, int stage) throws BfpException {
        MeasureSchemeVO measureScheme = costM.getMeasureScheme();
        
        Map map = new HashMap();
        map.put("total", BigDecimal.ZERO);
        map.put("sale", BigDecimal.ZERO);
        map.put("operate", BigDecimal.ZERO);
        
        BigDecimal rate = new BigDecimal(1);
        // The percentage is rounded to 2 decimals before it is added. Example: amount 5 gives rate
        // 1.05, so 1000 becomes 1050.00; a null or zero amount keeps rate 1.
        if (amount != null && amount.compareTo(BigDecimal.ZERO) != 0) {
            rate = rate.add(amount.divide(new BigDecimal(100), 2, RoundingMode.HALF_UP));
        }
        // 总计时要转换
        if (stage == 0) {
            // A stage-0 total row reads the first stage's areas.
            stage = 1;
        }
        
        if (inversPara.equals("Ⅰ.建筑面积")) {
            if (line.getSubject().getCalculationRange() == 3) {
                Map m = MeasureSchemeUtils.getInstance()
                        .getProductIndexTotalBuildArea(measureScheme, product, stage);
                map.put("total", ((BigDecimal) m.get("totalArea")).multiply(rate));
                map.put("sale", ((BigDecimal) m.get("saleArea")).multiply(rate));
                map.put("operate", ((BigDecimal) m.get("operateArea")).multiply(rate));
            } else if (line.getSubject().getCalculationRange() == 1) {
                // For range 1 the total equals the sale area and the self-held entry stays zero;
                // range 2 mirrors this with the self-held area.
                BigDecimal res = MeasureSchemeUtils.getInstance().getProductIndexTotalSaleBuildArea(measureScheme,
                        product, stage);
                map.put("sale", res.multiply(rate));
                map.put("total", res.multiply(rate));
                
            } else if (line.getSubject().getCalculationRange() == 2) {
                BigDecimal res = MeasureSchemeUtils.getInstance().getProductIndexTotalOperateBuildArea(measureScheme,
                        product, stage);
                map.put("operate", res.multiply(rate));
                map.put("total", res.multiply(rate));
                
            }
        } else if (inversPara.equals("Ⅰ.占地面积")) {
            
            if (line.getSubject().getCalculationRange() == 3) {
                Map m = MeasureSchemeUtils.getInstance().getProductIndexTotalLandArea(measureScheme, product, stage);
                map.put("total", ((BigDecimal) m.get("totalArea")).multiply(rate));
                map.put("sale", ((BigDecimal) m.get("saleArea")).multiply(rate));
                map.put("operate", ((BigDecimal) m.get("operateArea")).multiply(rate));
                
            } else if (line.getSubject().getCalculationRange() == 1) {
                BigDecimal res = MeasureSchemeUtils.getInstance().getProductIndexTotalSaleLandArea(measureScheme,
                        product, stage);
                map.put("sale", res.multiply(rate));
                map.put("total", res.multiply(rate));
            } else if (line.getSubject().getCalculationRange() == 2) {
                BigDecimal res = MeasureSchemeUtils.getInstance().getProductIndexTotalOperateLandArea(measureScheme,
                        product, stage);
                map.put("operate", res.multiply(rate));
                map.put("total", res.multiply(rate));
                
            }
        }
        return map;
    }
    
    /**
     * Computes the value of one "Ⅱ." parameter for the line; the token arrives with its prefix.
     * Stage 0 is read as stage 1 for the area shares and the finance lists. Zero is returned for
     * names without a branch, including names that getInvestpara offers such as "Ⅱ.运营年度", and for
     * the finance names when their list is null or empty.
     */
    public BigDecimal parseInvestPara(CostMVO costM, List<CostMLineVO> listCostLine, CostMLineVO line,
            ProductSchemeVO product, String inversPara, List financeInterest, List capital, List shareholderLoan,
            BigDecimal investRate, BigDecimal amountRate, BigDecimal priceRate, Set caled,
            HashMap<String, PMeasureSubjectVO> pmMap) throws BfpException {
        MeasureSchemeVO measureScheme = costM.getMeasureScheme();
        
        BasicParaVO basicPara = MeasureSchemeUtils.getInstance().getBasicPara(measureScheme);
        int stage = line.getStage();
        if (stage == 0) {
            stage = 1;// 总计时取第一期
        }
        int Stages = basicPara.getStages();
        // This default filter matters only for the land-added-tax lookup, where staged schemes
        // replace it with the line's own stage.
        String stageCond = "";
        if (Stages == 1) {// 不分期
            stageCond = " && stage==0";
        } else {
            stageCond = " && stage>0";
        }
        if (inversPara.equals("Ⅱ.项目溢价")) {
            BigDecimal premium = basicPara.getPremium();// 溢价
            // Range 3 returns premium × stage total area / overall total area, with the share
            // rounded to 2 decimals. Example: premium 100 with 300 of 1000 gives 30.00. The result
            // is zero when either area sum is zero.
            if (line.getSubject().getCalculationRange() == 3) {// 总计*溢价..
                BigDecimal premiumSum = BigDecimal.ZERO;
                BigDecimal premiumSale = BigDecimal.ZERO;
                BigDecimal premiumOperate = BigDecimal.ZERO;
                List ls = MeasureSchemeUtils.getInstance().getProductIndexBuildAreaByStage(measureScheme);
                if (ls != null && !ls.isEmpty()) {
                    
                    BigDecimal sumArea = BigDecimal.ZERO;// 签证总建面
                    BigDecimal totalArea = BigDecimal.ZERO;// - 总建面
                    BigDecimal saleBuildArea = BigDecimal.ZERO;
                    BigDecimal operateBuildArea = BigDecimal.ZERO;
                    
                    for (int i = 0; i < ls.size(); i++) {
                        Map map = (Map) ls.get(i);
                        sumArea = sumArea.add((BigDecimal) map.get("totalArea"));
                        int currStage = (Integer) map.get("stage");
                        if (stage == currStage) {
                            totalArea = totalArea.add(NumberUtils.getBD(map.get("totalArea")));
                            saleBuildArea = saleBuildArea.add(NumberUtils.getBD(map.get("saleBuildArea")));
                            operateBuildArea = totalArea.add(NumberUtils.getBD(map.get("operateBuildArea")));
                            
                        }
                    }
                    if (sumArea.compareTo(BigDecimal.ZERO) > 0 && totalArea.compareTo(BigDecimal.ZERO) > 0) {
                        premiumSum = premium.multiply(totalArea.divide((sumArea), 2, RoundingMode.HALF_UP));
                        premiumSale = premium.multiply(saleBuildArea.divide((totalArea), 2, RoundingMode.HALF_UP));
                        premiumOperate = premiumSum.subtract(premiumSale);
                        
                    }
                    return premiumSum;
                } else {
                    return premiumSum;
                }
            } else if (line.getSubject().getCalculationRange() == 1) {
                // R*（可销/签证可销）
                BigDecimal premiumSale = BigDecimal.ZERO;
                // 可售面积 取可售签证..
                List ls = MeasureSchemeUtils.getInstance().getProductIndexBuildAreaByStage(measureScheme);
                // Range 1 uses the stage's share of saleable area, and range 2 below uses the
                // share of self-held area. Any other range returns the premium unchanged.
                if (ls != null && !ls.isEmpty()) {
                    BigDecimal sumArea = BigDecimal.ZERO;// 签证可售面积
                    BigDecimal saleBuildArea = BigDecimal.ZERO;
                    
                    for (int i = 0; i < ls.size(); i++) {
                        Map map = (Map) ls.get(i);
                        sumArea = sumArea.add(NumberUtils.getBD(map.get("saleBuildArea")));// 签证
                        int currStage = (Integer) map.get("stage");
                        if (stage == currStage) {
                            saleBuildArea = saleBuildArea.add(NumberUtils.getBD(map.get("saleBuildArea")));
                        }
                    }
                    if (sumArea.compareTo(BigDecimal.ZERO) > 0) {
                        premiumSale = premium.multiply(saleBuildArea.divide(sumArea, 2, RoundingMode.HALF_UP));
                    }
                    return premiumSale;
                } else {
                    return premiumSale;
                }
            } else if (line.getSubject().getCalculationRange() == 2) {
                // Q*(自持/签证自持)
                BigDecimal premiumOperate = BigDecimal.ZERO;
                List ls = MeasureSchemeUtils.getInstance().getProductIndexBuildAreaByStage(measureScheme);
                if (ls != null && !ls.isEmpty()) {
                    BigDecimal sumArea = BigDecimal.ZERO;// 签证自持面积
                    BigDecimal totalArea = BigDecimal.ZERO;// - 总建面
                    BigDecimal operateBuildArea = BigDecimal.ZERO;
                    
                    for (int i = 0; i < ls.size(); i++) {
                        Map map = (Map) ls.get(i);
                        sumArea = sumArea.add(NumberUtils.getBD(map.get("operateBuildArea")));
                        
                        int currStage = (Integer) map.get("stage");
                        if (stage == currStage) {
                            operateBuildArea = operateBuildArea.add(NumberUtils.getBD(map.get("operateBuildArea")));
                        }
                    }
                    if (sumArea.compareTo(BigDecimal.ZERO) > 0) {
                        premiumOperate = premium.multiply(operateBuildArea.divide(sumArea, 2, RoundingMode.HALF_UP));
                    }
                    return premiumOperate;
                    
                } else {
                    return premiumOperate;
                }
                
            }
            return premium;
        } else if (inversPara.equals("Ⅱ.增值税率")) {
            
            // The percentage becomes a fraction, so 9 gives 0.09.
            BigDecimal addedTax = basicPara.getAddedTax().divide(new BigDecimal(100.0));// 增值税率转为小数
            
            return addedTax;
        } else if (inversPara.equals("Ⅱ.一级开发收入占成本比例")) {
            BigDecimal incomeVSCost = basicPara.getIncomeVSCost();
            
            return incomeVSCost;
        } else if (inversPara.equals("Ⅱ.开发年度")) {
            BigDecimal year = BigDecimal.ZERO;
            // 开发周期
            int cycle = basicPara.getCycle();
            short cycleUnit = basicPara.getCycleUnit();
            // Units 2 and 3 divide the cycle by 4 and by 12, and an unknown unit gives zero. The
            // division goes through float, so 18 months gives exactly 1.5, but 10 months gives the
            // exact binary value of the float nearest 0.8333.
            switch (cycleUnit) {
            case 1:// 年
                year = new BigDecimal(cycle);
                break;
            case 2:// 季度
                year = new BigDecimal((float) cycle / 4);
                break;
            case 3:// 月
                year = new BigDecimal((float) cycle / 12);
                break;
            default:
                break;
            }
            return year;
        } else {
            
            // 土地增值类这里需要根据实际计算的情况决定。而非生成方案时,因为这时土地价款还是输入的
            // 土地增值类型公式取科目的话必须从数据表中保存的获取.而不是科目中的平均费用
            if (inversPara.equals("Ⅱ.土地增值税率") || inversPara.equals("Ⅱ.土增税速算扣除系数")) {
                // 土地增值税处理
                BigDecimal res = BigDecimal.ZERO;
                // For land value-added tax, the "增值额" amounts and the "可扣除项目金额" amounts are summed
                // over subjectType-2 lines whose type is not 3, computing unflagged ones first,
                // and the first sum is divided by the second to 2 decimals. The first bracket with
                // addedTax >= rate and minddedTax < rate supplies the quick factor or the tax,
                // scaled by 0.01. Example: 600 over 1000 gives 0.60.
                BigDecimal totalTax = BigDecimal.ZERO;
                BigDecimal deductibleAmount = BigDecimal.ZERO;
                // With stages 1 the filter is stage 0; with more stages it is the line's own
                // stage, not normalised, so a total row reads stage-0 lines; with 0 stages it is
                // any stage above 0.
                if (Stages > 1) {// 分期
                    stageCond = " && stage==" + line.getStage();
                }
                List list = CollectionUtils
                        .fetch(
                                listCostLine,
                                "(subject.name.equals('增值额') || subject.name.equals('可扣除项目金额') ) && subject.subjectType==2 && subject.type!=3"
                                        + stageCond);
                if (list != null && !list.isEmpty()) {
                    
                    for (int i = 0; i < list.size(); i++) {
                        CostMLineVO mLine = (CostMLineVO) list.get(i);
                        if (!mLine.getAddInfo().containsKey("calcuted")) {
                            // 先算子科目.
                            analysisFormula(costM, listCostLine, mLine.getOid(), pmMap, mLine.getProduct(), mLine
                                    .getRatio(), financeInterest, capital, shareholderLoan, investRate, amountRate,
                                    priceRate, caled);
                        }
                        
                        if (mLine.getSubject().getName().equals("增值额")) {
                            totalTax = totalTax.add(formatBigDecimal(mLine.getAmount()));
                        } else {
                            deductibleAmount = deductibleAmount.add(formatBigDecimal(mLine.getAmount()));
                        }
                    }
                }
                
                // A zero deductible amount returns zero, and so does the case where no bracket
                // matches.
                if (deductibleAmount.compareTo(BigDecimal.ZERO) != 0) {
                    BigDecimal rate = totalTax.divide(deductibleAmount, 2, RoundingMode.HALF_UP);
                    Collection c = MeasureSchemeUtils.getInstance().minAndMaxbasicLandAddedTaxPara(measureScheme);
                    BasicLandAddedTaxParaVO BasicLandAddedTaxPara = (BasicLandAddedTaxParaVO) CollectionUtils
                            .fetchFirst(c, "addedTax>=" + rate + " && minddedTax<" + rate);
                    // 可能取不到,则返回0
                    if (BasicLandAddedTaxPara != null) {
                        if (inversPara.equals("Ⅱ.土增税速算扣除系数")) {
                            res = BasicLandAddedTaxPara.getQuickFactor();
                        } else if (inversPara.equals("Ⅱ.土地增值税率")) {
                            res = BasicLandAddedTaxPara.getTax();
                        }
                        // 百分号转化
                        res = formatBigDecimal(res).multiply(new BigDecimal(0.01));
                        
                    }
                    if (res == null) {
                        res = BigDecimal.ZERO;
                    }
                }
                return res;
            } else if (inversPara.equals("Ⅱ.开发成本进项税")) {
                // 汇总当期开发成本科目的进项税
                BigDecimal totalAmount = BigDecimal.ZERO;
                // For development-cost input tax, inputTax1 and inputTax2 are summed over
                // subjectType-1 lines whose type is not 3 at the normalised stage, computing
                // unflagged ones first.
                if (listCostLine != null && !listCostLine.isEmpty()) {
                    for (int i = 0; i < listCostLine.size(); i++) {
                        CostMLineVO mLine = listCostLine.get(i);
                        if (mLine.getSubject().getSubjectType() == 1 && mLine.getSubject().getType() != 3
                                && mLine.getStage() == stage) {
                            if (!mLine.getAddInfo().containsKey("calcuted")) {
                                // 先算子科目.
                                analysisFormula(costM, listCostLine, mLine.getOid(), pmMap, mLine.getProduct(), mLine
                                        .getRatio(), financeInterest, capital, shareholderLoan, investRate, amountRate,
                                        priceRate, caled);
                            }
                            totalAmount = totalAmount.add(NumberUtils.getBD(mLine.getInputTax1()));
                            totalAmount = totalAmount.add(NumberUtils.getBD(mLine.getInputTax2()));
                        }
                    }
                    return totalAmount;
                }
                return totalAmount;
            } else if (inversPara.equals("Ⅱ.可纳入土地成本金额")) {
                // 按分期建筑面积分摊可纳入土地成本
                BigDecimal landCost = MeasureSchemeUtils.getInstance().landCost(measureScheme);
                if (line.getSubject().getCalculationRange() == 3) {
                    BigDecimal landCostSum = BigDecimal.ZERO;
                    BigDecimal landCostSale = BigDecimal.ZERO;
                    BigDecimal landCostOperate = BigDecimal.ZERO;
                    List ls = MeasureSchemeUtils.getInstance().getProductIndexBuildAreaByStage(measureScheme);
                    if (ls != null && !ls.isEmpty()) {
                        BigDecimal sumArea = BigDecimal.ZERO;// 签证总建面
                        BigDecimal totalArea = BigDecimal.ZERO;// - 总建面
                        BigDecimal saleBuildArea = BigDecimal.ZERO;
                        BigDecimal operateBuildArea = BigDecimal.ZERO;
                        
                        for (int i = 0; i < ls.size(); i++) {
                            Map map = (Map) ls.get(i);
                            sumArea = sumArea.add((BigDecimal) map.get("totalArea"));
                            int currStage = (Integer) map.get("stage");
                            if (stage == currStage) {
                                totalArea = totalArea.add((BigDecimal) map.get("totalArea"));
                                saleBuildArea = saleBuildArea.add((BigDecimal) map.get("saleBuildArea"));
                                operateBuildArea = totalArea.add((BigDecimal) map.get("operateBuildArea"));
                            }
                        }
                        if (sumArea.compareTo(BigDecimal.ZERO) > 0) {
                            landCostSum = landCost.multiply(totalArea.divide(sumArea, 2, RoundingMode.HALF_UP));
                            if (totalArea.compareTo(BigDecimal.ZERO) > 0) {
                                landCostSale = landCostSum.multiply(saleBuildArea.divide(totalArea, 2,
                                        RoundingMode.HALF_UP));
                            }
                            landCostOperate = landCostSum.subtract(landCostSale);
                        }
                        return landCostSum;
                    }
                    return landCostSum;
                } else if (line.getSubject().getCalculationRange() == 1) {
                    BigDecimal landCostSale = BigDecimal.ZERO;
                    List ls = MeasureSchemeUtils.getInstance().getProductIndexBuildAreaByStage(measureScheme);
                    if (ls != null && !ls.isEmpty()) {
                        BigDecimal sumArea = BigDecimal.ZERO;
                        BigDecimal saleBuildArea = BigDecimal.ZERO;
                        for (int i = 0; i < ls.size(); i++) {
                            Map map = (Map) ls.get(i);
                            sumArea = sumArea.add((BigDecimal) map.get("saleBuildArea"));
                            int currStage = (Integer) map.get("stage");
                            if (stage == currStage) {
                                saleBuildArea = saleBuildArea.add((BigDecimal) map.get("saleBuildArea"));
                            }
                        }
                        if (sumArea.compareTo(BigDecimal.ZERO) > 0) {
                            landCostSale = landCost.multiply(saleBuildArea.divide(sumArea, 2, RoundingMode.HALF_UP));
                        }
                        return landCostSale;
                    }
                    return landCostSale;
                } else if (line.getSubject().getCalculationRange() == 2) {
                    BigDecimal landCostOperate = BigDecimal.ZERO;
                    List ls = MeasureSchemeUtils.getInstance().getProductIndexBuildAreaByStage(measureScheme);
                    if (ls != null && !ls.isEmpty()) {
                        BigDecimal sumArea = BigDecimal.ZERO;
                        BigDecimal totalArea = BigDecimal.ZERO;
                        BigDecimal operateBuildArea = BigDecimal.ZERO;
                        for (int i = 0; i < ls.size(); i++) {
                            Map map = (Map) ls.get(i);
                            sumArea = sumArea.add((BigDecimal) map.get("operateBuildArea"));
                            int currStage = (Integer) map.get("stage");
                            if (stage == currStage) {
                                operateBuildArea = operateBuildArea.add((BigDecimal) map.get("operateBuildArea"));
                            }
                        }
                        if (sumArea.compareTo(BigDecimal.ZERO) > 0) {
                            landCostOperate = landCost.multiply(operateBuildArea.divide(sumArea, 2,
                                    RoundingMode.HALF_UP));
                        }
                        return landCostOperate;
                    }
                    return landCostOperate;
                }
                return landCost;
            } else if (inversPara.equals("Ⅱ.财务利息") && financeInterest != null && !financeInterest.isEmpty()) {
                BigDecimal interest = BigDecimal.ZERO;
                for (int i = 0; i < financeInterest.size(); i++) {
                    Map p = (Map) financeInterest.get(i);
                    if (((Integer) p.get("stage")).intValue() == stage) {
                        // Interest money goes through String.valueOf, so any numeric type is
                        // accepted; capital and loan below cast their money to BigDecimal.
                        interest = formatBigDecimal(new BigDecimal(String.valueOf(p.get("money"))));
                        break;
                    }
                }
                return interest == null ? BigDecimal.ZERO : interest;
            } else if (inversPara.equals("Ⅱ.资本金") && capital != null && !capital.isEmpty()) {
                BigDecimal capitalR = BigDecimal.ZERO;
                for (int i = 0; i < capital.size(); i++) {
                    Map p = (Map) capital.get(i);
                    if (((Integer) p.get("stage")).intValue() == stage) {
                        BigDecimal a = (BigDecimal) p.get("money");
                        capitalR = formatBigDecimal(a);
                        break;
                    }
                }
                return capitalR == null ? BigDecimal.ZERO : capitalR;
            } else if (inversPara.equals("Ⅱ.股东借款") && shareholderLoan != null && !shareholderLoan.isEmpty()) {
                BigDecimal shareholderLoanR = BigDecimal.ZERO;
                for (int i = 0; i < shareholderLoan.size(); i++) {
                    Map p = (Map) shareholderLoan.get(i);
                    if (((Integer) p.get("stage")).intValue() == stage) {
                        BigDecimal a = (BigDecimal) p.get("money");
                        shareholderLoanR = formatBigDecimal(a);
                        break;
                    }
                }
                return shareholderLoanR == null ? BigDecimal.ZERO : shareholderLoanR;
            } else if (inversPara.equals("Ⅱ.自持总开发成本")) {
                // 汇总开发成本科目的自持部分金额
                BigDecimal totalAmount = BigDecimal.ZERO;
                // Self-held total development cost sums amount2 or amount21, chosen by the current
                // line's subject, over subjectType-1 lines of a type other than 3 that are not
                // flagged notSum. Stage-0 totals are left out in staged schemes.
                if (listCostLine != null && !listCostLine.isEmpty()) {
                    for (int i = 0; i < listCostLine.size(); i++) {
                        CostMLineVO mLine = listCostLine.get(i);
                        if (mLine.getSubject().getSubjectType() == 1 && mLine.getSubject().getType() != 3
                                && !mLine.getSubject().isNotSum() && (Stages <= 1 || mLine.getStage() != 0)) {
                            if (!mLine.getAddInfo().containsKey("calcuted")) {
                                // 先算子科目.
                                analysisFormula(costM, listCostLine, mLine.getOid(), pmMap, mLine.getProduct(), mLine
                                        .getRatio(), financeInterest, capital, shareholderLoan, investRate, amountRate,
                                        priceRate, caled);
                            }
                            if (line.getSubject().isTax()) {
                                totalAmount = totalAmount.add(formatBigDecimal(mLine.getAmount2()));
                            } else {
                                totalAmount = totalAmount.add(formatBigDecimal(mLine.getAmount21()));
                            }
                        }
                    }
                    return totalAmount;
                }
                return totalAmount;
            }
        }
        return BigDecimal.ZERO;
    }
    
    /**
     * Applies an investment-change percentage to entered cost lines without evaluating any
     * formula. Entered development costs (method 1 with subjectType 1) and lines with method 0 or
     * below have their four side amounts multiplied by 1 + investRate/100, and setTax then
     * rederives their other columns. Method-2 and method-3 lines are only flagged, and other
     * method-1 lines are left alone.
     */
    public CostMVO analysisProfitLoss(CostMVO costM, BigDecimal investRate, BigDecimal amountRate, BigDecimal priceRate)
            throws BfpException {
        BasicParaVO basicParavo = MeasureSchemeUtils.getInstance().getBasicPara(costM.getMeasureScheme());
        int stages = basicParavo.getStages();
        if (stages == 1) {
            stages = 0;
        }
        // A null investRate counts as zero, giving factor 1. Example: investRate 10 gives 1.1, so
        // amount1 1000 becomes 1100; each further call compounds, so a second call gives 1210.
        BigDecimal investRate1 = formatBigDecimal(investRate).divide(new BigDecimal(100)).add(BigDecimal.ONE);
        Set caled = new HashSet();
        short addedTaxType = basicParavo.getAddedTaxType();
        List<CostMLineVO> listCostLine = new ArrayList<CostMLineVO>(costM.getCostMLine());
        CollectionUtils.sort(listCostLine, "subject.structId");
        
        Iterator itE = listCostLine.iterator();
        while (itE.hasNext()) {
            CostMLineVO cline = (CostMLineVO) itE.next();
            // All flags are cleared first, so each call starts from unflagged lines.
            cline.getAddInfo().remove("calcuted");
        }
        if (listCostLine != null && !listCostLine.isEmpty()) {
            
            Iterator it = listCostLine.iterator();
            while (it.hasNext()) {
                CostMLineVO line = (CostMLineVO) it.next();
                if ((line.getSubject().getComputingMethod() == 1 && line
                        .getSubject().getSubjectType() == 1)
                        || line.getSubject().getComputingMethod() <= 0) {
                    // 不自动计算的金额直接按投资变动率调整
                    line.setAmount1(formatBigDecimal(line.getAmount1()).multiply(investRate1));
                    line.setAmount11(formatBigDecimal(line.getAmount11()).multiply(investRate1));
                    
                    line.setAmount2(formatBigDecimal(line.getAmount2()).multiply(investRate1));
                    line.setAmount21(formatBigDecimal(line.getAmount21()).multiply(investRate1));
                    setTax(line, addedTaxType);
                    line.setAddInfo("calcuted", true);
                } else {
                    if (line.getSubject().getComputingMethod() != 3
                            && line.getSubject().getComputingMethod() != 2) {
                        continue;
                    }
                    line.setAddInfo("calcuted", true);
                }
            }
            return costM;
        } else {
            return costM;
        }
    }
    
    /**
     * Unlike the four-argument overload, this one recomputes every formula line through the full
     * three-pass calculation.
     */
    public CostMVO analysisProfitLoss(CostMVO costM, IncomeMVO income, List financeInterest, List capital,
            List shareholderLoan, BigDecimal investRate, BigDecimal amountRate, BigDecimal priceRate)
            throws BfpException {
        return calculationProfitLoss(costM, income, financeInterest, capital, shareholderLoan, investRate, amountRate,
                priceRate);
    }
    
    /**
     * Treats null as zero and is used throughout, so unset amount columns add and multiply as
     * zero.
     */
    public BigDecimal formatBigDecimal(BigDecimal value) {
        if (value == null) {
            return BigDecimal.ZERO;
        }
        return value;
    }
    
    /**
     * 不同开发方式下的子主体预测参数
     * 
     * @param type
     *            开发方式
     */
    public Map getInvestpara(String type) {
        
        // Maps each OGNL variable name to a parameter's display name for subject type "1", "2" or
        // "3". Any other type gets an empty map, so every "Ⅱ." token of such a subject is
        // rejected. The display names within each map are unique, so the reverse lookup in
        // getKeyByValue has only one possible answer.
        Map map = new HashMap();
        if ("1".equals(type)) {
            map.put("landCostAmount", "可纳入土地成本金额");
            map.put("premium", "项目溢价");
            map.put("developmentCycle", "开发年度");
            map.put("addedTax", "增值税率");
            map.put("inputTax", "开发成本进项税");
            map.put("financialInterest", "财务利息");
            map.put("a_LevelofPercentageOfCosts", "一级开发收入占成本比例");
            map.put("capital", "资本金");
            map.put("shareholderLoan", "股东借款");
            
        } else if ("2".equals(type)) {
            map.put("landCostAmount", "可纳入土地成本金额");
            map.put("premium", "项目溢价");
            map.put("developmentCycle", "开发年度");
            map.put("addedTax", "增值税率");
            map.put("landAddedTax", "土地增值税率");
            map.put("landQuickFactor", "土增税速算扣除系数");
            map.put("inputTax", "开发成本进项税");
            map.put("financialInterest", "财务利息");
            map.put("capital", "资本金");
            map.put("shareholderLoan", "股东借款");
            map.put("selfHoldingTotalCost", "自持总开发成本");
            
        } else if ("3".equals(type)) {
            
            map.put("operationCycle", "运营年度");
            map.put("addedTax", "增值税率");
            map.put("selfHoldingTotalCost", "自持总开发成本");
            map.put("operatingCostEntryTax", "运营成本进项税");
            map.put("financialInterest", "财务利息");
            map.put("residualValue", "房产折旧残值率");
            
        }
        return map;
    }
    
    /**
     * Returns the first key whose value equals the argument, or an empty string when none does;
     * parseFormula treats the empty string as an invalid parameter.
     */
    public static String getKeyByValue(Map map, Object value) {
        String keys = "";
        Iterator it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            Object obj = entry.getValue();
            if (obj != null && obj.equals(value)) {
                keys = (String) entry.getKey();
                break;
            }
        }
        return keys;
    }
    
    /**
     * Recomputes every line of one subject, matched by subject oid, after clearing all flags;
     * referenced lines are recomputed on demand. No finance lists or rates are supplied, so
     * finance parameters evaluate to zero, areas are unscaled, and no investment or price
     * adjustment applies.
     */
    public CostMVO analysisFormula(CostMVO costM, String subjectOid, ProductSchemeVO product) throws BfpException {
        
        Set caled = new HashSet();
        List<CostMLineVO> listCostLine = new ArrayList<CostMLineVO>(costM.getCostMLine());
        CollectionUtils.sort(listCostLine, "subject.structId");
        Iterator itE = listCostLine.iterator();
        while (itE.hasNext()) {
            CostMLineVO cline = (CostMLineVO) itE.next();
            cline.getAddInfo().remove("calcuted");
        }
        
        HashMap<String, PMeasureSubjectVO> pmMap = new HashMap<String, PMeasureSubjectVO>();
        MeasureSchemeVO measureScheme = costM.getMeasureScheme();
        Collection c = MeasureSchemeUtils.getInstance().getpMeasureSubject(measureScheme);
        
        Iterator itPM = c.iterator();
        while (itPM.hasNext()) {
            PMeasureSubjectVO subject = (PMeasureSubjectVO) itPM.next();
            pmMap.put(subject.getName(), subject);
        }
        
        // The subject oid is spliced into the filter expression inside single quotes.
        List lines = CollectionUtils.fetch(listCostLine, "subject.oid.equals('" + subjectOid + "')");
        if (lines != null && !lines.isEmpty()) {
            Iterator it = lines.iterator();
            while (it.hasNext()) {
                CostMLineVO line = (CostMLineVO) it.next();
                analysisFormula(costM, listCostLine, line.getOid(), pmMap, line.getProduct(), line.getRatio(), null,
                        null, null, null, null, null, caled);
                line.setAddInfo("calcuted", true);
            }
            return costM;
        } else {
            return costM;
            
        }
        
    }
    
}
