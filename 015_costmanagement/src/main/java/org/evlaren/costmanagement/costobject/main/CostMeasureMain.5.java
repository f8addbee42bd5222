package org.evlaren.costmanagement.costobject.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructVO;
import org.evlaren.costmanagement.costobject.vo.CostMeasureLineVO;
import org.evlaren.costmanagement.costobject.vo.CostMeasureVO;
import org.evlaren.costmanagement.costobject.vo.CostSubjectProductLineVO;
import org.evlaren.metadata.core.MClass;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.system.organization.vo.DepartmentVO;

/** 
 * CostMeasureMain 核算对象
 */
public class CostMeasureMain extends PVoucherWithAttachmentMain implements ICostMeasureMain {

	/**
	 * 初始化综合核算分产品视图数据
	 * 
	 * @throws BfpException
	 */
	public void initComflexProductList() throws BfpException{
		StringBuffer buffer=new StringBuffer();
		StringBuffer treeJson = new StringBuffer();
		CostMeasureVO measure = (CostMeasureVO) getValueObject();
		CostMeasureLineVO line=(CostMeasureLineVO) getDetailValueObject();
		if(measure.getProject()!=null){
			ProductStructVO structVO=getLatestProductStruct(measure.getProject().getOid(), false);	
			if(structVO!=null){
				List paramList = new ArrayList();
				paramList.add(new ServiceParam(measure, CostMeasureVO.class));
				paramList.add(new ServiceParam(structVO, ProductStructVO.class));
				String json = (String) InvokeCtrlService("initComflexProductList", paramList);
				if(json!=null){
					treeJson.append(json);
				}				
			}
		}
		// With no project, no product struct or no service result, an empty grid with zero totals
		// is sent so the page still gets valid JSON.
		if(treeJson.length()==0){
			treeJson=treeJson.append("{\"total\":0,\"rows\":[],\"footer\":[{\"name\":\"合计\",\"cost\":\"0.00\",\"count\":\"0.00\",\"iconCls\":\"icon-sum\"}]}");
		}
		try {
			HttpServletResponse rep = getResponse();
			// The response is declared gbk, so the Chinese total label in the JSON must be written
			// in that charset.
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().println(treeJson.toString());
		} catch (IOException e) {
			// A write failure is only printed; the caller gets no exception and the client may
			// receive a partial or empty body.
			e.printStackTrace();
		}			
	}
	
	/**
	* 解析出核算对象合计值
	*/	
	private String parseSubjectFooter(Collection lines){
		StringBuffer buffer=new StringBuffer();
		BigDecimal totalCost=BigDecimal.ZERO;
		BigDecimal totalCostTax=BigDecimal.ZERO;
		BigDecimal totalUnshare=BigDecimal.ZERO;		
		if(lines!=null&&lines.size()>0){
			Iterator iter=lines.iterator();
			while(iter.hasNext()){
				CostMeasureLineVO line=(CostMeasureLineVO) iter.next();	
				if(line.getOprStatus()!=3){
					// Only top-level subjects (four-character struct id) are summed, because lower
					// levels roll up into them and would be counted twice; a subject with a null
					// struct id throws here.
					if(line.getSubject()!=null&&line.getSubject().getStruId().length()==4){
						BigDecimal cost = (line.getCost() == null) ? BigDecimal.ZERO : line.getCost();
						BigDecimal unShareAmt = (line.getUnShareAmt() == null) ? BigDecimal.ZERO : line.getUnShareAmt();
						BigDecimal costTax = (line.getCostTax() == null) ? BigDecimal.ZERO : line.getCostTax();
						totalCost=totalCost.add(cost);
						totalUnshare=totalUnshare.add(unShareAmt);
						totalCostTax=totalCostTax.add(costTax);
					}
				}
			}
		}
		// Totals are rounded half up to two places only for output; sums are kept at full
		// precision, so 0.005 + 0.005 prints 0.01 rather than 0.02.
		buffer.append("\"footer\":[{\"code\":\"合计\",\"cost\":\""+totalCost.setScale(2,RoundingMode.HALF_UP)+"\"")
		.append(",\"costTax\":\""+totalCostTax.setScale(2,RoundingMode.HALF_UP)+"\"")
		.append(",\"productUnShare\":\""+totalUnshare.setScale(2,RoundingMode.HALF_UP)+"\"")
		.append(",\"iconCls\":\"icon-sum\"}]");
		return buffer.toString();
	}
	
