/*
 * Renders a metadata screen model plus a value object as read-only HTML table markup, and resolves
 * reference events against an OGNL value stack. parseMUI2HTML drops items that a container or
 * sub-class item already owns, then hands the rest to parseMUIItems2HTML. That method lays items
 * out row by row and dispatches each one to the property, group or tab renderer. The group and tab
 * renderers call parseMUIItems2HTML again for their children, so nesting is rendered by mutual
 * recursion. Detail tables find their rows by building a class path and then a property path
 * through composition relations of association kind 2, and then collecting the nested collections.
 * Every member is static and there are no fields, so calls share nothing except the lists and maps
 * passed into them.
 */
package org.evlaren.web.utils;

import com.opensymphony.xwork.util.OgnlValueStack;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.MUIMain;
import org.evlaren.metadata.ui.core.MPropertyItem;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.metadata.ui.core.MUIContainer;
import org.evlaren.metadata.ui.core.MUIEvent;
import org.evlaren.metadata.ui.core.MUIEventRelatedness;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.web.taglib.utils.BfpTagUtils;

/**
 * 元数据解析工具类。 主要完成<i>系统</i>将{@link MUI}元数据解析成基本的HTML代码形式，<ol>
 * <li>获取参照事件 </ol>
 */
public class MetadataParser {
	
	/**
	 * 解析元数据界面模型到HTML内容。<br>
	 * 遍历{@link MUI}中的{@link MUIItem}集合，结合各项的起止行、起止列
	 * 解析成HTML格式字符串内容。<br>
	 * <B>Note:</B> 只支持{@link MPropertyItem}与{@link MUIContainer}(分组、页签)两种类型；<br>
	 * 
	 * @param mui
	 *            元数据界面模型{@link MUI}
	 * @return HTML格式化内容
	 */
	public static String parseMUI2HTML(MUI mui, IBfpValueObject bfpValueObject) {
		// The buffer stays empty when mui is null, so a null model yields an empty string and no
		// table wrapper.
		StringBuffer html = new StringBuffer();
		
		if (mui != null) {
			// topList gathers every item that is a child of another item. Those children are then
			// kept out of the top level, so they render only through their parent and are not
			// repeated as standalone rows.
			List uiItems = mui.getMUIItemList();
			List topList = new ArrayList();
			// 得到所有被容器或明细包含的item
			for (int i = 0; uiItems != null && i < uiItems.size(); i++) {
				// Items of type 3 are treated as MUIContainer. All of their direct children are
				// excluded from the top level.
				if (((MUIItem) uiItems.get(i)).getMUIItemTypeCon() == 3) {
					List items = ((MUIContainer) uiItems.get(i)).getMUIItemList();
					for (int j = 0; items != null && j < items.size(); j++) {
						// contains relies on equals, so a child listed under two parents is
						// recorded only once.
						if (!topList.contains(items.get(j))) {
							topList.add(items.get(j));
						}
					}
				}
				// 对明细单展开菜单做特殊处理
				else if (((MUIItem) uiItems.get(i)).getMUIItemTypeCon() == 1 && uiItems.get(i) instanceof MSubClassItem) {
					// The columns of an MSubClassItem are excluded here because
					// parseMUIPropertyItem2HTML renders them inside the detail table.
					List items = ((MSubClassItem) uiItems.get(i)).getMSubPropertyItemList();
					for (int j = 0; items != null && j < items.size(); j++) {
						if (!topList.contains(items.get(j))) {
							topList.add(items.get(j));
						}
					}
				}
			}
			
			// Keeps the original list order for the items that remain, which parseMUIItems2HTML
			// then groups by startRow.
			List superItems = new ArrayList();
			for (int i = 0; uiItems != null && i < uiItems.size(); i++) {
				if (!topList.contains(uiItems.get(i))) {
					superItems.add(uiItems.get(i));
				}
			}
			// help gc
			topList = null;
			// 组装最外层的table属性
			html.append("<table class='tb-inp' width='100%'  border='0' cellspacing='0' cellpadding='0'>");
			// The row markup produced below is placed directly inside this outer table, so it must
			// be a sequence of tr elements.
			html.append(parseMUIItems2HTML(superItems, bfpValueObject));
			html.append("</table>");
		}
		return html.toString();
	}
	
