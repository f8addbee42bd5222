/*
 * Builds short messages for phone numbers, users or workflow mail participants and queues them on
 * the inherited message queue. sendAsyn splits content longer than getMaxContentLength into cloned
 * pieces and hands them to the inherited list send; shorter content is checked, saved through the
 * messageCenter service and queued directly. handleQueue works through the queue, pausing
 * getInterval between items, sending messages whose status code is 0 and dropping the rest.
 * Lookups and persistence go through one ServiceInvoker, and its BfpException is wrapped as
 * MessageException.
 */
package org.evlaren.messagecenter.engine.sms;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.messagecenter.domain.ServiceInvoker;
import org.evlaren.messagecenter.engine.IMessage;
import org.evlaren.messagecenter.engine.IMessageListener;
import org.evlaren.messagecenter.engine.MessageEngine;
import org.evlaren.messagecenter.exception.MessageException;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.permission.vo.RoleVO;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.workflow.vo.WfBizMailVO;
import org.evlaren.workflow.vo.WfMailParticipatorVO;

public class DefaultSmsEngine extends MessageEngine implements ISmsEngine{

// ====ISmsEngine 实现方法 start ==== //	
	/**
	 * 创建默认短消息单体
	 * @param 	content 消息内容
	 * @param	phoneno 电话号码
	 * @return  IMessage[DefaultSmsMessage] 生成的消息对象
	 */
	public IMessage createMessage(String content, String phoneno){
		if(!this.isEnable()) return null;
		return  new DefaultSmsMessage(content, phoneno);
	}
	
	/**
	 * 创建默认用户列表短消息列表
	 * @param 	recievers	发送用户
	 * @param	content		短消息内容
	 * @return	List<IMessage>[DefaultSmsMessage] 生成的消息列的对象列表
	 */
	public List<IMessage> createMessage(List<UserVO> recievers, String content){
		if(!this.isEnable()) return null;
		List<IMessage> messages = new ArrayList<IMessage>();
		// Null or empty input gives an empty list, while a disabled engine returns null; users
		// with no staff record or an empty cellphone are skipped.
		if(recievers==null || recievers.isEmpty()) return messages;
		for(UserVO user : recievers){
			if(user.getStaff()==null) continue;//该用户相应的员工信息丢失
			String phone = user.getStaff().getCellphone();
			if(StringUtils.isEmpty(phone)) continue;//手机号码为空
			messages.add(this.createMessage(content, phone));
		}
		return messages;
	}
	
	/**
	 * 根据规则生成邮件发送消息			 
	 */
	public List<IMessage> createMessage(WfBizMailVO mail){
		Collection users = null;
		try {
			users = this.getParticipators(mail);
		} catch (MessageException e) {			
			// A lookup failure is only printed; users stays null and the method returns an empty
			// list.
			e.printStackTrace();
		}
		List<IMessage> smsList = new ArrayList<IMessage>();
		if(users == null) return smsList;
		List staffs = CollectionUtils.fetchValues(users,"staff");
		if(staffs==null) return smsList;
		// Staff objects pass through CollectionUtils.unique twice, the second time keyed on
		// cellphone, before any message is built.
		CollectionUtils.unique(staffs);		
		CollectionUtils.unique(staffs,"cellphone");
		for(Iterator iter = staffs.iterator();iter.hasNext();){
			StaffVO staff = (StaffVO)iter.next(); 				
			// Staff not marked as able to receive messages, or without a cellphone, get no
			// message.
			if(!staff.isMsgable() || staff.getCellphone()==null) continue;
			// Picks the first label available: the explicit destination node name, then the
			// destination node's name, then the activity name. With label Approve and subject
			// Leave request, the content becomes Approve/Leave request.
			String destNodeName = mail.getDestNodeName()!=null?mail.getDestNodeName():
				(mail.getDestNode()!=null?mail.getDestNode().getName():mail.getActivityName());					
			String content = destNodeName + "/" + mail.getSubject();
			// An msg_content extra on the mail replaces the built text for every recipient.
			if(mail.getAddInfo("msg_content")!=null){
				content = (String)mail.getAddInfo("msg_content");
			}
			smsList.add(this.createMessage(content, staff.getCellphone()));
		}
		return smsList;
	}
	
