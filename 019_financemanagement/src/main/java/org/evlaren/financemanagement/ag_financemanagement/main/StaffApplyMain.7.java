package org.evlaren.financemanagement.ag_financemanagement.main;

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
import org.evlaren.calculationmanagement.budgetedit.main.IBudgetSubjectBookMain;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.costmanagement.constant.BillVoucherManagerCon;
import org.evlaren.costmanagement.dynamicscost.main.IAssignMain;
import org.evlaren.costmanagement.dynamicscost.main.ProductAssignPSubjectHdvoucherMain;
import org.evlaren.financemanagement.dg_financemanagement.vo.StaffApplyLineVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.StaffApplyVO;
import org.evlaren.messagecenter.engine.event.Event;
import org.evlaren.messagecenter.engine.event.EventEngine;
import org.evlaren.messagecenter.engine.event.ImportDataRelationHandler;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.Page;

public class StaffApplyMain extends ProductAssignPSubjectHdvoucherMain implements IStaffApplyMain, IAssignMain, IBudgetSubjectBookMain {
    
	/**
	 * 查询申请人（非合同费用申请时为供应商）尚未核销完的借款
	 */
	protected List getUnVerificationList() throws BfpException 
	{
		StaffApplyVO vo = (StaffApplyVO)this.getValueObject();
		StaffVO staff = vo.getApplier();
		String dateCond = "";
		String entityCon = "";
		vo.getOprStatus(); 

		// For non-contract applications the open loans are looked up by the chosen provider;
		// otherwise they are looked up by the applicant.
		if ("StaffApplyNoContract".equals(this.getMActivity().getCode())){
			String noProviderDirectory = SystemParametersUtil.getInstance().getValue("noProviderDirectory");
			// The provider is only required when parameter noProviderDirectory is "1"; when it is
			// not, a missing provider still fails at getOid below with a NullPointerException.
			if (StringUtils.isNotEmpty(noProviderDirectory) && "1".equals(noProviderDirectory)) {
				if (vo.getProviderDirectory() == null) {
					throw new BfpException("请选择供应商!");
				}
			}
			entityCon = vo.getProviderDirectory().getOid();
		}else{
			entityCon = staff.getOid();
		}

		String applyUnit = vo.getApplyUnit() == null ? "" :vo.getApplyUnit().getOid();
		// Keeps only loans whose repaid total differs from the paid-out amount, meaning not yet
		// fully written off. paybackMoney is the negated sum over the book rows with a negative
		// should-pay amount: rows of -300 and -200 give 500.
		String sql = new StringBuilder("SELECT * from (").
				append("\tSELECT jk.fborrowUse as borrowUse ,jk.fVoucherId voucherID,convert(varchar(10),jk.fVoucherDate,120)  voucherDate,fborrowAmount borrowMoney,book.FhavePayment haveBorrowMoney,").
				append("\t(SELECT -sum(FhavePayment) from TSERVICECOMEGOBOOK ac where ac.fmclassNameOid=book.fmclassNameOid and ac.FshouldPayMent<0) as paybackMoney").
				append("\tfrom TSTAFFBORROW jk,TSERVICECOMEGOBOOK book ").
				append("\twhere jk.foid=book.fmclassNameOid and book.FshouldPayMent>0 and jk.fborrowUnit='").
				append(sqlText(applyUnit)).append("' and book.ENTITYOID=").append("'"+sqlText(entityCon)+"'").append(dateCond).
				append("\t) v where v.paybackMoney<>haveBorrowMoney and haveBorrowMoney>0").toString();
		
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",this.getLoginNo());
		// Integer.MAX_VALUE as the page size with page 1 returns every row in one page.
		List rs = dao.findBySQLPage(sql,"voucherID",Integer.MAX_VALUE, 1);
		
		return rs;
	}
	