	/**
	 * 按行解析界面项集合至HTML格式内容
	 * 
	 * @param items
	 * @param bfpValueObject
	 * @return
	 */
	public static String parseMUIItems2HTML(List items, IBfpValueObject bfpValueObject) {
		// Rows are 1-based. For example, items ending at rows 2 and 5 give five tr elements, and a
		// row where no item starts is emitted as an empty tr.
		StringBuffer html = new StringBuffer();
		if (items != null) {
			// 得到最大行数
			int maxRow = -1;
			for (int i = 0; items != null && i < items.size(); i++) {
				MUIItem item = (MUIItem) items.get(i);
				if (item.getEndRow() > maxRow) {
					maxRow = item.getEndRow();
				}
			}
			// 开始遍历行
			for (int i = 1; i < maxRow + 1; i++) {
				// 行数
				html.append("<tr height='30'>");
				// Only items whose startRow equals the current row are picked. An item spanning
				// rows 2–3 is emitted once, in row 2, and relies on its rowspan to fill row 3.
				List list = new ArrayList();
				// 取出所有一行的
				for (int j = 0; items != null && j < items.size(); j++) {
					// 属于一行
					if (((MUIItem) items.get(j)).getStartRow() == i) {
						list.add(items.get(j));
					}
				}
				
				// A lone item is dispatched by type: type 1 goes to the property renderer, a type
				// 3 container with container type 1 goes to the group renderer, and a type 3
				// container with container type 2 goes to the tab renderer. Any other combination
				// writes nothing into the row.
				if (list.size() == 1) {
					// 属性
					if (((MUIItem) list.get(0)).getMUIItemTypeCon() == 1) {
						html.append(parseMUIPropertyItem2HTML((MPropertyItem) list.get(0), bfpValueObject));
					}
					// 分组
					else if (((MUIItem) list.get(0)).getMUIItemTypeCon() == 3 && ((MUIContainer) list.get(0)).getMUIContainerTypeCon() == 1) {
						html.append(parseMUIContainerGroupItem2HTML((MUIContainer) list.get(0), bfpValueObject));
					}
					// 分页
					else if (((MUIItem) list.get(0)).getMUIItemTypeCon() == 3 && ((MUIContainer) list.get(0)).getMUIContainerTypeCon() == 2) {
						// The whole one-element list is passed on because the tab renderer expects
						// a list and sorts it in place.
						html.append(parseMUIContainerTabItem2HTML(list, bfpValueObject));
					}
				}
				
				// 大于等于2
				else if (list.size() >= 2) {
					// When several items share a row, every tab container in the row is merged
					// into one tab strip. That strip is emitted before the other cells, whatever
					// its column.
					List containerItems = new ArrayList();
					for (int j = 0; j < list.size(); j++) {
						if (((MUIItem) list.get(j)).getMUIItemTypeCon() == 3 && ((MUIContainer) list.get(j)).getMUIContainerTypeCon() == 2) {
							containerItems.add(list.get(j));
						}
					}
					
					if (containerItems.size() != 0) {
						html.append(parseMUIContainerTabItem2HTML(containerItems, bfpValueObject));
					}
					// 从list里清除掉container
					list.removeAll(containerItems);
					// 按起始列排序
					Collections.sort(list, new Comparator() {
								// Orders the remaining cells left to right by startCol, because
								// the browser places td elements in the order they appear.
								public int compare(Object arg0, Object arg1) {
									if (((MUIItem) arg0).getStartCol() > ((MUIItem) arg1).getStartCol()) {
										return 1;
									}
									return -1;
								}
							});
					// Only property items and group containers are rendered in this pass. Any
					// other item left in the row is skipped.
					for (int j = 0; j < list.size(); j++) {
						if (((MUIItem) list.get(j)).getMUIItemTypeCon() == 1) {
							// 得到本行propertyMUIItem
							html.append(parseMUIPropertyItem2HTML((MPropertyItem) list.get(j), bfpValueObject));
						}
						// 分组
						else if (((MUIItem) list.get(j)).getMUIItemTypeCon() == 3 && ((MUIContainer) list.get(j)).getMUIContainerTypeCon() == 1) {
							html.append(parseMUIContainerGroupItem2HTML((MUIContainer) list.get(j), bfpValueObject));
						}
					}
				}
				// Each row is closed even when nothing was written into it.
				html.append("</tr>");
			}
		}
		return html.toString();
	}
	
	/**
	 * 沿组合关联递归查找属性所在的{@link MClass}。
	 * @param clazz 起始{@link MClass}
	 * @param property 当前属性
	 * @return property所在的{@link MClass}
	 */
	public static MClass getParentMClass(MClass clazz, MProperty property){
		// Runs a depth-first search over composition properties (association kind 2) in list
		// order. It returns the class whose own list holds a composition property with the same
		// oid as property, or null when no such property exists. Properties of any other kind are
		// never matched or descended into. clazz and property must be non-null.
		List propertyList = clazz.getMPropertyList();

		// 嵌套检索组合关联
		for (int i = 0; propertyList != null && i < propertyList.size(); i++) {
			MProperty propertyTemp = (MProperty) propertyList.get(i);
			// 组合关联属性
			if (propertyTemp.getMRelation()!=null &&propertyTemp.getMRelation().getMAssociationKindCon() == 2) {
				// The match is tested before descending, so a hit at this level returns the
				// current class instead of the related class.
				if(propertyTemp.getOid().equals(property.getOid())){
					return clazz;
				}
				// When the search below this property finds nothing, the loop goes on to the next
				// sibling property.
				MClass result = getParentMClass(propertyTemp.getMRelation().getMClass(), property);
				if(result != null){
					return result;
				}
			}
		}		
		return null;
		
	}

	/**
	 * 构造{@link MClass}路径
	 * @param clazz 起始{@link MClass}
	 * @param property 当前属性
	 * @return 以"."连接的类编码路径，例如 User.PartnerLinkType.Property
	 */
	public static String constructMClassPath(MClass clazz, MProperty property) {
		// Uses the same traversal as getParentMClass but collects class codes on the way back up.
		// For example, root A has composition property p to class B, and B holds the matching
		// property q. The call on B returns "B", and A then returns "A.B". The path ends with the
		// owning class and does not include the property itself.
		List propertyList = clazz.getMPropertyList();

		for (int i = 0; propertyList != null && i < propertyList.size(); i++) {
			MProperty propertyTemp = (MProperty) propertyList.get(i);
			// 组合关联属性
			if (propertyTemp.getMRelation()!=null && propertyTemp.getMRelation().getMAssociationKindCon() == 2) {
				if(propertyTemp.getOid().equals(property.getOid())){
					return clazz.getCode();
				}
				String result = constructMClassPath(propertyTemp.getMRelation().getMClass(), property);
				if(result != null){
					return clazz.getCode() + "." + result;
				}
			}
		}		
		return null;
	}
	
