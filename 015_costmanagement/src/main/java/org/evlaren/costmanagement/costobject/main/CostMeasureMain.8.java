package org.evlaren.costmanagement.costobject.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;

import java.io.File;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.costmanagement.basedata.main.FinalCostImportDataUtils;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructVO;
import org.evlaren.costmanagement.basedata.vo.ProjectParamVO;
import org.evlaren.costmanagement.costobject.vo.CostMeasureLineVO;
import org.evlaren.costmanagement.costobject.vo.CostMeasureVO;
import org.evlaren.costmanagement.costobject.vo.CostSubjectProductLineVO;
import org.evlaren.groupmanagement.subject.vo.AccountClassifyVO;
import org.evlaren.metadata.core.MClass;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.json.JSONArray;
import org.json.JSONObject;

public class CostMeasureMain extends PVoucherWithAttachmentMain implements ICostMeasureMain{

	/**
	 * 从Excel导入最终成本数据，并记录导入日志
	 */
	public void importFinalCostFromExcel() {
		//日志信息输出
		StringBuffer sb = new StringBuffer();
		try {
			List fileItemList = (List) getBfpActivityContext().get("importDataFile");//excel文件对象列表
			if (fileItemList != null && fileItemList.size() > 0) {
				File file = (File) fileItemList.get(0);
				FinalCostImportDataUtils._singleton();
				Map importDatas = FinalCostImportDataUtils.importFinalCostData(file);//excel文件数据对象
				List datas = (List) importDatas.get("dats");//excel数据集
				String message = (String) importDatas.get("message");//excel文件提取错误信息
				sb.append(message);
				if (datas != null && datas.size() > 0) {
					CostMeasureVO measure = (CostMeasureVO) this.getValueObject();
					// Existing product lines are cleared before the service call, so the imported
					// data replaces them rather than merging with them.
					clearCostMeaure(measure);//清空所有产品行

					List paramList = new ArrayList();
					ServiceParam param = new ServiceParam();
					param.setParam(measure);
					param.setParamType(IBfpValueObject.class);
					paramList.add(param);
					param = new ServiceParam();
					param.setParam(getDetailMClass("costMeasureLine"));
					param.setParamType(MClass.class);
					paramList.add(param);
					param = new ServiceParam();
					param.setParam(getDetailMClass("costMeasureLine.costSubjectProductLine"));
					param.setParamType(MClass.class);
					paramList.add(param);
					param = new ServiceParam();
					param.setParam(datas);
					param.setParamType(List.class);
					paramList.add(param);
					// The order of paramList must match the service's expected signature: voucher,
					// subject-line class, product-line class, then the raw Excel rows.
					CostMeasureVO costmeasure = (CostMeasureVO) this.getServiceInvoker().servcieInvoker(getMActivity().getCode(), "importFinalCostFromExcel",
							paramList);
					if (costmeasure != null) {
						Collection<CostMeasureLineVO> ecostLines = costmeasure.getCostMeasureLine();//其中的科目行
						if(ecostLines != null && ecostLines.size() > 0){
							//去除非费用类核算科目并且根据参数控制，去除无权限的核算科目
							DepartmentVO depart = measure.getDep();
							ProjectParamVO paramVO = getLatestProjectParamVO(measure.getProject().getOid(), false);
							for(Iterator<CostMeasureLineVO> iter=ecostLines.iterator();iter.hasNext();){
								CostMeasureLineVO measureLine = iter.next();
								ProjectAccountLineVO account = measureLine.getSubject();
								AccountClassifyVO classify = account.getAccountClassify();
								if(classify != null){
									// Only accounts whose classify fund flow is 2 are kept as
									// active. Any other line is either dropped or marked with
									// status 3. A line is dropped only if the voucher or the line
									// has status 1; otherwise it is kept and marked 3 so the
									// change can be persisted.
									if(classify.getFundFlow() != 2){//不是费用类
										if(this.getValueObject().getOprStatus() == 1 || measureLine.getOprStatus() == 1){
											iter.remove();
											// continue skips the department check for a line
											// already removed. Calling iter.remove() twice on the
											// same element would throw.
											continue;
										}else{
											measureLine.setOprStatus((short)3);
										}
									}
								}
								// When the project parameter allows final-cost editing, lines
								// whose handler department differs from the voucher's department
								// are filtered the same way: removed or marked 3. This also
								// applies when either department is missing.
								if(paramVO != null && paramVO.isFinalcostEdit()){
									if(depart == null || account.getHandlerDep() == null || !depart.getOid().equals(account.getHandlerDep().getOid()) ){//不属于当前部门的科目不显示
										if(this.getValueObject().getOprStatus() == 1 || measureLine.getOprStatus() == 1){
											iter.remove();
										}else{
											measureLine.setOprStatus((short)3);
										}
									}
								}
							}
						}
						// Updating, registering and publishing happen on the returned object
						// before the message is built. Lines marked 3 remain in the collection;
						// the message logic below skips them.
						this.updateFinalcost(costmeasure);
						this.enrollOprValueObject(costmeasure);
						this.addInitData("oprValueObject", costmeasure);
						if (ecostLines != null && ecostLines.size() > 0) {
							StringBuffer subjectMess = new StringBuffer();
							Iterator<CostMeasureLineVO> iter = ecostLines.iterator();
							int count = 0;
							StringBuffer temp = new StringBuffer();
							List<CostMeasureLineVO> measureList = new ArrayList<CostMeasureLineVO>();
							while (iter.hasNext()) {
								CostMeasureLineVO measurelineVO = iter.next();
								// Status 3 lines count as removed and are left out of the import
								// report.
								if (measurelineVO.getOprStatus() != 3) {
									count++;
									measureList.add(measurelineVO);
								}
							}
							if(measureList.size() > 0){
								measureList = sortTreeDatas(measureList, new Comparator<CostMeasureLineVO>() {
									public int compare(CostMeasureLineVO arg0, CostMeasureLineVO arg1) {
										return arg0.getSubject().getStruId().compareTo(arg1.getSubject().getStruId());
									}
								});
								int i = 0;
								for(CostMeasureLineVO lineVO : measureList){
									String subjectName = lineVO.getSubject().getName();
									String subjectCode = lineVO.getSubject().getCode();
									boolean exists = false;
									// A subject is reported only if its code appears in some Excel
									// row's "subject" value. Rows with no subject are compared as
									// an empty string.
									for(int j=0;j<datas.size();j++){
										Map map = (Map) datas.get(j);
										String subject = (String) map.get("subject") == null ? "" : (String) map.get("subject");
										if(subjectCode.equals(subject)){
											exists = true;
											break;
										}
									}
									if(exists){
										i++;
										subjectMess.append(i + "、【" + subjectCode +":"+ subjectName + "】").append("科目数据").append("导入成功:\\n");
										Collection<CostSubjectProductLineVO> products = lineVO.getCostSubjectProductLine();//获取导入的产品数据
										if (products != null && products.size() > 0) {
											List<CostSubjectProductLineVO> productList = new ArrayList<CostSubjectProductLineVO>();
											if (products != null && products.size() > 0) {
												for (Iterator<CostSubjectProductLineVO> productIter = products.iterator(); productIter.hasNext();) {
													CostSubjectProductLineVO productCost = productIter.next();
													// The product count includes only non-removed leaf
													// products. The listing loop below skips only the
													// status check, so it can name more products than
													// the count states.
													if (productCost.getOprStatus() != 3 && productCost.getProduct() != null && productCost.getProduct().isLeaf()) {
														productList.add(productCost);
													}
												}
											}
											subjectMess.append("导入成功").append(productList.size()).append("个产品数据：\\n");
											for (Iterator<CostSubjectProductLineVO> it = products.iterator(); it.hasNext();) {
												CostSubjectProductLineVO productInfo = it.next();
												if (productInfo.getProduct() != null && productInfo.getProduct().isLeaf()) {
													String productName = productInfo.getProduct().getName();
													subjectMess.append("【").append(productName).append("】产品数据").append("导入成功\\n");
												}
											}
										} else {
											subjectMess.append("导入成功0个产品数据\\n");
										}
										subjectMess.append("\\n");
									}
								}
								if (i > 0) {
									temp.append("导入成功").append(i).append("个科目数据，其中：\\n").append(subjectMess);
									sb.append(temp.toString());
								} else {
									sb.append("导入成功0个科目数据\\n");
								}
							}else{
								sb.append("导入成功0个科目数据\\n");
							}
						} else {
							sb.append("导入0条数据\\n");
						}
					} else {
						sb.append("导入失败\\n");
					}
				} else {
					sb.append("导入失败\\n");
				}
			} else {
				sb.append("上传的文件为空,或者上传的过程中出错！\\n");
			}
		} catch (Exception e) {
			e.printStackTrace();
			sb.append(e.getMessage());
		}
		this.addInitData("errLog",sb==null?"":sb.toString());
	}

