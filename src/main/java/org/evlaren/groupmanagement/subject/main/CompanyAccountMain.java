package org.evlaren.groupmanagement.subject.main;

import com.fennorex.ris.util.HCommonUtil;
import com.opensymphony.webwork.ServletActionContext;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import javax.servlet.http.HttpServletResponse;

import ognl.Ognl;
import ognl.OgnlException;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.evlaren.common.expression.ExpressionDomain;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BfpExceptionUtil;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.template.vo.HdVoucherVO;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.costmanagement.basedata.vo.SubjectParamVO;
import org.evlaren.financemanagement.ag_financemanagement.main.BudgetSettingsUtil;
import org.evlaren.groupmanagement.subject.vo.AccountClassifyVO;
import org.evlaren.groupmanagement.subject.vo.CmpAndProAccountLineVO;
import org.evlaren.groupmanagement.subject.vo.CompanyAccountVO;
import org.evlaren.groupmanagement.subject.vo.GroupAccountLineVO;
import org.evlaren.groupmanagement.subject.vo.GroupAccountVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MEnumerationLiteral;
import org.evlaren.metadata.core.MNameElement;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.MRelation;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.template.main.HdVoucherMain;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 描述： 公司科目模型逻辑类
 * 
 */
public class CompanyAccountMain extends HdVoucherMain implements ICompanyAccountMain {
    // 插入根节点
    private static final int INSERT        = 0;
    // 插入子节点
    private static final int INSERTAPPEND  = 1;
    // 同级插入
    private static final int INSERTAFTER   = 2;

    /**
     * 确定明细属性
     * 
     * @return 明细属性
     */
    public String getDetailProperty() {
        // Name of the header's line collection; the same literal is passed to getLine, setLine and
        // addLine in the Excel import, the group-line copy and the export, so a rename must change
        // all of them together.
        return "cmpAndProAccountLine";
    }

    /**
     * 执行MAction
     * 
     * @param mAction
     *        MAction
     * @throws BfpException
     */
    @Override
    public void execAction(MAction mAction) throws BfpException {
        // 初始化明细
        if (mAction.getCode().equals("initialDetail")) {
            // Passes the detail property name from the request through to the detail page so it
            // knows which line collection it is editing.
            addInitData("property", getParameter("property"));

            // showInformation puts a "view" entry in the header's add-info; when it is present the
            // detail page opens in view status, otherwise the detail is editable.
            BfpValueObject valueObject = (BfpValueObject) getValueObject();
            Object view = valueObject.getAddInfo("view");
            if (view != null) {
                // 标识为查看
                addInitData("viewStatus", true);
            }

            // The base action runs after the extra init data is registered, so the detail page
            // receives both.
            super.execAction(mAction);
        } else if (mAction.getCode().equals("modifyDetail")) {
            // Only a line below the top level (struId longer than four characters) gets the code
            // field locked with the same status flags the view branch uses for header fields, and
            // its budget-item field is locked when the parent line already carries budget items.
            ISimpleTreeVO treeVO = (ISimpleTreeVO) getCurrentDetailValueObject();
            if (treeVO.getStruId().length() != 4) {
                enrollComponentStatus("model.oprDetailValueObject.code", true, true);

                CompanyAccountVO companyAccountVO = (CompanyAccountVO) getValueObject();
                // findParentNode returns the live line whose struId is this struId minus its last
                // four characters, e.g. 10011002 finds 1001.
                CmpAndProAccountLineVO lineVO = (CmpAndProAccountLineVO) findParentNode(companyAccountVO.getCmpAndProAccountLine(),
                        treeVO.getStruId());
                if (lineVO.getBudgetItems() != null) {
                    addInitData("canEditBudgetItems", "false");
                }
            }
            // Budget-item fields are offered only when budget setup is enabled for the current
            // company; saveDetail then refuses a line without a budget item.
            if (enableBudgetSet()) {
                addInitData("enableBudgetSet", "true");
            }

            super.execAction(mAction);
        }
        // 新增
        else if (mAction.getCode().equals("createDetail")) {
            // New lines show the budget-item field under the same condition as edited lines.
            if (enableBudgetSet()) {
                addInitData("enableBudgetSet", "true");
            }

            super.execAction(mAction);
        }
        // 导入提示窗口
        else if ("importPrompt".equals(mAction.getCode())) {
            // importPrompt only forwards the property name; the base action is not run for it.
            addInitData("property", getParameter("property"));
        }
        // 查看
        else if ("showInformation".equals(mAction.getCode())) {
            // The base action loads the voucher first; the view flag is then set on that object so
            // a later initialDetail on it opens its details in view status.
            super.execAction(mAction);
            BfpValueObject valueObject = (BfpValueObject) getValueObject();
            valueObject.setAddInfo("view", true);

            addInitData("oprValueObject", valueObject);
            enrollOprValueObject(valueObject);

            // The header's own company is made current, and the header fields listed below all get
            // the view status flags.
            enrollCompany(valueObject.getCompany());

            enrollComponentStatus("model.oprValueObject.company", true, true);
            enrollComponentStatus("model.oprValueObject.project", true, true);
            enrollComponentStatus("model.oprValueObject.name", true, true);
            enrollComponentStatus("model.oprValueObject.voucherDate", true, true);
            enrollComponentStatus("model.oprValueObject.gestor", true, true);
        } else if (mAction.getCode().equals("importFromGroup")) {
            // Builds a query-string fragment for the group-subject prompt: condition
            // accountClassify.cmpAccount, value true and operator 1, giving
            // &condition=accountClassify.cmpAccount&val=true&oper=1.
            String param = "";
            String condtion = "&condition=accountClassify.cmpAccount";
            String val = "&val=true";
            String oper = "&oper=1";
            param = condtion + val + oper;
            addInitData("param", param);
            addInitData("property", getParameter("property"));
            // The company oid is passed only when a current company is set.
            if (getCompany() != null) {
                addInitData("companyOid", getCompany().getOid());
            }
        } else if ("viewScheme".equals(mAction.getCode()) || "queryData".equals(mAction.getCode()) || "commonQuery".equals(mAction.getCode())) {
            // List queries run with default class permission switched off, as find does, so
            // listing is not narrowed by the company permission.
            getBfpActivityContext().put("closeDefaultMClassPermission", true);

            super.execAction(mAction);
        } else if ("exportToExcel".equals(mAction.getCode())) {
            // exportToExcel is handled entirely here; the base action is not called.
            exportToExcel();
        } else {
            super.execAction(mAction);
        }

        // Runs after whichever branch handled the action, so a new voucher or a company switch
        // always gets the next version number for the current company at that moment.
        if ("create".equals(mAction.getCode()) || "changeCompany".equals(mAction.getCode())) {
            initVersionNo();
        }
    }

    /**
     * 预算编制是否启用
     * 
     * @return
     * @throws BfpException
     */
    public boolean enableBudgetSet() throws BfpException {
        // The answer depends on the company currently chosen on the header.
        return BudgetSettingsUtil.getInstance().enableBudgetSet(getCompany());
    }

    @Override
    public void modifyDetail() throws BfpException {
        // The base class loads the line first; lines copied from the group account (isGroupAcct)
        // then get status flags on their name and classification fields, as the view branch does
        // for header fields.
        super.modifyDetail();
        CmpAndProAccountLineVO accountLine = (CmpAndProAccountLineVO) getDetailValueObject();
        if (accountLine.isIsGroupAcct()) {
            enrollComponentStatus("model.oprDetailValueObject.name", true, true);
            enrollComponentStatus("model.oprDetailValueObject.accountClassify.name", true, true);
        }
    }

    private void filterGroupCompany() throws BfpException {
        // Restricts the company dropdown (model.company nodes) to companies that do not yet have a
        // company account, and keeps the header's company consistent with what remains.
        List companys = new ArrayList();
        List list = (List) findValue("model.company");

        CompanyAccountVO groupAccount = (CompanyAccountVO) getValueObject();
        // The service returns one row per existing company account whose first column is a company
        // oid; any dropdown node whose key equals one of them is dropped.
        List groupAccountList = (List) InvokeCtrlService("findCompanyAccountByCompany", new ArrayList());
        if (groupAccountList.size() > 0 && list.size() > 0) {
            String poid = getCompany().getOid();
            for (Object obj : list) {
                Node node = (Node) obj;
                boolean repeat = false;
                for (int i = 0; i < groupAccountList.size(); i++) {
                    if (node.getKey().equals((String) ((List) groupAccountList.get(i)).get(0))) {
                        repeat = true;
                        break;
                    }
                }
                if (!repeat) {
                    companys.add(node);
                }
            }
            // When the first selectable company is not the current one, the current company and
            // header company switch to it, taking the full CompanyVO from the card's dropdown
            // data, which is stored under the MProperty whose code is company.
            if (companys.size() > 0) {
                // 判断第一个可选公司是否为当前公司
                Node node = (Node) companys.get(0);
                if (!node.getKey().equals(poid)) {
                    Map initialData = (Map) getBfpActivityContext().get("initialData"); // 卡片上的下拉元素
                    if (initialData != null) {
                        List companyList = new ArrayList();
                        Iterator it = initialData.entrySet().iterator();
                        while (it.hasNext()) {
                            Map.Entry entry = (Map.Entry) it.next();
                            if (entry.getKey() instanceof MProperty) { // 判断是否是属性
                                if (((MProperty) entry.getKey()).getCode().equals("company")) {
                                    companyList = (List) entry.getValue();
                                    break;
                                }
                            }
                        }
                        if (companyList.size() > 0) {
                            for (int i = 0; i < companyList.size(); i++) {
                                CompanyVO company = (CompanyVO) companyList.get(i);
                                if (company.getOid().equals(node.getKey())) {
                                    setCompany(company);
                                    groupAccount.setCompany(company);
                                    break;
                                }
                            }
                        }
                    }
                }
            } else {
                // No selectable company remains, so both the current company and the header
                // company are cleared.
                setCompany(null);
                groupAccount.setCompany(null);
            }
            // The filtered list replaces the company options and the header is re-registered as
            // the page's value object.
            addInitData("company", companys);
            if (companys.size() == 0) {
                groupAccount.setCompany(null);
            }
            addInitData("oprValueObject", groupAccount);
            enrollOprValueObject(groupAccount);
        } else {
            // When no company account exists yet, the header is only reset if there is no company
            // to choose at all.
            if (list.size() == 0) {
                addInitData("company", null);
                groupAccount.setCompany(null);
                addInitData("oprValueObject", groupAccount);
                enrollOprValueObject(groupAccount);
            }
        }
    }

    /**
     * 取得执行动作后的返回结果
     * 
     * @param mAction
     * @return
     */
    @Override
    public String getExecActionResult(MAction mAction) {
        // Actions that write their own response body return "none"; the prompt actions below map
        // to named result views, and anything not listed falls back to the base mapping.
        if ("getDatas".equals(mAction.getCode()) || "getPromptList".equals(mAction.getCode()) || "initTreePrompt".equals(mAction.getCode())) {
            return "none";
        } else if ("initPrompt".equals(mAction.getCode()) || "initialDataList".equals(mAction.getCode()) || "initTreeList".equals(mAction.getCode())
                || "initialLine".equals(mAction.getCode()) || "saveDepart".equals(mAction.getCode()) || "initialChooseList".equals(mAction.getCode())
                || "setSuperSubject".equals(mAction.getCode())) {
            return "none";
        } else if ("setDepartment".equals(mAction.getCode())) {
            return "detiailList";
        } else if ("importPrompt".equals(mAction.getCode())) {
            return "importPrompt";
        } else if ("importFromGroup".equals(mAction.getCode())) {
            return "groupPrompt";
        } else if ("initialAccountPrompt".equals(mAction.getCode())) {
            return "initialAccountPrompt";
        } else if ("importData".equals(mAction.getCode())) {
            return "subjectPrompt";
        } else if ("promptList".equals(mAction.getCode())) {
            return "promptList";
        }

        return super.getExecActionResult(mAction);
    }

    // 给主单打开科目树框，设置参数用
    public void promptList() {
        // Copies the caller's request parameters into init data for the subject-tree popup;
        // initPrompt and selectNode later read request parameters with these same names (company,
        // activity, component, depart, subjectType, setParam).
        addInitData("company", getParameter("company"));
        addInitData("activity", getParameter("activity"));
        addInitData("component", getParameter("component"));
        addInitData("depart", getParameter("depart"));
        addInitData("subjectType", getParameter("subjectType"));
        // setParam defaults to false when absent; treeComp is true whenever the parameter is
        // present, whatever its value.
        addInitData("setParam", getParameter("setParam") == null ? false : getParameter("setParam"));
        addInitData("treeComp", getParameter("treeComp") != null);//是否为树型
        addInitData("voExpression", getParameter("voExpression"));
    }

    // 选择完数据之后把用户选择的数据存到valueObject中
    public void selectNode() {
        // Hands the subject list cached by initPrompt to the calling page's combobox data, flagged
        // as a UI event.
        setUiEvent(true);
        String voExpression = getParameter("voExpression");
        // voExpression must be present: a null parameter makes this equals call throw.
        if (voExpression.equals("")) {
            // 没有传回此参数，则为单据model
            voExpression = "oprValueObject";
        }
        // The calling page's context is found by login number plus the activity parameter, the
        // same key initPrompt uses when caching DataList_<component>.
        IBfpValueObject valueObject = (IBfpValueObject) getBfpMainContext().getContext(getLoginNo() + getParameter("activity")).get("oprValueObject");
        MClass mclass = valueObject.getMClass();
        if (mclass != null) {
            MProperty property = null;
            List list = mclass.getMPropertyList();
            // Finds the class property whose code equals the component parameter; if none matches,
            // nothing is changed.
            for (int i = 0; i < list.size(); i++) {
                MProperty mproperty = (MProperty) list.get(i);
                if (mproperty != null && mproperty.getCode().equals(getParameter("component"))) {
                    property = mproperty;
                    break;
                }
            }
            if (property != null) {
                List subjectList = (List) getBfpMainContext().getContext(getLoginNo() + getParameter("activity")).get("DataList_" + getParameter("component"));
                Map map = (Map) getBfpMainContext().getContext(getLoginNo() + getParameter("activity")).get("initialData");
                if (map == null) {
                    map = new HashMap();
                }
                // initialData maps each MProperty to its option list, so putting the cached
                // subjects under this property replaces that field's options; a missing
                // initialData map is created first.
                map.put(property, subjectList);
                getBfpMainContext().getContext(getLoginNo() + getParameter("activity")).put("initialData", map);
            }
        }
    }

    private void initVersionNo() throws BfpException {
        // Next version = latest saved version number + 1, or 10 when there is no saved version or
        // its number is 0.
        CompanyAccountVO fevo = getCompanyAccountNewVer();
        int version;
        if (fevo != null && fevo.getVersionNum() != 0) {
            version = fevo.getVersionNum() + 1;
        } else {
            version = 1 * 10;
        }
        String versionStr = version + "";
        // replaceAll with an empty pattern puts a dot before every character and at the end, and
        // the substring drops the outer dots: 10 becomes ".1.0." then "1.0", shown as "v 1.0"; 13
        // gives "v 1.3" and 100 gives "v 1.0.0".
        versionStr = versionStr.replaceAll("", ".");
        versionStr = versionStr.substring(1, versionStr.length() - 1);
        versionStr = "v " + versionStr;

        CompanyAccountVO gavo = (CompanyAccountVO) getValueObject();
        // The numeric and display versions are stored together on the header, which is also marked
        // as the newest version.
        gavo.setVersionNum(version);
        gavo.setVersion(versionStr);
        gavo.setNewVer(true);
    }

    @Override
    public List find(MQueryScheme queryScheme) throws BfpException { // 查找时把公司上的权限去掉
        getBfpActivityContext().put("closeDefaultMClassPermission", true);

        return super.find(queryScheme);
    }

    private CompanyAccountVO getCompanyAccountNewVer() throws BfpException {
        List list = new ArrayList();

        ServiceParam param = new ServiceParam();
        // Requires a current company; asks the service for that company's latest company account,
        // which initVersionNo and copy use to number the next version.
        param.setParam(getCompany().getOid());
        param.setParamType(String.class);
        list.add(param);

        CompanyAccountVO gavo = (CompanyAccountVO) InvokeCtrlService("getCompanyAccountLatestVer", list);

        return gavo;
    }

    private CompanyAccountVO getCompanyAccountNewVer(String company) throws BfpException {
        List list = new ArrayList();

        ServiceParam param = new ServiceParam();
        // Same lookup for a company oid supplied directly, used by initPrompt to build the subject
        // tree of the company named in the request rather than the header's.
        param.setParam(company);
        param.setParamType(String.class);
        list.add(param);

        CompanyAccountVO gavo = (CompanyAccountVO) InvokeCtrlService("getCompanyAccountLatestVer", list);

        return gavo;
    }

