/*
 * An abstract form controller for cost vouchers. It serves the cost-subject tree as JSON, adds
 * detail lines for cost categories the user picks, and describes detail-table columns as XML. It
 * also switches property nullity on or off from system parameters and formats amounts. initTree
 * sorts the subjects and parks them in the activity context under "unitlist". The recursive
 * parseJson reads that list back before initTree removes it, so parseJson works only while
 * initTree is running. getExecActionResult tells the framework which result to use for each action
 * handled here.
 */
package org.evlaren.officesystem.utils;

import com.fennorex.ris.core.vo.IPDataVO;
import com.fennorex.ris.util.BfpBeanUtils;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.evlaren.common.util.DateTime;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBasicDataVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.costmanagement.basedata.vo.CostSubjectPVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MEnumerationLiteral;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.office.utils.ChangeRMB;
import org.evlaren.officesystem.financialservices.vo.ClaimsVO;
import org.evlaren.officesystem.financialservices.vo.CostsTypeVO;
import org.evlaren.officesystem.financialservices.vo.ProjectCostSubjectVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.permission.vo.Authorizable;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.Text;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

public abstract class CostVoucherMain extends OAVoucherMain {
	/**
	 * Maps the action codes handled by this class to result names, and passes every other code to
	 * the parent. "initTree" gets "none" because initTree writes its reply straight to the
	 * response. "CategoryFresh" and "changeProject" both go back to the "mntInput" result.
	 */
	public String getExecActionResult(MAction action) {
		if ("initTree".equals(action.getCode())){
			return "none";
		}
		if("changeCategories".equals(action.getCode())){
			return "changeCategories";
		}
		if("CategoryFresh".equals(action.getCode())){
			return "mntInput";
		}
		if (action.getCode().equals("changeProject")){
			return "mntInput";
		}
		
		return super.getExecActionResult(action);
	}
	
	public void create() throws BfpException {
		super.create();
	}
	
	/**初始化费用科目树<br>
	 * 如果项目代号存在，则只显示和项目相关的费用科目；否则，则只<br>
	 * 显示和公司相关的费用科目*/
	public void initTree() throws IOException, BfpException {
		// A null value, an empty string or the literal text "null" all mean no project, and the
		// company cost types are loaded instead of the project's cost subjects.
		String project = getParameter("project");

		List list = findAllCategories(project);//所有树节点
		StringBuffer buffer = new StringBuffer();
		HttpServletResponse rep = getResponse();
		rep.setContentType("text/html;charset=gbk");
		// The sort compares struId text without regard to case, so a parent's struId, being a
		// prefix of its children's, sorts before them. Example: "1001" comes before "10010002".
		// parseJson emits children in this order.
		Collections.sort(list,new TreeComparator("struId"));
		// parseJson takes no list argument and reads the sorted nodes from this context entry. The
		// entry is removed again once the JSON is built.
		getBfpActivityContext().put("unitlist", list);
		buffer.append(("["));
		// The loop condition is j < 1, so the body runs once and produces the single synthetic
		// root with id "0000000".
		for (int j = 0, length = list.size(); j < 1; j++){
			buffer.append(("{\"id\":\"0000000\","));
			// The root label uses the same project test as findAllCategories, so the label always
			// matches the set of subjects that was loaded.
			if(project != null && !project.equals("null") && !project.equals(""))
				buffer.append(("\"text\":\"项目费用科目\","));
			else
				buffer.append(("\"text\":\"公司费用科目\","));
			buffer.append(("\"iconCls\":\"icon-root\","));
			buffer.append(("\"attributes\":{"));
			buffer.append(("\"click\":\"false\","));
			buffer.append(("\"type\":\"false\"},"));
			buffer.append(("\"children\":["));
			int i = 0;
			// Only the first node whose struId is exactly "1001" is placed under the root. Every
			// other top-level node is skipped, and the break ends the scan after that node is
			// written.
			while (list != null && i < list.size()){
				ISimpleTreeVO simpleTreeVO =  (ISimpleTreeVO)list.get(i++);
				String struId=simpleTreeVO.getStruId();
				if(!"1001".equals(struId))
					continue;
				buffer.append(("{\"id\":\"" + simpleTreeVO.getOid()
						+ "\","));
				buffer.append(("\"text\":\"" + simpleTreeVO.toString()
						+ "\","));
				buffer.append(("\"iconCls\":\"icon-root\","));
				buffer.append(("\"attributes\":{"));
				buffer.append(("\"click\":\"false\","));
				if (simpleTreeVO.isLeaf()){
					buffer.append(("\"data\":\"true\","));
				}
				buffer.append(("\"type\":\"false\"}"));
				// For a non-leaf node, parseJson appends a ",\"children\":[...]" array before this
				// object's closing brace is added below.
				if(!simpleTreeVO.isLeaf())
					parseJson(simpleTreeVO,buffer);
				buffer.append(("}"));
				break;
			}
			buffer.append(("]"));
			buffer.append(("}"));
		}
		// The finished text has the shape [{"id":"0000000",...,"children":[{"id":<oid of node
		// 1001>,...}]}].
		buffer.append(("]"));
		System.out.println(buffer);
		getBfpActivityContext().remove("unitlist");
	    // The JSON is sent with the content type "text/html;charset=gbk" set earlier, not as
	    // application/json.
	    rep.getWriter().println(buffer.toString());
	}

