package org.evlaren.schedulemanagement.schedulemanagement.main;
import com.opensymphony.webwork.ServletActionContext;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import ognl.Ognl;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.metadata.core.MClass;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanAdjustLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanAdjustVO;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.template.main.HdVoucherMain;

public class MonthPlanAdjustInfoMain extends HdVoucherMain implements IMonthPlanAdjustInfoMain{





	/**
	 * 导入单据
	 */
	@SuppressWarnings({ "unchecked", "deprecation" })
	public void importDataFromExcelHD() {

		MonthPlanAdjustVO vo = (MonthPlanAdjustVO)this.getValueObject();
		vo.getMonthPlanAdjustLine();

		StringBuffer sb = new StringBuffer();

		try {

			String property = null; //明细表属性code
			MClass mClass = null;   //metadata
			IHdVO hdvo = null;	    //value object
			String curProperty = null; //主表对应的第一级明细表属性
			String servicecode = "importData";

			//import sub line
			if(!StringUtils.isEmpty(this.getParameter("property"))){
				property = this.getParameter("property");
				mClass = getDetailMClass(property);
				if(mClass==null)
					return;

				hdvo = getParentValueObject(property);

				String[] propertys = StringUtils.split(property,".");
				curProperty = propertys[propertys.length-1];

				servicecode = "importDetailData";

			}
			else{
				//import main table
				mClass = this.getMClass();
			}

			List fileItemList = (List)this.getBfpActivityContext().get("importDataFile");

			if(fileItemList==null || fileItemList.size()<=0){
				sb.append("上传的文件为空,或者上传的过程中出错！*");

			}
			else{

				String path = ServletActionContext.getRequest().getSession().getServletContext().getRealPath("/");
				String tmp = "tmpmodel\\transfer\\"+this.getMActivity().getCode()+"\\"+this.getUser().getCode();
				Map dataMap = TransferDataUtils._singleton().getImportDataHD(mClass,fileItemList,path+tmp);
				Map<String,List> map= (Map<String,List>)(dataMap.get("MonthPlanAdjustLine"));

				StringBuffer sChect = new StringBuffer();
				List<String> weights = map.get("weight");
				List projects = map.get("project");

				List planTypes = map.get("planType");
				List<String> names = map.get("name");
				List standards = map.get("standard");
				List planBeginDates = map.get("planBeginDate");
				List planEndDates = map.get("planEndDate");
				List controlLevels = map.get("controlLevel");
				List taskTypes = map.get("taskType");
				List<String> responsePeoples = map.get("responsePeople");
				List checkPersons = map.get("checkPerson");

				Map exceptionName= new LinkedHashMap();
				StringBuilder exceptionNames = new StringBuilder();
				if(names!=null){
					for(int i=0;i<names.size();i++){
						String name = names.get(i);
						// Every column list is read at index i of the name list. A column that is
						// absent or shorter than the name list throws, and the outer catch turns
						// that into the error log text.
						String projectStr = projects.get(i)==null?"":projects.get(i)+"";
						String planTypeStr = planTypes.get(i)==null?"":planTypes.get(i)+"";
						String standard = standards.get(i)==null?"":standards.get(i)+"";
						String planbStr = planBeginDates.get(i)==null?"":planBeginDates.get(i)+"";
						String planEStr = planEndDates.get(i)==null?"":planEndDates.get(i)+"";
						String controlLevelStr = controlLevels.get(i)==null?"":controlLevels.get(i)+"";
						String taskTypeStr = taskTypes.get(i)==null?"":taskTypes.get(i)+"";
						String reopleStr = responsePeoples.get(i)==null?"":responsePeoples.get(i)+"";
						String checkStr = checkPersons.get(i)==null?"":checkPersons.get(i)+"";
						// Duplicate check key: the ten column values joined with no separator,
						// null cells as "". Rows whose values split differently across columns can
						// therefore produce the same key and be reported as duplicates.
						String key = projectStr+planTypeStr+name+standard+planbStr+planEStr+controlLevelStr+taskTypeStr+reopleStr+checkStr;
						if(exceptionName.get(key)==null){
							exceptionName.put(key, key);
						}else{
							exceptionNames.append("【"+name+"】,");
						}
					}
				}
				if(exceptionNames.length()>0){
					// All duplicate names are collected before throwing, so a single error lists
					// every repeated row. The whole import stops before any service call is made.
					throw new BfpException(exceptionNames+"任务行(项目+来源+任务名称+工作标准+计划开始+结束日期+管控级别+任务分类+责任人+检查人)不能重复,请核实!");
				}
				if(responsePeoples!=null){
					for(String peopleName:responsePeoples){
						// Only the first person name that contains a line break is reported,
						// because the loop breaks after it. The name is shown with the breaks
						// removed so the message stays on one line.
						if(peopleName!=null && !"".equals(peopleName) && (peopleName.contains("\n")||peopleName.contains("\r"))){
							peopleName = peopleName.replaceAll("\n", "");
							peopleName = peopleName.replaceAll("\r", "");
							sChect.append("责任人--"+peopleName+"--导入格式错误,请核实!\\n");
							break;
						}
					}
				}
				if(weights!=null){
					for(String weight:weights){
						// A null weight cell would throw here, outside the inner try. The outer
						// catch handles it, so the row is not reported as a weight format error.
						weight = weight.trim();
						try {
							if(!StringUtils.isEmpty(weight)){
								// Only a whole number passes. For example "10" is accepted, while
								// "10.5" or "10%" stops the import with a weight error.
								Integer.parseInt(weight);
							}
						} catch (Exception e) {
							sChect.append("权重--" + weight + "--导入格式错误,请核实!");
							break;
						}
					}
				}
				if(sChect==null || "".equals(sChect.toString())){

				}else{
					throw new BfpException(sChect.toString());
				}
				//唯一code
				Map uniqueKeys = new HashMap();
				if(!StringUtils.isEmpty(this.getParameter("uniqueKey"))){
					// Each entry has the form classCode.propertyName and is split at its last dot.
					// For example "a.b.code" maps "a.b" to "code". Entries with no dot, or whose
					// last part is not a Java identifier, are dropped.
					String[] keys = this.getParameter("uniqueKey").split(",");
					for(int i=0;i<keys.length;i++){
						if(keys[i].contains(".")){
							int pos = keys[i].lastIndexOf(".");
							String k = keys[i].substring(0,pos);
							String v = keys[i].substring(pos+1);
							if(isPropertyName(v))
								uniqueKeys.put(k, v);
						}
					}
				}

				List paramList = new ArrayList();
				//导入明细表
				if(curProperty!=null){
					paramList.add(new ServiceParam(mClass,MClass.class));
					paramList.add(new ServiceParam(dataMap,Map.class));
					paramList.add(new ServiceParam(hdvo,IHdVO.class));
					paramList.add(new ServiceParam(uniqueKeys,Map.class));
				}
				//导入主表
				else{
					paramList.add(new ServiceParam(dataMap,Map.class));
					paramList.add(new ServiceParam(uniqueKeys,Map.class));
				}

				Map rs = (Map)this.getServiceInvoker().servcieInvoker(this.getMActivity().getCode(), servicecode, paramList);
				if(rs==null || rs.size()<=0)
						;
				else{
					// The service returns its message under "_info". That entry is removed so the
					// remaining keys are only class codes that map to lists of new lines.
					sb.append((StringBuffer)rs.get("_info")).append("*");
					rs.remove("_info");

					if(hdvo!=null){
						List ps = new ArrayList();
						ps.addAll(rs.keySet());
						// Class codes are handled in sorted order. Codes containing a dot are
						// nested classes and are skipped.
						Collections.sort(ps, new Comparator<String>() {
							@Override
							public int compare(String o1, String o2) {
								return o1.compareTo(o2);
							}
						});
						for(int n=0;n<ps.size();n++){
							String classCode = (String)ps.get(n);
							if(classCode.contains("."))
								continue;

							List question =(List)rs.get(classCode);
							// The next row index starts from the highest index among the existing
							// lines, ignoring lines whose status is 3.
							Collection<IDetailValueObject> lines = hdvo.getLine(curProperty);

							int index = 0;
							//初始化序号,取最大的
							if(lines!=null){
								Iterator<IDetailValueObject> it = lines.iterator();
								while(it.hasNext()){
									IDetailValueObject line = it.next();
									if(line.getOprStatus()==3)
										continue;

									index = index<line.getIndex()?line.getIndex():index;
								}
							}

							//往明细表添加明细行
							for(int i=0;i<question.size();i++){

								IDetailValueObject detail =(IDetailValueObject)question.get(i);

								Ognl.setValue("parent", detail, hdvo);
								if(uniqueKeys==null)
									;
								else if(uniqueKeys.get(classCode)==null)
									;
								else{

									//删除Excel中重复的数据
									String uniqueKey = (String)uniqueKeys.get(classCode);
									Collection c = hdvo.getLine(curProperty);
									if(c==null){
										c = new LinkedHashSet();
										hdvo.setLine(curProperty, c);
									}

									// c was just set to a non-null collection, so only the else
									// branch runs.
									if(c==null){
										index++;
										detail.setIndex(index);
									}
									else{
										Object unique = Ognl.getValue(uniqueKey, detail);
										Object pro = Ognl.getValue("project", detail);
										if(unique!=null && !"".equals(unique)){
											Iterator it = c.iterator();
											while(it.hasNext()){
												IDetailValueObject line =(IDetailValueObject)it.next();
												Object unique1 = Ognl.getValue(uniqueKey, line);
												Object pro2 = Ognl.getValue("project", line);
												// Two lines match only when their unique key values
												// are equal and their project values are equal, or
												// both projects are null.
												boolean proCond =pro== null && pro2 == null || pro != null && pro.equals(pro2);

												// Lines with an empty unique value on either side
												// never match, so they are always added as new rows.
												if(unique==null || "".equals(unique) || unique1==null
														|| "".equals(unique1)){
													continue;
												}
												if(!(unique.equals(unique1))){
													continue;
												}

												if(!(unique.equals(unique1)) || !proCond ){
													continue;
												}

												//已存在的行改为更新
												detail.setOid(line.getOid());
												if(line.getOprStatus()!=1)
													detail.setOprStatus((short)2);

												// The old line is removed from the set before
												// addLine adds the imported row, so no duplicate
												// remains.
												it.remove();
												break;
											}
										}
										else{
											// A new index is assigned only when the row's unique
											// value is empty. A non-empty value that finds no
											// match keeps whatever index the service gave the row.
											index++;
											detail.setIndex(index);
										}

									}

								}
								//回调
								boolean b = this.beforeImportDataFromExcelHD(hdvo, curProperty, detail);

								if(b){
									detail.setAddInfo("importModel", "true");
									hdvo.addLine(curProperty, detail);
								}

							}

						}
					}

				}

			}
		} catch (Exception e) {
			// Any failure is reported through the error log instead of being thrown to the caller.
			e.printStackTrace();
			sb.append(e.getMessage());
		}

		this.addInitData("errLog", sb==null?"":sb.toString());
	}

