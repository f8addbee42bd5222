package org.evlaren.messagecenter.engine.insidemail;

import org.evlaren.common.util.copier.HwtBeanCopier;
import org.evlaren.messagecenter.engine.IMessage;
import org.evlaren.officesystem.exchange.vo.InsideMailVO;

/**
 * IMessage adapter over an InsideMailVO; session ID and content read and write the wrapped VO
 * directly, so the VO must not be null.
 */
public class InsideMail implements IMessage {
	private InsideMailVO mailVO;

	public InsideMail(InsideMailVO mailVO) {
		this.mailVO = mailVO;
	}

	public InsideMailVO getMailVO() {
		return mailVO;
	}

	/**
	 * 设置消息的会话ID。
	 * 
	 * @param oid
	 *            <code>String</code> 消息的会话ID。
	 */
	@Override
	public void setSessionID(String oid) {
		// The session ID is the mail VO's oid, so setting it changes the record's identity.
		mailVO.setOid(oid);
	}

	/**
	 * 获得消息的会话ID。
	 * 
	 * @return <code>String</code> 消息的会话ID。
	 */
	@Override
	public String getSessionID() {
		return mailVO.getOid();
	}

	/**
	 * 设置消息内容。
	 * 
	 * @param content
	 *            <code>String</code> 消息内容。
	 */
	@Override
	public void setContent(String content) {
		mailVO.setContent(content);
	}

	/**
	 * 获得消息内容。
	 * 
	 * @return <code>String</code> 消息内容。
	 */
	@Override
	public String getContent() {
		return mailVO.getContent();
	}

	/**
	 * 内部邮件不支持持久化，调用无效果。
	 * 
	 * @param persistence
	 *            <code>boolean</code> 是否将数据持久化到硬盘。
	 */
	@Override
	public void setPersistence(boolean persistence) {

	}

	/**
	 * 判断是否将数据持久化(持久化到硬盘)。
	 * 
	 * @return <code>boolean</code> 始终为false。
	 */
	@Override
	public boolean isPersistence() {
		return false;
	}

	/**
	 * 对象克隆。
	 * 
	 * @return <code>Object</code> 克隆对象实例。
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		// Clones this wrapper via HwtBeanCopier rather than Object.clone.
		return HwtBeanCopier.clone(this);
	}

}
