/*
 * Builds the XML column definitions and record strings for the editable and read-only detail
 * tables of a header-detail form, and rebuilds the detail lines from the record XML that the page
 * posts back. For each table code in getDetailProperty, the action methods store a tableTitle_
 * string and a tableData_ string through addInitData. parseBfpTableDatas reads the InnerDataSrc_
 * request parameter for one table and writes the lines back onto the header object. In the
 * editable path, detail values are read and written through the "Temp" init-data entry on the OGNL
 * value stack, so only one line is handled at a time. Posted columns that match no detail property
 * are dynamic cells, which are handed to the abstract methods that subclasses implement.
 */
package org.evlaren.web.main;

import java.io.ByteArrayInputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.evlaren.common.util.BfpOgnlParser;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBasicDataVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MEnumerationLiteral;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.MRelation;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.web.utils.BfpValueObjectUtils;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.Text;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

/**
 * A subclass supplies the dynamic part of each table: the header depth, the extra title columns,
 * the code of the child collection that holds dynamic cells, the dynamic cells of each record, and
 * the building of dynamic child objects from posted columns.
 */
public abstract class HdDynamicEditMain extends HdEditMain implements IHdDynamicEditMain{
    /**
     * The parent initialises the action first. The "modify" action then builds both title and data
     * XML for every table from the current value object. The "showInformation" action instead
     * prepares constant data, the property map under "oprValueObject", and the company, and then
     * calls initialData().
     */
    public void initData(MAction action) throws BfpException {
        super.initData(action);
        
        if (action.getCode().equals("modify")) {        	
            IBfpValueObject vo = getCurrentValueObject();
            // getDetailProperty is a comma-separated list of line property codes. For example,
            // "lines,costs" yields two tables whose XML is stored under tableTitle_lines,
            // tableData_lines, tableTitle_costs and tableData_costs. A null split result means no
            // tables are built.
            String[] properties = StringUtils.split(getDetailProperty(),",");
            if (properties != null) {
                for (int i = 0; i< properties.length; i++) {
                    // The header depth is asked of the subclass for each table separately, so
                    // dynamic columns can add header rows to one table without affecting the
                    // others.
                    addInitData("tableTitle_" + properties[i], getTableTitleXML_self(properties[i], vo, getDynamicHeaderSize(properties[i])));
                    addInitData("tableData_" + properties[i], getTableDataXML_self(properties[i], vo));
                }
            }
        }else if(action.getCode().equals("showInformation")){
        	setConstantData(getMClass());
            setPropertyMap(getMClass(),"oprValueObject");
        	// The initialData context entry is cleared before initialData() is called. The
        	// combobox options in getTableTitleXML_self and the oid lookups in parseBfpTableDatas
        	// both read that entry.
        	getBfpActivityContext().put("initialData",null);
            // The company is taken from the current value object, not from the session.
            setCompany(getCurrentValueObject().getCompany());
            initialData();
        }
    }
    
    /**
     * After the parent's create, the title XML is built for every table from getValueObject(). The
     * data XML is built too only when the request parameter mail equals "true". Otherwise the page
     * receives column definitions only.
     */
    public void create() throws BfpException{
        super.create();       
        // The comparison is case-sensitive. An absent parameter, or any other value, takes the
        // title-only branch.
        if(getParameter("mail")!=null && "true".equals(getParameter("mail"))){
        	String[] properties = StringUtils.split(getDetailProperty(), ",");
            if (properties != null) {
            	IBfpValueObject vo = getValueObject();
                for (int i = 0; i< properties.length; i++) {
                	addInitData("tableTitle_" + properties[i], getTableTitleXML_self(properties[i], vo, getDynamicHeaderSize(properties[i])));
                	addInitData("tableData_" + properties[i], getTableDataXML_self(properties[i], vo));
                }
            }
        } else {
        	String[] properties = StringUtils.split(getDetailProperty(), ",");
            if (properties != null) {
            	IBfpValueObject vo = getValueObject();
                for (int i = 0; i< properties.length; i++) {
                	addInitData("tableTitle_" + properties[i], getTableTitleXML_self(properties[i], vo, getDynamicHeaderSize(properties[i])));
                }
            }
        }
    }
    
    /**
     * Copy builds both title and data XML from getValueObject(), so the copied lines appear as
     * rows in the new form.
     */
    public void copy() throws BfpException{
        super.copy();       
        String[] properties = StringUtils.split(getDetailProperty(), ",");
        if (properties != null) {
        	IBfpValueObject vo = getValueObject();
            for (int i = 0; i< properties.length; i++) {
                addInitData("tableTitle_" + properties[i], getTableTitleXML_self(properties[i], vo, getDynamicHeaderSize(properties[i])));
                addInitData("tableData_" + properties[i], getTableDataXML_self(properties[i], vo));
            }
        }
        // Called only after the XML for every table has been stored.
        setBFPEditTableActions();
    }
    
