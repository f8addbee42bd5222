/*
 * Builds the operating-income measurement grid for a measurement scheme and turns it into detail
 * lines. calculationProfitLoss fills the cycleInfoMap of period labels and then calls
 * constructOperatingMeasureLine, which needs those labels. That method assembles subject rows from
 * SQL, expands the income subject into five standard rows per product and stage through
 * calculationProductValue, and hands the grid to calcOperatinMeasureResult. There, income and
 * output tax are recomputed, subject formulas are evaluated through operatingAnalysisFormula,
 * getFormulaValue and getFormulaFieldValue, summary rows are rolled up and the VO's line set is
 * rebuilt. Rows travel as maps under the add-info key rowDatas, keyed Q1..Qn plus sum.
 */
package org.evlaren.investmentmanagement.investmentanalyze.domain;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import ognl.Ognl;

import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.investmentmanagement.investmentanalyze.main.MeasureSchemeUtils;
import org.evlaren.investmentmanagement.investmentanalyze.vo.CashflowVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.MeasureSchemeVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.OperatingMeasureLineVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.OperatingMeasureVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.OperationParaVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.POpreationMeasureSubjectVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.ProductSchemeVO;

/**
 * @description 运营收益测算Domain实现
 */
public class OperatingMeasureDomain extends HdVoucherDomain implements IOperatingMeasureDomain
{

    /*
     * 先删除该测算已有的明细行；测算方案状态为1时改为2
     */
    @Override
    public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException
    {
        // Existing detail rows of this measurement are deleted by parent OID before the parent
        // save runs, so the line set carried by the VO replaces them instead of adding to them;
        // sqlLiteral doubles any single quote in the OID.
        String sql = new StringBuilder("DELETE FROM TOPERATINGMEASURELine where fparent='").
                append(sqlLiteral(valueObject.getOid())).append("'").toString();
        this.getBfpDao().executeBySQL(sql, null);
        OperatingMeasureVO vo = (OperatingMeasureVO) valueObject;
        MeasureSchemeVO msvo=vo.getMeasureScheme();
        // When the attached scheme has measure state 1, it is reloaded by primary key and state 2
        // is set on the instance the DAO returns; only then is the measurement itself saved
        // through the inherited save.
        if(msvo!=null)
        if (msvo.getMeasureState()==1)
        {
            msvo=(MeasureSchemeVO) this.getBfpDao().findByPrimaryKey("MeasureSchemeVO",
                    msvo.getOid());
            msvo.setMeasureState((short)2);
        }
        return super.save(valueObject);
    }

    @Override
    protected void beforeSave(IBfpValueObject valueObject) throws BfpException
    {
        super.beforeSave(valueObject);
        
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
        OperatingMeasureVO operatingMeasureVO = (OperatingMeasureVO) valueObject;
        // After the inherited validation, the Cashflow domain derives this measurement's cash flow
        // and stores it through tempSave; an exception from either call ends validation with that
        // exception.
        CashflowDomain cashflowDomain = (CashflowDomain) this.getDomain("Cashflow");
        CashflowVO cashflow = null;
        cashflow = cashflowDomain.calculationOperationCashflow(operatingMeasureVO);
        cashflowDomain.tempSave(cashflow);
    }

    @Override
    public void unWriteValidate(IBfpValueObject valueObject) throws BfpException
    {
        super.unWriteValidate(valueObject);
    }
    /**
     * Scale used for intermediate income, tax, formula and summary figures; stored detail-line
     * amounts are converted to yuan and rounded to 2 places separately. It is static and not
     * final, so a change affects every instance.
     */
    private static int precision =6;
    /**
     * 计算状态
     */
    private static final String CALSTATUS = "calStatus";
   
    /**
     * 计算结束
     */
    private static final String FINISH = "finish";

    /**
     * 计算中
     */
    private static final String LOADING = "loading";

    /**
     * 
     * @param vo
     * @return
     * @throws BfpException
     * @description：构造运营收益测算的行信息并计算结果
     */
    public Object constructOperatingMeasureLine(OperatingMeasureVO vo) throws BfpException
    {
        // The scheme must be set on the VO, because its OID scopes every query below and in the
        // methods this one calls.
        MeasureSchemeVO ms = vo.getMeasureScheme();// 测算方案
        // Subject rows of type 3 for this scheme, ordered by structure ID so that a parent's row
        // sorts before children whose IDs begin with it. A leaf row is editable only when its
        // cash-flow subject has measure type 4, and its sum is editable only for leaf subjects
        // with computing method 1.
        String sql = new StringBuilder().append("SELECT fnotSum notSum,").
                append("fsubjectType subjectType,").// 成本类型
                append("ftax taxEnable,").// 是否含税
                append("finputtax inputTax,").// 进项税
                append("fcode code,").// 科目编码
                append("fname subject,").// 科目名称
                append("fname hiddenName,").// 隐藏字段科目名称
                append("FSTRUCTID struId,").// 科目结构ID
                append("foid subjectOid,").// 科目ID
                append("(case when fleaf=0 then 'true' else 'false' end) parent,").// parent
                append("CASE WHEN ((SELECT FMEASURETYPE from TPCASHFLOWSUBJECT where fparent='").
                append(sqlLiteral(ms.getOid())).append(
                        "' and FMEASURESUBJECT2= pms.foid)=4 and pms.fleaf=1) THEN 'true' ELSE 'false' END  editable ,").
                 append(" CASE WHEN (pms.fleaf=1 and pms.FCOMPUTINGMETHOD=1) then 'true' else 'false' end sumEditable ").
                append("from ").append("TPOPREATIONMEASURESUBJECT  pms ").
                append("WHERE ftype=3 and fparent='").append(sqlLiteral(ms.getOid())).append("'").
                append(" ORDER BY FSTRUCTID asc").
                toString();
        List list = this.getBfpDao().findBySQL(sql, true);
        // cycle is the number of operating periods, i.e. columns Q1..Qcycle, and stage the number
        // of development stages; a stage count above 1 switches on the per-stage row splitting
        // below.
        int cycle = MeasureSchemeUtils.getOperationCycle(ms).size();
        int stage = MeasureSchemeUtils.getInstance().stages(ms);
        // 产品的标准行
        String[] standardLines = new String[] {"1.运营面积（㎡）", "2.出租率%", "3.运营单价（元/㎡*月）", "4.总回款（万元）","5.销项税额（万元）"};
        
        // Maps column keys Q1..Qn to period labels and must already be filled, as
        // calculationProfitLoss does, because calculationProductValue compares each label with the
        // stage's beginning year.
        Map cycleInfoMap = (Map) vo.getAddInfo("cycleInfoMap");
        boolean isBeginRent = false;
        // Editable flags for the five standard rows, indexed like standardLines: only rental rate
        // (index 1) and unit price (index 2) can be edited, while area, total receipts and output
        // tax are derived.
        boolean editableFlag[] = new boolean[5];
        editableFlag[1] = true;
        editableFlag[2] = true;
        boolean[] standardEditables = editableFlag;
        Collection mpss = ms.getProductScheme();// 产品方案
       // The product-scheme paths are taken only when the scheme has at least one product scheme.
       boolean measureOfProduct = (mpss!=null&&!mpss.isEmpty());
        // Passed to calculationProductValue, which looks there first for operating assumptions
        // keyed by scheme, product and stage before querying them.
        Map infos = new HashMap();
        // Collects grid rows in display order; calculationProductValue both appends to it and
        // reads its last rows, so rows must be added strictly in sequence.
        List tempList = new ArrayList();
        for (Iterator it = list.iterator(); it.hasNext();)
        {
           
            Map m = (Map) it.next();
            // Every subject row starts as a leaf; the income and multi-stage branches later turn
            // summary rows into non-leaves.
            m.put("leaf", true);
            // 单期且无产品方案：按整个方案汇总面积
            if ("运营收入".equals(m.get("subject")) && (!measureOfProduct) && stage <= 1)
            {
                // Single stage without product schemes: one whole-scheme area row with parking
                // fixed at 0, so calculationProductValue produces the five standard rows once;
                // with a null summary map its area row is labelled with the income subject.
                sql =
                        new StringBuilder().append("SELECT SUM(pi.FCONSTRUCTIONAREA2) area ,0 parking from TProductIndex  pi").
                                append(" WHERE pi.fparent='").append(sqlLiteral(ms.getOid())).append("'").
                                toString();
                List productList = this.getBfpDao().findBySQL(sql, true);
                Map sm = (Map) productList.get(0);

                // 产品标准行
                this.calculationProductValue(m, null, standardLines, standardEditables, 1, cycle,
                        productList, vo, cycleInfoMap, isBeginRent, tempList, infos);
            }
            else if ("运营收入".equals(m.get("subject")))
            {
                // Otherwise the income subject row itself becomes the total-receipts summary row,
                // and an output-tax summary row follows it; both carry other = operating income,
                // which keeps them out of formula subjects and lets calcOperatinMeasureResult sum
                // their leaves by subject OID and stage.
                m.put("other", "运营收入");
                tempList.add(m);
                m.put("name", "总回款(万元)");
                m.put("other", "运营收入");
                Map sm=new HashMap();
                sm.put("struId",m.get("struId"));
                
                sm.put("subjectOid",m.get("subjectOid"));
                sm.put("editable", false);
                sm.put("name", "销项税额(万元)");
                sm.put("leaf", false);
                sm.put("other", "运营收入");
                tempList.add(sm);
            }
            else
            {
                // Non-income subject rows are kept unchanged at this point.
                tempList.add(m);
            }
            
            // Each stage copy below starts from the subject row's values, loses its code and takes
            // the stage label as subject text, e.g. stage 2 gives "2期".
            if (stage > 1)
            {
                // 多期时按期拆分该科目
                for (int i = 1; i <= stage; i++)
                {
                    // qm 为该科目第i期的行
                    Map qm = new HashMap(m);
                    // The copy keeps the parent's struId, so calcOperatinMeasureResult groups and
                    // sums it under the parent subject, and its stage string restricts which rows
                    // it sums.
                    qm.put("leaf", true);
                    qm.put("stage", i + "");
                    // 分期行不显示科目编码
                    qm.remove("code");
                    qm.put("struId", m.get("struId"));
                    qm.put("subject", i + "期");
                    if ("运营收入".equals(m.get("subject")))
                    {
                        // With product schemes the stage copy becomes a non-leaf total-receipts
                        // row followed by an output-tax row for the stage; the query then groups
                        // the stage's area and parking by product, skipping rows with no product
                        // or zero area, and each product yields five standard rows.
                        if (measureOfProduct)
                        {
                            qm.put("leaf", false);
                            qm.put("other", "运营收入");
                            tempList.add(qm);
                            qm.put("name", "总回款(万元)");
                            Map sm = new HashMap();
                            sm.put("stage", i  + "");
                            sm.put("struId",m.get("struId"));
                            sm.put("subjectOid",m.get("subjectOid"));
                            sm.put("editable", false);
                            sm.put("name", "销项税额(万元)");
                            sm.put("leaf", false);
                            sm.put("other", "运营收入");
                            tempList.add(sm);
                            // 按产品方案汇总该期面积及车位
                            sql =
                                    new StringBuilder().
                                            append("SELECT SUM(pi.FCONSTRUCTIONAREA2) area,ps.fname subject,ps.foid productOid,sum(pi.fparking) parking from TProductIndex  pi").
                                            append(" LEFT JOIN TPRODUCTSCHEME ps on ps.foid=pi.fproductid ").
                                            append(" WHERE pi.fparent='").append(sqlLiteral(ms.getOid())).append("'").
                                            append("AND pi.fstage=").append(i).
                                            append(" and LEN(pi.FPRODUCTID)>0 and pi.FCONSTRUCTIONAREA2>0  GROUP BY ps.fname,ps.foid ").
                                            toString();
                            List productList = this.getBfpDao().findBySQL(sql, true);
                            // The stage's output-tax row is the summary map, so it is stamped with
                            // stage and subject OID; each product's area row keeps the product
                            // name from the query as its subject text.
                            this.calculationProductValue(m, sm, standardLines, standardEditables, i, cycle,
                                    productList, vo, cycleInfoMap, isBeginRent, tempList, infos);
                        }
                        else
                        {
                            // 无产品方案时按期汇总面积及车位
                            sql =
                                    new StringBuilder().
                            append("SELECT SUM(pi.FCONSTRUCTIONAREA2) area,sum(pi.fparking) parking from TProductIndex  pi").
                                            append(" WHERE pi.fparent='").append(sqlLiteral(ms.getOid())).append("'").
                                            append("AND pi.fstage=").append(i).
                                            append(" and pi.FCONSTRUCTIONAREA2>0  GROUP BY pi.fstage ").
                                            toString();
                          
                            // Without product schemes a single row per stage carries the stage's
                            // total area and parking; the stage copy itself is the summary map, so
                            // its area row gets the stage label as subject, and the copy is not
                            // appended to tempList on this path.
                            List productList = this.getBfpDao().findBySQL(sql, true);
                            
                            this.calculationProductValue(m, qm, standardLines, standardEditables, i, cycle,
                                    productList, vo, cycleInfoMap, isBeginRent, tempList, infos);                    
                        }
                        
                       
                        m.put("other", "运营收入");
                    }
                    else if (!"5".equals(m.get("subjectType") + ""))
                    {
                        // Stage copies of non-income subjects are appended, except for subject
                        // type 5, which is never split by stage.
                        tempList.add(qm);
                    }
                }
                // Once its stage rows exist, the subject row becomes a summary: most types stop
                // being leaves and lose editing; type 5 is instead marked parent and given an
                // empty struId.
                if (!"5".equals(m.get("subjectType") + ""))
                {
                    m.put("leaf", false);
                    // 多期情况不允许录入汇总行
                    m.put("editable", false);
                    m.put("sumEditable", false);
                }
                else
                {
                    m.put("parent", true);
                    m.put("struId", "");
                 
                }

            }
            else
            {
                // Single stage with product schemes: only the income subject is expanded, using
                // the scheme-wide area with parking fixed at 0; the first result row is passed as
                // summary map and is stamped with stage and subject OID but not appended itself.
                if (measureOfProduct && "运营收入".equals(m.get("subject")))
                {
                    sql =
                            new StringBuilder().
                                    append("SELECT SUM(pi.FCONSTRUCTIONAREA2) area ,0 parking from TProductIndex  pi").
                                    append(" WHERE pi.fparent='").append(sqlLiteral(ms.getOid())).append("'").
                                    toString();
                    List productList = this.getBfpDao().findBySQL(sql, true);
                    Map sm = (Map) productList.get(0);

                    // 产品标准行
                    this.calculationProductValue(m, sm, standardLines, standardEditables, 1, cycle, productList,
                            vo, cycleInfoMap, isBeginRent, tempList, infos);
                }

            }

        }
        // 空的周期值补0，便于前台渲染
        for (int i = 0; i < tempList.size(); i++)
        {
            // Rows built earlier may lack some columns or a sum; filling the text "0" lets every
            // later string-to-BigDecimal conversion in calcOperatinMeasureResult read each column.
            Map m = (Map) tempList.get(i);
            for (int k = 1; k <= cycle; k++)
            {
                String qs = "Q" + k;
                m.put(qs, m.get(qs) == null ? "0" : m.get(qs));

            }
            m.put("sum", (m.get("sum") == null ? "0" : m.get("sum")));
        }

        // 把行信息放入扩展容器中
        JSONArray arr = JSONArray.fromObject(tempList);
        // The grid is stored as a JSONArray under rowDatas; calcOperatinMeasureResult updates that
        // same array in place and stores it back, so the returned VO carries the computed grid.
        vo.setAddInfo("rowDatas", arr);
        this.calcOperatinMeasureResult(vo);
        return vo;
    }

