package org.evlaren.costmanagement.costobject.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import javax.servlet.http.HttpServletResponse;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.costmanagement.basedata.vo.MeasuringModelLineVO;
import org.evlaren.costmanagement.basedata.vo.MeasuringModelVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructVO;
import org.evlaren.costmanagement.basedata.vo.ProjectParamVO;
import org.evlaren.costmanagement.costobject.vo.CostMeasureLineVO;
import org.evlaren.costmanagement.costobject.vo.CostMeasureVO;
import org.evlaren.costmanagement.costobject.vo.CostSubjectProductLineVO;
import org.evlaren.groupmanagement.subject.vo.GroupAccountLineVO;
import org.evlaren.metadata.core.MClass;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountVO;
import org.evlaren.system.organization.vo.DepartmentVO;

public class CostMeasureMain extends PVoucherWithAttachmentMain implements ICostMeasureMain {


	/**
	 * Only leaf subjects not in status 3 are processed. Each one's unshared amount is reset to
	 * zero, and its values are then copied up the subject tree.
	 */
	private void updateCostMeasure(CostMeasureVO measure) {
		Collection measureLines = measure.getCostMeasureLine();
		if(measureLines!=null&&measureLines.size()>0){
			Iterator iter = measureLines.iterator();
			while (iter.hasNext()) {
				CostMeasureLineVO measureLine = (CostMeasureLineVO) iter.next();
				if (measureLine.getOprStatus() != 3
						&& measureLine.getSubject().isLeaf()) {
					BigDecimal cost = measureLine.getCost() == null ? BigDecimal.ZERO
							: measureLine.getCost();
					BigDecimal area = getTotalAreaBySubject(measureLine);
					BigDecimal buildUnit = BigDecimal.ZERO;
					// The zero check keeps the divide from throwing ArithmeticException. The
					// quotient is rounded half-up to 2 decimals, so 1000 / 3 gives 333.33.
					if (area.compareTo(BigDecimal.ZERO) != 0)
						buildUnit = cost
								.divide(area, 2, BigDecimal.ROUND_HALF_UP);
					measureLine.setUnShareAmt(new BigDecimal(0));
					updateSubejctParentNode(measureLines, measureLine);
				}
			}
		}
	}


	/**
	 * Copies cost, unit, count and unshared amount from a line to its direct parent, then recurses
	 * until it reaches a top-level subject. StruIds grow by 4 characters per level, so a struId of
	 * length 4 is top level and stops the recursion.
	 */
	private void updateSubejctParentNode(Collection lines,
			CostMeasureLineVO lineVO) {

		if (lineVO.getSubject().getStruId().length() == 4 || lines.size() <= 0)
			return;
		String struId = lineVO.getSubject().getStruId();
		Iterator iter = lines.iterator();
		while (iter.hasNext()) {
			CostMeasureLineVO measure = (CostMeasureLineVO) iter.next();
			String lineStruId = measure.getSubject().getStruId();
			if (measure.getOprStatus() == 3)
				continue;
			// A parent's struId is exactly 4 characters shorter than the child's and is a prefix
			// of it. For example, "0001" is the parent of "00010002".
			if (lineStruId.length() + 4 != struId.length())
				continue;
			if (struId.substring(0, lineStruId.length()).equals(lineStruId)) {
				measure.setCost(lineVO.getCost());
				measure.setUnit(lineVO.getUnit());
				measure.setCount(lineVO.getCount());
				measure.setUnShareAmt(lineVO.getUnShareAmt());
				// Status is set to 2 only when neither the voucher nor the parent line is in
				// status 1. A status 1 is never overwritten here.
				if(this.getValueObject().getOprStatus()!=1 && measure.getOprStatus()!=1){
					measure.setOprStatus((short) 2);
				}
				updateSubejctParentNode(lines, measure);
				// Only the first matching parent is updated. Later lines with the same prefix are
				// ignored.
				break;
			}
		}
	}