    /**
     * Returns a single-line XML string with root Collumns. It holds one Collumn per sub-property
     * item of the table's UI item, and each Collumn has name, hidden, headers, width, align,
     * component, default and readOnly children. Any dynamic columns the subclass appends follow
     * these. If the table has no UI item, the result is an empty Collumns document. The vo
     * argument may be null, in which case the dynamic step is skipped.
     */
    protected String getTableTitleXML_self(String property, IBfpValueObject vo, int headerSize)throws BfpException{
    	Element root = new Element("Collumns");
        Document doc = new Document(root);
        
        MUIItem tableItem = getTableMUIItem(property);
        if(tableItem!=null){
            // The cast requires the table's UI item to be an MSubClassItem.
            List subPropertyItemList = ((MSubClassItem)tableItem).getMSubPropertyItemList();
            
            // Orders the items by table sequence number, ascending, and treats equal numbers as
            // equal. The sort is in place, so it reorders the list held by the UI item itself.
            Collections.sort(subPropertyItemList,
                    new Comparator(){
                        public int compare(Object o1, Object o2){
                            if (((MSubPropertyItem) o1).getTableSeqNo() > ((MSubPropertyItem) o2).getTableSeqNo()) {
                                return 1;
                            }
                            return ((MSubPropertyItem) o1).getTableSeqNo() < ((MSubPropertyItem) o2).getTableSeqNo() ? -1 : 0;
                        }
                    });
            
            for (int i = 0; subPropertyItemList != null && i < subPropertyItemList.size(); i++) {
                MSubPropertyItem item = (MSubPropertyItem)subPropertyItemList.get(i);
                
                Element collumn = new Element("Collumn");
                Element name = new Element("name");
                // The column name is the property code. getTableDataXML_self names each record
                // element by the same code, which is how a cell is paired with its column.
                // parseBfpTableDatas also matches posted cells to detail properties by this code.
                Text txtName = new Text(item.getMProperty().getCode());
                name.addContent(txtName);
                collumn.addContent(name);
                
                // An empty hidden element is written for every static column.
                Element hidden = new Element("hidden");
                collumn.addContent(hidden);
                
                Element headers = new Element("headers");
                Element header = new Element("header");
                // The UI label takes precedence. The metadata property name is used only when the
                // label is null.
                Text txtHeader = new Text(item.getLable()==null?item.getMProperty().getName():item.getLable());
                header.addContent(txtHeader);
                headers.addContent(header);
                // Every column carries headerSize header elements: the label, then headerSize-1
                // elements with the text "#rowspan". For example, headerSize 3 gives the label,
                // "#rowspan", "#rowspan". A headerSize of 0 or 1 gives the label alone.
                for(int j=0; j<headerSize-1; j++){
                	Element extraHeader = new Element("header");
                	Text txtExtraHeader = new Text("#rowspan");
                	extraHeader.addContent(txtExtraHeader);
                	headers.addContent(extraHeader);
                }
                collumn.addContent(headers);
                
                Element width = new Element("width");
                Text txtWidth = new Text(String.valueOf(item.getWidth()));
                width.addContent(txtWidth);
                collumn.addContent(width);
                
                Element align = new Element("align");
                // Only primitive type codes 1 and 7 get the text "right". Code 7 values are read
                // as BigDecimal in the data XML. All other columns, including association
                // properties with no data type, get an empty align element.
                if (item.getMProperty().getMDataType() != null
                        && (item.getMProperty().getMDataType().getMPrimitiveTypeCon() == 1
                                || item.getMProperty().getMDataType().getMPrimitiveTypeCon() == 7)) {
                    Text txtAlign = new Text("right");
                    align.addContent(txtAlign);
                }
                collumn.addContent(align);
                
                Element component = new Element("component");
                // The UI component type code selects the editor. The text of the component element
                // names the editor, and its attributes carry that editor's settings.
                switch (item.getMUIComponentTypeCon()) {// get component
                case 1:// prompt picker
                    Text txtComponent = new Text("promptpicker");
                    component.addContent(txtComponent);
                    // For a prompt picker, the attributes are the related class code, the tree
                    // flag as "1" or "0", the optional query scheme code, and "value" as the code
                    // of the related property that is displayed.
                    component.setAttribute("mClassCode",item.getMProperty().getMRelation().getMClass().getCode());
                    component.setAttribute("tree",item.getMProperty().getMRelation().getMClass().isTree()?"1":"0");
                    if(item.getMQueryScheme()!=null){
                    	component.setAttribute("queryScheme",item.getMQueryScheme().getCode());
                    }                    
                    component.setAttribute("value",item.getMProperty().getMRelation().getMProperty().getCode());
                    
                    // The related class's property list is needed to look for a "code" property.
                    // When the list is null, the full class is fetched through getClassAllByCode
                    // with the login number and class code. The result is then stored on the
                    // relation, so later items and requests that share this relation reuse it.
                    List propertyList = item.getMProperty().getMRelation().getMClass().getMPropertyList();
                    if(propertyList==null){//延迟加载
                        List paramList = new ArrayList();
                        
                        ServiceParam param = new ServiceParam();
                        param.setParam(getLoginNo());
                        param.setParamType(String.class);
                        paramList.add(param);
                        
                        param = new ServiceParam();
                        param.setParam(item.getMProperty().getMRelation().getMClass().getCode());
                        param.setParamType(String.class);
                        paramList.add(param);
                        
                        MClass mClass = (MClass)getServiceInvoker().servcieInvoker(null, "getClassAllByCode", paramList);
                        
                        item.getMProperty().getMRelation().setMClass(mClass);
                        
                        propertyList = item.getMProperty().getMRelation().getMClass().getMPropertyList();
                    }
                    // hiddenValue is "code" when the related class has a property named "code",
                    // and otherwise is the displayed property's code. getTableDataXML_self makes
                    // the same choice when it writes "value,hiddenValue,oid" cells.
                    boolean hasCode = false;
                    for(int j=0;propertyList!=null && j<propertyList.size();j++){
                        MProperty ppt = (MProperty)propertyList.get(j);
                        if(ppt.getCode().equals("code")){
                            hasCode = true;
                            break;
                        }
                    }
                    if(hasCode){
                        component.setAttribute("hiddenValue","code");
                    }else{
                        component.setAttribute("hiddenValue",item.getMProperty().getMRelation().getMProperty().getCode());
                    }
                    break;
                case 2:// combobox
                    txtComponent = new Text("combobox");
                    component.addContent(txtComponent);
                    // A combobox over an enumeration gets options as "name,id" pairs joined by
                    // ";", with each name trimmed. For example, literals " Open " with id 1 and
                    // "Closed" with id 2 give "Open,1;Closed,2".
                    if (item.getMProperty().getMDataType() != null) {
                        if (item.getMProperty().getMDataType().getMEnumerationType() != null 
                                && item.getMProperty().getMDataType().getMEnumerationType()
                                .getMEnumerationLiteralList() != null) {
                            StringBuffer options = new StringBuffer(); 
                            for (int j = 0; j < item.getMProperty().getMDataType().getMEnumerationType().getMEnumerationLiteralList().size(); j++) {
                                MEnumerationLiteral literal = item.getMProperty().getMDataType().getMEnumerationType().getMEnumerationLiteralList().get(j);
                                options.append(literal.getName().trim()).append(",").append(literal.getId()).append(";");
                            }
                            // Drops the trailing ";". An empty literal list leaves options as an
                            // empty string.
                            if(options.length()>0){
                                options = options.deleteCharAt(options.length()-1);
                            }
                            component.setAttribute("options",options.toString());
                        }
                    } else {
                        // Without a data type, the options come from the initialData map. The
                        // entry used is the one whose MProperty key has the same oid as this
                        // item's property, and its value is a list of value objects. If no entry
                        // matches, no options attribute is written.
                        Map initialData = (Map) getBfpActivityContext().get("initialData");
                        List cmbDatas = null;
                        if (initialData != null) {
                            Iterator it = initialData.entrySet().iterator();
                            while (it.hasNext()) {
                                Map.Entry entry = (Map.Entry) it.next();
                                if (((MProperty) entry.getKey()).getOid().equals(item.getMProperty().getOid())) {
                                    cmbDatas = (List) entry.getValue();
                                    break;
                                }
                            }
                        }
                        if (cmbDatas != null) {
                            StringBuffer options = new StringBuffer();
                            for (Iterator it = cmbDatas.iterator(); it.hasNext();) {
                                IBfpValueObject voNew = (IBfpValueObject) it.next();
                                String text = "";
                                // The option text is the related property read through BeanUtils.
                                // Any exception is swallowed and leaves the text empty, so the
                                // option still appears as ",oid".
                                try{                                
                                    text = BeanUtils.getProperty(voNew, item.getMProperty().getMRelation().getMProperty().getCode());
                                } catch (Exception e){}
                                options.append(text).append(",").append(voNew.getOid()).append(";");
                            }
                            if(options.length()>0){
                                options = options.deleteCharAt(options.length()-1);
                            }
                            component.setAttribute("options",options.toString());
                        }
                    }

                    break;
                case 3:// time
                    // A date-time editor gets "time" for data type 0 and "date" for data type 1.
                    // Any other data type leaves the component element empty.
                    if (item.getDataType() == 0) {
                        txtComponent = new Text("time");
                        component.addContent(txtComponent);
                    }else if (item.getDataType() == 1) {
                        txtComponent = new Text("date");
                        component.addContent(txtComponent);
                    }
                    break;
                case 7:// attribute property,text
                    // A text editor becomes "int" for data type 1, or "float" with the property's
                    // scale as an attribute for data type 2. Anything else stays plain "text".
                    if (item.getDataType() == 1) {
                        txtComponent = new Text("int");
                        component.addContent(txtComponent);
                    }else if(item.getDataType()==2){
                        txtComponent = new Text("float");
                        component.addContent(txtComponent);                        
                        component.setAttribute("scale", String.valueOf(item.getMProperty().getScale()));
                    }else{
                        txtComponent = new Text("text");
                        component.addContent(txtComponent);
                    }
                    break;
                case 12:// checkbox
                    txtComponent = new Text("check");
                    component.addContent(txtComponent);
                    break;
                default:
                	txtComponent = new Text("text");
                    component.addContent(txtComponent);
                    break;
                }
                collumn.addContent(component);
                
                Element defaultValue = new Element("default");
                
                // The default value is looked up at model.bfpTableDefault.<table>.<property code>.
                // For example, table "lines" and property "unit" give
                // "model.bfpTableDefault.lines.unit". A basic-data object is written as
                // "name,code,oid", the same three-part shape as prompt picker cells. A voucher
                // object is written as "voucherID,voucherID,oid". A null value leaves the default
                // element empty.
                Object obj = findValue("model.bfpTableDefault." + property + "." + item.getMProperty().getCode());
                if(obj!=null){
                	if(obj instanceof IBasicDataVO){
                		Text defaultVal = new Text(((IBasicDataVO)obj).getName()+","+((IBasicDataVO)obj).getCode()+","+((IBasicDataVO)obj).getOid());
                		defaultValue.addContent(defaultVal);
                	}else if(obj instanceof IVoucherVO){
                		Text defaultVal = new Text(((IVoucherVO)obj).getVoucherID()+","+((IVoucherVO)obj).getVoucherID()+","+((IBfpValueObject)obj).getOid());
                		defaultValue.addContent(defaultVal);
                	}else{
                		Text defaultVal = new Text(obj.toString());
                    	defaultValue.addContent(defaultVal);
                	}
                }
                collumn.addContent(defaultValue);
                
                Element readOnly = new Element("readOnly");
                // componentStatus maps string keys to lists. The first key that contains the
                // property oid as a substring wins, and its list's first element becomes the
                // readOnly text. HashMap iteration order is unspecified, so when several keys
                // contain the oid, which one wins is not fixed.
                HashMap componentStatus = (HashMap)findValue("model.componentStatus");
                boolean has = false;
                if(componentStatus!=null){
                    Iterator it = componentStatus.keySet().iterator();
                    while(it.hasNext()){
                        String key = (String)it.next();
                        if(key.indexOf(item.getMProperty().getOid())!=-1){
                            List l = (List)componentStatus.get(key);
                            Text readOnlyTxt = new Text(String.valueOf(l.get(0)));
                            readOnly.addContent(readOnlyTxt);
                            has = true;
                            break;
                        }
                    }
                }
                // If no status key matches, the metadata flag is used.
                if(!has){
                    Text readOnlyTxt = new Text(String.valueOf(item.isReadOnly()));
                    readOnly.addContent(readOnlyTxt);
                }
                collumn.addContent(readOnly);
                
                root.addContent(collumn);
            }
            // Dynamic columns are added only when a value object is given. getDynamicTableTitleXML
            // receives the root with all static columns already appended.
            if(vo!=null){
            	root = getDynamicTableTitleXML(property, vo, root);
            }
        }
               	
        
        // The document is pretty-printed with tab indents and "\n" separators, and then every CR
        // and LF is removed. The result is one line in which elements are separated only by tab
        // runs, so it can be stored as a single init-data value.
        Format format = Format.getPrettyFormat();
        format.setEncoding("UTF-8");
        format.setIndent("\t");
        format.setLineSeparator("\n");
        XMLOutputter XMLOut = new XMLOutputter(format);
        return XMLOut.outputString(doc).replaceAll("\r","").replaceAll("\n","");
    }
    
