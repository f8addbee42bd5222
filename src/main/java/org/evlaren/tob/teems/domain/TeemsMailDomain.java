package org.evlaren.tob.teems.domain;

/**
 * 功能：TEEMS表模型领域类
 * 
 */
public class TeemsMailDomain extends TeemsWorkFlowDomain implements ITeemsMailDomain {


}