    @Override
    public void fresh() throws BfpException {
        // After the base refresh, a header flagged copyStatus by copy re-runs the activity's query
        // scheme, so the stored queryList reflects records saved by the copy.
        super.fresh();
        // 复制后刷新查询列表
        CompanyAccountVO accountVO = (CompanyAccountVO) getValueObject();
        if (accountVO != null && accountVO.getAddInfo("copyStatus") != null) {
            MActivity mactivity = getMActivity();
            if (mactivity != null && mactivity.getMQueryScheme() != null) {
                List list = find(mactivity.getMQueryScheme());
                getBfpActivityContext().put("queryList", list);
            }
        }
    }

    /**
     * 从Excel中导入数据
     */
    public void importDataFromExcel() {

        StringBuffer sb = new StringBuffer();

        try {
            // Uploaded file items are expected in the activity context under importDataFile; an
            // empty or missing list only writes an error message to errLog.
            List fileItemList = (List) getBfpActivityContext().get("importDataFile");
            if (fileItemList != null && fileItemList.size() > 0) {
                // The parser gets the detail class metadata, the file items and the web root's
                // real path plus "upload" as its working directory.
                String path = ServletActionContext.getRequest().getSession().getServletContext().getRealPath("/");
                Map dataMap = TransferDataUtils._singleton().getImportData(createNewDetailValueObject().getMClass(), fileItemList, path + "upload");

                ServiceParam sp1 = new ServiceParam();
                ServiceParam sp2 = new ServiceParam();

                sp1.setParam(createNewDetailValueObject().getMClass());
                sp1.setParamType(MClass.class);

                sp2.setParam(dataMap);
                sp2.setParamType(Map.class);

                List<ServiceParam> serviceParamList = new ArrayList<ServiceParam>();
                serviceParamList.add(sp1);
                serviceParamList.add(sp2);

                // The service turns the parsed map into line VOs under "data" and a summary text
                // under "message"; the message is shown through errLog on success as well.
                Map resultMap = (Map) InvokeCtrlService("getExcelDataByClassAndMap", serviceParamList);
                List<CmpAndProAccountLineVO> list = (List<CmpAndProAccountLineVO>) resultMap.get("data");
                String message = (String) resultMap.get("message");
                CompanyAccountVO ptv = (CompanyAccountVO) getValueObject();
                // Import replaces every existing line: rows added in this session (oprStatus 1)
                // are removed at once, saved rows are marked deleted (3) so the save removes them.
                Collection col = ptv.getLine("cmpAndProAccountLine");
                if (col != null) { // 不为空
                    Iterator iter = col.iterator();
                    while (iter.hasNext()) {
                        CmpAndProAccountLineVO accountLine = (CmpAndProAccountLineVO) iter.next();
                        if (accountLine.getOprStatus() == 1) { // 真删除新增加的
                            iter.remove();
                        } else {
                            accountLine.setOprStatus((short) 3); // 删除原有的
                        }
                    }
                } else {
                    // With no existing lines a new HashSet holds the imported rows.
                    col = new HashSet();
                }
                int i = 0;
                for (CmpAndProAccountLineVO ptlv : list) {
                    // The oid is the current millisecond count plus the row index, added as
                    // numbers before turning into text, so a clock value M and index 2 give the
                    // decimal text of M + 2.
                    String oid = System.currentTimeMillis() + i + "";
                    i++;
                    ptlv.setOid(oid);
                    // Imported rows are new (oprStatus 1), get status 3, the header's company and
                    // the header as parent.
                    ptlv.setOprStatus((short) 1);
                    ptlv.setStatus((short) 3);
                    ptlv.setCompany(ptv.getCompany());
                    ptlv.setParent(ptv); // 设置头的值
                    col.add(ptlv);
                }
                // The merged collection is written back under the line property.
                ptv.setLine("cmpAndProAccountLine", col);

                sb.append(message);
            } else {
                sb.append("上传的文件为空,或者上传的过程中出错！*");
            }
        } catch (Exception e) {
            // Any failure, including a missing "data" list, is reported as its message in errLog
            // rather than thrown.
            e.printStackTrace();
            sb.append(e.getMessage());
        }
        // sb is never null here, so errLog always receives the collected text.
        addInitData("errLog", sb == null ? "" : sb.toString());
    }

