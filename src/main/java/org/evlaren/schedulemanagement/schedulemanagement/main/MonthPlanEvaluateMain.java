/*
 * Backs the monthly plan evaluation screen. It loads, sorts and shows plan lines, and checks
 * whether a plan may be evaluated. It recomputes the weighted evaluation score on save and passes
 * saving and review to back-end services. It can also export the lines to an Excel file. Line data
 * goes to the page as XML built by getTableDataXML and comes back as XML that parseBfpTableDatas
 * merges into the header's line collection. Both directions put the current line in the model
 * under the key Temp, so value-stack paths such as model.Temp.x reach its properties, and remove
 * that key after each line.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.fennorex.ris.util.BfpBeanUtils;
import com.opensymphony.webwork.ServletActionContext;
import com.opensymphony.xwork.ActionContext;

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
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.schedulemanagement.constant.MonthPlanTypeCon;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanEditLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanEditVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.template.main.HdVoucherMain;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.Text;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

/**
 * <p>标题: 月度计划考核</p>
 *
 */
public class MonthPlanEvaluateMain extends HdVoucherMain implements IMonthPlanEvaluateMain{
	/**
	 * The same line property name is used for display and for editing, so both views work on the
	 * header's monthPlanEditLine collection.
	 */
	public String getDetailProperty(){
		return "monthPlanEditLine";
	}
	public String getEditDetailProperty(){
		return "monthPlanEditLine";
	}
	public List find(MQueryScheme queryScheme) throws BfpException {		
		return super.find(queryScheme);
	}
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}
	
	public void initialDetail() throws BfpException {
		super.initialDetail();
		// The superclass must run first, since it fills model.detailTableData, which is read here.
		// A null collection leaves the init data unset.
		Collection dataList=(Collection) ActionContext.getContext().getValueStack().findValue("model.detailTableData");
		if(dataList!=null){
			// A copy is sorted, so the collection held by the model keeps its own order.
			List detailTableData=new ArrayList(dataList);
			//按照编号排序
			Collections.sort(detailTableData, new Comparator(){
		        public int compare(Object o1, Object o2){
		        	MonthPlanEditLineVO line1=(MonthPlanEditLineVO)o1;
		        	MonthPlanEditLineVO line2=(MonthPlanEditLineVO)o2;
		        	if(line1==null || line2==null) return 0;
		        	String code1 = line1.getCode() == null ? "":line1.getCode();
		            String code2 = line2.getCode() == null ? "":line2.getCode();
		            int index1 = line1.getIndex();
		            int index2 = line2.getIndex();
		        	// Sorting is by code, then by numeric index. A null code counts as empty, and
		        	// a null line compares as equal.
		        	int codeCompare = code1.compareTo(code2);
		        	if(codeCompare!=0) return codeCompare;
		        	return index1<index2 ? -1 : (index1==index2 ? 0 : 1);
		        }
			});
			// The sorted copy is published under the same name, so the page receives lines ordered
			// by code and index.
			this.addInitData("detailTableData", detailTableData);
		}		
	}
	
	public String getExecActionResult(MAction action) {
		// Both information actions map to the "information" result. Every other action code falls
		// back to the superclass mapping.
		if("showInformation".equals(action.getCode()) || "displayInformationProjectPlan".equals(action.getCode())){
			return "information";
		}
		return super.getExecActionResult(action);
	}
	
	/**
	 * 修改保存操作
	 * @throws BfpException
	 */
	public void monthPlanEdit_save() throws BfpException {
		// The value object must be refreshed from the request before the score is computed;
		// otherwise the sum would use stale grades and weights.
		parseModeal();		
		MonthPlanEditVO bfpValueObject = (MonthPlanEditVO)getValueObject();
		if(bfpValueObject!=null && bfpValueObject.getMonthPlanEditLine()!=null && !bfpValueObject.getMonthPlanEditLine().isEmpty()){
			// The score is the sum of evaluation grade times weight, divided by 100 and rounded
			// half-up to two places. For example, grades 80 and 90 with weights 60 and 40 give
			// 4800 + 3600 = 8400, which becomes 84.00. A missing grade counts as zero.
			BigDecimal evaluateScore = BigDecimal.ZERO;
			for(MonthPlanEditLineVO line : (Collection<MonthPlanEditLineVO>) bfpValueObject.getMonthPlanEditLine()){
				BigDecimal evaluateGrade = line.getEvaluateGrade() == null ? BigDecimal.ZERO : line.getEvaluateGrade();
				BigDecimal weight = new BigDecimal(line.getWeight());
				evaluateScore = evaluateScore.add(evaluateGrade.multiply(weight));
			}
			evaluateScore = evaluateScore.divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);
			// The comparison uses compareTo, so 84.0 and 84.00 count as equal and the stored value
			// is not replaced. With no lines, the stored score is left as it is.
			if(bfpValueObject.getEvaluateScore()==null || bfpValueObject.getEvaluateScore().compareTo(evaluateScore)!=0){
				bfpValueObject.setEvaluateScore(evaluateScore);
			}
		}
		List serviceParamList = new java.util.ArrayList();
		ServiceParam serviceParam1 = new ServiceParam();
		serviceParam1.setParam(bfpValueObject);
		serviceParam1.setParamType(MonthPlanEditVO.class);
		serviceParamList.add(serviceParam1);
		// The service returns the saved object. That object, not the local one, replaces the entry
		// in the query list.
		bfpValueObject = (MonthPlanEditVO)getServiceInvoker().servcieInvoker("MonthPlanEvaluate","monthPlanEdit_save",serviceParamList);
		getBfpActivityContext().updateItem("queryList", bfpValueObject);
	}
	//审批
	public void review() throws BfpException {
		setUiEvent(true);
		// Both values come from the request. The review flag is passed unchanged to
		// updateReviewStatus, which decides between review and un-review.
		String oid = getParameter("oid"); //得到审批参数
		String reviewFlag = getParameter("review");//当前用户是审批还是反审批
		
		List paramList = new ArrayList();
		paramList.add(new ServiceParam("MonthPlanEditVO", String.class));
		paramList.add(new ServiceParam(oid,String.class));
		MonthPlanEditVO vo = (MonthPlanEditVO)InvokeCtrlService("findByPrimaryKey",paramList);	//查找
		// Only a plan in status 3 is sent for a review status update. For any other status,
		// nothing is updated and returnValue is not set, so the page does not get "true".
		if(vo.getStatus()==3){
			paramList = new ArrayList();
			paramList.add(new ServiceParam(reviewFlag, String.class));
			paramList.add(new ServiceParam(vo, IBfpValueObject.class));
			vo = (MonthPlanEditVO)InvokeCtrlService("updateReviewStatus", paramList);
			getBfpActivityContext().updateItem("queryList", vo);
			this.addInitData("returnValue", "true");
		}	
	}
	//禁用反审批
	public void unReview() {
	}
	public void modify() throws BfpException{
		super.modify();
		MonthPlanEditVO edit = (MonthPlanEditVO)getValueObject();
		// Opening the edit form stamps the current user's staff record as evaluator.
		edit.setEvaluate(getUser().getStaff());
		// Formatting today as yyyy-MM-dd and parsing it back gives a SQL date with the time of day
		// dropped.
		edit.setEvaluateDate(java.sql.Date.valueOf(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
	}
	/**
	 * 点击考核操作
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	public void evaluate() throws BfpException {
		setUiEvent(true);
		String oid = getParameter("oid");
		List serviceParamList = new ArrayList();	
		ServiceParam serviceParam1 = new ServiceParam();
		// The plan is read fresh by oid through an HQL query. Its state is therefore checked as
		// stored, not as shown on the page.
		serviceParam1.setParam("select mpe from MonthPlanEditVO as mpe where " +
				 " mpe.oid=?");
		serviceParam1.setParamType(String.class);
		serviceParamList.add(serviceParam1);
		ServiceParam serviceParam2 = new ServiceParam();
		serviceParam2.setParam(new Object[]{oid});
		serviceParam2.setParamType(Object[].class);
		serviceParamList.add(serviceParam2);
		List<MonthPlanEditVO> list = (List<MonthPlanEditVO>)getServiceInvoker().servcieInvoker(null,"findByHQL",serviceParamList);
		// The checks run in a fixed order: already reviewed, status 7 (reported as voided), any
		// status other than 3 (reported as not yet approved), then pending adjustments. The first
		// match throws. If no plan is found for the oid, every check is skipped and "true" is
		// returned.
		if(list != null && list.size()>0 && list.get(0).isReview()){
			throw new BfpException("当前月度计划已审核，不允许考核。");
		}else if(list != null && list.size()>0 && list.get(0).getStatus()==7){
			throw new BfpException("单据已经作废不能考核");
		}else if(list != null && list.size()>0 && list.get(0).getStatus()!=3){
			throw new BfpException("月度计划尚未审批，不能考核。");
		}else if(list!=null && list.size()>0){
			List planServiceParamList = new ArrayList();
			planServiceParamList.add(new ServiceParam(list.get(0), MonthPlanEditVO.class));
			// A non-empty result from findAdjustByEdit means an adjustment exists for this plan,
			// and evaluation is refused.
			List listII = (List) this.InvokeCtrlService("findAdjustByEdit", planServiceParamList);
			if(listII!=null && listII.size()>0){
				throw new BfpException("当前月度计划处于调整中，不允许考核。");
			}
		}
		this.addInitData("returnValue", "true");
	}
	/**
	 * 显示项目实施月计划当月的任务详细信息
	 */
	@SuppressWarnings("unchecked")
	public void displayInformationProjectPlan() throws BfpException {
		// The lines held before the request is parsed are saved into a set, so they survive the
		// reparse.
		Collection oldCollection=((MonthPlanEditVO)getValueObject()).getMonthPlanEditLine();
		HashSet temp=new HashSet();
		Iterator iter = oldCollection == null ? null : oldCollection.iterator();
		while (iter != null && iter.hasNext()) {
			temp.add(iter.next());
		}
		// parseModeal replaces the value object's lines with the submitted ones; the saved set is
		// merged back in below.
		parseModeal();
		Collection newCollection = ((MonthPlanEditVO)getValueObject()).getMonthPlanEditLine();
		Iterator iter1 = newCollection == null ? null : newCollection.iterator();
		while (iter1 != null && iter1.hasNext()) {
			MonthPlanEditLineVO obj = (MonthPlanEditLineVO) iter1.next();
			// 非18位的主键需要重新生成
			if (obj.getOid().length()!=18) {
				// A line whose oid is not 18 characters long gets a freshly generated id. This
				// needs a connection, which requires a login number (see getConnection).
				obj.setOid(ObjectIdGenerator.generateId(getConnection()));
			}
			// New lines join the set only if it does not already hold an equal object, so an
			// earlier line is kept over an equal submitted one.
			if (!temp.contains(obj)) {
				temp.add(obj);
			}
		}
		((MonthPlanEditVO)getValueObject()).setMonthPlanEditLine(temp);
		// The property setting may name several tables separated by commas. Here it names only
		// monthPlanEditLine, so one title and one data block are produced.
		String[] properties = StringUtils.split(this.getEditDetailProperty(), ",");
		if(properties != null){
			for(int i = 0;i < properties.length;i++){
				//标题
				addInitData("tableTitle_" + properties[i], getTableTitleXML(properties[i]));
				//数据
				addInitData("tableData_" + properties[i], getTableDataXML(getValueObject(), properties[i]));
			}
		}
		// Edit UI setup and table actions run after the merged lines are in place, so they see the
		// combined set.
		initEditUI();
		setBFPEditTableActions();
		//显示方式：all：显示全部，none：只显示考核过的项目
		addInitData("display", this.getParameter("display"));
	}
	@SuppressWarnings("unchecked")
	protected String getTableDataXML(IBfpValueObject valueObject,String property)throws BfpException{
		// Builds one Records element with a Record per visible line. Each Record has oid and poid
		// (header oid) attributes and one child element per configured sub-property. A missing
		// table item or a null line collection yields an empty Records element.
		Element root=new Element("Records");
		Document doc=new Document(root);
		MUIItem tableItem = getTableMUIItem(property);
		try{
			if(tableItem != null){
				Collection detailList=((IHdVO)valueObject).getLine(property);
				if(detailList!=null){
					List detailDataList=new ArrayList(detailList);
					//按照编号排序
					Collections.sort(detailDataList, new Comparator(){
				        public int compare(Object o1, Object o2){
				        	MonthPlanEditLineVO line1=(MonthPlanEditLineVO)o1;
				        	MonthPlanEditLineVO line2=(MonthPlanEditLineVO)o2;
				        	if(line1==null || line2==null) return 0;
				        	String code1 = line1.getCode() == null ? "":line1.getCode();
				            String code2 = line2.getCode() == null ? "":line2.getCode();
				            int index1 = line1.getIndex();
				            int index2 = line2.getIndex();
				        	int codeCompare = code1.compareTo(code2);
				        	if(codeCompare!=0) return codeCompare;
				        	return index1<index2 ? -1 : (index1==index2 ? 0 : 1);
				        }
					});
					String display=getParameter("display");
					for(Iterator it=detailDataList.iterator();it.hasNext();){
						IDetailValueObject detailValueObject=(IDetailValueObject)it.next();
						// Lines with operation status 3 are never rendered. parseBfpTableDatas
						// gives that status to lines it removes.
						if(detailValueObject.getOprStatus()==(short)3) continue;
						//显示方式：all：显示全部，none：只显示考核过的项目
						if("none".equals(display) && !((MonthPlanEditLineVO)detailValueObject).isAssess()) continue;
						Element record=new Element("Record");
						record.setAttribute("oid",detailValueObject.getOid()==null?"":detailValueObject.getOid());
						record.setAttribute("poid",valueObject.getOid()==null?"":valueObject.getOid());
						List subPropertyItemList = ((MSubClassItem) tableItem).getMSubPropertyItemList();
//						put到map里面是为了方便后面的EL表达式的取值
						this.addInitData("Temp", detailValueObject);
						for(int i = 0; subPropertyItemList != null && i < subPropertyItemList.size();i++){
							MSubPropertyItem item = (MSubPropertyItem) subPropertyItemList.get(i);
							if (item.getMProperty().getMDataType() == null) {
								// 多关系如果值为null，也要有相关的元素
								if(item.getMProperty().getMRelation().getMMultiplicityTypeCon() == 2) {
									Collection obj = (Collection)findValue("model.Temp."+item.getMProperty().getCode());
									String val = "";
									if(obj != null) {
										for (Iterator it1 = obj.iterator(); it1.hasNext();) {
											IBfpValueObject o=(IBfpValueObject)it1.next();
											// For component type 1, each related object is written
											// as value,hiddenValue,oid, and several objects are
											// joined with "|", for example "Sales,S01,a|HR,H02,b".
											// For any other component type, only the oids are
											// joined with "|".
											if(item.getMUIComponentTypeCon()==1){	//如果由参照获得OID，否则为主键
												String oid = o.getOid();
												String value = BfpBeanUtils.getValueByProperty(o, item.getMProperty().getMRelation().getMProperty().getCode()).toString();
												String hiddenValue = "";
												boolean hasCode = false;
												// If the related class has a property named code,
												// that code becomes the hidden value. Otherwise the
												// display value is repeated.
												List propertyList = item.getMProperty().getMRelation().getMClass().getMPropertyList();
												for(int j=0;propertyList!=null && j<propertyList.size();j++){
													MProperty ppt = (MProperty)propertyList.get(j);
													if(ppt.getCode().equals("code")){
														hasCode = true;
														break;
													}
												}
												if(hasCode){
													hiddenValue = BfpBeanUtils.getValueByProperty(o, "code").toString();
												}else{
													hiddenValue = value;
												}
												if(StringUtils.isEmpty(val)) {
													val=value+","+hiddenValue+","+oid;
												}else {
													val+="|"+value+","+hiddenValue+","+oid;
												}
											}else{
												if(StringUtils.isEmpty(val)){
													val=o.getOid();
												}else {
													val+="|"+o.getOid();
												}
											}
										}
									}
									Element eleItem = new Element(item.getMProperty().getCode());
									Text txtName = new Text(val);
									eleItem.addContent(txtName);
									record.addContent(eleItem);
								} else {
									// A single relation uses the same value,hiddenValue,oid text
									// for component type 1, or only the oid otherwise. A null
									// related object gives empty text.
									Object obj=findValue("model.Temp."+item.getMProperty().getCode());
									String val = "";
									if(obj != null){
										if(item.getMUIComponentTypeCon()==1){//如果由参照获得OID，否则为主键
											String oid=(String)findValue("model.Temp."+item.getMProperty().getCode()+".oid");
											String value=(String)findValue("model.Temp."+item.getMProperty().getCode()+"."+item.getMProperty().getMRelation().getMProperty().getCode());
											String hiddenValue = "";
											boolean hasCode = false;
											List propertyList = item.getMProperty().getMRelation().getMClass().getMPropertyList();
											for(int j=0;propertyList!=null && j<propertyList.size();j++){
												MProperty ppt = (MProperty)propertyList.get(j);
												if(ppt.getCode().equals("code")){
													hasCode = true;
													break;
												}
											}
											if(hasCode){
												hiddenValue =(String)findValue("model.Temp."+item.getMProperty().getCode()+".code");
											}else{
												hiddenValue = value;
											}
											val=value+","+hiddenValue+","+oid;
										}else{
											val=(String)findValue("model.Temp."+item.getMProperty().getCode()+".oid");
										}
									}
									Element eleItem = new Element(item.getMProperty().getCode());
									Text txtName = new Text(val);
									eleItem.addContent(txtName);
									record.addContent(eleItem);	
								}
							} else {
								switch (item.getMProperty().getMDataType().getMPrimitiveTypeCon()) {
								case 3:
									// This case reads the value as Boolean and writes "false" when
									// it is null.
									Boolean value=(Boolean)findValue("model.Temp."+item.getMProperty().getCode());
									Element eleItem = new Element(item.getMProperty().getCode());
									Text txtName = new Text(value == null ? "false" : value.toString());
									eleItem.addContent(txtName);
									record.addContent(eleItem);
									break;
								case 4:
									// Dates and timestamps are formatted with the property's own
									// pattern, and a null value gives empty text.
									java.sql.Date value0=(java.sql.Date)findValue("model.Temp."+item.getMProperty().getCode());
									Element eleItem0 = new Element(item.getMProperty().getCode());
									Text txtName0 = new Text(value0 == null ? "" : new SimpleDateFormat(item.getMProperty().getFormat()).format(value0));
									eleItem0.addContent(txtName0);
									record.addContent(eleItem0);
									break;
								case 5:
									java.sql.Timestamp value1=(java.sql.Timestamp)findValue("model.Temp."+item.getMProperty().getCode());
									Element ele1 = new Element(item.getMProperty().getCode());
									Text txty1 = new Text(value1 == null ? "" : new SimpleDateFormat(item.getMProperty().getFormat(), Locale.CHINA).format(value1));
									ele1.addContent(txty1);
									record.addContent(ele1);
									break;
								case 7:
									BigDecimal value2=(BigDecimal)findValue("model.Temp."+item.getMProperty().getCode());
									Element eleItem2 = new Element(item.getMProperty().getCode());
									// Commas are removed from the pattern, so no grouping
									// separator is written. For example, "#,##0.00" becomes
									// "##0.00", and 1234.5 is written as "1234.50".
									Text txtName2 = new Text(value2 == null ? "" : new DecimalFormat(item.getMProperty().getFormat().replaceAll(",","")).format(value2));
									eleItem2.addContent(txtName2);
									record.addContent(eleItem2);
									break;
								default:
									Element eleItem3 = new Element(item.getMProperty().getCode());
									// Any other primitive type is written with String.valueOf, and
									// null becomes empty text.
									Object value3=findValue("model.Temp."+item.getMProperty().getCode());
									Text txtName3 = new Text(value3 == null ? "" : String.valueOf(value3));
									eleItem3.addContent(txtName3);
									record.addContent(eleItem3);
									break;
								}
							}
						}
						//清除TEMP
						Map map=(Map)this.getModel();
						// Temp is removed after each line, so the next line's lookups cannot see
						// the previous line.
						map.remove("Temp");
						root.addContent(record);
					}
				}
			}
		}catch(Exception ex){
			ex.printStackTrace();
			throw new BfpException(ex.getMessage(), ex.getCause());
		}
		// A pretty format with an empty indent and an empty line separator gives compact UTF-8 XML
		// on a single line.
		Format format = Format.getPrettyFormat();
		format.setEncoding("UTF-8");
        format.setIndent("");
        format.setLineSeparator("");
		XMLOutputter XMLOut = new XMLOutputter(format);
		return XMLOut.outputString(doc);
	}
	
	@SuppressWarnings("unchecked")
	protected void parseBfpTableDatas(String tblProperty)throws BfpException{
		// Merges the table XML posted as InnerDataSrc_<property> into the header's lines. Matching
		// is by oid, and unmatched records become new lines. Related objects are resolved from
		// initial data, earlier lines and prompt data, in an order that depends on the case.
		IBfpValueObject valueObject=getValueObject();
		if(valueObject==null) return;
		Collection detailList=((IHdVO)valueObject).getLine(tblProperty);
		// Every line that existed before this call, including those removed below, stays in this
		// list. It is used as a fallback source for related objects.
		Collection oldDetailList=new ArrayList();
		if(detailList!=null){
			for(Iterator it=detailList.iterator();it.hasNext();){
				IDetailValueObject detailValueObject=(IDetailValueObject)it.next();
				oldDetailList.add(detailValueObject);
				// Lines whose oid is not 18 characters long are taken out of the live collection
				// and given status 3. Only lines with 18-character oids can be matched by posted
				// records.
				if(detailValueObject.getOid()!=null && detailValueObject.getOid().length()==18) continue;
				it.remove();
				detailValueObject.setOprStatus((short)3);
			}
		}
		
		String innerDataSrcXML=getParameter("InnerDataSrc_"+tblProperty);
		// With no posted XML, the method returns after the removal above, so the unmatched lines
		// stay removed.
		if(innerDataSrcXML==null) return;
		SAXBuilder builder=new SAXBuilder();
		// 页面提交的XML不允许DOCTYPE，防止外部实体注入
		builder.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		try{
			// Parsing failures, such as a DOCTYPE or malformed XML, end in the catch below.
			Document doc=builder.build(new ByteArrayInputStream(innerDataSrcXML.getBytes("UTF-8")));
			Element root=doc.getRootElement();
			List recordlist=root.getChildren();
			MClass detailMClass=getDetailMClass(tblProperty);
			List retainDetailList=new ArrayList();
			for(int i=0;recordlist!=null && i<recordlist.size();i++){
				Element record=(Element)recordlist.get(i);
				IDetailValueObject detailValueObject=null;
				// Existing lines are matched by the record's oid attribute. An empty oid never
				// matches, so such a record creates a new line.
				if(detailList!=null){
					for(Iterator it=detailList.iterator();it.hasNext();){
						IDetailValueObject object=(IDetailValueObject)it.next();
						if(object.getOid()!=null && !object.getOid().equals("") && object.getOid().equals(record.getAttributeValue("oid"))){
							detailValueObject=object;
							break;
						}
					}
				}
				if(detailValueObject==null){
					detailValueObject=createNewDetailValueObject(detailMClass);
				}
				retainDetailList.add(detailValueObject);
				// The index is the record's one-based position in the XML, so the page order
				// becomes the stored order used by the sort.
				detailValueObject.setIndex(i+1);
				this.addInitData("Temp", detailValueObject);
				
				// The oid always comes from the record attribute, even for a newly created line.
				detailValueObject.setOid(record.getAttributeValue("oid"));
				List collumns=record.getChildren();
				for(int k=0;collumns!=null && k<collumns.size();k++){
					Element collumn=(Element)collumns.get(k);
					// Each column element is matched by name against the detail class's property
					// codes. Columns with no matching property are ignored.
					for(int j=0;detailMClass.getMPropertyList()!=null && j<detailMClass.getMPropertyList().size();j++){
						MProperty property=detailMClass.getMPropertyList().get(j);
						if(property.getCode().equals(collumn.getName())){
							if (property.getMDataType() == null) {
								// Empty text for a relation column sets the property to null (see
								// the else branch below).
								if(collumn.getText()!=null && !collumn.getText().equals("")){
									if(property.getMRelation().getMMultiplicityTypeCon()==2){	//若为多对多的关系
										// Collection values are split on "|". Each part either is
										// a bare oid or has the value,hiddenValue,oid form, whose
										// third part is the oid.
										String[] values=collumn.getText().split("\\|");
										Collection newList=new HashSet();
										for(int n=0;n<values.length;n++){
											// A bare oid is looked up in three places in turn: the
											// initialData list keyed by this property, the same
											// property on earlier lines, and then the
											// PromptDataSource map for this column keyed by the
											// raw text.
											if(values[n].indexOf(",")<=-1) {//如果用户手动不在页面选择，则要从上一次的选择的数据自动获取值处理
												String oidtext=values[n];
												Map initailData=(Map)this.getBfpActivityContext().get("initialData");
												Object oprObj=null;
												for(Iterator it=initailData.entrySet().iterator();it.hasNext();){
													Map.Entry e=(Map.Entry)it.next();
													if(e.getKey() instanceof MProperty && ((MProperty)e.getKey()).getOid().equals(property.getOid())){
														List list=(List)e.getValue();
														for(int s=0;list!=null && s<list.size();s++){
															String oid = BeanUtils.getProperty(list.get(s), "oid");
															if(oid.trim().equals(oidtext.trim())){
																oprObj=list.get(s);
																break;
															}
														}
														break;
													}
												}
												if(oprObj==null && oldDetailList!=null && oldDetailList.size()>0){
													for(Iterator it=oldDetailList.iterator();it.hasNext();){
														IDetailValueObject detailObj=(IDetailValueObject)it.next();
														Object obj=PropertyUtils.getProperty(detailObj,property.getCode());
														if(obj instanceof Collection){
															for(Iterator it2=((Collection)obj).iterator();it2.hasNext();){
																IBfpValueObject o=(IBfpValueObject)it2.next();
																if(oidtext.equals(o.getOid())){
																	oprObj=o;
																	break;
																}
															}
														}
													}
												}
												if(oprObj==null){
													Map promptDataSource=(Map)this.getBfpActivityContext().get("PromptDataSource");
													oprObj=promptDataSource==null ? null : (promptDataSource.get(collumn.getName())==null ? null : ((Map)promptDataSource.get(collumn.getName())).get(values[n]));
												}
												// An oid found nowhere adds null to the new set.
												newList.add(oprObj);
											}else {//如果用户手动在页面选择
												// For a part in comma form, the oid (third part) is
												// looked up first in PromptDataSource, then on
												// earlier lines. A part with fewer than three
												// comma-separated pieces fails with an index error,
												// which is rethrown as BfpException.
												String[] promptValues=values[n].split(",");
												Map promptDataSource=(Map)this.getBfpActivityContext().get("PromptDataSource");
												Object promptObj=promptDataSource==null ? null : (promptDataSource.get(collumn.getName())==null ? null : ((Map)promptDataSource.get(collumn.getName())).get(promptValues[2]));
												if(promptObj==null && oldDetailList!=null && oldDetailList.size()>0){
													for(Iterator it=oldDetailList.iterator();it.hasNext();){
														IDetailValueObject detailObj=(IDetailValueObject)it.next();
														Object obj=PropertyUtils.getProperty(detailObj,property.getCode());
														if(obj instanceof Collection){
															for(Iterator it2=((Collection)obj).iterator();it2.hasNext();){
																IBfpValueObject o=(IBfpValueObject)it2.next();
																if(promptValues[2].equals(o.getOid())){
																	promptObj=o;
																	break;
																}
															}
														}
													}
												}
												newList.add(promptObj);
											}
										}
										// An existing collection is cleared and refilled in place,
										// so the same collection object stays on the line. A new
										// HashSet is created only when the property is null.
										Collection c = (Collection)this.getOgnlValueStack().findValue("model.Temp." + property.getCode());
										if(c == null){
											c = new HashSet();
											this.getOgnlValueStack().setValue("model.Temp." + property.getCode(), c, false);
										}else{
											c.clear();
										}
										c.addAll(newList);
									}else{//一对多或多对一的处理
										if(collumn.getText().indexOf(",")>-1){//假如用户在页面上参照选择了其中某一项的时候
											String[] promptValues=collumn.getText().split(",");
											String oldOid=(String)this.getOgnlValueStack().findValue("model.Temp."+property.getCode()+".oid");
											// A single relation is replaced only when the posted
											// oid differs from the current related object's oid.
											// The lookup is PromptDataSource first, then earlier
											// lines.
											if(!promptValues[2].equals(oldOid)){//查看用户所选择的项目是否是重新选择的
												Map promptDataSource=(Map)this.getBfpActivityContext().get("PromptDataSource");
												Object promptObj=promptDataSource==null ? null : (promptDataSource.get(collumn.getName())==null ? null : ((Map)promptDataSource.get(collumn.getName())).get(promptValues[2]));
												if(promptObj==null && oldDetailList!=null){
													for(Iterator it=oldDetailList.iterator();it.hasNext();){
														IDetailValueObject detailObj=(IDetailValueObject)it.next();
														Object obj=PropertyUtils.getProperty(detailObj,property.getCode());
														if(obj instanceof IBfpValueObject){
															if(promptValues[2].equals(((IBfpValueObject)obj).getOid())){
																promptObj=obj;
																break;
															}
														}
													}
												}											
												this.getOgnlValueStack().setValue("model.Temp."+property.getCode(),promptObj,false);
											}
											
										}else{
											String oldOid=(String)this.getOgnlValueStack().findValue("model.Temp."+property.getCode()+".oid");
											// A bare single oid follows the same rule: nothing
											// changes if it equals the current oid. Otherwise it
											// is resolved from initialData, then earlier lines,
											// then PromptDataSource, and may end up null.
											if(!collumn.getText().equals(oldOid)){
												Map initailData=(Map)this.getBfpActivityContext().get("initialData");
												Object oprObj=null;
												for(Iterator it=initailData.entrySet().iterator();it.hasNext();){
													Map.Entry e=(Map.Entry)it.next();
													if(e.getKey() instanceof MProperty && ((MProperty)e.getKey()).getOid().equals(property.getOid())){
														List list=(List)e.getValue();
														for(int s=0;list!=null && s<list.size();s++){
															String oid = BeanUtils.getProperty(list.get(s), "oid");
															if(oid.trim().equals(collumn.getText().trim())){
																oprObj=list.get(s);
																break;
															}
														}
														break;
													}
												}
												if(oprObj==null && oldDetailList!=null){
													for(Iterator it=oldDetailList.iterator();it.hasNext();){
														IDetailValueObject detailObj=(IDetailValueObject)it.next();
														Object obj=PropertyUtils.getProperty(detailObj,property.getCode());
														if(obj instanceof IBfpValueObject){
															if(collumn.getText().equals(((IBfpValueObject)obj).getOid())){
																oprObj=obj;
																break;
															}
														}
													}
												}
												if(oprObj==null){
													Map promptDataSource=(Map)this.getBfpActivityContext().get("PromptDataSource");
													oprObj=promptDataSource==null ? null : (promptDataSource.get(collumn.getName())==null ? null : ((Map)promptDataSource.get(collumn.getName())).get(collumn.getText()));
												}
												this.getOgnlValueStack().setValue("model.Temp."+property.getCode(),oprObj,false);
											}
										}
									}
								}else{//如果页面上的文本框已经是空值了
									this.getOgnlValueStack().setValue("model.Temp."+property.getCode(),null,false);
								}
							} else {
								switch (property.getMDataType().getMPrimitiveTypeCon()) {
								case 4:
									java.sql.Date date=null;
									if(collumn.getText()!=null && !collumn.getText().equals("")){
										// Date text must be in yyyy-mm-dd form, or Date.valueOf
										// throws and the whole parse fails.
										date=java.sql.Date.valueOf(collumn.getText());
									}
									this.getOgnlValueStack().setValue("model.Temp."+property.getCode(),date,false);
									break;
								case 5:
									java.sql.Timestamp timestamp=null;
									if(collumn.getText()!=null && !collumn.getText().equals("")){
										// ".0" is appended before parsing, so the posted text must
										// hold date and time without a fraction.
										timestamp=java.sql.Timestamp.valueOf(collumn.getText()+".0");
									}
									this.getOgnlValueStack().setValue("model.Temp."+property.getCode(),timestamp,false);
									break;
								default:
									
									// Other types, including numbers and booleans, are handed to
									// the value stack as raw text.
									this.getOgnlValueStack().setValue("model.Temp."+property.getCode(),collumn.getText(),false);
									break;
								}
							}
							// After the first property that matches the column name, the search
							// stops.
							break;
						}
					}
				}
				// The line is linked to the header before Temp is cleared, and then added back to
				// the header through addLine.
				this.getOgnlValueStack().setValue("model.Temp.parent",valueObject);
				Map map=(Map)this.getModel();
				map.remove("Temp");
				IHdVO hdVO=(IHdVO)valueObject;
				hdVO.addLine(tblProperty,detailValueObject);
			}
		}catch(Exception ex){
			ex.printStackTrace();
			// As in getTableDataXML, a parse failure here is rethrown, so the save stops.
			throw new BfpException(ex.getMessage(), ex.getCause());
		}
	}
	/* 获得数据连接
     * @return Connection
     */
	protected Connection getConnection() throws BfpException {
		// An empty or missing login number is rejected before a connection is requested from the
		// service context.
		if(this.getLoginNo() == null || this.getLoginNo().length()==0)
			throw new IllegalArgumentException("the login number must not be null!");
		return ServiceContext._singleton().getConnection(this.getLoginNo());
	}
	/**
	 * 导出excel模板功能
	 * @throws BfpException
	 */
	public void exportTemplateFile() throws BfpException {
		setUiEvent(true);
		try{			
			this.parseModeal();
			// The "bfpweb" properties give the transfer folder. The folder is resolved under the
			// web application's real root path.
			String fileName = "bfpweb";
			BfpPropertiesConfig topconfig = BfpPropertiesConfig._sigleton(fileName);
			String templateFilePath = topconfig.getConfigProperty("bfp.transferFileHome");
			String realPath = ServletActionContext.getServletContext().getRealPath("/");
			// The export file name is built from the class code and the login number, so every export
			// of this class by one user writes over that user's file.
			File excelFile = new File(realPath + templateFilePath + File.separator + this.getMClass().getCode() + "_" + getLoginNo() + "_data.xls");
			// The file is created only if it is missing. An existing file is passed to the
			// exporter as it is.
			if(!excelFile.exists()){
				excelFile.createNewFile();					
			}
			List exportData = new ArrayList();
			// The export list starts with a heading string (department name, when set, plus a
			// fixed title), then the 19 column titles, then one row per line.
			MonthPlanEditVO mpev = (MonthPlanEditVO)this.getValueObject();
			exportData.add((mpev.getResponseDepart() == null ? "" : mpev.getResponseDepart().getName()+" ") + "月度计划任务信息");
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
			List<MonthPlanEditLineVO> pcllist = this.getPCountLines(col);
			// With no lines, only the heading and the titles are exported.
			if(pcllist.size() == 0 || pcllist.isEmpty()){	
			}else{
				for(int i = 0;i < pcllist.size(); i++){
					List detailList = new ArrayList();
					MonthPlanEditLineVO pclvo = pcllist.get(i);
					// Lines with operation status 3 are left out here, as in the XML rendering.
					if(pclvo.getOprStatus()==(short)3) continue;
					detailList.add(pclvo.isIsHost() ? "是" : "否");
					detailList.add(MonthPlanTypeCon.getName(pclvo.getPlanType()));
					detailList.add(pclvo.isGroupImport() ? "是" : "否");
					detailList.add(pclvo.isDepartImport() ? "是" : "否");
					detailList.add(pclvo.isAssess() ? "是" : "否");
					detailList.add(pclvo.getProject() == null ? "" : pclvo.getProject().getName());
					detailList.add(pclvo.getCode() == null ? "" : pclvo.getCode());
					detailList.add(pclvo.getTaskContent() == null ? "" : pclvo.getTaskContent());
					detailList.add(pclvo.getStandard() == null ? "" : pclvo.getStandard());
					
					String responsePeoples = "";
					// Responsible staff names are joined with commas, with no trailing comma. An
					// empty or null set gives an empty cell.
					Set responsePeopleSet = pclvo.getResponsePeople();
					if(responsePeopleSet != null && responsePeopleSet.size() > 0){
						for(Iterator itTemp = responsePeopleSet.iterator();itTemp.hasNext();){
							StaffVO staff = (StaffVO)itTemp.next();
							responsePeoples += staff.getName();
							if(itTemp.hasNext()){
								responsePeoples += ",";
							}
						}
					}
					detailList.add(responsePeoples);
					detailList.add(pclvo.getWeight());
					// Dates and numbers go into the row as objects, so their cell formatting is
					// left to the exporter.
					detailList.add(pclvo.getPlanBeginDate());
					detailList.add(pclvo.getPlanEndDate());
					detailList.add(pclvo.getRealBeginDate());
					detailList.add(pclvo.getRealEndDate());
					detailList.add(pclvo.getFinallyPercent());
					detailList.add(pclvo.getFinallyRemark());
					detailList.add(pclvo.getGrade());  //评价分数
					detailList.add(pclvo.getEvaluateGrade());
					
					exportData.add(detailList);
				}	
			}
			TransferDataUtils._singleton().exportToExcel("月度计划任务信息",exportData,excelFile);
			// Only the file name is returned to the page, not the full path.
			this.addInitData("exportFilePath", excelFile.getName());
		}catch(IOException e){
			e.printStackTrace();
			throw new BfpException(e.getMessage(), e);
		}
	}
	/**获取所有非空行，返回到集合中。
	 */
	public List <MonthPlanEditLineVO> getPCountLines(Collection <MonthPlanEditLineVO>col){
		// Collects the collection's non-null elements in iteration order. A null collection gives
		// an empty list rather than null.
		List <MonthPlanEditLineVO> list=new ArrayList<MonthPlanEditLineVO>();
		if (col != null) {
			Iterator iters = col.iterator();
			MonthPlanEditLineVO pslvo=new MonthPlanEditLineVO();
			while(iters.hasNext()){
				pslvo=(MonthPlanEditLineVO)iters.next();
				if(pslvo!=null){
					list.add(pslvo);
				}
			}
			return list;
		}
		return list;
	}
}
