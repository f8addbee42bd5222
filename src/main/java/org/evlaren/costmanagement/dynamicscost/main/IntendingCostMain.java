/*
 * Builds the data for a cost forecast screen: it prepares query schemes and the first records to
 * show, and on the allIntendingCostList action writes an XML tree of cost-subject lines straight
 * to the HTTP response. Lines of the current value object are nested by struId, where each level
 * down adds four characters. For every subject it derives target, forecast, already-shared and
 * still-to-share amounts from the default project's final-cost record and its contract,
 * alteration, non-contract and forecast share records. Those records come from controller services
 * and are kept in the activity context. initdata must run before parseObjectListXML reads what it
 * stored; removedata then clears those two entries, while the per-project share lists stay cached.
 */
package org.evlaren.costmanagement.dynamicscost.main;

import com.fennorex.ris.core.vo.IPDataVO;
import com.fennorex.ris.util.BfpBeanUtils;
import com.opensymphony.xwork.ActionContext;

import java.io.IOException;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.vo.HdBasicDataVO;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.costmanagement.basedata.vo.CostSubjectPVO;
import org.evlaren.costmanagement.costobject.vo.FinalECostLineVO;
import org.evlaren.costmanagement.costobject.vo.FinalECostVO;
import org.evlaren.costmanagement.dynamicscost.vo.AlterationShareSelectVO;
import org.evlaren.costmanagement.dynamicscost.vo.ContractShareSelectVO;
import org.evlaren.costmanagement.dynamicscost.vo.IntendingCostLineVO;
import org.evlaren.costmanagement.dynamicscost.vo.IntendingCostProductLineVO;
import org.evlaren.costmanagement.dynamicscost.vo.IntendingCostSelectVO;
import org.evlaren.costmanagement.dynamicscost.vo.IntendingCostVO;
import org.evlaren.costmanagement.dynamicscost.vo.NonContractShareSelectVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.query.constant.MQuerySchemeTypeCon;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.web.taglib.data.Node;
import org.compass.core.util.backport.java.util.Collections;

/**
 * 描述 远期成本预测Main  该类包含执行特殊Action '查询初始化'
 */
