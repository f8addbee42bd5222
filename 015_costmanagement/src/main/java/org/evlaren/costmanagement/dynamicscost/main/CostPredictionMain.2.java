package org.evlaren.costmanagement.dynamicscost.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import java.math.BigDecimal;
import java.sql.Date;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.costmanagement.dynamicscost.vo.CostPredictionLineVO;
import org.evlaren.costmanagement.dynamicscost.vo.CostPredictionVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;

public class CostPredictionMain extends PHdVoucherMain implements ICostPredictionMain {

    public CostPredictionLineVO mapToCostPredictionLine(Map m, Map subjects, CostPredictionVO master, boolean isPlan) throws BfpException {

        // Every mapped line gets a newly generated oid, so calling this twice for the same row
        // gives two distinct lines.
        CostPredictionLineVO line = (CostPredictionLineVO) createNewDetailValueObject(getMClass("costPredictionLine"));
        line.setParent(master);
        line.setOid(StringUtils.gennerateCode());

        //构建 projectAccount
        String aoid = (String) m.get("oid");
        // Looks in the preloaded subject map first and falls back to the database. The oid must
        // resolve to a subject, or the calls below fail on null.
        ProjectAccountLineVO s = (ProjectAccountLineVO) subjects.get(aoid);
        if (s == null)
            s = (ProjectAccountLineVO) findByPrimaryKey("ProjectAccountLineVO", aoid);

        line.setSubject(s);
        line.setAddInfo("subjectId", s.getOid());
        // Always false here, whatever isPlan is. The isPlan argument only chooses how intendCost
        // is filled.
        line.setAddInfo("isPlan", false);

        line.setAddInfo("subjectLeaf", true);
        line.setSubjectCode(s.getCode());
        line.setShareType(s.getApportionType());

        // Map values read with new BigDecimal must be numeric text when present. Only a missing
        // key maps to zero.
        line.setOrigFinalCost(m.get("a1") == null ? BigDecimal.ZERO : new BigDecimal(m.get("a1") + ""));
        line.setAddInfo("origFinalCost_tax", NumberUtils.getBD(m.get("a1_tax")));
        line.setOrigFinalCost_noTax(NumberUtils.getBD(m.get("a1_noTax")));

        line.setChageCost(m.get("a2") == null ? BigDecimal.ZERO : new BigDecimal(m.get("a2") + ""));
        line.setAddInfo("chageCost_tax", NumberUtils.getBD(m.get("a2_tax")));
        line.setChageCost_noTax(NumberUtils.getBD(m.get("a2_noTax")));

        line.setFinalCost(m.get("a") == null ? BigDecimal.ZERO : new BigDecimal(m.get("a") + ""));
        line.setAddInfo("finalCost_tax", NumberUtils.getBD(m.get("a_tax")));
        line.setFinalCost_noTax(NumberUtils.getBD(m.get("a_noTax")));

        line.setDynamicCost(m.get("b") == null ? BigDecimal.ZERO : new BigDecimal(m.get("b") + ""));
        line.setAddInfo("dynamicCost_tax", NumberUtils.getBD(m.get("b_tax")));
        line.setDynamicCost_noTax(NumberUtils.getBD(m.get("b_noTax")));

        // The difference is dynamic cost minus final cost. It is positive when the dynamic
        // forecast exceeds the final cost.
        BigDecimal b1 = NumberUtils.sub(line.getDynamicCost(), new BigDecimal[]{line.getFinalCost()});//差额
        line.setDiff(b1);//差额
        BigDecimal b2 = BigDecimal.ZERO;
        /*当finalCost不为0*/
        if (line.getFinalCost().compareTo(BigDecimal.ZERO) != 0) {
            // Scaled to four places before multiplying by 100, so the rate is a percentage with
            // two decimals. For example, dynamic 1100 and final 1000 give a diff of 100, then
            // 0.1000 × 100 = 10.0000.
            b2 = NumberUtils.div(b1, line.getFinalCost(), 4).multiply(new BigDecimal(100));
        }
        line.setDiffRate(b2);//差额比
        // This raw value is replaced by a formatted "amount / rate%" text in calcLinesTax when the
        // diff is non-zero.
        line.setAddInfo("diff", m.get("b1_"));

        BigDecimal c11 = NumberUtils.getBD(m.get("c11"));
        BigDecimal c11_noTax = NumberUtils.getBD(m.get("c11_noTax"));
        line.setContractChangeCost(NumberUtils.getBD(m.get("c12")));//合同变更费
        line.setAddInfo("contractChangeCost_tax", NumberUtils.getBD(m.get("c12_tax")));
        line.setContractChangeCost_noTax(NumberUtils.getBD(m.get("c12_noTax")));
        BigDecimal c13 = NumberUtils.getBD(m.get("c13"));
        BigDecimal c13_noTax = NumberUtils.getBD(m.get("c13_noTax"));

        line.setContractCost(NumberUtils.getBD(m.get("c1")));//合同费用
        line.setAddInfo("contractCost_tax", NumberUtils.getBD(m.get("c1_tax")));
        line.setContractCost_noTax(NumberUtils.getBD(m.get("c1_noTax")));
        line.setNoContractCost(NumberUtils.getBD(m.get("c2")));      //非合同费用
        line.setAddInfo("noContractCost_tax", NumberUtils.getBD(m.get("c2_tax")));
        line.setNoContractCost_noTax(NumberUtils.getBD(m.get("c2_noTax")));

        line.setPaymentCost(NumberUtils.getBD(m.get("r1")));//付款费用
        line.setAddInfo("paymentCost_tax", NumberUtils.getBD(m.get("r1_tax")));
        line.setPaymentCost_noTax(NumberUtils.getBD(m.get("r1_noTax")));
        // Paid cost is filled from the same r1 columns as payment cost.
        line.setPaymentedCost(NumberUtils.getBD(m.get("r1")));//已支付费用
        line.setAddInfo("paymentedCost_tax", NumberUtils.getBD(m.get("r1_tax")));
        line.setPaymentedCost_noTax(NumberUtils.getBD(m.get("r1_noTax")));
        line.setHappenCost(NumberUtils.getBD(m.get("c")));//已发生费用
        line.setAddInfo("happenCost_tax", NumberUtils.getBD(m.get("c_tax")));
        line.setHappenCost_noTax(NumberUtils.getBD(m.get("c_noTax")));

        line.setCostBuildUnit(m.get("aBuild") == null ? BigDecimal.ZERO : new BigDecimal(m.get("aBuild") + ""));
        line.setCostSaleUnit(m.get("aSale") == null ? BigDecimal.ZERO : new BigDecimal(m.get("aSale") + ""));
        line.setDCostBuildUnit(m.get("bBuild") == null ? BigDecimal.ZERO : new BigDecimal(m.get("bBuild") + ""));
        line.setDCostSaleUnit(m.get("bSale") == null ? BigDecimal.ZERO : new BigDecimal(m.get("bSale") + ""));

        // Starts at zero so the plan path still has a value when no query row is found.
        line.setIntendCost(BigDecimal.ZERO);
        if (!isPlan) {
            line.setIntendCost(NumberUtils.getBD(m.get("tf")));
            line.setIntendCost_noTax(NumberUtils.getBD(m.get("tf_noTax")));
        } else {//计划是实时获取
            // Sums approved (status 3) adjustments up to the prediction time. The struId prefix
            // match with fleaf=1 takes every leaf subject beneath this line's subject, including
            // the subject itself when it is a leaf.
            String sql = "select ISNULL(SUM(fadjustAmount),0.00) from TMeaterAdjustRegist mar "
                    + "left join TprojectAccountLine s on s.foid=mar.fcostSubject "
                    + "where mar.fvoucherDate<='" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(master.getPredictionTime()) + "'"
                    + " and mar.fStatus=3 "//审核状态
                    + " and s.fstruId like '" + quoteLiteral(line.getStruId()) + "%' and s.fleaf=1 ";//明细科目
            List list = findBySQL(sql);
            if (list == null || list.isEmpty() || list.size() == 0) {
                // Used only when the adjustment query returns no rows. It takes the intended cost
                // from the latest approved prediction of the same project and subject, excluding
                // this record, with a prediction time no later than now.
                sql = "select top 1 isnull(fintendCost,0.00),isnull(fintendCost_noTax,0.00) from tCostPredictionLine line "
                        + "left join tCostPrediction cost on line.fParent=cost.fOid  "
                        + "where cost.fStatus=3 "
                        + "and cost.FPROJECT='" + quoteLiteral(master.getProject().getOid()) + "'  "
                        + "and cost.fOid!='" + quoteLiteral(master.getOid()) + "'"
                        + " and line.FSUBJECT='" + quoteLiteral(line.getSubject().getOid()) + "' "
                        + "and cost.FPREDICTIONTIME<='" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()) + "' "
                        + "order by cost.FPREDICTIONTIME desc ";


                List lists = (List) InvokeCtrlService("findBySQL", sql, String.class);

                if (null != lists && !lists.isEmpty() && lists.size() != 0) {
                    List li = (List) lists.get(0);
                    if (null != li && !li.isEmpty() && li.size() != 0) {
                        Object obj = li.get(0);
                        // The row must carry two columns, tax-inclusive first and tax-exclusive
                        // second, matching the select list above.
                        Object obj2 = li.get(1);
                        line.setIntendCost(new BigDecimal(obj.toString()));
                        line.setIntendCost_noTax(new BigDecimal(obj2.toString()));
                    }
                }

            } else {
                List li = (List) list.get(0);
                if (null != li && !li.isEmpty() && li.size() != 0) {
                    Object obj = li.get(0);
                    line.setIntendCost(obj == null ? BigDecimal.ZERO : new BigDecimal(obj.toString()));
                    // Both amounts come from the same adjustment sum, so the intendCost_tax
                    // derived below is zero on this path.
                    line.setIntendCost_noTax(obj == null ? BigDecimal.ZERO : new BigDecimal(obj.toString()));
                }
            }
        }