	/**    
	 * 
	 * 函数功能说明：显示供应商的应收款项
	 */
	public void showUnVerificationList() throws BfpException 
	{
		// 获取供应商的应收款项列表
		List list = getUnVerificationList();
		List titles = getStaffBorrowListTitles("");
		this.getBfpActivityContext().put("unVerificationLineList", list);
		this.getBfpActivityContext().put("unVerificationLineTitles", titles);
	}
	
	@Override
	protected JSONObject getJqGridJsonData(JSONObject params,
			Collection dataList, Page page) throws BfpException {
		JSONObject datas = super.getJqGridJsonData(params, dataList, page);
		
		// The budget detail grid only gets the highlight colour; the per-row payment lookup below
		// is skipped for it.
		if("budgetExecuteDetailLine".equals(params.get("name"))){
			JSONArray list = (JSONArray)datas.get("rows");
			for(int i=0;i<list.size();i++){
				JSONObject sd = (JSONObject)list.get(i);
				sd.put("evaluatePersonColor", "#FAFAD2");
			}
			return datas;
		}
		
		JSONArray list = (JSONArray)datas.get("rows");
		for(int i=0;i<list.size();i++){
			JSONObject sd = (JSONObject)list.get(i);
			
			String oid = (String)sd.get("oid");
			sd.put("evaluatePersonColor", "#FAFAD2");
			
			
			// Sums current payments on payment bills with status 2 or 3 that are tied to this
			// row's book entries; isnull makes an empty result read as 0.00 rather than null.
			String sql = new StringBuilder(" SELECT isnull(SUM(FnowPayment), 0.00) finAmount")
										.append(" FROM TFinancePayMakeLine line")
										.append(" LEFT JOIN TFinancePayMake make ON make.fOid = line.fParent ")
										.append(" WHERE make.fStatus IN (2, 3)")
										.append(" AND line.fBookOid IN ( SELECT foid FROM TSERVICECOMEGOBOOK book WHERE fmclassNameOid='")
										.append(sqlText(oid)).append("') ")
										.toString();
			List rs = this.findBySQLMap(sql);
			if(CollectionUtils.isNotEmpty(rs)){
				Map map = (Map) rs.get(0);
				BigDecimal finAmount = (BigDecimal) (map.get("finAmount")==null ? BigDecimal.ZERO :map.get("finAmount"));
				sd.accumulate("addInfo.finAmount", finAmount);
			}
		}
		return datas;
	}
	
	@Override
	protected JSONObject getJqGridJsonData(JSONObject params,
			Collection dataList, Page page, String property, MActivity mActivity)
			throws BfpException {
		JSONObject json = super.getJqGridJsonData(params, dataList, page, property,mActivity);
		StaffApplyVO vo= (StaffApplyVO)getValueObject();
		
		// Subject labels are rewritten only when oprStatus is 0.
		if(vo.getOprStatus()==0){
			List list = (List)json.get("rows");

			if(list !=null && !list.isEmpty()){
				for(int i=0;i<list.size();i++){
					JSONObject js1 = (JSONObject)list.get(i);
					String oid = (String)js1.get("oid");
					String sql =new StringBuilder( "select (ISNULL(psub.FACCTCODE, csub.FACCTCODE) +':'+ISNULL(psub.FACCTNAME, csub.FACCTNAME)) name ")
												.append(" from TStaffApplyLine line ")
												.append(" left join tCmpAndProAccountLine csub on line.fsubjectC=csub.fOid ")
												.append(" left join tProjectAccountLine psub on line.fsubjectP=psub.fOid ")
												.append(" where line.fOid='").append(sqlText(oid)).append("'").toString();
					
					List names = (List)InvokeCtrlService("findBySQL",sql,String.class);
					if(names !=null && !names.isEmpty()){
						List name = (List)names.get(0);
						if(name !=null && !name.isEmpty()){
							String code = (String)name.get(0);
							// Only one column gets the code:name label, the project subject first;
							// a row with neither column is left as it is.
							if(js1.get("projectSubject") !=null){
								js1.remove("projectSubject");
								js1.accumulate("projectSubject", code);
							}else if(js1.get("companySubject") !=null){
								js1.remove("companySubject");
								js1.accumulate("companySubject", code);
							}
						}
					}
				}
			}
		}
		return json;
	}
	
