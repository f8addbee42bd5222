package org.evlaren.costmanagement.dynamicscost.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.costmanagement.dynamicscost.domain.CostPredictionDomain;
import org.evlaren.costmanagement.dynamicscost.vo.CostPredictionLineVO;
import org.evlaren.costmanagement.dynamicscost.vo.CostPredictionProductLineVO;
import org.evlaren.costmanagement.dynamicscost.vo.CostPredictionVO;
import org.evlaren.costmanagement.dynamicscost.vo.ExpectOutBalanceLineVO;
import org.evlaren.costmanagement.dynamicscost.vo.ForecastAdjustLineVO;
import org.evlaren.costmanagement.dynamicscost.vo.ThisFinalCostChangeLineVO;
import org.evlaren.system.organization.vo.StaffVO;

public class CostPredictionMain extends PHdVoucherMain implements ICostPredictionMain {

	@Override
	public void showInformation() throws BfpException {
		super.showInformation();
		CostPredictionVO vo = (CostPredictionVO) getValueObject();
		initTaxConfig();
		addInitData("viewTypeValue","1");
		boolean plan=false;
		if(vo.getProject()!=null){
			BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
			// Only the first project parameter row is read. plan is true only when its flag prints
			// as "1"; no row leaves plan false.
			String sql_ = "SELECT top 1 fenableContractPlan enble from TPROJECTPARAM where fproject='"+escapeLiteral(vo.getProject().getOid())+"'";
			List cs = dao.findBySQL(sql_, true);
			if(cs == null || cs.size() == 0){
			}else{
				Map enable = (Map) cs.get(0);
				String s = enable.get("enble")+"";
				plan = s.equals("1") ? true : false;
			}
			
			// View type 3 replaces the default 1 when contract planning is enabled for the
			// project.
			if(plan){
				addInitData("viewTypeValue","3");
			}
		}
		List<Map> subjectList =new ArrayList();
		if(plan){
			// Takes the stage of the latest approved (status 3) cost measure dated on or before
			// the voucher date. If none exists, stage stays empty and the sumRate subquery matches
			// only a blank stage.
			String sql="select top 1 fstage from TCOSTMEASURE p where p.FPROJECT='"+escapeLiteral(vo.getProject().getOid())+"' and p.FSTATUS=3 and p.FVOUCHERDATE<='"+vo.getVoucherDate().toString()+"' order by p.fvoucherDate desc,p.fvoucherId desc";  //工程计量
			List rs = findBySQL(sql);
			String stage="";
			if(rs!=null&&rs.size()>0){
				stage=(String)((List)rs.get(0)).get(0);
			}
		 // For each line of this prediction, sums the tax-inclusive and tax-exclusive plan amounts
		 // from version-1, approved plan books, leaving out adjust type 3, and fetches the
		 // subject's cumulative rate for that stage. The sumRate subquery must return at most one
		 // row per subject.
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
		// subjectList stays empty when planning is off, so calcLinesTax gets no plan figures.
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
		parseModeal();
		CostPredictionLineVO line = (CostPredictionLineVO) detailValueObject;
		Collection forecastAdjustLine=line.getForecastAdjustLine();
		Collection expectOutBalanceLine=line.getExpectOutBalanceLine();
		Collection thisFinalCostChangeLine=line.getThisFinalCostChangeLine();//本期期末动态成本调整明细
		// The child collections read above are not used; the base save runs before
		// changeCostPredictionLine updates the line.
		super.saveDetail(detailValueObject);
		this.changeCostPredictionLine(line); 
	}

	
	
//修改方法	
	@Override
	public void modifyDetail() throws BfpException {
		super.modifyDetail();
		if(!StringUtils.isEmpty(getParameter("showInfowmation")))addInitData("hideAction", "true");else addInitData("hideAction", "false");
		addInitData("plan", getBfpActivityContext().get("plan"));
		 if("true".equals(getParameter("intendCostHidden")))addInitData("intendCostHidden", "true");else addInitData("intendCostHidden", "false");
		 CostPredictionVO vo = (CostPredictionVO) getValueObject();
		 CostPredictionLineVO line = (CostPredictionLineVO) getDetailValueObject();
		if(vo !=null)
		{
			String companyOid =vo.getCompany() == null ?"" :vo.getCompany().getOid();
			String projectOid = vo.getProject() == null ? "" : vo.getProject().getOid();
			// The line is dereferenced without a null check, so a detail value object must be
			// present whenever vo is not null.
			String subjectOid =line.getSubject() == null ? "" : line.getSubject().getOid();
			
			Collection<CostPredictionProductLineVO> lines = line.getCostPredictionProductLine();
			if(lines == null|| lines.isEmpty()){
			}
			// Formats the prediction time for the HQL literal. A null prediction time makes format
			// throw, so modifyDetail needs it set.
			String vDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(vo.getPredictionTime());
			// Restricts history to lines of the same subject whose parent prediction has status 3,
			// belongs to the same company and project, and has a prediction time strictly before
			// this one. The current prediction is therefore never part of its own history.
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
			String orderStr = " order by line.voucherDate desc";
			BigDecimal upexpectOutBalance = line.getExpectOutBalance() == null?BigDecimal.ZERO : line.getExpectOutBalance();
			BigDecimal upexpectOutBalanceRate = line.getExpectOutBalanceRate() == null ? BigDecimal.ZERO : line.getExpectOutBalanceRate();
			String upexpectFinalDiffRemark = line.getExpectFinalDiffRemark() == null ? "" : line.getExpectFinalDiffRemark();
			Collection<ExpectOutBalanceLineVO> elines = line.getExpectOutBalanceLine();
			// Rows are loaded from history only when the line has no children yet. An existing
			// collection is kept as it is, and the stored "up" values from the line are reported
			// instead.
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
					// The loop stops after index 1, so at most one row, the most recent by voucher
					// date, is copied, even when the query returns several.
					for(int index = 1; it.hasNext() && index<=1;index ++){
						Object[] o = (Object[]) it.next();
						ExpectOutBalanceLineVO el = (ExpectOutBalanceLineVO) createNewDetailValueObject(getMClass("expectOutBalanceLine"));
						el.setOid(StringUtils.gennerateCode());
						el.setParent(line);
						el.setIndex(index);
						el.setBalance(o[0] == null ? BigDecimal.ZERO :  new BigDecimal(o[0].toString()));
						el.setBalanceRate(o[1]  == null ? BigDecimal.ZERO:  new BigDecimal(o[1].toString()));
						el.setThisFinalDiffRemark(o[2] == null ? "" :o[2].toString());
						el.setGestor(o[3] == null ? null : (StaffVO)o[3]);
						el.setVoucherDate(o[4] == null ? null : (Timestamp)o[4]);
						el.setSrcVoucherLineOid((String)o[5]);
						// The first row is the latest earlier prediction, so its balance, rate and
						// remark become the "up" values shown beside the current line.
						if(index == 1)
						{
							upexpectOutBalance = el.getBalance();
							upexpectOutBalanceRate = el.getBalanceRate();
							upexpectFinalDiffRemark = el.getThisFinalDiffRemark();
						}
						elines.add(el);
					}
				}
				line.setExpectOutBalance(upexpectOutBalance);
				line.setExpectOutBalanceRate(upexpectOutBalanceRate);
				line.setExpectFinalDiffRemark(upexpectFinalDiffRemark);
			}
			addInitData("upexpectOutBalance", upexpectOutBalance);
			addInitData("upexpectOutBalanceRate", upexpectOutBalanceRate);
			addInitData("upexpectFinalDiffRemark", upexpectFinalDiffRemark);
			
			BigDecimal intendCost = BigDecimal.ZERO;
			Collection<ForecastAdjustLineVO> flines = line.getForecastAdjustLine();
			// intendCost is recalculated only when the adjust lines are rebuilt here. Otherwise
			// the value already on the line stays.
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
						// A null adjust type becomes -1. A non-null value must be a Short, or the
						// cast throws.
						fl.setForecastAdjustType(o[0] == null ? (short) -1 : ((Short)o[0]).shortValue());
						fl.setForecastAdjustBalance(o[1] == null?BigDecimal.ZERO: new BigDecimal(o[1].toString()));
						fl.setForecastAdjustRemark(o[2] == null ? "":o[2].toString());
						
						fl.setGestor(o[3] == null ? null : (StaffVO)o[3]);
						fl.setVoucherDate(o[4] == null ? null : (Timestamp)o[4]);
						fl.setSrcVoucherLineOid((String)o[5]);
						// Only adjustments whose voucher date equals this prediction's time to the
						// millisecond count toward intendCost. Two rows at the same instant with
						// balances 100 and 50 give 150; rows from earlier predictions add nothing.
						if(vo.getPredictionTime()!=null&&fl.getVoucherDate()!=null){
							if(vo.getPredictionTime().getTime() == fl.getVoucherDate().getTime()){
								intendCost = intendCost.add(fl.getForecastAdjustBalance());
							}
						}
						flines.add(fl);
						index++;
						
					}
				}
				line.setIntendCost(intendCost);
			}
			BigDecimal upDynamicFinal = line.getUpDynamicFinal() == null ?BigDecimal.ZERO:line.getUpDynamicFinal();
			BigDecimal upthisFinalUpDiff = line.getThisFinalUpDiff() == null ? BigDecimal.ZERO:line.getThisFinalUpDiff();
			BigDecimal upthisFinalUpDiffRate = line.getThisFinalUpDiffRate() == null?BigDecimal.ZERO : line.getThisFinalUpDiffRate();
			String upthisFinalUpDiffRemark = line.getThisFinalUpDiffRemark() == null ? "":line.getThisFinalUpDiffRemark();
			Collection<ThisFinalCostChangeLineVO> tlines =line.getThisFinalCostChangeLine();
			// Unlike the two blocks above, every earlier matching line is copied, and index
			// numbers them from 1 in descending voucher date order.
			if(tlines == null || tlines.isEmpty()){
				tlines = new HashSet<ThisFinalCostChangeLineVO>();
				line.setThisFinalCostChangeLine(tlines);
				int index = 1;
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
						// NumberUtils.getBD converts the raw column values. Column 1, the dynamic
						// cost, and column 3 are selected but never read.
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
				line.setUpDynamicFinal(upDynamicFinal);
				line.setThisFinalUpDiff(upthisFinalUpDiff);
				line.setThisFinalUpDiffRate(upthisFinalUpDiffRate);
				line.setThisFinalUpDiffRemark(upthisFinalUpDiffRemark);
			}
			
			addInitData("upthisFinalUpDiff",upthisFinalUpDiff);
			addInitData("upthisFinalUpDiffRate",upthisFinalUpDiffRate);
			addInitData("upthisFinalUpDiffRemark",upthisFinalUpDiffRemark);
		}
		 
	}

	private CostPredictionProductLineVO mapToCostPredictionProductLine(
			final Map map,Map products,CostPredictionLineVO p) throws BfpException {
		// Builds one product line under p that copies p's subject. Each missing amount column
		// becomes zero, and intendCost always starts at zero.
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
		super.changeProject();
		CostPredictionVO vo = (CostPredictionVO)getValueObject();
		if(vo.getProject()!=null){
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(vo, CostPredictionVO.class));
		paramList.add(new ServiceParam(Boolean.valueOf(false), Boolean.TYPE));
		// The domain service rebuilds the prediction for the new project. Its result replaces vo,
		// so the later steps work on the rebuilt object.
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
		// Kept in the activity context so that a later modifyDetail can send the same plan flag to
		// the page.
		getBfpActivityContext().put("plan", plan);
		enrollOprValueObject(vo);
		getBfpActivityContext();
		addInitData("oprValueObject", vo);
	}
	
	public void changeVoucherDate() throws BfpException {
		setUiEvent(true);
		String date = getParameter("date");
		CostPredictionVO vo = (CostPredictionVO)getValueObject();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		java.util.Date voucherDate = null;
		try {
			// The date parameter must match yyyy-MM-dd HH:mm:ss. On a parse failure the stack
			// trace is printed, voucherDate stays null, and the next line throws.
			voucherDate = sdf.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		vo.setVoucherDate(new Date(voucherDate.getTime()));
		Timestamp ts = new Timestamp(java.lang.System.currentTimeMillis());
		try {
			// Timestamp.valueOf takes the same text. If it fails, the current time set above is
			// kept as the prediction time.
			ts = Timestamp.valueOf(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
		vo.setPredictionTime(ts);
		// Existing lines are cleared before reloading, so lines from the old date never mix with
		// those for the new date.
		if(vo.getCostPredictionLine()!=null){
			vo.getCostPredictionLine().clear();
		}
		loadCostPredictionLineData(vo);
		addInitData("returnValue", "true");
	}

	/**
	 * Doubles every single quote so an oid or stage value can sit inside a quoted SQL or HQL
	 * literal, e.g. O'Neil becomes O''Neil. A null input stays null, and concatenation then writes
	 * the text null into the query.
	 */
	private static String escapeLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}
	
}
