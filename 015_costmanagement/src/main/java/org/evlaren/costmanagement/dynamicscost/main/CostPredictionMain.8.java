package org.evlaren.costmanagement.dynamicscost.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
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
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVVO;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.costmanagement.dynamicscost.vo.CostPredictionLineVO;
import org.evlaren.costmanagement.dynamicscost.vo.CostPredictionVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.StaffApplyVO;
import org.evlaren.web.taglib.data.TableTitle;

/**
 * 动态成本业务处理类
 */
@SuppressWarnings("unchecked")
public class CostPredictionMain extends PHdVoucherMain implements ICostPredictionMain{

	/**
	 * 根据合同已签核理的合同变更生成任务条
	 * @param vo
	 * @throws BfpException
	 */
	private List getContractAltlistList(CostPredictionVO vo) throws BfpException {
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
		.append("	where ContractAlterationVVO.project.oid ='").append(projectoid).append("' ")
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
			if (applyDate.compareTo(new java.sql.Date(date.getTime())) > 0 && applyDate.compareTo(vo.getPredictionTime()) < 0)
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
		List result = new ArrayList();		 
		String projectoid = vo.getProject() == null ? "" : vo.getProject().getOid();
		String hql = new StringBuilder("select StaffApplyVO.oid as oid, StaffApplyVO.voucherID as voucherID, StaffApplyVO.applyUnit.name as applyUnit, StaffApplyVO.providerDirectory.name as providerDirectory, StaffApplyVO.applySumAmount as applySumAmount, StaffApplyVO.validTime as handleDate, StaffApplyVO.applier.name as applier, StaffApplyVO.applyDepartment.name as applyDepartment, StaffApplyVO.remark as remark")
		.append(" from StaffApplyVO StaffApplyVO")
		.append(" where StaffApplyVO.expenseType in(1,3)  and StaffApplyVO.project.oid ='")
		.append(projectoid).append("' ")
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
		
		line.setDynamicCost(line.getHappenCost().add(line.getUnHappenCost()).add(line.getIntendCost()));	//动态成本=已发生成本+待发生成本+预计使用资金
		
		return line;
	}
	
	
	
}
