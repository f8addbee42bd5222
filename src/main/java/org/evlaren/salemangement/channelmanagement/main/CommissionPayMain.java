/*
 * Runs a commission payment voucher whose detail collection "commissionPayLine" holds one line per
 * sale voucher, built either from sale-voucher ids picked in a prompt or from a project/supplier
 * query. createLinesByContract and changeVoucherInfo both create lines through
 * createCommissionPayLineVO, which loads the sale voucher, report customer and charge rule and
 * then calls initCommissionPayLineInfo. modify, showInformation and importDataFromExcel rerun that
 * same init on lines already present. The init stores settled and paid totals and display values
 * in each line's addInfo map, and getTableMUIItem adds read-only grid columns keyed by the same
 * codes, so the two code lists must stay aligned.
 */
package org.evlaren.salemangement.channelmanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import ognl.Ognl;
import ognl.OgnlException;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.salemangement.channelmanagement.vo.CommissionPayLineVO;
import org.evlaren.salemangement.channelmanagement.vo.CommissionPayVO;
import org.evlaren.salemangement.channelmanagement.vo.ReportCustomerChargeVO;
import org.evlaren.salemangement.channelmanagement.vo.ReportCustomerVO;
import org.evlaren.salemangement.constant.chargeNodeCon;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.IBfpQueryMain;

public class CommissionPayMain extends PHdVoucherMain implements ICommissionPayMain {

	/**
	 * Built on the first getQueryMain call and reused for every later query of this instance.
	 */
	private IBfpQueryMain queryMain=null;
	public IBfpQueryMain getQueryMain(){

		if(queryMain==null){
			queryMain=new BfpQueryMain(){

				@Override
				public List getQueryDataList(MQueryData mQueryData) throws BfpException {
					// Each query run through this query main turns project permission on and user
					// and common permission off on the scheme it is given, then delegates to the
					// base query.
					mQueryData.getMQueryScheme().setValue("projectPermission", true);
					mQueryData.getMQueryScheme().setValue("userPermission", false);
					mQueryData.getMQueryScheme().setValue("commonPermission", false);
					return super.getQueryDataList(mQueryData);
				}

			}; 
		}
		return queryMain;
	}