    /**
     * Number of header rows for the given table. It also sets how many "#rowspan" headers each
     * static column gets, and values of 1 or less give one header.
     */
    public abstract int getDynamicHeaderSize(String property);
    
    /**
     * Receives the Collumns root with the static columns already added. The returned element is
     * used as the root from then on.
     */
    public abstract Element getDynamicTableTitleXML(String property, IBfpValueObject vo, Element root);
        
    
    /**
     * Code of the child collection, on each detail line, that holds the dynamic cells. It is used
     * with getLine and addLine on detail objects, and with getDynamicDtlMClass to find the child
     * class.
     */
    public abstract String getDynamicDtlProperty(String property);
    
    /**
     * Receives the record element after its static cells are added, with the line's dynamic
     * children wrapped as the single element of an Object array. The returned element is the one
     * added to Records.
     */
    public abstract Element getDynamicTableDataXML(String property, IDetailValueObject detailValueObject, Object[] dynamicDtlLists, Element record);
    
    /**
     * Builds one dynamic child from a posted column that matched no detail property. dynamicSeqNo
     * counts such columns within the current record, starting at 1. The returned object is added
     * to the detail line's dynamic collection.
     */
    public abstract IDetailValueObject constructDynamicDtlVo(String tblProperty, IDetailValueObject detailValueObject, IDetailValueObject dynamicDetailVo, Element collumn, int dynamicSeqNo);    

    /**
     * Orders detail lines by getIndex, ascending. parseBfpTableDatas sets the index to the
     * record's 1-based posted position, so the data XML lists lines in posted order. For example,
     * indexes 3, 1, 2 come out as 1, 2, 3.
     */
    public Comparator getComparatorForLine(String lineProperty){
        return new Comparator() {
            public int compare(Object arg0, Object arg1) {
                if(((IDetailValueObject)arg0).getIndex()>((IDetailValueObject)arg1).getIndex()){
                    return 1;
                }else if(((IDetailValueObject)arg0).getIndex()<((IDetailValueObject)arg1).getIndex()){
                    return -1;
                }else{
                    return 0;
                }
            }
        };
    }
    
    /**
     * Returns two paths: [0] the path of the value and [1] the path of the related object, or null
     * when the property is not an association of kind 1. A null property returns null. A path with
     * no "." is treated as a header property addressed by code under model.oprValueObject.
     * Otherwise the property is treated as a detail property addressed by oid under
     * model.oprDetailValueObject.
     */
    protected String[] getComponentName(MProperty mProperty, String mProperyPath) {
        if (mProperty == null) {
            return null;
        }
        
        String[] componentNames = new String[2];
        // Primitive type codes 4 and 5, which are read as java.sql.Date and Timestamp elsewhere in
        // this class, return only the bare property code, whatever the path.
        if (mProperty.getMDataType() != null
                && (mProperty.getMDataType().getMPrimitiveTypeCon() == 4
                        || mProperty.getMDataType().getMPrimitiveTypeCon() == 5)) {
            componentNames[0] = mProperty.getCode();
        } else if (mProperty.getMRelation() != null && mProperty.getMRelation().getMAssociationKindCon() == 1) {
            MProperty associationMProperty = mProperty.getMRelation().getMProperty();
            if (mProperyPath.indexOf(".") == -1) {
                // For example, header property "customer" whose relation shows property "name"
                // gives "model.oprValueObject.customer.name" and "model.oprValueObject.customer".
                componentNames[0] = "model.oprValueObject." + mProperty.getCode() + "." + associationMProperty.getCode();
                componentNames[1] = "model.oprValueObject." + mProperty.getCode();
            } else {
                componentNames[0] = "model.oprDetailValueObject." + mProperty.getOid() + "." + associationMProperty.getCode();
                componentNames[1] = "model.oprDetailValueObject." + mProperty.getOid();
            }
        } else {
            if (mProperyPath.indexOf(".") == -1) {
                componentNames[0] = "model.oprValueObject." + mProperty.getCode();
            } else {
                componentNames[0] = "model.oprDetailValueObject." + mProperty.getOid();
            }
        }
        
        return componentNames;
    }
    