	public void budgetExecuteDetail() throws BfpException {
		this.setUiEvent(true);
		
		this.getBfpActivityContext().put("budgetExecuteDetailList", getBudgetExecuteDetailList());
		this.getBfpActivityContext().put("budgetExecuteDetailTitle", getBudgetExecuteDetailTitle());
	}
	
	public List getBudgetExecuteDetailTitle()
	{
		List titleList = new ArrayList();
		TableTitle tt = new TableTitle();
		tt.setName("oid");
		tt.setDisplay("hidden");
		tt.setWidth(0);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("rowid");
		tt.setDisplay("hidden");
		tt.setWidth(0);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("rowindex");
		tt.setDisplay("hidden");
		tt.setWidth(0);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("budgetSubject");
		tt.setDisplay("预算科目");
		tt.setWidth(150);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("fyear");
		tt.setDisplay("年度");
		tt.setWidth(60);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("fmonth");
		tt.setDisplay("月");
		tt.setWidth(40);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("budgetAmount");
		tt.setDisplay("预算金额");
		tt.setWidth(100);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("budgetExecute");
		tt.setDisplay("累计已执行金额");
		tt.setWidth(100);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("budgetEnd");
		tt.setDisplay("剩余未使用金额");
		tt.setWidth(100);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("costSubject");
		tt.setDisplay("成本科目");
		tt.setWidth(150);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("evaluatePerson");
		tt.setDisplay("本次报销金额");
		tt.setWidth(100);
		titleList.add(tt);
		
		return titleList;	
	}
	
