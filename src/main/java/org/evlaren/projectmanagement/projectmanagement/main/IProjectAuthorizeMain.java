package org.evlaren.projectmanagement.projectmanagement.main;

import org.evlaren.web.template.main.ISimpleProcessMain;

/**
 * 项目访问权限
 * 
 */
public interface IProjectAuthorizeMain extends ISimpleProcessMain {

}
