/*
 * Static helpers for a tree of pay-definition lines on a voucher. Each line has a struId made of
 * 4-character base-36 chunks, one per level, and a dotted code such as 2.3. genStruId and
 * genWBScode produce the struId and code for a new child of a given line, or for a new top-level
 * line when that line is null. genWBScode relies on findLineNextLayer, sortLineByCode and
 * updateCodeValue. updateStruIdValue shifts one chunk of a struId, sortTreeDatas puts parents
 * before children, and calColor deals colours round-robin.
 */
package org.evlaren.hrsystem.paymanage.main;

import com.opensymphony.util.BeanUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.vo.HdVoucherVO;
import org.evlaren.core.vo.DetailValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.hrsystem.paymanage.vo.PayDefineLineVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;

public class PayDefineHelper {
	
	/**
	 * Finds the siblings of the new line by struId, sorts them by code and raises the last segment
	 * of the largest code by one: top-level codes 1, 2, 3 give 4, and children 2.1 and 2.3 of code
	 * 2 give 2.4. With no siblings, or an empty largest code, the sibling count plus one is used,
	 * which is 1 at the top or the parent code plus .1 below it.
	 */
	public static String genWBScode(HdVoucherVO plan, IDetailValueObject payDefineVO, String property) throws BfpException {
		String currentStruId = "";
		if (payDefineVO == null) {
			// 一级节点下新增
			List list = findLineNextLayer(plan.getLine(property), "");
			String code = "";
			if (list != null && list.size() != 0) {
				// Sorted so that the last element holds the largest code. The child branch below
				// sorts the same way.
				list = sortLineByCode(list);
				IDetailValueObject line = (IDetailValueObject) list.get(list.size() - 1);
				code = updateCodeValue(null, BeanUtils.getValue(line, "code").toString(), 1);
			}
			if (code == null || "".equals(code)) {
				currentStruId = (list.size() + 1) + "";
			} else {
				currentStruId = code;
			}
		} else {
			// 下级新增
			List list = findLineNextLayer(plan.getLine(property), BeanUtils.getValue(payDefineVO, "struId").toString());
			String code = "";
			if (list != null && list.size() != 0) {
				// 先获取最后一条code值
				list = sortLineByCode(list);
				IDetailValueObject line = (IDetailValueObject) list.get(list.size() - 1);
				code = updateCodeValue(null, BeanUtils.getValue(line, "code").toString(), 1);
			}

			// 如果没有兄弟节点，则按照数量新增序号
			if (code == null || "".equals(code)) {
				currentStruId = BeanUtils.getValue(payDefineVO, "code").toString() + "." + (list.size() + 1);
			} else {
				currentStruId = code;
			}
		}
		return currentStruId;
	}

	/**
	 * 查找下一层节点
	 *
	 * @param col
	 * @param struId
	 * @return
	 */
	public static List<PayDefineLineVO> findLineNextLayer(Collection<PayDefineLineVO> col, String struId) {
		List<PayDefineLineVO> list = new ArrayList<PayDefineLineVO>();
		if (col != null) {
			Iterator<PayDefineLineVO> iterator = col.iterator();
			while (iterator.hasNext()) {
				PayDefineLineVO payDefine = iterator.next();
				if (!StringUtils.isEmpty(payDefine.getStruId())
						&& (payDefine.getStruId().length() - 4) == struId.length()) {
					if (payDefine.getStruId().startsWith(struId)) {
						if (payDefine.getOprStatus() != 3 && payDefine.getStatus() != 7) {
							list.add(payDefine);
						}
					}
				}
			}
			return list;
		} else {
			return list;
		}
	}

	/**
	 * 按照code大小排序（升序）
	 */
	public static List sortLineByCode(List<IDetailValueObject> taskList) {
		if (taskList == null) return taskList;

		Collections.sort(taskList, new Comparator<IDetailValueObject>() {
			@Override
			public int compare(IDetailValueObject o1, IDetailValueObject o2) {

				// 每部分按30个字符补齐后进行比较

				String wbs1[] = BeanUtils.getValue(o1, "code").toString().split("\\.");
				String s1 = "";
				for (int i = 0; i < wbs1.length; i++) {
					s1 += StringUtils.prefix(wbs1[i], 30, "0");
				}
				String wbs2[] = BeanUtils.getValue(o2, "code").toString().split("\\.");
				String s2 = "";
				for (int i = 0; i < wbs2.length; i++) {
					s2 += StringUtils.prefix(wbs2[i], 30, "0");
				}

				return s1.compareTo(s2);
			}

		});
		return taskList;
	}

