/*
 * Drives a cost-measure gather voucher page. It fills a gather value object with the cost measures
 * found for its project and measuring stage, then totals the costs of their top-level lines.
 * createNewValueObject, changeStage, changeProject and changeCompany each reload the measure set
 * through findCostMeasureByProjectAndStage and recompute totalAmt from lines whose subject struId
 * has four characters. The four tree endpoints walk subject or product structures one level at a
 * time, four struId characters per level, emit rows depth-first with _parentId links, add a footer
 * of sums and print the JSON straight to the response. initSubjectList also stores its merged
 * lines in the activity context under measureLines, which exportToExcel reads, so an export only
 * has data rows after the subject list has been built in the same context.
 */
package org.evlaren.costmanagement.costobject.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;
import com.fennorex.ris.util.HDateTime;
import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Date;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletResponse;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.costmanagement.basedata.vo.MeasuringPhaseVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructVO;
import org.evlaren.costmanagement.constant.ApportionTypeCon;
import org.evlaren.costmanagement.costobject.vo.CostMeasureGatherVO;
import org.evlaren.costmanagement.costobject.vo.CostMeasureLineVO;
import org.evlaren.costmanagement.costobject.vo.CostMeasureVO;
import org.evlaren.costmanagement.costobject.vo.CostSubjectProductLineVO;
import org.evlaren.groupmanagement.groupdata.vo.MeasureUnitVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.utils.BfpPropertiesConfig;

/**
 * Every method works on the gather returned by getValueObject. The activity context carries
 * measureLines from initSubjectList to exportToExcel, and it holds the initialData map that
 * changeStage clears and getDefaultStage reads.
 */
public class CostMeasureGatherMain extends PHdVoucherMain implements ICostMeasureGatherMain {
	
	/**
	 * 显示汇总金额合计及目标成本清单
	 */
	public void execAction(MAction action) throws BfpException {
		// The two view-page actions load nothing here and skip super.execAction;
		// getExecActionResult alone picks their page.
		if("initViewProductPage".equals(action.getCode()) || "initViewSubjectPage".equals(action.getCode())) {
		}else if("create".equals(action.getCode()) || "modify".equals(action.getCode()) || "showInformation".equals(action.getCode())) {
			// The superclass handles the action first, so getValueObject below reads the value
			// object after the framework has processed create, modify or showInformation.
			super.execAction(action);
			CostMeasureGatherVO gather = (CostMeasureGatherVO)getValueObject();
			// Only presence matters: any audit value, even an empty one, makes the audit flag true
			// at the end, and an absent parameter makes it false.
			String audit = getParameter("audit");
			Set<CostMeasureVO> set = gather.getMeasure();
			StringBuffer measureList = new StringBuffer();
			// Builds department-name/voucher-ID pairs joined by commas, in the set's iteration
			// order; two measures give e.g. "DeptA/V01,DeptB/V02". Each measure needs a non-null
			// department. With no measures the list stays empty.
			if(set != null && set.size() > 0) {
				Iterator<CostMeasureVO> iter = set.iterator();
				while(iter.hasNext()) {
					CostMeasureVO measureVO = iter.next();
					measureList.append(measureVO.getDep().getName()).append("/").append(measureVO.getVoucherID()).append(",");
				}
				// Drops the trailing comma. This is reached only after at least one pair was
				// appended, so the buffer is never empty here.
				measureList.deleteCharAt(measureList.length()-1);
			}
			// A missing total shows as 0.00. The pattern groups thousands and keeps two decimals,
			// so 1234567.5 shows as 1,234,567.50.
			BigDecimal cost = gather.getTotalAmt() == null ? BigDecimal.ZERO : gather.getTotalAmt();
			addInitData("totalAmtDisplay", new DecimalFormat("###,##0.00").format(cost));
			addInitData("measureList", measureList.toString());
			addInitData("audit", audit == null ? false : true);
		}else if("exportToExcel".equals(action.getCode())){
			// Export runs without the superclass handling.
			this.exportToExcel();
		}else {
			super.execAction(action);
		}
	}

	/**
	 * Maps action codes to result names. The four list actions return none because they print
	 * their JSON into the response themselves, and any code not matched here falls through to the
	 * superclass.
	 */
	public String getExecActionResult(MAction action) {
		if("initComflexProductList".equals(action.getCode()) || "initSubjectList".equals(action.getCode()) ||
				"initViewComflexSubjectList".equals(action.getCode()) || "initViewProductList".equals(action.getCode())) {
			return "none";
		}else if("initViewSubjectPage".equals(action.getCode())) {
			return "subjectViewList";
		}else if("initViewProductPage".equals(action.getCode())) {
			return "productViewList";
		}else if("viewSubjectDetail".equals(action.getCode())) {
			return "subjectViewDetail";
		}else if("viewProductDetail".equals(action.getCode())) {
			return "productViewDetail";
		}else if("initialDetail".equals(action.getCode())) {
			// The result name takes the current property as a suffix, so each detail property
			// resolves to its own result.
			return "mntDetailInitial" + getCurrentProperty();
		}else if("showInformation".equals(action.getCode())) {
			return "showInformation";
		}else if("changeStage".equals(action.getCode())) {
			// A stage change re-renders the input page, which is why changeStage publishes the UI,
			// action list and property map again.
			return "mntInput";
		}
		return super.getExecActionResult(action);
	}
	
	/**
	 * Fills a fresh gather: the default stage for its project, the current user's staff as both
	 * gestor and gather person, today as handler and voucher date, and the user's department. It
	 * then loads the measures of that project and stage and stores their total.
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException {
		CostMeasureGatherVO gather = (CostMeasureGatherVO)super.createNewValueObject();
		IProjectVO projectVO = gather.getProject();
		// With no project the stage stays null, which in turn leaves the measure set null below.
		gather.setStage(projectVO == null ? null : getDefaultStage(projectVO));
		gather.setGestor(getUser().getStaff());
		gather.setGatherPerson(getUser().getStaff());
		gather.setHandlerDate(new java.sql.Date(System.currentTimeMillis()));
		gather.setVoucherDate(new java.sql.Date(System.currentTimeMillis()));
		// The department is set only when the user has a staff record; otherwise it keeps whatever
		// the superclass put there.
		if(getUser().getStaff() != null) gather.setDepart(getUser().getStaff().getDepartment());
		
		MeasuringPhaseVO stageVO = gather.getStage();
		// Measures load only when both stage and project are known. An empty or null service
		// result also clears the set, so after this block getMeasure is either null or non-empty.
		if(stageVO != null && projectVO != null) {
			List<CostMeasureVO> measureList = findCostMeasureByProjectAndStage(projectVO.getOid(), stageVO.getOid());
			if(measureList != null && measureList.size() > 0) {
				Set mesureLines = new HashSet();
				// The list is copied into a HashSet, so measures that are equal under equals
				// collapse into one.
				for(CostMeasureVO measure : measureList) mesureLines.add(measure);
				gather.setMeasure(mesureLines);
			}else {
				gather.setMeasure(null);
			}
		}else {
			gather.setMeasure(null);
		}
		
		BigDecimal totalCost = BigDecimal.ZERO;
		Set<CostMeasureVO> measures = gather.getMeasure();
		// Lines from all measures are pooled into one HashSet, so a line equal to one already
		// pooled is counted once.
		Collection<CostMeasureLineVO> measureLines = new HashSet<CostMeasureLineVO>();
		if(measures != null && measures.size() > 0) {
			Iterator<CostMeasureVO> iter = measures.iterator();
			while(iter.hasNext()) {
				CostMeasureVO measureVO = iter.next();
				Collection<CostMeasureLineVO> mesureLines = measureVO.getCostMeasureLine();
				if(mesureLines != null) measureLines.addAll(mesureLines);
			}
		}
		
		if(measureLines != null && measureLines.size() > 0) {
			Iterator<CostMeasureLineVO> iter = measureLines.iterator();
			while(iter.hasNext()) {
				CostMeasureLineVO line = iter.next();
				// Lines with oprStatus 3 never enter the total.
				if(line.getOprStatus() == 3) continue;
				if(line.getSubject().getStruId().length() == 4) {
					BigDecimal cost = line.getCost() == null ? BigDecimal.ZERO : line.getCost();
					totalCost = totalCost.add(cost);
				}
			}
		}
		// The total is always set, to 0 when nothing qualified, so the page never reads a null
		// amount after creation.
		gather.setTotalAmt(totalCost);
		return gather;
	}
	
	/**
	 * 更改经手人
	 */
	public void changePerson() {
		setUiEvent(true);
		// Copies the gather person's department onto the gather and returns it to the page as
		// "oid,name" under returnValue. With no gather person nothing changes and an empty string
		// is returned. A person without a department clears the gather's department and also
		// returns an empty string.
		String departInfo = "";
		CostMeasureGatherVO gather = (CostMeasureGatherVO)getValueObject();
		StaffVO staff = gather.getGatherPerson();
		boolean change = false;
		if(staff != null) {
			DepartmentVO depart = staff.getDepartment();
			gather.setDepart(depart);
			if(depart != null) departInfo = new StringBuilder(String.valueOf(depart.getOid())).append(",").append(depart.getName()).toString();
		}
		addInitData("returnValue", departInfo);
	}
	
