/*
 * Runs the server side of an annual budget voucher. It creates vouchers and revision copies, turns
 * the monthly grid posted by the browser into twelve line records per subject, builds the grid's
 * column layout and row data, and exports the displayed grid to an Excel sheet. State passes
 * between requests through the activity context. getJqGridCustomTitles stores "excelTitles" and
 * "excelCodes", and getJqGridJsonData stores "excelRows"; exportToExcelFile reads all three, so
 * the grid must be built before an export. Versions are counted in tens (10 is "V 1.0", 20 is "V
 * 2.0"), and any version above 10 is a revision compared with the voucher it was copied from.
 */
package org.evlaren.calculationmanagement.budgetedit.main;

import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jxl.SheetSettings;
import jxl.Workbook;
import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.format.UnderlineStyle;
import jxl.write.DateFormat;
import jxl.write.DateTime;
import jxl.write.Label;
import jxl.write.NumberFormat;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableImage;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.calculationmanagement.budgetedit.vo.AnnualBudgetBookVO;
import org.evlaren.calculationmanagement.budgetedit.vo.AnnualBudgetEditLineVO;
import org.evlaren.calculationmanagement.budgetedit.vo.AnnualBudgetEditVO;
import org.evlaren.calculationmanagement.budgetedit.vo.IBudgetCostVO;
import org.evlaren.calculationmanagement.calculationdata.vo.BudgetItemsVO;
import org.evlaren.calculationmanagement.utils.BudgetSettingNewUtil;
import org.evlaren.calculationmanagement.utils.BudgetSubjectUtil;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryDataParam;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.IBfpQueryMain;
import org.evlaren.web.template.main.HdVoucherMain;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.evlaren.web.utils.Page;

/**
 * Voucher controller for AnnualBudgetEditVO. It acts as both the annual budget editor and the
 * budget subject book entry point, and overrides the grid, query and export hooks of
 * HdVoucherMain.
 */