	/**
	 * Checks that the text is a plain Java identifier: a valid first character followed only by
	 * valid identifier characters. Null or empty input returns false.
	 */
	private static boolean isPropertyName(String name) {
		if (name == null || name.length() == 0 || !Character.isJavaIdentifierStart(name.charAt(0))) {
			return false;
		}
		for (int i = 1; i < name.length(); i++) {
			if (!Character.isJavaIdentifierPart(name.charAt(i))) {
				return false;
			}
		}
		return true;
	}


	/**
	 * 导出排除字段
	 */
	public Map<String,String[]> getExcelExceptMap() {
		return super.getExcelExceptMap();
	}

	/**
	 * 明细表导出字段
	 */
	public Map<String,String[]> getExcelIncludeMap() {
		MonthPlanAdjustVO vo = (MonthPlanAdjustVO)this.getValueObject();
		String[] include =  {"subtask","planType","project","name","standard","taskType","controlLevel",
				"assess","weight","planBeginDate","planEndDate","responsePeople","responseDepart","checkPerson","coorDepart","remark"};
		try {
			Boolean evaluationDepartment = (Boolean) ScheduleManagerSettingsUtil
					.getInstance().getSettingValue("evaluationDepartment", vo.getCompany(), null);
			// When the evaluationDepartment setting is on, the assess and weight columns are left
			// out of the export. If reading the setting fails, the full column list is used.
			if(evaluationDepartment){
				include =  new String[]{"subtask","planType","project","name","standard","taskType","controlLevel",
					"planBeginDate","planEndDate","responsePeople","responseDepart","checkPerson","coorDepart","remark"};
			}
		} catch (BfpException e1) {
			e1.printStackTrace();
		}

		Map map = new HashMap();
		map.put("MonthPlanAdjustLine", include);

		return map;
	}


