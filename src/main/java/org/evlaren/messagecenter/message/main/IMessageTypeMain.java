/*
 * Declares the message-type main interface, adding no members to its parent interface.
 */
package org.evlaren.messagecenter.message.main;

import org.evlaren.web.template.main.ITreeBasicDataMain;

public interface IMessageTypeMain extends ITreeBasicDataMain {
}
