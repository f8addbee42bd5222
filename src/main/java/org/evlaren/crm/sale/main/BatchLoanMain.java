/*
 * Manages a batch loan voucher whose detail lines each tie a signed contract and a money name to a
 * loan amount split into tax and no-tax parts. Lines are filled from chosen pay plans, cleared
 * when loan type or bank changes, and re-shown in the grid with room, customer and payment columns
 * read by SQL. Modify, delete-type and cancel actions are refused once finance collections made
 * from the lines have been worked on. UI event methods report back through the "returnValue" init
 * data, and Excel import resolves each row's contract oid from its contract ID.
 */
package org.evlaren.crm.sale.main;

import com.fennorex.ris.core.main.PHdVoucherMain;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.apache.commons.lang.StringUtils;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.sale.vo.BatchLoanLineVO;
import org.evlaren.crm.sale.vo.BatchLoanVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.servicemanagement.constant.LoanTypeCon;
import org.evlaren.web.utils.Page;

/**
 * [描述]:放款单
 */
public class BatchLoanMain extends PHdVoucherMain implements IBatchLoanMain {

	public String getDetailProperty() {

		return "batchLoanLine,attachments";
	}

	@Override
	public String getEditDetailProperty() {

		return "batchLoanLine,attachments";
	}

	@Override
	public void execAction(MAction action) throws BfpException {

		// The parent action runs first; the finance check below only runs once it returns, and its
		// exception is raised after that call.
		super.execAction(action);
		BatchLoanVO vo = (BatchLoanVO) this.getCurrentValueObject();
		// Only these three action codes are guarded; any other action passes through untouched.
		if ("checkActivityModified".equals(action.getCode()) || "checkStatusModified".equals(action.getCode())|| "cancel".equals(action.getCode())) {
			// The oid parameter identifies this loan header; single quotes are doubled because the
			// value is pasted into SQL string literals.
			String oid = getParameter("oid");
			// 转义单引号，防止SQL注入
			String safeOid = StringUtils.replace(oid, "'", "''");
			// Sums the remaining surplus of collection lines whose parent is in status 2 or 3 and
			// was sourced from one of this loan's lines; ISNULL turns an empty match into 0.
			String sql = new StringBuilder().append("select ISNULL(SUM(fsurplusAmount),0) surplusAmount ")
					.append("from TSALEFINANCECOLLECTMAKELINE_VIEW l ").append("LEFT JOIN TSALEFINANCECOLLECTMAKE p on p.foid=l.fparent ")
					.append("where p.fStatus in (2,3) ").append("and p.fSrcVoucherOid in (select foid from TBATCHLOANLINE where fparent='")
					.append(safeOid).append("')").toString();
			List lists = this.findBySQLMap(sql);
			// Lists every collection voucher sourced from this loan's lines, whatever its status,
			// to tell whether any were generated at all.
			String drawMoneySQL = new StringBuilder("select foid oid from ").append("TSALEFINANCECOLLECTMAKE where fSrcVoucherOid ")
					.append("IN (SELECT foid FROM TBATCHLOANLINE WHERE fparent = '").append(safeOid).append("' )").toString();
			List list = this.findBySQLMap(drawMoneySQL);
			// 判断是否已发生财务操作
			if (list.size() > 0 && lists.size() > 0) {
				// The aggregate query yields one row, so the check effectively hinges on at least
				// one generated collection voucher existing.
				Map item = (Map) lists.get(0);
				BigDecimal amount = vo.getLoanMoneySUM();
				BigDecimal surplusAmount = (BigDecimal) item.get("surplusAmount");
				// A loan total differing from the surplus means money was already collected; e.g.
				// total 1000 with surplus 600 throws, while 1000.00 against 1000 passes because
				// compareTo ignores scale.
				if (amount.compareTo(surplusAmount) != 0) {
					
					throw new BfpException(new StringBuilder().append("【").append(vo.getVoucherID())
							.append("】放款单生成的财务收款单已发生财务操作此放款单不可修改,删除或作废，请核实！").toString());
				}
			}
		}
	}

	@Override
	public String getExecActionResult(MAction action) {
		// These two action codes map to their own view results; changeBankName returns to the
		// input view.
		if ("showInformation".equals(action.getCode())) {
			return "showInformation";
		} else if ("changeBankName".equals(action.getCode())) {
			return "mntInput";
		}
		return super.getExecActionResult(action);
	}