	/**
	 * 解析综合核算分产品视图合计数据
	 */
	private String parseViewComflexSubjectFooter(ProductStructLineVO structLine,List<CostMeasureLineVO> measureList) throws BfpException{
		StringBuffer buffer=new StringBuffer();		
		BigDecimal costs=BigDecimal.ZERO;
		BigDecimal counts=BigDecimal.ZERO;	
		for(CostMeasureLineVO measureLine : measureList){
			Collection<CostSubjectProductLineVO> products = measureLine.getCostSubjectProductLine();
			if (products != null && products.size() > 0) {
				Iterator<CostSubjectProductLineVO> iter = products.iterator();
				while (iter.hasNext()) {
					CostSubjectProductLineVO lineVO = iter.next();
					if (lineVO.getOprStatus() != 3) {
						// For a leaf product only its own leaf-subject lines are summed; for a
						// group node the leaf products under its struct id prefix are summed
						// instead, so each cost is counted once.
						if(structLine.isLeaf()){//产品级别取底级
							ProductStructLineVO product=lineVO.getProduct();
							ProjectAccountLineVO accountLine=lineVO.getSubject();
							if(product!=null&&product.getOid().equals(structLine.getOid())&&product.isLeaf()&&accountLine.isLeaf()){
								BigDecimal amount=lineVO.getCost()==null?BigDecimal.ZERO:lineVO.getCost();
								BigDecimal count=lineVO.getCount()==null?BigDecimal.ZERO:lineVO.getCount();
								costs=costs.add(amount);
								counts=counts.add(count);								
							}
						}else{
							ProductStructLineVO product = lineVO.getProduct();
							ProjectAccountLineVO accountLine = lineVO.getSubject();
							// The oid check keeps the group node itself out; startsWith matches by
							// prefix, so "0001" covers "00010002" but not "0002".
							if (product != null && product.isLeaf() && !product.getOid().equals(structLine.getOid()) && product.getStruId().startsWith(structLine.getStruId())&&accountLine.isLeaf()) {
								BigDecimal amount=lineVO.getCost()==null?BigDecimal.ZERO:lineVO.getCost();
								BigDecimal count=lineVO.getCount()==null?BigDecimal.ZERO:lineVO.getCount();
								costs=costs.add(amount);
								counts=counts.add(count);							
							}							
						}
					}		
				}				
			}
		}
		// Counts are summed but only cost is written to this footer.
		buffer.append("\"footer\":[{\"code\":\"合计\",\"cost\":\""+costs.setScale(2,RoundingMode.HALF_UP)+"\"")
		.append(",\"iconCls\":\"icon-sum\"}]");
		return buffer.toString();
	}
	
	/**
	 * 解析指定产品的综合核算合计数据
	 */
	private String parseComflexSubjectFooter(Collection lines,List<CostMeasureLineVO> measureList,String product) throws BfpException{
		StringBuffer buffer=new StringBuffer();		
		BigDecimal costs=BigDecimal.ZERO;
		BigDecimal counts=BigDecimal.ZERO;
		for(CostMeasureLineVO measureLine : measureList){
			Collection<CostSubjectProductLineVO> products = measureLine.getCostSubjectProductLine();
			if (products != null && products.size() > 0) {
				Iterator<CostSubjectProductLineVO> iter = products.iterator();
				while (iter.hasNext()) {
					CostSubjectProductLineVO lineVO = iter.next();
					if (lineVO.getOprStatus() != 3) {
						ProductStructLineVO structLine=lineVO.getProduct();
						ProjectAccountLineVO accountLine=lineVO.getSubject();
						if(structLine!=null&&structLine.getOid().equals(product)&&structLine.isLeaf()&&accountLine.isLeaf()){
							BigDecimal amount=lineVO.getCost()==null?BigDecimal.ZERO:lineVO.getCost();
							BigDecimal count=lineVO.getCount()==null?BigDecimal.ZERO:lineVO.getCount();
							costs=costs.add(amount);
							counts=counts.add(count);
						}
					}		
				}				
			}
		}
		buffer.append("\"footer\":[{\"code\":\"合计\",\"cost\":\""+costs.setScale(2,RoundingMode.HALF_UP)+"\"")
		.append(",\"iconCls\":\"icon-sum\"}]");
		return buffer.toString();
	}