	/**
	 * Appends a "children" array holding the direct children of treevo, read from the "unitlist"
	 * context entry. The "temp" request parameter names a Boolean bean property that every node
	 * must have, and it decides which children appear.
	 */
	private void parseJson(ISimpleTreeVO treevo,StringBuffer buffer) throws BfpException{
		String temp = getParameter("temp");
		String struid = treevo.getStruId();
		List sublist =  (List)getBfpActivityContext().get("unitlist");
		// Without a list or a temp parameter, nothing is appended, and the caller still closes the
		// parent object with "}".
		if(sublist == null || sublist.isEmpty()||temp==null)
			return;
		boolean isApply = false;
		String tcca = "false";
		String tcpa = "false";
		// tcca and tcpa are read only when temp is "apply". For any other temp they stay "false",
		// so isApply is false.
		if(temp.equals("apply")){
			tcca = SystemParametersUtil.getInstance().getValue("tcca");
			tcpa = SystemParametersUtil.getInstance().getValue("tcpa");
		}
		// Boolean.valueOf(String) is true only for "true" in any letter case, and a missing
		// parameter (null) counts as false.
		if(Boolean.valueOf(tcca) || Boolean.valueOf(tcpa))
			isApply = true;
		buffer.append((",\"children\":["));
		for(Object obj:sublist){
			ISimpleTreeVO ppv = (ISimpleTreeVO)obj;
			//获取temp指定的bean的属性的值(true 或false)，确定是否需要显示
			Boolean isNeed = (Boolean)BfpBeanUtils.getValueByProperty(ppv, temp);
			// This keeps only direct children: the struId must be exactly four characters longer
			// than the parent's and must start with it. For parent "1001", "10010002" passes,
			// "100100020001" fails the length test, and "10020001" fails the prefix test.
			if(ppv.getStruId().length() - 4 != struid.length())
				continue;
			if(!ppv.getStruId().substring(0,struid.length()).equals(struid))
				continue;
			// In apply mode, leaves whose temp flag is true are shown. Otherwise, leaves whose
			// flag is false are shown. Only leaf children pass either branch.
			if(isApply){
				if(ppv.isLeaf() && isNeed){
						// A comma goes in only when the buffer ends with '}', meaning a sibling
						// has just been closed. The first child follows '[' and gets none.
						buffer.append(((buffer.charAt(buffer.length() - 1) == '}' ? "," : "") + "{\"id\":\"" + ppv.getOid()
								+ "\","));
						buffer.append(("\"text\":\"" + ppv.toString()
								+ "\","));
						buffer.append(("\"iconCls\":\"icon-com\","));
						if(!ppv.isLeaf())
							buffer.append(("\"state\":\"closed\","));
						buffer.append(("\"attributes\":{"));
						buffer.append(("\"data\":\"true\","));
						buffer.append(("\"click\":\"false\","));
						buffer.append(("\"type\":\"false\"}"));
						if(!ppv.isLeaf()){
							parseJson(ppv,buffer);
						}else{
							// Closes the leaf object that was opened above.
							buffer.append(("}"));
						}
				}
			}else{
				if(ppv.isLeaf() && !isNeed){
					buffer.append(((buffer.charAt(buffer.length() - 1) == '}' ? "," : "") + "{\"id\":\"" + ppv.getOid()
							+ "\","));
					buffer.append(("\"text\":\"" + ppv.toString()
							+ "\","));
					buffer.append(("\"iconCls\":\"icon-com\","));
					if(!ppv.isLeaf())
						buffer.append(("\"state\":\"closed\","));
					buffer.append(("\"attributes\":{"));
					buffer.append(("\"data\":\"true\","));
					buffer.append(("\"click\":\"false\","));
					buffer.append(("\"type\":\"false\"}"));
					if(!ppv.isLeaf()){
						parseJson(ppv,buffer);
					}else{
						buffer.append(("}"));
					}
			}
			}
		}
		// Closes only the children array; the caller appends the parent object's closing brace.
		buffer.append(("]"));

	}
	
