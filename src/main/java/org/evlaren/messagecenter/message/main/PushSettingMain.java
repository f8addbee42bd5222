/*
 * Lets the user choose, for each push channel, which message types are pushed through it. getTabs
 * lists four channel ids with their enabled flag from the message center's push engines. getNodes
 * builds zTree JSON for one tab from the message-type list, which getMessageTypes loads once and
 * caches in the activity context under "queryList". save toggles the tab id inside each posted
 * type's comma-separated push field and saves the changed types. It then writes the saved objects
 * back into that same cached list, so a later getNodes shows the new state without reloading.
 */
package org.evlaren.messagecenter.message.main;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import ognl.Ognl;
import ognl.OgnlException;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.engine.IMessageEngine;
import org.evlaren.messagecenter.message.vo.MessageTypeVO;
import org.evlaren.web.main.VirtualMain;

/**
 * 消息推送设置
 */

public class PushSettingMain extends VirtualMain
{
	/**
	 * 返回该推送引擎是否启用
	 * @param id
	 * @return
	 */
	private boolean isEnable(String id)
	{
		return MessageCenter.getPushEngine().get(id).isEnable();
	}
	
	/**
	 * 获取标签页记录
	 */
	public void getTabs() throws BfpException
	{
		// Each tab id is also the token stored in a type's push field: save adds or removes it,
		// and parseZTreeNode checks for it.
		List<Map> tabs = new ArrayList();
		tabs.add(CollectionUtils.map().put("id", "sms").put("name", " 手机短信 ").put("enable", isEnable("sms")).get());
		tabs.add(CollectionUtils.map().put("id", "qywx").put("name", " 企业微信 ").put("enable", isEnable("qywx")).get());
		tabs.add(CollectionUtils.map().put("id", "open").put("name", " 公众号 ").put("enable", isEnable("open")).get());
		tabs.add(CollectionUtils.map().put("id", "qydd").put("name", " 企业钉钉 ").put("enable", isEnable("qydd")).get());
		write(parse(tabs));
	}
	
	/**
	 * 获取ZTree节点
	 */
	public void getNodes() throws BfpException
	{
		JSONArray nodes = getZTreeNodes("name");
		Map m = new HashMap();
		m.put("id", this.getParameter("tabId"));
		m.put("nodes", nodes);
		this.write(this.parse(m));
	}
	
	@SuppressWarnings("unchecked")
	public void save() throws BfpException
	{
		String json = getParameter("nodes");
		String tabId = getParameter("tabId");
		List nodes = Jacksons.toList(json);
		List<MessageTypeVO> datas = new ArrayList();
		for (int i = 0; i < nodes.size(); i++)
		{
			Map node = (Map) nodes.get(i);
			String oid = (String) node.get("oid");
			// Every posted node must carry oid and a boolean checked; types whose oid is not in
			// the cached list are skipped.
			boolean checked = (Boolean) node.get("checked");
			MessageTypeVO vo = (MessageTypeVO) this.getBfpActivityContext().get("queryList", oid);
			if (vo != null)
			{
				String push = vo.getPush() == null ? "" : vo.getPush();
				List<String> list = null;
				if (StringUtils.isEmpty(push))
				{
					list = new ArrayList();
				} else
				{
					list = CollectionUtils.list(push.split(","));
				}
				// Toggle example: push "sms,open" with tabId "sms" unchecked leaves [open], while
				// tabId "qydd" checked adds it; other tabs' tokens are never touched.
				if (list.contains(tabId) && !checked)
				{
					list.remove(tabId);
				} else if (!list.contains(tabId) && checked)
				{
					list.add(tabId);
				}
				// An emptied list clears push to null instead of storing an empty string.
				if (list.isEmpty())
				{
					vo.setPush(null);
				} else
				{
					vo.setPush(CollectionUtils.toString(list, "#this"));
				}
				vo.setOprStatus((short) 2);
				if (vo.getMClass() == null)
				{
					vo.setMClass(this.getMClass(vo.getMClassCode()));
					vo.setAddInfo("allInfo", true);
				}
				datas.add(vo);
			}
		}
		if (!datas.isEmpty())
		{
			// The saved objects replace the cached entries so the next getNodes or save works from
			// the stored values.
			datas = (List) InvokeCtrlService("save", datas, List.class);
			for (MessageTypeVO vo : datas)
			{
				this.getBfpActivityContext().updateItem("queryList", vo);
			}
		}
		write("true");
	}
	