	/**
	 * 按申请单的公司、项目或部门及办理月份查询预算本，并与各明细行的成本科目对应
	 */
	public List getBudgetExecuteDetailList() throws BfpException
	{
		// parseModeal runs before the value object is read, so the request data is in the object
		// first.
		parseModeal();
		StaffApplyVO vo = (StaffApplyVO) this.getValueObject();
		Map map = new HashMap();
		if(vo!=null&&vo.getStaffApplyLine()!=null)
		{
			String sql = null;
			String sqlw = "";
			
			// Company and apply unit are dereferenced without a null check, so both must be set.
			String where = new StringBuilder(" where 1=1 ")
										.append(" and  book.fCompanyOid='").append(sqlText(vo.getCompany().getOid())).append("' ").toString();

			String subjectName = "";
			// With a project, both the budget book and the subject table are matched on the
			// project; without one, only books with no project are read and company subjects are
			// used.
			if(vo.getProject()!=null)
			{
				sqlw = " select FBUDGETITEMS from tProjectAccountLine where foid in ";
				subjectName+= ",costSubject=( select top 1 b.name from ( select FBUDGETITEMS,FACCTCODE+':'+FACCTNAME name from tProjectAccountLine where foid  in ";
				
				where +=new StringBuilder(" and book.fproject ='")
												.append(sqlText(vo.getProject().getOid())).append("' ").toString();
			}else
			{
				sqlw = " select FBUDGETITEMS from tCmpAndProAccountLine where foid in ";	
				subjectName+=",costSubject=( select top 1  b.name from ( select FBUDGETITEMS,FACCTCODE+':'+FACCTNAME name from tCmpAndProAccountLine where foid in ";
				
				where +=new StringBuilder(" and book.fproject  is  null ").toString();
			}
			
			if(vo.getDepartment()!=null)
			{
				where +=new StringBuilder(" and book.fdepartment='").append(sqlText(vo.getDepartment().getOid())).append("'").toString();
			}else
			{
				where +=new StringBuilder(" and book.fdepartment is null ").toString();
			}
			
			Calendar cal = Calendar.getInstance();
			// getHandleDate must not be null. Calendar months start at 0, so a handle date in
			// March queries fmonth 3.
			cal.setTime(vo.getHandleDate());
			int year = cal.get(Calendar.YEAR);
			int month = cal.get(Calendar.MONTH)+1;
			where +=new StringBuilder(" and book.fyear='").append(year).append("' and book.fmonth='").append(month).append("' ").toString();
			
			Collection coll = vo.getStaffApplyLine();
			String subjectWhere = "";
			Iterator it = coll.iterator();
			while(it.hasNext())
			{
				StaffApplyLineVO subjectLine = (StaffApplyLineVO)it.next();
				// Lines with oprStatus 3 are left out both here and in the matching loop below.
				if(subjectLine.getOprStatus()!=3)
				{
					if(vo.getProject()!=null)
					{
						subjectWhere +=new StringBuilder("'").append(sqlText(subjectLine.getProjectSubject().getOid())).append("',").toString();
					}else
					{
						subjectWhere +=new StringBuilder("'").append(sqlText(subjectLine.getCompanySubject().getOid())).append("',").toString();
					}
				}
			}
			// With no remaining lines, no subject filter is added and every book row for the
			// company, project, department and month is read.
			if(!"".equals(subjectWhere))
			{
				// Drops the trailing comma: "'a','b'," becomes "'a','b'".
				subjectWhere = subjectWhere.substring(0, subjectWhere.length()-1);
				// subjectName is built but never used in the query below.
				subjectName+=new StringBuilder("  ( ").append(subjectWhere).append(" ) ) b where b.FBUDGETITEMS=budgetS.foid ) ").toString();
				
				sqlw +=new StringBuilder("  ( ").append(subjectWhere).append(" )").toString();
				where +=new StringBuilder(" and book.fsubject in (").append(sqlw).append(")").toString();
			}
			
			sql = new StringBuilder("select budgetS.foid budgetOid, budgetS.fcode+':'+budgetS.fname  budgetSubject,book.fyear,book.fmonth,book.fbudgetAmount budgetAmount,(book.fusedBudgetAmount+book.fusingBudgetAmount) budgetExecute,book.fbudgetAmount-(book.fusedBudgetAmount+book.fusingBudgetAmount) budgetEnd ")
						 .append(" from tAnnualBudgetBook  book ")
						 .append(" left join TBudgetItems budgetS on  book.fsubject=budgetS.fOid")
						 .append( where).append(" and book.fpartA='").append(sqlText(vo.getApplyUnit().getOid())).append("'").toString();
			BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",this.getLoginNo());
			List rs = dao.findBySQLPage(sql,"budgetOid",Integer.MAX_VALUE, 1);
			
			
			List list = new ArrayList();
			int index = 1;
			Iterator it1 = coll.iterator();
			while(it1.hasNext())
			{
				StaffApplyLineVO subjectLine = (StaffApplyLineVO)it1.next();
				if(subjectLine.getOprStatus()!=3)
				{
					if(vo.getProject()!=null)
					{
						// A line whose subject has no budget item yields no row. Each matching
						// book row yields one row per line.
						if(subjectLine.getProjectSubject().getBudgetItems()!=null&&rs!=null)
						{
							Iterator its = rs.iterator();
							while(its.hasNext())
							{
								Map map1 = (Map)its.next();
								String costSubject = (String)map1.get("budgetOid");
								if(subjectLine.getProjectSubject().getBudgetItems().getOid().equals(costSubject))
								{
									map1.put("oid", subjectLine.getOid());
									map1.put("rowid", subjectLine.getOid());
									map1.put("costSubject", subjectLine.getProjectSubject().getCode()+":"+subjectLine.getProjectSubject().getName());
									map1.put("evaluatePerson", subjectLine.getApplyAmount()==null?BigDecimal.ZERO:subjectLine.getApplyAmount());
									// Copies the map, because the same map in rs is overwritten
									// when the next line matches the same budget item.
									list.add(new HashMap(map1));
								}
							}
							
						}

					}else
					{
	
						if(subjectLine.getCompanySubject().getBudgetItems()!=null&&rs!=null)
						{
							Iterator its = rs.iterator();
							while(its.hasNext())
							{
								Map map1 = (Map)its.next();
								String costSubject = (String)map1.get("budgetOid");
								if(subjectLine.getCompanySubject().getBudgetItems().getOid().equals(costSubject))
								{
									map1.put("oid", subjectLine.getOid());
									map1.put("rowid", subjectLine.getOid());
									map1.put("costSubject", subjectLine.getCompanySubject().getCode()+":"+subjectLine.getCompanySubject().getName());
									map1.put("evaluatePerson", subjectLine.getApplyAmount()==null?BigDecimal.ZERO:subjectLine.getApplyAmount());
									list.add(new HashMap(map1));
								}
							}
						}
					}
	
					
				}
			}
			return list;
		}
		// Returns null, not an empty list, when there is no value object or it has no lines.
		return null;
	}
	
