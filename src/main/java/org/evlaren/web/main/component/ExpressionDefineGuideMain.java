/*
 * Builds a lazily expanded tree of a metadata class's properties for an expression-definition
 * guide, and follows relations into the related classes. initial checks the metaClass request
 * parameter and stores that class under currentMClass in the activity context. findNextLayer then
 * lists one class's properties per expansion, gives each a four-character segment appended to its
 * parent's struId, and records each struId-to-property pair in a per-class map in that context.
 * parseZTreeNode reads the map back to build each node's dotted property path, type code, format
 * data, labelled name and enum choices. All context and metadata lookups go through a
 * VirtualMainDecorator created on first use.
 */
package org.evlaren.web.main.component;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.KeyValue;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.vo.TreeBasicDataVO;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MEnumerationLiteral;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.main.IBfpQueryMain;
import org.evlaren.web.main.IVirtualMain;
import org.evlaren.web.main.SimpleTreeMain;
import org.evlaren.web.main.VirtualMainDecorator;
import org.evlaren.web.main.context.IBfpActivityContext;

/**
 * <b>ExpressionDefineGuideMain</b>
 * 
 * 表达式定义引导
 * 
 */
public class ExpressionDefineGuideMain extends SimpleTreeMain implements IVirtualMain {
	/**
	 * Created on first use by getVirtualMain, and every context and metadata accessor below
	 * delegates to it.
	 */
	private VirtualMainDecorator virtualMain;
	
	public void initial() throws BfpException {
		// Only the initial action checks and stores the class. Later actions rely on currentMClass
		// already being in the activity context, so getCurrentMClass and getCurrentMap need
		// initial to have run first.
		if ("initial".equals(getAction().getCode())) {
			String classCode = getParameter("metaClass");
			// A blank or whitespace-only code, or a code with no matching class, is rejected
			// before anything is stored.
			if (classCode == null || "".equals(classCode.trim()) || this.getMClass(classCode) == null) {
				throw new BfpException("业务数据模型为空!");
			}
			this.getBfpActivityContext().put("currentMClass", this.getMClass(classCode));
			// When hql=true the page gets isHQL and the class code with a VO suffix, e.g.
			// metaClass Order gives mClassCode OrderVO.
			if ("true".equals(this.getParameter("hql"))) {
				this.addInitData("isHQL", true);
				this.addInitData("mClassCode", classCode + "VO");
			}
		}
		// super.initial runs only after the class is stored, so the tree it sets up can already
		// resolve currentMClass.
		super.initial();
	}
	
	public MClass getCurrentMClass() {
		return (MClass) this.getBfpActivityContext().get("currentMClass");
	}
	
	/**
	 * 获取树节点编码与属性的对应关系
	 */
	@SuppressWarnings("unchecked")
	private Map getCurrentMap() {
		// The map is keyed per class code, so guides for different classes in one context keep
		// separate maps. It is created empty on first access and filled by findNextLayer.
		Map map = (Map) this.getBfpActivityContext().get("currentMap_" + getCurrentMClass().getCode());
		if (map == null) {
			map = new HashMap();
			this.getBfpActivityContext().put("currentMap_" + getCurrentMClass().getCode(), map);
		}
		return map;
	}
	