	/**
	 * Detail collection name; getTableMUIItem compares against this same string when adding the
	 * extra columns.
	 */
	public String getDetailProperty(){return "commissionPayLine";}
	public String getEditDetailProperty() {  return getDetailProperty(); }
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}
	public String getExecActionResult(MAction action) {
		return super.getExecActionResult(action);
	}
	public void create() throws BfpException {
		super.create();
	}
	protected IBfpValueObject createNewValueObject() throws BfpException {
		return super.createNewValueObject();
	}
	public void modify() throws BfpException {
		// The base modify loads the voucher first; each line's derived figures are then recomputed
		// against the voucher date.
		super.modify();
		CommissionPayVO vo = (CommissionPayVO) getValueObject();
		Collection lines=vo.getCommissionPayLine();
		Iterator it=lines.iterator();
		while(it.hasNext()){
			CommissionPayLineVO line=(CommissionPayLineVO) it.next();
			initCommissionPayLineInfo(vo,line);	
		}
	}
	public void showInformation() throws BfpException {
		super.showInformation();
		CommissionPayVO vo = (CommissionPayVO) getValueObject();
		Collection lines=vo.getCommissionPayLine();
		Iterator it=lines.iterator();
		while(it.hasNext()){
			CommissionPayLineVO line=(CommissionPayLineVO) it.next();
			initCommissionPayLineInfo(vo,line);
		}
	}
	
	@Override
	public void setQeruySchemeParam() throws BfpException {
		CommissionPayVO vo = (CommissionPayVO) getValueObject();
		String component=this.getParameter("component");
		 if(component!=null&&component.equals("saleContract")){
			 if(vo.getProject()==null){
				 throw new BfpException("请先选择项目,请核实!");
			 }
			 // A missing supplier becomes an empty string before escaping rather than null.
			 String supplier=escapeSql(vo.getSupplier()==null?"":vo.getSupplier().getOid());
			 String project=escapeSql(vo.getProject()==null?"":vo.getProject().getOid());
			 StringBuilder sb=new StringBuilder();
			 sb.append("and SubscribeVVO.status in (2,3)");
			 // Keeps sale vouchers with a status-3 settlement line for the same project and
			 // supplier, whose settleDate is on or before this voucher's date.
			 sb.append(" and SubscribeVVO.oid in (select CommissionSettleLineVO.saleVoucher.oid from CommissionSettleLineVO CommissionSettleLineVO where CommissionSettleLineVO.parent.status=3 and CommissionSettleLineVO.parent.settleDate<='")
			 	.append(escapeSql(String.valueOf(vo.getVoucherDate()))).append("' ")
			 	.append("and CommissionSettleLineVO.parent.project.oid='")
			 	.append(project)
			 	.append("' and CommissionSettleLineVO.parent.supplier.oid='")
			 	.append(supplier)
			 	.append("'")
			 	.append(")");
			 sb.append("and SubscribeVVO.project.oid='").append(project).append("' ");
			 // Sale vouchers of type 1 or lower are left out of the prompt.
			 sb.append(" and SubscribeVVO.saleVoucherType > ").append(1); 
			 // The clause is stored in the activity context under "promptParamCustomWhere" before
			 // the base method runs.
			 getBfpActivityContext().put("promptParamCustomWhere", sb.toString()); 
		 }
		 super.setQeruySchemeParam();
	}
	
	/**
	 * "oids" is a comma-separated list of sale voucher ids. For "A,B" where A already has a line,
	 * A's line is only marked with oprStatus 2 and a new line is built for B.
	 */
	public void createLinesByContract() throws BfpException{
		setUiEvent(true);
		parseModeal();
		String oid = getParameter("oids");
		
		CommissionPayVO vo = (CommissionPayVO) getValueObject();
		Collection lines=vo.getCommissionPayLine();
		if(lines==null){
			// A HashSet keeps no order, so the index set on each line gives display order.
			lines = new java.util.HashSet();
			vo.setCommissionPayLine(lines);
		}
		String[] oids = oid.split(",");
		CommissionPayLineVO line;
		for(String id:oids){
			//转义后作为OGNL字符串常量使用
			String literal = id.replace("\\", "\\\\").replace("'", "\\'");
			// Finds an existing line for the same sale voucher, so repeated picks do not duplicate
			// lines.
			line = (CommissionPayLineVO) CollectionUtils.fetchFirst(lines, "'"+literal+"'.equals(saleVoucher.oid)");
			if(line != null){
				line.setOprStatus((short) 2); 
			}else{
				SubscribeVVO sale = (SubscribeVVO) findByPrimaryKey("SubscribeVVO", id);
				// Looks up the report customer charge for the sale's room and sale opportunity;
				// only the first row is used, and with no row c stays null and the line gets no
				// rule.
				List lists = findBySQLMap(new StringBuilder(" select c.foid c")
				.append(" from TREPORTCUSTOMERCHARGE c")
				.append(" where c.froom='").append(escapeSql(sale.getRoom().getOid())).append("'")
				.append(" and c.fsaleOpporunity='").append(escapeSql(sale.getSaleOpporunity().getOid())).append("'")
				.toString());
				String c=null;
				if(lists.size()>0){
					Map item=(Map) lists.get(0);
					c = (String) item.get("c");
				}
				line = createCommissionPayLineVO(id,c,vo);
				// Index is size plus one taken before the add, so the first line gets 1.
				line.setIndex(lines.size()+1);
				lines.add(line);
			}
		}
		addInitData("returnValue", true);
	}
	
	/**
	 * Discards all current lines and rebuilds them from the "project" and "supplier" request
	 * parameters, not from the voucher's own fields.
	 */
	public void changeVoucherInfo() throws BfpException{
		setUiEvent(true);
		String lastPayDate = "";
		CommissionPayVO vo = (CommissionPayVO) getValueObject();
		String project = getParameter("project");
		String supplier = getParameter("supplier");
		String voucherDate = getParameter("voucherDate");
		Collection lines=vo.getCommissionPayLine();
		if(lines==null){
			lines = new java.util.HashSet();
			vo.setCommissionPayLine(lines);
		}
		lines.clear();
		
		// For each report customer charge of the project and supplier, joins the status-3 sale
		// voucher on the same room and opportunity and sums amounts from status-3 settlements and
		// status-3 payments for that pair. The outer filter keeps only rows still owed: settle
		// 1000 with payed 400 is kept, 400 with 400 is dropped.
		List lists = findBySQLMap(new StringBuilder("select * from (")
		.append("select c.foid c,s.foid s,")
		.append("(select ISNULL(sum(l.famount),0) from TCommissionSettleLine l ")
		.append("LEFT JOIN TCommissionSettle p on p.foid=l.fparent ")
		.append("LEFT JOIN TSUBSCRIBEV s on s.foid=l.fsaleVoucher ")
		.append("where p.fstatus=3 and s.froom=c.froom and s.fsaleOpporunity=c.fsaleOpporunity) settle,")
		.append("(select ISNULL(sum(l.famount),0) from TCommissionPayLine l ")
		.append("LEFT JOIN TCommissionPay p on p.foid=l.fparent ")
		.append("LEFT JOIN TSUBSCRIBEV s on s.foid=l.fsaleVoucher ")
		.append("where p.fstatus=3 and s.froom=c.froom and s.fsaleOpporunity=c.fsaleOpporunity) payed ")
		.append("from TReportCustomerCharge c ")
		.append("LEFT JOIN TSUBSCRIBEV s on s.froom =c.froom and s.fsaleOpporunity=c.fsaleOpporunity and s.fStatus=3 ")
		.append(" where c.fproject='").append(escapeSql(project))
		.append("' and c.fsupplier='").append(escapeSql(supplier)).append("')")
		.append(" tb where tb.settle>tb.payed").toString());
		String s,c;
		CommissionPayLineVO line;
		for(Iterator it = lists.iterator();it.hasNext();){
			Map item=(Map) it.next();
			s = (String) item.get("s");
			c = (String) item.get("c");
			line = createCommissionPayLineVO(s,c,vo);
			// The amount comes from initCommissionPayLineInfo; lines whose amount is null or zero
			// after it are not added.
			if(line.getAmount()!=null && line.getAmount().compareTo(BigDecimal.ZERO) != 0){
				line.setIndex(lines.size()+1);
				lines.add(line);
			}
		}
		addInitData("returnValue", lastPayDate);
	}
	//转义SQL字符串常量中的单引号
	private static String escapeSql(String value){
		return value==null?null:value.replace("'", "''");
	}
	/**
	 * Order matters: backAmount is set first because the addInfo copy loop reads
	 * saleVoucher.backAmount as "payedAmount", and the settled and paid sums must exist before the
	 * default amount is computed.
	 */
	public void initCommissionPayLineInfo(CommissionPayVO vo,CommissionPayLineVO line) throws BfpException{
		SubscribeVVO sale = line.getSaleVoucher();
		List serviceParamList = new ArrayList();
		serviceParamList.add(new ServiceParam(sale, BfpValueObject.class));
		serviceParamList.add(new ServiceParam(null, MoneyNameVO.class));
		// The control service receives the sale voucher and a null money name; its "surplusAmount"
		// is stored on the sale voucher as backAmount.
		Map temp = (Map)InvokeCtrlService("getVoucherPaymentAmountInfo", serviceParamList);
		BigDecimal b = (BigDecimal)temp.get("surplusAmount");//剩余金额
		line.getSaleVoucher().setBackAmount(b);
		// Sums status-3 settlement amounts for the same room and sale opportunity, excluding rows
		// with this line's oid, dated up to the voucher date.
		StringBuilder settleSQl = new StringBuilder("select sum(l.famount) from TCommissionSettleLine l ")
		.append("left join TCommissionSettle p on p.foid=l.fparent ")
		.append("left join TSubscribeV sub on sub.foid=l.fsaleVoucher where p.fstatus=3 ")
		.append("and sub.froom='").append(escapeSql(line.getSaleVoucher().getRoom().getOid()))
		.append("' and sub.fsaleOpporunity='").append(escapeSql(line.getSaleVoucher().getSaleOpporunity().getOid()))
		.append("' and l.foid<>'").append(escapeSql(line.getOid()))
		.append("' and p.fsettleDate<='").append(escapeSql(String.valueOf(vo.getVoucherDate())))
		.append("'");
		List list = findBySQL(settleSQl.toString());
		// The first row holds the sum in its first column; SUM over no rows yields null, which is
		// turned into zero.
		list = (List) list.get(0);
		BigDecimal settleAmount = list.get(0) == null? BigDecimal.ZERO:(BigDecimal)list.get(0);
		line.setAddInfo("settleAmount", settleAmount);//之前结算金额
		
		// Paid total counts payments of status 2 or 3, while the settled total above counts only
		// status 3; both are limited to the voucher date.
		StringBuilder paySQl = new StringBuilder("select sum(l.famount) from TCommissionPayLine l ")
		.append("left join TCommissionPay p on p.foid=l.fparent ")
		.append("left join TSubscribeV sub on sub.foid=l.fsaleVoucher where p.fstatus in (2,3) ")
		.append("and sub.froom='").append(escapeSql(line.getSaleVoucher().getRoom().getOid()))
		.append("' and sub.fsaleOpporunity='").append(escapeSql(line.getSaleVoucher().getSaleOpporunity().getOid()))
		.append("' and l.foid<>'").append(escapeSql(line.getOid()))
		.append("' and p.fvoucherDate<='").append(escapeSql(String.valueOf(vo.getVoucherDate())))
		.append("'");
		list = findBySQL(paySQl.toString());
		list = (List) list.get(0);
		BigDecimal PaydAmount = list.get(0)==null?BigDecimal.ZERO:(BigDecimal)list.get(0);
		line.setAddInfo("PaydAmount", PaydAmount);
		//设置更多信息
		line.setAddInfo("node",chargeNodeCon.getName(line.getChargeNode()));
		line.setAddInfo("relu", "结佣规则");
		// codes and propertys pair up by index; a path that fails in getProperty stores null, e.g.
		// a report customer without an agent gives a null "agent".
		String[] codes = new String[]{"agent","customer","relu","node","contract","signDate","amount","payedAmount","settleAmount","PaydAmount"};
		String[] propertys = new String[]{"reportCustomer.agent.name","reportCustomer.name",
				"addInfo.relu","addInfo.node","saleVoucher.voucherID","saleVoucher.voucherDate","saleVoucher.agreementAmount",
				"saleVoucher.backAmount","addInfo.settleAmount","addInfo.PaydAmount"};
		for(int i=0;i<codes.length;i++){
			line.setAddInfo(codes[i], getProperty(propertys[i], line));
		}
		//操作状态为1且非导入的明细，默认金额为结算金额减已付金额
		if(vo.getOprStatus()==1 && !"true".equals(line.getAddInfo("导入"))){
			line.setAmount(settleAmount.subtract(PaydAmount));
		}
	}
	/**
	 * s is the sale voucher oid and c the charge oid or null. The report customer is found via the
	 * sale opportunity's filingId, and the init runs last because it reads the sale voucher's room
	 * and opportunity.
	 */
	public CommissionPayLineVO createCommissionPayLineVO(String s,String c,CommissionPayVO vo) throws BfpException{
		SubscribeVVO sale = (SubscribeVVO) findByPrimaryKey("SubscribeVVO", s);
		ReportCustomerChargeVO charge = c==null?null:(ReportCustomerChargeVO) findByPrimaryKey("ReportCustomerChargeVO", c);
		CommissionPayLineVO line = (CommissionPayLineVO) createNewDetailValueObject();
		line.setSaleVoucher(sale);
		ReportCustomerVO rc = (ReportCustomerVO) findByPrimaryKey("ReportCustomerVO", sale.getSaleOpporunity().getFilingId());
		line.setReportCustomer(rc);
		line.setRelu(charge==null?null:charge.getRelu());
		initCommissionPayLineInfo(vo, line);
		return line;

	}

	/**
   	 * 获取属性值
   	 * 如果有空指针{@link NullPointerException},{@link ClassCastException}会返回Null
   	 * @param srcProperty
   	 * @param srcVO
   	 * @return Object
   	 */
   	protected Object getProperty(String srcProperty,Object srcVO){
   		Object srcp = null;
   		// Evaluates each dot-separated segment with OGNL against the previous result, so
   		// "reportCustomer.agent.name" takes three steps. On OgnlException the class and path are
   		// printed when the current object is non-null; any other Throwable is swallowed, and both
   		// cases return null.
   		String[] srcPropertys = srcProperty.split("\\.");
   		try{
   			try {
   				for (String srcstr : srcPropertys) {
   					srcVO = Ognl.getValue(srcstr, srcVO);
   				}
   				srcp=	srcVO;
   			} catch (OgnlException e) {
   				if(srcVO!=null)
   					System.out.println(this.getClass().getName()+"中getProperty方法出现异常-->"+srcVO.getClass().getName()+"--"+srcProperty);
   			}
   		}catch(Throwable e){
   		}
   	return srcp;
   	}
   
    protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList,
                                           org.evlaren.web.utils.Page page, String property, 
                                           MActivity mActivity)
        throws BfpException {
        return super.getJqGridJsonData(params, dataList, page, property, mActivity);
    }
    protected MUIItem getTableMUIItem(String property) throws BfpException{
    	// The base item may be null, and then it is returned unchanged.
    	MUIItem mui=super.getTableMUIItem(property);
    	if(mui==null){
    		return mui;
    	}
    		try {
				// If cloning fails the stack trace is printed and the uncloned item is used.
				mui = (MUIItem) mui.clone(); //克隆对象，避免修改原始数据。
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}
    		if("commissionPayLine".equals(property)){
    			//追加明细表的扩展列
    			String[] codes = new String[]{"agent","customer","relu","node","contract","signDate","amount","payedAmount","settleAmount","PaydAmount"};
    			String[] names = new String[]{"经纪人","客户","结佣规则","结佣节点","合同","签署日期","协议总额","回款总额","佣金结算金额","累计已付金额"};
    			MSubClassItem tableItem=(MSubClassItem) mui;
    			Collection childs= tableItem.getMSubPropertyItemList();
    			MSubPropertyItem item =null;
    			// tableSeqNo starts at 10 and rises by one per column, giving 10 to 19; the
    			// contract column is 150 wide, the others 80.
    			int no=10;
    			for(int i=0;i<codes.length;i++){
    				//{name:'addInfo.signDate',label:'签署日期',width:80,tableSeqNo:15,readOnly:true,mproperty:{oid:'签署日期',code:'addInfo.signDate', mdataType:{mprimitiveTypeCon:2}}}
    				item=Jacksons.toObj(new StringBuilder("{name:'addInfo.")
    				.append(codes[i]).append("',")
    				.append("label:'").append(names[i]).append("',")
    				.append("width:").append("contract".equals(codes[i])?150:80).append(",")
    				.append("tableSeqNo:").append(no++).append(",")
    				.append("readOnly:true,")
    				.append("mproperty:{")
    				.append("oid:'").append(names[i]).append("',")
    				.append("code:'addInfo.").append(codes[i]).append("', ")
    				.append("mdataType:{mprimitiveTypeCon:2}")
    				.append("}")
    				.append("}")
    				.toString(), MSubPropertyItem.class);
    				// Matches amount, payedAmount, settleAmount and PaydAmount: these are
    				// right-aligned and switched from primitive type 2 to 7.
    				if(codes[i].contains("mount")){
    					item.setAlign("right");
    					item.setDataType((short) 5);
    					item.getMProperty().getMDataType().setMPrimitiveTypeCon((short)7);
    				}
    				childs.add(item);
    			}
    		}
    	return mui;
    }
	@Override
	public void exportTemplateFile() throws BfpException {
		// A "row" grid exports the fixed detail template name instead of the base template.
		if("row".equals(getParameter("grid"))){
			addInitData("exportFilePath", "CommissionPayLineTemplate.xls");
		}else{
			super.exportTemplateFile();
		}
	
	}
	@Override
	public void handleGetImportDataMap(Map dataMap) throws BfpException {
		super.handleGetImportDataMap(dataMap);
	}
	@Override
	public void importDataFromExcel() {
		// After the base import each line is marked "导入" before reinitialising, so the amount
		// reset in initCommissionPayLineInfo skips it; a failure on one line is printed and the
		// loop goes on.
		super.importDataFromExcel();
		CommissionPayVO vo = (CommissionPayVO) getValueObject();
		Collection lines=vo.getCommissionPayLine();
		Iterator it=lines.iterator();
		while(it.hasNext()){
			CommissionPayLineVO line=(CommissionPayLineVO) it.next();
			try {
				line.setAddInfo("导入", "true");
				initCommissionPayLineInfo(vo,line);
			} catch (BfpException e) {
				e.printStackTrace();
			}
		}
	}
	
}
