/*
 * Drives the cost prediction voucher screens: it creates vouchers with user and time defaults,
 * fills their per-subject lines from the project cost dynamics service, and answers the page's UI
 * events, jqGrid requests and exports. Line figures go from service rows through
 * mapToCostPredictionLine into the voucher; only leaf lines feed the header totals, and edit
 * events recompute parent lines by struId prefix before summing top-level lines (struId of length
 * four) into the header. A project's contract-plan flag, read from TPROJECTPARAM by several entry
 * points, selects view type 3 and is stored in the activity context under "plan", which
 * modifyDetail later reads back. When that flag is set and the view type is 3 or unset,
 * getJqGridData and exportToExcelFile add contract-plan child rows under leaf subject rows.
 * onExecute builds three side tables (contracts, contract alterations, non-contract applications)
 * for the open voucher.
 */
package org.evlaren.costmanagement.dynamicscost.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Date;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.Jacksons;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.costmanagement.dynamicscost.domain.CostPredictionDomain;
import org.evlaren.costmanagement.dynamicscost.vo.CostPredictionLineVO;
import org.evlaren.costmanagement.dynamicscost.vo.CostPredictionVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.taglib.data.Node;
import java.text.DecimalFormat;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import java.text.ParseException;
import org.evlaren.costmanagement.dynamicscost.vo.CostPredictionProductLineVO;
import org.evlaren.costmanagement.dynamicscost.vo.ExpectOutBalanceLineVO;
import org.evlaren.costmanagement.dynamicscost.vo.ForecastAdjustLineVO;
import org.evlaren.costmanagement.dynamicscost.vo.ThisFinalCostChangeLineVO;
import net.sf.json.JSONObject;
import java.io.IOException;
import javax.servlet.http.HttpServletResponse;
import net.sf.json.JSONArray;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.web.utils.IJqGridTreeModel;
import org.evlaren.web.utils.Page;
import java.util.LinkedHashMap;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.StaffApplyVO;
import org.evlaren.metadata.core.MClass;
import org.evlaren.transfer.util.TransferDataUtils;

/**
 * Voucher controller for cost predictions; most behaviour is inherited from PHdVoucherMain, and
 * the overrides below add the cost roll-ups, history lookups and custom grid columns.
 */
public class CostPredictionMain extends PHdVoucherMain implements ICostPredictionMain{
	/**
	 * Names the line collection and, by dotted paths, the four collections nested under each line;
	 * getEditDetailProperty returns the identical list, so viewing and editing cover the same
	 * nested details and the two strings should be changed together.
	 */
	public String getDetailProperty() {
		return "costPredictionLine,costPredictionLine.costPredictionProductLine,costPredictionLine.expectOutBalanceLine,costPredictionLine.forecastAdjustLine,costPredictionLine.thisFinalCostChangeLine";
	}

	public String getEditDetailProperty() {
		return "costPredictionLine,costPredictionLine.costPredictionProductLine,costPredictionLine.expectOutBalanceLine,costPredictionLine.forecastAdjustLine,costPredictionLine.thisFinalCostChangeLine";
	}
	