    /**
     * Returns a single-line Records XML with one Record for each line whose oprStatus is not 3,
     * sorted by getComparatorForLine. Each Record has oid and poid attributes, written as empty
     * strings when null, and one child per sub-property item named by the property code. Any
     * exception is printed and rethrown as BfpException.
     */
    protected String getTableDataXML_self(String property, IBfpValueObject valueObject) throws BfpException {
    	Element root = new Element("Records");
        Document doc = new Document(root);
        
        MUIItem tableItem = getTableMUIItem(property);
        
        try{
            if(tableItem!=null){
            	// The header must be an IHdVO. getLine returns that header's lines for this table.
            	Collection oldDetailList = ((IHdVO)valueObject).getLine(property);            	
            	
                if(oldDetailList!=null && oldDetailList.size()>0){
                	ArrayList detailList = new ArrayList();
                	IDetailValueObject line = null;
                	Iterator oldIter = oldDetailList.iterator();
                	while(oldIter.hasNext()){
                		line = (IDetailValueObject)oldIter.next();
                		if(line.getOprStatus() == 3)
                			continue;
                		detailList.add(line);
                	}
                	
                	// Sorting runs only when there are two or more lines. The null check allows
                	// subclasses to override the comparator and return null.
                	if(detailList.size()>1 && getComparatorForLine(property) != null){
                        Collections.sort(detailList,getComparatorForLine(property));
                    }
                    
                    Iterator it = detailList.iterator();
                    
                    while(it.hasNext()){
                    	IDetailValueObject detailValueObject = (IDetailValueObject)it.next();
                    	Element record = new Element("Record");
                        record.setAttribute("oid",detailValueObject.getOid()==null?"":detailValueObject.getOid());
                        record.setAttribute("poid", valueObject.getOid()==null?"":valueObject.getOid());
                        
                       
                        // Cells are written in the current order of the item list.
                        // getTableTitleXML_self sorts that same list in place by table sequence
                        // number.
                        List subPropertyItemList = ((MSubClassItem)tableItem).getMSubPropertyItemList();
                        // Temp is set to the current line, so the model.Temp paths below read from
                        // it. It is overwritten for each line and stays set after the loop.
                        addInitData("Temp", detailValueObject);
                        for (int i=0; subPropertyItemList != null && i<subPropertyItemList.size(); i++) {
                        	MSubPropertyItem item = (MSubPropertyItem)subPropertyItemList.get(i);
                        	// An association cell holds only the related object's oid, unless the
                        	// editor is a prompt picker. A null related object gives an empty
                        	// element.
                        	if (item.getMProperty().getMDataType() == null) {
                        		//Association property
                                Object obj = findValue("model.Temp." + item.getMProperty().getCode());
                                String val = "";
                                
                                if(obj!=null){
                                	if(item.getMUIComponentTypeCon() == 1){
                                		String oid = (String)findValue("model.Temp." + item.getMProperty().getCode() + ".oid");
                                		// Prompt picker cells are "value,hiddenValue,oid". For
                                		// example, a related object with name "Main", code "M1"
                                		// and oid "X" gives "Main,M1,X" when its class has a code
                                		// property, and "Main,Main,X" when it does not.
                                		// parseBfpTableDatas splits this text on commas and uses
                                		// the third part.
                                		String value = (String)findValue("model.Temp." + item.getMProperty().getCode() + "." + item.getMProperty().getMRelation().getMProperty().getCode());
                                		String hiddenValue="";
                                		boolean hasCode = false;
                                		// This property list is not lazy-loaded here. When it is
                                		// null, hasCode stays false and the displayed value is
                                		// repeated as hiddenValue.
                                		List propertyList = item.getMProperty().getMRelation().getMClass().getMPropertyList();
                                		for(int j=0;propertyList!=null && j<propertyList.size();j++){
                                			MProperty ppt = (MProperty)propertyList.get(j);
                                			if(ppt.getCode().equals("code")){
                                				hasCode = true;
                                				break;
                                			}
                                		}
                                		if(hasCode){
                                			hiddenValue = (String)findValue("model.Temp." + item.getMProperty().getCode() + ".code");
                                		}else{
                                			hiddenValue = value;
                                		}
                                		val = value+","+hiddenValue+","+oid;
                                	}else{
                                		val = (String)findValue("model.Temp." + item.getMProperty().getCode() + ".oid");
                                	}                                	
                                }
                                
                                Element eleItem = new Element(item.getMProperty().getCode());
                                Text txtName = new Text(val);   
                                eleItem.addContent(txtName);
                                record.addContent(eleItem);
                        	}else{
                        		//Composite property,attribute property
                                switch(item.getMProperty().getMDataType().getMPrimitiveTypeCon()){
                                    case 3:
                                        // Type code 3 is read as Boolean, and a null value is
                                        // written as "false" rather than left empty.
                                        Boolean value = (Boolean)findValue("model.Temp." + item.getMProperty().getCode());
                                        Element eleItem = new Element(item.getMProperty().getCode());
                                        Text txtName = new Text(value==null?"false":value.toString());
                                        eleItem.addContent(txtName);
                                        record.addContent(eleItem);
                                        break;
                                    case 4:
                                        java.sql.Date value1 = (java.sql.Date)findValue("model.Temp." + item.getMProperty().getCode());
                                        eleItem = new Element(item.getMProperty().getCode());
                                        // Type code 4 is formatted with the property's format
                                        // pattern. A null value gives an empty cell.
                                        txtName = new Text(value1==null?"":new SimpleDateFormat(item.getMProperty().getFormat()).format(value1));
                                        eleItem.addContent(txtName);
                                        record.addContent(eleItem);
                                        break;
                                    case 5:
                                        java.sql.Timestamp value2 = (java.sql.Timestamp)findValue("model.Temp." + item.getMProperty().getCode());
                                        eleItem = new Element(item.getMProperty().getCode());
                                        // Type code 5 is formatted with the same pattern style,
                                        // but with Locale.CHINA, which affects locale-dependent
                                        // pattern letters such as month or day names.
                                        txtName = new Text(value2==null?"":new SimpleDateFormat(item.getMProperty().getFormat(),Locale.CHINA).format(value2));
                                        eleItem.addContent(txtName);
                                        record.addContent(eleItem);
                                        break;
                                    case 7:
                                        java.math.BigDecimal value3 = (java.math.BigDecimal)findValue("model.Temp." + item.getMProperty().getCode());
                                        eleItem = new Element(item.getMProperty().getCode());
                                        // Commas are stripped from the number pattern, so no
                                        // grouping separators appear. For example, pattern
                                        // "#,##0.00" becomes "##0.00", and 1234.5 is written as
                                        // "1234.50".
                                        txtName = new Text(value3==null?"":new DecimalFormat(item.getMProperty().getFormat().replaceAll(",","")).format(value3));
                                        eleItem.addContent(txtName);
                                        record.addContent(eleItem);
                                        break;
                                    default:
                                        eleItem = new Element(item.getMProperty().getCode());
                                        Object value4 = findValue("model.Temp." + item.getMProperty().getCode());
                                        txtName = new Text(value4==null?"":value4.toString());
                                        eleItem.addContent(txtName);
                                        record.addContent(eleItem);
                                        break;
                                }
                        	}
                        }
                        
                        
                        // The subclass appends dynamic cells only when the line has a collection
                        // under the dynamic child property.
                        Collection dynamicDtlList = detailValueObject.getLine(getDynamicDtlProperty(property));
                        if(dynamicDtlList!=null){
                        	record = getDynamicTableDataXML(property, detailValueObject, new Object[]{dynamicDtlList}, record);
                        }
                        root.addContent(record);
                    }
                	
                }
            }
        }catch(Exception ex){
            ex.printStackTrace();
            throw new BfpException(ex.getMessage(), ex);
        }
        
        // Serialized exactly as in getTableTitleXML_self, as one line with CR and LF removed.
        Format format = Format.getPrettyFormat();
        format.setEncoding("UTF-8");
        format.setIndent("\t");
        format.setLineSeparator("\n");
        XMLOutputter XMLOut = new XMLOutputter(format);
        return XMLOut.outputString(doc).replaceAll("\r","").replaceAll("\n","");
    }
    
