package org.evlaren.financemanagement.ag_financemanagement.main;

import cn.hutool.core.collection.CollectionUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.evlaren.calculationmanagement.budgetedit.main.IBudgetSubjectBookMain;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil.ContractSettingEnum;
import org.evlaren.contractmanagement.basedata.main.CostSettingsUtil;
import org.evlaren.contractmanagement.basedata.vo.ContractSettingsVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.costmanagement.costobject.vo.BillVoucherManagerVO;
import org.evlaren.costmanagement.dynamicscost.main.IAssignMain;
import org.evlaren.costmanagement.dynamicscost.main.ProductAssignPSubjectHdvoucherMain;
import org.evlaren.financemanagement.dg_financemanagement.vo.StaffApplyLineVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.StaffApplyVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.StaffSupplyOrderVO;
import org.evlaren.messagecenter.engine.webservice.domain.RIMOperationsDomain;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.IBfpQueryMain;

public class StaffApplyMain extends ProductAssignPSubjectHdvoucherMain implements IStaffApplyMain , IAssignMain,IBudgetSubjectBookMain{
    @Override
   public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {

		// The model is parsed before the apply is read.
		parseModeal();
		StaffApplyVO apply = (StaffApplyVO) bfpValueObject;
		if(apply !=null){

			Collection<StaffApplyLineVO> lines = apply.getStaffApplyLine();
			if(lines!=null){
				if(!lines.isEmpty()){
					ProjectVO project =  apply.getProject() ==null?null:(ProjectVO)apply.getProject();
					boolean enableCost = CostSettingsUtil.getInstance().enableUnitpriceCost(
							apply.getCompany(), project);	
					

					boolean  enableSubjectNot = CostSettingsUtil.getInstance().enableSubjectNot(apply.getCompany(), project);

					boolean  enableUnitProduct = CostSettingsUtil.getInstance().enableUnitProduct(apply.getCompany(), project);
					boolean  enableContractPlan= CostSettingsUtil.getInstance().contractEnableContractPlan(apply.getCompany(), project);

					List lstSubject = new ArrayList();
					for(StaffApplyLineVO lineVO:lines){
						// Lines are skipped when unit-price cost is off, when the line is null, or
						// when its operation status is 3; the status-3 test matches the
						// supply-order loop below, which also leaves status 3 alone.
						if(!enableCost||lineVO==null||lineVO.getOprStatus()==3){
							continue;
						}

						// Both the subject setting and the unit-product setting must be on before
						// the product-assignment and plan checks apply.
						if(!enableSubjectNot||!enableUnitProduct){
							continue;
						}

						// The product-assign lines are read before the unassigned money is
						// checked.
						lineVO.getStaffApplyProductAssignLine();


						// Each line's amount must be fully spread over its products, so any
						// nonzero unassigned remainder, positive or negative, blocks the save.
						if(lineVO.getUnAssignMoney().compareTo(BigDecimal.ZERO)!=0){
							throw new BfpException(lineVO.getSubjectName()+"科目的金额应该与该科目的所有产品的金额合计数相等，请核实！");
						}
						//按科目汇总申请金额，用于合约规划校验
						if(enableCost&&enableContractPlan&&enableSubjectNot){
							if(lineVO.getSubjectP()!=null){
								// Lines are grouped by subject oid so that each subject is checked
								// once against its summed apply amount. For example, two lines of
								// 3000 and 2000 on the same subject give one entry of 5000.
								Map mSubject = (Map)CollectionUtils.fetchFirst(lstSubject,"subject.oid.equals('"+lineVO.getSubjectP().getOid()+"')");
								if(mSubject==null){
									mSubject = new HashMap();
									mSubject.put("subject", lineVO.getSubjectP());
									mSubject.put("amount", lineVO.getApplyAmount());
									lstSubject.add(mSubject);

								}else{
									mSubject.put("amount", NumberUtils.add( lineVO.getApplyAmount(),NumberUtils.getBD(mSubject.get("amount"))));
								}
							}

						}

					}
					if(CollectionUtils.isNotEmpty(lstSubject)){
						RIMOperationsDomain domain = (RIMOperationsDomain)BeanFactoryUtil._singleton().getBean("rimOperationsDomain");
						for(Iterator it = lstSubject.iterator();it.hasNext();){
							Map m = (Map) it.next();
							ProjectAccountLineVO subject = (ProjectAccountLineVO)m.get("subject");

							BigDecimal costAmount = domain.findCostBySubject(project.getOid(),null, subject.getOid()) ;
							// A zero target cost for this subject ends the whole check loop, so
							// any subjects after it in the list are not checked in this save.
							if(costAmount.compareTo(BigDecimal.ZERO)==0){
								break;
							}

							BigDecimal planAmount= BigDecimal.ZERO;
							// This sums planned amounts only from plan books with status 3, adjust
							// type other than 3, version 1 and a non-null approver oid. A null
							// database sum is turned into a BigDecimal by getBD.
							String sql = "SELECT sum(isNull(line.FPLANAMOUNT,0)) planAmount FROM dbo.TCONTRACTPLANBOOKSUBJECTLINE line"
									+ " INNER JOIN dbo.TCONTRACTPLANBOOK book ON line.fParent = book.fOid "
									+ " where line.FcostProject='"+ escapeSqlLiteral(project.getOid()) +"' and line.FPROJECTACCOUNT='"+escapeSqlLiteral(subject.getOid())+ "'"
									+" and book.fstatus=3 and book.fadjustType!=3 "
									+" and book.fversion=1 and book.fapprovOid is not null " ;
							List rs = findBySQL(sql);
							if(rs!=null&&!rs.isEmpty()){
								planAmount = NumberUtils.getBD(((List)rs.get(0)).get(0));
							}

							// With no approved plan amount (sum is null, zero or negative),
							// checking also stops for the remaining subjects.
							if(planAmount.compareTo(BigDecimal.ZERO)<=0){
								break;
							}
							// The surplus is the target cost not yet covered by contract planning.
							// For example, a cost of 100000 and a plan of 80000 leave 20000; a
							// negative result means the plan exceeds the target and the save is
							// rejected.
							BigDecimal subjectSurplus = NumberUtils.sub(costAmount,planAmount);
							if(subjectSurplus.compareTo(BigDecimal.ZERO)<0){
								throw new BfpException("科目【"+subject.getName()+"】合约规划金额大于目标成本金额，请核实！");
							}
							// Amounts already assigned on other non-contract applications for this
							// subject are fetched with this apply's oid passed in, then this
							// apply's subject total is added. For example, 15000 elsewhere plus
							// 6000 here gives 21000, which exceeds a surplus of 20000 and fails.
							BigDecimal costAssignAmount = domain.findNonContractCostAssignAmount(subject.getOid(),apply.getOid());

							BigDecimal assignMoney = NumberUtils.getBD(m.get("amount"));
							costAssignAmount = NumberUtils.add(assignMoney, costAssignAmount);
							if(costAssignAmount.compareTo(subjectSurplus)>0){
								throw new BfpException("科目【"+subject.getName()+"】累计申请金额【"+costAssignAmount+"】已大于该科目未合约规划"
										+ "金额(目标成本-合约规划)【"+subjectSurplus+"】，请核实！");
							}
						}

					}

				}
			}
		}
		Collection<StaffSupplyOrderVO> coll = apply.getStaffSupplyOrder();
		if(CollectionUtils.isNotEmpty(coll)){
			Iterator it = coll.iterator();
			while(it.hasNext()){
				StaffSupplyOrderVO row = (StaffSupplyOrderVO) it.next();
				// Supply-order rows with a zero price are removed through the iterator, so they
				// are dropped before saving without a concurrent-modification error.
				if(row.getApplyPrice().compareTo(BigDecimal.ZERO)==0){
					it.remove();
					continue;
				}
				// Rows without a parent are linked to this apply before the cascade save.
				if(row.getParent_2() == null){
					row.setParent(apply);
				}
				// Rows keep operation status 3; all other rows take the apply's status so that
				// they are saved the same way as the header.
				if(row.getOprStatus() != 3){
					row.setOprStatus(apply.getOprStatus());
				}
			}
		}

		// Session add-info is attached to the value object before the parent save persists it.
		setAddInfoBySession(bfpValueObject);

		return super.save(bfpValueObject);
	}

