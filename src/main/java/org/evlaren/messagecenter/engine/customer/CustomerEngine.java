/*
 * Wraps a customer engine implementation loaded by class name and forwards the message-engine
 * calls to it. setProxy creates the delegate by reflection, and each forwarded call goes through
 * proxy(), which first sets this wrapper as the delegate's owner. Sending, starting and running
 * are skipped when no delegate is loaded. Saving, removing, receiving, the class checks and stop
 * call the delegate without that guard, so setProxy must succeed before they are used.
 */
package org.evlaren.messagecenter.engine.customer;

import java.util.List;
import java.util.Map;

import org.evlaren.messagecenter.engine.IMessage;
import org.evlaren.messagecenter.engine.IMessageListener;
import org.evlaren.messagecenter.engine.MessageEngine;
import org.evlaren.messagecenter.exception.MessageException;

public class CustomerEngine extends MessageEngine implements ICustomerEngine {
	private ICustomerEngine proxy;

	private Map<String, String> args;

	/**
	 * The named class needs an accessible no-argument constructor and must implement
	 * ICustomerEngine. Any failure, including a ClassCastException from the cast, is printed and
	 * rethrown as a RuntimeException carrying the class name, and the previous delegate stays in
	 * place.
	 */
	public void setProxy(String className) {
		try {
			this.proxy = (ICustomerEngine) Class.forName(className).newInstance();
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException("财务引擎初始化失败: " + className);
		}
	}

	public Map<String, String> getArgs() {
		return this.args;
	}

	public void setArgs(Map<String, String> args) {
		this.args = args;
	}

	/**
	 * The owner is set again on every call, so the delegate sees this wrapper as its owner before
	 * any forwarded method runs.
	 */
	public ICustomerEngine proxy() {
		this.proxy.setOwner(this);
		return this.proxy;
	}

	/**
	 * True once setProxy has succeeded; there is no separate enable flag.
	 */
	public boolean isEnable() {
		if (this.proxy != null)
			return true;
		return false;
	}

	private ICustomerEngine owner = null;

	public void setOwner(ICustomerEngine owner) {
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
		if (isEnable())
			proxy().start();
	}

	@Override
	public void run() {
		if (isEnable())
			proxy().run();
	}

	@Override
	public void sendAsyn(IMessage message) throws MessageException {
		if (isEnable())
			proxy().sendAsyn(message);
	}

	@Override
	public void sendAsyn(List<IMessage> messages) throws MessageException {
		if (isEnable())
			proxy().sendAsyn(messages);
	}

	/**
	 * Returns null when no delegate is loaded, so a caller cannot tell a skipped send from a
	 * delegate that itself returned null.
	 */
	@Override
	public Object send(IMessage message) throws MessageException {
		if (isEnable())
			return proxy().send(message);
		return null;
	}

	@Override
	public List send(List<IMessage> messages) throws MessageException {
		if (isEnable())
			return proxy().send(messages);
		return null;
	}
}