    /**
     * Rebuilds the lines of table tblProperty on getValueObject() from posted XML. First every
     * existing line and dynamic child is marked with oprStatus 3. Then each posted Record either
     * reclaims a line by oid, setting it to 2, or creates a new one, and its cells are written
     * through Temp. A null value object means nothing is done.
     */
    protected void parseBfpTableDatas(String tblProperty)throws BfpException{
    	IBfpValueObject valueObject = getValueObject();
    	if (valueObject == null) {
			return;
		}
    	// This is the header's own collection. Removals through its iterator change the header
    	// object.
    	Collection detailList = ((IHdVO)valueObject).getLine(tblProperty);
    	
    	// Keeps every line, including those removed below, so that related objects they referenced
    	// can still be found when a posted oid changes.
    	Collection oldDetailList = new ArrayList();
    	
    	if(detailList!=null){
    		Iterator it = detailList.iterator();
        	while(it.hasNext()){
        		IDetailValueObject detailValueObject = (IDetailValueObject)it.next();
        		oldDetailList.add(detailValueObject);
        		// Lines whose oid is null or not exactly 18 characters long are removed from the
        		// header. They stay in the snapshot and are still marked below.
        		if(detailValueObject.getOid()==null || detailValueObject.getOid().length()!=18){
        			it.remove();
        		}
        		
        		// Dynamic children are handled the same way: those without an 18-character oid are
        		// dropped, and the rest are marked 3.
        		Collection dtlLines = detailValueObject.getLine(getDynamicDtlProperty(tblProperty));
        		if(dtlLines!=null && dtlLines.size()>0){
        			Iterator iter = dtlLines.iterator();
        			while(iter.hasNext()){
        				IDetailValueObject bfpValueObject = (IDetailValueObject)iter.next();
        				if(bfpValueObject.getOid()==null || bfpValueObject.getOid().length()!=18){
        					iter.remove();
        					continue;
        				}
        				bfpValueObject.setOprStatus((short) 3);
        			}
        		}
        		// Every line still present ends this pass with oprStatus 3. Posted records that
        		// match by oid set it back to 2, and unmatched lines stay at 3 and are removed at
        		// the end when the header's status is 1.
        		detailValueObject.setOprStatus((short) 3);
        	}
    	}
    	
    	// The posted table arrives as request parameter InnerDataSrc_<table code>. If it is
    	// absent, the method returns with all existing lines marked 3 and the short-oid ones
    	// already removed.
    	String innerDataSrcXML = getParameter("InnerDataSrc_" + tblProperty);
    	if(innerDataSrcXML==null){
    	    return;
    	}
    	
        SAXBuilder builder = new SAXBuilder();
        // the table XML comes from the request, so external entities are not resolved
        builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
        builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        
        try {
            // The string is encoded as UTF-8 bytes for parsing. The root's children are Record
            // elements, and each child of a Record is a cell named by a property code.
            Document doc = builder.build(new ByteArrayInputStream(innerDataSrcXML.getBytes("UTF-8")));
            Element root = doc.getRootElement();
            List recordlist = root.getChildren();
            
            // The detail class supplies the property codes that decide whether a cell is static or
            // dynamic.
            MClass detailMClass = getDetailMClass(tblProperty);
            
            IDetailValueObject dynamicDetailVo = null;
            
            for(int i=0;recordlist!=null && i<recordlist.size();i++){
                Element record = (Element)recordlist.get(i);
                IDetailValueObject detailValueObject = null;
                
                // The record is matched to an existing line by its oid attribute, and a match gets
                // oprStatus 2. A record without a match, including one with no oid attribute, gets
                // a new object from createNewDetailValueObject.
                if(detailList!=null){
	                for (Iterator it = detailList.iterator(); it.hasNext();) {
	                    IDetailValueObject object = (IDetailValueObject) it.next();
	                    if(object.getOid() != null && object.getOid().equals(record.getAttributeValue("oid"))){
	                        detailValueObject = object;
	                        detailValueObject.setOprStatus((short) 2);	                        
	                        break;
	                    }
	                }
                }
                if(detailValueObject==null){
                	detailValueObject = createNewDetailValueObject(detailMClass);
                }
                
                // The 1-based posted position becomes the index that getComparatorForLine sorts
                // by.
                detailValueObject.setIndex(i + 1);
                // Temp must point at this line before the setValue calls below, because every
                // model.Temp path writes into it.
                addInitData("Temp", detailValueObject);
                // The oid is replaced by the record's attribute, which is null when the attribute
                // is absent.
                detailValueObject.setOid(record.getAttributeValue("oid"));
                
                List collumns = record.getChildren();
                // Counts the dynamic columns in this record and is passed on as dynamicSeqNo.
                int dynamicSeqNo = 0;
                for(int k=0;collumns!=null && k<collumns.size();k++){
                	Element collumn = (Element)collumns.get(k);
                	boolean isExtraCol = true;
                	// Each cell is compared with the detail class's properties by code, and the
                	// first match ends the search.
                	for(int j=0;detailMClass.getMPropertyList()!=null &&j<detailMClass.getMPropertyList().size();j++){
                		MProperty property = detailMClass.getMPropertyList().get(j);
                		if(property.getCode().equals(collumn.getName())){
                			isExtraCol = false;
                			if(property.getMDataType()==null){//Association property
                				if(collumn.getText()!=null && !collumn.getText().equals("")){
                                    // Text containing a comma comes from a prompt picker as
                                    // "value,hiddenValue,oid", and only the third part is used.
                                    // The related object is replaced only when that oid differs
                                    // from the current one. The lookup tries PromptDataSource
                                    // first, then the snapshot of old lines, and sets null if
                                    // neither has it.
                                    if(collumn.getText().indexOf(",")>-1){//value,hiddenValue,oid
                                        String[] promptValues = collumn.getText().split(",");
                                        String oldOid = (String)getOgnlValueStack().findValue("model.Temp." + property.getCode() + ".oid");
                                        if(!promptValues[2].equals(oldOid)){
                                            Map promptDataSource = (Map)getBfpActivityContext().get("PromptDataSource");
                                            // PromptDataSource maps a column name to a map from
                                            // oid to object. The result is null when either level
                                            // is missing.
                                            Object promptObj = (promptDataSource==null?null:(Map)promptDataSource.get(collumn.getName())==null?null:((Map)promptDataSource.get(collumn.getName())).get(promptValues[2]));
                                            if(promptObj == null && oldDetailList!=null){
                                                Iterator it = oldDetailList.iterator();
                                                while(it.hasNext()){
                                                    IDetailValueObject detailObj = (IDetailValueObject)it.next();
                                                    Object obj = PropertyUtils.getProperty(detailObj,property.getCode());
                                                    if(obj instanceof IBfpValueObject && promptValues[2].equals(((IBfpValueObject)obj).getOid())){
                                                        promptObj = obj;
                                                        break;
                                                    }
                                                }
                                            }
                                            getOgnlValueStack().setValue("model.Temp." + property.getCode(),promptObj,false);
                                        }
                                    }else{//oid
                                        String oldOid = (String)getOgnlValueStack().findValue("model.Temp." + property.getCode() + ".oid");
                                        if(!collumn.getText().equals(oldOid)){
                                            Map initailData = (Map)getBfpActivityContext().get("initialData");
                                            Object oprObj = null;
                                            Iterator it = initailData.entrySet().iterator();
                                            while(it.hasNext()){
                                                Map.Entry e = (Map.Entry)it.next();
                                                if(e.getKey() instanceof MProperty && ((MProperty)e.getKey()).getOid().equals(property.getOid())){
                                                    List list = (List)e.getValue();
                                                    for(int s=0;list!=null && s<list.size();s++){
                                                        String oid = BeanUtils.getProperty(list.get(s),"oid");
                                                        if(oid.trim().equals(collumn.getText().trim())){
                                                            oprObj = list.get(s);
                                                            break;
                                                        }
                                                    }
                                                    break;
                                                }
                                            }//end while
                                            if(oprObj == null && oldDetailList!=null){
                                                Iterator it1 = oldDetailList.iterator();
                                                while(it1.hasNext()){
                                                    IDetailValueObject detailObj = (IDetailValueObject)it1.next();
                                                    Object obj = PropertyUtils.getProperty(detailObj,property.getCode());
                                                    if(obj instanceof IBfpValueObject && collumn.getText().equals(((IBfpValueObject)obj).getOid())){
                                                        oprObj = obj;
                                                        break;
                                                    }
                                                }
                                            }
                                            if(oprObj==null){
                                            	Map promptDataSource = (Map)getBfpActivityContext().get("PromptDataSource");
                                            	oprObj = (promptDataSource==null?null:(Map)promptDataSource.get(collumn.getName())==null?null:((Map)promptDataSource.get(collumn.getName())).get(collumn.getText()));
                                            }
                                            getOgnlValueStack().setValue("model.Temp." + property.getCode(),oprObj,false);
                                        }
                                    }
                                }else{
                                    // An empty association cell clears the related object to null.
                                    getOgnlValueStack().setValue("model.Temp." + property.getCode(),null,false);
                                }
                			}else{
                                switch(property.getMDataType().getMPrimitiveTypeCon()){
                                	case 4:
                                		java.sql.Date date = null;
                                        if(collumn.getText()!=null && !collumn.getText().equals("")){
                                        	// java.sql.Date.valueOf accepts only yyyy-[m]m-[d]d
                                        	// text. Any other text throws
                                        	// IllegalArgumentException, which the catch below
                                        	// wraps.
                                        	date = java.sql.Date.valueOf(collumn.getText());
                                        }
                                        getOgnlValueStack().setValue("model.Temp." + property.getCode(),date,false);
                                        break;
                                	case 5:
                                		java.sql.Timestamp timestamp = null;
                                        if(collumn.getText()!=null && !collumn.getText().equals("")){
                                            // ".0" is appended as fractional seconds, so the text
                                            // must be yyyy-mm-dd hh:mm:ss with no fraction of its
                                            // own for Timestamp.valueOf to accept it.
                                            timestamp = java.sql.Timestamp.valueOf(collumn.getText()+".0");
                                        }
                                        getOgnlValueStack().setValue("model.Temp." + property.getCode(),timestamp,false);
                                        break;
                                	default:
                                		// All other types are set with the raw cell text.
                                		getOgnlValueStack().setValue("model.Temp." + property.getCode(),collumn.getText(),false);
                                		break;
                                }                			                				
                			}
                			break;
                		}
                	}
                	// Each unmatched column becomes a new dynamic child object that is added to
                	// this line's dynamic collection. Children marked 3 earlier stay in that
                	// collection alongside the new ones.
                	if(isExtraCol){//動態欄位
                		dynamicDetailVo = createNewDynamicDtlValueObject(getDynamicDtlMClass(getDynamicDtlProperty(tblProperty),tblProperty));
                		dynamicSeqNo++;
                		dynamicDetailVo = constructDynamicDtlVo(tblProperty, detailValueObject, dynamicDetailVo, collumn, dynamicSeqNo);        		
                		detailValueObject.addLine(getDynamicDtlProperty(tblProperty), dynamicDetailVo);
                	}
                }
                
                
                // The parent link is set after the cells are written. Temp is then removed from
                // the model, so it no longer points at this line when the next record or a later
                // step runs.
                getOgnlValueStack().setValue("model.Temp.parent",valueObject);
                ((Map)getModel()).remove("Temp");
                
                IHdVO hdVO = (IHdVO)valueObject;
                // Every posted record is passed to addLine, including records matched to lines
                // that were already on the header.
                hdVO.addLine(tblProperty, detailValueObject);
            }
        
        }catch(Exception ex){
            // Any exception is printed and rethrown as BfpException with its message.
            ex.printStackTrace();
            throw new BfpException(ex.getMessage(),ex.getCause());
        }
        
        // Cleanup runs only when the header's oprStatus is 1, and otherwise lines keep statuses 2
        // and 3 for later steps. With header status 1, lines that were not posted are removed, and
        // matched lines and their surviving dynamic children are set to 1.
        if(valueObject.getOprStatus() != 1){
        	return;
        }
        
        if(detailList!=null){
        	Iterator it = detailList.iterator();
        	while(it.hasNext()){
        		IDetailValueObject detailValueObject = (IDetailValueObject)it.next();
        		if(detailValueObject.getOprStatus() == 3){
        			it.remove();
        			continue;
        		}
        		else if(detailValueObject.getOprStatus()==2){
        			Collection dtlLines = detailValueObject.getLine(getDynamicDtlProperty(tblProperty));
            		if(dtlLines!=null && dtlLines.size()>0){
            			Iterator iter = dtlLines.iterator();
            			while(iter.hasNext()){
            				IDetailValueObject bfpValueObject = (IDetailValueObject)iter.next();
            				if(bfpValueObject.getOprStatus() == 3){
            					iter.remove();
            					continue;
            				}
            				bfpValueObject.setOprStatus((short) 1);
            			}
            		}
            		detailValueObject.setOprStatus((short) 1);
        		}
        	}
        }
    }
    
