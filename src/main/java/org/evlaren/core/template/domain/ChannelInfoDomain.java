/*
 * Adds no members of its own, so all of its behavior comes from GeneralHdDomain while it is typed
 * as IChannelInfoDomain.
 */
package org.evlaren.core.template.domain;

public class ChannelInfoDomain extends GeneralHdDomain implements IChannelInfoDomain {

}
