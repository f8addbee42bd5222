package org.evlaren.contractmanagement.contractregister.main;

import com.fennorex.ris.core.main.IPHdVoucherEditMain;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.DateUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.contractregister.vo.SubjectLineVO;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.costmanagement.dynamicscost.main.IAssignMain;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo.PurchaseProgrammeVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.DecideMarkedContractPlanLineVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.DecideMarkedVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.TenderDepartmentListVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.taglib.data.TableTitle;

public class A_ContractRegisterMain extends A_ContractSuperMain implements IA_ContractRegisterMain,IAssignMain,IPHdVoucherEditMain {
	/**
	 * 查询定标，招标的明细
	 */
	@SuppressWarnings("unchecked")
	public void SelectDecideMarkedListPage() throws BfpException {
		this.setUiEvent(true);
		String result = "true";
		String typeStr=this.getParameter("type");
		List  alltenderDepartmentListList = null;
		// The full list is cached in the activity context by the first call with no type, so the
		// query and onSelectRow calls filter it without asking the service again.
		if(getBfpActivityContext().get("alltenderDepartmentListList") != null){
			alltenderDepartmentListList = (List)  getBfpActivityContext().get("alltenderDepartmentListList");
		}
		// With no type, all decide-marked data for the contract's company and project is loaded
		// and cached; the query and onSelectRow calls depend on these context keys being filled
		// first.
		if(StringUtils.isEmpty(typeStr)){
			ContractVO vo = getValueObject();	
			List splist=new ArrayList();
			 splist.add(new ServiceParam(vo.getCompany(),CompanyVO.class));
			 splist.add(new ServiceParam(vo.getProject(),ProjectVO.class));
		
			Map map = (Map) InvokeCtrlService("findAllDecideMarkedData", splist);	
			if (map != null && ! map.isEmpty()){
				//获取定标
				getBfpActivityContext().put("DecideMarkedVOList",map.get("DecideMarkedVOList"));				

				alltenderDepartmentListList = map.get("alltenderDepartmentListList")==null?null:(List) map.get("alltenderDepartmentListList");
				getBfpActivityContext().put("alltenderDepartmentListList",alltenderDepartmentListList);		
				
				List alldecideMarkedContractPlanLineList=map.get("alldecideMarkedContractPlanLineList")==null?null:(List) map.get("alldecideMarkedContractPlanLineList");
				getBfpActivityContext().put("alldecideMarkedContractPlanLineList",alldecideMarkedContractPlanLineList);
			
			}			
		}
		
		  // Both result lists start empty, so any type other than query or onSelectRow leaves both
		  // grids empty.
		  List tenderDepartmentListList = new ArrayList() ;
		  List decideMarkedContractPlanLineList =  new ArrayList() ;
		if(StringUtils.isNotEmpty(typeStr)){ 	
			  if(typeStr.equals("query")){
				  String keyNameStr=this.getParameter("keyName");
					String purchaseTypeStr=this.getParameter("purchaseType");
					String decideTime1Str=this.getParameter("decideTime1");
					String decideTime2Str=this.getParameter("decideTime2");	
				  
					if(StringUtils.isNotEmpty(keyNameStr) || StringUtils.isNotEmpty(purchaseTypeStr)
							|| StringUtils.isNotEmpty(decideTime1Str) || StringUtils.isNotEmpty(decideTime2Str)){
						if(CollectionUtils.isNotEmpty(alltenderDepartmentListList)){					
							Iterator it         = alltenderDepartmentListList.iterator();
							while(it.hasNext()){		
								TenderDepartmentListVO line = (TenderDepartmentListVO) it.next();
								boolean keyName=false;
								  //编号，工程名称
								 if(StringUtils.isNotEmpty(keyNameStr) && !("定标单号/招标单号/工程名称").equals(keyNameStr)){
									 String decideMarkedVoucherID= (String)line.getAddInfo("decideMarkedVoucherID") ;
									 String purchaseProgrammeId = (String)line.getAddInfo("purchaseProgrammeId");
								    String purchaseProgrammeName    =(String) line.getAddInfo("purchaseProgrammeName")   ;
					                    if((StringUtils.isNotEmpty(decideMarkedVoucherID) && decideMarkedVoucherID.contains(keyNameStr))
								    			|| (StringUtils.isNotEmpty(purchaseProgrammeId) && purchaseProgrammeId.contains(keyNameStr))
								    			|| (StringUtils.isNotEmpty(purchaseProgrammeName) && purchaseProgrammeName.contains(keyNameStr))){
								    		keyName=true;
					                    }
								  }else{
									  keyName=true;
								  }
								  //采购方式
								  
								  boolean purchaseType=false;
								  
								  // A purchaseType of "-1" means any type. The match is a
								  // substring test on the string form of the add-info, so a null
								  // value becomes "null" and never counts as empty.
								  if(StringUtils.isNotEmpty(purchaseTypeStr) && !purchaseTypeStr.equals("-1")){
									  String decideMarkedpurchaseTypeStr    =   line.getAddInfo("decideMarkedpurchaseTypeStr")+"";
                                      if(StringUtils.isNotEmpty(decideMarkedpurchaseTypeStr)
                                                              && decideMarkedpurchaseTypeStr.contains(purchaseTypeStr)){
                                    	  purchaseType=true;
                                      }
									  
								  }else{
									  purchaseType=true;
								  }
								 
								  boolean decideTime1=false;
								  if(StringUtils.isNotEmpty(decideTime1Str)){
									  String    decideTime   =(String) line.getAddInfo("decideTime")    ;
									  if(StringUtils.isNotEmpty(decideTime)){
										  
											// Both the line's time and the bound are parsed with
											// the "yyyy-MM-dd HH:mm" pattern; the lower bound is
											// inclusive.
											Date date=DateUtils.StringToDate(decideTime,"yyyy-MM-dd HH:mm");
											Date date1 =DateUtils.StringToDate(decideTime1Str,"yyyy-MM-dd HH:mm");
											if(date.getTime() >=date1.getTime()){
												decideTime1=true;
											}
									  }									  
								  }else{
									  decideTime1=true;
								  }
								  
								  boolean decideTime2=false;
								  if(StringUtils.isNotEmpty(decideTime2Str)){
									  String    decideTime   =(String) line.getAddInfo("decideTime")   ;
									  if(StringUtils.isNotEmpty(decideTime)){
										  
											Date date=DateUtils.StringToDate(decideTime,"yyyy-MM-dd HH:mm");
											Date date1 =DateUtils.StringToDate(decideTime2Str,"yyyy-MM-dd HH:mm");
											// The upper bound is inclusive as well; a line with no
											// decideTime fails any time filter that is set.
											if(date.getTime() <=date1.getTime()){
												decideTime2=true;
											}
									  }									  
								  }else{
									  decideTime2=true;
								  }
								
								  // All four tests must pass; a filter left blank counts as
								  // passed.
								  if(keyName && purchaseType &&  decideTime1 && decideTime2){
									  tenderDepartmentListList.add(line);
								  }
							}	
						}
						
					}else{
						// With no filter values the full cached list is shown as is, not a
						// filtered copy.
						tenderDepartmentListList=alltenderDepartmentListList;	
					}
				
			  }else if(typeStr.equals("onSelectRow")){			  
				  // The value is matched against each plan line's "selectdecideMarked" add-info,
				  // the same key the tender grid carries in its zero-width column, so only the
				  // plan lines of the clicked row are shown.
				  String selectdecideMarked = this.getParameter("selectdecideMarked");//定标关联虚假主键
				  if(StringUtils.isNotEmpty(selectdecideMarked) && getBfpActivityContext().get("alldecideMarkedContractPlanLineList") != null){
					  List alldecideMarkedContractPlanLineList = (List)  getBfpActivityContext().get("alldecideMarkedContractPlanLineList");
					  Iterator it     =       alldecideMarkedContractPlanLineList.iterator();
					  while(it.hasNext()){
						  DecideMarkedContractPlanLineVO l=(DecideMarkedContractPlanLineVO) it.next();
						  if(l!=null && l.getAddInfo("selectdecideMarked")!=null
								  	&& l.getAddInfo("selectdecideMarked").toString().equals(selectdecideMarked)){
							  decideMarkedContractPlanLineList.add(l);
						  }
					  }
				  } 
			  }			
		}else{
			tenderDepartmentListList=alltenderDepartmentListList;		
		}
		 // Both keys are always written, so a later call replaces the grids shown by an earlier
		 // one.
		 getBfpActivityContext().put("tenderDepartmentListList",tenderDepartmentListList);	
		 getBfpActivityContext().put("decideMarkedContractPlanLineList",decideMarkedContractPlanLineList);	
		addInitData("returnValue", result);				
	} 
	