	/**
	 * 根据{@link MProperty}的OGNL路径表达式MProperty.MProperty.MProperty
	 * @param clazz
	 * @param mClassPath {@link MClass}的OGNL路径表达式
	 * @param property
	 * @return
	 */
	public static String contructMPropertyPath(MClass clazz, String mClassPath, MProperty property) {
		// A null class path, as constructMClassPath returns when the property is not found, is
		// passed straight through as null.
		if(mClassPath == null){
			return null;
		}
		
		// A single segment means clazz itself owns the property, so the path is just the
		// property's code.
		if (mClassPath.indexOf(".") == -1) {
			return property.getCode();
		}

		String mClass = null;
		// 取路径中的第二段
		String[] mClasses = StringUtils.split(mClassPath, ".");
		if (mClasses.length > 1) {
			mClass = mClasses[1];
		}

		List propertyList = clazz.getMPropertyList();
		// Finds the composition property whose related class has the code of the next segment. For
		// path "A.B" with A.p → B, the method recurses on B with "B", gets q's code, and returns
		// "p.q".
		for (int j = 0; propertyList != null && j < propertyList.size(); j++) {
			MProperty propertyTemp = (MProperty) propertyList.get(j);
			// 组合关联且关联类与路径段匹配
			if (propertyTemp.getMRelation()!=null && propertyTemp.getMRelation().getMAssociationKindCon() == 2
					&& propertyTemp.getMRelation().getMClass().getCode().equals(mClass)) {
				return propertyTemp.getCode() + "." + 
					contructMPropertyPath(propertyTemp.getMRelation().getMClass(), mClassPath.substring(mClassPath.indexOf(".") + 1), property);
			}
		}
		return null;
	}
	
	
	/**
	 * Walks a dotted property path through nested collections and merges the leaf collections. For
	 * example, "lines.subLines" over two lines holding three subLines each gives up to six
	 * elements. The HashSet drops equal elements and loses the original order. A single segment
	 * returns the property's collection as read, which may be null.
	 */
	public static Collection getDetailAllData(IBfpValueObject bfpValueObject, String propertyPath) throws Exception{
		String[] propertys = StringUtils.split(propertyPath, ".");
		if(propertys.length == 1){
			return (Collection) PropertyUtils.getProperty(bfpValueObject, propertyPath);
		}
		Collection detailData = (Collection) PropertyUtils.getProperty(bfpValueObject, propertys[0]);
		Collection detailAllData = new HashSet();
		
		// A null collection at an intermediate step adds nothing, so the caller gets an empty set
		// instead of null.
		if(detailData != null){
			for(Iterator it = detailData.iterator(); it.hasNext();){
				IBfpValueObject temp = (IBfpValueObject) it.next();
				detailAllData.addAll(getDetailAllData(temp, propertyPath.substring(propertyPath.indexOf(".") + 1)));
			}
			return detailAllData;
		}
		else{
			return detailAllData;
		}
	}
	
	
	/**
	 * Differs from getDetailAllData at the first level. It follows the path only through the first
	 * element that the top collection's iterator returns. It returns null when that collection is
	 * null and an empty set when it is empty.
	 */
	public static Collection getDetailData(IBfpValueObject bfpValueObject, String propertyPath) throws Exception{
		String[] propertys = StringUtils.split(propertyPath, ".");
		if(propertys.length == 1){
			return (Collection) PropertyUtils.getProperty(bfpValueObject, propertyPath);
		}
		Collection detailData = (Collection) PropertyUtils.getProperty(bfpValueObject, propertys[0]);
		if(detailData != null){
			return detailData.isEmpty() ? new HashSet() : getDetailAllData((IBfpValueObject) detailData.iterator().next(), propertyPath.substring(propertyPath.indexOf(".")+1));
		}
		else{
			return null;
		}
	}
	
