/*
 * Stand-in for the Kingdee K3 Cloud WebAPI SDK (com.kingdee.bos.webapi), which no package registry
 * serves: the default configuration held by CfgUtil and used by a K3CloudApi built without an identity.
 */
package com.kingdee.bos.webapi.entity;

public class AppCfg extends IdentifyInfo {
}