	public void refreshDetail() throws BfpException {
		MonthPlanAdjustVO o = (MonthPlanAdjustVO)this.getValueObject();
		if(o!=null)
			this.addInitData("errmessage", null);

		this.addInitData("oprValueObject", o);
		this.initEditUI();
	}

	/**
	 * Sheet导出
	 */
	@Override
	public void exportToExcelAll(MClass mClass,Collection datas) throws BfpException {
		super.exportToExcelAll(mClass, datas);
	}

	public void exportToExcel() throws BfpException {

	}

	/**
	 * 设置责任人(单行按钮)
	 * @throws BfpException
	 */
	public void setMonthPlanAdjustLineAP() throws BfpException {
		this.setUiEvent(true);
		String res = "";


		String line_oid = this.getParameter("line_oid");
		super.parseModeal();
		MonthPlanAdjustVO vo =(MonthPlanAdjustVO) getValueObject();

		// 获取选中值责任人值 写入到多选table中去
		if (vo != null && vo.getMonthPlanAdjustLine() != null && !vo.getMonthPlanAdjustLine().isEmpty()) {
			Iterator<MonthPlanAdjustLineVO> it = vo.getMonthPlanAdjustLine().iterator();
			while (it.hasNext()) {
				MonthPlanAdjustLineVO line = it.next();
				if(line!= null){
					// line_oid is assumed to be present. If the parameter is missing and any line
					// exists, this throws.
					if(line_oid.equals(line.getOid())){
						// Copies the header's responsible person onto the selected line's assigned
						// person.
						line.setAssignedPerson(vo.getResponsePeople());
					}

				}
			}
		}

		enrollOprValueObject(vo);

		this.addInitData("oprValueObject", vo);
		this.addInitData("returnValue", res);
	}