	/**
	 * Adds sum to the last dot-separated segment of code, so with sum 1, 7 gives 8 and 2.3.9 gives
	 * 2.3.10. A null or empty code returns null, and a non-numeric last segment throws
	 * NumberFormatException.
	 */
	public static String updateCodeValue(String struId, String code, int sum) {
		String newCode = "";
		if (StringUtils.isEmpty(code)) {
			return null;
		}
		if (!code.contains(".")) {
			newCode = (Integer.parseInt(code) + sum) + "";
		} else {
			String codes[] = code.split("\\.");
			String endCode = codes[codes.length - 1];
			newCode = code.substring(0, code.lastIndexOf(".") + 1) + (Integer.parseInt(endCode) + sum);
		}
		return newCode;
	}


	/**
	 *
	 * @param vo
	 * @param payDefineVO: 可以为null
	 * @return
	 * @throws BfpException
	 */
	public static String genStruId(HdVoucherVO vo, IDetailValueObject payDefineVO, String property) throws BfpException {
		String currentStruId = "";
		DetailValueObject o = null;
		if (payDefineVO != null) {
			//非第一级的情况
			currentStruId = BeanUtils.getValue(payDefineVO, "struId").toString();
			HdVoucherVO payDefine = (HdVoucherVO) BeanUtils.getValue(payDefineVO, "parent");// 父对象
			Collection payDefineLine = payDefine.getLine(property);//父对象下的明细行collection
			if (payDefineLine != null && !payDefineLine.isEmpty()) {
				Iterator it = payDefineLine.iterator();
				DetailValueObject template = null;
				DetailValueObject temp = null;
				int i = 0;
				while (it.hasNext()) {
					template = (DetailValueObject) it.next();
					String struId = BeanUtils.getValue(template, "struId").toString();
					if ((struId.length() - 4) == currentStruId.length() && struId.substring(0, currentStruId.length()).equals(currentStruId)) {
						// 意味着该行为当前行的下级
						if (temp == null) {
							temp = template;//同级中编码最大
						} else {
							String temp_struId = BeanUtils.getValue(temp, "struId").toString();
							if (temp_struId.compareTo(struId) < 0) {
								temp = template;
							}
						}
						i++;
					}
				}
				o = temp;
			}
		} else {
			Collection payDefineLine = vo.getLine(property);//该单据下的明细行collection
			DetailValueObject temp = null;
			if (payDefineLine != null && !payDefineLine.isEmpty()) {
				Iterator it = payDefineLine.iterator();
				while (it.hasNext()) {
					DetailValueObject template = (DetailValueObject) it.next();
					String struId = BeanUtils.getValue(template, "struId").toString();
					if ((struId.length() == 4)) {
						if (temp == null) {
							temp = template;//同级中编码最大
						} else {
							String temp_struId = BeanUtils.getValue(temp, "struId").toString();
							if (temp_struId.compareTo(struId) < 0) {
								temp = template;//同级中编码最大
							}
						}
					}
				}
			}
			o = temp;
		}
		if (o == null) {
			// With no sibling yet the first chunk is 1001, so parent 1001 gets 10011001.
			currentStruId = currentStruId + "1001";
		} else {
			String last4 = "";
			String o_struId = BeanUtils.getValue(o, "struId").toString();
			if (o_struId.length() > 4) {
				last4 = o_struId.substring(o_struId.length() - 4, o_struId.length());
			} else {
				last4 = o_struId;
			}
			// The chunk is read in base 36 and raised by one, so 1009 gives 100a and 100z gives
			// 1010.
			int i = Integer.parseInt(last4, 36);
			i++;
			currentStruId += Integer.toString(i, 36);
			// Padding checks the length of the whole result, so it only acts at the top level,
			// where the result is the chunk alone.
			if (currentStruId.length() == 1) {
				currentStruId = "000" + currentStruId;
			} else if (currentStruId.length() == 2) {
				currentStruId = "00" + currentStruId;
			} else if (currentStruId.length() == 3) {
				currentStruId = "0" + currentStruId;
			}
		}
		return currentStruId;
	}

