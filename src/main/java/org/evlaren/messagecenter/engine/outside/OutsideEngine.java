/*
 * Message engine that forwards nearly every operation to a proxy engine loaded by class name
 * through setProxy. Each forwarded call goes through proxy(), which first registers this engine as
 * the proxy's owner, so the proxy can reach the args map held here. Start, run and the send
 * methods run only while isEnable holds, and otherwise do nothing or return null. The remaining
 * calls go to the proxy with no check, so they need setProxy to have succeeded first.
 */
package org.evlaren.messagecenter.engine.outside;

import java.util.List;
import java.util.Map;

import org.evlaren.messagecenter.engine.IMessage;
import org.evlaren.messagecenter.engine.IMessageListener;
import org.evlaren.messagecenter.engine.MessageEngine;
import org.evlaren.messagecenter.exception.MessageException;

/**
* Title: 外部消息引擎<br>
*/
public class  OutsideEngine extends MessageEngine implements IOutsideEngine {	
	private IOutsideEngine proxy;
    private Map<String, String> args;
	
	/**
	 * Instantiates the named class with its no-argument constructor. Any failure, including a
	 * class that is not an IOutsideEngine, is printed and rethrown as a RuntimeException carrying
	 * the class name.
	 */
	public void setProxy(String className) {
		try {
			this.proxy = ((IOutsideEngine)Class.forName(className).newInstance());
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException("外部消息引擎初始化失败: " + className);
		} 		
	}
	
	@Override
	public Map<String, String> getArgs() {
		return this.args;
	}

	@Override
	public void setArgs(Map<String, String> args) {
		this.args = args;
	}
	
	/**
	 * Resets the owner on every call, so the current proxy always sees this engine before it is
	 * used.
	 */
	public IOutsideEngine proxy(){
		this.proxy.setOwner(this);
		return this.proxy;
	}
	
	@Override
	public boolean isEnable(){
		// Disabled both when no proxy is loaded and when the proxy reports itself disabled; the
		// proxy is asked through proxy(), which hands it this engine (and so its args) first.
		if(proxy == null || !proxy().isEnable()) return false;
		return true;
	}
	
	private IOutsideEngine owner = null;

	@Override
	public void setOwner(IOutsideEngine myOwner) {
		this.owner = myOwner;
	}

	@Override
	protected String sendMessage(IMessage message) throws MessageException {
		// A null proxy result stays null; any other result is reduced to its toString form.
		Object result = this.proxy().send(message);
		return result==null?null:result.toString();
	}
	
	@Override
	public IMessage saveMessage(IMessage message) throws MessageException {
		return this.proxy().saveMessage(message);
	}
	
	@Override
	public void removeMessage(IMessage message) throws MessageException {
		this.proxy().removeMessage(message);
	}

	@Override
	public IMessage receive(IMessage dest) throws MessageException {
		return this.proxy().receive(dest);
	}
	
	@Override
	public IMessage receive(IMessage dest, long timeout) throws MessageException {
		return this.proxy().receive(dest, timeout);
	}

	@Override
	public void receiveAsyn(IMessageListener listener) throws MessageException {
		this.proxy().receiveAsyn(listener);
	}
	
	@Override
	public void closeReceiver() {
		this.proxy().closeReceiver();
	}

	@Override
	public void initThreadLocal() {		
		this.proxy().initThreadLocal();
	}
	
	@Override
	public void checkMessageClass(Object message) throws MessageException {
		this.proxy().checkMessageClass(message);		
	}

	@Override
	public void checkListenerClass(Object listener) throws MessageException {
		this.proxy().checkListenerClass(listener);
	}

//外部代理使用
	@Override
	public boolean isStop() {
		return this.proxy().isStop();
	}

	@Override
	public void stop() {
		this.proxy().stop();
	}	
	
	@Override
	public void start(){
		if(this.isEnable()){
			this.proxy().start();
		}
	}
	
	@Override
	public void run(){
		if(this.isEnable()){
			this.proxy().run();
		}
	}	
//end
	
// ==== 定义消息发送接口 start ==== //	
	/**
	 * 消息发送		 
	 */
	public void sendAsyn(IMessage message) throws MessageException{
		if(this.isEnable()){
			this.proxy().sendAsyn(message);
		}
	}
	
	public void sendAsyn(List<IMessage> messages) throws MessageException{
		if(this.isEnable()){
			this.proxy().sendAsyn(messages);
		}
	}
	
	/**
	 * Returns null when disabled, so callers cannot tell that case apart from a proxy that itself
	 * returned null.
	 */
	public Object send(IMessage message) throws MessageException{
		if(this.isEnable()){
			return this.proxy().send(message);
		}else{			
			return null;
		}
	}

	public List send(List<IMessage> messages) throws MessageException{
		if(this.isEnable()){
			return this.proxy().send(messages);
		}else{			
			return null;
		}
	}
	
	
// ==== 定义消息发送接口 end ==== //	
}