	/**
	 * 解析元数据 {@link MPropertyItem}至HTML格式内容。<br>
	 * 
	 * @param propertyItem
	 *            属性元数据 {@link MPropertyItem}
	 * @return HTML格式化字符串内容
	 */
	public static String parseMUIPropertyItem2HTML(MPropertyItem propertyItem, IBfpValueObject bfpValueObject) {
		// Builds the HTML for one property item. The component type selects the branch, and each
		// branch reads the value from bfpValueObject by the property's code. Most branches fall
		// back to "&nbsp;" when reading or formatting fails. Spans are computed as end minus start
		// plus one, so an item from column 2 to column 4 gets colspan 3.
		StringBuffer html = new StringBuffer();
		
		// 针对组合的处理
		if (propertyItem.getMUIComponentTypeCon() == 4) {
			// The onresize handler changes the width of the cell's first child div depending on
			// whether the dialog is as wide as the available screen.
			html.append("<td align='center' rowspan='").append(propertyItem.getEndRow() - propertyItem.getStartRow() + 1).append("' colspan='").append(propertyItem.getEndCol() - propertyItem.getStartCol() + 1).append("' " + "onresize='var div = event.srcElement.children(0);" + "if(parseInt(window.dialogWidth)==parseInt(screen.availWidth)){div.style.width=\"930px\"}else{div.style.width=\"720px\"}'").append(" >");
			
			// step 1. 查找明细的列信息
			List subPropertyItems = ((MSubClassItem) (Object) propertyItem).getMSubPropertyItemList();// （注：属性组合中传进来的propertyItem是MSubClassItem类型的，即MPropertyItem之下的类型）
			// step 1-1. 排序
			if (subPropertyItems != null)
				Collections.sort(subPropertyItems, new Comparator() {
					public int compare(Object o1, Object o2) {
						if (((MSubPropertyItem) o1).getTableSeqNo() > ((MSubPropertyItem) o2).getTableSeqNo()) {
							return 1;
						} else {
							return ((MSubPropertyItem) o1).getTableSeqNo() < ((MSubPropertyItem) o2).getTableSeqNo() ? -1 : 0;
						}
					}
				});
			// step 2. 定义标题的col
			if (subPropertyItems != null) {
				// Holds one entry per column: index 0 is the header text and index 1 is the column
				// width.
				String[][] tableTitle = new String[subPropertyItems.size()][2];
				
				// step 3. 遍历取数，生成关联数据二维数组
				List tableDataList = null;
				// The class path from the value object's root class is turned into a property
				// path, and that path is used to collect the detail rows.
				String constructpath = MetadataParser.constructMClassPath(bfpValueObject.getMClass(), propertyItem.getMProperty());
				String propertyPath = MetadataParser.contructMPropertyPath(bfpValueObject.getMClass(), constructpath, propertyItem.getMProperty());
				try {
					// The result is copied into an ArrayList so it can be sorted by getIndex. Any
					// exception is swallowed, including the one new ArrayList throws on a null
					// collection, and then tableDataList stays null and the table shows only its
					// header row.
					tableDataList = new ArrayList(getDetailAllData(bfpValueObject, propertyPath));
					Collections.sort(tableDataList, new Comparator() {
						public int compare(Object o1, Object o2) {
							if (((IDetailValueObject) o1).getIndex() > ((IDetailValueObject) o2).getIndex()) {
								return 1;
							} else {
								return -1;
							}
						}
					});
				} catch (Exception e) {
				}
				
				String[][] tableDatas = null;
				if (tableDataList != null && subPropertyItems != null) {
					// 动态定义二维数组个数
					tableDatas = new String[tableDataList.size()][subPropertyItems.size() + 2];// 带上oid和parentOid
				}
				if (tableDataList != null) {
					// 填入oid和parentOid
					Iterator it = tableDataList.iterator();
					int j = 0;
					while (it.hasNext()) {
						String oid = null;
						String parentOid = null;
						Object data = it.next();
						try {
							// Both reads share one try block, so when the oid read fails the
							// parent oid is not attempted and both stay null.
							oid = BfpTagUtils.parseToStr(PropertyUtils.getProperty(data, "oid"));
							parentOid = BfpTagUtils.parseToStr(PropertyUtils.getProperty(data, "parent.oid"));
						} catch (Exception e) {
						}
						// 传递Oid信息隐含在数组中
						tableDatas[j][0] = oid;
						tableDatas[j][1] = parentOid;
						j++;
					}
				}
				
				// tableWidth adds up the widths of every sub item, including those of other types,
				// and becomes the inner table's width.
				int tableWidth = 0;
				// step 4. 遍历列，填充数据二维数组
				for (int i = 0; subPropertyItems != null && i < subPropertyItems.size(); i++) {
					MSubPropertyItem subPropertyItem = (MSubPropertyItem) subPropertyItems.get(i);
					// 生成标题HTML
					tableWidth += subPropertyItem.getWidth();// 生成table尺寸
					// Only type 1 sub items fill a header entry and a data column. Other item
					// types add only to the width.
					if (subPropertyItem != null && subPropertyItem.getMUIItemTypeCon() == 1) {
						MProperty mProperty = ((MPropertyItem) subPropertyItem).getMProperty();
						// Uses the item's own label when one is set, and otherwise the property's
						// name.
						tableTitle[i][0] = (subPropertyItem.getLable() == null) ? mProperty.getName() : subPropertyItem.getLable();
						tableTitle[i][1] = String.valueOf(subPropertyItem.getWidth());
						// 生成数据HTML
						StringBuffer componentHtml = new StringBuffer("<input readonly " + "style='width:100%;" + "border:0px solid #30424C;" + "background-color:transparent;");
						if (mProperty.getMDataType() != null) {
							// Primitive type codes 1 and 7 are right-aligned, and all other codes
							// keep the default alignment.
							if (mProperty.getMDataType().getMPrimitiveTypeCon() == 1) {
								componentHtml.append("text-align:right;");
							} else if (mProperty.getMDataType().getMPrimitiveTypeCon() == 7) {
								componentHtml.append("text-align:right;");
							}
						}
						if (tableDataList != null) {
							// 取得具体的value值
							Iterator it = tableDataList.iterator();
							int j = 0;
							while (it.hasNext()) {
								String value = null;
								Object data = it.next();
								try {
									// Each row's value is read by the column's property code. A
									// failed read leaves value null, which renders as an empty
									// value attribute.
									value = BfpTagUtils.parseToStr(PropertyUtils.getProperty(data, mProperty.getCode()), mProperty);
								} catch (Exception e) {
								}
								tableDatas[j][i + 2] = componentHtml.toString();
								// The value is trimmed and then escaped before it goes inside the
								// single-quoted value attribute.
								tableDatas[j][i + 2] += "' " + "value='" + ((value == null) ? "" : escapeHtml(value.trim())) + "'>";
								j++;
								
							}
						}
					}
				}
				// step 5. 组装table
				html.append("<div style='border: 1px solid #BACADA;overflow:auto;z-index=3;height:200px;width:700px;text-align:left;'>").append("<table border='0' cellspacing='0' cellpadding='0' " + "style='border: 1px solid #BACADA;' width='").append(tableWidth).append("' " + "name='").append(propertyPath).append("' " + "detail='detail'" + ">").append("<tr height='22'>");
				// 1. 拼接生成title
				for (int i = 0; i < tableTitle.length; i++) {
					html.append("<th " + "width='").append(tableTitle[i][1]).append("' " + "style='BORDER-BOTTOM: 1px solid #7F9DB9;" + "BORDER-RIGHT: 1px solid #7F9DB9;" + "'>").append(tableTitle[i][0]).append("</th>");
				}
				// 2. 拼接生成数据
				html.append("</tr>");
				for (int i = 0; tableDatas != null && i < tableDatas.length; i++) {
					// Each data row carries the oid and parent oid from columns 0 and 1 as
					// attributes, so the client-side click handler can tell which record was
					// clicked.
					html.append("<tr height='20' ").append("current_oid='").append(tableDatas[i][0]).append("' ").append("parent_oid='").append(tableDatas[i][1]).append("' ").append("onclick='detailTable_click();'>");
					// 跳过oid和parentOid两列
					for (int j = 2; j < tableDatas[i].length; j++) {
						html.append("<td " + "style='BORDER-BOTTOM: 1px solid #7F9DB9;" + "BORDER-RIGHT: 1px solid #7F9DB9;'>").append(tableDatas[i][j]).append("</td>");
					}
					html.append("</tr>");
				}
				// step X. 尾部组装
				html.append("</table></div></td>");
			}
		}
		else if (propertyItem.getMUIComponentTypeCon() == 19) {
			// 大文本，只有只读
			html.append("<td colspan='4' rowspan='").append((propertyItem.getEndRow() - propertyItem.getStartRow() + 1)).append("' ").append("height='").append(30 * (propertyItem.getEndRow() - propertyItem.getStartRow() + 1)).append("'>");
			html.append("<div style='border: 1px solid #BACADA;" + "background-color:#ffffff;" + "width:100%;" + "height:100%;" + "'>");
			String value = "&nbsp;";
			try {
				// If reading or formatting throws, the "&nbsp;" placeholder is kept.
				value = BfpTagUtils.parseToStr(PropertyUtils.getProperty(bfpValueObject, propertyItem.getMProperty().getCode()), propertyItem.getMProperty());
			} catch (Exception ex) {
			}
			html.append(value).append("</div>" + "</td>");
		} else if (propertyItem.getMUIComponentTypeCon() == 18) {
			// Each element of the property's collection becomes one cell containing a link. That
			// cell uses the element's oid as the anchor name and image name and passes it to the
			// select and review handlers.
			html.append("<table name='attachment_table'><tr>");
			Collection attachmentList = null;
			try {
				attachmentList = (Collection) PropertyUtils.getProperty(bfpValueObject, propertyItem.getMProperty().getCode());
				if (attachmentList != null && attachmentList.size() > 0) {
					
					Iterator it = attachmentList.iterator();
					while (it.hasNext()) {
						Object attachmentVO = it.next();
						// If reading either property throws, the loop stops and the attachments
						// already written are kept.
						String oid = BeanUtils.getProperty(attachmentVO, "oid");
						String name = BeanUtils.getProperty(attachmentVO, "fileName");
						html.append("<td width='70' align='center'>" + "<a " + "name='").append(oid).append("' " + "style='cursor:hand;' " + "onmousemove=\"this.style.color='#F36523';\" " + "onmouseout=\"this.style.color='#073768';\" " + "onclick=\"attachment_select('").append(oid).append("');\" " + "ondblclick=\"attachment_review('").append(oid).append("');\"" + ">" + "<img " + "name='img_").append(oid).append("' border=0 " + "src='images\\file.gif'>" + "<br>").append(escapeHtml(name)).append("</a>" + "</td>");
					}
				}
			} catch (Exception e) {
			}
			// The fallback message is shown only when the collection is null or empty, and not
			// when a later read fails.
			if (attachmentList == null || attachmentList.size() <= 0) {
				html.append("<td><span style='color: red'>没有附件信息</span></td>");
			}
		} else if (propertyItem.getMUIComponentTypeCon() == 20) {
			html.append("<td>&nbsp;&nbsp;");
			if (propertyItem.getLable() != null) {
				html.append(propertyItem.getLable());
			} else {
				html.append(propertyItem.getMProperty().getName());
			}
			html.append("</td>" + "<td rowspan='").append((propertyItem.getEndRow() - propertyItem.getStartRow() + 1)).append("' " + "colspan='").append((propertyItem.getEndCol() - propertyItem.getStartCol() + 1)).append("' >");
			String value = "&nbsp;";
			try {
				value = BfpTagUtils.parseToStr(PropertyUtils.getProperty(bfpValueObject, propertyItem.getMProperty().getCode()), propertyItem.getMProperty());
				if (value != null && value instanceof String) {
					// 格式为：显示文本||链接地址
					String[] hyperLinks = StringUtils.split(value, "||");
					if (hyperLinks.length > 1) {
						value = "<a href='" + escapeHtml(safeLink(hyperLinks[1])) + "' target='_blank'>" + escapeHtml(hyperLinks[0]) + "</a>";
					} else {
						value = "<a href='" + escapeHtml(safeLink(hyperLinks[0])) + "' target='_blank' >" + escapeHtml(hyperLinks[0]) + "</a>";
					}
				}
			} catch (Exception e) {
			}
			html.append(value).append("</td>");
		} else if (propertyItem.getMUIComponentTypeCon() == 14) {
			html.append("<td>&nbsp;&nbsp;");
			if (propertyItem.getLable() != null) {
				html.append(propertyItem.getLable());
			} else {
				html.append(propertyItem.getMProperty().getName());
			}
			html.append("</td>" + "<td rowspan='").append((propertyItem.getEndRow() - propertyItem.getStartRow() + 1)).append("' " + "colspan='").append((propertyItem.getEndCol() - propertyItem.getStartCol() + 1)).append("' >");
			String value = "&nbsp;";
			try {
				// Lists each element's code and name in a two-column table.
				Collection collection = (Collection) PropertyUtils.getProperty(bfpValueObject, propertyItem.getMProperty().getCode());
				StringBuffer checklistHtml = new StringBuffer("<table width='100%'><tr><th>编码</th><th>名称</th></tr>");
				if (collection != null) {
					Iterator it = collection.iterator();
					while (it.hasNext()) {
						Object obj = it.next();
						checklistHtml.append("<tr><td>").append(escapeHtml(BeanUtils.getProperty(obj, "code"))).append("</td><td>").append(escapeHtml(BeanUtils.getProperty(obj, "name"))).append("</td></tr>");
					}
				}
				checklistHtml.append("</table>");
				// value is set only after the whole table has been built, so an exception partway
				// through drops the partial table and keeps "&nbsp;".
				value = checklistHtml.toString();
			} catch (Exception e) {
			}
			html.append(value).append("</td>");
		} else {
			// The label cell is left out when the item spans exactly four columns, so the value
			// cell alone fills the row.
			if (propertyItem.getEndCol() - propertyItem.getStartCol() + 1 != 4) {
				html.append("<td>&nbsp;&nbsp;");
				if (propertyItem.getLable() != null) {
					html.append(propertyItem.getLable());
				} else {
					html.append(propertyItem.getMProperty().getName());
				}
				html.append("</td>");
			}
			
			html.append("<td rowspan='").append((propertyItem.getEndRow() - propertyItem.getStartRow() + 1)).append("' " + "colspan='").append((propertyItem.getEndCol() - propertyItem.getStartCol() + 1)).append("' >");
			String value = "&nbsp;";
			try {
				value = BfpTagUtils.parseToStr(PropertyUtils.getProperty(bfpValueObject, propertyItem.getMProperty().getCode()), propertyItem.getMProperty());
				// Component type 9 renders a textarea with one text row per spanned grid row. It
				// is 100% wide for a four-column span and 80% wide otherwise.
				if (propertyItem.getMUIComponentTypeCon() == 9) {
					if (propertyItem.getEndCol() - propertyItem.getStartCol() + 1 == 4) {
						value = "<textarea readonly class='textarea' style='width:100%' rows='" + ((propertyItem.getEndRow() - propertyItem.getStartRow() + 1)) + "'>" + ((value == null) ? "" : escapeHtml(value)) + "</textarea>";
					} else {
						value = "<textarea readonly class='textarea' style='width:80%' rows='" + ((propertyItem.getEndRow() - propertyItem.getStartRow() + 1)) + "'>" + ((value == null) ? "" : escapeHtml(value)) + "</textarea>";
					}
				} else {
					// A null formatted value puts "&nbsp;" into the input's value attribute.
					value = "<input " + "type='text' readonly class='text' " + "value='" + ((value == null) ? "&nbsp;" : escapeHtml(value)) + "'" + ">";
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			html.append(value).append("</td>");
		}
		return html.toString();
	}
	
	/**
	 * 解析页签类型的元数据 {@link MUIContainer}至HTML格式内容。
	 * 
	 * @param tabItems
	 *            页数据元数据模型集合
	 * @return HTML格式字符串内容
	 */
	public static String parseMUIContainerTabItem2HTML(List tabItems, IBfpValueObject bfpValueObject) {
		// Sorts the caller's list in place by oid using compareTo. The strip index and the tbody
		// order below both follow this sorted order.
		StringBuffer html = new StringBuffer();
		
		// 按OID大小排序页签
		Collections.sort(tabItems,new Comparator(){
			public int compare(Object arg0, Object arg1) {
				return ((MUIItem)arg0).getOid().compareTo(((MUIItem)arg1).getOid());
			}
				
		});
		
		//生成标签选项卡
		int spanCol = 1;
		// The cell takes the largest row span and column span of any tab. For example, tabs
		// covering rows 1–3 by columns 1–2 and rows 1–1 by columns 1–4 give rowspan 3 and colspan
		// 4.
		int spanRow = 1;
		//计算table横向和纵向的跨度
		for(int i=0;i<tabItems.size();i++){
			MUIContainer container = (MUIContainer)tabItems.get(i);
			if((container.getEndRow()-container.getStartRow()+1)>spanRow)
				spanRow = container.getEndRow()-container.getStartRow()+1;
			if((container.getEndCol()-container.getStartCol()+1)>spanCol)
				spanCol = container.getEndCol()-container.getStartCol()+1;
		}
		
		html.append("<td colspan=").append(spanCol).append(" rowspan=").append(spanRow).append(">");
		html.append("<table id='tabTable' width=100% border='0' cellpadding='0' cellspacing='0'>")
			.append("<tr align='left'  height ='25px'>")
			.append("<td width=5 style='background:url(\"images\\page_1_left.gif\");' ></td>");
		
		// The first tab uses the page_1 images. Each later tab is preceded by a 22px divider
		// image. The index passed to setBoard and secPage matches the position of that tab's tbody
		// below.
		for(int i=0;i<tabItems.size();i++){
			if(i==0){
				html.append("<td valign=center align='center' width=120 style='CURSOR: hand;background:url(\"images\\page_1_fill.gif\");' onclick=\"setBoard(")
					.append(i).append(");secPage(").append(i).append(")"); 
			}else if(i==1){
				html.append("<td width=22 style='background:url(\"images\\page_1&2.gif\");' ></td>");
				html.append("<td valign=center align='center' width=120 style='CURSOR: hand;background:url(\"images\\page_2_fill.gif\");' onclick=\"setBoard(")
					.append(i).append(");secPage(").append(i).append(")");
				
			}else{
				html.append("<td width=22 style='background:url(\"images\\page_2&2.gif\");' ></td>");
				html.append("<td valign=center align='center' width=120 style='CURSOR: hand;background:url(\"images\\page_2_fill.gif\");' onclick=\"setBoard(")
					.append(i).append(");secPage(").append(i).append(")");
			}
			html.append("\">").append(((MUIContainer) tabItems.get(i)).getLable()).append("</td>");
		}
		// The image at the right edge depends on whether the strip holds one tab or more than one.
		if(tabItems.size()==1){
			html.append("<td align='left' width='19' style='background:url(\"images\\page_1_right.gif\");' ></td>");
		}
		else{
			html.append("<td align='left' width='19' style='background:url(\"images\\page_2_right.gif\");' ></td>");
		}
		html.append(" <td align='left' style='background:url(\"images\\page_line_fill.gif\");'>&nbsp;</td>");
		html.append("<td align='right' width='3' style='background:url(\"images\\page_lineright_fill.gif\");'>&nbsp;</td></tr></table>");
		
		// Each tab gets its own tbody. Only the first is displayed, and the rest start with
		// display:none so the client-side tab switching can show them.
		html.append("<table id='mainTable' border=0 cellspacing=0 cellpadding=0 style='border: 1px solid #BACADA;' width=100% >");
		for(int i=0;i<tabItems.size();i++){
			if(i==0){
				html.append(	"<tbody style='display:block'>");
			}
			else{
				html.append(	"<tbody style='display:none'>");
			}
			html.append("<tr><td align=center valign=top>")
			.append("<table width='100%' border=0 cellspacing=0 cellpadding=0>");
			List items = ((MUIContainer)tabItems.get(i)).getMUIItemList();						
			// Each tab's children are laid out with their own row numbering in a nested table,
			// through the same row renderer.
			html.append(parseMUIItems2HTML(items,bfpValueObject));
			html.append("</table></td></tr>");
			html.append("</tbody>");
		}
		
		html.append("</table></td>");
		return html.toString();
	}
	
	/**
	 * 解析分组类型的元数据 {@link MUIContainer}至HTML格式内容。
	 * 
	 * @param groupItem
	 *            分组数据元数据 {@link MUIContainer}
	 * @return HTML格式字符串内容
	 */
	public static String parseMUIContainerGroupItem2HTML(MUIContainer groupItem, IBfpValueObject bfpValueObject) {
		// The fieldset spans the group's grid area. Its children are laid out in a nested table by
		// parseMUIItems2HTML, so their row numbers are relative to the group.
		StringBuffer html = new StringBuffer();
		html.append("<td rowspan='").append((groupItem.getEndRow() - groupItem.getStartRow() + 1)).append("' " + "colspan='").append((groupItem.getEndCol() - groupItem.getStartCol() + 1)).append("' >");
		
		// 分组名称
		html.append("<fieldset style='width:100%;height:90%;text-align:center'>");
		html.append("<legend>").append(groupItem.getLable()).append("</legend>");
		// 以一个新的table起始
		html.append("<table width='100%' border=0 cellspacing=0 cellpadding=0>");
		html.append(parseMUIItems2HTML(groupItem.getMUIItemList(), bfpValueObject));
		html.append("</table></fieldset></td>");
		return html.toString();
	}
	
	// ************************************************/
	// 前端参照业务模块 */
	// ************************************************/
	/**
	 * 通过Code从{@link MUIMain}中获取相应的{@link MUI}
	 * 
	 * @param main
	 *            元模型
	 * @param code
	 *            {@link MUI}的code
	 * @return 具体的{@link MUI}
	 */
	public static MUI getMUIByCode(MUIMain main, String code) {
		// Returns the first MUI whose code matches without regard to case, or null when nothing
		// matches or code is null. main must be non-null.
		MUI mui = null;
		List uiList = main.getMUIList();
		for (int i = 0; uiList != null && i < uiList.size(); i++) {
			if (((MUI) uiList.get(i)).getCode().equalsIgnoreCase(code)) {
				mui = (MUI) uiList.get(i);
				break;
			}
		}
		
		return mui;
	}
	
	/**
	 * 通过{@link MProperty}的code获取{@link MPropertyItem}。
	 * 
	 * @param mui
	 *            元模型
	 * @param property
	 *            {@link MProperty}的code
	 * @return 具体的{@link MPropertyItem}
	 */
	public static MPropertyItem getMPropertyItemByPropertyCode(MUI mui, String property) {
		// Searches only the top-level items of mui, not the children of containers. It compares
		// codes with case-sensitive equals, and skips items whose property is null. It returns
		// null when mui is null or nothing matches.
		MPropertyItem item = null;
		
		if (mui != null) {
			List itemList = mui.getMUIItemList();
			for (int i = 0; itemList != null && i < itemList.size(); i++) {
				MUIItem uiItem = (MUIItem) itemList.get(i);
				if (uiItem.getMUIItemTypeCon() == 1 && ((MPropertyItem) (Object) uiItem).getMProperty() != null && ((MPropertyItem) (Object) uiItem).getMProperty().getCode().equals(property)) {
					item = (MPropertyItem) (Object) uiItem;
					break;
				}
			}
			
			return item;
		}
		
		return item;
	}
	
	/**
	 * 参照相关事件
	 * 
	 * @param main
	 *            MUIMain
	 * @param eventName
	 *            事件名称，格式为：MUI.code__MProperty.code__MUIEvent.code
	 * @param stack
	 *            OGNL值栈
	 * @param initialData
	 *            初始数据，以{@link MProperty}为键的Map，可为null
	 * @return 以"#"分隔的各相关项，每项格式为：组件表达式$值$数据源（oid@值,oid@值）
	 * @throws BfpException
	 */
	public static String parseMUIMainEvent(MUIMain main, String eventName, OgnlValueStack stack, Object initialData) throws BfpException {
		StringBuffer result = new StringBuffer();
		// 拆分事件名称
		String[] eventParts = eventName.split("__");
		if (eventParts == null || eventParts.length != 3)
			throw new IllegalArgumentException("事件名称格式应该为：【MUI.code】_【MProperty.code】_【MUIEvent.code】");
		// 获取对应的事件
		MUI mui = getMUIByCode(main, eventParts[0]);
		// A missing MUI, item or event leaves event null, and the method then returns an empty
		// string.
		MPropertyItem item = mui == null ? null : getMPropertyItemByPropertyCode(mui, eventParts[1]);
		MUIEvent event = null;
		if (item != null) {
			List eventList = item.getMUIEventList();
			for (int i = 0; eventList != null && i < eventList.size(); i++) {
				if (((MUIEvent) eventList.get(i)).getCode().equals(eventParts[2])) {
					event = (MUIEvent) eventList.get(i);
					break;
				}
			}
		}
		
		// 查找对应的参照项以及相关的内容
		if (event != null) {
			List relationList = event.getMUIEventRelatednessList();
			// 前缀，根据界面类型使用值栈上相应的值对象
			StringBuffer prefix = new StringBuffer("model.");
			if (mui.getMUITypeCon() == 1) {
				prefix.append("oprValueObject.");
			} else if (mui.getMUITypeCon() == 2) {
				prefix.append("oprDetailValueObject.");
			}
			// 取出对应的相关项的内容
			for (int i = 0; relationList != null && i < relationList.size(); i++) {
				MUIEventRelatedness eventRelatedness = (MUIEventRelatedness) relationList.get(i);
				// Each related item is cast to MPropertyItem, so a related item of another kind
				// throws a ClassCastException.
				MPropertyItem relationItem = (MPropertyItem) (Object) eventRelatedness.getMUIItem();
				
				StringBuffer expression = new StringBuffer();
				StringBuffer component = new StringBuffer();
				StringBuffer source = new StringBuffer("");// 数据源，默认为空
				// For component type 1, both expressions end with the code of the relation's
				// target property. For example, prefix "model.oprValueObject.", value expression
				// "customer", property code "buyer" and target code "name" give the expression
				// "model.oprValueObject.customer.name" and the component
				// "model.oprValueObject.buyer.name".
				if (relationItem.getMUIComponentTypeCon() == 1) {
					expression.append(prefix).append(eventRelatedness.getValueExpress()).append(".").append(relationItem.getMProperty().getMRelation().getMProperty().getCode());
					component.append(prefix).append(relationItem.getMProperty().getCode()).append(".").append(relationItem.getMProperty().getMRelation().getMProperty().getCode());
					// 在值栈上赋值
					stack.setValue(prefix + relationItem.getMProperty().getCode(), stack.findValue(prefix + eventRelatedness.getValueExpress()), false);
				} else if (relationItem.getMUIComponentTypeCon() == 2 && relationItem.getMProperty().getMRelation() != null) {
					// Component type 2 items with a relation read a candidate collection from the
					// source expression. They record that collection in initialData, keyed by the
					// MProperty, and turn it into the source text.
					if (eventRelatedness.getSourceExpress() != null) {
						Object obj = stack.findValue(prefix + eventRelatedness.getSourceExpress());
						if (obj != null && obj instanceof Collection) {
							List list = new ArrayList((Collection) obj);
							if (initialData != null) {
								// 移除同一属性的旧数据后放入新数据
								Iterator it = ((Map) initialData).entrySet().iterator();
								while (it.hasNext()) {
									Map.Entry entry = (Map.Entry) it.next();
									if (((MProperty) entry.getKey()).getCode().equals(relationItem.getMProperty().getCode())) {
										it.remove();
									}
								}
								((Map) initialData).put(relationItem.getMProperty(), list);
							} else {
								initialData = new HashMap();
								((Map) initialData).put(relationItem.getMProperty(), list);
							}
							// 拼接数据源：oid@值,oid@值
							Iterator iterator = ((Collection) obj).iterator();
							while (iterator.hasNext()) {
								IBfpValueObject valueObject = (IBfpValueObject) iterator.next();
								try {
									// Collects oid@value pairs and skips pairs where either part
									// is null. For example, two elements with oids 11 and 12 and
									// names A and B give "11@A,12@B".
									String key = BeanUtils.getProperty(valueObject, "oid");
									String value = BeanUtils.getProperty(valueObject, relationItem.getMProperty().getMRelation().getMProperty().getCode());
									if (key != null && value != null) {
										source.append(key).append("@").append(value).append(",");
									}
								} catch (Exception ex) {
									ex.printStackTrace();
								}
							}
							if (source.length() > 0) {
								// Removes the trailing comma left by the last pair.
								source.deleteCharAt(source.length() - 1);
							}
						}
					}
					if (eventRelatedness.getValueExpress() != null) {
						// For this type the value read is the oid of the object selected by the
						// value expression.
						expression.append(prefix).append(eventRelatedness.getValueExpress()).append(".oid");
					}
					component.append(prefix).append(relationItem.getMProperty().getCode());
				} else {
					expression.append(prefix).append(eventRelatedness.getValueExpress());
					component.append(prefix).append(relationItem.getMProperty().getCode());
				}
				
				// Each related item adds "component$value$source#", and an empty value or empty
				// source leaves its slot empty.
				result.append(component).append("$");
				
				Object value = stack.findValue(expression.toString());
				result.append((value == null) ? "" : value).append("$");
				result.append(source).append("#");
				
			}
		}
		
		if (result.length() > 0) {
			// Removes the final "#" so the items are separated only by "#".
			result.deleteCharAt(result.length() - 1);
		}
		
		return result.toString();
	}
	
	/**
	 * 仅保留相对地址及http、https、ftp、mailto协议的链接地址，其余返回"#"。
	 */
	private static String safeLink(String url) {
		// The decision is made on a trimmed, lowercased copy, but the original string is what gets
		// returned. A link with no colon counts as relative. So does one with a slash before the
		// first colon, such as "a/b:c". Any other scheme, such as "foo:bar", becomes "#".
		String link = url.trim().toLowerCase();
		int colon = link.indexOf(':');
		int slash = link.indexOf('/');
		if (colon == -1 || (slash != -1 && slash < colon) || link.startsWith("http:") || link.startsWith("https:")
				|| link.startsWith("ftp:") || link.startsWith("mailto:")) {
			return url;
		}
		return "#";
	}
	
	/**
	 * 将文本转换为HTML实体形式，用于元素内容及属性值。
	 */
	private static String escapeHtml(String text) {
		// A null input is passed through as null.
		if (text == null) {
			return null;
		}
		StringBuffer sb = new StringBuffer(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			// Works in one pass, so characters are never escaped twice. Both quote characters are
			// escaped because the markup here puts values in single-quoted attributes. For
			// example, "a<'b" becomes "a&lt;&#39;b".
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&#39;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}
}