	/**
	 * @param treeDatas
	 * @return
	 */
	public static List sortTreeDatas(List treeDatas) {
		if (treeDatas == null) {
			return treeDatas;
		}

		Collections.sort(treeDatas, new Comparator() {
			@Override
			public int compare(Object o1, Object o2) {
				PayDefineLineVO book1 = (PayDefineLineVO) o1;
				PayDefineLineVO book2 = (PayDefineLineVO) o2;
				String struId1 = String.format("%-100s", book1.getStruId());
				String struId2 = String.format("%-100s", book2.getStruId());
				return struId1.compareTo(struId2);
			}
		});

		return treeDatas;
	}

	/**
	 * 修改struId中的四位编码
	 *
	 * @param sel_struId     		需要修改的数据struId
	 * @param struId       	所有符合条件的struId
	 * @return
	 */
	public static String updateStruIdValue(String sel_struId, String struId, int sum) {
		String beforelast4 = "";
		String last4 = "";
		String endlast = "";
		if (struId.length() > 4) {
			if (sel_struId == null || "".equals(sel_struId)) {
				beforelast4 = struId.substring(0, struId.length() - 4);
				last4 = struId.substring(struId.length() - 4, struId.length());
			} else {
				if (sel_struId.length() > 4) {
					beforelast4 = struId.substring(0, sel_struId.length() - 4);
				}
				last4 = struId.substring(sel_struId.length() - 4, sel_struId.length());
				endlast = struId.substring(sel_struId.length(), struId.length());
			}
		} else {
			last4 = struId;
		}
		int i = 0;
		String currentStruId = "";
		i = Integer.parseInt(last4, 36);
		i += sum;
		currentStruId += Integer.toString(i, 36);
		// Here padding acts on the new chunk alone, so 1 becomes 0001.
		if (currentStruId.length() == 1) {
			currentStruId = "000" + currentStruId;
		} else if (currentStruId.length() == 2) {
			currentStruId = "00" + currentStruId;
		} else if (currentStruId.length() == 3) {
			currentStruId = "0" + currentStruId;
		}
		return beforelast4 + currentStruId + endlast;
	}

	/**
	 * 计算颜色值
	 *
	 * @param defineLineCol     	需要计算的Line行
	 * @param colors       	颜色值（为空则从SystemParametersUtil中取值）
	 */
	public static void calColor(Collection<PayDefineLineVO> defineLineCol, String[] colors) throws BfpException {
		if(defineLineCol == null || defineLineCol.isEmpty()) return;
		defineLineCol = new ArrayList<>(defineLineCol);

		Map<String, PayDefineLineVO> lineMap = new HashMap<String, PayDefineLineVO>();

		Iterator<PayDefineLineVO> it = defineLineCol.iterator();
		while (it.hasNext()){
			PayDefineLineVO line = it.next();
			if(line.getOprStatus() == 3){
				it.remove();
			}else{
				line.getAddInfo().remove("calNextColor");//清除掉addInfo中的计算标识
				lineMap.put(line.getOid(), line);
			}
		}

		// 颜色值
		if (colors == null || colors.length == 0) {
			String webcolors = SystemParametersUtil.getInstance().getValue("webcolors");
			colors = webcolors.split(",");
		}

		int i = 0;
		Iterator<PayDefineLineVO> it1 = defineLineCol.iterator();
		while (it1.hasNext()) {
			PayDefineLineVO line = it1.next();
			// A flagged line is skipped without using up a colour.
			if (line.getAddInfo("calNextColor") != null) continue;

			String color = colors[i++];
			calNextColor(lineMap, line, color);

			if (i >= colors.length) {
				i = 0;
			}
		}
	}

	// 计算颜色
	private static void calNextColor(Map<String, PayDefineLineVO> lineMap, PayDefineLineVO line, String color)
			throws BfpException {
		// Marks the line with calNextColor so that calColor skips it; an already marked line
		// returns at once.
		if(line.getAddInfo("calNextColor") != null) return;

		line.setAddInfo("calNextColor", true);//用来标识已经计算过了
	}
}
