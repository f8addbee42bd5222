package org.evlaren.contractmanagement.contractpayment.main;

import com.fennorex.ris.core.vo.IPDataVO;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVSubjectLineVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVVO;
import org.evlaren.contractmanagement.main.ContractBaseMain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.constant.MActivityActionTypeCon;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.Page;

public class A_ContractPaymentPlanSuperMain extends  ContractBaseMain implements IA_ContractPaymentPlanSuperMain
{

	private static String sqlText(Object value){
		// Doubling each single quote keeps a value inside its SQL string literal, so O'Brien
		// becomes O''Brien. The value goes through String.valueOf first, so a null becomes the
		// text null instead of throwing.
		return String.valueOf(value).replace("'", "''");
	}

	/**
	 * 主数据回显获取
	 */
	public List getBudgetExecuteDetailList() throws BfpException{
		parseModeal();
		ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO)getValueObject();
		Map dataMap = new HashMap();
		if(vo != null && vo.getContractPaymentPlanVSubjectLine() != null ){
			String sqlw = "";
			// The where clause always starts with 1=1, so every later filter can be appended as "
			// and ..." whatever branch runs.
			String where = " where 1=1  and  book.fCompanyOid='"+sqlText(vo.getCompany().getOid())+"' ";
			String subjectName="";
			if(vo.getProject() != null && !StringUtils.isEmpty(vo.getProject().toString())){//项目付款
				sqlw = " select FBUDGETITEMS from tProjectAccountLine where foid in " ;
				// This opens a scalar subquery that picks the account code and name for each
				// budget item. It is closed at line 81 only when at least one subject oid exists;
				// with none, the fragment is left unfinished and never used in sql.
				subjectName+=",costSubject=( select top 1 b.name from ( select FBUDGETITEMS,FACCTCODE+':'+FACCTNAME name from tProjectAccountLine where foid  in ";
				where += " and book.fproject ='"+sqlText(vo.getProject().getOid())+"' ";
			}else{
				sqlw = " select FBUDGETITEMS from tCmpAndProAccountLine where foid in " ;
				subjectName+=",costSubject=( select top 1  b.name from ( select FBUDGETITEMS,FACCTCODE+':'+FACCTNAME name from tCmpAndProAccountLine where foid in ";
				where += " and book.fproject  is  null " ;
			}
			if(vo.getDepartment()!= null ){
				where += " and book.fdepartment='"+sqlText(vo.getDepartment().getOid())+"'";
			}else{
				where += " and book.fdepartment is null " ;
			}
			Calendar cal = Calendar.getInstance();
			cal.setTime(vo.getHandlDate());
			int year = cal.get(Calendar.YEAR);
			// Calendar.MONTH is zero based, so March gives 2 and is stored as 3 to match
			// book.fmonth.
			int month = cal.get(Calendar.MONTH)+1;
			where += " and book.fyear='"+year+"' and book.fmonth='"+month+"' ";
			//取合同付款计划明细行择已存在科目
			Collection coll = vo.getContractPaymentPlanVSubjectLine();
			String subjectWhere = "";
			for(Iterator it = coll.iterator();it.hasNext();){
				ContractPaymentPlanVSubjectLineVO subjectLine = (ContractPaymentPlanVSubjectLineVO)it.next();
				if(vo.getProject() != null){
					subjectWhere += "'"+sqlText(subjectLine.getProjectSubject().getOid())+"',";
				}else{
					subjectWhere += "'"+sqlText(subjectLine.getCompanySubject().getOid())+"',";
				}
			}
			if(!"".equals(subjectWhere)){
				// This drops the trailing comma, so 'a','b', becomes 'a','b' for the IN list.
				subjectWhere = subjectWhere.substring(0, subjectWhere.length() - 1);
				subjectName+="  ( "+subjectWhere+" ) ) b where b.FBUDGETITEMS=budgetS.foid ) ";
				sqlw += "  ( "+subjectWhere+" )";
				where +=" and book.fsubject in ("+sqlw+")";
			}

			String sql = " select budgetS.foid budgetOid, budgetS.fcode+':'+budgetS.fname  budgetSubject,book.fyear,book.fmonth,book.fbudgetAmount budgetAmount, "
					+ "(book.fusedBudgetAmount+book.fusingBudgetAmount) budgetExecute,book.fbudgetAmount-(book.fusedBudgetAmount+book.fusingBudgetAmount) budgetEnd  "
					+ " from tAnnualBudgetBook  book"
					+ "  left join TBudgetItems budgetS on  book.fsubject=budgetS.fOid"+where
					+ " and book.fpartA='"+sqlText(vo.getContract().getPartA().getOid())+"'";
			BfpDao dao =(BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
			// The page size of Integer.MAX_VALUE with page 1 loads every matching budget row in
			// one page.
			List rs= dao.findBySQLPage(sql,"budgetOid", Integer.MAX_VALUE, 1);
			List list = new ArrayList();
			 int index = 1;
			//填充明细集合
			 for(Iterator it = coll.iterator();it.hasNext();){
				 ContractPaymentPlanVSubjectLineVO subjectLine = (ContractPaymentPlanVSubjectLineVO)it.next();
				 // Rows whose status is 3 are not sent to the page.
				 if(subjectLine.getOprStatus()!=3){//非删除状态的行才返回到前台
			
					 if(vo.getProject() != null  && !StringUtils.isEmpty(vo.getProject().toString())){//项目付款
						 if(subjectLine.getProjectSubject().getBudgetItems() != null){
							 if(rs != null ){
								 for(Iterator its = rs.iterator();its.hasNext();){
									 Map map =(Map) its.next();
									 String costSubject =(String) map.get("budgetOid");
									 // Each subject line is matched against every budget row by
									 // budget item oid. One line can therefore yield several rows,
									 // and a line with no matching budget row yields none.
									 if(subjectLine.getProjectSubject().getBudgetItems().getOid().equals(costSubject)){
										 map.put("oid", subjectLine.getOid());
										 map.put("rowid", subjectLine.getOid());
										 map.put("costSubject", subjectLine.getProjectSubject().getCode()+":"+subjectLine.getProjectSubject().getName());
										 map.put("evaluatePerson", subjectLine.getApplyAmount()==null?BigDecimal.ZERO:subjectLine.getApplyAmount());
										 // The row map is reused for every subject line, so it is
										 // copied after the line's values are written. Without the
										 // copy, later lines would overwrite rows already added.
										 list.add(new HashMap(map));
									}
								 }
							 }
						 }
					 }else{
						 if(subjectLine.getCompanySubject().getBudgetItems() != null ){
							 if(rs != null){
								 for(Iterator its = rs.iterator();its.hasNext();){
									 Map map =(Map) its.next();
									 String costSubject =(String) map.get("budgetOid");
									 if(subjectLine.getCompanySubject().getBudgetItems().getOid().equals(costSubject)){
										 map.put("oid", subjectLine.getOid());
										 map.put("rowid", subjectLine.getOid());
										 map.put("costSubject", subjectLine.getCompanySubject().getCode()+":"+subjectLine.getCompanySubject().getName());
										 map.put("evaluatePerson", subjectLine.getApplyAmount()==null?BigDecimal.ZERO:subjectLine.getApplyAmount());
										 list.add(new HashMap(map));
									}
								 }
							 }
						 }
					 }
			
				}
			}
			return list;
		}
		// Null, not an empty list, is returned when there is no value object or no subject line
		// collection.
		return null;
	}

	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page) throws BfpException{
		JSONObject datas = super.getJqGridJsonData(params, dataList, page); 
		// The budget detail grid only gets a highlight colour for the evaluatePerson cell and
		// skips the payment lookup below.
		if("budgetExecuteDetailLine".equals(params.get("name"))){
			JSONArray list = (JSONArray)datas.get("rows");
			for(int i= 0;i<list.size();i++){
				JSONObject sd =(JSONObject) list.get(i);
				sd.put("evaluatePersonColor", "#FAFAD2");
			}
			return datas;
		}
		JSONArray list = (JSONArray)datas.get("rows");
		for(int i = 0;i<list.size();i++){
			JSONObject sd = (JSONObject) list.get(i);
			String oid = (String) sd.get("oid");
			// This sums payments from records with status 3 whose book entries point back to this
			// plan row's oid. isnull turns a total with no rows into 0.00.
			String sql = " SELECT isnull(SUM(FnowPayment), 0.00) finAmount FROM TFinancePayMakeLine line LEFT JOIN TFinancePayMake make ON make.fOid = line.fParent  WHERE make.fStatus=3 and fcurrentAccountType=2 AND line.fBookOid IN (  "
					+ "SELECT book.foid FROM TSERVICECOMEGOBOOK book WHERE book.fmclassOid='A_ContractPaymentPlan' and fmclassNameOid='"+sqlText(oid)+"') ";
			List rs = findBySQLMap(sql);
			if(CollectionUtils.isNotEmpty(rs)){
					Map map = (Map)rs.get(0);
					// A null total is shown as zero.
					BigDecimal finAmount = (BigDecimal) (map.get("finAmount")==null? BigDecimal.ZERO : map.get("finAmount"));
					sd.put("realPayedMoney", finAmount.toString());
			}
		}
		return datas;
	}

	/**
	 * 合同付款计划里明细只进行查看
	 */
	protected void setBFPEditTableActions() throws BfpException{
	 	super.setBFPEditTableActions();
		// In the showInformation action, the default row actions of the subject line table are
		// replaced by a single view action.
		if("showInformation".equals(getAction().getCode())){
			Map actions = (Map)((Map)getModel()).get("editTableActions");
			actions.remove("contractPaymentPlanVSubjectLine");
			List actionList = new ArrayList();
			MActivityAction mActivityAction = new MActivityAction();
			mActivityAction.setHide(false);
			MAction action = new MAction();
			action.setCode("SubjectLine_view");
			action.setName("查看");
			action.setPicture("white/btn/view.bmp");
			action.setShowPicOnly(true);
			mActivityAction.setMAction(action);
			mActivityAction.setMActivityActionCon(MActivityActionTypeCon.DETAIL);
			mActivityAction.setPermission(true);
			actionList.add(mActivityAction);
			
			actions.put("contractPaymentPlanVSubjectLine", actionList);
			addInitData("editTableActions",actions);
		}
	}

	public void showInformation()throws BfpException{
		super.showInformation();
	}

	/**
	 * 合同付款计划合同科目不显示
	 */
	public List getDetailTableList(){
	    MClass mClass = getDetailMClass();
	    ContractPaymentPlanVVO paymentPlanVVO = (ContractPaymentPlanVVO)getValueObject();
		// This filtering applies only when the plan's oprStatus is 0 and the detail class is
		// MonthBudgetPlanline.
		if(paymentPlanVVO != null && paymentPlanVVO.getOprStatus() == 0 && mClass != null 
		&& "MonthBudgetPlanline".equals(mClass.getCode()) ){
			List list = super.getDetailTableList();
			if(list != null){
				for(Iterator tts = list.iterator();tts.hasNext();){
					TableTitle tt = (TableTitle) tts.next();
					if(paymentPlanVVO.getProject() != null ){
						if("subjectC".equals(tt.getName())){
							// Only the first matching column is removed, and the method returns at
							// once, so the iterator is not used again after the removal.
							tts.remove();
							return list;
						}
					}else{
						if("budgetItem".equals(tt.getName())){
							tts.remove();
							return list;
						}
					}
				}
			}
			return list;
		}
		return super.getDetailTableList();
	}


	public Map getCompanySubjectPromptpicker(){
		Map map = new HashMap();
		// The company subject picker is set up only for plans without a project; the project
		// picker below covers the other case.
		if(getValueObject() == null || ((IPDataVO)getValueObject()).getProject() == null){
			ContractPaymentPlanVVO paymentPlanVVO = (ContractPaymentPlanVVO) getValueObject();
			String param = "&company="+getCompany().getOid();
			if(paymentPlanVVO != null){
				String depOid = paymentPlanVVO.getDept() == null?"":paymentPlanVVO.getDept().getOid();
				if(!(depOid.equals(""))){
					param+="&depart="+depOid;
				}
				// Subject type 2 is used on every branch that sets it. When there is no value
				// object and the user has no staff record, only the company parameter is sent.
				param+="&subjectType="+2;//取责任预算科目
			}else{
				if(getUser() != null && getUser().getStaff() != null){
					if(getUser().getStaff().getDepartment() != null){
						param+="&depart="+getUser().getStaff().getDepartment().getOid();
						param+="&subjectType="+2;//取责任预算科目
					}else{
						param+="&subjectType="+2;//取责任预算科目
					}
				}
			}
			map.put("contractPaymentPlanVSubjectLine.companySubject", param);
		}
		return map;
	}

	public Map getProjectSubjectPromptpicker(){
		Map map = new HashMap();
		if(getValueObject() != null && ((IPDataVO)getValueObject()).getProject() != null){
			ContractPaymentPlanVVO paymentPlanVVO = (ContractPaymentPlanVVO) getValueObject();
			String param = "&project="+paymentPlanVVO.getProject().getOid();
			// This check is always true here, because the enclosing if already required a value
			// object. The else branch cannot run.
			if(paymentPlanVVO != null){
				String depOid = paymentPlanVVO.getDept() == null?"":paymentPlanVVO.getDept().getOid();
				if(!(depOid.equals(""))){
					param+="&depart="+depOid;
				}
				param+="&subjectType="+2;//取责任预算科目
			}else{
				if(getUser() != null && getUser().getStaff() != null){
					if(getUser().getStaff().getDepartment() != null){
						param+="&depart="+getUser().getStaff().getDepartment().getOid();
						param+="&subjectType="+2;//取责任预算科目
					}else{
						param+="&subjectType="+2;//取责任预算科目
					}
				}
			}
			map.put("contractPaymentPlanVSubjectLine.projectSubject", param);
		}
		return map;
	}
}