	/**
	 * 解析汇总分产品合计数据
	 * @return	
	 */
	private String parseProductFooter(Collection lines) {
		StringBuffer buffer = new StringBuffer();
		BigDecimal totalCost = BigDecimal.ZERO;
		BigDecimal totalCostTax = BigDecimal.ZERO;
		BigDecimal totalCount = BigDecimal.ZERO;
		if (lines != null && lines.size() > 0) {
			Iterator iter = lines.iterator();
			while (iter.hasNext()) {
				CostSubjectProductLineVO line = (CostSubjectProductLineVO) iter.next();
				if (line.getOprStatus() != 3) {
					// Only top-level products are summed, and a line with a null product throws
					// here.
					if(line.getProduct().getStruId().length()==4){
						BigDecimal cost = (line.getCost() == null) ? BigDecimal.ZERO : line.getCost();
						BigDecimal costTax = (line.getCostTax() == null) ? BigDecimal.ZERO : line.getCostTax();
						BigDecimal count = (line.getCount() == null) ? BigDecimal.ZERO : line.getCount();
						totalCost = totalCost.add(cost);
						totalCostTax = totalCostTax.add(costTax);
						totalCount = totalCount.add(count);
					}
				}
			}
		}
		buffer.append("\"footer\":[{\"name\":\"合计\",\"count\":\"" + totalCount.setScale(2, RoundingMode.HALF_UP)
				+ "\"").append(",\"cost\":\"" + totalCost.setScale(2, RoundingMode.HALF_UP) + "\"")
				.append(",\"costTax\":\"" + totalCostTax.setScale(2, RoundingMode.HALF_UP) + "\"")
				.append(",\"iconCls\":\"icon-sum\"}]");
		return buffer.toString();
	}
	
	/**
	 * 解析分产品合计数据
	 * @return	
	 */
	private String parseViewProductFooter(CostMeasureLineVO parentLine,List<CostMeasureLineVO> measureList) {
		StringBuffer buffer = new StringBuffer();
		BigDecimal totalCost = BigDecimal.ZERO;
		BigDecimal totalCount = BigDecimal.ZERO;
		ProjectAccountLineVO account=parentLine.getSubject();
		if(account!=null){
			// A leaf subject sums its own product lines; a group subject sums the product lines of
			// every leaf subject beneath it, leaving itself out.
			if(account.isLeaf()){
				Collection<CostSubjectProductLineVO> productLines=parentLine.getCostSubjectProductLine();
				if (productLines != null && productLines.size() > 0) {
					Iterator iter = productLines.iterator();
					while (iter.hasNext()) {
						CostSubjectProductLineVO line = (CostSubjectProductLineVO) iter.next();
						if (line.getOprStatus() != 3) {
							if(line.getProduct().getStruId().length()==4){
								BigDecimal cost = (line.getCost() == null) ? BigDecimal.ZERO : line.getCost();
								BigDecimal count = (line.getCount() == null) ? BigDecimal.ZERO : line.getCount();
								totalCost = totalCost.add(cost);
								totalCount = totalCount.add(count);
							}
						}
					}
				}
			}else{
				if(measureList!=null&&measureList.size()>0){
					for(CostMeasureLineVO measureLine:measureList){
						if(measureLine.getOprStatus()!=3){
							ProjectAccountLineVO subject=measureLine.getSubject();
							// An enabled check is not applied here, unlike the department filter;
							// only deleted lines (status 3) and non-descendants are left out.
							if(subject!=null&&subject.isLeaf()&&!subject.getOid().equals(account.getOid())&&subject.getStruId().startsWith(account.getStruId())){
								Collection<CostSubjectProductLineVO> productLines=measureLine.getCostSubjectProductLine();
								if (productLines != null && productLines.size() > 0) {
									Iterator piter = productLines.iterator();
									while (piter.hasNext()) {
										CostSubjectProductLineVO line = (CostSubjectProductLineVO) piter.next();
										if (line.getOprStatus() != 3) {
											if(line.getProduct().getStruId().length()==4){
												BigDecimal cost = (line.getCost() == null) ? BigDecimal.ZERO : line.getCost();
												BigDecimal count = (line.getCount() == null) ? BigDecimal.ZERO : line.getCount();
												totalCost = totalCost.add(cost);
												totalCount = totalCount.add(count);
											}
										}
									}
								}								
							}
						}
					}
				}
			}
		}
		// The footer reports count and cost only, each rounded to two places.
		buffer.append("\"footer\":[{\"name\":\"合计\",\"count\":\"" + totalCount.setScale(2, RoundingMode.HALF_UP)+"\"")
				.append(",\"cost\":\"" + totalCost.setScale(2, RoundingMode.HALF_UP) + "\"")
				.append(",\"iconCls\":\"icon-sum\"}]");
		return buffer.toString();
	}
	