    /**
     * Finds the class of a table's dynamic child collection, but only when lineProperty is one of
     * the listed tables. The match is the detail class's composite property with code
     * dtlPropertyCode whose relation has association kind 2. The class is fetched through
     * getClassAllByCode when its property list is null. If no property matches, the result is
     * null. A failed fetch is ignored and the unloaded class is returned.
     */
    public MClass getDynamicDtlMClass(String dtlPropertyCode, String lineProperty){
        MClass mClass = null;
        String[] properties  = StringUtils.split(getDetailProperty(),",");
        for(int j=0; j<properties.length; j++){
        	if(lineProperty.equals(properties[j])){
        		List list = getDetailMClass(lineProperty)==null?null:getDetailMClass(lineProperty).getMPropertyList();
                for(int i=0;list!=null&&i<list.size();i++){
                    if(list.get(i)!=null && ((MProperty)list.get(i)).isComposite()){
                        if(((MProperty)list.get(i)).getCode().equals(dtlPropertyCode)){
                            MRelation relation = ((MProperty)list.get(i)).getMRelation();
                            if(relation!=null && relation.getMAssociationKindCon()==2){
                                mClass = relation.getMClass();                                
                                if(mClass.getMPropertyList()==null){
                                    List paramList = new ArrayList();
                                    
                                    ServiceParam param = new ServiceParam();
                                    param.setParam(getLoginNo());
                                    param.setParamType(String.class);
                                    paramList.add(param);
                                    
                                    param = new ServiceParam();
                                    param.setParam(mClass.getCode());
                                    param.setParamType(String.class);
                                    paramList.add(param);
                                    
                                    try{
                                        mClass = (MClass)getServiceInvoker().servcieInvoker(null, "getClassAllByCode", paramList);
                                        relation.setMClass(mClass);
                                    }catch(BfpException e){
                                    }
                                }
                                break;
                            }
                        }
                    }
                }
        	}
        }
        
        return mClass;
    }
    
