/*
 * Controls the monthly plan summary screens on top of a header/voucher base class. It narrows list
 * and query results to approved plans the current user may see, and it checks whether a plan may
 * be summarized. It also moves the plan's detail lines between the value object and an editable
 * table, using the same XML format in both directions. getTableDataXML writes a Records document,
 * and parseBfpTableDatas reads the submitted Records back, including the "display,hidden,oid"
 * encoding for related objects. Both methods pass each row through a temporary "Temp" entry in the
 * model. State is shared through the activity context keys "initialData", "PromptDataSource",
 * "customWhere" and "promptParamCustomWhere". exportTemplateFile writes the lines to a spreadsheet
 * under the web root.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.fennorex.ris.util.BfpBeanUtils;
import com.opensymphony.webwork.ServletActionContext;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.schedulemanagement.constant.MonthPlanTypeCon;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanEditLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanEditVO;
import org.evlaren.system.organization.vo.PartTimeInformationVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.template.main.HdVoucherMain;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.Text;

/**
 * 月度总结
 */
public class MonthPlanSummaryMain extends HdVoucherMain implements IMonthPlanSummaryMain {
    /**
     * Only the displayInformationProjectPlan action gets the extra edit setup and an explicit
     * initialData call. Every action, including that one, then continues into the base initData.
     */
    public void initData(MAction action) throws BfpException {
        // For this action the edit UI, the action list, constants and property maps are prepared
        // before the common initialization runs.
        if ("displayInformationProjectPlan".equals(action.getCode())) {
            // A single edit MUI is looked up and used for both the action list and the "ui" entry,
            // so both describe the same screen.
            MUI mui = getCurrentEditMUI(this.getMClass());
            this.addInitData("actionList", this.getCurrentMActionList(mui, null));
            this.addInitData("ui", mui);
            this.setConstantData(this.getMClass());
            // The class's property map is registered under the name "oprValueObject" for the page
            // to use.
            this.setPropertyMap(getMClass(), "oprValueObject");
            initialData();
        }
        // This runs for every action, after any special setup above.
        super.initData(action);
    }