	/**
	 * Collects recipients into a HashSet. Participators of type 1 are roles, expanded into users
	 * by the findUserByRoleOid control service with the role OID passed inside an Object array;
	 * every other participator is taken as a UserVO.
	 */
	private Collection getParticipators(WfBizMailVO mail) throws MessageException{
		Collection users = new HashSet();
		if(mail.getMailParticipators() == null) return users;
		Iterator it = mail.getMailParticipators().iterator();
        while(it.hasNext()){
            WfMailParticipatorVO p = (WfMailParticipatorVO)it.next();
            if(p.getType() == 1){//角色参与者
                RoleVO role = (RoleVO)p.getWfMailParticipator();
                List paramList = new ArrayList();
                paramList.add(new ServiceParam(new Object[]{role.getOid()}, Object[].class));
                // A null result from the service adds nobody; a service failure propagates as
                // MessageException.
                List list = (List)InvokeCtrlService("findUserByRoleOid",paramList);
                if(list != null) users.addAll(list);
            }else{
                UserVO uservo = (UserVO)p.getWfMailParticipator();
                users.add(uservo);
            }
        }
        CollectionUtils.unique(users);
		return users;
	}
// ==== end 方法 end ==== //	

// ==== 重载实现的抽象方法start ==== //	
	
	protected void handleQueue() {
        // Always works on the head of the queue. A status code of 0 means not yet tried, so the
        // message is sent and stored in the sent queue under the ID that sendMessage returns; a
        // send failure records the error text and sets the code to 1. A message with any other
        // code is removed without being sent.
        while(getQueue() != null && getQueue().size() > 0){
        	ISmsMessage message = (ISmsMessage) getQueue().get(0);
        	if(message.getStatusNum() == 0){
        		try{
	        		this.beforeSend(message);
	        		String id = this.sendMessage(message);
	        		this.getSendedQueue().put(id, message);
	        	}catch(Exception e){
	        		message.setStatusInfo(e.getMessage());
	        		message.setStatusNum(1);
	        	}
	        }else{
	        	getQueue().remove(message);
	        }
        	// afterSend runs for every head message, sent or dropped, and its errors are only
        	// printed so the loop keeps going.
        	try{
        		this.afterSend(message);
        	}catch(Exception e){        		
        		e.printStackTrace();
			}
        	sleep(getInterval());
        }
    }
	
	/**
	 * 消息发送		 
	 */
	@Override
	public void sendAsyn(IMessage message) throws MessageException {
		if(!this.isEnable()) return;
		/** 内容拆分成单条 **/
		List<IMessage> subMessages = this.splitMessage(message, this.getMaxContentLength());
		if(subMessages.size()>0) super.sendAsyn(subMessages);
		else{
			// A message whose save fails is still queued, but carries status code 1 and the error
			// text, so handleQueue removes it without sending.
			this.start();
			try{
	        	this.checkMessageClass(message);
	        	this.saveMessage(message);
	        }catch(Exception e){
	        	((ISmsMessage)message).setStatusInfo(e.getMessage());
	        	((ISmsMessage)message).setStatusNum(1);
	        }
			getQueue().add(message);
			this.queueNotify();
		}
	}

	@Override
	public Object send(IMessage message) throws MessageException {
		// Sending is always queued; the return value is always null.
		this.sendAsyn(message);
		return null;
	}

	/**
	 * Returns an empty list when content is null or its StringUtils word count is at most
	 * maxLength, which the caller reads as no split needed. Otherwise each pass cuts a piece
	 * limited by maxLength from the front, recounts what remains and clones the message for that
	 * piece; a piece whose clone fails is printed and left out.
	 */
	public List<IMessage> splitMessage(IMessage message, int maxLength){
		List<IMessage> subMessages = new ArrayList();
		if(message.getContent()!= null){
			String content = message.getContent();
			int len = StringUtils.getWordCount(content);
			if(len>maxLength){
				while(len > 0){
					String subContent = StringUtils.substring(content, maxLength, null);
					// Removes only the leading taken part, so repeated text later in the content is kept.
					content = content.substring(subContent.length());
					len = StringUtils.getWordCount(content);
					try{
						IMessage subMessage = (IMessage)message.clone();
						subMessage.setContent(subContent);
						subMessages.add(subMessage);
					}catch(CloneNotSupportedException e){
						e.printStackTrace();
					}
				}
			}
		}
		return subMessages;
	}
	