	private String parse(Object o)
	{
		return Jacksons.toJson(o);
	}
	
	private BfpDao getBfpDao()
	{
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBean("bfpDao");
		dao.setLoginNo(this.getLoginNo());
		dao.setHasCompany(false);
		return dao;
	}
	
	@SuppressWarnings("unchecked")
	private List getMessageTypes() throws BfpException
	{
		List rs = (List) this.getBfpActivityContext().get("queryList");
		if (rs == null)
		{
			// Ordering by struId puts each parent before its children, which getZTreeNodes relies
			// on to find a parent already in its map.
			rs = this.getBfpDao().findByHQL("from MessageTypeVO vo order by vo.struId");
			this.getBfpActivityContext().put("queryList", rs);
		}
		return rs;
	}
	
	@SuppressWarnings("unchecked")
	public JSONArray getZTreeNodes(String textName) throws BfpException
	{
		List nodes = getMessageTypes();
		JSONArray treeNodes = new JSONArray();
		if (nodes != null)
		{
			// LinkedHashMap keeps the struId order for output and gives lookup by id, so a checked
			// child can mark its parent.
			Map m = new LinkedHashMap();
			JSONObject node;
			boolean has = false;
			for (Object line : nodes)
			{
				if (line instanceof ISimpleTreeVO)
				{
					node = parseZTreeNode(line, textName);
					if (node != null)
					{
						m.put(node.getString("id"), node);
						// Only the direct parent already in the map is marked; the root is checked
						// when any node is checked.
						if (node.getBoolean("checked"))
						{
							has = true;// 如果其中有一个选中，则根标签也选中
							String pId = node.getString("pId");
							JSONObject p = (JSONObject) m.get(pId);
							if (p != null && !p.getBoolean("checked"))
							{
								p.put("checked", true);
							}
						}
					}
				}
			}
			// 添加根标签
			Map root = CollectionUtils.linkedHashMap().put("id", "").put("name", "消息类型")
					.put("struId", "").put("isParent", true).put("open", true).put("checked", has).get();
			treeNodes.add(root);
			treeNodes.addAll(m.values());
			return treeNodes;
		} else
		{
			// A null list yields an empty array with no root node.
			return treeNodes;// 空
		}
	}
	
	public JSONObject parseZTreeNode(Object data, String textName)
	{
		JSONObject node = new JSONObject();
		if (data instanceof MessageTypeVO)
		{
			MessageTypeVO vo = (MessageTypeVO) data;
			String tabId = getParameter("tabId");
			String id, oid, pId, name;
			id = "";
			oid = "";
			id = vo.getStruId();
			oid = vo.getOid();
			// Each tree level adds four characters to struId, so "00010002" gets pId "0001" and
			// "0001" gets pId "".
			pId = id.length() > 4 ? id.substring(0, id.length() - 4) : "";
			name = id;
			try
			{
				textName = StringUtils.isEmpty(textName) ? "name" : textName;
				// The label is read by OGNL from the textName property, which defaults to "name";
				// if OGNL fails, the label stays the struId.
				name = (String) Ognl.getValue(textName, data);
			} catch (OgnlException e)
			{
			}
			boolean isparent = !((ISimpleTreeVO) data).isLeaf();
			node.put("id", id);
			node.put("pId", pId);
			node.put("name", name);
			node.put("oid", oid);
			node.put("struId", id);
			node.put("isParent", isparent);
			node.put("open", isparent);
			// 判断push是否包含了tabId
			String push = vo.getPush() == null ? "" : vo.getPush();
			List<String> list = null;
			if (StringUtils.isEmpty(push))
			{
				list = new ArrayList();
			} else
			{
				list = CollectionUtils.list(push.split(","));
			}
			// Only leaf nodes start checked; parents are checked only by propagation in
			// getZTreeNodes.
			if (!isparent && list.contains(tabId))
			{
				node.put("checked", true);
			} else
			{
				node.put("checked", false);
			}
		}
		return node;
	}
}
