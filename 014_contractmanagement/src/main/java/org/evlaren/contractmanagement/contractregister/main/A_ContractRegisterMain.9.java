package org.evlaren.contractmanagement.contractregister.main;

import cn.hutool.core.collection.CollectionUtil;

import com.fennorex.ris.core.main.IPHdVoucherEditMain;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.CostSettingsUtil;
import org.evlaren.contractmanagement.contractregister.vo.ContractProductLineVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.contractregister.vo.SubjectLineVO;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanBookSubjectLineVO;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanBookVO;
import org.evlaren.costmanagement.dynamicscost.main.IAssignMain;
import org.evlaren.costmanagement.supplymanagement.vo.SupplyApplicationLineVO;
import org.evlaren.metadata.core.MClass;
import org.evlaren.officesystem.supplymanagement.vo.SupplyVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo.PurchaseProgrammeVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.DecideMarkedContractPlanLineVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.DecideMarkedVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.TenderDepartmentListVO;
import org.evlaren.web.taglib.data.TableTitle;

/**
 * 
 *  合同登记
 */
public class A_ContractRegisterMain extends A_ContractSuperMain implements IA_ContractRegisterMain,IAssignMain,IPHdVoucherEditMain {

	/**
	 *              获得供料清单验收字段
	 */
	public List getSupplyMaterialsCheckTitle() {
		List titleList = new ArrayList();
		TableTitle tt = new TableTitle();
		tt.setName("primary_oid");
		tt.setDisplay("hidden");
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("checkOid");
		tt.setDisplay("hidden");
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("orderOid");
		tt.setDisplay("hidden");
		titleList.add(tt);
		tt= new TableTitle();
		tt.setName("applyOid");
		tt.setDisplay("hidden");
		titleList.add(tt);
		tt= new TableTitle();
		tt.setName("checkOddNumber");
		tt.setDisplay("验收单号");
		tt.setWidth(100);
		titleList.add(tt);
		tt= new TableTitle();
		tt.setName("applyOddNumber");
		tt.setDisplay("采购单号");
		tt.setWidth(100);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("name");
		tt.setDisplay("需求名称");
		tt.setWidth(120);
		titleList.add(tt);
		tt= new TableTitle();
		tt.setName("unit");
		tt.setDisplay("施工单位");
		tt.setWidth(140);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("orderNumber");
		tt.setDisplay("订单号");
		tt.setWidth(100);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("orderType");
		tt.setDisplay("订单类型");
		tt.setWidth(80);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("supplier");
		tt.setDisplay("材料供应商");
		tt.setWidth(140);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("price");
		tt.setDisplay("材料金额");
		tt.setWidth(90);
		tt.setFormat("###,##0.00");
		titleList.add(tt);
		return titleList;
	}
	
