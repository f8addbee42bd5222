/*
 * Builds and maintains quarterly staff evaluation documents, whose evaluation lines come from plan
 * data for a given year and quarter. New documents default to the current year and quarter.
 * createNewValueObject and evalLineChange both send the year, quarter and document to the
 * "findEvalPlanLines" control service and keep the object it returns. createNewValueObject then
 * publishes a title XML and a data XML for each detail property named by getEditDetailProperty.
 * getTableDataXML shares the model entry "Temp" with the findValue paths it evaluates, so that
 * entry must hold the current line while each record is built.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.fennorex.ris.util.BfpBeanUtils;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.schedulemanagement.schedulemanagement.vo.StaffQuarterEvalLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.StaffQuarterEvalVO;
import org.evlaren.web.template.main.VoucherWithAttachmentMain;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.Text;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

/**
 * 季度评估维护事件控制程序
 * 
 */
public class StaffQuarterEvalMain extends VoucherWithAttachmentMain implements IStaffQuarterEvalMain {


	/**
	 * createNewValueObject splits this comma-separated list and registers init data under
	 * "tableTitle_" and "tableData_" plus each name, so renaming an entry changes those keys.
	 */
	public String getEditDetailProperty() {
		return "staffQuarterEvalLine2,staffQuarterEvalLine";
	}
	
	/**
	 * Action codes not matched here fall through to the parent mapping; evalLineChange returns to
	 * "mntInput" so the edit input is shown again with the refreshed lines.
	 */
	public String getExecActionResult(MAction action) {
		if ("showInformation".equals(action.getCode())) {
			return "information";
		}
		if ("evalLineChange".equals(action.getCode())) {
			return "mntInput";
		}
		return super.getExecActionResult(action);
	}
	
	
	protected org.evlaren.core.vo.IBfpValueObject createNewValueObject() throws BfpException {
		StaffQuarterEvalVO newVo = (StaffQuarterEvalVO) super.createNewValueObject();
		// The quarter comes from the 1-based month, e.g. August gives month 8, which falls in 7..9
		// and gives quarter 3.
		int year = Calendar.getInstance().get(Calendar.YEAR);
		int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
		short quarter =0;
		if(month>=1&&month<=3)
				quarter=1;
		else if(month>=4&&month<=6)
				quarter=2;
		else if(month>=7&&month<=9)
			quarter=3;
		else if(month>=10&&month<=12)
			quarter=4;
		newVo.setAssessYear(year);
		newVo.setAssessQuarter(quarter);
		newVo.setCreator(getUser());
		// The service result replaces newVo, so the XML below is built from the object that holds
		// the fetched plan lines, not from the blank one.
		newVo =  findEvalPlanLines(year,quarter,newVo);
		// If the split yields null, the value object is returned without any table init data.
		String[] properties = StringUtils.split(getEditDetailProperty(), ",");
		if (properties != null) {
			for (int i = 0; i < properties.length; i++) {
				addInitData("tableTitle_" + properties[i], getTableTitleXML(properties[i]));
				addInitData("tableData_" + properties[i], getTableDataXML(newVo, properties[i]));
			}
			return newVo;
		} else {
			return newVo;
		}
	}
	
	
	/**
	 * 清空评估明细信息
	 * 
	 * @throws BfpException
	 */
	public void clearPlanLines() throws BfpException {
		// Lines with status 1 are removed from the collection; every other line is set to status
		// 3, which getTableDataXML skips, so those lines drop out of the rendered table but stay
		// in the document. A null line collection is left alone and "true" is still returned.
		setUiEvent(true);
		Collection lines = ( (StaffQuarterEvalVO)getValueObject()).getStaffQuarterEvalLine();
		Iterator iter = lines == null ? null : lines.iterator();
		while (iter != null && iter.hasNext()) {
			StaffQuarterEvalLineVO line = (StaffQuarterEvalLineVO) iter.next();
			if (line.getOprStatus() == 1) {
				iter.remove();
			} else {
				line.setOprStatus((short) 3);
			}
		}
		addInitData("returnValue", "true");
	}
	
