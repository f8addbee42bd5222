-- Screens of 034_system: UI mains (TMUIMain, code = xwork action), activities (TMActivity, code = action),
-- their actions (TMActivityAction -> global TMAction), default query schemes of the screens' classes
-- (TMQueryScheme/Result/Condition) and the module menu (TMMENU). See README "Metadata rows".

-- CommonQueryAuthorize (org.evlaren.system.commonquery.main.CommonQueryAuthorizeMain, GeneralHdMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CommonQueryAuthorize', 'CommonQueryAuthorize', 'CommonQueryAuthorize', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_CommonQueryAuthorize', 'CommonQueryAuthorize_default', 'CommonQueryAuthorize默认方案', 1, 1, 1, 'MC_CommonQueryAuthorize');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_CommonQueryAuthorize_ableMetaValue', 'MQS_CommonQueryAuthorize', 'MPR_CommonQueryAuthorize_ableMetaValue', 'ableMetaValue', 'ableMetaValue', 1, 120, 1),
('MQR_CommonQueryAuthorize_ableOid', 'MQS_CommonQueryAuthorize', 'MPR_CommonQueryAuthorize_ableOid', 'ableOid', 'ableOid', 1, 120, 2),
('MQR_CommonQueryAuthorize_authorizable', 'MQS_CommonQueryAuthorize', 'MPR_CommonQueryAuthorize_authorizable', 'authorizable', 'authorizable', 1, 120, 3),
('MQR_CommonQueryAuthorize_creator', 'MQS_CommonQueryAuthorize', 'MPR_CommonQueryAuthorize_creator', 'creator', 'creator', 1, 120, 4),
('MQR_CommonQueryAuthorize_company', 'MQS_CommonQueryAuthorize', 'MPR_CommonQueryAuthorize_company', 'company', 'company', 1, 120, 5),
('MQR_CommonQueryAuthorize_status', 'MQS_CommonQueryAuthorize', 'MPR_CommonQueryAuthorize_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_CommonQueryAuthorize', 'CommonQueryAuthorize', 'CommonQueryAuthorize', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_system_commonquery', 'MC_CommonQueryAuthorize', 'MUM_CommonQueryAuthorize', 'MQS_CommonQueryAuthorize');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_CommonQueryAuthorize_create', 1, 0, 1, 1, 'MAC_create', 'MUM_CommonQueryAuthorize'),
('MAA_CommonQueryAuthorize_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_CommonQueryAuthorize'),
('MAA_CommonQueryAuthorize_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_CommonQueryAuthorize'),
('MAA_CommonQueryAuthorize_find', 4, 0, 1, 1, 'MAC_find', 'MUM_CommonQueryAuthorize'),
('MAA_CommonQueryAuthorize_save', 5, 0, 1, 2, 'MAC_save', 'MUM_CommonQueryAuthorize'),
('MAA_CommonQueryAuthorize_createDetail', 6, 0, 1, 3, 'MAC_createDetail', 'MUM_CommonQueryAuthorize'),
('MAA_CommonQueryAuthorize_modifyDetail', 7, 0, 1, 3, 'MAC_modifyDetail', 'MUM_CommonQueryAuthorize'),
('MAA_CommonQueryAuthorize_saveDetail', 8, 0, 1, 3, 'MAC_saveDetail', 'MUM_CommonQueryAuthorize'),
('MAA_CommonQueryAuthorize_removeDetail', 9, 0, 1, 3, 'MAC_removeDetail', 'MUM_CommonQueryAuthorize');