	/**
	 *        获得供料清单验收的数据
	 */
	protected List getSupplyMaterialsCheckDataList(ContractVO vo) throws BfpException {
		// Returns null rather than an empty list when the contract, party B or project is missing;
		// callers must handle both.
		if(vo == null){
			return null;
		}
		if(vo.getPartB() == null){
			return null;
		}
		if(vo.getProjectVO() == null){
			return null;
		}
		List resList = new ArrayList();
	
		String sql = "SELECT a.fOid as aoid,a.fVoucherId as avoucherId ,d.fOid as doid, m.fOid AS moid,m.fCompanyOid AS companyoId,org.FNAME AS company, " +
					"m.fproject AS projectId,project.FNAME AS project,d.fconstruction as constructionId, conTPro.fname as construction," +
					"d.fsupplyContract as supplyContractId,supplyTPro.fname as supplyContract,SUM(mline.fcheckNumber * dline.fbillPrice) as checkPrice," +
					"m.fcheckDate as checkDate,con.fvoucherid  AS conVoucherid,supplyCon.fvoucherid  AS supplyConVoucherid," +
					"m.fVoucherId AS voucherId,d.fVoucherId as dvoucherID ," +
					"m.fdemandName as demandName,d.fcontract as dcontract" +
					" from TSupplyMaterialsCheckLine mline " +
					//供料清单验收单
					" LEFT JOIN TSupplyMaterialsCheck m on mline.fparent=m.fOid " +
					//供料清单
					" LEFT JOIN TSupplyDepositBill d on mline.foddNumber=d.fOid " +
					//供料需求编制
					" LEFT JOIN TsupplyApplication a on m.foddNumber=a.fOid " +
					//施工合同
					" LEFT JOIN tContract con ON con.foid=d.fconstruction " +
					//供应合同
					" LEFT JOIN tContract supplyCon ON supplyCon.foid=d.fsupplyContract " +
					//施工单位
					" LEFT JOIN TProviderDirectory conTPro ON conTPro.foid=d.fconstructionName " +
					//采购人
					" LEFT JOIN TProviderDirectory supplyTPro ON supplyTPro.foid= d.fcontractPartA " +
					//供料清单明细
					" LEFT JOIN TSupplyDepositBillLine dline on d.fOid=dline.fparent AND mline.fsupplyInfo=dline.fsupply " +
					//公司
					" LEFT JOIN TORGUNIT org ON org.FOID=m.fCompanyOid " +
					//工程名称
					" LEFT JOIN tproject project ON project.FOID=m.fproject " +
					" WHERE mline.fcheckNumber<>0 AND m.fStatus=3 ";
			// Company is not checked for null above, so a contract with a project but no company
			// fails here with a NullPointerException.
			sql = sql+" and project.foid='"+quoteLiteral(vo.getProjectVO().getOid())+"' and org.foid='"+quoteLiteral(vo.getCompany().getOid())+"' ";
			
			// The contract is matched as the supply contract of the deposit bill, and its party B
			// must be the bill's party A; every filter value passes through quoteLiteral so
			// embedded single quotes are doubled.
			sql = sql+" and supplyCon.foid='"+quoteLiteral(vo.getOid())+"' and d.fcontractPartA='"+quoteLiteral(vo.getPartB().getOid())+"' ";
		// Every non-aggregated column in the select must appear here, otherwise the grouped query
		// is rejected; checkPrice sums check quantity times bill price per check and bill.
		sql = sql+" GROUP BY  m.fOid ,m.fCompanyOid,org.FNAME,m.fproject, project.FNAME, d.fconstruction,conTPro.fname," +
				"d.fsupplyContract," +
				" supplyTPro.fname,m.fcheckDate,m.fVoucherId, con.fvoucherid, supplyCon.fvoucherid,d.fVoucherId," +
				" d.fOid ,m.fdemandName,d.fcontract,a.fVoucherId,a.fOid";
		List<Map<String, Object>> list = this.findBySQLMap(sql);
		if(CollectionUtil.isNotEmpty(list)){
			for (Map<String, Object> map2 : list) {
				Map<String, Object> resMap = new HashMap<String, Object>();
				//主键：供料清单OID-验收单OID
				resMap.put("primary_oid", new StringBuilder(String.valueOf(map2.get("doid").toString())).append("-").append(map2.get("moid").toString()).toString()); 
				resMap.put("checkOid", map2.get("moid"));
				resMap.put("orderOid", map2.get("doid"));
				resMap.put("applyOid", map2.get("aoid"));
				//验收单号
				resMap.put("checkOddNumber", map2.get("voucherId"));
				//采购单号
				resMap.put("applyOddNumber", map2.get("avoucherId"));
				//需求名称
				resMap.put("name", map2.get("demandName"));
				//施工单位
				resMap.put("unit", map2.get("construction"));
				//材料清单号
				resMap.put("orderNumber", map2.get("dvoucherID"));  
				// The cast assumes the driver returns dcontract as an Integer; a null or a
				// Long/BigDecimal column value throws here. Only the value 1 counts as a material
				// contract.
				int fcontract=(int)map2.get("dcontract");
				if(1==fcontract){
					resMap.put("orderType","材料合同");
				}else{
					resMap.put("orderType","无材料合同");
				}
				resMap.put("supplier", map2.get("supplyContract"));
				resMap.put("price", map2.get("checkPrice"));
				resList.add(resMap);
			}
			return resList;
		}
		return resList;
	}
	