	 /**
	  * 供应商供货列表子表
	  */
	public List getTenderDepartmentListTitle()throws BfpException{
		// The column names are the keys that getTenderDepartmentListList sets as add-info;
		// renaming either side breaks the grid. The selectdecideMarked column has width 0 so its
		// value reaches the row-select call without being shown.
		List titleList = new ArrayList(); 
		TableTitle tt = new TableTitle();
		tt.setName("primary_oid");tt.setDisplay("hidden");
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("addInfo.purchaseProgrammeId");tt.setDisplay("招标单号");tt.setWidth(145);
		titleList.add(tt);	
		tt = new TableTitle();
		tt.setName("addInfo.purchaseProgrammeName");tt.setDisplay("工程名称");tt.setWidth(300);
		titleList.add(tt);				
		tt = new TableTitle();
		tt.setName("addInfo.ifMarked");tt.setDisplay("中标");tt.setWidth(45);
		titleList.add(tt);	
		tt = new TableTitle();
		tt.setName("addInfo.tenderProviderName");tt.setDisplay("供应商名称");tt.setWidth(200);
		titleList.add(tt);	
		tt = new TableTitle();
		tt.setName("addInfo.decideTime");tt.setDisplay("定标日期");tt.setWidth(120);
		titleList.add(tt);	
		tt = new TableTitle();
		tt.setName("finalQuotation");
		tt.setDisplay("中标金额");
		tt.setWidth(120);
		tt.setFormat("###,##0.00");
		titleList.add(tt);	
		tt = new TableTitle();
		tt.setName("addInfo.selectdecideMarked");tt.setWidth(0);
		titleList.add(tt);
		return titleList;
	}
	
	
	 /**
	  * 合约规划子表
	  */
	public List getDecideMarkedContractPlanLineTitle()throws BfpException{
		// The selectdecideMarked and contractPlanOid columns have width 0; they carry keys for row
		// handling without being shown. addInfo.project is filled in
		// getDecideMarkedContractPlanLineList.
		List titleList = new ArrayList();
		TableTitle tt = new TableTitle();
		tt.setName("primary_oid");tt.setDisplay("hidden");
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("addInfo.selectdecideMarked");tt.setWidth(0);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("contractPlanOid");tt.setWidth(0);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("addInfo.project");tt.setDisplay("项目");tt.setWidth(200);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("contractPlan");tt.setDisplay("合约规划");tt.setWidth(300);
		titleList.add(tt);			
		tt = new TableTitle();
		tt.setName("planAmount");
		tt.setDisplay("规划金额");
		tt.setWidth(200);
		tt.setFormat("###,##0.00");
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("amount");
		tt.setDisplay("本次金额 ");
		tt.setWidth(190);
		tt.setFormat("###,##0.00");
		titleList.add(tt);
		return titleList;
	}
	
	
	