	/**
	 * 直接拆（面积）
	 * 
	 * @param pcostInfo
	 *            科目行中的所有数据
	 * @param struId
	 *            拆分的层次依据
	 * @param totalAmount
	 *            需要拆分的金额（计税前）
	 * @param totalAmountTax
	 *            需要拆分的金额（计税后）
	 * @param measureline
	 *            科目行
	 * @param sumRate
	 *            原样传递给下一层
	 * @throws BfpException
	 */
	private void shareProduct(List<CostSubjectProductLineVO> pcostInfo, String struId, BigDecimal totalAmount, BigDecimal totalAmountTax, CostMeasureLineVO measureline,
			BigDecimal sumRate) throws BfpException {
		List<CostSubjectProductLineVO> costInfoList = findProductLineNextLayer(pcostInfo, struId);
		if (costInfoList != null && costInfoList.size() > 0) {
			BigDecimal totalArea = BigDecimal.ZERO;
			for (CostSubjectProductLineVO obj : costInfoList) {
				CostSubjectProductLineVO costInfoVO = obj;
				// Only direct children count toward totalArea. These are products whose struId is
				// exactly four characters longer than the parent's and starts with it. sortArea is
				// still set for every line returned by findProductLineNextLayer.
				if (costInfoVO.getProduct().getStruId().length() == (struId.length() + 4)
						&& costInfoVO.getProduct().getStruId().substring(0, struId.length()).equals(struId))
					totalArea = totalArea.add(getArea(costInfoVO.getProduct(), measureline.getShareType()));
				costInfoVO.setSortArea(getArea(costInfoVO.getProduct(), measureline.getShareType()));
			}
			int i = 0;
			BigDecimal addAmount = BigDecimal.ZERO;
			BigDecimal addAmountTax = BigDecimal.ZERO;
			// Lines are sorted by area in descending order before sharing, so the leftover
			// remainder always lands on the smallest-area product.
			CollectionUtils.sort2(costInfoList, "sortArea", false);
			for (CostSubjectProductLineVO obj : costInfoList) {
				BigDecimal amount = BigDecimal.ZERO;
				BigDecimal amountTax = BigDecimal.ZERO;
				CostSubjectProductLineVO costInfoVO = obj;
				BigDecimal area = getArea(costInfoVO.getProduct(), measureline.getShareType());
				BigDecimal scale = BigDecimal.ZERO;
				// If the total area is zero, every scale stays zero, and the whole amount falls to
				// the last line through the remainder rule.
				if (totalArea.compareTo(BigDecimal.ZERO) != 0)
					scale = area.divide(totalArea, 6, BigDecimal.ROUND_HALF_UP);
				// The last line at each level takes whatever the earlier lines left over, so the
				// rounded shares still add up exactly to totalAmount. For example, 100.00 over
				// three equal areas gives 33.33, 33.33 and then 33.34.
				if (i == costInfoList.size() - 1) {// 末尾数据，取剩余未分摊金额
					amount = totalAmount.subtract(addAmount);
					amountTax = totalAmountTax.subtract(addAmountTax);
				} else {// 非末尾数据，按面积比例分摊
					amount = NumberUtils.round(totalAmount.multiply(scale), 2);
					addAmount = addAmount.add(amount);

					// The taxed share is not rounded, unlike the untaxed one, so it keeps the
					// scale of the multiplication. The last line still absorbs the remainder, so
					// the level total matches totalAmountTax.
					amountTax = totalAmountTax.multiply(scale);
					addAmountTax = addAmountTax.add(amountTax);
				}
				costInfoVO.setCost(amount);
				costInfoVO.setCostTax(amountTax);
				costInfoVO.setParent(measureline);
				measureline.addLine("costSubjectProductLine", costInfoVO);
				// Each product's share is then split again among its own children, recursing one
				// level down. The recursion stops when findProductLineNextLayer returns nothing.
				shareProduct(pcostInfo, costInfoVO.getProduct().getStruId(), amount, amountTax, measureline, sumRate);
				i++;
			}
		}
	}