	/**
	 * 
	 * 将采购需求中的信息带入
	 */
	public void setContractProductLine() throws BfpException {
		setUiEvent(true);
		
		ContractVO vo = getValueObject();
		
		if(vo!=null){
			//1.整理未删除的明细行，收集已有物资的编码
			Collection<ContractProductLineVO> coll=vo.getContractProductLine();
			Collection<ContractProductLineVO> collNew = new HashSet();
			String supplyOids="";
			
			if(null!=coll&&coll.isEmpty()==false){
				//重排序列号;
				int indexCounter=0;
				for (ContractProductLineVO contractProductLineVO : coll) {
	    			short oprStatus = contractProductLineVO.getOprStatus();
	    			//3：已删除
	    			if (oprStatus != 3) {
	    				 indexCounter++;
	    				 contractProductLineVO.setIndex(indexCounter);
	    				 collNew.add(contractProductLineVO);
	    				 // Lines with a null code throw here; only non-deleted lines are assumed
	    				 // to carry a material.
	    				 supplyOids+="'"+quoteLiteral(contractProductLineVO.getCode().getOid())+"',";
					}
				}
				// Drops the trailing comma, e.g. "'a','b'," becomes "'a','b'". If every line was
				// deleted the list is "''" so the NOT IN clause stays valid SQL.
				supplyOids=supplyOids.isEmpty()?"''":supplyOids.substring(0,supplyOids.length()-1);
				
			}else{
				//初始化
				coll=new HashSet();
				supplyOids="''";
			}
			
			//2.获取选中的供应申请单id
			String oid = (String)getParameter("oid");
			if(oid!=null&&!"".equals(oid)){              //选中行存在
				
				String [] selectoids = oid.split(",");
				String oids="";
				//格式化
				for(int i=0;i<selectoids.length;i++){
					oids+="'"+quoteLiteral(selectoids[i])+"',";
				}
				// Safe to trim the last comma because split on a non-empty string yields at least
				// one element.
				oids=oids.substring(0,oids.length()-1);
				

				//3.查询选中申请单中物资不与现存物资重复的供应申请单行列表
				List<SupplyApplicationLineVO> lvo = findSupplyVOByOids(oids,supplyOids);
				
				//4.在合同中新建物资清单行
				if(lvo!=null&&!lvo.isEmpty()){
					// New lines continue numbering after the surviving lines, e.g. three kept
					// lines give new indexes 4, 5, ...
					int i = collNew.size();
					Map map=new HashMap();
					for (SupplyApplicationLineVO line : lvo) {
						//排除重复的物资
						if(map.get(line.getCode().toString())==null){
							map.put(line.getCode().toString(), line.getCode().getPrice());
							ContractProductLineVO product = new ContractProductLineVO();
							product.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
							//重排序列号;
							product.setIndex(++i);
							product.setParent(vo);
							
								product.setCode(line.getCode());                           //物资
								product.setSupplyName(line.getName());                     //需求名称
								product.setProductClass(line.getSupplytype().getName());                    //采购类型
								product.setSpecification(line.getSpecification());         //规格型号
			        			product.setUnit(line.getMeasureUnits());                    //单位
			        			product.setBrand(line.getCode().getBrand());                               //品牌
			        			product.setSupplier(line.getCode().getSupplier());                        //供应商
			        			product.setSupplyGrade(line.getCode().getSupplyGrade());                             //供货等级
			        			product.setCount(line.getApplicationNum());                      //数量
			        			product.setUnitPrice(line.getCode().getPrice());
			        			collNew.add(product);
						}

					}
					// The collection is only replaced when something was found; with no matches
					// the original lines, including deleted ones and old indexes, stay as they
					// were.
					vo.setContractProductLine(collNew);
				}
			}
		}
		
		String result = "true";
		addInitData("oprValueObject", vo);
		enrollOprValueObject(vo);
		addInitData("returnValue", result);
	}
	
