/*
 * Runs the screen for a fee-collection voucher: a header with project, building, money name and
 * calculation formula, and detail lines that each point to a sale contract (SubscribeVVO).
 * Choosing a project makes initProjectData fill the building and money-name options and a default
 * formula. changeMoneyName loads the formula from the newest active collection-fee setting.
 * createLinesByContract (by contract oids) or saveCollectFeeManageLine (by room oids) then builds
 * lines, copying the earliest matching plan amount and date and evaluating the header formula per
 * contract with the expression engine. autoCalculation re-evaluates the formula. getTableMUIItem
 * adds read-only contract columns that getJqGridJsonData fills from SQL into each line's addInfo
 * map.
 */
package org.evlaren.salemangement.financemanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.apache.commons.lang.StringUtils;
import org.evlaren.common.expression.ExpressionDomain;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.crm.sale.vo.SubscribeVLineVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.salemangement.fixedpricemanagement.vo.CollectFeeManageLineVO;
import org.evlaren.salemangement.fixedpricemanagement.vo.CollectFeeManageVO;
import org.evlaren.salemangement.fixedpricemanagement.vo.CollectionFeeSettingVO;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.utils.Page;

/**
 * Header/detail voucher controller whose detail collection is named "collectFeeManageLine";
 * several methods below compare the property argument against that literal.
 */
public class CollectFeeManageMain extends PHdVoucherMain implements ICollectFeeManageMain {

	/**
	 * Used both as the detail property and, through getEditDetailProperty, as the editable detail
	 * property.
	 */
	public String getDetailProperty() {
		return "collectFeeManageLine";
	}
	
	@Override
	public String getEditDetailProperty(){
		return getDetailProperty();
	}
	
	@Override
	public void execAction(MAction action) throws BfpException {
		// Only the "remove" action is checked: a header with status 3 cannot be deleted, and every
		// other action or status goes straight to the superclass.
		if("remove".equals(action.getCode())){
			CollectFeeManageVO vo = (CollectFeeManageVO)this.getCurrentValueObject();
			if(vo.getStatus() == 3){
				throw new BfpException("有效的单据不可删除,请核实!");
			}
		}
		super.execAction(action);
		
	}
	
	@Override
	public String getExecActionResult(MAction action) {
		// "showInformation" gets its own result code instead of the one the superclass would pick.
		if ("showInformation".equals(action.getCode())) {
			return "showInformation";
		}
		return super.getExecActionResult(action);
	}
	
	public void setQeruySchemeParam() throws BfpException{
		CollectFeeManageVO vo = (CollectFeeManageVO)this.getValueObject();
		String component = this.getParameter("component");
		// Only the sale-contract prompt gets the extra filter; the project must be chosen first or
		// an exception is thrown.
		if(component != null && component.equals("saleContract")){
			if(vo.getProject() == null){
				throw new BfpException("请先选择项目,请核实!");
			}
			// Example with project P and building B: "and SubscribeVVO.status in (2,3) and
			// SubscribeVVO.project.oid='P' and SubscribeVVO.room.building.oid='B' and
			// SubscribeVVO.saleVoucherType > 1"; without a building the building clause is an
			// empty string.
			String customWhere = "and SubscribeVVO.status in (2,3) and SubscribeVVO.project.oid='"
					+ escapeQuotes(vo.getProject().getOid())
					+ "' "
					+ (vo.getBuilding()==null?"":"and SubscribeVVO.room.building.oid='" + escapeQuotes(vo.getBuilding().getOid()) + "'")
					+ " and SubscribeVVO.saleVoucherType > " + 1;
			// Stored in the activity context under promptParamCustomWhere before delegating to the
			// superclass.
			this.getBfpActivityContext().put("promptParamCustomWhere", customWhere);
		}
		super.setQeruySchemeParam();
	}
	
