/*
 * Drives the edit screen of a room reservation voucher, whose header value object holds a
 * collection of reservation lines with one room each. Actions load or rebuild the header and copy
 * building, floor, unit, model, areas and status from each line's room onto the line. Results
 * reach the page through addInitData and enrollOprValueObject, usually in that order and followed
 * by initEditUI. Checks and lookups are delegated by name to control services through
 * InvokeCtrlService, with arguments packed as ServiceParam lists whose order and declared types
 * must match the service. Handlers that answer a single page request set the UI-event flag, call
 * parseModeal when they need the submitted form, and return their answer as the "returnValue" init
 * data.
 */
package org.evlaren.crm.sale.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;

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

import org.apache.commons.beanutils.BeanUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBasicDataVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.crm.sale.vo.SaleRoomReserveLineVO;
import org.evlaren.crm.sale.vo.SaleRoomReserveVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MEnumerationLiteral;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.taglib.data.Node;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.Text;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

/**
 * Most screen flow is inherited from PHdVoucherMain; the overrides here add the room-specific line
 * handling, the line table's column XML and the reservation checks.
 */
public class SaleRoomReserveMain extends PHdVoucherMain implements
        ISaleRoomReserveMain {

    /**
     * Returns the annex collection, while the editable line table is driven by
     * getEditDetailProperty, so the two detail collections are handled by different inherited
     * paths.
     */
    public String getDetailProperty() {
        return "saleRoomReserveAnnex";
    }

    @Override
    public String getEditDetailProperty() {
        // A single property name; initEditTable_ splits this value on commas, so a value such as
        // "a,b" would build two tables.
        return "saleRoomReserveLine";
    }


    @Override
    public void execAction(MAction action) throws BfpException {
        super.execAction(action);
    }

    @Override
    public String getExecActionResult(MAction act) {
        // Maps the "showInformation" action code to a result name of the same text; every other
        // action code falls back to the parent's mapping.
        if ("showInformation".equals(act.getCode()))
        {
            return "showInformation";
        } else
            return super.getExecActionResult(act);
    }

    @Override
    public void modify() throws BfpException {
        // super.modify loads the voucher first. The loop below then overwrites each line's
        // building, floor, unit, model, areas and room status with the values on its current room,
        // so the page shows the room record's data rather than what was stored on the line.
        super.modify();
        SaleRoomReserveVO vo = (SaleRoomReserveVO) this.getValueObject(); // 获取当前VO
        if (vo != null) {
            // 子表
            Collection col = vo.getSaleRoomReserveLine();
            if (col != null) {
                Iterator iters = col.iterator();
                SaleRoomReserveLineVO line;
                while (iters.hasNext()) {
                    line = (SaleRoomReserveLineVO) iters.next();
                    // Lines without a room keep their stored values unchanged.
                    if (line.getRoom() != null) {
                        RoomVO room = line.getRoom();
                        line.setBuilding(room.getBuilding());
                        line.setLayerNo(room.getLayerNo());
                        line.setUnitNo(room.getUnitNo());
                        line.setRoomModel(room.getRoomModel());
                        line.setBuildArea(room.getBuildArea());
                        line.setInnerArea(room.getInnerArea());
                        line.setRoomStatus(room.getRoomStatus());
                    }
                }
            }
        }
        // Publishing and enrolling come after the refresh, so the page and the operation object
        // both receive the updated lines before initEditUI builds the screen from them.
        addInitData("oprValueObject", vo);
        enrollOprValueObject(vo);
        initEditUI();
    }


    @Override
    public void showInformation() throws BfpException {
        super.showInformation();
        // The same view loading as the parent, followed by a service pass over the lines and the
        // editable table data.
        SaleRoomReserveVO vo = (SaleRoomReserveVO) this.getValueObject();
        if (vo != null) {
            Collection col = vo.getSaleRoomReserveLine();
            if (col != null) {
                List<ServiceParam> splist = new ArrayList<ServiceParam>();
                splist.add(new ServiceParam(col, Collection.class));
                // The control service "setSaleRoomLine" receives the whole line collection, and
                // its return value, cast to Collection, replaces the lines held by the voucher.
                col = (Collection) InvokeCtrlService("setSaleRoomLine", splist);

            }
            // Runs even when the collection was null, in which case the line collection is set
            // back to null.
            vo.setSaleRoomReserveLine(col);// 子表初始化
        }
        this.addInitData("oprValueObject", vo);
        enrollOprValueObject(vo);
        // Calls the parent's initEditUI directly, then initEditTable_ publishes the column XML and
        // row data of the line table.
        super.initEditUI();
        initEditTable_();
    }


    /**
     * 初始化子表数据
     */
    public void initEditTable_() throws BfpException {
        // For each comma-separated property name two init-data entries are added:
        // "tableTitle_<name>" from getTableTitleXML_ and "tableData_<name>" from the inherited
        // getTableDataXML. With "saleRoomReserveLine" this yields "tableTitle_saleRoomReserveLine"
        // and "tableData_saleRoomReserveLine".
        if (this.getEditDetailProperty() != null) {
            String[] properties = StringUtils.split(this.getEditDetailProperty(),
                    ",");
            if (properties != null) {
                for (int i = 0; i < properties.length; i++) {
                    addInitData("tableTitle_" + properties[i],
                            getTableTitleXML_(properties[i]));
                    addInitData("tableData_" + properties[i],
                            getTableDataXML(this.getValueObject(), properties[i]));
                }
            }
            // Table actions are set once after all tables, and only when an edit detail property
            // exists.
            this.setBFPEditTableActions();
        }
    }


    /**
     * 生成tableTitle
     */
    protected String getTableTitleXML_(String property) throws BfpException {

        // Builds a document rooted at "Collumns" with one "Collumn" child per sub-property of the
        // table's metadata item. When no item is found the empty root is still serialized and
        // returned.
        Element root = new Element("Collumns");
        Document doc = new Document(root);

        // The item is cast to MSubClassItem below; any other MUIItem type would raise
        // ClassCastException.
        MUIItem tableItem = this.getTableMUIItem(property);
        if (tableItem != null) {
            root.setAttribute("hasSum", String
                    .valueOf(((MSubClassItem) tableItem).isHasSum()));
            List subPropertyItemList = ((MSubClassItem) tableItem)
                    .getMSubPropertyItemList();
            // The list is copied so that sorting does not reorder the list held by the metadata
            // item. The item objects are shared, so the width 80 of the whetherCountermand column
            // is written below without being set on them.
            subPropertyItemList = new ArrayList(subPropertyItemList);
            // Orders columns by tableSeqNo ascending. Equal numbers compare as 0, and
            // Collections.sort is stable, so such columns keep their metadata order.
            Collections.sort(subPropertyItemList, new Comparator() {

                @Override
                public int compare(Object o1, Object o2) {
                    if (((MSubPropertyItem) o1).getTableSeqNo() > ((MSubPropertyItem) o2).getTableSeqNo()) {
                        return 1;
                    }
                    if (((MSubPropertyItem) o1).getTableSeqNo() < ((MSubPropertyItem) o2).getTableSeqNo()) {
                        return -1;
                    }
                    return 0;
                }
            });
            for (int i = 0; subPropertyItemList != null
                    && i < subPropertyItemList.size(); i++) {
                MSubPropertyItem item = (MSubPropertyItem) subPropertyItemList
                        .get(i);

                Element collumn = new Element("Collumn");

                Element name = new Element("name");
                // The column name is the property code; the default lookup below uses the same
                // code, while the readOnly lookup uses the property oid.
                Text txtName = new Text(item.getMProperty().getCode());
                name.addContent(txtName);
                collumn.addContent(name);

                // The hidden element is always written empty.
                Element hidden = new Element("hidden");
                collumn.addContent(hidden);

                Element headers = new Element("headers");
                Element header = new Element("header");
                // The header falls back to the property name when the item has no label.
                Text txtHeader = new Text(item.getLable() == null ? item
                        .getMProperty().getName() : item.getLable());
                header.addContent(txtHeader);
                headers.addContent(header);
                collumn.addContent(headers);

                Element width = new Element("width");
                // Example: a column coded "whetherCountermand" gets width "80"; any other column
                // uses its item width, so a width of 120 gives "120".
                Text txtWidth = new Text(String.valueOf(item.getMProperty().getCode().equals("whetherCountermand") ? 80 : item.getWidth()));
                width.addContent(txtWidth);
                collumn.addContent(width);

                Element align = new Element("align");
                // Right alignment only when the data type exists and its primitive type constant
                // is 1 or 7; otherwise the align element is written empty.
                if (item.getMProperty().getMDataType() != null
                        && (item.getMProperty().getMDataType()
                        .getMPrimitiveTypeCon() == 1 || item
                        .getMProperty().getMDataType()
                        .getMPrimitiveTypeCon() == 7)) {
                    Text txtAlign = new Text("right");
                    align.addContent(txtAlign);
                }
                collumn.addContent(align);

                Element component = new Element("component");
                // The component type constant selects the widget text: 1 gives promptpicker, 2
                // combobox, 3 time or date, 7 int, float or text, 12 check, and any other value
                // text.
                switch (item.getMUIComponentTypeCon()) {
                    case 1: {
                        // The context value "attachment_filter" defaults to an empty string; it is
                        // only used further down for related classes that are trees.
                        String attachment_filter = getBfpActivityContext().get(
                                "attachment_filter") == null ? ""
                                : (String) getBfpActivityContext().get(
                                "attachment_filter");

                        Text txtComponent = new Text("promptpicker");
                        component.addContent(txtComponent);

                        // The property must have a relation with a class here; the prompt picker
                        // needs the related class code.
                        String mClassCode = item.getMProperty().getMRelation()
                                .getMClass().getCode();
                        component.setAttribute("mClassCode", mClassCode);
                        Map opps = this.getBfpTableOrgPromptpicker();
                        // Keys have the form "<table property>.<column code>", for example
                        // "saleRoomReserveLine.room". Ampersands in the configured value are
                        // encoded as %26 so they stay inside the param value, and an empty value
                        // leaves no param attribute at all.
                        if (opps != null
                                && opps.containsKey(property + "."
                                + item.getMProperty().getCode())) {// 控制在table上的promptpicker
                            // oid
                            // 参数
                            String param = (String) opps.get(property + "."
                                    + item.getMProperty().getCode());
                            if (!StringUtils.isEmpty(param)) {
                                param = param.replaceAll("&", "%26");
                                component.setAttribute("param", param
                                        + "%26isOrgUnit=true");
                            }
                        } else {
                            // Org-unit classes without a configured param get a fixed one.
                            // Example: a Staff column coded "reserveMan" gets
                            // "%26property=reserveMan%26component=reserveMan%26multiSelect=false%26hasCompany=true%26isOrgUnit=true%26type=0".
                            if ("Company".equals(mClassCode)
                                    || "Department".equals(mClassCode)
                                    || "FirmPosition".equals(mClassCode)
                                    || "Staff".equals(mClassCode)
                                    || "OrgUnit".equals(mClassCode)) {
                                String param = "%26property="
                                        + item.getMProperty().getCode()
                                        + "%26component="
                                        + item.getMProperty().getCode()
                                        + "%26multiSelect=false%26hasCompany=true";
                                // Type codes by class: Company "3", Department "1", FirmPosition
                                // "2", Staff "0", OrgUnit "4".
                                String type = "1";
                                if ("Company".equals(mClassCode)) {
                                    type = "3";
                                } else if ("Department".equals(mClassCode)) {
                                    type = "1";
                                } else if ("FirmPosition".equals(mClassCode)) {
                                    type = "2";
                                } else if ("Staff".equals(mClassCode)) {
                                    type = "0";
                                } else if ("OrgUnit".equals(mClassCode)) {
                                    type = "4";
                                }
                                component
                                        .setAttribute("param", param
                                                + "%26isOrgUnit=true%26type="
                                                + type);
                            }
                            // 控制在table上
                            // 科目prompt的nodeFilter的条件和一些常用默认条件
                            else if ("ProjectAccountLine".equals(mClassCode)
                                    || "CmpAndProAccountLine".equals(mClassCode)) {
                                // Account-line classes get a "comsubject" and a "prosubject"
                                // attribute from two maps keyed the same way as the org map; each
                                // is added only when its map holds a non-empty value for this
                                // column.
                                Map companySubject = this
                                        .getCompanySubjectPromptpicker();
                                if (companySubject != null
                                        && companySubject.containsKey(property
                                        + "."
                                        + item.getMProperty().getCode())) {
                                    String s = (String) companySubject
                                            .get(property
                                                    + "."
                                                    + item.getMProperty()
                                                    .getCode());
                                    if (!StringUtils.isEmpty(s)) {
                                        s = s.replaceAll("&", "%26");
                                        component.setAttribute("comsubject", s);
                                    }
                                }
                                Map prosubject = this
                                        .getProjectSubjectPromptpicker();
                                if (prosubject != null
                                        && prosubject.containsKey(property
                                        + "."
                                        + item.getMProperty().getCode())) {
                                    String s = (String) prosubject
                                            .get(property
                                                    + "."
                                                    + item.getMProperty()
                                                    .getCode());
                                    if (!StringUtils.isEmpty(s)) {
                                        s = s.replaceAll("&", "%26");
                                        component.setAttribute("prosubject", s);
                                    }
                                }
                            }
                        }
                        // The tree flag is written as "1" or "0" from the related class.
                        component.setAttribute("tree", item.getMProperty()
                                .getMRelation().getMClass().isTree() ? "1" : "0");
                        if (item.getMProperty().getMRelation().getMClass()
                                .isTree()) {
                            // For tree classes the encoded filter becomes the whole param when
                            // none was set, or is appended to the existing param.
                            if (component.getAttribute("param") == null) {
                                component.setAttribute("param",
                                        attachment_filter.replaceAll("&", "%26"));
                            } else {
                                component.setAttribute("param", component
                                        .getAttribute("param")
                                        + attachment_filter
                                        .replaceAll("&", "%26"));
                            }
                        }
                        // The query scheme attribute is only written when the item names one.
                        if (item.getMQueryScheme() != null) {
                            component.setAttribute(
                                    "queryScheme",
                                    item.getMQueryScheme().getCode());
                        }
                        // "value" is the code of the relation's target property, the property the
                        // picker fills in.
                        component.setAttribute("value", item.getMProperty()
                                .getMRelation().getMProperty().getCode());

                        List propertyList = item.getMProperty().getMRelation()
                                .getMClass().getMPropertyList();
                        // When the related class was loaded without its property list, the full
                        // class is fetched with "getClassAllByCode" by login number and class
                        // code, in that order, and stored on the relation, so later uses of that
                        // same relation object skip the fetch.
                        if (propertyList == null) {
                            List paramList = new ArrayList();

                            ServiceParam param = new ServiceParam();
                            param.setParam(getLoginNo());
                            param.setParamType(String.class);
                            paramList.add(param);

                            param = new ServiceParam();
                            param.setParam(item.getMProperty().getMRelation()
                                    .getMClass().getCode());
                            param.setParamType(String.class);
                            paramList.add(param);

                            MClass mClass = (MClass) getServiceInvoker()
                                    .servcieInvoker(null, "getClassAllByCode",
                                            paramList);

                            item.getMProperty().getMRelation().setMClass(mClass);

                            propertyList = item.getMProperty().getMRelation()
                                    .getMClass().getMPropertyList();
                        }

                        // "hiddenValue" becomes "code" when the related class has a property named
                        // code; otherwise it is the relation target's code. Example: a class with
                        // properties name and code gives "code".
                        boolean hasCode = false;
                        for (int j = 0; propertyList != null
                                && j < propertyList.size(); j++) {
                            MProperty ppt = (MProperty) propertyList.get(j);
                            if (ppt.getCode()
                                    .equals("code")) {
                                hasCode = true;
                                break;
                            }
                        }
                        if (hasCode) {
                            component.setAttribute("hiddenValue",
                                    "code");
                        } else {
                            component.setAttribute("hiddenValue", item
                                    .getMProperty().getMRelation().getMProperty()
                                    .getCode());
                        }
                    }
                    break;
                    case 2: {
                        Text txtComponent = new Text("combobox");// select
                        component.addContent(txtComponent);

                        if (item.getMProperty().getMDataType() != null) {
                            if (item.getMProperty().getMDataType()
                                    .getMEnumerationType() != null
                                    && item.getMProperty().getMDataType()
                                    .getMEnumerationType()
                                    .getMEnumerationLiteralList() != null) {
                                // Options read "name,id" pairs joined by semicolons. Example:
                                // literals "A " with id 1 and "B" with id 2 give "A,1;B,2", since
                                // names are trimmed and the trailing semicolon is removed. An
                                // empty literal list gives "".
                                StringBuffer options = new StringBuffer();
                                for (int j = 0; j < item.getMProperty()
                                        .getMDataType().getMEnumerationType()
                                        .getMEnumerationLiteralList().size(); j++) {
                                    MEnumerationLiteral literal = item
                                            .getMProperty().getMDataType()
                                            .getMEnumerationType()
                                            .getMEnumerationLiteralList().get(j);
                                    options.append(literal.getName().trim())
                                            .append(",").append(literal.getId())
                                            .append(";");
                                }
                                if (options.length() > 0) {
                                    options = options.deleteCharAt(options
                                            .length() - 1);
                                }
                                component.setAttribute("options", options
                                        .toString());
                            }
                        } else {
                            // Used only when the property has no data type. The list of choices
                            // comes from the context's "initialData", matched by MProperty oid;
                            // the first matching entry wins and the loop stops.
                            Map initialData = (Map) this.getBfpActivityContext()
                                    .get("initialData");
                            List cmbDatas = null;
                            if (initialData != null) {
                                Iterator it = initialData.entrySet().iterator();
                                while (it.hasNext()) {
                                    Map.Entry entry = (Map.Entry) it.next();
                                    if (((MProperty) entry.getKey()).getOid()
                                            .equals(
                                                    item.getMProperty().getOid())) {
                                        cmbDatas = (List) entry.getValue();
                                        break;
                                    }
                                }

                            }
                            if (cmbDatas != null) {
                                StringBuffer options = new StringBuffer();
                                Iterator it = cmbDatas.iterator();
                                while (it.hasNext()) {
                                    IBfpValueObject vo = (IBfpValueObject) it
                                            .next();
                                    // If reading the display property fails, the text stays "" and
                                    // that option is written as ",<oid>".
                                    String text = "";
                                    try {
                                        text = BeanUtils.getProperty(vo, item
                                                .getMProperty().getMRelation()
                                                .getMProperty().getCode());
                                    } catch (Exception e) {
                                    }
                                    options.append(text).append(",").append(
                                            vo.getOid()).append(";");
                                }
                                if (options.length() > 0) {
                                    options = options.deleteCharAt(options
                                            .length() - 1);
                                }
                                component.setAttribute("options", options
                                        .toString());
                            }
                        }
                    }
                    break;
                    case 3: {
                        // dataType 0 gives "time" and 1 gives "date"; any other value leaves the
                        // component text empty.
                        if (item.getDataType() == 0) {
                            Text txtComponent = new Text("time");
                            component.addContent(txtComponent);
                        } else if (item.getDataType() == 1) {
                            Text txtComponent = new Text("date");
                            component.addContent(txtComponent);
                        }
                    }
                    break;
                    case 7: {
                        // dataType 1 gives "int", 2 gives "float" plus the property's scale, and
                        // anything else "text".
                        if (item.getDataType() == 1) {
                            Text txtComponent = new Text("int");
                            component.addContent(txtComponent);
                        } else if (item.getDataType() == 2) {
                            Text txtComponent = new Text("float");
                            component.addContent(txtComponent);

                            component.setAttribute("scale", String.valueOf(item
                                    .getMProperty().getScale()));
                        } else {
                            Text txtComponent = new Text("text");
                            component.addContent(txtComponent);
                        }
                    }
                    break;
                    case 12: {
                        Text txtComponent = new Text("check");
                        component.addContent(txtComponent);
                    }
                    break;
                    default:
                        Text txtComponent = new Text("text");
                        component.addContent(txtComponent);
                        break;
                }
                collumn.addContent(component);

                Element defaultValue = new Element("default");
                // Defaults come from "model.bfpTableDefault.<property>.<code>". Basic data is
                // written as "name,code,oid", for example "A,01,x"; a voucher as
                // "voucherID,voucherID,oid"; any other object by toString. No default leaves the
                // element empty.
                Object obj = this.findValue("model.bfpTableDefault."
                        + property + "." + item.getMProperty().getCode());
                if (obj != null) {
                    if (obj instanceof IBasicDataVO) {
                        Text defaultVal = new Text(((IBasicDataVO) obj)
                                .getName()
                                + ","
                                + ((IBasicDataVO) obj).getCode()
                                + ","
                                + ((IBasicDataVO) obj).getOid());
                        defaultValue.addContent(defaultVal);
                    } else if (obj instanceof IVoucherVO) {
                        Text defaultVal = new Text(((IVoucherVO) obj)
                                .getVoucherID()
                                + ","
                                + ((IVoucherVO) obj).getVoucherID()
                                + ","
                                + ((IBfpValueObject) obj).getOid());
                        defaultValue.addContent(defaultVal);
                    } else {
                        Text defaultVal = new Text(obj.toString());
                        defaultValue.addContent(defaultVal);
                    }
                }
                collumn.addContent(defaultValue);

                Element readOnly = new Element("readOnly");
                // readOnly takes the first element of the list under the first key, in HashMap
                // iteration order, whose text contains the property's oid. A substring match is
                // enough; with no match the item's own readOnly flag is used.
                HashMap componentStatus = (HashMap) this
                        .findValue("model.componentStatus");
                boolean has = false;
                if (componentStatus != null) {
                    Iterator it = componentStatus.keySet().iterator();
                    while (it.hasNext()) {
                        String key = (String) it.next();
                        // 取第一个包含该属性oid的状态
                        if (key.indexOf(item.getMProperty().getOid()) != -1) {
                            List l = (List) componentStatus.get(key);
                            Text readOnlyTxt = new Text(String.valueOf(l
                                    .get(0)));
                            readOnly.addContent(readOnlyTxt);
                            has = true;
                            break;
                        }
                    }
                }
                if (!has) {
                    Text readOnlyTxt = new Text(String.valueOf(item
                            .isReadOnly()));
                    readOnly.addContent(readOnlyTxt);
                }
                collumn.addContent(readOnly);

                // Per-column sum flag, separate from the table-level hasSum attribute on the root.
                Element hasSum = new Element("hasSum");
                Text hasSumTxt = new Text(String.valueOf(item.isHasSum()));
                hasSum.addContent(hasSumTxt);
                collumn.addContent(hasSum);

                root.addContent(collumn);

            }

        }
        // Pretty printing with tab indent and "\n" line breaks; the returned string is declared
        // with GBK encoding in its XML header.
        Format format = Format.getPrettyFormat();
        format.setEncoding("GBK");
        format.setIndent("\t");
        format.setLineSeparator("\n");
        XMLOutputter XMLOut = new XMLOutputter(format);

        return XMLOut.outputString(doc);
    }


    @Override
    public void changeProject() throws BfpException {
        // The project is read from the current object before createNewValueObject replaces it. The
        // new object then gets back only that project, so other entered fields return to their
        // defaults.
        ProjectVO project = (ProjectVO) BfpBeanUtils.getValueByProperty(
                this.getValueObject(), "project");
        // createNewValueObject applies its own defaults here too: reserve man, department, start
        // date and a room line when "roomOid" is posted.
        SaleRoomReserveVO vo = (SaleRoomReserveVO) this.createNewValueObject();
        if (project != null) {
            // BfpBeanUtils sets the project with IProjectVO as the declared parameter type of the
            // setter.
            BfpBeanUtils.setValue(vo, "project", project,
                    new Class[]{IProjectVO.class});
        }
        addInitData("oprValueObject", vo);
        enrollOprValueObject(vo);
        initEditUI();
    }


    @Override
    public void setQeruySchemeParam() throws BfpException {
        // Only the "selectRoom" component gets a custom where fragment; every other component
        // falls through to the parent's handling.
        this.setUiEvent(true);
        SaleRoomReserveVO vo = (SaleRoomReserveVO) this.getValueObject();
        String component = this.getParameter("component");
        if (component.equals("selectRoom")) {
            // The fragments restrict rooms to the voucher's project and roomStatus 2, and exclude
            // any room referenced by a subscription, a sale contract, a sale transaction's new
            // room with transactionType 2, or a reservation line whose parent voucher has status
            // 2. Each of these sub-queries also filters on status 2. The voucher and its project
            // must be non-null.
            String hql_roomStatus = " and RoomVO.roomStatus = 2";
            // The project oid is quote-doubled before it is placed between single quotes in the
            // HQL text.
            String hql_p = " and RoomVO.building.project='"
                    + toHqlStringLiteralContent(String.valueOf(vo.getProject().getOid())) + "'";
            String hql_bu = " and RoomVO.oid not in (select SubscribeVVO.room.oid from SubscribeVVO  SubscribeVVO where SubscribeVVO.status = 2) "
                    + "and RoomVO.oid not in (select SaleContractVO.room.oid from SaleContractVO SaleContractVO where SaleContractVO.status = 2) "
                    + " and RoomVO.oid not in "
                    + "(select SaleTransactionVO.newRoom.oid from SaleTransactionVO SaleTransactionVO  where SaleTransactionVO.status = 2"
                    + " and SaleTransactionVO.transactionType=2) "
                    + " and RoomVO.oid not in (select SaleRoomReserveLineVO.room.oid from SaleRoomReserveLineVO SaleRoomReserveLineVO where SaleRoomReserveLineVO.parent.oid in( select SaleRoomReserveVO.oid from SaleRoomReserveVO SaleRoomReserveVO where SaleRoomReserveVO.status = 2)) ";
            // Stored in the activity context as "promptParamCustomWhere", in the order project,
            // room status, exclusions; each fragment begins with " and".
            getBfpActivityContext().put(
                    "promptParamCustomWhere",
                    hql_p + hql_roomStatus
                            + hql_bu);
        } else {
            super.setQeruySchemeParam();
        }
        // "true" is returned in both branches.
        addInitData("returnValue", "true");

    }

    private static String toHqlStringLiteralContent(String value) {
        // Doubles each single quote, so "a'b" becomes "a''b"; null is returned as null.
        return value == null ? null : value.replace("'", "''");
    }

    public void changeReserveMan() throws BfpException {
        // Fills the reservation department from the reserve man. With a posted firm position oid,
        // the department comes from walking up that position's parents; otherwise it is the staff
        // member's own department. The return value is "oid,name", or "" when nothing is found.
        this.setUiEvent(true);
        String result = "";

        SaleRoomReserveVO vo = (SaleRoomReserveVO) this.getValueObject();
        if (vo != null && vo.getReserveMan() != null
                && vo.getReserveMan() != null) {
            StaffVO svo = vo.getReserveMan();
            String firmPostionOid = this
                    .getParameter("model.oprValueObject.reserveMan_firmPosition");

            if (!StringUtils.isEmpty(firmPostionOid)) {
                List<ServiceParam> paramList = new ArrayList<ServiceParam>();
                // findByPrimaryKey takes the class name and then the oid, both declared as String.
                ServiceParam param = new ServiceParam("FirmPositionVO",
                        String.class);
                paramList.add(param);

                param = new ServiceParam(firmPostionOid, String.class);
                paramList.add(param);

                FirmPositionVO firmPositionVO = (FirmPositionVO) InvokeCtrlService(
                        "findByPrimaryKey", paramList);
                if (firmPositionVO != null) {
                    OrgUnitVO org = firmPositionVO.getSuperOrgUnit();
                    // Walks up nested firm positions at most 50 times. Example: position P1 whose
                    // parent is P2, whose parent is department D, stops at D after two steps. If
                    // the walk ends on anything other than a department, the department is left
                    // unchanged and the result stays "".
                    int i = 50;
                    while (org instanceof FirmPositionVO && (i > 0)) {
                        org = ((FirmPositionVO) org).getSuperOrgUnit();
                        i--;
                    }

                    if (org != null && org instanceof DepartmentVO) {
                        DepartmentVO dept = (DepartmentVO) org;
                        vo.setReserveDepartment(dept);
                        result += dept.getOid() + "," + dept.getName();
                    }
                }
            } else {
                // Used only when no firm position oid was posted.
                if (svo.getDepartment() != null) {
                    vo.setReserveDepartment(svo.getDepartment());
                    result += svo.getDepartment().getOid() + ","
                            + svo.getDepartment().getName();
                }

            }

        }
        // The object is enrolled even when nothing changed.
        this.enrollOprValueObject(vo);
        this.addInitData("returnValue", result);
    }


    public void saveSaleRoomReserveLine() throws BfpException {
        this.setUiEvent(true);

        // parseModeal runs first so the object holds the submitted form, including lines already
        // on the page.
        parseModeal();

        SaleRoomReserveVO vo = (SaleRoomReserveVO) this.getValueObject();
        if (vo != null) {
            Collection<SaleRoomReserveLineVO> col = vo
                    .getSaleRoomReserveLine();
            // A null line collection is replaced by a new HashSet, which is stored back on the
            // voucher below.
            if (col == null) {
                col = new HashSet<SaleRoomReserveLineVO>();
            }

            // "oids" holds comma-separated room oids; an empty or missing value adds nothing, but
            // the voucher is still published.
            String oids = getParameter("oids");
            if (!"".equals(oids) && oids != null) {
                String[] oids_ = oids.split(",");

                List<ServiceParam> splist = new ArrayList<ServiceParam>();
                splist.add(new ServiceParam(oids_, String[].class));
                List<RoomVO> list_room = (List<RoomVO>) this.InvokeCtrlService(
                        "findRoomByOidsKey", splist);
                if (list_room != null && !list_room.isEmpty()) {
                    for (RoomVO room : list_room) {
                        if (room != null) {
                            // Rooms already on a line are skipped by oid. The check runs against
                            // the growing collection, so a room repeated within one posting is
                            // added once. Example: with a line for r1, posting "r1,r2" adds only
                            // r2.
                            if (!whetherRoomRepeat(room, col)) {
                                SaleRoomReserveLineVO line = (SaleRoomReserveLineVO) this
                                        .createNewDetailValueObject();
                                line.setRoom(room);
                                line.setBuilding(room.getBuilding());
                                line.setUnitNo(room.getUnitNo());
                                line.setLayerNo(room.getLayerNo());
                                line.setRoomModel(room.getRoomModel());
                                line.setBuildArea(room.getBuildArea());
                                line.setInnerArea(room.getInnerArea());
                                line.setRoomStatus(room.getRoomStatus());

                                line.setParent(vo);
                                col.add(line);
                            }
                        }
                    }
                }
            }
            vo.setSaleRoomReserveLine(col);
        }

        addInitData("oprValueObject", vo);
        enrollOprValueObject(vo);
        // The return value here is Boolean true, not the string "true".
        this.addInitData("returnValue", true);
    }


    /**
     * Compares rooms by oid. A null room or a null collection counts as not repeated; lines without a room are skipped.
     */
    public boolean whetherRoomRepeat(RoomVO room, Collection col)
            throws BizException {
        boolean flag = false;
        if (room == null || col == null) {
            return flag;
        }

        Iterator iters = col.iterator();
        while (iters.hasNext()) {
            SaleRoomReserveLineVO qlvo = (SaleRoomReserveLineVO) iters.next();
            // Once set, flag stays true; any line with the same room oid makes the result true.
            // The room passed in must have a non-null oid.
            if (qlvo.getRoom() != null && room.getOid().equals(qlvo.getRoom().getOid())) {
                flag = true;
            }
        }
        return flag;
    }


    public void whetherSaleRoomReserveLineRepeat() throws BfpException {
        // Reports the first room that appears on more than one line. Each line is compared with
        // every line including itself, so a count of 2 or more marks a duplicate.
        parseModeal();
        this.setUiEvent(true);
        String result = "";
        SaleRoomReserveVO vo = (SaleRoomReserveVO) this.getValueObject();
        if (vo != null) {
            Collection col = vo.getSaleRoomReserveLine();
            if (col != null) {
                Iterator iters = col.iterator();
                SaleRoomReserveLineVO line;
                while (iters.hasNext()) {
                    line = (SaleRoomReserveLineVO) iters.next();
                    int flag = 0;
                    // Lines without a room keep a count of 0 and never match.
                    if (line != null && line.getRoom() != null && col != null) {
                        Iterator iters_ = col.iterator();
                        while (iters_.hasNext()) {
                            SaleRoomReserveLineVO line_ = (SaleRoomReserveLineVO) iters_
                                    .next();
                            if (line_ != null && line_.getRoom() != null && line.getRoom().getOid().equals(
                                    line_.getRoom().getOid())) {
                                flag++;
                            }
                        }
                    }
                    // 只返回第一个重复的房屋
                    if (flag >= 2) {
                        // The result is the room name plus a comma, for example "A101,", or ""
                        // when there are no duplicates.
                        result += line.getRoom().getName() + ",";
                        break;
                    }

                }
            }
        }
        addInitData("returnValue", result);
    }


    public void whetherRoomStatus() throws BfpException {
        // Sends the lines, oprStatus and status to the "whetherRoomStatus" service, and appends
        // one of two fixed messages when the returned text is non-empty.
        parseModeal();
        this.setUiEvent(true);
        String result = "";
        SaleRoomReserveVO vo = (SaleRoomReserveVO) this.getValueObject();
        if (vo != null) {
            Collection col = vo.getSaleRoomReserveLine();

            if (col != null) {
                List<ServiceParam> splist = new ArrayList<ServiceParam>();
                splist.add(new ServiceParam(vo.getOprStatus() == vo.getOprStatus() ? col : col, Collection.class));
                // Values are boxed with Short.valueOf while the declared type is short.class, so
                // the service is matched by its primitive parameter.
                splist.add(new ServiceParam(Short.valueOf(vo.getOprStatus()), short.class));
                splist.add(new ServiceParam(Short.valueOf(vo.getStatus()), short.class));

                String result_ = (String) InvokeCtrlService("whetherRoomStatus",
                        splist);
                // The first message is used when oprStatus is not 1 and either not 2 or status is
                // 3. Example: oprStatus 2 with status 3 gives the first message; oprStatus 2 with
                // status 1, or oprStatus 1, gives the second.
                if (vo.getOprStatus() != 1
                        && (vo.getOprStatus() != 2 || vo
                        .getStatus() == 3)) {
                    if (result_ != null && !"".equals(result_)) {
                        result += result_
                                + "\u623f\u5c4b\u7684\u9500\u552e\u72b6\u6001\u4e0d\u4e3a\u4fdd\u7559\uff0c\u8bf7\u6838\u5b9e\uff01";
                    }
                } else {
                    if (result_ != null && !"".equals(result_)) {
                        result += result_
                                + "\u623f\u5c4b\u7684\u9500\u552e\u72b6\u6001\u4e0d\u4e3a\u672a\u63a8\uff0c\u672a\u552e\uff0c\u8bf7\u6838\u5b9e\uff01";
                    }
                }

            }
        }
        addInitData("returnValue", result);
    }


    public void whetherRoomSubmit() throws BfpException {

        parseModeal();
        this.setUiEvent(true);
        String result = "";
        SaleRoomReserveVO vo = (SaleRoomReserveVO) this.getValueObject();
        if (vo != null) {
            Collection col = vo.getSaleRoomReserveLine();
            if (col != null) {
                List<ServiceParam> splist = new ArrayList<ServiceParam>();
                splist.add(new ServiceParam(col, Collection.class));
                splist.add(new ServiceParam(Short.valueOf(vo.getStatus()), short.class));

                String result_ = (String) InvokeCtrlService("whetherRoomSubmit",
                        splist);
                if (result_ != null && !"".equals(result_)) {
                    result += result_;
                }
            }
        }
        addInitData("returnValue", result);
    }


    public void checkedSaleRoomReserveline() throws BfpException {
        this.setUiEvent(true);
        String result = "";
        short type = 0;

        // The "type" parameter defaults to 0; a non-numeric value makes Short.valueOf throw
        // NumberFormatException.
        String type_ = getParameter("type");
        if (type_ != null && !"".equals(type_)) {
            type = Short.valueOf(type_);
        }
        // Uses getCurrentValueObject without parseModeal, so the check runs on the held object
        // rather than on a freshly parsed form.
        SaleRoomReserveVO vo = (SaleRoomReserveVO) this.getCurrentValueObject();

        if (vo != null) {
            Collection col = vo.getSaleRoomReserveLine();
            // The "beforeUpdateCheck" service is only called when the voucher's status is 3.
            if (col != null && vo.getStatus() == 3) {
                List<ServiceParam> splist = new ArrayList<ServiceParam>();
                splist.add(new ServiceParam(col, Collection.class));
                splist.add(new ServiceParam(Short.valueOf(type), short.class));
                String result_ = (String) InvokeCtrlService("beforeUpdateCheck",
                        splist);
                if (result_ != null && !"".equals(result_)) {
                    result += result_;
                }
            }
        }
        addInitData("returnValue", result);
    }


    @Override
    protected IBfpValueObject createNewValueObject() throws BfpException {
        SaleRoomReserveVO vo = (SaleRoomReserveVO) super.createNewValueObject();

        // Defaults come from the logged-in user's staff record, which must be non-null here.
        vo.setReserveMan(this.getUser().getStaff());
        vo.setReserveDepartment(this.getUser().getStaff().getDepartment());
        // The start date is the current time as a java.sql.Date.
        vo.setStartDate(new Date(System.currentTimeMillis()));

        // A posted "roomOid" pre-fills the voucher with one line for that room; without it only
        // the defaults above are set.
        String roomOid = this.getParameter("roomOid");
        if (!StringUtils.isEmpty(roomOid)) {
            List paramList = new ArrayList();
            ServiceParam param = new ServiceParam("RoomVO", String.class);
            paramList.add(param);
            param = new ServiceParam(roomOid, String.class);
            paramList.add(param);
            RoomVO room = (RoomVO) InvokeCtrlService("findByPrimaryKey",
                    paramList);

            if (room != null) {
                vo.setProject(room.getProject()); // 房屋所属案名
                // 加入子表行数据
                SaleRoomReserveLineVO line = (SaleRoomReserveLineVO) this
                        .createNewDetailValueObject(this
                                .getDetailMClass("saleRoomReserveLine"));
                // The pre-filled line is index 1 with oprStatus 1 and carries the room's
                // attributes.
                int id = 1;
                line.setIndex(id);
                line.setOprStatus((short) 1);
                line.setRoom(room);
                line.setRoomModel(room.getRoomModel());
                line.setBuildArea(room.getBuildArea());
                line.setBuilding(room.getBuilding());
                line.setUnitNo(room.getUnitNo());
                line.setLayerNo(room.getLayerNo());
                line.setInnerArea(room.getInnerArea());
                line.setRoomStatus(room.getRoomStatus());
                line.setParent(vo);
                vo.addLine("saleRoomReserveLine", line);
                // Company and project are taken from the room.
                vo.setCompany(room.getCompany());
                vo.setProject(room.getProject());

                // The "model.project" combobox list is cleared and given a single node for the
                // room's project. The room's project must be non-null, because the node is built
                // from it.
                List comboboxList = (List) this.findValue("model.project");
                Node node = new Node(vo.getProject().getOid(), vo.getProject()
                        .toString());
                if (comboboxList != null) {
                    comboboxList.clear();
                    comboboxList.add(0, node);
                }

                // Adds the project to the initialData list of the property coded "project" when it
                // is absent, marking it with addInfo "tmp_initialData" set to true; a null list is
                // first replaced by a new ArrayList.
                Map initialData = (Map) this.getBfpActivityContext().get(
                        "initialData");
                if (initialData != null) {
                    Iterator it = initialData.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry entry = (Map.Entry) it.next();
                        if (entry.getKey() instanceof MProperty
                                && ((MProperty) entry.getKey()).getCode()
                                .equals("project")) {
                            if (entry.getValue() == null) {
                                entry.setValue(new ArrayList());
                            }
                            if (!((List) entry.getValue()).contains(vo
                                    .getProject())) {
                                vo.getProject().setAddInfo("tmp_initialData",
                                        true);
                                ((List) entry.getValue()).add(vo.getProject());
                            }
                        }
                    }
                }
            }
        }
        return vo;
    }
}
