/*
 * Supports a voucher that settles agent fees against property subscriptions (认购单).
 * getshowSupplyList and getshowSupplyTitle build a selectable grid of subscriptions from
 * hand-written SQL, and showSupply or execAction place that grid in the activity context.
 * createRegistLine turns the chosen subscription oids into settlement lines. It fills each line
 * through backSaleData, setlienAgentK or setLineData1, findBenBackAmount and findTotalBackAmount,
 * using the voucher's agentRateY and agentRateK rates, which createNewValueObject and
 * changeProject load from the project's sale parameters. modify, showInformation and
 * importDataFromExcel copy voucher numbers from linked records onto the lines.
 * getCoreConditionList and parseConditionHTML render the HTML filter form whose settle-status
 * values getshowSupplyList interprets.
 */
package org.evlaren.crm.sale.main;

import com.fennorex.ris.core.main.PHdVoucherMain;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.beanutils.BeanUtils;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.sale.vo.AgentSettlementLineVO;
import org.evlaren.crm.sale.vo.AgentSettlementVO;
import org.evlaren.crm.sale.vo.SaleContractVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.hrsystem.timemanage.main.DateUtil;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MNameElement;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.web.taglib.data.Node;

/**
 * Voucher controller for the agent settlement; nearly every method reads or changes the
 * AgentSettlementVO held by the superclass as the current value object.
 */
public class AgentSettlementMain extends PHdVoucherMain implements IAgentSettlementMain{
	
	
	public AgentSettlementMain() {
		super();
		
	}
	/**
	 * Returns no read-only detail property, while the editable detail is the line collection
	 * "agentSettlementLine", the same property name that getTableMUIItem and changeProject act on.
	 */
	public String getDetailProperty(){
		return null;
	}
	/**
	 * The superclass uses this name to find the detail collection that is edited, removed and
	 * imported.
	 */
	@Override
	public String getEditDetailProperty(){
		return "agentSettlementLine";
	}
	/**
	 * Maps the two custom action codes to result names with the same text, so the view for
	 * showSupply or showInformation is chosen after the method of that name has run; every other
	 * code is left to the superclass.
	 */
	@Override
	public String getExecActionResult(MAction action){
		if("showSupply".equals(action.getCode())){
			return "showSupply";
		}
		if("showInformation".equals(action.getCode())){
			return "showInformation";
		}
		return super.getExecActionResult(action);
	}
	/**
	 * Only when the request's tableName is "showSupplyLine" are the candidate rows computed before
	 * the superclass runs the action, so they already sit under "showSupplyList" when the result
	 * is rendered.
	 */
	@Override
	public void execAction(MAction action) throws BfpException{
		if("showSupplyLine".equals(getParameter("tableName"))){
			List lists= getshowSupplyList();
			getBfpActivityContext().put("showSupplyList", lists);
		}
		super.execAction(action);
	}
	/**
	 * Adds nothing to the superclass behaviour; an override point kept for this voucher.
	 */
	@Override
	public void onExecute(MAction action) throws BfpException {

		super.onExecute(action);
	}
	
	/**
	 * Puts the column definitions and the rows into the activity context under separate keys. Each
	 * title name must equal a column alias produced by getshowSupplyList (oid, back, building,
	 * roomName, cus, subVoucher, subDate, saleVoucher, price, payMent, provider, yjAmount,
	 * yyjAmount, backAmount), or the grid shows an empty column.
	 */
	public void showSupply(){
		List lists= getshowSupplyList();
		List title=getshowSupplyTitle();
		getBfpActivityContext().put("showSupplyTitle", title);
		getBfpActivityContext().put("showSupplyList", lists);
	}

	/**
	 * Builds the grid columns in display order. The first column is hidden and carries the
	 * subscription oid, so a selection can be sent back as detailOid to createRegistLine.
	 */
	private List getshowSupplyTitle() {
		List<ReportQueryTitle>list= new ArrayList<ReportQueryTitle>();
		
		ReportQueryTitle tt= new ReportQueryTitle();
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);
		
		// The label of the "back" column follows agentType the same way the SQL does: type "1"
		// shows 退房 with 是/否 values, and any other type shows 控存.
		String agentType=getParameter("agentType");
		String name="1".equals(agentType)?"退房":"控存";
		
		tt= new ReportQueryTitle();
		tt.setDisplay(name);
		tt.setName("back");
		tt.setWidth(40);
		list.add(tt);
		
		tt= new ReportQueryTitle();
		tt.setDisplay("楼栋");
		tt.setName("building");
		tt.setWidth(80);
		list.add(tt);
		
		tt= new ReportQueryTitle();
		tt.setDisplay("房号");
		tt.setName("roomName");
		tt.setWidth(80);
		list.add(tt);
		
		tt= new ReportQueryTitle();
		tt.setDisplay("客户");
		tt.setName("cus");
		tt.setWidth(90);
		list.add(tt);
		
		tt= new ReportQueryTitle();
		tt.setDisplay("认购单号");
		tt.setName("subVoucher");
		tt.setWidth(120);
		list.add(tt);
		
		tt= new ReportQueryTitle();
		tt.setDisplay("签约日期");
		tt.setName("subDate");
		tt.setWidth(90);
		list.add(tt);
		
		tt= new ReportQueryTitle();
		tt.setDisplay("合同编号");
		tt.setName("saleVoucher");
		tt.setWidth(120);
		list.add(tt);
		
		tt= new ReportQueryTitle();
		tt.setDisplay("成交金额");
		tt.setName("price");
		tt.setWidth(100);
		list.add(tt);
		
		tt= new ReportQueryTitle();
		tt.setDisplay("付款方式");
		tt.setName("payMent");
		tt.setWidth(100);
		list.add(tt);
		
		tt= new ReportQueryTitle();
		tt.setDisplay("代理公司");
		tt.setName("provider");
		tt.setWidth(150);
		list.add(tt);
		