	/**
	 * 查询对于类别面积总数 BigDecimal
	 * @param type	类型
	 * @return	返回对应的面积总数
	 * @throws BfpException 
	 */
	private BigDecimal getTotalAreaByType(String project,short type) throws BfpException {
		ProductStructVO struct=getLatestProductStruct(project, false);
		BigDecimal totalArea = BigDecimal.ZERO;
		if(struct!=null){			
			Collection<ProductStructLineVO> structLines=struct.getProductStructLine();
			if(structLines!=null&&structLines.size()>0){
				Iterator<ProductStructLineVO> iter=structLines.iterator();
				while(iter.hasNext()){
					ProductStructLineVO structLineVO=iter.next();
					// Area is taken only from top-level nodes, since child areas are assumed to be
					// parts of them and would be counted twice.
					if(structLineVO.getStruId().length()==4){ // 一级节点面积
						BigDecimal amount=BigDecimal.ZERO;
						// Type 1 is building area, 2 occupied, 3 saleable and 4 usable; any other
						// type adds zero, so the total stays zero.
						switch(type){
							case 1:{
								amount=(structLineVO.getBuildingArea()==null)?BigDecimal.ZERO:structLineVO.getBuildingArea();
								break;
							}
							case 2:{
								amount=(structLineVO.getOccupyArea()==null)?BigDecimal.ZERO:structLineVO.getOccupyArea();
								break;
							}
							case 3:{
								amount=(structLineVO.getSaleableArea()==null)?BigDecimal.ZERO:structLineVO.getSaleableArea();
								break;
							}
							case 4:{
								amount=(structLineVO.getUsableArea()==null)?BigDecimal.ZERO:structLineVO.getUsableArea();
								break;
							}
						}
						totalArea=totalArea.add(amount);						
					}
				}
				return totalArea;
			}
		}
		return totalArea;
	}
	
	/**
	 * 查询对于类别面积总数 BigDecimal
	 * @param type	类型
	 * @return	返回对应的面积总数
	 * @throws BfpException 
	 */
	private BigDecimal getTotalAreaByType1(IBfpValueObject bfpValue,String project,short type) throws BfpException {
		CostMeasureLineVO hbdvo = (CostMeasureLineVO) bfpValue;
		Collection<CostSubjectProductLineVO> coll = hbdvo.getCostSubjectProductLine();
		List list = new ArrayList();
		// Products with a non-zero cost on this line restrict which top-level nodes count; when
		// none qualify, every top-level node counts, as in getTotalAreaByType.
		if(CollectionUtils.isNotEmpty(coll)) {
			for (CostSubjectProductLineVO line : coll) {
				if (line.getOprStatus() != 3 && 
						line.getProduct() != null && line.getCost() != null && BigDecimal.ZERO.compareTo(line.getCost()) != 0) {
					// Lines with a product but a null or zero cost add nothing to the filter;
					// compareTo is used so 0.00 counts as zero too.
					list.add(line.getProduct().getOid());
				}
			}
		}
		ProductStructVO struct=getLatestProductStruct(project, false);
		BigDecimal totalArea = BigDecimal.ZERO;
		if(struct!=null){			
			Collection<ProductStructLineVO> structLines=struct.getProductStructLine();
			if(structLines!=null&&structLines.size()>0){
				Iterator<ProductStructLineVO> iter=structLines.iterator();
				while(iter.hasNext()){
					ProductStructLineVO structLineVO=iter.next();
					if(structLineVO.getStruId().length()==4 && (CollectionUtils.isEmpty(list) 
							|| (CollectionUtils.isNotEmpty(list) && list.contains(structLineVO.getOid())))){ // 一级节点面积
						BigDecimal amount=BigDecimal.ZERO;
						switch(type){
							case 1:{
								amount=(structLineVO.getBuildingArea()==null)?BigDecimal.ZERO:structLineVO.getBuildingArea();
								break;
							}
							case 2:{
								amount=(structLineVO.getOccupyArea()==null)?BigDecimal.ZERO:structLineVO.getOccupyArea();
								break;
							}
							case 3:{
								amount=(structLineVO.getSaleableArea()==null)?BigDecimal.ZERO:structLineVO.getSaleableArea();
								break;
							}
							case 4:{
								amount=(structLineVO.getUsableArea()==null)?BigDecimal.ZERO:structLineVO.getUsableArea();
								break;
							}
						}
						totalArea=totalArea.add(amount);						
					}
				}
				return totalArea;
			}
		}
		return totalArea;
	}
	
