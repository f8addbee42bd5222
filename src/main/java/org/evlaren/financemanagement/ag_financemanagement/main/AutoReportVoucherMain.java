/*
 * Backs a jqGrid report whose filters, columns and SQL all depend on a voucherType value.
 * initial() runs first and copies request parameters (voucherType, the URL-decoded currentAccount,
 * oids, projectCon, companyCon, voucherDate, type) into the activity context; the condition,
 * title, grid-model and query methods later read them back from there. voucherByDeposit and
 * voucherByNumber list booking or row-number vouchers whose received money still exceeds the money
 * transferred out, salesDaily lists one day's sale transactions of a project, and
 * ProjectMasterPlan lists plan target details. queryDataList builds SQL text from filter values
 * with single quotes doubled and runs it through a DAO cached in the context, once paged and once
 * in full to count rows.
 */
package org.evlaren.financemanagement.ag_financemanagement.main;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.Page;

public class AutoReportVoucherMain extends ReportJqMain {
	/**
	 * Delegates unchanged to the base report class; kept so the behaviour can be overridden here.
	 */
	public void changeCompany() throws BfpException{
		super.changeCompany();
	}

	public void setQeruySchemeParam() throws BfpException{
		super.setQeruySchemeParam();
	}
	
	/**
	 * 获取条件,增加关联组件的数据
	 * @return
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>() ;
		ReportCondition condition = null;
		RelativeVariable variable = new RelativeVariable();
		
		// voucherType is read from the context, so initial() must have stored it; any value other
		// than the two handled below yields an empty condition list.
		String voucherType =(String)this.getBfpActivityContext().get("voucherType");
		// Condition set for the deposit variant: customer name, voucher number and room number,
		// all optional text filters.
		if(!StringUtils.isEmpty(voucherType) && "voucherByDeposit".equals(voucherType)){
			/**
			 * 根据合同/订金汇总编制排报自付
			 */
			//客户名称
			condition = new ReportCondition() ;
			condition.setProperty("cusName") ;
			condition.setLabel("客户名称") ;
			condition.setNullProperty(true);
			condition.setDataType((short)2);
			// currentAccount is already URL-decoded by initial(), so the customer filter is
			// pre-filled with readable text.
			String currentAccount = (String)this.getBfpActivityContext().get("currentAccount");
			if(!StringUtils.isEmpty(currentAccount)){
				condition.setDefalutValue(currentAccount);
			}
			// The property names set here (cusName, voucherId, roomNo) are the keys queryDataList
			// matches on when it reads the submitted filter values.
			conditionList.add(condition);
			
			//单据号
			condition = new ReportCondition() ;
			condition.setProperty("voucherId") ;
			condition.setLabel("单据号") ;
			condition.setNullProperty(true);
			condition.setDataType((short)2);
			conditionList.add(condition);
			
