package org.evlaren.costmanagement.costobject.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;
import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletResponse;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructVO;
import org.evlaren.costmanagement.basedata.vo.ProjectParamVO;
import org.evlaren.costmanagement.costobject.vo.CostMeasureLineVO;
import org.evlaren.costmanagement.costobject.vo.CostMeasureVO;
import org.evlaren.costmanagement.costobject.vo.CostSubjectProductLineVO;
import org.evlaren.groupmanagement.subject.vo.AccountClassifyVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountVO;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.utils.BfpPropertiesConfig;

public class CostMeasureMain extends PVoucherWithAttachmentMain implements ICostMeasureMain {

	/**
	 * Caches the latest product structure per login and project oid in the activity context, so
	 * repeated calls skip the service. A cached entry is reused unless refreshData is true. A null
	 * or empty oid clears that entry and returns null.
	 */
	private ProductStructVO getLatestProductStruct(String oid, boolean refreshData) throws BfpException {
		if (oid != null && !oid.equals("")) {

			ProductStructVO productStruct = (ProductStructVO) this
					.getBfpActivityContext().get(
							"CostMeasure_ProductStruct_"
									+ this.getLoginNo() + oid);

			if (productStruct == null) {
				List params = new ArrayList();
				ServiceParam iParam = new ServiceParam();
				iParam.setParam(oid);
				iParam.setParamType(String.class);
				params.add(iParam);
				// A null result from the service is cached as null too, so the next call finds no
				// entry and asks the service again.
				productStruct = (ProductStructVO) InvokeCtrlService(
						"getProductStructLatestVerByProject", params);
				this.getBfpActivityContext().put(
						"CostMeasure_ProductStruct_" + this.getLoginNo() + oid,
						productStruct);
			} else {
				if (refreshData) {
					List params = new ArrayList();
					ServiceParam iParam = new ServiceParam();
					iParam.setParam(oid);
					iParam.setParamType(String.class);
					params.add(iParam);
					productStruct = (ProductStructVO) InvokeCtrlService(
							"getProductStructLatestVerByProject", params);
					this.getBfpActivityContext().put(
							"CostMeasure_ProductStruct_" + this.getLoginNo()
									+ oid, productStruct);
				}
			}

			return productStruct;
		} else {
			this.getBfpActivityContext().put(
					"CostMeasure_ProductStruct_" + this.getLoginNo() + oid,
					null);
			return null;
		}
	}

	/**
	 * Same caching scheme as getLatestProductStruct, except the cache key holds only the login
	 * number, not the oid. A value cached for one project is returned for any other oid until
	 * refreshData is true.
	 */
	private ProjectParamVO getLatestProjectParamVO(String oid, boolean refreshData) throws BfpException {
		if (oid != null && !oid.equals("")) {

			ProjectParamVO projectParamVO = (ProjectParamVO) this
					.getBfpActivityContext().get(
							"CostMeasure_ProjectParam_"
									+ this.getLoginNo());

			if (projectParamVO == null) {
				List params = new ArrayList();
				ServiceParam iParam = new ServiceParam();
				iParam.setParam(oid);
				iParam.setParamType(String.class);
				params.add(iParam);
				projectParamVO = (ProjectParamVO) InvokeCtrlService(
						"findProjectParamByProject", params);
				this.getBfpActivityContext().put(
						"CostMeasure_ProjectParam_" + this.getLoginNo(),
						projectParamVO);
			} else {
				if (refreshData) {
					List params = new ArrayList();
					ServiceParam iParam = new ServiceParam();
					iParam.setParam(oid);
					iParam.setParamType(String.class);
					params.add(iParam);
					projectParamVO = (ProjectParamVO) InvokeCtrlService(
							"findProjectParamByProject", params);
					this.getBfpActivityContext().put(
							"CostMeasure_ProjectParam_" + this.getLoginNo(),
							projectParamVO);
				}
			}

			return projectParamVO;
		} else {
			this.getBfpActivityContext().put(
					"CostMeasure_ProjectParam_" + this.getLoginNo(),
					null);
			return null;
		}
	}