        // The tax part is the tax-inclusive amount minus the tax-exclusive amount. If neither
        // branch above set a value, intendCost stays zero.
        line.setAddInfo("intendCost_tax", NumberUtils.sub(line.getIntendCost(), new BigDecimal[]{line.getIntendCost_noTax()}));

        //预计结余
        BigDecimal ba, bar;
        String baremark;
        ba = m.get("je") == null ? BigDecimal.ZERO : new BigDecimal(m.get("je") + "");//预计结余
        bar = m.get("jea") == null ? BigDecimal.ZERO : new BigDecimal(m.get("jea") + "");
        baremark = m.get("jer") == null ? "" : m.get("jer").toString();
        line.setExpectOutBalance(ba);//预计结余
        line.setExpectOutBalance_noTax(NumberUtils.getBD(m.get("je_noTax")));
        line.setExpectOutBalanceRate(bar);//预计结余比率
        line.setExpectFinalDiffRemark(baremark);
        //本次上调
        BigDecimal ffc, tfud, tfudr;
        String tfudRemark;
        ffc = m.get("upg1") == null ? BigDecimal.ZERO : new BigDecimal(m.get("upg1") + "");
        tfud = m.get("upg2") == null ? BigDecimal.ZERO : new BigDecimal(m.get("upg2") + "");
        tfudr = m.get("upg3") == null ? BigDecimal.ZERO : new BigDecimal(m.get("upg3") + "");
        tfudRemark = m.get("upgr") == null ? "" : m.get("upgr").toString();
        line.setUpDynamicFinal(ffc);
        line.setThisFinalUpDiff(tfud);
        line.setThisFinalUpDiffRate(tfudr);
        line.setThisFinalUpDiffRemark(tfudRemark);
        //预计剩余费用
        BigDecimal unHappenCost = NumberUtils.getBD(m.get("d"));//预计剩余费用
        line.setUnHappenCost(unHappenCost);
        BigDecimal unHappenCost_noTax = NumberUtils.getBD(m.get("d_noTax"));
        line.setUnHappenCost_noTax(unHappenCost_noTax);
        //计算含税的
        line.setAddInfo("unHappenCost_tax", NumberUtils.sub(unHappenCost, new BigDecimal[]{unHappenCost_noTax}));

