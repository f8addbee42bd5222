package org.evlaren.projectmanagement.projectmanagement.domain;

/**
 * @描述 : 项目用户关系
 */
public interface IProjectAuthorizeDomain {

}