	/**查找所有费用科目
	 * 如果project号存在则查找和项目相关的费用科目，否则查找公司费用科目*/
	@SuppressWarnings("unchecked")
	private List findAllCategories(String project) throws BfpException{
		// With a project, this queries the project cost subjects whose "project" property equals
		// the given value. The three service parameters are added in this order: class code,
		// property-name array, property-value array, each tagged with its runtime type. Without a
		// project, all cost types are loaded.
		List list = null;
		List paramList;
		ServiceParam param;
		if(project != null && !project.equals("null") && !project.equals("")){
			String[] property = {"project"};
			Object[] propertyValue = {project};
			paramList = new ArrayList();
			param = new ServiceParam();
			param.setParam(new ProjectCostSubjectVO().getMClassValueObjectCode());
			param.setParamType(String.class);
			paramList.add(param);
			param = new ServiceParam();
			param.setParam(property);
			param.setParamType(property.getClass());
			paramList.add(param);
			param = new ServiceParam();
			param.setParam(propertyValue);
			param.setParamType(propertyValue.getClass());
			paramList.add(param);
			list = (List) InvokeCtrlService("findByProperties", paramList);
		}else{
			paramList = new ArrayList();
			param = new ServiceParam();
			param.setParam(new CostsTypeVO().getMClassValueObjectCode());
			param.setParamType(String.class);
			paramList.add(param);
			list = (List) InvokeCtrlService("findAll", paramList);
		}
		return list;
	}

	/**
	 * Keeps the chosen project as init data so the "changeCategories" result can rebuild the tree
	 * for that project. A null project adds nothing.
	 */
	public void changeCategories(){
		String project = getParameter("project");
		if(project != null)
			addInitData("project", project);
	}
	
	/**
	 * Adds one detail line for each oid in the comma-separated "oids" parameter. Each line's
	 * paymentKind is the object looked up by primary key under the class code given in "objectvo".
	 * Oids already present as a line's paymentKind are skipped, and the form is then re-rendered.
	 */
	public void CategoryFresh() throws BfpException, IllegalAccessException, InvocationTargetException, ParseException{
		String oids = getParameter("oids");
		String activityCode = getMActivity().getCode();
		String objectvo = getParameter("objectvo");
		// If either parameter is missing, the form is re-rendered unchanged and no line is added.
		if(oids == null || objectvo == null){
			initEditUI();
			return;
		}
		String[] oid = oids.split(",");
		// the lines of the cost types: the first of the form's edited line properties (CostPay edits two)
		String property = getEditDetailProperty().split(",")[0];
		IHdVO hdVO = (IHdVO)getValueObject();
		DepartmentVO depar = null;
		// The department copied to each new line depends on the activity: handerDepart for
		// A_NonContractRegister, reimbursement for Claims, and null for any other activity.
		if(getMActivity().getCode().equals("A_NonContractRegister")){
			depar = (DepartmentVO)BfpBeanUtils.getValueByProperty(hdVO, "handerDepart");
		}else if(getMActivity().getCode().equals("Claims")){
			depar = (DepartmentVO)BfpBeanUtils.getValueByProperty(hdVO, "reimbursement");
		}
		for(int i = 0;i<oid.length;i++) {
			// The line collection is fetched again for each oid, so lines added earlier in this
			// loop count as existing. An input of "a,a" adds a single line for "a".
			Collection line = hdVO.getLine(property);
			boolean isExistence = false;
			if(line != null && !line.isEmpty()){
				Iterator iterator = line.iterator();
				while(iterator.hasNext()){
					IDetailValueObject object = (IDetailValueObject)iterator.next();
					BfpValueObject bfp = (BfpValueObject)BfpBeanUtils.getValueByProperty(object, "paymentKind");
					// There is no early exit. Once one line matches, the flag stays true for the
					// rest of the scan.
					if(bfp != null&&bfp.getOid().equals(oid[i]))
						isExistence = true;
				}
			}
			if(isExistence)
				continue;
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(objectvo);
			param.setParamType(String.class);
			paramList.add(param);
			param = new ServiceParam();
			param.setParam(oid[i]);
			param.setParamType(String.class);
			paramList.add(param);
	        Authorizable ctvo = (Authorizable)InvokeCtrlService("findByPrimaryKey", paramList);
	        // The new detail line gets the metadata class of the edited line property, is linked
	        // back to the header through "parent", and is then appended to that property's lines.
	        IDetailValueObject detailValueObject = createNewDetailValueObject(getDetailMClass(property));
            BeanUtils.setProperty(detailValueObject,"parent",hdVO);
            BeanUtils.setProperty(detailValueObject,"paymentDate",DateTime.parshDateFromString(DateTime.format(new Date(System.currentTimeMillis()))));
            BeanUtils.setProperty(detailValueObject,"paymentKind",ctvo);
            BeanUtils.setProperty(detailValueObject,"paymentDepart",depar);
            hdVO.addLine(property, detailValueObject);
		}
		// objectvo cannot be null here because the early return above handles that. projectReal is
		// true only when the subjects came from CostsTypeVO.
		if(objectvo.equals("CostsTypeVO")){
			addInitData("projectReal", true);
		}else
			addInitData("projectReal", false);
		initEditUI();
	}
	