	/**
	 * For each leaf subject whose share type matches a leaf of the measuring model, this adds a
	 * product share of buildUnit * area to the line's cost. For example, a build unit of 120.5
	 * over an area of 200 adds 24100 to the existing cost.
	 */
	private void addProductShareByMeasureModel(Collection lines,
			Collection modelLines, Collection structLines, ProductStructLineVO structLineVO)
			throws BfpException {
		List subjectList = getSubjectLeafNodes(lines);
		List modelList = getMeaureModelLeafNodes(modelLines);
		int i=0;
		MClass productMclass = getDetailMClass("costMeasureLine.costSubjectProductLine");
		for (Object obj : subjectList) {
			CostMeasureLineVO lineVO = (CostMeasureLineVO) obj;
			ProjectAccountLineVO acccountLine = lineVO.getSubject();
			GroupAccountLineVO groupAccount = acccountLine.getShareTypeID();
			MeasuringModelLineVO modelLine = getMeasuringModelByGroupAccount(
					modelList, groupAccount.getOid());
			if (modelLine != null) {
				// i grows only on matches, so lines created in the same call get distinct oid
				// suffixes.
				i++;
				BigDecimal buildUnit = modelLine.getBuildUnit() == null ? BigDecimal.ZERO
						: modelLine.getBuildUnit();
				BigDecimal cost = lineVO.getCost() == null ? BigDecimal.ZERO : lineVO.getCost();
				BigDecimal area = getArea(structLineVO, lineVO.getShareType());
				BigDecimal productCost = buildUnit.multiply(area);
				BigDecimal totalCost = cost.add(productCost);
				lineVO.setCost(totalCost);		
				lineVO.setUnShareAmt(new BigDecimal(0));
				CostSubjectProductLineVO infoVO = (CostSubjectProductLineVO) createNewDetailValueObject(productMclass);
				infoVO.setProduct(structLineVO);
				infoVO.setCost(productCost);
				// The oid is the current millisecond count with i appended as text. For example,
				// "12345" with i = 2 gives "123452".
				infoVO.setOid(String.valueOf(new java.util.Date().getTime())+i);
				infoVO.setParent(lineVO);
				lineVO.addLine("costSubjectProductLine", infoVO);
				// Must run after the detail has been added to the line. The parent entries it
				// creates read the line back through infoVO.getParent().
				createProductParent(structLines,infoVO,productMclass);
				CostMeasureVO measure =(CostMeasureVO) lineVO.getParent();
				if(measure.getOprStatus()!=1 && lineVO.getOprStatus()!=1){
					lineVO.setOprStatus((short)2);
				}
				
				}
		}
	}

	/**
	 * Adds one extra share entry with the same cost for each ancestor of the product in the
	 * structure tree. It stops at a top-level node (struId of length 4) or when no parent is
	 * found.
	 */
	private void createProductParent(Collection structLines,
			CostSubjectProductLineVO infoVO,MClass productMclass) throws BfpException {

		CostMeasureLineVO meaureLineVO =(CostMeasureLineVO)infoVO.getParent();
		ProductStructLineVO structLine =(ProductStructLineVO)infoVO.getProduct();
		if(structLine.getStruId().length()==4){
			return;			
		}
		ProductStructLineVO parent = (ProductStructLineVO)findParentNode(structLines,structLine.getStruId());
		if(parent!=null){
			CostSubjectProductLineVO lineInfo = (CostSubjectProductLineVO) createNewDetailValueObject(productMclass);
			lineInfo.setProduct(parent);
			lineInfo.setCost(infoVO.getCost());
			// Appends the text "1" to the child's oid. Each ancestor level therefore adds one more
			// character to the oid.
			lineInfo.setOid(infoVO.getOid()+1);
			lineInfo.setParent(meaureLineVO);
			meaureLineVO.addLine("costSubjectProductLine", lineInfo);
			createProductParent(structLines,lineInfo,productMclass);
		}		
	}