	/**
	 * 导入前注册关联属性查询事件：查询员工、部门时去掉最后的公司条件，然后执行导入。
	 */
	@Override
	public void importDataFromExcel(){
		//数据库搜索主从表关联属性值事件接口
		EventEngine.instance().addEventListener(this.getLoginNo(),
				new ImportDataRelationHandler(){
					//<根据属性查询的结果，根据属性值和属性查询类查询属性值的对象>
					public List on(Event event, String mClassCode, String[] wherePropertyCodes, Object[] whereValues, IBfpValueObject vo, IBfpDao dao) {
						try {
							// Only Staff and Department lookups whose last condition is
							// company.oid lose that condition, so imported people and departments
							// are matched without the company filter; all other lookups pass
							// through unchanged.
							if(wherePropertyCodes!=null && whereValues!=null && wherePropertyCodes[wherePropertyCodes.length-1].equals("company.oid")&&
									("StaffVO".equals(mClassCode) || "DepartmentVO".equals(mClassCode))){
								// The copy relies on company.oid being the last code: once it is
								// skipped, i stops at length-2, so the last slot is never written
								// and the arrays stay aligned. For codes {"name","company.oid"}
								// the result is {"name"}.
								String[] wherePropertyCodes_temp = new String[wherePropertyCodes.length-1];
								boolean hasRemove = false;
								for(int i=0;i<wherePropertyCodes.length;i++){
									if(hasRemove || !wherePropertyCodes[i].equals("company.oid")){
										wherePropertyCodes_temp[i] = wherePropertyCodes[i];
									}else{
										hasRemove= true;
									}
								}
								hasRemove = false;
								// Mirrors the code trimming by dropping the last value by
								// position, so code i keeps value i. For values {"Tom","c1"} the
								// result is {"Tom"}.
								Object[] whereValues_temp = new String[whereValues.length-1];
								for(int i=0;i<whereValues.length;i++){
									if(hasRemove || (i+1 != whereValues.length)){
										whereValues_temp[i] = whereValues[i];
									}else{
										hasRemove= true;
									}
								}
								return dao.findByProperties(mClassCode, wherePropertyCodes_temp, whereValues_temp, null, null, null);
							}
							return dao.findByProperties(mClassCode, wherePropertyCodes, whereValues, null, null, null);
						} catch (SysException e) {
							e.printStackTrace();
						}
						return null;
					}
				});
		// The listener must be registered before the parent import runs, or relation lookups
		// during the import would not see it.
		super.importDataFromExcel();
	}
	