        return line;
    }

    /**
     * Doubles single quotes so the value stays inside a quoted SQL literal. For example, a'b
     * becomes a''b. A null value becomes the text null.
     */
    private static String quoteLiteral(Object value) {
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * Delegates to the parent save unchanged.
     */
    @Override
    public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
        return super.save(bfpValueObject);
    }


    @Override
    public void modify() throws BfpException {
        super.modify();
        CostPredictionVO vo = (CostPredictionVO) getValueObject();
        // Defaults to view type 1. It switches to 3 only when the project parameter enables
        // contract plans.
        addInitData("viewTypeValue", "1");
        boolean plan = false;
        if (vo.getProject() != null) {
            BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
            //判断是否展示ENABLECONTRACTPLAN列
            String sql_ = "SELECT top 1 fenableContractPlan enble from TPROJECTPARAM where fproject='" + quoteLiteral(vo.getProject().getOid()) + "'";
            List cs = dao.findBySQL(sql_, true);
            if (cs != null && cs.size() != 0) {
                Map enable = (Map) cs.get(0);
                // The flag is on only when the column's text form is exactly "1". A null column
                // reads as "null" and leaves it off.
                plan = ((enable.get("enble") + "").equals("1"));
            }
            if (plan)
                addInitData("viewTypeValue", "3");
        }
        addInitData("plan", plan);
        // The plan flag goes into both the init data and the activity context, so both stay in
        // step.
        getBfpActivityContext().put("plan", plan);
        List subjectList = new ArrayList<>();
        if (plan) {
            //取关联科目的 和总预算的 关联
            String sql = "select top 1 fstage from TCOSTMEASURE p where p.FPROJECT='" + quoteLiteral(vo.getProject().getOid()) + "' and p.FSTATUS=3 and p.FVOUCHERDATE<='" + vo.getVoucherDate().toString() + "' order by p.fvoucherDate desc,p.fvoucherId desc";
            List rs = findBySQL(sql);
            // Stays empty when the project has no approved cost measure by the voucher date. The
            // sumRate subquery then matches only an empty stage.
            String stage = "";
            if (rs != null && rs.size() > 0)
                stage = (String) ((List) rs.get(0)).get(0);
            // Produces one row per line of this prediction, with the summed plan amounts and the
            // measure's sumRate for that subject. calcLinesTax matches these rows by subject oid.
            sql = "select fsubject subject, "
                    + " (select sum(mx.fplanAmount)   from tcontractPlanBookSubjectLine mx,tcontractPlanBook book  "
                    + " where mx.fparent=book.foid and mx.FPROJECTACCOUNT= line.fsubject and book.fproject='" + quoteLiteral(vo.getProject().getOid()) + "'"
                    + " and book.fadjustType!=3 and book.fversion=1 and book.fapprovOid is not null) as planAmount, "
                    + " (select sum(mx.fplanNoAmount)  "
                    + " from tcontractPlanBookSubjectLine mx,tcontractPlanBook book "
                    + " where mx.fparent=book.foid and mx.FPROJECTACCOUNT= line.fsubject and book.fproject='" + quoteLiteral(vo.getProject().getOid()) + "'"
                    + " and book.fadjustType!=3 and book.fversion=1 and book.fapprovOid is not null) as planAmountNoTax ,"
                    + " (select l.fsumRate "
                    + " from TCOSTMEASURELINE l left join TCOSTMEASURE p on l.fParent=p.fOid "
                    + " where l.FSUBJECT=line.FSUBJECT "
                    + " and p.fproject='" + quoteLiteral(vo.getProject().getOid()) + "' "
                    + " and p.fstage='" + quoteLiteral(stage) + "') as sumRate" +
                    " from TCostPredictionLine line where line.fparent='" + quoteLiteral(vo.getOid()) + "'";
            subjectList = findBySQLMap(sql);
        }
        Collection lines = vo.getCostPredictionLine();
        // subjectList is empty when the plan flag is off, so the plan columns are then left unset.
        calcLinesTax(lines, subjectList);
        enrollOprValueObject(vo);
        addInitData("oprValueObject", vo);
    }

    /**
     * 计算成本预测各行税费和计划合同价
     *
     * @param lines 成本预测明细行
     * @throws BfpException
     */
    public void calcLinesTax(Collection lines, List subjectList) throws BfpException {
        if (CollectionUtils.isNotEmpty(lines)) {
            // Grouped with two decimals. For example, 1234.5 formats as 1,234.50, so a diff reads
            // like "100.00 / 10.00%".
            DecimalFormat df = new DecimalFormat(",###,##0.00");
            for (Iterator i = lines.iterator(); i.hasNext(); ) {
                CostPredictionLineVO line = (CostPredictionLineVO) i.next();
                line.setAddInfo("subjectId", line.getSubject().getOid());
                line.setAddInfo("isPlan", false);
                line.setAddInfo("subjectLeaf", line.getSubject().isLeaf());
                line.setAddInfo("origFinalCost_tax", NumberUtils.sub(line.getOrigFinalCost(), new BigDecimal[]{line.getOrigFinalCost_noTax()}));
                line.setAddInfo("chageCost_tax", NumberUtils.sub(line.getChageCost(), new BigDecimal[]{line.getChageCost_noTax()}));
                line.setAddInfo("finalCost_tax", NumberUtils.sub(line.getFinalCost(), new BigDecimal[]{line.getFinalCost_noTax()}));
                line.setAddInfo("dynamicCost_tax", NumberUtils.sub(line.getDynamicCost(), new BigDecimal[]{line.getDynamicCost_noTax()}));
                // A zero diff keeps whatever diff value the line already holds.
                if (line.getDiff().compareTo(BigDecimal.ZERO) != 0)
                    line.setAddInfo("diff", new StringBuilder(df.format(line.getDiff())).append(" / ").append(df.format(line.getDiffRate())).append("%").toString());

                line.setAddInfo("contractChangeCost_tax", NumberUtils.sub(line.getContractChangeCost(), new BigDecimal[]{line.getContractChangeCost_noTax()}));
                line.setAddInfo("contractCost_tax", NumberUtils.sub(line.getContractCost(), new BigDecimal[]{line.getContractCost_noTax()}));
                line.setAddInfo("noContractCost_tax", NumberUtils.sub(line.getNoContractCost(), new BigDecimal[]{line.getNoContractCost_noTax()}));
                line.setAddInfo("paymentCost_tax", NumberUtils.sub(line.getPaymentCost(), new BigDecimal[]{line.getPaymentCost_noTax()}));
                line.setAddInfo("paymentedCost_tax", NumberUtils.sub(line.getPaymentedCost(), new BigDecimal[]{line.getPaymentedCost_noTax()}));
                line.setAddInfo("happenCost_tax", NumberUtils.sub(line.getHappenCost(), new BigDecimal[]{line.getHappenCost_noTax()}));
                line.setAddInfo("unHappenCost_tax", NumberUtils.sub(line.getUnHappenCost(), new BigDecimal[]{line.getUnHappenCost_noTax()}));
                if (line.getSubject().getName().equals("土地出让金")) {
                    System.out.println(1);
                }
                BigDecimal je = NumberUtils.getBD(line.getExpectOutBalance());
                // A zero expected balance leaves both balance texts unset. The rate shown with the
                // tax-exclusive amount is the same tax-inclusive rate.
                if (je.compareTo(BigDecimal.ZERO) != 0) {
                    BigDecimal jea = NumberUtils.getBD(line.getExpectOutBalanceRate());
                    BigDecimal je_noTax = NumberUtils.getBD(line.getExpectOutBalance_noTax());
                    line.setAddInfo("expectOutBalance", new StringBuilder(df.format(je)).append(" / ").append(df.format(jea)).append("%").toString());
                    line.setAddInfo("expectOutBalance_noTax", new StringBuilder(df.format(je_noTax)).append(" / ").append(df.format(jea)).append("%").toString());
                }
                if (CollectionUtils.isNotEmpty(subjectList)) {
                    Iterator it = subjectList.iterator();
                    while (it.hasNext()) {
                        Map row = (Map) it.next();
                        // Each plan row must carry a non-null subject. Only the first matching row
                        // is used.
                        if (row.get("subject").equals(line.getSubject().getOid())) {
                            line.setAddInfo("planAmount", row.get("planAmount"));
                            line.setAddInfo("planAmountNoTax", row.get("planAmountNoTax"));
                            line.setAddInfo("sumRate", row.get("sumRate"));
                            break;
                        }
                    }
                }
            }
        }
    }

}
