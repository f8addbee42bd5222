package org.evlaren.core.template.domain;

// 渠道信息维护BFP接口
public interface IChannelInfoDomain extends IGeneralHdDomain
{}