	/**
	 * Builds the set of subject lines shown for selection. Every enabled top-level line (empty
	 * parent struId) is kept as is. Its descendants are added only when the recursive filter finds
	 * at least one qualifying leaf below it.
	 */
	private Collection filterForbidSubject(Collection<ProjectAccountLineVO> lines) {
		Collection subjectLines = new HashSet();
		if ((lines != null) && (lines.size() > 0)) {

			List<ProjectAccountLineVO> list = findNextLayerLines(lines, "");
			for (ProjectAccountLineVO accountLineVO : list) {
				if (accountLineVO.isEnable()) {
					List subjectList = new ArrayList();
					subjectLines.add(accountLineVO);
					boolean enable = filterChildrenSubject(subjectList, lines,
							accountLineVO.getStruId());
					if (enable && subjectList != null && subjectList.size() > 0) {
						for (Object obj : subjectList) {
							subjectLines.add(obj);
						}
					}
				}
			}
			return subjectLines;
		} else {
			return subjectLines;
		}
	}

	/**
	 * Adds the enabled lines under parentId whose account classify has fund flow 2, walking down
	 * the tree. Returns true only if at least one such leaf was reached. Lines without a classify,
	 * or with any other fund flow, are skipped together with their whole subtree.
	 */
	private boolean filterChildrenSubject(List subjectLines,
			Collection<ProjectAccountLineVO> lines, String parentId) {
		boolean enbale = false;
		if ((lines != null) && (lines.size() > 0)) {

			List<ProjectAccountLineVO> subjectList = findNextLayerLines(lines,
					parentId);
			for (ProjectAccountLineVO accountLineVO : subjectList) {
				if (accountLineVO.isEnable()) {
					AccountClassifyVO classify = accountLineVO
							.getAccountClassify();
					if (classify != null) {
						int dir = classify.getFundFlow();
						if (dir == 2) {
							if (accountLineVO.isLeaf()) {
								subjectLines.add(accountLineVO);
								enbale = true;
							} else {
								List list = new ArrayList();
								// A non-leaf line is added before its subtree is checked, and it
								// stays even when no qualifying leaf is found under it.
								subjectLines.add(accountLineVO);
								boolean hasEnable = filterChildrenSubject(list,
										lines, accountLineVO.getStruId());
								if (hasEnable && list != null && list.size() > 0) {
									for (Object obj : list) {
										subjectLines.add(obj);
									}
									enbale = true;
								}
							}
						}
					}
				}
			}
			return enbale;
		} else {
			return enbale;
		}
	}


	/**
	 * The area code picks which area field to read: 1 building, 2 occupied, 3 saleable, 4 usable,
	 * 5 underground. Any other code, a null line or a null field gives zero.
	 */
	protected BigDecimal getArea(ProductStructLineVO infoVO, short area) {
		if (infoVO == null)
			return BigDecimal.ZERO;

		BigDecimal value = BigDecimal.ZERO;

		switch (area) {
		case 1:
			value = infoVO.getBuildingArea() == null ? BigDecimal.ZERO : infoVO
					.getBuildingArea();
			break;
		case 2:
			value = infoVO.getOccupyArea() == null ? BigDecimal.ZERO : infoVO
					.getOccupyArea();
			break;
		case 3:
			value = infoVO.getSaleableArea() == null ? BigDecimal.ZERO : infoVO
					.getSaleableArea();
			break;
		case 4:
			value = infoVO.getUsableArea() == null ? BigDecimal.ZERO : infoVO
					.getUsableArea();
			break;
		case 5:
			value = infoVO.getUndergroundArea() == null ? BigDecimal.ZERO
					: infoVO.getUndergroundArea();
			break;
		}

		return value;
	}