    protected IDetailValueObject createNewDynamicDtlValueObject(MClass clazz) throws BfpException {
        IDetailValueObject detailValueObject = null;
        try {
            // The class name is built as package + ".vo." + code + "VO". For example, package
            // "a.b" and code "Cost" give "a.b.vo.CostVO". That class needs a public no-argument
            // constructor.
            detailValueObject = (IDetailValueObject) Class.forName(clazz.getPackageName() + ".vo." + clazz.getCode() + "VO").newInstance();
            detailValueObject.setMClass(clazz);
            BfpValueObjectUtils.initialVO(detailValueObject,getServiceInvoker());
            
            // New dynamic child objects start with oprStatus 1.
            detailValueObject.setOprStatus((short) 1);
        } catch (ClassNotFoundException ex) {
            throw new BfpException(clazz.getCode() + "VO class not found!", ex);
        } catch (Exception ex) {
            throw new BfpException(clazz.getCode() + "VO class initial error!", ex);
        }
        
        return detailValueObject;
    }
    
    /**
     * Stores the current value object as oprValueObject, then builds the read-only title and data
     * XML for every listed table.
     */
    public void showInformation()throws BfpException{
        IBfpValueObject bfpValueObject = getCurrentValueObject();
        
        String[] properties  = StringUtils.split(getDetailProperty(),",");
        addInitData("oprValueObject", bfpValueObject);   
        
        if(properties!=null){
        	for(int i=0;i<properties.length;i++){
        		addInitData("tableTitle_" + properties[i], getTableTitleXML_view(properties[i], bfpValueObject, getDynamicHeaderSize(properties[i])));
        		addInitData("tableData_" + properties[i], getTableDataXML_view(properties[i], bfpValueObject));
        	}
        }
        
    }
    
    /**
     * For showInformation, after the parent's setup, the component paths of each header property
     * are enrolled with the flags true and true.
     */
    public void initialStatus(MAction mAction){
        super.initialStatus(mAction);
        
        if(mAction.getCode().equals("showInformation")){
            
            String[] componentNames;
            for(int i=0;getMClass().getMPropertyList()!=null&&i<getMClass().getMPropertyList().size();i++){
                MProperty property = getMClass().getMPropertyList().get(i);
                
                // An empty path makes getComponentName return header paths under
                // model.oprValueObject.
                componentNames = getComponentName(property, ""); 
                
                if(componentNames==null || componentNames.length==0){
                    continue;
                }
                
                // The loop stops before the last element. Since getComponentName returns two
                // elements, only the value path in [0] is enrolled, never the object path in [1].
                for(int j=0;j<componentNames.length-1;j++){
                    String componentName = componentNames[j];
                    if(componentName != null && componentName.length() != 0)
                        enrollComponentStatus(componentName,true,true);
                }                
            }            
        }
        
    }
    
    /**
     * Builds the read-only variant of the title XML. Every static column uses a text component, an
     * empty default and readOnly true, while names, headers, widths and alignment match the
     * editable version.
     */
    protected String getTableTitleXML_view(String property, IBfpValueObject vo, int headerSize)throws BfpException{
    	Element root = new Element("Collumns");
        Document doc = new Document(root);
        
        MUIItem tableItem = getTableMUIItem(property);
        if(tableItem!=null){
            List subPropertyItemList = ((MSubClassItem)tableItem).getMSubPropertyItemList();
            
            Collections.sort(subPropertyItemList,
                    new Comparator(){
                        public int compare(Object o1, Object o2){
                            if (((MSubPropertyItem) o1).getTableSeqNo() > ((MSubPropertyItem) o2).getTableSeqNo()) {
                                return 1;
                            }
                            return ((MSubPropertyItem) o1).getTableSeqNo() < ((MSubPropertyItem) o2).getTableSeqNo() ? -1 : 0;
                        }
                    });
            
            for (int i = 0; subPropertyItemList != null && i < subPropertyItemList.size(); i++) {
                MSubPropertyItem item = (MSubPropertyItem)subPropertyItemList.get(i);
                
                Element collumn = new Element("Collumn");
                Element name = new Element("name");
                Text txtName = new Text(item.getMProperty().getCode());
                name.addContent(txtName);
                collumn.addContent(name);
                
                Element hidden = new Element("hidden");
                collumn.addContent(hidden);
                
                Element headers = new Element("headers");
                Element header = new Element("header");
                Text txtHeader = new Text(item.getLable()==null?item.getMProperty().getName():item.getLable());
                header.addContent(txtHeader);
                headers.addContent(header);
                for(int j=0; j<headerSize-1; j++){
                	Element extraHeader = new Element("header");
                	Text txtExtraHeader = new Text("#rowspan");
                	extraHeader.addContent(txtExtraHeader);
                	headers.addContent(extraHeader);
                }
                collumn.addContent(headers);
                
                Element width = new Element("width");
                Text txtWidth = new Text(String.valueOf(item.getWidth()));
                width.addContent(txtWidth);
                collumn.addContent(width);
                
                Element align = new Element("align");
                if (item.getMProperty().getMDataType() != null
                        && (item.getMProperty().getMDataType().getMPrimitiveTypeCon() == 1
                                || item.getMProperty().getMDataType().getMPrimitiveTypeCon() == 7)) {
                    Text txtAlign = new Text("right");
                    align.addContent(txtAlign);
                }
                collumn.addContent(align);
                
                Element component = new Element("component");
                Text txtComponent = new Text("text");
                component.addContent(txtComponent);
                collumn.addContent(component);
                
                Element defaultValue = new Element("default");
                                
                collumn.addContent(defaultValue);
                
                Element readOnly = new Element("readOnly");
                Text readOnlyTxt = new Text("true");
                readOnly.addContent(readOnlyTxt);
                collumn.addContent(readOnly);
                
                root.addContent(collumn);
            }
            if(vo!=null){
            	root = getDynamicTableTitleXML(property, vo, root);
            }
        }
               	
        // This pass covers the dynamic columns too. Time, date, promptpicker and combobox become
        // text, and readOnly is forced to "true" or added. Other components, such as int, float or
        // check, keep their names.
        List collumnList = root.getChildren();
        for(int i=0;collumnList!=null&&i<collumnList.size();i++){
        	Element collumn = (Element)collumnList.get(i);
	        String component = collumn.getChildText("component");
	        if("time".equals(component)||"date".equals(component)||"promptpicker".equals(component)||"combobox".equals(component)){
	        	collumn.getChild("component").setText("text");
	        }
	        String isReadOnly = collumn.getChildText("readOnly");
	        if(isReadOnly!=null){
	        	if(!"true".equals(isReadOnly)){
	        		collumn.getChild("readOnly").setText("true");
	        	}
	        }else{
	        	Element readOnly = new Element("readOnly");
	            Text readOnlyTxt = new Text("true");
	            readOnly.addContent(readOnlyTxt);
	            collumn.addContent(readOnly);
	        }
        }
        
        
        Format format = Format.getPrettyFormat();
        format.setEncoding("UTF-8");
        format.setIndent("\t");
        format.setLineSeparator("\n");
        XMLOutputter XMLOut = new XMLOutputter(format);
        return XMLOut.outputString(doc).replaceAll("\r","").replaceAll("\n","");
    }
    
