/*
 * Message participator domain that uses inherited BfpDomain behaviour with nothing added.
 */
package org.evlaren.system.message.domain;

import org.evlaren.core.domain.BfpDomain;

public class MessageParticipatorDomain extends BfpDomain implements IMessageParticipatorDomain {

}