	/**
	 * 根据 oids 获得 申请的材料列表
	 * @param selectoids      -- 新选择的需求               
	 * @param supplyOids      --已添加进入清单的物资
	 */
	public List<SupplyApplicationLineVO> findSupplyVOByOids(String selectoids,String supplyOids){
		List<SupplyApplicationLineVO> list = null;
		if(selectoids!=null&&!"".equals(selectoids)){
			BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",getLoginNo());
			// Both arguments are spliced into the HQL as ready-made quoted lists; supplyOids must
			// never be empty or the NOT IN clause is invalid.
			String hql = " from SupplyApplicationLineVO lvo where lvo.parent.oid "
						+ " in ("+selectoids+") and lvo.code not in("+supplyOids+") "; 
			list = dao.findByHQL(hql);
		}
		return list;
	}
	
	/**
	 * 产品分类变化
	 */
	public void codeChanged() throws BfpException {
		setUiEvent(true);
		ContractVO vo = getValueObject();
		
		if(vo != null){
			//获得字表的信息
			Collection<ContractProductLineVO> coll=vo.getContractProductLine();
			Collection<ContractProductLineVO> collNew = new HashSet();
			int i=0;
			String oid = (String)getParameter("oid");
			// coll is not null-checked, so a contract without a product line collection fails
			// here.
			for (ContractProductLineVO lvo : coll) {
				
				//3：已删除
				if(lvo.getOprStatus()!=3&&lvo.getCode()!=null){
					//重排序列号;
					lvo.setIndex(++i);
					collNew.add(lvo);
				}
			}
			
			//初始化SupplyVO
			SupplyVO svo = (SupplyVO) findByPrimaryKey("SupplyVO", oid);
			if(svo!=null){
				ContractProductLineVO product = new ContractProductLineVO();
				product.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
				//重排序列号;
				product.setIndex(++i);
				product.setParent(vo);
				product.setCode(svo);
				product.setSupplyName(svo.getName());                                    //需求名称
				product.setProductClass(svo.getSupplyType().getName());					  //采购类型
				product.setSpecification(svo.getSpecification());                        //规格型号
				product.setUnit(svo.getMeasureUnits());                     // 单位
				product.setBrand(svo.getBrand());
				product.setSupplier(svo.getSupplier());
				product.setSupplyGrade(svo.getSupplyGrade()); 
				// A material picked directly has no requested quantity, so the count starts at
				// zero.
				product.setCount(BigDecimal.ZERO);
				product.setUnitPrice(svo.getPrice());								  //价格
				
				collNew.add(product);
			}
			
			vo.setContractProductLine(collNew);
		}
		
		String result = "true";
		addInitData("oprValueObject", vo);
		enrollOprValueObject(vo);
		addInitData("returnValue", result);
	}
	
