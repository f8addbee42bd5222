/*
 * Drives the message-sending voucher page, with a message-type tree in the header. The query main
 * filters the list by the struId prefix of the selected type. New vouchers are filled with the
 * current user as creator, the user's staff as gestor, and the leaf message type for the struId.
 * That type is cached in the activity context under "MessageType_" + struId.
 */
package org.evlaren.messagecenter.message.main;

import java.util.List;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.messagecenter.message.vo.MessageTypeVO;
import org.evlaren.messagecenter.message.vo.SendMessageVO;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.IBfpQueryMain;
import org.evlaren.web.template.main.HdVoucherMain;

/**
 * 消息发送
 */
public class SendMessageMain extends HdVoucherMain implements ISendMessageMain
{
	@Override
	public void initHeaderUI() throws BfpException
	{
		this.initialData();
		this.addInitData("headerTreeSetting", "{action:'MessageType',activitycode:'MessageType',root:'消息类别'}");
		super.initHeaderUI();
	}
	
	/**
	 * The query main is built once per main instance, but it reads struId again on each query.
	 */
	IBfpQueryMain queryMain = null;
	
	@Override
	public IBfpQueryMain getQueryMain()
	{
		if (queryMain == null)
		{
			queryMain = new BfpQueryMain()
			{
				@Override
				public List getQueryDataList(MQueryData mQueryData) throws BfpException
				{
					String struId = getParameter("struId");// 这里需要获取struId
					if (StringUtils.isNotEmpty(struId))
					{
						// Prefix match: struId "0001" selects messages whose type struId starts
						// with "0001", so the type and all its descendants are included.
						mQueryData.getMQueryScheme().setValue("customWhere",
								" and SendMessageVO.messageType.struId like '" + escapeQuote(struId) + "%'");
					}
					return super.getQueryDataList(mQueryData);
				}
			};
		}
		return queryMain;
	}
	
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException
	{
		String struId = getParameter("struId");// 这里需要获取struId
		SendMessageVO vo = (SendMessageVO) super.createNewValueObject();
		vo.setCreator(getUser());
		vo.setGestor(getUser().getStaff());
		if (StringUtils.isNotEmpty(struId))
		{
			// A cache hit skips the HQL lookup for later vouchers of the same type.
			MessageTypeVO mt = (MessageTypeVO) this.getBfpActivityContext().get("MessageType_" + struId);
			if (mt == null)
			{
				// Only a leaf type matches, so a struId of a non-leaf type leaves the message type
				// null.
				String hql = "from MessageTypeVO where struId='" + escapeQuote(struId) + "' and leaf=1";
				List rs = this.findByHQL(hql);
				if (rs != null && !rs.isEmpty())
				{
					mt = (MessageTypeVO) rs.get(0);
					getBfpActivityContext().put("MessageType_" + struId, mt);
				}
			}
			vo.setMessageType(mt);
		}
		return vo;
	}
	
	/**
	 * 转义查询字符串常量中的单引号
	 */
	private static String escapeQuote(String value)
	{
		// Doubles single quotes so struId stays inside the HQL string literal.
		return value.replace("'", "''");
	}
}