	/**
	 * 切换测算阶段
	 */
	public void changeStage() throws BfpException {
		// Rebuilds the edit page context before reloading. This action's result is mntInput (see
		// getExecActionResult), so the UI definition, its action list, the constants and the
		// property map are published again.
		MUI mui = getCurrentEditMUI(getMClass());
		addInitData("actionList", getCurrentMActionList(mui, null));
		addInitData("ui", mui);
		setConstantData(getMClass());
		setPropertyMap(getMClass(), "oprValueObject");
		// initialData is rebuilt after its stored entry is cleared. getDefaultStage reads that
		// same entry when the service returns no default stage.
		getBfpActivityContext().put("initialData", null);
		initialData();
		CostMeasureGatherVO gather = (CostMeasureGatherVO)getValueObject();
		MeasuringPhaseVO stageVO = gather.getStage();
		IProjectVO projectVO = gather.getProject();
		// Same reload as in createNewValueObject, but for the stage now chosen on the page; the
		// stage itself is not reset here.
		if(stageVO != null && projectVO != null) {
			List<CostMeasureVO> measureList = findCostMeasureByProjectAndStage(projectVO.getOid(), stageVO.getOid());
			if(measureList != null && measureList.size() > 0) {
				Set mesureLines = new HashSet();
				for(CostMeasureVO measure : measureList) mesureLines.add(measure);
				gather.setMeasure(mesureLines);
			}else {
				gather.setMeasure(null);
			}
		}else {
			gather.setMeasure(null);
		}
		
		BigDecimal totalCost = BigDecimal.ZERO;
		Set<CostMeasureVO> measures = gather.getMeasure();
		Collection<CostMeasureLineVO> measureLines = new HashSet<CostMeasureLineVO>();
		StringBuffer measureList = new StringBuffer();
		if(measures != null && measures.size() > 0) {
			Iterator<CostMeasureVO> iter = measures.iterator();
			while(iter.hasNext()) {
				CostMeasureVO measureVO = iter.next();
				measureList.append(measureVO.getDep().getName()).append("/").append(measureVO.getVoucherID()).append(",");
				Collection<CostMeasureLineVO> mesureLines = measureVO.getCostMeasureLine();
				// A measure's line collection is added without a null check here, so each measure
				// needs a non-null line collection on this path.
				measureLines.addAll(mesureLines);
			}
			measureList.deleteCharAt(measureList.length()-1);
			// measureList is published only when measures exist; with none, this call does not add
			// the key.
			addInitData("measureList", measureList.toString());
		}
		
		if(measureLines != null && measureLines.size() > 0) {
			Iterator<CostMeasureLineVO> iter = measureLines.iterator();
			while(iter.hasNext()) {
				CostMeasureLineVO line = iter.next();
				if(line.getOprStatus() == 3) continue;
				if(line.getSubject().getStruId().length() == 4) {
					BigDecimal cost = line.getCost() == null ? BigDecimal.ZERO : line.getCost();
					totalCost = totalCost.add(cost);
				}
			}
		}
		// The total is stored on the gather and also published formatted. The gather is then
		// enrolled and sent back as oprValueObject, so the page receives the reloaded object.
		gather.setTotalAmt(totalCost);
		addInitData("totalAmtDisplay", new DecimalFormat("###,##0.00").format(totalCost));
		enrollOprValueObject(gather);
		addInitData("oprValueObject", gather);
	}
	
	/**
	 * 项目变化时重新加载目标成本清单
	 */
	public void changeProject() throws BfpException {
		// The superclass handler runs first. The stage and measures are then recalculated from
		// whatever project the gather holds afterwards.
		super.changeProject();
		CostMeasureGatherVO gather = (CostMeasureGatherVO)getValueObject();
		IProjectVO projectVO = gather.getProject();
		// The stage is reset to the new project's default before the measures are reloaded.
		// Without a project the stage is cleared, because getDefaultStage dereferences projectVO.
		gather.setStage(projectVO == null ? null : getDefaultStage(projectVO));
		
		MeasuringPhaseVO stageVO = gather.getStage();
		if(stageVO != null && projectVO != null) {
			List<CostMeasureVO> measureList = findCostMeasureByProjectAndStage(projectVO.getOid(), stageVO.getOid());
			if(measureList != null && measureList.size() > 0) {
				Set mesureLines = new HashSet();
				for(CostMeasureVO measure : measureList) mesureLines.add(measure);
				gather.setMeasure(mesureLines);
			}else {
				gather.setMeasure(null);
			}
		}else {
			gather.setMeasure(null);
		}
		
		BigDecimal totalCost = BigDecimal.ZERO;
		Set<CostMeasureVO> measures = gather.getMeasure();
		Collection<CostMeasureLineVO> measureLines = new HashSet<CostMeasureLineVO>();
		StringBuffer measureList = new StringBuffer();
		if(measures != null && measures.size() > 0) {
			Iterator<CostMeasureVO> iter = measures.iterator();
			while(iter.hasNext()) {
				CostMeasureVO measureVO = iter.next();
				measureList.append(measureVO.getDep().getName()).append("/").append(measureVO.getVoucherID()).append(",");
				Collection<CostMeasureLineVO> mesureLines = measureVO.getCostMeasureLine();
				// Measures with null or empty line collections add nothing here.
				if(mesureLines != null && mesureLines.size() > 0) measureLines.addAll(mesureLines);
			}
			measureList.deleteCharAt(measureList.length()-1);
			addInitData("measureList", measureList.toString());
		}
		
		if(measureLines != null && measureLines.size() > 0) {
			Iterator<CostMeasureLineVO> iter = measureLines.iterator();
			while(iter.hasNext()) {
				CostMeasureLineVO line = iter.next();
				if(line.getOprStatus() == 3) continue;
				if(line.getSubject().getStruId().length() == 4) {
					BigDecimal cost = line.getCost() == null ? BigDecimal.ZERO : line.getCost();
					totalCost = totalCost.add(cost);
				}
			}
		}
		// Publishes the same totalAmtDisplay, measureList and oprValueObject keys as changeStage.
		gather.setTotalAmt(totalCost);
		addInitData("totalAmtDisplay", new DecimalFormat("###,##0.00").format(totalCost));
		enrollOprValueObject(gather);
		addInitData("oprValueObject", gather);
	}
	
	/**
	 * 公司变化时重新加载目标成本清单
	 */
	public void changeCompany() throws BfpException {
		// After the superclass handler, the measures are reloaded for the gather's current project
		// and stage. Unlike changeProject, the stage is kept and not reset to a default.
		super.changeCompany();
		CostMeasureGatherVO gather = (CostMeasureGatherVO)getValueObject();
		MeasuringPhaseVO stageVO = gather.getStage();
		IProjectVO projectVO = gather.getProject();
		if(stageVO != null && projectVO != null) {
			List<CostMeasureVO> measureList = findCostMeasureByProjectAndStage(projectVO.getOid(), stageVO.getOid());
			if(measureList != null && measureList.size() > 0) {
				Set mesureLines = new HashSet();
				for(CostMeasureVO measure : measureList) mesureLines.add(measure);
				gather.setMeasure(mesureLines);
			}else {
				gather.setMeasure(null);
			}
		}else {
			gather.setMeasure(null);
		}
		
		BigDecimal totalCost = BigDecimal.ZERO;
		Set<CostMeasureVO> measures = gather.getMeasure();
		Collection<CostMeasureLineVO> measureLines = new HashSet<CostMeasureLineVO>();
		StringBuffer measureList = new StringBuffer();
		if(measures != null && measures.size() > 0) {
			Iterator<CostMeasureVO> iter = measures.iterator();
			while(iter.hasNext()) {
				CostMeasureVO measureVO = iter.next();
				measureList.append(measureVO.getDep().getName()).append("/").append(measureVO.getVoucherID()).append(",");
				Collection<CostMeasureLineVO> mesureLines = measureVO.getCostMeasureLine();
				// As in changeStage, each measure's line collection must be non-null here.
				measureLines.addAll(mesureLines);
			}
			measureList.deleteCharAt(measureList.length()-1);
			addInitData("measureList", measureList.toString());
		}
		
		if(measureLines != null && measureLines.size() > 0) {
			Iterator<CostMeasureLineVO> iter = measureLines.iterator();
			while(iter.hasNext()) {
				CostMeasureLineVO line = iter.next();
				if(line.getOprStatus() == 3) continue;
				if(line.getSubject().getStruId().length() == 4) {
					BigDecimal cost = line.getCost() == null ? BigDecimal.ZERO : line.getCost();
					totalCost = totalCost.add(cost);
				}
			}
		}
		gather.setTotalAmt(totalCost);
		addInitData("totalAmtDisplay", new DecimalFormat("###,##0.00").format(totalCost));
		enrollOprValueObject(gather);
		addInitData("oprValueObject", gather);
	}
	
	/**
	 * Calls the findCostMeasureByProjectAndStage control service with two String parameters,
	 * project oid first and stage oid second. The result is returned unchecked and may be null or
	 * empty, which each caller tests before use.
	 */
	private List findCostMeasureByProjectAndStage(String project, String stage) throws BfpException {
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(project);
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(stage);
		param.setParamType(String.class);
		paramList.add(param);
		List measureList = (List)InvokeCtrlService("findCostMeasureByProjectAndStage", paramList);
		return measureList;
	}
	
	/**
	 * 查询树型对象视图 - 根据oid查找产品节点
	 * @throws BfpException 
	 */
	public void viewSubjectDetail() throws BfpException {
		// Looks up, in the project's latest structure, the product-structure line whose oid is the
		// request's oid, and publishes its oid and name. With no project, no structure, no oid or
		// no match, both values are empty strings.
		String oid = getParameter("oid");
		CostMeasureGatherVO gather = (CostMeasureGatherVO)getValueObject();
		ProductStructLineVO structLineVO = null;
		String productId = "";
		String productName = "";
		
		if(gather.getProject() != null) {
			ProductStructVO struct = getLatestProductStruct(gather.getProject().getOid());
			// getLineVOByOid skips lines with oprStatus 3, so such a line counts as not found.
			ProductStructLineVO lineVO = (struct == null || oid == null) ? null : (ProductStructLineVO)getLineVOByOid(struct.getProductStructLine(), oid);
			if(lineVO != null) {
				productId = lineVO.getOid();
				productName = lineVO.getName();
			}
		}
		addInitData("productId", productId);
		addInitData("productName", productName);
	}
	
	/**
	 * 查询树型对象视图 - 根据oid查找目标成本明细及其成本科目
	 */
	public void viewProductDetail() {
		// Pools the lines of all measures and publishes the oid and subject name of the line whose
		// oid equals the request's oid. A null oid matches nothing, and both values then stay
		// empty.
		String oid = getParameter("oid");
		CostMeasureGatherVO gather = (CostMeasureGatherVO)getValueObject();
		Set<CostMeasureVO> measures = gather.getMeasure();
		Collection<CostMeasureLineVO> measureLines = new HashSet<CostMeasureLineVO>();
		if(measures != null && measures.size() > 0) {
			Iterator<CostMeasureVO> iter = measures.iterator();
			while(iter.hasNext()) {
				CostMeasureVO measureVO = iter.next();
				Collection<CostMeasureLineVO> mesureLines = measureVO.getCostMeasureLine();
				if(mesureLines != null && mesureLines.size() > 0) measureLines.addAll(mesureLines);
			}
		}
		
		String measureLineId = "";
		String subjectName = "";
		if(measureLines != null && measureLines.size() > 0) {
			Iterator<CostMeasureLineVO> iter = measureLines.iterator();
			while(iter.hasNext()) {
				CostMeasureLineVO measureLine = iter.next();
				if(measureLine.getOprStatus() == 3) continue;
				// The loop does not stop at a match, so if several pooled lines share the oid, the
				// last one iterated wins. Each pooled line needs a non-null oid.
				if(measureLine.getOid().equals(oid)) {
					ProjectAccountLineVO accountLine = measureLine.getSubject();
					measureLineId = measureLine.getOid();
					// A line without a subject still yields its oid, with an empty subject name.
					if(accountLine != null) subjectName = accountLine.getName();
				}
			}
		}
		addInitData("subjectName", subjectName);
		addInitData("measureLineId", measureLineId);
	}
	