	/**
	 * Returns the direct parent by the same 4-character struId prefix rule. It returns null when
	 * lines is null or empty, or when no parent exists. Entries in status 3 are skipped.
	 */
	private ISimpleTreeVO findParentNode(Collection lines, String struid) {
		ISimpleTreeVO simpleTree=null;
		if(lines==null||lines.size()<=0)
			return simpleTree;
		Iterator it = lines.iterator();
		while(it.hasNext()){
			ISimpleTreeVO treeVO = (ISimpleTreeVO)it.next();
			if(treeVO.getOprStatus()==3)
					continue;
			if(treeVO.getStruId().length()+4!=struid.length())
				continue;
			if(struid.substring(0,treeVO.getStruId().length()).equals(treeVO.getStruId())){
				simpleTree = treeVO;
				break;
			}
		}
		return simpleTree;
	}

	/**
	 * Returns the first model line whose subject oid equals the given group account oid, or null
	 * if there is none.
	 */
	private MeasuringModelLineVO getMeasuringModelByGroupAccount(List modelList,
			String groupAccount) {
		MeasuringModelLineVO lineVO = null;
		for (Object obj : modelList) {
			MeasuringModelLineVO modelLine = (MeasuringModelLineVO) obj;
			if (modelLine.getSubject().getOid().equals(groupAccount)) {
				lineVO = modelLine;
				break;
			}
		}
		return lineVO;
	}

	/**
	 * Returns false when either leaf list is empty, or when a leaf line has no subject or no share
	 * type.
	 */
	private boolean checkSubject(Collection lines, Collection modelLines) {
		boolean loop = true;
		List subjectList = getSubjectLeafNodes(lines);
		List modelList = getMeaureModelLeafNodes(modelLines);
		if (subjectList == null || modelList ==null ||subjectList.size()<=0 || modelList.size()<=0) {
			loop = false;
			return loop;
		}
		for(Object obj : subjectList){
			CostMeasureLineVO lineVO = (CostMeasureLineVO)obj;
			if(lineVO.getOprStatus()==3)
				continue;
			ProjectAccountLineVO acccountLine = (ProjectAccountLineVO)lineVO.getSubject();
			if(acccountLine==null){
				loop = false;
				return loop;
			}
			GroupAccountLineVO gavo = acccountLine.getShareTypeID();
			if(gavo==null){
				loop = false;
				return loop;
			}
			// i counts down once for each model line passed without a match. It reaches 0 only
			// when no model line matches this subject.
			int i = modelList.size();
			for(Object o : modelList){
				MeasuringModelLineVO mmvo = (MeasuringModelLineVO)o;
				if(mmvo.getSubject().getOid().equals(gavo.getOid())){
					loop =true;
					break;
				}
				i--;
			}
			if( i == 0){
				loop = false;
			}
		}
		return loop;
	}

	/**
	 * Collects lines that are not in status 3 and have a leaf subject. It returns an empty list,
	 * never null, for null or empty input.
	 */
	private List getSubjectLeafNodes(Collection lines) {
		List list = new ArrayList();
		if(lines==null||lines.size()<=0)
			return list;
		for (Iterator iter = lines.iterator(); iter.hasNext();) {
			CostMeasureLineVO cmlinvo = (CostMeasureLineVO) iter.next();
			if(cmlinvo.getOprStatus()!=3
					&& cmlinvo.getSubject()!=null
						&& cmlinvo.getSubject().isLeaf()){
				list.add(cmlinvo);
			}
		}
		return list;
	}

	private List getMeaureModelLeafNodes(Collection lines) {
		List list = new ArrayList();
		if(lines==null||lines.size()<=0)
			return list;
		for (Iterator iter = lines.iterator(); iter.hasNext();) {
			MeasuringModelLineVO cmlinvo = (MeasuringModelLineVO) iter.next();
			if(cmlinvo.getOprStatus()!=3
					&& cmlinvo.getSubject()!=null
						&& cmlinvo.getSubject().isLeaf()){
				list.add(cmlinvo);
			}
		}
		return list;
	}