	/**
	 * After the base handling, builds the side tables only when a voucher has been registered as
	 * "oprValueObject" init data, so plain list pages get none of them. Each table goes into the
	 * activity context as a title list plus a row list, and the gestor is passed to the page as
	 * one comma-joined string.
	 */
	@Override
	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
		if(hasInitData("oprValueObject")){
			CostPredictionVO vo = (CostPredictionVO) getValueObject();
			getBfpActivityContext().put("contractlistTitle", getContractlistTitle());
			getBfpActivityContext().put("contractlistList", getContractlistList(vo));
			getBfpActivityContext().put("contractAltlistTitle", getContractAltlistTitle());
			getBfpActivityContext().put("contractAltlistList", getContractAltlistList(vo));
			getBfpActivityContext().put("unContractlistTitle", getUnContractlistTitle());
			getBfpActivityContext().put("unContractlistList", getUnContractlistList(vo));
			if (vo.getGestor() != null) {

				StaffVO s = vo.getGestor();

				// Null parts become empty strings so the joined value always has exactly two
				// commas, e.g. a null name, code "S01" and oid "x1" give ",S01,x1".
				String name = s.getName() == null ? "" : s.getName();
				String code = s.getCode() == null ? "" : s.getCode();
				String oid = s.getOid() == null ? "" : s.getOid();

				addInitData("gestorStr", name + "," + code + "," + oid);

			}

		}
			
	}
	
	@Override
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}
	
	/**
	 * Routes modifyDetail by the voucher's oprStatus: status 0 opens the read-only page and any
	 * other status the edit page, each with the request's "property" appended, so property
	 * "costPredictionLine" and status 0 give "showInformationcostPredictionLine". Any other action
	 * code goes to the base class, except "showInformation", which maps to itself.
	 */
	@Override
	public String getExecActionResult(MAction action) {
		if (action.getCode().equals("modifyDetail")) {
			CostPredictionVO vo = (CostPredictionVO)getValueObject();
			if (vo.getOprStatus() == 0)
				return "showInformation"+getParameter("property");
			else
				return "mntDetailInitial"+getParameter("property");
		}
		if("showInformation".equals(action.getCode())){
			return "showInformation";
		}
		return super.getExecActionResult(action);
	}
	
	@Override
	public void create() throws BfpException {
		super.create();
	}
	
	@Override
	public void initEditUI() throws BfpException {
		// The edit page needs the tax column choices as well, so initTaxConfig runs right after
		// the base initialisation; showInformation calls it too.
		super.initEditUI();
		initTaxConfig();
	}
	
	/**
	 * 根据列配置初始化含税列选项及隐藏标志
	 */
	public void initTaxConfig() throws BfpException{
		// Reads the line column config (a list of maps with name, display, hidden) and offers the
		// six tax-switchable cost columns that are not hidden as a choice list. The page gets the
		// choices, their names joined with commas as the default selection, and the hidden flags
		// of intendCost and upDynamicFinal, which stay true when the config omits those columns or
		// cannot be read.
		String defaultValue="";
		boolean intendCostHidden=true;
		boolean upDynamicFinalHidden=true;
		
		List<Node> taxColList = new ArrayList<Node>();
		List<Map> config = (List<Map>) Jacksons.FileToObj(
				"ui_app/**/CostPredictionLineTitles.json", List.class);
		if(config != null && !config.isEmpty()){
			for(Map map : config){
				String name = (String) map.get("name");
				String display = (String) map.get("display");
				// Each config entry must carry a Boolean "hidden"; the cast unboxes it directly,
				// so an entry without it cannot be processed.
				boolean hidden = (Boolean) map.get("hidden");
				if(!hidden &&(name.equals("finalCost") || name.equals("dynamicCost") || name.equals("happenCost") || name.equals("contractCost") || name.equals("paymentCost") || name.equals("noContractCost"))){
					Node n = new Node();
					n.setKey(name);
					// The label is the display text up to its first "(", e.g. "动态成本(含税)" becomes
					// "动态成本"; a display without "(" gives indexOf -1 and substring throws, so
					// these six entries need a parenthesis in their display text.
					n.setValue(display.substring(0, display.indexOf("(")));
					taxColList.add(n);
					// Builds the comma list in config order, e.g. visible finalCost then
					// dynamicCost gives "finalCost,dynamicCost".
					if("".equals(defaultValue)){
						defaultValue=name;
					}else{
						defaultValue=defaultValue+","+name;
					}
				}
				if(name.equals("intendCost")){
					intendCostHidden=hidden;
				}
				if(name.equals("upDynamicFinal")){
					upDynamicFinalHidden=hidden;
				}
			}
		}
		addInitData("taxColList", taxColList);
		addInitData("taxColValue", defaultValue); 
		addInitData("intendCostHidden", intendCostHidden);
		addInitData("upDynamicFinalHidden", upDynamicFinalHidden);
	}
	
	/**
	 * 构造新建的VO对象并填充默认值
	 */
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		// Fills a new voucher with defaults before the page opens: in-transit on, creator, voucher
		// date and prediction time set to now, department and gestor from the user's staff record.
		// When a project is already chosen, the voucher is handed to the CREATECOSTPREDICTION
		// service and the returned object replaces it; that returned object is what gets
		// registered and returned.
		CostPredictionVO vo = (CostPredictionVO)super.createNewValueObject();
		// In-transit on makes loadCostPredictionLineData send "1" to the dynamics service and
		// makes getJqGridData widen document status filters from 3 to 2 and 3.
		vo.setInIntransit(true);
		addInitData("viewTypeValue","1");
		/**
		 * 判断工程是否启用目标成本
		 */
		boolean plan = false;
		if(vo.getProject()!=null){
			BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
			// Reads only the first TPROJECTPARAM row for the project; quoteLiteral doubles single
			// quotes so the oid stays inside the SQL string literal.
			String sql_ = "SELECT top 1 fenableContractPlan enble from TPROJECTPARAM where fproject='"+quoteLiteral(vo.getProject().getOid())+"'";
			List cs = dao.findBySQL(sql_,true);
			
			if(cs!=null && cs.size()!=0){
				Map enable = (Map)cs.get(0);
				// The flag is compared as text: "1" means enabled, while a null column becomes
				// "null" and, like any other value, means disabled.
				plan = (enable.get("enble")+"").equals("1")?true:false;
			}
			/*判断是否启用目标成本视图*/
			if(plan){
				addInitData("viewTypeValue","3");
			}
			
		}
		// The flag goes both to the page and into the activity context, where modifyDetail reads
		// it back when a single line is opened later.
		addInitData("plan", plan);
		getBfpActivityContext().put("plan", plan);
		
		vo.setCreator(getUser());
		// One millisecond value feeds both the voucher date and the prediction time, so the two
		// start out exactly equal; modifyDetail compares adjustment dates to the prediction time
		// by exact millisecond equality.
		long currentTimeMillis = System.currentTimeMillis();
		vo.setVoucherDate(new Date(currentTimeMillis));
		//预测周期 
		vo.setPredictionTime(new Timestamp(currentTimeMillis));
		
		// Department stays null when the user has no staff record, while gestor is set to that
		// staff record either way.
		vo.setPredictDep(getUser().getStaff()!=null?getUser().getStaff().getDepartment():null);
		vo.setGestor(getUser().getStaff());
		
		if (vo.getProject() != null) {
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(vo,CostPredictionVO.class));
			paramList.add(new ServiceParam(false,boolean.class));
			// The service receives the voucher plus a false flag and returns the voucher to use
			// from here on; the local variable is replaced so enrollOprValueObject registers the
			// returned object.
			vo = (CostPredictionVO)InvokeCtrlService(CostPredictionDomain.CREATECOSTPREDICTION,paramList);
		}
		
		
		enrollOprValueObject(vo);
		getBfpActivityContext();
		addInitData("oprValueObject", vo);
		return vo;
	}
	
	
	
	/**
	 * Rebuilds all lines of the voucher for its project and prediction time, then writes header
	 * totals and rates. It needs a project and an audited current project account (status 3,
	 * newVer 1); without either the line collection is left alone and every total and rate set
	 * below is zero. Lines already on the voucher are removed or marked via deleteOprStatus before
	 * the new ones are added, so changeVoucherDate can call this repeatedly.
	 */
	public void loadCostPredictionLineData(CostPredictionVO vo) throws BfpException {
		// Tax-inclusive and _noTax accumulators come in pairs; only leaf lines add to them, and
		// some pairs (diff, balance, change from the previous prediction) are written back only in
		// their tax-inclusive form.
		BigDecimal finalCostSum = BigDecimal.ZERO;
		BigDecimal finalCostSum_noTax = BigDecimal.ZERO;
		
		BigDecimal happenCostSum = BigDecimal.ZERO;
		BigDecimal happenCostSum_noTax = BigDecimal.ZERO;
		
		BigDecimal paymentedCostSum = BigDecimal.ZERO;
		BigDecimal paymentedCostSum_noTax = BigDecimal.ZERO;
		
		BigDecimal paymentCostSum = BigDecimal.ZERO;
		BigDecimal paymentCostSum_noTax = BigDecimal.ZERO;
		
		BigDecimal dynamicCostSum = BigDecimal.ZERO;
		BigDecimal dynamicCostSum_noTax = BigDecimal.ZERO;
		
		BigDecimal ChageCostSum = BigDecimal.ZERO;
		BigDecimal ChageCostSum_noTax = BigDecimal.ZERO;
		
		BigDecimal diffSum = BigDecimal.ZERO;// 预测偏差
		BigDecimal diffSum_noTax = BigDecimal.ZERO;
		
		BigDecimal finalbalanceSum = BigDecimal.ZERO;// 预计剩余费用
		BigDecimal finalbalanceSum_noTax = BigDecimal.ZERO;
		
		BigDecimal thisFinalUpDiffSum = BigDecimal.ZERO; // 较上期末预测偏差
		BigDecimal thisFinalUpDiffSum_noTax = BigDecimal.ZERO; // 较上期末预测偏差
		
		BigDecimal upDynamicFinalSum = BigDecimal.ZERO;
		BigDecimal upDynamicFinalSum_noTax = BigDecimal.ZERO;
		
		if (vo != null && vo.getProject() != null) {
			BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
			boolean plan = false;
			// Same contract-plan flag lookup as in createNewValueObject; here it decides in
			// mapToCostPredictionLine whether intended cost comes from the service row or from
			// live queries.
			String sql_ = "SELECT top 1 fenableContractPlan enble from TPROJECTPARAM where fproject='"+quoteLiteral(vo.getProject().getOid())+"'";
			List cs = dao.findBySQL(sql_,true);
			if(cs!=null && cs.size() !=0){
				Map enable = (Map)cs.get(0);
				plan = (enable.get("enble")+"").equals("1")?true:false;
			}
			
			// Only the first matching account is used; its lines become the subject lookup for the
			// mapped rows.
			List si = findByHQL(" from ProjectAccountVO where project='" + quoteLiteral(vo.getProject().getOid()) + "' and status=3 and newVer=1");
			if (si != null && si.size() != 0) {
				// Start of the period: the latest audited, non-snapshot prediction of this project
				// before this one's time, or the early default from getUpPredictionDate when there
				// is none.
				Timestamp lastDate = getUpPredictionDate(vo.getProject().getOid(),vo.getPredictionTime());

				ProjectAccountVO acct = (ProjectAccountVO)si.get(0);
				// Caches the account's lines by oid so mapToCostPredictionLine finds each subject
				// without a query; rows whose oid is missing from this map are fetched one by one
				// by primary key.
				Map subjects = new HashMap();

				Collection list = acct.getProjectAccountLine();
				for (Iterator it = list.iterator();it.hasNext();) {
					BfpValueObject item = (BfpValueObject)it.next();
					subjects.put(item.getOid(), item);
				}
				List paramList = new ArrayList();
				paramList.add(new ServiceParam(vo.getProject().getOid(),String.class));
				paramList.add(new ServiceParam("1",String.class));
				paramList.add(new ServiceParam(null,String.class));
				Calendar c = Calendar.getInstance();
				c.setTime(vo.getPredictionTime());
				int year = c.get(Calendar.YEAR);
				// Calendar months are zero-based, so a prediction time in March yields MONTH 2 and
				// is sent as "3"; year and month travel as strings.
				int month = c.get(Calendar.MONTH) + 1;// 月份是从0开始计算的
				paramList.add(new ServiceParam(year + "",String.class));
				paramList.add(new ServiceParam(month + "",String.class));
				Map map = new HashMap();
				// Both period bounds use the "yyyy-MM-dd HH:mm:ss" text form, the same pattern the
				// other queries in this class use for prediction times.
				map.put("startDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(lastDate));
				
				map.put("date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(vo.getPredictionTime()));
				// The service receives the in-transit choice as "1" or "0" inside the same map as
				// the period bounds.
				String inIntransit = "0";
				if(vo.isInIntransit()){
					inIntransit = "1";	
				}
				map.put("inIntransit", inIntransit);
				paramList.add(new ServiceParam(map,Map.class));
				Map rs = (Map)InvokeCtrlService("findProjectCostDynamics",paramList);
				List datas = (List)rs.get("rows");

				Collection lines = vo.getCostPredictionLine();
				if(lines != null){
					
					// When the voucher itself has oprStatus 1 every existing line is dropped.
					// Otherwise lines with oprStatus 1 are dropped and every other line, with its
					// nested details, is marked with status 3 by deleteOprStatus, so the rebuilt
					// collection holds the freshly mapped lines next to the marked older ones.
					if(vo.getOprStatus() == 1){
						Iterator it = lines.iterator();
						while(it.hasNext()){
							IDetailValueObject detailVO = (IDetailValueObject)it.next();
							it.remove();
						}
					}
					else{
						Iterator it = lines.iterator();
						while(it.hasNext()){
							IDetailValueObject detailVO = (IDetailValueObject)it.next();
							if(detailVO.getOprStatus() == 1){
								it.remove();
							}
							else{
								deleteOprStatus(detailVO);
							}
						}
					}
				}
				else{
					// A voucher without a line collection gets a new HashSet attached to it, so
					// the lines.add calls below land on the voucher itself.
					lines = new HashSet();
					vo.setCostPredictionLine(lines);
				}
				if (datas != null) {
					Iterator it = datas.iterator();
					while (it.hasNext()) {
						Map item = (Map)it.next();
						CostPredictionLineVO line = mapToCostPredictionLine(item, subjects, vo,plan);
						// Non-leaf rows are still added to the collection but skipped here, so a
						// subtotal row never adds on top of its own leaves.
						if(line.isLeaf()){
							finalCostSum = finalCostSum.add(line.getFinalCost());
							happenCostSum = happenCostSum.add(line.getHappenCost());
							paymentedCostSum = paymentedCostSum.add(line.getPaymentedCost());
							paymentCostSum = paymentCostSum.add(line.getPaymentCost());
							dynamicCostSum = dynamicCostSum.add(line.getDynamicCost());
							ChageCostSum = ChageCostSum.add(line.getChageCost());
							diffSum = diffSum.add(line.getDiff());
							finalbalanceSum = finalbalanceSum.add(line.getExpectOutBalance());
							thisFinalUpDiffSum = thisFinalUpDiffSum.add(line.getThisFinalUpDiff());
							upDynamicFinalSum = upDynamicFinalSum.add(line.getUpDynamicFinal());
							
							// 不含税
							finalCostSum_noTax = finalCostSum_noTax.add(line.getFinalCost_noTax());
							// Only seven of the tax-exclusive sums are collected; the remaining
							// tax-exclusive header fields are not touched by this method.
							happenCostSum_noTax = happenCostSum_noTax.add(line.getHappenCost_noTax());
							paymentedCostSum_noTax = paymentedCostSum_noTax.add(line.getPaymentedCost_noTax());
							paymentCostSum_noTax = paymentCostSum_noTax.add(line.getPaymentCost_noTax());
							dynamicCostSum_noTax = dynamicCostSum_noTax.add(line.getDynamicCost_noTax());
							ChageCostSum_noTax = ChageCostSum_noTax.add(line.getChageCost_noTax());
							finalbalanceSum_noTax = finalbalanceSum_noTax.add(line.getExpectOutBalance_noTax());
						}
						lines.add(line);
					}
				}
			}
		}
		
		// The header total is the sum of leaf change costs (chageCost); changeCostPredictionLine
		// later writes the sum of top-level intended costs into the same field.
		vo.setTotal(ChageCostSum);
		vo.setFinalCost(finalCostSum);
		vo.setHappenCost(happenCostSum);
		vo.setPaymentCost(paymentCostSum);
		vo.setPaymentedCost(paymentedCostSum);
		vo.setDynamicCost(dynamicCostSum);
		vo.setDiff(diffSum);
		vo.setFinalbalance(finalbalanceSum);
		vo.setThisFinalUpDiff(thisFinalUpDiffSum);
		
		// 不含税
		vo.setTotal_noTax(ChageCostSum_noTax);
		vo.setFinalCost_noTax(finalCostSum_noTax);
		vo.setHappenCost_noTax(happenCostSum_noTax);
		vo.setPaymentCost_noTax(paymentCostSum_noTax);
		vo.setPaymentedCost_noTax(paymentedCostSum_noTax);
		vo.setDynamicCost_noTax(dynamicCostSum_noTax);
		
		// 预计剩余费用占比
		BigDecimal finalbalanceRateSum = BigDecimal.ZERO;
		// Both rates divide by the leaf target cost sum at scale 4 with half-up rounding, then
		// multiply by 100; only the diff rate is also cut to 2 decimals. E.g. target 200000,
		// balance 5000 and diff -3000 give 2.5000 and -1.50. A zero target sum leaves both at
		// zero.
		BigDecimal diffRateSum = BigDecimal.ZERO;
		if(finalCostSum != null && finalCostSum.compareTo(BigDecimal.ZERO) != 0){
			finalbalanceRateSum = finalbalanceSum.divide(finalCostSum,4,BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal("100"));
			diffRateSum = diffSum.divide(finalCostSum,4,BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal("100")).setScale(2, RoundingMode.HALF_UP);
		}
		vo.setFinalbalanceRate(finalbalanceRateSum);
		vo.setDiffRate(diffRateSum);
		// 较上期末变动幅度
		BigDecimal thisFinalUpDiffRateSum = BigDecimal.ZERO;
		// Change against the previous prediction: e.g. a difference of 1200 over previous dynamic
		// costs of 48000 gives 0.0250, then 2.50; a zero previous sum leaves the rate at zero.
		if(upDynamicFinalSum != null && upDynamicFinalSum.compareTo(BigDecimal.ZERO) != 0){
			thisFinalUpDiffRateSum = thisFinalUpDiffSum.divide(upDynamicFinalSum,4,BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal("100")).setScale(2, RoundingMode.HALF_UP);
		}
		vo.setThisFinalUpDiffRate(thisFinalUpDiffRateSum);
	}
	
	/**
	 * Doubles every single quote so the value stays one SQL string literal, e.g. "a'b" becomes
	 * "a''b"; null is returned as null. Calls passing a String bind to this overload rather than
	 * to the Object one below.
	 */
	private static String quoteLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}
	
	/**
	 * Marks the detail with status 3, then walks every non-empty nested collection listed by
	 * getLines and marks each child the same way, recursing to any depth, so an entire subtree
	 * carries the mark.
	 */
	private void deleteOprStatus(IDetailValueObject valueObject){
		valueObject.setOprStatus((short) 3);
		Map lines = valueObject.getLines();
		if(lines == null || lines.isEmpty()){
			return;
		}
		for(Iterator it = lines.keySet().iterator();it.hasNext();){
			String linePropertyCode = (String)it.next();
			Collection detail = valueObject.getLine(linePropertyCode);
			if(detail == null || detail.isEmpty()){
				continue;
			}
			for(Iterator iter = detail.iterator();iter.hasNext();){
				IDetailValueObject detailVO = (IDetailValueObject)iter.next();
				deleteOprStatus(detailVO);				
			}
		}
	}


    /**
     * Turns one dynamics service row into a new line of the master voucher. Keys map to fields by
     * the setter they feed: a1 original target, a2 change, a target, b dynamic, c happened, c1
     * contract, c2 non-contract, c12 contract change, r1 payment, d not yet happened, je balance,
     * upg1 to upg3 previous dynamic cost, its difference and rate. Most groups come as
     * tax-inclusive, _noTax and _tax, with the tax amount kept in addInfo.
     */
    public CostPredictionLineVO mapToCostPredictionLine(Map m, Map subjects, CostPredictionVO master, boolean isPlan) throws BfpException {

        CostPredictionLineVO line = (CostPredictionLineVO) createNewDetailValueObject(getMClass("costPredictionLine"));
        line.setParent(master);
        // Every mapped line gets a freshly generated oid, so repeated loads never reuse an older
        // line's identity.
        line.setOid(StringUtils.gennerateCode());

        //构建 projectAccount
        String aoid = (String) m.get("oid");
        // The subject comes from the cached account lines first and, when absent, from
        // findByPrimaryKey; it must resolve, because its oid and code are read right after.
        ProjectAccountLineVO s = (ProjectAccountLineVO) subjects.get(aoid);
        if (s == null)
            s = (ProjectAccountLineVO) findByPrimaryKey("ProjectAccountLineVO", aoid);

        line.setSubject(s);
        line.setAddInfo("subjectId", s.getOid());
        // isPlan false and subjectLeaf true are fixed values here; calcLinesTax later replaces
        // subjectLeaf with the subject's own leaf flag.
        line.setAddInfo("isPlan", false);

        line.setAddInfo("subjectLeaf", true);
        line.setSubjectCode(s.getCode());
        line.setShareType(s.getApportionType());

        // Null values become zero and others are parsed from their text form, e.g. a numeric
        // 1500.5 becomes BigDecimal "1500.5"; the _tax and _noTax keys go through
        // NumberUtils.getBD instead.
        line.setOrigFinalCost(m.get("a1") == null ? BigDecimal.ZERO : new BigDecimal(m.get("a1") + ""));
        line.setAddInfo("origFinalCost_tax", NumberUtils.getBD(m.get("a1_tax")));
        line.setOrigFinalCost_noTax(NumberUtils.getBD(m.get("a1_noTax")));

        line.setChageCost(m.get("a2") == null ? BigDecimal.ZERO : new BigDecimal(m.get("a2") + ""));
        line.setAddInfo("chageCost_tax", NumberUtils.getBD(m.get("a2_tax")));
        line.setChageCost_noTax(NumberUtils.getBD(m.get("a2_noTax")));

        line.setFinalCost(m.get("a") == null ? BigDecimal.ZERO : new BigDecimal(m.get("a") + ""));
        line.setAddInfo("finalCost_tax", NumberUtils.getBD(m.get("a_tax")));
        line.setFinalCost_noTax(NumberUtils.getBD(m.get("a_noTax")));

        line.setDynamicCost(m.get("b") == null ? BigDecimal.ZERO : new BigDecimal(m.get("b") + ""));
        line.setAddInfo("dynamicCost_tax", NumberUtils.getBD(m.get("b_tax")));
        line.setDynamicCost_noTax(NumberUtils.getBD(m.get("b_noTax")));

        // Difference is dynamic minus target; e.g. b 105000 and a 100000 give 5000.
        BigDecimal b1 = NumberUtils.sub(line.getDynamicCost(), new BigDecimal[]{line.getFinalCost()});//差额
        line.setDiff(b1);//差额
        BigDecimal b2 = BigDecimal.ZERO;
        /*当finalCost不为0*/
        if (line.getFinalCost().compareTo(BigDecimal.ZERO) != 0) {
            // The rate is difference over target at scale 4, times 100, e.g. 5000 / 100000 =
            // 0.0500, stored as 5.0000; a zero target keeps the rate at zero instead of dividing.
            b2 = NumberUtils.div(b1, line.getFinalCost(), 4).multiply(new BigDecimal(100));
        }
        line.setDiffRate(b2);//差额比
        // The raw b1_ value is kept as the diff display text; calcLinesTax rewrites it as "amount
        // / rate%" whenever the difference is nonzero.
        line.setAddInfo("diff", m.get("b1_"));

        BigDecimal c11 = NumberUtils.getBD(m.get("c11"));
        BigDecimal c11_noTax = NumberUtils.getBD(m.get("c11_noTax"));
        line.setContractChangeCost(NumberUtils.getBD(m.get("c12")));//合同变更费
        line.setAddInfo("contractChangeCost_tax", NumberUtils.getBD(m.get("c12_tax")));
        line.setContractChangeCost_noTax(NumberUtils.getBD(m.get("c12_noTax")));
        BigDecimal c13 = NumberUtils.getBD(m.get("c13"));
        BigDecimal c13_noTax = NumberUtils.getBD(m.get("c13_noTax"));

        line.setContractCost(NumberUtils.getBD(m.get("c1")));//合同费用
        line.setAddInfo("contractCost_tax", NumberUtils.getBD(m.get("c1_tax")));
        line.setContractCost_noTax(NumberUtils.getBD(m.get("c1_noTax")));
        line.setNoContractCost(NumberUtils.getBD(m.get("c2")));      //非合同费用
        line.setAddInfo("noContractCost_tax", NumberUtils.getBD(m.get("c2_tax")));
        line.setNoContractCost_noTax(NumberUtils.getBD(m.get("c2_noTax")));

        line.setPaymentCost(NumberUtils.getBD(m.get("r1")));//付款费用
        line.setAddInfo("paymentCost_tax", NumberUtils.getBD(m.get("r1_tax")));
        line.setPaymentCost_noTax(NumberUtils.getBD(m.get("r1_noTax")));
        // Paid cost is filled from the same r1 keys as payment cost, so on a freshly mapped line
        // both columns hold equal amounts.
        line.setPaymentedCost(NumberUtils.getBD(m.get("r1")));//已支付费用
        line.setAddInfo("paymentedCost_tax", NumberUtils.getBD(m.get("r1_tax")));
        line.setPaymentedCost_noTax(NumberUtils.getBD(m.get("r1_noTax")));
        line.setHappenCost(NumberUtils.getBD(m.get("c")));//已发生费用
        line.setAddInfo("happenCost_tax", NumberUtils.getBD(m.get("c_tax")));
        line.setHappenCost_noTax(NumberUtils.getBD(m.get("c_noTax")));

        line.setCostBuildUnit(m.get("aBuild") == null ? BigDecimal.ZERO : new BigDecimal(m.get("aBuild") + ""));
        line.setCostSaleUnit(m.get("aSale") == null ? BigDecimal.ZERO : new BigDecimal(m.get("aSale") + ""));
        line.setDCostBuildUnit(m.get("bBuild") == null ? BigDecimal.ZERO : new BigDecimal(m.get("bBuild") + ""));
        line.setDCostSaleUnit(m.get("bSale") == null ? BigDecimal.ZERO : new BigDecimal(m.get("bSale") + ""));

        line.setIntendCost(BigDecimal.ZERO);
        // Outside plan mode the intended cost comes straight from the row's tf keys. In plan mode
        // it is looked up live: first the sum of audited material adjustment registrations up to
        // the prediction time over leaf subjects whose struId starts with this line's struId,
        // then, when that returns no rows, the latest other audited prediction's value for the
        // same subject.
        if (!isPlan) {
            line.setIntendCost(NumberUtils.getBD(m.get("tf")));
            line.setIntendCost_noTax(NumberUtils.getBD(m.get("tf_noTax")));
        } else {//计划是实时获取
            String sql = "select ISNULL(SUM(fadjustAmount),0.00) from TMeaterAdjustRegist mar "
                    + "left join TprojectAccountLine s on s.foid=mar.fcostSubject "
                    + "where mar.fvoucherDate<='" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(master.getPredictionTime()) + "'"
                    + " and mar.fStatus=3 "//审核状态
                    + " and s.fstruId like '" + quoteLiteral(line.getStruId()) + "%' and s.fleaf=1 ";//明细科目
            // An aggregate query without GROUP BY yields one row even when nothing matches, so the
            // fallback branch is reached only when the query returns no rows at all.
            List list = findBySQL(sql);
            if (list == null || list.isEmpty() || list.size() == 0) {
                // Fallback: the newest audited prediction of the same project, other than this
                // voucher, for the same subject with a prediction time up to now; TOP 1 with
                // descending order picks that single line.
                sql = "select top 1 isnull(fintendCost,0.00),isnull(fintendCost_noTax,0.00) from tCostPredictionLine line "
                        + "left join tCostPrediction cost on line.fParent=cost.fOid  "
                        + "where cost.fStatus=3 "
                        + "and cost.FPROJECT='" + quoteLiteral(master.getProject().getOid()) + "'  "
                        + "and cost.fOid!='" + quoteLiteral(master.getOid()) + "'"
                        + " and line.FSUBJECT='" + quoteLiteral(line.getSubject().getOid()) + "' "
                        + "and cost.FPREDICTIONTIME<='" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()) + "' "
                        + "order by cost.FPREDICTIONTIME desc ";


                List lists = (List) InvokeCtrlService("findBySQL", sql, String.class);

                // Each result row is a list of column values: index 0 is the tax-inclusive
                // intended cost and index 1 the tax-exclusive one.
                if (null != lists && !lists.isEmpty() && lists.size() != 0) {
                    List li = (List) lists.get(0);
                    if (null != li && !li.isEmpty() && li.size() != 0) {
                        Object obj = li.get(0);
                        Object obj2 = li.get(1);
                        line.setIntendCost(new BigDecimal(obj.toString()));
                        line.setIntendCost_noTax(new BigDecimal(obj2.toString()));
                    }
                }

            } else {
                List li = (List) list.get(0);
                if (null != li && !li.isEmpty() && li.size() != 0) {
                    Object obj = li.get(0);
                    // The summed adjustment is written to both the inclusive and exclusive field,
                    // so the intended-cost tax computed below is zero on this path, e.g. a sum of
                    // 8000 gives 8000, 8000 and tax 0.
                    line.setIntendCost(obj == null ? BigDecimal.ZERO : new BigDecimal(obj.toString()));
                    line.setIntendCost_noTax(obj == null ? BigDecimal.ZERO : new BigDecimal(obj.toString()));
                }
            }
        }

        // Intended-cost tax is inclusive minus exclusive; it is computed on every path, including
        // the non-plan one.
        line.setAddInfo("intendCost_tax", NumberUtils.sub(line.getIntendCost(), new BigDecimal[]{line.getIntendCost_noTax()}));

        //预计结余
        BigDecimal ba, bar;
        String baremark;
        // Balance amount, rate and remark come from je, jea and jer; missing values become zero or
        // an empty remark.
        ba = m.get("je") == null ? BigDecimal.ZERO : new BigDecimal(m.get("je") + "");//预计结余
        bar = m.get("jea") == null ? BigDecimal.ZERO : new BigDecimal(m.get("jea") + "");
        baremark = m.get("jer") == null ? "" : m.get("jer").toString();
        line.setExpectOutBalance(ba);//预计结余
        line.setExpectOutBalance_noTax(NumberUtils.getBD(m.get("je_noTax")));
        line.setExpectOutBalanceRate(bar);//预计结余比率
        line.setExpectFinalDiffRemark(baremark);
        //本次上调
        BigDecimal ffc, tfud, tfudr;
        String tfudRemark;
        // Previous-period figures: upg1 previous dynamic cost, upg2 its difference, upg3 the rate
        // and upgr the remark, each zero or empty when absent.
        ffc = m.get("upg1") == null ? BigDecimal.ZERO : new BigDecimal(m.get("upg1") + "");
        tfud = m.get("upg2") == null ? BigDecimal.ZERO : new BigDecimal(m.get("upg2") + "");
        tfudr = m.get("upg3") == null ? BigDecimal.ZERO : new BigDecimal(m.get("upg3") + "");
        tfudRemark = m.get("upgr") == null ? "" : m.get("upgr").toString();
        line.setUpDynamicFinal(ffc);
        line.setThisFinalUpDiff(tfud);
        line.setThisFinalUpDiffRate(tfudr);
        line.setThisFinalUpDiffRemark(tfudRemark);
        //预计剩余费用
        BigDecimal unHappenCost = NumberUtils.getBD(m.get("d"));//预计剩余费用
        line.setUnHappenCost(unHappenCost);
        // The not-yet-happened tax is stored in addInfo as inclusive minus exclusive, e.g. 10600
        // minus 10000 gives 600.
        BigDecimal unHappenCost_noTax = NumberUtils.getBD(m.get("d_noTax"));
        line.setUnHappenCost_noTax(unHappenCost_noTax);
        //计算含税的
        line.setAddInfo("unHappenCost_tax", NumberUtils.sub(unHappenCost, new BigDecimal[]{unHappenCost_noTax}));

        return line;
    }

    /**
     * String.valueOf turns null into the text "null" before quotes are doubled; since String
     * arguments bind to the String overload above, this one is chosen only for arguments of other
     * static types.
     */
    private static String quoteLiteral(Object value) {
        return String.valueOf(value).replace("'", "''");
    }

    @Override
    public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
        return super.save(bfpValueObject);
    }


    /**
     * Re-derives the contract-plan flag and view type for an existing voucher, then, when the flag
     * is set, loads each stored line's plan amounts and sum rate and lets calcLinesTax fill the
     * display-only fields before the voucher is registered again.
     */
    @Override
    public void modify() throws BfpException {
        super.modify();
        CostPredictionVO vo = (CostPredictionVO) getValueObject();
        addInitData("viewTypeValue", "1");
        boolean plan = false;
        if (vo.getProject() != null) {
            BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
            //判断是否展示ENABLECONTRACTPLAN列
            String sql_ = "SELECT top 1 fenableContractPlan enble from TPROJECTPARAM where fproject='" + quoteLiteral(vo.getProject().getOid()) + "'";
            List cs = dao.findBySQL(sql_, true);
            if (cs != null && cs.size() != 0) {
                Map enable = (Map) cs.get(0);
                plan = ((enable.get("enble") + "").equals("1"));
            }
            if (plan)
                addInitData("viewTypeValue", "3");
        }
        addInitData("plan", plan);
        getBfpActivityContext().put("plan", plan);
        List subjectList = new ArrayList<>();
        if (plan) {
            //取关联科目的 和总预算的 关联
            String sql = "select top 1 fstage from TCOSTMEASURE p where p.FPROJECT='" + quoteLiteral(vo.getProject().getOid()) + "' and p.FSTATUS=3 and p.FVOUCHERDATE<='" + vo.getVoucherDate().toString() + "' order by p.fvoucherDate desc,p.fvoucherId desc";
            List rs = findBySQL(sql);
            String stage = "";
            if (rs != null && rs.size() > 0)
                stage = (String) ((List) rs.get(0)).get(0);
            // Returns one row per stored line of this voucher: its subject, the tax-inclusive and
            // tax-exclusive plan amounts summed over approved version-1 plan books of the project
            // with adjust type other than 3, and the sum rate of the same subject in the
            // measurement of the chosen stage. showInformation runs the same query, so the two
            // should change together.
            sql = "select fsubject subject, "
                    + " (select sum(mx.fplanAmount)   from tcontractPlanBookSubjectLine mx,tcontractPlanBook book  "
                    + " where mx.fparent=book.foid and mx.FPROJECTACCOUNT= line.fsubject and book.fproject='" + quoteLiteral(vo.getProject().getOid()) + "'"
                    + " and book.fadjustType!=3 and book.fversion=1 and book.fapprovOid is not null) as planAmount, "
                    + " (select sum(mx.fplanNoAmount)  "
                    + " from tcontractPlanBookSubjectLine mx,tcontractPlanBook book "
                    + " where mx.fparent=book.foid and mx.FPROJECTACCOUNT= line.fsubject and book.fproject='" + quoteLiteral(vo.getProject().getOid()) + "'"
                    + " and book.fadjustType!=3 and book.fversion=1 and book.fapprovOid is not null) as planAmountNoTax ,"
                    + " (select l.fsumRate "
                    + " from TCOSTMEASURELINE l left join TCOSTMEASURE p on l.fParent=p.fOid "
                    + " where l.FSUBJECT=line.FSUBJECT "
                    + " and p.fproject='" + quoteLiteral(vo.getProject().getOid()) + "' "
                    + " and p.fstage='" + quoteLiteral(stage) + "') as sumRate" +
                    " from TCostPredictionLine line where line.fparent='" + quoteLiteral(vo.getOid()) + "'";
            subjectList = findBySQLMap(sql);
        }
        Collection lines = vo.getCostPredictionLine();
        // Outside plan mode the subject list is empty and calcLinesTax skips the plan matching.
        calcLinesTax(lines, subjectList);
        enrollOprValueObject(vo);
        addInitData("oprValueObject", vo);
    }

    /**
     * 计算成本预测各行税费和计划合同价
     *
     * @param lines 成本预测明细行
     * @throws BfpException
     */
    public void calcLinesTax(Collection lines, List subjectList) throws BfpException {
        // Fills display-only addInfo values on every line: subject id and leaf flag, each cost
        // group's tax as inclusive minus exclusive, formatted difference and balance texts, and in
        // plan mode the plan amounts and sum rate of the row whose subject matches. A null or
        // empty collection leaves nothing to do.
        if (CollectionUtils.isNotEmpty(lines)) {
            // The pattern groups thousands and keeps two decimals, e.g. 12345.6 becomes
            // "12,345.60".
            DecimalFormat df = new DecimalFormat(",###,##0.00");
            for (Iterator i = lines.iterator(); i.hasNext(); ) {
                CostPredictionLineVO line = (CostPredictionLineVO) i.next();
                line.setAddInfo("subjectId", line.getSubject().getOid());
                line.setAddInfo("isPlan", false);
                line.setAddInfo("subjectLeaf", line.getSubject().isLeaf());
                line.setAddInfo("origFinalCost_tax", NumberUtils.sub(line.getOrigFinalCost(), new BigDecimal[]{line.getOrigFinalCost_noTax()}));
                line.setAddInfo("chageCost_tax", NumberUtils.sub(line.getChageCost(), new BigDecimal[]{line.getChageCost_noTax()}));
                line.setAddInfo("finalCost_tax", NumberUtils.sub(line.getFinalCost(), new BigDecimal[]{line.getFinalCost_noTax()}));
                line.setAddInfo("dynamicCost_tax", NumberUtils.sub(line.getDynamicCost(), new BigDecimal[]{line.getDynamicCost_noTax()}));
                // Difference text is written only when the difference is nonzero, e.g. 5000 and
                // rate 5.0000 become "5,000.00 / 5.00%"; otherwise the earlier diff text on the
                // line is kept.
                if (line.getDiff().compareTo(BigDecimal.ZERO) != 0)
                    line.setAddInfo("diff", new StringBuilder(df.format(line.getDiff())).append(" / ").append(df.format(line.getDiffRate())).append("%").toString());

                line.setAddInfo("contractChangeCost_tax", NumberUtils.sub(line.getContractChangeCost(), new BigDecimal[]{line.getContractChangeCost_noTax()}));
                line.setAddInfo("contractCost_tax", NumberUtils.sub(line.getContractCost(), new BigDecimal[]{line.getContractCost_noTax()}));
                line.setAddInfo("noContractCost_tax", NumberUtils.sub(line.getNoContractCost(), new BigDecimal[]{line.getNoContractCost_noTax()}));
                line.setAddInfo("paymentCost_tax", NumberUtils.sub(line.getPaymentCost(), new BigDecimal[]{line.getPaymentCost_noTax()}));
                line.setAddInfo("paymentedCost_tax", NumberUtils.sub(line.getPaymentedCost(), new BigDecimal[]{line.getPaymentedCost_noTax()}));
                line.setAddInfo("happenCost_tax", NumberUtils.sub(line.getHappenCost(), new BigDecimal[]{line.getHappenCost_noTax()}));
                line.setAddInfo("unHappenCost_tax", NumberUtils.sub(line.getUnHappenCost(), new BigDecimal[]{line.getUnHappenCost_noTax()}));
                if (line.getSubject().getName().equals("土地出让金")) {
                    System.out.println(1);
                }
                // The balance texts appear only for a nonzero balance, and both reuse the
                // tax-inclusive rate, e.g. 3000, rate 1.5 and tax-exclusive 2830.19 give "3,000.00
                // / 1.50%" and "2,830.19 / 1.50%".
                BigDecimal je = NumberUtils.getBD(line.getExpectOutBalance());
                if (je.compareTo(BigDecimal.ZERO) != 0) {
                    BigDecimal jea = NumberUtils.getBD(line.getExpectOutBalanceRate());
                    BigDecimal je_noTax = NumberUtils.getBD(line.getExpectOutBalance_noTax());
                    line.setAddInfo("expectOutBalance", new StringBuilder(df.format(je)).append(" / ").append(df.format(jea)).append("%").toString());
                    line.setAddInfo("expectOutBalance_noTax", new StringBuilder(df.format(je_noTax)).append(" / ").append(df.format(jea)).append("%").toString());
                }
                if (CollectionUtils.isNotEmpty(subjectList)) {
                    Iterator it = subjectList.iterator();
                    while (it.hasNext()) {
                        Map row = (Map) it.next();
                        // Matches by subject oid and stops at the first hit; each row is expected
                        // to carry a non-null "subject".
                        if (row.get("subject").equals(line.getSubject().getOid())) {
                            line.setAddInfo("planAmount", row.get("planAmount"));
                            line.setAddInfo("planAmountNoTax", row.get("planAmountNoTax"));
                            line.setAddInfo("sumRate", row.get("sumRate"));
                            break;
                        }
                    }
                }
            }
        }
    }


	@Override
	public void showInformation() throws BfpException {
		// Read-only counterpart of modify: it also prepares the tax column choices, computes the
		// same plan flag and plan amounts, and fills the display fields, but registers no
		// operating voucher and does not store the flag in the activity context.
		super.showInformation();
		CostPredictionVO vo = (CostPredictionVO) getValueObject();
		initTaxConfig();
		addInitData("viewTypeValue","1");
		boolean plan=false;
		if(vo.getProject()!=null){
			BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
			String sql_ = "SELECT top 1 fenableContractPlan enble from TPROJECTPARAM where fproject='"+escapeLiteral(vo.getProject().getOid())+"'";
			List cs = dao.findBySQL(sql_, true);
			// No parameter row leaves the plan flag false.
			if(cs == null || cs.size() == 0){
			}else{
				Map enable = (Map) cs.get(0);
				String s = enable.get("enble")+"";
				plan = s.equals("1") ? true : false;
			}
			
			if(plan){
				addInitData("viewTypeValue","3");
			}
		}
		List<Map> subjectList =new ArrayList();
		if(plan){
			// Same stage and plan amount lookup as in modify; keep the two queries in step when
			// changing either.
			String sql="select top 1 fstage from TCOSTMEASURE p where p.FPROJECT='"+escapeLiteral(vo.getProject().getOid())+"' and p.FSTATUS=3 and p.FVOUCHERDATE<='"+vo.getVoucherDate().toString()+"' order by p.fvoucherDate desc,p.fvoucherId desc";  //工程计量
			List rs = findBySQL(sql);
			String stage="";
			if(rs!=null&&rs.size()>0){
				stage=(String)((List)rs.get(0)).get(0);
			}
		 sql="select fsubject subject, (select sum(mx.fplanAmount)  "
			+" from tcontractPlanBookSubjectLine mx,tcontractPlanBook book "
			+" where mx.fparent=book.foid and mx.FPROJECTACCOUNT= line.fsubject and book.fproject='"+escapeLiteral(vo.getProject().getOid())+"'"
			+" and book.fadjustType!=3 and book.fversion=1 and book.fapprovOid is not null) as planAmount, "
			+" (select sum(mx.fplanNoAmount)  "
			+" from tcontractPlanBookSubjectLine mx,tcontractPlanBook book "
			+" where mx.fparent=book.foid and mx.FPROJECTACCOUNT= line.fsubject and book.fproject='"+escapeLiteral(vo.getProject().getOid())+"'" 
			+" and book.fadjustType!=3 and book.fversion=1 and book.fapprovOid is not null) as planAmountNoTax ,"
			+" (select l.fsumRate "
			+" from TCOSTMEASURELINE l left join TCOSTMEASURE p on l.fParent=p.fOid "
			+" where l.FSUBJECT=line.FSUBJECT "
			+" and p.fproject='"+escapeLiteral(vo.getProject().getOid())+"' "
			+" and p.fstage='"+escapeLiteral(stage)+"') as sumRate"
			+" from TCostPredictionLine line where line.fparent='"+escapeLiteral(vo.getOid())+"'";
			subjectList =findBySQLMap(sql);
		}
		Collection lines=vo.getCostPredictionLine();
		calcLinesTax(lines,subjectList);
	}