	/**
	 * 查询当前目标成本表分摊树 -科目视图
	 * @throws BfpException 
	 */
	public void initSubjectList() throws BfpException {
		// Builds the subject-view tree JSON from all measures of the gather. Pooled lines become
		// rows, a footer carries the top-level sums, and the pooled lines are kept for
		// exportToExcel.
		StringBuffer handlers = new StringBuffer();
		StringBuffer treeJson = new StringBuffer();
		
		CostMeasureGatherVO gather = (CostMeasureGatherVO)getValueObject();
		if(gather.getProject() != null) {
			Set<CostMeasureVO> measures = gather.getMeasure();
			// Lines are pooled in a HashSet. Leaf lines go in as they are; non-leaf subjects are
			// merged per subject oid as the comment below describes.
			Collection<CostMeasureLineVO> measureLines = new HashSet<CostMeasureLineVO>();
			if(measures != null && measures.size() > 0) {
				Iterator<CostMeasureVO> iter = measures.iterator();
				while(iter.hasNext()) {
					CostMeasureVO measureVO = iter.next();
					Collection<CostMeasureLineVO> mesureLines = measureVO.getCostMeasureLine();
					if(mesureLines != null && mesureLines.size() > 0) {
						Iterator<CostMeasureLineVO> iters = mesureLines.iterator();
						while(iters.hasNext()) {
							CostMeasureLineVO lineVO = iters.next();
							ProjectAccountLineVO accountLineVO = lineVO.getSubject();
							// Leaf subjects are kept one per line. A non-leaf subject that appears
							// in several measures is merged into the first line already collected
							// for the same subject oid: its cost, count and unShareAmt are added
							// onto that line, a copy of the stored VO, so the stored lines keep their
							// amounts. If accountLineVO is null, the match test dereferences it and fails.
							if(accountLineVO != null && accountLineVO.isLeaf()) {
								measureLines.add(lineVO);
							}else {
								CostMeasureLineVO measureLvo = null;
								if(measureLines.size() > 0) {
									Iterator<CostMeasureLineVO> liter = measureLines.iterator();
									while(liter.hasNext()) {
										CostMeasureLineVO cmlvo = liter.next();
										if(cmlvo.getSubject() != null && !cmlvo.getSubject().isLeaf() 
												&& cmlvo.getSubject().getOid().equals(accountLineVO.getOid())) {
											measureLvo = cmlvo;
											break;
										}
									}
								}
								// For example, measure A holds non-leaf subject S with cost 100,
								// count 2 and unShareAmt 10, and measure B holds S with cost 50,
								// count 1 and unShareAmt 0. A's line is cloned first and B's
								// values are added to it, giving one row for S with 150, 3 and 10.
								// Null amounts count as zero.
								if(measureLvo != null) {
									BigDecimal unshareAmt = measureLvo.getUnShareAmt() == null ? BigDecimal.ZERO : measureLvo.getUnShareAmt();
									BigDecimal count = measureLvo.getCount() == null ? BigDecimal.ZERO : measureLvo.getCount();
									BigDecimal cost = measureLvo.getCost() == null ? BigDecimal.ZERO : measureLvo.getCost();
									BigDecimal tempunshareAmt = lineVO.getUnShareAmt() == null ? BigDecimal.ZERO : lineVO.getUnShareAmt();
									BigDecimal tempcount = lineVO.getCount() == null ? BigDecimal.ZERO : lineVO.getCount();
									BigDecimal tempcost = lineVO.getCost() == null ? BigDecimal.ZERO : lineVO.getCost();
									unshareAmt = unshareAmt.add(tempunshareAmt);
									count = count.add(tempcount);
									cost = cost.add(tempcost);
									
									measureLvo.setCost(cost);
									measureLvo.setCount(count);
									measureLvo.setUnShareAmt(unshareAmt);
								}else {
									try {
										// The clone, not the stored line, becomes the merge target
										// for later lines; a clone failure is rethrown as
										// BfpException.
										measureLines.add((CostMeasureLineVO) lineVO.clone());
									} catch (CloneNotSupportedException e) {
										throw new BfpException(e.getMessage(), e);
									}
								}
							}
						}
					}
				}
			}
			
			if(measureLines != null && measureLines.size() > 0) {
				// Starts the recursion at the top level: an empty struId selects four-character
				// subjects, and an empty parent oid leaves those rows without _parentId.
				parseSubjectLineHtml(handlers, measureLines, "", "");
				// The row list is cut at the last comma that parseSubjectLineHtml left after each
				// node. If handlers is empty, which happens when every collected line has
				// oprStatus 3 or when there are no 4-character top-level subjects, the row list
				// stays empty.
				treeJson.append("{\"total\":").append(measureLines.size()).append(",\"rows\":[")
							.append(handlers.toString().substring(0, Math.max(0, handlers.toString().lastIndexOf(",")))).append("],");
				// Stored in the activity context so exportToExcel exports these merged lines. It
				// is refreshed only when a project with at least one pooled line is present;
				// otherwise an earlier value stays.
				getBfpActivityContext().put("measureLines", measureLines);
				treeJson.append(parseSubjectFooter(measureLines));
				treeJson.append("}");
			}else {
				// Empty result with a zero footer when the gather has no pooled lines. Its shape
				// matches the populated case, so the grid receives total, rows and footer either
				// way.
				treeJson = treeJson.append("{\"total\":0,\"rows\":[],\"footer\":[{\"code\":\"合计\",\"cost\":\"0.00\",\"productUnShare\":\"0.00\",\"iconCls\":\"icon-sum\"}]}");
			}
		}else {
			treeJson = treeJson.append("{\"total\":0,\"rows\":[],\"footer\":[{\"code\":\"合计\",\"cost\":\"0.00\",\"productUnShare\":\"0.00\",\"iconCls\":\"icon-sum\"}]}");
		}
		
		try {
			HttpServletResponse rep = getResponse();
			// The JSON is sent with a text/html content type in GBK. A failed write is only
			// printed, so no exception reaches the caller.
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().print(treeJson.toString());
		}catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Sums cost and unShareAmt over top-level lines (four-character subject struId) that are not
	 * oprStatus 3, and renders the footer row. setScale(2) has no rounding mode here, so 12.5
	 * becomes "12.50", but a sum with more than two decimals throws ArithmeticException.
	 */
	private String parseSubjectFooter(Collection lines) {
		StringBuffer buffer = new StringBuffer();
		BigDecimal totalCost = BigDecimal.ZERO;
		BigDecimal totalUnshare = BigDecimal.ZERO;
		
		if(lines != null && lines.size() > 0) {
			Iterator iter = lines.iterator();
			while(iter.hasNext()) {
				CostMeasureLineVO line = (CostMeasureLineVO)iter.next();
				if(line.getOprStatus() == 3) continue;
				if(line.getSubject().getStruId().length() == 4) {
					BigDecimal cost = line.getCost() == null ? BigDecimal.ZERO : line.getCost();
					BigDecimal unShareAmt = line.getUnShareAmt() == null ? BigDecimal.ZERO : line.getUnShareAmt();
					totalCost = totalCost.add(cost);
					totalUnshare= totalUnshare.add(unShareAmt);
				}
			}
		}
		
		buffer.append(new StringBuilder("\"footer\":[{\"code\":\"合计\",\"cost\":\"").append(totalCost.setScale(2)).append("\"").toString())
					.append(new StringBuilder(",\"productUnShare\":\"").append(totalUnshare.setScale(2)).append("\"").toString())
					.append(",\"iconCls\":\"icon-sum\"}]");
		return buffer.toString();
	}
	
	
	/**
	 * Emits one level of the subject tree and recurses depth-first, so rows come out as a flat
	 * pre-order list. For example, 0001 comes first, then its child 00010001 with _parentId set to
	 * 0001's line oid, then 0002. Each row ends with a comma that the caller trims.
	 */
	private void parseSubjectLineHtml(StringBuffer handlers, Collection<CostMeasureLineVO> lines, String struId, String parentOid) throws BfpException {
		List<CostMeasureLineVO> list = findSubjectShareLineNextLayer(lines, struId);
		// Siblings are ordered by subject struId in plain string order.
		list = sortTreeDatas(list, new Comparator<CostMeasureLineVO>() {
			@Override
			public int compare(CostMeasureLineVO o1, CostMeasureLineVO o2) {
				return o1.getSubject().getStruId().compareTo(o2.getSubject().getStruId());
			}
			
		});
		// An empty level ends this branch of the recursion.
		if(list == null || list.size() <= 0) return;
		for(CostMeasureLineVO measure : list) {
			StringBuilder node = new StringBuilder();
			BigDecimal cost = measure.getCost() == null ? BigDecimal.ZERO : measure.getCost();
			BigDecimal costTax = measure.getCostTax() == null ? BigDecimal.ZERO : measure.getCostTax();
			BigDecimal sumRate = measure.getSumRate() == null ? BigDecimal.ZERO : measure.getSumRate();
			BigDecimal productUnShare = measure.getUnShareAmt() == null ? BigDecimal.ZERO : measure.getUnShareAmt();
			// The already-shared amount is cost minus the unshared part, e.g. 100 - 30 = 70.
			BigDecimal alreadyShare = cost.subtract(productUnShare);
			BigDecimal count = measure.getCount() == null ? BigDecimal.ZERO : measure.getCount();
			BigDecimal price = BigDecimal.ZERO;
			// Unit price is cost over count, rounded half-up to two decimals, e.g. 100 / 3 =
			// 33.33. A zero count leaves the price at 0.
			if(count.compareTo(BigDecimal.ZERO) != 0) price = cost.divide(count, 2, RoundingMode.HALF_UP);
			
			node.append("{\"id\":\"").append(measure.getOid()).append("\",");
			node.append("\"struId\":\"").append(measure.getSubject().getStruId() == null ? "" : measure.getSubject().getStruId()).append("\",");
			node.append("\"code\":\"").append(measure.getSubject().getCode() == null ? "" : measure.getSubject().getCode()).append("\",");
			// Only the name goes through string2Json; struId and code are written as they are.
			node.append("\"name\":\"").append(measure.getSubject().getName() == null ? "" : StringUtils.string2Json(measure.getSubject().getName())).append("\",");
			node.append("\"leaf\":\"").append(measure.getSubject().isLeaf()).append("\",");
			node.append("\"cost\":\"").append(cost.setScale(2)).append("\",");
			node.append("\"costTax\":\"").append(costTax.setScale(2)).append("\",");
			node.append("\"alreadyShare\":\"").append(alreadyShare.setScale(2)).append("\",");
			
			ProjectAccountLineVO accountLine = measure.getSubject();
			// Count, rate, price, unit and apportion type are written only for leaf subjects;
			// sumRate keeps six decimals.
			if(accountLine != null && accountLine.isLeaf()) {
				node.append("\"count\":\"").append(count.setScale(2)).append("\",");
				node.append("\"sumRate\":\"").append(sumRate.setScale(6)).append("\",");
				node.append("\"price\":\"").append(price.setScale(2)).append("\",");
				node.append("\"unit\":\"").append(measure.getUnit() == null ? "" : measure.getUnit()).append("\",");
				// An apportion type of -1 is written as an empty string, while the display name is
				// taken from ApportionTypeCon for any value.
				node.append("\"apportionType\":\"").append(measure.getSubject().getApportionType() == -1 ? "" : measure.getSubject().getApportionType()).append("\",");
				node.append("\"apportionTypeName\":\"").append(ApportionTypeCon.getEnumString(measure.getSubject().getApportionType())).append("\",");
			}
			
			// Top-level rows, which have an empty parent oid, get no _parentId. Both branches
			// close the object, with productUnShare as the last shared field.
			if(!parentOid.equals("")) {
				node.append("\"productUnShare\":\"").append(productUnShare.setScale(2)).append("\",");
				node.append("\"_parentId\":\"").append(parentOid).append("\"}");
			}else {
				node.append("\"productUnShare\":\"").append(productUnShare.setScale(2)).append("\"}");
			}
			handlers.append(node.toString()).append(",");
			
			// Non-leaf subjects recurse over the same pooled lines, with their own struId as the
			// prefix and their line oid as the parent.
			if(!measure.getSubject().isLeaf()) {
				parseSubjectLineHtml(handlers, lines, measure.getSubject().getStruId(), measure.getOid());
			}
		}
	}
	/******************* 科目视图树 end ******************/
	
	
	/******************* 分摊复合类树 start **************/
	public void initComflexProductList() throws BfpException {
		// Builds the product-structure tree JSON for the gather's project. Every line of every
		// measure is gathered into a list, each structure node gets the amounts split onto it, and
		// a footer sums leaf-product amounts.
		StringBuffer handlers = new StringBuffer();
		StringBuffer treeJson = new StringBuffer();
		
		CostMeasureGatherVO gather = (CostMeasureGatherVO)getValueObject();
		if(gather.getProject() != null) {
			Set<CostMeasureVO> measures = gather.getMeasure();
			if(measures != null && measures.size() > 0) {
				ProductStructVO struct = getLatestProductStruct(gather.getProject().getOid());
				
				if(struct != null) {
					Collection<ProductStructLineVO> structLines = struct.getProductStructLine();
					if(structLines != null && structLines.size() > 0) {
						// The ArrayList keeps every line, including duplicates and lines with
						// oprStatus 3; the split lines' own status is checked later.
						List<CostMeasureLineVO> measureList = new ArrayList<CostMeasureLineVO>();
						Iterator<CostMeasureVO> iter = measures.iterator();
						while(iter.hasNext()) {
							CostMeasureVO measureVO = iter.next();
							Collection<CostMeasureLineVO> mesureLines = measureVO.getCostMeasureLine();
							if(mesureLines != null && mesureLines.size() > 0) {
								Iterator<CostMeasureLineVO> miter = mesureLines.iterator();
								while(miter.hasNext()) {
									CostMeasureLineVO lineVO = miter.next();
									measureList.add(lineVO);
								}
							}
						}
						
						// Recursion starts at the four-character structure nodes, with no parent.
						parseProductLineHtml(handlers, measureList, structLines, "", "");
						
						// total counts all structure lines of the latest version, including any
						// that the row builder skips for oprStatus 3.
						treeJson.append("{\"total\":").append(structLines.size()).append(",\"rows\":[")
						.append(handlers.toString().substring(0, handlers.toString().lastIndexOf(","))).append("],");
						
						treeJson.append(parseProductFooter(measureList));
						treeJson.append("}");
					}else {
						treeJson = treeJson.append("{\"total\":0,\"rows\":[],\"footer\":[{\"name\":\"合计\",\"cost\":\"0.00\",\"count\":\"0.00\",\"iconCls\":\"icon-sum\"}]}");
					}
				}else {
					treeJson = treeJson.append("{\"total\":0,\"rows\":[],\"footer\":[{\"name\":\"合计\",\"cost\":\"0.00\",\"count\":\"0.00\",\"iconCls\":\"icon-sum\"}]}");
				}
				
			}else {
				treeJson = treeJson.append("{\"total\":0,\"rows\":[],\"footer\":[{\"name\":\"合计\",\"cost\":\"0.00\",\"count\":\"0.00\",\"iconCls\":\"icon-sum\"}]}");
			}
		}else {
			treeJson = treeJson.append("{\"total\":0,\"rows\":[],\"footer\":[{\"name\":\"合计\",\"cost\":\"0.00\",\"count\":\"0.00\",\"iconCls\":\"icon-sum\"}]}");
		}
		
		try {
			HttpServletResponse rep = getResponse();
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().println(treeJson.toString());
		}catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Emits one level of the product tree, then recurses into non-leaf nodes. A node's cost, count
	 * and costTax are the sums of all split lines, across every measure line, whose product oid
	 * equals that node's oid. Amounts split onto child nodes are not rolled up into the parent.
	 */
	private void parseProductLineHtml(StringBuffer handlers, List<CostMeasureLineVO> measureList, Collection<ProductStructLineVO> lines, String struId, String parentOid) throws BfpException {
		List<ISimpleTreeVO> list = findNextLayerLines(lines, struId);
		// Siblings are sorted by struId in string order.
		list = sortTreeDatas(list, new Comparator() {
			public int compare(Object o1, Object o2) {
				return ((ISimpleTreeVO)o1).getStruId().compareTo(((ISimpleTreeVO)o2).getStruId());
			}
			
		});
		if(list == null || list.size() <= 0) return;
		
		for(ISimpleTreeVO gavo : list) {
			ProductStructLineVO structLine = (ProductStructLineVO)gavo;
			StringBuilder node = new StringBuilder();
			BigDecimal costs = BigDecimal.ZERO;
			BigDecimal costTax = BigDecimal.ZERO;
			BigDecimal counts = BigDecimal.ZERO;
			BigDecimal price = BigDecimal.ZERO;
			for(CostMeasureLineVO measureLine : measureList) {
				Collection<CostSubjectProductLineVO> products = measureLine.getCostSubjectProductLine();
				// Measure lines without split lines are skipped, and split lines with oprStatus 3
				// or with no product do not count.
				if(products == null || products.size() <= 0) continue;
				Iterator<CostSubjectProductLineVO> iter = products.iterator();
				while(iter.hasNext()) {
					CostSubjectProductLineVO lineVO = iter.next();
					if(lineVO.getOprStatus() == 3) continue;
					
					if(lineVO.getProduct() == null || !lineVO.getProduct().getOid().equals(structLine.getOid())) continue;
					
					BigDecimal amount = lineVO.getCost() == null ? BigDecimal.ZERO : lineVO.getCost();
					BigDecimal count = lineVO.getCount() == null ? BigDecimal.ZERO : lineVO.getCount();
					BigDecimal costT = lineVO.getCostTax() == null ? BigDecimal.ZERO : lineVO.getCostTax();
					costs = costs.add(amount);
					counts = counts.add(count);
					costTax = costTax.add(costT);
				}
			}
			// Price is cost over count, two decimals, half-up; a zero count gives 0.
			if(counts.compareTo(BigDecimal.ZERO) != 0) price = costs.divide(counts, 2, RoundingMode.HALF_UP);
			
			// The area codes follow getArea: 1 building, 2 occupied, 3 saleable, 4 usable. Missing
			// areas read as 0.
			BigDecimal buidArea = getArea(structLine, (short) 1);
			BigDecimal buidUnit = BigDecimal.ZERO;
			BigDecimal saleArea = getArea(structLine, (short) 3);
			BigDecimal saleUnit = BigDecimal.ZERO;
			BigDecimal usableArea = getArea(structLine, (short) 4);
			BigDecimal occupyArea = getArea(structLine, (short) 2);
			// Cost per area: for example, cost 1000 over building area 250 gives 4.00. A zero area
			// leaves the unit cost at 0.
			if(buidArea.compareTo(BigDecimal.ZERO) != 0) buidUnit = costs.divide(buidArea, 2, RoundingMode.HALF_UP);
			if(saleArea.compareTo(BigDecimal.ZERO) != 0) saleUnit = costs.divide(saleArea, 2, RoundingMode.HALF_UP);
			
			node.append("{\"id\":\"").append(structLine.getOid()).append("\",");
			node.append("\"struId\":\"").append(structLine.getStruId() == null ? "" : structLine.getStruId()).append("\",");
			node.append("\"name\":\"").append(structLine.getName() == null ? "" : StringUtils.string2Json(structLine.getName())).append("\",");
			node.append("\"cost\":\"").append(costs.setScale(2)).append("\",");
			node.append("\"costTax\":\"").append(costTax.setScale(2)).append("\",");
			node.append("\"leaf\":\"").append(structLine.isLeaf()).append("\",");
			node.append("\"count\":\"").append(counts.setScale(2)).append("\",");
			node.append("\"buildArea\":\"").append(buidArea.setScale(2)).append("\",");
			node.append("\"buildUnit\":\"").append(buidUnit.setScale(2)).append("\",");
			node.append("\"saleArea\":\"").append(saleArea.setScale(2)).append("\",");
			node.append("\"saleUnit\":\"").append(saleUnit.setScale(2)).append("\",");
			node.append("\"usableArea\":\"").append(usableArea.setScale(2)).append("\",");
			node.append("\"occupyArea\":\"").append(occupyArea.setScale(2)).append("\",");
			
			// Only rows below the top level carry _parentId, set to the parent node's oid.
			if(!parentOid.equals("")) {
				node.append("\"price\":\"").append(price.setScale(2)).append("\",");
				node.append("\"_parentId\":\"").append(parentOid).append("\"}");
			}else {
				node.append("\"price\":\"").append(price.setScale(2)).append("\"}");
			}
			handlers.append(node.toString()).append(",");
			// The recursive call passes this node's struId as the prefix for the next level and
			// its oid as the parent.
			if(!structLine.isLeaf()) {
				parseProductLineHtml(handlers, measureList, lines, structLine.getStruId(), structLine.getOid());
			}
		}
	}
	
	/**
	 * 复合类 - 查询选中的产品节点可分摊到的成本科目的成本
	 * @throws BfpException 
	 */
	public void initViewComflexSubjectList() throws BfpException {
		// Builds the subject tree for one product node, named by the request's product parameter.
		// Subjects are taken from all measure lines, and each row shows the cost split onto that
		// product, or onto its leaf descendants when the product is not a leaf.
		StringBuffer handlers = new StringBuffer();
		StringBuffer treeJson = new StringBuffer();
		
		CostMeasureGatherVO gather = (CostMeasureGatherVO)getValueObject();
		String product = getParameter("product");
		ProductStructLineVO structLineVO = null;
		if(gather.getProject() != null) {
			Set<CostMeasureVO> measures = gather.getMeasure();
			Collection<ProjectAccountLineVO> accountLines = new HashSet<ProjectAccountLineVO>();
			List<CostMeasureLineVO> measureList = new ArrayList<CostMeasureLineVO>();
			if(measures != null && measures.size() > 0) {
				Iterator<CostMeasureVO> iter = measures.iterator();
				while(iter.hasNext()) {
					CostMeasureVO measureVO = iter.next();
					Collection<CostMeasureLineVO> mesureLines = measureVO.getCostMeasureLine();
					// Each measure needs a non-null line collection here, because this loop has no
					// null check.
					Iterator<CostMeasureLineVO> miter = mesureLines.iterator();
					while(miter.hasNext()) {
						CostMeasureLineVO lineVO = miter.next();
						// Subjects are pooled in a HashSet, so a subject used by several measure
						// lines gives one tree node.
						accountLines.add(lineVO.getSubject());
						measureList.add(lineVO);
					}
				}
			}
			
			ProductStructVO structVO = getLatestProductStruct(gather.getProject().getOid());
			if(structVO != null) {
				Collection<ProductStructLineVO> productLines = structVO.getProductStructLine();
				// The product is looked up among structure lines that are not oprStatus 3. When it
				// is not found, the empty result with a zero footer is returned.
				structLineVO = (ProductStructLineVO)getLineVOByOid(productLines, product);
				if(accountLines != null && accountLines.size() > 0 && structLineVO != null) {
					parseViewSubjectLineByProductHtml(handlers, measureList, structLineVO, accountLines, "", "");
					// total is the count of distinct subjects.
					treeJson.append("{\"total\":").append(accountLines.size()).append(",\"rows\":[")
						.append(handlers.toString().substring(0, handlers.toString().lastIndexOf(","))).append("],");
					treeJson.append(parseViewSubjectFooter(measureList, structLineVO));
					treeJson.append("}");
				}else {
					treeJson = treeJson.append("{\"total\":0,\"rows\":[],\"footer\":[{\"code\":\"合计\",\"cost\":\"0.00\",\"iconCls\":\"icon-sum\"}]}");
				}
			}else {
				treeJson = treeJson.append("{\"total\":0,\"rows\":[],\"footer\":[{\"code\":\"合计\",\"cost\":\"0.00\",\"iconCls\":\"icon-sum\"}]}");
			}
		}else {
			treeJson = treeJson.append("{\"total\":0,\"rows\":[],\"footer\":[{\"code\":\"合计\",\"cost\":\"0.00\",\"iconCls\":\"icon-sum\"}]}");
		}
		
		try {
			HttpServletResponse rep = getResponse();
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().print(treeJson.toString());
		}catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	
	
	/**
	 * Emits one level of the subject tree for a fixed product and recurses into non-leaf subjects.
	 * Leaf subjects take split lines that carry their own subject oid. Non-leaf subjects take
	 * split lines whose leaf subject struId starts with theirs. In both cases a leaf product
	 * matches by oid, and a non-leaf product matches its leaf descendants by struId prefix.
	 */
	private void parseViewSubjectLineByProductHtml(StringBuffer handlers, List<CostMeasureLineVO> measureList, ProductStructLineVO product, Collection<ProjectAccountLineVO> lines, String struId, String parentOid) throws BfpException {
		List<ISimpleTreeVO> list = findNextLayerLines(lines, struId);
		list = sortTreeDatas(list, new Comparator() {
			public int compare(Object o1, Object o2) {
				return ((ISimpleTreeVO)o1).getStruId().compareTo(((ISimpleTreeVO)o2).getStruId());
			}
			
		});
		if(list == null || list.size() <= 0) return;
		
		for(ISimpleTreeVO gavo : list) {
			ProjectAccountLineVO accountLine = (ProjectAccountLineVO)gavo;
			StringBuilder node = new StringBuilder();
			BigDecimal costs = BigDecimal.ZERO;
			BigDecimal counts = BigDecimal.ZERO;
			BigDecimal price = BigDecimal.ZERO;
			// unit is taken only for leaf subjects, from the last measure line that matched.
			MeasureUnitVO unit = null;
			if(accountLine.isLeaf()) {
				for(CostMeasureLineVO measureLine : measureList) {
					Collection<CostSubjectProductLineVO> products = measureLine.getCostSubjectProductLine();
					if(products == null || products.size() <= 0) continue;
					Iterator<CostSubjectProductLineVO> iter = products.iterator();
					while(iter.hasNext()) {
						CostSubjectProductLineVO lineVO = iter.next();
						if(lineVO.getOprStatus() == 3) continue;
						// For a leaf product, the first matching split line of each measure line
						// is added to costs and counts, and the inner loop then breaks, so matches
						// from several measure lines are summed. For a non-leaf product, amounts
						// are summed over every leaf product beneath it, found by struId prefix;
						// the product itself is excluded.
						if(product.isLeaf()) {
							if(lineVO.getSubject() != null && lineVO.getSubject().getOid().equals(accountLine.getOid()) 
									&& lineVO.getProduct() != null && lineVO.getProduct().getOid().equals(product.getOid())) {
								costs = costs.add(lineVO.getCost() == null ? BigDecimal.ZERO : lineVO.getCost());
								counts = counts.add(lineVO.getCount() == null ? BigDecimal.ZERO : lineVO.getCount());
								unit = measureLine.getUnit();
								break;
							}
						}else {
							ProductStructLineVO productLine = lineVO.getProduct();
							if((lineVO.getSubject() != null && lineVO.getSubject().getOid().equals(accountLine.getOid())
									&& productLine != null && !productLine.getOid().equals(product.getOid())
									&& productLine.getStruId().startsWith(product.getStruId())
									&& productLine.isLeaf())) {
								costs = costs.add(lineVO.getCost() == null ? BigDecimal.ZERO : lineVO.getCost());
								counts = counts.add(lineVO.getCount() == null ? BigDecimal.ZERO : lineVO.getCount());
								unit = measureLine.getUnit();
							}
						}
					}
				}
			}else {
				// For a non-leaf subject, this sums split lines whose subject is a leaf under it
				// by struId prefix. For example, for subject 0001 and leaf product P, split lines
				// on 00010001 (cost 40) and 00010002 (cost 60) for P give 100. Every match counts
				// here; there is no break per measure line.
				for(CostMeasureLineVO measureLine : measureList) {
					Collection<CostSubjectProductLineVO> products = measureLine.getCostSubjectProductLine();
					if(products == null || products.size() <= 0) continue;
					Iterator<CostSubjectProductLineVO> iter = products.iterator();
					while(iter.hasNext()) {
						CostSubjectProductLineVO lineVO = iter.next();
						if(lineVO.getOprStatus() == 3) continue;
						ProjectAccountLineVO subject = lineVO.getSubject();
						ProductStructLineVO productLine = lineVO.getProduct();
						if(product.isLeaf()) {
							if(subject != null && subject.isLeaf() && subject.getStruId().startsWith(accountLine.getStruId())
									&& productLine != null && productLine.getOid().equals(product.getOid())) {
								costs = costs.add(lineVO.getCost() == null ? BigDecimal.ZERO : lineVO.getCost());
								counts = counts.add(lineVO.getCount() == null ? BigDecimal.ZERO : lineVO.getCount());
							}
						}else {
							if(subject != null && subject.isLeaf() && subject.getStruId().startsWith(accountLine.getStruId())
									&& productLine != null && !productLine.getOid().equals(product.getOid())
									&& productLine.getStruId().startsWith(product.getStruId())
									&& productLine.isLeaf()) {
								costs = costs.add(lineVO.getCost() == null ? BigDecimal.ZERO : lineVO.getCost());
								counts = counts.add(lineVO.getCount() == null ? BigDecimal.ZERO : lineVO.getCount());
							}
						}
					}
				}
			}
			if(counts.compareTo(BigDecimal.ZERO) != 0) price = costs.divide(counts, 2, RoundingMode.HALF_UP);
			
			// Areas come from the selected product, not from the subject, so every row divides by
			// the same areas. For example, building area 200 and cost 1000 give 5.00.
			BigDecimal buidArea = getArea(product, (short) 1);
			BigDecimal buidUnit = BigDecimal.ZERO;
			BigDecimal saleArea = getArea(product, (short) 3);
			BigDecimal saleUnit = BigDecimal.ZERO;
			if(buidArea.compareTo(BigDecimal.ZERO) != 0) buidUnit = costs.divide(buidArea, 2, RoundingMode.HALF_UP);
			if(saleArea.compareTo(BigDecimal.ZERO) != 0) saleUnit = costs.divide(saleArea, 2, RoundingMode.HALF_UP);
			
			node.append("{\"id\":\"").append(accountLine.getOid()).append("\",");
			node.append("\"struId\":\"").append(accountLine.getStruId() == null ? "" : accountLine.getStruId()).append("\",");
			node.append("\"code\":\"").append(accountLine.getCode() == null ? "" : accountLine.getCode()).append("\",");
			node.append("\"name\":\"").append(accountLine.getName() == null ? "" : StringUtils.string2Json(accountLine.getName())).append("\",");
			node.append("\"cost\":\"").append(costs.setScale(2)).append("\",");
			node.append("\"count\":\"").append(counts.setScale(2)).append("\",");
			node.append("\"buildArea\":\"").append(buidArea.setScale(2)).append("\",");
			node.append("\"buildUnit\":\"").append(buidUnit.setScale(2)).append("\",");
			node.append("\"saleArea\":\"").append(saleArea.setScale(2)).append("\",");
			node.append("\"saleUnit\":\"").append(saleUnit.setScale(2)).append("\",");
			
			// The unit is written only for leaf subjects. It shows the unit's name, or is empty
			// when nothing matched.
			if(accountLine != null && accountLine.isLeaf()) node.append("\"unit\":\"").append(unit == null ? "" : unit.getName()).append("\",");
			
			if(!parentOid.equals("")) {
				node.append("\"price\":\"").append(price.setScale(2)).append("\",");
				node.append("\"_parentId\":\"").append(parentOid).append("\"}");
			}else {
				node.append("\"price\":\"").append(price.setScale(2)).append("\"}");
			}
			handlers.append(node.toString()).append(",");
			
			// The recursion keeps the same product and subject pool and narrows by this subject's
			// struId.
			if(!accountLine.isLeaf()) {
				parseViewSubjectLineByProductHtml(handlers, measureList, product, lines, accountLine.getStruId(), accountLine.getOid());
			}
		}
	}
	
	/**
	 * Sums cost over all split lines that sit on a leaf subject and either on the selected
	 * product, when it is a leaf, or on its leaf descendants otherwise. Each split line that is
	 * not oprStatus 3 must carry a subject. The footer holds the cost sum.
	 */
	private String parseViewSubjectFooter(List<CostMeasureLineVO> measureList, ProductStructLineVO product) {
		StringBuffer buffer = new StringBuffer();
		BigDecimal costs = BigDecimal.ZERO;
		BigDecimal counts = BigDecimal.ZERO;
		
		for(CostMeasureLineVO measureLine : measureList) {
			Collection<CostSubjectProductLineVO> products = measureLine.getCostSubjectProductLine();
			if(products == null || products.size() <= 0) continue;
			Iterator<CostSubjectProductLineVO> iter = products.iterator();
			while(iter.hasNext()) {
				CostSubjectProductLineVO lineVO = iter.next();
				if(lineVO.getOprStatus() == 3) continue;
				ProductStructLineVO structLine = lineVO.getProduct();
				ProjectAccountLineVO accountLine = lineVO.getSubject();
				
				if(product.isLeaf()) {
					// For a leaf product, only split lines whose product is that same leaf and
					// whose subject is a leaf count.
					if(!accountLine.isLeaf() || structLine == null || !structLine.getOid().equals(product.getOid())
							|| !structLine.isLeaf()) continue;
					
					BigDecimal amount = lineVO.getCost() == null ? BigDecimal.ZERO : lineVO.getCost();
					BigDecimal count = lineVO.getCount() == null ? BigDecimal.ZERO : lineVO.getCount();
					costs = costs.add(amount);
					counts = counts.add(count);
				}else {
					// For a non-leaf product, the product itself is excluded and only leaf
					// products whose struId starts with its struId count. For example, product
					// 0002 takes 00020001 and 00020002 but not 0003.
					if(!accountLine.isLeaf() || structLine == null || structLine.getOid().equals(product.getOid())
							|| !structLine.getStruId().startsWith(product.getStruId()) || !structLine.isLeaf()) continue;
					
					BigDecimal amount = lineVO.getCost() == null ? BigDecimal.ZERO : lineVO.getCost();
					BigDecimal count = lineVO.getCount() == null ? BigDecimal.ZERO : lineVO.getCount();
					costs = costs.add(amount);
					counts = counts.add(count);
				}
			}
		}
		
		buffer.append(new StringBuilder("\"footer\":[{\"code\":\"合计\",\"cost\":\"").append(costs.setScale(2)).append("\"").toString())
			.append(",\"iconCls\":\"icon-sum\"}]");
		return buffer.toString();
	}
	
	/**
	 * 表体视图 - 查询树型结构 - 选中成本科目查询可分摊的产品节点成本
	 * @throws BfpException 
	 */
	public void initViewProductList() throws BfpException {
		// Builds the product tree for one subject row. The request's parent parameter names a
		// measure line oid, and each product node shows the amounts split onto it from that line,
		// or from the leaf lines under it when the line's subject is not a leaf.
		StringBuffer handlers = new StringBuffer();
		StringBuffer treeJson = new StringBuffer();
		
		CostMeasureGatherVO gather = (CostMeasureGatherVO)getValueObject();
		// A missing parent parameter is treated as empty, which returns the empty result.
		String parent = getParameter("parent") == null ? "" : getParameter("parent");
		if(!parent.equals("") && gather.getProject() != null) {
			Set<CostMeasureVO> measures = gather.getMeasure();
			CostMeasureLineVO parentLine = null;
			List<CostMeasureLineVO> measureList = new ArrayList<CostMeasureLineVO>();
			if(measures != null && measures.size() > 0) {
				Iterator<CostMeasureVO> iter = measures.iterator();
				while(iter.hasNext()) {
					CostMeasureVO measureVO = iter.next();
					Collection<CostMeasureLineVO> mesureLines = measureVO.getCostMeasureLine();
					if(mesureLines != null && mesureLines.size() > 0) {
						Iterator<CostMeasureLineVO> miter = mesureLines.iterator();
						while(miter.hasNext()) { 
							CostMeasureLineVO lineVO = miter.next();
							// The first line with the requested oid is kept, and every line still
							// goes into measureList for the non-leaf sums.
							if(parentLine == null && lineVO.getOid().equals(parent)) parentLine = lineVO;
							measureList.add(lineVO);
						}
					}
				}
			}
			
			if(parentLine != null) {
				ProductStructVO structVO = getLatestProductStruct(gather.getProject().getOid());
				if(structVO != null) {
					Collection<ProductStructLineVO> lines = structVO.getProductStructLine();
					if(lines != null && lines.size() > 0) {
						parseProductLineHtmlBySubject(handlers, parentLine, measureList, lines, "", "");
						// total is the number of structure lines in the latest version.
						treeJson.append("{\"total\":").append(lines.size()).append(",\"rows\":[")
							.append(handlers.toString().substring(0, handlers.toString().lastIndexOf(","))).append("],");
						treeJson.append(parseProductFooterBySubject(measureList, parentLine));
						treeJson.append("}");
					}else {
						treeJson = treeJson.append("{\"total\":0,\"rows\":[],\"footer\":[{\"name\":\"合计\",\"cost\":\"0.00\",\"count\":\"0.00\",\"iconCls\":\"icon-sum\"}]}");
					}
				}else {
					treeJson = treeJson.append("{\"total\":0,\"rows\":[],\"footer\":[{\"name\":\"合计\",\"cost\":\"0.00\",\"count\":\"0.00\",\"iconCls\":\"icon-sum\"}]}");
				}
			}else {
				treeJson = treeJson.append("{\"total\":0,\"rows\":[],\"footer\":[{\"name\":\"合计\",\"cost\":\"0.00\",\"count\":\"0.00\",\"iconCls\":\"icon-sum\"}]}");
			}
		}else {
			treeJson = treeJson.append("{\"total\":0,\"rows\":[],\"footer\":[{\"name\":\"合计\",\"cost\":\"0.00\",\"count\":\"0.00\",\"iconCls\":\"icon-sum\"}]}");
		}
		
		try {
			HttpServletResponse rep = getResponse();
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().println(treeJson.toString());
		}catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Emits one level of the product tree for the selected measure line and recurses into non-leaf
	 * products. Amounts match the product node's oid directly, and amounts on child products are
	 * not added to the parent.
	 */
	private void parseProductLineHtmlBySubject(StringBuffer handlers, CostMeasureLineVO measureLine, List<CostMeasureLineVO> measureList, Collection<ProductStructLineVO> lines, String struId, String parentOid) throws BfpException {
		List<ISimpleTreeVO> list = findNextLayerLines(lines, struId);
		list = sortTreeDatas(list, new Comparator() {
			public int compare(Object o1, Object o2) {
				return ((ISimpleTreeVO)o1).getStruId().compareTo(((ISimpleTreeVO)o2).getStruId());
			}
			
		});
		if(list == null || list.size() <= 0) return;
		
		// The selected line must have a subject, because isLeaf is called on it for every node.
		ProjectAccountLineVO accountVO = measureLine.getSubject();
		for(ISimpleTreeVO gavo : list) {
			ProductStructLineVO structLine = (ProductStructLineVO)gavo;
			StringBuilder node = new StringBuilder();
			BigDecimal costs = BigDecimal.ZERO;
			BigDecimal costTax = BigDecimal.ZERO;
			BigDecimal counts = BigDecimal.ZERO;
			BigDecimal price = BigDecimal.ZERO;
			
			// For a non-leaf subject, this takes the split lines of every measure line whose
			// subject is a leaf and whose struId starts with this subject's struId. For example,
			// subject 0001 pulls the lines of 00010001 and 00010002 but not those of 0002.
			if(!accountVO.isLeaf()) {
				for(CostMeasureLineVO cmlvo : measureList) {
					ProjectAccountLineVO accountLine = cmlvo.getSubject();
					if(accountLine != null && accountLine.isLeaf() 
							&& !accountLine.getOid().equals(accountVO.getOid()) 
							&& accountLine.getStruId().startsWith(accountVO.getStruId())) {
						Collection<CostSubjectProductLineVO> products = cmlvo.getCostSubjectProductLine();
						if(products != null && products.size() > 0) {
							Iterator<CostSubjectProductLineVO> iter = products.iterator();
							while(iter.hasNext()) {
								CostSubjectProductLineVO lineVO = iter.next();
								if(lineVO.getOprStatus() == 3) continue;
								if(lineVO.getProduct() == null || !lineVO.getProduct().getOid().equals(structLine.getOid())) continue;
								
								BigDecimal amount = lineVO.getCost() == null ? BigDecimal.ZERO : lineVO.getCost();
								BigDecimal count = lineVO.getCount() == null ? BigDecimal.ZERO : lineVO.getCount();
								BigDecimal costT = lineVO.getCostTax() == null ? BigDecimal.ZERO : lineVO.getCostTax();
								costs = costs.add(amount);
								counts = counts.add(count);
								costTax = costTax.add(costT);
							}
						}
					}
				}
			}else {
				// For a leaf subject, only the selected line's own split lines count.
				Collection<CostSubjectProductLineVO> products = measureLine.getCostSubjectProductLine();
				if(products != null && products.size() > 0) {
					Iterator<CostSubjectProductLineVO> iter = products.iterator();
					while(iter.hasNext()) {
						CostSubjectProductLineVO lineVO = iter.next();
						if(lineVO.getOprStatus() == 3) continue;
						if(lineVO.getProduct() == null || !lineVO.getProduct().getOid().equals(structLine.getOid())) continue;
						
						BigDecimal amount = lineVO.getCost() == null ? BigDecimal.ZERO : lineVO.getCost();
						BigDecimal count = lineVO.getCount() == null ? BigDecimal.ZERO : lineVO.getCount();
						BigDecimal costT = lineVO.getCostTax() == null ? BigDecimal.ZERO : lineVO.getCostTax();
						costs = costs.add(amount);
						counts = counts.add(count);
						costTax = costTax.add(costT);
					}
				}
			}
			
			// Price and unit costs use the same rounding as the other product tree: two decimals,
			// half-up, and 0 for a zero divisor.
			if(counts.compareTo(BigDecimal.ZERO) != 0) price = costs.divide(counts, 2, RoundingMode.HALF_UP);
			BigDecimal buidArea = getArea(structLine, (short) 1);
			BigDecimal buidUnit = BigDecimal.ZERO;
			BigDecimal saleArea = getArea(structLine, (short) 3);
			BigDecimal saleUnit = BigDecimal.ZERO;
			BigDecimal usableArea = getArea(structLine, (short) 4);
			BigDecimal occupyArea = getArea(structLine, (short) 2);
			if(buidArea.compareTo(BigDecimal.ZERO) != 0) buidUnit = costs.divide(buidArea, 2, RoundingMode.HALF_UP);
			if(saleArea.compareTo(BigDecimal.ZERO) != 0) saleUnit = costs.divide(saleArea, 2, RoundingMode.HALF_UP);
			
			node.append("{\"id\":\"").append(structLine.getOid()).append("\",");
			node.append("\"struId\":\"").append(structLine.getStruId() == null ? "" : structLine.getStruId()).append("\",");
			node.append("\"name\":\"").append(structLine.getName() == null ? "" : StringUtils.string2Json(structLine.getName())).append("\",");
			node.append("\"cost\":\"").append(costs.setScale(2)).append("\",");
			node.append("\"costTax\":\"").append(costTax.setScale(2)).append("\",");
			node.append("\"leaf\":\"").append(structLine.isLeaf()).append("\",");
			node.append("\"count\":\"").append(counts.setScale(2)).append("\",");
			node.append("\"buildArea\":\"").append(buidArea.setScale(2)).append("\",");
			node.append("\"buildUnit\":\"").append(buidUnit.setScale(2)).append("\",");
			node.append("\"saleArea\":\"").append(saleArea.setScale(2)).append("\",");
			node.append("\"saleUnit\":\"").append(saleUnit.setScale(2)).append("\",");
			node.append("\"usableArea\":\"").append(usableArea.setScale(2)).append("\",");
			node.append("\"occupyArea\":\"").append(occupyArea.setScale(2)).append("\",");
			
			if(!parentOid.equals("")) {
				node.append("\"price\":\"").append(price.setScale(2)).append("\",");
				node.append("\"_parentId\":\"").append(parentOid).append("\"}");
			}else {
				node.append("\"price\":\"").append(price.setScale(2)).append("\"}");
			}
			handlers.append(node.toString()).append(",");
			
			if(!structLine.isLeaf()) {
				parseProductLineHtmlBySubject(handlers, measureLine, measureList, lines, structLine.getStruId(), structLine.getOid());
			}
		}
	}
	
	/**
	 * Footer for the product-by-subject tree. It sums cost and count of split lines on leaf
	 * products, taken from the selected line alone when its subject is a leaf, or from every leaf
	 * line under it otherwise. A line without a subject gives zero totals.
	 */
	private String parseProductFooterBySubject(List<CostMeasureLineVO> measureList, CostMeasureLineVO measureLine) {
		StringBuffer buffer = new StringBuffer();
		BigDecimal costs = BigDecimal.ZERO;
		BigDecimal counts = BigDecimal.ZERO;
		
		ProjectAccountLineVO account = measureLine.getSubject();
		if(account != null) {
			if(account.isLeaf()) {
				Collection<CostSubjectProductLineVO> products = measureLine.getCostSubjectProductLine();
				if(products != null && products.size() > 0) {
					Iterator<CostSubjectProductLineVO> iter = products.iterator();
					while(iter.hasNext()) {
						CostSubjectProductLineVO lineVO = iter.next();
						if(lineVO.getOprStatus() == 3) continue;
						if(lineVO.getProduct() == null || !lineVO.getProduct().isLeaf()) continue;
						
						BigDecimal amount = lineVO.getCost() == null ? BigDecimal.ZERO : lineVO.getCost();
						BigDecimal count = lineVO.getCount() == null ? BigDecimal.ZERO : lineVO.getCount();
						costs = costs.add(amount);
						counts = counts.add(count);
					}
				}
			}else {
				if(measureList != null && measureList.size() > 0) {
					for(CostMeasureLineVO lineVO : measureList) {
						ProjectAccountLineVO subject = lineVO.getSubject();
						if(subject != null && !subject.getOid().equals(account.getOid()) && subject.isLeaf() && subject.getStruId().startsWith(account.getStruId())) {
							Collection<CostSubjectProductLineVO> products = lineVO.getCostSubjectProductLine();
							if(products != null && products.size() > 0) {
								Iterator<CostSubjectProductLineVO> iter = products.iterator();
								while(iter.hasNext()) {
									CostSubjectProductLineVO productLine = iter.next();
									if(productLine.getOprStatus() == 3) continue;
									if(productLine.getProduct() == null || !productLine.getProduct().isLeaf()) continue;
									
									BigDecimal amount = productLine.getCost() == null ? BigDecimal.ZERO : productLine.getCost();
									BigDecimal count = productLine.getCount() == null ? BigDecimal.ZERO : productLine.getCount();
									costs = costs.add(amount);
									counts = counts.add(count);
								}
							}
						}
					}
				}
			}
		}
		
		// The footer order is name, count, cost. Both sums use setScale(2), so they must have at
		// most two decimals.
		buffer.append(new StringBuilder("\"footer\":[{\"name\":\"合计\",\"count\":\"").append(counts.setScale(2)).append("\"").toString())
				.append(new StringBuilder(",\"cost\":\"").append(costs.setScale(2)).append("\"").toString())
				.append(",\"iconCls\":\"icon-sum\"}]");
		return buffer.toString();
	}
	
	/**
	 * Sums cost and count over every split line of every measure line, skipping oprStatus 3 and
	 * counting only leaf products, so amounts on non-leaf product nodes stay out of the footer.
	 */
	private String parseProductFooter(List<CostMeasureLineVO> measureList) {
		StringBuffer buffer = new StringBuffer();
		BigDecimal costs = BigDecimal.ZERO;
		BigDecimal counts = BigDecimal.ZERO;
		
		for(CostMeasureLineVO measureLine : measureList) {
			Collection<CostSubjectProductLineVO> products = measureLine.getCostSubjectProductLine();
			if(products == null || products.size() <= 0) continue;
			
			Iterator<CostSubjectProductLineVO> iter = products.iterator();
			while(iter.hasNext()) {
				CostSubjectProductLineVO lineVO = iter.next();
				if(lineVO.getOprStatus() == 3) continue;
				if(lineVO.getProduct() == null || !lineVO.getProduct().isLeaf()) continue;
				
				BigDecimal amount = lineVO.getCost() == null ? BigDecimal.ZERO : lineVO.getCost();
				BigDecimal count = lineVO.getCount() == null ? BigDecimal.ZERO : lineVO.getCount();
				costs = costs.add(amount);
				counts = counts.add(count);
			}
		}
		buffer.append(new StringBuilder("\"footer\":[{\"name\":\"合计\",\"count\":\"").append(counts.setScale(2)).append("\"").toString())
				.append(new StringBuilder(",\"cost\":\"").append(costs.setScale(2)).append("\"").toString())
				.append(",\"iconCls\":\"icon-sum\"}]");
		return buffer.toString();
	}
	/******************* 分摊复合类树 end ***********************/
	
	
	protected List findSubjectShareLineNextLayer(Collection<CostMeasureLineVO> lines, String struid) {
		// Returns the lines one level below struid: those whose subject struId is four characters
		// longer and starts with struid. For example, with struid 0001, 00010002 is taken, while
		// 000100020003 and 00020001 are not; an empty struid takes all four-character ids. Lines
		// with oprStatus 3 are skipped, and each remaining line needs a subject with a non-null
		// struId.
		List<CostMeasureLineVO> list = new ArrayList<CostMeasureLineVO>();
		if(lines == null || lines.size() <= 0) return list;
		Iterator<CostMeasureLineVO> it = lines.iterator();
		while(it.hasNext()) {
			CostMeasureLineVO lineVO = it.next();
			if(lineVO.getOprStatus() == 3) continue;
			if((lineVO.getSubject().getStruId().length() - 4) == struid.length()
				&& lineVO.getSubject().getStruId().substring(0,struid.length()).equals(struid)) {
				list.add(lineVO);
			}
		}
		return list;
	}
	
	
	private ProductStructVO getLatestProductStruct(String project) throws BfpException {
		ProductStructVO struct = null;
		List list = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(project);
		param.setParamType(String.class);
		list.add(param);
		// The latest product structure version for the project is loaded each time. A null result
		// is handled by the callers, which check for it.
		struct = (ProductStructVO)InvokeCtrlService("getProductStructLatestVerByProject", list);
		return struct;
	}
	
	/**
	 * Linear search for the first line that is not oprStatus 3 and whose oid equals the given oid.
	 * It returns null for a null or empty collection or when nothing matches. The oid must be
	 * non-null whenever the collection holds a line that is not oprStatus 3.
	 */
	private IBfpValueObject getLineVOByOid(Collection lines, String oid) {
		IBfpValueObject valueObject = null;
		if(lines != null && lines.size() > 0) {
			Iterator it = lines.iterator();
			while(it.hasNext()) {
				IBfpValueObject treeVO = (IBfpValueObject)it.next();
				if(treeVO.getOprStatus() == 3) continue;
				if(oid.equals(treeVO.getOid())) {
					valueObject = treeVO;
					break;
				}
			}
		}
		return valueObject;
	}
	
	
	protected List findNextLayerLines(Collection lines, String struid) {
		// Applies the same level rule as findSubjectShareLineNextLayer to the struId of any
		// ISimpleTreeVO, so it serves both product structure lines and subject lines. The result
		// is a new list that the caller may sort.
		List list = new ArrayList();
		if(lines == null || lines.size() <= 0) return list;
		Iterator it = lines.iterator();
		while(it.hasNext()) {
			ISimpleTreeVO lineVO = (ISimpleTreeVO)it.next();
			if(lineVO.getOprStatus() == 3) continue; 
			if((lineVO.getStruId().length() - 4) == struid.length()
					&& lineVO.getStruId().substring(0,struid.length()).equals(struid)) {
					list.add(lineVO);
			}
		}
		return list;
	}
	
	/**
	 * Sorts the list in place and returns the same list; a null list is returned as null, which
	 * the tree builders then treat as an empty level.
	 */
	protected List sortTreeDatas(List treeDatas, Comparator compare) {
		if(treeDatas == null) return treeDatas; 
		Collections.sort(treeDatas, compare);
		return treeDatas;
	}
	
	/**
	 * Maps the code to one area field: 1 building, 2 occupied, 3 saleable, 4 usable. A null
	 * structure, a null area or any other code gives 0.
	 */
	protected BigDecimal getArea(ProductStructLineVO struct, short apportionType) {
		if(struct == null) return BigDecimal.ZERO;
		
		BigDecimal area = BigDecimal.ZERO;
		
		switch (apportionType) {
		case 1:
			area = struct.getBuildingArea() == null ? BigDecimal.ZERO : struct.getBuildingArea();
			break;
		case 2:
			area = struct.getOccupyArea() == null ? BigDecimal.ZERO : struct.getOccupyArea();
			break;
		case 3:
			area = struct.getSaleableArea() == null ? BigDecimal.ZERO : struct.getSaleableArea();
			break;
		case 4:
			area = struct.getUsableArea() == null ? BigDecimal.ZERO : struct.getUsableArea();
			break;
		default:
			break;
		}
		return area;
	}
	
	/**
	 * Reads the property named by key from the gather, which must hold a java.sql.Date or null,
	 * and formats it as yyyy-MM-dd. A null date gives an empty string.
	 */
	public String getDateString(String key) throws BfpException {
		getValueObject();
		CostMeasureGatherVO gather = (CostMeasureGatherVO)getValueObject();
		java.sql.Date date = (java.sql.Date)BfpBeanUtils.getValueByProperty(gather, key);
		String dateStr = date == null ? "" : HDateTime.format(date, "yyyy-MM-dd");
		getDefaultProject();
		return dateStr;
	}
	
	/**
	 * Finds the stage to preselect for a project. It uses the first element of the
	 * findNewDefaultStage service result, otherwise the first entry of the stage options held in
	 * the context's initialData map, otherwise null. The project must be non-null, and both
	 * callers check it first.
	 */
	@SuppressWarnings("rawtypes")
	private MeasuringPhaseVO getDefaultStage(IProjectVO projectVO) throws BfpException {
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(projectVO.getOid());
		param.setParamType(String.class);
		paramList.add(param);
		List stageList = (List)InvokeCtrlService("findNewDefaultStage", paramList);
		if(stageList != null && stageList.size() > 0) {
			return (MeasuringPhaseVO)stageList.get(0);
		}else {
			Map initialData = (Map)getBfpActivityContext().get("initialData");
			if(initialData != null) {
				List processList = null;
				Iterator i = initialData.entrySet().iterator();
				while(i.hasNext()) {
					Map.Entry e = (Map.Entry)i.next();
					// initialData is keyed by MProperty, and the entry whose code is stage holds
					// the option list; that list must be non-empty when found.
					if((e.getKey() instanceof MProperty) && ((MProperty)e.getKey()).getCode().equals("stage")) {
						processList = (List)e.getValue();
						break;
					}
				}
				if(processList == null) return null;
				return (MeasuringPhaseVO)processList.get(0);
			}
		}
		return null;
	}
	
	/**
	 * 将数据导出Excel - 生成目标成本汇总表明细数据
	 * @throws BfpException 
	 */
	@SuppressWarnings({"rawtypes", "unchecked" })
	public void exportToExcel() throws BfpException {
		// Writes the subject detail sheet to a per-user file and publishes its name. exportData
		// starts with the sheet title, then the header array split from the comma list, then one
		// list of cell values per line.
		try{
			// bfp.transferFileHome from the bfpweb properties is appended to the web root's real
			// path. The folder must already exist, because only the file itself is created.
			String templateFilePath =  BfpPropertiesConfig._sigleton("bfpweb").getConfigProperty("bfp.transferFileHome");
			String realPath = ServletActionContext.getServletContext().getRealPath("/");
			// The file path is the web root followed by the configured transfer folder and a file
			// name that carries the login number. Each export overwrites the same user's file.
			File excelFile = new File(new StringBuilder(String.valueOf(realPath)).append(templateFilePath).append(File.separator).append("costMeasureGatherLine_").append(getLoginNo()).append("_data.xls").toString());
			// createNewFile runs only for a missing file; an existing file is passed to the
			// exporter as it is.
			if(!excelFile.exists()) excelFile.createNewFile();
			
			List exportData = new ArrayList();
			exportData.add("目标成本汇总科目明细表");
			String[] titles = new String[]{};
			String str = "科目编码,科目名称,末级,分摊类型,数量,单价,目标成本";
			CostMeasureGatherVO vo = (CostMeasureGatherVO)getValueObject();
			
			int pslines = 0;
			if(vo != null) {
				if(vo.getProject() != null) {
					ProductStructVO structVO = getLatestProductStruct(vo.getProject().getOid());
					if(structVO != null) {
						Collection<ProductStructLineVO> lines = structVO.getProductStructLine();
						if(lines != null && lines.size() > 0) {
							pslines = lines.size();
							for(int i = 0; i < lines.size(); i ++) {}
						}
					}
				}
				String dataStr = "";
				titles = str.split(",");
				exportData.add(titles);
				
				// Rows exist only if initSubjectList stored measureLines in this activity context;
				// otherwise the sheet holds just the title and header.
				if(getBfpActivityContext().get("measureLines") != null){
					Collection<CostMeasureLineVO> col = (Collection<CostMeasureLineVO>) getBfpActivityContext().get("measureLines");
					// getPCountLines drops null lines and lines with oprStatus 3 before sorting.
					List<CostMeasureLineVO> list_col = getPCountLines(col);
					// Rows are ordered by subject code as strings, so 0101 comes before 02. A line
					// without a subject compares equal to any other line.
					Collections.sort(list_col,new Comparator(){
						@Override
						public int compare(Object o1, Object o2) {
							CostMeasureLineVO line1 = (CostMeasureLineVO) o1;
							CostMeasureLineVO line2 = (CostMeasureLineVO) o2;
							if(line1.getSubject()!=null&&line2.getSubject()!=null){
								return line1.getSubject().getCode().compareTo(line2.getSubject().getCode());
							}else{
								return 0;
							}
						}
					});
					for (int i = 0; i < list_col.size(); i++) {
						CostMeasureLineVO line = list_col.get(i);
						if(line!=null){
							List list = new ArrayList();
							list.add(line.getSubject()==null?"":line.getSubject().getCode());
							list.add(line.getSubject()==null?"":line.getSubject().getName());
							dataStr = "";
							if(line.getSubject()!=null){
								// The leaf column holds a fixed yes or no marker, and a line
								// without a subject gets an empty cell.
								if(line.getSubject().isLeaf()){
									dataStr = "是";
								}else{
									dataStr = "否";
								}
							}
							list.add(dataStr);
							
							// The apportion column uses the line's own shareType, while the
							// subject tree shows the subject's apportionType.
							dataStr = ApportionTypeCon.getEnumString(line.getShareType()); 
							list.add(dataStr);
							
							list.add(line.getCount()==null?BigDecimal.ZERO:line.getCount());
							// The price column is written as zero for every row, and count and
							// cost default to zero when null.
							list.add(BigDecimal.ZERO);
							list.add(line.getCost()==null?BigDecimal.ZERO:line.getCost());
							exportData.add(list);
						}
					}
				}
			}
			
			TransferDataUtils._singleton().exportToExcel("目标成本", exportData, excelFile);
			// Only the file name is published as exportFilePath, not the full path.
			addInitData("exportFilePath", excelFile.getName());
		}catch (IOException e) {
			e.printStackTrace();
			// IO failures are printed and then rethrown as BfpException, so the action fails
			// instead of publishing a file name.
			throw new BfpException(e.getMessage(), e);
		}
	}
	
	/**
	 * Copies the collection into a new list, leaving out null entries and lines with oprStatus 3.
	 * A null collection gives an empty list, so exportToExcel can always sort the result.
	 */
	public List<CostMeasureLineVO> getPCountLines(Collection<CostMeasureLineVO> col){
		List<CostMeasureLineVO> list = new ArrayList<CostMeasureLineVO>();
		if(col!=null){
			Iterator iters = col.iterator();
			CostMeasureLineVO pslvo = new CostMeasureLineVO();
			while(iters.hasNext()){
				pslvo = (CostMeasureLineVO)iters.next();
				if(pslvo!=null){
					if(pslvo.getOprStatus()!=3){
						list.add(pslvo);
					}
				}
			}
			return list;
		}
		return list;
	}
}