    // 过滤科目,返回启用的叶子科目及其上级科目
    private Collection filterAccountByParams(CompanyAccountVO cavo, String depart, short subjectType) throws BfpException {
        // Returns the subjects a prompt may offer: enabled leaf lines that pass the optional
        // filters, plus every live ancestor of each, so the popup can draw full paths. e.g.
        // enabled leaves 10011001 and 10021003 give 1001, 10011001, 1002 and 10021003.
        List subjectList = new ArrayList();
        Collection accounts = cavo.getCmpAndProAccountLine();
        if (accounts != null && accounts.size() > 0) {
            // setParam true means the page stored extra filters in the context; each is removed as
            // it is read, so it applies to one prompt only.
            String param = getParameter("setParam"); // 判断是主单还是卡片上的子级表体过滤
            if (param != null && !param.equals("")) {
                boolean setParam = Boolean.parseBoolean(param);
                if (setParam) {
                    // 过滤条件
                    String subjectCondtion = (String) getBfpMainContext().getContext(getLoginNo() + getParameter("activity")).get("promptSubjectCondition");
                    if (subjectCondtion != null) {
                        try {
                            getBfpMainContext().getContext(getLoginNo() + getParameter("activity")).remove("promptSubjectCondition");
                            // OGNL selection "#this.{? cond}" keeps the lines for which the stored
                            // condition is true; an OGNL error is printed and leaves accounts
                            // unfiltered.
                            accounts = (Collection) Ognl.getValue("#this.{? " + subjectCondtion + "}", accounts);
                        } catch (OgnlException e) {
                            e.printStackTrace();
                        }
                    }

                    // 自定义子集ID的引用条件过滤
                    String promptParamCustomWhere = (String) getBfpMainContext().getContext(getLoginNo() + getParameter("activity")).get("promptParamCustomWhere");
                    getBfpMainContext().getContext(getLoginNo() + getParameter("activity")).remove("promptParamCustomWhere");
                    if (!StringUtils.isEmpty(promptParamCustomWhere)) {
                        // The stored clause is appended to an HQL query selecting oids of lines
                        // whose parent is this account, bound to the account oid; lines are then
                        // kept only when their oid is in that result.
                        String hql = "select " + CmpAndProAccountLineVO.class.getSimpleName() + ".oid from "
                                + CmpAndProAccountLineVO.class.getSimpleName() + " " + CmpAndProAccountLineVO.class.getSimpleName() + " where "
                                + CmpAndProAccountLineVO.class.getSimpleName() + ".parent.oid=? ";
                        hql += promptParamCustomWhere;

                        List paramList = new ArrayList();
                        paramList.add(new ServiceParam(hql, String.class));
                        paramList.add(new ServiceParam(new Object[] { cavo.getOid() }, Object[].class));
                        List rs = (List) InvokeCtrlService("findByHQL", paramList);
                        if (rs != null && rs.size() > 0) {
                            try {
                                Map context = new HashMap();
                                context.put("oids", rs);
                                // The oid list is passed to OGNL as the #oids variable of a
                                // context map.
                                accounts = (Collection) Ognl.getValue("#this.{?#this.oid in #oids}", context, accounts);
                            } catch (OgnlException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // An empty query result leaves nothing selectable; if no OGNL filter
                            // ran before, accounts is still the header's own line collection, so
                            // this empties that collection.
                            accounts.clear();
                        }
                    }
                }
            }
            Iterator iter = accounts.iterator();
            while (iter.hasNext()) {
                CmpAndProAccountLineVO account = (CmpAndProAccountLineVO) iter.next();
                // A line qualifies when enabled and a leaf; depart must not be null since it is
                // compared with equals, and with subjectType other than -1 the line's
                // classification must exist and have that fund flow, in either depart branch.
                if (account.isIsEnable() && account.isLeaf()) { // 启用的才能选择
                    // 是否按部门
                    if (!depart.equals("")) {
                        // 是否按资金流量分类
                        if (subjectType != -1) { // 按
                            if (account.getAccountClassify() != null && account.getAccountClassify().getFundFlow() == subjectType) {
                                subjectList.add(account);
                            }
                        } else {
                            // 所有的都加到list列表中
                            subjectList.add(account);
                        }
                    } else {
                        // 是否按资金流量分类
                        if (subjectType != -1) { // 按
                            if (account.getAccountClassify() != null && account.getAccountClassify().getFundFlow() == subjectType) {
                                subjectList.add(account);
                            }
                        } else {
                            // 所有的都加到list列表中
                            subjectList.add(account);
                        }
                    }
                }
            }
        }
        // Sorted by struId descending; the ancestors are then gathered into a HashSet, so the
        // returned collection has no order and each shared ancestor appears once.
        subjectList = sortTreeDatas(subjectList, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return ((CmpAndProAccountLineVO) o2).getStruId().compareTo(((CmpAndProAccountLineVO) o1).getStruId());
            }
        });
        // 为筛选出的科目补全上级科目
        Collection cmpAccount = new HashSet();
        for (int i = 0; i < subjectList.size(); i++) {
            CmpAndProAccountLineVO lineVO = (CmpAndProAccountLineVO) subjectList.get(i);
            // getParent returns the line itself and its live ancestors; a top-level line (four
            // characters) gets nothing from it, so it is added directly.
            if (lineVO.getStruId().length() != 4) {
                Collection parents = getParent(cavo.getCmpAndProAccountLine(), lineVO);
                if (parents != null && parents.size() > 0) {
                    cmpAccount.addAll(parents);
                }
            } else {
                cmpAccount.add(lineVO);
            }
        }
        return cmpAccount;

    }

    /**
     * 导出模板文件
     * 
     * @throws BfpException
     */
    public void exportTemplateFile() throws BfpException {
        // The template folder is the bfpweb setting bfp.transferFileHome under the web root; an
        // existing CompanyAccountLine.xls is reused by name, otherwise one is generated from the
        // detail class metadata and the returned path is reported.
        String fileName = "bfpweb";
        BfpPropertiesConfig topconfig = BfpPropertiesConfig._sigleton(fileName);
        String templateFilePath = topconfig.getConfigProperty("bfp.transferFileHome");
        String realPath = ServletActionContext.getServletContext().getRealPath("/");
        String oldFilePath = realPath + templateFilePath + "\\" + "CompanyAccountLine.xls";
        File file = new File(oldFilePath);
        if (file.exists()) {
            addInitData("exportFilePath", "CompanyAccountLine.xls");
        } else {
            String filePath = TransferDataUtils._singleton().exportTemplateFile(createNewDetailValueObject().getMClass(), realPath + templateFilePath);
            addInitData("exportFilePath", filePath);
        }
    }

    public void initTreeList() throws BfpException {
        // Writes the whole line tree as {"total":n,"rows":[...]}, a flat list in which each row
        // names its parent through _parentId, produced depth-first by parseLineHtml.
        StringBuffer handlers = new StringBuffer();
        StringBuffer treeJson = new StringBuffer();

        CompanyAccountVO gavo = (CompanyAccountVO) getValueObject();
        Collection gaLine = gavo.getCmpAndProAccountLine();
        if (gaLine != null && gaLine.size() > 0) {
            parseLineHtml(handlers, gaLine, "", "");
            // total is the size of the whole collection; every row from parseLineHtml ends with a
            // comma, so taking the text up to the last comma drops the final one.
            treeJson.append("{\"total\":").append(gaLine.size()).append(",\"rows\":[");
            if (!handlers.toString().equals("")) {
                treeJson.append(handlers.toString().substring(0, handlers.toString().lastIndexOf(",")));
            }
            treeJson.append("]}");
        } else {
            // No lines gives an empty result object rather than an empty body.
            treeJson = treeJson.append("{\"total\":0,\"rows\":[]}");
        }

        try {
            HttpServletResponse rep = getResponse();
            // Declared as GBK-encoded HTML, the content type every JSON writer in this class uses.
            rep.setContentType("text/html;charset=gbk");
            rep.getWriter().println(treeJson.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void initPrompt() throws BfpException {
        // Any list cached for this component is dropped before rebuilding, so a company without an
        // account leaves no earlier list for selectNode.
        getBfpMainContext().getContext(getLoginNo() + getParameter("activity")).remove("DataList_" + getParameter("component"));
        StringBuffer handlers = new StringBuffer();
        StringBuffer treeJson = new StringBuffer();
        String company = getParameter("company");
        String department = getParameter("depart");
        // An empty subjectType means no fund-flow filter, encoded as -1; any other value must
        // parse as a short.
        short subjectType = getParameter("subjectType").equals("") ? -1 : Short.parseShort(getParameter("subjectType"));
        // Uses the latest account of the company given in the request, not the header being
        // edited.
        CompanyAccountVO gavo = getCompanyAccountNewVer(company);
        if (gavo != null) {
            Collection acccounts = new HashSet();
            acccounts.addAll(filterAccountByParams(gavo, department, subjectType));

            // 过滤出科目之后再进行缓存
            List datalist = new ArrayList();
            datalist.addAll(acccounts);
            // Caches the flat filtered set (leaves and ancestors) under DataList_<component> in
            // the caller's context for selectNode.
            getBfpMainContext().getContext(getLoginNo() + getParameter("activity")).put("DataList_" + getParameter("component"), datalist);

            if (acccounts != null && acccounts.size() > 0) {
                // Top-level entries are the lines exactly four characters longer than the empty
                // struId, sorted ascending so siblings keep creation order.
                List<ISimpleTreeVO> childrens = findLineNextLayer(acccounts, "");
                List<ISimpleTreeVO> list = sortTreeDatas(childrens, new Comparator() {
                    @Override
                    public int compare(Object o1, Object o2) {
                        return ((CmpAndProAccountLineVO) o1).getStruId().compareTo(((CmpAndProAccountLineVO) o2).getStruId());
                    }
                });
                handlers.append("[");
                for (ISimpleTreeVO treeVO : list) {
                    if (treeVO.getMClass() == null) {
                        treeVO.setMClass(getDetailMClass());
                    }
                    CmpAndProAccountLineVO groupAcount = (CmpAndProAccountLineVO) treeVO;
                    // 只取启用的科目
                    if (groupAcount.isIsEnable()) {
                        AccountClassifyVO acvo = groupAcount.getAccountClassify();
                        groupAcount.getPreWarnScale();

                        // 节点叶子节点
                        if (groupAcount.isLeaf()) {
                            handlers.append("{\"id\":\"").append(groupAcount.getOid()).append("\",");
                            String code = groupAcount.getCode() == null ? "" : groupAcount.getCode();
                            String name = groupAcount.getName() == null ? "" : groupAcount.getName();
                            String text = code + ":" + name;
                            handlers.append("\"text\":\"").append(text).append("\",");
                            handlers.append("\"attributes\":{");
                            handlers.append("\"leaf\":\"").append(groupAcount.isLeaf()).append("\",");
                            handlers.append("\"parent\":\"").append(gavo.getOid() == null ? "" : gavo.getOid()).append("\",");
                            handlers.append("\"struId\":\"").append(groupAcount.getStruId() == null ? "" : groupAcount.getStruId()).append("\",");
                            handlers.append("\"code\":\"").append(code).append("\",");
                            handlers.append("\"name\":\"").append(name).append("\",");
                            handlers.append("\"accountClassify\":\"").append(acvo == null ? "" : groupAcount.getAccountClassify().getOid()).append("\",");
                            handlers.append("\"isEnable\":").append(groupAcount.isIsEnable() ? 1 : 0).append(",");
                            handlers.append("\"remark\":\"").append(groupAcount.getRemark() == null ? "" : groupAcount.getRemark()).append("\"}},");
                        } else {
                            List<ISimpleTreeVO> lines = findLineNextLayer(acccounts, groupAcount.getStruId());
                            if (lines != null && lines.size() > 0) { // 有子列表
                                StringBuffer temp = new StringBuffer();

                                String code = groupAcount.getCode() == null ? "" : groupAcount.getCode();
                                String name = groupAcount.getName() == null ? "" : groupAcount.getName();
                                String text = code + ":" + name;

                                temp.append("{\"id\":\"").append(groupAcount.getOid()).append("\",");
                                temp.append("\"text\":\"").append(text).append("\",");
                                temp.append("\"state\":\"closed\",");
                                temp.append("\"attributes\":{");
                                temp.append("\"leaf\":\"").append(groupAcount.isLeaf()).append("\",");
                                temp.append("\"parent\":\"").append(gavo.getOid() == null ? "" : gavo.getOid()).append("\",");
                                temp.append("\"struId\":\"").append(groupAcount.getStruId() == null ? "" : groupAcount.getStruId()).append("\",");
                                temp.append("\"code\":\"").append(code).append("\",");
                                temp.append("\"name\":\"").append(name).append("\",");
                                temp.append("\"accountClassify\":\"").append(acvo == null ? "" : groupAcount.getAccountClassify().getOid()).append("\",");
                                temp.append("\"isEnable\":").append(groupAcount.isIsEnable() ? 1 : 0).append(",");
                                temp.append("\"remark\":\"").append(groupAcount.getRemark() == null ? "" : groupAcount.getRemark()).append("\"},");

                                temp.append("\"children\":[");
                                // temp is appended only when the subtree produced something, so a
                                // folder with no enabled leaf below it leaves nothing in handlers.
                                if (parseFilterTreeHTML(lines, temp, acccounts, groupAcount.getStruId())) {
                                    temp.append("]},");
                                    handlers.append(temp);
                                }
                            }
                        }
                    }
                }
                if (handlers.length() > 0) {
                    // Cuts the comma after the last top-level node before closing the array.
                    treeJson.append(handlers.toString().substring(0, handlers.toString().lastIndexOf(",")));
                }
                treeJson.append("]");
            } else {
                treeJson = treeJson.append("[]");
            }
        } else {
            treeJson = treeJson.append("[]");
        }

        try {
            HttpServletResponse rep = getResponse();
            rep.setContentType("text/html;charset=gbk");
            rep.getWriter().write(treeJson.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void initTreePrompt() throws BfpException {
        // Builds the tree of the header being edited, including every live line enabled or not;
        // node text is the name alone, and whether a node is a folder depends on it having live
        // children, not on its isLeaf flag.
        StringBuffer handlers = new StringBuffer();
        StringBuffer treeJson = new StringBuffer();

        CompanyAccountVO gavo = (CompanyAccountVO) getValueObject();
        Collection lines = gavo.getCmpAndProAccountLine();
        if (lines != null && lines.size() > 0) {
            List<ISimpleTreeVO> childrens = findLineNextLayer(lines, "");
            List<ISimpleTreeVO> list = sortTreeDatas(childrens, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    return ((CmpAndProAccountLineVO) o1).getStruId().compareTo(((CmpAndProAccountLineVO) o2).getStruId());
                }
            });
            handlers.append("[");
            for (ISimpleTreeVO treeVO : list) {
                if (treeVO.getMClass() == null) {
                    treeVO.setMClass(getDetailMClass());
                }
                CmpAndProAccountLineVO groupAcount = (CmpAndProAccountLineVO) treeVO;
                AccountClassifyVO acvo = groupAcount.getAccountClassify();
                groupAcount.getPreWarnScale();
                handlers.append("{\"id\":\"").append(groupAcount.getOid()).append("\",");
                List<ISimpleTreeVO> accounts = findLineNextLayer(lines, groupAcount.getStruId());
                if (accounts != null && accounts.size() > 0) { // 有子列表
                    handlers.append("\"text\":\"").append(groupAcount.getName() == null ? "" : groupAcount.getName()).append("\",");
                    handlers.append("\"state\":\"closed\",");
                    handlers.append("\"attributes\":{");
                    {
                        handlers.append("\"leaf\":\"").append(groupAcount.isLeaf()).append("\",");
                        handlers.append("\"parent\":\"").append(gavo.getOid() == null ? "" : gavo.getOid()).append("\",");
                        handlers.append("\"struId\":\"").append(groupAcount.getStruId() == null ? "" : groupAcount.getStruId()).append("\",");
                        handlers.append("\"code\":\"").append(groupAcount.getCode() == null ? "" : groupAcount.getCode()).append("\",");
                        handlers.append("\"name\":\"").append(groupAcount.getName() == null ? "" : groupAcount.getName()).append("\",");
                        handlers.append("\"accountClassify\":\"").append(acvo == null ? "" : groupAcount.getAccountClassify().getOid()).append("\",");
                        // projectSubject is a bare JSON boolean taken from the classification;
                        // ctrlGrade and apportionType of -1 are written as empty strings.
                        handlers.append("\"projectSubject\":").append(acvo == null ? false : acvo.isProAccount()).append(",");
                        handlers.append("\"ctrlGrade\":\"").append(groupAcount.getCtrlGrade() == -1 ? "" : groupAcount.getCtrlGrade()).append("\",");
                        handlers.append("\"bugsetCtrlLevel\":\"").append(groupAcount.isBugsetCtrlLevel()).append("\",");
                        handlers.append("\"isEnable\":").append(groupAcount.isIsEnable() ? 1 : 0).append(",");
                        handlers.append("\"apportionType\":\"").append(groupAcount.getApportionType() == -1 ? "" : groupAcount.getApportionType())
                                .append("\",");
                        handlers.append("\"remark\":\"").append(groupAcount.getRemark() == null ? "" : groupAcount.getRemark()).append("\"},");
                    }
                    handlers.append("\"children\":[");
                    // parseTreeHTML writes the children with no trailing comma, so the closing
                    // bracket follows directly.
                    parseTreeHTML(accounts, handlers, lines, groupAcount.getStruId());
                    handlers.append("]");
                } else { // 叶子节点
                    handlers.append("\"text\":\"").append(groupAcount.getName() == null ? "" : groupAcount.getName()).append("\",");
                    handlers.append("\"attributes\":{");
                    {
                        handlers.append("\"leaf\":\"").append(groupAcount.isLeaf()).append("\",");
                        handlers.append("\"parent\":\"").append(gavo.getOid() == null ? "" : gavo.getOid()).append("\",");
                        handlers.append("\"struId\":\"").append(groupAcount.getStruId() == null ? "" : groupAcount.getStruId()).append("\",");
                        handlers.append("\"code\":\"").append(groupAcount.getCode() == null ? "" : groupAcount.getCode()).append("\",");
                        handlers.append("\"name\":\"").append(groupAcount.getName() == null ? "" : groupAcount.getName()).append("\",");
                        handlers.append("\"accountClassify\":\"").append(acvo == null ? "" : groupAcount.getAccountClassify().getOid()).append("\",");
                        handlers.append("\"projectSubject\":").append(acvo == null ? false : acvo.isProAccount()).append(",");
                        handlers.append("\"ctrlGrade\":\"").append(groupAcount.getCtrlGrade() == -1 ? "" : groupAcount.getCtrlGrade()).append("\",");
                        handlers.append("\"bugsetCtrlLevel\":\"").append(groupAcount.isBugsetCtrlLevel()).append("\",");
                        handlers.append("\"isEnable\":").append(groupAcount.isIsEnable() ? 1 : 0).append(",");
                        handlers.append("\"apportionType\":\"").append(groupAcount.getApportionType() == -1 ? "" : groupAcount.getApportionType())
                                .append("\",");
                        handlers.append("\"remark\":\"").append(groupAcount.getRemark() == null ? "" : groupAcount.getRemark()).append("\"}");
                    }
                }
                // Every top-level node ends with "},"; the last comma is trimmed below.
                handlers.append("},");
            }
            // end is -1 only when nothing but "[" was written; the whole buffer is then kept,
            // giving "[]".
            int end = handlers.toString().lastIndexOf(",");
            treeJson.append(handlers.toString().substring(0, end < 0 ? handlers.length() : end)).append("]");
        } else {
            treeJson = treeJson.append("[]");
        }

        try {
            HttpServletResponse rep = getResponse();
            rep.setContentType("text/html;charset=gbk");
            rep.getWriter().write(treeJson.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Recursively writes the enabled children of one folder into handlers and returns whether any
     * enabled leaf was written at or below this level; output goes to a local buffer first, so a
     * level with nothing to show adds nothing.
     */
    private boolean parseFilterTreeHTML(List<ISimpleTreeVO> list, StringBuffer handlers, Collection lines, String struId) {
        boolean loop = false;
        StringBuffer buffer = new StringBuffer();
        list = sortTreeDatas(list, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return ((CmpAndProAccountLineVO) o1).getStruId().compareTo(((CmpAndProAccountLineVO) o2).getStruId());
            }
        });
        if (list != null && list.size() > 0) {
            int i = 0;
            for (ISimpleTreeVO treeVO : list) {
                i++;
                CmpAndProAccountLineVO gavo = (CmpAndProAccountLineVO) treeVO;
                // 只取启用的科目
                if (gavo.isIsEnable()) {
                    if (treeVO.getMClass() == null) {
                        gavo.setMClass(getDetailMClass());
                    }
                    AccountClassifyVO acvo = gavo.getAccountClassify();
                    gavo.getPreWarnScale();
                    // 节点叶子节点
                    if (gavo.isLeaf()) {
                        String code = gavo.getCode() == null ? "" : gavo.getCode();
                        String name = gavo.getName() == null ? "" : gavo.getName();
                        String text = code + ":" + name;
                        buffer.append("{\"id\":\"").append(gavo.getOid()).append("\",");
                        buffer.append("\"text\":\"").append(text).append("\",");
                        buffer.append("\"attributes\":{");
                        {
                            buffer.append("\"leaf\":\"").append(gavo.isLeaf()).append("\",");
                            buffer.append("\"struId\":\"").append(gavo.getStruId() == null ? "" : gavo.getStruId()).append("\",");
                            buffer.append("\"code\":\"").append(code).append("\",");
                            buffer.append("\"name\":\"").append(name).append("\",");
                            buffer.append("\"accountClassify\":\"").append(acvo == null ? "" : gavo.getAccountClassify().getOid()).append("\",");
                            buffer.append("\"isEnable\":").append(gavo.isIsEnable() ? 1 : 0).append(",");
                            buffer.append("\"apportionType\":\"").append(gavo.getApportionType() == -1 ? "" : gavo.getApportionType()).append("\",");
                            buffer.append("\"remark\":\"").append(gavo.getRemark() == null ? "" : gavo.getRemark()).append("\"}},");
                        }
                        // A written leaf marks this level as non-empty.
                        loop = true;
                    }
                    // 节点非叶子节点
                    else {
                        // Children come from the lines collection handed down, which in initPrompt
                        // is the filtered set, so only filtered leaves and their ancestors can
                        // appear.
                        List<ISimpleTreeVO> childrens = findLineNextLayer(lines, gavo.getStruId()); // 树排序之后在获取子节点
                        childrens = sortTreeDatas(childrens, new Comparator() {
                            @Override
                            public int compare(Object o1, Object o2) {
                                return ((CmpAndProAccountLineVO) o1).getStruId().compareTo(((CmpAndProAccountLineVO) o2).getStruId());
                            }
                        });
                        if (childrens != null && childrens.size() > 0) { // 有子列表
                            String code = gavo.getCode() == null ? "" : gavo.getCode();
                            String name = gavo.getName() == null ? "" : gavo.getName();
                            String text = code + ":" + name;

                            StringBuffer temp = new StringBuffer();
                            {
                                temp.append("{\"id\":\"").append(gavo.getOid()).append("\",");
                                temp.append("\"text\":\"").append(text).append("\",");
                                temp.append("\"state\":\"closed\",");
                                temp.append("\"attributes\":{");
                                {
                                    temp.append("\"leaf\":\"").append(gavo.isLeaf()).append("\",");
                                    temp.append("\"struId\":\"").append(gavo.getStruId() == null ? "" : gavo.getStruId()).append("\",");
                                    temp.append("\"code\":\"").append(code).append("\",");
                                    temp.append("\"name\":\"").append(name).append("\",");
                                    temp.append("\"accountClassify\":\"").append(acvo == null ? "" : gavo.getAccountClassify().getOid()).append("\",");
                                    temp.append("\"isEnable\":").append(gavo.isIsEnable() ? 1 : 0).append(",");
                                    temp.append("\"apportionType\":\"").append(gavo.getApportionType() == -1 ? "" : gavo.getApportionType()).append("\",");
                                    temp.append("\"remark\":\"").append(gavo.getRemark() == null ? "" : gavo.getRemark()).append("\"},");
                                }
                                temp.append("\"children\":[");
                                // A child folder is kept only when its own recursion found an
                                // enabled leaf, which also makes this level non-empty.
                                if (parseFilterTreeHTML(childrens, temp, lines, gavo.getStruId())) {
                                    loop = true;
                                    temp.append("]},");
                                    buffer.append(temp);
                                }
                            }
                        }
                    }
                }
            }
        }
        if (loop) {
            // Removes the comma after the last written node; the caller adds the closing brackets.
            handlers.append(buffer.deleteCharAt(buffer.lastIndexOf(",")));
        }
        return loop;
    }

    /**
     * Recursive writer used by initTreePrompt: writes every live child, enabled or not, nesting
     * grandchildren under closed folders; siblings are separated by commas with none after the
     * last, tracked by counter i.
     */
    private void parseTreeHTML(List<ISimpleTreeVO> list, StringBuffer handlers, Collection lines, String struId) {
        list = sortTreeDatas(list, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return ((CmpAndProAccountLineVO) o1).getStruId().compareTo(((CmpAndProAccountLineVO) o2).getStruId());
            }
        });
        if (list != null && list.size() > 0) {
            int i = 0;
            for (ISimpleTreeVO treeVO : list) {
                i++;
                if (treeVO.getMClass() == null) {
                    treeVO.setMClass(getDetailMClass());
                }
                CmpAndProAccountLineVO gavo = (CmpAndProAccountLineVO) treeVO;
                AccountClassifyVO acvo = gavo.getAccountClassify();
                // preWarnScale is read once and written for both folders and leaves; a ctrlType of
                // -1 is written as 1, the same default used when inserting a child line.
                int preWarnScale = gavo.getPreWarnScale();
                handlers.append("{\"id\":\"").append(gavo.getOid()).append("\",");
                List<ISimpleTreeVO> childrens = findLineNextLayer(lines, gavo.getStruId()); // 树排序之后在获取子节点
                childrens = sortTreeDatas(childrens, new Comparator() {
                    @Override
                    public int compare(Object o1, Object o2) {
                        return ((CmpAndProAccountLineVO) o1).getStruId().compareTo(((CmpAndProAccountLineVO) o2).getStruId());
                    }
                });
                if (childrens != null && childrens.size() > 0) { // 有子列表
                    String code = gavo.getCode() == null ? "" : gavo.getCode();
                    String name = gavo.getName() == null ? "" : gavo.getName();
                    String text = code + ":" + name;
                    handlers.append("\"text\":\"").append(text).append("\",");
                    handlers.append("\"state\":\"closed\",");
                    handlers.append("\"attributes\":{");
                    {
                        handlers.append("\"leaf\":\"").append(gavo.isLeaf()).append("\",");
                        handlers.append("\"struId\":\"").append(gavo.getStruId() == null ? "" : gavo.getStruId()).append("\",");
                        handlers.append("\"code\":\"").append(code).append("\",");
                        handlers.append("\"name\":\"").append(name).append("\",");
                        handlers.append("\"accountClassify\":\"").append(acvo == null ? "" : gavo.getAccountClassify().getOid()).append("\",");
                        handlers.append("\"projectSubject\":").append(acvo == null ? false : acvo.isProAccount()).append(",");
                        handlers.append("\"ctrlGrade\":\"").append(gavo.getCtrlGrade() == -1 ? "" : gavo.getCtrlGrade()).append("\",");
                        handlers.append("\"preWarnScale\":\"").append(preWarnScale).append("\",");
                        handlers.append("\"ctrlType\":\"").append(gavo.getCtrlType() == -1 ? 1 : gavo.getCtrlType()).append("\",");
                        handlers.append("\"isEnable\":").append(gavo.isIsEnable() ? 1 : 0).append(",");
                        handlers.append("\"apportionType\":\"").append(gavo.getApportionType() == -1 ? "" : gavo.getApportionType()).append("\",");
                        handlers.append("\"remark\":\"").append(gavo.getRemark() == null ? "" : gavo.getRemark()).append("\"},");
                    }

                    handlers.append("\"children\":[");
                    parseTreeHTML(childrens, handlers, lines, gavo.getStruId());
                    handlers.append("]");
                } else { // 叶子节点
                    String code = gavo.getCode() == null ? "" : gavo.getCode();
                    String name = gavo.getName() == null ? "" : gavo.getName();
                    String text = code + ":" + name;

                    handlers.append("\"text\":\"").append(text).append("\",");
                    handlers.append("\"attributes\":{");
                    {
                        handlers.append("\"leaf\":\"").append(gavo.isLeaf()).append("\",");
                        handlers.append("\"struId\":\"").append(gavo.getStruId() == null ? "" : gavo.getStruId()).append("\",");
                        handlers.append("\"code\":\"").append(code).append("\",");
                        handlers.append("\"name\":\"").append(name).append("\",");
                        handlers.append("\"accountClassify\":\"").append(acvo == null ? "" : gavo.getAccountClassify().getOid()).append("\",");
                        handlers.append("\"projectSubject\":").append(acvo == null ? false : acvo.isProAccount()).append(",");
                        handlers.append("\"ctrlGrade\":\"").append(gavo.getCtrlGrade() == -1 ? "" : gavo.getCtrlGrade()).append("\",");
                        handlers.append("\"preWarnScale\":\"").append(preWarnScale).append("\",");
                        handlers.append("\"ctrlType\":\"").append(gavo.getCtrlType() == -1 ? 1 : gavo.getCtrlType()).append("\",");
                        handlers.append("\"isEnable\":").append(gavo.isIsEnable() ? 1 : 0).append(",");
                        handlers.append("\"apportionType\":\"").append(gavo.getApportionType() == -1 ? "" : gavo.getApportionType()).append("\",");
                        handlers.append("\"remark\":\"").append(gavo.getRemark() == null ? "" : gavo.getRemark()).append("\"}");
                    }
                }

                // The last sibling closes with "}" alone, which lets callers append "]" without
                // trimming.
                if (i == list.size()) {
                    handlers.append("}");
                } else {
                    handlers.append("},");
                }
            }
        }
    }

    // 获取树json
    private void parseLineHtml(StringBuffer handlers, Collection lines, String struId, String parentOid) throws BfpException {
        // Depth-first: each node is written and immediately followed by its descendants, every row
        // tagged with its parent's oid (empty at the top level, which omits _parentId) and
        // followed by a comma for the caller to trim.
        List<ISimpleTreeVO> list = findLineNextLayer(lines, struId);
        list = sortTreeDatas(list, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return ((CmpAndProAccountLineVO) o1).getStruId().compareTo(((CmpAndProAccountLineVO) o2).getStruId());
            }
        });
        if (list != null && list.size() > 0) {
            for (ISimpleTreeVO gavo : list) {
                if (gavo.getMClass() == null) {
                    gavo.setMClass(getDetailMClass());
                }
                handlers.append(parseTreeToOpenNode(gavo, parentOid)).append(",");
                parseLineHtml(handlers, lines, gavo.getStruId(), gavo.getOid());
            }
        }
    }

    /**
     * 排序树
     * 
     * @param treeDatas
     * @return
     */
    protected List sortTreeDatas(List treeDatas, Comparator compare) {
        // Sorts the given list in place and returns the same list; null is returned unchanged.
        // Callers compare struIds, and since siblings' struIds have equal length, string order
        // matches the order genStruId creates them in: 1009 sorts before 100a.
        if (treeDatas == null) {
            return treeDatas;
        }
        Collections.sort(treeDatas, compare);
        return treeDatas;
    }

    private String parseTreeToOpenNode(IBfpValueObject hbdvo, String oid) throws BfpException {
        // Writes one line as a flat grid row: code, name, both scales, classification oid and
        // name, control grade with its enumeration label, flags as 1/0 and the budget item's name.
        StringBuilder node = new StringBuilder();
        CmpAndProAccountLineVO gavo = (CmpAndProAccountLineVO) hbdvo;
        gavo.getPreWarnScale();

        AccountClassifyVO acvo = gavo.getAccountClassify();
        node.append("{\"id\":\"").append(gavo.getOid()).append("\",");
        node.append("\"code\":\"").append(gavo.getCode() == null ? "" : gavo.getCode()).append("\",");
        node.append("\"name\":\"").append(gavo.getName() == null ? "" : gavo.getName()).append("\",");
        node.append("\"preWarnScale\":\"").append(gavo.getPreWarnScale()).append("\",");
        node.append("\"forbidScale\":\"").append(gavo.getForbidScale()).append("\",");
        node.append("\"accountClassify\":\"").append(acvo == null ? "" : gavo.getAccountClassify().getOid()).append("\",");
        node.append("\"accountClassifyName\":\"").append(acvo == null ? "" : gavo.getAccountClassify().getName()).append("\",");
        node.append("\"projectSubject\":").append(acvo == null ? false : acvo.isProAccount()).append(",");
        node.append("\"ctrlGrade\":\"").append(gavo.getCtrlGrade() == -1 ? "" : gavo.getCtrlGrade()).append("\",");
        // ctrlGradeName is the enumeration label the shared utility returns for the ctrlGrade
        // value.
        node.append("\"ctrlGradeName\":\"").append(getEnumString(gavo, "ctrlGrade")).append("\",");
        node.append("\"bugsetCtrlLevel\":\"").append(gavo.isBugsetCtrlLevel()).append("\",");
        node.append("\"isEnable\":").append(gavo.isIsEnable() ? 1 : 0).append(",");
        node.append("\"isGroupAcct\":\"").append(gavo.isIsGroupAcct() ? 1 : 0).append("\",");
        node.append("\"budgetItems\":\"").append(gavo.getBudgetItems() == null ? "" : gavo.getBudgetItems().getName()).append("\",");

        // _parentId is written only for a non-empty parent oid, so top-level rows carry none.
        if (!oid.equals("")) {
            node.append("\"remark\":\"").append(gavo.getRemark() == null ? "" : gavo.getRemark()).append("\",");
            node.append("\"_parentId\":\"").append(oid).append("\"}");
        } else {
            node.append("\"remark\":\"").append(gavo.getRemark() == null ? "" : gavo.getRemark()).append("\"}");
        }

        return node.toString();
    }

    @Override
    protected IBfpValueObject createNewValueObject() throws BfpException {
        // New headers default the handler to the logged-in user's staff, the company to the
        // default company and the voucher date to the current day as a SQL date.
        HdVoucherVO voucher = (HdVoucherVO) super.createNewValueObject();
        voucher.setGestor(getUser().getStaff());
        voucher.setCompany(getDefaultCompany());
        voucher.setVoucherDate(new Date(System.currentTimeMillis()));
        return voucher;
    }

    // 初始化combobox明细行的数据
    public void initialDataList() throws BfpException {
        // Answers a combobox request for one detail property with [{"<key>":id,"<key>Name":label},
        // ...], built from the association's option list or the enumeration literals, or [] when
        // neither applies.
        String key = getParameter("property");
        StringBuffer buffer = new StringBuffer();
        StringBuffer handler = new StringBuffer();

        IBfpValueObject vo = getDetailValueObject();

        if (vo != null && vo.getMClass() != null && vo.getMClass().getMPropertyList() != null && vo.getMClass().getMPropertyList().size() > 0) {
            try {
                MProperty property = null;
                for (int i = 0; i < vo.getMClass().getMPropertyList().size(); i++) {
                    MProperty tempProperty = vo.getMClass().getMPropertyList().get(i);
                    // The property is found by code on the detail class metadata; the first match
                    // is used.
                    if (tempProperty.getCode().equals(key)) {
                        property = tempProperty;
                        break;
                    }
                }
                // 存在
                if (property != null) {
                    // 是否是关联关系
                    if (property.getMRelation() != null && property.getMRelation().getMAssociationKindCon() == 1) {
                        List data = null;
                        Map initialData = (Map) getBfpActivityContext().get("initialData"); // 返回Map<MProperty, List>
                        if (initialData != null) {
                            Iterator iter = initialData.entrySet().iterator();
                            while (iter.hasNext()) {
                                Map.Entry entry = (Map.Entry) iter.next();
                                MProperty mproperty = (MProperty) entry.getKey();
                                if (mproperty.getOid().equals(property.getOid())) { // 找到关联表，然后执行

                                    data = (List) entry.getValue();
                                    break;
                                }
                            }
                        }
                        if (data != null && data.size() > 0) {
                            buffer.append("[");
                            Iterator iter = data != null && data.size() > 0 ? data.listIterator() : null;
                            while (iter != null && iter.hasNext()) {
                                Object o = iter.next();
                                if (o instanceof IBfpValueObject) {
                                    IBfpValueObject valueObject = ((IBfpValueObject) o);
                                    // e.g. key accountClassify gives
                                    // {"accountClassify":"<oid>","accountClassifyName":"<display
                                    // property value>"}.
                                    handler = handler.append("{\"" + key + "\":\"" + valueObject.getOid() + "\",\"" + key + "Name\":\""
                                            + BeanUtils.getProperty(valueObject, property.getMRelation().getMProperty().getCode()) + "\"},");
                                } else if (o instanceof MNameElement) {
                                    MNameElement element = (MNameElement) o;
                                    handler = handler.append("{\"" + key + "\":\"" + element.getOid() + "\",\"" + key + "Name\":\""
                                            + BeanUtils.getProperty(element, property.getMRelation().getMProperty().getCode()) + "\"},");
                                }
                            }
                            // Drops the trailing comma after the last option before closing the
                            // array.
                            buffer.append(handler.toString().substring(0, handler.toString().length() - 1));
                            buffer.append("]");
                        }
                    } else { // 不是关联关系
                        // Other properties answer only when their data type is an enumeration:
                        // literal ids with trimmed names.
                        if (property.getMDataType() != null && property.getMDataType().getMEnumerationType() != null) {
                            List data = property.getMDataType().getMEnumerationType().getMEnumerationLiteralList();
                            if (data != null && data.size() > 0) {
                                buffer.append("[");
                                Iterator iter = data.iterator();
                                while (iter != null && iter.hasNext()) {
                                    MEnumerationLiteral literal = (MEnumerationLiteral) iter.next();
                                    handler = handler.append("{\"" + key + "\":\"" + literal.getId() + "\",\"" + key + "Name\":\"" + literal.getName().trim()
                                            + "\"},");

                                }
                                buffer.append(handler.toString().substring(0, handler.toString().length() - 1));
                                buffer.append("]");
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure is rethrown as a BfpException, so no response body is written in
                // that case.
                throw BfpException.get(e);
            }
        }
        // An empty buffer becomes "[]", so the page always receives an array.
        if (buffer.length() == 0) {
            buffer.append("[]");
        }
        try {
            HttpServletResponse rep = getResponse();
            rep.setContentType("text/html;charset=gbk");
            rep.getWriter().println(buffer.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void removeNode() {
        // Removes the line whose oid is in the request together with its subtree, then updates the
        // former parent's leaf flag; always reports true.
        setUiEvent(true);
        String oid = getParameter("oid");

        IHdVO hdVO = (IHdVO) getValueObject();
        IDetailValueObject curVO = null;
        // 用于查找父节点
        String struid = "";
        // 获取明细行
        Collection lines = hdVO.getLine(getCurrentProperty());
        // The match compares oid only, so a line already marked deleted can also be found.
        for (Iterator it = lines == null ? null : lines.iterator(); it != null && it.hasNext();) {
            IDetailValueObject object = (IDetailValueObject) it.next();
            if (object.getOid().equals(oid)) {
                curVO = object;
                break;
            }

        }
        if (curVO != null) {
            struid = ((ISimpleTreeVO) curVO).getStruId();
            // Descendants are handled first, with the same remove-or-mark rule as the line itself.
            removeChilds((ISimpleTreeVO) curVO);
            // For a header never saved (oprStatus 1) rows are removed from the collection
            // outright, and a collection left empty is set to null.
            if (hdVO.getOprStatus() == 1) {
                if (curVO != null) {
                    lines.remove(curVO);
                    if (hdVO.getLine(getCurrentProperty()) != null && hdVO.getLine(getCurrentProperty()).size() == 0) {
                        hdVO.setLine(getCurrentProperty(), null);
                    }
                }

            } else {
                // On a saved header only rows added in this session are removed; saved rows are
                // marked 3 so the save deletes them.
                if (curVO.getOprStatus() == 1) {
                    lines.remove(curVO);
                } else {
                    // 已保存的明细标记为删除
                    curVO.setOprStatus((short) 3);
                }

            }
        }
        // If no line matched, struid stays empty and no line can be its parent, so nothing below
        // changes.
        ISimpleTreeVO parent = findParentNode(lines, struid);
        if (parent != null) {
            List list = findLineNextLayer(lines, parent.getStruId());
            // A parent left without live children becomes a leaf; it is marked changed (2) only
            // when both it and the header are already saved.
            if (list.size() == 0) {
                parent.setLeaf(true);
                if (hdVO.getOprStatus() != 1 && parent.getOprStatus() != 1) {
                    parent.setOprStatus((short) 2);
                }
            }
        }
        addInitData("returnValue", true);
    }

    public void saveDepart() throws BfpException, JSONException {
        // Reads a JSON array of rows {id, departOid, parent}; each referenced line is marked
        // changed (2) when neither it nor the header is new. The response is "true" when at least
        // one row was processed and "false" for an empty array.
        CompanyAccountVO cavo = (CompanyAccountVO) getValueObject();
        Collection lines = cavo.getLine(getCurrentProperty());
        String rows = getParameter("rows");
        JSONArray jsonArray = null;
        StringBuffer buffer = new StringBuffer();

        // org.json getString throws JSONException for a missing key, and that exception leaves
        // this method.
        jsonArray = new JSONArray(rows);
        if (jsonArray.length() > 0) {
            StringBuffer json = new StringBuffer();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonJ = jsonArray.getJSONObject(i);
                String oid = jsonJ.getString("id");
                jsonJ.getString("departOid");
                String parent = jsonJ.getString("parent");
                CmpAndProAccountLineVO capvo = (CmpAndProAccountLineVO) getSimpleTreeVOByOid(lines, oid);
                if (cavo.getOprStatus() != 1 && capvo.getOprStatus() != 1) {
                    capvo.setOprStatus((short) 2);
                }
                // The grid row text is built for each line and collected only to decide the
                // answer.
                json.append(parseTreeToOpenNode(capvo, parent)).append(",");
            }
            buffer.append("[").append(json.toString().substring(0, json.toString().lastIndexOf(","))).append("]");
        }
        try {
            HttpServletResponse rep = getResponse();
            rep.setContentType("text/html;charset=gbk");
            if (buffer.length() == 0) {
                rep.getWriter().println("false");
            } else {
                rep.getWriter().println("true");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void removeChilds(ISimpleTreeVO treeVO) {
        // Handles every live descendant (longer struId starting with the node's) using the
        // header's status to choose between removing and marking deleted, as removeNode does;
        // findChilrens returns a separate list, so removing from lines inside this loop is
        // allowed.
        String struid = treeVO.getStruId();
        IHdVO hdVO = (IHdVO) getValueObject();
        // 获取明细行
        Collection lines = hdVO.getLine(getCurrentProperty());
        List<ISimpleTreeVO> list = findChilrens(lines, struid);
        if (list != null && list.size() > 0) {
            for (ISimpleTreeVO simpleTree : list) {
                if (hdVO.getOprStatus() == 1) {
                    lines.remove(simpleTree);
                } else {
                    if (simpleTree.getOprStatus() == 1) {
                        lines.remove(simpleTree);
                    } else {
                        simpleTree.setOprStatus((short) 3);
                    }

                }
            }
        }
    }

    public void setDepartment() throws BfpException {
        addInitData("property", getParameterValue("property"));
    }

    @Override
    protected IDetailValueObject createNewDetailValueObject() throws BfpException {
        // continueSave is reset to false for every new line.
        addInitData("continueSave", Boolean.FALSE);
        IDetailValueObject detailValueObject = super.createNewDetailValueObject();
        CmpAndProAccountLineVO account = (CmpAndProAccountLineVO) detailValueObject;
        // Every new line starts as a leaf; the rest only runs when the request carries insertWay,
        // i.e. an insert from the tree grid.
        account.setLeaf(true);
        if (getParameter("insertWay") != null) {
            // Defaults for an inserted line: enabled, warning and forbid scales of 100.
            account.setIsEnable(true); // 默认启用
            account.setPreWarnScale(100);
            account.setForbidScale(100);
            IHdVO hdvo = (IHdVO) getValueObject();
            // 获取该明细行
            Collection lines = hdvo.getLine(getParameter("property"));
            int insertWay = Integer.parseInt(getParameter("insertWay"));

            // node is the oid of the line the insert is relative to; empty when absent.
            String node = getParameter("node") == null ? "" : getParameter("node");

            String parentStruid = "";
            // INSERTAPPEND adds a child under node: it inherits classification, both scales,
            // control grade and control type (-1 becomes 1), gets the next child code, and the
            // parent stops being a leaf.
            if (insertWay == INSERTAPPEND) { // 所有的值需要从父节点获取
                CmpAndProAccountLineVO parent = (CmpAndProAccountLineVO) getSimpleTreeVOByOid(lines, node);
                if (parent != null) {
                    // lowLevel, the digit count of each lower code segment, is 2 unless the
                    // company's subject parameter sets it.
                    int lowLevel = 2;
                    SubjectParamVO subjectParam = findSubjectParamByCompany(getCompany());
                    if (subjectParam != null) {
                        lowLevel = subjectParam.getLowlevel();
                    }

                    parentStruid = parent.getStruId();
                    // 根据父节点找到当前节点的序号
                    List<ISimpleTreeVO> list = findLineNextLayer(lines, parentStruid);
                    account.setAccountClassify(parent.getAccountClassify());
                    account.setPreWarnScale(parent.getPreWarnScale());
                    account.setForbidScale(parent.getForbidScale());
                    account.setCtrlGrade(parent.getCtrlGrade());
                    account.setCtrlType(parent.getCtrlType() == -1 ? 1 : parent.getCtrlType());
                    // The position is the number of live children plus one, e.g. parent code 5501
                    // with two children and lowLevel 2 gives 5501.03.
                    account.setCode(genCode(lines, parent, list.size() + 1, lowLevel));
                    parent.setLeaf(false);
                }
                enrollComponentStatus("model.oprDetailValueObject.acctCode", true, true);
            } else if (insertWay == INSERTAFTER) {
                // INSERTAFTER adds a sibling: the new line takes the sibling's parent struId, or
                // "" when the sibling is top level or not found.
                ISimpleTreeVO sibling = getSimpleTreeVOByOid(lines, node);
                ISimpleTreeVO parent = sibling == null ? null : findParentNode(lines, sibling.getStruId());
                if (parent != null) {
                    parentStruid = parent.getStruId();
                }
            }
            // 生成模型结构ID
            account.setStruId(genStruId(lines, parentStruid));
        }
        return account;
    }

    private SubjectParamVO findSubjectParamByCompany(CompanyVO company) throws BfpException {

        // Returns the first subject parameter record the service finds for the company, or null
        // for a null company or no match; callers then use their defaults.
        SubjectParamVO subejectParam = null;
        if (company != null) {
            List paramList = new ArrayList();
            ServiceParam param = new ServiceParam();
            param.setParam(company.getOid());
            param.setParamType(String.class);
            paramList.add(param);
            List list = (List) InvokeCtrlService("findSubjectParamByCompany", paramList);
            if (list != null && list.size() > 0) {
                subejectParam = (SubjectParamVO) list.get(0);
            }
        }

        return subejectParam;
    }

    @Override
    public void saveDetail(IDetailValueObject detailValueObject) throws BfpException {
        // checkProperty runs first and throws its own combined error before any rule below is
        // examined.
        CmpAndProAccountLineVO gavo = (CmpAndProAccountLineVO) detailValueObject;
        // 校验属性
        checkProperty(gavo);
        // Business rules are gathered so the user sees them all in one message.
        List<BfpException> exceptions = new ArrayList<BfpException>();

        // 预算编制启用后，预算科目不能为空
        if (enableBudgetSet() && gavo.getBudgetItems() == null) {
            exceptions.add(new BfpException("明细科目的对应预算科目不能为空！"));
        }

        int lowLevel = 2;
        SubjectParamVO subjectParam = findSubjectParamByCompany(getCompany());
        // A top-level line (four-character struId) with a code must have exactly as many code
        // digits as the company's top level, e.g. toplevel 4 rejects 55011; with no subject
        // parameter this rule is skipped.
        if (gavo.getStruId() != null && gavo.getStruId().length() == 4 && subjectParam != null) { // 一级节点
            String acctcode = gavo.getCode();
            if (acctcode != null && !acctcode.equals("")) {
                int topLevel = subjectParam.getToplevel();
                if (acctcode.length() != topLevel) {
                    exceptions.add(new BfpException("科目一级节点编码必须为" + topLevel + "位！"));
                }
            }
        }
        CmpAndProAccountLineVO lienVO = (CmpAndProAccountLineVO) detailValueObject;
        int forbidScale = lienVO.getForbidScale();
        int warnScale = lienVO.getPreWarnScale();
        // Scales must be non-negative with warning not above forbid: warning 120 with forbid 100
        // is rejected, 80 with 100 passes.
        if (warnScale < 0) {
            exceptions.add(new BfpException("警告比例不能小于0！"));
        }
        if (forbidScale < 0) {
            exceptions.add(new BfpException("禁止比例不能小于0！"));
        }
        if (warnScale > forbidScale) {
            exceptions.add(new BfpException("警告比例不能大于禁止比例！"));
        }
        if (exceptions.size() != 0) {
            throw getBfpException(exceptions);
        }
        // Only after validation is the line stored through the base class.
        super.saveDetail(detailValueObject);
        // 设置节点代码描述
        IHdVO hdvo = (IHdVO) getValueObject();
        Collection lines = hdvo.getLine(getParameter("property"));
        ISimpleTreeVO treeVO = (ISimpleTreeVO) detailValueObject;
        if (subjectParam != null) {
            lowLevel = subjectParam.getLowlevel();
        }
        // Renumbers every descendant of the saved line from its code, using the company's lowLevel
        // (2 by default), and copies its budget item down.
        autoGenCode(lines, treeVO, lowLevel);

        // 更新其父节点否是叶子节点
        updateParentLeafStatus(treeVO);
    }

    private void updateParentLeafStatus(ISimpleTreeVO treeVO) {
        // Every live ancestor of the line is marked non-leaf; a top-level line has none, so
        // nothing changes.
        CompanyAccountVO account = (CompanyAccountVO) getValueObject();
        Collection accountLines = account.getCmpAndProAccountLine();
        if (accountLines != null && accountLines.size() > 0) {
            List list = getParentNodes(accountLines, treeVO);
            if (list != null && list.size() > 0) {
                for (Object obj : list) {
                    CmpAndProAccountLineVO accountLine = (CmpAndProAccountLineVO) obj;
                    accountLine.setLeaf(false);
                }
            }
        }
    }

    public void initialLine() throws BfpException {
        // Writes the JSON the grid needs after a detail save: opr 1 (added) sends one row placed
        // by insertWay, opr 2 (changed) sends the row and its subtree; any other opr writes an
        // empty body.
        StringBuffer json = new StringBuffer();
        ISimpleTreeVO detailValueObejct = (ISimpleTreeVO) getDetailValueObject();
        short oprStatus = Short.parseShort(getParameter("opr"));

        if (oprStatus == 1) {

            String node = getParameter("node") == null ? "" : getParameter("node");
            String nodeJson = "";
            int insertWay = Integer.parseInt(getParameter("insertWay"));
            // Only an appended child names a parent; roots and siblings are written as top-level
            // rows.
            if (insertWay == INSERTAPPEND) {
                nodeJson = parseTreeToOpenNode(detailValueObejct, node);
            } else {
                nodeJson = parseTreeToOpenNode(detailValueObejct, "");
            }
            // INSERT sends {total:1,rows:[row]}, INSERTAPPEND sends {parent:"node",data:[row]},
            // and INSERTAFTER sends {after:"node",data:row} with a bare object.
            if (insertWay == INSERT) {
                json.append("{total:").append(1).append(",rows:[").append(nodeJson).append("]}");
            } else if (insertWay == INSERTAPPEND) {
                json.append("{parent:").append("\"" + node + "\"").append(",data:[").append(nodeJson).append("]}");
            } else {
                json.append("{after:").append("\"" + node + "\"").append(",data:").append(nodeJson).append("}");
            }

        } else if (oprStatus == 2) {
            json.append("[");

            StringBuffer handlers = new StringBuffer();
            CompanyAccountVO cavo = (CompanyAccountVO) getValueObject();
            Collection lines = cavo.getCmpAndProAccountLine();
            String parentOid = "";
            String struid = detailValueObejct.getStruId();
            // A top-level line's struId has no shorter parent, so parentOid stays "".
            if (detailValueObejct.getStruId().length() > 0) { // 如果不是根节点，则查找父节点的Oid
                ISimpleTreeVO parent = findParentNode(lines, struid);
                if (parent != null) {
                    parentOid = parent.getOid();
                }
            }
            handlers.append(parseTreeToOpenNode(detailValueObejct, parentOid)).append(",");
            // parseLineHtml adds every descendant depth-first, each ending in a comma; the text up
            // to the last comma closes the array.
            parseLineHtml(handlers, lines, detailValueObejct.getStruId(), detailValueObejct.getOid());
            json.append(handlers.toString().substring(0, handlers.toString().lastIndexOf(",")));
            json.append("]");
        }
        try {
            HttpServletResponse rep = getResponse();
            rep.setContentType("text/html;charset=gbk");
            rep.getWriter().println(json.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void getPromptList() throws BfpException, JSONException {
        // Builds or updates the company's lines from the group subject lines the user picked, then
        // adds missing ancestor lines; the answer is always "true".
        String rows = "";
        try {
            // The rows parameter's bytes read as ISO-8859-1 are decoded again as UTF-8, turning
            // UTF-8 text that was decoded as Latin-1 back into the original characters.
            rows = new String(getParameter("rows").getBytes("ISO-8859-1"), "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        JSONArray jsonArray = null;
        jsonArray = new JSONArray(rows);
        if (jsonArray.length() > 0) { // 选中的科目
            CompanyAccountVO cavo = (CompanyAccountVO) getValueObject();// 头信息
            GroupAccountVO account = cavo.getSubject();
            boolean change = false;
            // With no linked group account, the latest group account of the user's group company
            // is fetched and linked; change then forces a full rebuild even on a saved header.
            if (account == null) {
                account = getGroupAccountNewVer(getUser().getCompany());
                if (account != null) {
                    cavo.setSubject(account);
                }
                change = true;
            }
            if (account != null) {
                // A new header or a newly linked group account drops the current lines and creates
                // one line per picked id, the array index going into the oid suffix.
                if (cavo.getOprStatus() == 1) {
                    cleanLines(cavo);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonJ = jsonArray.getJSONObject(i);
                        String oid = jsonJ.getString("id") == null ? "" : jsonJ.getString("id");
                        createAccountLine(account, cavo, oid, i);
                    }
                } else {
                    if (change) {
                        cleanLines(cavo);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonJ = jsonArray.getJSONObject(i);
                            String oid = jsonJ.getString("id") == null ? "" : jsonJ.getString("id");
                            createAccountLine(account, cavo, oid, i);
                        }
                    } else {
                        // Otherwise existing lines linked to the same group lines are updated and
                        // missing ones added.
                        updateNodes(account, cavo, jsonArray);
                    }
                }
                // For each deepest linked leaf, every shorter struId prefix (4, 8, ... characters)
                // without a live company line is created from the group line with that struId;
                // e.g. leaf 100110021003 checks 1001 and 10011002.
                List leafNodes = getSmallLeafNodes(account.getGroupAccountLine(), cavo.getCmpAndProAccountLine());
                if (leafNodes != null && leafNodes.size() > 0) {
                    int count = 0;
                    for (Object obj : leafNodes) {
                        CmpAndProAccountLineVO lineVO = (CmpAndProAccountLineVO) obj;
                        String struId = lineVO.getStruId();
                        if (struId.length() > 4) {
                            int length = struId.length() / 4;
                            for (int i = 1; i < length; i++) {
                                String parentStruId = struId.substring(0, i * 4);
                                CmpAndProAccountLineVO accountLine = (CmpAndProAccountLineVO) findTreeByStruId(cavo.getCmpAndProAccountLine(), parentStruId);
                                if (accountLine == null) {
                                    // count numbers the created ancestors from 1 and goes into
                                    // their oid suffix.
                                    count++;
                                    GroupAccountLineVO groupLine = (GroupAccountLineVO) findTreeByStruId(account.getGroupAccountLine(), parentStruId);
                                    createAccountLine(account, cavo, groupLine.getOid(), count);
                                }
                            }
                        }
                    }
                }
            }
            // The rebuilt header is re-registered as the page's value object.
            addInitData("oprValueObject", cavo);
            enrollOprValueObject(cavo);
        }
        try {
            HttpServletResponse rep = getResponse();
            rep.setContentType("text/html;charset=gbk");
            rep.getWriter().write("true");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches each picked group line id against live company lines through shareTypeID: a miss
     * creates a new line with index i in its oid, a hit is overwritten from the group line.
     * Nothing happens while the company account has no lines.
     */
    private void updateNodes(GroupAccountVO gavo, CompanyAccountVO pavo, JSONArray jsonArray) throws BfpException, JSONException {
        Collection lines = pavo.getCmpAndProAccountLine();
        if (lines != null && lines.size() > 0) { // 公司科目下已经存在明细行
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonJ = jsonArray.getJSONObject(i);
                String id = jsonJ.getString("id") == null ? "" : jsonJ.getString("id");
                String code = jsonJ.getString("code") == null ? "" : jsonJ.getString("code");
                boolean loop = true;
                CmpAndProAccountLineVO lineVO = null;
                for (Iterator<CmpAndProAccountLineVO> iter = lines.iterator(); iter.hasNext();) {
                    CmpAndProAccountLineVO proAccount = iter.next();
                    if (proAccount.getOprStatus() != 3 && proAccount.getShareTypeID() != null && proAccount.getShareTypeID().getOid().equals(id)) {
                        lineVO = proAccount;
                        loop = false;
                        break;
                    }
                }
                if (loop) { // 不存在对应的明细时新增
                    createAccountLine(gavo, pavo, id, i);
                } else {
                    GroupAccountLineVO line = (GroupAccountLineVO) getSimpleTreeVOByOid(gavo.getGroupAccountLine(), id);
                    // 更新
                    lineVO.setAccountClassify(line.getAccountClassify());
                    lineVO.setCtrlGrade(line.getCtrlGrade());
                    lineVO.setCode(line.getAcctCode());
                    lineVO.setIncomeTax(line.getIncomeTax());
                    lineVO.setName(line.getAcctName());
                    lineVO.setCtrlType(line.getCtrlType());
                    lineVO.setIsEnable(true);
                    lineVO.setIsGroupAcct(true);
                    lineVO.setPreWarnScale(line.getBugsetWarnScale());
                    lineVO.setForbidScale(line.getBugsetForbidScale());
                    lineVO.setBugsetCtrlLevel(line.isBugsetCtrlLevel());
                    // The hit is marked changed unless the group account header passed in is
                    // itself new.
                    if (gavo.getOprStatus() != 1) {
                        lineVO.setOprStatus((short) 2);
                    }
                }
            }
        }
    }

    /**
     * For each live group line, finds the company leaf linked to the group (isGroupAcct) whose
     * group struId starts with that line's struId and is longest, i.e. the deepest linked leaf
     * below it; the same line can be returned several times.
     */
    private List getSmallLeafNodes(Collection groupLines, Collection accountLines) {

        List accountList = new ArrayList();
        // With struid "" findChilrens returns every live group line at any depth, not only the top
        // level.
        List groupChilrens = findChilrens(groupLines, "");

        if (groupChilrens != null && groupChilrens.size() > 0) {
            for (int i = 0; i < groupChilrens.size(); i++) {
                GroupAccountLineVO lineVO = (GroupAccountLineVO) groupChilrens.get(i);
                CmpAndProAccountLineVO temp = null;
                for (Iterator iter = accountLines.iterator(); iter.hasNext();) {

                    CmpAndProAccountLineVO account = (CmpAndProAccountLineVO) iter.next();
                    if (account.getOprStatus() != 3 && account.isLeaf() && account.isIsGroupAcct()) {
                        GroupAccountLineVO groupAccount = account.getShareTypeID();
                        if (groupAccount != null) {
                            String struid = groupAccount.getStruId();
                            if (struid.startsWith(lineVO.getStruId())) {
                                if (temp == null) {
                                    temp = account;
                                } else {
                                    // Compares the kept line's own struId length with the
                                    // candidate's group struId length; createAccountLine copies
                                    // struId, so both are equal for lines it made.
                                    if (temp.getStruId().length() < struid.length()) {
                                        temp = account;
                                    }
                                }
                            }
                        }
                    }
                }
                if (temp != null) {
                    accountList.add(temp);
                }
            }
        }
        return accountList;
    }

    private ISimpleTreeVO findTreeByStruId(Collection accountLines, String struId) {
        // First live line whose struId equals struId, or null.
        ISimpleTreeVO simpleTreeVO = null;
        if (accountLines != null && accountLines.size() > 0) {
            for (Iterator iter = accountLines.iterator(); iter.hasNext();) {
                ISimpleTreeVO treeVO = (ISimpleTreeVO) iter.next();
                if (treeVO.getOprStatus() != 3 && treeVO.getStruId().equals(struId)) {
                    simpleTreeVO = treeVO;
                    break;
                }
            }
        }
        return simpleTreeVO;
    }

    private CompanyVO getGroupCompany(CompanyVO company) throws BfpException {
        // A group company is its own group; otherwise every company is loaded and the company's
        // struId prefixes are checked from the direct parent upward, returning the first group
        // found. e.g. 100110021003 checks 10011002, then 1001, then "".
        if (company.isGroup()) {
            return company;
        }
        CompanyVO cvo = null;
        List paramList = new ArrayList();
        ServiceParam param = new ServiceParam();
        param.setParam(new CompanyVO().getMClassValueObjectCode());
        param.setParamType(String.class);
        paramList.add(param);
        List<CompanyVO> companyList = (List<CompanyVO>) InvokeCtrlService("findAll", paramList);
        if (companyList != null && companyList.size() > 0) {
            String struId = company.getStruId();
            // A non-group company with a four-character struId has no parent to check, so the
            // result is null.
            if (struId.length() != 4) {
                int len = struId.length() / 4;
                for (int i = len; i > 0; i--) {
                    String tempStruid = struId.substring(0, (i - 1) * 4);
                    CompanyVO companyvo = getCompanyByStruId(companyList, tempStruid);
                    if (companyvo.isGroup()) {
                        cvo = companyvo;
                        break;
                    }
                }
            }
        }
        return cvo;
    }

    private CompanyVO getCompanyByStruId(List<CompanyVO> list, String struId) {
        // Linear search for the first company with an equal struId; null when none.
        CompanyVO comVO = null;
        if (list != null && list.size() > 0) {
            for (Iterator iterator = list.iterator(); iterator.hasNext();) {
                CompanyVO company = (CompanyVO) iterator.next();
                if (company.getStruId().equals(struId)) {
                    comVO = company;
                    break;
                }
            }
        }
        return comVO;
    }

    private GroupAccountVO getGroupAccountNewVer(CompanyVO company) throws BfpException {
        // Null when no group company is found; otherwise the service's latest group account for
        // that group.
        GroupAccountVO gavo = null;
        CompanyVO group = getGroupCompany(company);
        if (group != null) {
            List list = new ArrayList();

            ServiceParam param = new ServiceParam();
            param.setParam(group.getOid());
            param.setParamType(String.class);
            list.add(param);
            gavo = (GroupAccountVO) InvokeCtrlService("getGroupAccountLatestVer", list);
        }
        return gavo;
    }

    private void createAccountLine(GroupAccountVO account, CompanyAccountVO companyAccount, String accountId, int i) throws BfpException {
        // Uses the base class factory directly, so this class's insert defaults do not apply;
        // nothing is added when accountId matches no live group line.
        CmpAndProAccountLineVO modelLine = (CmpAndProAccountLineVO) super.createNewDetailValueObject();
        GroupAccountLineVO line = (GroupAccountLineVO) getSimpleTreeVOByOid(account.getGroupAccountLine(), accountId);
        if (line != null) {
            // shareTypeID links the company line back to its group line; updateNodes and
            // getSmallLeafNodes match on it.
            modelLine.setShareTypeID(line);
            modelLine.setApportionType(line.getApportionType());
            // The oid is the millisecond text with the index appended as text, e.g. index 12
            // appends "12".
            modelLine.setOid(String.valueOf(new java.util.Date().getTime()) + i);
            // The struId is copied unchanged, so the company tree has the group tree's shape and
            // struId lookups between the two trees line up.
            modelLine.setStruId(line.getStruId());
            modelLine.setCode(line.getAcctCode());
            modelLine.setName(line.getAcctName());
            modelLine.setIncomeTax(line.getIncomeTax());
            modelLine.setAccountClassify(line.getAccountClassify());
            modelLine.setCtrlGrade(line.getCtrlGrade());
            modelLine.setCtrlType(line.getCtrlType()); // 控制类型直接取集团那边的
            modelLine.setIsEnable(true);
            modelLine.setIsGroupAcct(true);
            // 警告比例、禁止比例取自集团科目的预算级次控制值
            modelLine.setPreWarnScale(line.getBugsetWarnScale());
            modelLine.setForbidScale(line.getBugsetForbidScale());
            modelLine.setBugsetCtrlLevel(line.isBugsetCtrlLevel());
            modelLine.setBudgetItems(line.getBudgetItems()); // 复制集团科目的预算科目
            // The leaf flag also comes from the group line.
            modelLine.setLeaf(line.isLeaf());
            modelLine.setCompany(companyAccount.getCompany());
            modelLine.setParent(companyAccount);
            companyAccount.addLine("cmpAndProAccountLine", modelLine);
        }
    }

    private AccountClassifyVO getAccountClassifyByOid(String oid) {
        // Finds a classification by oid in the initialData list stored under the MProperty with
        // code accountClassify; null for an empty oid or no match.
        AccountClassifyVO acvo = null;
        if (oid != null && !oid.equals("")) {
            List data = new ArrayList();
            Map initialData = (Map) getBfpActivityContext().get("initialData"); // 返回Map<MProperty, List>
            if (initialData != null) {
                Iterator iter = initialData.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry entry = (Map.Entry) iter.next();
                    MProperty mproperty = (MProperty) entry.getKey();
                    if (mproperty.getCode().equals("accountClassify")) { // 找到关联表，然后执行

                        data = (List) entry.getValue();
                        break;
                    }
                }
            }
            if (data != null) {
                for (Iterator iterator = data.iterator(); iterator.hasNext();) {
                    Object obj = iterator.next();
                    AccountClassifyVO acVO = (AccountClassifyVO) obj;
                    if (oid.equals(acVO.getOid())) {
                        acvo = acVO;
                        break;
                    }
                }
            }
        }
        return acvo;
    }

    private List getParentNodes(Collection lines, ISimpleTreeVO treeVO) {
        // Ancestors only, shallowest first: for 100110021003 it checks 1001 and 10011002; a
        // top-level line has none, and missing or deleted ancestors are skipped.
        List list = new ArrayList();
        String struId = treeVO.getStruId();
        if (struId.length() != 4) {
            int len = struId.length() / 4;
            for (int i = 0; i < len - 1; i++) {
                String tempStruid = struId.substring(0, (i + 1) * 4);
                ISimpleTreeVO simpleTree = getSimpleTreeVOByStruid(lines, tempStruid);
                if (simpleTree != null) {
                    list.add(simpleTree);
                }
            }
        }
        return list;
    }

    // 取得各级上级节点（含自身），用set去重
    private Collection getParent(Collection lines, ISimpleTreeVO treeVO) {
        // A four-character struId gives an empty set; otherwise prefixes of 4, 8, ... characters
        // up to the full length are looked up, so 10011002 yields 1001 and the line itself when
        // both are live.
        Collection list = new HashSet();
        String struId = treeVO.getStruId();
        if (struId.length() != 4) {
            int len = struId.length() / 4;
            for (int i = 0; i < len; i++) {
                String tempStruid = struId.substring(0, (i + 1) * 4);
                ISimpleTreeVO simpleTree = getSimpleTreeVOByStruid(lines, tempStruid);
                if (simpleTree != null) {
                    list.add(simpleTree);
                }
            }
        }
        return list;
    }

    private ISimpleTreeVO getSimpleTreeVOByStruid(Collection lines, String struid) {
        // First live line whose struId equals struid; struid must not be null.
        ISimpleTreeVO simpleTree = null;
        if (lines != null && lines.size() > 0) {
            for (Iterator it = lines.iterator(); it.hasNext();) {
                ISimpleTreeVO treeVO = (ISimpleTreeVO) it.next();
                if (treeVO.getOprStatus() != 3) {
                    if (struid.equals(treeVO.getStruId())) {
                        simpleTree = treeVO;
                        break;
                    }
                }
            }
        }
        return simpleTree;
    }

    private void cleanLines(IHdVO hdvo) {
        // New header: every line of the current property is removed at once. Saved header: lines
        // added in this session are removed and saved ones marked deleted (3), the same rule the
        // Excel import uses.
        if (hdvo.getOprStatus() == 1) {
            hdvo.removeAllLine(getCurrentProperty());
        } else {
            Collection lines = hdvo.getLine(getCurrentProperty());
            if (lines != null && lines.size() > 0) {
                Iterator iter = lines.iterator();
                while (iter.hasNext()) {
                    IBfpValueObject detail = (IBfpValueObject) iter.next();
                    if (detail.getOprStatus() == 1) {
                        iter.remove();
                    } else {
                        detail.setOprStatus((short) 3);
                    }
                }
            }
        }
    }

    private void updateNodes(CompanyAccountVO gavo, JSONArray jsonArray) throws BfpException, JSONException {
        // Merges rows from a JSON array into the header by account code: a code already present
        // updates that line, otherwise a new line is built from the row's struId, code, name and
        // control fields. Nothing happens while the header has no lines.
        Collection lines = gavo.getCmpAndProAccountLine();
        if (lines != null && lines.size() > 0) { // 公司科目下已经存在明细行
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonJ = jsonArray.getJSONObject(i);
                String code = jsonJ.getString("code") == null ? "" : jsonJ.getString("code");
                String struId = jsonJ.getString("struId") == null ? "" : jsonJ.getString("struId");
                // A "0" in ctrlGrade or ctrlType is stored as -1; other values must parse as
                // shorts.
                String ctrlGrade = jsonJ.getString("ctrlGrade").equals("0") ? "-1" : jsonJ.getString("ctrlGrade");
                String preWarnScale = jsonJ.getString("preWarnScale") == null ? "0" : jsonJ.getString("preWarnScale");
                String ctrlType = jsonJ.getString("ctrlType").equals("0") ? "-1" : jsonJ.getString("ctrlType");
                boolean leaf = jsonJ.getBoolean("leaf");
                String accountClassify = jsonJ.getString("accountClassify") == null ? "" : jsonJ.getString("accountClassify");

                boolean loop = true;
                CmpAndProAccountLineVO lineVO = null;
                for (Iterator<CmpAndProAccountLineVO> iter = lines.iterator(); iter.hasNext();) {
                    CmpAndProAccountLineVO proAccount = iter.next();
                    if (proAccount.getCode() != null && proAccount.getCode().equals(code)) {
                        lineVO = proAccount;
                        loop = false;
                        break;
                    }
                }
                if (loop) { // 不存在该编码时
                    String name = "";
                    try {
                        // The name is URL-decoded as UTF-8; a decoding failure leaves it empty.
                        name = jsonJ.getString("name") == null ? "" : URLDecoder.decode(jsonJ.getString("name"), "UTF-8");
                    } catch (NoSuchElementException e) {
                        e.printStackTrace();
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // createNewDetailValueObject also reads insertWay from the request; the struId
                    // set next overrides any it generated.
                    CmpAndProAccountLineVO modelLine = (CmpAndProAccountLineVO) createNewDetailValueObject();
                    modelLine.setOid(String.valueOf(new java.util.Date().getTime()) + i);
                    modelLine.setStruId(struId);
                    modelLine.setCode(code);
                    modelLine.setName(name);
                    // The classification is resolved from the per-login cached classification list
                    // by oid.
                    modelLine.setAccountClassify(getAccountClassifyByOid(getAccountClassifyList(), accountClassify));
                    modelLine.setCtrlGrade(Short.parseShort(ctrlGrade));
                    modelLine.setPreWarnScale(Integer.parseInt(preWarnScale));
                    modelLine.setCtrlType(Short.parseShort(ctrlType));
                    modelLine.setIsEnable(true);
                    modelLine.setIsGroupAcct(true);
                    modelLine.setLeaf(leaf);
                    modelLine.setCompany(gavo.getCompany());
                    modelLine.setParent(gavo);
                    gavo.addLine(getCurrentProperty(), modelLine);
                } else { // 存在该编码时 更新
                    lineVO.setAccountClassify(getAccountClassifyByOid(getAccountClassifyList(), accountClassify));
                    lineVO.setCtrlGrade(Short.parseShort(ctrlGrade));
                    lineVO.setPreWarnScale(Integer.parseInt(preWarnScale));
                    lineVO.setCtrlType(Short.parseShort(ctrlType));
                    lineVO.setIsEnable(true);
                    lineVO.setIsGroupAcct(true);
                    lineVO.setLeaf(leaf);
                    // Updated lines are marked changed unless they were added in this session.
                    if (lineVO.getOprStatus() != 1) {
                        lineVO.setOprStatus((short) 2);
                    }
                }
            }
        }
    }

    /**
     * Rewrites every live descendant's code from its parent: child n in struId order (from 1) gets
     * parent code + "." + n zero-padded to length digits, then recursion numbers grandchildren
     * from the new code. e.g. parent 5501, length 2: 5501.01, 5501.02, and grandchild 5501.01.01.
     */
    private void autoGenCode(Collection lines, ISimpleTreeVO parent, int length) {
        CmpAndProAccountLineVO apvo = (CmpAndProAccountLineVO) parent;
        String code = apvo.getCode();
        List<ISimpleTreeVO> list = findLineNextLayer(lines, apvo.getStruId());
        list = sortTreeDatas(list, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return ((ISimpleTreeVO) o1).getStruId().compareTo(((ISimpleTreeVO) o2).getStruId());
            }
        });
        if (list != null && list.size() > 0) {
            int i = 0;
            for (ISimpleTreeVO treeVO : list) {
                i++;
                String currentCode = code + ".";
                // A position with more digits than length gets no number, leaving code + ".".
                if (String.valueOf(i).length() <= length) {
                    for (int j = length; j > String.valueOf(i).length(); j--) {
                        currentCode += "0";
                    }
                    currentCode += String.valueOf(i);
                }
                CmpAndProAccountLineVO capavo = (CmpAndProAccountLineVO) treeVO;
                capavo.setCode(currentCode);
                // 下级科目沿用上级的预算科目
                capavo.setBudgetItems(apvo.getBudgetItems());

                autoGenCode(lines, treeVO, length);
            }
        }
    }

    /**
     * Builds one child code: parent code + "." + postion zero-padded to length digits, e.g. 5501,
     * position 3, length 2 gives 5501.03; a position with more digits than length returns code +
     * "." only.
     */
    private String genCode(Collection lines, ISimpleTreeVO parent, int postion, int length) {
        CmpAndProAccountLineVO apvo = (CmpAndProAccountLineVO) parent;
        String code = apvo.getCode();
        String currentCode = code + ".";
        if (String.valueOf(postion).length() <= length) {
            for (int j = length; j > String.valueOf(postion).length(); j--) {
                currentCode += "0";
            }
            currentCode += String.valueOf(postion);
            return currentCode;
        }
        return currentCode;
    }

    /**
     * 获取当前节点在父节点中的序号
     * 
     * @param parent
     *        父节点
     * @param tree
     *        当前节点
     * @return 当前节点序号
     */
    private int getPosition(Collection lines, ISimpleTreeVO parent, ISimpleTreeVO tree) {
        int postion = 1;
        List<ISimpleTreeVO> list = findLineNextLayer(lines, parent.getStruId());
        list = sortTreeDatas(list, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return ((ISimpleTreeVO) o1).getStruId().compareTo(((ISimpleTreeVO) o2).getStruId());
            }
        });
        if (list != null && list.size() > 0) {
            int i = 0;
            Iterator iterator = list.iterator();
            if (iterator.hasNext()) {
                ISimpleTreeVO treeVO = (ISimpleTreeVO) iterator.next();
                i++;
                if (treeVO.getOid().equals(tree.getOid())) {
                    postion = i;
                }
            }
        }
        return postion;
    }

    /**
     * 生成模型结构ID
     * 
     * @return 模型结构ID
     */
    private String genStruId(Collection lines, String struid) {
        // Next struId under parent struid: the last live child in sort order is found; with no
        // child the result is struid + "1001".
        ISimpleTreeVO treeVO = null;

        String currentStruID = "";

        currentStruID = struid;
        List treeList = findLineNextLayer(lines, struid);
        if (treeList.size() > 0) {
            treeList = sortTreeDatas(treeList, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    return ((ISimpleTreeVO) o1).getStruId().compareTo(((ISimpleTreeVO) o2).getStruId());
                }
            });
            treeVO = (ISimpleTreeVO) treeList.get(treeList.size() - 1);
        }
        if (treeVO == null) {
            currentStruID += "1001";
        } else {
            String last4 = "";
            // A top-level struId is itself the four-character segment.
            if (treeVO.getStruId().length() > 4) {
                last4 = treeVO.getStruId().substring(treeVO.getStruId().length() - 4, treeVO.getStruId().length());
            } else {
                last4 = treeVO.getStruId();
            }
            // The last four characters are read as base 36 and incremented. Any segment starting
            // with 1 reads as at least 46656, above 9999, so it is written back in base 36: 1002
            // gives 1003 and 1009 gives 100a. The padded decimal branches apply only to values up
            // to 9999, e.g. 0005 gives 0006.
            int i = Integer.parseInt(last4, 36) + 1;
            if (i > 9999) {
                currentStruID += Integer.toString(i, 36);
            } else if (i >= 0 && i <= 9) {
                currentStruID += "000" + i;
            } else if (i >= 10 && i <= 99) {
                currentStruID += "00" + i;
            } else if (i >= 100 && i <= 999) {
                currentStruID += "0" + i;
            } else if (i >= 1000 && i <= 9999) {
                currentStruID += i;
            }
        }
        return currentStruID;
    }

    private ISimpleTreeVO getSimpleTreeVOByOid(Collection lines, String oid) {
        // First live line whose oid equals oid; oid must not be null.
        ISimpleTreeVO simpleTree = null;
        if (lines != null && lines.size() > 0) {
            for (Iterator it = lines.iterator(); it.hasNext();) {
                ISimpleTreeVO treeVO = (ISimpleTreeVO) it.next();
                if (treeVO.getOprStatus() != 3) {
                    if (oid.equals(treeVO.getOid())) {
                        simpleTree = treeVO;
                        break;
                    }
                }
            }
        }
        return simpleTree;
    }

    public String getEnumString(IBfpValueObject obj, String key) throws BfpException {
        // Returns the enumeration label for the value of property key, used for ctrlGradeName.
        return HCommonUtil.getEnumString(obj, key);
    }

    protected List findChilrens(Collection lines, String struid) {
        // All live descendants at any depth: struIds longer than struid that start with it; with
        // struid "" every live line with a non-empty struId qualifies.
        List<ISimpleTreeVO> list = new ArrayList<ISimpleTreeVO>();
        if (lines != null && lines.size() > 0) {
            for (Iterator it = lines.iterator(); it.hasNext();) {
                ISimpleTreeVO treeVO = (ISimpleTreeVO) it.next();
                if (treeVO.getOprStatus() != 3) {
                    if (treeVO.getStruId().length() > struid.length()) {
                        if (treeVO.getStruId().startsWith(struid)) {
                            list.add(treeVO);
                        }
                    }
                }
            }
        }
        return list;
    }

    private ISimpleTreeVO findParentNode(Collection lines, String struid) {
        // The live line whose struId is struid minus its last four characters, e.g. 10011002 finds
        // 1001.
        ISimpleTreeVO simpleTree = null;
        if (lines != null && lines.size() > 0) {
            for (Iterator it = lines.iterator(); it.hasNext();) {
                ISimpleTreeVO treeVO = (ISimpleTreeVO) it.next();
                if (treeVO.getOprStatus() != 3) {
                    if (treeVO.getStruId().length() + 4 == struid.length()) {
                        if (struid.substring(0, treeVO.getStruId().length()).equals(treeVO.getStruId())) {
                            simpleTree = treeVO;
                            break;
                        }
                    }
                }
            }
        }
        return simpleTree;
    }

    protected List findLineNextLayer(Collection lines, String struid) {
        // Direct children: live lines whose struId is exactly four characters longer than struid
        // and starts with it; "" gives the top level. Order follows the collection's iteration, so
        // callers sort.
        List<ISimpleTreeVO> list = new ArrayList<ISimpleTreeVO>();
        if (lines != null && lines.size() > 0) {
            for (Iterator it = lines.iterator(); it.hasNext();) {
                ISimpleTreeVO treeVO = (ISimpleTreeVO) it.next();
                if (treeVO.getOprStatus() != 3) {
                    if (treeVO.getStruId().length() - 4 == struid.length()) {
                        if (treeVO.getStruId().substring(0, struid.length()).equals(struid)) {
                            list.add(treeVO);
                        }
                    }
                }
            }
        }
        return list;
    }

    // 所选科目分类是否为项目科目
    public void checkProjectSubject() {
        // Answers whether the classification whose oid is in the request is a project
        // classification, using the options in initialData; returnValue is set only when that
        // option list exists and stays false for an unknown oid.
        setUiEvent(true);
        List data = null;
        boolean bool = false;
        Map initialData = (Map) getBfpActivityContext().get("initialData"); // 返回Map<MProperty, List>
        if (initialData != null) {
            Iterator iter = initialData.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                MProperty mproperty = (MProperty) entry.getKey();
                if (mproperty.getCode().equals("accountClassify")) {

                    data = (List) entry.getValue();
                    break;
                }
            }
        }
        if (data != null) {
            String oid = getParameter("oid");
            for (Object obj : data) {
                AccountClassifyVO acVO = (AccountClassifyVO) obj;
                if (oid.equals(acVO.getOid())) {
                    bool = acVO.isProAccount();
                    break;
                }
            }
            addInitData("returnValue", bool);
        }
    }

    /**
     * 获取会计科目分类的VO
     * 
     * @param list
     * @param oid
     * @return
     */
    private AccountClassifyVO getAccountClassifyByOid(List list, String oid) {
        // Linear search by oid; null for an empty list or no match.
        AccountClassifyVO classify = null;
        if (list != null && list.size() > 0) {
            for (Iterator iterator = list.iterator(); iterator.hasNext();) {
                Object obj = iterator.next();
                AccountClassifyVO acvo = (AccountClassifyVO) obj;
                if (acvo.getOid().equals(oid)) {
                    classify = acvo;
                    break;
                }
            }
        }
        return classify;
    }

    private List getAccountClassifyList() throws BfpException {
        // Cached per login in the activity context under loginNo + "ClassifyList"; the first call
        // fetches through findAllExceptCompany and later calls reuse that list for the life of the
        // context.
        List list = new ArrayList();
        if (getBfpActivityContext().get(getLoginNo() + "ClassifyList") != null) {
            list = (List) getBfpActivityContext().get(getLoginNo() + "ClassifyList");
        } else {
            list = (List) InvokeCtrlService("findAllExceptCompany", new ArrayList());
            getBfpActivityContext().put(getLoginNo() + "ClassifyList", list);
        }
        return list;
    }

    private List getDepartmentList() throws BfpException {
        // Same caching for all departments, under loginNo + "deparrtment" spelt as written, so any
        // other reader must use that exact key.
        List list = new ArrayList();
        if (getBfpActivityContext().get(getLoginNo() + "deparrtment") != null) {
            list = (List) getBfpActivityContext().get(getLoginNo() + "deparrtment");
        } else {

            List listParam = new ArrayList();
            ServiceParam param = new ServiceParam();
            param.setParam(new DepartmentVO().getMClassValueObjectCode());
            param.setParamType(String.class);
            listParam.add(param);
            list = (List) InvokeCtrlService("findAll", listParam);
            getBfpActivityContext().put(getLoginNo() + "deparrtment", list);
        }
        return list;
    }

    @Override
    public void copy() throws BfpException {
        // Copy ends with two objects: a serialised deep clone that keeps the current version, and
        // the current object itself, which becomes the next version for editing.
        CompanyAccountVO gavo = (CompanyAccountVO) getCurrentValueObject();
        CompanyAccountVO valueObject = null;

        try {
            valueObject = (CompanyAccountVO) deepClone(gavo);
            // The clone gets status 7, then a new oid, newVer false and fresh line oids marked
            // new, so saving it stores a separate record.
            valueObject.setStatus((short) 7);
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        // If cloning failed, valueObject is null, the oldVersion entry below is null and save
        // later treats the voucher like any other.
        if (valueObject != null) {
            valueObject.setOid(String.valueOf(new java.util.Date().getTime()));
            valueObject.setNewVer(false);
            copyLine(valueObject);
        }

        // Numbering matches initVersionNo: latest + 1, or 10, e.g. latest 12 gives 13, shown as "v
        // 1.3".
        CompanyAccountVO fevo = getCompanyAccountNewVer();
        int version;
        if (fevo != null && fevo.getVersionNum() != 0) {
            version = fevo.getVersionNum() + 1;
        } else {
            version = 1 * 10;
        }

        String versionStr = version + "";
        versionStr = versionStr.replaceAll("", ".");
        versionStr = versionStr.substring(1, versionStr.length() - 1);
        versionStr = "v " + versionStr;

        gavo.setVersionNum(version);
        gavo.setVersion(versionStr);
        // Creation and update times are cleared and creator and handler become the current user,
        // so the new version is recorded as new work.
        gavo.setCreateTime(null);
        gavo.setLastUpdTime(null);

        // 拷贝时将创建人和经办人都设置为当前登录用户
        gavo.setCreator(getUser());
        gavo.setGestor(getUser().getStaff());

        // The edited original is marked changed (2) and flagged copyStatus, which makes fresh
        // reload the query list.
        gavo.setOprStatus((short) 2);
        gavo.setAddInfo("copyStatus", true);
        // The clone is stored on the original under the login-specific key that save reads.
        gavo.setAddInfo(getLoginNo() + "oldVersion", valueObject);

        enrollOprValueObject(gavo);
        addInitData("oprValueObject", gavo);

        enrollComponentStatus("model.oprValueObject.company", true, true);
    }

    /**
     * 保存
     * 
     * @param bfpValueObject
     * @return IBfpValueObject
     * @throws BfpException
     * @see org.evlaren.web.template.main.HdVoucherMain#save(org.evlaren.core.vo.IBfpValueObject)
     */
    @Override
    public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {

        // A voucher carrying an old-version clone skips the duplicate check; any other is rejected
        // when its company already has a record with status 3 and a lower version number.
        HdVoucherVO oldData = (HdVoucherVO) bfpValueObject.getAddInfo(getLoginNo() + "oldVersion");
        CompanyAccountVO gavo = (CompanyAccountVO) bfpValueObject;
        if (oldData == null) {
            // versionNum is concatenated into the HQL text, while the company oid is a bound
            // parameter.
            String hql = " from CompanyAccountVO vo where vo.status=3 and vo.versionNum<" + gavo.getVersionNum() + " and company.oid=? order by versionNum desc";

            List paramList = new ArrayList();
            paramList.add(new ServiceParam(hql, java.lang.String.class));
            paramList.add(new ServiceParam(new Object[] { gavo.getCompany().getOid() }, java.lang.String.class));
            List rs = (List) InvokeCtrlService("findByHQL", paramList);
            if (rs != null && rs.size() > 0) {
                // 存在有效版本
                throw new BizException("该公司下已经存在有效状态的公司科目，请核实！");
            }
        }
        // The old version is saved only after the new one has been saved without error.
        IBfpValueObject object = super.save(bfpValueObject);

        if (oldData != null) {
            saveOldVersion(oldData);
        }

        return object;
    }

    private IBfpValueObject saveOldVersion(HdVoucherVO voucher) throws BfpException {
        // Passes the clone to the saveOldVersion service and returns what it returns.
        List listParam = new ArrayList();
        ServiceParam param = new ServiceParam();
        param.setParam(voucher);
        param.setParamType(HdVoucherVO.class);
        listParam.add(param);
        return (IBfpValueObject) InvokeCtrlService("saveOldVersion", listParam);
    }

    private void copyLine(IBfpValueObject bfpValueObject) throws BfpException {
        // Walks every detail collection of the given object: each line gets a new oid (millisecond
        // text followed by a running index), the given object as parent and new status, and is
        // then walked itself. Any exception is printed and ends the walk.
        try {
            if (bfpValueObject instanceof IHdVO) {
                if (bfpValueObject != null) {
                    Map lines = ((IHdVO) bfpValueObject).getAllDetail();
                    if (lines != null) {
                        Iterator it = lines.entrySet().iterator();
                        while (it.hasNext()) {
                            Map.Entry entry = (Map.Entry) it.next();
                            Collection line = (Collection) entry.getValue();
                            if (line != null) {
                                int index = 0;
                                Iterator iter = line.iterator();

                                while (iter.hasNext()) {
                                    IDetailValueObject valueObject = (IDetailValueObject) iter.next();
                                    valueObject.setOid(System.currentTimeMillis() + "" + (index++));

                                    BeanUtils.setProperty(valueObject, "parent", bfpValueObject);
                                    valueObject.setOprStatus((short) 1);
                                    ((IHdVO) bfpValueObject).addLine((String) entry.getKey(), valueObject);
                                    copyLine(valueObject);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 克隆对象
     * 
     * @throws CloneNotSupportedException
     */
    private Object deepClone(Object src) throws CloneNotSupportedException {

        // Copies the whole object graph by writing it with Java serialisation and reading it back,
        // so every reachable object must be serialisable; IO or class errors are printed and give
        // null, as does a null source.
        Object o = null;
        try {
            if (src != null) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                ObjectOutputStream oos = new ObjectOutputStream(baos);
                oos.writeObject(src);
                oos.close();
                ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
                ObjectInputStream ois = new ObjectInputStream(bais);
                o = ois.readObject();
                ois.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return o;
    }

    public void checkProperty(IBfpValueObject valueObject) throws BfpException {
        // Validates one value object against its class metadata and recurses into composition
        // details; the errors found are thrown together as one BizException, while lookup failures
        // throw at once.
        if (valueObject == null) {
            throw new IllegalArgumentException("the value objcet must not be null!");
        }
        List<BfpException> exceptions = new ArrayList<BfpException>();
        valueObject.getMClassCode();
        MClass mClass = valueObject.getMClass();
        if (mClass == null) {
            throw new IllegalArgumentException("the value objcet's mClassCode must not be null!");
        }
        List mPropertyList = mClass.getMPropertyList();
        if (mPropertyList != null && !mPropertyList.isEmpty()) {
            for (Iterator it = mPropertyList.iterator(); it.hasNext();) {
                MProperty mProperty = (MProperty) it.next();
                // 验证字符属性
                // 验证数字型属性

                if (mProperty.getMDataType() != null) {
                    // Primitive types 2 and 6 are length-checked: text longer than the design
                    // length adds an error and skips this property's remaining checks, e.g. design
                    // length 10 and 12 characters entered.
                    if (mProperty.getMDataType().getMPrimitiveTypeCon() == 2
                            || mProperty.getMDataType().getMPrimitiveTypeCon() == 6) {// 字符型
                        // 取得该属性在值对象中对应的值
                        try {
                            Object o = PropertyUtils.getProperty(valueObject, mProperty.getCode());
                            if (o != null) {

                                if (o.toString().length() > mProperty.getLength()) {
                                    StringBuffer errInfo = new StringBuffer();
                                    errInfo.append("字段【").append(mProperty.getName()).append("】的设计长度应为").append(mProperty.getLength()).append("，录入长度为").append(
                                            o.toString().length()).append(",请重新录入！");
                                    exceptions.add(getBfpException("B-SYS-#BFP#-000099", new String[] { errInfo.toString() }));
                                    continue;
                                }
                            }
                        } catch (Exception e) {
                            throw new BfpException("【" + mProperty.getName() + "】  保存时出现未知异常！");

                        }

                    } else if (mProperty.getMDataType().getMPrimitiveTypeCon() == 7) { // 数字型
                        try {
                            Object o = PropertyUtils.getProperty(valueObject, mProperty.getCode());
                            if (o != null) {
                                BigDecimal tmp = BigDecimal.TEN;
                                tmp = tmp.pow(mProperty.getLength() - mProperty.getScale());
                                if (o instanceof BigDecimal) {
                                    if (tmp.compareTo((BigDecimal) o) < 0) {
                                        StringBuffer errInfo = new StringBuffer();
                                        errInfo.append("字段【").append(mProperty.getName()).append("】的设计位数应为").append(mProperty.getLength() - mProperty.getScale()).append(
                                                "，录入精度超长！");
                                    }
                                }
                            }
                        } catch (Exception e) {
                            if (e instanceof BfpException) {
                                throw (BfpException)e;
                            } else {
                                throw new BfpException("【" + mProperty.getName() + "】  保存时出现未知异常！");
                            }
                        }
                    }
                }
                // Non-derived, non-nullable properties must have a value; an empty string counts
                // as missing.
                boolean autoCrtVoucherId = mClass.isAutoGenerateVId();
                try {
                    if (mProperty.isDerived() == false && mProperty.isNullity() == false) {
                        Object propertyValue = PropertyUtils.getProperty(valueObject, mProperty.getCode());
                        if (propertyValue == null || propertyValue.equals("")) {
                            // voucherID is exempt when the class generates it automatically.
                            if (mProperty.getCode().equals("voucherID") && autoCrtVoucherId) {
                                continue;
                            }
                            // 不为空的属性没有设置值,报错
                            try {
                                // The property named by attachmentProperty is exempt when
                                // attachments is set; any failure reading these adds the
                                // missing-value error instead.
                                String attachmentProperty = (String) PropertyUtils.getProperty(valueObject, "attachmentProperty");
                                if (attachmentProperty != null && mProperty.getCode().equals(attachmentProperty)) {
                                    if (PropertyUtils.getProperty(valueObject, "attachments") != null) {
                                        continue;
                                    }
                                }
                                exceptions.add(getBfpException("B-SYS-#BFP#-000010", new String[] { mClass.getName() + ":" + mProperty.getName() }));
                                continue;
                            } catch (Exception e) {
                                exceptions.add(getBfpException("B-SYS-#BFP#-000010", new String[] { mClass.getName() + ":" + mProperty.getName() }));
                                continue;
                            }
                        }
                    }
                } catch (Exception e) {

                    throw new BfpException("Could not find Property " + mProperty.getCode());

                }

                MRelation mRelation = mProperty.getMRelation();
                // Properties other than a composition (kind 2) with a non-empty constraint have
                // the expression evaluated on the object: false adds the property's own exception
                // or a generic one, a non-boolean result adds a different generic error.
                if (mRelation == null || mRelation.getMAssociationKindCon() != 2) { // 非组合关系,校验约束
                    String constraint = mProperty.getConstraint();
                    if (constraint == null || constraint.length() == 0) {
                        continue;
                    } else {
                        ExpressionDomain eLEngine = getExpressionDomain();

                        Object o = eLEngine.getValue(constraint, valueObject);
                        if (o instanceof Boolean) {
                            boolean bool = ((Boolean) o).booleanValue();
                            if (!bool) {
                                if (mProperty.getBfpException() != null && mProperty.getBfpException().getOid() != null) {
                                    exceptions.add(getBfpException(mProperty.getBfpException().getOid(), new String[] { mProperty.getName() }));

                                } else {
                                    exceptions.add(getBfpException("B-SYS-#BFP#-000006", new String[] { mClass.getName(), mProperty.getName(), constraint }));
                                }
                            }
                        } else {
                            exceptions.add(getBfpException("B-SYS-#BFP#-000007", new String[] { mClass.getName(), mProperty.getName(), constraint }));
                        }
                        continue;
                    }
                } else { // 组合关系,校验明细

                    try {
                        // Compositions: each detail object is checked by a recursive call, and the
                        // combined BfpException a detail throws is collected here instead of
                        // stopping the loop.
                        Collection detailList = (Collection) PropertyUtils.getProperty(valueObject, mProperty.getCode());
                        if (detailList != null) {
                            for (Iterator it1 = detailList.iterator(); it1.hasNext();) {
                                IBfpValueObject detailObject = (IBfpValueObject) it1.next();
                                checkProperty(detailObject);
                            }

                        }

                    } catch (Exception e) {
                        if (e instanceof BfpException) {
                            exceptions.add((BfpException) e);
                        } else {
                            throw new BfpException("Could not find Property " + mProperty.getCode());
                        }
                    }
                    continue;
                }
            }
        }
        if (exceptions.size() != 0) {
            throw getBfpException(exceptions);
        }
    }

    protected BfpException getBfpException(String exceptionCode, String[] args) throws BfpException {
        // A blank code is rejected; the message text is looked up by code with args filled in.
        if (exceptionCode == null || exceptionCode.length() == 0) {
            throw new IllegalArgumentException("the exception code must not be null!");
        }
        // 取得异常的内容,构建异常
        return BfpExceptionUtil._singleton().getBfpException(exceptionCode, args);
    }

    protected ExpressionDomain getExpressionDomain() {
        // Fetches the expressionDomain bean and sets the login number on it before each use.
        ExpressionDomain eLEngine = (ExpressionDomain) BeanFactoryUtil._singleton().getBean("expressionDomain");
        eLEngine.setLoginNo(getLoginNo());
        return eLEngine;
    }

    protected BfpException getBfpException(Collection bfpExceptions) throws BfpException {
        // Joins all errors into one BizException: double quotes become single quotes and messages
        // are separated by the two characters backslash and n, the last separator being cut, so A
        // and B give A\nB. Remarks are joined the same way. Returns null for an empty collection.
        if (bfpExceptions == null || bfpExceptions.isEmpty()) {
            return null;
        } else {
            String message = "";
            String remark = "";

            for (Iterator it = bfpExceptions.iterator(); it.hasNext();) {
                BfpException bfpException = (BfpException) it.next();
                message += bfpException.getMessage().replaceAll("\"", "'") + "\\n";
                remark += bfpException.getRemark() + "\\n";

            }
            BizException bizException = new BizException(message.substring(0, message.length() - 2));
            bizException.setRemark(remark);
            return bizException;
        }
    }

    /**
     * 初始化选择列表
     */
    public void initialChooseList() {
        // Writes one nested chain from the current line's top ancestor down to its direct parent,
        // each node the only child of the one above; a top-level or absent line gives []. e.g.
        // 100110021003 yields 1001 containing 10011002.
        StringBuffer buffer = new StringBuffer();
        buffer.append("[");
        CmpAndProAccountLineVO projectAccount = (CmpAndProAccountLineVO) getDetailValueObject();
        if (projectAccount != null) {
            CompanyAccountVO accountVO = (CompanyAccountVO) getValueObject();// 头信息
            String struid = projectAccount.getStruId();
            if (struid != null && struid.length() > 4) {// 一级节点不取,只取其它的节点
                Collection accounts = accountVO.getCmpAndProAccountLine();
                List<ISimpleTreeVO> parents = getParentNodes(accounts, projectAccount);
                parents.remove(projectAccount);
                // 树排序
                List<ISimpleTreeVO> list = sortTreeDatas(parents, new Comparator() {
                    @Override
                    public int compare(Object o1, Object o2) {
                        return ((CmpAndProAccountLineVO) o1).getStruId().compareTo(((CmpAndProAccountLineVO) o2).getStruId());
                    }
                });
                int i = 0;
                // After sorting, the first element is the top ancestor; parseXMLString writes the
                // rest starting at index 1.
                CmpAndProAccountLineVO lineVO = (CmpAndProAccountLineVO) list.get(i);
                String code = lineVO.getCode() == null ? "" : lineVO.getCode();
                String name = lineVO.getName() == null ? "" : lineVO.getName();
                String text = code + ":" + name;
                buffer.append("{\"id\":\"").append(lineVO.getOid()).append("\",");
                buffer.append("\"text\":\"").append(text).append("\",");
                buffer.append("\"state\":\"opened\",");
                buffer.append("\"attributes\":{");
                {
                    buffer.append("\"leaf\":\"").append(lineVO.isLeaf()).append("\",");
                    buffer.append("\"struId\":\"").append(lineVO.getStruId() == null ? "" : lineVO.getStruId()).append("\",");
                    buffer.append("\"code\":\"").append(code).append("\",");
                    buffer.append("\"name\":\"").append(name).append("\",");
                    buffer.append("\"accountClassify\":\"").append(lineVO.getAccountClassify() == null ? "" : lineVO.getAccountClassify().getOid()).append("\",");
                    buffer.append("\"ctrlGrade\":\"").append(lineVO.getCtrlGrade() == -1 ? "" : lineVO.getCtrlGrade()).append("\",");
                    buffer.append("\"ctrlType\":\"").append(lineVO.getCtrlType() == -1 ? "" : lineVO.getCtrlType()).append("\",");
                    buffer.append("\"isEnable\":").append(lineVO.isIsEnable() ? 1 : 0).append(",");
                    buffer.append("\"remark\":\"").append(lineVO.getRemark() == null ? "" : lineVO.getRemark()).append("\"},");
                }

                buffer.append("\"children\":[");
                i++;
                parseXMLString(buffer, list, i);
                buffer.append("]}");
            }
        }
        buffer.append("]");
        try {
            HttpServletResponse rep = getResponse();
            rep.setContentType("text/html;charset=gbk");
            rep.getWriter().write(buffer.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void parseXMLString(StringBuffer buffer, List<ISimpleTreeVO> list, int i) {
        // Writes list[i] and nests list[i + 1] inside its children, until the last element, which
        // is written without state or children.
        if (i <= list.size() - 1) {
            CmpAndProAccountLineVO lineVO = (CmpAndProAccountLineVO) list.get(i);
            String code = lineVO.getCode() == null ? "" : lineVO.getCode();
            String name = lineVO.getName() == null ? "" : lineVO.getName();
            String text = code + ":" + name;
            buffer.append("{\"id\":\"").append(lineVO.getOid()).append("\",");
            buffer.append("\"text\":\"").append(text).append("\",");
            if (i != list.size() - 1) {
                buffer.append("\"state\":\"opened\",");
            }
            buffer.append("\"attributes\":{");
            {
                buffer.append("\"leaf\":\"").append(lineVO.isLeaf()).append("\",");
                buffer.append("\"struId\":\"").append(lineVO.getStruId() == null ? "" : lineVO.getStruId()).append("\",");
                buffer.append("\"code\":\"").append(code).append("\",");
                buffer.append("\"name\":\"").append(name).append("\",");
                buffer.append("\"accountClassify\":\"").append(lineVO.getAccountClassify() == null ? "" : lineVO.getAccountClassify().getOid()).append("\",");
                buffer.append("\"ctrlGrade\":\"").append(lineVO.getCtrlGrade() == -1 ? "" : lineVO.getCtrlGrade()).append("\",");
                buffer.append("\"ctrlType\":\"").append(lineVO.getCtrlType() == -1 ? "" : lineVO.getCtrlType()).append("\",");
                buffer.append("\"isEnable\":").append(lineVO.isIsEnable() ? 1 : 0).append(",");

                // 最后一个节点
                if (i == list.size() - 1) {
                    buffer.append("\"remark\":\"").append(lineVO.getRemark() == null ? "" : lineVO.getRemark()).append("\"}}");
                } else {
                    buffer.append("\"remark\":\"").append(lineVO.getRemark() == null ? "" : lineVO.getRemark()).append("\"},");
                    buffer.append("\"children\":[");
                    i++;
                    parseXMLString(buffer, list, i);
                    buffer.append("]}");
                }
            }
        }
    }

    public void setSuperSubject() throws BfpException {
        // Sets the current detail's superior subject to the live line with the requested oid; an
        // empty or unknown oid changes nothing. The response is "true" in every case.
        String oid = getParameter("oid");
        if (oid != null && !oid.equals("")) {
            CompanyAccountVO accountLine = (CompanyAccountVO) getValueObject();
            if (accountLine != null) {
                Collection lines = accountLine.getCmpAndProAccountLine();
                if (lines != null && lines.size() > 0) {
                    CmpAndProAccountLineVO lineVO = (CmpAndProAccountLineVO) getSimpleTreeVOByOid(lines, oid);
                    if (lineVO != null) {
                        CmpAndProAccountLineVO account = (CmpAndProAccountLineVO) getDetailValueObject();
                        account.setSubject(lineVO);
                        enrollOprDetailValueObject(account);
                    }
                }
            }
        }
        try {
            HttpServletResponse rep = getResponse();
            rep.setContentType("text/html;charset=gbk");
            rep.getWriter().write("true");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // 返回1:上级节点已设控制级次; -1:下级节点已设控制级次; 0:都未设
    public void checkControlNode() {
        // Ancestors are checked before descendants, so when both have the control level set the
        // answer is 1.
        setUiEvent(true);
        CmpAndProAccountLineVO lineVO = (CmpAndProAccountLineVO) getDetailValueObject();
        CompanyAccountVO accountVO = (CompanyAccountVO) getValueObject();
        Collection accountLines = accountVO.getCmpAndProAccountLine();
        String struid = lineVO.getStruId();
        List parentNodes = getParentNodes(accountLines, lineVO);
        List childNodes = findChilrens(accountLines, struid);
        int loop = 0;
        if (parentNodes != null && parentNodes.size() > 0) {
            for (int i = 0; i < parentNodes.size(); i++) {
                CmpAndProAccountLineVO galvo = (CmpAndProAccountLineVO) parentNodes.get(i);
                boolean bugsetCtrlLevel = galvo.isBugsetCtrlLevel();
                if (bugsetCtrlLevel) {
                    loop = 1;
                    break;
                }
            }
        }
        if (loop == 0) {
            if (childNodes != null && childNodes.size() > 0) {
                for (int i = 0; i < childNodes.size(); i++) {
                    CmpAndProAccountLineVO galvo = (CmpAndProAccountLineVO) childNodes.get(i);
                    boolean bugsetCtrlLevel = galvo.isBugsetCtrlLevel();
                    if (bugsetCtrlLevel) {
                        loop = -1;
                        break;
                    }
                }
            }
        }
        addInitData("returnValue", loop);
    }

    public void clearControlNode() {
        // Clears bugsetCtrlLevel on every live descendant of the current line; the line itself
        // keeps its value.
        setUiEvent(true);
        CmpAndProAccountLineVO lineVO = (CmpAndProAccountLineVO) getDetailValueObject();
        CompanyAccountVO accountVO = (CompanyAccountVO) getValueObject();
        Collection accountLines = accountVO.getCmpAndProAccountLine();
        String struid = lineVO.getStruId();
        findChilrens(accountLines, struid);
        Iterator it = accountLines.iterator();
        while (it.hasNext()) {
            CmpAndProAccountLineVO treeVO = (CmpAndProAccountLineVO) it.next();
            if (treeVO.getOprStatus() != 3) {
                if (treeVO.getStruId().length() > struid.length()) {
                    if (treeVO.getStruId().startsWith(struid)) {
                        boolean bugsetCtrlLevel = treeVO.isBugsetCtrlLevel();
                        if (bugsetCtrlLevel) {
                            treeVO.setBugsetCtrlLevel(false);
                        }
                    }
                }
            }
        }
        addInitData("returnValue", true);
    }

    // 为导出科目表做准备
    public List<CmpAndProAccountLineVO> getPCountLines(Collection<CmpAndProAccountLineVO> col) {
        // Copies the non-null lines into a new list; a null collection gives an empty list.
        List<CmpAndProAccountLineVO> list = new ArrayList<CmpAndProAccountLineVO>();
        if (col != null) {

            Iterator iters = col.iterator();
            CmpAndProAccountLineVO pslvo = new CmpAndProAccountLineVO();
            while (iters.hasNext()) {
                pslvo = (CmpAndProAccountLineVO) iters.next();
                if (pslvo != null) {

                    list.add(pslvo);
                }
            }
            return list;
        } else {
            return list;
        }
    }

    // 导出到Excel
    public void exportToExcel() throws BfpException {
        // Writes the lines to a per-login file CompanyAccountLine_<loginNo>.xls under the transfer
        // folder, creating it when absent. Rows are a title, 17 column headers, then one row per
        // line sorted by struId, so each parent comes before its children.
        try {
            BfpPropertiesConfig config = BfpPropertiesConfig._sigleton("bfpweb");
            String templateFilePath = config.getConfigProperty("bfp.transferFileHome");
            String realPath = ServletActionContext.getServletContext().getRealPath("/");
            File excelFile = new File(realPath + templateFilePath + File.separator + "CompanyAccountLine_" + getLoginNo() + ".xls");
            if (!excelFile.exists()) {
                excelFile.createNewFile();
            }
            List exportData = new ArrayList();

            parseModeal();

            CompanyAccountVO mpev = (CompanyAccountVO) getValueObject();
            // 为excel文件填充 第一行的 标题

            exportData.add("公司科目明细信息");

            // 为excel文件填充 第二行的 表头
            Collection<CmpAndProAccountLineVO> col = mpev.getLine("cmpAndProAccountLine");
            String[] titles = { "科目编码", "科目名称", "科目分类", "上级科目", "警告比例", "禁止比例", "管控级别", "控制类型", "控制周期", "启用", "集团科目", "是否集团科目", "责任部门", "分摊类型", "备注", "叶子节点", "节点码" };
            exportData.add(titles);
            // 为excel文件填充 明细记录
            List<CmpAndProAccountLineVO> pcllist = getPCountLines(col);
            // 排序
            Collections.sort(pcllist, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    CmpAndProAccountLineVO line1 = (CmpAndProAccountLineVO) o1;
                    CmpAndProAccountLineVO line2 = (CmpAndProAccountLineVO) o2;
                    if (line1 != null && line2 != null) {
                        String code1 = line1 == null ? "" : line1.getStruId();
                        String code2 = line2 == null ? "" : line2.getStruId();
                        return code1.compareTo(code2);
                    }
                    return 0;
                }
            });
            if (pcllist.size() != 0 && !pcllist.isEmpty()) {
                for (int i = 0; i < pcllist.size(); i++) {
                    List detailList = new ArrayList();
                    CmpAndProAccountLineVO pclvo = pcllist.get(i);
                    if (pclvo != null) {
                        // Cells follow the header order; classification, superior subject, group
                        // subject and department are added as objects, not as names.
                        detailList.add(pclvo.getCode() == null ? "" : pclvo.getCode());
                        detailList.add(pclvo.getName() == null ? "" : pclvo.getName());
                        detailList.add(pclvo.getAccountClassify() == null ? "" : pclvo.getAccountClassify());
                        detailList.add(pclvo.getSubject() == null ? "" : pclvo.getSubject());
                        detailList.add(pclvo.getPreWarnScale());
                        detailList.add(pclvo.getForbidScale());
                        detailList.add(pclvo.isBugsetCtrlLevel() ? "是" : "否");
                        String ctrlType = "";
                        // Control type 1 and 2 become the warning and forbid labels; -1 or any
                        // other code leaves the cell empty.
                        switch (pclvo.getCtrlType()) {
                        case -1:
                            ctrlType = "";
                            break;
                        case 1:
                            ctrlType = "警告";
                            break;
                        case 2:
                            ctrlType = "禁止";
                            break;
                        default:
                            break;
                        }
                        detailList.add(ctrlType);
                        String acctCtrlGrade = "";
                        // Control grade 1 to 4 become the month, quarter, half-year and year
                        // labels; other codes give an empty cell.
                        switch (pclvo.getCtrlGrade()) {
                        case -1:
                            acctCtrlGrade = "";
                            break;
                        case 1:
                            acctCtrlGrade = "月度";
                            break;
                        case 2:
                            acctCtrlGrade = "季度";
                            break;
                        case 3:
                            acctCtrlGrade = "半年";
                            break;
                        case 4:
                            acctCtrlGrade = "年";
                            break;
                        default:
                            break;
                        }
                        detailList.add(acctCtrlGrade);
                        detailList.add(pclvo.isIsEnable() ? "是" : "否");
                        detailList.add(pclvo.getShareTypeID() == null ? "" : pclvo.getShareTypeID());
                        detailList.add(pclvo.isIsGroupAcct() ? "是" : "否");
                        detailList.add(pclvo.getDutyDept() == null ? "" : pclvo.getDutyDept());
                        // 获取分摊类型名称
                        String apportionType = "";
                        // Apportion type 1 to 4 map to building, land, saleable and inner area
                        // labels; other codes give an empty cell.
                        switch (pclvo.getApportionType()) {
                        case -1:
                            apportionType = "";
                            break;
                        case 1:
                            apportionType = "建筑面积";
                            break;
                        case 2:
                            apportionType = "占地面积";
                            break;
                        case 3:
                            apportionType = "可售面积";
                            break;
                        case 4:
                            apportionType = "套内面积";
                            break;
                        default:
                            break;
                        }
                        detailList.add(apportionType);
                        detailList.add(pclvo.getRemark() == null ? "" : pclvo.getRemark());
                        detailList.add(pclvo.isLeaf() ? "是" : "否");
                        detailList.add(pclvo.getStruId() == null ? "" : pclvo.getStruId());
                        exportData.add(detailList);
                    }
                }
                // The file is written and its name passed back only when there is at least one
                // line; an empty list returns without setting exportFilePath.
                TransferDataUtils._singleton().exportToExcel("公司科目明细信息", exportData, excelFile);
                addInitData("exportFilePath", excelFile.getName());
            } else {
                return;
            }
        } catch (IOException e) {
            // IO failures are rethrown as a BfpException carrying the same message.
            e.printStackTrace();
            throw new BfpException(e.getMessage(), e);
        }

    }
}