	@SuppressWarnings("unchecked")
	public java.util.List findByProperties(String mClassCode,String[] wherePropertyCodes, Object[] whereValues) throws BfpException {
		java.util.List<ServiceParam> paramList = new java.util.ArrayList<ServiceParam>();
		ServiceParam param = new ServiceParam();
		param.setParam(mClassCode);
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(wherePropertyCodes);
		param.setParamType(String[].class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(whereValues);
		param.setParamType(Object[].class);
		paramList.add(param);
		java.util.List result = (java.util.List)this.InvokeCtrlService("findByProperties", paramList);
		return result;
	}

	/**
	 * 抄送人(单行按钮)
	 * @throws BfpException
	 */
	public void setMonthPlanAdjustLineCP() throws BfpException {
		this.setUiEvent(true);
		String res = "";


		String line_oid = this.getParameter("line_oid");
		super.parseModeal();
		MonthPlanAdjustVO vo =(MonthPlanAdjustVO) getValueObject();

		if (vo != null && vo.getMonthPlanAdjustLine() != null && !vo.getMonthPlanAdjustLine().isEmpty()) {
			Iterator<MonthPlanAdjustLineVO> it = vo.getMonthPlanAdjustLine().iterator();
			while (it.hasNext()) {
				MonthPlanAdjustLineVO line = it.next();
				if(line!= null){
					if(line_oid.equals(line.getOid())){
						line.getResponsePeople();
					}

				}
			}
		}

		enrollOprValueObject(vo);

		this.addInitData("oprValueObject", vo);
		this.addInitData("returnValue", res);
	}


	/**
	 * 编辑模式：下拉选项改变（取值改变）
	 */
	public void changeRevisedType() {
		this.setUiEvent(true);

		String result = "";
		MonthPlanAdjustVO vo =(MonthPlanAdjustVO) getValueObject();
		if ( vo != null && vo.getRevisedType() != null) {
			// Sends "true" or "false" back to the page. The result is empty when no revised type
			// is chosen.
			result = vo.getRevisedType().isAllowModifyPlan() + "";
		}

		this.addInitData("returnValue", result);

	}



}