	@Override
    public void initialData() throws BfpException {
		
		super.initialData();
	}

	@Override
    public void initial() throws BfpException {
		
		super.initial();
	}

	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		
		// A new voucher defaults its handler to the current user's staff and its department to
		// that staff's department, or null when the user has no staff.
		BatchLoanVO vo = (BatchLoanVO) super.createNewValueObject();
		vo.setGestor(this.getUser().getStaff());
		vo.setDepartment((this.getUser().getStaff() != null) ? this.getUser().getStaff().getDepartment() : null);
		return vo;
	}

    @Override
	public void setQeruySchemeParam() throws BfpException {
        this.setUiEvent(true);
        BatchLoanVO vo = (BatchLoanVO) this.getValueObject();
        String component=this.getParameter("component");
        // Only the contract picker gets the custom filter; other components keep the parent's
        // query scheme, and both paths report "true".
        if(component != null && component.equals("saleContract")){
            // The filter is scoped to the project, so picking contracts without one is refused.
            if(vo.getProject() == null){
                throw new BfpException("请先选择项目,请核实!");
            }
            // Restricts picks to status-3 subscribe lines in this project with room status above 6
            // and a money name matching the loan type's expense property, having a type-3 voucher
            // in status 2 or 3 for the same room and opportunity, and an amount still above what
            // status 2/3 collection lines have covered.
            String customWhere = new StringBuilder().append("and SubscribeVLineVO.status=3 ")
                .append("and SubscribeVLineVO.project.oid='")
                .append(StringUtils.replace(vo.getProject().getOid(), "'", "''"))
                .append("' ")
                .append("and SubscribeVLineVO.room.roomStatus>")
                .append(6)
                .append(" and SubscribeVLineVO.moneyName.inExpenseProperty=")
                .append(LoanTypeCon.getInExpenseProperty(vo.getLoanType()))
                .append(" and (select count(SubscribeVVO.oid) from SubscribeVVO SubscribeVVO ")
                .append("where SubscribeVVO.room.oid=SubscribeVLineVO.room.oid ")
                .append("and SubscribeVVO.saleOpporunity.oid=SubscribeVLineVO.saleOpporunity.oid ")
                .append("and SubscribeVVO.status in (2,3) ")
                .append("and SubscribeVVO.saleVoucherType=")
                .append(3)
                .append(")>0")
                .append(" and SubscribeVLineVO.moneyName.inExpenseProperty in(")
                .append(LoanTypeCon.getInExpenseProperty(vo.getLoanType()))
                .append(") ")
                .append("and SubscribeVLineVO.amount>")
                .append("(select ISNULL(sum(SaleFinanceCollectMakeLineVO.amount),0) ")
                .append("from SaleFinanceCollectMakeLineVO SaleFinanceCollectMakeLineVO ")
                .append("where SaleFinanceCollectMakeLineVO.moneyName.oid=SubscribeVLineVO.moneyName.oid ")
                .append("and SaleFinanceCollectMakeLineVO.parent.room.oid=SubscribeVLineVO.room.oid ")
                .append("and SaleFinanceCollectMakeLineVO.parent.saleOpporunity.oid=SubscribeVLineVO.saleOpporunity.oid ")
                .append("and SaleFinanceCollectMakeLineVO.parent.status in (2,3) )").toString();
            System.out.println(customWhere);
            // The filter is handed to the prompt through the activity context under this key.
            this.getBfpActivityContext().put("promptParamCustomWhere", customWhere);
        }else{
            super.setQeruySchemeParam();
        }           
        this.addInitData("returnValue", "true");
    }
    public void changeLoanType() throws BfpException{
        this.setUiEvent(true);
        BatchLoanVO vo=(BatchLoanVO)this.getValueObject();
        // Lines picked earlier were filtered by the old loan type's expense property, so changing
        // the type drops them all.
        Collection lines = vo.getBatchLoanLine();
        if(lines != null){
            lines.clear();
        }        
        this.addInitData("returnValue", "true");
    }
	public void changeBankName() throws BfpException { // 选择银行触发事件
		this.setUiEvent(true);// 执行UI界面事件

		BatchLoanVO vo = (BatchLoanVO) this.getValueObject();
		// Clears the lines, then re-registers and returns the voucher so the rebuilt edit UI shows
		// the empty detail.
		if (vo != null && CollectionUtils.isNotEmpty(vo.getBatchLoanLine())) {
			Collection lines = vo.getBatchLoanLine();
			lines.clear();
		}
		this.enrollOprValueObject(vo);
		this.addInitData("oprValueObject", vo);

		this.initEditUI(); // 初始化界面控件

		this.addInitData("returnValue", "true");
	}

	public void changeSaleContracts() throws BfpException {
		this.setUiEvent(true);// 执行UI界面事件
		// "oids" is a comma-separated list of pay plan oids; an empty value adds nothing and
		// reports "true".
		String salePayPlanOids = this.getParameter("oids");
		String result = "";
		if (!StringUtils.isEmpty(salePayPlanOids)) {
			BatchLoanVO vo = (BatchLoanVO) this.getValueObject();
			
			Collection lines = vo.getBatchLoanLine();
			// Creates the detail set on first use so new lines have somewhere to go.
			if(lines==null){
				lines = new HashSet();
				vo.setBatchLoanLine(lines);
			}
			String oids[] = salePayPlanOids.split(",");
			String sql = null;
			for(String pOid:oids){
				// Reads one status-3 pay plan joined to its status 2/3 type-3 contract; havePay
				// sums collection lines of collect type 6 or 7 in status 2/3 for the same money
				// name, room and opportunity.
				sql = new StringBuilder().append("select c.fvoucherID contractID,c.foid contractOid,p.fmoneyName moneyName")
				.append(",r.fname room,cus.fname customer,p.FAMOUNT amount,pm.fname payment,c.ftaxRate taxRate")
				.append(",havePay=(select sum(famount) havePay from TSALEFINANCECOLLECTMAKELINE mx,TSALEFINANCECOLLECTMAKE sk ")
				.append(" where mx.fparent=sk.foid and sk.fstatus in(2,3) AND sk.FCOLLECTTYPE IN ( 6,7)  ")
				.append(" and mx.fmoneyName= p.fmoneyname and sk.froom=p.froom and sk.FSALEOPPORUNITY=p.FSALEOPPORUNITY )")
				.append("from TSalePayPlan p ")
				.append("LEFT JOIN TSUBSCRIBEV c on c.FSALEOPPORUNITY=p.fsaleOpporunity and c.FROOM=p.froom AND c.fsaleVoucherType=")
				.append(3)
				.append(" and c.fstatus in (2,3) ")
				.append("LEFT JOIN TROOM r on r.foid=p.froom ")
				.append("LEFT JOIN TPAYMENTMODE pm on pm.foid=c.FPAYMENTMODE ")
				.append("LEFT JOIN TSALEOPPORUNITY s on s.foid=p.fsaleOpporunity ")
				.append("LEFT JOIN TCUSTOMER cus on cus.foid=s.FCUSTOMER ")
				.append("where p.foid='").append(StringUtils.replace(pOid, "'", "''"))
				.append("' and p.fstatus=3").toString();
				List lists = this.findBySQLMap(sql);
				if(lists!=null&&lists.size()>0){
					Map item = (Map)lists.get(0);
					String moneyName = (String)item.get("moneyName");
					String contractOid = (String)item.get("contractOid");
					String contractID = (String)item.get("contractID");
					BigDecimal havePay = NumberUtils.getBD(item.get("havePay"));
					// With no matching contract the line is skipped and a message naming the room
					// and customer is appended.
					if(StringUtils.isEmpty(contractOid)){
						String room = (String)item.get("room");
						String customer = (String)item.get("customer");
						result += new StringBuilder().append("【").append(room).append("：")
						.append(customer).append("】的签约合同未找到,请核实!<br>").toString();
					}else{
						// Looks for a line already holding the same contract and money name with
						// oprStatus 1; a match adds a message instead of a duplicate line.
						List exists = CollectionUtils.fetch(lines, new StringBuilder().append("'")
								.append(contractOid).append("'.equals(contract)&&'").append(moneyName)
								.append("'.equals(moneyName.oid)&&oprStatus==1").toString());
						if(exists!=null&&exists.size()>0){
							result += new StringBuilder().append("【").append(contractID).append("】的的签约合同在明细中已存在,请核实!<br>").toString();
						}else{
							BatchLoanLineVO line = (BatchLoanLineVO)this.createNewDetailValueObject(this.getMClass("BatchLoanLine"));
							line.setContract(contractOid);
							line.setContractID(contractID);
							BigDecimal amount = (BigDecimal)item.get("amount");
							// Loan money is the planned amount less what was collected; e.g. 10000
							// planned with 4000 collected gives 6000.
							amount = amount.subtract(havePay);
							line.setLoanMoney(amount);
							
							// Money name objects are cached in the activity context keyed by oid,
							// so each one is loaded from the database only once per activity.
							MoneyNameVO mn = (MoneyNameVO)this.getBfpActivityContext().get(moneyName);
							if(mn==null){
								mn = (MoneyNameVO)this.findByPrimaryKey("MoneyNameVO", moneyName);
								this.getBfpActivityContext().put(moneyName, mn);
							}
							line.setMoneyName(mn);
							
							BigDecimal taxRate = (BigDecimal)item.get("taxRate");
							line.setTaxRate(taxRate);
							BigDecimal b = new BigDecimal(100);
							// The no-tax part is amount×100/(100+rate) rounded half-up to 2
							// places, and tax is the remainder; e.g. 6000 at rate 9 gives 5504.59
							// and 495.41.
							BigDecimal noTax = line.getLoanMoney().multiply(b)
							.divide(b.add(line.getTaxRate()),2,BigDecimal.ROUND_HALF_UP);
							line.setNoTaxAmount(noTax);
							line.setTaxAmount(line.getLoanMoney().subtract(line.getNoTaxAmount()));
							
							lines.add(line);
						}
					}
				}
			}
		}
		// An empty result means no message was raised; otherwise the joined <br> messages go back
		// to the page.
		if(StringUtils.isEmpty(result)){
			result = "true";
		}
		this.addInitData("returnValue", result);
	}

	@Override
    public void modify() throws BfpException {
		
		super.modify();
		// After the parent's modify, the bank name and loan type components are enrolled with both
		// flags true.
		this.enrollComponentStatus("model.oprValueObject.bankName", true, true);
		this.enrollComponentStatus("model.oprValueObject.loanType", true, true);
	}

	@Override
    public void showInformation() throws BfpException {

		super.showInformation();
	}
	@Override
	protected MUIItem getTableMUIItem(String property) throws BfpException{
		// Columns are added to a clone of the parent's item; if cloning throws, the parent's item
		// itself is changed.
		MUIItem mui = super.getTableMUIItem(property);
		if(mui == null) return mui;
		try {
			mui = (MUIItem)mui.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		if("batchLoanLine".equals(property)){
			//明细添加额外信息（房屋信息，付款方式）
			MSubClassItem tableItem = (MSubClassItem)mui;
			Collection childs = tableItem.getMSubPropertyItemList();
			MSubPropertyItem item = null;
			MSubPropertyItem contractIDItem = null;
			Iterator it = childs.iterator();
			// The scan keeps the contractID column, whose sequence number anchors the added
			// columns.
			while(it.hasNext()){
				item = (MSubPropertyItem)it.next();
				String code = item.getMProperty().getCode();
				if("contractID".equals(code)){
					contractIDItem = item;
				}
			}
			if(contractIDItem!= null){
				String[] codes = new String[]{"customer","room","payment"};
				String[] names = new String[]{"客户","房屋","付款方式"};
				int[] widths = new int[]{100,200,80};
				// The three read-only addInfo columns take sequence numbers no, no+1 and no+2, so
				// the first shares contractID's number.
				short no = contractIDItem.getTableSeqNo();
				for(int i=0; i<codes.length;i++){
					// Each column is built from JSON text; its addInfo.* code matches the keys
					// filled by getJqGridJsonData.
					item = Jacksons.toObj("{name:'addInfo."+codes[i]+"',label:'"+names[i]+"',width:"+widths[i]+",readOnly:true,"
							+ "mproperty:{oid:'"+codes[i]+"',code:'addInfo."+codes[i]+"', mdataType:{mprimitiveTypeCon:2}}}",
							MSubPropertyItem.class);
					item.setTableSeqNo(no++);
					childs.add(item);
				}
			}
		}
		return mui;
	}
	@Override
	protected JSONObject getJqGridJsonData(JSONObject params,Collection dataList,Page page,String property,MActivity mActivity) throws BfpException{
		// Each detail line is numbered from 1 in iteration order and given room, customer and
		// payment from its type-3 contract, one query per line.
		if("batchLoanLine".equals(property)){
			if(dataList!=null){
				String sql = null;
				int index=1;
				Iterator it = dataList.iterator();
				while(it.hasNext()){
					BatchLoanLineVO line = (BatchLoanLineVO)it.next();
					line.setIndex(index++);
					sql = new StringBuilder().append("select r.fname room,c.fsaleOpporunityDesc customer,pm.fname payment ")
							.append("from TSUBSCRIBEV c  ")
							.append("LEFT JOIN TROOM r on r.foid=c.froom ")
							.append("LEFT JOIN TPAYMENTMODE pm on pm.foid=c.FPAYMENTMODE ")
							.append("LEFT JOIN TSALEOPPORUNITY s on s.foid=c.fsaleOpporunity ")
							.append("LEFT JOIN TCUSTOMER cus on cus.foid=s.FCUSTOMER ")
							.append("where c.foid='").append(StringUtils.replace(line.getContract(), "'", "''")).append("' AND c.fsaleVoucherType=3")
							.toString();
					List lists = this.findBySQLMap(sql);
					// With no matching contract the line's addInfo stays as it was.
					if(lists!=null&&lists.size()>0){
						Map temp = (Map)lists.get(0);
						line.getAddInfo().putAll(temp);
					}
				}
			}
		}
		return super.getJqGridJsonData(params, dataList, page, property, mActivity);
	}
	public void changeLineAmount(){
		this.setUiEvent(true);
		JSONObject result = new JSONObject();
		String amount = this.getParameter("amount");
		String taxRate = this.getParameter("taxRate");
		// With no tax rate the whole amount is treated as no-tax and tax stays 0; with no amount
		// both are 0; a non-numeric value throws NumberFormatException.
		BigDecimal noTax = !StringUtils.isEmpty(amount)?new BigDecimal(amount):BigDecimal.ZERO;
		BigDecimal tax = BigDecimal.ZERO;
		if(!StringUtils.isEmpty(amount) && !StringUtils.isEmpty(taxRate)){
			BigDecimal a = new BigDecimal(amount);
			BigDecimal tr = new BigDecimal(taxRate);
			BigDecimal b = new BigDecimal(100);
			// Same split as detail lines: amount 6000 at rate 9 returns noTaxAmount 5504.59 and
			// taxAmount 495.41 as a JSON string.
			noTax = a.multiply(b).divide(b.add(tr),2,BigDecimal.ROUND_HALF_UP);
			tax = a.subtract(noTax);
		}
		result.put("taxAmount", tax);
		result.put("noTaxAmount", noTax);
		this.addInitData("returnValue", result.toString());
	}
	@Override
	public void importDataFromExcelHD(){
		super.importDataFromExcelHD();
	}
	@Override
	public void exportTemplateFile() throws BfpException{
		super.exportTemplateFile();
	}
	@Override
	public void handleGetImportDataMap(Map dataMap) throws BfpException{
		super.handleGetImportDataMap(dataMap);
		if(dataMap!=null){
			// Imported detail rows arrive as maps under "BatchLoanLine", after the parent has
			// built the data map.
			List lists = (List)dataMap.get("BatchLoanLine");
			if(lists!=null){
				String sql = null;
				int index=1;
				Iterator it = lists.iterator();
				while(it.hasNext()){
					Map item = (Map)it.next();
					// Each row's contract ID is matched to a status-3, type-3 contract; a null ID
					// becomes the text "null" and finds nothing.
					sql = new StringBuilder().append("select c.foid contract from TSUBSCRIBEV c ")
							.append("where c.fvoucherID='").append(StringUtils.replace(String.valueOf(item.get("contractID")), "'", "''")).append("' and c.fstatus=3 AND c.fsaleVoucherType=3")
							.toString();
					List ls = this.findBySQLMap(sql);
					// An unmatched row gets no "contract" value from here, but is still numbered.
					if(ls!=null&&ls.size()>0){
						Map temp = (Map)ls.get(0);
						item.put("contract", temp.get("contract"));
					}
					item.put("index", index++);
				}
			}
		}
	}
}
