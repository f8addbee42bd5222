package org.evlaren.salemangement.saleservice.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.opensymphony.webwork.ServletActionContext;

import java.math.BigDecimal;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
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

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.crm.sale.main.A_SubscribeVMain;
import org.evlaren.crm.sale.vo.SubscribeVLineVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.groupmanagement.groupdata.vo.BankVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryDataParam;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.salemangement.constant.CustomerServiceStatusCon;
import org.evlaren.salemangement.saleservice.vo.CustomerServiceFormLineVO;
import org.evlaren.salemangement.saleservice.vo.CustomerServiceFormVO;
import org.evlaren.servicemanagement.basedata.vo.ScheduleMaintainVO;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.CustomCondition;
import org.evlaren.web.main.IBfpQueryMain;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.evlaren.web.utils.Page;

/**
 * 类名 : CustomerServiceValueMain.java.<br>
 * <p>
 * 功能 : 客户服务单维护<br>
 * <p>
 */
public class CustomerServiceValueMain extends PHdVoucherMain implements IRecordCustomerServiceMain {
    /**
     * Returns the same name as getEditDetailProperty, so viewing and editing both work on the
     * customerServiceFormLine collection of detail lines.
     */
    public String getDetailProperty() {
        return "customerServiceFormLine";
    }

    @Override
    public String getEditDetailProperty() {
        return "customerServiceFormLine";
    }

    /**
     * Runs a guard first and then dispatches on the action code. showInformation, batchCheckIn and
     * remove are handled here; every other code, cancel included, is left to the base class.
     */
    @Override
    public void execAction(MAction action) throws BfpException {
        // The guard runs before dispatch, so a form that carries a source voucher oid can be
        // neither removed here nor cancelled by the base class. Only the current value object is
        // checked.
        if ("remove".equals(action.getCode()) || "cancel".equals(action.getCode())) {
            CustomerServiceFormVO vo = (CustomerServiceFormVO) getCurrentValueObject();
            if (vo != null && vo.getSrcVoucherOid() != null) {
                throw new BfpException("业务操作反写生成的单据不可删除,作废,请核实!");
            }
        }

        if (action.getCode().equals("showInformation")) {
            showInformation();
        } else if (action.getCode().equals("batchCheckIn")) {
            batchCheckIn();
        } else if (action.getCode().equals("remove")) {
            // Remove works on every value object currently selected, not only the one that
            // getCurrentValueObject returns.
            List list = getCurrentValueObjects();
            remove(list);
        } else {
            super.execAction(action);
        }
    }

    /**
     * Maps each action code to the result name that picks the next view; codes not listed fall
     * through to the base class.
     */
    @Override
    public String getExecActionResult(MAction action) {
        // For changeCompany and changeProject the caller's pageSource decides the view: "daoru"
        // returns to the batch check-in page, while any other value or an empty one returns to
        // mntInput.
        if (action.getCode().equals("changeCompany")) {
            String pageSource = getParameter("pageSource");
            if (!StringUtils.isEmpty(pageSource)) {
                if (pageSource.equals("daoru")) {
                    return "batchCheckIn";
                } else {
                    return "mntInput";
                }
            } else {
                return "mntInput";
            }
        } else if (action.getCode().equals("changeProject")) {
            String pageSource = getParameter("pageSource");
            if (!StringUtils.isEmpty(pageSource)) {
                if (pageSource.equals("daoru")) {
                    return "batchCheckIn";
                } else {
                    return "mntInput";
                }
            } else {
                return "mntInput";
            }
        } else if (action.getCode().equals("showInformation")) {
            return "showInformation";
        } else if ("changeSubscribeV".equals(action.getCode())) {
            return "mntInput";
        } else if ("changeLoanType".equals(action.getCode())) {
            return "mntInput";
        } else if ("create".equals(action.getCode())) {
            // batchCheckIn and saveSubs both go back to the batch check-in page, so the selected
            // vouchers stay in view after each save.
            return "mntInput";
        } else if ("batchCheckIn".equals(action.getCode())) {
            return "batchCheckIn";
        } else if (action.getCode().equals("saveSubs")) {
            return "batchCheckIn";
        } else if (action.getCode().equals("remove")) {
            // After a remove the user goes back to the main list result rather than an edit page.
            return "mainSuccess";
        }
        return super.getExecActionResult(action);
    }

    /**
     * Query main built lazily by getQueryMain and kept for the life of this object. Every query
     * therefore goes through the overrides of the anonymous subclass below.
     */
    BfpQueryMain bqm = null;