	/**
	 * 获取定标关联的供应商供货列表
	 * @param d 定标
	 * @return 供应商分供商供货列表,如果无则返回空列表
	 * @throws BfpException
	 */
	public List getTenderDepartmentListList(DecideMarkedVO d)throws BfpException{
		// When d is null, the decide-marked record of the current contract is used.
		List dataList=new ArrayList();
		if( null == d){
			ContractVO vo = getValueObject();	
			if(vo!=null){
				d=vo.getDecideMarked();
			}
		
		}	
		
		Map map=new HashMap();		
		//当定标为招标时,过滤已建立过合同的数据
		if(d.getPurchaseType()==1){			  
			
			// Collects the partB provider of every contract in status 2 or 3 on this decide-marked
			// record, so a provider that already holds a contract is left out below.
			String hql="select ContractVO.oid,ContractVO.partB from ContractVO ContractVO where ContractVO.status in(2,3) and ContractVO.decideMarked.oid ='"+d.getOid()+"' ";
			List list=this.findByHQL(hql);
			if(CollectionUtils.isNotEmpty(list)){
				for(Iterator it =list.iterator();it.hasNext();){
					Object [] obj=(Object[]) it.next();
					if(obj[1]!=null){
						ProviderDirectoryVO pd=(ProviderDirectoryVO)obj[1];
						map.put(pd.getOid(), pd);
					}
				}
			}
					
			if(CollectionUtils.isNotEmpty((Collection) d.getTenderDepartmentList())){
				dataList=new ArrayList();	
				for(Iterator it =d.getTenderDepartmentList().iterator();it.hasNext();){
					TenderDepartmentListVO l=(TenderDepartmentListVO) it.next();
					// A row is kept only when its operation status is not 3, it is marked as won,
					// and its provider is not in the map built above.
					if(l.getOprStatus()!=3 && l.isIfMarked()  && map.get(l.getTenderProvider().getOid())==null){
						String purchaseProgrammeId="";
						if (d.getPurchaseProgramme() !=null){
							PurchaseProgrammeVO p=d.getPurchaseProgramme();
							purchaseProgrammeId=p.getVoucherID();
						}
						// Each add-info falls back to an empty string when the purchase programme
						// or provider is absent, so the grid never shows null.
						l.setAddInfo("purchaseProgrammeId", purchaseProgrammeId);

						String purchaseProgrammeName =d.getPurchaseProgramme()==null?"":d.getPurchaseProgramme().getNeedName();
						l.setAddInfo("purchaseProgrammeName",purchaseProgrammeName);	

						String ifMarked=l.isIfMarked()==false?"否":"是";
						l.setAddInfo("ifMarked", ifMarked);
										
						String tenderProviderName=l.getTenderProvider()==null ? "":l.getTenderProvider().getName();
						l.setAddInfo("tenderProviderName",tenderProviderName);
						
						String decideTime=DateUtils.formatDateStr(d.getDecideTime());
						l.setAddInfo("decideTime",decideTime);
						dataList.add(l);
					}
				}
				return dataList;
			}
		}else if(d.getPurchaseType()==2){
			// The synthetic row takes the partner's oid and the decide-marked amount as its final
			// quotation and is always shown as won.
			TenderDepartmentListVO l=new TenderDepartmentListVO();
			l.setOid(d.getProjectPartner().getOid());
			String purchaseProgrammeId="";
			if (d.getPurchaseProgramme() !=null){
				PurchaseProgrammeVO p=d.getPurchaseProgramme();
				purchaseProgrammeId=p.getVoucherID();
			}
			l.setAddInfo("purchaseProgrammeId", purchaseProgrammeId);

			String purchaseProgrammeName =d.getPurchaseProgramme()==null?"":d.getPurchaseProgramme().getNeedName();
			l.setAddInfo("purchaseProgrammeName",purchaseProgrammeName);	
	
			String ifMarked="是";
			l.setAddInfo("ifMarked", ifMarked);
			

			String tenderProviderName=d.getProjectPartner()==null ? "":d.getProjectPartner().getName();
			l.setAddInfo("tenderProviderName",tenderProviderName);
			
			String decideTime=DateUtils.formatDateStr(d.getDecideTime());
			l.setAddInfo("decideTime",decideTime);
			l.setFinalQuotation(d.getAmount() );
			dataList.add(l);	
			return dataList;
		}
		return dataList;
	}
	
	
	/**
	 * 获取定标关联的规划列表
	 * @param d 定标
	 * @return 规划列表,如果无则返回空列表
	 * @throws BfpException
	 */
	public List getDecideMarkedContractPlanLineList(DecideMarkedVO d)throws BfpException{
		// When d is null, the decide-marked record of the current contract is used. The result is
		// empty when it has no plan lines.
		List dataList=new ArrayList();
		if( null == d){
			ContractVO vo = getValueObject();	
			if(vo!=null){
				d=vo.getDecideMarked();
			}		
		}	
		if(CollectionUtils.isNotEmpty((Collection) d.getDecideMarkedContractPlanLine())){
			Map map=new HashMap();
			
			// Gathers the contract plan oids already used by subject lines of contracts in status
			// 2 or 3 on this decide-marked record; those plan lines are then left out.
			String hql="select SubjectLineVO from" +
					" SubjectLineVO SubjectLineVO left join SubjectLineVO.parent p where p.status in(2,3) and p.decideMarked.oid ='"+d.getOid()+"' ";
			List list=this.findByHQL(hql);

			if(CollectionUtils.isNotEmpty(list)){
				for(Iterator it =list.iterator();it.hasNext();){
					SubjectLineVO l=(SubjectLineVO) it.next();
					if(StringUtils.isNotEmpty(l.getContractPLanoid())){
						map.put(l.getContractPLanoid(), l.getContractPLanoid());
					}
					
				}
			}
			dataList=new ArrayList();	
			for(Iterator it =d.getDecideMarkedContractPlanLine().iterator();it.hasNext();){
				DecideMarkedContractPlanLineVO l=(DecideMarkedContractPlanLineVO) it.next();			
				// A plan line is kept only when its operation status is not 3 and its contract
				// plan oid has not been used yet; a null oid is never put in the map, so such a
				// line is kept.
				if(l.getOprStatus()!=3  && map.get(l.getContractPlanOid())==null ){
					String projectName=l.getProject()==null?"":l.getProject().getName();
					l.setAddInfo("project", projectName);				
					dataList.add(l);
				}

			}
			return dataList;
		}
		return dataList;
	}
	
}
