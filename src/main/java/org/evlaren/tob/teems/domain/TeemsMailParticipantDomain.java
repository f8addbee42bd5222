/*
 * Participant domain that adds no members and inherits all of TeemsWorkFlowDomain's methods
 * unchanged.
 */
package org.evlaren.tob.teems.domain;

public class TeemsMailParticipantDomain extends TeemsWorkFlowDomain implements
        ITeemsMailParticipantDomain {

}