	@Override
	protected String sendMessage(IMessage message) throws MessageException {
		// No transmission happens here; the session ID is returned, and handleQueue uses it as the
		// key in the sent queue.
		return message.getSessionID();
	}	
	
	@Override
	public void beforeCheckQueue() {
	}
	
	@Override
	public void afterCheckQueue() {		
	}

	@Override
	public void beforeSend(IMessage message) throws MessageException {		
		super.beforeSend(message);
	}
	
	@Override
	public void afterSend(IMessage message) throws MessageException {		
	}

	@Override
	public void checkMessageClass(Object message) throws MessageException {
		if(!(message!=null 
			 && (ISmsMessage.class.isInstance(message)))){
			throw new MessageException("消息接口类型不匹配！");
		}		
	}
	
	@Override
	public void checkListenerClass(Object listener) throws MessageException {		
		if(listener !=null &&
		   IMessageListener.class.isInstance(listener) ){
			return;
		}
		throw new MessageException("监听器接口类型不匹配！");		
	}
		

// ==== 属性访问方法 start ==== //	
	
	public int getMaxContentLength(){
		// Content limit used by sendAsyn when splitting.
		return 70;
	}	
	
	/**
	 * Pause passed to sleep after each queue item in handleQueue.
	 */
	public long getInterval(){
		return 500;
	}
	
	public long getCheckTime(){
		// 30*1000, with the long literal keeping the product a long: 30000.
		return 30*1000l;
	}


// ==== 未实现的方法 start ==== //
	@Override
	public IMessage receive(IMessage dest) throws MessageException {		
		return null;
	}
	
	@Override
	public IMessage receive(IMessage dest, long timeout) throws MessageException {		
		return null;
	}

	@Override
	public void receiveAsyn(IMessageListener listener) throws MessageException {	
	}
	@Override
	public void closeReceiver() {		
	}

	@Override
	public void initThreadLocal() {
		// With no login number on the shared ServiceContext, the thread gets a default admin
		// identity under the login number admin:Sms; an existing login is left as it is.
		String logInNo = ServiceContext._singleton().getLogInNo();
        if (logInNo == null) {
            logInNo = "admin:Sms";
            UserVO user = new UserVO();
            user.setOid("_DefaultUserOID001");
            user.setCode("admin");
            user.setName("admin");
            ServiceContext._singleton().setLogInNo(logInNo);
            ServiceContext._singleton().setUser(logInNo,user);
        }		
	}

	@Override
	public IMessage saveMessage(IMessage message) throws MessageException {
		try{
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(message, IMessage.class));
			// Errors are printed and rethrown as a MessageException.
			return (IMessage)this.serviceInvoker("messageCenter", "saveMessage", paramList);
		}catch(Exception e){
			e.printStackTrace();
			throw new MessageException(e.getMessage());
		}
	}
	
	@Override
	public void removeMessage(IMessage message) throws MessageException {
		try{
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(message, IMessage.class));
			this.serviceInvoker("messageCenter", "removeMessage", paramList);
		}catch(Exception e){
			// Unlike saveMessage, a failure here is printed and swallowed, so callers never see
			// it.
			e.printStackTrace();
		}		
	}
	
	/**
	 * One ServiceInvoker shared by every lookup and persistence call of this engine.
	 */
	private ServiceInvoker seriviceInvoker = new ServiceInvoker();
    
    public Object InvokeCtrlService(String activityCode ,String serviceCode,List paramList) throws MessageException {
        try {
            return this.seriviceInvoker.InvokeCtrlService(activityCode, serviceCode,paramList);
        }
        catch (BfpException e) {
			throw new MessageException(e);
		}
    }
    
    /**
     * Calls the control service with a null activity code.
     */
    public Object InvokeCtrlService(String serviceCode, List paramList) throws MessageException {
        return this.InvokeCtrlService(null,serviceCode, paramList);
    }

	protected Object serviceInvoker(String domainName ,String serviceCode, List paramList) throws MessageException {
		try {
			return this.seriviceInvoker.invoke(domainName, serviceCode, paramList);
		}
		catch (BfpException e) {
			throw new MessageException(e);
		}
	}
	
}