			//房号
			condition = new ReportCondition() ;
			condition.setProperty("roomNo") ;
			condition.setLabel("房号") ;
			condition.setNullProperty(true);
			condition.setDataType((short)2);
			// The room filter is backed by a related lookup that shows each entry's name but
			// submits its code; queryDataList compares that value with room.fcode.
			variable = new RelativeVariable();
			variable.setDisplayProperty("name");
			variable.setHiddenProperty("code");
			condition.setRelativeComp(variable);
			conditionList.add(condition);
		}else if (!StringUtils.isEmpty(voucherType) && "voucherByNumber".equals(voucherType)) {
			/**
			 * 根据排号台账编制排报自付
			 */
			//客户名称
			condition = new ReportCondition() ;
			condition.setProperty("cusName") ;
			condition.setLabel("客户名称") ;
			condition.setNullProperty(true);
			condition.setDataType((short)2);
			String currentAccount = (String)this.getBfpActivityContext().get("currentAccount");
			if(!StringUtils.isEmpty(currentAccount)){
				condition.setDefalutValue(currentAccount);
			}
			conditionList.add(condition);
			
			//单据号
			condition = new ReportCondition() ;
			condition.setProperty("voucherId") ;
			condition.setLabel("单据号") ;
			condition.setNullProperty(true);
			condition.setDataType((short)2);
			conditionList.add(condition);
		}
		return conditionList;
	}
	
	/**
	 * 获取表头
	 */
	public List<ReportQueryTitle> getTableTitle() {
		String voucherType =(String)this.getBfpActivityContext().get("voucherType");
		// salesDaily and ProjectMasterPlan have their own column sets; every other type shares the
		// list built below, with extra columns added for the deposit or row-number variant.
		if("salesDaily".equals(voucherType)){
			return getSaleDailyTitle();
		}else if("ProjectMasterPlan".equals(voucherType)){
			return this.getStaffIndicatorsTitle();
		}else{
			List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>() ;
			ReportQueryTitle tt = new ReportQueryTitle() ;

			// Each column name must equal a column alias in the matching SELECT of queryDataList,
			// otherwise that column stays empty in the grid.
			tt = new ReportQueryTitle();
			tt.setDisplay("认购Oid") ;
			tt.setName("oid") ;
			tt.setWidth(100);
			// The oid column stays hidden but remains in each row, so a selected row can still be
			// identified.
			tt.setHidden(true);
			list.add(tt) ;
			
			tt = new ReportQueryTitle();
			tt.setDisplay("状态") ;
			tt.setName("status") ;
			tt.setWidth(40);
			list.add(tt) ;

			tt = new ReportQueryTitle() ;
			tt.setDisplay("单据号") ;
			tt.setName("voucherId") ;
			tt.setWidth(100);
			list.add(tt) ;
			
			tt = new ReportQueryTitle() ;
			tt.setDisplay("项目") ;
			tt.setName("project") ;
			tt.setWidth(130);
			list.add(tt) ;
			// Booking-date and room columns match the ydrq and roomCode aliases that only the
			// deposit query produces.
			if("voucherByDeposit".equals(voucherType)){
				tt = new ReportQueryTitle() ;
				tt.setDisplay("预定日期") ;
				tt.setName("ydrq") ;
				tt.setWidth(80);
				tt.setFormat("yyyy-MM-dd");
				list.add(tt) ;
				
				tt = new ReportQueryTitle() ;
				tt.setDisplay("房号") ;
				tt.setName("roomCode") ;
				tt.setWidth(80);
				list.add(tt) ;
			}else if("voucherByNumber".equals(voucherType)){
				
			}
			
			tt = new ReportQueryTitle() ;
			tt.setDisplay("客户") ;
			tt.setName("customer") ;
			tt.setWidth(80);
			list.add(tt) ;
			
			tt = new ReportQueryTitle() ;
			tt.setDisplay("联系电话") ;
			tt.setName("tell") ;
			tt.setWidth(100);
			list.add(tt) ;
			
			// The deposit variant shows the booked deposit (dj); the row-number variant shows the
			// row type and the fee owed instead.
			if("voucherByDeposit".equals(voucherType)){
				tt = new ReportQueryTitle() ;
				tt.setDisplay("订金") ;
				tt.setName("dj") ;
				tt.setFormat("##,###.00");
				tt.setAlign("right");
				tt.setWidth(100);
				list.add(tt) ;
			}else if("voucherByNumber".equals(voucherType)){
				tt = new ReportQueryTitle() ;
				tt.setDisplay("排号类别") ;
				tt.setName("rowType") ;
				tt.setWidth(80);
				list.add(tt) ;
				
				tt = new ReportQueryTitle() ;
				tt.setDisplay("应交入会费") ;
				tt.setName("shouldMoney") ;
				tt.setFormat("##,###.00");
				tt.setAlign("right");
				tt.setWidth(100);
				list.add(tt) ;
			}
			
			// haveMoney and haveBackMoney are present in every variant, since both queries compute
			// them and filter on haveMoney > haveBackMoney.
			tt = new ReportQueryTitle() ;
			tt.setDisplay("已收金额") ;
			tt.setName("haveMoney") ;
			tt.setFormat("##,###.00");
			tt.setWidth(100);
			list.add(tt) ;
			
			tt = new ReportQueryTitle() ;
			tt.setDisplay("已转金额") ;
			tt.setName("haveBackMoney") ;
			tt.setFormat("##,###.00");
			tt.setWidth(100);
			list.add(tt) ;
			return list;
		}
	}
	
	
	/**
	 * Column set for ProjectMasterPlan; its names match aliases in that branch's SELECT
	 * (targetName, workContent, workResult, weight, departName, dutyPerson, positName).
	 */
	public List getStaffIndicatorsTitle() {
		List titleList = new ArrayList();
		TableTitle tt = new TableTitle();
		tt.setName("oid");
		tt.setDisplay("hidden");
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("targetName");
		tt.setDisplay("指标名称");
		tt.setWidth(200);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("workContent");
		tt.setDisplay("工作内容");
		tt.setWidth(300);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("workResult");
		tt.setDisplay("工作成果");
		tt.setWidth(200);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("weight");
		tt.setDisplay("权重");
		tt.setWidth(40);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("departName");
		tt.setDisplay("计划部门");
		tt.setWidth(100);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("dutyPerson");
		tt.setDisplay("责任人");
		tt.setWidth(100);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("positName");
		tt.setDisplay("职位");
		tt.setWidth(100);
		titleList.add(tt);
		return titleList;
	}
	
	/**
	 * Column set for salesDaily; names match that branch's aliases such as statusCon,
	 * voucherTypeCon, voucherCon, attachName and roomName.
	 */
	public List getSaleDailyTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>() ;
		ReportQueryTitle tt = new ReportQueryTitle() ;

		tt = new ReportQueryTitle();
		tt.setDisplay("认购Oid") ;
		tt.setName("oid") ;
		tt.setWidth(100);
		tt.setHidden(true);
		list.add(tt) ;
		
		tt = new ReportQueryTitle();
		tt.setDisplay("状态") ;
		tt.setName("statusCon") ;
		tt.setWidth(40);
		list.add(tt) ;

		
		tt = new ReportQueryTitle() ;
		tt.setDisplay("销售类型") ;
		tt.setName("voucherTypeCon") ;
		tt.setWidth(70);
		list.add(tt) ;
		
		tt = new ReportQueryTitle() ;
		tt.setDisplay("单据号") ;
		tt.setName("voucherCon") ;
		tt.setWidth(150);
		list.add(tt) ;
		
		tt = new ReportQueryTitle() ;
		tt.setDisplay("附属") ;
		tt.setName("attachName") ;
		tt.setWidth(60);
		list.add(tt) ;
		
		tt = new ReportQueryTitle() ;
		tt.setDisplay("房屋") ;
		tt.setName("roomName") ;
		tt.setWidth(180);
		list.add(tt) ;
		
		tt = new ReportQueryTitle() ;
		tt.setDisplay("客户") ;
		tt.setName("cusName") ;
		tt.setWidth(90);
		list.add(tt) ;
		// type is the same context value the salesDaily query uses to choose its voucher filter,
		// so the amount columns shown agree with the rows returned.
		String type =(String)this.getBfpActivityContext().get("type");
		
		// saleAmount and saleArea both show contract amount and area; subAmount shows only the
		// subscription amount; any other type adds no amount column.
		if("saleAmount".equals(type) || "saleArea".equals(type)){
			tt = new ReportQueryTitle() ;
			tt.setDisplay("签约金额") ;
			tt.setName("saleAmount") ;
			tt.setFormat("##,###.00");
			tt.setWidth(90);
			list.add(tt) ;
			
			tt = new ReportQueryTitle() ;
			tt.setDisplay("签约面积") ;
			tt.setName("saleArea") ;
			tt.setFormat("##,###.00");
			tt.setWidth(90);
			list.add(tt) ;
		}else if("subAmount".equals(type)){
			tt = new ReportQueryTitle() ;
			tt.setDisplay("认购金额") ;
			tt.setName("subAmount") ;
			tt.setFormat("##,###.00");
			tt.setWidth(90);
			list.add(tt) ;
		}
		return list;
	}

	public BfpDao getBfpDao() throws BfpException{
		// The DAO is created at most once per activity context and then reused from the context
		// under the key bfpDao, so later calls skip the bean factory.
		BfpDao dao = (BfpDao)getBfpActivityContext().get("bfpDao");
		if(dao==null){
			// The DAO is obtained for the current login number.
			dao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
			getBfpActivityContext().put("bfpDao", dao);
		}
		return dao;
	}
	
	/**
	 * 查询
	 */
	@SuppressWarnings("static-access")
	public void search() throws BfpException {
		super.search();
	}
	
	@SuppressWarnings("unchecked")
	public void initial() throws BfpException {
		// The base initialisation runs first; the parameters below are then copied into the
		// context that every other method reads.
		super.initial();
		String voucherType = this.getParameter("voucherType") ;
		if(!StringUtils.isEmpty(voucherType)){
			this.getBfpActivityContext().put("voucherType", voucherType) ;
			// addInitData also passes voucherType to the page.
			this.addInitData("voucherType",voucherType);
		}
		if(!StringUtils.isEmpty(this.getParameter("currentAccount"))){
			try {
				// currentAccount arrives URL-encoded and is decoded as UTF-8, a charset every Java
				// platform must support, before it becomes the customer filter default.
				String currentAccount = URLDecoder.decode(this.getParameter("currentAccount"),"UTF-8");
				this.getBfpActivityContext().put("currentAccount", currentAccount) ;
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		// These five parameters are stored even when absent, so a later read of any of them
		// returns whatever getParameter gave, possibly null.
		this.getBfpActivityContext().put("oids", this.getParameter("oids")) ;
		this.getBfpActivityContext().put("projectCon", this.getParameter("projectCon")) ;
		this.getBfpActivityContext().put("companyCon", this.getParameter("companyCon")) ;
		this.getBfpActivityContext().put("voucherDate", this.getParameter("voucherDate")) ;
		this.getBfpActivityContext().put("type", this.getParameter("type")) ;
		if(!StringUtils.isEmpty(this.getParameter("hideCondition"))){
			this.addInitData("hideCondition",this.getParameter("hideCondition"));
		}
	}
	
	/**
	 * 转义SQL字符串字面量中的单引号
	 */
	private static String escapeSql(String value) {
		// Doubles each single quote so the value can sit inside a quoted SQL literal, e.g. O'Hara
		// becomes O''Hara; null passes through as null.
		return value == null ? null : value.replace("'", "''");
	}
	
	@SuppressWarnings("unchecked")
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException{
	
		String sql ;
		Map rs ;
		
		String voucherType = (String)getBfpActivityContext().get("voucherType") ;
		String oids = (String)getBfpActivityContext().get("oids") ;
		
		String cusName = null ;
		String roomNo = null ;
		String voucherId = null ;
		String company = null ;
		String project = null ;
		String type = null ;
		String workName = null ;
		String checkPer = null ;
		String workStank = null ;
		String gestor = null ;
		String department = null ;
		List lists = null ;
		
		Page page = this.getPager() ;
		int totalNumber = 0 ;
		List datas = null ;
		// Collects the submitted filter values by property name; null or empty values are skipped,
		// so that filter adds no condition.
		if(queryDataList !=null){
			Iterator<ReportQueryData> it = queryDataList.iterator() ;
			ReportQueryData qd ;
			while(it.hasNext()){
				qd = it.next() ;
				if(qd.getQueryValue() != null && !"".equals(qd.getQueryValue())){
					if("cusName".equals(qd.getProperty())){
						cusName = (String)qd.getQueryValue();
					}else if("roomNo".equals(qd.getProperty())){
						roomNo = (String)qd.getQueryValue();
					}else if("voucherId".equals(qd.getProperty())){
						voucherId = (String)qd.getQueryValue();
					}else if("company".equals(qd.getProperty())){
						company = (String)qd.getQueryValue();
					}else if("project".equals(qd.getProperty())){
						project = (String)qd.getQueryValue();
					}else if("workName".equals(qd.getProperty())){
						workName = (String)qd.getQueryValue();
					}else if("workStank".equals(qd.getProperty())){
						workStank = (String)qd.getQueryValue();
					}else if("gestor".equals(qd.getProperty())){
						gestor = (String)qd.getQueryValue();
					}else if("department".equals(qd.getProperty())){
						department = (String)qd.getQueryValue();
					}else if("checkPer".equals(qd.getProperty())){
						checkPer = (String)qd.getQueryValue();
					}
				}
			}
		}
		
		sql="";
		// where starts as "where 1=1" so every optional condition can simply be appended as " and
		// ...".
		String where = " where 1=1 " ;
		rs = new HashMap();
		lists = new ArrayList();
		datas = new ArrayList();
		if (!StringUtils.isEmpty(voucherType)
				&& "voucherByNumber".equals(voucherType)) {
			// In this branch project and company come from the context (projectCon, companyCon),
			// not from submitted filters.
			project = (String) this.getBfpActivityContext().get("projectCon");
			company = (String) this.getBfpActivityContext().get("companyCon");
			String cusNameCon = StringUtils.isEmpty(cusName) ? "" : " and cus.fname ='" + escapeSql(cusName) + "'";
			String voucherIdCon = StringUtils.isEmpty(voucherId) ? "" : " and rowNum.fvoucherId = '" + escapeSql(voucherId) + "' ";
			String companyCon = StringUtils.isEmpty(company) ? "" : " and rowNum.fcompanyOid = '" + escapeSql(company) + "' ";
			String projectCon = StringUtils.isEmpty(project) ? "" : " and rowNum.fproject in  " + StringUtils.commaStrToSqlInValue(escapeSql(project)) ;
			// oids is a comma-separated list of voucher oids to exclude from the result.
			String oidsCon = StringUtils.isEmpty(oids) ? "" : " and rowNum.foid not in " + StringUtils.commaStrToSqlInValue(escapeSql(oids)) ;
			sql = " isnull ((select isnull(sum(trans.fnowMoney),0) from TTransferMoneyLine trans left join TFinanceCollectMakeLine line on trans.fparent=line.foid left join tFinanceCollectMake coll on coll.foid=line.fparent where coll.fstatus in (2,3) and trans.accOid=rowNum.foid),0)";
			// haveMoney sums fhavepayment of payment-book lines with fshouldpayment > 0;
			// haveBackMoney sums transfer lines whose collection header has status 2 or 3.
			sql = "select rowNum.foid oid,pro.fname project,fcontactNumber tell,cus.fname customer,rowNum.fvoucherId voucherId,lot.fname rowType,rowNum.frowNumberFees shouldMoney,"+
				  "  case rowNum.fStatus when 1 then '保存' when 2 then '提交' when 3 then '有效'  when 4 then '回收' when 7 then '作废'  when 8 then '关闭' end status, (select isnull(sum(fhavepayment),0) from tservicecomegobook where fmclassnameoid=rowNum.foid and fshouldpayment>0) haveMoney," +
				  "  isnull ((select isnull(sum(trans.fnowMoney),0) from TTransferMoneyLine trans left join TFinanceCollectMakeLine line on trans.fparent=line.foid left join tFinanceCollectMake coll on coll.foid=line.fparent where coll.fstatus in (2,3) and trans.faccOid=rowNum.foid),0) haveBackMoney from trowNumber rowNum "+
				  " left join Tproject pro on pro.foid=rowNum.fproject "+
				  " left join TSALEOPPORUNITY saleoppo on rowNum.fcustomer=saleoppo.foid "+
				  " left join TLOTTOTYPE lot on lot.foid=rowNum.flottoType "+
				  " left join tcustomer cus on cus.foid=saleoppo.FCUSTOMER "; 
			// Only row-number vouchers with status 3 are listed; the optional conditions follow.
			sql = sql + where +" and rowNum.fstatus=3 "+ cusNameCon + companyCon+projectCon+voucherIdCon+oidsCon;
			// The query is wrapped because the computed aliases cannot be used in its own WHERE;
			// e.g. haveMoney 5000 with haveBackMoney 3000 is kept, while 5000 with 5000 is
			// dropped.
			sql = "select * from ("+ sql +") dd where dd.haveMoney>dd.haveBackMoney";
			// One call returns the current page ordered by voucherId then oid; the unpaged call
			// that follows fetches every matching row, and its size becomes totalNumber.
			datas = this.getBfpDao().findBySQLPage(sql, " voucherId,oid ", page.getPageSize(), page.getCurrentPage());
			lists = this.getBfpDao().findBySQLMap(sql, null);
			rs.put("rows", datas);
		} else if (!StringUtils.isEmpty(voucherType)
				&& "voucherByDeposit".equals(voucherType)) {
			project = (String) this.getBfpActivityContext().get("projectCon");
			company = (String) this.getBfpActivityContext().get("companyCon");
			String cusNameCon = StringUtils.isEmpty(cusName) ? "" : " and cus.fname ='" + escapeSql(cusName) + "'";
			String roomNoCon = StringUtils.isEmpty(roomNo) ? "" : " and room.fcode ='" + escapeSql(roomNo) + "'";
			String voucherIdCon = StringUtils.isEmpty(voucherId) ? "" : " and book.fvoucherId = '" + escapeSql(voucherId) + "' ";
			String companyCon = StringUtils.isEmpty(company) ? "" : " and book.fcompanyOid = '" + escapeSql(company) + "' ";
			String projectCon = StringUtils.isEmpty(project) ? "" : " and book.fproject in  " + StringUtils.commaStrToSqlInValue(escapeSql(project)) ;
			String oidsCon = StringUtils.isEmpty(oids) ? "" : " and book.foid not in " + StringUtils.commaStrToSqlInValue(escapeSql(oids)) ;
			// Same shape as the row-number query, but over booking vouchers joined to room, with
			// booking date, deposit and room code added.
			sql = "select book.foid oid,pro.fname project,case book.fstatus when 1 then '保存' when 2 then '提交' when 3 then '有效'  when 4 then '回收' when 7 then '作废'  when 8 then '关闭' end status, book.fVoucherId voucherId,cus.fname customer,cus.FLINKTEL tell,book.fscheduledDate ydrq,book.fsubscription dj,room.fcode roomCode,"
					+ "  (select isnull(sum(fhavepayment),0) from tservicecomegobook where fmclassnameoid=book.foid and fshouldpayment>0) haveMoney,"
					+ "  isnull ((select isnull(sum(trans.fnowMoney),0) from TTransferMoneyLine trans left join TFinanceCollectMakeLine line on trans.fparent=line.foid left join tFinanceCollectMake coll on coll.foid=line.fparent where coll.fstatus in (2,3) and trans.faccOid=book.foid),0) haveBackMoney from tBookingVoucher book "
					+ " left join Tproject pro on pro.foid=book.fproject "
					+ " left join tSaleOpporunity saleoppo on book.FSALEOPPORUNITY=saleoppo.foid "
					+ " left join troom room on book.froom=room.foid "
					+ " left join TCUSTOMER cus on saleoppo.FCUSTOMER=cus.foid ";
			// Booking vouchers with status 3 or 8 are listed.
			sql = sql + where  +" and book.fstatus in(3,8) "+ cusNameCon + companyCon+projectCon+roomNoCon+voucherIdCon+oidsCon;
			sql = "select * from ("+ sql +") dd where dd.haveMoney>dd.haveBackMoney";
			datas = this.getBfpDao().findBySQLPage(sql, " voucherId,oid ", page.getPageSize(), page.getCurrentPage());
			lists = this.getBfpDao().findBySQLMap(sql, null);
			rs.put("rows", datas);
		} else if (!StringUtils.isEmpty(voucherType)
				&& "salesDaily".equals(voucherType)) {
			project = (String) this.getBfpActivityContext().get("projectCon");
			company = (String) this.getBfpActivityContext().get("companyCon");
			type = (String) this.getBfpActivityContext().get("type");
			String voucherDate = (String) this.getBfpActivityContext().get("voucherDate");

			// voucherType is reused here to hold an SQL fragment: contracts (type 3) for
			// saleAmount or saleArea; for subAmount, subscriptions (type 2) plus contracts with no
			// type-2 subscription as source; otherwise only transaction lines with fnumber < 0.
			if ("saleAmount".equals(type) || "saleArea".equals(type))
				voucherType = " and sale.fsaleVoucherType=3 ";
			else if ("subAmount".equals(type))
				voucherType = " and (sale.fsaleVoucherType=2 or (sale.fsaleVoucherType=3  and 0=isnull((select count(subv.foid) from tsubscribev subv where subv.foid=sale.fSrcVoucherOid and subv.fsaleVoucherType=2),0.00)))";
			else 
				voucherType = " and sub.fnumber<0 ";

			// Each row is one transaction-history line joined to its sale voucher, customer and
			// room; saleAmount and subAmount both come from famount, with null read as 0.00.
			sql = "select sale.foid oid,"+
			      "case sale.fStatus when 1 then '保存' when 2 then '提交' when 3 then '有效'   when 8 then '关闭'  end statusCon, "+
			      "cus.fname cusName,"+
			      "sale.fvoucherId voucherCon,"+
			      "room.fname roomName, "+
			      "case sale.fsalevoucherType when 2 then '认购' when 3 then '签约' end voucherTypeCon, "+
			      "case sub.fattach when 1 then '是' else '否' end attachName,"+
			      "sub.fbuildArea saleArea,"+
			      "isnull(sub.famount,0.00) saleAmount,"+
			      "isnull(sub.famount,0.00) subAmount,"+
			      "sub.fremark remark   "+
			      "from TSaleVoucherTransactionHistory sub "+
			      " left join TSUBSCRIBEV sale on sub.fSaleVoucherOid=sale.fOid "+
			      " left join TSALEOPPORUNITY saleOp on saleOp.foid=sale.fsaleOpporunity"+
			      " left join tcustomer cus on cus.foid=saleOp.fcustomer "+
			      " left join troom room on sub.froom=room.foid "+
			      "where sub.froomAmount<>0 and sale.fproject='"+escapeSql(project)+"'"
					+ " and sub.fHandleDate='" + escapeSql(voucherDate) + "'"
					+ voucherType;
			datas = this.getBfpDao().findBySQLPage(sql, " voucherCon,oid ", page.getPageSize(), page.getCurrentPage());
			lists = this.getBfpDao().findBySQLMap(sql, null);
			rs.put("rows", datas);
		}else if(!StringUtils.isEmpty(voucherType) && "ProjectMasterPlan".equals(voucherType)){
			company = (String) this.getBfpActivityContext().get("companyCon");
			// The target-name, work-content, staff and position filters match substrings through
			// LIKE '%...%'; the department filter must match exactly.
			String workNameCon = StringUtils.isEmpty(workName) ? "" : " and detail.ftargetName  like '%" + escapeSql(workName) + "%'";
			String workStankCon = StringUtils.isEmpty(workStank) ? "" : " and detail.FworkContent like '%" + escapeSql(workStank)+"%'";
			String gestorCon = StringUtils.isEmpty(gestor) ? "" : " and staff.Tname like '%" + escapeSql(gestor)+"%'";
			String checkPerCon = StringUtils.isEmpty(checkPer) ? "" : " and posit.fname like '%" + escapeSql(checkPer)+"%'";
			String departmentCon = StringUtils.isEmpty(department) ? "" : " and line.fresponseDepart ='" + escapeSql(department) + "'";
			// The company filter here goes straight into where and is applied to the plan header
			// (line.fCompanyOid).
			if(!StringUtils.isEmpty(company)){
				where = where + " and line.fCompanyOid='"+escapeSql(company)+"'";
			}
			where = where+ workNameCon + workStankCon 
						 + gestorCon + departmentCon
						 + checkPerCon;
			// STUFF(... FOR XML PATH('') ,1,1,'') joins the names of the check or evaluate staff
			// with commas and removes the leading one, e.g. ",A,B" becomes "A,B".
			sql = "select detail.fId id,detail.fOid oid, company.FNAME companyUnit, depart.FNAME responseDepart, staff.TNAME dutyPerson,depart.fname departName, detail.FTARGETNAME targetName, detail.FworkContent workContent, detail.FWORKRESULT workResult, detail.fweight weight,"
				  +"posit.fname positName, STUFF((select ','+TNAME from TSYSCORESTAFF"
				  +" left join TComPlanOutlineDetailCheckPersonRel rel on rel.fComPlanOutlineDetailOid = detail.fOid where TOID = rel.fStaffOid for xml path ('')),1,1,'') checkPerson,"
				  +" STUFF((select ','+TNAME from TSYSCORESTAFF left join TComPlanOutlineDetailEvaluatePersonRel evaluatePersonRel"
				  +" on evaluatePersonRel.fComPlanOutlineDetailOid = detail.fOid where TOID = evaluatePersonRel.fStaffOid for xml path ('')),1,1,'') evaluatePerson"
				  +" from TCOMPLANOUTLINEDETAIL detail"
				  +" left join TCOMPLANOUTLINE line on line.fOid = detail.fParent"
				  +" left join TORGUNIT company on company.FOID = line.fcompanyUnit"
				  +" left join TORGUNIT depart on depart.FOID = line.fresponseDepart"
				  +" left join TORGUNIT posit on posit.FOID = line.fposition"
				  +" left join TSYSCORESTAFF staff on staff.TOID = line.FDUTYPERSON  "
				  + where + " and line.fstatus=3  ";
			sql = "select * from ("+ sql +") dd ";
			// Page size Integer.MAX_VALUE at page 1 returns every plan row on one page, ordered by
			// company then oid.
			datas = this.getBfpDao().findBySQLPage(sql, " companyUnit,oid ", Integer.MAX_VALUE, 1);
			lists = this.getBfpDao().findBySQLMap(sql, null);
		}
		// totalNumber is the count of the unpaged result; with an unknown voucherType both lists
		// stay empty, so the total is 0 and no rows are returned.
		rs.put("totalNumber", lists.size());
		rs.put("rows", datas);
		
		totalNumber = (rs == null || rs.get("totalNumber") == null)?0 : (Integer)rs.get("totalNumber");
		// The pager receives the total and recalculates its page figures before the current page
		// of rows is returned.
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		return (List)(rs ==null? null: rs.get("rows"));
	}
	/**
	 * 在前台显示页面增加footer、rownumbers、multiselect的显示
	 */
	public JSONObject getJqGridModel(JSONObject params) throws BfpException{
		// Grid settings start from the base model; by default the grid shows a footer and
		// selection check boxes but no row numbers.
		JSONObject setting = super.getJqGridModel(params);
		setting.put("footer", true);
		setting.put("rownumbers", false);
		setting.put("multiselect", true);
		String voucherType =(String)this.getBfpActivityContext().get("voucherType");
		// The salesDaily view is read-only, so it swaps selection boxes for row numbers.
		if("salesDaily".equals(voucherType)){
			setting.put("rownumbers", true);
			setting.put("multiselect", false);
		}
		return setting;
	}
	public int getPageSize(){
		// Reports Integer.MAX_VALUE as the page size, the same no-limit value the
		// ProjectMasterPlan query passes directly.
		return Integer.MAX_VALUE;
	}
	
	
}