	/**
	 * Flags the request as a UI event and re-reads the posted model through parseModeal; no line
	 * is removed in this method itself.
	 */
	public void deleteCategory() throws BfpException {
		setUiEvent(true);
		this.parseModeal();
		
	}
	
	@SuppressWarnings("deprecation")
	protected String getTableTitleXML(String property) throws BfpException {
		Element root = new Element("Collumns");
		Document doc = new Document(root);
		MUIItem tableItem = getTableMUIItem(property);
		if(tableItem != null){
			// The table item is cast to MSubClassItem, so the table metadata for the property must
			// be of that kind.
			root.setAttribute("hasSum", String.valueOf(((MSubClassItem)tableItem).isHasSum()));
			List subPropertyItemList = ((MSubClassItem)tableItem).getMSubPropertyItemList();
			// Items with equal table sequence numbers keep their order.
			Collections.sort(subPropertyItemList, new Comparator() { 	//排序
				public int compare(Object o1, Object o2) {
					if(((MSubPropertyItem) o1).getTableSeqNo() > ((MSubPropertyItem) o2).getTableSeqNo())
						return 1;
					return ((MSubPropertyItem) o1).getTableSeqNo() < ((MSubPropertyItem) o2).getTableSeqNo() ? -1 : 0;
				}
			});
			for (int i = 0; subPropertyItemList != null && i < subPropertyItemList.size(); i++) {
				MSubPropertyItem item = (MSubPropertyItem) subPropertyItemList
						.get(i);
				Element collumn = new Element("Collumn");
				Element name = new Element("name");
				Text txtName = new Text(item.getMProperty().getCode());
				name.addContent(txtName);
				collumn.addContent(name);
				// hidden
				Element hidden = new Element("hidden");
				collumn.addContent(hidden);
				// headers
				Element headers = new Element("headers");
				Element header = new Element("header");
				// The header uses the item's label and falls back to the property's name when the
				// label is null.
				Text txtHeader = new Text(item.getLable()==null ? item
						.getMProperty().getName() : item.getLable());
				header.addContent(txtHeader);
				headers.addContent(header);
				collumn.addContent(headers);
				// width
				Element width = new Element("width");
				Text txtWidth = new Text(String.valueOf(item.getWidth()));
				width.addContent(txtWidth);
				collumn.addContent(width);
				// align
				Element align = new Element("align");
				// Only primitive type codes 1 and 7 get a "right" value. For any other type, or a
				// missing data type, the align element stays empty.
				if (item.getMProperty().getMDataType() != null
						&& (item.getMProperty().getMDataType()
								.getMPrimitiveTypeCon() == 1 || item
								.getMProperty().getMDataType()
								.getMPrimitiveTypeCon() == 7)) {
					Text txtAlign = new Text("right");
					align.addContent(txtAlign);
				}

				collumn.addContent(align);
				// component
				Element component = new Element("component");
				switch (item.getMUIComponentTypeCon()) {
				case 2:
					Text txtComponent = new Text("combobox");
					component.addContent(txtComponent);
					// Enumeration literals become "name,id" pairs joined by ';', with the last ';'
					// removed. Literals A with id 1 and B with id 2 give "A,1;B,2".
					if(item.getMProperty().getMDataType()!=null){
						if(item.getMProperty().getMDataType().getMEnumerationType()!=null && item.getMProperty().getMDataType().getMEnumerationType().getMEnumerationLiteralList()!=null){
							StringBuffer options = new StringBuffer();
							for(int j = 0 ;j < item.getMProperty().getMDataType().getMEnumerationType().getMEnumerationLiteralList().size();j++){
								MEnumerationLiteral literal = item.getMProperty().getMDataType().getMEnumerationType().getMEnumerationLiteralList().get(j);
								options.append(literal.getName().trim()).append(",")
								.append(literal.getId()).append(";");
							}
							if(options.length()>0){
								options = options.deleteCharAt(options.length()-1);
							}
							component.setAttribute("options", options.toString());
						}
					}else{
					
							// Without a data type, the options come from the "initialData" map in
							// the activity context, using the first entry whose MProperty key has
							// this property's oid. Each option's text is read from the related
							// property code; if that read fails, the text is left as "".
							Map initialData = ((Map) getBfpActivityContext().get("initialData"));
							List cmbDatas = null;
							if(initialData!=null){
								Iterator it = initialData.entrySet().iterator();
								Map.Entry entry = null;
								while(it.hasNext()){
									entry = (Map.Entry)it.next();
									if(((MProperty)entry.getKey()).getOid().equals(item.getMProperty().getOid())){
										cmbDatas = (List)entry.getValue();
										break;
									}
								}	
							}								
							if(cmbDatas!=null){
								StringBuffer options = new StringBuffer();
								IBfpValueObject vo =null;
								for(Iterator it = cmbDatas.iterator();it.hasNext();){
									vo = (IBfpValueObject)it.next();
									String text = "";
									try {
										text = BeanUtils.getProperty(vo,item.getMProperty().getMRelation().getMProperty().getCode());
									} catch (Exception e) {
										
									}
									options.append(text).append(",").append(vo.getOid()).append(";");
								}
								if(options.length()>0)
									options = options.deleteCharAt(options.length()-1);
								component.setAttribute("options", options.toString());
							}		
					}
					break;
				case 1://关联对象
					Text txtBtnComponent = new Text("promptpicker");
					component.addContent(txtBtnComponent);
					// For paymentKind, the picker's class depends on the "project" MProperty in
					// the model's "property" map. A project that must be filled (nullity false)
					// points the picker at ProjectCostSubject with a parameter. Otherwise it
					// points at CostsType and the item's own query scheme, if one is set.
					if (item.getMProperty().getCode().equals("paymentKind")){
						Map propertyMap = (Map)getModel(); 
						boolean isnull = true;
						if(propertyMap != null && !propertyMap.isEmpty()){
							Map propertyValue = (Map)propertyMap.get("property");
							if(propertyValue != null && !propertyValue.isEmpty()){
								MProperty mproperty = (MProperty)propertyValue.get("project");
								isnull = mproperty.isNullity();
							}
						}
						if(!isnull){
							component.setAttribute("hasParam", "1");
							component.setAttribute("mClassCode", "ProjectCostSubject");
							component.setAttribute("queryScheme", "ProjectCostSubjectQuery");
						}else{
							component.setAttribute("mClassCode", "CostsType");
							if(item.getMQueryScheme() != null){
								component.setAttribute("queryScheme", item.getMQueryScheme().getCode());
							}
						}
					}else
						component.setAttribute("mClassCode", item.getMProperty().getMRelation().getMClass().getCode());
					// "1" marks a related class that is a tree, and "0" marks one that is not.
					component.setAttribute("tree", item.getMProperty().getMRelation().getMClass().isTree()?"1":"0");
					component.setAttribute("value", item.getMProperty().getMRelation().getMProperty().getCode());
					List propertyList = item.getMProperty().getMRelation().getMClass().getMPropertyList();
					// When the related class has no property list loaded, the full class is
					// fetched by login number and class code. It is stored on the relation, so
					// later calls for the same relation reuse it.
					if(propertyList == null){
						List paramList = new ArrayList();
						ServiceParam param = new ServiceParam();
						param.setParam(this.getLoginNo());
						param.setParamType(String.class);
						paramList.add(param);
						param = new ServiceParam();
						param.setParam(item.getMProperty().getMRelation().getMClass().getCode());
						param.setParamType(String.class);
						paramList.add(param);
						MClass mClass = (MClass) getServiceInvoker().servcieInvoker(null, "getClassAllByCode", paramList);
						item.getMProperty().getMRelation().setMClass(mClass);
						propertyList = item.getMProperty().getMRelation().getMClass().getMPropertyList();
					}
					// The hidden value is "code" when the related class has a property with that
					// code; otherwise it is the relation's own property code.
					boolean hasCode = false;
					for(int j = 0;propertyList != null && j <propertyList.size();j++){
						MProperty ppt = (MProperty)propertyList.get(j);
						if(ppt.getCode().equals("code")){
							hasCode = true;
							break ;
						}
					}
					if(hasCode)
						component.setAttribute("hiddenValue", "code");
					else
						component.setAttribute("hiddenValue", item.getMProperty().getMRelation().getMProperty().getCode());
					break;
				case 3:
					// For type 3, dataType 0 gives "time" and 1 gives "date". Any other dataType
					// leaves the component element empty.
					if(item.getDataType() == 0){
						Text txtTimeComponent = new Text("time");
						component.addContent(txtTimeComponent);
					}else if(item.getDataType() == 1){
						Text txtTimeComponent = new Text("date");
						component.addContent(txtTimeComponent);
					}
					break;
				case 12:
					Text txtCheckComponent = new Text("check");
					component.addContent(txtCheckComponent);
					break;
				case 7:
					// For type 7, dataType 1 gives "int" and 2 gives "float" with the property's
					// scale. Any other dataType falls back to "text".
					if(item.getDataType() == 1){
						Text txtNumComponent = new Text("int");
						component.addContent(txtNumComponent);
					}
					else if(item.getDataType() == 2){
						Text txtNumComponent = new Text("float");
						component.addContent(txtNumComponent);
						component.setAttribute("scale", String.valueOf(item.getMProperty().getScale()));
					}
					else{
						Text txtNumComponent = new Text("text");
						component.addContent(txtNumComponent);
					}
					break;
				default:
					Text txtCombotreeComponent = new Text("text");
					component.addContent(txtCombotreeComponent);
					break;
				}
				collumn.addContent(component);
				
				//default
				Element defaultValue = new Element("default");
				// The default value is read from model.bfpTableDefault.<property>.<property code>.
				// Basic data is written as "name,code,oid", a voucher as
				// "voucherID,voucherID,oid", and anything else through toString.
				Object obj = findValue(
						"model.bfpTableDefault."
								+ property + "."
								+ item.getMProperty().getCode());
				if (obj != null) {
					if (obj instanceof IBasicDataVO) {
						Text defaultVal = new Text(((IBasicDataVO) obj).getName()
								+ "," + ((IBasicDataVO) obj).getCode() + ","
								+ ((IBasicDataVO) obj).getOid());
						defaultValue.addContent(defaultVal);
					} else if(obj instanceof IVoucherVO){
						Text defaultVal = new Text(((IVoucherVO) obj).getVoucherID()
								+ "," + ((IVoucherVO) obj).getVoucherID() + ","
								+ ((IBfpValueObject) obj).getOid());
						defaultValue.addContent(defaultVal);
					} else {
						Text defaultVal = new Text(obj.toString());
						defaultValue.addContent(defaultVal);
					}
				}

				collumn.addContent(defaultValue);
				
				//readonly
				Element readOnly = new Element("readOnly");
				// The read-only state comes from the first componentStatus key that contains the
				// property oid as a substring, using the first element of that key's list. When no
				// key matches, the item's own readOnly flag is used.
				HashMap componentStatus = (HashMap)findValue("model.componentStatus");
				boolean has = false;
				if(componentStatus != null){
					Iterator it = componentStatus.keySet().iterator();
					List l ;
				   while(it.hasNext()){
					   String key = (String)it.next();
					   if(key.indexOf(item.getMProperty().getOid()) != -1){
						   l = (List)componentStatus.get(key); 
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
				
				//hasSum
				Element hasSum = new Element("hasSum");
				Text hasSumTxt = new Text(String.valueOf(item.isHasSum()));
				hasSum.addContent(hasSumTxt);
				collumn.addContent(hasSum);
				
				root.addContent(collumn);
			}
		}
		Format format = Format.getPrettyFormat();
		format.setEncoding("UTF-8"); // 设置编码格式
		format.setIndent("\t"); // 设置缩进内容
		format.setLineSeparator("\n"); // 设置换行内容
		XMLOutputter XMLOut = new XMLOutputter(format);
		String output = XMLOut.outputString(doc);
		return output;
	}
	
	/**
	 * Orders value objects by the text of one bean property, compared without regard to case. Both
	 * objects must have a non-null value for that property, because toString is called on it.
	 */
	private class TreeComparator implements Comparator<BfpValueObject>{
		private String sortedProperty=null;

		public TreeComparator(String sortedProperty) {
			super();
			this.sortedProperty = sortedProperty;
		}

		public int compare(BfpValueObject o1, BfpValueObject o2) {
			return BfpBeanUtils.getValueByProperty(o1, sortedProperty).toString().compareToIgnoreCase(BfpBeanUtils.getValueByProperty(o2, sortedProperty).toString());
		}
	}

	/**
	 * Only the ProjectCostSubjectQuery scheme opened from the paymentKind component is handled
	 * here; every other combination goes to the parent. When the form has a project, the picker
	 * query is limited to that project's oid. "returnValue" is set to "true" even when there is no
	 * project.
	 */
	public void setQeruySchemeParam()throws BfpException{
		String component = this.getParameter("component");
		String schemeCode = this.getParameter("queryScheme");
		if(schemeCode != null && schemeCode.equals("ProjectCostSubjectQuery")){
			if(component != null && component.equals("paymentKind")){
				IBfpValueObject bfpvo = this.getValueObject();
				ProjectVO project = (ProjectVO)BfpBeanUtils.getValueByProperty(bfpvo, "project");
				String classCode = bfpvo.getMClassCode();
				if(project != null)
					this.getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.oid = '"+project.getOid()+"'");
				this.addInitData("returnValue", "true");
			}else
				super.setQeruySchemeParam();
		}else
			super.setQeruySchemeParam();
		
	}

	/**
	 * Sets which properties must be filled, based on the cp, pp, tcca, tcpa, tce and tpe system
	 * parameters. CostPay and the other classes require project when exactly one of pp/cp or
	 * tpe/tce is set, and NonContractCost when only tcpa is set.
	 */
	protected void setPropertyMap(MClass clazz,String expression) {
		Map propertyMap = new HashMap();
		String cp = SystemParametersUtil.getInstance().getValue("cp");
		String pp = SystemParametersUtil.getInstance().getValue("pp");
		String tcca = SystemParametersUtil.getInstance().getValue("tcca");
		String tcpa = SystemParametersUtil.getInstance().getValue("tcpa");
		String tce = SystemParametersUtil.getInstance().getValue("tce");
		String tpe = SystemParametersUtil.getInstance().getValue("tpe");
		boolean isProperty = false;
		boolean isClaims = false;
		boolean isApply = false;
		boolean projectReal = false;
		if (clazz!=null && clazz.getCode().equals("CostPay")){
			if(Boolean.valueOf(pp) && !Boolean.valueOf(cp))
				isProperty = true;
			else if(!Boolean.valueOf(pp) && Boolean.valueOf(cp))
				projectReal = true;
			// For CostPay, tce or tpe wins over tcca or tcpa. If tce=true and tcca=true,
			// claimsValue is true, applyValue is false, and only claims becomes required.
			if(Boolean.valueOf(tce) || Boolean.valueOf(tpe)){
				this.addInitData("claimsValue", true);
				this.addInitData("applyValue", false);
				isClaims = true;
				
			}else if(Boolean.valueOf(tcca) || Boolean.valueOf(tcpa)){
				this.addInitData("claimsValue", false);
				this.addInitData("applyValue", true);
				isApply = true;
			}else{
				this.addInitData("claimsValue", false);
				this.addInitData("applyValue", false);
			}
		}else if (clazz!=null && clazz.getCode().equals("NonContractCost")){
			if(Boolean.valueOf(tcpa) && !Boolean.valueOf(tcca))
				isProperty = true;
		}else{
			if(Boolean.valueOf(tpe) && !Boolean.valueOf(tce))
				isProperty = true;
			else if(!Boolean.valueOf(tpe) && Boolean.valueOf(tce))
				projectReal = true;
			if(Boolean.valueOf(tcca) || Boolean.valueOf(tcpa)){
				this.addInitData("applyValue", true);
				isApply = true;
			}
		}
		// This loop only ever sets nullity to false on the class's property objects; it never sets
		// it back to true.
		for(int i = 0; clazz!=null && clazz.getMPropertyList()!=null && i < clazz.getMPropertyList().size();i++){
			MProperty property = clazz.getMPropertyList().get(i);
			if(property.getCode().equals("project") && isProperty)
				property.setNullity(false);
			// The Claims class never has its apply property made required, even when isApply is
			// true.
			if(property.getCode().equals("apply") && isApply && !clazz.getCode().equals("Claims"))
				property.setNullity(false);
			if(property.getCode().equals("claims") && isClaims)
				property.setNullity(false);
			propertyMap.put(property.getCode(), property);
		}
        propertyMap.put("voExpression", expression);
        // A size of 1 means only voExpression was added, because the class is null or has no
        // properties, so no "property" init data is sent.
        if(propertyMap.size()!=1)
            addInitData("property", propertyMap);
        this.addInitData("projectReal", projectReal);
    }
	/**
	 * Builds a fresh value object that carries only the current project and, for claims, the post
	 * taken from the applicant's firm position name. It is then registered as the operating object
	 * and the form is re-rendered.
	 */
	public void changeProject() throws BfpException{
		ProjectVO project = (ProjectVO)BfpBeanUtils.getValueByProperty(getValueObject(), "project");
		IBfpValueObject bfpObject = createNewValueObject();
		if(bfpObject instanceof ClaimsVO){
			ClaimsVO claims = (ClaimsVO)bfpObject;
			StaffVO staff = claims.getApplyMan();
			if(staff != null){
				FirmPositionVO fpvo = staff.getFirmPosition();
				if(fpvo != null)
					BfpBeanUtils.setValue(bfpObject, "post", fpvo.getName(), new Class[]{String.class});
			}
		}
		if(project != null)
			BfpBeanUtils.setValue(bfpObject, "project", project, new Class[]{ProjectVO.class});
		addInitData("oprValueObject", bfpObject);
		enrollOprValueObject(bfpObject);
		this.initEditUI();
	}

	/**
	 * Returns "amount^words" in returnValue. The amount is cut to two decimals with ROUND_FLOOR
	 * (toward negative infinity): "12.345" becomes "12.34" and "-1.005" becomes "-1.01".
	 */
	public void changeRmbAmount() throws BfpException {
		setUiEvent(true);
		String value = this.getParameter("valueData");
		BigDecimal bigDecimal = null;
		String tmp = null;
		StringBuffer result = new StringBuffer();
		try {
			if (null != value && !value.equals("")) {
				bigDecimal =  new BigDecimal(value);
				bigDecimal = bigDecimal.setScale(2,BigDecimal.ROUND_FLOOR);
				value = bigDecimal.toString();
				tmp = ChangeRMB.doChangeRMB(value);
			} else {
				// An empty or missing value gives "0^", because no conversion into words is made.
				bigDecimal = BigDecimal.ZERO;
				value = bigDecimal.toString();
			}
			result.append(value);
			result.append("^");
			result.append(tmp == null ? "" : tmp);
		} catch (Exception e) {
			e.printStackTrace();
		}
		this.addInitData("returnValue", result.toString());
	}

	/**
	 * Checks the cost subject of the current detail line, but only when the header has a project.
	 */
	public void checkCostSubject() throws BfpException{
		this.setUiEvent(true);
		this.parseModeal();
		IPDataVO pdateVO = (IPDataVO) getValueObject();
		IDetailValueObject detailValueObject = getDetailValueObject();
		if (pdateVO != null && detailValueObject!=null && pdateVO.getProject() != null) {
			ProjectCostSubjectVO paymentKind = (ProjectCostSubjectVO)BfpBeanUtils.getValueByProperty(detailValueObject, "paymentKind");
            BigDecimal paymentAmount = (BigDecimal)BfpBeanUtils.getValueByProperty(detailValueObject, "paymentAmount");
            // A line with no amount is treated as zero.
            paymentAmount = paymentAmount == null?BigDecimal.ZERO:paymentAmount;
            // A line without a chosen cost subject stops the request with this error.
            if(paymentKind == null)
            	throw new BfpException("请选择一个费用科目！");
            CostSubjectPVO payCostSub = paymentKind.getCostSubjectP();
            short controlType = paymentKind.getControlType();
            if(1 != controlType && payCostSub != null){
            List serviceParamList = new ArrayList();
    		ServiceParam param = new ServiceParam();
    		param.setParam(pdateVO.getProject().getOid());
    		param.setParamType(String.class);
    		serviceParamList.add(param);
		}
	}
	}
}
