package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.opensymphony.webwork.ServletActionContext;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import ognl.Ognl;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.messagecenter.engine.event.Event;
import org.evlaren.messagecenter.engine.event.EventEngine;
import org.evlaren.messagecenter.engine.event.ImportDataRelationHandler;
import org.evlaren.metadata.core.MClass;
import org.evlaren.schedulemanagement.constant.TaskLinkTypeCon;
import org.evlaren.schedulemanagement.schedulemanagement.vo.FrontTaskLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanTemplateLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanTemplateVO;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.template.main.HdVoucherMain;

public class ProjectPlanTemplateMain extends HdVoucherMain implements IProjectPlanTemplateMain {

	// 从Excel导入模板明细行，校验后合并到模板并重排节点编码
	public void importDataFromTOExcel() throws BfpException {
		if(!StringUtils.isEmpty(this.getParameter("property"))){
	    	//注册引用时的iDataItem属性对应的Dao查询条件处理器
			EventEngine.instance().addEventListener(this.getLoginNo()+"/"+(this.getMActivity()==null?"":this.getMActivity().getCode()), new ImportDataRelationHandler(){

				public List on(Event event, String mClassCode,String[] wherePropertyCodes, Object[] whereValues,IBfpValueObject vo,IBfpDao dao) {
					try {
						if(wherePropertyCodes!=null&&whereValues!=null&&wherePropertyCodes[wherePropertyCodes.length-1].equals("company.oid")){
						boolean hasRemove=false;String[] wherePropertyCodes_temp=new String[wherePropertyCodes.length-1];
						for(int i=0;i<wherePropertyCodes.length;i++){
							if(!hasRemove&&wherePropertyCodes[i].equals("company.oid")){
								hasRemove=true;
							}else{
								wherePropertyCodes_temp[i]=wherePropertyCodes[i];
							}
						}
						hasRemove=false;Object[] whereValues_temp=new String[whereValues.length-1];
						for(int i=0;i<whereValues.length;i++){
							if(!hasRemove&&(i+1)==whereValues.length){
								hasRemove=true;
							}else{
								whereValues_temp[i]=whereValues[i];
							}
						}
						
						return dao.findByProperties(mClassCode, wherePropertyCodes_temp, whereValues_temp, null, null, null);
						}else
						return dao.findByProperties(mClassCode, wherePropertyCodes, whereValues, null, null, null);
					} catch (SysException e) {
						e.printStackTrace();
						return null;
					}
				}
			});
		}
		StringBuffer sb = new StringBuffer();
		MClass mClass=null;
		IHdVO hdvo=null;
		String curProperty=null;
		
		String	servicecode="importData";
		
		if(!StringUtils.isEmpty(this.getParameter("property"))){
			String property=this.getParameter("property");
	    	mClass=getDetailMClass(property);
	    	if(mClass==null)return;
	    	hdvo=this.getParentValueObject(property);
	    	String[] propertys=StringUtils.split(property, ".");
	    	curProperty=propertys[propertys.length-1];
	    	servicecode="importDetailData";
	    }else{
	    	mClass=this.getMClass();
	    }
		List fileItemList =(List)this.getBfpActivityContext().get("importDataFile");
		
		if(fileItemList!=null&&fileItemList.size()>0){
			String path=ServletActionContext.getRequest().getSession().getServletContext().getRealPath("/");//获取路径
			String tmp="tmpmodel\\transfer\\"+this.getMActivity().getCode()+"\\"+this.getUser().getCode();
			Map dataMap=TransferDataUtils._singleton().getImportDataHD(mClass, fileItemList,path+tmp);

			if(dataMap != null&&!dataMap.isEmpty()){	
				ProjectPlanTemplateVO vo=(ProjectPlanTemplateVO)this.getValueObject();
				boolean flag=false;
					
				for(Iterator it=dataMap.values().iterator();it.hasNext();){
					 Map map_v=(Map)it.next();
					 List list_taskSingleOids = map_v == null?null:map_v.get("taskSingleOid") == null?null:(List)map_v.get("taskSingleOid");
					 if(CollectionUtils.isNotEmpty(list_taskSingleOids) && StringUtils.isNotEmpty(list_taskSingleOids.toString())){					
						 for(int i=0;i<list_taskSingleOids.size();i++){
							if(list_taskSingleOids.get(i) != null && StringUtils.isNotEmpty(list_taskSingleOids.get(i).toString()) 
								&& list_taskSingleOids.get(i).toString().replace(" ", "") != null && StringUtils.isNotEmpty(list_taskSingleOids.get(i).toString().replace(" ", ""))){
							
								String taskSingleOid = list_taskSingleOids.get(i).toString().replace(" ", "");
								if(StringUtils.isNotEmpty(taskSingleOid)){
									flag = true;
									break;
								}
							}
						
						}
					 }
				}

				Map map= this.getBfpActivityContext().get(getLoginNo() + "ProjectPlanTemplateLines_coll")==null?null:(Map)this.getBfpActivityContext().get(getLoginNo() + "ProjectPlanTemplateLines_coll");
				if(!flag && map != null && !map.isEmpty()){ // 导入数据不含任务单oid且已有明细行时，清除原来数据
					// 判断项目计划表是否已经有关联此模板的明细行
					flag=false;
					for(Iterator it=vo.getProjectPlanTemplateLine().iterator();it.hasNext();){
						ProjectPlanTemplateLineVO line=(ProjectPlanTemplateLineVO)it.next();
						if(line==null||line.getOprStatus()==3)continue;
						String oid=line.getOid();
						List list= this.findBySQL("select foid from TProjectPlanLine where fSrcVoucherLineOid = '"+oid +"'");
						if(list!=null && !list.isEmpty()){
							flag=true;
							break;
						}
					}
					if(flag)sb.append("已有项目计划关联模板明细行，不可导入，请核实！");
					else
					this.removeAllDetail(vo);
				}else{ // 否则逐行校验导入数据
					for(Iterator it=dataMap.values().iterator();it.hasNext();){
						 Map map_v=(Map)it.next();
						 
						 Map map_taskSingleOids = new HashMap();
						 List list_taskSingleOids = map_v == null?null:map_v.get("taskSingleOid") == null?null:(List)map_v.get("taskSingleOid");
						 if(CollectionUtils.isNotEmpty(list_taskSingleOids) && StringUtils.isNotEmpty(list_taskSingleOids.toString())){
							List list_index = (List)map_v.get("index");
								
							for(int i=0;i<list_taskSingleOids.size();i++){
								if(list_taskSingleOids.get(i) != null && StringUtils.isNotEmpty(list_taskSingleOids.get(i).toString()) 
									&& list_taskSingleOids.get(i).toString().replace(" ", "") != null && StringUtils.isNotEmpty(list_taskSingleOids.get(i).toString().replace(" ", ""))){
									String taskSingleOid = list_taskSingleOids.get(i).toString().replace(" ", "");
									if(StringUtils.isNotEmpty(taskSingleOid)){
										String index = "";
										if(CollectionUtils.isNotEmpty(list_index) && StringUtils.isNotEmpty(list_index.get(i).toString())){
											index = (list_index.get(i)==null?"":list_index.get(i).toString().replace(" ", "").trim());
										}
																				
										if(map_taskSingleOids.get(taskSingleOid) == null){
											map_taskSingleOids.put(taskSingleOid, index);
										}else{
											String copyIndex = (String)map_taskSingleOids.get(taskSingleOid);
											sb.append("模板中序号(").append(index).append(")行与序号(").append(copyIndex).append(")行为重复行，请核实！*");
										}
									}
								}
							
							}
						 }

						 if(map_v.get("struid") !=null && StringUtils.isNotEmpty(map_v.get("struid").toString())){
							 Map map_struids = new HashMap();
							 List list_struids = (List)map_v.get("struid");
							 List list_index = (List)map_v.get("index");
							 for(int i=0;i<list_struids.size();i++){
								if(list_struids.get(i) != null && StringUtils.isNotEmpty(list_struids.get(i).toString()) 
									&& list_struids.get(i).toString().replace(" ", "") != null && StringUtils.isNotEmpty(list_struids.get(i).toString().replace(" ", ""))){
									String taskSingleOid = list_taskSingleOids.get(i).toString().replace(" ", "");
									String struid = list_struids.get(i).toString().replace(" ", "");
									String index = "";
									if(CollectionUtils.isNotEmpty(list_index) && StringUtils.isNotEmpty(list_index.get(i).toString())){
										index = (list_index.get(i)==null?"":list_index.get(i).toString().replace(" ", "").trim());
									}
										if(struid.length()%4 != 0){ 
											sb.append("模板中序号(").append(index).append(")行的节点编码(").append(struid).append(")有问题，请核实！*");
									  								
										}else if(map_struids.get(struid) == null){												
											map_struids.put(struid, index);
										}else{
											String copyIndex = (String)map_struids.get(struid);
											sb.append("模板中序号(").append(index).append(")行与序号(").append(copyIndex).append(")行节点编码重复，请核实！*");												
										}							
								
										ProjectPlanTemplateLineVO ptlv_o = (ProjectPlanTemplateLineVO)map.get(taskSingleOid);
										if(ptlv_o != null && !struid.equals(ptlv_o.getStruid()+"")){
										sb.append("模板中序号(").append(index).append(")行的节点编码(").append(ptlv_o.getStruid()).append(")不允许修改，请核实！*");
										}
									}
								}	
						 }
					}
					
					
				}	
			  
			}
			
			
			if(StringUtils.isEmpty(sb.toString())){
				try {
					Map uniqueKeys=new HashMap();
					if(!StringUtils.isEmpty(this.getParameter("uniqueKey"))){//唯一键判断
						String[] keys = this.getParameter("uniqueKey").split(",");
						for(int i=0;i<keys.length;i++){
							if(keys[i].contains(".")){
								int pos = keys[i].lastIndexOf(".");
								String k = keys[i].substring(0, pos);//实体名
								String v = keys[i].substring(pos+1).trim();//规则
								if(isPropertyName(v)){
									uniqueKeys.put(k,v);
								}
							}
						}
						uniqueKeys.put("_alertType_",this.getParameter("alertType"));
					}
					List paramList=new ArrayList();
					if(curProperty!=null){
						paramList.add(new ServiceParam(mClass,MClass.class));
						paramList.add(new ServiceParam(dataMap,Map.class));
						paramList.add(new ServiceParam(hdvo,IHdVO.class));
						paramList.add(new ServiceParam(uniqueKeys,Map.class));
					}else{
						paramList.add(new ServiceParam(dataMap,Map.class));
						paramList.add(new ServiceParam(uniqueKeys,Map.class));
					}	
					Map rs=(Map)this.getServiceInvoker().servcieInvoker(this.getMActivity().getCode(), servicecode, paramList);
					if(rs!=null&&!rs.isEmpty()){
						sb.append((StringBuffer)rs.get("_info")).append("*");
						rs.remove("_info");
						if(hdvo!=null){
							List ps=new ArrayList();
							ps.addAll(rs.keySet());
							Collections.sort(ps,new Comparator<String>() {
								@Override
								public int compare(String o1, String o2) {
									return o1.compareTo(o2);
								}
							});
							for(int n = 0;n < ps.size(); n++){
								String classCode = (String) ps.get(n);
								if(!classCode.contains(".")){
									   List question=(List)rs.get(classCode);
										Collection lines=hdvo.getLine(curProperty);
										int index = 0;
										if(lines!=null){
											for(Iterator<IDetailValueObject> it=lines.iterator();it.hasNext();){
												IDetailValueObject line=it.next();
												if(line.getOprStatus()!= 3){
													index = index<line.getIndex()?line.getIndex():index;
												}
											}
										}
										for(int i=0;i<question.size();i++){
											IDetailValueObject detail=(IDetailValueObject) question.get(i);
											Ognl.setValue("parent", detail, hdvo);
											//唯一性检查
											if(uniqueKeys!=null&&uniqueKeys.get(classCode)!=null){
												String uniqueKey=(String)uniqueKeys.get(classCode);
												Collection c=hdvo.getLine(curProperty);
												if(c==null){c=new LinkedHashSet();hdvo.setLine(curProperty, c);}
												if(c!=null){
													Object unique=Ognl.getValue(uniqueKey, detail);
													if(unique==null||"".equals(unique)){index+=1;	detail.setIndex(index);}
													else
													for(Iterator<IDetailValueObject> it=c.iterator();it.hasNext();){
														IDetailValueObject line=it.next();
														Object unique1=Ognl.getValue(uniqueKey, line);
														if(unique!=null&&!"".equals(unique)&&unique1!=null&&!"".equals(unique1)&&unique.equals(unique1)){
															detail.setOid(line.getOid());
															if(line.getOprStatus()!=1)detail.setOprStatus((short)2);
															it.remove();
															break;
														}
														
													}
												}else{index+=1;	detail.setIndex(index);}
											}
											boolean b =beforeImportDataFromExcelHD(hdvo, curProperty, detail);//如果b=false，明细行不导入
											if(b){
												hdvo.addLine(curProperty, detail);
											}
										}
									}
									
								}
								
						}
						if(hdvo!=null) {
							ProjectPlanTemplateVO ptv = (ProjectPlanTemplateVO) this.getValueObject();
							Collection<ProjectPlanTemplateLineVO> col = ptv.getLine("projectPlanTemplateLine");
							if(col==null){col = new HashSet<ProjectPlanTemplateLineVO>();}
							
								for(Iterator<ProjectPlanTemplateLineVO> it = col.iterator(); it.hasNext();){
									ProjectPlanTemplateLineVO ptlv = it.next();	
									
									if(StringUtils.isEmpty(ptlv.getOid())){
										String oid = ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo()));
										ptlv.setOid(oid);
										ptlv.setTaskSingleOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
									}
									
										if(StringUtils.isNotEmpty(ptlv.getStruid())){
											ptlv.setStruid(ptlv.getStruid().toString().trim());
										}
										if(ptlv.getStandardPeroidEmu() == 1){
											String standardPeroid = ptlv.getDurationText();
											if(standardPeroid!=null && !StringUtils.isEmpty(standardPeroid)){
												ptlv.setStandardPeroid(Integer.parseInt(standardPeroid.replace("天", "")));
												
											}
											ptlv.setDurationText(null);
										}else if(ptlv.getStandardPeroidEmu() == 2){
											String standardPeroid = ptlv.getDurationText();
											if(!"".equals(standardPeroid)&&!"0".equals(standardPeroid)){
											ptlv.setDurationText(standardPeroid);
											}else{
											ptlv.setDurationText(null);
											}
										}
										
										if(!"true".equals(ptlv.getAddInfo("transfer_update"))){

											ptlv.setParent(ptv);
											if(StringUtils.isEmpty(ptlv.getTaskSingleOid())){ //节点信息oid
												ptlv.setTaskSingleOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
											}
													if(!ptlv.isLeaf()){
														ptlv.setFeedbackNode(false);
													}else{
														ptlv.setFeedbackNode(true);
													}
												
												// 布置方式设为1
												ptlv.setFormationType((short)1);
												// 里程碑取节点的里程碑设置
												if(ptlv.getGroupManagementNode() != null){
													ptlv.setMilestone(ptlv.getGroupManagementNode().isMilestone());
												}
												// 前置任务信息	
												if(ptlv.getBeforeTaxkCode() != null && !StringUtils.isEmpty(ptlv.getBeforeTaxkCode())){
													Collection<FrontTaskLineVO> coll = ptlv.getFrontTaskLine();
													if(coll == null || coll.isEmpty()){
														coll = new HashSet<FrontTaskLineVO>();
													}
													String beforeTaxkCode = ptlv.getBeforeTaxkCode();
													 beforeTaxkCode=beforeTaxkCode.toUpperCase();
													ptlv.setBeforeTaxkCode(beforeTaxkCode);
													String[] beforeInfos = beforeTaxkCode.split(",");
													for(int i = 0;i < beforeInfos.length; i++){
														String  planline_indexStr="0", frontTypeStr="",delayTimeStr="0";
														int beforeTypeIndex = 0;
														char[] positions = beforeInfos[i].toCharArray();
														for(int pi =0;pi<positions.length;pi++){
															if((positions[pi] == 'F')||(positions[pi] == 'S')){
																beforeTypeIndex = pi;
																break;
															}
														}
														if(beforeTypeIndex == 0){
															planline_indexStr = beforeInfos[i];
															frontTypeStr = "FS";
														}else{
															planline_indexStr = beforeInfos[i].substring(0, beforeTypeIndex);
															frontTypeStr = beforeInfos[i].substring(beforeTypeIndex, beforeTypeIndex+2);
															if(beforeTypeIndex+2 ==beforeInfos[i].length()){														
															}else{
																String isj = beforeInfos[i].substring(beforeTypeIndex+2, beforeTypeIndex+3);
																if(isj.equals("+")){
																	delayTimeStr = beforeInfos[i].substring(beforeTypeIndex+3, beforeInfos[i].length());
																}else if(isj.equals("-")){
																	delayTimeStr = beforeInfos[i].substring(beforeTypeIndex+2, beforeInfos[i].length());
																}
															}														
														}
														int planline_index = Integer.valueOf(planline_indexStr);
														ProjectPlanTemplateLineVO planline_vo = getProjectPlanLineValueByIndex(col, planline_index);
														
														if(planline_vo != null){
															short frontType = TaskLinkTypeCon.getType(frontTypeStr);
															int delayTime = Integer.valueOf(delayTimeStr);
															 FrontTaskLineVO PlanFrontTaskLine=(FrontTaskLineVO)createNewDetailValueObject(this.getMClass(new FrontTaskLineVO().getMClassCode()));
															 PlanFrontTaskLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));//前置任务行Oid
															 PlanFrontTaskLine.setIndex(i + 1);
															 PlanFrontTaskLine.setPlanTemplateLine(planline_vo);
															 PlanFrontTaskLine.setFrontOid(planline_vo.getOid());//前置任务项目计划行Oid
															 PlanFrontTaskLine.setFrontType(frontType);//前置关系
															 PlanFrontTaskLine.setDelayTime(delayTime);	//  导入模板时，若前置关系时间不填则默认为0
															 coll.add(PlanFrontTaskLine);
														}else{
															 System.out.println("null======="+beforeInfos[i]);
														}
													}
													ptlv.setFrontTaskLine(coll);
												}
										}
										col.add(ptlv);
										
									}
								
								if((ptv.getOprStatus() == 1 ||ptv.getOprStatus() == 2) && ptv.getVersionNum() == 10){
									// 重新排序
									   List list = new ArrayList();
									   list.addAll(col);
									   CollectionUtils.sort(list, "struid");
									   // 从一级开始循环递归排序
									   List lists = findLineNextLayer(list, "");
									   String currentStruID = "1100"; // 一级从1100开始					
									   for(int i= 0; i < lists.size(); i++){
										   ProjectPlanTemplateLineVO line = (ProjectPlanTemplateLineVO)lists.get(i);
										   String struid = line.getStruid();
										   List nextStruidList = findLineNextLayer(list, struid);
										   if(nextStruidList!=null&&!nextStruidList.isEmpty()){											
											   // 根据当前节点结整体构规则查找下级节点受影响的节点列表，可以根据节点结构规则进行规律修改					   
											   setNextTaskStruid(list,struid,currentStruID);
										   }
										   String newStruid = new StringBuilder().append(currentStruID).toString();
										   line.setStruid(newStruid);
										   currentStruID = updateStruIdValue(currentStruID, 36*36)  ;		   				   					   
								   }
							}
								ptv.setLine("projectPlanTemplateLine", col);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					sb.append(e.getMessage());
				}
				
			}
		}else{
			sb.append("上传的文件为空,或者上传的过程中出错！*");
		}		
		
		
		this.addInitData("errLog", sb==null?"":sb.toString());
		if(!StringUtils.isEmpty(this.getParameter("property"))){
	    	String property=this.getParameter("property");
	    	MClass detailMClass=getDetailMClass(property);
	    	if(detailMClass==null)return;
		}
	}

	private static boolean isPropertyName(String name){
		if(name==null||name.length()==0||!Character.isJavaIdentifierStart(name.charAt(0))){
			return false;
		}
		for(int i=1;i<name.length();i++){
			if(!Character.isJavaIdentifierPart(name.charAt(i))){
				return false;
			}
		}
		return true;
	}

	
}