	/**
	 * The model list is cached in the activity context under a key built from the login number.
	 * The findAll service is therefore called only once per key. Remove the key to force a reload.
	 */
	private List getMeasureModelList() throws BfpException {
		List list = (List) getBfpActivityContext().get(getLoginNo()+"_measureList");
		if (list == null) {
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			MeasuringModelVO mvo =new MeasuringModelVO();
			param.setParam(mvo.getMClassValueObjectCode());
			param.setParamType(String.class);
			paramList.add(param);
			list =  (List) InvokeCtrlService("findAll", paramList);
			getBfpActivityContext().put(getLoginNo()+"_measureList", list);
		}
		return list;
	}





	public void initSubjectList() throws BfpException {
		StringBuffer handlers = new StringBuffer();
		StringBuffer treeJson = new StringBuffer();
		CostMeasureVO measure = (CostMeasureVO) getValueObject();
		Collection<CostMeasureLineVO> measureLines = measure.getCostMeasureLine();
		if (measure != null) {
			DepartmentVO depart = measure.getDep();
			if (measure.getProject() != null) {
				ProjectAccountVO pavo = getLatestProjectAccount(
						measure.getProject().getOid(), false);
				if (pavo != null) {
					Collection<ProjectAccountLineVO> lines = null;
					lines = filterForbidSubject(pavo.getProjectAccountLine());
					ProjectParamVO paramVO = getLatestProjectParamVO(measure.getProject().getOid(),
							false);
					if (paramVO != null && paramVO.isFinalcostEdit()) {
						lines = filterSubjectByDep(lines, depart);
					}
					
					if(measure.getOprStatus()!=1){
						// Lines are fetched from the service only when none are loaded and the
						// voucher already has an oid. The LinkedHashSet keeps the order in which
						// the service returned them.
						if((measureLines==null||measureLines.size()<=0) && measure.getOid()!=null){
							List listparam = new ArrayList();
							ServiceParam param = new ServiceParam();
							param.setParam(measure);
							param.setParamType(CostMeasureVO.class);
							listparam.add(param);
							Collection<CostMeasureLineVO> rs = (Collection<CostMeasureLineVO>) InvokeCtrlService("findSubjectByParent", listparam);
							measureLines = rs==null?null:new LinkedHashSet<CostMeasureLineVO>(rs);
							measure.setCostMeasureLine(measureLines);
						}
						
						// Subjects used by existing lines are added to the list even if the
						// forbidden or department filters removed them. This keeps saved lines
						// visible in the tree.
						if(measureLines!=null && measureLines.size()>0){
							Collection subjects = new java.util.HashSet();
							Iterator<CostMeasureLineVO> iter = measureLines.iterator();
							while(iter.hasNext()){
								CostMeasureLineVO lineVO = (CostMeasureLineVO)iter.next();
								// Here only enabled subjects are kept. initComflexSubjectList does
								// not apply this check.
								if(lineVO.getSubject()!=null && lineVO.getOprStatus()!= 3
										&& lineVO.getSubject().isEnable()	){
								   subjects.add(lineVO.getSubject());
								}
							}
							
							if(subjects.size()>0){
								Iterator<ProjectAccountLineVO> iter1 = subjects.iterator();
								while(iter1.hasNext()){
									ProjectAccountLineVO accountLine = iter1.next();
									boolean loop = false;
									Iterator<ProjectAccountLineVO> piter = lines.iterator();
									while(piter.hasNext()){
										ProjectAccountLineVO apvo =piter.next();
										// Matching is by oid, not by object identity, so a subject
										// already in the list is never added twice.
										if(accountLine.getOid().equals(apvo.getOid())){
											loop =true;
											break;
										}
									}
									if(!loop)
										lines.add(accountLine);
								}
							}							
						}
					}
					
					if (lines != null && lines.size() > 0) {
						MClass subjectClass = getDetailMClass("costMeasureLine");
						parseSubjectLineHtml(measureLines,handlers, measure, subjectClass,
								lines, "", "");
						// This cuts the text at the last comma, dropping the trailing comma after
						// the final row. It relies on handlers holding at least one comma.
						treeJson.append("{\"total\":")
								.append(lines.size()).append(",\"rows\":[")
								.append(handlers.toString().substring(0,handlers.toString().lastIndexOf(",")))
								.append("],");
						treeJson.append(parseSubjectFooter(measure.getCostMeasureLine()));
						treeJson.append("}");
					} else {
						// The empty result still carries a footer row with zero totals, so the
						// grid shows the sum line.
						treeJson = treeJson.append(
								"{\"total\":0,\"rows\":[],\"footer\":[{\"code\":\"合计\",\"cost\":\"0.00\","
								+ "\"costTax\":\"0.00\",\"productUnShare\":\"0.00\",\"iconCls\":\"icon-sum\"}]}");

					}
				} else {
					treeJson = treeJson.append("{\"total\":0,\"rows\":[],\"footer\":[{\"code\":\"合计\",\"cost\":\"0.00\","
							+ "\"costTax\":\"0.00\",\"productUnShare\":\"0.00\",\"iconCls\":\"icon-sum\"}]}");

				}
			} else {
				treeJson = treeJson.append("{\"total\":0,\"rows\":[],\"footer\":[{\"code\":\"合计\",\"cost\":\"0.00\","
						+ "\"costTax\":\"0.00\",\"productUnShare\":\"0.00\",\"iconCls\":\"icon-sum\"}]}");

			}

			try {
				HttpServletResponse rep = getResponse();
				// The JSON is sent as text/html in GBK, so the Chinese footer label is encoded
				// with that charset.
				rep.setContentType("text/html;charset=gbk");
				rep.getWriter().print(treeJson.toString());
			} catch (IOException e) {

				e.printStackTrace();
			}
		}

	}

