-- Class metadata of 034_system (run once on first start after config/db/data.sql): TMProject/TMPackage of
-- its modules, one TMClass per mapped value object (FCODE = VO name without VO, FPACKAGENAME = VO package
-- without .vo, FTABLENAME its table), a TMProperty row for each mapped property (MPR_<Code>_<property>)
-- and a TMRelation for each reference (kind 1) and detail or attachment set (kind 2) (MR_<Code>_<property>).

INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_system', 'org.evlaren.system', 'system', '1030', 'MP_SYSTEM', 0, 1, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_system_commonquery', 'org.evlaren.system.commonquery', 'commonquery', '10300001', 'MP_SYSTEM', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_system_expression', 'org.evlaren.system.expression', 'expression', '10300002', 'MP_SYSTEM', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_system_log', 'org.evlaren.system.log', 'log', '10300003', 'MP_SYSTEM', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_system_mail', 'org.evlaren.system.mail', 'mail', '10300004', 'MP_SYSTEM', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_system_menu', 'org.evlaren.system.menu', 'menu', '10300005', 'MP_SYSTEM', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_system_message', 'org.evlaren.system.message', 'message', '10300006', 'MP_SYSTEM', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_system_organization', 'org.evlaren.system.organization', 'organization', '10300007', 'MP_SYSTEM', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_system_permission', 'org.evlaren.system.permission', 'permission', '10300008', 'MP_SYSTEM', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_system_personalsettings', 'org.evlaren.system.personalsettings', 'personalsettings', '10300009', 'MP_SYSTEM', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_system_portal', 'org.evlaren.system.portal', 'portal', '10300010', 'MP_SYSTEM', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_system_prtmodelmanage', 'org.evlaren.system.prtmodelmanage', 'prtmodelmanage', '10300011', 'MP_SYSTEM', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_system_scheduling', 'org.evlaren.system.scheduling', 'scheduling', '10300012', 'MP_SYSTEM', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_system_systembasedata', 'org.evlaren.system.systembasedata', 'systembasedata', '10300013', 'MP_SYSTEM', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_system_systemparameters', 'org.evlaren.system.systemparameters', 'systemparameters', '10300014', 'MP_SYSTEM', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_system_systemservice', 'org.evlaren.system.systemservice', 'systemservice', '10300015', 'MP_SYSTEM', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_system_systemsettings', 'org.evlaren.system.systemsettings', 'systemsettings', '10300016', 'MP_SYSTEM', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_system_user', 'org.evlaren.system.user', 'user', '10300017', 'MP_SYSTEM', 1, 0, 1, 1, 1);
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_CommonQueryAuthorizeLine', 'CommonQueryAuthorizeLine', 'CommonQueryAuthorizeLine', 'org.evlaren.system.commonquery', 'TCOMMONQUERYAUTHORIZELINE', 'MK_org_evlaren_system_commonquery', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_CommonQueryAuthorizeLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_CommonQueryAuthorizeLine'),
('MPR_CommonQueryAuthorizeLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_CommonQueryAuthorizeLine'),
('MPR_CommonQueryAuthorizeLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_CommonQueryAuthorizeLine'),
('MPR_CommonQueryAuthorizeLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_CommonQueryAuthorizeLine'),
('MPR_CommonQueryAuthorizeLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_CommonQueryAuthorizeLine'),
('MPR_CommonQueryAuthorizeLine_menuOid', 'menuOid', 'menuOid', 1, 0, 1, 0, 1, 'FMENUOID', 0, 0, NULL, 'MC_CommonQueryAuthorizeLine'),
('MPR_CommonQueryAuthorizeLine_metaClass', 'metaClass', 'metaClass', 1, 0, 1, 0, 1, 'FMCLASS', 0, 0, NULL, 'MC_CommonQueryAuthorizeLine'),
('MPR_CommonQueryAuthorizeLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_CommonQueryAuthorizeLine_parent', 'MC_CommonQueryAuthorizeLine'),
('MPR_CommonQueryAuthorizeLine_queryAuthorize', 'queryAuthorize', 'queryAuthorize', 1, 0, 1, 0, 1, 'FQUERYAUTHORIZE', 0, 0, NULL, 'MC_CommonQueryAuthorizeLine'),
('MPR_CommonQueryAuthorizeLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_CommonQueryAuthorizeLine_creator', 'MC_CommonQueryAuthorizeLine'),
('MPR_CommonQueryAuthorizeLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_CommonQueryAuthorizeLine_company', 'MC_CommonQueryAuthorizeLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_CommonQueryAuthorize', 'CommonQueryAuthorize', 'CommonQueryAuthorize', 'org.evlaren.system.commonquery', 'TCOMMONQUERYAUTHORIZE', 'MK_org_evlaren_system_commonquery', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_CommonQueryAuthorize_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_CommonQueryAuthorize'),
('MPR_CommonQueryAuthorize_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_CommonQueryAuthorize'),
('MPR_CommonQueryAuthorize_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_CommonQueryAuthorize'),
('MPR_CommonQueryAuthorize_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_CommonQueryAuthorize'),
('MPR_CommonQueryAuthorize_ableMetaValue', 'ableMetaValue', 'ableMetaValue', 1, 0, 1, 0, 1, 'FABLEMETAVALUE', 0, 0, NULL, 'MC_CommonQueryAuthorize'),
('MPR_CommonQueryAuthorize_ableOid', 'ableOid', 'ableOid', 1, 0, 1, 0, 1, 'FABLEOID', 0, 0, NULL, 'MC_CommonQueryAuthorize'),
('MPR_CommonQueryAuthorize_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_CommonQueryAuthorize_attachments', 'MC_CommonQueryAuthorize'),
('MPR_CommonQueryAuthorize_authorizable', 'authorizable', 'authorizable', 1, 0, 1, 0, 1, 'FAUTHORIZABLEOID', 0, 0, 'MR_CommonQueryAuthorize_authorizable', 'MC_CommonQueryAuthorize'),
('MPR_CommonQueryAuthorize_commonQueryAuthorizeLine', 'commonQueryAuthorizeLine', 'commonQueryAuthorizeLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_CommonQueryAuthorize_commonQueryAuthorizeLine', 'MC_CommonQueryAuthorize'),
('MPR_CommonQueryAuthorize_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_CommonQueryAuthorize_creator', 'MC_CommonQueryAuthorize'),
('MPR_CommonQueryAuthorize_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_CommonQueryAuthorize_company', 'MC_CommonQueryAuthorize');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ExpressionVariable', 'ExpressionVariable', 'ExpressionVariable', 'org.evlaren.system.expression', 'TEXPRESSIONVARIABLE', 'MK_org_evlaren_system_expression', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ExpressionVariable_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ExpressionVariable'),
('MPR_ExpressionVariable_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ExpressionVariable'),
('MPR_ExpressionVariable_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ExpressionVariable'),
('MPR_ExpressionVariable_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ExpressionVariable'),
('MPR_ExpressionVariable_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_ExpressionVariable'),
('MPR_ExpressionVariable_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_ExpressionVariable'),
('MPR_ExpressionVariable_expression', 'expression', 'expression', 1, 0, 1, 0, 1, 'FEXPRESSION', 0, 0, NULL, 'MC_ExpressionVariable'),
('MPR_ExpressionVariable_inner', 'inner', 'inner', 1, 0, 1, 0, 1, 'FINNER', 0, 0, NULL, 'MC_ExpressionVariable'),
('MPR_ExpressionVariable_menuCon', 'menuCon', 'menuCon', 1, 0, 1, 0, 1, 'FMENUCON', 0, 0, NULL, 'MC_ExpressionVariable'),
('MPR_ExpressionVariable_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ExpressionVariable'),
('MPR_ExpressionVariable_outer', 'outer', 'outer', 1, 0, 1, 0, 1, 'FOUTER', 0, 0, NULL, 'MC_ExpressionVariable'),
('MPR_ExpressionVariable_param', 'param', 'param', 1, 0, 1, 0, 1, 'FPARAM', 0, 0, NULL, 'MC_ExpressionVariable'),
('MPR_ExpressionVariable_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ExpressionVariable'),
('MPR_ExpressionVariable_service', 'service', 'service', 1, 0, 1, 0, 1, 'FSERVICE', 0, 0, NULL, 'MC_ExpressionVariable'),
('MPR_ExpressionVariable_url', 'url', 'url', 1, 0, 1, 0, 1, 'FURL', 0, 0, NULL, 'MC_ExpressionVariable'),
('MPR_ExpressionVariable_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ExpressionVariable_creator', 'MC_ExpressionVariable'),
('MPR_ExpressionVariable_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ExpressionVariable_company', 'MC_ExpressionVariable');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_LogConfig', 'LogConfig', 'LogConfig', 'org.evlaren.system.log', 'TLOGCONFIG', 'MK_org_evlaren_system_log', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_LogConfig_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_LogConfig'),
('MPR_LogConfig_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_LogConfig'),
('MPR_LogConfig_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_LogConfig'),
('MPR_LogConfig_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_LogConfig'),
('MPR_LogConfig_business', 'business', 'business', 1, 0, 1, 0, 1, 'FBUSINESS', 0, 0, NULL, 'MC_LogConfig'),
('MPR_LogConfig_loginout', 'loginout', 'loginout', 1, 0, 1, 0, 1, 'FLOGINOUT', 0, 0, NULL, 'MC_LogConfig'),
('MPR_LogConfig_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_LogConfig_creator', 'MC_LogConfig'),
('MPR_LogConfig_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_LogConfig_company', 'MC_LogConfig');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_LogData', 'LogData', 'LogData', 'org.evlaren.system.log', 'TLOGDATA', 'MK_org_evlaren_system_log', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_LogData_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_LogData'),
('MPR_LogData_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_LogData'),
('MPR_LogData_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_LogData'),
('MPR_LogData_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_LogData'),
('MPR_LogData_businessService', 'businessService', 'businessService', 1, 0, 1, 0, 1, 'FBUSINESSSERVICE', 0, 0, NULL, 'MC_LogData'),
('MPR_LogData_hostName', 'hostName', 'hostName', 1, 0, 1, 0, 1, 'FHOSTNAME', 0, 0, NULL, 'MC_LogData'),
('MPR_LogData_ipAddress', 'ipAddress', 'ipAddress', 1, 0, 1, 0, 1, 'FIPADDRESS', 0, 0, NULL, 'MC_LogData'),
('MPR_LogData_logType', 'logType', 'logType', 1, 0, 1, 0, 1, 'FLOGTYPE', 0, 0, NULL, 'MC_LogData'),
('MPR_LogData_loginTime', 'loginTime', 'loginTime', 1, 0, 1, 0, 1, 'FLOGINTIME', 0, 0, NULL, 'MC_LogData'),
('MPR_LogData_logoutTime', 'logoutTime', 'logoutTime', 1, 0, 1, 0, 1, 'FLOGOUTTIME', 0, 0, NULL, 'MC_LogData'),
('MPR_LogData_method', 'method', 'method', 1, 0, 1, 0, 1, 'FMETHOD', 0, 0, NULL, 'MC_LogData'),
('MPR_LogData_normalLogout', 'normalLogout', 'normalLogout', 1, 0, 1, 0, 1, 'FNORMALLOGOUT', 0, 0, NULL, 'MC_LogData'),
('MPR_LogData_operateActivity', 'operateActivity', 'operateActivity', 1, 0, 1, 0, 1, 'FOPERATEACTIVITY', 0, 0, NULL, 'MC_LogData'),
('MPR_LogData_operateClass', 'operateClass', 'operateClass', 1, 0, 1, 0, 1, 'FOPERATECLASS', 0, 0, NULL, 'MC_LogData'),
('MPR_LogData_operateData', 'operateData', 'operateData', 1, 0, 1, 0, 1, 'FOPERATEDATA', 0, 0, NULL, 'MC_LogData'),
('MPR_LogData_operateTime', 'operateTime', 'operateTime', 1, 0, 1, 0, 1, 'FOPERATETIME', 0, 0, NULL, 'MC_LogData'),
('MPR_LogData_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_LogData'),
('MPR_LogData_user', 'user', 'user', 1, 0, 1, 0, 1, 'FUSER', 0, 0, 'MR_LogData_user', 'MC_LogData'),
('MPR_LogData_voucherOid', 'voucherOid', 'voucherOid', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, NULL, 'MC_LogData'),
('MPR_LogData_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_LogData_creator', 'MC_LogData'),
('MPR_LogData_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_LogData_company', 'MC_LogData');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_MailAttachment', 'MailAttachment', 'MailAttachment', 'org.evlaren.system.mail', 'TMAILATTACHMENT', 'MK_org_evlaren_system_mail', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MailAttachment_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_MailAttachment'),
('MPR_MailAttachment_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_MailAttachment'),
('MPR_MailAttachment_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_MailAttachment'),
('MPR_MailAttachment_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_MailAttachment'),
('MPR_MailAttachment_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_MailAttachment'),
('MPR_MailAttachment_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_MailAttachment'),
('MPR_MailAttachment_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_MailAttachment'),
('MPR_MailAttachment_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_MailAttachment'),
('MPR_MailAttachment_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_MailAttachment'),
('MPR_MailAttachment_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_MailAttachment'),
('MPR_MailAttachment_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_MailAttachment'),
('MPR_MailAttachment_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_MailAttachment'),
('MPR_MailAttachment_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_MailAttachment'),
('MPR_MailAttachment_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_MailAttachment'),
('MPR_MailAttachment_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_MailAttachment'),
('MPR_MailAttachment_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_MailAttachment'),
('MPR_MailAttachment_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_MailAttachment'),
('MPR_MailAttachment_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_MailAttachment'),
('MPR_MailAttachment_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_MailAttachment'),
('MPR_MailAttachment_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_MailAttachment'),
('MPR_MailAttachment_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_MailAttachment'),
('MPR_MailAttachment_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_MailAttachment'),
('MPR_MailAttachment_mailOid', 'mailOid', 'mailOid', 1, 0, 1, 0, 1, 'FMAILOID', 0, 0, 'MR_MailAttachment_mailOid', 'MC_MailAttachment'),
('MPR_MailAttachment_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_MailAttachment'),
('MPR_MailAttachment_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_MailAttachment'),
('MPR_MailAttachment_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_MailAttachment'),
('MPR_MailAttachment_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_MailAttachment'),
('MPR_MailAttachment_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_MailAttachment'),
('MPR_MailAttachment_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_MailAttachment'),
('MPR_MailAttachment_size', 'size', 'size', 1, 0, 1, 0, 1, 'FSIZE', 0, 0, NULL, 'MC_MailAttachment'),
('MPR_MailAttachment_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_MailAttachment'),
('MPR_MailAttachment_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_MailAttachment'),
('MPR_MailAttachment_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_MailAttachment'),
('MPR_MailAttachment_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_MailAttachment'),
('MPR_MailAttachment_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_MailAttachment'),
('MPR_MailAttachment_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_MailAttachment'),
('MPR_MailAttachment_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_MailAttachment'),
('MPR_MailAttachment_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_MailAttachment_voucher', 'MC_MailAttachment'),
('MPR_MailAttachment_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_MailAttachment'),
('MPR_MailAttachment_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_MailAttachment_creator', 'MC_MailAttachment'),
('MPR_MailAttachment_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_MailAttachment_company', 'MC_MailAttachment');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_Mail', 'Mail', 'Mail', 'org.evlaren.system.mail', 'TMAIL', 'MK_org_evlaren_system_mail', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_Mail_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_Mail'),
('MPR_Mail_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_Mail'),
('MPR_Mail_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_Mail'),
('MPR_Mail_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_Mail'),
('MPR_Mail_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_Mail_attachments', 'MC_Mail'),
('MPR_Mail_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_Mail'),
('MPR_Mail_content', 'content', 'content', 1, 0, 1, 0, 1, 'FCONTENT', 0, 0, NULL, 'MC_Mail'),
('MPR_Mail_copyReceiver', 'copyReceiver', 'copyReceiver', 1, 0, 1, 0, 1, 'FCOPYRECEIVER', 0, 0, NULL, 'MC_Mail'),
('MPR_Mail_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_Mail'),
('MPR_Mail_fromUser', 'fromUser', 'fromUser', 1, 0, 1, 0, 1, 'FFROMUSER', 0, 0, NULL, 'MC_Mail'),
('MPR_Mail_haveAttachment', 'haveAttachment', 'haveAttachment', 1, 0, 1, 0, 1, 'FHAVEATTACHMENT', 0, 0, NULL, 'MC_Mail'),
('MPR_Mail_mailAccount', 'mailAccount', 'mailAccount', 1, 0, 1, 0, 1, 'FMAILACCOUNT', 0, 0, NULL, 'MC_Mail'),
('MPR_Mail_mailStatus', 'mailStatus', 'mailStatus', 1, 0, 1, 0, 1, 'FMAILSTATUS', 0, 0, NULL, 'MC_Mail'),
('MPR_Mail_mailType', 'mailType', 'mailType', 1, 0, 1, 0, 1, 'FMAILTYPE', 0, 0, NULL, 'MC_Mail'),
('MPR_Mail_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_Mail'),
('MPR_Mail_readed', 'readed', 'readed', 1, 0, 1, 0, 1, 'FREADED', 0, 0, NULL, 'MC_Mail'),
('MPR_Mail_receiveDate', 'receiveDate', 'receiveDate', 1, 0, 1, 0, 1, 'FRECEIVEDATE', 0, 0, NULL, 'MC_Mail'),
('MPR_Mail_receiver', 'receiver', 'receiver', 1, 0, 1, 0, 1, 'FRECEIVER', 0, 0, NULL, 'MC_Mail'),
('MPR_Mail_receiverOid', 'receiverOid', 'receiverOid', 1, 0, 1, 0, 1, 'FRECEIVEROID', 0, 0, NULL, 'MC_Mail'),
('MPR_Mail_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_Mail'),
('MPR_Mail_sendDate', 'sendDate', 'sendDate', 1, 0, 1, 0, 1, 'FSENDDATE', 0, 0, NULL, 'MC_Mail'),
('MPR_Mail_size', 'size', 'size', 1, 0, 1, 0, 1, 'FSIZE', 0, 0, NULL, 'MC_Mail'),
('MPR_Mail_subject', 'subject', 'subject', 1, 0, 1, 0, 1, 'FSUBJECT', 0, 0, NULL, 'MC_Mail'),
('MPR_Mail_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_Mail_creator', 'MC_Mail'),
('MPR_Mail_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_Mail_company', 'MC_Mail');
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_Menu_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_MENU'),
('MPR_Menu_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_MENU'),
('MPR_Menu_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_MENU'),
('MPR_Menu_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_MENU'),
('MPR_Menu_activity', 'activity', 'activity', 1, 0, 1, 0, 1, 'FMACTIVITY', 0, 0, NULL, 'MC_MENU'),
('MPR_Menu_authoriable', 'authoriable', 'authoriable', 1, 0, 1, 0, 1, 'FAUTHORIABLE', 0, 0, NULL, 'MC_MENU'),
('MPR_Menu_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_MENU'),
('MPR_Menu_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_MENU'),
('MPR_Menu_icon', 'icon', 'icon', 1, 0, 1, 0, 1, 'FICON', 0, 0, NULL, 'MC_MENU'),
('MPR_Menu_leaf', 'leaf', 'leaf', 1, 0, 1, 0, 1, 'FLEAF', 0, 0, NULL, 'MC_MENU'),
('MPR_Menu_menuTypeCon', 'menuTypeCon', 'menuTypeCon', 1, 0, 1, 0, 1, 'FMENUTYPECON', 0, 0, NULL, 'MC_MENU'),
('MPR_Menu_moduleCon', 'moduleCon', 'moduleCon', 1, 0, 1, 0, 1, 'FMODULECON', 0, 0, NULL, 'MC_MENU'),
('MPR_Menu_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_MENU'),
('MPR_Menu_order', 'order', 'order', 1, 0, 1, 0, 1, 'FORDER', 0, 0, NULL, 'MC_MENU'),
('MPR_Menu_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_Menu_parent', 'MC_MENU'),
('MPR_Menu_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_MENU'),
('MPR_Menu_showPicOnly', 'showPicOnly', 'showPicOnly', 1, 0, 1, 0, 1, 'FSHOWPICONLY', 0, 0, NULL, 'MC_MENU'),
('MPR_Menu_struId', 'struId', 'struId', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_MENU'),
('MPR_Menu_target', 'target', 'target', 1, 0, 1, 0, 1, 'FTARGET', 0, 0, NULL, 'MC_MENU'),
('MPR_Menu_tip', 'tip', 'tip', 1, 0, 1, 0, 1, 'FTIP', 0, 0, NULL, 'MC_MENU'),
('MPR_Menu_url', 'url', 'url', 1, 0, 1, 0, 1, 'FURL', 0, 0, NULL, 'MC_MENU'),
('MPR_Menu_visible', 'visible', 'visible', 1, 0, 1, 0, 1, 'FVISIBLE', 0, 0, NULL, 'MC_MENU'),
('MPR_Menu_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_Menu_creator', 'MC_MENU'),
('MPR_Menu_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_Menu_company', 'MC_MENU');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_UIDesign', 'UIDesign', 'UIDesign', 'org.evlaren.system.menu', 'TUIDESIGN', 'MK_org_evlaren_system_menu', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_UIDesign_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_UIDesign'),
('MPR_UIDesign_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_UIDesign'),
('MPR_UIDesign_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_UIDesign'),
('MPR_UIDesign_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_UIDesign'),
('MPR_UIDesign_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_UIDesign'),
('MPR_UIDesign_menuOid', 'menuOid', 'menuOid', 1, 0, 1, 0, 1, 'FMENUOID', 0, 0, NULL, 'MC_UIDesign'),
('MPR_UIDesign_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_UIDesign'),
('MPR_UIDesign_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_UIDesign'),
('MPR_UIDesign_result', 'result', 'result', 1, 0, 1, 0, 1, 'FRESULT', 0, 0, NULL, 'MC_UIDesign'),
('MPR_UIDesign_share', 'share', 'share', 1, 0, 1, 0, 1, 'FSHARE', 0, 0, NULL, 'MC_UIDesign'),
('MPR_UIDesign_uiData', 'uiData', 'uiData', 1, 0, 1, 0, 1, 'FUIDATA', 0, 0, NULL, 'MC_UIDesign'),
('MPR_UIDesign_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_UIDesign_creator', 'MC_UIDesign'),
('MPR_UIDesign_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_UIDesign_company', 'MC_UIDesign');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_MessageAttach', 'MessageAttach', 'MessageAttach', 'org.evlaren.system.message', 'TMESSAGEATTACH', 'MK_org_evlaren_system_message', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MessageAttach_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_MessageAttach'),
('MPR_MessageAttach_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_MessageAttach'),
('MPR_MessageAttach_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_MessageAttach'),
('MPR_MessageAttach_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_MessageAttach'),
('MPR_MessageAttach_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_MessageAttach'),
('MPR_MessageAttach_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_MessageAttach'),
('MPR_MessageAttach_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_MessageAttach'),
('MPR_MessageAttach_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_MessageAttach'),
('MPR_MessageAttach_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_MessageAttach'),
('MPR_MessageAttach_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_MessageAttach'),
('MPR_MessageAttach_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_MessageAttach'),
('MPR_MessageAttach_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_MessageAttach'),
('MPR_MessageAttach_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_MessageAttach'),
('MPR_MessageAttach_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_MessageAttach'),
('MPR_MessageAttach_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_MessageAttach'),
('MPR_MessageAttach_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_MessageAttach'),
('MPR_MessageAttach_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_MessageAttach'),
('MPR_MessageAttach_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_MessageAttach'),
('MPR_MessageAttach_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_MessageAttach'),
('MPR_MessageAttach_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_MessageAttach'),
('MPR_MessageAttach_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_MessageAttach'),
('MPR_MessageAttach_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_MessageAttach'),
('MPR_MessageAttach_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_MessageAttach'),
('MPR_MessageAttach_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_MessageAttach_parent', 'MC_MessageAttach'),
('MPR_MessageAttach_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_MessageAttach'),
('MPR_MessageAttach_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_MessageAttach'),
('MPR_MessageAttach_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_MessageAttach'),
('MPR_MessageAttach_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_MessageAttach'),
('MPR_MessageAttach_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_MessageAttach'),
('MPR_MessageAttach_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_MessageAttach'),
('MPR_MessageAttach_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_MessageAttach'),
('MPR_MessageAttach_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_MessageAttach'),
('MPR_MessageAttach_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_MessageAttach'),
('MPR_MessageAttach_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_MessageAttach'),
('MPR_MessageAttach_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_MessageAttach'),
('MPR_MessageAttach_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_MessageAttach'),
('MPR_MessageAttach_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_MessageAttach_voucher', 'MC_MessageAttach'),
('MPR_MessageAttach_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_MessageAttach'),
('MPR_MessageAttach_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_MessageAttach_creator', 'MC_MessageAttach'),
('MPR_MessageAttach_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_MessageAttach_company', 'MC_MessageAttach');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_MessageParticipator', 'MessageParticipator', 'MessageParticipator', 'org.evlaren.system.message', 'TMESSAGEPARTICIPATOR', 'MK_org_evlaren_system_message', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MessageParticipator_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_MessageParticipator'),
('MPR_MessageParticipator_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_MessageParticipator'),
('MPR_MessageParticipator_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_MessageParticipator'),
('MPR_MessageParticipator_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_MessageParticipator'),
('MPR_MessageParticipator_entityMetaValue', 'entityMetaValue', 'entityMetaValue', 1, 0, 1, 0, 1, 'FENTITYMETAVALUE', 0, 0, NULL, 'MC_MessageParticipator'),
('MPR_MessageParticipator_entityOid', 'entityOid', 'entityOid', 1, 0, 1, 0, 1, 'FENTITYOID', 0, 0, NULL, 'MC_MessageParticipator'),
('MPR_MessageParticipator_handle', 'handle', 'handle', 1, 0, 1, 0, 1, 'FHANDLE', 0, 0, NULL, 'MC_MessageParticipator'),
('MPR_MessageParticipator_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_MessageParticipator'),
('MPR_MessageParticipator_messageParticipator', 'messageParticipator', 'messageParticipator', 1, 0, 1, 0, 1, 'FMESSAGEPARTICIPATOROID', 0, 0, 'MR_MessageParticipator_messageParticipator', 'MC_MessageParticipator'),
('MPR_MessageParticipator_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_MessageParticipator_parent', 'MC_MessageParticipator'),
('MPR_MessageParticipator_readable', 'readable', 'readable', 1, 0, 1, 0, 1, 'FREADABLE', 0, 0, NULL, 'MC_MessageParticipator'),
('MPR_MessageParticipator_top', 'top', 'top', 1, 0, 1, 0, 1, 'FTOP', 0, 0, NULL, 'MC_MessageParticipator'),
('MPR_MessageParticipator_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_MessageParticipator_creator', 'MC_MessageParticipator'),
('MPR_MessageParticipator_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_MessageParticipator_company', 'MC_MessageParticipator');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_Message', 'Message', 'Message', 'org.evlaren.system.message', 'TMESSAGE', 'MK_org_evlaren_system_message', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_Message_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_Message'),
('MPR_Message_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_Message'),
('MPR_Message_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_Message'),
('MPR_Message_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_Message'),
('MPR_Message_alertType', 'alertType', 'alertType', 1, 0, 1, 0, 1, 'FALERTTYPE', 0, 0, NULL, 'MC_Message'),
('MPR_Message_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_Message_attachments', 'MC_Message'),
('MPR_Message_content', 'content', 'content', 1, 0, 1, 0, 1, 'FCONTENT', 0, 0, NULL, 'MC_Message'),
('MPR_Message_messageParticipator', 'messageParticipator', 'messageParticipator', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_Message_messageParticipator', 'MC_Message'),
('MPR_Message_messageType', 'messageType', 'messageType', 1, 0, 1, 0, 1, 'FMESSAGETYPE', 0, 0, NULL, 'MC_Message'),
('MPR_Message_publish', 'publish', 'publish', 1, 0, 1, 0, 1, 'FPUBLISH', 0, 0, NULL, 'MC_Message'),
('MPR_Message_sendTime', 'sendTime', 'sendTime', 1, 0, 1, 0, 1, 'FSENDTIME', 0, 0, NULL, 'MC_Message'),
('MPR_Message_sender', 'sender', 'sender', 1, 0, 1, 0, 1, 'FSENDER', 0, 0, 'MR_Message_sender', 'MC_Message'),
('MPR_Message_senderOid', 'senderOid', 'senderOid', 1, 0, 1, 0, 1, 'FSENDEROID', 0, 0, NULL, 'MC_Message'),
('MPR_Message_srcOid', 'srcOid', 'srcOid', 1, 0, 1, 0, 1, 'FSRCOID', 0, 0, NULL, 'MC_Message'),
('MPR_Message_subject', 'subject', 'subject', 1, 0, 1, 0, 1, 'FSUBJECT', 0, 0, NULL, 'MC_Message'),
('MPR_Message_url', 'url', 'url', 1, 0, 1, 0, 1, 'FURL', 0, 0, NULL, 'MC_Message'),
('MPR_Message_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_Message_creator', 'MC_Message'),
('MPR_Message_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_Message_company', 'MC_Message');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_Company', 'Company', 'Company', 'org.evlaren.system.organization', 'TORGUNIT', 'MK_org_evlaren_system_organization', 1, 1, 1, 1, 1, 0, 0, 0, 1, 2);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_Company_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_Company'),
('MPR_Company_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_Company'),
('MPR_Company_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_Company'),
('MPR_Company_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_Company'),
('MPR_Company_address', 'address', 'address', 1, 0, 1, 0, 1, 'FADDRESS', 0, 0, NULL, 'MC_Company'),
('MPR_Company_adminPassword', 'adminPassword', 'adminPassword', 1, 0, 1, 0, 1, 'FADMINPASSWORD', 0, 0, NULL, 'MC_Company'),
('MPR_Company_admincode', 'admincode', 'admincode', 1, 0, 1, 0, 1, 'FADMINCODE', 0, 0, NULL, 'MC_Company'),
('MPR_Company_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_Company'),
('MPR_Company_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_Company'),
('MPR_Company_group', 'group', 'group', 1, 0, 1, 0, 1, 'FGROUP', 0, 0, NULL, 'MC_Company'),
('MPR_Company_leaf', 'leaf', 'leaf', 1, 0, 1, 0, 1, 'FLEAF', 0, 0, NULL, 'MC_Company'),
('MPR_Company_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_Company'),
('MPR_Company_outcomp', 'outcomp', 'outcomp', 1, 0, 1, 0, 1, 'FOUTCOMP', 0, 0, NULL, 'MC_Company'),
('MPR_Company_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_Company'),
('MPR_Company_remark1', 'remark1', 'remark1', 1, 0, 1, 0, 1, 'FREMARK1', 0, 0, NULL, 'MC_Company'),
('MPR_Company_struId', 'struId', 'struId', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_Company'),
('MPR_Company_tempCode', 'tempCode', 'tempCode', 1, 0, 1, 0, 1, 'FTEMPCODE', 0, 0, NULL, 'MC_Company'),
('MPR_Company_type', 'type', 'type', 1, 0, 1, 0, 1, 'FTYPE', 0, 0, NULL, 'MC_Company'),
('MPR_Company_viewCode', 'viewCode', 'viewCode', 1, 0, 1, 0, 1, 'FVIEWCODE', 0, 0, NULL, 'MC_Company'),
('MPR_Company_viewExplain', 'viewExplain', 'viewExplain', 1, 0, 1, 0, 1, 'FVIEWEXPLAIN', 0, 0, NULL, 'MC_Company'),
('MPR_Company_virtual', 'virtual', 'virtual', 1, 0, 1, 0, 1, 'FVIRTUAL', 0, 0, NULL, 'MC_Company'),
('MPR_Company_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_Company_creator', 'MC_Company'),
('MPR_Company_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_Company_company', 'MC_Company');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_DepartmentPosition', 'DepartmentPosition', 'DepartmentPosition', 'org.evlaren.system.organization', 'TDEPARTMENTPOSITION', 'MK_org_evlaren_system_organization', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_DepartmentPosition_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_DepartmentPosition'),
('MPR_DepartmentPosition_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_DepartmentPosition'),
('MPR_DepartmentPosition_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_DepartmentPosition'),
('MPR_DepartmentPosition_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_DepartmentPosition'),
('MPR_DepartmentPosition_firmPosition', 'firmPosition', 'firmPosition', 1, 0, 1, 0, 1, 'FFIRMPOSITION', 0, 0, 'MR_DepartmentPosition_firmPosition', 'MC_DepartmentPosition'),
('MPR_DepartmentPosition_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_DepartmentPosition'),
('MPR_DepartmentPosition_master', 'master', 'master', 1, 0, 1, 0, 1, 'FMASTER', 0, 0, NULL, 'MC_DepartmentPosition'),
('MPR_DepartmentPosition_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_DepartmentPosition_parent', 'MC_DepartmentPosition'),
('MPR_DepartmentPosition_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_DepartmentPosition_creator', 'MC_DepartmentPosition'),
('MPR_DepartmentPosition_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_DepartmentPosition_company', 'MC_DepartmentPosition');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_Department', 'Department', 'Department', 'org.evlaren.system.organization', 'TORGUNIT', 'MK_org_evlaren_system_organization', 1, 1, 1, 1, 1, 0, 0, 0, 1, 2);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_Department_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_Department'),
('MPR_Department_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_Department'),
('MPR_Department_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_Department'),
('MPR_Department_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_Department'),
('MPR_Department_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_Department'),
('MPR_Department_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_Department'),
('MPR_Department_functionExplain', 'functionExplain', 'functionExplain', 1, 0, 1, 0, 1, 'FFUNCTIONEXPLAIN', 0, 0, NULL, 'MC_Department'),
('MPR_Department_leaf', 'leaf', 'leaf', 1, 0, 1, 0, 1, 'FLEAF', 0, 0, NULL, 'MC_Department'),
('MPR_Department_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_Department'),
('MPR_Department_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_Department'),
('MPR_Department_remark1', 'remark1', 'remark1', 1, 0, 1, 0, 1, 'FREMARK1', 0, 0, NULL, 'MC_Department'),
('MPR_Department_struId', 'struId', 'struId', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_Department'),
('MPR_Department_tempCode', 'tempCode', 'tempCode', 1, 0, 1, 0, 1, 'FTEMPCODE', 0, 0, NULL, 'MC_Department'),
('MPR_Department_type', 'type', 'type', 1, 0, 1, 0, 1, 'FTYPE', 0, 0, NULL, 'MC_Department'),
('MPR_Department_vicePresident', 'vicePresident', 'vicePresident', 1, 0, 1, 0, 1, 'FVICEPRESIDENT', 0, 0, 'MR_Department_vicePresident', 'MC_Department'),
('MPR_Department_viewCode', 'viewCode', 'viewCode', 1, 0, 1, 0, 1, 'FVIEWCODE', 0, 0, NULL, 'MC_Department'),
('MPR_Department_viewExplain', 'viewExplain', 'viewExplain', 1, 0, 1, 0, 1, 'FVIEWEXPLAIN', 0, 0, NULL, 'MC_Department'),
('MPR_Department_virtual', 'virtual', 'virtual', 1, 0, 1, 0, 1, 'FVIRTUAL', 0, 0, NULL, 'MC_Department'),
('MPR_Department_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_Department_creator', 'MC_Department'),
('MPR_Department_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_Department_company', 'MC_Department');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_Employee', 'Employee', 'Employee', 'org.evlaren.system.organization', 'TSYSCORESTAFF', 'MK_org_evlaren_system_organization', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_Employee_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'TOID', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'TCREATETIME', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'TLASTUPDTIME', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_status', 'status', 'status', 1, 0, 1, 0, 1, 'TSTATUS', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_adress', 'adress', 'adress', 1, 0, 1, 0, 1, 'FADRESS', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_age', 'age', 'age', 1, 0, 1, 0, 1, 'FAGE', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_applyForEmploy', 'applyForEmploy', 'applyForEmploy', 1, 0, 1, 0, 1, 'FAPPLYFOREMPLOY', 0, 0, 'MR_Employee_applyForEmploy', 'MC_Employee'),
('MPR_Employee_applyVoucherID', 'applyVoucherID', 'applyVoucherID', 1, 0, 1, 0, 1, 'FAPPLYVOUCHERID', 0, 0, 'MR_Employee_applyVoucherID', 'MC_Employee'),
('MPR_Employee_applyVoucherID_applyDate', 'applyVoucherID_applyDate', 'applyVoucherID_applyDate', 1, 0, 1, 0, 1, 'FAPPLYVOUCHERID_APPLYDATE', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_applyVoucherID_applyMan', 'applyVoucherID_applyMan', 'applyVoucherID_applyMan', 1, 0, 1, 0, 1, 'FAPPLYVOUCHERID_APPLYMAN', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_applyVoucherID_gestor', 'applyVoucherID_gestor', 'applyVoucherID_gestor', 1, 0, 1, 0, 1, 'FAPPLYVOUCHERID_GESTOR', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_applyVoucherID_oid', 'applyVoucherID_oid', 'applyVoucherID_oid', 1, 0, 1, 0, 1, 'FAPPLYVOUCHERID_OID', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_applyVoucherID_positiveType', 'applyVoucherID_positiveType', 'applyVoucherID_positiveType', 1, 0, 1, 0, 1, 'FAPPLYVOUCHERID_POSITIVETYPE', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_applyVoucherID_remark', 'applyVoucherID_remark', 'applyVoucherID_remark', 1, 0, 1, 0, 1, 'FAPPLYVOUCHERID_REMARK', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_applyVoucherID_voucherDate', 'applyVoucherID_voucherDate', 'applyVoucherID_voucherDate', 1, 0, 1, 0, 1, 'FAPPLYVOUCHERID_VOUCHERDATE', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_applyVoucherID_voucherID', 'applyVoucherID_voucherID', 'applyVoucherID_voucherID', 1, 0, 1, 0, 1, 'FAPPLYVOUCHERID_VOUCHERID', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_Employee_attachments', 'MC_Employee'),
('MPR_Employee_attendUnit', 'attendUnit', 'attendUnit', 1, 0, 1, 0, 1, 'FATTENDUNIT', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_balance', 'balance', 'balance', 1, 0, 1, 0, 1, 'FBALANCE', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_bankCardNumber', 'bankCardNumber', 'bankCardNumber', 1, 0, 1, 0, 1, 'FBANKCARDNUMBER', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_belongBank', 'belongBank', 'belongBank', 1, 0, 1, 0, 1, 'FBELONGBANK', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_birthdate', 'birthdate', 'birthdate', 1, 0, 1, 0, 1, 'FBIRTHDATE', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_bloodType', 'bloodType', 'bloodType', 1, 0, 1, 0, 1, 'FBLOODTYPE', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_cellphone', 'cellphone', 'cellphone', 1, 0, 1, 0, 1, 'FCELLPHONE', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_clothesCount', 'clothesCount', 'clothesCount', 1, 0, 1, 0, 1, 'FCLOTHESCOUNT', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_code', 'code', 'code', 1, 0, 1, 0, 1, 'TCODE', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_contractDueDate', 'contractDueDate', 'contractDueDate', 1, 0, 1, 0, 1, 'FCONTRACTDUEDATE', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_contractEnd', 'contractEnd', 'contractEnd', 1, 0, 1, 0, 1, 'FCONTRACTEND', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_contractStart', 'contractStart', 'contractStart', 1, 0, 1, 0, 1, 'FCONTRACTSTART', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_country', 'country', 'country', 1, 0, 1, 0, 1, 'FCOUNTRY', 0, 0, 'MR_Employee_country', 'MC_Employee'),
('MPR_Employee_department', 'department', 'department', 1, 0, 1, 0, 1, 'TDEPARTMENTOID', 0, 0, 'MR_Employee_department', 'MC_Employee'),
('MPR_Employee_departmentw', 'departmentw', 'departmentw', 1, 0, 1, 0, 1, 'FDEPARTMENTW', 0, 0, 'MR_Employee_departmentw', 'MC_Employee'),
('MPR_Employee_departureDate', 'departureDate', 'departureDate', 1, 0, 1, 0, 1, 'FDEPARTUREDATE', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_discountRateYear', 'discountRateYear', 'discountRateYear', 1, 0, 1, 0, 1, 'FDISCOUNTRATEYEAR', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_duties', 'duties', 'duties', 1, 0, 1, 0, 1, 'FDUTIES', 0, 0, 'MR_Employee_duties', 'MC_Employee'),
('MPR_Employee_education', 'education', 'education', 1, 0, 1, 0, 1, 'FEDUCATION', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_educationBg', 'educationBg', 'educationBg', 1, 0, 1, 0, 1, 'FEDUCATIONBG', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_email', 'email', 'email', 1, 0, 1, 0, 1, 'FEMAIL', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_employeeOfficialCheck', 'employeeOfficialCheck', 'employeeOfficialCheck', 1, 0, 1, 0, 1, 'FEMPLOYEEOFFICIALCHECK', 0, 0, 'MR_Employee_employeeOfficialCheck', 'MC_Employee'),
('MPR_Employee_employeeOfficialCheck_assessResult', 'employeeOfficialCheck_assessResult', 'employeeOfficialCheck_assessResult', 1, 0, 1, 0, 1, 'FEMPLOYEEOFFICIALCHECK_ASSESSRESULT', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_employeeOfficialCheck_checkDepart', 'employeeOfficialCheck_checkDepart', 'employeeOfficialCheck_checkDepart', 1, 0, 1, 0, 1, 'FEMPLOYEEOFFICIALCHECK_CHECKDEPART', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_employeeOfficialCheck_checkPerson', 'employeeOfficialCheck_checkPerson', 'employeeOfficialCheck_checkPerson', 1, 0, 1, 0, 1, 'FEMPLOYEEOFFICIALCHECK_CHECKPERSON', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_employeeOfficialCheck_checkPosition', 'employeeOfficialCheck_checkPosition', 'employeeOfficialCheck_checkPosition', 1, 0, 1, 0, 1, 'FEMPLOYEEOFFICIALCHECK_CHECKPOSITION', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_employeeOfficialCheck_payLevel', 'employeeOfficialCheck_payLevel', 'employeeOfficialCheck_payLevel', 1, 0, 1, 0, 1, 'FEMPLOYEEOFFICIALCHECK_PAYLEVEL', 0, 0, 'MR_Employee_employeeOfficialCheck_payLevel', 'MC_Employee'),
('MPR_Employee_employeeOfficialCheck_regularDate', 'employeeOfficialCheck_regularDate', 'employeeOfficialCheck_regularDate', 1, 0, 1, 0, 1, 'FEMPLOYEEOFFICIALCHECK_REGULARDATE', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_employeeOfficialCheck_remark', 'employeeOfficialCheck_remark', 'employeeOfficialCheck_remark', 1, 0, 1, 0, 1, 'FEMPLOYEEOFFICIALCHECK_REMARK', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_employeeOfficialCheck_voucherDate', 'employeeOfficialCheck_voucherDate', 'employeeOfficialCheck_voucherDate', 1, 0, 1, 0, 1, 'FEMPLOYEEOFFICIALCHECK_VOUCHERDATE', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_enApply_applyDate', 'enApply_applyDate', 'enApply_applyDate', 1, 0, 1, 0, 1, 'FENAPPLY_APPLYDATE', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_enApply_gestor', 'enApply_gestor', 'enApply_gestor', 1, 0, 1, 0, 1, 'FENAPPLY_GESTOR', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_enApply_laborContract', 'enApply_laborContract', 'enApply_laborContract', 1, 0, 1, 0, 1, 'FENAPPLY_LABORCONTRACT', 0, 0, NULL, 'MC_Employee');
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_Employee_enApply_officeType', 'enApply_officeType', 'enApply_officeType', 1, 0, 1, 0, 1, 'FENAPPLY_OFFICETYPE', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_enApply_oid', 'enApply_oid', 'enApply_oid', 1, 0, 1, 0, 1, 'FENAPPLY_OID', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_enApply_payLevel', 'enApply_payLevel', 'enApply_payLevel', 1, 0, 1, 0, 1, 'FENAPPLY_PAYLEVEL', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_enApply_periodMoney', 'enApply_periodMoney', 'enApply_periodMoney', 1, 0, 1, 0, 1, 'FENAPPLY_PERIODMONEY', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_enApply_periodMoth', 'enApply_periodMoth', 'enApply_periodMoth', 1, 0, 1, 0, 1, 'FENAPPLY_PERIODMOTH', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_enApply_periodStand', 'enApply_periodStand', 'enApply_periodStand', 1, 0, 1, 0, 1, 'FENAPPLY_PERIODSTAND', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_enApply_remark', 'enApply_remark', 'enApply_remark', 1, 0, 1, 0, 1, 'FENAPPLY_REMARK', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_enApply_voucherDate', 'enApply_voucherDate', 'enApply_voucherDate', 1, 0, 1, 0, 1, 'FENAPPLY_VOUCHERDATE', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_enApply_voucherID', 'enApply_voucherID', 'enApply_voucherID', 1, 0, 1, 0, 1, 'FENAPPLY_VOUCHERID', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_enApply_welfareSit', 'enApply_welfareSit', 'enApply_welfareSit', 1, 0, 1, 0, 1, 'FENAPPLY_WELFARESIT', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'TENGLISHNAME', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_entrantNumber', 'entrantNumber', 'entrantNumber', 1, 0, 1, 0, 1, 'FENTRANTNUMBER', 0, 0, 'MR_Employee_entrantNumber', 'MC_Employee'),
('MPR_Employee_entrantNumber_bank', 'entrantNumber_bank', 'entrantNumber_bank', 1, 0, 1, 0, 1, 'FENTRANTNUMBER_BANK', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_entrantNumber_bankId', 'entrantNumber_bankId', 'entrantNumber_bankId', 1, 0, 1, 0, 1, 'FENTRANTNUMBER_BANKID', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_entrantNumber_entryDate', 'entrantNumber_entryDate', 'entrantNumber_entryDate', 1, 0, 1, 0, 1, 'FENTRANTNUMBER_ENTRYDATE', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_entrantNumber_gestor', 'entrantNumber_gestor', 'entrantNumber_gestor', 1, 0, 1, 0, 1, 'FENTRANTNUMBER_GESTOR', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_entrantNumber_laborContractDate', 'entrantNumber_laborContractDate', 'entrantNumber_laborContractDate', 1, 0, 1, 0, 1, 'FENTRANTNUMBER_LABORCONTRACTDATE', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_entrantNumber_positiveDate', 'entrantNumber_positiveDate', 'entrantNumber_positiveDate', 1, 0, 1, 0, 1, 'FENTRANTNUMBER_POSITIVEDATE', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_entrantNumber_remark', 'entrantNumber_remark', 'entrantNumber_remark', 1, 0, 1, 0, 1, 'FENTRANTNUMBER_REMARK', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_entrantNumber_voucherDate', 'entrantNumber_voucherDate', 'entrantNumber_voucherDate', 1, 0, 1, 0, 1, 'FENTRANTNUMBER_VOUCHERDATE', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_familyMember', 'familyMember', 'familyMember', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_Employee_familyMember', 'MC_Employee'),
('MPR_Employee_familyPhone', 'familyPhone', 'familyPhone', 1, 0, 1, 0, 1, 'FFAMILYPHONE', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_firmPosition', 'firmPosition', 'firmPosition', 1, 0, 1, 0, 1, 'FFIRMPOSITION', 0, 0, 'MR_Employee_firmPosition', 'MC_Employee'),
('MPR_Employee_firmPositionw', 'firmPositionw', 'firmPositionw', 1, 0, 1, 0, 1, 'FFIRMPOSITIONW', 0, 0, 'MR_Employee_firmPositionw', 'MC_Employee'),
('MPR_Employee_firmphone', 'firmphone', 'firmphone', 1, 0, 1, 0, 1, 'FFIRMPHONE', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_guarantRecords', 'guarantRecords', 'guarantRecords', 1, 0, 1, 0, 1, 'FGUARANTRECORDS', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_healthStatus', 'healthStatus', 'healthStatus', 1, 0, 1, 0, 1, 'FHEALTHSTATUS', 0, 0, 'MR_Employee_healthStatus', 'MC_Employee'),
('MPR_Employee_height', 'height', 'height', 1, 0, 1, 0, 1, 'FHEIGHT', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_hkPlace', 'hkPlace', 'hkPlace', 1, 0, 1, 0, 1, 'FHKPLACE', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_homephone', 'homephone', 'homephone', 1, 0, 1, 0, 1, 'FHOMEPHONE', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_hoseholdProperty', 'hoseholdProperty', 'hoseholdProperty', 1, 0, 1, 0, 1, 'FHOSEHOLDPROPERTY', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_housingProperty', 'housingProperty', 'housingProperty', 1, 0, 1, 0, 1, 'FHOUSINGPROPERTY', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_identityCard', 'identityCard', 'identityCard', 1, 0, 1, 0, 1, 'FIDENTITYCARD', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_imNumber', 'imNumber', 'imNumber', 1, 0, 1, 0, 1, 'FIMNUMBER', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_inductionDate', 'inductionDate', 'inductionDate', 1, 0, 1, 0, 1, 'FINDUCTIONDATE', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_joinDate', 'joinDate', 'joinDate', 1, 0, 1, 0, 1, 'FJOINDATE', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_joinPartyDate', 'joinPartyDate', 'joinPartyDate', 1, 0, 1, 0, 1, 'FJOINPARTYDATE', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_labourContract', 'labourContract', 'labourContract', 1, 0, 1, 0, 1, 'FLABOURCONTRACT', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_leaveApplyDate', 'leaveApplyDate', 'leaveApplyDate', 1, 0, 1, 0, 1, 'FLEAVEAPPLYDATE', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_leaveDate', 'leaveDate', 'leaveDate', 1, 0, 1, 0, 1, 'FLEAVEDATE', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_leaveGestor', 'leaveGestor', 'leaveGestor', 1, 0, 1, 0, 1, 'FLEAVEGESTOR', 0, 0, 'MR_Employee_leaveGestor', 'MC_Employee'),
('MPR_Employee_leaveReason', 'leaveReason', 'leaveReason', 1, 0, 1, 0, 1, 'FLEAVEREASON', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_leaveRegister', 'leaveRegister', 'leaveRegister', 1, 0, 1, 0, 1, 'FLEAVEREGISTER', 0, 0, 'MR_Employee_leaveRegister', 'MC_Employee'),
('MPR_Employee_leaveTime', 'leaveTime', 'leaveTime', 1, 0, 1, 0, 1, 'FLEAVETIME', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_leaveVoucherDate', 'leaveVoucherDate', 'leaveVoucherDate', 1, 0, 1, 0, 1, 'FLEAVEVOUCHERDATE', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_major', 'major', 'major', 1, 0, 1, 0, 1, 'FMAJOR', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_maryState', 'maryState', 'maryState', 1, 0, 1, 0, 1, 'FMARYSTATE', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_msgable', 'msgable', 'msgable', 1, 0, 1, 0, 1, 'FMSGABLE', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_name', 'name', 'name', 1, 0, 1, 0, 1, 'TNAME', 0, 0, NULL, 'MC_Employee');
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_Employee_nationality', 'nationality', 'nationality', 1, 0, 1, 0, 1, 'FNATIONALITY', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_nativePlace', 'nativePlace', 'nativePlace', 1, 0, 1, 0, 1, 'FNATIVEPLACE', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_officialDate', 'officialDate', 'officialDate', 1, 0, 1, 0, 1, 'FOFFICIALDATE', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_otherInformation', 'otherInformation', 'otherInformation', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_Employee_otherInformation', 'MC_Employee'),
('MPR_Employee_outID', 'outID', 'outID', 1, 0, 1, 0, 1, 'FOUTID', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_overtimeClearDate', 'overtimeClearDate', 'overtimeClearDate', 1, 0, 1, 0, 1, 'FOVERTIMECLEARDATE', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_passportNumber', 'passportNumber', 'passportNumber', 1, 0, 1, 0, 1, 'FPASSPORTNUMBER', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_payLevel_professionalLevelMnt', 'payLevel_professionalLevelMnt', 'payLevel_professionalLevelMnt', 1, 0, 1, 0, 1, 'FPAYLEVEL_PROFESSIONALLEVELMNT', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_payLevel_salaryLevel', 'payLevel_salaryLevel', 'payLevel_salaryLevel', 1, 0, 1, 0, 1, 'FPAYLEVEL_SALARYLEVEL', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_payLevel_salaryTotal', 'payLevel_salaryTotal', 'payLevel_salaryTotal', 1, 0, 1, 0, 1, 'FPAYLEVEL_SALARYTOTAL', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_photo', 'photo', 'photo', 1, 0, 1, 0, 1, 'FPHOTO', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_physicalExamin', 'physicalExamin', 'physicalExamin', 1, 0, 1, 0, 1, 'FPHYSICALEXAMIN', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_picture', 'picture', 'picture', 1, 0, 1, 0, 1, 'FPICTURE', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_politicsState', 'politicsState', 'politicsState', 1, 0, 1, 0, 1, 'FPOLITICSSTATE', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_positionState', 'positionState', 'positionState', 1, 0, 1, 0, 1, 'FPOSITIONSTATE', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_positionTitle', 'positionTitle', 'positionTitle', 1, 0, 1, 0, 1, 'FPOSITIONTITLE', 0, 0, 'MR_Employee_positionTitle', 'MC_Employee'),
('MPR_Employee_postCard', 'postCard', 'postCard', 1, 0, 1, 0, 1, 'FPOSTCARD', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_postChange', 'postChange', 'postChange', 1, 0, 1, 0, 1, 'FPOSTCHANGE', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_postalcode', 'postalcode', 'postalcode', 1, 0, 1, 0, 1, 'FPOSTALCODE', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_postion', 'postion', 'postion', 1, 0, 1, 0, 1, 'FPOSTION', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_presentAddres', 'presentAddres', 'presentAddres', 1, 0, 1, 0, 1, 'FPRESENTADDRES', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_professQual', 'professQual', 'professQual', 1, 0, 1, 0, 1, 'FPROFESSQUAL', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_pushMsg', 'pushMsg', 'pushMsg', 1, 0, 1, 0, 1, 'FPUSHMSG', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_pushNews', 'pushNews', 'pushNews', 1, 0, 1, 0, 1, 'FPUSHNEWS', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_pushNotice', 'pushNotice', 'pushNotice', 1, 0, 1, 0, 1, 'FPUSHNOTICE', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_pushTag', 'pushTag', 'pushTag', 1, 0, 1, 0, 1, 'FPUSHTAG', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_pushWorkFlower', 'pushWorkFlower', 'pushWorkFlower', 1, 0, 1, 0, 1, 'FPUSHWORKFLOWER', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_pushable', 'pushable', 'pushable', 1, 0, 1, 0, 1, 'FPUSHABLE', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_quit', 'quit', 'quit', 1, 0, 1, 0, 1, 'FQUIT', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_registerDate', 'registerDate', 'registerDate', 1, 0, 1, 0, 1, 'FREGISTERDATE', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_relationSelf', 'relationSelf', 'relationSelf', 1, 0, 1, 0, 1, 'FRELATIONSELF', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'TREMARK', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_rewardsPs', 'rewardsPs', 'rewardsPs', 1, 0, 1, 0, 1, 'FREWARDSPS', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_safeType', 'safeType', 'safeType', 1, 0, 1, 0, 1, 'FSAFETYPE', 0, 0, 'MR_Employee_safeType', 'MC_Employee'),
('MPR_Employee_salary', 'salary', 'salary', 1, 0, 1, 0, 1, 'FSALARY', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_salaryLevel', 'salaryLevel', 'salaryLevel', 1, 0, 1, 0, 1, 'FSALARYLEVEL', 0, 0, 'MR_Employee_salaryLevel', 'MC_Employee'),
('MPR_Employee_school', 'school', 'school', 1, 0, 1, 0, 1, 'FSCHOOL', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_sex', 'sex', 'sex', 1, 0, 1, 0, 1, 'FSEX', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_signature', 'signature', 'signature', 1, 0, 1, 0, 1, 'FSIGNATURE', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_socialRelation', 'socialRelation', 'socialRelation', 1, 0, 1, 0, 1, 'FSOCIALRELATION', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_socialSecurity', 'socialSecurity', 'socialSecurity', 1, 0, 1, 0, 1, 'FSOCIALSECURITY', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_staffEdit', 'staffEdit', 'staffEdit', 1, 0, 1, 0, 1, 'FSTAFFEDIT', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_staffLine', 'staffLine', 'staffLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_Employee_staffLine', 'MC_Employee'),
('MPR_Employee_teachExperience', 'teachExperience', 'teachExperience', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_Employee_teachExperience', 'MC_Employee'),
('MPR_Employee_totalOvertimeCount', 'totalOvertimeCount', 'totalOvertimeCount', 1, 0, 1, 0, 1, 'FTOTALOVERTIMECOUNT', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_totalPrice', 'totalPrice', 'totalPrice', 1, 0, 1, 0, 1, 'FTOTALPRICE', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_totalRestCount', 'totalRestCount', 'totalRestCount', 1, 0, 1, 0, 1, 'FTOTALRESTCOUNT', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_trainRecords', 'trainRecords', 'trainRecords', 1, 0, 1, 0, 1, 'FTRAINRECORDS', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_urgencyLinkMan', 'urgencyLinkMan', 'urgencyLinkMan', 1, 0, 1, 0, 1, 'FURGENCYLINKMAN', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_urgencyLinkPhone', 'urgencyLinkPhone', 'urgencyLinkPhone', 1, 0, 1, 0, 1, 'FURGENCYLINKPHONE', 0, 0, NULL, 'MC_Employee');
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_Employee_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_weave', 'weave', 'weave', 1, 0, 1, 0, 1, 'FWEAVE', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_wechatNumber', 'wechatNumber', 'wechatNumber', 1, 0, 1, 0, 1, 'FWECHATNUMBER', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_weight', 'weight', 'weight', 1, 0, 1, 0, 1, 'FWEIGHT', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_workBrief', 'workBrief', 'workBrief', 1, 0, 1, 0, 1, 'FWORKBRIEF', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_workContract', 'workContract', 'workContract', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_Employee_workContract', 'MC_Employee'),
('MPR_Employee_workExperience', 'workExperience', 'workExperience', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_Employee_workExperience', 'MC_Employee'),
('MPR_Employee_workTime', 'workTime', 'workTime', 1, 0, 1, 0, 1, 'FWORKTIME', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_workersType', 'workersType', 'workersType', 1, 0, 1, 0, 1, 'FWORKERSTYPE', 0, 0, NULL, 'MC_Employee'),
('MPR_Employee_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'TCREATOR', 0, 0, 'MR_Employee_creator', 'MC_Employee'),
('MPR_Employee_company', 'company', 'company', 1, 0, 1, 0, 1, 'TCOMPANYOID', 0, 0, 'MR_Employee_company', 'MC_Employee');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_FamilyMember', 'FamilyMember', 'FamilyMember', 'org.evlaren.system.organization', 'TFAMILYMEMBER', 'MK_org_evlaren_system_organization', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_FamilyMember_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_FamilyMember'),
('MPR_FamilyMember_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_FamilyMember'),
('MPR_FamilyMember_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_FamilyMember'),
('MPR_FamilyMember_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_FamilyMember'),
('MPR_FamilyMember_age', 'age', 'age', 1, 0, 1, 0, 1, 'FAGE', 0, 0, NULL, 'MC_FamilyMember'),
('MPR_FamilyMember_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_FamilyMember'),
('MPR_FamilyMember_linkManner', 'linkManner', 'linkManner', 1, 0, 1, 0, 1, 'FLINKMANNER', 0, 0, NULL, 'MC_FamilyMember'),
('MPR_FamilyMember_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_FamilyMember'),
('MPR_FamilyMember_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_FamilyMember_parent', 'MC_FamilyMember'),
('MPR_FamilyMember_postPosition', 'postPosition', 'postPosition', 1, 0, 1, 0, 1, 'FPOSTPOSITION', 0, 0, NULL, 'MC_FamilyMember'),
('MPR_FamilyMember_relationSelf', 'relationSelf', 'relationSelf', 1, 0, 1, 0, 1, 'FRELATIONSELF', 0, 0, NULL, 'MC_FamilyMember'),
('MPR_FamilyMember_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_FamilyMember'),
('MPR_FamilyMember_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_FamilyMember'),
('MPR_FamilyMember_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_FamilyMember'),
('MPR_FamilyMember_workUnit', 'workUnit', 'workUnit', 1, 0, 1, 0, 1, 'FWORKUNIT', 0, 0, NULL, 'MC_FamilyMember'),
('MPR_FamilyMember_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_FamilyMember_creator', 'MC_FamilyMember'),
('MPR_FamilyMember_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_FamilyMember_company', 'MC_FamilyMember');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_FirmPosition', 'FirmPosition', 'FirmPosition', 'org.evlaren.system.organization', 'TFIRMPOSITION', 'MK_org_evlaren_system_organization', 1, 1, 1, 1, 1, 0, 0, 0, 1, 2);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_FirmPosition_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_FirmPosition'),
('MPR_FirmPosition_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_FirmPosition'),
('MPR_FirmPosition_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_FirmPosition'),
('MPR_FirmPosition_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_FirmPosition'),
('MPR_FirmPosition_attendance', 'attendance', 'attendance', 1, 0, 1, 0, 1, 'FATTENDANCE', 0, 0, NULL, 'MC_FirmPosition'),
('MPR_FirmPosition_businessLeader', 'businessLeader', 'businessLeader', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_FirmPosition_businessLeader', 'MC_FirmPosition'),
('MPR_FirmPosition_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_FirmPosition'),
('MPR_FirmPosition_directLeader', 'directLeader', 'directLeader', 1, 0, 1, 0, 1, 'FDIRECTLEADER', 0, 0, 'MR_FirmPosition_directLeader', 'MC_FirmPosition'),
('MPR_FirmPosition_directLeaderAll', 'directLeaderAll', 'directLeaderAll', 1, 0, 1, 0, 1, 'FDIRECTLEADERALL', 0, 0, NULL, 'MC_FirmPosition'),
('MPR_FirmPosition_education', 'education', 'education', 1, 0, 1, 0, 1, 'FEDUCATION', 0, 0, NULL, 'MC_FirmPosition'),
('MPR_FirmPosition_endPay', 'endPay', 'endPay', 1, 0, 1, 0, 1, 'FENDPAY', 0, 0, NULL, 'MC_FirmPosition'),
('MPR_FirmPosition_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_FirmPosition'),
('MPR_FirmPosition_fullName', 'fullName', 'fullName', 1, 0, 1, 0, 1, 'FFULLNAME', 0, 0, NULL, 'MC_FirmPosition'),
('MPR_FirmPosition_leaf', 'leaf', 'leaf', 1, 0, 1, 0, 1, 'FLEAF', 0, 0, NULL, 'MC_FirmPosition'),
('MPR_FirmPosition_majar', 'majar', 'majar', 1, 0, 1, 0, 1, 'FMAJAR', 0, 0, NULL, 'MC_FirmPosition'),
('MPR_FirmPosition_manager', 'manager', 'manager', 1, 0, 1, 0, 1, 'FMANAGER', 0, 0, NULL, 'MC_FirmPosition'),
('MPR_FirmPosition_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_FirmPosition'),
('MPR_FirmPosition_pay', 'pay', 'pay', 1, 0, 1, 0, 1, 'FPAY', 0, 0, NULL, 'MC_FirmPosition'),
('MPR_FirmPosition_payLevel', 'payLevel', 'payLevel', 1, 0, 1, 0, 1, 'FPAYLEVEL', 0, 0, 'MR_FirmPosition_payLevel', 'MC_FirmPosition'),
('MPR_FirmPosition_performance', 'performance', 'performance', 1, 0, 1, 0, 1, 'FPERFORMANCE', 0, 0, NULL, 'MC_FirmPosition'),
('MPR_FirmPosition_position', 'position', 'position', 1, 0, 1, 0, 1, 'FPOSITION', 0, 0, 'MR_FirmPosition_position', 'MC_FirmPosition'),
('MPR_FirmPosition_positionCategory', 'positionCategory', 'positionCategory', 1, 0, 1, 0, 1, 'FPOSITIONCATEGORY', 0, 0, 'MR_FirmPosition_positionCategory', 'MC_FirmPosition'),
('MPR_FirmPosition_postDuty', 'postDuty', 'postDuty', 1, 0, 1, 0, 1, 'FPOSTDUTY', 0, 0, NULL, 'MC_FirmPosition'),
('MPR_FirmPosition_postExplain', 'postExplain', 'postExplain', 1, 0, 1, 0, 1, 'FPOSTEXPLAIN', 0, 0, NULL, 'MC_FirmPosition'),
('MPR_FirmPosition_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_FirmPosition'),
('MPR_FirmPosition_remark1', 'remark1', 'remark1', 1, 0, 1, 0, 1, 'FREMARK1', 0, 0, NULL, 'MC_FirmPosition'),
('MPR_FirmPosition_startPay', 'startPay', 'startPay', 1, 0, 1, 0, 1, 'FSTARTPAY', 0, 0, NULL, 'MC_FirmPosition'),
('MPR_FirmPosition_struId', 'struId', 'struId', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_FirmPosition'),
('MPR_FirmPosition_superOrgUnit', 'superOrgUnit', 'superOrgUnit', 1, 0, 1, 0, 1, 'FSUPERORGUNIT', 0, 0, 'MR_FirmPosition_superOrgUnit', 'MC_FirmPosition'),
('MPR_FirmPosition_tempCode', 'tempCode', 'tempCode', 1, 0, 1, 0, 1, 'FTEMPCODE', 0, 0, NULL, 'MC_FirmPosition'),
('MPR_FirmPosition_type', 'type', 'type', 1, 0, 1, 0, 1, 'FTYPE', 0, 0, NULL, 'MC_FirmPosition'),
('MPR_FirmPosition_viewCode', 'viewCode', 'viewCode', 1, 0, 1, 0, 1, 'FVIEWCODE', 0, 0, NULL, 'MC_FirmPosition'),
('MPR_FirmPosition_viewExplain', 'viewExplain', 'viewExplain', 1, 0, 1, 0, 1, 'FVIEWEXPLAIN', 0, 0, NULL, 'MC_FirmPosition'),
('MPR_FirmPosition_virtual', 'virtual', 'virtual', 1, 0, 1, 0, 1, 'FVIRTUAL', 0, 0, NULL, 'MC_FirmPosition'),
('MPR_FirmPosition_workExperience', 'workExperience', 'workExperience', 1, 0, 1, 0, 1, 'FWORKEXPERIENCE', 0, 0, NULL, 'MC_FirmPosition'),
('MPR_FirmPosition_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_FirmPosition_creator', 'MC_FirmPosition'),
('MPR_FirmPosition_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_FirmPosition_company', 'MC_FirmPosition');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_OrgUnitPostmanagementLine', 'OrgUnitPostmanagementLine', 'OrgUnitPostmanagementLine', 'org.evlaren.system.organization', 'TORGUNITPOSTMANAGEMENTLINE', 'MK_org_evlaren_system_organization', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_OrgUnitPostmanagementLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_OrgUnitPostmanagementLine'),
('MPR_OrgUnitPostmanagementLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_OrgUnitPostmanagementLine'),
('MPR_OrgUnitPostmanagementLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_OrgUnitPostmanagementLine'),
('MPR_OrgUnitPostmanagementLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_OrgUnitPostmanagementLine'),
('MPR_OrgUnitPostmanagementLine_attendance', 'attendance', 'attendance', 1, 0, 1, 0, 1, 'FATTENDANCE', 0, 0, NULL, 'MC_OrgUnitPostmanagementLine'),
('MPR_OrgUnitPostmanagementLine_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_OrgUnitPostmanagementLine'),
('MPR_OrgUnitPostmanagementLine_departOID', 'departOID', 'departOID', 1, 0, 1, 0, 1, 'FDEPARTOID', 0, 0, NULL, 'MC_OrgUnitPostmanagementLine'),
('MPR_OrgUnitPostmanagementLine_directLeader', 'directLeader', 'directLeader', 1, 0, 1, 0, 1, 'FDIRECTLEADER', 0, 0, 'MR_OrgUnitPostmanagementLine_directLeader', 'MC_OrgUnitPostmanagementLine'),
('MPR_OrgUnitPostmanagementLine_education', 'education', 'education', 1, 0, 1, 0, 1, 'FEDUCATION', 0, 0, NULL, 'MC_OrgUnitPostmanagementLine'),
('MPR_OrgUnitPostmanagementLine_endPay', 'endPay', 'endPay', 1, 0, 1, 0, 1, 'FENDPAY', 0, 0, NULL, 'MC_OrgUnitPostmanagementLine'),
('MPR_OrgUnitPostmanagementLine_firmPosition', 'firmPosition', 'firmPosition', 1, 0, 1, 0, 1, 'FFIRMPOSITION', 0, 0, NULL, 'MC_OrgUnitPostmanagementLine'),
('MPR_OrgUnitPostmanagementLine_fullName', 'fullName', 'fullName', 1, 0, 1, 0, 1, 'FFULLNAME', 0, 0, NULL, 'MC_OrgUnitPostmanagementLine'),
('MPR_OrgUnitPostmanagementLine_functionExplain', 'functionExplain', 'functionExplain', 1, 0, 1, 0, 1, 'FFUNCTIONEXPLAIN', 0, 0, NULL, 'MC_OrgUnitPostmanagementLine'),
('MPR_OrgUnitPostmanagementLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_OrgUnitPostmanagementLine'),
('MPR_OrgUnitPostmanagementLine_leaf', 'leaf', 'leaf', 1, 0, 1, 0, 1, 'FLEAF', 0, 0, NULL, 'MC_OrgUnitPostmanagementLine'),
('MPR_OrgUnitPostmanagementLine_majar', 'majar', 'majar', 1, 0, 1, 0, 1, 'FMAJAR', 0, 0, NULL, 'MC_OrgUnitPostmanagementLine'),
('MPR_OrgUnitPostmanagementLine_manager', 'manager', 'manager', 1, 0, 1, 0, 1, 'FMANAGER', 0, 0, NULL, 'MC_OrgUnitPostmanagementLine'),
('MPR_OrgUnitPostmanagementLine_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_OrgUnitPostmanagementLine'),
('MPR_OrgUnitPostmanagementLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_OrgUnitPostmanagementLine_parent', 'MC_OrgUnitPostmanagementLine'),
('MPR_OrgUnitPostmanagementLine_pay', 'pay', 'pay', 1, 0, 1, 0, 1, 'FPAY', 0, 0, NULL, 'MC_OrgUnitPostmanagementLine'),
('MPR_OrgUnitPostmanagementLine_payLevel', 'payLevel', 'payLevel', 1, 0, 1, 0, 1, 'FPAYLEVEL', 0, 0, 'MR_OrgUnitPostmanagementLine_payLevel', 'MC_OrgUnitPostmanagementLine'),
('MPR_OrgUnitPostmanagementLine_performance', 'performance', 'performance', 1, 0, 1, 0, 1, 'FPERFORMANCE', 0, 0, NULL, 'MC_OrgUnitPostmanagementLine'),
('MPR_OrgUnitPostmanagementLine_positionCategory', 'positionCategory', 'positionCategory', 1, 0, 1, 0, 1, 'FPOSITIONCATEGORY', 0, 0, 'MR_OrgUnitPostmanagementLine_positionCategory', 'MC_OrgUnitPostmanagementLine'),
('MPR_OrgUnitPostmanagementLine_postDuty', 'postDuty', 'postDuty', 1, 0, 1, 0, 1, 'FPOSTDUTY', 0, 0, NULL, 'MC_OrgUnitPostmanagementLine'),
('MPR_OrgUnitPostmanagementLine_postExplain', 'postExplain', 'postExplain', 1, 0, 1, 0, 1, 'FPOSTEXPLAIN', 0, 0, NULL, 'MC_OrgUnitPostmanagementLine'),
('MPR_OrgUnitPostmanagementLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_OrgUnitPostmanagementLine'),
('MPR_OrgUnitPostmanagementLine_remark1', 'remark1', 'remark1', 1, 0, 1, 0, 1, 'FREMARK1', 0, 0, NULL, 'MC_OrgUnitPostmanagementLine'),
('MPR_OrgUnitPostmanagementLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_OrgUnitPostmanagementLine'),
('MPR_OrgUnitPostmanagementLine_startPay', 'startPay', 'startPay', 1, 0, 1, 0, 1, 'FSTARTPAY', 0, 0, NULL, 'MC_OrgUnitPostmanagementLine'),
('MPR_OrgUnitPostmanagementLine_struId', 'struId', 'struId', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_OrgUnitPostmanagementLine'),
('MPR_OrgUnitPostmanagementLine_superOrgUnit', 'superOrgUnit', 'superOrgUnit', 1, 0, 1, 0, 1, 'FSUPERORGUNIT', 0, 0, 'MR_OrgUnitPostmanagementLine_superOrgUnit', 'MC_OrgUnitPostmanagementLine'),
('MPR_OrgUnitPostmanagementLine_tempCode', 'tempCode', 'tempCode', 1, 0, 1, 0, 1, 'FTEMPCODE', 0, 0, NULL, 'MC_OrgUnitPostmanagementLine'),
('MPR_OrgUnitPostmanagementLine_type', 'type', 'type', 1, 0, 1, 0, 1, 'FTYPE', 0, 0, NULL, 'MC_OrgUnitPostmanagementLine'),
('MPR_OrgUnitPostmanagementLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_OrgUnitPostmanagementLine'),
('MPR_OrgUnitPostmanagementLine_vicePresident', 'vicePresident', 'vicePresident', 1, 0, 1, 0, 1, 'FVICEPRESIDENT', 0, 0, 'MR_OrgUnitPostmanagementLine_vicePresident', 'MC_OrgUnitPostmanagementLine'),
('MPR_OrgUnitPostmanagementLine_viewCode', 'viewCode', 'viewCode', 1, 0, 1, 0, 1, 'FVIEWCODE', 0, 0, NULL, 'MC_OrgUnitPostmanagementLine'),
('MPR_OrgUnitPostmanagementLine_viewExplain', 'viewExplain', 'viewExplain', 1, 0, 1, 0, 1, 'FVIEWEXPLAIN', 0, 0, NULL, 'MC_OrgUnitPostmanagementLine'),
('MPR_OrgUnitPostmanagementLine_virtual', 'virtual', 'virtual', 1, 0, 1, 0, 1, 'FVIRTUAL', 0, 0, NULL, 'MC_OrgUnitPostmanagementLine'),
('MPR_OrgUnitPostmanagementLine_workExperience', 'workExperience', 'workExperience', 1, 0, 1, 0, 1, 'FWORKEXPERIENCE', 0, 0, NULL, 'MC_OrgUnitPostmanagementLine'),
('MPR_OrgUnitPostmanagementLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_OrgUnitPostmanagementLine_creator', 'MC_OrgUnitPostmanagementLine'),
('MPR_OrgUnitPostmanagementLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_OrgUnitPostmanagementLine_company', 'MC_OrgUnitPostmanagementLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_OrgUnitPostmanagement', 'OrgUnitPostmanagement', 'OrgUnitPostmanagement', 'org.evlaren.system.organization', 'TORGUNITPOSTMANAGEMENT', 'MK_org_evlaren_system_organization', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_OrgUnitPostmanagement_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_OrgUnitPostmanagement'),
('MPR_OrgUnitPostmanagement_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_OrgUnitPostmanagement'),
('MPR_OrgUnitPostmanagement_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_OrgUnitPostmanagement'),
('MPR_OrgUnitPostmanagement_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_OrgUnitPostmanagement'),
('MPR_OrgUnitPostmanagement_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_OrgUnitPostmanagement_attachments', 'MC_OrgUnitPostmanagement'),
('MPR_OrgUnitPostmanagement_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_OrgUnitPostmanagement_gestor', 'MC_OrgUnitPostmanagement'),
('MPR_OrgUnitPostmanagement_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_OrgUnitPostmanagement'),
('MPR_OrgUnitPostmanagement_orgUnitPostmanagementLine', 'orgUnitPostmanagementLine', 'orgUnitPostmanagementLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_OrgUnitPostmanagement_orgUnitPostmanagementLine', 'MC_OrgUnitPostmanagement'),
('MPR_OrgUnitPostmanagement_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_OrgUnitPostmanagement'),
('MPR_OrgUnitPostmanagement_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_OrgUnitPostmanagement'),
('MPR_OrgUnitPostmanagement_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_OrgUnitPostmanagement'),
('MPR_OrgUnitPostmanagement_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_OrgUnitPostmanagement'),
('MPR_OrgUnitPostmanagement_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_OrgUnitPostmanagement'),
('MPR_OrgUnitPostmanagement_version', 'version', 'version', 1, 0, 1, 0, 1, 'FVERSION', 0, 0, NULL, 'MC_OrgUnitPostmanagement'),
('MPR_OrgUnitPostmanagement_versionNum', 'versionNum', 'versionNum', 1, 0, 1, 0, 1, 'FVERSIONNUM', 0, 0, NULL, 'MC_OrgUnitPostmanagement'),
('MPR_OrgUnitPostmanagement_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_OrgUnitPostmanagement'),
('MPR_OrgUnitPostmanagement_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_OrgUnitPostmanagement'),
('MPR_OrgUnitPostmanagement_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_OrgUnitPostmanagement'),
('MPR_OrgUnitPostmanagement_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_OrgUnitPostmanagement_creator', 'MC_OrgUnitPostmanagement'),
('MPR_OrgUnitPostmanagement_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_OrgUnitPostmanagement_company', 'MC_OrgUnitPostmanagement');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_OrgUnit', 'OrgUnit', 'OrgUnit', 'org.evlaren.system.organization', 'TORGUNIT', 'MK_org_evlaren_system_organization', 1, 1, 1, 1, 1, 0, 0, 0, 1, 2);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_OrgUnit_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_OrgUnit'),
('MPR_OrgUnit_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_OrgUnit'),
('MPR_OrgUnit_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_OrgUnit'),
('MPR_OrgUnit_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_OrgUnit'),
('MPR_OrgUnit_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_OrgUnit'),
('MPR_OrgUnit_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_OrgUnit'),
('MPR_OrgUnit_leaf', 'leaf', 'leaf', 1, 0, 1, 0, 1, 'FLEAF', 0, 0, NULL, 'MC_OrgUnit'),
('MPR_OrgUnit_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_OrgUnit'),
('MPR_OrgUnit_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_OrgUnit'),
('MPR_OrgUnit_remark1', 'remark1', 'remark1', 1, 0, 1, 0, 1, 'FREMARK1', 0, 0, NULL, 'MC_OrgUnit'),
('MPR_OrgUnit_struId', 'struId', 'struId', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_OrgUnit'),
('MPR_OrgUnit_tempCode', 'tempCode', 'tempCode', 1, 0, 1, 0, 1, 'FTEMPCODE', 0, 0, NULL, 'MC_OrgUnit'),
('MPR_OrgUnit_type', 'type', 'type', 1, 0, 1, 0, 1, 'FTYPE', 0, 0, NULL, 'MC_OrgUnit'),
('MPR_OrgUnit_viewCode', 'viewCode', 'viewCode', 1, 0, 1, 0, 1, 'FVIEWCODE', 0, 0, NULL, 'MC_OrgUnit'),
('MPR_OrgUnit_viewExplain', 'viewExplain', 'viewExplain', 1, 0, 1, 0, 1, 'FVIEWEXPLAIN', 0, 0, NULL, 'MC_OrgUnit'),
('MPR_OrgUnit_virtual', 'virtual', 'virtual', 1, 0, 1, 0, 1, 'FVIRTUAL', 0, 0, NULL, 'MC_OrgUnit'),
('MPR_OrgUnit_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_OrgUnit_creator', 'MC_OrgUnit'),
('MPR_OrgUnit_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_OrgUnit_company', 'MC_OrgUnit');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_OtherInformation', 'OtherInformation', 'OtherInformation', 'org.evlaren.system.organization', 'TOTHERINFORMATION', 'MK_org_evlaren_system_organization', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_OtherInformation_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_OtherInformation'),
('MPR_OtherInformation_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_OtherInformation'),
('MPR_OtherInformation_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_OtherInformation'),
('MPR_OtherInformation_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_OtherInformation'),
('MPR_OtherInformation_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_OtherInformation'),
('MPR_OtherInformation_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_OtherInformation_parent', 'MC_OtherInformation'),
('MPR_OtherInformation_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_OtherInformation'),
('MPR_OtherInformation_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_OtherInformation'),
('MPR_OtherInformation_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_OtherInformation'),
('MPR_OtherInformation_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_OtherInformation_creator', 'MC_OtherInformation'),
('MPR_OtherInformation_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_OtherInformation_company', 'MC_OtherInformation');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PartTimeInformation', 'PartTimeInformation', 'PartTimeInformation', 'org.evlaren.system.organization', 'TPARTTIMEINFORMATION', 'MK_org_evlaren_system_organization', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PartTimeInformation_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PartTimeInformation'),
('MPR_PartTimeInformation_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PartTimeInformation'),
('MPR_PartTimeInformation_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PartTimeInformation'),
('MPR_PartTimeInformation_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PartTimeInformation'),
('MPR_PartTimeInformation_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_PartTimeInformation'),
('MPR_PartTimeInformation_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_PartTimeInformation_parent', 'MC_PartTimeInformation'),
('MPR_PartTimeInformation_partTimeCompany', 'partTimeCompany', 'partTimeCompany', 1, 0, 1, 0, 1, 'FPARTTIMECOMPANY', 0, 0, 'MR_PartTimeInformation_partTimeCompany', 'MC_PartTimeInformation'),
('MPR_PartTimeInformation_partTimeDepartment', 'partTimeDepartment', 'partTimeDepartment', 1, 0, 1, 0, 1, 'FPARTTIMEDEPARTMENT', 0, 0, 'MR_PartTimeInformation_partTimeDepartment', 'MC_PartTimeInformation'),
('MPR_PartTimeInformation_partTimeExistSalary', 'partTimeExistSalary', 'partTimeExistSalary', 1, 0, 1, 0, 1, 'FPARTTIMEEXISTSALARY', 0, 0, NULL, 'MC_PartTimeInformation'),
('MPR_PartTimeInformation_partTimePosition', 'partTimePosition', 'partTimePosition', 1, 0, 1, 0, 1, 'FPARTTIMEPOSITION', 0, 0, 'MR_PartTimeInformation_partTimePosition', 'MC_PartTimeInformation'),
('MPR_PartTimeInformation_partTimeSalary', 'partTimeSalary', 'partTimeSalary', 1, 0, 1, 0, 1, 'FPARTTIMESALARY', 0, 0, NULL, 'MC_PartTimeInformation'),
('MPR_PartTimeInformation_redployOid', 'redployOid', 'redployOid', 1, 0, 1, 0, 1, 'FREDPLOYOID', 0, 0, NULL, 'MC_PartTimeInformation'),
('MPR_PartTimeInformation_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_PartTimeInformation'),
('MPR_PartTimeInformation_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_PartTimeInformation'),
('MPR_PartTimeInformation_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_PartTimeInformation'),
('MPR_PartTimeInformation_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PartTimeInformation_creator', 'MC_PartTimeInformation'),
('MPR_PartTimeInformation_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PartTimeInformation_company', 'MC_PartTimeInformation');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PositionCat', 'PositionCat', 'PositionCat', 'org.evlaren.system.organization', 'TPOSITIONCAT', 'MK_org_evlaren_system_organization', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PositionCat_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PositionCat'),
('MPR_PositionCat_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PositionCat'),
('MPR_PositionCat_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PositionCat'),
('MPR_PositionCat_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PositionCat'),
('MPR_PositionCat_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_PositionCat'),
('MPR_PositionCat_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_PositionCat'),
('MPR_PositionCat_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_PositionCat'),
('MPR_PositionCat_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_PositionCat'),
('MPR_PositionCat_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PositionCat_creator', 'MC_PositionCat'),
('MPR_PositionCat_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PositionCat_company', 'MC_PositionCat');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_Position', 'Position', 'Position', 'org.evlaren.system.organization', 'TPOSITION', 'MK_org_evlaren_system_organization', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_Position_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_Position'),
('MPR_Position_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_Position'),
('MPR_Position_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_Position'),
('MPR_Position_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_Position'),
('MPR_Position_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_Position'),
('MPR_Position_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_Position'),
('MPR_Position_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_Position'),
('MPR_Position_positionCat', 'positionCat', 'positionCat', 1, 0, 1, 0, 1, 'FPOSITIONCAT', 0, 0, 'MR_Position_positionCat', 'MC_Position'),
('MPR_Position_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_Position'),
('MPR_Position_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_Position_creator', 'MC_Position'),
('MPR_Position_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_Position_company', 'MC_Position');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_StaffLine', 'StaffLine', 'StaffLine', 'org.evlaren.system.organization', 'TSTAFFLINE', 'MK_org_evlaren_system_organization', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_StaffLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_StaffLine'),
('MPR_StaffLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_StaffLine'),
('MPR_StaffLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_StaffLine'),
('MPR_StaffLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_StaffLine'),
('MPR_StaffLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_StaffLine'),
('MPR_StaffLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_StaffLine'),
('MPR_StaffLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_StaffLine'),
('MPR_StaffLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_StaffLine'),
('MPR_StaffLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_StaffLine'),
('MPR_StaffLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_StaffLine'),
('MPR_StaffLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_StaffLine'),
('MPR_StaffLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_StaffLine'),
('MPR_StaffLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_StaffLine'),
('MPR_StaffLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_StaffLine'),
('MPR_StaffLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_StaffLine'),
('MPR_StaffLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_StaffLine'),
('MPR_StaffLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_StaffLine'),
('MPR_StaffLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_StaffLine'),
('MPR_StaffLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_StaffLine'),
('MPR_StaffLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_StaffLine'),
('MPR_StaffLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_StaffLine'),
('MPR_StaffLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_StaffLine'),
('MPR_StaffLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_StaffLine'),
('MPR_StaffLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_StaffLine_parent', 'MC_StaffLine'),
('MPR_StaffLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_StaffLine'),
('MPR_StaffLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_StaffLine'),
('MPR_StaffLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_StaffLine'),
('MPR_StaffLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_StaffLine'),
('MPR_StaffLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_StaffLine'),
('MPR_StaffLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_StaffLine'),
('MPR_StaffLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_StaffLine'),
('MPR_StaffLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_StaffLine'),
('MPR_StaffLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_StaffLine'),
('MPR_StaffLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_StaffLine'),
('MPR_StaffLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_StaffLine'),
('MPR_StaffLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_StaffLine'),
('MPR_StaffLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_StaffLine_voucher', 'MC_StaffLine'),
('MPR_StaffLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_StaffLine'),
('MPR_StaffLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_StaffLine_creator', 'MC_StaffLine'),
('MPR_StaffLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_StaffLine_company', 'MC_StaffLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_Staff', 'Staff', 'Staff', 'org.evlaren.system.organization', 'TSYSCORESTAFF', 'MK_org_evlaren_system_organization', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_Staff_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'TOID', 0, 0, NULL, 'MC_Staff'),
('MPR_Staff_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'TCREATETIME', 0, 0, NULL, 'MC_Staff'),
('MPR_Staff_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'TLASTUPDTIME', 0, 0, NULL, 'MC_Staff'),
('MPR_Staff_status', 'status', 'status', 1, 0, 1, 0, 1, 'TSTATUS', 0, 0, NULL, 'MC_Staff'),
('MPR_Staff_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_Staff_attachments', 'MC_Staff'),
('MPR_Staff_cellphone', 'cellphone', 'cellphone', 1, 0, 1, 0, 1, 'FCELLPHONE', 0, 0, NULL, 'MC_Staff'),
('MPR_Staff_code', 'code', 'code', 1, 0, 1, 0, 1, 'TCODE', 0, 0, NULL, 'MC_Staff'),
('MPR_Staff_department', 'department', 'department', 1, 0, 1, 0, 1, 'TDEPARTMENTOID', 0, 0, 'MR_Staff_department', 'MC_Staff'),
('MPR_Staff_departureDate', 'departureDate', 'departureDate', 1, 0, 1, 0, 1, 'FDEPARTUREDATE', 0, 0, NULL, 'MC_Staff'),
('MPR_Staff_duties', 'duties', 'duties', 1, 0, 1, 0, 1, 'FDUTIES', 0, 0, 'MR_Staff_duties', 'MC_Staff'),
('MPR_Staff_email', 'email', 'email', 1, 0, 1, 0, 1, 'FEMAIL', 0, 0, NULL, 'MC_Staff'),
('MPR_Staff_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'TENGLISHNAME', 0, 0, NULL, 'MC_Staff'),
('MPR_Staff_firmPosition', 'firmPosition', 'firmPosition', 1, 0, 1, 0, 1, 'FFIRMPOSITION', 0, 0, 'MR_Staff_firmPosition', 'MC_Staff'),
('MPR_Staff_firmphone', 'firmphone', 'firmphone', 1, 0, 1, 0, 1, 'FFIRMPHONE', 0, 0, NULL, 'MC_Staff'),
('MPR_Staff_inductionDate', 'inductionDate', 'inductionDate', 1, 0, 1, 0, 1, 'FINDUCTIONDATE', 0, 0, NULL, 'MC_Staff'),
('MPR_Staff_msgable', 'msgable', 'msgable', 1, 0, 1, 0, 1, 'FMSGABLE', 0, 0, NULL, 'MC_Staff'),
('MPR_Staff_name', 'name', 'name', 1, 0, 1, 0, 1, 'TNAME', 0, 0, NULL, 'MC_Staff'),
('MPR_Staff_outID', 'outID', 'outID', 1, 0, 1, 0, 1, 'FOUTID', 0, 0, NULL, 'MC_Staff'),
('MPR_Staff_partTimeInformation', 'partTimeInformation', 'partTimeInformation', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_Staff_partTimeInformation', 'MC_Staff'),
('MPR_Staff_photo', 'photo', 'photo', 1, 0, 1, 0, 1, 'FPHOTO', 0, 0, NULL, 'MC_Staff'),
('MPR_Staff_picture', 'picture', 'picture', 1, 0, 1, 0, 1, 'FPICTURE', 0, 0, NULL, 'MC_Staff'),
('MPR_Staff_positionState', 'positionState', 'positionState', 1, 0, 1, 0, 1, 'FPOSITIONSTATE', 0, 0, NULL, 'MC_Staff'),
('MPR_Staff_pushMsg', 'pushMsg', 'pushMsg', 1, 0, 1, 0, 1, 'FPUSHMSG', 0, 0, NULL, 'MC_Staff'),
('MPR_Staff_pushNews', 'pushNews', 'pushNews', 1, 0, 1, 0, 1, 'FPUSHNEWS', 0, 0, NULL, 'MC_Staff'),
('MPR_Staff_pushNotice', 'pushNotice', 'pushNotice', 1, 0, 1, 0, 1, 'FPUSHNOTICE', 0, 0, NULL, 'MC_Staff'),
('MPR_Staff_pushTag', 'pushTag', 'pushTag', 1, 0, 1, 0, 1, 'FPUSHTAG', 0, 0, NULL, 'MC_Staff'),
('MPR_Staff_pushWorkFlower', 'pushWorkFlower', 'pushWorkFlower', 1, 0, 1, 0, 1, 'FPUSHWORKFLOWER', 0, 0, NULL, 'MC_Staff'),
('MPR_Staff_pushable', 'pushable', 'pushable', 1, 0, 1, 0, 1, 'FPUSHABLE', 0, 0, NULL, 'MC_Staff'),
('MPR_Staff_quit', 'quit', 'quit', 1, 0, 1, 0, 1, 'FQUIT', 0, 0, NULL, 'MC_Staff'),
('MPR_Staff_registerDate', 'registerDate', 'registerDate', 1, 0, 1, 0, 1, 'FREGISTERDATE', 0, 0, NULL, 'MC_Staff'),
('MPR_Staff_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'TREMARK', 0, 0, NULL, 'MC_Staff'),
('MPR_Staff_sex', 'sex', 'sex', 1, 0, 1, 0, 1, 'FSEX', 0, 0, NULL, 'MC_Staff'),
('MPR_Staff_signature', 'signature', 'signature', 1, 0, 1, 0, 1, 'FSIGNATURE', 0, 0, NULL, 'MC_Staff'),
('MPR_Staff_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'TCREATOR', 0, 0, 'MR_Staff_creator', 'MC_Staff'),
('MPR_Staff_company', 'company', 'company', 1, 0, 1, 0, 1, 'TCOMPANYOID', 0, 0, 'MR_Staff_company', 'MC_Staff');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_TeachExperience', 'TeachExperience', 'TeachExperience', 'org.evlaren.system.organization', 'TTEACHEXPERIENCE', 'MK_org_evlaren_system_organization', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_TeachExperience_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_TeachExperience'),
('MPR_TeachExperience_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_TeachExperience'),
('MPR_TeachExperience_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_TeachExperience'),
('MPR_TeachExperience_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_TeachExperience'),
('MPR_TeachExperience_degree', 'degree', 'degree', 1, 0, 1, 0, 1, 'FDEGREE', 0, 0, NULL, 'MC_TeachExperience'),
('MPR_TeachExperience_education', 'education', 'education', 1, 0, 1, 0, 1, 'FEDUCATION', 0, 0, NULL, 'MC_TeachExperience'),
('MPR_TeachExperience_endDate', 'endDate', 'endDate', 1, 0, 1, 0, 1, 'FENDDATE', 0, 0, NULL, 'MC_TeachExperience'),
('MPR_TeachExperience_fullTime', 'fullTime', 'fullTime', 1, 0, 1, 0, 1, 'FFULLTIME', 0, 0, NULL, 'MC_TeachExperience'),
('MPR_TeachExperience_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_TeachExperience'),
('MPR_TeachExperience_majorName', 'majorName', 'majorName', 1, 0, 1, 0, 1, 'FMAJORNAME', 0, 0, NULL, 'MC_TeachExperience'),
('MPR_TeachExperience_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_TeachExperience_parent', 'MC_TeachExperience'),
('MPR_TeachExperience_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_TeachExperience'),
('MPR_TeachExperience_schoolName', 'schoolName', 'schoolName', 1, 0, 1, 0, 1, 'FSCHOOLNAME', 0, 0, NULL, 'MC_TeachExperience'),
('MPR_TeachExperience_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_TeachExperience'),
('MPR_TeachExperience_startDate', 'startDate', 'startDate', 1, 0, 1, 0, 1, 'FSTARTDATE', 0, 0, NULL, 'MC_TeachExperience'),
('MPR_TeachExperience_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_TeachExperience'),
('MPR_TeachExperience_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_TeachExperience_creator', 'MC_TeachExperience'),
('MPR_TeachExperience_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_TeachExperience_company', 'MC_TeachExperience');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_WorkContract', 'WorkContract', 'WorkContract', 'org.evlaren.system.organization', 'TWORKCONTRACT', 'MK_org_evlaren_system_organization', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_WorkContract_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_WorkContract'),
('MPR_WorkContract_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_WorkContract'),
('MPR_WorkContract_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_WorkContract'),
('MPR_WorkContract_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_WorkContract'),
('MPR_WorkContract_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_WorkContract'),
('MPR_WorkContract_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_WorkContract_parent', 'MC_WorkContract'),
('MPR_WorkContract_workContract', 'workContract', 'workContract', 1, 0, 1, 0, 1, 'FWORKCONTRACT', 0, 0, 'MR_WorkContract_workContract', 'MC_WorkContract'),
('MPR_WorkContract_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_WorkContract_creator', 'MC_WorkContract'),
('MPR_WorkContract_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_WorkContract_company', 'MC_WorkContract');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_WorkExperience', 'WorkExperience', 'WorkExperience', 'org.evlaren.system.organization', 'TWORKEXPERIENCE', 'MK_org_evlaren_system_organization', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_WorkExperience_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_WorkExperience'),
('MPR_WorkExperience_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_WorkExperience'),
('MPR_WorkExperience_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_WorkExperience'),
('MPR_WorkExperience_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_WorkExperience'),
('MPR_WorkExperience_certifier', 'certifier', 'certifier', 1, 0, 1, 0, 1, 'FCERTIFIER', 0, 0, NULL, 'MC_WorkExperience'),
('MPR_WorkExperience_endDate', 'endDate', 'endDate', 1, 0, 1, 0, 1, 'FENDDATE', 0, 0, NULL, 'MC_WorkExperience'),
('MPR_WorkExperience_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_WorkExperience'),
('MPR_WorkExperience_leaveReason', 'leaveReason', 'leaveReason', 1, 0, 1, 0, 1, 'FLEAVEREASON', 0, 0, NULL, 'MC_WorkExperience'),
('MPR_WorkExperience_linkManner', 'linkManner', 'linkManner', 1, 0, 1, 0, 1, 'FLINKMANNER', 0, 0, NULL, 'MC_WorkExperience'),
('MPR_WorkExperience_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_WorkExperience_parent', 'MC_WorkExperience'),
('MPR_WorkExperience_postPosition', 'postPosition', 'postPosition', 1, 0, 1, 0, 1, 'FPOSTPOSITION', 0, 0, NULL, 'MC_WorkExperience'),
('MPR_WorkExperience_salary', 'salary', 'salary', 1, 0, 1, 0, 1, 'FSALARY', 0, 0, NULL, 'MC_WorkExperience'),
('MPR_WorkExperience_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_WorkExperience'),
('MPR_WorkExperience_startDate', 'startDate', 'startDate', 1, 0, 1, 0, 1, 'FSTARTDATE', 0, 0, NULL, 'MC_WorkExperience'),
('MPR_WorkExperience_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_WorkExperience'),
('MPR_WorkExperience_workUnit', 'workUnit', 'workUnit', 1, 0, 1, 0, 1, 'FWORKUNIT', 0, 0, NULL, 'MC_WorkExperience'),
('MPR_WorkExperience_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_WorkExperience_creator', 'MC_WorkExperience'),
('MPR_WorkExperience_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_WorkExperience_company', 'MC_WorkExperience');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_MActivityPermission', 'MActivityPermission', 'MActivityPermission', 'org.evlaren.system.permission', 'TMACTIVITYPERMISSION', 'MK_org_evlaren_system_permission', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MActivityPermission_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_MActivityPermission'),
('MPR_MActivityPermission_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_MActivityPermission'),
('MPR_MActivityPermission_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_MActivityPermission'),
('MPR_MActivityPermission_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_MActivityPermission'),
('MPR_MActivityPermission_action', 'action', 'action', 1, 0, 1, 0, 1, 'FMACTION', 0, 0, NULL, 'MC_MActivityPermission'),
('MPR_MActivityPermission_activity', 'activity', 'activity', 1, 0, 1, 0, 1, 'FMACTIVITY', 0, 0, NULL, 'MC_MActivityPermission'),
('MPR_MActivityPermission_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_MActivityPermission'),
('MPR_MActivityPermission_menuOid', 'menuOid', 'menuOid', 1, 0, 1, 0, 1, 'FMENUOID', 0, 0, NULL, 'MC_MActivityPermission'),
('MPR_MActivityPermission_metaPackage', 'metaPackage', 'metaPackage', 1, 0, 1, 0, 1, 'FMETAPACKAGE', 0, 0, NULL, 'MC_MActivityPermission'),
('MPR_MActivityPermission_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_MActivityPermission_parent', 'MC_MActivityPermission'),
('MPR_MActivityPermission_subSystem', 'subSystem', 'subSystem', 1, 0, 1, 0, 1, 'FSUBSYSTEM', 0, 0, NULL, 'MC_MActivityPermission'),
('MPR_MActivityPermission_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_MActivityPermission_creator', 'MC_MActivityPermission'),
('MPR_MActivityPermission_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_MActivityPermission_company', 'MC_MActivityPermission');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_MClassPermission', 'MClassPermission', 'MClassPermission', 'org.evlaren.system.permission', 'TMCLASSPERMISSION', 'MK_org_evlaren_system_permission', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MClassPermission_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_MClassPermission'),
('MPR_MClassPermission_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_MClassPermission'),
('MPR_MClassPermission_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_MClassPermission'),
('MPR_MClassPermission_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_MClassPermission'),
('MPR_MClassPermission_expression', 'expression', 'expression', 1, 0, 1, 0, 1, 'FEXPRESSION', 0, 0, NULL, 'MC_MClassPermission'),
('MPR_MClassPermission_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_MClassPermission'),
('MPR_MClassPermission_metaClass', 'metaClass', 'metaClass', 1, 0, 1, 0, 1, 'FMCLASS', 0, 0, NULL, 'MC_MClassPermission'),
('MPR_MClassPermission_only', 'only', 'only', 1, 0, 1, 0, 1, 'FONLY', 0, 0, NULL, 'MC_MClassPermission'),
('MPR_MClassPermission_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_MClassPermission_parent', 'MC_MClassPermission'),
('MPR_MClassPermission_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_MClassPermission_creator', 'MC_MClassPermission'),
('MPR_MClassPermission_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_MClassPermission_company', 'MC_MClassPermission');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PermissionAuthorize', 'PermissionAuthorize', 'PermissionAuthorize', 'org.evlaren.system.permission', 'TPERMISSIONAUTHORIZE', 'MK_org_evlaren_system_permission', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PermissionAuthorize_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PermissionAuthorize'),
('MPR_PermissionAuthorize_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PermissionAuthorize'),
('MPR_PermissionAuthorize_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PermissionAuthorize'),
('MPR_PermissionAuthorize_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PermissionAuthorize'),
('MPR_PermissionAuthorize_authorizable', 'authorizable', 'authorizable', 1, 0, 1, 0, 1, 'FAUTHORIZABLEOID', 0, 0, 'MR_PermissionAuthorize_authorizable', 'MC_PermissionAuthorize'),
('MPR_PermissionAuthorize_roles', 'roles', 'roles', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_PermissionAuthorize_roles', 'MC_PermissionAuthorize'),
('MPR_PermissionAuthorize_type', 'type', 'type', 1, 0, 1, 0, 1, 'FTYPE', 0, 0, NULL, 'MC_PermissionAuthorize'),
('MPR_PermissionAuthorize_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PermissionAuthorize_creator', 'MC_PermissionAuthorize'),
('MPR_PermissionAuthorize_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PermissionAuthorize_company', 'MC_PermissionAuthorize');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_RoleType', 'RoleType', 'RoleType', 'org.evlaren.system.permission', 'TROLETYPE', 'MK_org_evlaren_system_permission', 1, 1, 1, 1, 1, 0, 0, 0, 1, 2);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_RoleType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_RoleType'),
('MPR_RoleType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_RoleType'),
('MPR_RoleType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_RoleType'),
('MPR_RoleType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_RoleType'),
('MPR_RoleType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_RoleType'),
('MPR_RoleType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_RoleType'),
('MPR_RoleType_leaf', 'leaf', 'leaf', 1, 0, 1, 0, 1, 'FLEAF', 0, 0, NULL, 'MC_RoleType'),
('MPR_RoleType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_RoleType'),
('MPR_RoleType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_RoleType'),
('MPR_RoleType_struId', 'struId', 'struId', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_RoleType'),
('MPR_RoleType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_RoleType_creator', 'MC_RoleType'),
('MPR_RoleType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_RoleType_company', 'MC_RoleType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_Role', 'Role', 'Role', 'org.evlaren.system.permission', 'TROLE', 'MK_org_evlaren_system_permission', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_Role_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_Role'),
('MPR_Role_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_Role'),
('MPR_Role_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_Role'),
('MPR_Role_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_Role'),
('MPR_Role_activityPermission', 'activityPermission', 'activityPermission', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_Role_activityPermission', 'MC_Role'),
('MPR_Role_admin', 'admin', 'admin', 1, 0, 1, 0, 1, 'FADMIN', 0, 0, NULL, 'MC_Role'),
('MPR_Role_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_Role_attachments', 'MC_Role'),
('MPR_Role_classPermission', 'classPermission', 'classPermission', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_Role_classPermission', 'MC_Role'),
('MPR_Role_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_Role'),
('MPR_Role_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_Role'),
('MPR_Role_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_Role'),
('MPR_Role_portalRole', 'portalRole', 'portalRole', 1, 0, 1, 0, 1, 'FPORTALROLE', 0, 0, NULL, 'MC_Role'),
('MPR_Role_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_Role'),
('MPR_Role_roleType', 'roleType', 'roleType', 1, 0, 1, 0, 1, 'FROLETYPE', 0, 0, 'MR_Role_roleType', 'MC_Role'),
('MPR_Role_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_Role_creator', 'MC_Role'),
('MPR_Role_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_Role_company', 'MC_Role');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_WorkAuthorizeDept', 'WorkAuthorizeDept', 'WorkAuthorizeDept', 'org.evlaren.system.permission', 'TWORKAUTHORIZEDEPT', 'MK_org_evlaren_system_permission', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_WorkAuthorizeDept_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_WorkAuthorizeDept'),
('MPR_WorkAuthorizeDept_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_WorkAuthorizeDept'),
('MPR_WorkAuthorizeDept_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_WorkAuthorizeDept'),
('MPR_WorkAuthorizeDept_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_WorkAuthorizeDept'),
('MPR_WorkAuthorizeDept_dept', 'dept', 'dept', 1, 0, 1, 0, 1, 'FDEPT', 0, 0, 'MR_WorkAuthorizeDept_dept', 'MC_WorkAuthorizeDept'),
('MPR_WorkAuthorizeDept_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_WorkAuthorizeDept'),
('MPR_WorkAuthorizeDept_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_WorkAuthorizeDept_parent', 'MC_WorkAuthorizeDept'),
('MPR_WorkAuthorizeDept_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_WorkAuthorizeDept_creator', 'MC_WorkAuthorizeDept'),
('MPR_WorkAuthorizeDept_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_WorkAuthorizeDept_company', 'MC_WorkAuthorizeDept');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_WorkAuthorizeLine', 'WorkAuthorizeLine', 'WorkAuthorizeLine', 'org.evlaren.system.permission', 'TWORKAUTHORIZELINE', 'MK_org_evlaren_system_permission', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_WorkAuthorizeLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_WorkAuthorizeLine'),
('MPR_WorkAuthorizeLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_WorkAuthorizeLine'),
('MPR_WorkAuthorizeLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_WorkAuthorizeLine'),
('MPR_WorkAuthorizeLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_WorkAuthorizeLine'),
('MPR_WorkAuthorizeLine_businessMClass', 'businessMClass', 'businessMClass', 1, 0, 1, 0, 1, 'FBUSINESSMCLASS', 0, 0, NULL, 'MC_WorkAuthorizeLine'),
('MPR_WorkAuthorizeLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_WorkAuthorizeLine'),
('MPR_WorkAuthorizeLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_WorkAuthorizeLine_parent', 'MC_WorkAuthorizeLine'),
('MPR_WorkAuthorizeLine_workAuthorizeDept', 'workAuthorizeDept', 'workAuthorizeDept', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_WorkAuthorizeLine_workAuthorizeDept', 'MC_WorkAuthorizeLine'),
('MPR_WorkAuthorizeLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_WorkAuthorizeLine_creator', 'MC_WorkAuthorizeLine'),
('MPR_WorkAuthorizeLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_WorkAuthorizeLine_company', 'MC_WorkAuthorizeLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_WorkAuthorize', 'WorkAuthorize', 'WorkAuthorize', 'org.evlaren.system.permission', 'TWORKAUTHORIZE', 'MK_org_evlaren_system_permission', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_WorkAuthorize_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_WorkAuthorize'),
('MPR_WorkAuthorize_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_WorkAuthorize'),
('MPR_WorkAuthorize_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_WorkAuthorize'),
('MPR_WorkAuthorize_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_WorkAuthorize'),
('MPR_WorkAuthorize_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_WorkAuthorize_attachments', 'MC_WorkAuthorize'),
('MPR_WorkAuthorize_bailee', 'bailee', 'bailee', 1, 0, 1, 0, 1, 'FBAILEE', 0, 0, 'MR_WorkAuthorize_bailee', 'MC_WorkAuthorize'),
('MPR_WorkAuthorize_consignor', 'consignor', 'consignor', 1, 0, 1, 0, 1, 'FCONSIGNOR', 0, 0, 'MR_WorkAuthorize_consignor', 'MC_WorkAuthorize'),
('MPR_WorkAuthorize_endDate', 'endDate', 'endDate', 1, 0, 1, 0, 1, 'FENDDATE', 0, 0, NULL, 'MC_WorkAuthorize'),
('MPR_WorkAuthorize_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_WorkAuthorize'),
('MPR_WorkAuthorize_startDate', 'startDate', 'startDate', 1, 0, 1, 0, 1, 'FSTARTDATE', 0, 0, NULL, 'MC_WorkAuthorize'),
('MPR_WorkAuthorize_workAuthorizeLine', 'workAuthorizeLine', 'workAuthorizeLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_WorkAuthorize_workAuthorizeLine', 'MC_WorkAuthorize'),
('MPR_WorkAuthorize_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_WorkAuthorize_creator', 'MC_WorkAuthorize'),
('MPR_WorkAuthorize_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_WorkAuthorize_company', 'MC_WorkAuthorize');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PersonalPropertiesDetail', 'PersonalPropertiesDetail', 'PersonalPropertiesDetail', 'org.evlaren.system.personalsettings', 'TPERSONALPROPERTIESDETAIL', 'MK_org_evlaren_system_personalsettings', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PersonalPropertiesDetail_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PersonalPropertiesDetail'),
('MPR_PersonalPropertiesDetail_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PersonalPropertiesDetail'),
('MPR_PersonalPropertiesDetail_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PersonalPropertiesDetail'),
('MPR_PersonalPropertiesDetail_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PersonalPropertiesDetail'),
('MPR_PersonalPropertiesDetail_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_PersonalPropertiesDetail'),
('MPR_PersonalPropertiesDetail_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_PersonalPropertiesDetail_parent', 'MC_PersonalPropertiesDetail'),
('MPR_PersonalPropertiesDetail_propertyCode', 'propertyCode', 'propertyCode', 1, 0, 1, 0, 1, 'FPROPERTYCODE', 0, 0, NULL, 'MC_PersonalPropertiesDetail'),
('MPR_PersonalPropertiesDetail_propertyName', 'propertyName', 'propertyName', 1, 0, 1, 0, 1, 'FPROPERTYNAME', 0, 0, NULL, 'MC_PersonalPropertiesDetail'),
('MPR_PersonalPropertiesDetail_propertyValue', 'propertyValue', 'propertyValue', 1, 0, 1, 0, 1, 'FPROPERTYVALUE', 0, 0, NULL, 'MC_PersonalPropertiesDetail'),
('MPR_PersonalPropertiesDetail_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_PersonalPropertiesDetail'),
('MPR_PersonalPropertiesDetail_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PersonalPropertiesDetail_creator', 'MC_PersonalPropertiesDetail'),
('MPR_PersonalPropertiesDetail_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PersonalPropertiesDetail_company', 'MC_PersonalPropertiesDetail');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PersonalPropertiesLine', 'PersonalPropertiesLine', 'PersonalPropertiesLine', 'org.evlaren.system.personalsettings', 'TPERSONALPROPERTIESLINE', 'MK_org_evlaren_system_personalsettings', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PersonalPropertiesLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PersonalPropertiesLine'),
('MPR_PersonalPropertiesLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PersonalPropertiesLine'),
('MPR_PersonalPropertiesLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PersonalPropertiesLine'),
('MPR_PersonalPropertiesLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PersonalPropertiesLine'),
('MPR_PersonalPropertiesLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_PersonalPropertiesLine'),
('MPR_PersonalPropertiesLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_PersonalPropertiesLine'),
('MPR_PersonalPropertiesLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_PersonalPropertiesLine'),
('MPR_PersonalPropertiesLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_PersonalPropertiesLine'),
('MPR_PersonalPropertiesLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_PersonalPropertiesLine'),
('MPR_PersonalPropertiesLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_PersonalPropertiesLine'),
('MPR_PersonalPropertiesLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_PersonalPropertiesLine'),
('MPR_PersonalPropertiesLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_PersonalPropertiesLine'),
('MPR_PersonalPropertiesLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_PersonalPropertiesLine'),
('MPR_PersonalPropertiesLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_PersonalPropertiesLine'),
('MPR_PersonalPropertiesLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_PersonalPropertiesLine'),
('MPR_PersonalPropertiesLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_PersonalPropertiesLine'),
('MPR_PersonalPropertiesLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_PersonalPropertiesLine'),
('MPR_PersonalPropertiesLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_PersonalPropertiesLine'),
('MPR_PersonalPropertiesLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_PersonalPropertiesLine'),
('MPR_PersonalPropertiesLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_PersonalPropertiesLine'),
('MPR_PersonalPropertiesLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_PersonalPropertiesLine'),
('MPR_PersonalPropertiesLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_PersonalPropertiesLine'),
('MPR_PersonalPropertiesLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_PersonalPropertiesLine'),
('MPR_PersonalPropertiesLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_PersonalPropertiesLine_parent', 'MC_PersonalPropertiesLine'),
('MPR_PersonalPropertiesLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_PersonalPropertiesLine'),
('MPR_PersonalPropertiesLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_PersonalPropertiesLine'),
('MPR_PersonalPropertiesLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_PersonalPropertiesLine'),
('MPR_PersonalPropertiesLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_PersonalPropertiesLine'),
('MPR_PersonalPropertiesLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_PersonalPropertiesLine'),
('MPR_PersonalPropertiesLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_PersonalPropertiesLine'),
('MPR_PersonalPropertiesLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_PersonalPropertiesLine'),
('MPR_PersonalPropertiesLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_PersonalPropertiesLine'),
('MPR_PersonalPropertiesLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_PersonalPropertiesLine'),
('MPR_PersonalPropertiesLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_PersonalPropertiesLine'),
('MPR_PersonalPropertiesLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_PersonalPropertiesLine'),
('MPR_PersonalPropertiesLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_PersonalPropertiesLine'),
('MPR_PersonalPropertiesLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_PersonalPropertiesLine_voucher', 'MC_PersonalPropertiesLine'),
('MPR_PersonalPropertiesLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_PersonalPropertiesLine'),
('MPR_PersonalPropertiesLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PersonalPropertiesLine_creator', 'MC_PersonalPropertiesLine'),
('MPR_PersonalPropertiesLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PersonalPropertiesLine_company', 'MC_PersonalPropertiesLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PersonalPropertiesTemplateDetail', 'PersonalPropertiesTemplateDetail', 'PersonalPropertiesTemplateDetail', 'org.evlaren.system.personalsettings', 'TPERSONALPROPERTIESTEMPLATEDETAIL', 'MK_org_evlaren_system_personalsettings', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PersonalPropertiesTemplateDetail_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PersonalPropertiesTemplateDetail'),
('MPR_PersonalPropertiesTemplateDetail_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PersonalPropertiesTemplateDetail'),
('MPR_PersonalPropertiesTemplateDetail_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PersonalPropertiesTemplateDetail'),
('MPR_PersonalPropertiesTemplateDetail_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PersonalPropertiesTemplateDetail'),
('MPR_PersonalPropertiesTemplateDetail_enable', 'enable', 'enable', 1, 0, 1, 0, 1, 'FENABLE', 0, 0, NULL, 'MC_PersonalPropertiesTemplateDetail'),
('MPR_PersonalPropertiesTemplateDetail_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_PersonalPropertiesTemplateDetail'),
('MPR_PersonalPropertiesTemplateDetail_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_PersonalPropertiesTemplateDetail_parent', 'MC_PersonalPropertiesTemplateDetail'),
('MPR_PersonalPropertiesTemplateDetail_propertyCode', 'propertyCode', 'propertyCode', 1, 0, 1, 0, 1, 'FPROPERTYCODE', 0, 0, NULL, 'MC_PersonalPropertiesTemplateDetail'),
('MPR_PersonalPropertiesTemplateDetail_propertyName', 'propertyName', 'propertyName', 1, 0, 1, 0, 1, 'FPROPERTYNAME', 0, 0, NULL, 'MC_PersonalPropertiesTemplateDetail'),
('MPR_PersonalPropertiesTemplateDetail_propertyValue', 'propertyValue', 'propertyValue', 1, 0, 1, 0, 1, 'FPROPERTYVALUE', 0, 0, NULL, 'MC_PersonalPropertiesTemplateDetail'),
('MPR_PersonalPropertiesTemplateDetail_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_PersonalPropertiesTemplateDetail'),
('MPR_PersonalPropertiesTemplateDetail_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PersonalPropertiesTemplateDetail_creator', 'MC_PersonalPropertiesTemplateDetail'),
('MPR_PersonalPropertiesTemplateDetail_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PersonalPropertiesTemplateDetail_company', 'MC_PersonalPropertiesTemplateDetail');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PersonalPropertiesTemplateLine', 'PersonalPropertiesTemplateLine', 'PersonalPropertiesTemplateLine', 'org.evlaren.system.personalsettings', 'TPERSONALPROPERTIESTEMPLATELINE', 'MK_org_evlaren_system_personalsettings', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PersonalPropertiesTemplateLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PersonalPropertiesTemplateLine'),
('MPR_PersonalPropertiesTemplateLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PersonalPropertiesTemplateLine'),
('MPR_PersonalPropertiesTemplateLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PersonalPropertiesTemplateLine'),
('MPR_PersonalPropertiesTemplateLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PersonalPropertiesTemplateLine'),
('MPR_PersonalPropertiesTemplateLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_PersonalPropertiesTemplateLine'),
('MPR_PersonalPropertiesTemplateLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_PersonalPropertiesTemplateLine'),
('MPR_PersonalPropertiesTemplateLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_PersonalPropertiesTemplateLine'),
('MPR_PersonalPropertiesTemplateLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_PersonalPropertiesTemplateLine'),
('MPR_PersonalPropertiesTemplateLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_PersonalPropertiesTemplateLine'),
('MPR_PersonalPropertiesTemplateLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_PersonalPropertiesTemplateLine'),
('MPR_PersonalPropertiesTemplateLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_PersonalPropertiesTemplateLine'),
('MPR_PersonalPropertiesTemplateLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_PersonalPropertiesTemplateLine'),
('MPR_PersonalPropertiesTemplateLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_PersonalPropertiesTemplateLine'),
('MPR_PersonalPropertiesTemplateLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_PersonalPropertiesTemplateLine'),
('MPR_PersonalPropertiesTemplateLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_PersonalPropertiesTemplateLine'),
('MPR_PersonalPropertiesTemplateLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_PersonalPropertiesTemplateLine'),
('MPR_PersonalPropertiesTemplateLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_PersonalPropertiesTemplateLine'),
('MPR_PersonalPropertiesTemplateLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_PersonalPropertiesTemplateLine'),
('MPR_PersonalPropertiesTemplateLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_PersonalPropertiesTemplateLine'),
('MPR_PersonalPropertiesTemplateLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_PersonalPropertiesTemplateLine'),
('MPR_PersonalPropertiesTemplateLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_PersonalPropertiesTemplateLine'),
('MPR_PersonalPropertiesTemplateLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_PersonalPropertiesTemplateLine'),
('MPR_PersonalPropertiesTemplateLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_PersonalPropertiesTemplateLine'),
('MPR_PersonalPropertiesTemplateLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_PersonalPropertiesTemplateLine_parent', 'MC_PersonalPropertiesTemplateLine'),
('MPR_PersonalPropertiesTemplateLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_PersonalPropertiesTemplateLine'),
('MPR_PersonalPropertiesTemplateLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_PersonalPropertiesTemplateLine'),
('MPR_PersonalPropertiesTemplateLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_PersonalPropertiesTemplateLine'),
('MPR_PersonalPropertiesTemplateLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_PersonalPropertiesTemplateLine'),
('MPR_PersonalPropertiesTemplateLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_PersonalPropertiesTemplateLine'),
('MPR_PersonalPropertiesTemplateLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_PersonalPropertiesTemplateLine'),
('MPR_PersonalPropertiesTemplateLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_PersonalPropertiesTemplateLine'),
('MPR_PersonalPropertiesTemplateLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_PersonalPropertiesTemplateLine'),
('MPR_PersonalPropertiesTemplateLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_PersonalPropertiesTemplateLine'),
('MPR_PersonalPropertiesTemplateLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_PersonalPropertiesTemplateLine'),
('MPR_PersonalPropertiesTemplateLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_PersonalPropertiesTemplateLine'),
('MPR_PersonalPropertiesTemplateLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_PersonalPropertiesTemplateLine'),
('MPR_PersonalPropertiesTemplateLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_PersonalPropertiesTemplateLine_voucher', 'MC_PersonalPropertiesTemplateLine'),
('MPR_PersonalPropertiesTemplateLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_PersonalPropertiesTemplateLine'),
('MPR_PersonalPropertiesTemplateLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PersonalPropertiesTemplateLine_creator', 'MC_PersonalPropertiesTemplateLine'),
('MPR_PersonalPropertiesTemplateLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PersonalPropertiesTemplateLine_company', 'MC_PersonalPropertiesTemplateLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PersonalPropertiesTemplate', 'PersonalPropertiesTemplate', 'PersonalPropertiesTemplate', 'org.evlaren.system.personalsettings', 'TPERSONALPROPERTIESTEMPLATE', 'MK_org_evlaren_system_personalsettings', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PersonalPropertiesTemplate_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PersonalPropertiesTemplate'),
('MPR_PersonalPropertiesTemplate_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PersonalPropertiesTemplate'),
('MPR_PersonalPropertiesTemplate_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PersonalPropertiesTemplate'),
('MPR_PersonalPropertiesTemplate_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PersonalPropertiesTemplate'),
('MPR_PersonalPropertiesTemplate_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_PersonalPropertiesTemplate_attachments', 'MC_PersonalPropertiesTemplate'),
('MPR_PersonalPropertiesTemplate_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_PersonalPropertiesTemplate'),
('MPR_PersonalPropertiesTemplate_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_PersonalPropertiesTemplate'),
('MPR_PersonalPropertiesTemplate_personalPropertiesTemplateDetail', 'personalPropertiesTemplateDetail', 'personalPropertiesTemplateDetail', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_PersonalPropertiesTemplate_personalPropertiesTemplateDetail', 'MC_PersonalPropertiesTemplate'),
('MPR_PersonalPropertiesTemplate_personalPropertiesTemplateLine', 'personalPropertiesTemplateLine', 'personalPropertiesTemplateLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_PersonalPropertiesTemplate_personalPropertiesTemplateLine', 'MC_PersonalPropertiesTemplate'),
('MPR_PersonalPropertiesTemplate_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_PersonalPropertiesTemplate'),
('MPR_PersonalPropertiesTemplate_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PersonalPropertiesTemplate_creator', 'MC_PersonalPropertiesTemplate'),
('MPR_PersonalPropertiesTemplate_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PersonalPropertiesTemplate_company', 'MC_PersonalPropertiesTemplate');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PersonalProperties', 'PersonalProperties', 'PersonalProperties', 'org.evlaren.system.personalsettings', 'TPERSONALPROPERTIES', 'MK_org_evlaren_system_personalsettings', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PersonalProperties_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PersonalProperties'),
('MPR_PersonalProperties_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PersonalProperties'),
('MPR_PersonalProperties_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PersonalProperties'),
('MPR_PersonalProperties_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PersonalProperties'),
('MPR_PersonalProperties_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_PersonalProperties_attachments', 'MC_PersonalProperties'),
('MPR_PersonalProperties_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_PersonalProperties'),
('MPR_PersonalProperties_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_PersonalProperties'),
('MPR_PersonalProperties_personalPropertiesDetail', 'personalPropertiesDetail', 'personalPropertiesDetail', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_PersonalProperties_personalPropertiesDetail', 'MC_PersonalProperties'),
('MPR_PersonalProperties_personalPropertiesLine', 'personalPropertiesLine', 'personalPropertiesLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_PersonalProperties_personalPropertiesLine', 'MC_PersonalProperties'),
('MPR_PersonalProperties_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_PersonalProperties'),
('MPR_PersonalProperties_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PersonalProperties_creator', 'MC_PersonalProperties'),
('MPR_PersonalProperties_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PersonalProperties_company', 'MC_PersonalProperties');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PortalSetting', 'PortalSetting', 'PortalSetting', 'org.evlaren.system.portal', 'TPORTALSETTING', 'MK_org_evlaren_system_portal', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PortalSetting_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PortalSetting'),
('MPR_PortalSetting_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PortalSetting'),
('MPR_PortalSetting_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PortalSetting'),
('MPR_PortalSetting_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PortalSetting'),
('MPR_PortalSetting_ableMetaValue', 'ableMetaValue', 'ableMetaValue', 1, 0, 1, 0, 1, 'FABLEMETAVALUE', 0, 0, NULL, 'MC_PortalSetting'),
('MPR_PortalSetting_ableOid', 'ableOid', 'ableOid', 1, 0, 1, 0, 1, 'FABLEOID', 0, 0, NULL, 'MC_PortalSetting'),
('MPR_PortalSetting_authorizable', 'authorizable', 'authorizable', 1, 0, 1, 0, 1, 'FAUTHORIZABLEOID', 0, 0, 'MR_PortalSetting_authorizable', 'MC_PortalSetting'),
('MPR_PortalSetting_setting', 'setting', 'setting', 1, 0, 1, 0, 1, 'FSETTING', 0, 0, NULL, 'MC_PortalSetting'),
('MPR_PortalSetting_taskTab', 'taskTab', 'taskTab', 1, 0, 1, 0, 1, 'FTASKTAB', 0, 0, NULL, 'MC_PortalSetting'),
('MPR_PortalSetting_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PortalSetting_creator', 'MC_PortalSetting'),
('MPR_PortalSetting_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PortalSetting_company', 'MC_PortalSetting');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractPrtModelLine', 'ContractPrtModelLine', 'ContractPrtModelLine', 'org.evlaren.system.prtmodelmanage', 'TCONTRACTPRTMODELLINE', 'MK_org_evlaren_system_prtmodelmanage', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractPrtModelLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractPrtModelLine'),
('MPR_ContractPrtModelLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractPrtModelLine'),
('MPR_ContractPrtModelLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractPrtModelLine'),
('MPR_ContractPrtModelLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractPrtModelLine'),
('MPR_ContractPrtModelLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_ContractPrtModelLine'),
('MPR_ContractPrtModelLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_ContractPrtModelLine'),
('MPR_ContractPrtModelLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_ContractPrtModelLine'),
('MPR_ContractPrtModelLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_ContractPrtModelLine'),
('MPR_ContractPrtModelLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_ContractPrtModelLine'),
('MPR_ContractPrtModelLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_ContractPrtModelLine'),
('MPR_ContractPrtModelLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_ContractPrtModelLine'),
('MPR_ContractPrtModelLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_ContractPrtModelLine'),
('MPR_ContractPrtModelLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_ContractPrtModelLine'),
('MPR_ContractPrtModelLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_ContractPrtModelLine'),
('MPR_ContractPrtModelLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_ContractPrtModelLine'),
('MPR_ContractPrtModelLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_ContractPrtModelLine'),
('MPR_ContractPrtModelLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_ContractPrtModelLine'),
('MPR_ContractPrtModelLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_ContractPrtModelLine'),
('MPR_ContractPrtModelLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_ContractPrtModelLine'),
('MPR_ContractPrtModelLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_ContractPrtModelLine'),
('MPR_ContractPrtModelLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ContractPrtModelLine'),
('MPR_ContractPrtModelLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_ContractPrtModelLine'),
('MPR_ContractPrtModelLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_ContractPrtModelLine'),
('MPR_ContractPrtModelLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ContractPrtModelLine_parent', 'MC_ContractPrtModelLine'),
('MPR_ContractPrtModelLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_ContractPrtModelLine'),
('MPR_ContractPrtModelLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_ContractPrtModelLine'),
('MPR_ContractPrtModelLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_ContractPrtModelLine'),
('MPR_ContractPrtModelLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_ContractPrtModelLine'),
('MPR_ContractPrtModelLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ContractPrtModelLine'),
('MPR_ContractPrtModelLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_ContractPrtModelLine'),
('MPR_ContractPrtModelLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_ContractPrtModelLine'),
('MPR_ContractPrtModelLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_ContractPrtModelLine'),
('MPR_ContractPrtModelLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_ContractPrtModelLine'),
('MPR_ContractPrtModelLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_ContractPrtModelLine'),
('MPR_ContractPrtModelLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_ContractPrtModelLine'),
('MPR_ContractPrtModelLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_ContractPrtModelLine'),
('MPR_ContractPrtModelLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_ContractPrtModelLine_voucher', 'MC_ContractPrtModelLine'),
('MPR_ContractPrtModelLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_ContractPrtModelLine'),
('MPR_ContractPrtModelLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractPrtModelLine_creator', 'MC_ContractPrtModelLine'),
('MPR_ContractPrtModelLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractPrtModelLine_company', 'MC_ContractPrtModelLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractPrtModel', 'ContractPrtModel', 'ContractPrtModel', 'org.evlaren.system.prtmodelmanage', 'TCONTRACTPRTMODEL', 'MK_org_evlaren_system_prtmodelmanage', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractPrtModel_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractPrtModel'),
('MPR_ContractPrtModel_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractPrtModel'),
('MPR_ContractPrtModel_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractPrtModel'),
('MPR_ContractPrtModel_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractPrtModel'),
('MPR_ContractPrtModel_activity', 'activity', 'activity', 1, 0, 1, 0, 1, 'FMACTIVITY', 0, 0, NULL, 'MC_ContractPrtModel'),
('MPR_ContractPrtModel_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractPrtModel_attachments', 'MC_ContractPrtModel'),
('MPR_ContractPrtModel_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_ContractPrtModel'),
('MPR_ContractPrtModel_contractPrtModelLine', 'contractPrtModelLine', 'contractPrtModelLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractPrtModel_contractPrtModelLine', 'MC_ContractPrtModel'),
('MPR_ContractPrtModel_defaultView', 'defaultView', 'defaultView', 1, 0, 1, 0, 1, 'FDEFAULTVIEW', 0, 0, NULL, 'MC_ContractPrtModel'),
('MPR_ContractPrtModel_description', 'description', 'description', 1, 0, 1, 0, 1, 'FDESCRIPTION', 0, 0, NULL, 'MC_ContractPrtModel'),
('MPR_ContractPrtModel_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_ContractPrtModel'),
('MPR_ContractPrtModel_expression', 'expression', 'expression', 1, 0, 1, 0, 1, 'FEXPRESSION', 0, 0, NULL, 'MC_ContractPrtModel'),
('MPR_ContractPrtModel_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ContractPrtModel_gestor', 'MC_ContractPrtModel'),
('MPR_ContractPrtModel_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ContractPrtModel'),
('MPR_ContractPrtModel_modelName', 'modelName', 'modelName', 1, 0, 1, 0, 1, 'FMODELNAME', 0, 0, NULL, 'MC_ContractPrtModel'),
('MPR_ContractPrtModel_modelType', 'modelType', 'modelType', 1, 0, 1, 0, 1, 'FMODELTYPE', 0, 0, 'MR_ContractPrtModel_modelType', 'MC_ContractPrtModel'),
('MPR_ContractPrtModel_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ContractPrtModel'),
('MPR_ContractPrtModel_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ContractPrtModel_project', 'MC_ContractPrtModel'),
('MPR_ContractPrtModel_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ContractPrtModel'),
('MPR_ContractPrtModel_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ContractPrtModel'),
('MPR_ContractPrtModel_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ContractPrtModel'),
('MPR_ContractPrtModel_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ContractPrtModel'),
('MPR_ContractPrtModel_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ContractPrtModel'),
('MPR_ContractPrtModel_virtualMain', 'virtualMain', 'virtualMain', 1, 0, 1, 0, 1, 'FVIRTUALMAIN', 0, 0, NULL, 'MC_ContractPrtModel'),
('MPR_ContractPrtModel_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ContractPrtModel'),
('MPR_ContractPrtModel_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ContractPrtModel'),
('MPR_ContractPrtModel_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ContractPrtModel'),
('MPR_ContractPrtModel_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractPrtModel_creator', 'MC_ContractPrtModel'),
('MPR_ContractPrtModel_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractPrtModel_company', 'MC_ContractPrtModel');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PrtModelSettingLine', 'PrtModelSettingLine', 'PrtModelSettingLine', 'org.evlaren.system.prtmodelmanage', 'TPRTMODELSETTINGLINE', 'MK_org_evlaren_system_prtmodelmanage', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PrtModelSettingLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PrtModelSettingLine'),
('MPR_PrtModelSettingLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PrtModelSettingLine'),
('MPR_PrtModelSettingLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PrtModelSettingLine'),
('MPR_PrtModelSettingLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PrtModelSettingLine'),
('MPR_PrtModelSettingLine_dataType', 'dataType', 'dataType', 1, 0, 1, 0, 1, 'FDATATYPE', 0, 0, NULL, 'MC_PrtModelSettingLine'),
('MPR_PrtModelSettingLine_defaultValue', 'defaultValue', 'defaultValue', 1, 0, 1, 0, 1, 'FDEFAULTVALUE', 0, 0, NULL, 'MC_PrtModelSettingLine'),
('MPR_PrtModelSettingLine_format', 'format', 'format', 1, 0, 1, 0, 1, 'FFORMAT', 0, 0, NULL, 'MC_PrtModelSettingLine'),
('MPR_PrtModelSettingLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_PrtModelSettingLine'),
('MPR_PrtModelSettingLine_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_PrtModelSettingLine'),
('MPR_PrtModelSettingLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_PrtModelSettingLine_parent', 'MC_PrtModelSettingLine'),
('MPR_PrtModelSettingLine_propertyPath', 'propertyPath', 'propertyPath', 1, 0, 1, 0, 1, 'FPROPERTYPATH', 0, 0, NULL, 'MC_PrtModelSettingLine'),
('MPR_PrtModelSettingLine_scale', 'scale', 'scale', 1, 0, 1, 0, 1, 'FSCALE', 0, 0, NULL, 'MC_PrtModelSettingLine'),
('MPR_PrtModelSettingLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PrtModelSettingLine_creator', 'MC_PrtModelSettingLine'),
('MPR_PrtModelSettingLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PrtModelSettingLine_company', 'MC_PrtModelSettingLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PrtModelSetting', 'PrtModelSetting', 'PrtModelSetting', 'org.evlaren.system.prtmodelmanage', 'TPRTMODELSETTING', 'MK_org_evlaren_system_prtmodelmanage', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PrtModelSetting_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PrtModelSetting'),
('MPR_PrtModelSetting_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PrtModelSetting'),
('MPR_PrtModelSetting_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PrtModelSetting'),
('MPR_PrtModelSetting_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PrtModelSetting'),
('MPR_PrtModelSetting_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_PrtModelSetting_attachments', 'MC_PrtModelSetting'),
('MPR_PrtModelSetting_metaClass', 'metaClass', 'metaClass', 1, 0, 1, 0, 1, 'FMCLASS', 0, 0, NULL, 'MC_PrtModelSetting'),
('MPR_PrtModelSetting_printType', 'printType', 'printType', 1, 0, 1, 0, 1, 'FPRINTTYPE', 0, 0, NULL, 'MC_PrtModelSetting'),
('MPR_PrtModelSetting_prtModelSettingLine', 'prtModelSettingLine', 'prtModelSettingLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_PrtModelSetting_prtModelSettingLine', 'MC_PrtModelSetting'),
('MPR_PrtModelSetting_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PrtModelSetting_creator', 'MC_PrtModelSetting'),
('MPR_PrtModelSetting_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PrtModelSetting_company', 'MC_PrtModelSetting');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PrtModelType', 'PrtModelType', 'PrtModelType', 'org.evlaren.system.prtmodelmanage', 'TPRTMODELTYPE', 'MK_org_evlaren_system_prtmodelmanage', 1, 1, 1, 1, 1, 0, 0, 0, 1, 2);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PrtModelType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PrtModelType'),
('MPR_PrtModelType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PrtModelType'),
('MPR_PrtModelType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PrtModelType'),
('MPR_PrtModelType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PrtModelType'),
('MPR_PrtModelType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_PrtModelType'),
('MPR_PrtModelType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_PrtModelType'),
('MPR_PrtModelType_leaf', 'leaf', 'leaf', 1, 0, 1, 0, 1, 'FLEAF', 0, 0, NULL, 'MC_PrtModelType'),
('MPR_PrtModelType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_PrtModelType'),
('MPR_PrtModelType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_PrtModelType'),
('MPR_PrtModelType_struId', 'struId', 'struId', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_PrtModelType'),
('MPR_PrtModelType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PrtModelType_creator', 'MC_PrtModelType'),
('MPR_PrtModelType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PrtModelType_company', 'MC_PrtModelType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ScheduleJob', 'ScheduleJob', 'ScheduleJob', 'org.evlaren.system.scheduling', 'TSCHEDULEJOB', 'MK_org_evlaren_system_scheduling', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ScheduleJob_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ScheduleJob'),
('MPR_ScheduleJob_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ScheduleJob'),
('MPR_ScheduleJob_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ScheduleJob'),
('MPR_ScheduleJob_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ScheduleJob'),
('MPR_ScheduleJob_businessService', 'businessService', 'businessService', 1, 0, 1, 0, 1, 'FBUSINESSSERVICE', 0, 0, NULL, 'MC_ScheduleJob'),
('MPR_ScheduleJob_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_ScheduleJob'),
('MPR_ScheduleJob_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_ScheduleJob'),
('MPR_ScheduleJob_executeTime', 'executeTime', 'executeTime', 1, 0, 1, 0, 1, 'FEXECUTETIME', 0, 0, NULL, 'MC_ScheduleJob'),
('MPR_ScheduleJob_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ScheduleJob'),
('MPR_ScheduleJob_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ScheduleJob'),
('MPR_ScheduleJob_retryTimes', 'retryTimes', 'retryTimes', 1, 0, 1, 0, 1, 'FRETRYTIMES', 0, 0, NULL, 'MC_ScheduleJob'),
('MPR_ScheduleJob_type', 'type', 'type', 1, 0, 1, 0, 1, 'FTYPE', 0, 0, NULL, 'MC_ScheduleJob'),
('MPR_ScheduleJob_user', 'user', 'user', 1, 0, 1, 0, 1, 'FUSER', 0, 0, 'MR_ScheduleJob_user', 'MC_ScheduleJob'),
('MPR_ScheduleJob_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ScheduleJob_creator', 'MC_ScheduleJob'),
('MPR_ScheduleJob_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ScheduleJob_company', 'MC_ScheduleJob');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_DesignPhase', 'DesignPhase', 'DesignPhase', 'org.evlaren.system.systembasedata', 'TDESIGNPHASE', 'MK_org_evlaren_system_systembasedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_DesignPhase_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_DesignPhase'),
('MPR_DesignPhase_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_DesignPhase'),
('MPR_DesignPhase_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_DesignPhase'),
('MPR_DesignPhase_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_DesignPhase'),
('MPR_DesignPhase_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_DesignPhase'),
('MPR_DesignPhase_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_DesignPhase'),
('MPR_DesignPhase_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_DesignPhase'),
('MPR_DesignPhase_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_DesignPhase'),
('MPR_DesignPhase_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_DesignPhase_creator', 'MC_DesignPhase'),
('MPR_DesignPhase_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_DesignPhase_company', 'MC_DesignPhase');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_DesignProfess', 'DesignProfess', 'DesignProfess', 'org.evlaren.system.systembasedata', 'TDESIGNPROFESS', 'MK_org_evlaren_system_systembasedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_DesignProfess_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_DesignProfess'),
('MPR_DesignProfess_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_DesignProfess'),
('MPR_DesignProfess_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_DesignProfess'),
('MPR_DesignProfess_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_DesignProfess'),
('MPR_DesignProfess_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_DesignProfess'),
('MPR_DesignProfess_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_DesignProfess'),
('MPR_DesignProfess_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_DesignProfess'),
('MPR_DesignProfess_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_DesignProfess'),
('MPR_DesignProfess_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_DesignProfess_creator', 'MC_DesignProfess'),
('MPR_DesignProfess_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_DesignProfess_company', 'MC_DesignProfess');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PositionCategory', 'PositionCategory', 'PositionCategory', 'org.evlaren.system.systembasedata', 'TPOSITIONCATEGORY', 'MK_org_evlaren_system_systembasedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PositionCategory_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PositionCategory'),
('MPR_PositionCategory_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PositionCategory'),
('MPR_PositionCategory_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PositionCategory'),
('MPR_PositionCategory_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PositionCategory'),
('MPR_PositionCategory_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_PositionCategory'),
('MPR_PositionCategory_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_PositionCategory'),
('MPR_PositionCategory_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_PositionCategory'),
('MPR_PositionCategory_positionType', 'positionType', 'positionType', 1, 0, 1, 0, 1, 'FPOSITIONTYPE', 0, 0, NULL, 'MC_PositionCategory'),
('MPR_PositionCategory_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_PositionCategory'),
('MPR_PositionCategory_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PositionCategory_creator', 'MC_PositionCategory'),
('MPR_PositionCategory_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PositionCategory_company', 'MC_PositionCategory');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_Taxs', 'Taxs', 'Taxs', 'org.evlaren.system.systembasedata', 'TTAXS', 'MK_org_evlaren_system_systembasedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_Taxs_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_Taxs'),
('MPR_Taxs_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_Taxs'),
('MPR_Taxs_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_Taxs'),
('MPR_Taxs_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_Taxs'),
('MPR_Taxs_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_Taxs'),
('MPR_Taxs_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_Taxs'),
('MPR_Taxs_incomeRates', 'incomeRates', 'incomeRates', 1, 0, 1, 0, 1, 'FINCOMERATES', 0, 0, NULL, 'MC_Taxs'),
('MPR_Taxs_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_Taxs'),
('MPR_Taxs_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_Taxs'),
('MPR_Taxs_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_Taxs_creator', 'MC_Taxs'),
('MPR_Taxs_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_Taxs_company', 'MC_Taxs');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SystemParametersDetailLine', 'SystemParametersDetailLine', 'SystemParametersDetailLine', 'org.evlaren.system.systemparameters', 'TSYSTEMPARAMETERSDETAILLINE', 'MK_org_evlaren_system_systemparameters', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SystemParametersDetailLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SystemParametersDetailLine'),
('MPR_SystemParametersDetailLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SystemParametersDetailLine'),
('MPR_SystemParametersDetailLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SystemParametersDetailLine'),
('MPR_SystemParametersDetailLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SystemParametersDetailLine'),
('MPR_SystemParametersDetailLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_SystemParametersDetailLine'),
('MPR_SystemParametersDetailLine_key', 'key', 'key', 1, 0, 1, 0, 1, 'FKEY', 0, 0, NULL, 'MC_SystemParametersDetailLine'),
('MPR_SystemParametersDetailLine_paramType', 'paramType', 'paramType', 1, 0, 1, 0, 1, 'FPARAMTYPE', 0, 0, NULL, 'MC_SystemParametersDetailLine'),
('MPR_SystemParametersDetailLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_SystemParametersDetailLine_parent', 'MC_SystemParametersDetailLine'),
('MPR_SystemParametersDetailLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SystemParametersDetailLine'),
('MPR_SystemParametersDetailLine_value', 'value', 'value', 1, 0, 1, 0, 1, 'FVALUE', 0, 0, NULL, 'MC_SystemParametersDetailLine'),
('MPR_SystemParametersDetailLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SystemParametersDetailLine_creator', 'MC_SystemParametersDetailLine'),
('MPR_SystemParametersDetailLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SystemParametersDetailLine_company', 'MC_SystemParametersDetailLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SystemParametersLine', 'SystemParametersLine', 'SystemParametersLine', 'org.evlaren.system.systemparameters', 'TSYSTEMPARAMETERSLINE', 'MK_org_evlaren_system_systemparameters', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SystemParametersLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SystemParametersLine'),
('MPR_SystemParametersLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SystemParametersLine'),
('MPR_SystemParametersLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SystemParametersLine'),
('MPR_SystemParametersLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SystemParametersLine'),
('MPR_SystemParametersLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_SystemParametersLine'),
('MPR_SystemParametersLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_SystemParametersLine'),
('MPR_SystemParametersLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_SystemParametersLine'),
('MPR_SystemParametersLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_SystemParametersLine'),
('MPR_SystemParametersLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_SystemParametersLine'),
('MPR_SystemParametersLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_SystemParametersLine'),
('MPR_SystemParametersLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_SystemParametersLine'),
('MPR_SystemParametersLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_SystemParametersLine'),
('MPR_SystemParametersLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_SystemParametersLine'),
('MPR_SystemParametersLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_SystemParametersLine'),
('MPR_SystemParametersLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_SystemParametersLine'),
('MPR_SystemParametersLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_SystemParametersLine'),
('MPR_SystemParametersLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_SystemParametersLine'),
('MPR_SystemParametersLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_SystemParametersLine'),
('MPR_SystemParametersLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_SystemParametersLine'),
('MPR_SystemParametersLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_SystemParametersLine'),
('MPR_SystemParametersLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_SystemParametersLine'),
('MPR_SystemParametersLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_SystemParametersLine'),
('MPR_SystemParametersLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_SystemParametersLine'),
('MPR_SystemParametersLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_SystemParametersLine_parent', 'MC_SystemParametersLine'),
('MPR_SystemParametersLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_SystemParametersLine'),
('MPR_SystemParametersLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_SystemParametersLine'),
('MPR_SystemParametersLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_SystemParametersLine'),
('MPR_SystemParametersLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_SystemParametersLine'),
('MPR_SystemParametersLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SystemParametersLine'),
('MPR_SystemParametersLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_SystemParametersLine'),
('MPR_SystemParametersLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_SystemParametersLine'),
('MPR_SystemParametersLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_SystemParametersLine'),
('MPR_SystemParametersLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_SystemParametersLine'),
('MPR_SystemParametersLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_SystemParametersLine'),
('MPR_SystemParametersLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_SystemParametersLine'),
('MPR_SystemParametersLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_SystemParametersLine'),
('MPR_SystemParametersLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_SystemParametersLine_voucher', 'MC_SystemParametersLine'),
('MPR_SystemParametersLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_SystemParametersLine'),
('MPR_SystemParametersLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SystemParametersLine_creator', 'MC_SystemParametersLine'),
('MPR_SystemParametersLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SystemParametersLine_company', 'MC_SystemParametersLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SystemParameters', 'SystemParameters', 'SystemParameters', 'org.evlaren.system.systemparameters', 'TSYSTEMPARAMETERS', 'MK_org_evlaren_system_systemparameters', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SystemParameters_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SystemParameters'),
('MPR_SystemParameters_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SystemParameters'),
('MPR_SystemParameters_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SystemParameters'),
('MPR_SystemParameters_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SystemParameters'),
('MPR_SystemParameters_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_SystemParameters_attachments', 'MC_SystemParameters'),
('MPR_SystemParameters_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_SystemParameters'),
('MPR_SystemParameters_flash', 'flash', 'flash', 1, 0, 1, 0, 1, 'FFLASH', 0, 0, NULL, 'MC_SystemParameters'),
('MPR_SystemParameters_loginBG', 'loginBG', 'loginBG', 1, 0, 1, 0, 1, 'FLOGINBG', 0, 0, NULL, 'MC_SystemParameters'),
('MPR_SystemParameters_logo', 'logo', 'logo', 1, 0, 1, 0, 1, 'FLOGO', 0, 0, NULL, 'MC_SystemParameters'),
('MPR_SystemParameters_logo1', 'logo1', 'logo1', 1, 0, 1, 0, 1, 'FLOGO1', 0, 0, NULL, 'MC_SystemParameters'),
('MPR_SystemParameters_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_SystemParameters'),
('MPR_SystemParameters_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SystemParameters'),
('MPR_SystemParameters_systemParametersDetailLine', 'systemParametersDetailLine', 'systemParametersDetailLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_SystemParameters_systemParametersDetailLine', 'MC_SystemParameters'),
('MPR_SystemParameters_systemParametersLine', 'systemParametersLine', 'systemParametersLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_SystemParameters_systemParametersLine', 'MC_SystemParameters'),
('MPR_SystemParameters_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SystemParameters_creator', 'MC_SystemParameters'),
('MPR_SystemParameters_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SystemParameters_company', 'MC_SystemParameters');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SQLExecuteModel', 'SQLExecuteModel', 'SQLExecuteModel', 'org.evlaren.system.systemservice', 'TSQLEXECUTEMODEL', 'MK_org_evlaren_system_systemservice', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SQLExecuteModel_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SQLExecuteModel'),
('MPR_SQLExecuteModel_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SQLExecuteModel'),
('MPR_SQLExecuteModel_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SQLExecuteModel'),
('MPR_SQLExecuteModel_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SQLExecuteModel'),
('MPR_SQLExecuteModel_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_SQLExecuteModel'),
('MPR_SQLExecuteModel_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_SQLExecuteModel'),
('MPR_SQLExecuteModel_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_SQLExecuteModel'),
('MPR_SQLExecuteModel_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SQLExecuteModel'),
('MPR_SQLExecuteModel_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SQLExecuteModel_creator', 'MC_SQLExecuteModel'),
('MPR_SQLExecuteModel_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SQLExecuteModel_company', 'MC_SQLExecuteModel');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_MessageParamLine', 'MessageParamLine', 'MessageParamLine', 'org.evlaren.system.systemsettings', 'TMESSAGEPARAMLINE', 'MK_org_evlaren_system_systemsettings', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MessageParamLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_MessageParamLine'),
('MPR_MessageParamLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_MessageParamLine'),
('MPR_MessageParamLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_MessageParamLine'),
('MPR_MessageParamLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_MessageParamLine'),
('MPR_MessageParamLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_MessageParamLine'),
('MPR_MessageParamLine_paramCode', 'paramCode', 'paramCode', 1, 0, 1, 0, 1, 'FPARAMCODE', 0, 0, NULL, 'MC_MessageParamLine'),
('MPR_MessageParamLine_paramName', 'paramName', 'paramName', 1, 0, 1, 0, 1, 'FPARAMNAME', 0, 0, NULL, 'MC_MessageParamLine'),
('MPR_MessageParamLine_paramValue', 'paramValue', 'paramValue', 1, 0, 1, 0, 1, 'FPARAMVALUE', 0, 0, NULL, 'MC_MessageParamLine'),
('MPR_MessageParamLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_MessageParamLine_parent', 'MC_MessageParamLine'),
('MPR_MessageParamLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_MessageParamLine_creator', 'MC_MessageParamLine'),
('MPR_MessageParamLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_MessageParamLine_company', 'MC_MessageParamLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_MessageParam', 'MessageParam', 'MessageParam', 'org.evlaren.system.systemsettings', 'TMESSAGEPARAM', 'MK_org_evlaren_system_systemsettings', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MessageParam_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_MessageParam'),
('MPR_MessageParam_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_MessageParam'),
('MPR_MessageParam_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_MessageParam'),
('MPR_MessageParam_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_MessageParam'),
('MPR_MessageParam_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MessageParam_attachments', 'MC_MessageParam'),
('MPR_MessageParam_messageParamLine', 'messageParamLine', 'messageParamLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MessageParam_messageParamLine', 'MC_MessageParam'),
('MPR_MessageParam_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_MessageParam_creator', 'MC_MessageParam'),
('MPR_MessageParam_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_MessageParam_company', 'MC_MessageParam');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_UpdateOnline', 'UpdateOnline', 'UpdateOnline', 'org.evlaren.system.systemsettings', 'TUPDATEONLINE', 'MK_org_evlaren_system_systemsettings', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_UpdateOnline_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_UpdateOnline'),
('MPR_UpdateOnline_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_UpdateOnline'),
('MPR_UpdateOnline_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_UpdateOnline'),
('MPR_UpdateOnline_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_UpdateOnline'),
('MPR_UpdateOnline_admin', 'admin', 'admin', 1, 0, 1, 0, 1, 'FADMIN', 0, 0, 'MR_UpdateOnline_admin', 'MC_UpdateOnline'),
('MPR_UpdateOnline_auto', 'auto', 'auto', 1, 0, 1, 0, 1, 'FAUTO', 0, 0, NULL, 'MC_UpdateOnline'),
('MPR_UpdateOnline_email', 'email', 'email', 1, 0, 1, 0, 1, 'FEMAIL', 0, 0, NULL, 'MC_UpdateOnline'),
('MPR_UpdateOnline_instant', 'instant', 'instant', 1, 0, 1, 0, 1, 'FINSTANT', 0, 0, NULL, 'MC_UpdateOnline'),
('MPR_UpdateOnline_serverName', 'serverName', 'serverName', 1, 0, 1, 0, 1, 'FSERVERNAME', 0, 0, NULL, 'MC_UpdateOnline'),
('MPR_UpdateOnline_sms', 'sms', 'sms', 1, 0, 1, 0, 1, 'FSMS', 0, 0, NULL, 'MC_UpdateOnline'),
('MPR_UpdateOnline_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_UpdateOnline_creator', 'MC_UpdateOnline'),
('MPR_UpdateOnline_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_UpdateOnline_company', 'MC_UpdateOnline');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_WechatGroupLine', 'WechatGroupLine', 'WechatGroupLine', 'org.evlaren.system.systemsettings', 'TWECHATGROUPLINE', 'MK_org_evlaren_system_systemsettings', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_WechatGroupLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_WechatGroupLine'),
('MPR_WechatGroupLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_WechatGroupLine'),
('MPR_WechatGroupLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_WechatGroupLine'),
('MPR_WechatGroupLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_WechatGroupLine'),
('MPR_WechatGroupLine_groupName', 'groupName', 'groupName', 1, 0, 1, 0, 1, 'FGROUPNAME', 0, 0, NULL, 'MC_WechatGroupLine'),
('MPR_WechatGroupLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_WechatGroupLine'),
('MPR_WechatGroupLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_WechatGroupLine_parent', 'MC_WechatGroupLine'),
('MPR_WechatGroupLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_WechatGroupLine_creator', 'MC_WechatGroupLine'),
('MPR_WechatGroupLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_WechatGroupLine_company', 'MC_WechatGroupLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_WechatSetting', 'WechatSetting', 'WechatSetting', 'org.evlaren.system.systemsettings', 'TWECHATSETTING', 'MK_org_evlaren_system_systemsettings', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_WechatSetting_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_WechatSetting'),
('MPR_WechatSetting_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_WechatSetting'),
('MPR_WechatSetting_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_WechatSetting'),
('MPR_WechatSetting_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_WechatSetting'),
('MPR_WechatSetting_admin', 'admin', 'admin', 1, 0, 1, 0, 1, 'FADMIN', 0, 0, 'MR_WechatSetting_admin', 'MC_WechatSetting'),
('MPR_WechatSetting_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_WechatSetting_attachments', 'MC_WechatSetting'),
('MPR_WechatSetting_email', 'email', 'email', 1, 0, 1, 0, 1, 'FEMAIL', 0, 0, NULL, 'MC_WechatSetting'),
('MPR_WechatSetting_enable', 'enable', 'enable', 1, 0, 1, 0, 1, 'FENABLE', 0, 0, NULL, 'MC_WechatSetting'),
('MPR_WechatSetting_instant', 'instant', 'instant', 1, 0, 1, 0, 1, 'FINSTANT', 0, 0, NULL, 'MC_WechatSetting'),
('MPR_WechatSetting_nickName', 'nickName', 'nickName', 1, 0, 1, 0, 1, 'FNICKNAME', 0, 0, NULL, 'MC_WechatSetting'),
('MPR_WechatSetting_prefix', 'prefix', 'prefix', 1, 0, 1, 0, 1, 'FPREFIX', 0, 0, NULL, 'MC_WechatSetting'),
('MPR_WechatSetting_robot', 'robot', 'robot', 1, 0, 1, 0, 1, 'FROBOT', 0, 0, NULL, 'MC_WechatSetting'),
('MPR_WechatSetting_sms', 'sms', 'sms', 1, 0, 1, 0, 1, 'FSMS', 0, 0, NULL, 'MC_WechatSetting'),
('MPR_WechatSetting_uin', 'uin', 'uin', 1, 0, 1, 0, 1, 'FUIN', 0, 0, NULL, 'MC_WechatSetting'),
('MPR_WechatSetting_wechatGroupLine', 'wechatGroupLine', 'wechatGroupLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_WechatSetting_wechatGroupLine', 'MC_WechatSetting'),
('MPR_WechatSetting_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_WechatSetting_creator', 'MC_WechatSetting'),
('MPR_WechatSetting_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_WechatSetting_company', 'MC_WechatSetting');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_WxOpenSetting', 'WxOpenSetting', 'WxOpenSetting', 'org.evlaren.system.systemsettings', 'TWXOPENSETTING', 'MK_org_evlaren_system_systemsettings', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_WxOpenSetting_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_WxOpenSetting'),
('MPR_WxOpenSetting_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_WxOpenSetting'),
('MPR_WxOpenSetting_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_WxOpenSetting'),
('MPR_WxOpenSetting_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_WxOpenSetting'),
('MPR_WxOpenSetting_enable', 'enable', 'enable', 1, 0, 1, 0, 1, 'FENABLE', 0, 0, NULL, 'MC_WxOpenSetting'),
('MPR_WxOpenSetting_oauthUrl', 'oauthUrl', 'oauthUrl', 1, 0, 1, 0, 1, 'FOAUTHURL', 0, 0, NULL, 'MC_WxOpenSetting'),
('MPR_WxOpenSetting_prefix', 'prefix', 'prefix', 1, 0, 1, 0, 1, 'FPREFIX', 0, 0, NULL, 'MC_WxOpenSetting'),
('MPR_WxOpenSetting_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_WxOpenSetting_creator', 'MC_WxOpenSetting'),
('MPR_WxOpenSetting_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_WxOpenSetting_company', 'MC_WxOpenSetting');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_WxOpenUser', 'WxOpenUser', 'WxOpenUser', 'org.evlaren.system.systemsettings', 'TWXOPENUSER', 'MK_org_evlaren_system_systemsettings', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_WxOpenUser_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_WxOpenUser'),
('MPR_WxOpenUser_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_WxOpenUser'),
('MPR_WxOpenUser_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_WxOpenUser'),
('MPR_WxOpenUser_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_WxOpenUser'),
('MPR_WxOpenUser_appid', 'appid', 'appid', 1, 0, 1, 0, 1, 'FAPPID', 0, 0, NULL, 'MC_WxOpenUser'),
('MPR_WxOpenUser_openid', 'openid', 'openid', 1, 0, 1, 0, 1, 'FOPENID', 0, 0, NULL, 'MC_WxOpenUser'),
('MPR_WxOpenUser_user', 'user', 'user', 1, 0, 1, 0, 1, 'FUSER', 0, 0, 'MR_WxOpenUser_user', 'MC_WxOpenUser'),
('MPR_WxOpenUser_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_WxOpenUser_creator', 'MC_WxOpenUser'),
('MPR_WxOpenUser_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_WxOpenUser_company', 'MC_WxOpenUser');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SecurityPolicy', 'SecurityPolicy', 'SecurityPolicy', 'org.evlaren.system.user', 'TSECURITYPOLICY', 'MK_org_evlaren_system_user', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SecurityPolicy_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SecurityPolicy'),
('MPR_SecurityPolicy_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SecurityPolicy'),
('MPR_SecurityPolicy_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SecurityPolicy'),
('MPR_SecurityPolicy_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SecurityPolicy'),
('MPR_SecurityPolicy_changePassWord', 'changePassWord', 'changePassWord', 1, 0, 1, 0, 1, 'FCHANGEPASSWORD', 0, 0, NULL, 'MC_SecurityPolicy'),
('MPR_SecurityPolicy_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_SecurityPolicy'),
('MPR_SecurityPolicy_complex', 'complex', 'complex', 1, 0, 1, 0, 1, 'FCOMPLEX', 0, 0, NULL, 'MC_SecurityPolicy'),
('MPR_SecurityPolicy_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_SecurityPolicy'),
('MPR_SecurityPolicy_maxLength', 'maxLength', 'maxLength', 1, 0, 1, 0, 1, 'FMAXLENGTH', 0, 0, NULL, 'MC_SecurityPolicy'),
('MPR_SecurityPolicy_minLength', 'minLength', 'minLength', 1, 0, 1, 0, 1, 'FMINLENGTH', 0, 0, NULL, 'MC_SecurityPolicy'),
('MPR_SecurityPolicy_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_SecurityPolicy'),
('MPR_SecurityPolicy_passwordLevel', 'passwordLevel', 'passwordLevel', 1, 0, 1, 0, 1, 'FPASSWORDLEVEL', 0, 0, NULL, 'MC_SecurityPolicy'),
('MPR_SecurityPolicy_period', 'period', 'period', 1, 0, 1, 0, 1, 'FPERIOD', 0, 0, NULL, 'MC_SecurityPolicy'),
('MPR_SecurityPolicy_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SecurityPolicy'),
('MPR_SecurityPolicy_timeUnit', 'timeUnit', 'timeUnit', 1, 0, 1, 0, 1, 'FTIMEUNIT', 0, 0, NULL, 'MC_SecurityPolicy'),
('MPR_SecurityPolicy_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SecurityPolicy_creator', 'MC_SecurityPolicy'),
('MPR_SecurityPolicy_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SecurityPolicy_company', 'MC_SecurityPolicy');
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_User_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_USER'),
('MPR_User_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_USER'),
('MPR_User_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_USER'),
('MPR_User_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_USER'),
('MPR_User_admin', 'admin', 'admin', 1, 0, 1, 0, 1, 'FADMIN', 0, 0, NULL, 'MC_USER'),
('MPR_User_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_USER'),
('MPR_User_commonQeurys', 'commonQeurys', 'commonQeurys', 1, 0, 1, 0, 1, 'FCOMMONQEURYS', 0, 0, NULL, 'MC_USER'),
('MPR_User_domainName', 'domainName', 'domainName', 1, 0, 1, 0, 1, 'FDOMAINNAME', 0, 0, NULL, 'MC_USER'),
('MPR_User_email', 'email', 'email', 1, 0, 1, 0, 1, 'FEMAIL', 0, 0, NULL, 'MC_USER'),
('MPR_User_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_USER'),
('MPR_User_forbid', 'forbid', 'forbid', 1, 0, 1, 0, 1, 'FFORBID', 0, 0, NULL, 'MC_USER'),
('MPR_User_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_USER'),
('MPR_User_locale', 'locale', 'locale', 1, 0, 1, 0, 1, 'FLOCALE', 0, 0, NULL, 'MC_USER'),
('MPR_User_mobilephone', 'mobilephone', 'mobilephone', 1, 0, 1, 0, 1, 'FMOBILEPHONE', 0, 0, NULL, 'MC_USER'),
('MPR_User_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_USER'),
('MPR_User_password', 'password', 'password', 1, 0, 1, 0, 1, 'FPASSWORD', 0, 0, NULL, 'MC_USER'),
('MPR_User_portalUser', 'portalUser', 'portalUser', 1, 0, 1, 0, 1, 'FPORTALUSER', 0, 0, NULL, 'MC_USER'),
('MPR_User_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_USER'),
('MPR_User_securityPolicyVO', 'securityPolicyVO', 'securityPolicyVO', 1, 0, 1, 0, 1, 'FSECURITYPOLICYVO', 0, 0, 'MR_User_securityPolicyVO', 'MC_USER'),
('MPR_User_staff', 'staff', 'staff', 1, 0, 1, 0, 1, 'FSTAFF', 0, 0, 'MR_User_staff', 'MC_USER'),
('MPR_User_staffName', 'staffName', 'staffName', 1, 0, 1, 0, 1, 'FSTAFFNAME', 0, 0, NULL, 'MC_USER'),
('MPR_User_staffNumber', 'staffNumber', 'staffNumber', 1, 0, 1, 0, 1, 'FSTAFFNUMBER', 0, 0, NULL, 'MC_USER'),
('MPR_User_type', 'type', 'type', 1, 0, 1, 0, 1, 'FTYPE', 0, 0, NULL, 'MC_USER'),
('MPR_User_updatePassword', 'updatePassword', 'updatePassword', 1, 0, 1, 0, 1, 'FUPDATEPASSWORD', 0, 0, NULL, 'MC_USER'),
('MPR_User_userCompany', 'userCompany', 'userCompany', 1, 0, 1, 0, 1, 'FUSERCOMPANY', 0, 0, 'MR_User_userCompany', 'MC_USER'),
('MPR_User_validCode', 'validCode', 'validCode', 1, 0, 1, 0, 1, 'FVALIDCODE', 0, 0, NULL, 'MC_USER'),
('MPR_User_validTime', 'validTime', 'validTime', 1, 0, 1, 0, 1, 'FVALIDTIME', 0, 0, NULL, 'MC_USER'),
('MPR_User_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_User_creator', 'MC_USER'),
('MPR_User_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_User_company', 'MC_USER');
-- date and date-time properties (mapped type date / timestamp): their data type and format
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_date', FFORMAT = 'yyyy-MM-dd' WHERE FOID IN (
'MPR_MailAttachment_versionDate', 'MPR_MessageAttach_versionDate', 'MPR_Employee_attendUnit', 'MPR_Employee_birthdate', 'MPR_Employee_contractDueDate', 'MPR_Employee_contractEnd',
'MPR_Employee_contractStart', 'MPR_Employee_departureDate', 'MPR_Employee_inductionDate', 'MPR_Employee_joinDate', 'MPR_Employee_joinPartyDate', 'MPR_Employee_leaveApplyDate',
'MPR_Employee_leaveDate', 'MPR_Employee_leaveTime', 'MPR_Employee_leaveVoucherDate', 'MPR_Employee_officialDate', 'MPR_Employee_overtimeClearDate', 'MPR_Employee_registerDate',
'MPR_Employee_voucherDate', 'MPR_Employee_workTime', 'MPR_OrgUnitPostmanagement_voucherDate', 'MPR_StaffLine_versionDate', 'MPR_Staff_departureDate', 'MPR_Staff_inductionDate',
'MPR_Staff_registerDate', 'MPR_TeachExperience_endDate', 'MPR_TeachExperience_startDate', 'MPR_WorkExperience_endDate', 'MPR_WorkExperience_startDate', 'MPR_WorkAuthorize_endDate',
'MPR_WorkAuthorize_startDate', 'MPR_PersonalPropertiesLine_versionDate', 'MPR_PersonalPropertiesTemplateLine_versionDate', 'MPR_ContractPrtModelLine_versionDate', 'MPR_ContractPrtModel_voucherDate', 'MPR_SystemParametersLine_versionDate');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_timestamp', FFORMAT = 'yyyy-MM-dd HH:mm:ss' WHERE FOID IN (
'MPR_CommonQueryAuthorizeLine_createTime', 'MPR_CommonQueryAuthorizeLine_lastUpdTime', 'MPR_CommonQueryAuthorize_createTime', 'MPR_CommonQueryAuthorize_lastUpdTime', 'MPR_ExpressionVariable_createTime', 'MPR_ExpressionVariable_lastUpdTime',
'MPR_LogConfig_createTime', 'MPR_LogConfig_lastUpdTime', 'MPR_LogData_createTime', 'MPR_LogData_lastUpdTime', 'MPR_LogData_loginTime', 'MPR_LogData_logoutTime',
'MPR_LogData_operateTime', 'MPR_MailAttachment_createTime', 'MPR_MailAttachment_lastUpdTime', 'MPR_MailAttachment_completeTime', 'MPR_Mail_createTime', 'MPR_Mail_lastUpdTime',
'MPR_Mail_receiveDate', 'MPR_Mail_sendDate', 'MPR_Menu_createTime', 'MPR_Menu_lastUpdTime', 'MPR_UIDesign_createTime', 'MPR_UIDesign_lastUpdTime',
'MPR_MessageAttach_createTime', 'MPR_MessageAttach_lastUpdTime', 'MPR_MessageAttach_completeTime', 'MPR_MessageParticipator_createTime', 'MPR_MessageParticipator_lastUpdTime', 'MPR_Message_createTime',
'MPR_Message_lastUpdTime', 'MPR_Message_sendTime', 'MPR_Company_createTime', 'MPR_Company_lastUpdTime', 'MPR_DepartmentPosition_createTime', 'MPR_DepartmentPosition_lastUpdTime',
'MPR_Department_createTime', 'MPR_Department_lastUpdTime', 'MPR_Employee_createTime', 'MPR_Employee_lastUpdTime', 'MPR_FamilyMember_createTime', 'MPR_FamilyMember_lastUpdTime',
'MPR_FirmPosition_createTime', 'MPR_FirmPosition_lastUpdTime', 'MPR_OrgUnitPostmanagementLine_createTime', 'MPR_OrgUnitPostmanagementLine_lastUpdTime', 'MPR_OrgUnitPostmanagement_createTime', 'MPR_OrgUnitPostmanagement_lastUpdTime',
'MPR_OrgUnit_createTime', 'MPR_OrgUnit_lastUpdTime', 'MPR_OtherInformation_createTime', 'MPR_OtherInformation_lastUpdTime', 'MPR_PartTimeInformation_createTime', 'MPR_PartTimeInformation_lastUpdTime',
'MPR_PositionCat_createTime', 'MPR_PositionCat_lastUpdTime', 'MPR_Position_createTime', 'MPR_Position_lastUpdTime', 'MPR_StaffLine_createTime', 'MPR_StaffLine_lastUpdTime',
'MPR_StaffLine_completeTime', 'MPR_Staff_createTime', 'MPR_Staff_lastUpdTime', 'MPR_TeachExperience_createTime', 'MPR_TeachExperience_lastUpdTime', 'MPR_WorkContract_createTime',
'MPR_WorkContract_lastUpdTime', 'MPR_WorkExperience_createTime', 'MPR_WorkExperience_lastUpdTime', 'MPR_MActivityPermission_createTime', 'MPR_MActivityPermission_lastUpdTime', 'MPR_MClassPermission_createTime',
'MPR_MClassPermission_lastUpdTime', 'MPR_PermissionAuthorize_createTime', 'MPR_PermissionAuthorize_lastUpdTime', 'MPR_RoleType_createTime', 'MPR_RoleType_lastUpdTime', 'MPR_Role_createTime',
'MPR_Role_lastUpdTime', 'MPR_WorkAuthorizeDept_createTime', 'MPR_WorkAuthorizeDept_lastUpdTime', 'MPR_WorkAuthorizeLine_createTime', 'MPR_WorkAuthorizeLine_lastUpdTime', 'MPR_WorkAuthorize_createTime',
'MPR_WorkAuthorize_lastUpdTime', 'MPR_PersonalPropertiesDetail_createTime', 'MPR_PersonalPropertiesDetail_lastUpdTime', 'MPR_PersonalPropertiesLine_createTime', 'MPR_PersonalPropertiesLine_lastUpdTime', 'MPR_PersonalPropertiesLine_completeTime',
'MPR_PersonalPropertiesTemplateDetail_createTime', 'MPR_PersonalPropertiesTemplateDetail_lastUpdTime', 'MPR_PersonalPropertiesTemplateLine_createTime', 'MPR_PersonalPropertiesTemplateLine_lastUpdTime', 'MPR_PersonalPropertiesTemplateLine_completeTime', 'MPR_PersonalPropertiesTemplate_createTime',
'MPR_PersonalPropertiesTemplate_lastUpdTime', 'MPR_PersonalProperties_createTime', 'MPR_PersonalProperties_lastUpdTime', 'MPR_PortalSetting_createTime', 'MPR_PortalSetting_lastUpdTime', 'MPR_ContractPrtModelLine_createTime',
'MPR_ContractPrtModelLine_lastUpdTime', 'MPR_ContractPrtModelLine_completeTime', 'MPR_ContractPrtModel_createTime', 'MPR_ContractPrtModel_lastUpdTime', 'MPR_PrtModelSettingLine_createTime', 'MPR_PrtModelSettingLine_lastUpdTime',
'MPR_PrtModelSetting_createTime', 'MPR_PrtModelSetting_lastUpdTime', 'MPR_PrtModelType_createTime', 'MPR_PrtModelType_lastUpdTime', 'MPR_ScheduleJob_createTime', 'MPR_ScheduleJob_lastUpdTime',
'MPR_DesignPhase_createTime', 'MPR_DesignPhase_lastUpdTime', 'MPR_DesignProfess_createTime', 'MPR_DesignProfess_lastUpdTime', 'MPR_PositionCategory_createTime', 'MPR_PositionCategory_lastUpdTime',
'MPR_Taxs_createTime', 'MPR_Taxs_lastUpdTime', 'MPR_SystemParametersDetailLine_createTime', 'MPR_SystemParametersDetailLine_lastUpdTime', 'MPR_SystemParametersLine_createTime', 'MPR_SystemParametersLine_lastUpdTime',
'MPR_SystemParametersLine_completeTime', 'MPR_SystemParameters_createTime', 'MPR_SystemParameters_lastUpdTime', 'MPR_SQLExecuteModel_createTime', 'MPR_SQLExecuteModel_lastUpdTime', 'MPR_MessageParamLine_createTime',
'MPR_MessageParamLine_lastUpdTime', 'MPR_MessageParam_createTime', 'MPR_MessageParam_lastUpdTime', 'MPR_UpdateOnline_createTime', 'MPR_UpdateOnline_lastUpdTime', 'MPR_WechatGroupLine_createTime',
'MPR_WechatGroupLine_lastUpdTime', 'MPR_WechatSetting_createTime', 'MPR_WechatSetting_lastUpdTime', 'MPR_WxOpenSetting_createTime', 'MPR_WxOpenSetting_lastUpdTime', 'MPR_WxOpenUser_createTime',
'MPR_WxOpenUser_lastUpdTime', 'MPR_SecurityPolicy_createTime', 'MPR_SecurityPolicy_lastUpdTime', 'MPR_User_createTime', 'MPR_User_lastUpdTime', 'MPR_User_validTime');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CommonQueryAuthorizeLine_parent', 1, 1, 'MC_CommonQueryAuthorize', 'MPR_CommonQueryAuthorize_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CommonQueryAuthorizeLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CommonQueryAuthorizeLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CommonQueryAuthorize_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CommonQueryAuthorize_authorizable', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CommonQueryAuthorize_commonQueryAuthorizeLine', 2, 2, 'MC_CommonQueryAuthorizeLine', 'MPR_CommonQueryAuthorizeLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CommonQueryAuthorize_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CommonQueryAuthorize_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ExpressionVariable_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ExpressionVariable_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_LogConfig_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_LogConfig_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_LogData_user', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_LogData_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_LogData_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MailAttachment_mailOid', 1, 1, 'MC_Mail', 'MPR_Mail_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MailAttachment_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MailAttachment_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MailAttachment_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Mail_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Mail_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Mail_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Menu_parent', 1, 1, 'MC_MENU', 'MPR_Menu_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Menu_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Menu_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_UIDesign_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_UIDesign_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MessageAttach_parent', 1, 1, 'MC_Message', 'MPR_Message_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MessageAttach_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MessageAttach_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MessageAttach_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MessageParticipator_messageParticipator', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MessageParticipator_parent', 1, 1, 'MC_Message', 'MPR_Message_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MessageParticipator_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MessageParticipator_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Message_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Message_messageParticipator', 2, 2, 'MC_MessageParticipator', 'MPR_MessageParticipator_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Message_sender', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Message_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Message_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Company_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Company_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DepartmentPosition_firmPosition', 1, 1, 'MC_FirmPosition', 'MPR_FirmPosition_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DepartmentPosition_parent', 1, 1, 'MC_Employee', 'MPR_Employee_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DepartmentPosition_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DepartmentPosition_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Department_vicePresident', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Department_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Department_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Employee_applyForEmploy', 1, 1, 'MC_ApplyForEmploy', 'MPR_ApplyForEmploy_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Employee_applyVoucherID', 1, 1, 'MC_EmployeeOfficialApply', 'MPR_EmployeeOfficialApply_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Employee_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Employee_country', 1, 1, 'MC_Country', 'MPR_Country_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Employee_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Employee_departmentw', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Employee_duties', 1, 1, 'MC_Position', 'MPR_Position_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Employee_employeeOfficialCheck', 1, 1, 'MC_EmployeeOfficialCheck', 'MPR_EmployeeOfficialCheck_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Employee_employeeOfficialCheck_payLevel', 1, 1, 'MC_PayLevel', 'MPR_PayLevel_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Employee_entrantNumber', 1, 1, 'MC_ApplyEntryEmploy', 'MPR_ApplyEntryEmploy_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Employee_familyMember', 2, 2, 'MC_FamilyMember', 'MPR_FamilyMember_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Employee_firmPosition', 1, 1, 'MC_FirmPosition', 'MPR_FirmPosition_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Employee_firmPositionw', 1, 1, 'MC_FirmPosition', 'MPR_FirmPosition_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Employee_healthStatus', 1, 1, 'MC_HealthState', 'MPR_HealthState_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Employee_leaveGestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Employee_leaveRegister', 1, 1, 'MC_EmployeeLeaveRegister', 'MPR_EmployeeLeaveRegister_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Employee_otherInformation', 2, 2, 'MC_OtherInformation', 'MPR_OtherInformation_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Employee_positionTitle', 1, 1, 'MC_ProfessionalTitle', 'MPR_ProfessionalTitle_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Employee_safeType', 1, 1, 'MC_InsuranceType', 'MPR_InsuranceType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Employee_salaryLevel', 1, 1, 'MC_SalaryLevel', 'MPR_SalaryLevel_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Employee_staffLine', 2, 2, 'MC_StaffLine', 'MPR_StaffLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Employee_teachExperience', 2, 2, 'MC_TeachExperience', 'MPR_TeachExperience_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Employee_workContract', 2, 2, 'MC_WorkContract', 'MPR_WorkContract_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Employee_workExperience', 2, 2, 'MC_WorkExperience', 'MPR_WorkExperience_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Employee_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Employee_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FamilyMember_parent', 1, 1, 'MC_Employee', 'MPR_Employee_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FamilyMember_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FamilyMember_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FirmPosition_businessLeader', 1, 2, 'MC_FirmPosition', 'MPR_FirmPosition_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FirmPosition_directLeader', 1, 1, 'MC_FirmPosition', 'MPR_FirmPosition_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FirmPosition_payLevel', 1, 1, 'MC_PayLevel', 'MPR_PayLevel_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FirmPosition_position', 1, 1, 'MC_Position', 'MPR_Position_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FirmPosition_positionCategory', 1, 1, 'MC_PositionCategory', 'MPR_PositionCategory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FirmPosition_superOrgUnit', 1, 1, 'MC_OrgUnit', 'MPR_OrgUnit_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FirmPosition_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FirmPosition_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OrgUnitPostmanagementLine_directLeader', 1, 1, 'MC_FirmPosition', 'MPR_FirmPosition_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OrgUnitPostmanagementLine_parent', 1, 1, 'MC_OrgUnitPostmanagement', 'MPR_OrgUnitPostmanagement_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OrgUnitPostmanagementLine_payLevel', 1, 1, 'MC_PayLevel', 'MPR_PayLevel_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OrgUnitPostmanagementLine_positionCategory', 1, 1, 'MC_PositionCategory', 'MPR_PositionCategory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OrgUnitPostmanagementLine_superOrgUnit', 1, 1, 'MC_OrgUnit', 'MPR_OrgUnit_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OrgUnitPostmanagementLine_vicePresident', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OrgUnitPostmanagementLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OrgUnitPostmanagementLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OrgUnitPostmanagement_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OrgUnitPostmanagement_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OrgUnitPostmanagement_orgUnitPostmanagementLine', 2, 2, 'MC_OrgUnitPostmanagementLine', 'MPR_OrgUnitPostmanagementLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OrgUnitPostmanagement_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OrgUnitPostmanagement_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OrgUnit_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OrgUnit_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OtherInformation_parent', 1, 1, 'MC_Employee', 'MPR_Employee_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OtherInformation_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OtherInformation_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PartTimeInformation_parent', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PartTimeInformation_partTimeCompany', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PartTimeInformation_partTimeDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PartTimeInformation_partTimePosition', 1, 1, 'MC_FirmPosition', 'MPR_FirmPosition_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PartTimeInformation_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PartTimeInformation_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PositionCat_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PositionCat_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Position_positionCat', 1, 1, 'MC_PositionCat', 'MPR_PositionCat_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Position_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Position_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffLine_parent', 1, 1, 'MC_Employee', 'MPR_Employee_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Staff_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Staff_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Staff_duties', 1, 1, 'MC_Position', 'MPR_Position_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Staff_firmPosition', 1, 1, 'MC_FirmPosition', 'MPR_FirmPosition_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Staff_partTimeInformation', 2, 2, 'MC_PartTimeInformation', 'MPR_PartTimeInformation_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Staff_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Staff_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TeachExperience_parent', 1, 1, 'MC_Employee', 'MPR_Employee_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TeachExperience_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TeachExperience_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkContract_parent', 1, 1, 'MC_Employee', 'MPR_Employee_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkContract_workContract', 1, 1, 'MC_WorkContractRegister', 'MPR_WorkContractRegister_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkContract_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkContract_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkExperience_parent', 1, 1, 'MC_Employee', 'MPR_Employee_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkExperience_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkExperience_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MActivityPermission_parent', 1, 1, 'MC_Role', 'MPR_Role_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MActivityPermission_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MActivityPermission_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MClassPermission_parent', 1, 1, 'MC_Role', 'MPR_Role_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MClassPermission_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MClassPermission_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PermissionAuthorize_authorizable', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PermissionAuthorize_roles', 1, 2, 'MC_Role', 'MPR_Role_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PermissionAuthorize_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PermissionAuthorize_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RoleType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RoleType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Role_activityPermission', 2, 2, 'MC_MActivityPermission', 'MPR_MActivityPermission_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Role_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Role_classPermission', 2, 2, 'MC_MClassPermission', 'MPR_MClassPermission_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Role_roleType', 1, 1, 'MC_RoleType', 'MPR_RoleType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Role_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Role_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkAuthorizeDept_dept', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkAuthorizeDept_parent', 1, 1, 'MC_WorkAuthorizeLine', 'MPR_WorkAuthorizeLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkAuthorizeDept_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkAuthorizeDept_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkAuthorizeLine_parent', 1, 1, 'MC_WorkAuthorize', 'MPR_WorkAuthorize_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkAuthorizeLine_workAuthorizeDept', 2, 2, 'MC_WorkAuthorizeDept', 'MPR_WorkAuthorizeDept_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkAuthorizeLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkAuthorizeLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkAuthorize_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkAuthorize_bailee', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkAuthorize_consignor', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkAuthorize_workAuthorizeLine', 2, 2, 'MC_WorkAuthorizeLine', 'MPR_WorkAuthorizeLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkAuthorize_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkAuthorize_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PersonalPropertiesDetail_parent', 1, 1, 'MC_PersonalProperties', 'MPR_PersonalProperties_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PersonalPropertiesDetail_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PersonalPropertiesDetail_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PersonalPropertiesLine_parent', 1, 1, 'MC_PersonalProperties', 'MPR_PersonalProperties_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PersonalPropertiesLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PersonalPropertiesLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PersonalPropertiesLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PersonalPropertiesTemplateDetail_parent', 1, 1, 'MC_PersonalPropertiesTemplate', 'MPR_PersonalPropertiesTemplate_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PersonalPropertiesTemplateDetail_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PersonalPropertiesTemplateDetail_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PersonalPropertiesTemplateLine_parent', 1, 1, 'MC_PersonalPropertiesTemplate', 'MPR_PersonalPropertiesTemplate_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PersonalPropertiesTemplateLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PersonalPropertiesTemplateLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PersonalPropertiesTemplateLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PersonalPropertiesTemplate_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PersonalPropertiesTemplate_personalPropertiesTemplateDetail', 2, 2, 'MC_PersonalPropertiesTemplateDetail', 'MPR_PersonalPropertiesTemplateDetail_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PersonalPropertiesTemplate_personalPropertiesTemplateLine', 2, 2, 'MC_PersonalPropertiesTemplateLine', 'MPR_PersonalPropertiesTemplateLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PersonalPropertiesTemplate_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PersonalPropertiesTemplate_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PersonalProperties_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PersonalProperties_personalPropertiesDetail', 2, 2, 'MC_PersonalPropertiesDetail', 'MPR_PersonalPropertiesDetail_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PersonalProperties_personalPropertiesLine', 2, 2, 'MC_PersonalPropertiesLine', 'MPR_PersonalPropertiesLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PersonalProperties_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PersonalProperties_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PortalSetting_authorizable', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PortalSetting_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PortalSetting_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPrtModelLine_parent', 1, 1, 'MC_ContractPrtModel', 'MPR_ContractPrtModel_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPrtModelLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPrtModelLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPrtModelLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPrtModel_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPrtModel_contractPrtModelLine', 2, 2, 'MC_ContractPrtModelLine', 'MPR_ContractPrtModelLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPrtModel_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPrtModel_modelType', 1, 1, 'MC_PrtModelType', 'MPR_PrtModelType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPrtModel_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPrtModel_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractPrtModel_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PrtModelSettingLine_parent', 1, 1, 'MC_PrtModelSetting', 'MPR_PrtModelSetting_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PrtModelSettingLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PrtModelSettingLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PrtModelSetting_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PrtModelSetting_prtModelSettingLine', 2, 2, 'MC_PrtModelSettingLine', 'MPR_PrtModelSettingLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PrtModelSetting_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PrtModelSetting_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PrtModelType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PrtModelType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ScheduleJob_user', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ScheduleJob_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ScheduleJob_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DesignPhase_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DesignPhase_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DesignProfess_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DesignProfess_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PositionCategory_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PositionCategory_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Taxs_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Taxs_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SystemParametersDetailLine_parent', 1, 1, 'MC_SystemParameters', 'MPR_SystemParameters_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SystemParametersDetailLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SystemParametersDetailLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SystemParametersLine_parent', 1, 1, 'MC_SystemParameters', 'MPR_SystemParameters_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SystemParametersLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SystemParametersLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SystemParametersLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SystemParameters_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SystemParameters_systemParametersDetailLine', 2, 2, 'MC_SystemParametersDetailLine', 'MPR_SystemParametersDetailLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SystemParameters_systemParametersLine', 2, 2, 'MC_SystemParametersLine', 'MPR_SystemParametersLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SystemParameters_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SystemParameters_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SQLExecuteModel_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SQLExecuteModel_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MessageParamLine_parent', 1, 1, 'MC_MessageParam', 'MPR_MessageParam_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MessageParamLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MessageParamLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MessageParam_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MessageParam_messageParamLine', 2, 2, 'MC_MessageParamLine', 'MPR_MessageParamLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MessageParam_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MessageParam_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_UpdateOnline_admin', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_UpdateOnline_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_UpdateOnline_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WechatGroupLine_parent', 1, 1, 'MC_WechatSetting', 'MPR_WechatSetting_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WechatGroupLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WechatGroupLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WechatSetting_admin', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WechatSetting_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WechatSetting_wechatGroupLine', 2, 2, 'MC_WechatGroupLine', 'MPR_WechatGroupLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WechatSetting_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WechatSetting_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WxOpenSetting_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WxOpenSetting_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WxOpenUser_user', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WxOpenUser_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WxOpenUser_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SecurityPolicy_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SecurityPolicy_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_User_securityPolicyVO', 1, 1, 'MC_SecurityPolicy', 'MPR_SecurityPolicy_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_User_staff', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_User_userCompany', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_User_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_User_company', 1, 1, 'MC_Company', 'MPR_Company_name');
-- the sets jobs set or read, multi-choice relations on their link tables
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PortalSetting_broadMenus', 'broadMenus', 'broadMenus', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_PortalSetting_broadMenus', 'MC_PortalSetting');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PortalSetting_broadMenus', 1, 2, 'MC_MENU', 'MPR_Menu_name');
-- plain properties (a column, no relation) typed as their mapping gives them: string the String type with its column's length
-- (BfpDomain.checkProperty holds a value to it), integer, short and long Integer, big_decimal, double and float Decimal with
-- the column's length and scale, boolean the shared Boolean type; the Excel import sets a cell only on a property with a data type
-- (DataTransferDomain.copy)
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Boolean' WHERE FOID IN (
'MPR_Company_group', 'MPR_Company_leaf', 'MPR_Company_outcomp', 'MPR_Company_virtual', 'MPR_ContractPrtModelLine_filing',
'MPR_ContractPrtModelLine_upload', 'MPR_ContractPrtModel_defaultView', 'MPR_DepartmentPosition_master', 'MPR_Department_leaf',
'MPR_Department_virtual', 'MPR_Employee_msgable', 'MPR_Employee_pushMsg', 'MPR_Employee_pushNews', 'MPR_Employee_pushNotice',
'MPR_Employee_pushWorkFlower', 'MPR_Employee_pushable', 'MPR_Employee_weave', 'MPR_ExpressionVariable_inner',
'MPR_ExpressionVariable_outer', 'MPR_FirmPosition_attendance', 'MPR_FirmPosition_leaf', 'MPR_FirmPosition_manager',
'MPR_FirmPosition_pay', 'MPR_FirmPosition_performance', 'MPR_FirmPosition_virtual', 'MPR_LogConfig_business',
'MPR_LogConfig_loginout', 'MPR_LogData_normalLogout', 'MPR_MClassPermission_only', 'MPR_MailAttachment_filing',
'MPR_MailAttachment_upload', 'MPR_Mail_haveAttachment', 'MPR_Mail_readed', 'MPR_Menu_authoriable', 'MPR_Menu_leaf',
'MPR_Menu_showPicOnly', 'MPR_Menu_visible', 'MPR_MessageAttach_filing', 'MPR_MessageAttach_upload',
'MPR_MessageParamLine_paramValue', 'MPR_MessageParticipator_handle', 'MPR_MessageParticipator_readable',
'MPR_MessageParticipator_top', 'MPR_Message_publish', 'MPR_OrgUnitPostmanagementLine_attendance',
'MPR_OrgUnitPostmanagementLine_leaf', 'MPR_OrgUnitPostmanagementLine_manager', 'MPR_OrgUnitPostmanagementLine_pay',
'MPR_OrgUnitPostmanagementLine_performance', 'MPR_OrgUnitPostmanagementLine_virtual', 'MPR_OrgUnit_leaf', 'MPR_OrgUnit_virtual',
'MPR_PersonalPropertiesLine_filing', 'MPR_PersonalPropertiesLine_upload', 'MPR_PersonalPropertiesTemplateLine_filing',
'MPR_PersonalPropertiesTemplateLine_upload', 'MPR_PrtModelType_leaf', 'MPR_RoleType_leaf', 'MPR_Role_admin',
'MPR_Role_portalRole', 'MPR_SecurityPolicy_changePassWord', 'MPR_SecurityPolicy_complex', 'MPR_StaffLine_filing',
'MPR_StaffLine_upload', 'MPR_Staff_msgable', 'MPR_Staff_pushMsg', 'MPR_Staff_pushNews', 'MPR_Staff_pushNotice',
'MPR_Staff_pushWorkFlower', 'MPR_Staff_pushable', 'MPR_SystemParametersLine_filing', 'MPR_SystemParametersLine_upload',
'MPR_UIDesign_share', 'MPR_UpdateOnline_auto', 'MPR_UpdateOnline_email', 'MPR_UpdateOnline_instant', 'MPR_UpdateOnline_sms',
'MPR_User_admin', 'MPR_User_forbid', 'MPR_User_portalUser', 'MPR_User_updatePassword', 'MPR_WechatSetting_email',
'MPR_WechatSetting_enable', 'MPR_WechatSetting_instant', 'MPR_WechatSetting_sms', 'MPR_WxOpenSetting_enable');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Decimal', FLENGTH = 28, FSCALE = 10 WHERE FOID IN (
'MPR_Employee_balance', 'MPR_Employee_discountRateYear', 'MPR_Employee_height', 'MPR_Employee_salary',
'MPR_Employee_totalOvertimeCount', 'MPR_Employee_totalPrice', 'MPR_Employee_totalRestCount', 'MPR_Employee_weight',
'MPR_FamilyMember_usedQty', 'MPR_OrgUnitPostmanagementLine_usedQty', 'MPR_OtherInformation_usedQty',
'MPR_PartTimeInformation_partTimeSalary', 'MPR_PartTimeInformation_usedQty', 'MPR_Taxs_incomeRates',
'MPR_TeachExperience_usedQty', 'MPR_WorkExperience_salary', 'MPR_WorkExperience_usedQty');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Integer' WHERE FOID IN (
'MPR_CommonQueryAuthorizeLine_index', 'MPR_CommonQueryAuthorizeLine_status', 'MPR_CommonQueryAuthorize_status',
'MPR_Company_status', 'MPR_Company_type', 'MPR_ContractPrtModelLine_fileSize', 'MPR_ContractPrtModelLine_index',
'MPR_ContractPrtModelLine_status', 'MPR_ContractPrtModelLine_voucherCode', 'MPR_ContractPrtModel_status',
'MPR_ContractPrtModel_vocherSource', 'MPR_DepartmentPosition_index', 'MPR_DepartmentPosition_status', 'MPR_Department_status',
'MPR_Department_type', 'MPR_DesignPhase_status', 'MPR_DesignProfess_status', 'MPR_Employee_age', 'MPR_Employee_bloodType',
'MPR_Employee_clothesCount', 'MPR_Employee_education', 'MPR_Employee_hoseholdProperty', 'MPR_Employee_housingProperty',
'MPR_Employee_maryState', 'MPR_Employee_nationality', 'MPR_Employee_politicsState', 'MPR_Employee_positionState',
'MPR_Employee_postalcode', 'MPR_Employee_quit', 'MPR_Employee_relationSelf', 'MPR_Employee_sex', 'MPR_Employee_staffEdit',
'MPR_Employee_status', 'MPR_Employee_workersType', 'MPR_ExpressionVariable_status', 'MPR_FamilyMember_age',
'MPR_FamilyMember_index', 'MPR_FamilyMember_relationSelf', 'MPR_FamilyMember_status', 'MPR_FirmPosition_endPay',
'MPR_FirmPosition_startPay', 'MPR_FirmPosition_status', 'MPR_FirmPosition_type', 'MPR_LogConfig_status', 'MPR_LogData_logType',
'MPR_LogData_status', 'MPR_MActivityPermission_index', 'MPR_MActivityPermission_status', 'MPR_MClassPermission_index',
'MPR_MClassPermission_status', 'MPR_MailAttachment_fileSize', 'MPR_MailAttachment_index', 'MPR_MailAttachment_size',
'MPR_MailAttachment_status', 'MPR_MailAttachment_voucherCode', 'MPR_Mail_mailStatus', 'MPR_Mail_mailType', 'MPR_Mail_size',
'MPR_Mail_status', 'MPR_Menu_menuTypeCon', 'MPR_Menu_order', 'MPR_Menu_status', 'MPR_Menu_target', 'MPR_MessageAttach_fileSize',
'MPR_MessageAttach_index', 'MPR_MessageAttach_status', 'MPR_MessageAttach_voucherCode', 'MPR_MessageParamLine_index',
'MPR_MessageParamLine_status', 'MPR_MessageParam_status', 'MPR_MessageParticipator_index', 'MPR_MessageParticipator_status',
'MPR_Message_alertType', 'MPR_Message_status', 'MPR_OrgUnitPostmanagementLine_endPay', 'MPR_OrgUnitPostmanagementLine_index',
'MPR_OrgUnitPostmanagementLine_startPay', 'MPR_OrgUnitPostmanagementLine_status', 'MPR_OrgUnitPostmanagementLine_type',
'MPR_OrgUnitPostmanagement_status', 'MPR_OrgUnitPostmanagement_versionNum', 'MPR_OrgUnitPostmanagement_vocherSource',
'MPR_OrgUnit_status', 'MPR_OrgUnit_type', 'MPR_OtherInformation_index', 'MPR_OtherInformation_status',
'MPR_PartTimeInformation_index', 'MPR_PartTimeInformation_status', 'MPR_PermissionAuthorize_status',
'MPR_PermissionAuthorize_type', 'MPR_PersonalPropertiesDetail_index', 'MPR_PersonalPropertiesDetail_status',
'MPR_PersonalPropertiesLine_fileSize', 'MPR_PersonalPropertiesLine_index', 'MPR_PersonalPropertiesLine_status',
'MPR_PersonalPropertiesLine_voucherCode', 'MPR_PersonalPropertiesTemplateDetail_index',
'MPR_PersonalPropertiesTemplateDetail_status', 'MPR_PersonalPropertiesTemplateLine_fileSize',
'MPR_PersonalPropertiesTemplateLine_index', 'MPR_PersonalPropertiesTemplateLine_status',
'MPR_PersonalPropertiesTemplateLine_voucherCode', 'MPR_PersonalPropertiesTemplate_status', 'MPR_PersonalProperties_status',
'MPR_PortalSetting_status', 'MPR_PositionCat_status', 'MPR_PositionCategory_positionType', 'MPR_PositionCategory_status',
'MPR_Position_status', 'MPR_PrtModelSettingLine_dataType', 'MPR_PrtModelSettingLine_index', 'MPR_PrtModelSettingLine_scale',
'MPR_PrtModelSettingLine_status', 'MPR_PrtModelSetting_status', 'MPR_PrtModelType_status', 'MPR_RoleType_status',
'MPR_Role_status', 'MPR_SQLExecuteModel_status', 'MPR_ScheduleJob_retryTimes', 'MPR_ScheduleJob_status', 'MPR_ScheduleJob_type',
'MPR_SecurityPolicy_maxLength', 'MPR_SecurityPolicy_minLength', 'MPR_SecurityPolicy_passwordLevel', 'MPR_SecurityPolicy_period',
'MPR_SecurityPolicy_status', 'MPR_SecurityPolicy_timeUnit', 'MPR_StaffLine_fileSize', 'MPR_StaffLine_index',
'MPR_StaffLine_status', 'MPR_StaffLine_voucherCode', 'MPR_Staff_positionState', 'MPR_Staff_quit', 'MPR_Staff_sex',
'MPR_Staff_status', 'MPR_SystemParametersDetailLine_index', 'MPR_SystemParametersDetailLine_status',
'MPR_SystemParametersLine_fileSize', 'MPR_SystemParametersLine_index', 'MPR_SystemParametersLine_status',
'MPR_SystemParametersLine_voucherCode', 'MPR_SystemParameters_status', 'MPR_Taxs_status', 'MPR_TeachExperience_degree',
'MPR_TeachExperience_education', 'MPR_TeachExperience_index', 'MPR_TeachExperience_status', 'MPR_UIDesign_index',
'MPR_UIDesign_status', 'MPR_UpdateOnline_status', 'MPR_User_locale', 'MPR_User_status', 'MPR_User_type',
'MPR_WechatGroupLine_index', 'MPR_WechatGroupLine_status', 'MPR_WechatSetting_status', 'MPR_WorkAuthorizeDept_index',
'MPR_WorkAuthorizeDept_status', 'MPR_WorkAuthorizeLine_index', 'MPR_WorkAuthorizeLine_status', 'MPR_WorkAuthorize_status',
'MPR_WorkContract_index', 'MPR_WorkContract_status', 'MPR_WorkExperience_index', 'MPR_WorkExperience_status',
'MPR_WxOpenSetting_status', 'MPR_WxOpenUser_status');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_String', FLENGTH = 2000 WHERE FOID IN (
'MPR_CommonQueryAuthorizeLine_menuOid', 'MPR_CommonQueryAuthorizeLine_queryAuthorize', 'MPR_CommonQueryAuthorize_ableMetaValue',
'MPR_CommonQueryAuthorize_ableOid', 'MPR_Company_address', 'MPR_Company_adminPassword', 'MPR_Company_admincode',
'MPR_Company_code', 'MPR_Company_englishName', 'MPR_Company_name', 'MPR_Company_remark', 'MPR_Company_remark1',
'MPR_Company_struId', 'MPR_Company_tempCode', 'MPR_Company_viewCode', 'MPR_ContractPrtModelLine_activitycode',
'MPR_ContractPrtModelLine_auditMan', 'MPR_ContractPrtModelLine_auditOrg', 'MPR_ContractPrtModelLine_directory',
'MPR_ContractPrtModelLine_documentCode', 'MPR_ContractPrtModelLine_documentGrade', 'MPR_ContractPrtModelLine_documentType',
'MPR_ContractPrtModelLine_editOrg', 'MPR_ContractPrtModelLine_fileExt', 'MPR_ContractPrtModelLine_fileName',
'MPR_ContractPrtModelLine_ftp', 'MPR_ContractPrtModelLine_gestorName', 'MPR_ContractPrtModelLine_md5',
'MPR_ContractPrtModelLine_realName', 'MPR_ContractPrtModelLine_relClassCode', 'MPR_ContractPrtModelLine_relOid',
'MPR_ContractPrtModelLine_remark', 'MPR_ContractPrtModelLine_source', 'MPR_ContractPrtModelLine_srcDoc',
'MPR_ContractPrtModelLine_stockTime', 'MPR_ContractPrtModelLine_tabName', 'MPR_ContractPrtModel_code',
'MPR_ContractPrtModel_englishName', 'MPR_ContractPrtModel_handler', 'MPR_ContractPrtModel_modelName',
'MPR_ContractPrtModel_name', 'MPR_ContractPrtModel_remark', 'MPR_ContractPrtModel_srcMActivityOid',
'MPR_ContractPrtModel_srcMClassOid', 'MPR_ContractPrtModel_srcVoucherID', 'MPR_ContractPrtModel_srcVoucherOid',
'MPR_ContractPrtModel_virtualMain', 'MPR_ContractPrtModel_voucherID', 'MPR_Department_code', 'MPR_Department_englishName',
'MPR_Department_functionExplain', 'MPR_Department_name', 'MPR_Department_remark', 'MPR_Department_remark1',
'MPR_Department_struId', 'MPR_Department_tempCode', 'MPR_Department_viewCode', 'MPR_DesignPhase_code',
'MPR_DesignPhase_englishName', 'MPR_DesignPhase_name', 'MPR_DesignPhase_remark', 'MPR_DesignProfess_code',
'MPR_DesignProfess_englishName', 'MPR_DesignProfess_name', 'MPR_DesignProfess_remark', 'MPR_Employee_adress',
'MPR_Employee_applyVoucherID_applyDate', 'MPR_Employee_applyVoucherID_applyMan', 'MPR_Employee_applyVoucherID_gestor',
'MPR_Employee_applyVoucherID_oid', 'MPR_Employee_applyVoucherID_positiveType', 'MPR_Employee_applyVoucherID_remark',
'MPR_Employee_applyVoucherID_voucherDate', 'MPR_Employee_applyVoucherID_voucherID', 'MPR_Employee_bankCardNumber',
'MPR_Employee_belongBank', 'MPR_Employee_cellphone', 'MPR_Employee_code', 'MPR_Employee_educationBg', 'MPR_Employee_email',
'MPR_Employee_employeeOfficialCheck_assessResult', 'MPR_Employee_employeeOfficialCheck_checkDepart',
'MPR_Employee_employeeOfficialCheck_checkPerson', 'MPR_Employee_employeeOfficialCheck_checkPosition',
'MPR_Employee_employeeOfficialCheck_regularDate', 'MPR_Employee_employeeOfficialCheck_remark',
'MPR_Employee_employeeOfficialCheck_voucherDate', 'MPR_Employee_enApply_applyDate', 'MPR_Employee_enApply_gestor',
'MPR_Employee_enApply_laborContract', 'MPR_Employee_enApply_officeType', 'MPR_Employee_enApply_oid',
'MPR_Employee_enApply_payLevel', 'MPR_Employee_enApply_periodMoney', 'MPR_Employee_enApply_periodMoth',
'MPR_Employee_enApply_periodStand', 'MPR_Employee_enApply_remark', 'MPR_Employee_enApply_voucherDate',
'MPR_Employee_enApply_voucherID', 'MPR_Employee_enApply_welfareSit', 'MPR_Employee_englishName',
'MPR_Employee_entrantNumber_bank', 'MPR_Employee_entrantNumber_bankId', 'MPR_Employee_entrantNumber_entryDate',
'MPR_Employee_entrantNumber_gestor', 'MPR_Employee_entrantNumber_laborContractDate', 'MPR_Employee_entrantNumber_positiveDate',
'MPR_Employee_entrantNumber_remark', 'MPR_Employee_entrantNumber_voucherDate', 'MPR_Employee_familyPhone',
'MPR_Employee_firmphone', 'MPR_Employee_guarantRecords', 'MPR_Employee_handler', 'MPR_Employee_hkPlace',
'MPR_Employee_homephone', 'MPR_Employee_identityCard', 'MPR_Employee_imNumber', 'MPR_Employee_labourContract',
'MPR_Employee_leaveReason', 'MPR_Employee_major', 'MPR_Employee_name', 'MPR_Employee_nativePlace', 'MPR_Employee_outID',
'MPR_Employee_passportNumber', 'MPR_Employee_payLevel_professionalLevelMnt', 'MPR_Employee_payLevel_salaryLevel',
'MPR_Employee_payLevel_salaryTotal', 'MPR_Employee_photo', 'MPR_Employee_physicalExamin', 'MPR_Employee_picture',
'MPR_Employee_postCard', 'MPR_Employee_postChange', 'MPR_Employee_postion', 'MPR_Employee_presentAddres',
'MPR_Employee_professQual', 'MPR_Employee_pushTag', 'MPR_Employee_remark', 'MPR_Employee_rewardsPs', 'MPR_Employee_school',
'MPR_Employee_signature', 'MPR_Employee_socialRelation', 'MPR_Employee_socialSecurity', 'MPR_Employee_trainRecords',
'MPR_Employee_urgencyLinkMan', 'MPR_Employee_urgencyLinkPhone', 'MPR_Employee_wechatNumber', 'MPR_Employee_workBrief',
'MPR_ExpressionVariable_code', 'MPR_ExpressionVariable_englishName', 'MPR_ExpressionVariable_menuCon',
'MPR_ExpressionVariable_name', 'MPR_ExpressionVariable_param', 'MPR_ExpressionVariable_remark', 'MPR_ExpressionVariable_service',
'MPR_FamilyMember_linkManner', 'MPR_FamilyMember_name', 'MPR_FamilyMember_postPosition', 'MPR_FamilyMember_remark',
'MPR_FamilyMember_srcVoucherLineOid', 'MPR_FamilyMember_workUnit', 'MPR_FirmPosition_code', 'MPR_FirmPosition_education',
'MPR_FirmPosition_englishName', 'MPR_FirmPosition_fullName', 'MPR_FirmPosition_majar', 'MPR_FirmPosition_name',
'MPR_FirmPosition_postDuty', 'MPR_FirmPosition_remark', 'MPR_FirmPosition_remark1', 'MPR_FirmPosition_struId',
'MPR_FirmPosition_tempCode', 'MPR_FirmPosition_viewCode', 'MPR_FirmPosition_workExperience', 'MPR_LogData_hostName',
'MPR_LogData_ipAddress', 'MPR_LogData_method', 'MPR_LogData_remark', 'MPR_LogData_voucherOid', 'MPR_MActivityPermission_menuOid',
'MPR_MailAttachment_activitycode', 'MPR_MailAttachment_auditMan', 'MPR_MailAttachment_auditOrg', 'MPR_MailAttachment_directory',
'MPR_MailAttachment_documentCode', 'MPR_MailAttachment_documentGrade', 'MPR_MailAttachment_documentType',
'MPR_MailAttachment_editOrg', 'MPR_MailAttachment_fileExt', 'MPR_MailAttachment_fileName', 'MPR_MailAttachment_ftp',
'MPR_MailAttachment_gestorName', 'MPR_MailAttachment_md5', 'MPR_MailAttachment_realName', 'MPR_MailAttachment_relClassCode',
'MPR_MailAttachment_relOid', 'MPR_MailAttachment_remark', 'MPR_MailAttachment_source', 'MPR_MailAttachment_srcDoc',
'MPR_MailAttachment_stockTime', 'MPR_MailAttachment_tabName', 'MPR_Mail_code', 'MPR_Mail_copyReceiver', 'MPR_Mail_englishName',
'MPR_Mail_fromUser', 'MPR_Mail_mailAccount', 'MPR_Mail_name', 'MPR_Mail_receiver', 'MPR_Mail_receiverOid', 'MPR_Mail_remark',
'MPR_Mail_subject', 'MPR_Menu_code', 'MPR_Menu_englishName', 'MPR_Menu_icon', 'MPR_Menu_moduleCon', 'MPR_Menu_name',
'MPR_Menu_remark', 'MPR_Menu_struId', 'MPR_Menu_tip', 'MPR_MessageAttach_activitycode', 'MPR_MessageAttach_auditMan',
'MPR_MessageAttach_auditOrg', 'MPR_MessageAttach_directory', 'MPR_MessageAttach_documentCode', 'MPR_MessageAttach_documentGrade',
'MPR_MessageAttach_documentType', 'MPR_MessageAttach_editOrg', 'MPR_MessageAttach_fileExt', 'MPR_MessageAttach_fileName',
'MPR_MessageAttach_ftp', 'MPR_MessageAttach_gestorName', 'MPR_MessageAttach_md5', 'MPR_MessageAttach_realName',
'MPR_MessageAttach_relClassCode', 'MPR_MessageAttach_relOid', 'MPR_MessageAttach_remark', 'MPR_MessageAttach_source',
'MPR_MessageAttach_srcDoc', 'MPR_MessageAttach_stockTime', 'MPR_MessageAttach_tabName', 'MPR_MessageParamLine_paramCode',
'MPR_MessageParamLine_paramName', 'MPR_MessageParticipator_entityMetaValue', 'MPR_MessageParticipator_entityOid',
'MPR_Message_messageType', 'MPR_Message_senderOid', 'MPR_Message_srcOid', 'MPR_Message_subject',
'MPR_OrgUnitPostmanagementLine_code', 'MPR_OrgUnitPostmanagementLine_departOID', 'MPR_OrgUnitPostmanagementLine_education',
'MPR_OrgUnitPostmanagementLine_firmPosition', 'MPR_OrgUnitPostmanagementLine_fullName', 'MPR_OrgUnitPostmanagementLine_majar',
'MPR_OrgUnitPostmanagementLine_name', 'MPR_OrgUnitPostmanagementLine_postDuty', 'MPR_OrgUnitPostmanagementLine_remark',
'MPR_OrgUnitPostmanagementLine_remark1', 'MPR_OrgUnitPostmanagementLine_srcVoucherLineOid',
'MPR_OrgUnitPostmanagementLine_struId', 'MPR_OrgUnitPostmanagementLine_tempCode', 'MPR_OrgUnitPostmanagementLine_viewCode',
'MPR_OrgUnitPostmanagementLine_workExperience', 'MPR_OrgUnitPostmanagement_handler', 'MPR_OrgUnitPostmanagement_remark',
'MPR_OrgUnitPostmanagement_srcMActivityOid', 'MPR_OrgUnitPostmanagement_srcMClassOid', 'MPR_OrgUnitPostmanagement_srcVoucherID',
'MPR_OrgUnitPostmanagement_srcVoucherOid', 'MPR_OrgUnitPostmanagement_version', 'MPR_OrgUnitPostmanagement_voucherID',
'MPR_OrgUnit_code', 'MPR_OrgUnit_englishName', 'MPR_OrgUnit_name', 'MPR_OrgUnit_remark', 'MPR_OrgUnit_remark1',
'MPR_OrgUnit_struId', 'MPR_OrgUnit_tempCode', 'MPR_OrgUnit_viewCode', 'MPR_OtherInformation_remark',
'MPR_OtherInformation_srcVoucherLineOid', 'MPR_PartTimeInformation_redployOid', 'MPR_PartTimeInformation_remark',
'MPR_PartTimeInformation_srcVoucherLineOid', 'MPR_PersonalPropertiesDetail_propertyCode',
'MPR_PersonalPropertiesDetail_propertyName', 'MPR_PersonalPropertiesDetail_propertyValue', 'MPR_PersonalPropertiesDetail_remark',
'MPR_PersonalPropertiesLine_activitycode', 'MPR_PersonalPropertiesLine_auditMan', 'MPR_PersonalPropertiesLine_auditOrg',
'MPR_PersonalPropertiesLine_directory', 'MPR_PersonalPropertiesLine_documentCode', 'MPR_PersonalPropertiesLine_documentGrade',
'MPR_PersonalPropertiesLine_documentType', 'MPR_PersonalPropertiesLine_editOrg', 'MPR_PersonalPropertiesLine_fileExt',
'MPR_PersonalPropertiesLine_fileName', 'MPR_PersonalPropertiesLine_ftp', 'MPR_PersonalPropertiesLine_gestorName',
'MPR_PersonalPropertiesLine_md5', 'MPR_PersonalPropertiesLine_realName', 'MPR_PersonalPropertiesLine_relClassCode',
'MPR_PersonalPropertiesLine_relOid', 'MPR_PersonalPropertiesLine_remark', 'MPR_PersonalPropertiesLine_source',
'MPR_PersonalPropertiesLine_srcDoc', 'MPR_PersonalPropertiesLine_stockTime', 'MPR_PersonalPropertiesLine_tabName',
'MPR_PersonalPropertiesTemplateDetail_propertyCode', 'MPR_PersonalPropertiesTemplateDetail_propertyName',
'MPR_PersonalPropertiesTemplateDetail_propertyValue', 'MPR_PersonalPropertiesTemplateDetail_remark',
'MPR_PersonalPropertiesTemplateLine_activitycode', 'MPR_PersonalPropertiesTemplateLine_auditMan',
'MPR_PersonalPropertiesTemplateLine_auditOrg', 'MPR_PersonalPropertiesTemplateLine_directory',
'MPR_PersonalPropertiesTemplateLine_documentCode', 'MPR_PersonalPropertiesTemplateLine_documentGrade',
'MPR_PersonalPropertiesTemplateLine_documentType', 'MPR_PersonalPropertiesTemplateLine_editOrg',
'MPR_PersonalPropertiesTemplateLine_fileExt', 'MPR_PersonalPropertiesTemplateLine_fileName',
'MPR_PersonalPropertiesTemplateLine_ftp', 'MPR_PersonalPropertiesTemplateLine_gestorName',
'MPR_PersonalPropertiesTemplateLine_md5', 'MPR_PersonalPropertiesTemplateLine_realName',
'MPR_PersonalPropertiesTemplateLine_relClassCode', 'MPR_PersonalPropertiesTemplateLine_relOid',
'MPR_PersonalPropertiesTemplateLine_remark', 'MPR_PersonalPropertiesTemplateLine_source',
'MPR_PersonalPropertiesTemplateLine_srcDoc', 'MPR_PersonalPropertiesTemplateLine_stockTime',
'MPR_PersonalPropertiesTemplateLine_tabName', 'MPR_PersonalPropertiesTemplate_code', 'MPR_PersonalPropertiesTemplate_name',
'MPR_PersonalPropertiesTemplate_remark', 'MPR_PersonalProperties_code', 'MPR_PersonalProperties_name',
'MPR_PersonalProperties_remark', 'MPR_PortalSetting_ableMetaValue', 'MPR_PortalSetting_ableOid', 'MPR_PortalSetting_setting',
'MPR_PortalSetting_taskTab', 'MPR_PositionCat_code', 'MPR_PositionCat_englishName', 'MPR_PositionCat_name',
'MPR_PositionCat_remark', 'MPR_PositionCategory_code', 'MPR_PositionCategory_englishName', 'MPR_PositionCategory_name',
'MPR_PositionCategory_remark', 'MPR_Position_code', 'MPR_Position_englishName', 'MPR_Position_name', 'MPR_Position_remark',
'MPR_PrtModelSettingLine_defaultValue', 'MPR_PrtModelSettingLine_format', 'MPR_PrtModelSettingLine_name',
'MPR_PrtModelSetting_printType', 'MPR_PrtModelType_code', 'MPR_PrtModelType_englishName', 'MPR_PrtModelType_name',
'MPR_PrtModelType_remark', 'MPR_PrtModelType_struId', 'MPR_RoleType_code', 'MPR_RoleType_englishName', 'MPR_RoleType_name',
'MPR_RoleType_remark', 'MPR_RoleType_struId', 'MPR_Role_code', 'MPR_Role_englishName', 'MPR_Role_name', 'MPR_Role_remark',
'MPR_SQLExecuteModel_code', 'MPR_SQLExecuteModel_englishName', 'MPR_SQLExecuteModel_name', 'MPR_SQLExecuteModel_remark',
'MPR_ScheduleJob_code', 'MPR_ScheduleJob_englishName', 'MPR_ScheduleJob_executeTime', 'MPR_ScheduleJob_name',
'MPR_ScheduleJob_remark', 'MPR_SecurityPolicy_code', 'MPR_SecurityPolicy_englishName', 'MPR_SecurityPolicy_name',
'MPR_SecurityPolicy_remark', 'MPR_StaffLine_activitycode', 'MPR_StaffLine_auditMan', 'MPR_StaffLine_auditOrg',
'MPR_StaffLine_directory', 'MPR_StaffLine_documentCode', 'MPR_StaffLine_documentGrade', 'MPR_StaffLine_documentType',
'MPR_StaffLine_editOrg', 'MPR_StaffLine_fileExt', 'MPR_StaffLine_fileName', 'MPR_StaffLine_ftp', 'MPR_StaffLine_gestorName',
'MPR_StaffLine_md5', 'MPR_StaffLine_realName');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_String', FLENGTH = 2000 WHERE FOID IN (
'MPR_StaffLine_relClassCode', 'MPR_StaffLine_relOid', 'MPR_StaffLine_remark', 'MPR_StaffLine_source', 'MPR_StaffLine_srcDoc',
'MPR_StaffLine_stockTime', 'MPR_StaffLine_tabName', 'MPR_Staff_cellphone', 'MPR_Staff_code', 'MPR_Staff_email',
'MPR_Staff_englishName', 'MPR_Staff_firmphone', 'MPR_Staff_name', 'MPR_Staff_outID', 'MPR_Staff_photo', 'MPR_Staff_picture',
'MPR_Staff_pushTag', 'MPR_Staff_remark', 'MPR_Staff_signature', 'MPR_SystemParametersDetailLine_key',
'MPR_SystemParametersDetailLine_paramType', 'MPR_SystemParametersDetailLine_remark', 'MPR_SystemParametersDetailLine_value',
'MPR_SystemParametersLine_activitycode', 'MPR_SystemParametersLine_auditMan', 'MPR_SystemParametersLine_auditOrg',
'MPR_SystemParametersLine_directory', 'MPR_SystemParametersLine_documentCode', 'MPR_SystemParametersLine_documentGrade',
'MPR_SystemParametersLine_documentType', 'MPR_SystemParametersLine_editOrg', 'MPR_SystemParametersLine_fileExt',
'MPR_SystemParametersLine_fileName', 'MPR_SystemParametersLine_ftp', 'MPR_SystemParametersLine_gestorName',
'MPR_SystemParametersLine_md5', 'MPR_SystemParametersLine_realName', 'MPR_SystemParametersLine_relClassCode',
'MPR_SystemParametersLine_relOid', 'MPR_SystemParametersLine_remark', 'MPR_SystemParametersLine_source',
'MPR_SystemParametersLine_srcDoc', 'MPR_SystemParametersLine_stockTime', 'MPR_SystemParametersLine_tabName',
'MPR_SystemParameters_code', 'MPR_SystemParameters_flash', 'MPR_SystemParameters_loginBG', 'MPR_SystemParameters_logo',
'MPR_SystemParameters_logo1', 'MPR_SystemParameters_name', 'MPR_SystemParameters_remark', 'MPR_Taxs_code',
'MPR_Taxs_englishName', 'MPR_Taxs_name', 'MPR_Taxs_remark', 'MPR_TeachExperience_majorName', 'MPR_TeachExperience_remark',
'MPR_TeachExperience_schoolName', 'MPR_TeachExperience_srcVoucherLineOid', 'MPR_UIDesign_menuOid', 'MPR_UIDesign_name',
'MPR_UIDesign_remark', 'MPR_UIDesign_result', 'MPR_UpdateOnline_serverName', 'MPR_User_code', 'MPR_User_commonQeurys',
'MPR_User_domainName', 'MPR_User_email', 'MPR_User_englishName', 'MPR_User_mobilephone', 'MPR_User_name', 'MPR_User_password',
'MPR_User_remark', 'MPR_User_staffName', 'MPR_User_staffNumber', 'MPR_User_validCode', 'MPR_WechatGroupLine_groupName',
'MPR_WechatSetting_nickName', 'MPR_WechatSetting_prefix', 'MPR_WechatSetting_robot', 'MPR_WechatSetting_uin',
'MPR_WorkAuthorize_remark', 'MPR_WorkExperience_certifier', 'MPR_WorkExperience_leaveReason', 'MPR_WorkExperience_linkManner',
'MPR_WorkExperience_postPosition', 'MPR_WorkExperience_srcVoucherLineOid', 'MPR_WorkExperience_workUnit',
'MPR_WxOpenSetting_prefix', 'MPR_WxOpenUser_appid', 'MPR_WxOpenUser_openid');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_String', FLENGTH = 4000 WHERE FOID IN (
'MPR_FirmPosition_directLeaderAll');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_String', FLENGTH = 8000 WHERE FOID IN (
'MPR_Company_viewExplain', 'MPR_ContractPrtModelLine_info', 'MPR_ContractPrtModelLine_path', 'MPR_ContractPrtModel_description',
'MPR_ContractPrtModel_expression', 'MPR_Department_viewExplain', 'MPR_ExpressionVariable_expression',
'MPR_ExpressionVariable_url', 'MPR_FirmPosition_postExplain', 'MPR_FirmPosition_viewExplain', 'MPR_LogData_operateData',
'MPR_MClassPermission_expression', 'MPR_MailAttachment_info', 'MPR_MailAttachment_path', 'MPR_Mail_content', 'MPR_Menu_url',
'MPR_MessageAttach_info', 'MPR_MessageAttach_path', 'MPR_Message_content', 'MPR_Message_url',
'MPR_OrgUnitPostmanagementLine_functionExplain', 'MPR_OrgUnitPostmanagementLine_postExplain',
'MPR_OrgUnitPostmanagementLine_viewExplain', 'MPR_OrgUnit_viewExplain', 'MPR_PersonalPropertiesLine_info',
'MPR_PersonalPropertiesLine_path', 'MPR_PersonalPropertiesTemplateLine_info', 'MPR_PersonalPropertiesTemplateLine_path',
'MPR_PrtModelSettingLine_propertyPath', 'MPR_StaffLine_info', 'MPR_StaffLine_path', 'MPR_SystemParametersLine_info',
'MPR_SystemParametersLine_path', 'MPR_UIDesign_uiData', 'MPR_User_info', 'MPR_WxOpenSetting_oauthUrl');