    /**
     * Builds the read-only variant of the data XML. Values are read through a BfpOgnlParser on
     * each line instead of through Temp, and they are written unformatted. Any exception is only
     * printed, so the method returns whatever records were built up to that point.
     */
    protected String getTableDataXML_view(String property, IBfpValueObject valueObject) throws BfpException {
    	Element root = new Element("Records");
        Document doc = new Document(root);
        
        MUIItem tableItem = getTableMUIItem(property);
        
        try{
            if(tableItem!=null){
            	Collection oldDetailList = ((IHdVO)valueObject).getLine(property);
            	
            	if(oldDetailList!=null && oldDetailList.size()>0){
                	ArrayList detailList = new ArrayList();
                	IDetailValueObject line = null;
                	Iterator oldIter = oldDetailList.iterator();
                	while(oldIter.hasNext()){
                		line = (IDetailValueObject)oldIter.next();
                		if(line.getOprStatus() == 3)
                			continue;
                		detailList.add(line);
                	}
                	
                	if(detailList.size()>1 && getComparatorForLine(property) != null){
                        Collections.sort(detailList,getComparatorForLine(property));
                    }
                    
                	
                    // The item list is sorted here too, so the cell order does not depend on
                    // whether the title XML was built first.
                    List subPropertyItemList = ((MSubClassItem)tableItem).getMSubPropertyItemList();
                    
                    Collections.sort(subPropertyItemList,
                            new Comparator(){
                                public int compare(Object o1, Object o2){
                                    if (((MSubPropertyItem) o1).getTableSeqNo() > ((MSubPropertyItem) o2).getTableSeqNo()) {
                                        return 1;
                                    }
                                    return ((MSubPropertyItem) o1).getTableSeqNo() < ((MSubPropertyItem) o2).getTableSeqNo() ? -1 : 0;
                                }
                            });
                    
                    Iterator it = detailList.iterator();
                    
                    while(it.hasNext()){
                    	IDetailValueObject detailValueObject = (IDetailValueObject)it.next();
                    	
                    	// Each line gets its own parser, so property codes are evaluated against
                    	// that line alone.
                    	BfpOgnlParser bfpOgnlParser = new BfpOgnlParser(detailValueObject);
                    	
                        Element record = new Element("Record");
                        
                        // The oid and poid values are set as they are, with no empty-string
                        // fallback.
                        record.setAttribute("oid",detailValueObject.getOid());
                        record.setAttribute("poid", valueObject.getOid());
        
        
                        for (int i=0; subPropertyItemList != null && i<subPropertyItemList.size(); i++) {
                            MSubPropertyItem item = (MSubPropertyItem)subPropertyItemList.get(i);
                            // An enumeration value of 0 gives an empty cell. Otherwise the literal
                            // whose id equals the value supplies its name. If no literal matches,
                            // no element is written for this property, and the record lacks that
                            // cell.
                            if (item.getMProperty().getMDataType()!= null && item.getMProperty().getMDataType().getMEnumerationType()!= null 
                            		&& item.getMProperty().getMDataType().getMEnumerationType().getMEnumerationLiteralList() != null) {
                            	for(int j=0; j< item.getMProperty().getMDataType().getMEnumerationType().getMEnumerationLiteralList().size(); j++){
                            		if((Short)bfpOgnlParser.getValue(item.getMProperty().getCode()) == 0){
                            			Element element = new Element(item.getMProperty().getCode());
                                    	Text txtValue = new Text("");
                                    	element.addContent(txtValue);
                                    	record.addContent(element);
                                    	break;
                            		}else{
                            			MEnumerationLiteral literal = item.getMProperty().getMDataType().getMEnumerationType().getMEnumerationLiteralList().get(j);
                            			if(literal.getId() == (Short)bfpOgnlParser.getValue(item.getMProperty().getCode())){
                            				Element element = new Element(item.getMProperty().getCode());
                                            Text txtValue = new Text(literal.getName());
                                            element.addContent(txtValue);
                                            record.addContent(element);
                                            break;
                            			}
                            		}                            		
                            	}
                            } else {
                            	Element element = new Element(item.getMProperty().getCode());
                            	Text txtValue = null;
                            	
                            	                            	
                            	// The value is written with toString, so dates and decimals appear
                            	// in their default string form rather than in the property's
                            	// format.
                            	if(bfpOgnlParser.getValue(item.getMProperty().getCode()) != null){
                            		txtValue = new Text(bfpOgnlParser.getValue(item.getMProperty().getCode()).toString());
                            	}else{
                            		txtValue = new Text("");
                            	}
                                element.addContent(txtValue);
                                record.addContent(element);
                            }
                        }
                        
                        Collection dynamicDtlList = detailValueObject.getLine(getDynamicDtlProperty(property));
                        if(dynamicDtlList!=null){
                        	record = getDynamicTableDataXML(property, detailValueObject, new Object[]{dynamicDtlList}, record);
                        }                    	
                        
        
        
                        root.addContent(record);
                    }
                	
                }
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
        
        Format format = Format.getPrettyFormat();
        format.setEncoding("UTF-8");
        format.setIndent("\t");
        format.setLineSeparator("\n");
        XMLOutputter XMLOut = new XMLOutputter(format);
        return XMLOut.outputString(doc).replaceAll("\r","").replaceAll("\n","");
    }
    
    /**
     * The showInformation action returns the "mntInput" result. Every other action uses the
     * parent's result.
     */
    public String getExecActionResult(MAction action) {
        if(action.getCode().equals("showInformation")){
            return "mntInput";
        }else{
        	return super.getExecActionResult(action);
        }
    }

}