		tt= new ReportQueryTitle();
		tt.setDisplay("应结代理费");
		tt.setName("yjAmount");
		// The three money columns (payable fee, already settled fee and collected amount) are
		// formatted with thousands separators and two decimals; the other columns are shown as
		// returned.
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt= new ReportQueryTitle();
		tt.setDisplay("已结代理费");
		tt.setName("yyjAmount");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt= new ReportQueryTitle();
		tt.setDisplay("回款金额");
		tt.setName("backAmount");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		return list;
	}
	/**
	 * 查询可结算代理费的认购单列表
	 * @return
	 */
	private List getshowSupplyList() {
		// The SQL is assembled from string fragments: group, project and key filters, a transfer
		// subquery, form filters and a settle-status filter. It is wrapped in an outer select and
		// run in one unpaged call. The rows are lists or maps as the DAO returns them, not value
		// objects.
		AgentSettlementVO vo=(AgentSettlementVO)this.getValueObject();
		String sql="";
		String where="";
		// projectCon filters the subscription alias sub, kCon filters the settlement header alias
		// an inside the subqueries, and queryCon carries the building, room and customer filters
		// from the form.
		String projectCon="";
		String kCon="";
		String queryCon="";
		String settleStatuscond = "";
		String groupOid=getParameter("groupOid");
		String agentType=getParameter("agentType");
		String backCon="  (select fsubscribeV from tSaleTransaction tra  where tra.fstatus=3  and tra.ftransactionType=1 ";
		// With a provider group given, subscriptions are kept only if one of their sales lines
		// belongs to a sale group with status 3 for that provider, and kCon limits the settled
		// amounts to settlements of that same provider.
		if(groupOid!=null&&!"".equals(groupOid)){
			//转义单引号后再拼入SQL
			groupOid=groupOid.replace("'", "''");
			where= new StringBuilder(" and sub.foid in (select "+
									" fparent from tSubscribeSalesLine line "+
									 " where  line.fsaleGroup in (select foid from tSaleGroup "+
									  " where fstatus=3 and fproviderDirectory='").append(groupOid).append("'))").toString();
			kCon=kCon + new StringBuilder(" and an.fproviderDirectory='").append(groupOid).append("' ").toString();
		}
		// The project restriction goes into all three places it is needed (subscriptions, the
		// transaction subquery and the settlement subqueries), so every figure in a row refers to
		// the same project.
		if(vo.getProject()!=null){
			projectCon=new StringBuilder(" and sub.fproject='").append(vo.getProject().getOid()).append("'").toString();
			backCon = backCon + new StringBuilder(" and tra.fproject='").append(vo.getProject().getOid()).append("'").toString();
			kCon = kCon + new StringBuilder(" and an.fproject='").append(vo.getProject().getOid()).append("'").toString();
		}
		// Closes backCon; it must come after the project condition has been appended.
		backCon +=")";
		
		// queryWhere carries the form fields joined by "^" in the order building, room number,
		// customer name, settle status, for example "B01^12^Li^3". Indexes 0 to 3 are read
		// directly, so the value must split into at least four parts. String.split drops trailing
		// empty strings, so the last field has to be non-empty.
		String queryWhere = getParameter("queryWhere");
		if(queryWhere != null && !"".equals(queryWhere)){
			String[] querys = queryWhere.split("\\^");
			//转义单引号后再拼入SQL
			for(int i=0;i<querys.length;i++){
				querys[i]=querys[i].replace("'", "''");
			}
			// An empty field adds no condition. Building matches the oid exactly, while room and
			// customer names match any substring through like '%…%'.
			String building = "".equals(querys[0])? "":(" and build.foid='" + querys[0] + "'");
			String roomNo = "".equals(querys[1])? "":(" and room.fname like '%" + querys[1] + "%'");
			String cusName ="".equals(querys[2])? "":(" and customer.fname like '%" + querys[2] + "%'");
			// The settle status is compared with fixed codes below rather than pasted into the
			// SQL.
			String settleStatus = querys[3];
			queryCon = building + roomNo + cusName;

			if("1".equals(settleStatus)){//未结算
				settleStatuscond = " and  isnull(yyjAmount,0) = 0";
			}else if("2".equals(settleStatus)){//已结算
				settleStatuscond = " and  isnull(yyjAmount,0) != 0 and isnull(yyjAmount,0)=dd.yjAmount";
			}else if("3".equals(settleStatus)){//部分结算
				settleStatuscond = " and  isnull(yyjAmount,0) != 0 and isnull(yyjAmount,0)<dd.yjAmount";
			}
		}
				
		// Agent type "1" unions two result sets. The first (back 否) takes subscriptions with
		// status 3 that are neither in a status-3 settlement line whose fcumNoAmount is 0 nor in
		// the transaction subquery, with group, project and form filters. The second (back 是)
		// takes subscriptions that are in the transaction subquery and in some status-3
		// settlement, filtered by kCon and the form filters. Both branches share the same computed
		// columns, so their column lists must stay in the same order for union all.
		if("1".equals(agentType)){
			        sql=" select '"+"否"+"' back, "
						+"room.fName roomName,"
						+"build.fname building,"
						+"sub.fyagentAmount yjAmount ,"
						+"customer.fname cus,"
						+"sub.fvoucherId subVoucher,"
						+"sub.fcontractAmount price ,"
						+"sub.foid oid  "
					    +",CONVERT(varchar(100),sub.fvoucherDate, 23) subDate,"
					    +"payM.fname payMent "
					    +" ,saleOid=(select top 1 sale.foid from tsaleContract sale where sale.fsubscribev =sub.foid) "
					    +" ,saleVoucher=(select top 1 sale.fvoucherID from tsaleContract sale where sale.fsubscribev =sub.foid) "
					    +" ,provider=(select top 1  prov.fname from  TAgentSettlementLine anLine "
					    +" left join  TAgentSettlement an  on an.foid=anLine.fparent left join tproviderDirectory prov on prov.foid=an.fproviderDirectory"
					    +" where anLine.fsubscribev=sub.foid) "
					    +" ,yyjAmount=(select sum(isnull(anLine.famount,0.00)) from  TAgentSettlementLine anLine "
					     +" left join  TAgentSettlement an  on an.foid=anLine.fparent "
					     +" where anLine.fsubscribev=sub.foid" +
					     		"   and an.fstatus in (2,3) and anLine.fcontrols=0 and anLine.forBack=2 "
					     +kCon+")"
						+" ,backAmount=(select isnull(sum(line.fnowPayment),0.00) nowPay "
						+" from tFinanceCollectMakeLine line left join tFinanceCollectMake make on line.fparent=make.foid "
						+" left join tserviceComeGoBOOK  book  on line.fbookOid=book.foid" 
						+" where book.fmclassOid='A_SubscribeV'  and fmclassNameOId=sub.foid and make.fstatus=3 and line.fnowPayment>0)"
					    +" from tsubscribev sub  "
					    +" left join troom room on sub.froom=room.foid" 
					    +" left join tbuilding build on build.foid=room.fbuilding"
					    +" left join TpayMentMode payM on payM.foid=sub.fpaymentMode"
					    +" left join tsaleOpporunity oppor on sub.fsaleOpporunity=oppor.foid"
					    +" left join tcustomer customer on oppor.fcustomer=customer.foid"
					    +" where sub.fstatus=3 and sub.foid not in ("
						+" select anLine.fsubscribeV  from TAgentSettlementLine anLine left join TAgentSettlement an on an.foid=anLine.fparent where an.fstatus=3 " 
						+" and anLine.fcumNoAmount=0 "+kCon+")"
						+" and sub.foid not in "+backCon
						+where+projectCon+queryCon
					    +" union all"
					    +" select '"+"是"+"' back, "
						+"room.fName roomName,"
						+"build.fname building,"
						+"sub.fyagentAmount yjAmount ,"
						+"customer.fname cus,"
						+"sub.fvoucherId subVoucher,"
						+"sub.fcontractAmount price ,"
						+"sub.foid oid" 
					    +" ,CONVERT(varchar(100),sub.fvoucherDate, 23) subDate,"
					    +"payM.fname payMent"
					    +" ,saleOid=(select top 1 sale.foid from tsaleContract sale where sale.fsubscribev =sub.foid) "
					    +" ,saleVoucher=(select top 1 sale.fvoucherID from tsaleContract sale where sale.fsubscribev =sub.foid) "
					    +" ,provider=(select top 1  prov.fname from  TAgentSettlementLine anLine "
					    +" left join  TAgentSettlement an  on an.foid=anLine.fparent left join tproviderDirectory prov on prov.foid=an.fproviderDirectory"
					    +" where anLine.fsubscribev=sub.foid) "
					    +" ,yyjAmount=(select sum(isnull(anLine.famount,0.00)) from  TAgentSettlementLine anLine "
					     +" left join  TAgentSettlement an  on an.foid=anLine.fparent " 
					     +" where anLine.fsubscribev=sub.foid  "
					    +" and an.fstatus in (2,3) and anLine.fcontrols=0 and anLine.forBack=2 "+kCon+")"
					    +" ,backAmount=(select isnull(sum(line.fnowPayment),0.00) nowPay "
						+" from tFinanceCollectMakeLine line left join tFinanceCollectMake make on line.fparent=make.foid "
						+" left join tserviceComeGoBOOK  book  on line.fbookOid=book.foid" 
						+" where book.fmclassOid='A_SubscribeV'  and fmclassNameOId=sub.foid and make.fstatus=3 and line.fnowPayment>0)"
					    + " from  tsubscribev sub  "
                        + " left join TpayMentMode payM on payM.foid=sub.fpaymentMode"
					    +" left join troom room on sub.froom=room.foid" 
					    +" left join tbuilding build on build.foid=room.fbuilding"
					    +" left join tsaleOpporunity oppor on sub.fsaleOpporunity=oppor.foid"
					    +" left join tcustomer customer on oppor.fcustomer=customer.foid" 
					    +" where  sub.foid in "+backCon
					    +" and sub.foid in ("
						+" select anLine.fsubscribeV  from TAgentSettlementLine anLine left join TAgentSettlement an on an.foid=anLine.fparent where an.fstatus=3 "+kCon+")"+queryCon
				    	;
		}else{
			               // Every other agent type returns one result set labelled 控存. It holds
			               // status-3 subscriptions that already appear in a status-3 settlement
			               // line with fcontrols 0 and forBack 2, using the same computed columns
			               // as the type "1" query.
			               sql=" select '"+"控存"+"' back,"
							+"room.fName roomName,"
							+"build.fname building,"
							+"sub.fyagentAmount yjAmount,"
							+"customer.fname cus,"
							+"sub.fvoucherId subVoucher,"
							+"sub.fcontractAmount price , "
							+"sub.foid oid "
							+" ,CONVERT(varchar(100),sub.fvoucherDate, 23) subDate,"
							+"payM.fname payMent"
							+" ,saleOid=(select top 1 sale.foid from tsaleContract sale where sale.fsubscribev =sub.foid) "
							+" ,saleVoucher=(select top 1 sale.fvoucherID from tsaleContract sale where sale.fsubscribev =sub.foid) "
							+" ,provider=(select top 1  prov.fname from  TAgentSettlementLine anLine "
						    +" left join  TAgentSettlement an  on an.foid=anLine.fparent left join tproviderDirectory prov on prov.foid=an.fproviderDirectory"
						    +" where anLine.fsubscribev=sub.foid) "
						    +" ,yyjAmount=(select sum(isnull(anLine.famount,0.00)) from  TAgentSettlementLine anLine "
						     +" left join  TAgentSettlement an  on an.foid=anLine.fparent " 
						     +" where anLine.fsubscribev=sub.foid  "
						     +" and an.fstatus in (2,3) and anLine.fcontrols=0 and anLine.forBack=2 "
						    +kCon+")"
						    +" ,backAmount=(select isnull(sum(line.fnowPayment),0.00) nowPay "
							+" from tFinanceCollectMakeLine line left join tFinanceCollectMake make on line.fparent=make.foid "
							+" left join tserviceComeGoBOOK  book  on line.fbookOid=book.foid" 
							+" where book.fmclassOid='A_SubscribeV'  and fmclassNameOId=sub.foid and make.fstatus=3 and line.fnowPayment>0)"
							+" from  tsubscribev sub "
							+" left join TpayMentMode payM on payM.foid=sub.fpaymentMode"
							+" left join troom room on sub.froom=room.foid"
							+" left join tbuilding build on build.foid=room.fbuilding"
							+" left join tsaleOpporunity oppor on sub.fsaleOpporunity=oppor.foid"
							+" left join tcustomer customer on oppor.fcustomer=customer.foid"
							+" where sub.fstatus=3  and sub.foid in ("
							+" select anLine.fsubscribeV  from TAgentSettlementLine anLine left join TAgentSettlement an on an.foid=anLine.fparent "
							+" where anLine.fcontrols=0 and anLine.forBack=2 and an.fstatus=3 "+kCon+")"+queryCon
			;
		}		
		
		// The DAO is looked up per call for the current login rather than kept in a field.
		BfpDao dao =(BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",this.getLoginNo());
		
		try {
			// Wrapping the query as derived table dd lets the settle-status filter refer to the
			// computed aliases yyjAmount and yjAmount. The "1=1" lets the condition begin with "
			// and", and an empty condition keeps every row.
			sql = "select dd.* from (" + sql +") dd where 1=1 " + settleStatuscond;
			// A page size of Integer.MAX_VALUE with page 1 returns every matching row in a single
			// page.
			List list=dao.findBySQLPage(sql, "back", Integer.MAX_VALUE, 1);
			return list;
		} catch (SysException e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	/**
	 * 删除明细记录
	 */
	@Override
	public void removeDetail() throws BfpException {
		// Relies on the superclass to drop the selected lines; no totals on the header depend on
		// the lines here.
		super.removeDetail();
	}

	/**
	 * 修改
	 */
	@Override
	public void modify() throws BfpException {
		// Before the superclass saves, each line's sale and subscription voucher numbers are
		// refreshed from the linked records. oldAmount is reset to the amount now entered, so the
		// saved snapshot matches what was saved.
		AgentSettlementVO vo=(AgentSettlementVO)getValueObject();
		if(vo.getAgentSettlementLine()!=null){
			Collection<AgentSettlementLineVO>lines=vo.getAgentSettlementLine();
			Iterator it=lines.iterator();
			while(it.hasNext()){
				AgentSettlementLineVO line=(AgentSettlementLineVO)it.next();
				if(line.getSaleContract()!=null){
					line.setSaleVoucherId(line.getSaleContract().getVoucherID());
				}
				if(line.getSubscribeV()!=null){
					line.setSubVoucherId(line.getSubscribeV().getVoucherID());
				}
				// Runs for every line, including lines without linked records, so oldAmount always
				// equals amount after this loop.
				line.setOldAmount(line.getAmount());
			}
		}
		super.modify();
	}
	/**
	 * 获取认购单号和合同编号的oid
	 * @throws BfpException
	 */
	@Override
	public void showInformation() throws BfpException{
		// Works on getCurrentValueObject rather than getValueObject. Besides the voucher numbers
		// it fills saleOid and subOid, which the information view needs to point at the linked
		// contract and subscription.
		AgentSettlementVO vo=(AgentSettlementVO)getCurrentValueObject();
		if(vo.getAgentSettlementLine()!=null){
			Collection<AgentSettlementLineVO>lines=vo.getAgentSettlementLine();
			Iterator it=lines.iterator();
			while(it.hasNext()){
				AgentSettlementLineVO line=(AgentSettlementLineVO)it.next();
				if(line.getSaleContract()!=null){
					line.setSaleVoucherId(line.getSaleContract().getVoucherID());
					line.setSaleOid(line.getSaleContract().getOid());
				}
				if(line.getSubscribeV()!=null){
					line.setSubVoucherId(line.getSubscribeV().getVoucherID());
					line.setSubOid(line.getSubscribeV().getOid());
				}
			}
		}
		super.showInformation();
	}
	/**
	 * Marks the request as a UI event. The comma-separated oids in detailOid are the subscriptions
	 * picked in the showSupply grid, and an empty or missing parameter leaves the voucher
	 * untouched.
	 */
	public void createRegistLine() throws BfpException {
		setUiEvent(true);
		String detailOid=getParameter("detailOid");
		if(detailOid == null || "".equals(detailOid)){
			return;
		}
		//转义单引号后再拼入SQL
		String subOid=StringUtils.commaStrToSqlInValue(detailOid.replace("'", "''"));
		// The same escaped IN list feeds all three queries below, so subscriptions, their
		// contracts and their transfers are loaded for exactly the same oids.
		AgentSettlementVO vo=(AgentSettlementVO)getValueObject();
		// Loads the chosen subscriptions as value objects; their order here decides the order in
		// which lines get their index numbers.
		String hql=" from SubscribeVVO su where su.oid in "+subOid;
		List<SubscribeVVO> coms=( List<SubscribeVVO>) InvokeCtrlService("findByHQL", hql, String.class);
		
		String hql1="select sa from SaleContractVO sa left join sa.subscribeV sb where sb.oid in  "+subOid;
		// Contracts are fetched once for all subscriptions and matched in memory by backSaleData,
		// which avoids one query per line.
		List<SaleContractVO> sales=(List<SaleContractVO> )InvokeCtrlService("findByHQL", hql1, String.class);
		//找认购单时判断该认购单是否有转单
		String sql=" select fsubscribeV from tSaleTransaction tra  where tra.fstatus=3  and tra.ftransactionType=1 and tra.fsubscribeV in "+subOid;
		// Each row returned is a list whose first element is a subscription oid; setLineData1
		// scans these rows to see whether a subscription has a transfer.
		List tras= (List )InvokeCtrlService("findBySQL", sql, String.class);
		
		// rateY is the agent fee percentage and rateK the control percentage, both as whole
		// numbers (1.5 means 1.5%). The calculations below divide them by 100.
		BigDecimal rateY=vo.getAgentRateY();
		BigDecimal rateK=vo.getAgentRateK();
		// Agent type 2 switches to the controlled mode; the flag is also stored on each line as
		// controls and used to tell lines apart when adding to an existing list.
		boolean anentK=vo.getAgentType()==2;
		Collection<AgentSettlementLineVO> lines=vo.getAgentSettlementLine();
		int index=1;
		// With no lines yet, a fresh set is built from every chosen subscription. Otherwise only
		// subscriptions without a matching line are appended, so picking the same subscription
		// twice adds no second line.
		if(lines==null|| lines.isEmpty()){
			lines = new HashSet<AgentSettlementLineVO>();
			for(SubscribeVVO su:coms){
				String sOid=su.getOid();
				// The line object comes from the detail metadata of AgentSettlementLineVO and gets
				// a fresh oid from the current connection; index numbers start at 1.
				AgentSettlementLineVO line=(AgentSettlementLineVO)createNewDetailValueObject(getMClass((new AgentSettlementLineVO().getMClassCode())));
				line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
				line.setIndex(index++);
				line.setSubscribeV(su);
				line.setSubOid(sOid);
				line.setRoom(su.getRoom());
				// The room's building, the sale opportunity and its customer are dereferenced
				// without checks, so each chosen subscription must have a room and an opportunity
				// with a customer.
				line.setBuilding(su.getRoom().getBuilding());
				line.setCustomerName(su.getSaleOpporunity().getCustomer().getName());
				line.setSubDate(su.getVoucherDate());
				line.setPaymentMode(su.getPaymentMode());
				line.setOprStatus((short)1);
				line.setSubVoucherId(su.getVoucherID());
				line.setSaleAmount(su.getContractAmount());
				line.setControls(anentK);
				line.setAgentRate(rateY);
				line.setCreateTime(new Timestamp(System.currentTimeMillis()));
				// Links the line to its contract when one exists; without a contract the sale
				// fields stay empty and the calculation still runs.
				backSaleData(sOid,sales,line);
				// Controlled mode: the payable fee is contract amount × rateY / 100, rounded
				// half-down to 2 places; for example 1,000,000 × 1.5 / 100 = 15000.00. Dividing by
				// 100 always ends in a finite decimal, so the unscaled divide cannot throw.
				// setlienAgentK needs yagentAmount set first, which is why the setter comes before
				// it.
				if(anentK){
					//应结代理费（金额*服务费百分比）/100
					BigDecimal yAmount=((su.getContractAmount().multiply(rateY)).divide(new BigDecimal(100))).setScale(2, BigDecimal.ROUND_HALF_DOWN);
					line.setYagentAmount(yAmount);
					setlienAgentK(sOid, line, vo);
					BigDecimal bAmount=findBenBackAmount(vo, line);
					line.setBenBack(bAmount);
				}else{
					// In the normal mode setLineData1 sets orBack to 2 by default, or to 1 with
					// negated amounts when the subscription has a transfer; the branch below
					// depends on that value.
					setLineData1(sOid,line,vo,tras);
					// For orBack 2: with fee 15000.00, benBack (collected in the period) 200,000
					// and rateY 1.5, this period's amount is 3000.00. With 9000.00 already
					// settled, cumAmount is 12000.00 and cumNoAmount 3000.00. With rateK 20,
					// controlAmount is 80 / 100 × 3000 = 2400.00.
					if(line.getOrBack() == 2){
						//应结代理费（金额*服务费百分比）/100
						BigDecimal yAmount=((su.getContractAmount().multiply(rateY)).divide(new BigDecimal(100))).setScale(2, BigDecimal.ROUND_HALF_DOWN);
						//应结提成、保底返现
						line.setYagentAmount(yAmount);
						// findBenBackAmount also stores the all-time collected total on the line
						// as totalBack, while it returns only the amount collected inside the
						// voucher's date range.
						BigDecimal bAmount=findBenBackAmount(vo, line);
						line.setBenBack(bAmount);
						//本期提成
						BigDecimal bjAmount=((bAmount.multiply(rateY)).divide(new BigDecimal(100))).setScale(2, BigDecimal.ROUND_HALF_DOWN);
						// oldAmount starts equal to amount, which matches what modify and
						// importDataFromExcel keep.
						line.setAmount(bjAmount);
						line.setOldAmount(bjAmount);
						//累计已提
						BigDecimal cumAmount=findTotalBackAmount(line).add(bjAmount);
						// findTotalBackAmount sums every status-3 settlement amount for this
						// subscription, including negative transfer lines, and this period's
						// amount is added on top.
						line.setCumAmount(cumAmount);
						//累计未提
						BigDecimal cumNoAmount=yAmount.subtract(cumAmount);
						line.setCumNoAmount(cumNoAmount);
						//本期提成*（100-控存服务费%）/100
						BigDecimal controlAmount=((new BigDecimal("100")).subtract(rateK)).divide(new BigDecimal(100)).multiply(bjAmount).setScale(2, BigDecimal.ROUND_HALF_DOWN);
						// Computed as (100 − rateK) / 100 first and then multiplied, so rateK must
						// not be null; createNewValueObject and changeProject default it to zero.
						line.setControlAmount(controlAmount);
					}else{
						// A transferred line (orBack 1) keeps the negated amounts from
						// setLineData1 and only records the collected figures.
						BigDecimal bAmount=findBenBackAmount(vo, line);
						line.setBenBack(bAmount);
					}
				}
				// New lines go into a HashSet, so the order of the detail collection is carried by
				// the index field, not by insertion order.
				lines.add(line);
			}
			// Only the first branch hands the new set to the voucher; the second branch adds to
			// the collection it got from the voucher.
			vo.setAgentSettlementLine(lines);
			
		}else{
			// Lines whose oprStatus is 3 are left out both when counting for the next index and
			// when looking for duplicates.
			Set ls=new HashSet();
			for(AgentSettlementLineVO line:lines){
				if(line.getOprStatus()!=3){
					ls.add(line);
				}
			}
			// Numbering continues after the counted lines: with four such lines, the next new line
			// gets index 5.
			index=ls.size()+1;
			for(SubscribeVVO su:coms){
				String sOid=su.getOid();
				// The expression matches a line with the same subscription oid and the same
				// controls flag, so one subscription can hold one line per mode. Lines that
				// already exist are not recalculated.
				AgentSettlementLineVO li=(AgentSettlementLineVO)CollectionUtils.fetchFirst(ls, "('" + sOid + "'.equals(subscribeV.oid))&&(controls==" + anentK+")");
				if(li==null){
					AgentSettlementLineVO line=(AgentSettlementLineVO)createNewDetailValueObject(getMClass((new AgentSettlementLineVO().getMClassCode())));
					line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
					line.setIndex(index++);
					line.setSubscribeV(su);
					line.setRoom(su.getRoom());
					line.setSubOid(sOid);
					line.setBuilding(su.getRoom().getBuilding());
					line.setCustomerName(su.getSaleOpporunity().getCustomer().getName());
					line.setSubDate(su.getVoucherDate());
					line.setPaymentMode(su.getPaymentMode());
					line.setOprStatus((short)1);
					line.setSubVoucherId(su.getVoucherID());
					line.setSaleAmount(su.getContractAmount());
					line.setControls(anentK);
					line.setAgentRate(rateY);
					line.setCreateTime(new Timestamp(System.currentTimeMillis()));
					backSaleData(sOid,sales,line);
					if(anentK){
						//应结代理费（金额*服务费百分比）/100
						BigDecimal yAmount=((su.getContractAmount().multiply(rateY)).divide(new BigDecimal(100))).setScale(2, BigDecimal.ROUND_HALF_DOWN);
						line.setYagentAmount(yAmount);
						setlienAgentK(sOid, line, vo);
						BigDecimal bAmount=findBenBackAmount(vo, line);
						line.setBenBack(bAmount);
					}else{
						setLineData1(sOid,line,vo,tras);
						if(line.getOrBack() == 2){
							//应结代理费（金额*服务费百分比）/100
							BigDecimal yAmount=((su.getContractAmount().multiply(rateY)).divide(new BigDecimal(100))).setScale(2, BigDecimal.ROUND_HALF_DOWN);
							//应结提成、保底返现
							line.setYagentAmount(yAmount);
							BigDecimal bAmount=findBenBackAmount(vo, line);
							line.setBenBack(bAmount);
							//本期提成
							BigDecimal bjAmount=((bAmount.multiply(rateY)).divide(new BigDecimal(100))).setScale(2, BigDecimal.ROUND_HALF_DOWN);
							line.setAmount(bjAmount);
							line.setOldAmount(bjAmount);
							//累计已提
							BigDecimal cumAmount=findTotalBackAmount(line).add(bjAmount);
							line.setCumAmount(cumAmount);
							//累计未提
							BigDecimal cumNoAmount=yAmount.subtract(cumAmount);
							line.setCumNoAmount(cumNoAmount);
							//本期提成*（100-控存服务费%）/100
							BigDecimal controlAmount=((new BigDecimal("100")).subtract(rateK)).divide(new BigDecimal(100)).multiply(bjAmount).setScale(2, BigDecimal.ROUND_HALF_DOWN);
							line.setControlAmount(controlAmount);
						}else{
							BigDecimal bAmount=findBenBackAmount(vo, line);
							line.setBenBack(bAmount);
						}
					}
					// The new line is built exactly as in the first branch; any change to the
					// formulas has to be made in both places.
					lines.add(line);
				}
			}
		}
		// Sends the two rates back to the page as "rateY^rateK", for example "1.5^20".
		addInitData("returnValue", vo.getAgentRateY()+"^"+vo.getAgentRateK());

	}
	/**
	 * Takes the first contract whose subscription oid equals oid and copies its date, number and
	 * oid onto the line. With no match the line is left as it was and null is returned. Each
	 * contract in sales must have a subscription.
	 */
	public SaleContractVO backSaleData(String oid,List<SaleContractVO> sales,AgentSettlementLineVO line){
		for(SaleContractVO sale:sales){
			if(oid.equals(sale.getSubscribeV().getOid())){
				line.setSaleContract(sale);
				line.setSaleDate(sale.getVoucherDate());
				line.setSaleVoucherId(sale.getVoucherID());
				line.setSaleOid(sale.getOid());
				return sale;
			}
		}
		return null;
	}
	/**
	 * Linear search by oid over the given subscriptions; returns the first match or null.
	 */
	public SubscribeVVO backSubData(String oid,List<SubscribeVVO> subs){
		for(SubscribeVVO sub:subs){
			if(oid.equals(sub.getOid())){
				return sub;
			}
		}
		return null;
	}
	/**
	 * Controlled mode always uses orBack 2. The query sums amount and controlAmount over status-3
	 * settlement lines of this subscription with forBack 2 and fcontrols 0 in the voucher's
	 * project and provider, so the voucher must have both set.
	 */
	public void setlienAgentK(String subOid,AgentSettlementLineVO line ,AgentSettlementVO vo)throws BfpException {
		line.setOrBack((short)2);
		String sql="select isnull(sum(line.famount),0.00) amount,isnull(sum(line.fcontrolAmount),0.00) controlAmount from TAgentSettlementLine line left join TAgentSettlement ment" +
				" on ment.foid=line.fparent  where line.fsubscribeV='"+subOid+"' and ment.fstatus=3"
				+ " and line.forBack=2 and line.fcontrols=0 and ment.fproject='" + vo.getProject().getOid() + "'"
				+" and ment.fproviderDirectory='"+vo.getProviderDirectory().getOid()+"' ";
		List lines=(List)this.InvokeCtrlService("findBySQL", sql, String.class);
		// An aggregate query with isnull yields one row even when nothing matches, so row 0 holds
		// two zero values rather than being absent.
		if(lines!=null){
				List lineData=(List)lines.get(0);
				if(line!=null){
					BigDecimal amount=(BigDecimal)lineData.get(0);
					BigDecimal controlAmount=(BigDecimal)lineData.get(1);
					// The payable fee minus everything held back as control so far: yagentAmount
					// 15000.00 and a controlled sum of 2400.00 give amount 12600.00.
					line.setAmount(line.getYagentAmount().subtract(controlAmount));
					line.setControlAmount(controlAmount);
				}
		}
	}
	/**
	 * 此处只可以判断有无转单退房
	 * @throws BfpException
	 */
	public void setLineData1(String subOid,AgentSettlementLineVO line,AgentSettlementVO vo,List tras)throws BfpException{
		// orBack 2 is the default, so a subscription with no transfer needs no further work; the
		// early return for an empty list relies on this default.
		line.setOrBack((short)2);
		if(tras==null||tras.isEmpty()){
			return ;
		}
		// Each row is a single-column list holding the subscription oid of one transfer.
		for(int i=0;i<tras.size();i++){
			List tra1=(List)tras.get(i);
			if(tra1!=null){
				String traOid=(String)tra1.get(0);
				// On a match the line becomes a reversal (orBack 1). It gets the negated sums of
				// what completed settlements already paid for this subscription in the same
				// project and provider: 3000.00 and 2400.00 become −3000.00 and −2400.00.
				if(subOid.equals(traOid)){
					line.setOrBack((short)1);
					String sql="select isnull(sum(line.famount),0.00) amount,isnull(sum(line.fcontrolAmount),0.00) controlAmount from TAgentSettlementLine line left join TAgentSettlement ment" +
							" on ment.foid=line.fparent  where line.fsubscribeV='"+subOid+"' and ment.fstatus=3"
							+" and line.forBack=2 and line.fcontrols=0 and ment.fproject='"+vo.getProject().getOid()+"'"
							+" and ment.fproviderDirectory='"+vo.getProviderDirectory().getOid()+"' ";
					List lines=(List)this.InvokeCtrlService("findBySQL", sql, String.class);
					if(lines!=null){
							List lineData=(List)lines.get(0);
							
							if(line!=null){
								BigDecimal amount=(BigDecimal)lineData.get(0);
								BigDecimal controlAmount=(BigDecimal)lineData.get(1);
								line.setAmount(amount.multiply(new BigDecimal(-1)));
								line.setControlAmount(controlAmount.multiply(new BigDecimal(-1)));
								// Stops at the first matching transfer, so several transfers of
								// one subscription still produce a single reversal.
								return ;
							}
							
					}
				}
			}
		}
		
	}
	/**
	 * Runs after the superclass has loaded the voucher and its option lists, because
	 * filterBuilding narrows one of those lists.
	 */
	@Override
	public void initialData() throws BfpException {
		super.initialData();
		AgentSettlementVO vo=(AgentSettlementVO)getValueObject();
		filterBuilding(vo);
	}
	/**
	 * Narrows the provider options to providers named by a sale group with status 3 whose project
	 * is the voucher's project or empty. With no loaded options there is nothing to narrow, and
	 * without a project the full list stays unchanged.
	 */
	private void filterBuilding(AgentSettlementVO vo) throws BfpException{
		List list = (List) findValue("model.providerDirectory");
		if(list == null || list.isEmpty())
			return;
		List rs =  new ArrayList();
		if(vo!=null&&vo.getProject()!=null ){
			// The group by returns each provider at most once, so a provider option is added to
			// the result at most once.
			String sql = " select fproviderDirectory from tSaleGroup where (fproject='"+vo.getProject().getOid()+"' or fproject is null)"
			                +" and fstatus=3 and fproviderDirectory is not null group by fproviderDirectory ";
			List coms = (List) this.InvokeCtrlService("findBySQL", sql, String.class);
			if(coms != null){
				for(int i=0;i<coms.size();i++){
					List com1 = (List)coms.get(i);
					if(com1 != null){
						String oid = (String)com1.get(0);
						for (Iterator it= list.iterator();it.hasNext();) {
							Node node = (Node) it.next();
							// Matches the provider oid from the query against each option's key;
							// every option must have a non-null key.
							if(node.getKey().equals(oid)){
								rs.add(node);
							}
						}
					}
				}
			}
			// Replaces the provider option list sent to the page.
			addInitData("providerDirectory", rs);
		}
	}
	/**
	 * 创建新实体，初始化 责任人，开始时间和结束时间同是为默认上一自然月的周期;
	 */
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		// New vouchers get the current user's staff as responsible person and agent type 1. Both
		// rates fall back to zero when the project has no sale parameters, so later arithmetic
		// never sees a null rate.
		AgentSettlementVO vo=(AgentSettlementVO)super.createNewValueObject();
		vo.setGestor(getUser().getStaff());
		// The start and end dates come from DateUtil; according to the method comment they cover
		// the previous calendar month.
		vo.setBeginDate(DateUtil.getBeginDayOfLastMonth());
		vo.setEndDate(DateUtil.getEndDayOfLastMonth());
		vo.setAgentType((short)1);
		// The project may still be empty on a new voucher; it is passed to the service as is.
		ProjectSaleParameterVO par=getProjectSaleParameter((ProjectVO)vo.getProject());
		if(par!=null&&par.getAgentRate()!=null){
			vo.setAgentRateY(par.getAgentRate());
		}else{
			vo.setAgentRateY(BigDecimal.ZERO);
		}
		if(par!=null&&par.getAgentControl()!=null){
			vo.setAgentRateK(par.getAgentControl());
		}else{
			vo.setAgentRateK(BigDecimal.ZERO);
		}
		return vo;
	}
	/**
	 * Changing the project clears all lines, because their amounts were computed with the old
	 * project's filters and rates. The rates are then reloaded for the new project with the same
	 * zero fallback as on creation.
	 */
	@Override
	public void changeProject() throws BfpException {
		super.changeProject();
		AgentSettlementVO vo=(AgentSettlementVO)getValueObject();
		vo.removeAllLine("agentSettlementLine");
		ProjectSaleParameterVO par=getProjectSaleParameter((ProjectVO)vo.getProject());
		if(par!=null&&par.getAgentRate()!=null){
			vo.setAgentRateY(par.getAgentRate());
		}else{
			vo.setAgentRateY(BigDecimal.ZERO);
		}
		if(par!=null&&par.getAgentControl()!=null){
			vo.setAgentRateK(par.getAgentControl());
		}else{
			vo.setAgentRateK(BigDecimal.ZERO);
		}
	}
	/**
	 * For the provider prompt a project is required, and the prompt is limited to providers
	 * referenced by a sale group of that project through an HQL fragment put in the activity
	 * context. Other components use the superclass behaviour, and the page always receives true.
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);
		AgentSettlementVO vo=(AgentSettlementVO)getValueObject();
		String component = getParameter("component");
		if(component!=null && component.equals("providerDirectory")){
			if(vo.getProject()==null){
				throw new BfpException("请选择项目!");
			}
			String pWhere = " and  ProviderDirectoryVO.oid in"+
			" ( select sale.providerDirectory.oid from SaleGroupVO sale"+
			" left join sale.project pro where pro.oid='"+vo.getProject().getOid()+"' ) ";
		getBfpActivityContext().put(
		"promptParamCustomWhere",pWhere);
		}else{
			super.setQeruySchemeParam();
		}
		addInitData("returnValue", true);
		
	}
	/**
	 * 找回款金额总计
	 * @param vo 结算单数据
	 * @param line 行数据
	 * @return
	 * @throws BfpException
	 */
	public BigDecimal findBenBackAmount(AgentSettlementVO vo,AgentSettlementLineVO line) throws BfpException {
		// Runs two aggregate queries over collection lines with positive fnowPayment, booked
		// against A_SubscribeV for this line's subscription with a status-3 collection header. The
		// first, over all time, is stored as totalBack. The second, limited to the voucher's
		// dates, is returned.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd"); 
		String sql=" select isnull(sum(line.fnowPayment),0.00) nowPay "
				+" from tFinanceCollectMakeLine line left join tFinanceCollectMake make on line.fparent=make.foid "
				+" left join tserviceComegoBOOK  book  on line.fbookOid=book.foid" 
				+" where book.fmclassOid='A_SubscribeV'  and fmclassNameOId='"+line.getSubscribeV().getOid()+"' and make.fstatus=3 and line.fnowPayment>0";
		List coms=(List)InvokeCtrlService("findBySQL", sql, String.class);
		if(coms!=null){

				for(int i=0;i<coms.size();i++){
					List com=(List)coms.get(i);
					if(com!=null){

						BigDecimal amount=(BigDecimal)com.get(0);
						// The aggregate returns one row, so totalBack ends up as the all-time
						// collected total, for example 500,000.
						line.setTotalBack(amount);

					}
				}
		}
		// Both bounds are inclusive and use yyyy-MM-dd. A missing begin or end date removes that
		// bound, and with both missing the result equals totalBack.
		String dateWhere = "";
		if(vo.getBeginDate()!=null){
			dateWhere += " and make.fVoucherdate>='" + sdf.format(vo.getBeginDate()) + "' ";
		}
		if(vo.getEndDate()!=null){
			dateWhere += " and make.fVoucherdate<='" + sdf.format(vo.getEndDate()) + "' ";
			
		}
		sql=" select isnull(sum(line.fnowPayment),0.00) nowPay "
			+" from tFinanceCollectMakeLine line left join tFinanceCollectMake make on line.fparent=make.foid "
			+" left join tserviceComegoBOOK  book  on line.fbookOid=book.foid" 
			+" where book.fmclassOid='A_SubscribeV'  and fmclassNameOId='"+line.getSubscribeV().getOid()+"' and make.fstatus=3 and line.fnowPayment>0 "
			+ dateWhere;
		coms=(List)InvokeCtrlService("findBySQL", sql, String.class);
		if(coms!=null){

				for(int i=0;i<coms.size();i++){
					List com=(List)coms.get(i);
					if(com!=null){

						BigDecimal amount=(BigDecimal)com.get(0);
						return amount ;
					}
				}
		}
		// Reached only if the service returns no rows or null rows; the aggregate with isnull
		// normally yields one row.
		return BigDecimal.ZERO;
	}
	/**
	 * Returns the sum of all amounts on status-3 settlements for the line's subscription, whatever
	 * the line's mode or orBack, so earlier negative reversals lower the total. With no rows it
	 * returns zero.
	 */
	public BigDecimal findTotalBackAmount(AgentSettlementLineVO line) throws BfpException {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd"); 
		String sql=" select  isnull(sum(line.famount),0.00) from tAgentSettlementLine line left join tAgentSettlement par on line.fparent=par.foid where par.fstatus=3 and line.fsubscribev='"+line.getSubscribeV().getOid()+"' ";
		List coms=(List)InvokeCtrlService("findBySQL", sql, String.class);
		if(coms!=null){

				for(int i=0;i<coms.size();i++){
					List com=(List)coms.get(i);
					if(com!=null){

						BigDecimal amount=(BigDecimal)com.get(0);
						return amount;

					}
				}
		}
		
		return BigDecimal.ZERO;
	}
	/**
	 * 找开始时间，截至时间和前一期的结束时间
	 * @throws BfpException
	 * @throws ParseException
	 */
	public void calcBiginDate() throws BfpException, ParseException{
		// Project and provider are checked first because both are put into the query; the company
		// must also be set.
		setUiEvent(true);
		AgentSettlementVO vo=(AgentSettlementVO)this.getValueObject();
		if(vo.getProject()==null){
			throw new BfpException("请选择项目!");
		}
		if(vo.getProviderDirectory()==null){
			throw new BfpException("代理公司不能为空!");
		}
		String begin="";
		String end="";
		// Takes the latest settlement by voucher date with status 2 or 3 for the same project,
		// company and provider. Its second column is the day after its end date: a previous period
		// ending on the last day of a month makes the new one start on the first day of the next.
		String sql="select top 1 "+
		" CONVERT(varchar(100), fbeginDate, 23) , CONVERT(varchar(100), DATEADD(day,1,fendDate), 23)"+
		" from tAgentSettlement " +
		" where fproject='"+vo.getProject().getOid()+"' "+
		" and fcompanyoid='"+vo.getCompany().getOid()+"'"+
		" and fproviderDirectory='"+vo.getProviderDirectory().getOid()+"'"+
		" and fstatus in (2,3)"+
		" order by fvoucherDate desc ";
		List coms=(List)InvokeCtrlService("findBySQL", sql, String.class);
		if(coms!=null){

				for(int i=0;i<coms.size();i++){
					List com1=(List)coms.get(i);
					if(com1!=null){
						// The begin date is moved only when the earlier settlement has a begin
						// date. The end date is set to the end of last month whenever a row
						// exists.
						if(com1.get(0)!=null){
							begin=(String)com1.get(1);
							SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd"); 
							vo.setBeginDate(new Date(format.parse(begin).getTime()));
						}
						vo.setEndDate(DateUtil.getEndDayOfLastMonth());
						SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
						end=format.format(DateUtil.getEndDayOfLastMonth());
						
					}
				}
		}
		// Returns "begin^end" in yyyy-MM-dd form. With no earlier settlement both parts are empty
		// and the voucher's dates stay unchanged.
		addInitData("returnValue",begin+"^"+end);

	}
	/**
	 * Asks the service layer for the project's sale parameters; callers handle a null result by
	 * falling back to zero rates.
	 */
	private ProjectSaleParameterVO getProjectSaleParameter(ProjectVO project)
	throws BfpException {
		ProjectSaleParameterVO parameter = null;
		List paramList = new ArrayList();
		// The project is passed with its declared type so the service can pick the matching
		// method.
		paramList.add(new ServiceParam(project, ProjectVO.class));
		parameter = (ProjectSaleParameterVO) InvokeCtrlService(
		"findSaleParameter", paramList);

		return parameter;
		}
	
	/**
	 * 获取单元格编辑选项
	 */
	@Override
	protected MUIItem getTableMUIItem(String property) throws BfpException {
		MUIItem tableItem = super.getTableMUIItem(property); 
		AgentSettlementVO vo=(AgentSettlementVO)getValueObject();
		// While oprStatus is 0, the fee, rate and amount cells of the line grid are read-only. In
		// every status the controls column is hidden by width 0, and the control amount is hidden
		// for agent type 2, where setlienAgentK computes it.
		if (getValueObject().getOprStatus() == 0) {
			if("agentSettlementLine".equals(property)){
				try{
					// The item is cloned before it is changed, so read-only and width settings
					// stay on this copy. If cloning fails the stack trace is printed and the
					// unchanged item is returned.
					tableItem = (MUIItem) tableItem.clone();
					List subPropertyItemList = ((MSubClassItem) tableItem)
					.getMSubPropertyItemList();
					for (int i = 0; (subPropertyItemList != null)
					&& (i < subPropertyItemList.size()); i++) {
						MSubPropertyItem item = (MSubPropertyItem) subPropertyItemList
						.get(i);
						if (item != null) {
						String valueName = item.getMProperty().getCode();
						if("yagentAmount".equals(valueName)){
							item.setReadOnly(true);
						}else if("agentRate".equals(valueName)){
							item.setReadOnly(true);
						}else if("amount".equals(valueName)){
							item.setReadOnly(true);
						}
						if("controls".equals(valueName)){
							item.setWidth(0);
						}
						if(vo.getAgentType()==2&&("controlAmount".equals(valueName)||"controls".equals(valueName))){
							item.setWidth(0);
						}
						}
					}
					}catch(CloneNotSupportedException e){
				e.printStackTrace();
			}
		}
	}else{
		if("agentSettlementLine".equals(property)){
			try{
				tableItem = (MUIItem) tableItem.clone();
				List subPropertyItemList = ((MSubClassItem) tableItem)
				.getMSubPropertyItemList();
				for (int i = 0; (subPropertyItemList != null)
				&& (i < subPropertyItemList.size()); i++) {
					MSubPropertyItem item = (MSubPropertyItem) subPropertyItemList
					.get(i);
					if (item != null) {
					String valueName = item.getMProperty().getCode();
					if("controls".equals(valueName)){
						item.setWidth(0);
					}
					if(vo.getAgentType()==2&&("controlAmount".equals(valueName))){
						item.setWidth(0);
					}
					}
				}
				}catch(CloneNotSupportedException e){
			e.printStackTrace();
		}
	}
	}
		return tableItem;
	}
	/**
	 * Maps the line class code to the list of line properties that the superclass Excel handling
	 * works with; the header has no entry.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Map<String, String[]> getExcelIncludeMap() {
		String[] except = new String[] { "index", "orBack", 
				"building", "room","customerName", "subscribeV", "subDate", "saleDate",
				"saleContract","saleAmount","paymentMode","controls","totalBack",
				"benBack", "agentRate", "amount", "controlAmount", "cumAmount", "cumNoAmount","workStandard"};
		Map map = new HashMap();
		map.put("AgentSettlementLine", except);
		return map;
	}
	/**
	 * After the superclass import, the same line refresh as in modify runs: voucher numbers come
	 * from the linked records and oldAmount is set to the imported amount.
	 */
	@Override
	public void importDataFromExcel() {
		super.importDataFromExcel();
		AgentSettlementVO vo=(AgentSettlementVO)this.getValueObject();
		if(vo.getAgentSettlementLine()!=null){
			Collection coll=vo.getAgentSettlementLine();
			Iterator it=coll.iterator();
			while(it.hasNext()){
				AgentSettlementLineVO line=(AgentSettlementLineVO)it.next();
				if(line.getSaleContract()!=null){
					line.setSaleVoucherId(line.getSaleContract().getVoucherID());
				}
				
				if(line.getSubscribeV()!=null){
					line.setSubVoucherId(line.getSubscribeV().getVoucherID());
				}
				line.setOldAmount(line.getAmount());
			}
		}
		
	}
	/**
	 * Defines the four filter fields in the order building, room number, customer name, settle
	 * status; getshowSupplyList reads queryWhere in this same order.
	 */
	public List getCoreConditionList() {
		List<ReportCondition> conditionList = new ArrayList();
		ReportCondition condition = null;
		RelativeVariable variable = new RelativeVariable();
		condition = new ReportCondition();
		condition.setProperty("building");
		condition.setLabel("楼座&emsp;&emsp;");
		condition.setNullProperty(true);
		// Data type 7 renders as a lookup or combo in parseConditionHTML. BuildingValidQuery is
		// narrowed there to the voucher's project, and the building oid is the value sent.
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("BuildingValidQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("roomNo");
		condition.setLabel("&emsp;&emsp;房号&emsp;&emsp;");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		variable = new RelativeVariable();
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("cusName");
		condition.setLabel("&emsp;&emsp;客户名称&emsp;&emsp;");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		conditionList.add(condition);
		
		// This condition supplies its own HTML, so parseConditionHTML outputs it as is. Its option
		// values 0 to 3 are the codes getshowSupplyList maps to no filter, unsettled, settled and
		// partly settled.
		condition = new ReportCondition();
		condition.setProperty("settleStatus");
		condition.setLabel("&emsp;&emsp;结算状态&emsp;&emsp;");
		StringBuffer sb3 = new StringBuffer();
			
		sb3.append("<select name ='Select_settleStatus'  class='sel' style='width:120px;'>");
		sb3.append("<option value='0' selected >--</option>");
		sb3.append("<option value='1'>未结算</option>");
		sb3.append("<option value='2'>已结算</option>");
		sb3.append("<option value='3'>部分结算</option>");
		

		sb3.append("</select>");
		condition.setComp(sb3.toString());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		return conditionList;
	}
	/**
	 * Lays the conditions out four per table row, so the four core conditions fill exactly one
	 * row.
	 */
	public String parseCoreConditionHTML() throws BfpException {
		StringBuffer buffer = new StringBuffer();
		List<ReportCondition> conditionList = this.getCoreConditionList();
		int brInt = 4;
		return parseConditionHTML(conditionList, brInt);
	}
	/**
	 * Renders each condition as a table cell, choosing the HTML by comp, visibility and data type,
	 * and opens a new row whenever index is a non-zero multiple of brInt. With brInt 4, indexes 0
	 * to 3 share the first row and index 4 starts the second. brInt must be positive once there is
	 * more than one condition, or the modulo throws.
	 */
	public String parseConditionHTML(List conditionList, int brInt)
	throws BfpException {
		StringBuffer buffer = new StringBuffer();
		try {
			if (conditionList != null && conditionList.size() > 0) {
				buffer
				.append("<table border='0' cellpadding='0' align='left' cellspacing='0'><tr>");
				for (int index = 0; index < conditionList.size(); index++) {
					if ((index == 0) || ((index % brInt) != 0)) {
						buffer
						.append(
								"<td><div style='padding-left:0px;word-wrap:break-word; word-break:break-all;display:block;width:100%;'>")
								.append("");
					} else {
						buffer
						.append("</tr><tr>")
						.append(
								"<td><div style='padding-left:0px;word-wrap:break-word; word-break:break-all;display:block;width:100%;'>")
								.append("");
					}
					Object obj = conditionList.get(index);
					ReportCondition condition = (ReportCondition) obj;
					String property = condition.getProperty();

					int width = condition.getWidth();
					boolean visible = condition.isVisible();
					String comp = condition.getComp();
					Object defaultValue = condition.getDefalutValue();
					if (property != null && !property.equals("")) {
						// A condition with ready-made HTML is printed with its label and closes
						// its own cell, so it skips the closing tags added at the end of the
						// branch below.
						if (comp != null) {
							buffer.append("<span id='" + property
									+ "' style='display:inline;margin-left:0px;'>").append(
											condition.getLabel()).append(comp)
											.append("</span></div></td>");
						} else {

							// An invisible condition becomes a hidden input carrying its default
							// value, or an empty value.
							if (!visible) {
								buffer.append("<span style='display:inline'>");
								buffer.append("<input  type='hidden' name='").append(
										property).append("'").append(" value='");
								if (defaultValue != null
										&& !"".equals(defaultValue)) {
									buffer.append(defaultValue).append("' >");
								} else {
									buffer.append("' >");
								}
								buffer.append("</span>");
							} else {
								boolean readOnly = condition.isReadOnly();
								short dataType = condition.getDataType();
								String display = condition.getLabel();
								// Data types: 1 integer text, 2 plain text, 3 enum select, 4
								// yes/no radios, 5 decimal text, 6 date picker, 7 lookup or
								// query-driven select; any other type renders only the cell
								// wrapper.
								switch (dataType) {

								// The onblur handler removes the first run of characters other
								// than digits and minus, and the key handlers call page scripts
								// with 'Integer'.
								case 1:
									buffer
									.append(
											"<span  id='")
											.append(property)
											.append(
											"' style='display:inline;margin-left:0px;'>");
									buffer.append(display);
									buffer
									.append("<input width='70' onblur=\"this.value=this.value.replace(/[^0-9-]+/,'');\" class='text' style='width:100px' type='text'");
									buffer
									.append("onfocus=\"setImeMode('Integer');\"" +
											"onkeypress=\"return checkString('Integer')\"");

									if (readOnly) {
										buffer.append("  readonly ");
										buffer
										.append(" style=\"color:gray\" ");
									}
									if (defaultValue != null
											&& !"".equals(defaultValue)) {
										buffer.append(" value='").append(
												defaultValue)
												.append("' name='")
												.append(property).append(
												"'>");
									} else {
										buffer.append("name='").append(property)
										.append("'>");
									}
									buffer.append("</span>");
									break;
								// The span id gets a "span_" prefix here so the input itself can
								// use the property name as its id.
								case 2:
									buffer
									.append(
											"<span  id='span_")
											.append(property)
											.append(
											"'style='display:inline;margin-left:0px;'>");
									buffer.append(display);
									buffer
									.append("<input width='70' id='")
									.append(property).append(
											"' class='text' style='width:")
											.append(width)
											.append("px' type='text'");
									if (readOnly) {
										buffer.append("  readonly ");
										buffer
										.append(" style=\"color:gray\" ");
									}
									if (defaultValue != null
											&& !"".equals(defaultValue)) {
										buffer.append(" value='").append(
												defaultValue)
												.append("' name='")
												.append(property).append(
												"'>");
									} else {
										buffer.append("name='").append(property)
										.append("'>");
									}
									buffer.append("</span>");
									break;
								case 3:
									buffer
									.append(
											"<span  id='")
											.append(property)
											.append(
											"' style='display:inline;margin-left:0px;'>");
									buffer.append(display);
									// A disabled select is not submitted by browsers, so a
									// read-only enum field also writes a hidden input with the
									// real name carrying the default, or −1 when there is none,
									// and names the select Select_ plus the property.
									if (readOnly) {
										if (defaultValue != null
												&& !"".equals(defaultValue)) {
											buffer
											.append(
													"<input type='hidden' name ='")
													.append(property)
													.append("' value='")
													.append(defaultValue)
													.append("'>");
										} else {
											buffer
											.append(
													"<input type='hidden' name ='")
													.append(property)
													.append(
													"' value='-1'>");
										}
										buffer
										.append(
												"<select name ='Select_")
												.append(property)
												.append(
												"' disabled style='width:120px;'>");
									} else {
										buffer
										.append("<select name ='")
										.append(property)
										.append("' style='width:120px;'>");
									}
									

									// Options come from the enum map in its iteration order after
									// a leading "--" with value −1. The entry whose key equals the
									// trimmed default is marked selected.
									String enmuCode = condition.getEnumProperty();
									if (enmuCode != null
											&& !"".equals(enmuCode)) {
										try {
											Map enumVals = this
											.findEnumByCode(enmuCode);
											if (enumVals != null
													&& enumVals.size() > 0) {
												buffer
												.append("<option value='-1'>--</option>");

												Iterator<Map.Entry<Short,String>> iter = enumVals
												.entrySet().iterator();
												while (iter.hasNext()) {
													Map.Entry<Short,String> entry = iter
													.next();

													if (defaultValue != null
															&& !"".equals(defaultValue)) {
														if (String.valueOf(entry.getKey()).equals(defaultValue.toString().trim())) {
															buffer
															.append("<option selected value='")
															.append(
																	entry
																	.getKey())
																	.append("'>")
																	.append(
																			entry
																			.getValue())
																			.append(
																					"</option>");
															continue;
														}
														 
														buffer
														.append("<option value='")
														.append(
																entry
																.getKey())
																.append("'>")
																.append(
																		entry
																		.getValue())
																		.append(
																				"</option>");
														continue;
													}
													buffer
													.append("<option value='")
													.append(
															entry
															.getKey())
															.append("'>")
															.append(
																	entry
																	.getValue())
																	.append(
																			"</option>");
												}
											}
										} catch (BfpException e) {
											e.printStackTrace();
										}

									}

									buffer.append("</select>");
									buffer.append("</span>");
									break;
								// Yes is value 1 and no is value 0. A read-only field renders
								// disabled radios under a Radio_ name plus a hidden input with the
								// real name, because disabled radios are not submitted.
								case 4:
									buffer
									.append(
											"<span  id='")
											.append(property)
											.append(
											"' style='display:inline;margin-left:0px;'>");
									buffer.append(display);
									if (defaultValue != null
											&& !"".equals(defaultValue)) {
										if (readOnly) {
											buffer
											.append(
													"<input type='radio' value=1 name='Radio_")
													.append(property)
													.append("' ")
													.append(
															"1".equals(defaultValue.toString().trim()) ? "checked"
																	: "")
																	.append(
																	" disabled>是")
																	.append(
																			"<input type='radio' value=0 name='Radio_")
																			.append(
																			property)
																			.append(
																			"' ")
																			.append(
																					"0".equals(defaultValue.toString().trim()) ? "checked"
																							: "")
																							.append(
																							" disabled> 否");
											buffer
											.append(
													"<input type='hidden' name='")
													.append(property)
													.append("' value='")
													.append(
															defaultValue
															.toString())
															.append("'>");
										} else {
											buffer
											.append(
													"<input type='radio' value=1 name='")
													.append(property)
													.append("' ")
													.append(
															"1".equals(defaultValue.toString().trim()) ? "checked"
																	: "")
																	.append(
																	"> 是")
																	.append(
																			"<input type='radio' value=0 name='")
																			.append(
																			property)
																			.append(
																			"' ")
																			.append(
																					"0".equals(defaultValue.toString().trim()) ? "checked"
																							: "")
																							.append(
																							">");
										}
									} else {
										// Without a default neither radio is checked, so nothing
										// is sent until the user picks one.
										buffer
										.append(
												"<input type='radio' value=1 name='")
												.append(property)
												.append("' >是").append(
														"<input type='radio' value=0 name='")
														.append(property)
														.append("' >否");
									}
									buffer.append("</span>");
									break;
								// Same as the integer field but with the 'Float' input mode and a
								// configurable width.
								case 5:
									buffer.append(
											"<span id='" + property
													+ "' "
													+ "style='display:inline;margin-left:0px;'>")
													.append(display);
									buffer
									.append(
											"<input width='70' id='Select_")
											.append(property)
											.append(
											"' onblur=\"this.value=this.value.replace(/[^0-9-]+/,'');\" class='text' style='width:")
											.append(width)
											.append("px;' type='text'");
									buffer
									.append("onfocus=\"setImeMode('Float');\"" +
											"onkeypress=\"return checkString('Float')\"");

									if (readOnly) {
										buffer.append("  readonly ");
										buffer
										.append(" style=\"color:gray\" ");
									}
									if (defaultValue != null
											&& !"".equals(defaultValue)) {
										buffer.append(" value='").append(
												defaultValue)
												.append("' name='")
												.append(property).append(
												"'>");
									} else {
										buffer.append("name='").append(property)
										.append("'>");
									}
									buffer.append("</span>");
									break;
								// Unlike the other types, the date field has no span wrapper; the
								// input is named by the property and the script that follows binds
								// the picker to that name.
								case 6:
									buffer.append(display);
									buffer.append(
											"<input class=\"Wdate\" name=\"").append(
													property).append(
															"\"  type=\"text\"  style=\"width:").append(
																	width).append(
																			"px;\"  ");
									if (readOnly) {
										buffer.append("  readonly ");
										buffer
										.append(" style=\"color:gray\" ");
									}
									if (defaultValue != null
											&& !"".equals(defaultValue)) {
										buffer.append(" value='").append(
												defaultValue)
												.append("' name='")
												.append(property).append(
												"'>");
									} else {
										buffer.append("name='").append(property)
										.append("'>");
									}
									buffer
									.append(
											"<script>DateTimePicker.create('")
											.append(property);
									buffer.append("');</script>");
									break;
								// The query scheme is looked up by code from the condition's
								// relative variable and drives both the lookup prompt and the
								// select options.
								case 7:
									buffer
									.append(
											"<span   id='")
											.append(property)
											.append(
											"' style='display:inline;margin-left:0px;'>");
									buffer.append(display);

									RelativeVariable variable = condition
									.getRelativeVariable();
									String displayProperty = variable
									.getDisplayProperty();
									String hiddenProperty = variable
									.getHiddenProperty();
									boolean combox = variable.isCombox();
									boolean tree = variable.isTree();
									
									String querySchema = variable
									.getQuerySchema();
									MQueryScheme mQueryScheme = this
									.findMquerySchemeByCode(querySchema);
									
									
									// For BuildingValidQuery with a project chosen, customWhere is
									// set on the scheme object, limiting buildings to that project
									// before options or prompts use it.
									if (mQueryScheme.getCode().equals("BuildingValidQuery")){
										AgentSettlementVO vos = (AgentSettlementVO) getValueObject();
										if (vos.getProject() != null) {
											mQueryScheme.setValue("customWhere"," and BuildingVO.project.oid='" + vos.getProject().getOid() + "'" );
										}
									}
									MClass mclass = mQueryScheme.getMClass();

									// A lookup (not combo, or tree) renders a hidden input holding
									// the key and a display input. Its focus and blur handlers
									// swap the shown text with hiddenValue, so the code can be
									// shown while editing.
									if (!combox
											|| (combox && tree)) {

										buffer
										.append("<input type='hidden' name='")
										.append(property)
										.append("' value=''>").append(
										"<input class='text' type='text' style='width:100px' name='display")
										.append(property).append(
										"' value='");
										if (defaultValue != null
												&& !"".equals(defaultValue)) {
											buffer
											.append(defaultValue
													.toString());
										}
										buffer
										.append(
												"'")
												.append(
														" onfocus='if(!event.srcElement.readOnly&&event.srcElement.hiddenValue!=null){var temp = event.srcElement.value;event.srcElement.value=event.srcElement.hiddenValue;event.srcElement.hiddenValue=temp;}' ")
														.append(
														" onblur='if(!event.srcElement.readOnly&&event.srcElement.hiddenValue!=null){var temp = event.srcElement.value;event.srcElement.value=event.srcElement.hiddenValue;event.srcElement.hiddenValue=temp;}' ");
										// The activity code is URL-encoded as UTF-8 because it is
										// put into the prompt URL; a missing parameter is appended
										// as the text "null".
										String activityCode = getParameter("activitycode");
										activityCode = activityCode==null?null:java.net.URLEncoder.encode(activityCode, "UTF-8");
										// Only flat lookups search on change. The typed text is
										// URL-encoded twice, and of the returned array element 1
										// becomes the display text, element 2 hiddenValue and
										// element 0 the hidden key input.
										if (!tree) {
											StringBuffer jsChange = new StringBuffer();
											jsChange
											.append(
													"onchange=\"if(event.srcElement.value!=''||event.srcElement.hiddenValue!=''){")
													.append(
															"var rs = window.showModalDialog('mainFrame.action?url=prompt.action?operation=findByProperty%26activitycode=")
															.append(
																	activityCode)
																	.append("%26MClassCode=")
																	.append(
																			mclass
																			.getCode())
																			.append(
																					"%26property=")
																					.append(
																							hiddenProperty
																							+ "," + displayProperty)
																							.append(
																									"%26value='+encodeURIComponent(encodeURIComponent(event.srcElement.value))")
																									.append(
																											");")
																											.append(
																											"event.srcElement.value=rs==null?'':rs[1]==null?'':rs[1]; event.srcElement.hiddenValue=rs==null?'':rs[2]==null?'':rs[2];")
																											.append(
																													"if(event.srcElement.parentElement.children(1)!=null){event.srcElement.parentElement.children(1).value=rs==null?'':rs[0]==null?'':rs[0];}}\" ");
											buffer.append(jsChange);
										}
										// Key code 119 (F8) fires the click handler of the first
										// child in the row's second cell, which opens the lookup.
										buffer
										.append(
												" onkeydown=\"if(event.keyCode==119){try{event.srcElement.parentElement.parentElement.cells[1].children(0).fireEvent('onclick');}catch(e){}}\"");
										if (readOnly){
											buffer.append("disabled");
										}
										buffer
										.append(
												">")
												.append(
														"<img src='images/lookup.gif' style='cursor:hand'");
										if (readOnly){
											buffer.append("%26disabled%26");
										}
										// A tree lookup calls the tree prompt with only the
										// display property, and a flat one passes the key and
										// display properties. The result writes the display input
										// from element 2, the key input from element 0 and
										// hiddenValue from element 1.
										if (tree) {
											buffer
											.append(
													"onclick='var rs =invoker(\"treePrompt\",\"initial\",null,null,\"%26property=");
										} else {
											buffer
											.append(
													"onclick='var rs =invoker(\"prompt\",\"initial\",null,null,\"%26property=")
													.append(
															hiddenProperty)
															.append(
															",");
										}
										buffer
										.append(displayProperty)
										.append(
														"%26MClassCode=").append(
																mclass.getCode())
																.append("%26schemeCode=")
																.append(
																		querySchema)
																		.append(
																				"\");if(rs!=null){document.all(\"display")
																				.append(
																						property)
																						.append(
																								"\").value=rs[2]==null?\"\":rs[2];document.all(\"")
																								.append(
																										property)
																										.append(
																												"\").value=rs[0]==null?\"\":rs[0];document.all(\"display")
																												.append(
																														property)
																														.append(
																																"\").hiddenValue=rs[1]==null?\"\":rs[1];}'>");
										break;
									} else {

										if (!combox && !tree) {
											break;
										}

										// A combo renders a select filled from the query scheme.
										// The branches below only decide its name, id, width and
										// whether it is disabled; company and project selects get
										// fixed ids Select_company and Select_project.
										if (combox && !tree) {
											// A read-only field with a default keeps its value in
											// a hidden input, taken from the object's oid when the
											// default is a value object and from its text
											// otherwise, and shows a disabled select.
											if (defaultValue != null
													&& readOnly) {
												if (defaultValue instanceof IBfpValueObject) {
													buffer
													.append(
															"<input type='hidden' name='")
															.append(
																	property)
																	.append(
																	"' value='")
																	.append(
																			((IBfpValueObject) defaultValue)
																			.getOid())
																			.append("'>");
												} else {
													buffer
													.append(
															"<input type='hidden' name='")
															.append(
																	property)
																	.append(
																	"' value='")
																	.append(
																			defaultValue
																			.toString())
																			.append("'>");
												}
												buffer
												.append(
														"<select style='width:80px'  id='Select_")
														.append(
																property)
																.append(
																"' name='Select_")
																.append(
																		property)
																		.append(
																		"' disabled>");
											} else if (defaultValue == null
													&& readOnly) {
												if(property.equals("company")){
													buffer
													.append(
															"<select style='width:100px' name='Select_")
															.append(
																	property)
																	.append("' id='Select_company'  >");
												}else if(property.equals("project")){
													buffer
													.append(
															"<select style='width:100px' name='Select_")
															.append(
																	property)
																	.append("' id='Select_project'  >");
												}else{
													buffer
													.append(
															"<select style='width:80px'  id='Select_")
															.append(
																	property)
																	.append(
																	"' name='Select_")
																	.append(
																			property)
																			.append(
																			"' disabled>");
												}
											} else {
												if(property.equals("company")){
													buffer
													.append(
															"<select style='width:100px' name='")
															.append(
																	property)
                                                            .append("'  id='Select_company' >");
												}else if(property.equals("project")){
													buffer
													.append(
															"<select style='width:100px' name='Select_")
															.append(
																	property)
															.append("' id='Select_project' >");
												} else{
													buffer
													.append(
															"<select style='width:").append(width).append("px' id='Select_"
																	).append(property).append("' name='").append(property).append(
																	"'>");
												}
											}
											// The empty "--" option comes first, so a field
											// without a default submits an empty value.
											buffer
											.append("<option  value=''>--</option>");
											MQueryData queryData = new MQueryData();
											queryData
											.setMQueryScheme(mQueryScheme);
											List paramList = new ArrayList();
											paramList
											.add(new ServiceParam(queryData,
													MQueryData.class));
											// The rows come from a findByCond call through the
											// service invoker under the current activity's code,
											// using the scheme narrowed above.
											List dataList = (List) this
											.getServiceInvoker()
											.servcieInvoker(
													this.getMActivity()
													.getCode(),
													"findByCond",
													paramList);
											if (dataList != null
													&& dataList.size() > 0) {
												Iterator itr = dataList
												.iterator();
												while (itr.hasNext()) {
													Object o = itr.next();
													if (o instanceof IBfpValueObject) {
														IBfpValueObject valueObject = (IBfpValueObject) o;
														// An option is selected when the default matches its
														// oid, either as a value object's oid or as trimmed
														// text, with trimming applied on one side or the
														// other. The label is read by reflection from the
														// display property.
														if(defaultValue != null && defaultValue instanceof IBfpValueObject && ((IBfpValueObject) defaultValue).getOid().trim().equals(valueObject.getOid())){
															
														
														
														buffer
														.append(
																"<option selected value='")
																.append(
																		valueObject
																		.getOid())
																		.append("'>")
																		.append(
																				BeanUtils
																				.getProperty(
																						valueObject,
																						displayProperty))
																						.append(
																								"</option>");
														continue;
														}
														
														if (defaultValue != null && defaultValue.toString().trim()
																.equals(
																		valueObject
																		.getOid())) {
															buffer
															.append(
																	"<option selected value='")
																	.append(
																			valueObject
																			.getOid())
																			.append("'>")
																			.append(
																					BeanUtils
																					.getProperty(
																							valueObject,
																							displayProperty))
																							.append(
																									"</option>");
															continue;
														} 
														else if(defaultValue != null && defaultValue instanceof IBfpValueObject && ((IBfpValueObject) defaultValue).getOid().equals(valueObject
																.getOid().trim())){
															buffer
															.append(
																	"<option selected value='")
																	.append(
																			valueObject
																			.getOid())
																			.append("'>")
																			.append(
																					BeanUtils
																					.getProperty(
																							valueObject,
																							displayProperty))
																							.append(
																									"</option>");
															continue;
														}else {
															buffer
															.append(
																	"<option value='")
																	.append(
																			valueObject
																			.getOid())
																			.append("'>")
																			.append(
																					BeanUtils
																					.getProperty(
																							valueObject,
																							displayProperty))
																							.append(
																									"</option>");
															continue;
														}
													}
													// Rows that are metadata name elements get the same
													// selected and plain options as value objects.
													if (o instanceof MNameElement) {
														MNameElement element = (MNameElement) o;
														if (defaultValue != null && defaultValue.toString().trim().equals( element.getOid())) {
															buffer
															.append(
																	"<option selected value='")
																	.append(
																			element
																			.getOid())
																			.append("'>")
																			.append(
																					BeanUtils
																					.getProperty(
																							element,
																							displayProperty))
																							.append(
																									"</option>");
															continue;
														} else if(defaultValue != null && defaultValue instanceof IBfpValueObject && ((IBfpValueObject) defaultValue).getOid().equals(element
																.getOid().trim())){
															buffer
															.append(
																	"<option selected value='")
																	.append(
																			element
																			.getOid())
																			.append("'>")
																			.append(
																					BeanUtils
																					.getProperty(
																							element,
																							displayProperty))
																							.append(
																									"</option>");
															continue;
														}else{
															buffer
															.append(
																	"<option value='")
																	.append(
																			element
																			.getOid())
																			.append("'>")
																			.append(
																					BeanUtils
																					.getProperty(
																							element,
																							displayProperty))
																							.append(
																									"</option>");
															
														}
													}
												}
											}
											buffer
											.append("</select></span>");
										}
										break;
									}
								default:
									break;
								}

							}
							// Closes the div and cell opened at the start of each condition for
							// every non-comp branch, including hidden fields and unknown data
							// types.
							buffer.append("</div></td>");
						}
					}

				}
				buffer.append("</tr></table>");
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage());
		}
		return buffer.toString();
	}
	/**
	 * Fetches an enum's values by code; case 3 of parseConditionHTML reads the map as Short keys
	 * with String labels.
	 */
	@SuppressWarnings("unchecked")
	protected Map findEnumByCode(String enumCode) throws BfpException {
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(enumCode);
		param.setParamType(String.class);
		paramList.add(param);
		Map map = (Map)this.InvokeCtrlService("findEnumByCode", paramList);
		return map;
		
	}
	/**
	 * Looks up a query scheme by code for the current login through the current activity's service
	 * invoker; the result may be changed by the caller, as the building filter does.
	 */
	protected MQueryScheme findMquerySchemeByCode(String code)
	throws BfpException {
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(this.getLoginNo(), String.class));
		paramList.add(new ServiceParam(code, String.class));
		MQueryScheme querySchem = (MQueryScheme) this.getServiceInvoker()
		.servcieInvoker(this.getMActivity().getCode(),
				"findQuerySchemeByCode", paramList);
		return querySchem;
	}
}