	/**
	 * 根据部门filter核算项目
	 * @param subejctLines	
	 * @param depart	
	 * @return
	 */
	private Collection filterSubjectByDep(Collection subejctLines,DepartmentVO depart){
		// Copying into a HashSet drops the duplicate ancestors but also drops the order just
		// sorted; callers needing struct id order must sort again.
		Collection lines = new HashSet();
		if(depart!=null){
			List subejctList = findSubejctLeafNodeByDep(subejctLines, depart);
			subejctList = this.sortTreeDatas(subejctList, new Comparator() {
				public int compare(Object obj1, Object obj2) {
					return ((ProjectAccountLineVO) obj1).getStruId().compareTo(((ProjectAccountLineVO) obj2).getStruId());
				}
			});
			if (subejctList != null && subejctList.size() > 0) {
				for(Object obj : subejctList){
					lines.add(obj);
				}
				return lines;
			}
		}
		return lines;
	}
	
	/**
	 * 获取部门下底级核算项目行及其上级行
	 */
	private List findSubejctLeafNodeByDep(Collection lines,DepartmentVO depart){
		List list=new ArrayList();
		if(lines!=null&&lines.size()>0){
			Iterator iter=lines.iterator();
			while(iter.hasNext()){
				ProjectAccountLineVO pavo=(ProjectAccountLineVO)iter.next();
				// Only enabled leaf subjects handled by this department are taken, and each brings
				// its ancestors along so the tree can be drawn down to it; a shared ancestor is
				// added once per matching leaf.
				if(pavo.isEnable()&&pavo.isLeaf()&&pavo.getHandlerDep()!=null&&depart.getOid().equals(pavo.getHandlerDep().getOid())){
					list.add(pavo);
					List parents = findParents(lines, pavo.getStruId());
					if(parents != null && parents.size() > 0){
						for(Object o : parents){
							ProjectAccountLineVO line = (ProjectAccountLineVO)o;
							list.add(line);
						}
					}
				}
			}
			return list;
		}
		return list;
	}
	
	/**
	 * 查询父亲节点
	 * 
	 */
	private List findParents(Collection lines, String struid) {
		// Struct ids grow four characters per tree level, so a four-character id is a top-level
		// node with no parents; null, empty and top-level ids return null rather than an empty
		// list, and callers must check for null.
		if (struid == null || struid.equals("") || struid.length() == 4) {
			return null;
		} 
		List list = new ArrayList();
		if (lines != null && lines.size() > 0) {
			// A 12-character id "000100020003" gives len 3 and the ancestor prefixes "0001" and
			// "00010002"; the id itself is not included, so the node is never its own parent.
			int len = struid.length() / 4;	//导航码长度按每四位计
			String[] struds = new String[len - 1];
			for (int i = 0; i < len - 1; i++) {
				struds[i] = struid.substring(0, (i + 1) * 4);
			}
			Iterator it = lines.iterator();
			while (it.hasNext()) {
				ISimpleTreeVO treeVO = (ISimpleTreeVO) it.next();
				for (int j = 0; j < struds.length; j++) {
					// Lines whose status is 3 are skipped here and in every total in this class,
					// so they never appear as parents or count toward any sum.
					if (treeVO.getOprStatus() != 3 && treeVO.getStruId().equals(struds[j])) {
						list.add(treeVO);
						break;
					}
				}
			}
		}
		return list;
	}
	