-- CommonQuery (org.evlaren.system.commonquery.main.CommonQueryMain, SimpleProcessMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CommonQuery', 'CommonQuery', 'FirmPosition', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_CommonQuery', 'CommonQuery', 'FirmPosition', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_system_organization', 'MC_FirmPosition', 'MUM_CommonQuery', 'MQS_FirmPosition');

-- ExpressionVariableDefineGuide (org.evlaren.system.expression.main.ExpressionVariableDefineGuideMain, PromptMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ExpressionVariableDefineGuide', 'ExpressionVariableDefineGuide', 'ExpressionVariable', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ExpressionVariable', 'ExpressionVariable_default', 'ExpressionVariable默认方案', 1, 1, 1, 'MC_ExpressionVariable');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ExpressionVariable_code', 'MQS_ExpressionVariable', 'MPR_ExpressionVariable_code', 'code', 'code', 1, 120, 1),
('MQR_ExpressionVariable_name', 'MQS_ExpressionVariable', 'MPR_ExpressionVariable_name', 'name', 'name', 1, 120, 2),
('MQR_ExpressionVariable_expression', 'MQS_ExpressionVariable', 'MPR_ExpressionVariable_expression', 'expression', 'expression', 1, 120, 3),
('MQR_ExpressionVariable_inner', 'MQS_ExpressionVariable', 'MPR_ExpressionVariable_inner', 'inner', 'inner', 1, 120, 4),
('MQR_ExpressionVariable_menuCon', 'MQS_ExpressionVariable', 'MPR_ExpressionVariable_menuCon', 'menuCon', 'menuCon', 1, 120, 5),
('MQR_ExpressionVariable_outer', 'MQS_ExpressionVariable', 'MPR_ExpressionVariable_outer', 'outer', 'outer', 1, 120, 6),
('MQR_ExpressionVariable_param', 'MQS_ExpressionVariable', 'MPR_ExpressionVariable_param', 'param', 'param', 1, 120, 7),
('MQR_ExpressionVariable_remark', 'MQS_ExpressionVariable', 'MPR_ExpressionVariable_remark', 'remark', 'remark', 1, 120, 8),
('MQR_ExpressionVariable_service', 'MQS_ExpressionVariable', 'MPR_ExpressionVariable_service', 'service', 'service', 1, 120, 9),
('MQR_ExpressionVariable_url', 'MQS_ExpressionVariable', 'MPR_ExpressionVariable_url', 'url', 'url', 1, 120, 10),
('MQR_ExpressionVariable_creator', 'MQS_ExpressionVariable', 'MPR_ExpressionVariable_creator', 'creator', 'creator', 1, 120, 11),
('MQR_ExpressionVariable_company', 'MQS_ExpressionVariable', 'MPR_ExpressionVariable_company', 'company', 'company', 1, 120, 12),
('MQR_ExpressionVariable_status', 'MQS_ExpressionVariable', 'MPR_ExpressionVariable_status', 'status', 'status', 1, 120, 13);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ExpressionVariable_code', 'MQS_ExpressionVariable', 'MPR_ExpressionVariable_code', 'code', 'code', 8, 1, 1),
('MQC_ExpressionVariable_name', 'MQS_ExpressionVariable', 'MPR_ExpressionVariable_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_ExpressionVariable_code', 'MPR_ExpressionVariable_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ExpressionVariableDefineGuide', 'ExpressionVariableDefineGuide', 'ExpressionVariable', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_system_expression', 'MC_ExpressionVariable', 'MUM_ExpressionVariableDefineGuide', 'MQS_ExpressionVariable');

-- ExpressionVariable (org.evlaren.system.expression.main.ExpressionVariableMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ExpressionVariable', 'ExpressionVariable', 'ExpressionVariable', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ExpressionVariable', 'ExpressionVariable', 'ExpressionVariable', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_system_expression', 'MC_ExpressionVariable', 'MUM_ExpressionVariable', 'MQS_ExpressionVariable');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ExpressionVariable_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ExpressionVariable'),
('MAA_ExpressionVariable_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ExpressionVariable'),
('MAA_ExpressionVariable_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ExpressionVariable'),
('MAA_ExpressionVariable_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ExpressionVariable'),
('MAA_ExpressionVariable_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ExpressionVariable'),
('MAA_ExpressionVariable_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ExpressionVariable'),
('MAA_ExpressionVariable_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ExpressionVariable');

-- LogConfigMnt (org.evlaren.system.log.main.LogConfigMntMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_LogConfigMnt', 'LogConfigMnt', 'LogConfig', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_LogConfig', 'LogConfig_default', 'LogConfig默认方案', 1, 1, 1, 'MC_LogConfig');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_LogConfig_business', 'MQS_LogConfig', 'MPR_LogConfig_business', 'business', 'business', 1, 120, 1),
('MQR_LogConfig_loginout', 'MQS_LogConfig', 'MPR_LogConfig_loginout', 'loginout', 'loginout', 1, 120, 2),
('MQR_LogConfig_creator', 'MQS_LogConfig', 'MPR_LogConfig_creator', 'creator', 'creator', 1, 120, 3),
('MQR_LogConfig_company', 'MQS_LogConfig', 'MPR_LogConfig_company', 'company', 'company', 1, 120, 4),
('MQR_LogConfig_status', 'MQS_LogConfig', 'MPR_LogConfig_status', 'status', 'status', 1, 120, 5);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_LogConfigMnt', 'LogConfigMnt', 'LogConfig', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_system_log', 'MC_LogConfig', 'MUM_LogConfigMnt', 'MQS_LogConfig');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_LogConfigMnt_create', 1, 0, 1, 1, 'MAC_create', 'MUM_LogConfigMnt'),
('MAA_LogConfigMnt_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_LogConfigMnt'),
('MAA_LogConfigMnt_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_LogConfigMnt'),
('MAA_LogConfigMnt_find', 4, 0, 1, 1, 'MAC_find', 'MUM_LogConfigMnt'),
('MAA_LogConfigMnt_save', 5, 0, 1, 2, 'MAC_save', 'MUM_LogConfigMnt');

-- Mail (org.evlaren.system.mail.main.MailMain, BfpActionSupport)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_Mail', 'Mail', 'Mail', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_Mail', 'Mail', 'Mail', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_system_mail', 'MC_Mail', 'MUM_Mail', 'MQS_Mail');

-- A_Menu (org.evlaren.system.menu.main.A_MenuMain, TreeBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_Menu', 'A_Menu', '菜单', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_Menu', 'Menu_default', '菜单默认方案', 1, 1, 1, 'MC_MENU');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_Menu_code', 'MQS_Menu', 'MPR_Menu_code', 'code', 'code', 1, 120, 1),
('MQR_Menu_name', 'MQS_Menu', 'MPR_Menu_name', 'name', 'name', 1, 120, 2),
('MQR_Menu_activity', 'MQS_Menu', 'MPR_Menu_activity', 'activity', 'activity', 1, 120, 3),
('MQR_Menu_authoriable', 'MQS_Menu', 'MPR_Menu_authoriable', 'authoriable', 'authoriable', 1, 120, 4),
('MQR_Menu_icon', 'MQS_Menu', 'MPR_Menu_icon', 'icon', 'icon', 1, 120, 5),
('MQR_Menu_leaf', 'MQS_Menu', 'MPR_Menu_leaf', 'leaf', 'leaf', 1, 120, 6),
('MQR_Menu_menuTypeCon', 'MQS_Menu', 'MPR_Menu_menuTypeCon', 'menuTypeCon', 'menuTypeCon', 1, 120, 7),
('MQR_Menu_moduleCon', 'MQS_Menu', 'MPR_Menu_moduleCon', 'moduleCon', 'moduleCon', 1, 120, 8),
('MQR_Menu_order', 'MQS_Menu', 'MPR_Menu_order', 'order', 'order', 1, 120, 9),
('MQR_Menu_remark', 'MQS_Menu', 'MPR_Menu_remark', 'remark', 'remark', 1, 120, 10),
('MQR_Menu_showPicOnly', 'MQS_Menu', 'MPR_Menu_showPicOnly', 'showPicOnly', 'showPicOnly', 1, 120, 11),
('MQR_Menu_struId', 'MQS_Menu', 'MPR_Menu_struId', 'struId', 'struId', 1, 120, 12),
('MQR_Menu_target', 'MQS_Menu', 'MPR_Menu_target', 'target', 'target', 1, 120, 13),
('MQR_Menu_tip', 'MQS_Menu', 'MPR_Menu_tip', 'tip', 'tip', 1, 120, 14),
('MQR_Menu_url', 'MQS_Menu', 'MPR_Menu_url', 'url', 'url', 1, 120, 15),
('MQR_Menu_visible', 'MQS_Menu', 'MPR_Menu_visible', 'visible', 'visible', 1, 120, 16),
('MQR_Menu_parent', 'MQS_Menu', 'MPR_Menu_parent', 'parent', 'parent', 1, 120, 17),
('MQR_Menu_creator', 'MQS_Menu', 'MPR_Menu_creator', 'creator', 'creator', 1, 120, 18),
('MQR_Menu_company', 'MQS_Menu', 'MPR_Menu_company', 'company', 'company', 1, 120, 19),
('MQR_Menu_status', 'MQS_Menu', 'MPR_Menu_status', 'status', 'status', 1, 120, 20);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_Menu_code', 'MQS_Menu', 'MPR_Menu_code', 'code', 'code', 8, 1, 1),
('MQC_Menu_name', 'MQS_Menu', 'MPR_Menu_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_Menu', 'A_Menu', '菜单', 1, 0, 0, 1, 1, 0, 'MK_SYSTEM', 'MC_MENU', 'MUM_A_Menu', 'MQS_Menu');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_Menu_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_Menu'),
('MAA_A_Menu_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_Menu'),
('MAA_A_Menu_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_Menu'),
('MAA_A_Menu_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_Menu'),
('MAA_A_Menu_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_Menu'),
('MAA_A_Menu_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_Menu'),
('MAA_A_Menu_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_Menu');

-- CustomPage (org.evlaren.system.menu.main.CustomPageMain, ReportEChartsMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CustomPage', 'CustomPage', 'CustomPage', 0);

-- UIDesign (org.evlaren.system.menu.main.UIDesignMain, VirtualMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_UIDesign', 'UIDesign', 'UIDesign', 0);

-- OrgUnitList (org.evlaren.system.organization.main.OrgUnitListMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_OrgUnitList', 'OrgUnitList', 'OrgUnitList', 0);

-- OrganizationMnt (org.evlaren.system.organization.main.OrganizationMntMain, TreeBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_OrganizationMnt', 'OrganizationMnt', 'FirmPosition', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_OrganizationMnt', 'OrganizationMnt', 'FirmPosition', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_system_organization', 'MC_FirmPosition', 'MUM_OrganizationMnt', 'MQS_FirmPosition');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_OrganizationMnt_create', 1, 0, 1, 1, 'MAC_create', 'MUM_OrganizationMnt'),
('MAA_OrganizationMnt_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_OrganizationMnt'),
('MAA_OrganizationMnt_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_OrganizationMnt'),
('MAA_OrganizationMnt_find', 4, 0, 1, 1, 'MAC_find', 'MUM_OrganizationMnt'),
('MAA_OrganizationMnt_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_OrganizationMnt'),
('MAA_OrganizationMnt_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_OrganizationMnt'),
('MAA_OrganizationMnt_save', 7, 0, 1, 2, 'MAC_save', 'MUM_OrganizationMnt');

-- PositionCatMnt (org.evlaren.system.organization.main.PositionCatMntMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_PositionCatMnt', 'PositionCatMnt', 'PositionCat', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_PositionCat', 'PositionCat_default', 'PositionCat默认方案', 1, 1, 1, 'MC_PositionCat');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_PositionCat_code', 'MQS_PositionCat', 'MPR_PositionCat_code', 'code', 'code', 1, 120, 1),
('MQR_PositionCat_name', 'MQS_PositionCat', 'MPR_PositionCat_name', 'name', 'name', 1, 120, 2),
('MQR_PositionCat_remark', 'MQS_PositionCat', 'MPR_PositionCat_remark', 'remark', 'remark', 1, 120, 3),
('MQR_PositionCat_creator', 'MQS_PositionCat', 'MPR_PositionCat_creator', 'creator', 'creator', 1, 120, 4),
('MQR_PositionCat_company', 'MQS_PositionCat', 'MPR_PositionCat_company', 'company', 'company', 1, 120, 5),
('MQR_PositionCat_status', 'MQS_PositionCat', 'MPR_PositionCat_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_PositionCat_code', 'MQS_PositionCat', 'MPR_PositionCat_code', 'code', 'code', 8, 1, 1),
('MQC_PositionCat_name', 'MQS_PositionCat', 'MPR_PositionCat_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_PositionCat_code', 'MPR_PositionCat_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_PositionCatMnt', 'PositionCatMnt', 'PositionCat', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_system_organization', 'MC_PositionCat', 'MUM_PositionCatMnt', 'MQS_PositionCat');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_PositionCatMnt_create', 1, 0, 1, 1, 'MAC_create', 'MUM_PositionCatMnt'),
('MAA_PositionCatMnt_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_PositionCatMnt'),
('MAA_PositionCatMnt_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_PositionCatMnt'),
('MAA_PositionCatMnt_find', 4, 0, 1, 1, 'MAC_find', 'MUM_PositionCatMnt'),
('MAA_PositionCatMnt_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_PositionCatMnt'),
('MAA_PositionCatMnt_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_PositionCatMnt'),
('MAA_PositionCatMnt_save', 7, 0, 1, 2, 'MAC_save', 'MUM_PositionCatMnt');

-- PositionMnt (org.evlaren.system.organization.main.PositionMntMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_PositionMnt', 'PositionMnt', 'Position', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_Position', 'Position_default', 'Position默认方案', 1, 1, 1, 'MC_Position');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_Position_code', 'MQS_Position', 'MPR_Position_code', 'code', 'code', 1, 120, 1),
('MQR_Position_name', 'MQS_Position', 'MPR_Position_name', 'name', 'name', 1, 120, 2),
('MQR_Position_remark', 'MQS_Position', 'MPR_Position_remark', 'remark', 'remark', 1, 120, 3),
('MQR_Position_positionCat', 'MQS_Position', 'MPR_Position_positionCat', 'positionCat', 'positionCat', 1, 120, 4),
('MQR_Position_creator', 'MQS_Position', 'MPR_Position_creator', 'creator', 'creator', 1, 120, 5),
('MQR_Position_company', 'MQS_Position', 'MPR_Position_company', 'company', 'company', 1, 120, 6),
('MQR_Position_status', 'MQS_Position', 'MPR_Position_status', 'status', 'status', 1, 120, 7);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_Position_code', 'MQS_Position', 'MPR_Position_code', 'code', 'code', 8, 1, 1),
('MQC_Position_name', 'MQS_Position', 'MPR_Position_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_Position_code', 'MPR_Position_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_PositionMnt', 'PositionMnt', 'Position', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_system_organization', 'MC_Position', 'MUM_PositionMnt', 'MQS_Position');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_PositionMnt_create', 1, 0, 1, 1, 'MAC_create', 'MUM_PositionMnt'),
('MAA_PositionMnt_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_PositionMnt'),
('MAA_PositionMnt_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_PositionMnt'),
('MAA_PositionMnt_find', 4, 0, 1, 1, 'MAC_find', 'MUM_PositionMnt'),
('MAA_PositionMnt_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_PositionMnt'),
('MAA_PositionMnt_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_PositionMnt'),
('MAA_PositionMnt_save', 7, 0, 1, 2, 'MAC_save', 'MUM_PositionMnt');

-- StaffMnt (org.evlaren.system.organization.main.StaffMntMain, HdBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_StaffMnt', 'StaffMnt', 'Staff', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_StaffMnt', 'StaffMnt', 'Staff', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_system_organization', 'MC_Staff', 'MUM_StaffMnt', 'MQS_Staff');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_StaffMnt_create', 1, 0, 1, 1, 'MAC_create', 'MUM_StaffMnt'),
('MAA_StaffMnt_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_StaffMnt'),
('MAA_StaffMnt_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_StaffMnt'),
('MAA_StaffMnt_find', 4, 0, 1, 1, 'MAC_find', 'MUM_StaffMnt'),
('MAA_StaffMnt_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_StaffMnt'),
('MAA_StaffMnt_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_StaffMnt'),
('MAA_StaffMnt_save', 7, 0, 1, 2, 'MAC_save', 'MUM_StaffMnt'),
('MAA_StaffMnt_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_StaffMnt'),
('MAA_StaffMnt_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_StaffMnt'),
('MAA_StaffMnt_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_StaffMnt'),
('MAA_StaffMnt_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_StaffMnt');

-- PermissionAuthorizeMnt (org.evlaren.system.permission.main.PermissionAuthorizeMntMain, SimpleProcessMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_PermissionAuthorizeMnt', 'PermissionAuthorizeMnt', 'PermissionAuthorize', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_PermissionAuthorize', 'PermissionAuthorize_default', 'PermissionAuthorize默认方案', 1, 1, 1, 'MC_PermissionAuthorize');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_PermissionAuthorize_type', 'MQS_PermissionAuthorize', 'MPR_PermissionAuthorize_type', 'type', 'type', 1, 120, 1),
('MQR_PermissionAuthorize_authorizable', 'MQS_PermissionAuthorize', 'MPR_PermissionAuthorize_authorizable', 'authorizable', 'authorizable', 1, 120, 2),
('MQR_PermissionAuthorize_roles', 'MQS_PermissionAuthorize', 'MPR_PermissionAuthorize_roles', 'roles', 'roles', 1, 120, 3),
('MQR_PermissionAuthorize_creator', 'MQS_PermissionAuthorize', 'MPR_PermissionAuthorize_creator', 'creator', 'creator', 1, 120, 4),
('MQR_PermissionAuthorize_company', 'MQS_PermissionAuthorize', 'MPR_PermissionAuthorize_company', 'company', 'company', 1, 120, 5),
('MQR_PermissionAuthorize_status', 'MQS_PermissionAuthorize', 'MPR_PermissionAuthorize_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_PermissionAuthorizeMnt', 'PermissionAuthorizeMnt', 'PermissionAuthorize', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_system_permission', 'MC_PermissionAuthorize', 'MUM_PermissionAuthorizeMnt', 'MQS_PermissionAuthorize');

-- RoleMnt (org.evlaren.system.permission.main.RoleMntMain, MntMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_RoleMnt', 'RoleMnt', 'Role', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_Role', 'Role_default', 'Role默认方案', 1, 1, 1, 'MC_Role');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_Role_code', 'MQS_Role', 'MPR_Role_code', 'code', 'code', 1, 120, 1),
('MQR_Role_name', 'MQS_Role', 'MPR_Role_name', 'name', 'name', 1, 120, 2),
('MQR_Role_creator', 'MQS_Role', 'MPR_Role_creator', 'creator', 'creator', 1, 120, 3),
('MQR_Role_admin', 'MQS_Role', 'MPR_Role_admin', 'admin', 'admin', 1, 120, 4),
('MQR_Role_portalRole', 'MQS_Role', 'MPR_Role_portalRole', 'portalRole', 'portalRole', 1, 120, 5),
('MQR_Role_remark', 'MQS_Role', 'MPR_Role_remark', 'remark', 'remark', 1, 120, 6),
('MQR_Role_roleType', 'MQS_Role', 'MPR_Role_roleType', 'roleType', 'roleType', 1, 120, 7),
('MQR_Role_company', 'MQS_Role', 'MPR_Role_company', 'company', 'company', 1, 120, 8),
('MQR_Role_status', 'MQS_Role', 'MPR_Role_status', 'status', 'status', 1, 120, 9);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_Role_code', 'MQS_Role', 'MPR_Role_code', 'code', 'code', 8, 1, 1),
('MQC_Role_name', 'MQS_Role', 'MPR_Role_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_Role_code', 'MPR_Role_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_RoleMnt', 'RoleMnt', 'Role', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_system_permission', 'MC_Role', 'MUM_RoleMnt', 'MQS_Role');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_RoleMnt_create', 1, 0, 1, 1, 'MAC_create', 'MUM_RoleMnt'),
('MAA_RoleMnt_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_RoleMnt'),
('MAA_RoleMnt_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_RoleMnt'),
('MAA_RoleMnt_find', 4, 0, 1, 1, 'MAC_find', 'MUM_RoleMnt'),
('MAA_RoleMnt_save', 5, 0, 1, 2, 'MAC_save', 'MUM_RoleMnt');

-- RoleType (org.evlaren.system.permission.main.RoleTypeMain, TreeBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_RoleType', 'RoleType', 'RoleType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_RoleType', 'RoleType_default', 'RoleType默认方案', 1, 1, 1, 'MC_RoleType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_RoleType_code', 'MQS_RoleType', 'MPR_RoleType_code', 'code', 'code', 1, 120, 1),
('MQR_RoleType_name', 'MQS_RoleType', 'MPR_RoleType_name', 'name', 'name', 1, 120, 2),
('MQR_RoleType_leaf', 'MQS_RoleType', 'MPR_RoleType_leaf', 'leaf', 'leaf', 1, 120, 3),
('MQR_RoleType_remark', 'MQS_RoleType', 'MPR_RoleType_remark', 'remark', 'remark', 1, 120, 4),
('MQR_RoleType_struId', 'MQS_RoleType', 'MPR_RoleType_struId', 'struId', 'struId', 1, 120, 5),
('MQR_RoleType_creator', 'MQS_RoleType', 'MPR_RoleType_creator', 'creator', 'creator', 1, 120, 6),
('MQR_RoleType_company', 'MQS_RoleType', 'MPR_RoleType_company', 'company', 'company', 1, 120, 7),
('MQR_RoleType_status', 'MQS_RoleType', 'MPR_RoleType_status', 'status', 'status', 1, 120, 8);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_RoleType_code', 'MQS_RoleType', 'MPR_RoleType_code', 'code', 'code', 8, 1, 1),
('MQC_RoleType_name', 'MQS_RoleType', 'MPR_RoleType_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_RoleType', 'RoleType', 'RoleType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_system_permission', 'MC_RoleType', 'MUM_RoleType', 'MQS_RoleType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_RoleType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_RoleType'),
('MAA_RoleType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_RoleType'),
('MAA_RoleType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_RoleType'),
('MAA_RoleType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_RoleType'),
('MAA_RoleType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_RoleType'),
('MAA_RoleType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_RoleType'),
('MAA_RoleType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_RoleType');

-- RoleTypeSimpleTree (org.evlaren.system.permission.main.RoleTypeSimpleTreeMain, TreeBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_RoleTypeSimpleTree', 'RoleTypeSimpleTree', 'RoleType', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_RoleTypeSimpleTree', 'RoleTypeSimpleTree', 'RoleType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_system_permission', 'MC_RoleType', 'MUM_RoleTypeSimpleTree', 'MQS_RoleType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_RoleTypeSimpleTree_create', 1, 0, 1, 1, 'MAC_create', 'MUM_RoleTypeSimpleTree'),
('MAA_RoleTypeSimpleTree_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_RoleTypeSimpleTree'),
('MAA_RoleTypeSimpleTree_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_RoleTypeSimpleTree'),
('MAA_RoleTypeSimpleTree_find', 4, 0, 1, 1, 'MAC_find', 'MUM_RoleTypeSimpleTree'),
('MAA_RoleTypeSimpleTree_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_RoleTypeSimpleTree'),
('MAA_RoleTypeSimpleTree_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_RoleTypeSimpleTree'),
('MAA_RoleTypeSimpleTree_save', 7, 0, 1, 2, 'MAC_save', 'MUM_RoleTypeSimpleTree');

-- WorkAuthorize (org.evlaren.system.permission.main.WorkAuthorizeMain, GeneralHdMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_WorkAuthorize', 'WorkAuthorize', 'WorkAuthorize', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_WorkAuthorize', 'WorkAuthorize_default', 'WorkAuthorize默认方案', 1, 1, 1, 'MC_WorkAuthorize');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_WorkAuthorize_endDate', 'MQS_WorkAuthorize', 'MPR_WorkAuthorize_endDate', 'endDate', 'endDate', 1, 120, 1),
('MQR_WorkAuthorize_remark', 'MQS_WorkAuthorize', 'MPR_WorkAuthorize_remark', 'remark', 'remark', 1, 120, 2),
('MQR_WorkAuthorize_startDate', 'MQS_WorkAuthorize', 'MPR_WorkAuthorize_startDate', 'startDate', 'startDate', 1, 120, 3),
('MQR_WorkAuthorize_bailee', 'MQS_WorkAuthorize', 'MPR_WorkAuthorize_bailee', 'bailee', 'bailee', 1, 120, 4),
('MQR_WorkAuthorize_consignor', 'MQS_WorkAuthorize', 'MPR_WorkAuthorize_consignor', 'consignor', 'consignor', 1, 120, 5),
('MQR_WorkAuthorize_creator', 'MQS_WorkAuthorize', 'MPR_WorkAuthorize_creator', 'creator', 'creator', 1, 120, 6),
('MQR_WorkAuthorize_company', 'MQS_WorkAuthorize', 'MPR_WorkAuthorize_company', 'company', 'company', 1, 120, 7),
('MQR_WorkAuthorize_status', 'MQS_WorkAuthorize', 'MPR_WorkAuthorize_status', 'status', 'status', 1, 120, 8);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_WorkAuthorize', 'WorkAuthorize', 'WorkAuthorize', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_system_permission', 'MC_WorkAuthorize', 'MUM_WorkAuthorize', 'MQS_WorkAuthorize');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_WorkAuthorize_create', 1, 0, 1, 1, 'MAC_create', 'MUM_WorkAuthorize'),
('MAA_WorkAuthorize_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_WorkAuthorize'),
('MAA_WorkAuthorize_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_WorkAuthorize'),
('MAA_WorkAuthorize_find', 4, 0, 1, 1, 'MAC_find', 'MUM_WorkAuthorize'),
('MAA_WorkAuthorize_save', 5, 0, 1, 2, 'MAC_save', 'MUM_WorkAuthorize'),
('MAA_WorkAuthorize_createDetail', 6, 0, 1, 3, 'MAC_createDetail', 'MUM_WorkAuthorize'),
('MAA_WorkAuthorize_modifyDetail', 7, 0, 1, 3, 'MAC_modifyDetail', 'MUM_WorkAuthorize'),
('MAA_WorkAuthorize_saveDetail', 8, 0, 1, 3, 'MAC_saveDetail', 'MUM_WorkAuthorize'),
('MAA_WorkAuthorize_removeDetail', 9, 0, 1, 3, 'MAC_removeDetail', 'MUM_WorkAuthorize');

-- ManageUserProperties (org.evlaren.system.personalsettings.main.ManageUserPropertiesMain, GeneralDataWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ManageUserProperties', 'ManageUserProperties', 'PersonalProperties', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_PersonalProperties', 'PersonalProperties_default', 'PersonalProperties默认方案', 1, 1, 1, 'MC_PersonalProperties');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_PersonalProperties_code', 'MQS_PersonalProperties', 'MPR_PersonalProperties_code', 'code', 'code', 1, 120, 1),
('MQR_PersonalProperties_name', 'MQS_PersonalProperties', 'MPR_PersonalProperties_name', 'name', 'name', 1, 120, 2),
('MQR_PersonalProperties_remark', 'MQS_PersonalProperties', 'MPR_PersonalProperties_remark', 'remark', 'remark', 1, 120, 3),
('MQR_PersonalProperties_creator', 'MQS_PersonalProperties', 'MPR_PersonalProperties_creator', 'creator', 'creator', 1, 120, 4),
('MQR_PersonalProperties_company', 'MQS_PersonalProperties', 'MPR_PersonalProperties_company', 'company', 'company', 1, 120, 5),
('MQR_PersonalProperties_status', 'MQS_PersonalProperties', 'MPR_PersonalProperties_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_PersonalProperties_code', 'MQS_PersonalProperties', 'MPR_PersonalProperties_code', 'code', 'code', 8, 1, 1),
('MQC_PersonalProperties_name', 'MQS_PersonalProperties', 'MPR_PersonalProperties_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ManageUserProperties', 'ManageUserProperties', 'PersonalProperties', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_system_personalsettings', 'MC_PersonalProperties', 'MUM_ManageUserProperties', 'MQS_PersonalProperties');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ManageUserProperties_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ManageUserProperties'),
('MAA_ManageUserProperties_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ManageUserProperties'),
('MAA_ManageUserProperties_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ManageUserProperties'),
('MAA_ManageUserProperties_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ManageUserProperties'),
('MAA_ManageUserProperties_save', 5, 0, 1, 2, 'MAC_save', 'MUM_ManageUserProperties'),
('MAA_ManageUserProperties_createDetail', 6, 0, 1, 3, 'MAC_createDetail', 'MUM_ManageUserProperties'),
('MAA_ManageUserProperties_modifyDetail', 7, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ManageUserProperties'),
('MAA_ManageUserProperties_saveDetail', 8, 0, 1, 3, 'MAC_saveDetail', 'MUM_ManageUserProperties'),
('MAA_ManageUserProperties_removeDetail', 9, 0, 1, 3, 'MAC_removeDetail', 'MUM_ManageUserProperties');

-- PersonalProperties (org.evlaren.system.personalsettings.main.PersonalPropertiesMain, GeneralDataWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_PersonalProperties', 'PersonalProperties', 'PersonalProperties', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_PersonalProperties', 'PersonalProperties', 'PersonalProperties', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_system_personalsettings', 'MC_PersonalProperties', 'MUM_PersonalProperties', 'MQS_PersonalProperties');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_PersonalProperties_create', 1, 0, 1, 1, 'MAC_create', 'MUM_PersonalProperties'),
('MAA_PersonalProperties_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_PersonalProperties'),
('MAA_PersonalProperties_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_PersonalProperties'),
('MAA_PersonalProperties_find', 4, 0, 1, 1, 'MAC_find', 'MUM_PersonalProperties'),
('MAA_PersonalProperties_save', 5, 0, 1, 2, 'MAC_save', 'MUM_PersonalProperties'),
('MAA_PersonalProperties_createDetail', 6, 0, 1, 3, 'MAC_createDetail', 'MUM_PersonalProperties'),
('MAA_PersonalProperties_modifyDetail', 7, 0, 1, 3, 'MAC_modifyDetail', 'MUM_PersonalProperties'),
('MAA_PersonalProperties_saveDetail', 8, 0, 1, 3, 'MAC_saveDetail', 'MUM_PersonalProperties'),
('MAA_PersonalProperties_removeDetail', 9, 0, 1, 3, 'MAC_removeDetail', 'MUM_PersonalProperties');

-- PersonalSettings (org.evlaren.system.personalsettings.main.PersonalSettingsMain, GeneralDataWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_PersonalSettings', 'PersonalSettings', 'PersonalPropertiesTemplate', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_PersonalPropertiesTemplate', 'PersonalPropertiesTemplate_default', 'PersonalPropertiesTemplate默认方案', 1, 1, 1, 'MC_PersonalPropertiesTemplate');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_PersonalPropertiesTemplate_code', 'MQS_PersonalPropertiesTemplate', 'MPR_PersonalPropertiesTemplate_code', 'code', 'code', 1, 120, 1),
('MQR_PersonalPropertiesTemplate_name', 'MQS_PersonalPropertiesTemplate', 'MPR_PersonalPropertiesTemplate_name', 'name', 'name', 1, 120, 2),
('MQR_PersonalPropertiesTemplate_remark', 'MQS_PersonalPropertiesTemplate', 'MPR_PersonalPropertiesTemplate_remark', 'remark', 'remark', 1, 120, 3),
('MQR_PersonalPropertiesTemplate_creator', 'MQS_PersonalPropertiesTemplate', 'MPR_PersonalPropertiesTemplate_creator', 'creator', 'creator', 1, 120, 4),
('MQR_PersonalPropertiesTemplate_company', 'MQS_PersonalPropertiesTemplate', 'MPR_PersonalPropertiesTemplate_company', 'company', 'company', 1, 120, 5),
('MQR_PersonalPropertiesTemplate_status', 'MQS_PersonalPropertiesTemplate', 'MPR_PersonalPropertiesTemplate_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_PersonalPropertiesTemplate_code', 'MQS_PersonalPropertiesTemplate', 'MPR_PersonalPropertiesTemplate_code', 'code', 'code', 8, 1, 1),
('MQC_PersonalPropertiesTemplate_name', 'MQS_PersonalPropertiesTemplate', 'MPR_PersonalPropertiesTemplate_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_PersonalSettings', 'PersonalSettings', 'PersonalPropertiesTemplate', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_system_personalsettings', 'MC_PersonalPropertiesTemplate', 'MUM_PersonalSettings', 'MQS_PersonalPropertiesTemplate');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_PersonalSettings_create', 1, 0, 1, 1, 'MAC_create', 'MUM_PersonalSettings'),
('MAA_PersonalSettings_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_PersonalSettings'),
('MAA_PersonalSettings_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_PersonalSettings'),
('MAA_PersonalSettings_find', 4, 0, 1, 1, 'MAC_find', 'MUM_PersonalSettings'),
('MAA_PersonalSettings_save', 5, 0, 1, 2, 'MAC_save', 'MUM_PersonalSettings'),
('MAA_PersonalSettings_createDetail', 6, 0, 1, 3, 'MAC_createDetail', 'MUM_PersonalSettings'),
('MAA_PersonalSettings_modifyDetail', 7, 0, 1, 3, 'MAC_modifyDetail', 'MUM_PersonalSettings'),
('MAA_PersonalSettings_saveDetail', 8, 0, 1, 3, 'MAC_saveDetail', 'MUM_PersonalSettings'),
('MAA_PersonalSettings_removeDetail', 9, 0, 1, 3, 'MAC_removeDetail', 'MUM_PersonalSettings');

-- OnLineUserMnt (org.evlaren.system.pkg_onlineuserstat.main.OnLineUserMntMain, SimpleProcessMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_OnLineUserMnt', 'OnLineUserMnt', 'OnLineUserMnt', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_OnLineUserMnt', 'OnLineUserMnt', 'OnLineUserMnt', 1, 0, 0, 1, 1, 0, NULL, NULL, 'MUM_OnLineUserMnt', NULL);

-- WfAuditPoint (org.evlaren.system.pkg_workflow.main.WfAuditPointMain, TreeBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_WfAuditPoint', 'WfAuditPoint', 'WfAuditPoint', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_WfAuditPoint', 'WfAuditPoint_default', 'WfAuditPoint默认方案', 1, 1, 1, 'MC_WfAuditPoint');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_WfAuditPoint_code', 'MQS_WfAuditPoint', 'MPR_WfAuditPoint_code', 'code', 'code', 1, 120, 1),
('MQR_WfAuditPoint_name', 'MQS_WfAuditPoint', 'MPR_WfAuditPoint_name', 'name', 'name', 1, 120, 2),
('MQR_WfAuditPoint_leaf', 'MQS_WfAuditPoint', 'MPR_WfAuditPoint_leaf', 'leaf', 'leaf', 1, 120, 3),
('MQR_WfAuditPoint_remark', 'MQS_WfAuditPoint', 'MPR_WfAuditPoint_remark', 'remark', 'remark', 1, 120, 4),
('MQR_WfAuditPoint_resultModel', 'MQS_WfAuditPoint', 'MPR_WfAuditPoint_resultModel', 'resultModel', 'resultModel', 1, 120, 5),
('MQR_WfAuditPoint_struId', 'MQS_WfAuditPoint', 'MPR_WfAuditPoint_struId', 'struId', 'struId', 1, 120, 6),
('MQR_WfAuditPoint_useCheck', 'MQS_WfAuditPoint', 'MPR_WfAuditPoint_useCheck', 'useCheck', 'useCheck', 1, 120, 7),
('MQR_WfAuditPoint_useParti', 'MQS_WfAuditPoint', 'MPR_WfAuditPoint_useParti', 'useParti', 'useParti', 1, 120, 8),
('MQR_WfAuditPoint_creator', 'MQS_WfAuditPoint', 'MPR_WfAuditPoint_creator', 'creator', 'creator', 1, 120, 9),
('MQR_WfAuditPoint_company', 'MQS_WfAuditPoint', 'MPR_WfAuditPoint_company', 'company', 'company', 1, 120, 10),
('MQR_WfAuditPoint_status', 'MQS_WfAuditPoint', 'MPR_WfAuditPoint_status', 'status', 'status', 1, 120, 11);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_WfAuditPoint_code', 'MQS_WfAuditPoint', 'MPR_WfAuditPoint_code', 'code', 'code', 8, 1, 1),
('MQC_WfAuditPoint_name', 'MQS_WfAuditPoint', 'MPR_WfAuditPoint_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_WfAuditPoint', 'WfAuditPoint', 'WfAuditPoint', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_workflow', 'MC_WfAuditPoint', 'MUM_WfAuditPoint', 'MQS_WfAuditPoint');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_WfAuditPoint_create', 1, 0, 1, 1, 'MAC_create', 'MUM_WfAuditPoint'),
('MAA_WfAuditPoint_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_WfAuditPoint'),
('MAA_WfAuditPoint_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_WfAuditPoint'),
('MAA_WfAuditPoint_find', 4, 0, 1, 1, 'MAC_find', 'MUM_WfAuditPoint'),
('MAA_WfAuditPoint_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_WfAuditPoint'),
('MAA_WfAuditPoint_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_WfAuditPoint'),
('MAA_WfAuditPoint_save', 7, 0, 1, 2, 'MAC_save', 'MUM_WfAuditPoint');

-- WfMonitor (org.evlaren.system.pkg_workflow.main.WfMonitorMain, SimpleProcessMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_WfMonitor', 'WfMonitor', 'WfBizMail', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_WfMonitor', 'WfMonitor', 'WfBizMail', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_workflow', 'MC_WfBizMail', 'MUM_WfMonitor', 'MQS_WfBizMail');

-- PortalSetting (org.evlaren.system.portal.main.PortalSettingMain, VirtualMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_PortalSetting', 'PortalSetting', 'PortalSetting', 0);

-- PrtModelSetting (org.evlaren.system.prtmodelmanage.main.PrtModelSettingMain, GeneralHdMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_PrtModelSetting', 'PrtModelSetting', 'PrtModelSetting', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_PrtModelSetting', 'PrtModelSetting_default', 'PrtModelSetting默认方案', 1, 1, 1, 'MC_PrtModelSetting');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_PrtModelSetting_metaClass', 'MQS_PrtModelSetting', 'MPR_PrtModelSetting_metaClass', 'metaClass', 'metaClass', 1, 120, 1),
('MQR_PrtModelSetting_printType', 'MQS_PrtModelSetting', 'MPR_PrtModelSetting_printType', 'printType', 'printType', 1, 120, 2),
('MQR_PrtModelSetting_creator', 'MQS_PrtModelSetting', 'MPR_PrtModelSetting_creator', 'creator', 'creator', 1, 120, 3),
('MQR_PrtModelSetting_company', 'MQS_PrtModelSetting', 'MPR_PrtModelSetting_company', 'company', 'company', 1, 120, 4),
('MQR_PrtModelSetting_status', 'MQS_PrtModelSetting', 'MPR_PrtModelSetting_status', 'status', 'status', 1, 120, 5);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_PrtModelSetting', 'PrtModelSetting', 'PrtModelSetting', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_system_prtmodelmanage', 'MC_PrtModelSetting', 'MUM_PrtModelSetting', 'MQS_PrtModelSetting');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_PrtModelSetting_create', 1, 0, 1, 1, 'MAC_create', 'MUM_PrtModelSetting'),
('MAA_PrtModelSetting_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_PrtModelSetting'),
('MAA_PrtModelSetting_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_PrtModelSetting'),
('MAA_PrtModelSetting_find', 4, 0, 1, 1, 'MAC_find', 'MUM_PrtModelSetting'),
('MAA_PrtModelSetting_save', 5, 0, 1, 2, 'MAC_save', 'MUM_PrtModelSetting'),
('MAA_PrtModelSetting_createDetail', 6, 0, 1, 3, 'MAC_createDetail', 'MUM_PrtModelSetting'),
('MAA_PrtModelSetting_modifyDetail', 7, 0, 1, 3, 'MAC_modifyDetail', 'MUM_PrtModelSetting'),
('MAA_PrtModelSetting_saveDetail', 8, 0, 1, 3, 'MAC_saveDetail', 'MUM_PrtModelSetting'),
('MAA_PrtModelSetting_removeDetail', 9, 0, 1, 3, 'MAC_removeDetail', 'MUM_PrtModelSetting');

-- PrtModelTypeManage (org.evlaren.system.prtmodelmanage.main.PrtModelTypeManageMain, TreeBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_PrtModelTypeManage', 'PrtModelTypeManage', 'PrtModelType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_PrtModelType', 'PrtModelType_default', 'PrtModelType默认方案', 1, 1, 1, 'MC_PrtModelType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_PrtModelType_code', 'MQS_PrtModelType', 'MPR_PrtModelType_code', 'code', 'code', 1, 120, 1),
('MQR_PrtModelType_name', 'MQS_PrtModelType', 'MPR_PrtModelType_name', 'name', 'name', 1, 120, 2),
('MQR_PrtModelType_leaf', 'MQS_PrtModelType', 'MPR_PrtModelType_leaf', 'leaf', 'leaf', 1, 120, 3),
('MQR_PrtModelType_remark', 'MQS_PrtModelType', 'MPR_PrtModelType_remark', 'remark', 'remark', 1, 120, 4),
('MQR_PrtModelType_struId', 'MQS_PrtModelType', 'MPR_PrtModelType_struId', 'struId', 'struId', 1, 120, 5),
('MQR_PrtModelType_creator', 'MQS_PrtModelType', 'MPR_PrtModelType_creator', 'creator', 'creator', 1, 120, 6),
('MQR_PrtModelType_company', 'MQS_PrtModelType', 'MPR_PrtModelType_company', 'company', 'company', 1, 120, 7),
('MQR_PrtModelType_status', 'MQS_PrtModelType', 'MPR_PrtModelType_status', 'status', 'status', 1, 120, 8);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_PrtModelType_code', 'MQS_PrtModelType', 'MPR_PrtModelType_code', 'code', 'code', 8, 1, 1),
('MQC_PrtModelType_name', 'MQS_PrtModelType', 'MPR_PrtModelType_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_PrtModelTypeManage', 'PrtModelTypeManage', 'PrtModelType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_system_prtmodelmanage', 'MC_PrtModelType', 'MUM_PrtModelTypeManage', 'MQS_PrtModelType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_PrtModelTypeManage_create', 1, 0, 1, 1, 'MAC_create', 'MUM_PrtModelTypeManage'),
('MAA_PrtModelTypeManage_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_PrtModelTypeManage'),
('MAA_PrtModelTypeManage_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_PrtModelTypeManage'),
('MAA_PrtModelTypeManage_find', 4, 0, 1, 1, 'MAC_find', 'MUM_PrtModelTypeManage'),
('MAA_PrtModelTypeManage_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_PrtModelTypeManage'),
('MAA_PrtModelTypeManage_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_PrtModelTypeManage'),
('MAA_PrtModelTypeManage_save', 7, 0, 1, 2, 'MAC_save', 'MUM_PrtModelTypeManage');

-- PrtmodelPrompt (org.evlaren.system.prtmodelmanage.main.PrtmodelPromptMain, PromptMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_PrtmodelPrompt', 'PrtmodelPrompt', 'ContractPrtModel', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ContractPrtModel', 'ContractPrtModel_default', 'ContractPrtModel默认方案', 1, 1, 1, 'MC_ContractPrtModel');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ContractPrtModel_voucherID', 'MQS_ContractPrtModel', 'MPR_ContractPrtModel_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ContractPrtModel_code', 'MQS_ContractPrtModel', 'MPR_ContractPrtModel_code', 'code', 'code', 1, 120, 2),
('MQR_ContractPrtModel_name', 'MQS_ContractPrtModel', 'MPR_ContractPrtModel_name', 'name', 'name', 1, 120, 3),
('MQR_ContractPrtModel_voucherDate', 'MQS_ContractPrtModel', 'MPR_ContractPrtModel_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 4),
('MQR_ContractPrtModel_activity', 'MQS_ContractPrtModel', 'MPR_ContractPrtModel_activity', 'activity', 'activity', 1, 120, 5),
('MQR_ContractPrtModel_defaultView', 'MQS_ContractPrtModel', 'MPR_ContractPrtModel_defaultView', 'defaultView', 'defaultView', 1, 120, 6),
('MQR_ContractPrtModel_description', 'MQS_ContractPrtModel', 'MPR_ContractPrtModel_description', 'description', 'description', 1, 120, 7),
('MQR_ContractPrtModel_expression', 'MQS_ContractPrtModel', 'MPR_ContractPrtModel_expression', 'expression', 'expression', 1, 120, 8),
('MQR_ContractPrtModel_handler', 'MQS_ContractPrtModel', 'MPR_ContractPrtModel_handler', 'handler', 'handler', 1, 120, 9),
('MQR_ContractPrtModel_modelName', 'MQS_ContractPrtModel', 'MPR_ContractPrtModel_modelName', 'modelName', 'modelName', 1, 120, 10),
('MQR_ContractPrtModel_remark', 'MQS_ContractPrtModel', 'MPR_ContractPrtModel_remark', 'remark', 'remark', 1, 120, 11),
('MQR_ContractPrtModel_srcMActivityOid', 'MQS_ContractPrtModel', 'MPR_ContractPrtModel_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 12),
('MQR_ContractPrtModel_srcMClassOid', 'MQS_ContractPrtModel', 'MPR_ContractPrtModel_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 13),
('MQR_ContractPrtModel_srcVoucherID', 'MQS_ContractPrtModel', 'MPR_ContractPrtModel_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 14),
('MQR_ContractPrtModel_srcVoucherOid', 'MQS_ContractPrtModel', 'MPR_ContractPrtModel_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 15),
('MQR_ContractPrtModel_virtualMain', 'MQS_ContractPrtModel', 'MPR_ContractPrtModel_virtualMain', 'virtualMain', 'virtualMain', 1, 120, 16),
('MQR_ContractPrtModel_vocherSource', 'MQS_ContractPrtModel', 'MPR_ContractPrtModel_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 17),
('MQR_ContractPrtModel_gestor', 'MQS_ContractPrtModel', 'MPR_ContractPrtModel_gestor', 'gestor', 'gestor', 1, 120, 18),
('MQR_ContractPrtModel_modelType', 'MQS_ContractPrtModel', 'MPR_ContractPrtModel_modelType', 'modelType', 'modelType', 1, 120, 19),
('MQR_ContractPrtModel_project', 'MQS_ContractPrtModel', 'MPR_ContractPrtModel_project', 'project', 'project', 1, 120, 20),
('MQR_ContractPrtModel_status', 'MQS_ContractPrtModel', 'MPR_ContractPrtModel_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ContractPrtModel_voucherID', 'MQS_ContractPrtModel', 'MPR_ContractPrtModel_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_ContractPrtModel_code', 'MQS_ContractPrtModel', 'MPR_ContractPrtModel_code', 'code', 'code', 8, 1, 2),
('MQC_ContractPrtModel_name', 'MQS_ContractPrtModel', 'MPR_ContractPrtModel_name', 'name', 'name', 8, 1, 3);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_PrtmodelPrompt', 'PrtmodelPrompt', 'ContractPrtModel', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_system_prtmodelmanage', 'MC_ContractPrtModel', 'MUM_PrtmodelPrompt', 'MQS_ContractPrtModel');

-- Prtmodelmanager (org.evlaren.system.prtmodelmanage.main.PrtmodelmanagerMain, GeneralDataWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_Prtmodelmanager', 'Prtmodelmanager', 'ContractPrtModel', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_Prtmodelmanager', 'Prtmodelmanager', 'ContractPrtModel', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_system_prtmodelmanage', 'MC_ContractPrtModel', 'MUM_Prtmodelmanager', 'MQS_ContractPrtModel');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_Prtmodelmanager_create', 1, 0, 1, 1, 'MAC_create', 'MUM_Prtmodelmanager'),
('MAA_Prtmodelmanager_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_Prtmodelmanager'),
('MAA_Prtmodelmanager_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_Prtmodelmanager'),
('MAA_Prtmodelmanager_find', 4, 0, 1, 1, 'MAC_find', 'MUM_Prtmodelmanager'),
('MAA_Prtmodelmanager_save', 5, 0, 1, 2, 'MAC_save', 'MUM_Prtmodelmanager'),
('MAA_Prtmodelmanager_createDetail', 6, 0, 1, 3, 'MAC_createDetail', 'MUM_Prtmodelmanager'),
('MAA_Prtmodelmanager_modifyDetail', 7, 0, 1, 3, 'MAC_modifyDetail', 'MUM_Prtmodelmanager'),
('MAA_Prtmodelmanager_saveDetail', 8, 0, 1, 3, 'MAC_saveDetail', 'MUM_Prtmodelmanager'),
('MAA_Prtmodelmanager_removeDetail', 9, 0, 1, 3, 'MAC_removeDetail', 'MUM_Prtmodelmanager');

-- ScheduleJobMnt (org.evlaren.system.scheduling.main.ScheduleJobMntMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ScheduleJobMnt', 'ScheduleJobMnt', 'ScheduleJob', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ScheduleJob', 'ScheduleJob_default', 'ScheduleJob默认方案', 1, 1, 1, 'MC_ScheduleJob');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ScheduleJob_code', 'MQS_ScheduleJob', 'MPR_ScheduleJob_code', 'code', 'code', 1, 120, 1),
('MQR_ScheduleJob_name', 'MQS_ScheduleJob', 'MPR_ScheduleJob_name', 'name', 'name', 1, 120, 2),
('MQR_ScheduleJob_businessService', 'MQS_ScheduleJob', 'MPR_ScheduleJob_businessService', 'businessService', 'businessService', 1, 120, 3),
('MQR_ScheduleJob_executeTime', 'MQS_ScheduleJob', 'MPR_ScheduleJob_executeTime', 'executeTime', 'executeTime', 1, 120, 4),
('MQR_ScheduleJob_remark', 'MQS_ScheduleJob', 'MPR_ScheduleJob_remark', 'remark', 'remark', 1, 120, 5),
('MQR_ScheduleJob_retryTimes', 'MQS_ScheduleJob', 'MPR_ScheduleJob_retryTimes', 'retryTimes', 'retryTimes', 1, 120, 6),
('MQR_ScheduleJob_type', 'MQS_ScheduleJob', 'MPR_ScheduleJob_type', 'type', 'type', 1, 120, 7),
('MQR_ScheduleJob_user', 'MQS_ScheduleJob', 'MPR_ScheduleJob_user', 'user', 'user', 1, 120, 8),
('MQR_ScheduleJob_creator', 'MQS_ScheduleJob', 'MPR_ScheduleJob_creator', 'creator', 'creator', 1, 120, 9),
('MQR_ScheduleJob_company', 'MQS_ScheduleJob', 'MPR_ScheduleJob_company', 'company', 'company', 1, 120, 10),
('MQR_ScheduleJob_status', 'MQS_ScheduleJob', 'MPR_ScheduleJob_status', 'status', 'status', 1, 120, 11);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ScheduleJob_code', 'MQS_ScheduleJob', 'MPR_ScheduleJob_code', 'code', 'code', 8, 1, 1),
('MQC_ScheduleJob_name', 'MQS_ScheduleJob', 'MPR_ScheduleJob_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_ScheduleJob_code', 'MPR_ScheduleJob_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ScheduleJobMnt', 'ScheduleJobMnt', 'ScheduleJob', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_system_scheduling', 'MC_ScheduleJob', 'MUM_ScheduleJobMnt', 'MQS_ScheduleJob');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ScheduleJobMnt_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ScheduleJobMnt'),
('MAA_ScheduleJobMnt_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ScheduleJobMnt'),
('MAA_ScheduleJobMnt_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ScheduleJobMnt'),
('MAA_ScheduleJobMnt_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ScheduleJobMnt'),
('MAA_ScheduleJobMnt_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ScheduleJobMnt'),
('MAA_ScheduleJobMnt_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ScheduleJobMnt'),
('MAA_ScheduleJobMnt_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ScheduleJobMnt');

-- DesignPhase (org.evlaren.system.systembasedata.main.DesignPhaseMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_DesignPhase', 'DesignPhase', 'DesignPhase', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_DesignPhase', 'DesignPhase_default', 'DesignPhase默认方案', 1, 1, 1, 'MC_DesignPhase');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_DesignPhase_code', 'MQS_DesignPhase', 'MPR_DesignPhase_code', 'code', 'code', 1, 120, 1),
('MQR_DesignPhase_name', 'MQS_DesignPhase', 'MPR_DesignPhase_name', 'name', 'name', 1, 120, 2),
('MQR_DesignPhase_remark', 'MQS_DesignPhase', 'MPR_DesignPhase_remark', 'remark', 'remark', 1, 120, 3),
('MQR_DesignPhase_creator', 'MQS_DesignPhase', 'MPR_DesignPhase_creator', 'creator', 'creator', 1, 120, 4),
('MQR_DesignPhase_company', 'MQS_DesignPhase', 'MPR_DesignPhase_company', 'company', 'company', 1, 120, 5),
('MQR_DesignPhase_status', 'MQS_DesignPhase', 'MPR_DesignPhase_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_DesignPhase_code', 'MQS_DesignPhase', 'MPR_DesignPhase_code', 'code', 'code', 8, 1, 1),
('MQC_DesignPhase_name', 'MQS_DesignPhase', 'MPR_DesignPhase_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_DesignPhase_code', 'MPR_DesignPhase_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_DesignPhase', 'DesignPhase', 'DesignPhase', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_system_systembasedata', 'MC_DesignPhase', 'MUM_DesignPhase', 'MQS_DesignPhase');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_DesignPhase_create', 1, 0, 1, 1, 'MAC_create', 'MUM_DesignPhase'),
('MAA_DesignPhase_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_DesignPhase'),
('MAA_DesignPhase_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_DesignPhase'),
('MAA_DesignPhase_find', 4, 0, 1, 1, 'MAC_find', 'MUM_DesignPhase'),
('MAA_DesignPhase_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_DesignPhase'),
('MAA_DesignPhase_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_DesignPhase'),
('MAA_DesignPhase_save', 7, 0, 1, 2, 'MAC_save', 'MUM_DesignPhase');

-- DesignProfess (org.evlaren.system.systembasedata.main.DesignProfessMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_DesignProfess', 'DesignProfess', 'DesignProfess', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_DesignProfess', 'DesignProfess_default', 'DesignProfess默认方案', 1, 1, 1, 'MC_DesignProfess');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_DesignProfess_code', 'MQS_DesignProfess', 'MPR_DesignProfess_code', 'code', 'code', 1, 120, 1),
('MQR_DesignProfess_name', 'MQS_DesignProfess', 'MPR_DesignProfess_name', 'name', 'name', 1, 120, 2),
('MQR_DesignProfess_remark', 'MQS_DesignProfess', 'MPR_DesignProfess_remark', 'remark', 'remark', 1, 120, 3),
('MQR_DesignProfess_creator', 'MQS_DesignProfess', 'MPR_DesignProfess_creator', 'creator', 'creator', 1, 120, 4),
('MQR_DesignProfess_company', 'MQS_DesignProfess', 'MPR_DesignProfess_company', 'company', 'company', 1, 120, 5),
('MQR_DesignProfess_status', 'MQS_DesignProfess', 'MPR_DesignProfess_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_DesignProfess_code', 'MQS_DesignProfess', 'MPR_DesignProfess_code', 'code', 'code', 8, 1, 1),
('MQC_DesignProfess_name', 'MQS_DesignProfess', 'MPR_DesignProfess_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_DesignProfess_code', 'MPR_DesignProfess_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_DesignProfess', 'DesignProfess', 'DesignProfess', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_system_systembasedata', 'MC_DesignProfess', 'MUM_DesignProfess', 'MQS_DesignProfess');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_DesignProfess_create', 1, 0, 1, 1, 'MAC_create', 'MUM_DesignProfess'),
('MAA_DesignProfess_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_DesignProfess'),
('MAA_DesignProfess_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_DesignProfess'),
('MAA_DesignProfess_find', 4, 0, 1, 1, 'MAC_find', 'MUM_DesignProfess'),
('MAA_DesignProfess_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_DesignProfess'),
('MAA_DesignProfess_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_DesignProfess'),
('MAA_DesignProfess_save', 7, 0, 1, 2, 'MAC_save', 'MUM_DesignProfess');

-- PositionCategory (org.evlaren.system.systembasedata.main.PositionCategoryMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_PositionCategory', 'PositionCategory', 'PositionCategory', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_PositionCategory', 'PositionCategory_default', 'PositionCategory默认方案', 1, 1, 1, 'MC_PositionCategory');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_PositionCategory_code', 'MQS_PositionCategory', 'MPR_PositionCategory_code', 'code', 'code', 1, 120, 1),
('MQR_PositionCategory_name', 'MQS_PositionCategory', 'MPR_PositionCategory_name', 'name', 'name', 1, 120, 2),
('MQR_PositionCategory_positionType', 'MQS_PositionCategory', 'MPR_PositionCategory_positionType', 'positionType', 'positionType', 1, 120, 3),
('MQR_PositionCategory_remark', 'MQS_PositionCategory', 'MPR_PositionCategory_remark', 'remark', 'remark', 1, 120, 4),
('MQR_PositionCategory_creator', 'MQS_PositionCategory', 'MPR_PositionCategory_creator', 'creator', 'creator', 1, 120, 5),
('MQR_PositionCategory_company', 'MQS_PositionCategory', 'MPR_PositionCategory_company', 'company', 'company', 1, 120, 6),
('MQR_PositionCategory_status', 'MQS_PositionCategory', 'MPR_PositionCategory_status', 'status', 'status', 1, 120, 7);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_PositionCategory_code', 'MQS_PositionCategory', 'MPR_PositionCategory_code', 'code', 'code', 8, 1, 1),
('MQC_PositionCategory_name', 'MQS_PositionCategory', 'MPR_PositionCategory_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_PositionCategory_code', 'MPR_PositionCategory_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_PositionCategory', 'PositionCategory', 'PositionCategory', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_system_systembasedata', 'MC_PositionCategory', 'MUM_PositionCategory', 'MQS_PositionCategory');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_PositionCategory_create', 1, 0, 1, 1, 'MAC_create', 'MUM_PositionCategory'),
('MAA_PositionCategory_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_PositionCategory'),
('MAA_PositionCategory_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_PositionCategory'),
('MAA_PositionCategory_find', 4, 0, 1, 1, 'MAC_find', 'MUM_PositionCategory'),
('MAA_PositionCategory_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_PositionCategory'),
('MAA_PositionCategory_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_PositionCategory'),
('MAA_PositionCategory_save', 7, 0, 1, 2, 'MAC_save', 'MUM_PositionCategory');

-- Taxs (org.evlaren.system.systembasedata.main.TaxsMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_Taxs', 'Taxs', 'Taxs', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_Taxs', 'Taxs_default', 'Taxs默认方案', 1, 1, 1, 'MC_Taxs');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_Taxs_code', 'MQS_Taxs', 'MPR_Taxs_code', 'code', 'code', 1, 120, 1),
('MQR_Taxs_name', 'MQS_Taxs', 'MPR_Taxs_name', 'name', 'name', 1, 120, 2),
('MQR_Taxs_incomeRates', 'MQS_Taxs', 'MPR_Taxs_incomeRates', 'incomeRates', 'incomeRates', 1, 120, 3),
('MQR_Taxs_remark', 'MQS_Taxs', 'MPR_Taxs_remark', 'remark', 'remark', 1, 120, 4),
('MQR_Taxs_creator', 'MQS_Taxs', 'MPR_Taxs_creator', 'creator', 'creator', 1, 120, 5),
('MQR_Taxs_company', 'MQS_Taxs', 'MPR_Taxs_company', 'company', 'company', 1, 120, 6),
('MQR_Taxs_status', 'MQS_Taxs', 'MPR_Taxs_status', 'status', 'status', 1, 120, 7);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_Taxs_code', 'MQS_Taxs', 'MPR_Taxs_code', 'code', 'code', 8, 1, 1),
('MQC_Taxs_name', 'MQS_Taxs', 'MPR_Taxs_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_Taxs_code', 'MPR_Taxs_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_Taxs', 'Taxs', 'Taxs', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_system_systembasedata', 'MC_Taxs', 'MUM_Taxs', 'MQS_Taxs');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_Taxs_create', 1, 0, 1, 1, 'MAC_create', 'MUM_Taxs'),
('MAA_Taxs_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_Taxs'),
('MAA_Taxs_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_Taxs'),
('MAA_Taxs_find', 4, 0, 1, 1, 'MAC_find', 'MUM_Taxs'),
('MAA_Taxs_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_Taxs'),
('MAA_Taxs_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_Taxs'),
('MAA_Taxs_save', 7, 0, 1, 2, 'MAC_save', 'MUM_Taxs');

-- A_Register (org.evlaren.system.systemservice.main.A_RegisterMain, SimpleProcessMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_Register', 'A_Register', 'A_Register', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_Register', 'A_Register', 'A_Register', 1, 0, 0, 1, 1, 0, NULL, NULL, 'MUM_A_Register', NULL);

-- A_SQLExcute (org.evlaren.system.systemservice.main.A_SQLExcuteMain, SimpleProcessMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_SQLExcute', 'A_SQLExcute', 'SQLExecuteModel', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SQLExecuteModel', 'SQLExecuteModel_default', 'SQLExecuteModel默认方案', 1, 1, 1, 'MC_SQLExecuteModel');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SQLExecuteModel_code', 'MQS_SQLExecuteModel', 'MPR_SQLExecuteModel_code', 'code', 'code', 1, 120, 1),
('MQR_SQLExecuteModel_name', 'MQS_SQLExecuteModel', 'MPR_SQLExecuteModel_name', 'name', 'name', 1, 120, 2),
('MQR_SQLExecuteModel_remark', 'MQS_SQLExecuteModel', 'MPR_SQLExecuteModel_remark', 'remark', 'remark', 1, 120, 3),
('MQR_SQLExecuteModel_creator', 'MQS_SQLExecuteModel', 'MPR_SQLExecuteModel_creator', 'creator', 'creator', 1, 120, 4),
('MQR_SQLExecuteModel_company', 'MQS_SQLExecuteModel', 'MPR_SQLExecuteModel_company', 'company', 'company', 1, 120, 5),
('MQR_SQLExecuteModel_status', 'MQS_SQLExecuteModel', 'MPR_SQLExecuteModel_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SQLExecuteModel_code', 'MQS_SQLExecuteModel', 'MPR_SQLExecuteModel_code', 'code', 'code', 8, 1, 1),
('MQC_SQLExecuteModel_name', 'MQS_SQLExecuteModel', 'MPR_SQLExecuteModel_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_SQLExecuteModel_code', 'MPR_SQLExecuteModel_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_SQLExcute', 'A_SQLExcute', 'SQLExecuteModel', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_system_systemservice', 'MC_SQLExecuteModel', 'MUM_A_SQLExcute', 'MQS_SQLExecuteModel');

-- A_SystemService (org.evlaren.system.systemservice.main.A_SystemServiceMain, SimpleProcessMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_SystemService', 'A_SystemService', 'A_SystemService', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_SystemService', 'A_SystemService', 'A_SystemService', 1, 0, 0, 1, 1, 0, NULL, NULL, 'MUM_A_SystemService', NULL);

-- SQLExecuteModel (org.evlaren.system.systemservice.main.SQLExecuteModelMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SQLExecuteModel', 'SQLExecuteModel', 'SQLExecuteModel', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SQLExecuteModel', 'SQLExecuteModel', 'SQLExecuteModel', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_system_systemservice', 'MC_SQLExecuteModel', 'MUM_SQLExecuteModel', 'MQS_SQLExecuteModel');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SQLExecuteModel_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SQLExecuteModel'),
('MAA_SQLExecuteModel_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SQLExecuteModel'),
('MAA_SQLExecuteModel_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SQLExecuteModel'),
('MAA_SQLExecuteModel_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SQLExecuteModel'),
('MAA_SQLExecuteModel_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_SQLExecuteModel'),
('MAA_SQLExecuteModel_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_SQLExecuteModel'),
('MAA_SQLExecuteModel_save', 7, 0, 1, 2, 'MAC_save', 'MUM_SQLExecuteModel');

-- MessageParam (org.evlaren.system.systemsettings.main.MessageParamMain, GeneralHdMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_MessageParam', 'MessageParam', 'MessageParam', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_MessageParam', 'MessageParam_default', 'MessageParam默认方案', 1, 1, 1, 'MC_MessageParam');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_MessageParam_creator', 'MQS_MessageParam', 'MPR_MessageParam_creator', 'creator', 'creator', 1, 120, 1),
('MQR_MessageParam_company', 'MQS_MessageParam', 'MPR_MessageParam_company', 'company', 'company', 1, 120, 2),
('MQR_MessageParam_status', 'MQS_MessageParam', 'MPR_MessageParam_status', 'status', 'status', 1, 120, 3);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_MessageParam', 'MessageParam', 'MessageParam', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_system_systemsettings', 'MC_MessageParam', 'MUM_MessageParam', 'MQS_MessageParam');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_MessageParam_create', 1, 0, 1, 1, 'MAC_create', 'MUM_MessageParam'),
('MAA_MessageParam_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_MessageParam'),
('MAA_MessageParam_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_MessageParam'),
('MAA_MessageParam_find', 4, 0, 1, 1, 'MAC_find', 'MUM_MessageParam'),
('MAA_MessageParam_save', 5, 0, 1, 2, 'MAC_save', 'MUM_MessageParam'),
('MAA_MessageParam_createDetail', 6, 0, 1, 3, 'MAC_createDetail', 'MUM_MessageParam'),
('MAA_MessageParam_modifyDetail', 7, 0, 1, 3, 'MAC_modifyDetail', 'MUM_MessageParam'),
('MAA_MessageParam_saveDetail', 8, 0, 1, 3, 'MAC_saveDetail', 'MUM_MessageParam'),
('MAA_MessageParam_removeDetail', 9, 0, 1, 3, 'MAC_removeDetail', 'MUM_MessageParam');

-- SystemParameters (org.evlaren.system.systemsettings.main.SystemParametersMain, GeneralDataWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SystemParameters', 'SystemParameters', 'SystemParameters', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SystemParameters', 'SystemParameters_default', 'SystemParameters默认方案', 1, 1, 1, 'MC_SystemParameters');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SystemParameters_code', 'MQS_SystemParameters', 'MPR_SystemParameters_code', 'code', 'code', 1, 120, 1),
('MQR_SystemParameters_name', 'MQS_SystemParameters', 'MPR_SystemParameters_name', 'name', 'name', 1, 120, 2),
('MQR_SystemParameters_flash', 'MQS_SystemParameters', 'MPR_SystemParameters_flash', 'flash', 'flash', 1, 120, 3),
('MQR_SystemParameters_loginBG', 'MQS_SystemParameters', 'MPR_SystemParameters_loginBG', 'loginBG', 'loginBG', 1, 120, 4),
('MQR_SystemParameters_logo', 'MQS_SystemParameters', 'MPR_SystemParameters_logo', 'logo', 'logo', 1, 120, 5),
('MQR_SystemParameters_logo1', 'MQS_SystemParameters', 'MPR_SystemParameters_logo1', 'logo1', 'logo1', 1, 120, 6),
('MQR_SystemParameters_remark', 'MQS_SystemParameters', 'MPR_SystemParameters_remark', 'remark', 'remark', 1, 120, 7),
('MQR_SystemParameters_creator', 'MQS_SystemParameters', 'MPR_SystemParameters_creator', 'creator', 'creator', 1, 120, 8),
('MQR_SystemParameters_company', 'MQS_SystemParameters', 'MPR_SystemParameters_company', 'company', 'company', 1, 120, 9),
('MQR_SystemParameters_status', 'MQS_SystemParameters', 'MPR_SystemParameters_status', 'status', 'status', 1, 120, 10);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SystemParameters_code', 'MQS_SystemParameters', 'MPR_SystemParameters_code', 'code', 'code', 8, 1, 1),
('MQC_SystemParameters_name', 'MQS_SystemParameters', 'MPR_SystemParameters_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SystemParameters', 'SystemParameters', 'SystemParameters', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_system_systemparameters', 'MC_SystemParameters', 'MUM_SystemParameters', 'MQS_SystemParameters');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SystemParameters_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SystemParameters'),
('MAA_SystemParameters_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SystemParameters'),
('MAA_SystemParameters_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SystemParameters'),
('MAA_SystemParameters_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SystemParameters'),
('MAA_SystemParameters_save', 5, 0, 1, 2, 'MAC_save', 'MUM_SystemParameters'),
('MAA_SystemParameters_createDetail', 6, 0, 1, 3, 'MAC_createDetail', 'MUM_SystemParameters'),
('MAA_SystemParameters_modifyDetail', 7, 0, 1, 3, 'MAC_modifyDetail', 'MUM_SystemParameters'),
('MAA_SystemParameters_saveDetail', 8, 0, 1, 3, 'MAC_saveDetail', 'MUM_SystemParameters'),
('MAA_SystemParameters_removeDetail', 9, 0, 1, 3, 'MAC_removeDetail', 'MUM_SystemParameters');

-- UpdateOnline (org.evlaren.system.systemsettings.main.UpdateOnlineMain, VirtualMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_UpdateOnline', 'UpdateOnline', 'UpdateOnline', 0);

-- WechatSetting (org.evlaren.system.systemsettings.main.WechatSettingMain, VirtualMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_WechatSetting', 'WechatSetting', 'WechatSetting', 0);

-- WxOpenSetting (org.evlaren.system.systemsettings.main.WxOpenSettingMain, VirtualMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_WxOpenSetting', 'WxOpenSetting', 'WxOpenSetting', 0);

-- SecurityPolicy (org.evlaren.system.user.main.SecurityPolicyMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SecurityPolicy', 'SecurityPolicy', 'SecurityPolicy', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SecurityPolicy', 'SecurityPolicy_default', 'SecurityPolicy默认方案', 1, 1, 1, 'MC_SecurityPolicy');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SecurityPolicy_code', 'MQS_SecurityPolicy', 'MPR_SecurityPolicy_code', 'code', 'code', 1, 120, 1),
('MQR_SecurityPolicy_name', 'MQS_SecurityPolicy', 'MPR_SecurityPolicy_name', 'name', 'name', 1, 120, 2),
('MQR_SecurityPolicy_changePassWord', 'MQS_SecurityPolicy', 'MPR_SecurityPolicy_changePassWord', 'changePassWord', 'changePassWord', 1, 120, 3),
('MQR_SecurityPolicy_complex', 'MQS_SecurityPolicy', 'MPR_SecurityPolicy_complex', 'complex', 'complex', 1, 120, 4),
('MQR_SecurityPolicy_maxLength', 'MQS_SecurityPolicy', 'MPR_SecurityPolicy_maxLength', 'maxLength', 'maxLength', 1, 120, 5),
('MQR_SecurityPolicy_minLength', 'MQS_SecurityPolicy', 'MPR_SecurityPolicy_minLength', 'minLength', 'minLength', 1, 120, 6),
('MQR_SecurityPolicy_passwordLevel', 'MQS_SecurityPolicy', 'MPR_SecurityPolicy_passwordLevel', 'passwordLevel', 'passwordLevel', 1, 120, 7),
('MQR_SecurityPolicy_period', 'MQS_SecurityPolicy', 'MPR_SecurityPolicy_period', 'period', 'period', 1, 120, 8),
('MQR_SecurityPolicy_remark', 'MQS_SecurityPolicy', 'MPR_SecurityPolicy_remark', 'remark', 'remark', 1, 120, 9),
('MQR_SecurityPolicy_timeUnit', 'MQS_SecurityPolicy', 'MPR_SecurityPolicy_timeUnit', 'timeUnit', 'timeUnit', 1, 120, 10),
('MQR_SecurityPolicy_creator', 'MQS_SecurityPolicy', 'MPR_SecurityPolicy_creator', 'creator', 'creator', 1, 120, 11),
('MQR_SecurityPolicy_company', 'MQS_SecurityPolicy', 'MPR_SecurityPolicy_company', 'company', 'company', 1, 120, 12),
('MQR_SecurityPolicy_status', 'MQS_SecurityPolicy', 'MPR_SecurityPolicy_status', 'status', 'status', 1, 120, 13);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SecurityPolicy_code', 'MQS_SecurityPolicy', 'MPR_SecurityPolicy_code', 'code', 'code', 8, 1, 1),
('MQC_SecurityPolicy_name', 'MQS_SecurityPolicy', 'MPR_SecurityPolicy_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_SecurityPolicy_code', 'MPR_SecurityPolicy_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SecurityPolicy', 'SecurityPolicy', 'SecurityPolicy', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_system_user', 'MC_SecurityPolicy', 'MUM_SecurityPolicy', 'MQS_SecurityPolicy');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SecurityPolicy_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SecurityPolicy'),
('MAA_SecurityPolicy_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SecurityPolicy'),
('MAA_SecurityPolicy_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SecurityPolicy'),
('MAA_SecurityPolicy_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SecurityPolicy'),
('MAA_SecurityPolicy_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_SecurityPolicy'),
('MAA_SecurityPolicy_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_SecurityPolicy'),
('MAA_SecurityPolicy_save', 7, 0, 1, 2, 'MAC_save', 'MUM_SecurityPolicy');

-- User (org.evlaren.system.user.main.UserMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_User', 'User', '用户', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_User', 'User_default', '用户默认方案', 1, 1, 1, 'MC_USER');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_User_code', 'MQS_User', 'MPR_User_code', 'code', 'code', 1, 120, 1),
('MQR_User_name', 'MQS_User', 'MPR_User_name', 'name', 'name', 1, 120, 2),
('MQR_User_admin', 'MQS_User', 'MPR_User_admin', 'admin', 'admin', 1, 120, 3),
('MQR_User_commonQeurys', 'MQS_User', 'MPR_User_commonQeurys', 'commonQeurys', 'commonQeurys', 1, 120, 4),
('MQR_User_domainName', 'MQS_User', 'MPR_User_domainName', 'domainName', 'domainName', 1, 120, 5),
('MQR_User_email', 'MQS_User', 'MPR_User_email', 'email', 'email', 1, 120, 6),
('MQR_User_forbid', 'MQS_User', 'MPR_User_forbid', 'forbid', 'forbid', 1, 120, 7),
('MQR_User_info', 'MQS_User', 'MPR_User_info', 'info', 'info', 1, 120, 8),
('MQR_User_locale', 'MQS_User', 'MPR_User_locale', 'locale', 'locale', 1, 120, 9),
('MQR_User_mobilephone', 'MQS_User', 'MPR_User_mobilephone', 'mobilephone', 'mobilephone', 1, 120, 10),
('MQR_User_password', 'MQS_User', 'MPR_User_password', 'password', 'password', 1, 120, 11),
('MQR_User_portalUser', 'MQS_User', 'MPR_User_portalUser', 'portalUser', 'portalUser', 1, 120, 12),
('MQR_User_remark', 'MQS_User', 'MPR_User_remark', 'remark', 'remark', 1, 120, 13),
('MQR_User_staffName', 'MQS_User', 'MPR_User_staffName', 'staffName', 'staffName', 1, 120, 14),
('MQR_User_staffNumber', 'MQS_User', 'MPR_User_staffNumber', 'staffNumber', 'staffNumber', 1, 120, 15),
('MQR_User_type', 'MQS_User', 'MPR_User_type', 'type', 'type', 1, 120, 16),
('MQR_User_updatePassword', 'MQS_User', 'MPR_User_updatePassword', 'updatePassword', 'updatePassword', 1, 120, 17),
('MQR_User_validCode', 'MQS_User', 'MPR_User_validCode', 'validCode', 'validCode', 1, 120, 18),
('MQR_User_validTime', 'MQS_User', 'MPR_User_validTime', 'validTime', 'validTime', 1, 120, 19),
('MQR_User_securityPolicyVO', 'MQS_User', 'MPR_User_securityPolicyVO', 'securityPolicyVO', 'securityPolicyVO', 1, 120, 20),
('MQR_User_status', 'MQS_User', 'MPR_User_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_User_code', 'MQS_User', 'MPR_User_code', 'code', 'code', 8, 1, 1),
('MQC_User_name', 'MQS_User', 'MPR_User_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_User_code', 'MPR_User_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_User', 'User', '用户', 1, 0, 0, 1, 1, 0, 'MK_SYSTEM', 'MC_USER', 'MUM_User', 'MQS_User');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_User_create', 1, 0, 1, 1, 'MAC_create', 'MUM_User'),
('MAA_User_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_User'),
('MAA_User_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_User'),
('MAA_User_find', 4, 0, 1, 1, 'MAC_find', 'MUM_User'),
('MAA_User_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_User'),
('MAA_User_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_User'),
('MAA_User_save', 7, 0, 1, 2, 'MAC_save', 'MUM_User');

-- WorkFlow (org.evlaren.system.workflow.main.WorkFlowMain, BfpQueryMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_WorkFlow', 'WorkFlow', 'WfMailFlowRec', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_WorkFlow', 'WorkFlow', 'WfMailFlowRec', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_workflow', 'MC_WfMailFlowRec', 'MUM_WorkFlow', 'MQS_WfMailFlowRec');

-- UserMnt: named by the code (servcieInvoker("UserMnt", ...)), opens the screen User
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_UserMnt', 'UserMnt', 'UserMnt', 1, 0, 0, 1, 0, 0, 'MC_USER', 'MUM_User', 'MQS_User');

-- menu of the module: one leaf per screen (reports through activity VirtualMain)
INSERT INTO TMMENU (FOID, FCODE, FNAME, FSTRUID, FLEAF, FVISIBLE, FORDER, FMENUTYPECON, FTARGET, FSHOWPICONLY, FAUTHORIABLE, FSTATUS, FCOMPANYOID, FPARENT, FMACTIVITY, FURL) VALUES
('MENU_034_system', '034_system', '系统管理', '00010030', 0, 1, 30, 1, 0, 0, 0, 3, '_DefaultCompanyOId', 'MENU_ROOT', NULL, NULL),
('MENU_CommonQueryAuthorize', 'CommonQueryAuthorize', 'CommonQueryAuthorize', '000100300001', 1, 1, 1, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_034_system', 'MA_CommonQueryAuthorize', NULL),
('MENU_CommonQuery', 'CommonQuery', 'FirmPosition', '000100300002', 1, 1, 2, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_034_system', 'MA_CommonQuery', NULL),
('MENU_ExpressionVariableDefineGuide', 'ExpressionVariableDefineGuide', 'ExpressionVariable', '000100300003', 1, 1, 3, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_034_system', 'MA_ExpressionVariableDefineGuide', NULL),
('MENU_ExpressionVariable', 'ExpressionVariable', 'ExpressionVariable', '000100300004', 1, 1, 4, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_034_system', 'MA_ExpressionVariable', NULL),
('MENU_LogConfigMnt', 'LogConfigMnt', 'LogConfig', '000100300005', 1, 1, 5, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_034_system', 'MA_LogConfigMnt', NULL),
('MENU_Mail', 'Mail', 'Mail', '000100300006', 1, 1, 6, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_034_system', 'MA_Mail', NULL),
('MENU_A_Menu', 'A_Menu', '菜单', '000100300007', 1, 1, 7, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_034_system', 'MA_A_Menu', NULL),
('MENU_CustomPage', 'CustomPage', 'CustomPage', '000100300008', 1, 1, 8, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_034_system', 'MA_VirtualMain', NULL),
('MENU_UIDesign', 'UIDesign', 'UIDesign', '000100300009', 1, 1, 9, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_034_system', 'MA_VirtualMain', NULL),
('MENU_OrgUnitList', 'OrgUnitList', 'OrgUnitList', '000100300010', 1, 1, 10, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_034_system', 'MA_VirtualMain', NULL),
('MENU_OrganizationMnt', 'OrganizationMnt', 'FirmPosition', '000100300011', 1, 1, 11, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_034_system', 'MA_OrganizationMnt', NULL),
('MENU_PositionCatMnt', 'PositionCatMnt', 'PositionCat', '000100300012', 1, 1, 12, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_034_system', 'MA_PositionCatMnt', NULL),
('MENU_PositionMnt', 'PositionMnt', 'Position', '000100300013', 1, 1, 13, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_034_system', 'MA_PositionMnt', NULL),
('MENU_StaffMnt', 'StaffMnt', 'Staff', '000100300014', 1, 1, 14, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_034_system', 'MA_StaffMnt', NULL),
('MENU_PermissionAuthorizeMnt', 'PermissionAuthorizeMnt', 'PermissionAuthorize', '000100300015', 1, 1, 15, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_034_system', 'MA_PermissionAuthorizeMnt', NULL),
('MENU_RoleMnt', 'RoleMnt', 'Role', '000100300016', 1, 1, 16, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_034_system', 'MA_RoleMnt', NULL),
('MENU_RoleType', 'RoleType', 'RoleType', '000100300017', 1, 1, 17, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_034_system', 'MA_RoleType', NULL),
('MENU_RoleTypeSimpleTree', 'RoleTypeSimpleTree', 'RoleType', '000100300018', 1, 1, 18, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_034_system', 'MA_RoleTypeSimpleTree', NULL),
('MENU_WorkAuthorize', 'WorkAuthorize', 'WorkAuthorize', '000100300019', 1, 1, 19, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_034_system', 'MA_WorkAuthorize', NULL),
('MENU_ManageUserProperties', 'ManageUserProperties', 'PersonalProperties', '000100300020', 1, 1, 20, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_034_system', 'MA_ManageUserProperties', NULL),
('MENU_PersonalProperties', 'PersonalProperties', 'PersonalProperties', '000100300021', 1, 1, 21, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_034_system', 'MA_PersonalProperties', NULL),
('MENU_PersonalSettings', 'PersonalSettings', 'PersonalPropertiesTemplate', '000100300022', 1, 1, 22, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_034_system', 'MA_PersonalSettings', NULL),
('MENU_OnLineUserMnt', 'OnLineUserMnt', 'OnLineUserMnt', '000100300023', 1, 1, 23, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_034_system', 'MA_OnLineUserMnt', NULL),
('MENU_WfAuditPoint', 'WfAuditPoint', 'WfAuditPoint', '000100300024', 1, 1, 24, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_034_system', 'MA_WfAuditPoint', NULL),
('MENU_WfMonitor', 'WfMonitor', 'WfBizMail', '000100300025', 1, 1, 25, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_034_system', 'MA_WfMonitor', NULL),
('MENU_PortalSetting', 'PortalSetting', 'PortalSetting', '000100300026', 1, 1, 26, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_034_system', 'MA_VirtualMain', NULL),
('MENU_PrtModelSetting', 'PrtModelSetting', 'PrtModelSetting', '000100300027', 1, 1, 27, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_034_system', 'MA_PrtModelSetting', NULL),
('MENU_PrtModelTypeManage', 'PrtModelTypeManage', 'PrtModelType', '000100300028', 1, 1, 28, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_034_system', 'MA_PrtModelTypeManage', NULL),
('MENU_PrtmodelPrompt', 'PrtmodelPrompt', 'ContractPrtModel', '000100300029', 1, 1, 29, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_034_system', 'MA_PrtmodelPrompt', NULL),
('MENU_Prtmodelmanager', 'Prtmodelmanager', 'ContractPrtModel', '000100300030', 1, 1, 30, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_034_system', 'MA_Prtmodelmanager', NULL),
('MENU_ScheduleJobMnt', 'ScheduleJobMnt', 'ScheduleJob', '000100300031', 1, 1, 31, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_034_system', 'MA_ScheduleJobMnt', NULL),
('MENU_DesignPhase', 'DesignPhase', 'DesignPhase', '000100300032', 1, 1, 32, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_034_system', 'MA_DesignPhase', NULL),
('MENU_DesignProfess', 'DesignProfess', 'DesignProfess', '000100300033', 1, 1, 33, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_034_system', 'MA_DesignProfess', NULL),
('MENU_PositionCategory', 'PositionCategory', 'PositionCategory', '000100300034', 1, 1, 34, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_034_system', 'MA_PositionCategory', NULL),
('MENU_Taxs', 'Taxs', 'Taxs', '000100300035', 1, 1, 35, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_034_system', 'MA_Taxs', NULL),
('MENU_A_Register', 'A_Register', 'A_Register', '000100300036', 1, 1, 36, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_034_system', 'MA_A_Register', NULL),
('MENU_A_SQLExcute', 'A_SQLExcute', 'SQLExecuteModel', '000100300037', 1, 1, 37, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_034_system', 'MA_A_SQLExcute', NULL),
('MENU_A_SystemService', 'A_SystemService', 'A_SystemService', '000100300038', 1, 1, 38, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_034_system', 'MA_A_SystemService', NULL),
('MENU_SQLExecuteModel', 'SQLExecuteModel', 'SQLExecuteModel', '000100300039', 1, 1, 39, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_034_system', 'MA_SQLExecuteModel', NULL),
('MENU_MessageParam', 'MessageParam', 'MessageParam', '000100300040', 1, 1, 40, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_034_system', 'MA_MessageParam', NULL),
('MENU_SystemParameters', 'SystemParameters', 'SystemParameters', '000100300041', 1, 1, 41, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_034_system', 'MA_SystemParameters', NULL),
('MENU_UpdateOnline', 'UpdateOnline', 'UpdateOnline', '000100300042', 1, 1, 42, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_034_system', 'MA_VirtualMain', NULL),
('MENU_WechatSetting', 'WechatSetting', 'WechatSetting', '000100300043', 1, 1, 43, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_034_system', 'MA_VirtualMain', NULL),
('MENU_WxOpenSetting', 'WxOpenSetting', 'WxOpenSetting', '000100300044', 1, 1, 44, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_034_system', 'MA_VirtualMain', NULL),
('MENU_SecurityPolicy', 'SecurityPolicy', 'SecurityPolicy', '000100300045', 1, 1, 45, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_034_system', 'MA_SecurityPolicy', NULL),
('MENU_User', 'User', '用户', '000100300046', 1, 1, 46, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_034_system', 'MA_User', NULL),
('MENU_WorkFlow', 'WorkFlow', 'WfMailFlowRec', '000100300047', 1, 1, 47, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_034_system', 'MA_WorkFlow', NULL);
-- the organisation's screen builds its form from its UI (the organisation unit's)
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_OrganizationMnt_1', 'OrganizationMnt', 'OrganizationMnt', 1, 0, 1, 'MC_Company', 'MUM_OrganizationMnt');

-- the organisation screen is the tree of all org units (companies, departments, posts: its code takes
-- the post's class only while a post is saved), so its activity's class is OrgUnit
UPDATE TMACTIVITY SET FMCLASS = 'MC_OrgUnit' WHERE FOID = 'MA_OrganizationMnt';

-- the process view of an audited voucher (WfProcessMnt, org.evlaren.system.pkg_workflow.main.WfProcessMntMain), opened by
-- the link of its audit information (AuditInfoUtils: operation processView, the process, the voucher and its class)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_WfProcessMnt', 'WfProcessMnt', '流程查看', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN) VALUES ('MA_WfProcessMnt', 'WfProcessMnt', '流程查看', 1, 0, 0, 1, 0, 0, 'MK_org_evlaren_workflow', 'MC_WfProcess', 'MUM_WfProcessMnt');
-- the operations the screens' own code handles by their code (execAction, getExecActionResult, the screen's interface), offered as buttons
MERGE INTO TMACTION (FOID, FCODE, FNAME, FENGLISHNAME, FISASYNCHRONISM, SHOWPICONLY, FMBUSINESSSERVICE) KEY (FOID) VALUES
('MAC_createOrgInfo', 'createOrgInfo', 'createOrgInfo', 'createOrgInfo', 0, 0, NULL),
('MAC_modifyOrgInfo', 'modifyOrgInfo', 'modifyOrgInfo', 'modifyOrgInfo', 0, 0, NULL),
('MAC_synchronize', 'synchronize', '同步用户', 'synchronize', 0, 0, NULL),
('MAC_trans', 'trans', 'trans', 'trans', 0, 0, NULL);
MERGE INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) KEY (FOID) VALUES
('MAA_OrganizationMnt_createOrgInfo', 8, 0, 1, 1, 'MAC_createOrgInfo', 'MUM_OrganizationMnt'),
('MAA_OrganizationMnt_modifyOrgInfo', 9, 0, 1, 1, 'MAC_modifyOrgInfo', 'MUM_OrganizationMnt'),
('MAA_User_synchronize', 8, 0, 1, 1, 'MAC_synchronize', 'MUM_User'),
('MAA_WfMonitor_trans', 1, 0, 1, 1, 'MAC_trans', 'MUM_WfMonitor');

-- the operations of the part's screens that the block above leaves out, each with its control (the code's own model): list
-- buttons, with the inputs of the parameters that only their own page posts, named as the code reads them: the licence's
-- registration (A_Register confirm: license.customerName, registerCode, projectNumber, userNumber, validDateValue), the
-- database list's workbook (A_SQLExcute printModel), the role assignment of PermissionAuthorizeMnt (rolelist or userlist:
-- the user's or role's assignment made current by currentOid, auType; confirm: the roles or users kept, selected), the AD
-- users' import (User saveADUsers: adadmin, adpwd, domainOid, after the code's own 同步域用户 synADUser), and the workflow
-- monitor's mail (view), its list's workbook (printModel: printType) and its change of handler or node (confirm: modifyType,
-- model.currentParti_oid, advice, transType, model.targetNode.oid). Two operations of one page that read the same parameter
-- have its input once (the page posts all its inputs with any button). The fetches, pickers, tree links, the query template's
-- operations and what the code cannot run have none (README).
MERGE INTO TMACTION (FOID, FCODE, FNAME, FENGLISHNAME, FISASYNCHRONISM, SHOWPICONLY, FMBUSINESSSERVICE) KEY (FOID) VALUES
('MAC_confirm', 'confirm', 'confirm', 'confirm', 0, 0, NULL),
('MAC_rolelist', 'rolelist', 'rolelist', 'rolelist', 0, 0, NULL),
('MAC_userlist', 'userlist', 'userlist', 'userlist', 0, 0, NULL),
('MAC_saveADUsers', 'saveADUsers', 'saveADUsers', 'saveADUsers', 0, 0, NULL);
MERGE INTO TMUI (FOID, FCODE, FNAME, FMUITYPECON, FISMAINUI, FMCLASS, FMUIMAIN) KEY (FOID) VALUES
('MUI_A_Register_confirm', 'A_Register_confirm', 'confirm', 1, 0, NULL, NULL),
('MUI_PermissionAuthorizeMnt_rolelist', 'PermissionAuthorizeMnt_rolelist', 'rolelist', 1, 0, NULL, NULL),
('MUI_PermissionAuthorizeMnt_confirm', 'PermissionAuthorizeMnt_confirm', 'confirm', 1, 0, NULL, NULL),
('MUI_User_saveADUsers', 'User_saveADUsers', 'saveADUsers', 1, 0, NULL, NULL),
('MUI_WfMonitor_printModel', 'WfMonitor_printModel', 'printModel', 1, 0, NULL, NULL),
('MUI_WfMonitor_confirm', 'WfMonitor_confirm', 'confirm', 1, 0, NULL, NULL);
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FREADONLY, FDISABLED, FMUI) KEY (FOID) VALUES
('MUII_A_Register_confirm_customerName', 'customerName', 1, '客户名称', 'license.customerName', 7, 0, 0, 'MUI_A_Register_confirm'),
('MUII_A_Register_confirm_registerCode', 'registerCode', 1, '注册码', 'license.registerCode', 7, 0, 0, 'MUI_A_Register_confirm'),
('MUII_A_Register_confirm_projectNumber', 'projectNumber', 1, '项目数量', 'license.projectNumber', 7, 0, 0, 'MUI_A_Register_confirm'),
('MUII_A_Register_confirm_userNumber', 'userNumber', 1, '用户数量', 'license.userNumber', 7, 0, 0, 'MUI_A_Register_confirm'),
('MUII_A_Register_confirm_validDateValue', 'validDateValue', 1, '使用截止日期', 'license.validDateValue', 3, 0, 0, 'MUI_A_Register_confirm'),
('MUII_PermissionAuthorizeMnt_rolelist_auType', 'auType', 1, 'auType', 'auType', 7, 0, 0, 'MUI_PermissionAuthorizeMnt_rolelist'),
('MUII_PermissionAuthorizeMnt_rolelist_currentOid', 'currentOid', 1, '用户或角色（oid）', 'currentOid', 7, 0, 0, 'MUI_PermissionAuthorizeMnt_rolelist'),
('MUII_PermissionAuthorizeMnt_confirm_selected', 'selected', 1, '角色或用户（oid|名称，逗号分隔）', 'selected', 7, 0, 0, 'MUI_PermissionAuthorizeMnt_confirm'),
('MUII_User_saveADUsers_adadmin', 'adadmin', 1, 'AD域管理员', 'adadmin', 7, 0, 0, 'MUI_User_saveADUsers'),
('MUII_User_saveADUsers_adpwd', 'adpwd', 1, 'adpwd', 'adpwd', 7, 0, 0, 'MUI_User_saveADUsers'),
('MUII_User_saveADUsers_domainOid', 'domainOid', 1, 'domainOid', 'domainOid', 7, 0, 0, 'MUI_User_saveADUsers'),
('MUII_WfMonitor_printModel_printType', 'printType', 1, 'printType', 'printType', 7, 0, 0, 'MUI_WfMonitor_printModel'),
('MUII_WfMonitor_confirm_modifyType', 'modifyType', 1, '委托或修改处理（1委托 2修改 3不通知委托）', 'modifyType', 7, 0, 0, 'MUI_WfMonitor_confirm'),
('MUII_WfMonitor_confirm_currentParti', 'currentParti_oid', 1, '处理人（用户oid，逗号分隔）', 'model.currentParti_oid', 7, 0, 0, 'MUI_WfMonitor_confirm'),
('MUII_WfMonitor_confirm_advice', 'advice', 1, 'advice', 'advice', 7, 0, 0, 'MUI_WfMonitor_confirm'),
('MUII_WfMonitor_confirm_transType', 'transType', 1, '转交或回收（1转交 2回收）', 'transType', 7, 0, 0, 'MUI_WfMonitor_confirm'),
('MUII_WfMonitor_confirm_targetNode', 'targetNode', 1, 'targetNode（oid）', 'model.targetNode.oid', 7, 0, 0, 'MUI_WfMonitor_confirm');
MERGE INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN, FMUI) KEY (FOID) VALUES
('MAA_A_Register_confirm', 30, 0, 1, 1, 'MAC_confirm', 'MUM_A_Register', 'MUI_A_Register_confirm'),
('MAA_A_SQLExcute_printModel', 30, 0, 1, 1, 'MAC_printModel', 'MUM_A_SQLExcute', NULL),
('MAA_PermissionAuthorizeMnt_rolelist', 30, 0, 1, 1, 'MAC_rolelist', 'MUM_PermissionAuthorizeMnt', 'MUI_PermissionAuthorizeMnt_rolelist'),
('MAA_PermissionAuthorizeMnt_userlist', 31, 0, 1, 1, 'MAC_userlist', 'MUM_PermissionAuthorizeMnt', NULL),
('MAA_PermissionAuthorizeMnt_confirm', 32, 0, 1, 1, 'MAC_confirm', 'MUM_PermissionAuthorizeMnt', 'MUI_PermissionAuthorizeMnt_confirm'),
('MAA_User_saveADUsers', 30, 0, 1, 1, 'MAC_saveADUsers', 'MUM_User', 'MUI_User_saveADUsers'),
('MAA_WfMonitor_view', 30, 0, 1, 1, 'MAC_view', 'MUM_WfMonitor', NULL),
('MAA_WfMonitor_printModel', 31, 0, 1, 1, 'MAC_printModel', 'MUM_WfMonitor', 'MUI_WfMonitor_printModel'),
('MAA_WfMonitor_confirm', 32, 0, 1, 1, 'MAC_confirm', 'MUM_WfMonitor', 'MUI_WfMonitor_confirm');

-- the parameters that take oids get the generic picker of the class the code looks them up in: saveADUsers' domainOid
-- (Addomain, one), WfMonitor confirm's model.currentParti_oid (User, several: a list box, 14, comma-joined)
UPDATE TMUIITEM SET FLABLE = 'AD域', FMUICOMPONENTTYPECON = 1, FMQUERYSCHEME = 'MQS_Addomain' WHERE FOID = 'MUII_User_saveADUsers_domainOid';
UPDATE TMUIITEM SET FLABLE = '处理人', FMUICOMPONENTTYPECON = 14, FMQUERYSCHEME = 'MQS_User' WHERE FOID = 'MUII_WfMonitor_confirm_currentParti';