	/**
	 * This variant builds the tree for a single product, given by the "product" request parameter.
	 * Row rendering is delegated to the parseComflexSubjectLineHtml service.
	 */
	public void initComflexSubjectList() throws BfpException {
		StringBuffer handlers = new StringBuffer();
		StringBuffer treeJson = new StringBuffer();
		CostMeasureVO measure = (CostMeasureVO) getValueObject();
		DepartmentVO depart = measure.getDep();
		String product = (String)getParameter("product");
		ProductStructLineVO structLineVO = null;
		if (depart != null && measure.getProject() != null) {
			ProjectAccountVO pavo = getLatestProjectAccount(
					measure.getProject().getOid(), false);
			if (pavo != null) {
				Collection<ProjectAccountLineVO> lines = null;		
				lines = filterForbidSubject(pavo.getProjectAccountLine());
				ProjectParamVO paramVO = getLatestProjectParamVO(measure.getProject()
						.getOid(), false);
				if (paramVO != null && paramVO.isFinalcostEdit()) {
					lines = filterSubjectByDep(lines, depart);
				}
				if(measure.getOprStatus()!=1){					
					Collection<CostMeasureLineVO> measureLines = measure.getCostMeasureLine();
					if(measureLines!=null && measureLines.size()>0){
						Collection<ProjectAccountLineVO> subjects = new java.util.HashSet<ProjectAccountLineVO>();
						Iterator<CostMeasureLineVO> iter = measureLines.iterator();
						while(iter.hasNext()){
							CostMeasureLineVO lineVO = (CostMeasureLineVO)iter.next();
							if(lineVO.getSubject()!=null && lineVO.getOprStatus()!=3){
							   subjects.add(lineVO.getSubject());
							}
						}
						
						if(subjects.size()>0){
							Iterator<ProjectAccountLineVO> iter1 = subjects.iterator();
							while(iter1.hasNext()){
								ProjectAccountLineVO accountLine = iter1.next();
								boolean loop = false;
								Iterator<ProjectAccountLineVO> piter = lines.iterator();
								while(piter.hasNext()){
									ProjectAccountLineVO apvo =piter.next();
									if(accountLine.getOid().equals(apvo.getOid())){
										loop =true;
										break;
									}
								}
								if(!loop)
									lines.add(accountLine);
							}
						}							
					}
				}
				
				// 读取产品结构
				ProductStructVO structVO = getLatestProductStruct(measure.getProject().getOid(),false);
				if(structVO!=null){
					Collection<ProductStructLineVO> productLines = structVO.getProductStructLine();
					// structLineVO stays null when no product structure exists or the oid matches
					// no structure line. It is passed to the service as null in that case.
					structLineVO = (ProductStructLineVO)getLineVOByOid(productLines,product);
				}
				
				if (lines != null && lines.size() > 0) {
				
					// Only lines not in status 3 are sent to the service and the footer.
					List<CostMeasureLineVO> measureList = new ArrayList<CostMeasureLineVO>();
					Collection<CostMeasureLineVO> measureLines = measure.getCostMeasureLine();
					Iterator<CostMeasureLineVO> iter = measureLines.iterator();
					while(iter.hasNext()){
			        	CostMeasureLineVO lineVO = iter.next();
			        	if(lineVO.getOprStatus()!=3){
			        		measureList.add(lineVO);
			        	}
					}
					// The parameters are added in the order the service signature expects:
					// handlers, lines, voucher, product, subjects and two empty strings.
					// Reordering them changes which argument each position receives.
					List listParam = new ArrayList();
					ServiceParam param = new ServiceParam();
					param.setParam(handlers);
					param.setParamType(StringBuffer.class);
					listParam.add(param);
					
					param = new ServiceParam();
					param.setParam(measureList);
					param.setParamType(List.class);
					listParam.add(param);
					
					param = new ServiceParam();
					param.setParam(measure);
					param.setParamType(CostMeasureVO.class);
					listParam.add(param);
					
					param = new ServiceParam();
					param.setParam(structLineVO);
					param.setParamType(ProductStructLineVO.class);
					listParam.add(param);
					
					param = new ServiceParam();
					param.setParam(lines);
					param.setParamType(Collection.class);
					listParam.add(param);
					
					param = new ServiceParam();
					param.setParam("");
					param.setParamType(String.class);
					listParam.add(param);
					
					param = new ServiceParam();
					param.setParam("");
					param.setParamType(String.class);
					listParam.add(param);
					handlers = (StringBuffer)InvokeCtrlService("parseComflexSubjectLineHtml", listParam);
					treeJson.append("{\"total\":")
							.append(lines.size()).append(",\"rows\":[")
							.append(handlers.toString().substring(0,handlers.toString().lastIndexOf(",")))
							.append("],");
					treeJson.append(parseComflexSubjectFooter(measure.getCostMeasureLine(),measureList,product));
					treeJson.append("}");
				} else {
					treeJson = treeJson.append(
							"{\"total\":0,\"rows\":[],\"footer\":[{\"code\":\"合计\",\"cost\":\"0.00\",\"iconCls\":\"icon-sum\"}]}");
				}
			} else {
				treeJson = treeJson.append("{\"total\":0,\"rows\":[],\"footer\":[{\"code\":\"合计\",\"cost\":\"0.00\",\"iconCls\":\"icon-sum\"}]}");
			}
		} else {
			treeJson = treeJson.append("{\"total\":0,\"rows\":[],\"footer\":[{\"code\":\"合计\",\"cost\":\"0.00\",\"iconCls\":\"icon-sum\"}]}");
		}

		try {
			HttpServletResponse rep = getResponse();
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().print(treeJson.toString());
		} catch (IOException e) {

			e.printStackTrace();
		}

	}

}