	/**
	 * 排序逻辑
	 * @param treeDatas	需要排序的List
	 * @param compare	排序器
	 * @return	返回排序好的List
	 */
	protected List sortTreeDatas(List treeDatas, Comparator compare) {
		// A null list is returned as is; otherwise the list passed in is sorted in place and
		// returned.
		if (treeDatas == null)
			return treeDatas;
		Collections.sort(treeDatas, compare);
		return treeDatas;
	}
	
	/**
	 * 解析对应核算信息
	 * @param costMeasureLineVO		核算项目
	 * @param handlers
	 * @param measure	核算主数据
	 * @param subjectClass	核算信息对应的class
	 * @param lines	核算项目行
	 * @param struId
	 * @param parentOid
	 * @throws BfpException
	 */
	private void parseSubjectLineHtml(Collection<CostMeasureLineVO> costMeasureLineVO, StringBuffer handlers, CostMeasureVO measure,
			MClass subjectClass, Collection<ProjectAccountLineVO> lines,String struId,String parentOid)throws BfpException {
		List<ISimpleTreeVO> list = findNextLayerLines(lines, struId);
		list = sortTreeDatas(list, new Comparator() {
			public int compare(Object obj1, Object obj2) {
				return ((ISimpleTreeVO) obj1).getStruId().compareTo(((ISimpleTreeVO) obj2).getStruId());
			}
		});
		// size() is never negative, so only a null list stops here; an empty list just skips the
		// loop and ends the recursion.
		if(list==null||list.size()<0)	return;
		for(ISimpleTreeVO gavo:list){
			ProjectAccountLineVO pavo=(ProjectAccountLineVO)gavo;
			CostMeasureLineVO linevo = getMeasureLineBySubject(costMeasureLineVO, pavo);
			if(linevo==null){
				linevo = (CostMeasureLineVO) createNewDetailValueObject(subjectClass);
				// A line built for a subject that has no measure line takes the subject's oid
				// minus its first three characters, so a later lookup and the tree node ids depend
				// on that prefix length.
				linevo.setOid(pavo.getOid().substring(3, pavo.getOid().length()));
				linevo.setShareType(pavo.getApportionType());
				linevo.setSubject(pavo);
				linevo.setParent(measure);
				linevo.setUnit(pavo.getUnit());
				linevo.setProject(pavo.getProject());
				// The new line is added to the measure before recursing, so the children's
				// parentOid refers to a line that already exists on the voucher.
				measure.addLine(getCurrentProperty(), linevo);				
			}	
			handlers.append(this.parseSubjectTreeToOpenNode(linevo, parentOid))
				.append(",");
			// Recursion goes one layer deeper under each subject in struct id order, so parents
			// are always written to handlers before their children.
			parseSubjectLineHtml(costMeasureLineVO, handlers, measure, 
					subjectClass,lines,pavo.getStruId(),linevo.getOid());
		}
	}
	
	/**
	 * 创建新的对应DetailVO实例，并将实例默认生效
	 * 
	 * @param clazz
	 * @return
	 * @throws BfpException
	 */
	protected IDetailValueObject createNewDetailValueObject(MClass clazz) throws BfpException {
		IDetailValueObject detailValueObject = null;
		try {
			// The VO class name is built as package + ".vo." + code + "VO"; a class missing at
			// that path is reported as not found, and any other creation failure as an initial
			// error.
			detailValueObject = (IDetailValueObject) Class
					.forName(clazz.getPackageName() + ".vo." + clazz.getCode() + "VO").newInstance();
			detailValueObject.setMClass(clazz);
			detailValueObject.setCreateTime(new Timestamp(System.currentTimeMillis()));
			detailValueObject.setLastUpdTime(new Timestamp(System.currentTimeMillis()));
			detailValueObject.setCreator(this.getUser());
			// New lines are marked with status 1, unlike status 3 lines, which every total here
			// skips.
			detailValueObject.setOprStatus((short) 1);
		} catch (ClassNotFoundException ex) {
			throw new BfpException(clazz.getCode() + "VO class not found!", ex);
		} catch (Exception ex) {
			throw new BfpException(clazz.getCode() + "VO class initial error!", ex);
		}
		return detailValueObject;
	}
}