public class IntendingCostMain extends FlexSuperMain implements
        IIntendingCostMain {
    /**
     * Application-scope key under which apportionTypeList keeps the apportion-type XML, so the
     * enumeration is turned into XML once for the whole application, not once per request.
     */
    private static final String APPORTYPELISTXML="apporTypeListXML";
    /**
     * 获得关联行的属性名称，例如合同行 contractLine
     *
     * @return 行属性名称（nam）
     */
    public String getDetailProperty() {
        // Two comma-separated property paths: the forecast lines, and the product lines nested
        // under each of those lines.
        return "intendingCostLine,intendingCostLine.intendingCostProductLine";
    }

    //get()方法作为返回的该主类“DataSource”的空数据结构值 。
    public BfpValueObject getShareSourceVoucher() {
        // Returns a fresh, empty IntendingCostVO as the shape of the data source; nothing in this
        // method fills it.
        IntendingCostVO palvo = new IntendingCostVO();
        return palvo;
    }

    //作为该主类对应的子明细类的获取标示 。
    public String getSourceMlclass() {
        return null;
    }

    //重写父类方法根据此主题类传入子方法 并且返回该 子类的标示
    public String getSourceProperty() {
        return "";
    }

    /**
     * Delegates to the inherited createNewValueObject and passes on any BfpException it throws.
     */
    public IBfpValueObject getNewObject() throws BfpException {
        return createNewValueObject();
    }

    /**
     * 包括查询schema的初始化
     *
     * @throws BfpException
     *             Bfp 异常
     */
    public void queryInitial() throws BfpException {
        // The costsubjectid request parameter must be present, because indexOf on a null string
        // throws. A value such as "a,b" is split into two ids, each loaded by primary key as an
        // IntendingCostVO; a value without a comma is loaded as a single id.
        String costsubjectid = this.getParameter("costsubjectid");
        List contractlist = new ArrayList();
        // 如果传进来的id为多个
        if (costsubjectid.indexOf(",") != -1) {
            String[] costsubject = costsubjectid.split(",");
            for (int i = 0; i < costsubject.length; i++) {
                contractlist.add(this.findObjectById(costsubject[i],
                        (new IntendingCostVO()).getMClassValueObjectCode()));
            }
        } else {
            contractlist.add(this.findObjectById(costsubjectid,
                    (new IntendingCostVO()).getMClassValueObjectCode()));
        }

        // 获取业务(查询契约)中定义的默认查询方案
        MActivity activity = this.getMActivity();
        // 设置当前查询方案
        this.getQueryMain().setCurrentScheme(activity.getMQueryScheme());
        // 取得全部查询方案
        List list = this.getQueryMain().getQuerySchemeList();
        // 取得定制查询条件Custom
        List conditions = this.getCustomQuerySchemaConditions();
        // 对每个查询方案都传入自定义查询条件
        for (int i = 0; list != null && i < list.size(); i++) {
            // For each scheme, conditions flagged custom are removed before the current custom
            // conditions are appended, so calling this again replaces those conditions instead of
            // piling them up. The same condition objects are added to every scheme, so the schemes
            // share those instances.
            MQueryScheme queryScheme = (MQueryScheme) list.get(i);
            Iterator it;
            // 当该查询方案的条件列表不为空时
            if (queryScheme.getMQueryConditionList() != null) {
                it = queryScheme.getMQueryConditionList().iterator();
                while (it.hasNext()) {
                    // 得到一个判断
                    MQueryCondition condition = (MQueryCondition) it.next();
                    // 如果该判断为自定义查询的返回是真则删除
                    if (condition.isCustom()) {
                        it.remove();
                    }
                }
            }
            // 当有自定义查询的条件时
            for (int j = 0; conditions != null && j < conditions.size(); j++) {
                // 当该查询方案的判断条件为空时
                if (queryScheme.getMQueryConditionList() == null) {
                    // A scheme that has no condition list gets an empty one, but only when there
                    // is at least one custom condition to add.
                    queryScheme.setMQueryConditionList(new ArrayList());
                }
                // 获得判断条件
                MQueryCondition condition = (MQueryCondition) conditions.get(j);
                // 设置该判断条件为自定义查询
                condition.setCustom(true);
                // 将该判断条件存入该查询条件
                queryScheme.getMQueryConditionList().add(condition);
            }
        }
        // Holds one Node per scheme (oid and name), which is published as querySchema for the
        // client's scheme selector.
        List schemalist = new ArrayList();
        // Without the only-query-scheme setting, every scheme except the PROMPT ones is listed. If
        // list is null, nothing is listed.
        if (!activity.isUseOnlyQS()) {
            // 如果有多个方案，已经指定第一个为查询方案【listQueryStyle:refer_query_scheme】
            for (int i = 0; list != null && i < list.size(); i++) {
                // 取当前方案
                MQueryScheme mQueryScheme = (MQueryScheme) list.get(i);
                if (mQueryScheme.getUseType() == MQuerySchemeTypeCon.PROMPT) {
                    continue;
                }
                Node node = new Node(mQueryScheme.getOid(), mQueryScheme
                        .getName());
                schemalist.add(node);
            }
        } else {
            // 如果指定所用查询方案【listQueryStyle:only_query_scheme】
            Node node = new Node(activity.getMQueryScheme().getOid(), activity
                    .getMQueryScheme().getName());
            schemalist.add(node);
        }
        this.addInitData("querySchema", schemalist);
        // This is the activity's default scheme again. When it is set to auto-show, its custom
        // conditions are refreshed in the same way, and the records loaded above are handed over
        // as the first result.
        MQueryScheme queryScheme = activity.getMQueryScheme();
        // 设置自动查询
        if (queryScheme != null) {
            if (queryScheme.isAutoShow()) {
                Iterator it;
                if (queryScheme.getMQueryConditionList() != null) {
                    it = queryScheme.getMQueryConditionList().iterator();
                    while (it.hasNext()) {
                        MQueryCondition condition = (MQueryCondition) it.next();
                        // 删除自定义查询
                        if (condition.isCustom()) {
                            it.remove();
                        }
                    }
                }
                for (int i = 0; conditions != null && i < conditions.size(); i++) {
                    if (queryScheme.getMQueryConditionList() == null) {
                        queryScheme.setMQueryConditionList(new ArrayList());
                    }
                    // 获取过滤条件
                    MQueryCondition condition = (MQueryCondition) conditions
                            .get(i);
                    condition.setCustom(true);
                    // 重新设置过滤条件
                    queryScheme.getMQueryConditionList().add(condition);
                }
                // The loaded records are published to the client as init data and also stored in
                // the activity context under queryList; neither happens when auto-show is off or
                // there is no default scheme.
                addInitData("valueObjectList", contractlist);
                getBfpActivityContext().put("queryList", contractlist);
            }
        }
        // 获取数据第一次加载表头
        this.addInitData("tableTitle", this.getTableTitle(queryScheme));
    }

    /**
     * Loads one value object through the controller's findByPrimaryKey service. The argument order
     * matters: the class code comes first and the oid second, both declared as String.
     */
    private BfpValueObject findObjectById(String oid, String type)
            throws BfpException {
        BfpValueObject valueobject = null;
        // 构建list
        List paramlist = new ArrayList();
        ServiceParam param = new ServiceParam();
        // 设置ServiceParam的值为对象的type
        param.setParam(type);
        // 设置参数类型为String
        param.setParamType(String.class);
        // 将参数放到list中
        paramlist.add(param);
        param = new ServiceParam();
        // 设置ServiceParam的值为对象的oid(pk)
        param.setParam(oid);
        param.setParamType(String.class);
        paramlist.add(param);
        // The service result is cast to BfpValueObject without a check, so a null result is
        // returned as null.
        valueobject = (BfpValueObject) this.InvokeCtrlService(
                "findByPrimaryKey", paramlist);
        return valueobject;
    }

    /**
     * 重载getExecActionResult()
     *
     * @param action
     *            MAction action
     * @return String String
     */
    public String getExecActionResult(MAction action) {
        // 判断当前操作是否登陆初始化，如果是，返回queryInitial
        if ("queryInitial".equals(action.getCode())) {
            // queryInitial is reported under its own result name. allIntendingCostList maps to
            // "none", because execAction writes that action's output directly to the response.
            return "queryInitial";
        } else if ("allIntendingCostList".equals(action.getCode())) {
            return "none";
        }
        return super.getExecActionResult(action);
    }

    /**
     * 获得关联行的属性名称，例如合同行 contractLine
     *
     * @return 行属性名称（name）
     */
    public String getLineProperty() {
        return "intendingCostLine";
    }

    // 来源单据的金额字段(MIS上的) 此为预留方法
    public String getShareAmountField() {
        return "";
    }


    /**
     * Only allIntendingCostList is handled here; every other action code goes to the inherited
     * execAction.
     */
    public void execAction(MAction action) throws BfpException {
        if ("allIntendingCostList".equals(action.getCode())) {
            allIntendingCostList();
            return;
        }
        super.execAction(action);
    }

    public String getProductLineProperty() {
        return "intendingCostProductLine";
    }

    /**
     * Creates a new, empty product line object whenever a product share line is needed.
     */
    public BfpValueObject newProductShareLineVO() {
        return new IntendingCostProductLineVO();
    }

    /**
     * Builds the XML attribute text holding the derived amounts for one subject. Example: final
     * cost 1000, forecast change 200, and contract, alteration and non-contract shares of 500, 100
     * and 50 give alreadyCost 650, forecastCost 1200 and shouldCost 550. As a side effect, the
     * final cost is written into the matching lines of the value object.
     */
    public String getSelfLineAttribute(String subjectStruId) throws BfpException {
        StringBuilder myAttr = new StringBuilder();
        BigDecimal finalcost = getSubjectFinalCostBySubjectStruId(subjectStruId);// 调价目标成本
        BigDecimal contractCost = getContractShareAmountBySubjectStruId(subjectStruId);// 合同分摊
        BigDecimal alterationCost = getAlterationShareAmountBySubjectStruId(subjectStruId);// 变更分摊
        BigDecimal nonContractCost = getNonContractShareAmountBySubjectStruId(subjectStruId);// 非合同分摊
        // alreadyCost is the sum of the three kinds of share amount booked against this struId.
        BigDecimal alreadyCost = contractCost.add(alterationCost).add(nonContractCost);
        BigDecimal improveAmount = getImproveAmount(subjectStruId);//变更预测增减金额
        // forecastCost is the final target cost plus the amounts taken from the forecast share
        // records; shouldCost is what remains after the amounts already shared are taken away.
        BigDecimal forecastCost = finalcost.add(improveAmount);
        BigDecimal shouldCost = forecastCost.subtract(alreadyCost);//目标应分摊
        // Each value is rounded half-up to two decimals, so 12.345 becomes 12.35. Each attribute
        // ends with a space, so the caller can append further attributes directly.
        myAttr.append("finalCost=\"").append(finalcost.setScale(2, BigDecimal.ROUND_HALF_UP)).append("\" ");
        myAttr.append("forecastCost=\"").append(forecastCost.setScale(2, BigDecimal.ROUND_HALF_UP)).append("\" ");
        myAttr.append("alreadyCost=\"").append(alreadyCost.setScale(2, BigDecimal.ROUND_HALF_UP)).append("\" ");
        myAttr.append("shouldCost=\"").append(shouldCost.setScale(2, BigDecimal.ROUND_HALF_UP)).append("\" ");
        return myAttr.toString();
    }


    //获取成本科目的目标成本值
    private BigDecimal getSubjectFinalCostBySubjectStruId(String subjectStruId) {
        // Returns the sumOfMoney of the first final-cost line whose cost subject has this struId.
        // It returns zero when no line matches or when the final-cost record is missing from the
        // activity context.
        FinalECostVO fcost = null;
        IPDataVO ipdata = (IPDataVO) getValueObject();
        ProjectVO project = (ProjectVO) ipdata.getProject();
        BigDecimal finalcost = new BigDecimal(0);
        //取值
        try {
            // Any failure while reading the context is ignored, which leaves fcost null and the
            // result at zero.
            fcost = (FinalECostVO)getBfpActivityContext().get("FinalECostSelectVO");
        }
        catch(Exception ex) {        }
        if (fcost != null) {
            Collection<FinalECostLineVO> lines = fcost.getFinalECostLine();
            for (FinalECostLineVO fcostline:lines) {
                if (fcostline.getCostSubjectP().getStruId().equals(subjectStruId)) {
                    finalcost = fcostline.getSumOfMoney();
                    break;
                }
            }
            // Both branches store the value found (or zero) into the finalCost field of the value
            // object's lines that have this struId.
            setValueBySubjectStruId(subjectStruId, "finalCost", finalcost);
            return finalcost;
        }
        setValueBySubjectStruId(subjectStruId, "finalCost", finalcost);
        return finalcost;
    }

    /**
     * 根据变更确定值对象从而确定lines
     *
     * @throws BfpException
     */
    private List getShareLines(String className, ProjectVO project) throws BfpException {
        // Calls the findShareByProject service with a class code and the project, and returns the
        // share records it finds as a list.
        List result = null;
        List paramList = new ArrayList();
        ServiceParam param0 = new ServiceParam();
        param0.setParam(className);
        param0.setParamType(String.class);
        paramList.add(param0);
        ServiceParam param1 = new ServiceParam();
        param1.setParam(project);
        // The parameter type is the project's runtime class, so the service is matched against
        // that class and not against ProjectVO itself.
        param1.setParamType(project.getClass());
        paramList.add(param1);
        result = (List) InvokeCtrlService("findShareByProject", paramList);
        return result;
    }

    /**
     * 根据成本科目id获取合同值
     */
    private BigDecimal getContractShareAmountBySubjectStruId(String struId) throws BfpException {
        // Sums the contract share lines of the default project for one struId.
        ProjectVO project = null;
        try {
            project = (ProjectVO) getDefaultProject();
        }
        catch (BfpException e) {
            throw e;
        }
        // If getDefaultProject fails, its exception is passed on to the caller.
        String shareKey = "ContractShare_" + project.getOid();
        // The project's contract share records are fetched once and then cached in the activity
        // context under a key built from the project oid; later calls, for any struId, reuse the
        // cached list.
        List list = (List) getBfpActivityContext().get(shareKey);
        List shareLines = new ArrayList();
        if (list == null) {
            list = getShareLines((new ContractShareSelectVO()).getMClassCode(), project);
            getBfpActivityContext().put(shareKey, list);
        }
        // The lines of all records are gathered into one list. Null records and records with a
        // null or empty line collection are skipped.
        for (Object obj: list) {
            ContractShareSelectVO as = (ContractShareSelectVO) obj;
            if (as != null && as.getContractShareLine() != null && !as.getContractShareLine().isEmpty()) {
                shareLines.addAll(as.getContractShareLine());
            }
        }
        return getShareLineAmount(shareLines, struId);
    }

    /**
     * Turns the lines directly below struId (top-level lines when struId is empty) into Object
     * elements and recurses into each line's own struId, so the whole subtree is emitted
     * depth-first. This relies on initdata having put the ApportionType map into the context.
     */
    private String parseObjectListXML(String struId) throws BfpException {
        List<BfpValueObject> list = loadLines(struId);
        StringBuilder sbuilder = new StringBuilder();
        if (list != null && list.size() > 0) {
            for (BfpValueObject subject:list) {
                BigDecimal amount = ((BigDecimal) BfpBeanUtils.getValueByProperty(subject, "amount"));
                BigDecimal alreadyAmount = ((BigDecimal) BfpBeanUtils.getValueByProperty(subject, "alreadyAmount"));
                // The Short apportionType is unboxed into a short, and the boxed value is then
                // used as the key into the ApportionType map to get the display name.
                short apportionType = (Short) BfpBeanUtils.getValueByProperty(subject, "apportionType");
                // The cost subject name and product name are passed through escapeXMLstr before
                // they go into attributes; the derived amounts from getSelfLineAttribute are
                // placed between id and amount.
                sbuilder.append("<Object costSubject=\"").append(StringUtils.escapeXMLstr((String) BfpBeanUtils.getValueByProperty(subject, "costSubject.name"))).append("\" ").
                        append("id=\"").append(BfpBeanUtils.getValueByProperty(subject, "costSubject.struId")).append("\" ").
                        append(getSelfLineAttribute((String) BfpBeanUtils.getValueByProperty(subject, "costSubject.struId"))).
                        append("amount=\"").append(amount.setScale(2, BigDecimal.ROUND_HALF_UP)).append("\" ").
                        append("apportionType=\"").append(((Map) getBfpActivityContext().get("ApportionType")).get(apportionType)).append("\" ").
                        append("alreadyAmount=\"").append(alreadyAmount.setScale(2, BigDecimal.ROUND_HALF_UP)).append("\" ").
                        append("product=\"").append(BfpBeanUtils.getValueByProperty(subject, "product.oid")).append("\" ").
                        append("productName=\"").append(StringUtils.escapeXMLstr((String) BfpBeanUtils.getValueByProperty(subject, "product.name"))).append("\">");
                // The child elements are written before the closing tag, so the nesting of the XML
                // follows the struId hierarchy.
                sbuilder.append(parseObjectListXML(BfpBeanUtils.getValueByProperty(subject, "costSubject.struId").toString()));
                sbuilder.append("</Object>");
            }
        }
        return sbuilder.toString();
    }

    /**
     * Writes the ApportionType enumeration as XML, one child Object per entry with a name and a
     * value attribute, to the response.
     */
    private void apportionTypeList() throws BfpException {
    	 // The XML is built only when the application scope does not hold it yet; every later call
    	 // reuses the stored string.
    	 String rtnStr=(String)ActionContext.getContext().getApplication().get(APPORTYPELISTXML);
    	 if(rtnStr!=null){
    		 //do nothing
    	 }else{
    		 StringBuilder rtn = new StringBuilder();
             rtn.append("<Object>");
             Map<Short, String> enumMap = findEnumerationByCode("ApportionType");
             for (Short value: enumMap.keySet()) {
                 rtn.append("<Object name=\"").append(enumMap.get(value));
                 rtn.append("\" value=\"").append(value);
                 rtn.append("\"/>");
             }
             rtn.append("</Object>");
             rtnStr=rtn.toString();
             ActionContext.getContext().getApplication().put(APPORTYPELISTXML, rtnStr);
    	 }
        // The output is declared as GBK-encoded HTML text. An IOException is printed and not
        // passed on, and the writer is flushed only if it was obtained.
        HttpServletResponse res = this.getResponse();
        res.setContentType("text/html;charset=gbk");
        PrintWriter out = null;
        try {
            out = res.getWriter();
            out.print(rtnStr);
        }
        catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                out.flush();
            }
        }
    }

    /**
     * Looks up an enumeration's value-to-name map through the findEnumByCode service, caching it
     * in the activity context under "Enum_" plus the code, so each code is fetched once per
     * context.
     */
    private Map findEnumerationByCode(String enumCode) throws BfpException {
        String strKey = "Enum_" + enumCode;
        Map result = (Map) getBfpActivityContext().get(strKey);
        if (result == null) {
            List paramList = new ArrayList();
            ServiceParam param = new ServiceParam();
            param.setParam(enumCode);
            param.setParamType(String.class);
            paramList.add(param);
            result = (Map) InvokeCtrlService("findEnumByCode", paramList);
            getBfpActivityContext().put(strKey, result);
        }
        return result;
    }


    /**
     * Puts the two items that parseObjectListXML and getSelfLineAttribute read into the activity
     * context: the ApportionType map and the final-cost record of the value object's project.
     */
    private void initdata() throws BfpException {
        Map apportiontype = findEnumerationByCode("ApportionType");
        getBfpActivityContext().put("ApportionType", apportiontype);
        IPDataVO ipdata = (IPDataVO) getValueObject();
        ProjectVO project = (ProjectVO) ipdata.getProject();
        FinalECostVO fcost = getFinalProductByProject(project);
        getBfpActivityContext().put("FinalECostSelectVO", fcost);
    }

    /**
     * Returns null when the value object has no line collection. Otherwise it returns the lines
     * one level below struId, sorted.
     */
    private List loadLines(String struId) {
        HdBasicDataVO pavo = (HdBasicDataVO) getValueObject();
        Collection<BfpValueObject> lineList = (Collection) BfpBeanUtils.getValueByProperty(pavo, getLineProperty());
        if (lineList == null) {
            return null;
        }
        List list = new ArrayList();
        //根据struId筛选一般用于展开多层数据时
        if (struId != null && !"".equals(struId)) {
            // A line is a child when its struId minus the last four characters equals struId. For
            // example, "0001" matches "00010002" but not "000100020003".
            for (BfpValueObject palvo:lineList) {
                String subStruId = BfpBeanUtils.getValueByProperty(palvo, "costSubject.struId").toString();
                if (subStruId.substring(0, subStruId.length() - 4).equals(struId)) {
                    list.add(palvo);
                }
            }
        }
        else {
            // With an empty or null struId, only top-level lines are kept, meaning those whose
            // struId has at most four characters.
            Iterator it = lineList.iterator();
            while (it.hasNext()) {
                BfpValueObject palvo = (BfpValueObject) it.next();
                if (BfpBeanUtils.getValueByProperty(palvo, "costSubject.struId").toString().length() <= 4) {
                    list.add(palvo);
                }
            }
        }
        // Sorted with subjectLineComparator, so sibling elements come out in that comparator's
        // order.
        Collections.sort(list, subjectLineComparator);
        return list;
    }

    /**
     * Clears only what initdata stored; the share lists and enumeration maps cached per key stay
     * in the activity context.
     */
    private void removedata() {
        getBfpActivityContext().remove("ApportionType");
        getBfpActivityContext().remove("FinalECostSelectVO");
    }

    /**
     * Runs the whole tree export: fill the context, build the XML, clear the context, then write
     * the result as GBK HTML text. Any exception is printed, and in that case nothing is written.
     */
    private void allIntendingCostList() throws BfpException {
        try {
        	long begin=System.currentTimeMillis();
        	initdata();
            // A single root Object with a fixed costSubject label wraps the top-level subjects.
            String str = "<Object costSubject=\"成本科目\" >" + parseObjectListXML("") +
                    "</Object>";
            
            removedata();
            long end=System.currentTimeMillis();
            // The elapsed build time in milliseconds is printed to standard output.
            System.out.println(end-begin);
            HttpServletResponse res = this.getResponse();
            res.setContentType("text/html;charset=gbk");
            PrintWriter out = res.getWriter();
            out.print(str);
            out.flush();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    
    //getSubjectByStruId(String struId) 无调用
    private List getSubjectByStruId(String struId) throws BfpException {
        // Picks, from the cost subjects stored under costsubjectlist, those exactly one level
        // below struId and sorts them by struId string. A null struId is treated as empty.
        ArrayList list = new ArrayList();
        Collection<CostSubjectPVO> srcList = (Collection) getBfpActivityContext().get("costsubjectlist");
        if (struId == null)struId="";
        for (CostSubjectPVO subject:srcList) {
            String substruId = subject.getStruId();
            // A subject matches when its struId is four characters longer than struId and starts
            // with it. For example, "0001" matches "00010003" but not "0002". An empty struId
            // matches every four-character struId.
            boolean flag = (substruId.length() - 4) == struId.length() && 
                    (struId.length() == 0 || substruId.substring(0, struId.length()).equals(struId));
            if (flag) {
                list.add(subject);
            }
        }
        Collections.sort(list,new Comparator<CostSubjectPVO>(){
            public int compare(CostSubjectPVO o1, CostSubjectPVO o2) {
                return o1.getStruId().compareTo(o2.getStruId());
            }
        });
        return list;
    }

    /**
     * 根据成本科目ID获取变更分摊值
     */
    private BigDecimal getAlterationShareAmountBySubjectStruId(String struId) throws BfpException {
        // Works like the contract share lookup, over the project's alteration share records cached
        // under "alterationShare_" plus the project oid.
        ProjectVO project = null;
        try {
            project = (ProjectVO) getDefaultProject();
        }
        catch (BfpException e) {
            e.printStackTrace();
        }
        String shareKey = "alterationShare_" + project.getOid();
        List list = (List) getBfpActivityContext().get(shareKey);
        List alterationShareLines = new ArrayList();
        if (list == null) {
            list = getShareLines((new AlterationShareSelectVO()).getMClassCode(), project);
            getBfpActivityContext().put(shareKey, list);
        }
        for (Object obj: list) {
            AlterationShareSelectVO as = (AlterationShareSelectVO) obj;
            if (as != null && as.getAlterationShareLine() != null && !as.getAlterationShareLine().isEmpty()) {
                alterationShareLines.addAll(as.getAlterationShareLine());
            }
        }
        return getShareLineAmount(alterationShareLines, struId);
    }

    /**
     * 根据成本科目ID获取非合同值
     */
    private BigDecimal getNonContractShareAmountBySubjectStruId(String struId) throws BfpException {
        // Works like the contract share lookup, over the project's non-contract share records
        // cached under "NonContract_" plus the project oid.
        ProjectVO project = null;
        try {
            project = (ProjectVO) getDefaultProject();
        }
        catch (BfpException e) {
            e.printStackTrace();
        }
        String shareKey = "NonContract_" + project.getOid();
        List list = (List) getBfpActivityContext().get(shareKey);
        List shareLines = new ArrayList();
        if (list == null) {
            list = getShareLines((new NonContractShareSelectVO()).getMClassCode(), project);
            getBfpActivityContext().put(shareKey, list);
        }
        for (Object obj: list) {
            NonContractShareSelectVO as = (NonContractShareSelectVO) obj;
            if (as != null && as.getNonContractShareLine() != null && !as.getNonContractShareLine().isEmpty()) {
                shareLines.addAll(as.getNonContractShareLine());
            }
        }
        return getShareLineAmount(shareLines, struId);
    }

    /**
     * 获取变更预测值
     */
    private BigDecimal getImproveAmount(String struId) throws BfpException {
        // Sums the forecast share lines of the default project for one struId; the records are
        // cached under "Intending_" plus the project oid.
        ProjectVO project = null;
        try {
            project = (ProjectVO) getDefaultProject();
        }
        catch (BfpException e) {
            e.printStackTrace();
        }
        String shareKey = "Intending_" + project.getOid();
        List list = (List) getBfpActivityContext().get(shareKey);
        List shareLines = new ArrayList();
        if (list == null) {
            list = getShareLines((new IntendingCostSelectVO()).getMClassCode(), project);
            getBfpActivityContext().put(shareKey, list);
        }
        for (Object obj: list) {
            IntendingCostSelectVO as = (IntendingCostSelectVO) obj;
            if (as != null && as.getIntendingCostLine() != null && !as.getIntendingCostLine().isEmpty()) {
                shareLines.addAll(as.getIntendingCostLine());
            }
        }
        return getShareLineAmount(shareLines, struId);
    }

    /**
     * Adds up the amount of every line whose cost subject struId equals struId; a null amount
     * counts as zero. A null or empty list gives zero. For example, matching amounts of 10.5 and 4
     * and a null give 14.5.
     */
    private BigDecimal getShareLineAmount(Collection list, String struId) {
        BigDecimal result = new BigDecimal(0);
        if (list == null || list.size() <= 0) {
            return result;
        }
        for (Object obj: list) {
            if (BfpBeanUtils.getValueByProperty(obj, "costSubject.struId").equals(struId)) {
                Object o = BfpBeanUtils.getValueByProperty(obj, "amount");
                BigDecimal curAmount = BigDecimal.ZERO;
                if (o != null) {
                    curAmount = (BigDecimal) o;
                }
                result = result.add(curAmount);
            }
        }
        return result;
    }

    /**
     * Calls findShareByProject with three arguments: a class code, a property name and a
     * collection of values. If the service throws, the exception is printed and null is returned.
     */
    private Collection getShareLineByProject(String className, String properyty, Collection value) {
        Collection dataList = null;
        ArrayList paramList = new ArrayList();
        ServiceParam param1 = new ServiceParam();
        param1.setParam(className);
        param1.setParamType(String.class);
        paramList.add(param1);
        ServiceParam param2 = new ServiceParam();
        param2.setParam(properyty);
        param2.setParamType(String.class);
        paramList.add(param2);
        ServiceParam param3 = new ServiceParam();
        param3.setParam(value);
        param3.setParamType(Collection.class);
        paramList.add(param3);
        try {
            dataList = (Collection) InvokeCtrlService("findShareByProject", paramList);
        }
        catch (BfpException e) {
            e.printStackTrace();
        }
        return dataList;
    }

    // 按成本科目结构ID设置明细行的字段值
    private void setValueBySubjectStruId(String struId, String field, BigDecimal amount) {
        // Sets the given field on every line of the value object whose cost subject has this
        // struId, using the BigDecimal setter.
        IntendingCostVO icost = (IntendingCostVO) getValueObject();
        Collection<IntendingCostLineVO> list = icost.getIntendingCostLine();
        for (IntendingCostLineVO icostline:list) {
            if (icostline.getCostSubject().getStruId().equals(struId)) {
                BfpBeanUtils.setValue(icostline, field, amount, new Class[] {amount.getClass()});
            }
        }
    }
    //getValueBySubjectStruId.无调用
    private BigDecimal getValueBySubjectStruId(String struId, String field) {
        // Reads the given field from the lines with this struId. The loop does not stop at a
        // match, so the last matching line wins; if no line matches, the result is zero.
        BigDecimal result = new BigDecimal(0);
        IntendingCostVO icost = (IntendingCostVO) getValueObject();
        Collection<IntendingCostLineVO> list = icost.getIntendingCostLine();
        for (IntendingCostLineVO icostline:list) {
            if (icostline.getCostSubject().getStruId().equals(struId)) {
                result = (BigDecimal) BfpBeanUtils.getValueByProperty(icostline, field);
            }
        }
        return result;
    }

    /**
     * Fetches the project's final-cost record through findFinalCostByProject, passing only the
     * project oid.
     */
    private FinalECostVO getFinalProductByProject(ProjectVO project) throws BfpException {
        List paramList = new ArrayList();
        ServiceParam param = new ServiceParam();
        param.setParam(project.getOid());
        param.setParamType(String.class);
        paramList.add(param);
        FinalECostVO finalCost = (FinalECostVO) InvokeCtrlService("findFinalCostByProject", paramList);
        return finalCost;
    }

	/**
	 * Returns null for any source value object.
	 */
	public BfpValueObject getShareSourceVoucher(
			BfpValueObject bfpValueObject) {
		return null;
	}

	/**
	 * Returns null; nothing in this class builds share detail.
	 */
	public StringBuilder getShareDetail() {
		return null;
	}

	/**
	 * Returns null, so no product property name is given.
	 */
	public String getProductProperty() {
		return null;
	}

}
