/*
 * Builds new message-type records with a default sort order, and sorts message-type tree data so
 * that siblings follow their order values. Each struId level takes 4 characters.
 * createNewValueObject reads structId from the activity context and rejects depths beyond two
 * levels. It then asks the controller's findBySQL for the highest sibling forder. sortTreeDatas
 * first collects every item's order so that its comparator can rank items by their ancestors.
 */
package org.evlaren.messagecenter.message.main;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.messagecenter.message.vo.MessageTypeVO;
import org.evlaren.web.template.main.TreeBasicDataMain;

/**
 * 消息类别
 */
public class MessageTypeMain extends TreeBasicDataMain implements IMessageTypeMain
{
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException
	{
		// A missing structId is treated as "", the root level.
		String struId = (String) getBfpActivityContext().get("structId");
		struId = struId == null ? "" : struId;
		// 只支持2级
		if (struId.length() >= 8)
		{
			// A struId of 8 or more characters already sits at level two, so a child of it would
			// be a third level.
			throw new BfpException("消息类别只支持两级结构!");
		}
		MessageTypeVO vo = (MessageTypeVO) super.createNewValueObject();
		// 取最大的order值设置进来
		String sql = "select max(forder) from TMESSAGETYPE where left(fStruId,len(fStruId)-4)=?";
		// The parameters are the SQL text followed by its bind values. The query takes the highest
		// forder among records whose parent prefix equals struId.
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(sql, String.class));
		paramList.add(new ServiceParam(new Object[] { struId }, Object[].class));
		List rs = (List) this.InvokeCtrlService("findBySQL", paramList);
		if (rs != null && rs.size() > 0)
		{
			Object o = ((List) rs.get(0)).get(0);
			// Example: a max of 23 becomes 30 and a max of 30 becomes 40. A null max, when there
			// are no siblings, becomes 10.
			int order = (o == null ? 0 : ((Integer) o).intValue());
			// 给order按规则设值
			order = (order / 10 + 1) * 10;
			vo.setOrder(order);
		}
		return vo;
	}
	
	@Override
	protected List sortTreeDatas(List treeDatas)
	{
		if (treeDatas == null) { return treeDatas; }
		// Ancestors missing from treeDatas are looked up as null and compared as order 0.
		final Map orders = new HashMap();
		for (int k = 0; k < treeDatas.size(); k++)
		{
			MessageTypeVO item = (MessageTypeVO) treeDatas.get(k);
			orders.put(item.getStruId(), Integer.valueOf(item.getOrder()));
		}
		Collections.sort(treeDatas, new Comparator()
		{
			public int compare(Object o1, Object o2)
			{
				String struId1 = ((MessageTypeVO) o1).getStruId();
				String struId2 = ((MessageTypeVO) o2).getStruId();
				// At the first level where the ancestors differ, they sort by order (then struId);
				// parents come before their children.
				int n1 = struId1.length() / 4;
				int n2 = struId2.length() / 4;
				// Example: 0002 has order 10 and 0001 has order 20. Then 00020001 sorts before
				// 0001, because their level-1 prefixes differ and 10 < 20.
				for (int i = 1; i <= Math.min(n1, n2); i++)
				{
					String p1 = struId1.substring(0, i * 4);
					String p2 = struId2.substring(0, i * 4);
					if (!p1.equals(p2))
					{
						Integer ord1 = (Integer) orders.get(p1);
						Integer ord2 = (Integer) orders.get(p2);
						int d = (ord1 == null ? 0 : ord1.intValue()) - (ord2 == null ? 0 : ord2.intValue());
						return d != 0 ? d : p1.compareTo(p2);
					}
				}
				// This step is reached only when all shared levels match, so one id is a prefix of
				// the other.
				if (n1 != n2)
				{
					return n1 - n2;
				}
				return struId1.compareTo(struId2);
			}
		});
		return treeDatas;
	}
	
}