	/**
	 * 子类重载此方法对导入数据进行加工处理，父类调用此方法将加工处理后的数据进行解析转为对象集合
	 * ，包含父表域从表
	 * 
	 * @param dataMap
	 *            类名.属性名:Map(行号:数据)
	 * @throws BfpException
	 */
	@Override
	public void  handleGetImportDataMap(Map dataMap) throws BfpException{
		super.handleGetImportDataMap(dataMap);
		if(dataMap!=null){
			Map mainMap = (Map)dataMap.get("StaffApply");//获取对应的主表的属性集
			Map lineMap =  (Map)dataMap.get("StaffApply.StaffApplyLine");//获取对应从表的属性集
			// Throws a NullPointerException if the file has no line sheet, or if _dataRowCount is
			// missing.
			int rowCount = (Integer)lineMap.get("_dataRowCount");//获取从表的总行数
			List dateList = (List)mainMap.get("voucherDate");//获取主表的凭证日期集
			// A findDate column already in the import wins; otherwise every line row gets the
			// first voucher date of the header sheet. For 3 line rows and a voucher date of d,
			// findDate becomes [d, d, d].
			if(!lineMap.containsKey("findDate") && dateList!=null && !dateList.isEmpty()){
				String voucherDate = (String)dateList.get(0);//获取凭证日期
				List findDateList = new ArrayList();//声明仅含有一种属性值的集合
				for(int i=0;i<rowCount;i++){		//按从表行数循环
					findDateList.add(voucherDate);//每行添加凭证日期
				}
				lineMap.put("findDate",findDateList);//添加字段名为findDate的集合
			}
			List expenseTypeList = (List)mainMap.get("expenseType");//获取费用类型集
			if(expenseTypeList!=null){ //费用类型集不为空时
				// Names are replaced in place in the shared map, so the parent parsing that runs
				// afterwards sees the bill's own names.
				for(int i=0;i<expenseTypeList.size();i++){//将导入的费用类型名称转换为单据使用的名称
					if("对公付款".equals(expenseTypeList.get(i))){
						expenseTypeList.set(i,"非合同费用申请");
					}else if("员工报销".equals(expenseTypeList.get(i))){
						expenseTypeList.set(i,"费用报销");
					}
				}
			}
		}
	}
	
	/**
	 * 行导入时按菜单类型使用对应的导入模板
	 */
	@Override
	public void exportTemplateFile() throws BfpException 
	{
		if("row".equals(this.getParameter("grid"))){
			
			// MmenuType 1 and 3 each have their own row template; any other menu type uses the
			// parent's template.
			if("1".equals(this.getParameter("MmenuType"))){
				addInitData("exportFilePath", "StaffApplyTemplate.xlsx");
			}else if("3".equals(this.getParameter("MmenuType"))){
				addInitData("exportFilePath", "StaffApplyNoContractTemplate.xlsx");
			}else{
				super.exportTemplateFile();
			}
			
		} else{
			super.exportTemplateFile();
		}
	}
	
	@Override
	public Map<String, String[]> getExcelExceptMap() 
	{
		return super.getExcelExceptMap();
	}

	@Override
	public Map<String, String[]> getExcelIncludeMap() 
	{
		return super.getExcelIncludeMap();
	}

	@Override
	public Map getJqGridData(String property) throws BfpException {
		if ("publicInvoiceLine".equals(property)) {
			Collection dataList = this.getPublicInvoiceLineList();
			this.getBfpActivityContext().put("publicInvoiceLineList", dataList);
		} 

	   return super.getJqGridData(property);
	}
	
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		// A non-empty property in params takes precedence over the request parameter.
		String property = this.getParameter("property")==null?"":this.getParameter("property");
		property = StringUtils.isEmpty(params.getString("property"))?property:params.getString("property");
		
		if ("publicInvoiceLine".equals(property)){
			List titles = (List) this.getBfpActivityContext().get((String)params.getString("titleKey"));
			// The title list is built once and cached in the activity context under titleKey.
			if(titles == null){
				titles = BillVoucherManagerCon.getTitleList("StaffApply");
				this.getBfpActivityContext().put((String)params.getString("titleKey"), titles );
			} 
		}
		
	   return super.getJqGridModel(params);
	}
	
	/**
	 * 将值转为SQL字符串字面量内容（单引号加倍）
	 */
	private static String sqlText(Object value) {
		// Doubles single quotes so the value stays inside a quoted SQL literal; a null value stays
		// null and then appears as the text null inside the quotes.
		return value == null ? null : value.toString().replace("'", "''");
	}
	
}