public class AnnualBudgetEditMain extends HdVoucherMain implements
		IAnnualBudgetEditMain,IBudgetSubjectBookMain {
	/**
	 * Name of the detail collection on AnnualBudgetEditVO; the grid code below checks the same
	 * string literally.
	 */
	public String getDetailProperty() {
		return "annualBudgetEditLine";
	}
	

	
	public String getEditDetailProperty() {
		return getDetailProperty() ;
	}



	/**
	 * Created lazily by getQueryMain and reused afterwards, so the anonymous override is built
	 * once per instance.
	 */
	BfpQueryMain queryMain = null;
	/**
	 * Returns a query main whose getQueryDataList runs each query on a clone of the scheme, so the
	 * extra status filter does not build up on the shared scheme.
	 */
	public IBfpQueryMain getQueryMain() {
		if (queryMain == null) {
			queryMain = new BfpQueryMain() {

				@SuppressWarnings("unchecked")
				@Override
				public List getQueryDataList(MQueryData mQueryData)
						throws BfpException {
					MQueryScheme ms = null ;
					Set mdp = null ;
					try {
						
						// The three permission entries are read before cloning and written into
						// the clone's value map, so the clone holds them whatever clone() copies.
						Object commonPermission = mQueryData.getMQueryScheme().getHmValue().get("commonPermission");
						Object projectPermission = mQueryData.getMQueryScheme().getHmValue().get("projectPermission");
						Object userPermission = mQueryData.getMQueryScheme().getHmValue().get("userPermission");
						ms = (MQueryScheme)mQueryData.getMQueryScheme().clone() ;
						ms.getHmValue().put("commonPermission", commonPermission);
						ms.getHmValue().put("projectPermission", projectPermission);
						ms.getHmValue().put("userPermission", userPermission);
						// The data params are copied into a new set, which later replaces the
						// original on mQueryData.
						mdp = new HashSet(mQueryData.getMQueryDataParams());
					} catch (CloneNotSupportedException e) {
						e.printStackTrace() ;
					}
					Iterator iter = null ;
					if(ms!=null){
						iter = ms.getMQueryConditionList()==null?null:ms.getMQueryConditionList().iterator(); 
					}
					// flag stays true only when there are no data params, either because the set
					// is empty or because the clone failed and mdp is null.
					boolean flag = true ;
					if(mdp != null){
						List dataParams = new ArrayList() ;
						dataParams.addAll(mdp) ;
						Iterator it = dataParams.iterator() ;
						if(it.hasNext()){
							MQueryDataParam queryDataParam = (MQueryDataParam)it.next() ; 
							flag = false ;
						}
					}
					String customWhere = ms.getValue("customWhere")==null?"":(String)ms.getValue("customWhere"); ;
					if(flag){
						List<MQueryCondition> conditionList = new ArrayList() ;
						// Each condition on "status" appends one exclusion. For example,
						// customWhere "" with one status condition becomes " and
						// AnnualBudgetEditVO.status !=7 ".
						while(iter!=null&&iter.hasNext()){
							MQueryCondition mQueryCondition = (MQueryCondition)iter.next(); 
							if(mQueryCondition != null && "status".equals(mQueryCondition.getPropertyPath()) ){
								customWhere = new StringBuilder(customWhere).append(" and AnnualBudgetEditVO.status !=7 ").toString();
							}
						}
					}
					// The built filter is stored as "customWhere_page" so later requests in the
					// same activity can reuse it.
					getBfpActivityContext().put("customWhere_page", customWhere);
					ms.setValue("customWhere", customWhere) ;
				    String property = getParameter("property");
					// When no "jqGridInitial_<property>" entry exists for the requested grid
					// property, the scheme takes the stored page filter, which is the value just
					// put there.
					if(getBfpActivityContext().get("jqGridInitial_"+property)==null){
						ms.setValue("customWhere", getBfpActivityContext().get("customWhere_page")) ;
					}
					ms.getMQueryConditionList() ;
					mQueryData.setMQueryScheme(ms) ;
					mQueryData.setMQueryDataParams(mdp) ;
					// The base query runs with the cloned scheme and the copied params, not the
					// caller's originals.
					return super.getQueryDataList(mQueryData);
				}

			};
		}

		return queryMain ;
	}
	/**
	 * For the "project" prompt, limits choices to the voucher's company, both as a prompt
	 * parameter map and as an HQL fragment matching ProjectVO.company.oid. Every other component
	 * falls back to the base behaviour.
	 */
	public void setQeruySchemeParam() throws BfpException {

		setUiEvent(true);

		AnnualBudgetEditVO vo = (AnnualBudgetEditVO) getValueObject();

		String component = getParameter("component");
		if (component != null && component.equals("project")) {
			// 设置参数
			Map params = new HashMap();
			params.put("company", vo.getCompany());
			getBfpActivityContext().put("promptParam", params);
			String pWhere = new StringBuilder(" and  ProjectVO.company.oid='").append(vo.getCompany().getOid()).append("' ").toString() ;
			getBfpActivityContext().put("promptParamCustomWhere", pWhere) ;
		}else{
			super.setQeruySchemeParam();
		}
		addInitData("returnValue", true);
	}

	@Override
	public void checkAction(MAction action) throws BfpException {
		super.checkAction(action);
	}

	@Override
	public void execAction(MAction action) throws BfpException {
		super.execAction(action) ;
	}

	/**
	 * A "showInformation" action goes to the "executeInfo" result only when showInformation()
	 * stored the string "true" in the context; every other case uses the base result.
	 */
	@Override
	public String getExecActionResult(MAction action) {
		if ("showInformation".equals(action.getCode())) {
			String executeInfo = (String)getBfpActivityContext().get("executeInfo") ;
			if("true".equals(executeInfo)) return "executeInfo" ;
		} 
		return super.getExecActionResult(action);
	}
	
	/**
	 * Fills the new voucher's defaults: the user's staff as gestor, version 10 named "V 1.0",
	 * budget type 1 and the current calendar year.
	 */
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		AnnualBudgetEditVO vo = (AnnualBudgetEditVO) super.createNewValueObject();

		vo.setGestor(getUser().getStaff());
		vo.setVersion(10); // 有小数（10）10的倍数
		vo.setBudgetType((short) 0x01) ;
		vo.setVersionName("V 1.0");
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date());
		
		vo.setYear(calendar.get(Calendar.YEAR));

		// The department is copied only when the user has a staff record; the gestor above is set
		// either way, possibly to null.
		if (getUser().getStaff() != null) {

			vo.setDepartment(getUser().getStaff().getDepartment());
		}
		
		return vo;
	}
	
	/**
	 * Stores the request's executeInfo flag in the context, where getExecActionResult and
	 * writeToExcel read it, then marks the voucher and loads its settings and comparison data.
	 */
	public void showInformation() throws BfpException{
		super.showInformation() ;
		String executeInfo = this.getParameter("executeInfo");
		getBfpActivityContext().put("executeInfo", executeInfo) ;
		AnnualBudgetEditVO vo = (AnnualBudgetEditVO)getValueObject() ;
		vo.setAddInfo("showInformation", true);
		setAddInfo(vo) ;
		
	}

	/**
	 * Starts a revision from an effective voucher (status 3). The copy gets a new oid, the next
	 * version number and no lines, and points back to the source through srcVoucherOid.
	 */
	public void copy() throws BfpException {
		super.copy() ;
		AnnualBudgetEditVO oldVo = (AnnualBudgetEditVO)this.getCurrentValueObject();
		if (oldVo.getStatus() != 3)
			throw new BfpException("该年度预算非有效状态，请核实！");
		int oldVersionNum = oldVo.getVersion();
		// Adds one version step. For example, version 20 becomes 30, and 30 / 10 gives the name "V
		// 3.0".
		int versionNum = oldVersionNum + 10;
		
		String version = "V " + (versionNum / 10) + ".0";
		try {
			AnnualBudgetEditVO newVO = (AnnualBudgetEditVO) oldVo.clone();
			newVO.setOid(StringUtils.gennerateCode());
			newVO.setVersion(versionNum);
			newVO.setVersionName(version);
			// The line collection is emptied on the clone, so the revision starts without detail
			// lines.
			if (newVO.getAnnualBudgetEditLine() != null)
				newVO.getAnnualBudgetEditLine().clear();
			newVO.setOprStatus((short) 0x01);
			// srcVoucherOid must be set before setAddInfo, which loads the previous version
			// through it to compute differences.
			newVO.setSrcVoucherOid(oldVo.getOid()) ;
			// The new version is at least 20 here, so setAddInfo always takes its revision branch
			// for this object.
			this.setAddInfo(newVO);//设置 调整前的金额以及其它
			enrollOprValueObject(newVO);
			this.addInitData("oprValueObject", newVO);
			this.setContinueSave();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		addInitData("copyS", true);
		enrollComponentStatus("model.oprValueObject.company",true,true);
		enrollComponentStatus("model.oprValueObject.planYear",true,true);
		enrollComponentStatus("model.oprValueObject.planMonth",true,true);
	}
	
	public void modify() throws BfpException{
		AnnualBudgetEditVO vo = (AnnualBudgetEditVO)this.getCurrentValueObject() ;
		// Effective vouchers (status 3) are rejected here; they can only be changed through
		// copy(), which creates a revision.
		if(vo.getStatus()==3) throw new BfpException("该年度预算已经生效不可以修改但可以修订！") ;
		setAddInfo(vo) ;
		super.modify() ; 
	}
	
	/**
	 * Puts four budget settings for the voucher's company and project into the init data, and
	 * resets the execute view type to "1". For revisions it also attaches the previous version's
	 * totals and the differences from it.
	 */
	public void setAddInfo(AnnualBudgetEditVO vo) throws BfpException{
		addInitData("budgetOutter", BudgetSettingNewUtil.getInstance().getSettingValue("yearBudgetWeekW", vo.getCompany(), vo.getProject())) ;
		addInitData("budgetInner", BudgetSettingNewUtil.getInstance().getSettingValue("yearBudgetWeekN", vo.getCompany(), vo.getProject())) ;
		addInitData("budgetAdjustCheck", BudgetSettingNewUtil.getInstance().getSettingValue("yearBudgetMoneyCheckLevel", vo.getCompany(), vo.getProject())) ;
		addInitData("currentMonthAdjust", BudgetSettingNewUtil.getInstance().getSettingValue("currentMonthAdjust", vo.getCompany(), vo.getProject())) ;
		//1表示默认查看预算
		getBfpActivityContext().put("execteType","1") ;
		if(vo.getVersion() > 10){//修改版本
			// The previous version is the one named by srcVoucherOid, which copy() sets.
			AnnualBudgetEditVO preVO = (AnnualBudgetEditVO)findByPrimaryKey("AnnualBudgetEditVO",vo.getSrcVoucherOid()) ;
			vo.setAddInfo("incomeAmount", preVO.getIncomeAmount()) ; 
			vo.setAddInfo("paymentAmount", preVO.getPaymentAmount()) ; 
			vo.setAddInfo("balance", preVO.getBalance()) ;
			BigDecimal b = new BigDecimal(100) ;
			BigDecimal diff = vo.getIncomeAmount().subtract(preVO.getIncomeAmount()) ;
			// The rate is diff * 100 / previous, rounded to 2 places half-up, and is zero when the
			// previous amount is zero. For example, previous 200.00 and current 250.00 give diff
			// 50.00 and rate 25.00. The text becomes "50.00(25.00%)" only when oprStatus is 0,
			// otherwise just "50.00".
			BigDecimal rate = preVO.getIncomeAmount().compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ZERO:diff.multiply(b).divide(preVO.getIncomeAmount(), 2, BigDecimal.ROUND_HALF_UP) ;
			String info = diff+"" ;
			if(vo.getOprStatus() == 0){
				info = diff + "(" + rate + "%)" ;
			}
			vo.setAddInfo("incomeAmountDiff", info) ;
			
			diff = vo.getPaymentAmount().subtract(preVO.getPaymentAmount()) ;
			rate = preVO.getPaymentAmount().compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ZERO:diff.multiply(b).divide(preVO.getPaymentAmount(), 2, BigDecimal.ROUND_HALF_UP) ;
			info = diff+"" ;
			if(vo.getOprStatus() == 0){
				info = diff + "(" + rate + "%)" ;
			}
			vo.setAddInfo("paymentAmountDiff", info) ;
			
			diff = vo.getBalance().subtract(preVO.getBalance()) ;
			rate = preVO.getBalance().compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ZERO:diff.multiply(b).divide(preVO.getBalance(), 2, BigDecimal.ROUND_HALF_UP) ;
			info = diff + "" ;
			if(vo.getOprStatus() == 0){
				info = diff + "(" + rate + "%)" ;
			}
			vo.setAddInfo("balanceDiff", info) ;
			//设置预算修订的范围
			BigDecimal low = (BigDecimal)BudgetSettingNewUtil.getInstance().getSettingValue("minReviseRangeOfYearBudgetCount", vo.getCompany(), vo.getProject()) ;
			BigDecimal height = (BigDecimal)BudgetSettingNewUtil.getInstance().getSettingValue("maxReviseRangeOfYearBudgetCount", vo.getCompany(), vo.getProject()) ;
			vo.setAddInfo("low", low==null?BigDecimal.ZERO:low) ;
			vo.setAddInfo("height", height==null?BigDecimal.ZERO:height) ;
		}
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		return super.save(bfpValueObject);
	}
	
	/**
	 * 功能改变预算年度的动作
	 */
	public void changeYear() throws BfpException{
		// Integer.valueOf throws NumberFormatException when year is missing or not numeric, so
		// this call then fails.
		setUiEvent(true);
		String  year = this.getParameter("year") ;
		AnnualBudgetEditVO vo = (AnnualBudgetEditVO)this.getValueObject() ;
		vo.setYear(Integer.valueOf(year)) ;
		this.addInitData("returnValue", "true") ;
	}
	
	/**
	 * Finds the budget book row for one subject and year that matches the given company, project,
	 * department and optional month. The oid of the best row, or null, is returned through
	 * "returnValue".
	 */
	public void showBudgetExcuteInfo() throws BfpException{
		setUiEvent(true);
		String  subject = this.getParameter("subject") ;
		String company =  this.getParameter("company") ;
		String project =  this.getParameter("project") ;
		String department = this.getParameter("department") ;
		String year =  this.getParameter("year") ;
		String month = this.getParameter("month") ;
		String where = "" ;
		// An empty company matches rows with no company. Project and department also treat the
		// literal text "null" as empty and match null columns.
		if(!StringUtils.isEmpty(company)){
			where = new StringBuilder(where).append(" and company='").append(escapeHqlString(company)).append("'").toString() ;
		}else{
			where = new StringBuilder(where).append(" and company is null ").toString() ;
		}
		if(!(StringUtils.isEmpty(project))&&(!"null".equals(project))){
			where = new StringBuilder(where).append(" and project='").append(escapeHqlString(project)).append("'").toString() ;
		}else{
			where = new StringBuilder(where).append(" and project is null ").toString() ;
		}
		if(!StringUtils.isEmpty(department)&&(!"null".equals(department))){
			where = new StringBuilder(where).append(" and department='").append(escapeHqlString(department)).append("'").toString() ;
		}else{
			where = new StringBuilder(where).append(" and department is null ").toString() ;
		}
		String nodeType = this.getParameter("nodeType") ;
		String nodeOid = this.getParameter("nodeOid") ;
		// For a "partA" node the filter is replaced, not extended, so company, project and
		// department conditions are dropped and only partA and the month apply.
		if(nodeType != null && "partA".equals(nodeType)) where = new StringBuilder(" and partA ='").append(escapeHqlString(nodeOid)).append("' ").toString() ;
		if(!StringUtils.isEmpty(month))
			where = new StringBuilder(where).append(" and month=").append(toHqlNumber(month)).toString() ;

		// Only rows with a positive budget, or with nonzero executed plus used amounts, are
		// considered. Ordering by used and then executed amount descending makes the first row the
		// most used one.
		List<AnnualBudgetBookVO> colls = this.findByHQL(new StringBuilder(" from AnnualBudgetBookVO where 1=1 and ( budgetAmount>0 or budgetExecuteAmount+usedBudgetAmount != 0 ) ")
		.append(" and year=").append(toHqlNumber(year)).append(" and subject='").append(escapeHqlString(subject)).append("' ")
		.append(where)
		.append(" order by usedBudgetAmount desc,budgetExecuteAmount desc ").toString());
		String result = null;
		if(colls != null && colls.size() > 0)
			result = colls.get(0).getOid() ;
		this.addInitData("returnValue", result) ;
	}
	
	// 转义HQL字符串常量中的单引号
	private static String escapeHqlString(String value){
		return value == null ? null : value.replace("'", "''") ;
	}
	
	// 非数字的参数按null拼入HQL
	private static String toHqlNumber(String value){
		return value != null && value.matches("\\d+") ? value : "null" ;
	}
	
	/**
	 * 修改预算执行的数据类型
	 * @throws BfpException
	 */
	public void changeExcuteType() throws BfpException{
		setUiEvent(true);
		String type =  this.getParameter("type"); 
		getBfpActivityContext().put("execteType", type) ;
		this.addInitData("returnValue", "true") ;
	}
	
	@SuppressWarnings("unchecked")
	protected void parseJqGridDatas(String tblProperty) throws BfpException {
		AnnualBudgetEditVO vo = (AnnualBudgetEditVO) getValueObject();

        if(vo == null )return ;

		vo.getBudgetAdjustClassify();
		
		String[] propertys = StringUtils.split(tblProperty, ".");
		String currentProperty = (propertys == null) ? null : propertys[propertys.length - 1];
		String JsonDataSrc = getParameter("JsonDataSrc_" + currentProperty);// currentProperty传进来
		// jsondata放在jqgrid的param参数中
		if (StringUtils.isEmpty(JsonDataSrc))
			return;

		try {
			
			JSONArray ja = JSONArray.fromObject(JsonDataSrc);
			Collection lines = new HashSet();
			//所有的细账统一放到一个数组里面
			Map rowdata = new HashMap() ;
			AnnualBudgetEditLineVO detailValueObject = null;
			for (Iterator it1 = ja.iterator(); it1.hasNext();) {
				rowdata = (Map) it1.next();
				// 取出月度预算分解数
				BigDecimal sum = new BigDecimal(rowdata.get("sum")+"");
				BigDecimal sumbefore = new BigDecimal(rowdata.get("sumbefore")==null?"0.00":rowdata.get("sumbefore")+"") ;
				//两者都为空或都为零时跳过
				if( (sum == null && sumbefore == null)
						||(sum.compareTo(BigDecimal.ZERO) == 0 && sumbefore.compareTo(BigDecimal.ZERO) == 0)) continue ; 
				String subjectOid = (String)rowdata.get("subjectOid") ;
				BudgetItemsVO subject = (BudgetItemsVO) findByPrimaryKey(
						"BudgetItemsVO", subjectOid);
				//前台金额单位为万元，这里换算为元
				BigDecimal unit = new BigDecimal(10000) ; 
				// One line per month M1 to M12. A missing or empty cell counts as zero, so each
				// kept row always yields twelve lines.
				for (int i = 1; i <= 12; i++) {
					detailValueObject = new AnnualBudgetEditLineVO();
					detailValueObject.setOprStatus((short) 0x01);
					detailValueObject.setOid(StringUtils.gennerateCode()) ;
					detailValueObject.setSubject(subject);
					detailValueObject.setMonth(i) ;
					BigDecimal value = (rowdata.get("M" + i) == null ||"".equals(rowdata.get("M" + i)))? BigDecimal.ZERO : new BigDecimal(rowdata.get("M" + i)+"");
					BigDecimal beforeValue = (rowdata.get("M" + i + "before") == null || "".equals(rowdata.get("M" + i + "before"))) ? BigDecimal.ZERO : new BigDecimal(rowdata.get("M" + i + "before")+"");
					BigDecimal diff = (rowdata.get("M" + i + "diff") == null || "".equals(rowdata.get("M" + i + "diff"))) ? BigDecimal.ZERO : new BigDecimal(rowdata.get("M" + i + "diff")+"");
					// basicVer is "1" on the first version. On revisions it is "3" (adjusted) when
					// the month's diff is nonzero or exactly one of before and value is zero, and
					// "2" otherwise. For example, before 0 and value 5 give "3"; before 4, value 5
					// and diff 0 give "2".
					if(vo.getVersion() == 10) {
						detailValueObject.setBasicVer("1")  ;
					}else{
						if(BigDecimal.ZERO.compareTo(diff) != 0){
							//表示调整
							detailValueObject.setBasicVer("3") ;
						}else{
							if(beforeValue.compareTo(BigDecimal.ZERO) == 0&&value.compareTo(BigDecimal.ZERO)!=0){
								//表示调整
								detailValueObject.setBasicVer("3") ;
							}else if(beforeValue.compareTo(BigDecimal.ZERO) != 0&&value.compareTo(BigDecimal.ZERO)==0){
								//表示调整
								detailValueObject.setBasicVer("3") ;
							}else{
								detailValueObject.setBasicVer("2") ;
							}
						}
					}
					//设置预算金额
					detailValueObject.setBudgetAmount(value.multiply(unit)) ;
					detailValueObject.setParent(vo) ;
					lines.add(detailValueObject) ;
				}
			}
			// The whole collection is replaced, so lines not in the posted grid are dropped from
			// the voucher. Every new line has a fresh oid and oprStatus 1.
			vo.setAnnualBudgetEditLine(lines);

		} catch (Exception ex) {
			ex.printStackTrace();
			throw new BfpException(ex.getMessage(), ex);
		}

	}

	
	
	/**
	 * Budget type "2" clears the project. Short.parseShort throws when budgetType is missing or
	 * not numeric.
	 */
	public void budgetTypeChange() throws BfpException{
		setUiEvent(true);
		AnnualBudgetEditVO vo = (AnnualBudgetEditVO)this.getValueObject() ;
		String budgetType = this.getParameter("budgetType") ;
		//预算类型为2时清除工程项目
		if("2".equals(budgetType))
			vo.setProject(null) ;
		vo.setBudgetType(Short.parseShort(budgetType)) ;
		addInitData("returnValue", "true") ;
	}
	
	@SuppressWarnings("unchecked")
	public JSONArray createJqGridJsonData(String property) throws BfpException {
		JSONArray rows = new JSONArray();
		Map cond = new HashMap(); 
		List<ServiceParam>paramList = new ArrayList<ServiceParam>();
		cond.put("AnnualBudgetEditVO", getValueObject()) ;
		cond.put("property", property);
		cond.put("execteType",getBfpActivityContext().get("execteType")) ;
		paramList.add(new ServiceParam(cond, Map.class)) ;
		List result = (List)InvokeCtrlService("createAnnualBudgetEditLineJson",paramList);
		rows = JSONArray.fromObject(result);
		return rows ;
	}
	
	/**
	 * For the two budget grids the rows come from createJqGridJsonData instead of dataList and
	 * page, and they are cached as "excelRows" for export. Other grids use the base
	 * implementation.
	 */
	protected JSONObject getJqGridJsonData(JSONObject params,
			Collection dataList, Page page, String property,MActivity mActivity)
			throws BfpException {
		AnnualBudgetEditVO vo = (AnnualBudgetEditVO) this.getValueObject();
		int year = vo.getYear() ; 
		Calendar c = Calendar.getInstance();
		c.setTime(new Date());
		int currentYear = c.get(Calendar.YEAR);
		int currentMonth =c.get(Calendar.MONTH)+1;
		Boolean executeMonthAdjust = (Boolean) BudgetSettingNewUtil.getInstance().getSettingValue("executeMonthAdjust",vo.getCompany(), vo.getProject());
		if ("annualBudgetEditLine".equals(property) || "annualBudgetEditExcuteLine".equals(property)) {
			if (dataList != null)
				dataList.clear();
			JSONObject data = new JSONObject();
			// 去除属性
			data.remove("rows");

			JSONArray rows1 = new JSONArray();
			JSONArray rows = createJqGridJsonData(property);
			for(int index = 0 ; index < rows.size() ; index ++){
				net.sf.json.JSONObject row = rows.getJSONObject(index) ;
				// The oid column is overwritten with the row's position, so row ids are 0, 1, 2…
				// in service order.
				row.put("oid", index) ;
				if(!"0".equals(""+row.get("leaf")) && vo.getOprStatus() != 0){
					for(int i = 1 ; i <=12 ; i++){
						// Marks month cells that may still be adjusted on non-"0" leaf rows while
						// the voucher is not in oprStatus 0. With the budget year equal to the
						// current year, current month 5 and executeMonthAdjust false, M5 to M12
						// are coloured; a future year colours all twelve, and a past year none.
						if(year >= currentYear && (executeMonthAdjust || year > currentYear || currentMonth <= i)) {
							row.put("M"+i+"Color", "#FAFAD2") ;
						}

					}
				}
			}
			rows.removeAll(rows1) ;
			data.put("rows", rows);
			this.getBfpActivityContext().put("excelRows", rows) ;
			return data;
		} else {
			return super.getJqGridJsonData(params, dataList, page, property, mActivity);
		}
	}
	/**
	 * 根据科目oid和年度预算查询出月度预算分解数
	 * @param subject
	 * @param row
	 * @param vo
	 * @throws BfpException
	 */
	private void getBudgetEditLineBySubject(String subject,net.sf.json.JSONObject row,AnnualBudgetEditVO vo)
		throws BfpException{
		//根据年度预算oid找到对应的子项明细
		String sql = new StringBuilder("select fsubject subject,fmonth mon,fbudgetAmount/10000 amount from tAnnualBudgetEditLine where fparent='")
			.append(vo.getOid()).append("'").toString();
		List<List> coms = (List<List>)this.InvokeCtrlService("findBySQL", sql, String.class) ;
		BigDecimal sum = BigDecimal.ZERO ;
		// When the voucher has no lines the row is left untouched and gets no "sum" entry.
		if(coms == null || coms.isEmpty()) return ; 
		for(int i = 0 ; i < coms.size() ; i++){
			List com = coms.get(i) ;
			if(com == null || com.isEmpty())continue  ;
			// Each result row holds subject, month and amount in that order, matching the select
			// list.
			String subjectOid = (String)com.get(0) ;
			if(subject.equals(subjectOid)){
				Object month = com.get(1) ;
				BigDecimal amount = (BigDecimal)com.get(2) ;
				row.put("M" + month.toString(), amount) ;
				sum = sum.add(amount) ;
			}
		}
		row.put("sum", sum) ;
	}
	
	/**
	 * Both budget grids reuse the table metadata of "annualBudgetEditLine" and replace its column
	 * list with items built from getJqGridCustomTitles. That call also refreshes the stored Excel
	 * titles and codes.
	 */
	protected MUIItem getTableMUIItem(String property) throws BfpException {
		MUIItem muiItem = super.getTableMUIItem(property);
		if("annualBudgetEditLine".equals(property) || "annualBudgetEditExcuteLine".equals(property)){
			if("annualBudgetEditExcuteLine".equals(property))
				muiItem = super.getTableMUIItem("annualBudgetEditLine") ;
			MSubClassItem tableItem = (MSubClassItem) muiItem;			
			List subPropertyItemList = new ArrayList();
			List<Map> titles = this.getJqGridCustomTitles(property, null) ;
			for(Map it : titles){
				// Each column map is turned into JSON text and read as an MSubPropertyItem. Width
				// defaults to 120, the data type defaults to 7, and readOnly is added only when
				// the map has the key.
				MSubPropertyItem item = Jacksons.toObj(
				"{name:'" + it.get("code") + "',"+
			    "label:'"+it.get("name")+"'," +
			    "width:"+(it.get("width")==null?120:it.get("width"))+","+
			    "tableSeqNo:"+150+","+
			    (it.get("readOnly")==null?"":"readOnly:true,") +
			    "mproperty:{" +
			    "oid:'"+it.get("name")+"',"+
			    "code:'"+it.get("code")+"',"+
			    " mdataType:{" +
			    "mprimitiveTypeCon:"+ (it.get("mprimitiveTypeCon")==null ?(short)7:it.get("mprimitiveTypeCon"))+
			    "}" +
			    "}" +
				"}"
				, MSubPropertyItem.class) ;
				// Type 7 columns, except one named "ratio", get two-decimal grouping format, scale
				// 2 and component type 7.
				if(item.getMProperty().getMDataType().getMPrimitiveTypeCon() == 7&&!item.getName().equals("ratio")){
					item.getMProperty().setFormat("##,###.00") ;
					item.getMProperty().setScale((short)2) ;
					item.setMUIComponentTypeCon((short)7) ;
				}
				subPropertyItemList.add(item) ;
			}
			tableItem.setMSubPropertyItemList(subPropertyItemList);
			return muiItem;
		}
		return muiItem ;
	}
	
	/**
	 * Sets edit flags and grouped headers for the two budget grids before the base model is built.
	 * Other properties go straight to the base.
	 */
	protected Map getJqGridEditModel(String property,JSONObject params) throws BfpException{
		AnnualBudgetEditVO vo = (AnnualBudgetEditVO)this.getValueObject() ;
		Map m = null ;
		if("annualBudgetEditLine".equals(property)){
			
			// Editing is switched on whenever oprStatus is not 0; in status 0 the incoming edit
			// flags are left unchanged.
			if(vo.getOprStatus()!=0){
				params.remove("edit");
				params.put("edit", true) ;
				params.put("readOnly", false) ;
			}
			//修订版本的表头分组
			if(vo.getVersion() > 10){
				Map groupHeader = new HashMap() ;
				Map conf = new HashMap() ;
				groupHeader.put("useColSpanStyle", true) ;
				ArrayList t = new ArrayList() ;
				Map twoLevel = new HashMap() ;
				twoLevel.put("startColumnName", "sumbase") ;
				twoLevel.put("numberOfColumns", 6) ;
				twoLevel.put("titleText", "<div style='text-align:center'>合计</div>") ;
				t.add(twoLevel) ;
				for(int i=1;i<=12;i++){
					Map twoLevelStates = new HashMap() ;
					twoLevelStates.put("startColumnName", "M"+i+"base") ;
					twoLevelStates.put("numberOfColumns", 6) ;
					twoLevelStates.put("titleText", "<div style='text-align:center'>"+i+"月</div>") ;
					t.add(twoLevelStates) ;
				}
				groupHeader.put("groupHeaders", t) ;
				params.put("groupHeader", groupHeader) ;
			}
			
			m = super.getJqGridEditModel(property,params) ;
		}else if("annualBudgetEditExcuteLine".equals(property)){
			params.remove("edit");
			params.put("edit", false) ;
			params.put("readOnly", true) ;
			Map groupHeader = new HashMap() ;
			Map conf = new HashMap() ;
			groupHeader.put("useColSpanStyle", true) ;
			ArrayList t = new ArrayList() ;
			Map twoLevel = new HashMap() ;
			twoLevel.put("startColumnName", "sum") ;
			twoLevel.put("numberOfColumns", 4) ;
			twoLevel.put("titleText", "<div style='text-align:center'>合计</div>") ;
			t.add(twoLevel) ;
			for(int i=1;i<=12;i++){
				Map twoLevelStates = new HashMap() ;
				twoLevelStates.put("startColumnName", "M"+i) ;
				twoLevelStates.put("numberOfColumns", 4) ;
				twoLevelStates.put("titleText", "<div style='text-align:center'>"+i+"月</div>") ;
				t.add(twoLevelStates) ;
			}
			groupHeader.put("groupHeaders", t) ;
			params.put("groupHeader", groupHeader) ;
			m = super.getJqGridEditModel(property,params) ;
		}else{
			m = super.getJqGridEditModel(property,params) ;
		}
		
		return m ;
	}
	
	/**
	 * 构造表格的列定义，并记录导出Excel使用的表头和字段
	 */
	public List getJqGridCustomTitles(String property, Map conds)
	throws BfpException
	{
		List titles = new ArrayList();
		Map tt = new HashMap();
		tt.put("name", "科目编码");
		tt.put("code", "subjectCode");
		tt.put("width", 100);
		tt.put("readOnly", true);
		tt.put("mprimitiveTypeCon", (short) 2);
		titles.add(tt);
		tt = new HashMap();
		tt.put("name", "科目名称");
		tt.put("code", "subjectName");
		tt.put("width", 200);
		tt.put("readOnly", true);
		tt.put("mprimitiveTypeCon", (short) 2);
		titles.add(tt);
		
		AnnualBudgetEditVO vo = (AnnualBudgetEditVO)getValueObject() ;
		// A missing voucher or a first version uses the plain or execute layout. Only the edit
		// grid of a revision gets the six-column layout.
		if(vo==null||vo.getVersion()<=10||"annualBudgetEditExcuteLine".equals(property)) {
			//合计
			if("annualBudgetEditExcuteLine".equals(property)){
				String[]mcs = new String[]{"预算","已执行","差额","执行率%"} ;
				String[]mccs = new String[]{"","excu","diff","rate"} ;
				int width = 85;
				for (int j = 0; j < mcs.length; j++) {
					tt = new HashMap();
					tt.put("name", mcs[j]);
					tt.put("code", "sum" + mccs[j]);
					tt.put("width", width);
					titles.add(tt);
				}
				for(int i = 1;i<=12;i++){
					for(int j=0;j<mcs.length;j++){
						tt = new HashMap() ;
						tt.put("name", mcs[j]) ;
						tt.put("code", "M"+i+mccs[j]) ;
						tt.put("width", width) ;
						titles.add(tt) ;
					}
				}
			}else{
				tt = new HashMap();
				tt.put("name", "合计");
				tt.put("code", "sum");
				tt.put("width", 85);
				tt.put("mprimitiveTypeCon", (short) 7);
				titles.add(tt);
				
				for(int i = 1;i<=12;i++){
					tt = new HashMap() ;
					tt.put("name", i+"月") ;
					tt.put("code", "M"+i) ;
					tt.put("width", 85) ;
					titles.add(tt) ;
				}
			}
		}else{
			String[]mcs = new String[]{"基础版本(A)","最新版本(B)","已执行(C)","调整版本(D)","差额(D-B)","调整率%((D-A)/A)"} ;
			String[]mccs = new String[]{"base","before","excu","","diff","rate"} ;
			for(int j=0;j<mcs.length;j++){
				tt = new HashMap() ;
				tt.put("name", mcs[j]) ;
				tt.put("code", "sum"+mccs[j]) ;
				tt.put("width", "rate".equals(mccs[j])?110:80) ;
				titles.add(tt) ;
			}
			for(int i = 1;i<=12;i++){
				for(int j=0;j<mcs.length;j++){
					tt = new HashMap() ;
					tt.put("name", mcs[j]) ;
					tt.put("code", "M"+i+mccs[j]) ;
					tt.put("width", "rate".equals(mccs[j])?110:80) ;
					titles.add(tt) ;
				}
			}
		}
		
		
		// The four trailing columns have width 0, which hides them and keeps them out of the Excel
		// export below.
		tt = new HashMap();
		tt.put("name", "结构码");
		tt.put("code", "struId");
		tt.put("width", 0);
		tt.put("readOnly", true);
		tt.put("mprimitiveTypeCon", (short) 2);
		titles.add(tt);
		
		tt = new HashMap();
		tt.put("name", "科目Oid");
		tt.put("code", "subjectOid");
		tt.put("width", 0);
		tt.put("readOnly", true);
		tt.put("mprimitiveTypeCon", (short) 2);
		titles.add(tt);
		
		tt = new HashMap();
		tt.put("name", "收支性质");
		tt.put("code", "balancePayments");
		tt.put("width", 0);
		tt.put("readOnly", true);
		tt.put("mprimitiveTypeCon", (short) 2);
		titles.add(tt);
		
		tt = new HashMap();
		tt.put("name", "leaf");
		tt.put("code", "leaf");
		tt.put("width", 0);
		tt.put("readOnly", true);
		tt.put("mprimitiveTypeCon", (short) 2);
		titles.add(tt);
		
		List xlsTitles = new ArrayList() ;
		List xlsCodes = new ArrayList() ;
		
		// Only columns with nonzero width go to the export lists. For example, a revision exports
		// 80 of its 84 columns. Width may be an Integer or a String, since both are parsed through
		// text.
		for(Iterator it = titles.iterator();it.hasNext();){
			Map m = (Map)it.next() ;
			int width = m.get("width")==null?0:Integer.valueOf(""+m.get("width"))  ;
			if(width != 0){
				xlsTitles.add(m.get("name")) ;
				xlsCodes.add(m.get("code")) ;
			}
			
		}
		getBfpActivityContext().put("excelTitles", xlsTitles) ;//最终输出的表头
		getBfpActivityContext().put("excelCodes", xlsCodes)  ;
		return titles;
	}
	

	
	/**
	 * Runs an HQL query through the "findByHQL" service, passing the query as one String
	 * parameter.
	 */
	public List findByHQL(String hql) throws BfpException{

		List<ServiceParam> paramList = new ArrayList<ServiceParam>();
		ServiceParam param = new ServiceParam();

		param.setParam(hql);
		param.setParamType(String.class);
		paramList.add(param);

		List result = (List) this
				.InvokeCtrlService("findByHQL",paramList);

		return result;
	}
	
	
	/**
	 * Loads one object through the "findByPrimaryKey" service, passing the metadata class code and
	 * the oid as two String parameters.
	 */
	public BfpValueObject findByPrimaryKey(String mClassCode, String oid)
	throws BfpException
	{
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();
		ServiceParam param = new ServiceParam();
		
		param.setParam(mClassCode);
		param.setParamType(String.class);
		paramList.add(param);
		
		param = new ServiceParam();
		param.setParam(oid);
		param.setParamType(String.class);
		paramList.add(param);
		
		BfpValueObject result = (BfpValueObject) InvokeCtrlService("findByPrimaryKey",
				paramList);
		
		return result;
	}
	
	/**
	 * Reads the posted model into the value object first, so the subject check sees the current
	 * form values. The check result goes back through "returnValue".
	 */
	public void checkBudgetSubject() throws BfpException{
		setUiEvent(true);
		parseModeal() ;

		IBudgetCostVO vo = (IBudgetCostVO) getValueObject();

		String result  = BudgetSubjectUtil.getInstance().checkSubject(vo);
		this.addInitData("returnValue", result);
	
	}
	
	/**
	 * 导出预算数据到Excel文件
	 */

	public void exportToExcelFile() throws BfpException{
		setUiEvent(true) ;
		String fileName = "bfpweb" ;
		BfpPropertiesConfig topconfig = BfpPropertiesConfig._sigleton(
				fileName);
		String templateFilePath = topconfig
				.getConfigProperty("bfp.transferFileHome");
		
		String realPath = ServletActionContext.getServletContext().getRealPath("/");  

		// The export path is the web root, plus the configured transfer directory, plus the class
		// code and the login number with "_data.xls", overwritten by each export of this user.
		File excelFile = new File(new StringBuilder(String.valueOf(realPath)).append(templateFilePath).append(File.separator).append(this.getMClass().getCode()).append("_").append(getLoginNo()).append("_data.xls").toString());
		// A failure to create the file is only printed; the workbook write below then reports any
		// remaining error.
		if(!excelFile.exists()){
			try { 
				excelFile.createNewFile();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
		// These lists are left in the context by getJqGridCustomTitles and getJqGridJsonData, so
		// they describe the grid the user last loaded.
		List title = (List) this.getBfpActivityContext().get("excelTitles");
		List code = (List) this.getBfpActivityContext().get("excelCodes") ;
		JSONArray rows = (JSONArray) this.getBfpActivityContext().get("excelRows") ;
		// writeToExcel expects this layout: the heading string at index 0, the title array at
		// index 1, one value list per row, and a settings map at the end.
		List totalDataList = new ArrayList();
		totalDataList.add("预算信息   (单位:万元)");
		String[]titles = title==null?new String[]{}:(String[]) title.toArray(new String[]{}); 
		totalDataList.add(titles);
		List detailList = new ArrayList();
		Iterator it = null ;
		// If any piece is missing, a single empty row list stands in for the data.
		if(title == null || title.isEmpty() || rows==null || rows.isEmpty() || code == null || code.isEmpty()){
			totalDataList.add(detailList) ;
		}else{
			for(int i=0;i<rows.size();i++){
				detailList = new ArrayList();
				Map row = (Map)rows.get(i) ;
				// Cell values follow the column codes in order, so each row list matches the title
				// array in length. Missing values become "".
				for(it = code.iterator();it.hasNext();){
					String cd = (String)it.next() ;
					detailList.add(row.get(cd)==null?"":row.get(cd)) ;
				}
				totalDataList.add(detailList);
			}
		}
		
		//添加宽度设置等自定义样式控制
		Map setting = new HashMap() ;
		Map widths = new HashMap() ;
		widths.put("科目编码", 10) ;
		widths.put("科目名称", 30) ;
		widths.put("", 25) ;
		setting.put("widths", widths) ;
		setting.put("horizontalFreeze", 2) ;
		totalDataList.add(setting) ;
		try {
			writeToExcel("预算信息",totalDataList,excelFile) ; 
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Only the file name is returned, without the directory.
		addInitData("exportFilePath", excelFile.getName()) ;
	}
	
	
	/**
	 * Writes the data in the layout built by exportToExcelFile to one sheet: a merged heading row,
	 * a grey title row, then data rows with cell formats chosen by value type. Revisions and the
	 * execute view get an extra grouped header row.
	 */
	public void writeToExcel(String sheetName, List data, File file)  
	throws BfpException,IOException{
		AnnualBudgetEditVO vo = (AnnualBudgetEditVO)this.getValueObject() ;
		int version = vo.getVersion() ;
		WritableWorkbook wb = null;
		try {  
			// The workbook is created on the file before validation. Any failure below is rethrown
			// as BfpException, and the finally block closes the workbook if it is still open.
			wb = Workbook.createWorkbook(file);  
			if (!file.isFile())  
			{  
				throw new IllegalArgumentException(  
						"The parameter file is not a normal File,may be it is a directory!");  
			}  
			if (data == null || data.size() <= 0)  
			{  
				throw new IllegalArgumentException("The parameter data is not null!");  
			}  
			System.out.println(new StringBuilder("Exporting excel...").append(sheetName).toString());
			WritableSheet ws = wb.createSheet(sheetName, 0);  
			//输出设置
			Map setting = null ;
			// A trailing Map is taken as display settings and removed from data, so the later size
			// checks count only the heading, titles and rows.
			if(data != null && data.get(data.size()-1) instanceof Map) {
				setting = (Map) data.get(data.size()-1); 
				data.remove(setting) ;
			}
			// Validation: index 0 must be a String, index 1 a String[], and every later entry a
			// List as long as the title array. Anything else aborts the export.
			for(int i=0;i<data.size();i++){  
				if(i>1&&data.get(i) instanceof List&&((List)data.get(i)).size()==((String[])data.get(1)).length){  
				}else if(i==0&&data.get(0) instanceof String){  
				}else if(i==1&&data.get(i) instanceof String[]){  
				}else{  
					throw new BfpException("导出的数据结构不正确,或许列数和数据集的列数不一致！");  
				}  
			}  
			int count = data.size();             //标题以及数据的总行数  
			int colcount =((String[]) data.get(1)).length;  //标题和数据的列数  
			WritableFont headerFont = new WritableFont(WritableFont  
					.createFont("微软雅黑"), 12, WritableFont.BOLD, false,  
					UnderlineStyle.NO_UNDERLINE, Colour.BLACK);  
			WritableCellFormat headerFormat = new WritableCellFormat(headerFont);  
			headerFormat.setAlignment(Alignment.CENTRE);  
			headerFormat.setBorder(Border.ALL, BorderLineStyle.THIN);  
			//普通标题  
			WritableFont titleFont = new WritableFont(WritableFont  
					.createFont("微软雅黑"), 10, WritableFont.BOLD, false,  
					UnderlineStyle.NO_UNDERLINE, Colour.BLACK);  
			WritableCellFormat titleFormat = new WritableCellFormat(titleFont);  
			titleFormat.setAlignment(Alignment.CENTRE);  
			titleFormat.setBorder(Border.ALL, BorderLineStyle.THIN);  
			//高亮标题  
			WritableCellFormat titleFormatBg = new WritableCellFormat(titleFormat);
			titleFormatBg.setBackground(Colour.GRAY_25);
			//普通明细  
			WritableFont detFont = new WritableFont(WritableFont  
					.createFont("微软雅黑"), 9, WritableFont.NO_BOLD, false,  
					UnderlineStyle.NO_UNDERLINE, Colour.BLACK);  
			WritableCellFormat detFormat = new WritableCellFormat(detFont);  
			detFormat.setAlignment(Alignment.CENTRE);  
			detFormat.setBorder(Border.ALL, BorderLineStyle.THIN); 
			//明细数字的格式设置  
			NumberFormat nf =null;
			nf = new NumberFormat("0.00");
			WritableCellFormat doubleFormat = new WritableCellFormat(detFont, nf);  
			doubleFormat.setAlignment(Alignment.RIGHT);  
			doubleFormat.setBorder(Border.ALL, BorderLineStyle.THIN);  
			//整数格式
			NumberFormat nfi = new NumberFormat("###,##0.");
			WritableCellFormat intFormat = new WritableCellFormat(detFont, nfi);  
			intFormat.setAlignment(Alignment.RIGHT);  
			intFormat.setBorder(Border.ALL, BorderLineStyle.THIN);  
			//日期格式  
			DateFormat df = new DateFormat("yyyy-MM-dd");  
			WritableCellFormat dateFormat = new WritableCellFormat(detFont, df);  
			dateFormat.setAlignment(Alignment.CENTRE);  
			dateFormat.setBorder(Border.ALL, BorderLineStyle.THIN);  
			//带时分秒日期格式  
			DateFormat dtf = new DateFormat("yyyy-MM-dd hh:mm:ss");  
			WritableCellFormat datetimeFormat = new WritableCellFormat(detFont, dtf);  
			datetimeFormat.setAlignment(Alignment.CENTRE);  
			datetimeFormat.setBorder(Border.ALL, BorderLineStyle.THIN);  
			//普通文本格式  
			WritableFont NormalFont = new WritableFont(WritableFont.createFont("微软雅黑"), 9);  
			WritableCellFormat normalFormat = new WritableCellFormat(NormalFont);  
			normalFormat.setAlignment(Alignment.LEFT);  
			normalFormat.setBorder(Border.ALL, BorderLineStyle.THIN);  
			Label xlslabel=null; 
			Object cellData=null;  
			List dataList = null;
			int colcount_sum=0;
			if(colcount !=0){
				colcount_sum=colcount-1;//考虑到数组从0开始算，实际列数要少一列。
			}
			// Row 0 is the heading, merged across every column. For example, 80 titles merge
			// columns 0 to 79.
			ws.mergeCells(0, 0, colcount_sum, 0);//单元格合并：起始列，起始行，截止列，截止行 
			ws.addCell(new Label(0, 0, data.get(0).toString(), headerFormat));  
			if (data.get(1) != null && data.get(2) != null) {  
				String[] titles = (String[]) data.get(1);  
				for (int i = 0; i < titles.length; i++) {  
					ws.addCell(new Label(i, 1, titles[i], titleFormatBg));  
				}  
				for (int i = 2; i < count; i++) {  
					dataList = (List) data.get(i);  
					for (int j = 0; j < colcount; j++) {      //设置列宽，注意从0开始算              
						// Every column starts at width 14; the settings widths below override
						// matching columns.
						ws.setColumnView(j, 14);  
						cellData=dataList.get(j);  
						if (cellData != null) {  			
							if(cellData instanceof java.sql.Timestamp){  
								// Dates are shifted by 8 hours (28,800,000 ms) before being
								// written, as the inline comments note.
								Timestamp datetime = new Timestamp(((Timestamp)cellData).getTime() + 60 * 60 * 8 * 1000);//有8小时时差    
								ws.addCell(new jxl.write.DateTime(j, i,datetime, datetimeFormat));
							}else if (cellData instanceof java.util.Date) {  //Excel软件上显示为yyyy-MM-dd格式  
								Date date = new Date(((Date)cellData).getTime() + 60 * 60 * 8 * 1000);//有8小时时差   
								jxl.write.DateTime dateTime = new jxl.write.DateTime(j, i, date, dateFormat);  
								ws.addCell(dateTime);  
							} else if (cellData instanceof java.lang.Integer) {  //右对齐  
								jxl.write.Number number = new jxl.write.Number(j, i, ((Number) cellData).doubleValue(),intFormat);              
								ws.addCell(number);  
							} else if (cellData instanceof java.lang.Double) {  //右对齐  
								jxl.write.Number number = new jxl.write.Number(j, i, ((Number) cellData).doubleValue(), doubleFormat);              
								ws.addCell(number);  
							}else if (cellData instanceof java.math.BigDecimal) {  //右对齐  
								// Non-zero BigDecimals use the two-decimal format. Zero
								// uses the integer format "###,##0.".
								if(((Number) cellData).doubleValue()!=0){
									jxl.write.Number number = new jxl.write.Number(j, i,  ((Number) cellData).doubleValue(),doubleFormat);              
									ws.addCell(number);  
								}else{
									jxl.write.Number number = new jxl.write.Number(j, i,  ((Number) cellData).doubleValue(),intFormat);              
									ws.addCell(number); 
								}
							} else if (cellData instanceof byte[]) {  //图片格式  
								// byte[] and File values are added as images spanning 2 columns
								// and 3 rows, not as cell text.
								WritableImage writableImage = new WritableImage(j, i, 2.0, 3.0, (byte[]) cellData);              
								ws.addImage(writableImage);  
							}else if (cellData instanceof java.io.File) {    
								WritableImage writableImage = new WritableImage(j, i, 2.0, 3.0, (File)cellData);    
								ws.addImage(writableImage);    
							}else{  
								String txt = cellData.toString();  
								xlslabel = new Label(j, i, txt, normalFormat);  //普通文本格式，左对齐。  
								ws.addCell(xlslabel);  
							}  
						} else {  
							xlslabel = new Label(j, i, "", normalFormat);                  
							ws.addCell(xlslabel); 		
						}  	
					}  
				} 
				int verticalFreeze = 2 ;
				String executeInfo = (String)this.getBfpActivityContext().get("executeInfo") ;
				// A revision, or a view with executeInfo "true", gets a group row inserted at row
				// 1, pushing titles and data down one row. The total group spans colNum + 1
				// columns from column 2: columns 2 to 7 with 5, or 2 to 5 with 3. Each month
				// follows in the same block width.
				if(version > 10 || "true".equals(executeInfo)){
					int colNum =  5 ;
					if("true".equals(executeInfo)) colNum = 3 ;
					// Three rows stay frozen here: the heading, the group row and the title row.
					verticalFreeze = 3 ;
					ws.insertRow(1);//插入一行
					xlslabel = new Label(0, 1,"",titleFormatBg);
					ws.addCell(xlslabel);
					ws.mergeCells(0, 1, 1, 1) ;
					xlslabel = new Label(2, 1, "合计", titleFormatBg);  
					ws.addCell(xlslabel);
					ws.mergeCells(2, 1, 2+colNum, 1) ;
					int col = 2+colNum+1 ;
					for(int i=1;i<=12;i++){
						xlslabel = new Label(col, 1, i+"月", titleFormatBg);  
						ws.addCell(xlslabel);
						ws.mergeCells(col, 1, col+colNum, 1) ;
						col += (colNum+1) ;
					}
				}
				// Widths and freeze panes are applied only when a settings map was passed. For
				// example, "科目名称" sets column 1 to 30.
				if(setting!=null){
					List tits = new ArrayList() ;
					Collections.addAll(tits,titles) ;
					Map widths = (Map)setting.get("widths") ;
					Set names = widths.keySet() ;
					for(Iterator it = names.iterator();it.hasNext();)
					{
						String name = (String)it.next() ;
						int width = (Integer)widths.get(name) ;
						if(tits.contains(name)) ws.setColumnView(tits.indexOf(name), width) ;
					}
					SheetSettings st = ws.getSettings() ;
					st.setVerticalFreeze(verticalFreeze) ;
					if(setting.get("horizontalFreeze")!=null)
						st.setHorizontalFreeze((Integer)setting.get("horizontalFreeze")) ;
				}
			}  
			wb.write();  
			wb.close();
			// Clearing wb after closing keeps the finally block from closing it a second time.
			wb = null;  
		} catch (Exception e) {  
			e.printStackTrace();
			// FileNotFoundException gets an extra console note that the export file must be closed
			// before exporting again; the error is still rethrown.
			if(e instanceof java.io.FileNotFoundException)
				System.out.println("导出文件已打开，关闭后才能重新导出。") ;
			throw new BfpException(e.getMessage(), e);
		} finally {
			if (wb != null) {
				try {
					wb.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}  
		System.out.println("exported excel completed.");
	}
	
}