	@SuppressWarnings("unchecked")
	protected List sortTreeDatas(List treeDatas) {
		// Returns the list unchanged, so nodes keep the property order of the metadata class.
		return treeDatas;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public JSONObject parseZTreeNode(Object data, String textName) {
		JSONObject node = super.parseZTreeNode(data, textName);
		// Relies on findNextLayer having recorded this node's struId in the map.
		MProperty mProperty = (MProperty) getCurrentMap().get(node.getString("struId"));
		String name = node.getString("name");
		String struId = node.getString("struId");
		node.put("property", mProperty.getName());
		String code = mProperty.getCode();
		// Each four-character segment of struId is one tree level, and stripping one segment at a
		// time walks up the ancestors, prefixing their codes. For struId 000200010003 with codes
		// a, b, c at the three levels, the loop looks up 00020001 and then 0002, which yields
		// a.b.c.
		int len = struId.length() - 4;
		String pstruId;
		MProperty mp;
		while (len >= 4) {
			pstruId = struId.substring(0, len);
			mp = (MProperty) getCurrentMap().get(pstruId);
			code = mp.getCode() + "." + code;
			len -= 4;
		}
		node.put("propertyPath", code);
		// A property with no data type is a relation: association kind 2 gives -2, kind 3 gives -3
		// and any other kind gives -1. A data-typed property uses its primitive type code.
		short dataType = 0;
		if (mProperty.getMDataType() == null) {//非基本数据类型
			if (mProperty.getMRelation().getMAssociationKindCon() == 2) {
				dataType = -2;
			} else if (mProperty.getMRelation().getMAssociationKindCon() == 3) {
				dataType = -3;
			} else {
				dataType = -1;
			}
		} else {
			dataType = mProperty.getMDataType().getMPrimitiveTypeCon();
		}
		node.put("dataType", String.valueOf(dataType));
		node.put("defaultValue", mProperty.getDefaultValue());
		node.put("format", mProperty.getFormat());
		node.put("scale", mProperty.getScale());
		// A relation gets a suffix by association kind, and a plain association with multiplicity
		// type 2 is marked 1:N. Otherwise an enumeration gets an enums list of literal id/name
		// pairs, and a primitive type gets a type label.
		if (mProperty.getMRelation() != null) {
			if (mProperty.getMRelation().getMAssociationKindCon() == 2) {
				node.put("name", name + "[聚合]");
			} else if (mProperty.getMRelation().getMAssociationKindCon() == 3) {
				node.put("name", name + "[组合]");
			} else {
				if (mProperty.getMRelation().getMMultiplicityTypeCon() == 2) {
					node.put("name", name + "[关联]1:N");
				} else {
					node.put("name", name + "[关联]");
				}
			}
		} else if (mProperty.getMDataType() != null) {
			if (mProperty.getMDataType().getMEnumerationType() != null) {
				node.put("name", name + "[枚举]");
				if (mProperty.getMDataType() != null && mProperty.getMDataType().getMEnumerationType() != null) {
					Iterator iter = mProperty.getMDataType().getMEnumerationType().getMEnumerationLiteralList().iterator();
					List list = new ArrayList();
					MEnumerationLiteral literal = null;
					while (iter.hasNext()) {
						literal = (MEnumerationLiteral) iter.next();
						list.add(new KeyValue(literal.getId(), literal.getName()));
					}
					node.put("enums", list);
				}
			} else {
				// Codes 2 and 6 share the text label. Booleans also get an enums list offering 1
				// and 0. An unlisted code leaves the name unchanged.
				switch (mProperty.getMDataType().getMPrimitiveTypeCon()) {
					case 1:
						node.put("name", name + "[整型]");
						break;
					case 3:
						node.put("name", name + "[布尔]");
						List list = new ArrayList();
						list.add(new KeyValue(1, "是"));
						list.add(new KeyValue(0, "否"));
						node.put("enums", list);
						break;
					case 2:
					case 6:
						node.put("name", name + "[文本]");
						break;
					case 4:
						node.put("name", name + "[日期]");
						break;
					case 5:
						node.put("name", name + "[时间戳]");
						break;
					case 7:
						node.put("name", name + "[数值]");
						break;
					default:
						break;
				}
			}
		}
		return node;
	}
	
	@SuppressWarnings("unchecked")
	protected List findNextLayer(String struId) throws BfpException {
		MClass mClass = null;
		List datas = new ArrayList();
		// An empty struId means the root: the current class's properties are listed, and their
		// struIds start with no prefix.
		if (StringUtils.isEmpty(struId)) {
			mClass = this.getCurrentMClass();
			struId = "";
		} else {
			MProperty p = (MProperty) getCurrentMap().get(struId);
			// A property without a related class yields an empty list when expanded.
			if (p == null || p.getMRelation() == null || p.getMRelation().getMClass() == null) {
				return datas;
			} else {
				// The related class is fetched again by its code through the decorator rather than
				// taken from the relation object.
				mClass = this.getMClass(p.getMRelation().getMClass().getCode());
			}
		}
		if (mClass == null) {
			return datas;
		}
		if (mClass.getMPropertyList() == null) {
			return datas;
		}
		// Numbering restarts at 1 on each expansion and is padded to four characters, matching the
		// segment width parseZTreeNode splits on. For example, the third property under parent
		// 0002 gets 00020003.
		int i = 1;
		for (Iterator it = mClass.getMPropertyList().iterator(); it.hasNext();) {
			MProperty mProperty = (MProperty) it.next();
			String oid = mProperty.getOid().trim();
			String name = mProperty.getName();
			String subStruId = StringUtils.prefix(String.valueOf(i++), 4, "0");
			TreeBasicDataVO data = new TreeBasicDataVO();
			data.setOid(oid);
			data.setName(name);
			data.setStruId(struId + subStruId);
			// Only properties without a relation are marked as leaves, so relation properties stay
			// expandable.
			if (mProperty.getMRelation() == null) {
				data.setLeaf(true);
			}
			// Recorded so that later expansions and parseZTreeNode can resolve this struId.
			// Expanding the same parent again overwrites the same keys.
			this.getCurrentMap().put(data.getStruId(), mProperty);
			datas.add(data);
		}
		return datas;
	}

	public VirtualMainDecorator getVirtualMain() {
		if (virtualMain == null) {
			virtualMain = new VirtualMainDecorator(this);
		}
		return virtualMain;
	}
	
	public IBfpQueryMain getQueryMain() {
		return getVirtualMain().getQueryMain();
	}

	/**
	 * The activity code and the class code are both the fixed value ExpressionDefineGuide.
	 */
	public String getMActivityCode() {
		return "ExpressionDefineGuide";
	}

	public String getMClassCode() {
		return "ExpressionDefineGuide";
	}
	
	public MActivity getMActivity() {
		return getVirtualMain().getMActivity();
	}

	public MActivity getMActivity(CompanyVO company) {
		return getVirtualMain().getMActivity(company);
	}
	
	public IBfpActivityContext getBfpActivityContext() {
		return getVirtualMain().getBfpActivityContext();
	}

	public MClass getMClass() {
		return getVirtualMain().getMClass();
	}

	public MClass getMClass(String mClassCode) {
		return getVirtualMain().getMClass(mClassCode);
	}
}