    @Override
    public IBfpQueryMain getQueryMain() {
        // Built only on the first call; later calls return the same instance together with any
        // state it holds.
        if (bqm == null) {
            bqm = new BfpQueryMain() {
                @Override
                protected String getConditionValue(MQueryCondition mQueryCondition) throws BfpException {
                    String propertyCode = mQueryCondition.getMProperty().getCode();
                    if (!StringUtils.isEmpty(propertyCode)) {
                        if (propertyCode.equals("schedule")) {
                            // The activity code maps to a schedule type, e.g. LoanCustomerService
                            // gives 3 and CheckInCustomerService gives 5. No branch yields 4, and
                            // an unlisted activity keeps 0, which leaves only type-0 entries.
                            short type = 0;
                            if (this.getMActivity().getCode().equals("RecordCustomerService")) {
                                type = 1;
                            } else if (this.getMActivity().getCode().equals("NoticeCustomerService")) {
                                type = 2;
                            } else if (this.getMActivity().getCode().equals("LoanCustomerService")) {
                                type = 3;
                            } else if (this.getMActivity().getCode().equals("CheckInCustomerService")) {
                                type = 5;
                            } else if (this.getMActivity().getCode().equals("PropertCustomerService")) {
                                type = 6;
                            }
                            // Pruning only happens for a relation whose association kind is 1 and
                            // whose condition has a process-component scheme; any other condition
                            // goes straight to the base class.
                            if (mQueryCondition.getMProperty().getMRelation() != null && mQueryCondition.getMProperty()
                                .getMRelation().getMAssociationKindCon() == 1 &&
                                mQueryCondition.getSchemeOfProcessComponet() != null) {
                                List data = null;
                                Map initialData = (Map) this.getBfpActivityContext().get(
                                    "findInitialData");
                                if (initialData != null) {
                                    // The options are stored in findInitialData keyed by the
                                    // MProperty object, so the lookup compares each key with the
                                    // condition's property.
                                    for (java.util.Iterator it = initialData.keySet().iterator(); it.hasNext();) {
                                        Object obj = it.next();
                                        if (obj.equals(mQueryCondition.getMProperty()) &&
                                            mQueryCondition.getMProperty().getCode().equals(
                                                "schedule")) {
                                            data = (List) initialData.get(obj);
                                        }
                                    }
                                }
                                Iterator iter = (data != null && data.size() > 0) ? data
                                    .listIterator() : null;
                                // Removing through the iterator edits the cached list in place, so
                                // the narrowed options stay in the activity context after this
                                // call.
                                while (iter != null && iter.hasNext()) {
                                    ScheduleMaintainVO scheduleVO = (ScheduleMaintainVO) iter.next();
                                    if (scheduleVO.getType() != type) {
                                        iter.remove();
                                    }
                                }
                            }
                        }
                    }

                    // The base class computes the condition value after the list has been
                    // filtered.
                    return super.getConditionValue(mQueryCondition);
                }

                @Override
                public List getQueryDataList(boolean isFromPage, boolean isPagination) throws BfpException {
                    MQueryData mQueryData = getMQueryData(isFromPage, isPagination);
                    MQueryScheme queryScheme = mQueryData.getMQueryScheme();
                    if (getMActivity().getCode().equals("RecordCustomerService")) {
                        queryScheme.setValue("customWhere", " and CustomerServiceFormVO.serviceStatus=1");
                    } else if (getMActivity().getCode().equals("NoticeCustomerService")) {
                        queryScheme.setValue("customWhere", " and CustomerServiceFormVO.serviceStatus=2");
                    } else if (getMActivity().getCode().equals("LoanCustomerService")) {
                        queryScheme.setValue("customWhere", " and CustomerServiceFormVO.serviceStatus=3");
                    } else if (getMActivity().getCode().equals("CheckInCustomerService")) {
                        queryScheme.setValue("customWhere", " and CustomerServiceFormVO.serviceStatus=5");
                    } else if (getMActivity().getCode().equals("PropertCustomerService")) {
                        queryScheme.setValue("customWhere", " and CustomerServiceFormVO.serviceStatus=6");
                    }
                    // Because this runs on the anonymous subclass, the call reaches the overridden
                    // overload below, where customWhere from the context can still replace the
                    // value set here.
                    return this.getQueryDataList(mQueryData);
                }

                @Override
                public List getQueryDataList(MQueryData mQueryData) throws BfpException {
                    MQueryScheme ms = null;
                    Set mdp = null;
                    Set qdps = mQueryData.getMQueryDataParams();
                    Map maps = new HashMap();
                    Iterator it = qdps.iterator();
                    while (it.hasNext()) {
                        MQueryDataParam m = (MQueryDataParam) it.next();
                        maps.put(m.getMQueryCondition().getOid(), m.getValue());
                    }

                    try {
                        MQueryScheme m = mQueryData.getMQueryScheme();
                        // The copy is installed on mQueryData at the end, so later changes to
                        // customWhere touch the copy and not the scheme object that was passed in.
                        ms = (MQueryScheme) m.clone();
                        mdp = new HashSet(mQueryData.getMQueryDataParams());
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                    // A customWhere held in the activity context takes precedence over the
                    // scheme's own value; with neither present the clause is the empty string.
                    String customWhere = ms.getValue("customWhere") == null ? "" : (String) ms
                        .getValue("customWhere");
                    if (this.getBfpActivityContext().get("customWhere") != null) {
                        customWhere = (String) this.getBfpActivityContext().get("customWhere");
                    }
                    // The clause is saved as customWhere_page so that later page requests can
                    // apply the same filter again.
                    this.getBfpActivityContext().put("customWhere_page", customWhere);
                    ms.setValue("customWhere", customWhere);

                    String property = getParameter("property");
                    // When no jqGridInitial_ entry exists for the requested property, the clause
                    // saved under customWhere_page is applied to the scheme again.
                    if (this.getBfpActivityContext().get("jqGridInitial_" + property) == null) {
                        ms.setValue("customWhere", this.getBfpActivityContext().get("customWhere_page"));
                    }
                    mQueryData.setMQueryScheme(ms);
                    mQueryData.setMQueryDataParams(mdp);
                    return super.getQueryDataList(mQueryData);
                }
            };
        }
        return bqm;
    }

    @Override
    public void changeCompany() throws BfpException {
        super.changeCompany();
    }

    /**
     * Service kind stamped on new forms by createNewValueObject; in this class it is always 1.
     */
    public short getCustomerServiceStatus() {
        return 1;
    }

    @Override
    public void setQeruySchemeParam() throws BfpException {
        this.setUiEvent(true);
        String component = getParameter("component");
        CustomerServiceFormVO vo = (CustomerServiceFormVO) getValueObject();
        if ("saleVoucher".equals(component)) {
            getParameter("_value");
            // The nested conditionals give "" when the form, its project or its company is
            // missing, so the filters below never have to handle a null oid.
            String poid = vo != null ? vo.getProject() != null ? vo.getProject().getOid() : "" : "";
            String coid = vo != null ? vo.getCompany() != null ? vo.getCompany().getOid() : "" : "";
            String where = "";
            /**
             * 贷款客服：购货方式为按揭,银按的签约单
             */
            if (vo.getServiceStatus() == 3) {
                where = " and SubscribeVVO.paymentMode.type in (2,3,4)";
            }
            // Without a project the filter asks for vouchers whose project oid is null; both
            // branches demand status 3 and saleVoucherType 3, and for kind 3 the payment-mode
            // clause is appended.
            if (StringUtils.isEmpty(poid)) {
                this.getBfpActivityContext().put(
                    "promptParamCustomWhere",
                    " and SubscribeVVO.company.oid ='" + escapeSql(coid) + "' and SubscribeVVO.project.oid=null and SubscribeVVO.status=3"
                        + " and SubscribeVVO.saleVoucherType = 3 " + where);
            } else {
                this.getBfpActivityContext().put(
                    "promptParamCustomWhere",
                    " and SubscribeVVO.company.oid ='" + escapeSql(coid) + "' and SubscribeVVO.project.oid = '" + escapeSql(poid)
                        + "' and SubscribeVVO.status=3 and SubscribeVVO.saleVoucherType = 3 " + where);
            }
        } else if ("selectSub".equals(component)) {
            // For the selectSub lookup, builds a list of vouchers that excludes any voucher
            // already referenced by a kind-5 form in status 2 or 3.
            String subId = "";

            /** 只显示有效的且客服未录入的单据 签约单oid **/
            String sql =
                "select vo.fSaleVoucher as subId from TCustomerServiceForm vo where (vo.fstatus = 2 or vo.fstatus = 3) and vo.fservicestatus = '5'";

            // Collects the non-null voucher oids into a comma-separated string, e.g. rows A and B
            // give "A,B," before the trailing comma is cut off.
            List list = this.findBySQLMap(sql);
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    Map map = (Map) list.get(i);
                    if (map.get("subId") != null) {
                        subId = subId + (map.get("subId").toString()) + ",";
                    }
                }
            }
            // Trims the trailing comma, so "A,B," becomes "A,B"; an empty string is left as it is.
            if (StringUtils.isNotEmpty(subId)) {
                subId = subId.substring(0, subId.length() - 1);
            }
            // Each comma becomes "','", so "A,B" produces not in ('A','B'); with no rows the
            // clause becomes not in ('').
            String customWhere =
                " and SubscribeVVO.status = 3 and SubscribeVVO.oid not in ('"
                    + (subId.replaceAll(",", "','")) + "')";
            this.getBfpActivityContext().put("promptParamCustomWhere", customWhere);
        } else {
            super.setQeruySchemeParam();
        }
        this.addInitData("returnValue", "true");
    }

    /**
     * 方法名 : getTableTitle.<br>
     * <p>
     * 功能 : 返回列表数据的表头，在客户列后增加权益人列。<br>
     * <p>
     *
     * @param queryScheme
     * @return List
     * @throws BfpException
     */
    @Override
    protected List getTableTitle(MQueryScheme queryScheme) throws BfpException {
        List titles = super.getTableTitle(queryScheme);
        TableTitle tt = null;
        TableTitle customerTitle = null;
        TableTitle voucherDateTitle = null;
        TableTitle saleVoucherType = null;
        // Scans every title without stopping early, so if the name occurs more than once the last
        // match wins.
        for (Iterator it = titles.iterator(); it.hasNext();) {
            tt = (TableTitle) it.next();
            if ("saleVoucher.saleOpporunityDesc".equals(tt.getName())) {
                customerTitle = tt;
            }
        }
        // If the customer column is missing, indexOf(null) returns -1 and the new column goes in
        // at position 0, before every other column.
        int index1 = titles.indexOf(customerTitle);
        tt = new TableTitle();
        tt.setDisplay("权益人");
        tt.setName("addInfo.propertyOwner");
        tt.setAlign("left");
        // Width 0 is passed as it stands; the owner names are joined with <br> tags by
        // getJqGridJsonData.
        tt.setWidth(0);
        titles.add(index1 + 1, tt);
        return titles;
    }

    /**
     * For the five customer-service schemes, installs a copy of the scheme that carries an extra
     * free-text customer condition, makes it current and puts it in querySchemaList, then always
     * runs the base initialisation.
     */
    @Override
    public void initial() throws BfpException {
        try {
            MQueryScheme scheme = this.getMActivity().getMQueryScheme();
            // Without a scheme on the activity, the first scheme from the query main is used; an
            // empty list makes get(0) throw.
            if (scheme == null) {
                List list = this.getQueryMain().getQuerySchemeList();
                scheme = (MQueryScheme) list.get(0);
            }
            if ("RecordCustomerServiceQuery".equals(scheme.getCode()) || "NoticeCustomerServiceQuery".equals(
                scheme.getCode()) || "LoanCustomerServiceQuery".equals(scheme.getCode()) ||
                "CheckInCustomerServiceQuery".equals(scheme.getCode()) || "PropertCustomerServiceQuery"
                    .equals(scheme.getCode())) {
                // Conditions are added to a clone rather than to the scheme object held by the
                // activity's metadata.
                scheme = (MQueryScheme) scheme.clone();
                List cs = scheme.getMQueryConditionList();
                cs = cs == null ? new ArrayList() : cs;
                // Custom condition whose clause matches the entered text against the customer
                // name, office phone, spare phone, or the name on any contact line of the
                // customer.
                MQueryCondition conditionCustomer = new CustomCondition() {
                    public String getWhere(String value) {
                        StringBuilder where = new StringBuilder();
                        // Empty input and "-1" give " 1=1 ", which filters nothing; e.g. "Li"
                        // matches any of the fields that contains "Li", with quotes doubled by
                        // escapeSql.
                        if (!StringUtils.isEmpty(value) && !"-1".equals(value)) {
                            String safeValue = escapeSql(value);
                            where.append(
                                " ((CustomerServiceFormVO.saleVoucher.saleOpporunity.customer.name like '%" +
                                    safeValue + "%') " +
                                    "or (CustomerServiceFormVO.saleVoucher.saleOpporunity.customer.officeTel like '%" +
                                    safeValue + "%') " +
                                    "or (CustomerServiceFormVO.saleVoucher.saleOpporunity.customer.spareTel like '%" +
                                    safeValue + "%')" +
                                    "or (CustomerServiceFormVO.saleVoucher.saleOpporunity.customer.spareTel like '%" +
                                    safeValue + "%')" +
                                    "or (CustomerServiceFormVO.saleVoucher.saleOpporunity.customer.oid in (" +
                                    "select CustomerContactLineVO.parent.oid from CustomerContactLineVO CustomerContactLineVO " +
                                    "where CustomerContactLineVO.name like '%" + safeValue + "%'))" + ")");
                        } else {
                            where.append(" 1=1 ");
                        }
                        return where.toString();
                    }

                    public String getFrom(String value) {
                        return null;
                    }

                    // Renders a plain text input named conditionCustomer, the same name used below
                    // for the condition's oid and property path.
                    public String getHTML() {
                        StringBuffer sb = new StringBuffer();
                        sb
                            .append(
                                "<input class=\"text\" type=\"text\" value=\"\" name=\"conditionCustomer\">");
                        return sb.toString();
                    }
                };
                conditionCustomer.setOid("conditionCustomer");
                conditionCustomer.setLabel("客户名称");
                conditionCustomer.setPropertyPath("conditionCustomer");
                conditionCustomer.setDisplay(true);
                conditionCustomer.setOperatorType((short) 8);
                conditionCustomer.setExpression(-1);
                conditionCustomer.setMProperty(new MProperty());
                // The condition goes in at index 6, so the list needs at least six entries or add
                // throws IndexOutOfBoundsException; contains relies on the condition's equals to
                // avoid adding it twice.
                if (!cs.contains(conditionCustomer)) {
                    cs.add(6, conditionCustomer);
                }
                this.getQueryMain().getCurrentScheme();
                // The copy is set both on the activity and as the query main's current scheme, so
                // list queries and the condition form use the same object.
                this.getMActivity().setMQueryScheme(scheme);
                this.getQueryMain().setCurrentScheme(scheme);
                // Puts the copy in place of the matching scheme, keeping its position: for [A,B,C]
                // matching B, break leaves i=1, B is removed and the copy goes in at 1.
                List list = (List) this.getBfpActivityContext().get("querySchemaList");
                int i = 0;
                for (Iterator<MQueryScheme> it = list.iterator(); it.hasNext(); i++) {
                    MQueryScheme qs = it.next();
                    if (qs.equals(scheme)) {
                        it.remove();
                        break;
                    }
                }
                // With no match the loop ends with i equal to the list size, so the copy is
                // appended at the end.
                list.add(i, scheme);
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        super.initial();
    }

    @Override
    public void initialData() throws BfpException {
        super.initialData();
        CustomerServiceFormVO vo = (CustomerServiceFormVO) getValueObject();
        if (vo == null) {
            // With no current form, both option lists keep whatever they held before.
            return;
        }
        List scheduleList = (List) this.findValue("model.schedule");
        // Clearing first keeps repeated calls, e.g. create followed by initialData, from adding
        // the same options twice.
        scheduleList.clear();
        String sql = "";
        String companyId = "";
        if (vo != null) {
            companyId = vo.getCompany() != null ? vo.getCompany().getOid() : "";
        }
        this.getParameter("pageSource");
        // The schedule type normally equals the service kind; loanType 2 switches it to 4, e.g. a
        // kind-3 form with loanType 2 queries ftype '4'.
        short type = vo.getServiceStatus();
         /**贷款方式为公积金时使用公积金的办理进度类型**/
        if (vo.getLoanType() == 2) {
            type = Short.valueOf("4");
        }

        // Only schedules with status 3 for the form's company are read, sorted by code, so the
        // option order is stable.
        sql = "select vo.foid as oid,vo.fName as name from TScheduleMainTain vo where vo.fStatus = 3"
                + " and vo.fCompanyOid in('" + escapeSql(companyId) + "') and vo.ftype = '" + type + "' order by vo.fcode asc";
        List list = this.findBySQL(sql);
        if (list != null && list.size() > 0) {
            // When the form has no schedule yet, the first option in code order is loaded and
            // assigned; schOid is then set, so later rows do not replace it.
            String schOid = vo.getSchedule() == null ? null : vo.getSchedule().getOid();
            for (Object obj : list) {
                List newList = (List) obj;
                Node node = new Node();
                node.setKey(newList.get(0) != null ? newList.get(0).toString() : "");
                node.setValue(newList.get(1) != null ? newList.get(1).toString() : "");
                scheduleList.add(node);

                if (schOid == null) {
                    schOid = node.getKey();
                    ScheduleMaintainVO sch = (ScheduleMaintainVO) this
                            .findByPrimaryKey("ScheduleMaintainVO", schOid);
                    vo.setSchedule(sch);
                }
            }
        }

        // The items list combines the form's company with the default company row, and accepts its
        // own service kind or the catch-all type -1.
        List unInfosList = (List) this.findValue("model.unInfos");
        /**可选未值列表为有效状态而且状态类型包括“-1”类型的信息**/
        String sql1 =
                "select vo.foid as oid,vo.fName as name from TServiceInformation vo where vo.fstatus = 3 and vo.fCompanyOid in('_DefaultCompanyOId','" + escapeSql(companyId) + "') and (vo.fscheduleMaintainType = "
                        + vo.getServiceStatus() + " or vo.fscheduleMaintainType=-1" + " )";

        List list1 = this.findBySQL(sql1);
        unInfosList.clear();
        if (list1 != null && list1.size() > 0) {
            for (Object obj : list1) {
                List newList = (List) obj;
                Node node = new Node();
                node.setKey(newList.get(0) != null ? newList.get(0).toString() : "");
                node.setValue(newList.get(1) != null ? newList.get(1).toString() : "");
                unInfosList.add(node);
            }
        }

        // Publishes the refreshed items list as init data under unInfos for the page.
        this.addInitData("unInfos", unInfosList);
    }

    @Override
    protected List getBaseActions(MUI mui, String property) {
        if (mui == null) {
            return CollectionUtils.list(new Object[]{"create", "modify", "remove", "view"});
        }
        return super.getBaseActions(mui, property);
    }

    @Override
    protected IBfpValueObject createNewValueObject() throws BfpException {
        CustomerServiceFormVO vo = (CustomerServiceFormVO) super.createNewValueObject();
        vo.setPlanFinishDate(null);
        vo.setStartDate(null);
        vo.setEndDate(null);
        vo.setVoucherDate(new Date(System.currentTimeMillis()));
        vo.setGestor(this.getUser().getStaff());
        vo.setServiceStatus(this.getCustomerServiceStatus());
        // A subOid parameter copies company, project, room and customer from that voucher; an oid
        // that finds no voucher leaves the form blank.
        String subOid = this.getParameter("subOid");
        if (StringUtils.isNotEmpty(subOid)) {
            SubscribeVVO sub = (SubscribeVVO) this.findByPrimaryKey(new SubscribeVVO()
                    .getMClassValueObjectCode(), subOid);
            if (sub != null) {
                vo.setSaleVoucher(sub);
                vo.setCompany(sub.getCompany());
                vo.setProject(sub.getProject());
                vo.setRoom(sub.getRoom());
                vo.setSaleOpporunity(sub.getSaleOpporunity());
            }
        }
        // flag "loan" sets loanType 1 and "fund" sets 2; any other value leaves the loan type
        // unchanged.
        String flag = getParameter("flag");
        if (StringUtils.isNotEmpty(flag) && "loan".equals(flag)) {
            vo.setLoanType((short) 1);
        } else if (StringUtils.isNotEmpty(flag) && "fund".equals(flag)) {
            vo.setLoanType((short) 2);
        }
        // changeLoanType reads getValueObject, so the form must be enrolled before the call and
        // fetched again afterwards. For kinds other than 3 and 5 the call only enrolls the form
        // again and rebuilds the UI.
        if (StringUtils.isNotEmpty(flag) && ("loan".equals(flag) || "fund".equals(flag))) {
            try {
                enrollOprValueObject(vo);
                this.addInitData("oprValueObject", vo);
                changeLoanType();
                vo = (CustomerServiceFormVO) getValueObject();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return vo;
    }

    @Override
    public void create() throws BfpException {
        super.create();
        this.initialData();
    }

    @Override
    protected void initProjectData() throws BfpException {
        super.initProjectData();
    }

    @Override
    public void onExecute(MAction action) throws BfpException {
        super.onExecute(action);
        if (this.hasInitData("oprValueObject")) {
            List scheduleLineList = getScheduleLineList();
            this.getBfpActivityContext().put("scheduleLineList", scheduleLineList);
            this.getBfpActivityContext().put("scheduleLineTitle", getScheduleLineTitle());

            List subDataList = getSubDataList();
            this.getBfpActivityContext().put("subDataList", subDataList);
            this.getBfpActivityContext().put("subTitleList", getSubTitleList());
        }
    }

    /**
     * Columns for the history grid; the names match the keys written by getScheduleLineList, and
     * oid is hidden.
     */
    public List getScheduleLineTitle() {
        List tableTitleList = new ArrayList();

        TableTitle tableTitle = new TableTitle();
        tableTitle.setName("oid");
        tableTitle.setDisplay("hidden");
        tableTitleList.add(tableTitle);

        tableTitle = new TableTitle();
        tableTitle.setName("index");
        tableTitle.setDisplay("序号");
        tableTitle.setWidth(40);
        tableTitleList.add(tableTitle);

        tableTitle = new TableTitle();
        tableTitle.setName("voucherDate");
        tableTitle.setDisplay("办理日期");
        tableTitle.setWidth(100);
        tableTitleList.add(tableTitle);

        tableTitle = new TableTitle();
        tableTitle.setName("gestor");
        tableTitle.setDisplay("办理人");
        tableTitle.setWidth(120);
        tableTitleList.add(tableTitle);

        tableTitle = new TableTitle();
        tableTitle.setName("schedule");
        tableTitle.setDisplay("办理进度");
        tableTitle.setWidth(150);
        tableTitleList.add(tableTitle);

        tableTitle = new TableTitle();
        tableTitle.setName("remark");
        tableTitle.setDisplay("办理说明");
        tableTitle.setWidth(200);
        tableTitleList.add(tableTitle);

        return tableTitleList;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public JSONArray getScheduleLineList() throws BfpException {
        JSONArray rows = new JSONArray();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        CustomerServiceFormVO vo = (CustomerServiceFormVO) getValueObject();
        if (vo != null) {
            // A form without a voucher searches with an empty oid; with no current form the result
            // is an empty array.
            String saleVoucher = vo.getSaleVoucher() != null ? vo.getSaleVoucher().getOid() : "";
            int serviceStatus = vo.getServiceStatus();
            String sql = "select vo.foid as oid,vo.fvoucherDate as voucherDate,staff.TName as gestor," +
                    "schm.fName as schedule,vo.fremark as remark from TCustomerServiceForm vo left join TSYSCORESTAFF staff " +
                    "ON vo.fgestor = staff.Toid left join TScheduleMaintain schm on vo.fSchedule = schm.foid where " +
                    "(vo.fStatus = '2' or vo.fStatus = '3') and vo.fSaleVoucher = '" + escapeSql(saleVoucher) + "' and vo.fServiceStatus = '" + serviceStatus + "' order by vo.fvoucherDate desc ";
            List list = findBySQLMap(sql);
            if (list != null && !list.isEmpty()) {
                Iterator it = list.iterator();
                int index = 1;
                while (it.hasNext()) {
                    Map map = (Map) it.next();

                    JSONObject item = new JSONObject();
                    item.put("oid", map.get("oid"));
                    item.put("index", index);
                    // A null date becomes an empty string instead of reaching the formatter.
                    item.put("voucherDate", map.get("voucherDate") != null ? format.format(map
                            .get("voucherDate")) : "");
                    item.put("gestor", map.get("gestor"));
                    item.put("schedule", map.get("schedule"));
                    item.put("remark", map.get("remark"));

                    rows.add(item);
                    index++;
                }
                return rows;
            }
        }
        return rows;
    }

    /**
     * Handles a change of voucher on the form: copies room and customer, rebuilds the area labels,
     * reloads loan data for kind 3 and drops the existing detail lines.
     */
    public void changeSubscribeV() throws BfpException {
        CustomerServiceFormVO vo = (CustomerServiceFormVO) this.getValueObject();
        if (vo != null) {
            SubscribeVVO subVO = vo.getSaleVoucher();
            if (subVO != null) {
                vo.setRoom(subVO.getRoom());
                vo.setSaleOpporunity(subVO.getSaleOpporunity());
                //显示房屋建筑面积、套内面积，并标识是否实测
                if (subVO.getRoom().getMeasureBuildArea().compareTo(BigDecimal.ZERO)==0) {
                    //未实测
                    vo.setAddInfo("buildArea", subVO.getRoom().getBuildArea().toString()+" ㎡"+" (未实测)");
                    vo.setAddInfo("innerArea", subVO.getRoom().getInnerArea().toString()+" ㎡"+" (未实测)");

                } else {
                    //已实测
                    vo.setAddInfo("buildArea", subVO.getRoom().getBuildArea().toString()+" ㎡"+" (已实测)");
                    vo.setAddInfo("innerArea", subVO.getRoom().getInnerArea().toString()+" ㎡"+" (已实测)");
                }

            }

            // Only kind-3 forms reload amount, years and bank for the new voucher; a parse failure
            // is printed and the steps below still run.
            if (vo.getServiceStatus() == 3) {
                try {
                    changeLoanType();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            // Lines built for the previous voucher are dropped so they cannot mix with the new
            // one.
            vo.setCustomerServiceFormLine(null);
        }
        // The changed form is enrolled again and the edit UI and project data rebuilt so the page
        // shows the new values.
        this.enrollOprValueObject(vo);
        this.addInitData("oprValueObject", vo);
        this.initEditUI();
        this.initProjectData();
    }



    /**
     * 功能：贷款客服时按贷款方式从收款计划中取贷款金额、年限和银行；
     * 入伙客服时带出该签约单上一张入伙客服单的信息和明细。
     *
     * @throws BfpException
     * @throws ParseException
     */
    public void changeLoanType() throws BfpException, ParseException {
        CustomerServiceFormVO vo = (CustomerServiceFormVO) getValueObject();
        // The loan type is read before the null check below, so the form must exist when this
        // method is called.
        short loanType = vo.getLoanType();
        if (vo.getServiceStatus() == 3) {
            short inExpense = 0;
            // loanType 1 selects pay-plan money names with property 2, and any other loan type
            // selects property 3.
            if (loanType == 1) {
                inExpense = 2;
            } else {
                inExpense = 3;
            }
            if (vo != null) {
                // The room comes from the voucher, and the customer only from the form when a
                // voucher is present.
                String roomId = vo.getSaleVoucher() != null ? vo.getSaleVoucher().getRoom() != null ? vo.getSaleVoucher().getRoom().getOid() : null : null;
                String saleOppId = vo.getSaleVoucher() != null ? vo.getSaleOpporunity() != null ? vo.getSaleOpporunity().getOid() : null : null;
                //收款金额取收款计划
                {
                    // Sums matching active pay-plan amounts rounded to two decimals; a null sum,
                    // such as when no row matches, sets the amount to zero.
                    String amountSql = "select convert(decimal(18,2),sum(vo.fAmount)) as amount from TSalePayPlan vo," +
                            "TMONEYNAME moneyName where vo.fStatus = 3 and vo.fmoneyName = moneyName.foid and moneyName.finExpenseProperty = '" + inExpense + "' and vo.fRoom = '" + escapeSql(roomId) + "' and vo.fsaleOpporunity = '" + escapeSql(saleOppId) + "'";
                    List amountList = this.findBySQLMap(amountSql);
                    if (amountList != null && !amountList.isEmpty()) {
                        Map amountMap = (Map) amountList.get(0);
                        BigDecimal amount = amountMap.get("amount") != null ? new BigDecimal(amountMap.get("amount").toString()) : BigDecimal.ZERO;
                        vo.setAmount(amount);
                    }
                }

                //取收款计划中的年限
                {
                    // Takes the year of one matching plan row with a positive year; when no row
                    // qualifies the form's year is left unchanged.
                    String yearSql = "select top 1 vo.fyear as year from TSalePayPlan vo,TMONEYNAME moneyName where vo.fStatus = 3 and vo.fmoneyName = moneyName.foid and moneyName.finExpenseProperty = '" + inExpense + "' and vo.fRoom = '" + escapeSql(roomId) + "' and vo.fsaleOpporunity = '" + escapeSql(saleOppId) + "' and vo.fyear>0";
                    List yearList = this.findBySQLMap(yearSql);
                    if (yearList != null && !yearList.isEmpty()) {
                        Map yearMap = (Map) yearList.get(0);
                        int year = yearMap.get("year") != null ? Integer.parseInt(yearMap.get("year").toString()) : 0;
                        vo.setYear(year);
                    }
                }
                //取收款计划中的银行
                {
                    // Takes one matching row that has a bank and loads that bank; when no row
                    // qualifies the bank is left unchanged.
                    String bankSql = "select top 1 vo.fbank as bankOid from TSalePayPlan vo,TMONEYNAME moneyName where vo.fStatus = 3 and vo.fmoneyName = moneyName.foid and moneyName.finExpenseProperty = '" + inExpense + "'" +
                            " and vo.fRoom = '" + escapeSql(roomId) + "' and vo.fsaleOpporunity = '" + escapeSql(saleOppId) + "' " +
                            "and vo.fbank is not null";
                    List bankList = this.findBySQLMap(bankSql);
                    if (bankList != null && !bankList.isEmpty()) {
                        Map bankMap = (Map) bankList.get(0);
                        String bankOid = bankMap.get("bankOid") != null ? bankMap.get("bankOid").toString() : "";
                        BankVO bank = (BankVO) this.findByPrimaryKey(new BankVO().getMClassValueObjectCode(), bankOid);
                        vo.setBank(bank);
                    }
                }
            }
        } else if (vo.getServiceStatus() == 5) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String subOid = vo.getSaleVoucher() != null ? vo.getSaleVoucher().getOid() : null;
            // The form's own oid is excluded so that a saved check-in form copies from a different
            // one rather than from itself.
            String loanCusOid = vo.getOid();
            // Date style 23 returns yyyy-MM-dd text, the pattern the SimpleDateFormat above
            // parses; the newest qualifying form by voucher date is used.
            String checkInSql = "select top 1 vo.foid as oid,vo.fposition as position,vo.fnoticeSendMode as noticeSendMode,convert(varchar(100),vo.fstartDate,23) as startDate,convert(varchar(100),vo.fendDate,23) as endDate from " +
                    "tcustomerserviceForm vo where vo.fsaleVoucher = '" + escapeSql(subOid) + "' and vo.fServiceStatus = " + 5 +
                    " and (vo.fStatus = 2 or vo.fStatus = 3) and vo.foid != '" +
                    escapeSql(loanCusOid) + "' order by vo.fvoucherDate desc ";
            List checkInList = this.findBySQLMap(checkInSql);
            if (checkInList != null && !checkInList.isEmpty()) {
                Map checkInMap = (Map) checkInList.get(0);
                if (checkInMap != null) {
                    vo.setPosition(checkInMap.get("position") != null ? checkInMap.get("position").toString() : "");
                    vo.setNoticeSendMode(checkInMap.get("noticeSendMode") != null ? checkInMap.get("noticeSendMode").toString() : "");
                    // Each parsed date is turned into java.sql.Date; a missing value clears the
                    // matching field on the form.
                    java.util.Date startDate = checkInMap.get("startDate") != null ? sdf.parse(checkInMap.get("startDate").toString()) : null;
                    vo.setStartDate(startDate != null ? new Date(startDate.getTime()) : null);
                    java.util.Date endDate = checkInMap.get("endDate") != null ? sdf.parse(checkInMap.get("endDate").toString()) : null;
                    vo.setEndDate(endDate != null ? new Date(endDate.getTime()) : null);
                    String checkOid = checkInMap.get("oid") != null ? checkInMap.get("oid").toString() : "";
                    // Loads the earlier form's lines by parent oid; the form's lines are replaced
                    // only when at least one line is found.
                    String lineSql = " from TCustomerServiceFormLine line where line.parent = '" + checkOid + "'";
                    List lineList = this.findByHQL(lineSql);
                    if (lineList != null && !lineList.isEmpty()) {
                        vo.setCustomerServiceFormLine(lineList);
                    }
                }
            }
        }
        // Enrolling again keeps oprValueObject pointing at the updated form before the UI is
        // rebuilt.
        this.enrollOprValueObject(vo);
        this.addInitData("oprValueObject", vo);
        this.initEditUI();
        this.initProjectData();
    }

    /**
     * 方法名 : generateCustomerLine<br>
     * <p>
     * 功能 :生成客服收款计划明细<br>
     * <p>
     *
     * @throws BfpException<br>
     */
    public void generateCustomerLine() throws BfpException {
        this.setUiEvent(true);
        this.parseModeal();
        CustomerServiceFormVO vo = (CustomerServiceFormVO) this.getValueObject();
        this.clearAllDetailebyProperty(vo, "customerServiceFormLineVO");
        calcul(vo);

        this.addInitData("returnValue", true);
    }

    //  清除明细记录
    public void clearAllDetailebyProperty(CustomerServiceFormVO vo, String property) {
        Collection<IDetailValueObject> coll = vo.getLine(property);
        if (coll == null || coll.isEmpty()) {
            return;
        } else {
            List list = new ArrayList();
            for (IDetailValueObject line : coll) {
                if (line.getOprStatus() == 2 || line.getOprStatus() == 3) {
                    line.setOprStatus((short) 3);
                } else {
                    list.add(line);
                }
            }
            // Removal happens after the loop so the collection is not changed while it is being
            // iterated.
            coll.removeAll(list);
        }
    }

    /**
     * 方法名 : calcul<br>
     * <p>
     * 功能 : 按签约单中未收完的收款计划生成客服明细<br>
     * <p>
     *
     * @param cusVO
     * @throws BfpException
     */
    public void calcul(CustomerServiceFormVO cusVO) throws BfpException {
        if (cusVO == null || cusVO.getSaleVoucher() == null) {
            return;
        }
        SubscribeVVO vo = cusVO.getSaleVoucher();
        try {
            // Pay info is initialised on a clone of the voucher; if cloning fails the voucher
            // object itself is used.
            vo = (SubscribeVVO) vo.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        A_SubscribeVMain main = new A_SubscribeVMain();
        main.initSaleVoucherPayInfo(vo);
        Collection lines = cusVO.getCustomerServiceFormLine();
        if (lines == null) {
            lines = new HashSet();
            cusVO.setCustomerServiceFormLine(lines);
        }

        // On a form whose operation status is 1, old lines are simply cleared; on any other form
        // they are kept and marked 3 next to the new ones.
        if (cusVO.getOprStatus() != 1) {
            for (Iterator it = lines.iterator(); it.hasNext();) {
                CustomerServiceFormLineVO line = (CustomerServiceFormLineVO) it.next();
                line.setOprStatus((short) 3);
            }
        } else {
            lines.clear();
        }

        List pays = new ArrayList(vo.getSubscribeVLine());
        // Plan lines are ordered by planDate before numbering, so the index follows that order.
        CollectionUtils.sort2(pays, "planDate", false);
        int index = 1;
        for (Iterator it = pays.iterator(); it.hasNext();) {
            SubscribeVLineVO sl = (SubscribeVLineVO) it.next();
            // Only lines with a positive unpaid amount are kept, e.g. unpaid amounts 0, 500 and
            // 200 produce two lines with index 1 and 2.
            if (sl.getUnPaymentAmount().compareTo(BigDecimal.ZERO) > 0) {
                CustomerServiceFormLineVO cl = (CustomerServiceFormLineVO) createNewDetailValueObject(
                    getDetailMClass("customerServiceFormLine"));
                cl.setSrcVoucherLineOid(sl.getOid());
                cl.setIndex(index++);
                cl.setProject((ProjectVO) vo.getProject());
                cl.setMoneyName(sl.getMoneyName());
                cl.setShouldReceivedAmount(sl.getAmount());
                cl.setReceivedAmount(sl.getPayedAmount());
                cl.setUnReceivedAmount(sl.getUnPaymentAmount());
                cl.setShouldReceivedDate(sl.getPlanDate());
                cl.setParent(cusVO);
                lines.add(cl);
            }
        }
        cusVO.setCustomerServiceFormLine(lines);
    }

    /**
     * 方法名 : getDateTypeBySaleType<br>
     * <p>
     * 功能 : 根据签约单取签订日期<br>
     * <p>
     *
     * @param vo
     * @param type
     * @return java.util.Date
     * @throws BfpException
     */
    public java.util.Date getDateTypeBySaleType(SubscribeVVO vo, int type) throws BfpException {
        String sql = "";
        if (vo.getSaleVoucherType() == 2) {
            if (type == 1) {
                // For type 1, reads the voucher date of a type-1 voucher in status 2 or 3 for the
                // same room, taking the first row returned; no row gives null.
                sql = "select fVoucherDate voucherDate from tSubscribeV where fsaleVoucherType=1  and fstatus in (2,3) and froom ='" + escapeSql(vo.getRoom().getOid()) + "'";
                List list = this.findBySQLMap(sql);
                if (list == null || list.isEmpty()) {
                    return null;
                } else {
                    Map map = (Map) list.get(0);
                    // The column value is cast to java.util.Date, so the query must return a
                    // date-typed value.
                    java.util.Date date = (java.util.Date) map.get("voucherDate");
                    return date;
                }
            } else if (type == 2) {
                return vo.getVoucherDate();
            } else if (type == 3) {
                return vo.getShouldHandleDate();
            } else if (type == 4) {
                return null;
            }
        } else if (vo.getSaleVoucherType() == 3) {
            if (type == 1) {
                sql = "select fVoucherDate voucherDate from tSubscribeV where fsaleVoucherType=1  and fstatus in (2,3) and froom ='" + escapeSql(vo.getRoom().getOid()) + "'";
                List list = this.findBySQLMap(sql);
                if (list == null || list.isEmpty()) {
                    return null;
                } else {
                    Map map = (Map) list.get(0);
                    java.util.Date date = (java.util.Date) map.get("voucherDate");
                    return date;
                }
            } else if (type == 2) {
                // For a type-3 voucher, type 2 reads the date of the room's type-2 voucher in the
                // same way as type 1; types 3 and 4 then move to the voucher's own dates.
                sql = "select fVoucherDate voucherDate from tSubscribeV where fsaleVoucherType=2  and fstatus in (2,3) and froom ='" + escapeSql(vo.getRoom().getOid()) + "'";
                List list = this.findBySQLMap(sql);
                if (list == null || list.isEmpty()) {
                    return null;
                } else {
                    Map map = (Map) list.get(0);
                    java.util.Date date = (java.util.Date) map.get("voucherDate");
                    return date;
                }
            } else if (type == 3) {
                return vo.getVoucherDate();
            } else if (type == 4) {
                return vo.getShouldHandleDate();
            }
        }
        return null;
    }

    /**
     * 方法名 : batchCheckIn<br>
     * <p>
     * 功能 : 初始化批量入伙录入界面<br>
     * <p>
     *
     * @throws BfpException<br>
     */
    public void batchCheckIn() throws BfpException {
        CustomerServiceFormVO vo = (CustomerServiceFormVO) createNewValueObject();
        // Replaces the kind set by createNewValueObject, so the page works on check-in forms.
        vo.setServiceStatus((short) 5);
        enrollOprValueObject(vo);
        this.addInitData("oprValueObject", vo);

        MUI mui = this.getCurrentEditMUI(this.getMClass());
        this.addInitData("actionList", this.getCurrentMActionList(mui, null));
        this.addInitData("ui", mui);

        this.setConstantData(this.getMClass());

        this.setPropertyMap(this.getMClass(), "oprValueObject");
        // initialData runs after the kind is set, so the schedule query uses type 5.
        this.initialData();
    }

    /**
     * 方法名 : getJqGridModel<br>
     * <p>
     * 功能 : 获取Grid数据的模型<br>
     * <p>
     *
     * @param params
     * @return JSONObject
     * @throws BfpException<br>
     */
    @Override
    public JSONObject getJqGridModel(JSONObject params) throws BfpException {
        String property = getParameter("property") == null ? "" : getParameter("property");
        // A non-empty property in the JSON parameters overrides the request parameter.
        property = StringUtils.isEmpty(params.optString("property")) ? property : params
            .getString("property");
        if ("subLine".equals(property)) {
            List tts = getSubTitleList();
            this.getBfpActivityContext().put(params.getString("titleKey"), tts);
            // Without a pager rowNum is -1; with one, a Page stored under pageKey is created if
            // needed and resized when a positive, different pageSize arrives.
            if (StringUtils.isEmpty((String) params.get("pager"))) {
                params.put("rowNum", -1);
            } else {
                Page page = (Page) this.getBfpActivityContext().get(params.getString("pageKey"));
                if (page == null) {
                    page = new Page();
                    this.getBfpActivityContext().put(params.getString("pageKey"), page);
                }
                if (params.get("pageSize") != null && params.getInt("pageSize") > 0 &&
                    params.getInt("pageSize") != page.getPageSize()) {
                    page.setPageSize(params.getInt("pageSize"));
                    page.autoCalculate();
                }

                params.put("rowNum", page.getPageSize());
            }
            getJqGridUtils().getJqGridEditModel(tts, params);
            // Parameters are stored per property so later data requests for this grid can reuse
            // them.
            this.getBfpActivityContext().put("jqgridParams_" + property, params);
            return params;
        }
        return super.getJqGridModel(params);
    }

    /**
     * 方法名 : getSubTitleList<br>
     * <p>
     * 功能 : 批量入伙界面签约单列表表头<br>
     * <p>
     *
     * @return List
     */
    private List getSubTitleList() {
        List tts = new ArrayList();
        TableTitle tt = new TableTitle();
        tt.setName("primary_oid");
        tt.setDisplay("hidden");
        tt.setWidth(0);
        tts.add(tt);

        tt = new TableTitle();
        tt.setName("index");
        tt.setDisplay("序号");
        tt.setWidth(40);
        tt.setAlign("center");
        tts.add(tt);

        tt = new TableTitle();
        tt.setName("serviceStatus");
        tt.setDisplay("客服状态");
        tt.setWidth(70);
        tts.add(tt);

        tt = new TableTitle();
        tt.setName("roomName");
        tt.setDisplay("房屋名称");
        tt.setWidth(100);
        tts.add(tt);

        tt = new TableTitle();
        tt.setName("saleOpporunity");
        tt.setDisplay("客户");
        tt.setWidth(80);
        tts.add(tt);

        tt = new TableTitle();
        tt.setName("area");
        tt.setDisplay("建筑面积/套内面积");
        tt.setWidth(110);
        tt.setAlign("right");
        tts.add(tt);

        tt = new TableTitle();
        tt.setName("price");
        tt.setDisplay("建筑单价/套内单价");
        tt.setWidth(110);
        tt.setAlign("right");
        tts.add(tt);

        tt = new TableTitle();
        tt.setName("agreementAmount");
        tt.setDisplay("协议总价");
        tt.setWidth(80);
        tt.setFormat("###,##0.00");
        tt.setAlign("right");
        tts.add(tt);

        tt = new TableTitle();
        tt.setName("paymentMode");
        tt.setDisplay("付款方式");
        tt.setWidth(120);
        tts.add(tt);

        tt = new TableTitle();
        tt.setName("sales");
        tt.setDisplay("置业顾问");
        tt.setWidth(80);
        tts.add(tt);
        return tts;
    }

    /**
     * 方法名 : saveSubLine<br>
     * <p>
     * 功能 : 将选中的签约单加入客服单<br>
     *
     * @throws BfpException<br>
     */
    public void saveSubLine() throws BfpException {
        this.parseModeal();
        CustomerServiceFormVO vo = (CustomerServiceFormVO) this.getValueObject();
        String selOids = this.getParameter("seloids");
        // An existing non-empty set is extended; otherwise a new set is started.
        Set subSet = (vo.getSubscribevs() != null && vo.getSubscribevs().size() > 0) ? vo
            .getSubscribevs() : new HashSet();
        // A missing or blank selection returns at once, leaving the form and UI untouched.
        if (selOids == null || "".equals(selOids.trim())) {
            return;
        }

        String[] oidList = selOids.split(",");
        for (int i = 0; i < oidList.length; i++) {
            List subList = new ArrayList();
            if (subList != null) {
                int n = 0;
                for (Iterator<SubscribeVVO> it = subList.iterator(); it.hasNext();) {
                    SubscribeVVO subVO = it.next();
                    if (subVO.getOid().equals(oidList[i])) {
                        break;
                    }
                    n++;
                }
                if (n == subList.size()) {
                    // Each oid is loaded by primary key; an oid that finds no voucher is skipped.
                    SubscribeVVO subVO = (SubscribeVVO) this.findByPrimaryKey("SubscribeVVO",
                        oidList[i]);
                    if (subVO != null) {
                        subSet.add(subVO);
                    }
                }
            }
        }

        vo.setSubscribevs(subSet);

        this.enrollOprValueObject(vo);
        this.addInitData("oprValueObject", vo);
        this.initEditUI();
    }



    // 获取签约单列表信息
    public JSONArray getSubDataList() throws BfpException {
        JSONArray rows = new JSONArray();
        CustomerServiceFormVO vo = (CustomerServiceFormVO) getValueObject();
        if (vo.getSubscribevs() != null && vo.getSubscribevs().size() > 0) {
            List subSet = new ArrayList(vo.getSubscribevs());
            if (subSet != null && subSet.size() > 0) {
                Iterator<SubscribeVVO> it = subSet.iterator();
                int index = 1;
                while (it.hasNext()) {
                    SubscribeVVO subVO = it.next();

                    JSONObject item = new JSONObject();
                    // Each row gets a newly generated id on every call, so row ids are not stable
                    // between requests.
                    item.put("oid", ObjectIdGenerator.generateId(ServiceContext._singleton()
                        .getConnection(getLoginNo())));
                    item.put("index", index);
                    item.put("serviceStatusKey", (short) 5);
                    item.put("serviceStatus", CustomerServiceStatusCon
                        .getName((short) 5));
                    item.put("roomName", subVO.getRoom() != null ? subVO.getRoom().getName() : "");
                    // When an opportunity is present its customer is assumed to be there, since
                    // the name is read without a further check.
                    item.put("saleOpporunity", subVO.getSaleOpporunity() != null ? subVO
                        .getSaleOpporunity().getCustomer().getName() : "");
                    // Areas and prices are joined with a slash, e.g. build 89.50 and inner 72.10
                    // give "89.50/72.10".
                    item.put("area", subVO.getBuildArea() + "/" + subVO.getInnerArea());
                    item.put("price", subVO.getBuildPrice() + "/" + subVO.getInnerPrice());
                    item.put("agreementAmount", subVO.getAgreementAmount());
                    item.put("paymentMode", subVO.getPaymentMode() != null ? subVO.getPaymentMode()
                        .getName() : "");
                    item.put("sales", subVO.getSalesDesc());

                    rows.add(item);
                    index++;
                }
                return rows;
            }
        }
        return rows;
    }

    /**
     * 入伙录入保存
     *
     * @throws BfpException
     */
    public void checkIn_Save() throws BfpException {
        this.parseModeal();
        CustomerServiceFormVO vo = (CustomerServiceFormVO) this.getValueObject();
        if (vo == null || vo.getSubscribevs() == null || vo.getSubscribevs().size() <= 0) {
            return;
        }
        for (Iterator<SubscribeVVO> it = vo.getSubscribevs().iterator(); it.hasNext();) {
            SubscribeVVO subVO = it.next();
            String subOid = subVO.getOid();
            // Counts valid kind-5 forms for this voucher whose schedule has child type 3; any hit
            // blocks saving this voucher.
            String sql =
                "select count(vo.foid) as cnt from TCustomerServiceForm vo left join TSCHEDULEMAINTAIN sch on vo.fschedule = sch.foid where " +
                    "(vo.fstatus = 2 or vo.fstatus = 3) and vo.fservicestatus = '5' and sch.fchildtype = 3" +
                    "  and vo.fsaleVoucher = '" + escapeSql(subOid) + "'";
            List list = this.findBySQLMap(sql);
            int count = 0;
            if (list != null && list.size() > 0) {
                Map map = (Map) list.get(0);
                count = Integer.parseInt(map.get("cnt").toString());
            }

            // The voucher is loaded fresh so deletion and status are checked against stored data
            // rather than the copy in the set.
            SubscribeVVO newSubVO = (SubscribeVVO) findByPrimaryKey("SubscribeVVO", subOid);
            if (newSubVO == null) {
                throw new BfpException("该房屋的签约单已经被删除，请核实!");
            }
            if (newSubVO.getStatus() != 3) {
                throw new BfpException("该房屋的签约单非有效状态，请核实!");
            }
            // The error names the room code and the kind, and stops the loop, so vouchers handled
            // before it have already been submitted.
            if (count > 0) {
                String roomCode = newSubVO.getRoom() != null ? newSubVO.getRoom().getCode() : "";
                throw new BfpException("该房屋" + roomCode + "已经" +
                    CustomerServiceStatusCon.getName(vo.getServiceStatus()) + "完成，请核实!");
            }
            vo.setSaleVoucher(newSubVO);
            vo.setSaleOpporunity(newSubVO.getSaleOpporunity());
            vo.setRoom(newSubVO.getRoom());
            vo.setStatus((short) 2);

            // Operation status 1 makes calcul clear the lines instead of marking them, so each
            // voucher's save carries only its own plan lines.
            vo.setOprStatus((short) 1);

            calcul(vo);

            List<ServiceParam> splist = new ArrayList<ServiceParam>();
            splist.add(new ServiceParam(vo, CustomerServiceFormVO.class));
            InvokeCtrlService("saveCheckIn", splist);
            this.addInitData("returnValue", "true");
        }
    }
    @Override
    protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page) throws BfpException {
        JSONObject jsonObject = super.getJqGridJsonData(params, dataList, page);
        JSONArray jsonArray = (JSONArray) jsonObject.get("rows");
        if (jsonArray != null && !jsonArray.isEmpty()) {
            for (int i = 0; i < jsonArray.size(); i++) {
                JSONObject obj = (JSONObject) jsonArray.get(i);
                // stuff removes the leading comma from the comma-joined list and REPLACE turns the
                // rest into <br>, e.g. owners X 111 and Y 222 give "X 111<br>Y 222".
                String sql="(select REPLACE(stuff(( select ','+l.fname+' '+l.fmobile from TPROPERTYOWNERLINE l where l.fparent=(SELECT top 1 FSALEVOUCHER from TCustomerServiceForm where foid='"+obj.getString("oid")+"') for xml path('')),1,1,''),',','<br>') propertyOwner) ";
                List list=this.findBySQLMap(sql);
                if (list!=null&&!list.isEmpty()){
                    Map map=(Map)list.get(0);
                    Object propertyOwner=map.get("propertyOwner")==null?"":map.get("propertyOwner");
                    // Written under the same name as the column added in getTableTitle; with no
                    // result the cell is an empty string.
                    obj.accumulate("addInfo.propertyOwner", propertyOwner);
                }else{
                    obj.accumulate("addInfo.propertyOwner", "");
                }
            }
            return jsonObject;
        } else {
            return jsonObject;
        }
    }
    @Override
    protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page, String property, MActivity mActivity) throws BfpException {
        return super.getJqGridJsonData(params, dataList, page, property, mActivity);
    }

    @Override
    public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
        return super.save(bfpValueObject);
    }

    @Override
    public void exportTemplateFile() throws BfpException {
        String fileName = "bfpweb";
        BfpPropertiesConfig topconfig = BfpPropertiesConfig._sigleton(fileName);
        topconfig.getConfigProperty("bfp.transferFileHome");
        ServletActionContext.getServletContext().getRealPath("/");
        if ("row".equals(getParameter("grid"))) {
            String serviceStatus = getParameter("otherPar");
            if ("1".equals(serviceStatus)) {
                addInitData("exportFilePath", "RecordCustomerService.xlsx");
            } else if ("2".equals(serviceStatus)) {
                addInitData("exportFilePath", "NoticeCustomerService.xlsx");
            } else if ("3".equals(serviceStatus)) {
                addInitData("exportFilePath", "LoanCustomerService.xlsx");
            } else if ("5".equals(serviceStatus)) {
                addInitData("exportFilePath", "CheckInCustomerService.xlsx");
            } else if ("6".equals(serviceStatus)) {
                addInitData("exportFilePath", "PropertCustomerService.xlsx");
            }
        } else {
            super.exportTemplateFile();
        }
    }

    @Override
    public void importDataFromExcel() {
        super.importDataFromExcel();
    }

    /**
     * 导入grid里的数据（重写）
     */
    @Override
    public void importDataFromExcelHDGridRows() {
        StringBuffer sb = new StringBuffer();
        try {
            List fileItemList = (List) getBfpActivityContext().get("importDataFile");
            if (fileItemList != null && fileItemList.size() > 0) {
                MClass mClass = getMClass();
                String serviceStatus = getParameter("otherPar");
                Map dataMap = getGridData(mClass, fileItemList);
                //导入时使用的唯一标识
                Map uniqueKeys = new HashMap();

                if (!StringUtils.isEmpty(getParameter("uniqueKey"))) {
                    // Each entry "a.b_c" splits at its last dot into key "a" and value "b.c";
                    // entries without a dot are ignored.
                    String[] keys = getParameter("uniqueKey").split(",");
                    for (int i = 0; i < keys.length; i++) {
                        if (keys[i].contains(".")) {
                            int pos = keys[i].lastIndexOf(".");
                            String k = keys[i].substring(0, pos);
                            String v = keys[i].substring(pos + 1);
                            v = v.replaceAll("_", ".");
                            uniqueKeys.put(k, v);
                        }
                    }
                    // The alert type travels inside the same map under _alertType_.
                    uniqueKeys.put("_alertType_", this.getParameter("alertType"));
                }
                dataMap.put("uniqueKeys", uniqueKeys);

                if (dataMap != null && !dataMap.isEmpty()) {
                    List list = (List) dataMap.get("CustomerServiceForm");
                    for (Iterator it = list.iterator(); it.hasNext(); ) {
                        Map map = (Map) it.next();
                        // Looks up the opportunity by company name, project name or short name,
                        // and customer name; the first match replaces the customer name in the
                        // row.
                        String company = (String) map.get("company");
                        String project = (String) map.get("project");
                        String saleOpporunity = (String) map.get("saleOpporunity");
                        String saleVoucher=(String)map.get("saleVoucher");
                        //按公司、项目和客户名称把客户换成销售机会单号
                        String sql = "select sale.fVoucherID as voucherId from " +
                                "tsaleopporunity sale left join TCUSTOMER cus on sale.FCUSTOMER=cus.fOid  " +
                                "left join tproject project on project.fOid=sale.FPROJECT " +
                                "\tleft join TORGUNIT org on org.FOID=sale.fCompanyOid  where " +
                                "org.fname='" + escapeSql(company) + "' and (project.fname='" + escapeSql(project) + "' or project.FSIMPLENAME='" + escapeSql(project) + "') " +
                                " and cus.fname='" + escapeSql(saleOpporunity) + "'";
                        List names = this.findBySQLMap(sql);
                        if (names == null || names.isEmpty()) {
                            // When the name lookup finds nothing and a voucher number is given, a
                            // second lookup also accepts the voucher number; if both fail the row
                            // keeps the customer name.
                            if(StringUtils.isNotEmpty(saleVoucher)){
                            sql =  "select sale.fVoucherID as voucherId from " +
                                    "tsaleopporunity sale left join TCUSTOMER cus on sale.FCUSTOMER=cus.fOid  " +
                                    "left join tproject project on project.fOid=sale.FPROJECT " +
                                    "\tleft join TORGUNIT org on org.FOID=sale.fCompanyOid " +
                                    " Left Join TSUBSCRIBEV xsd On sale.foid = xsd.fsaleopporunity "+
                                    " where " +
                                    "org.fname='" + escapeSql(company) + "' and (project.fname='" + escapeSql(project) + "' or project.FSIMPLENAME='" + escapeSql(project) + "') " +
                                    " and (cus.fname='" + escapeSql(saleOpporunity) + "' or xsd.fVoucherID = '"+escapeSql(saleVoucher)+"')";
                            List names2 = this.findBySQLMap(sql);
                            if (names2 != null && !names2.isEmpty()) {
                                Map name =(Map)names2.get(0);
                                if (name!=null) {
                                    map.put("saleOpporunity", name.get("voucherId"));
                                }
                            }
                            }
                        } else {
                            Map name =(Map)names.get(0);
                            if (name!=null) {
                                map.put("saleOpporunity", name.get("voucherId"));
                            }
                        }
                        // A missing or non-numeric otherPar makes parseShort throw, which the
                        // outer catch reports in errLog.
                        map.put("serviceStatus", CustomerServiceStatusCon.getName(Short.parseShort(serviceStatus)));
                    }
                }
                List paramList = new ArrayList();
                ServiceParam mClassParam = new ServiceParam();
                mClassParam.setParam(this.getMClass());
                mClassParam.setParamType(MClass.class);
                paramList.add(mClassParam);
                ServiceParam mapParam = new ServiceParam();
                mapParam.setParam(dataMap);
                mapParam.setParamType(Map.class);
                paramList.add(mapParam);
                //调用中间层的服务
                List question = (List) this.getServiceInvoker().servcieInvoker(this.getMActivity().getCode(), "importData", paramList);
                if (question != null && question.size() > 0) {
                    sb.append(question.get(0).toString());
                }
                this.getBfpActivityContext().put("queryList", getQueryMain().getQueryDataList(false, true));
            } else {
                // A missing or empty upload leaves only this message in errLog.
                sb.append("上传的文件为空,或者上传的过程中出错！*");
            }
        } catch (Exception e) {
            e.printStackTrace();
            sb.append(e.getMessage());
        }
        // Messages and caught exception text are always published as errLog, empty when nothing
        // was reported.
        this.addInitData("errLog", sb == null ? "" : sb.toString());

    }

    // 转义SQL字符串中的单引号
    private static String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    @Override
    protected Object getPrintData() throws BfpException {
        CustomerServiceFormVO vo = (CustomerServiceFormVO) super.getPrintData();
        A_SubscribeVMain main = new A_SubscribeVMain();
        main.initSaleVoucherPayInfo(vo.getSaleVoucher());
        return vo;
    }

    @Override
    public void modify() throws BfpException {
        super.modify();
        CustomerServiceFormVO vo = (CustomerServiceFormVO) getValueObject();
        if (vo != null) {
            SubscribeVVO subVO = vo.getSaleVoucher();
            if (subVO != null) {
                vo.setRoom(subVO.getRoom());
                vo.setSaleOpporunity(subVO.getSaleOpporunity());
                //显示房屋建筑面积、套内面积，并标识是否实测
                if (subVO.getRoom().getMeasureBuildArea().compareTo(BigDecimal.ZERO)==0) {
                    //未实测
                    vo.setAddInfo("buildArea", subVO.getRoom().getBuildArea().toString()+" ㎡"+" (未实测)");
                    vo.setAddInfo("innerArea", subVO.getRoom().getInnerArea().toString()+" ㎡"+" (未实测)");

                } else {
                    //已实测
                    vo.setAddInfo("buildArea", subVO.getRoom().getBuildArea().toString()+" ㎡"+" (已实测)");
                    vo.setAddInfo("innerArea", subVO.getRoom().getInnerArea().toString()+" ㎡"+" (已实测)");
                }

            }
        }
    }
    @Override
    public void showInformation() throws BfpException {
        super.showInformation();
        CustomerServiceFormVO vo = (CustomerServiceFormVO) getValueObject();
        if (vo != null) {
            SubscribeVVO subVO = vo.getSaleVoucher();
            if (subVO != null) {
                vo.setRoom(subVO.getRoom());
                vo.setSaleOpporunity(subVO.getSaleOpporunity());
                //显示房屋建筑面积、套内面积，并标识是否实测
                if (subVO.getRoom().getMeasureBuildArea().compareTo(BigDecimal.ZERO)==0) {
                    //未实测
                    vo.setAddInfo("buildArea", subVO.getRoom().getBuildArea().toString()+" ㎡"+" (未实测)");
                    vo.setAddInfo("innerArea", subVO.getRoom().getInnerArea().toString()+" ㎡"+" (未实测)");

                } else {
                    //已实测
                    vo.setAddInfo("buildArea", subVO.getRoom().getBuildArea().toString()+" ㎡"+" (已实测)");
                    vo.setAddInfo("innerArea", subVO.getRoom().getInnerArea().toString()+" ㎡"+" (已实测)");
                }

            }
        }
    }
}