	/**
	 * Sums the area chosen by the line's share type over all of its product lines, skipping those
	 * in status 3. For example, two products with building areas 120 and 80 and share type 1 give
	 * 200.
	 */
	private BigDecimal getTotalAreaBySubject(CostMeasureLineVO lineVO) {
		BigDecimal totalArea = BigDecimal.ZERO;
		Collection<CostSubjectProductLineVO> lines = lineVO.getCostSubjectProductLine();
		if (lines != null && lines.size() > 0) {
			Iterator iter = lines.iterator();
			CostSubjectProductLineVO infoVO;
			while (iter.hasNext()) {
				infoVO = (CostSubjectProductLineVO)iter.next();
				// skip lines marked as deleted
				if(infoVO.getOprStatus() == 3)continue;
				BigDecimal areaValue = getArea(infoVO.getProduct(),	lineVO.getShareType());
				totalArea = totalArea.add(areaValue);
			}
			return totalArea;
		} else {
			return totalArea;
		}
	}

	/**
	 * Returns the first line not in status 3 whose oid equals the given one, or null. When lines
	 * is not empty, oid must be non-null.
	 */
	private IBfpValueObject getLineVOByOid(Collection lines, String oid) {
		IBfpValueObject valueObject = null;
		if (lines != null && lines.size() > 0) {
			Iterator it = lines.iterator();
			while (it.hasNext()) {
				IBfpValueObject treeVO = (IBfpValueObject) it.next();
				if (treeVO.getOprStatus() == 3)
					continue;
				if (oid.equals(treeVO.getOid())) {
					valueObject = treeVO;
					break;
				}
			}
		} else {
			return valueObject;
		}

		return valueObject;
	}

	/**
	 * Collects the non-leaf nodes, skipping those in status 3.
	 */
	private List findNoLeafNodes(Collection lines) {
		List list = new ArrayList();
		if (lines != null && lines.size() > 0) {
			Iterator iter = lines.iterator();
			while (iter.hasNext()) {
				ISimpleTreeVO tree = (ISimpleTreeVO)iter.next();
				if(tree.getOprStatus() == 3)
					continue;
				if (!tree.isLeaf()) {
					list.add(tree);
				}
			}
			return list;
		} else {
			return list;
		}
	}

	/**
	 * Only a leaf subject accumulates cost. Products in status 3, products without a product line
	 * and products whose struId is not exactly 4 characters long are left out. A null cost counts
	 * as zero.
	 */
	private BigDecimal getSubjectAlreadyAmt(CostMeasureLineVO measureLine) {
		BigDecimal total = BigDecimal.ZERO;
		ProjectAccountLineVO accountLine = measureLine.getSubject();
		if (accountLine != null && accountLine.isLeaf()) {
			Collection<CostSubjectProductLineVO> products = measureLine.getCostSubjectProductLine();
			if (products != null && products.size() > 0) {
				Iterator<CostSubjectProductLineVO> iter = products.iterator();
				CostSubjectProductLineVO costInfo;
				while (iter.hasNext()) {
					costInfo = iter.next();
					if (costInfo.getOprStatus() == 3)
						continue;
					ProductStructLineVO lineVO = costInfo.getProduct();
					if (lineVO != null) {
						if (lineVO.getStruId().length() != 4) {
							continue;
						}
					} else {
						continue;
					}
					BigDecimal amount = costInfo.getCost() == null ? BigDecimal.ZERO
							: costInfo.getCost();
					total = total.add(amount);
				}
			} else {
				return total;
			}
			return total;
		} else {
			return total;
		}
	}