//初始化
	@Override
	public void initialDetail() throws BfpException {
		super.initialDetail();
	}


//保存方法 	
	
	@Override
	public void saveDetail(final IDetailValueObject detailValueObject)
			throws BfpException {
		// Posted values are parsed first; the base save then stores the line, and
		// changeCostPredictionLine recomputes parent lines and header totals from it, so the order
		// matters.
		parseModeal();
		CostPredictionLineVO line = (CostPredictionLineVO) detailValueObject;
		Collection forecastAdjustLine=line.getForecastAdjustLine();
		Collection expectOutBalanceLine=line.getExpectOutBalanceLine();
		Collection thisFinalCostChangeLine=line.getThisFinalCostChangeLine();//本期期末动态成本调整明细
		super.saveDetail(detailValueObject);
		this.changeCostPredictionLine(line); 
	}

	
	
//修改方法	
	@Override
	public void modifyDetail() throws BfpException {
		// Prepares one line for its edit page. It builds three history collections from audited
		// earlier predictions of the same company, project and subject (balance entries, forecast
		// adjustments, earlier dynamic costs), but only for collections that are still empty, so
		// reopening a line keeps entries already on it. The newest history values become the
		// line's previous-period fields and go to the page as init data.
		super.modifyDetail();
		// hideAction is "true" whenever the showInfowmation parameter is present and non-empty,
		// under that exact parameter name.
		if(!StringUtils.isEmpty(getParameter("showInfowmation")))addInitData("hideAction", "true");else addInitData("hideAction", "false");
		// The plan flag comes from the activity context, where createNewValueObject, modify or
		// changeProject placed it.
		addInitData("plan", getBfpActivityContext().get("plan"));
		 if("true".equals(getParameter("intendCostHidden")))addInitData("intendCostHidden", "true");else addInitData("intendCostHidden", "false");
		 CostPredictionVO vo = (CostPredictionVO) getValueObject();
		 CostPredictionLineVO line = (CostPredictionLineVO) getDetailValueObject();
		if(vo !=null)
		{
			// Missing company, project or subject yields empty strings, which the queries below
			// compare against as they are.
			String companyOid =vo.getCompany() == null ?"" :vo.getCompany().getOid();
			String projectOid = vo.getProject() == null ? "" : vo.getProject().getOid();
			String subjectOid =line.getSubject() == null ? "" : line.getSubject().getOid();
			
			Collection<CostPredictionProductLineVO> lines = line.getCostPredictionProductLine();
			if(lines == null|| lines.isEmpty()){
			}
			String vDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(vo.getPredictionTime());
			// Selects history rows whose parent line has the same subject and belongs to an
			// audited voucher of the same company and project; the time test uses the outer alias
			// line, so each row is checked against its own voucher's prediction time being earlier
			// than this one's.
			String where_cvo = new StringBuilder()
				.append(" where line.parent in")
				.append(" ( ")
				.append("select l.oid from CostPredictionLineVO l")
				.append(" where l.subject.oid='").append(escapeLiteral(subjectOid)).append("'")
				.append(" and l.parent")
				.append(" in(")
				.append(" select CostPredictionVO.oid from CostPredictionVO CostPredictionVO ")
				.append(" where CostPredictionVO.company.oid='").append(escapeLiteral(companyOid)).append("'")
				.append(" and CostPredictionVO.project.oid ='").append(escapeLiteral(projectOid)).append("' ")
				.append(" and CostPredictionVO.status =").append(3)
				.append(" and line.parent.parent.predictionTime<'"+vDate+"'")
				.append(")")
				.append(")")
				.toString();
			// Descending voucher date puts the newest history row first, which the index-1 checks
			// below rely on.
			String orderStr = " order by line.voucherDate desc";
			// Defaults come from the line itself and are replaced by the newest history row when
			// balance history has to be built.
			BigDecimal upexpectOutBalance = line.getExpectOutBalance() == null?BigDecimal.ZERO : line.getExpectOutBalance();
			BigDecimal upexpectOutBalanceRate = line.getExpectOutBalanceRate() == null ? BigDecimal.ZERO : line.getExpectOutBalanceRate();
			String upexpectFinalDiffRemark = line.getExpectFinalDiffRemark() == null ? "" : line.getExpectFinalDiffRemark();
			Collection<ExpectOutBalanceLineVO> elines = line.getExpectOutBalanceLine();
			if(elines == null || elines.isEmpty()){
				elines = new HashSet<ExpectOutBalanceLineVO>();
				line.setExpectOutBalanceLine(elines);
				String hql = new StringBuilder()
					.append("select line.balance,line.balanceRate,line.thisFinalDiffRemark,line.gestor,line.voucherDate,line.oid  ")
					.append("from ExpectOutBalanceLineVO line ")
					.append(where_cvo)
					.append(orderStr)
					.toString();
				List list = findByHQL(hql);
				if(list == null || list.isEmpty()){
				} else{
					Iterator it = list.iterator();
					// The index bound stops after the first row, so at most one balance history
					// entry is created: the newest one.
					for(int index = 1; it.hasNext() && index<=1;index ++){
						Object[] o = (Object[]) it.next();
						ExpectOutBalanceLineVO el = (ExpectOutBalanceLineVO) createNewDetailValueObject(getMClass("expectOutBalanceLine"));
						el.setOid(StringUtils.gennerateCode());
						el.setParent(line);
						el.setIndex(index);
						el.setBalance(o[0] == null ? BigDecimal.ZERO :  new BigDecimal(o[0].toString()));
						el.setBalanceRate(o[1]  == null ? BigDecimal.ZERO:  new BigDecimal(o[1].toString()));
						el.setThisFinalDiffRemark(o[2] == null ? "" :o[2].toString());
						// Selecting the gestor entity path returns a StaffVO directly, so a plain
						// cast is enough.
						el.setGestor(o[3] == null ? null : (StaffVO)o[3]);
						el.setVoucherDate(o[4] == null ? null : (Timestamp)o[4]);
						el.setSrcVoucherLineOid((String)o[5]);
						if(index == 1)
						{
							upexpectOutBalance = el.getBalance();
							upexpectOutBalanceRate = el.getBalanceRate();
							upexpectFinalDiffRemark = el.getThisFinalDiffRemark();
						}
						elines.add(el);
					}
				}
				// These values are written back only when the balance collection was empty and has
				// just been built.
				line.setExpectOutBalance(upexpectOutBalance);
				line.setExpectOutBalanceRate(upexpectOutBalanceRate);
				line.setExpectFinalDiffRemark(upexpectFinalDiffRemark);
			}
			addInitData("upexpectOutBalance", upexpectOutBalance);
			addInitData("upexpectOutBalanceRate", upexpectOutBalanceRate);
			addInitData("upexpectFinalDiffRemark", upexpectFinalDiffRemark);
			
			// The intended cost becomes the sum of adjustments whose voucher date equals the
			// prediction time to the millisecond; e.g. two such adjustments of 2000 and -500 give
			// 1500, while all others are only listed.
			BigDecimal intendCost = BigDecimal.ZERO;
			boolean adjusted = false;
			Collection<ForecastAdjustLineVO> flines = line.getForecastAdjustLine();
			if(flines == null || flines.isEmpty()){
				flines = new HashSet<ForecastAdjustLineVO>();
				line.setForecastAdjustLine(flines);
				String hql = new StringBuilder()
					.append("select line.forecastAdjustType,line.forecastAdjustBalance,line.forecastAdjustRemark,line.gestor,line.voucherDate,line.oid  ")
					.append("from ForecastAdjustLineVO line ")
					.append(where_cvo)
					.append(orderStr)
					.toString();
				List list = findByHQL(hql);
				if(list == null || list.isEmpty()){
				} else{
					int index = 1;
					for(Iterator it = list.iterator(); it.hasNext();){
						Object[] o  = (Object[])it.next();
						ForecastAdjustLineVO fl = (ForecastAdjustLineVO) createNewDetailValueObject(getMClass("forecastAdjustLine"));
						fl.setOid(StringUtils.gennerateCode());
						fl.setParent(line);
						fl.setIndex(index);
						// A missing adjustment type is stored as -1.
						fl.setForecastAdjustType(o[0] == null ? (short) -1 : ((Short)o[0]).shortValue());
						fl.setForecastAdjustBalance(o[1] == null?BigDecimal.ZERO: new BigDecimal(o[1].toString()));
						fl.setForecastAdjustRemark(o[2] == null ? "":o[2].toString());
						
						fl.setGestor(o[3] == null ? null : (StaffVO)o[3]);
						fl.setVoucherDate(o[4] == null ? null : (Timestamp)o[4]);
						fl.setSrcVoucherLineOid((String)o[5]);
						if(vo.getPredictionTime()!=null&&fl.getVoucherDate()!=null){
							if(vo.getPredictionTime().getTime() == fl.getVoucherDate().getTime()){
								intendCost = intendCost.add(fl.getForecastAdjustBalance());
								adjusted = true;
							}
						}
						flines.add(fl);
						index++;
						
					}
				}
				// The line's intended cost is replaced only when at least one adjustment matched
				// the prediction time exactly.
				if(adjusted){
					line.setIntendCost(intendCost);
				}
			}
			BigDecimal upDynamicFinal = line.getUpDynamicFinal() == null ?BigDecimal.ZERO:line.getUpDynamicFinal();
			BigDecimal upthisFinalUpDiff = line.getThisFinalUpDiff() == null ? BigDecimal.ZERO:line.getThisFinalUpDiff();
			BigDecimal upthisFinalUpDiffRate = line.getThisFinalUpDiffRate() == null?BigDecimal.ZERO : line.getThisFinalUpDiffRate();
			String upthisFinalUpDiffRemark = line.getThisFinalUpDiffRemark() == null ? "":line.getThisFinalUpDiffRemark();
			Collection<ThisFinalCostChangeLineVO> tlines =line.getThisFinalCostChangeLine();
			if(tlines == null || tlines.isEmpty()){
				tlines = new HashSet<ThisFinalCostChangeLineVO>();
				line.setThisFinalCostChangeLine(tlines);
				int index = 1;
				// Earlier audited lines of the same subject, newest voucher date first; the first
				// row supplies the previous dynamic cost, difference, rate and remark.
				String hql = new StringBuilder()
						.append(" select l.oid,l.dynamicCost,l.finalCost,l.parent.voucherDate as voucherDate ," +
								"l.thisFinalUpDiff,l.thisFinalUpDiffRate,l.thisFinalUpDiffRemark," +
								"l.parent.gestor as gestor,l.parent.predictionTime  ")
						.append("from CostPredictionLineVO l ")
						.append(" where l.subject.oid='").append(escapeLiteral(subjectOid)).append("'")
						.append(" and l.parent")
						.append(" in(")
						.append(" select CostPredictionVO.oid from CostPredictionVO CostPredictionVO ")
					    .append(" where CostPredictionVO.company.oid='").append(escapeLiteral(companyOid)).append("'")
					    .append(" and CostPredictionVO.project.oid ='").append(escapeLiteral(projectOid)).append("' ")
					    .append(" and CostPredictionVO.status =").append(3)
					    .append(" and CostPredictionVO.predictionTime<'"+vDate+"'")
					    .append(")")
					    .append(" order by l.parent.voucherDate desc")
					    .toString();
				List listUp = findByHQL(hql);
				if(listUp == null || listUp.isEmpty()){
				} else{
					for(Iterator it = listUp.iterator(); it.hasNext();){
						Object[]     o  = (Object[])it.next();
						ThisFinalCostChangeLineVO tl = (ThisFinalCostChangeLineVO) createNewDetailValueObject(getMClass("thisFinalCostChangeLine"));
						tl.setOid(StringUtils.gennerateCode());
						tl.setParent(line);
						tl.setIndex(index);
						// The history entry's final cost comes from column 2 and becomes the
						// line's previous dynamic cost when it is the first row.
						tl.setFinalCost(NumberUtils.getBD(o[2]));
						tl.setThisFinalUpDiff(NumberUtils.getBD(o[4]));
						tl.setThisFinalUpDiffRate(NumberUtils.getBD(o[5]));
						tl.setThisFinalUpDiffRemark((String)o[6]);
						tl.setGestor((StaffVO)o[7]);
						tl.setVoucherDate((Timestamp)o[8]);
						tl.setSrcVoucherLineOid((String)o[0]);
						if(index == 1){
							upDynamicFinal = tl.getFinalCost();
							upthisFinalUpDiff = tl.getThisFinalUpDiff();
							upthisFinalUpDiffRate = tl.getThisFinalUpDiffRate();
							upthisFinalUpDiffRemark = tl.getThisFinalUpDiffRemark();
						}
						tlines.add(tl);
						index++;
					}
				}
				// Previous-period values are written back only when this history had to be built.
				line.setUpDynamicFinal(upDynamicFinal);
				line.setThisFinalUpDiff(upthisFinalUpDiff);
				line.setThisFinalUpDiffRate(upthisFinalUpDiffRate);
				line.setThisFinalUpDiffRemark(upthisFinalUpDiffRemark);
			}
			
			// The page always receives these values, whether they came from the history or from
			// the line.
			addInitData("upthisFinalUpDiff",upthisFinalUpDiff);
			addInitData("upthisFinalUpDiffRate",upthisFinalUpDiffRate);
			addInitData("upthisFinalUpDiffRemark",upthisFinalUpDiffRemark);
		}
		 
	}

	private CostPredictionProductLineVO mapToCostPredictionProductLine(
			final Map map,Map products,CostPredictionLineVO p) throws BfpException {
		// Builds a product line under the given subject line with the parent's subject; keys a, b,
		// c, d, f and g fill target, dynamic, happened, not yet happened, payment and paid cost,
		// barea the area, each zero when missing, and intended cost starts at zero.
		CostPredictionProductLineVO line = (CostPredictionProductLineVO) createNewDetailValueObject(getMClass("costPredictionProductLine"));
		line.setOid(StringUtils.gennerateCode());
		line.setParent(p);
		line.setSubject(p.getSubject());
		String pro=(String)map.get("oid");
		line.setFinalCost(map.get("a")==null ? BigDecimal.ZERO:new BigDecimal(map.get("a")+""));
		line.setDynamicCost(map.get("b")==null ? BigDecimal.ZERO:new BigDecimal(map.get("b")+""));
		line.setHappenCost(map.get("c")==null ? BigDecimal.ZERO:new BigDecimal(map.get("c")+""));
		line.setUnHappenCost(map.get("d")==null ? BigDecimal.ZERO:new BigDecimal(map.get("d")+""));
		line.setPaymentCost(map.get("f")==null ? BigDecimal.ZERO:new BigDecimal(map.get("f")+""));
		line.setPaymentedCost(map.get("g")==null ? BigDecimal.ZERO:new BigDecimal(map.get("g")+""));
		line.setArea(map.get("barea")==null ? BigDecimal.ZERO:new BigDecimal(map.get("barea")+""));
		line.setIntendCost(BigDecimal.ZERO);
		return line;
	}

	@Override
	protected IDetailValueObject createNewDetailValueObject() throws BfpException{
		return super.createNewDetailValueObject();
	}

	
	@Override
	public void changeProject() throws BfpException {
		// Regenerates the voucher content for the newly chosen project through the same
		// CREATECOSTPREDICTION call as createNewValueObject, then recomputes the contract-plan
		// flag and view type for it and registers the result.
		super.changeProject();
		CostPredictionVO vo = (CostPredictionVO)getValueObject();
		if(vo.getProject()!=null){
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(vo, CostPredictionVO.class));
		paramList.add(new ServiceParam(Boolean.valueOf(false), Boolean.TYPE));
		// The service result replaces the voucher, and the flag lookup below reads the project
		// from that result.
		vo = (CostPredictionVO)InvokeCtrlService(CostPredictionDomain.CREATECOSTPREDICTION, paramList);
		}
		addInitData("viewTypeValue","1");
		boolean plan=false;
		if(vo.getProject()!=null){
			BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
			String sql_ = "SELECT top 1 fenableContractPlan enble from TPROJECTPARAM where fproject='"+escapeLiteral(vo.getProject().getOid())+"'";
			List cs = dao.findBySQL(sql_, true);
			if(cs == null || cs.size() == 0){
			}else{
				Map enable = (Map) cs.get(0);
				String s = enable.get("enble")+"";
				plan = s.equals("1") ? true : false;
			}
			
			if(plan){
				addInitData("viewTypeValue","3");
			}
		}
		addInitData("plan", plan);
		getBfpActivityContext().put("plan", plan);
		enrollOprValueObject(vo);
		getBfpActivityContext();
		addInitData("oprValueObject", vo);
	}

	
	public void changeVoucherDate() throws BfpException {
		// Handles a change of the date field, expected as "yyyy-MM-dd HH:mm:ss": the parsed value
		// becomes the voucher date, the same text the prediction time, and the lines and totals
		// are rebuilt for it.
		setUiEvent(true);
		String date = getParameter("date");
		CostPredictionVO vo = (CostPredictionVO)getValueObject();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		java.util.Date voucherDate = null;
		try {
			voucherDate = sdf.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		vo.setVoucherDate(new Date(voucherDate.getTime()));
		// Timestamp.valueOf accepts the same "yyyy-MM-dd HH:mm:ss" text, so both fields come from
		// one parameter; the current time stays only when that text cannot be read as a timestamp.
		Timestamp ts = new Timestamp(java.lang.System.currentTimeMillis());
		try {
			ts = Timestamp.valueOf(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
		vo.setPredictionTime(ts);
		// A new voucher's lines are cleared before reloading, and a stored voucher's lines are
		// marked deleted by the reload, so lines from the old date never mix with those for the
		// new date.
		if(vo.getCostPredictionLine()!=null && vo.getOprStatus() == 1){
			vo.getCostPredictionLine().clear();
		}
		loadCostPredictionLineData(vo);
		addInitData("returnValue", "true");
	}

	private static String escapeLiteral(String value) {
		// Same quote doubling as quoteLiteral(String); null stays null.
		return value == null ? null : value.replace("'", "''");
	}


	/**
	 * 产品线录入成本
	 * 
	 * @throws BfpException
	 */
	public void changeProductIntendCost() throws BfpException {
		// Applies an intended cost typed into one product row: the row's dynamic cost is
		// recomputed, parents in the same top-level branch are re-summed from their leaves, and
		// the top-level rows give the subject line's intended cost, dynamic cost, difference and
		// rate. The subject line is registered again and its new figures go back to the page as
		// JSON.
		this.setUiEvent(true);
		this.parseModeal();
		String rowId = this.getParameter("rowId"); // 行oid
		String rowIntendCost = this.getParameter("rowIntendCost"); // 行录入成本
		
		CostPredictionLineVO vo = (CostPredictionLineVO)this.getDetailValueObject();
		Collection lines = vo.getCostPredictionProductLine();
		CostPredictionProductLineVO line = null;
		Iterator lineIt = lines.iterator();
		while (lineIt.hasNext()) {
			CostPredictionProductLineVO candidate = (CostPredictionProductLineVO)lineIt.next();
			// String.valueOf turns a missing rowId into "null", so the comparison still runs.
			if (String.valueOf(rowId).equals(candidate.getOid())) {
				line = candidate;
				break;
			}
		}
		// rowIntendCost must be numeric text, since it is parsed directly.
		line.setIntendCost(new BigDecimal(rowIntendCost));
		// Dynamic cost is happened plus not yet happened plus intended, e.g. 300 + 200 + 50 = 550.
		line.setDynamicCost(line.getHappenCost().add(line.getUnHappenCost()).add(
				line.getIntendCost()));

		// Status 1 is kept so a row created in this session stays new; any other row is marked 2.
		if (line.getOprStatus() != 1) {
			line.setOprStatus((short) 2);
		}
		
		// The first four struId characters name the top-level branch, e.g. "10011002" gives
		// "1001", so struId needs at least four characters.
		String struId = line.getStruId().substring(0, 4);
		
		List parents = new ArrayList();
		List leafs = new ArrayList(); 
		List ps = new ArrayList(); // 一级节点
		Iterator it = lines.iterator();
		while (it.hasNext()) {
			CostPredictionProductLineVO l = (CostPredictionProductLineVO)it.next();
			// Leaves and parents are taken from the edited branch only, while top-level rows
			// (struId of length four) are collected from every branch for the subject total.
			if (l.getStruId().startsWith(struId)){
				if (l.isLeaf()) {
					leafs.add(l);
				} else {
					parents.add(l);
				}
			}
			if (l.getStruId().length() == 4) {
				ps.add(l);
			}
		}
		
		Iterator it1 = parents.iterator();
		// Each parent is the sum over all leaves starting with its struId, not over its direct
		// children, so nesting depth does not matter; e.g. parent "1001" with leaves of 50 and 30
		// gets 80.
		while(it1.hasNext()) {
			BigDecimal intendCost = BigDecimal.ZERO;
			BigDecimal dynamicCost = BigDecimal.ZERO;
			CostPredictionProductLineVO p = (CostPredictionProductLineVO)it1.next();
			String pstr = p.getStruId();
			Iterator itt = leafs.iterator();
			while (itt.hasNext()) {
				CostPredictionProductLineVO l = (CostPredictionProductLineVO)itt.next();
				if (l.getStruId().startsWith(pstr)) {
					intendCost = intendCost.add(l.getIntendCost());
					dynamicCost = dynamicCost.add(l.getDynamicCost());
				}
			}
			
			if (p.getOprStatus() != 1) {
				p.setOprStatus((short) 2);
			}
			p.setIntendCost(intendCost);
			p.setDynamicCost(dynamicCost);
		}
		
		BigDecimal intendCostSum = BigDecimal.ZERO;
		BigDecimal dynamicCostSum = BigDecimal.ZERO;
		// Top-level rows in other branches add their stored values unchanged.
		if (ps != null && !ps.isEmpty()) {
			Iterator it2 = ps.iterator(); 
			while (it2.hasNext()) {
				CostPredictionProductLineVO p = (CostPredictionProductLineVO)it2.next();
				intendCostSum = intendCostSum.add(p.getIntendCost());
				dynamicCostSum = dynamicCostSum.add(p.getDynamicCost());
			}
		}
		vo.setIntendCost(intendCostSum);
		vo.setDynamicCost(vo.getHappenCost().add(vo.getUnHappenCost()).add(vo.getIntendCost()));
		vo.setDiff(vo.getDynamicCost().subtract(vo.getFinalCost()));
		// Rate is difference over target at scale 4, times 100, rounded to 2 decimals, e.g. 550 /
		// 11000 = 0.0500 gives 5.00; a zero target gives zero.
		BigDecimal rate = vo.getFinalCost().compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ZERO : vo.getDiff().divide(vo.getFinalCost(),4, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal("100")).setScale(2, RoundingMode.HALF_UP);
		vo.setDiffRate(rate);
	
		// Registering the subject line again keeps the changed object as the page's operating
		// detail.
		this.enrollOprDetailValueObject(vo);
		this.addInitData("oprDetailValueObject", vo);
		JSONObject result = new JSONObject();
		result.put("intendCost", intendCostSum); // 录入成本
		result.put("dynamicCost", vo.getDynamicCost()); // 最新动态成本
		result.put("diff", vo.getDiff()); // 录入与决算差异
		result.put("diffRate", vo.getDiffRate()); // 差异率
		this.addInitData("returnValue", result);
		
	}

	
	/**
	 * 科目录入成本
	 * 
	 * @throws BfpException
	 */
	public void changeSubjectIntendCost() throws BfpException {
		// Applies an intended cost typed on the subject line and spreads it over the product
		// leaves by area, then re-sums every product parent from its leaves and returns the
		// subject's new figures as JSON. Here the difference rate keeps scale 4 after multiplying
		// by 100 and is not cut to 2 decimals.
		this.setUiEvent(true);
		String rowIntendCost = this.getParameter("rowIntendCost"); // 行录入成本
		this.parseModeal();
		
		CostPredictionLineVO vo = (CostPredictionLineVO)this.getDetailValueObject();
		vo.setIntendCost(new BigDecimal(rowIntendCost));
		vo.setDynamicCost(vo.getHappenCost().add(vo.getUnHappenCost()).add(vo.getIntendCost()));
		vo.setDiff(vo.getDynamicCost().subtract(vo.getFinalCost()));
		BigDecimal rate = vo.getFinalCost().compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ZERO : vo.getDiff().divide(vo.getFinalCost(),4, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal("100"));
		vo.setDiffRate(rate);
		
		Collection lines = vo.getCostPredictionProductLine();
		List parents = new ArrayList();
		List leafs = new ArrayList(); 
		List ps = new ArrayList(); // 一级节点
		BigDecimal areaSum = BigDecimal.ZERO;
		// This running remainder starts at the entered total and shrinks as each leaf takes its
		// share.
		BigDecimal intendCostSum = vo.getIntendCost();
		
		Iterator it = lines.iterator();
		while (it.hasNext()) {
			CostPredictionProductLineVO l = (CostPredictionProductLineVO)it.next();
			if (l.isLeaf()) {
				leafs.add(l);
				areaSum = areaSum.add(l.getArea());
			} else {
				parents.add(l);
			}
			if (l.getStruId().length() == 4) {
				ps.add(l);
			}
		}
		
		// 按面积分摊录入成本，最后一个叶子节点取剩余部分
		for (int i = 0 ;i < leafs.size(); i++) {
			CostPredictionProductLineVO l = (CostPredictionProductLineVO) leafs.get(i);
			BigDecimal ic = BigDecimal.ZERO;
			// Which leaf is last depends on the collection's iteration order.
			if (i == leafs.size() - 1) {
				ic = intendCostSum;
			} else if (areaSum != null && areaSum.compareTo(BigDecimal.ZERO) > 0) {
				ic = vo.getIntendCost().multiply(l.getArea()).divide(areaSum, 4, BigDecimal.ROUND_HALF_UP);
			}
			
			intendCostSum = intendCostSum.subtract(ic);
			l.setIntendCost(ic);
			l.setDynamicCost(l.getHappenCost().add(l.getUnHappenCost())
					.add(ic));
		} 
		
		// All parents are recomputed here, not only those of one branch, since every leaf may have
		// changed.
		Iterator it1 = parents.iterator();
		while (it1.hasNext()) {
			BigDecimal intendCost = BigDecimal.ZERO;
			BigDecimal dynamicCost = BigDecimal.ZERO;
			CostPredictionProductLineVO p = (CostPredictionProductLineVO) it1
					.next();
			String pstr = p.getStruId();
			Iterator itt = leafs.iterator();
			while (itt.hasNext()) {
				CostPredictionProductLineVO l = (CostPredictionProductLineVO) itt
						.next();
				if (l.getStruId().startsWith(pstr)) {
					intendCost = intendCost.add(l.getIntendCost());
					dynamicCost = dynamicCost.add(l.getDynamicCost());
				}
			}

			if (p.getOprStatus() != 1) {
				p.setOprStatus((short) 2);
			}
			p.setIntendCost(intendCost);
			p.setDynamicCost(dynamicCost);
		}
		
		JSONObject result = new JSONObject();
		result.put("intendCost", vo.getIntendCost()); // 录入成本
		result.put("dynamicCost", vo.getDynamicCost()); // 最新动态成本
		result.put("diff", vo.getDiff()); // 录入与决算差异
		result.put("diffRate", vo.getDiffRate()); // 差异率
		this.addInitData("returnValue", result);
	}

	
	/**
	 * 实体实时计算
	 * @param line
	 * @throws BfpException
	 */
	public void changeCostPredictionLine(CostPredictionLineVO line)
			throws BfpException {
		// Re-rolls the subject line tree after a saved line: parents in the saved line's top-level
		// branch are re-summed from their leaves, their difference, balance and previous-period
		// rates are derived, and the header is summed from top-level lines of all branches. The
		// voucher is registered again and the line collection goes to the page as
		// "detailTableData".
		CostPredictionVO vo = (CostPredictionVO) this.getValueObject();
		// The balance text here is unformatted "amount/rate%", e.g. "3000.00/1.50%", unlike the
		// grouped format calcLinesTax uses.
		if (line.getExpectOutBalance() != null && line.getExpectOutBalance().compareTo(BigDecimal.ZERO) != 0 ) { 
			line.setAddInfo("expectOutBalance", line.getExpectOutBalance()+"/"+line.getExpectOutBalanceRate()+"%");
		}

		Collection lines = vo.getCostPredictionLine();
		CostPredictionLineVO line2 = null;
		Iterator lineIt = lines.iterator();
		while (lineIt.hasNext()) {
			CostPredictionLineVO candidate = (CostPredictionLineVO) lineIt.next();
			if (String.valueOf(line.getOid()).equals(candidate.getOid())) {
				line2 = candidate;
				break;
			}
		}
		// Same four-character branch prefix as in changeProductIntendCost; the saved line's struId
		// must have at least four characters.
		String struId = line.getStruId().substring(0, 4);
		
		List parents = new ArrayList();
		List leafs = new ArrayList(); 
		List ps = new ArrayList(); // 一级节点
		Iterator it = lines.iterator();
		while (it.hasNext()) {
			CostPredictionLineVO l = (CostPredictionLineVO)it.next();
			if (l.getStruId().startsWith(struId)){
				if (l.isLeaf()) {
					leafs.add(l);
				} else {
					parents.add(l);
				}
			}
			if (l.getStruId().length() == 4) {
				ps.add(l);
			}
		}
		
		Iterator it1 = parents.iterator();
		while(it1.hasNext()) {
			BigDecimal intendCost = BigDecimal.ZERO; 
			BigDecimal dynamicCost = BigDecimal.ZERO;
			BigDecimal expectOutBalance = BigDecimal.ZERO;
			BigDecimal unHappenCost = BigDecimal.ZERO;
			
			BigDecimal upDynamicFinal = BigDecimal.ZERO;// 完整动态决算
			BigDecimal thisFinalUpDiff =  BigDecimal.ZERO;// 充分动态决算同决算差异
			
			CostPredictionLineVO p = (CostPredictionLineVO)it1.next();
			String pstr = p.getStruId();
			Iterator itt = leafs.iterator();
			while (itt.hasNext()) {
				CostPredictionLineVO l = (CostPredictionLineVO)itt.next();
				if (l.getStruId().startsWith(pstr)) {
					intendCost = intendCost.add(l.getIntendCost() == null ? BigDecimal.ZERO :l.getIntendCost());
					dynamicCost = dynamicCost.add(l.getDynamicCost() == null ? BigDecimal.ZERO : l.getDynamicCost());
					expectOutBalance = expectOutBalance.add(l.getExpectOutBalance() == null ? BigDecimal.ZERO : l.getExpectOutBalance());
					unHappenCost = unHappenCost.add(l.getUnHappenCost() == null ? BigDecimal.ZERO : l.getUnHappenCost());
					upDynamicFinal = upDynamicFinal.add(l.getUpDynamicFinal() == null ? BigDecimal.ZERO : l.getUpDynamicFinal());
					thisFinalUpDiff = thisFinalUpDiff.add(l.getThisFinalUpDiff() == null ? BigDecimal.ZERO : l.getThisFinalUpDiff());
				}
			}
			
			// Parents take the voucher's oprStatus.
			p.setOprStatus(vo.getOprStatus());
			p.setIntendCost(intendCost);
			p.setDynamicCost(dynamicCost);
			// Difference is dynamic minus target; its rate divides by target at scale 4, times
			// 100, rounded to 2 decimals, and stays zero for a zero target.
			p.setDiff(p.getDynamicCost().subtract(p.getFinalCost()));
			BigDecimal rate = p.getFinalCost().compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ZERO : p.getDiff().divide(p.getFinalCost(),4, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal("100")).setScale(2, RoundingMode.HALF_UP);
			p.setDiffRate(rate);
			p.setUnHappenCost(unHappenCost);
			p.setExpectOutBalance(expectOutBalance);
			// Balance rate uses the same target base, e.g. 6000 / 120000 = 0.0500 gives 5.00.
			BigDecimal expectOutBalanceRate =  p.getFinalCost().compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ZERO : p.getExpectOutBalance().divide(p.getFinalCost(),4, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal("100")).setScale(2, RoundingMode.HALF_UP);
			p.setExpectOutBalanceRate(expectOutBalanceRate);
			if (expectOutBalance != null && expectOutBalance.compareTo(BigDecimal.ZERO) != 0) {
				p.setAddInfo("expectOutBalance", expectOutBalance+"/"+expectOutBalanceRate+"%");
			}
			p.setUpDynamicFinal(upDynamicFinal);
			p.setThisFinalUpDiff(thisFinalUpDiff);
			
			// Change rate is the summed difference over the summed previous dynamic cost, zero
			// when that sum is zero.
			BigDecimal thisFinalUpDiffRate =  p.getUpDynamicFinal().compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ZERO :p.getThisFinalUpDiff().divide(p.getUpDynamicFinal(),4, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal("100")).setScale(2, RoundingMode.HALF_UP);
			p.setThisFinalUpDiffRate(thisFinalUpDiffRate);
		}
		
		BigDecimal finalCostSum = BigDecimal.ZERO;
		BigDecimal happenCostSum = BigDecimal.ZERO;
		BigDecimal paymentedCostSum = BigDecimal.ZERO;
		BigDecimal paymentCostSum = BigDecimal.ZERO;
		BigDecimal dynamicCostSum = BigDecimal.ZERO;
		BigDecimal intendCostSum = BigDecimal.ZERO;
		BigDecimal diffSum = BigDecimal.ZERO;

		BigDecimal finalbalanceSum = BigDecimal.ZERO;
		BigDecimal thisFinalUpDiffSum = BigDecimal.ZERO;
		BigDecimal upDynamicFinalSum = BigDecimal.ZERO;

		// Header sums run over top-level lines only; null balance and previous-period values count
		// as zero, while target, happened, dynamic, intended and difference must be set.
		if (ps != null && !ps.isEmpty()) {
			Iterator it2 = ps.iterator();
			while (it2.hasNext()) {
				CostPredictionLineVO p = (CostPredictionLineVO) it2.next();
				finalCostSum = finalCostSum.add(p.getFinalCost());
				happenCostSum = happenCostSum.add(p.getHappenCost());
				dynamicCostSum = dynamicCostSum.add(p.getDynamicCost());
				intendCostSum = intendCostSum.add(p.getIntendCost());
				diffSum = diffSum.add(p.getDiff());

				finalbalanceSum = finalbalanceSum.add(p.getExpectOutBalance() == null ? BigDecimal.ZERO : p.getExpectOutBalance());
				thisFinalUpDiffSum = thisFinalUpDiffSum.add(p.getThisFinalUpDiff() == null ? BigDecimal.ZERO : p
						.getThisFinalUpDiff());
				upDynamicFinalSum = upDynamicFinalSum.add(p.getUpDynamicFinal() == null ? BigDecimal.ZERO : p
						.getUpDynamicFinal());
			}
		}
		// In this path the header total is the sum of top-level intended costs.
		vo.setTotal(intendCostSum);
		vo.setFinalCost(finalCostSum);
		vo.setHappenCost(happenCostSum);
		vo.setDynamicCost(dynamicCostSum);
		vo.setDiff(diffSum);

		vo.setFinalbalance(finalbalanceSum);
		vo.setThisFinalUpDiff(thisFinalUpDiffSum);

		BigDecimal finalbalanceRateSum = BigDecimal.ZERO;
		BigDecimal diffRateSum = BigDecimal.ZERO;
		if (finalCostSum != null && finalCostSum.compareTo(BigDecimal.ZERO) != 0) {
			finalbalanceRateSum = finalbalanceSum.divide(finalCostSum, 4, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal("100"));
			diffRateSum = diffSum.divide(finalCostSum, 4, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal("100")).setScale(2, RoundingMode.HALF_UP);
		}
		vo.setFinalbalanceRate(finalbalanceRateSum);
		vo.setDiffRate(diffRateSum);

		BigDecimal thisFinalUpDiffRateSum = BigDecimal.ZERO;
		if (upDynamicFinalSum != null && upDynamicFinalSum.compareTo(BigDecimal.ZERO) != 0) {
			thisFinalUpDiffRateSum = thisFinalUpDiffSum.divide(upDynamicFinalSum, 4, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal("100")).setScale(2, RoundingMode.HALF_UP);
		}
		vo.setThisFinalUpDiffRate(thisFinalUpDiffRateSum);
		
		enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);

		addInitData("detailTableData", lines);
	}


	/**
	 * Answers the page's grid data request for the given property and writes the JSON itself. The
	 * header grid (empty property) gets a computed not-yet-happened cost per row; the line grid
	 * gets contract-plan child rows when the project has contract planning and the view type is 3
	 * or unset. Any exception is printed and the grid data obtained so far, or "error" when there
	 * is none, is still written.
	 */
	public void getJqGridData() throws BfpException {

		String property = getParameter("property");
		Map tb = null;
		try {
			tb = getJqGridData(property);
			if("".equals(property)){
				JSONArray rows = (JSONArray) tb.get("rows");
				if (rows != null && rows.size() > 0) {
					for (Iterator<Map> it = rows.iterator(); it.hasNext();) {
						Map map = it.next();

						BigDecimal finalCost = NumberUtils.getBD(map
								.get("finalCost"));
						BigDecimal happenCost = NumberUtils.getBD(map
								.get("happenCost"));
						BigDecimal finalbalance = NumberUtils.getBD(map
								.get("finalbalance"));
                        BigDecimal unHappenCost=BigDecimal.ZERO;
						// Not yet happened is target minus happened, plus the balance when the
						// balance is negative, e.g. 100000 - 60000 + (-5000) = 35000; a zero or
						// positive balance gives 40000.
						if (finalbalance.compareTo(BigDecimal.ZERO) >= 0) {unHappenCost = NumberUtils
								.sub(finalCost, happenCost);
						}else{
							unHappenCost = NumberUtils
							.sub(finalCost, happenCost).add(finalbalance);
						}
						map.put("unHappenCost", unHappenCost);// 预测未发生成本
					}
				
				}
				
			}
			if("costPredictionLine".equals(property)){
				
				CostPredictionVO vo=(CostPredictionVO) getValueObject();
				BfpDao dao=(BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",getLoginNo());
				String sql;
				List cs;
				boolean enableContractPlan=false;//判断启用合同规划
				sql= new StringBuilder().append("SELECT top 1 fenableContractPlan enble from TPROJECTPARAM where fproject='").append(sqlLiteral(vo.getProject()==null?"":vo.getProject().getOid())).append("'").toString();
			 
				cs=dao.findBySQL(sql,true);
				if(cs!=null&&cs.size()!=0){
					Map enable=(Map)cs.get(0);
					enableContractPlan=new StringBuilder().append(enable.get("enble")).toString().equals("1");
				}
				// changeViewType stores viewType on the voucher; before any choice it is null,
				// which counts like view 3.
				if(enableContractPlan&&("3".equals(vo.getAddInfo("viewType"))||vo.getAddInfo("viewType")==null)){ //按科目显示
					JSONArray rows=(JSONArray) tb.get("rows");
					if (rows != null && rows.size() > 0) 
					{
						// In-transit mode counts documents with status 2 as well as 3 in every
						// sub-sum below.
						String statusCon="=3 ";
						if(vo.isInIntransit()){
							statusCon=" in(2,3) ";
						}
						String timeStr=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(vo.getPredictionTime());//预测时点
						//过滤签订时间
						String timeWhere=new StringBuilder(" and isnull(p.FVALIDTIME,p.fvoucherDate)<='").append(timeStr).append("' ").toString();
						List res=new ArrayList();
						// Returns one row per subject line of the project's approved version-1
						// contract plan books with adjust type other than 3, with correlated sums
						// per book and subject: c11 contract amounts, c12 alteration amounts, g
						// paid amounts, rest estimated amounts above alterations, paymentAmount
						// applied payments and progressAmount progress settlements, each inclusive
						// and tax-exclusive.
						sql= new StringBuilder()
						.append("select mx.foid oid, book.foid bookOid,book.fcode code, book.fname name,mx.FPROJECTACCOUNT subject,mx.fplanAmount b,mx.fplanNoAmount b_noTax,mx.fsumRate as sumRate,isnull(mx.fsavingsTax,0) je,isnull(mx.fsavingsTax,0) je_noTax ")
						.append(",(select sum(line.famount) from tsubjectline line,tcontract p where line.fparent=p.foid and p.fstatus").append(statusCon).append(timeWhere).append(" and book.foid=line.fcontractPLanoid and mx.fprojectAccount=line.fprojectsubject) c11 ")
						.append(",(select sum(line.fnotaxamount) from tsubjectline line,tcontract p where line.fparent=p.foid and p.fstatus").append(statusCon).append(timeWhere).append(" and book.foid=line.fcontractPLanoid and mx.fprojectAccount=line.fprojectsubject) c11_noTax ")
						.append(",(select sum(line.fmoney) from TCONTRACTALTERATIONVSUBJECTLINE line,TCONTRACTALTERATIONV p where line.fparent=p.foid and p.fstatus").append(statusCon).append(timeWhere).append(" and book.foid=line.fcontractPLanoid and mx.fprojectAccount=line.fprojectsubject) c12 ")
						.append(",(select sum(line.fnotaxamount) from TCONTRACTALTERATIONVSUBJECTLINE line,TCONTRACTALTERATIONV p where line.fparent=p.foid and p.fstatus").append(statusCon).append(timeWhere).append(" and book.foid=line.fcontractPLanoid and mx.fprojectAccount=line.fprojectsubject) c12_noTax ")
						.append(",(select sum(line.fmoney) from TFinancePayMakeCostAssignLine line,TFinancePayMake p,TSERVICECOMEGOBOOK tz,TCONTRACTPAYMENTPLANVSUBJECTLINE sqmx,TCONTRACTPAYMENTPLANV sq ")
						.append(" where p.foid=line.fparent and tz.foid=line.fcomegobookoid and p.fstatus").append(statusCon).append(timeWhere).append(" and sqmx.fparent=sq.foid and sqmx.foid=tz.fmclasslineoid and book.foid=sqmx.fcontractPLanoid and mx.fprojectAccount=line.fcostProject ) g ")
						.append(",(select sum(line.fnotaxamount) from TFinancePayMakeCostAssignLine line,TFinancePayMake p,TSERVICECOMEGOBOOK tz,TCONTRACTPAYMENTPLANVSUBJECTLINE sqmx,TCONTRACTPAYMENTPLANV sq ")
						.append(" where p.foid=line.fparent and tz.foid=line.fcomegobookoid and p.fstatus").append(statusCon).append(timeWhere).append(" and sqmx.fparent=sq.foid and sqmx.foid=tz.fmclasslineoid and book.foid=sqmx.fcontractPLanoid and mx.fprojectAccount=line.fcostProject ) g_noTax ")
						.append(" ,(SELECT SUM(CASE WHEN (estamite>0 and estamite > totalAlterationAmount) THEN estamite - totalAlterationAmount ELSE 0 END) FROM V_ContractSubjectEstimate line  ")
						.append(" WHERE line.FPROJECTSUBJECT= mx.fprojectAccount AND line.contractPLanoid= book.foid) as rest ")
						.append(" ,(SELECT SUM (CASE WHEN (estamiteNoTax>0 and estamiteNoTax > totalAlterationAmountNoTax) THEN estamiteNoTax - totalAlterationAmountNoTax ELSE 0 END ) FROM V_ContractSubjectEstimate line  ")
						.append(" WHERE line.FPROJECTSUBJECT= mx.fprojectAccount AND line.contractPLanoid= book.foid) as restNoTax ")
						.append(",(select sum(line.FAPPLYAMOUNT) from TCONTRACTPAYMENTPLANVSUBJECTLINE line,TCONTRACTPAYMENTPLANV p ")
						.append(" where line.fparent=p.foid and p.fstatus ").append(statusCon).append(timeWhere).append(" and book.foid=line.fcontractPLanoid and mx.fprojectAccount=line.fprojectsubject ) paymentAmount")
						.append(",(select sum(line.FNOTAXAMOUNT) from TCONTRACTPAYMENTPLANVSUBJECTLINE line,TCONTRACTPAYMENTPLANV p ")
						.append(" where line.fparent=p.foid and p.fstatus ").append(statusCon).append(timeWhere).append(" and book.foid=line.fcontractPLanoid and mx.fprojectAccount=line.fprojectsubject ) paymentAmountNoTax")
						.append(",(select sum(line.FAlterationAmount) from TCONTRACTPROGRESSSUBJECTLINE line,TCONTRACTPROGRESSSETTLEMENT p ,tsubjectLine htmx,tcontract ht")
						.append(" where line.fparent=p.foid and p.fstatus ").append(statusCon).append(timeWhere).append(" and htmx.fparent=ht.foid and htmx.fprojectsubject=line.fprojectsubject and book.foid=htmx.fcontractPLanoid and mx.fprojectAccount=line.fprojectsubject ) progressAmount")
						.append(",(select sum(line.FNOTAXAMOUNT) from TCONTRACTPROGRESSSUBJECTLINE line,TCONTRACTPROGRESSSETTLEMENT p ,tsubjectLine htmx,tcontract ht")
						.append(" where line.fparent=p.foid and p.fstatus ").append(statusCon).append(timeWhere).append(" and htmx.fparent=ht.foid and htmx.fprojectsubject=line.fprojectsubject and book.foid=htmx.fcontractPLanoid and mx.fprojectAccount=line.fprojectsubject ) progressAmountNoTax")
						.append(" from tcontractPlanBookSubjectLine mx,tcontractPlanBook book ")
						.append(" where mx.fparent=book.foid and book.fproject='").append(sqlLiteral(vo.getProject().getOid())).append("'")
						.append(" and book.fadjustType!=3 and book.fversion=1 and book.fapprovOid is not null")
						.toString();
						//插入规划明细
						List planList=dao.findBySQLPage(sql,"code", Integer.MAX_VALUE, 1);
						// All plan rows are fetched at once (page size Integer.MAX_VALUE, page 1,
						// ordered by code) and matched to each leaf subject row in Java.
						if(planList!=null&&planList.size()>0){
							DecimalFormat df = new DecimalFormat(",###,##0.00");
							//关联父级
							for (Iterator it = rows.iterator(); it.hasNext();)
							{
								Map row = (Map) it.next();
								// Only leaf rows get children; the leaf flag is held as the text
								// "true" or "false".
								if(row.get("leaf").equals("false")){
									continue;
								}
								String subjectId=(String)row.get("addInfo.subjectId");
								// The suffix starts at "1000" and is bumped by updateStruIdValue
								// before each use, so every child of this row gets a different
								// suffix appended to the row's struId.
								String leafStruid="1000";
								String parentStruid=(String)row.get("struId");
								BigDecimal finalCost=NumberUtils.getBD(row.get("finalCost"));
							 
				               
								//找到叶子科目 对应的合同规划行
								for (Iterator itP = planList.iterator(); itP.hasNext();)
								{
									Map m = (Map) itP.next();
									// A matching plan line turns the subject row into an expanded
									// parent and adds one child row for that plan line.
									if(m.get("subject")!=null&&subjectId!=null&&m.get("subject").equals(subjectId)){
										Map mPlan =new JSONObject();
										BigDecimal sumRate=NumberUtils.getBD(m.get("sumRate"));
										//父节点挂子结点行

										row.put("leaf", "false");//对应的父节点处理，处理为false
										row.put("leaf_field", false);
										row.put("expanded_field", true);

										//必要数值
										mPlan.put("oid",m.get("oid"));
										// The child is linked by parent_id_field to the row's oid
										// and sits one level deeper than the row.
										mPlan.put("addInfo.bookOid",m.get("bookOid"));
										mPlan.put("id_field",m.get("oid"));
										mPlan.put("parent_id_field",row.get("oid"));
										mPlan.put("level_field",(Integer) row.get("level_field") + 1);
											mPlan.put("loaded",true);
										mPlan.put("expanded_field", false);
										mPlan.put("leaf", "true");
										mPlan.put("leaf_field", true);
										leafStruid= StringUtils.updateStruIdValue(leafStruid, 1); //更新子id
										mPlan.put("struId", new StringBuilder().append(parentStruid).append(leafStruid).toString());
										mPlan.put("addInfo.isPlan",true);
										//数值显示
										mPlan.put("name", new StringBuilder().append("<font color='#0099FF'>").append(StringUtils.escapeXMLstr((String) m.get("name"))).append("</font>").toString());
										// The book name is XML-escaped and wrapped in a font tag,
										// which the output step keeps as HTML.
										BigDecimal c11=NumberUtils.getBD(m.get("c11"));
										BigDecimal c12=NumberUtils.getBD(m.get("c12"));
										BigDecimal c11_noTax=NumberUtils.getBD(m.get("c11_noTax"));
										BigDecimal c12_noTax=NumberUtils.getBD(m.get("c12_noTax"));
										BigDecimal rest=NumberUtils.getBD(m.get("rest"));
										BigDecimal restNoTax=NumberUtils.getBD(m.get("restNoTax"));
										// Contract cost is contract plus alteration plus remaining
										// estimate, e.g. 80000 + 5000 + 2000 = 87000, and the same
										// amount is shown as happened cost.
										BigDecimal c1=NumberUtils.add(c11,c12,rest);
										//合同成本=含规划剩余合同成本
										mPlan.put("contractCost",c1);
										BigDecimal c1_noTax=NumberUtils.add(c11_noTax,c12_noTax,restNoTax);
										mPlan.put("contractCost_noTax",c1_noTax);
										BigDecimal c1_tax=NumberUtils.sub(c1,c1_noTax);
										mPlan.put("addInfo.contractCost_tax",c1_tax);
									  //发生成本
										mPlan.put("happenCost",c1);
										mPlan.put("happenCost_noTax",c1_noTax);
										mPlan.put("addInfo.happenCost_tax",c1_tax);
										//动态预算成本
										BigDecimal b=NumberUtils.getBD(m.get("b"));
										mPlan.put("dynamicCost",b);

										BigDecimal b_noTax=NumberUtils.getBD(m.get("b_noTax"));
										mPlan.put("dynamicCost_noTax",b_noTax);
										
										//已有合同成本时，无税动态成本=无税合同成本+扣税后的规划剩余成本
										if(c1.compareTo(BigDecimal.ZERO)!=0){
												// With contract cost present, the tax-exclusive
												// dynamic cost is the tax-exclusive contract cost
												// plus the remaining plan amount without tax, e.g. b
												// 100000, c1 87000 and sum rate 6 give 13000 × 100 /
												// 106 = 12264.15; with zero contract cost the plan's
												// own tax-exclusive amount stays.
												BigDecimal planRest=NumberUtils.sub(b, c1);//规划剩余成本
												BigDecimal planRestNoTax=planRest.multiply(new BigDecimal(100)).divide(new BigDecimal(100).add(sumRate),2,BigDecimal.ROUND_HALF_UP);
												b_noTax = NumberUtils.add(c1_noTax,planRestNoTax);
												mPlan.put("dynamicCost_noTax",b_noTax);
										} 
										mPlan.put("addInfo.dynamicCost_tax",NumberUtils.sub(b,b_noTax));
									
										
										//预测结余
										BigDecimal je=NumberUtils.getBD(m.get("je"));
										BigDecimal je_noTax=NumberUtils.getBD(m.get("je_noTax"));
										mPlan.put("expectOutBalance", je);
										mPlan.put("expectOutBalance_noTax",je_noTax);
										  
										 //预测结余率
										if(je.compareTo(BigDecimal.ZERO)!=0){
											// Balance rate is balance over dynamic cost rounded to
											// 4 places, times 100, e.g. 2000 / 100000 gives
											// 2.0000; it is shown only for a nonzero balance.
											BigDecimal jea=NumberUtils.div(je,b).setScale(4, RoundingMode.HALF_UP).multiply(new BigDecimal(100));	
											BigDecimal jea_noTax=NumberUtils.div(je_noTax, b_noTax).setScale(4,RoundingMode.HALF_UP).multiply(new BigDecimal(100));
											
											//建立百分比
											mPlan.put("expectOutBalanceRate", jea);
											mPlan.put("addInfo.expectOutBalance", new StringBuilder().append(df.format(je)).append(" / ").append(df.format(jea)).append("%").toString()); //图表结余率
											mPlan.put("addInfo.expectOutBalance_noTax", new StringBuilder().append(df.format(je_noTax)).append(" / ").append(df.format(jea_noTax)).append("%").toString()); //图表结余率_noTax

										}
										//已申报成本=max(进度申报，付款)
										BigDecimal progressAmount=NumberUtils.getBD(m.get("progressAmount"));
										// Declared cost is the larger of progress settlement and
										// applied payment, rounded to 2 decimals, separately for
										// the inclusive and exclusive amounts.
										BigDecimal progressAmountNoTax=NumberUtils.getBD(m.get("progressAmountNoTax"));
										BigDecimal paymentAmount=NumberUtils.getBD(m.get("paymentAmount"));
										BigDecimal paymentAmountNoTax=NumberUtils.getBD(m.get("paymentAmountNoTax"));
										BigDecimal r1=(progressAmount.compareTo(paymentAmount)>0?progressAmount:paymentAmount);
										mPlan.put("paymentCost", r1.setScale(2, RoundingMode.HALF_UP));
										BigDecimal r1_noTax=(progressAmountNoTax.compareTo(paymentAmountNoTax)>0?progressAmountNoTax:paymentAmountNoTax);
										mPlan.put("paymentCost_noTax", r1_noTax.setScale(2, RoundingMode.HALF_UP));
										mPlan.put("addInfo.paymentCost_tax",NumberUtils.sub(r1,r1_noTax));
										//已付款成本
										BigDecimal g=NumberUtils.getBD(m.get("g"));
										// Paid cost comes from finance payment assignments linked
										// through payment plan lines to this book and subject.
										BigDecimal g_noTax=NumberUtils.getBD(m.get("g_noTax"));
										mPlan.put("paymentedCost",g);
										mPlan.put("paymentedCost_noTax",g_noTax);
										mPlan.put("addInfo.paymentedCost_tax",NumberUtils.sub(g,g_noTax));
										//预测未发生
										BigDecimal d=c1.compareTo(b)<0?NumberUtils.sub(b,c1):BigDecimal.ZERO;
										if(d.compareTo(b)!=0&&je.compareTo(BigDecimal.ZERO)>0){
											d=NumberUtils.sub(d,je);//减去预测结余
										}
										 
										mPlan.put("unHappenCost",d);
										//不含税预算未发生成本
										BigDecimal d_noTax=d.multiply(new BigDecimal(100)).divide(new BigDecimal(100).add(sumRate),2,BigDecimal.ROUND_HALF_UP);
										// Tax-exclusive amount is the inclusive one × 100 / (100 +
										// sum rate) at 2 decimals, e.g. 11000 at rate 6 gives
										// 10377.36.
										mPlan.put("unHappenCost_noTax",d_noTax);
										mPlan.put("addInfo.unHappenCost_tax",NumberUtils.sub(d,d_noTax));
									
										res.add(mPlan);
									}
								 
								}
					 
								
								//规划外科目：待规划成本余量
								BigDecimal costAmount=NumberUtils.getBD(row.get("finalCost"));//最终成本科目成本
								BigDecimal planAmount=NumberUtils.getBD(row.get("addInfo.planAmount"));//规划内科目成本余量
								BigDecimal noContract=NumberUtils.getBD(row.get("noContractCost"));//合同外成本余量
								BigDecimal noContractNoTax=NumberUtils.getBD(row.get("noContractCost_noTax"));//合同外成本余量_无税
								BigDecimal costRate=NumberUtils.getBD(row.get("addInfo.sumRate"));
								BigDecimal planPlus=NumberUtils.sub(costAmount, planAmount,noContract);//含税规划外科目成本余量
								BigDecimal planPlusNoTax=planPlus.multiply(new BigDecimal(100)).divide(new BigDecimal(100).add(costRate),2,BigDecimal.ROUND_HALF_UP); //规划外预算剩余不含税
								if(costAmount.compareTo(BigDecimal.ZERO)>0&& planPlus.compareTo(BigDecimal.ZERO)>0){
									Map mPlan =new JSONObject();
									leafStruid= StringUtils.updateStruIdValue(leafStruid, 1); 
									//建立插入数据
									mPlan.put("addInfo.bookOid","");
									// The remainder row has no plan line oid, so the built struId
									// serves as its oid and id.
									mPlan.put("oid",new StringBuilder().append(parentStruid).append(leafStruid).toString());
									mPlan.put("id_field", new StringBuilder().append(parentStruid).append(leafStruid).toString());
									mPlan.put("parent_id_field",row.get("oid"));
									mPlan.put("level_field",(Integer) row.get("level_field") + 1);
									mPlan.put("loaded",true);
										mPlan.put("expanded_field", false);
									mPlan.put("leaf", "true");
									mPlan.put("leaf_field", true);
									mPlan.put("struId", new StringBuilder().append(parentStruid).append(leafStruid).toString());
									mPlan.put("addInfo.isPlan",true);
									mPlan.put("name","<font color='#F75000'>待规划成本余量</font>");
								
									mPlan.put("noContractCost",noContract);
									mPlan.put("noContractCost_noTax",noContractNoTax);
									mPlan.put("addInfo.noContractCost_tax",NumberUtils.sub(noContract,noContractNoTax));
									//发生成本=无合同成本
									mPlan.put("happenCost",noContract);
									mPlan.put("happenCost_noTax",noContractNoTax);
									mPlan.put("addInfo.happenCost_tax",NumberUtils.sub(noContract,noContractNoTax));
									//规划外预算余量
									mPlan.put("unHappenCost",planPlus);							
									mPlan.put("unHappenCost_noTax",planPlusNoTax);								
									mPlan.put("addInfo.unHappenCost_tax",NumberUtils.sub(planPlus,planPlusNoTax));									
									//动态预算成本=规划外余量+无合同成本
									mPlan.put("dynamicCost",NumberUtils.add(planPlus,noContract));
									mPlan.put("dynamicCost_noTax",NumberUtils.add(planPlusNoTax,noContractNoTax));
									mPlan.put("addInfo.dynamicCost_tax",NumberUtils.sub((BigDecimal) mPlan.get("dynamicCost"),(BigDecimal) mPlan.get("dynamicCost_noTax")));
									res.add(mPlan);
								}
							}
							// New rows are appended after the loop so the list being iterated is
							// not changed; sorting by struId text then puts each child, whose
							// struId extends its parent's, right after that parent.
							rows.addAll(res);
							CollectionUtils.sort(rows,"struId");
						} 
						
					}
				}
			}
		} catch (Exception e) {
			 
			e.printStackTrace();
		}
		
		HttpServletResponse rep = getResponse();
		// The JSON text is written as gbk, and the escaped "<\/" produced by the JSON output is
		// turned back into "</" so the font tags in names stay valid HTML.
		rep.setContentType("text/json;charset=gbk");
		try {
			rep.getWriter().println(
					tb == null ? "error" : tb.toString().replaceAll("<\\\\/","</"));
		}catch(IOException e){
			e.printStackTrace();
		}
	}

	private static String sqlLiteral(Object value) {
		// Like quoteLiteral(Object): null becomes "null" and single quotes are doubled.
		return String.valueOf(value).replace("'", "''");
	}


	@Override
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page, String property, MActivity mActivity) throws BfpException {
		long start = System.currentTimeMillis();

		// Tree grids are sorted by struId before paging so parents and their children arrive in
		// order.
		if (("costPredictionLine".equals(property) || "costPredictionProductLine".equals(property)) && dataList != null) {
			CollectionUtils.sort((List) dataList, "struId", false);// 按结构码排序
		}

		JSONObject json = super.getJqGridJsonData(params, dataList, page, property, mActivity);
		return json;
	}

	@Override
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page, IJqGridTreeModel treeModel) throws BfpException {

		JSONObject jo = super.getJqGridJsonData(params, dataList, page, treeModel);

		return jo;
	}

	/**
	 * Loads one object through the control service "findByPrimaryKey", passing the class code and
	 * oid as String parameters; mapToCostPredictionLine uses it for subjects missing from the
	 * account cache.
	 */
	@Override
	public BfpValueObject findByPrimaryKey(String mClassCode, String oid) throws BfpException {
		List<ServiceParam> paramList = new ArrayList<>();
		ServiceParam param = null;
		param = new ServiceParam();
		param.setParam(mClassCode);
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(oid);
		param.setParamType(String.class);
		paramList.add(param);
		BfpValueObject result = (BfpValueObject) InvokeCtrlService("findByPrimaryKey", paramList);
		return result;
	}

	@Override
	public List findByHQL(String hql) throws BfpException {

		// Runs the HQL through the control service "findByHQL" as one String parameter; the
		// history and side-table queries of this class go through here.
		List<ServiceParam> paramList = new ArrayList<>();
		ServiceParam param = null;
		param = new ServiceParam();
		param.setParam(hql);
		param.setParamType(String.class);
		paramList.add(param);

		List result = (List) InvokeCtrlService("findByHQL", paramList);
		return result;
	}

	@Override
	public List findBySQL(String sql) throws BfpException {
		// Runs native SQL through the control service "findBySQL" as one String parameter and
		// returns its list of rows.
		List<ServiceParam> paramList = new ArrayList<>();
		ServiceParam param = null;
		param = new ServiceParam();
		param.setParam(sql);
		param.setParamType(String.class);
		paramList.add(param);
		List result = (List) InvokeCtrlService("findBySQL", paramList);
		return result;
	}

	/**
	 * For the line and product grids, replaces the base table's columns with ones built from
	 * getJqGridCustomTitles; every other property keeps the base definition.
	 */
	@Override
	protected MUIItem getTableMUIItem(String property) throws BfpException {
		MUIItem muiItem = super.getTableMUIItem(property);
		if (!"costPredictionLine".equals(property) && !"costPredictionProductLine".equals(property))
			return super.getTableMUIItem(property);

		String format = "###,##0.00";
		MSubClassItem tableItem = (MSubClassItem) muiItem;
		List subPropertyItemList = new ArrayList<>();

		// Titles are maps of name, code, width and optionally readOnly and a type code.
		List<Map> titles = getJqGridCustomTitles(property); // 获取数据表列表

		// 动态注入的表格列MSubPropertyItem（无属性类型定义）转换为完全实体类型
		for (Map it : titles) {
			// Builds a column as JSON text, e.g. code "finalCost", width "120" and no type give
			// {name:'finalCost',label:...,width:120,tableSeqNo:150,mproperty:{oid:label,code:'finalCost',mdataType:{mprimitiveTypeCon:7}}};
			// width defaults to 120 and the type code to 7.
			String json = new StringBuilder("{name:'").append(it.get("code")).append("',label:'").append(it.get("name")).append("',")
					.append("width:").append(it.get("width") == null ? 120 : it.get("width")).append(",tableSeqNo:").append(150).append(",")
					.append(it.get("readOnly") == null ? "" : "readOnly:true,").append("mproperty:{oid:'").append(it.get("name")).append("',code:'")
					.append(it.get("code")).append("',").append("mdataType:{mprimitiveTypeCon:")
					// 未指定类型时默认为7
					.append(it.get("mprimitiveTypeCon") == null ? (short) 7 : it.get("mprimitiveTypeCon"))
					.append("}}}").toString();

			MSubPropertyItem item = Jacksons.toObj(json, MSubPropertyItem.class);

			// Columns with type code 7 get the grouped two-decimal format and scale 2, except a
			// column named "ratio"; titles marked "2" keep no format.
			if (item.getMProperty().getMDataType().getMPrimitiveTypeCon() == 7) {
				// 增加数值列显示格式
				// ratio 列不设置format：
				if (!item.getName().equals("ratio")){
					item.getMProperty().setFormat(format);
					item.getMProperty().setScale(Short.valueOf("2"));
				}

			}

			subPropertyItemList.add(item);
		}

		tableItem.setMSubPropertyItemList(subPropertyItemList);

		return muiItem;
	}

	/**
	 * Lists the columns for the two tree grids as maps of display name, code, width and type code.
	 * Both start with struId, leaf and the name column; the product grid then adds eight numeric
	 * columns of width 100, the line grid its full set of cost columns.
	 */
	private List getJqGridCustomTitles(String property) {

		List titles = new ArrayList();

		Map m = null;
		// These three leading columns have type "2", and the width "0" hides struId and leaf.
		String[] titleNames = new String[] { "结构码", "leaf", "科目名称" };

		if ("costPredictionProductLine".equals(property))
			titleNames = new String[] { "结构码", "leaf", "产品名称" };

		String[] titleCodes = new String[] { "struId", "leaf", "name" };
		String[] titleWidths = new String[] { "0", "0", "260" };
		for (int i = 0; i < titleNames.length; i++) {
			m = new HashMap<>();
			m.put("name", titleNames[i]);
			m.put("code", titleCodes[i]);
			m.put("width", titleWidths[i]);
			m.put("mprimitiveTypeCon", "2");
			titles.add(m);
		}

		if ("costPredictionProductLine".equals(property)) {
			// 产品表格标题：
			titleNames = new String[] { "面积", "目标成本", "动态成本", "已发生成本", "未发生成本", "预测调整", "实际成本", "实付成本" };
			// No type code is given here, so getTableMUIItem treats these columns as type 7 and
			// formats them as numbers.
			titleCodes = new String[] { "area", "finalCost", "dynamicCost", "happenCost", "unHappenCost", "intendCost", "paymentCost", "paymentedCost" };

			for (int i = 0; i < titleNames.length; i++) {
				m = new HashMap<>();
				m.put("name", titleNames[i]);
				m.put("code", titleCodes[i]);
				m.put("width", 100);
				titles.add(m);
			}

			return titles;
		}

		if ("costPredictionLine".equals(property)) {
			// 分录表格标题：
			titleNames = new String[] { "subjectId", "isPlan", "bookOid", "subjectLeaf", "planAmount", "planAmountNoTax", "sumRate", "原目标成本(含税)<br>(A1)",
					"原目标成本(税额)(A1)", "原目标成本(不含税)<br>(A1)", "调整成本(含税)<br>(A2)", "调整成本(税额)<br>(A2)", "调整成本(不含税)<br>(A2)",
					"目标成本(含税)<br>(A=A1+A2)", "目标成本(税额)<br>(A=A1+A2)", "目标成本(不含税)<br>(A=A1+A2)", "建筑单方", "可售单方", "动态成本(含税)<br>(B=C+D+F)",
					"动态成本(税额)<br>(B=C+D+F)", "动态成本(不含税)<br>(B=C+D+F)", "与目标偏差金额/偏差率(含税)<br>(B1=B-A)/(B2=B1/A)", "建筑单方", "可售单方",
					"累计已发生(含税)<br>(C=C1+C2)", "累计已发生(税额)<br>(C=C1+C2)", "累计已发生(不含税)<br>(C=C1+C2)", "已发生合同成本(含税)<br>(C1)",
					"已发生合同成本(税额)<br>(C1)", "已发生合同成本(不含税)<br>(C1)", "实际合同成本(含税)<br>(C3)", "实际合同成本(税额)<br>(C3)",
					"实际合同成本(不含税)<br>(C3)", "已发生非合同成本(含税)<br>(C2)", "已发生非合同成本(税额)<br>(C2)", "已发生非合同成本(不含税)<br>(C2)",
					"实付金额(含税)<br>(C4)", "实付金额(税额)<br>(C4)", "实付金额(不含税)<br>(C4)", "节余金额/比例(含税)<br>(E)", "节余金额/比例(不含税)<br>(E)",
					"与目标差异说明", "预测调整(含税)(F)", "预测调整(不含税(F)", "待发生成本(含税)<br>(D=A-C-E,\"IF,E>0\")", "待发生成本(税额)<br>(D=A-C-E,\"IF,E>0\")",
					"待发生成本(不含税)<br>(D=A-C-E,\"IF,E>0\")", "上期动态成本<br>(G1)", "本期动态与上期偏差<br>(G2=B-G1)", "本期动态与上期偏差率%<br>(G3=G2/G1)",
					"本期动态与上期差异说明" };

			// Names, codes and widths are read by the same index, so the three arrays must keep
			// equal length and matching order; the group headers in getJqGridEditModel count
			// columns in this order as well.
			titleCodes = new String[] { "addInfo.subjectId", "addInfo.isPlan", "addInfo.bookOid", "addInfo.subjectLeaf", "addInfo.planAmount",
					"addInfo.planAmountNoTax", "addInfo.sumRate", "origFinalCost", "addInfo.origFinalCost_tax", "origFinalCost_noTax", "chageCost",
					"addInfo.chageCost_tax", "chageCost_noTax", "finalCost", "addInfo.finalCost_tax", "finalCost_noTax", "costBuildUnit", "costSaleUnit",
					"dynamicCost", "addInfo.dynamicCost_tax", "dynamicCost_noTax", "addInfo.diff", "dCostBuildUnit", "dCostSaleUnit", "happenCost",
					"addInfo.happenCost_tax", "happenCost_noTax", "contractCost", "addInfo.contractCost_tax", "contractCost_noTax", "paymentCost",
					"addInfo.paymentCost_tax", "paymentCost_noTax", "noContractCost", "addInfo.noContractCost_tax", "noContractCost_noTax", "paymentedCost",
					"addInfo.paymentedCost_tax", "paymentedCost_noTax", "addInfo.expectOutBalance", "addInfo.expectOutBalance_noTax", "expectFinalDiffRemark",
					"intendCost", "intendCost_noTax", "unHappenCost", "addInfo.unHappenCost_tax", "unHappenCost_noTax", "upDynamicFinal", "thisFinalUpDiff",
					"thisFinalUpDiffRate", "thisFinalUpDiffRemark" };

			String[] titleWidths2 = new String[] { "0", "0", "0", "0", "0", "0", "0", "110", "110", "115", "120", "120", "120", "120", "120", "120", "80",
					"80", "120", "120", "120", "100", "80", "80", "80", "120", "120", "120", "120", "120", "120", "120", "120", "120", "120", "120", "120",
					"120", "120", "120", "150", "150", "200", "120", "120", "110", "110", "110", "95", "120", "125", "200" };

			for (int i = 0; i < titleNames.length; i++) {
				m = new HashMap<>();
				m.put("name", titleNames[i]);
				m.put("code", titleCodes[i]);
				m.put("width", titleWidths2[i]);

				// Text and flag columns get type "2" so they skip the number format; every other
				// line column stays numeric.
				if (titleCodes[i].toString().equals("expectFinalDiffRemark") || titleCodes[i].toString().equals("addInfo.expectOutBalance")
						|| titleCodes[i].toString().equals("addInfo.expectOutBalance_noTax") || titleCodes[i].toString().equals("thisFinalUpDiffRemark")
						|| titleCodes[i].toString().equals("addInfo.subjectId") || titleCodes[i].toString().equals("addInfo.bookOid")
						|| titleCodes[i].toString().equals("addInfo.isPlan") || titleCodes[i].toString().equals("addInfo.subjectLeaf")
						|| titleCodes[i].toString().equals("addInfo.diff")) {
					m.put("mprimitiveTypeCon", "2");
				}

				titles.add(m);
			}

			return titles;
		}
		return titles;
	}

	/**
	 * For the two tree grids the posted settings are adjusted before the base model is built: the
	 * line grid is not editable, the product grid is, and neither is read-only. The line grid also
	 * gets group headers and takes hidden flags and widths from the same JSON config initTaxConfig
	 * reads.
	 */
	@Override
	protected Map getJqGridEditModel(String property, JSONObject params) throws BfpException {

		Map m = null;
		if (!"costPredictionLine".equals(property) && !"costPredictionProductLine".equals(property))
			m = super.getJqGridEditModel(property, params);
		else {
			params.remove("edit");// 移除原始设置
			params.put("edit", !"costPredictionLine".equals(property));
			params.put("readOnly", false);

			m = super.getJqGridEditModel(property, params);
			// 分录表格的二级表头
			if ("costPredictionLine".equals(property)) {
				Map groupHeader = new HashMap<>();
				Map map2 = new HashMap<>();
				groupHeader.put("useColSpanStyle", true);

				ArrayList groupHeaders = new ArrayList();
				Map twoLevel = new HashMap<>();
				twoLevel.put("startColumnName", "origFinalCost");
				// Spans count consecutive columns from the start column in title order: 11 run
				// from origFinalCost to costSaleUnit, 6 from dynamicCost to dCostSaleUnit, 15 from
				// happenCost to paymentedCost_noTax, 3 from the balance text to its remark and 4
				// from upDynamicFinal to its remark.
				twoLevel.put("numberOfColumns", 11);
				twoLevel.put("titleText", "<div style='text-align:center'>目标成本(A)</div>");
				groupHeaders.add(twoLevel);
				
				twoLevel = new HashMap<>();
				twoLevel.put("startColumnName", "dynamicCost");
				twoLevel.put("numberOfColumns", 6);
				twoLevel.put("titleText", "<div style='text-align:center'>动态成本(B)</div>");
				groupHeaders.add(twoLevel);

				twoLevel = new HashMap<>();
				twoLevel.put("startColumnName", "happenCost");
				twoLevel.put("numberOfColumns", 15);
				twoLevel.put("titleText", "<div style='text-align:center'>已发生成本(C)</div>");
				groupHeaders.add(twoLevel);

				twoLevel = new HashMap<>();
				twoLevel.put("startColumnName", "addInfo.expectOutBalance");
				twoLevel.put("numberOfColumns", 3);
				twoLevel.put("titleText", "<div style='text-align:center'>超支节余(E)</div>");
				groupHeaders.add(twoLevel);
				
				twoLevel = new HashMap<>();
				twoLevel.put("startColumnName", "upDynamicFinal");
				twoLevel.put("numberOfColumns", 4);
				twoLevel.put("titleText", "<div style='text-align:center'>本期动态成本变动情况(G)</div>");
				groupHeaders.add(twoLevel);
				
				groupHeader.put("groupHeaders", groupHeaders);
				params.put("groupHeader", groupHeader);
				// A config entry whose name matches a column overrides hidden and width; its width
				// must be an Integer for the cast.
				List<Map> config = (List<Map>) Jacksons.FileToObj("ui_app/**/CostPredictionLineTitles.json", List.class);
				JSONArray colModel = (JSONArray) params.get("colModel");

				for (Iterator it = colModel.iterator(); it.hasNext();) {
					JSONObject model = (JSONObject) it.next();
					String key = model.getString("name");
					if (config != null && !config.isEmpty()) {
						for (Map map : config) {
							if (map.get("name").equals(key)) {
								model.put("hidden", map.get("hidden"));
								model.put("width", ((Integer) map.get("width")).intValue());
								break;
							}
						}
					}
				}
			}
		}

		return m;
	}

	@Override
	protected void parseModeal() throws BfpException {
		super.parseModeal();
	}

   
	/**
	 * Column definitions for the contract side table; the first two hide the oid and contract oid,
	 * and the formatted amount columns name the letters used in their titles.
	 */
	private List getContractlistTitle() throws BfpException {
		List list = new ArrayList();
		TableTitle tt = new TableTitle();
		{
			tt = new TableTitle();
			tt.setName("primary_oid");
			tt.setPropertyPth("oid");
			tt.setDisplay("hidden");
			list.add(tt);
			
			tt = new TableTitle();
			tt.setName("contractOid");
			tt.setHidden(true);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("合同编码");
			tt.setName("contractID");
			tt.setWidth(120);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("合同名称");
			tt.setName("contractName");
			tt.setWidth(200);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("乙方单位");
			tt.setName("partB");
			tt.setWidth(200);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("合同分类");
			tt.setName("contractType");
			tt.setWidth(100);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("签约日期");
			tt.setName("gestDate");
			tt.setFormat("yyyy-MM-dd");
			tt.setWidth(75);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("结算状态");
			tt.setName("settlement");
			tt.setAlign("center");
			tt.setWidth(70);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("本期新增");
			tt.setName("isNew");
			tt.setAlign("center");
			tt.setWidth(60);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("成本科目");
			tt.setName("subjectName");
			tt.setWidth(180);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("签约金额<BR>(B)");
			tt.setFormat("##,###.00");
			tt.setName("contractAmount");
			tt.setWidth(95);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("累计变更成本<BR>C=SUM(C1:C5)");
			tt.setFormat("##,###.00");
			tt.setName("alterAssign");
			tt.setWidth(95);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("设计变更<BR>(C1)");
			tt.setFormat("##,###.00");
			tt.setName("design");
			tt.setWidth(95);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("现场签证<BR>(C2)");
			tt.setFormat("##,###.00");
			tt.setName("scene");
			tt.setWidth(95);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("补充协议<BR>(C3)");
			tt.setFormat("##,###.00");
			tt.setName("supplementalAgreement");
			tt.setWidth(95);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("其他变更<BR>(C4)");
			tt.setFormat("##,###.00");
			tt.setName("other");
			tt.setWidth(95);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("结算/中止调整<BR>(C5)");
			tt.setFormat("##,###.00");
			tt.setName("termination");
			tt.setWidth(95);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("预估变更余量<BR>(D)");
			tt.setFormat("##,###.00");
			tt.setName("estimate");
			tt.setWidth(95);
			list.add(tt);	
			
			tt = new ReportQueryTitle();
			tt.setDisplay("预估变更比例%<BR>D/(B+C)");
			tt.setFormat("##,###.00");
			tt.setName("estimateRate");
			tt.setWidth(90);
			list.add(tt);	
			
			tt = new ReportQueryTitle();
			tt.setDisplay("预估/结算金额<BR>(F=B+C+D)");
			tt.setFormat("##,###.00");
			tt.setName("estimateSettle");
			tt.setWidth(90);
			list.add(tt);	
			
			tt = new TableTitle();
			tt.setName("costTarget");
			tt.setDisplay("目标成本<BR>(A)");
			tt.setReadonly(true);
			tt.setFormat("###,##0.00");
			tt.setWidth(90);
			list.add(tt);	
			
			tt = new TableTitle();
			tt.setName("costTargetHave");
			tt.setDisplay("该科目累计已发生<BR>(G)");
			tt.setReadonly(true);
			tt.setFormat("###,##0.00");
			tt.setWidth(100);
			list.add(tt);
			
			tt = new TableTitle();
			tt.setName("costTargetRest");
			tt.setDisplay("该科目成本余量");
			tt.setReadonly(true);
			tt.setFormat("###,##0.00");
			tt.setWidth(100);
			list.add(tt);	
			
			tt = new ReportQueryTitle();
			tt.setDisplay("累计已申请<BR>付款");
			tt.setName("paymentPlanAmount");
			tt.setFormat("##,###.00");
			tt.setWidth(80);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("累计申请<BR>付款比例%");
			tt.setName("paymentPlanAmountRate");
			tt.setFormat("##,###.00");
			tt.setWidth(90);
			list.add(tt);	
		}
		return list;
	}

	
	private List getContractlistList(CostPredictionVO vo) throws BfpException{
		BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",
				this.getLoginNo());
		//查询最近一次预测时间
		String lastPredictionDate = "1900-01-01";
		// Latest audited prediction time of the project before this one, as text in convert style
		// 120; it stays at the default when there is none and marks contracts valid since then as
		// new.
		String sql_d = "select convert(varchar(20),max(FPREDICTIONTIME),120) from TCostPrediction where fproject=? and fstatus=3 and FPREDICTIONTIME<?";
		List listD = dao.findBySQL(sql_d, new Object[]{(vo.getProject()==null?"":vo.getProject().getOid()), vo.getPredictionTime()});
		if (listD!=null&&!listD.isEmpty()) {
			List l = (List)listD.get(0);
			lastPredictionDate = l.get(0)==null?lastPredictionDate:(String)l.get(0);
		}
		// One row per contract and subject pair (the oid joins contract oid and subject), with
		// sums of subject amounts and audited alterations, split by alteration reason 1 for
		// design, 2 for scene, 3 for other, 6 for supplemental agreements and 4 or 5 for
		// termination, plus payment applications, settlement state and estimate totals.
		String select = "select contract.fOid+vkm.FPROJECTSUBJECT as oid,contract.fOid contractOid, org.fname companyName, project.fName projectName," 
			+" contract.fVoucherId contractID,"
			+" (contract.FTITLE) contractName,"
			+" ProjectPartner.fName partA, vkm.FSUBJECTNAME as subjectName,"
			+" case "
			+" when FVALIDTIME>='"+lastPredictionDate+"' then '是' else '否' end as isNew,"
			+" (SELECT sum(famount) "
			+" FROM TSUBJECTLINE km "
			+" where km.fprojectsubject=vkm.FPROJECTSUBJECT and contract.foid=km.fparent "
			+" ) as contractAmount,"
			+" (SELECT sum(fmoney) "
			+" FROM TCONTRACTALTERATIONVSUBJECTLINE km,TCONTRACTALTERATIONV bg,TALTERATIONTYPE reason "
			+" where km.fprojectsubject=vkm.FPROJECTSUBJECT and bg.FTYPE= reason.foid and bg.foid=km.fparent "
			+" AND bg.fcontract=contract.foid and bg.fStatus =3  "
			+" ) as alterAssign,"
			
			+" (SELECT sum(fmoney) "
			+" FROM TCONTRACTALTERATIONVSUBJECTLINE km,TCONTRACTALTERATIONV bg,TALTERATIONTYPE reason "
			+" where km.fprojectsubject= vkm.fprojectsubject and bg.FTYPE= reason.foid and bg.foid=km.fparent "
			+" AND bg.fcontract=contract.foid and bg.fStatus =3 and reason.FALTERATIONREASON=1 "
			+" ) as design,"
			+" (SELECT sum(fmoney) "
			+" FROM TCONTRACTALTERATIONVSUBJECTLINE km,TCONTRACTALTERATIONV bg,TALTERATIONTYPE reason "
			+" where km.fprojectsubject= vkm.fprojectsubject and bg.FTYPE= reason.foid and bg.foid=km.fparent "
			+" AND bg.fcontract=contract.foid and bg.fStatus =3 and reason.FALTERATIONREASON=2 "
			+" ) as scene,"
			+" (SELECT sum(fmoney) "
			+" FROM TCONTRACTALTERATIONVSUBJECTLINE km,TCONTRACTALTERATIONV bg,TALTERATIONTYPE reason "
			+" where km.fprojectsubject= vkm.fprojectsubject and bg.FTYPE= reason.foid and bg.foid=km.fparent "
			+" AND bg.fcontract=contract.foid and bg.fStatus =3 and reason.FALTERATIONREASON=3 "
			+" ) as other,"
			+" (SELECT sum(fmoney) "
			+" FROM TCONTRACTALTERATIONVSUBJECTLINE km,TCONTRACTALTERATIONV bg,TALTERATIONTYPE reason "
			+" where km.fprojectsubject= vkm.fprojectsubject and bg.FTYPE= reason.foid and bg.foid=km.fparent "
			+" AND bg.fcontract=contract.foid and bg.fStatus =3 and reason.FALTERATIONREASON=6 "
			+" ) as supplementalAgreement,"
			+" (SELECT sum(fmoney) "
			+" FROM TCONTRACTALTERATIONVSUBJECTLINE km,TCONTRACTALTERATIONV bg,TALTERATIONTYPE reason "
			+" where km.fprojectsubject= vkm.fprojectsubject and bg.FTYPE= reason.foid and bg.foid=km.fparent "
			+" AND bg.fcontract=contract.foid and bg.fStatus =3 and reason.FALTERATIONREASON in(4,5) "
			+" ) as termination ,"
			
			+" costTarget=(select top 1 ffinalCost from tcostrecords ct where ct.fsubject=vkm.fprojectsubject), "
			
			+" (case when (select SUM(alt.FORIGINALAMOUNT) from TCONTRACTALTERATIONV alt where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID) "
			+" IS null "
			+" then contract.foriginalEffectiveAmount "
			+" else (select SUM(alt.FORIGINALAMOUNT) from TCONTRACTALTERATIONV alt where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID)"
			+" +contract.foriginalEffectiveAmount end) "
			+" as contractAlter,"
			
			+" (SELECT sum(fapplyamount) " 
			+" from TCONTRACTPAYMENTPLANVSUBJECTLINE km,TCONTRACTPAYMENTPLANV sq "
			+" where km.fprojectsubject=vkm.fprojectsubject and km.fparent=sq.foid and sq.fcontract=contract.foid and sq.fstatus=3) as paymentPlanAmount," 
			+" ProviderDirectory.fName partB,"
			+" contract.FvoucherDate gestDate,"//签约日期
			+" contract.FVALIDDATE validDate,"//合同生效日期
			+" contract.FDISABLEDATE disableDate,"//合同失效日期
			+" ContractCatalog.fName contractType,"
			+" dutyDepartment.FNAME dutyDepartment,"//部门
			+" settlement=(case"
			+" (select count(*) from TCONTRACTSETTLEMENTV v where v.fcontract=contract.foid and v.fstatus=3 and v.fcontractSettlementType in(2,3))"
			+" when 0 then '未结算' else '已结算' end ), ";
		//预估变更余量、科目合同成本及科目预估变更余量合计
		select += "estimate=(select sum(case when (estamite>0 and (estamite-totalAlterationAmount)>0) then estamite-totalAlterationAmount else 0 end) "
			+"from V_ContractSubjectEstimate v where v.fProjectSubject=vkm.fprojectsubject and v.foid=contract.foid), "
			+" contractCost=(select sum(famount) from V_contractAlterSubjectII  where fprojectsubject=vkm.fprojectsubject) ,"
			+" sumEstimate=(select sum(case when (estamite>0 and (estamite-totalAlterationAmount)>0) then estamite-totalAlterationAmount else 0 end) from V_ContractSubjectEstimate v where v.fProjectSubject=vkm.fprojectsubject) ";
		String from = " from TCONTRACT contract"
			+" left join "
			+"(select  FCONTRACT,FPROJECTSUBJECT,FSUBJECTNAME,max(FVALIDTIME) as createtime "
			+"  from V_contractAlterSubject "
			+"GROUP BY FCONTRACT,FPROJECTSUBJECT,FSUBJECTNAME) "
			+"vkm "
			+" on vkm.FCONTRACT=contract.foid "
			+" left join TORGUNIT org on org.fOid = contract.fCompanyOid "
			+" left join TPROJECT project on project.fOid = contract.FPROJECT "
			+" left join TProjectPartner ProjectPartner on ProjectPartner.fOid = contract.FPARTA "
			+" left join TProviderDirectory ProviderDirectory on ProviderDirectory.fOid = contract.FPARTB "
			+" left join TContractCatalog ContractCatalog on ContractCatalog.fOid = contract.FCONTRACTTYPE "
			+" left join TORGUNIT dutyDepartment on dutyDepartment.fOid = contract.FDUTYDEPARTMENT"
			+"\tleft join TSYSCORESTAFF gestor on gestor.TOID = contract.fgestor";
		String where = " where 1=1 and contract.fStatus=3 and dutyDepartment.FTYPE=2"
			+" and fproject="+toSqlLiteral(vo.getProject()==null?"":vo.getProject().getOid())
			+" and contract.FVALIDTIME<='"+(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(vo.getPredictionTime()))+"'"
			;
		Map result = new LinkedHashMap();
		int count = 0;
		String sql_Mx = select + from + where;
		// At most 10000 rows, newest signing date first.
		List rs = dao.findBySQLPage(sql_Mx, "gestDate desc ", 
				10000, 1);
		//计算预估变更比例、支付比例
		if (rs!=null&&rs.size()>0) {
			for (int i = 0  ;  i<rs.size(); i++) {
				Map map = (Map)rs.get(i);
				BigDecimal paymentPlanAmountRate = BigDecimal.ZERO;
				BigDecimal contractAmount = NumberUtils.getBD(map.get("contractAmount"));
				BigDecimal alterAmount = NumberUtils.getBD(map.get("alterAssign"));
				BigDecimal contractAlterAssign = NumberUtils.add(contractAmount, alterAmount);
				// Payment share is applied payments over contract plus alteration amount at scale
				// 4, times 100, rounded to 2 decimals, e.g. 300000 / 1200000 gives 25.00.
				paymentPlanAmountRate = NumberUtils.div((BigDecimal)map.get("paymentPlanAmount"), 
						contractAlterAssign,4).multiply(new BigDecimal(100)).setScale(2, RoundingMode.HALF_UP);
				
				map.put("paymentPlanAmountRate", paymentPlanAmountRate);
				
				BigDecimal estimate = NumberUtils.getBD(map.get("estimate"));
				String settlementStatus = (String) map.get("settlement");
				boolean isSettlement = "已结算".equals(settlementStatus);
				// Estimate share uses the same base, e.g. 60000 / 1200000 gives 5.00, and the
				// estimated settlement is 1200000 + 60000 = 1260000.
				BigDecimal estimateRate = NumberUtils.div(estimate, contractAlterAssign,4).
						multiply(new BigDecimal(100)).setScale(2, RoundingMode.HALF_UP);
				
				map.put("estimateRate", estimateRate);
				BigDecimal estimateSettle = BigDecimal.ZERO;
				estimateSettle = NumberUtils.add(contractAlterAssign, estimate);
				map.put("estimateSettle", estimateSettle);
				//累计已发生 = 科目合同成本 + 科目预估变更余量合计
				BigDecimal costTargetHave = BigDecimal.ZERO;
				// Accumulated cost is the subject's contract cost plus all its estimates, and the
				// remainder is the subject's target cost minus that.
				BigDecimal costTargetAll = NumberUtils.getBD(map.get("contractCost"));
				costTargetHave = NumberUtils.add(costTargetAll, NumberUtils.getBD(map.get("sumEstimate")));
				map.put("costTargetHave", costTargetHave);
				BigDecimal costTarget = NumberUtils.getBD(map.get("costTarget"));
				BigDecimal costTargetRest = BigDecimal.ZERO;
				costTargetRest = NumberUtils.sub(costTarget, costTargetHave);
				map.put("costTargetRest", costTargetRest);
			}
		}
		result.put("rows", rs);
		return rs;		
	}

	
	private static String toSqlLiteral(Object value) {
		// Wraps the value in quotes after doubling inner quotes, e.g. a'b becomes 'a''b' and null
		// becomes ''.
		String text = value == null ? "" : String.valueOf(value);
		return "'" + text.replace("'", "''") + "'";
	}

	
	private List getContractAltlistTitle()throws BfpException{
		// A hidden oid column comes first, then centred columns from three arrays read by the same
		// index, which must keep equal length.
		List<TableTitle> result = new ArrayList();

		TableTitle tableTitle = new TableTitle();
		tableTitle = new TableTitle();
		tableTitle.setName("primary_oid");
		tableTitle.setPropertyPth("oid");
		tableTitle.setDisplay("hidden");
		result.add(tableTitle);
		
		String[] names = new String[]{"序号","合同编号","合同名称","乙方单位",
				"本期新增","变更单号","变更名称","变更类型","成本科目","变更金额","变更日期","申请人","申请部门","变更说明"};
		
		String[] codes = new String[]{"addInfo.id","addInfo.contractID","addInfo.contractName","addInfo.implementPartB",
				"addInfo.thisCreate","voucherID","alterationName","addInfo.type","addInfo.subjects","originalAmount","applyDate",
				"addInfo.applyMan","addInfo.dutyDepartment","reasons"};		
		int[] widths = new int[]{40,100,150,120,120,100,150,100,120,100,80,70,120,300};
				
		for(int i=0;i<names.length;i++){
			tableTitle = new TableTitle();
			tableTitle.setName(codes[i]);
			tableTitle.setDisplay(names[i]);
			tableTitle.setAlign("center");
			tableTitle.setWidth(widths[i]);
			result.add(tableTitle);
		}
		return result;
	}


	/**
	 * 根据合同已签核理的合同变更生成任务条
	 * @param vo
	 * @throws BfpException
	 */
	private List getContractAltlistList(CostPredictionVO vo) throws BfpException {
		// Lists audited alterations of the project valid by the prediction time, newest
		// application first, as display objects numbered from 1. Each is flagged new when applied
		// after the previous audited prediction and before this one, and lists its subjects as
		// "code:name;" entries separated by line breaks; the subject query runs once per
		// alteration.
		List result = new ArrayList();		 
		String projectoid = vo.getProject() == null ? "" : vo.getProject().getOid();
		String hql = new StringBuilder("select ContractAlterationVVO.oid as oid ")
		.append(",ContractAlterationVVO.contract.voucherID as contractID")			//合同编号
		.append(",ContractAlterationVVO.contract.title as contractName")		    //合同名称
		.append(",imp.name as implementPartB")	//实施乙方
		.append(",ContractAlterationVVO.voucherID as voucherId")	
		.append(",ContractAlterationVVO.alterationName as alterationName")	                 //变更协议名称
		.append(",ContractAlterationVVO.type.name as type")	                 //合同类型
		.append(",ContractAlterationVVO.originalAmount as originalAmount")	 //变更金额
		.append(",ContractAlterationVVO.applyDate as applyDate")	         //申请日期 
		.append(",ContractAlterationVVO.applyMan.name as applyMan")	         //申请人
		.append(",ContractAlterationVVO.dutyDepartment.name as dutyDepartment")	         //责任部门
		.append(",ContractAlterationVVO.reasons as reasons")                 //变更理由
		.append(" from ContractAlterationVVO ContractAlterationVVO ")
		.append(" inner join ContractAlterationVVO.implementPartB imp")  //实施乙方
		.append("	where ContractAlterationVVO.project.oid ='").append(escapeLiteral(projectoid)).append("' ")
		.append(" and ContractAlterationVVO.status = ").append(3)
		.append("  and ContractAlterationVVO.validTime<='")
		.append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(vo.getPredictionTime())).append("'")
		.append(" order by ContractAlterationVVO.applyDate desc ")
		.toString();
		List list = findByHQL(hql);
		if (list == null || list.isEmpty())	return result;
		int id = 1;
		java.util.Date date= getUpPredictionDate(projectoid,vo.getPredictionTime());
		for (Iterator it = list.iterator(); it.hasNext();) {
			Object[] obj = (Object[]) it.next();
			String obj0 =  obj[0] == null ? "" :obj[0].toString();
			String contractID = obj[1] == null ? "" :obj[1].toString();
			String contractName = obj[2] == null ? "" :obj[2].toString();
			String implementPartB = obj[3] == null ? "" :obj[3].toString();
			String voucherID = obj[4] == null ? "" :obj[4].toString();
			String alterationName = obj[5] == null ? "" :obj[5].toString();
			String type = obj[6] == null ? "" :obj[6].toString();
			BigDecimal originalAmount = obj[7] == null ? BigDecimal.ZERO :  new BigDecimal(obj[7].toString());
			java.sql.Date applyDate = obj[8] == null ? null :  (java.sql.Date) obj[8];
			String applyMan = obj[9] == null ? "" :obj[9].toString();
			String dutyDepartment = obj[10] == null ? "" :obj[10].toString();
			String reasons = obj[11] == null ? "" :obj[11].toString();
			String thisCreate="否";
			// Both bounds are strict: an application dated exactly at either prediction time is
			// not flagged as new.
			if (applyDate != null && applyDate.compareTo(new java.sql.Date(date.getTime())) > 0 && applyDate.compareTo(vo.getPredictionTime()) < 0)
				thisCreate ="是";
			String subjects = "";
			hql = new StringBuilder("select ContractAlterationVSubjectLineVO.projectSubject.code,ContractAlterationVSubjectLineVO.projectSubject.name ").append(" from ContractAlterationVSubjectLineVO ContractAlterationVSubjectLineVO ")
			.append(" where ContractAlterationVSubjectLineVO.parent.oid ='").append(obj0).append("' ").toString();
			List lines = findByHQL(hql);
			if (lines != null && !lines.isEmpty()) {
				for(Iterator l = lines.iterator();l.hasNext();){
					Object[] line = (Object[])l.next();
					String scode = line[0] == null ? "" :line[0].toString();
					String sname = line[1] == null ? "" :line[1].toString();
					// E.g. two subject lines give "0101:X;</br>0102:Y;</br>".
					subjects += scode +":"+sname+";</br>";
				}
			}
				
			ContractAlterationVVO alteration = new ContractAlterationVVO();
			alteration.setOid(obj0);
			alteration.setVoucherID(voucherID);
			alteration.setAlterationName(alterationName);
			alteration.setOriginalAmount(originalAmount);
			alteration.setApplyDate(applyDate);
			alteration.setReasons(reasons);
			alteration.setAddInfo("contractID",contractID);
			alteration.setAddInfo("contractName",contractName);
			alteration.setAddInfo("implementPartB",implementPartB);
			alteration.setAddInfo("type",type);
			alteration.setAddInfo("applyMan",applyMan);
			alteration.setAddInfo("dutyDepartment",dutyDepartment);
			alteration.setAddInfo("id",id);
			alteration.setAddInfo("thisCreate",thisCreate);
			alteration.setAddInfo("subjects",subjects);
			result.add(alteration);
			id++;	
		}		
		return result;
	}

	
	/**
	 * Finds the latest audited, non-snapshot prediction of the project before the given time. SQL
	 * Server style 120 yields "yyyy-mm-dd hh:mi:ss" text, which fits varchar(20) and is what
	 * Timestamp.valueOf parses; without a match the early default in the next line is returned.
	 */
	public Timestamp getUpPredictionDate(String projectoid,Timestamp voucherDate) throws BfpException{
		String date = "1900-01-01 00:00:00";
		BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",
				getLoginNo());
        String sql = new StringBuilder("select convert(varchar(20),max(FPREDICTIONTIME),120) from TCostPrediction where fproject=? ")
        .append("and fstatus=3 ")
        .append("and FPREDICTIONTIME<? and fsnapshot=0 ").toString();
		List listD = dao.findBySQL(sql,new Object[]{projectoid, voucherDate});
		if(listD != null && !listD.isEmpty()){
			List l = (List)listD.get(0);
			if(l.get(0) != null)
				date = l.get(0).toString();
		}
		Timestamp ts = Timestamp.valueOf(date);
		return ts;
	}

	
	/**
	 * 获取非合同变更的任务条大标题
	 * @return
	 * @throws BfpException
	 */
	private List getUnContractlistTitle() throws BfpException {
		// A hidden oid column, then centred columns from three arrays read by the same index.
		List result = new ArrayList();
		TableTitle tableTitle =  new TableTitle();
		tableTitle = new TableTitle();
		tableTitle.setName("primary_oid");
		tableTitle.setPropertyPth("oid");
		tableTitle.setDisplay("hidden");
		result.add(tableTitle);
		
		String [] names = new String [] {"序号","本期新增","单据号","费用承担单位","供应商","成本科目","申请金额","单据日期","申请人","申请部门","备注"};
		String [] codes = new String [] {"addInfo.id","addInfo.thisCreate","voucherID","addInfo.applyUnit",
				"addInfo.providerDirectory","addInfo.subjects","applySumAmount","handleDate",
				"addInfo.applier","addInfo.applyDepartment","remark"
				};
		int [] widths = new int [] {40,100,100,120,120,120,100,80,70,120,300};
		for (int i = 0; i < names.length; i++) {
			tableTitle = new TableTitle();
			tableTitle.setName(codes[i]);
			tableTitle.setDisplay(names[i]);
			tableTitle.setAlign("center");
			tableTitle.setWidth(widths[i]);
			result.add(tableTitle);
		}
		return result;
	}

	
	/**
	 * 获取非合同变更的任务条列表
	 * @param vo
	 * @throws BfpException
	 */
	private List getUnContractlistList(CostPredictionVO vo) throws BfpException {
		// Lists audited applications of expense type 1 or 3 for the project valid by the
		// prediction time, newest first, numbered from 1. Each is flagged new when handled after
		// the previous audited prediction and before the voucher date, which here replaces the
		// prediction time used elsewhere, and lists its subjects like the alteration table.
		List result = new ArrayList();		 
		String projectoid = vo.getProject() == null ? "" : vo.getProject().getOid();
		String hql = new StringBuilder("select StaffApplyVO.oid as oid, StaffApplyVO.voucherID as voucherID, StaffApplyVO.applyUnit.name as applyUnit, StaffApplyVO.providerDirectory.name as providerDirectory, StaffApplyVO.applySumAmount as applySumAmount, StaffApplyVO.validTime as handleDate, StaffApplyVO.applier.name as applier, StaffApplyVO.applyDepartment.name as applyDepartment, StaffApplyVO.remark as remark")
		.append(" from StaffApplyVO StaffApplyVO")
		.append(" where StaffApplyVO.expenseType in(1,3)  and StaffApplyVO.project.oid ='")
		.append(escapeLiteral(projectoid)).append("' ")
		.append(" and StaffApplyVO.status = ").append(3)
		.append(" and StaffApplyVO.validTime <= '").append(vo.getPredictionTime().toString()).append("' ")
		.append(" order by StaffApplyVO.validTime desc ")
		.toString();
		List list = findByHQL(hql);
		if (list == null || list.isEmpty())	return result;
		int id = 1;
		Timestamp date = getUpPredictionDate(projectoid, vo.getPredictionTime());
		for (Iterator it = list.iterator(); it.hasNext();) {
			Object[] obj = (Object[]) it.next();
			String obj0 =  obj[0] == null ? "" :obj[0].toString();
			String voucherID = obj[1] == null ? "" :obj[1].toString();
			String applyUnit = obj[2] == null ? "" :obj[2].toString();
			String providerDirectory = obj[3] == null ? "" :obj[3].toString();
			BigDecimal applySumAmount = obj[4] == null ? BigDecimal.ZERO :  new BigDecimal(obj[4].toString().toString());
			java.sql.Timestamp handleDate = obj[5] == null ? null :  (java.sql.Timestamp) obj[5];
			String applier = obj[6] == null ? "" :obj[6].toString();
			String applyDepartment = obj[7] == null ? "" :obj[7].toString();
			String remark = obj[8] == null ? "" :obj[8].toString();
			String thisCreate="否";
			if (handleDate.compareTo(new java.sql.Date(date.getTime())) > 0 && handleDate.compareTo(vo.getVoucherDate()) < 0)
				thisCreate = "是";
			String subjects = "";
			hql = new StringBuilder("select StaffApplyLineVO.subjectP.code,StaffApplyLineVO.subjectP.name ").append(" from StaffApplyLineVO StaffApplyLineVO ")
			.append(" where StaffApplyLineVO.parent.oid ='").append(obj0).append("' ").toString();
			List lines = findByHQL(hql);
			if(lines!=null && !lines.isEmpty()){
				for(Iterator l = lines.iterator();l.hasNext();){
					Object[] line = (Object[])l.next();
					String scode = line[0] == null ? "" : line[0].toString();
					String sname = line[1] == null ? "" : line[1].toString();
					subjects += scode+":"+sname+ ";</br>";
				}
			}			
			
			StaffApplyVO applvo = new StaffApplyVO();
			applvo.setOid(obj0);
			applvo.setVoucherID(voucherID);
			applvo.setApplySumAmount(applySumAmount);
			applvo.setValidTime(handleDate);
			applvo.setRemark(remark);
			applvo.setAddInfo("applyUnit", applyUnit);
			applvo.setAddInfo("providerDirectory", providerDirectory);
			applvo.setAddInfo("applier", applier);
			applvo.setAddInfo("applyDepartment", applyDepartment);
			applvo.setAddInfo("id", id);
			applvo.setAddInfo("thisCreate", thisCreate);
			applvo.setAddInfo("subjects", subjects);
			result.add(applvo);
			id++;	
		}		
		return result;
	}

	
	
	/**
	 * Adds row numbers to the contract side table. For the header grid, inserts a "待发生成本" column
	 * right after the column titled "已发生成本", at the same position in both names and models; e.g. a
	 * match at index 5 inserts at 6, and no match inserts nothing.
	 */
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);		
		String property = getParameter("property") == null ? "" : getParameter("property");
		if("contractlist".equals(property)){
			setting.put("rownumbers", true);
		}
		if("".equals(property)){
			JSONArray colName=(JSONArray) params.get("colNames");
			int index=-1;
			if (colName!=null&&colName.size()>0) {
				for(int i=0; i<colName.size(); i++){
					String name= (String)colName.get(i);
					if("已发生成本".equals(name)){
						index=i+1;
						break;
					}
				}
			}
			if(index>0){
				String newName="待发生成本";			
				colName.add(index, newName);
				JSONArray colModel= (JSONArray) params.get("colModel");
				String newModel="{'name':'unHappenCost','width':100,'align':'right','propertyPath':'unHappenCost','formatter':'number','dataType':7,'formatoptions':{'decimalPlaces':2,'thousandsSeparator':','},'index':7,'color':false,'format':'###,##0.00','dynamic':false}";
				Jacksons.toMap(newModel);
				colModel.add(index, newModel);
			}
		}
		return setting;
	}

	
	public void reFreshLines() throws BfpException{
		// Recomputes only the contract side table for the current voucher, e.g. after the page
		// changes something it depends on.
		setUiEvent(true);
		CostPredictionVO vo = (CostPredictionVO)getValueObject();
		getBfpActivityContext().put("contractlistList", getContractlistList(vo));
		addInitData("returnValue",true);
	}

	
	/**
	 * 重新获取项目成本动态成本数据
	 * @param vo
	 * @throws BfpException
	 */
	public void reLoadCostPredictionLineData(CostPredictionVO vo) throws BfpException{
		// Updates the existing lines in place from fresh dynamics data instead of rebuilding them;
		// lines without a matching row are skipped and keep their values. It requires a project,
		// and unlike loadCostPredictionLineData sends no in-transit flag; only leaf lines feed the
		// header totals and rates, computed as there.
		BigDecimal finalCostSum = BigDecimal.ZERO;	//单位预算总额合计
		BigDecimal happenCostSum = BigDecimal.ZERO;	//单位已发生成本合计
		BigDecimal dynamicCostSum = BigDecimal.ZERO;//成本科目动态成本合计
		BigDecimal ChageCostSum = BigDecimal.ZERO;	//单位变单预算合计(决算总额)
		BigDecimal diffSum = BigDecimal.ZERO;		//单位动态成本与预算之差合计
		BigDecimal finalbalanceSum = BigDecimal.ZERO;		//单位预算余额合计
		BigDecimal thisFinalUpDiffSum = BigDecimal.ZERO;	//本次预测与上次预测合计
		BigDecimal upDynamicFinalSum = BigDecimal.ZERO;		//上次预测动态成本合计
		
		Timestamp lastDate = getUpPredictionDate(vo.getProject().getOid(), vo.getPredictionTime());
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(vo.getProject().getOid(), String.class));
		paramList.add(new ServiceParam("1", String.class));
		paramList.add(new ServiceParam(null, String.class));
		Calendar c = Calendar.getInstance();
		c.setTime(vo.getPredictionTime());
		int year = c.get(Calendar.YEAR), month = c.get(Calendar.MONTH) + 1;
		paramList.add(new ServiceParam(year + "", String.class));
		paramList.add(new ServiceParam(month + "", String.class));
		Map map = new HashMap();
		map.put("startDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(lastDate));
		map.put("date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(vo.getPredictionTime()));
		paramList.add(new ServiceParam(map, Map.class));
		Map rs = (Map) InvokeCtrlService("findProjectCostDynamics", paramList);
		List datas = (List) rs.get("rows");
		
		Collection lines = vo.getCostPredictionLine();
		for (Iterator it = lines.iterator(); it.hasNext();) {
			CostPredictionLineVO line = (CostPredictionLineVO)it.next();
			// Picks the first service row whose oid equals the line's subject oid, given as an
			// expression string.
			Map mapO = (Map)CollectionUtils.fetchFirst(datas, "oid.equals('" + line.getSubject().getOid() + "')");
			if (mapO == null) continue;
			line = updateCostPredictionLine(line, mapO, vo);
			if(line.isLeaf()){
				finalCostSum = NumberUtils.add(finalCostSum, line.getFinalCost());
				happenCostSum = NumberUtils.add(happenCostSum, line.getHappenCost());
				dynamicCostSum = NumberUtils.add(dynamicCostSum, line.getDynamicCost());
				ChageCostSum = NumberUtils.add(ChageCostSum, line.getChageCost());
				diffSum = NumberUtils.add(diffSum, line.getDiff());
				finalbalanceSum = NumberUtils.add(finalbalanceSum, line.getExpectOutBalance());
				thisFinalUpDiffSum = NumberUtils.add(thisFinalUpDiffSum, line.getThisFinalUpDiff());
				upDynamicFinalSum = NumberUtils.add(upDynamicFinalSum, line.getUpDynamicFinal());
			}
		}
		vo.setTotal(ChageCostSum);	//设置单位变单预算合计(决算总额)
		vo.setFinalCost(finalCostSum);
		vo.setHappenCost(happenCostSum);
		vo.setDynamicCost(dynamicCostSum);
		vo.setDiff(diffSum);
		vo.setFinalbalance(finalbalanceSum);		//设置预算余额合计
		vo.setThisFinalUpDiff(thisFinalUpDiffSum);	//设置本次预测较上次预测的增减额合计
		BigDecimal finalbalanceRateSum = BigDecimal.ZERO;		//设置预算余额率合计
		BigDecimal diffRateSum = BigDecimal.ZERO;				//设置动态成本与预算差合计
		if(finalCostSum != null && finalCostSum.compareTo(BigDecimal.ZERO) != 0){
			finalbalanceRateSum = finalbalanceSum.divide(finalCostSum, 4, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal("100"));	//设置预算余额率
			diffRateSum = diffSum.divide(finalCostSum, 4, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal("100")).setScale(2, RoundingMode.HALF_UP);
		}
		vo.setFinalbalanceRate(finalbalanceRateSum);
		vo.setDiffRate(diffRateSum);
		BigDecimal thisFinalUpDiffRateSum = BigDecimal.ZERO;	//本次预测较上次预测的增减率合计
		if(upDynamicFinalSum != null && upDynamicFinalSum.compareTo(BigDecimal.ZERO) != 0){
			thisFinalUpDiffRateSum = thisFinalUpDiffSum.divide(upDynamicFinalSum, 4, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal("100")).setScale(2, RoundingMode.HALF_UP);
		}
		vo.setThisFinalUpDiffRate(thisFinalUpDiffRateSum);
	}

	
	/**
	 * 调用填充数据
	 * @param line
	 * @param map
	 * @param vo
	 * @return
	 */
	public CostPredictionLineVO updateCostPredictionLine(CostPredictionLineVO line,Map map,CostPredictionVO vo) throws BfpException{
		// Rewrites a line's tax-inclusive figures from a service row; difference and rate use the
		// row's b value before dynamic cost is recomputed at the end. E.g. target 100000, c11
		// 50000, c12 5000, c13 1000 and c2 4000 give contract 56000 and happened 60000; a balance
		// of -3000 leaves 37000 not yet happened, and intended 2000 gives dynamic 99000.
		line.setOrigFinalCost(map.get("a1") == null ? BigDecimal.ZERO : new BigDecimal(map.get("a1") + ""));
		line.setChageCost(map.get("a2") == null ? BigDecimal.ZERO : new BigDecimal(map.get("a2") + ""));
		line.setFinalCost(map.get("a") == null ? BigDecimal.ZERO : new BigDecimal(map.get("a") + ""));
		line.setDynamicCost(map.get("b") == null ? BigDecimal.ZERO : new BigDecimal(map.get("b") + ""));
		BigDecimal b1 = NumberUtils.sub(line.getDynamicCost(), line.getFinalCost());
		line.setDiff(b1);							//预估成本 超支额
		BigDecimal b2 = BigDecimal.ZERO;
		if(line.getFinalCost().compareTo(BigDecimal.ZERO) != 0){
			b2 = NumberUtils.div(b1, line.getFinalCost(), 4).multiply(new BigDecimal(100));	//预估超支率
		}
		line.setDiffRate(b2);
		
		line.setContractChangeCost(map.get("c12") == null ? BigDecimal.ZERO : new BigDecimal(map.get("c12") + ""));		//已发生合同变更
		BigDecimal c11 = map.get("c11") == null ? BigDecimal.ZERO : new BigDecimal(map.get("c11") + "");		//已发生合同内主合同
		BigDecimal c13 = map.get("c13") == null ? BigDecimal.ZERO : new BigDecimal(map.get("c13") + "");	//已发生合同现场签证索赔等
		// Contract cost is main contract plus contract change plus c13, and happened cost adds the
		// non-contract cost to it.
		line.setContractCost(c11.add(line.getContractChangeCost()).add(c13));								//已发生合同内费用
		line.setNoContractCost(map.get("c2") == null ? BigDecimal.ZERO : new BigDecimal(map.get("c2") + ""));			//已发生合同外费用
		line.setHappenCost(line.getContractCost().add(line.getNoContractCost()));							//已发生成本
		
		//待发生成本 = 预算总额-已发生成本；预期结余为负时再减去其绝对值
		BigDecimal unHappenCost = line.getUnHappenCost();
		unHappenCost = line.getFinalCost().subtract(line.getHappenCost());
		if(line.getExpectOutBalance() != null && line.getExpectOutBalance().compareTo(BigDecimal.ZERO) < 0){
			BigDecimal value = line.getExpectOutBalance().abs();	//取预算结余的绝对值
			unHappenCost = unHappenCost.subtract(value);
		}
		line.setUnHappenCost(unHappenCost);
		
		// The line's intended cost must already be set, since it is added without a null check.
		line.setDynamicCost(line.getHappenCost().add(line.getUnHappenCost()).add(line.getIntendCost()));	//动态成本=已发生成本+待发生成本+预计使用资金
		
		return line;
	}

	

	/**
	 * Stores the chosen view type on the voucher, where getJqGridData and exportToExcelFile read
	 * it, and in the activity context.
	 */
	public void changeViewType() throws BfpException{
		this.setUiEvent(true);
		CostPredictionVO vo = (CostPredictionVO) getValueObject(); 
		vo.setAddInfo("viewType", getParameter("viewType"));
		this.getBfpActivityContext().put("viewType", getParameter("viewType"));
		this.addInitData("returnValue", "true");
	}

	

	/**
	 * Builds the grid data for the property and, for the line grid with contract planning and view
	 * type 3 or unset, adds the same plan child and remainder rows as getJqGridData, with plain
	 * names and no font tags; keep the two in step. The grid parameter then chooses a grid export
	 * of this data, otherwise a detail export when a property is given, or the base export.
	 */
	@Override
	public void exportToExcelFile() throws BfpException {
		String property = this.getParameter("property");
		Map tb = null;
		tb = this.getJqGridData(property);
		if("costPredictionLine".equals(property)){
			CostPredictionVO vo = (CostPredictionVO) getValueObject();
			BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",this.getLoginNo());
			boolean enableContractPlan = false;
			String sql = new StringBuilder("SELECT top 1 fenableContractPlan enble from TPROJECTPARAM where fproject='")
					.append(vo.getProject() == null? "":sqlLiteral(vo.getProject().getOid()))
					.append("'").toString();
			List cs=dao.findBySQL(sql,true);
			if(cs!=null && cs.size() != 0){
				Map enable = (Map) cs.get(0);
				enableContractPlan = new StringBuilder().append(enable.get("enble")).toString().equals("1");
			}
			if(enableContractPlan && ("3".equals(vo.getAddInfo("viewType")) || vo.getAddInfo("viewType") == null) ){
				JSONArray rows = (JSONArray) tb.get("rows");
				if(rows != null && rows.size() > 0){
					String statusCon = "=3 ";
					if(vo.isInIntransit()){
						statusCon = " in(2,3) ";
					}
					String timeStr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(vo.getPredictionTime());
					String timeWhere = new StringBuilder(" and isnull(p.FVALIDTIME,p.fvoucherDate)<='")
							.append(timeStr)
							.append("' ").toString();
					// Same plan-line query as in getJqGridData, with the same status and date
					// filters.
					List res = new ArrayList();
					//查询处理顺序： 1.查询已编写预算的 2.查询未编写预算的 
					sql = new StringBuilder("select mx.foid oid, book.foid bookOid,book.fcode code, book.fname name,mx.FPROJECTACCOUNT subject,mx.fplanAmount b,mx.fplanNoAmount b_noTax,mx.fsumRate as sumRate,isnull(mx.fsavingsTax,0) je,isnull(mx.fsavingsTax,0) je_noTax ")
							//合同已起合预算
							.append(",(select sum(line.famount) from tsubjectline line,tcontract p where line.fparent=p.foid and p.fstatus")
							.append(statusCon).append(timeWhere).append(" and book.foid=line.fcontractPLanoid and mx.fprojectAccount=line.fprojectsubject) c11 ")
							//合同已起未合预算
							.append(",(select sum(line.fnotaxamount) from tsubjectline line,tcontract p where line.fparent=p.foid and p.fstatus")
							.append(statusCon).append(timeWhere).append(" and book.foid=line.fcontractPLanoid and mx.fprojectAccount=line.fprojectsubject) c11_noTax ")
							// 合同补充 已起合预算
							.append(",(select sum(line.fmoney) from TCONTRACTALTERATIONVSUBJECTLINE line,TCONTRACTALTERATIONV p where line.fparent=p.foid and p.fstatus")
							.append(statusCon).append(timeWhere)
							.append(" and book.foid=line.fcontractPLanoid and mx.fprojectAccount=line.fprojectsubject) c12 ")
							// 合同补充 已起未合预算
							.append(",(select sum(line.fnotaxamount) from TCONTRACTALTERATIONVSUBJECTLINE line,TCONTRACTALTERATIONV p where line.fparent=p.foid and p.fstatus")
							.append(statusCon).append(timeWhere)
							.append(" and book.foid=line.fcontractPLanoid and mx.fprojectAccount=line.fprojectsubject) c12_noTax ")
							// 已付金额
							.append(",(select sum(line.fmoney) from TFinancePayMakeCostAssignLine line,TFinancePayMake p,TSERVICECOMEGOBOOK tz,TCONTRACTPAYMENTPLANVSUBJECTLINE sqmx,TCONTRACTPAYMENTPLANV sq ")
							.append(" where p.foid=line.fparent and tz.foid=line.fcomegobookoid and p.fstatus")
							.append(statusCon)
							.append(timeWhere)
							.append(" and sqmx.fparent=sq.foid and sqmx.foid=tz.fmclasslineoid and book.foid=sqmx.fcontractPLanoid and mx.fprojectAccount=line.fcostProject ) g ")
							
							.append(",(select sum(line.fnotaxamount) from TFinancePayMakeCostAssignLine line,TFinancePayMake p,TSERVICECOMEGOBOOK tz,TCONTRACTPAYMENTPLANVSUBJECTLINE sqmx,TCONTRACTPAYMENTPLANV sq ")
							.append(" where p.foid=line.fparent and tz.foid=line.fcomegobookoid and p.fstatus")
							.append(statusCon)
							.append(timeWhere)
							.append(" and sqmx.fparent=sq.foid and sqmx.foid=tz.fmclasslineoid and book.foid=sqmx.fcontractPLanoid and mx.fprojectAccount=line.fcostProject ) g_noTax ")
							// 剩余待规划
							.append(" ,(SELECT SUM(CASE WHEN (estamite>0 and estamite > totalAlterationAmount) THEN estamite - totalAlterationAmount ELSE 0 END) FROM V_ContractSubjectEstimate line  ")
							.append(" WHERE line.FPROJECTSUBJECT= mx.fprojectAccount AND line.contractPLanoid= book.foid) as rest ")
							.append(" ,(SELECT SUM (CASE WHEN (estamiteNoTax>0 and estamiteNoTax > totalAlterationAmountNoTax) THEN estamiteNoTax - totalAlterationAmountNoTax ELSE 0 END ) FROM V_ContractSubjectEstimate line  ")
							.append(" WHERE line.FPROJECTSUBJECT= mx.fprojectAccount AND line.contractPLanoid= book.foid) as restNoTax ")
							
							.append(",(select sum(line.FAPPLYAMOUNT) from TCONTRACTPAYMENTPLANVSUBJECTLINE line,TCONTRACTPAYMENTPLANV p ")
							.append(" where line.fparent=p.foid and p.fstatus ").append(statusCon)
							.append(timeWhere)
							.append(" and book.foid=line.fcontractPLanoid and mx.fprojectAccount=line.fprojectsubject ) paymentAmount")
							
							.append(",(select sum(line.FNOTAXAMOUNT) from TCONTRACTPAYMENTPLANVSUBJECTLINE line,TCONTRACTPAYMENTPLANV p ")
							.append(" where line.fparent=p.foid and p.fstatus ").append(statusCon)
							.append(timeWhere)
							.append(" and book.foid=line.fcontractPLanoid and mx.fprojectAccount=line.fprojectsubject ) paymentAmountNoTax")
							
							.append(",(select sum(line.FAlterationAmount) from TCONTRACTPROGRESSSUBJECTLINE line,TCONTRACTPROGRESSSETTLEMENT p ,tsubjectLine htmx,tcontract ht")
							.append(" where line.fparent=p.foid and p.fstatus ").append(statusCon)
							.append(timeWhere)
							.append(" and htmx.fparent=ht.foid and htmx.fprojectsubject=line.fprojectsubject and book.foid=htmx.fcontractPLanoid and mx.fprojectAccount=line.fprojectsubject ) progressAmount")
							
							.append(",(select sum(line.FNOTAXAMOUNT) from TCONTRACTPROGRESSSUBJECTLINE line,TCONTRACTPROGRESSSETTLEMENT p ,tsubjectLine htmx,tcontract ht")
							.append(" where line.fparent=p.foid and p.fstatus ").append(statusCon)
							.append(timeWhere)
							.append(" and htmx.fparent=ht.foid and htmx.fprojectsubject=line.fprojectsubject and book.foid=htmx.fcontractPLanoid and mx.fprojectAccount=line.fprojectsubject ) progressAmountNoTax")
							
							.append(" from tcontractPlanBookSubjectLine mx,tcontractPlanBook book ")
							.append(" where mx.fparent=book.foid and book.fproject='").append(sqlLiteral(vo.getProject().getOid())).append("'")
							.append(" and book.fadjustType!=3 and book.fversion=1 and book.fapprovOid is not null")
							.toString();
					List planList = dao.findBySQLPage(sql, "code",Integer.MAX_VALUE, 1);
					if(planList != null && planList.size()>0){
						DecimalFormat df = new DecimalFormat(",###,##0.00");
						Iterator<Map> it = rows.iterator();
						while (it.hasNext()) {
							Map row = it.next();
							// Non-leaf rows are skipped, and each matching plan line turns the
							// leaf row into an expanded parent, as in getJqGridData.
							if(row.get("leaf").equals("false")){
								continue;
							}
							String subjectId = (String) row.get("addInfo.subjectId");
							String leafStruid="1000";
							String parentStruid=(String) row .get("struId");
							BigDecimal costAmount = NumberUtils.getBD(row.get("finalCost"));
							Iterator itP = planList.iterator();
							while (itP.hasNext()) {
								Map m = (Map) itP.next();
								if(m.get("subject") == null || subjectId == null ||!m.get("subject").equals(subjectId)){
									continue;
								} 
								// Child rows get the same fields and formulas as in getJqGridData:
								// contract cost c11 + c12 + rest, tax-exclusive dynamic cost
								// adjusted by sum rate, declared cost as the larger of progress
								// and payment, not-yet-happened cost net of a positive balance.
								Map mPlan = new JSONObject();
								BigDecimal sumRate = NumberUtils.getBD(m.get("sumRate"));
								row.put("leaf", "false");
								row.put("leaf_field", false);
								row.put("expanded_field", true);
								mPlan.put("oid", m.get("oid"));
								mPlan.put("addInfo.bookOid", m.get("bookOid"));
								mPlan.put("id_field", m.get("oid"));
								mPlan.put("parent_id_field", row.get("oid"));
								mPlan.put("level_field",(int) row.get("level_field") + 1);
								mPlan.put("loaded", true);
								mPlan.put("expanded_field", false);
								mPlan.put("leaf", "true");
								mPlan.put("leaf_field", true);
								leafStruid= StringUtils.updateStruIdValue(leafStruid,1);
								mPlan.put("struId",parentStruid+leafStruid);
								mPlan.put("addInfo.isPlan",true);
								mPlan.put("name",m.get("name"));
								BigDecimal c11 = NumberUtils.getBD(m.get("c11"));
								BigDecimal c12 = NumberUtils.getBD(m.get("c12"));
								BigDecimal c11_noTax = NumberUtils.getBD(m.get("c11_noTax"));
								BigDecimal c12_noTax = NumberUtils.getBD(m.get("c12_noTax"));
								BigDecimal rest = NumberUtils.getBD(m.get("rest"));
								BigDecimal restNoTax = NumberUtils.getBD(m.get("restNoTax"));
								//合同总成本
								BigDecimal c1 = NumberUtils.add(c11, c12, rest);
								mPlan.put("contractCost", c1);
								BigDecimal c1_noTax = NumberUtils.add(c11_noTax, c12_noTax, restNoTax);
								mPlan.put("contractCost_noTax", c1_noTax);
								BigDecimal c1_tax = NumberUtils.sub(c1,c1_noTax);
								mPlan.put("addInfo.contractCost_tax", c1_tax);
								// 已发生成本
								mPlan.put("happenCost", c1);	
								mPlan.put("happenCost_noTax", c1_noTax);
								mPlan.put("addInfo.happenCost_tax", c1_tax);
								//动态成本
								BigDecimal b = NumberUtils.getBD(m.get("b"));
								mPlan.put("dynamicCost", b);
								BigDecimal b_noTax = NumberUtils.getBD(m.get("b_noTax"));
								mPlan.put("dynamicCost_noTax", b_noTax);
								//有合同总成本时，不含税动态成本 = 合同不含税成本 + (动态成本 - 合同总成本) / (1+税率)
								if(c1.compareTo(BigDecimal.ZERO)!= 0){
									BigDecimal planRest = NumberUtils.sub(b, c1);
									BigDecimal planRestNoTax = planRest.multiply(new BigDecimal(100)).divide(new BigDecimal(100).add(sumRate),2,BigDecimal.ROUND_HALF_UP);
									b_noTax = NumberUtils.add(c1_noTax,planRestNoTax);
									mPlan.put("dynamicCost_noTax", b_noTax);
								}
								mPlan.put("addInfo.dynamicCost_tax", NumberUtils.sub(b,b_noTax));
								//预估盈亏额
								BigDecimal je = NumberUtils.getBD(m.get("je"));
								BigDecimal je_noTax = NumberUtils.getBD(m.get("je_noTax"));
								mPlan.put("expectOutBalance", je);
								mPlan.put("expectOutBalance_noTax", je_noTax);
								if(je.compareTo(BigDecimal.ZERO) != 0 ){
									BigDecimal jea = NumberUtils.div(je, b).setScale(4,RoundingMode.HALF_UP).multiply(new BigDecimal(100)) ;
									BigDecimal jea_noTax = NumberUtils.div(je_noTax, b_noTax).setScale(4,RoundingMode.HALF_UP).multiply(new BigDecimal(100)) ;
									mPlan.put("expectOutBalanceRate", jea);
									mPlan.put("addInfo.expectOutBalance",new StringBuilder(df.format(je)).append(" / ")
											.append(df.format(jea)).append("%")
											.toString());
									mPlan.put("addInfo.expectOutBalance_noTax",new StringBuilder(df.format(je_noTax)).append(" / ")
											.append(df.format(jea_noTax)).append("%")
											.toString());
								}
								//工程款
								BigDecimal progressAmount = NumberUtils.getBD(m.get("progressAmount")) ;
								BigDecimal progressAmountNoTax = NumberUtils.getBD(m.get("progressAmountNoTax")) ;
								BigDecimal paymentAmount = NumberUtils.getBD(m.get("paymentAmount")) ;
								BigDecimal paymentAmountNoTax = NumberUtils.getBD(m.get("paymentAmountNoTax")) ;
								//取进度款与资金计划中的较大值
								BigDecimal r1 = progressAmount.compareTo(paymentAmount) > 0 ?progressAmount:paymentAmount;
								mPlan.put("paymentCost",r1.setScale(2, RoundingMode.HALF_UP));
								BigDecimal r1_noTax = progressAmountNoTax.compareTo(paymentAmountNoTax) > 0 ?progressAmountNoTax:paymentAmountNoTax;
								mPlan.put("paymentCost_noTax",r1_noTax.setScale(2, RoundingMode.HALF_UP));
								mPlan.put("addInfo.paymentCost_tax",NumberUtils.sub(r1,r1_noTax));
								 //已付金额
								BigDecimal g = NumberUtils.getBD(m.get("g"));
								BigDecimal g_noTax = NumberUtils.getBD(m.get("g_noTax"));
								mPlan.put("paymentedCost",g);	
								mPlan.put("paymentedCost_noTax",g_noTax);
								mPlan.put("addInfo.paymentedCost_tax",NumberUtils.sub(g,g_noTax));
								// 待发生成本 = 动态成本 - 合同总成本（不小于0），有预估盈余时再扣除盈余
								BigDecimal d = c1.compareTo(b) < 0 ?  NumberUtils.sub(b,c1):BigDecimal.ZERO;
								if(d.compareTo(b) != 0 && je.compareTo(BigDecimal.ZERO) > 0){
									d= NumberUtils.sub(d, je);
								}
								mPlan.put("unHappenCost", d);
								BigDecimal d_noTax = d.multiply(new BigDecimal(100)).divide(new BigDecimal(100).add(sumRate),2,BigDecimal.ROUND_HALF_UP);
								mPlan.put("unHappenCost_noTax", d_noTax);
								mPlan.put("addInfo.unHappenCost_tax",NumberUtils.sub(d,d_noTax));
								res.add(mPlan);
							}
							// 待规划 = 最终成本 - 规划金额 - 无合同成本
							BigDecimal planAmount = NumberUtils.getBD(row.get("addInfo.planAmount"));
							// Remainder row: target minus plan amount minus non-contract cost,
							// added only when target and remainder are both positive.
							BigDecimal noContract = NumberUtils.getBD(row.get("noContractCost"));
							BigDecimal noContractNoTax = NumberUtils.getBD(row.get("noContractCost_noTax"));
							BigDecimal costRate = NumberUtils.getBD(row.get("addInfo.sumRate"));
							BigDecimal planPlus = NumberUtils.sub(costAmount,planAmount,noContract);
							BigDecimal planPlusNoTax = planPlus.multiply(new BigDecimal(100)).divide(new BigDecimal(100).add(costRate),2,BigDecimal.ROUND_HALF_UP);
							if (costAmount.compareTo(BigDecimal.ZERO) > 0
									&& planPlus.compareTo(BigDecimal.ZERO) > 0) {
								Map mPlan = new JSONObject();
								leafStruid= StringUtils.updateStruIdValue(leafStruid,1);
								mPlan.put("addInfo.bookOid","");
								mPlan.put("oid",parentStruid+leafStruid);
								mPlan.put("id_field",parentStruid+leafStruid);
								mPlan.put("parent_id_field", row.get("oid"));
								mPlan.put("level_field",(int) row.get("level_field") + 1);
								mPlan.put("loaded", true);
								mPlan.put("expanded_field", false);
								mPlan.put("leaf", "true");
								mPlan.put("leaf_field", true);
								mPlan.put("struId",parentStruid+leafStruid);
								mPlan.put("addInfo.isPlan",true);
								mPlan.put("name","待规划成本余量");
								//无合同成本
								mPlan.put("noContractCost",noContract);
								mPlan.put("noContractCost_noTax",noContractNoTax);
								mPlan.put("addInfo.noContractCost_tax",NumberUtils.sub(noContract,noContractNoTax));
								//已发生成本
								mPlan.put("happenCost",noContract);
								mPlan.put("happenCost_noTax",noContractNoTax);
								mPlan.put("addInfo.happenCost_tax",NumberUtils.sub(noContract,noContractNoTax));
								//待发生成本
								mPlan.put("unHappenCost",planPlus);
								mPlan.put("unHappenCost_noTax",planPlusNoTax);
								mPlan.put("addInfo.unHappenCost_tax",NumberUtils.sub(planPlus,planPlusNoTax));
								//动态成本
								mPlan.put("dynamicCost",NumberUtils.add(planPlus,noContract));
								mPlan.put("dynamicCost_noTax",NumberUtils.add(planPlusNoTax,noContractNoTax));
								mPlan.put("addInfo.dynamicCost_tax",NumberUtils.sub((BigDecimal)mPlan.get("dynamicCost"),(BigDecimal)mPlan.get("dynamicCost_noTax")));
								
								res.add(mPlan);
							}
						}
						// Rows added after the loop, then sorted by struId so children follow
						// their parent.
						rows.addAll(res);
						CollectionUtils.sort(rows, "struId");
					}
				}
			}
		}
		// With grid=true the prepared data is exported as-is through exportGridS and the other
		// exports are skipped.
		if("true".equals(this.getParameter("grid"))){
			exportGridS(tb);
			return;
		}
		if(!StringUtils.isEmpty(this.getParameter("property"))){
			exportDetailToExcel();
		}else{
			super.exportToExcelFile();
		}
	}


	/**
	 * Exports the given grid data as a sheet, or falls back to the base grid export when no
	 * property is given. The grid settings come from the activity context key "jqgridParams_" plus
	 * the property, or are rebuilt through getJqGridModel on a first export; the sheet is named
	 * after the detail class when one exists, and the file path goes to the page as
	 * "exportFilePath".
	 */
	public void exportGridS(Map mp) throws BfpException {
		String gridProperty=this.getParameter("property");
		if(StringUtils.isEmpty(gridProperty)){
			super.exportGrid();
			return;
		}
		MClass mClass = this.getDetailMClass(gridProperty);
		String property = gridProperty == null ? "" : gridProperty;
		JSONObject setting=(JSONObject) this.getBfpActivityContext().get("jqgridParams_"+property);
		if(setting == null){
			//首次直接导出，重新获取jqgrid设置数据
			setting = getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
		}
		Map tb = mp;
		String mClassCode = mClass != null ? mClass.getCode():property;
		String sheetName = mClass != null ? mClass.getName():property;
		Map sheetData = this.getSheetData(sheetName,mClassCode,setting, tb == null?null:(List)tb.get("rows")); 
		String filePath = TransferDataUtils._singleton().exportGrid(new StringBuilder(String.valueOf(mClassCode)).append("_data").toString(), sheetData);
		this.addInitData("exportFilePath",filePath);
	
	}

}
