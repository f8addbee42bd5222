package org.evlaren.costmanagement.costobject.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;
import com.fennorex.ris.util.BfpBeanUtils;
import com.fennorex.ris.util.HDateTime;
import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.CostSettingsUtil;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructVO;
import org.evlaren.costmanagement.constant.ApportionTypeCon;
import org.evlaren.costmanagement.costobject.vo.CostMeasureLineVO;
import org.evlaren.costmanagement.costobject.vo.CostMeasureVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.utils.BfpPropertiesConfig;

//目标成本录入
public class CostMeasureMain extends PVoucherWithAttachmentMain implements ICostMeasureMain {
//分包 产品树
	public void initProductPromptList() throws BfpException {
		StringBuffer handlers = new StringBuffer();
		StringBuffer treeJson = new StringBuffer();
		CostMeasureVO measure = (CostMeasureVO) getValueObject();
		if (measure.getProject() != null) {

			// Only the latest product structure of the project is shown. No project, no structure,
			// or an empty structure each produce "[]".
			ProductStructVO gavo = getLatestProductStruct(measure.getProject().getOid(), false);
			if (gavo != null) {
				// 找到下一层级的科目数据
				Collection lines = gavo.getProductStructLine();
				if (lines != null && lines.size() > 0) {
					List<ISimpleTreeVO> childrens = findNextLayerLines(lines, "");
					// 排序
					List<ISimpleTreeVO> list = sortTreeDatas(childrens, new Comparator() {

						@Override
						public int compare(Object o1, Object o2) {
							// struId is compared as a string, so "10" sorts before "9". The
							// comparator throws if any struId is null.
							return ((ProductStructLineVO)o1).getStruId().compareTo(((ProductStructLineVO)o2).getStruId());
						}
					});
					if (list != null && list.size() > 0) {
						handlers.append("[");
						for (ISimpleTreeVO treeVO : list) {
							 
							if (treeVO.getMClass() == null) {
								treeVO.setMClass(getDetailMClass());
							}
							ProductStructLineVO groupAcount = (ProductStructLineVO) treeVO;
							handlers.append("{\"id\":\"").append(toJsonText(String.valueOf(groupAcount.getOid()))).append("\",");
							// 判断是否有其子科目
							List<ISimpleTreeVO> accounts = findNextLayerLines(lines, groupAcount.getStruId());
							if (accounts != null && accounts.size() > 0) {
								handlers.append("\"text\":\"").append(toJsonText(groupAcount.getName())).append("\",");
								handlers.append("\"state\":\"closed\",");
								handlers.append("\"attributes\":{");
								// 父节点
								handlers.append("\"parent\":\"").append(toJsonText(gavo.getOid())).append("\",");
								// 结构ID
								handlers.append("\"struId\":\"").append(toJsonText(groupAcount.getStruId())).append("\",");
								// 科目代码
								handlers.append("\"code\":\"").append(toJsonText(groupAcount.getCode())).append("\",");
								// 科目名称
								handlers.append("\"name\":\"").append(toJsonText(groupAcount.getName())).append("\",");
								// 备注
								handlers.append("\"remark\":\"").append(toJsonText(groupAcount.getRemark())).append(
										"\"},");
								handlers.append("\"children\":[");
								parseProductTreeHTML(accounts, handlers, lines, groupAcount.getStruId());
								handlers.append("]");

							} else {
								handlers.append("\"text\":\"").append(toJsonText(groupAcount.getName())).append("\",");
								handlers.append("\"attributes\":{");
								// 父节点
								handlers.append("\"parent\":\"").append(toJsonText(gavo.getOid())).append("\",");
								// 结构ID
								handlers.append("\"struId\":\"").append(toJsonText(groupAcount.getStruId())).append("\",");
								// 科目代码
								handlers.append("\"code\":\"").append(toJsonText(groupAcount.getCode())).append("\",");
								// 科目名称
								handlers.append("\"name\":\"").append(toJsonText(groupAcount.getName())).append("\",");
								// 备注
								handlers.append("\"remark\":\"").append(toJsonText(groupAcount.getRemark())).append(
										"\"}");
							}
 
							handlers.append("},");
						}
						// Drops the trailing comma after the last top-level node before closing
						// the array. If the sorted list is empty, nothing is appended here and the
						// response body stays empty rather than "[]".
						treeJson.append(handlers.toString().substring(0, handlers.toString().lastIndexOf(","))).append("]");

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

			HttpServletResponse rep = getResponse();
			// The body is JSON text but is sent with an HTML content type in GBK. Characters
			// outside GBK may not survive.
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().write(treeJson.toString());
			rep.getWriter().flush();
			// The writer is closed here, so nothing else can be written to this response
			// afterwards.
			rep.getWriter().close();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
//目标成本录入  分包一览树
	private void parseProductTreeHTML(List<ISimpleTreeVO> list, StringBuffer handlers, Collection lines, String struId) {
		list = sortTreeDatas(list,new Comparator() {

			@Override
			public int compare(Object o1, Object o2) {
				return ((ProductStructLineVO)o1).getStruId().compareTo(((ProductStructLineVO)o2).getStruId());
			}
		});
		if (list != null && list.size() > 0) {
			int i = 0;
			for (ISimpleTreeVO treeVO : list) {
				i++;
				if (treeVO.getMClass() == null) {
					treeVO.setMClass(getDetailMClass());
				}
				ProductStructLineVO gavo = (ProductStructLineVO) treeVO;
				handlers.append("{\"id\":\"").append(toJsonText(String.valueOf(gavo.getOid()))).append("\",");
				// 判断是否有其子科目 : 其下层级若还有科目则此为枝节点，否则叶子节点
				List<ISimpleTreeVO> childrens = findNextLayerLines(lines, gavo.getStruId());
				if (childrens != null && childrens.size() > 0) {
					handlers.append("\"text\":\"").append(toJsonText(gavo.getName())).append("\",");
					handlers.append("\"state\":\"closed\",");
					handlers.append("\"attributes\":{");
					// 结构ID
					handlers.append("\"struId\":\"").append(toJsonText(gavo.getStruId())).append("\",");
					// 科目代码
					handlers.append("\"code\":\"").append(toJsonText(gavo.getCode())).append("\",");
					// 科目名称
					handlers.append("\"name\":\"").append(toJsonText(gavo.getName())).append("\",");
					// 备注
					handlers.append("\"remark\":\"").append(toJsonText(gavo.getRemark())).append("\"},");
					handlers.append("\"children\":[");

					parseProductTreeHTML(childrens, handlers, lines, gavo.getStruId());
					handlers.append("]");
				} else {
					handlers.append("\"text\":\"").append(toJsonText(gavo.getName())).append("\",");
					handlers.append("\"attributes\":{");
					// 结构ID
					handlers.append("\"struId\":\"").append(toJsonText(gavo.getStruId())).append("\",");
					// 科目代码
					handlers.append("\"code\":\"").append(toJsonText(gavo.getCode())).append("\",");
					// 科目名称
					handlers.append("\"name\":\"").append(toJsonText(gavo.getName())).append("\",");
					// 备注
					handlers.append("\"remark\":\"").append(toJsonText(gavo.getRemark())).append("\"}");
				}
				// Nested nodes avoid a trailing comma by counting instead of trimming. The last
				// sibling gets "}" and every other sibling gets "},".
				if (i == list.size()) {
					handlers.append("}");
				} else {
					handlers.append("},");
				}

			}
		}
	}

	/**
	 * Escapes a value for embedding inside a double-quoted JSON string. Null becomes an empty
	 * string, so a missing field is written as "" and never as the text "null".
	 */
	private static String toJsonText(Object value) {
		if (value == null) {
			return "";
		}
		String s = value.toString();
		StringBuilder sb = new StringBuilder(s.length() + 16);
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '"') {
				sb.append("\\\"");
			} else if (c == '\\') {
				sb.append("\\\\");
			} else if (c < 0x20 || c == '<' || c == '>' || c == '&' || c == '\'' || c == '\u2028' || c == '\u2029') {
				sb.append(String.format("\\u%04x", (int) c));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

    public String getDateString(String key) throws BfpException {
    	getValueObject();
    	CostMeasureVO measure=(CostMeasureVO)getValueObject();
    	// The property named by key must hold a java.sql.Date, otherwise the cast throws. Null
    	// gives an empty string, otherwise the date is formatted as yyyy-MM-dd.
    	Date date=(Date) BfpBeanUtils.getValueByProperty(measure, key);
        String dateStr = date == null ? "" : HDateTime.format(date, "yyyy-MM-dd");
        return dateStr;
    }

    @Override
    public String getAllAuditInfoHtml() throws BfpException {

        return super.getAllAuditInfoHtml();
    }
    
    /**
     * 科目不分摊金额校验
     */
    public void checkSubjectUnshareAmount() throws BfpException {
    	setUiEvent(true);
		String subject = "";
		CostMeasureVO costMeasureVO = (CostMeasureVO)getValueObject();
		if (costMeasureVO != null) {
			boolean enableUnitProduct = CostSettingsUtil.getInstance().enableUnitProduct(costMeasureVO.getCompany(), (ProjectVO)costMeasureVO.getProject());
			
			Collection<CostMeasureLineVO> collection = costMeasureVO.getCostMeasureLine();
			// The check runs only when the project has unit products enabled and the measure has
			// lines.
			if (!enableUnitProduct) {
				// 项目未启用单元时，不做校验
			} else if (collection == null || collection.size() <= 0) {
				// 为单元，但不包含明细数据(collection为空或数量为0)时，不做校验
			} else {
				for (Iterator iterator = collection.iterator(); iterator.hasNext();) {
					CostMeasureLineVO costMeasureLineVO = (CostMeasureLineVO)iterator.next();
					if (costMeasureLineVO != null) {
						BigDecimal unshareAmt = costMeasureLineVO.getUnShareAmt();
						// compareTo is used rather than equals so that 0 and 0.00 both count as
						// zero.
						if (unshareAmt != null && unshareAmt.compareTo(BigDecimal.ZERO) != 0) {
							String code = (costMeasureLineVO.getSubject() == null) ? null : costMeasureLineVO.getSubject().getCode();
							String name = (costMeasureLineVO.getSubject() == null) ? null : costMeasureLineVO.getSubject().getName();
							
							StringBuilder sb = new StringBuilder("【").append(code).append(":").append(name).append("】").append(",");
							subject += sb;
						}
					}
				}
			}
		}
		addInitData("returnValue", subject);
	}
    
    /**
	 * 导出xls
	 */
	public void exportToExcel() throws BfpException {
		try {
			String templateFilePath = BfpPropertiesConfig._sigleton("bfpweb").getConfigProperty("bfp.transferFileHome");
			
			//判断excel文件是否存在，不存在则创建
			String realPath = ServletActionContext.getServletContext().getRealPath("/");
			// The export always writes to the same file name under the transfer directory.
			// Concurrent exports overwrite each other.
			File excelFile = new File(realPath + templateFilePath + File.separator + "costMeasureLine_data.xls");
			if (!excelFile.exists()){
				excelFile.createNewFile();
			}
			
			List exportData = new ArrayList();
			exportData.add("目标成本科目明细表");

			// Row layout: the first entry is the sheet title, then the header array, then one list
			// per line in header order.
			String[] titles = {};
			String str="科目编码,科目名称,末级,分摊类型,数量,计量单位,单价,目标成本,综合税率,目标成本(不含税)";
			 
			CostMeasureVO costMeasureVO = (CostMeasureVO) getValueObject();
			int pslines = 0;
			if (costMeasureVO != null) {
				if (costMeasureVO.getProject() != null) {
					ProductStructVO structVO = getLatestProductStruct(costMeasureVO.getProject().getOid(), false);
					if (structVO != null) {
						Collection<ProductStructLineVO> lines = structVO.getProductStructLine();
						if (lines != null && lines.size() > 0) {
							pslines = lines.size();
							for (int i = 0; i < lines.size(); i++) {
								 
							}
						}
					}
				}

				titles = str.split(",");
				exportData.add(titles);
				if (costMeasureVO.getCostMeasureLine() != null) {

					Collection<CostMeasureLineVO> col= costMeasureVO.getCostMeasureLine();// 多条目目标成本

					List<CostMeasureLineVO> list_col = getPCountLines(col);
					// Lines are ordered by subject struId. Lines without a subject compare equal
					// to everything, which can leave the order inconsistent. A subject with a null
					// struId throws.
					Collections.sort(list_col, new Comparator() {
						@Override
						public int compare(Object o1, Object o2) {
							CostMeasureLineVO line1 = (CostMeasureLineVO) o1;
							CostMeasureLineVO line2 = (CostMeasureLineVO) o2;
							if (line1.getSubject()!=null&&line2.getSubject()!=null) {
								return line1.getSubject().getStruId().compareTo(line2.getSubject().getStruId());
							}
							return 0;
						}
					});
					for (int i = 0; i < list_col.size(); i++) {
						CostMeasureLineVO line = list_col.get(i);
						if (line != null) {
							List list = new ArrayList();
							list.add(line.getSubject() == null ? "" : line.getSubject().getCode());
							list.add(line.getSubject() == null ? "" : line.getSubject().getName());
							String dataStr="";
							if (line.getSubject()!=null) {
								if (line.getSubject().isLeaf()) {
									dataStr="是";
								}else{
									dataStr="否";
								}
							}
							
							list.add(dataStr);
							dataStr=ApportionTypeCon.getEnumString(line.getShareType());
							list.add(dataStr);
							list.add(line.getCount()==null?BigDecimal.ZERO:line.getCount());
							list.add(line.getUnit());
							// The 单价 column is filled from count, and 目标成本(不含税) is filled from
							// costTax.
							list.add(NumberUtils.getBD(line.getCount()));
							list.add(line.getCost()==null?BigDecimal.ZERO:line.getCost());
							list.add(line.getSumRate());
							list.add(NumberUtils.getBD(line.getCostTax()));
							exportData.add(list);
						}
					}
				}
				
			}
			TransferDataUtils._singleton().exportToExcel("目标成本", exportData, excelFile);
			addInitData("exportFilePath", excelFile.getName());
		} catch (IOException e) {
			e.printStackTrace();
			// Only the message and the cause of the IOException are kept. The IOException itself
			// is not passed on as the cause.
			throw new BfpException(e.getMessage(), e.getCause());
		}
	}
	
	/**
	 * 获取未删除的明细行
	 * 
	 * @param col
	 * @return
	 */
	public List<CostMeasureLineVO> getPCountLines(Collection<CostMeasureLineVO> col) {
		List<CostMeasureLineVO> list = new ArrayList();
		if (col != null) {
			Iterator iters = col.iterator();
			CostMeasureLineVO pslvo = new CostMeasureLineVO();
			while (iters.hasNext()) {
				pslvo = (CostMeasureLineVO) iters.next();
				// 剔除删除状态的和空行
				if (pslvo != null && pslvo.getOprStatus() != 3) {
					list.add(pslvo);
				}
			}
			return list;
		} else {
			return list;
		}
	}
	/**
	 * 查询当前成本计量所在的已生效预算书
	 * 
	 * @param oid
	 * @throws BfpException
	 */
	public void checkContractPlanBook(String oid,String info) throws BfpException {
		// Single quotes in oid are doubled before it is placed in the SQL literal. Only gather
		// records with status 2 or 3 that are referenced by a book with status 2 or 3 match.
		if(StringUtils.isNotEmpty(oid)){
			String sql="select rel.fCostMeasureGatherOid oid from TCostMeasureGatherCostMeasureRel rel inner join  tCostMeasureGather meaGat on rel.fCostMeasureGatherOid=meaGat.fOid where fCostMeasureOid='"
					+ oid.replace("'", "''")
					+ "' and meaGat.fStatus in (2,3) and meaGat.foid in (select book.fcostMeasure from TcontractplanBook book  where book.fstatus in (2,3)) ";
			List list=findBySQLMap(sql);
			// The result of this check is not used, so the method has no visible effect beyond
			// running the query.
			CollectionUtils.isNotEmpty(list);
		}
	}
}
