/*
 * Exposes a message engine whose work is delegated to a pluggable IFinanceEngine implementation
 * chosen by class name. setProxy must run before use, because it creates the delegate
 * reflectively. proxy() sets this engine as the delegate's owner on each access and then returns
 * it. Most message operations forward straight to the delegate. Start, run and the send methods
 * first check isEnable, and do nothing or return null when no delegate was loaded.
 */
package org.evlaren.messagecenter.engine.finance;

import java.util.List;
import java.util.Map;

import org.evlaren.messagecenter.engine.IMessage;
import org.evlaren.messagecenter.engine.IMessageListener;
import org.evlaren.messagecenter.engine.MessageEngine;
import org.evlaren.messagecenter.exception.MessageException;

/**
 * 财务引擎。
 *
 */
public class FinanceEngine extends MessageEngine implements IFinanceEngine {
	private IFinanceEngine proxy;
	private Map<String, String> args;

	
	/**
	 * The named class needs a public no-argument constructor. Any failure, including a class that
	 * is not an IFinanceEngine, is printed and rethrown as a RuntimeException naming the class.
	 */
	public void setProxy(String className){
		try {
			proxy = (IFinanceEngine)Class.forName(className).newInstance();
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException("财务引擎初始化失败: " + className);
		}
	}
	
	public Map<String, String> getArgs() {
		return args;
	}
	public void setArgs(Map<String, String> args) {
		this.args = args;
	}
	/**
	 * Re-sets the owner on every call, so the delegate refers back to this wrapper before each
	 * use.
	 */
	public IFinanceEngine proxy(){
		proxy.setOwner(this);
		return proxy;
	}
	/**
	 * True once setProxy has loaded a delegate; start, run and the send methods guard on it.
	 */
	public boolean isEnable(){
		if(proxy != null){
			return true;
		}else{
			return false;
		}
	}
	
	private IFinanceEngine owner = null;
	public void setOwner(IFinanceEngine owner) {
		this.owner = owner;
	}

	@Override
	protected String sendMessage(IMessage message) throws MessageException {
		return null;
	}

	@Override
	public IMessage saveMessage(IMessage message) throws MessageException {
		return proxy().saveMessage(message);
	}

	@Override
	public void removeMessage(IMessage message) throws MessageException {
		proxy().removeMessage(message);
	}

	@Override
	public IMessage receive(IMessage dest) throws MessageException {
		return proxy().receive(dest);
	}

	@Override
	public IMessage receive(IMessage dest, long timeout) throws MessageException {
		return proxy().receive(dest, timeout);
	}

	@Override
	public void receiveAsyn(IMessageListener listener) throws MessageException {
		proxy().receiveAsyn(listener);
	}

	@Override
	public void closeReceiver() {
		proxy().closeReceiver();
	}

	@Override
	public void initThreadLocal() {
		proxy().initThreadLocal();
	}

	@Override
	public void checkMessageClass(Object message) throws MessageException {
		proxy().checkMessageClass(message);
	}

	@Override
	public void checkListenerClass(Object listener) throws MessageException {
		proxy().checkListenerClass(listener);
		
	}

	@Override
	public boolean isStop() {
		return proxy().isStop();
	}

	@Override
	public void stop() {
		proxy().stop();
	}

	@Override
	public void start() {
		if(isEnable()){
			proxy().start();
		}
	}


	@Override
	@SuppressWarnings("finally")
	public void run() {
		if(isEnable()){
			proxy().run();
		}
	}
	
	@Override
	public void sendAsyn(IMessage message) throws MessageException {
		if(isEnable()){
			proxy().sendAsyn(message);
		}
	}	
	@Override
	public void sendAsyn(List<IMessage> messages) throws MessageException {
		if(isEnable()){
			proxy().sendAsyn(messages);
		}
	}
	@Override
	public Object send(IMessage message) throws MessageException {
		if(isEnable()){
			return proxy().send(message);
		}else{
			return null;
		}
	}
	@Override
	public List send(List<IMessage> messages) throws MessageException {
		if(isEnable()){
			return proxy().send(messages);
		}else{
			return null;
		}
	}
}