	/**
	 * 保存成本分摊页面提交的明细信息
	 * 
	 * @param detailValueObject
	 * 
	 * @throws BfpException
	 * 
	 */
	public void saveDetail(IDetailValueObject detailValueObject) throws BfpException {
		// With no "type" parameter, the posted rows edit existing product lines of a single
		// subject line. Otherwise they add or update leaf-subject lines for one product across
		// subjects.
		if (getParameter("type") == null) {//更新成本分摊的产品行
			CostMeasureLineVO lineVO = (CostMeasureLineVO) detailValueObject;
			try {
				String rows = URLDecoder.decode(getParameter("rows"), "UTF-8");
				JSONArray jsonArray = new JSONArray(rows);
				if (jsonArray != null && jsonArray.length() > 0) {
					MClass subjectMClass = getDetailMClass("costMeasureLine");
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jsonJ = jsonArray.getJSONObject(i);
						// org.json getString throws on a missing key rather than returning null. A
						// missing field is caught below, and the rest of the rows are skipped.
						String oid = jsonJ.getString("id") == null ? "" : jsonJ.getString("id");
						CostSubjectProductLineVO productLine = (CostSubjectProductLineVO) getLineVOByOid(lineVO.getCostSubjectProductLine(), oid);
						if (productLine != null) {
							String cost = jsonJ.getString("cost") == null ? "0" : jsonJ.getString("cost");
							String costTax = jsonJ.getString("costTax") == null ? "0" : jsonJ.getString("costTax");
							String count = jsonJ.getString("count") == null ? "0" : jsonJ.getString("count");
							productLine.setCost(new BigDecimal(cost));
							productLine.setCostTax(new BigDecimal(costTax));
							productLine.setCount(new BigDecimal(count));
							// Status 1 lines keep their status so they are still treated as new.
							// Other lines are marked 2 so they are saved as updated.
							if ((lineVO.getParent().getOprStatus() != 1) && (productLine.getOprStatus() != 1))
								productLine.setOprStatus((short) 2);
						}
					}
					// Subject totals are pushed to the parent subjects only after all posted rows
					// are applied.
					upSubjectParent(lineVO, subjectMClass);// 上推数据(上级科目)
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The line is saved even if parsing failed partway; any rows applied before the
			// failure are kept.
			super.saveDetail(lineVO);
		} else {//添加产品成本行并汇总（添加的是末级科目,需要自动汇总）
			try {
				String product = getParameter("product");//获得添加的产品数据
				CostMeasureVO measure = (CostMeasureVO) getValueObject();
				ProjectAccountVO accountVO = getLatestProjectAccount(measure.getProject().getOid(), false);//获得项目科目
				ProductStructVO structVO = getLatestProductStruct(measure.getProject().getOid(), false);//获得项目产品树结构
				String rows = URLDecoder.decode(getParameter("rows"), "UTF-8");
				JSONArray jsonArray = new JSONArray(rows);
				if (jsonArray != null && jsonArray.length() > 0) {
					Collection<CostMeasureLineVO> measureLines = measure.getCostMeasureLine();//成本分摊所有的科目行
					// Removed subject and product lines are excluded first, so a status 3 line is
					// never matched and reused.
					List<CostMeasureLineVO> measureList = new ArrayList<CostMeasureLineVO>();//由科目过滤的成本分摊非删除的科目分录
					List<CostSubjectProductLineVO> productList = new ArrayList<CostSubjectProductLineVO>();//由成本分摊非删除的科目行过滤得到非删除的产品行
					MClass productMClass = getDetailMClass("costMeasureLine.costSubjectProductLine");//产品成本行元数据
					//获取所有科目和产品
					for(Iterator<CostMeasureLineVO> iter = measureLines.iterator();iter.hasNext();){
						CostMeasureLineVO lineVO = iter.next();
						if(lineVO.getOprStatus() != 3)
							measureList.add(lineVO);
					}
					for (CostMeasureLineVO measureLine : measureList) {//过滤得到非删除的产品
						Collection<CostSubjectProductLineVO> products = measureLine.getCostSubjectProductLine();
						if (products != null && products.size() > 0) {
							for (Iterator<CostSubjectProductLineVO> iter = products.iterator(); iter.hasNext();) {
								CostSubjectProductLineVO lineVO = iter.next();
								if (lineVO.getOprStatus() != 3)
									productList.add(lineVO);
							}
						}
					}
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jsonJ = jsonArray.getJSONObject(i);
						String subject = jsonJ.getString("id") == null ? "" : jsonJ.getString("id");
						ProjectAccountLineVO accountLine = (ProjectAccountLineVO) getLineVOByOid(accountVO.getProjectAccountLine(), subject);
						// Non-leaf subjects are skipped because their amounts come from summing
						// their children. This also assumes the id matches an account line; an
						// unknown id throws and ends the loop.
						if(!accountLine.isLeaf())	continue;//只能添加末级科目
						CostSubjectProductLineVO productLine = findShareLineByProductAndSubject(productList, subject, product);
						if (productLine != null) {//已经添加了的产品成本行
							ProductStructLineVO structLine = (ProductStructLineVO) getLineVOByOid(structVO.getProductStructLine(), product);
							String cost = jsonJ.getString("cost") == null ? "0" : jsonJ.getString("cost");
							String costTax = jsonJ.getString("costTax") == null ? "0" : jsonJ.getString("costTax");
							String count = jsonJ.getString("count") == null ? "0" : jsonJ.getString("count");
							productLine.setProduct(structLine);
							productLine.setCost(new BigDecimal(cost));
							productLine.setCostTax(new BigDecimal(costTax));
							productLine.setCount(new BigDecimal(count));
							if ((measure.getOprStatus() != 1) && (productLine.getOprStatus() != 1))
								productLine.setOprStatus((short) 2);
						} else {//未添加产品成本行，需要新增
							productLine =  (CostSubjectProductLineVO)createNewDetailValueObject(productMClass);//创建成本分摊产品行
							// A new product line is attached to the subject line for this account.
							// This assumes the voucher already has such a line.
							CostMeasureLineVO measureLine = getShareLineBySubject(measure.getCostMeasureLine(), accountLine.getOid());
							ProductStructLineVO structLine = (ProductStructLineVO) getLineVOByOid(structVO.getProductStructLine(), product);
							String costTax = jsonJ.getString("costTax") == null ? "0" : jsonJ.getString("costTax");
							String cost = jsonJ.getString("cost") == null ? "0" : jsonJ.getString("cost");
							String count = jsonJ.getString("count") == null ? "0" : jsonJ.getString("count");
							productLine.setCost(new BigDecimal(cost));
							productLine.setCostTax(new BigDecimal(costTax));
							productLine.setCount(new BigDecimal(count));
							productLine.setProduct(structLine);
							productLine.setParent(measureLine);
							measureLine.addLine("costSubjectProductLine", productLine);
						}
						// Each change is pushed up the product tree. Subject totals are recomputed
						// once, after all rows, in collectionProductToSubject.
						upProductParent(productLine, productMClass);//上推产品和科目行数据
					}
				}
				collectionProductToSubject(measure);//把产品数据汇总到科目行
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 根据科目和产品获得科目产品行
	 * @param list
	 * @param subject
	 * @param product
	 * @return
	 */
	private CostSubjectProductLineVO findShareLineByProductAndSubject(List<CostSubjectProductLineVO> list, String subject, String product){
		CostSubjectProductLineVO lineVO = null;
		if(list != null && list.size() > 0){
			for(int i=0;i<list.size();i++){
				CostSubjectProductLineVO productLineVO = list.get(i);
				ProductStructLineVO p = productLineVO.getProduct();
				ProjectAccountLineVO s = productLineVO.getSubject();
				// A match requires both the product oid and the subject oid to be equal. Lines
				// with either side missing never match.
				if(p != null && p.getOid().equals(product) && s != null && s.getOid().equals(subject)){
					lineVO = productLineVO;
					break;
				}
			}
		}
		return lineVO;
	}

	/**
	 * 根据产品汇总成本到科目行
	 * @param measure
	 * @throws BfpException 
	 */
	private void collectionProductToSubject(CostMeasureVO measure) throws BfpException{
		Collection<CostMeasureLineVO> measureLines = measure.getCostMeasureLine();
		if(measureLines != null && measureLines.size() > 0){
			MClass shareLineMclass = getDetailMClass("costMeasureLine");//成本分摊科目行元数据
			for(Iterator<CostMeasureLineVO> iter=measureLines.iterator();iter.hasNext();){
				CostMeasureLineVO measureLine = iter.next();
				// Only active leaf subjects are summed here. Parent subjects are filled afterwards
				// by upSubjectParent.
				if(measureLine.getOprStatus() == 3 || !measureLine.getSubject().isLeaf())
					continue;
				Collection<CostSubjectProductLineVO> productCostInfos = measureLine.getCostSubjectProductLine();//科目行下的产品行
				// Only top-level product lines are summed. Their amounts already include the lower
				// levels, so adding the children too would count them twice.
				List<CostSubjectProductLineVO> productlist = findProductLineNextLayer(productCostInfos, "");//取第一层产品行
				productlist = sortTreeDatas(productlist, new Comparator<CostSubjectProductLineVO>() {
					public int compare(CostSubjectProductLineVO o1, CostSubjectProductLineVO o2) {
						return o2.getProduct().getStruId().compareTo(o1.getProduct().getStruId());
					}
				});
				BigDecimal productTotalAmt = BigDecimal.ZERO;
				BigDecimal countAmt = BigDecimal.ZERO;
				BigDecimal countTax = BigDecimal.ZERO;
				if (productlist.size() > 0) {
					for (CostSubjectProductLineVO obj : productlist) {
						CostSubjectProductLineVO productCost = obj;
						// Null amounts count as zero, so a product with no cost entered does not
						// break the sum.
						BigDecimal amt = (productCost.getCost() == null ? BigDecimal.ZERO : productCost.getCost());
						BigDecimal tax = (productCost.getCostTax() == null ? BigDecimal.ZERO : productCost.getCostTax());
						BigDecimal count = (productCost.getCount() == null ? BigDecimal.ZERO : productCost.getCount());
						productTotalAmt = productTotalAmt.add(amt);// 合计，不含税；
						countAmt = countAmt.add(count);// 合计，数量；
						countTax = countTax.add(tax);// 合计，含税；
					}
				}
				measureLine.setCost(productTotalAmt);// 更新成本:计税前
				measureLine.setCostTax(countTax);// 更新成本:计税后
				measureLine.setCount(countAmt);// 更新数量
				// After the totals are recomputed from products, the whole subject amount counts
				// as shared, so the unshared amount is reset to zero.
				measureLine.setUnShareAmt(BigDecimal.ZERO);//未分摊金额
				if ((this.getValueObject().getOprStatus() != 1) && (measureLine.getOprStatus() != 1))
					measureLine.setOprStatus((short) 2);
				upSubjectParent(measureLine, shareLineMclass);// 上推分摊科目汇总金额到成本分摊
			}
		}
	}
}