    /**
     * 
     * @param m
     * @param sm
     * @param standardLines
     * @param standardEditables
     * @param i
     * @param cycle
     * @param productList
     * @param vo
     * @param cycleInfoMap
     * @param isBeginRent
     * @param tempList
     * @param infos
     * @throws BfpException
     * @description：按产品生成运营收入的标准行（面积、出租率、单价、总回款、销项税额）
     */
    public void calculationProductValue(Map m, Map sm, String[] standardLines,
            boolean[] standardEditables, int i, int cycle, List productList,
            OperatingMeasureVO vo, Map cycleInfoMap, boolean isBeginRent, List tempList, Map infos)
            throws BfpException
    {
        // Every row added here is tagged with this scheme's subject OID and the stage i; cycle
        // gives the number of columns filled.
        MeasureSchemeVO ms = vo.getMeasureScheme();

        // 产品行不可以录入运营收益
        m.put("leaf", false);
        // 该期的运营假设
        OperationParaVO stageOperationParaVO = (OperationParaVO) infos.get("该期的运营假设_"
                + ms.getOid() + "_" + i);
        String hql = "";
        // The stage-level assumption, with no product, supplies the beginning year and operating
        // cycle that bound the non-zero columns of every standard row; it comes from infos when
        // present, else by HQL, and a missing one aborts with an exception naming the stage.
        if (stageOperationParaVO == null)
        {
            hql =
                    new StringBuilder().
                            append(" from OperationParaVO OperationParaVO where parent='").
                            append(sqlLiteral(ms.getOid())).             
                            append("' and productId=''").     
                            append(" and stage=").append(i).  
                            toString();
            List ls = this.getBfpDao().findByHQL(hql);
            if (ls == null || ls.isEmpty())
            {
                throw new BfpException(new StringBuilder().append("请在测算模板定义中定义第").
                        append(i).append("期运营假设参数,否则无法进行运营收益测算!").toString());
            }
            stageOperationParaVO = (OperationParaVO) ls.get(0);
        }

        // Each product row of the query yields five standard rows appended in order.
        for (Iterator itt = productList.iterator(); itt.hasNext();)
        {

            Map ittm = (Map) itt.next();
            // parking is parsed as an integer; when positive the row is replaced by a query
            // limited to parking records of this product and stage, so its area sums parking
            // records only and the area row is relabelled as an operating count. An empty result
            // keeps the original row.
            boolean isParking = Integer.valueOf("" + ittm.get("parking")) > 0;
            // 存在车位时，重新查询该产品的车位汇总
            if (isParking)
            {
                String sql =
                        new StringBuilder().
                                append("SELECT SUM(pi.FCONSTRUCTIONAREA2) area,ps.fname subject,ps.foid productOid,sum(pi.fparking) parking from TProductIndex  pi").
                                append(" LEFT JOIN TPRODUCTSCHEME ps on ps.foid=pi.fproductid ").
                                append(" WHERE pi.fparent='").append(sqlLiteral(ms.getOid())).append("'").
                                append(" and pi.fparking=1").
                                append(" and pi.fproductid='").append(sqlLiteral(ittm.get("productOid"))).
                                append("'").
                                append(" AND pi.fstage=").append(i).append(" and LEN(pi.FPRODUCTID)>0  GROUP BY ps.fname,ps.foid ")
                                .toString();

                List pls = this.getBfpDao().findBySQL(sql, true);
                if (pls != null && !pls.isEmpty())
                {
                    ittm = (Map) pls.get(0);
                }

            }
            // The product assumption comes from infos, else by HQL for the stage and, when the row
            // has a product, that product; it supplies rental rate, unit price and the price
            // adjustment cycle and ratio. None found raises an exception naming the product.
            String productOid = (String) ittm.get("productOid");
            // 产品的运营假设
            OperationParaVO operationPara = null;
            operationPara =
                    (OperationParaVO) infos.get("产品运营假设_" + ms.getOid() + "_"
                            + productOid + "_" + i);
            if (operationPara == null)
            {
                hql =
                        new StringBuilder().
                                append(" from OperationParaVO OperationParaVO where parent='").
                                append(sqlLiteral(ms.getOid())).append("'").
                                append(" and stage=").append(i).toString();
                if (productOid != null)
                {
                    hql += " and productId='" + sqlLiteral(ittm.get("productOid")) + "'";
                }
                List operationParas = this.getBfpDao().findByHQL(hql);
                if (operationParas == null || operationParas.isEmpty())
                {
                    throw new BfpException(new StringBuilder().append("请在测算模板定义中定义产品").
                            append(ittm.get("name")).append("的运营假设参数,否则无法进行运营收益测算!").
                            toString());
                }
                operationPara = (OperationParaVO) operationParas.get(0);
            }

            // The standard rows are built in the fixed order area, rental rate, unit price, total
            // receipts, output tax; rows 4 and 5 read the rows appended just before them in
            // tempList, so this order and the append at the end of each pass must stay.
            for (int j = 0; j < standardLines.length; j++)
            {
                // Each standard row starts as a copy of the product row, carrying its area,
                // parking, product OID and product name.
                Map tm = new HashMap(ittm);
                // A summary map, when given, is marked non-leaf and stamped with the stage and
                // subject OID; without one the row's stage starts as "1", and every row's stage is
                // set to i at the end of the pass.
                if (sm != null)
                {
                    sm.put("leaf", false);
                    sm.put("stage", i + "");
                    sm.put("subjectOid", m.get("subjectOid"));
                }
                else
                {
                    tm.put("stage", "1");
                    tm.put("subjectOid", m.get("subjectOid"));
                }
                tm.put("subjectOid", m.get("subjectOid"));
                tm.put("name", standardLines[j]);
                tm.put("editable", standardEditables[j]);

                // These identify the saved detail lines read back for rows 2 and 3; poid is null
                // for query rows without product grouping, which drops the product filter from
                // those queries.
                String soid = (String) tm.get("subjectOid");
                String stage = (String) tm.get("stage");
                String poid = (String) tm.get("productOid");
                // 行1：运营面积
                if (j == 0)
                {
                    if (isParking)
                    {
                        tm.put("name", "1.运营个数");
                    }
                    // Area comes from the query's summed construction area, or from the
                    // parking-only sum when the row was replaced above.
                    BigDecimal rentArea = new BigDecimal("" + ittm.get("area"));
                    // 按面积变化率调整
                    if (vo.getAddInfo("numberChangeRate") != null)
                    {
                        // numberChangeRate is a list of maps with productOid, stage and
                        // numberChange; the first entry with an empty product OID, or with the
                        // same stage and product, scales the area by (100 + change) / 100 at 2
                        // places. Example: 1200 with change -10 gives 1200 × 90 / 100 = 1080.00.
                        List<Map> numberList = (List) vo.getAddInfo("numberChangeRate"
                                );
                        
                        for (Map mArea : numberList)
                        {
                            if (mArea.get("productOid") == null
                                    || "".equals(mArea.get("productOid")) || //
                                    (mArea.get("stage").equals(stage) && mArea.get("productOid")
                                            .equals(poid)))
                            {
                                BigDecimal numberChangeRate = (BigDecimal) mArea.get(
                                        "numberChange");
                                rentArea =
                                        rentArea.multiply(new BigDecimal(100).add(numberChangeRate)).
                                                divide(new BigDecimal(100), 2,
                                                        BigDecimal.ROUND_HALF_UP);
                                break;
                            }
                        }

                    }

                    // The area row carries the subject text: the stage label when there is a
                    // summary map but no product, the income subject name when there is no summary
                    // map, and otherwise the inherited product name.
                    if (productOid == null && sm != null)
                    {
                        tm.put("subject", i + "期");
                    }
                    else if (sm == null)
                    {
                        tm.put("subject", "运营收入");
                    }

                    // 开始运营之前及运营周期之后的期间取0
                    int tep = 0;
                    // Columns before the one whose label equals the stage's beginning year, and
                    // columns after operationCycle operating periods, are zero. Example: beginning
                    // at Q3 with cycle 2 fills Q3 and Q4; at Q5 tep is 3, above 2, so Q5 is zero.
                    // No matching label leaves every column zero.
                    isBeginRent = false;
                    for (int k = 1; k <= cycle; k++)
                    {
                        String qs = (String) cycleInfoMap.get("Q" + k);
                        if (qs.equals(stageOperationParaVO.getBeginningYear()))
                        {
                            isBeginRent = true;
                        }
                        tm.put("Q" + k, rentArea);
                        // 运营年度计算
                        if (isBeginRent)
                        {
                            tep++;
                        }
                        if (tep > stageOperationParaVO.getOperationCycle() || !isBeginRent)
                        {
                            tm.put("Q" + k, BigDecimal.ZERO);
                        }
                    }
                    // The area row's sum is the area itself, not a total over columns.
                    tm.put("sum", rentArea);

                }
                else
                {
                    // Only the area row keeps subject text; with it removed,
                    // calcOperatinMeasureResult does not register the other four rows under a
                    // subject name.
                    tm.remove("subject");
                }
                // 行2：出租率，优先取已保存的测算行
                if (j == 1)
                {
                    // Rental rate: when lines were already saved for this measurement, subject,
                    // stage and product, each maps its column name to the stored ratio and the
                    // first line's remark JSON supplies the rate remark; otherwise the assumed
                    // rental rate fills the operating window as for area.
                    String sql =
                            new StringBuilder().
                                    append("SELECT fcyclecolumnname qs,FMEASURERATIO ratio,fremark remark from TOPERATINGMEASURELine").
                                    append(" where fparent='").append(sqlLiteral(vo.getOid())).append("'").
                                    append(" and fsubject='").append(sqlLiteral(soid)).append("'").
                                    append(" and fstage= ").append(i).
                                    append((poid == null ? "" : "and FPRODUCT='" + sqlLiteral(poid) + "'")).
                                    toString();
                    // Without the second argument the DAO rows are read positionally as lists:
                    // column name, value, remark.
                    List list = this.getBfpDao().findBySQL(sql);
                    if (list != null && !list.isEmpty())
                    {
                        Iterator iter = list.iterator();
                        while (iter.hasNext())
                        {
                            List itls = (List) iter.next();
                            tm.put(itls.get(0), itls.get(1));
                        }
                        List remarks = (List) list.get(0);
                        if (remarks.get(2) != null)
                        {
                            JSONObject object = JSONObject.fromObject(remarks.get(2));
                            tm.put("remark", object.get("rate"));
                        }

                    }
                    else
                    {
                        int tep = 0;
                        isBeginRent = false;
                        for (int k = 1; k <= cycle; k++)
                        {
                            String qs = (String) cycleInfoMap.get("Q" + k);
                            if (qs.equals(stageOperationParaVO.getBeginningYear()))
                            {
                                isBeginRent = true;
                            }
                            tm.put("Q" + k, operationPara.getRentalRate());
                            // 运营年度计算
                            if (isBeginRent)
                            {
                                tep++;
                            }
                            if (tep > stageOperationParaVO.getOperationCycle() || !isBeginRent)
                            {
                                tm.put("Q" + k, BigDecimal.ZERO);
                            }
                        }
                    }
                    // The row's sum is the assumed rental rate, even when saved column values
                    // differ from it.
                    tm.put("sum", operationPara.getRentalRate());
                }
                // 行3：运营单价，优先取已保存的测算行
                if (j == 2)  
                {
                    if (isParking)
                    {
                        tm.put("name", "3.运营单价（元/个*月）");
                    }
                    // A missing unit price in the product assumption stops the measurement before
                    // any saved price lines are read.
                    if (operationPara.getPrice() == null)
                    {
                    
                            throw new BfpException("请定义测算方案的运营假设的产品的运营单价!");
                    }
                    // Saved price lines take precedence as for rental rate, and the price entry of
                    // the first line's remark JSON becomes the row remark.
                    String sql =
                            new StringBuilder().
                                    append("SELECT fcyclecolumnname qs,FPRICE price ,fremark remark from TOPERATINGMEASURELine").
                                    append(" where fparent='").append(sqlLiteral(vo.getOid())).append("'").
                                    append(" and fsubject='").append(sqlLiteral(soid)).append("'").
                                    append(" and fstage= ").append(i).
                                    append((poid == null ? "" : "and FPRODUCT='" + sqlLiteral(poid) + "'")).
                                    toString();
                    List list = this.getBfpDao().findBySQL(sql);
                    if (list != null && !list.isEmpty())
                    {
                        Iterator iter = list.iterator();
                        while (iter.hasNext())
                        {
                            List itls = (List) iter.next();
                            tm.put(itls.get(0), itls.get(1));
                        }
                        List remarks = (List) list.get(0);
                        if (remarks.get(2) != null)
                        {
                            JSONObject object = JSONObject.fromObject(remarks.get(2));
                            tm.put("remark", object.get("price"));
                        }

                    }
                    else
                    {
                        // Default prices compound: at each column the price is multiplied by (100
                        // + ratio) / 100 when tep, the periods already operated, is a positive
                        // multiple of the adjustment cycle, then rounded to 2 places. Example:
                        // price 50, cycle 3, ratio 5, start at Q1: Q1–Q3 50, Q4–Q6 52.50, Q7
                        // 55.13. A cycle of 0 disables increases.
                        BigDecimal price = operationPara.getPrice();
                        int adjustCycle = operationPara.getAdjustmentCycle();// 调整周期
                        BigDecimal adjuctRatio = operationPara.getAdjustmentRatio();// 调整率
                        int tep = 0; // 已运营的期数
                        isBeginRent = false;
                        for (int k = 1; k <= cycle; k++)
                        {
                            String qs = (String) cycleInfoMap.get("Q" + k);
                            if (qs.equals(stageOperationParaVO.getBeginningYear()))
                            {
                                isBeginRent = true;
                            }

                            // 每满一个调整周期按调整率递增
                            price =
                                    price.multiply((adjustCycle == 0 || tep == 0 || tep
                                            % adjustCycle != 0 ? new BigDecimal(100) : 
                                            adjuctRatio.add(new BigDecimal(100)))).
                                            divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);
                            // Before the beginning year an integer 0 is put, and the window check
                            // right after replaces it with BigDecimal.ZERO.
                            tm.put("Q" + k, isBeginRent ? price : 0);
                            // 运营年度计算
                            if (isBeginRent)
                            {
                                tep++;
                            }
                            if (tep > stageOperationParaVO.getOperationCycle() || !isBeginRent)
                            {
                                tm.put("Q" + k, BigDecimal.ZERO);
                               
                                
                            }
                        }
                    }
                    // The sum holds the base unit price from the assumption, not a total over
                    // columns.
                    tm.put("sum", operationPara.getPrice());
                    // 按单价变化率调整
                    if (vo.getAddInfo("priceChangeRate") != null)
                    {
                        // priceChangeRate scales every non-null column and the sum by (100 + rate)
                        // / 100 at 2 places, after saved or default prices are in place. Example:
                        // 52.50 with rate 10 gives 57.75.
                        BigDecimal priceChangeRate = (BigDecimal)vo.getAddInfo("priceChangeRate");
                        
                        for(int k=1;k<=cycle;k++)
                        {
                            Object current=tm.get("Q"+k);
                            if(current==null)
                            {
                                continue;
                            }
                            BigDecimal price=new BigDecimal(""+current);
                            price=price.multiply(new BigDecimal(100).add(priceChangeRate)).divide(new BigDecimal(100),2,BigDecimal.ROUND_HALF_UP);
                            tm.put("Q"+k,price);
                        }
                        tm.put("sum",  operationPara.getPrice().multiply(new BigDecimal(100).add(priceChangeRate)).divide(new BigDecimal(100),2,BigDecimal.ROUND_HALF_UP));
                    }
                }
                // 行4：总回款 = 面积 × 单价 × 12 × 出租率 / 1000000（万元）
                if(j==3)
                {
                   // The last three rows of tempList are this product's area, rental-rate and
                   // price rows, appended in that order in the passes above; their per-column
                   // product times 12 months, with the rate as a percentage, divided by 1,000,000
                   // gives ten-thousand-yuan units. Example: 1000 × 50 × 12 × 90 / 1,000,000 =
                   // 54.00.
                   Map  rateMap=(Map)tempList.get(tempList.size()-3);
                   Map  areaMap=(Map)tempList.get(tempList.size()-2);
                   Map  priceMap=(Map)tempList.get(tempList.size()-1);
                   BigDecimal sum=new BigDecimal(0);
                   BigDecimal qsSum=new BigDecimal(0);
                   for(int k=1;k<=cycle;k++)
                   {
                        qsSum=
                           new BigDecimal(""+areaMap.get("Q"+k)).multiply(new BigDecimal(""+priceMap.get("Q"+k))).multiply(new BigDecimal(12)).
                           multiply((new BigDecimal(""+rateMap.get("Q"+k)))).divide(new BigDecimal(1000000), 2, BigDecimal.ROUND_HALF_UP);
                        tm.put("Q"+k, qsSum);
                        sum=sum.add(qsSum);
                   }
                   tm.put("sum",sum);
                   
                }
                // 行5：销项税额 = 总回款 × 增值税率 / (100 + 增值税率)
                if(j==4)
                {
                	   // The receipts row just appended is the last row of tempList and the VAT
                	   // rate comes from the scheme. Example: receipts 54 with VAT 9 gives 486 /
                	   // 109 = 4.46; the sum totals the rounded columns.
                	   Map  amountMap=(Map)tempList.get(tempList.size()-1);
                	   BigDecimal sum=new BigDecimal(0);
                       BigDecimal tax=new BigDecimal(0);
                       BigDecimal addedTax=MeasureSchemeUtils.getInstance().addedTax(ms);
                       for(int k=1;k<=cycle;k++)
                       {
                    	   tax=
                                  new BigDecimal(""+amountMap.get("Q"+k)).multiply(addedTax).divide(new BigDecimal(100).add(addedTax), 2, BigDecimal.ROUND_HALF_UP);
                               tm.put("Q"+k, tax);
                               sum=sum.add(tax);
                       }
                       tm.put("sum",sum);
                    
                }
                // Every standard row ends as a leaf tagged with the subject OID, the stage as text
                // and other = operating income, which sends it to the income handling of
                // calcOperatinMeasureResult.
                tm.put("subjectOid", m.get("subjectOid"));
                tm.put("stage", i + "");
                tm.put("leaf", true);   
                tm.put("other", "运营收入");
                tempList.add(tm);               
            }
        }
    }

    /**
     * 根据行信息计算运营收入、各科目公式及汇总行，并生成测算明细行
     * 
     * @param vo
     * @return
     * @throws BfpException
     */
    public Object calcOperatinMeasureResult(OperatingMeasureVO vo) throws BfpException
    {
        // Start time for the elapsed-time line printed to standard output at the end.
        long startTime=System.currentTimeMillis();
        // 已计算过的科目，防止重复计算
        Map alreadyCalculatedSubject = new HashMap();
        Set<OperatingMeasureLineVO> lineSet =
                (Set<OperatingMeasureLineVO>) vo.getOperatingMeasureLine();
        List<String> cycleInfos = MeasureSchemeUtils.getOperationCycle(vo.getMeasureScheme());
        // A VO with no line set receives a new empty set, to which the lines built below are
        // added.
        if (lineSet == null)
        {
            lineSet = new HashSet<OperatingMeasureLineVO>();
            vo.setOperatingMeasureLine(lineSet);
        }
        // 缓存已有明细行上的科目和产品
        Map infos = new HashMap();
        // Subjects and products already attached to the current lines are cached in infos by OID
        // to spare primary-key lookups; the set is then emptied, so every line is regenerated from
        // the grid.
        for (OperatingMeasureLineVO lvo : lineSet)
        { 
            if(lvo.getSubject()!=null&&infos.get(lvo.getSubject().getOid())==null)
            {
            infos.put(lvo.getSubject().getOid(),lvo.getSubject());  
            }
            if(lvo.getProduct()!=null&&infos.get(lvo.getProduct().getOid())==null)
            {
            infos.put(lvo.getProduct().getOid(),lvo.getProduct());     
            }
        }
        lineSet.clear();
        // The grid stored by constructOperatingMeasureLine; its row maps are modified in place
        // throughout this method.
        JSONArray rows = (JSONArray) vo.getAddInfo("rowDatas");
        int cycle = MeasureSchemeUtils.getOperationCycle(vo.getMeasureScheme()).size();
        // subjectLeafMap is also the params map of the formula methods: subject name to OID
        // (subjectInfo), subject name to struId (subjectStruIdInfo), leaf groups keyed by parent
        // subject OID, income leaves keyed by the income subject OID, and allSubjectLeafList.
        Map subjectLeafMap = new HashMap();
        String tempStruId = "tempStruId";
        List tempList = null;
        String amountOid="";
        Map subjectMap = new HashMap();//科目信息
        subjectLeafMap.put("subjectInfo", subjectMap);
        Map subjectStruIdMap = new HashMap();
        subjectLeafMap.put("subjectStruIdInfo", subjectStruIdMap);
        
        for (int i = 0; i < rows.size(); i++)
        {
            Map m = (Map) rows.get(i);
            String subject = (String) m.get("subject");
            String subjectOid = (String) m.get("subjectOid");
            // Any row with subject text registers its name; a later row with the same text
            // overwrites an earlier one, and formulas refer to subjects by these names.
            if (subject != null && !"".equals(subject))
            {
                subjectMap.put(subject, subjectOid);
                subjectStruIdMap.put(subject, m.get("struId"));
            }
            // 从列表中找到标准行，即销项税额
            String name = (String) m.get("name");
            // Each output-tax standard row anchors a recomputation: the four rows before it are
            // area, rental rate, price and total receipts as appended by calculationProductValue;
            // amounts are recomputed at scale 6, written over the receipts and tax rows, and one
            // detail line per column is created.
            if ("5.销项税额（万元）".equals(name))
            {
                amountOid=(String) m.get("subjectOid");
                Map areaMap = (Map) rows.get(i - 4);
                Map rateMap = (Map) rows.get(i - 3);
                Map priceMap = (Map) rows.get(i - 2);
                Map amountMap=(Map)rows.get(i-1);

                BigDecimal sum = new BigDecimal(0);
                BigDecimal qsSum = new BigDecimal(0);
                BigDecimal  taxSum=BigDecimal.ZERO;
                BigDecimal  notTaxSum=BigDecimal.ZERO;
                BigDecimal  taxQsSum=BigDecimal.ZERO;
                // Product and subject VOs come from the infos cache, falling back to primary-key
                // lookups; the subject has to resolve, since its tax flag is read next.
                String productOid =  (m.get("productOid") + "");
                ProductSchemeVO ps = (ProductSchemeVO) infos.get(productOid);
                if(ps==null)
                ps= (ProductSchemeVO) this.findByPrimaryKey("ProductSchemeVO", productOid);
                String soid = (String) m.get("subjectOid");
                POpreationMeasureSubjectVO pmvo = (POpreationMeasureSubjectVO)infos.get(soid);
                if(pmvo==null)
                pmvo= (POpreationMeasureSubjectVO) this.findByPrimaryKey("POpreationMeasureSubjectVO", soid);
                
                BigDecimal inputTax=MeasureSchemeUtils.getInstance().addedTax(vo.getMeasureScheme()); // 销项税取增值税率

                boolean taxEnable = pmvo.isTax();
                BigDecimal au = inputTax;
                // Per column: receipts = area × price × 12 × rate / 1,000,000 at scale 6, tax =
                // receipts × VAT / (100 + VAT), net = receipts − tax, stored in yuan (× 10,000, 2
                // places). Example: 54 at VAT 9 gives tax 4.458716 and net 49.541284, stored as
                // 540000.00, 44587.16 and 495412.84.
                for (int k = 1; k <= cycle; k++)
                {
                    String qs = "Q" + k;
                    BigDecimal area =
                                     new BigDecimal(areaMap.get(qs)+"");
                    BigDecimal price =
                                      new BigDecimal(priceMap.get(qs)+"");
                    BigDecimal rate =
                                       new BigDecimal(rateMap.get(qs)+"");
                    OperatingMeasureLineVO lineVO = new OperatingMeasureLineVO();
                    // Each line gets a new OID from the generator on the login's connection,
                    // system properties, operation status 1, and stage 1 when the row has none.
                    lineVO.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().
                            getConnection(getLoginNo())));
                    setSystemProperty(lineVO);
                    lineVO.setOprStatus((short) 1);
                    // 默认期别为1
                    String stage = (String) m.get("stage");
                    lineVO.setStage(Integer.valueOf(stage == null || "".equals(stage) ? "1" : stage));
                    lineVO.setCycleColumnName(qs);
                    lineVO.setCycleNo(cycleInfos.get(k - 1));
                    lineVO.setProduct(ps);
                    
    
                    lineVO.setSubject(pmvo);
                    lineVO.setNumber(area);
                    lineVO.setPrice(price);
                    lineVO.setMeasureRatio(rate);
                     qsSum =
                            area.multiply(price).multiply(
                                    new BigDecimal(12)).multiply(rate)
                                    .divide(new BigDecimal(1000000),precision,BigDecimal.ROUND_HALF_UP);
                     taxQsSum=qsSum.multiply(au)
                             .divide(new BigDecimal(100).add(au),precision,BigDecimal.ROUND_HALF_UP);
                     notTaxSum=qsSum.subtract(taxQsSum);
                    amountMap.put(qs, qsSum.setScale(precision,BigDecimal.ROUND_HALF_UP));
                    m.put(qs, taxQsSum.setScale(precision,BigDecimal.ROUND_HALF_UP));
                    sum=sum.add(qsSum.setScale(precision,BigDecimal.ROUND_HALF_UP));
                    taxSum=taxSum.add(taxQsSum.setScale(precision,BigDecimal.ROUND_HALF_UP));
                    lineVO.setAmount(qsSum.multiply(new BigDecimal(10000)).setScale(2,BigDecimal.ROUND_HALF_UP));       
                    lineVO.setOutputTax(taxQsSum.multiply(new BigDecimal(10000)).setScale(2,BigDecimal.ROUND_HALF_UP));
                    lineVO.setAmount1(notTaxSum.multiply(new BigDecimal(10000)).setScale(2,BigDecimal.ROUND_HALF_UP));               
                    // The remark is JSON holding the rate and price row remarks, the same keys
                    // read back for rows 2 and 3 on the next build.
                    JSONObject object = new JSONObject();
                    object.put("rate", rateMap.get("remark"));
                    object.put("price", priceMap.get("remark"));
                    lineVO.setRemark(object.toString());
                    lineSet.add(lineVO);
                }
                // Both row sums become totals of the rounded column values.
                amountMap.put("sum",sum);
                m.put("sum", taxSum);
            }

        }
       
        List notIncomeSubjectSumList=new ArrayList();;//不含运营收入的科目汇总行
        List notIncomeSubjectLeafList=new ArrayList();;//不含运营收入的科目叶子行
        List incomeLeafList=new ArrayList();;//运营收益的原始行
        List incomeNotLeafList=new ArrayList();//运营收益的虚拟汇总行
        List taxLeafList=new ArrayList();
        List taxNotLeafList=new ArrayList();
        // Income leaves are registered under amountOid, the subject OID of the last output-tax
        // standard row seen, so a Ⅲ. reference to the income subject sums total-receipts leaves.
        subjectLeafMap.put(amountOid,incomeLeafList);
        String parentOid="";
        // Second pass: receipts and tax rows split by leaf flag into leaf and summary lists. Other
        // rows are grouped by struId prefix; a row whose struId does not start with the current
        // prefix stores the previous group under parentOid, the most recent parent row's OID, and
        // starts a group with its own struId.
        for (int i = 0; i < rows.size(); i++)
        {
            Map m = (Map) rows.get(i);
            String name=(String)(m.get("name"));
            if("销项税额(万元)".equals(name)||"5.销项税额（万元）".equals(name))
            {
                 boolean leaf =Boolean.valueOf( m.get("leaf")+"");
                 if(leaf)
                 {
                     taxLeafList.add(m);
                 }
                 else
                    {
                         taxNotLeafList.add(m);
                    }
            }
            if("总回款(万元)".equals(name)||"4.总回款（万元）".equals(name))
            {
                 boolean leaf =Boolean.valueOf( m.get("leaf")+"");
                 if(leaf)
                 {
                     incomeLeafList.add(m);
                 }
                 else
                    {
                     incomeNotLeafList.add(m);
                    }
            }
            
            String type =(String) m.get("other");
            if(!"运营收入".equals(type))
            {
             String struId=(String) m.get("struId");
             if(!struId.startsWith(tempStruId))
             {
                 // 结构ID不再属于上一科目时，开始新的分组
                 if(tempList!=null)
                 {
                     subjectLeafMap.put(parentOid,tempList);
                 }
                 tempStruId= struId;
                 tempList=new ArrayList();
             }
             boolean leaf =Boolean.valueOf( m.get("leaf")+"");
             boolean isParent =m.get("parent")==null?false:Boolean.valueOf( m.get("parent")+"");
             if(leaf&&!isParent)//叶子节点
                 {
                 
                 notIncomeSubjectLeafList.add(m);
                 tempList.add(m);
                 

                 }
                 else
                 {
                     notIncomeSubjectSumList.add(m);
                 }
             if(isParent)
             {
                 parentOid=(String) m.get("subjectOid");
             }
             
            }
            
        }
        //BEGIN计算总回款和销项税额的虚拟节点
        for(int i=0;i<incomeNotLeafList.size();i++)
        {
            // Receipts summaries are reset to zero, then add columns and sums of leaves with the
            // same subject OID and, unless the summary has no stage, the same stage. Example: a
            // stage-2 receipts row adds only stage-2 product rows, while the stage-less subject
            // row adds all of them.
            Map parent=(Map)incomeNotLeafList.get(i);
            String subjectOid=(String) parent.get("subjectOid");
            String stage=(String) parent.get("stage");
            //初始化
            for (int k = 1; k <= cycle; k++)
            {
                String qs = "Q" + k;
                parent.put(qs, 0);
                
               
            }
            parent.put("sum",0);
            for(int j=0;j<incomeLeafList.size();j++)
            {
                 Map child=(Map) incomeLeafList.get(j);
                 String cSubjectOid=(String) child.get("subjectOid");
                 String cStage=(String) child.get("stage");
                 if(subjectOid.equals(cSubjectOid)&&(stage==null||"".equals(stage)||stage.equals(cStage)))
                 {
                     for (int k = 1; k <= cycle; k++)
                     {
                         String qs = "Q" + k;
                         BigDecimal sum=new BigDecimal(""+parent.get(qs)).add(new BigDecimal(""+child.get(qs)));
                         parent.put(qs, sum);
                         
                        
                     }
                     parent.put("sum",
                             new BigDecimal(""+parent.get("sum")).add(new BigDecimal(""+child.get("sum"))));
                     
                 }
            }
        }
        // Output-tax summaries are rebuilt the same way from the tax leaves.
        for(int i=0;i<taxNotLeafList.size();i++)
        {
            Map parent=(Map)taxNotLeafList.get(i);
            String subjectOid=(String) parent.get("subjectOid");
            String stage=(String) parent.get("stage");
            //初始化
            for (int k = 1; k <= cycle; k++)
            {
                String qs = "Q" + k;
                parent.put(qs, 0);
                
               
            }
            parent.put("sum",
                    0);
            for(int j=0;j<taxLeafList.size();j++)
            {
                 Map child=(Map) taxLeafList.get(j);
                 String cSubjectOid=(String) child.get("subjectOid");
                 String cStage=(String) child.get("stage");
                 if(subjectOid.equals(cSubjectOid)&&(stage==null||"".equals(stage)||stage.equals(cStage)))
                 {
                     for (int k = 1; k <= cycle; k++)
                     {
                         String qs = "Q" + k;
                         BigDecimal sum=new BigDecimal(""+parent.get(qs)).add(new BigDecimal(""+child.get(qs)));
                         parent.put(qs, sum);
                     }
                     parent.put("sum",
                             new BigDecimal(""+parent.get("sum")).add(new BigDecimal(""+child.get("sum"))));
                 }
            }
        }
        //END计算总回款和销项税额的虚拟节点
        subjectLeafMap.put("allSubjectLeafList",notIncomeSubjectLeafList);
        // Every non-income leaf is evaluated through its subject formula, a stage-less row as
        // stage 1; rows already reached through another formula's Ⅲ. reference stop at their
        // finish status.
        for (int i = 0; i < notIncomeSubjectLeafList.size(); i++)
        {
            Map m = (Map) notIncomeSubjectLeafList.get(i);
            String subjectOid=(String) m.get("subjectOid");
            String stage = (String) m.get("stage");
            if(StringUtils.isEmpty(stage))
            {
                stage="1";
            }
            if(StringUtils.isEmpty(stage))
            {
                stage="1";
            }
            this.operatingAnalysisFormula(vo,subjectOid,stage,null,m,subjectLeafMap,alreadyCalculatedSubject,infos);

        }
        
         //BEGIN 计算叶子节点结果，插入到line里面
        for(int i=0;i<notIncomeSubjectLeafList.size();i++)
        {
            // Detail lines are then created for non-income leaves from the values the formulas
            // left in each column.
            Map m = (Map) notIncomeSubjectLeafList.get(i);
            String soid=(String) m.get("subjectOid");
            String poid=(String) m.get("productOid");
            String stage=(String) m.get("stage");
            ProductSchemeVO ps=(ProductSchemeVO)infos.get(poid);
            if(ps==null)
            ps = (ProductSchemeVO) this.findByPrimaryKey("ProductSchemeVO", poid); //有可能是空的
            POpreationMeasureSubjectVO pmvo =(POpreationMeasureSubjectVO)infos.get(soid);
            if(pmvo==null)
            pmvo= (POpreationMeasureSubjectVO) this.findByPrimaryKey("POpreationMeasureSubjectVO", soid);
            // Each column value, parsed and rounded to scale 6, is split with the subject's own
            // input-tax rate, zero when unset: tax = value × rate / (100 + rate). Example: 106 at
            // 6 gives tax 6 and net 100, stored as 1060000.00, 60000.00 and 1000000.00.
            boolean isTax = pmvo.isTax();
            BigDecimal inputTax= pmvo.getInputTax()==null?BigDecimal.ZERO:pmvo.getInputTax();
            BigDecimal qsSum = new BigDecimal(0);
            BigDecimal  taxQsSum=new BigDecimal(0);
            BigDecimal  notTaxSum=new BigDecimal(0);
            for (int k = 1; k <= cycleInfos.size(); k++)
            {
                String qs = "Q" + k;
                OperatingMeasureLineVO lineVO = new OperatingMeasureLineVO();
                lineVO.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().
                        getConnection(getLoginNo())));
                setSystemProperty(lineVO);
                lineVO.setOprStatus((short) 1);
                lineVO.setStage(Integer.valueOf(stage == null || "".equals(stage) ? "1" : stage));
                lineVO.setCycleColumnName(qs);
                lineVO.setCycleNo(cycleInfos.get(k - 1));
                lineVO.setProduct(ps);
                lineVO.setSubject(pmvo);
                qsSum=new BigDecimal(m.get(qs)+"").setScale(6,BigDecimal.ROUND_HALF_UP);

                  taxQsSum=qsSum.multiply(inputTax)
                          .divide(new BigDecimal(100).add(inputTax),6,BigDecimal.ROUND_HALF_UP);
                   notTaxSum=qsSum.subtract(taxQsSum);
                   lineVO.setAmount(qsSum.multiply(new BigDecimal(10000)).setScale(2,BigDecimal.ROUND_HALF_UP));       
                   lineVO.setOutputTax(taxQsSum.multiply(new BigDecimal(10000)).setScale(2,BigDecimal.ROUND_HALF_UP));
                   lineVO.setAmount1(notTaxSum.multiply(new BigDecimal(10000)).setScale(2,BigDecimal.ROUND_HALF_UP));               
                   lineSet.add(lineVO);
                   
            }
        }
 // END 计算叶子节点结果，插入到line里面
        
     //BEGIN计算不含收益叶子节点的汇总结果
        for(int i=0;i<notIncomeSubjectSumList.size();i++)
        {
            // Summary rows are zeroed first, and type 5 summaries stay zero. Others add each leaf
            // with the same subject OID or a struId starting with theirs, in the same stage unless
            // the summary has none. Example: a parent with struId 01 adds leaves 0101 and 0102.
            Map parent=(Map)notIncomeSubjectSumList.get(i);
            String subjectOid=(String) parent.get("subjectOid");
            String stage=(String) parent.get("stage");
            String struId=(String) parent.get("struId");
            //初始化
            for (int k = 1; k <= cycle; k++)
            {
                String qs = "Q" + k;
                parent.put(qs, 0);     
            }
                        parent.put("sum",0);
             if(!"5".equals(parent.get("subjectType")+""))//科目类型5不汇总
              {
            for(int j=0;j<notIncomeSubjectLeafList.size();j++)
            {
                 Map child=(Map) notIncomeSubjectLeafList.get(j);
                 String cSubjectOid=(String) child.get("subjectOid");
                 String cStage=(String) child.get("stage");
                 String cStruId=(String) child.get("struId");              
                 if((subjectOid.equals(cSubjectOid)||cStruId.startsWith(struId))&&(stage==null||"".equals(stage)||stage.equals(cStage)))
                 {
                     for (int k = 1; k <= cycle; k++)
                     {
                         String qs = "Q" + k;
                         BigDecimal sum=new BigDecimal(parent.get(qs)+"").add(new BigDecimal(child.get(qs)+""));
                         parent.put(qs, sum.setScale(precision,BigDecimal.ROUND_HALF_UP));
                     }
                     parent.put("sum",
                             (new BigDecimal(parent.get("sum")+"").add(new BigDecimal(child.get("sum")+""))).setScale(precision,BigDecimal.ROUND_HALF_UP));    
                 }
            }
             // 合计按各周期值重新汇总
             BigDecimal sum=BigDecimal.ZERO;;
             for (int k = 1; k <= cycle; k++)
             {
                 String qs = "Q" + k;
                 sum=sum.add(new BigDecimal(parent.get(qs)+""));
             }
             parent.put("sum",sum.setScale(precision,BigDecimal.ROUND_HALF_UP));
            
            
            
              }
        }
    //END计算不含收益叶子节点的汇总结果
        
        vo.setAddInfo("rowDatas", rows);
        long endTime=System.currentTimeMillis();
        // Elapsed milliseconds are printed to standard output.
        System.out.println("开始时间:"+startTime+"结束时间:"+endTime+"计算时间:"+(endTime-startTime));
        return vo;
    }

    /**
     * 
     * @param vo
     * @param interestList
     * @return
     * @throws BfpException
     * @description：设置利息和周期信息后构造测算行
     */
    public Object calculationProfitLoss(OperatingMeasureVO vo, List interestList)
            throws BfpException
    {
        // Kept in add-info so Ⅱ. references to financial interest read per-stage interest from
        // this list.
        vo.setAddInfo("interestList", interestList);
        // 循环周期数，输出周期map
        List cycleNoList = MeasureSchemeUtils.getOperationCycle(vo.getMeasureScheme());
        int cycle = cycleNoList.size();
        vo.setAddInfo("cycle", cycle);
        // The map is created when absent and then filled, Q1 with the first operating period label
        // and so on; an existing map keeps any keys beyond the current cycle count.
        Map cycleInfoMap = (Map) vo.getAddInfo("cycleInfoMap");
        if (null == cycleInfoMap)
        {
            cycleInfoMap = new HashMap();
            vo.setAddInfo("cycleInfoMap", cycleInfoMap);
        }
        String cycleNo = null;
        for (int i = 1; i <= cycle; i++)
        {
            cycleNo = (String) cycleNoList.get(i - 1);
            cycleInfoMap.put("Q" + i, cycleNo);
        }
        // The grid is built only after the cycle map is complete, because calculationProductValue
        // reads a label for every column.
        vo = (OperatingMeasureVO) constructOperatingMeasureLine(vo);

        return vo;
    }

    /**
     * Multi-factor analysis: the scheme's measurements are read newest first by creation time, the
     * first is cloned under a new OID with operation status 0, the operation change rate,
     * per-product area change list and price change rate are attached, and the grid is
     * recalculated on the clone. No saved measurement raises an exception.
     */
    public Object analysisProfitLoss(MeasureSchemeVO measureSchemeVO,
            BigDecimal operationChangeRate, List numberChangeList, BigDecimal priceChangeRate,
            List interestList) throws BfpException
    {
        String hql =
                new StringBuilder().append(
                        " from OperatingMeasureVO OperatingMeasureVO where OperatingMeasureVO.measureScheme='").
                        append(sqlLiteral(measureSchemeVO.getOid())).
                        append("' order by OperatingMeasureVO.createTime desc").toString();
        List list = this.getBfpDao().findByHQL(hql);
        if (list != null && !list.isEmpty())
        {
            OperatingMeasureVO omvo = (OperatingMeasureVO) list.get(0);
            OperatingMeasureVO resultVO = null;
            try
            {
                resultVO = (OperatingMeasureVO) omvo.clone();
                String oid = ObjectIdGenerator.generateId((ServiceContext._singleton().
                        getConnection(this.getLoginNo())));
                resultVO.setOid(oid);
                resultVO.setOprStatus((short)0);
            }
            catch (CloneNotSupportedException e)
            {
                e.printStackTrace();
            }
           resultVO.setAddInfo("operationChangeRate", operationChangeRate);
           // 面积变化率
           resultVO.setAddInfo("numberChangeRate", numberChangeList);
            resultVO.setAddInfo("priceChangeRate", priceChangeRate);
            resultVO = (OperatingMeasureVO) calculationProfitLoss(resultVO,
                    interestList);
           
            return resultVO;
            
        }
        else
        {
            throw new BfpException("请先进行运营收益测算,再进行多因素分析!");
        }

    }

    // 通过计算状态检测科目公式的循环依赖
    public void operatingAnalysisFormula(OperatingMeasureVO vo,String subjectOid,String stage,List interest,
            Map currentMap,Map params,Map alreadyCalculatedSubject,Map infos)throws BfpException
    {
        // State is tracked per subject OID and stage; the status checked is the one on the row
        // passed in, so a finished row returns at once and a row still loading means its formula
        // reached itself again through Ⅲ. references.
        String key=subjectOid+"-"+stage;
        if(alreadyCalculatedSubject.get(key)!=null)
        {
            String calstatus = currentMap.get(CALSTATUS)+"";
            if("finish".equals(calstatus))
            {
                return;
            }
            else if ("loading".equals(calstatus))
            {
                throw new BfpException("该科目的计算公式存在重复关联科目,请核实!");
            }
        }
        // The row is marked loading and registered before any formula is evaluated, which lets a
        // recursive visit detect the cycle.
        currentMap.put(CALSTATUS,LOADING);//计算中
        alreadyCalculatedSubject.put(key, currentMap);
        int cycle = MeasureSchemeUtils.getOperationCycle(vo.getMeasureScheme()).size();
        POpreationMeasureSubjectVO pms =
                (POpreationMeasureSubjectVO)infos.get(subjectOid);
        if(pms==null)
        pms =(POpreationMeasureSubjectVO) this.findByPrimaryKey("POpreationMeasureSubjectVO",subjectOid);
        boolean isTax = pms .isTax();
        boolean costSubjectEnable = pms.getSubjectType() == 1;//支出大类
        BigDecimal inputTaxRate = pms.getInputTax()==null?BigDecimal.ZERO:pms.getInputTax() ;
        params.put("measureSubjectOid", pms.getOid());// 缓存当前科目OID，供取标准参数时使用
        // The operation change rate applies only to subjects of type 1; other subjects use 0, i.e.
        // no change.
        BigDecimal operationChangeRate = BigDecimal.ZERO;
        if (vo.getAddInfo("operationChangeRate") != null && pms.getSubjectType() == 1)
        {
            operationChangeRate = (BigDecimal) vo.getAddInfo("operationChangeRate");
        }
        Map subjectMap =
                (Map) params.get("subjectInfo");
        String formula = pms.getBaseFormula();//科目基本公式
        // Method 2 multiplies the formula value by a coefficient and method 3 takes it directly;
        // any other method leaves the row's columns as they were and only marks the row finished.
        short computingMethod =pms.getComputingMethod();//计算方法
        BigDecimal defaultValue =pms.getDefaultValue();//缺省值
        if(computingMethod==2) // 公式结果乘以系数（百分比）
        {
            // The coefficient comes from getCoefficient by coefficient type, else the subject's
            // default value, and becomes a factor at scale 6; each column is then scaled by the
            // change rate and, when not tax-inclusive, grossed up by input tax. Example: 200 ×
            // 0.12 = 24, change 5 gives 25.2, input tax 6 gives 26.712.
            formula=formula.trim();
            String  coefficientType=pms.getCoefficientType()+"";
            // 取不到系数时使用科目缺省值
            defaultValue= getCoefficient(coefficientType,vo.getMeasureScheme(),null) == null ?
                            pms.getDefaultValue()
                            :
                            getCoefficient(coefficientType,vo.getMeasureScheme(),null); 
                       defaultValue=defaultValue.divide((new BigDecimal(100)),precision,BigDecimal.ROUND_HALF_UP);

            BigDecimal sum = BigDecimal.ZERO;//总和
            for (int i = 1; i <= cycle; i++)//逐列计算
            {
                BigDecimal value; 
                value = getFormulaValue(formula,stage,i,subjectMap,
                        params,vo,alreadyCalculatedSubject,pms,infos);
                 BigDecimal result = value.multiply(defaultValue)
                         .setScale(precision, BigDecimal.ROUND_HALF_UP);                 
                 result=result.multiply(new BigDecimal(100).add(operationChangeRate)).divide(new BigDecimal(100),precision,BigDecimal.ROUND_HALF_UP);
                 if(!isTax)
                 {
                     result=result.multiply(new BigDecimal(100).add(inputTaxRate)).divide(new BigDecimal(100),precision,BigDecimal.ROUND_HALF_UP);
                 }
                 // The row sum totals the column results at scale 6.
                 sum = sum.add(result);
                 currentMap.put("Q" + i,
                         result);
            }  
            currentMap.put("sum", sum);  
        }
        else if (computingMethod == 3)// 直接取公式结果
        {

            // Method 3 applies the same change-rate and gross-up steps without a coefficient.
            BigDecimal sum = BigDecimal.ZERO;
            for (int i = 1; i <= cycle; i++)
            {
                BigDecimal result;
                
                result =
                        getFormulaValue(formula,stage,i,subjectMap,
                                params,vo,alreadyCalculatedSubject,pms,infos);
                result=result.multiply(new BigDecimal(100).add(operationChangeRate)).divide(new BigDecimal(100),precision,BigDecimal.ROUND_HALF_UP);
                if(!isTax)
                {
                    result=result.multiply(new BigDecimal(100).add(inputTaxRate)).divide(new BigDecimal(100),precision,BigDecimal.ROUND_HALF_UP);
                }
                sum = sum.add(result);
                currentMap.put("Q" + i,
                        result);
            }
            currentMap.put("sum", sum);

        }
        
        // Only a completed pass sets finish; an exception thrown during evaluation leaves the row
        // marked loading.
        currentMap.put(CALSTATUS,FINISH);//计算完成
        alreadyCalculatedSubject.put(key, currentMap);
    }    
    /**
     * 
     * @param formua
     * @param stage
     * @param cycle
     * @param subjectRowMap
     * @param params
     * @param vo
     * @param alreadyCalculatedSubject
     * @param popms
     * @param infos
     * @return
     * @throws BfpException
     * @description：解析公式中的Ⅰ./Ⅱ./Ⅲ.参数并用OGNL计算某一周期的值，公式出错时返回0
     */
    public BigDecimal getFormulaValue(String formua,String stage,int cycle,
            Map subjectRowMap, Map params,OperatingMeasureVO vo
            ,Map alreadyCalculatedSubject,POpreationMeasureSubjectVO popms,Map infos)
            throws BfpException
    {
        // Tokens must be separated by spaces: each starting with Ⅰ., Ⅱ. or Ⅲ. is resolved by
        // getFormulaFieldValue for this stage and column and stored under its name without the
        // prefix; the expression, stripped the same way, is evaluated by OGNL with that map as
        // root, so "Ⅲ.Rent * Ⅱ.Rate" becomes "Rent * Rate".
        Map values = new HashMap();
        String[] arrExp = formua.trim().split(" ");
        for (String para : arrExp)
        {
            para=para.trim();
            if (!StringUtils.isEmpty(para)&&(para.startsWith("Ⅰ.")|| para.startsWith("Ⅱ.")|| para.startsWith("Ⅲ.")))
            {
               BigDecimal val= getFormulaFieldValue(para,stage,cycle, subjectRowMap,
                        params,vo,alreadyCalculatedSubject,popms,infos);
                values.put(para.replaceAll("Ⅰ.", "").replaceAll("Ⅱ.","").replaceAll("Ⅲ.",""), val);
            }
        }
        Object result = null;
        // Any evaluation error yields zero for the column, as does a null result; otherwise the
        // result's text is parsed as a BigDecimal.
        try
        {
            result = Ognl.getValue(formua.replaceAll("Ⅰ.", "").replaceAll("Ⅱ.", "").replaceAll("Ⅲ.",""), values);
        }
        catch (Exception e)
        {
            return BigDecimal.ZERO;
        }
        
        BigDecimal value = result == null? BigDecimal.ZERO: new BigDecimal(result + "");

        return value;

    }

    /**
     * 
     * @param name
     * @param msvo
     * @param paras
     * @return
     * @throws BfpException
     * @description：返回系数信息（税费）
     */
    public BigDecimal getCoefficient(String name,MeasureSchemeVO msvo, Map paras)
            throws BfpException
    {
        // Coefficient type is matched by label or code: 5 VAT surcharge, 6 property tax, 7 income
        // tax, 4 deed tax, each read from the scheme; any other type returns null, which
        // operatingAnalysisFormula replaces with the subject's default value.
        BigDecimal value =null;
        if("增值税附加税率".equals(name)||"5".equals(name))
        {
            value= MeasureSchemeUtils.getInstance().addedTaxAdded(msvo);
        }else if ("房地产税率".equals(name)||"6".equals(name) )
        {
            value= MeasureSchemeUtils.getInstance().propertyTax(msvo);
        }
        else if("所得税率".equals(name)||"7".equals(name))
        {
            value= MeasureSchemeUtils.getInstance().incomeTax(msvo);
        }
        else if("契税税率".equals(name)||"4".equals(name))
        {
            value= MeasureSchemeUtils.getInstance().deedTax(msvo);
        }
        return value;
    }

    /**
     * Embeds a value in a quoted SQL literal by doubling single quotes, e.g. a'b becomes a''b;
     * null becomes the text null.
     */
    private static String sqlLiteral(Object value)
    {
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * Renders a stage for numeric SQL positions: the trimmed text when it parses as a long, else
     * the keyword null, e.g. " 2 " gives 2 and "x" gives null.
     */
    private static String sqlNumber(String value)
    {
        if (value == null)
        {
            return "null";
        }
        try
        {
            return String.valueOf(Long.parseLong(value.trim()));
        }
        catch (NumberFormatException e)
        {
            return "null";
        }
    }

    /**
     * 
     * @param field
     * @return
     * @description：取公式参数的值；Ⅱ.为标准参数，Ⅲ.为科目（未计算时递归计算）
     */
    public BigDecimal getFormulaFieldValue(String field,String stage,int cycle,Map subjectMap
            ,Map params,OperatingMeasureVO vo,Map alreadyCalculatedSubject,POpreationMeasureSubjectVO popms,Map infos)
            throws BfpException
    {
        // Ⅰ. fields stay zero. Ⅱ. fields are standard parameters: the interest list, when present
        // in add-info, is copied into params before getStandardParamsValue resolves the name. Ⅲ.
        // fields name subjects resolved through the name maps built in calcOperatinMeasureResult.
        BigDecimal value = BigDecimal.ZERO;
        if(field.startsWith("Ⅰ."))
        {
            
            
        }
        else if(field.startsWith("Ⅱ."))
        {
            field.replaceAll("Ⅱ.", "");
            if (vo.getAddInfo("interestList") != null)
            {
                params.put("interestList", vo.getAddInfo("interestList"));
            }
            value = getStandardParamsValue(vo,field.replaceAll("Ⅱ.",""),stage,cycle,params,popms);
        }
        else if(field.startsWith("Ⅲ."))
        {
            if(field.contains("应缴税金"))
            {
                
            }
            // The referenced subject is found by name for its OID and struId; results are looked
            // up by OID and stage, the same key operatingAnalysisFormula uses.
            String t = field.replace("Ⅲ.", "");
            String soid=(String) subjectMap.get(t);
            Map struIdMap=(Map) params.get("subjectStruIdInfo");
            String struId=(String) struIdMap.get(t);
            String key=soid+"-"+stage;
            Map subjectRowInfo =(Map) alreadyCalculatedSubject.get(key);
            // Not yet calculated: the subject's leaf group, or all formula leaves when it has
            // none, is scanned for rows of the subject itself or strictly below its struId, in the
            // requested stage or any stage when blank; non-income rows are evaluated first and
            // then their requested column is added.
            if(subjectRowInfo==null)
            {
                // 未计算过：汇总该科目及其下级叶子行的本期值
                List list =(List)params.get(soid);
                if(list==null)
                {
                    list=(List) params.get("allSubjectLeafList");
                }  
                for(Iterator it=list.iterator();it.hasNext();)
                {
                    Map m=(Map)it.next();
                    String ssoid=(String) m.get("subjectOid");
                    String sstruId=(String) m.get("struId");
                    String sstage=(String) m.get("stage");
                    if((soid.equals(ssoid)||
                     sstruId.startsWith(struId)&&!sstruId.equals(struId))&&
                     (stage==null||"".equals(stage)||stage.equals(sstage)))
                    {
                       if(!"运营收入".equals(m.get("other")))
                          
                            this.operatingAnalysisFormula(vo,ssoid,stage,null,m,params,alreadyCalculatedSubject,infos);
                        
                        // The column is read after evaluation, so it holds the computed formula
                        // value.
                        BigDecimal qsValue=new  BigDecimal(m.get("Q"+cycle)+"");
                        //SQL取进项税
                        String sql=
                                new StringBuilder().append("select fInputTax inputTax,fname name from TPOPREATIONMEASURESUBJECT ").append("where foid='").append(sqlLiteral(ssoid)).append("'").toString();
                        // Each contributing subject must exist in the measure-subject table, else
                        // an exception names the row's subject.
                        List ls=this.getBfpDao().findBySQL(sql,true);
                        Map ittm=null;
                        if(ls==null||ls.isEmpty())
                        {
                            throw new BfpException(m.get("subject")+" "+"运营科目不存在,请核实!");
                        }
                        else
                        {
                            ittm=(Map)ls.get(0);
                        }
                        // 不含税科目时扣除税额
                        boolean taxEnable= popms.isTax();
                        if(!taxEnable)
                        {
                            // When the subject holding the formula is not tax-inclusive, each
                            // value loses its tax: value × 100 / (100 + rate), using the
                            // contributing subject's input tax, zero when absent, or the scheme's
                            // VAT for income rows. Example: 106 at 6 gives 100.
                            BigDecimal inputTaxRate = !(ittm.get("inputTax") != null && !"null".equals("" + ittm.get("inputTax"))) 
                                                       ? BigDecimal.ZERO
                                                       : new BigDecimal("" + ittm.get("inputTax"));
                            if("运营收入".equals(m.get("other")))
                            {
                                inputTaxRate=MeasureSchemeUtils.getInstance().addedTax(vo.getMeasureScheme());
                            }
                            
                            qsValue=qsValue.multiply(new BigDecimal(100)).divide((new BigDecimal(100)).add(inputTaxRate), precision, BigDecimal.ROUND_HALF_UP);
                            
                        }
                        value= value.add(qsValue);
                    }
                }
               return value;
                
            }
            else
            {
                // Already registered: a row still loading means a circular reference; otherwise
                // its computed column is used as stored, without tax removal.
                if(LOADING.equals(subjectRowInfo.get(CALSTATUS)))
                {
                    throw new BfpException("该科目的计算公式存在重复关联科目,请核实!");
                }
                value=value.add(new BigDecimal(subjectRowInfo.get("Q"+cycle)+""));
            }

        }
        return value;

    }
    
    /**
     * 
     * @param operm
     * @param name
     * @param stage
     * @param cycle
     * @param additionalPara
     * @param popms
     * @return
     * @throws BfpException
     * @description：取公式中标准参数（Ⅱ.）的值
     */
    public BigDecimal getStandardParamsValue(OperatingMeasureVO operm,String name,String stage,
            int cycle,Map additionalPara ,POpreationMeasureSubjectVO popms) throws BfpException
    {
        BigDecimal value= BigDecimal.ZERO;
     // Financial interest: the first interest-list entry whose stage text equals the stage gives
     // its interest map's value for column Qcycle; with no list, the saved line amount for the
     // subject under evaluation (measureSubjectOid), scheme, stage and column is divided by 10,000
     // into ten-thousand-yuan units.
     if("财务利息".equals(name))
     {
        if(additionalPara.get("interestList")!=null)
        {
            List list=(List)additionalPara.get("interestList");
            for(int i=0;i<list.size();i++)
            {
                Map row=(Map)list.get(i);
                String s = row.get("stage")+"";
               if(s.equals(stage))
               {
                    Map rowValue= (Map)row.get("interest");
                    value = NumberUtils.
                            getBD(rowValue.get("Q"+ cycle));
                   break;
               }
            }
            
        }
        else{
            // 无利息列表时取已保存的测算行金额
            String so=(String) additionalPara.get("measureSubjectOid");
            String sql=
                    new StringBuilder().
                            append("SELECT famount from TOPERATINGMEASURELine opml").
                            append(" LEFT JOIN TOPERATINGMEASURE opm on opml.fparent=opm.foid").
                            append(" where fsubject='").append(sqlLiteral(so)).append("'").
                            append(" and opm.FMEASURESCHEME='").
                            append(sqlLiteral(operm.getMeasureScheme().getOid())).        
                            append("'").
                            append(" and fstage=").append(sqlNumber(stage)).
                            append(" and FCYCLECOLUMNNAME='Q").append(cycle).append("'").
                            toString();
            List list=this.getBfpDao().findBySQL(sql);
            if(list!=null&&!list.isEmpty())
            {
                list=(List)list.get(0);
                value=(BigDecimal) list.get(0);
                value=value.divide(new BigDecimal(10000),precision,BigDecimal.ROUND_HALF_UP);;
            }
        }
     }
     else if("增值税率".equals(name))
     {
         // VAT rate is returned as a fraction at 2 places, e.g. 9 becomes 0.09; the residual-value
         // rate below is handled the same way.
         value= MeasureSchemeUtils.getInstance().addedTax(operm.getMeasureScheme()).divide(new BigDecimal(100),2,BigDecimal.ROUND_HALF_UP);
     }
     else if("运营成本进项税".equals(name))
     {
         // Operating-cost input tax sums, over formula leaves strictly below the subject named
         // 运营成本 and in the stage, the tax inside each column value: value × t / (1 + t), t being
         // input tax / 100 at 2 places, a missing rate counting as 0. Example: 106 at 6 gives 6.
         Map struIdMap= (Map) additionalPara.get("subjectStruIdInfo");
         String struId=(String)struIdMap.get("运营成本");
         List list=null;
         if(list==null)
         {
              list=(List) additionalPara.get("allSubjectLeafList");
         }
         for(Iterator it=list.iterator();it.hasNext();)
         {
             Map m=(Map)it.next();
             String sstruId=(String) m.get("struId");
             String sstage=(String) m.get("stage");
             if(sstruId.startsWith(struId)&&!sstruId.equals(struId)&&
                     (stage == null || "".equals(stage) || stage.equals(sstage)))
             {
                 String subjectOid=(String) m.get("subjectOid");
                 BigDecimal val =new BigDecimal(m.get("Q"+ cycle)+"");
                 String sql=
                         new StringBuilder().
                                 append("select fInputTax inputTax,fname name from TPOPREATIONMEASURESUBJECT where foid='").
                                 append(sqlLiteral(subjectOid)).append("'").
                                 toString();
                 List ls=this.getBfpDao().findBySQL(sql,true);
                 Map ittm=null;
                 if(ls!=null&&!ls.isEmpty())
                 {
                     ittm=(Map)ls.get(0);
                 }                           
                 else
                   {
                           throw new BfpException(m.get("subject")+" "+"运营科目不存在,请核实!");
                   }
                BigDecimal inputTax =ittm.get("inputTax")==null ? BigDecimal.ZERO:
                    new BigDecimal( ittm.get("inputTax")+"").divide((new BigDecimal(100)), 2,BigDecimal.ROUND_HALF_UP); 
                 BigDecimal res =val.multiply(inputTax).
                         divide(BigDecimal.ONE.add(inputTax),6,BigDecimal.ROUND_HALF_UP);  
                 value=value.add(res);    
              }
          }
     }
     
     else if("自持总开发成本".equals(name))
     {
         // Self-held total development cost sums tax-inclusive or, for subjects not tax-inclusive,
         // net amounts over cost lines of leaf subjects of type 2 and subject type 1, in
         // ten-thousand-yuan units, filtered by stage when one is given; a null sum gives 0.
         String amountStr ="FAMOUNT2";//默认值
         if(!popms.isTax())
         {
             amountStr ="FAMOUNT21";//不含税
         }
         String sql=new StringBuilder().
                 append("SELECT SUM(").
                 append(amountStr).
                 append(")/10000 money from ").
                 append("TCostMLine cml").
                 append(" LEFT JOIN TCostM cm on cm.foid=cml.fparent").
                 append(" LEFT JOIN TPMEASURESUBJECT tpms on cml.fsubject=tpms.foid").
                 append(" where cm.FMEASURESCHEME='").
                 append(sqlLiteral(operm.getMeasureScheme().getOid())).
                 append("' and tpms.FTYPE=2 and tpms.FSUBJECTTYPE=1 and tpms.fleaf=1").
                 append((stage == null || "".equals(stage)) ? "" : ( " and cml.fstage="+sqlNumber(stage)))
                 .              
                 toString();
         List list=(List) this.getBfpDao().findBySQL(sql).get(0);
         value =(BigDecimal) (list.get(0)==null?BigDecimal.ZERO:list.get(0));
     }
     else if("房产折旧残值率".equals(name))
     {
         value = MeasureSchemeUtils.getInstance().
                 residualValue(operm.getMeasureScheme()).divide(new BigDecimal(100),2,BigDecimal.ROUND_HALF_UP);
     }
     else if("运营年度".equals(name))
     {
            // Operating year: the stage-level assumption gives operating cycle and beginning year;
            // columns from the beginning year's 1-based position through operating-cycle columns
            // return the summed operating cycles of the stage-level assumptions, other columns 0.
            // Example: beginning year third in the list with cycle 10 makes Q3–Q12 non-zero.
            Map cycleInfoMap = (Map) operm.getAddInfo("cycleInfoMap");
            List<String> cycleList= MeasureSchemeUtils.
                    getOperationCycle(operm.getMeasureScheme());
            
            // 该期运营假设的运营周期和开始年度
            String sql=
                    new StringBuilder().
                            append("SELECT foperationcycle cycle,fbeginningyear beginYear from TOperationPara ").
                            append("where fparent='").append(sqlLiteral(operm.getMeasureScheme().getOid())).
                            append("' and fstage=").append(sqlNumber(stage)).
                            append(" and fproductid=''").
                            toString();
            List ls=this.getBfpDao().findBySQL(sql,true);
            Map m=null;
            if(ls!=null&&!ls.isEmpty())
            {
                m=(Map)ls.get(0);
            }
            int operYear=Integer.valueOf( m.get("cycle")+"");
            String beginYear=m.get("beginYear")+"";
            int index=cycleList.indexOf(beginYear)+1;// 开始运营的周期序号
            if(cycle>=index&&cycle<index+operYear)
            {
            sql=new StringBuilder().
                    append("SELECT sum(FOPERATIONCYCLE) from TOPERATIONPARA ").
                    append("where fparent='").
                    append(sqlLiteral(operm.getMeasureScheme().getOid())).
                    append("' and fproductId ='' ").                    
                    append((stage == null || "".equals(stage)) ? "" : ( " and fstage="+sqlNumber(stage))).
                    toString();
            List list =(List) this.getBfpDao().findBySQL(sql).get(0);
            
             value =list.get(0)==null?BigDecimal.ZERO:new BigDecimal(list.get(0)+"");
            }
            else
            {
                value=BigDecimal.ZERO;
            }
     }
     return value;

    }
    
 
}