    /**
     * The base initialization runs first, so the narrowing below works on the data the base has
     * prepared and is not overwritten by it afterwards.
     */
    public void initialData() throws BfpException {
        super.initialData();
        if ("displayInformationProjectPlan".equals(getAction().getCode())) {
            IBfpValueObject valueObject = getCurrentValueObject();
            // With no current object or no company, there is nothing to narrow to, and the data
            // prepared by the base is left unchanged.
            if (valueObject == null || valueObject.getCompany() == null) {
                return;
            }
            // The company combobox is narrowed to the company of the current object alone. The
            // same company is also appended to the initialData option list for the "company"
            // property, so later OID lookups can find it.
            List comboboxList = (List) this.findValue("model.company");
            // The combobox node pairs the company OID with the company's toString text as its
            // label.
            Node node = new Node(valueObject.getCompany().getOid(), valueObject.getCompany().toString());
            if (comboboxList != null) {
                // Clearing the list before adding at index 0 leaves the combobox with exactly one
                // entry.
                comboboxList.clear();
                comboboxList.add(0, node);
            }

            // Only entries keyed by an MProperty are examined, and other keys are skipped. Each
            // value is cast to a List. parseBfpTableDatas searches these same lists by OID when it
            // resolves bare-OID column values.
            Map initialData = (Map) getBfpActivityContext().get("initialData");
            if (initialData != null) {
                Iterator it = initialData.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    if (entry.getKey() instanceof MProperty) {
                        if (((MProperty) entry.getKey()).getCode().equals("company")) {
                            ((List) entry.getValue()).add(valueObject.getCompany());
                        }
                    }
                }
            }
        }
    }

    /**
     * 总结
     *
     * @throws BfpException
     */
    public void summary() throws BfpException {
        // The request is marked as a UI event, as exportTemplateFile also does.
        this.setUiEvent(true);
        String oid = this.getParameter("oid");

        // findByHQL takes an ordered parameter list. The first entry is the HQL text, typed
        // String, and the second holds the bind values, typed Object[]. Swapping them changes how
        // the invoker reads them.
        List serviceParamList = new ArrayList();
        ServiceParam serviceParam1 = new ServiceParam();
        serviceParam1.setParam("select mpe from MonthPlanEditVO as mpe where mpe.oid=?");
        serviceParam1.setParamType(String.class);
        serviceParamList.add(serviceParam1);

        ServiceParam serviceParam2 = new ServiceParam();
        // The request's "oid" parameter is the only bind value and fills the single "?" in the
        // query.
        serviceParam2.setParam(new Object[]{oid});
        serviceParam2.setParamType(Object[].class);
        serviceParamList.add(serviceParam2);

        // Takes the first match of the plan with the given OID. An empty result throws
        // IndexOutOfBoundsException.
        MonthPlanEditVO edit = (MonthPlanEditVO) ((List) getServiceInvoker().servcieInvoker(null, "findByHQL", serviceParamList)).get(0);

        //判断是否处于调整中
        List planServiceParamList = new ArrayList();
        // The plan itself is passed to findAdjustByEdit. Any non-empty result means an adjustment
        // exists, and the summary is refused.
        planServiceParamList.add(new ServiceParam(edit, MonthPlanEditVO.class));
        List list = (List) InvokeCtrlService("findAdjustByEdit", planServiceParamList);
        if (list != null && list.size() > 0) {
            throw new BfpException("当前计划处于调整中，不允许总结。");
        }

        // The checks run in a fixed order: open adjustment, then status 7 (voided), then any
        // status other than 3 (not approved), then an existing assessor. For example, a plan with
        // status 3 and assessMan already set fails only at the last check.
        if (edit.getStatus() == 7) {
            throw new BfpException("单据已经作废不允许总结");
        }

        if (edit.getStatus() != 3) {
            throw new BfpException("月度计划尚未审批，不允许总结。");
        }
        if (edit.getAssessMan() != null) {
            throw new BfpException("月度计划已经评价，不允许总结。");
        }
        // "create" is returned to the page only after every precondition has passed.
        this.addInitData("returnValue", "create");
    }

    /**
     * Both detail property names are the single name "monthPlanEditLine".
     * displayInformationProjectPlan splits the edit name on commas, so this value yields exactly
     * one table.
     */
    public String getDetailProperty() {
        return "monthPlanEditLine";
    }

    public String getEditDetailProperty() {
        return "monthPlanEditLine";
    }

    /**
     * Builds a visibility filter from the logged-in user's staff record and hands it to the base
     * find through the activity context.
     */
    @Override
    public List find(MQueryScheme queryScheme) throws BfpException {
        int month = new Date().getMonth() + 1;

        // A user without a staff record gets an empty staff OID. The filter then compares the
        // handler and responsible-person OIDs against an empty string.
        String staffOID = this.getUser().getStaff() == null ? "" : this.getUser().getStaff().getOid();
        // getStaff() is null-checked for the staff OID and also here and on the following line.
        String departOID = this.getUser().getStaff() == null || this.getUser().getStaff().getDepartment() == null ? "" : this.getUser().getStaff().getDepartment().getOid();
        Collection coll = this.getUser().getStaff() == null ? null : this.getUser().getStaff().getPartTimeInformation();
        StringBuilder sb = new StringBuilder();

        // The IN list is built as quoted, comma-separated OIDs. An empty list holds a single empty
        // OID so the IN clause stays valid.
        if (!departOID.equals("")) {
            // The own department comes first. For example, department D1 with part-time
            // departments P1 and P2 gives 'D1','P1','P2'. With no own department, the length check
            // keeps a leading comma out and gives 'P1','P2'.
            sb.append("'" + departOID + "'");
        }
        if (coll != null && coll.size() > 0) {
            Iterator it = coll.iterator();
            while (it.hasNext()) {
                PartTimeInformationVO ptiv = (PartTimeInformationVO) it.next();
                // Each part-time entry's department is dereferenced directly, so every entry must
                // have a part-time department.
                sb.append((sb.length() > 0 ? "," : "") + "'" + ptiv.getPartTimeDepartment().getOid() + "'");
            }
        }
        if (sb.length() == 0) sb.append("''");
        this.getBfpActivityContext().put("closeDefaultMClassPermission", true);
        // Only approved plans (status 3) are listed, and only where the user is the handler, a
        // responsible person, or the plan department is the user's own department or one of the
        // user's part-time departments. The default class permission is switched off so this
        // filter takes its place.
        this.getBfpActivityContext().put("customWhere", " and MonthPlanEditVO.status =3  and (MonthPlanEditVO.gestor.oid ='" + staffOID + "' or " +
                "MonthPlanEditVO.responsePeople.oid='" + staffOID + "' or MonthPlanEditVO.planDepart.oid in (" + sb.toString() + " ))"
        );
        // Both context entries are in place before delegating, so the base find can read them when
        // it builds the query.
        return super.find(queryScheme);
    }

    @Override
    public void execAction(MAction action) throws BfpException {
        // Only the queryData and commonQuery actions receive the filter. Every other action goes
        // straight to the base implementation.
        if ("queryData".equals(action.getCode()) || "commonQuery".equals(action.getCode())) {
            // The staff, department and part-time department handling repeats find(). Any change
            // to the visibility rule has to be made in both places to keep list and query results
            // consistent.
            String staffOID = this.getUser().getStaff() == null ? "" : this.getUser().getStaff().getOid();
            String departOID = this.getUser().getStaff() == null || this.getUser().getStaff().getDepartment() == null ? "" : this.getUser().getStaff().getDepartment().getOid();
            Collection coll = this.getUser().getStaff() == null ? null : this.getUser().getStaff().getPartTimeInformation();
            StringBuilder sb = new StringBuilder();

            if (!departOID.equals("")) {
                sb.append("'" + departOID + "'");
            }
            if (coll != null && coll.size() > 0) {
                Iterator it = coll.iterator();
                while (it.hasNext()) {
                    PartTimeInformationVO ptiv = (PartTimeInformationVO) it.next();
                    sb.append((sb.length() > 0 ? "," : "") + "'" + ptiv.getPartTimeDepartment().getOid() + "'");
                }
            }
            // As in find(), an empty department list becomes a single empty OID, so the IN clause
            // keeps one element.
            if (sb.length() == 0) sb.append("''");
            this.getBfpActivityContext().put("closeDefaultMClassPermission", true);
            // This is the same visibility filter as find(), but it is placed under
            // "promptParamCustomWhere" for query actions.
            this.getBfpActivityContext().put("promptParamCustomWhere", "  and MonthPlanEditVO.status =3  and (MonthPlanEditVO.gestor.oid ='" + staffOID + "' or " +
                    "MonthPlanEditVO.responsePeople.oid='" + staffOID + "' or MonthPlanEditVO.planDepart.oid in (" + sb.toString() + " ))"
            );
            // The filter is placed in the context before the base executes the query action.
            super.execAction(action);
        } else
            super.execAction(action);
    }


    public String getExecActionResult(MAction action) {
        // Both the show action and the project-plan display action use the "information" result.
        if ("showInformation".equals(action.getCode()) || "displayInformationProjectPlan".equals(action.getCode())) {
            return "information";
        } else {
            // Actions not listed above use whatever result name the base class chooses.
            return super.getExecActionResult(action);
        }
    }

    /**
     * 月度计划详细行项目的自定义默认显示值
     *
     * @throws BfpException
     */
    public void displayInformationProjectPlan() throws BfpException {
        // The current lines are captured before parseModeal runs, because the line collection on
        // the same value object is read again afterwards.
        Collection oldCollection = ((MonthPlanEditVO) this.getValueObject()).getMonthPlanEditLine();
        // The lines held before parseModeal are kept in a set, and lines from the parsed model are
        // added only if they are absent. The result is the union of old and submitted lines, not
        // just the submitted ones.
        HashSet temp = new HashSet();
        // A null line collection leaves the set empty instead of failing.
        Iterator iter = oldCollection == null ? null : oldCollection.iterator();
        while (iter != null && iter.hasNext()) {
            temp.add(iter.next());
        }

        parseModeal();
        // After parseModeal, the lines now held by the value object are treated as the submitted
        // rows.
        Collection newCollection = ((MonthPlanEditVO) this.getValueObject()).getMonthPlanEditLine();
        Iterator iter1 = newCollection == null ? null : newCollection.iterator();
        while (iter1 != null && iter1.hasNext()) {
            MonthPlanEditLineVO obj = (MonthPlanEditLineVO) iter1.next();
            // An OID whose length is not 18 marks a row the client created. It gets a
            // server-generated ID before it joins the set, so rows with equal content but
            // client-side IDs are not merged by the HashSet.
            if (obj.getOid().length() != 18) {
                obj.setOid(ObjectIdGenerator.generateId(this.getConnection()));
            }
            // HashSet.add does not replace an element it already holds. A line already in the set
            // keeps the instance captured before parsing, and only absent lines are added.
            if (!temp.contains(obj)) {
                temp.add(obj);
            }
        }
        ((MonthPlanEditVO) this.getValueObject()).setMonthPlanEditLine(temp);


        // Each comma-separated name adds two entries. For "monthPlanEditLine" these are
        // tableTitle_monthPlanEditLine and tableData_monthPlanEditLine.
        String[] properties = StringUtils.split(getEditDetailProperty(), ",");
        if (properties != null) {
            for (int i = 0; i < properties.length; i++) {
                this.addInitData("tableTitle_" + properties[i], getTableTitleXML(properties[i]));
                this.addInitData("tableData_" + properties[i], this.getTableDataXML(this.getValueObject(), properties[i]));
            }
        }
        // The edit UI and table actions are set up only after the table data entries are in place.
        this.initEditUI();
        this.setBFPEditTableActions();
        // The "display" parameter is passed through to the page. getTableDataXML reads the same
        // request parameter to decide whether to show only assessed lines.
        this.addInitData("display", this.getParameter("display"));
    }

    /**
     * 重写计划行项目的xml生成方法，控制只显示评价过的行项目
     *
     * @param valueObject
     * @param property
     * @return
     * @throws BfpException
     */
    protected String getTableDataXML(IBfpValueObject valueObject, String property) throws BfpException {
        // Builds a Records root holding one Record per visible line. Each Record has "oid" and
        // "poid" attributes and one child element per table column, named after the property code.
        Element root = new Element("Records");
        Document doc = new Document(root);
        // If there is no table UI item for the property, the method returns an empty Records
        // document.
        MUIItem tableItem = this.getTableMUIItem(property);
        try {
            if (tableItem != null) {
                // A null line collection also yields an empty Records document.
                Collection detailList = ((IHdVO) valueObject).getLine(property);
                if (detailList != null) {
                    List detailDataList = new ArrayList(detailList);
                    // 按行号排序
                    Collections.sort(detailDataList, new Comparator() {
                        public int compare(final Object arg0, final Object arg1) {
                            if (((IDetailValueObject) arg0).getIndex() > ((IDetailValueObject) arg1).getIndex()) {
                                return 1;
                            } else if (((IDetailValueObject) arg0).getIndex() < ((IDetailValueObject) arg1).getIndex()) {
                                return -1;
                            } else {
                                return 0;
                            }
                        }
                    });
                    String display = getParameter("display");
                    Iterator it = detailDataList.iterator();
                    while (it.hasNext()) {
                        // Every line is cast to IDetailValueObject here. When display is "none",
                        // it is also cast to MonthPlanEditLineVO to read isAssess.
                        IDetailValueObject detailValueObject = (IDetailValueObject) it.next();
                        // Rows with operation status 3 are left out of the XML. This matches how
                        // parseBfpTableDatas marks unsaved rows it has dropped.
                        if (detailValueObject.getOprStatus() != 3) {
                            // When display is "none", only lines flagged isAssess are emitted, so
                            // the table shows just the assessed items.
                            if ("none".equals(display) && !((MonthPlanEditLineVO) detailValueObject).isAssess()) {
                                continue;
                            }
                            Element record = new Element("Record");
                            // A missing OID becomes an empty attribute. "poid" is the parent's
                            // OID, which is the same for every record.
                            record.setAttribute("oid", detailValueObject.getOid() == null ? "" : detailValueObject.getOid());
                            record.setAttribute("poid", valueObject.getOid() == null ? "" : valueObject.getOid());
                            // The table item's sub-property items decide which columns are written
                            // and in what order.
                            List subPropertyItemList = ((MSubClassItem) (Object) tableItem).getMSubPropertyItemList();
                            // Each row is placed in the model as "Temp" so its values can be read
                            // through OGNL paths like "model.Temp.<code>". The entry is removed
                            // after the row so it does not carry over to the next row.
                            addInitData("Temp", detailValueObject);
                            for (int i = 0; subPropertyItemList != null && i < subPropertyItemList.size(); i++) {
                                MSubPropertyItem item = (MSubPropertyItem) subPropertyItemList.get(i);
                                // A property without a data type is a relation. A relation with
                                // multiplicity 2 is read as a collection, and any other
                                // multiplicity is read as a single object.
                                if (item.getMProperty().getMDataType() == null) {
                                    if (item.getMProperty()
                                            .getMRelation().getMMultiplicityTypeCon() == 2) {
                                        //子表属性
                                        Collection obj = (Collection) findValue("model.Temp." + item.getMProperty()
                                                .getCode());
                                        String val = "";
                                        if (obj != null) {
                                            Iterator it1 = obj.iterator();
                                            while (it1.hasNext()) {
                                                IBfpValueObject o = (IBfpValueObject) it1.next();
                                                // Component type 1 gets a display, hidden and OID
                                                // triple for each object. Any other component type
                                                // gets only the OIDs joined with "|", for example
                                                // "X|Y".
                                                if (item.getMUIComponentTypeCon() == 1) {
                                                    String oid = o.getOid();
                                                    // The display text is the related class's display
                                                    // property, read from the object and converted with
                                                    // toString.
                                                    String value = BfpBeanUtils.getValueByProperty(o,
                                                            item.getMProperty().getMRelation().getMProperty()
                                                                    .getCode()).toString();
                                                    String hiddenValue = "";
                                                    boolean hasCode = false;
                                                    // The related class's property list is scanned for a
                                                    // property coded "code". The loop stops at the first
                                                    // match.
                                                    List propertyList = item.getMProperty().getMRelation().getMClass().getMPropertyList();
                                                    for (int j = 0; propertyList != null && j < propertyList.size(); j++) {
                                                        MProperty ppt = (MProperty) propertyList.get(j);
                                                        if (ppt.getCode().equals("code")) {
                                                            hasCode = true;
                                                            break;
                                                        }
                                                    }
                                                    if (hasCode) {
                                                        hiddenValue = BfpBeanUtils.getValueByProperty(o, "code").toString();
                                                    } else {
                                                        hiddenValue = value;
                                                    }
                                                    if (StringUtils.isEmpty(val)) {
                                                        // Prompt-component values are encoded as
                                                        // "display,hidden,oid", and multiple objects are
                                                        // joined with "|". For example, two objects become
                                                        // "A,a1,X|B,b1,Y". The "code" property is used as
                                                        // the hidden value only when the related class
                                                        // defines it; otherwise the display value is
                                                        // repeated.
                                                        val = value + "," + hiddenValue + "," + oid;
                                                    } else {
                                                        val = val + "|" + value + "," + hiddenValue + "," + oid;
                                                    }
                                                } else {
                                                    if (StringUtils.isEmpty(val)) {
                                                        val = o.getOid();
                                                    } else {
                                                        val = val + "|" + o.getOid();
                                                    }
                                                }
                                            }
                                        }
                                        // The element is added even when val is empty, so every
                                        // column appears in every record.
                                        Element elei = new Element(item.getMProperty().getCode());
                                        Text txte = new Text(val);
                                        elei.addContent(txte);
                                        record.addContent(elei);
                                    } else {
                                        // A single-valued relation is read as the object itself,
                                        // and its fields are then read through deeper OGNL paths
                                        // on the same Temp entry.
                                        Object obj = findValue("model.Temp." + item.getMProperty().getCode());
                                        String val = "";
                                        if (obj != null) {
                                            if (item.getMUIComponentTypeCon() == 1) {
                                                // The OID and display value are read with separate
                                                // value-stack lookups and cast to String.
                                                String oid = (String) findValue("model.Temp." + item.getMProperty().getCode() + ".oid");
                                                String value = (String) findValue("model.Temp." + item.getMProperty().getCode() + "." + item.getMProperty().getMRelation().getMProperty().getCode());
                                                String hiddenValue = "";
                                                boolean hasCode = false;
                                                List propertyList = item.getMProperty().getMRelation().getMClass().getMPropertyList();
                                                for (int j = 0; propertyList != null && j < propertyList.size(); j++) {
                                                    MProperty ppt = (MProperty) propertyList.get(j);
                                                    if (ppt.getCode().equals("code")) {
                                                        hasCode = true;
                                                        break;
                                                    }
                                                }
                                                if (hasCode) {
                                                    hiddenValue = (String) findValue("model.Temp." + item.getMProperty().getCode() + ".code");
                                                } else {
                                                    hiddenValue = value;
                                                }
                                                // For example, a related object with display
                                                // "Sales", code "S01" and OID X gives "Sales,S01,X".
                                                // If the related class has no "code" property, it
                                                // gives "Sales,Sales,X".
                                                val = value + "," + hiddenValue + "," + oid;
                                            } else {
                                                // Other component types write only the related OID.
                                                // A null relation leaves val as the empty string.
                                                val = (String) findValue("model.Temp." + item.getMProperty().getCode() + ".oid");
                                            }
                                        }
                                        Element elei = new Element(item.getMProperty().getCode());
                                        Text txte = new Text(val);
                                        elei.addContent(txte);
                                        record.addContent(elei);
                                    }
                                } else {
                                    // Primitive values are formatted according to the type
                                    // constant. Each case casts the value to the type it expects.
                                    switch (item.getMProperty().getMDataType().getMPrimitiveTypeCon()) {
                                        case 3: {
                                            // The value read as Boolean is written as "true" or
                                            // "false", and a null value becomes "false".
                                            Boolean value = (Boolean) findValue("model.Temp." + item.getMProperty().getCode());
                                            Element elei = new Element(item.getMProperty().getCode());
                                            Text txte = new Text(value == null ? "false" : value.toString());
                                            elei.addContent(txte);
                                            record.addContent(elei);
                                            break;
                                        }
                                        case 4: {
                                            // The value read as java.sql.Date is formatted with
                                            // the property's own format pattern in the default
                                            // locale. A null value becomes an empty string.
                                            java.sql.Date value = (java.sql.Date) findValue("model.Temp." + item.getMProperty().getCode());
                                            Element elei = new Element(item.getMProperty().getCode());
                                            Text txte = new Text(value == null ? ""
                                                    : new SimpleDateFormat(item.getMProperty().getFormat()).format(value));
                                            elei.addContent(txte);
                                            record.addContent(elei);
                                            break;
                                        }
                                        case 5: {
                                            // The value read as Timestamp is formatted with the
                                            // property's pattern, using Locale.CHINA rather than
                                            // the default locale.
                                            Timestamp value = (Timestamp) findValue("model.Temp." + item.getMProperty().getCode());
                                            Element elei = new Element(item.getMProperty().getCode());
                                            Text txte = new Text(value == null ? ""
                                                    : new SimpleDateFormat(item.getMProperty().getFormat(), Locale.CHINA).format(value));
                                            elei.addContent(txte);
                                            record.addContent(elei);
                                            break;
                                        }
                                        case 7: {
                                            // The value read as BigDecimal is formatted with
                                            // commas removed from the pattern, so no grouping
                                            // separators appear. For example, "#,##0.00" becomes
                                            // "#0.00", and 1234.5 is written as "1234.50".
                                            BigDecimal value = (BigDecimal) findValue("model.Temp." + item.getMProperty().getCode());
                                            Element elei = new Element(item.getMProperty().getCode());
                                            Text txte = new Text(value == null ? "" :
                                                    new DecimalFormat(item.getMProperty().getFormat().replaceAll(",", "")).format(value));
                                            elei.addContent(txte);
                                            record.addContent(elei);
                                            break;
                                        }
                                        default: {
                                            Element elei = new Element(item.getMProperty().getCode());
                                            // Every other type is written as its toString text, or
                                            // as an empty string when null.
                                            Object value = findValue("model.Temp." + item.getMProperty().getCode());
                                            Text txte = new Text(value == null ? "" : value.toString());
                                            elei.addContent(txte);
                                            record.addContent(elei);
                                            break;
                                        }
                                    }
                                }
                            }
                            ((Map) getModel()).remove("Temp");
                            // The record is appended only after all of its columns are built.
                            root.addContent(record);
                        }
                    }
                }
            }
        } catch (Exception ex) {
            // A failure while building rows is printed and swallowed, so the caller gets whatever
            // XML was built up to that point, possibly an empty Records root.
            ex.printStackTrace();
        }
        // Indentation and line separators are set to empty, so the XML is emitted on a single
        // line.
        org.jdom.output.Format format = org.jdom.output.Format.getPrettyFormat();
        // The declared encoding appears in the XML declaration that outputString writes.
        format.setEncoding("UTF-8");
        format.setIndent("");
        format.setLineSeparator("");
        org.jdom.output.XMLOutputter XMLOut = new org.jdom.output.XMLOutputter(format);
        return XMLOut.outputString(doc);
    }

    /**
     * 只保存修改后及新增的行项目
     *
     * @param tblProperty
     * @throws BfpException
     */
    protected void parseBfpTableDatas(String tblProperty) throws BfpException {
        // Works in two phases. First, every current line is copied to oldDetailList, and lines
        // with a null OID or an OID not 18 characters long are removed and marked with operation
        // status 3. Then each Record in the submitted InnerDataSrc XML is matched to a remaining
        // line by OID, or turned into a new detail object, and its column values, index, OID and
        // parent are set from the XML.
        IBfpValueObject valueObject = this.getValueObject();
        // With no value object, neither phase runs.
        if (valueObject == null)
            return;
        Collection detailList = ((IHdVO) valueObject).getLine(tblProperty);
        // oldDetailList keeps every line, including the removed ones. Related objects held by
        // those lines can still be found later when resolving submitted OIDs.
        Collection oldDetailList = new ArrayList();
        if (detailList != null) {
            Iterator it = detailList.iterator();
            while (it.hasNext()) {
                IDetailValueObject detailValueObject = (IDetailValueObject) it.next();
                oldDetailList.add(detailValueObject);
                //若是新建行项目，从行项目集合中删除
                if (detailValueObject.getOid() == null || detailValueObject.getOid().length() != 18) {
                    it.remove();
                    detailValueObject.setOprStatus((short) 3);
                }
            }
        }

        //处理表格发生变化的行项目
        String innerDataSrcXML = getParameter("InnerDataSrc_" + tblProperty);
        // When no XML was submitted, only the first phase has taken effect.
        if (innerDataSrcXML == null)
            return;
        org.jdom.input.SAXBuilder builder = new org.jdom.input.SAXBuilder();
        // 不解析外部实体
        builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
        builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        try {
            // The submitted text is turned into UTF-8 bytes before parsing.
            Document doc = builder.build(new ByteArrayInputStream(innerDataSrcXML.getBytes("UTF-8")));
            Element root = doc.getRootElement();
            // Every child of the root is treated as a record, whatever its element name.
            List recordlist = root.getChildren();
            MClass detailMClass = getDetailMClass(tblProperty);
            List retainDetailList = new ArrayList();
            for (int i = 0; recordlist != null && i < recordlist.size(); i++) {
                Element record = (Element) recordlist.get(i);
                IDetailValueObject detailValueObject = null;
                // Matching searches only the lines that survived the first phase, those with
                // 18-character OIDs. Rows created on the client therefore get a fresh detail
                // object on every submit.
                if (detailList != null) {
                    Iterator it = detailList.iterator();
                    while (it.hasNext()) {
                        IDetailValueObject obj = (IDetailValueObject) it.next();
                        if (obj.getOid() != null && !obj.getOid().equals("") &&
                                obj.getOid().equals(record.getAttributeValue("oid"))) {
                            detailValueObject = obj;
                            break;
                        }
                    }
                }
                if (detailValueObject == null) {
                    // A record with no matching line gets a new detail object of the detail class.
                    detailValueObject = createNewDetailValueObject(detailMClass);
                }

                retainDetailList.add(detailValueObject);

                // Row index follows the order of records in the submitted XML, starting at 1.
                // getTableDataXML sorts on this index.
                detailValueObject.setIndex(i + 1);
                addInitData("Temp", detailValueObject);
                // The OID attribute is copied even to new objects, so a client-side OID carries
                // over. displayInformationProjectPlan later replaces any OID that is not 18
                // characters long.
                detailValueObject.setOid(record.getAttributeValue("oid"));
                List collumns = record.getChildren();
                for (int k = 0; collumns != null && k < collumns.size(); k++) {
                    Element collumn = (Element) collumns.get(k);

                    //找到对应的M层属性

                    for (int j = 0; detailMClass.getMPropertyList() != null && j < detailMClass.getMPropertyList().size(); j++) {
                        MProperty property = detailMClass.getMPropertyList().get(j);
                        if (property.getCode().equals(collumn.getName())) {
                            if (property.getMDataType() == null) {
                                // Empty text clears the relation to null, whatever its
                                // multiplicity.
                                if (collumn.getText() == null || collumn.getText().equals("")) {
                                    this.getOgnlValueStack().setValue("model.Temp." + property.getCode(), null, false);
                                } else {
                                    if (property.getMRelation().getMMultiplicityTypeCon() == 2) {
                                        // This decodes the encoding that getTableDataXML writes.
                                        // Each "|" entry holding a comma is read as
                                        // "display,hidden,oid", and the OID is at index 2. An
                                        // entry with no comma is taken to be a bare OID.
                                        String[] values = collumn.getText().split("\\|");
                                        // A HashSet collapses repeated objects. An OID that cannot
                                        // be resolved adds a null element.
                                        Collection newList = new HashSet();
                                        for (int n = 0; n < values.length; n++) {
                                            if (values[n].indexOf(",") > -1) {
                                                // For an entry "A,a1,X", index 2 is the OID X. An
                                                // entry holding fewer than two commas fails here,
                                                // and the error surfaces as a BfpException.
                                                String[] promptValues = values[n].split(",");
                                                //若界面端选择了一个新的提示选择界面，将从服务器端查找其右对象
                                                //若界面端已有右对象，则直接使用界面端已有对象。
                                                Map promptDataSource = (Map) this.getBfpActivityContext().get("PromptDataSource");
                                                Object promptObj = promptDataSource == null ? null :
                                                        promptDataSource.get(collumn.getName()) == null ? null :
                                                                ((Map) promptDataSource.get(collumn.getName())).get(promptValues[2]);
                                                // The break leaves only the inner loop, so later old
                                                // lines are still scanned. A later match with the
                                                // same OID replaces the earlier one.
                                                if (promptObj == null && oldDetailList != null && oldDetailList.size() > 0) {
                                                    Iterator it = oldDetailList.iterator();
                                                    while (it.hasNext()) {
                                                        IDetailValueObject detailObj = (IDetailValueObject) it.next();
                                                        Object obj = PropertyUtils.getProperty(detailObj, property.getCode());
                                                        if (obj instanceof Collection) {
                                                            Iterator it2 = ((Collection) obj).iterator();
                                                            while (it2.hasNext()) {
                                                                IBfpValueObject o = (IBfpValueObject) it2.next();
                                                                if (promptValues[2].equals(o.getOid())) {
                                                                    promptObj = o;
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                                newList.add(promptObj);
                                            } else {
                                                // A bare OID is resolved from three sources in
                                                // order: the initialData list registered for this
                                                // property, matched by property OID and compared
                                                // after trimming; then the related objects on the
                                                // old lines; then PromptDataSource, keyed by the
                                                // full entry text.
                                                String oidtext = values[n];

                                                //若界面端选择了一个新的提示选择界面，将从服务器端查找其右对象
                                                //若界面端已有右对象，则直接使用界面端已有对象。
                                                Map initailData = (Map) this.getBfpActivityContext().get("initialData");
                                                Object oprObj = null;
                                                Iterator it = initailData.entrySet().iterator();
                                                outer:
                                                while (it.hasNext()) {
                                                    Map.Entry e = (Map.Entry) it.next();
                                                    if (e.getKey() instanceof MProperty) {
                                                        // break outer ends the whole scan as soon as an
                                                        // object matches. The plain break stops after the
                                                        // first entry for this property even when nothing in
                                                        // it matched.
                                                        if (((MProperty) e.getKey()).getOid().equals(property.getOid())) {
                                                            List list = (List) e.getValue();
                                                            for (int s = 0; list != null && s < list.size(); s++) {
                                                                // BeanUtils.getProperty returns the OID as text, and
                                                                // that text is compared with the submitted OID.
                                                                String oid = BeanUtils.getProperty(list.get(s), "oid");
                                                                if (oid.trim().equals(oidtext.trim())) {
                                                                    oprObj = list.get(s);
                                                                    break outer;
                                                                }
                                                            }
                                                            break;
                                                        }
                                                    }
                                                }

                                                if (oprObj == null && oldDetailList != null && oldDetailList.size() > 0) {
                                                    Iterator it1 = oldDetailList.iterator();
                                                    while (it1.hasNext()) {
                                                        IDetailValueObject detailObj = (IDetailValueObject) it1.next();
                                                        Object obj = PropertyUtils.getProperty(detailObj, property.getCode());
                                                        if (obj instanceof Collection) {
                                                            Iterator it2 = ((Collection) obj).iterator();
                                                            while (it2.hasNext()) {
                                                                IBfpValueObject o = (IBfpValueObject) it2.next();
                                                                if (oidtext.equals(o.getOid())) {
                                                                    oprObj = o;
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }

                                                if (oprObj == null) {
                                                    Map promptDataSource = (Map) this.getBfpActivityContext().get("PromptDataSource");
                                                    oprObj = promptDataSource == null ? null :
                                                            promptDataSource.get(collumn.getName()) == null ? null :
                                                                    ((Map) promptDataSource.get(collumn.getName())).get(values[n]);
                                                }
                                                newList.add(oprObj);
                                            }
                                        }
                                        // The existing collection instance is cleared and refilled
                                        // rather than replaced whenever one exists. A new HashSet
                                        // is set only when the property was null.
                                        Collection c = (Collection) this.getOgnlValueStack().findValue("model.Temp." + property.getCode());
                                        if (c == null) {
                                            c = new HashSet();
                                            this.getOgnlValueStack().setValue("model.Temp." + property.getCode(), c, false);
                                        } else {
                                            c.clear();
                                        }
                                        c.addAll(newList);
                                    } else {
                                        // A single-valued relation in the triple form is replaced
                                        // only through its OID at index 2.
                                        if (collumn.getText().indexOf(",") > -1) {
                                            String[] promptValues = collumn.getText().split(",");
                                            // The current OID is read before any replacement. For
                                            // example, submitting "Sales,S01,X" while the line
                                            // already points to X leaves the object unchanged.
                                            String oldOid = (String) this.getOgnlValueStack().findValue("model.Temp." + property.getCode() + ".oid");
                                            // The related object is replaced only when the
                                            // submitted OID differs from the current one, so an
                                            // unchanged selection keeps its loaded object.
                                            if (!promptValues[2].equals(oldOid)) {
                                                //若界面端选择了一个新的提示选择界面，将从服务器端查找其右对象
                                                //若界面端已有右对象，则直接使用界面端已有对象。
                                                Map promptDataSource = (Map) this.getBfpActivityContext().get("PromptDataSource");
                                                Object promptObj = promptDataSource == null ? null :
                                                        promptDataSource.get(collumn.getName()) == null ? null :
                                                                ((Map) promptDataSource.get(collumn.getName())).get(promptValues[2]);
                                                // For single-valued relations, the fallback compares
                                                // each old line's related object directly, not a
                                                // collection.
                                                if (promptObj == null && oldDetailList != null) {
                                                    Iterator it = oldDetailList.iterator();
                                                    while (it.hasNext()) {
                                                        IDetailValueObject detailObj = (IDetailValueObject) it.next();
                                                        Object obj = PropertyUtils.getProperty(detailObj, property.getCode());
                                                        if (obj instanceof IBfpValueObject) {
                                                            if (promptValues[2].equals(((IBfpValueObject) obj).getOid())) {
                                                                promptObj = obj;
                                                                break;
                                                            }
                                                        }
                                                    }
                                                }
                                                // If no source finds the OID, the relation is set to
                                                // null.
                                                this.getOgnlValueStack().setValue("model.Temp." + property.getCode(), promptObj, false);
                                            }
                                        } else {
                                            // A bare OID is compared with the current OID as it
                                            // stands. The same three lookup sources are used, in
                                            // the same order, as in the collection case.
                                            String oldOid = (String) this.getOgnlValueStack().findValue("model.Temp." + property.getCode() + ".oid");
                                            if (!collumn.getText().equals(oldOid)) {
                                                //优先使用业务内存中已有的旧对象，取不到时再查找其他来源
                                                Map initailData = (Map) this.getBfpActivityContext().get("initialData");
                                                Object oprObj = null;
                                                Iterator it = initailData.entrySet().iterator();
                                                outer:
                                                while (it.hasNext()) {
                                                    Map.Entry e = (Map.Entry) it.next();
                                                    if (e.getKey() instanceof MProperty) {
                                                        if (((MProperty) e.getKey()).getOid().equals(property.getOid())) {
                                                            List list = (List) e.getValue();
                                                            for (int s = 0; list != null && s < list.size(); s++) {
                                                                String oid = BeanUtils.getProperty(list.get(s), "oid");
                                                                // The comparison trims both sides, so surrounding
                                                                // spaces in the submitted text do not prevent a
                                                                // match.
                                                                if (oid.trim().equals(collumn.getText().trim())) {
                                                                    oprObj = list.get(s);
                                                                    break outer;
                                                                }
                                                            }
                                                            break;
                                                        }
                                                    }
                                                }
                                                if (oprObj == null && oldDetailList != null) {
                                                    Iterator it1 = oldDetailList.iterator();
                                                    while (it1.hasNext()) {
                                                        IDetailValueObject detailObj = (IDetailValueObject) it1.next();
                                                        Object obj = PropertyUtils.getProperty(detailObj, property.getCode());
                                                        //当行项目没有保存到数据库前，关联父对象的数据
                                                        if (obj instanceof IBfpValueObject) {
                                                            if (collumn.getText().equals(((IBfpValueObject) obj).getOid())) {
                                                                oprObj = obj;
                                                                break;
                                                            }
                                                        }
                                                    }
                                                }
                                                if (oprObj == null) {
                                                    Map promptDataSource = (Map) this.getBfpActivityContext().get("PromptDataSource");
                                                    oprObj = promptDataSource == null ? null :
                                                            promptDataSource.get(collumn.getName()) == null ? null :
                                                                    ((Map) promptDataSource.get(collumn.getName())).get(collumn.getText());
                                                }
                                                // The resolved object, or null when nothing matched,
                                                // replaces the relation on the row.
                                                this.getOgnlValueStack().setValue("model.Temp." + property.getCode(), oprObj, false);
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Only date and timestamp columns are converted here. Every other
                                // primitive type is set with the raw column text.
                                switch (property.getMDataType().getMPrimitiveTypeCon()) {
                                    case 4:
                                        java.sql.Date date = null;
                                        if (collumn.getText() != null && !collumn.getText().equals("")) {
                                            // Dates must arrive in the "yyyy-mm-dd" form, or
                                            // java.sql.Date.valueOf throws, and that error is
                                            // rethrown below as a BfpException.
                                            date = java.sql.Date.valueOf(collumn.getText());
                                        }
                                        // An empty date column sets the property to null.
                                        this.getOgnlValueStack().setValue("model.Temp." + property.getCode(), date, false);
                                        break;
                                    case 5:
                                        Timestamp timestamp = null;
                                        if (collumn.getText() != null && !collumn.getText().equals("")) {
                                            // The client sends timestamps without fractional
                                            // seconds. Appending ".0" produces the "yyyy-mm-dd
                                            // hh:mm:ss.f" form that Timestamp.valueOf requires, so
                                            // "2020-01-02 03:04:05" parses.
                                            timestamp = Timestamp.valueOf(collumn.getText() + ".0");
                                        }
                                        this.getOgnlValueStack().setValue("model.Temp." + property.getCode(), timestamp, false);
                                        break;
                                    default:
                                        this.getOgnlValueStack().setValue("model.Temp." + property.getCode(), collumn.getText(), false);
                                        break;
                                }
                            }
                            // The property scan stops at the first property whose code matches the
                            // column name.
                            break;
                        }
                    }
                }
                // The parent link is set before Temp is removed from the model, because after
                // removal the row can no longer be reached through "model.Temp".
                getOgnlValueStack().setValue("model.Temp.parent", valueObject);
                ((Map) this.getModel()).remove("Temp");
                IHdVO hdVO = (IHdVO) valueObject;
                // Every record, matched or new, is passed to addLine, in the order of the
                // submitted XML.
                hdVO.addLine(tblProperty, detailValueObject);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // Any parse or property error is turned into a BfpException. It carries the original
            // message and that exception's own cause, not the exception itself.
            throw new BfpException(ex.getMessage(), ex.getCause());
        }
    }

    /**
     * Connections are bound to the login number, and an empty or missing login number is rejected
     * before any lookup.
     */
    protected Connection getConnection() throws BfpException {
        // displayInformationProjectPlan calls this to generate line IDs. Without a login number,
        // it fails there with IllegalArgumentException, not BfpException.
        if (getLoginNo() != null && getLoginNo().length() != 0) {
            return ServiceContext._singleton().getConnection(getLoginNo());
        } else {
            throw new IllegalArgumentException("the login number must not be null!");
        }
    }

    /**
     * Applies the submitted model to the plan, then writes its lines to a spreadsheet file and
     * returns the file name to the page.
     */
    public void exportTemplateFile() throws BfpException {
        this.setUiEvent(true);
        try {
            this.parseModeal();
            String fileName = "bfpweb";
            // The transfer directory is read from the "bfpweb" properties under
            // "bfp.transferFileHome". It is appended directly after the web root path.
            BfpPropertiesConfig topconfig = BfpPropertiesConfig._sigleton(fileName);
            String templateFilePath = topconfig.getConfigProperty("bfp.transferFileHome");
            String realPath = ServletActionContext.getServletContext().getRealPath("/");

            // The export file path is the web root plus the configured transfer directory plus
            // "<class code>_<login no>_data.xls". The same user's file is overwritten on each export.
            File excelFile = new File((new StringBuilder()).append(realPath).append(templateFilePath).append(File.separator).append(this.getMClass().getCode()).append("_").append(getLoginNo()).append("_data.xls").toString());
            // createNewFile throws an IOException when the directory does not exist. That error is
            // rethrown below as a BfpException.
            if (!excelFile.exists())
                excelFile.createNewFile();

            List exportData = new ArrayList();
            MonthPlanEditVO mpev = (MonthPlanEditVO) this.getValueObject();
            // The first element is the sheet title and the second is the header row of 19 columns.
            // Each detail list after that must keep the same column order.
            exportData.add((mpev.getResponseDepart() == null ? "" : mpev.getResponseDepart().getName() + " ") + "月度计划任务信息");
            Collection<MonthPlanEditLineVO> col = mpev.getLine("monthPlanEditLine");
            String[] titles = new String[19];
            titles[0] = "主办";
            titles[1] = "计划类型";
            titles[2] = "集团";
            titles[3] = "部门";
            titles[4] = "考核";
            titles[5] = "项目";
            titles[6] = "任务编码";
            titles[7] = "工作项内容";
            titles[8] = "工作成果标准";
            titles[9] = "责任人";
            titles[10] = "权重";
            titles[11] = "计划开始日期";
            titles[12] = "计划完成日期";
            titles[13] = "实际开始日期";
            titles[14] = "实际完成日期";
            titles[15] = "完成率自评%";
            titles[16] = "完成情况说明";
            titles[17] = "评价分数";
            titles[18] = "考核分数";
            exportData.add(titles);
            // Lines are exported in the collection's iteration order with nulls dropped. They are
            // not sorted by index or code.
            List<MonthPlanEditLineVO> pcllist = getPCountLines(col);
            if (pcllist.size() != 0 && !pcllist.isEmpty()) {
                for (int i = 0; i < pcllist.size(); i++) {
                    List detailList = new ArrayList();
                    MonthPlanEditLineVO pclvo = pcllist.get(i);
                    // Rows with operation status 3 are not exported.
                    if (pclvo.getOprStatus() != 3) {
                        // Boolean flags are written as the fixed yes/no texts 是 and 否.
                        detailList.add(pclvo.isIsHost() == true ? "是" : "否");
                        // The plan type is turned into its display name through MonthPlanTypeCon.
                        detailList.add(MonthPlanTypeCon.getName(pclvo.getPlanType()));
                        detailList.add(pclvo.isGroupImport() == true ? "是" : "否");
                        detailList.add(pclvo.isDepartImport() == true ? "是" : "否");
                        detailList.add(pclvo.isAssess() == true ? "是" : "否");
                        detailList.add(pclvo.getProject() == null ? "" : pclvo.getProject().getName());
                        detailList.add(pclvo.getCode() == null ? "" : pclvo.getCode());
                        detailList.add(pclvo.getTaskContent() == null ? "" : pclvo.getTaskContent());
                        detailList.add(pclvo.getStandard() == null ? "" : pclvo.getStandard());
                        // Staff names are joined with commas and no trailing comma. For example,
                        // staff A and B give "A,B", and no staff gives an empty string.
                        String responsePeoples = "";
                        Set responsePeopleSet = pclvo.getResponsePeople();
                        if (responsePeopleSet != null && responsePeopleSet.size() > 0) {
                            Iterator itTemp = responsePeopleSet.iterator();
                            while (itTemp.hasNext()) {
                                StaffVO staff = (StaffVO) itTemp.next();
                                responsePeoples += staff.getName();
                                if (itTemp.hasNext()) {
                                    responsePeoples += ",";
                                }
                            }
                        }
                        detailList.add(responsePeoples);
                        // Weight, dates, percentages and grades are added as raw objects, so their
                        // formatting is left to exportToExcel.
                        detailList.add(pclvo.getWeight());
                        detailList.add(pclvo.getPlanBeginDate());
                        detailList.add(pclvo.getPlanEndDate());
                        detailList.add(pclvo.getRealBeginDate());
                        detailList.add(pclvo.getRealEndDate());
                        detailList.add(pclvo.getFinallyPercent());
                        detailList.add(pclvo.getFinallyRemark());
                        detailList.add(pclvo.getGrade());
                        detailList.add(pclvo.getEvaluateGrade());
                        exportData.add(detailList);
                    }
                }
            }
            TransferDataUtils._singleton().exportToExcel("月度计划任务信息", exportData, excelFile);

            // Only the file name, not the full path, is handed back to the page.
            this.addInitData("exportFilePath", excelFile.getName());
        } catch (IOException e) {
            e.printStackTrace();
            throw new BfpException(e.getMessage(), e);
        }
    }

    /**
     * Returns the non-null lines in iteration order. A null collection gives an empty list.
     */
    public List<MonthPlanEditLineVO> getPCountLines(Collection<MonthPlanEditLineVO> col) {
        List<MonthPlanEditLineVO> list = new ArrayList<MonthPlanEditLineVO>();
        if (col != null) {
            // A null element from the iterator is skipped, so the returned list holds only real
            // lines.
            Iterator iters = col.iterator();
            MonthPlanEditLineVO pslvo = new MonthPlanEditLineVO();
            while (iters.hasNext()) {
                pslvo = (MonthPlanEditLineVO) iters.next();
                if (pslvo != null)
                    list.add(pslvo);
            }
            return list;
        }
        return list;
    }


    /**
     * Runs the base detail setup first, then publishes the plan's lines sorted by code under
     * "detailTableData".
     */
    @Override
    public void initialDetail() throws BfpException {
        super.initialDetail();
        MonthPlanEditVO vo = (MonthPlanEditVO) getValueObject();
        if (vo != null) {
            List detailTableData = new ArrayList();
            Collection lines = vo.getMonthPlanEditLine();
            if (lines != null) {
                detailTableData.addAll(lines);
                //根据编码进行排序
                Collections.sort(detailTableData, new Comparator<MonthPlanEditLineVO>() {
                    @Override
                    public int compare(MonthPlanEditLineVO line1, MonthPlanEditLineVO line2) {
                        // A null code is treated as an empty string, so such lines sort first.
                        // compareTo is lexicographic, so "10" sorts before "9".
                        String code1 = line1.getCode() == null ? "" : line1.getCode();
                        String code2 = line2.getCode() == null ? "" : line2.getCode();
                        return code1.compareTo(code2);
                    }
                });
                // The sorted copy is used only for "detailTableData". The value object gets its
                // own collection back, so its order is not changed.
                vo.setMonthPlanEditLine(lines);
                // When the plan has no line collection, no "detailTableData" entry is added.
                this.addInitData("detailTableData", detailTableData);
            }
        }
    }
}