   BfpQueryMain queryMain = null;
    public static final String voucherType ="StaffApply";    //凭证类型

    public IBfpQueryMain getQueryMain() {
        if(queryMain == null){
            queryMain = new BfpQueryMain(){
                @Override
                public List getQueryDataList(MQueryData mQueryData )
                        throws BfpException {
                    MQueryScheme ms = null;
                    Set mdp = null;
                    try {
                        MQueryScheme m = mQueryData.getMQueryScheme();
                        // The scheme and params are copied so that the changes below do not alter
                        // the caller's objects. If cloning fails, ms stays null.
                        ms = (MQueryScheme) m.clone();
                        mdp = new HashSet(mQueryData.getMQueryDataParams());
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                    Iterator iter =null;
                    if (ms!=null){
                        iter = ms.getMQueryConditionList()==null?null:ms.getMQueryConditionList().iterator();
                    }


                    //条件
                    String customWhere = ms.getValue("customWhere")==null?"":((String)ms.getValue("customWhere"));

                    // The page's custom where clause is kept in the activity context so that later
                    // requests can reuse it.
                    getBfpActivityContext().put("customWhere_page",customWhere);
                    ms.setValue("customWhere",customWhere);

                   	String property = getParameter("property");
                    // The first time a grid property is used, the where clause stored in the
                    // context is applied.
                    if(getBfpActivityContext().get("jqGridInitial_"+property)==null){
						ms.setValue("customWhere",getBfpActivityContext().get("customWhere_page"));
                    }

                    ms.getMQueryConditionList();


                    mQueryData.setMQueryScheme(ms);
                    mQueryData.setMQueryDataParams(mdp);

                    return super.getQueryDataList(mQueryData);
                }
            };
        }
        return queryMain;
    }


    @Override
	public List find(MQueryScheme queryScheme) throws BfpException {
		List list = super.find(queryScheme);
		if(list!=null&&!list.isEmpty()){
			// The DAO is obtained once per find and reused for each row's sum query.
			BfpDao bfpDao =(BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
			for(int i=0;i<list.size();i++){
				StaffApplyVO vo = (StaffApplyVO)list.get(i);
				String oid = vo.getOid();
				// The paid amount for each apply is the sum of fhavePayment in its come-go book
				// rows; a null sum becomes zero.
				String sql = "select sum(isNull(book.fhavePayment,0)) sum from TServiceComeGoBook book where book.fmclassNameOid='"+escapeSqlLiteral(oid)+"'";
				List li = bfpDao.findBySQL(sql);
				if(li!=null&&!li.isEmpty()){
					List line = (List)li.get(0);
					BigDecimal sum = line.get(0)==null?BigDecimal.ZERO:(BigDecimal)line.get(0);
					vo.setHaveApplyAmount(sum);
				}
			}
			return list;
		}
		return list;
	}


    @Override
   public void onExecute(MAction action) throws BfpException {
    	super.onExecute(action);
    	StaffApplyVO vo=(StaffApplyVO)getValueObject();
    	// Init data is built only when an operated value object is present.
    	if(hasInitData("oprValueObject")){
    		int executeType = 0;
    		String staffApplyPurchasePlan = SystemParametersUtil.getInstance().getValue("staffApplyPurchasePlan");
    		if(staffApplyPurchasePlan !=null&&! "".equals(staffApplyPurchasePlan)){
				// A non-empty staffApplyPurchasePlan parameter must be an integer, or valueOf
				// throws NumberFormatException. When it is empty the value stays 0.
				executeType = Integer.valueOf(staffApplyPurchasePlan);
			}
    		CompanyVO company =null;
    		if(vo!=null){
    			company = vo.getCompany();
    		}else{
    			company = getCompany();
    		}
    		ProjectVO project = null;
    		if(vo.getProject()!=null){
    			project = (ProjectVO)vo.getProject();
    		}
    		addInitData("staffApplyPurchasePlan", executeType);
    		//成本申请是否使能融资
    		boolean costApplyEnableFinancing=getCostApplyEnableFinancing(vo);
    		addInitData("costApplyEnableFinancing", costApplyEnableFinancing);
    		//成本申请使能融资校验层级
    		short costApplyEnableFinancingCheckLevel = (Short)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingEnum.costApplyEnableFinancingCheckLevel, company, project);
    		addInitData("costApplyEnableFinancingCheckLevel", costApplyEnableFinancingCheckLevel);

			//合约无合约发票
			boolean noContractBill = (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingEnum.noContractBill, vo.getCompany(), null);
			addInitData("noContractBill", noContractBill);

    		//是否启用项目预算  && 是否进行预算控制使能融资

    		boolean enableBudgetSet = BudgetSettingsUtil.getInstance().enableBudgetSet(company);
    		boolean staffApplyNoAllows=(Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingEnum.staffApplyNoAllows, company, project);

    		// The budget is enabled for the page only when staffApplyNoAllows is on and either the
    		// budget set or financing is on.
    		if((enableBudgetSet||costApplyEnableFinancing)&&staffApplyNoAllows){
    			addInitData("enableBudgetSet", true);
    		}else{
    			addInitData("enableBudgetSet", false);
    		}

    		boolean enableSubject = CostSettingsUtil.getInstance().enableUnitpriceCost(company, project);
    		addInitData("enableSubject", enableSubject);
    		//判断供应商是否可见
    		if(("StaffApplyNoContract".equals(getMActivity().getCode()) ||3==vo.getExpenseType() )){
    			addInitData("showProvider", true);
    			//是否只选择系统供应商
	    		String noProviderDirectory = SystemParametersUtil.getInstance().getValue("noProviderDirectory");
	  	    	if(StringUtils.isNotEmpty(noProviderDirectory)){
	    			// Only the value "1" means true; any other non-empty value means false, and an
	    			// empty value adds nothing.
	    			addInitData("noProviderDirectory","1".equals(noProviderDirectory)?true:false);
	    		}
    		}else{
    			addInitData("showProvider", false);
    		}



    		// The subtitle lists the visible tabs in order. For example, the no-contract activity
    		// with orders gives "费用明细行,发票,材料订单明细,附件".
    		String strName = "费用明细行";
    		boolean enableBill = (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingEnum.enableBill, vo.getCompany(), null);
    		if(enableBill){
    			if("StaffApplyNoContract".equals(getMActivity().getCode())){
    				strName+=",发票";
    				addInitData("isStaffApplyNoContract", true);
    			}
    			addInitData("supplyOrder", true);
    			Collection<StaffSupplyOrderVO> orders = vo.getStaffSupplyOrder();
    			// supplyOrder is reset to false for the StaffApply activity or when there are no
    			// orders.
    			if(!"StaffApply".equals(getMActivity().getCode())&&CollectionUtil.isNotEmpty(orders)){
    				strName+=",材料订单明细";
    			}else{
    				addInitData("supplyOrder", false);
    			}
    		}
    		strName+=",附件";
    		addInitData("financeEnginEnable", enableBill);
    		addInitData("subTitle", strName);

    		ContractSettingsVO conSet = ContractSettingsUtil.getInstance().getContractSettings(vo.getCompany(), null);
    		addInitData("noContractPayPlanBill",conSet.isNoContractPayPlanBill());

    		if(enableBill){//有启用三方集成才获取
	    		List list = (List)vo.getAddInfo(voucherType);
	    		// Removed oids come first, then the oid of each session bill is appended with a
	    		// trailing comma.
	    		String oids =StringUtils.isEmpty((String)vo.getAddInfo(voucherType+"RemoveOid"))?"":(String)vo.getAddInfo(voucherType+"RemoveOid");
	    		BigDecimal sumBill = BigDecimal.ZERO;
	    		if(!CollectionUtils.isEmpty(list)){
	    			for(int i=0;i<list.size();i++){

	    				BillVoucherManagerVO bill = (BillVoucherManagerVO) list.get(i);
	    				oids+=bill.getOid()+",";
	    				sumBill = sumBill.add(bill.getAmount());
	    			}
	    		}

	    		// Missing company, project, unit or provider values become an empty string before
	    		// escaping, so that the SQL literal is never null.
	    		String  coid = escapeSqlLiteral(vo.getCompany()==null?"":vo.getCompany().getOid());
	    		String  poid = escapeSqlLiteral(vo.getProject()==null?"":vo.getProject().getOid());
	    		String  partAoid = escapeSqlLiteral(vo.getApplyUnit()==null?"":vo.getApplyUnit().getOid());
	    		String  partBoid = escapeSqlLiteral(vo.getProviderDirectory()==null?"":vo.getProviderDirectory().getOid());
	    		String sql = "";

	    		// The pay-plan bill setting widens the statuses counted: 2 and 3 for
	    		// BillVoucherManager bills, and 1, 2, 3 and 7 for this voucher type, compared with
	    		// only 3 otherwise.
	    		if(conSet.isNoContractPayPlanBill()){
	        		sql="select sum(bill.famount) amount from tBillVoucherManager bill left join TPROJECTPARTNER part on bill.fpartA=part.fOid  "
	        				+ "left join tProviderDirectory prov on prov.foid=bill.fpartB where bill.fsrcVoucherID='BillVoucherManager' and bill.fstatus in (2,3)  "
	        				+ "and bill.fproject='"+poid + "' and  bill.fCompanyOid='"+coid + "' "
	        						+ " and bill.fpartA='"+partAoid +"' and  bill.fpartB='"+partBoid +"'"
	        						+ " and bill.FCONTRACT is null "
	        						+ " or (bill.fsrcVoucherID='"+voucherType +"' and bill.fstatus in(1,2,3,7)) ";
				}else{
	        		sql="select sum(bill.famount) amount from tBillVoucherManager bill left join TPROJECTPARTNER part on bill.fpartA=part.fOid  "
	        				+ "left join tProviderDirectory prov on prov.foid=bill.fpartB where bill.fsrcVoucherID='BillVoucherManager' and bill.fstatus in (3)  "
	        				+ "and bill.fproject='"+poid + "' and  bill.fCompanyOid='"+coid + "' "
	        						+ " and bill.fpartA='"+partAoid +"' and  bill.fpartB='"+partBoid +"'"
	        						+ " and bill.FCONTRACT is null "
	        						+ " or (bill.fsrcVoucherID='"+voucherType +"' and bill.fstatus in(3)) ";
				}
	        	List nlist =findBySQLMap(sql);
	        	if(CollectionUtils.isNotEmpty(nlist)){
	        		Map map = (Map) nlist.get(0);
	        		// A null sum counts as zero; the result is added to the session bill total.
	        		BigDecimal amount = (BigDecimal)(map.get("amount")==null?BigDecimal.ZERO:map.get("amount"));
	        		sumBill = sumBill.add(amount);

	        	}

	    		//发票行
	    		addInitData("billAmount", sumBill);
    		}
    	}
    	// Session data tied to the current operation is cleared after every execute, whether or
    	// not init data was built.
    	clearSessionByOpreration(getParameter("operation"));
   }
    /**
     * Financing starts from the company and project setting. It is turned off when the apply
     * unit's oid appears in the excluded-partner list, or when the project's oid appears in the
     * excluded-project list. Matching is done by substring contains on the joined oid string.
     */
    private boolean getCostApplyEnableFinancing(StaffApplyVO vo  ) throws BfpException {
		boolean costApplyEnableFinancing = (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingEnum.costApplyEnableFinancing, vo.getCompany(), vo.getProject());
		if(costApplyEnableFinancing){
			//不使能融资--收款方排除启用
			Set noContractPaymentAPartner = (Set)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingEnum.noContractPaymentAPartner, vo.getCompany(), vo.getProject());
			//不使能融资--项目排除启用
			Set contractPaymentProject = (Set)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingEnum.noContractPaymentProject, vo.getCompany(), vo.getProject());

			if(noContractPaymentAPartner!=null&&!noContractPaymentAPartner.isEmpty()){
				//申请单位在排除范围内则不启用
				String noContractPaymentAPartnerStr = StringUtils.CollectionKeyToString(noContractPaymentAPartner,"oid");
				String cOid = vo.getApplyUnit()==null?"":vo.getApplyUnit().getOid();
				if(!StringUtils.isEmpty(noContractPaymentAPartnerStr)&&!StringUtils.isEmpty(cOid)&&noContractPaymentAPartnerStr.contains(cOid)){
					costApplyEnableFinancing = false;
				}
				// The project exclusion is still checked when the partner set is non-empty.
				if(vo.getProject()!=null&&contractPaymentProject!=null&&!contractPaymentProject.isEmpty()){
					String contractPaymentProjectStr = StringUtils.CollectionKeyToString(contractPaymentProject,"oid");
					String projectOid = vo.getProject()==null?"":vo.getProject().getOid();
					if(!StringUtils.isEmpty(contractPaymentProjectStr)&&contractPaymentProjectStr.contains(projectOid)){
						costApplyEnableFinancing = false;
					}
				}
			}else if(contractPaymentProject!=null&&!contractPaymentProject.isEmpty()){
				//单据项目在排除范围内则不启用
				String contractPaymentProjectStr = StringUtils.CollectionKeyToString(contractPaymentProject,"oid");
				String projectOid = vo.getProject()==null?"":vo.getProject().getOid();
				if(!StringUtils.isEmpty(contractPaymentProjectStr)&&!StringUtils.isEmpty(projectOid)&&contractPaymentProjectStr.contains(projectOid)){
					costApplyEnableFinancing = false;
				}
			}
		}
		return costApplyEnableFinancing;
	}

    private static String escapeSqlLiteral(String value) {
		// Single quotes are doubled so the value stays inside a quoted SQL literal; null passes
		// through unchanged.
		return value == null ? null : value.replace("'", "''");
	}
}