	public void create() throws BfpException {
		super.create();
		CollectFeeManageVO vo = (CollectFeeManageVO) getValueObject();
		// The gestor is set first because the department on the next lines is read from it; a user
		// with no staff leaves both gestor and department null.
		vo.setGestor(getUser().getStaff());
		vo.setVoucherDate(new Date(System.currentTimeMillis()));
		vo.setDepartment(vo.getGestor()!=null?vo.getGestor().getDepartment():null);
	}

	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		return super.save(bfpValueObject);
	}
	
	public void changeMoneyName() throws BfpException{
		setUiEvent(true);
		// Project and money name are dereferenced without null checks, so both must be selected
		// before this event fires.
		CollectFeeManageVO vo = (CollectFeeManageVO) getValueObject(); 
		String result = "";
		// Sorted by createTime descending, so the first row is the newest active (status 3)
		// setting for this project and money name.
		List list = this.findByHQL(" from CollectionFeeSettingVO where project='"+escapeQuotes(vo.getProject().getOid())+"' "
								+ "and moneyName.oid='"+escapeQuotes(vo.getMoneyName().getOid())+"' and status=3 order by createTime desc");
		if(list.size() > 0){
			CollectionFeeSettingVO setting = (CollectionFeeSettingVO) list.get(0);
			vo.setCalculFormula(setting.getCalculFormula());
			vo.setCalculFormulaName(setting.getCalculFormula_name());
			result = vo.getCalculFormulaName();
			// The formula name goes back to the page as returnValue; with no matching setting an
			// exception names the money name instead.
			this.addInitData("returnValue", result);
		}else{
			throw new BfpException("请在基础数据-交易-代收费用设置【"+vo.getMoneyName().getName()+"】款项的代收费用收费规则,请核实!");
		}
	}
	
	protected void initProjectData() throws BfpException {
		super.initProjectData();
		CollectFeeManageVO vo = (CollectFeeManageVO) getValueObject();
		
		// Without a project the building and money-name options are left as the superclass set
		// them.
		if(vo.getProject() != null){
			List buildings = (List) this.findValue("model.building");
			List lists = this.findBySQLMap("select foid oid,fname name from tbuilding where fproject='"+ escapeQuotes(vo.getProject().getOid())+ "'");
			// Both option lists are cleared before refilling, so options from a previously chosen
			// project do not remain.
			buildings.clear();
			if(lists.size() > 0){
				Iterator it = lists.iterator();
				while(it.hasNext()) {
					Map m = (Map)it.next();
					buildings.add(new Node((m.get("oid")+""),(m.get("name")+"")));
				}
			}
			
			List moneyNames = (List) this.findValue("model.moneyName");
			// Offers only active money names that also have an active collection-fee setting for
			// this project.
			lists = this.findBySQLMap("select fOid oid ,fname name from TMONEYNAME where fOid in( select fmoneyName from TCOLLECTIONFEESETTING where FPROJECT='"+escapeQuotes(vo.getProject().getOid())+"' and fStatus=3) and fStatus=3");
			moneyNames.clear();
			if(lists.size() > 0){
				// The first row of the money-name query becomes the default whose setting supplies
				// the formula below.
				Map value = (Map)(lists.get(0));
				Iterator it = lists.iterator();
				while(it.hasNext()) {
					Map m = (Map)it.next();
					moneyNames.add(new Node(m.get("oid")+"",m.get("name")+""));
				}
				
				List list = this.findByHQL(" from CollectionFeeSettingVO where project='"+escapeQuotes(vo.getProject().getOid())+"' "
								+ "and moneyName.oid='"+value.get("oid")+"' and status=3 order by createTime desc");
				// The formula is copied only when the header's oprStatus is 1.
				if(list.size() > 0 && vo.getOprStatus() == 1){
					CollectionFeeSettingVO setting = (CollectionFeeSettingVO) list.get(0);
					vo.setCalculFormula(setting.getCalculFormula());
					// Removes HTML entities, tags and any leftover angle brackets or slashes from
					// the formula name. "&nbsp;<b>a+b</b>" becomes "a+b".
					String val = setting.getCalculFormula_name().replaceAll("\\&[a-zA-Z]{1,10};", "").replaceAll("<[^>]*>", "").replaceAll("[/><]", "");
					vo.setCalculFormulaName(val);
					// An already chosen money name is kept; only an empty one is filled with the
					// default row.
					if(vo.getMoneyName() == null){
						List listmoney = this.findByHQL(" from MoneyNameVO where oid='"+value.get("oid")+"' ");
						if(listmoney.size() > 0){
							MoneyNameVO money = (MoneyNameVO) listmoney.get(0);
							vo.setMoneyName(money);
						}
					}
				}
			}
		}	
	}
	
	/**
	 * Returns the superclass actions unchanged.
	 */
	protected List getBaseActions(MUI mui, String property) {
		List actions = super.getBaseActions(mui, property);
		return actions;
	}
	
	/**
	 * 根据合同产生明细
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	public void createLinesByContract() throws BfpException{
		// Reads comma-separated contract oids from the "oids" parameter; with none, nothing is
		// built and returnValue is "true".
		this.setUiEvent(true);
		String salePayPlanOids = this.getParameter("oids");
		String result = "";
		if(!StringUtils.isEmpty(salePayPlanOids)){
			ExpressionDomain engine = (ExpressionDomain)BeanFactoryUtil._singleton().getBean( "expressionDomain" );
			engine.setLoginNo(getLoginNo());
			CollectFeeManageVO vo = (CollectFeeManageVO)getValueObject();
			Collection lines = vo.getCollectFeeManageLine();
			
			// A missing line collection is replaced by a new set attached to the header, so lines
			// added below stay on the voucher.
			if(lines == null){
				lines = new HashSet();
				vo.setCollectFeeManageLine(lines);
			}
			// Checked before any line is built, so a missing money name adds nothing.
			if(vo.getMoneyName() == null){
				throw new BfpException("请选择确认项目的代收费用款项名称,请核实!");
			}
			
			// Numbering continues after every existing line, deleted ones included: with 3 lines
			// present the new ones get 4, 5, and so on.
			int index = lines.size()+1;
			String[] oids = salePayPlanOids.split(",");
			String sql = null;
			for(String pOid : oids){
				// Oids that match no contract are skipped silently.
				SubscribeVVO  saleVoucher = (SubscribeVVO)this.findByPrimaryKey("SubscribeVVO", pOid);
				if(saleVoucher != null){
					// A contract counts as a duplicate when it already has a line that is not
					// deleted (oprStatus 3). Duplicates are skipped, and a message for each is added to the
					// result.
					List exists = CollectionUtils.fetch(lines, "'" + saleVoucher.getOid() + "'.equals(contract.oid)&&oprStatus!=3");
					if(exists != null && exists.size() > 0){
						result += "【"+saleVoucher.getRoom()+":"+saleVoucher.getSaleOpporunity().getCustomer()+"】的的合同在明细中已存在,请核实!<br>";
						continue;
					}
					CollectFeeManageLineVO line = (CollectFeeManageLineVO)this.createNewDetailValueObject(getMClass("CollectFeeManageLine"));
					
					line.setContract(saleVoucher);
					// A contract without a room gets no line at all.
					if(saleVoucher != null && saleVoucher.getRoom() != null){
						// Ascending createTime makes the first row the earliest active plan line
						// for the same room, sale opportunity and money name; with none, the
						// original amount and date stay unset.
						List lists = this.findByHQL(" from SubscribeVLineVO where room.oid='"+saleVoucher.getRoom().getOid()+"' "+
							                   "and saleOpporunity.oid='"+ saleVoucher.getSaleOpporunity().getOid()+"' "+
								               "and moneyName.oid='"+ (vo.getMoneyName() != null?escapeQuotes(vo.getMoneyName().getOid()):"")+"' and status=3 order by createTime");
						if(lists.size() > 0){
							SubscribeVLineVO plan = (SubscribeVLineVO) lists.get(0);
							//认购款项中同种款项名称中最早的一条记录
							line.setOrgiPlanAmount(plan.getAmount());
							line.setOrigPlanDate(plan.getPlanDate());
						}
						// Exposes the contract, its sale opportunity, its customer and its room to
						// the formula under these four keys.
						Map param = CollectionUtils.map().
				 	  put("subscribeVVO", saleVoucher).
					  put("saleOpporunityVO", saleVoucher.getSaleOpporunity()).
					  put("customerVO", saleVoucher.getSaleOpporunity().getCustomer()).
					  put("roomVO", saleVoucher.getRoom()).get();
					
						// The formula comes from the header, set by changeMoneyName or
						// initProjectData; its numeric result becomes the line's adjusted amount
						// through NumberUtils.getBD.
						Number val = (Number) engine.calExpression(vo.getCalculFormula(), param);
						line.setAdjustAmount(NumberUtils.getBD(val));
						line.setIndex(index++);
						lines.add(line);
					}
				}
			}
		}
		// An empty result means no contract was a duplicate; otherwise the page receives the
		// accumulated messages separated by <br>.
		if(StringUtils.isEmpty(result)){
			result="true";
		}
		this.addInitData("returnValue", result);
	}
	
	public void autoCalculation() throws BfpException{
		this.setUiEvent(true);
		CollectFeeManageVO vo = (CollectFeeManageVO)getValueObject();
		// With no line collection only "true" is returned.
		Collection lines = vo.getCollectFeeManageLine();
		if(lines != null){
			ExpressionDomain engine = (ExpressionDomain)BeanFactoryUtil._singleton().getBean( "expressionDomain" );
			engine.setLoginNo(getLoginNo());
			for(Iterator it = lines.iterator();it.hasNext();){
				// Every line must have a contract, which is dereferenced to build the formula
				// parameters.
				CollectFeeManageLineVO line = (CollectFeeManageLineVO) it.next();
				SubscribeVVO  saleVoucher = line.getContract();
				line.setContract(saleVoucher);
				Map param = CollectionUtils.map().
					  	  put("subscribeVVO", saleVoucher).
						  put("saleOpporunityVO", saleVoucher.getSaleOpporunity()).
						  put("customerVO", saleVoucher.getSaleOpporunity().getCustomer()).
						  put("roomVO", saleVoucher.getRoom()).get();
				// Recomputed for every line, whatever its oprStatus, with the same parameter keys
				// as createLinesByContract.
				Number val = (Number)engine.calExpression(vo.getCalculFormula(), param);
				line.setAdjustAmount(NumberUtils.getBD(val));
				// Lines with oprStatus 1 or 3 keep it; any other status, for example 0, becomes 2.
				if(line.getOprStatus()!=1 && line.getOprStatus()!= 3 ){
					line.setOprStatus((short) 2);
				}
			}
		}
		this.addInitData("returnValue", "true");
	}
	
	@Override
	protected MUIItem getTableMUIItem(String property) throws BfpException {
		MUIItem mui = super.getTableMUIItem(property);
		// Works on a clone of the superclass item; if cloning fails, the stack trace is printed
		// and the uncloned item is used.
		if(mui== null) return mui;
		try {
			mui = (MUIItem) mui.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		if("collectFeeManageLine".equals(property)){
			CollectFeeManageVO vo = (CollectFeeManageVO) this.getValueObject();
			// The company and project parameter setting decides which optional contract columns
			// are shown.
			ProjectSaleParameterVO ps = SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(), vo.getProject().getOid());
			List<MSubPropertyItem> addInfos = new ArrayList<MSubPropertyItem>();
			MSubClassItem tableItem = (MSubClassItem) mui;
			Collection childs = tableItem.getMSubPropertyItemList();
			
			// cs, names and ws are parallel arrays read at the same index i: column code, label
			// and width.
			String[] cs = {"voucherID","room","saleOpporunityDesc","buildArea","measureBuildArea","roomAmount","attachedAmount","fitmentTotalAmount","contractAmount","sideAmount","totalAmount","loanAmount","fundAmount"};
			String[] names = {"合同","房屋","客户","销售面积","实测面积","房屋总价","附属总价","装修总价","成交总价","补充协议总价","协议总价","商贷金额","公积金金额"};
			int[] ws = {120,150,100,80,80,80,80,80,80,80,80,80,80};
			int base = 11;
			short type = 2;
			for(int i=0;i < cs.length;i++){
				String code = cs[i];
				String name = names[i];
				// Attached, fitment and side-agreement columns (sideAmount together with
				// totalAmount) are dropped when the matching feature is off in the parameter
				// setting.
				if( !ps.isEnableAttachAmount() && "attachedAmount".equals(code)){
					continue;
				}
				if( !ps.isEnableFitAmount() && "fitmentTotalAmount".equals(code)){
					continue;
				}
				if( !ps.isEnableSidePrice() && ("sideAmount".equals(code) || "totalAmount".equals(code))){
					continue;
				}
				// Indexes 0 to 4 use base 11 and type 2, so room at i=1 gets tableSeqNo 12; from
				// index 5 on, base switches to 400 and type to 7, so roomAmount at i=5 gets 405.
				if(i > 4){
					base = 400;
					type = 7;
				}else{
					type = 2;
				}
				// Each column's name and code are "addInfo.<code>", so the grid reads the value
				// from the line's addInfo map, which getJqGridJsonData fills under the same
				// aliases.
				MSubPropertyItem item = Jacksons.toObj("{name:'addInfo."+code+"',label:'"+name+"',"+
										"width:"+ws[i]+",tableSeqNo:"+(base+i)+",readOnly:true,"+
										"mproperty:{oid:'"+code+"',code:'addInfo."+code+"',"+
										" mdataType:{mprimitiveTypeCon:"+type+"}}}", MSubPropertyItem.class);
				childs.add(item);
			}
		}
		return mui;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	protected JSONObject getJqGridJsonData(JSONObject params,
			Collection dataList, Page page, String property,
			MActivity mActivity) throws BfpException {
		// Runs one SQL query per detail line; other grids go straight to the superclass.
		if(dataList != null && "collectFeeManageLine".equals(property)){
			for(Iterator it = dataList.iterator();it.hasNext();){
				CollectFeeManageLineVO line = (CollectFeeManageLineVO) it.next();
				line.setAddInfo("contract", line.getContract());
				// Example: room 1,000,000 + attached 50,000 + fitment 20,000 gives contractAmount
				// 1,070,000, and a side agreement of 30,000 makes totalAmount 1,100,000.
				// loanAmount sums active pay-plan amounts whose money name has finExpenseProperty
				// 2, fundAmount those with 3, with ISNULL turning empty sums into 0.
				List lists = this.findBySQLMap(
						"select c.foid oid,c.fvoucherID voucherID,r.fname room,c.fsaleOpporunityDesc saleOpporunityDesc,c.FBUILDAREA buildArea,FsaleRoomAmount roomAmount,FATTACHEDAMOUNT attachedAmount,FFITMENTTOTALPRICE fitmentTotalAmount,r.fmeasureBuildArea measureBuildArea,"
						+ "(FsaleRoomAmount+FATTACHEDAMOUNT+FFITMENTTOTALPRICE) contractAmount ,"
						+ "fsideAgreementAmount sideAmount,"
						+ "(FsaleRoomAmount+FATTACHEDAMOUNT+FFITMENTTOTALPRICE+fsideAgreementAmount) totalAmount,"
						+ "(select ISNULL(sum(ISNULL(FAMOUNT,0)),0) from TSalePayPlan spp LEFT JOIN TMONEYNAME mn on mn.foid=spp.fmoneyName where spp.froom=c.froom and spp.FSALEOPPORUNITY=c.FSALEOPPORUNITY and spp.fStatus=3 and mn.finExpenseProperty=2) loanAmount,"
						+ "(select ISNULL(sum(ISNULL(FAMOUNT,0)),0) from TSalePayPlan spp LEFT JOIN TMONEYNAME mn on mn.foid=spp.fmoneyName where spp.froom=c.froom and spp.FSALEOPPORUNITY=c.FSALEOPPORUNITY and spp.fStatus=3 and mn.finExpenseProperty=3) fundAmount "
						+ "from TSUBSCRIBEV c LEFT JOIN TROOM r on r.fOid=c.FROOM LEFT JOIN TSALEOPPORUNITY s on s.foid=c.FSALEOPPORUNITY WHERE c.foid='"+escapeQuotes(line.getContract().getOid())+"'");
				if(lists.size() > 0){
					Map item = (Map) lists.get(0);
					// Null loan or fund sums become zero before being set on the contract; the
					// whole row is then merged into addInfo under the column aliases.
					BigDecimal loanAmount = (BigDecimal) ((item.get("loanAmount") == null)?BigDecimal.ZERO:item.get("loanAmount"));
					BigDecimal fundAmount = (BigDecimal) ((item.get("fundAmount")== null)?BigDecimal.ZERO:item.get("fundAmount"));
					line.getContract().setBizLoanAmount(loanAmount);
					line.getContract().setFundLoanAmount(fundAmount);
					line.getAddInfo().putAll(item);
				}
			}
		}
		return super.getJqGridJsonData(params, dataList, page, property, mActivity);
	}
	@Override
	public void exportTemplateFile() throws BfpException {
		// Only the detail grid gets its own template file name; every other export uses the
		// superclass template.
		if("true".equals(getParameter("grid"))&&"collectFeeManageLine".equals(getParameter("property"))){
			addInitData("exportFilePath", "CollectFeeManageLineTemplate.xlsx");
		}else{
			super.exportTemplateFile();
		}
	}
	@Override
	public void importDataFromExcel()  {
		super.importDataFromExcel();
	}
	
	/**
	 * 头部导入后，补全明细的原计划金额和日期
	 */
	@Override
	public void importDataFromExcelHD() {
		super.importDataFromExcelHD();
		CollectFeeManageVO vo = (CollectFeeManageVO)getValueObject();
		Collection lines = vo.getCollectFeeManageLine();
		if(lines == null) return;
		// Fills the original plan amount and date the same way createLinesByContract does, but
		// only for lines that have a contract.
		for(Iterator it = lines.iterator(); it.hasNext();){
			CollectFeeManageLineVO line = (CollectFeeManageLineVO) it.next();
			SubscribeVVO saleVoucher = line.getContract();
			if(saleVoucher != null){
				//更新 最早一次对应款项的 应收金额 ， 和 应收日期
				try{
					List lists = this.findByHQL(" from SubscribeVLineVO where room.oid='"+saleVoucher.getRoom().getOid()+"' "+
			  	                   "and saleOpporunity.oid='"+ saleVoucher.getSaleOpporunity().getOid()+"' "+
				               "and moneyName.oid='"+ (vo.getMoneyName() != null?escapeQuotes(vo.getMoneyName().getOid()):"")+"' and status=3 order by createTime");
					if(lists.size() > 0){
					SubscribeVLineVO plan = (SubscribeVLineVO) lists.get(0);
					//认购款项中同种款项名称中最早的一条记录
					line.setOrgiPlanAmount(plan.getAmount());
					line.setOrigPlanDate(plan.getPlanDate());
					}
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}
	}
	
	
	@Override
	public void handleGetImportDataMap(Map dataMap) throws BfpException  {
		super.handleGetImportDataMap(dataMap);
	}
	
	public void saveCollectFeeManageLine()throws BfpException{
		this.setUiEvent(true);
		// parseModeal runs before the value object is read.
		this.parseModeal();
		CollectFeeManageVO vo = (CollectFeeManageVO)getValueObject();
		if(vo != null){
			Collection col = vo.getCollectFeeManageLine();
			if(col==null) col = new HashSet();
			String oids = this.getParameter("oids");
			// A null or empty "oids" adds no lines, but the collection is still set on the header
			// and returned.
			if(!("".equals(oids))&&!(oids==null)){
				// Here the oids are room oids: "r1,r2," loses its trailing comma and becomes "room
				// in ('r1','r2')", matching contracts with status 2 or 3.
				if (oids.endsWith(",")) {
					oids=oids.substring(0, oids.length()-1);
				}
				// 转义单引号，避免拼接到查询语句中被注入
				String safeOids = oids.replace("'", "''");
				List<SubscribeVVO> list_contract = this.findByHQL(" from SubscribeVVO where status in (2,3) and room in ('" + safeOids.replaceAll(",", "','") +"')");
				int index=vo.getCollectFeeManageLine()!=null? vo.getCollectFeeManageLine().size()>=1? vo.getCollectFeeManageLine().size()+1:1:1;
				if(list_contract != null && !list_contract.isEmpty()){
					String soids = "";
					for(SubscribeVVO contract:list_contract){
						if(contract==null) continue;
						// A contract in another project aborts the whole call; contracts without a
						// project pass, and a header without a project is compared against "", so
						// any contract that has a project fails.
						ProjectVO roomProject = contract.getProject()!=null?(ProjectVO)contract.getProject():null;
						if(roomProject != null){
							if(!roomProject.getOid().equals(vo.getProject()!=null?vo.getProject().getOid():"")){
								throw new BfpException("选择的房屋项目和当前单据的项 目不一致，请核实！");
							}
						}
						// Java's split drops the trailing empty string left by the final comma.
						soids += contract.getOid() + ",";
					}
					ExpressionDomain engine = (ExpressionDomain)BeanFactoryUtil._singleton().getBean( "expressionDomain" );
					engine.setLoginNo(getLoginNo());
					Collection lines = col;
					if(vo.getMoneyName() == null){
						throw new BfpException("请选择确认项目的代收费用款项名称,请核实!");
					}
					// Numbering continues after the current size of the collection, as in
					// createLinesByContract.
					int _index = lines.size()+1;
					String[] oids_array = soids.split(",");
					String sql = null;
					for(String pOid : oids_array){
						SubscribeVVO  saleVoucher = (SubscribeVVO)this.findByPrimaryKey("SubscribeVVO", pOid);
						if(saleVoucher != null){
							
							// As in createLinesByContract, a contract is skipped if an
							// existing line for it is not deleted (oprStatus 3). Skipped contracts do not
							// produce a message here.
							List exists = CollectionUtils.fetch(lines, "'" + pOid + "'.equals(contract.oid)&&oprStatus!=3");
							if(exists != null && exists.size() > 0){
								continue;
							}
						
							CollectFeeManageLineVO line = (CollectFeeManageLineVO)this.createNewDetailValueObject(getMClass("CollectFeeManageLine"));
							
							line.setContract(saleVoucher);
							if(saleVoucher != null && saleVoucher.getRoom() != null){
								List lists = this.findByHQL(" from SubscribeVLineVO where room.oid='"+saleVoucher.getRoom().getOid()+"' "+
										                   "and saleOpporunity.oid='"+ saleVoucher.getSaleOpporunity().getOid()+"' "+
											               "and moneyName.oid='"+ (vo.getMoneyName() != null?escapeQuotes(vo.getMoneyName().getOid()):"")+"' and status=3 order by createTime");
								if(lists.size() > 0){
									SubscribeVLineVO plan = (SubscribeVLineVO) lists.get(0);
									//认购款项中同种款项名称中最早的一条记录
									line.setOrgiPlanAmount(plan.getAmount());
									line.setOrigPlanDate(plan.getPlanDate());
								}
								Map param = CollectionUtils.map().
						 	  	  put("subscribeVVO", saleVoucher).
						 	 	  put("saleOpporunityVO", saleVoucher.getSaleOpporunity()).
						 	      put("customerVO", saleVoucher.getSaleOpporunity().getCustomer()).
						 	      put("roomVO", saleVoucher.getRoom()).get();
								
								Number val = (Number) engine.calExpression(vo.getCalculFormula(), param);
								
								line.setAdjustAmount(NumberUtils.getBD(val));
								line.setIndex(_index++);
								lines.add(line);
							}
						}
					}
				}
			}
			// Reattaches the collection so a set newly created at the start of the method is kept
			// on the header.
			vo.setCollectFeeManageLine(col);
		}
		// The header goes back to the page as oprValueObject and is enrolled before returnValue is
		// set to the boolean true.
		this.addInitData("oprValueObject",vo);
		this.enrollOprValueObject(vo);
		addInitData("returnValue", true);
	}
	
	/**
	 * True when any line's contract oid equals the given contract's oid, whatever the line's
	 * oprStatus; a null contract or collection gives false, and every line must have a contract.
	 */
	public boolean contractRepeat(ContractVO contract,Collection col) throws BizException{
		boolean flag = false;
		if(contract != null&&col!=null){
		 	Iterator iters = col.iterator();
		 	while(iters.hasNext()){
		 		CollectFeeManageLineVO qlvo = (CollectFeeManageLineVO)iters.next();
		 		if(contract.getOid().equals(qlvo.getContract().getOid())){
		 			flag =true;
		 		}	
		 	}
		 	return flag;
		}else{
			return flag;
		}
	}
	
	/**
	 * Doubles single quotes for SQL string literals: "O'Neil" becomes "O''Neil"; null is returned
	 * as null.
	 */
	private static String escapeQuotes(String value) {
		return value == null ? null : value.replace("'", "''");
	}
	
}
