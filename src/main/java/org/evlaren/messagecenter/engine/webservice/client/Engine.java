/*
 * Subclasses MessageEngine with every operation left empty: saveMessage, both receive variants and
 * sendMessage return null, and the remaining overrides return at once without acting or throwing.
 */
package org.evlaren.messagecenter.engine.webservice.client;

import org.evlaren.messagecenter.engine.IMessage;
import org.evlaren.messagecenter.engine.IMessageListener;
import org.evlaren.messagecenter.engine.MessageEngine;
import org.evlaren.messagecenter.exception.MessageException;

public class Engine extends MessageEngine {

    @Override
    public IMessage saveMessage(IMessage message) throws MessageException {
        return null;
    }

    @Override
    public void removeMessage(IMessage message) throws MessageException {

    }

    @Override
    public IMessage receive(IMessage dest) throws MessageException {
        // Callers get null here whether or not a message exists, so null has to be read as no
        // message.
        return null;
    }

    /**
     * The timeout is not consulted; the call returns null at once rather than waiting.
     */
    @Override
    public IMessage receive(IMessage dest, long timeout)
            throws MessageException {
        return null;
    }

    @Override
    public void receiveAsyn(IMessageListener listener) throws MessageException {

    }

    @Override
    public void closeReceiver() {

    }

    @Override
    public void checkMessageClass(Object object) throws MessageException {

    }

    @Override
    public void checkListenerClass(Object object) throws MessageException {

    }

    @Override
    protected String sendMessage(IMessage message) throws MessageException {
        return null;
    }

    @Override
    public void initThreadLocal() {
        
    }

}