	public void evalLineChange() throws BfpException{
		
		// The edit UI, action list, constants and property map are set up before the value object
		// is read, so initEditUI at the end works on a complete model.
		MUI mui = this.getCurrentEditMUI(getMClass());
		addInitData("actionList", getCurrentMActionList(mui, null));
		setConstantData(getMClass());
		addInitData("ui", mui);
		setPropertyMap(getMClass(), "oprValueObject");
		initialData();
		StaffQuarterEvalVO vo = (StaffQuarterEvalVO) getValueObject();
		// A missing or empty parameter becomes 0; a non-numeric value makes parseInt or parseShort
		// throw NumberFormatException.
		int assessYear = getParameter("assessYear") == null || getParameter("assessYear").length() == 0 ? 0 :Integer.parseInt(getParameter("assessYear"));
		short assessQuarter = getParameter("assessQuarter") == null || getParameter("assessQuarter").length() == 0 ? 0 :Short.parseShort(getParameter("assessQuarter"));
		vo = findEvalPlanLines(assessYear,assessQuarter,vo);
		enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);
		// The company component status is only enrolled when the document's status is 2.
		if(vo.getOprStatus()==2){
			enrollComponentStatus("model.oprValueObject.company", true, true);
		}
		initEditUI();
	}
	
	/**
	 * Sends year, quarter and document to the control service as three ServiceParam entries, in
	 * that order and with the declared types int, short and StaffQuarterEvalVO; callers must use
	 * the returned object rather than the one they passed in.
	 */
	private StaffQuarterEvalVO findEvalPlanLines(int assessYear,short assessQuarter,StaffQuarterEvalVO vo) throws BfpException{
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		
		param.setParam(new Integer(assessYear));
		param.setParamType(int.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(new Short(assessQuarter));
		param.setParamType(short.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(vo);
		param.setParamType(StaffQuarterEvalVO.class);
		paramList.add(param);
		
		vo = (StaffQuarterEvalVO) this.InvokeCtrlService("findEvalPlanLines", paramList);
		return vo;
	}
	
	/**
	 * 从单据种自动抽取明细数据,映射为XML
	 * 
	 * @param valueObject
	 * @param property
	 * @return
	 * @throws BfpException
	 */
	protected String getTableDataXML(IBfpValueObject valueObject, String property) throws BfpException {
		// Returns an empty "Records" document when no table UI item exists for the property or the
		// line collection is null.
		Element root = new Element("Records");
		Document doc = new Document(root);

		MUIItem tableItem = getTableMUIItem(property);
		try {
			if (tableItem != null) {
				// 循环取得明细信息
				Collection detailList = ( (IHdVO)valueObject).getLine(property);
				if (detailList != null) {
					//将明细排序
					List detailDataList = new ArrayList(detailList);
					// Sorting a copy leaves the document's own line order unchanged; lines without
					// a department compare by "" and so come before lines that have one.
					Collections.sort(detailDataList, new Comparator() {
							public int compare(Object o1, Object o2) {
								// 按照部门编码排序
								StaffQuarterEvalLineVO line1 = (StaffQuarterEvalLineVO) o1;
								StaffQuarterEvalLineVO line2 = (StaffQuarterEvalLineVO) o2;
								if (line1 != null && line2 != null) {
									String code1 = line1.getDepartment() == null ? "" : line1.getDepartment().getCode();
									String code2 = line2.getDepartment() == null ? "" : line2.getDepartment().getCode();
									return code1.compareTo(code2);
								}
								else
									return 0;
							}
						});
						Iterator it = detailDataList.iterator();
					while (it.hasNext()) {
						IDetailValueObject detailValueObject = (IDetailValueObject) it.next();
						// Lines with status 3 are left out of the XML.
						if (detailValueObject.getOprStatus() == 3) {
							continue;
						}
						Element record = new Element("Record");
						// A null oid on the line or on the parent is written as an empty attribute
						// rather than being omitted.
						record.setAttribute("oid", detailValueObject.getOid() == null ? "" : detailValueObject.getOid());
						record.setAttribute("poid", valueObject.getOid() == null ? "" : valueObject.getOid());
						List subPropertyItemList = ((MSubClassItem) tableItem).getMSubPropertyItemList();
						// The current line is put in the model as "Temp" so every
						// findValue("model.Temp...") path below reads from it, and it is removed
						// after the record is built. An exception inside the loop skips that
						// removal and drops to the catch, which removes it and passes the
						// error on.
						addInitData("Temp", detailValueObject);
						for (int i = 0; subPropertyItemList != null && i < subPropertyItemList.size(); i++) {
							MSubPropertyItem item = (MSubPropertyItem) subPropertyItemList.get(i);
							// 判断如果是低层关系属性
							if (item.getMProperty().getMDataType() == null) {
								// 判断如果是一对多的关系
								if (item.getMProperty().getMRelation().getMMultiplicityTypeCon() == 2) {
									///---一对多关系
									Collection obj = (Collection) findValue("model.Temp." + item.getMProperty().getCode());
									String val = "";
									if(obj != null){
										for(Iterator it1 = obj.iterator();it1.hasNext();){
											IBfpValueObject o = (IBfpValueObject)it1.next();
											// For component type 1, each related object is encoded
											// as "value,hiddenValue,oid" and the entries are
											// joined with "|". Two items give, for example,
											// "A,a1,o1|B,b1,o2".
											if (item.getMUIComponentTypeCon() == 1) { // 对多关系应对参考类默认为提示框
												///---处理参照属性
												String oid=o.getOid();
												String value=BfpBeanUtils.getValueByProperty(o,item.getMProperty().getMRelation().getMProperty().getCode()).toString();
												String hiddenValue="";
												boolean hasCode = false;
												// hiddenValue is the related object's "code" when
												// its class declares a property named "code", and
												// otherwise repeats the display value.
												List propertyList = item.getMProperty().getMRelation().getMClass().getMPropertyList();
												for(int j = 0; propertyList != null && j < propertyList.size(); j++){
													MProperty ppt = (MProperty) propertyList.get(j);
													if(ppt.getCode().equals("code")){
														hasCode = true;
														break;
													}
												}
												if (hasCode){
													hiddenValue = BfpBeanUtils.getValueByProperty(o,"code").toString();
												}else{
													hiddenValue=value;
												}
												if (StringUtils.isEmpty(val))
													val = value+","+hiddenValue+","+oid;
												else
													val += "|"+value+","+hiddenValue+","+oid;
												///----以上对提示框进行特殊处理
												continue;
											}
											// For other component types only the oids are joined
											// with "|".
											if (StringUtils.isEmpty(val))
												val = o.getOid();
											else
												val += "|"+o.getOid();
										}
									}
									Element eleItem = new Element(item.getMProperty().getCode());
									Text txtName = new Text(val);
									eleItem.addContent(txtName);
									record.addContent(eleItem);
									///---一对多关系结束
								} else {
									///---一对一关系
									Object obj = findValue("model.Temp." + item.getMProperty().getCode());
									String val = "";
									boolean promptbox = false;
									if (obj != null) {
										///---处理参照属性
										if (item.getMUIComponentTypeCon() == 1) {
											promptbox = true; // 需要后续特殊处理
											// The oid, the display value and the code are each
											// read by a separate model path under model.Temp.
											String oid=(String)findValue("model.Temp."+item.getMProperty().getCode()+".oid");
											String value=(String)findValue("model.Temp."+item.getMProperty().getCode()+"."+item.getMProperty().getMRelation().getMProperty().getCode());
											String hiddenValue="";
											boolean hasCode = false;
											List propertyList = item.getMProperty().getMRelation().getMClass().getMPropertyList();
											for(int j = 0; propertyList != null && j < propertyList.size(); j++){
												MProperty ppt = (MProperty) propertyList.get(j);
												if(ppt.getCode().equals("code")){
													hasCode = true;
													break;
												}
											}
											if (hasCode){
												hiddenValue = (String)findValue("model.Temp."+item.getMProperty().getCode()+".code");
											}else{
												hiddenValue=value;
											}
											val = value+","+hiddenValue+","+oid;
											///---处理参照属性结束
										} else {
											// Without a prompt box, only the related object's oid
											// is written.
											val = (String)findValue("model.Temp."+item.getMProperty().getCode()+".oid");
										}
									}
									Element eleItem = new Element(item.getMProperty().getCode());
									Text txtName = new Text(val);
									eleItem.addContent(txtName);
									record.addContent(eleItem);
									
									// 如果是前台项目分录或者科目分录，需要特殊处理，在提示框中增加subject=true属性
									String mClassCode = item.getMProperty().getMRelation().getMClass().getCode();									
									// The attribute is only added for prompt boxes whose related
									// class code is ProjectAccountLine or CmpAndProAccountLine.
									if (promptbox && ("ProjectAccountLine".equals(mClassCode)  || "CmpAndProAccountLine".equals(mClassCode))){
										eleItem.setAttribute("subject","true");
									}
									///---一对一关系结束
								}
							} else {
								// 按照基本类型进行分支处理
								switch (item.getMProperty().getMDataType().getMPrimitiveTypeCon()) {
									case 3:
										Boolean value3 = (Boolean)findValue("model.Temp."+item.getMProperty().getCode());
										Element eleItem3 = new Element(item.getMProperty().getCode());
										// A null Boolean is written as "false", not as an empty
										// string.
										Text txtName3 = new Text(value3==null?"false":value3.toString());
										eleItem3.addContent(txtName3);
										record.addContent(eleItem3);
										break;
									case 4: 
										java.sql.Date value1=(java.sql.Date)findValue("model.Temp."+item.getMProperty().getCode());
										Element eleItem1 = new Element(item.getMProperty().getCode());
										// Dates use the property's own format pattern, and null
										// gives an empty string.
										Text txtName1 = new Text(value1==null?"":new SimpleDateFormat(item.getMProperty().getFormat()).format(value1));
										eleItem1.addContent(txtName1);
										record.addContent(eleItem1);
										break;
									case 5: 
										java.sql.Timestamp value2=(java.sql.Timestamp)findValue("model.Temp."+item.getMProperty().getCode());
										Element eleItem2 = new Element(item.getMProperty().getCode());
										Text txtName2 = new Text(value2==null?"":new SimpleDateFormat(item.getMProperty().getFormat(),Locale.CHINA).format(value2));
										eleItem2.addContent(txtName2);
										record.addContent(eleItem2);
										break;
									case 7:
										BigDecimal value4 = (BigDecimal)findValue("model.Temp."+item.getMProperty().getCode());
										Element eleItem4 = new Element(item.getMProperty().getCode());
										Text txtName4 = null;
										// 如果是单据信息查看功能，就不要去除千分位
										if ("showInformation".equals(getAction().getCode())){
											txtName4 = new Text(value4==null?"":new DecimalFormat(item.getMProperty().getFormat()).format(value4));
										}else{
											txtName4 = new Text(value4==null?"":new DecimalFormat(item.getMProperty().getFormat().replaceAll(",","")).format(value4));
										}
										eleItem4.addContent(txtName4);
										record.addContent(eleItem4);
										break;
									default:
										Object value5 = findValue("model.Temp." + item.getMProperty().getCode());
										Element eleItem5 = new Element(item.getMProperty().getCode());
	
										Text txtName5 = new Text(value5 == null ? "" : value5.toString());
										eleItem5.addContent(txtName5);
										record.addContent(eleItem5);
										break;
								}
							}
						}
						((Map) getModel()).remove("Temp");
						root.addContent(record);
					}
				}
			}
		} catch (Exception ex) {
			// A BfpException is rethrown unchanged; any other exception is wrapped in a
			// RuntimeException after Temp has been cleared.
			ex.printStackTrace();
			((Map) getModel()).remove("Temp");
			if (ex instanceof BfpException) {
				throw (BfpException) ex;
			}
			throw new RuntimeException(ex);
		}
		// With an empty indent and line separator the XML comes out as one line, and its header
		// declares GBK encoding.
		Format format = Format.getPrettyFormat();
		format.setEncoding("GBK");
		format.setIndent("");
		format.setLineSeparator("");
		XMLOutputter XMLOut = new XMLOutputter(format);
		return XMLOut.outputString(doc);
	}
}
