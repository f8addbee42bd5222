package org.evlaren.costmanagement.costobject.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletResponse;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructVO;
import org.evlaren.costmanagement.costobject.vo.CostMeasureLineVO;
import org.evlaren.costmanagement.costobject.vo.CostMeasureVO;
import org.evlaren.costmanagement.costobject.vo.CostSubjectProductLineVO;
import org.evlaren.metadata.core.MClass;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountVO;
import org.evlaren.system.organization.vo.DepartmentVO;

public class CostMeasureMain extends PVoucherWithAttachmentMain implements ICostMeasureMain {

	/**
	 * 初始化指定产品下的科目清单树
	 * 
	 * @throws BfpException
	 */
	public void initViewComflexSubjectList() throws BfpException {
		StringBuffer handlers = new StringBuffer();
		StringBuffer treeJson = new StringBuffer();
		CostMeasureVO measure = (CostMeasureVO) this.getValueObject();
		DepartmentVO depart = measure.getDep();
		String product = getParameter("product");
		ProductStructLineVO structLineVO = null;
		if (depart != null) {
			if (measure.getProject() != null) {
				ProjectAccountVO pavo = getLatestProjectAccount(measure.getProject().getOid(), false);
				if (pavo != null) {
					Collection<ProjectAccountLineVO> lines = null;
					Collection<CostMeasureLineVO> measureLines = measure.getCostMeasureLine();
					if (measureLines != null && measureLines.size() > 0) {
						// A HashSet removes duplicates when several measure lines point at the
						// same account subject, so "total" counts distinct subjects, not measure
						// lines.
						Collection<ProjectAccountLineVO> subjects = new HashSet<ProjectAccountLineVO>();
						for (Iterator<CostMeasureLineVO> iter = measureLines.iterator(); iter.hasNext();) {
							CostMeasureLineVO lineVO = iter.next();
							if (lineVO.getSubject() != null && lineVO.getOprStatus() != 3)
								subjects.add(lineVO.getSubject());
						}
						lines = subjects;
					}
					ProductStructVO structVO = getLatestProductStruct(measure.getProject().getOid(), false);
					if (structVO != null) {
						Collection<ProductStructLineVO> productLines = structVO.getProductStructLine();
						structLineVO = (ProductStructLineVO) getLineVOByOid(productLines, product);
					}
					if (structLineVO != null) {
						if (lines != null && lines.size() > 0) {
							List<CostMeasureLineVO> measureList = new ArrayList<CostMeasureLineVO>();
							// Lines with operation status 3 are skipped here and when collecting
							// subjects, so the tree and footer only see lines that are still live.
							for (Iterator<CostMeasureLineVO> iter = measureLines.iterator(); iter.hasNext();) {
								CostMeasureLineVO lineVO = iter.next();
								if (lineVO.getOprStatus() != 3)
									measureList.add(lineVO);
							}
							List listParam = new ArrayList();

							// The order and declared types of these parameters must match the
							// signature of parseComflexSubjectLineHtml, since the service is
							// invoked by name with this list.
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
							// Empty struId and parentOid start the walk at the top layer with no
							// parent, so root rows get no "_parentId".
							param.setParam("");
							param.setParamType(String.class);
							listParam.add(param);
							param = new ServiceParam();
							param.setParam("");
							param.setParamType(String.class);
							listParam.add(param);
							// The returned buffer replaces handlers; the rows are read from this
							// result, not from the buffer passed in.
							handlers = (StringBuffer) this.InvokeCtrlService(
									"parseComflexSubjectLineHtml", listParam);
							// The trailing comma left by the recursive builder is cut with
							// lastIndexOf(","); this relies on lines being non-empty and on at
							// least one row having been appended, otherwise substring(0, -1)
							// throws.
							treeJson.append("{\"total\":").append(lines.size()).append(",\"rows\":[").append(
									handlers.toString().substring(0, handlers.toString().lastIndexOf(","))).append(
									"],");
							List listParam1 = new ArrayList();
							ServiceParam param1 = new ServiceParam();
							param1.setParam(structLineVO);
							param1.setParamType(ProductStructLineVO.class);
							listParam1.add(param1);
							param1 = new ServiceParam();
							param1.setParam(measureList);
							param1.setParamType(List.class);
							listParam1.add(param1);
							String total = (String) this.InvokeCtrlService(
									"parseViewComflexSubjectFooter", listParam1);
							treeJson.append(total);
							treeJson.append("}");
						} else
							treeJson = treeJson
									.append("{\"total\":0,\"rows\":[],\"footer\":[{\"code\":\"合计\",\"cost\":\"0.00\",\"iconCls\":\"icon-sum\"}]}");

					} else
						treeJson = treeJson
								.append("{\"total\":0,\"rows\":[],\"footer\":[{\"code\":\"合计\",\"cost\":\"0.00\",\"iconCls\":\"icon-sum\"}]}");
				} else
					treeJson = treeJson
							.append("{\"total\":0,\"rows\":[],\"footer\":[{\"code\":\"合计\",\"cost\":\"0.00\",\"iconCls\":\"icon-sum\"}]}");
			} else
				treeJson = treeJson
						.append("{\"total\":0,\"rows\":[],\"footer\":[{\"code\":\"合计\",\"cost\":\"0.00\",\"iconCls\":\"icon-sum\"}]}");
		} else
			treeJson = treeJson
					.append("{\"total\":0,\"rows\":[],\"footer\":[{\"code\":\"合计\",\"cost\":\"0.00\",\"iconCls\":\"icon-sum\"}]}");
		try {
			HttpServletResponse rep = this.getResponse();
			// The body is JSON but is sent as text/html in GBK so the Chinese "合计" label reaches
			// the page in the expected encoding; IOException is only printed, so the client may
			// get an empty reply.
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().print(treeJson.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Appends one JSON node per account subject below struId, each followed by a comma, depth
	 * first, so a parent is always written before its children. Children are sorted by struId so
	 * sibling order is stable.
	 */
	public StringBuffer parseComflexSubjectLineHtml(StringBuffer handlers, List<CostMeasureLineVO> measureList,
			final CostMeasureVO measure, ProductStructLineVO product, final Collection<ProjectAccountLineVO> lines,
			final String struId, final String parentOid) throws BfpException {
		List<ISimpleTreeVO> list = findNextLayerLines(lines, struId);
		list = sortTreeDatas(list, new Comparator() {
			public int compare(Object o1, Object o2) {
				return (((ISimpleTreeVO) o1).getStruId()).compareTo(((ISimpleTreeVO) o2).getStruId());
			}

		});
		if (list != null && list.size() > 0)
			for (Iterator<ISimpleTreeVO> iter = list.iterator(); iter.hasNext();) {
				ProjectAccountLineVO pavo = (ProjectAccountLineVO) iter.next();

				handlers.append(parseComflexSubjectTreeToOpenNode(measure, measureList, pavo, parentOid, product))
						.append(",");
				// Only non-leaf subjects recurse, passing their own struId and oid as the next
				// layer's prefix and parent.
				if (!pavo.isLeaf())
					parseComflexSubjectLineHtml(handlers, measureList, measure, product, lines, pavo.getStruId(), pavo
							.getOid());
			}
		else {
			// With no children at this layer nothing is appended; this ends the recursion.
			return handlers;
		}
		return handlers;

	}

	
	/**
	 * 初始化产品清单为树形式显示
	 * 
	 * @throws BfpException
	 */
	public void initViewProductList() throws BfpException {
		StringBuffer handlers = new StringBuffer();
		StringBuffer treeJson = new StringBuffer();
		CostMeasureVO measure = (CostMeasureVO) this.getValueObject();

		// A missing "parent" parameter is treated like an empty one and yields the zero footer.
		String parent = getParameter("parent") == null ? "" : getParameter("parent");
		if (!parent.equals("")) {
			if (measure.getProject() != null) {

				Collection<CostMeasureLineVO> subejectlines = measure.getCostMeasureLine();
				CostMeasureLineVO parentLine = null;
				if (subejectlines != null && subejectlines.size() > 0) {
					CostMeasureLineVO lineVO;
					for (Iterator<CostMeasureLineVO> iter = subejectlines.iterator(); iter.hasNext();) {
						lineVO = (CostMeasureLineVO) iter.next();
						if (lineVO.getOprStatus() != 3 && lineVO.getOid().equals(parent)) {
							parentLine = lineVO;
							break;
						}
					}
				}
				if (parentLine != null) {
	
					List<CostMeasureLineVO> childrenList = new ArrayList<CostMeasureLineVO>();
					ProjectAccountLineVO parentAccount = parentLine.getSubject();
					// For a leaf subject the rows come from that line's own product lines; for a
					// non-leaf subject they are merged from its leaf descendants.
					if (parentAccount.isLeaf()) {
						// 说明是叶子
						ProductStructVO structVO = getLatestProductStruct(measure.getProject().getOid(), false);
						if (structVO != null) {
							Collection<ProductStructLineVO> lines = structVO.getProductStructLine();
							if (lines != null && lines.size() > 0) {
								MClass productClass = this.getDetailMClass("costMeasureLine.costSubjectProductLine");
								parseProductLineHtml(handlers, parentLine, productClass, lines, "", "");
								// 构建tree的json
								treeJson.append("{\"total\":").append(lines.size()).append(",\"rows\":[").append(
										handlers.toString().substring(0, handlers.toString().lastIndexOf(",")))
										.append("],");
								String oid = parentLine.getOid();
								// 增加footer，用于显示总价
								treeJson.append(parseProductFooter(parentLine.getCostSubjectProductLine()));
								treeJson.append("}");
							} else
								treeJson = treeJson
										.append("{\"total\":0,\"rows\":[],\"footer\":[{\"name\":\"合计\",\"cost\":\"0.00\",\"count\":\"0.00\",\"iconCls\":\"icon-sum\"}]}");
						} else
							treeJson = treeJson
									.append("{\"total\":0,\"rows\":[],\"footer\":[{\"name\":\"合计\",\"cost\":\"0.00\",\"count\":\"0.00\",\"iconCls\":\"icon-sum\"}]}");

					} else {
						// 说明不是叶子，即合并显示其下级叶子明细
						if (subejectlines != null && subejectlines.size() > 0) {
							CostMeasureLineVO lineVO;
							for (Iterator<CostMeasureLineVO> iter = subejectlines.iterator(); iter.hasNext();) {
								lineVO = (CostMeasureLineVO) iter.next();
								if (lineVO.getOprStatus() != 3) {
									ProjectAccountLineVO subject = lineVO.getSubject();
									// A descendant is any other live leaf subject whose struId
									// starts with the parent's struId; for example a parent "0101"
									// picks up "010101" and "010102" but not itself.
									if (!subject.getOid().equals(parentAccount.getOid())
											&& subject.getStruId().startsWith(parentAccount.getStruId())
											&& subject.isLeaf()) {
										childrenList.add(lineVO);
									}
								}
							}
						}
						ProductStructVO structVO = getLatestProductStruct(measure.getProject().getOid(), false);
						if (structVO != null) {
							Collection<ProductStructLineVO> lines = structVO.getProductStructLine();
							if (lines != null && lines.size() > 0) {
								parseNoLeafProductLineHtml(handlers, childrenList, lines, "", "");
								// 构建tree的json
								treeJson.append("{\"total\":").append(lines.size()).append(",\"rows\":[").append(
										handlers.toString().substring(0, handlers.toString().lastIndexOf(",")))
										.append("],");
								// 增加footer，用于显示总价
								StringBuffer buffer1 = new StringBuffer();
								// These totals only count product lines whose product struId has
								// length 4, i.e. one struId level, so nested products are not
								// counted twice. The resulting buffer1 is built but not written;
								// the footer comes from parseViewProductFooter.
								BigDecimal totalCost = BigDecimal.ZERO;
								BigDecimal totalCount = BigDecimal.ZERO;
								for (CostMeasureLineVO cmlvo : childrenList) {
									Collection<CostSubjectProductLineVO> cspl = cmlvo.getCostSubjectProductLine();
									if (cspl != null && cspl.size() > 0) {
										for (Iterator iter1 = cspl.iterator(); iter1.hasNext();) {
											CostSubjectProductLineVO line = (CostSubjectProductLineVO) iter1.next();
											if (line.getOprStatus() != 3
													&& line.getProduct().getStruId().length() == 4) {
												// Null cost or count counts as zero so one
												// incomplete line does not stop the sum.
												BigDecimal cost = line.getCost() == null ? BigDecimal.ZERO : line.getCost();
												BigDecimal count = line.getCount() == null ? BigDecimal.ZERO : line.getCount();
												totalCost = totalCost.add(cost);
												totalCount = totalCount.add(count);
											}
										}
									}
								}
								buffer1.append("\"footer\":[{\"name\":\"合计\",\"count\":\"" + totalCount.setScale(2, RoundingMode.HALF_UP)
										+ "\"").append(",\"cost\":\"" + totalCost.setScale(2, RoundingMode.HALF_UP) + "\"").append(
										",\"iconCls\":\"icon-sum\"}]");
								treeJson.append(parseViewProductFooter(parentLine, childrenList));
								treeJson.append("}");
							} else
								treeJson = treeJson
										.append("{\"total\":0,\"rows\":[],\"footer\":[{\"name\":\"合计\",\"cost\":\"0.00\",\"count\":\"0.00\",\"iconCls\":\"icon-sum\"}]}");
						} else
							treeJson = treeJson
									.append("{\"total\":0,\"rows\":[],\"footer\":[{\"name\":\"合计\",\"cost\":\"0.00\",\"count\":\"0.00\",\"iconCls\":\"icon-sum\"}]}");

					}
				} else
					treeJson = treeJson
							.append("{\"total\":0,\"rows\":[],\"footer\":[{\"name\":\"合计\",\"cost\":\"0.00\",\"count\":\"0.00\",\"iconCls\":\"icon-sum\"}]}");

			} else
				treeJson = treeJson
						.append("{\"total\":0,\"rows\":[],\"footer\":[{\"name\":\"合计\",\"cost\":\"0.00\",\"count\":\"0.00\",\"iconCls\":\"icon-sum\"}]}");
		} else
			treeJson = treeJson
					.append("{\"total\":0,\"rows\":[],\"footer\":[{\"name\":\"合计\",\"cost\":\"0.00\",\"count\":\"0.00\",\"iconCls\":\"icon-sum\"}]}");
		try {
			HttpServletResponse rep = this.getResponse();
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().println(treeJson.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 初始化产品清单为树形式
	 * 
	 * @throws BfpException
	 */
	public void initProductList() throws BfpException {
		StringBuffer handlers = new StringBuffer();
		StringBuffer treeJson = new StringBuffer();
		CostMeasureVO measure = (CostMeasureVO) this.getValueObject();

		String parent = getParameter("parent") == null ? "" : getParameter("parent");
		if (!parent.equals("")) {
			if (measure.getProject() != null) {
				Collection<CostMeasureLineVO> subejectlines = measure.getCostMeasureLine();
				CostMeasureLineVO parentLine = null;
				if (subejectlines != null && subejectlines.size() > 0) {
					CostMeasureLineVO lineVO;
					for (Iterator<CostMeasureLineVO> iter = subejectlines.iterator(); iter.hasNext();) {
						lineVO = (CostMeasureLineVO) iter.next();
						if (lineVO.getOprStatus() != 3 && lineVO.getOid().equals(parent)) {
							parentLine = lineVO;
							break;
						}
					}
				}
				// Unlike the view method, this runs even when no line matches "parent", so
				// parentLine may be null when passed on and dereferenced for the footer.
				ProductStructVO structVO = getLatestProductStruct(measure.getProject().getOid(), false);
				if (structVO != null) {
					Collection<ProductStructLineVO> lines = structVO.getProductStructLine();
					if (lines != null && lines.size() > 0) {
						MClass productClass = this.getDetailMClass("costMeasureLine.costSubjectProductLine");
						parseProductLineHtml(handlers, parentLine, productClass, lines, "", "");
						// 构建tree的json
						treeJson.append("{\"total\":").append(lines.size()).append(",\"rows\":[").append(
								handlers.toString().substring(0, handlers.toString().lastIndexOf(","))).append("],");
						// 增加footer，用于显示总价
						treeJson.append(parseProductFooter(parentLine.getCostSubjectProductLine()));
						treeJson.append("}");
					} else
						treeJson = treeJson
								.append("{\"total\":0,\"rows\":[],\"footer\":[{\"name\":\"合计\",\"cost\":\"0.00\",\"costTax\":\"0.00\",\"count\":\"0.00\",\"iconCls\":\"icon-sum\"}]}");
				} else
					treeJson = treeJson
							.append("{\"total\":0,\"rows\":[],\"footer\":[{\"name\":\"合计\",\"cost\":\"0.00\",\"costTax\":\"0.00\",\"count\":\"0.00\",\"iconCls\":\"icon-sum\"}]}");

			} else
				treeJson = treeJson
						.append("{\"total\":0,\"rows\":[],\"footer\":[{\"name\":\"合计\",\"cost\":\"0.00\",\"costTax\":\"0.00\",\"count\":\"0.00\",\"iconCls\":\"icon-sum\"}]}");
		} else
			treeJson = treeJson
					.append("{\"total\":0,\"rows\":[],\"footer\":[{\"name\":\"合计\",\"cost\":\"0.00\",\"costTax\":\"0.00\",\"count\":\"0.00\",\"iconCls\":\"icon-sum\"}]}");
		try {
			HttpServletResponse rep = this.getResponse();
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().println(treeJson.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes one node per product in the structure, summing cost and count over all given measure
	 * lines for that product, then recurses into non-leaf products with the same list.
	 */
	private void parseNoLeafProductLineHtml(final StringBuffer handlers, List<CostMeasureLineVO> measureList,
			final Collection<ProductStructLineVO> lines, String struId, String parentOid) throws BfpException {
		List<ISimpleTreeVO> list = findNextLayerLines(lines, struId);
		list = sortTreeDatas(list, new Comparator() {
			public int compare(Object o1, Object o2) {
				return (((ISimpleTreeVO) o1).getStruId()).compareTo(((ISimpleTreeVO) o2).getStruId());
			}

		});
		if (list != null && list.size() > 0) {
			ProductStructLineVO structLine;
			CostMeasureLineVO measureLine;
			CostSubjectProductLineVO productLineVO;
			int i = 0;
			for (Iterator<ISimpleTreeVO> iter = list.iterator(); iter.hasNext();) {
				ProductStructLineVO line = (ProductStructLineVO) iter.next();
				structLine = line;
				BigDecimal cost = BigDecimal.ZERO;
				BigDecimal count = BigDecimal.ZERO;
				BigDecimal price = BigDecimal.ZERO;
				// The short codes choose the area kind: 1 build, 3 sale, 4 usable, 2 occupied;
				// only build and sale are used as divisors.
				BigDecimal buidArea = getArea(structLine, (short) 1);
				BigDecimal buidUnit = BigDecimal.ZERO;
				BigDecimal saleArea = getArea(structLine, (short) 3);
				BigDecimal saleUnit = BigDecimal.ZERO;
				BigDecimal usableArea = getArea(structLine, (short) 4);
				BigDecimal occupyArea = getArea(structLine, (short) 2);
				// 汇总各下级叶子科目在该产品上的成本与数量
				for (Iterator<CostMeasureLineVO> iter1 = measureList.iterator(); iter1.hasNext();) {
					measureLine = iter1.next();
					productLineVO = getProductLineByProduct(measureLine, structLine.getOid());
					if (productLineVO != null) {
						BigDecimal amt = productLineVO.getCost() == null ? BigDecimal.ZERO : productLineVO.getCost();
						BigDecimal ct = productLineVO.getCount() == null ? BigDecimal.ZERO : productLineVO.getCount();
						cost = cost.add(amt);
						count = count.add(ct);
					}
				}
				StringBuilder node = new StringBuilder();
				// Divisions are guarded against zero so products with no quantity or area show
				// 0.00. Price keeps cost's scale; for example cost 1000.00 over count 3 gives
				// 333.33.
				if (count.compareTo(BigDecimal.ZERO) !=  0)
					price = cost.divide(count,RoundingMode.HALF_UP);
				if (buidArea.compareTo(BigDecimal.ZERO) !=  0)
					buidUnit = cost.divide(buidArea, 2,RoundingMode.HALF_UP);
				if (saleArea.compareTo(BigDecimal.ZERO) !=  0)
					saleUnit = cost.divide(saleArea, 2,RoundingMode.HALF_UP);
				node.append("{\"id\":\"").append(structLine.getOid()).append("\",");
				node.append("\"struId\":\"").append(structLine.getStruId() == null ? "" : structLine.getStruId())
						.append("\",");
				node.append("\"name\":\"").append(structLine.getName() == null ? "" : structLine.getName()).append("\",");
				node.append("\"cost\":\"").append(cost.setScale(2,RoundingMode.HALF_UP)).append("\",");
				node.append("\"leaf\":\"").append(structLine.isLeaf()).append("\",");
				node.append("\"count\":\"").append(count.setScale(2,RoundingMode.HALF_UP)).append("\",");
				node.append("\"buildArea\":\"").append(buidArea.setScale(2,RoundingMode.HALF_UP)).append("\",");
				node.append("\"buildUnit\":\"").append(buidUnit.setScale(2,RoundingMode.HALF_UP)).append("\",");
				node.append("\"saleArea\":\"").append(saleArea.setScale(2,RoundingMode.HALF_UP)).append("\",");
				node.append("\"saleUnit\":\"").append(saleUnit.setScale(2,RoundingMode.HALF_UP)).append("\",");
				node.append("\"usableArea\":\"").append(usableArea.setScale(2,RoundingMode.HALF_UP)).append("\",");
				node.append("\"occupyArea\":\"").append(occupyArea.setScale(2,RoundingMode.HALF_UP)).append("\",");
				// Root nodes carry no "_parentId", so the tree grid shows them at the top level.
				if (!parentOid.equals("")) {
					node.append("\"price\":\"").append(price.setScale(2,RoundingMode.HALF_UP)).append("\",");
					node.append("\"_parentId\":\"").append(parentOid).append("\"}");
				} else
					node.append("\"price\":\"").append(price.setScale(2,RoundingMode.HALF_UP)).append("\"}");

				handlers.append(node.toString()).append(",");
				if (!structLine.isLeaf()) {
					parseNoLeafProductLineHtml(handlers, measureList, lines, structLine.getStruId(), structLine
							.getOid());
				}
			}
		}
	}
}