	public void saveDecideMarkedList() throws BfpException {
		setUiEvent(true);
		String result = "true";
	
	
		ContractVO vo = getValueObject();
		if(vo!=null){
			// Whether the contract plan is enabled decides if subject lines are rebuilt from plan
			// books or the amount is taken from the decision.
			boolean enableContractPlan = CostSettingsUtil.getInstance().contractEnableContractPlan(vo.getCompany(),(ProjectVO)vo.getProject());
			String selectdecideMarked=this.getParameter("selectdecideMarked");
			
			if(StringUtils.isNotEmpty(selectdecideMarked)){
				DecideMarkedVO decideMarked=null;
				// The decision list cached in the activity context is tried first; the database is
				// read only on a miss.
				if(getBfpActivityContext().get("DecideMarkedVOList")!=null){
					Map decideMarkedMap = (Map)getBfpActivityContext().get("DecideMarkedVOList");
					if(decideMarkedMap!=null&&!decideMarkedMap.isEmpty()){
						decideMarked = (DecideMarkedVO) decideMarkedMap.get(selectdecideMarked);
					}
				}
				if(decideMarked==null){
					decideMarked= (DecideMarkedVO)findByPrimaryKey("DecideMarkedVO", selectdecideMarked);
				}
				if(decideMarked!=null){
					vo.setDecideMarked(decideMarked);
					PurchaseProgrammeVO programme = decideMarked.getPurchaseProgramme();
					if(programme!=null){
						vo.setPurchaseForm(programme.getPurchasePatternD());
					}
					ProviderDirectoryVO partB=null;
					// Purchase type 1 takes party B from the chosen tender department line; type 2
					// takes the project partner. Any other type leaves party B null.
					if(decideMarked.getPurchaseType()==1){
						String tenderDepartmentListOid = this.getParameter("tenderDepartmentListOid");
						if(StringUtils.isNotEmpty(tenderDepartmentListOid)){
							TenderDepartmentListVO l = null;
							if(getBfpActivityContext().get("alltenderDepartmentListList")!=null){
								List alltenderDepartmentListList = (List) getBfpActivityContext().get("alltenderDepartmentListList");
								for(Iterator it=alltenderDepartmentListList.iterator();it.hasNext();){
									TenderDepartmentListVO line = (TenderDepartmentListVO)it.next();
									if(line!=null && line.getOid().equals(tenderDepartmentListOid)){
										l = line;
										break;
									}
								}
								
								
							}
							if(l==null){
								l = (TenderDepartmentListVO) findByPrimaryKey("TenderDepartmentListVO", tenderDepartmentListOid);
							}
							if(l!=null && l.getTenderProvider()!=null){
								partB = l.getTenderProvider();
								
							}
						}
					}else if(decideMarked.getPurchaseType()==2){
						partB=decideMarked.getProjectPartner();
					}
					vo.setPartB(partB);
					
					if(enableContractPlan){
						BigDecimal sum=BigDecimal.ZERO;
						String decideMarkedContractPlanLineOid=this.getParameter("decideMarkedContractPlanLineOid");
						if(StringUtils.isNotEmpty(decideMarkedContractPlanLineOid)){
							Collection<SubjectLineVO> coll=vo.getSubjectLine();
							
							if(!CollectionUtils.isEmpty(coll)){
								Iterator iter = coll.iterator();
								while(iter.hasNext()) {
									SubjectLineVO subjectLine = (SubjectLineVO)iter.next();
									//1：新增的行直接移除
									if (subjectLine.getOprStatus() == 1) {
										iter.remove();
						         	    continue;
						            }
									deleteOprStatus(subjectLine);
								}
							}else{
								coll=new HashSet();
								vo.setSubjectLine(coll);
							}
							Map map=new HashMap();
							if(getBfpActivityContext().get("alldecideMarkedContractPlanLineList")!=null){
								List alldecideMarkedContractPlanLineList = (List) getBfpActivityContext().get("alldecideMarkedContractPlanLineList");
								for(Iterator it=alldecideMarkedContractPlanLineList.iterator();it.hasNext();){
									DecideMarkedContractPlanLineVO line = (DecideMarkedContractPlanLineVO)it.next();
									map.put(line.getOid(), line);
								}
							}
							
							//生成新的行
							MClass mclass=this.getDetailMClass("subjectLine");
							
							
							String decideMarkedContractPlanLineOids[] = decideMarkedContractPlanLineOid.split(",");
							for(int i=0;i<decideMarkedContractPlanLineOids.length;i++){
								// Assumes every selected OID is in the cached plan line list; an
								// OID missing from it, or no cached list, gives a
								// NullPointerException on line.getAmount().
								DecideMarkedContractPlanLineVO line=(DecideMarkedContractPlanLineVO)map.get(decideMarkedContractPlanLineOids[i]);
								BigDecimal amount=NumberUtils.getBD(line.getAmount());
								sum=NumberUtils.add(sum,amount);
								String bookOid = line.getContractPlanOid();
								if(StringUtils.isNotEmpty(bookOid)){
									ContractPlanBookVO book=(ContractPlanBookVO)findByPrimaryKey("ContractPlanBookVO",bookOid);
									if(book!=null){
										if(CollectionUtils.isNotEmpty(book.getContractPlanBookSubjectLine())){
											int index=0;
											for(Iterator it=book.getContractPlanBookSubjectLine().iterator();it.hasNext();){
												ContractPlanBookSubjectLineVO planline=(ContractPlanBookSubjectLineVO)it.next();
												if(planline!=null){
													SubjectLineVO subjectline = (SubjectLineVO)createNewDetailValueObject(mclass);
													subjectline.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
													subjectline.setCostproject(planline.getCostproject());
													
													subjectline.setProjectSubject(planline.getProjectSubject());
													// Every subject line of the book receives the full
													// plan line amount, not a share of it; sum counts it
													// once per plan line.
													subjectline.setAmount(amount);
													subjectline.setAssignType(planline.getAssignType());
													subjectline.setTaxs(planline.getTaxs());
											    	BigDecimal incomeRates=planline.getTaxs()==null? BigDecimal.ZERO : NumberUtils.getBD(planline.getTaxs().getIncomeRates());
											    	subjectline.setIncomeRates(incomeRates);
											    	subjectline.setNoTaxAmount(BigDecimal.ZERO);
											    	subjectline.setInputTax(BigDecimal.ZERO);
											    	//合同计划
											    	subjectline.setContractPLanoid(bookOid);
											    	// Index restarts at 0 for each book, so lines from
											    	// different books share index values.
											    	subjectline.setIndex(index++);
											    	subjectline.setParent(vo);
											    	coll.add(subjectline);
												}
											}
										}
									}
								}
							}
							
						}
						// Runs even when no plan line was selected, resetting the effective amount
						// to zero.
						vo.setOriginalEffectiveAmount(sum);
					}else{
						if(decideMarked.getPurchaseType()==1){
							int sum=0;
							if(CollectionUtils.isNotEmpty(decideMarked.getTenderDepartmentList())){
								for(Iterator it=decideMarked.getTenderDepartmentList().iterator();it.hasNext();){
									TenderDepartmentListVO l=(TenderDepartmentListVO)it.next();
									if(l.getOprStatus()!=3 && l.isIfMarked()){
										sum++;
									}
								}
							}
							// The decision amount is used only when exactly one non-deleted tender
							// line is marked; with none or several, the previous amount is kept.
							if(sum==1){
								vo.setOriginalEffectiveAmount(decideMarked.getAmount());
							}
						}else if(decideMarked.getPurchaseType()==2){
							vo.setOriginalEffectiveAmount(decideMarked.getAmount());
						}
					}

				}
				
			}else{
				// Clearing the decision also clears everything derived from it, including subject
				// lines when the contract plan is enabled.
				vo.setDecideMarked(null);
				vo.setPurchaseForm(null);
				vo.setPartB(null);
				vo.setOriginalEffectiveAmount(BigDecimal.ZERO);
				if(enableContractPlan){
					Collection<SubjectLineVO> coll=vo.getSubjectLine();
					if(CollectionUtils.isNotEmpty(coll)){
						Iterator iter = coll.iterator();
						while(iter.hasNext()) {
							SubjectLineVO subjectLine = (SubjectLineVO)iter.next();
							//1：新增的行直接移除
							if (subjectLine.getOprStatus() == 1) {
								iter.remove();
				         	    continue;
				            }
							deleteOprStatus(subjectLine);
						}
					}
				}
			}
			
		}
		
	
	
		addInitData("oprValueObject", vo);
		enrollOprValueObject(vo);
		addInitData("returnValue", result);
		
		initEditUI();
	}
	
	/**
	 * Doubles single quotes so a value cannot close the SQL string literal it is embedded in; null
	 * stays null.
	 */
	private static String quoteLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}
	
	public void PromptpickerDecideMarkedListPage() throws BfpException{
		ContractVO vo = getValueObject();
		// vo is not null-checked here, unlike the other handlers.
		boolean enableContractPlan = CostSettingsUtil.getInstance().contractEnableContractPlan(vo.getCompany(),(ProjectVO)vo.getProject());
		addInitData("enableContractPlan", enableContractPlan);
		SelectDecideMarkedListPage();
	}
	
	
}
