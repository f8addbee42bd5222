/*
 * Edit controller for a header voucher whose detail tables are edited in the page as XML grids.
 * For each comma-separated code from getDetailProperty, it builds a column-definition XML
 * (getTableTitleXML) and a rows XML (getTableDataXML). The lifecycle methods publish these as init
 * data tableTitle_<code> and tableData_<code>. On save or query-parameter setup,
 * parseBfpTableDatas reads the posted InnerDataSrc_<code> XML back into detail value objects on
 * the header. Both directions find the grid definition through getTableMUIItem and move values
 * through a temporary model entry "Temp", reached by OGNL paths and removed after each row.
 * Reference cells travel as "text,hidden,oid" triples, resolved through PromptDataSource (filled
 * by parsePromptData), initialData or the table's other lines.
 */
package org.evlaren.web.template.main;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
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
import org.apache.log4j.Logger;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBasicDataVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MEnumerationLiteral;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.MRelation;
import org.evlaren.metadata.core.constant.MActivityActionTypeCon;
import org.evlaren.metadata.ui.core.MPropertyItem;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.web.main.HdEditMain;
import org.evlaren.web.utils.BfpValueObjectUtils;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.Text;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

/**
 * Every table-related method here is driven by the codes returned from getDetailProperty.
 */
public class HdVoucherWithAttachEditMain extends VoucherWithAttachmentMain implements
		IHdVoucherWithAttachEditMain {
	private Logger logger = Logger.getLogger(HdEditMain.class);

	/**
	 * Returns null here, so parseModeal and setBFPEditTableActions throw a BfpException asking for
	 * it to be overridden. A non-null value is a comma-separated list of composite property codes;
	 * for example, "lines,costs" yields tableTitle_lines and tableTitle_costs.
	 */
	public String getDetailProperty() {
		return null;
	}

	/**
	 * 子表OperateObject生成
	 * @param clazz
	 * @return IDetailValueObject
	 * @throws BfpException
	 */
	protected IDetailValueObject createNewDetailValueObject(MClass clazz)
			throws BfpException {
		IDetailValueObject detailValueObject = null;
		// The implementation class name is derived as package + ".vo." + code + "VO". For package
		// "a.b" and code "Line" that is a.b.vo.LineVO, which newInstance can only create through
		// an accessible no-argument constructor.
		try {
			// 实例化ValueObject的实现类
			detailValueObject = (IDetailValueObject) Class.forName(
					clazz.getPackageName() + ".vo." + clazz.getCode() + "VO")
					.newInstance();
			detailValueObject.setMClass(clazz);

			// 设置ValueObject 的初值
			BfpValueObjectUtils.initialVO(detailValueObject, getServiceInvoker());

			// 设置BusinessObject的插入状态：插入
			detailValueObject.setOprStatus((short) 1);
			// Status 1 stays on rows that parseBfpTableDatas could not match to a stored line by
			// oid.
			return detailValueObject;

		} catch (ClassNotFoundException ex) {
			// A missing VO class and any other reflection or initialisation failure both surface
			// as BfpException naming the class code, with the cause kept.
			throw new BfpException(clazz.getCode() + "VO class not found!", ex);
		} catch (Exception ex) {
			throw new BfpException(clazz.getCode() + "VO class initial error!",
					ex);
		}
	}

	public void create() throws BfpException {
		super.create();
		
		// Only when the request carries mail=true are the row XMLs pre-built; no title XML or
		// table actions are added on this path.
		if (getParameter("mail") != null && "true".equals(getParameter("mail"))) {
			// 解析实体值
			IBfpValueObject bfpValueObject = this.getValueObject();
			String[] properties = StringUtils.split(this
					.getDetailProperty(), ",");
			if (properties != null) {
				for (int i = 0; i < properties.length; i++) {
					addInitData("tableData_" + properties[i], getTableDataXML(
							bfpValueObject, properties[i]));
				}
			}
		}
		
	}

	public void execAction(MAction action) throws BfpException {
		// The modify action is handled here rather than by the superclass. After modify() runs,
		// both the column and row XML are published for each detail table, followed by the table
		// actions.
		if (action.getCode().equals("modify")) {
			modify();
			String[] properties = StringUtils.split(this
					.getDetailProperty(), ",");
			if (properties != null) {
				for (int i = 0; i < properties.length; i++) {
					addInitData("tableTitle_" + properties[i],
							getTableTitleXML(properties[i]));
					addInitData("tableData_" + properties[i], getTableDataXML(
							getValueObject(), properties[i]));
				}
			}
			// 业务信息表Action 定义
			this.setBFPEditTableActions();
		} else {
			// Every other action code goes to the inherited handling unchanged.
			super.execAction(action);
		}
	}

	/**
	 * Returns the related class of the composite property with the given code whose relation kind
	 * is 2. Returns null when getMClass() is null or no property qualifies; a code match with
	 * another relation kind is passed over and the scan continues.
	 */
	public MClass getDetailMClass(String propertyCode) {
		MClass mClass = null;
		List list = this.getMClass() == null ? null : getMClass()
				.getMPropertyList();
		for (int i = 0; list != null && i < list.size(); i++) {
			if ((list.get(i) != null)
					&& ((MProperty) list.get(i)).isComposite()
					&& ((MProperty) list.get(i)).getCode().equals(propertyCode)) {
				MRelation relation = ((MProperty) list.get(i)).getMRelation();
				if (relation != null
						&& relation.getMAssociationKindCon() == 2) {
					mClass = relation.getMClass();
					// A related class with no property list loaded is fetched in full through the
					// getClassAllByCode service (login number, class code) and written back into
					// the relation. Later calls therefore take the else branch and skip the
					// service.
					if (mClass.getMPropertyList() == null) {
						List paramList = new ArrayList();
						ServiceParam param = new ServiceParam();
						param.setParam(getLoginNo());
						param.setParamType(String.class);
						paramList.add(param);
						param = new ServiceParam();
						param.setParam(mClass.getCode());
						param.setParamType(String.class);
						paramList.add(param);
						try {
							mClass = (MClass) getServiceInvoker()
									.servcieInvoker(null, "getClassAllByCode",
											paramList);
							relation.setMClass(mClass);
							return mClass;	
						} catch (BfpException e) {
							// If the service call fails, the original class without properties is
							// returned and the error is not propagated.
							return mClass;
						}						
					} else {
						return mClass;
					}
					
				}
			}
		}
		return mClass;
	}

	public void initData(MAction action) throws BfpException {
		super.initData(action);
		// For create and changeCompany, only the column XML and the table actions are prepared; no
		// row XML is added for these codes.
		if (action.getCode().equals("create")) {
			String[] properties = StringUtils.split(this
					.getDetailProperty(), ",");
			if (properties != null) {
				for (int i = 0; i < properties.length; i++) {
					addInitData("tableTitle_" + properties[i],
							getTableTitleXML(properties[i]));
				}
			}

			// 业务信息表Action 定义
			this.setBFPEditTableActions();

		}else if(action.getCode().equals("changeCompany")){
			String [] properties = StringUtils.split(this.getDetailProperty(),",");
			if(properties != null){
				for(int i=0 ; i< properties.length ; i++){
					addInitData("tableTitle_" + properties[i], getTableTitleXML(properties[i]));
				}
			}
			this.setBFPEditTableActions();
		}
	}

	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		// Posted grid rows are folded into the value object before the superclass save, so the
		// save sees the edited detail lines.
		parseModeal();

		return super.save(bfpValueObject);

	}

	/**
	 * Fails fast when no detail codes are defined. Otherwise each table is rebuilt from its posted
	 * XML, in the order the codes are listed.
	 */
	protected void parseModeal() throws BfpException {
		// 业务表数据解析
		if (this.getDetailProperty() == null) {
			throw new BfpException("请覆写getDetailProperty方法！");
		}
		String[] properties = StringUtils
				.split(this.getDetailProperty(), ",");
		if (properties != null) {
			for (int i = 0; i < properties.length; i++) {
				parseBfpTableDatas(properties[i]);
			}
		}
	}

	/**
	 * Two-level cache in the activity context: PromptDataSource maps a grid column code to a map
	 * from oid to the chosen value object. Both levels are created on first use, and a second
	 * object with the same oid replaces the first.
	 */
	@SuppressWarnings("unchecked")
	protected void enrollPromptData(String property,
			IBfpValueObject promptVO) throws BfpException {
		Map promptDataSource = (Map)getBfpActivityContext().get("PromptDataSource");
		if (promptDataSource == null) {
			promptDataSource = new HashMap();
			getBfpActivityContext().put("PromptDataSource", promptDataSource);
		}
		Map propertyValue = (Map)promptDataSource.get(property);
		if (propertyValue == null) {
			propertyValue = new HashMap();
			promptDataSource.put(property, propertyValue);
		}
		propertyValue.put(promptVO.getOid(), promptVO);
	}

	/**
	 * Handles a picker selection. The chosen object is read from the context named login number +
	 * "prompt", entry queryList, by the posted oid, and registered under the posted column code.
	 * Nothing is registered when oid is missing or empty, or when comProperty is missing.
	 */
	public void parsePromptData() throws BfpException {
		setUiEvent(true);
		String oid = getParameter("oid");
		String comProperty = getParameter("comProperty");
		if (oid!=null && !"".equals(oid) && comProperty != null) {
			Object promptVO = getBfpMainContext().
				getContext(getLoginNo() + "prompt")
				.get("queryList", oid);
			this.enrollPromptData(comProperty, (IBfpValueObject)promptVO);
		}
	}	
	
	/**
	 * Finds the grid definition: the first MUI of type 1 in the activity, then within it the first
	 * item of item type 1 and component type 4 whose sub-class property code equals the given
	 * code. Returns null when the UI list, that MUI or a matching item is absent.
	 */
	protected MUIItem getTableMUIItem(String property) throws BfpException{
		int i = 0;
		
		MUI mui = null;
		List list = this.getMActivity().getMUIMain().getMUIList();
		for (i = 0; list != null && i < list.size(); i++) {
			if (((MUI) list.get(i)).getMUITypeCon() == 1) {
				mui = (MUI) list.get(i);
				break;
			}
		}
		MUIItem tableItem = null;
		if (mui != null) {
			List itemList = mui.getMUIItemList();
			for (i = 0; itemList != null && i < itemList.size(); i++) {
				MUIItem item = (MUIItem) itemList.get(i);				
				if(item.getMUIItemTypeCon() == 1 &&
						((MPropertyItem)(Object)item).getMUIComponentTypeCon() == 4) {
					MSubClassItem classItem = (MSubClassItem)(Object)item;
					if(classItem.getMProperty().getCode().equals(property)) {
						tableItem = item;
						break;
					}
				}
			}
		}
		return tableItem;
	}
	
	/**
	 * 初始化ExtTable
	 * @param property String
	 * @return String
	 */
	protected String getTableTitleXML(String property) throws BfpException {
		// Builds a Collumns document with one Collumn per sub-property item of the grid. When
		// getTableMUIItem finds nothing, the result is just the empty root.
		Element root = new Element("Collumns");
		Document doc = new Document(root);
		
		// j is shared by two inner loops below: the search for a code property and the enumeration
		// loop.
		int j = 0;

		Element collumn;
		Element name;
		Element hidden;
		Element headers;
		Element header;

		Element component;

		Element width;
		Element align;

		Text txtName;
		Text txtHeader;
		Text txtWidth;
		Text txtAlign;

		Text txtComponent;
		
		MUIItem tableItem = this.getTableMUIItem(property);
		
		if(tableItem != null) {
			// The table-level hasSum attribute comes from the grid item; each column also gets its
			// own hasSum element further down.
			root.setAttribute("hasSum",String.valueOf(((MSubClassItem) (Object) tableItem).isHasSum()));
			List subPropertyItemList = ((MSubClassItem) (Object) tableItem).getMSubPropertyItemList();
			// Sorts the item's own list in place by tableSeqNo, ascending, so later iterations of
			// the same list see this order. Items with equal numbers keep their order.
			Collections.sort(subPropertyItemList, new Comparator() {				
				public int compare(Object o1, Object o2) {
					if(((MSubPropertyItem)o1).getTableSeqNo() > ((MSubPropertyItem)o2).getTableSeqNo()) return 1;
					return ((MSubPropertyItem)o1).getTableSeqNo() < ((MSubPropertyItem)o2).getTableSeqNo() ? -1 : 0;
				}				
			});
			for (int i = 0; subPropertyItemList != null && i < subPropertyItemList.size(); i++) {
				MSubPropertyItem item = (MSubPropertyItem) subPropertyItemList.get(i);
				collumn = new Element("Collumn");

				// name
				name = new Element("name");
				txtName = new Text(item.getMProperty().getCode());
				name.addContent(txtName);
				collumn.addContent(name);

				// hidden
				hidden = new Element("hidden");
				// The hidden element is written with no content for every column.
				collumn.addContent(hidden);

				// headers
				headers = new Element("headers");
				header = new Element("header");
				// The header uses the item's label when one is set and falls back to the property
				// name.
				txtHeader = new Text(item.getLable() == null ? item.getMProperty().getName() : item.getLable());
				header.addContent(txtHeader);
				headers.addContent(header);
				collumn.addContent(headers);

				// width
				width = new Element("width");
				txtWidth = new Text(String.valueOf(item.getWidth()));
				width.addContent(txtWidth);
				collumn.addContent(width);

				// align
				align = new Element("align");
				// Primitive type codes 1 and 7 get right alignment; for any other code, or no data
				// type, align stays empty.
				if (item.getMProperty().getMDataType() != null && (item.getMProperty()
						.getMDataType().getMPrimitiveTypeCon() == 1
						|| item.getMProperty().getMDataType()
								.getMPrimitiveTypeCon() == 7)) {
					txtAlign = new Text("right");
					align.addContent(txtAlign);
				}
				collumn.addContent(align);

				// component
				component = new Element("component");
				// The component element names the editor, chosen by the item's component type: 1
				// promptpicker, 2 combobox, 3 time or date, 7 int, float or text, 12 check,
				// anything else text.
				switch (item.getMUIComponentTypeCon()) {
				case 1:
					txtComponent = new Text("promptpicker");
					component.addContent(txtComponent);
					// The picker gets the related class code, a tree flag "1" or "0", the optional
					// query scheme, and, as value, the code of the relation's display property.
					component.setAttribute("mClassCode", item.getMProperty().getMRelation().getMClass().getCode());
					component.setAttribute("tree", item.getMProperty().getMRelation().getMClass().isTree() ? "1" : "0");
					if(item.getMQueryScheme() != null)
						component.setAttribute("queryScheme", item.getMQueryScheme().getCode());
					component.setAttribute("value", item.getMProperty().getMRelation().getMProperty().getCode());			
					List propertyList = item.getMProperty().getMRelation().getMClass().getMPropertyList();
					// When the related class has no properties loaded, it is fetched through
					// getClassAllByCode and cached on the relation before the code-property check.
					// A failing call here propagates out of this method, unlike in
					// getDetailMClass.
					if (propertyList == null) {
						List paramList = new ArrayList();
						ServiceParam param = new ServiceParam();
						param.setParam(getLoginNo());
						param.setParamType(String.class);
						paramList.add(param);
						param = new ServiceParam();
						param.setParam(item.getMProperty().getMRelation().getMClass().getCode());
						param.setParamType(String.class);
						paramList.add(param);
						MClass mClass = (MClass) getServiceInvoker().servcieInvoker(null, "getClassAllByCode",
										paramList);
						item.getMProperty().getMRelation().setMClass(mClass);						
						propertyList = item.getMProperty().getMRelation().getMClass().getMPropertyList();
					}
					// hiddenValue is "code" when the related class has a property of that code,
					// and the display property code otherwise. getTableDataXML applies the same
					// rule for the middle part of picker cells.
					boolean hasCode = false;
					for(j=0;propertyList!=null&&j<propertyList.size();j++){
						MProperty ppt = (MProperty) propertyList.get(j);
						if(ppt.getCode().equals("code")){
							hasCode =true;
							break;
						}
					}
					if(hasCode){
						component.setAttribute("hiddenValue", "code");
					}else{
						component.setAttribute("hiddenValue", item.getMProperty().getMRelation().getMProperty().getCode());
					}
					break;
				case 2:
					txtComponent = new Text("combobox");
					component.addContent(txtComponent);
					if (item.getMProperty().getMDataType() != null) {
						if (item.getMProperty().getMDataType().getMEnumerationType() != null
								&& item.getMProperty().getMDataType().getMEnumerationType().getMEnumerationLiteralList() != null) {
							// Enumeration literals become "name,id" pairs joined by semicolons,
							// with the trailing semicolon removed. Literals A with id 1 and B with
							// id 2 give "A,1;B,2". Names are trimmed; ids are not.
							StringBuffer options = new StringBuffer();
							for (j = 0; j < item.getMProperty().getMDataType()
									.getMEnumerationType()
									.getMEnumerationLiteralList().size(); j++) {
								MEnumerationLiteral literal = item
										.getMProperty()
										.getMDataType()
										.getMEnumerationType()
										.getMEnumerationLiteralList().get(j);
								options.append(
										literal.getName().trim())
										.append(",").append(literal.getId())
										.append(";");
							}
							if (options.length() > 0)
								options = options
										.deleteCharAt(options.length() - 1);
							component.setAttribute("options", options.toString());
						}
					}else{
						// A reference property with no data type takes its options from
						// initialData, whose keys are MProperty objects matched here by oid. The
						// first matching entry's list is used; without a match no options
						// attribute is written.
						Map initialData = 
							(Map)this.getBfpActivityContext().get("initialData");
						List cmbDatas = null;
						if(initialData != null){
							Iterator it = initialData.entrySet().iterator();
							Map.Entry entry;
							while(it.hasNext()){
								entry = (Map.Entry)it.next();
								if(((MProperty)entry.getKey()).getOid().equals(
										item.getMProperty().getOid())){
									cmbDatas = (List)entry.getValue();
									break;
								}
							}
						}
						if(cmbDatas != null){
							StringBuffer options = new StringBuffer();
							Iterator it = cmbDatas.iterator();
							IBfpValueObject vo;
							String text;
							while(it.hasNext()){
								vo = (IBfpValueObject)it.next();
								text = "";
								// If the display property cannot be read, the text stays empty and
								// the pair is written as ",oid".
								try{
									text = BeanUtils.getProperty(vo, item.getMProperty().getMRelation()
											.getMProperty().getCode());
								}catch (Exception e) {
								}
								options.append(text).append(",").append(
											vo.getOid()).append(";");
							}
							if(options.length() > 0)
								options = options.deleteCharAt(options.length()-1);
							component.setAttribute("options", options.toString());
						}
					}
					break;
				case 3:
					// Data type 0 gives time and 1 gives date; any other data type leaves the
					// component element empty.
					if(item.getDataType()==0){
						txtComponent = new Text("time");
						component.addContent(txtComponent);
					}else if(item.getDataType()==1){
						txtComponent = new Text("date");
						component.addContent(txtComponent);	
					}
					break;
				case 7:
					// Data type 1 gives int, 2 gives float with the property's scale as an
					// attribute, and anything else gives text.
					if(item.getDataType()==1){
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
				case 12:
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
				// Defaults come from model.bfpTableDefault.<table>.<column>, filled by
				// addBFPTableDefaultValue. Basic data is written as name,code,oid and vouchers as
				// voucherID, voucherID, oid, the same three-part form as row cells; other values
				// use toString. With no default, the element is empty.
				Object obj = this.findValue("model.bfpTableDefault."+property+"."+item.getMProperty().getCode());
				if(obj != null){
					if(obj instanceof IBasicDataVO){
						Text defaultVal = new Text(((IBasicDataVO)obj).getName() + "," + ((IBasicDataVO) obj).getCode()
								+ "," + ((IBasicDataVO) obj).getOid());
						defaultValue.addContent(defaultVal);
					}else if(obj instanceof IVoucherVO){
						Text defaultVal = new Text(((IVoucherVO)obj).getVoucherID() + "," + ((IVoucherVO)obj).getVoucherID()
								+ "," + ((IBfpValueObject) obj).getOid());
						defaultValue.addContent(defaultVal);
					}
					else{
						Text defaultVal = new Text(obj.toString());
						defaultValue.addContent(defaultVal);
					}
				}
				collumn.addContent(defaultValue);
				
				
				Element readOnly = new Element("readOnly");	
				// Read-only state prefers model.componentStatus. The first key found that contains
				// the property oid wins, and the first element of its list is written. With no
				// such key, the item's own readOnly flag is used.
				HashMap componentStatus = (HashMap) this.findValue("model.componentStatus");
				boolean has = false;
				if(componentStatus!=null){
					Iterator it = componentStatus.keySet().iterator();
					String key;
					while(it.hasNext()){
						key = (String)it.next();
						if(key.indexOf(item.getMProperty().getOid())!=-1){
							List l = (List)componentStatus.get(key);
							Text readOnlyTxt = new Text(String.valueOf(l.get(0)));
					 		readOnly.addContent(readOnlyTxt);
					 		has = true;
					 		break;
						}
					}					
				}
				if(!has){
					Text readOnlyTxt = new Text(String.valueOf(item.isReadOnly()));
					readOnly.addContent(readOnlyTxt);
				}		
				
				collumn.addContent(readOnly);
				
				Element hasSum = new Element("hasSum");	
				Text hasSumTxt = new Text(String.valueOf(item.isHasSum()));
				hasSum.addContent(hasSumTxt);			
				collumn.addContent(hasSum);	


				root.addContent(collumn);
			}
		}
		// Pretty output with tab indent and "\n" separators; getTableDataXML uses the same
		// settings with no indent or line breaks.
		Format format = Format.getPrettyFormat();
		format.setEncoding("UTF-8");
		format.setIndent("\t");
		format.setLineSeparator("\n");
		XMLOutputter XMLOut = new XMLOutputter(format);
		return XMLOut.outputString(doc);
	}

	/**
	 * Writes the rows of one detail table as compact XML with no indent or line breaks. Rows with
	 * status 3 (deleted) are skipped. Any exception is printed, the "Temp" model slot is removed
	 * and the exception is rethrown as a BfpException.
	 */
	protected String getTableDataXML(IBfpValueObject valueObject, String property) throws BfpException {
		Element root = new Element("Records");
		Document doc = new Document(root);
		Element record ;
		Element eleItem;

		Text txtName;
		// Without a grid definition, the result is just an empty Records root.
		MUIItem tableItem = this.getTableMUIItem(property);
		
		try {
			if(tableItem != null ){
				Collection detailList = ((IHdVO) valueObject).getLine(property);
				if(detailList != null){
					// Rows are sorted on a copy by ascending index, the order parseBfpTableDatas
					// assigns, so the value object's own collection keeps its order.
					List detailDataList = new ArrayList(detailList);
					Collections.sort(detailDataList, new Comparator() {
						public int compare(Object arg0, Object arg1) {
							if(((IDetailValueObject) arg0).getIndex() > ((IDetailValueObject) arg1).getIndex()) return 1;
							if(((IDetailValueObject) arg0).getIndex() < ((IDetailValueObject) arg1).getIndex()) return -1;
							return 0;
						}				
					});
					Iterator it = detailDataList.iterator();
					while(it.hasNext()){
						IDetailValueObject detailValueObject = (IDetailValueObject)it.next();
						if (detailValueObject.getOprStatus() == 3){
							continue;
						}
						record = new Element("Record");
						// Missing oids are written as empty attributes. The oid attribute is what
						// parseBfpTableDatas uses to match posted rows back to stored lines.
						record.setAttribute("oid", detailValueObject.getOid() == null ? "" : detailValueObject.getOid());
						record.setAttribute("poid", valueObject.getOid() == null ? "" : valueObject.getOid());
						List subPropertyItemList = ((MSubClassItem) (Object) tableItem).getMSubPropertyItemList();
						// The row is published as model entry Temp so the OGNL paths
						// model.Temp.<code> below can read its properties. It is removed after
						// each row and also in the exception handler.
						this.addInitData("Temp", detailValueObject);			
						for (int i = 0; subPropertyItemList != null && i < subPropertyItemList.size(); i++) {
							MSubPropertyItem item = (MSubPropertyItem) subPropertyItemList.get(i);
							// Reference columns: a picker cell is written as display text, hidden
							// value and oid, separated by commas, the form parseBfpTableDatas
							// splits. Other reference cells carry only the oid, and a null
							// reference leaves the cell empty.
							if(item.getMProperty().getMDataType() == null){
								// 添加元素
								Object obj = this.findValue("model.Temp." + item.getMProperty().getCode());
								String val = "";
								if(obj != null){
									if(item.getMUIComponentTypeCon() == 1){
										String oid = (String)this.findValue("model.Temp." + item.getMProperty().getCode()+".oid");
										String value = (String)this.findValue("model.Temp." + item.getMProperty().getCode()+
												"."+item.getMProperty().getMRelation().getMProperty().getCode());		
										String hiddenValue = "";
										boolean hasCode =false;
										List propertyList = item.getMProperty().getMRelation().getMClass().getMPropertyList();
										for(int j=0;propertyList!=null&&j<propertyList.size();j++){
											MProperty ppt = (MProperty) propertyList.get(j);
											if(ppt.getCode().equals("code")){
												hasCode =true;
												break;
											}
										}		
										if(hasCode){
											hiddenValue = (String)this.findValue("model.Temp." + item.getMProperty().getCode()+".code");	
										}else{
											hiddenValue = value;
										}								
										val = value +","+hiddenValue+ "," + oid;
									}
									else{
										val = (String)this.findValue("model.Temp." + item.getMProperty().getCode()+".oid");
									}
								}
								eleItem = new Element(item.getMProperty().getCode());
								txtName = new Text(val);
								eleItem.addContent(txtName);
								record.addContent(eleItem);
							}
							else{
								// Primitive columns are formatted by type code: 3 as true or
								// false, 4 and 5 through SimpleDateFormat with the property's
								// format, 7 through DecimalFormat, and others by toString. A null
								// value becomes empty text, except under 3, where it becomes
								// false.
								switch (item.getMProperty().getMDataType()
									.getMPrimitiveTypeCon()) {
									case 3:
										Boolean value = (Boolean) this.findValue("model.Temp." + item.getMProperty().getCode());
										eleItem = new Element(item.getMProperty().getCode());
										txtName = new Text(value==null?"false":value.toString());
										eleItem.addContent(txtName);
										record.addContent(eleItem);
										break;
									case 4:
										Date value2 = (Date) this.findValue("model.Temp." + item.getMProperty().getCode());
										eleItem = new Element(item.getMProperty().getCode());
										txtName = new Text(value2==null?"":new SimpleDateFormat(item.getMProperty().getFormat()).format(value2));
										eleItem.addContent(txtName);
										record.addContent(eleItem);
										break;
									case 5:
										Timestamp value3 = (Timestamp) this.findValue("model.Temp." + item.getMProperty().getCode());
										eleItem = new Element(item.getMProperty().getCode());
										txtName = new Text(value3==null?"":new SimpleDateFormat(item.getMProperty().getFormat(),Locale.CHINA).format(value3));
										eleItem.addContent(txtName);
										record.addContent(eleItem);
										break;
									case 7:
										BigDecimal value4 = (BigDecimal) this.findValue("model.Temp." + item.getMProperty().getCode());
										eleItem = new Element(item.getMProperty().getCode());
										// Grouping commas are stripped from the number pattern, so
										// "#,##0.00" becomes "#0.00" and 1234.5 prints as 1234.50
										// without a separator.
										txtName = new Text(value4==null?"":new DecimalFormat(item.getMProperty().getFormat().replaceAll(",", "")).format(value4));
										eleItem.addContent(txtName);
										record.addContent(eleItem);
										break;
									default:
										eleItem = new Element(item.getMProperty().getCode());
										Object value5 = this.findValue("model.Temp." + item.getMProperty().getCode());
										txtName = new Text(value5==null?"":value5.toString());
										eleItem.addContent(txtName);
										record.addContent(eleItem);
										break;
								}
							}							
						}
						((Map) this.getModel()).remove("Temp");
						root.addContent(record);
					}
				}
			}		
		} catch(Exception ex) {
			// The stack trace is printed and Temp removed before rethrowing, so a failed row
			// leaves no Temp entry in the model.
			ex.printStackTrace();
			((Map) this.getModel()).remove("Temp");
			throw new BfpException(ex.getMessage(), ex);
		}
		Format format = Format.getPrettyFormat();
		format.setEncoding("UTF-8");
		// An empty indent and empty line separator produce a single-line document.
		format.setIndent("");
		format.setLineSeparator("");
		XMLOutputter XMLOut = new XMLOutputter(format);
		return XMLOut.outputString(doc);
	}


	/** 设置QueryReport默认参数
	 * @throws BfpException
	 */
	public void setQeruySchemeParam() throws BfpException{
		
		// 业务表数据解析
		String[] properties = StringUtils
				.split(this.getDetailProperty(), ",");
		// Posted grid data is parsed into the value object before the superclass sets up query
		// parameters, the same step save performs, but without the null check in parseModeal.
		if (properties != null) {
			for (int i = 0; i < properties.length; i++) {
				parseBfpTableDatas(properties[i]);
			}
		}
		
		super.setQeruySchemeParam();
	}
	
	/**
	 * 把ifram列表中的数据解析到對應的子表中
	 * @param tblProperty String
	 */
	@SuppressWarnings("unchecked")
	protected void parseBfpTableDatas(String tblProperty) throws BfpException {
		// Rebuilds one detail collection from the posted grid; returns early when the grid
		// definition or the value object is absent.
		MUIItem tableItem = this.getTableMUIItem(tblProperty);
		if (tableItem == null) {
			return;
		}
		IBfpValueObject valueObject = this.getValueObject();
		if (valueObject == null) {
			return;
		}		
		Collection detailList = ((IHdVO) valueObject).getLine(tblProperty);
		if(detailList != null){
			// First pass: lines without an 18-character oid are removed from the collection, and
			// every line is set to status 3. Only lines matched by a posted record are switched to
			// 2 below, so stored lines absent from the post keep status 3.
			Iterator it = detailList.iterator();
			while(it.hasNext()){
				IDetailValueObject detailValueObject = (IDetailValueObject)it.next();
				// 判断是否新增数据
				if (detailValueObject.getOid() == null
						|| detailValueObject.getOid().length() != 18)
					it.remove();
				detailValueObject.setOprStatus((short) 3);
			}
		}

		// The grid posts its rows as request parameter InnerDataSrc_<table>, which is decoded as
		// UTF-8.
		String innerDataSrcXML = this.getParameter("InnerDataSrc_"+tblProperty);
		// 前台发送过来的xml按UTF-8解析
		SAXBuilder builder = new SAXBuilder();
		// 不解析外部实体
		builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
		builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		Element record;
		Element collumn;
		try {
			Document doc = builder.build(new ByteArrayInputStream(
					innerDataSrcXML.getBytes("UTF-8")));
			Element root = doc.getRootElement();
			List recordlist = root.getChildren();
			// 取得子表实体类
			MClass detailMClass = this.getDetailMClass(tblProperty);

			// Each Record element becomes one line. Its position i + 1 becomes the line index, so
			// the posted order is the order getTableDataXML later sorts by.
			for (int i = 0; recordlist != null && i < recordlist.size(); i++) {				
				record = (Element) recordlist.get(i);
				IDetailValueObject detailValueObject = null;
				if (detailList != null) {
					// Stored oids are not null here because lines without an 18-character oid were
					// removed above. A matched line is set to status 2; an unmatched record gets a
					// new value object in status 1.
					Iterator it = detailList.iterator();
					IDetailValueObject object;
					while (it.hasNext()) {
						object = (IDetailValueObject) it.next();
						if (object.getOid().equals(record.getAttributeValue("oid"))) {
							detailValueObject = object;
							detailValueObject.setOprStatus((short) 2);
							break;
						}
					}
				}
				// 生成对象
				if (detailValueObject == null)
					detailValueObject = createNewDetailValueObject(detailMClass);

				detailValueObject.setIndex(i + 1);
				
				// Temp again exposes the current line for OGNL writes, and the posted oid
				// attribute then overwrites the line's oid.
				this.addInitData("Temp", detailValueObject);
				detailValueObject.setOid(record.getAttributeValue("oid"));

				List collumns = record.getChildren();
				// Each column element is matched to the detail property with the same code.
				// Columns with no matching property are ignored, and the first match ends the
				// search.
				for (int k = 0; collumns != null && k < collumns.size(); k++) {
					collumn = (Element) collumns.get(k);
					int j = 0;
					while (detailMClass.getMPropertyList() != null
							&& j < detailMClass.getMPropertyList().size()) {
						MProperty property = detailMClass
								.getMPropertyList().get(j);
						if (!property.getCode().equals(collumn.getName())) {
							j++;
							continue;						
						}
						
						if (property.getMDataType() == null) {
							// Reference properties: empty text sets the reference to null.
							// Otherwise the object is replaced only when the posted oid differs
							// from the oid already held.
							if (collumn.getText() != null && !collumn.getText().equals("")) {
								if(collumn.getText().indexOf(",") > -1){
									// A picker cell is split on commas and its third part taken as
									// the oid; for "Main,M1,abc" the oid is abc.
									String [] promptValues = collumn.getText().split(",");//0 out,1 out,2 oid
									String oldOid = (String)this.getOgnlValueStack().findValue("model.Temp."+ property.getCode()+".oid");
									if(!promptValues[2].equals(oldOid)){
										// The new object is looked up first in PromptDataSource
										// under this column, then on the same property of the
										// table's lines. When neither has it, the reference is set
										// to null.
										Map promptDataSource = 
											(Map)this.getBfpActivityContext().get("PromptDataSource");
										Object promptObj = promptDataSource==null?null:
											(promptDataSource.get(collumn.getName())==null?null:
												((Map)promptDataSource.get(collumn.getName())).get(promptValues[2]));
										if(promptObj == null && detailList != null){
											Object obj;
											Iterator it = detailList.iterator();
											while(it.hasNext()){
												IDetailValueObject detailObj = (IDetailValueObject)it.next();
												obj = PropertyUtils.getProperty(detailObj, property.getCode());
												if(obj instanceof IBfpValueObject
														&& promptValues[2].equals(((IBfpValueObject)obj).getOid())){
													promptObj = obj;
													break;
												}
											}
										}
										this.getOgnlValueStack().setValue(
												"model.Temp." + property.getCode(),
												promptObj,false);										
									}
								}
								else{
									// A cell without commas is taken as a bare oid. It is
									// compared, after trimming, with the oids in the initialData
									// list whose MProperty key has this property's oid, then with
									// the table's lines.
									String oldOid = (String)this.getOgnlValueStack().findValue("model.Temp."+ property.getCode()+".oid");
									if(!collumn.getText().equals(oldOid)){
										Map initailData = 
											(Map)this.getBfpActivityContext().get("initialData");
										Object oprObj = null;
										Iterator it = initailData.entrySet().iterator();
										Map.Entry e;
										List list;
										String oid;
										while (it.hasNext()) {
											e = (Map.Entry) it.next();
											if (e.getKey() instanceof MProperty
													&& ((MProperty) e.getKey())
															.getOid()
															.equals(
																	property.getOid())) {
												list = (List) e.getValue();
												for (int s = 0; list != null
														&& s < list.size(); s++) {
													oid = BeanUtils
															.getProperty(
																	list.get(s),
																	"oid");
													if (oid
															.trim()
															.equals(
																	collumn
																			.getText()
																			.trim())) {
														oprObj = list.get(s);
														break;
													}
												}
												break;
											}
										}
										if(oprObj == null && detailList != null){
											Object obj;
											Iterator it1 = detailList.iterator();
											while(it1.hasNext()){
												IDetailValueObject detailObj = (IDetailValueObject)it1.next();
												obj = PropertyUtils.getProperty(detailObj, property.getCode());
												if(obj instanceof IBfpValueObject
														&& collumn.getText().equals(((IBfpValueObject)obj).getOid())){
													oprObj = obj;
													break;
												}
											}
										}
										this.getOgnlValueStack().setValue(
												"model.Temp." + property.getCode(),
												oprObj,false);
									}
								}
								
							}else{
								this.getOgnlValueStack().setValue(
										"model.Temp." + property.getCode(),
										null,false);
							}
						} else {
							switch (property.getMDataType()
									.getMPrimitiveTypeCon()) {
							// Date cells go through java.sql.Date.valueOf, so the text must be in
							// yyyy-[m]m-[d]d form; empty text stores null.
							case 4:
								Date date = null;
								if (collumn.getText() != null
										&& !collumn.getText().equals(""))
									date = Date.valueOf(collumn.getText());
								this.getOgnlValueStack().setValue(
										"model.Temp." + property.getCode(),
										date,false);
								break;
							case 5:
								// ".0" is appended before Timestamp.valueOf, so the grid must send
								// yyyy-mm-dd hh:mm:ss with no fractional seconds.
								Timestamp timestamp = null;
								if (collumn.getText() != null
										&& !collumn.getText().equals(""))
									timestamp = Timestamp.valueOf(collumn
											.getText()
											+ ".0");
								this.getOgnlValueStack().setValue(
										"model.Temp." + property.getCode(),
										timestamp,false);
								break;
							default:
								// Other types are handed to the value stack as the raw text
								// string.
								this.getOgnlValueStack().setValue(
										"model.Temp." + property.getCode(),
										collumn.getText(),false);
								break;
							}
						}
						break;
					}

				}
				
				// The parent link is set through Temp before Temp is removed; the line is then
				// added to the table collection.
				this.getOgnlValueStack().setValue("model.Temp.parent", valueObject);
				
				((Map) this.getModel()).remove("Temp");
				IHdVO hdVO = (IHdVO)valueObject;
				hdVO.addLine(tblProperty, detailValueObject);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			// The rethrown BfpException carries the caught exception's cause, not the exception
			// itself.
			throw new BfpException(ex.getMessage(), ex.getCause());
		}
		
		// For a header still in status 1, lines left at status 3 are removed and lines at status 2
		// are set to 1, so every remaining line is in the insert state.
		if(valueObject.getOprStatus() == 1 && detailList != null){
			Iterator it = detailList.iterator();
			while(it.hasNext()){
				IDetailValueObject detailValueObject = (IDetailValueObject)it.next();
				if (detailValueObject.getOprStatus() == 3)
					it.remove();
				else if (detailValueObject.getOprStatus() == 2)
					detailValueObject.setOprStatus((short) 1);
			}
		}
		
		return;
	}
	
	/**
	 * Registers a grid column default. model.bfpTableDefault maps a table code to a map of column
	 * code to value; both levels are created on first use, and repeating a pair replaces its
	 * value. getTableTitleXML writes the value into that column's default element.
	 */
	@SuppressWarnings("unchecked")
	protected void addBFPTableDefaultValue(String lineProperty, String property, Object value){
		Map bfpTableDefault = (Map)this.findValue("model.bfpTableDefault");
		if(bfpTableDefault == null){
			bfpTableDefault = new HashMap();
			this.addInitData("bfpTableDefault", bfpTableDefault);
		}
		Map propertyVaule = (Map)bfpTableDefault.get(lineProperty);
		if(propertyVaule == null){
			propertyVaule = new HashMap();
			bfpTableDefault.put(lineProperty, propertyVaule);
		}
		propertyVaule.put(property, value);
	}
	
	/**
	 * For each detail table code, collects the activity's maintenance actions whose UI item
	 * property has that code, and publishes the map as editTableActions. A table with no such
	 * action maps to an empty list.
	 */
	@SuppressWarnings("unchecked")
	protected void setBFPEditTableActions() throws BfpException {
		if (this.getDetailProperty() == null) {
			throw new BfpException("请覆写getDetailProperty方法！");
		}
		String[] properties = StringUtils
				.split(this.getDetailProperty(), ",");
		Map actions = new HashMap();
		if (properties != null) {
			for (int i = 0; i < properties.length; i++) {
				List actionList = new ArrayList();
				List mActivityActionList = this.getMActivity().getMActivityActionList();
				for (int j = 0; j < mActivityActionList.size(); j++) {
					MActivityAction action = (MActivityAction) mActivityActionList.get(j);
					
					if (action.getMActivityActionCon() == MActivityActionTypeCon.MAINTENANCE
							&& action.getMUIItem() != null 
								&& ((MPropertyItem)(Object)action.getMUIItem()).getMProperty().getCode().equals(properties[i])) {
						actionList.add(action);
					}
				}
				actions.put(properties[i], actionList);
			}
		}
		this.addInitData("editTableActions", actions);
	}
	
	/**
	 * After the superclass runs, column XML, row XML and table actions are republished for each
	 * table.
	 */
	public void activize() throws BfpException {
		super.activize();
		// 业务信息表初始化数据
		String[] properties = StringUtils
				.split(this.getDetailProperty(), ",");
		if (properties != null) {
			for (int i = 0; i < properties.length; i++) {
				addInitData("tableTitle_" + properties[i],
						getTableTitleXML(properties[i]));
				addInitData("tableData_" + properties[i], getTableDataXML(
						this.getValueObject(), properties[i]));
			}
		}
		// 业务信息表Action 定义
		this.setBFPEditTableActions();
	}
	
	public void copy() throws BfpException {
		super.copy();
		// 业务信息表初始化数据
		String[] properties = StringUtils
				.split(this.getDetailProperty(), ",");
		if (properties != null) {
			for (int i = 0; i < properties.length; i++) {
				addInitData("tableTitle_" + properties[i],
						getTableTitleXML(properties[i]));
				// Copy builds the row XML from getCurrentValueObject rather than getValueObject.
				addInitData("tableData_" + properties[i], getTableDataXML(
						this.getCurrentValueObject(), properties[i]));
			}
		}
		// 业务信息表Action 定义
		this.setBFPEditTableActions();
	}

}