	/**
	 * A FinalCostLine.xls file already in the transfer directory is handed out as it is. Otherwise
	 * a template is generated from this class's metadata. The path is joined with a backslash
	 * separator.
	 */
	public void exportTemplateFile() throws BfpException {
		String fileName = "bfpweb";
		// 获取文件路径设置
		BfpPropertiesConfig topconfig = BfpPropertiesConfig
				._sigleton(fileName);
		String templateFilePath = topconfig
				.getConfigProperty("bfp.transferFileHome");
	
		String realPath = ServletActionContext.getServletContext().getRealPath(
				"/");
		String oldFilePath = realPath + templateFilePath
		+ "\\FinalCostLine.xls";
		File file = new File(oldFilePath);
		if (file.exists()) {
			this.addInitData("exportFilePath", "FinalCostLine.xls");
		} else {
			String filePath = TransferDataUtils._singleton()
					.exportTemplateFile(this.getMClass(),
					realPath + templateFilePath);
			this.addInitData("exportFilePath", filePath);
		}
	}

	/**
	 * Writes the subject tree as JSON straight to the response. "[]" is written when there is no
	 * project, no project account or no remaining lines.
	 */
	public void initSubjectPromptList() throws BfpException {
		StringBuffer handlers = new StringBuffer();
		StringBuffer treeJson = new StringBuffer();
		
		CostMeasureVO measure = (CostMeasureVO)this.getValueObject();
		if (measure.getProject() != null) {
			ProjectAccountVO gavo = this.getLatestProjectAccount(measure.getProject().getOid(), false);
			if (gavo != null) {	
				
				Collection accountlines = gavo.getProjectAccountLine();
				Collection<ProjectAccountLineVO> lines = filterForbidSubject(accountlines);
				
				ProjectParamVO paramVO = this.getLatestProjectParamVO(measure.getProject().getOid(),false);
				// filter subject by dep
				if (paramVO != null && paramVO.isFinalcostEdit()) { // enable filter by dep
					lines = filterSubjectByDep(lines, measure.getDep());
				}
					
				if (lines != null && lines.size() > 0) {
					List<ISimpleTreeVO> childrens = findNextLayerLines(lines, "");
					
					List<ISimpleTreeVO> list = sortTreeDatas(childrens, new Comparator() {
						public int compare(Object o1, Object o2) {	
							return ((ProjectAccountLineVO) o1).getStruId().compareTo(
							((ProjectAccountLineVO) o2).getStruId());
					}});
	
					if (list != null && list.size() > 0) {
						// Each top-level node is closed with "}," and the last comma is cut off
						// below, before the closing bracket.
						handlers.append("[");
						ProjectAccountLineVO projectAccount = null;
						for ( ISimpleTreeVO treeVO : list) {
							 projectAccount = (ProjectAccountLineVO)treeVO;
							 
							handlers.append("{\"id\":\"").append(projectAccount.getOid()).append("\",");
							List<ISimpleTreeVO> accounts = findNextLayerLines(lines, projectAccount.getStruId());
							if (accounts != null && accounts.size() > 0) {
								handlers.append("\"text\":\""
										+ jsonText(projectAccount.getName())
										+ "\",");
								handlers.append("\"state\":\"closed\",");
	
								handlers.append("\"attributes\":{");
								// For top-level nodes, parent holds the project account's oid
								// rather than a line oid. A null oid becomes an empty string.
								handlers.append("\"parent\":\""
										+ (gavo.getOid() == null ? "" : gavo.getOid())
										+ "\",");
								handlers.append("\"struId\":\""
										+ jsonText(projectAccount.getStruId())
										+ "\",");
								handlers.append("\"code\":\""
										+ jsonText(projectAccount.getCode())
										+ "\",");
								handlers.append("\"name\":\""
										+ jsonText(projectAccount.getName())
										+ "\",");
								handlers.append("\"remark\":\""
										+ jsonText(projectAccount.getRemark())
										+ "\"},");
	
								handlers.append("\"children\":[");
								//递归解析树
								parseSubjectTreeHTML(accounts,handlers,lines,projectAccount.getStruId());
								
								handlers.append("]");
	
							} else {
								handlers.append("\"text\":\""
										+ jsonText(projectAccount.getName())
										+ "\",");
								handlers.append("\"attributes\":{");
								handlers.append("\"parent\":\"" + (gavo.getOid() == null ? "" : gavo.getOid())
										+ "\",");
								handlers.append("\"struId\":\""
										+ jsonText(projectAccount.getStruId())
										+ "\",");
								handlers.append("\"code\":\""
										+ jsonText(projectAccount.getCode())
										+ "\",");
								handlers.append("\"name\":\""
										+ jsonText(projectAccount.getName())
										+ "\",");
								handlers.append("\"remark\":\"" + jsonText(projectAccount.getRemark()) + "\"" + "}");
							}
							handlers.append("},");
						}
					
					// Keeps everything up to the last comma, so "[{a},{b}," becomes "[{a},{b}]".
					treeJson.append(handlers.toString().substring(
							0,
							handlers.toString().lastIndexOf(","))).append("]");
					}
				} else {
					treeJson = treeJson.append("[]");
				}
			} else {
				treeJson = treeJson.append("[]");	
			}
		} else {
			treeJson = treeJson.append("[]");	
		}
		try {
			HttpServletResponse rep = this.getResponse();
			// The JSON is sent as GBK-encoded text/html, and the writer is closed after the write.
			// An IOException is only printed.
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().write(treeJson.toString());
			rep.getWriter().flush();
			rep.getWriter().close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	private static String jsonText(String value) {
		if (value == null)
			return "";
		StringBuilder sb = new StringBuilder(value.length());
		for (int k = 0; k < value.length(); k++) {
			char c = value.charAt(k);
			switch (c) {
			case '"': sb.append("\\\""); break;
			case '\\': sb.append("\\\\"); break;
			case '\n': sb.append("\\n"); break;
			case '\r': sb.append("\\r"); break;
			case '\t': sb.append("\\t"); break;
			default:
				if (c < 0x20 || c == '<' || c == '>' || c == '&' || c == '\''
						|| c == '\u2028' || c == '\u2029') {
					sb.append(String.format("\\u%04x", (int) c));
				} else {
					sb.append(c);
				}
			}
		}
		return sb.toString();
	}

	/**
	 * Appends the JSON for one level of child nodes and recurses into each node's children. The
	 * list is re-sorted by struId so the siblings come out in a stable order.
	 */
	private void parseSubjectTreeHTML(List<ISimpleTreeVO> list, StringBuffer handlers, Collection lines, String parentStruId) {
		int i = 0;

		list = sortTreeDatas(list, new Comparator() {
			public int compare(Object o1, Object o2) {	
				return ((ProjectAccountLineVO) o1).getStruId().compareTo(
				((ProjectAccountLineVO) o2).getStruId());
			}});
		
		if (list != null && list.size() > 0) {
			for (ISimpleTreeVO treeVO : list) {
				i++;
				// Fills in a missing MClass on the value object itself, so the change is visible
				// to later users of the same object.
				if (treeVO.getMClass() == null) {
					treeVO.setMClass(this.getDetailMClass());
				}
				ProjectAccountLineVO gavo = (ProjectAccountLineVO)treeVO;

				AccountClassifyVO acvo = gavo.getAccountClassify();

				int preWarnScale = gavo.getPreWarnScale();
				handlers.append("{\"id\":\"").append(gavo.getOid()).append("\",");

				List<ISimpleTreeVO> childrens = findNextLayerLines(lines, gavo.getStruId());
				
				childrens = sortTreeDatas(childrens, new Comparator() {
					public int compare(Object o1, Object o2) {	
						return ((ProjectAccountLineVO) o1).getStruId().compareTo(
						((ProjectAccountLineVO) o2).getStruId());
				}});

				if (childrens != null && childrens.size() > 0) {

					String code = gavo.getCode() == null ? "" : gavo.getCode();
					String name = gavo.getName() == null ? "" : gavo.getName();
					// The label is "code:name" with null parts as empty, for example code "01" and
					// name "Land" give "01:Land".
					String text = code + ":" + name;

					handlers.append("\"text\":\"" + jsonText(text) + "\",");
					handlers.append("\"state\":\"closed\",");
					handlers.append("\"attributes\":{");
					// leaf is sent as the string "true" or "false", while projectSubject is an
					// unquoted boolean and isEnable is the number 1 or 0.
					handlers.append("\"leaf\":\"" + (gavo.isLeaf()) + "\",");
					handlers.append("\"struId\":\""
							+ jsonText(gavo.getStruId())
							+ "\",");
					handlers.append("\"code\":\"" + jsonText(code) + "\",");
					handlers.append("\"name\":\"" + jsonText(name) + "\",");
					handlers.append("\"accountClassify\":\""
							+ (acvo == null ? "" : gavo.getAccountClassify().getOid())
							+ "\",");
					handlers.append("\"projectSubject\":"
							+ (acvo == null ? false : acvo.isProAccount())
							+ ",");
					// A value of -1 for ctrlGrade, ctrlType or apportionType is sent as an empty
					// string.
					handlers.append("\"ctrlGrade\":\""
							+ (gavo.getCtrlGrade() == -1 ? "" : gavo.getCtrlGrade())
							+ "\",");
					handlers.append("\"preWarnScale\":\"" + preWarnScale + "\",");
					handlers.append("\"ctrlType\":\""
							+ (gavo.getCtrlType() == -1 ? "" : gavo.getCtrlType())
							+ "\",");		
					
					handlers.append("\"isEnable\":" + ((gavo.isIsEnable()) ? 1 : 0) + ",");				
					handlers.append("\"apportionType\":\""
							+ (gavo.getApportionType() == -1 ? "" : gavo.getApportionType())
							+ "\",");	

					
					handlers.append("\"remark\":\""
							+ jsonText(gavo.getRemark()) + "\"},");

					handlers.append("\"children\":[");
					// 递归获取下级节点
					parseSubjectTreeHTML(childrens, handlers, lines,
							gavo.getStruId());
					handlers.append("]");

				} else {
					String code = gavo.getCode() == null ? "" : gavo.getCode();
					String name = gavo.getName() == null ? "" : gavo.getName();
					String text = code + ":" + name;
					handlers.append("\"text\":\"" + jsonText(text) + "\",");
					handlers.append("\"attributes\":{");
					handlers.append("\"leaf\":\"" + (gavo.isLeaf()) + "\",");
					handlers.append("\"struId\":\""
							+ jsonText(gavo.getStruId())
							+ "\",");
					handlers.append("\"code\":\"" + jsonText(code) + "\",");
					handlers.append("\"name\":\"" + jsonText(name)
							+ "\",");
					handlers.append("\"accountClassify\":\""
							+ (acvo == null ? "" : gavo.getAccountClassify().getOid())
							+ "\",");
					handlers.append("\"projectSubject\":"
							+ (acvo == null ? false : acvo.isProAccount())
							+ ",");
					handlers.append("\"ctrlGrade\":\""
							+ (gavo.getCtrlGrade() == -1 ? "" : gavo.getCtrlGrade())
							+ "\",");

					handlers.append("\"preWarnScale\":\"" + preWarnScale + "\",");
					handlers.append("\"ctrlType\":\""
							+ (gavo.getCtrlType() == -1 ? "" : gavo.getCtrlType())
							+ "\",");

					handlers.append("\"isEnable\":" + ((gavo.isIsEnable()) ? 1 : 0) + ",");

					handlers.append("\"apportionType\":\""
							+ (gavo.getApportionType() == -1 ? "" : gavo.getApportionType())
							+ "\",");		
					
					handlers.append("\"remark\":\""
							+ jsonText(gavo.getRemark()) + "\"}");
				}
				// At this level the separator is decided per item, with no comma after the last
				// sibling. The top level instead trims its trailing comma afterwards.
				if (i == list.size()) {
					handlers.append("}");
				} else {
					handlers.append("},");
				}
			}	
		} else {
			return;
		}
	}
	
}
